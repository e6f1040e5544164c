package si.GARLENO.Database;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.LinkedHashMap;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Suppresses all lint and compiler warnings for the whole class, including the deprecation and
 * unchecked warnings that would otherwise show up in the query code.
 */
@SuppressWarnings("ALL")
public class DbComm {

    // Database Info
    public static String DATABASE_NAME = "mobos.db";
    /**
     * Unused within this class.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Builds the full path to DATABASE_NAME inside a "databases" folder under the app's external
     * files directory. Because DATABASE_NAME is a mutable static, the result follows its current
     * value at the time of the call.
     */
    public static String getDatabasePath(Context context) {
        try {
            // getExternalFilesDir(null) can return null when shared storage is unavailable.
            // File(null, "databases") then gives the relative path "databases", so the returned
            // path is relative instead of null.
            File PathMyDOCUMENTS = new File(context.getExternalFilesDir(null), "databases");
            return PathMyDOCUMENTS.getPath() + "/" + DATABASE_NAME;
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getDatabasePath");
            return null;
        }
    }

    /**
     * Same as getDatabasePath but for a caller-supplied file name. The File is concatenated
     * directly, relying on its toString matching getPath. A null dbname produces a path ending in
     * "/null".
     */
    public static String getDatabasePath_v2(Context context, String dbname) {
        try {
            File PathMyDOCUMENTS = new File(context.getExternalFilesDir(null), "databases");
            return PathMyDOCUMENTS + "/" + dbname;
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getDatabasePath_v2");
            return null;
        }
    }

    public static final String T_BARCODE = "Barcode";
    public static final String C_BARCODE_CODE = "Code";
    public static final String C_BARCODE_FIRM = "Firm";
    public static final String C_BARCODE_BARCODE = "BarCode";
    public static final String C_BARCODE_BIDD = "BIdd";
    public static final String C_BARCODE_TYPE = "Type";
    public static final String C_BARCODE_STATUS = "Status";
    public static final String C_BARCODE_BC_TYPE = "BcType";

    public static final String T_CUSTOMER = "Customer";
    public static final String C_CUSTOMER_FIRM = "Firm";
    public static final String C_CUSTOMER_CODE = "Code";
    public static final String C_CUSTOMER_TYPE = "Type";
    public static final String C_CUSTOMER_ADDRESS = "Address";
    public static final String C_CUSTOMER_CITY = "City";
    public static final String C_CUSTOMER_COUNTRY = "Country";
    public static final String C_CUSTOMER_DISCOUNT = "Discount";
    public static final String C_CUSTOMER_PRICELIST = "PriceList";
    public static final String C_CUSTOMER_DUEDURATION = "DueDuration";
    public static final String C_CUSTOMER_TAX_NUMBER = "TaxNumber";
    public static final String C_CUSTOMER_NAME_FULL = "Name_full";

    public static final String T_DL_SETITEMPRICEFORWRH = "DL_SetItemPriceForWrh";
    /**
     * Several constant groups below map to the same column names (anPrice, anRebate and so on).
     * Renaming one constant's value does not rename the others that share it.
     */
    public static final String C_DL_SETSUBJTYPEPRICECATEG_ANPRICE = "anPrice";
    public static final String C_DL_SETSUBJTYPEPRICECATEG_ANREBATE = "anRebate";
    public static final String C_DL_SETSUBJTYPEPRICECATEG_ANREBATE2 = "anRebate2";
    public static final String C_DL_SETSUBJTYPEPRICECATEG_ANREBATE3 = "anRebate3";
    public static final String C_DL_SETSUBJTYPEPRICEITEM_ANPRICE = "anPrice";
    public static final String C_DL_SETSUBJTYPEPRICEITEM_ANREBATE = "anRebate";
    public static final String C_DL_SETSUBJTYPEPRICEITEM_ANREBATE2 = "anRebate2";
    public static final String C_DL_SETSUBJTYPEPRICEITEM_ANREBATE3 = "anRebate3";
    public static final String C_DL_SETSUBJPRICECATEG_ANPRICE = "anPrice";
    public static final String C_DL_SETSUBJPRICECATEG_ANREBATE = "anRebate";
    public static final String C_DL_SETSUBJPRICECATEG_ANREBATE2 = "anRebate2";
    public static final String C_DL_SETSUBJPRICECATEG_ANREBATE3 = "anRebate3";
    public static final String C_DL_SETSUBJPRICECATEG_ACCLASSIF = "acClassif";
    public static final String C_DL_SETSUBJPRICEITEM_ANPRICE = "anPrice";
    public static final String C_DL_SETSUBJPRICEITEM_ANREBATE = "anRebate";
    public static final String C_DL_SETSUBJPRICEITEM_ANREBATE2 = "anRebate2";
    public static final String C_DL_SETSUBJPRICEITEM_ANREBATE3 = "anRebate3";

