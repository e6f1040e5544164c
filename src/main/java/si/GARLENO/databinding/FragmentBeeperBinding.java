/*
 * Binds the fragment_beeper layout, whose LinearLayout root holds two check boxes, two table rows
 * and a spinner, all of them required. inflate builds the layout without attaching it during
 * inflation, optionally adds it to parent, and then passes it to bind. bind finds each child by id
 * in field order and builds the binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first absent id. Each reference is final and set once, so an
 * instance always reflects the tree it was bound to.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentBeeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox hostBeeper;

  /**
   * The row is held as its own reference, separate from the hostBeeper check box, so the row and
   * the box can be changed independently. sledBeeperRow follows the same pattern for sledBeeper.
   */
  @NonNull
  public final TableRow hostBeeperRow;

  @NonNull
  public final CheckBox sledBeeper;

  @NonNull
  public final TableRow sledBeeperRow;

  /**
   * Held as a plain Spinner. The binding sets no adapter or selection, so the spinner has whatever
   * the layout defines until callers change it.
   */
  @NonNull
  public final Spinner volumeSpinner;

  /**
   * Private, so instances come only from bind after every view has been checked as non-null. The
   * constructor only stores the references.
   */
  private FragmentBeeperBinding(@NonNull LinearLayout rootView, @NonNull CheckBox hostBeeper,
      @NonNull TableRow hostBeeperRow, @NonNull CheckBox sledBeeper,
      @NonNull TableRow sledBeeperRow, @NonNull Spinner volumeSpinner) {
    this.rootView = rootView;
    this.hostBeeper = hostBeeper;
    this.hostBeeperRow = hostBeeperRow;
    this.sledBeeper = sledBeeper;
    this.sledBeeperRow = sledBeeperRow;
    this.volumeSpinner = volumeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false makes the returned view the layout's own root,
    // with layout parameters suited to parent. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_beeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeeperBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.hostBeeper;
      CheckBox hostBeeper = ViewBindings.findChildViewById(rootView, id);
      if (hostBeeper == null) {
        break missingId;
      }

      // Each row is checked right after its check box. If hostBeeper is present but hostBeeperRow
      // is absent, the message names hostBeeperRow even when later views are also missing.
      id = R.id.hostBeeperRow;
      TableRow hostBeeperRow = ViewBindings.findChildViewById(rootView, id);
      if (hostBeeperRow == null) {
        break missingId;
      }

      id = R.id.sledBeeper;
      CheckBox sledBeeper = ViewBindings.findChildViewById(rootView, id);
      if (sledBeeper == null) {
        break missingId;
      }

      id = R.id.sledBeeperRow;
      TableRow sledBeeperRow = ViewBindings.findChildViewById(rootView, id);
      if (sledBeeperRow == null) {
        break missingId;
      }

      id = R.id.volumeSpinner;
      Spinner volumeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (volumeSpinner == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentBeeperBinding((LinearLayout) rootView, hostBeeper, hostBeeperRow,
          sledBeeper, sledBeeperRow, volumeSpinner);
    }
    // id holds the id of the failed lookup, and getResourceName gives its package:id/name form,
    // for example ending in id/volumeSpinner when only the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
