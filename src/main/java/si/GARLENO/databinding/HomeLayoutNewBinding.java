/*
 * Binds the home_layout_new layout: a FrameLayout root holding six buttons and three divider
 * views, each kept in a final field. The inflate methods inflate the layout unattached, optionally
 * add it to a parent, and delegate to bind. bind looks up the six buttons and then the three
 * dividers, in field order. It builds the binding only when all nine are present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class HomeLayoutNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so the tree passed in must have a
   * FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * The dividers are held as plain View, so any view type under these ids is accepted and no cast
   * can fail for them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so no field can be null.
   */
  private HomeLayoutNewBinding(@NonNull FrameLayout rootView, @NonNull Button btnAccess,
      @NonNull Button btnFilter, @NonNull Button btnInv, @NonNull Button btnLocate,
      @NonNull Button btnRr, @NonNull Button btnSett, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.btnAccess = btnAccess;
    this.btnFilter = btnFilter;
    this.btnInv = btnInv;
    this.btnLocate = btnLocate;
    this.btnRr = btnRr;
    this.btnSett = btnSett;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the returned view is the layout root that bind expects. parent must be
    // non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.home_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The button ids match those in HomeLayoutBinding, but the search is confined to the given
      // rootView, so each binding finds the buttons of its own tree.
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

      // The dividers are checked after the buttons. Passing a home_layout tree here would
      // therefore succeed for all six buttons and then stop at divider, reporting that id.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a tree holding all nine ids under a different root
      // type throws ClassCastException here.
      return new HomeLayoutNewBinding((FrameLayout) rootView, btnAccess, btnFilter, btnInv,
          btnLocate, btnRr, btnSett, divider, divider2, divider3);
    }
    // Looks up the name of the id whose search failed, so the exception message names it, for
    // example ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
