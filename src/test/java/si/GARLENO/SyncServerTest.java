/*
 * Calls the app's WebService against a SyncServer running in the test process. Each test steers
 * the server through plain files in its state folder: mandatory-versions.txt, clock-shift-ms.txt
 * and blocked-devices.txt. It checks the transfer folder the server writes. Before each test the
 * server starts on a free port and TestDatabase points the connection set at it. After each test
 * DbComm's shared helper is closed and the server stops.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.ServerTime;
import si.GARLENO.Domain.WebServiceResponse;
import si.GARLENO.Domain.WebServiceTerminalLicenceResponse;
import si.GARLENO.stubserver.SyncServer;

/** The app's WebService against the sync server stand-in, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
public class SyncServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SyncServer server;
    /**
     * The port the server chose; the download test builds its URL from it by hand.
     */
    private int port;
    private File state;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        state = folder.newFolder("state");
        server = new SyncServer(state, new File("stubs/server"));
        // start(0) picks a free port and returns it, so no fixed port has to be free.
        port = server.start(0);
        ctx = RuntimeEnvironment.getApplication();
        // never null on a device; the app's AuthHeader needs it
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The set's domain is the server's address, so every WebService call goes to it.
        TestDatabase.install(ctx, "127.0.0.1:" + port);
    }

    @After
    public void tearDown() throws Exception {
        TestDatabase.forgetDbComm();
        server.stop();
    }

    /** Behind the licence: the server prepares the terminal database and the app's URL fetches it into place. */
    @Test
    public void preparedDatabaseIsDownloadedIntoPlace() throws Exception {
        // The preparation answers with the file name of the database the server placed in its
        // transfer folder.
        String name = new WebService(ctx).prepareDatabaseForTerminal(TestDatabase.TERMINAL_IDX, null);
        assertEquals("mobos_1_1.db", name);

        // the URL that AsyncUpdateHelper builds, fetched as ServerFileDownloader does (both wait for MainMenuActivity)
        File target = new File(DbComm.getDatabasePath_v2(ctx, TestDatabase.SETTING_NAME + ".db"));
        // The helper holding the installed file is closed first, so the file can be deleted and
        // replaced.
        TestDatabase.forgetDbComm();
        // Deleting first proves that the check below reads the downloaded file, not the installed
        // one.
        assertTrue(target.delete());
        // The path is the server's transfer folder, then the package name, then the name returned
        // above.
        try (InputStream in = new URL("HTTP://127.0.0.1:" + port + "/MobosWebService/transfer/"
                + ctx.getPackageName() + "/" + name).openStream()) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The downloaded file passes the app's own check for this package.
        assertTrue(new DbComm(ctx).isDatabasePermissible(ctx.getPackageName()));
    }

    /** A mandatory version other than the app's stops the preparation and is kept for the login. */
    @Test
    public void mandatoryVersionStopsThePreparation() throws Exception {
        // Each line names a package and its mandatory version; 9.9 differs from the app's.
        Files.write(new File(state, "mandatory-versions.txt").toPath(), (ctx.getPackageName() + " 9.9\n").getBytes());

        assertTrue(new WebService(ctx).prepareDatabaseForTerminal(TestDatabase.TERMINAL_IDX, null).startsWith("MANDATORY_CHECK"));
        // The version is kept in the default preferences under mandatory_version for the login to
        // read.
        assertEquals("9.9", PreferenceManager.getDefaultSharedPreferences(ctx).getString("mandatory_version", null));
        // No transfer folder means the server prepared nothing.
        assertFalse(new File(state, "transfer").exists());
    }

    /** The server's clock, as the server's state sets it. */
    @Test
    public void serverTimeComesFromTheServer() throws Exception {
        // The server's clock runs this many milliseconds off the real one: here, two hours behind.
        Files.write(new File(state, "clock-shift-ms.txt").toPath(), "-7200000".getBytes());

        ServerTime time = new WebService(ctx).getServerTimeInMiliseconds(TestDatabase.TERMINAL_IDX);
        // With real time T the server reports about T − 7200000; one minute of slack covers the
        // time the call takes.
        assertTrue(Math.abs(System.currentTimeMillis() - 7200000 - time.get_miliseconds()) < 60000);
    }

    /** The program-blocked check answers from the server's list of blocked devices. */
    @Test
    public void blockedDeviceIsToldSo() throws Exception {
        // With no blocked-devices file the check passes.
        assertFalse(new WebService(ctx).CheckIfAccessToProgramIsBlocked().is_error());

        // The file lists device ids, one per line; device-1 is the ANDROID_ID set in setUp.
        Files.write(new File(state, "blocked-devices.txt").toPath(), "device-1\n".getBytes());
        WebServiceResponse blocked = new WebService(ctx).CheckIfAccessToProgramIsBlocked();
        assertTrue(blocked.is_error());
        assertEquals("ACCESS_TO_PROGRAM_IS_BLOCKED", blocked.get_error_message());
    }

    /** The licence calls always refuse, with the codes the app knows. */
    @Test
    public void licenceIsRefused() {
        WebService ws = new WebService(ctx);
        WebServiceTerminalLicenceResponse check = ws.CheckLicence(TestDatabase.TERMINAL_IDX);
        // The call itself succeeds; the refusal is in the message, not in the error flag.
        assertFalse(check.isError());
        assertEquals("NOT_PAIRED", check.getMessage());
        assertEquals("NO_LIC_AVAILABLE", ws.WriteLicence(TestDatabase.TERMINAL_IDX).getMessage());
    }
}
