/*
 * Central store of fixed values shared across the app: numeric type and setting codes grouped in
 * nested classes, preference and intent-extra keys, broadcast actions, activity request codes,
 * date and number formats, and small enums that map constants to one-letter or string keys.
 * Nothing here needs a call order. The formats are built once when the class loads. The only
 * mutable shared state is two non-final static fields, intentGPS and scanDispatchHookEnabled,
 * which any code in the process can read and overwrite.
 */
package si.GARLENO.SupportClasses;

import android.content.Intent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * Every member is static, and the nested classes only group constants. A non-static nested class
 * may declare static fields only if they are compile-time constants (before Java 16), so a
 * computed static value belongs on IFC itself.
 */
public final class IFC {
    /**
     * Uses the same layout as DATE_MASK_SQL_STRING below, so DATE_MASK_SQL can format and parse
     * it.
     */
    public static final String MIN_DATE_VALUE_SQL = "0000-01-01 00:00:00";
    /**
     * Starts as null and keeps whatever Intent was last assigned; there is one shared copy for the
     * whole process.
     */
    public static Intent intentGPS;

    public enum FISCAL_SI_BUSINESS_PREMISE_ACTION {
        OPENING, CLOSING
    }

    public static final String DATE_PICKER ="datePicker";

    public final class DATEPICKER {
        public static final String DAY ="day";
    }

    /**
     * The names below are built from each other: MOBOS_DB_FILE_NAME is "mobos" + ".db" =
     * "mobos.db", and MOBOS_DB_TEMP_FILE_NAME is "mobos" + ("_old" + ".db") = "mobos_old.db". Java
     * rejects a forward reference by simple name in a static initializer, so each part must stay
     * declared above the field that uses it.
     */
    public static final String MOBOS_DB_FILE_NAME_NO_POSTFIX = "mobos";
    public static final String MOBOS_DB_POSTFIX_FILE_NAME = ".db";

    public static final String MOBOS_DB_TEMP_POSTFIX_FILE_NAME = "_old" +MOBOS_DB_POSTFIX_FILE_NAME;
    public static final String MOBOS_DB_FILE_NAME = MOBOS_DB_FILE_NAME_NO_POSTFIX +MOBOS_DB_POSTFIX_FILE_NAME ;
    public static final String MOBOS_DB_TEMP_FILE_NAME = MOBOS_DB_FILE_NAME_NO_POSTFIX + MOBOS_DB_TEMP_POSTFIX_FILE_NAME;

    /**
     * Kept apart from STATUS below: both use ACTIVE = 1, but CLOSED = 2 exists only here, so the
     * two sets can't be mixed by value.
     */
    public final class DOCUMENT_STATUS
    {
        public static final int ACTIVE = 1;
        public static final int CLOSED = 2;
    }

    public final class SETTINGS {

        public static final String SETTINGS_DATABASE_MOBOS_PREFIX ="MOBOS";

        /**
         * Each value is spelled the same as its constant name, so a stored string can be checked
         * with equals against these.
         */
        public final class REFRESH_TYPES {
            public static final String NO_RESTRICTION = "NO_RESTRICTION";
            public static final String WITHOUT_ROUTES = "WITHOUT_ROUTES";
            public static final String WITH_ROUTES = "WITH_ROUTES";
        }

        public static final int PRINT_TEMPLATE = 18003;
    }

    /**
     * Integer flags, with 1 for yes and 0 for no, rather than booleans.
     */
    public final class IS_CHECKED {
        public static final int YES = 1;
        public static final int NO = 0;
    }

    public final class COUNTRY {
        public static final int SLOVENIJA = 600;
        public static final int HRVASKA   = 601;
        public static final int NEMCIJA   = 603;
        public static final int ANGLIJA   = 604;
    }

    public final class COMPANY {
        public static final int GARLENO =   400;
        public static final int CVAR  =   412;
    }

