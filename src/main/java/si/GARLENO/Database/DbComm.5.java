package si.GARLENO.Database;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import si.GARLENO.Domain.InvBarCode;
import si.GARLENO.Domain.InventoryDocument;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Reads custom-field metadata and pending changes from SQLite through DbComm.DatabaseHelper. Every
 * method returns null on any exception after logging it, so callers must tell null (failure) apart
 * from an empty collection (no rows).
 */
public class DbComm {

    Context context;

    /**
     * Builds an InventoryDocument from the database file named by fileName. If the file path is
     * null, the file does not exist, or existsInDatabase_v2 reports no Inventory table, the
     * returned document is new but has none of its lists set. Any exception turns the whole result
     * into null.
     */
    public InventoryDocument getInventoryChanges_v2(String fileName) {
        InventoryDocument invDoc;
        try{
            invDoc = new InventoryDocument();
            String dbPath = DbComm.getDatabasePath_v2(context, fileName);
            // The file check comes before any helper for fileName is opened, so a missing file is
            // never created as an empty database by the reads below.
            if (dbPath != null && new File(dbPath).exists()
                    && existsInDatabase_v2("Inventory", null, fileName)) {
                // Each list getter returns null on its own failure without throwing, so a document
                // can hold null for one part and data for the rest.
                invDoc.set_invBarCode(getBarcodeChangesList_v2(fileName));
                invDoc.set_invInventory(getInventoryChangesList_v2(fileName));
                invDoc.set_invStock(getStockChangesList_v2(fileName));
                invDoc.set_invObjectPhoto(getAllObjectPhotoList_v2(fileName));
                invDoc.set_invInventorySignature(getAllInventorySignatureList_v2(fileName));
                invDoc.set_invSignatureStockLink(getAllSignatureStockLinkList_v2(fileName));
                invDoc.set_invSignatureParameters(getAllSignatureParametersList_v2(fileName));
            }
        }catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getInventoryChanges_v2");
            invDoc = null;
        }
        return invDoc;
    }

    /**
     * Maps each asset custom-field type code (21001 to 21005) to its DocumentTitle from Types. A
     * code with no row in Types is absent from the map rather than mapped to null. The firm
     * argument is not used in the query.
     */
    public  Map<String, String> getCustomFieldNamesForAsset(int firm){
        Map<String, String> customFields;
        Cursor cursor = null;
        try{
            customFields = new HashMap<>();
            DbComm.DatabaseHelper helper = DbComm.DatabaseHelper.getInstance(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db == null) {
                throw new Exception("db is null");
            }
            String query = "SELECT * FROM Types WHERE Type IN (21001, 21002, 21003, 21004, 21005)";
            cursor = db.rawQuery(query, new String[]{});
            // If two rows share a type code, the later row's title replaces the earlier one in the
            // map.
            if(cursor.moveToFirst()){
                do{
                    // Type is read as a string, so the comparison needs the column text to be
                    // exactly "21001". A null Type here throws, and the method then returns null.
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21001")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21001", name1);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21002")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21002", name1);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21003")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21003", name1);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21004")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21004", name1);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21005")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21005", name1);
                    }
                }while(cursor.moveToNext());
            }
        }catch (Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getCustomFieldNamesForAsset");
            customFields = null;
        }finally {
            closeCursor(cursor);
        }
        return customFields;
    }

    /**
     * Returns the five custom-field values of one asset, keyed by the same type codes that
     * getCustomFieldNamesForAsset uses. The codes let callers join a value to its title. If no
     * asset matches, the map is empty, not null.
     */
    public  Map<String, String> getCustomFieldsForAsset(String assetId, int firm){
        Map<String, String> customFields;
        Cursor cursor = null;
        try{
            customFields = new HashMap<>();
            DbComm.DatabaseHelper helper = DbComm.DatabaseHelper.getInstance(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db == null) {
                throw new Exception("db is null");
            }
            // COALESCE turns a NULL column into '', so each key present in the map holds a
            // non-null string. The column aliases are the type codes read back below.
            String sql = "SELECT COALESCE(CustomField1,'') AS '21001', COALESCE(CustomField2,'') AS '21002', COALESCE(CustomField3,'') AS '21003', COALESCE(CustomField4,'') AS '21004', COALESCE(CustomField5,'') AS '21005'  FROM Inventory WHERE Code = ? and firm = ?";

            // A LinkedHashMap keeps insertion order, so the values line up with the ? placeholders
            // in order: Code first, then firm. Reordering these puts would bind the wrong values.
            LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();
            parameters.put("Code", assetId);
            parameters.put("firm", String.valueOf(firm));
            String[] parametersArray = parameters.values().toArray(new String[parameters.values().size()]);

            cursor = db.rawQuery(sql, parametersArray);
            // Only the first matching row is read. If Code and firm match more than one row, the
            // other rows are ignored.
            if(cursor.moveToFirst()){
                String cf1 = cursor.getString(cursor.getColumnIndex("21001"));
                customFields.put("21001", cf1);
                String cf2 = cursor.getString(cursor.getColumnIndex("21002"));
                customFields.put("21002", cf2);
                String cf3 = cursor.getString(cursor.getColumnIndex("21003"));
                customFields.put("21003", cf3);
                String cf4 = cursor.getString(cursor.getColumnIndex("21004"));
                customFields.put("21004", cf4);
                String cf5 = cursor.getString(cursor.getColumnIndex("21005"));
                customFields.put("21005", cf5);
            }
        }catch (Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getCustomFieldsForAsset");
            customFields = null;
        }finally {
            closeCursor(cursor);
        }
        return customFields;
    }

    /**
     * Lists the asset custom-field type codes whose Settings row for this firm has IValue exactly
     * 1. Any other value, including NULL (read as 0), hides the field.
     */
    public  List<String> getVisibleAssetCustomFields(int firm){
        List<String> customFields;
        Cursor cursor = null;
        try{
            customFields = new ArrayList<>();
            DbComm.DatabaseHelper helper = DbComm.DatabaseHelper.getInstance(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db == null) {
                throw new Exception("db is null");
            }
            // Unlike the location and inventory variants, this query does not join Types and does
            // not filter on Status.
            String query = "SELECT Sett_Type, IValue FROM Settings WHERE Sett_type IN (21001, 21002, 21003, 21004, 21005) AND Firm = ?";
            LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();
            parameters.put("firm", String.valueOf(firm));
            String[] parametersArray = parameters.values().toArray(new String[parameters.values().size()]);
            cursor = db.rawQuery(query, parametersArray);
            if(cursor.moveToFirst()){
                do{
                    int ivalue = cursor.getInt(cursor.getColumnIndex("IValue"));
                    // count means only "visible". Any IValue other than 1 leaves the field out.
                    boolean count = ivalue == 1;
                    if(count){
                        String type = cursor.getString(cursor.getColumnIndex("Sett_Type"));
                        customFields.add(type);
                    }
                }while(cursor.moveToNext());
            }
        }catch (Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getVisibleAssetCustomFields");
            customFields = null;
        }finally {
            closeCursor(cursor);
        }
        return customFields;
    }

    /**
     * Same lookup as getCustomFieldNamesForAsset, but for location codes 21011 to 21015, and it
     * returns only Types rows with Status 1. The firm argument is not used.
     */
    public  Map<String, String> getCustomFieldNamesForLocation(int firm){
        Map<String, String> customFields;
        Cursor cursor = null;
        try{
            customFields = new HashMap<>();
            DbComm.DatabaseHelper helper = DbComm.DatabaseHelper.getInstance(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db == null) {
                throw new Exception("db is null");
            }

            String query = "SELECT * FROM Types WHERE Type IN (?, ?, ?, ?, ?) AND Status = ? ";

            // Insertion order fixes the binding order: the five type codes fill the IN list, then
            // Status fills the last placeholder.
            LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();
            parameters.put("CustomField1","21011");
            parameters.put("CustomField2","21012");
            parameters.put("CustomField3","21013");
            parameters.put("CustomField4","21014");
            parameters.put("CustomField5","21015");
            parameters.put("Status", "1");
            String[] parametersArray = parameters.values().toArray(new String[parameters.values().size()]);

            cursor = db.rawQuery(query, parametersArray);
            if(cursor.moveToFirst()){
                do{
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21011")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21011", name1);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21012")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21012", name1);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21013")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21013", name1);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21014")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21014", name1);
                    }
                    if (cursor.getString(cursor.getColumnIndex("Type")).equals("21015")) {
                        String name1 = cursor.getString(cursor.getColumnIndex("DocumentTitle"));
                        customFields.put("21015", name1);
                    }
                }while(cursor.moveToNext());
            }
        }catch (Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getCustomFieldNamesForLocation");
            customFields = null;
        }finally {
            closeCursor(cursor);
        }
        return customFields;
    }

    /**
     * Returns the five custom-field values of one location from Locations, keyed by type codes
     * 21011 to 21015. COALESCE makes every value non-null. A location that is not found gives an
     * empty map.
     */
    public  Map<String, String> getCustomFieldsForLocation(String locationId, int firm){
        Map<String, String> customFields;
        Cursor cursor = null;
        try{
            customFields = new HashMap<>();
            DbComm.DatabaseHelper helper = DbComm.DatabaseHelper.getInstance(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db == null) {
                throw new Exception("db is null");
            }
            String sql = "SELECT COALESCE(CustomField1,'') AS '21011', COALESCE(CustomField2,'') AS '21012', COALESCE(CustomField3,'') AS '21013', COALESCE(CustomField4,'') AS '21014', COALESCE(CustomField5,'') AS '21015'  FROM Locations WHERE Code = ? and firm = ?";

            // Code is bound first and firm second, to match the order of the placeholders.
            LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();
            parameters.put("Code", locationId);
            parameters.put("firm", String.valueOf(firm));
            String[] parametersArray = parameters.values().toArray(new String[parameters.values().size()]);

            cursor = db.rawQuery(sql, parametersArray);
            if(cursor.moveToFirst()){
                String cf1 = cursor.getString(cursor.getColumnIndex("21011"));//Custom1
                customFields.put("21011", cf1);
                String cf2 = cursor.getString(cursor.getColumnIndex("21012"));//Custom2
                customFields.put("21012", cf2);
                String cf3 = cursor.getString(cursor.getColumnIndex("21013"));//Custom3
                customFields.put("21013", cf3);
                String cf4 = cursor.getString(cursor.getColumnIndex("21014"));//Custom4
                customFields.put("21014", cf4);
                String cf5 = cursor.getString(cursor.getColumnIndex("21015"));//Custom5
                customFields.put("21015", cf5);
            }
        }catch (Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getCustomFieldsForLocation");
            customFields = null;
        }finally {
            closeCursor(cursor);
        }
        return customFields;
    }

    /**
     * Lists the location custom-field codes that are visible for this firm. A code must have
     * IValue 1 in Settings and Status 1 in Types.
     */
    public  List<String> getVisibleLocationCustomFields(int firm){
        List<String> customFields;
        Cursor cursor = null;
        try{
            customFields = new ArrayList<>();
            DbComm.DatabaseHelper helper = DbComm.DatabaseHelper.getInstance(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db == null) {
                throw new Exception("db is null");
            }
            // The WHERE filter on Status drops every row where the LEFT JOIN found no Types match,
            // because Status is then NULL. In effect this behaves as an inner join.
            String query = "SELECT Sett_Type, IValue FROM Settings LEFT JOIN Types On Types.Type = Settings.Sett_type WHERE Sett_type IN (?, ?, ?, ?, ?) AND Firm = ? AND Status = ?";

            // The order of the values must follow the placeholders: five codes, then firm, then
            // Status.
            LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();
            parameters.put("CustomField1","21011");
            parameters.put("CustomField2","21012");
            parameters.put("CustomField3","21013");
            parameters.put("CustomField4","21014");
            parameters.put("CustomField5","21015");
            parameters.put("firm", String.valueOf(firm));
            parameters.put("Status", "1");
            String[] parametersArray = parameters.values().toArray(new String[parameters.values().size()]);

            cursor = db.rawQuery(query, parametersArray);
            if(cursor.moveToFirst()){
                do{
                    int ivalue = cursor.getInt(cursor.getColumnIndex("IValue"));
                    boolean count = ivalue == 1;
                    if(count){
                        String type = cursor.getString(cursor.getColumnIndex("Sett_Type"));
                        customFields.add(type);
                    }
                }while(cursor.moveToNext());
            }
        }catch (Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getVisibleLocationCustomFields");
            customFields = null;
        }finally {
            closeCursor(cursor);
        }
        return customFields;
    }

    /**
     * Asset-code (21001 to 21005) version of getVisibleLocationCustomFields. Unlike
     * getVisibleAssetCustomFields, it also requires a Types row with Status 1. Its log tag is
     * shared with getVisibleAssetCustomFields, so crash logs cannot tell the two apart.
     */
    public  List<String> getVisibleInventoryCustomFields(int firm){
        List<String> customFields;
        Cursor cursor = null;
        try{
            customFields = new ArrayList<>();
            DbComm.DatabaseHelper helper = DbComm.DatabaseHelper.getInstance(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db == null) {
                throw new Exception("db is null");
            }
            String query = "SELECT Sett_Type, IValue FROM Settings LEFT JOIN Types On Types.Type = Settings.Sett_type WHERE Sett_type IN (?, ?, ?, ?, ?) AND Firm = ? AND Status = ?";
            LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();
            parameters.put("CustomField1","21001");
            parameters.put("CustomField2","21002");
            parameters.put("CustomField3","21003");
            parameters.put("CustomField4","21004");
            parameters.put("CustomField5","21005");
            parameters.put("firm", String.valueOf(firm));
            parameters.put("Status", "1");
            String[] parametersArray = parameters.values().toArray(new String[parameters.values().size()]);
            cursor = db.rawQuery(query, parametersArray);
            if(cursor.moveToFirst()){
                do{
                    int ivalue = cursor.getInt(cursor.getColumnIndex("IValue"));
                    boolean count = ivalue == 1;
                    if(count){
                        String type = cursor.getString(cursor.getColumnIndex("Sett_Type"));
                        customFields.add(type);
                    }
                }while(cursor.moveToNext());
            }
        }catch (Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getVisibleAssetCustomFields");
            customFields = null;
        }finally {
            closeCursor(cursor);
        }
        return customFields;
    }

    /**
     * Returns all Barcode rows with Status 2 from the default database. An empty list means there
     * are no such rows, and null means the read failed.
     */
    public List<InvBarCode> getBarcodeChangesList() {
        List<InvBarCode> barcodeList;
        Cursor barcodeCursor = null;
        try {
            barcodeList = new ArrayList<InvBarCode>();
            DbComm.DatabaseHelper helper = DbComm.DatabaseHelper.getInstance(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db == null) {
                throw new Exception("db is null");
            }
            String query = "SELECT * FROM Barcode WHERE Status = ?";
            barcodeCursor = db.rawQuery(query, new String[]{"2"});
            if(barcodeCursor.moveToFirst()){
                do {
                    InvBarCode invBarCodes = new InvBarCode();
                    invBarCodes.set_bidd(barcodeCursor.getInt(barcodeCursor.getColumnIndex("BIdd")));
                    invBarCodes.set_cBarcode(barcodeCursor.getString(barcodeCursor.getColumnIndex("BarCode")));
                    invBarCodes.set_code(barcodeCursor.getString(barcodeCursor.getColumnIndex("Code")));
                    invBarCodes.set_firm(barcodeCursor.getInt(barcodeCursor.getColumnIndex("Firm")));
                    invBarCodes.set_type(barcodeCursor.getInt(barcodeCursor.getColumnIndex("Type")));
                    // a barcode type of 0 means no type
                    int bcType = barcodeCursor.getInt(barcodeCursor.getColumnIndex("BcType"));
                    // getInt returns 0 for a NULL column, so a NULL BcType and a stored 0 both
                    // become null here.
                    invBarCodes.set_bcType(bcType == 0 ? null : Integer.valueOf(bcType));
                    barcodeList.add(invBarCodes);
                }while (barcodeCursor.moveToNext());
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "GetBarcodeChangesList");
            barcodeList = null;
        }finally {
            closeCursor(barcodeCursor);
        }
        return barcodeList;
    }

    /**
     * Same query as getBarcodeChangesList, but it reads the database opened for fileName.
     */
    public List<InvBarCode> getBarcodeChangesList_v2(String fileName) {
        List<InvBarCode> barcodeList;
        Cursor barcodeCursor = null;
        try {
            barcodeList = new ArrayList<InvBarCode>();
            DbComm.DatabaseHelper helper = DbComm.DatabaseHelper.getInstance_v2(context,fileName);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db == null) {
                throw new Exception("db is null");
            }
            String query = "SELECT * FROM Barcode WHERE Status = ?";
            barcodeCursor = db.rawQuery(query, new String[]{"2"});
            if(barcodeCursor.moveToFirst()){
                do {
                    InvBarCode invBarCodes = new InvBarCode();
                    invBarCodes.set_bidd(barcodeCursor.getInt(barcodeCursor.getColumnIndex("BIdd")));
                    invBarCodes.set_cBarcode(barcodeCursor.getString(barcodeCursor.getColumnIndex("BarCode")));
                    invBarCodes.set_code(barcodeCursor.getString(barcodeCursor.getColumnIndex("Code")));
                    invBarCodes.set_firm(barcodeCursor.getInt(barcodeCursor.getColumnIndex("Firm")));
                    invBarCodes.set_type(barcodeCursor.getInt(barcodeCursor.getColumnIndex("Type")));
                    // Unlike getBarcodeChangesList, this passes BcType straight through, so 0
                    // stays 0 instead of becoming null.
                    invBarCodes.set_bcType(barcodeCursor.getInt(barcodeCursor.getColumnIndex("BcType")));
                    barcodeList.add(invBarCodes);
                }while (barcodeCursor.moveToNext());
            }
        } catch (Exception ex) {
		    CommonFunctions.crashlyticsLog(ex, "GetBarcodeChangesList_v2");
            barcodeList = null;
        }finally {
            closeCursor(barcodeCursor);
        }
        return barcodeList;
    }

}
