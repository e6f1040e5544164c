/*
 * Gives typed access to the views of a message dialog layout rooted in a RelativeLayout: a message
 * TextView, a RecyclerView, a divider View, and a LinearLayout plus a positive and a negative
 * Button. The constructor is private and is called only from bind, which both inflate methods
 * reach. bind resolves six child views in a fixed order and throws on the first one missing, so a
 * partly filled binding is never built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class AlertMessageWithAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alertBoxMessageOnlyButtons;

  @NonNull
  public final View alertBoxNumericKeyboardHdDivider1;

  @NonNull
  public final Button alertMessageBtnNegative;

  @NonNull
  public final Button alertMessageBtnPositive;

  /**
   * Same object as rootView, as this field names the layout's root element.
   */
  @NonNull
  public final RelativeLayout alertMessageOnlyRoot;

  @NonNull
  public final RecyclerView alertMessageOnlyRvAdditionalData;

  @NonNull
  public final TextView alertMessageOnlyTvMessage;

  private AlertMessageWithAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alertBoxMessageOnlyButtons,
      @NonNull View alertBoxNumericKeyboardHdDivider1, @NonNull Button alertMessageBtnNegative,
      @NonNull Button alertMessageBtnPositive, @NonNull RelativeLayout alertMessageOnlyRoot,
      @NonNull RecyclerView alertMessageOnlyRvAdditionalData,
      @NonNull TextView alertMessageOnlyTvMessage) {
    this.rootView = rootView;
    this.alertBoxMessageOnlyButtons = alertBoxMessageOnlyButtons;
    this.alertBoxNumericKeyboardHdDivider1 = alertBoxNumericKeyboardHdDivider1;
    this.alertMessageBtnNegative = alertMessageBtnNegative;
    this.alertMessageBtnPositive = alertMessageBtnPositive;
    this.alertMessageOnlyRoot = alertMessageOnlyRoot;
    this.alertMessageOnlyRvAdditionalData = alertMessageOnlyRvAdditionalData;
    this.alertMessageOnlyTvMessage = alertMessageOnlyTvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessageWithAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMessageWithAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Attaching happens only through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_message_with_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessageWithAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order the fields are declared, with the root taken by cast in between. If
    // several views are missing, only the first one met is reported.
    missingId: {
      id = R.id.alert_box_message_only_buttons;
      LinearLayout alertBoxMessageOnlyButtons = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxMessageOnlyButtons == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_hd_divider1;
      View alertBoxNumericKeyboardHdDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardHdDivider1 == null) {
        break missingId;
      }

      id = R.id.alert_message_btn_negative;
      Button alertMessageBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageBtnNegative == null) {
        break missingId;
      }

      id = R.id.alert_message_btn_positive;
      Button alertMessageBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageBtnPositive == null) {
        break missingId;
      }

      // The root needs no lookup and is taken by casting rootView. A root of another type fails
      // here with ClassCastException, after the four lookups above have passed.
      RelativeLayout alertMessageOnlyRoot = (RelativeLayout) rootView;

      id = R.id.alert_message_only_rv_additional_data;
      RecyclerView alertMessageOnlyRvAdditionalData = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageOnlyRvAdditionalData == null) {
        break missingId;
      }

      id = R.id.alert_message_only_tv_message;
      TextView alertMessageOnlyTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageOnlyTvMessage == null) {
        break missingId;
      }

      // Every reference passed here is non-null, matching the @NonNull fields.
      return new AlertMessageWithAdapterBinding((RelativeLayout) rootView,
          alertBoxMessageOnlyButtons, alertBoxNumericKeyboardHdDivider1, alertMessageBtnNegative,
          alertMessageBtnPositive, alertMessageOnlyRoot, alertMessageOnlyRvAdditionalData,
          alertMessageOnlyTvMessage);
    }
    // id still holds the value set just before the failed lookup. For example, a missing positive
    // button yields a message ending in the resource name of alert_message_btn_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
