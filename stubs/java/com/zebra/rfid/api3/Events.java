// Stand-in for the RFID reader device and its SDK (com.zebra.rfid.api3, a vendor library for hand-held
// UHF readers), as the app calls it (si.GARLENO.PairingBarcodeWithRFID, LocationingFragment, the demo.*
// reader layer, MultiLocateParams). One reader is always present; the tags it "sees" are the ones the
// Java system property rfid.stub.tags lists (see RFIDReader).
package com.zebra.rfid.api3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of a reader's events. */
public class Events {
    private final List<RfidEventsListener> listeners = new CopyOnWriteArrayList<>();

    public void addEventsListener(RfidEventsListener listener) throws InvalidUsageException, OperationFailureException {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeEventsListener(RfidEventsListener listener) throws InvalidUsageException, OperationFailureException {
        listeners.remove(listener);
    }

    void read() {
        RfidReadEvents event = new RfidReadEvents();
        for (RfidEventsListener listener : listeners) {
            listener.eventReadNotify(event);
        }
    }

    void status(STATUS_EVENT_TYPE type) {
        RfidStatusEvents event = new RfidStatusEvents(type);
        for (RfidEventsListener listener : listeners) {
            listener.eventStatusNotify(event);
        }
    }
}
