/*
 * Drives the automatic inventory screen end to end on the seeded test database. Codes arrive the
 * way scanners deliver them: as the scan service's broadcast or as key events. Each test then
 * checks the screen's labels, its dialogs and the Stock rows written. setUp installs the database
 * before the service and the screen are created, and every scan helper idles the main looper, so
 * assertions see the state after all posted work has run.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static si.GARLENO.NewAssetTest.dialogMessage;
import static si.GARLENO.NewAssetTest.menu;
import static si.GARLENO.NewAssetTest.one;
import static si.GARLENO.NewAssetTest.pick;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import si.GARLENO.Domain.BarcodeScanInfo;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.Location;
import si.GARLENO.Services.BarcodeScanService;

@RunWith(RobolectricTestRunner.class)
public class AutomaticInventoryTest {

    private AutomaticInventory activity;

    @Before
    public void setUp() throws Exception {
        TestDatabase.install(RuntimeEnvironment.getApplication());
        // Runs AsyncTask work inline on the calling thread, so background loading finishes inside
        // the call that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the scan service App starts; scans reach the screen as its broadcast
        Robolectric.buildService(BarcodeScanService.class).create().startCommand(0, 1);
        // main menu entry 1 (automatic inventory)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutomaticInventory.class).putExtra("MYMENU", menu(1));
        activity = Robolectric.buildActivity(AutomaticInventory.class, intent).setup().get();
    }

    private void scan(String code) {
        // The action and the "data" extra carry one scanned code. Idling the main looper then
        // delivers it and lets the screen update before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("si.garleno.action.RECVR").putExtra("data", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A keyboard-wedge scanner: the code's keys and Enter from an input device other than 0. */
    private void keys(String code) {
        for (char c : (code + "\n").toCharArray()) {
            // Maps only digits and the closing newline: '3' becomes KEYCODE_3, so a code
            // containing letters would send the wrong keys.
            int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + (c - '0');
            // The arguments are down time, event time, action, key code, repeat, meta state,
            // device id 1 and scan code. Each character is sent as a down event and an up event.
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key, 0, 0, 1, 0));
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, key, 0, 0, 1, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String counters() {
        // Joins the three counters as all/processed/not processed, so "3/1/2" means three assets
        // on the location, one processed and two left.
        return text(R.id.automatic_inventory_tv_counter_all_value) + "/" + text(R.id.automatic_inventory_tv_counter_processed_value)
                + "/" + text(R.id.automatic_inventory_tv_counter_not_processed_value);
    }

    @Test
    public void scannedAssetsAreProcessedOnTheLocationOrMovedThere() {
        scan("A1");
        assertEquals("Office A1", text(R.id.automatic_inventory_tv_location_title));
        assertEquals("3/0/3", counters());
        assertEquals("Floor: 1", text(R.id.automatic_inventory_tv_custom_field_1));

        scan("3830000000011");
        assertEquals("OS-0001", text(R.id.automatic_inventory_tv_item_code));
        // Processing writes Status 2 and MWrite1 1 on the stock row, and the counters move from
        // 3/0/3 to 3/1/2.
        assertEquals("2|1", one("SELECT Status || '|' || MWrite1 FROM Stock WHERE SIdd = 1"));
        assertEquals("3/1/2", counters());

        // OS-0003 is stored on A10: by default it moves to A1
        keys("3830000000035");
        assertEquals("OS-0003", text(R.id.automatic_inventory_tv_item_code));
        assertEquals("A1|2", one("SELECT LocCode || '|' || Status FROM Stock WHERE SIdd = 3"));
        // Moving OS-0003 onto A1 raises the total to 4 and counts it as processed: 4/2/2.
        assertEquals("4/2/2", counters());
        RecyclerView history = activity.findViewById(R.id.automatic_inventory_rv_history);
        // The row is created and bound by hand from the adapter, so the check does not depend on
        // the RecyclerView having laid out its children.
        RecyclerView.ViewHolder row = history.getAdapter().createViewHolder(history, 0);
        history.getAdapter().bindViewHolder(row, 0);
        // Position 0 holds OS-0001, the earlier scan, while OS-0003 is shown as the current item.
        assertEquals("OS-0001", ((TextView) row.itemView.findViewById(R.id.inv_os_history_tv_code)).getText().toString());

        // without automatic moves, OS-0005 (on B2) asks; "switch" makes B2 the location and leaves the asset
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("automatic_fixed_asset_move", false).commit();
        scan("OS-0005");
        ShadowDialog.getLatestDialog().findViewById(R.id.alertdialog_inventory_move_or_switch_btn_change_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("B2", text(R.id.automatic_inventory_tv_location_code));
        assertEquals("B2|1", one("SELECT LocCode || '|' || Status FROM Stock WHERE SIdd = 5"));
        // The asset keeps status 1 on B2, and the counters now describe B2: two assets, none
        // processed.
        assertEquals("2/0/2", counters());
    }

    @Test
    public void smallAssetAsksItsAmounts() {
        scan("A1");
        scan("DI-0001");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input_small_asset_et_by_pcs_amount_value)).setText("7");
        // The amount is typed as 7 above; two plus clicks raise the removal field from 0 to 2.
        dialog.findViewById(R.id.dialog_input_small_asset_ib_for_remove_value_add).performClick();
        dialog.findViewById(R.id.dialog_input_small_asset_ib_for_remove_value_add).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stock row of DI-0001 on A1 (SIdd 6) gets amount 7, removal amount 2 and the
        // processed status 2.
        assertEquals("7|2|2", one("SELECT ObjectAmount1 || '|' || ObjectAmount2 || '|' || Status FROM Stock WHERE SIdd = 6"));

        // DI-0002 has no stock on A1 yet: a row is added there
        scan("DI-0002");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1|2", one("SELECT ObjectAmount1 || '|' || Status FROM Stock WHERE ObjectCode = 'DI-0002' AND LocCode = 'A1'"));
    }

    @Test
    public void unknownCodeOpensNewAssetAndSeveralMatchesOfferAChoice() {
        scan("NEW-1");
        // Before any location is scanned, the unknown code only brings up this note.
        assertEquals(activity.getString(R.string.automatic_inventory_no_location_set_note), dialogMessage());

        scan("A1");
        scan("NEW-1");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request carries the current location and the scanned code as item code, and NewAsset
        // then shows both pre-filled.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("A1", ((Location) request.getSerializableExtra("LOCATION")).get_code());
        assertEquals("NEW-1", ((FilterParameters) request.getSerializableExtra("FILTERPARAMETERS")).get_itemCode());

        // NewAsset is built from that same request, since the shadow only records the start and
        // does not launch the activity.
        NewAsset newAsset = Robolectric.buildActivity(NewAsset.class, request).setup().get();
        assertEquals("NEW-1", ((TextView) newAsset.findViewById(R.id.new_asset_et_asset_num_value)).getText().toString());
        assertEquals("Office A1", ((TextView) newAsset.findViewById(R.id.new_asset_et_location_value)).getText().toString());
        ((EditText) newAsset.findViewById(R.id.new_asset_et_title_value)).setText("Shredder");
        ((EditText) newAsset.findViewById(R.id.new_asset_et_barcode_value)).setText("NEW-1");
        newAsset.findViewById(R.id.new_asset_ib_category_search).performClick();
        // The category search is opened first, then FUR of type 1005 is chosen.
        pick(newAsset, 1005, "FUR");
        newAsset.findViewById(R.id.new_asset_button_move_asset_to_new_location).performClick();
        // NewAsset's result code and intent are fed back as if it had returned to this screen,
        // which then processes the new asset.
        shadowOf(activity).receiveResult(request, shadowOf(newAsset).getResultCode(), shadowOf(newAsset).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("'Shredder' added  and processed on location 'Office A1", ShadowToast.getTextOfLatestToast());
        assertEquals("NEW-1", text(R.id.automatic_inventory_tv_item_code));
        assertEquals("A1|2", one("SELECT LocCode || '|' || Status FROM Stock WHERE ObjectCode = 'NEW-1'"));

        // one sticker code on two assets: the chooser lists both, a tap processes the chosen one
        DbComm.DatabaseHelper.getInstance(activity).getWritableDatabase().execSQL(
                "INSERT INTO Barcode (BIdd, Code, Firm, Type, BarCode, Status) VALUES (?, ?, 1, 1012, ?, 1), (?, ?, 1, 1012, ?, 1)",
                new Object[]{90, "OS-0002", "SHARED", 91, "OS-0005", "SHARED"});
        // The two rows just inserted give OS-0002 and OS-0005 the same type 1012 barcode, so this
        // one scan matches both assets.
        scan("SHARED");
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView rows = chooser.findViewById(R.id.alert_box_select_position_for_edit_lv_found_rows);
        assertEquals(2, rows.getCount());
        // The chooser's order is not assumed; the index of OS-0005 is looked up from the adapter's
        // items.
        int chosen = "OS-0005".equals(((BarcodeScanInfo) rows.getItemAtPosition(0)).get_code()) ? 0 : 1;
        // A row view is built from the adapter and its container is clicked, because that
        // container is where the test triggers the choice.
        rows.getAdapter().getView(chosen, null, rows).findViewById(R.id.lv_sale_doc_position_list_ll_rowcontainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OS-0005", text(R.id.automatic_inventory_tv_item_code));
        assertEquals("A1|2", one("SELECT LocCode || '|' || Status FROM Stock WHERE SIdd = 5"));
    }
}
