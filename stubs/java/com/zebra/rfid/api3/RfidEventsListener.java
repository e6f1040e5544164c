// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

/** Reader events, sent after the call that caused them has returned (see RFIDReader). */
public interface RfidEventsListener {
    /** Tags have been read: fetch them with RFIDReader.Actions.getReadTags(n). */
    void eventReadNotify(RfidReadEvents rfidReadEvents);

    void eventStatusNotify(RfidStatusEvents rfidStatusEvents);
}
