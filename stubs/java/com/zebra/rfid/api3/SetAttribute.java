// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

/** One reader attribute to write: type ("B" byte, "W" word), attribute number and value as text (MultiLocateParams). */
public class SetAttribute {
    private String atttype;
    private int attnum;
    private String attvalue;

    public void setAtttype(String atttype) {
        this.atttype = atttype;
    }

    public void setAttnum(int attnum) {
        this.attnum = attnum;
    }

    public void setAttvalue(String attvalue) {
        this.attvalue = attvalue;
    }
}
