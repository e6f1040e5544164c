/*
 * Stores and reads the single product linked to a document head in the Head_Object table, matched
 * on the head's Head, Head_DocType and Head_Firm values. insertOrUpdateHeadObject looks for an
 * existing row first and then hands off to the private update or insert method, so a head that
 * already has a row is updated rather than given a second one through it. getHeadObjectProductInfo
 * reads the linked product code and then loads that product's details from the Products table,
 * whose column names are held in the constants at the top. The database methods each get the
 * shared database from DbComm.DatabaseHelper.getInstance and bind placeholder values in
 * LinkedHashMap insertion order.
 */
package si.GARLENO.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.Head;
import si.GARLENO.Domain.Head_Object;
import si.GARLENO.Domain.Product;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbCommService {

    /**
     * Table and column names of Products, concatenated into the query built in
     * getHeadObjectProductInfo.
     */
    public static final String T_PRODUCTS = "Products";

    public static final String C_PRODUCTS_TYPE = "Type";
    public static final String C_PRODUCTS_CODE = "Code";
    public static final String C_PRODUCTS_FIRM = "Firm";
    public static final String C_PRODUCTS_NAMEFULL = "Name_full";

    public static final String C_PRODUCTS_PRICE1 = "Price1";
    public static final String C_PRODUCTS_PRICE2 = "Price2";
    public static final String C_PRODUCTS_PRICE3 = "Price3";
    public static final String C_PRODUCTS_UNIT1 = "Unit1";
    public static final String C_PRODUCTS_UNIT2 = "Unit2";
    public static final String C_PRODUCTS_TAX = "Tax";
    public static final String C_PRODUCTS_ADD_PARAM_1 = "AddParam1";
    public static final String C_PRODUCTS_PACK = "Pack";
    public static final String C_PRODUCTS_PRICE_MPC = "PriceMPC";
    public static final String C_PRODUCTS_ADD_PARAM_4 = "AddParam4";

    public static final String C_PRODUCTS_DISCOUNT = "Discount";

    public static final String C_PRODUCTS_CATEG1 = "Categ1";
    public static final String C_PRODUCTS_CATEG2 = "Categ2";
    public static final String C_PRODUCTS_CATEG3 = "Categ3";
    public static final String C_PRODUCTS_CATEG4 = "Categ4";
    public static final String C_PRODUCTS_CATEG5 = "Categ5";

    public static final String C_PRODUCTS_FIXED_ASSET = "FixedAsset";
    public static final String C_PRODUCTS_FIXED_ASSET_SERIAL = "FixedAssetSerial";

    public static final String C_PRODUCTS_BOOKKEEPING_TYPE = "BookkeepingType";
    public static final String C_PRODUCTS_STATUS = "Status";

    /**
     * Used only as map keys in getHeadObjectForHead; the Head_Object column names in its SQL are
     * written out separately.
     */
    public static final String C_HEAD_HEAD = "Head";
    public static final String C_HEAD_FIRM = "Firm";
    public static final String C_HEAD_DOCTYPE = "DocType";

    /**
     * Application context used only to obtain the DatabaseHelper singleton.
     */
    Context context;
    DbComm dbComm;

    public DbCommService(Context context, DbComm dbComm){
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
        // Example: ["a","b"] with " AND " gives "a AND b"; a single element comes back unchanged
        // and an empty list gives an empty string.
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
     * Updates the object of the head if one is already stored, otherwise inserts it.
     *
     * @return
     */
    public Boolean insertOrUpdateHeadObject(Head head, Product product) {
            SQLiteDatabase db;
            DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
            db = dbHelper.getWritableDatabase();
            if(db != null) {

                // Only whether a row exists matters here; Id is selected just to test it.
                String query = " SELECT Id FROM Head_Object " +
                                " WHERE Head = ? AND Head_DocType = ? AND Head_Firm = ? ";

                LinkedHashMap<String, String> filter_params = new LinkedHashMap();
                filter_params.put("Head", head.get_head());
                filter_params.put("Head_DocType", String.valueOf(head.get_docType()));
                filter_params.put("Head_Firm", String.valueOf(head.get_firm()));

                // The cursor is opened before the try so the finally below closes it after either
                // branch.
                Cursor cursor = db.rawQuery(query, filter_params.values().toArray(new String[filter_params.values().size()]));

                try {
                    if (cursor.moveToFirst()) {
                        // Both branches return the called method's result; an exception from them
                        // is logged and turned into false.
                        return updateHeadObject(head, product);
                    } else {
                        return insertHeadObject(head, product);
                    }
                } catch (Exception e) {
                    CommonFunctions.crashlyticsLog(e, "insertOrUpdateHeadObject");
                    return false;
                } finally {
                    closeCursor(cursor);
                }
            }

            return true;
    }

    /**
     * Inserts the product as the object of the head.
     *
     * @return
     */
    private Boolean insertHeadObject(Head head, Product product) {
        // Returns true only when insertOrThrow yields a row id; success itself is never set, so
        // every other path ends in false.
        SQLiteDatabase db;
        boolean success = false;

        // A null product or head returns false before the database is opened.
        if(product == null)
            return false;

        if(head == null)
            return false;

        DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();

        if(db != null) {

            try {
                ContentValues newVals = new ContentValues();

                newVals.put("Head", head.get_head());
                newVals.put("Head_DocType", head.get_docType());
                newVals.put("Head_Firm", head.get_firm());

                newVals.put("Object_Code", product.get_code());
                newVals.put("Object_Firm", product.get_firm());
                newVals.put("Object_Type", product.get_type());

                try {
                    // insertOrThrow raises SQLException when the insert fails, for example on a
                    // constraint violation; it is logged, rethrown, and absorbed by the outer
                    // catch, so the caller sees false.
                    long rowId = db.insertOrThrow("Head_Object", null, newVals);
                    if(rowId != -1){
                        return true;
                    }
                }
                catch (SQLException ex){
                    CommonFunctions.crashlyticsLog(ex, "insertHeadObject");
                    throw new Exception(ex.getMessage());
                }
            } catch (Exception ex) {
                // failure is reported through the return value
            }
        }
        return success;
    }

    /**
     * Sets the product as the object of the already stored head object.
     *
     * @param product
     * @return
     */
    private Boolean updateHeadObject(Head head, Product product) {
        // Overwrites only Object_Code, Object_Firm and Object_Type of the rows matching the head;
        // the key columns stay as they are. Returns false only when an exception is thrown, and
        // true otherwise, whether or not a row matched.
        SQLiteDatabase db;
        DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();

        if(db != null) {
            try {
                ContentValues newVals = new ContentValues();

                newVals.put("Object_Code", product.get_code());
                newVals.put("Object_Firm", product.get_firm());
                newVals.put("Object_Type", product.get_type());

                // The argument array follows the clause order Head, Head_Firm, Head_DocType.
                db.update("Head_Object", newVals, "Head = ? AND Head_Firm = ? AND Head_DocType = ? ",
                        new String[]{head.get_head(), String.valueOf(head.get_firm()), String.valueOf(head.get_docType())});

            } catch (Exception ex) {
                CommonFunctions.crashlyticsLog(ex, "updateHeadObject");

                return false;
            }
        }
        return true;
    }

    /**
     * Two-step lookup: reads the head's Object_Code from Head_Object, then loads that code's row
     * from Products. Returns null when no Head_Object row exists, when no matching fixed-asset
     * product of docInfo's firm is found, or on any exception.
     */
    public Product getHeadObjectProductInfo(DocInfo docInfo, Head head){
        Cursor crsTemp = null;
        Product newProduct;
        try {
            SQLiteDatabase db;
            DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
            db = dbHelper.getWritableDatabase();

            // The same Product object receives the code from Head_Object and later the full row,
            // whose Code value overwrites the first one with the spelling stored in Products.
            newProduct = new Product();
            if (db == null)
            {
                throw new Exception("Instanca baze SQLite je NULL v funkciji getHeadObjectProductInfo");
            }

            String query = " SELECT Object_Code FROM Head_Object " +
                    " WHERE Head = ? AND Head_DocType = ? AND Head_Firm = ? ";

            LinkedHashMap<String, String> filter_params = new LinkedHashMap();
            filter_params.put("Head", head.get_head());
            filter_params.put("Head_DocType", String.valueOf(head.get_docType()));
            filter_params.put("Head_Firm", String.valueOf(head.get_firm()));

            crsTemp = db.rawQuery(query, filter_params.values().toArray(new String[filter_params.values().size()]));

            if (crsTemp.moveToFirst())
            {
                newProduct.set_code(crsTemp.getString(crsTemp.getColumnIndex("Object_Code")));
            }

            if (newProduct == null)
                return null;

            // With no Head_Object row the code stays null and the lookup ends here.
            if (newProduct.get_code() == null)
                return null;

            List<String> filterParamList = new ArrayList<>();
            List<String> filterArgs = new ArrayList<>();
            String filter = "";

            // The match ignores case: both the column and the argument are upper-cased, so a
            // linked code of ab12 finds a product stored as Ab12. Only rows with FixedAsset = 1
            // and the firm of docInfo, not of the head, are accepted.
            filterParamList.add(" (UPPER(" + C_PRODUCTS_CODE + ") = ? AND " + C_PRODUCTS_FIRM + " = ?" +
                    " AND " +
                    C_PRODUCTS_FIXED_ASSET + " = " + String.valueOf(1) + " ) ");
            filterArgs.add(newProduct.get_code().toUpperCase());
            filterArgs.add(String.valueOf(docInfo.get_firm()));

            // With its single condition join returns it unchanged, giving " WHERE  (UPPER(Code) =
            // ? AND ...) ".
            if (filterParamList.size() > 0) {
                filter = join(filterParamList, " AND ");
                filter = " WHERE " + filter;
            }

            query = "SELECT " + C_PRODUCTS_CODE + ", " +
                    C_PRODUCTS_FIRM + ", " +
                    C_PRODUCTS_TYPE + ", " +
                    C_PRODUCTS_PRICE1 + ", " +
                    C_PRODUCTS_TAX + ", " +
                    C_PRODUCTS_ADD_PARAM_4 + ", " +
                    C_PRODUCTS_NAMEFULL + ", " +
                    C_PRODUCTS_PACK + ", " +
                    C_PRODUCTS_FIXED_ASSET + ", " +
                    C_PRODUCTS_FIXED_ASSET_SERIAL + " " +
                    "FROM " + T_PRODUCTS  + filter +
                    " ORDER BY " + C_PRODUCTS_CODE + " ASC";


            // Only the first row is read, so when several codes differ only in case the one first
            // in ascending code order wins.
            crsTemp = db.rawQuery(query, filterArgs.toArray(new String[filterArgs.size()]));

            if (!crsTemp.moveToFirst()) {
                return null;
            } else {
                // Each column is read only when the cursor has it; the SELECT above lists all ten,
                // so every check passes here.
                if (crsTemp.getColumnIndex(C_PRODUCTS_CODE) > -1) {
                    newProduct.set_code(crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_CODE)));
                }
                if (crsTemp.getColumnIndex(C_PRODUCTS_FIRM) > -1) {
                    newProduct.set_firm(crsTemp.getInt(crsTemp.getColumnIndex(C_PRODUCTS_FIRM)));
                }
                if (crsTemp.getColumnIndex(C_PRODUCTS_TYPE) > -1) {
                    newProduct.set_type(crsTemp.getInt(crsTemp.getColumnIndex(C_PRODUCTS_TYPE)));
                }

                if (crsTemp.getColumnIndex(C_PRODUCTS_NAMEFULL) > -1) {
                    newProduct.set_name_full(crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_NAMEFULL)));
                }
                if (crsTemp.getColumnIndex(C_PRODUCTS_PRICE1) > -1) {
                    // A NULL price or tax becomes "0" before CommonFunctions.newBigDecimal is
                    // called, so the product never gets a missing amount from this query.
                    newProduct.set_price1(CommonFunctions.newBigDecimal(crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_PRICE1)) == null ? "0" : crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_PRICE1))));
                }

                if (crsTemp.getColumnIndex(C_PRODUCTS_ADD_PARAM_4) > -1) {
                    newProduct.set_addParam4(crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_ADD_PARAM_4)));
                }

                if (crsTemp.getColumnIndex(C_PRODUCTS_TAX) > -1) {
                    newProduct.set_tax(CommonFunctions.newBigDecimal(crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_TAX)) == null ? "0" : crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_TAX))));
                }
                if (crsTemp.getColumnIndex(C_PRODUCTS_PACK) > -1) {
                    // A NULL pack defaults to "1", not "0", so a missing pack size counts as a
                    // single unit.
                    newProduct.set_pack(CommonFunctions.newBigDecimal(crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_PACK)) == null ? "1" : crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_PACK))));
                }

                if (crsTemp.getColumnIndex(C_PRODUCTS_FIXED_ASSET) > -1) {
                    newProduct.set_fixedAsset(crsTemp.getInt(crsTemp.getColumnIndex(C_PRODUCTS_FIXED_ASSET)));
                }
                if (crsTemp.getColumnIndex(C_PRODUCTS_FIXED_ASSET_SERIAL) > -1) {
                    newProduct.set_fixedAssetSerial(crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_FIXED_ASSET_SERIAL)) == null ? null : crsTemp.getString(crsTemp.getColumnIndex(C_PRODUCTS_FIXED_ASSET_SERIAL)));
                }
            }
        }
        catch (Exception e){
            CommonFunctions.crashlyticsLog(e, "getHeadObjectProductInfo");
            return null;
        }
        finally {
            closeCursor(crsTemp);
        }
        return newProduct;
    }

    /**
     * Returns the stored object of the head, or null if there is none.
     *
     * @param head
     * @return
     */
    public Head_Object getHeadObjectForHead(Head head){
        Cursor crsTemp = null;
        try {
            SQLiteDatabase db;
            DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
            db = dbHelper.getWritableDatabase();

            // Values go in Head, Firm, DocType order, matching Head = ?, Head_Firm = ?,
            // Head_DocType = ? in the query below.
            LinkedHashMap<String, String> filter_params = new LinkedHashMap();
            filter_params.put(C_HEAD_HEAD, head.get_head());
            filter_params.put(C_HEAD_FIRM, String.valueOf(head.get_firm()));
            filter_params.put(C_HEAD_DOCTYPE, String.valueOf(head.get_docType()));

            if (db != null) {

                String query = " SELECT * FROM Head_Object" +
                             " WHERE Head = ? AND Head_Firm = ? AND Head_DocType = ?";

                crsTemp = db.rawQuery(query, filter_params.values().toArray(new String[filter_params.values().size()]));

                if(!crsTemp.moveToFirst()){
                    return null;
                }
                else{
                    Class cls = Head_Object.class;
                    // All columns of the first matching row are mapped onto a Head_Object through
                    // the two CommonFunctions helpers, with the cursor positioned by moveToFirst
                    // above.
                    HashMap<String, Method> map = CommonFunctions.getTableToClassMapping(crsTemp, cls);
                    return (Head_Object) CommonFunctions.getClassFromCursor(crsTemp, cls ,map);
                }
            }
        } catch (Exception e){
            CommonFunctions.crashlyticsLog(e, "getHeadObjectForHead");
            return null;
        } finally {
            closeCursor(crsTemp);
        }
        // Reached only when the database is null.
        return null;
    }

    /**
     * Checks whether an object is stored for the head.
     *
     * @return
     */
    public boolean getHeadExists(Head head) {
        // Same existence test as insertOrUpdateHeadObject; any exception, including the one thrown
        // for a null database, is logged and yields false.
        boolean success = false;
        try {
            SQLiteDatabase db;
            DbComm.DatabaseHelper dbHelper = DbComm.DatabaseHelper.getInstance(context);
            db = dbHelper.getWritableDatabase();

            Head newDeliveryNote = new Head();
            if (db == null)
            {
                throw new Exception("Instanca baze SQLite je NULL v funkciji getHeadObject");
            }

            String query = " SELECT Id FROM Head_Object " +
                    " WHERE Head = ? AND Head_DocType = ? AND Head_Firm = ? ";

            LinkedHashMap<String, String> filter_params = new LinkedHashMap();
            filter_params.put("Head", head.get_head());
            filter_params.put("Head_DocType", String.valueOf(head.get_docType()));
            filter_params.put("Head_Firm", String.valueOf(head.get_firm()));

            Cursor cursor = db.rawQuery(query, filter_params.values().toArray(new String[filter_params.values().size()]));

            try {
                if (cursor.moveToFirst()) {
                    success = true;
                }
            } catch (Exception e) {
                CommonFunctions.crashlyticsLog(e, "getHeadExists");
            } finally {
                // The inner finally closes the cursor once it exists; failures before the query
                // are handled by the outer catch, where no cursor is open yet.
                cursor.close();
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getHeadExists");
        }
        return success;
    }
}