    /**
     * Code numbers are not consecutive (1, 4, 9, 11), so loops or range checks over them must use
     * the named values.
     */
    public final class STATUS {
        public static final int ACTIVE = 1;
        public static final int DISABLED = 9;
        public static final int NEW_ON_TERMINAL = 4;
        public static final int DELETED = 11;
    }

    /**
     * Numeric type codes grouped by area; the values are fixed codes to compare against, not
     * indexes.
     */
    public final class TYPES {

        public class DOC_TYPES {
            public static final int BLAGAJNA = 10031;
        }

        /**
         * TYPES.GROUP.REST and TYPES.GROUP.INFRASTRUCTURE are ints, while TYPES.REST and
         * TYPES.INFRASTRUCTURE are the classes below, so write the full path to avoid picking the
         * wrong one.
         */
        public final class GROUP {
            public static final int REST = 1;
            public static final int INFRASTRUCTURE  = 3;
        }

        public final class REST {
            public static final int CURRENT_YEAR = 1;
            public static final int RFID_TAG = 2;
        }

        /**
         * Codes are not in numeric order, and one (DISABLE_DOCUMENT_TO_ERP_EXPORT = 10130) lies
         * outside the 15001–15149 band. The compiler does not catch two constants with the same
         * value, so check the whole list before adding a code.
         */
        public final class DOCSETTINGS {
            public static final int NUM_MASK = 15001;
            public static final int ROUTE_OBLIGATORY = 15022;
            public static final int DOCUMENT_CHANGES_AFTER_CLOSING = 15052;
            public static final int JUMP_TO_NEXT_SUBJECT_ON_ROUTE = 15025;
            public static final int EXPECTED_DATE_OF_DELIVERY_INPUT = 15032;
            public static final int PRESENCE_ON_SHELF_CHECK = 15035;
            public static final int DEFAULT_ASSORTMENT = 15038;
            public static final int CASH_RECEIPT_SCREEN_ENABLED = 15039;
            public static final int AUTOMATIC_DOC_FILL_WITH_ASSORTMENT = 15034;
            public static final int ALLOW_NEGATIVE_STOCK = 15042;
            public static final int PRINT_ENABLED = 15045;
            public static final int EXACT_PACK_AMOUNT_OBLIGATORY = 15030;
            public static final int EXACT_PACK_AMOUNT_CAUSES_ONLY_WARNING = 15046;
            public static final int CHECK_CUSTOMERS_BLOCKADE = 15043;
            public static final int DISABLE_DOCUMENT_TO_ERP_EXPORT = 10130;
            public static final int ALLOW_TO_SEND_UNCLOSED_DOCUMENTS = 15065;
            public static final int FIXED_ASSORTMENT = 15026;
            public static final int INCLUDE_LAST_SOLD_PRODUCTS = 15069;
            public static final int ALLOW_NEGATIVE_AMOUNT_INPUT = 15081;
            public static final int ALLOW_ZERO_AMOUNT = 15064;
            public static final int POSITION_STEP = 15085;
            public static final int PRODUCT_DETAIL_LOOKUP = 15084;
            public static final int BLOCK_PREPARING_DOCUMENT_IF_COMMON_INVOICE = 15080;
            public static final int IGNORE_DISCOUNT_ON_POSITION = 15057;
            /**
             * The three discount flags take consecutive codes 15058, 15059 and 15060.
             */
            public static final int SHOW_RABATE_1 = 15058;
            public static final int SHOW_RABATE_2 = 15059;
            public static final int SHOW_RABATE_3 = 15060;
            public static final int BLOCK_PRODUCT_IF_NO_PRICE = 15106;
            public static final int EACH_LOT_IS_SEPARATE_POSITION = 15095;
            public static final int TRACEABILITY_BY_DATE_DISABLE_TIME_INPUT = 15053;
            public static final int CAPTURE_SIGNATURE_ON_DOCUMENT_CLOSE = 15140;
            public static final int DEFAULT_CUSTOMER_ON_DOCUMENT= 15139;
            public static final int FISCALIZACIJA_SI = 15141;
            public static final int FIXED_ASSETS_ONLY = 15142;
            public static final int ALLOW_NEGATIVE_EXPECTED_DELIVERY_DATE = 15143;
            public static final int ENABLE_PRICE_CALCULATIONS = 15144;
            public static final int ALLOW_TO_CHANGE_ISSUE_WAREHOUSE_CODE = 15008;
            public static final int ALLOW_TO_CHANGE_RECEIVE_WAREHOUSE_CODE = 15009;
            public static final int ALLOW_TO_CHANGE_RETAIL_PRICE = 15122;
            public static final int ALLOW_TO_CHANGE_DISCOUNT_1 = 15100;
            public static final int REASON_ON_HEAD_INPUT_ENABLED = 15103;
            public static final int FIXED_REASON_VALUE = 15104;
            public static final int MENU_NAME_OVERRIDE =  15105;
            public static final int CURRENCY_SYMBOL_PRIMARY = 15123;
            public static final int INV_FIRST_PHASE = 15133;
            public static final int INV_SECOND_PHASE = 15134;
            public static final int TAX_RATE_ZERO = 15135;
            public static final int GPS_DOCUMENT_TAGGING = 15136;
            public static final int SEND_SINGLE_DOCUMENT = 15137;
            public static final int ONLINE_SERIALS_AND_LOT_CHECK = 15115;
            public static final int DISABLE_REMOVE_POSITIONS = 15119;
            public static final int DISABLE_ADD_POSITIONS= 15118;
            public static final int DISABLE_CREATE_NEW_COMMISION_DOCUMENT = 15120;
            public static final int EACH_OBJECT_IS_SEPARATE_POSITION = 15108;
            public static final int ONLINE_CREDIT_INFORMATION_CHECK = 15097;
            public static final int VIEW_STOCK_SHOW_ALL_WAREHOUSES = 15145;
            public static final int WAREHOUSE_INVENTORY_HIDE_NOTE_INPUT = 15146;
            public static final int WAREHOUSE_INVENTORY_HIDE_PACKAGE_QT_INPUT = 15147;
            public static final int STOCK_VIEW_DEFAULT_WAREHOUSE = 15149;
            public static final int DOCUMENT_BLOCK_EXPORT = 15148;
        }

