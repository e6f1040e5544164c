/*
 * Shows a progress dialog with a fixed message that the back key and touches outside cannot
 * dismiss, so it closes only when code calls dismiss.
 */
package demo.common;

import android.app.ProgressDialog;
import android.content.Context;

/** A spinning progress dialog with a message, which the user cannot cancel (e.g. while a reader connects). */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }
}
