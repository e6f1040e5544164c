/*
 * Lets the user view and edit one asset passed in the launching intent, then saves the edited copy
 * through DbComm. The activity adds a retained fragment under the tag "EDIT_ASSET" and looks it up
 * by that tag whenever it needs form state. Key events from a hardware scanner are buffered in the
 * activity and handed to the fragment when Enter is released. The fragment fills its views from
 * currentAsset and opens SearchSubject to pick a location or category, keeping the picks in
 * location and mySubject. Saving turns the views plus these picks into a new Asset, writes it next
 * to the original, and returns it as the activity result. Back compares the views with
 * currentAsset to decide whether to ask before leaving.
 */
package si.GARLENO;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.Inventory;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Owns the scanner buffer and the menu, and forwards barcode, menu and back actions to the
 * fragment found under the tag "EDIT_ASSET".
 */
public class EditAsset extends AppCompatActivity {

    /**
     * Holds characters typed since the last Enter. It is emptied only after the fragment has
     * received it, so with no fragment present the next scan is appended to the old text.
     */
    public String _scannBuffer = "";

    /**
     * Buffers scanner keystrokes instead of letting each one reach the focused view. For example,
     * keys A, B, 1 then Enter fill the buffer with "AB1", the Enter down is swallowed, and the
     * Enter up delivers "AB1" to the fragment.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Events whose device id is 0 skip the buffering entirely and go straight to normal
        // dispatch.
        if(event.getDeviceId() != 0) {
            // Only presses are buffered. An Enter press with an empty buffer is not consumed, so a
            // plain Enter still reaches the views.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Collect the scanned characters in _scannBuffer, the buffer is processed on the
                // ACTION_UP of the enter key

                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Consume the enter while a scanned barcode is buffered
                    if (!_scannBuffer.isEmpty()) return true;
                } else {
                    //Read the key and add it to the scanned buffer
                    if (event.getUnicodeChar(event.getMetaState()) != 0)
                        _scannBuffer += String.valueOf((char) event.getUnicodeChar(event.getMetaState()));
                }

            } else if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && !_scannBuffer.isEmpty()) {
                //Consume the entire scaned barcode plus the enter and don't process it straith away when each
                // event is handled but instead consume it and process it when the enter event happens
                PlaceholderFragment oPlaceholderFragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("EDIT_ASSET");
                // Without the fragment the buffer is kept, but the Enter below is still consumed.
                if(oPlaceholderFragment != null){
                    // The text is handed over before the buffer is cleared, so the fragment always
                    // receives the complete scan.
                    oPlaceholderFragment.barcodeScannerFired(_scannBuffer);
                    _scannBuffer = "";
                }

                return true; //Consume the final enter and don't pass it on. (don't move down)
            }
        }

        // Covers every event not consumed above, including all events from device id 0.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the fragment is added into R.id.container.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_asset);
        // On recreation the fragment manager restores the retained fragment itself. Adding another
        // one here would put two fragments under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment(), "EDIT_ASSET")
                    .commit();
        }
        // The up arrow arrives as android.R.id.home, which onOptionsItemSelected routes to
        // onBackPressed, so it gets the same unsaved-changes check as Back.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu layout must contain R.id.proximity_meter, because its item is used without a
        // null check.
        getMenuInflater().inflate(R.menu.edit_asset, menu);
        MenuItem proximityMeter = (MenuItem) menu.findItem(R.id.proximity_meter);
        // Asks DbComm for the RFID tag of the fragment's current asset and starts the locating
        // screen with it as the "rfidTag" extra.
        proximityMeter.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                PlaceholderFragment oPlaceholderFragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("EDIT_ASSET");
                Intent oIntent = new Intent(EditAsset.this, LocationingFragment.class);

                DbComm mDb = new DbComm(getBaseContext());
                oIntent.putExtra("rfidTag", mDb.getRFIDTagFromCode(oPlaceholderFragment.currentAsset));
                startActivity(oIntent);
                // Returning false lets the item's normal menu handling run after this listener.
                return false;
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is read once and compared against each known action below.
        int id = item.getItemId();

        // The settings item is consumed here and does nothing else.
        if (id == R.id.action_settings) {
            return true;
        }

        // Routes the up arrow through the back logic, which may show the discard dialog.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Opens the asset custom-field dialog only when the fragment, its asset-number field, its
        // asset and that asset's inventory all exist. Values are looked up by the asset-number
        // text and the inventory firm, and header names by the firm alone.
        if (id == R.id.action_custom_fields) {
            PlaceholderFragment oPlaceholderFragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("EDIT_ASSET");
            if(oPlaceholderFragment != null) {
                DbComm mDb = new DbComm(this);
                if (oPlaceholderFragment.etAssetNo != null && oPlaceholderFragment.currentAsset != null && oPlaceholderFragment.currentAsset.get_inventory() != null) {
                    oPlaceholderFragment.showCustomFields(mDb.getCustomFieldsForAsset(oPlaceholderFragment.etAssetNo.getText().toString(), oPlaceholderFragment.currentAsset.get_inventory().get_firm()),
                            mDb.getCustomFieldNamesForAsset(oPlaceholderFragment.currentAsset.get_inventory().get_firm()));
                }
            }
        } else if (id == R.id.action_photos) {
            // Sends the fragment's original asset to ViewPhotos with request code 64.
            PlaceholderFragment oPlaceholderFragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("EDIT_ASSET");
            Intent oIntent = new Intent(this, ViewPhotos.class);
            oIntent.putExtra("ASSET", oPlaceholderFragment.currentAsset);
            startActivityForResult(oIntent, 64);
        }
        // Every handled item except settings and home still falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before leaving when isItemChanged reports an edit.
     */
    @Override
    public void onBackPressed() {
        // A missing fragment counts as unchanged, so Back then acts normally.
        PlaceholderFragment placeholderFragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("EDIT_ASSET");
        if (placeholderFragment != null && placeholderFragment.isItemChanged()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(placeholderFragment.getActivity());
            alertDialog.setTitle(getString(R.string.edit_asset_on_back_pressed_ad_title));
            alertDialog.setMessage(getString(R.string.edit_asset_on_back_pressed_ad_message));
            alertDialog.setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK finishes the activity without saving, so the edits are dropped.
                            placeholderFragment.getActivity().finish();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog and leaves the user on the form.
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            // Reached when nothing was edited.
            super.onBackPressed();
        }
    }

