/*
 * Binds the views of the fragment_rfid layout to typed fields so callers can reach each widget
 * without their own findViewById calls. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * 21 child views by id in a fixed order and builds the object only when all of them are present.
 * If any view is absent it throws instead, so a returned binding never holds a null field. The
 * object only holds references and does no further work after construction.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import si.GARLENO.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so the view
 * references stay the same for the life of the object.
 */
public final class FragmentRfidBinding implements ViewBinding {
    /**
     * The inflated layout root; bind casts it to RelativeLayout, so the layout's top element must
     * be that type or later subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The four ImageButton counter fields below pair with the four TextView counter value fields
     * by name (all, not processed, not processed yellow, processed); the code here does not link
     * them.
     */
    @NonNull
    public final ImageButton automaticInventoryIbCounterAllRfid;

    @NonNull
    public final ImageButton automaticInventoryIbCounterNotProcessedRfid;

    @NonNull
    public final ImageButton automaticInventoryIbCounterNotProcessedRfidYellow;

    @NonNull
    public final ImageButton automaticInventoryIbCounterProcessedRfid;

    /**
     * The two LinearLayout counter containers; bind requires both ids to be present, whether or
     * not they are visible.
     */
    @NonNull
    public final LinearLayout automaticInventoryLlFixedAssetCounterRfid;

    @NonNull
    public final LinearLayout automaticInventoryLlFixedAssetCounterRfidProcess;

    @NonNull
    public final RelativeLayout automaticInventoryRlLocation;

    @NonNull
    public final TextView automaticInventoryTvCounterAllValueRfid;

    @NonNull
    public final TextView automaticInventoryTvCounterNotProcessedValueRfid;

    @NonNull
    public final TextView automaticInventoryTvCounterNotProcessedValueRfidYellow;

    @NonNull
    public final TextView automaticInventoryTvCounterProcessedValueRfid;

    @NonNull
    public final TextView automaticInventoryTvLocation;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonProcess;

    /**
     * FloatingActionButton is the Material Components type, so the layout must declare this id
     * with that class or a subclass of it.
     */
    @NonNull
    public final FloatingActionButton inventoryButton;

    /**
     * Two separate ListView fields exist, inventoryList and rfidLvResults; each is found by its
     * own id and they are not related by this code.
     */
    @NonNull
    public final ListView inventoryList;

    @NonNull
    public final Button rfidBtnScan;

    @NonNull
    public final LinearLayout rfidLlSort;

    @NonNull
    public final ListView rfidLvResults;

    @NonNull
    public final RelativeLayout rfidRlFixedAsset;

    @NonNull
    public final TextView rfidTvItemTitle;

