/*
 * Lets the user pick one of the stored connection settings and start a database update against it.
 * onCreate reads the connections as JSON strings from a preference string set, fills the radio
 * selector, and copies the chosen connection's fields into separate preferences. The refresh item
 * runs getDatabaseUpdate, which hands the shared spinner pbUdbWorking to AsyncUpdateHelper. The
 * other runnable asks the server for the terminal's routes through AsyncGetRoutesHelper and, when
 * routes exist, runs AsyncGetServerTime to compare the device clock with the server clock.
 * pbUdbWorking is shared by the activity and both inner tasks, and is dismissed in the tasks'
 * onPostExecute.
 */
package si.GARLENO;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.Domain.ServerTime;
import si.GARLENO.Domain.WebServiceTerminalLicenceResponse;
import si.GARLENO.SettingsViews.SettingsRadioButtonListItem;
import si.GARLENO.SettingsViews.SettingsSelectionItem;
import si.GARLENO.SupportClasses.AsyncUpdateHelper;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;

public class UpdateActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate; the selector listener searches it by setting id, so it must be
     * loaded before the listener is attached.
     */
    private List<ConnectionSettingsValues> _connectionSettingsList;
    /**
     * Taken from the "SETTINGS_SET_ID" extra; it stays 0 when the intent has no extras, so only a
     * connection whose setting id is 0 can then be preselected.
     */
    private int _settingsSetId;
    /**
     * One non-cancelable spinner reused by the update and route/time requests, so the user cannot
     * dismiss it while a request runs; whichever task finishes dismisses it.
     */
    private ProgressDialog pbUdbWorking;
    Activity mActivity;
    /**
     * Connection whose values were last written to preferences; null until an id from the intent
     * or the selector matches a stored connection.
     */
    private ConnectionSettingsValues _selectedConnectionSettingsValues;
    @BindView(R.id.settings_update_si_connection_refresh)
    SettingsSelectionItem siRefreshWithoutRoute;
    @BindView(R.id.settings_update_si_printer_app_update)
    SettingsSelectionItem siRefreshPrinterApp;
    @BindView(R.id.settings_update_rb_connection_selector)
    SettingsRadioButtonListItem rbSelectConnection;
    /**
     * Replaced on every run of getDatabaseUpdate, because an AsyncTask instance can be executed
     * only once.
     */
    protected AsyncUpdateHelper _asyncWebService;

    Runnable getRoutesAndSyncTime = new Runnable() {
        @Override
        public void run() {
            String packageName = mActivity.getPackageName();
            if (packageName != null && !packageName.isEmpty()) {
                // When this status is false, no request is made and the user is told to send data
                // before updating.
                if (CommonFunctions.getInventoryChangesStatus(mActivity)) {
                    // A fresh helper per run, since an AsyncTask may be executed only once.
                    AsyncGetRoutesHelper getRoutesHelper = new AsyncGetRoutesHelper(mActivity);
                    try {
                        // Shown before the request starts; the helper's onPostExecute dismisses it
                        // together with its own route dialog.
                        pbUdbWorking.show();
                        // get() blocks the calling thread until the route lookup finishes, so
                        // onPostExecute of the helper has already run and dismissed both progress
                        // dialogs before the result is checked here. A null result (no params or
                        // failed lookup) is left to the helper's toast.
                        LinkedHashMap<String, String> availableRoutes = getRoutesHelper.execute(_selectedConnectionSettingsValues.get_terminalIdx()).get();
                        // Three outcomes: null means no terminal id was passed or the lookup
                        // failed, an empty map means the terminal has no routes, and anything else
                        // lets the time check run.
                        if (availableRoutes == null) {
                            // The helper already tells the user the lookup failed.
                        } else if (availableRoutes.isEmpty()) {
                            AlertDialog.Builder nd = new AlertDialog.Builder(mActivity)
                                    .setTitle(R.string.warning)
                                    .setMessage(R.string.update_activity_no_routes_available_for_terminal_message)
                                    .setPositiveButton(getString(R.string.ok), null);
                            nd.setIcon(R.drawable.ic_warning);
                            nd.show();
                        } else {
                            // Copies the routes in the map's insertion order, which LinkedHashMap
                            // keeps, as id/name pairs.
                            List<Pair<String, String>> mRouteOptionList = new ArrayList<>();
                            for (Map.Entry<String, String> entry : availableRoutes.entrySet()) {
                                Pair<String, String> pair = new Pair<>(entry.getKey(), entry.getValue());
                                mRouteOptionList.add(pair);
                            }
                            // Runs asynchronously; its onPostExecute dismisses pbUdbWorking again
                            // and warns only if the clocks differ by more than the allowed margin.
                            new AsyncGetServerTime(mActivity).execute(_selectedConnectionSettingsValues.get_terminalIdx());
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                } else {
                    AlertDialog.Builder nd = new AlertDialog.Builder(mActivity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.update_db_send_before_update_warning)
                            .setPositiveButton(getString(R.string.ok), null);
                    nd.setIcon(R.drawable.ic_warning);
                    nd.show();
                }
            }
        }
    };

    /**
     * Attached to siRefreshWithoutRoute in onCreate; starts the update without asking for routes
     * first.
     */
    Runnable getDatabaseUpdate = new Runnable() {
        @Override
        public void run() {
            String packageName = mActivity.getPackageName();
            if (packageName != null && !packageName.isEmpty()) {
                if (CommonFunctions.getInventoryChangesStatus(mActivity)) {
                    // Returns without any message or spinner, e.g. when the intent id matched no
                    // stored connection and the user has not picked one yet.
                    if (_selectedConnectionSettingsValues == null) {
                        return;
                    }
                    // Shown here and passed to the helper below, which is given the dialog so it
                    // can close it.
                    pbUdbWorking.show();
                    _asyncWebService = new AsyncUpdateHelper(mActivity, _selectedConnectionSettingsValues, pbUdbWorking);
                    // Only reached with a selected connection;
                    // _selectedConnectionSettingsValues stays null until onCreate or the selector
                    // sets it.
                    _asyncWebService.execute(_selectedConnectionSettingsValues.get_terminalIdx(), null);
                } else {
                    AlertDialog.Builder nd = new AlertDialog.Builder(mActivity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.update_db_send_before_update_warning)
                            .setPositiveButton(getString(R.string.ok), null);
                    nd.setIcon(R.drawable.ic_warning);
                    nd.show();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Set first because both runnables, the dialogs and the inner tasks use mActivity as their
        // context.
        mActivity = this;
        // Must follow setContentView, since the bound views are looked up in the layout set just
        // above.
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            _settingsSetId = extras.getInt("SETTINGS_SET_ID");
        }

        // Built before any runnable can be triggered, because both runnables call show() on it
        // without a null check.
        pbUdbWorking = new ProgressDialog(this);
        pbUdbWorking.setMessage(getString(R.string.update_db_updating_progress_bar));
        pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pbUdbWorking.setCancelable(false);
        pbUdbWorking.setCanceledOnTouchOutside(false);

        _connectionSettingsList = getConnectionSettingsList();

        // With connections but no id match, the selector shows an empty value and no preferences
        // are written until the user selects one.
        if (_connectionSettingsList.size() > 0) {
            ConnectionSettingsValues val = findConnectionFromId(_settingsSetId, _connectionSettingsList);
            rbSelectConnection.setOptions(createOptionsFromAvailableConnections(_connectionSettingsList));
            rbSelectConnection.setValue(val != null ? val.get_settingTitle() : "");
            // The key is the requested id even when nothing matched it.
            rbSelectConnection.setKey(String.valueOf(_settingsSetId));
            if (val != null) {
                _selectedConnectionSettingsValues = val;
                updateConnectionPreferences(val);
            }
        } else {
            // With no connections the selector is disabled and the refresh item hidden, so
            // getDatabaseUpdate cannot be started from this screen.
            rbSelectConnection.setEnabled(false);
            rbSelectConnection.setValue("No connections configured");
            rbSelectConnection.setVisibility(View.VISIBLE);
            siRefreshWithoutRoute.setVisibility(View.GONE);
        }

        rbSelectConnection.setSelectListener(selected -> {
            // selected.first is the id string made by createOptionsFromAvailableConnections; an id
            // that matches nothing leaves the previous selection and preferences unchanged.
            ConnectionSettingsValues val = findConnectionFromId(CommonFunctions.tryParseInt((String) selected.first), _connectionSettingsList);
            if (val != null) {
                _selectedConnectionSettingsValues = val;
                updateConnectionPreferences(val);
            }
        });

        siRefreshWithoutRoute.setRunnableMethod(getDatabaseUpdate);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each set entry is one connection serialized as JSON; a missing set gives an empty list,
     * which onCreate treats as no connections, while malformed JSON makes Gson throw.
     */
    private List<ConnectionSettingsValues> getConnectionSettingsList() {
        Set<String> connectionSettings = new CommonFunctions().PreferencesGetStringSet(getApplicationContext(), "connection_settings_list", null);
        List<ConnectionSettingsValues> resultList = new ArrayList<>();
        if (connectionSettings != null) {
            for (String str : connectionSettings) {
                ConnectionSettingsValues val = new Gson().fromJson(str, ConnectionSettingsValues.class);
                resultList.add(val);
            }
        }
        return resultList;
    }

    /**
     * Key is the setting id as text and value the title, e.g. id 3 titled "Main" becomes ("3",
     * "Main"); the selector listener parses the key back to an int.
     */
    private List<Pair<String, String>> createOptionsFromAvailableConnections(List<ConnectionSettingsValues> connectionList) {
        List<Pair<String, String>> resultViewList = new ArrayList<>();
        for (ConnectionSettingsValues val : connectionList) {
            Pair<String, String> tmpPair = new Pair<>(String.valueOf(val.get_settingId()), val.get_settingTitle());
            resultViewList.add(tmpPair);
        }
        return resultViewList;
    }

    /**
     * Linear search; with duplicate ids the first one in the list wins, and null is returned when
     * none matches.
     */
    private ConnectionSettingsValues findConnectionFromId(int selectedId, List<ConnectionSettingsValues> connectionSettingsList) {
        for (ConnectionSettingsValues val : connectionSettingsList) {
            if (val.get_settingId() == selectedId) {
                return val;
            }
        }
        return null;
    }

    /**
     * Overwrites the global connection preferences with this connection's values; timeout and
     * terminal index are stored as strings, and the database file name is the setting name plus
     * ".db", e.g. "store1" gives "store1.db".
     */
    private void updateConnectionPreferences(ConnectionSettingsValues val) {
        if (val != null) {
            CommonFunctions.PreferencesPutBoolean(getApplicationContext(), "secure_webservice_access", val.is_secureConnection());
            CommonFunctions.PreferencesPutString(getApplicationContext(), "web_service_domain", val.get_webServiceDomain());
            CommonFunctions.PreferencesPutString(getApplicationContext(), "web_service_path", val.get_webServicePath());
            CommonFunctions.PreferencesPutString(getApplicationContext(), "web_service_name", val.get_webServiceName());
            CommonFunctions.PreferencesPutString(getApplicationContext(), "web_service_timeout", String.valueOf(val.get_webServiceTimeout()));
            CommonFunctions.PreferencesPutBoolean(getApplicationContext(), "password_protected_access", val.is_accessWithPassword());
            CommonFunctions.PreferencesPutString(getApplicationContext(), "web_service_user", val.get_userName());
            CommonFunctions.PreferencesPutString(getApplicationContext(), "web_service_pass", val.get_userPassword());
            CommonFunctions.PreferencesPutString(getApplicationContext(), "terminalIdx", String.valueOf(val.get_terminalIdx()));
            CommonFunctions.PreferencesPutString(getApplicationContext(), "selected_database", val.get_settingName() + ".db");
        }
    }

    /**
     * Returns true only when DbComm reports an empty list of unsent documents; a non-empty list
     * shows a dialog offering to list them and a null list shows an error, and both return false
     * at once because the dialogs do not block.
     */
    public boolean checkDocumentsStatus() {
        boolean retVal = false;

        DbComm dbComm = new DbComm(mActivity);
        final List<String> list = dbComm.getAllUnsentHeadsHumanReadable_v2(null, mActivity);
        if (list != null && list.size() == 0) {
            retVal = true;
        } else if (list != null) {
            // Cancel only closes the dialog.
            new AlertDialog.Builder(mActivity).setTitle(getString(R.string.attention)).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setPositiveButton(getString(R.string.update_db_show_open_documents), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Activity mSuperActivity = mActivity;
                    if (mSuperActivity != null) {
                        try {
                            AlertDialog.Builder ad = new AlertDialog.Builder(mActivity);
                            ad.setTitle(getString(R.string.update_db_unsent_documents));
                            ad.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            // Each unsent document line is drawn with the documents_list layout;
                            // tapping an entry does nothing.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.documents_list, list);
                            ad.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            ad.show();
                        } catch (Exception ex) {
                            // Any failure while building the list dialog is only logged.
                            Log.e(getString(R.string.error), ex.getMessage());
                        }
                    }
                }
            }).setMessage(getString(R.string.update_db_unsent_documents_preventing_update_message)).show();
        } else {
            // Dialogs need an activity context to be shown
            new AlertDialog.Builder(mActivity).setTitle(getString(R.string.error)).setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                }
            }).setMessage(getString(R.string.update_db_unable_to_check_unsent_documents)).show();
        }

        return retVal;
    }

    /**
     * Fetches the server time for a terminal id and, on the UI thread, compares it with the device
     * clock, pointing the user to the system date settings when they differ too much.
     */
    public class AsyncGetServerTime extends AsyncTask<Integer, Integer, ServerTime> {

        WebServiceTerminalLicenceResponse licenceResponse;
        private Activity _activity;

        public AsyncGetServerTime(Activity activity) {
            _activity = activity;
        }

        @Override
        protected ServerTime doInBackground(Integer... params) {
            // Without a terminal id a new ServerTime is returned rather than null, so
            // onPostExecute compares against whatever that default object holds.
            ServerTime time = new ServerTime();
            if (params.length > 0) {
                // Round-trips the Integer through text; a null id throws here.
                int terminalId = Integer.parseInt(params[0].toString());
                time = new WebService(_activity).getServerTimeInMiliseconds(terminalId);
            }
            return time;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Log.i("makemachine", "onCancelled()");
        }

        @Override
        protected void onProgressUpdate(Integer... params) {

        }

        @Override
        protected void onPostExecute(ServerTime requestedTime) {
            super.onPostExecute(requestedTime);
            // Dismissed before any warning dialog so the spinner does not cover it.
            if (pbUdbWorking != null) {
                pbUdbWorking.dismiss();
            }
            // Worked example: the allowed margin is 30 * 60 * 1000 = 1,800,000 ms, so a device 20
            // minutes ahead passes silently while one 31 minutes off gets the warning.
            Long systemTime = System.currentTimeMillis();
            if (requestedTime != null) {
                // Device time within 30 minutes of server time is accepted
                if (Math.abs(systemTime - requestedTime.get_miliseconds()) <= 30 * 60 * 1000) {
                    return;
                }
            }
            // Reached both when the difference is too large and when the server returned no time;
            // the method below tells these cases apart.
            timeSettingsMessageBuilder(requestedTime, systemTime);
        }

        /**
         * A known server time gives a warning that shows both times and offers the date settings;
         * a null time gives a plain error dialog with only OK.
         */
        public void timeSettingsMessageBuilder(ServerTime requestedTime, Long systemTime) {
            if (requestedTime != null) {
                // The server time is argument 0 and the device time argument 1 of the message
                // pattern, both formatted with the same UI mask.
                String messageStr = MessageFormat.format(getString(R.string.update_db_activity_change_time_warning_message),
                        IFC.DATE_TIME_MASK_UI.format(requestedTime.get_miliseconds()),
                        IFC.DATE_TIME_MASK_UI.format(new Date(systemTime)));
                AlertDialog.Builder nd = new AlertDialog.Builder(_activity)
                        .setTitle(R.string.update_db_activity_change_time_warning_title)
                        .setMessage(messageStr)
                        .setPositiveButton(getString(R.string.update_db_activity_change_time_warning_change), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the system date and time settings so the user can correct
                                // the clock before trying again.
                                Intent i = new Intent(Settings.ACTION_DATE_SETTINGS);
                                startActivity(i);
                            }
                        });
                nd.setIcon(R.drawable.ic_warning);
                nd.show();
            } else {
                // Without a server time there is nothing to compare, so no settings shortcut is
                // offered.
                String messageStr = getString(R.string.update_db_activity_change_time_error_message);
                AlertDialog.Builder nd = new AlertDialog.Builder(_activity)
                        .setTitle(getString(R.string.update_db_activity_change_time_error_message_title))
                        .setMessage(messageStr)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                nd.setIcon(R.drawable.ic_warning);
                nd.show();
            }
        }
    }

    /**
     * Looks up the routes of a terminal as an ordered map, showing its own spinner while the
     * request runs; the caller reads the result through get().
     */
    public class AsyncGetRoutesHelper extends AsyncTask<Integer, Integer, LinkedHashMap<String, String>> {
        private Activity _activity;
        ProgressDialog pdRoutWorking;

        public AsyncGetRoutesHelper(Activity activity) {
            _activity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created in onPreExecute, which runs on the UI thread before doInBackground.
            pdRoutWorking = new ProgressDialog(_activity);
            pdRoutWorking.setMessage(getString(R.string.update_db_getting_routes));
            pdRoutWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pdRoutWorking.setCancelable(false);
            pdRoutWorking.setCanceledOnTouchOutside(false);
            pdRoutWorking.show();
        }

        @Override
        protected void onProgressUpdate(Integer... params) {
            int value = 2 * params[0];
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            pdRoutWorking.dismiss();
            Toast.makeText(_activity, getString(R.string.update_db_getting_routes_error), Toast.LENGTH_LONG).show();
            Log.i("WebService", "PREKLICAN");
        }

        @Override
        protected LinkedHashMap<String, String> doInBackground(Integer... params) {
            // Stays null when no terminal id was passed; onPostExecute treats null the same as a
            // failed lookup.
            LinkedHashMap<String, String> result = null;
            if (params.length > 0) {
                int terminalId = Integer.parseInt(params[0].toString());
                result = new WebService(_activity).getAllRoutesForTerminal(terminalId);
            }
            return result;
        }

        @Override
        protected void onPostExecute(LinkedHashMap<String, String> map) {
            super.onPostExecute(map);
            // Closes the shared update spinner first, then this task's own route spinner below.
            if (pbUdbWorking != null) {
                pbUdbWorking.dismiss();
            }
            // Only null gets a toast; an empty map is left for the caller to report.
            if (map == null) {
                Toast.makeText(_activity, getString(R.string.update_db_getting_routes_check_connection_error), Toast.LENGTH_LONG).show();
            }
            if (pdRoutWorking != null) {
                pdRoutWorking.dismiss();
            }

        }
    }
}
