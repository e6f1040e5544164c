/*
 * Builds the terminal database in the app's external files folder by running the stub server's
 * schema.sql and seed.sql. It then stores one connection set and the selected-set preferences for
 * terminal 1. install must run before any activity opens the database. forgetDbComm resets
 * DbComm's static helper and database name so the next open starts from the new file, and install
 * calls it first itself.
 */
package si.GARLENO;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Puts the terminal database where a download leaves it (built from stubs/server/schema.sql and seed.sql)
 * and one connection set in the preferences as the select page leaves them, for terminal 1.
 */
public final class TestDatabase {

    /**
     * Both the set's name and its database file name, with .db added.
     */
    public static final String SETTING_NAME = "MOBOS1";
    public static final int TERMINAL_IDX = 1;

    private TestDatabase() {}

    /** No server listens on 127.0.0.1:9; server tests pass their own domain. */
    public static void install(Context ctx) throws Exception {
        install(ctx, "127.0.0.1:9");
    }

    public static void install(Context ctx, String domain) throws Exception {
        // An open helper would still hold the old file, so it is closed before the file is
        // replaced.
        forgetDbComm();
        File file = new File(new File(ctx.getExternalFilesDir(null), "databases"), SETTING_NAME + ".db");
        file.getParentFile().mkdirs();
        // Deleting first makes each install start from an empty database, so the seed rows are
        // never added twice.
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String name : new String[]{"schema.sql", "seed.sql"}) {
            String sql = new String(Files.readAllBytes(Paths.get("stubs/server", name)), "UTF-8");
            // Line comments are stripped before splitting on every semicolon, so the files must
            // hold no semicolon or double dash inside a string literal; blank pieces, such as the
            // one after the last semicolon, are skipped.
            for (String statement : sql.replaceAll("--[^\n]*", "").split(";")) {
                if (!statement.trim().isEmpty()) db.execSQL(statement);
            }
        }
        db.close();

        ConnectionSettingsValues set = new ConnectionSettingsValues();
        set.set_settingId(1);
        set.set_settingName(SETTING_NAME);
        set.set_settingTitle("Test server");
        set.set_webServiceDomain(domain);
        set.set_webServicePath("MobosWebService");
        set.set_webServiceName("MobosWebService.asmx");
        set.set_webServiceTimeout(10000);
        set.set_userName("");
        set.set_userPassword("");
        set.set_terminalIdx(TERMINAL_IDX);
        set.set_terminalName("Terminal 1");
        // The stored list holds this one set.
        CommonFunctions.updateConnectionSettingsListToPreference(ctx, Collections.singletonList(set));
        // as LoginSelectSettingsFragmentPage.updateConnectionPreferences and its item listener
        CommonFunctions.PreferencesPutInt(ctx, "selected_connection_settings_id", set.get_settingId());
        CommonFunctions.PreferencesPutString(ctx, "selected_connection_settings_title", set.get_settingTitle());
        CommonFunctions.PreferencesPutBoolean(ctx, "secure_webservice_access", set.is_secureConnection());
        CommonFunctions.PreferencesPutString(ctx, "web_service_domain", set.get_webServiceDomain());
        CommonFunctions.PreferencesPutString(ctx, "web_service_path", set.get_webServicePath());
        CommonFunctions.PreferencesPutString(ctx, "web_service_name", set.get_webServiceName());
        // The timeout and the terminal index are stored as strings, not ints.
        CommonFunctions.PreferencesPutString(ctx, "web_service_timeout", String.valueOf(set.get_webServiceTimeout()));
        CommonFunctions.PreferencesPutBoolean(ctx, "password_protected_access", set.is_accessWithPassword());
        CommonFunctions.PreferencesPutString(ctx, "web_service_user", set.get_userName());
        CommonFunctions.PreferencesPutString(ctx, "web_service_pass", set.get_userPassword());
        CommonFunctions.PreferencesPutString(ctx, "terminalIdx", String.valueOf(set.get_terminalIdx()));
        // The selected database name matches the file built above.
        CommonFunctions.PreferencesPutString(ctx, "selected_database", set.get_settingName() + ".db");
        CommonFunctions.PreferencesPutString(ctx, "settings_name", set.get_settingName());
    }

    /** Closes DbComm's shared helper and names the database as a fresh process does. */
    public static void forgetDbComm() throws Exception {
        // mInstance is private, so reflection reaches it; if the field were renamed, this line
        // would throw NoSuchFieldException.
        Field instance = DbComm.DatabaseHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        DbComm.DatabaseHelper helper = (DbComm.DatabaseHelper) instance.get(null);
        // Null when no helper has been opened since the last reset.
        if (helper != null) helper.close();
        instance.set(null, null);
        // The static name is restored too, since an earlier test may have changed it.
        DbComm.DATABASE_NAME = "mobos.db";
    }
}
