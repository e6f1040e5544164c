/*
 * Binds the about-screen layout's views to typed fields so callers can reach each one without
 * further lookups. Use inflate to build the tree from the layout resource, optionally attach it to
 * a parent and pass it to bind. You can also call bind directly on a tree inflated elsewhere. bind
 * looks up thirteen child views by id and passes them to the private constructor, so every field
 * is set once and stays final. A missing child makes bind throw before any instance exists.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * tree with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TableRow appVersionRow;

  @NonNull
  public final TextView appVersionTitle;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final TextView moduleVersion;

  @NonNull
  public final TableRow moduleVersionRow;

  @NonNull
  public final TextView moduleVersionTitle;

  @NonNull
  public final TextView radioVersion;

  @NonNull
  public final TableRow radioVersionRow;

  @NonNull
  public final TextView radioVersionTitle;

  @NonNull
  public final TextView sledTitle;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull TextView appVersion, @NonNull TableRow appVersionRow,
      @NonNull TextView appVersionTitle, @NonNull TextView companyTitle,
      @NonNull TextView copyRight, @NonNull TextView moduleVersion,
      @NonNull TableRow moduleVersionRow, @NonNull TextView moduleVersionTitle,
      @NonNull TextView radioVersion, @NonNull TableRow radioVersionRow,
      @NonNull TextView radioVersionTitle, @NonNull TextView sledTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appVersion = appVersion;
    this.appVersionRow = appVersionRow;
    this.appVersionTitle = appVersionTitle;
    this.companyTitle = companyTitle;
    this.copyRight = copyRight;
    this.moduleVersion = moduleVersion;
    this.moduleVersionRow = moduleVersionRow;
    this.moduleVersionTitle = moduleVersionTitle;
    this.radioVersion = radioVersion;
    this.radioVersionRow = radioVersionRow;
    this.radioVersionTitle = radioVersionTitle;
    this.sledTitle = sledTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root rather than the parent.
    // A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in that
    // order, starting with appTitle, is reported.
    missingId: {
      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appVersionRow;
      TableRow appVersionRow = ViewBindings.findChildViewById(rootView, id);
      if (appVersionRow == null) {
        break missingId;
      }

      id = R.id.appVersionTitle;
      TextView appVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTitle == null) {
        break missingId;
      }

      id = R.id.companyTitle;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.copyRight;
      TextView copyRight = ViewBindings.findChildViewById(rootView, id);
      if (copyRight == null) {
        break missingId;
      }

      id = R.id.moduleVersion;
      TextView moduleVersion = ViewBindings.findChildViewById(rootView, id);
      if (moduleVersion == null) {
        break missingId;
      }

      id = R.id.moduleVersionRow;
      TableRow moduleVersionRow = ViewBindings.findChildViewById(rootView, id);
      if (moduleVersionRow == null) {
        break missingId;
      }

      id = R.id.moduleVersionTitle;
      TextView moduleVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleVersionTitle == null) {
        break missingId;
      }

      id = R.id.radioVersion;
      TextView radioVersion = ViewBindings.findChildViewById(rootView, id);
      if (radioVersion == null) {
        break missingId;
      }

      id = R.id.radioVersionRow;
      TableRow radioVersionRow = ViewBindings.findChildViewById(rootView, id);
      if (radioVersionRow == null) {
        break missingId;
      }

      id = R.id.radioVersionTitle;
      TextView radioVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioVersionTitle == null) {
        break missingId;
      }

      id = R.id.sledTitle;
      TextView sledTitle = ViewBindings.findChildViewById(rootView, id);
      if (sledTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root cast happens here, after the
      // child checks.
      return new FragmentAboutBinding((LinearLayout) rootView, appTitle, appVersion, appVersionRow,
          appVersionTitle, companyTitle, copyRight, moduleVersion, moduleVersionRow,
          moduleVersionTitle, radioVersion, radioVersionRow, radioVersionTitle, sledTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a null field, so a layout that
    // drops or renames one of these ids fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
