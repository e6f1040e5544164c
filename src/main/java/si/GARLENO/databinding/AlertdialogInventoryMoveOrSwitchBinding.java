/*
 * Binds the move-or-switch inventory dialog layout, a RelativeLayout holding five TextViews, three
 * LinearLayouts, two divider Views and three Buttons. Every field except rootView comes from a
 * child lookup, so the root element is reachable only through getRoot. Both inflate methods lead
 * to bind, which checks all thirteen child views before calling the private constructor. A layout
 * missing any of them yields a NullPointerException naming that view's ID, and no binding is
 * built.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * Every field is final and set once by the constructor. The references point to the view objects
 * found at bind time and are not updated if the tree is changed later.
 */
public final class AlertdialogInventoryMoveOrSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertdialogInventoryMoveOrSwitchBtnCancel;

  @NonNull
  public final Button alertdialogInventoryMoveOrSwitchBtnChangeLocation;

  @NonNull
  public final Button alertdialogInventoryMoveOrSwitchBtnMoveAssetToNewLocation;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View alertdialogInventoryMoveOrSwitchDivider1;

  /**
   * Like the first divider, typed as plain View.
   */
  @NonNull
  public final View alertdialogInventoryMoveOrSwitchDivider2;

  @NonNull
  public final LinearLayout alertdialogInventoryMoveOrSwitchLlButtons;

  @NonNull
  public final LinearLayout alertdialogInventoryMoveOrSwitchLlDataText;

  @NonNull
  public final LinearLayout alertdialogInventoryMoveOrSwitchLlDataValue;

  @NonNull
  public final TextView alertdialogInventoryMoveOrSwitchTvAssetDataText;

  @NonNull
  public final TextView alertdialogInventoryMoveOrSwitchTvAssetDataValue;

  @NonNull
  public final TextView alertdialogInventoryMoveOrSwitchTvLocationDataText;

  @NonNull
  public final TextView alertdialogInventoryMoveOrSwitchTvLocationDataValue;

  @NonNull
  public final TextView alertdialogInventoryMoveOrSwitchTvMessage;

  /**
   * Private, so instances come only from bind after all thirteen lookups have succeeded. The
   * arguments are stored as given, with no further checks.
   */
  private AlertdialogInventoryMoveOrSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alertdialogInventoryMoveOrSwitchBtnCancel,
      @NonNull Button alertdialogInventoryMoveOrSwitchBtnChangeLocation,
      @NonNull Button alertdialogInventoryMoveOrSwitchBtnMoveAssetToNewLocation,
      @NonNull View alertdialogInventoryMoveOrSwitchDivider1,
      @NonNull View alertdialogInventoryMoveOrSwitchDivider2,
      @NonNull LinearLayout alertdialogInventoryMoveOrSwitchLlButtons,
      @NonNull LinearLayout alertdialogInventoryMoveOrSwitchLlDataText,
      @NonNull LinearLayout alertdialogInventoryMoveOrSwitchLlDataValue,
      @NonNull TextView alertdialogInventoryMoveOrSwitchTvAssetDataText,
      @NonNull TextView alertdialogInventoryMoveOrSwitchTvAssetDataValue,
      @NonNull TextView alertdialogInventoryMoveOrSwitchTvLocationDataText,
      @NonNull TextView alertdialogInventoryMoveOrSwitchTvLocationDataValue,
      @NonNull TextView alertdialogInventoryMoveOrSwitchTvMessage) {
    this.rootView = rootView;
    this.alertdialogInventoryMoveOrSwitchBtnCancel = alertdialogInventoryMoveOrSwitchBtnCancel;
    this.alertdialogInventoryMoveOrSwitchBtnChangeLocation = alertdialogInventoryMoveOrSwitchBtnChangeLocation;
    this.alertdialogInventoryMoveOrSwitchBtnMoveAssetToNewLocation = alertdialogInventoryMoveOrSwitchBtnMoveAssetToNewLocation;
    this.alertdialogInventoryMoveOrSwitchDivider1 = alertdialogInventoryMoveOrSwitchDivider1;
    this.alertdialogInventoryMoveOrSwitchDivider2 = alertdialogInventoryMoveOrSwitchDivider2;
    this.alertdialogInventoryMoveOrSwitchLlButtons = alertdialogInventoryMoveOrSwitchLlButtons;
    this.alertdialogInventoryMoveOrSwitchLlDataText = alertdialogInventoryMoveOrSwitchLlDataText;
    this.alertdialogInventoryMoveOrSwitchLlDataValue = alertdialogInventoryMoveOrSwitchLlDataValue;
    this.alertdialogInventoryMoveOrSwitchTvAssetDataText = alertdialogInventoryMoveOrSwitchTvAssetDataText;
    this.alertdialogInventoryMoveOrSwitchTvAssetDataValue = alertdialogInventoryMoveOrSwitchTvAssetDataValue;
    this.alertdialogInventoryMoveOrSwitchTvLocationDataText = alertdialogInventoryMoveOrSwitchTvLocationDataText;
    this.alertdialogInventoryMoveOrSwitchTvLocationDataValue = alertdialogInventoryMoveOrSwitchTvLocationDataValue;
    this.alertdialogInventoryMoveOrSwitchTvMessage = alertdialogInventoryMoveOrSwitchTvMessage;
  }

  /**
   * Returns the RelativeLayout that contains every bound view. This is the view a caller places in
   * a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogInventoryMoveOrSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent there are no layout parameters from a container and
    // no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogInventoryMoveOrSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from parent
    // without adding the root. The addView below does the attaching, and parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.alertdialog_inventory_move_or_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout missing a view fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static AlertdialogInventoryMoveOrSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID first, then searches rootView's children. A null result breaks out
    // of the block with id still naming that view, and later views are not checked.
    missingId: {
      id = R.id.alertdialog_inventory_move_or_switch_btn_cancel;
      Button alertdialogInventoryMoveOrSwitchBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchBtnCancel == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_btn_change_location;
      Button alertdialogInventoryMoveOrSwitchBtnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchBtnChangeLocation == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_btn_move_asset_to_new_location;
      Button alertdialogInventoryMoveOrSwitchBtnMoveAssetToNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchBtnMoveAssetToNewLocation == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_divider1;
      View alertdialogInventoryMoveOrSwitchDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchDivider1 == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_divider2;
      View alertdialogInventoryMoveOrSwitchDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchDivider2 == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_ll_buttons;
      LinearLayout alertdialogInventoryMoveOrSwitchLlButtons = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchLlButtons == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_ll_data_text;
      LinearLayout alertdialogInventoryMoveOrSwitchLlDataText = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchLlDataText == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_ll_data_value;
      LinearLayout alertdialogInventoryMoveOrSwitchLlDataValue = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchLlDataValue == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_tv_asset_data_text;
      TextView alertdialogInventoryMoveOrSwitchTvAssetDataText = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchTvAssetDataText == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_tv_asset_data_value;
      TextView alertdialogInventoryMoveOrSwitchTvAssetDataValue = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchTvAssetDataValue == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_tv_location_data_text;
      TextView alertdialogInventoryMoveOrSwitchTvLocationDataText = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchTvLocationDataText == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_tv_location_data_value;
      TextView alertdialogInventoryMoveOrSwitchTvLocationDataValue = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchTvLocationDataValue == null) {
        break missingId;
      }

      id = R.id.alertdialog_inventory_move_or_switch_tv_message;
      TextView alertdialogInventoryMoveOrSwitchTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogInventoryMoveOrSwitchTvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all thirteen lookups have passed.
      return new AlertdialogInventoryMoveOrSwitchBinding((RelativeLayout) rootView,
          alertdialogInventoryMoveOrSwitchBtnCancel, alertdialogInventoryMoveOrSwitchBtnChangeLocation,
          alertdialogInventoryMoveOrSwitchBtnMoveAssetToNewLocation,
          alertdialogInventoryMoveOrSwitchDivider1, alertdialogInventoryMoveOrSwitchDivider2,
          alertdialogInventoryMoveOrSwitchLlButtons, alertdialogInventoryMoveOrSwitchLlDataText,
          alertdialogInventoryMoveOrSwitchLlDataValue,
          alertdialogInventoryMoveOrSwitchTvAssetDataText,
          alertdialogInventoryMoveOrSwitchTvAssetDataValue,
          alertdialogInventoryMoveOrSwitchTvLocationDataText,
          alertdialogInventoryMoveOrSwitchTvLocationDataValue, alertdialogInventoryMoveOrSwitchTvMessage);
    }
    // Example: if the cancel button is missing, the first lookup breaks with id equal to
    // R.id.alertdialog_inventory_move_or_switch_btn_cancel, and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
