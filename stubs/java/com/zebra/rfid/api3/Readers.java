// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.ArrayList;

/** The readers this terminal can reach. The stand-in always lists its one reader; none appears or disappears. */
public class Readers {
    static final ReaderDevice DEVICE = new ReaderDevice("RFID-READER-1", new RFIDReader("RFID-READER-1"));

    /**
     * Both arguments are ignored here; the SDK uses them to search for readers over the given
     * transport.
     */
    public Readers(Context context, ENUM_TRANSPORT transport) {
    }

    /** The handler would hear of readers appearing and disappearing; the stand-in's reader never does. */
    public void attach(RFIDReaderEventHandler handler) {
    }

    public ArrayList<ReaderDevice> GetAvailableRFIDReaderList() throws InvalidUsageException {
        ArrayList<ReaderDevice> list = new ArrayList<>();
        list.add(DEVICE);
        return list;
    }

    public void Dispose() {
    }

    public interface RFIDReaderEventHandler {
        void RFIDReaderAppeared(ReaderDevice readerDevice);

        void RFIDReaderDisappeared(ReaderDevice readerDevice);
    }
}
