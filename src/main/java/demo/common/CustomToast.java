/*
 * Builds a long-duration toast from whatever layout the caller passes and writes the message into
 * that layout's R.id.text view.
 */
package demo.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import si.GARLENO.R;

/** A long toast drawn from a layout whose TextView @id/text shows the message (R.layout.toast_layout). */
public class CustomToast {
    private final Toast toast;

    public CustomToast(Context context, int layout, String message) {
        // The layout must contain a TextView with id R.id.text; otherwise findViewById returns
        // null and the setText on the next line throws NullPointerException.
        View view = LayoutInflater.from(context).inflate(layout, null);
        ((TextView) view.findViewById(R.id.text)).setText(message);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
    }

    public void show() {
        toast.show();
    }
}
