/*
 * Holds typed references to the views of the fragment_rfid_data layout, whose root must be a
 * RelativeLayout, so a fragment can fill the rows of fixed-asset data without looking views up
 * again. Either inflate method inflates the layout and passes its root to bind. bind finds each of
 * the 27 child views by ID in a fixed order and hands them to the private constructor. If any one
 * is absent, bind throws instead of returning a partly filled object, so every public field of a
 * returned instance refers to a real view. Instances share no state; each one only keeps the
 * references it was given.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * Declarations for RfidDataFragment.
 *
 * @property rfidDataRlFixedAssetItem1                  Definition of first row in layout with data about
 * fixed asset.
 * @property rfidDataRlFixedAssetItem2                  Definition of second row in layout with data about
 * fixed asset.
 * @property rfidDataRlFixedAssetItem3                  Definition of third row in layout with data about
 * fixed asset.
 * @property rfidDataRlFixedAssetItem4                  Definition of fourth row in layout with data about
 * fixed asset.
 * @property rfidDataRlFixedAssetItem5                  Definition of fifth row in layout with data about
 * fixed asset.
 * @property rfidDataRlFixedAssetItem6                  Definition of sixth row in layout with data about
 * fixed asset.
 * @property rfidDataRlFixedAssetItem7                  Definition of seventh row in layout with data about
 * fixed asset.
 * @property rfidDataRlFixedAssetItem8                  Definition of eight row in layout with data about
 * fixed asset.
 * @property rfidDataRlFixedAssetItem9                  Definition of ninth row in layout with data about
 * fixed asset.
 * @property rfidDataTvItemCode                         Definition of caption for data displayed in row.
 * @property rfidDataTvItemCodeData                     Definition of data displayer in row.
 * @property rfidDataTvItemFirm                         Definition of caption for data displayed in row.
 * @property rfidDataTvItemFirmData                     Definition of data displayer in row.
 * @property rfidDataTvItemTitle                        Definition of caption for data displayed in row.
 * @property rfidDataTvItemTitleData                    Definition of data displayer in row.
 * @property rfidDataTvItemType                         Definition of caption for data displayed in row.
 * @property rfidDataTvItemTypeData                     Definition of data displayer in row.
 * @property rfidDataTvLocationCode                     Definition of caption for data displayed in row.
 * @property rfidDataTvLocationCodeData                 Definition of data displayer in row.
 * @property rfidDataTvLocationFirm                     Definition of caption for data displayed in row.
 * @property rfidDataTvLocationFirmData                 Definition of data displayer in row.
 * @property rfidDataTvLocationTitle                    Definition of caption for data displayed in row.
 * @property rfidDataTvLocationTitleData                Definition of data displayer in row.
 * @property rfidDataTvLocationType                     Definition of caption for data displayed in row.
 * @property rfidDataTvLocationTypeData                 Definition of data displayer in row.
 * @property rfidDataTvRfidCode                         Definition of caption for data displayed in row.
 * @property rfidDataTvRfidCodeData                     Definition of data displayer in row.
 */
