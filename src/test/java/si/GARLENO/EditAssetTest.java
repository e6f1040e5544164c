/*
 * Robolectric tests drive the EditAsset activity with an asset read from the test database, then
 * check what it shows, what it starts and what it writes back. Each test builds the Asset through
 * DbComm and passes it in the ASSET extra. It then clicks views, feeds picker results and sends
 * synthetic scanner keys. Finally it opens the database file read-only and compares columns that
 * row() joins with "|". setUp installs the test database and makes AsyncTask work run inline, so
 * every save is finished by the time an assertion reads it.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MySubject;

/** An asset's location, category, flags, note, barcode and amounts are edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class EditAssetTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that asset() and subject() have a database to query.
        TestDatabase.install(RuntimeEnvironment.getApplication());
        // With the executor replaced by a direct call, AsyncTask background work runs on the
        // calling thread at once; without this, lookups and saves could still be pending when the
        // asserts run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The asset as ManualInventory's list hands it to EditAsset. */
    static Asset asset(String code) {
        FilterParameters filter = new FilterParameters();
        filter.set_firm(1);
        filter.set_itemCode(code);
        // Firm 1 and the item code narrow the inventory to the wanted asset, and get(0) takes the
        // first match, so a code that matches nothing fails the test here.
        Asset asset = new DbComm(RuntimeEnvironment.getApplication()).getFilteredInventoryStatus(filter, new MyFilter()).get(0);
        asset.set_userIdx(1);
        return asset;
    }

    /** The subject SearchSubject returns for a code. */
    static MySubject subject(int type, String code) {
        MyFilter filter = new MyFilter();
        filter.set_firm(1);
        filter.set_type(type);
        // The type picks which subject list is searched and must equal the type the matching
        // picker sends in its MYFILTER extra; the code is the search text and the first hit is
        // returned.
        filter.set_searchText(code);
        return new DbComm(RuntimeEnvironment.getApplication()).getSubjectList(filter).get(0);
    }

    /** A scanner that types like a keyboard (device id not 0), ending with Enter. */
    static void scan(Activity activity, String code) {
        // A trailing Enter is appended so the code ends the way a real scan does.
        for (char ch : (code + "\n").toCharArray()) {
            // Digits map from KEYCODE_0 and letters from KEYCODE_A, so '9' gives KEYCODE_0 + 9 and
            // 'C' gives KEYCODE_A + 2; only digits and upper-case letters are mapped.
            int key = ch == '\n' ? KeyEvent.KEYCODE_ENTER
                    : Character.isDigit(ch) ? KeyEvent.KEYCODE_0 + (ch - '0') : KeyEvent.KEYCODE_A + (ch - 'A');
            int meta = Character.isUpperCase(ch) ? KeyEvent.META_SHIFT_ON : 0;
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                // Each key is sent as a down event followed by an up event, with device id 5,
                // through dispatchKeyEvent, the path the activity uses for hardware keys.
                activity.dispatchKeyEvent(new KeyEvent(0, 0, action, key, 0, meta, 5, 0));
            }
        }
    }

    /** The first row's columns joined by "|". */
    static String row(SQLiteDatabase db, String sql) {
        // The cursor is closed by try-with-resources. Only the first row is read, and a query with
        // no rows makes getString throw and fails the test.
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            StringBuilder sb = new StringBuilder();
            // A NULL column is appended as the text "null"; columns B2, FUR and 2 come out as
            // "B2|FUR|2".
            for (int i = 0; i < c.getColumnCount(); i++) sb.append(i > 0 ? "|" : "").append(c.getString(i));
            return sb.toString();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editsAndSavesAndProcessesAnAsset() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("allow_edit_assets_barcode", true).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAsset.class).putExtra("ASSET", asset("OS-0001"));
        Activity activity = Robolectric.buildActivity(EditAsset.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The asset already has a barcode, which is why the scan below asks for confirmation
        // before replacing it.
        assertEquals("3830000000011", text(activity, R.id.edit_asset_et_barcode_value));

        activity.findViewById(R.id.edit_asset_ib_location_search).performClick();
        // This removes the picker intent from the queue of started activities; handing it back to
        // receiveResult delivers the subject with the same request code that start used.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(1002, ((MyFilter) pick.intent.getSerializableExtra("MYFILTER")).get_type());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("SUBJECT", subject(1002, "B2")));
        assertEquals("Meeting room B2", text(activity, R.id.edit_asset_et_location_value));
        // Choosing a location also shows its second custom field, filled in from the chosen
        // subject.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_asset_ll_location_custom_field_2).getVisibility());
        assertEquals("Meeting room", text(activity, R.id.edit_asset_tv_location_custom_field_2_value));

        activity.findViewById(R.id.edit_asset_ib_category_search).performClick();
        pick = shadow.getNextStartedActivityForResult();
        assertEquals(1005, ((MyFilter) pick.intent.getSerializableExtra("MYFILTER")).get_type());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("SUBJECT", subject(1005, "FUR")));
        assertEquals("Furniture", text(activity, R.id.edit_asset_et_category_value));

        // Ticking this box is what later stores Inventory.bad_sticker as 1.
        activity.findViewById(R.id.edit_asset_cb_bad_sticker).performClick();
        activity.findViewById(R.id.edit_asset_ib_predefined_notes).performClick();
        AlertDialog notes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, notes.getListView().getCount()); // the active note templates of firm 1
        // Clicking item 0 copies the first template into the note field.
        shadowOf(notes.getListView()).performItemClick(0);
        assertEquals("Damaged", text(activity, R.id.edit_asset_et_note_value));

        scan(activity, "3830000000998"); // the asset has a barcode: asked before it is replaced
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog button's work is posted, so the main looper is idled before the barcode field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3830000000998", text(activity, R.id.edit_asset_et_barcode_value));

        // the proximity menu finds the asset's RFID tag
        MenuBuilder menu = new MenuBuilder(activity);
        // A standalone MenuBuilder lets the options menu be built without an action bar, and
        // performIdentifierAction dispatches the proximity item as a tap would.
        activity.onCreateOptionsMenu(menu);
        menu.performIdentifierAction(R.id.proximity_meter, 0);
        Intent locate = shadow.getNextStartedActivity();
        assertEquals(LocationingFragment.class.getName(), locate.getComponent().getClassName());
        // The tag comes from the asset's record, and LocationingFragmentTest starts the locator
        // with the same tag.
        assertEquals("300833B2DDD9014000000001", locate.getStringExtra("rfidTag"));

        activity.findViewById(R.id.edit_asset_btn_save_and_process).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Save and process closes the screen with RESULT_OK and returns the asset with status 2.
        assertEquals(2, ((Asset) shadow.getResultIntent().getSerializableExtra("ASSET")).get_status());

        // A separate read-only connection checks what was committed to the file, independent of
        // the handle the activity uses.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DbComm.getDatabasePath(RuntimeEnvironment.getApplication()), null, SQLiteDatabase.OPEN_READONLY);
        // Read as location B2, category FUR, status 2, MWrite2 1, processed counter 1 and note
        // Damaged; the LEFT JOIN keeps the Stock row even when no Txt row matches, and the note
        // then reads "null".
        assertEquals("B2|FUR|2|1|1|Damaged", row(db, "SELECT LocCode, OwnCode, Stock.Status, MWrite2, ProcessedCounter, Txt.Txt"
                + " FROM Stock LEFT JOIN Txt ON Txt.Tidd = Stock.Tidd WHERE SIdd = 1"));
        assertEquals("1", row(db, "SELECT bad_sticker FROM Inventory WHERE Code = 'OS-0001'"));
        assertEquals("3830000000998", row(db, "SELECT BarCode FROM Barcode WHERE Code = 'OS-0001' AND BcType = 10116"));
        db.close();
    }

    @Test
    public void aChosenLocationOutlivesARotation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAsset.class).putExtra("ASSET", asset("OS-0001"));
        ActivityController<EditAsset> controller = Robolectric.buildActivity(EditAsset.class, intent).setup();
        controller.get().findViewById(R.id.edit_asset_ib_location_search).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(controller.get()).getNextStartedActivityForResult();
        shadowOf(controller.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("SUBJECT", subject(1002, "B2")));

        // recreate() destroys and rebuilds the activity as a configuration change does, so the
        // chosen location has to be carried across in saved state.
        Activity activity = controller.recreate().get();
        assertEquals("Meeting room B2", text(activity, R.id.edit_asset_et_location_value));
        activity.findViewById(R.id.edit_asset_btn_save_and_process).performClick();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DbComm.getDatabasePath(activity), null, SQLiteDatabase.OPEN_READONLY);
        // Saving after the rebuild must write B2, which shows that the restored value is the one
        // that gets stored.
        assertEquals("B2", row(db, "SELECT LocCode FROM Stock WHERE SIdd = 1"));
        db.close();
    }

    @Test
    public void smallAssetChangesAmountsButNotItsLocation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAsset.class).putExtra("ASSET", asset("DI-0001"));
        Activity activity = Robolectric.buildActivity(EditAsset.class, intent).setup().get();
        // For this asset the location picker is disabled, so its location stays A1 in the row
        // checked below.
        assertFalse(activity.findViewById(R.id.edit_asset_ib_location_search).isEnabled());
        assertEquals("5", text(activity, R.id.edit_asset_et_by_pcs_amount_value));
        // Two removals take the piece amount from 5 to 3, and one add sets the for-remove amount
        // to 1, matching ObjectAmount1 and ObjectAmount2 below.
        activity.findViewById(R.id.edit_asset_ib_by_pcs_value_remove).performClick();
        activity.findViewById(R.id.edit_asset_ib_by_pcs_value_remove).performClick();
        activity.findViewById(R.id.edit_asset_ib_for_remove_value_add).performClick();
        scan(activity, "123"); // barcode editing is off by default: the scan is ignored
        assertEquals("", text(activity, R.id.edit_asset_et_barcode_value));

        // A plain save leaves the status at 1, unlike save and process, which set it to 2.
        activity.findViewById(R.id.edit_asset_btn_save).performClick();
        assertTrue(activity.isFinishing());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DbComm.getDatabasePath(RuntimeEnvironment.getApplication()), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals("3|1|1|A1", row(db, "SELECT ObjectAmount1, ObjectAmount2, Status, LocCode FROM Stock WHERE SIdd = 6"));
        db.close();
    }

    @Test
    public void backWithChangesAsksFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAsset.class).putExtra("ASSET", asset("OS-0002"));
        Activity activity = Robolectric.buildActivity(EditAsset.class, intent).setup().get();
        // Toggling for_remove makes the form differ from the loaded asset, so going back has to
        // ask first.
        activity.findViewById(R.id.edit_asset_cb_for_remove).performClick();
        activity.onBackPressed();
        // Back only opens a dialog here, and the activity keeps running until the dialog is
        // answered.
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's effect is posted, so the looper is idled before the activity is
        // expected to finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DbComm.getDatabasePath(RuntimeEnvironment.getApplication()), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals("0", row(db, "SELECT for_remove FROM Inventory WHERE Code = 'OS-0002'")); // nothing saved
        db.close();
    }
}
