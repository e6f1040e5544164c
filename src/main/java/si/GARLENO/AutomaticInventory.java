/*
 * Runs a scan-driven inventory screen: the activity hosts one retained fragment, tagged
 * "AUTOMATIC_INVENTORY", which holds the current location and asset and records scanned assets
 * through DbComm. Scans come from key events of a non-zero device id, the BarcodeScanService
 * callback registered in onResume, and SCAN_RESULT activity results, and all of them reach the
 * fragment's onScannPerformed. A single match goes through assetSelected and singleAssetSelected
 * into updateAssetInfo, which either switches the current location or builds the current Asset,
 * settles a location mismatch and marks the asset processed. Other screens are opened with request
 * codes, and the fragment's onActivityResult handles their results.
 */
package si.GARLENO;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import si.GARLENO.Adapter.HistoryAdapter;
import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.BarcodeScanInfo;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.Inventory;
import si.GARLENO.Domain.InventoryHistory;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.Services.BarcodeScanService;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;
import si.GARLENO.SupportClasses.Utils;

public class AutomaticInventory extends AppCompatActivity {

    /**
     * Created lazily, only when the custom-fields menu item is first used; the fragment keeps its
     * own separate DbComm.
     */
    DbComm db;

    /**
     * Collects the characters of one scan from key events until Enter; dispatchKeyEvent empties it
     * only after the fragment has received the code.
     */
    public String _scannBuffer = "";

