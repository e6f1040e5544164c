/*
 * Runs the manual inventory screen: a list of assets read from the local database through DbComm,
 * narrowed by a shared static FilterParameters and ordered by two sort spinners. The activity
 * turns hardware key input into barcode strings and hands them to PlaceholderFragment. The
 * fragment looks each code up, updates the filter and reloads the list on an AsyncTask that fills
 * AssetArrayAdapter. Filter editing, asset editing, new assets and signature capture run as child
 * activities whose results either reload the list or store a signature linked to the listed rows.
 * When a scan matches several entries, DocPositionArrayAdapter lists them in a dialog, and tapping
 * a row filters by that entry.
 */
package si.GARLENO;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.BarcodeScanInfo;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.InventorySignature;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.SignatureParameters;
import si.GARLENO.Domain.SortValue;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;

/**
 * Hosts one PlaceholderFragment under the tag MANUAL_INVENTORY. The key handler and the menu both
 * find it by that tag, so the tag given in onCreate and every lookup must stay equal.
 */
public class ManualInventory extends AppCompatActivity {

    /**
     * Characters typed by a hardware scanner collect here until an Enter release hands the whole
     * code to the fragment. For example, key downs for 4, 7 and 1 followed by Enter deliver "471".
     */
    public String _scannBuffer = "";
    /**
     * Static, so it is shared by every instance and survives this activity. The fragment resets it
     * each time its view is created fresh, and keeps it when the view is restored.
     */
    public static FilterParameters filterParameters;

