/*
 * Holds in static fields the reader list, the connected reader and device, the user settings and
 * the flags of running operations; one shared instance carries the methods that act on the reader.
 * AutoConnectDevice fills mConnectedDevice and mConnectedReader. performInventory, stopInventory,
 * startLocateTag and stopLocateTag then act on mConnectedReader and report through RfidListeners
 * synchronously on the calling thread. A failed stop sets isInventoryAborted or
 * isLocationingAborted for ConnectionController.operationHasAborted to finish. clearSettings and
 * reset return settings and connection state to their starting values.
 */
package demo.rfid;

import android.media.ToneGenerator;
import android.os.AsyncTask;

import com.zebra.rfid.api3.BEEPER_VOLUME;
import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.OperationFailureException;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.RfidEventsListener;

import java.util.ArrayList;

import demo.application.Application;
import demo.common.Inventorytimer;
import demo.settings.ProfileContent;

/**
 * Owns the connection to the RFID reader and the state the RFID screens share: connects to the last
 * connected (or else the first) reader, starts and stops inventory and tag locating. Tags and status
 * arrive at the screens' own RfidEventsListener.
 */
public class RFIDController {

    private static RFIDController instance;

    /**
     * This is set outside this class. While it is null, AutoConnectDevice reports that no reader
     * was found.
     */
    public static Readers readers;
    public static RFIDReader mConnectedReader;
    public static ReaderDevice mConnectedDevice;
    /**
     * If no listed reader has this name, AutoConnectDevice takes the first reader listed.
     */
    public static String LAST_CONNECTED_READER = "";

    /**
     * These are user settings; clearSettings puts each back to the value given here.
     */
    public static boolean AUTO_DETECT_READERS = true;
    public static boolean AUTO_RECONNECT_READERS = true;
    public static boolean NOTIFY_READER_AVAILABLE;
    public static boolean NOTIFY_READER_CONNECTION;
    public static boolean NOTIFY_BATTERY_STATUS = true;
    public static boolean EXPORT_DATA;
    public static boolean SHOW_CSV_TAG_NAMES;
    public static boolean asciiMode;
    public static boolean NON_MATCHING;
    public static boolean ledState = true;
    public static boolean brandidcheckenabled;
    public static BEEPER_VOLUME beeperVolume = BEEPER_VOLUME.HIGH_BEEP;
    public static ToneGenerator toneGenerator;
    /**
     * Neither clearSettings nor reset touches ActiveProfile.
     */
    public static ProfileContent.ProfilesItem ActiveProfile;

    /**
     * These are operation flags; reset returns each to false.
     */
    public static boolean regionNotSet;
    public static boolean tagListMatchNotice;
    public static boolean mIsInventoryRunning;
    public static boolean mInventoryStartPending;
    public static boolean isInventoryAborted;
    /**
     * Boxed, so it starts as null and reset sets it back to null rather than false; code that
     * unboxes it must check for null first.
     */
    public static Boolean isTriggerRepeat;
    public static boolean isLocatingTag;
    public static boolean isLocationingAborted;
    /** Relative distance (0-100) of the tag being located, from its latest read. */
    public static short TagProximityPercent;
    /** When the running inventory started (ms), for the data export. */
    public static long mRRStartedTime;

    /** Told the name of the reader being connected, off the UI thread. */
    public interface ConnectingListener {
        void connecting(String readerName);
    }

    public static RFIDController getInstance() {
        if (instance == null) {
            instance = new RFIDController();
        }
        return instance;
    }

