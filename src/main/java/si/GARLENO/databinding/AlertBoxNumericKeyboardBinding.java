/*
 * Binds the numeric keyboard alert layout: an input row with an edit text, a clear button and a
 * divider, and a table of twelve key buttons for the digits zero to nine, a decimal separator and
 * a minus sign, all under a RelativeLayout root. inflate creates the tree from
 * alert_box_numeric_keyboard and delegates to bind. bind resolves seventeen children by id in a
 * fixed order, reuses the root for one field, and throws at the first missing child. A returned
 * instance therefore has all eighteen public fields set, each final and assigned once.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class AlertBoxNumericKeyboardBinding implements ViewBinding {
  /**
   * Private copy of the root; alertBoxNumericKeyboardRoot refers to the same object publicly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText alertBoxNumericKeyboardEtValue;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id and casts it no
   * further.
   */
  @NonNull
  public final View alertBoxNumericKeyboardHdDivider1;

  /**
   * An ImageButton, unlike the twelve key fields, which are plain Buttons.
   */
  @NonNull
  public final ImageButton alertBoxNumericKeyboardIbClear;

  @NonNull
  public final LinearLayout alertBoxNumericKeyboardLlInput;

  /**
   * Not found among the children but taken from the root itself, cast in bind.
   */
  @NonNull
  public final RelativeLayout alertBoxNumericKeyboardRoot;

  @NonNull
  public final TableLayout alertBoxNumericKeyboardTlLayoutTable;

  /**
   * Ten digit fields follow, Value0 through Value9, each bound to its own id with no array
   * grouping them, so code iterating the digits must name each field.
   */
  @NonNull
  public final Button alertBoxNumericKeyboardValue0;

  @NonNull
  public final Button alertBoxNumericKeyboardValue1;

  @NonNull
  public final Button alertBoxNumericKeyboardValue2;

  @NonNull
  public final Button alertBoxNumericKeyboardValue3;

  @NonNull
  public final Button alertBoxNumericKeyboardValue4;

  @NonNull
  public final Button alertBoxNumericKeyboardValue5;

  @NonNull
  public final Button alertBoxNumericKeyboardValue6;

  @NonNull
  public final Button alertBoxNumericKeyboardValue7;

  @NonNull
  public final Button alertBoxNumericKeyboardValue8;

  @NonNull
  public final Button alertBoxNumericKeyboardValue9;

  /**
   * This class sets no text on it; what the key shows is defined by the layout, not here.
   */
  @NonNull
  public final Button alertBoxNumericKeyboardValueDecimalSeparator;

  @NonNull
  public final Button alertBoxNumericKeyboardValueMinus;

  /**
   * Takes nineteen arguments, the root plus one per public field in declaration order; swapping
   * two Button arguments would still compile but bind keys to the wrong fields.
   */
  private AlertBoxNumericKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText alertBoxNumericKeyboardEtValue,
      @NonNull View alertBoxNumericKeyboardHdDivider1,
      @NonNull ImageButton alertBoxNumericKeyboardIbClear,
      @NonNull LinearLayout alertBoxNumericKeyboardLlInput,
      @NonNull RelativeLayout alertBoxNumericKeyboardRoot,
      @NonNull TableLayout alertBoxNumericKeyboardTlLayoutTable,
      @NonNull Button alertBoxNumericKeyboardValue0, @NonNull Button alertBoxNumericKeyboardValue1,
      @NonNull Button alertBoxNumericKeyboardValue2, @NonNull Button alertBoxNumericKeyboardValue3,
      @NonNull Button alertBoxNumericKeyboardValue4, @NonNull Button alertBoxNumericKeyboardValue5,
      @NonNull Button alertBoxNumericKeyboardValue6, @NonNull Button alertBoxNumericKeyboardValue7,
      @NonNull Button alertBoxNumericKeyboardValue8, @NonNull Button alertBoxNumericKeyboardValue9,
      @NonNull Button alertBoxNumericKeyboardValueDecimalSeparator,
      @NonNull Button alertBoxNumericKeyboardValueMinus) {
    this.rootView = rootView;
    this.alertBoxNumericKeyboardEtValue = alertBoxNumericKeyboardEtValue;
    this.alertBoxNumericKeyboardHdDivider1 = alertBoxNumericKeyboardHdDivider1;
    this.alertBoxNumericKeyboardIbClear = alertBoxNumericKeyboardIbClear;
    this.alertBoxNumericKeyboardLlInput = alertBoxNumericKeyboardLlInput;
    this.alertBoxNumericKeyboardRoot = alertBoxNumericKeyboardRoot;
    this.alertBoxNumericKeyboardTlLayoutTable = alertBoxNumericKeyboardTlLayoutTable;
    this.alertBoxNumericKeyboardValue0 = alertBoxNumericKeyboardValue0;
    this.alertBoxNumericKeyboardValue1 = alertBoxNumericKeyboardValue1;
    this.alertBoxNumericKeyboardValue2 = alertBoxNumericKeyboardValue2;
    this.alertBoxNumericKeyboardValue3 = alertBoxNumericKeyboardValue3;
    this.alertBoxNumericKeyboardValue4 = alertBoxNumericKeyboardValue4;
    this.alertBoxNumericKeyboardValue5 = alertBoxNumericKeyboardValue5;
    this.alertBoxNumericKeyboardValue6 = alertBoxNumericKeyboardValue6;
    this.alertBoxNumericKeyboardValue7 = alertBoxNumericKeyboardValue7;
    this.alertBoxNumericKeyboardValue8 = alertBoxNumericKeyboardValue8;
    this.alertBoxNumericKeyboardValue9 = alertBoxNumericKeyboardValue9;
    this.alertBoxNumericKeyboardValueDecimalSeparator = alertBoxNumericKeyboardValueDecimalSeparator;
    this.alertBoxNumericKeyboardValueMinus = alertBoxNumericKeyboardValueMinus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBoxNumericKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBoxNumericKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when attachToParent is true, and a null
    // parent then fails.
    View root = inflater.inflate(R.layout.alert_box_numeric_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBoxNumericKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the seventeen lookups stores its id first, so after a break id names the first
    // missing view in this order.
    missingId: {
      id = R.id.alert_box_numeric_keyboard_et_value;
      // Returns null when no descendant of the root carries this id, which sends control to the
      // throw below.
      AppCompatEditText alertBoxNumericKeyboardEtValue = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardEtValue == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_hd_divider1;
      View alertBoxNumericKeyboardHdDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardHdDivider1 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_ib_clear;
      ImageButton alertBoxNumericKeyboardIbClear = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardIbClear == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_ll_input;
      LinearLayout alertBoxNumericKeyboardLlInput = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardLlInput == null) {
        break missingId;
      }

      // The root is cast instead of looked up and placed in field order; id still holds the
      // ll_input value here, which does no harm because no break can happen until id is
      // reassigned.
      RelativeLayout alertBoxNumericKeyboardRoot = (RelativeLayout) rootView;

      id = R.id.alert_box_numeric_keyboard_tl_layout_table;
      TableLayout alertBoxNumericKeyboardTlLayoutTable = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardTlLayoutTable == null) {
        break missingId;
      }

      // Digit keys are checked from zero to nine, so when several are missing the lowest is
      // reported, e.g. with 3 and 7 absent the message names value_3.
      id = R.id.alert_box_numeric_keyboard_value_0;
      Button alertBoxNumericKeyboardValue0 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue0 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_1;
      Button alertBoxNumericKeyboardValue1 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue1 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_2;
      Button alertBoxNumericKeyboardValue2 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue2 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_3;
      Button alertBoxNumericKeyboardValue3 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue3 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_4;
      Button alertBoxNumericKeyboardValue4 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue4 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_5;
      Button alertBoxNumericKeyboardValue5 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue5 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_6;
      Button alertBoxNumericKeyboardValue6 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue6 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_7;
      Button alertBoxNumericKeyboardValue7 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue7 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_8;
      Button alertBoxNumericKeyboardValue8 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue8 == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_9;
      Button alertBoxNumericKeyboardValue9 = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValue9 == null) {
        break missingId;
      }

      // The decimal separator and minus keys come last, so they are reported only when every
      // earlier view was found.
      id = R.id.alert_box_numeric_keyboard_value_decimal_separator;
      Button alertBoxNumericKeyboardValueDecimalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValueDecimalSeparator == null) {
        break missingId;
      }

      id = R.id.alert_box_numeric_keyboard_value_minus;
      Button alertBoxNumericKeyboardValueMinus = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxNumericKeyboardValueMinus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new AlertBoxNumericKeyboardBinding((RelativeLayout) rootView,
          alertBoxNumericKeyboardEtValue, alertBoxNumericKeyboardHdDivider1,
          alertBoxNumericKeyboardIbClear, alertBoxNumericKeyboardLlInput,
          alertBoxNumericKeyboardRoot, alertBoxNumericKeyboardTlLayoutTable,
          alertBoxNumericKeyboardValue0, alertBoxNumericKeyboardValue1,
          alertBoxNumericKeyboardValue2, alertBoxNumericKeyboardValue3,
          alertBoxNumericKeyboardValue4, alertBoxNumericKeyboardValue5,
          alertBoxNumericKeyboardValue6, alertBoxNumericKeyboardValue7,
          alertBoxNumericKeyboardValue8, alertBoxNumericKeyboardValue9,
          alertBoxNumericKeyboardValueDecimalSeparator, alertBoxNumericKeyboardValueMinus);
    }
    // Builds the message from the id's resource name, e.g. "Missing required view with ID:
    // package:id/alert_box_numeric_keyboard_value_minus" when only the minus key is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view the same way as a null root in
    // other bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