    public static final String T_HEAD = "Head";
    public static final String C_HEAD_FIRM = "Firm";
    public static final String C_HEAD_HEAD = "Head";
    public static final String C_HEAD_TYPE = "Type";
    public static final String C_HEAD_DOCTYPE = "DocType";
    public static final String C_HEAD_CODE = "Code";
    public static final String C_HEAD_MWRITE1 = "MWrite1";
    public static final String C_HEAD_HEADLINK = "HeadLink";
    public static final String C_HEAD_USERIDX = "UserIdx";
    public static final String C_HEAD_STATUS = "Status";
    public static final String C_HEAD_DT_LAST_CHANGE = "DTLastChange";
    public static final String C_HEAD_LATITUDE = "Latitude";
    public static final String C_HEAD_LONGITUDE = "Longitude";
    public static final String C_HEAD_NOTES = "Notes";
    public static final String C_HEAD_PAYMENTMETHOD = "PaymentMethod";
    public static final String C_HEAD_AMOUNTPAID = "AmountPaid";
    public static final String C_HEAD_AMOUNTRETURNED = "AmountReturned";
    public static final String C_HEAD_DELIVERY_NOTE_NUMBER = "DeliveryNoteNumber";
    public static final String C_HEAD_SOURCEWAREHOUSECODE = "SourceWarehouseCode";
    public static final String C_HEAD_SOURCEWAREHOUSETYPE = "SourceWarehouseType";
    public static final String C_HEAD_DESTINATIONWAREHOUSECODE = "DestinationWarehouseCode";
    public static final String C_HEAD_DESTINATIONWAREHOUSETYPE = "DestinationWarehouseType";
    public static final String C_HEAD_CREDIT_POLICY_STATUS = "CreditPolicyStatus";
    public static final String C_HEAD_REASON = "Reason";
    public static final String C_HEAD_CASH_REGISTER_HEAD = "CashRegisterHead";
    public static final String C_HEAD_DTADD1 = "DTAdd1";
    public static final String C_HEAD_DTLASTPRINT = "DTLastPrint";

    public static final String T_HEADFISCALSI = "HeadFiscalSi";
    public static final String C_HEADFISCALSI_HEAD = "Head";
    public static final String C_HEADFISCALSI_FIRM = "Firm";
    public static final String C_HEADFISCALSI_ZOI = "Zoi";
    public static final String C_HEADFISCALSI_EOR = "Eor";
    public static final String C_HEADFISCALSI_INVOICEJSON = "InvoiceJson";
    public static final String C_HEADFISCALSI_DOCTYPE = "DocType";
    public static final String C_HEADFISCALSI_SUBSEQUENTSUBMIT = "SubsequentSubmit";
    public static final String C_HEADFISCALSI_ISSUEDT = "IssueDT";
    public static final String C_HEADFISCALSI_INVOICENUMBER = "InvoiceNumber";
    public static final String C_HEADFISCALSI_BUSINESSPREMISE = "BusinessPremise";
    public static final String C_HEADFISCALSI_ELECTRONICDEVICE   = "ElectronicDevice";

    public static final String T_HEAD_OBJECT = "Head_Object";

    public static final String T_INVENTORY = "Inventory";
    public static final String C_INVENTORY_FIRM = "Firm";
    public static final String C_INVENTORY_TYPE = "Type";
    public static final String C_INVENTORY_CODE = "Code";
    public static final String C_INVENTORY_STATUS = "Status";
    public static final String C_INVENTORY_CHANGE = "Change";
    public static final String C_INVENTORY_NEW = "New";
    /**
     * Column names made of digits must be quoted when written into SQL, since a bare 21001 is read
     * as a number literal rather than as a column.
     */
    public static final String C_INVENTORY_CUSTOM_FIELD_1 = "21001";
    public static final String C_INVENTORY_CUSTOM_FIELD_2 = "21002";
    public static final String C_INVENTORY_CUSTOM_FIELD_3 = "21003";
    public static final String C_INVENTORY_CUSTOM_FIELD_4 = "21004";
    public static final String C_INVENTORY_CUSTOM_FIELD_5 = "21005";
    public static final String C_INVENTORY_ASSETTYPE = "AssetType";
    public static final String C_INVENTORY_NAMEFULL = "Name_full";
    public static final String C_INVENTORY_FOR_REMOVE = "for_remove";
    public static final String C_INVENTORY_BAD_STICKER = "bad_sticker";
    public static final String C_INVENTORY_BY_PCS = "by_pcs";