    /**
     * Turns key presses from any device whose id is not 0 into a scan string. Each ACTION_DOWN
     * with a printable character is appended to _scannBuffer. On Enter ACTION_UP the whole buffer
     * goes to the fragment and is cleared. For example, the presses A, 1, 2 followed by Enter call
     * barcodeScannerFired("A12"), which becomes onScannPerformed("A12", 1). Events from device id
     * 0 pass straight to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        int keyAction = event.getAction();
        int keyCode = event.getKeyCode();

        // Only events from a device id other than 0 are buffered, so keys from device 0 keep their
        // normal behaviour in text fields.
        if(event.getDeviceId() != 0)
        {
            if(keyAction == KeyEvent.ACTION_DOWN)
            {
                switch (keyCode)
                {
                    // While a scan is being collected, the Enter press is consumed so that it does
                    // not also act on the focused view; the scan is delivered on the key release
                    // instead.
                    case KeyEvent.KEYCODE_ENTER:
                        // With an empty buffer, Enter falls through to super, so an Enter pressed
                        // with no scan pending still reaches the UI.
                        if (!_scannBuffer.isEmpty()) {
                            return true;
                        }
                        break;
                    default:
                        // getUnicodeChar returns 0 for keys that produce no character, such as
                        // shift, so those keys never add anything to the buffer.
                        if (event.getUnicodeChar(event.getMetaState()) != 0)
                        {
                            char pressedKey = (char) event.getUnicodeChar(event.getMetaState());
                            _scannBuffer += String.valueOf(pressedKey);
                        }
                }
            }
            else if(keyAction == KeyEvent.ACTION_UP)
            {
                // The scan ends on the release of Enter. If the fragment cannot be found, the
                // buffer is kept and the event is still consumed, so the next scan is appended to
                // the old text.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!_scannBuffer.isEmpty()) {
                        PlaceholderFragment fragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("AUTOMATIC_INVENTORY");
                        if (fragment != null) {
                            fragment.barcodeScannerFired(_scannBuffer);
                            _scannBuffer = "";
                        }

                        return true;
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Static, so it is shared by every instance of this activity. onCreate fills it from the
     * "LOCATION" extra, and it stays null when the extra is absent. The fragment reads it in
     * onViewCreated to preselect a location.
     */
    public static Location locationFromRFID = new Location();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automatic_inventory);
        // The fragment is added only on a fresh start. On recreation the retained fragment is
        // found again under the same tag, which every lookup in this class depends on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment(), "AUTOMATIC_INVENTORY")
                    .commit();
        }
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Assigned after the add transaction is committed. commit() only schedules the
        // transaction, so the fragment's onViewCreated runs later and already sees this value.
        locationFromRFID = (Location) getIntent().getSerializableExtra("LOCATION");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.automatic_inventory, menu);

        // The sound icon reflects the "notification_status" preference, which defaults to true, so
        // the volume-on icon is shown until the user mutes it.
        MenuItem soundPref = menu.findItem(R.id.action_sound);
        if (soundPref != null) {
            CommonFunctions cf = new CommonFunctions();
            if (cf.PreferencesGetBoolean(getApplicationContext(), "notification_status", true)) {
                soundPref.setIcon(R.drawable.ic_action_volume_on);
            } else {
                soundPref.setIcon(R.drawable.ic_action_volume_muted);
            }
        }

        // The check state mirrors "show_scan_button", the same preference ShowOrHideScanButton
        // reads, so the menu and the on-screen scan button stay in step.
        MenuItem barcodeScanPref = menu.findItem(R.id.action_barcode_scan);
        if (barcodeScanPref != null) {
            CommonFunctions cf = new CommonFunctions();
            barcodeScanPref.setChecked(cf.PreferencesGetBoolean(getApplicationContext(), "show_scan_button", false));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        // The home arrow enabled in onCreate behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Toggles "notification_status" between true and false and swaps the icon to match, in the
        // same way onCreateOptionsMenu chooses it.
        if (id == R.id.action_sound) {
            CommonFunctions cf = new CommonFunctions();
            if (cf.PreferencesGetBoolean(getApplicationContext(), "notification_status", true)) {
                CommonFunctions cf2 = new CommonFunctions();
                cf2.PreferencesPutBoolean(getApplicationContext(), "notification_status", false);
                item.setIcon(R.drawable.ic_action_volume_muted);
            } else {
                CommonFunctions cf2 = new CommonFunctions();
                cf2.PreferencesPutBoolean(getApplicationContext(), "notification_status", true);
                item.setIcon(R.drawable.ic_action_volume_on);
            }
        } else if (id == R.id.action_manual_inventory) {
            PlaceholderFragment fragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("AUTOMATIC_INVENTORY");
            if (fragment != null) {
                Intent intent = new Intent(getApplicationContext(), ManualInventory.class);

                intent.putExtra("MYMENU", fragment.myMenu);
                FilterParameters filterParameters = fragment.getAssetAndLocationFilter(true);
                if (filterParameters != null)
                {
                    filterParameters.set_obdelano(false);
                    intent.putExtra("FILTERPARAMETERS", filterParameters);
                }
                startActivity(intent);
            }
        } else if (id == R.id.action_barcode_scan) {
            PlaceholderFragment fragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("AUTOMATIC_INVENTORY");
            if (fragment != null) {
                // The fragment is told the new state before the item is flipped, so the saved
                // preference, the button visibility and the check mark all end up with the same
                // value.
                fragment.scanClicked(!item.isChecked());
                item.setChecked(!item.isChecked());
            }
        } else if (id == R.id.action_custom_fields) {
            PlaceholderFragment fragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("AUTOMATIC_INVENTORY");
            if (fragment != null) {
                if (db == null)
                    db = new DbComm(this);
                // Custom fields are looked up by the asset code currently shown in tvInventoryCode
                // and the menu's firm, so an empty text field yields a lookup for an empty code.
                if (fragment.tvInventoryCode != null && fragment.myMenu != null) {
                    Map<String,String> assetValues = db.getCustomFieldsForAsset(fragment.tvInventoryCode.getText().toString(), fragment.myMenu.get_firm());
                    Map<String,String> assetNames = db.getCustomFieldNamesForAsset(fragment.myMenu.get_firm());
                    fragment.showCustomFields(assetValues, assetNames);
                }
            }
        }
        else if (id == R.id.action_photos)
        {
            PlaceholderFragment fragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("AUTOMATIC_INVENTORY");
            // Photos can be viewed only when a current asset exists; the whole Asset is passed to
            // ViewPhotos as the "ASSET" extra.
            if (fragment != null && fragment.currentAsset != null)
            {
                Intent intent = new Intent(this, ViewPhotos.class);
                intent.putExtra("ASSET", fragment.currentAsset);
                startActivityForResult(intent, 64);
            }
        }

        // Every branch except settings and home falls through to the default handling after its
        // own work.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Handles results that carry a "SCAN_RESULT" string. Non-empty content is passed to the
        // fragment with source 2, the same source used when an asset is picked from search,
        // whereas key and service scans use source 1.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                if (intent.getExtras() != null) {
                    PlaceholderFragment fragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("AUTOMATIC_INVENTORY");
                    if (fragment != null) {
                        String content = intent.getStringExtra("SCAN_RESULT");
                        intent.getStringExtra("SCAN_RESULT_FORMAT");

                        if (!content.isEmpty() && content.length() > 0) {
                            int source = 2;
                            fragment.onScannPerformed(content, source);
                        }
                    }
                }
            }
        }
    }

    /**
     * The scan service is started on each resume and stopped on each pause, so service scans are
     * delivered only while this screen is in the foreground. The callback looks the fragment up
     * again on every scan, so a recreated fragment is still found.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BarcodeScanService.start(this, new BarcodeScanService.BarcodeScanInterface() {
            @Override
            public void onBarcodeScanned(String content) {
                PlaceholderFragment fragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("AUTOMATIC_INVENTORY");
                if (fragment != null) {
                    fragment.barcodeScannerFired(content);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        BarcodeScanService.stop();
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        private Button btnScan;

        private TextView tvLocationText;

        private TextView tvInventoryCode;
        private TextView tvInventoryTitle;

        private TextView tvLocationCode;
        private TextView tvLocationTitle;

        private CheckBox cbAutoEdit;

        public CheckBox cbAutoAddNote;
        private EditText etAddNote;
        private ImageButton ibPredefinedNotes;

        private RecyclerView rvHistory;
        HistoryAdapter mHistoryAdapter;

        private EditText etCode;
        private ImageButton ibSearch;

        private TextView tvCounterAll;
        private TextView tvCounterProcessed;
        private TextView tvCounterNotProcessed;
        private TextView tvCustomField1;
        private TextView tvCustomField2;
        private TextView tvCustomField3;
        private TextView tvCustomField4;
        private TextView tvCustomField5;

        /**
         * Menu passed in through the activity's "MYMENU" extra. Its firm scopes every database
         * query here, and its user index is stamped on each asset.
         */
        MyMenu myMenu;
        /**
         * Null until a location is scanned, picked from search, taken from an asset, or supplied
         * through locationFromRFID. Most scan paths branch on whether it is set.
         */
        private Location currentLocation;
        /**
         * Asset being worked on. It is replaced on every asset scan, set to null by
         * clearCurrentAsset, and may briefly hold only the amounts entered in the small-asset
         * dialog.
         */
        private Asset currentAsset;

        private ImageButton ibCounterAll;
        private ImageButton ibCounterProcessed;
        private ImageButton ibCounterNotProcessed;

        private RelativeLayout rlLocation;
        private RelativeLayout rlAsset;

        private ImageButton btnOdplScan;

        /**
         * Last scan handled by updateAssetInfo. When a different code is scanned, the old one is
         * pushed into the history list.
         */
        private BarcodeScanInfo currentScanedAsset;
        private BarcodeScanInfo previouslyScannedAsset;

        /**
         * This same fragment, found by its tag in onViewCreated. Several methods read views and
         * the menu through it rather than through this.
         */
        private PlaceholderFragment fragment = null;

        private boolean firstAssetScanned = false;

        DbComm db;

        private boolean isProcessNeeded;

        private AlertDialog.Builder builder;
        private AlertDialog alrtDialog;

        /**
         * Backing list of HistoryAdapter. Items are added and removed in place, and the adapter is
         * notified, so the adapter and the list must stay the same object.
         */
        List<InventoryHistory> inventoryHistoryList = new ArrayList<>();
        LinearLayoutManager historyLayoutManager;
        /**
         * Limits the history length. It is recomputed from the visible rows before each addition.
         */
        int visibleHistoryRowsCount = 1;

        private Map<String, String> locationCustomFields = new HashMap<>();
        private Map<String, String> locationCustomFieldNames = new HashMap<>();
        private List<String> locationVisibleCustomFields = new ArrayList<>();


        /**
         * Entry point for hardware-key and service scans. Null or empty content is ignored, and
         * any other content is handled with source 1.
         */
        public void barcodeScannerFired(String content) {
            if (content != null && !content.isEmpty()) {
                int source = 1;
                onScannPerformed(content, source);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps currentLocation, currentAsset, the history and the old
            // view references across rotation, which restoreTextView relies on to carry text over.
            setRetainInstance(true);
        }

        /**
         * Shows the location's visible custom fields in up to five text views. It reads the values
         * for the location code currently displayed, the field names and the visible field ids for
         * the firm. Each visible id from "21011" to "21015" fills the text view with the matching
         * number in the form "name: value", with an empty value when none is stored. For example,
         * visible ["21012"], names {"21012": "Room"} and no values show "Room: " in
         * tvCustomField2. Other ids are ignored, and views are never hidden here.
         */
        public void showLocationCustomFields(){
            if(fragment!=null && fragment.myMenu!=null){
                if(db==null){
                    db= new DbComm(getActivity());
                }
                // Without the location text view the previously loaded values are reused.
                if(fragment.tvLocationCode!=null){
                    locationCustomFields = db.getCustomFieldsForLocation(fragment.tvLocationCode.getText().toString(), fragment.myMenu.get_firm());
                }

                locationCustomFieldNames = db.getCustomFieldNamesForLocation(fragment.myMenu.get_firm());

                locationVisibleCustomFields = db.getVisibleLocationCustomFields(myMenu.get_firm());

                // A null value map from the database skips all updates, so views keep whatever
                // they showed before.
                if(locationCustomFields!=null){
                    for (String titleNo : locationVisibleCustomFields ) {
                        String fieldValue="";
                        switch (titleNo){
                            case "21011":
                                if(locationCustomFields.get(titleNo)!=null){
                                    fieldValue =locationCustomFields.get(titleNo);
                                }
                                tvCustomField1.setText(locationCustomFieldNames.get(titleNo) +": "+ fieldValue);
                                tvCustomField1.setVisibility(View.VISIBLE);
                                break;
                            case "21012":
                                if(locationCustomFields.get(titleNo)!=null){
                                    fieldValue =locationCustomFields.get(titleNo);
                                }
                                tvCustomField2.setText(locationCustomFieldNames.get(titleNo) +": "+ fieldValue);
                                tvCustomField2.setVisibility(View.VISIBLE);
                                break;
                            case "21013":
                                if(locationCustomFields.get(titleNo)!=null){
                                    fieldValue =locationCustomFields.get(titleNo);
                                }
                                tvCustomField3.setText(locationCustomFieldNames.get(titleNo) +": "+ fieldValue);
                                tvCustomField3.setVisibility(View.VISIBLE);
                                break;
                            case "21014":
                                if(locationCustomFields.get(titleNo)!=null){
                                    fieldValue =locationCustomFields.get(titleNo);
                                }
                                tvCustomField4.setText(locationCustomFieldNames.get(titleNo) +": "+ fieldValue);
                                tvCustomField4.setVisibility(View.VISIBLE);
                                break;
                            case "21015":
                                if(locationCustomFields.get(titleNo)!=null){
                                    fieldValue =locationCustomFields.get(titleNo);
                                }
                                tvCustomField5.setText(locationCustomFieldNames.get(titleNo) +": "+ fieldValue);
                                tvCustomField5.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        }

        public PlaceholderFragment() {

        }

        /**
         * Only inflates the layout and reads the menu from the activity's intent. All view lookups
         * and listeners are set up in onViewCreated.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_automatic_inventory_v2, container, false);

            if (getActivity() != null) {
                Bundle extras = getActivity().getIntent().getExtras();
                if (extras != null) {
                    myMenu = (MyMenu) extras.getSerializable("MYMENU");

                }
            }

            return rootView;
        }

        /**
         * Copies the text of a view from the previous layout into its replacement. On the first
         * creation the old reference is null, and the new view is returned as it is.
         */
        private TextView restoreTextView(TextView newTextView, TextView textViewToRestore){
            if(textViewToRestore != null){
                newTextView.setText(textViewToRestore.getText());
            }
            return newTextView;
        }

        /**
         * Binds every view, restores the checkbox states and the note from preferences, wires the
         * click handlers, builds the history list, and finally selects the location passed to the
         * activity when no location is set yet.
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Captured here because helpers such as showLocationCustomFields,
            // selectLocationClicked and ShowManualInventory work through this reference.
            fragment = (PlaceholderFragment) getActivity().getSupportFragmentManager().findFragmentByTag("AUTOMATIC_INVENTORY");

            // These calls carry over text from the views of the previous layout, using the
            // references that the retained instance still holds from before recreation.
            tvInventoryCode = restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_item_code), tvInventoryCode);
            tvInventoryTitle = restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_item_title), tvInventoryTitle);
            tvLocationCode= restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_location_code),tvLocationCode);
            tvLocationTitle = restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_location_title), tvLocationTitle);
            tvCounterAll = restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_counter_all_value), tvCounterAll);
            tvCounterProcessed = restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_counter_processed_value), tvCounterProcessed);
            tvCounterNotProcessed= restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_counter_not_processed_value), tvCounterNotProcessed);
            tvCustomField1= restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_custom_field_1), tvCustomField1);
            tvCustomField2= restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_custom_field_2), tvCustomField2);
            tvCustomField3= restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_custom_field_3), tvCustomField3);
            tvCustomField4= restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_custom_field_4), tvCustomField4);
            tvCustomField5= restoreTextView((TextView)view.findViewById(R.id.automatic_inventory_tv_custom_field_5), tvCustomField5);

            tvInventoryCode = (TextView) view.findViewById(R.id.automatic_inventory_tv_item_code);
            tvInventoryTitle = (TextView) view.findViewById(R.id.automatic_inventory_tv_item_title);
            tvLocationCode = (TextView) view.findViewById(R.id.automatic_inventory_tv_location_code);
            tvLocationTitle = (TextView) view.findViewById(R.id.automatic_inventory_tv_location_title);

            tvCounterAll = (TextView) view.findViewById(R.id.automatic_inventory_tv_counter_all_value);
            tvCounterProcessed = (TextView) view.findViewById(R.id.automatic_inventory_tv_counter_processed_value);
            tvCounterNotProcessed = (TextView) view.findViewById(R.id.automatic_inventory_tv_counter_not_processed_value);

            cbAutoAddNote = (CheckBox) view.findViewById(R.id.automatic_inventory_cb_auto_add_note);
            cbAutoEdit = (CheckBox) view.findViewById(R.id.automatic_inventory_cb_auto_edit);
            etAddNote = (EditText) view.findViewById(R.id.automatic_inventory_et_auto_add_note);
            ibPredefinedNotes = (ImageButton) view.findViewById(R.id.automatic_inventory_ib_predefined_notes);

            ibCounterProcessed = (ImageButton) view.findViewById(R.id.automatic_inventory_ib_counter_processed);
            ibCounterNotProcessed = (ImageButton) view.findViewById(R.id.automatic_inventory_ib_counter_not_processed);
            ibCounterAll = (ImageButton) view.findViewById(R.id.automatic_inventory_ib_counter_all);

            rlLocation = (RelativeLayout) view.findViewById(R.id.automatic_inventory_rl_location);
            rlAsset = (RelativeLayout) view.findViewById(R.id.automatic_inventory_rl_fixed_asset);
            rvHistory = (RecyclerView) view.findViewById(R.id.automatic_inventory_rv_history);

            tvLocationText = (TextView) view.findViewById(R.id.automatic_inventory_tv_location);

            btnScan =(Button) view.findViewById(R.id.automatic_inventory_btn_scan);

            tvCustomField1 = (TextView) view.findViewById(R.id.automatic_inventory_tv_custom_field_1);
            tvCustomField2 = (TextView) view.findViewById(R.id.automatic_inventory_tv_custom_field_2);
            tvCustomField3 = (TextView) view.findViewById(R.id.automatic_inventory_tv_custom_field_3);
            tvCustomField4 = (TextView) view.findViewById(R.id.automatic_inventory_tv_custom_field_4);
            tvCustomField5 = (TextView) view.findViewById(R.id.automatic_inventory_tv_custom_field_5);

            // Both checkboxes start from saved preferences, which default to false; onPause writes
            // them back.
            cbAutoAddNote.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("auto_inventory_auto_add_note", false));

            cbAutoEdit.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("auto_inventory_auto_edit", false));

            ShowOrHideScanButton();

            // A null location asks the database for counters that are not tied to any location.
            setAssetCounter(null);

            etAddNote.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Enter in the note field only drops focus, so the key is consumed and does
                    // not reach the activity's key handling.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                        etAddNote.clearFocus();

                        return true;
                    }

                    return false;
                }
            });


            // A tap on the note field opens a dialog prefilled with the current note with all of
            // it selected; OK writes the trimmed input back to the field.
            etAddNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.alert_box_note_input, (ViewGroup) getActivity().findViewById(R.id.custom_alert_box_rl_note_input_root));

                    final EditText etInput = (EditText) layout.findViewById(R.id.custom_alert_box_et_note_input);
                    etInput.setText(etAddNote.getText());
                    etInput.selectAll();

                    final AlertDialog noteDialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.doc_position_list_note_title))
                            .setView(layout)
                            .setPositiveButton(getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            etAddNote.setText(etInput.getText().toString().trim());
                                        }
                                    })
                            .create();

                    // Enter or the IME done action presses the dialog's positive button, so the
                    // note can be confirmed from the keyboard.
                    etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                                noteDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                            }

                            return false;
                        }
                    });

                    // Forces the soft keyboard open as soon as the note dialog appears.
                    noteDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    noteDialog.show();
                }
            });

            rlLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLocationClicked();
                }
            });

            rlAsset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectFixedAssetClicked();
                }
            });

            // The saved note text is loaded only when the auto-add option starts checked;
            // otherwise the note field and the predefined-notes button are disabled.
            if (cbAutoAddNote.isChecked()) {
                etAddNote.setEnabled(true);
                etAddNote.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("auto_inventory_auto_add_note_value", ""));
                ibPredefinedNotes.setEnabled(true);
            } else {
                etAddNote.setEnabled(false);
                ibPredefinedNotes.setEnabled(false);
            }

            cbAutoAddNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cbAutoAddNote.isChecked()) {
                        etAddNote.setEnabled(true);
                        ibPredefinedNotes.setEnabled(true);
                    } else {
                        etAddNote.setEnabled(false);
                        ibPredefinedNotes.setEnabled(false);
                    }
                }
            });

            // Written immediately, rather than only in onPause, because
            // continueWithUpdateAssetInfoIfInventory reads this preference and not the checkbox.
            cbAutoEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("auto_inventory_auto_edit", false) != cbAutoEdit.isChecked()) {
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("auto_inventory_auto_edit", cbAutoEdit.isChecked()).commit();
                    }
                }
            });

            // Lists the firm's predefined notes from the database. Picking one replaces the note
            // text, and nothing is shown when the list is null or empty.
            ibPredefinedNotes.setOnClickListener(v -> {
                db = new DbComm(getActivity());

                MyFilter filter = new MyFilter();
                filter.set_firm(myMenu.get_firm());

                final List<String> autoNotes = db.getNotesFromVariable(filter);

                if (autoNotes != null && autoNotes.size() > 0) {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.automatic_inventory_choose_note))
                            .setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, autoNotes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    etAddNote.setText(autoNotes.get(which));
                                }
                            })
                            .create();

                    dialog.show();
                }
            });

            // The three counter buttons open the manual inventory filtered to the current
            // location, with the processed flag set to false, true or null.
            ibCounterNotProcessed.setOnClickListener(v -> ShowManualInventory(false));

            ibCounterProcessed.setOnClickListener(v -> ShowManualInventory(true));

            ibCounterAll.setOnClickListener(v -> ShowManualInventory(null));

            btnScan.setOnClickListener(v -> {
                Utils utils = new Utils(getActivity());
                utils.startBarcodeScanning();
            });

            inventoryHistoryList = new ArrayList<>();

            // A reversed layout stacks the history from the bottom, and
            // refreshPreviousScannedAssetsControls scrolls to the last item after each addition.
            historyLayoutManager = new LinearLayoutManager(getContext());
            historyLayoutManager.setReverseLayout(true);
            rvHistory.setLayoutManager(historyLayoutManager);

            mHistoryAdapter = new HistoryAdapter(inventoryHistoryList);
            rvHistory.setAdapter(mHistoryAdapter);

            // An empty location title means no location is shown yet, so a start hint is displayed
            // and flashed.
            if (tvLocationTitle.getText().length() == 0) {
                tvLocationTitle.setText(getString(R.string.automatic_inventory_hint_start));

                // Fades in over 150 ms, reverses and repeats 5 times, which gives 6 passes of
                // about 900 ms after a 20 ms delay.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(150);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(5);

                tvLocationTitle.startAnimation(anim);
            }

            // A location passed in by the caller becomes the current location, shown with its
            // counters, unless a current location is already set.
            if (locationFromRFID != null && currentLocation == null){
                currentLocation = locationFromRFID;
                setCurrentLocationText(locationFromRFID);
            }

            // Runs on every view creation so the custom fields also reappear after rotation, when
            // the rebuilt views would otherwise be empty.
            showLocationCustomFields();
        }



        /**
         * Visibility follows the "show_scan_button" preference, which defaults to false, so the
         * camera scan button stays hidden until enabled from the menu.
         */
        private void ShowOrHideScanButton() {
            if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("show_scan_button", false)) {
                btnScan.setVisibility(View.VISIBLE);
            } else {
                btnScan.setVisibility(View.GONE);
            }
        }

        /**
         * Opens ManualInventory with the menu and a filter on the current location only.
         * isProcessed goes straight into the filter, so null is passed on unchanged.
         */
        private void ShowManualInventory(Boolean isProcessed) {
            Intent intent = new Intent(getContext(), ManualInventory.class);

            intent.putExtra("MYMENU", fragment.myMenu);

            FilterParameters filterParameters = fragment.getAssetAndLocationFilter(true);
            if (filterParameters != null)
            {
                filterParameters.set_obdelano(isProcessed);
                intent.putExtra("FILTERPARAMETERS", filterParameters);
            }
            startActivity(intent);
        }

        /**
         * Resolves scanned text to one or more records and decides what happens next. The general
         * code lookup runs first. Only when it returns an empty list is the small-asset lookup
         * tried, and that lookup uses the current location. A small-asset hit with no location
         * code warns and stops. Afterwards one match goes to assetSelected, no match offers to
         * create a new asset, and several matches open a picker. A null list from the lookups does
         * nothing.
         */
        private void onScannPerformed(String content, Integer source) {
            if (db == null)
                db = new DbComm(getActivity());

            List<BarcodeScanInfo> barcodeScanInfoList = db.getInputCodeInfo(content, source, myMenu); // vrne inventory shit - all info

            if (barcodeScanInfoList != null && barcodeScanInfoList.size() == 0) {
                barcodeScanInfoList = db.getInputSmallAssetInfo(content, source, myMenu, currentLocation);

                if (barcodeScanInfoList != null && barcodeScanInfoList.size() > 0) {
                    // A small asset found while no location has a code cannot be recorded, so the
                    // scan is rejected with a warning.
                    if (currentLocation == null || currentLocation.get_code() == null) {
                        CommonFunctions.playDeviceSound(getActivity(), IFC.SOUND_TYPES.WARNING);

                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.automatic_inventory_small_asset_no_location_title)
                                .setMessage(R.string.automatic_inventory_small_asset_no_location_message)
                                .setPositiveButton(R.string.ok, null)
                                .show();

                        return;
                    }
                }
            }


            if (barcodeScanInfoList != null) {
                if (barcodeScanInfoList.size() == 1) { // Našel samo enega, se pravi šifro od osnovnega sredstva/lokacije not skladišča
                    assetSelected(barcodeScanInfoList.get(0));

                } else if (barcodeScanInfoList.size() == 0) {
                    // With no location, an unknown code can only be reported. With a location set,
                    // the user may create the asset through NewAsset, prefilled with the scanned
                    // code as the item code; its result arrives as request 13.
                    if (currentLocation == null) {
                        CommonFunctions.playDeviceSound(getActivity(), IFC.SOUND_TYPES.WARNING);
                        new AlertDialog.Builder(getActivity())
                                .setMessage(getString(R.string.automatic_inventory_no_location_set_note))
                                .setPositiveButton(getString(R.string.ok), null)
                                .show();

                    } else {
                        CommonFunctions.playDeviceSound(getActivity(), IFC.SOUND_TYPES.WARNING);
                        new AlertDialog.Builder(getActivity())
                                .setMessage(getString(R.string.automatic_inventory_question_add_new_asset))
                                .setPositiveButton(getString(R.string.add), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        FilterParameters currentFilterParam = createFilterParam();

                                        currentFilterParam.set_itemCode(content);

                                        Intent intent = new Intent(getActivity(), NewAsset.class);
                                        intent.putExtra("LOCATION", currentLocation);
                                        intent.putExtra("FILTERPARAMETERS", currentFilterParam);
                                        intent.putExtra("MYMENU", myMenu);
                                        startActivityForResult(intent, 13);
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), null)
                                .show();

                    }
                } else {
                    alertDialogSelectPositionForEdit(barcodeScanInfoList);
                }
            }
        }

        /**
         * Opens the subject search filtered to type 1002, which the picker list labels as a
         * location. It is started from the fragment so the result arrives in the fragment's
         * onActivityResult as request 12.
         */
        private void selectLocationClicked() {
            MyFilter filter = new MyFilter();
            filter.set_firm(fragment.myMenu.get_firm());
            filter.set_type(1002);

            Intent intent = new Intent(getActivity(), SearchSubject.class);
            intent.putExtra("MYFILTER", filter);
            fragment.startActivityForResult(intent, 12);
        }

        /**
         * Opens the subject search for type 1012, labelled as an inventory item in the picker. The
         * result arrives as request 19 and is fed back through onScannPerformed.
         */
        private void selectFixedAssetClicked() {
            MyFilter filter = new MyFilter();
            filter.set_firm(myMenu.get_firm());
            filter.set_type(1012);
            filter.set_searchText(null);

            Intent intent = new Intent(getActivity(), SearchSubject.class);
            intent.putExtra("MYFILTER", filter);
            fragment.startActivityForResult(intent, 19);
        }

        /**
         * Type 1022, labelled as a small asset, first asks for amounts in SmallAssetDialog. Those
         * amounts are stored on currentAsset, and updateAssetInfo later copies them into the new
         * Asset. For example, an amount of 3 with 1 for removal reach the rebuilt asset when the
         * record is counted by pieces. Every other type continues directly.
         */
        private void assetSelected(BarcodeScanInfo barcodeScanInfo) {
            if (barcodeScanInfo.get_type() == 1022) {
                SmallAssetDialog.DialogListener listener = new SmallAssetDialog.DialogListener() {
                    @Override
                    public void onInputFinished(int amount, int forRemoveAmount) {
                        if (currentAsset == null) {
                            currentAsset = new Asset();
                        }

                        currentAsset.set_amount(amount);
                        currentAsset.set_forRemoveAmount(forRemoveAmount);

                        singleAssetSelected(barcodeScanInfo);
                    }
                };

                CommonFunctions.playDeviceSound(getActivity(), IFC.SOUND_TYPES.NOTIFICATION);

                SmallAssetDialog smallAssetAmountDialog = new SmallAssetDialog(getActivity(), barcodeScanInfo, listener);
                smallAssetAmountDialog.show();
            } else {
                singleAssetSelected(barcodeScanInfo);
            }
        }

        /**
         * Chooses how a single match is applied. With a location set, updateAssetInfo handles it
         * directly. Without one, an asset scan fills the asset from the database and asks whether
         * to adopt the asset's own location, while a location scan simply becomes the current
         * location. It ends by closing the multi-match picker if that picker opened this call.
         */
        private void singleAssetSelected(BarcodeScanInfo barcodeScanInfo) {
            isProcessNeeded = false;

            if (currentLocation == null) {
                if (barcodeScanInfo.get_type() == 1012 || barcodeScanInfo.get_type() == 1022) { //Osnovno sredstvo ali sorodno osnovno sredstvo
                    //tu izvedi poizvedbo kam spada in te premakne tja
                    try {
                        // Fills currentAsset, including its stored location, without processing
                        // it. It also sets currentLocation when the asset has a location.
                        updateAssetOnlyInfo(barcodeScanInfo); //poiscemo nastavitve
                        currentLocation = new Location();

                        currentLocation = currentAsset.get_location();

                        if (currentLocation != null) {
                            CommonFunctions.playDeviceSound(getActivity(), IFC.SOUND_TYPES.WARNING);
                            // The asset is processed only if the user confirms; cancelling clears
                            // the adopted location again, so the next scan starts without one.
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(MessageFormat.format(getString(R.string.automatic_inventory_question_set_location_from_asset), currentLocation.get_title(), currentLocation.get_code()))
                                    .setPositiveButton(getString(R.string.automatic_inventory_question_set_location), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                setCurrentLocationText(currentLocation);
                                                updateAssetInfo(barcodeScanInfo);
                                            } catch (Exception ex) {
                                                Log.e("ibSearch: ", ex.getMessage());
                                            }
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            currentLocation = null;
                                        }
                                    })
                                    .show();
                        }
                    } catch (Exception ex) {
                        Log.e("ibSearch: ", ex.getMessage());
                    }
                } else if (barcodeScanInfo.get_type() == 1002) {
                    updateAssetInfo(barcodeScanInfo);
                }
            } else {
                updateAssetInfo(barcodeScanInfo);
            }

            if (isProcessNeeded) {
                updateAssetInfo(barcodeScanInfo);
                isProcessNeeded = false;
            }

            // When the record was picked from alertDialogSelectPositionForEdit, this closes that
            // picker.
            if (alrtDialog != null) { //termina AlertDialog Fragment
                alrtDialog.dismiss();
            }
        }

        /**
         * Keeps the history one scan behind. A new scan with a code different from the current one
         * pushes the current scan into the list. For example, scanning A, then B, then B again
         * adds only A. The first scan sets nothing in the list, and a null new scan pushes the
         * current one.
         */
        private void setPreviousScannedAssets(BarcodeScanInfo newScan) {
            if (currentScanedAsset == null) {
                firstAssetScanned = true;
            }

            if (currentScanedAsset == null || currentScanedAsset.get_code() == null || newScan == null || newScan.get_code() == null) {
                if (newScan == null) {
                    refreshPreviousScannedAssetsControls(currentScanedAsset);
                }
            } else if (!currentScanedAsset.get_code().equals(newScan.get_code())) {
                if (firstAssetScanned) {
                    refreshPreviousScannedAssetsControls(currentScanedAsset);
                    firstAssetScanned = false;
                } else {
                    refreshPreviousScannedAssetsControls(currentScanedAsset);
                }
            }

            currentScanedAsset = newScan;
        }

        private void refreshPreviousScannedAssetsControls(BarcodeScanInfo currentScannedAsset) {
            // Keeps the list at most one row longer than what is visible. With rows 0 to 2
            // visible, the limit is 2 - 0 + 2 = 4. With an empty list both positions are -1, which
            // gives -1 + 1 + 2 = 2.
            visibleHistoryRowsCount = historyLayoutManager.findLastVisibleItemPosition() - historyLayoutManager.findFirstVisibleItemPosition() + 2;

            InventoryHistory history = new InventoryHistory();
            history.inventoryCode = currentScannedAsset.get_code();
            history.inventoryName = currentScannedAsset.get_nameFull();
            inventoryHistoryList.add(history);
            rvHistory.getAdapter().notifyItemInserted(inventoryHistoryList.size());

            // Trims from the front, which holds the oldest entry, once the list exceeds the
            // computed limit.
            if (inventoryHistoryList.size() > visibleHistoryRowsCount) {
                inventoryHistoryList.remove(0);
                rvHistory.getAdapter().notifyItemRemoved(0);
            }

            rvHistory.scrollToPosition(inventoryHistoryList.size() - 1);
        }

        /**
         * Empties the history. The size is read before clearing so that the removal notice covers
         * every former row.
         */
        private void clearPreviousScannedAssetsControls(HistoryAdapter mHistoryAdapter) {
            int listSize = inventoryHistoryList.size();
            inventoryHistoryList.clear();
            mHistoryAdapter.notifyItemRangeRemoved(0, listSize);

            previouslyScannedAsset = null;
        }

        //POPUP dialog, ki prikaze lastni vrednosti za custom fielde
        protected void showCustomFields(Map<String, String> assetValues, Map<String, String> assetNames) {
            if(db==null){
                db= new DbComm(getActivity());
            }
            List<String> customFieldVisibilityList = db.getVisibleAssetCustomFields(myMenu.get_firm());

            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
            b.setTitle(getString(R.string.automatic_inventory_asset_custom_fields_title));
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);

            if(assetValues!=null && assetNames !=null){
                for (String titleNo : customFieldVisibilityList) {
                    if(titleNo.equals("21001")&& assetValues.get(titleNo)!=null && assetNames.get(titleNo)!=null){
                        arrayAdapter.add(assetNames.get(titleNo).concat(":\n").concat(assetValues.get(titleNo)));
                    }
                    else if(titleNo.equals("21002")&& assetValues.get(titleNo)!=null && assetNames.get(titleNo)!=null){
                        arrayAdapter.add(assetNames.get(titleNo).concat(":\n").concat(assetValues.get(titleNo)));
                    }
                    else if(titleNo.equals("21003")&& assetValues.get(titleNo)!=null && assetNames.get(titleNo)!=null){
                        arrayAdapter.add(assetNames.get(titleNo).concat(":\n").concat(assetValues.get(titleNo)));
                    }
                    else if(titleNo.equals("21004")&& assetValues.get(titleNo)!=null && assetNames.get(titleNo)!=null){
                        arrayAdapter.add(assetNames.get(titleNo).concat(":\n").concat(assetValues.get(titleNo)));
                    }
                    else if(titleNo.equals("21005")&& assetValues.get(titleNo)!=null && assetNames.get(titleNo)!=null){
                        arrayAdapter.add(assetNames.get(titleNo).concat(":\n").concat(assetValues.get(titleNo)));
                    }
                }
            }

            b.setNegativeButton(getString(R.string.automatic_inventory_asset_custom_fields_close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            b.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {}
            });

            b.show();
        }

        /**
         * Returns filter parameters holding only the firm. If reading the menu throws, the error
         * is logged and a filter without a firm is returned.
         */
        private FilterParameters createFilterParam() {
            FilterParameters fp = new FilterParameters();

            try {
                fp.set_firm(myMenu.get_firm());
            } catch (Exception ex) {
                CommonFunctions.crashlyticsLog(ex, "createFilterParam");
            }

            return fp;
        }

        /**
         * Handles the screens started by this fragment. Request 13 (NewAsset) reports the added
         * asset and shows it when it was processed on the current location. Request 15 (EditAsset)
         * replaces the current asset and refreshes both texts and the counters. Request 12
         * (location search) resets the asset and sets or clears the location. Request 19 (asset
         * search) resets the asset and replays the picked code as a scan.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);

            if (requestCode == 13) { //Odpiranje NewAsset forma
                if (resultCode == RESULT_OK) {
                    if (intent.getExtras() != null) {
                        Asset returnedAsset = (Asset) intent.getExtras().getSerializable("NEWASSET");

                        if (returnedAsset != null) {
                            String processed = "";
                            String location = "";

                            // Status 2 is the value processCurrentAsset assigns, so it marks the
                            // new asset as already processed, and the toast mentions that.
                            if (returnedAsset.get_status() == 2){
                                processed = " and processed";
                            }

                            if (returnedAsset.get_location().get_title() != null){
                                location = " on location '" + returnedAsset.get_location().get_title();
                            }

                            Toast.makeText(getActivity(), "'" + returnedAsset.get_inventory().get_nameFull() + "' added " + processed + location, Toast.LENGTH_LONG).show();

                            // The new asset replaces the displayed one only when it was processed
                            // and its location code matches the current location.
                            if (returnedAsset.get_status() == 2 && this.currentLocation != null) {
                                if (returnedAsset.get_location().get_code().equals(this.currentLocation.get_code())) {
                                    clearCurrentAsset();
                                    this.setCurrentAssetText(returnedAsset);
                                }
                            }
                        }
                    }
                }

            } else if (requestCode == 15) { //Edit asset form
                if (resultCode == RESULT_OK) {
                    if (intent.getExtras() != null) {
                        clearCurrentAsset();

                        currentAsset = (Asset) intent.getExtras().getSerializable("ASSET");
                        this.setCurrentAssetText(currentAsset);
                        // Also recomputes the counters, because setCurrentLocationText starts the
                        // counter task.
                        this.setCurrentLocationText(currentLocation);

                        currentAsset.get_status();
                    }
                }
            } else if (requestCode == 12) { // Izbira lokacije
                if (resultCode == RESULT_OK) {
                    if (intent.getExtras() != null) {
                        // Changing the location always drops the current asset, even when the same
                        // location is chosen again.
                        clearCurrentAsset(); //ko se spremeni trenutna lokacija, se ponastavi tudi material vsevedno, ce obstaja
                        MySubject ms = (MySubject) intent.getExtras().getSerializable("SUBJECT");

                        if (ms != null) {
                            currentLocation = new Location();
                            currentLocation.set_code(ms.get_code());
                            currentLocation.set_firm(ms.get_firm());
                            currentLocation.set_title(ms.get_title());
                            currentLocation.set_type(ms.get_type());
                            currentLocation.set_customField1(ms.get_customField1());
                            currentLocation.set_customField2(ms.get_customField2());
                            currentLocation.set_customField3(ms.get_customField3());
                            currentLocation.set_customField4(ms.get_customField4());
                            currentLocation.set_customField5(ms.get_customField5());
                        } else {
                            currentLocation = null;
                        }

                        setCurrentLocationText(currentLocation);
                    }
                }
            } else if (requestCode == 19) { //Pridobivanje osnovnega sredstva
                if (resultCode == RESULT_OK) {
                    if (intent.getExtras() != null) {
                        clearCurrentAsset(); //ko se spremeni trenutna osnovno sredstvo, se ponastavi
                        MySubject ms = (MySubject) intent.getExtras().getSerializable("SUBJECT");

                        if (ms != null) {
                            currentAsset = new Asset();
                            currentAsset.set_inventory(new Inventory());
                            currentAsset.get_inventory().set_code(ms.get_code());
                            currentAsset.get_inventory().set_nameFull(ms.get_title());

                            if (ms.get_code() != null && !ms.get_code().isEmpty()) {
                                // The picked code runs through the same path as a camera scan,
                                // with source 2, so location checks and processing apply. The text
                                // is then set from whatever currentAsset holds after that call.
                                onScannPerformed(ms.get_code(), 2);
                            }
                        } else {
                            currentAsset = null;
                        }

                        setCurrentAssetText(currentAsset);
                    }
                }
            }
        }

        /**
         * Saves the two checkboxes and the note text to default shared preferences, writing each
         * key only when its value has changed. commit() writes synchronously before the screen is
         * paused.
         */
        @Override
        public void onPause() {
            super.onPause();

            //SHRANI VRENDNOSTI checkboxov, edittextov...
            if (getActivity() != null) {
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("auto_inventory_auto_edit", false) != cbAutoEdit.isChecked()) {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("auto_inventory_auto_edit", cbAutoEdit.isChecked()).commit();
                }

                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("auto_inventory_auto_add_note", false) != cbAutoAddNote.isChecked()) {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("auto_inventory_auto_add_note", cbAutoAddNote.isChecked()).commit();
                }

                if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("auto_inventory_auto_add_note_value", "").equals(etAddNote.getText() != null ? etAddNote.getText().toString() : "")) {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("auto_inventory_auto_add_note_value", etAddNote.getText() != null ? etAddNote.getText().toString() : "").commit();
                }
            }
        }

        //region dialog inventory selection
        public void alertDialogSelectPositionForEdit(List<BarcodeScanInfo> codeInfos) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.alert_box_select_asset_for_edit, (ViewGroup) getActivity().findViewById(R.id.alert_box_select_position_for_edit_layout_root));

            if (layout != null) {
                try {
                    final List<BarcodeScanInfo> foundPositions = codeInfos;

                    ListView lvFoundPositions;

                    lvFoundPositions = (ListView) layout.findViewById(R.id.alert_box_select_position_for_edit_lv_found_rows);
                    lvFoundPositions.setAdapter(new DocPositionArrayAdapter(getActivity(), codeInfos, fragment, true));

                    builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.alert_box_select_asset_title));
                    builder.setMessage(getString(R.string.alert_box_select_asset_message)).setView(layout);

                    builder.setNegativeButton(getString(R.string.cancel), null);

                    builder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            assetSelected(foundPositions.get(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    alrtDialog = builder.create();
                    alrtDialog.show();
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }

        /**
         * Keeps a row's child views as the row's tag so that recycled rows skip findViewById.
         */
        private static class DocPositionViewHolder {
            private TextView tvCode;
            private TextView tvBarcode;
            private TextView tvNameFull;
            private TextView tvType;
            private RelativeLayout llRowContainer;

            public DocPositionViewHolder() {
            }

            public TextView getTvCode() {
                return tvCode;
            }

            public void setTvCode(TextView tvCode) {
                this.tvCode = tvCode;
            }

            public TextView getTvNameFull() {
                return tvNameFull;
            }

            public void setTvNameFull(TextView tvNameFull) {
                this.tvNameFull = tvNameFull;
            }

            public TextView getTvBarcode() {
                return tvBarcode;
            }

            public void setTvType(TextView tvType) {
                this.tvType = tvType;
            }

            public TextView getTvType() {
                return tvType;
            }

            public void setTvBarcode(TextView tvBarcode) {
                this.tvBarcode = tvBarcode;
            }

            public RelativeLayout getLlRowContainer() {
                return llRowContainer;
            }

            public void setLlRowContainer(RelativeLayout llRowContainer) {
                this.llRowContainer = llRowContainer;
            }
        }


        /**
         * Lists candidate records for a scan. Both the adapter's items and originalList are copies
         * of the given list, so later changes to the caller's list do not reach it. Row taps go
         * back to the owning fragment's assetSelected.
         */
        private static class DocPositionArrayAdapter extends ArrayAdapter<BarcodeScanInfo> implements Filterable {
            private LayoutInflater inflater;
            private Context context;
            private List<BarcodeScanInfo> originalList;
            private List<BarcodeScanInfo> filteredList = new ArrayList<>();
            private Filter filter;
            private Boolean cancelUpdateOnFill = false;

            private PlaceholderFragment fragment;

            private boolean isSelectingPosForEdit = false;

            public DocPositionArrayAdapter(Context context, List<BarcodeScanInfo> codeInfos, PlaceholderFragment fragment, boolean isSelectingPosForEdit) {
                super(context, R.layout.lv_automatic_inventory_asset_list, R.id.lv_automatic_inventory_asset_code, new ArrayList<>(codeInfos));
                inflater = LayoutInflater.from(context);
                this.context = context;
                this.fragment = fragment;
                this.isSelectingPosForEdit = isSelectingPosForEdit;
                this.originalList = new ArrayList<>(codeInfos);
            }

            /**
             * Reuses a recycled row when one is given, then binds code, barcode, name and a type
             * label. The click listener is attached only when the row is inflated; it reads the
             * record from the container's tag, which is reset on every bind, so a recycled row
             * always selects the item it currently shows.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final View currentView;
                final BarcodeScanInfo currentBarcodeScanInfo = getItem(position);

                cancelUpdateOnFill = true;

                TextView tvCode;
                TextView tvBarcode;
                TextView tvNameFull;
                TextView tvType;
                RelativeLayout llRowContainer;

                if (convertView == null) {
                    currentView = inflater.inflate(R.layout.lv_automatic_inventory_asset_list, parent, false);

                    tvCode = (TextView) currentView.findViewById(R.id.lv_automatic_inventory_asset_title);
                    tvNameFull = (TextView) currentView.findViewById(R.id.lv_automatic_inventory_asset_code);
                    tvBarcode = (TextView) currentView.findViewById(R.id.lv_automatic_inventory_asset_barcode);
                    tvType = (TextView) currentView.findViewById(R.id.lv_automatic_inventory_asset_type);
                    llRowContainer = (RelativeLayout) currentView.findViewById(R.id.lv_sale_doc_position_list_ll_rowcontainer);

                    // Use the ViewHolder pattern to store references to this title and handle position update
                    DocPositionViewHolder viewHolder = new DocPositionViewHolder();
                    viewHolder.setTvCode(tvCode);
                    viewHolder.setTvNameFull(tvNameFull);
                    viewHolder.setTvBarcode(tvBarcode);
                    viewHolder.setTvType(tvType);
                    viewHolder.setLlRowContainer(llRowContainer);

                    currentView.setTag(viewHolder);

                    llRowContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BarcodeScanInfo barcodeScanInfoSelected = (BarcodeScanInfo) v.getTag();
                            fragment.assetSelected(barcodeScanInfoSelected);
                        }
                    });
                } else {
                    currentView = convertView;

                    DocPositionViewHolder viewHolder = (DocPositionViewHolder) currentView.getTag();
                    tvCode = viewHolder.getTvCode();
                    tvBarcode = viewHolder.getTvBarcode();
                    tvNameFull = viewHolder.getTvNameFull();
                    tvType = viewHolder.getTvType();
                    llRowContainer = viewHolder.getLlRowContainer();
                }


                tvCode.setText(currentBarcodeScanInfo.get_code());
                tvBarcode.setText(currentBarcodeScanInfo.get_barCode());
                tvNameFull.setText(currentBarcodeScanInfo.get_nameFull());
                // A null type leaves the previous label on a recycled row; an unrecognised type
                // clears it.
                if (currentBarcodeScanInfo.get_type() != null) {

                    switch (currentBarcodeScanInfo.get_type()) {
                        case 1002:
                            tvType.setText(R.string.automatic_inventory_code_input_type_location);
                            break;
                        case 1006:
                            tvType.setText(R.string.automatic_inventory_code_input_type_rootlocation);
                            break;
                        case 1012:
                            tvType.setText(R.string.automatic_inventory_code_input_type_inventory);
                            break;
                        case 1022:
                            tvType.setText(R.string.automatic_inventory_code_input_type_small_asset);
                            break;
                        case 1013:
                            tvType.setText(R.string.automatic_inventory_code_input_type_serial);
                            break;
                        default:
                            tvType.setText("");
                    }
                }

                llRowContainer.setTag(currentBarcodeScanInfo);

                cancelUpdateOnFill = false;

                return currentView;
            }

            @Override
            public void sort(Comparator<? super BarcodeScanInfo> comparator) {
                super.sort(comparator);
            }

            /**
             * The filter is created once and reused on later calls.
             */
            @Override
            public android.widget.Filter getFilter() {
                if (filter == null) {
                    filter = new PositionFilter();
                }
                return filter;
            }

            private class PositionFilter extends android.widget.Filter {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    String stringMask = constraint.toString().toLowerCase();

                    if (stringMask.length() == 0) {
                        List<BarcodeScanInfo> filteredList = new ArrayList<>(originalList);
                        results.values = filteredList;
                        results.count = filteredList.size();
                    } else {
                        final List<BarcodeScanInfo> list = originalList;

                        final List<BarcodeScanInfo> nlist = new ArrayList<>();

                        if (stringMask.length() > 0 && !isSelectingPosForEdit) {
                            for (int i = 0; i < list.size(); i++) {
                                BarcodeScanInfo filteredPosition = list.get(i);
                            }
                        } else {
                            nlist.addAll(originalList);
                        }

                        results.values = nlist;
                        results.count = nlist.size();
                    }

                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    filteredList = (List<BarcodeScanInfo>) results.values;

                    if (filteredList == null) {
                        filteredList = new ArrayList<>();
                    }

                    PlaceholderFragment fragment2 = fragment;
                    List<BarcodeScanInfo> listTmp = originalList;
                    DocPositionArrayAdapter.this.clear();
                    DocPositionArrayAdapter.this.addAll(filteredList);
                    originalList = listTmp;
                    fragment = fragment2;

                    if (filteredList.size() > 0) {
                        DocPositionArrayAdapter.this.notifyDataSetChanged();
                    } else {
                        DocPositionArrayAdapter.this.notifyDataSetInvalidated();
                    }
                }
            }

        }
        //endregion

        private void processCurrentAsset(Asset currentAsset) {
            if (db.checkIfAssetAlreadyProcessedOnCurrentLocation(this.currentAsset)) {
                db.updateAssetLocationAndStatus(this.currentAsset);
                db.countUpProcessedCounter(this.currentAsset);

                CommonFunctions.playDeviceSound(getActivity(), IFC.SOUND_TYPES.NOTIFICATION);
                Toast.makeText(getActivity(), R.string.automatic_inventory_toast_asset_already_processed_on_current_location, Toast.LENGTH_LONG).show();
            } else {
                // A false return means the database found no status row to update; nothing is
                // counted and a toast reports it.
                if (db.updateAssetLocationAndStatus(this.currentAsset)) {
                    // A status of 1 triggers a counter refresh for the asset's location; any other
                    // status is set to 2 in memory.
                    if (currentAsset.get_status() == 1) {
                        setAssetCounter(this.currentAsset.get_location());
                    } else {
                        this.currentAsset.set_status(2);
                    }

                    db.countUpProcessedCounter(this.currentAsset);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.automatic_inventory_toast_asset_status_not_found), Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Loads the three counters off the main thread and writes them into the counter views when
         * done.
         */
        private class AsyncSetAssetCounter extends AsyncTask<Location, Integer, List<Integer>> { // <IN, progress: SHOW PROGRESS, results>

            @Override
            protected List<Integer> doInBackground(Location... params) {
                DbComm db = new DbComm(getActivity());

                Location tempLocation = null;
                // setAssetCounter(null) still passes a one-element array holding null, so
                // tempLocation becomes null and the counters are read without a location.
                if (params != null) {
                    tempLocation = params[0];
                }

                return db.getInventoryAssetCounter(myMenu.get_firm(), tempLocation);
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
            }

            @Override
            protected void onPostExecute(List<Integer> counterVals) {
                // Expects the values in the order all, processed, not processed; for example [10,
                // 4, 6] shows 10, 4 and 6. A null list or one shorter than three shows zeros.
                if (counterVals == null || counterVals.size() < 3) {
                    counterVals = new ArrayList<>();
                    counterVals.add(0);
                    counterVals.add(0);
                    counterVals.add(0);
                }
                tvCounterAll.setText(counterVals.get(0).toString());
                tvCounterProcessed.setText(counterVals.get(1).toString());
                tvCounterNotProcessed.setText(counterVals.get(2).toString());
            }
        }

        private void setAssetCounter(Location tempLocation) {
            AsyncSetAssetCounter aSync = new AsyncSetAssetCounter();
            aSync.execute(tempLocation);
        }

        /**
         * Asks what to do when a scanned asset belongs to another location. Move puts the asset on
         * the current location and processes it without the extra sound. Switch drops the asset
         * and makes its location the current one, without processing. Cancel only blanks the asset
         * texts and leaves currentAsset set. The dialog cannot be dismissed by back or an outside
         * tap.
         */
        private void showMoveOrSwitchDialog(final Location loc, final Asset asset) {
            //Dialog if asset is found on another location
            CommonFunctions.playDeviceSound(getActivity(), IFC.SOUND_TYPES.NOTIFICATION);

            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.alertdialog_inventory_move_or_switch);
            dialog.setTitle(getString(R.string.alertdialog_inventory_move_or_switch_title));

            TextView message = (TextView) dialog.findViewById(R.id.alertdialog_inventory_move_or_switch_tv_message);

            // Status 2 selects the message variant for an asset that was already processed.
            if (asset.get_status() == 2) {
                message.setText(getString(R.string.alertdialog_inventory_move_or_switch_tv_message_already_processed));
            } else {
                message.setText(getString(R.string.alertdialog_inventory_move_or_switch_tv_message));
            }

            dialog.setCancelable(false);

            TextView locationData = (TextView) dialog.findViewById(R.id.alertdialog_inventory_move_or_switch_tv_location_data_value);
            // Shows the scanned-at location and the asset's recorded location side by side, each
            // as code and title on separate lines.
            locationData.setText(loc.get_code() + System.getProperty("line.separator") + loc.get_title());

            TextView assetData = (TextView) dialog.findViewById(R.id.alertdialog_inventory_move_or_switch_tv_asset_data_value);
            assetData.setText(asset.get_location().get_code() + System.getProperty("line.separator") + asset.get_location().get_title());

            Button moveAsset = (Button) dialog.findViewById(R.id.alertdialog_inventory_move_or_switch_btn_move_asset_to_new_location);
            Button switchLoc = (Button) dialog.findViewById(R.id.alertdialog_inventory_move_or_switch_btn_change_location);
            Button cancel = (Button) dialog.findViewById(R.id.alertdialog_inventory_move_or_switch_btn_cancel);

            moveAsset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("MoveOS", "Premik osnovnega sredstva");
                    asset.set_location(loc);
                    continueWithUpdateAssetInfoIfInventory(false);
                    dialog.dismiss();
                }
            });

            switchLoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("MoveLoc", "Premik na lokacijo sredstva");

                    clearCurrentAsset();

                    currentLocation = asset.get_location();
                    setCurrentLocationText(currentLocation);
                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    tvInventoryCode.setText("");
                    tvInventoryTitle.setText("");
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            dialog.show();
        }

        /**
         * Persists the choice first, because ShowOrHideScanButton reads the preference and not the
         * argument.
         */
        private void scanClicked(boolean show) {

            CommonFunctions cf = new CommonFunctions();
            cf.PreferencesPutBoolean(getActivity(), "show_scan_button", show);

            ShowOrHideScanButton();
        }

        public void testOnClick(View view) {
        }

        /**
         * Processes the asset only when its location code equals the current location code;
         * otherwise nothing is written. showToast only adds a notification sound after processing.
         * Independently of that, the "auto_inventory_auto_edit" preference opens EditAsset for the
         * asset, and the result returns as request 15.
         */
        private void continueWithUpdateAssetInfoIfInventory(Boolean showToast) {
            // currentLocation.get_code() must be non-null here, because equals is called on it.
            if (currentLocation != null && currentAsset.get_location() != null && currentLocation.get_code().equals(currentAsset.get_location().get_code())) {
                processCurrentAsset(currentAsset);
                if (showToast) {
                    CommonFunctions.playDeviceSound(getActivity(), IFC.SOUND_TYPES.NOTIFICATION);
                }
            }

            // Ce je avtomatsko urejanje osnovnih sredstev pokazi urejanje osnovnega sredstva
            if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("auto_inventory_auto_edit", false)) {
                Intent intent = new Intent(getActivity(), EditAsset.class);

                intent.putExtra("ASSET", currentAsset);
                intent.putExtra("PREVIOUS_ACTIVITY", "AUTOMATIC_INVENTORY");
                startActivityForResult(intent, 15);
            }
        }

        /**
         * Forgets the asset and replaces its title with the scan hint, flashing it with the same
         * 6-pass fade as the start hint.
         */
        private void clearCurrentAsset() {
            currentAsset = null;

            tvInventoryCode.setText("");
            tvInventoryTitle.setText("");

            tvInventoryTitle.setText(R.string.automatic_inventory_scan_inventory_hint);

            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(150);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(5);

            tvInventoryTitle.startAnimation(anim);
        }

        /**
         * Accepts null and shows empty texts in that case. It also restarts the counter task and
         * reloads the custom fields, so every location change refreshes both.
         */
        private void setCurrentLocationText(Location newLocation) {
            tvLocationCode.setText(newLocation != null && newLocation.get_code() != null ? newLocation.get_code() : "");
            tvLocationTitle.setText(newLocation != null && newLocation.get_title() != null ? newLocation.get_title() : "");

            setAssetCounter(newLocation);
            showLocationCustomFields();
        }

        /**
         * The asset and its inventory must be non-null; only their code and name may be null.
         */
        private void setCurrentAssetText(Asset newAsset) {
            tvInventoryCode.setText(newAsset.get_inventory().get_code() != null ? newAsset.get_inventory().get_code() : "");
            tvInventoryTitle.setText(newAsset.get_inventory().get_nameFull() != null ? newAsset.get_inventory().get_nameFull() : "");
        }

        /**
         * Builds a manual-inventory filter with the firm, the asset's code and title unless
         * ignoreAsset is true, and the location code and title when present. Empty strings count
         * as missing. Both callers pass true, so only the location narrows their lists.
         */
        private FilterParameters getAssetAndLocationFilter(Boolean ignoreAsset) { //Pridobi filter s trenutnim materialom/lokacijo
            FilterParameters filterParameters = new FilterParameters();

            if (myMenu != null) {
                filterParameters.set_firm(myMenu.get_firm());
            }

            if (!ignoreAsset) {
                if (currentAsset != null && currentAsset.get_inventory() != null && currentAsset.get_inventory().get_code() != null && !currentAsset.get_inventory().get_code().isEmpty()) {
                    filterParameters.set_itemCode(currentAsset.get_inventory().get_code());

                    if (currentAsset.get_inventory().get_nameFull() != null && !currentAsset.get_inventory().get_nameFull().isEmpty()) {
                        filterParameters.set_itemTitle(currentAsset.get_inventory().get_nameFull());
                    }
                }
            }

            if (currentLocation != null && currentLocation.get_code() != null && !currentLocation.get_code().isEmpty()) {
                filterParameters.set_locationCode(currentLocation.get_code());

                if (currentLocation.get_title() != null && !currentLocation.get_title().isEmpty()) {
                    filterParameters.set_locationTitle(currentLocation.get_title());
                }
            }

            filterParameters.set_include_sub_locations(false);

            return filterParameters;
        }

        //Funkcija, ki se zazene, ko skeniramo material ali lokacijo in se ta update-a v bazi
        public void updateAssetInfo(BarcodeScanInfo codeInfo) {
            if (codeInfo.get_assetType() == 1012 || codeInfo.get_assetType() == 1022) { //Osnovno sredstvo ali sorodno osnovno sredstvo
                tvInventoryCode.setText(codeInfo.get_code() != null ? codeInfo.get_code() : "");
                tvInventoryTitle.setText(codeInfo.get_nameFull() != null ? codeInfo.get_nameFull() : "");

                //Količini, vnešeni v dialogu za drobni inventar, se ohranita za novo sredstvo
                int amount;
                int forRemoveAmount;
                // Amounts are read from the old asset before it is replaced; this keeps what the
                // small-asset dialog stored there. For any other type both amounts start at 0.
                if (currentAsset != null && codeInfo.get_assetType() == 1022) {
                    amount = currentAsset.get_amount();
                    forRemoveAmount = currentAsset.get_forRemoveAmount();
                } else {
                    amount = 0;
                    forRemoveAmount = 0;
                }

                currentAsset = new Asset();
                currentAsset.set_sidd(codeInfo.get_sidd());

                Inventory inventory = new Inventory();
                inventory.set_code(codeInfo.get_code());
                inventory.set_firm(codeInfo.get_firm());
                inventory.set_type(codeInfo.get_type());
                inventory.set_nameFull(codeInfo.get_nameFull());
                inventory.set_byPcs(codeInfo.is_byPcs());
                inventory.set_badSticker(codeInfo.is_badSticker());
                inventory.set_forRemove(codeInfo.is_forRemove());

                currentAsset.set_inventory(inventory);
                currentAsset.set_status(codeInfo.get_status());

                if (cbAutoAddNote.isChecked()) {
                    currentAsset.set_note(String.valueOf(etAddNote.getText()));
                }

                currentAsset.set_userIdx(myMenu.get_userIdx());
                currentAsset.set_barcode(codeInfo.get_barCode());
                // The location and owner come from the database by stock sidd, so the asset starts
                // out where the database says it is, not where it was scanned.
                currentAsset.set_location(db.getLocationForStockSidd(currentAsset.get_sidd()));
                currentAsset.set_owner(db.getCategoryForStockSidd(currentAsset.get_sidd()));
                currentAsset.set_processType(codeInfo.get_processType());

                // Amounts are set only for records counted by pieces; otherwise they stay at the
                // Asset defaults.
                if (codeInfo.is_byPcs()) {
                    currentAsset.set_amount(amount);
                    currentAsset.set_forRemoveAmount(forRemoveAmount);
                }

                // A note stored with the scan overrides the auto-added note set above.
                if (codeInfo.get_note() != null) {
                    currentAsset.set_note(codeInfo.get_note());
                }

                //Če trenutna lokacija ne obstaja in osnovno sredstvo nima lokacije, ne dovoli skeniranja
                if (currentLocation == null && currentAsset.get_location() == null) {
                    Toast.makeText(getActivity(), getString(R.string.automatic_inventory_toast_select_location_first), Toast.LENGTH_LONG).show();
                    return;
                }

                if (currentAsset.get_location() == null && currentLocation != null && currentLocation.get_code() != null) {
                    currentAsset.set_location(currentLocation);
                }

                //Če trenutna lokacija ne obstaja, jo nastavi na lokacijo osnovnega sredstva
                if (currentLocation == null && currentAsset.get_location() != null) {
                    currentLocation = currentAsset.get_location();
                    setCurrentLocationText(currentLocation);
                }

                Boolean moved = false;
                Boolean dialogShown = false;

                //Lokacija osnovnega sredstva je drugačna od trenutne: samodejni premik ali dialog za izbiro
                if (currentLocation != null && currentAsset.get_location() != null && !currentLocation.get_code().equals(currentAsset.get_location().get_code())) {
                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("automatic_fixed_asset_move", true)) {
                        currentAsset.set_location(currentLocation);
                        moved = true;
                    } else {
                        dialogShown = true;
                        showMoveOrSwitchDialog(currentLocation, currentAsset);
                    }
                }

                if (!dialogShown) {
                    continueWithUpdateAssetInfoIfInventory(moved);
                }

                // Runs whether or not the dialog was shown, so the history advances even if the
                // user later cancels.
                setPreviousScannedAssets(codeInfo);
            } else if (codeInfo.get_assetType() == 1002) {
                // A location scan drops the current asset and overwrites the fields of the
                // existing Location object in place, rather than creating a new one, when a
                // location exists.
                clearCurrentAsset();

                if (currentLocation == null) {
                    currentLocation = new Location();
                }

                currentLocation.set_code(codeInfo.get_code());
                currentLocation.set_firm(codeInfo.get_firm());
                currentLocation.set_type(codeInfo.get_type());
                currentLocation.set_title(codeInfo.get_nameFull());
                currentLocation.set_customField1(codeInfo.get_customField1());
                currentLocation.set_customField2(codeInfo.get_customField2());
                currentLocation.set_customField3(codeInfo.get_customField3());
                currentLocation.set_customField4(codeInfo.get_customField4());
                currentLocation.set_customField5(codeInfo.get_customField5());

                setCurrentLocationText(currentLocation);
            }
        }

        //Funkcija za update podatkov ob s skeniranju osnovnega sredstva kjer se podatki izpolnijo samo
        public void updateAssetOnlyInfo(BarcodeScanInfo codeInfo) {
            if (codeInfo.get_assetType() == 1012 || codeInfo.get_assetType() == 1022) { //Osnovno sredstvo ali sorodno osnovno sredstvo
                if (currentAsset == null) {
                    currentAsset = new Asset();
                }

                currentAsset.set_sidd(codeInfo.get_sidd());

                Inventory inventory = new Inventory();
                inventory.set_code(codeInfo.get_code());
                inventory.set_firm(codeInfo.get_firm());
                inventory.set_type(codeInfo.get_type());
                inventory.set_nameFull(codeInfo.get_nameFull());
                inventory.set_byPcs(codeInfo.is_byPcs());

                currentAsset.set_inventory(inventory);
                currentAsset.set_status(codeInfo.get_status());

                if (cbAutoAddNote.isChecked()) {
                    currentAsset.set_note(String.valueOf(etAddNote.getText()));
                }

                currentAsset.set_userIdx(myMenu.get_userIdx());
                currentAsset.set_barcode(codeInfo.get_barCode());

                //Trenutno osnovno sredstvo dobi stanje, ki ga ima v databazi
                currentAsset.set_location(db.getLocationForStockSidd(currentAsset.get_sidd()));
                currentAsset.set_owner(db.getCategoryForStockSidd(currentAsset.get_sidd()));
                currentAsset.set_processType(codeInfo.get_processType());

                if (currentAsset.get_location() == null && currentLocation != null && currentLocation.get_code() != null) {
                    currentAsset.set_location(currentLocation);
                }

                if (codeInfo.get_note() != null) {
                    currentAsset.set_note(codeInfo.get_note());
                }

                //Če ni trenutne lokacije, jo nastavi na lokacijo osnovnega sredstva
                if (currentLocation == null && currentAsset.get_location() != null) {
                    currentLocation = currentAsset.get_location();
                }
            }
        }

        /**
         * An ArrayAdapter of strings whose item ids come from each string's position in the
         * initial list. ids stay stable across changes because they are looked up by value.
         */
        private class StableArrayAdapter extends ArrayAdapter<String> {

            HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

            public StableArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
                super(context, textViewResourceId, objects);
                // Duplicate strings keep the last index; for example ["a", "b", "a"] maps "a" to
                // 2, so both rows with "a" report id 2.
                for (int i = 0; i < objects.size(); ++i) {
                    mIdMap.put(objects.get(i), i);
                }
            }

            @Override
            public long getItemId(int position) {
                // getItemId unboxes the map value, so a string added after construction has no
                // entry and causes a NullPointerException.
                String item = getItem(position);
                return mIdMap.get(item);
            }

            @Override
            public boolean hasStableIds() {
                return true;
            }

        }
    }
}
