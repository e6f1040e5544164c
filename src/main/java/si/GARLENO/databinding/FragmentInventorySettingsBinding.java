/*
 * Gives typed access to the inventory settings layout, whose single required child is the
 * inventoryModesList list view. inflate builds the tree from the layout resource and calls bind.
 * bind looks the list up by id under the root and either returns a binding holding root and list
 * or throws naming the missing id.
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

public final class FragmentInventorySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held here; no adapter or items are set in this code, so any list contents
   * come from the caller.
   */
  @NonNull
  public final ListView inventoryModesList;

  private FragmentInventorySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView inventoryModesList) {
    this.rootView = rootView;
    this.inventoryModesList = inventoryModesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventorySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventorySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which bind
    // requires; attaching to parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_inventory_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventorySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inventoryModesList;
      ListView inventoryModesList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryModesList == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentInventorySettingsBinding((LinearLayout) rootView, inventoryModesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