    /**
     * No table constant is declared alongside this column constant.
     */
    public static final String C_INVENTORYROUND_ID = "Id";

    public static final String T_INVENTORYSIGNATURE = "InventorySignature";
    public static final String C_INVENTORYSIGNATURE_ID = "Id";
    public static final String C_INVENTORYSIGNATURE_DTCREATION = "DTCreation";
    public static final String C_INVENTORYSIGNATURE_FIRM = "Firm";
    public static final String C_INVENTORYSIGNATURE_USERIDX = "UserIdx";
    public static final String C_INVENTORYSIGNATURE_NAME = "Name";
    public static final String C_INVENTORYSIGNATURE_BINARYDATA = "BinaryData";
    public static final String C_INVENTORYSIGNATURE_NOTE = "Note";
    public static final String C_INVENTORYSIGNATURE_ISSENT = "IsSent";

    public static final String T_INVENTORYSIGNATUREPARAMETERS = "InventorySignatureParameters";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_IDSIGNATURE = "IdSignature";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_FIRM = "Firm";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_SUBJECTCODE = "SubjectCode";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_LOCATIONCODE = "LocationCode";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_OBJECTCODE = "ObjectCode";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_INVENTORYSTATUS = "InventoryStatus";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_ISSENT = "IsSent";

    public static final String T_INVENTORYSIGNATURESTOCKLINK = "InventorySignatureStockLink";
    public static final String C_INVENTORYSIGNATURESTOCKLINK_IDSIGNATURE = "IdSignature";
    public static final String C_INVENTORYSIGNATURESTOCKLINK_SIDD = "Sidd";
    public static final String C_INVENTORYSIGNATURESTOCKLINK_ISSENT = "IsSent";

    public static final String T_POSITION = "Position";
    public static final String C_POSITION_CODE = "Code";
    public static final String C_POSITION_TYPE = "Type";
    public static final String C_POSITION_CHANGED = "Changed";
    public static final String C_POSITION_NOTES = "Notes";

    public static final String T_OBJECT = "Object";
    public static final String C_OBJECT_FIRM = "Firm";
    public static final String C_OBJECT_TYPE = "Type";
    public static final String C_OBJECT_CODE = "Code";
    public static final String C_OBJECT_NAME = "Name";
    public static final String C_OBJECT_NAME_ASCII = "Name_ASCII";
    public static final String C_OBJECT_STATUS = "Status";

    public static final String T_OBJECTPHOTO = "ObjectPhoto";
    public static final String C_OBJECTPHOTO_ID = "Id";
    public static final String C_OBJECTPHOTO_FIRM = "Firm";
    public static final String C_OBJECTPHOTO_TYPE = "Type";
    public static final String C_OBJECTPHOTO_CODE = "Code";
    public static final String C_OBJECTPHOTO_DTCREATION = "DTCreation";
    public static final String C_OBJECTPHOTO_TERMINALIDX = "TerminalIdx";
    public static final String C_OBJECTPHOTO_USERIDX = "UserIdx";
    public static final String C_OBJECTPHOTO_BINARYDATA = "BinaryData";
    public static final String C_OBJECTPHOTO_ISSENT = "IsSent";

    public static final String T_PRODUCTS = "Products";
    public static final String C_PRODUCTS_PRICE1 = "Price1";
    public static final String C_PRODUCTS_PRICE2 = "Price2";
    public static final String C_PRODUCTS_PRICE3 = "Price3";
    public static final String C_PRODUCTS_PRICE_MPC = "PriceMPC";
    public static final String C_PRODUCTS_DISCOUNT = "Discount";
    public static final String C_PRODUCTS_CATEG1 = "Categ1";
    public static final String C_PRODUCTS_CUSTOM_FIELD_10 = "CustomField10";
    public static final String C_PRODUCTS_CUSTOM_FIELD_11 = "CustomField11";
    public static final String C_PRODUCTS_CUSTOM_FIELD_12 = "CustomField12";
    public static final String C_PRODUCTS_CUSTOM_FIELD_13 = "CustomField13";

