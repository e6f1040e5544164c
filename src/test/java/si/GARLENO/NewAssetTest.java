/*
 * Tests NewAsset opened as main-menu entry 4 for user 1 of firm 1. Location and category are
 * chosen by running the real SearchSubject on the intent NewAsset started and returning the tapped
 * row, so the data passes through the same path as in the app. Stored rows are then checked with
 * direct SQL. One test saves a complete asset and finds it again by its barcode. The other leaves
 * fields empty, then reuses an existing asset code and an existing barcode, and expects each save
 * refused with nothing written. Several helpers here are reused by other tests.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;

@RunWith(RobolectricTestRunner.class)
public class NewAssetTest {

    @Before
    public void setUp() throws Exception {
        TestDatabase.install(RuntimeEnvironment.getApplication());
        // AsyncTasks run inline, so search results and saves are done once the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The menu entry of user anna (1, firm 1) as MainMenuActivity fills it. */
    static MyMenu menu(int docType) {
        MyMenu menu = new MyMenu();
        menu.set_userIdx(1);
        menu.set_firm(1);
        menu.set_docType(docType);
        return menu;
    }

    /** The intent of main menu entry 4 (new asset). */
    static Intent mainMenuIntent() {
        // Only the firm is set, as the main menu does for this entry.
        FilterParameters filterParameters = new FilterParameters();
        filterParameters.set_firm(1);
        return new Intent(RuntimeEnvironment.getApplication(), NewAsset.class)
                .putExtra("FILTERPARAMETERS", filterParameters).putExtra("MYMENU", menu(4));
    }

    /** Runs the SearchSubject that caller just opened, taps the row with the code and hands its result back. */
    static void pick(Activity caller, int type, String code) {
        // Reads the intent NewAsset started for result without removing it, and checks it asked
        // for the expected subject type.
        Intent request = shadowOf(caller).peekNextStartedActivityForResult().intent;
        assertEquals(type, ((MyFilter) request.getSerializableExtra("MYFILTER")).get_type());
        // Built from the request itself, so SearchSubject receives exactly the filter NewAsset
        // sent; idling lets its results load.
        SearchSubject search = Robolectric.buildActivity(SearchSubject.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = search.findViewById(R.id.search_subject_lv_results);
        // Taps every row with a matching code. If none matches, no result is set and the RESULT_OK
        // check below fails.
        for (int i = 0; i < list.getCount(); i++) {
            if (code.equals(((MySubject) list.getItemAtPosition(i)).get_code())) {
                list.performItemClick(null, i, i);
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The picked subject goes back through the caller's result handling, which fills the
        // field.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns column 0 of the first row, or null when there are no rows; args fill the ?
     * placeholders, and try-with-resources closes the cursor.
     */
    static String one(String sql, String... args) {
        try (Cursor c = DbComm.DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The message of the latest (androidx) alert dialog. */
    static String dialogMessage() {
        // The message is read from the standard android.R.id.message view of the latest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Sets text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newAssetFromMainMenuIsStoredWithBarcodeLocationCategoryAndNote() {
        NewAsset activity = Robolectric.buildActivity(NewAsset.class, mainMenuIntent()).setup().get();
        type(activity, R.id.new_asset_et_asset_num_value, "OS-0100");
        type(activity, R.id.new_asset_et_title_value, "Laptop stand");
        type(activity, R.id.new_asset_et_barcode_value, "3830000001001");
        activity.findViewById(R.id.new_asset_ib_location_search).performClick();
        // 1002 is the type the location picker asks for and 1005 the type the category picker asks
        // for.
        pick(activity, 1002, "A1");
        activity.findViewById(R.id.new_asset_ib_category_search).performClick();
        pick(activity, 1005, "IT");
        assertEquals("Office A1", ((TextView) activity.findViewById(R.id.new_asset_et_location_value)).getText().toString());
        // Picking a location also fills its custom-field label.
        assertEquals("Floor: ", ((TextView) activity.findViewById(R.id.new_asset_tv_location_custom_field_1)).getText().toString());
        activity.findViewById(R.id.new_asset_ib_predefined_notes).performClick();
        AlertDialog notes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second predefined note; the stock text check below expects it.
        notes.getListView().performItemClick(null, 1, 1);
        // This button saves; the activity then returns the stored asset as NEWASSET.
        activity.findViewById(R.id.new_asset_button_change_location).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Asset asset = (Asset) shadowOf(activity).getResultIntent().getSerializableExtra("NEWASSET");
        assertEquals("Laptop stand", asset.get_inventory().get_nameFull());
        assertEquals("A1", asset.get_location().get_code());
        assertEquals(1, asset.get_status());
        // The barcode row must point to the new asset's code.
        assertEquals("OS-0100", one("SELECT Code FROM Barcode WHERE BarCode = ? AND BcType = 10116", "3830000001001"));
        assertEquals("1", one("SELECT New FROM Inventory WHERE Code = ? AND Type = 1012", "OS-0100"));
        // Location, category code, status and amount are concatenated so one row check covers all
        // four.
        assertEquals("A1|IT|1|1", one("SELECT LocCode || '|' || OwnCode || '|' || Status || '|' || ObjectAmount1 FROM Stock WHERE ObjectCode = ?", "OS-0100"));
        assertEquals("Label missing", one("SELECT T.Txt FROM Stock S JOIN Txt T ON T.Tidd = S.Tidd WHERE S.ObjectCode = ?", "OS-0100"));
        // the asset is found by its barcode as a scan would find it
        assertEquals(1, new DbComm(activity).getInputCodeInfo("3830000001001", 1, menu(1)).size());
    }

    @Test
    public void emptyFieldsDuplicateCodeAndDuplicateBarcodeAreRefused() {
        // ManualInventory passes LOCATION as a null String
        Intent intent = mainMenuIntent().putExtra("LOCATION", (String) null);
        NewAsset activity = Robolectric.buildActivity(NewAsset.class, intent).setup().get();
        // Saving with every field empty shows the mandatory-fields toast and the location marker.
        activity.findViewById(R.id.new_asset_button_move_asset_to_new_location).performClick();
        assertEquals(activity.getString(R.string.new_asset_error_mandatory_fields), ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.new_asset_img_location).getVisibility());

        // OS-0001 already exists in the test database, so the code is refused before the barcode
        // is checked.
        type(activity, R.id.new_asset_et_asset_num_value, "OS-0001");
        type(activity, R.id.new_asset_et_title_value, "Second notebook");
        type(activity, R.id.new_asset_et_barcode_value, "3830000009999");
        activity.findViewById(R.id.new_asset_ib_location_search).performClick();
        pick(activity, 1002, "B2");
        activity.findViewById(R.id.new_asset_ib_category_search).performClick();
        pick(activity, 1005, "IT-NB");
        activity.findViewById(R.id.new_asset_button_move_asset_to_new_location).performClick();
        assertEquals(activity.getString(R.string.new_asset_error_same_code), dialogMessage());

        type(activity, R.id.new_asset_et_asset_num_value, "OS-0101");
        // A fresh code with a barcode already in the database is refused by the barcode check.
        type(activity, R.id.new_asset_et_barcode_value, "3830000000011");
        activity.findViewById(R.id.new_asset_button_move_asset_to_new_location).performClick();
        assertEquals(activity.getString(R.string.new_asset_error_same_barcode), dialogMessage());
        // Each refusal keeps the screen open.
        assertFalse(activity.isFinishing());
        // Nothing was written for the new code, and the existing OS-0001 is still the only row
        // with that code.
        assertEquals("0", one("SELECT COUNT(*) FROM Inventory WHERE Code = ?", "OS-0101"));
        assertEquals("1", one("SELECT COUNT(*) FROM Inventory WHERE Code = ?", "OS-0001"));
    }
}
