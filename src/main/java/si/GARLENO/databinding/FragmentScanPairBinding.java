/*
 * Wraps an inflated fragment_scan_pair layout in an object holding its LinearLayout root and typed
 * references to eight child views: three Buttons, an EditText, an androidx Toolbar, a ListView and
 * two TextViews. The inflate methods create the tree and pass it to bind. bind resolves every id
 * in order and builds the object only when all are found; otherwise it throws with the name of the
 * first missing id.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentScanPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUnpair;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonPair;

  @NonNull
  public final EditText editText;

  /**
   * An androidx.appcompat Toolbar, not the platform one. The view under R.id.my_toolbar must be
   * that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView paired;

  @NonNull
  public final ListView readerList;

  @NonNull
  public final TextView textView3;

  private FragmentScanPairBinding(@NonNull LinearLayout rootView, @NonNull Button btUnpair,
      @NonNull Button buttonClear, @NonNull Button buttonPair, @NonNull EditText editText,
      @NonNull Toolbar myToolbar, @NonNull TextView paired, @NonNull ListView readerList,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btUnpair = btUnpair;
    this.buttonClear = buttonClear;
    this.buttonPair = buttonPair;
    this.editText = editText;
    this.myToolbar = myToolbar;
    this.paired = paired;
    this.readerList = readerList;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root. It is added to
    // parent only when attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_scan_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanPairBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out of the labeled block and reports the missing id.
    int id;
    missingId: {
      // Field names differ from their ids here: btUnpair is looked up by R.id.bt_unpair and
      // myToolbar by R.id.my_toolbar. Search the layout by the id, not by the field name.
      id = R.id.bt_unpair;
      Button btUnpair = ViewBindings.findChildViewById(rootView, id);
      if (btUnpair == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonPair;
      Button buttonPair = ViewBindings.findChildViewById(rootView, id);
      if (buttonPair == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.paired;
      TextView paired = ViewBindings.findChildViewById(rootView, id);
      if (paired == null) {
        break missingId;
      }

      id = R.id.readerList;
      ListView readerList = ViewBindings.findChildViewById(rootView, id);
      if (readerList == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new FragmentScanPairBinding((LinearLayout) rootView, btUnpair, buttonClear, buttonPair,
          editText, myToolbar, paired, readerList, textView3);
    }
    // Reached only after a break. id still holds the first id that was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
