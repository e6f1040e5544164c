/*
 * Runs the first-start flow under Robolectric. The login pager starts the welcome screen, and the
 * welcome screen's button opens EditConnectionActivity for set 1. The helpers must run in the
 * order newSet, back, returnToLogin, because each reads state the previous one left in the shared
 * fields. After that, each test checks the preference list and the select page's spinner. One test
 * fills a set by typing and by a key-event barcode and saves it; the other discards it and expects
 * nothing stored and the welcome screen still open.
 */
package si.GARLENO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.SupportClasses.CommonFunctions;

/** The first connection set, created from the welcome screen: typed or scanned, saved or discarded on back. */
@RunWith(RobolectricTestRunner.class)
public class LoginWelcomeScreenTest {

    /**
     * Application context for string resources and preference reads; Robolectric creates a new
     * application per test, so each test starts with no stored sets.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Latest dialog cast to the androidx AlertDialog; it is null when none has been shown, and a
     * ClassCastException when the latest is another dialog type. ManualInventoryTest reuses it.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search for the first EditText under a view, used for dialog inputs that are
     * reached without an id. The loop condition repeats the instanceof check, so a plain view that
     * is not a group ends at once and the method returns null.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Set by newSet and read by returnToLogin, so newSet must run first in each test.
     */
    private ActivityController<LoginViewPagerActivity> login;
    private LoginWelcomeScreen welcome;
    private Intent editIntent;

    /** The first start opens the welcome screen; its button opens EditConnectionActivity for a new set. */
    private EditConnectionActivity newSet() {
        login = Robolectric.buildActivity(LoginViewPagerActivity.class).setup();
        // Drains the main looper so work posted during setup has run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The welcome screen is built from the exact intent the pager started, so it gets the same
        // extras.
        welcome = Robolectric.buildActivity(LoginWelcomeScreen.class, shadowOf(login.get()).getNextStartedActivity()).setup().get();
        welcome.findViewById(R.id.login_welcome_btn_new_connection).performClick();
        // Kept so returnToLogin can deliver the result against this same request.
        editIntent = shadowOf(welcome).getNextStartedActivityForResult().intent;
        assertTrue(editIntent.getBooleanExtra("IS_NEW_CONNECTION_SETTINGS", false));
        // The first set of a fresh install is expected to get id 1.
        assertEquals(1, editIntent.getIntExtra("SETTINGS_SET_ID", 0));
        return Robolectric.buildActivity(EditConnectionActivity.class, editIntent).setup().get();
    }

    /** EditConnectionActivity returns to the welcome screen, and later the welcome screen to the login pages. */
    private void returnToLogin(EditConnectionActivity edit) {
        // Passes EditConnectionActivity's result back to the welcome screen as the framework would
        // after it finishes.
        shadowOf(welcome).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Cycles the login activity back to the foreground so its resume path runs again and the
        // select page can show what was stored.
        login.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Back raises a confirmation dialog, and the given button answers it: positive saves, neutral
     * discards. Idling lets the click's posted work finish.
     */
    private static void back(EditConnectionActivity edit, int button) {
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTypedAndScannedSetIsSavedAndShownOnTheSelectPage() {
        EditConnectionActivity edit = newSet();

        // typed: the name row's input dialog
        edit.findViewById(R.id.settings_connection_ii_settings_name).performClick();
        // The dialog's input is found by walking its decor view.
        editText(dialog().getWindow().getDecorView()).setText("Office");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // scanned: a settings barcode arriving as key events, ended by ENTER
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
                .getEvents("$001$0$002$127.0.0.1:8080$003$MobosWebService$004$MobosWebService.asmx$005$040000$006$0".toCharArray())) {
            // Every character arrives as key events from the virtual keyboard map. Nothing is
            // checked until both ENTER events below are sent.
            edit.dispatchKeyEvent(key);
        }
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The expected count 6 matches the six $-numbered fields of the scanned code.
        assertEquals(String.format(ctx.getString(R.string.login_activity_settings_code_success_message), "6"), ShadowToast.getTextOfLatestToast());

        back(edit, AlertDialog.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        // Read straight from preferences, which is where saving on back writes the list.
        List<ConnectionSettingsValues> sets = CommonFunctions.getConnectionSettingsListFromPreference(ctx);
        ConnectionSettingsValues set = sets.get(0);
        // All fields are compared in one array so a failure shows every value. The title comes
        // from the typed name and the web-service fields from the scan, so both inputs must end up
        // in one set.
        assertArrayEquals(new Object[]{1, 1, "MOBOS1", "Office", "127.0.0.1:8080", "MobosWebService", "MobosWebService.asmx", 40000, false},
                new Object[]{sets.size(), set.get_settingId(), set.get_settingName(), set.get_settingTitle(), set.get_webServiceDomain(),
                        set.get_webServicePath(), set.get_webServiceName(), set.get_webServiceTimeout(), set.is_accessWithPassword()});

        returnToLogin(edit);
        // Once a set has been saved, the welcome screen is expected to finish after its result.
        assertTrue(welcome.isFinishing());
        Spinner connections = LoginViewPagerActivityTest.spinner(login.get(), LoginSelectSettingsFragmentPage.class, R.id.spnConnections);
        assertEquals(1, connections.getAdapter().getCount());
        assertEquals("Office", ((ConnectionSettingsValues) connections.getSelectedItem()).get_settingTitle());
        // Saving also selects the set: the selected database is the set's name with ".db"
        // appended.
        assertEquals("MOBOS1.db", CommonFunctions.PreferencesGetString(ctx, "selected_database", null));
    }

    @Test
    public void discardingOnBackSavesNothingAndTheWelcomeStays() {
        EditConnectionActivity edit = newSet();
        edit.findViewById(R.id.settings_connection_ii_settings_name).performClick();
        editText(dialog().getWindow().getDecorView()).setText("Office");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Neutral discards the edits, yet the edit screen still finishes.
        back(edit, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(edit.isFinishing());
        assertTrue(CommonFunctions.getConnectionSettingsListFromPreference(ctx).isEmpty());
        returnToLogin(edit);
        // With nothing saved, the welcome screen stays open and the select page's spinner is
        // empty.
        assertFalse(welcome.isFinishing());
        assertEquals(0, LoginViewPagerActivityTest.spinner(login.get(), LoginSelectSettingsFragmentPage.class, R.id.spnConnections).getCount());
    }
}
