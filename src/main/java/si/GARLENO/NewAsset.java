package si.GARLENO;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.DbReturnObject;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.Inventory;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.SupportClasses.IFC;

/**
 * Creates a new asset (number, title, barcode, location, category, amounts, note) with
 * DbComm.insertNewAsset and returns it as NEWASSET to the caller.
 */
public class NewAsset extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_asset);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment(), IFC.FRAGMENTS.NEW_ASSET)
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

    public static class PlaceholderFragment extends Fragment {

        DbComm db;
        private MyMenu myMenu;
        private FilterParameters filterParameters;
        // The chosen location and category; the category stays an empty subject until one is picked.
        private Location location;
        private MySubject mySubject = new MySubject();

        private EditText etAssetNo;
        private EditText etTitle;
        private EditText etBarcode;
        private EditText etLocation;
        private EditText etCategory;
        private EditText etAmount;
        private EditText etForRemoveAmount;
        private EditText etNote;
        private CheckBox cbPcsValue;

        private ImageView imgAssetNo;
        private ImageView imgTitle;
        private ImageView imgBarcode;
        private ImageView imgLocation;
        private ImageView imgCategory;

        private LinearLayout[] llCustomFields;
        private TextView[] tvCustomFields;
        private EditText[] etCustomFieldValues;

        public PlaceholderFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_new_asset, container, false);

            Bundle extras = getActivity().getIntent().getExtras();
            if (extras != null) {
                myMenu = (MyMenu) extras.getSerializable(IFC.EXTRAKEYS.MY_MENU);
                filterParameters = (FilterParameters) extras.getSerializable(IFC.EXTRAKEYS.FILTER_PARAMETERS);
                // AutomaticInventory passes a Location, ManualInventory a (null) String.
                Serializable extraLocation = extras.getSerializable(IFC.EXTRAKEYS.LOCATION);
                if (location == null && extraLocation instanceof Location) {
                    location = (Location) extraLocation;
                }
            }

            return rootView;
        }

        @Override
        public void onViewCreated(View v, Bundle savedInstanceState) {
            super.onViewCreated(v, savedInstanceState);

            etAssetNo = (EditText) v.findViewById(R.id.new_asset_et_asset_num_value);
            etTitle = (EditText) v.findViewById(R.id.new_asset_et_title_value);
            etBarcode = (EditText) v.findViewById(R.id.new_asset_et_barcode_value);
            etLocation = (EditText) v.findViewById(R.id.new_asset_et_location_value);
            etCategory = (EditText) v.findViewById(R.id.new_asset_et_category_value);
            etAmount = (EditText) v.findViewById(R.id.new_asset_et_by_pcs_amount_value);
            etForRemoveAmount = (EditText) v.findViewById(R.id.new_asset_et_for_remove_amount_value);
            etNote = (EditText) v.findViewById(R.id.new_asset_et_note_value);
            cbPcsValue = (CheckBox) v.findViewById(R.id.new_asset_cb_by_pcs_value);

            imgAssetNo = (ImageView) v.findViewById(R.id.new_asset_img_asset_num);
            imgTitle = (ImageView) v.findViewById(R.id.new_asset_img_title);
            imgBarcode = (ImageView) v.findViewById(R.id.new_asset_img_barcode);
            imgLocation = (ImageView) v.findViewById(R.id.new_asset_img_location);
            imgCategory = (ImageView) v.findViewById(R.id.new_asset_img_category);

            llCustomFields = new LinearLayout[]{
                    v.findViewById(R.id.new_asset_ll_location_custom_field_1), v.findViewById(R.id.new_asset_ll_location_custom_field_2),
                    v.findViewById(R.id.new_asset_ll_location_custom_field_3), v.findViewById(R.id.new_asset_ll_location_custom_field_4),
                    v.findViewById(R.id.new_asset_ll_location_custom_field_5)};
            tvCustomFields = new TextView[]{
                    v.findViewById(R.id.new_asset_tv_location_custom_field_1), v.findViewById(R.id.new_asset_tv_location_custom_field_2),
                    v.findViewById(R.id.new_asset_tv_location_custom_field_3), v.findViewById(R.id.new_asset_tv_location_custom_field_4),
                    v.findViewById(R.id.new_asset_tv_location_custom_field_5)};
            etCustomFieldValues = new EditText[]{
                    v.findViewById(R.id.new_asset_tv_location_custom_field_1_value), v.findViewById(R.id.new_asset_tv_location_custom_field_2_value),
                    v.findViewById(R.id.new_asset_tv_location_custom_field_3_value), v.findViewById(R.id.new_asset_tv_location_custom_field_4_value),
                    v.findViewById(R.id.new_asset_tv_location_custom_field_5_value)};

            v.findViewById(R.id.new_asset_ib_location_search).setOnClickListener(view -> openSearchSubject(1002, etLocation, IFC.ACTIVITY_RESULT.SEARCH_LOCATION));
            v.findViewById(R.id.new_asset_ib_category_search).setOnClickListener(view -> openSearchSubject(1005, etCategory, IFC.ACTIVITY_RESULT.SEARCH_CATEGORY));
            v.findViewById(R.id.new_asset_ib_predefined_notes).setOnClickListener(view -> showPredefinedNotes());

            // The amount never goes below 1 through its buttons, the amount for removal not below 0.
            v.findViewById(R.id.new_asset_ib_by_pcs_value_remove).setOnClickListener(view -> subtractAmount(etAmount, 1));
            v.findViewById(R.id.new_asset_ib_by_pcs_value_add).setOnClickListener(view -> addAmount(etAmount, 1));
            v.findViewById(R.id.new_asset_ib_for_remove_value_remove).setOnClickListener(view -> subtractAmount(etForRemoveAmount, 0));
            v.findViewById(R.id.new_asset_ib_for_remove_value_add).setOnClickListener(view -> addAmount(etForRemoveAmount, 0));

            cbPcsValue.setOnCheckedChangeListener((button, checked) -> toggleSmallAssetInput(checked));

            ((Button) v.findViewById(R.id.new_asset_button_change_location)).setOnClickListener(view -> saveAsset(false));
            ((Button) v.findViewById(R.id.new_asset_button_move_asset_to_new_location)).setOnClickListener(view -> saveAsset(true));

            if (savedInstanceState == null) {
                // The asset number starts as the filter's item code (the scanned code, when there is one).
                if (filterParameters != null && filterParameters.get_itemCode() != null) {
                    etAssetNo.setText(filterParameters.get_itemCode());
                }
                etAmount.setText("1");
                etForRemoveAmount.setText("0");
                showLocation(location);
            }
            toggleSmallAssetInput(cbPcsValue.isChecked());
        }

        private int getFirm() {
            if (myMenu != null) {
                return myMenu.get_firm();
            }
            return filterParameters != null ? filterParameters.get_firm() : 0;
        }

        private void openSearchSubject(int type, EditText searchField, int requestCode) {
            MyFilter mySubjectFilter = new MyFilter();
            mySubjectFilter.set_firm(getFirm());
            mySubjectFilter.set_type(type);
            mySubjectFilter.set_searchText(searchField.getText() != null ? searchField.getText().toString() : null);

            Intent myIntent = new Intent(getActivity(), SearchSubject.class);
            myIntent.putExtra(IFC.EXTRAKEYS.MY_FILTER, mySubjectFilter);
            startActivityForResult(myIntent, requestCode);
        }

        private void showPredefinedNotes() {
            if (db == null)
                db = new DbComm(getActivity());
            MyFilter myAutoNoteFilter = new MyFilter();
            myAutoNoteFilter.set_firm(getFirm());
            final List<String> autoNotes = db.getNotesFromVariable(myAutoNoteFilter);
            if (autoNotes != null && autoNotes.size() > 0) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.edit_asset_choose_note))
                        .setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, autoNotes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                etNote.setText(autoNotes.get(which));
                            }
                        })
                        .create()
                        .show();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null)
                return;

            MySubject subject = (MySubject) data.getExtras().getSerializable(IFC.EXTRAKEYS.SUBJECT);
            if (subject == null)
                return;

            if (requestCode == IFC.ACTIVITY_RESULT.SEARCH_CATEGORY) {
                mySubject = subject;
                etCategory.setText(subject.get_title() != null ? subject.get_title() : "");
            } else if (requestCode == IFC.ACTIVITY_RESULT.SEARCH_LOCATION) {
                Location newLocation = new Location();
                newLocation.set_code(subject.get_code());
                newLocation.set_firm(subject.get_firm());
                newLocation.set_type(subject.get_type());
                newLocation.set_title(subject.get_title());
                newLocation.set_customField1(subject.get_customField1());
                newLocation.set_customField2(subject.get_customField2());
                newLocation.set_customField3(subject.get_customField3());
                newLocation.set_customField4(subject.get_customField4());
                newLocation.set_customField5(subject.get_customField5());
                location = newLocation;
                showLocation(location);
            }
        }

        /**
         * Shows the location's title and its custom fields 21011 to 21015 that are visible for the
         * firm and hold a value.
         */
        private void showLocation(Location newLocation) {
            for (LinearLayout ll : llCustomFields) {
                ll.setVisibility(View.GONE);
            }
            if (newLocation == null) {
                etLocation.setText("");
                return;
            }
            etLocation.setText(newLocation.get_title() != null ? newLocation.get_title() : "");

            if (db == null)
                db = new DbComm(getActivity());
            int firm = newLocation.get_firm() != null ? newLocation.get_firm() : getFirm();
            Map<String, String> names = db.getCustomFieldNamesForLocation(firm);
            if (names == null)
                names = new HashMap<>();
            List<String> visible = db.getVisibleLocationCustomFields(firm);
            if (visible == null)
                visible = new ArrayList<>();
            String[] values = {newLocation.get_customField1(), newLocation.get_customField2(), newLocation.get_customField3(),
                    newLocation.get_customField4(), newLocation.get_customField5()};

            for (int i = 0; i < 5; i++) {
                String code = String.valueOf(21011 + i);
                if (visible.contains(code) && values[i] != null) {
                    tvCustomFields[i].setText(names.get(code) + ": ");
                    etCustomFieldValues[i].setText(values[i]);
                    llCustomFields[i].setVisibility(View.VISIBLE);
                }
            }
        }

        private void toggleSmallAssetInput(boolean switchOn) {
            etAmount.setEnabled(switchOn);
            etForRemoveAmount.setEnabled(switchOn);
            getView().findViewById(R.id.new_asset_ib_by_pcs_value_remove).setEnabled(switchOn);
            getView().findViewById(R.id.new_asset_ib_by_pcs_value_add).setEnabled(switchOn);
            getView().findViewById(R.id.new_asset_ib_for_remove_value_remove).setEnabled(switchOn);
            getView().findViewById(R.id.new_asset_ib_for_remove_value_add).setEnabled(switchOn);
        }

        private String textOf(EditText editText) {
            return editText.getText() != null ? editText.getText().toString().trim() : "";
        }

        /**
         * Flags an empty mandatory field with its marker image; returns true when it is filled.
         */
        private boolean checkMandatory(boolean filled, ImageView marker) {
            marker.setVisibility(filled ? View.INVISIBLE : View.VISIBLE);
            return filled;
        }

        /**
         * Builds the asset from the form; returns null after a toast if a marked field is empty or
         * the amount is missing.
         */
        private Asset createNewAssetClass(boolean andProcess) {
            boolean complete = checkMandatory(!textOf(etAssetNo).isEmpty(), imgAssetNo);
            complete &= checkMandatory(!textOf(etTitle).isEmpty(), imgTitle);
            complete &= checkMandatory(!textOf(etBarcode).isEmpty(), imgBarcode);
            complete &= checkMandatory(location != null && location.get_code() != null, imgLocation);
            complete &= checkMandatory(mySubject.get_code() != null, imgCategory);
            if (!complete) {
                Toast.makeText(getActivity(), getString(R.string.new_asset_error_mandatory_fields), Toast.LENGTH_LONG).show();
                return null;
            }

            Asset asset = new Asset();
            Inventory inventory = new Inventory();
            inventory.set_code(textOf(etAssetNo));
            inventory.set_firm(getFirm());
            // An asset counted by pieces is a small asset (1022), any other a fixed asset (1012).
            inventory.set_type(cbPcsValue.isChecked() ? 1022 : 1012);
            inventory.set_nameFull(textOf(etTitle));
            inventory.set_byPcs(cbPcsValue.isChecked());
            inventory.set_newInventory(1);
            asset.set_inventory(inventory);

            asset.set_barcode(textOf(etBarcode));
            asset.set_location(location);
            asset.set_owner(mySubject);
            asset.set_status(andProcess ? IFC.INVENTORY_STOCK_STATUS.PROCESSED : IFC.INVENTORY_STOCK_STATUS.NOT_PROCESSED);
            if (myMenu != null)
                asset.set_userIdx(myMenu.get_userIdx());
            if (!textOf(etNote).isEmpty())
                asset.set_note(textOf(etNote));

            if (cbPcsValue.isChecked()) {
                if (textOf(etAmount).isEmpty()) {
                    Toast.makeText(getActivity(), MessageFormat.format(getString(R.string.error_with_message),
                            getString(R.string.edit_asset_exception_amount_mandatory)), Toast.LENGTH_LONG).show();
                    return null;
                }
                asset.set_amount(getAmount(etAmount, 1));
                asset.set_forRemoveAmount(getAmount(etForRemoveAmount, 0));
            } else {
                asset.set_amount(1);
                asset.set_forRemoveAmount(0);
            }
            return asset;
        }

        /**
         * Saves the asset (not processed, or processed with andProcess); on success it goes back to
         * the caller as NEWASSET with RESULT_OK.
         */
        private void saveAsset(boolean andProcess) {
            Asset asset = createNewAssetClass(andProcess);
            if (asset == null)
                return;

            if (db == null)
                db = new DbComm(getActivity());
            DbReturnObject result = db.insertNewAsset(asset);

            if (result != null && result.is_success()) {
                Toast.makeText(getActivity(), getString(R.string.edit_asset_save_success), Toast.LENGTH_LONG).show();
                Intent returnIntent = new Intent();
                returnIntent.putExtra(IFC.EXTRAKEYS.NEWASSET, asset);
                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                getActivity().finish();
            } else if (result != null && "SAMECODE".equals(result.get_errorText())) {
                imgAssetNo.setVisibility(View.VISIBLE);
                showError(getString(R.string.new_asset_error_same_code));
            } else if (result != null && "SAMEBARCODE".equals(result.get_errorText())) {
                imgBarcode.setVisibility(View.VISIBLE);
                showError(getString(R.string.new_asset_error_same_barcode));
            } else {
                showError(getString(andProcess ? R.string.edit_asset_error_failed_save_and_process : R.string.edit_asset_error_failed_save)
                        + (result != null && result.get_errorText() != null ? "\n" + result.get_errorText() : ""));
            }
        }

        private void showError(String message) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.warning))
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.ok), null)
                    .show();
        }

        private void subtractAmount(EditText editText, int minValue) {
            int value = getAmount(editText, minValue);
            if (value - 1 >= minValue)
                value--;
            editText.setText(String.valueOf(value));
        }

        private void addAmount(EditText editText, int minValue) {
            editText.setText(String.valueOf(getAmount(editText, minValue - 1) + 1));
        }

        private int getAmount(EditText editText, int defaultValue) {
            try {
                return Integer.parseInt(textOf(editText));
            } catch (NumberFormatException ex) {
                return defaultValue;
            }
        }
    }
}
