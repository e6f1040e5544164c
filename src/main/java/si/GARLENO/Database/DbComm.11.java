package si.GARLENO.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.Inventory;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbComm {

    Context context;

    /**
     * Builds one Asset per stock row, ordered by inventory code. On any exception the rows read so
     * far are kept and returned.
     */
    public ArrayList<Asset> getAssetListRFID (String SubjectCode){

        ArrayList<Asset> assetList = new ArrayList<Asset>();
        String sqlQuery="";
        String[] selectionArgs = null;

        String orderByConditions = String.format(" ORDER BY" + " i.Code" + " ASC");

        Cursor cursor;

        try {

            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {

                // An empty SubjectCode drops the WHERE clause, so stock from every location of
                // every type is returned. A null SubjectCode throws here and ends up as an empty
                // list.
                if (SubjectCode.equals("")){

                    sqlQuery = "SELECT i.Code, i.Name_full, s.Status from Inventory i inner join Stock s on i.Code = s.ObjectCode inner join Locations l on s.LocCode = l.Code" + orderByConditions;

                } else {

                    // Only locations of type 1002
                    String selectionConditions = " WHERE" + " l.Code" + " = " + "?" + " AND "+ " l.Type" + " = " + 1002;
                    selectionArgs = new String[] { SubjectCode };
                    sqlQuery = "SELECT i.Code, i.Name_full, s.Status from Inventory i inner join Stock s on i.Code = s.ObjectCode inner join Locations l on s.LocCode = l.Code" + selectionConditions + orderByConditions;

                }

                cursor = db.rawQuery(sqlQuery, selectionArgs);
                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {

                    do {

                        Asset playMe = new Asset();

                        Inventory mySubject = new Inventory();

                        if (cursor.getColumnIndex("Code") > -1)
                            mySubject.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                        if (cursor.getColumnIndex("Name_full") > -1)
                            mySubject.set_nameFull(cursor.getString(cursor.getColumnIndex("Name_full")));

                        if (cursor.getColumnIndex("Status") > -1)
                            playMe.set_status(cursor.getInt(cursor.getColumnIndex("Status")));

                        playMe.set_inventory(mySubject);

                        // Every asset starts out flagged red, and the green and yellow flags are
                        // cleared.
                        playMe.set_green(false);
                        playMe.set_yellow(false);
                        playMe.set_red(true);

                        assetList.add(playMe);

                    } while (cursor.moveToNext());
                }
                this.closeCursor(cursor);
            }
        }
        catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getSubjectListRFID");
        }

        return assetList;

    }

    //region METHOD GET SUBJECTS by RFID
    public ArrayList<String> getInventoryCodeRFID(String SubjectCode) {

        ArrayList<String> codeList = new ArrayList<String>();

        String selectQuery = "";
        String[] selectionArgs = null;

        Cursor cursor;

        String conditions = String.format(" ORDER BY" + " i.Code" + " ASC");

        try
        {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null)
            {
                if (SubjectCode.equals("")){

                    selectQuery = "SELECT i.Code, i.Name_full, s.Status from Inventory i inner join Stock s on i.Code = s.ObjectCode inner join Locations l on s.LocCode = l.Code" + conditions;

                } else {

                    // Only locations of type 1002
                    String selectionConditions = " WHERE" + " l.Code" + " = " + "?" + " AND "+ " l.Type" + " = " + 1002;
                    selectionArgs = new String[] { SubjectCode };
                    selectQuery = "SELECT i.Code, i.Name_full, s.Status from Inventory i inner join Stock s on i.Code = s.ObjectCode inner join Locations l on s.LocCode = l.Code" + selectionConditions + conditions;

                }

                cursor = db.rawQuery(selectQuery, selectionArgs);

                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {
                        if (cursor.getColumnIndex("Code") > -1)
                        {
                            String myItem = cursor.getString(cursor.getColumnIndex("Code"));

                            codeList.add(myItem);
                        }
                    } while (cursor.moveToNext());
                }

                this.closeCursor(cursor);
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "getSubjectList");
        }

        return codeList;
    }
    //endregion METHOD END GET SUBJECTS

    //region METHOD GET SUBJECT by RFID
    public MySubject getCodeFromRFIDTag(String BarCode) {

        Log.d("RFID_DEBUG", "RFID: " + BarCode);

        MySubject mySubject = new MySubject();
        String selectQuery = "";

        Cursor cursor;

        String conditions = String.format(" ORDER BY" + " Inventory.Code" + " ASC");

        try
        {
            // Start timer
            long TimeMills = System.currentTimeMillis();
            Log.d("RFID_DEBUG", "-> DB -> START_TIMER: " + TimeMills );

            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null)
            {

                String selectionConditions = " WHERE" + " BarCode" + " = " + "?";

                selectQuery = "SELECT Inventory.Code, Name_full" + " FROM " + "Inventory" + " INNER JOIN " + "Barcode" + " ON " + "Inventory.Code" + " = " + "Barcode" + "." + "Code"  + selectionConditions + conditions;
                // The tag is bound as a "?" argument. String.valueOf turns a null tag into the
                // text "null" instead of passing null to the binding.
                cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(BarCode) });

                // looping through all rows
                if (cursor.moveToFirst()) {
                    // If several barcode rows match, each one overwrites the last, so the returned
                    // subject holds the last row in Code order.
                    do {

                        if (cursor.getColumnIndex("Code") > -1) {

                            mySubject.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                            Log.d("RFID_DEBUG", "DB_ID: " + cursor.getString(cursor.getColumnIndex("Code")));

                        }
                        if (cursor.getColumnIndex("Name_full") > -1) {

                            mySubject.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));
                            Log.d("RFID_DEBUG", "DB_NAME: " + cursor.getString(cursor.getColumnIndex("Name_full")));
                        }

                    } while (cursor.moveToNext());
                }

                this.closeCursor(cursor);
            }

            // Stop timer
            long TimeElapsed = System.currentTimeMillis() - TimeMills;
            Log.d("RFID_DEBUG", "-> DB -> ELAPSED: " + TimeElapsed );

        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "getSubjectList");
        }

        // When nothing matches, or an error is caught, the returned subject is newly constructed
        // and not null.
        return mySubject;

    }
    //endregion METHOD END GET SUBJECT

    //region METHOD GET SUBJECT by RFID
    public MySubject getCodeFromRFIDHistoryTag(String BarCode) {

        MySubject mySubject = new MySubject();
        String selectQuery = "";

        Cursor cursor;

        String conditions = String.format(" ORDER BY" + " RH.Code" + " ASC");

        DatabaseHelper dbHelper;

        try
        {
            dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null)
            {

                String selectionConditions = " WHERE" + " BarCode" + " = " + "?";

                selectQuery = "SELECT RH.Code, RH.Name_full" + " FROM " + "RfidHistory RH " +  selectionConditions + conditions;
                cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(BarCode) });

                // looping through all rows
                if (cursor.moveToFirst()) {
                    do {

                        if (cursor.getColumnIndex("Code") > -1)
                            mySubject.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                        if (cursor.getColumnIndex("Name_full") > -1)
                            mySubject.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));

                    } while (cursor.moveToNext());
                }

                this.closeCursor(cursor);
            }


        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "getSubjectList");
        }

        return mySubject;

    }

    //endregion METHOD END GET SUBJECT

    //region METHOD GET SUBJECTS

    public ArrayList<MySubject> getSubjectList(MyFilter filter) {

        ArrayList<MySubject> subjectList = new ArrayList<>();
        Cursor cursor;
        List<String> selectionConditions = new ArrayList<String>();
        List<String> selectionArgs = new ArrayList<String>();
        String conditions = "";
        String whereConditions = "";

        if (filter != null) {
            try {
                DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                if (db != null) {
                    // Filter TextSearch condition
                    if (filter.get_searchText() != null && !filter.get_searchText().isEmpty()) {
                        // The same prefix is matched against both Code and Name_full. For example,
                        // "ab" becomes "ab%" and matches any code or name starting with "ab". That
                        // is why the argument is added twice below.
                        selectionConditions.add(" (Code like ? OR Name_full like ?) ");
                        selectionArgs.add(filter.get_searchText() + "%");
                        selectionArgs.add(filter.get_searchText() + "%");
                    }

                    // Order results by column and asc/desc order
                    conditions = String.format(" ORDER BY %s %s ", filter.get_columnOrder() != null && filter.get_columnOrder().get_column() != null ? filter.get_columnOrder().get_column() : "Code", filter.get_ascDescOrder() != null && filter.get_ascDescOrder().get_column() != null ? filter.get_ascDescOrder().get_column() : "ASC");

                    // Firm and type are added to the WHERE clause without using "?" placeholders.
                    // Only the search text travels through selectionArgs, so the "?" marks and the
                    // args stay in step: two args for the one search condition.
                    selectionConditions.add(" Firm =  " + filter.get_firm());

                    // Types 1012 and 1022 are both inventory
                    if (filter.get_type() == 1012 || filter.get_type() == 1022)
                        selectionConditions.add(String.format(" Type IN (%s, %s)", 1012, 1022));
                    else
                        selectionConditions.add(" Type =  " + filter.get_type());

                    String tableName = " CUSTOMER ";

                    // The type picks the table. 1002 reads LOCATIONS, 1012 and 1022 read
                    // INVENTORY, and every other type falls back to CUSTOMER.
                    if (filter.get_type() == 1002)
                        tableName = " LOCATIONS ";
                    else if (filter.get_type() == 1012 || filter.get_type() == 1022)
                        tableName = " INVENTORY ";

                    // Firm and Type are always added, so this check always passes at present. It
                    // only protects the join if those conditions ever become optional.
                    if (selectionConditions.size() > 0)
                        whereConditions = " WHERE " + join(selectionConditions, " AND ");

                    // Applies "LIMIT 5000" only when a search text is set and has at most three
                    // characters, so that short prefixes, which match the most rows, stay bounded.
                    // When search text is null there is no limit, and a longer text is not limited
                    // either.
                    String selectQuery = "SELECT Code, Name_full, CustomField1 AS '21011', CustomField2 AS '21012', CustomField3 AS '21013', CustomField4 AS '21014', CustomField5 AS '21015' FROM " + tableName + whereConditions + conditions + (filter.get_searchText() != null && filter.get_searchText().length() <= 3 ? " LIMIT 5000" : "");

                    // Passes null rather than an empty array when there is no search text, to
                    // match a query with no "?" placeholders.
                    cursor = db.rawQuery(selectQuery, selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[0]));

                    // looping through all rows and adding to list
                    if (cursor.moveToFirst()) {
                        do {
                            MySubject mySubject = new MySubject();
                            if (cursor.getColumnIndex("Code") > -1)
                                mySubject.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                            if (cursor.getColumnIndex("Name_full") > -1)
                                mySubject.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));
                            // The custom fields are read through the numeric aliases given in the
                            // SELECT, not through their column names. If an alias changes there,
                            // it must change here too.
                            if (cursor.getColumnIndex("21011") > -1)
                                mySubject.set_customField1(cursor.getString(cursor.getColumnIndex("21011")));
                            if (cursor.getColumnIndex("21012") > -1)
                                mySubject.set_customField2(cursor.getString(cursor.getColumnIndex("21012")));
                            if (cursor.getColumnIndex("21013") > -1)
                                mySubject.set_customField3(cursor.getString(cursor.getColumnIndex("21013")));
                            if (cursor.getColumnIndex("21014") > -1)
                                mySubject.set_customField4(cursor.getString(cursor.getColumnIndex("21014")));
                            if (cursor.getColumnIndex("21015") > -1)
                                mySubject.set_customField5(cursor.getString(cursor.getColumnIndex("21015")));

                            // Firm and type are copied from the filter rather than read from the
                            // row, because the query does not select them.
                            mySubject.set_firm(filter.get_firm());
                            mySubject.set_type(filter.get_type());

                            subjectList.add(mySubject);
                        } while (cursor.moveToNext());
                    }
                    this.closeCursor(cursor);
                }
            } catch (Exception ex) {
                CommonFunctions.crashlyticsLog(ex, "getSubjectList");
            }
        }

        return subjectList;
    }
    //endregion METHOD END GET SUBJECTS

}