    /**
     * Holds the form views and the edit state. It survives configuration changes because it is
     * retained, so location, mySubject and currentAsset keep their values while the views are
     * rebuilt.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Created lazily by whichever of onActivityCreated, onActivityResult or showCustomFields
         * needs it first.
         */
        DbComm db;
        /**
         * Category to save as the asset owner. It starts as a copy of the asset's owner and is
         * replaced when a category is picked with request code 11.
         */
        private MySubject mySubject;
        /**
         * Location to save with the asset. It is a working copy built from the asset's location,
         * or from the subject picked with request code 12.
         */
        private Location location;

        private EditText etTitle;


        /**
         * The field is static, so it refers to the barcode view bound most recently by
         * onViewCreated in any instance. barcodeScannerFired writes to this view.
         */
        private static EditText etBarcode;

        private EditText etAssetNo;
        private EditText etLocation;
        private EditText etCategory;
        /**
         * Amount by pieces. The minus button stops at 1.
         */
        private EditText etAmount;
        /**
         * Amount marked for removal. The minus button stops at 0.
         */
        private EditText etForRemoveAmount;
        // if setted, declars if the asset is setted to be processed
        private RadioButton rbProcessed;
        // if setted, declars if the asset is setted to not be processed
        private RadioButton rbNotProcessed;
        /**
         * Checked when the asset is counted by pieces. fillControlValues also enables it only for
         * such assets, and its state drives toggleSmallAssetInput and the amount parsing in
         * createNewAssetClass.
         */
        private CheckBox cbPcsValue;
        // if setted, declars that asset is setted to be removed from stock
        private CheckBox cbForRemove;
        // if setted declars that asset's barcode shows that is bad sticker
        private CheckBox cbBadSticker;

        private ImageButton ibLocation;
        private ImageButton ibCategory;
        private ImageButton ibValRemove;
        private ImageButton ibValAdd;
        private ImageButton ibForRemoveValRemove;
        private ImageButton ibForRemoveValAdd;

        private ImageButton ibPredefinedNotes;

        private TextView tvPcsTitle;
        private TextView tvForRemoveTitle;

        private EditText etNote;

        private Button btnSaveAndProcessAsset;
        private Button btnSaveAsset;

        private LinearLayout llCustomField1;
        private LinearLayout llCustomField2;
        private LinearLayout llCustomField3;
        private LinearLayout llCustomField4;
        private LinearLayout llCustomField5;

        private TextView tvCustomField1;
        private TextView tvCustomField2;
        private TextView tvCustomField3;
        private TextView tvCustomField4;
        private TextView tvCustomField5;

        private EditText etCustomField1Value;
        private EditText etCustomField2Value;
        private EditText etCustomField3Value;
        private EditText etCustomField4Value;
        private EditText etCustomField5Value;

        /**
         * The asset exactly as received in the intent. The form never writes into it: it is the
         * baseline for isItemChanged, the source of key values in createNewAssetClass, and the old
         * record passed to updateAssetData.
         */
        private Asset currentAsset;

        /**
         * Set only when the intent's PREVIOUS_ACTIVITY extra is "AUTOMATIC_INVENTORY". It stops
         * processChanges from increasing the processed counter.
         */
        private boolean isAutomaticInventoryPreviousActivity = false;

        /**
         * Header text for each location custom field, keyed by field id string. It is filled only
         * when the location firm is above -1.
         */
        private Map<String, String> locationCustomFieldNames = new HashMap<>();
        /**
         * Ids of the location custom fields to show. Ids other than the five handled by the switch
         * statements are ignored.
         */
        private List<String> locationVisibleCustomFields = new ArrayList<>();