public final class FragmentRfidDataBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached only through getRoot; bind casts the
     * view it received to RelativeLayout before it is stored here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The nine row containers are held as RelativeLayout, so the view under each row ID must be
     * that class or a subclass; a view of another class under that ID fails with a
     * ClassCastException inside bind.
     */
    @NonNull
    public final RelativeLayout rfidDataRlFixedAssetItem1;

    @NonNull
    public final RelativeLayout rfidDataRlFixedAssetItem2;

    @NonNull
    public final RelativeLayout rfidDataRlFixedAssetItem3;

    @NonNull
    public final RelativeLayout rfidDataRlFixedAssetItem4;

    @NonNull
    public final RelativeLayout rfidDataRlFixedAssetItem5;

    @NonNull
    public final RelativeLayout rfidDataRlFixedAssetItem6;

    @NonNull
    public final RelativeLayout rfidDataRlFixedAssetItem7;

    @NonNull
    public final RelativeLayout rfidDataRlFixedAssetItem8;

    @NonNull
    public final RelativeLayout rfidDataRlFixedAssetItem9;

    /**
     * The eighteen TextViews pair up by name: each caption field has a matching field with Data
     * appended, giving nine pairs that cover item code, firm, title and type, location code, firm,
     * title and type, and the RFID code.
     */
    @NonNull
    public final TextView rfidDataTvItemCode;

    @NonNull
    public final TextView rfidDataTvItemCodeData;

    @NonNull
    public final TextView rfidDataTvItemFirm;

    @NonNull
    public final TextView rfidDataTvItemFirmData;

    @NonNull
    public final TextView rfidDataTvItemTitle;

    @NonNull
    public final TextView rfidDataTvItemTitleData;

    @NonNull
    public final TextView rfidDataTvItemType;

    @NonNull
    public final TextView rfidDataTvItemTypeData;

    /**
     * The location fields repeat the code, firm, title and type set of the item fields above, each
     * again split into a caption and a data view.
     */
    @NonNull
    public final TextView rfidDataTvLocationCode;

    @NonNull
    public final TextView rfidDataTvLocationCodeData;

    @NonNull
    public final TextView rfidDataTvLocationFirm;

    @NonNull
    public final TextView rfidDataTvLocationFirmData;

    @NonNull
    public final TextView rfidDataTvLocationTitle;

    @NonNull
    public final TextView rfidDataTvLocationTitleData;

    @NonNull
    public final TextView rfidDataTvLocationType;

    @NonNull
    public final TextView rfidDataTvLocationTypeData;

    /**
     * Last caption and data pair; like every TextView here it is found by ID anywhere beneath the
     * root, not inside a particular row container, so the layout alone decides which row holds it.
     */
    @NonNull
    public final TextView rfidDataTvRfidCode;

    @NonNull
    public final TextView rfidDataTvRfidCodeData;

    /**
     * Private so that an instance can only come from bind, which has already checked each argument
     * for null; the constructor itself does no checks of its own.
     */
    private FragmentRfidDataBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rfidDataRlFixedAssetItem1,
            @NonNull RelativeLayout rfidDataRlFixedAssetItem2,
            @NonNull RelativeLayout rfidDataRlFixedAssetItem3,
            @NonNull RelativeLayout rfidDataRlFixedAssetItem4,
            @NonNull RelativeLayout rfidDataRlFixedAssetItem5,
            @NonNull RelativeLayout rfidDataRlFixedAssetItem6,
            @NonNull RelativeLayout rfidDataRlFixedAssetItem7,
            @NonNull RelativeLayout rfidDataRlFixedAssetItem8,
            @NonNull RelativeLayout rfidDataRlFixedAssetItem9,
            @NonNull TextView rfidDataTvItemCode,
            @NonNull TextView rfidDataTvItemCodeData,
            @NonNull TextView rfidDataTvItemFirm,
            @NonNull TextView rfidDataTvItemFirmData,
            @NonNull TextView rfidDataTvItemTitle,
            @NonNull TextView rfidDataTvItemTitleData,
            @NonNull TextView rfidDataTvItemType,
            @NonNull TextView rfidDataTvItemTypeData,
            @NonNull TextView rfidDataTvLocationCode,
            @NonNull TextView rfidDataTvLocationCodeData,
            @NonNull TextView rfidDataTvLocationFirm,
            @NonNull TextView rfidDataTvLocationFirmData,
            @NonNull TextView rfidDataTvLocationTitle,
            @NonNull TextView rfidDataTvLocationTitleData,
            @NonNull TextView rfidDataTvLocationType,
            @NonNull TextView rfidDataTvLocationTypeData,
            @NonNull TextView rfidDataTvRfidCode,
            @NonNull TextView rfidDataTvRfidCodeData
    ) {
        // Plain assignments in parameter order; the fields are final, so these references cannot
        // change for the life of the binding.
        this.rootView = rootView;
        this.rfidDataRlFixedAssetItem1 = rfidDataRlFixedAssetItem1;
        this.rfidDataRlFixedAssetItem2 = rfidDataRlFixedAssetItem2;
        this.rfidDataRlFixedAssetItem3 = rfidDataRlFixedAssetItem3;
        this.rfidDataRlFixedAssetItem4 = rfidDataRlFixedAssetItem4;
        this.rfidDataRlFixedAssetItem5 = rfidDataRlFixedAssetItem5;
        this.rfidDataRlFixedAssetItem6 = rfidDataRlFixedAssetItem6;
        this.rfidDataRlFixedAssetItem7 = rfidDataRlFixedAssetItem7;
        this.rfidDataRlFixedAssetItem8 = rfidDataRlFixedAssetItem8;
        this.rfidDataRlFixedAssetItem9 = rfidDataRlFixedAssetItem9;
        this.rfidDataTvItemCode = rfidDataTvItemCode;
        this.rfidDataTvItemCodeData = rfidDataTvItemCodeData;
        this.rfidDataTvItemFirm = rfidDataTvItemFirm;
        this.rfidDataTvItemFirmData = rfidDataTvItemFirmData;
        this.rfidDataTvItemTitle = rfidDataTvItemTitle;
        this.rfidDataTvItemTitleData = rfidDataTvItemTitleData;
        this.rfidDataTvItemType = rfidDataTvItemType;
        this.rfidDataTvItemTypeData = rfidDataTvItemTypeData;
        this.rfidDataTvLocationCode = rfidDataTvLocationCode;
        this.rfidDataTvLocationCodeData = rfidDataTvLocationCodeData;
        this.rfidDataTvLocationFirm = rfidDataTvLocationFirm;
        this.rfidDataTvLocationFirmData = rfidDataTvLocationFirmData;
        this.rfidDataTvLocationTitle = rfidDataTvLocationTitle;
        this.rfidDataTvLocationTitleData = rfidDataTvLocationTitleData;
        this.rfidDataTvLocationType = rfidDataTvLocationType;
        this.rfidDataTvLocationTypeData = rfidDataTvLocationTypeData;
        this.rfidDataTvRfidCode = rfidDataTvRfidCode;
        this.rfidDataTvRfidCodeData = rfidDataTvRfidCodeData;
    }

    /**
     * Returns the same root view that bind received, narrowed to RelativeLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container; the three-argument form should be used when a parent is available.
     */
    @NonNull
    public static FragmentRfidDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly after inflation.
     */
    @NonNull
    public static FragmentRfidDataBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against the parent with attachToRoot false lets the parent supply layout
        // parameters for the root, while the call still returns the layout's own root rather than
        // the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_rfid_data, parent, false);
        // Attaching here, after inflation, puts the root in the parent just as attaching during
        // inflation would, while root keeps pointing at the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is absent the exception is thrown only once the
        // root is already inside the parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated view tree, such as one inflated elsewhere, as long as its root
     * is a RelativeLayout and all 27 IDs exist beneath it.
     */
    @NonNull
    public static FragmentRfidDataBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; after an early exit from the block it still
        // names the view that was not found, which the error message after the block relies on.
        int id;
        // Labeled block used as one exit for every failed lookup: break missingId skips the return
        // and lands on the exception code after the block. The label and the String declared later
        // share a name, which Java allows because labels and variables live in separate
        // namespaces.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so only the first absent
            // view is reported; IDs after it are not checked at all.
            id = R.id.rfid_data_rl_fixed_asset_item_1;
            // findChildViewById searches the subtrees of the root's children and returns null when
            // none of them has this ID; the root itself is never matched.
            RelativeLayout rfidDataRlFixedAssetItem1 = ViewBindings.findChildViewById(rootView, id);
            // A null here means the inflated tree has no view with this ID, for example after the
            // ID is renamed in the layout XML.
            if (rfidDataRlFixedAssetItem1 == null) {
                break missingId;
            }

            id = R.id.rfid_data_rl_fixed_asset_item_2;
            RelativeLayout rfidDataRlFixedAssetItem2 = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataRlFixedAssetItem2 == null) {
                break missingId;
            }

            id = R.id.rfid_data_rl_fixed_asset_item_3;
            RelativeLayout rfidDataRlFixedAssetItem3 = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataRlFixedAssetItem3 == null) {
                break missingId;
            }

            id = R.id.rfid_data_rl_fixed_asset_item_4;
            RelativeLayout rfidDataRlFixedAssetItem4 = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataRlFixedAssetItem4 == null) {
                break missingId;
            }

            id = R.id.rfid_data_rl_fixed_asset_item_5;
            RelativeLayout rfidDataRlFixedAssetItem5 = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataRlFixedAssetItem5 == null) {
                break missingId;
            }

            id = R.id.rfid_data_rl_fixed_asset_item_6;
            RelativeLayout rfidDataRlFixedAssetItem6 = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataRlFixedAssetItem6 == null) {
                break missingId;
            }

            id = R.id.rfid_data_rl_fixed_asset_item_7;
            RelativeLayout rfidDataRlFixedAssetItem7 = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataRlFixedAssetItem7 == null) {
                break missingId;
            }

            id = R.id.rfid_data_rl_fixed_asset_item_8;
            RelativeLayout rfidDataRlFixedAssetItem8 = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataRlFixedAssetItem8 == null) {
                break missingId;
            }

            id = R.id.rfid_data_rl_fixed_asset_item_9;
            RelativeLayout rfidDataRlFixedAssetItem9 = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataRlFixedAssetItem9 == null) {
                break missingId;
            }

            // The TextView lookups follow the same pattern; a view of another class under one of
            // these IDs fails with a ClassCastException on assignment rather than reaching the
            // missing-ID path.
            id = R.id.rfid_data_tv_item_code;
            TextView rfidDataTvItemCode = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvItemCode == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_item_code_data;
            TextView rfidDataTvItemCodeData = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvItemCodeData == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_item_firm;
            TextView rfidDataTvItemFirm = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvItemFirm == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_item_firm_data;
            TextView rfidDataTvItemFirmData = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvItemFirmData == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_item_title;
            TextView rfidDataTvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvItemTitle == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_item_title_data;
            TextView rfidDataTvItemTitleData = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvItemTitleData == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_item_type;
            TextView rfidDataTvItemType = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvItemType == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_item_type_data;
            TextView rfidDataTvItemTypeData = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvItemTypeData == null) {
                break missingId;
            }

            // Location lookups start here and mirror the four item pairs checked above, caption
            // first and then its data view.
            id = R.id.rfid_data_tv_location_code;
            TextView rfidDataTvLocationCode = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvLocationCode == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_location_code_data;
            TextView rfidDataTvLocationCodeData = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvLocationCodeData == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_location_firm;
            TextView rfidDataTvLocationFirm = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvLocationFirm == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_location_firm_data;
            TextView rfidDataTvLocationFirmData = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvLocationFirmData == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_location_title;
            TextView rfidDataTvLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvLocationTitle == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_location_title_data;
            TextView rfidDataTvLocationTitleData = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvLocationTitleData == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_location_type;
            TextView rfidDataTvLocationType = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvLocationType == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_location_type_data;
            TextView rfidDataTvLocationTypeData = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvLocationTypeData == null) {
                break missingId;
            }

            // RFID caption and value are checked last, so an absence here is reported only when
            // every earlier view was found.
            id = R.id.rfid_data_tv_rfid_code;
            TextView rfidDataTvRfidCode = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvRfidCode == null) {
                break missingId;
            }

            id = R.id.rfid_data_tv_rfid_code_data;
            TextView rfidDataTvRfidCodeData = ViewBindings.findChildViewById(rootView, id);
            if (rfidDataTvRfidCodeData == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeeded. The cast requires the root to be a
            // RelativeLayout, and the arguments must stay in constructor order, since many share a
            // type and swapping two would still compile.
            return new FragmentRfidDataBinding((RelativeLayout) rootView, rfidDataRlFixedAssetItem1,
                    rfidDataRlFixedAssetItem2, rfidDataRlFixedAssetItem3, rfidDataRlFixedAssetItem4,
                    rfidDataRlFixedAssetItem5, rfidDataRlFixedAssetItem6, rfidDataRlFixedAssetItem7,
                    rfidDataRlFixedAssetItem8, rfidDataRlFixedAssetItem9, rfidDataTvItemCode,
                    rfidDataTvItemCodeData, rfidDataTvItemFirm, rfidDataTvItemFirmData,
                    rfidDataTvItemTitle, rfidDataTvItemTitleData, rfidDataTvItemType,
                    rfidDataTvItemTypeData, rfidDataTvLocationCode, rfidDataTvLocationCodeData,
                    rfidDataTvLocationFirm, rfidDataTvLocationFirmData, rfidDataTvLocationTitle,
                    rfidDataTvLocationTitleData, rfidDataTvLocationType, rfidDataTvLocationTypeData,
                    rfidDataTvRfidCode, rfidDataTvRfidCodeData);
        }
        // Runs only after a break, with id still holding the failed ID; if, say, the
        // rfid_data_tv_item_firm lookup returned null, getResourceName yields the full resource
        // name ending in id/rfid_data_tv_item_firm.
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view surfaces as a NullPointerException carrying that name, so the failure
        // shows at bind time instead of later, when a field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
