/*
 * Drives the settings screens the way a user does. Each test installs the terminal database and
 * one connection set through TestDatabase, opens the launcher and taps its settings menu item. It
 * then follows the started activities one by one, building each from the intent the previous one
 * recorded. The helper started checks each hop's target class and request code and keeps the hop
 * in the field next, which renameAndSave and the tests read afterwards for extras and results.
 * Positions 0 to 3 of the settings list lead to connections, database refresh, general settings
 * and sounds.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.SettingsViews.RingtoneSelectActivity;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;
import si.GARLENO.stubserver.SyncServer;

/** The settings, from the launcher's menu: connection sets, database refresh, language, sounds. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityMainTest {

    /**
     * A fresh folder per test; the refresh test keeps the sync server's state in it, so the test
     * can look at what the server wrote.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The Robolectric application, whose preferences the activities read, so values written
     * through ctx are the ones the screens see.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // DbComm keeps its helper in a static field that outlives a test; clearing it makes the
        // next test open the database it installs instead of reusing this one.
        TestDatabase.forgetDbComm();
    }

    /** The launcher's menu opens the settings list (a connection set exists, so no welcome screen). */
    private SettingsActivityMain settings() {
        // setup() takes the launcher through create, start and resume; idling the main looper then
        // runs what it posted during startup, before the menu item is clicked.
        LoginViewPagerActivity login = Robolectric.buildActivity(LoginViewPagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(login).clickMenuItem(R.id.action_settings);
        // The launcher must have started the settings list for a result with MAIN_SETTINGS, or
        // started fails the test.
        return started(login, SettingsActivityMain.class, IFC.ACTIVITY_RESULT.MAIN_SETTINGS);
    }

    private ShadowActivity.IntentForResult next;

    /** The activity started last, with its request code (-1: not for a result). */
    private <T extends Activity> T started(Activity from, Class<T> type, int requestCode) {
        // Takes the next recorded start off the activity's list, so each call consumes one start.
        next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        // A start made with plain startActivity carries -1 here, which is why the sound test
        // passes -1.
        assertEquals(requestCode, next.requestCode);
        // The new activity is built from the very intent recorded, so the extras the app set reach
        // it; the hop stays in next for the caller.
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    private static ListView list(Activity activity) {
        // The settings list, the connection list and RingtoneSelectActivity all use this one id
        // for their list view.
        return activity.findViewById(R.id.settings_lv_list);
    }

    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter instead of read from the list's child
            // views, so every position is read whether or not it has been drawn.
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** EditConnectionActivity, as the list opened it: a new name, saved on back, the result back to the list. */
    private void renameAndSave(SettingsActivityConnectionList connections, boolean isNew, int id, String title) {
        // The connection list opened the editor for a result with EDIT_CONNECTION; next now holds
        // that hop.
        EditConnectionActivity edit = started(connections, EditConnectionActivity.class, IFC.ACTIVITY_RESULT.EDIT_CONNECTION);
        // The default is the opposite of the expected value, so a missing extra fails the check
        // instead of passing it.
        assertEquals(isNew, next.intent.getBooleanExtra(IFC.EXTRAKEYS.IS_NEW_CONNECTION_SETTINGS, !isNew));
        // Neither test set has id 0, so a missing extra fails here too.
        assertEquals(id, next.intent.getIntExtra(IFC.EXTRAKEYS.SETTINGS_SET_ID, 0));
        // Tapping the name item opens an input dialog; its edit text takes the new title and the
        // positive button accepts it.
        edit.findViewById(R.id.settings_connection_ii_settings_name).performClick();
        LoginWelcomeScreenTest.editText(LoginWelcomeScreenTest.dialog().getWindow().getDecorView()).setText(title);
        LoginWelcomeScreenTest.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the dialog's button posted before the back key is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the changed set opens a second dialog; its positive button saves, after which
        // the editor holds its result intent.
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LoginWelcomeScreenTest.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // save
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not pass the result back by itself, so the editor's result intent is
        // delivered to the list by hand, and the list shows the saved set.
        shadowOf(connections).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }

    /** An existing set is opened, renamed and saved; a second set is added. */
    @Test
    public void aSetIsChangedAndAnotherAdded() throws Exception {
        TestDatabase.install(ctx);
        SettingsActivityMain settings = settings();
        // Position 0 of the settings list opens the connection list for a result.
        list(settings).performItemClick(null, 0, 0);
        SettingsActivityConnectionList connections = started(settings, SettingsActivityConnectionList.class, IFC.ACTIVITY_RESULT.CONNECTION_LIST_SETTINGS);
        assertEquals(List.of("Test server"), texts(list(connections), R.id.lv_settings_connection_list_tv_title));

        list(connections).performItemClick(null, 0, 0);
        // Set 1 is opened as an existing set (isNew false) and renamed.
        renameAndSave(connections, false, 1, "Office");
        // The add action opens the editor for a new set, which gets id 2, the next after the
        // stored one.
        shadowOf(connections).clickMenuItem(R.id.action_add_connection);
        renameAndSave(connections, true, 2, "Warehouse");

        assertEquals(List.of("Office", "Warehouse"), texts(list(connections), R.id.lv_settings_connection_list_tv_title));
        // Only the installed set has a domain; the added one was given none, so its caption is
        // empty.
        assertEquals(List.of("127.0.0.1:9", ""), texts(list(connections), R.id.lv_settings_connection_list_tv_caption));
        List<String> stored = new ArrayList<>();
        for (ConnectionSettingsValues set : CommonFunctions.getConnectionSettingsListFromPreference(ctx)) {
            stored.add(set.get_settingId() + " " + set.get_settingName() + " " + set.get_settingTitle());
        }
        // The stored order is not relied on: sorting the "id name title" strings puts set 1 first.
        // The new set's name MOBOS2 comes from the app, not from the test.
        stored.sort(null);
        assertEquals(List.of("1 MOBOS1 Office", "2 MOBOS2 Warehouse"), stored);
    }

    /** The refresh of the selected set's database ends in the licence check's refusal. */
    @Test
    public void databaseRefreshIsRefusedByTheLicence() throws Exception {
        // The server keeps its state here; the transfer folder appears in it only when a database
        // has been prepared.
        File state = folder.newFolder("state");
        SyncServer server = new SyncServer(state, new File("stubs/server"));
        // Port 0 lets start pick a free port and return it.
        int port = server.start(0);
        try {
            Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            // The connection set points at the running server, so the refresh really talks to it.
            TestDatabase.install(ctx, "127.0.0.1:" + port);
            SettingsActivityMain settings = settings();
            // Position 1 opens the refresh screen for the selected set, id 1.
            list(settings).performItemClick(null, 1, 1);
            UpdateActivity update = started(settings, UpdateActivity.class, IFC.ACTIVITY_RESULT.UPDATE_SETTINGS);
            assertEquals(1, next.intent.getIntExtra(IFC.EXTRAKEYS.SETTINGS_SET_ID, 0));

            update.findViewById(R.id.settings_update_si_connection_refresh).performClick();
            // the AsyncTask works on its own thread and posts its end to the main looper
            SendToServerTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // The message is the app's string followed by the server's code NOT_PAIRED, the same
            // code licenceIsRefused checks.
            assertEquals(ctx.getString(R.string.update_db_license_terminal_not_licensed) + "NOT_PAIRED",
                    ((TextView) LoginWelcomeScreenTest.dialog().findViewById(android.R.id.message)).getText().toString());
            // The refusal comes before any preparation, so the server wrote no transfer folder.
            assertFalse(new File(state, "transfer").exists());
        } finally {
            // In finally, so the port is released even when an assertion fails.
            server.stop();
        }
    }

    /** With sets stored but none chosen, the refresh waits for a choice. */
    @Test
    public void aRefreshWithoutAChosenSetStartsNothing() throws Exception {
        TestDatabase.install(ctx);
        SettingsActivityMain settings = settings();
        // install selected set 1; writing 0 after the list is open leaves the sets stored but none
        // selected.
        CommonFunctions.PreferencesPutInt(ctx, "selected_connection_settings_id", 0);
        list(settings).performItemClick(null, 1, 1);
        UpdateActivity update = started(settings, UpdateActivity.class, IFC.ACTIVITY_RESULT.UPDATE_SETTINGS);
        update.findViewById(R.id.settings_update_si_connection_refresh).performClick();
        // With nothing selected, the click shows no dialog of any kind.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The language chosen is stored and applied, and the screen is built again in it. */
    @Test
    public void theLanguageIsStoredAndApplied() throws Exception {
        TestDatabase.install(ctx);
        SettingsActivityMain settings = settings();
        // Position 2 opens the general settings for a result.
        list(settings).performItemClick(null, 2, 2);
        SettingsActivityGeneralUser general = started(settings, SettingsActivityGeneralUser.class, IFC.ACTIVITY_RESULT.GENERAL_SETTINGS);

        // The language item opens a dialog whose options sit in a RecyclerView; idling lays it
        // out, so the view holder for position 2 exists.
        general.ssiGeneralSettingsLanguage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = LoginWelcomeScreenTest.dialog().findViewById(R.id.alert_message_only_rv_additional_data);
        options.findViewHolderForAdapterPosition(2).itemView.performClick(); // Slovenian
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is stored as a language code under pref_language.
        assertEquals("sl", CommonFunctions.PreferencesGetString(ctx, "pref_language", null));
        assertEquals("sl", ctx.getResources().getConfiguration().locale.getLanguage());
        // The activity recreated itself to show the new language, so this instance is destroyed.
        assertTrue(general.isDestroyed()); // built again
    }

    /** A notification sound of the device is chosen (after leaving the list once); the item stores the path that playDeviceSound plays. */
    @Test
    public void aNotificationSoundIsChosen() throws Exception {
        TestDatabase.install(ctx);
        // Device sounds are listed from this shared folder; Chime.ogg is expected to show as
        // "Chime".
        File sounds = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS);
        sounds.mkdirs();
        File chime = new File(sounds, "Chime.ogg");
        // Only a four-byte header is written: the list needs the file to exist, not real audio.
        Files.write(chime.toPath(), new byte[]{'O', 'g', 'g', 'S'});
        SettingsActivityMain settings = settings();
        list(settings).performItemClick(null, 3, 3);
        // Position 3 opens the sounds screen with a plain start, hence -1.
        SettingsActivitySound sound = started(settings, SettingsActivitySound.class, -1);

        View item = sound.findViewById(R.id.id_pref_general_sound_settings_ringtone_notification);
        // left once with Back: the item still gets its one reply, so the pick below arrives once
        item.performClick();
        // The first pick screen is built from the plain start the item made and left with Back, so
        // it returns no choice.
        ActivityController<RingtoneSelectActivity> left = Robolectric.buildActivity(RingtoneSelectActivity.class, shadowOf(sound).getNextStartedActivity()).setup();
        left.get().onBackPressed();
        // It is driven to destroy so it is fully gone before the item is clicked again; the idle
        // runs what Back posted.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        item.performClick();
        // The second start; started checks that it too is a plain start.
        RingtoneSelectActivity select = started(sound, RingtoneSelectActivity.class, -1);
        assertTrue(texts(list(select), android.R.id.text1).contains("Chime"));
        // The click uses Chime's index among the listed titles, so the test does not depend on
        // where Chime sorts.
        list(select).performItemClick(null, texts(list(select), android.R.id.text1).indexOf("Chime"), 0);
        shadowOf(Looper.getMainLooper()).idle();

        // A pick ends the screen.
        assertTrue(select.isFinishing());
        String stored = CommonFunctions.PreferencesGetString(ctx, IFC.SOUND_TYPES.NOTIFICATION.toString(), null);
        // The preference key is the sound type's name, and the value is the file's path.
        assertEquals(chime.getPath(), stored);
        assertEquals(chime.getPath(), ((TextView) sound.findViewById(R.id.id_pref_general_sound_settings_ringtone_notification)
                .findViewById(R.id.setting_ringtone_view_value)).getText().toString());
        // playDeviceSound plays that file (the stand-in player knows it; the ring volume is up)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, Uri.parse(stored)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The media info registered just above (a 1000 ms duration, no prepare delay) lets the
        // player accept the stored path; each created shadow is collected, so the player
        // playDeviceSound makes can be checked.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        CommonFunctions.playDeviceSound(sound, IFC.SOUND_TYPES.NOTIFICATION);
        // The first player created is the one playDeviceSound made; STARTED shows it got as far as
        // start.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
