// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

/** Access operation a read belongs to; a plain inventory or locate read has none (TagData.getOpCode() is null). */
public enum ACCESS_OPERATION_CODE {
    ACCESS_OPERATION_READ
}
