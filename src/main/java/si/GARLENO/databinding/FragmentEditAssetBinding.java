/*
 * Wraps the fragment_edit_asset layout so callers reach each of its views through a typed final
 * field instead of repeated id lookups. Both inflate methods build the view tree and hand its root
 * to bind. Bind resolves every id under that root one by one and passes the results, by position,
 * to the private constructor. If any id has no view, bind stops at that id and throws a
 * NullPointerException naming it, so a returned binding has every field set. getRoot exposes the
 * RelativeLayout root for a fragment or parent to display, and instances hold only these view
 * references.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentEditAssetBinding implements ViewBinding {
    /**
     * Root of the inflated tree. Bind casts the view it receives to RelativeLayout and stores that
     * same object here, and getRoot hands it back unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set from the view with id edit_asset_btn_save, which bind looks up first. If that view is
     * absent, no other lookup runs and the error names this id.
     */
    @NonNull
    public final Button editAssetBtnSave;

    /**
     * Set from edit_asset_btn_save_and_process. The Button type is checked only when bind assigns
     * the lookup result, so a view of another class at that id raises ClassCastException there,
     * not the missing-view error.
     */
    @NonNull
    public final Button editAssetBtnSaveAndProcess;

    /**
     * The three CheckBox fields come from the edit_asset_cb_ ids. Like every public field here
     * they are final and non-null once the constructor has run, so callers need no null check.
     */
    @NonNull
    public final CheckBox editAssetCbBadSticker;

    @NonNull
    public final CheckBox editAssetCbByPcsValue;

    @NonNull
    public final CheckBox editAssetCbForRemove;

    /**
     * The three divider fields are typed plain View, so bind accepts any view class at
     * edit_asset_divider1 through edit_asset_divider3 without a cast failure.
     */
    @NonNull
    public final View editAssetDivider1;

    @NonNull
    public final View editAssetDivider2;

    @NonNull
    public final View editAssetDivider3;

    /**
     * First of the AppCompatEditText fields taken from edit_asset_et_ ids. Each is found by id
     * beneath the root, so it may sit at any depth inside the tree rather than as a direct child.
     */
    @NonNull
    public final AppCompatEditText editAssetEtAssetNumValue;

    @NonNull
    public final AppCompatEditText editAssetEtBarcodeValue;

    @NonNull
    public final AppCompatEditText editAssetEtByPcsAmountValue;

    @NonNull
    public final AppCompatEditText editAssetEtCategoryValue;

    @NonNull
    public final AppCompatEditText editAssetEtForRemoveAmountValue;

    @NonNull
    public final AppCompatEditText editAssetEtLocationValue;

    @NonNull
    public final AppCompatEditText editAssetEtNoteValue;

    @NonNull
    public final AppCompatEditText editAssetEtTitleValue;

    /**
     * The ImageButton fields come from the edit_asset_ib_ ids. This class only stores them and
     * sets no listeners, so any click handling is attached by whoever holds the binding.
     */
    @NonNull
    public final ImageButton editAssetIbByPcsValueAdd;

    @NonNull
    public final ImageButton editAssetIbByPcsValueRemove;

    @NonNull
    public final ImageButton editAssetIbCategorySearch;

    @NonNull
    public final ImageButton editAssetIbForRemoveValueAdd;

    @NonNull
    public final ImageButton editAssetIbForRemoveValueRemove;

    @NonNull
    public final ImageButton editAssetIbLocationSearch;

    @NonNull
    public final ImageButton editAssetIbPredefinedNotes;

    /**
     * The LinearLayout fields come from the edit_asset_ll_ ids. Containers are bound as well as
     * the views inside them, so both a row and its children are reachable through separate fields.
     */
    @NonNull
    public final LinearLayout editAssetLlAssetNum;

    @NonNull
    public final LinearLayout editAssetLlBarcode;

    @NonNull
    public final LinearLayout editAssetLlByPcs;

    @NonNull
    public final LinearLayout editAssetLlByPcsAmount;

    @NonNull
    public final LinearLayout editAssetLlCategory;

    @NonNull
    public final LinearLayout editAssetLlForRemoveAmount;

    @NonNull
    public final LinearLayout editAssetLlLocation;

    /**
     * The five custom-field rows use the numbered ids edit_asset_ll_location_custom_field_1 to _5.
     * Bind resolves them in numeric order, so a missing one stops the lookups for the later ones.
     */
    @NonNull
    public final LinearLayout editAssetLlLocationCustomField1;

    @NonNull
    public final LinearLayout editAssetLlLocationCustomField2;

    @NonNull
    public final LinearLayout editAssetLlLocationCustomField3;

    @NonNull
    public final LinearLayout editAssetLlLocationCustomField4;

    @NonNull
    public final LinearLayout editAssetLlLocationCustomField5;

    @NonNull
    public final LinearLayout editAssetLlNote;

    @NonNull
    public final LinearLayout editAssetLlTitle;

    /**
     * Spelled after its id edit_asset_ll_wraper_for_buttons, which bind reads under that exact
     * spelling.
     */
    @NonNull
    public final LinearLayout editAssetLlWraperForButtons;

    /**
     * The two RadioButton fields and editAssetRgStatus are bound separately, so each button is
     * reachable directly without going through the group.
     */
    @NonNull
    public final RadioButton editAssetRbStatusNotProcessed;

    @NonNull
    public final RadioButton editAssetRbStatusProcessed;

    @NonNull
    public final RadioGroup editAssetRgStatus;

    /**
     * Bound from edit_asset_sv_main. Because bind searches beneath the root, views nested inside
     * this ScrollView are still found by their own ids.
     */
    @NonNull
    public final ScrollView editAssetSvMain;

    /**
     * TextView fields such as this one accept any TextView subclass at their id, since the
     * assignment in bind only checks against TextView.
     */
    @NonNull
    public final TextView editAssetTvAssetNumText;

    @NonNull
    public final TextView editAssetTvBarcodeText;

    @NonNull
    public final TextView editAssetTvByPcsAmountText;

    @NonNull
    public final TextView editAssetTvCategoryText;

    @NonNull
    public final TextView editAssetTvForRemoveAmountText;

    /**
     * The custom-field ids come in pairs: a TextView field, then a field ending in Value. Bind
     * looks them up as edit_asset_tv_location_custom_field_N, then
     * edit_asset_tv_location_custom_field_N_value.
     */
    @NonNull
    public final TextView editAssetTvLocationCustomField1;

    /**
     * Despite its Tv prefix this field is typed AppCompatEditText. Bind assigns the lookup to that
     * type, so the view at edit_asset_tv_location_custom_field_1_value must be that class or a
     * subclass, or a ClassCastException follows.
     */
    @NonNull
    public final AppCompatEditText editAssetTvLocationCustomField1Value;

    @NonNull
    public final TextView editAssetTvLocationCustomField2;

    @NonNull
    public final AppCompatEditText editAssetTvLocationCustomField2Value;

    @NonNull
    public final TextView editAssetTvLocationCustomField3;

    @NonNull
    public final AppCompatEditText editAssetTvLocationCustomField3Value;

    @NonNull
    public final TextView editAssetTvLocationCustomField4;

    @NonNull
    public final AppCompatEditText editAssetTvLocationCustomField4Value;

    @NonNull
    public final TextView editAssetTvLocationCustomField5;

    /**
     * Same AppCompatEditText typing as the other four Value fields. All five are passed and
     * assigned right after their TextView partners.
     */
    @NonNull
    public final AppCompatEditText editAssetTvLocationCustomField5Value;

    @NonNull
    public final TextView editAssetTvLocationText;

    /**
     * Lacks the Text suffix of its neighbours but is bound the same way, from edit_asset_tv_note.
     */
    @NonNull
    public final TextView editAssetTvNote;

    @NonNull
    public final TextView editAssetTvProcessedStatusText;

    /**
     * Bound from the last id bind checks. Reaching that lookup means every earlier one succeeded,
     * so a failure there names edit_asset_tv_title_text.
     */
    @NonNull
    public final TextView editAssetTvTitleText;

    private FragmentEditAssetBinding(@NonNull RelativeLayout rootView, @NonNull Button editAssetBtnSave,
            @NonNull Button editAssetBtnSaveAndProcess, @NonNull CheckBox editAssetCbBadSticker,
            @NonNull CheckBox editAssetCbByPcsValue, @NonNull CheckBox editAssetCbForRemove,
            @NonNull View editAssetDivider1, @NonNull View editAssetDivider2,
            @NonNull View editAssetDivider3, @NonNull AppCompatEditText editAssetEtAssetNumValue,
            @NonNull AppCompatEditText editAssetEtBarcodeValue,
            @NonNull AppCompatEditText editAssetEtByPcsAmountValue,
            @NonNull AppCompatEditText editAssetEtCategoryValue,
            @NonNull AppCompatEditText editAssetEtForRemoveAmountValue,
            @NonNull AppCompatEditText editAssetEtLocationValue,
            @NonNull AppCompatEditText editAssetEtNoteValue,
            @NonNull AppCompatEditText editAssetEtTitleValue,
            @NonNull ImageButton editAssetIbByPcsValueAdd,
            @NonNull ImageButton editAssetIbByPcsValueRemove,
            @NonNull ImageButton editAssetIbCategorySearch,
            @NonNull ImageButton editAssetIbForRemoveValueAdd,
            @NonNull ImageButton editAssetIbForRemoveValueRemove,
            @NonNull ImageButton editAssetIbLocationSearch,
            @NonNull ImageButton editAssetIbPredefinedNotes,
            @NonNull LinearLayout editAssetLlAssetNum, @NonNull LinearLayout editAssetLlBarcode,
            @NonNull LinearLayout editAssetLlByPcs, @NonNull LinearLayout editAssetLlByPcsAmount,
            @NonNull LinearLayout editAssetLlCategory,
            @NonNull LinearLayout editAssetLlForRemoveAmount,
            @NonNull LinearLayout editAssetLlLocation,
            @NonNull LinearLayout editAssetLlLocationCustomField1,
            @NonNull LinearLayout editAssetLlLocationCustomField2,
            @NonNull LinearLayout editAssetLlLocationCustomField3,
            @NonNull LinearLayout editAssetLlLocationCustomField4,
            @NonNull LinearLayout editAssetLlLocationCustomField5,
            @NonNull LinearLayout editAssetLlNote, @NonNull LinearLayout editAssetLlTitle,
            @NonNull LinearLayout editAssetLlWraperForButtons,
            @NonNull RadioButton editAssetRbStatusNotProcessed,
            @NonNull RadioButton editAssetRbStatusProcessed, @NonNull RadioGroup editAssetRgStatus,
            @NonNull ScrollView editAssetSvMain, @NonNull TextView editAssetTvAssetNumText,
            @NonNull TextView editAssetTvBarcodeText,
            @NonNull TextView editAssetTvByPcsAmountText,
            @NonNull TextView editAssetTvCategoryText,
            @NonNull TextView editAssetTvForRemoveAmountText,
            @NonNull TextView editAssetTvLocationCustomField1,
            @NonNull AppCompatEditText editAssetTvLocationCustomField1Value,
            @NonNull TextView editAssetTvLocationCustomField2,
            @NonNull AppCompatEditText editAssetTvLocationCustomField2Value,
            @NonNull TextView editAssetTvLocationCustomField3,
            @NonNull AppCompatEditText editAssetTvLocationCustomField3Value,
            @NonNull TextView editAssetTvLocationCustomField4,
            @NonNull AppCompatEditText editAssetTvLocationCustomField4Value,
            @NonNull TextView editAssetTvLocationCustomField5,
            @NonNull AppCompatEditText editAssetTvLocationCustomField5Value,
            @NonNull TextView editAssetTvLocationText, @NonNull TextView editAssetTvNote,
            @NonNull TextView editAssetTvProcessedStatusText,
            @NonNull TextView editAssetTvTitleText) {
        // Stores the root unchanged, so getRoot returns exactly the view bind was given.
        this.rootView = rootView;
        this.editAssetBtnSave = editAssetBtnSave;
        this.editAssetBtnSaveAndProcess = editAssetBtnSaveAndProcess;
        this.editAssetCbBadSticker = editAssetCbBadSticker;
        this.editAssetCbByPcsValue = editAssetCbByPcsValue;
        this.editAssetCbForRemove = editAssetCbForRemove;
        this.editAssetDivider1 = editAssetDivider1;
        this.editAssetDivider2 = editAssetDivider2;
        this.editAssetDivider3 = editAssetDivider3;
        this.editAssetEtAssetNumValue = editAssetEtAssetNumValue;
        this.editAssetEtBarcodeValue = editAssetEtBarcodeValue;
        this.editAssetEtByPcsAmountValue = editAssetEtByPcsAmountValue;
        this.editAssetEtCategoryValue = editAssetEtCategoryValue;
        this.editAssetEtForRemoveAmountValue = editAssetEtForRemoveAmountValue;
        this.editAssetEtLocationValue = editAssetEtLocationValue;
        this.editAssetEtNoteValue = editAssetEtNoteValue;
        this.editAssetEtTitleValue = editAssetEtTitleValue;
        this.editAssetIbByPcsValueAdd = editAssetIbByPcsValueAdd;
        this.editAssetIbByPcsValueRemove = editAssetIbByPcsValueRemove;
        this.editAssetIbCategorySearch = editAssetIbCategorySearch;
        this.editAssetIbForRemoveValueAdd = editAssetIbForRemoveValueAdd;
        this.editAssetIbForRemoveValueRemove = editAssetIbForRemoveValueRemove;
        this.editAssetIbLocationSearch = editAssetIbLocationSearch;
        this.editAssetIbPredefinedNotes = editAssetIbPredefinedNotes;
        this.editAssetLlAssetNum = editAssetLlAssetNum;
        this.editAssetLlBarcode = editAssetLlBarcode;
        this.editAssetLlByPcs = editAssetLlByPcs;
        this.editAssetLlByPcsAmount = editAssetLlByPcsAmount;
        this.editAssetLlCategory = editAssetLlCategory;
        this.editAssetLlForRemoveAmount = editAssetLlForRemoveAmount;
        this.editAssetLlLocation = editAssetLlLocation;
        this.editAssetLlLocationCustomField1 = editAssetLlLocationCustomField1;
        this.editAssetLlLocationCustomField2 = editAssetLlLocationCustomField2;
        this.editAssetLlLocationCustomField3 = editAssetLlLocationCustomField3;
        this.editAssetLlLocationCustomField4 = editAssetLlLocationCustomField4;
        this.editAssetLlLocationCustomField5 = editAssetLlLocationCustomField5;
        this.editAssetLlNote = editAssetLlNote;
        this.editAssetLlTitle = editAssetLlTitle;
        this.editAssetLlWraperForButtons = editAssetLlWraperForButtons;
        this.editAssetRbStatusNotProcessed = editAssetRbStatusNotProcessed;
        this.editAssetRbStatusProcessed = editAssetRbStatusProcessed;
        this.editAssetRgStatus = editAssetRgStatus;
        this.editAssetSvMain = editAssetSvMain;
        this.editAssetTvAssetNumText = editAssetTvAssetNumText;
        this.editAssetTvBarcodeText = editAssetTvBarcodeText;
        this.editAssetTvByPcsAmountText = editAssetTvByPcsAmountText;
        this.editAssetTvCategoryText = editAssetTvCategoryText;
        this.editAssetTvForRemoveAmountText = editAssetTvForRemoveAmountText;
        // The custom-field TextView and Value fields are assigned in the same interleaved order as
        // their parameters.
        this.editAssetTvLocationCustomField1 = editAssetTvLocationCustomField1;
        this.editAssetTvLocationCustomField1Value = editAssetTvLocationCustomField1Value;
        this.editAssetTvLocationCustomField2 = editAssetTvLocationCustomField2;
        this.editAssetTvLocationCustomField2Value = editAssetTvLocationCustomField2Value;
        this.editAssetTvLocationCustomField3 = editAssetTvLocationCustomField3;
        this.editAssetTvLocationCustomField3Value = editAssetTvLocationCustomField3Value;
        this.editAssetTvLocationCustomField4 = editAssetTvLocationCustomField4;
        this.editAssetTvLocationCustomField4Value = editAssetTvLocationCustomField4Value;
        this.editAssetTvLocationCustomField5 = editAssetTvLocationCustomField5;
        this.editAssetTvLocationCustomField5Value = editAssetTvLocationCustomField5Value;
        this.editAssetTvLocationText = editAssetTvLocationText;
        this.editAssetTvNote = editAssetTvNote;
        this.editAssetTvProcessedStatusText = editAssetTvProcessedStatusText;
        this.editAssetTvTitleText = editAssetTvTitleText;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater has no
     * container to build layout params from, so the root's own layout_ attributes are ignored.
     */
    @NonNull
    public static FragmentEditAssetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent may be null only when attachToParent is false. When attachToParent is true,
     * parent.addView runs on it, so a null parent throws NullPointerException there.
     */
    @NonNull
    public static FragmentEditAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets a non-null parent supply layout params for the
        // root, while the call still returns the layout's own root. Passing true would make
        // inflate return the parent instead, which bind would then try to cast to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_edit_asset, parent, false);
        if (attachToParent) {
            // The view is added to parent before bind runs. If an id is then missing, the
            // exception is thrown while the view is already in parent.
            parent.addView(root);
        }
        // Bind receives the inflated root, not the parent, so its lookups stay inside this layout.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a RelativeLayout containing every required
     * id, including a view inflated elsewhere. It checks ids in a fixed order and keeps the
     * current one in id so the failure path can name it. On success it returns a new binding
     * wrapping rootView.
     */
    @NonNull
    public static FragmentEditAssetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break missingId skips the rest of this block, including the return, and lands at the
        // error path below; only falling through all checks reaches the return. The label and the
        // later local String share a name, which Java allows because labels have their own
        // namespace.
        missingId: {
            // Id is written before each lookup, so after a break it still holds the id that
            // failed. Example: if only edit_asset_divider2 is absent, lookups succeed through
            // edit_asset_divider1; id is then set to edit_asset_divider2, the null check breaks,
            // and the exception names that id. The lookups after it never run.
            id = R.id.edit_asset_btn_save;
            // findChildViewById searches beneath rootView. The declared type of the result comes
            // from this assignment, not from the layout.
            Button editAssetBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (editAssetBtnSave == null) {
                break missingId;
            }

            // Same pattern as above: set id, look up, break on null. Every later step repeats it,
            // so the order of these steps decides which id is reported when several are missing.
            id = R.id.edit_asset_btn_save_and_process;
            Button editAssetBtnSaveAndProcess = ViewBindings.findChildViewById(rootView, id);
            if (editAssetBtnSaveAndProcess == null) {
                break missingId;
            }

            // A view at this id whose class is not CheckBox fails the assignment with
            // ClassCastException before the null check runs.
            id = R.id.edit_asset_cb_bad_sticker;
            CheckBox editAssetCbBadSticker = ViewBindings.findChildViewById(rootView, id);
            if (editAssetCbBadSticker == null) {
                break missingId;
            }

            id = R.id.edit_asset_cb_by_pcs_value;
            CheckBox editAssetCbByPcsValue = ViewBindings.findChildViewById(rootView, id);
            if (editAssetCbByPcsValue == null) {
                break missingId;
            }

            id = R.id.edit_asset_cb_for_remove;
            CheckBox editAssetCbForRemove = ViewBindings.findChildViewById(rootView, id);
            if (editAssetCbForRemove == null) {
                break missingId;
            }

            // Plain View type, so no cast can fail here and only absence stops bind.
            id = R.id.edit_asset_divider1;
            View editAssetDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetDivider1 == null) {
                break missingId;
            }

            id = R.id.edit_asset_divider2;
            View editAssetDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetDivider2 == null) {
                break missingId;
            }

            id = R.id.edit_asset_divider3;
            View editAssetDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetDivider3 == null) {
                break missingId;
            }

            // AppCompatEditText lookups need the view at the id to be that class or a subclass; a
            // view of plain EditText class would raise ClassCastException at this assignment.
            id = R.id.edit_asset_et_asset_num_value;
            AppCompatEditText editAssetEtAssetNumValue = ViewBindings.findChildViewById(rootView, id);
            if (editAssetEtAssetNumValue == null) {
                break missingId;
            }

            id = R.id.edit_asset_et_barcode_value;
            AppCompatEditText editAssetEtBarcodeValue = ViewBindings.findChildViewById(rootView, id);
            if (editAssetEtBarcodeValue == null) {
                break missingId;
            }

            id = R.id.edit_asset_et_by_pcs_amount_value;
            AppCompatEditText editAssetEtByPcsAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (editAssetEtByPcsAmountValue == null) {
                break missingId;
            }

            id = R.id.edit_asset_et_category_value;
            AppCompatEditText editAssetEtCategoryValue = ViewBindings.findChildViewById(rootView, id);
            if (editAssetEtCategoryValue == null) {
                break missingId;
            }

            id = R.id.edit_asset_et_for_remove_amount_value;
            AppCompatEditText editAssetEtForRemoveAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (editAssetEtForRemoveAmountValue == null) {
                break missingId;
            }

            id = R.id.edit_asset_et_location_value;
            AppCompatEditText editAssetEtLocationValue = ViewBindings.findChildViewById(rootView, id);
            if (editAssetEtLocationValue == null) {
                break missingId;
            }

            id = R.id.edit_asset_et_note_value;
            AppCompatEditText editAssetEtNoteValue = ViewBindings.findChildViewById(rootView, id);
            if (editAssetEtNoteValue == null) {
                break missingId;
            }

            // Last of the edit_asset_et_ lookups; the ImageButton lookups start after it.
            id = R.id.edit_asset_et_title_value;
            AppCompatEditText editAssetEtTitleValue = ViewBindings.findChildViewById(rootView, id);
            if (editAssetEtTitleValue == null) {
                break missingId;
            }

            // The add and remove image buttons for the by_pcs value are checked in that order,
            // then the category, for_remove, location and predefined-notes buttons.
            id = R.id.edit_asset_ib_by_pcs_value_add;
            ImageButton editAssetIbByPcsValueAdd = ViewBindings.findChildViewById(rootView, id);
            if (editAssetIbByPcsValueAdd == null) {
                break missingId;
            }

            id = R.id.edit_asset_ib_by_pcs_value_remove;
            ImageButton editAssetIbByPcsValueRemove = ViewBindings.findChildViewById(rootView, id);
            if (editAssetIbByPcsValueRemove == null) {
                break missingId;
            }

            id = R.id.edit_asset_ib_category_search;
            ImageButton editAssetIbCategorySearch = ViewBindings.findChildViewById(rootView, id);
            if (editAssetIbCategorySearch == null) {
                break missingId;
            }

            id = R.id.edit_asset_ib_for_remove_value_add;
            ImageButton editAssetIbForRemoveValueAdd = ViewBindings.findChildViewById(rootView, id);
            if (editAssetIbForRemoveValueAdd == null) {
                break missingId;
            }

            id = R.id.edit_asset_ib_for_remove_value_remove;
            ImageButton editAssetIbForRemoveValueRemove = ViewBindings.findChildViewById(rootView, id);
            if (editAssetIbForRemoveValueRemove == null) {
                break missingId;
            }

            id = R.id.edit_asset_ib_location_search;
            ImageButton editAssetIbLocationSearch = ViewBindings.findChildViewById(rootView, id);
            if (editAssetIbLocationSearch == null) {
                break missingId;
            }

            id = R.id.edit_asset_ib_predefined_notes;
            ImageButton editAssetIbPredefinedNotes = ViewBindings.findChildViewById(rootView, id);
            if (editAssetIbPredefinedNotes == null) {
                break missingId;
            }

            // Container lookups start here. Each container is checked independently of the views
            // inside it, so a layout that keeps a container but drops its child still fails at the
            // child's id.
            id = R.id.edit_asset_ll_asset_num;
            LinearLayout editAssetLlAssetNum = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlAssetNum == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_barcode;
            LinearLayout editAssetLlBarcode = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlBarcode == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_by_pcs;
            LinearLayout editAssetLlByPcs = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlByPcs == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_by_pcs_amount;
            LinearLayout editAssetLlByPcsAmount = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlByPcsAmount == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_category;
            LinearLayout editAssetLlCategory = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlCategory == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_for_remove_amount;
            LinearLayout editAssetLlForRemoveAmount = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlForRemoveAmount == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_location;
            LinearLayout editAssetLlLocation = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlLocation == null) {
                break missingId;
            }

            // The five custom-field containers are checked in numeric order. If field 3 is
            // missing, the error reports _3 even when 4 and 5 are absent too.
            id = R.id.edit_asset_ll_location_custom_field_1;
            LinearLayout editAssetLlLocationCustomField1 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlLocationCustomField1 == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_location_custom_field_2;
            LinearLayout editAssetLlLocationCustomField2 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlLocationCustomField2 == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_location_custom_field_3;
            LinearLayout editAssetLlLocationCustomField3 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlLocationCustomField3 == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_location_custom_field_4;
            LinearLayout editAssetLlLocationCustomField4 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlLocationCustomField4 == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_location_custom_field_5;
            LinearLayout editAssetLlLocationCustomField5 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlLocationCustomField5 == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_note;
            LinearLayout editAssetLlNote = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlNote == null) {
                break missingId;
            }

            id = R.id.edit_asset_ll_title;
            LinearLayout editAssetLlTitle = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlTitle == null) {
                break missingId;
            }

            // The id keeps the wraper spelling, so the lookup only matches a layout id spelled the
            // same way.
            id = R.id.edit_asset_ll_wraper_for_buttons;
            LinearLayout editAssetLlWraperForButtons = ViewBindings.findChildViewById(rootView, id);
            if (editAssetLlWraperForButtons == null) {
                break missingId;
            }

            // The RadioButtons are checked before edit_asset_rg_status, so a layout missing all
            // three reports a button id first.
            id = R.id.edit_asset_rb_status_not_processed;
            RadioButton editAssetRbStatusNotProcessed = ViewBindings.findChildViewById(rootView, id);
            if (editAssetRbStatusNotProcessed == null) {
                break missingId;
            }

            id = R.id.edit_asset_rb_status_processed;
            RadioButton editAssetRbStatusProcessed = ViewBindings.findChildViewById(rootView, id);
            if (editAssetRbStatusProcessed == null) {
                break missingId;
            }

            id = R.id.edit_asset_rg_status;
            RadioGroup editAssetRgStatus = ViewBindings.findChildViewById(rootView, id);
            if (editAssetRgStatus == null) {
                break missingId;
            }

            // Checked after the radio views, so a missing ScrollView is reported only if every
            // view before it was found.
            id = R.id.edit_asset_sv_main;
            ScrollView editAssetSvMain = ViewBindings.findChildViewById(rootView, id);
            if (editAssetSvMain == null) {
                break missingId;
            }

            // TextView lookups start here, with each text id checked before the custom-field
            // pairs.
            id = R.id.edit_asset_tv_asset_num_text;
            TextView editAssetTvAssetNumText = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvAssetNumText == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_barcode_text;
            TextView editAssetTvBarcodeText = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvBarcodeText == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_by_pcs_amount_text;
            TextView editAssetTvByPcsAmountText = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvByPcsAmountText == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_category_text;
            TextView editAssetTvCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvCategoryText == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_for_remove_amount_text;
            TextView editAssetTvForRemoveAmountText = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvForRemoveAmountText == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_location_custom_field_1;
            TextView editAssetTvLocationCustomField1 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField1 == null) {
                break missingId;
            }

            // Bound as AppCompatEditText although its id contains tv. The type of the receiving
            // variable, not the id, decides the cast.
            id = R.id.edit_asset_tv_location_custom_field_1_value;
            AppCompatEditText editAssetTvLocationCustomField1Value = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField1Value == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_location_custom_field_2;
            TextView editAssetTvLocationCustomField2 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField2 == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_location_custom_field_2_value;
            AppCompatEditText editAssetTvLocationCustomField2Value = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField2Value == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_location_custom_field_3;
            TextView editAssetTvLocationCustomField3 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField3 == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_location_custom_field_3_value;
            AppCompatEditText editAssetTvLocationCustomField3Value = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField3Value == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_location_custom_field_4;
            TextView editAssetTvLocationCustomField4 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField4 == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_location_custom_field_4_value;
            AppCompatEditText editAssetTvLocationCustomField4Value = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField4Value == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_location_custom_field_5;
            TextView editAssetTvLocationCustomField5 = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField5 == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_location_custom_field_5_value;
            AppCompatEditText editAssetTvLocationCustomField5Value = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationCustomField5Value == null) {
                break missingId;
            }

            // The location, note, processed-status and title text views remain; a failure at any
            // of them means all custom-field pairs were found.
            id = R.id.edit_asset_tv_location_text;
            TextView editAssetTvLocationText = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvLocationText == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_note;
            TextView editAssetTvNote = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvNote == null) {
                break missingId;
            }

            id = R.id.edit_asset_tv_processed_status_text;
            TextView editAssetTvProcessedStatusText = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvProcessedStatusText == null) {
                break missingId;
            }

            // Last lookup; if it passes, the return below is reached.
            id = R.id.edit_asset_tv_title_text;
            TextView editAssetTvTitleText = ViewBindings.findChildViewById(rootView, id);
            if (editAssetTvTitleText == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast throws ClassCastException
            // if rootView is not a RelativeLayout. It runs after all the lookups, so a tree with
            // the wrong root type but every id present fails here, not with the missing-view
            // error.
            return new FragmentEditAssetBinding((RelativeLayout) rootView, editAssetBtnSave,
                    editAssetBtnSaveAndProcess, editAssetCbBadSticker, editAssetCbByPcsValue,
                    editAssetCbForRemove, editAssetDivider1, editAssetDivider2, editAssetDivider3,
                    editAssetEtAssetNumValue, editAssetEtBarcodeValue, editAssetEtByPcsAmountValue,
                    editAssetEtCategoryValue, editAssetEtForRemoveAmountValue,
                    editAssetEtLocationValue, editAssetEtNoteValue, editAssetEtTitleValue,
                    editAssetIbByPcsValueAdd, editAssetIbByPcsValueRemove,
                    editAssetIbCategorySearch, editAssetIbForRemoveValueAdd,
                    editAssetIbForRemoveValueRemove, editAssetIbLocationSearch,
                    editAssetIbPredefinedNotes, editAssetLlAssetNum, editAssetLlBarcode,
                    editAssetLlByPcs, editAssetLlByPcsAmount, editAssetLlCategory,
                    editAssetLlForRemoveAmount, editAssetLlLocation, editAssetLlLocationCustomField1,
                    editAssetLlLocationCustomField2, editAssetLlLocationCustomField3,
                    editAssetLlLocationCustomField4, editAssetLlLocationCustomField5,
                    editAssetLlNote, editAssetLlTitle, editAssetLlWraperForButtons,
                    editAssetRbStatusNotProcessed, editAssetRbStatusProcessed, editAssetRgStatus,
                    editAssetSvMain, editAssetTvAssetNumText, editAssetTvBarcodeText,
                    editAssetTvByPcsAmountText, editAssetTvCategoryText,
                    editAssetTvForRemoveAmountText, editAssetTvLocationCustomField1,
                    editAssetTvLocationCustomField1Value, editAssetTvLocationCustomField2,
                    editAssetTvLocationCustomField2Value, editAssetTvLocationCustomField3,
                    editAssetTvLocationCustomField3Value, editAssetTvLocationCustomField4,
                    editAssetTvLocationCustomField4Value, editAssetTvLocationCustomField5,
                    editAssetTvLocationCustomField5Value, editAssetTvLocationText, editAssetTvNote,
                    editAssetTvProcessedStatusText, editAssetTvTitleText);
        }
        // Turns the numeric id kept from the failed lookup into its resource name, in
        // package:type/entry form, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly bound object. The
        // message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
