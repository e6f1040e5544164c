/*
 * Binds the read/write screen layout to typed fields. inflate turns the layout resource into a
 * view tree, and bind walks that tree, finding each required child by id and wrapping two included
 * sections in their own nested bindings. The constructor is private, so every instance comes out
 * of bind with every field set. Callers read the fields directly, and getRoot returns the top
 * ScrollView. If any lookup fails, bind throws instead of returning a partial binding.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class FragmentAccessOperationsReadWriteBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and handed out only through getRoot; the child fields
     * below are descendants of it, found by id.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout PasswordMemTable;

    @NonNull
    public final LinearLayout accessRWAdvanceOption;

    @NonNull
    public final LinearLayout accessRWButtonsRow;

    @NonNull
    public final EditText accessRWData;

    @NonNull
    public final LinearLayout accessRWLengthRow;

    @NonNull
    public final TextView accessRWLengthTitle;

    @NonNull
    public final EditText accessRWLengthValue;

    @NonNull
    public final Spinner accessRWMemoryBank;

    @NonNull
    public final LinearLayout accessRWMemoryBankRow;

    @NonNull
    public final TextView accessRWMemoryBankTitle;

    @NonNull
    public final LinearLayout accessRWOffsetRow;

    @NonNull
    public final TextView accessRWOffsetTitle;

    @NonNull
    public final EditText accessRWOffsetValue;

    /**
     * Holds the nested binding made by CustomPasswordBinding.bind over the included view, not the
     * view itself, so the password section's own children are reached through this object.
     */
    @NonNull
    public final CustomPasswordBinding accessRWPassword;

    @NonNull
    public final LinearLayout accessRWPasswordRow;

    @NonNull
    public final TextView accessRWPasswordTitle;

    @NonNull
    public final Button accessRWReadButton;

    /**
     * Like accessRWPassword, this is a nested binding, built by AutocompleteTagBinding.bind over
     * the view found under the accessRWTagID id.
     */
    @NonNull
    public final AutocompleteTagBinding accessRWTagID;

    @NonNull
    public final Button accessRWWriteButton;

    private FragmentAccessOperationsReadWriteBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout PasswordMemTable, @NonNull LinearLayout accessRWAdvanceOption,
            @NonNull LinearLayout accessRWButtonsRow, @NonNull EditText accessRWData,
            @NonNull LinearLayout accessRWLengthRow, @NonNull TextView accessRWLengthTitle,
            @NonNull EditText accessRWLengthValue, @NonNull Spinner accessRWMemoryBank,
            @NonNull LinearLayout accessRWMemoryBankRow, @NonNull TextView accessRWMemoryBankTitle,
            @NonNull LinearLayout accessRWOffsetRow, @NonNull TextView accessRWOffsetTitle,
            @NonNull EditText accessRWOffsetValue, @NonNull CustomPasswordBinding accessRWPassword,
            @NonNull LinearLayout accessRWPasswordRow, @NonNull TextView accessRWPasswordTitle,
            @NonNull Button accessRWReadButton, @NonNull AutocompleteTagBinding accessRWTagID,
            @NonNull Button accessRWWriteButton) {
        this.rootView = rootView;
        this.PasswordMemTable = PasswordMemTable;
        this.accessRWAdvanceOption = accessRWAdvanceOption;
        this.accessRWButtonsRow = accessRWButtonsRow;
        this.accessRWData = accessRWData;
        this.accessRWLengthRow = accessRWLengthRow;
        this.accessRWLengthTitle = accessRWLengthTitle;
        this.accessRWLengthValue = accessRWLengthValue;
        this.accessRWMemoryBank = accessRWMemoryBank;
        this.accessRWMemoryBankRow = accessRWMemoryBankRow;
        this.accessRWMemoryBankTitle = accessRWMemoryBankTitle;
        this.accessRWOffsetRow = accessRWOffsetRow;
        this.accessRWOffsetTitle = accessRWOffsetTitle;
        this.accessRWOffsetValue = accessRWOffsetValue;
        this.accessRWPassword = accessRWPassword;
        this.accessRWPasswordRow = accessRWPasswordRow;
        this.accessRWPasswordTitle = accessRWPasswordTitle;
        this.accessRWReadButton = accessRWReadButton;
        this.accessRWTagID = accessRWTagID;
        this.accessRWWriteButton = accessRWWriteButton;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers get the
     * concrete root type without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; without a parent the inflater has no layout params
     * to give the root, so the caller must add it to a container itself.
     */
    @NonNull
    public static FragmentAccessOperationsReadWriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for the root from it, while attaching
     * is done by hand after inflating; when attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    @NonNull
    public static FragmentAccessOperationsReadWriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false: if the inflater attached the view, it would return
        // the parent instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_access_operations_read_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks an existing tree without inflating anything, so it also works on a view inflated
     * elsewhere from the same layout; it returns a binding only when every required id is found
     * below rootView.
     */
    @NonNull
    public static FragmentAccessOperationsReadWriteBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labelled block gives one shared failure path: each break skips the return at its end
        // and falls through to the exception after the block.
        missingId: {
            // id is overwritten before each lookup, so at a break it names exactly the lookup that
            // failed; with accessRWData and accessRWWriteButton both absent, accessRWData is
            // reported because it is checked first.
            id = R.id.PasswordMemTable;
            LinearLayout PasswordMemTable = ViewBindings.findChildViewById(rootView, id);
            if (PasswordMemTable == null) {
                break missingId;
            }

            id = R.id.accessRWAdvanceOption;
            LinearLayout accessRWAdvanceOption = ViewBindings.findChildViewById(rootView, id);
            if (accessRWAdvanceOption == null) {
                break missingId;
            }

            id = R.id.accessRWButtonsRow;
            LinearLayout accessRWButtonsRow = ViewBindings.findChildViewById(rootView, id);
            if (accessRWButtonsRow == null) {
                break missingId;
            }

            id = R.id.accessRWData;
            EditText accessRWData = ViewBindings.findChildViewById(rootView, id);
            if (accessRWData == null) {
                break missingId;
            }

            id = R.id.accessRWLengthRow;
            LinearLayout accessRWLengthRow = ViewBindings.findChildViewById(rootView, id);
            if (accessRWLengthRow == null) {
                break missingId;
            }

            id = R.id.accessRWLengthTitle;
            TextView accessRWLengthTitle = ViewBindings.findChildViewById(rootView, id);
            if (accessRWLengthTitle == null) {
                break missingId;
            }

            id = R.id.accessRWLengthValue;
            EditText accessRWLengthValue = ViewBindings.findChildViewById(rootView, id);
            if (accessRWLengthValue == null) {
                break missingId;
            }

            id = R.id.accessRWMemoryBank;
            Spinner accessRWMemoryBank = ViewBindings.findChildViewById(rootView, id);
            if (accessRWMemoryBank == null) {
                break missingId;
            }

            id = R.id.accessRWMemoryBankRow;
            LinearLayout accessRWMemoryBankRow = ViewBindings.findChildViewById(rootView, id);
            if (accessRWMemoryBankRow == null) {
                break missingId;
            }

            id = R.id.accessRWMemoryBankTitle;
            TextView accessRWMemoryBankTitle = ViewBindings.findChildViewById(rootView, id);
            if (accessRWMemoryBankTitle == null) {
                break missingId;
            }

            id = R.id.accessRWOffsetRow;
            LinearLayout accessRWOffsetRow = ViewBindings.findChildViewById(rootView, id);
            if (accessRWOffsetRow == null) {
                break missingId;
            }

            id = R.id.accessRWOffsetTitle;
            TextView accessRWOffsetTitle = ViewBindings.findChildViewById(rootView, id);
            if (accessRWOffsetTitle == null) {
                break missingId;
            }

            id = R.id.accessRWOffsetValue;
            EditText accessRWOffsetValue = ViewBindings.findChildViewById(rootView, id);
            if (accessRWOffsetValue == null) {
                break missingId;
            }

            id = R.id.accessRWPassword;
            View accessRWPassword = ViewBindings.findChildViewById(rootView, id);
            if (accessRWPassword == null) {
                break missingId;
            }
            // Runs only after the included view is known to exist; the constructor receives this
            // nested binding rather than the raw view.
            CustomPasswordBinding binding_accessRWPassword = CustomPasswordBinding.bind(accessRWPassword);

            id = R.id.accessRWPasswordRow;
            LinearLayout accessRWPasswordRow = ViewBindings.findChildViewById(rootView, id);
            if (accessRWPasswordRow == null) {
                break missingId;
            }

            id = R.id.accessRWPasswordTitle;
            TextView accessRWPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (accessRWPasswordTitle == null) {
                break missingId;
            }

            id = R.id.accessRWReadButton;
            Button accessRWReadButton = ViewBindings.findChildViewById(rootView, id);
            if (accessRWReadButton == null) {
                break missingId;
            }

            id = R.id.accessRWTagID;
            View accessRWTagID = ViewBindings.findChildViewById(rootView, id);
            if (accessRWTagID == null) {
                break missingId;
            }
            // Same pattern as the password section: the found view is wrapped by
            // AutocompleteTagBinding.bind before the next lookup.
            AutocompleteTagBinding binding_accessRWTagID = AutocompleteTagBinding.bind(accessRWTagID);

            id = R.id.accessRWWriteButton;
            Button accessRWWriteButton = ViewBindings.findChildViewById(rootView, id);
            if (accessRWWriteButton == null) {
                break missingId;
            }

            // The root is cast to ScrollView only here, after all lookups, so a root of another
            // type fails with ClassCastException rather than with the missing-view error.
            return new FragmentAccessOperationsReadWriteBinding((ScrollView) rootView, PasswordMemTable,
                    accessRWAdvanceOption, accessRWButtonsRow, accessRWData, accessRWLengthRow, accessRWLengthTitle,
                    accessRWLengthValue, accessRWMemoryBank, accessRWMemoryBankRow, accessRWMemoryBankTitle,
                    accessRWOffsetRow, accessRWOffsetTitle, accessRWOffsetValue, binding_accessRWPassword,
                    accessRWPasswordRow, accessRWPasswordTitle, accessRWReadButton, binding_accessRWTagID,
                    accessRWWriteButton);
        }
        // Turns the failed id back into its resource name, of the form package:id/entry; for a
        // missing offset box the message ends with id/accessRWOffsetValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
