/*
 * Binds the views of the fragment_new_asset layout to typed, final fields so callers reach each
 * widget without doing their own ID lookups. Control enters through one of the two inflate
 * overloads, which inflate the layout and hand its root to bind, or through bind directly with a
 * root view inflated elsewhere. bind searches the root for fifty-nine child IDs in a fixed order
 * and builds an instance only when every one is found. Otherwise it throws a NullPointerException
 * naming the first absent ID. The private constructor only stores what bind found, and getRoot
 * returns the stored root, so an instance holds no state beyond these references.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * Each instance is immutable after construction: all fields are final and set once by the private
 * constructor, and the only way to get an instance is through bind, either directly or via
 * inflate. The object keeps strong references to the root and every bound child, so those views
 * stay reachable for as long as the binding does.
 */
public final class FragmentNewAssetBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; it is exposed through getRoot, and bind casts the
   * incoming root to this type before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button newAssetButtonChangeLocation;

  @NonNull
  public final Button newAssetButtonMoveAssetToNewLocation;

  @NonNull
  public final CheckBox newAssetCbByPcsValue;

  /**
   * Typed as plain View, so bind accepts any widget class under this ID, and code needing a
   * narrower type must cast it itself; the second divider is typed the same way.
   */
  @NonNull
  public final View newAssetDivider1;

  @NonNull
  public final View newAssetDivider2;

  @NonNull
  public final AppCompatEditText newAssetEtAssetNumValue;

  @NonNull
  public final AppCompatEditText newAssetEtBarcodeValue;

  @NonNull
  public final AppCompatEditText newAssetEtByPcsAmountValue;

  @NonNull
  public final AppCompatEditText newAssetEtCategoryValue;

  @NonNull
  public final AppCompatEditText newAssetEtForRemoveAmountValue;

  @NonNull
  public final AppCompatEditText newAssetEtLocationValue;

  @NonNull
  public final AppCompatEditText newAssetEtNoteValue;

  @NonNull
  public final AppCompatEditText newAssetEtTitleValue;

  /**
   * The ImageButtons come in Add/Remove pairs, two pairs in all, and bind requires all four to be
   * present before it builds an instance.
   */
  @NonNull
  public final ImageButton newAssetIbByPcsValueAdd;

  @NonNull
  public final ImageButton newAssetIbByPcsValueRemove;

  @NonNull
  public final ImageButton newAssetIbCategorySearch;

  @NonNull
  public final ImageButton newAssetIbForRemoveValueAdd;

  @NonNull
  public final ImageButton newAssetIbForRemoveValueRemove;

  @NonNull
  public final ImageButton newAssetIbLocationSearch;

  @NonNull
  public final ImageButton newAssetIbPredefinedNotes;

  @NonNull
  public final ImageView newAssetImgAssetNum;

  @NonNull
  public final ImageView newAssetImgBarcode;

  @NonNull
  public final ImageView newAssetImgCategory;

  @NonNull
  public final ImageView newAssetImgLocation;

  @NonNull
  public final ImageView newAssetImgTitle;

  @NonNull
  public final LinearLayout newAssetLinearWraperForButtons;

  @NonNull
  public final LinearLayout newAssetLlAssetNum;

  @NonNull
  public final LinearLayout newAssetLlBarcode;

  @NonNull
  public final LinearLayout newAssetLlByPcs;

  @NonNull
  public final LinearLayout newAssetLlByPcsAmount;

  @NonNull
  public final LinearLayout newAssetLlCategory;

  @NonNull
  public final LinearLayout newAssetLlForRemoveAmount;

  @NonNull
  public final LinearLayout newAssetLlLocation;

  /**
   * The five custom-field rows are looked up one by one with no optional handling, so all five,
   * together with their label and value views, must exist in the layout even if the screen shows
   * fewer of them.
   */
  @NonNull
  public final LinearLayout newAssetLlLocationCustomField1;

  @NonNull
  public final LinearLayout newAssetLlLocationCustomField2;

  @NonNull
  public final LinearLayout newAssetLlLocationCustomField3;

  @NonNull
  public final LinearLayout newAssetLlLocationCustomField4;

  @NonNull
  public final LinearLayout newAssetLlLocationCustomField5;

  @NonNull
  public final LinearLayout newAssetLlNote;

  @NonNull
  public final LinearLayout newAssetLlTitle;

  @NonNull
  public final ScrollView newAssetSvMain;

  @NonNull
  public final TextView newAssetTvAssetNumText;

  @NonNull
  public final TextView newAssetTvBarcodeText;

  @NonNull
  public final TextView newAssetTvByPcsAmountText;

  @NonNull
  public final TextView newAssetTvCategoryText;

  @NonNull
  public final TextView newAssetTvForRemoveAmountText;

  /**
   * Label of the first custom field; each of the five labels is a TextView paired with a value
   * field declared right after it.
   */
  @NonNull
  public final TextView newAssetTvLocationCustomField1;

  /**
   * Despite the Tv in its name this field is an AppCompatEditText, not a plain TextView, so its
   * content is editable; the value fields for custom fields 2 to 5 follow the same typing.
   */
  @NonNull
  public final AppCompatEditText newAssetTvLocationCustomField1Value;

  @NonNull
  public final TextView newAssetTvLocationCustomField2;

  @NonNull
  public final AppCompatEditText newAssetTvLocationCustomField2Value;

  @NonNull
  public final TextView newAssetTvLocationCustomField3;

  @NonNull
  public final AppCompatEditText newAssetTvLocationCustomField3Value;

  @NonNull
  public final TextView newAssetTvLocationCustomField4;

  @NonNull
  public final AppCompatEditText newAssetTvLocationCustomField4Value;

  @NonNull
  public final TextView newAssetTvLocationCustomField5;

  @NonNull
  public final AppCompatEditText newAssetTvLocationCustomField5Value;

  @NonNull
  public final TextView newAssetTvLocationText;

  @NonNull
  public final TextView newAssetTvNote;

  @NonNull
  public final TextView newAssetTvTitleText;

  /**
   * Private, so instances come only from bind. Parameters are positional and many share a type, so
   * swapping two same-typed arguments here or in the call inside bind still compiles but wires a
   * field to the wrong widget; keep both lists in the field order.
   */
  private FragmentNewAssetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button newAssetButtonChangeLocation,
      @NonNull Button newAssetButtonMoveAssetToNewLocation,
      @NonNull CheckBox newAssetCbByPcsValue, @NonNull View newAssetDivider1,
      @NonNull View newAssetDivider2, @NonNull AppCompatEditText newAssetEtAssetNumValue,
      @NonNull AppCompatEditText newAssetEtBarcodeValue,
      @NonNull AppCompatEditText newAssetEtByPcsAmountValue,
      @NonNull AppCompatEditText newAssetEtCategoryValue,
      @NonNull AppCompatEditText newAssetEtForRemoveAmountValue,
      @NonNull AppCompatEditText newAssetEtLocationValue,
      @NonNull AppCompatEditText newAssetEtNoteValue, @NonNull AppCompatEditText newAssetEtTitleValue,
      @NonNull ImageButton newAssetIbByPcsValueAdd, @NonNull ImageButton newAssetIbByPcsValueRemove,
      @NonNull ImageButton newAssetIbCategorySearch,
      @NonNull ImageButton newAssetIbForRemoveValueAdd,
      @NonNull ImageButton newAssetIbForRemoveValueRemove,
      @NonNull ImageButton newAssetIbLocationSearch,
      @NonNull ImageButton newAssetIbPredefinedNotes, @NonNull ImageView newAssetImgAssetNum,
      @NonNull ImageView newAssetImgBarcode, @NonNull ImageView newAssetImgCategory,
      @NonNull ImageView newAssetImgLocation, @NonNull ImageView newAssetImgTitle,
      @NonNull LinearLayout newAssetLinearWraperForButtons,
      @NonNull LinearLayout newAssetLlAssetNum, @NonNull LinearLayout newAssetLlBarcode,
      @NonNull LinearLayout newAssetLlByPcs, @NonNull LinearLayout newAssetLlByPcsAmount,
      @NonNull LinearLayout newAssetLlCategory, @NonNull LinearLayout newAssetLlForRemoveAmount,
      @NonNull LinearLayout newAssetLlLocation,
      @NonNull LinearLayout newAssetLlLocationCustomField1,
      @NonNull LinearLayout newAssetLlLocationCustomField2,
      @NonNull LinearLayout newAssetLlLocationCustomField3,
      @NonNull LinearLayout newAssetLlLocationCustomField4,
      @NonNull LinearLayout newAssetLlLocationCustomField5, @NonNull LinearLayout newAssetLlNote,
      @NonNull LinearLayout newAssetLlTitle, @NonNull ScrollView newAssetSvMain,
      @NonNull TextView newAssetTvAssetNumText, @NonNull TextView newAssetTvBarcodeText,
      @NonNull TextView newAssetTvByPcsAmountText, @NonNull TextView newAssetTvCategoryText,
      @NonNull TextView newAssetTvForRemoveAmountText,
      @NonNull TextView newAssetTvLocationCustomField1,
      @NonNull AppCompatEditText newAssetTvLocationCustomField1Value,
      @NonNull TextView newAssetTvLocationCustomField2,
      @NonNull AppCompatEditText newAssetTvLocationCustomField2Value,
      @NonNull TextView newAssetTvLocationCustomField3,
      @NonNull AppCompatEditText newAssetTvLocationCustomField3Value,
      @NonNull TextView newAssetTvLocationCustomField4,
      @NonNull AppCompatEditText newAssetTvLocationCustomField4Value,
      @NonNull TextView newAssetTvLocationCustomField5,
      @NonNull AppCompatEditText newAssetTvLocationCustomField5Value,
      @NonNull TextView newAssetTvLocationText, @NonNull TextView newAssetTvNote,
      @NonNull TextView newAssetTvTitleText) {
    // Stores the references as given; no view is copied, wrapped or checked again, since bind has
    // already rejected nulls.
    this.rootView = rootView;
    this.newAssetButtonChangeLocation = newAssetButtonChangeLocation;
    this.newAssetButtonMoveAssetToNewLocation = newAssetButtonMoveAssetToNewLocation;
    this.newAssetCbByPcsValue = newAssetCbByPcsValue;
    this.newAssetDivider1 = newAssetDivider1;
    this.newAssetDivider2 = newAssetDivider2;
    this.newAssetEtAssetNumValue = newAssetEtAssetNumValue;
    this.newAssetEtBarcodeValue = newAssetEtBarcodeValue;
    this.newAssetEtByPcsAmountValue = newAssetEtByPcsAmountValue;
    this.newAssetEtCategoryValue = newAssetEtCategoryValue;
    this.newAssetEtForRemoveAmountValue = newAssetEtForRemoveAmountValue;
    this.newAssetEtLocationValue = newAssetEtLocationValue;
    this.newAssetEtNoteValue = newAssetEtNoteValue;
    this.newAssetEtTitleValue = newAssetEtTitleValue;
    this.newAssetIbByPcsValueAdd = newAssetIbByPcsValueAdd;
    this.newAssetIbByPcsValueRemove = newAssetIbByPcsValueRemove;
    this.newAssetIbCategorySearch = newAssetIbCategorySearch;
    this.newAssetIbForRemoveValueAdd = newAssetIbForRemoveValueAdd;
    this.newAssetIbForRemoveValueRemove = newAssetIbForRemoveValueRemove;
    this.newAssetIbLocationSearch = newAssetIbLocationSearch;
    this.newAssetIbPredefinedNotes = newAssetIbPredefinedNotes;
    this.newAssetImgAssetNum = newAssetImgAssetNum;
    this.newAssetImgBarcode = newAssetImgBarcode;
    this.newAssetImgCategory = newAssetImgCategory;
    this.newAssetImgLocation = newAssetImgLocation;
    this.newAssetImgTitle = newAssetImgTitle;
    this.newAssetLinearWraperForButtons = newAssetLinearWraperForButtons;
    this.newAssetLlAssetNum = newAssetLlAssetNum;
    this.newAssetLlBarcode = newAssetLlBarcode;
    this.newAssetLlByPcs = newAssetLlByPcs;
    this.newAssetLlByPcsAmount = newAssetLlByPcsAmount;
    this.newAssetLlCategory = newAssetLlCategory;
    this.newAssetLlForRemoveAmount = newAssetLlForRemoveAmount;
    this.newAssetLlLocation = newAssetLlLocation;
    this.newAssetLlLocationCustomField1 = newAssetLlLocationCustomField1;
    this.newAssetLlLocationCustomField2 = newAssetLlLocationCustomField2;
    this.newAssetLlLocationCustomField3 = newAssetLlLocationCustomField3;
    this.newAssetLlLocationCustomField4 = newAssetLlLocationCustomField4;
    this.newAssetLlLocationCustomField5 = newAssetLlLocationCustomField5;
    this.newAssetLlNote = newAssetLlNote;
    this.newAssetLlTitle = newAssetLlTitle;
    this.newAssetSvMain = newAssetSvMain;
    this.newAssetTvAssetNumText = newAssetTvAssetNumText;
    this.newAssetTvBarcodeText = newAssetTvBarcodeText;
    this.newAssetTvByPcsAmountText = newAssetTvByPcsAmountText;
    this.newAssetTvCategoryText = newAssetTvCategoryText;
    this.newAssetTvForRemoveAmountText = newAssetTvForRemoveAmountText;
    this.newAssetTvLocationCustomField1 = newAssetTvLocationCustomField1;
    this.newAssetTvLocationCustomField1Value = newAssetTvLocationCustomField1Value;
    this.newAssetTvLocationCustomField2 = newAssetTvLocationCustomField2;
    this.newAssetTvLocationCustomField2Value = newAssetTvLocationCustomField2Value;
    this.newAssetTvLocationCustomField3 = newAssetTvLocationCustomField3;
    this.newAssetTvLocationCustomField3Value = newAssetTvLocationCustomField3Value;
    this.newAssetTvLocationCustomField4 = newAssetTvLocationCustomField4;
    this.newAssetTvLocationCustomField4Value = newAssetTvLocationCustomField4Value;
    this.newAssetTvLocationCustomField5 = newAssetTvLocationCustomField5;
    this.newAssetTvLocationCustomField5Value = newAssetTvLocationCustomField5Value;
    this.newAssetTvLocationText = newAssetTvLocationText;
    this.newAssetTvNote = newAssetTvNote;
    this.newAssetTvTitleText = newAssetTvTitleText;
  }

  /**
   * Returns the same stored root on every call, with the narrower RelativeLayout type that the
   * covariant override of the ViewBinding method allows, so callers get layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: passing null means the layout parameters written on the layout's root
   * element are not resolved against any container, and the result is left detached for the caller
   * to add somewhere.
   */
  @NonNull
  public static FragmentNewAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent set to false, so the null parent is never reached by the
    // addView branch.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then delegates all view lookups to bind.
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentNewAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the inflated root rather than parent;
    // parent, when present, is still used to build suitable LayoutParams for that root. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_new_asset, parent, false);
    // Attaching happens before bind runs, so if bind throws for a missing view, the inflated root
    // is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root itself, never from parent, so lookups are
    // confined to this layout's own hierarchy.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. Each call performs all lookups again and returns a
   * new instance; rootView must be a RelativeLayout whose descendants carry every required ID.
   */
  @NonNull
  public static FragmentNewAssetBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts the binding.
    int id;
    // Labeled block used as a single failure exit: each null check breaks out of it, and the
    // success path returns from inside, so the code after the block runs only when some lookup
    // failed.
    missingId: {
      // id is updated before every lookup and declared outside the block, so after a break it
      // still holds the ID whose view was missing and the error below can name it.
      id = R.id.new_asset_button_change_location;
      // findChildViewById is generic, so the cast to Button is made at this assignment; a view
      // that exists under the ID but has an incompatible class fails here with a
      // ClassCastException rather than reaching the null check.
      Button newAssetButtonChangeLocation = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this ID was found beneath rootView, which sends control
      // straight to the error path with id still naming it.
      if (newAssetButtonChangeLocation == null) {
        break missingId;
      }

      id = R.id.new_asset_button_move_asset_to_new_location;
      Button newAssetButtonMoveAssetToNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (newAssetButtonMoveAssetToNewLocation == null) {
        break missingId;
      }

      id = R.id.new_asset_cb_by_pcs_value;
      CheckBox newAssetCbByPcsValue = ViewBindings.findChildViewById(rootView, id);
      if (newAssetCbByPcsValue == null) {
        break missingId;
      }

      // Worked case: if no view carries new_asset_divider1, the three lookups above succeed, this
      // one yields null, the break leaves id equal to R.id.new_asset_divider1, and the exception
      // message ends with that resource's name.
      id = R.id.new_asset_divider1;
      View newAssetDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetDivider1 == null) {
        break missingId;
      }

      id = R.id.new_asset_divider2;
      View newAssetDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetDivider2 == null) {
        break missingId;
      }

      id = R.id.new_asset_et_asset_num_value;
      AppCompatEditText newAssetEtAssetNumValue = ViewBindings.findChildViewById(rootView, id);
      if (newAssetEtAssetNumValue == null) {
        break missingId;
      }

      id = R.id.new_asset_et_barcode_value;
      AppCompatEditText newAssetEtBarcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (newAssetEtBarcodeValue == null) {
        break missingId;
      }

      id = R.id.new_asset_et_by_pcs_amount_value;
      AppCompatEditText newAssetEtByPcsAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (newAssetEtByPcsAmountValue == null) {
        break missingId;
      }

      id = R.id.new_asset_et_category_value;
      AppCompatEditText newAssetEtCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (newAssetEtCategoryValue == null) {
        break missingId;
      }

      id = R.id.new_asset_et_for_remove_amount_value;
      AppCompatEditText newAssetEtForRemoveAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (newAssetEtForRemoveAmountValue == null) {
        break missingId;
      }

      id = R.id.new_asset_et_location_value;
      AppCompatEditText newAssetEtLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (newAssetEtLocationValue == null) {
        break missingId;
      }

      id = R.id.new_asset_et_note_value;
      AppCompatEditText newAssetEtNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (newAssetEtNoteValue == null) {
        break missingId;
      }

      id = R.id.new_asset_et_title_value;
      AppCompatEditText newAssetEtTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (newAssetEtTitleValue == null) {
        break missingId;
      }

      id = R.id.new_asset_ib_by_pcs_value_add;
      ImageButton newAssetIbByPcsValueAdd = ViewBindings.findChildViewById(rootView, id);
      if (newAssetIbByPcsValueAdd == null) {
        break missingId;
      }

      id = R.id.new_asset_ib_by_pcs_value_remove;
      ImageButton newAssetIbByPcsValueRemove = ViewBindings.findChildViewById(rootView, id);
      if (newAssetIbByPcsValueRemove == null) {
        break missingId;
      }

      id = R.id.new_asset_ib_category_search;
      ImageButton newAssetIbCategorySearch = ViewBindings.findChildViewById(rootView, id);
      if (newAssetIbCategorySearch == null) {
        break missingId;
      }

      id = R.id.new_asset_ib_for_remove_value_add;
      ImageButton newAssetIbForRemoveValueAdd = ViewBindings.findChildViewById(rootView, id);
      if (newAssetIbForRemoveValueAdd == null) {
        break missingId;
      }

      id = R.id.new_asset_ib_for_remove_value_remove;
      ImageButton newAssetIbForRemoveValueRemove = ViewBindings.findChildViewById(rootView, id);
      if (newAssetIbForRemoveValueRemove == null) {
        break missingId;
      }

      id = R.id.new_asset_ib_location_search;
      ImageButton newAssetIbLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (newAssetIbLocationSearch == null) {
        break missingId;
      }

      id = R.id.new_asset_ib_predefined_notes;
      ImageButton newAssetIbPredefinedNotes = ViewBindings.findChildViewById(rootView, id);
      if (newAssetIbPredefinedNotes == null) {
        break missingId;
      }

      id = R.id.new_asset_img_asset_num;
      ImageView newAssetImgAssetNum = ViewBindings.findChildViewById(rootView, id);
      if (newAssetImgAssetNum == null) {
        break missingId;
      }

      id = R.id.new_asset_img_barcode;
      ImageView newAssetImgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (newAssetImgBarcode == null) {
        break missingId;
      }

      id = R.id.new_asset_img_category;
      ImageView newAssetImgCategory = ViewBindings.findChildViewById(rootView, id);
      if (newAssetImgCategory == null) {
        break missingId;
      }

      id = R.id.new_asset_img_location;
      ImageView newAssetImgLocation = ViewBindings.findChildViewById(rootView, id);
      if (newAssetImgLocation == null) {
        break missingId;
      }

      id = R.id.new_asset_img_title;
      ImageView newAssetImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (newAssetImgTitle == null) {
        break missingId;
      }

      id = R.id.new_asset_linear_wraper_for_buttons;
      LinearLayout newAssetLinearWraperForButtons = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLinearWraperForButtons == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_asset_num;
      LinearLayout newAssetLlAssetNum = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlAssetNum == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_barcode;
      LinearLayout newAssetLlBarcode = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlBarcode == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_by_pcs;
      LinearLayout newAssetLlByPcs = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlByPcs == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_by_pcs_amount;
      LinearLayout newAssetLlByPcsAmount = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlByPcsAmount == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_category;
      LinearLayout newAssetLlCategory = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlCategory == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_for_remove_amount;
      LinearLayout newAssetLlForRemoveAmount = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlForRemoveAmount == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_location;
      LinearLayout newAssetLlLocation = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlLocation == null) {
        break missingId;
      }

      // The five custom-field row lookups run in numeric order, so if several are absent only the
      // lowest-numbered one is reported.
      id = R.id.new_asset_ll_location_custom_field_1;
      LinearLayout newAssetLlLocationCustomField1 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlLocationCustomField1 == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_location_custom_field_2;
      LinearLayout newAssetLlLocationCustomField2 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlLocationCustomField2 == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_location_custom_field_3;
      LinearLayout newAssetLlLocationCustomField3 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlLocationCustomField3 == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_location_custom_field_4;
      LinearLayout newAssetLlLocationCustomField4 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlLocationCustomField4 == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_location_custom_field_5;
      LinearLayout newAssetLlLocationCustomField5 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlLocationCustomField5 == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_note;
      LinearLayout newAssetLlNote = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlNote == null) {
        break missingId;
      }

      id = R.id.new_asset_ll_title;
      LinearLayout newAssetLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (newAssetLlTitle == null) {
        break missingId;
      }

      id = R.id.new_asset_sv_main;
      ScrollView newAssetSvMain = ViewBindings.findChildViewById(rootView, id);
      if (newAssetSvMain == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_asset_num_text;
      TextView newAssetTvAssetNumText = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvAssetNumText == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_barcode_text;
      TextView newAssetTvBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvBarcodeText == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_by_pcs_amount_text;
      TextView newAssetTvByPcsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvByPcsAmountText == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_category_text;
      TextView newAssetTvCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvCategoryText == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_for_remove_amount_text;
      TextView newAssetTvForRemoveAmountText = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvForRemoveAmountText == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_custom_field_1;
      TextView newAssetTvLocationCustomField1 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField1 == null) {
        break missingId;
      }

      // Looked up as AppCompatEditText to match the field type; the label and value of each custom
      // field are checked alternately, label first, so a missing label is reported before a
      // missing value.
      id = R.id.new_asset_tv_location_custom_field_1_value;
      AppCompatEditText newAssetTvLocationCustomField1Value = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField1Value == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_custom_field_2;
      TextView newAssetTvLocationCustomField2 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField2 == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_custom_field_2_value;
      AppCompatEditText newAssetTvLocationCustomField2Value = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField2Value == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_custom_field_3;
      TextView newAssetTvLocationCustomField3 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField3 == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_custom_field_3_value;
      AppCompatEditText newAssetTvLocationCustomField3Value = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField3Value == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_custom_field_4;
      TextView newAssetTvLocationCustomField4 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField4 == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_custom_field_4_value;
      AppCompatEditText newAssetTvLocationCustomField4Value = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField4Value == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_custom_field_5;
      TextView newAssetTvLocationCustomField5 = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField5 == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_custom_field_5_value;
      AppCompatEditText newAssetTvLocationCustomField5Value = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationCustomField5Value == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_location_text;
      TextView newAssetTvLocationText = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvLocationText == null) {
        break missingId;
      }

      id = R.id.new_asset_tv_note;
      TextView newAssetTvNote = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvNote == null) {
        break missingId;
      }

      // Last of the fifty-nine lookups; getting past this check means every required view was
      // found, and only then is the instance built.
      id = R.id.new_asset_tv_title_text;
      TextView newAssetTvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newAssetTvTitleText == null) {
        break missingId;
      }

      // The cast of rootView runs only after all children were found, so a root of another class
      // that still contains every ID fails here with a ClassCastException, while a root lacking a
      // child fails earlier with the NullPointerException. Arguments must stay in the
      // constructor's parameter order.
      return new FragmentNewAssetBinding((RelativeLayout) rootView, newAssetButtonChangeLocation,
          newAssetButtonMoveAssetToNewLocation, newAssetCbByPcsValue, newAssetDivider1,
          newAssetDivider2, newAssetEtAssetNumValue, newAssetEtBarcodeValue,
          newAssetEtByPcsAmountValue, newAssetEtCategoryValue, newAssetEtForRemoveAmountValue,
          newAssetEtLocationValue, newAssetEtNoteValue, newAssetEtTitleValue,
          newAssetIbByPcsValueAdd, newAssetIbByPcsValueRemove, newAssetIbCategorySearch,
          newAssetIbForRemoveValueAdd, newAssetIbForRemoveValueRemove, newAssetIbLocationSearch,
          newAssetIbPredefinedNotes, newAssetImgAssetNum, newAssetImgBarcode, newAssetImgCategory,
          newAssetImgLocation, newAssetImgTitle, newAssetLinearWraperForButtons, newAssetLlAssetNum,
          newAssetLlBarcode, newAssetLlByPcs, newAssetLlByPcsAmount, newAssetLlCategory,
          newAssetLlForRemoveAmount, newAssetLlLocation, newAssetLlLocationCustomField1,
          newAssetLlLocationCustomField2, newAssetLlLocationCustomField3,
          newAssetLlLocationCustomField4, newAssetLlLocationCustomField5, newAssetLlNote,
          newAssetLlTitle, newAssetSvMain, newAssetTvAssetNumText, newAssetTvBarcodeText,
          newAssetTvByPcsAmountText, newAssetTvCategoryText, newAssetTvForRemoveAmountText,
          newAssetTvLocationCustomField1, newAssetTvLocationCustomField1Value,
          newAssetTvLocationCustomField2, newAssetTvLocationCustomField2Value,
          newAssetTvLocationCustomField3, newAssetTvLocationCustomField3Value,
          newAssetTvLocationCustomField4, newAssetTvLocationCustomField4Value,
          newAssetTvLocationCustomField5, newAssetTvLocationCustomField5Value, newAssetTvLocationText,
          newAssetTvNote, newAssetTvTitleText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers catching other exception types
    // will not intercept it; nothing is returned and no partial binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
