/*
 * Binds the layout whose one required child is the dynamicPower checkbox. inflate builds the view
 * tree and calls bind, which finds that checkbox by id and either wraps it with the root or throws
 * naming the id.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentDpoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dynamicPower;

  private FragmentDpoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dynamicPower) {
    this.rootView = rootView;
    this.dynamicPower = dynamicPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, so parent may be null only when that
   * flag is false.
   */
  @NonNull
  public static FragmentDpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dpo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDpoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to R.id.dynamicPower, the only id checked, so the exception after the
    // block can name only that view.
    missingId: {
      id = R.id.dynamicPower;
      CheckBox dynamicPower = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPower == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentDpoBinding((LinearLayout) rootView, dynamicPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
