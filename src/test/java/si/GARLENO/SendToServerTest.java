/*
 * Runs the app's screens against a SyncServer that is started for each test on a free loopback
 * port, with a fresh temporary state folder. The tests then check the alerts, result texts and
 * preference values shown on the device side. They also check the files the server leaves in that
 * folder: received documents, photos, uploads and the licence log. setUp points the app's test
 * database at the server's address. Helpers tap a screen's control and then drive the main looper
 * through await until the app's background task posts its answer. Each test then asserts on that
 * answer.
 */
package si.GARLENO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.InventorySignature;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.SignatureParameters;
import si.GARLENO.SettingsViews.SettingsRadioButtonListItem;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.stubserver.SyncServer;

/**
 * The screens' jobs against the sync server stand-in (in-process, free port). The app's AsyncTasks run on
 * Robolectric's real background executor; the tests run the main looper until the answer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SendToServerTest {

    /**
     * A new folder for each test keeps received, photos, uploads and log files from one test out
     * of the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SyncServer server;
    private File state;
    private Application app;

    @Before
    public void setUp() throws Exception {
        state = folder.newFolder("state");
        server = new SyncServer(state, new File("stubs/server"));
        // Port 0 asks for any free port; start returns the one actually bound.
        int port = server.start(0);
        app = RuntimeEnvironment.getApplication();
        // The device id "device-1" is the value expected in blocked-devices.txt and in the licence
        // log lines.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        TestDatabase.install(app, "127.0.0.1:" + port);
    }

    @After
    public void tearDown() throws Exception {
        // Undoes the DbComm setup done by TestDatabase.install before the server goes away.
        TestDatabase.forgetDbComm();
        server.stop();
    }

    /** Runs the main looper while the app's background work goes on, until done (at most 8 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round. A round asserts the 8000 ms deadline, idles
        // the main looper so posted callbacks such as onPostExecute run, and then sleeps 20 ms. A
        // condition already true returns at once.
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next alert the app shows after before (progress dialogs are not alerts of androidx). */
    private static AlertDialog nextAlert(Dialog before) throws InterruptedException {
        // It waits for three things together: a dialog other than before, an androidx AlertDialog,
        // and one that is showing. This skips the progress dialog that is open while the task
        // runs.
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String texts(Dialog alert) {
        // Joins title and message as "title | message", the form the assertions compare against.
        return ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + " | "
                + ((TextView) alert.findViewById(android.R.id.message)).getText();
    }

    /** The main menu after anna's login, as LoginMainFragmentPage opens it. */
    private MainMenuActivity mainMenu() {
        Intent intent = new Intent(app, MainMenuActivity.class)
                .putExtra("USER", new DbComm(app).getAllUsersForTerminal(TestDatabase.TERMINAL_IDX).get(0));
        return Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
    }

    /** Taps "send" and answers Yes; returns the question. */
    private static Dialog send(MainMenuActivity activity) {
        // Menu item 2 is the send entry. Its first dialog is a confirmation, and pressing Yes
        // starts the transfer.
        shadowOf((ListView) activity.findViewById(R.id.main_menu_lv_menu)).performItemClick(2);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return question;
    }

    private EditConnectionActivity editConnection() {
        Intent intent = new Intent(app, EditConnectionActivity.class)
                .putExtra("IS_NEW_CONNECTION_SETTINGS", false).putExtra("SETTINGS_SET_ID", 1);
        return Robolectric.buildActivity(EditConnectionActivity.class, intent).setup().get();
    }

    private JsonObject received(int n) throws Exception {
        File[] documents = new File(state, "received").listFiles();
        // Sorting by file name gives the order the tests index by: 0 for the changes, then the
        // photo batches.
        Arrays.sort(documents);
        return JsonParser.parseString(new String(Files.readAllBytes(documents[n].toPath()), "UTF-8")).getAsJsonObject();
    }

    private static String counts(JsonObject document) {
        StringBuilder counts = new StringBuilder();
        // Every value is read as a JSON array, giving output such as "barCode=1 inventory=1"; the
        // trailing space is trimmed.
        for (Map.Entry<String, ?> entry : document.entrySet()) {
            counts.append(entry.getKey()).append('=').append(document.getAsJsonArray(entry.getKey()).size()).append(' ');
        }
        return counts.toString().trim();
    }

    /** The changes the screens left, then the photos in batches of 10; the pending flags are reset. */
    @Test
    public void sendsChangesThenPhotosInBatchesOfTenAndResetsThePendingFlags() throws Exception {
        DbComm db = new DbComm(app);
        Asset processed = EditAssetTest.asset("OS-0001");
        // Each step below leaves one kind of pending change in the database for the send to pick
        // up.
        assertTrue(db.updateAssetLocationAndStatus(processed)); // automatic inventory
        Asset edited = EditAssetTest.asset("OS-0002");
        edited.get_inventory().set_badSticker(true);
        assertTrue(db.updateAssetData(edited, EditAssetTest.asset("OS-0002"))); // edit screen
        db.updateBarcode("OS-0003", "3008AB0000000000000000AA"); // pairing with an RFID tag
        InventorySignature signature = new InventorySignature(); // manual inventory's signature
        signature.set_signature(new byte[]{1, 2, 3});
        signature.set_firm(1);
        signature.set_userIdx(1);
        SignatureParameters parameters = new SignatureParameters();
        parameters.set_firm(1);
        parameters.set_locationCode("B2");
        assertTrue(db.insertSignatureAndStockLink(signature, List.of(5), parameters, app));
        Location a1 = new Location(); // RFID inventory of A1 reads OS-0005, stored on B2
        a1.set_code("A1");
        a1.set_firm(1);
        a1.set_type(1002);
        // The test expects null from this insert when it stores the wrong-location read.
        assertNull(db.insertWrongLocationRfid(EditAssetTest.asset("OS-0005"), 1, a1, (short) -48));
        for (int i = 0; i < 12; i++) {
            // Every picture starts with the JPEG marker bytes 0xFF 0xD8, and the third byte i
            // makes the twelve pictures differ.
            assertTrue(db.insertPicture(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i}, processed, 1));
        }

        MainMenuActivity activity = mainMenu();
        AlertDialog done = nextAlert(send(activity));
        assertEquals("Data sent | The data was sent successfully. Do you want to update the database now?", texts(done));

        JsonObject changes = received(0);
        assertEquals("barCode=1 inventory=1 stock=3 inventorySignature=1 signatureStockLink=1 signatureParameters=1"
                + " wrongLocationRfid=1", counts(changes));
        JsonObject barcode = changes.getAsJsonArray("barCode").get(0).getAsJsonObject();
        assertEquals("OS-0003 3008AB0000000000000000AA", barcode.get("Code").getAsString() + " " + barcode.get("CBarcode").getAsString());
        assertTrue(changes.getAsJsonArray("inventory").get(0).getAsJsonObject().get("BadSticker").getAsBoolean());
        assertEquals(5, changes.getAsJsonArray("signatureStockLink").get(0).getAsJsonObject().get("Sidd").getAsInt());
        JsonObject wrong = changes.getAsJsonArray("wrongLocationRfid").get(0).getAsJsonObject();
        assertEquals("OS-0005 A1", wrong.get("Code").getAsString() + " " + wrong.get("LocCode").getAsString());
        // Twelve photos are split into one batch of 10 and one of 2, so two photo documents arrive
        // after the changes document.
        assertEquals(10, received(1).getAsJsonArray("objectPhoto").size());
        assertEquals(2, received(2).getAsJsonArray("objectPhoto").size());
        assertEquals(12, new File(state, "photos").list().length);

        // After a successful send, the pending status is reported clean, and no wrong-location
        // reads or photos are left to send.
        assertTrue(CommonFunctions.getInventoryChangesStatus(app)); // nothing left to send
        assertEquals(0, db.getWrongLocationsRfidList().size());
        assertEquals(0, db.getAllToSendPhotoCount());
    }

    /** Sending's error paths: a blocked device, then a server that does not answer. */
    @Test
    public void blockedDeviceAndUnreachableServerGetTheAppsMessages() throws Exception {
        // Lists this device's id as blocked, so the send is refused and nothing is written to
        // received.
        Files.write(new File(state, "blocked-devices.txt").toPath(), "device-1\n".getBytes());
        MainMenuActivity activity = mainMenu();
        assertEquals("Attention | Access to the program is blocked. Contact the administrator.", texts(nextAlert(send(activity))));
        assertFalse(new File(state, "received").exists());

        // Points the same screen at port 9 on loopback, where the expected message reports the
        // connection as refused.
        CommonFunctions.PreferencesPutString(app, "web_service_domain", "127.0.0.1:9");
        assertEquals("Transfer unsuccessful | The data could not be sent: Could not connect: Connection refused",
                texts(nextAlert(send(activity))));
    }

    /** The database refresh offered after sending ends in the "terminal not licensed" alert. */
    @Test
    public void refreshAfterSendingEndsInTheNotLicensedAlert() throws Exception {
        AlertDialog done = nextAlert(send(mainMenu()));
        // Yes on the success alert starts the database refresh, which checks the licence first.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals("Licence check failed | The terminal is not licensed: NOT_PAIRED", texts(nextAlert(done)));
        // The log line shows terminal 1 and this device's id. No transfer folder appears, because
        // the refresh stops at the failed check.
        assertEquals("CheckLicence terminal=1 device=device-1\n",
                new String(Files.readAllBytes(new File(state, "licence-log.txt").toPath()), "UTF-8"));
        assertFalse(new File(state, "transfer").exists());
    }

    /** A terminal picked from the server's list; its activation is refused with the app's warning. */
    @Test
    public void pickedTerminalsActivationIsRefused() throws Exception {
        EditConnectionActivity activity = editConnection();
        SettingsRadioButtonListItem terminal = activity.findViewById(R.id.settings_connection_rb_select_terminal);
        terminal.performClick(); // waits for GetAvailableTerminals, then lists them
        // Opening the list stores the selected database name in preferences as this set's name
        // plus ".db".
        assertEquals(TestDatabase.SETTING_NAME + ".db", CommonFunctions.PreferencesGetString(app, "selected_database", null));
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.alert_message_only_rv_additional_data);
        assertEquals(2, rows.getAdapter().getItemCount());
        // A row is created and bound by hand at position 1, the second terminal, and is then
        // clicked.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 1);
        assertEquals("Terminal 2", ((TextView) row.itemView.findViewById(R.id.radio_button_options_tv_option)).getText().toString());
        row.itemView.performClick();

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Terminal activation | Activate terminal Terminal 2 on this device?", texts(ask));
        // Confirming sends WriteLicence for terminal 2. The expected reply is the no-licence
        // alert, and the request is the last line in the licence log.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Activation | No licence is available.", texts(nextAlert(ask)));
        assertTrue(new String(Files.readAllBytes(new File(state, "licence-log.txt").toPath()), "UTF-8")
                .endsWith("WriteLicence terminal=2 device=device-1\n"));
    }

    /** A server whose terminal list is JSON null lists no terminals, and the query ends without an error. */
    @Test
    public void aNullTerminalListListsNoTerminals() throws Exception {
        HttpServer nullList = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        nullList.createContext("/", exchange -> {
            // The regex drops everything up to the last slash and every quote. A quoted header
            // ending in "/GetAvailableTerminals" becomes GetAvailableTerminals, which is used to
            // build the matching Response and Result elements.
            String action = exchange.getRequestHeaders().getFirst("SOAPAction").replaceAll(".*/|\"", "");
            // For CheckLicence the result carries an error payload; every other action gets the
            // text null as its result.
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + action
                    + "Response xmlns=\"http://garleno.si/MobosWebService/\"><" + action + "Result>"
                    + (action.equals("CheckLicence") ? "<error>false</error><errorMessage>NOT_PAIRED</errorMessage>" : "null")
                    + "</" + action + "Result></" + action + "Response></soap:Body></soap:Envelope>").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        nullList.start();
        try {
            // Installs the test database again, this time with this server's port in place of the
            // SyncServer's.
            TestDatabase.install(app, "127.0.0.1:" + nullList.getAddress().getPort());
            SettingsRadioButtonListItem terminal = editConnection().findViewById(R.id.settings_connection_rb_select_terminal);
            terminal.performClick();
            assertTrue(terminal.getOptions().isEmpty());
            // A closed dialog marks the end of the task. No toast by then means the null list
            // produced no error message.
            await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the task's end closes its progress dialog
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            nullList.stop(0);
        }
    }

    /** The connection's database file, sent from its database operations, arrives in the server's uploads. */
    @Test
    public void connectionsDatabaseFileArrivesInTheUploads() throws Exception {
        EditConnectionActivity edit = editConnection();
        edit.findViewById(R.id.settings_connection_ssi_database_operations).performClick();
        SettingsDatabaseOperations operations = Robolectric.buildActivity(SettingsDatabaseOperations.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        operations.findViewById(R.id.settings_database_operations_si_send).performClick();
        TextView result = operations.findViewById(R.id.settings_database_operations_tv_result);
        // The result text is cleared when the task starts and set when it ends, so a non-empty
        // text means the upload has finished.
        await(() -> result.length() > 0);

        assertEquals("The database was sent to the server.", result.getText().toString());
        File[] uploads = new File(state, "uploads").listFiles();
        assertEquals(1, uploads.length);
        // The upload is expected as exactly one part, part_0. Its name is the database name,
        // "_TS_", eight digits, "_", six digits and "_part_0". Its bytes must equal the local
        // database file.
        assertTrue(uploads[0].getName(), uploads[0].getName().matches(TestDatabase.SETTING_NAME + "\\.db_TS_\\d{8}_\\d{6}_part_0"));
        byte[] database = Files.readAllBytes(new File(DbComm.getDatabasePath_v2(app, TestDatabase.SETTING_NAME + ".db")).toPath());
        assertArrayEquals(database, Files.readAllBytes(uploads[0].toPath()));
    }
}
