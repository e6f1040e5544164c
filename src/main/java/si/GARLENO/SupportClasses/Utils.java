/*
 * Starts the scan from the stored activity, so the result comes back to that same activity.
 */
package si.GARLENO.SupportClasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Camera barcode scanning through the barcode scanner app: its result reaches the activity's
 * onActivityResult with request IFC.ACTIVITY_RESULT.BARCODE_SCAN and the extra SCAN_RESULT.
 */
public class Utils {

    private final Activity activity;

    public Utils(Activity activity) {
        this.activity = activity;
    }

    public void startBarcodeScanning() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        try {
            // When no installed app handles the SCAN action, startActivityForResult throws, and
            // the exception's message is shown as a long toast instead.
            activity.startActivityForResult(intent, IFC.ACTIVITY_RESULT.BARCODE_SCAN);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
