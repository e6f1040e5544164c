/*
 * Static fields hold the tag lists, counters and settings that the RFID screens and RFIDController
 * read and write directly. MatchModeFileLoader fills the match-mode list on its own thread.
 * RFIDController.clearInventoryData and clearAllInventoryData reset the inventory part, and
 * InventoryListItem reads strBrandID for its brand check.
 */
package demo.application;

import java.util.ArrayList;
import java.util.HashMap;

import demo.inventory.InventoryListItem;

/**
 * Reader-wide state shared by the RFID screens: the tags read, the match-mode tag list and its
 * counters, and the brand-id settings.
 */
public class Application {

    /** COMMAND_IDENTIFIER of the DataWedge broadcasts that turn the barcode scanner off and on around RFID reading. */
    public static final String RFID_DATAWEDGE_DISABLE_SCANNER = "RFID_DATAWEDGE_DISABLE_SCANNER";
    public static final String RFID_DATAWEDGE_ENABLE_SCANNER = "RFID_DATAWEDGE_ENABLE_SCANNER";

    /**
     * RFIDController.clearInventoryData empties this together with inventoryList, so the positions
     * that map keeps never refer to tags that are gone.
     */
    public static ArrayList<InventoryListItem> tagsReadInventory = new ArrayList<>();
    /**
     * Only clearAllInventoryData empties this, so it survives clearInventoryData.
     */
    public static ArrayList<InventoryListItem> tagsReadForSearch = new ArrayList<>();
    /** Tags of the match-mode CSV list, and tag id to name for them. */
    public static ArrayList<InventoryListItem> tagsListCSV = new ArrayList<>();
    public static HashMap<String, String> tagListMap = new HashMap<>();
    /** Tag id to its place in tagsReadInventory. */
    public static HashMap<String, String> inventoryList = new HashMap<>();

    /**
     * clearInventoryData zeroes TOTAL_TAGS and UNIQUE_TAGS. UNIQUE_TAGS_CSV is set to the size of
     * tagsListCSV when MatchModeFileLoader finishes. missedTags and matchingTags reset only in
     * clearAllInventoryData.
     */
    public static int TOTAL_TAGS;
    public static int UNIQUE_TAGS;
    public static int UNIQUE_TAGS_CSV;
    public static int missedTags;
    public static int matchingTags;

    public static boolean TAG_LIST_MATCH_MODE;
    public static boolean TAG_LIST_LOADED;
    public static boolean bBrandCheckStarted;
    public static boolean isReaderConnectedThroughBluetooth;

    /**
     * InventoryListItem.getBrandIDStatus looks for this prefix at the start of a tag id when the
     * brand check is on.
     */
    public static String strBrandID = "AAAA";
    public static int iBrandIDLen = 12;
}
