/*
 * Binds the dialog_small_asset_amount layout, rooted at a RelativeLayout, to typed final
 * references: two edit fields, four image buttons, three LinearLayouts and four text views. Both
 * inflate overloads inflate unattached and pass the root to bind. bind resolves thirteen children
 * by id in a fixed order and stops at the first absent one with a NullPointerException that names
 * it. The root is exposed twice, through getRoot and through dialogInputSmallAssetRlRoot, and both
 * hold the same object.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class DialogSmallAssetAmountBinding implements ViewBinding {
  /**
   * This is the same RelativeLayout as dialogInputSmallAssetRlRoot. It is kept private and exposed
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText dialogInputSmallAssetEtByPcsAmountValue;

  @NonNull
  public final AppCompatEditText dialogInputSmallAssetEtForRemoveAmountValue;

  @NonNull
  public final ImageButton dialogInputSmallAssetIbByPcsValueAdd;

  @NonNull
  public final ImageButton dialogInputSmallAssetIbByPcsValueRemove;

  @NonNull
  public final ImageButton dialogInputSmallAssetIbForRemoveValueAdd;

  @NonNull
  public final ImageButton dialogInputSmallAssetIbForRemoveValueRemove;

  /**
   * bind requires the three LinearLayout references like every other child, so a layout lacking
   * any of them fails binding.
   */
  @NonNull
  public final LinearLayout dialogInputSmallAssetLlByPcsAmount;

  @NonNull
  public final LinearLayout dialogInputSmallAssetLlForRemoveAmount;

  @NonNull
  public final LinearLayout dialogInputSmallAssetLlInfo;

  /**
   * This field is not looked up by id. bind fills it by casting the root itself, so it is the same
   * object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout dialogInputSmallAssetRlRoot;

  /**
   * The four TextView fields are looked up last, after the root cast. A missing one is reported
   * only when all other children exist and the root is a RelativeLayout.
   */
  @NonNull
  public final TextView dialogInputSmallAssetTvByPcsAmountText;

  @NonNull
  public final TextView dialogInputSmallAssetTvForRemoveAmountText;

  @NonNull
  public final TextView dialogInputSmallAssetTvItemCode;

  @NonNull
  public final TextView dialogInputSmallAssetTvItemTitle;

  /**
   * The constructor is private, so holders come only from bind, which passes every argument
   * non-null.
   */
  private DialogSmallAssetAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText dialogInputSmallAssetEtByPcsAmountValue,
      @NonNull AppCompatEditText dialogInputSmallAssetEtForRemoveAmountValue,
      @NonNull ImageButton dialogInputSmallAssetIbByPcsValueAdd,
      @NonNull ImageButton dialogInputSmallAssetIbByPcsValueRemove,
      @NonNull ImageButton dialogInputSmallAssetIbForRemoveValueAdd,
      @NonNull ImageButton dialogInputSmallAssetIbForRemoveValueRemove,
      @NonNull LinearLayout dialogInputSmallAssetLlByPcsAmount,
      @NonNull LinearLayout dialogInputSmallAssetLlForRemoveAmount,
      @NonNull LinearLayout dialogInputSmallAssetLlInfo,
      @NonNull RelativeLayout dialogInputSmallAssetRlRoot,
      @NonNull TextView dialogInputSmallAssetTvByPcsAmountText,
      @NonNull TextView dialogInputSmallAssetTvForRemoveAmountText,
      @NonNull TextView dialogInputSmallAssetTvItemCode,
      @NonNull TextView dialogInputSmallAssetTvItemTitle) {
    // Each argument is stored as given, so the fields refer to the very views in the inflated
    // tree, and changes made through a field appear there.
    this.rootView = rootView;
    this.dialogInputSmallAssetEtByPcsAmountValue = dialogInputSmallAssetEtByPcsAmountValue;
    this.dialogInputSmallAssetEtForRemoveAmountValue = dialogInputSmallAssetEtForRemoveAmountValue;
    this.dialogInputSmallAssetIbByPcsValueAdd = dialogInputSmallAssetIbByPcsValueAdd;
    this.dialogInputSmallAssetIbByPcsValueRemove = dialogInputSmallAssetIbByPcsValueRemove;
    this.dialogInputSmallAssetIbForRemoveValueAdd = dialogInputSmallAssetIbForRemoveValueAdd;
    this.dialogInputSmallAssetIbForRemoveValueRemove = dialogInputSmallAssetIbForRemoveValueRemove;
    this.dialogInputSmallAssetLlByPcsAmount = dialogInputSmallAssetLlByPcsAmount;
    this.dialogInputSmallAssetLlForRemoveAmount = dialogInputSmallAssetLlForRemoveAmount;
    this.dialogInputSmallAssetLlInfo = dialogInputSmallAssetLlInfo;
    this.dialogInputSmallAssetRlRoot = dialogInputSmallAssetRlRoot;
    this.dialogInputSmallAssetTvByPcsAmountText = dialogInputSmallAssetTvByPcsAmountText;
    this.dialogInputSmallAssetTvForRemoveAmountText = dialogInputSmallAssetTvForRemoveAmountText;
    this.dialogInputSmallAssetTvItemCode = dialogInputSmallAssetTvItemCode;
    this.dialogInputSmallAssetTvItemTitle = dialogInputSmallAssetTvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the view is
   * left detached.
   */
  @NonNull
  public static DialogSmallAssetAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmallAssetAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind receives the RelativeLayout itself. parent, if
    // given, informs layout params, and attachToParent true requires it non-null for addView.
    View root = inflater.inflate(R.layout.dialog_small_asset_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmallAssetAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order sets which id is reported: the edit fields, then the four image buttons,
      // the three LinearLayouts and the four text views. If only
      // dialog_input_small_asset_tv_item_title were absent, twelve lookups succeed and the message
      // names that id.
      id = R.id.dialog_input_small_asset_et_by_pcs_amount_value;
      // findChildViewById is generic, so the result is cast to AppCompatEditText on assignment. A
      // view of another class with this id throws ClassCastException instead of the missing-view
      // message.
      AppCompatEditText dialogInputSmallAssetEtByPcsAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetEtByPcsAmountValue == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_et_for_remove_amount_value;
      AppCompatEditText dialogInputSmallAssetEtForRemoveAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetEtForRemoveAmountValue == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_ib_by_pcs_value_add;
      ImageButton dialogInputSmallAssetIbByPcsValueAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetIbByPcsValueAdd == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_ib_by_pcs_value_remove;
      ImageButton dialogInputSmallAssetIbByPcsValueRemove = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetIbByPcsValueRemove == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_ib_for_remove_value_add;
      ImageButton dialogInputSmallAssetIbForRemoveValueAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetIbForRemoveValueAdd == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_ib_for_remove_value_remove;
      ImageButton dialogInputSmallAssetIbForRemoveValueRemove = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetIbForRemoveValueRemove == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_ll_by_pcs_amount;
      LinearLayout dialogInputSmallAssetLlByPcsAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetLlByPcsAmount == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_ll_for_remove_amount;
      LinearLayout dialogInputSmallAssetLlForRemoveAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetLlForRemoveAmount == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_ll_info;
      LinearLayout dialogInputSmallAssetLlInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetLlInfo == null) {
        break missingId;
      }

      // This view is taken from the root by a cast rather than by an id lookup, so it has no
      // missing-view check. A root that is not a RelativeLayout throws ClassCastException here,
      // before the four text views are looked up.
      RelativeLayout dialogInputSmallAssetRlRoot = (RelativeLayout) rootView;

      id = R.id.dialog_input_small_asset_tv_by_pcs_amount_text;
      TextView dialogInputSmallAssetTvByPcsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetTvByPcsAmountText == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_tv_for_remove_amount_text;
      TextView dialogInputSmallAssetTvForRemoveAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetTvForRemoveAmountText == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_tv_item_code;
      TextView dialogInputSmallAssetTvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetTvItemCode == null) {
        break missingId;
      }

      id = R.id.dialog_input_small_asset_tv_item_title;
      TextView dialogInputSmallAssetTvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputSmallAssetTvItemTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. That cast already succeeded above, so
      // both references end up as one object.
      return new DialogSmallAssetAmountBinding((RelativeLayout) rootView,
          dialogInputSmallAssetEtByPcsAmountValue, dialogInputSmallAssetEtForRemoveAmountValue,
          dialogInputSmallAssetIbByPcsValueAdd, dialogInputSmallAssetIbByPcsValueRemove,
          dialogInputSmallAssetIbForRemoveValueAdd, dialogInputSmallAssetIbForRemoveValueRemove,
          dialogInputSmallAssetLlByPcsAmount, dialogInputSmallAssetLlForRemoveAmount,
          dialogInputSmallAssetLlInfo, dialogInputSmallAssetRlRoot,
          dialogInputSmallAssetTvByPcsAmountText, dialogInputSmallAssetTvForRemoveAmountText,
          dialogInputSmallAssetTvItemCode, dialogInputSmallAssetTvItemTitle);
    }
    // This line is reached only by a break, so id holds the first id whose lookup came back null.
    // getResourceName turns that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
