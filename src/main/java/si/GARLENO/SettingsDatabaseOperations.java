/*
 * Uploads the database file of one stored connection set to the server from its own settings
 * screen. onCreate takes the connection values from the intent, finds the stored set with the same
 * id and builds the file name from its name. Only when that file exists on the device does the
 * send item get a Runnable. Tapping it starts an AsyncTask: it shows a spinner on the main thread,
 * calls WebService.SendFileToWebServiceInChunks in the background, then hides the spinner and
 * writes the sent or not-sent text into tvResult.
 */
package si.GARLENO;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.SettingsViews.SettingsSelectionItem;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;

/**
 * Database operations of one connection set (opened from EditConnectionActivity): sends the
 * set's database file to the server in chunks.
 */
public class SettingsDatabaseOperations extends AppCompatActivity {

    /**
     * Comes from the intent extra and is passed unchanged to the upload, which uses it for the
     * connection details.
     */
    private ConnectionSettingsValues _connectionSettingsValues;
    /**
     * Set to the stored set's name plus ".db" (a set named "Main" gives "Main.db"). It stays null
     * when no stored set has the intent's id, and then sending is never wired.
     */
    private String _databaseName;
    private SettingsSelectionItem siSendDatabase;
    private TextView tvResult;
    private ProgressDialog pbUdbWorking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_database_operations);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        siSendDatabase = (SettingsSelectionItem) findViewById(R.id.settings_database_operations_si_send);
        tvResult = (TextView) findViewById(R.id.settings_database_operations_tv_result);

        // The dialog cannot be cancelled by back or by touching outside, so it stays up until
        // onPostExecute dismisses it when the upload ends.
        pbUdbWorking = new ProgressDialog(this);
        pbUdbWorking.setMessage(getString(R.string.settings_database_operations_sending));
        pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pbUdbWorking.setCancelable(false);
        pbUdbWorking.setCanceledOnTouchOutside(false);

        // The stored set with the same id as the edit form's values names the database file.
        _connectionSettingsValues = (ConnectionSettingsValues) getIntent().getSerializableExtra(IFC.EXTRAKEYS.CONNECTION_SETTINGS_VALUES);
        // The loop does not stop at the first match, so if several stored sets share the id, the
        // last one names the file.
        for (ConnectionSettingsValues csv : CommonFunctions.getConnectionSettingsListFromPreference(this)) {
            if (csv.get_settingId() == _connectionSettingsValues.get_settingId()) {
                _databaseName = csv.get_settingName() + ".db";
            }
        }

        // The null check must come first, because a null name would otherwise be turned into a
        // file path.
        if (_databaseName != null && new File(DbComm.getDatabasePath_v2(this, _databaseName)).exists()) {
            siSendDatabase.setValue(_databaseName);
            siSendDatabase.setRunnableMethod(sendDatabase);
        } else {
            // No Runnable is set in this branch, so the item only shows the no-database message.
            siSendDatabase.setValue(getString(R.string.login_no_database_message));
        }
    }

    /**
     * Each tap builds a new task, because an AsyncTask instance can be executed only once.
     */
    Runnable sendDatabase = new Runnable() {
        @Override
        public void run() {
            new AsyncSendDatabase().execute();
        }
    };

    private class AsyncSendDatabase extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            // Clearing the old result lets a caller wait for non-empty text as the sign that this
            // upload has finished.
            tvResult.setText("");
            pbUdbWorking.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return new WebService(SettingsDatabaseOperations.this).SendFileToWebServiceInChunks(_databaseName, _connectionSettingsValues);
        }

        @Override
        protected void onPostExecute(Boolean sent) {
            pbUdbWorking.dismiss();
            // The Boolean from doInBackground picks one of two string resources.
            tvResult.setText(sent ? R.string.settings_database_operations_sent : R.string.settings_database_operations_not_sent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate acts like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
