/*
 * Reads and writes a local SQLite database file kept in a "databases" folder under the app's
 * external files directory. Every call gets the shared database from the nested DatabaseHelper
 * singleton, which rewrites the static DATABASE_NAME to follow the "selected_database" preference,
 * so the file can change between calls; _v2 methods name the file themselves. Rows become domain
 * objects by hand or through CommonFunctions' reflection helpers. Most methods log any exception
 * through CommonFunctions.crashlyticsLog and return null, -1, false or an empty list. Change flags
 * such as Stock.MWrite2, Inventory.Change and IsSent mark what getInventoryChanges and
 * getAllUnsentDocuments collect.
 */
package si.GARLENO.Database;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.BData;
import si.GARLENO.Domain.Barcode;
import si.GARLENO.Domain.BarcodeScanInfo;
import si.GARLENO.Domain.Customer;
import si.GARLENO.Domain.DbReturnObject;
import si.GARLENO.Domain.DelNote;
import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.DocSettings;
import si.GARLENO.Domain.Document;
import si.GARLENO.Domain.Documents_Stock_link;
import si.GARLENO.Domain.ErpHeads;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.Head;
import si.GARLENO.Domain.HeadFiscalSi;
import si.GARLENO.Domain.HeadLinkErpHeads;
import si.GARLENO.Domain.Head_Object;
import si.GARLENO.Domain.InvBarCode;
import si.GARLENO.Domain.InvInventory;
import si.GARLENO.Domain.InvStock;
import si.GARLENO.Domain.InvWrongLocationRfid;
import si.GARLENO.Domain.Inventory;
import si.GARLENO.Domain.InventoryDocument;
import si.GARLENO.Domain.InventorySignature;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.Domain.ObjectPhoto;
import si.GARLENO.Domain.Position;
import si.GARLENO.Domain.Product;
import si.GARLENO.Domain.Settings;
import si.GARLENO.Domain.SettingsERPDoc;
import si.GARLENO.Domain.SignatureParameters;
import si.GARLENO.Domain.SignatureStockLink;
import si.GARLENO.Domain.Stock;
import si.GARLENO.Domain.StockProductPair;
import si.GARLENO.Domain.User;
import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Declares the table and column name constants and the instance methods. The only instance state
 * is the Context given to the constructor. Methods without their own Context argument hand it to
 * DatabaseHelper, so one DbComm can be kept and reused while the helper decides which database
 * file it reaches.
 */
@SuppressWarnings("ALL")
public class DbComm {

    // Database Info
	/**
	 * Ime baze
	 */
    public static String DATABASE_NAME = "mobos.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Builds externalFilesDir/databases/DATABASE_NAME, the same file the helper opens. The static
     * name is read at call time, so a caller that needs the file matching the current
     * "selected_database" preference calls DatabaseHelper.getInstance first, as
     * getInventoryChanges does. Any exception, for example from a null context, is logged and
     * yields null.
     */
    public static String getDatabasePath(Context context) {
        try {
            File PathMyDOCUMENTS = new File(context.getExternalFilesDir(null), "databases");
            return PathMyDOCUMENTS.getPath() + "/" + DATABASE_NAME;
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getDatabasePath");
            return null;
        }
    }

    /**
     * Uses the same folder as getDatabasePath but takes the caller's file name and neither reads
     * nor changes DATABASE_NAME. getInventoryChanges_v2 uses it to test that a named file exists
     * before any helper opens it. Concatenating the File uses its path string, so the result has
     * the same form as the other method's.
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

    /**
     * Column names of the Barcode table. Most queries in this class spell table and column names
     * inline rather than through these constants, so renaming a column means changing both the
     * constant and every literal that repeats it.
     */
    public static final String T_BARCODE = "Barcode";
    public static final String C_BARCODE_CODE = "Code";
    public static final String C_BARCODE_FIRM = "Firm";
    public static final String C_BARCODE_BARCODE = "BarCode";
    public static final String C_BARCODE_BIDD = "BIdd";
    public static final String C_BARCODE_TYPE = "Type";
    public static final String C_BARCODE_STATUS = "Status";
    public static final String C_BARCODE_BC_TYPE = "BcType";

    /**
     * Customer rows are identified by Code, Firm and Type together. Every join on Customer below
     * compares all three, for example the owner join from Stock.OwnCode, OwnFirm and OwnType.
     */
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

    /**
     * Head rows are identified by Head, Firm and DocType together. getAllUnsentDocuments binds
     * this triple to every child table, and updateHeadWithGPSFix uses it in its WHERE clause. A
     * Status of NULL, 1 or 2 is what the unsent-head queries select.
     */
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

    /**
     * HeadFiscalSi is read with SELECT * in getAllUnsentDocuments, using the same Head, Firm and
     * DocType arguments as the other child tables of a document. Only its first row is attached.
     */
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

    /**
     * The Inventory custom field constants are the type numbers 21001 to 21005. The real columns
     * are CustomField1 to CustomField5, and the queries alias them to these numbers, so result
     * maps and cursor lookups share the same keys.
     */
    public static final String T_INVENTORY = "Inventory";
    public static final String C_INVENTORY_FIRM = "Firm";
    public static final String C_INVENTORY_TYPE = "Type";
    public static final String C_INVENTORY_CODE = "Code";
    public static final String C_INVENTORY_STATUS = "Status";
    public static final String C_INVENTORY_CHANGE = "Change";
    public static final String C_INVENTORY_NEW = "New";
    public static final String C_INVENTORY_CUSTOM_FIELD_1 = "21001";
    public static final String C_INVENTORY_CUSTOM_FIELD_2 = "21002";
    public static final String C_INVENTORY_CUSTOM_FIELD_3 = "21003";
    public static final String C_INVENTORY_CUSTOM_FIELD_4 = "21004";
    public static final String C_INVENTORY_CUSTOM_FIELD_5 = "21005";
    public static final String C_INVENTORY_ASSETTYPE = "AssetType";
    public static final String C_INVENTORY_NAMEFULL = "Name_full";
    /**
     * for_remove, bad_sticker and by_pcs hold 0 or 1. insertNewAsset and updateAssetData write
     * them from booleans. Readers turn them back into booleans, some by testing for non-zero and
     * some by testing for exactly 1.
     */
    public static final String C_INVENTORY_FOR_REMOVE = "for_remove";
    public static final String C_INVENTORY_BAD_STICKER = "bad_sticker";
    public static final String C_INVENTORY_BY_PCS = "by_pcs";

    /**
     * Id column of the InventoryRound table. getInventoryRoundId returns the highest Id among the
     * firm's rows with Status 1.
     */
    public static final String C_INVENTORYROUND_ID = "Id";

    /**
     * Signature rows are written with IsSent NULL, and the senders pick them up while IsSent is
     * not 1. updateChangesAfterSuccessfulInvOSSending then sets IsSent to 1 on every row of the
     * table.
     */
    public static final String T_INVENTORYSIGNATURE = "InventorySignature";
    public static final String C_INVENTORYSIGNATURE_ID = "Id";
    public static final String C_INVENTORYSIGNATURE_DTCREATION = "DTCreation";
    public static final String C_INVENTORYSIGNATURE_FIRM = "Firm";
    public static final String C_INVENTORYSIGNATURE_USERIDX = "UserIdx";
    public static final String C_INVENTORYSIGNATURE_NAME = "Name";
    public static final String C_INVENTORYSIGNATURE_BINARYDATA = "BinaryData";
    public static final String C_INVENTORYSIGNATURE_NOTE = "Note";
    public static final String C_INVENTORYSIGNATURE_ISSENT = "IsSent";

    /**
     * Each signature has one parameters row, tied to it by IdSignature.
     * insertSignatureAndStockLink fills IdSignature with the row id returned when the signature
     * was inserted.
     */
    public static final String T_INVENTORYSIGNATUREPARAMETERS = "InventorySignatureParameters";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_IDSIGNATURE = "IdSignature";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_FIRM = "Firm";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_SUBJECTCODE = "SubjectCode";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_LOCATIONCODE = "LocationCode";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_OBJECTCODE = "ObjectCode";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_INVENTORYSTATUS = "InventoryStatus";
    public static final String C_INVENTORYSIGNATUREPARAMETERS_ISSENT = "IsSent";

    /**
     * Links a signature to each Stock row it covers. insertSignatureAndStockLink writes one row
     * per Sidd in its list, all with the same IdSignature.
     */
    public static final String T_INVENTORYSIGNATURESTOCKLINK = "InventorySignatureStockLink";
    public static final String C_INVENTORYSIGNATURESTOCKLINK_IDSIGNATURE = "IdSignature";
    public static final String C_INVENTORYSIGNATURESTOCKLINK_SIDD = "Sidd";
    public static final String C_INVENTORYSIGNATURESTOCKLINK_ISSENT = "IsSent";

    /**
     * Position rows of a document are read with SELECT * and mapped by reflection.
     * getAllUnsentDocuments then sets Code, Type, Notes and Changed again by hand.
     */
    public static final String T_POSITION = "Position";
    public static final String C_POSITION_CODE = "Code";
    public static final String C_POSITION_TYPE = "Type";
    public static final String C_POSITION_CHANGED = "Changed";
    public static final String C_POSITION_NOTES = "Notes";

    /**
     * insertNewAsset writes the Object rows. It stores the item's full name unchanged in both Name
     * and Name_ASCII and sets Status 1.
     */
    public static final String T_OBJECT = "Object";
    public static final String C_OBJECT_FIRM = "Firm";
    public static final String C_OBJECT_TYPE = "Type";
    public static final String C_OBJECT_CODE = "Code";
    public static final String C_OBJECT_NAME = "Name";
    public static final String C_OBJECT_NAME_ASCII = "Name_ASCII";
    public static final String C_OBJECT_STATUS = "Status";

    /**
     * IsSent holds the sending state of a photo: NULL or 0 while waiting, 1 once sent, and any
     * other value as the batch mark. prepareNewObjectPhotoList stamps that mark, and
     * successfulSendObjectPhoto, failSendObjectPhoto and getObjectPhotoList(int) match it.
     */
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

    /**
     * getCodeFromRFIDHistoryTag looks up RfidHistory by BarCode. When several rows match, it keeps
     * the last one in Code order.
     */
    public static final String T_RFIDHISTORY = "RfidHistory";
    public static final String C_RFIDHISTORY_CODE = "Code";
    public static final String C_RFIDHISTORY_TYPE = "Type";
    public static final String C_RFIDHISTORY_BARCODE = "BarCode";
    public static final String C_RFIDHISTORY_BIDD = "BIdd";
    public static final String C_RFIDHISTORY_FIRM = "Firm";
    public static final String C_RFIDHISTORY_BC_TYPE = "BcType";
    public static final String C_RFIDHISTORY_STATUS = "Status";
    public static final String C_RFIDHISTORY_NAMEFULL = "Name_full";

    /**
     * Settings stores many kinds of settings in one table, told apart by Sett_Type. The methods
     * here read values such as 201, 202, 203, 10100, 10101, 10103, 10106, 10141, 18003 and 21001
     * to 21015, each in its own method. Some also filter on Firm, UserIdx, TerminalIdx or
     * ErpDocIdd.
     */
    public static final String T_SETTINGS = "Settings";
    public static final String C_SETTINGS_FIRM = "Firm";
    public static final String C_SETTINGS_SETT_TYPE = "Sett_Type";
    public static final String C_SETTINGS_SETTIDD = "SettIdd";
    public static final String C_SETTINGS_CVALUE = "CValue";
    public static final String C_SETTINGS_IVALUE = "IValue";
    public static final String C_SETTINGS_TERMINALIDX = "TerminalIdx";
    public static final String C_SETTINGS_USERIDX = "UserIdx";
    public static final String C_SETTINGS_ERPDOCIDD = "ErpDocIdd";

    /**
     * Holds the last used ERP document number for each Firm, DocType and ERPDocIdd.
     * getNextErpDocNumber returns it plus one. getAllUnsentDocuments sends the stored value back
     * as lastUsedDocumentNumber through getLastUsedERPDocumentNumber.
     */
    public static final String T_SETTINGSERPDOC = "SettingsErpDoc";
    public static final String C_SETTINGSERPDOC_FIRM = "Firm";
    public static final String C_SETTINGSERPDOC_ERPDOCIDD = "ErpDocIdd";
    public static final String C_SETTINGSERPDOC_LASTUSEDDOCUMENTNUMBER = "LastUsedDocumentNumber";

    /**
     * Stock has one row per asset placement, keyed by SIdd. MWrite2 1 marks a row changed on the
     * device and waiting to be sent. The check and filter methods treat Status 2 as already
     * processed and 1 as not yet. MWrite1 holds the process type, and ProcessedCounter counts
     * repeated processing of the same row.
     */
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

    /**
     * Notes live in Txt and are referenced from Stock.Tidd. Each method that adds a note computes
     * its own new Tidd as MAX(Tidd) plus one just before inserting.
     */
    public static final String T_TXT = "Txt";
    public static final String C_TXT_TXT = "Txt";
    public static final String C_TXT_TIDD = "Tidd";
    public static final String C_TXT_STATUS = "Status";
    public static final String C_TXT_CHANGE = "Change";

    public static final String C_TYPES_TYPE = "Type";
    public static final String C_TYPES_DOCUMENTTITLE = "DocumentTitle";

    public static final String T_USERS = "Users";
    public static final String C_USERS_USERIDX = "UserIdx";
    public static final String C_USERS_TAXNUMBER = "TaxNumber";

    /**
     * Variable rows are read by getCurrentYear (Firm -1, Type 1) and by getNotesFromVariable (the
     * filter's firm, Type 10134, Status 1).
     */
    public static final String T_VARIABLE = "Variable";
    public static final String C_VARIABLE_TYPE = "Type";
    public static final String C_VARIABLE_FIRM = "Firm";
    public static final String C_VARIABLE_NAME = "Name";
    public static final String C_VARIABLE_CVALUE = "CValue";
    public static final String C_VARIABLE_IVALUE = "IValue";

    /**
     * insertWrongLocationRfid appends WrongLocationRfid rows. getWrongLocation and
     * getWrongLocationsRfidList read them, getInventoryChanges sends them, and
     * deleteAllWrongLocationRfid removes them all.
     */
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

    /**
     * Location custom fields use the numbers 21011 to 21015 as keys, parallel to 21001 to 21005
     * for Inventory. Queries alias Locations.CustomField1 to CustomField5 to these names.
     */
    public static final String C_LOCATION_NAME_FULL = "Name_full";
    public static final String C_LOCATION_CUSTOM_FIELD_1 = "21011";
    public static final String C_LOCATION_CUSTOM_FIELD_2 = "21012";
    public static final String C_LOCATION_CUSTOM_FIELD_3 = "21013";
    public static final String C_LOCATION_CUSTOM_FIELD_4 = "21014";
    public static final String C_LOCATION_CUSTOM_FIELD_5 = "21015";

    /**
     * Set once by the constructor. Methods without their own Context argument pass it to
     * DatabaseHelper, which keeps only the application context, so the field may be an Activity
     * without the helper holding on to it.
     */
    Context context;

    /**
     * Returns IValue of the first Settings row with Sett_Type 201 whose Firm equals the argument.
     * Returns null when there is no such row or the query fails. The argument, although named
     * type, is bound to the Firm placeholder.
     */
    public Integer getERPId (int type) {
        SQLiteDatabase db;
        Cursor c = null;

        try {
            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            // A null database is turned into an exception, so the single catch below handles it
            // like any other failure and returns null.
            if (db == null) throw new Exception ("db object is null");

            // LinkedHashMap keeps insertion order, so values() yields Sett_Type and then Firm, the
            // same order as the ? marks in qWhere. A plain HashMap could bind them the wrong way
            // round. Several methods below use the same pattern for their arguments.
            LinkedHashMap<String, String> aWhereClauseLinkedHashMap = new LinkedHashMap<>();
            String qTables, qWhere;

            Integer usersErpId = null;

            qTables = " SELECT Ivalue FROM Settings";

            aWhereClauseLinkedHashMap.put("Sett_Type", "201"); // Settings.Sett_Type = 201
            aWhereClauseLinkedHashMap.put(C_SETTINGS_FIRM, String.valueOf(type));

            qWhere = " WHERE Sett_Type = ? AND Firm = ? ";

            String[] aWhereClauseParams = aWhereClauseLinkedHashMap.values().toArray(new String[aWhereClauseLinkedHashMap.values().size()]);
            c = db.rawQuery(qTables + qWhere, aWhereClauseParams);

            // Only the first row is used. If several rows exist for the same firm, SQLite decides
            // which comes first, since the query has no ORDER BY.
            if (c.moveToFirst()) {
                usersErpId = c.getInt(c.getColumnIndex(C_SETTINGS_IVALUE));
            }

            return usersErpId;

        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getERPId");
            return null;

        } finally {
            // The finally block also runs on the return paths, so the cursor is closed whether the
            // method ends with a value, with null or through an exception.
            closeCursor(c);
        }
    }

    /**
     * Only stores the context. No database is opened until a method runs.
     */
    public DbComm(Context context) {
        this.context = context;
    }

