// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Operations of a reader. A started inventory or locate sends INVENTORY_START_EVENT, puts the tags it
 * reads into the buffer and sends eventReadNotify; getReadTags drains the buffer. stop() sends
 * INVENTORY_STOP_EVENT; a round not yet delivered when it is stopped delivers nothing.
 */
public class Actions {
    public final Inventory Inventory = new Inventory();
    public final TagLocationing TagLocationing = new TagLocationing();
    private final RFIDReader reader;
    private final Queue<TagData> readTags = new ConcurrentLinkedQueue<>();
    private volatile boolean running;
    private volatile int round;

    Actions(RFIDReader reader) {
        this.reader = reader;
    }

    /** Up to max buffered tags, oldest first; null when none wait. */
    public TagData[] getReadTags(int max) {
        int count = Math.min(max, readTags.size());
        if (count == 0) {
            return null;
        }
        TagData[] tags = new TagData[count];
        for (int i = 0; i < count; i++) {
            tags[i] = readTags.poll();
        }
        return tags;
    }

    private synchronized void begin(final List<TagData> tags) throws InvalidUsageException {
        reader.checkConnected();
        running = true;
        final int thisRound = ++round;
        reader.post(() -> {
            reader.Events.status(STATUS_EVENT_TYPE.INVENTORY_START_EVENT);
            if (running && round == thisRound) {
                // One delivery per start, unlike a real reader, which keeps reading and notifying
                // until the operation is stopped.
                readTags.addAll(tags);
                reader.Events.read();
            }
        });
    }

    synchronized void end() {
        if (running) {
            running = false;
            round++;
            reader.post(() -> reader.Events.status(STATUS_EVENT_TYPE.INVENTORY_STOP_EVENT));
        }
    }

    /** Reads every tag in range. */
    public class Inventory {
        public void perform() throws InvalidUsageException, OperationFailureException {
            begin(reader.seenTags(null));
        }

        public void stop() throws InvalidUsageException, OperationFailureException {
            reader.checkConnected();
            end();
        }
    }

    /** Reads only the given tag, with how near it is (TagData.LocationInfo). */
    public class TagLocationing {
        public void perform(String tagId) throws InvalidUsageException, OperationFailureException {
            begin(reader.seenTags(tagId));
        }

        public void stop() throws InvalidUsageException, OperationFailureException {
            reader.checkConnected();
            end();
        }
    }
}
