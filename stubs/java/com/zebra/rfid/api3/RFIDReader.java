// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader. The tags it sees are read from the system property rfid.stub.tags at each inventory or
 * locate start: entries TAGID:RSSI[:DISTANCE] separated by ';', e.g. "3008AB01:-42:80;3008AB02:-60:35",
 * RSSI being the peak RSSI in dBm and DISTANCE the relative distance 0-100 that locating the tag reports
 * (0 when left out). Each start is one round: every listed tag (or, when locating, the located tag) is
 * read once. Events go out after the call that caused them has returned, as a real reader's do, but
 * through the main thread's queue rather than on a thread of the reader's own: the app's read handler
 * (PairingBarcodeWithRFID.EventHandler) creates a Fragment, which androidx allows on the main thread only.
 */
public class RFIDReader {
    public final Events Events = new Events();
    public final Actions Actions = new Actions(this);
    private final String hostName;
    private volatile boolean connected;

    RFIDReader(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The stand-in's reader has its region set and needs no password. */
    public void connect() throws InvalidUsageException, OperationFailureException {
        connected = true;
    }

    /** Ends a running inventory or locate, then drops the connection. */
    public void disconnect() throws InvalidUsageException, OperationFailureException {
        if (connected) {
            Actions.end();
        }
        connected = false;
    }

    void checkConnected() throws InvalidUsageException {
        if (!connected) {
            throw new InvalidUsageException("The reader " + hostName + " is not connected");
        }
    }

    void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /** The tags listed in rfid.stub.tags; with locateTagId only that tag, with its relative distance. */
    List<TagData> seenTags(String locateTagId) {
        List<TagData> tags = new ArrayList<>();
        for (String entry : System.getProperty("rfid.stub.tags", "").split(";")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            String[] fields = entry.trim().split(":");
            short rssi = Short.parseShort(fields[1]);
            if (locateTagId == null) {
                tags.add(new TagData(fields[0], rssi, null));
            } else if (fields[0].equalsIgnoreCase(locateTagId)) {
                short distance = fields.length > 2 ? Short.parseShort(fields[2]) : 0;
                tags.add(new TagData(fields[0], rssi, new LocationInfo(distance)));
            }
        }
        return tags;
    }
}