    /**
     * Closes the helper's shared database. The singleton helper itself survives, so any later
     * DbComm call reopens the file through getWritableDatabase. This ends the current connection,
     * not the helper.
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
                    if (listOfColumn == null || listOfColumn.size() == 0)
                        return true;

                    for (SQLitePragma item : listOfColumn) {
                        String columnName = cursor.getString(cursor.getColumnIndex("name"));
                        String typeName = cursor.getString(cursor.getColumnIndex("type"));

                        if (item.get_column().equals(columnName) && (item.get_columnType().equals(typeName))) {
                            // The caller's list is changed in place. Afterwards it holds only the
                            // requested columns that were not found.
                            listOfColumn.remove(item);
                            break;
                        }
                    }
                    hasElement = true;
                }

                // Example: asking for Code TEXT and Firm INTEGER on a table that has both empties
                // the list and gives true. If Firm is declared INT instead, one entry remains and
                // the result is false.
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
     * Runs the same test as existsInDatabase on the file dbName, opened through getInstance_v2.
     * That call also switches the shared DATABASE_NAME and helper to dbName when it differs from
     * the current name.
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

    /**
     * Accepts null and already closed cursors, so finally blocks can call it whether or not the
     * query got as far as creating a cursor.
     */
    void closeCursor(Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * For each of the three package names it knows, every table in the matching SQLitePragma list
     * must exist with all its listed columns, and the first failure returns false. Any other
     * package name runs no check and returns true. existsInDatabase removes found columns from the
     * lists it is given.
     */
    public boolean isDatabasePermissible(String packageName) {
        switch (packageName) {
            case "si.GARLENO.Mobos":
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

    /**
     * Builds a User from the first Users row with that UserIdx, through CommonFunctions'
     * reflection mapping from cursor columns to setters. No row, no database or an error gives
     * null.
     */
    public User getUser(int id) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null) {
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
     * Fills a DocSettings from the first DocSettings row of the given Type and the document's Firm
     * whose DT2_IDD is the document's own or -1. ORDER BY DT2_Idd DESC puts a specific row before
     * the general -1 row: DT2_IDD 5 is read before -1, so the specific setting wins when both
     * exist. COALESCE turns NULL values into 0, an empty string and 0. With no row, the object
     * keeps its defaults.
     */
    public DocSettings getDocSetting(int settingsType, DocInfo docInfo) {
        DocSettings settings = new DocSettings();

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
                // Only the first row counts, so the ordering above decides between a specific and
                // a general setting.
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
     * Lists the users tied to a terminal through Settings rows of Sett_Type 10103 with that
     * TerminalIdx. Returns an empty list when the Settings or Users table is absent.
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

                    // Sett_Type and TerminalIdx are numbers concatenated into the SQL, so no
                    // arguments are bound.
                    cursor = db.rawQuery(query, null);

                    if (cursor.moveToFirst()) {
                        do {
                            User user = new User();
                            // A setting whose UserIdx has no Users row gets NULL user columns from
                            // the LEFT JOIN. parseInt then throws and the catch logs it, but the
                            // users read before that row are still returned.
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
     * Finds the next document number in Settings with two lookups. The second lookup runs only
     * when the first finds no row.
     */
    public int getNextDocNumber(DocInfo docInfo) {

        int continueNumberFromLastId = -1;

        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null) {
                // First lookup: a terminal-wide row of Sett_Type 10106 for this DocType, ERPDocIdd
                // and TerminalIdx. Its IValue is the last number used, so a stored 41 gives 42,
                // and an empty or NULL value gives 0.
                Cursor c2 = db.query("Settings", new String[]{"IValue"}, "Doc_Type = ? AND ERPDocIdd = ? AND TerminalIdx = ? AND Sett_Type = ? ",
                        new String[]{String.valueOf(docInfo.get_docType()), String.valueOf(docInfo.get_erpDocIdd()), String.valueOf(docInfo.get_terminalIdx()), String.valueOf(10106)},
                        null, null, null, null);

                if (c2.moveToFirst()) {
                    //Continue with last number
                    String lastNo = c2.getString(0);
                    if (lastNo != null && !lastNo.equals("")) {
                        // A stored value that is not a number makes parseInt throw, and the catch
                        // then leaves the result at -1.
                        continueNumberFromLastId = Integer.parseInt(lastNo) + 1;
                    } else {
                        continueNumberFromLastId = 0;
                    }
                } else {
                    //Continue with last number on document
                    c2 = db.query("Settings", new String[]{"IValue"}, "(Sett_Type = ? OR Sett_Type = ?) AND ErpDocIdd = ? AND UserIdx = ? AND Firm = ? AND DT2_idd = ?",
                            new String[]{String.valueOf(10101), String.valueOf(10100), String.valueOf(docInfo.get_erpDocIdd()), String.valueOf(docInfo.get_userIdx()), String.valueOf(docInfo.get_firm()), String.valueOf(docInfo.get_dt2Idd())},
                            null, null, null, null);

                    // Second lookup: a per-user row of Sett_Type 10101 or 10100 for ERPDocIdd,
                    // UserIdx, Firm and DT2_idd, read the same way. If neither lookup finds a row,
                    // the result stays -1.
                    if (c2.moveToFirst()) {
                        String lastNo = c2.getString(0);
                        if (lastNo != null && !lastNo.equals("")) {
                            continueNumberFromLastId = Integer.parseInt(lastNo) + 1;
                        } else {
                            continueNumberFromLastId = 0;
                        }
                    }
                }
                c2.close();
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getNextDocNumber");
        }

        // -1 means neither lookup found a row or the query failed. It is logged together with the
        // document's ERPDocIdd, firm and user, and returned to the caller unchanged.
        if (continueNumberFromLastId == -1) {
            CommonFunctions.crashlyticsLog(new Exception("Napaka pri pridobivanju nove številke dokumenta! (Ne najdem številke za nastavitve: ERPDOCIDD = '" + docInfo.get_erpDocIdd() + "'; FIRM = '" + docInfo.get_firm() + "'; USERIDX = '" + docInfo.get_userIdx() + "')"), "getNextDocNumber");
        }

        return continueNumberFromLastId;
    }

    /**
     * Returns LastUsedDocumentNumber plus one from SettingsErpDoc for the document's Firm, DocType
     * and ERPDocIdd, so 99 gives 100. A row with an empty or NULL value gives 1. No row or an
     * error gives -1, which is also logged.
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
     * Returns IValue of the first Settings row with Sett_Type 203. Returns null when the Settings
     * or Users table is absent, when no row exists, or on error.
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

                // Both existence checks run first, as in getAllUsersForTerminal, so a database
                // without these tables returns null instead of failing on the query.
                vals.put("Sett_Type", String.valueOf(203));

                String query = " SELECT Ivalue FROM Settings " +
                        " WHERE Sett_Type = ? ";

                cursor = db.rawQuery(query, vals.values().toArray(new String[vals.values().size()]));
                if (cursor.moveToFirst()) {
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
     * True when a DocSettings row for the user's firm has Type 15045 and IValue 1. The WHERE
     * clause already requires IValue 1, so the first row returned settles it. Only SQLException is
     * caught, so an error while opening the database reaches the caller.
     */
    public boolean hasPrintingSettingOnDocs(User user) {
        Cursor cursor = null;
        boolean hasSetting = false;

        DatabaseHelper helper = DatabaseHelper.getInstance(context);SQLiteDatabase db = helper.getReadableDatabase();
        if (db != null) {

            // The three values are bound in insertion order, Firm, IValue and Type, matching the ?
            // marks in the query.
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

    public boolean checkIfAssetAlreadyProcessedOnCurrentLocation(Asset lastAsset) {
        Cursor cursor = null;
        try {
                // Inventory type 1022 is never reported as processed by either check, so assets of
                // that type are always handled as not yet processed.
                if (lastAsset.get_inventory().get_type() == 1022) {
                    return false;
                }

                SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

                if (db == null) {
                    throw new Exception("Failed to open database!");
                }

                // The Stock row is found by the asset's Sidd alone. The asset's location is
                // compared in Java below.
                String queryText = "SELECT LocCode, LocFirm, LocType, Status FROM Stock WHERE Sidd = ?";
                cursor = db.rawQuery(queryText,
                        new String[]{String.valueOf(lastAsset.get_sidd())});

                if (cursor.moveToFirst()) {

                    String loc_code = cursor.getString(cursor.getColumnIndex("LocCode"));
                    int loc_firm = cursor.getInt(cursor.getColumnIndex("LocFirm"));
                    int loc_type = cursor.getInt(cursor.getColumnIndex("LocType"));
                    int stockStatus = cursor.getInt(cursor.getColumnIndex("Status"));

                    // All four conditions must hold: Status 2, and the same LocCode, LocFirm and
                    // LocType as the asset's current location. A processed row at another
                    // location, an absent row or an error gives false.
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
     * Same as checkIfAssetAlreadyProcessedOnCurrentLocation, but without the location test: Status
     * 2 on the asset's Stock row is enough.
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

    /**
     * Removes every WrongLocationRfid row. SQLiteDatabase.delete adds no WHERE clause when the
     * clause is empty.
     */
    public void deleteAllWrongLocationRfid() {
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null) {
                throw new Exception("Failed to open database!");
            }

            db.delete("WrongLocationRfid", "", new String[]{});

        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "updateAssetLocationAndS");
        }
    }

    /**
     * Returns the BarCode stored with BcType 2 for the asset's inventory Code, Firm and Type.
     * Returns null when there is none, when the Settings or Users table is absent, or on error.
     * updateBarcode and switchRfidTags also write BcType 2, while the asset queries elsewhere join
     * on BcType 10116.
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

                Map<String, String> vals = new LinkedHashMap<>();
                // The four values go in the order of the ? marks: Code, Firm, Type, BcType.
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

	/**
	 * Returns the payer of a customer. When get_linkToUpper is set and differs from the customer's
	 * own code, the Customer row with that code and the same Firm and Type supplies name, address,
	 * city, country, tax number and due duration. Otherwise, or when no such row exists, the
	 * customer passed in comes back unchanged, so the result is null only when item is null. No
	 * exception is caught here.
	 */
	public Customer getPayerForCustomer(Customer item) {
		Cursor cursor = null;
		Customer payer = null;
		if (item != null && item.get_linkToUpper() != null && !item.get_linkToUpper().isEmpty() && !item.get_linkToUpper().equals(item.get_code())) {
			SQLiteDatabase db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getReadableDatabase();
			if (db != null) {
				cursor = db.query("Customer",
						new String[]{"Name_full", "Address",
								"City", "Country",
								"TaxNumber",
								"DueDuration"},
						" Code = ? AND Firm = ? AND Type = ? ",
						new String[]{String.valueOf(item.get_linkToUpper()), String
								.valueOf(item.get_firm()), String
								.valueOf(item.get_type())}, null, null, null, null);

				//stranka je v tabeli
				if (cursor.moveToFirst()) {
					// The payer takes its key from the link and the customer's own Firm and Type,
					// and the remaining fields come from the joined row.
					payer = new Customer();
					payer.set_firm(item.get_firm());
					payer.set_code(item.get_linkToUpper());
					payer.set_type(item.get_type());
					payer.set_name_full(cursor.getString(cursor.getColumnIndex("Name_full")));
					payer.set_address(cursor.getString(cursor.getColumnIndex("Address")));
					payer.set_city(cursor.getString(cursor.getColumnIndex("City")));
					payer.set_country(cursor.getString(cursor.getColumnIndex("Country")));
					payer.set_taxNumber(cursor.getString(cursor.getColumnIndex("TaxNumber")));
					payer.set_dueDuration(cursor.getInt(cursor.getColumnIndex("DueDuration")));

				}
				cursor.close();
			}

		}
		if(payer != null)
			return payer;
		else
			return item;
	}


	/**
	 * Metoda vrne ID XML predloge za tiskanje
	 * @param document
	 * @return
	 */
	public String getPrintTemplateId(DocInfo document, Context context){
		// Picks a print template id from Settings rows of Sett_Type 18003 for the document's
		// ErpDocIdd that belong to the document's user or to no user. A row for the user ends the
		// scan at once. Otherwise the last general row read wins, and since there is no ORDER BY,
		// SQLite decides which row that is. Returns "" when nothing matches. The database and the
		// error Toast use the context parameter, not the field.
		String template = "";
		try {
			String sql;

			SQLiteDatabase db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();

			if (db != null) {
				// prioriteta userIdx
				sql = " SELECT Settings.PrintTemplateIdd AS PrintTemplateIdd, " +
						"COALESCE(Settings.UserIdx, -999999) AS UserIdx " +
						"FROM Settings " +
						" WHERE Settings.PrintTemplateIdd IS NOT NULL " +
						"AND Settings.ErpDocIdd = ? " +
						"AND (Settings.UserIdx = " + String.valueOf(document.get_userIdx()) + " OR Settings.UserIdx IS NULL)" +
						" AND Settings.Sett_Type = " + String.valueOf(18003);

				Cursor c = db.rawQuery(
						sql,
						new String[]{String.valueOf(document.get_erpDocIdd())});

				boolean cont = true;  // kontrolira prehod na naslednji zapis v While zanki
				// Example with userIdx 7: rows (T1, no user) then (T2, 7) give T2, because T1 is
				// kept only until the user's row stops the loop. Rows (T2, 7) then (T1, no user)
				// also give T2, because the loop stops at the first row.
				if (c.moveToFirst()) {
					do {
						if(!c.isNull(c.getColumnIndex("PrintTemplateIdd"))) {
							template = c.getString(c.getColumnIndex("PrintTemplateIdd"));

							if(!c.isNull(c.getColumnIndex("UserIdx"))) {
								if(c.getInt(c.getColumnIndex("UserIdx")) == document.get_userIdx()) {
									cont = false;
								}
							}
						}
					} while (cont && c.moveToNext());
				}
				c.close();
			}

		} catch (Exception err) {
			//todo: posreduj napako
			Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT).show();
		}
		return template;
	}

	/**
	 * Metoda vrne VSEBINO xml predloge
	 * @param document
	 * @return
	 */
	public String getPrintTemplate(DocInfo document, Context context){
		// Chooses the row the same way as getPrintTemplateId, but LEFT JOINs PrintTemplates on
		// TemplateIdd and Firm and returns the template Content through SQLite hex(). The string
		// therefore holds two hexadecimal digits per byte of the stored content. Returns "" when
		// no setting matches.
		String sql = "";
		String template = "";
		try {

			SQLiteDatabase db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();

			if (db != null) {
				// prioriteta userIdx
				sql = " SELECT hex(PrintTemplates.Content) AS Content, " +
						"COALESCE(Settings.UserIdx, -999999) AS UserIdx " +
						"FROM Settings " +
						" LEFT JOIN PrintTemplates ON PrintTemplates.TemplateIdd = Settings.PrintTemplateIdd AND PrintTemplates.Firm = Settings.Firm" +
						" WHERE Settings.PrintTemplateIdd IS NOT NULL " +
						"AND Settings.ErpDocIdd = ? " +
						"AND (Settings.UserIdx = " + String.valueOf(document.get_userIdx()) + " OR Settings.UserIdx IS NULL)" +
						" AND Settings.Sett_Type = " + String.valueOf(18003);

				Cursor c = db.rawQuery(
						sql,
						new String[]{String.valueOf(document.get_erpDocIdd())});

				boolean cont = true;  // kontrolira prehod na naslednji zapis v While zanki
				if (c.moveToFirst()) {
					do {

						// Each row overwrites template, so without a user-specific row the last
						// general row read is returned.
						template = c.getString(c.getColumnIndex("Content"));

						if(c.getInt(c.getColumnIndex("UserIdx")) == document.get_userIdx()) {
							cont = false;
						}

					} while (cont && c.moveToNext());
				}
				c.close();
			}

		} catch (Exception err) {
			//todo: posreduj napako
			Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT).show();
		}

		return template;
	}


	/**
	 * Joins the items with delim between them and nothing after the last: ["a", "b", "c"] with "
	 * AND " gives "a AND b AND c", and an empty list gives "". The filter queries use it to turn
	 * their condition lists into WHERE clauses.
	 */
	static String join(List<String> list, String delim) {
		StringBuilder buf = new StringBuilder();
		Iterator<String> iter = list.iterator();
		while (iter.hasNext()) {
			buf.append(iter.next());
			if (!iter.hasNext()) {
				break;
			}
			buf.append(delim);
		}
		return buf.toString();
	}

	/**
	 * Metoda preveri ali ima odstranjevalec izbrano opcijo za google cloud messaging
	 * @return
	 */
	public boolean isGoogleCloudMessagingEnabled() {
		// True only when the first Settings row of Sett_Type 10141 has IValue 1. NULL reads as 0
		// through COALESCE, and an absent table, no row or an error all give false.
		int ret = 0;
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			if (this.existsInDatabase("Settings", null)) {
				db = DatabaseHelper.getInstance(context).getReadableDatabase();
				if (db != null) {
					LinkedHashMap<String, String> whereClause = new LinkedHashMap();
					whereClause.clear();
					whereClause.put("Sett_Type", String.valueOf(10141));

					cursor = db.rawQuery(
							" SELECT COALESCE(IValue,0) IValue FROM Settings WHERE Sett_Type = ?",
							whereClause
									.values()
									.toArray(
											new String[whereClause.values()
													.size()]));

					if (cursor.moveToFirst()) {
						ret = cursor.getInt(cursor
								.getColumnIndex("IValue"));
						if (ret == 1)
							return true;
						else
							return false;
					} else
						return false;

				}
			} else
				return false;
		} catch (Exception ex) {
			CommonFunctions.crashlyticsLog(ex, "isGooCloudMessEnabled");
			return false;

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return false;
	}

	/**
	 * Metoda vrne šifro podjetja iz parametrov
	 * 
	 * @param firm
	 * @return int
	 */
	public int getCompanyID(int firm) {
		// Returns IValue of the Settings row with the given Firm and Sett_Type 202. -1 means the
		// table, the row or the value is absent, and -2 means an error, so callers can tell the
		// two apart. A NULL IValue gives -1 rather than 0, because isNull is tested before getInt.
		int settingsIvalue = -2;
		SQLiteDatabase db = null;
		String[] whereclauseArray = {};
		Cursor cursor = null;
		try {
			// An absent Settings table returns -1 before the database is opened for the query.
			if (!this.existsInDatabase("Settings", null)) {
				return -1;
			}

			db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context)
					.getReadableDatabase();

			if (db == null) {
				throw new Exception("db object is null");
			}

			LinkedHashMap<String, String> whereClause = new LinkedHashMap();
			whereClause.put("Firm", String.valueOf(firm));
			whereClause.put("Sett_type","202");
			whereclauseArray = whereClause.values().toArray(
					new String[whereClause.values().size()]);

			cursor = null;
			String col_name  = "IValue";


			cursor = db.query("Settings", new String[] {"IValue"},
					"Firm = ? AND Sett_Type = ?",
					whereclauseArray, null, null, null);
			if (cursor.moveToFirst()) {
				if (!cursor.isNull(cursor.getColumnIndex(col_name)))
					settingsIvalue = cursor.getInt(cursor.getColumnIndex(col_name));
				else
					settingsIvalue = -1;
			}
			else
				settingsIvalue = -1;

		} catch (Exception ex) {
			CommonFunctions.crashlyticsLog(ex, "getCompanyID");
			settingsIvalue = -2;
		} finally {

			closeCursor(cursor);
		}
		return settingsIvalue;
	}

	/**
	 * Metoda vrne zadnjo uporabljeno stevilko dokumenta
	 * 
	 * @param header
	 * @return int
	 */
	public int getLastUsedDocumentNumber(DocInfo header) {
		// The last used number is the next number minus one, so each result of getNextDocNumber
		// shifts by one. Next 42 gives 41, an empty stored value (next 0) gives -1, and not found
		// (next -1) gives -2.
		int max = getNextDocNumber(header);
		return max - 1;
	}

	/**
	 * Works the same way for ERP numbers: next 100 gives 99, an empty stored value (next 1) gives
	 * 0, and not found (next -1) gives -2.
	 */
	public int getLastUsedERPDocumentNumber(DocInfo header){
		int max = getNextErpDocNumber(header);
		return max - 1;
	}

	/**
	 * Metoda vrne SettIdd iz Settings tabele glede na sifro ERP dokumenta
	 * 
	 * @param header
	 * @return int
	 */
	public int getSettIddForDocNumber(DocInfo header) {
		// Returns the SettIdd of the same Settings row that getNextDocNumber reads its number
		// from, using the same two lookups in the same order, so the numbering row can be
		// identified later. A row with an empty SettIdd leaves 0. No row, no database or an error
		// gives -1, which is logged.
		int settIdd = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
			
			
			if (db != null) {

				cursor = db.query("Settings",
						new String[] {"SettIdd"},
						"Doc_Type = ? AND ERPDocIdd = ? AND TerminalIdx = ? AND Sett_Type = ? ",
						new String[] { String.valueOf(header.get_docType()), String.valueOf(header.get_erpDocIdd()), String.valueOf(header.get_terminalIdx()), String.valueOf(10106)},
						null, null, null, null);
				
				if(cursor.moveToFirst()){
					String settiddString = cursor.getString(0);
					if(settiddString != null && !settiddString.equals(""))
						settIdd = Integer.parseInt(settiddString);
				}else {
					cursor = db.query("Settings",
							new String[]{"SettIdd"},
							"(Sett_Type = ? OR Sett_Type = ?) AND ErpDocIdd = ? AND UserIdx = ? AND Firm = ? AND DT2_Idd = ?",
							new String[]{String.valueOf(10101),String.valueOf(10100), String.valueOf(header.get_erpDocIdd()), String.valueOf(header.get_userIdx()), String.valueOf(header.get_firm()), String.valueOf(header.get_dt2Idd())},
							null, null, null, null);

					if (cursor.moveToFirst()) {

						String settiddString = cursor.getString(0);
						if (settiddString != null && !settiddString.equals(""))
							settIdd = Integer.parseInt(settiddString);
					} else {
						settIdd = -1;
					}
				}
			} else {
				settIdd = -1;
			}
		} catch (Exception err) {
			settIdd = -1;
			CommonFunctions.crashlyticsLog(err, "getSettIddForDocNumber");
		} finally {
			closeCursor(cursor);
		}


		if (settIdd == -1) {
			CommonFunctions.crashlyticsLog(new Exception(
					"Napaka pri pridobivanju nove vrednosti " + "SettIdd"
							+ " v tabeli " + "Settings" + "! "
							+ "(Ne najdem primarnega ključa: " + "ERPDOCIDD"
							+ " = '" + header.get_erpDocIdd() + "'; "
							+ "FIRM" + " = '" + header.get_firm() + "'; "
							+ "USERIDX" + " = '" + header.get_userIdx()
							+ "')"), "getSettIddForDocNumber");
		}
		return settIdd;
	}

	/**
	 * Returns the pair (IValue, year) from the Variable row with Firm -1 and Type 1. CValue must
	 * hold only digits to be used as the year. Every other path, such as an absent table or row, a
	 * NULL value, a CValue with other characters or an error, returns (0, current calendar year).
	 */
	public Pair<Integer, Integer> getCurrentYear() {

		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getReadableDatabase();
			if (db != null) {
				if (this.existsInDatabase("Variable", null)) {
					String[] whereclauseArray = {};
					String queryText = "";
					LinkedHashMap<String, String> whereClause = new LinkedHashMap();

					whereClause.put("Firm", String.valueOf(-1));
					whereClause.put("Type", String.valueOf(1));
					whereclauseArray = whereClause.values().toArray(
							new String[whereClause.values().size()]);
					queryText = " SELECT IValue, CValue FROM Variable WHERE ";
					queryText += "Firm = ? AND Type = ? ";
					cursor = db.rawQuery(queryText, whereclauseArray);

					if (cursor.moveToFirst()) {

						int pos0=0, pos1=0;
						// Both values must be present. If either is NULL, the fallback pair is
						// returned before anything is parsed.
						if (!cursor.isNull(cursor.getColumnIndex("IValue")) && !cursor.isNull(cursor.getColumnIndex("CValue"))){
							pos0 = cursor.getColumnIndex("IValue");
							pos1 = cursor.getColumnIndex("CValue");
						} else {
							return Pair.create(0,Calendar.getInstance().get(Calendar.YEAR));
						}

						int iValue = cursor.getInt(pos0);
						String sValue = cursor.getString(pos1);
						// An empty CValue passes isDigitsOnly, but parseInt("") throws. The catch
						// logs it, and the method still ends with the (0, current year) fallback.
						if(TextUtils.isDigitsOnly(sValue))
							return Pair.create(iValue, Integer.parseInt(sValue));
						else
							return Pair.create(0, Calendar.getInstance().get(Calendar.YEAR));

					}
				} else {
					return Pair.create(0,Calendar.getInstance().get(Calendar.YEAR));
				}
			}
		} catch (Exception ex) {
			CommonFunctions.crashlyticsLog(ex, "getCurrentYear");
		} finally {
			closeCursor(cursor);
		}
		return Pair.create(0,Calendar.getInstance().get(Calendar.YEAR));
	}

	/**
	 * Returns one display line per unsent head, built as DocumentIdent + ": " + Head + " Status:"
	 * + Status, for heads with Status NULL, 1 or 2, ordered by Type and then DTCreation. An empty
	 * list comes back when the database file or the Head table is absent, and null on error.
	 */
	public List<String> getAllUnsentHeadsHumanReadable(List<Integer> docTypes, Activity activity) {
		List<String> headers = new LinkedList<String>();

		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			File database = new File(context.getExternalFilesDir(null), "databases");
			String dbName = DATABASE_NAME;

			// The file for the current DATABASE_NAME is tested before any helper is asked to open
			// it, so an absent file returns an empty list straight away.
			File check = new File(database + "/" + File.separator + dbName);

			if (!check.exists()) {
				Log.i("Ni baze", "OK");
				return headers;
			}


			db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
			if (db == null) {
				throw new Exception("Instanca baze SQLite je NULL v funkciji getAllUnsentHeads");
			}



			// Looks up the Head table in sqlite_master first, so a database without it returns an
			// empty list instead of an error from the main query.
			cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type=\'table\' AND name='Head'",
					new String[0]);

			if(cursor.moveToFirst()){
			
			StringBuffer buffer = new StringBuffer();
			
			
			String typesString = "";
			
			
			// Builds a comma list such as "10,20,30", and the regex strips the trailing comma. A
			// null or empty docTypes leaves typesString empty, which drops the DocType filter and
			// lists unsent heads of every type.
			if(docTypes != null){
				
				
				for(int i = 0; i < docTypes.size(); i++){
					buffer.append(String.valueOf(docTypes.get(i)));
					buffer.append(",");
				}
				
				typesString = buffer.toString();
				typesString = typesString.replaceAll(",$", "");
			}
			
			
			

				// SQL || yields NULL when any operand is NULL, so a head with no Types row for its
				// DocType, or with NULL Status, gives a null entry in the list. With docTypes [10,
				// 20], the clause AND Head.DocType IN (10,20) is appended.
				String query = " SELECT (Types.DocumentIdent || \": \" || Head.Head || \" Status:\" || Head.Status) as Head FROM Head Head "
					+ " LEFT JOIN Types Types ON Head.DocType = Types.Type WHERE (Head.Status IS NULL OR Head.Status = ? OR Head.Status = ?) "
					+ (!typesString.equals("") ? " AND Head.DocType IN (" + typesString + ")" : "");
					query += " ORDER BY Head.Type, Head.DTCreation ASC";

			cursor = db.rawQuery(query, new String[] { String.valueOf(1), String.valueOf(2) });

				if (cursor.moveToFirst()) {
					do {
						headers.add(cursor.getString(cursor.getColumnIndex("Head")));
					} while(cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getAllUnsentHeads");
			return null;
		} finally {
			closeCursor(cursor);
		}

		return headers;
	}

		/**
		 * Gives the same listing as getAllUnsentHeadsHumanReadable, except that the file-existence
		 * check uses the "selected_database" preference read through the activity, falling back to
		 * mobos.db when it is empty. The query itself still opens the database through
		 * getInstance, which follows the same preference.
		 */
		public List<String> getAllUnsentHeadsHumanReadable_v2(List<Integer> docTypes, Activity activity) {
			List<String> headers = new LinkedList<String>();

			SQLiteDatabase db = null;
			Cursor cursor = null;

			try {
				String dbName = PreferenceManager.getDefaultSharedPreferences(activity).getString("selected_database", "");


				if(dbName.equals("")) {
					dbName = "mobos.db";
				}


				File database = new File(context.getExternalFilesDir(null), "databases");

				File check = new File(database + "/" + File.separator + dbName);

				if (!check.exists()) {
					Log.i("Ni baze", "OK");
					return headers;
				}


				db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
				if (db == null) {
					throw new Exception("Instanca baze SQLite je NULL v funkciji getAllUnsentHeads");
				}


				cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type=\'table\' AND name='Head'",
                        new String[0]);

				if(cursor.moveToFirst()){

					StringBuffer buffer = new StringBuffer();


					String typesString = "";


					if(docTypes != null){


						for(int i = 0; i < docTypes.size(); i++){
							buffer.append(String.valueOf(docTypes.get(i)));
							buffer.append(",");
						}

						typesString = buffer.toString();
						typesString = typesString.replaceAll(",$", "");
					}





					String query = " SELECT (Types.DocumentIdent || \": \" || Head.Head || \" Status:\" || Head.Status) as Head FROM Head Head "
							+ " LEFT JOIN Types Types ON Head.DocType = Types.Type WHERE (Head.Status IS NULL OR Head.Status = ? OR Head.Status = ?) "
							+ (!typesString.equals("") ? " AND Head.DocType IN (" + typesString + ")" : "");
					query += " ORDER BY Head.Type, Head.DTCreation ASC";

					cursor = db.rawQuery(query, new String[] { String.valueOf(1), String.valueOf(2) });

					if (cursor.moveToFirst()) {
						do {
							headers.add(cursor.getString(cursor.getColumnIndex("Head")));
						} while(cursor.moveToNext());
					}

				}
			} catch (Exception e) {
				CommonFunctions.crashlyticsLog(e, "getAllUnsentHeads");
				return null;
			} finally {
				closeCursor(cursor);
			}

			return headers;


	}

	//////////////// sending documents
	public LinkedList<Document> getAllUnsentDocuments(List<Integer> typ_docTypeList, int terminalIdx, int userIdx) {
		
		// Assembles the full send payload in two passes. The first pass collects, for each
		// requested DocType, every head with Status NULL, 1 or 2, as a Document whose customer
		// holds only its key. The second pass loads, for each document, its customer, ERP heads
		// and links, delivery notes, positions, stock links, stock and product pairs, barcodes,
		// BData, fiscal data, head objects and finally its numbering settings. One cursor variable
		// serves every query and is closed before each reuse. Any exception discards the whole
		// result and returns null.
		LinkedList<Document> returnDocumentList = new LinkedList<Document>();
		Cursor cursor = null;
		
		try {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
				if (db == null)
					throw new Exception("db is null");
				
				// First pass: one head query per requested DocType in list order, so the documents
				// come grouped by type. Null entries in the list are skipped.
				for (Integer typ_docType : typ_docTypeList) {
					if (typ_docType == null) continue;

				// get head
				closeCursor(cursor);
				// Binds Status 1, Status 2 and the DocType in that order. Heads with NULL Status
				// are included as well.
				cursor = db.rawQuery(" SELECT Head.* FROM Head Head "
						+ " LEFT JOIN Types Types ON Head.DocType = Types.Type "
				+ " WHERE (Head.Status IS NULL OR Head.Status = ? OR Head.Status = ?) AND  Head.DocType = ? "
				+ " ORDER BY Type, DTCreation ASC",
					new String [] { String.valueOf(1), String.valueOf(2),  String.valueOf(typ_docType)});

				// create a document list
				if (cursor.moveToFirst()) {
					// The column-to-setter mapping depends only on the cursor's columns, so it is
					// built once per DocType and reused for every row.
					HashMap<String, Method> headHashMap = CommonFunctions.getTableToClassMapping(cursor, Head.class);
					do {
						Head head = null;
						Document document = new Document();
						
						head = (Head) CommonFunctions.getClassFromCursor(cursor, Head.class, headHashMap);
						
						// heads of doc type 10031 in status 1 are not sent
						if (head != null && !(head.get_docType() == 10031 && head.get_status() != null && head.get_status().intValue() == 1)) {
							Customer customer = new Customer();
							customer.set_code(head.get_code());
							customer.set_firm(head.get_firm());
							customer.set_type(head.get_type());
							// Only the key fields are set here. The second pass replaces this
							// Customer with the full row when one exists; otherwise the key-only
							// object goes out with the document.
							head.set_customer(customer);

							document.set_head(head);
							
							// add document to the list
							returnDocumentList.add(document);
						}
						
					} while(cursor.moveToNext());
				}
				}
				
				
				// Get Header data for each document
				for (int i = 0; i < returnDocumentList.size(); i++) {
					// get Customer
					closeCursor(cursor);
					// Second pass: everything else for each collected document. The first map
					// binds the customer's Code, Firm and Type.
					LinkedHashMap<String, String> whereClauseHashMap = new LinkedHashMap<String, String>();
					if (returnDocumentList.get(i).get_head().get_customer() != null) {
						
					whereClauseHashMap.put("Code", returnDocumentList.get(i).get_head().get_customer().get_code());
					whereClauseHashMap.put("Firm", String.valueOf(returnDocumentList.get(i).get_head().get_customer().get_firm()));
					whereClauseHashMap.put("Type", String.valueOf(returnDocumentList.get(i).get_head().get_customer().get_type()));					
					
									
					cursor = db.rawQuery(" SELECT Customer.* FROM Customer " + 
										 " WHERE Customer.Code = ? AND Customer.Firm = ? AND Customer.Type = ? ",
										 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					if (cursor.moveToFirst()) {
						HashMap<String, Method> customerHashMap = CommonFunctions.getTableToClassMapping(cursor, Customer.class);
						Customer customer = (Customer) CommonFunctions.getClassFromCursor(cursor, Customer.class, customerHashMap);
						if (customer != null) {
							returnDocumentList.get(i).get_head().set_customer(customer);
						}
					}
					
					}
					
					// get ErpHeads & head link erp heads
					whereClauseHashMap = new LinkedHashMap<String, String>();
					// From here on, one map holding Head, Firm and DocType in insertion order is
					// bound to every child-table query, whatever the column names. BData compares
					// Hea_Firm, and Head_Object compares Head_Firm and Head_DocType, in the same
					// positions.
					whereClauseHashMap.put("Head", returnDocumentList.get(i).get_head().get_head());
					whereClauseHashMap.put("Firm", String.valueOf(returnDocumentList.get(i).get_head().get_firm()));
					whereClauseHashMap.put("DocType", String.valueOf(returnDocumentList.get(i).get_head().get_docType()));
					closeCursor(cursor);
					
					// ERP heads come through HeadLinkErpHeads. The link with LinkIdd 1 supplies
					// the document's erpDocIdd, which the Settings lookups at the end depend on.
					// Without such a link, erpDocIdd keeps the Document's default.
					cursor = db.rawQuery(" SELECT ErpHeads.*, HL.LinkIdd FROM ERPHeads ERPHeads " + 
										 " JOIN HeadLinkErpHeads HL ON ERPHeads.EHidd = HL.EHidd " + 
										 " WHERE HL.Head = ? AND HL.Firm = ? AND HL.DocType = ? ",
										 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<ErpHeads> returnErpHeadses = new LinkedList<ErpHeads>();
					while (cursor.moveToNext()) {
						HashMap<String, Method> erpHeadsHashMap = CommonFunctions.getTableToClassMapping(cursor, ErpHeads.class);
						ErpHeads erpHeads = (ErpHeads) CommonFunctions.getClassFromCursor(cursor, ErpHeads.class, erpHeadsHashMap);
						if (erpHeads != null) {
							if (erpHeads.get_linkIdd() == 1) {
								returnDocumentList.get(i).set_erpDocIdd(erpHeads.get_erpDocIdd());
							}
							returnErpHeadses.add(erpHeads);
						}
					}
					returnDocumentList.get(i).set_erpHeads(returnErpHeadses);
					closeCursor(cursor);
					
					// The link rows themselves are also attached, read with the same three
					// arguments.
					cursor = db.rawQuery(" SELECT HLEH.* FROM HeadLinkErpHeads HLEH " + 
							 " WHERE HLEH.Head = ? AND HLEH.Firm = ? AND HLEH.DocType = ? ",
							 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<HeadLinkErpHeads> returnHeadLinkErpHeadses = new LinkedList<HeadLinkErpHeads>();
					while (cursor.moveToNext()) {
						HashMap<String, Method> headLinkErpHeadsHashMap = CommonFunctions.getTableToClassMapping(cursor, HeadLinkErpHeads.class);
						HeadLinkErpHeads headLinkErpHeads = (HeadLinkErpHeads) CommonFunctions.getClassFromCursor(cursor, HeadLinkErpHeads.class, headLinkErpHeadsHashMap);
						returnHeadLinkErpHeadses.add(headLinkErpHeads);
					}
					returnDocumentList.get(i).set_headLinkErpHeads(returnHeadLinkErpHeadses);

					// get DelNote
					closeCursor(cursor);
					// Delivery notes are attached as a list, empty when the head has none.
					cursor = db.rawQuery(" SELECT DelNote.* FROM DelNote DelNote " + 
										 " WHERE DelNote.Head = ? AND DelNote.Firm = ? AND DelNote.DocType = ? ",
										 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<DelNote> returnDelNotes = new LinkedList<DelNote>();
					while (cursor.moveToNext()) {
						HashMap<String, Method> delNoteHashMap = CommonFunctions.getTableToClassMapping(cursor, DelNote.class);
						DelNote delNote = (DelNote) CommonFunctions.getClassFromCursor(cursor, DelNote.class, delNoteHashMap);
						returnDelNotes.add(delNote);
					}
					returnDocumentList.get(i).set_delNote(returnDelNotes);

					
					// Get Position data & create product object for each position line
					closeCursor(cursor);
					cursor = db.rawQuery(" SELECT Position.* FROM Position Position " + 
							 " WHERE Position.Head = ? AND Position.Firm = ? AND Position.DocType = ? ",
							 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<Position> returnPositions = new LinkedList<Position>();
					// Positions are mapped by reflection and then given a Product holding only the
					// row's Code and Type. Notes and Changed are set explicitly, and a NULL
					// Changed stays null rather than becoming 0.
					if (cursor.moveToFirst()) {
						HashMap<String, Method> positionHashMap = CommonFunctions.getTableToClassMapping(cursor, Position.class);
						do {
							Position position = (Position) CommonFunctions.getClassFromCursor(cursor, Position.class, positionHashMap);
							if (null!=position) {
								position.set_product(new Product());
								position.get_product().set_code(cursor.getString(cursor.getColumnIndex("Code")));
								position.get_product().set_type(cursor.getInt(cursor.getColumnIndex("Type")));
								position.set_notes(cursor.getString(cursor.getColumnIndex("Notes")));							
								position.set_changed(cursor.isNull(cursor.getColumnIndex("Changed")) ? null : cursor.getInt(cursor.getColumnIndex("Changed")) );
								returnPositions.add(position);
							}
						} while (cursor.moveToNext());						
					}
					returnDocumentList.get(i).set_positions(returnPositions);
					
					
					//get Stock List
					closeCursor(cursor);
					// The raw Documents_Stock_link rows are kept on the document alongside the
					// stock rows read next.
					cursor = db.rawQuery(" SELECT DSL.* FROM Documents_Stock_link DSL " + 
							 " WHERE  DSL.Head = ? AND DSL.Firm = ? AND DSL.DocType = ? ",
							 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<Documents_Stock_link> returnDocuments_Stock_links = new LinkedList<Documents_Stock_link>();
					if (cursor.moveToFirst()) {
						HashMap<String, Method> documentsStockLInkHashMap = CommonFunctions.getTableToClassMapping(cursor, Documents_Stock_link.class);
						do {
							Documents_Stock_link documents_Stock_link = (Documents_Stock_link) CommonFunctions.getClassFromCursor(cursor, Documents_Stock_link.class, documentsStockLInkHashMap);
							returnDocuments_Stock_links.add(documents_Stock_link);
						} while(cursor.moveToNext());
					}
					returnDocumentList.get(i).set_documentsStocklink(returnDocuments_Stock_links);
					closeCursor(cursor);

					
					// Stock rows reached through Documents_Stock_link are each paired with a
					// Product built from the Object columns, with the unit taken from ObjectUnit1
					// and the status from the stock Status.
					cursor = db.rawQuery(" SELECT S.* FROM Documents_Stock_link SL " + 
							 " JOIN Stock S ON S.SIdd = SL.SIdd " +
							 " WHERE SL.Head = ? AND SL.Firm = ? AND SL.DocType = ?",
							 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<StockProductPair> returnStockProductPairList = new LinkedList<StockProductPair>();
					if (cursor.moveToFirst()) {
						HashMap<String, Method> stockHashMap = CommonFunctions.getTableToClassMapping(cursor, Stock.class);
						do {
							StockProductPair tempStockProduct = new StockProductPair();
						
							Stock stock = (Stock) CommonFunctions.getClassFromCursor(cursor, Stock.class, stockHashMap);
							// ChangeDateTime is parsed from yyyy-MM-dd HH:mm:ss text. A value in
							// another form throws ParseException, and the whole call returns null.
							stock.set_changeDateTime(cursor.getString(cursor.getColumnIndex("ChangeDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(cursor.getString(cursor.getColumnIndex("ChangeDateTime"))) : null);
							
							Product product = new Product();
							product.set_code(cursor.getString(cursor.getColumnIndex("ObjectCode")));
							product.set_firm(cursor.getInt(cursor.getColumnIndex("ObjectFirm")));
							product.set_type(cursor.getInt(cursor.getColumnIndex("ObjectType")));
							product.set_unitType(cursor.getInt(cursor.getColumnIndex("ObjectUnit1")));
							product.set_status(cursor.getInt(cursor.getColumnIndex("Status")));
							
							tempStockProduct.set_stock(stock);
							tempStockProduct.set_product(product);
							
							returnStockProductPairList.add(tempStockProduct);
						} while (cursor.moveToNext());
					}
					
					// get Barcode data
					closeCursor(cursor);
					// Only barcodes whose SIdd points at one of the document's linked stock rows
					// are read.
					cursor = db.rawQuery(" SELECT Barcode.* FROM Documents_Stock_link DSL "
								+ " JOIN Stock S ON DSL.SIdd = S.SIdd "
								+ " JOIN Barcode Barcode ON S.SIdd = Barcode.SIdd "							
								+ " WHERE DSL.Head = ? AND DSL.Firm = ? AND DSL.DocType = ? "
								+ " AND Barcode.SIdd IS NOT NULL ",
									 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
						
						LinkedList<Barcode> returnBarcodeList = new LinkedList<Barcode>();
						while (cursor.moveToNext()) {
							HashMap<String, Method> barcodeHashMap = CommonFunctions.getTableToClassMapping(cursor, Barcode.class);
							Barcode barcode = (Barcode) CommonFunctions.getClassFromCursor(cursor, Barcode.class, barcodeHashMap);
							returnBarcodeList.add(barcode);
						}
						returnDocumentList.get(i).set_barcode(returnBarcodeList);

						// get DT2_Idd from Settings; with several rows, the one whose doc setting prefix matches the head
						closeCursor(cursor);
						
						cursor = db.rawQuery(" SELECT S.DT2_Idd, D.CValue FROM Settings S "
								+ " LEFT JOIN DocSettings D ON S.DT2_Idd = D.DT2_Idd AND S.Firm = D.Firm AND D.Type = ? "
								+ " WHERE S.UserIdx = ? AND (S.Sett_Type = ? OR S.Sett_Type = ?) AND S.Firm = ? AND S.ErpDocIdd = ?",
								new String [] {String.valueOf(15001), String.valueOf(userIdx), String.valueOf(10101), String.valueOf(10100), 
														String.valueOf(returnDocumentList.get(i).get_head().get_firm()), String.valueOf(returnDocumentList.get(i).get_erpDocIdd())});

						// Starts at "-1" for no matching setting. With several rows, the loop
						// stops at the first whose DocSettings CValue of type 15001, with every X
						// removed, starts the head number: CValue "PRX" becomes "PR" and matches
						// head "PR00012". Rows with NULL or empty CValue are passed over; if none
						// matches, the last row's DT2_Idd is kept. A NULL DT2_Idd is taken as "0".
						String dt2Idd = "-1";
						if (cursor.getCount() > 1) {												
							while (cursor.moveToNext()) {
								dt2Idd = cursor.getString(0);
								if (dt2Idd == null || dt2Idd.isEmpty()) {
									dt2Idd = "0";
								}							
								if (cursor.getString(1) == null || cursor.getString(1).isEmpty()) {
									continue;
								}
								if (returnDocumentList.get(i).get_head().get_head().startsWith((cursor.getString(1)).replace("X", ""))) {
									break;
								}
							}
						} else {
							// A single row is used as it is, without the prefix test.
							if (cursor.moveToFirst()) {
								dt2Idd = cursor.getString(0);
								if (dt2Idd == null || dt2Idd.isEmpty()) {
									dt2Idd = "0";
								}
							} 
						}

						// get BData
						closeCursor(cursor);
						// BinaryData is read again as a blob after the reflection mapping, and a
						// NULL column gives null.
						cursor = db.rawQuery(" SELECT BData.* FROM BData BData WHERE BData.Head = ? AND BData.Hea_Firm = ? AND BData.DocType = ?",
								  whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
						
						List<BData> returnBDatas = new ArrayList<BData>();
						if (cursor.moveToFirst()) {
							HashMap<String, Method> bDataHashMap = CommonFunctions.getTableToClassMapping(cursor, BData.class);
							do {
								BData bData = (BData) CommonFunctions.getClassFromCursor(cursor, BData.class, bDataHashMap);
								if(bData != null) {
									bData.set_binaryData(cursor.isNull(cursor.getColumnIndex("BinaryData")) ? null : cursor.getBlob(cursor.getColumnIndex("BinaryData")));
									returnBDatas.add(bData);
								}
							} while (cursor.moveToNext());
						}
						returnDocumentList.get(i).set_bData(returnBDatas);
						
						// get HeadFiscalSi
						closeCursor(cursor);
						// Only the first HeadFiscalSi row is attached. Without one, the document's
						// fiscal data stays unset.
						cursor = db.rawQuery(" SELECT HeadFiscalSi.* FROM HeadFiscalSi WHERE Head = ? AND Firm = ? AND DocType = ? ",
										 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
						
						if (cursor.moveToFirst()) {
							HashMap<String, Method> headFiscalSiHashMap = CommonFunctions.getTableToClassMapping(cursor, HeadFiscalSi.class);
							HeadFiscalSi headFiscalSi = (HeadFiscalSi) CommonFunctions.getClassFromCursor(cursor, HeadFiscalSi.class, headFiscalSiHashMap);
							returnDocumentList.get(i).set_headFiscalSi(headFiscalSi);
						}				
						
						// get Head_Object
						closeCursor(cursor);
						// Head_Object rows are matched on their own column names, Head_Firm and
						// Head_DocType, in the same argument positions as the other child queries.
						cursor = db.rawQuery(" SELECT * FROM Head_Object WHERE Head = ? AND Head_Firm = ? AND Head_DocType = ?",
												 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
								
								LinkedList<Head_Object> returnHeadObjectList = new LinkedList<Head_Object>();
								if (cursor.moveToFirst()) {
									HashMap<String, Method> headObjectHashMap = CommonFunctions.getTableToClassMapping(cursor, Head_Object.class);
									do {
										Head_Object headObject = (Head_Object) CommonFunctions.getClassFromCursor(cursor, Head_Object.class, headObjectHashMap);
										returnHeadObjectList.add(headObject);
									} while(cursor.moveToNext());
								}
								returnDocumentList.get(i).set_headObject(returnHeadObjectList);
								
						// The stock and product pairs read earlier are attached only here, after
						// the other child lists.
						returnDocumentList.get(i).setStockProductPairs(returnStockProductPairList);
						
						// create settings data
						DocInfo docInfo = new DocInfo();
						// This DocInfo drives the numbering: DT2_Idd comes from the Settings loop
						// above, and terminal and user come from the arguments. A document with no
						// matching numbering settings ends up with settIdd -1, last used document
						// number -2 and last used ERP number -2. parseInt throws on a non-numeric
						// DT2_Idd, which returns null for the whole call.
						docInfo.set_erpDocIdd(returnDocumentList.get(i).get_erpDocIdd());
						docInfo.set_docType(returnDocumentList.get(i).get_head().get_docType());
						docInfo.set_terminalIdx(terminalIdx);
						docInfo.set_userIdx(userIdx);
						docInfo.set_firm(returnDocumentList.get(i).get_head().get_firm());
						docInfo.set_dt2Idd(Integer.parseInt(dt2Idd));
						
						returnDocumentList.get(i).set_settings(new Settings());
						returnDocumentList.get(i).get_settings().set_settIdd(getSettIddForDocNumber(docInfo));
						returnDocumentList.get(i).get_settings().set_iValue(getLastUsedDocumentNumber(docInfo));
											
						// create settings ERP data
						returnDocumentList.get(i).set_settingsERPDoc(new SettingsERPDoc());
						// The ERP numbering object repeats the head's firm and the erpDocIdd
						// resolved from the LinkIdd 1 ERP head.
						returnDocumentList.get(i).get_settingsERPDoc().set_firm(returnDocumentList.get(i).get_head().get_firm());
						returnDocumentList.get(i).get_settingsERPDoc().set_erpDocIdd(returnDocumentList.get(i).get_erpDocIdd());				
						returnDocumentList.get(i).get_settingsERPDoc().set_lastUsedDocumentNumber(getLastUsedERPDocumentNumber(docInfo));
				}
			
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getAllUnsentDocuments");
			return null;
		} finally {
			closeCursor(cursor);
		}
		
		
		return returnDocumentList;
	}
	
	/**
	 * Returns MAX(SIdd) plus one, or 1 for an empty Stock table through COALESCE, so a highest
	 * SIdd of 41 gives 42. An error also returns 1. Nothing reserves the value, so the row has to
	 * be inserted before the next call computes another one.
	 */
	public int getNextSidd() {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			if (db == null) {
				throw new Exception("Error in getNextSidd - db object is null");
			}
			cursor = db.rawQuery(" SELECT COALESCE((MAX(SIdd) + 1), 1) AS SIdd FROM Stock", null);
			if (cursor.moveToFirst()) {
				return cursor.getInt(cursor.getColumnIndex("SIdd"));
			}
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getNextSidd");
		} finally {
			closeCursor(cursor);
		}
		return 1;
	}
	
	/**
	 * Adds one ObjectPhoto row for the asset's inventory Code, Firm and Type, with the current
	 * time as DTCreation and IsSent NULL, so it joins the waiting photos that
	 * prepareNewObjectPhotoList and getAllToSendPhotoCount consider. An empty buffer, or a null
	 * asset or inventory, writes nothing and returns false. A null buffer throws inside the try
	 * and also gives false.
	 */
	public boolean insertPicture(byte[] buffer, Asset asset, int termIdx) {
		boolean returnBool = false;
		SQLiteDatabase db = null;

		try {
			db = DatabaseHelper.getInstance(context).getWritableDatabase();
			if (db == null || asset == null || asset.get_inventory() == null)
				return returnBool;
			// insert picture
			ContentValues contentValues = new ContentValues();
			if (buffer.length > 0) {
				contentValues.put("BinaryData", buffer);
				contentValues.put("Code", asset.get_inventory().get_code());
				contentValues.put("Firm", asset.get_inventory().get_firm());
				contentValues.put("Type", asset.get_inventory().get_type());
				contentValues.put("TerminalIdx", termIdx);
				contentValues.put("UserIdx", asset.get_userIdx());
				contentValues.put("DTCreation", new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
				contentValues.putNull("IsSent");
				long result = db.insert("ObjectPhoto", null, contentValues);
				// SQLiteDatabase.insert returns -1 instead of throwing on failure, so the result
				// is turned into an exception here to reach the common catch.
				if (result == -1) {
					throw new Exception(MessageFormat.format(
							"Error inserting photo. Result of insert id = '{0}'", result));
				}
				returnBool = true;
			}
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "insertPicture");
		}
		return returnBool;
	}
	
	/**
	 * Collects every pending change into one InventoryDocument for sending: barcodes with Status
	 * 2, inventory rows with Change set, stock rows with MWrite2 1, unsent photos, signatures,
	 * stock links and parameters, and all wrong-location RFID rows. null for the whole result
	 * means an exception escaped here.
	 */
	public InventoryDocument getInventoryChanges() {
		InventoryDocument returnData = null;
		
		try {
			returnData = new InventoryDocument();
			
			DatabaseHelper.getInstance(context); // names DATABASE_NAME after the selected database before the file check
			String dbPath = getDatabasePath(context);

			// With no database file or no Inventory table, the lists stay unset and an empty
			// InventoryDocument is returned rather than null. A list getter that fails returns
			// null for its own part only.
			if(dbPath != null && new File(dbPath).exists() && existsInDatabase("Inventory", null)) {

				returnData.set_invBarCode(getBarcodeChangesList());

				returnData.set_invInventory(getInventoryChangesList());

				returnData.set_invStock(getStockChangesList());

				returnData.set_invObjectPhoto(getAllObjectPhotoList());

				returnData.set_invInventorySignature(getAllInventorySignatureList());

				returnData.set_invSignatureStockLink(getAllSignatureStockLinkList());

				returnData.set_invSignatureParameters(getAllSignatureParametersList());

				returnData.set_invWrongLocationRfid(getWrongLocationsRfidList());

			}
			
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getInventoryChanges");
			return null;
		}
		
		return returnData;
	}

    /**
     * Collects the same changes from a named file through the _v2 getters, which switch the shared
     * helper to that file. This path gathers seven parts and leaves invWrongLocationRfid unset.
     */
    public InventoryDocument getInventoryChanges_v2(String fileName) {
        InventoryDocument invDoc;
        try{
            invDoc = new InventoryDocument();
            String dbPath = DbComm.getDatabasePath_v2(context, fileName);
            // The file is tested first, so existsInDatabase_v2 is only called for a name that has
            // a file on disk.
            if (dbPath != null && new File(dbPath).exists()
                    && existsInDatabase_v2("Inventory", null, fileName)) {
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
     * Maps each type number from 21001 to 21005 that has a Types row to that row's DocumentTitle,
     * for example {"21001": title}. Types without a row are left out of the map. The Type value is
     * read as text, so it compares as "21001". Errors give null.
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
            if(cursor.moveToFirst()){
                do{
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
     * Returns the five custom field values of the Inventory row with that Code and firm, under the
     * keys 21001 to 21005, with COALESCE turning NULL into "". No row gives an empty map, and an
     * error gives null.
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
            String sql = "SELECT COALESCE(CustomField1,'') AS '21001', COALESCE(CustomField2,'') AS '21002', COALESCE(CustomField3,'') AS '21003', COALESCE(CustomField4,'') AS '21004', COALESCE(CustomField5,'') AS '21005'  FROM Inventory WHERE Code = ? and firm = ?";

            LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();
            parameters.put("Code", assetId);
            parameters.put("firm", String.valueOf(firm));
            String[] parametersArray = parameters.values().toArray(new String[parameters.values().size()]);

            cursor = db.rawQuery(sql, parametersArray);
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
     * Lists the Sett_Type values among 21001 to 21005 whose Settings row for the firm has IValue
     * 1, for example ["21002", "21005"]. A NULL IValue reads as 0 and is left out.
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
            String query = "SELECT Sett_Type, IValue FROM Settings WHERE Sett_type IN (21001, 21002, 21003, 21004, 21005) AND Firm = ?";
            LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();
            parameters.put("firm", String.valueOf(firm));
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
     * Works like getCustomFieldNamesForAsset for the numbers 21011 to 21015, but only Types rows
     * with Status 1 count. The six values of the map are bound in insertion order: five for the IN
     * list, then Status.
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
     * Works like getCustomFieldsForAsset, but reads the Locations row with that Code and firm and
     * keys the values 21011 to 21015.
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
     * Works like getVisibleAssetCustomFields for 21011 to 21015, but the LEFT JOIN to Types adds
     * the Status = 1 test. A setting whose Types row is absent (Status NULL) or not at 1 is
     * therefore dropped. Arguments are the five types, then firm, then status.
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
            String query = "SELECT Sett_Type, IValue FROM Settings LEFT JOIN Types On Types.Type = Settings.Sett_type WHERE Sett_type IN (?, ?, ?, ?, ?) AND Firm = ? AND Status = ?";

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
     * Inventory counterpart of getVisibleLocationCustomFields for 21001 to 21005, with the same
     * Types status test. getVisibleAssetCustomFields reads the same settings without that test.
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
     * Barcode rows with Status 2 are the ones written on the device: insertNewAsset,
     * updateAssetData, updateBarcode and switchRfidTags all store Status 2.
     * updateChangesAfterSuccessfulInvOSSending sets them back to 1 after sending.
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
                    // getInt returns 0 for a NULL column, so both NULL and 0 end up as null in the
                    // object.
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
     * Reads the same rows from a named file. Here BcType is stored as read, so NULL arrives as 0
     * rather than null.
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

    /**
     * Returns the Code of every WrongLocationRfid row, repeats included, in table order. Returns
     * null on error.
     */
    public List<String> getWrongLocation() {
        Cursor c = null;
        try {
            List<String> list = new ArrayList();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                c = db.rawQuery("SELECT * FROM WrongLocationRfid", new String[0]);
                if (c.moveToFirst()){
                    do {
                        new InvBarCode();
                        list.add(c.getString(c.getColumnIndex("Code")));
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return list;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "GetBarcodeChangesList_v2");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    /**
     * Reads every WrongLocationRfid row, not only new ones, into InvWrongLocationRfid objects.
     * Timestamp stays as the stored text. Returns null on error.
     */
    public List<InvWrongLocationRfid> getWrongLocationsRfidList() {
        Cursor c = null;
        try {
            List<InvWrongLocationRfid> list = new ArrayList();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                c = db.rawQuery("SELECT Code, Firm, Type, LocCode, LocFirm, LocType, Rssi, UserIdx, Timestamp from WrongLocationRfid", new String[0]);
                if (c.moveToFirst()) {
                    do {
                        InvWrongLocationRfid wrongLocationRfid = new InvWrongLocationRfid();
                        wrongLocationRfid.set_code(c.getString(c.getColumnIndex("Code")));
                        wrongLocationRfid.set_firm(c.getInt(c.getColumnIndex("Firm")));
                        wrongLocationRfid.set_type(c.getInt(c.getColumnIndex("Type")));
                        wrongLocationRfid.set_locCode(c.getString(c.getColumnIndex("LocCode")));
                        wrongLocationRfid.set_locFirm(c.getInt(c.getColumnIndex("LocFirm")));
                        wrongLocationRfid.set_locType(c.getInt(c.getColumnIndex("LocType")));
                        wrongLocationRfid.set_rssi(c.getInt(c.getColumnIndex("Rssi")));
                        wrongLocationRfid.set_userIdx(c.getInt(c.getColumnIndex("UserIdx")));
                        wrongLocationRfid.set_timestamp(c.getString(c.getColumnIndex("Timestamp")));
                        list.add(wrongLocationRfid);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return list;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getInventoryChangesList");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    /**
     * Inventory rows whose Change is not NULL are the ones added or edited on the device:
     * insertNewAsset and updateAssetData stamp Change, and
     * updateChangesAfterSuccessfulInvOSSending clears it. COALESCE reads NULL flags as 0, and any
     * non-zero value counts as true.
     */
    public List<InvInventory> getInventoryChangesList() {
        Cursor c = null;
        try {
            List<InvInventory> inventoryChangesList = new ArrayList<>();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                c = db.rawQuery("SELECT Code, Firm, Type, Status, Name_full, COALESCE(by_pcs ,0) as by_pcs, COALESCE(bad_sticker,0) AS bad_sticker, COALESCE(for_remove, 0) as for_remove, COALESCE(new,0) AS New  FROM Inventory WHERE Change IS NOT NULL", new String[0]);
                if (c.moveToFirst()) {
                    do {
                        InvInventory inv = new InvInventory();
                        inv.set_code(c.getString(c.getColumnIndex("Code")));
                        inv.set_firm(c.getInt(c.getColumnIndex("Firm")));
                        inv.set_type(c.getInt(c.getColumnIndex("Type")));
                        inv.set_status(c.getInt(c.getColumnIndex("Status")));
                        inv.set_nameFull(c.getString(c.getColumnIndex("Name_full")));
                        inv.set_byPcs(c.getInt(c.getColumnIndex("by_pcs")) != 0);
                        inv.set_badSticker(c.getInt(c.getColumnIndex("bad_sticker")) != 0);
                        inv.set_forRemove(c.getInt(c.getColumnIndex("for_remove")) != 0);
                        inv.set_newProduct(c.getInt(c.getColumnIndex("New")) != 0);
                        inventoryChangesList.add(inv);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return inventoryChangesList;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getInventoryChangesList");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    /**
     * Reads the same selection from a named file opened through getInstance_v2.
     */
    public List<InvInventory> getInventoryChangesList_v2(String dbName) {
        Cursor c = null;
        try {
            List<InvInventory> inventoryChangesList = new ArrayList<>();
            SQLiteDatabase db = DatabaseHelper.getInstance_v2(context, dbName).getWritableDatabase();
            if (db != null) {
                c = db.rawQuery("SELECT Code, Firm, Type, Status, Name_full, COALESCE(by_pcs ,0) as by_pcs, COALESCE(bad_sticker,0) AS bad_sticker, COALESCE(for_remove, 0) as for_remove, COALESCE(new,0) AS New  FROM Inventory WHERE Change IS NOT NULL", new String[0]);
                if (c.moveToFirst()) {
                    do {
                        InvInventory inv = new InvInventory();
                        inv.set_code(c.getString(c.getColumnIndex("Code")));
                        inv.set_firm(c.getInt(c.getColumnIndex("Firm")));
                        inv.set_type(c.getInt(c.getColumnIndex("Type")));
                        inv.set_status(c.getInt(c.getColumnIndex("Status")));
                        inv.set_nameFull(c.getString(c.getColumnIndex("Name_full")));
                        inv.set_byPcs(c.getInt(c.getColumnIndex("by_pcs")) != 0);
                        inv.set_badSticker(c.getInt(c.getColumnIndex("bad_sticker")) != 0);
                        inv.set_forRemove(c.getInt(c.getColumnIndex("for_remove")) != 0);
                        inv.set_newProduct(c.getInt(c.getColumnIndex("New")) != 0);
                        inventoryChangesList.add(inv);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return inventoryChangesList;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getInventoryChangesList_v2");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    /**
     * Stock rows with MWrite2 1 are the changed ones. Each comes with its note text through the
     * LEFT JOIN on Txt, so a row without a note gives a null note. A NULL ProcessedCounter or
     * InventoryRoundId reads as 0. Dates are parsed from yyyy-MM-dd HH:mm:ss text, and a value in
     * another form makes the whole list null.
     */
    public List<InvStock> getStockChangesList() {
        Cursor c = null;
        try {
            List<InvStock> stockChangesList = new ArrayList<>();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                c = db.rawQuery("SELECT " +
                                "S.Sidd, " +
                                "S.LocCode, " +
                                "S.LocFirm, " +
                                "S.LocType, " +
                                "S.OwnCode, " +
                                "S.OwnFirm, " +
                                "S.OwnType, " +
                                "S.ObjectCode, " +
                                "S.ObjectFirm, " +
                                "S.ObjectType, " +
                                " T.Txt, "  +
                                "S.UserIdx, " +
                                "S.ObjectAmount1, " +
                                "S.ObjectAmount2, " +
                                "S.ObjectSerial, " +
                                "S.MWrite1, " +
                                "S.InsertDateTime, " +
                                "S.Status, " +
                                "S.ChangeDateTime, " +
                                "S.ProcessedCounter, " +
                                "S.InventoryRoundId " +
                                " FROM Stock S " +
                                "LEFT JOIN Txt T ON S.TIdd = T.TIdd " +
                                " WHERE S.MWrite2 = ?", new String[]{"1"});


                if (c.moveToFirst()) {
                    do {
                        InvStock inv = new InvStock();
                        inv.set_sidd(c.getInt(c.getColumnIndex("SIdd")));
                        inv.set_locCode(c.getString(c.getColumnIndex("LocCode")));
                        inv.set_locFirm(c.getInt(c.getColumnIndex("LocFirm")));
                        inv.set_locType(c.getInt(c.getColumnIndex("LocType")));
                        inv.set_ownCode(c.getString(c.getColumnIndex("OwnCode")));
                        inv.set_ownFirm(c.getInt(c.getColumnIndex("OwnFirm")));
                        inv.set_ownType(c.getInt(c.getColumnIndex("OwnType")));
                        inv.set_objectCode(c.getString(c.getColumnIndex("ObjectCode")));
                        inv.set_objectFirm(c.getInt(c.getColumnIndex("ObjectFirm")));
                        inv.set_objectType(c.getInt(c.getColumnIndex("ObjectType")));
                        inv.set_note(c.getString(c.getColumnIndex("Txt")));
                        inv.set_userIdx(c.getInt(c.getColumnIndex("UserIdx")));

                        // The amounts are read as text and handed to
                        // CommonFunctions.newBigDecimal, so their stored decimal digits reach the
                        // object as they are.
                        inv.set_objectAmount1(CommonFunctions.newBigDecimal(c.getString(c.getColumnIndex("ObjectAmount1"))));
                        inv.set_objectAmount2(CommonFunctions.newBigDecimal(c.getString(c.getColumnIndex("ObjectAmount2"))));

                        inv.set_objectSerial(c.getString(c.getColumnIndex("ObjectSerial")));
                        inv.set_mWrite1(c.getString(c.getColumnIndex("MWrite1")) == null ? 2 : c.getInt(c.getColumnIndex("MWrite1"))); // If is null, we are setting to 2
                        inv.set_insertDateTime(c.getString(c.getColumnIndex("InsertDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(c.getString(c.getColumnIndex("InsertDateTime"))) : null);

                        inv.set_changeDateTime(c.getString(c.getColumnIndex("ChangeDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(c.getString(c.getColumnIndex("ChangeDateTime"))) : null);
                        inv.set_status(c.getInt(c.getColumnIndex("Status")));
                        inv.set_processedCounter(c.getInt(c.getColumnIndex("ProcessedCounter")));
                        inv.set_inventoryRoundId(c.getInt(c.getColumnIndex("InventoryRoundId")));

                        stockChangesList.add(inv);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return stockChangesList;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getStockChangesList");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    /**
     * Reads the same selection from a named file, without ProcessedCounter and InventoryRoundId,
     * which keep the defaults of InvStock.
     */
    public List<InvStock> getStockChangesList_v2(String dbName) {
        Cursor c = null;
        try {
            List<InvStock> stockChangesList = new ArrayList<>();
            SQLiteDatabase db = DatabaseHelper.getInstance_v2(context, dbName).getWritableDatabase();
            if (db != null) {
                c = db.rawQuery("SELECT " +
                        "S.Sidd, " +
                        "S.LocCode, " +
                        "S.LocFirm, " +
                        "S.LocType, " +
                        "S.OwnCode, " +
                        "S.OwnFirm, " +
                        "S.OwnType, " +
                        "S.ObjectCode, " +
                        "S.ObjectFirm, " +
                        "S.ObjectType, " +
                        " T.Txt, "  +
                        "S.UserIdx, " +
                        "S.ObjectAmount1, " +
                        "S.ObjectAmount2, " +
                        "S.ObjectSerial, " +
                        "S.MWrite1, " +
                        "S.InsertDateTime, " +
                        "S.Status, " +
                        "S.ChangeDateTime " +
                        " FROM Stock S " +
                        "LEFT JOIN Txt T ON S.TIdd = T.TIdd " +
                        " WHERE S.MWrite2 = ?", new String[]{"1"});


                if (c.moveToFirst()) {
                    do {
                        InvStock inv = new InvStock();
                        inv.set_sidd(c.getInt(c.getColumnIndex("SIdd")));
                        inv.set_locCode(c.getString(c.getColumnIndex("LocCode")));
                        inv.set_locFirm(c.getInt(c.getColumnIndex("LocFirm")));
                        inv.set_locType(c.getInt(c.getColumnIndex("LocType")));
                        inv.set_ownCode(c.getString(c.getColumnIndex("OwnCode")));
                        inv.set_ownFirm(c.getInt(c.getColumnIndex("OwnFirm")));
                        inv.set_ownType(c.getInt(c.getColumnIndex("OwnType")));
                        inv.set_objectCode(c.getString(c.getColumnIndex("ObjectCode")));
                        inv.set_objectFirm(c.getInt(c.getColumnIndex("ObjectFirm")));
                        inv.set_objectType(c.getInt(c.getColumnIndex("ObjectType")));
                        inv.set_note(c.getString(c.getColumnIndex("Txt")));
                        inv.set_userIdx(c.getInt(c.getColumnIndex("UserIdx")));

                        inv.set_objectAmount1(CommonFunctions.newBigDecimal(c.getString(c.getColumnIndex("ObjectAmount1"))));
                        inv.set_objectAmount2(CommonFunctions.newBigDecimal(c.getString(c.getColumnIndex("ObjectAmount2"))));

                        inv.set_objectSerial(c.getString(c.getColumnIndex("ObjectSerial")));
                        inv.set_mWrite1(c.getString(c.getColumnIndex("MWrite1")) == null ? 2 : c.getInt(c.getColumnIndex("MWrite1"))); // If is null, we are setting to 2
                        inv.set_insertDateTime(c.getString(c.getColumnIndex("InsertDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(c.getString(c.getColumnIndex("InsertDateTime"))) : null);

                        inv.set_changeDateTime(c.getString(c.getColumnIndex("ChangeDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(c.getString(c.getColumnIndex("ChangeDateTime"))) : null);
                        inv.set_status(c.getInt(c.getColumnIndex("Status")));

                        stockChangesList.add(inv);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return stockChangesList;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getStockChangesList_v2");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    /**
     * Clears the change markers that getInventoryChanges reads, once that data has been sent. The
     * statements run one after another without a transaction, so if one fails the earlier ones
     * stay applied and false is returned. ObjectPhoto and WrongLocationRfid are not touched;
     * photos have their own status methods.
     */
    public boolean updateChangesAfterSuccessfulInvOSSending() {
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                //reset barcode
                ContentValues valuesBarcode = new ContentValues();
                valuesBarcode.put("Status", 1);
                // Sets Barcode Status 2 back to 1, so the rows drop out of getBarcodeChangesList.
                db.update("Barcode", valuesBarcode, "Status = ?", new String[]{String.valueOf(2)});

                //reset inventory
                ContentValues valuesInventory = new ContentValues();
                valuesInventory.putNull("Change");
                // A NULL Change takes the rows out of getInventoryChangesList.
                db.update("Inventory", valuesInventory, "Change IS NOT NULL", null);

                //reset stock
                ContentValues valuesStock = new ContentValues();
                valuesStock.putNull("MWrite2");
                // A NULL MWrite2 takes the rows out of getStockChangesList.
                db.update("Stock", valuesStock, "MWrite2 = ?", new String[]{String.valueOf(1)});

                //reset Processed counter
                ContentValues valuesStock2 = new ContentValues();
                valuesStock2.putNull("ProcessedCounter");
                // This update has no WHERE clause, so the counter of every Stock row is cleared,
                // not only of the rows just sent.
                db.update("Stock", valuesStock2, null, null);

                //mark inventory signatures as sent
                ContentValues valuesInventorySignature = new ContentValues();
                valuesInventorySignature.put("IsSent", 1);
                // These three updates also have no WHERE clause, so every signature, stock link
                // and parameter row is marked sent, including any added after the lists were read.
                db.update("InventorySignature", valuesInventorySignature, null, null);

                //mark stock links as sent
                ContentValues valuesInventorySignatureStockLink = new ContentValues();
                valuesInventorySignatureStockLink.put("IsSent", 1);
                db.update("InventorySignatureStockLink", valuesInventorySignatureStockLink, null, null);

                //mark parameters as sent
                ContentValues valuesInventorySignatureParameters = new ContentValues();
                valuesInventorySignatureParameters.put("IsSent", 1);
                db.update("InventorySignatureParameters", valuesInventorySignatureParameters, null, null);


                return true;
            } else {
                throw new Exception("db is null");
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "updateChangesAfterSendi");
            return false;
        }
    }
    /**
     * Marks as sent (IsSent 1) every photo whose IsSent equals the given batch value. For example,
     * prepareNewObjectPhotoList(10, 5) stamps up to ten waiting photos with 5, and
     * successfulSendObjectPhoto(5) then turns them to 1. Returns true even when no row matched.
     */
    public boolean successfulSendObjectPhoto(int fileId) {
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                ContentValues values = new ContentValues();
                values.put("IsSent", 1);
                db.update("ObjectPhoto", values, "IsSent = ? ", new String[]{String.valueOf(fileId)});
                return true;
            } else {
                throw new Exception("db is null");
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "successSendObjectPhoto");
            return false;
        }
    }

    /**
     * METHOD WILL UPDATE STATUS OF INPUT PHOTO BACK ON FAIL
     */
    public boolean failSendObjectPhoto(int objectPhotoIdd)
    {
        // Puts the photos carrying the given batch value in IsSent back to NULL, the waiting
        // state, so a later prepareNewObjectPhotoList can stamp them again. The argument is
        // compared with IsSent, not with a row id. Returns true even when nothing matched.
        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null)
            {
                ContentValues cv = new ContentValues();
                cv.putNull("IsSent");

                String args[] = new String[1];
                args[0] = String.valueOf(objectPhotoIdd);

                db.update("ObjectPhoto", cv, "IsSent = ? ", args);

                return true;
            }
            else
            {
                throw new Exception("db is null");
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "failSendObjectPhoto");
            return false;
        }
    }

    /**
     * METHOD WILL CHECK IF LOCATION EXISTS IN DATABASE
     */
    public boolean checkLocation(String whCode, MyMenu firm)
    {
        // True when Locations has a row with that code, the menu's firm and Type 1002. No row or
        // an error gives false.
        boolean retValue = false;
        Cursor cursor = null;
        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null)
            {
                String sqlQuery = " SELECT * FROM Locations WHERE Code = ? AND Firm = ? AND Type = ?";

                String args[] = new String[3];
                args[0] = whCode;
                args[1] = String.valueOf(firm.get_firm());
                args[2] = String.valueOf(1002);

                cursor = db.rawQuery(sqlQuery, args);

                if (cursor.moveToFirst())
                {
                    retValue = true;
                }
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "checkLocation");
        }
        finally
        {
            closeCursor(cursor);
        }

        return retValue;
    }

    /**
     * METHOD WILL UPDATE ASSET LOCATION
     */
    public boolean updateAssetLocationAndStatus(Asset asset)
    {
        // Records one processing of an asset. The current round id goes onto the asset first, and
        // a non-empty note becomes a new Txt row. A type 1022 asset with sidd -1 gets a new Stock
        // row with a fresh SIdd; any other asset has its row updated by SIdd. Both branches write
        // location, amounts, MWrite1 (the process type, else 2), MWrite2 1, Status 2, user, time
        // and round. Returns true when a row was written.
        Cursor cursor = null;
        Integer maxTid = -1;
        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            // The current inventory round is looked up before anything is written and stored on
            // the asset, so both the insert and the update branch stamp it on the Stock row.
            asset.set_inventoryRoundId(getInventoryRoundId(asset.get_inventory().get_firm()));

            if (db != null)
            {
                if (asset.get_note() != null && asset.get_note().length() > 0)
                {
                    // A new note takes Tidd MAX(TIdd) plus one, or 1 for an empty Txt table.
                    // maxTid stays -1 when there is no note, and that value decides below whether
                    // a Txt row is written.
                    cursor = db.rawQuery("SELECT COALESCE(MAX(TIdd),0) + 1  as maxTidd FROM Txt", new String[]{});

                    if (cursor.moveToFirst())
                    {
                        // input tid
                        maxTid = cursor.getInt(0);
                    }
                }

                ContentValues values = new ContentValues();
                if (maxTid != -1)
                {
                    // insert TXT
                    values.put("Txt", asset.get_note());
                    values.put("Tidd", maxTid);
                    // Change records when the note was written, and the new Txt row gets Status 1.
                    values.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("Status", 1);

                    db.insert("Txt", null, values);
                }

                // Only an asset of type 1022 without a Stock row (sidd -1) gets a new row. Any
                // other asset is updated by SIdd; if no row has that SIdd, the update changes
                // nothing and false is returned.
                if (asset.get_inventory().get_type() == 1022 && asset.get_sidd() == -1)
                {
                    values.clear();

                    //INSERT NEW ASSET
                    asset.set_sidd(getNextSidd());

                    // getNextSidd has just been called and its value stored on the asset, so the
                    // caller sees the new row's key after the call.
                    values.put("SIdd", asset.get_sidd());
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    values.put("OwnCode", asset.get_owner().get_code());
                    // Owner firm and type are written only when the owner has a code. Without a
                    // code, all three owner columns are NULL.
                    values.put("OwnFirm", (asset.get_owner().get_code() == null) ? null : asset.get_owner().get_firm());
                    values.put("OwnType", (asset.get_owner().get_code() == null) ? null : asset.get_owner().get_type());
                    values.put("ObjectCode", asset.get_inventory().get_code());
                    values.put("ObjectFirm", asset.get_inventory().get_firm());
                    values.put("ObjectType", asset.get_inventory().get_type());
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());
                    // MWrite1 takes the asset's process type, or 2 when it has none. MWrite2 1
                    // queues the row for sending, and Status 2 marks it processed.
                    values.put("MWrite1", (asset.get_processType() == null) ? 2 : asset.get_processType());
                    values.put("MWrite2", 1);
                    values.put("Status", 2);
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("InsertDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("UserIdx", asset.get_userIdx());
                    values.put("Tidd", (maxTid == -1)? null : maxTid);
                    // A null round id is written as NULL rather than left out of the values, so an
                    // older round on the row is overwritten.
                    if (asset.get_inventoryRoundId() != null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");


                    // insertOrThrow throws on failure, so the catch logs it and the method returns
                    // false. A positive row id means success.
                    return (db.insertOrThrow("Stock", null, values) > 0);
                }
                else
                {
                    values.clear();
                    // UPDATE LOCATION
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("MWrite2", 1);

                    values.put("MWrite1", (asset.get_processType() == null) ? 2 : asset.get_processType());
                    // With a null note, the Tidd column is not written, so the row keeps the note
                    // it had.
                    if (asset.get_note() != null)
                        values.put("Tidd", maxTid);
                    values.put("UserIdx", asset.get_userIdx());
                    values.put("Status", 2);
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());

                    if (asset.get_inventoryRoundId() != null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");


                    String strFilter = "SIdd = ?";
                    String args[] = new String[1];
                    args[0] = String.valueOf(asset.get_sidd());

                    // True only when a row with the asset's SIdd was updated.
                    return (db.update("Stock", values, strFilter, args) > 0);
                }
            }
            else
            {
                throw new Exception("Failed to open database!");
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "updateAssetLocationAndS");
        }
        finally
        {
            closeCursor(cursor);
        }

        return false;
    }

    /**
     * Takes the same steps as updateAssetLocationAndStatus. The only difference is the default
     * MWrite1 when the asset has no process type: 4 for an asset marked green or yellow and 2
     * otherwise, in both the insert and the update branch.
     */
    public boolean updateAssetLocationAndStatusRFID(Asset asset)
    {
        Cursor cursor = null;
        Integer maxTid = -1;
        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            asset.set_inventoryRoundId(getInventoryRoundId(asset.get_inventory().get_firm()));

            if (db != null)
            {
                if (asset.get_note() != null && asset.get_note().length() > 0)
                {
                    cursor = db.rawQuery("SELECT COALESCE(MAX(TIdd),0) + 1  as maxTidd FROM Txt", new String[]{});

                    if (cursor.moveToFirst())
                    {
                        // input tid
                        maxTid = cursor.getInt(0);
                    }
                }

                ContentValues values = new ContentValues();
                if (maxTid != -1)
                {
                    // insert TXT
                    values.put("Txt", asset.get_note());
                    values.put("Tidd", maxTid);
                    values.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("Status", 1);

                    db.insert("Txt", null, values);
                }

                if (asset.get_inventory().get_type() == 1022 && asset.get_sidd() == -1)
                {
                    values.clear();

                    //INSERT NEW ASSET
                    asset.set_sidd(getNextSidd());

                    values.put("SIdd", asset.get_sidd());
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    values.put("OwnCode", asset.get_owner().get_code());
                    values.put("OwnFirm", (asset.get_owner().get_code() == null) ? null : asset.get_owner().get_firm());
                    values.put("OwnType", (asset.get_owner().get_code() == null) ? null : asset.get_owner().get_type());
                    values.put("ObjectCode", asset.get_inventory().get_code());
                    values.put("ObjectFirm", asset.get_inventory().get_firm());
                    values.put("ObjectType", asset.get_inventory().get_type());
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());

                    if (asset.get_green() || asset.get_yellow())
                    {
                        values.put("MWrite1", (asset.get_processType() == null) ? 4 : asset.get_processType());

                    }
                    else
                    {
                        values.put("MWrite1", (asset.get_processType() == null) ? 2 : asset.get_processType());
                    }

                    values.put("MWrite2", 1);
                    values.put("Status", 2);
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("InsertDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("UserIdx", asset.get_userIdx());
                    values.put("Tidd", (maxTid == -1)? null : maxTid);
                    if (asset.get_inventoryRoundId() != null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");


                    return (db.insertOrThrow("Stock", null, values) > 0);
                }
                else
                {
                    values.clear();
                    // UPDATE LOCATION
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("MWrite2", 1);

                    if (asset.get_green() || asset.get_yellow())
                    {
                        values.put("MWrite1", (asset.get_processType() == null) ? 4 : asset.get_processType());
                    }
                    else
                    {
                        values.put("MWrite1", (asset.get_processType() == null) ? 2 : asset.get_processType());
                    }

                    if (asset.get_note() != null)
                        values.put("Tidd", maxTid);
                    values.put("UserIdx", asset.get_userIdx());
                    values.put("Status", 2);
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());

                    if (asset.get_inventoryRoundId() != null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");


                    String strFilter = "SIdd = ?";
                    String args[] = new String[1];
                    args[0] = String.valueOf(asset.get_sidd());

                    return (db.update("Stock", values, strFilter, args) > 0);
                }
            }
            else
            {
                throw new Exception("Failed to open database!");
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "updateAssetLocationAndS");
        }
        finally
        {
            closeCursor(cursor);
        }

        return false;
    }

    /**
     * RETURNS ID OF THE NEWEST ACTIVE INVENTORY ROUND FOR FIRM, OR NULL
     */
    private Integer getInventoryRoundId(int firm)
    {
        // ORDER BY Id DESC makes the first row the highest Id among the firm's rounds with Status
        // 1. Every Stock write that stamps InventoryRoundId calls this, so with no such round
        // those writes store NULL. A NULL Id also gives null.
        Cursor cursor = null;

        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null)
            {
                String sqlQuery = " SELECT Id FROM InventoryRound WHERE Firm = ? AND Status = ? ORDER BY Id DESC ";

                String args[] = new String[2];
                args[0] = String.valueOf(firm);
                args[1] = String.valueOf(1);

                cursor = db.rawQuery(sqlQuery, args);

                if (cursor.moveToFirst())
                {
                    if (!cursor.isNull(cursor.getColumnIndex("Id")))
                        return cursor.getInt(cursor.getColumnIndex("Id"));
                    else
                        return null;
                }
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "getInventoryRoundId");
        }
        finally
        {
            closeCursor(cursor);
        }

        return null;
    }

    // getFilteredInventoryStatus(): prikazi artikle v inventuri glede na parametre; ob napaki vrne null
    public ArrayList<Asset> getFilteredInventoryStatus(FilterParameters _filterParameters, MyFilter _filterOption){
        // Builds a WHERE clause from the filter and returns up to 1000 Stock rows, joined with
        // their inventory item, location, owner (Customer), BcType 10116 barcode and note. For
        // each of item, location and category, a code takes precedence over a title. Location and
        // category match exactly unless their include-sub flag is set, in which case they use LIKE
        // '%...%'. Ordering defaults to InventoryCode ASC. Returns null on error.
        ArrayList<Asset> areas = new ArrayList<>();

        List<String> conditions = new ArrayList<String>();

        String condition = "";

        // Null sub-level flags are stored back as false on the caller's filter, so the boolean
        // checks in the condition builders below can unbox them.
        Boolean include_sub_categories = _filterParameters.get_include_sub_categories();
        if (include_sub_categories==null)
            _filterParameters.set_include_sub_categories(false);

        Boolean include_sub_locations = _filterParameters.get_include_sub_locations();
        if (include_sub_locations==null)
            _filterParameters.set_include_sub_locations(false);

        Cursor cursor = null;

        if (_filterParameters !=null) {
            try {
                SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
                // With no database an empty list is returned, while an exception later returns
                // null, so callers can tell the two apart.
                if (db == null) return areas;

                // user input is put into SQL literals, so single quotes are doubled
                if (
                        (
                                ((_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) || (_filterParameters.get_itemTitle()!=null  && !_filterParameters.get_itemTitle().isEmpty()))
                                        &&
                                        ((_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) || (_filterParameters.get_locationTitle()!=null  && !_filterParameters.get_locationTitle().isEmpty()))
                        )
                                &&
                                ((_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) || (_filterParameters.get_categoryTitle()!=null  && !_filterParameters.get_categoryTitle().isEmpty()))
                ) {
                    // vsi HKZ
                    if (_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) { // 1 koda
                        // All three groups are filled, so each gets one condition. Example:
                        // itemCode "A1", locationTitle "Hall" without sub-locations, and
                        // categoryCode "K" with sub-categories give Inventory.Code like '%A1%',
                        // Locations.Name_full = 'Hall' and Customer.Code like '%K%', each with its
                        // own Firm and Type test.
                        conditions.add(" Inventory.Code like '%" + _filterParameters.get_itemCode().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    else if (_filterParameters.get_itemTitle()!=null && !_filterParameters.get_itemTitle().isEmpty()) {
                        conditions.add(" Inventory.Name_full like '%" + _filterParameters.get_itemTitle().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    if (_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) { // 2 koda
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Code like '%"+_filterParameters.get_locationCode().replace("'", "''")+"%'" : " Locations.Code = '"+_filterParameters.get_locationCode().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    else if (_filterParameters.get_locationTitle()!=null && !_filterParameters.get_locationTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Name_full like '%"+_filterParameters.get_locationTitle().replace("'", "''")+"%'" : " Locations.Name_full = '"+_filterParameters.get_locationTitle().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    if (_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) { // 3 koda
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Code like '%"+_filterParameters.get_categoryCode().replace("'", "''")+"%'" : " Customer.Code = '"+_filterParameters.get_categoryCode().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                    else if (_filterParameters.get_categoryTitle()!=null && !_filterParameters.get_categoryTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Name_full like '%"+_filterParameters.get_categoryTitle().replace("'", "''")+"%'" : " Customer.Name_full = '"+_filterParameters.get_categoryTitle().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }

                }
                else if (
                        (
                                ((_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) || (_filterParameters.get_itemTitle()!=null  && !_filterParameters.get_itemTitle().isEmpty()))
                                        &&
                                        ((_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) || (_filterParameters.get_locationTitle()!=null  && !_filterParameters.get_locationTitle().isEmpty()))
                        )){
                    // art HKZ
                    if (_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) { // 1 koda
                        // Two groups are filled. The pair branches come before the single-field
                        // branches, so the chain adds exactly one condition for each filled group,
                        // whichever combination is filled.
                        conditions.add(" Inventory.Code like '%" + _filterParameters.get_itemCode().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    else if (_filterParameters.get_itemTitle()!=null && !_filterParameters.get_itemTitle().isEmpty()) {
                        conditions.add(" Inventory.Name_full like '%" + _filterParameters.get_itemTitle().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    if (_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) { // 2 koda
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Code like '%"+_filterParameters.get_locationCode().replace("'", "''")+"%'" : " Locations.Code = '"+_filterParameters.get_locationCode().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    else if (_filterParameters.get_locationTitle()!=null && !_filterParameters.get_locationTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Name_full like '%"+_filterParameters.get_locationTitle().replace("'", "''")+"%'" : " Locations.Name_full = '"+_filterParameters.get_locationTitle().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                }
                else if (
                        (
                                ((_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) || (_filterParameters.get_itemTitle()!=null  && !_filterParameters.get_itemTitle().isEmpty()))
                                        &&
                                        ((_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) || (_filterParameters.get_categoryTitle()!=null  && !_filterParameters.get_categoryTitle().isEmpty()))
                        )){
                    // art KZ
                    if (_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) { // 1 koda
                        conditions.add(" Inventory.Code like '%" + _filterParameters.get_itemCode().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    else if (_filterParameters.get_itemTitle()!=null && !_filterParameters.get_itemTitle().isEmpty()) {
                        conditions.add(" Inventory.Name_full like '%" + _filterParameters.get_itemTitle().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    if (_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) { // 3 koda
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Code like '%"+_filterParameters.get_categoryCode().replace("'", "''")+"%'" : " Customer.Code = '"+_filterParameters.get_categoryCode().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                    else if (_filterParameters.get_categoryTitle()!=null && !_filterParameters.get_categoryTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Name_full like '%"+_filterParameters.get_categoryTitle().replace("'", "''")+"%'" : " Customer.Name_full = '"+_filterParameters.get_categoryTitle().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                }
                else if (
                        (
                                ((_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) || (_filterParameters.get_locationTitle()!=null  && !_filterParameters.get_locationTitle().isEmpty()))
                                        &&
                                        ((_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) || (_filterParameters.get_categoryTitle()!=null  && !_filterParameters.get_categoryTitle().isEmpty()))
                        )){
                    // loc KZ
                    if (_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) { // 2 koda
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Code like '%"+_filterParameters.get_locationCode().replace("'", "''")+"%'" : " Locations.Code = '"+_filterParameters.get_locationCode().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    else if (_filterParameters.get_locationTitle()!=null && !_filterParameters.get_locationTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Name_full like '%"+_filterParameters.get_locationTitle().replace("'", "''")+"%'" : " Locations.Name_full = '"+_filterParameters.get_locationTitle().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    if (_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) { // 3 koda
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Code like '%"+_filterParameters.get_categoryCode().replace("'", "''")+"%'" : " Customer.Code = '"+_filterParameters.get_categoryCode().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                    else if (_filterParameters.get_categoryTitle()!=null && !_filterParameters.get_categoryTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Name_full like '%"+_filterParameters.get_categoryTitle().replace("'", "''")+"%'" : " Customer.Name_full = '"+_filterParameters.get_categoryTitle().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                }
                else if (_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) {
                    // artikel koda
                    conditions.add(" Inventory.Code like '%" + _filterParameters.get_itemCode().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                }
                else if (_filterParameters.get_itemTitle()!=null  && !_filterParameters.get_itemTitle().isEmpty()) {
                    // artikel naslov
                    conditions.add(" Inventory.Name_full like '%" + _filterParameters.get_itemTitle().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                }
                else if (_filterParameters.get_locationCode()!=null  && !_filterParameters.get_locationCode().isEmpty()) {
                    // loc koda
                    conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Code like '%"+_filterParameters.get_locationCode().replace("'", "''")+"%'" : " Locations.Code = '"+_filterParameters.get_locationCode().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                }
                else if (_filterParameters.get_locationTitle()!=null  && !_filterParameters.get_locationTitle().isEmpty()) {
                    // loc naslov
                    conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Name_full like '%"+_filterParameters.get_locationTitle().replace("'", "''")+"%'" : " Locations.Name_full = '"+_filterParameters.get_locationTitle().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                }
                else if (_filterParameters.get_categoryCode()!=null  && !_filterParameters.get_categoryCode().isEmpty()) {
                    // cat koda
                    conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Code like '%"+_filterParameters.get_categoryCode().replace("'", "''")+"%'" : " Customer.Code = '"+_filterParameters.get_categoryCode().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                }
                else if (_filterParameters.get_categoryTitle()!=null  && !_filterParameters.get_categoryTitle().isEmpty()) {
                    // cat naslov
                    conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Name_full like '%"+_filterParameters.get_categoryTitle().replace("'", "''")+"%'" : " Customer.Name_full = '"+_filterParameters.get_categoryTitle().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                }

                // A null processed filter adds no status condition. true selects Status 2, and
                // false selects Status 1.
                if (_filterParameters.get_obdelano()!=null) {
                    if (_filterParameters.get_obdelano()) { // ne / da - bilo je obdelano
                        conditions.add(" Stock.Status = 2");
                    }
                    else {
                        conditions.add(" Stock.Status = 1");
                    }
                }

                // The firm test on Stock is always added, so with no search fields filled the
                // query lists the firm's stock, up to 1000 rows.
                conditions.add(" Stock.ObjectFirm =  "+_filterParameters.get_firm());

                String order = " ORDER BY %s %s ";
                if (conditions.size() > 0) {
                    condition = " WHERE " + join(conditions, " AND ");
                }

                // Column and direction come from MyFilter as text and are inserted into ORDER BY
                // unchanged. The default InventoryCode ASC refers to the alias in the select list.
                order = String.format(order, (_filterOption.get_columnOrder()!=null ? _filterOption.get_columnOrder().get_column() : "InventoryCode"), (_filterOption.get_ascDescOrder()!=null ? _filterOption.get_ascDescOrder().get_column() : "ASC"));

                if (conditions.size()<1) return areas;

                // LEFT JOINs keep a Stock row even when its item, location, owner, 10116 barcode
                // or note row is absent. Those columns come back NULL; the loop replaces the types
                // with the defaults 1012 and 1002 and leaves the text as null.
                cursor = db.rawQuery("SELECT Stock.Sidd, Inventory.Code as InventoryCode, Inventory.Name_full as InventoryName, Inventory.Type as InventoryType, Locations.Code as LocCode, Locations.Name_full as LocName, Locations.Type as LocType, Customer.Code as OwnCode, Customer.Name_full as OwnName, Barcode.Barcode, Txt.Txt, Inventory.for_remove, Inventory.bad_sticker, Inventory.by_pcs, Stock.Status as Status, Stock.ObjectAmount1, Stock.ObjectAmount2, " +
                        "Locations.CustomField1 AS '21011', " +
                        "Locations.CustomField2 AS '21012', " +
                        "Locations.CustomField3 AS '21013', " +
                        "Locations.CustomField4 AS '21014', " +
                        "Locations.CustomField5 AS '21015' " +
                        " FROM Stock " +
                        " LEFT JOIN Inventory ON Inventory.Code = Stock.ObjectCode AND Inventory.Firm = Stock.ObjectFirm AND Inventory.Type = Stock.ObjectType" +
                        " LEFT JOIN Locations ON Locations.Code = Stock.LocCode AND Locations.Firm = Stock.LocFirm AND Locations.Type = Stock.LocType" +
                        " LEFT JOIN Customer ON Customer.Code = Stock.OwnCode AND Customer.Firm = Stock.OwnFirm AND Customer.Type = Stock.OwnType" +
                        " LEFT JOIN Barcode ON Barcode.Code = Stock.ObjectCode AND Barcode.Firm = Stock.ObjectFirm AND Barcode.Type = Stock.ObjectType AND Barcode.BcType = "+String.valueOf(10116) +
                        " LEFT JOIN Txt ON Txt.Tidd = Stock.Tidd "+condition+order+" LIMIT 1000", null);

                if (cursor.moveToFirst()) {
                    do {
                        Asset area = new Asset();

                        area.set_sidd(cursor.getInt(cursor.getColumnIndex("SIdd")));

                        Inventory inventory = new Inventory();
                        inventory.set_code(cursor.getString(cursor.getColumnIndex("InventoryCode")));
                        // Firm comes from the filter for item, location and owner, not from the
                        // row. The WHERE clause only guarantees that Stock.ObjectFirm equals it.
                        inventory.set_firm(_filterParameters.get_firm());
                        inventory.set_nameFull(cursor.getString(cursor.getColumnIndex("InventoryName")));

                        if (cursor.isNull(cursor.getColumnIndex("InventoryType"))) {
                            inventory.set_type(1012);
                        }
                        else {
                            inventory.set_type(cursor.getInt(cursor.getColumnIndex("InventoryType")));
                        }
                        // The flags count as true only when they are exactly 1. NULL reads as 0
                        // and gives false.
                        inventory.set_forRemove(cursor.getInt(cursor.getColumnIndex("for_remove")) == 1);
                        inventory.set_badSticker(cursor.getInt(cursor.getColumnIndex("bad_sticker")) == 1);
                        inventory.set_byPcs(cursor.getInt(cursor.getColumnIndex("by_pcs")) == 1);

                        area.set_inventory(inventory);

                        Location location = new Location();
                        location.set_code(cursor.getString(cursor.getColumnIndex("LocCode")));
                        location.set_firm(_filterParameters.get_firm());
                        location.set_title(cursor.getString(cursor.getColumnIndex("LocName")));
                        if (cursor.isNull(cursor.getColumnIndex("LocType"))) {
                            location.set_type(1002);
                        }
                        else {
                            location.set_type(cursor.getInt(cursor.getColumnIndex("LocType")));
                        }
                        if (cursor.getColumnIndex("21011")>-1) {location.set_customField1(cursor.getString(cursor.getColumnIndex("21011")));}
                        if (cursor.getColumnIndex("21012")>-1) {location.set_customField2(cursor.getString(cursor.getColumnIndex("21012")));}
                        if (cursor.getColumnIndex("21013")>-1) {location.set_customField3(cursor.getString(cursor.getColumnIndex("21013")));}
                        if (cursor.getColumnIndex("21014")>-1) {location.set_customField4(cursor.getString(cursor.getColumnIndex("21014")));}
                        if (cursor.getColumnIndex("21015")>-1) {location.set_customField5(cursor.getString(cursor.getColumnIndex("21015")));}

                        area.set_location(location);

                        MySubject owner = new MySubject();
                        owner.set_code(cursor.getString(cursor.getColumnIndex("OwnCode")));
                        owner.set_firm(_filterParameters.get_firm());
                        owner.set_title(cursor.getString(cursor.getColumnIndex("OwnName")));
                        // Owner type is always 1005, the Customer type that the category
                        // conditions test.
                        owner.set_type(1005);

                        area.set_owner(owner);

                        area.set_barcode(cursor.getString(cursor.getColumnIndex("BarCode")));

                        area.set_note(cursor.getString(cursor.getColumnIndex("Txt")));

                        area.set_status(cursor.getInt(cursor.getColumnIndex("Status")));
                        // ObjectAmount1 and ObjectAmount2 are read with getInt, so a fractional
                        // stored amount is truncated: 2.7 becomes 2.
                        area.set_amount(cursor.getInt(cursor.getColumnIndex("ObjectAmount1")));
                        area.set_forRemoveAmount(cursor.getInt(cursor.getColumnIndex("ObjectAmount2")));

                        areas.add(area);

                    } while (cursor.moveToNext());
                }

            }
            catch (final Exception e) {
                CommonFunctions.crashlyticsLog(e,"getFilteredInventoryStatus");
                return null;
            }
            finally {
                closeCursor(cursor);
            }
        }

        return areas;
    }

    // Insert row for WronglLocationRfid
    public DbReturnObject insertWrongLocationRfid(Asset asset, int userIdx, Location wrongLocation, short rssi){
        // Inserts one WrongLocationRfid row linking the asset's inventory Code, Firm and Type to
        // the given location, with the read strength, the user and the current time. Returns null
        // on success, and on failure a DbReturnObject with isError true and the message, so a
        // non-null result means an error.
        SQLiteDatabase myDB = null;
        DbReturnObject returnObject = null;
        ContentValues values = new ContentValues();

        try{
            myDB = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(myDB != null){
                // insertOrThrow turns a failed insert into an exception, which skips
                // setTransactionSuccessful, so endTransaction rolls the insert back.
                myDB.beginTransaction();
                try{
                    values.clear();
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Type", asset.get_inventory().get_type());
                    values.put("LocCode", wrongLocation.get_code());
                    values.put("LocFirm", wrongLocation.get_firm());
                    values.put("LocType", wrongLocation.get_type());
                    values.put("Rssi", rssi);
                    values.put("UserIdx", userIdx);
                    values.put("Timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

                    myDB.insertOrThrow("WrongLocationRfid", null, values);
                    myDB.setTransactionSuccessful();
                } catch (Exception ex){
                    throw new Exception("Error in insert new WronglLocationRfid:" + ex.getMessage());
                } finally {
                    myDB.endTransaction();
                }
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "insertWrongLocationRfid");
            returnObject = new DbReturnObject();
            returnObject.set_isError(true);
            returnObject.set_errorText("Error while inserting new WronglLocationRfid" + ex.getMessage());
            return returnObject;
        } finally{
            closeCursor(null);
        }

        return null;
    }

    // Insert row for new asset
    public DbReturnObject insertNewAsset(Asset asset) {
        // Creates an asset in one transaction. It stops with error text SAMECODE when an Inventory
        // row of type 1012 or 1022 has the code, or SAMEBARCODE when a Barcode row of those types
        // has the barcode. Otherwise it writes an optional Txt note, an Object row, an Inventory
        // row, two Barcode rows and a Stock row, all through insertOrThrow, so any failure rolls
        // every insert back and returns an error object with the message. Success returns isError
        // false and empty text.
        SQLiteDatabase myDB = null;
        DbReturnObject returnObject = null;

        Cursor cursor = null;
        ContentValues values = new ContentValues();
        values.clear();
        try {

            myDB = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (myDB != null) {
                myDB.beginTransaction();
                try {
                    // Object exists (with same code), no new inventory
                    values.clear();
                    // The code check counts Inventory rows of either inventory type, so a code
                    // already used by a 1012 item also blocks a new 1022 asset.
                    cursor = myDB.rawQuery("SELECT COUNT(*) FROM Inventory WHERE Code = ? AND Firm = ? AND Type IN (?, ?)",
                            new String[] {String.valueOf(asset.get_inventory().get_code()), String.valueOf(asset.get_inventory().get_firm()),
                                    String.valueOf(1012), String.valueOf(1022)});
                    // Returning inside the try still runs the finally, which ends the transaction
                    // without marking it successful. Nothing has been written at this point.
                    if(cursor.moveToFirst() && cursor.getInt(0)>0){
                        returnObject = new DbReturnObject();
                        returnObject.set_isError(true);
                        returnObject.set_errorText("SAMECODE");
                        return returnObject;
                    }

                    // Object exists (with same barcode), no new inventory
                    cursor = myDB.rawQuery("SELECT COUNT(*) FROM Barcode WHERE Barcode = ? AND Firm = ? AND Type IN (?, ?)",
                            new String[] {String.valueOf(asset.get_barcode()), String.valueOf(asset.get_inventory().get_firm()),
                                    String.valueOf(1012), String.valueOf(1022)});
                    // The barcode check covers every Barcode row of the firm with type 1012 or
                    // 1022, whatever its BcType, so an internal-code row with the same text also
                    // blocks the asset.
                    if(cursor.moveToFirst() && cursor.getInt(0)>0){
                        returnObject = new DbReturnObject();
                        returnObject.set_isError(true);
                        returnObject.set_errorText("SAMEBARCODE");
                        return returnObject;
                    }

                    // Insert text in Txt table if needed
                    int tidd = -1;
                    if(asset.get_note()!=null && !asset.get_note().equals("")){
                        // Here a new Tidd starts at 0 for an empty Txt table, unlike the 1 used by
                        // the location update methods.
                        cursor = myDB.rawQuery("SELECT COALESCE((MAX(Tidd) + 1), 0) AS NextTidd FROM Txt", new String[]{});
                        if (cursor.moveToFirst())
                            tidd = cursor.getInt(cursor.getColumnIndex("NextTidd"));
                        if(tidd == -1)
                            throw new Exception("Error getting new tidd value for Txt");

                        values.clear();
                        values.put("Txt", asset.get_note());
                        values.put("Tidd", tidd);
                        values.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                        values.put("Status", 1);
                        myDB.insertOrThrow("Txt", null, values);
                    }

                    // Insert in Object table
                    values.clear();
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Type", asset.get_inventory().get_type());
                    values.put("Name", asset.get_inventory().get_nameFull());
                    values.put("Name_ASCII", asset.get_inventory().get_nameFull());
                    values.put("Status", 1);
                    myDB.insertOrThrow("Object", null, values);

                    // Insert in Inventory table
                    values.clear();
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Type", asset.get_inventory().get_type());
                    // The flag booleans are stored as 1 or 0, and Change is stamped so the new
                    // item appears in getInventoryChangesList.
                    values.put("by_pcs", asset.get_inventory().is_byPcs() ? 1 : 0);
                    values.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("Name_full", asset.get_inventory().get_nameFull());
                    values.put("bad_sticker", asset.get_inventory().is_badSticker() ? 1 : 0);
                    values.put("for_remove", asset.get_inventory().is_forRemove() ? 1 : 0);
                    values.put("Status", 1);
                    values.put("New", asset.get_inventory().get_newInventory());
                    myDB.insertOrThrow("Inventory", null, values);

                    // Generate bidd for Barcode table
                    int newBidd = -1;
                    values.clear();
                    // Two Barcode rows get consecutive ids. newBidd holds the inventory code
                    // itself with no BcType; newBidd plus one holds the scanned barcode with
                    // BcType 10116, the type the asset queries join on. With MAX(Bidd) 40, they
                    // become 41 and 42, and both have Status 2, so they are sent.
                    cursor = myDB.rawQuery("SELECT COALESCE((MAX(Bidd) + 1), 0) AS NextBidd FROM BarCode", new String[]{});
                    if (cursor.moveToFirst())
                        newBidd = cursor.getInt(cursor.getColumnIndex("NextBidd"));
                    if(newBidd == -1)
                        throw new Exception("Error getting new bidd value for BarCode");

                    // Insert in BarCode table (internal code)
                    values.clear();
                    values.put("BIdd", newBidd);
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Type", asset.get_inventory().get_type());
                    values.put("BarCode", asset.get_inventory().get_code());
                    values.put("Status", 2);
                    myDB.insertOrThrow("Barcode", null, values);

                    // Insert in BarCode table (barcoded code)
                    values.clear();
                    values.put("BIdd", newBidd + 1);
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Type", asset.get_inventory().get_type());
                    values.put("BarCode", asset.get_barcode());
                    values.put("BcType", 10116);
                    values.put("Status", 2);
                    myDB.insertOrThrow("Barcode", null, values);
                    
                    //prejmemo id zadnjega popisa
                    asset.set_inventoryRoundId(getInventoryRoundId(asset.get_inventory().get_firm()));

                    // Generate sidd for Stock
                    int newSidd = -1;
                    // getInventoryRoundId, called just before, queries the same shared database on
                    // this thread, so it runs inside this transaction. A new SIdd starts at 0 for
                    // an empty Stock table here, while getNextSidd starts at 1.
                    values.clear();
                    cursor = myDB.rawQuery("SELECT COALESCE((MAX(Sidd) + 1), 0) AS NextSidd FROM Stock", new String[]{});
                    if (cursor.moveToFirst())
                        newSidd = cursor.getInt(cursor.getColumnIndex("NextSidd"));
                    if(newSidd == -1)
                        throw new Exception("Error getting new Sidd value for Stock");

                    values.clear();
                    values.put("SIdd", newSidd);
                    // Location
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    // Owner
                    values.put("OwnCode", asset.get_owner().get_code());
                    // Owner firm and type are written only when the owner has a code, as in the
                    // location update methods.
                    values.put("OwnFirm", asset.get_owner().get_code()==null ? null : asset.get_owner().get_firm());
                    values.put("OwnType", asset.get_owner().get_code()==null ? null : asset.get_owner().get_type());
                    // INVENTORY MAIN OBJECTS
                    values.put("ObjectCode", asset.get_inventory().get_code());
                    values.put("ObjectFirm", asset.get_inventory().get_firm());
                    values.put("ObjectType", asset.get_inventory().get_type());
                    // amounts
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());
                    // Others
                    values.put("MWrite2", 1);
                    // Status is taken from the asset here, while the location update methods
                    // always write 2.
                    values.put("Status", asset.get_status());
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("InsertDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("UserIdx", asset.get_userIdx());
                    values.put("Tidd", tidd==-1 ? null : tidd);
                    if(asset.get_inventoryRoundId()!=null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");
                    myDB.insertOrThrow("Stock", null, values);

                    myDB.setTransactionSuccessful();

                } catch (Exception ex) {
                    // The rethrown exception carries the message out of the inner block. By the
                    // time the outer catch logs it and builds the error result, the finally has
                    // already rolled back.
                    throw new Exception("Error in insert new asset transaction:" + ex.getMessage());
                } finally {
                    myDB.endTransaction();
                }

                returnObject = new DbReturnObject();
                returnObject.set_isError(false);
                returnObject.set_errorText("");

            } else {
                returnObject = new DbReturnObject();
                returnObject.set_isError(true);
                returnObject.set_errorText("db object is null");
            }
        } catch (Exception ex){
            CommonFunctions.crashlyticsLog(ex, "insertNewAsset");
            returnObject = new DbReturnObject();
            returnObject.set_isError(true);
            returnObject.set_errorText("Error while inserting new Asset" + ex.getMessage());
        } finally {
            closeCursor(cursor);
        }

        return returnObject;
    }

    /**
     * Saves edits to an asset in one transaction, comparing with prevAsset, the state before
     * editing. The 10116 barcode row is deleted when the new barcode is null and replaced when it
     * differs. The Inventory flags are rewritten only when one of them changed, and a changed
     * non-empty note gets a new Txt row. The Stock row is then rewritten by SIdd. Any failure,
     * including an update that matches no row, rolls everything back and returns false.
     */
    public boolean updateAssetData(Asset asset, Asset prevAsset) {
        Cursor cursor = null;

        try {
            // Get db
            SQLiteDatabase dbw = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (dbw == null) {
                return false;
            }

            // Everything from here to setTransactionSuccessful is applied together or not at all.
            dbw.beginTransaction();

            try {
                ContentValues m_ContentValues = new ContentValues();

                if(asset.get_barcode() == null)
                {
                    //When the RFID tag is removed, delete the stored one
                    String val[] = new String[]{String.valueOf(asset.get_inventory().get_code()), String.valueOf(asset.get_inventory().get_firm()), String.valueOf(asset.get_inventory().get_type()), String.valueOf(10116)};
                    dbw.delete("Barcode", "Code = ? AND Firm = ? AND Type = ? AND BcType = ? ", val);
                }
                else if(!asset.get_barcode().equals(prevAsset.get_barcode()))
                {
                    // A changed barcode first deletes every BcType 10116 row of the item, so
                    // exactly one new row remains afterwards.
                    String val[] = new String[]{String.valueOf(asset.get_inventory().get_code()), String.valueOf(asset.get_inventory().get_firm()), String.valueOf(asset.get_inventory().get_type()), String.valueOf(10116)};
                    dbw.delete("Barcode", "Code = ? AND Firm = ? AND Type = ? AND BcType = ? ", val);

                    String querry = "SELECT COALESCE((MAX(Bidd) + 1), 0) AS NextBidd FROM BarCode";
                    cursor = dbw.rawQuery(querry, new String[]{});

                    //Get BIDD value
                    int bidd = -1;
                    if(cursor.moveToFirst()) {
                        // The new BIdd is MAX(Bidd) plus one, or 0 for an empty table, read inside
                        // the same transaction as the insert that uses it.
                        bidd = cursor.getInt(cursor.getColumnIndex("NextBidd"));
                    }

                    if (bidd == -1) {
                        throw new Exception("Error getting new bidd value for BarCode");
                    }

                    //Insert barcode row
                    m_ContentValues.clear();
                    m_ContentValues.put("BIdd", bidd);
                    m_ContentValues.put("Firm", asset.get_inventory().get_firm());
                    m_ContentValues.put("Code", asset.get_inventory().get_code());
                    m_ContentValues.put("Type", asset.get_inventory().get_type());
                    m_ContentValues.put("BcType", 10116);
                    m_ContentValues.put("BarCode", asset.get_barcode());
                    m_ContentValues.put("Status", 2);
                    dbw.insertOrThrow("Barcode", null, m_ContentValues);
                }

                //Update inventory row
                if (asset.get_inventory().is_byPcs() != prevAsset.get_inventory().is_byPcs()
                        || asset.get_inventory().is_forRemove() != prevAsset.get_inventory().is_forRemove()
                        || asset.get_inventory().is_badSticker() != prevAsset.get_inventory().is_badSticker()) {
                    m_ContentValues.clear();
                    m_ContentValues.put("bad_sticker", asset.get_inventory().is_badSticker() ? 1 : 0);
                    m_ContentValues.put("for_remove", asset.get_inventory().is_forRemove() ? 1 : 0);
                    m_ContentValues.put("by_pcs", asset.get_inventory().is_byPcs() ? 1 : 0);
                    m_ContentValues.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    // Stamping Change puts the item into getInventoryChangesList. Zero updated
                    // rows means the item has no Inventory row, which aborts the transaction.
                    if (dbw.update("Inventory",
                            m_ContentValues,
                            "Code = ? AND Firm = ? AND Type = ? ",
                            new String[]{
                                    String.valueOf(asset.get_inventory().get_code()),
                                    String.valueOf(asset.get_inventory().get_firm()),
                                    String.valueOf(asset.get_inventory().get_type()),
                            }) <= 0) {
                        throw new Exception("Inventory row not found");
                    }
                }

                // The current round id is fetched inside the transaction and written to the Stock
                // row below, or NULL when no round has Status 1.
                asset.set_inventoryRoundId(getInventoryRoundId(asset.get_inventory().get_firm()));

                //Update or create txt row
                int tidd = -1;
                // Only a new, non-empty note that differs from the previous one gets a Txt row.
                // The new Tidd starts at 0 for an empty table.
                if (asset.get_note() != null && !asset.get_note().isEmpty() && !asset.get_note().equals(prevAsset.get_note())) {
                    String querry = "SELECT "
                            + "COALESCE((MAX(Tidd) + 1), 0) AS "
                            + "NextTidd FROM Txt";
                    cursor = dbw.rawQuery(querry, new String[]{});
                    if(cursor.moveToFirst()) {
                        tidd = cursor.getInt(cursor.getColumnIndex("NextTidd"));
                    }
                    if (tidd == -1) {
                        throw new Exception("Error getting new tidd value for Txt");
                    }
                    m_ContentValues.clear();
                    m_ContentValues.put("Txt", asset.get_note());
                    m_ContentValues.put("Tidd", tidd);
                    m_ContentValues.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    m_ContentValues.put("Status", 1);
                    dbw.insertOrThrow("Txt", null, m_ContentValues);
                }

                //Update asset
                m_ContentValues.clear();
                // Location and owner firm and type are stored only together with a code. A null
                // location or owner clears all three of its columns.
                if (asset.get_location() != null) {
                    m_ContentValues.put("LocCode", asset.get_location().get_code());
                    m_ContentValues.put("LocFirm", asset.get_location().get_code() == null ? null : asset.get_location().get_firm());
                    m_ContentValues.put("LocType", asset.get_location().get_code() == null ? null : asset.get_location().get_type());
                }
                else {
                    m_ContentValues.putNull("LocCode");
                    m_ContentValues.putNull("LocFirm");
                    m_ContentValues.putNull("LocType");
                }
                if (asset.get_owner() != null) {
                    m_ContentValues.put("OwnCode", asset.get_owner().get_code());
                    m_ContentValues.put("OwnFirm", asset.get_owner().get_code() == null ? null : asset.get_owner().get_firm());
                    m_ContentValues.put("OwnType", asset.get_owner().get_code() == null ? null : asset.get_owner().get_type());
                }
                else {
                    m_ContentValues.putNull("OwnCode");
                    m_ContentValues.putNull("OwnFirm");
                    m_ContentValues.putNull("OwnType");
                }
                m_ContentValues.put("ObjectCode", asset.get_inventory().get_code());
                m_ContentValues.put("ObjectFirm", asset.get_inventory().get_firm());
                m_ContentValues.put("ObjectType", asset.get_inventory().get_type());
                m_ContentValues.put("ObjectAmount1", asset.get_amount());
                m_ContentValues.put("ObjectAmount2", asset.get_forRemoveAmount());
                // MWrite1 defaults to 2, and MWrite2 1 puts the row into getStockChangesList.
                // Status comes from the asset, as in insertNewAsset.
                m_ContentValues.put("MWrite1", (asset.get_processType() != null ? asset.get_processType() : 2));
                m_ContentValues.put("MWrite2", 1);
                m_ContentValues.put("Status", asset.get_status());
                m_ContentValues.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                m_ContentValues.put("UserIdx", asset.get_userIdx());
                if (asset.get_inventoryRoundId() != null) {
                    m_ContentValues.put("InventoryRoundId", asset.get_inventoryRoundId());
                }
                else {
                    m_ContentValues.putNull("InventoryRoundId");
                }
                // Tidd has three cases. A changed non-empty note points to the Txt row just
                // inserted, an unchanged one leaves the column as it is, and a null or empty note
                // clears it to NULL.
                if (asset.get_note() != null && !asset.get_note().isEmpty()) {
                    if (!asset.get_note().equals(prevAsset.get_note())) {
                        m_ContentValues.put("Tidd", tidd);
                    }
                }
                else {
                    m_ContentValues.putNull("Tidd");
                }
                // No Stock row with the asset's SIdd throws, which rolls back the barcode,
                // inventory and note changes made above.
                if (dbw.update("Stock",
                        m_ContentValues,
                        "SIdd = ? ",
                        new String[]{
                                String.valueOf(asset.get_sidd()),
                        }) <= 0)
                {
                    throw new Exception("Inventory row not found");
                }

                dbw.setTransactionSuccessful();
            } catch (Exception e) {
                throw new Exception("Error in updating asset transaction:" + e.getMessage());
            } finally {
                dbw.endTransaction();
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "updateAssetData");
            return false;
        } finally {
            closeCursor(cursor);
        }

        return true;
    }

    /**
     * Returns the Name_full of a location holding the item with that Inventory code. Locations,
     * Stock and Inventory are joined on codes only, without firm or type, and the first row is
     * used. Returns null when there is none or on error.
     */
    public String getLocationFromInventory(String code){
        MySubject item = new MySubject();
        //Get db
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            Cursor cursor = null;
            String whereClause = " WHERE i.Code = ?";
            //Get location name of the item
            String query = "SELECT l.Name_full"
                    + " from Locations l "
                    + "inner join Stock s "
                    + "on l.Code = s.LocCode"
                    + " inner join Inventory i "
                    + "on s.ObjectCode = i.Code"
                    + whereClause;

            cursor = db.rawQuery(query, new String[]{String.valueOf(code)});

            if (cursor.moveToFirst()) {
                item.set_title(cursor.getString(0));
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return item.get_title();
    }

    /**
     * For kind "inventory", returns at most one MySubject for the Inventory row with that Code.
     * For kind "location", returns the location of the first Stock row whose ObjectCode matches.
     * Any other kind, no row or an error gives an empty list.
     */
    public ArrayList<MySubject> getItemData(MyFilter filter, String kindValue, String kind) {
        ArrayList<MySubject> subjects = new ArrayList<MySubject>();

        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(db != null) {
                Cursor cursor = null;
                String query = "";
                String[] args = null;
                //Get inventoried items
                if(kind.equals("inventory")){
                    String whereClause = " WHERE i.Code = ?";
                    query = "SELECT Code, Name_full,"
                            + "Firm, Type"
                            + " FROM Inventory i" + whereClause
                            + String.format(" ORDER BY i.Code ASC");
                    args = new String[]{String.valueOf(kindValue)};
                }else{
                    if(kind.equals("location")){
                        String whereClause = " WHERE s.ObjectCode = ?";
                        // The location join compares code, firm and type, unlike
                        // getLocationFromInventory, so only a matching Locations row is returned.
                        query = "SELECT S.LocCode, L.Name_full, "
                                + "S.LocFirm, S.LocType FROM "
                                + "stock S JOIN "
                                + "Locations L ON "
                                + "L.Code = S.LocCode AND "
                                + "L.Firm = S.LocFirm"
                                + " AND L.Type = S.LocType"
                                + whereClause
                                + String.format(" ORDER BY S.ObjectCode ASC");
                        args = new String[]{String.valueOf(kindValue)};
                    }
                }

                cursor = db.rawQuery(query, args);

                if(cursor.moveToFirst() && kind.equals("inventory")){
                    MySubject item = new MySubject();
                    if (cursor.getColumnIndex("Code") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    }
                    if (cursor.getColumnIndex("Name_full") > -1) {
                        item.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));
                    }
                    if (cursor.getColumnIndex("Firm") > -1) {
                        // Firm and type are read as text and parsed, so a NULL value throws here
                        // and the list ends up empty.
                        item.set_firm(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Firm"))));
                    }
                    if (cursor.getColumnIndex("Type") > -1) {
                        item.set_type(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Type"))));
                    }
                    subjects.add(item);
                } else  if(cursor.moveToFirst() && kind.equals("location")){
                    MySubject item = new MySubject();
                    if (cursor.getColumnIndex("LocCode") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("LocCode")));
                    }
                    if (cursor.getColumnIndex("Name_full") > -1) {
                        item.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));
                    }
                    if (cursor.getColumnIndex("LocFirm") > -1) {
                        item.set_firm(Integer.valueOf(cursor.getString(cursor.getColumnIndex("LocFirm"))));
                    }
                    if (cursor.getColumnIndex("LocType") > -1) {
                        item.set_type(Integer.valueOf(cursor.getString(cursor.getColumnIndex("LocType"))));
                    }
                    subjects.add(item);
                }
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return subjects;
    }

    /**
     * Returns at most one MySubject, whose code is the BcType 2 barcode of the item code, taking
     * the first in Code order.
     */
    public ArrayList<MySubject> getItemDataBarcode(MyFilter filter, String kindValue) {
        ArrayList<MySubject> subjects = new ArrayList<MySubject>();

        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(db != null) {
                Cursor cursor = null;
                String query = "";
                //Get the item's barcode
                String whereClause = " WHERE Code = ?" + " AND BcType = 2";
                query = "SELECT Barcode"
                        + " FROM Barcode" + whereClause
                        + String.format(" ORDER BY Code ASC");

                cursor = db.rawQuery(query, new String[]{String.valueOf(kindValue)});
                if(cursor.moveToFirst()){
                    MySubject item = new MySubject();
                    if (cursor.getColumnIndex("BarCode") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("BarCode")));
                    }
                    subjects.add(item);
                }
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return subjects;
    }

    /**
     * True when any Barcode row, of any type or firm, holds exactly this value.
     */
    public boolean checkIfRFIDExists(String kindValue) {
        Cursor cursor = null;
        boolean exsist = false;

        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                String query = "";
                //Look up the barcode
                String whereClause = " WHERE BarCode = ? ";
                query = "SELECT Barcode"
                        + " FROM Barcode" + whereClause ;
                cursor = db.rawQuery(query, new String[]{String.valueOf(kindValue)});
                if (cursor.moveToFirst()) {
                    exsist = true;
                }
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return exsist;
    }

    /**
     * Sets BarCode of the item's rows with BcType 2 or NULL to barCode, types them 2 and sets
     * Status 2, which puts them into getBarcodeChangesList. An item without such a row gets no new
     * row, and the number of changed rows is not reported.
     */
    public void updateBarcode(String code,String barCode){
        Cursor cursor = null;
        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(db != null) {
                String query = "";
                //Set the item's barcode
                String whereClause = " WHERE Code = ?" + " AND "
                        + "(BcType = 2 or " +
                        "bctype is null" + ")";
                query = "UPDATE Barcode SET "
                        + "BarCode = ?, Status = 2, " +
                        "BcType = 2 "
                        + whereClause ;
                cursor = db.rawQuery(query, new String[]{String.valueOf(barCode), String.valueOf(code)});

                // Moving the cursor runs the statement
                cursor.moveToFirst();
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
    }

    /**
     * Finds the item code that holds the given barcode value, then the Name_full of the Inventory
     * row with that code. Each part stays null when its lookup finds nothing.
     */
    public MySubject getCurrentCodeWithRfid(String code){
        MySubject item = new MySubject();
        Cursor cursor = null;
        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(db != null) {
                String query = "";
                String whereClause = " WHERE Barcode = ?";
                query = "SELECT Code"
                        + " FROM Barcode" + whereClause;

                cursor = db.rawQuery(query, new String[]{String.valueOf(code)});

                if(cursor.moveToFirst()) {
                    if(cursor.getColumnIndex("Code") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    }
                }
                whereClause = " WHERE Code = ?";
                query = "SELECT Name_full"
                        + " FROM Inventory" + whereClause;
                Cursor cursor2 = db.rawQuery(query, new String[]{String.valueOf(item.get_code())});
                if(cursor2.moveToFirst()) {
                    if(cursor2.getColumnIndex("Name_full") > -1) {
                        item.set_title(cursor2.getString(cursor2.getColumnIndex("Name_full")));
                    }
                }
                closeCursor(cursor2);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return item;
    }

    /**
     * Looks up which item holds the rfid value and, when one does, uses its code in place of the
     * code argument. It then rewrites that item's Barcode rows with BcType 2 or NULL through the
     * same UPDATE form as updateBarcode, setting Status 2 and BcType 2.
     */
    public void switchRfidTags(String code, String rfid) {
        Cursor cursor = null;
        MySubject item = new MySubject();
        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                String query = "";
                String whereClause = " WHERE Barcode = ?";
                query = "SELECT Code"
                        + " FROM Barcode" + whereClause;

                cursor = db.rawQuery(query, new String[]{String.valueOf(rfid)});

                if (cursor.moveToFirst()) {
                    if (cursor.getColumnIndex("Code") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    }
                    code= item.get_code();
                }
                //Update the barcode row of the code
                String whereClause2 = " WHERE Code = ?" + " AND "
                        + "(BcType = 2 OR " +
                        "BcType IS NULL" + ")";
                String query2 = "UPDATE Barcode SET "
                        + "Barcode = ?, Status = 2, " +
                        "BcType = 2 "
                        + whereClause2;
                Cursor cursor2 = db.rawQuery(query2, new String[]{String.valueOf(code), String.valueOf(code)});

                // Moving the cursor runs the statement
                cursor2.moveToFirst();
                closeCursor(cursor2);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
    }

    /**
     * Lists stocked inventory items, joining Inventory, Stock and Locations on codes only. An
     * empty SubjectCode lists every stocked item; otherwise only those at the location with that
     * code and Type 1002. Each Asset starts with red set and green and yellow cleared, and an item
     * stocked twice appears twice.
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

                if (SubjectCode.equals("")){

                    sqlQuery = "SELECT i.Code, i.Name_full, s.Status from Inventory i inner join Stock s on i.Code = s.ObjectCode inner join Locations l on s.LocCode = l.Code" + orderByConditions;

                } else {

                    // Only locations of type 1002
                    String selectionConditions = " WHERE" + " l.Code" + " = " + "?" + " AND "+ " l.Type" + " = " + 1002;
                    selectionArgs = new String[] { SubjectCode };
                    sqlQuery = "SELECT i.Code, i.Name_full, s.Status from Inventory i inner join Stock s on i.Code = s.ObjectCode inner join Locations l on s.LocCode = l.Code" + selectionConditions + orderByConditions;

                }

                // selectionArgs stays null when the query has no ? mark.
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
                cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(BarCode) });

                // looping through all rows
                if (cursor.moveToFirst()) {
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

        // Searches Customer, Locations or Inventory, chosen by the filter type, for rows of the
        // filter's firm, optionally narrowed by a search text. Results come back as MySubjects
        // with code, name and five custom fields. A null filter gives an empty list, and an error
        // returns whatever was collected before it.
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
                        // LIKE 'text%' matches only the start of Code or Name_full, so "AB" finds
                        // "AB12" but not "XAB". Both ? marks get the same pattern.
                        selectionConditions.add(" (Code like ? OR Name_full like ?) ");
                        selectionArgs.add(filter.get_searchText() + "%");
                        selectionArgs.add(filter.get_searchText() + "%");
                    }

                    // Order results by column and asc/desc order
                    conditions = String.format(" ORDER BY %s %s ", filter.get_columnOrder() != null && filter.get_columnOrder().get_column() != null ? filter.get_columnOrder().get_column() : "Code", filter.get_ascDescOrder() != null && filter.get_ascDescOrder().get_column() != null ? filter.get_ascDescOrder().get_column() : "ASC");

                    selectionConditions.add(" Firm =  " + filter.get_firm());

                    // Types 1012 and 1022 are both inventory
                    if (filter.get_type() == 1012 || filter.get_type() == 1022)
                        selectionConditions.add(String.format(" Type IN (%s, %s)", 1012, 1022));
                    else
                        selectionConditions.add(" Type =  " + filter.get_type());

                    // The table is chosen by type: 1002 gives Locations, 1012 or 1022 gives
                    // Inventory with both types accepted, and anything else gives Customer.
                    String tableName = " CUSTOMER ";

                    if (filter.get_type() == 1002)
                        tableName = " LOCATIONS ";
                    else if (filter.get_type() == 1012 || filter.get_type() == 1022)
                        tableName = " INVENTORY ";

                    if (selectionConditions.size() > 0)
                        whereConditions = " WHERE " + join(selectionConditions, " AND ");

                    // Every table searched must have CustomField1 to CustomField5 for the select
                    // list, and the values come back under 21011 to 21015 whatever the table. A
                    // search text of three characters or fewer, including an empty one, caps the
                    // result at 5000 rows. A null or longer text has no cap.
                    String selectQuery = "SELECT Code, Name_full, CustomField1 AS '21011', CustomField2 AS '21012', CustomField3 AS '21013', CustomField4 AS '21014', CustomField5 AS '21015' FROM " + tableName + whereConditions + conditions + (filter.get_searchText() != null && filter.get_searchText().length() <= 3 ? " LIMIT 5000" : "");

                    // With no search text, no ? mark exists and null is passed instead of an empty
                    // array.
                    cursor = db.rawQuery(selectQuery, selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[0]));

                    // looping through all rows and adding to list
                    if (cursor.moveToFirst()) {
                        do {
                            MySubject mySubject = new MySubject();
                            if (cursor.getColumnIndex("Code") > -1)
                                mySubject.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                            if (cursor.getColumnIndex("Name_full") > -1)
                                mySubject.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));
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

                            mySubject.set_firm(filter.get_firm());
                            // Type is copied from the filter, so an Inventory row of type 1022
                            // found by a 1012 filter is returned as 1012.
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

    public int getCountAssetByFilter(FilterParameters filter)
    {
        // Counts the Stock rows getFilteredInventoryStatus would list before its 1000-row limit.
        // It uses the same joins and the same choice of conditions, but binds the search values as
        // parameters. Returns 0 for a null filter, no database or an error.
        List<String> qWhere = new ArrayList<>();
        List<String> aTmp = new ArrayList<>();
        Cursor cursor = null;

        try{
            if (filter != null) {

                SQLiteDatabase db = null;
                db = DatabaseHelper.getInstance(this.context).getWritableDatabase();

                if (db != null) {

                    // Only the first matching combination of item, location and category filters is applied
                    if (((filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) ||
                            (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty())) &&
                            ((filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) ||
                            (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty())) &&
                            ((filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) ||
                            (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()))) {

                        if (filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) {
                            // '%'||?||'%' builds the LIKE pattern in SQL around the bound value,
                            // so quotes in the search text need no doubling. qWhere collects the
                            // values in the same order as their ? marks appear in aTmp.
                            aTmp.add(" Inventory.Code like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemCode());
                        } else if (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty()) {
                            aTmp.add(" Inventory.Name_full like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemTitle());
                        }

                        if (filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) {
                            aTmp.add(" Locations.Code like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationCode());
                        } else if (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty()) {
                            aTmp.add(" Locations.Name_full like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationTitle());
                        }

                        if (filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) {
                            aTmp.add(" Customer.Code like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryCode());
                        } else if (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()) {
                            aTmp.add(" Customer.Name_full like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryTitle());
                        }

                    } else if (((filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) ||
                            (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty())) &&
                            ((filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) ||
                            (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty()))) {

                        if (filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) {
                            aTmp.add(" Inventory.Code like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemCode());
                        } else if (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty()) {
                            aTmp.add(" Inventory.Name_full like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemTitle());
                        }

                        if (filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) {
                            aTmp.add(" Locations.Code like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationCode());
                        } else if (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty()) {
                            aTmp.add(" Locations.Name_full like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationTitle());
                        }

                    } else if (((filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) ||
                            (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty())) &&
                            ((filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) ||
                            (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()))) {

                        if (filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) {
                            aTmp.add(" Inventory.Code like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemCode());
                        } else if (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty()) {
                            aTmp.add(" Inventory.Name_full like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemTitle());
                        }

                        if (filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) {
                            aTmp.add(" Customer.Code like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryCode());
                        } else if (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()) {
                            aTmp.add(" Customer.Name_full like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryTitle());
                        }

                    } else if (((filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) ||
                            (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty())) &&
                            ((filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) ||
                            (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()))) {

                        if (filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) {
                            aTmp.add(" Locations.Code like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationCode());
                        } else if (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty()) {
                            aTmp.add(" Locations.Name_full like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationTitle());
                        }

                        if (filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) {
                            aTmp.add(" Customer.Code like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryCode());
                        } else if (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()) {
                            aTmp.add(" Customer.Name_full like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryTitle());
                        }

                    } else if ((filter.get_itemCode() != null && !filter.get_itemCode().isEmpty())) {
                        aTmp.add(" Inventory.Code like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                        qWhere.add(filter.get_itemCode());
                    } else if ((filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty())) {
                        aTmp.add(" Inventory.Name_full like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                        qWhere.add(filter.get_itemTitle());
                    } else if ((filter.get_locationCode() != null && !filter.get_locationCode().isEmpty())) {
                        aTmp.add(" Locations.Code like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                        qWhere.add(filter.get_locationCode());
                    } else if ((filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty())) {
                        aTmp.add(" Locations.Name_full like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                        qWhere.add(filter.get_locationTitle());
                    } else if ((filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty())) {
                        aTmp.add(" Customer.Code like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                        qWhere.add(filter.get_categoryCode());
                    } else if ((filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty())) {
                        aTmp.add(" Customer.Name_full like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                        qWhere.add(filter.get_categoryTitle());
                    }

                    // As in getFilteredInventoryStatus: location and category match exactly unless their sub-levels are included.
                    for (int i = 0; i < aTmp.size(); i++)
                        if (aTmp.get(i).startsWith(" Locations.") && !Boolean.TRUE.equals(filter.get_include_sub_locations()) || aTmp.get(i).startsWith(" Customer.") && !Boolean.TRUE.equals(filter.get_include_sub_categories()))
                            aTmp.set(i, aTmp.get(i).replace(" like '%'||?||'%'", " = ?"));

                    // Example: locationCode "L1" without sub-locations first becomes
                    // Locations.Code like '%'||?||'%', and the loop above rewrites it to
                    // Locations.Code = ?, still bound to "L1". The status and firm conditions
                    // below add no ? mark, so qWhere stays aligned.
                    if (filter.get_obdelano() != null) {
                        if (filter.get_obdelano())
                            aTmp.add(" Stock.Status = 2");
                        else
                            aTmp.add(" Stock.Status = 1");
                    }

                    aTmp.add(" Stock.ObjectFirm =  " + filter.get_firm());

                    String whereClause = aTmp.size() > 0 ? " WHERE " + join(aTmp, " AND ") : "";

                    if (aTmp.size() < 1)
                        return 0;

                    cursor = db.rawQuery("SELECT COUNT(Stock.Sidd) FROM Stock " +
                            " LEFT JOIN Inventory ON Inventory.Code = Stock.ObjectCode AND Inventory.Firm = Stock.ObjectFirm AND Inventory.Type = Stock.ObjectType" +
                            " LEFT JOIN Locations ON Locations.Code = Stock.LocCode AND Locations.Firm = Stock.LocFirm AND Locations.Type = Stock.LocType" +
                            " LEFT JOIN Customer ON Customer.Code = Stock.OwnCode AND Customer.Firm = Stock.OwnFirm AND Customer.Type = Stock.OwnType" +
                            " LEFT JOIN Barcode ON Barcode.Code = Stock.ObjectCode AND Barcode.Firm = Stock.ObjectFirm AND Barcode.Type = Stock.ObjectType AND Barcode.BcType = " + String.valueOf(10116) +
                            " LEFT JOIN Txt ON Txt.Tidd = Stock.Tidd "+ whereClause
                            , qWhere.toArray(new String[0]));

                    // COUNT returns exactly one row, which the loop reads once.
                    Integer count = 0;
                    while (cursor.moveToNext()){
                        count = cursor.getInt(0);
                        break;
                    }
                    return count;
                }
            }
        }
        catch(Exception e){
            CommonFunctions.crashlyticsLog(e,"getCountAssetByFilter");
        }
        finally {
            closeCursor(cursor);
        }

        return 0;
    }

  //region "Input:"
  public List<BarcodeScanInfo> getInputCodeInfo(String barcode, Integer processType, MyMenu menu) {
    // Resolves a scanned value for the menu's firm. For each Barcode row of type 1012, 1013, 1002
    // or 1006 with that value, it joins the Stock row, its note, the Inventory item or Location
    // with the same code, and the stocked object's BcType 10116 barcode. DISTINCT drops repeated
    // rows, but a code stocked in two places still gives two entries. Returns null on error.
    Cursor cursor = null;
    try {
      List<BarcodeScanInfo> returnValue = new ArrayList<>();

      SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (db == null) return returnValue;

      // COALESCE takes type and name from Inventory for an item and from Locations for a location,
      // so one query serves both. Code falls back to the stock code.
      String query = " SELECT DISTINCT COALESCE(I.Type, L.Type) AS AssetType, COALESCE(I.Name_Full, L.Name_Full) AS Name_full, " +
          "COALESCE(I.by_pcs, 0) AS by_pcs , COALESCE(B.Code, S.ObjectCode) AS Code, B.Firm, B.Type, B.BarCode, S.Sidd, COALESCE(S.Status,1) AS Status, S.MWrite1, I.for_remove, I.bad_sticker, T.Txt, " +
          //primary barcode
          " B2.BarCode PrimaryBarcode, " +
          //Lokacija:
          "L.CustomField1 AS '21011', " +
          "L.CustomField2 AS '21012', " +
          "L.CustomField3 AS '21013', " +
          "L.CustomField4 AS '21014', " +
          "L.CustomField5 AS '21015' ";

      query += " FROM Barcode B ";
      query += " LEFT JOIN Stock S ON S.ObjectCode = B.Code AND S.ObjectFirm = B.Firm AND S.ObjectType = B.Type ";
      query += " LEFT JOIN Txt T ON T.Tidd = S.Tidd ";
      query += " LEFT JOIN Inventory I ON I.Code = B.Code AND I.Firm = B.Firm AND I.Type = B.Type ";
      query += " LEFT JOIN Locations L ON L.Code = B.Code AND L.Firm = B.Firm AND L.Type = B.Type ";
      // B2 is reached through the Stock row, so a code with no stock has no primary barcode.
      query += " LEFT JOIN Barcode B2 ON B2.Code = S.ObjectCode AND B2.Firm = S.ObjectFirm AND B2.Type = S.ObjectType AND B2.BcType = 10116";
      query += " WHERE B.Barcode = ? AND B.Firm = ? AND B.Type IN (?, ?, ?, ?) ";
      // Arguments follow the ? marks: barcode, firm, then the four types.
      String[] args = new String[]{barcode, String.valueOf(menu.get_firm()), String.valueOf(1012), String.valueOf(1013), String.valueOf(1002), String.valueOf(1006)};

      cursor = db.rawQuery(query, args);

      while (cursor.moveToNext()) {
        BarcodeScanInfo info = new BarcodeScanInfo();

        info.set_assetType(cursor.getInt(cursor.getColumnIndex("AssetType")));
        info.set_nameFull(cursor.getString(cursor.getColumnIndex("Name_full")));
        info.set_code(cursor.getString(cursor.getColumnIndex("Code")));
        info.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
        info.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
        boolean primaryBarcodeIsNull = cursor.isNull(cursor.getColumnIndex("PrimaryBarcode"));
        // The stocked object's 10116 barcode is preferred. Without one, the scanned Barcode row's
        // own value is kept.
        info.set_barCode(primaryBarcodeIsNull ? cursor.getString(cursor.getColumnIndex("BarCode")) : cursor.getString(cursor.getColumnIndex("PrimaryBarcode")));
        // A code without a Stock row reads SIdd 0 from the NULL column, and Status 1 through
        // COALESCE.
        info.set_sidd(cursor.getInt(cursor.getColumnIndex("SIdd")));
        info.set_status(cursor.getInt(cursor.getColumnIndex("Status")));
        info.set_processType(processType);
        info.set_byPcs(cursor.getInt(cursor.getColumnIndex("by_pcs")) == 1);
        info.set_badSticker(cursor.getInt(cursor.getColumnIndex("bad_sticker")) == 1);
        info.set_forRemove(cursor.getInt(cursor.getColumnIndex("for_remove")) == 1);
        info.set_note(cursor.getString(cursor.getColumnIndex("Txt")));

        //Lokacija:
        info.set_customField1(cursor.getString(cursor.getColumnIndex("21011")));
        info.set_customField2(cursor.getString(cursor.getColumnIndex("21012")));
        info.set_customField3(cursor.getString(cursor.getColumnIndex("21013")));
        info.set_customField4(cursor.getString(cursor.getColumnIndex("21014")));
        info.set_customField5(cursor.getString(cursor.getColumnIndex("21015")));

        returnValue.add(info);
      }
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getInputCodeInfo");
      return null;
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Works like getInputCodeInfo for Barcode rows of type 1022 only, optionally limited to stock at
   * one location. Without a matching Stock row, SIdd is -1 through COALESCE;
   * updateAssetLocationAndStatus takes that value as the signal to insert a new row for type 1022.
   */
  public List<BarcodeScanInfo> getInputSmallAssetInfo(String barcode, Integer processType, MyMenu menu, Location additionalLocationParam) {
    Cursor cursor = null;
    try {
      List<BarcodeScanInfo> returnValue = new ArrayList<>();

      SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (db == null) return returnValue;

      String query = " SELECT DISTINCT I.Type AS AssetType, I.Name_Full, COALESCE(I.by_pcs, 0) AS by_pcs , COALESCE(B.Code, S.ObjectCode) AS Code, B.Firm, B.Type, B.BarCode, " +
          "COALESCE(S.Sidd, -1) AS SIdd, COALESCE(S.Status,1) AS Status, S.MWrite1 ";

      query += " FROM Barcode B ";
      query += " LEFT JOIN Stock S ON S.ObjectCode = B.Code AND S.ObjectFirm = B.Firm AND S.ObjectType = B.Type ";
      // The location test sits in the JOIN, not the WHERE, so a barcode with no stock at that
      // location still gives one row, with SIdd -1 and Status 1.
      query += (additionalLocationParam != null && additionalLocationParam.get_code() != null ? " AND S.LocCode = ? " : "");

      query += " LEFT JOIN Inventory I ON I.Code = B.Code AND I.Firm = B.Firm AND I.Type = B.Type ";
      query += " WHERE B.Barcode = ? AND B.Firm = ? AND B.Type IN (?) ";

      //Dodamo parametre z lokacijo:
      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      // The location value goes in first because its ? mark comes before the WHERE marks in the
      // SQL. The LinkedHashMap keeps that order.
      if (additionalLocationParam != null && additionalLocationParam.get_code() != null)
        params.put("LocCode", additionalLocationParam.get_code());

      params.put("BarCode", barcode);
      params.put("Firm", String.valueOf(menu.get_firm()));
      params.put("Type", String.valueOf(1022));

      cursor = db.rawQuery(query, params.values().toArray(new String[params.values().size()]));

      while (cursor.moveToNext()) {
        BarcodeScanInfo info = new BarcodeScanInfo();

        info.set_assetType(cursor.getInt(cursor.getColumnIndex("AssetType")));
        info.set_nameFull(cursor.getString(cursor.getColumnIndex("Name_full")));
        info.set_code(cursor.getString(cursor.getColumnIndex("Code")));
        info.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
        info.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
        info.set_barCode(cursor.getString(cursor.getColumnIndex("BarCode")));
        info.set_sidd(cursor.getInt(cursor.getColumnIndex("SIdd")));
        info.set_status(cursor.getInt(cursor.getColumnIndex("Status")));
        // A processed row (Status 2) keeps its stored MWrite1, with NULL read as 2. Any other
        // status takes the processType passed in.
        info.set_processType(cursor.isNull(cursor.getColumnIndex("MWrite1")) ? 2 : cursor.getInt(cursor.getColumnIndex("MWrite1")));
        if (info.get_status().intValue() != 2) {
          info.set_processType(processType);
        }
        info.set_byPcs(cursor.getInt(cursor.getColumnIndex("by_pcs")) == 1);

        returnValue.add(info);
      }

      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getInputSmallAssetInfo");
      return null;
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Returns the location of the Stock row with that SIdd, with its name and custom fields. Returns
   * null when the row has no matching Locations row, since the JOIN is an inner one, or on error.
   */
  public Location getLocationForStockSidd(int sidd) {
    Cursor cursor = null;
    try {
      Location returnValue = null;

      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (myWritableDb == null) throw new Exception("Failed to open database!");

      String query = " SELECT S.LocCode, S.LocFirm, S.LocType, L.Name_full, " +
          "L.CustomField1 AS '21011', " +
          "L.CustomField2 AS '21012', " +
          "L.CustomField3 AS '21013', " +
          "L.CustomField4 AS '21014', " +
          "L.CustomField5 AS '21015' ";

      query += " FROM stock S ";
      query += " JOIN Locations L ON L.Code = S.LocCode AND L.Firm = S.LocFirm AND L.Type = S.LocType ";
      query += " WHERE S.SIdd = ?";

      cursor = myWritableDb.rawQuery(query, new String[]{String.valueOf(sidd)});

      if (cursor.moveToFirst()) {
        returnValue = new Location();
        returnValue.set_code(cursor.getString(cursor.getColumnIndex("LocCode")));
        returnValue.set_firm(cursor.getInt(cursor.getColumnIndex("LocFirm")));
        returnValue.set_type(cursor.getInt(cursor.getColumnIndex("LocType")));
        returnValue.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));

        //Lokacija:
        returnValue.set_customField1(cursor.getString(cursor.getColumnIndex("21011")));
        returnValue.set_customField2(cursor.getString(cursor.getColumnIndex("21012")));
        returnValue.set_customField3(cursor.getString(cursor.getColumnIndex("21013")));
        returnValue.set_customField4(cursor.getString(cursor.getColumnIndex("21014")));
        returnValue.set_customField5(cursor.getString(cursor.getColumnIndex("21015")));
      }
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getLocationForStockSidd");
      return null;
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Returns the owner category of the Stock row with that SIdd. With no joined Customer row, an
   * empty MySubject of type 1005 comes back instead of null; null is returned only on error.
   */
  public MySubject getCategoryForStockSidd(int sidd) {
    Cursor cursor = null;
    try {
      MySubject returnValue = null;

      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (myWritableDb == null) throw new Exception("Failed to open database!");

      String query = " SELECT S.OwnCode, S.OwnFirm, S.OwnType, C.Name_full";

      query += " FROM Stock S ";
      query += " JOIN Customer C ON C.Code = S.OwnCode AND C.Firm = S.OwnFirm AND C.Type = S.OwnType ";
      query += " WHERE S.SIdd = ?";

      cursor = myWritableDb.rawQuery(query, new String[]{String.valueOf(sidd)});

      if (cursor.moveToFirst()) {
        returnValue = new MySubject();
        returnValue.set_code(cursor.getString(cursor.getColumnIndex("OwnCode")));
        returnValue.set_firm(cursor.getInt(cursor.getColumnIndex("OwnFirm")));
        returnValue.set_type(cursor.getInt(cursor.getColumnIndex("OwnType")));
        returnValue.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));
      } else { //No category:
        returnValue = new MySubject();
        returnValue.set_type(1005);
      }
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getCategoryForStockSidd");
      return null;
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Collects the non-empty CValue texts of Variable rows of type 10134 with Status 1 for the
   * filter's firm. An error returns what was read so far.
   */
  public List<String> getNotesFromVariable(MyFilter filter) {
    List<String> returnValue = new ArrayList<>();

    try {
      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getReadableDatabase();
      if (myWritableDb == null) return returnValue;

      Cursor cursor;
      cursor = myWritableDb.rawQuery("SELECT Name, CValue" +
              " FROM Variable" +
              " WHERE Firm = ? AND Type = ?" +
              " AND Status = ?",
          new String[]{String.valueOf(filter.get_firm()), String.valueOf(10134), String.valueOf(1)});

      while (cursor.moveToNext()) {
        String cValue = cursor.getString(cursor.getColumnIndex("CValue"));
        if (cValue != null && !cValue.isEmpty()) {
          returnValue.add(cValue);
        }
      }
      closeCursor(cursor);
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getNotesFromVariable");
    }
    return returnValue;
  }
//endregion

  //region "Inventory:"
  public List<Integer> getInventoryAssetCounter(int myFirm, Location location) {
    // Counts Stock rows of the firm with object type 1012 or 1022, either at the given location or
    // everywhere when the location has no code, and among them those with Status 2. For example,
    // 120 rows with 45 at Status 2 give [120, 45, 75]. On error the counts read so far are
    // returned, and remaining stays 0.
    List<Integer> returnValue = new ArrayList<>(); //total, checked, remaining
    int total = 0, checked = 0, remaining = 0;
    Cursor cursor = null;

    try {
      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getReadableDatabase();
      if (myWritableDb != null) {
        if (location != null && location.get_code() != null && !location.get_code().isEmpty()) {
          cursor = myWritableDb.rawQuery("SELECT COUNT(SIdd) FROM Stock " +
                  " WHERE ObjectFirm = ? AND ObjectType IN (?, ?) " +
                  " AND LocCode = ? AND LocFirm = ? AND LocType = ?",
              new String[]{String.valueOf(myFirm), String.valueOf(1012), String.valueOf(1022),
                  location.get_code(), String.valueOf(location.get_firm()), String.valueOf(location.get_type())});
          if (cursor.moveToNext()) {
            total = cursor.getInt(0);
          }
          closeCursor(cursor);

          // The second count repeats the first query's conditions and adds Status 2, so checked
          // can never exceed total.
          cursor = myWritableDb.rawQuery("SELECT COUNT(SIdd) FROM Stock " +
                  " WHERE ObjectFirm = ? AND ObjectType IN (?, ?) " +
                  " AND LocCode = ? AND LocFirm = ? AND LocType = ? AND Status = ?",
              new String[]{String.valueOf(myFirm), String.valueOf(1012), String.valueOf(1022),
                  location.get_code(), String.valueOf(location.get_firm()), String.valueOf(location.get_type()), String.valueOf(2)});
          if (cursor.moveToNext()) {
            checked = cursor.getInt(0);
          }
        } else {
          cursor = myWritableDb.rawQuery("SELECT COUNT(SIdd) FROM Stock WHERE ObjectFirm = ? AND ObjectType IN (?, ?)", new String[]{String.valueOf(myFirm), String.valueOf(1012), String.valueOf(1022)});
          if (cursor.moveToNext()) {
            total = cursor.getInt(0);
          }
          closeCursor(cursor);

          cursor = myWritableDb.rawQuery("SELECT COUNT(SIdd) FROM Stock WHERE ObjectFirm = ? AND ObjectType IN (?, ?) AND Status = ?", new String[]{String.valueOf(myFirm), String.valueOf(1012), String.valueOf(1022), String.valueOf(2)});
          if (cursor.moveToNext()) {
            checked = cursor.getInt(0);
          }
        }
        // remaining is computed rather than queried, so it equals total minus checked whenever
        // both queries succeed.
        remaining = total - checked;
      }
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getInventoryAssetCounter");
    } finally {
      closeCursor(cursor);
    }

    returnValue.add(total);
    returnValue.add(checked);
    returnValue.add(remaining);
    return returnValue;
  }

  /**
   * Returns the photos of one item, newest first, each carrying its rowid as id for
   * deleteObjectPhoto. The fixed-width yyyy-MM-dd HH:mm:ss text sorts in time order, so ORDER BY
   * DTCreation DESC is chronological. A null code gives an empty list, and an unparsable date or
   * an error gives null.
   */
  public ArrayList<ObjectPhoto> getObjectPhotoList(String code, int firm, int type) {
    Cursor cursor = null;
    ArrayList<ObjectPhoto> returnValue = new ArrayList<>();
    new ArrayList<>();

    try {
      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (myWritableDb == null || code == null) return returnValue;

      cursor = myWritableDb.rawQuery("SELECT rowid AS ID, * FROM ObjectPhoto WHERE Code = ? AND Firm = ? AND Type = ? ORDER BY DTCreation DESC",
          new String[]{String.valueOf(code), String.valueOf(firm), String.valueOf(type)});

      while (cursor.moveToNext()) {
        ObjectPhoto row = new ObjectPhoto();
        row.set_id(cursor.getInt(cursor.getColumnIndex("ID")));

        //Nastavimo datum:
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        row.set_dtCreation(sdf.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));
        //Nastavimo sliko
        row.set_photo(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

        returnValue.add(row);
      }
    } catch (Exception e) {
      CommonFunctions.crashlyticsLog(e, "getObjectPhotoList");
      return null;
    } finally {
      closeCursor(cursor);
    }

    return returnValue;
  }

  /**
   * Deletes the photo with that rowid inside a transaction and commits only when exactly one row
   * was deleted. Zero rows, for an id already gone, roll back and return false.
   */
  public boolean deleteObjectPhoto(int idRow) {
    SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
    if (db == null)
      return false;

    try {
      boolean returnValue;

      db.beginTransaction();

      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      params.put("rowid", String.valueOf(idRow));

      //Izbris:
      String whereClause = "rowid = ? ";
      long affects = db.delete("ObjectPhoto", whereClause, params.values().toArray(new String[params.values().size()]));
      // Throwing skips setTransactionSuccessful, so endTransaction in the finally undoes the
      // delete.
      if (affects != 1) throw new Exception(MessageFormat.format("Rows affected for ObjectPhoto {0}.\nQuery should affect exactly 1", affects));

      db.setTransactionSuccessful();
      returnValue = true;
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "deleteObjectPhoto");
    } finally {
      db.endTransaction();
    }
    return false;
  }

  /**
   * Stamps up to insertRowCount waiting photos (IsSent 0 or NULL), lowest rowid first, with
   * isSentValue as one batch. With rowids 3, 7, 9 and 12 waiting and a count of 2, rows 3 and 7
   * get the value. A value other than 0 and 1 keeps the batch apart from waiting and sent photos,
   * so successfulSendObjectPhoto and failSendObjectPhoto can find exactly this batch.
   */
  public boolean prepareNewObjectPhotoList(int insertRowCount, int isSentValue) {
    try {
      boolean returnValue;

      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (myWritableDb == null) return false;

      ContentValues updateArguments = new ContentValues();
      updateArguments.put("IsSent", isSentValue);

      String whereClause = "rowid IN (SELECT rowid FROM ObjectPhoto WHERE IsSent = ? OR IsSent IS NULL ORDER BY rowid ASC LIMIT ?)";
      String[] whereArgs = {String.valueOf(0), String.valueOf(insertRowCount)};

      myWritableDb.update("ObjectPhoto", updateArguments, whereClause, whereArgs);
      returnValue = true;
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "prepareNewObjectPhotoList");
    }
    return false;
  }
//endregion

    public int getAllToSendPhotoCount() {
        // First resets to 0 every photo whose IsSent is neither NULL nor 1, such as a batch
        // stamped by prepareNewObjectPhotoList and never confirmed, then counts the photos with
        // IsSent 0 or NULL. Calling it therefore returns any unconfirmed batch to the waiting set.
        // The long count is capped at Integer.MAX_VALUE, and errors give 0.
        long result = 0;

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {

                // reset every non-null status other than sent to 0 before counting
                ContentValues values = new ContentValues();
                values.put("IsSent", Integer.valueOf(0));
                db.update("ObjectPhoto", values, "IsSent IS NOT NULL AND IsSent <> ? ",
                        new String[]{String.valueOf(1)});
                result = DatabaseUtils.queryNumEntries(db, "ObjectPhoto", "IsSent <> ? OR IsSent IS NULL ",
                        new String[]{String.valueOf(1)});

                if (result > Integer.MAX_VALUE) {
                    return Integer.MAX_VALUE;
                }

            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllToSendPhotoCount");
        }

        return (int) result;
    }

    /**
     * Returns the photos whose IsSent equals the given value, for example a batch stamped by
     * prepareNewObjectPhotoList, without their rowid. On error, the photos read so far are
     * returned.
     */
    public ArrayList<ObjectPhoto> getObjectPhotoList(int i_sentStatus) {
        ArrayList<ObjectPhoto> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                Cursor cursor = db.rawQuery(" SELECT * FROM ObjectPhoto WHERE IsSent = ? ",
                        new String[]{String.valueOf(i_sentStatus)});

                while (cursor.moveToNext()) {
                    ObjectPhoto objectPhoto = new ObjectPhoto();

                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    objectPhoto.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    objectPhoto.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    objectPhoto.set_terminalIdx(cursor.getInt(cursor.getColumnIndex("TerminalIdx")));
                    objectPhoto.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    objectPhoto.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    objectPhoto.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
                    objectPhoto.set_photo(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(objectPhoto);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getObjectPhotoList");
        }

        return result;
    }

    /**
     * Unsent here means IsSent other than 1, or NULL, so stamped batches count too. An error
     * returns null.
     */
    public ArrayList<ObjectPhoto> getAllObjectPhotoList() {
        ArrayList<ObjectPhoto> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM ObjectPhoto WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                // only the first matching photo is read
                if (cursor.moveToNext()) {
                    ObjectPhoto objectPhoto = new ObjectPhoto();

                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    objectPhoto.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    objectPhoto.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    objectPhoto.set_terminalIdx(cursor.getInt(cursor.getColumnIndex("TerminalIdx")));
                    objectPhoto.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    objectPhoto.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    objectPhoto.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
                    objectPhoto.set_photo(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(objectPhoto);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllObjectPhotoList");
            result = null;
        }

        return result;
    }

    /**
     * Reads the same photo from a named file opened through getInstance_v2.
     */
    public ArrayList<ObjectPhoto> getAllObjectPhotoList_v2(String databaseName) {
        ArrayList<ObjectPhoto> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance_v2(context, databaseName);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM ObjectPhoto WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                // only the first matching photo is read
                if (cursor.moveToNext()) {
                    ObjectPhoto objectPhoto = new ObjectPhoto();

                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    objectPhoto.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    objectPhoto.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    objectPhoto.set_terminalIdx(cursor.getInt(cursor.getColumnIndex("TerminalIdx")));
                    objectPhoto.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    objectPhoto.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    objectPhoto.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
                    objectPhoto.set_photo(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(objectPhoto);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllObjectPhotoList_v2");
            result = null;
        }

        return result;
    }

    /**
     * Returns every signature whose IsSent is not 1, or is NULL, with its rowid as id. That id is
     * the IdSignature the link and parameter rows carry, since insertSignatureAndStockLink stores
     * the row id returned by the insert there.
     */
    public ArrayList<InventorySignature> getAllInventorySignatureList() {
        ArrayList<InventorySignature> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT rowid AS ID, * FROM InventorySignature WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    InventorySignature inventorySignature = new InventorySignature();

                    inventorySignature.set_id(cursor.getInt(cursor.getColumnIndex("ID")));

                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    inventorySignature.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    inventorySignature.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    inventorySignature.set_note(cursor.getString(cursor.getColumnIndex("Note")) != null ? cursor.getString(cursor.getColumnIndex("Note")) : null);
                    inventorySignature.set_name(cursor.getString(cursor.getColumnIndex("Name")) != null ? cursor.getString(cursor.getColumnIndex("Name")) : null);
                    inventorySignature.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));

                    inventorySignature.set_signature(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(inventorySignature);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllInventorySignatureList");
            result = null;
        }

        return result;
    }

    /**
     * Reads the same signatures from a named file opened through getInstance_v2.
     */
    public ArrayList<InventorySignature> getAllInventorySignatureList_v2(String databaseName) {
        ArrayList<InventorySignature> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance_v2(context, databaseName);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT rowid AS ID, * FROM InventorySignature WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    InventorySignature inventorySignature = new InventorySignature();

                    inventorySignature.set_id(cursor.getInt(cursor.getColumnIndex("ID")));

                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    inventorySignature.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    inventorySignature.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    inventorySignature.set_note(cursor.getString(cursor.getColumnIndex("Note")) != null ? cursor.getString(cursor.getColumnIndex("Note")) : null);
                    inventorySignature.set_name(cursor.getString(cursor.getColumnIndex("Name")) != null ? cursor.getString(cursor.getColumnIndex("Name")) : null);
                    inventorySignature.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));

                    inventorySignature.set_signature(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(inventorySignature);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllInventorySignatureList_v2");
            result = null;
        }

        return result;
    }

    /**
     * Returns the signature-to-stock links not yet marked sent, one per IdSignature and Sidd pair.
     */
    public ArrayList<SignatureStockLink> getAllSignatureStockLinkList() {
        ArrayList<SignatureStockLink> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM InventorySignatureStockLink WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    SignatureStockLink signatureStockLink = new SignatureStockLink();

                    signatureStockLink.set_idSignature(cursor.getInt(cursor.getColumnIndex("IdSignature")));

                    signatureStockLink.set_sidd(cursor.getInt(cursor.getColumnIndex("Sidd")));

                    result.add(signatureStockLink);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllSignatureStockLinkList");
            result = null;
        }

        return result;
    }

    /**
     * Reads the same links from a named file.
     */
    public ArrayList<SignatureStockLink> getAllSignatureStockLinkList_v2(String databaseName) {
        ArrayList<SignatureStockLink> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance_v2(context, databaseName);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM InventorySignatureStockLink WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    SignatureStockLink signatureStockLink = new SignatureStockLink();

                    signatureStockLink.set_idSignature(cursor.getInt(cursor.getColumnIndex("IdSignature")));

                    signatureStockLink.set_sidd(cursor.getInt(cursor.getColumnIndex("Sidd")));

                    result.add(signatureStockLink);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllSignatureStockLinkList_v2");
            result = null;
        }

        return result;
    }

    /**
     * Returns the parameters rows not yet marked sent: object, location and subject codes with the
     * inventory status for each signature.
     */
    public ArrayList<SignatureParameters> getAllSignatureParametersList() {
        ArrayList<SignatureParameters> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM InventorySignatureParameters WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    SignatureParameters signatureParameters = new SignatureParameters();

                    signatureParameters.set_idSignature(cursor.getInt(cursor.getColumnIndex("IdSignature")));
                    signatureParameters.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    signatureParameters.set_objectCode(cursor.getString(cursor.getColumnIndex("ObjectCode")));
                    signatureParameters.set_locationCode(cursor.getString(cursor.getColumnIndex("LocationCode")));
                    signatureParameters.set_subjectCode(cursor.getString(cursor.getColumnIndex("SubjectCode")));
                    signatureParameters.set_inventoryStatus(cursor.getInt(cursor.getColumnIndex("InventoryStatus")));

                    result.add(signatureParameters);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllSignatureParametersList");
            result = null;
        }

        return result;
    }

    /**
     * Reads the same parameters from a named file.
     */
    public ArrayList<SignatureParameters> getAllSignatureParametersList_v2(String databaseName) {
        ArrayList<SignatureParameters> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance_v2(context, databaseName);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM InventorySignatureParameters WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    SignatureParameters signatureParameters = new SignatureParameters();

                    signatureParameters.set_idSignature(cursor.getInt(cursor.getColumnIndex("IdSignature")));
                    signatureParameters.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    signatureParameters.set_objectCode(cursor.getString(cursor.getColumnIndex("ObjectCode")));
                    signatureParameters.set_locationCode(cursor.getString(cursor.getColumnIndex("LocationCode")));
                    signatureParameters.set_subjectCode(cursor.getString(cursor.getColumnIndex("SubjectCode")));
                    signatureParameters.set_inventoryStatus(cursor.getInt(cursor.getColumnIndex("InventoryStatus")));

                    result.add(signatureParameters);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllSignatureParametersList_v2");
            result = null;
        }

        return result;
    }

    /**
     * True when the document needs no GPS position (DocSetting 15136 is not 1), or when the head,
     * matched by Head and the customer's Code, Firm and Type, has both Latitude and Longitude.
     * False for a head without customer, no matching head or an absent coordinate. An error shows
     * an AlertDialog on the context parameter and also gives false.
     */
    public boolean checkHeadForGPSFix(Head head, DocInfo docInfo, Context context) {
        boolean result = false;
        Cursor cursor = null;

        try {
            if (head.get_customer() == null)
                return false;

            DatabaseHelper dbHelper = DatabaseHelper.getInstance(this.context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // a GPS fix is only required when document setting 15136 is enabled
            if (new DbComm(context).getDocSetting(15136, docInfo).getIValue().intValue() == 1) {
                if (db != null) {
                    Map<String, String> whereArgs = new LinkedHashMap<>();
                    whereArgs.put("Head", head.get_head());
                    whereArgs.put("Code", head.get_customer().get_code());
                    whereArgs.put("Firm", String.valueOf(head.get_customer().get_firm()));
                    whereArgs.put("Type", String.valueOf(head.get_customer().get_type()));

                    // COALESCE turns a NULL coordinate into the text -1, so a coordinate stored as
                    // exactly -1 is treated as absent too.
                    String sql = " SELECT COALESCE(Longitude, '-1') Longitude, COALESCE(Latitude, '-1') Latitude FROM Head  WHERE Head.Head = ? AND Head.Code = ? AND Head.Firm = ? AND  Head.Type = ? ";

                    cursor = db.rawQuery(sql, whereArgs.values().toArray(new String[whereArgs.values().size()]));

                    if (cursor.moveToFirst() && !cursor.getString(cursor.getColumnIndex("Latitude")).equals("-1") &&
                            !cursor.getString(cursor.getColumnIndex("Longitude")).equals("-1")) {
                        result = true;

                    }
                } else {
                    throw new Exception("Error in checkHeadForGPSFix - db object is null");
                }
            } else {
                result = true;
            }
        } catch (Exception e) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
            alertDialogBuilder.setTitle(context.getString(R.string.error));
            alertDialogBuilder.setMessage("Head GPS check Error: " + e.getMessage() + "\n" + e.toString());
            alertDialogBuilder.setNeutralButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            result = false;
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    /**
     * Writes the location's longitude and latitude as text into the Head row identified by Head,
     * Firm and DocType. True only when exactly one row changed. The count is checked after the
     * update, so any other count is logged and gives false with the update already applied.
     */
    public boolean updateHeadWithGPSFix(Head head, android.location.Location location, Context context) {
        boolean result = false;

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(this.context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String whereClause = "Head = ? " +
                        "AND Firm = ? " +
                        "AND DocType = ? ";

                ContentValues contentValues = new ContentValues();

                contentValues.put("Longitude", String.valueOf(location.getLongitude()));
                contentValues.put("Latitude", String.valueOf(location.getLatitude()));

                int count = db.update("Head", contentValues, whereClause, new String[]{head.get_head(), String.valueOf(head.get_firm()), String.valueOf(head.get_docType())});
                if (count == 1) {
                    result = true;
                } else {
                    throw new Exception(MessageFormat.format(context.getString(R.string.update_head_with_gps_fix_update_error_message), count));
                }
            } else {
                throw new Exception("Error in updateHeadWithGPSFix - db object is null");
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "GPS Head update");
        }

        return result;
    }

    /**
     * Stores a signature and what it covers in one transaction. It writes the signature row, then
     * for each Sidd a link row and a Stock update (MWrite2 1, the signer's UserIdx, the current
     * round), then one parameters row. Link and parameter rows carry the signature's row id as
     * IdSignature. An empty signature, a failed insert or a Sidd without a Stock row rolls
     * everything back, shows an error dialog on c and returns false. A null database returns false
     * with no dialog.
     */
    public boolean insertSignatureAndStockLink(InventorySignature inventorySignature, List<Integer> siddList, SignatureParameters params, Context c) {

        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        if (db != null) {
            db.beginTransaction();
            try {
                long insertResultId = -1;
                ContentValues insertValues = new ContentValues();
                // An empty signature array throws before anything is inserted, which rolls back
                // and shows the dialog.
                if (inventorySignature.get_signature().length > 0) {
                    insertValues.put("BinaryData", inventorySignature.get_signature());
                    insertValues.put("Firm", inventorySignature.get_firm());
                    insertValues.put("UserIdx", inventorySignature.get_userIdx());
                    insertValues.put("Name", inventorySignature.get_name());
                    insertValues.put("Note", inventorySignature.get_note());
                    insertValues.put("DTCreation", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                    insertValues.putNull("IsSent");
                    insertResultId = db.insert("InventorySignature", null, insertValues);
                    if (insertResultId == -1) {
                        throw new Exception(MessageFormat.format("Error inserting Signature. Result of insert id = '{0}'", insertResultId));
                    }
                }
                else {throw new Exception("Error in insertSignature - db object is null");}
                if (siddList != null && siddList.size() > 0) {
                    // The round id is fetched once before the loop, so every linked Stock row gets
                    // the same round.
                    Integer inventoryRoundId = getInventoryRoundId(inventorySignature.get_firm());
                    for(Integer sidd : siddList){
                        insertValues = new ContentValues();
                        insertValues.put("IdSignature", insertResultId);
                        insertValues.put("Sidd", sidd);
                        insertValues.putNull("IsSent");
                        long linkInsertId = db.insert("InventorySignatureStockLink", null, insertValues);
                        if (linkInsertId == -1) {
                            throw new Exception(MessageFormat.format("Error inserting SignatureStockLink. Result of insert id = '{0}'", linkInsertId));
                        }
                        ContentValues values = new ContentValues();
                        // MWrite2 1 puts each linked Stock row into getStockChangesList, so it is
                        // sent together with the signature.
                        values.put("MWrite2", String.valueOf(1));
                        values.put("UserIdx", String.valueOf(inventorySignature.get_userIdx()));
                        if (inventoryRoundId != null){
                            values.put("InventoryRoundId", inventoryRoundId); // adding round id also to stock
                        }
                        else {
                            values.putNull("InventoryRoundId");
                        }
                        // A Sidd without a Stock row throws, which rolls back the signature and
                        // every link written so far.
                        int counter = db.update("Stock", values, "SIdd = ?", new String[]{String.valueOf(sidd)});
                        if (counter <= 0) {
                            throw new Exception("Error updating Stock-mWrite2 for Sidd: " + sidd);
                        }
                    }
                }

                // The parameters row reuses the signature's row id as IdSignature; insertResultId
                // is overwritten only after this row is built.
                insertValues = new ContentValues();
                insertValues.put("IdSignature", insertResultId);
                insertValues.put("Firm", params.get_firm());
                insertValues.put("ObjectCode", params.get_objectCode());
                insertValues.put("SubjectCode", params.get_subjectCode());
                insertValues.put("LocationCode", params.get_locationCode());
                insertValues.put("InventoryStatus", params.get_inventoryStatus());
                insertValues.putNull("IsSent");
                insertResultId = db.insert("InventorySignatureParameters", null, insertValues);
                if (insertResultId == -1) {
                    throw new Exception(MessageFormat.format("Error inserting SignatureParameters. Result of insert id = '{0}'", insertResultId));
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                new AlertDialog.Builder(c).setMessage(e.getMessage() + "\n" + e.toString()).setNeutralButton(c.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setTitle(c.getString(R.string.error)).show();
                return false;

            } finally {
                db.endTransaction();
            }

            return true;
        }
        return false;
    }

    /**
     * Inserts only the signature row, without links, parameters or a transaction, and returns true
     * when it is inserted. An empty signature gives false with no message, while a failed insert
     * or a null database shows an error dialog on c and gives false.
     */
    public boolean insertSignature(InventorySignature inventorySignature, Context c)
    {
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                long insertResultId = -1;
                ContentValues insertValues = new ContentValues();
                if (inventorySignature.get_signature().length > 0) {
                    insertValues.put("BinaryData", inventorySignature.get_signature());
                    insertValues.put("Firm", inventorySignature.get_firm());
                    insertValues.put("UserIdx", inventorySignature.get_userIdx());
                    insertValues.put("Name", inventorySignature.get_name());
                    insertValues.put("Note", inventorySignature.get_note());
                    insertValues.put("DTCreation", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                    insertValues.putNull("IsSent");
                    insertResultId = db.insert("InventorySignature", null, insertValues);
                    if (insertResultId == -1) {
                        throw new Exception(MessageFormat.format("Error inserting Signature. Result of insert id = '{0}'", insertResultId));
                    }
                    return true;
                }
            }
            else {
                throw new Exception("Error in insertSignature - db object is null");
            }
        }
        catch (Exception e){
            new AlertDialog.Builder(c).setMessage(e.getMessage() + "\n" + e.toString()).setNeutralButton(c.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setTitle(c.getString(R.string.error)).show();
            return false;

        }
        return false;
    }

    /**
     * Adds one to ProcessedCounter of the asset's Stock row, reading NULL as 0, so NULL becomes 1
     * and 3 becomes 4. Type 1022 assets are skipped, and updateChangesAfterSuccessfulInvOSSending
     * later clears every counter.
     */
    public void countUpProcessedCounter(Asset asset){

        Cursor cursor = null;

        try {

            // the processed counter is not kept for inventory type 1022
            if (asset.get_inventory().get_type() != 1022) {

                int currentProcessedCounter = 0;
                SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

                if (db != null) {

                    // The count guards the update: when zero or several rows have that Sidd,
                    // nothing changes.
                    cursor = db.rawQuery("SELECT COUNT(SIdd) FROM Stock WHERE Sidd = ?", new String[]{String.valueOf(asset.get_sidd())});
                    if(cursor.moveToNext()){

                        if(cursor.getInt(0) == 1){

                            cursor = db.rawQuery("SELECT COALESCE(ProcessedCounter, 0) FROM Stock WHERE Sidd = ?", new String[]{String.valueOf(asset.get_sidd())});
                            if(cursor.moveToNext()){
                                currentProcessedCounter = cursor.getInt(0);
                            }

                            ContentValues values = new ContentValues();
                            values.put("ProcessedCounter", currentProcessedCounter + 1);
                            db.update("Stock", values, "SIdd =? ", new String[]{String.valueOf(asset.get_sidd())});
                        }
                    }
                } else {
                    throw new Exception("Failed to open database!");
                }
            }
        }
        catch (Exception ex){

            CommonFunctions.crashlyticsLog(ex, "addToProcessedCounter");
        }
        finally {

            closeCursor(cursor);
        }
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static DatabaseHelper mInstance = null;
        private Context _context;

        public DatabaseHelper(Context ctx) {
            super(ctx, new File(ctx.getExternalFilesDir(null), "databases").getPath() + "/" + File.separator + DATABASE_NAME, null, 1);
            _context = ctx;
        }

        public static DatabaseHelper getInstance(Context ctx) {

            String selectedDb = PreferenceManager.getDefaultSharedPreferences(ctx).getString("selected_database", "");
            if (!DATABASE_NAME.equalsIgnoreCase(selectedDb) && !selectedDb.equals("")) {
                DATABASE_NAME = selectedDb;
                mInstance = null;
            }
            // Use the application context, which will ensure that you
            // don't accidentally leak an Activity's context.
            if (mInstance == null) {
                mInstance = new DatabaseHelper(ctx.getApplicationContext());
            }
            return mInstance;
        }

        public static DatabaseHelper getInstance_v2(Context ctx, String dbFileName) {

            String selectedDb;
            if (dbFileName == null){
                selectedDb = PreferenceManager.getDefaultSharedPreferences(ctx).getString("selected_database", "");
            }
            else{
                selectedDb = dbFileName;
            }
            if (!DATABASE_NAME.equalsIgnoreCase(selectedDb) && !selectedDb.equals("")) {
                DATABASE_NAME = selectedDb;
                mInstance = null;
            }
            // Use the application context, which will ensure that you
            // don't accidentally leak an Activity's context.
            if (mInstance == null) {
                mInstance = new DatabaseHelper(ctx.getApplicationContext());
            }
            return mInstance;
        }

        // Called when the database is created for the FIRST time.
        // If a database already exists on disk with the same DATABASE_NAME,
        // then this method is NOT called.
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }

}