        /**
         * Codes here come from several separate ranges (for example 205, 1001–1022, 10100–10147,
         * 25000, 26000–26004, 27000–27001). INFRASTRUCTURE.COUNTRY is an int and is unrelated to
         * the IFC.COUNTRY class.
         */
        public final class INFRASTRUCTURE {
            public static final int BDATA_SIGNATURE = 26000;
            public static final int COUNTRY = 205;
            public static final int CLAIM_REASON = 1017;
            public static final int CASH_RECEIPT = 1015;
            public static final int LOCATION = 1002;
            public static final int OUTPUT_DOCUMENT = 10101;
            public static final int POSLOVNI_PROSTOR = 10131;
            public static final int SERIAL = 1013;
            public static final int INVENTORY = 1012;
            public static final int PRODUCTS = 1011;
            public static final int ROOTLOCATION = 1006;
            public static final int CLASS = 1005;
            public static final int CUSTOMER = 1001;
            public static final int PROGRAM = 203;
            public static final int PROGRAM_INVENTORY = 502;
            public static final int ERP_ID = 201;
            public static final int BDATA_DOKO = 26001;
            public static final int WH_SESSION = 25000;
            public static final int BDATA_DOCUMENT = 26003;
            public static final int BDATA_PICTURE = 26002;
            public static final int LINKED_DOCUMENT = 10100;
            public static final int GOOGLE_CLOUD_MESSAGING = 10141;
            public static final int DEFAULT_PACKAGE_EAN = 10114;
            public static final int DEFAULT_EAN = 10115;
            public static final int SUPPLIER_CODE = 10116;
            public static final int SHORT_TITLES= 1021;
            public static final int SMALL_ASSET = 1022;
            public static final int DEFAULT_ISSUE_WAREHOUSE_FOR_DOCUMENT_FOR_USER = 10118;
            public static final int OPTIONAL_ISSUE_WAREHOUSE_FOR_DOCUMENT_FOR_USER = 10119;
            public static final int DEFAULT_RECEIVE_WAREHOUSE_FOR_DOCUMENT_FOR_USER = 10121;
            public static final int OPTIONAL_RECEIVE_WAREHOUSE_FOR_DOCUMENT_FOR_USER = 10122;
            public static final int DEFAULT_CUSTOMER_FOR_USER_DOCUMENT_INVENTORY = 10126;
            public static final int BDATA_PRINT_PARAMS = 26004;
            public static final int INVENTORY_NOTES = 10134;
            public static final int CLASIFICATION= 12206;
            public static final int FISCAL_SI_TERMINAL_LAST_USED_NUMBER = 10147;
            public static final int HISTORY_DOCTYPE_LINK = 10140;
            public static final int BDATA_PRINTED_DOCUMENT = 27000;
            public static final int BDATA_PRINTED_DOCUMENT_INV_PHASE_ONE = 27001;
        }


