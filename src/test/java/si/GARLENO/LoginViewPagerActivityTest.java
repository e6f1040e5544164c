/*
 * Robolectric tests cover LoginViewPagerActivity, the pager that holds the login page and the
 * connection-set page. Each test launches the activity and idles the main looper so posted work
 * completes. It then finds pages by fragment type to enter a password, press login or Done, or
 * pick a set. It reads back the started intents, toasts, dialogs and preferences.
 * TestDatabase.install supplies a connection set and its database file, and the mandatory_version
 * preference drives a version gate that is checked before the main menu can open.
 */
package si.GARLENO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import si.GARLENO.CustomViews.CustomEditText;
import si.GARLENO.CustomViews.CustomSpinner;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.Domain.User;
import si.GARLENO.SupportClasses.CommonFunctions;

/** The start, choosing a connection set, login and the mandatory-version gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewPagerActivityTest {

    /**
     * The application context serves the preference helpers and file paths in every test.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Tests that need a set and its database call TestDatabase.install themselves after this
        // runs.
        TestDatabase.forgetDbComm();
        // AsyncTask work runs inline, so login checks and downloads are complete once the looper
        // has been idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private LoginViewPagerActivity launch() {
        LoginViewPagerActivity activity = Robolectric.buildActivity(LoginViewPagerActivity.class).setup().get();
        // Idling after setup runs posted work, such as starting the welcome screen and filling the
        // user list, before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment page(LoginViewPagerActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the given type, or null if there is none, in
        // which case spinner() and logIn() fail with a NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    static Spinner spinner(LoginViewPagerActivity activity, Class<? extends Fragment> type, int id) {
        // CustomSpinner wraps a plain Spinner exposed as SpinnerView, which is looked up inside
        // that page's view.
        return ((CustomSpinner) page(activity, type).getView().findViewById(id)).SpinnerView;
    }

    private static List<String> users(LoginViewPagerActivity activity) {
        Spinner users = spinner(activity, LoginMainFragmentPage.class, R.id.spnLoginName);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < users.getAdapter().getCount(); i++) {
            // Every adapter item is a User, so the names come out in adapter order, for example
            // anna and then bor.
            names.add(((User) users.getAdapter().getItem(i)).get_userName());
        }
        return names;
    }

    private Intent logIn(LoginViewPagerActivity activity, String password) {
        android.view.View loginPage = page(activity, LoginMainFragmentPage.class).getView();
        ((CustomEditText) loginPage.findViewById(R.id.etPassword)).EditTextView.setText(password);
        loginPage.findViewById(R.id.btnLogin).performClick();
        // The looper is idled so the check can finish; getNextStartedActivity returns null when
        // nothing was started, which aWrongPasswordIsRefused relies on.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void pressDone(LoginViewPagerActivity activity, String password) {
        EditText field = ((CustomEditText) page(activity, LoginMainFragmentPage.class).getView().findViewById(R.id.etPassword)).EditTextView;
        field.setText(password);
        // This follows the keyboard's Done path instead of the login button.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunShowsTheWelcomeScreenOverTheLoginPage() {
        LoginViewPagerActivity activity = launch();
        // The pager stays on page 0, the login page, while the welcome screen is started on top of
        // it.
        assertEquals(0, activity.<androidx.viewpager.widget.ViewPager>findViewById(R.id.login_view_pager).getCurrentItem());
        assertEquals(LoginWelcomeScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // only once
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void withASetAndItsDatabaseTheLoginPageListsTheTerminalsUsers() throws Exception {
        TestDatabase.install(ctx);
        assertEquals(List.of("anna", "bor"), users(launch()));
    }

    @Test
    public void choosingASetMakesItLiveAndTheUsersFollow() throws Exception {
        TestDatabase.install(ctx);
        // A second set with its own name, address, timeout and terminal 2 is appended to the
        // stored list, so the set spinner shows it at index 1.
        ConnectionSettingsValues second = new ConnectionSettingsValues();
        second.set_settingId(2);
        second.set_settingName("MOBOS2");
        second.set_settingTitle("Second");
        second.set_webServiceDomain("127.0.0.1:8");
        second.set_webServiceTimeout(5000);
        second.set_terminalIdx(2);
        List<ConnectionSettingsValues> sets = CommonFunctions.getConnectionSettingsListFromPreference(ctx);
        sets.add(second);
        CommonFunctions.updateConnectionSettingsListToPreference(ctx, sets);
        File db = new File(ctx.getExternalFilesDir(null), "databases/" + TestDatabase.SETTING_NAME + ".db");
        // Copying the installed database under the second set's name gives that set a database
        // file of its own.
        Files.copy(db.toPath(), new File(db.getParent(), "MOBOS2.db").toPath());

        LoginViewPagerActivity activity = launch();
        // Called with null, this moves the pager to the set page.
        activity.JumpToSettingsScreen(null);
        spinner(activity, LoginSelectSettingsFragmentPage.class, R.id.spnConnections).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The chosen set's fields are copied into separate string preferences: timeout 5000
        // becomes "5000", terminal 2 becomes "2", and the database name is the set name plus
        // ".db".
        assertArrayEquals(new String[]{"127.0.0.1:8", "5000", "2", "MOBOS2.db", "MOBOS2"}, new String[]{
                CommonFunctions.PreferencesGetString(ctx, "web_service_domain", null),
                CommonFunctions.PreferencesGetString(ctx, "web_service_timeout", null),
                CommonFunctions.PreferencesGetString(ctx, "terminalIdx", null),
                CommonFunctions.PreferencesGetString(ctx, "selected_database", null),
                CommonFunctions.PreferencesGetString(ctx, "settings_name", null)});
        // The copied file has the same rows as the original, so the change from anna and bor to
        // cene follows from the new set's settings, such as its terminal.
        assertEquals(List.of("cene"), users(activity));
    }

    @Test
    public void theRightPasswordOpensTheMainMenu() throws Exception {
        TestDatabase.install(ctx);
        CommonFunctions.PreferencesPutString(ctx, "mandatory_version", "1.0"); // the installed one
        // The user first in the list logs in with 1234, and the main menu intent carries that User
        // in its USER extra.
        Intent menu = logIn(launch(), "1234");
        assertEquals("si.GARLENO.MainMenuActivity", menu.getComponent().getClassName());
        assertEquals("anna", ((User) menu.getSerializableExtra("USER")).get_userName());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        TestDatabase.install(ctx);
        // A wrong password starts nothing and only shows the incorrect-password toast.
        assertNull(logIn(launch(), "4321"));
        assertEquals(ctx.getString(R.string.login_password_incorrect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingDatabaseIsReported() throws Exception {
        TestDatabase.install(ctx);
        // The set stays configured, but its database file is removed before launch.
        new File(ctx.getExternalFilesDir(null), "databases/" + TestDatabase.SETTING_NAME + ".db").delete();
        LoginViewPagerActivity activity = launch();
        assertEquals(ctx.getString(R.string.login_no_database_message), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), users(activity));

        // with no database there are no unsent documents to warn of: the gate goes on to the update
        CommonFunctions.PreferencesPutString(ctx, "mandatory_version", "2.0");
        pressDone(activity, "1234");
        assertTrue(NewAssetTest.dialogMessage().startsWith(ctx.getString(R.string.mandatory_updater_download_failed)));
    }

    @Test
    public void anotherMandatoryVersionBlocksLoginAndInstallsIt() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress() reports when the download
        // address is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The declared length of 3 matches the three bytes written, and close() ends the
            // exchange.
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("APK".getBytes());
            exchange.close();
        });
        server.start();
        try {
            TestDatabase.install(ctx);
            CommonFunctions.PreferencesPutString(ctx, "mandatory_version", "2.0");
            // A different mandatory version with a reachable address makes login download the
            // package instead of opening the menu.
            CommonFunctions.PreferencesPutString(ctx, "mandatory_version_uri", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            Intent install = logIn(launch(), "1234");
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The file is saved as MOBOS.APK in the external Download folder and handed to
            // ACTION_VIEW through a content URI, and its contents must be the three bytes the
            // server sent.
            assertEquals("content://si.GARLENO.AssetManagement.provider/updates/MOBOS.APK", install.getData().toString());
            assertEquals("APK", new String(Files.readAllBytes(new File(ctx.getExternalFilesDir("Download"), "MOBOS.APK").toPath())));
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void doneOnThePasswordPassesTheSameVersionGate() throws Exception {
        TestDatabase.install(ctx);
        CommonFunctions.PreferencesPutString(ctx, "mandatory_version", "2.0"); // no address: its download fails
        LoginViewPagerActivity activity = launch();
        pressDone(activity, "1234");
        // Done with the right password still stops at the gate: nothing starts and the
        // download-failed dialog appears instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(NewAssetTest.dialogMessage().startsWith(ctx.getString(R.string.mandatory_updater_download_failed)));
    }
}
