/*
 * Draws one stroke on the signature pad, clears it, and then asks for the signature. The check
 * therefore covers a pad that had content and was cleared, not only an untouched one.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A cleared (empty) signature pad is not accepted as a signature. */
@RunWith(RobolectricTestRunner.class)
public class CaptureSignatureTest {

    @Test
    public void aClearedPadIsNotAccepted() {
        Activity activity = Robolectric.buildActivity(CaptureSignature.class).setup().get();
        View pad = ((LinearLayout) activity.findViewById(R.id.llCsSignature)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // obtain takes down time, event time, action, x, y and meta state; the stroke runs from
        // (10, 10) to (90, 40).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 40, 0));
        activity.findViewById(R.id.btnCsClear).performClick();
        activity.findViewById(R.id.btnCsGetsign).performClick();
        // A refused signature keeps the screen open and shows the prompt as a toast.
        assertFalse(activity.isFinishing());
        assertEquals("Please sign below", ShadowToast.getTextOfLatestToast());
    }
}
