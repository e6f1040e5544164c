/*
 * A Robolectric test starts the LocationingFragment activity the way EditAsset's proximity item
 * does and checks that the rfidTag extra fills the EPC field. The locate button then toggles a run
 * that feeds the requested tag's proximity into the RangeGraph bar. The tag reads are set through
 * the rfid.stub.tags system property, and RFIDController's static state is checked when locating
 * starts, when it stops and when the activity is destroyed.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import demo.locate_tag.RangeGraph;
import demo.rfid.RFIDController;

@RunWith(RobolectricTestRunner.class)
public class LocationingFragmentTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // The property is process-wide, so it is cleared after every test to keep these tags out
        // of other tests.
        System.clearProperty("rfid.stub.tags");
    }

    @Test
    public void showsProximityOfTheTagFromEditAssetThenStops() {
        String tag = "300833B2DDD9014000000001";
        // Entries are separated by ';'. Another tag with 20 in its last field is listed first, so
        // a bar reading of 80 shows that only the requested tag is followed.
        System.setProperty("rfid.stub.tags", "300833B2DDD9014000000002:-38:20;" + tag + ":-55:80");
        // as EditAsset's proximity_meter item starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationingFragment.class).putExtra("rfidTag", tag);
        ActivityController<LocationingFragment> controller = Robolectric.buildActivity(LocationingFragment.class, intent).setup();
        LocationingFragment activity = controller.get();
        // Idling ensures that any work posted during setup has run before the EPC field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tag, ((TextView) activity.findViewById(R.id.lt_et_epc)).getText().toString());
        RangeGraph bar = activity.findViewById(R.id.locationBar);

        activity.findViewById(R.id.btn_locate_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // value is private to RangeGraph, so reflection is used to read it.
        assertEquals(80, (int) ReflectionHelpers.getField(bar, "value"));
        assertTrue(RFIDController.isLocatingTag);

        // A second click on the same button stops locating and resets the bar to 0.
        activity.findViewById(R.id.btn_locate_location).performClick();
        assertFalse(RFIDController.isLocatingTag);
        assertEquals(0, (int) ReflectionHelpers.getField(bar, "value"));

        controller.pause().stop().destroy();
        // Destroying the activity must leave RFIDController with no connected reader.
        assertEquals(null, RFIDController.mConnectedReader);
    }
}
