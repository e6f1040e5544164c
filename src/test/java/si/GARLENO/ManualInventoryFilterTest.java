/*
 * Opens ManualInventoryFilter for firm 1 and changes the category, location, sub-location and
 * status choices. After each change it checks the live result count against the assets in the
 * installed test database. Picker results are delivered by hand with receiveResult. AsyncTasks run
 * on the calling thread, so each count is final once the main looper has idled. The test ends by
 * pressing search and reading the FilterParameters returned as the result. menu() and subject()
 * are reused by other tests.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;

/** The filter's pickers, status and sub-locations drive a live count; search returns the filter. */
@RunWith(RobolectricTestRunner.class)
public class ManualInventoryFilterTest {

    @Before
    public void setUp() throws Exception {
        TestDatabase.install(RuntimeEnvironment.getApplication());
        // AsyncTasks run inline on the calling thread, so counts are ready after the looper idles,
        // with no background waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * docType 2 is the manual inventory entry, matching the main menu's rule of position plus one.
     */
    static MyMenu menu() {
        MyMenu menu = new MyMenu();
        menu.set_firm(1);
        menu.set_userIdx(1);
        menu.set_docType(2);
        return menu;
    }

    /**
     * Builds a subject the way a picker result carries it; only code, title, firm and type are
     * set.
     */
    static MySubject subject(String code, String title, int type) {
        MySubject s = new MySubject();
        s.set_code(code);
        s.set_title(title);
        s.set_firm(1);
        s.set_type(type);
        return s;
    }

    /** Taps a picker field: SearchSubject opens for the subject type with the field's request code. */
    private static Intent pick(Activity activity, int field, int type, int requestCode) {
        activity.findViewById(field).performClick();
        // Under androidx, a fragment's request code can arrive with the fragment's index packed
        // into the upper 16 bits. For example, 11 may be recorded as 0x1000B, and masking leaves
        // 11.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchSubject.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(type, ((MyFilter) started.intent.getSerializableExtra("MYFILTER")).get_type());
        assertEquals(requestCode, started.requestCode & 0xffff); // the fragment's own request code
        return started.intent;
    }

    @Test
    public void pickersStatusAndSubLocationsDriveTheCountAndSearchReturnsTheFilter() {
        FilterParameters start = new FilterParameters();
        start.set_firm(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualInventoryFilter.class)
                .putExtra("FILTERPARAMETERS", start).putExtra("MYMENU", menu());
        Activity activity = Robolectric.buildActivity(ManualInventoryFilter.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        TextView count = activity.findViewById(R.id.manual_inventory_filter_tv_result_count);
        // With only the firm set, 7 assets match.
        assertEquals("7", count.getText().toString());

        // The item-code picker is only checked for its type and request code; no result is
        // delivered for it.
        pick(activity, R.id.manual_inventory_filter_et_item_code, 1012, 19);
        Intent request = pick(activity, R.id.manual_inventory_filter_et_category_code, 1005, 11);
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SUBJECT", subject("FUR", "Furniture", 1005)));
        shadowOf(Looper.getMainLooper()).idle();
        // A picked subject is shown as "code - title".
        assertEquals("FUR - Furniture", ((TextView) activity.findViewById(R.id.manual_inventory_filter_et_category_code)).getText().toString());
        assertEquals("3", count.getText().toString()); // OS-0003, OS-0004, DI-0001

        request = pick(activity, R.id.manual_inventory_filter_et_location_code, 1002, 12);
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SUBJECT", subject("A1", "Office A1", 1002)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", count.getText().toString()); // DI-0001 on A1 itself

        // The checkbox widens the location match to sub-locations and triggers a new count.
        activity.findViewById(R.id.manual_inventory_filter_cb_location_include_sub_locations).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", count.getText().toString()); // LIKE A1: A1, A1-01, A10

        activity.findViewById(R.id.manual_inventory_filter_rb_status_processed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", count.getText().toString()); // OS-0004 is processed

        // Search finishes with the choices so far. The sub-location and status choices come back
        // as Boolean objects, compared to Boolean.TRUE.
        activity.findViewById(R.id.manual_inventory_filter_btn_search).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        FilterParameters result = (FilterParameters) shadow.getResultIntent().getSerializableExtra("FILTERPARAMETERS");
        assertEquals("FUR", result.get_categoryCode());
        assertEquals("A1", result.get_locationCode());
        assertEquals(Boolean.TRUE, result.get_include_sub_locations());
        assertEquals(Boolean.TRUE, result.get_obdelano());
        assertEquals(1, result.get_firm());
    }
}