        public final class LISTS {
            public static final int ASSORTMENT = 16003;
            public static final int PACK_PRODUCT = 16001;
            public static final int MANDATORY_ASSORTMENT =  16006;
        }
    }

    /**
     * Same text as EXTRAKEYS.MY_MENU ("MYMENU"), so either constant reads the same extra.
     */
    public static final String MY_MENU = "MYMENU";

    /**
     * Menu ids do not match ASSET_PROCESS_TYPE by value: RFID is 5 here but 4 there, and 3 is SEND
     * here but PC there. Map between them by name, never by number.
     */
    public final class MENU {
        public static final int MANUAL =2;
        public static final int AUTOMATIC =1;
        public static final int SEND =3;
        public static final int NEW_ASSET =4;
        public static final int PAIRING =6;
        public static final int RFID =5;
    }

    /**
     * Each tag string equals its constant name.
     */
    public final class FRAGMENTS {
        public static final String RFID = "RFID";
        public static final String UPDATE_DB = "UPDATE_DB";
        public static final String NEW_ASSET = "NEW_ASSET";
        public static final String EDIT_ASSET= "EDIT_ASSET";
        public static final String VIEW_PHOTOS= "VIEW_PHOTOS";
        public static final String PAIRING= "PAIRING";
        public static final String MANUAL_INVENTORY = "MANUAL_INVENTORY";
        public static final String AUTOMATIC_INVENTORY = "AUTOMATIC_INVENTORY";
        public static final String LOCATIONING = "LOCATIONING";
        public static final String CAPTURE_SIGNATURE = "CAPTURE_SIGNATURE";
        public static final String SEARCH_CATEGORY_FILTER = "SEARCH_CATEGORY_FILTER";
    }

    public final class INVENTORY_STOCK_STATUS {
        public static final int NOT_PROCESSED = 1;
        public static final int PROCESSED = 2;
    }

    /**
     * Several values differ from their constant names, e.g. CUSTOMER_CODE is "OwnCode" and
     * LOCATIONS_NAME_FULL is "LocName", so use the value, not the name. DESC and ASC give the sort
     * direction and are kept apart from the field names.
     */
    public final class ASSET_MANAGEMENT_SORT_BY {
        public static final String INVENTORY_CODE = "InventoryCode";
        public static final String INVENTORY_NAME_FULL = "InventoryName";
        public static final String INVENTORY_TYPE = "InventoryType";
        public static final String CUSTOMER_CODE = "OwnCode";
        public static final String CUSTOMER_NAME_FULL = "OwnName";
        public static final String LOCATIONS_CODE = "LocCode";
        public static final String LOCATIONS_NAME_FULL = "LocName";
        public static final String LOCATIONS_TYPE = "LocType";
        public static final String STOCK_STATUS = "Status";

