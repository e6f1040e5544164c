/*
 * Holds direct references to the views of the asset-selection dialog layout: a root LinearLayout
 * and the ListView inside it. Both inflate methods end in bind, which looks up the ListView and
 * builds the instance, or throws when the layout lacks it.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class AlertBoxSelectAssetForEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because this field names the layout's root element.
   */
  @NonNull
  public final LinearLayout alertBoxSelectPositionForEditLayoutRoot;

  @NonNull
  public final ListView alertBoxSelectPositionForEditLvFoundRows;

  private AlertBoxSelectAssetForEditBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout alertBoxSelectPositionForEditLayoutRoot,
      @NonNull ListView alertBoxSelectPositionForEditLvFoundRows) {
    this.rootView = rootView;
    this.alertBoxSelectPositionForEditLayoutRoot = alertBoxSelectPositionForEditLayoutRoot;
    this.alertBoxSelectPositionForEditLvFoundRows = alertBoxSelectPositionForEditLvFoundRows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBoxSelectAssetForEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBoxSelectAssetForEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false in this call and attaching is done by addView below, so parent only
    // supplies layout parameters here. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.alert_box_select_asset_for_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBoxSelectAssetForEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the view that was not
    // found.
    missingId: {
      LinearLayout alertBoxSelectPositionForEditLayoutRoot = (LinearLayout) rootView;

      id = R.id.alert_box_select_position_for_edit_lv_found_rows;
      ListView alertBoxSelectPositionForEditLvFoundRows = ViewBindings.findChildViewById(rootView, id);
      if (alertBoxSelectPositionForEditLvFoundRows == null) {
        break missingId;
      }

      return new AlertBoxSelectAssetForEditBinding((LinearLayout) rootView,
          alertBoxSelectPositionForEditLayoutRoot, alertBoxSelectPositionForEditLvFoundRows);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
