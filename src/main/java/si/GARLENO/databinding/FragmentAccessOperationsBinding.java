/*
 * Binds a layout whose root is a ViewPager holding a TabLayout, and exposes both as fields.
 * inflate builds the tree and calls bind, which treats the root as the pager and looks up only the
 * tab strip by id. A missing tab strip ends in an exception instead of an instance.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import si.GARLENO.R;

public final class FragmentAccessOperationsBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * Holds the same object as rootView, so this field and getRoot are interchangeable.
   */
  @NonNull
  public final ViewPager accessOperationsPager;

  @NonNull
  public final TabLayout accessTabs;

  private FragmentAccessOperationsBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager accessOperationsPager, @NonNull TabLayout accessTabs) {
    this.rootView = rootView;
    this.accessOperationsPager = accessOperationsPager;
    this.accessTabs = accessTabs;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the pager itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_access_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessOperationsBinding bind(@NonNull View rootView) {
    // The pager is the root view itself.
    ViewPager accessOperationsPager = (ViewPager) rootView;

    int id;
    // Only access_tabs is searched for. A root that is not a ViewPager has already failed at the
    // cast above with ClassCastException.
    missingId: {
      id = R.id.access_tabs;
      TabLayout accessTabs = ViewBindings.findChildViewById(rootView, id);
      if (accessTabs == null) {
        break missingId;
      }

      return new FragmentAccessOperationsBinding((ViewPager) rootView, accessOperationsPager,
          accessTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
