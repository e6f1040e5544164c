/*
 * Binds one option element of a radio-button list layout, a LinearLayout root with descendants for
 * a divider, a table row, a radio button and the option text. inflate creates
 * R.layout.rv_radio_button_options_element and hands its root to bind. bind finds four children by
 * id, takes the container directly from the root, and throws a NullPointerException naming the
 * first absent id. Every field of a returned binding is therefore non-null, and
 * radioButtonOptionsLlContainer is the same object as getRoot().
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class RvRadioButtonOptionsElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so callers that need a specific widget type must cast it
   * themselves.
   */
  @NonNull
  public final View radioButtonOptionsElementDivider1;

  @NonNull
  public final TableRow radioButtonOptionsElementTrContainer;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout radioButtonOptionsLlContainer;

  @NonNull
  public final RadioButton radioButtonOptionsRbOption;

  @NonNull
  public final TextView radioButtonOptionsTvOption;

  private RvRadioButtonOptionsElementBinding(@NonNull LinearLayout rootView,
      @NonNull View radioButtonOptionsElementDivider1,
      @NonNull TableRow radioButtonOptionsElementTrContainer,
      @NonNull LinearLayout radioButtonOptionsLlContainer,
      @NonNull RadioButton radioButtonOptionsRbOption, @NonNull TextView radioButtonOptionsTvOption) {
    this.rootView = rootView;
    this.radioButtonOptionsElementDivider1 = radioButtonOptionsElementDivider1;
    this.radioButtonOptionsElementTrContainer = radioButtonOptionsElementTrContainer;
    this.radioButtonOptionsLlContainer = radioButtonOptionsLlContainer;
    this.radioButtonOptionsRbOption = radioButtonOptionsRbOption;
    this.radioButtonOptionsTvOption = radioButtonOptionsTvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRadioButtonOptionsElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRadioButtonOptionsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The element is inflated detached, so the returned view is the element root. When parent is
    // given, it only provides layout parameters unless attachToParent is true, in which case it
    // must be non-null.
    View root = inflater.inflate(R.layout.rv_radio_button_options_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRadioButtonOptionsElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.radio_button_options_element_divider1;
      View radioButtonOptionsElementDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOptionsElementDivider1 == null) {
        break missingId;
      }

      id = R.id.radio_button_options_element_tr_container;
      TableRow radioButtonOptionsElementTrContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOptionsElementTrContainer == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only looks at descendants. id is not
      // updated, since this step cannot fail with a missing view, only with ClassCastException for
      // a root of another type.
      LinearLayout radioButtonOptionsLlContainer = (LinearLayout) rootView;

      id = R.id.radio_button_options_rb_option;
      RadioButton radioButtonOptionsRbOption = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOptionsRbOption == null) {
        break missingId;
      }

      id = R.id.radio_button_options_tv_option;
      TextView radioButtonOptionsTvOption = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOptionsTvOption == null) {
        break missingId;
      }

      return new RvRadioButtonOptionsElementBinding((LinearLayout) rootView,
          radioButtonOptionsElementDivider1, radioButtonOptionsElementTrContainer,
          radioButtonOptionsLlContainer, radioButtonOptionsRbOption,
          radioButtonOptionsTvOption);
    }
    // For example, when the radio button is absent, id equals R.id.radio_button_options_rb_option
    // and the message ends with its full name in package:id/radio_button_options_rb_option form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
