// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

/** Failure codes an OperationFailureException carries. The stand-in reader has its region set and no batch mode. */
public enum RFIDResults {
    RFID_READER_REGION_NOT_CONFIGURED,
    RFID_BATCHMODE_IN_PROGRESS
}
