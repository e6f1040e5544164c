package si.GARLENO.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.DocSettings;
import si.GARLENO.Domain.User;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Data-access helper over the app's SQLite databases. Most methods log failures through
 * CommonFunctions.crashlyticsLog and return a default (false, null, -1 or an empty object) instead
 * of throwing.
 */
public class DbComm {

    Context context;

    public DbComm(Context context) {
        this.context = context;
    }

    /**
     * Releases one reference on the shared helper database and then closes it. The later close
     * also drops a reference, so a caller still holding the database may see it closed under them.
     */
    public void removeReference() {
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.releaseReference();
            db.close();
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "removeReference");
        }
    }

    /**
    * Check if the table exists and contains the listed columns.
    *
    * @return true if exists, false if not
    */
    public boolean existsInDatabase(String tableName, List<SQLitePragma> listOfColumn) {
        Cursor cursor = null;

        try {
            DatabaseHelper helper = DatabaseHelper.getInstance(context);SQLiteDatabase checkDB = helper.getReadableDatabase();

            boolean hasElement = false;
            if (checkDB != null) {
                String query = "PRAGMA table_info(" + tableName + ")";
                cursor = checkDB.rawQuery(query, null);

                while (cursor.moveToNext()) {
                    // A null or empty column list only asks whether the table exists: the first
                    // row returned is enough.
                    if (listOfColumn == null || listOfColumn.size() == 0)
                        return true;

                    for (SQLitePragma item : listOfColumn) {
                        String columnName = cursor.getString(cursor.getColumnIndex("name"));
                        String typeName = cursor.getString(cursor.getColumnIndex("type"));

                        if (item.get_column().equals(columnName) && (item.get_columnType().equals(typeName))) {
                            // Matched entries are removed from the caller's list, so the list is
                            // changed in place and is empty after a full match. Callers must pass
                            // a list they can spare. The break right after the removal keeps the
                            // for-each loop from throwing ConcurrentModificationException.
                            listOfColumn.remove(item);
                            break;
                        }
                    }
                    hasElement = true;
                }

                // All columns are found once the list has been emptied. Extra columns in the table
                // do not matter. Example: a table with columns A, B and C, checked against
                // [A:INTEGER], gives true if A is INTEGER.
                if (hasElement && listOfColumn.size() == 0)
                    return true;
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "existsInDatabase");
            return false;
        } finally {
            closeCursor(cursor);
        }
        return false;
    }

    /**
     * Same check as existsInDatabase, but against the database chosen by dbName through
     * getInstance_v2. It consumes listOfColumn in the same way.
     */
    public boolean existsInDatabase_v2(String tableName, List<SQLitePragma> listOfColumn, String dbName) {

        Cursor cursor = null;

        try {
            SQLiteDatabase checkDB = DatabaseHelper.getInstance_v2(context, dbName).getReadableDatabase();

            boolean hasElement = false;
            if (checkDB != null) {
                String query = "PRAGMA table_info(" + tableName + ")";
                cursor = checkDB.rawQuery(query, null);

                while (cursor.moveToNext()) {
                    if (listOfColumn == null || listOfColumn.size() == 0)
                        return true;

                    for (SQLitePragma item : listOfColumn) {
                        String columnName = cursor.getString(cursor.getColumnIndex("name"));
                        String typeName = cursor.getString(cursor.getColumnIndex("type"));

                        if (item.get_column().equals(columnName) && (item.get_columnType().equals(typeName))) {
                            listOfColumn.remove(item);
                            break;
                        }
                    }
                    hasElement = true;
                }

                if (hasElement && listOfColumn.size() == 0)
                    return true;
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "existsInDatabase");
            return false;
        } finally {
            closeCursor(cursor);
        }
        return false;
    }

    void closeCursor(Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Checks that each table required by the given package exists with its required columns. An
     * unknown package name has no requirements and passes.
     */
    public boolean isDatabasePermissible(String packageName) {
        switch (packageName) {
            case "si.GARLENO.Mobos":
                // The first table that fails ends the check with false, so later tables are not
                // checked.
                for (Map.Entry<String, List<SQLitePragma>> entry : SQLitePragma.getMobosList().entrySet()) {
                    if (!existsInDatabase(entry.getKey(), entry.getValue())) {
                        return false;
                    }
                }
                break;
            case "si.GARLENO.TicketManagement":
                for (Map.Entry<String, List<SQLitePragma>> entry : SQLitePragma.getTicketManagementList().entrySet()) {
                    if (!existsInDatabase(entry.getKey(), entry.getValue())) {
                        return false;
                    }
                }
                break;
            case "si.GARLENO.AssetManagement":
                for (Map.Entry<String, List<SQLitePragma>> entry : SQLitePragma.getAssetManagementList().entrySet()) {
                    if (!existsInDatabase(entry.getKey(), entry.getValue())) {
                        return false;
                    }
                }
                break;
        }
        return true;
    }

    public User getUser(int id) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null) {
                // Only the first matching row is mapped, through the cursor-to-class column
                // mapping.
                cursor = db.query("Users", null, "UserIdx=?", new String[]{String.valueOf(id)}, null, null, null, null);
                if (cursor.moveToFirst()) {
                    return (User) CommonFunctions.getClassFromCursor(cursor, User.class, CommonFunctions.getTableToClassMapping(cursor, User.class));
                }
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getUser");
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Always returns a DocSettings object. If no row matches or the query fails, its fields stay
     * at their defaults.
     */
    public DocSettings getDocSetting(int settingsType, DocInfo docInfo) {
        DocSettings settings = new DocSettings();

        // A row for the document's own DT2_IDD wins over the -1 fallback row because of the
        // descending order, as long as DT2_IDD is not negative. Example: DT2_IDD 5 with rows for 5
        // and -1 reads the row for 5. The COALESCE calls turn NULL values into 0 or an empty
        // string.
        String query = "SELECT COALESCE(IValue, 0), COALESCE(CValue, ''), COALESCE(FValue, 0)  FROM DocSettings WHERE " +
                " Type = " + settingsType +
                " AND " +
                " Firm = " + docInfo.get_firm() +
                " AND " +
                " DT2_IDD IN (" + docInfo.get_dt2Idd() + ", -1) ORDER BY DT2_Idd DESC";

        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null) {
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToFirst()) {

                    settings.setIValue(cursor.getInt(0));
                    settings.setCValue(cursor.getString(1));
                    settings.setFValue(CommonFunctions.newBigDecimal(cursor.getString(2) == null ? "0" : cursor.getString(2)));
                }
                cursor.close();
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getDocSettings");
        }
        return settings;
    }

    /**
     * Returns an empty list if either table is missing. A missing table is checked first because
     * querying it would throw.
     */
    public List<User> getAllUsersForTerminal(int terminalIdx) {
        List<User> users = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (existsInDatabase("Settings", null) && existsInDatabase("Users", null)) {
                SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

                if (db != null) {
                    String query = " SELECT Users.UserIdx, Users.UserName, Users.Password, Users.Firm FROM Settings " +
                                   " LEFT JOIN Users ON Users.UserIdx = Settings.UserIdx " +
                                   " WHERE Settings.Sett_Type = " + 10103 +
                                   " AND Settings.TerminalIdx = " + String.valueOf(terminalIdx);

                    cursor = db.rawQuery(query, null);

                    if (cursor.moveToFirst()) {
                        do {
                            User user = new User();
                            user.set_userIdx(Integer.parseInt(cursor.getString(0)));
                            user.set_userName(cursor.getString(1));
                            user.set_password(cursor.getString(2));
                            user.set_firm(Integer.parseInt(cursor.getString(3)));
                            users.add(user);
                        } while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getAllUsersForTerminal");
        } finally {
            closeCursor(cursor);
        }
        return users;
    }

    /**
     * Returns the stored last number plus 1. An empty stored value gives 0, and -1 means no
     * setting was found or an error occurred.
     */
    public int getNextDocNumber(DocInfo docInfo) {

        int continueNumberFromLastId = -1;

        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null) {
                Cursor c2 = db.query("Settings", new String[]{"IValue"}, "Doc_Type = ? AND ERPDocIdd = ? AND TerminalIdx = ? AND Sett_Type = ? ",
                        new String[]{String.valueOf(docInfo.get_docType()), String.valueOf(docInfo.get_erpDocIdd()), String.valueOf(docInfo.get_terminalIdx()), String.valueOf(10106)},
                        null, null, null, null);

                // A terminal-specific setting (Sett_Type 10106) takes precedence. The per-user and
                // per-firm document setting is used only when no terminal row exists.
                if (c2.moveToFirst()) {
                    //Continue with last number
                    String lastNo = c2.getString(0);
                    if (lastNo != null && !lastNo.equals("")) {
                        continueNumberFromLastId = Integer.parseInt(lastNo) + 1;
                    } else {
                        continueNumberFromLastId = 0;
                    }
                } else {
                    //Continue with last number on document
                    c2 = db.query("Settings", new String[]{"IValue"}, "(Sett_Type = ? OR Sett_Type = ?) AND ErpDocIdd = ? AND UserIdx = ? AND Firm = ? AND DT2_idd = ?",
                            new String[]{String.valueOf(10101), String.valueOf(10100), String.valueOf(docInfo.get_erpDocIdd()), String.valueOf(docInfo.get_userIdx()), String.valueOf(docInfo.get_firm()), String.valueOf(docInfo.get_dt2Idd())},
                            null, null, null, null);

                    if (c2.moveToFirst()) {
                        String lastNo = c2.getString(0);
                        if (lastNo != null && !lastNo.equals("")) {
                            continueNumberFromLastId = Integer.parseInt(lastNo) + 1;
                        } else {
                            continueNumberFromLastId = 0;
                        }
                    }
                }
                // The first cursor is replaced, not closed, when the fallback query runs, and
                // neither is closed if an exception is thrown.
                c2.close();
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getNextDocNumber");
        }

        if (continueNumberFromLastId == -1) {
            CommonFunctions.crashlyticsLog(new Exception("Napaka pri pridobivanju nove številke dokumenta! (Ne najdem številke za nastavitve: ERPDOCIDD = '" + docInfo.get_erpDocIdd() + "'; FIRM = '" + docInfo.get_firm() + "'; USERIDX = '" + docInfo.get_userIdx() + "')"), "getNextDocNumber");
        }

        return continueNumberFromLastId;
    }

    /**
     * Last used ERP number plus 1. An empty stored value starts at 1, and -1 means there is no row
     * or an error occurred.
     */
    public int getNextErpDocNumber(DocInfo docInfo) {
        int erpDocNumber = -1;
        Cursor c2 = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null) {
                c2 = db.query("SettingsErpDoc", new String[]{"LastUsedDocumentNumber"}
                        , "Firm = ? AND DocType = ? AND ERPDocIdd = ?",
                        new String[]{String.valueOf(docInfo.get_firm()), String.valueOf(docInfo.get_docType()),
                                String.valueOf(docInfo.get_erpDocIdd())}, null, null, null, null);

                if (c2.moveToFirst()) {
                    String lastNo = c2.getString(0);
                    if (lastNo != null && !lastNo.equals("")) {
                        erpDocNumber = Integer.parseInt(lastNo) + 1;
                    } else {
                        erpDocNumber = 1;
                    }
                }
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getNextErpDocNumber");
        } finally {
            closeCursor(c2);
        }

        if (erpDocNumber == -1) {
            CommonFunctions.crashlyticsLog(new Exception("Napaka pri pridobivanju nove številke ERP dokumenta! (Ne najdem številke za nastavitve: ERPDOCIDD = '" + docInfo.get_erpDocIdd() + "'; FIRM = '" + docInfo.get_firm() + "'; USERIDX = '" + docInfo.get_userIdx() + "')"), "getNextErpDocNumber");
        }

        return erpDocNumber;
    }

    /**
     * Returns null when the tables are missing, there is no row, or an error occurs.
     */
    public Integer getProgramType() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null) {
                throw new Exception("db object is null");
            }

            if (existsInDatabase("Settings", null) && existsInDatabase("Users", null)) {
                Map<String, String> vals = new LinkedHashMap<>();

                vals.put("Sett_Type", String.valueOf(203));

                String query = " SELECT Ivalue FROM Settings " +
                        " WHERE Sett_Type = ? ";

                cursor = db.rawQuery(query, vals.values().toArray(new String[vals.values().size()]));
                if (cursor.moveToFirst()) {
                    // The column is selected as "Ivalue" but looked up as "IValue". The lookup by
                    // name is case-sensitive, so this depends on how the cursor resolves the name.
                    return cursor.getInt(cursor.getColumnIndex("IValue"));
                }
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getERPId");
        } finally {
            closeCursor(cursor);
        }

        return null;
    }

    /**
     * True if any DocSettings row for the user's firm has Type 15045 with IValue 1. Only
     * SQLException is caught, so other failures reach the caller.
     */
    public boolean hasPrintingSettingOnDocs(User user) {
        Cursor cursor = null;
        boolean hasSetting = false;

        DatabaseHelper helper = DatabaseHelper.getInstance(context);SQLiteDatabase db = helper.getReadableDatabase();
        if (db != null) {

            // The values are inserted in the same order as the ? placeholders. LinkedHashMap keeps
            // that order for the argument array.
            Map<String, String> vals = new LinkedHashMap<>();
            vals.put("Firm", String.valueOf(user.get_firm()));
            vals.put("IValue", String.valueOf(1));
            vals.put("Type", String.valueOf(15045));

            String query = "SELECT IValue FROM DocSettings WHERE Firm = ? AND IValue = ? AND Type = ?";

            try {
                cursor = db.rawQuery(query, vals.values().toArray(new String[vals.values().size()]));

                while (cursor.moveToNext()) {
                    if (cursor.getInt(0) == 1) {
                        hasSetting = true;
                        break;
                    }
                }
            } catch (SQLException ex) {
                CommonFunctions.crashlyticsLog(ex,"hasPrintSettOnDocs");
            } finally {
                closeCursor(cursor);
            }
        }
        return hasSetting;
    }

    /**
     * Inventory type 1022 is never treated as already processed. Otherwise the result is true only
     * for a Stock row with Status 2 whose location code, firm and type all equal the asset's
     * location.
     */
    public boolean checkIfAssetAlreadyProcessedOnCurrentLocation(Asset lastAsset) {
        Cursor cursor = null;
        try {
                if (lastAsset.get_inventory().get_type() == 1022) {
                    return false;
                }

                SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

                if (db == null) {
                    throw new Exception("Failed to open database!");
                }

                String queryText = "SELECT LocCode, LocFirm, LocType, Status FROM Stock WHERE Sidd = ?";
                cursor = db.rawQuery(queryText,
                        new String[]{String.valueOf(lastAsset.get_sidd())});

                if (cursor.moveToFirst()) {

                    String loc_code = cursor.getString(cursor.getColumnIndex("LocCode"));
                    int loc_firm = cursor.getInt(cursor.getColumnIndex("LocFirm"));
                    int loc_type = cursor.getInt(cursor.getColumnIndex("LocType"));
                    int stockStatus = cursor.getInt(cursor.getColumnIndex("Status"));

                    if (stockStatus == 2 &&
                            lastAsset.get_location().get_code().equals(loc_code) &&
                            lastAsset.get_location().get_firm() == loc_firm &&
                            lastAsset.get_location().get_type() == loc_type) {

                        return true;
                    }
                }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "updateAssetLocationAndS");
        } finally {
            closeCursor(cursor);
        }
        return false;
    }

    /**
     * Like the location variant, but Status 2 alone counts, wherever the asset is.
     */
    public boolean checkIfAssetAlreadyProcessed(Asset lastAsset) {
        Cursor cursor = null;
        try {
            if (lastAsset.get_inventory().get_type() == 1022) {
                return false;
            }

            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null) {
                throw new Exception("Failed to open database!");
            }

            String queryText = "SELECT Status FROM Stock WHERE Sidd = ?";
            cursor = db.rawQuery(queryText,
                    new String[]{String.valueOf(lastAsset.get_sidd())});

            if (cursor.moveToFirst()) {
                int stockStatus = cursor.getInt(cursor.getColumnIndex("Status"));

                if (stockStatus == 2) {
                    return true;
                }
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "updateAssetLocationAndS");
        } finally {
            closeCursor(cursor);
        }
        return false;
    }

    public void deleteAllWrongLocationRfid() {
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null) {
                throw new Exception("Failed to open database!");
            }

            // An empty where clause deletes every row in the table.
            db.delete("WrongLocationRfid", "", new String[]{});

        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "updateAssetLocationAndS");
        }
    }

    /**
     * Returns null when there is no barcode of BcType 2 or the lookup fails. The existence check
     * covers Settings and Users, not the Barcode table, so a missing Barcode table ends in the
     * catch.
     */
    public String getRFIDTagFromCode(Asset asset) {
        Cursor cursor = null;
        String barcode = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null) {
                throw new Exception("db object is null");
            }

            if (existsInDatabase("Settings", null) && existsInDatabase("Users", null)) {

                // The insertion order must follow the ? placeholders: Code, Firm, Type, BcType.
                Map<String, String> vals = new LinkedHashMap<>();
                vals.put("Code", String.valueOf(asset.get_inventory().get_code()));
                vals.put("Firm", String.valueOf(asset.get_inventory().get_firm()));
                vals.put("Type", String.valueOf(asset.get_inventory().get_type()));
                vals.put("BcType", String.valueOf(2));

                String query = " SELECT Barcode FROM Barcode \n" +
                        "WHERE Code = ? AND Firm = ? AND Type = ? AND BcType = ?";

                cursor = db.rawQuery(query, vals.values().toArray(new String[vals.values().size()]));
                if (cursor.moveToFirst()) {
                    barcode = cursor.getString(cursor.getColumnIndex("BarCode"));
                }

            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getERPId");
        } finally {
            closeCursor(cursor);
        }

        return barcode;
    }
}
