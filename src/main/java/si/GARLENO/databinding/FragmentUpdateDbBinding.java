/*
 * Holds typed references to the views of the fragment_update_db layout, so calling code can reach
 * its buttons, route spinner, labels and WebView without repeated id lookups. A caller either
 * inflates the layout through one of the two inflate methods, both of which end in bind, or passes
 * an existing tree straight to bind. bind resolves fourteen ids in a fixed order beneath the given
 * root. Only when all of them are found does it call the private constructor; otherwise the first
 * id it could not find is reported by name in a NullPointerException.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * FragmentUpdateDbBinding Binding for Update DB
 * 
 */
public final class FragmentUpdateDbBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts its argument to ScrollView
   * before construction, so it accepts only a tree whose root is a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set once by the private constructor. Only bind calls that
   * constructor, and only after all lookups returned non-null, so callers may use these fields
   * without null checks.
   */
  @NonNull
  public final Button btnUdbRefreshRoutes;

  @NonNull
  public final Button btnUdbUpdate;

  @NonNull
  public final Button btnUdbUpdateNoRoute;

  @NonNull
  public final RelativeLayout fragmentUpdateDbRlUpdateRoute;

  @NonNull
  public final TextView fragmentUpdateDbTvUpdateApp;

  @NonNull
  public final TextView fragmentUpdateDbTvUpdateAppHint;

  @NonNull
  public final TextView fragmentUpdateDbTvUpdateNoRoute;

  @NonNull
  public final TextView fragmentUpdateDbTvUpdateNoRouteHint;

  @NonNull
  public final TextView fragmentUpdateDbTvUpdateRoute;

  @NonNull
  public final TextView fragmentUpdateDbTvUpdateRouteHint;

  /**
   * Both vertical-line ids must resolve to TextView instances. A view of another type under either
   * id makes the assignment in bind throw a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final TextView fragmentUpdateDbVerticalLine;

  @NonNull
  public final TextView fragmentUpdateDbVerticalLine1;

  @NonNull
  public final WebView fragmentUpdateDbWwDownload;

  @NonNull
  public final Spinner spnUdbRoutes;

  /**
   * Only stores the references it is given. Looking up and checking the views is left entirely to
   * bind.
   */
  private FragmentUpdateDbBinding(@NonNull ScrollView rootView, @NonNull Button btnUdbRefreshRoutes,
      @NonNull Button btnUdbUpdate, @NonNull Button btnUdbUpdateNoRoute,
      @NonNull RelativeLayout fragmentUpdateDbRlUpdateRoute,
      @NonNull TextView fragmentUpdateDbTvUpdateApp,
      @NonNull TextView fragmentUpdateDbTvUpdateAppHint,
      @NonNull TextView fragmentUpdateDbTvUpdateNoRoute,
      @NonNull TextView fragmentUpdateDbTvUpdateNoRouteHint,
      @NonNull TextView fragmentUpdateDbTvUpdateRoute,
      @NonNull TextView fragmentUpdateDbTvUpdateRouteHint,
      @NonNull TextView fragmentUpdateDbVerticalLine, @NonNull TextView fragmentUpdateDbVerticalLine1,
      @NonNull WebView fragmentUpdateDbWwDownload, @NonNull Spinner spnUdbRoutes) {
    this.rootView = rootView;
    this.btnUdbRefreshRoutes = btnUdbRefreshRoutes;
    this.btnUdbUpdate = btnUdbUpdate;
    this.btnUdbUpdateNoRoute = btnUdbUpdateNoRoute;
    this.fragmentUpdateDbRlUpdateRoute = fragmentUpdateDbRlUpdateRoute;
    this.fragmentUpdateDbTvUpdateApp = fragmentUpdateDbTvUpdateApp;
    this.fragmentUpdateDbTvUpdateAppHint = fragmentUpdateDbTvUpdateAppHint;
    this.fragmentUpdateDbTvUpdateNoRoute = fragmentUpdateDbTvUpdateNoRoute;
    this.fragmentUpdateDbTvUpdateNoRouteHint = fragmentUpdateDbTvUpdateNoRouteHint;
    this.fragmentUpdateDbTvUpdateRoute = fragmentUpdateDbTvUpdateRoute;
    this.fragmentUpdateDbTvUpdateRouteHint = fragmentUpdateDbTvUpdateRouteHint;
    this.fragmentUpdateDbVerticalLine = fragmentUpdateDbVerticalLine;
    this.fragmentUpdateDbVerticalLine1 = fragmentUpdateDbVerticalLine1;
    this.fragmentUpdateDbWwDownload = fragmentUpdateDbWwDownload;
    this.spnUdbRoutes = spnUdbRoutes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateDbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the new tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the layout's own root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_update_db, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so it must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateDbBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The lookup order decides which id gets reported. If both btnUdbUpdate and spnUdbRoutes are
      // absent, the block exits at btnUdbUpdate, and spnUdbRoutes is never looked up.
      id = R.id.btnUdbRefreshRoutes;
      Button btnUdbRefreshRoutes = ViewBindings.findChildViewById(rootView, id);
      if (btnUdbRefreshRoutes == null) {
        break missingId;
      }

      id = R.id.btnUdbUpdate;
      Button btnUdbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUdbUpdate == null) {
        break missingId;
      }

      id = R.id.btnUdbUpdateNoRoute;
      Button btnUdbUpdateNoRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnUdbUpdateNoRoute == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_rlUpdateRoute;
      RelativeLayout fragmentUpdateDbRlUpdateRoute = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbRlUpdateRoute == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_tvUpdateApp;
      TextView fragmentUpdateDbTvUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbTvUpdateApp == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_tvUpdateAppHint;
      TextView fragmentUpdateDbTvUpdateAppHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbTvUpdateAppHint == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_tvUpdateNoRoute;
      TextView fragmentUpdateDbTvUpdateNoRoute = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbTvUpdateNoRoute == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_tvUpdateNoRouteHint;
      TextView fragmentUpdateDbTvUpdateNoRouteHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbTvUpdateNoRouteHint == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_tvUpdateRoute;
      TextView fragmentUpdateDbTvUpdateRoute = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbTvUpdateRoute == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_tvUpdateRouteHint;
      TextView fragmentUpdateDbTvUpdateRouteHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbTvUpdateRouteHint == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_verticalLine;
      TextView fragmentUpdateDbVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbVerticalLine == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_verticalLine1;
      TextView fragmentUpdateDbVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.fragment_update_db_wwDownload;
      WebView fragmentUpdateDbWwDownload = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateDbWwDownload == null) {
        break missingId;
      }

      id = R.id.spnUdbRoutes;
      Spinner spnUdbRoutes = ViewBindings.findChildViewById(rootView, id);
      if (spnUdbRoutes == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all fourteen views are found. A tree with every id
      // present but a different root type therefore fails here with ClassCastException.
      return new FragmentUpdateDbBinding((ScrollView) rootView, btnUdbRefreshRoutes, btnUdbUpdate,
          btnUdbUpdateNoRoute, fragmentUpdateDbRlUpdateRoute, fragmentUpdateDbTvUpdateApp,
          fragmentUpdateDbTvUpdateAppHint, fragmentUpdateDbTvUpdateNoRoute,
          fragmentUpdateDbTvUpdateNoRouteHint, fragmentUpdateDbTvUpdateRoute,
          fragmentUpdateDbTvUpdateRouteHint, fragmentUpdateDbVerticalLine,
          fragmentUpdateDbVerticalLine1, fragmentUpdateDbWwDownload, spnUdbRoutes);
    }
    // Turns the numeric id left over from the failed step into its full resource name, of the form
    // package:id/name. The message then names the view that is absent, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