        public static final String CODE = "Code";
        public static final String TITLE = "Title";

        public static final String DESC = "DESC";
        public static final String ASC = "ASC";

    }

    /**
     * AUTOMATIC = 1 and MANUAL = 2 match MENU, but RFID = 4 and PC = 3 do not; see MENU above.
     */
    public final class ASSET_PROCESS_TYPE {
        public static final int MANUAL = 2;
        public static final int AUTOMATIC = 1;
        public static final int RFID = 4;
        public static final int PC =3 ;
    }

    /**
     * Keys are case-sensitive strings, and most differ from their constant names:
     * WEB_SERVICE_PROTOCOL reads "secure_webservice_access", and TERMINAL_IDX is "terminalIdx"
     * while EXTRAKEYS.TERMINAL_IDX is "TERMINALIDX". A value written under one key is not found
     * under the other.
     */
    public final class PREFERENCES {

        public final class PRIVATE {
            public static final String ALERT_BOX_REMEMBER_SELECTION_CB_CHECKED = "alert_box_remember_selection_cb";
            public static final String ALERT_BOX_REMEMBER_ADD_OR_EDIT_POSITION = "alert_box_remember_add_or_edit_position";
        }

        public static final String ALLOW_EDIT_ASSETS_BARCODE = "allow_edit_assets_barcode";
        public static final String AUTOMATIC_FIXED_ASSET_MOVE = "automatic_fixed_asset_move";
        public static final String SELECTED_ROUTE ="selected_route";
        public static final String TERMINAL_IDX ="terminalIdx";
        public static final String SELECTED_ROUTE_NAME  ="selected_route_name";
        public static final String SELECTED_DATABASE  ="selected_database";
        public static final String CONNECTION_SETTINGS_LIST  ="connection_settings_list";
        public static final String REMOTE_OPERATIONS_CONNECTION_STRING  ="remote_operations_connection_string";
        public static final String SELECTED_CONNECTION_SETTINGS_ID ="selected_connection_settings_id";
        public static final String SELECTED_CONNECTION_SETTINGS_TITLE ="selected_connection_settings_title";
        public static final String SETTINGS_NAME = "settings_name";
        public static final String WEB_SERVICE_PROTOCOL = "secure_webservice_access";
        public static final String WEB_SERVICE_PATH = "web_service_path";
        public static final String WEB_SERVICE_PASSWORD_PROTECTED_ACCESS = "password_protected_access";
        public static final String WEB_SERVICE_DOMAIN = "web_service_domain";
        public static final String WEB_SERVICE_USER = "web_service_user";
        public static final String WEB_SERVICE_PASS = "web_service_pass";
        public static final String WEB_SERVICE_NAME = "web_service_name";
        public static final String WEB_SERVICE_TIMEOUT = "web_service_timeout";
        public static final String FIRST_TIME_WELCOME = "first_time_welcome";
        public static final String LANGUAGE = "pref_language";
        public static final String NOTIFICATION_SYSTEM_SOUNDS = "notification_system_sounds";
        public static final String NOTIFICATION_STATUS = "notification_status";
        public static final String SHOW_SCAN_BUTTON = "show_scan_button";
        public static final String CODE_PAGE = "printing_code_page";
        public static final String PAIRED_DEVICE = "paired_devices";
        public static final String PRINTING_PRINTER = "printing_printer";
        /**
         * Unlike the rest of this class, these two keys are upper case; they are stored exactly as
         * written.
         */
        public static final String PRINTING_CODE = "PRINTING_CODE";
        public static final String PRINTING_VERSION = "PRINTING_VERSION";
        public static final String MANUAL_INVENTORY_INCLUDE_SUB_LOCATIONS = "manual_inventory_include_sub_locations";
        public static final String MANUAL_INVENTORY_INCLUDE_SUB_CATEGORIES = "manual_inventory_include_sub_categories";
        public static final String AUTO_INVENTORY_AUTO_ADD_NOTE = "auto_inventory_auto_add_note";
        public static final String AUTO_INVENTORY_AUTO_ADD_NOTE_VALUE = "auto_inventory_auto_add_note_value";
        public static final String AUTO_INVENTORY_AUTO_EDIT = "auto_inventory_auto_edit";
        public static final String REFRESH_TYPE = "refresh_type";
        public static final String MANDATORY_VERSION = "mandatory_version";
        public static final String MANDATORY_VERSION_URI = "mandatory_version_uri";
        public static final String DB_UPDATE_TYPE= "db_update_type";
    }