    /**
     * Private so that bind is the only way to create an instance, which is what guarantees that
     * every argument has already passed a null check.
     */
    private FragmentRfidBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton automaticInventoryIbCounterAllRfid,
            @NonNull ImageButton automaticInventoryIbCounterNotProcessedRfid,
            @NonNull ImageButton automaticInventoryIbCounterNotProcessedRfidYellow,
            @NonNull ImageButton automaticInventoryIbCounterProcessedRfid,
            @NonNull LinearLayout automaticInventoryLlFixedAssetCounterRfid,
            @NonNull LinearLayout automaticInventoryLlFixedAssetCounterRfidProcess,
            @NonNull RelativeLayout automaticInventoryRlLocation,
            @NonNull TextView automaticInventoryTvCounterAllValueRfid,
            @NonNull TextView automaticInventoryTvCounterNotProcessedValueRfid,
            @NonNull TextView automaticInventoryTvCounterNotProcessedValueRfidYellow,
            @NonNull TextView automaticInventoryTvCounterProcessedValueRfid,
            @NonNull TextView automaticInventoryTvLocation, @NonNull Button buttonCancel,
            @NonNull Button buttonProcess, @NonNull FloatingActionButton inventoryButton,
            @NonNull ListView inventoryList, @NonNull Button rfidBtnScan,
            @NonNull LinearLayout rfidLlSort, @NonNull ListView rfidLvResults,
            @NonNull RelativeLayout rfidRlFixedAsset, @NonNull TextView rfidTvItemTitle) {
        // Plain field copies; order does not matter because no field depends on another.
        this.rootView = rootView;
        this.automaticInventoryIbCounterAllRfid = automaticInventoryIbCounterAllRfid;
        this.automaticInventoryIbCounterNotProcessedRfid = automaticInventoryIbCounterNotProcessedRfid;
        this.automaticInventoryIbCounterNotProcessedRfidYellow = automaticInventoryIbCounterNotProcessedRfidYellow;
        this.automaticInventoryIbCounterProcessedRfid = automaticInventoryIbCounterProcessedRfid;
        this.automaticInventoryLlFixedAssetCounterRfid = automaticInventoryLlFixedAssetCounterRfid;
        this.automaticInventoryLlFixedAssetCounterRfidProcess = automaticInventoryLlFixedAssetCounterRfidProcess;
        this.automaticInventoryRlLocation = automaticInventoryRlLocation;
        this.automaticInventoryTvCounterAllValueRfid = automaticInventoryTvCounterAllValueRfid;
        this.automaticInventoryTvCounterNotProcessedValueRfid = automaticInventoryTvCounterNotProcessedValueRfid;
        this.automaticInventoryTvCounterNotProcessedValueRfidYellow = automaticInventoryTvCounterNotProcessedValueRfidYellow;
        this.automaticInventoryTvCounterProcessedValueRfid = automaticInventoryTvCounterProcessedValueRfid;
        this.automaticInventoryTvLocation = automaticInventoryTvLocation;
        this.buttonCancel = buttonCancel;
        this.buttonProcess = buttonProcess;
        this.inventoryButton = inventoryButton;
        this.inventoryList = inventoryList;
        this.rfidBtnScan = rfidBtnScan;
        this.rfidLlSort = rfidLlSort;
        this.rfidLvResults = rfidLvResults;
        this.rfidRlFixedAsset = rfidRlFixedAsset;
        this.rfidTvItemTitle = rfidTvItemTitle;
    }

    /**
     * Returns the same RelativeLayout that bind received, narrowed from the ViewBinding
     * interface's View return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRfidBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflater cannot build layout params for the root from a
        // container; the root's layout_ attributes take effect only once a caller adds it to a
        // ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRfidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false on purpose even when attachToParent is true: with true the inflater would
        // return the parent rather than the inflated root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_rfid, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached, if requested, before the views are looked up; the lookup searches
        // only below root, so attaching does not change what bind finds.
        return bind(root);
    }

    /**
     * Throws rather than returning null, so callers never check the result; a layout variant that
     * lacks any of the 21 ids fails here at bind time.
     */
    @NonNull
    public static FragmentRfidBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A break out of this labeled block skips the constructor call and lands on the error path
        // with id still holding the id of the lookup that failed. Lookups run in declaration
        // order, so only the first missing id is reported: if both button_cancel and rfid_btn_scan
        // were missing, the exception names button_cancel.
        missingId: {
            id = R.id.automatic_inventory_ib_counter_all_rfid;
            // findChildViewById searches the children of rootView and their descendants but not
            // rootView itself, and it returns null when rootView is not a ViewGroup. The result is
            // cast to the declared type, so a view with a matching id but a different class throws
            // ClassCastException here rather than reaching the null check.
            ImageButton automaticInventoryIbCounterAllRfid = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryIbCounterAllRfid == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_ib_counter_not_processed_rfid;
            ImageButton automaticInventoryIbCounterNotProcessedRfid = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryIbCounterNotProcessedRfid == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_ib_counter_not_processed_rfid_yellow;
            ImageButton automaticInventoryIbCounterNotProcessedRfidYellow = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryIbCounterNotProcessedRfidYellow == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_ib_counter_processed_rfid;
            ImageButton automaticInventoryIbCounterProcessedRfid = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryIbCounterProcessedRfid == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_ll_fixed_asset_counter_rfid;
            LinearLayout automaticInventoryLlFixedAssetCounterRfid = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryLlFixedAssetCounterRfid == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_ll_fixed_asset_counter_rfid_process;
            LinearLayout automaticInventoryLlFixedAssetCounterRfidProcess = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryLlFixedAssetCounterRfidProcess == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_rl_location;
            RelativeLayout automaticInventoryRlLocation = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryRlLocation == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_tv_counter_all_value_rfid;
            TextView automaticInventoryTvCounterAllValueRfid = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryTvCounterAllValueRfid == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_tv_counter_not_processed_value_rfid;
            TextView automaticInventoryTvCounterNotProcessedValueRfid = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryTvCounterNotProcessedValueRfid == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_tv_counter_not_processed_value_rfid_yellow;
            TextView automaticInventoryTvCounterNotProcessedValueRfidYellow = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryTvCounterNotProcessedValueRfidYellow == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_tv_counter_processed_value_rfid;
            TextView automaticInventoryTvCounterProcessedValueRfid = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryTvCounterProcessedValueRfid == null) {
                break missingId;
            }

            id = R.id.automatic_inventory_tv_location;
            TextView automaticInventoryTvLocation = ViewBindings.findChildViewById(rootView, id);
            if (automaticInventoryTvLocation == null) {
                break missingId;
            }

            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_process;
            Button buttonProcess = ViewBindings.findChildViewById(rootView, id);
            if (buttonProcess == null) {
                break missingId;
            }

            // This id and inventoryList use camelCase ids in the layout, unlike the snake_case ids
            // around them; the R constants must match the layout exactly.
            id = R.id.inventoryButton;
            FloatingActionButton inventoryButton = ViewBindings.findChildViewById(rootView, id);
            if (inventoryButton == null) {
                break missingId;
            }

            id = R.id.inventoryList;
            ListView inventoryList = ViewBindings.findChildViewById(rootView, id);
            if (inventoryList == null) {
                break missingId;
            }

            id = R.id.rfid_btn_scan;
            Button rfidBtnScan = ViewBindings.findChildViewById(rootView, id);
            if (rfidBtnScan == null) {
                break missingId;
            }

            id = R.id.rfid_ll_sort;
            LinearLayout rfidLlSort = ViewBindings.findChildViewById(rootView, id);
            if (rfidLlSort == null) {
                break missingId;
            }

            id = R.id.rfid_lv_results;
            ListView rfidLvResults = ViewBindings.findChildViewById(rootView, id);
            if (rfidLvResults == null) {
                break missingId;
            }

            id = R.id.rfid_rl_fixed_asset;
            RelativeLayout rfidRlFixedAsset = ViewBindings.findChildViewById(rootView, id);
            if (rfidRlFixedAsset == null) {
                break missingId;
            }

            id = R.id.rfid_tv_item_title;
            TextView rfidTvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (rfidTvItemTitle == null) {
                break missingId;
            }

            // Reached only after all 21 lookups succeed. The cast of rootView is unchecked, so a
            // root that is not a RelativeLayout fails here with ClassCastException even though
            // every child was found.
            return new FragmentRfidBinding((RelativeLayout) rootView,
                    automaticInventoryIbCounterAllRfid, automaticInventoryIbCounterNotProcessedRfid,
                    automaticInventoryIbCounterNotProcessedRfidYellow,
                    automaticInventoryIbCounterProcessedRfid,
                    automaticInventoryLlFixedAssetCounterRfid,
                    automaticInventoryLlFixedAssetCounterRfidProcess,
                    automaticInventoryRlLocation, automaticInventoryTvCounterAllValueRfid,
                    automaticInventoryTvCounterNotProcessedValueRfid,
                    automaticInventoryTvCounterNotProcessedValueRfidYellow,
                    automaticInventoryTvCounterProcessedValueRfid, automaticInventoryTvLocation,
                    buttonCancel, buttonProcess, inventoryButton, inventoryList, rfidBtnScan,
                    rfidLlSort, rfidLvResults, rfidRlFixedAsset, rfidTvItemTitle);
        }
        // Converts the numeric id to its full resource name in package:type/entry form, so the
        // message names the missing view. For example, a missing button_process produces a name
        // ending in id/button_process.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown for a missing view, so callers that catch it
        // will see the resource name in its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
