/*
 * Robolectric tests of the RFID inventory screen. The screen opens with a MyFilter for firm 1 and
 * type 1012, plus menu 5 and the menu 1 to be passed on to automatic inventory. A location is
 * chosen either through the picker or by a scanned barcode. inventoryButton then reads the tags
 * named in rfid.stub.tags, and the screen lists the location's assets with check boxes beside the
 * tags it read. Processing writes Stock and WrongLocationRfid rows and then starts
 * AutomaticInventory for the location. The helpers text, counters and row turn views into strings
 * so that one assertion covers a whole row or set of counters.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static si.GARLENO.NewAssetTest.menu;
import static si.GARLENO.NewAssetTest.one;
import static si.GARLENO.NewAssetTest.pick;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Services.BarcodeScanService;

@RunWith(RobolectricTestRunner.class)
public class RFIDTest {
    private ActivityController<RFID> controller;
    private RFID activity;

    @Before
    public void setUp() throws Exception {
        TestDatabase.install(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildService(BarcodeScanService.class).create().startCommand(0, 1);
        // OS-0003 (stored on A10) gets a tag too
        DbComm.DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "INSERT INTO Barcode (BIdd, Code, Firm, Type, BarCode, BcType, Status) VALUES (16, 'OS-0003', 1, 1012, 'E2801160000000000000A003', 2, 1)");
        // the intent of main menu entry 5, as MainMenuActivity builds it
        MyFilter myFilter = new MyFilter();
        myFilter.set_firm(1);
        myFilter.set_type(1012);
        myFilter.set_searchText("");
        // The AUTOMATIC_INVENTORY_MENU extra is what AutomaticInventory later receives as MYMENU;
        // the test asserts its docType is 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RFID.class).putExtra("MYFILTER", myFilter)
                .putExtra("MYMENU", menu(5)).putExtra("AUTOMATIC_INVENTORY_MENU", menu(1));
        controller = Robolectric.buildActivity(RFID.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        System.clearProperty("rfid.stub.tags");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives all/processed/not processed/yellow, for example "3/1/2/1".
     */
    private String counters() {
        return text(R.id.automatic_inventory_tv_counter_all_value_rfid) + "/" + text(R.id.automatic_inventory_tv_counter_processed_value_rfid)
                + "/" + text(R.id.automatic_inventory_tv_counter_not_processed_value_rfid) + "/" + text(R.id.automatic_inventory_tv_counter_not_processed_value_rfid_yellow);
    }

    /** Row i of a list as shown: the texts of the given views, a check box as [x] or [ ]. */
    private static String row(ListView list, int i, int... ids) {
        // The adapter is asked for a new row with no view to reuse. The row is therefore built the
        // same way whether or not the ListView has laid out its children.
        View row = list.getAdapter().getView(i, null, list);
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            View v = row.findViewById(id);
            s.append(v instanceof CheckBox ? (((CheckBox) v).isChecked() ? "[x]" : "[ ]") : ((TextView) v).getText()).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * count is the number of rows expected in the tag list. Unknown tags get a row too, so both
     * tests expect 2 for 2 tags.
     */
    private void read(String tags, int count) {
        System.setProperty("rfid.stub.tags", tags);
        activity.findViewById(R.id.inventoryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, ((ListView) activity.findViewById(R.id.inventoryList)).getCount());
    }

    @Test
    public void readsTheLocationProcessesItAndGoesOnToItsAutomaticInventory() {
        // Tapping the location opens the picker, and pick answers it with location A1 of type
        // 1002.
        activity.findViewById(R.id.automatic_inventory_rl_location).performClick();
        pick(activity, 1002, "A1");
        shadowOf(activity).getNextStartedActivity(); // the picker's
        assertEquals("A1 - Office A1", text(R.id.automatic_inventory_tv_location));
        read("300833B2DDD9014000000001:-45;E2801160000000000000A003:-60", 2);

        // A1 holds three assets: DI-0001, OS-0001 and OS-0002. OS-0001 was read, the other two
        // were not, and the yellow 1 is OS-0003, which was read here though stored on A10. In the
        // next test it is 0, where no such asset is read.
        assertEquals("3/1/2/1", counters());
        ListView assets = activity.findViewById(R.id.rfid_lv_results);
        int[] ids = {R.id.check_rfid, R.id.lv_rfid_asset_code, R.id.rfid_subject_code};
        assertEquals("[ ] DI-0001 A1", row(assets, 0, ids));
        assertEquals("[x] OS-0001 A1", row(assets, 1, ids));
        assertEquals("[ ] OS-0002 A1", row(assets, 2, ids));
        // OS-0003 is added to the asset list, checked, and still shows A10.
        assertEquals("[x] OS-0003 A10", row(assets, 3, ids));
        ListView tags = activity.findViewById(R.id.inventoryList);
        assertEquals("OS-0003 A10 " + activity.getString(R.string.rfid_inventory_other_location),
                row(tags, 1, R.id.lv_rfid_data_asset_code, R.id.rfid_data_subject_code_asset, R.id.lv_rfid_data_asset_type_text));

        // Processing moves the read assets, OS-0003 included, to A1 with status 2 and MWrite1 4.
        // The unread OS-0002 keeps status 1 and a null MWrite1, which COALESCE turns into ''.
        // WrongLocationRfid records OS-0003 with its RSSI of -60 and user 1.
        activity.findViewById(R.id.button_process).performClick();
        String stock = "SELECT LocCode || ' ' || Status || ' ' || COALESCE(MWrite1, '') FROM Stock WHERE ObjectCode = ?";
        assertEquals("A1 2 4", one(stock, "OS-0001"));
        assertEquals("A1 2 4", one(stock, "OS-0003"));
        assertEquals("A1 1 ", one(stock, "OS-0002"));
        assertEquals("OS-0003 A1 -60 1", one("SELECT Code || ' ' || LocCode || ' ' || Rssi || ' ' || UserIdx FROM WrongLocationRfid"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutomaticInventory.class.getName(), next.getComponent().getClassName());
        assertEquals("A1", ((Location) next.getSerializableExtra("LOCATION")).get_code());
        assertEquals(1, ((MyMenu) next.getSerializableExtra("MYMENU")).get_docType());
        // there A1 is the current location: a small asset scanned asks its amounts on it
        Robolectric.buildActivity(AutomaticInventory.class, next).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("si.garleno.action.RECVR").putExtra("data", "DI-0001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input_small_asset_et_by_pcs_amount_value));
    }

    @Test
    public void aFormerTagFindsItsAssetAnUnknownTagIsOnlyListed() {
        // the location by its scanned barcode
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("si.garleno.action.RECVR").putExtra("data", "A1"));
        shadowOf(Looper.getMainLooper()).idle();
        // The first tag is no current tag but is found as a former one; the second matches
        // nothing. Only OS-0002 counts as processed, which gives "3/1/2/0".
        read("300833B2DDD9013999999999:-50;E280116000000000000FFFFF:-70", 2);

        assertEquals("3/1/2/0", counters());
        ListView tags = activity.findViewById(R.id.inventoryList);
        assertEquals("E280116000000000000FFFFF " + activity.getString(R.string.rfid_inventory_unknown_tag),
                row(tags, 1, R.id.lv_rfid_data_asset_code, R.id.lv_rfid_data_asset_title));

        // the former tag's details: its asset, the asset's tag now and its location
        tags.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300833B2DDD9014000000002 OS-0002 Monitor 24 inch A1 Office A1",
                text(R.id.rfid_data_tv_rfid_code_data) + " " + text(R.id.rfid_data_tv_item_code_data) + " " + text(R.id.rfid_data_tv_item_title_data)
                        + " " + text(R.id.rfid_data_tv_location_code_data) + " " + text(R.id.rfid_data_tv_location_title_data));
    }
}