        /**
         * Does nothing for null or empty input, or when the barcode field is not focusable, which
         * happens when the barcode-edit setting is off.
         */
        public void barcodeScannerFired(final String rfid) {

            if (rfid != null && !rfid.isEmpty() && etBarcode.isFocusable()) {
                // If a barcode is already shown, the scan replaces it only after the user taps
                // yes. Tapping no keeps the old text.
                if (etBarcode.getText() != null && !etBarcode.getText().toString().isEmpty()) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.edit_asset_barcode_already_exist)
                            .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int whichButton) {
                                    etBarcode.setText(rfid);
                                }
                            })
                            .setTitle(getString(R.string.warning))
                            .show();
                } else {
                    etBarcode.setText(rfid);
                }
            }
        }


        /**
         * Fragments need a public no-argument constructor so the framework can recreate them.
         */
        public PlaceholderFragment() {
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Keeping the instance is what lets location, mySubject and currentAsset survive a
            // configuration change.
            super.onCreate(savedInstanceState);
            //Keep the fragment
            this.setRetainInstance(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_edit_asset, container, false);

            // Reads from the hosting activity's launch intent, so every fragment instance in the
            // same activity sees the same extras.
            Bundle extras = getActivity().getIntent().getExtras();

            if (extras != null) {
                // If the extras lack "ASSET" this is null, and fillControlValues then shows the
                // no-data toast.
                currentAsset = (Asset) extras.getSerializable("ASSET");

                String strPreviousActivity = (String) extras.getSerializable("PREVIOUS_ACTIVITY");
                // A missing PREVIOUS_ACTIVITY leaves the flag at its previous value, which is
                // false on a fresh instance.
                if (strPreviousActivity != null)
                    isAutomaticInventoryPreviousActivity = strPreviousActivity.equals("AUTOMATIC_INVENTORY");
            } else
                currentAsset = null;

            return rootView;
        }

        /**
         * Copies the text of the previous instance of a view into its newly inflated replacement
         * and returns the replacement. On first creation input is null and the new view keeps its
         * layout text.
         */
        private TextView restoreTextView(TextView output, TextView input) {
            if (input != null) {
                output.setText(input.getText());
            }

            return output;
        }

        @Override
        public void onViewCreated(View v, Bundle savedInstanceState) {
            super.onViewCreated(v, savedInstanceState);

            // This runs before the fields are reassigned, so the old views kept by the retained
            // fragment are still available as sources.
            tvPcsTitle = restoreTextView((TextView) v.findViewById(R.id.edit_asset_tv_by_pcs_amount_text), tvPcsTitle);
            tvForRemoveTitle = restoreTextView((TextView) v.findViewById(R.id.edit_asset_tv_for_remove_amount_text), tvForRemoveTitle);

            etTitle = (EditText) v.findViewById(R.id.edit_asset_et_title_value);
            // Rebinding here also updates the shared static barcode reference.
            etBarcode = (EditText) v.findViewById(R.id.edit_asset_et_barcode_value);
            etAssetNo = (EditText) v.findViewById(R.id.edit_asset_et_asset_num_value);
            etLocation = (EditText) v.findViewById(R.id.edit_asset_et_location_value);
            etCategory = (EditText) v.findViewById(R.id.edit_asset_et_category_value);
            etAmount = (EditText) v.findViewById(R.id.edit_asset_et_by_pcs_amount_value);
            etForRemoveAmount = (EditText) v.findViewById(R.id.edit_asset_et_for_remove_amount_value);
            cbPcsValue = (CheckBox) v.findViewById(R.id.edit_asset_cb_by_pcs_value);
            ibLocation = (ImageButton) v.findViewById(R.id.edit_asset_ib_location_search);
            ibCategory = (ImageButton) v.findViewById(R.id.edit_asset_ib_category_search);
            ibValRemove = (ImageButton) v.findViewById(R.id.edit_asset_ib_by_pcs_value_remove);
            ibValAdd = (ImageButton) v.findViewById(R.id.edit_asset_ib_by_pcs_value_add);
            ibForRemoveValRemove = (ImageButton) v.findViewById(R.id.edit_asset_ib_for_remove_value_remove);
            ibForRemoveValAdd = (ImageButton) v.findViewById(R.id.edit_asset_ib_for_remove_value_add);
            // These reassign the same two views that restoreTextView returned above.
            tvPcsTitle = (TextView) v.findViewById(R.id.edit_asset_tv_by_pcs_amount_text);
            tvForRemoveTitle = (TextView) v.findViewById(R.id.edit_asset_tv_for_remove_amount_text);
            btnSaveAsset = (Button) v.findViewById(R.id.edit_asset_btn_save);
            btnSaveAndProcessAsset = (Button) v.findViewById(R.id.edit_asset_btn_save_and_process);
            rbProcessed = (RadioButton) v.findViewById(R.id.edit_asset_rb_status_processed);
            rbNotProcessed = (RadioButton) v.findViewById(R.id.edit_asset_rb_status_not_processed);
            cbForRemove = (CheckBox) v.findViewById(R.id.edit_asset_cb_for_remove);
            cbBadSticker = (CheckBox) v.findViewById(R.id.edit_asset_cb_bad_sticker);
            etNote = (EditText) v.findViewById(R.id.edit_asset_et_note_value);
            ibPredefinedNotes = (ImageButton) v.findViewById(R.id.edit_asset_ib_predefined_notes);

            //Custom fields start
            //Layouts
            llCustomField1 = (LinearLayout) v.findViewById(R.id.edit_asset_ll_location_custom_field_1);
            // The five location custom-field rows. Each has a layout, a header text view and a
            // value field, matched by number.
            llCustomField2 = (LinearLayout) v.findViewById(R.id.edit_asset_ll_location_custom_field_2);
            llCustomField3 = (LinearLayout) v.findViewById(R.id.edit_asset_ll_location_custom_field_3);
            llCustomField4 = (LinearLayout) v.findViewById(R.id.edit_asset_ll_location_custom_field_4);
            llCustomField5 = (LinearLayout) v.findViewById(R.id.edit_asset_ll_location_custom_field_5);

            //TextViews
            tvCustomField1 = (TextView) v.findViewById(R.id.edit_asset_tv_location_custom_field_1);
            tvCustomField2 = (TextView) v.findViewById(R.id.edit_asset_tv_location_custom_field_2);
            tvCustomField3 = (TextView) v.findViewById(R.id.edit_asset_tv_location_custom_field_3);
            tvCustomField4 = (TextView) v.findViewById(R.id.edit_asset_tv_location_custom_field_4);
            tvCustomField5 = (TextView) v.findViewById(R.id.edit_asset_tv_location_custom_field_5);

            etCustomField1Value = (EditText) v.findViewById(R.id.edit_asset_tv_location_custom_field_1_value);
            etCustomField2Value = (EditText) v.findViewById(R.id.edit_asset_tv_location_custom_field_2_value);
            etCustomField3Value = (EditText) v.findViewById(R.id.edit_asset_tv_location_custom_field_3_value);
            etCustomField4Value = (EditText) v.findViewById(R.id.edit_asset_tv_location_custom_field_4_value);
            etCustomField5Value = (EditText) v.findViewById(R.id.edit_asset_tv_location_custom_field_5_value);
            //Custom fields end
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // Listeners and initial values are set here, after onViewCreated has bound every view.
            super.onActivityCreated(savedInstanceState);

            ibLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter is limited to the asset's firm and uses subject type 1002. The
                    // typed location text becomes the initial search text, and the picked subject
                    // comes back to onActivityResult under request code 12.
                    MyFilter mySubjectFilter = new MyFilter();
                    mySubjectFilter.set_firm(currentAsset.get_inventory().get_firm());
                    mySubjectFilter.set_type(1002);
                    mySubjectFilter.set_searchText(etLocation.getText() != null ? etLocation.getText().toString() : null);

                    Intent myIntent = new Intent(getActivity(), SearchSubject.class);
                    myIntent.putExtra("MYFILTER", mySubjectFilter);
                    startActivityForResult(myIntent, 12);
                }
            });

            ibCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same search as for location, but with subject type 1005 and request code
                    // 11, so the result updates mySubject and the category field.
                    MyFilter mySubjectFilter = new MyFilter();
                    mySubjectFilter.set_firm(currentAsset.get_inventory().get_firm());
                    mySubjectFilter.set_type(1005);
                    mySubjectFilter.set_searchText(etCategory.getText() != null ? etCategory.getText().toString() : null);

                    Intent myIntent = new Intent(getActivity(), SearchSubject.class);
                    myIntent.putExtra("MYFILTER", mySubjectFilter);
                    startActivityForResult(myIntent, 11);
                }
            });

            ibPredefinedNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads the predefined notes for the asset's firm. An empty or null list shows
                    // nothing, and choosing an entry replaces the whole note text.
                    DbComm mDb = new DbComm(getActivity());
                    MyFilter myAutoNoteFilter = new MyFilter();
                    myAutoNoteFilter.set_firm(currentAsset.get_inventory().get_firm());
                    final List<String> autoNotes = mDb.getNotesFromVariable(myAutoNoteFilter);
                    if (autoNotes != null && autoNotes.size() > 0) {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.edit_asset_choose_note))
                                .setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, autoNotes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        etNote.setText(autoNotes.get(which));
                                    }
                                })
                                .create();
                        dialog.show();
                    }
                }
            });

            //Listener for processing changes
            btnSaveAndProcessAsset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving and processing forces status 2 and requires a location.
                    processChanges(true);
                }
            });

            btnSaveAsset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain saving takes the status from the radio buttons.
                    processChanges(false);
                }
            });

            ibValRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pieces amount: plus and minus buttons with a floor of 1.
                    subtractAmount(etAmount, 1);
                }
            });

            ibValAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addAmount(etAmount, 1);
                }
            });

            ibForRemoveValRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal amount: plus and minus buttons with a floor of 0.
                    subtractAmount(etForRemoveAmount, 0);
                }
            });

            ibForRemoveValAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addAmount(etForRemoveAmount, 0);
                }
            });

            //The barcode is editable only when allowed in the settings
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
            // Defaults to false, so the barcode stays read-only unless the setting is turned on.
            Boolean isAllow_edit_assets_barcode = prefs.getBoolean("allow_edit_assets_barcode", false);

            // Focusability also gates barcodeScannerFired, so turning the setting off blocks
            // scanned barcodes as well as typing.
            if (etBarcode != null)
            {
                if (isAllow_edit_assets_barcode)
                {
                    etBarcode.setFocusable(true);
                }
                else
                    etBarcode.setFocusable(false);
            }

            //Populate the screen
            fillControlValues(currentAsset);
            // Runs after fillControlValues so the amount controls follow the checkbox state that
            // fillControlValues just set.
            toggleSmallAssetInput(cbPcsValue.isChecked());
            // With no asset, location and mySubject are not initialised here, so they stay null
            // unless a picker result sets them.
            if (currentAsset == null)
                return;

            // A copy of the asset location is kept so a location chosen later can replace it
            // without changing currentAsset, which is still used for change detection.
            // A location already held by the retained fragment is kept when the screen is recreated.
            Location customFieldSource = location != null ? location : currentAsset.get_location();
            // Copies only code, firm, type and title. Custom field values are copied below, and
            // only for the visible fields.
            if (location == null) {
                location = new Location();
                //Populate data for searching for location
                location.set_code(currentAsset.get_location().get_code());
                location.set_firm(currentAsset.get_location().get_firm());
                location.set_type(currentAsset.get_location().get_type());
                location.set_title(currentAsset.get_location().get_title());
            }

            //Custom fields start
            //Populate custom fields
            if (db == null)
                db = new DbComm(getActivity());

            // Names are loaded only for a firm above -1. Otherwise the map keeps its earlier
            // contents, which start out empty.
            if (location.get_firm() > -1)
                locationCustomFieldNames = db.getCustomFieldNamesForLocation(location.get_firm());

            // Visibility is loaded for any firm value.
            locationVisibleCustomFields = db.getVisibleLocationCustomFields(location.get_firm());

            // All rows are hidden first, so only fields that are both listed as visible and hold a
            // non-null value end up shown.
            llCustomField1.setVisibility(View.GONE);
            llCustomField2.setVisibility(View.GONE);
            llCustomField3.setVisibility(View.GONE);
            llCustomField4.setVisibility(View.GONE);
            llCustomField5.setVisibility(View.GONE);

            // For example, with ["21012"] visible, a custom field 2 value of "X" and a name
            // "Room", row 2 shows "Room: " and "X" and the other four rows stay hidden. If the
            // name map lacks the id, string concatenation makes the header read "null: ".
            for (String visibleField : locationVisibleCustomFields) {
                switch (visibleField) {
                    case "21011": {
                        if (customFieldSource.get_customField1() != null) {
                            location.set_customField1(customFieldSource.get_customField1());
                            tvCustomField1.setText((locationCustomFieldNames.get("21011") + ": "));
                            etCustomField1Value.setText(location.get_customField1());
                            llCustomField1.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                    case "21012": {
                        if (customFieldSource.get_customField2() != null) {
                            location.set_customField2(customFieldSource.get_customField2());
                            tvCustomField2.setText((locationCustomFieldNames.get("21012") + ": "));
                            etCustomField2Value.setText(location.get_customField2());
                            llCustomField2.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                    case "21013": {
                        if (customFieldSource.get_customField3() != null) {
                            location.set_customField3(customFieldSource.get_customField3());
                            tvCustomField3.setText((locationCustomFieldNames.get("21013") + ": "));
                            etCustomField3Value.setText(location.get_customField3());
                            llCustomField3.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                    case "21014": {
                        if (customFieldSource.get_customField4() != null) {
                            location.set_customField4(customFieldSource.get_customField4());
                            tvCustomField4.setText((locationCustomFieldNames.get("21014") + ": "));
                            etCustomField4Value.setText(location.get_customField4());
                            llCustomField4.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                    case "21015": {
                        if (customFieldSource.get_customField5() != null) {
                            location.set_customField5(customFieldSource.get_customField5());
                            tvCustomField5.setText((locationCustomFieldNames.get("21015") + ": "));
                            etCustomField5Value.setText(location.get_customField5());
                            llCustomField5.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
            }
            //Custom fields end


            if (mySubject == null) {
                mySubject = new MySubject();
                //Populate data for searching for category
                mySubject.set_code(currentAsset.get_owner().get_code());
                mySubject.set_firm(currentAsset.get_owner().get_firm());
                mySubject.set_type(currentAsset.get_owner().get_type());
                mySubject.set_title(currentAsset.get_owner().get_title());
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Any exception raised while handling a result is shown as a short toast with its
            // message.
            try {
                // Only OK results that carry extras are used. Cancelled pickers leave the form
                // unchanged.
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    if (requestCode == 11) {
                        // Category result. A fresh MySubject is built with the four picked values,
                        // so later edits never touch the returned object.
                        MySubject tempMySubject = (MySubject) data.getExtras().getSerializable("SUBJECT");
                        if (tempMySubject != null) {
                            mySubject = new MySubject();

                            mySubject.set_code(tempMySubject.get_code());
                            mySubject.set_firm(tempMySubject.get_firm());
                            mySubject.set_type(tempMySubject.get_type());
                            mySubject.set_title(tempMySubject.get_title());

                            // A null title clears the category field.
                            etCategory.setText(mySubject.get_title() != null ? String.valueOf(mySubject.get_title()) : "");
                        }
                    } else if (requestCode == 12) {
                        // Location result. The picked subject carries the custom field values that
                        // replace those taken from the asset.
                        MySubject tempLocation = (MySubject) data.getExtras().getSerializable("SUBJECT");
                        if (tempLocation != null) {
                            location = new Location();
                            location.set_code(tempLocation.get_code());
                            location.set_firm(tempLocation.get_firm());
                            location.set_type(tempLocation.get_type());
                            location.set_title(tempLocation.get_title());

                            //Show predefined fields
                            if (db == null)
                                db = new DbComm(getActivity());

                            //Load field names
                            if (locationCustomFieldNames.size() == 0 && location.get_firm() > -1)
                                locationCustomFieldNames = db.getCustomFieldNamesForLocation(location.get_firm());

                            // Visible ids are reloaded on every pick, using the new location's
                            // firm.
                            locationVisibleCustomFields = db.getVisibleLocationCustomFields(location.get_firm());

                            //reset all fields
                            llCustomField1.setVisibility(View.GONE);
                            llCustomField2.setVisibility(View.GONE);
                            llCustomField3.setVisibility(View.GONE);
                            llCustomField4.setVisibility(View.GONE);
                            llCustomField5.setVisibility(View.GONE);

                            //fill fields and make them visible
                            for (String visibleField : locationVisibleCustomFields) {
                                switch (visibleField) {
                                    case "21011": {
                                        if (tempLocation.get_customField1() != null) {
                                            location.set_customField1(tempLocation.get_customField1());
                                            tvCustomField1.setText((locationCustomFieldNames.get("21011") + ": "));
                                            etCustomField1Value.setText(location.get_customField1());
                                            llCustomField1.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    break;
                                    case "21012": {
                                        if (tempLocation.get_customField2() != null) {
                                            location.set_customField2(tempLocation.get_customField2());
                                            tvCustomField2.setText((locationCustomFieldNames.get("21012") + ": "));
                                            etCustomField2Value.setText(location.get_customField2());
                                            llCustomField2.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    break;
                                    case "21013": {
                                        if (tempLocation.get_customField3() != null) {
                                            location.set_customField3(tempLocation.get_customField3());
                                            tvCustomField3.setText((locationCustomFieldNames.get("21013") + ": "));
                                            etCustomField3Value.setText(location.get_customField3());
                                            llCustomField3.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    break;
                                    case "21014": {
                                        if (tempLocation.get_customField4() != null) {
                                            location.set_customField4(tempLocation.get_customField4());
                                            tvCustomField4.setText((locationCustomFieldNames.get("21014") + ": "));
                                            etCustomField4Value.setText(location.get_customField4());
                                            llCustomField4.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    break;
                                    case "21015": {
                                        if (tempLocation.get_customField5() != null) {
                                            location.set_customField5(tempLocation.get_customField5());
                                            tvCustomField5.setText((locationCustomFieldNames.get("21015") + ": "));
                                            etCustomField5Value.setText(location.get_customField5());
                                            llCustomField5.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    break;
                                }
                            }

                            // The location text is updated last, after the custom fields, and is
                            // cleared when the title is null.
                            etLocation.setText(location.get_title() != null ? String.valueOf(location.get_title()) : "");
                        }
                    }
                }
            } catch (Exception ex) {
                Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Shows a read-only list built from the asset custom fields the firm marks as visible, in
         * the order of that list. Each entry is "header:\nvalue" and is added only when both parts
         * exist. For example, visible ["21003","21001"] lists field 3 before field 1. Null maps
         * give an empty list that still has the close button.
         */
        protected void showCustomFields(Map<String, String> customFields, Map<String, String> customFieldHeaders) {
            if (db == null)
                db = new DbComm(getActivity());

            // Needs currentAsset and its inventory to be present, because the firm is read without
            // a check.
            List<String> assetVisibleFields = db.getVisibleAssetCustomFields(currentAsset.get_inventory().get_firm());
            AlertDialog.Builder newInventoryCustomFieldsDialog = new AlertDialog.Builder(getActivity());
            newInventoryCustomFieldsDialog.setTitle(getString(R.string.automatic_inventory_asset_custom_fields_title));
            ArrayAdapter<String> aCustomFieldsStrings = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);

            if (customFields != null && customFieldHeaders != null) {
                for (String s : assetVisibleFields) {
                    if (s.equals("21001") && customFields.get("21001") != null && customFieldHeaders.get("21001") != null)
                        aCustomFieldsStrings.add(customFieldHeaders.get("21001").concat(":\n").concat(customFields.get("21001")));
                    else if (s.equals("21002") && customFields.get("21002") != null && customFieldHeaders.get("21002") != null)
                        aCustomFieldsStrings.add(customFieldHeaders.get("21002").concat(":\n").concat(customFields.get("21002")));
                    else if (s.equals("21003") && customFields.get("21003") != null && customFieldHeaders.get("21003") != null)
                        aCustomFieldsStrings.add(customFieldHeaders.get("21003").concat(":\n").concat(customFields.get("21003")));
                    else if (s.equals("21004") && customFields.get("21004") != null && customFieldHeaders.get("21004") != null)
                        aCustomFieldsStrings.add(customFieldHeaders.get("21004").concat(":\n").concat(customFields.get("21004")));
                    else if (s.equals("21005") && customFields.get("21005") != null && customFieldHeaders.get("21005") != null)
                        aCustomFieldsStrings.add(customFieldHeaders.get("21005").concat(":\n").concat(customFields.get("21005")));
                }
            }

            newInventoryCustomFieldsDialog.setNegativeButton(getString(R.string.automatic_inventory_asset_custom_fields_close), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );

            // The item listener does nothing, so the entries cannot be edited from here.
            newInventoryCustomFieldsDialog.setAdapter(aCustomFieldsStrings, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            newInventoryCustomFieldsDialog.show();
        }

        /**
         * The parameter hides the field of the same name, but both hold the same asset when called
         * from onActivityCreated. An asset without inventory is treated like a missing one and
         * only shows a toast.
         */
        private void fillControlValues(Asset currentAsset) {
            if (currentAsset != null && currentAsset.get_inventory() != null) {
                etAssetNo.setText(currentAsset.get_inventory().get_code() != null ? String.valueOf(currentAsset.get_inventory().get_code()) : "");
                etTitle.setText(currentAsset.get_inventory().get_nameFull() != null ? String.valueOf(currentAsset.get_inventory().get_nameFull()) : "");
                etBarcode.setText(currentAsset.get_barcode() != null ? String.valueOf(currentAsset.get_barcode()) : "");
                etLocation.setText(currentAsset.get_location().get_title() != null ? String.valueOf(currentAsset.get_location().get_title()) : "");
                etCategory.setText(currentAsset.get_owner().get_title() != null ? String.valueOf(currentAsset.get_owner().get_title()) : "");

                // Assets counted by pieces show both amounts and lock the location button. All
                // other assets clear and disable the amounts and allow the location to be changed.
                if (currentAsset.get_inventory().is_byPcs()) {
                    cbPcsValue.setEnabled(true);
                    cbPcsValue.setChecked(true);
                    etAmount.setText(String.valueOf(currentAsset.get_amount()));
                    etAmount.setEnabled(true);
                    etForRemoveAmount.setText(String.valueOf(currentAsset.get_forRemoveAmount()));
                    etForRemoveAmount.setEnabled(true);
                    //do not allow change location on small assets
                    ibLocation.setEnabled(false);
                } else {
                    cbPcsValue.setChecked(false);
                    cbPcsValue.setEnabled(false);
                    etAmount.setEnabled(false);
                    etAmount.setText("");
                    etForRemoveAmount.setEnabled(false);
                    etForRemoveAmount.setText("");
                    ibLocation.setEnabled(true);
                }

                cbBadSticker.setChecked(currentAsset.get_inventory().is_badSticker());
                cbForRemove.setChecked(currentAsset.get_inventory().is_forRemove());
                etNote.setText((currentAsset.get_note() != null ? currentAsset.get_note() : ""));
                // Status 2 selects the processed radio button. Every other status selects not
                // processed, which makes the save status 1 unless the user changes it.
                if (currentAsset.get_status() == 2)
                    rbProcessed.setChecked(true);
                else
                    rbNotProcessed.setChecked(true);
            } else {
                Toast.makeText(getActivity(), getString(R.string.edit_asset_error_no_asset_data), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * On success this writes the asset, may increase the processed counter, returns the asset
         * to the caller and closes the screen. On failure it shows a toast and stays open.
         */
        private void processChanges(boolean andProcess) {
            Asset changedAsset = createNewAssetClass(andProcess);
            DbComm mDb = new DbComm(getActivity());

            // A null from createNewAssetClass means it has already shown its own error, and the
            // generic failure toast below follows it.
            if (changedAsset != null && mDb.updateAssetData(changedAsset, currentAsset)) {

                // Because andProcess forces status 2, this is true exactly when the saved status
                // is 2 and the screen was not opened from the automatic inventory. The original
                // status is not checked.
                if ((andProcess && !isAutomaticInventoryPreviousActivity) || (changedAsset.get_status() == 2 && !isAutomaticInventoryPreviousActivity)) {
                    // The processed counter is not increased here when coming from the automatic inventory
                    mDb.countUpProcessedCounter(changedAsset);
                }

                Toast.makeText(getActivity(), getString(R.string.edit_asset_save_success), Toast.LENGTH_LONG).show();
                Intent returnIntent = new Intent();
                // The caller receives the saved copy under "ASSET". Without an attached activity
                // nothing is returned and the screen is not closed.
                if (getActivity() != null) {
                    returnIntent.putExtra("ASSET", changedAsset);
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();
                }
            } else {
                if (andProcess)
                    Toast.makeText(getActivity(), getString(R.string.edit_asset_error_failed_save_and_process), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getActivity(), getString(R.string.edit_asset_error_failed_save), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Builds the record to save from the form, copying identity fields from currentAsset. Any
         * validation or parse failure becomes a formatted error toast and a null result.
         */
        private Asset createNewAssetClass(boolean andProcess) {
            try {
                Asset changedAsset = new Asset();
                changedAsset.set_inventory(new Inventory());
                changedAsset.get_inventory().set_code(currentAsset.get_inventory().get_code());
                changedAsset.get_inventory().set_firm(currentAsset.get_inventory().get_firm());
                changedAsset.get_inventory().set_type(currentAsset.get_inventory().get_type());
                changedAsset.get_inventory().set_nameFull(currentAsset.get_inventory().get_nameFull());
                changedAsset.set_userIdx(currentAsset.get_userIdx());
                changedAsset.set_sidd(currentAsset.get_sidd());

                // Save-and-process always gives status 2. Plain save gives 2 or 1 depending on the
                // radio button.
                if (andProcess)
                    changedAsset.set_status(2);
                else
                    changedAsset.set_status(rbProcessed.isChecked() ? 2 : 1);

                // An empty barcode is stored as null rather than as an empty string.
                changedAsset.set_barcode((etBarcode.getText() != null && !etBarcode.getText().toString().isEmpty() ? etBarcode.getText().toString() : null));
                // A location needs a non-empty code to be used. Without one it is left unset,
                // which is allowed only when the saved status will be 1.
                if (location != null && location.get_code() != null && !location.get_code().isEmpty())
                    changedAsset.set_location(location);
                else
                    if (andProcess || rbProcessed.isChecked())
                        //For a processed asset the location is mandatory
                        throw new Exception(getString(R.string.edit_asset_exception_location_mandatory));

                // The owner is left unset when no category subject exists.
                if (mySubject != null)
                    changedAsset.set_owner(mySubject);

                // An empty note is not set on the new asset.
                if (etNote.getText() != null && !etNote.getText().toString().isEmpty())
                    changedAsset.set_note(etNote.getText().toString());

                changedAsset.get_inventory().set_byPcs(cbPcsValue.isChecked());
                // Amounts are read only for assets counted by pieces. An empty pieces amount is
                // rejected, and text that cannot be parsed throws NumberFormatException, which is
                // caught below. The removal amount falls back to 0.
                if (cbPcsValue.isChecked()) {
                    if (etAmount.getText() != null && !etAmount.getText().toString().isEmpty()) {
                        changedAsset.set_amount(Integer.parseInt(etAmount.getText().toString()));
                        changedAsset.set_forRemoveAmount(getAmount(etForRemoveAmount, 0));
                    } else {
                        throw new Exception(getString(R.string.edit_asset_exception_amount_mandatory));
                    }
                }
                changedAsset.get_inventory().set_forRemove(cbForRemove.isChecked());
                changedAsset.get_inventory().set_badSticker(cbBadSticker.isChecked());
                // Process type 2 is set whenever the asset was not already in status 2.
                if (currentAsset.get_status() != 2)
                    changedAsset.set_processType(2);
                else
                    //An already processed asset keeps its original process type
                    changedAsset.set_processType(currentAsset.get_processType());

                return changedAsset;
            } catch (Exception ex) {
                Toast.makeText(getActivity(), MessageFormat.format(getString(R.string.error_with_message),
                        CommonFunctions.getExceptionMessage(ex)), Toast.LENGTH_LONG).show();
                return null;
            }
        }

        /**
         * Enables or disables both amount rows, including their steppers and titles, together.
         */
        private void toggleSmallAssetInput(Boolean switchOn) {
            etAmount.setEnabled(switchOn);
            ibValAdd.setEnabled(switchOn);
            ibValRemove.setEnabled((switchOn));
            tvPcsTitle.setEnabled(switchOn);

            etForRemoveAmount.setEnabled(switchOn);
            ibForRemoveValAdd.setEnabled(switchOn);
            ibForRemoveValRemove.setEnabled(switchOn);
            tvForRemoveTitle.setEnabled(switchOn);
        }

        /**
         * Unparseable text counts as minValue, and the value goes down only while it stays at or
         * above minValue. With a floor of 1: "5" becomes "4", "1" stays "1", and "abc" becomes
         * "1".
         */
        private void subtractAmount(EditText editText, int minValue) {
            if (editText != null && editText.getText() != null) {
                int value;
                try {
                    value = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException ex) {
                    value = minValue;
                }
                if (value - 1 >= minValue)
                    value--;
                editText.setText(String.valueOf(value));
            }
        }

        /**
         * Adds one to the parsed value. Unparseable text, including an empty field, is written
         * back as minValue: with a floor of 0, "" becomes "0" and "3" becomes "4". Parsing
         * "2147483647" and adding one wraps to a negative int.
         */
        private void addAmount(EditText editText, int minValue) {
            if (editText != null && editText.getText() != null) {
                // An unreadable value is reset to the minimum
                int value = minValue;
                try {
                    value = Integer.parseInt(editText.getText().toString()) + 1;
                } catch (NumberFormatException ex) {
                }
                editText.setText(String.valueOf(value));
            }
        }

        /**
         * Returns defaultValue for a missing view or text that does not parse as an int, such as
         * an empty field.
         */
        private int getAmount(EditText editText, int defaultValue) {
            int value = defaultValue;
            if (editText != null && editText.getText() != null) {
                try {
                    value = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException ex) {
                }
            }

            return value;
        }

        /**
         * Returns true on the first difference found between the views and currentAsset. A missing
         * asset always counts as unchanged.
         */
        public Boolean isItemChanged() {
            if (currentAsset != null) {
                // A barcode difference counts only when the asset already had a barcode, and the
                // same holds for the note below.
                if (etBarcode.getText() != null && currentAsset.get_barcode() != null && !currentAsset.get_barcode().equals(etBarcode.getText().toString()))
                    return true;

                // The location and category text are compared with the original titles. A null
                // title counts as changed once the field has any text.
                if (etLocation.getText() != null && currentAsset.get_location() != null)
                    if ((currentAsset.get_location().get_title() == null && !etLocation.getText().toString().isEmpty()) || (currentAsset.get_location().get_title() != null && !currentAsset.get_location().get_title().equals(etLocation.getText().toString())))
                        return true;

                if (etCategory.getText() != null && currentAsset.get_owner() != null)
                    if ((currentAsset.get_owner().get_title() == null && !etCategory.getText().toString().isEmpty()) || (currentAsset.get_owner().get_title() != null && !currentAsset.get_owner().get_title().equals(etCategory.getText().toString())))
                        return true;

                if (etNote.getText() != null && currentAsset.get_note() != null && !currentAsset.get_note().equals(etNote.getText().toString()))
                    return true;

                // A status difference is detected only for the original values 2 and 1.
                if (currentAsset.get_status() == 2 && !rbProcessed.isChecked())
                    return true;

                if (currentAsset.get_status() == 1 && !rbNotProcessed.isChecked())
                    return true;

                if (currentAsset.get_inventory() != null) {
                    if (currentAsset.get_inventory().is_badSticker() != cbBadSticker.isChecked())
                        return true;
                    if (currentAsset.get_inventory().is_forRemove() != cbForRemove.isChecked())
                        return true;
                    // Empty amount fields read as 1 and 0. For example, an asset without pieces,
                    // amount 1 and removal amount 0 shows two empty fields and still counts as
                    // unchanged.
                    if (currentAsset.get_amount() != getAmount(etAmount, 1))
                        return true;
                    if (currentAsset.get_forRemoveAmount() != getAmount(etForRemoveAmount, 0))
                        return true;
                }
            }

            return false;
        }
    }
}