    /**
     * Each value is the upper-case name, without underscores where the constant name has them:
     * MY_FILTER is "MYFILTER" and FILTER_PARAMETERS is "FILTERPARAMETERS". The writer and the
     * reader of an extra must use the same constant.
     */
    public final class EXTRAKEYS {
        public static final String CONNECTION_SETTINGS_DELETED = "CONNECTION_SETTINGS_DELETED";
        public static final String IS_NEW_CONNECTION_SETTINGS = "IS_NEW_CONNECTION_SETTINGS";
        public static final String CONNECTION_SETTINGS_VALUES = "CONNECTION_SETTINGS_VALUES";
        public static final String SELECTED_URI = "SELECTED_URI";
        public static final String MY_FILTER = "MYFILTER";
        public static final String FILTER_PARAMETERS="FILTERPARAMETERS";
        public static final String MY_MENU = "MYMENU";
        public static final String TERMINAL_IDX ="TERMINALIDX";
        public static final String AUTOMATIC_INVENTORY_MENU ="AUTOMATIC_INVENTORY_MENU";
        public static final String DOC_INFO="DOCINFO";
        public static final String SUBJECT="SUBJECT";
        public static final String CONTACT_PERSON="CONTACT_PERSON";
        public static final String CONTACT_NOTE ="CONTACT_NOTE";
        public static final String SETTINGS_SET_ID = "SETTINGS_SET_ID";
        public static final String LOCATION = "LOCATION";
        public static final String LOT = "LOT";
        public static final String PRINT = "PRINT";
        public static final String HEAD = "HEAD";
        public static final String USER = "USER";
        public static final String NEWASSET = "NEWASSET";
        public static final String FILE_NAME = "FILE_NAME";
        public static final String SIGNATURE_NAME ="SIGNATURE_NAME";
        public static final String SIGNATURE_NOTE ="SIGNATURE_NOTE";
        public static final String SIGNATURE ="SIGNATURE";
        public static final String SIGNATURE_MESSAGE = "SIGNATURE_MESSAGE";
        public static final String PREVIOUS_ACTIVITY = "PREVIOUS_ACTIVITY";
        public static final String ASSET = "ASSET";
    }

    /**
     * Action strings carry a "si.GARLENO." prefix, and a receiver matches only the exact full
     * string.
     */
    public final class LOCALBROADCASTS {

        public static final String LOTCHANGE="si.GARLENO.LotChange";
        public static final String SERIALCHANGE="si.GARLENO.SerialChange";
        public static final String SELECTED_FROM_LIST="si.GARLENO.SelectedFromList";
        public static final String POSITIONS_GENERATED ="si.GARLENO.PositionsGenerated";
        public static final String POSITION_INSERTED = "si.GARLENO.PositionInserted";

    }

    public final class BROADCASTS {
        public static final String FILE_DOWNLOADED="si.GARLENO.FileDownloadedSuccessfuly";
        public static final String DOCUMENTS_SENT="si.GARLENO.DocumentsSentSuccessfuly";
        public static final String TIMEOUT_EXPIRED="si.GARLENO.TimeoutExpired";
    }

