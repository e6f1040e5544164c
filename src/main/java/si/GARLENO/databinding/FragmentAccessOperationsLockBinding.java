/*
 * Binds the lock-operation layout: a ScrollView with a button, two Spinners, three TableRows,
 * three title TextViews, and two included sub-layouts for the password and tag id. bind checks
 * eleven child ids in the same order as the fields. It wraps the two included views in
 * CustomPasswordBinding and AutocompleteTagBinding, and only then casts the root and builds the
 * instance. inflate creates the tree and delegates to bind. A missing child, or a root that is not
 * a ScrollView, stops binding with an exception.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentAccessOperationsLockBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button accessLockButton;

  /**
   * Found directly by id. bind sets no adapter or selection, so both come from the layout or from
   * later caller code.
   */
  @NonNull
  public final Spinner accessLockMemoryBank;

  @NonNull
  public final TableRow accessLockMemoryBankRow;

  @NonNull
  public final TextView accessLockMemoryBankTitle;

  /**
   * A nested binding rather than a view: bind hands the included view found under
   * accessLockPassword to CustomPasswordBinding.bind.
   */
  @NonNull
  public final CustomPasswordBinding accessLockPassword;

  @NonNull
  public final TableRow accessLockPasswordRow;

  @NonNull
  public final TextView accessLockPasswordTitle;

  @NonNull
  public final Spinner accessLockPrivilege;

  @NonNull
  public final TableRow accessLockPrivilegeRow;

  @NonNull
  public final TextView accessLockPrivilegeTitle;

  @NonNull
  public final AutocompleteTagBinding accessLockTagID;

  /**
   * Parameter order mirrors the lookup order in bind. The two binding parameters are already-built
   * nested objects, not the raw included views.
   */
  private FragmentAccessOperationsLockBinding(@NonNull ScrollView rootView,
      @NonNull Button accessLockButton, @NonNull Spinner accessLockMemoryBank,
      @NonNull TableRow accessLockMemoryBankRow, @NonNull TextView accessLockMemoryBankTitle,
      @NonNull CustomPasswordBinding accessLockPassword, @NonNull TableRow accessLockPasswordRow,
      @NonNull TextView accessLockPasswordTitle, @NonNull Spinner accessLockPrivilege,
      @NonNull TableRow accessLockPrivilegeRow, @NonNull TextView accessLockPrivilegeTitle,
      @NonNull AutocompleteTagBinding accessLockTagID) {
    this.rootView = rootView;
    this.accessLockButton = accessLockButton;
    this.accessLockMemoryBank = accessLockMemoryBank;
    this.accessLockMemoryBankRow = accessLockMemoryBankRow;
    this.accessLockMemoryBankTitle = accessLockMemoryBankTitle;
    this.accessLockPassword = accessLockPassword;
    this.accessLockPasswordRow = accessLockPasswordRow;
    this.accessLockPasswordTitle = accessLockPasswordTitle;
    this.accessLockPrivilege = accessLockPrivilege;
    this.accessLockPrivilegeRow = accessLockPrivilegeRow;
    this.accessLockPrivilegeTitle = accessLockPrivilegeTitle;
    this.accessLockTagID = accessLockTagID;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessOperationsLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessOperationsLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the ScrollView root that bind
    // casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_access_operations_lock, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessOperationsLockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Eleven lookups follow, and the first to return null decides the id in the error. With both
    // Spinners missing, only accessLockMemoryBank is reported.
    missingId: {
      id = R.id.accessLockButton;
      Button accessLockButton = ViewBindings.findChildViewById(rootView, id);
      if (accessLockButton == null) {
        break missingId;
      }

      id = R.id.accessLockMemoryBank;
      Spinner accessLockMemoryBank = ViewBindings.findChildViewById(rootView, id);
      if (accessLockMemoryBank == null) {
        break missingId;
      }

      id = R.id.accessLockMemoryBankRow;
      TableRow accessLockMemoryBankRow = ViewBindings.findChildViewById(rootView, id);
      if (accessLockMemoryBankRow == null) {
        break missingId;
      }

      id = R.id.accessLockMemoryBankTitle;
      TextView accessLockMemoryBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessLockMemoryBankTitle == null) {
        break missingId;
      }

      id = R.id.accessLockPassword;
      // Typed as View because only its binding class needs the concrete type. It is checked for
      // null before being wrapped.
      View accessLockPassword = ViewBindings.findChildViewById(rootView, id);
      if (accessLockPassword == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it exists even if a later one fails, and is then
      // dropped along with the exception.
      CustomPasswordBinding binding_accessLockPassword = CustomPasswordBinding.bind(accessLockPassword);

      id = R.id.accessLockPasswordRow;
      TableRow accessLockPasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (accessLockPasswordRow == null) {
        break missingId;
      }

      id = R.id.accessLockPasswordTitle;
      TextView accessLockPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessLockPasswordTitle == null) {
        break missingId;
      }

      id = R.id.accessLockPrivilege;
      Spinner accessLockPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (accessLockPrivilege == null) {
        break missingId;
      }

      id = R.id.accessLockPrivilegeRow;
      TableRow accessLockPrivilegeRow = ViewBindings.findChildViewById(rootView, id);
      if (accessLockPrivilegeRow == null) {
        break missingId;
      }

      id = R.id.accessLockPrivilegeTitle;
      TextView accessLockPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessLockPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.accessLockTagID;
      View accessLockTagID = ViewBindings.findChildViewById(rootView, id);
      if (accessLockTagID == null) {
        break missingId;
      }
      AutocompleteTagBinding binding_accessLockTagID = AutocompleteTagBinding.bind(accessLockTagID);

      // The ScrollView cast happens only here, after all children are found, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentAccessOperationsLockBinding((ScrollView) rootView, accessLockButton,
          accessLockMemoryBank, accessLockMemoryBankRow, accessLockMemoryBankTitle,
          binding_accessLockPassword, accessLockPasswordRow, accessLockPasswordTitle,
          accessLockPrivilege, accessLockPrivilegeRow, accessLockPrivilegeTitle,
          binding_accessLockTagID);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
