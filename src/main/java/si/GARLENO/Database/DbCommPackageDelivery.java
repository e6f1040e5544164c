/*
 * Keeps the delivery note numbers attached to a document head in the HeadDeliveryNumber table,
 * keyed by the head's Head, Firm and DocType values, and can clone a head for a further delivery
 * note number. Each method that touches the database gets it through
 * DbComm.DatabaseHelper.getInstance and binds its placeholder values from a LinkedHashMap whose
 * insertion order must match the order of the ? marks. Inserts skip numbers already stored,
 * deletes remove one number or all of a head's numbers, and reads return the numbers newest first
 * or their count.
 */
package si.GARLENO.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.Head;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbCommPackageDelivery {

    Context context;
    /**
     * Supplies document numbering and head insertion, used only by cloneHeadForNewDeliveryNumber.
     */
    DbComm dbComm;

    public DbCommPackageDelivery(Context context, DbComm dbComm){
        this.context = context;
        this.dbComm = dbComm;
    }

    /**
     * Closes only a cursor that exists and is still open, so finally blocks can call it whether or
     * not a query ran.
     */
    void closeCursor(Cursor crs) {
        if (crs != null && !crs.isClosed()) {
            crs.close();
        }
    }

    /**
     * Joins the strings with the given delimiter between them.
     */
    private String join(List<String> strings, String delim)
    {
        StringBuilder sb = new StringBuilder();
        // Example: ["a","b","c"] with " AND " gives "a AND b AND c"; a single element comes back
        // unchanged and an empty list gives an empty string.
        for (Iterator<String> iter = strings.iterator(); iter.hasNext(); )
        {
            sb.append(iter.next());
            if (!iter.hasNext()) {
                break;
            }
            sb.append(delim);
        }
        return sb.toString();
    }

    /**
     * Returns the delivery note numbers stored for the head, newest first,
     * or null when the database is unavailable or the query fails.
     *
     * @param head
     * @return
     */
    public ArrayList<String> getPackageDeliveryNumbers(Head head) {
        Cursor crsTemp = null;
        try {
            ArrayList<String> deliveryNoteNumberList = new ArrayList<>();

            SQLiteDatabase db;
            DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
            db = dbHelper.getWritableDatabase();

            if (db != null) {
                // DtCreated is written by insertPackageDeliveryNumber as yyyy-MM-dd HH:mm:ss text,
                // so sorting that text descending puts the latest insert first.
                String sql = " SELECT DeliveryNoteNumber FROM HeadDeliveryNumber " +
                        " WHERE Head = ? AND Firm = ? AND DocType = ? ORDER BY DtCreated DESC";

                // Insertion order Head, Firm, DocType supplies the values in the same order as the
                // ? marks; reordering the puts without the SQL would bind values to the wrong
                // columns.
                LinkedHashMap<String, String> filter_params = new LinkedHashMap();
                filter_params.put("Head", head.get_head());
                filter_params.put("Firm", String.valueOf(head.get_firm()));
                filter_params.put("DocType", String.valueOf(head.get_docType()));

                crsTemp = db.rawQuery(sql, filter_params.values().toArray(new String[filter_params.values().size()]));

                while (crsTemp.moveToNext()) {
                    deliveryNoteNumberList.add(crsTemp.getString(crsTemp.getColumnIndex("DeliveryNoteNumber")));
                }
            } else {
                // Null here, against an empty list when the head has no numbers, lets callers tell
                // an unavailable database from no data.
                return null;
            }
            return deliveryNoteNumberList;

        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getPickingOrderSerialsExpectedAmounts");
            // Any failure returns null; the finally block closes the cursor on every path.
            return null;
        } finally {
            if (crsTemp != null && !crsTemp.isClosed())
                crsTemp.close();
        }
    }

    /**
     * Adds the number only when that DocType, Firm, Head and number combination is not stored yet.
     * Returns true when an insert was issued, false when the number already exists or the database
     * is null; failures are logged and rethrown as a new Exception carrying only the message.
     */
    public boolean insertPackageDeliveryNumber(Head head, String deliveryNoteNumber) throws Exception {
        SQLiteDatabase db;

        DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();

        Cursor cr = null;

        boolean success = false;
        boolean shouldInsert = false;

        if (db != null) {
            try {
                String sql = "SELECT COUNT(DeliveryNoteNumber) As Count" +
                        " FROM HeadDeliveryNumber" +
                        " WHERE DocType = ?" +
                        " AND Firm = ?" +
                        " AND Head = ?" +
                        " AND DeliveryNoteNumber = ?";

                // This cursor has no arguments for its four placeholders and is closed before
                // it is replaced below.
                cr = db.rawQuery(sql, null);
                closeCursor(cr);

                LinkedHashMap<String, String> filter_params = new LinkedHashMap();
                // This query's placeholders run DocType, Firm, Head, number, unlike the other
                // methods, so the puts follow that order.
                filter_params.put("DocType", String.valueOf(head.get_docType()));
                filter_params.put("Firm", String.valueOf(head.get_firm()));
                filter_params.put("Head", head.get_head());
                filter_params.put("DeliveryNoteNumber", deliveryNoteNumber);

                cr = db.rawQuery(sql, filter_params.values().toArray(new String[filter_params.values().size()]));

                // COUNT always yields one row; 0 means the number is new for this head, while a
                // repeated call with the same number sees 1 and inserts nothing.
                if(cr.moveToFirst()){
                    if(cr.getInt(cr.getColumnIndex("Count")) == 0){
                        shouldInsert = true;
                    }
                }

                if(shouldInsert){
                    ContentValues newVals = new ContentValues();

                    newVals.put("Head", head.get_head());
                    newVals.put("Firm", String.valueOf(head.get_firm()));
                    newVals.put("DocType", String.valueOf(head.get_docType()));
                    newVals.put("DeliveryNoteNumber", deliveryNoteNumber);
                    // Locale.US keeps the timestamp in ASCII digits so its text sorts
                    // chronologically in getPackageDeliveryNumbers.
                    newVals.put("DtCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));

                    db.insert("HeadDeliveryNumber", null, newVals);
                    success = true;
                }
            } catch (Exception ex) {
                CommonFunctions.crashlyticsLog(ex, "DbCommPackageDelivery -> insertPackageDeliveryNumber");
                throw new Exception(ex.getMessage());
            }
            finally {
                closeCursor(cr);
            }
        }
        return success;
    }

    /**
     * Deletes one stored number of the head, or every number of the head when deleteAll is true,
     * in which case deliveryNoteNumber is not used. True means the delete statement ran, whatever
     * number of rows it matched.
     */
    public boolean deletePackageDeliveryNumber(Head head, String deliveryNoteNumber, boolean deleteAll) throws Exception {
        SQLiteDatabase db;
        DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();

        boolean success = false;

        if (db != null) {
            try {
                LinkedHashMap<String, String> filter_params = new LinkedHashMap();
                StringBuilder sb = new StringBuilder();

                // Clause and values are built in step: deleteAll false gives "DeliveryNoteNumber =
                // ? AND Head = ? AND Firm = ? AND DocType = ? " with four values; true drops the
                // first condition and its value, leaving three.
                if(!deleteAll){
                    sb.append("DeliveryNoteNumber = ? AND ");
                    filter_params.put("DeliveryNoteNumber", deliveryNoteNumber);
                }
                sb.append("Head = ? AND ");
                filter_params.put("Head", head.get_head());

                sb.append("Firm = ? AND ");
                filter_params.put("Firm", String.valueOf(head.get_firm()));

                sb.append("DocType = ? ");
                filter_params.put("DocType", String.valueOf(head.get_docType()));

                db.delete("HeadDeliveryNumber", sb.toString(), filter_params.values().toArray(new String[filter_params.values().size()]));
                success = true;
            } catch (Exception ex) {
                CommonFunctions.crashlyticsLog(ex, "DbCommPackageDelivery -> deletePackageDeliveryNumber");
                throw new Exception(ex.getMessage());
            }
        }
        return success;
    }

    /**
     * Creates a new head for another delivery note number and copies the
     * binary data of types 26002 and 26000 from the old head to it.
     * Returns null when anything fails.
     */
    public Head cloneHeadForNewDeliveryNumber(Head head, DocInfo docInfo, String deliveryNoteNumber){
        // Numbering, document type, firm and user come from docInfo; customer, source warehouse,
        // notes and dates are carried over from the old head.
        Head newHead = new Head();
        boolean success = false;

        newHead.set_nextId(dbComm.getNextDocNumber(docInfo));
        newHead.set_nextErpId(dbComm.getNextErpDocNumber(docInfo));
        // getNewHead is given the id set just above, so the next-id call must come first.
        newHead.set_head(dbComm.getNewHead(docInfo, newHead.get_nextId()));
        newHead.set_erpDocIdd(docInfo.get_erpDocIdd());
        newHead.set_docType(docInfo.get_docType());
        newHead.set_firm(docInfo.get_firm());
        newHead.set_userIdx(docInfo.get_userIdx());
        newHead.set_status(1);

        newHead.set_customer(head.get_customer());
        newHead.set_sourceWarehouseCode(head.get_sourceWarehouseCode());
        newHead.set_sourceWarehouseType(head.get_sourceWarehouseType());
        newHead.set_sourceWarehouseName(head.get_sourceWarehouseName());

        newHead.set_notes(head.get_notes());

        newHead.set_dTCreation(head.get_dTCreation());

        newHead.set_dTAdd1(head.get_dTAdd1());

        newHead.set_deliveryNoteNumber(deliveryNoteNumber);

        // Binary data is copied only after the head row is inserted; a false result falls through
        // to return null.
        success = dbComm.insertNewHead(docInfo, newHead);

        if(success){

            SQLiteDatabase db;
            DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
            db = dbHelper.getWritableDatabase();
            Cursor crsBdata = null;

            if(db != null){
                LinkedHashMap<String, String> filter_params = new LinkedHashMap();
                int bdataIdx = 0;
                try {
                    // Next free index: with a highest BDataIdx of 41 this gives 42; on an empty
                    // table MAX is NULL and COALESCE gives 0.
                    String selectCount = " SELECT COALESCE(MAX(BDataIdx) + 1, 0) FROM BData ";

                    crsBdata = db.rawQuery(selectCount, null);

                    crsBdata.moveToFirst();

                    bdataIdx = crsBdata.getInt(0);

                    // INSERT ... SELECT duplicates the old head's matching BData rows, replacing
                    // only BDataIdx and Head with bound values; every other column is copied as
                    // stored.
                    String sql = " INSERT INTO BData (BinaryData, BDataIdx, Code, Firm, Type, Sub_Code, Sub_Firm, Sub_Type, SIdd, Head, Hea_Firm, DocType, Data_Type) " +
                            " SELECT BinaryData, ?, Code, Firm, Type, Sub_Code, Sub_Firm, Sub_Type, SIdd, ?, Hea_Firm, DocType, Data_Type FROM BData " +
                            " WHERE Head = ? AND Hea_Firm = ? AND DocType = ? AND Data_Type = ? ";

                    filter_params = new LinkedHashMap();
                    // Keys must differ: Head_1 holds the new head for the SELECT list and Head the
                    // old head for the WHERE, giving the six values in ? order. Reusing the key
                    // Head would overwrite the first value and leave five arguments.
                    filter_params.put("BDataIdx", String.valueOf(bdataIdx));
                    filter_params.put("Head_1", newHead.get_head());
                    filter_params.put("Head", head.get_head());
                    filter_params.put("Hea_Firm", String.valueOf(head.get_firm()));
                    filter_params.put("DocType", String.valueOf(head.get_docType()));
                    filter_params.put("Data_Type", String.valueOf(26002));

                    db.execSQL(sql, filter_params.values().toArray(new String[filter_params.values().size()]));

                    // The second data type takes the next index, e.g. 42 then 43.
                    bdataIdx++;
                    filter_params = new LinkedHashMap();
                    filter_params.put("BDataIdx", String.valueOf(bdataIdx));
                    filter_params.put("Head_1", newHead.get_head());
                    filter_params.put("Head", head.get_head());
                    filter_params.put("Hea_Firm", String.valueOf(head.get_firm()));
                    filter_params.put("DocType", String.valueOf(head.get_docType()));
                    filter_params.put("Data_Type", String.valueOf(26000));

                    db.execSQL(sql, filter_params.values().toArray(new String[filter_params.values().size()]));
                } catch (Exception ex) {
                    // Any failure during the copy yields null; the finally block still closes the
                    // cursor.
                    return null;
                } finally {
                    closeCursor(crsBdata);
                }
                return newHead;
            }
        }
        return null;
    }

    /**
     * Returns how many delivery note numbers the head has; 0 covers no numbers, an unavailable
     * database and a failed query alike.
     */
    public int getPackageDeliveryCount(Head head){
        Cursor crsTemp = null;
        int count = 0;

        try {
            SQLiteDatabase db;

            DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
            db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql = " SELECT COUNT(DeliveryNoteNumber) FROM HeadDeliveryNumber " +
                        " WHERE Head = ? AND Firm = ? AND DocType = ?";

                LinkedHashMap<String, String> filter_params = new LinkedHashMap();
                filter_params.put("Head", head.get_head());
                filter_params.put("Firm", String.valueOf(head.get_firm()));
                filter_params.put("DocType", String.valueOf(head.get_docType()));

                crsTemp = db.rawQuery(sql, filter_params.values().toArray(new String[filter_params.values().size()]));

                if(crsTemp.moveToFirst()){
                    count = crsTemp.getInt(0);
                }
            }
        }
        catch (Exception e){
            CommonFunctions.crashlyticsLog(e, "getPickingOrderSerialsExpectedAmounts");
        }
        finally {
            if (crsTemp != null && !crsTemp.isClosed())
                crsTemp.close();
        }
        return count;
    }
}
