/*
 * Wraps the pre-filter screen, a FrameLayout root holding a TabLayout, a ViewPager and a nested
 * simple-filter binding. The inflate overloads delegate to bind, which resolves the three child
 * IDs in order and throws on the first one that is missing.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import si.GARLENO.R;

public final class FragmentPreFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout filterTabs;

  @NonNull
  public final ViewPager preFilterPager;

  /**
   * Exposed as a FragmentPreFilterSimpleContentBinding built from the view found under the
   * simplefilter ID, not as that view itself.
   */
  @NonNull
  public final FragmentPreFilterSimpleContentBinding simplefilter;

  private FragmentPreFilterBinding(@NonNull FrameLayout rootView, @NonNull TabLayout filterTabs,
      @NonNull ViewPager preFilterPager,
      @NonNull FragmentPreFilterSimpleContentBinding simplefilter) {
    this.rootView = rootView;
    this.filterTabs = filterTabs;
    this.preFilterPager = preFilterPager;
    this.simplefilter = simplefilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done explicitly below, so a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.fragment_pre_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in field order: if filter_tabs and simplefilter were both missing, only
      // filter_tabs would be named in the exception.
      id = R.id.filter_tabs;
      TabLayout filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      id = R.id.preFilterPager;
      ViewPager preFilterPager = ViewBindings.findChildViewById(rootView, id);
      if (preFilterPager == null) {
        break missingId;
      }

      id = R.id.simplefilter;
      View simplefilter = ViewBindings.findChildViewById(rootView, id);
      if (simplefilter == null) {
        break missingId;
      }
      // Built only after the null check, so a missing simplefilter view is reported by this method
      // before any nested bind runs.
      FragmentPreFilterSimpleContentBinding binding_simplefilter = FragmentPreFilterSimpleContentBinding.bind(simplefilter);

      // The cast requires rootView to be a FrameLayout, otherwise it throws ClassCastException.
      return new FragmentPreFilterBinding((FrameLayout) rootView, filterTabs, preFilterPager,
          binding_simplefilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
