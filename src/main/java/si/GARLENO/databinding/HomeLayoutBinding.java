/*
 * Binds the home_layout layout, whose LinearLayout root carries six buttons, and exposes each
 * button as a final field. Both inflate methods inflate the layout unattached, optionally add it
 * to a parent, and pass the root to bind. bind checks btn_access, btn_filter, btn_inv, btn_locate,
 * btn_rr and btn_sett in that order. It constructs the binding only when all six are present, and
 * otherwise throws a NullPointerException naming the first id that is missing.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class HomeLayoutBinding implements ViewBinding {
  /**
   * getRoot hands this back. bind casts the tree it receives to LinearLayout, so it only succeeds
   * for a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccess;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnInv;

  @NonNull
  public final Button btnLocate;

  @NonNull
  public final Button btnRr;

  @NonNull
  public final Button btnSett;

  /**
   * Reachable only from bind, which guarantees that every argument is a located, non-null view.
   */
  private HomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccess,
      @NonNull Button btnFilter, @NonNull Button btnInv, @NonNull Button btnLocate,
      @NonNull Button btnRr, @NonNull Button btnSett) {
    this.rootView = rootView;
    this.btnAccess = btnAccess;
    this.btnFilter = btnFilter;
    this.btnInv = btnInv;
    this.btnLocate = btnLocate;
    this.btnRr = btnRr;
    this.btnSett = btnSett;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // These six button ids are also used by HomeLayoutNewBinding. Binding the other layout's
      // tree here would find all six buttons and then fail at the LinearLayout cast with
      // ClassCastException.
      id = R.id.btn_access;
      Button btnAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAccess == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_inv;
      Button btnInv = ViewBindings.findChildViewById(rootView, id);
      if (btnInv == null) {
        break missingId;
      }

      id = R.id.btn_locate;
      Button btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btn_rr;
      Button btnRr = ViewBindings.findChildViewById(rootView, id);
      if (btnRr == null) {
        break missingId;
      }

      id = R.id.btn_sett;
      Button btnSett = ViewBindings.findChildViewById(rootView, id);
      if (btnSett == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view.
      return new HomeLayoutBinding((LinearLayout) rootView, btnAccess, btnFilter, btnInv,
          btnLocate, btnRr, btnSett);
    }
    // Converts the id of the failed lookup into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
