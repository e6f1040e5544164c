// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

public class StatusEventData {
    private final STATUS_EVENT_TYPE type;

    StatusEventData(STATUS_EVENT_TYPE type) {
        this.type = type;
    }

    public STATUS_EVENT_TYPE getStatusEventType() {
        return type;
    }
}
