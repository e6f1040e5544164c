/*
 * Inflates the custom_spinner_with_icon layout directly into a caller's parent and binds that
 * parent as the root, exposing the icon ImageView and the Spinner found beneath it. There is no
 * unattached inflate here, and the root is kept as a plain View without a cast.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class CustomSpinnerWithIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView spinnerWithIconIvIcon;

  @NonNull
  public final Spinner spinnerWithIconSpControl;

  private CustomSpinnerWithIconBinding(@NonNull View rootView,
      @NonNull ImageView spinnerWithIconIvIcon, @NonNull Spinner spinnerWithIconSpControl) {
    this.rootView = rootView;
    this.spinnerWithIconIvIcon = spinnerWithIconIvIcon;
    this.spinnerWithIconSpControl = spinnerWithIconSpControl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are added straight to it and it becomes the binding
    // root. A null parent fails fast with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent. Its return value is unused, because
    // bind searches parent itself.
    inflater.inflate(R.layout.custom_spinner_with_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomSpinnerWithIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The icon is checked first. If both views are absent, the message names
      // spinner_with_icon_iv_icon, not the spinner.
      id = R.id.spinner_with_icon_iv_icon;
      ImageView spinnerWithIconIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWithIconIvIcon == null) {
        break missingId;
      }

      id = R.id.spinner_with_icon_sp_control;
      Spinner spinnerWithIconSpControl = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWithIconSpControl == null) {
        break missingId;
      }

      return new CustomSpinnerWithIconBinding(rootView, spinnerWithIconIvIcon,
          spinnerWithIconSpControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
