/*
 * Binds the kill-operation layout: a ScrollView holding a button, a password row with its title,
 * and a tag-id field. bind finds each child by id in a fixed order. Two of the children are
 * included sub-layouts, and their views are passed to CustomPasswordBinding.bind and
 * AutocompleteTagBinding.bind, so this class exposes nested bindings rather than raw views.
 * inflate builds the tree and feeds it to bind, and any missing child ends in an exception.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentAccessOperationsKillBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button accessKillButton;

  /**
   * A nested binding built from the child view found under the accessKillPassword id. Reach the
   * inner views through this object.
   */
  @NonNull
  public final CustomPasswordBinding accessKillPassword;

  @NonNull
  public final TableRow accessKillPasswordRow;

  @NonNull
  public final TextView accessKillPasswordTitle;

  @NonNull
  public final AutocompleteTagBinding accessKillTagID;

  private FragmentAccessOperationsKillBinding(@NonNull ScrollView rootView,
      @NonNull Button accessKillButton, @NonNull CustomPasswordBinding accessKillPassword,
      @NonNull TableRow accessKillPasswordRow, @NonNull TextView accessKillPasswordTitle,
      @NonNull AutocompleteTagBinding accessKillTagID) {
    this.rootView = rootView;
    this.accessKillButton = accessKillButton;
    this.accessKillPassword = accessKillPassword;
    this.accessKillPasswordRow = accessKillPasswordRow;
    this.accessKillPasswordTitle = accessKillPasswordTitle;
    this.accessKillTagID = accessKillTagID;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessOperationsKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessOperationsKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_access_operations_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessOperationsKillBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.accessKillButton;
      Button accessKillButton = ViewBindings.findChildViewById(rootView, id);
      if (accessKillButton == null) {
        break missingId;
      }

      id = R.id.accessKillPassword;
      // Looked up as a plain View because only the nested binding class deals with its concrete
      // type. The null check must come before the nested bind that receives it.
      View accessKillPassword = ViewBindings.findChildViewById(rootView, id);
      if (accessKillPassword == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even when a later
      // lookup then fails and the method throws.
      CustomPasswordBinding binding_accessKillPassword = CustomPasswordBinding.bind(accessKillPassword);

      id = R.id.accessKillPasswordRow;
      TableRow accessKillPasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (accessKillPasswordRow == null) {
        break missingId;
      }

      id = R.id.accessKillPasswordTitle;
      TextView accessKillPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessKillPasswordTitle == null) {
        break missingId;
      }

      id = R.id.accessKillTagID;
      View accessKillTagID = ViewBindings.findChildViewById(rootView, id);
      if (accessKillTagID == null) {
        break missingId;
      }
      // Follows the same pattern as the password: the tag-id child is checked for null, then
      // wrapped in its own binding class.
      AutocompleteTagBinding binding_accessKillTagID = AutocompleteTagBinding.bind(accessKillTagID);

      return new FragmentAccessOperationsKillBinding((ScrollView) rootView, accessKillButton,
          binding_accessKillPassword, accessKillPasswordRow, accessKillPasswordTitle,
          binding_accessKillTagID);
    }
    // Reached only through a break, with id naming the first missing view in lookup order. For
    // example, it names accessKillPasswordRow when the button and password are present but that
    // row is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
