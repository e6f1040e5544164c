/*
 * Exercises ManualInventory against the installed test database. The activity first asks for a
 * filter, then lists matching assets, re-sorts them, and opens one for editing. It then narrows
 * the list by a scanned barcode, offers an unknown code as a new asset, and stores a signature
 * taken in the real CaptureSignature activity. Every result is handed back with receiveResult, and
 * AsyncTasks run inline, so idling the main looper after each step leaves the list settled. Stored
 * rows are checked with direct SQL. Two smaller tests cover a refused signature and a list
 * spanning several locations.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.FilterParameters;

/** The manual inventory lists assets by filter, sorts, opens one, narrows by scan and signs the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManualInventoryTest {

    @Before
    public void setUp() throws Exception {
        TestDatabase.install(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** As the main menu opens it: MYMENU only, so the filter comes first. */
    private static Activity openWithFilter(FilterParameters filter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualInventory.class)
                .putExtra("MYMENU", ManualInventoryFilterTest.menu());
        Activity activity = Robolectric.buildActivity(ManualInventory.class, intent).setup().get();
        ShadowActivity.IntentForResult filterScreen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ManualInventoryFilter.class.getName(), filterScreen.intent.getComponent().getClassName());
        assertEquals(1, ((FilterParameters) filterScreen.intent.getSerializableExtra("FILTERPARAMETERS")).get_firm());
        shadowOf(activity).receiveResult(filterScreen.intent, Activity.RESULT_OK, new Intent().putExtra("FILTERPARAMETERS", filter));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Only the firm and one location code are set, so no sub-locations, category or status narrow
     * the list.
     */
    private static FilterParameters locationFilter(String code) {
        FilterParameters filter = new FilterParameters();
        filter.set_firm(1);
        filter.set_locationCode(code);
        return filter;
    }

    /**
     * Joins the asset codes with commas in list order, so one string compares both contents and
     * order; an empty list gives "".
     */
    private static String codes(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            sb.append(i > 0 ? "," : "").append(((Asset) list.getItemAtPosition(i)).get_inventory().get_code());
        }
        return sb.toString();
    }

    /** Signs in the real CaptureSignature and hands its result back as the app does. */
    private static Intent sign(Intent request, String name, boolean refuse) {
        Activity pad = Robolectric.buildActivity(CaptureSignature.class, request).setup().get();
        ((EditText) pad.findViewById(R.id.etCsNameContainerGetName)).setText(name);
        ((EditText) pad.findViewById(R.id.etCsNoteContainer)).setText("All present");
        // The drawing view is taken as the signature container's first child.
        View drawing = ((LinearLayout) pad.findViewById(R.id.llCsSignature)).getChildAt(0);
        // All three events share one timestamp; only the action and coordinates differ.
        long t = SystemClock.uptimeMillis();
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 120, 80, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 30, 0));
        pad.findViewById(refuse ? R.id.btnCsNoSign : R.id.btnCsGetsign).performClick();
        assertTrue(pad.isFinishing());
        return shadowOf(pad).getResultIntent();
    }

    @Test
    public void listsSortsOpensNarrowsByScanAndSigns() {
        Activity activity = openWithFilter(locationFilter("A1"));
        ShadowActivity shadow = shadowOf(activity);
        ListView list = activity.findViewById(R.id.manual_inventory_lv_assets);
        // The initial order for A1 is ascending by code.
        assertEquals("DI-0001,OS-0001,OS-0002", codes(list));
        assertEquals("3", ((TextView) activity.findViewById(R.id.manual_inventory_tv_counter_showing_value)).getText().toString());

        ((Spinner) activity.findViewById(R.id.manual_inventory_sort_spn_values)).setSelection(1); // title
        ((Spinner) activity.findViewById(R.id.manual_inventory_sort_spn_asc_desc)).setSelection(1); // descending
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DI-0001,OS-0001,OS-0002", codes(list)); // Stapler, Notebook..., Monitor...
        ((Spinner) activity.findViewById(R.id.manual_inventory_sort_spn_values)).setSelection(0); // code
        shadowOf(Looper.getMainLooper()).idle();
        // Code descending reverses the initial order.
        assertEquals("OS-0002,OS-0001,DI-0001", codes(list));

        // Position 1 in the descending list is OS-0001.
        shadowOf(list).performItemClick(1);
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(EditAsset.class.getName(), edit.intent.getComponent().getClassName());
        Asset opened = (Asset) edit.intent.getSerializableExtra("ASSET");
        assertEquals("OS-0001", opened.get_inventory().get_code());
        // The opened asset carries the menu's user index 1.
        assertEquals(1, opened.get_userIdx());

        // A known barcode narrows the list to its single asset.
        EditAssetTest.scan(activity, "3830000000028"); // OS-0002's barcode
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OS-0002", codes(list));

        EditAssetTest.scan(activity, "3839999999999"); // no such code: offered as a new asset on A1
        // Confirming the offer starts NewAsset with the filter's location.
        LoginWelcomeScreenTest.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult newAsset = shadow.getNextStartedActivityForResult();
        assertEquals(NewAsset.class.getName(), newAsset.intent.getComponent().getClassName());
        assertEquals("A1", newAsset.intent.getStringExtra("LOCATION"));

        shadow.clickMenuItem(R.id.action_action_manual_inventory_signature);
        ShadowActivity.IntentForResult signature = shadow.getNextStartedActivityForResult();
        assertEquals(CaptureSignature.class.getName(), signature.intent.getComponent().getClassName());
        // The result from the real signature pad is passed back to the list screen, which then
        // writes the signature rows.
        shadow.receiveResult(signature.intent, Activity.RESULT_OK, sign(signature.intent, "Ana Novak", false));

        // Opened read-only on the app's own database path to check what the signature step wrote.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DbComm.getDatabasePath(activity), null, SQLiteDatabase.OPEN_READONLY);
        // Bytes 2 to 4 of a PNG file spell "PNG", so this confirms the stored blob is a PNG image
        // along with the name, note, firm and user.
        assertEquals("Ana Novak|All present|1|1|PNG", EditAssetTest.row(db,
                "SELECT Name, Note, Firm, UserIdx, CAST(substr(BinaryData, 2, 3) AS TEXT) FROM InventorySignature"));
        // Only stock row 2 is linked, matching the list narrowed to OS-0002 by the scan.
        assertEquals("2", EditAssetTest.row(db, "SELECT Sidd FROM InventorySignatureStockLink"));
        assertEquals("1|1|2", EditAssetTest.row(db, "SELECT MWrite2, UserIdx, InventoryRoundId FROM Stock WHERE SIdd = 2"));
        // The parameters row records the filter's location and the scanned code.
        assertEquals("A1|OS-0002|-1", EditAssetTest.row(db,
                "SELECT LocationCode, ObjectCode, InventoryStatus FROM InventorySignatureParameters"));
        db.close();
    }

    @Test
    public void aRefusedSignatureStoresNothing() {
        // B2 is a different location from the first test; the signature is refused there before
        // anything is stored.
        Activity activity = openWithFilter(locationFilter("B2"));
        shadowOf(activity).clickMenuItem(R.id.action_action_manual_inventory_signature);
        ShadowActivity.IntentForResult signature = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = sign(signature.intent, "Bor", true);
        // Refusing still returns RESULT_OK, but with a message extra in place of a signature.
        assertEquals("signature_refused", result.getStringExtra("SIGNATURE_MESSAGE"));
        shadowOf(activity).receiveResult(signature.intent, Activity.RESULT_OK, result);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(DbComm.getDatabasePath(activity), null, SQLiteDatabase.OPEN_READONLY);
        // Both counts in one row: neither a signature nor a link row was written.
        assertEquals("0|0", EditAssetTest.row(db, "SELECT (SELECT COUNT(*) FROM InventorySignature), (SELECT COUNT(*) FROM InventorySignatureStockLink)"));
        db.close();
    }

    @Test
    public void signingAssetsOnSeveralLocationsIsRefused() {
        FilterParameters byCategory = new FilterParameters();
        byCategory.set_firm(1);
        byCategory.set_categoryCode("FUR"); // on A1, A1-01 and A10
        Activity activity = openWithFilter(byCategory);
        shadowOf(activity).clickMenuItem(R.id.action_action_manual_inventory_signature);
        // No signature screen is started; a dialog is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
