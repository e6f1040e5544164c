package si.GARLENO.SupportClasses;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import si.GARLENO.Domain.PrintTemplates;
import si.GARLENO.R;

public class PrintTemplateDialog extends DialogFragment {

    private DialogInterface.OnClickListener mOnClickListener;
    List<PrintTemplates> printTemplates;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Retaining the instance keeps printTemplates and mOnClickListener across configuration
        // changes, because they are set through setters rather than fragment arguments.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        // Without items (not set, or lost with the process) the fragment is dismissed; its dialog
        // does not exist yet here.
        if (printTemplates == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }

        List<String> names = new ArrayList<>();

        for (PrintTemplates temp : printTemplates) {
            // Each row's label is the template's toString().
            names.add(temp.toString());
        }

        CharSequence[] items = names.toArray(new CharSequence[names.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The listener receives the clicked row's index, which matches the position in
        // printTemplates because names is built in the same order.
        builder.setTitle(R.string.print_template_dialog_title)
                .setItems(items, mOnClickListener);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    public void setOnItemClick(DialogInterface.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Stores the caller's list reference as-is. Call this before the dialog is shown.
     */
    public void setItems(List<PrintTemplates> templates) {
        printTemplates = templates;
    }
}
