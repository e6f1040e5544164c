/*
 * Gives typed access to the four views of the fragment_readers_list layout, whose root is a
 * LinearLayout. inflate builds the layout and passes the root to bind, and bind can also be used
 * on a view inflated elsewhere from the same layout. bind requires every child to be present and
 * throws a NullPointerException naming the first one it cannot find.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentReadersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bondedReadersList;

  @NonNull
  public final TextView bondedReadersTitle;

  @NonNull
  public final TextView empty;

  /**
   * The field is named etBarcodevalue, but it is looked up by the resource id et_barcodevalue, as
   * bind shows.
   */
  @NonNull
  public final EditText etBarcodevalue;

  private FragmentReadersListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bondedReadersList, @NonNull TextView bondedReadersTitle,
      @NonNull TextView empty, @NonNull EditText etBarcodevalue) {
    this.rootView = rootView;
    this.bondedReadersList = bondedReadersList;
    this.bondedReadersTitle = bondedReadersTitle;
    this.empty = empty;
    this.etBarcodevalue = etBarcodevalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_readers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadersListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break reports exactly the view that was missing. For
    // example, if bondedReadersList is found but bondedReadersTitle is not, the message names
    // bondedReadersTitle and the last two views are never searched.
    missingId: {
      id = R.id.bondedReadersList;
      ListView bondedReadersList = ViewBindings.findChildViewById(rootView, id);
      if (bondedReadersList == null) {
        break missingId;
      }

      id = R.id.bondedReadersTitle;
      TextView bondedReadersTitle = ViewBindings.findChildViewById(rootView, id);
      if (bondedReadersTitle == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_barcodevalue;
      EditText etBarcodevalue = ViewBindings.findChildViewById(rootView, id);
      if (etBarcodevalue == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; casting the root to LinearLayout throws
      // ClassCastException for any other root class.
      return new FragmentReadersListBinding((LinearLayout) rootView, bondedReadersList,
          bondedReadersTitle, empty, etBarcodevalue);
    }
    // The failing id is turned into its resource name so that the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
