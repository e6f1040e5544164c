package si.GARLENO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zebra.rfid.api3.ENUM_TRANSPORT;
import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.OperationFailureException;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.RfidEventsListener;
import com.zebra.rfid.api3.RfidReadEvents;
import com.zebra.rfid.api3.RfidStatusEvents;
import com.zebra.rfid.api3.TagData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import demo.rfid.RFIDController;
import demo.rfid.RfidListeners;
import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.BarcodeScanInfo;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.Inventory;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.Services.BarcodeScanService;
import si.GARLENO.SupportClasses.IFC;
import si.GARLENO.databinding.FragmentRfidBinding;
import si.GARLENO.databinding.FragmentRfidDataBinding;
import si.GARLENO.databinding.LvRfidAssetListBinding;
import si.GARLENO.databinding.LvRfidDataAssetListBinding;

/**
 * RFID inventory of a location (main menu entry 5; extras MYFILTER, MYMENU, AUTOMATIC_INVENTORY_MENU).
 * The location is chosen in the picker or by scanning its barcode; the reader reads the tags in range;
 * the location's assets show as found (green), missing (red) or, read here but stored elsewhere, yellow.
 * Process stores the checked ones on the location and goes on to the automatic inventory of it.
 */
public class RFID extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfid);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment(), IFC.FRAGMENTS.RFID)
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

    @Override
    protected void onResume() {
        super.onResume();
        BarcodeScanService.start(this, content -> {
            PlaceholderFragment fragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag(IFC.FRAGMENTS.RFID);
            if (fragment != null) {
                fragment.onScannPerformed(content);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        BarcodeScanService.stop();
    }

    /** One tag read: the asset it belongs to (code null when unknown) and that asset's stored location. */
    static class TagRead {
        String tag;
        short rssi;
        MySubject asset;
        MySubject location;
    }

    public static class PlaceholderFragment extends Fragment {
        private final EventHandler eventHandler = new EventHandler();
        /** The location's assets (getAssetListRFID), then the ones read here that are stored elsewhere. */
        private final ArrayList<Asset> assets = new ArrayList<>();
        /** The assets Process stores on the location: those read, and those the user ticks. */
        private final Set<Asset> checked = new HashSet<>();
        private final ArrayList<TagRead> reads = new ArrayList<>();
        private List<String> expectedCodes = new ArrayList<>();
        private FragmentRfidBinding binding;
        private DbComm db;
        private MyMenu myMenu;
        private MyMenu automaticInventoryMenu;
        private MyFilter myFilter;
        private Location location;

        public PlaceholderFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            db = new DbComm(getActivity());
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras != null) {
                myMenu = (MyMenu) extras.getSerializable(IFC.EXTRAKEYS.MY_MENU);
                automaticInventoryMenu = (MyMenu) extras.getSerializable(IFC.EXTRAKEYS.AUTOMATIC_INVENTORY_MENU);
                myFilter = (MyFilter) extras.getSerializable(IFC.EXTRAKEYS.MY_FILTER);
            }

            // The reader is connected for this screen, as on the locate screen.
            if (RFIDController.readers == null) {
                RFIDController.readers = new Readers(getActivity(), ENUM_TRANSPORT.ALL);
            }
            if (RFIDController.mConnectedReader != null && RFIDController.mConnectedReader.isConnected()) {
                try {
                    RFIDController.mConnectedReader.Events.addEventsListener(eventHandler);
                } catch (InvalidUsageException | OperationFailureException e) {
                    e.printStackTrace();
                }
                return;
            }
            String password = getActivity().getSharedPreferences("ReadersPasswords", Context.MODE_PRIVATE)
                    .getString(RFIDController.LAST_CONNECTED_READER, null);
            RFIDController.getInstance().AutoConnectDevice(password, eventHandler, readerListener,
                    readerName -> Log.d(IFC.FRAGMENTS.RFID, "Connecting with " + readerName));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentRfidBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(View root, Bundle savedInstanceState) {
            super.onViewCreated(root, savedInstanceState);
            binding.rfidLvResults.setAdapter(new AssetAdapter(getActivity()));
            binding.inventoryList.setAdapter(new TagAdapter(getActivity()));

            binding.automaticInventoryRlLocation.setOnClickListener(v -> {
                MyFilter filter = new MyFilter();
                filter.set_firm(myMenu.get_firm());
                filter.set_type(1002);
                Intent intent = new Intent(getActivity(), SearchSubject.class);
                intent.putExtra(IFC.EXTRAKEYS.MY_FILTER, filter);
                startActivityForResult(intent, IFC.ACTIVITY_RESULT.SEARCH_LOCATION);
            });
            binding.inventoryButton.setOnClickListener(v -> readStartOrStop());
            binding.buttonProcess.setOnClickListener(v -> process());
            binding.buttonCancel.setOnClickListener(v -> getActivity().finish());
            binding.rfidLvResults.setOnItemClickListener((parent, view, position, id) -> {
                Asset asset = assets.get(position);
                if (!checked.remove(asset)) {
                    checked.add(asset);
                }
                refresh();
            });
            binding.inventoryList.setOnItemClickListener((parent, view, position, id) -> showTag(reads.get(position)));
            refresh();
        }

        @Override
        public void onDestroyView() {
            binding = null;
            super.onDestroyView();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == IFC.ACTIVITY_RESULT.SEARCH_LOCATION && resultCode == Activity.RESULT_OK && intent != null) {
                MySubject ms = (MySubject) intent.getSerializableExtra(IFC.EXTRAKEYS.SUBJECT);
                if (ms != null) {
                    Location picked = new Location();
                    picked.set_code(ms.get_code());
                    picked.set_firm(ms.get_firm());
                    picked.set_title(ms.get_title());
                    picked.set_type(ms.get_type());
                    picked.set_customField1(ms.get_customField1());
                    picked.set_customField2(ms.get_customField2());
                    picked.set_customField3(ms.get_customField3());
                    picked.set_customField4(ms.get_customField4());
                    picked.set_customField5(ms.get_customField5());
                    setLocation(picked);
                }
            }
        }

        /** A scanned barcode chooses the location; any other code is refused. */
        public void onScannPerformed(String code) {
            List<BarcodeScanInfo> codeInfo = db.getInputCodeInfo(code, IFC.ASSET_PROCESS_TYPE.AUTOMATIC, myMenu);
            if (codeInfo != null) {
                for (BarcodeScanInfo info : codeInfo) {
                    if (info.get_assetType() == 1002) {
                        Location scanned = new Location();
                        scanned.set_code(info.get_code());
                        scanned.set_firm(info.get_firm());
                        scanned.set_type(info.get_type());
                        scanned.set_title(info.get_nameFull());
                        scanned.set_customField1(info.get_customField1());
                        scanned.set_customField2(info.get_customField2());
                        scanned.set_customField3(info.get_customField3());
                        scanned.set_customField4(info.get_customField4());
                        scanned.set_customField5(info.get_customField5());
                        setLocation(scanned);
                        return;
                    }
                }
            }
            Toast.makeText(getActivity(), MessageFormat.format(getString(R.string.rfid_inventory_not_a_location), code), Toast.LENGTH_LONG).show();
        }

        /** A new location starts a new inventory: its assets all missing, no tags read. */
        private void setLocation(Location newLocation) {
            stopReading();
            location = newLocation;
            assets.clear();
            checked.clear();
            reads.clear();
            assets.addAll(db.getAssetListRFID(location.get_code()));
            expectedCodes = db.getInventoryCodeRFID(location.get_code());
            if (binding != null) {
                binding.rfidTvItemTitle.setText("");
            }
            refresh();
        }

        private void readStartOrStop() {
            if (RFIDController.mIsInventoryRunning) {
                stopReading();
            } else if (location == null) {
                Toast.makeText(getActivity(), getString(R.string.automatic_inventory_toast_select_location_first), Toast.LENGTH_LONG).show();
            } else {
                RFIDController.getInstance().performInventory(readerListener);
                refresh();
            }
        }

        private void stopReading() {
            if (RFIDController.mIsInventoryRunning) {
                RFIDController.getInstance().stopInventory(readerListener);
                // A reader lost while reading has stopped reading with it.
                RFIDController.mIsInventoryRunning = false;
                refresh();
            }
        }

        private final RfidListeners readerListener = new RfidListeners() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFailure(Exception exception) {
                onFailure(exception.getMessage());
            }

            @Override
            public void onFailure(String message) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.error_disconnected), Toast.LENGTH_SHORT).show();
                }
            }
        };

        /**
         * Maps a tag to its asset by the asset's tag, or else by a tag it had before. An asset of the
         * location turns green; an asset stored elsewhere is added, yellow; an unknown tag is only listed.
         */
        private void tagRead(String tag, short rssi) {
            if (location == null || readOf(tag) != null) {
                return;
            }
            TagRead read = new TagRead();
            read.tag = tag;
            read.rssi = rssi;
            read.asset = db.getCodeFromRFIDTag(tag);
            if (read.asset.get_code() == null) {
                read.asset = db.getCodeFromRFIDHistoryTag(tag);
            }
            String code = read.asset.get_code();
            if (code != null) {
                List<MySubject> stored = db.getItemData(myFilter, code, "location");
                read.location = stored.isEmpty() ? null : stored.get(0);
                Asset asset = assetOf(code);
                if (expectedCodes.contains(code)) {
                    if (asset != null && asset.get_red()) {
                        asset.set_red(false);
                        asset.set_green(true);
                        checked.add(asset);
                    }
                } else if (asset == null) {
                    asset = new Asset();
                    Inventory inventory = new Inventory();
                    inventory.set_code(code);
                    inventory.set_nameFull(read.asset.get_title());
                    for (MySubject item : db.getItemData(myFilter, code, "inventory")) {
                        inventory.set_firm(item.get_firm());
                        inventory.set_type(item.get_type());
                    }
                    asset.set_inventory(inventory);
                    if (read.location != null) {
                        Location home = new Location();
                        home.set_code(read.location.get_code());
                        home.set_firm(read.location.get_firm());
                        home.set_type(read.location.get_type());
                        home.set_title(read.location.get_title());
                        asset.set_location(home);
                    }
                    asset.set_yellow(true);
                    assets.add(asset);
                    checked.add(asset);
                }
            }
            reads.add(read);
            if (binding != null) {
                binding.rfidTvItemTitle.setText(code != null ? code + " - " + read.asset.get_title()
                        : getString(R.string.rfid_inventory_unknown_tag) + ": " + tag);
            }
            refresh();
        }

        private TagRead readOf(String tag) {
            for (TagRead read : reads) {
                if (read.tag.equals(tag)) {
                    return read;
                }
            }
            return null;
        }

        private Asset assetOf(String code) {
            for (Asset asset : assets) {
                if (code.equals(asset.get_inventory().get_code())) {
                    return asset;
                }
            }
            return null;
        }

        private void refresh() {
            if (binding == null) {
                return;
            }
            int green = 0;
            int red = 0;
            int yellow = 0;
            for (Asset asset : assets) {
                if (asset.get_green()) green++;
                if (asset.get_red()) red++;
                if (asset.get_yellow()) yellow++;
            }
            binding.automaticInventoryTvLocation.setText(location != null ? location.get_code() + " - " + location.get_title() : "");
            binding.automaticInventoryTvCounterAllValueRfid.setText(String.valueOf(green + red));
            binding.automaticInventoryTvCounterProcessedValueRfid.setText(String.valueOf(green));
            binding.automaticInventoryTvCounterNotProcessedValueRfid.setText(String.valueOf(red));
            binding.automaticInventoryTvCounterNotProcessedValueRfidYellow.setText(String.valueOf(yellow));
            binding.inventoryButton.setImageResource(RFIDController.mIsInventoryRunning ? R.drawable.ic_play_stop : android.R.drawable.ic_media_play);
            ((ArrayAdapter<?>) binding.rfidLvResults.getAdapter()).notifyDataSetChanged();
            ((ArrayAdapter<?>) binding.inventoryList.getAdapter()).notifyDataSetChanged();
        }

        /**
         * Stores the checked assets as processed on the location (read ones with process type RFID),
         * records each tag of an asset stored elsewhere, then goes on to the automatic inventory of
         * the location.
         */
        private void process() {
            if (location == null) {
                Toast.makeText(getActivity(), getString(R.string.automatic_inventory_toast_select_location_first), Toast.LENGTH_LONG).show();
                return;
            }
            stopReading();
            int processed = 0;
            for (Asset asset : assets) {
                if (!asset.get_yellow() && !checked.contains(asset)) {
                    continue;
                }
                Asset stored = storedAsset(asset);
                if (stored == null) {
                    continue;
                }
                if (asset.get_yellow()) {
                    db.insertWrongLocationRfid(stored, myMenu.get_userIdx(), location, rssiOf(stored.get_inventory().get_code()));
                }
                if (checked.contains(asset)) {
                    stored.set_location(location);
                    stored.set_userIdx(myMenu.get_userIdx());
                    stored.set_green(asset.get_green());
                    stored.set_yellow(asset.get_yellow());
                    if (db.updateAssetLocationAndStatusRFID(stored)) {
                        db.countUpProcessedCounter(stored);
                        processed++;
                    }
                }
            }
            Toast.makeText(getActivity(), MessageFormat.format(getString(R.string.rfid_inventory_processed), processed), Toast.LENGTH_LONG).show();

            Intent intent = new Intent(getActivity(), AutomaticInventory.class);
            intent.putExtra(IFC.EXTRAKEYS.LOCATION, location);
            intent.putExtra(IFC.EXTRAKEYS.MY_MENU, automaticInventoryMenu);
            startActivity(intent);
            getActivity().finish();
        }

        /** The asset's stock row on the location it is stored on, or null. */
        private Asset storedAsset(Asset asset) {
            String code = asset.get_inventory().get_code();
            FilterParameters filter = new FilterParameters();
            filter.set_firm(myMenu.get_firm());
            filter.set_itemCode(code);
            filter.set_locationCode(asset.get_location() != null ? asset.get_location().get_code() : location.get_code());
            filter.set_include_sub_locations(false);
            List<Asset> rows = db.getFilteredInventoryStatus(filter, new MyFilter());
            if (rows != null) {
                for (Asset row : rows) {
                    if (code.equals(row.get_inventory().get_code())) {
                        return row;
                    }
                }
            }
            return null;
        }

        private short rssiOf(String code) {
            for (TagRead read : reads) {
                if (code.equals(read.asset.get_code())) {
                    return read.rssi;
                }
            }
            return 0;
        }

        private void showTag(TagRead read) {
            RfidDataFragment details = new RfidDataFragment();
            Bundle args = new Bundle();
            args.putString("TAG", read.tag);
            args.putString("CODE", read.asset.get_code());
            args.putSerializable(IFC.EXTRAKEYS.MY_FILTER, myFilter);
            details.setArguments(args);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, details)
                    .addToBackStack(null)
                    .commit();
        }

        @Override
        public void onDestroy() {
            // The reader is connected for this screen only: reading stops with the disconnect.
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

        /** Rows of the location's assets: ticked when Process stores them, coloured by how they were found. */
        private class AssetAdapter extends ArrayAdapter<Asset> {
            AssetAdapter(Context context) {
                super(context, R.layout.lv_rfid_asset_list, assets);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LvRfidAssetListBinding row = convertView != null ? (LvRfidAssetListBinding) convertView.getTag()
                        : LvRfidAssetListBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                row.getRoot().setTag(row);
                Asset asset = assets.get(position);
                Location where = asset.get_location() != null ? asset.get_location() : location;
                int color = Color.parseColor(asset.get_green() ? "#2E7D32" : asset.get_yellow() ? "#F9A825" : "#C62828");
                row.checkRfid.setClickable(false);
                row.checkRfid.setChecked(checked.contains(asset));
                row.lvRfidAssetCode.setText(asset.get_inventory().get_code());
                row.lvRfidAssetCode.setTextColor(color);
                row.lvRfidAssetTitle.setText(asset.get_inventory().get_nameFull());
                row.lvRfidAssetTitle.setTextColor(color);
                row.rfidSubjectCode.setText(where != null ? where.get_code() : "");
                row.rfidSubjectTitle.setText(where != null ? where.get_title() : "");
                return row.getRoot();
            }
        }

        /** Rows of the tags read: the asset, where it is stored and whether that is this location. */
        private class TagAdapter extends ArrayAdapter<TagRead> {
            TagAdapter(Context context) {
                super(context, R.layout.lv_rfid_data_asset_list, reads);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LvRfidDataAssetListBinding row = convertView != null ? (LvRfidDataAssetListBinding) convertView.getTag()
                        : LvRfidDataAssetListBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                row.getRoot().setTag(row);
                TagRead read = reads.get(position);
                boolean known = read.asset.get_code() != null;
                row.lvRfidDataAssetCode.setText(known ? read.asset.get_code() : read.tag);
                row.lvRfidDataAssetTitle.setText(known ? read.asset.get_title() : getString(R.string.rfid_inventory_unknown_tag));
                row.rfidDataSubjectCodeAsset.setText(read.location != null ? read.location.get_code() : "");
                row.rfidDataSubjectTitleAsset.setText(read.location != null ? read.location.get_title() : "");
                row.lvRfidDataAssetTypeText.setText(!known ? "" : getString(expectedCodes.contains(read.asset.get_code())
                        ? R.string.rfid_inventory_on_location : R.string.rfid_inventory_other_location));
                return row.getRoot();
            }
        }

        /** Tags may arrive off the UI thread (a reader's own event thread); they are mapped on the UI thread. */
        private class EventHandler implements RfidEventsListener {
            @Override
            public void eventReadNotify(RfidReadEvents rfidReadEvents) {
                RFIDReader reader = RFIDController.mConnectedReader;
                TagData[] tags = reader != null ? reader.Actions.getReadTags(100) : null;
                Activity activity = getActivity();
                if (tags != null && activity != null) {
                    for (TagData tag : tags) {
                        activity.runOnUiThread(() -> tagRead(tag.getTagID(), tag.getPeakRSSI()));
                    }
                }
            }

            @Override
            public void eventStatusNotify(RfidStatusEvents rfidStatusEvents) {
                Log.d(IFC.FRAGMENTS.RFID, "Status Notification: " + rfidStatusEvents.StatusEventData.getStatusEventType());
            }
        }
    }

    /** A tag's details: the asset's RFID tag, the asset and the location it is stored on. */
    public static class RfidDataFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentRfidDataBinding binding = FragmentRfidDataBinding.inflate(inflater, container, false);
            String code = getArguments().getString("CODE");
            MyFilter filter = (MyFilter) getArguments().getSerializable(IFC.EXTRAKEYS.MY_FILTER);
            binding.rfidDataTvRfidCodeData.setText(getArguments().getString("TAG"));
            if (code != null) {
                DbComm db = new DbComm(getActivity());
                for (MySubject tag : db.getItemDataBarcode(filter, code)) {
                    binding.rfidDataTvRfidCodeData.setText(tag.get_code());
                }
                for (MySubject item : db.getItemData(filter, code, "inventory")) {
                    binding.rfidDataTvItemCodeData.setText(item.get_code());
                    binding.rfidDataTvItemTitleData.setText(item.get_title());
                    binding.rfidDataTvItemFirmData.setText(String.valueOf(item.get_firm()));
                    binding.rfidDataTvItemTypeData.setText(String.valueOf(item.get_type()));
                }
                for (MySubject stored : db.getItemData(filter, code, "location")) {
                    binding.rfidDataTvLocationCodeData.setText(stored.get_code());
                    binding.rfidDataTvLocationTitleData.setText(stored.get_title());
                    binding.rfidDataTvLocationFirmData.setText(String.valueOf(stored.get_firm()));
                    binding.rfidDataTvLocationTypeData.setText(String.valueOf(stored.get_type()));
                }
            }
            return binding.getRoot();
        }
    }
}