    /**
     * While the buffer holds text, Enter down is consumed so it does not also act on the focused
     * view, and Enter up then delivers the buffer. With an empty buffer, Enter goes on to the
     * default handling. Every other key is buffered and still reaches super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key events from a real device are collected as scanner input
        if(event.getDeviceId()!=0)
        {
            if(event.getAction() == KeyEvent.ACTION_DOWN)
            {
                if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                {
                    if(!_scannBuffer.isEmpty())
                    {
                        return true;
                    }
                }
                else
                {
                    // getUnicodeChar returns 0 for keys with no printable character, such as
                    // shift, so those add nothing to the buffer.
                    if(event.getUnicodeChar(event.getMetaState()) != 0) {
                        _scannBuffer += (char) event.getUnicodeChar(event.getMetaState());
                    }
                }
            }
            else if(event.getAction() == KeyEvent.ACTION_UP)
            {
                if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER && !_scannBuffer.isEmpty())
                {
                    // The buffer is cleared only once a fragment took the code. The release is
                    // consumed either way.
                    PlaceholderFragment pf = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("MANUAL_INVENTORY");
                    if(pf!=null) {
                        pf.barcodeScannerFired(_scannBuffer);
                        _scannBuffer = "";
                    }
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Static so the static checkIfAllItemsAreOnSameLocation can read the rows. The fragment
     * assigns it in onViewCreated, and each finished load replaces its adapter.
     */
    public static ListView lvAssets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_inventory);
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores it under the same tag, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment(), "MANUAL_INVENTORY")
                    .commit();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which treats it
            // as back.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.manual_inventory, menu);
        return true;
    }

    /**
     * Filter, new item and signature actions are forwarded to the fragment found by tag, which
     * starts the matching child screen for a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        else if(id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        else if(id == R.id.action_manual_inventory_filter)
        {
            PlaceholderFragment pf = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("MANUAL_INVENTORY");
            pf.callEditFilterIntent();
            return true;
        }
        else if(id == R.id.action_manual_inventory_new_item)
        {
            PlaceholderFragment pf = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("MANUAL_INVENTORY");
            pf.callNewAssetIntent();
            return true;
        }
        else if(id == R.id.action_action_manual_inventory_signature)
        {
            // Signature capture needs a single location: either the filter names one, or every
            // listed asset shares one. For example, with no location filter, rows at L1 and L1
            // open the capture screen, while rows at L1 and L2 play a warning sound and show a
            // message instead.
            if(filterParameters == null || filterParameters.get_locationCode() == null)
            {
                if(checkIfAllItemsAreOnSameLocation()) {
                    PlaceholderFragment pf = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("MANUAL_INVENTORY");
                    pf.callSignatureCaptureScreen();
                    return true;
                }
                CommonFunctions.playDeviceSound(this, IFC.SOUND_TYPES.WARNING);
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.inventory_os_manual_inventory_signature_disabled_if_more_than_one_location))
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                            }
                        }).show();
                // After the warning the item is reported as not handled.
                return false;
            }
            else {
                PlaceholderFragment pf = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("MANUAL_INVENTORY");
                pf.callSignatureCaptureScreen();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The same fragment, looked up by tag in onViewCreated. It is handed to the selection
         * dialog's adapter so a tapped row can call back into FilterForSelectedBarcodeData.
         */
        private PlaceholderFragment fragment = null;
        /**
         * The most recently started list load. It is kept so a newer load or onStop can cancel it.
         */
        AsyncGetFilteredInventoryStatus asyncGetFilteredInventoryStatus;
        /**
         * Read from the starting intent's MYMENU extra. Its firm and user index go into new
         * filters, edited assets and stored signatures.
         */
        MyMenu myMenu;
        TextView tvCounter;
        Spinner spnSortValues;
        Spinner spnSortAscDesc;
        ProgressBar pbLoading;
        /**
         * Created once per fragment instance and filled from the signature screen's result before
         * it is stored.
         */
        InventorySignature inventorySignature;

        /**
         * Entry point for a complete scanner code. Null or empty codes are dropped; others are
         * looked up with insideType 1.
         */
        public void barcodeScannerFired(String scannedCode)
        {
            if(scannedCode!=null && !scannedCode.isEmpty())
            {
                onScannPerformed(scannedCode, 1);
            }
        }

        /**
         * Hides the loading bar and cancels a running load, so a query still in progress does not
         * deliver its list while the fragment is stopped.
         */
        @Override
        public void onStop() {
            super.onStop();
            pbLoading.setVisibility(View.GONE);
            if (asyncGetFilteredInventoryStatus != null)
                asyncGetFilteredInventoryStatus.cancel(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_manual_inventory, (ViewGroup) getActivity().findViewById(R.id.manual_inventory_rl_root));
            TabHost thTab = (TabHost) rootView.findViewById(R.id.alert_box_info_th_tab);
            // setup() must run before any tab is added, because this TabHost is not inside a
            // TabActivity. Each tab shows a view already present in the inflated layout, chosen by
            // id.
            thTab.setup();

            TabHost.TabSpec tabSpec = thTab.newTabSpec("TAB_OVERVIEW");
            tabSpec.setContent(R.id.manual_inventory_rl_tab_overview);
            tabSpec.setIndicator(getActivity().getString(R.string.manual_inventory_tab_overview_text));
            thTab.addTab(tabSpec);

            tabSpec = thTab.newTabSpec("TAB_STATISTICS");
            tabSpec.setContent(R.id.manual_inventory_rl_tab_statistics);
            tabSpec.setIndicator(getActivity().getString(R.string.manual_inventory_tab_statistics_text));
            thTab.addTab(tabSpec);

            Bundle bundle = getActivity().getIntent().getExtras();
            // Cleared first on a fresh start, so a value left from a previous screen is not reused
            // when the intent has no extras. A restored view keeps the current filter.
            boolean keepFilter = savedInstanceState != null && filterParameters != null;
            if (!keepFilter)
                filterParameters = null;
            // Created only when missing, so a fragment instance that gets a new view keeps the
            // signature data it holds.
            if (inventorySignature == null) {
                inventorySignature = new InventorySignature();
            }

            if (bundle != null) {
                if (!keepFilter)
                    filterParameters = (FilterParameters) bundle.getSerializable("FILTERPARAMETERS");
                // myMenu is read on every view creation, also after a restore. onActivityCreated
                // and the scan path use it without a null check, so the starting intent must carry
                // MYMENU.
                myMenu = (MyMenu) bundle.getSerializable("MYMENU");
            }

            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Every view reference is refreshed here, including the static lvAssets, so the loader
            // and the static location check both use the list of the current view.
            fragment = (PlaceholderFragment) getActivity().getSupportFragmentManager().findFragmentByTag("MANUAL_INVENTORY");
            lvAssets = (ListView) view.findViewById(R.id.manual_inventory_lv_assets);
            tvCounter = (TextView) view.findViewById(R.id.manual_inventory_tv_counter_showing_value);
            spnSortValues = (Spinner) view.findViewById(R.id.manual_inventory_sort_spn_values);
            spnSortAscDesc = (Spinner) view.findViewById(R.id.manual_inventory_sort_spn_asc_desc);
            pbLoading = (ProgressBar) view.findViewById(R.id.manual_inventory_loading_progressBar);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState)
        {
            super.onActivityCreated(savedInstanceState);

            // Each SortValue pairs a key with a label from resources. The selected entries reach
            // the query as MyFilter's column order and ascending or descending order.
            List<SortValue> listSortValues = new ArrayList<>();
            listSortValues.add(new SortValue("InventoryCode", getString(R.string.manual_inventory_sort_asset_code)));
            listSortValues.add(new SortValue("InventoryName", getString(R.string.manual_inventory_sort_asset_title)));
            listSortValues.add(new SortValue("LocCode", getString(R.string.manual_inventory_sort_location_code)));
            listSortValues.add(new SortValue("LocName", getString(R.string.manual_inventory_sort_location_title)));
            listSortValues.add(new SortValue("OwnCode", getString(R.string.manual_inventory_sort_category_code)));
            listSortValues.add(new SortValue("OwnName", getString(R.string.manual_inventory_sort_category_title)));
            listSortValues.add(new SortValue("Status", getString(R.string.manual_inventory_sort_processed)));

            ArrayAdapter<SortValue> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listSortValues);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnSortValues.setAdapter(dataAdapter);

            List<SortValue> listSortAscDesc = new ArrayList<>();
            listSortAscDesc.add(new SortValue("ASC", getString(R.string.manual_inventory_sort_order_asc)));
            listSortAscDesc.add(new SortValue("DESC", getString(R.string.manual_inventory_sort_order_desc)));

            ArrayAdapter<SortValue> dataAdapterAscDesc = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listSortAscDesc);
            dataAdapterAscDesc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnSortAscDesc.setAdapter(dataAdapterAscDesc);

            //Check if some filter values are passed from previous activity
            if (filterParameters != null) {
                // A filter that was kept or passed in loads the list at once. Otherwise the filter
                // screen opens with a new filter that holds only the firm, and its result, request
                // 14, loads the list.
                loadAssetsToListView(filterParameters);
            } else {
                //If there are no values passed go to FilterActivity
                Intent intent = new Intent(getActivity(), ManualInventoryFilter.class);
                filterParameters = new FilterParameters();
                filterParameters.set_firm(myMenu.get_firm());
                intent.putExtra("FILTERPARAMETERS", filterParameters);
                intent.putExtra("MYMENU", myMenu);
                startActivityForResult(intent, 14);
            }

            // Tapping an asset stamps it with the current user index and opens EditAsset. On
            // return, request 15, the list reloads whatever the result was.
            lvAssets.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                    Asset asset = (Asset) lvAssets.getItemAtPosition(position);
                    // load EditAsset activity
                    Intent i = new Intent(getActivity(), EditAsset.class);
                    asset.set_userIdx(myMenu.get_userIdx());
                    i.putExtra("ASSET", asset);
                    startActivityForResult(i, 15);
                }
            });

            // Changing the sort column or direction reruns the query with the same filter, because
            // ordering comes from the query through MyFilter and not from the adapter. A spinner
            // also reports its initial selection once laid out, which can start a load.
            spnSortValues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (filterParameters != null) {
                        //apply filter
                        loadAssetsToListView(filterParameters);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            spnSortAscDesc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (filterParameters != null) {
                        //apply filter
                        loadAssetsToListView(filterParameters);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        /**
         * Any exception while handling a result, for example a null result intent, ends in a short
         * toast with its message instead of a crash.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {

                if (requestCode == 14) { //result from filter
                    // Only an OK result that carries extras replaces the static filter. A
                    // cancelled filter screen leaves the old filter and the old list.
                    if (resultCode == Activity.RESULT_OK) {
                        if (data.getExtras() != null) {
                            filterParameters = (FilterParameters) data.getExtras().getSerializable("FILTERPARAMETERS");
                            loadAssetsToListView(filterParameters);
                        }
                    }
                } else if (requestCode == 15) { //result from EditAsset
                    // Returns from EditAsset and NewAsset reload with the current filter
                    // regardless of resultCode, so changes saved there show in the list.
                    loadAssetsToListView(filterParameters);
                }
                else if(requestCode == 13) //result from NewAsset
                {
                    loadAssetsToListView(filterParameters);
                }
                else if (requestCode == 27) //result from signature
                {
                    if (resultCode == Activity.RESULT_OK)
                    {
                        if (data.getExtras() != null)
                        {
                            byte[] signatureImage = (byte[]) data.getExtras().getSerializable("SIGNATURE");
                            String signatureName = data.getStringExtra("SIGNATURE_NAME");
                            String signatureMessage = data.getStringExtra("SIGNATURE_MESSAGE");
                            String signatureNote = data.getStringExtra("SIGNATURE_NOTE");

                            inventorySignature.set_signature(signatureImage);
                            inventorySignature.set_name(signatureName);
                            inventorySignature.set_note(signatureNote);
                            inventorySignature.set_firm(myMenu.get_firm());
                            inventorySignature.set_userIdx(myMenu.get_userIdx());

                            if (signatureMessage != null) {
                                inventorySignature.set_name(signatureName);
                            }
                            if (signatureNote != null && !signatureNote.isEmpty()) {
                                inventorySignature.set_note(signatureNote);
                            }

                            // Records which filter the signature covers: item, category and
                            // location codes from the current filter, plus the firm.
                            SignatureParameters signatureParameters = new SignatureParameters();
                            signatureParameters.set_firm(myMenu.get_firm());
                            signatureParameters.set_objectCode(filterParameters.get_itemCode());
                            signatureParameters.set_subjectCode(filterParameters.get_categoryCode());
                            signatureParameters.set_locationCode(filterParameters.get_locationCode());
                            // Three-way status from the nullable flag: true gives 2, false gives
                            // 1, and null gives -1.
                            signatureParameters.set_inventoryStatus(filterParameters.get_obdelano() != null ? filterParameters.get_obdelano() ? 2 : 1 : -1);

                            // Collects get_sidd of every row as currently shown, so the signature
                            // is linked to exactly the displayed assets. An empty list yields an
                            // empty id list.
                            List<Integer> listSidd = new ArrayList<>();
                            for (int i = 0; i < lvAssets.getAdapter().getCount(); i++) {
                                listSidd.add(((Asset) lvAssets.getAdapter().getItem(i)).get_sidd());
                            }
                            // A refused signature stores nothing, although inventorySignature
                            // already holds the fields set above.
                            if(signatureMessage !=null && signatureMessage.equals("signature_refused"))
                            {
                                return;
                            }
                            else
                            {
                                // Stores the signature together with a link to each collected
                                // sidd, under the parameters built above.
                                new DbComm(getActivity()).insertSignatureAndStockLink(inventorySignature, listSidd, signatureParameters, getActivity());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Resolution order: the general code lookup runs first, and the small-asset lookup runs
         * only when that returns an empty list. The match count then decides: one match filters
         * directly, none warns or offers a new asset, and more opens a selection dialog. A null
         * result does nothing.
         */
        private void onScannPerformed(final String result, Integer insideType) {

            DbComm dbComm = new DbComm(getActivity());
            // Ensures a filter object exists, so scans can add location or item codes before any
            // filter screen has returned.
            if (filterParameters == null) {
                filterParameters = new FilterParameters();
            }

            List<BarcodeScanInfo> foundPositions = dbComm.getInputCodeInfo(result, ((Integer) insideType), myMenu);

            if(foundPositions!=null && foundPositions.size() == 0) {
                foundPositions = dbComm.getInputSmallAssetInfo(result, ((Integer) insideType), myMenu, null);
                if (foundPositions != null && foundPositions.size() > 0) {
                    // Small-asset matches need a location filter. Example: scanning a small asset
                    // before any location is chosen plays a warning, shows a dialog and stops
                    // without changing the filter or the list.
                    if (filterParameters.get_locationCode() == null) {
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

            if (foundPositions != null) {
                //a single match filters the list directly, without a selection popup
                if (foundPositions.size() == 1) {
                    FilterForSelectedBarcodeData((BarcodeScanInfo) foundPositions.get(0));
                }
                else if(foundPositions.size() == 0) {
                    // A new asset is offered only when a location filter is set. Without one, only
                    // a note is shown.
                    if (filterParameters.get_locationCode() == null) {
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
                                        // A fresh filter carries the firm, scanned code and the
                                        // current location to the new asset screen.
                                        FilterParameters filterParameters = new FilterParameters();
                                        // The local variable hides the static field, so the static
                                        // is named through ManualInventory to read the current
                                        // location.
                                        filterParameters.set_locationCode(ManualInventory.filterParameters.get_locationCode());
                                        filterParameters.set_firm(myMenu.get_firm());
                                        filterParameters.set_itemCode(result);
                                        Intent intent = new Intent(getActivity(), NewAsset.class);
                                        intent.putExtra("LOCATION", filterParameters.get_locationCode());
                                        intent.putExtra("FILTERPARAMETERS", filterParameters);
                                        intent.putExtra("MYMENU", myMenu);
                                        // NewAsset returns to request 13, which reloads the list
                                        // with the unchanged shared filter.
                                        startActivityForResult(intent, 13);
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), null)
                                .show();
                    }
                }
                else {
                    // Two or more matches are listed in a dialog for the user to pick one.
                    alertDialogSelectPositionForEdit(foundPositions);
                }
            }
        }

        /**
         * Narrows the shared filter by the chosen entry and reloads. Location codes (1002) set the
         * location; item and small asset codes (1012, 1022) set the item; any other type leaves
         * the filter as is but still reloads. Filters add up: scanning a location and then an item
         * keeps both, so the list shows that item at that location.
         */
        private void FilterForSelectedBarcodeData(BarcodeScanInfo selectedBarcode)
        {
            if(selectedBarcode.get_type().intValue() == 1002) //Location barcode
            {
                filterParameters.set_locationCode((selectedBarcode).get_code());
                filterParameters.set_locationTitle((selectedBarcode).get_nameFull());
            }
            else  if(selectedBarcode.get_type().intValue() == 1012 || selectedBarcode.get_type().intValue() == 1022) //Item or small asset barcode
            {
                filterParameters.set_itemCode((selectedBarcode).get_code());
                filterParameters.set_itemTitle((selectedBarcode).get_nameFull());
            }
            loadAssetsToListView(filterParameters);
        }

        /**
         * Each match becomes a row through DocPositionArrayAdapter. The adapter's row click
         * handler calls back through the fragment into FilterForSelectedBarcodeData. Inflation or
         * adapter errors end in a toast.
         */
        public void alertDialogSelectPositionForEdit(final List<BarcodeScanInfo> foundPositions) {
            LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // getSystemService can return null, in which case no dialog is shown.
            if (li == null)
                return;

            View view = li.inflate(R.layout.alert_box_select_asset_for_edit, (ViewGroup) getActivity().findViewById(R.id.alert_box_select_position_for_edit_layout_root));
            if (view != null) {
                try {
                    ListView lv_found_rows = (ListView) view.findViewById(R.id.alert_box_select_position_for_edit_lv_found_rows);
                    // Uses the fragment field set in onViewCreated, so this must run after the
                    // view exists.
                    DocPositionArrayAdapter assetArrayAdapter = new DocPositionArrayAdapter(getActivity(), foundPositions, fragment, true);
                    lv_found_rows.setAdapter(assetArrayAdapter);

                    AlertDialog.Builder alertBox = new AlertDialog.Builder(getActivity());
                    alertBox.setTitle(getString(R.string.alert_box_select_asset_title));
                    alertBox.setMessage(getString(R.string.alert_box_select_asset_message))
                            .setView(view);
                    alertBox.setNegativeButton(getString(R.string.cancel), null);

                    alertBox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            BarcodeScanInfo selectedBarcodeInfo = foundPositions.get(position);
                            FilterForSelectedBarcodeData(selectedBarcodeInfo);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    AlertDialog dialog = alertBox.create();
                    dialog.show();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Opens NewAsset with the current filter, creating one if none exists, and always stamps
         * the firm from myMenu. The result, request 13, reloads the list.
         */
        private void callNewAssetIntent() {
            Intent i = new Intent(getActivity(), NewAsset.class);
            if (filterParameters == null)
                filterParameters = new FilterParameters();
            filterParameters.set_firm(myMenu.get_firm());
            i.putExtra("FILTERPARAMETERS", filterParameters);
            i.putExtra("MYMENU", myMenu);
            Location location = null;
            if(filterParameters.get_locationCode() != null)
            {
                location = new Location();
                location.set_code(filterParameters.get_locationCode());
            }
            startActivityForResult(i, 13);
        }

        private void callSignatureCaptureScreen() {
            Intent signatureIntent = new Intent(getActivity(), CaptureSignature.class);
            // The result, request 27, fills and stores inventorySignature in onActivityResult.
            startActivityForResult(signatureIntent, 27);
        }

        private void callEditFilterIntent() {
            Intent i = new Intent(getActivity(), ManualInventoryFilter.class);
            // Passes the current filter, which may be null, so the filter screen can start from
            // it. An OK result replaces the shared filter.
            i.putExtra("FILTERPARAMETERS", filterParameters);
            i.putExtra("MYMENU", myMenu);
            startActivityForResult(i, 14);
        }

        /**
         * The parameter hides the static field. A running load is cancelled before the new one
         * starts, and AsyncTask skips onPostExecute for a cancelled task, so an older, slower
         * query cannot overwrite the newer list.
         */
        private void loadAssetsToListView(FilterParameters filterParameters) {
            pbLoading.setVisibility(View.VISIBLE);
            //Starts an async task to get items from database by filter
            if (asyncGetFilteredInventoryStatus != null && asyncGetFilteredInventoryStatus.getStatus() == AsyncTask.Status.RUNNING)
                asyncGetFilteredInventoryStatus.cancel(true);
            asyncGetFilteredInventoryStatus = new AsyncGetFilteredInventoryStatus();
            asyncGetFilteredInventoryStatus.execute(filterParameters);
        }

        /**
         * Runs the filtered database query off the UI thread, then swaps in a new
         * AssetArrayAdapter and updates the counter on the UI thread. Both cancellation checks
         * read the fragment's field, that is, the most recently started task.
         */
        private class AsyncGetFilteredInventoryStatus extends AsyncTask<FilterParameters, Integer, List<Asset>> {

            @Override
            protected List<Asset> doInBackground(FilterParameters... filterParameters) {
                if (!asyncGetFilteredInventoryStatus.isCancelled()) {
                    DbComm dbComm = new DbComm(getActivity());

                    MyFilter myFilter = new MyFilter();
                    // The current spinner selections become the query's ordering. A missing
                    // selection is passed as null.
                    myFilter.set_columnOrder((spnSortValues.getSelectedItem() != null ? (SortValue) spnSortValues.getSelectedItem() : null));
                    myFilter.set_ascDescOrder((spnSortAscDesc.getSelectedItem() != null ? (SortValue) spnSortAscDesc.getSelectedItem() : null));
                    List<Asset> assets = dbComm.getFilteredInventoryStatus(filterParameters[0], myFilter);
                    return assets;
                }
                return null;
            }

            @Override
            protected void onPostExecute(List<Asset> assets) {
                if (!asyncGetFilteredInventoryStatus.isCancelled()) {
                    // A null result shows an empty list and a counter of 0. For example, 12 assets
                    // give the counter text "12".
                    if (assets == null)
                        assets = new ArrayList<>();
                    AssetArrayAdapter assetArrayAdapter = new AssetArrayAdapter(getActivity(), assets);
                    lvAssets.setAdapter(assetArrayAdapter);
                    tvCounter.setText(String.valueOf(assets.size()));
                }
                // The loading bar is hidden whether or not results were applied.
                pbLoading.setVisibility(View.GONE);
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
            }
        }
    }

    /**
     * Keeps a selection row's views in the row's tag, so recycled rows skip findViewById.
     */
    private static class DocPositionViewHolder {
        private TextView tvCode;
        private TextView tvNameFull;
        private TextView tvBarcode;
        private TextView tvType;
        private RelativeLayout llRowContainer;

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
     * Shows barcode lookup matches in the selection dialog. The base adapter gets its own copy of
     * the list and originalList another, so later changes to the caller's list do not alter the
     * rows.
     */
    private static class DocPositionArrayAdapter extends ArrayAdapter<BarcodeScanInfo> implements Filterable {
        private List<BarcodeScanInfo> filteredList = new ArrayList<>();
        private List<BarcodeScanInfo> originalList;

        private LayoutInflater inflater;
        private Filter filter;
        private PlaceholderFragment fragment;
        private boolean isSelectingPosForEdit = false;

        private DocPositionArrayAdapter(Context context, List<BarcodeScanInfo> barcodesList, PlaceholderFragment fragment, boolean isSelectingPosForEdit) {
            super(context, R.layout.lv_automatic_inventory_asset_list, R.id.lv_automatic_inventory_asset_code, new ArrayList<BarcodeScanInfo>(barcodesList));
            inflater = LayoutInflater.from(context);
            this.fragment = fragment;
            this.isSelectingPosForEdit = isSelectingPosForEdit;
            originalList = new ArrayList<>(barcodesList);
        }

        @Override
        public void sort(Comparator<? super BarcodeScanInfo> comparator) {
            super.sort(comparator);
        }

        @Override
        public Filter getFilter() {
            return super.getFilter();
        }

        /**
         * A row is inflated only when no recycled view is given; otherwise its views come from the
         * holder in the tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tvCode;
            TextView tvNameFull;
            TextView tvBarcode;
            TextView tvType;

            RelativeLayout llRowContainer;
            BarcodeScanInfo barcodeInfo = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lv_automatic_inventory_asset_list, parent, false);
                tvCode = (TextView) convertView.findViewById(R.id.lv_automatic_inventory_asset_title);
                tvNameFull = (TextView) convertView.findViewById(R.id.lv_automatic_inventory_asset_code);
                tvBarcode = (TextView) convertView.findViewById(R.id.lv_automatic_inventory_asset_barcode);
                tvType = (TextView) convertView.findViewById(R.id.lv_automatic_inventory_asset_type);
                llRowContainer = (RelativeLayout) convertView.findViewById(R.id.lv_sale_doc_position_list_ll_rowcontainer);

                DocPositionViewHolder docPositionViewHolder = new DocPositionViewHolder();
                docPositionViewHolder.setTvCode(tvCode);
                docPositionViewHolder.setTvNameFull(tvNameFull);
                docPositionViewHolder.setTvBarcode(tvBarcode);
                docPositionViewHolder.setTvType(tvType);
                docPositionViewHolder.setLlRowContainer(llRowContainer);
                convertView.setTag(docPositionViewHolder);

                //Click on the row filters the list by the selected code
                llRowContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RelativeLayout rl = (RelativeLayout) v;
                        BarcodeScanInfo barcodeInfo = (BarcodeScanInfo) rl.getTag();
                        fragment.FilterForSelectedBarcodeData(barcodeInfo);
                    }
                });

            } else {
                DocPositionViewHolder docPositionViewHolder = (DocPositionViewHolder) convertView.getTag();
                tvCode = docPositionViewHolder.getTvCode();
                tvBarcode = docPositionViewHolder.getTvBarcode();
                tvNameFull = docPositionViewHolder.getTvNameFull();
                tvType = docPositionViewHolder.getTvType();
                llRowContainer = docPositionViewHolder.getLlRowContainer();
            }

            tvCode.setText(barcodeInfo.get_code());
            tvBarcode.setText(barcodeInfo.get_barCode());
            tvNameFull.setText(barcodeInfo.get_nameFull());

            // The type code picks a label. Unknown codes clear the label, so a recycled row does
            // not keep an old one.
            if (barcodeInfo.get_type() != null) {
                switch (barcodeInfo.get_type()) {
                    case 1002: //Location barcode
                        tvType.setText(R.string.automatic_inventory_code_input_type_location);
                        break;
                    case 1006: //Root location barcode
                        tvType.setText(R.string.automatic_inventory_code_input_type_rootlocation);
                        break;
                    case 1012: //Item barcode
                        tvType.setText(R.string.automatic_inventory_code_input_type_inventory);
                        break;
                    case 1013: //Serial barcode
                        tvType.setText(R.string.automatic_inventory_code_input_type_serial);
                        break;
                    case 1022: //Small asset barcode
                        tvType.setText(R.string.automatic_inventory_code_input_type_small_asset);
                        break;
                    default:
                        tvType.setText("");
                        break;
                }
            }
            // Must run on every bind, including reuse; otherwise a tap would filter by the row's
            // previous item.
            llRowContainer.setTag(barcodeInfo);
            return convertView;
        }
    }

    /**
     * Keeps the views of one asset row, so recycled rows skip findViewById.
     */
    private static class AssetViewHolder {
        private TextView _tvCode;
        private TextView _tvTitle;
        private TextView _tvLocation;
        private TextView _tvCategory;
        private ImageView _ivStatus;

        public TextView get_tvCode() {
            return _tvCode;
        }

        public void set_tvCode(TextView _tvCode) {
            this._tvCode = _tvCode;
        }

        public TextView get_tvTitle() {
            return _tvTitle;
        }

        public void set_tvTitle(TextView _tvTitle) {
            this._tvTitle = _tvTitle;
        }

        public TextView get_tvLocation() {
            return _tvLocation;
        }

        public void set_tvLocation(TextView _tvLocation) {
            this._tvLocation = _tvLocation;
        }

        public TextView get_tvCategory() {
            return _tvCategory;
        }

        public void set_tvCategory(TextView _tvCategory) {
            this._tvCategory = _tvCategory;
        }

        public ImageView get_ivStatus() {
            return _ivStatus;
        }

        public void set_ivStatus(ImageView _ivStatus) {
            this._ivStatus = _ivStatus;
        }
    }

    /**
     * Renders assets in the main list: the inventory item's code and full name, location title,
     * owner title and a status icon. Null texts are shown as empty.
     */
    public static class AssetArrayAdapter extends ArrayAdapter<Asset> {
        private Context _context;
        private LayoutInflater inflater;

        public AssetArrayAdapter(Context context, List<Asset> assets) {
            super(context, R.layout.lv_manual_inventory, R.id.lv_manual_inventory_tv_code, assets);
            try {
                inflater = LayoutInflater.from(context);
                _context = context;
            } catch (Exception e) {
                // A failure here is only logged, so construction still returns an adapter.
                Log.e("GENERAL ERRORO:", "Eroro in filling AssetArrayAdapter. ERROR:" + e.getMessage());
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tvCode;
            TextView tvTitle;
            TextView tvLocation;
            TextView tvCategory;
            ImageView ivStatus;

            Asset asset = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lv_manual_inventory, parent, false);
                tvCode = (TextView) convertView.findViewById(R.id.lv_manual_inventory_tv_code);
                tvTitle = (TextView) convertView.findViewById(R.id.lv_manual_inventory_tv_title);
                tvLocation = (TextView) convertView.findViewById(R.id.lv_manual_inventory_tv_location_title);
                tvCategory = (TextView) convertView.findViewById(R.id.lv_manual_inventory_tv_category_title);
                ivStatus = (ImageView) convertView.findViewById(R.id.lv_manual_inventory_iv_status);

                AssetViewHolder assetViewHolder = new AssetViewHolder();
                assetViewHolder.set_tvCode(tvCode);
                assetViewHolder.set_tvTitle(tvTitle);
                assetViewHolder.set_tvLocation(tvLocation);
                assetViewHolder.set_tvCategory(tvCategory);
                assetViewHolder.set_ivStatus(ivStatus);
                convertView.setTag(assetViewHolder);
            } else {
                AssetViewHolder assetViewHolder = (AssetViewHolder) convertView.getTag();
                tvCode = assetViewHolder.get_tvCode();
                tvTitle = assetViewHolder.get_tvTitle();
                tvLocation = assetViewHolder.get_tvLocation();
                tvCategory = assetViewHolder.get_tvCategory();
                ivStatus = assetViewHolder.get_ivStatus();
            }

            tvCode.setText(asset.get_inventory().get_code() != null ? asset.get_inventory().get_code() : "");
            tvTitle.setText(asset.get_inventory().get_nameFull() != null ? asset.get_inventory().get_nameFull() : "");
            tvLocation.setText(asset.get_location().get_title() != null ? asset.get_location().get_title() : "");
            tvCategory.setText(asset.get_owner().get_title() != null ? asset.get_owner().get_title() : "");
            // Status 2 shows the accept drawable; any other value shows the remove drawable. Both
            // are looked up by name in the app package at bind time.
            if(asset.get_status() == 2)
            {
                ivStatus.setImageResource(_context.getResources().getIdentifier("ic_action_accept", "drawable", _context.getPackageName()));
            }
            else
            {
                ivStatus.setImageResource(_context.getResources().getIdentifier("ic_action_remove", "drawable", _context.getPackageName()));
            }
            return convertView;
        }
    }

    /**
     * Compares each row's location code with the first non-empty one and returns false at the
     * first difference. An empty list returns true. Example: codes L1, L1, L2 stop at the third
     * row with false, while L1, L1 give true. lvAssets must already have an adapter.
     */
    public static boolean checkIfAllItemsAreOnSameLocation()
    {
        String locationCodeFromItem = "";
        for(int i = 0; i < lvAssets.getAdapter().getCount(); i++)
        {
            Asset item = (Asset)lvAssets.getAdapter().getItem(i);
            if(locationCodeFromItem.equals(""))
            {
                locationCodeFromItem = item.get_location().get_code();
            }
            else
            {
                if (!locationCodeFromItem.equals(item.get_location().get_code()))
                {
                    return false;
                }
            }
        }
        return true;
    }
}