    /**
     * The request codes in this class are all different, so onActivityResult can tell them apart.
     * IFC.REQUEST_IMAGE_CAPTURE further down is 1, not 38, so the result check must use the same
     * constant that started the request.
     */
    public final class ACTIVITY_RESULT {
        public static final int SETTINGS =6;
        public static final int UPDATE_DB =7;

        public static final int NEW_ASSET =13;
        public static final int FILTER =14;
        public static final int EDIT_ASSET =15;

        public static final int SEARCH_CATEGORY =11;
        public static final int SEARCH_LOCATION =12;

        public static final int SEARCH_INVENTORY = 19;
        public static final int LOCATIONING=20;

        public static final int BARCODE_SCAN = 16;
        public static final int CAPTURE_SIGNATURE =27;

        public static final int SYSTEM_SETTINGS = 28;

        public static final int PRINTING = 17;
        public static final int PRINT_PREVIEW = 18;
        public static final int VIEW_PHOTOS = 64;
        public static final int REQUEST_IMAGE_CAPTURE = 38;
        public static final int MAIN_SETTINGS = 68;
        public static final int CONNECTION_LIST_SETTINGS = 69;
        public static final int EDIT_CONNECTION = 72;
        public static final int GENERAL_SETTINGS = 71;
        public static final int UPDATE_SETTINGS = 70;
        public static final int RINGTONE_REQUEST = 73;

    }

    public static final String ACCESS_TO_PROGRAM_IS_BLOCKED = "ACCESS_TO_PROGRAM_IS_BLOCKED";

    public static final int DEFAULT_FIRM =-1;
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * The two literals are joined when compiling, giving "androidx.multidex.provider".
     */
    public static final String FILE_PROVIDER_AUTHORITY = "androidx.multidex" + ".provider";
    public final static String DATE_MASK_UI_STRING ="dd.MM.yyyy";
    /**
     * Six digits: two-digit year, then month, then day, with no separators.
     */
    public final static String DATE_MASK_GS1 ="yyMMdd";
    /**
     * MMM gives a month abbreviation in the default locale, so the text depends on the device
     * language.
     */
    public final static String DATE_MASK_UI_POSITION_LAST_CHANGE_STRING ="HH:mm:ss dd MMM yyyy";
    public static final String DATE_MASK_SQL_STRING = "yyyy-MM-dd HH:mm:ss";
    public static final int GARLENO_TAX_NUMBER = 77661362;
    public static final String DEBUG_TAG ="DEBUG";
    public static final String RELEASE_TAG ="RELEASE";

    public static final String SERIAL_VERSION_UID = "SERIALVERSIONUID";
    /**
     * Number of fraction digits for BigDecimal values.
     */
    public static final int BIG_DECIMAL_SCALE = 4;
    /**
     * "#.##" keeps at most two fraction digits and drops trailing zeros, with DecimalFormat's
     * default HALF_EVEN rounding: 3.14159 gives "3.14", 2.50 gives "2.5", 2.0 gives "2". The
     * decimal separator comes from the default locale when the class loads.
     */
    public static final DecimalFormat ROUND_DOUBLE_2   = new DecimalFormat("#.##");
    /**
     * Rounds to a whole number with HALF_EVEN: 2.5 gives "2", 3.5 gives "4", 2.6 gives "3".
     */
    public static final DecimalFormat ROUND_DOUBLE_0   = new DecimalFormat("#");
    /**
     * Uses the default locale and time zone, fixed when the class loads; one shared instance
     * serves every caller.
     */
    public static final SimpleDateFormat DATE_MASK_SQL = new SimpleDateFormat(DATE_MASK_SQL_STRING);
    public static final SimpleDateFormat DATE_MASK_UI = new SimpleDateFormat(DATE_MASK_UI_STRING);