    /**
     * Connects in the background to the reader named LAST_CONNECTED_READER, or to the first listed
     * when there is none such, and registers eventsListener on it. The stand-in reader needs no
     * password, so password is not sent. listener hears on the UI thread: onSuccess, onFailure(Exception)
     * with the reader's OperationFailureException (region not set: the reader is connected all the same
     * and regionNotSet is true), or onFailure(String) when no reader is found or it refuses the call.
     */
    public void AutoConnectDevice(String password, final RfidEventsListener eventsListener, final RfidListeners listener,
                                  final ConnectingListener connectingListener) {
        // The lookup and the connect run off the UI thread, and onPostExecute brings the outcome
        // back to it. The returned Object is null for success, an exception for a reader failure,
        // or a message otherwise.
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                // Declared outside the try so the finally block knows which device was picked,
                // even when connect threw.
                ReaderDevice device = null;
                try {
                    if (readers == null) {
                        return "No RFID reader found";
                    }
                    ArrayList<ReaderDevice> list = readers.GetAvailableRFIDReaderList();
                    // The scan covers the whole list without stopping, so with two readers of the
                    // same name the last one wins.
                    for (ReaderDevice candidate : list) {
                        if (candidate.getName().equals(LAST_CONNECTED_READER)) {
                            device = candidate;
                        }
                    }
                    if (device == null && !list.isEmpty()) {
                        device = list.get(0);
                    }
                    if (device == null) {
                        return "No RFID reader found";
                    }
                    connectingListener.connecting(device.getName());
                    // mConnectedDevice is set before connect, so it names the attempted reader
                    // even when connect fails.
                    mConnectedDevice = device;
                    device.getRFIDReader().connect();
                    regionNotSet = false;
                    return null;
                } catch (OperationFailureException e) {
                    // Any other reader failure clears regionNotSet; the exception goes back to the
                    // listener in both cases.
                    regionNotSet = e.getResults() == RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
                    return e;
                } catch (InvalidUsageException e) {
                    return e.getMessage();
                } finally {
                    // Runs on every path. A device that ended up connected, including one whose
                    // connect threw only because no region was set, becomes mConnectedReader and
                    // gets the events listener. Otherwise mConnectedReader keeps its previous
                    // value.
                    if (device != null && device.getRFIDReader().isConnected()) {
                        mConnectedReader = device.getRFIDReader();
                        try {
                            mConnectedReader.Events.addEventsListener(eventsListener);
                        } catch (InvalidUsageException | OperationFailureException e) {
                            // A failed registration is only logged; the outcome was already
                            // decided and does not change.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            protected void onPostExecute(Object failure) {
                // A String failure comes from a missing reader or from
                // InvalidUsageException.getMessage, and it reaches onFailure(String).
                if (failure == null) {
                    listener.onSuccess(mConnectedDevice);
                } else if (failure instanceof Exception) {
                    listener.onFailure((Exception) failure);
                } else {
                    listener.onFailure((String) failure);
                }
            }
        }.execute();
    }

    /** Clears the tags of the last inventory (the match-mode list is loaded again at the next start). */
    public void clearInventoryData() {
        Application.tagsReadInventory.clear();
        Application.inventoryList.clear();
        Application.TOTAL_TAGS = 0;
        Application.UNIQUE_TAGS = 0;
        Application.TAG_LIST_LOADED = false;
        // A zero start time marks that no inventory is being timed.
        mRRStartedTime = 0;
    }

    /**
     * Also clears the search tags and match counters that clearInventoryData leaves, and zeroes
     * UNIQUE_TAGS_CSV even though tagsListCSV itself stays filled.
     */
    public static void clearAllInventoryData() {
        getInstance().clearInventoryData();
        Application.tagsReadForSearch.clear();
        Application.missedTags = 0;
        Application.matchingTags = 0;
        Application.UNIQUE_TAGS_CSV = 0;
    }

    /** The reader reports each tag's id and peak RSSI on every read: there are no reporting fields to set. */
    public void getTagReportingFields() {
    }

    public void performInventory(RfidListeners listener) {
        // Fails at once without calling the reader when none is connected, and no flag changes.
        if (mConnectedReader == null || !mConnectedReader.isConnected()) {
            listener.onFailure("The RFID reader is not connected");
            return;
        }
        try {
            // The flag and timer change only after perform returns, so a thrown exception leaves
            // mIsInventoryRunning as it was.
            mConnectedReader.Actions.Inventory.perform();
            mIsInventoryRunning = true;
            Inventorytimer.getInstance().startTimer();
            listener.onSuccess(null);
        } catch (InvalidUsageException e) {
            listener.onFailure(e.getMessage());
        } catch (OperationFailureException e) {
            listener.onFailure(e);
        }
    }

    /** On failure the inventory counts as aborted (isInventoryAborted), for ConnectionController.operationHasAborted. */
    public void stopInventory(RfidListeners listener) {
        try {
            // A missing reader goes through the same catch as a refusal by the reader, so the
            // abort flag is set on this path too.
            if (mConnectedReader == null) {
                throw new InvalidUsageException("The RFID reader is not connected");
            }
            mConnectedReader.Actions.Inventory.stop();
            // The flags change only after stop succeeds, so a failed stop still counts as running.
            mIsInventoryRunning = false;
            Inventorytimer.getInstance().stopTimer();
            listener.onSuccess(null);
        } catch (InvalidUsageException e) {
            // isInventoryAborted is set to whether an inventory was running: a failed stop on an
            // idle reader sets it to false, one during an inventory sets it to true.
            isInventoryAborted = mIsInventoryRunning;
            listener.onFailure(e.getMessage());
        } catch (OperationFailureException e) {
            isInventoryAborted = mIsInventoryRunning;
            listener.onFailure(e);
        }
    }

    /** Starts locating tagId: its reads carry its relative distance (TagData.LocationInfo). */
    public void startLocateTag(String tagId, RfidListeners listener) {
        if (mConnectedReader == null || !mConnectedReader.isConnected()) {
            listener.onFailure("The RFID reader is not connected");
            return;
        }
        try {
            // Zeroed before the reader starts, so nothing reads the value left by an earlier
            // locate before the first report arrives; it stays 0 if perform throws.
            TagProximityPercent = 0;
            mConnectedReader.Actions.TagLocationing.perform(tagId);
            // isLocatingTag is set only after perform returns.
            isLocatingTag = true;
            listener.onSuccess(null);
        } catch (InvalidUsageException e) {
            listener.onFailure(e.getMessage());
        } catch (OperationFailureException e) {
            listener.onFailure(e);
        }
    }

    /** On failure locating counts as aborted (isLocationingAborted), for ConnectionController.operationHasAborted. */
    public void stopLocateTag(RfidListeners listener) {
        try {
            // As in stopInventory, a missing reader is treated as a failed stop.
            if (mConnectedReader == null) {
                throw new InvalidUsageException("The RFID reader is not connected");
            }
            mConnectedReader.Actions.TagLocationing.stop();
            isLocatingTag = false;
            TagProximityPercent = 0;
            listener.onSuccess(null);
        } catch (InvalidUsageException e) {
            // isLocationingAborted is set to whether a locate was running, so only a running
            // locate gets marked.
            isLocationingAborted = isLocatingTag;
            listener.onFailure(e.getMessage());
        } catch (OperationFailureException e) {
            isLocationingAborted = isLocatingTag;
            listener.onFailure(e);
        }
    }

    /** Back to the settings a screen starts with before it loads its own. */
    public static void clearSettings() {
        AUTO_DETECT_READERS = true;
        AUTO_RECONNECT_READERS = true;
        NOTIFY_READER_AVAILABLE = false;
        NOTIFY_READER_CONNECTION = false;
        NOTIFY_BATTERY_STATUS = true;
        EXPORT_DATA = false;
        Application.TAG_LIST_MATCH_MODE = false;
        SHOW_CSV_TAG_NAMES = false;
        asciiMode = false;
        NON_MATCHING = false;
        ledState = true;
        brandidcheckenabled = false;
        beeperVolume = BEEPER_VOLUME.HIGH_BEEP;
        // The tone generator is released and dropped, so whatever uses it next must create a new
        // one.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /** Disconnects the reader and forgets it and the reader list, with every operation flag. */
    public static void reset() {
        try {
            // Disconnect errors are only logged, so the rest of the state is always cleared.
            if (mConnectedReader != null) {
                mConnectedReader.disconnect();
            }
        } catch (InvalidUsageException | OperationFailureException e) {
            e.printStackTrace();
        }
        if (readers != null) {
            // Disposed and then set to null, so AutoConnectDevice reports no reader until readers
            // is set again.
            readers.Dispose();
        }
        readers = null;
        mConnectedReader = null;
        mConnectedDevice = null;
        regionNotSet = false;
        tagListMatchNotice = false;
        mIsInventoryRunning = false;
        mInventoryStartPending = false;
        isInventoryAborted = false;
        isTriggerRepeat = null;
        isLocatingTag = false;
        isLocationingAborted = false;
        TagProximityPercent = 0;
        // Stops the timer only if it runs; mRRStartedTime is left for clearInventoryData to zero.
        if (Inventorytimer.getInstance().isTimerRunning()) {
            Inventorytimer.getInstance().stopTimer();
        }
    }
}
