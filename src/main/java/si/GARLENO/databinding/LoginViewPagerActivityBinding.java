/*
 * Binds the login_view_pager_activity layout, whose LinearLayout root contains one ViewPager,
 * exposed as a final field. Either inflate method builds the tree and passes it to bind. bind
 * looks up the pager and returns a binding only if it exists, and otherwise throws a
 * NullPointerException naming the login_view_pager id.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import si.GARLENO.R;

/**
 * LoginViewPagerActivity binding for the login view pager layout
 * 
 */
public final class LoginViewPagerActivityBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts its argument to LinearLayout, which is therefore
   * required of any tree given to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager loginViewPager;

  private LoginViewPagerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager loginViewPager) {
    this.rootView = rootView;
    this.loginViewPager = loginViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewPagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewPagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root rather than the parent. When
    // attachToParent is true, the view is added separately and parent must be non-null.
    View root = inflater.inflate(R.layout.login_view_pager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewPagerActivityBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; its id is reported below.
    int id;
    missingId: {
      // This is the only view checked, so any failure here reports login_view_pager.
      id = R.id.login_view_pager;
      ViewPager loginViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loginViewPager == null) {
        break missingId;
      }

      // The cast follows the successful lookup, so a non-LinearLayout root fails with
      // ClassCastException rather than the missing-view exception.
      return new LoginViewPagerActivityBinding((LinearLayout) rootView, loginViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
