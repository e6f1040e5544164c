/*
 * Pairs a scanned barcode with an RFID tag ID and stores the pair in the local database. Barcodes
 * reach PlaceholderFragment by three routes: hardware key events buffered in dispatchKeyEvent, the
 * BarcodeScanService callback started in onResume, and a scan result in onActivityResult. The
 * fragment resolves each barcode to an item code and a name. inventoryStartOrStop starts RFID
 * reading and turns the barcode scanner plugin off meanwhile; EventHandler hands each read to
 * ResponseHandlerTask, which keeps the first strong tag and stops reading. The pair button writes
 * the pair, and asks first when the tag already belongs to another code.
 */
package si.GARLENO;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zebra.rfid.api3.ACCESS_OPERATION_CODE;
import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;
import com.zebra.rfid.api3.BEEPER_VOLUME;
import com.zebra.rfid.api3.ENUM_TRANSPORT;
import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.OperationFailureException;
import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.RfidEventsListener;
import com.zebra.rfid.api3.RfidReadEvents;
import com.zebra.rfid.api3.RfidStatusEvents;
import com.zebra.rfid.api3.TagData;

import demo.application.Application;
import demo.common.CustomProgressDialog;
import demo.common.CustomToast;
import demo.common.Inventorytimer;
import demo.common.MatchModeFileLoader;
import demo.common.ResponseHandlerInterfaces;
import demo.data_export.DataExportTask;
import demo.home.AboutFragment;
import demo.inventory.InventoryListItem;
import demo.notifications.NotificationUtil;
import demo.reader_connection.BluetoothHandler;
import demo.reader_connection.ReadersListFragment;
import demo.rfid.ConnectionController;
import demo.rfid.RFIDController;
import demo.rfid.RfidListeners;
import demo.settings.AdvancedOptionItemFragment;
import demo.settings.ProfileContent;
import demo.settings.SettingsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import si.GARLENO.Adapter.HistoryAdapter;
import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.BarcodeScanInfo;
import si.GARLENO.Domain.InventoryHistory;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.Services.BarcodeScanService;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;
import si.GARLENO.SupportClasses.Utils;

