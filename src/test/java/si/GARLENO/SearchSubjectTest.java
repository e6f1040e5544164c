/*
 * Tests SearchSubject through intents built by pick(type, text). First, empty search text shows
 * the full row count for each of three types. Then typing narrows the location list, and tapping a
 * row finishes the activity with the chosen MySubject under "SUBJECT" in its result intent.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MySubject;

/** The subject picker lists locations, assets and categories, narrows them, and returns the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class SearchSubjectTest {

    @Before
    public void setUp() throws Exception {
        TestDatabase.install(RuntimeEnvironment.getApplication());
        // With AsyncTasks run inline, each list is already loaded when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static Intent pick(int type, String text) {
        MyFilter filter = new MyFilter();
        filter.set_firm(1);
        filter.set_type(type);
        filter.set_searchText(text);
        return new Intent(RuntimeEnvironment.getApplication(), SearchSubject.class).putExtra("MYFILTER", filter);
    }

    @Test
    public void listsNarrowsAndReturnsTheTappedSubject() {
        // Each pair is {type, expected row count}. The message "type N" names the type whose count
        // failed.
        int[][] typeAndCount = {{1002, 4}, {1012, 7}, {1005, 3}};
        for (int[] tc : typeAndCount) {
            ListView list = Robolectric.buildActivity(SearchSubject.class, pick(tc[0], "")).setup().get()
                    .findViewById(R.id.search_subject_lv_results);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("type " + tc[0], tc[1], list.getCount());
        }

        Activity activity = Robolectric.buildActivity(SearchSubject.class, pick(1002, "")).setup().get();
        assertEquals("Search location", activity.getTitle().toString());
        ((EditText) activity.findViewById(R.id.search_subject_et_search_value)).setText("A1");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.search_subject_lv_results);
        assertEquals(3, list.getCount()); // A1, A1-01, A10
        View row = list.getAdapter().getView(0, null, list);
        TextView floor = row.findViewById(R.id.search_subject_subject_custom_field_1);
        // For location rows, custom field 1 is visible and shows the value 1.
        assertEquals(View.VISIBLE, floor.getVisibility()); // location custom field 21011 is shown
        assertEquals("1", floor.getText().toString());

        // Row 1 of the narrowed list is A1-01. The tap must set RESULT_OK and finish the activity.
        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MySubject subject = (MySubject) shadowOf(activity).getResultIntent().getSerializableExtra("SUBJECT");
        assertEquals("A1-01", subject.get_code());
        assertEquals("Office A1 cabinet", subject.get_title());
        assertEquals(1002, subject.get_type());
    }
}
