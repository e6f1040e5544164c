/*
 * An activity that hosts LocationingFragmentCall, which runs a tag-locate session on a Zebra RFID
 * reader through the shared static state in RFIDController. On creation the fragment adds its
 * EventHandler to a reader that is already connected, or else auto-connects using the password
 * saved for the last reader. The button starts or stops locating depending on
 * RFIDController.isLocatingTag. Read events carry a relative distance, which EventHandler stores
 * in TagProximityPercent and shows on the RangeGraph on the UI thread. onDestroy removes the
 * listener and resets the controller.
 */
package si.GARLENO;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zebra.rfid.api3.ENUM_TRANSPORT;
import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.OperationFailureException;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.RfidEventsListener;
import com.zebra.rfid.api3.RfidReadEvents;
import com.zebra.rfid.api3.RfidStatusEvents;
import com.zebra.rfid.api3.TagData;

import demo.locate_tag.RangeGraph;
import demo.rfid.RFIDController;
import demo.rfid.RfidListeners;
import si.GARLENO.SupportClasses.IFC;

/**
 * Proximity meter: finds the RFID tag named by the extra rfidTag (EditAsset passes the asset's tag).
 * The reader is connected while the screen is open; the button starts and stops locating, and the bar
 * shows how near the tag is.
 */