public class PairingBarcodeWithRFID extends AppCompatActivity implements Readers.RFIDReaderEventHandler, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tag looked up by reader-connection and abort callbacks. The pairing fragment itself is
     * registered under TAG ("PAIRING"), not under this tag.
     */
    protected static final String TAG_CONTENT_FRAGMENT = "ContentFragment";
    public static EventHandler eventHandlerr;// Reader events listener attached to the connected reader
    private static final String scanner_status = "com.symbol.datawedge.scanner_status";
    /**
     * Static list of listeners that ReaderDeviceConnected calls in order after each successful
     * connection; it lives as long as the process, not the activity.
     */
    private static ArrayList<ResponseHandlerInterfaces.ReaderDeviceFoundHandler> readerDeviceFoundHandlers = new ArrayList<ResponseHandlerInterfaces.ReaderDeviceFoundHandler>();
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 10;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_CSV = 11;
    /**
     * Read through isActivityVisible to decide whether a progress dialog is shown and whether
     * messages appear as toasts or as system notifications.
     */
    private static boolean activityVisible;
    private static boolean rfidScannerIsOff = true; //true when RFID reading is stopped
    public static boolean RFIDWasON = false; //needed because of pausing app and automatically turning off/on RFID read
    /**
     * Key names inside the "BrandIdValues" preferences file that loadBrandIdValues reads into
     * Application and RFIDController.
     */
    public static final String BRAND_ID = "brandid";
    public static final String EPC_LEN = "epclen";
    public static final String IS_BRANDID_CHECK = "brandidcheck";
    DbComm db;
    /**
     * Collects characters typed by an external scanner between Enter keys; dispatchKeyEvent
     * empties it once the code has been handed to the fragment.
     */
    public String _scannBuffer = "";
    String TAG = "PAIRING";
    FloatingActionButton inventoryBT = null;
    /**
     * Set by the screen on/off receiver; a screen-off broadcast leaves it true while an inventory
     * is running.
     */
    private boolean m_ScreenOn = true;


    /**
     * Builds a barcode from key events whose device ID is not 0. Example: keys 1, 2, 3 and then
     * Enter give "123" on the down events; the Enter down is consumed, and the Enter up delivers
     * "123" to the fragment and empties the buffer.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Intercept key input coming from an external barcode scanner
        if (event.getDeviceId() != 0) {
            // Only key-down events add characters, so each key is counted once even though the
            // device also sends a key-up for it.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Enter key marks the end of the scanned input
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    //Buffer now contains full barcode, everything scanned before the end of line char
                    if (!_scannBuffer.isEmpty()) {
                        return true;
                    }
                } else {
                    //Adds the pressed key to the buffer, continue
                    if (event.getUnicodeChar(event.getMetaState()) != 0)
                        _scannBuffer += String.valueOf((char) event.getUnicodeChar(event.getMetaState()));
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                // Delivery happens on the Enter key-up, after the matching key-down was consumed
                // above.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (!_scannBuffer.isEmpty()) {
                        //Pass the scanned text to the pairing fragment
                        FragmentManager fm = getSupportFragmentManager();
                        // Found by the tag it was added under in onCreate (TAG is "PAIRING"). The
                        // buffer is emptied only when the fragment is present.
                        PlaceholderFragment fragment = (PlaceholderFragment) fm.findFragmentByTag("PAIRING");
                        if (fragment != null) {
                            fragment.barcodeScannerFired(_scannBuffer);
                            _scannBuffer = "";
                        }
                        // Returning true keeps the Enter key-up away from the rest of the view
                        // hierarchy as well.
                        return true;
                    }
                }
            }
        }

        // Events from device 0, key-down and key-up of ordinary characters, and Enter with an
        // empty buffer all go on to normal dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must contain R.id.container, which the pairing fragment is added into below.
        setContentView(R.layout.activity_pairing);

        // The fragment is retained across recreation (setRetainInstance), so it is added only on
        // first creation; adding it again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new PlaceholderFragment(), TAG).commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // On a fresh start a new listener is made and all stored settings are loaded. On
        // recreation the settings are already in static fields, so only the listener is replaced.
        if (savedInstanceState == null) {
            eventHandlerr = new EventHandler();
            initializeConnectionSettings();

        } else {
            try {
                // EventHandler is an inner class tied to the activity that created it. Swapping
                // the old listener for a new one sends tag reads to this instance instead of the
                // destroyed one.
                if (RFIDController.mConnectedReader != null) {
                    RFIDController.mConnectedReader.Events.removeEventsListener(eventHandlerr);
                    eventHandlerr = new EventHandler();
                    RFIDController.mConnectedReader.Events.addEventsListener(eventHandlerr);
                }
            } catch (InvalidUsageException e) {
                e.printStackTrace();
            } catch (OperationFailureException e) {
                e.printStackTrace();
            }
        }

        // The inventory timer keeps a reference to the current activity, so it is updated on every
        // creation.
        Inventorytimer.getInstance().setActivity(this);

        // The Readers object is kept in a static field and built once per process, for every
        // transport type.
        if (RFIDController.readers == null) {
            RFIDController.readers = new Readers(this, ENUM_TRANSPORT.ALL);
        }

        // Attaching registers this activity for the RFIDReaderAppeared and RFIDReaderDisappeared
        // callbacks.
        RFIDController.readers.attach(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // The screen receiver is registered here and unregistered in onDestroy; both calls must
        // stay paired or the receiver leaks or unregistering throws.
        registerReceiver(BroadcastReceiver, intentFilter);
        // Reader enumeration runs only on a fresh start; it ends with an automatic connection
        // attempt. After recreation the reader list already exists, so only the reconnection is
        // repeated.
        if (savedInstanceState == null) {
            loadReaders(this);
            RFIDController.getInstance().clearAllInventoryData(); //clearing old data used
        } else {
            if (RFIDController.AUTO_RECONNECT_READERS) {
                AutoConnectDevice();

            }
        }

        // Bluetooth state changes refresh the reader list; bond and pairing actions are also
        // delivered to mReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        registerReceiver(mReceiver, filter);


        // These pairing fields are static and outlive the activity, so every creation clears them
        // and the screen starts with no barcode, no tag and RFID reading marked as not paused.
        PlaceholderFragment.itemCode = "";
        PlaceholderFragment.rfid = "";
        RFIDWasON = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The scan item is a checkable menu entry whose state comes from the "show_scan_button"
        // preference, which is false when never stored.
        getMenuInflater().inflate(R.menu.pairing, menu);
        MenuItem scanItem = menu.findItem(R.id.action_barcode_scan);
        if (scanItem != null) {
            CommonFunctions commonFunctions = new CommonFunctions();
            scanItem.setChecked(commonFunctions.PreferencesGetBoolean(getApplicationContext(), "show_scan_button", false));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (itemId == R.id.action_barcode_scan) {
            FragmentManager fm = getSupportFragmentManager();
            PlaceholderFragment fragment = (PlaceholderFragment) fm.findFragmentByTag("PAIRING");
            if (fragment != null) {
                // The fragment stores the inverted state first and the checkbox is flipped
                // afterwards. Reading isChecked twice before the flip gives the same value both
                // times.
                fragment.scanClicked(!item.isChecked());
                item.setChecked(!item.isChecked());
            }
        } else if (itemId == R.id.clear_inventory) {
            // Clears the three static views and both pairing values, so a half-finished pair
            // cannot be saved by the pair button afterwards.
            PlaceholderFragment.title.setText("");
            PlaceholderFragment.barcode.setText("");
            PlaceholderFragment.rfidTag.setText("");
            PlaceholderFragment.rfid = "";
            PlaceholderFragment.itemCode = "";
        }
        // The item is still passed on after handling; for the scan and clear items the result of
        // super decides the return value.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Copies the stored connection options from "AppSettingStatus" into static RFIDController and
     * Application fields. Every option has a default, so a missing file gives auto detect and auto
     * reconnect on, notifications off and no last reader.
     */
    private void initializeConnectionSettings() {
        SharedPreferences settings = getSharedPreferences("AppSettingStatus", Activity.MODE_PRIVATE);
        RFIDController.AUTO_DETECT_READERS = settings.getBoolean("AutoDetectReaders", true);
        RFIDController.AUTO_RECONNECT_READERS = settings.getBoolean("AutoReconnectReaders", true);
        RFIDController.NOTIFY_READER_AVAILABLE = settings.getBoolean("NotifyReaderAvailable", false);
        RFIDController.NOTIFY_READER_CONNECTION = settings.getBoolean("NotifyReaderConnection", false);
        // Battery notifications default to off when the device model string contains "MC33", and
        // to on otherwise; a stored value overrides either default.
        if (Build.MODEL.contains("MC33")) //By default Battery Status Notify off
            RFIDController.NOTIFY_BATTERY_STATUS = settings.getBoolean("NotifyBatteryStatus", false);
        else
            RFIDController.NOTIFY_BATTERY_STATUS = settings.getBoolean("NotifyBatteryStatus", true);

        RFIDController.EXPORT_DATA = settings.getBoolean("ExportData", false);
        Application.TAG_LIST_MATCH_MODE = settings.getBoolean("TagListMatchMode", false);
        RFIDController.SHOW_CSV_TAG_NAMES = settings.getBoolean("TagListMatchcsvTagNames", false);
        RFIDController.asciiMode = settings.getBoolean("ASCII_MODE", false);
        RFIDController.NON_MATCHING = settings.getBoolean("PRE_FILTER_NON_MATCHING", false);
        RFIDController.LAST_CONNECTED_READER = settings.getString("LAST_CONNECTED_READER", "");
        // Order matters: profiles, beeper, LED, tag list CSV and brand ID values are all read
        // before any reader connects in loadReaders or AutoConnectDevice.
        LoadProfiles();
        beeperSettings();
        ledsettigs();
        LoadTagListCSV();
        loadBrandIdValues();
    }

    private void LoadProfiles() {
        (new ProfileContent(this)).LoadDefaultProfiles();
    }

    /**
     * Maps the stored level to a reader beep setting and a local tone volume: 0 gives HIGH and
     * 100, 1 gives MEDIUM and 75, 2 gives LOW and 50, 3 gives QUIET and 0. Any other value leaves
     * the reader setting as it was and uses volume 100.
     */
    private void beeperSettings() {
        SharedPreferences settings = getSharedPreferences(getString(R.string.pref_beeper), Context.MODE_PRIVATE);
        int beeperVolume = settings.getInt(getString(R.string.beeper_volume), 0);
        int volume = 100;
        if (beeperVolume == 0) {
            RFIDController.beeperVolume = BEEPER_VOLUME.HIGH_BEEP;
        }
        if (beeperVolume == 1) {
            RFIDController.beeperVolume = BEEPER_VOLUME.MEDIUM_BEEP;
            volume = 75;
        }
        if (beeperVolume == 2) {
            RFIDController.beeperVolume = BEEPER_VOLUME.LOW_BEEP;
            volume = 50;
        }
        if (beeperVolume == 3) {
            RFIDController.beeperVolume = BEEPER_VOLUME.QUIET_BEEP;
            volume = 0;
        }
        // Tone generator may fail to initialize; beeping is then disabled
        try {
            // The tone generator plays on the DTMF stream at the chosen volume; code that beeps
            // has to allow for a null generator.
            RFIDController.toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, volume);
        } catch (RuntimeException e) {
            e.printStackTrace();
            RFIDController.toneGenerator = null;
        }
    }

    private void ledsettigs() {
        SharedPreferences settings = getSharedPreferences("LEDPreferences", Context.MODE_PRIVATE);
        boolean led_settings = settings.getBoolean("LED_STATE1", true);
        RFIDController.ledState = led_settings;
    }

    /**
     * Below API level 23 storage permission is granted at install time, so the CSV loads at once.
     * From 23 on, loading goes through the permission check with the CSV request code.
     */
    void LoadTagListCSV() {
        if (Build.VERSION.SDK_INT < 23) {
            MatchModeFileLoader.getInstance().LoadMatchModeCSV();
            return;
        }
        checkForExportPermission(REQUEST_CODE_ASK_PERMISSIONS_CSV);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    void checkForExportPermission(final int code) {
        if (Build.VERSION.SDK_INT >= 23) {
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due, the request is made only after the user presses OK;
                // Cancel makes no request.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showMessageOKCancel("Write to external storage permission needed to export the inventory.", new DialogInterface.OnClickListener() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
                        }
                    });
                    return;
                }
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
                return;
            }
            switch (code) {
                case REQUEST_CODE_ASK_PERMISSIONS_CSV:
                    MatchModeFileLoader.getInstance().LoadMatchModeCSV();
                    return;
                case REQUEST_CODE_ASK_PERMISSIONS:
                    exportData();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Defaults apply when nothing is stored: brand ID "AAAA", EPC length 12, and brand ID checking
     * off.
     */
    public void loadBrandIdValues() {
        SharedPreferences settings = PairingBarcodeWithRFID.this.getSharedPreferences("BrandIdValues", Context.MODE_PRIVATE);
        Application.strBrandID = settings.getString(BRAND_ID, "AAAA");
        Application.iBrandIDLen = settings.getInt(EPC_LEN, 12);
        RFIDController.brandidcheckenabled = settings.getBoolean(IS_BRANDID_CHECK, false);
    }

    /**
     * Export needs a connected reader for its host name, so nothing is exported without one. The
     * task receives the read list, total and unique counts and the reading start time.
     */
    void exportData() {
        if (RFIDController.mConnectedReader != null) {
            new DataExportTask(getApplicationContext(), Application.tagsReadInventory, RFIDController.mConnectedReader.getHostName(), Application.TOTAL_TAGS, Application.UNIQUE_TAGS, RFIDController.mRRStartedTime).execute(new Void[0]);
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", okListener).setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Lists the available readers off the UI thread, because that call can block. On
     * InvalidUsageException the Readers object is disposed and set to null.
     */
    private void loadReaders(PairingBarcodeWithRFID context) {
        new AsyncTask<Void, Void, Boolean>() {
            InvalidUsageException ex = null;

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    RFIDController.readers.GetAvailableRFIDReaderList();
                    System.out.println();
                } catch (InvalidUsageException e) {
                    ex = e;
                    e.printStackTrace();
                }

                if (ex != null) {
                    RFIDController.readers.Dispose();
                    RFIDController.readers = null;
                }

                // The result is always null; onPostExecute does not use it.
                return null;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // Runs on the UI thread after the listing. A connection is attempted only when
                // reconnection is enabled and no device is connected yet.
                if (RFIDController.AUTO_RECONNECT_READERS && RFIDController.mConnectedDevice == null) {
                    AutoConnectDevice();
                }
            }
        }.execute();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning false tells the navigation view that no item was handled.
        return false;
    }

    /**
     * Reports whether the default Bluetooth adapter is currently enabled.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Connects to the last reader through RFIDController, using the password stored for that
     * reader name. The progress dialog exists only while the activity is visible, so each callback
     * checks it for null before using it.
     */
    public synchronized void AutoConnectDevice() {

        final CustomProgressDialog progressDialog;
        if (isActivityVisible()) {
            progressDialog = new CustomProgressDialog(this, "Connecting with " + RFIDController.LAST_CONNECTED_READER);
            progressDialog.show();
        } else {
            progressDialog = null;
        }

        RFIDController.getInstance().AutoConnectDevice(getReaderPassword(RFIDController.LAST_CONNECTED_READER), eventHandlerr, new RfidListeners() {
            @Override
            public void onSuccess(Object object) {
                // The reader is saved before the connect event is sent out, so handlers reading
                // LAST_CONNECTED_READER already see the new name.
                StoreConnectedReader();
                if (RFIDController.mConnectedDevice != null) {
                    ReaderDeviceConnected(RFIDController.mConnectedDevice);
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // With no region set the reader cannot be used yet, so the app's launch activity
                // is started and the settings screen is then opened on its regulatory item.
                if (RFIDController.regionNotSet) {
                    Intent i = getPackageManager().
                            getLaunchIntentForPackage(getPackageName());
                    startActivity(i);

                    Intent newFeedbackIntent = new Intent(getApplicationContext(), SettingsDetailActivity.class);
                    newFeedbackIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    newFeedbackIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    newFeedbackIntent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                    newFeedbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newFeedbackIntent.putExtra("settingItemId", R.id.regulatory);
                    startActivity(newFeedbackIntent);
                }
            }

            @Override
            public void onFailure(Exception exception) {

                // The exception is cast to OperationFailureException, so this path expects every
                // exception delivered here to be one. A region-not-configured result still counts
                // as connected, so the device is announced before the user is sent to the
                // regulatory settings.
                if (exception != null && ((OperationFailureException) exception).getResults() == RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
                    ReaderDeviceConnected(RFIDController.mConnectedDevice);

                    sendNotification("com.rfidreader.status.received", getString(R.string.set_region_msg));
                    Intent newFeedbackIntent = new Intent(getApplicationContext(), SettingsDetailActivity.class);
                    newFeedbackIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    newFeedbackIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    newFeedbackIntent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                    newFeedbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newFeedbackIntent.putExtra("settingItemId", R.id.regulatory);
                    startActivity(newFeedbackIntent);
                } else if (exception != null && ((OperationFailureException) exception).getResults() == RFIDResults.RFID_BATCHMODE_IN_PROGRESS) {
                    if (RFIDController.NOTIFY_READER_CONNECTION)
                        sendNotification("com.rfidreader.connected", "Connected to " + RFIDController.mConnectedDevice.getName());
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Any exception message is shown as a short toast after the dialog closes.
                if (exception != null && exception.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }, device -> runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.setMessage("Connecting with " + device);
                progressDialog.show();
            }
        }));
    }

    /**
     * Passwords are stored per reader under the reader name in "ReadersPasswords"; null means none
     * is stored.
     */
    private String getReaderPassword(String readerID) {
        SharedPreferences sharedPrefs = getSharedPreferences("ReadersPasswords", MODE_PRIVATE);
        return sharedPrefs.getString(readerID, null);
    }

    /**
     * The last reader is saved only when automatic reconnection is enabled. commit writes
     * synchronously, so the value is on disk before the method returns.
     */
    void StoreConnectedReader() {
        if (RFIDController.AUTO_RECONNECT_READERS && RFIDController.mConnectedReader != null) {
            RFIDController.LAST_CONNECTED_READER = RFIDController.mConnectedReader.getHostName();
            SharedPreferences settings = getSharedPreferences("AppSettingStatus", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("LAST_CONNECTED_READER", RFIDController.LAST_CONNECTED_READER);
            editor.commit();
        }
    }

    /**
     * Forgets the reader in both the stored settings and the static fields, so the next start
     * makes no reconnection attempt.
     */
    void clearConnectedReader() {
        SharedPreferences settings = getSharedPreferences("AppSettingStatus", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("LAST_CONNECTED_READER", "");
        editor.commit();
        RFIDController.LAST_CONNECTED_READER = "";
        RFIDController.mConnectedDevice = null;
    }

    /**
     * Reports a new connection to the current content fragment, to every registered handler and
     * optionally as a notification. When the reader came over Bluetooth but is not paired in the
     * app, it is disconnected and forgotten, and nobody is told.
     */
    public void ReaderDeviceConnected(ReaderDevice readerDevice) {
        if (Application.isReaderConnectedThroughBluetooth && !BluetoothHandler.isDevicePaired(readerDevice.getName())) {
            try {
                // Disconnect if reader is connected but not paired within the app.
                RFIDController.mConnectedReader.disconnect();
            } catch (InvalidUsageException e) {
                e.printStackTrace();
            } catch (OperationFailureException e) {
                e.printStackTrace();
            }
            clearConnectedReader();
            return;
        }
        Fragment frag = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);
        // Only these three fragment types react. Any other fragment under the content tag, or none
        // at all, is skipped without error.
        if (frag instanceof ReadersListFragment) {
            ((ReadersListFragment) frag).ReaderDeviceConnected(readerDevice);
        } else if (frag instanceof AboutFragment) {
            ((AboutFragment) frag).deviceConnected();
        } else if (frag instanceof AdvancedOptionItemFragment) {
            ((AdvancedOptionItemFragment) frag).settingsListUpdated();
        }

        // Handlers are called in the order they were added.
        if (readerDeviceFoundHandlers != null && readerDeviceFoundHandlers.size() > 0) {
            for (ResponseHandlerInterfaces.ReaderDeviceFoundHandler handler : readerDeviceFoundHandlers) {
                handler.ReaderDeviceConnected(readerDevice);
            }
        }

        if (RFIDController.NOTIFY_READER_CONNECTION)
            sendNotification("com.rfidreader.connected", "Connected to " + readerDevice.getName());
    }

    /**
     * While visible, the two battery actions get the custom toast layout and every other action
     * gets a plain short toast. While not visible, a system notification carries the action and
     * the message.
     */
    public void sendNotification(String notificationAction, String notificationMsg) {
        if (isActivityVisible()) {
            if (notificationAction.equalsIgnoreCase("com.rfidreader.battery.critical") || notificationAction.equalsIgnoreCase("com.rfidreader.battery.low")) {
                new CustomToast(this, R.layout.toast_layout, notificationMsg).show();
            } else {
                Toast.makeText(getApplicationContext(), notificationMsg, Toast.LENGTH_SHORT).show();
            }
        } else {
            NotificationUtil.displayNotification(this, notificationAction, notificationMsg);
        }
    }

    /**
     * Static so that callbacks without an activity reference can check visibility.
     */
    public static boolean isActivityVisible() {
        return activityVisible;
    }

    /**
     * Click handler form, for a layout onClick attribute; the view is not used.
     */
    public void inventoryStartOrStop(View view) {
        inventoryStartOrStop();
    }

    /**
     * Toggles RFID reading. Starting marks the button as reading and turns off the barcode scanner
     * plugin so both scanners do not run at once; stopping restores both.
     */
    public synchronized void inventoryStartOrStop() {
        boolean startInventory = true;
        if (rfidScannerIsOff) {
            PlaceholderFragment.rfidPairButton.setText(R.string.rfid_read_in_progress);
            disableScanner();
            rfidScannerIsOff = false;
        } else {
            PlaceholderFragment.rfidPairButton.setText(R.string.rfid_read);
            enableScanner();
            rfidScannerIsOff = true;
            startInventory = false;
        }
        // The flag, label and scanner state have already changed above. If this check or the
        // connection check below returns early, the reader is left untouched and the next call
        // reverses the change.
        if (MatchModeFileLoader.getInstance().isImportTaskRunning()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.loading_csv), Toast.LENGTH_SHORT).show();
            Log.d(TAG, "Loading CSV");
            return;
        }
        new PlaceholderFragment();
        Log.d(TAG, "performInventory" + startInventory);
        if (RFIDController.mConnectedReader != null && RFIDController.mConnectedReader.isConnected()) {
            // Before a new read the old results, match notice and abort flag are cleared, the
            // reporting fields are fetched, and the match mode list is prepared, in that order, so
            // the first tag event finds clean state.
            if (startInventory) {
                RFIDController.getInstance().clearInventoryData();
                RFIDController.tagListMatchNotice = false;
                RFIDController.isInventoryAborted = false;
                RFIDController.getInstance().getTagReportingFields();
                PrepareMatchModeList();
                RFIDController.getInstance().performInventory(new RfidListeners() {
                    @Override
                    public void onSuccess(Object object) {
                        Log.d(TAG, "onSuccess");
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
            } else {
                // Clearing the pending flag keeps a queued start from being run after this stop.
                RFIDController.mInventoryStartPending = false;
                RFIDController.getInstance().stopInventory(new RfidListeners() {
                    @Override
                    public void onSuccess(Object object) {
                        Application.bBrandCheckStarted = false;
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        // A null exception or a reader operation failure is taken to mean the stop
                        // was not confirmed, and the abort clean-up is run. Other exception types
                        // are ignored.
                        if (exception == null || exception instanceof OperationFailureException) {
                            operationHasAborted();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_disconnected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always stops, unlike the toggle. ResponseHandlerTask calls it after the first strong tag, so
     * one accepted read ends the scan and turns the barcode scanner back on.
     */
    public synchronized void inventoryStop() {
        PlaceholderFragment.rfidPairButton.setText(R.string.rfid_read);
        enableScanner();
        rfidScannerIsOff = true;
        // The stopped state is set before this check, so even while a CSV import runs the button
        // and scanner are back in their idle state.
        if (MatchModeFileLoader.getInstance().isImportTaskRunning()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.loading_csv), Toast.LENGTH_SHORT).show();
            Log.d(TAG, "Loading CSV");
            return;
        }
        new PlaceholderFragment();
        Log.d(TAG, "performInventoryfalse");
        if (RFIDController.mConnectedReader != null && RFIDController.mConnectedReader.isConnected()) {
            RFIDController.mInventoryStartPending = false;
            RFIDController.getInstance().stopInventory(new RfidListeners() {
                @Override
                public void onSuccess(Object object) {
                    Application.bBrandCheckStarted = false;
                }

                @Override
                public void onFailure(Exception exception) {
                    if (exception == null || exception instanceof OperationFailureException) {
                        operationHasAborted();
                    }
                }

                @Override
                public void onFailure(String message) {
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_disconnected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the connection controller to abort and then resets whichever operation was marked
     * aborted. For an inventory it stops the timer, resets the fragment and optionally exports the
     * reads; for locating it resets the locating view without a refresh.
     */
    private void operationHasAborted() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);
        ConnectionController.operationHasAborted(new RfidListeners() {
            @Override
            public void onSuccess(Object object) {
                // An inventory is reset only when it is both running and flagged aborted; a
                // running inventory without the flag is left alone.
                if (RFIDController.mIsInventoryRunning) {
                    if (RFIDController.isInventoryAborted) {
                        RFIDController.mIsInventoryRunning = false;
                        RFIDController.isInventoryAborted = false;
                        RFIDController.isTriggerRepeat = null;
                        if (Inventorytimer.getInstance().isTimerRunning()) {
                            Inventorytimer.getInstance().stopTimer();
                        }
                        if (fragment instanceof PlaceholderFragment) {
                            ((PlaceholderFragment) fragment).resetInventoryDetail();
                        }
                        // Export runs only when it is enabled and at least one tag was read. From
                        // API 23 on it goes through the permission check with the export request
                        // code.
                        if (RFIDController.EXPORT_DATA && Application.tagsReadInventory != null && !Application.tagsReadInventory.isEmpty()) {
                            if (Build.VERSION.SDK_INT < 23) {
                                exportData();
                            } else {
                                checkForExportPermission(REQUEST_CODE_ASK_PERMISSIONS);
                            }
                        }
                    }
                } else if (RFIDController.isLocatingTag && RFIDController.isLocationingAborted) {
                    RFIDController.isLocatingTag = false;
                    RFIDController.isLocationingAborted = false;
                    if (fragment instanceof LocationingFragment.LocationingFragmentCall) {
                        ((LocationingFragment.LocationingFragmentCall) fragment).resetLocationingDetails(false);
                    }
                }
            }

            @Override
            public void onFailure(Exception exception) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    // Turns off the DataWedge barcode scanner while RFID reading runs
    private void disableScanner() {
        Intent intent = new Intent();
        intent.setAction("com.symbol.datawedge.api.ACTION");
        intent.putExtra("com.symbol.datawedge.api.SCANNER_INPUT_PLUGIN", "DISABLE_PLUGIN");
        // SEND_RESULT "false" asks for no result broadcast, so the command identifier is only a
        // label on the request.
        intent.putExtra("SEND_RESULT", "false");
        intent.putExtra("COMMAND_IDENTIFIER", Application.RFID_DATAWEDGE_DISABLE_SCANNER);
        sendBroadcast(intent);
    }

    // Turns the DataWedge barcode scanner back on
    private void enableScanner() {
        Intent intent = new Intent();
        intent.setAction("com.symbol.datawedge.api.ACTION");
        intent.putExtra("com.symbol.datawedge.api.SCANNER_INPUT_PLUGIN", "ENABLE_PLUGIN");
        intent.putExtra("SEND_RESULT", "false");
        intent.putExtra("COMMAND_IDENTIFIER", Application.RFID_DATAWEDGE_ENABLE_SCANNER);
        sendBroadcast(intent);
    }

    /**
     * true shows the play icon and tags the button "play"; false shows the stop icon and tags it
     * "stop". The tag lets click code read the state without comparing images.
     */
    public void setImageForButton(boolean play) {
        if (play) {
            inventoryBT.setImageResource(android.R.drawable.ic_media_play);
            inventoryBT.setTag("play");
        } else {
            inventoryBT.setImageResource(R.drawable.ic_play_stop);
            inventoryBT.setTag("stop");
        }
    }

    // Resets the read counts of the CSV tag list and loads it into the inventory for match mode
    private void PrepareMatchModeList() {
        Log.d(TAG, "PrepareMatchModeList");
        // Runs once per loaded tag list: TAG_LIST_LOADED is set at the end, so later starts skip
        // it until the flag is cleared.
        if (Application.TAG_LIST_MATCH_MODE && !Application.TAG_LIST_LOADED) {
            for (int i = 0; i < Application.tagsListCSV.size(); i++) {
                // Read items are replaced by fresh copies with count 0 at the same index, keeping
                // tag ID and details. Example: counts [2, 0, 5] become [0, 0, 0], with items 0 and
                // 2 being new objects.
                if (Application.tagsListCSV.get(i).getCount() != 0) {
                    InventoryListItem oldItem = Application.tagsListCSV.remove(i);
                    InventoryListItem newItem = new InventoryListItem(oldItem.getTagID(), 0, null, null, null, null, null, null);
                    newItem.setTagDetails(oldItem.getTagDetails());
                    Application.tagsListCSV.add(i, newItem);
                } else if (Application.tagsListCSV.get(i).isVisible()) {
                    Application.tagsListCSV.get(i).setVisible(false);
                }
            }
            // After the reset every listed tag counts as missed and none as matching. Example: a
            // 3-tag list gives 3 unique, 3 missed and 0 matching.
            Application.UNIQUE_TAGS_CSV = Application.tagsListCSV.size();
            Application.tagsReadInventory.addAll(Application.tagsListCSV);
            Application.inventoryList.putAll(Application.tagListMap);
            Application.missedTags = Application.tagsListCSV.size();
            Application.matchingTags = 0;
            Application.TAG_LIST_LOADED = true;
            Log.d(TAG, "PrepareMatchModeList done");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Request code 16 carries a scan result in the SCAN_RESULT extra. It is passed on with
            // source 2, while key and service scans use source 1; the source goes to the database
            // lookup.
            case 16:
                if (resultCode == RESULT_OK) {
                    if (intent.getExtras() != null) {
                        FragmentManager fm = getSupportFragmentManager();
                        PlaceholderFragment fragment = (PlaceholderFragment) fm.findFragmentByTag("PAIRING");
                        if (fragment != null) {
                            String strResult = intent.getStringExtra("SCAN_RESULT");
                            String strResultFormat = intent.getStringExtra("SCAN_RESULT_FORMAT");
                            // A missing SCAN_RESULT extra gives null here, so this check needs the
                            // extra to be present.
                            if (!strResult.isEmpty() && strResult.length() > 0) {
                                fragment.onScannPerformed(strResult, 2);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reading that onPause stopped is started again here. The toggle sees the stopped state
        // and starts it, and the flag is cleared so it resumes only once.
        if (RFIDWasON) {
            inventoryStartOrStop();
            RFIDWasON = false;
        }
        super.onResume();
        // The scan service is started on each resume and stopped in onPause, so barcodes are
        // delivered only while the activity is in the foreground; each barcode goes to the pairing
        // fragment if it exists.
        BarcodeScanService.start(this, barcode -> {
            FragmentManager fm = getSupportFragmentManager();
            PlaceholderFragment fragment = (PlaceholderFragment) fm.findFragmentByTag("PAIRING");
            if (fragment != null) {
                fragment.barcodeScannerFired(barcode);
            }
        });
    }

    @Override
    protected void onPause() {
        // Reading is stopped when the app leaves the foreground, and RFIDWasON records that
        // onResume should start it again.
        if (!rfidScannerIsOff) {
            inventoryStartOrStop();
            RFIDWasON = true;
        }
        super.onPause();
        BarcodeScanService.stop();
    }

    @Override
    protected void onDestroy() {

        // Stops a running read before the listener is removed, so no stop callback is lost.
        if (!rfidScannerIsOff) {
            inventoryStartOrStop();
        }
        try {
            // Listener removal errors are rethrown as RuntimeException and end onDestroy there,
            // before the clean-up and unregistering that follow.
            if (RFIDController.mConnectedReader != null && RFIDController.mConnectedReader.Events != null) {
                RFIDController.mConnectedReader.Events.removeEventsListener(eventHandlerr);
            }
        } catch (InvalidUsageException e) {
            throw new RuntimeException(e);
        } catch (OperationFailureException e) {
            throw new RuntimeException(e);
        }
        // Clean-up order: forget the reader, clear inventory data and settings, reset the
        // controller, then unregister both receivers registered in onCreate.
        clearConnectedReader();
        RFIDController.clearAllInventoryData();
        RFIDController.clearSettings();
        RFIDController.reset();
        unregisterReceiver(BroadcastReceiver);
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Reader appear and disappear events from the attached Readers object are received but not
     * acted on.
     */
    @Override
    public void RFIDReaderAppeared(ReaderDevice readerDevice) {

    }

    @Override
    public void RFIDReaderDisappeared(ReaderDevice readerDevice) {

    }

    /**
     * Tracks screen state in m_ScreenOn. Switching on a null action string would throw, so only
     * intents with an action are expected; the filter in onCreate sets both actions.
     */
    public BroadcastReceiver BroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                    m_ScreenOn = true;
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    if (!RFIDController.mIsInventoryRunning) {
                        m_ScreenOn = false;
                    }
                    break;
            }
        }
    };


    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Bluetooth turning on or off reloads the reader list when that list is visible, so it
            // matches the new adapter state. Other states and other actions make no change.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        if (ReadersListFragment.getInstance().isVisible()) {
                            ReadersListFragment.getInstance().loadUIData();
                        }
                        break;
                    case BluetoothAdapter.STATE_ON:
                        if (ReadersListFragment.getInstance().isVisible()) {
                            ReadersListFragment.getInstance().loadUIData();
                        }
                        break;
                }
            }

            intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
        }


    };

    /**
     * Listener attached to the connected reader. Read events arrive off the UI thread, so UI work
     * is posted with runOnUiThread.
     */
    public class EventHandler implements RfidEventsListener {

        @Override
        public void eventReadNotify(RfidReadEvents rfidReadEvents) {

            if (RFIDController.mConnectedReader != null) {

            // Fetches at most 100 buffered tags per event; any further tags stay for a later call.
            TagData[] myTags = RFIDController.mConnectedReader.Actions.getReadTags(100);
            if (myTags != null) {
                // One locating fragment object is made per batch and used for the locate responses
                // and for every ResponseHandlerTask started from this batch.
                Fragment fragment = new LocationingFragment.LocationingFragmentCall();

                for (int index = 0; index < myTags.length; index++) {

                    if (myTags[index].getOpCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) {
                        if (myTags[index].getOpStatus() == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                        }
                    }
                    // Tags carrying location data update the shared proximity percent and are not
                    // treated as pairing candidates.
                    if (myTags[index].isContainsLocationInfo()) {
                        RFIDController.TagProximityPercent = myTags[index].LocationInfo.getRelativeDistance();
                        if (fragment instanceof LocationingFragment.LocationingFragmentCall) {
                            ((LocationingFragment.LocationingFragmentCall) fragment).handleLocateTagResponse(PlaceholderFragment.activity);
                        }
                    } else {
                        final int tagIndex = index;
                        // A tag counts as a plain read when it has no access status at all or a
                        // successful one; failed access results are skipped.
                        if ((myTags[tagIndex] != null) && (myTags[tagIndex].getOpStatus() == null ||
                                myTags[tagIndex].getOpStatus() == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
                            PairingBarcodeWithRFID.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("TAG", String.valueOf(myTags[tagIndex].getPeakRSSI()));
                                    // The task is built and executed on the UI thread, one task
                                    // for each accepted tag.
                                    new ResponseHandlerTask(myTags[tagIndex], fragment).execute();
                                }
                            });
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void eventStatusNotify(RfidStatusEvents rfidStatusEvents) {
            // Status events are only logged with their type; nothing reacts to them here.
            Log.d(TAG, "Status Notification: " + rfidStatusEvents.StatusEventData.getStatusEventType());
        }
    }

    /**
     * Retained fragment holding the pairing screen. Its views and pairing values are static so the
     * activity and its tasks can reach them directly, so they point at the views of the most
     * recently created view.
     */
    public static class PlaceholderFragment extends Fragment {

        private static Button pairButton;
        private static Button rfidPairButton;
        private static Button clearButton;
        private boolean isProcessNeeded;
        private PlaceholderFragment fragment = null;
        private boolean firstAssetScanned = false;
        private Location currentLocation;
        private Asset currentAsset;
        private BarcodeScanInfo currentScanedAsset;
        private Button btnScan;
        private static TextView barcode;
        private static TextView title;
        private static Activity activity;
        private static View RFIDInflater;
        private static TextView rfidTag;
        private AlertDialog.Builder builder;
        private AlertDialog alrtDialog;

        /**
         * Tag ID from the last accepted RFID read; the pair button needs it to be non-empty.
         */
        public static String rfid = "";
        /**
         * Item code resolved from the last barcode scan, or typed into the barcode field when no
         * scan set it.
         */
        public static String itemCode = "";
        /**
         * Item name shown in the confirmation text when an already paired tag is reassigned.
         */
        public static String fullName = "";

        private ListView listView;
        private static ModifiedInventoryAdapter adapter;


        List<InventoryHistory> inventoryHistoryList = new ArrayList<>();
        HistoryAdapter mHistoryAdapter;
        LinearLayoutManager historyLayoutManager;
        AlertDialog mDialog;
        MyMenu myMenu;
        public CheckBox cbAutoAddNote;
        /**
         * Starts at 1; the history list fields here are set up in onViewCreated but not filled.
         */
        int visibleHistoryRowsCount = 1;

        public PlaceholderFragment() {
        }

        /**
         * Null or empty input is dropped, so only real codes reach the lookup, always with source
         * 1.
         */
        public void barcodeScannerFired(String scanBuffer) {
            if(scanBuffer != null && !scanBuffer.isEmpty()) {
                onScannPerformed(scanBuffer, 1);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeping the instance across configuration changes is what lets onCreate in the
            // activity skip adding the fragment after recreation.
            setRetainInstance(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_pairing, container, false);
            if (getActivity() != null) {
                Bundle extras = getActivity().getIntent().getExtras();
                if (extras != null) {
                    // The menu passed in the launching intent under "MYMENU" goes to every
                    // database lookup in onScannPerformed; without the extra it stays null.
                    myMenu = (MyMenu) extras.getSerializable("MYMENU");
                }
            }
            return rootView;
        }

        /**
         * Copies the text of the second view into the first when the second exists, and returns
         * the first.
         */
        private TextView restoreTextView(TextView TV, TextView TV2) {
            if (TV2 != null) {
                TV.setText(TV2.getText());
            }
            return TV;
        }

        DbComm db;

        @Override
        public void onViewCreated(View root, Bundle savedInstanceState) {
            super.onViewCreated(root, savedInstanceState);
            // Looks itself up by tag so the field points at the instance the activity finds under
            // "PAIRING".
            fragment = (PlaceholderFragment) getActivity().getSupportFragmentManager().findFragmentByTag("PAIRING");
            btnScan = root.findViewById(R.id.pairing_btn_scan);
            // The static view fields are reassigned on every view creation, so after recreation
            // they refer to the new views.
            barcode = root.findViewById(R.id.pairing_et_barcode_value);
            rfidTag = root.findViewById(R.id.pairing_et_asset_num_value);
            title = root.findViewById(R.id.pairing_et_title_value);
            rfidPairButton = root.findViewById(R.id.rfidPairButton);
            pairButton = root.findViewById(R.id.pairButton);

            btnScan.setOnClickListener(v -> {
                Utils m = new Utils(getActivity());
                m.startBarcodeScanning();
            });



            pairButton.setOnClickListener(v -> {
                // When no scan set itemCode, text typed into the barcode field is used instead.
                if(itemCode.equals("") && !barcode.getText().toString().equals("")) {
                    itemCode = barcode.getText().toString();
                }
                if (!itemCode.equals("")) { //if we didn't find barcode from 2 sources, print error
                    if (!rfid.equals("")) {
                        db = new DbComm(getActivity());
                        // The tag is checked first so an existing pairing is never overwritten
                        // without confirmation.
                        boolean exists = db.checkIfRFIDExists(rfid);
                        if(!exists) { //if rfid doesn't exist, add it to the database, if it does, ask for confirmation
                            // New tag: the pair is stored, then all fields and both values are
                            // cleared so the next pair starts empty.
                            db.updateBarcode(itemCode, rfid);
                            title.setText("");
                            barcode.setText("");
                            rfidTag.setText("");
                            rfid = "";
                            itemCode = "";
                            Toast.makeText(getActivity(), getString(R.string.pairing_is_a_success), Toast.LENGTH_LONG).show();
                        } else {
                            // The subject that currently owns the tag supplies the old code and
                            // title for the confirmation message.
                            final MySubject previousSubject = db.getCurrentCodeWithRfid(rfid); //get tag details to format html for confirmation
                            CommonFunctions.playDeviceSound(getActivity(), IFC.SOUND_TYPES.WARNING);
                            // The message shows old code and title and new code and name in bold
                            // colored text, built with Html.fromHtml.
                            new AlertDialog.Builder(getActivity()) //Ask for confirmation to switch barcodes
                                    .setMessage(Html.fromHtml(getString(R.string.rfid_question_add_barcode) + "<font color='#1592e6'><b>" + previousSubject.get_code() + "</b></font>" +
                                            "<font color='#1592e6'><b>: " + previousSubject.get_title() +
                                            "</b></font>" + getString(R.string.rfid_question_add_barcode2) + "<font color='#1592e6'><b>" + itemCode + "</b></font>" +
                                            "<font color='#1592e6'><b>: " + fullName + "</b></font>" + "?"))
                                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() { //If yes, switch barcodes
                                        @RequiresApi(api = Build.VERSION_CODES.N)
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The previous code's tag is handled with
                                            // switchRfidTags before the new pair is written with
                                            // updateBarcode, the same write the new-tag path
                                            // makes.
                                            db.switchRfidTags(previousSubject.get_code(), rfid);
                                            db.updateBarcode(itemCode, rfid);
                                            title.setText("");
                                            barcode.setText("");
                                            rfidTag.setText("");
                                            rfid = "";
                                            itemCode = "";
                                            Toast.makeText(getActivity(), getString(R.string.pairing_is_a_success), Toast.LENGTH_LONG).show();
                                        }
                                    }).setNegativeButton(getString(R.string.no), null).show(); //otherwise do nothing
                        }
                    } else {
                        // A barcode is present but no tag has been read yet.
                        Toast.makeText(getActivity(), getString(R.string.rfid_missing), Toast.LENGTH_LONG).show();
                    }
                } else { //if barcode is still empty print error
                    Toast.makeText(getActivity(), getString(R.string.barcode_missing), Toast.LENGTH_LONG).show();
                }
            });

            inventoryHistoryList = new ArrayList<>();
            // Reverse layout puts the newest history row at the bottom, next to the input.
            historyLayoutManager = new LinearLayoutManager(getContext());
            historyLayoutManager.setReverseLayout(true);


        }

        /**
         * Resolves a scan to an item code and name. The first lookup result's code and name are
         * used when present; otherwise the raw scan stays the code and the name is empty. Example:
         * "ABC" with no result sets itemCode "ABC" and a blank title.
         */
        private void onScannPerformed(String scannPerformed, Integer scannerSource) {
            // The database helper is created on first use and then reused for later scans.
            if(db == null) {
                db = new DbComm(getActivity());
            }
            List<BarcodeScanInfo> codeInfo = db.getInputCodeInfo(scannPerformed, scannerSource, myMenu);
            String code = codeInfo.size() > 0 && codeInfo.get(0) != null && codeInfo.get(0).get_code() != null ? codeInfo.get(0).get_code() : scannPerformed;
            String nameFull = codeInfo.size() > 0 && codeInfo.get(0) != null && codeInfo.get(0).get_nameFull() != null ? codeInfo.get(0).get_nameFull() : "";
            PlaceholderFragment.itemCode = code;
            PlaceholderFragment.fullName = nameFull;
            barcode.setText(code);
            title.setText(nameFull);

        }


        @Override
        public void onPause() {

            super.onPause();
        }

        /**
         * Only stores the preference; showing or hiding the scan button is left to code that reads
         * it.
         */
        private void scanClicked(boolean enable) {
            CommonFunctions commonFunctions = new CommonFunctions();
            commonFunctions.PreferencesPutBoolean(getActivity(), "show_scan_button", enable);

        }

        public void resetInventoryDetail() {
            if (getActivity() != null) {
                // Posted to the UI thread because abort callbacks that call this can arrive on
                // other threads.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!RFIDController.ActiveProfile.id.equals("1")) {
                            getActivity();
                        }

                    }
                });
            }

        }

        /**
         * Returns the static adapter shared by all instances.
         */
        public ModifiedInventoryAdapter getAdapter() {
            return adapter;
        }

        @Override
        public void onAttach(@NonNull Activity activity) {
            super.onAttach(activity);
        }

        @Override
        public void onDetach() {
            super.onDetach();

        }
    }

    /**
     * Checks one tag read off the UI thread and, when its signal is strong enough, takes its ID as
     * the tag to pair.
     */
    public class ResponseHandlerTask extends AsyncTask<Void, Void, Boolean> {
        private TagData tagData;
        private InventoryListItem oldObject;
        private MySubject tagFound = new MySubject();
        private Fragment fragment;

        ResponseHandlerTask(TagData tagData, Fragment fragment) {
            this.tagData = tagData;
            this.fragment = fragment;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Only strong reads (peak RSSI of at least -40) are taken for pairing
            if (tagData.getPeakRSSI() >= -40) {
                PairingBarcodeWithRFID.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // UI updates and the stop are posted to the UI thread because
                        // doInBackground runs on a worker thread. Stopping after the first strong
                        // tag means later reads in the same batch can still overwrite rfid before
                        // the reader halts.
                        PlaceholderFragment.rfid = tagData.getTagID();
                        PlaceholderFragment.rfidTag.setText(PlaceholderFragment.rfid);
                        inventoryStop();
                    }
                });

                return true;
            }

            return false;
        }

        /**
         * The tag handler is called only for a fragment that implements the response interface and
         * when an old item is set; the item is then cleared.
         */
        @Override
        protected void onPostExecute(Boolean status) {
            cancel(true);
            if (oldObject != null && fragment instanceof ResponseHandlerInterfaces.ResponseTagHandler) {
                ((ResponseHandlerInterfaces.ResponseTagHandler) fragment).handleTagResponse(oldObject, status);
            }
            oldObject = null;
        }
    }

    /**
     * Row adapter whose visible rows come from searchItemsList rather than the list given to the
     * superclass. add, clear, getItem and getCount are overridden to use it, and filtering
     * replaces it.
     */
    public class ModifiedInventoryAdapter extends ArrayAdapter<InventoryListItem> {
        public ArrayList<InventoryListItem> originalInventoryList = new ArrayList<InventoryListItem>();
        public ArrayList<InventoryListItem> searchItemsList = new ArrayList<InventoryListItem>();
        private Context context;
        private Filter filter;

        /**
         * Outside match mode originalInventoryList is the shared inventory list itself and
         * searchItemsList starts as a copy of it. In match mode both start empty and filtering
         * fills rows from the search list.
         */
        public ModifiedInventoryAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId, Application.tagsReadInventory);
            if (!Application.TAG_LIST_MATCH_MODE) {
                originalInventoryList = Application.tagsReadInventory;
                searchItemsList.addAll(Application.tagsReadInventory);
            }
            this.context = context;
        }

        /**
         * Only the visible list changes; the shared inventory list is left as it is.
         */
        @Override
        public synchronized void add(InventoryListItem object) {
            if (searchItemsList != null)
                searchItemsList.add(object);
        }

        @Override
        public synchronized void clear() {
            if (searchItemsList != null)
                searchItemsList.clear();
        }

        @Override
        public synchronized InventoryListItem getItem(int position) {
            if (searchItemsList != null)
                return searchItemsList.get(position);
            return null;
        }

        @Override
        public synchronized int getCount() {
            if (searchItemsList != null)
                return searchItemsList.size();
            return 0;
        }

        @Override
        public synchronized View getView(int position, View convertView, ViewGroup parent) {
            InventoryListItem rowItem = (InventoryListItem) searchItemsList.get(position);
            InventoryViewHolder holder;
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                holder = null;
                convertView = mInflater.inflate(R.layout.lv_rfid_asset_list, null);
            } else {
                holder = (InventoryViewHolder) convertView.getTag();
            }
            // Text color rules: blue for a brand ID match, black otherwise. In match mode these
            // are overridden: red for a listed tag not yet read, green for a read tag found in
            // tagListMap, gray for any other read tag.
            if (rowItem.getBrandIDStatus()) {
                holder.getTextView().setTextColor(Color.BLUE);
            } else {
                holder.getTextView().setTextColor(Color.BLACK);
            }
            holder.getTextView().setText(rowItem.getText());
            if (Application.TAG_LIST_MATCH_MODE) {
                if (rowItem.getCount() == 0) {
                    holder.getTextView().setTextColor(Color.RED);
                } else if (rowItem.getCount() >= 0 && Application.tagListMap.containsKey(rowItem.getTagID())) {
                    holder.getTextView().setTextColor(Color.GREEN);
                } else {
                    holder.getTextView().setTextColor(Color.GRAY);
                }
            }
            convertView.setTag(holder);
            return convertView;
        }

        /**
         * Built once on first request and reused.
         */
        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new TagIDFilter();
            }
            return filter;
        }

        /**
         * Case-insensitive substring filter on row text. An empty constraint returns every item, a
         * non-empty one returns matching items. Example: "A1" becomes "a1" and matches a row
         * reading "3000A1FF".
         */
        private class TagIDFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                constraint = constraint.toString().toLowerCase();
                if (constraint.length() == 0) {
                    results.values = new ArrayList<InventoryListItem>();
                    // In match mode the source is the shared search list; otherwise it is
                    // originalInventoryList.
                    if (Application.TAG_LIST_MATCH_MODE) {
                        ((ArrayList<InventoryListItem>) results.values).addAll(Application.tagsReadForSearch);
                        results.count = Application.tagsReadForSearch.size();
                    } else {
                        ((ArrayList<InventoryListItem>) results.values).addAll(originalInventoryList);
                        results.count = originalInventoryList.size();
                    }
                } else {
                    // Some search constraint has been passed
                    // so let's filter accordingly
                    ArrayList<InventoryListItem> filteredItems1 = new ArrayList<InventoryListItem>();
                    // We'll go through all the items and see
                    // if they contain the supplied string
                    if (Application.TAG_LIST_MATCH_MODE) {
                        for (InventoryListItem searchItem : Application.tagsReadForSearch) {
                            if (searchItem.getText().toString().toLowerCase().contains(constraint)) {
                                // if `contains` == true then add it
                                // to our filtered list
                                filteredItems1.add(searchItem);
                            }
                        }
                    } else {
                        for (InventoryListItem searchItem : originalInventoryList) {
                            if (searchItem.getText().toString().toLowerCase().contains(constraint)) {
                                // if `contains` == true then add it
                                // to our filtered list
                                filteredItems1.add(searchItem);
                            }
                        }
                    }
                    // Finally set the filtered values and size/count
                    results.values = filteredItems1;
                    results.count = filteredItems1.size();
                }
                return results;
            }

            @Override
            protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
                if (!Application.TAG_LIST_MATCH_MODE)
                    clear();
                // The filtered results become the visible list and the invalidate call redraws
                // rows from it.
                searchItemsList = (ArrayList<InventoryListItem>) results.values;
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Holds the row container and its text view so getView can reuse a row's views through the
     * view tag.
     */
    public class InventoryViewHolder {
        private LinearLayout textViewWrap;
        private TextView textView;

        public InventoryViewHolder(LinearLayout textViewWrap, TextView textView) {
            this.textViewWrap = textViewWrap;
            this.textView = textView;
        }

        public TextView getTextView() {
            return textView;
        }

        public LinearLayout getTextViewWrap() {
            return textViewWrap;
        }
    }
}
