/*
 * Binds the main menu layout, a RelativeLayout root holding one required list view. inflate builds
 * the tree and calls bind, which looks the list up by main_menu_lv_menu and wraps root and list,
 * or throws naming that id.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentMainMenuBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind's cast fails with ClassCastException if the layout root is any
   * other view type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView mainMenuLvMenu;

  private FragmentMainMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView mainMenuLvMenu) {
    this.rootView = rootView;
    this.mainMenuLvMenu = mainMenuLvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself, as bind needs.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only id checked, so a break always leaves id at this value and the message names it.
      id = R.id.main_menu_lv_menu;
      ListView mainMenuLvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuLvMenu == null) {
        break missingId;
      }

      return new FragmentMainMenuBinding((RelativeLayout) rootView, mainMenuLvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the id's resource name, and it is not caught
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
