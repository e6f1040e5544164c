// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

/** One tag read: its id and peak RSSI (dBm); LocationInfo is set on reads of a locate operation. */
public class TagData {
    private final String tagId;
    private final short peakRssi;
    public final LocationInfo LocationInfo;

    TagData(String tagId, short peakRssi, LocationInfo locationInfo) {
        this.tagId = tagId;
        this.peakRssi = peakRssi;
        this.LocationInfo = locationInfo;
    }

    public String getTagID() {
        return tagId;
    }

    public short getPeakRSSI() {
        return peakRssi;
    }

    /** Plain reads run no access operation: null. */
    public ACCESS_OPERATION_CODE getOpCode() {
        return null;
    }

    /** Plain reads run no access operation: null. */
    public ACCESS_OPERATION_STATUS getOpStatus() {
        return null;
    }

    public boolean isContainsLocationInfo() {
        return LocationInfo != null;
    }
}
