/*
 * Holds one tag's id and read count, both fixed at construction, plus a name and a visibility flag
 * that can change later. Its derived values read global settings at call time. getText switches
 * between name and id with RFIDController.SHOW_CSV_TAG_NAMES, and getBrandIDStatus tests the id
 * against Application.strBrandID, so changing a setting changes what existing items report.
 */
package demo.inventory;

import demo.application.Application;
import demo.rfid.RFIDController;

/** One tag in a tag list: its id, how often it was read, its name from the match-mode list. */
public class InventoryListItem {
    private final String tagID;
    private final int count;
    private String tagDetails;
    /**
     * Starts true; only setVisible changes it.
     */
    private boolean visible = true;

    /**
     * The last six are the optional reporting fields (memory bank, its data, PC, phase, channel, RSSI);
     * no list of this app shows them, and its callers pass null.
     */
    public InventoryListItem(String tagID, int count, String memoryBank, String memoryBankData, String pc,
                             String phase, String channelIndex, String rssi) {
        this.tagID = tagID;
        this.count = count;
    }

    public String getTagID() {
        return tagID;
    }

    public int getCount() {
        return count;
    }

    public String getTagDetails() {
        return tagDetails;
    }

    public void setTagDetails(String tagDetails) {
        this.tagDetails = tagDetails;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** With the brand check on: whether the tag id carries the brand id at its start. */
    public boolean getBrandIDStatus() {
        // This is always false while brandidcheckenabled is false. With it true and strBrandID
        // "AAAA", id "AAAA0001" gives true and "0001AAAA" gives false.
        return RFIDController.brandidcheckenabled && tagID.startsWith(Application.strBrandID);
    }

    /** The tag's name from the match-mode list when names are shown and it has one, else its id. */
    public String getText() {
        // An empty name from a CSV line without one still wins over the id, since only null falls
        // back to the id.
        return RFIDController.SHOW_CSV_TAG_NAMES && tagDetails != null ? tagDetails : tagID;
    }
}