    public static final String T_RFIDHISTORY = "RfidHistory";
    public static final String C_RFIDHISTORY_CODE = "Code";
    public static final String C_RFIDHISTORY_TYPE = "Type";
    public static final String C_RFIDHISTORY_BARCODE = "BarCode";
    public static final String C_RFIDHISTORY_BIDD = "BIdd";
    public static final String C_RFIDHISTORY_FIRM = "Firm";
    public static final String C_RFIDHISTORY_BC_TYPE = "BcType";
    public static final String C_RFIDHISTORY_STATUS = "Status";
    public static final String C_RFIDHISTORY_NAMEFULL = "Name_full";

    public static final String T_SETTINGS = "Settings";
    public static final String C_SETTINGS_FIRM = "Firm";
    public static final String C_SETTINGS_SETT_TYPE = "Sett_Type";
    public static final String C_SETTINGS_SETTIDD = "SettIdd";
    public static final String C_SETTINGS_CVALUE = "CValue";
    public static final String C_SETTINGS_IVALUE = "IValue";
    public static final String C_SETTINGS_TERMINALIDX = "TerminalIdx";
    public static final String C_SETTINGS_USERIDX = "UserIdx";
    public static final String C_SETTINGS_ERPDOCIDD = "ErpDocIdd";

    public static final String T_SETTINGSERPDOC = "SettingsErpDoc";
    public static final String C_SETTINGSERPDOC_FIRM = "Firm";
    public static final String C_SETTINGSERPDOC_ERPDOCIDD = "ErpDocIdd";
    public static final String C_SETTINGSERPDOC_LASTUSEDDOCUMENTNUMBER = "LastUsedDocumentNumber";

    public static final String T_STOCK = "Stock";
    public static final String C_STOCK_TIDD = "Tidd";
    public static final String C_STOCK_LOCFIRM = "LocFirm";
    public static final String C_STOCK_LOCTYPE = "LocType";
    public static final String C_STOCK_LOCCODE = "LocCode";
    public static final String C_STOCK_OWNFIRM = "OwnFirm";
    public static final String C_STOCK_OWNTYPE = "OwnType";
    public static final String C_STOCK_OWNCODE = "OwnCode";
    public static final String C_STOCK_OBJECTFIRM = "ObjectFirm";
    public static final String C_STOCK_OBJECTTYPE = "ObjectType";
    public static final String C_STOCK_OBJECTCODE = "ObjectCode";
    public static final String C_STOCK_OBJECTUNIT1 = "ObjectUnit1";
    public static final String C_STOCK_OBJECTUNIT2 = "ObjectUnit2";
    public static final String C_STOCK_OBJECTAMOUNT1 = "ObjectAmount1";
    public static final String C_STOCK_OBJECTAMOUNT2 = "ObjectAmount2";
    public static final String C_STOCK_OBJECTSERIAL = "ObjectSerial";
    public static final String C_STOCK_STATUS = "Status";
    public static final String C_STOCK_PROCESSEDCOUNTER = "ProcessedCounter";
    public static final String C_STOCK_MWRITE1 = "MWrite1";
    public static final String C_STOCK_MWRITE2 = "MWrite2";
    public static final String C_STOCK_INSERTDATETIME = "InsertDateTime";
    public static final String C_STOCK_CHANGEDATETIME = "ChangeDateTime";
    public static final String C_STOCK_USERIDX = "UserIdx";
    public static final String C_STOCK_NOTE = "Note";
    public static final String C_STOCK_INVENTORYROUNDID = "InventoryRoundId";
    public static final String C_STOCK_ERPSIDD  = "ErpSIdd";
    public static final String C_STOCK_SIDD  = "SIdd";

    public static final String T_TXT = "Txt";
    public static final String C_TXT_TXT = "Txt";
    public static final String C_TXT_TIDD = "Tidd";
    public static final String C_TXT_STATUS = "Status";
    public static final String C_TXT_CHANGE = "Change";

    /**
     * Column constants with no table constant. The same applies to the print templates and
     * location groups below.
     */
    public static final String C_TYPES_TYPE = "Type";
    public static final String C_TYPES_DOCUMENTTITLE = "DocumentTitle";

    public static final String T_USERS = "Users";
    public static final String C_USERS_USERIDX = "UserIdx";
    public static final String C_USERS_TAXNUMBER = "TaxNumber";

    public static final String T_VARIABLE = "Variable";
    public static final String C_VARIABLE_TYPE = "Type";
    public static final String C_VARIABLE_FIRM = "Firm";
    public static final String C_VARIABLE_NAME = "Name";
    public static final String C_VARIABLE_CVALUE = "CValue";
    public static final String C_VARIABLE_IVALUE = "IValue";

