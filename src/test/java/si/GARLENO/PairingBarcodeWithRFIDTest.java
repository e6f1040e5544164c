/*
 * Robolectric tests of the PairingBarcodeWithRFID screen, run against the test database. setUp
 * makes AsyncTasks run inline and starts BarcodeScanService. It then opens the screen with the
 * MyMenu and FilterParameters extras that main menu entry 6 passes. Each test uses scanAndRead to
 * deliver a scanner broadcast and a reader result, presses pair, and checks the Barcode table
 * through tagOf. The rfid.stub.tags property has to be set before the read button is clicked, and
 * tearDown clears it.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowToast;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Services.BarcodeScanService;

@RunWith(RobolectricTestRunner.class)
public class PairingBarcodeWithRFIDTest {
    private ActivityController<PairingBarcodeWithRFID> controller;
    private PairingBarcodeWithRFID activity;

    @Before
    public void setUp() throws Exception {
        TestDatabase.install(RuntimeEnvironment.getApplication());
        // Runnable::run makes each AsyncTask run on the calling thread. Its result is therefore
        // posted before the looper idles, and the assertions never race background work.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildService(BarcodeScanService.class).create().startCommand(0, 1);
        // the intent of main menu entry 6 for user anna (1) of firm 1
        MyMenu menu = new MyMenu();
        menu.set_userIdx(1);
        menu.set_firm(1);
        menu.set_docType(6);
        FilterParameters filterParameters = new FilterParameters();
        filterParameters.set_firm(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PairingBarcodeWithRFID.class)
                .putExtra("FILTERPARAMETERS", filterParameters).putExtra("MYMENU", menu);
        // setup() runs the activity through create, start and resume. The idle on the next lines
        // then delivers what startup posted to the main looper.
        controller = Robolectric.buildActivity(PairingBarcodeWithRFID.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so a tag list left set here would be seen by the next
        // test's read.
        controller.pause().stop().destroy();
        System.clearProperty("rfid.stub.tags");
    }

    /** Scans the barcode as the scanner's broadcast, then reads tags with the reader until one is taken. */
    private void scanAndRead(String barcode, String tags) {
        // The barcode goes in the "data" extra of the scanner action. Idling delivers the
        // broadcast and lets the screen fill in the asset before the read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("si.garleno.action.RECVR").putExtra("data", barcode));
        shadowOf(Looper.getMainLooper()).idle();
        // Entries are separated by ';' and each one is tag:RSSI. Here A01 comes at -62 and A02 at
        // -35.
        System.setProperty("rfid.stub.tags", tags);
        activity.findViewById(R.id.rfidPairButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the BcType 2 value stored for the asset code, or null when there is no such row. The
     * try-with-resources block closes the cursor on both paths.
     */
    static String tagOf(String code) {
        try (Cursor c = DbComm.DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT BarCode FROM Barcode WHERE Code = ? AND BcType = 2", new String[]{code})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void pairsTheScannedAssetWithTheTagHeldToTheReader() throws Exception {
        // The screen takes A02, the tag with -35, over A01 with -62; the stronger signal wins.
        scanAndRead("3830000000035", "E28011600000000000000A01:-62;E28011600000000000000A02:-35");
        assertEquals("OS-0003", ((TextView) activity.findViewById(R.id.pairing_et_barcode_value)).getText().toString());
        assertEquals("Office desk", ((TextView) activity.findViewById(R.id.pairing_et_title_value)).getText().toString());
        assertEquals("E28011600000000000000A02", ((TextView) activity.findViewById(R.id.pairing_et_asset_num_value)).getText().toString());

        activity.findViewById(R.id.pairButton).performClick();
        assertEquals(activity.getString(R.string.pairing_is_a_success), ShadowToast.getTextOfLatestToast());
        assertEquals("E28011600000000000000A02", tagOf("OS-0003"));
    }

    @Test
    public void aTagOfAnotherAssetIsSwitchedOnceConfirmed() throws Exception {
        scanAndRead("3830000000035", "300833B2DDD9014000000001:-30");
        activity.findViewById(R.id.pairButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("300833B2DDD9014000000001", tagOf("OS-0001"));

        // After Yes, the tag moves to OS-0003 and OS-0001's BcType 2 value becomes its own code.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300833B2DDD9014000000001", tagOf("OS-0003"));
        assertEquals("OS-0001", tagOf("OS-0001"));
    }
}