    /**
     * Joins the UI date mask with a 24-hour time, giving "dd.MM.yyyy HH:mm:ss".
     */
    public static final SimpleDateFormat DATE_TIME_MASK_UI = new SimpleDateFormat(DATE_MASK_UI_STRING + " HH:mm:ss");

    public final class GCM_MESSAGE_TYPE {
        public static final int USERNOTIFICATION = 10143;
        public static final int FETCHSQL = 10144;
        public static final int FETCHDB = 10145;
    }

    public final class CAPTURE_SIGNATURE {
        public static final String SIGNATURE_REFUSED= "signature_refused";
    }

    /**
     * Starts true; any code can switch it, and the change is seen everywhere because there is one
     * shared copy.
     */
    public static boolean scanDispatchHookEnabled = true;
    public static final String MANDATORY_CHECK = "MANDATORY_CHECK";

    /**
     * Both constants equal 1, so the number alone does not tell a category from a menu action.
     */
    public final class VIEW_PHOTOS {
        public static final int MENU_CATEGORY_DEFAULT =1;
        public static final int MENU_DELETE =1;
    }

    /**
     * Colours are stored as "#RRGGBB" strings with no alpha part.
     */
    public final class COLORS {

        public final class GENERAL {
            public static final String LIGHT_RED= "#450000";
            public static final String LIGHT_YELLOW= "#4A4A00";
            public static final String LIGHT_GREEN= "#004500";
            public static final String GREY= "#636363";
        }
    }

    /**
     * toString returns the preference key, not the constant name, so string joining and
     * String.valueOf give the key; name() still returns "NOTIFICATION", "WARNING" or "ERROR".
     */
    public enum SOUND_TYPES {
        NOTIFICATION("pref_general_sound_settings_ringtone_notification"),
        WARNING("pref_general_sound_settings_ringtone_warning"),
        ERROR("pref_general_sound_settings_ringtone_error");

        private final String key;

        SOUND_TYPES(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /**
     * Maps each kind to a one-letter code that toString returns; valueOf takes the constant name
     * ("GOOD"), not the letter ("B").
     */
    public enum BOOKKEEPING_TYPE {
        NAN("N"),
        GOOD("B"),
        PACKAGE("E"),
        SERVICE("S");

        private final String key;

        BOOKKEEPING_TYPE(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }

        /**
         * Compares this key, ignoring case, with PACKAGE's "E". It returns false only for PACKAGE
         * and true for NAN, GOOD and SERVICE.
         */
        public boolean effectsOnStock() {
            return key.equalsIgnoreCase(PACKAGE.toString()) ? false : true;
        }
    }

    /**
     * Each option holds an Integer code (0, 1, 2) that toInteger returns.
     */
    public enum CUSTOMER_FILTER_OPTION {
        ALL(0),
        ESOTRON_WASTE_RECIVER(1),
        ESOTRON_WASTE_CARRIERS(2);

        private final Integer name;

        CUSTOMER_FILTER_OPTION(Integer name) {
            this.name = name;
        }

        /**
         * Null gives false. Otherwise Integer.equals compares values, so equalsName(1) is true
         * only for the option holding 1, and a boxed 1 from another source still matches.
         */
        public boolean equalsName(Integer otherName) {
            return (otherName == null)? false:name.equals(otherName);
        }

        public Integer toInteger() {
            return name;
        }
    }

    /**
     * Each type holds a one-letter code (N, S, K) that toString returns and equalsName checks.
     */
    public enum PRODUCT_TRACEABILITY_TYPE
    {
        NONE("N"),
        SERIAL("S"),
        LOT("K");

        private final String name;

        PRODUCT_TRACEABILITY_TYPE(String name) {
            this.name = name;
        }

        /**
         * Null gives false. The comparison is case-sensitive, unlike effectsOnStock above, so "k"
         * does not match LOT's "K".
         */
        public boolean equalsName(String otherName) {
            return (otherName == null)? false:name.equals(otherName);
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