    public static final String T_WRONGLOCATIONRFID = "WrongLocationRfid";
    public static final String C_WRONGLOCATIONRFID_TYPE = "Type";
    public static final String C_WRONGLOCATIONRFID_FIRM = "Firm";
    public static final String C_WRONGLOCATIONRFID_CODE = "Code";
    public static final String C_WRONGLOCATIONRFID_LOCTYPE = "LocType";
    public static final String C_WRONGLOCATIONRFID_LOCFIRM = "LocFirm";
    public static final String C_WRONGLOCATIONRFID_LOCCODE = "LocCode";
    public static final String C_WRONGLOCATIONRFID_USERIDX = "UserIdx";
    public static final String C_WRONGLOCATIONRFID_TIMESTAMP = "Timestamp";
    public static final String C_WRONGLOCATIONRFID_RSSI = "Rssi";

    public static final String C_PRINTTEMPLATES_PRINT_TEMPLATE_IDD = "PrintTemplateIdd";
    public static final String C_PRINTTEMPLATES_CONTENT = "Content";

    public static final String C_LOCATION_NAME_FULL = "Name_full";
    /**
     * The same quoting applies here as for the inventory custom fields. These values sit in a
     * separate 2101x range.
     */
    public static final String C_LOCATION_CUSTOM_FIELD_1 = "21011";
    public static final String C_LOCATION_CUSTOM_FIELD_2 = "21012";
    public static final String C_LOCATION_CUSTOM_FIELD_3 = "21013";
    public static final String C_LOCATION_CUSTOM_FIELD_4 = "21014";
    public static final String C_LOCATION_CUSTOM_FIELD_5 = "21015";

    /**
     * Package-private and never assigned in the shown code; it must be set before getERPId is
     * called.
     */
    Context context;

    /**
     * Returns the IValue of the Settings row whose Sett_Type is 201 and whose Firm equals the
     * given type, or null when no row matches or any step throws. The cursor is closed in every
     * path through the finally block.
     */
    public Integer getERPId (int type) {
        SQLiteDatabase db;
        Cursor c = null;

        try {
            // The context field is never set in the shown code, so whatever
            // DatabaseHelper.getInstance does with a null context decides whether this call
            // succeeds.
            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            // The null check turns an unexpected null into an exception, so the method exits
            // through the same logged-and-return-null path as any other failure.
            if (db == null) throw new Exception ("db object is null");

            LinkedHashMap<String, String> aWhereClauseLinkedHashMap = new LinkedHashMap<>();
            String qTables, qWhere;

            Integer usersErpId = null;

            // The select list names the column Ivalue while the read below looks up
            // C_SETTINGS_IVALUE, which is "IValue". The lookup still resolves because SQLite
            // matches column names without regard to case.
            qTables = " SELECT Ivalue FROM Settings";

            // The map key is only used for ordering; the actual column names come from the literal
            // qWhere string, so renaming a key here changes nothing in the query.
            aWhereClauseLinkedHashMap.put("Sett_Type", "201"); // Settings.Sett_Type = 201
            // The int is passed as a string because rawQuery binds only string arguments; for
            // example, type 3 is bound as "3" and compared against the Firm column.
            aWhereClauseLinkedHashMap.put(C_SETTINGS_FIRM, String.valueOf(type));

            qWhere = " WHERE Sett_Type = ? AND Firm = ? ";

            // The parameter array is built from the map's values in insertion order, so Sett_Type
            // must stay first and Firm second to line up with the two placeholders in qWhere.
            // Reordering the puts, or adding a key between them, would bind the wrong value to
            // each placeholder without any error.
            String[] aWhereClauseParams = aWhereClauseLinkedHashMap.values().toArray(new String[aWhereClauseLinkedHashMap.values().size()]);
            c = db.rawQuery(qTables + qWhere, aWhereClauseParams);

            // Only the first matching row is read. If several rows share this Sett_Type and Firm,
            // which one is returned depends on SQLite's row order, since the query has no ORDER BY
            // clause.
            if (c.moveToFirst()) {
                // getInt on a NULL column gives 0, so a matching row with an empty IValue yields 0
                // rather than null. Callers therefore cannot tell a stored 0 from a missing value
                // through this method.
                usersErpId = c.getInt(c.getColumnIndex(C_SETTINGS_IVALUE));
            }

            return usersErpId;

        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getERPId");
            return null;

        } finally {
            closeCursor(c);
        }
    }

}
