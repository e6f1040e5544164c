/*
 * Builds the dialog from the scan's code and full name. The amount field starts at 1 and the
 * removal field at 0, and each has its own minus and plus buttons that go through changeAmount.
 * Both fields are read again through getAmount only when OK is pressed, so typed text is clamped
 * there too, and only then is the listener called; Cancel closes the dialog without a call.
 */
package si.GARLENO;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import si.GARLENO.Domain.BarcodeScanInfo;

/**
 * Asks the amount and the amount for removal of a scanned small asset (type 1022); OK hands both
 * to the listener, Cancel drops the scan.
 */
public class SmallAssetDialog {

    public interface DialogListener {
        void onInputFinished(int amount, int forRemoveAmount);
    }

    private final Activity activity;
    private final BarcodeScanInfo barcodeScanInfo;
    private final DialogListener listener;

    public SmallAssetDialog(Activity activity, BarcodeScanInfo barcodeScanInfo, DialogListener listener) {
        this.activity = activity;
        this.barcodeScanInfo = barcodeScanInfo;
        this.listener = listener;
    }

    public void show() {
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_small_asset_amount, null);

        ((TextView) layout.findViewById(R.id.dialog_input_small_asset_tv_item_code)).setText(barcodeScanInfo.get_code());
        ((TextView) layout.findViewById(R.id.dialog_input_small_asset_tv_item_title)).setText(barcodeScanInfo.get_nameFull());

        final EditText etAmount = (EditText) layout.findViewById(R.id.dialog_input_small_asset_et_by_pcs_amount_value);
        final EditText etForRemoveAmount = (EditText) layout.findViewById(R.id.dialog_input_small_asset_et_for_remove_amount_value);
        etAmount.setText("1");
        etForRemoveAmount.setText("0");

        // The amount never goes below 1 through its buttons, the amount for removal not below 0.
        layout.findViewById(R.id.dialog_input_small_asset_ib_by_pcs_value_remove).setOnClickListener(v -> changeAmount(etAmount, -1, 1));
        layout.findViewById(R.id.dialog_input_small_asset_ib_by_pcs_value_add).setOnClickListener(v -> changeAmount(etAmount, 1, 1));
        layout.findViewById(R.id.dialog_input_small_asset_ib_for_remove_value_remove).setOnClickListener(v -> changeAmount(etForRemoveAmount, -1, 0));
        layout.findViewById(R.id.dialog_input_small_asset_ib_for_remove_value_add).setOnClickListener(v -> changeAmount(etForRemoveAmount, 1, 0));

        new AlertDialog.Builder(activity)
                .setTitle(R.string.automatic_inventory_code_input_type_small_asset)
                .setView(layout)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Typed values are clamped, not rejected: "0" in the amount gives 1, "-3"
                        // in the removal field gives 0, and empty text gives each field's minimum.
                        listener.onInputFinished(getAmount(etAmount, 1), getAmount(etForRemoveAmount, 0));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void changeAmount(EditText editText, int step, int minValue) {
        // Reads the current text first, so a press on unreadable text starts from the minimum:
        // "abc" with step -1 and minimum 1 gives max(1, 1 - 1) = 1, while "7" with step +1 gives
        // 8.
        editText.setText(String.valueOf(Math.max(minValue, getAmount(editText, minValue) + step)));
    }

    /**
     * Reads a whole number not below minValue; unreadable text gives minValue.
     */
    private int getAmount(EditText editText, int minValue) {
        try {
            // Spaces around the number are trimmed before parsing. A number too large for an int
            // fails to parse and so also yields minValue.
            return Math.max(minValue, Integer.parseInt(editText.getText().toString().trim()));
        } catch (NumberFormatException ex) {
            return minValue;
        }
    }
}
