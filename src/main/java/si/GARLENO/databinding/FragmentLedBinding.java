/*
 * Binds the LED layout, in which a checkbox and a table row are both required. inflate creates the
 * tree and calls bind, which looks up checkboxled, then ledsupportrow. It stops at the first one
 * that is absent and throws with its resource name; otherwise it builds a binding from the root
 * and both views.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentLedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxled;

  @NonNull
  public final TableRow ledsupportrow;

  private FragmentLedBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxled,
      @NonNull TableRow ledsupportrow) {
    this.rootView = rootView;
    this.checkboxled = checkboxled;
    this.ledsupportrow = ledsupportrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.fragment_led, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order decides the report: with both views absent, the message names checkboxled, since its
    // lookup breaks out before ledsupportrow is tried.
    missingId: {
      id = R.id.checkboxled;
      CheckBox checkboxled = ViewBindings.findChildViewById(rootView, id);
      if (checkboxled == null) {
        break missingId;
      }

      id = R.id.ledsupportrow;
      TableRow ledsupportrow = ViewBindings.findChildViewById(rootView, id);
      if (ledsupportrow == null) {
        break missingId;
      }

      return new FragmentLedBinding((LinearLayout) rootView, checkboxled, ledsupportrow);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