public class LocationingFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locationing);
        // This runs only on first creation; the fragment manager restores the tagged fragment
        // after recreation, and a second add would register a second event listener.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new LocationingFragmentCall(), IFC.FRAGMENTS.LOCATIONING)
                    .commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class LocationingFragmentCall extends Fragment {
        /**
         * One handler instance per fragment, so the same object that onCreate adds can be removed
         * again in onDestroy.
         */
        private final EventHandler eventHandler = new EventHandler();
        private AutoCompleteTextView tagId;
        private RangeGraph locationBar;
        private FloatingActionButton btnLocate;

        public LocationingFragmentCall() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The Readers list is created once and kept in RFIDController for later use;
            // ENUM_TRANSPORT.ALL lets it look for readers over every transport the API supports.
            if (RFIDController.readers == null) {
                RFIDController.readers = new Readers(getActivity(), ENUM_TRANSPORT.ALL);
            }
            // When a reader is already connected, only the listener is added, and the early return
            // skips the auto-connect.
            if (RFIDController.mConnectedReader != null && RFIDController.mConnectedReader.isConnected()) {
                try {
                    RFIDController.mConnectedReader.Events.addEventsListener(eventHandler);
                } catch (InvalidUsageException | OperationFailureException e) {
                    e.printStackTrace();
                }
                return;
            }
            // The password is read from the ReadersPasswords preferences under the last connected
            // reader's key and is null when there is no entry.
            String password = getActivity().getSharedPreferences("ReadersPasswords", Context.MODE_PRIVATE)
                    .getString(RFIDController.LAST_CONNECTED_READER, null);
            // onSuccess does nothing because connecting does not start locating; the button does.
            // The final lambda only logs which reader is being tried.
            RFIDController.getInstance().AutoConnectDevice(password, eventHandler, new RfidListeners() {
                @Override
                public void onSuccess(Object object) {
                }

                @Override
                public void onFailure(Exception exception) {
                    onFailure(exception.getMessage());
                }

                @Override
                public void onFailure(String message) {
                    // The callback can arrive after the fragment is detached, when getActivity()
                    // is null and there is no context for a toast.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }, readerName -> Log.d(IFC.FRAGMENTS.LOCATIONING, "Connecting with " + readerName));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_locationing, container, false);
        }

        @Override
        public void onViewCreated(View root, Bundle savedInstanceState) {
            super.onViewCreated(root, savedInstanceState);
            tagId = root.findViewById(R.id.lt_et_epc);
            locationBar = root.findViewById(R.id.locationBar);
            btnLocate = root.findViewById(R.id.btn_locate_location);
            if (savedInstanceState == null) {
                // The extra fills the field only on first creation; after a rotation the view
                // restores whatever the user had typed.
                tagId.setText(getActivity().getIntent().getStringExtra("rfidTag"));
            }
            btnLocate.setOnClickListener(v -> locateStartOrStop());
        }

        private void locateStartOrStop() {
            // The controller's isLocatingTag flag, not the button icon, decides whether a press
            // starts or stops locating.
            if (!RFIDController.isLocatingTag) {
                String tag = tagId.getText().toString().trim();
                // The tag is trimmed first, so a field holding only spaces counts as empty and no
                // locate starts.
                if (tag.isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.rfid_missing), Toast.LENGTH_SHORT).show();
                    return;
                }
                RFIDController.getInstance().startLocateTag(tag, new RfidListeners() {
                    @Override
                    public void onSuccess(Object object) {
                        // Only a successful start switches the icon to stop; a failed start leaves
                        // the play icon in place.
                        btnLocate.setImageResource(R.drawable.ic_play_stop);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        onFailure(exception.getMessage());
                    }

                    @Override
                    public void onFailure(String message) {
                        // Every start failure is reported as a disconnect, whatever the message
                        // says.
                        Toast.makeText(getActivity(), getString(R.string.error_disconnected), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                RFIDController.getInstance().stopLocateTag(new RfidListeners() {
                    @Override
                    public void onSuccess(Object object) {
                        resetLocationingDetails(false);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        onFailure(exception.getMessage());
                    }

                    @Override
                    public void onFailure(String message) {
                        // The reader is gone, and the locate with it.
                        RFIDController.isLocatingTag = false;
                        // Clearing both flags here makes the next press start a new locate.
                        RFIDController.isLocationingAborted = false;
                        resetLocationingDetails(true);
                    }
                });
            }
        }

        /**
         * Empties the bar and turns the button back to start; when the reader was lost, says so.
         */
        public void resetLocationingDetails(boolean isDeviceDisconnected) {
            // locationBar is null before onViewCreated, and btnLocate is set in the same step, so
            // one check covers both views.
            if (locationBar != null) {
                locationBar.setValue(0);
                btnLocate.setImageResource(android.R.drawable.ic_media_play);
            }
            if (isDeviceDisconnected && getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.error_disconnected), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Shows RFIDController.TagProximityPercent on the proximity bar of the given screen, on its UI
         * thread; may be called from a reader event. Without a screen (null) nothing is shown.
         */
        public void handleLocateTagResponse(Activity activity) {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // The bar is looked up among the given activity's views, not through the
                    // fragment's field.
                    RangeGraph bar = activity.findViewById(R.id.locationBar);
                    if (bar != null) {
                        // TagProximityPercent is read when the runnable runs, so if several
                        // updates are queued, each shows the latest value.
                        bar.setValue(RFIDController.TagProximityPercent);
                    }
                });
            }
        }

        @Override
        public void onDestroy() {
            // The reader is connected for this screen only: locating stops with the disconnect.
            try {
                if (RFIDController.mConnectedReader != null) {
                    RFIDController.mConnectedReader.Events.removeEventsListener(eventHandler);
                }
            } catch (InvalidUsageException | OperationFailureException e) {
                e.printStackTrace();
            }
            RFIDController.reset();
            super.onDestroy();
        }

        /** Reads of the located tag carry its relative distance. */
        private class EventHandler implements RfidEventsListener {
            @Override
            public void eventReadNotify(RfidReadEvents rfidReadEvents) {
                RFIDReader reader = RFIDController.mConnectedReader;
                // getReadTags(100) fetches up to 100 buffered reads; with no reader, the event is
                // ignored.
                TagData[] tags = reader != null ? reader.Actions.getReadTags(100) : null;
                if (tags != null) {
                    for (TagData tag : tags) {
                        // Only reads that carry location info update the bar, and each overwrites
                        // the shared percent, so the last such tag in a batch sets the value
                        // shown.
                        if (tag.isContainsLocationInfo()) {
                            RFIDController.TagProximityPercent = tag.LocationInfo.getRelativeDistance();
                            // getActivity() is null once the fragment is detached, and
                            // handleLocateTagResponse then does nothing.
                            handleLocateTagResponse(getActivity());
                        }
                    }
                }
            }

            @Override
            public void eventStatusNotify(RfidStatusEvents rfidStatusEvents) {
                // Status events are only logged; a disconnect reported here does not reset the
                // button.
                Log.d(IFC.FRAGMENTS.LOCATIONING, "Status Notification: " + rfidStatusEvents.StatusEventData.getStatusEventType());
            }
        }
    }
}
