/*
 * Builds a single-pane settings screen from a preference XML resource and keeps each bound
 * preference's summary in step with its stored value. After creation it fills the paired Bluetooth
 * device list. If a web service path is stored, it also starts a background task that fetches the
 * available terminals and the licence state of the selected terminal, then fills the terminal list
 * and may prompt for activation. Picking a different terminal opens a confirmation dialog whose
 * positive button runs a second task that writes a licence on the server and reports the outcome.
 * The static fields _activity, allowRefillTerminals and waitForBluetooth are shared with the inner
 * classes, and onCreate must set waitForBluetooth before onPostCreate reads it.
 */
package si.GARLENO;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.Terminal;
import si.GARLENO.Domain.WebServiceTerminalLicenceResponse;

public class SystemSettingsActivity extends PreferenceActivity {

    /**
     * Being true, this makes isSimplePreferences return true whatever the API level or screen
     * size, so the header-based layout is never loaded.
     */
    private static final boolean ALWAYS_SIMPLE_PREFS = true;

    // start: LOAD AVAILABLE TERMINALS

    // this service loads available terminals on UI and helps bindPreferenceToValue binding
    ProgressBar pbStatus;
    /**
     * Status text inside the footer view; the terminal-loading task writes its progress message
     * here.
     */
    TextView tvMessage;
    /**
     * Footer attached under the preference list; it stays hidden except while the terminal-loading
     * task runs.
     */
    View statusView;
    /**
     * Kept in a field so that a back press or a preference click can cancel a fetch that is still
     * running.
     */
    AsyncSendDocHelper asyncSendDocHelper;
    /**
     * Taken from the launching intent's "BluetoothOn" extra; when true, setup polls the adapter
     * for up to two seconds before it reads the paired devices.
     */
    private static boolean waitForBluetooth;

    /**
     * Assigned in onPostCreate before setup runs, and used by the listener and the inner dialog
     * and task classes as the context for toasts, dialogs and the inflater; being static, it holds
     * the most recently created instance.
     */
    private static Activity _activity;
    // Load available terminals on @Override onPostCreate
    // end: LOAD AVAILABLE TERMINALS

    // disable binding listener before initial sync with web service and enable after
    private static boolean allowRefillTerminals;


    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    private Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        // Android calls this before the new value is persisted, so inside it the preference still
        // reports its old value; bindPreferenceSummaryToValue also calls it directly with the
        // stored value.
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // The value arrives either as the stored string (from the binding call) or as the
            // newly chosen value.
            String stringValue = value.toString();

            // The flag is false while setupSimplePreferencesScreen runs, so the initial binding
            // calls show no toast; only changes made after setup can show it.
            if(allowRefillTerminals) {
                // if a connection setting changed, notify the user to reopen the settings activity
                if (preference != null && preference.getKey() != null && (preference.getKey().equals("secure_webservice_access") || preference.getKey().equals("web_service_domain") || preference.getKey().equals("web_service_path") || preference.getKey().equals("web_service_name") || preference.getKey().equals("web_service_user") || preference.getKey().equals("web_service_pass"))) {
                    Toast.makeText(_activity.getApplicationContext(), getString(R.string.system_settings_connection_settings_changed_reopen), Toast.LENGTH_LONG).show();
                }
            }


            // Terminals, printers and paired devices are list preferences, so their summary shows
            // the human-readable entry rather than the raw value.
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                // Returns -1 when the value is not among the entries (for example a stored
                // terminal id that the server no longer lists), and the summary is then cleared to
                // null.
                int prefIndex = listPreference.findIndexOfValue(stringValue);
                // Read before the summary changes, so this is the entry of the old value; when no
                // entry matches, String.valueOf(null) yields the text "null".
                String prevSt = String.valueOf(listPreference.getEntry());
                preference.setSummary(prefIndex >= 0 ? listPreference.getEntries()[prefIndex] : null);


                // open alert dialog to activate / deactivate specific terminal if term. selection changed -> if selected terminal not changed - trigger event provides same id as selected
                if (preference.getKey().equals("terminalIdx") && !prevSt.equals("null") && prevSt != listPreference.getEntries()[prefIndex])
                {
                    // On the binding call the value is unchanged, so getEntry() and
                    // getEntries()[prefIndex] return the same array element and no dialog opens; a
                    // real change of terminal picks a different element and triggers the
                    // activation prompt.
                    Activation a =  new Activation();
                    // The summary was already set to the new entry above, so the dialog names the
                    // newly chosen terminal.
                    a.ActivationAlert(listPreference.getSummary().toString(), (ListPreference)listPreference);
                }

            } else if (preference != null) {
                // Text preferences such as the domain, path, user and timeout show their raw
                // string as the summary.
                preference.setSummary(stringValue);
            }
            // Returning true lets Android persist the new value after this listener finishes.
            return true;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the activity; the preference tree itself is built later, in onPostCreate.
        super.onCreate(savedInstanceState);

        final ActionBar na = getActionBar();
        if (na != null) {
            // The up button arrives as android.R.id.home and is routed to onBackPressed in
            // onOptionsItemSelected.
            na.setDisplayHomeAsUpEnabled(true);
        }
        // get bundled_settings

        this.waitForBluetooth = false;
        // Without extras the Bluetooth wait stays disabled.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            this.waitForBluetooth = extras.getBoolean("BluetoothOn");
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Must come before setup, because setupSimplePreferencesScreen takes its inflater from
        // _activity.
        _activity = this;

        // Suppresses the connection-change toast while setup binds each preference to its current
        // value.
        this.allowRefillTerminals = false;
        setupSimplePreferencesScreen();
        // Re-enabled here, so the terminal binding that the background task performs later runs
        // with the flag set.
        this.allowRefillTerminals = true;
    }

    /**
     * Shows the simplified settings UI if the device configuration if the
     * device configuration dictates that a simplified, single-pane UI should be
     * shown.
     */

    private void setupSimplePreferencesScreen() {

        // With ALWAYS_SIMPLE_PREFS set to true, this early return is never taken.
        if (!isSimplePreferences(this)) {
            return;
        }

        // In the simplified UI, fragments are not used at all and we instead
        // use the older (deprecated on API level 11) PreferenceActivity
        // methods.
        addPreferencesFromResource(R.xml.pref_system_settings);

        // The inflater comes from the application context through the static _activity set just
        // before setup.
        LayoutInflater inflater = (LayoutInflater)_activity.getApplicationContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflated without a parent, because setListFooter attaches the view to the list itself.
        statusView = inflater.inflate(R.layout.preference_footer, null);
        pbStatus = statusView.findViewById(R.id.custom_preference_layout_progress_bar);
        tvMessage = statusView.findViewById(R.id.custom_preference_layout_progress_status);
        setListFooter(statusView);
        // Hidden until the terminal-loading task shows it.
        statusView.setVisibility(statusView.GONE);

        // start: Bind each preference to its summary (the values in SharedPrefs)
        // BoolePreference should not be set -> has on/off toggle -> just show (the summary by entries)
        bindPreferenceSummaryToValue(findPreference("web_service_path"));
        // Binding both sets the change listener and fills the summary right away from the stored
        // string, which defaults to "" when unset.
        bindPreferenceSummaryToValue(findPreference("web_service_domain"));
        bindPreferenceSummaryToValue(findPreference("web_service_name"));
        bindPreferenceSummaryToValue(findPreference("web_service_user"));
        bindPreferenceSummaryToValue(findPreference("web_service_timeout"));
        // The paired-device list is filled at runtime, before it is bound, so its summary can
        // resolve the stored address to a device name.
        ListPreference btListPref = (ListPreference) findPreference("paired_devices");
        if (null != btListPref) {
            // Fallback used when the device has no Bluetooth adapter: a single placeholder entry
            // whose value is the empty string.
            CharSequence[] entries = {"Ni modrozobih naprav"};
            CharSequence[] entryValues = {""};

            // Returns null on hardware without Bluetooth, which leaves the placeholder in place.
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            if (null != btAdapter) {
                // when requested, wait up to 200 * 10 msec = 2 sec for Bluetooth to be enabled
                if(this.waitForBluetooth) {
                    try {
                        // Polls in 10 ms steps, so the loop stops once the adapter is enabled or
                        // after 200 × 10 ms = 2 s; this runs on the UI thread, so the screen waits
                        // with it.
                        int localNoTries = 200;
                        while (!btAdapter.isEnabled() && (0 < localNoTries)) {
                            localNoTries--;
                            Thread.sleep(10);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early, and setup continues with whatever
                        // state the adapter is in.
                        e.printStackTrace();
                    }
                }

                // Bonded devices are read whether or not the adapter is enabled.
                Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
                if (!btAdapter.isEnabled()) {
                    // Only the entry text changes; the single value stays the empty string.
                    entries = new CharSequence[]{"Vklopite Bluetooth"};
                }
                // Any bonded devices replace both placeholders, even when Bluetooth is off.
                if ((null != pairedDevices) && (pairedDevices.size() > 0)) {
                    // Both arrays share the set's size and order; for example, two devices give
                    // entries [nameA, nameB] and values [addressA, addressB].
                    entries = new CharSequence[pairedDevices.size()];
                    entryValues = new CharSequence[pairedDevices.size()];

                    int i = 0;
                    for (BluetoothDevice bt : pairedDevices) {
                        entries[i] =  bt.getName();
                        entryValues[i] = bt.getAddress();

                        i++;
                    }
                }
            }
            // Set before the binding call below, so that findIndexOfValue can match the stored
            // address.
            btListPref.setEntries(entries);
            btListPref.setEntryValues(entryValues);
        }
        // If the stored address matches none of the entries, the summary is cleared.
        bindPreferenceSummaryToValue(findPreference("paired_devices"));

        bindPreferenceSummaryToValue(findPreference("printing_printer"));
        bindPreferenceSummaryToValue(findPreference("printing_code_page"));


        bindPreferenceSummaryToValue(findPreference("selected_route"));


        // End: Bind each preference to its summary
        // Load available terminals and execute activation summary binding
        SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(this);
        // The path serves as the test for whether the web service is configured at all.
        String wsPath = sp2.getString("web_service_path", "");

        // With an empty path no fetch starts, and the terminal list stays disabled.
        if(!wsPath.equals("")) {
            // The task receives this activity as its context and is kept in the field so it can be
            // cancelled.
            asyncSendDocHelper = new AsyncSendDocHelper(this);
            asyncSendDocHelper.execute("");
        }
        // Runs before the task's onPostExecute, which is posted to the UI thread after this method
        // returns, so the list is re-enabled only if terminals arrive.
        findPreference("terminalIdx").setEnabled(false);
    }





    /** {@inheritDoc} */

    @Override
    public void onBuildHeaders(List<Header> target) {
        // Never true given the constant, so no headers are loaded.
        if (!isSimplePreferences(this)) {
            loadHeadersFromResource(R.xml.pref_headers, target);
        }
    }

    private static boolean isSimplePreferences(Context context) {
        // Short-circuits on the constant, so the API-level and tablet checks are never evaluated.
        return ALWAYS_SIMPLE_PREFS
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB
                || !isXLargeTablet(context);
    }

    /** {@inheritDoc} */

    @Override
    public boolean onIsMultiPane() {
        // Forces a single-pane layout whatever the screen size.
        return false;
    }

    /**
     * Extra-large screen detection is disabled; always reports false.
     */
    private static boolean isXLargeTablet(Context context) {
        // Constant false.
        return false;
    }

    /**
     * Binds a preference's summary to its value. More specifically, when the
     * preference's value is changed, its summary (line of text below the
     * preference title) is updated to reflect the value.
     * The summary is also immediately updated upon calling this method.
     */
    private void bindPreferenceSummaryToValue(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);

        // Trigger the listener immediately with the preference's
        // current value.
        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference,

                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    @Override
    public void onBackPressed() {
        // A cancelled task calls onCancelled instead of onPostExecute, so its result is never
        // applied after the activity closes.
        if(asyncSendDocHelper != null && asyncSendDocHelper.getStatus() == AsyncTask.Status.RUNNING) {
            asyncSendDocHelper.cancel(true);
        }
        // Closes the activity after any running fetch has been cancelled.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The action-bar up arrow behaves the same as the back button, including the
            // cancellation.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    // START: support active dialog preference close button
    /*Called when a preference in the tree rooted at this preference screen is clicked.*/
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Runs the default handling first, so a nested screen is already shown as a dialog before
        // its action bar is wired below.
        super.onPreferenceTreeClick(preferenceScreen, preference);
        // Any click cancels a fetch that is still running; onPostExecute then does not run, so
        // neither the footer hiding nor the terminal list enabling happens.
        if(asyncSendDocHelper != null && asyncSendDocHelper.getStatus() == AsyncTask.Status.RUNNING) {
            asyncSendDocHelper.cancel(true);
        }

        if (preference != null) {
            // Only nested screens open in their own dialog with a home button to wire.
            if (preference instanceof PreferenceScreen) {
                initializeActionBar((PreferenceScreen) preference);
            }
        }

        // Returning false leaves further click handling to the framework.
        return false;
    }

    /*
     * Sets up the action bar for an {@link PreferenceScreen}
     * */
    public void initializeActionBar(PreferenceScreen preferenceScreen) {
        // Returns null when the nested screen is not currently shown as a dialog, in which case
        // nothing is wired.
        final Dialog dialog = preferenceScreen.getDialog();

        if (dialog != null) {
            // The lookup runs inside the dialog's own view tree rather than the activity's.
            View homeBtn = dialog.findViewById(android.R.id.home);

            if (homeBtn != null) {
                View.OnClickListener dismissDialogClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };


                // Climbs the parent chain to find the widest clickable area that holds the home
                // icon.
                ViewParent homeBtnContainer = homeBtn.getParent();

                // The home button is an ImageView inside a FrameLayout and
                if (homeBtnContainer instanceof FrameLayout) {

                    // Assumes the FrameLayout's parent is a ViewGroup; a LinearLayout there also
                    // holds the title.
                    ViewGroup containerParent = (ViewGroup) homeBtnContainer.getParent();
                    if (containerParent instanceof LinearLayout) {
                        // This view also contains the title text, set the whole view as clickable
                        containerParent.setOnClickListener(dismissDialogClickListener);
                    } else {
                        // Just set it on the home button
                        ((FrameLayout) homeBtnContainer).setOnClickListener(dismissDialogClickListener);
                    }
                } else {
                    // The 'If all else fails' default case
                    homeBtn.setOnClickListener(dismissDialogClickListener);
                }
            }
        }
    }
    // END: support active dialog preference close button


    // START: dialog for Activation terminals on server

    // dialogs for selected terminal activation
    public class Activation
    {
        /**
         * Built with the static _activity as context; only the positive button acts, the negative
         * button just closes the dialog.
         */
        public void ActivationAlert(String terminalName, ListPreference termPref)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(_activity)
                    .setTitle(getString(R.string.settings_activity_license_alert_title))
                    .setMessage(String.format(getString(R.string.settings_activity_license_alert_message), terminalName))
                    .setPositiveButton(getString(R.string.settings_activity_license_alert_positive_button), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // When the user clicks, the listener has already returned true and the
                            // new value is persisted, so getValue() is the newly chosen terminal
                            // id, parsed as an int.
                            new WriteLicence().execute(new Integer[] { Integer.parseInt(termPref.getValue()) });
                        }
                    })
                    .setNegativeButton(getString(R.string.settings_activity_license_alert_negative_button), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            // The message view exists only after show(), so the lookup for centring has to come
            // after it.
            AlertDialog dialog = builder.show();
            TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
            dialog.show();
        }

        /**
         * The terminalName argument is not used; the message is formatted with the stored terminal
         * id taken from termPref.
         */
        public void TerminalNotAvailable(String terminalName, ListPreference termPref)
        {
            // An informational dialog whose only button closes it.
            AlertDialog dialog = new AlertDialog.Builder(_activity)
                    .setTitle(getString(R.string.settings_activity_license_alert_title))
                    .setMessage(String.format(getString(R.string.settings_activity_license_alert_message_not_available), termPref.getValue()))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                        }
                    })
                    .show();
            // Centres the message, as in ActivationAlert.
            TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
            dialog.show();
        }
    }
    // write licence for the selected terminal
    public  class WriteLicence extends  AsyncTask<Integer, Integer, WebServiceTerminalLicenceResponse>
    {
        /**
         * Holds the exception caught in doInBackground; no other member in this class reads it.
         */
        private  Exception exception;

        /**
         * Runs off the UI thread and uses only the first id passed to execute.
         */
        protected WebServiceTerminalLicenceResponse doInBackground(Integer... selectedTerminal)
        {
            try
            {
                WebService adWs = new WebService(getApplicationContext());
                // The server's licence response is passed to onPostExecute on the UI thread.
                return adWs.WriteLicence(selectedTerminal[0]);

            }
            catch (Exception ex)
            {
                exception = ex;

                // On any exception the result passed to onPostExecute is null.
                return null;
            }
        }
        protected void onPostExecute(WebServiceTerminalLicenceResponse response)
        {
            // 0 selects the accept icon and any nonzero value the warning icon.
            int icon = 0;
            // An error result is shown only as a toast with the server message appended, and no
            // dialog opens.
            if (response.isError()) {
                Toast.makeText(_activity.getBaseContext(), getString(R.string.settings_activity_license_error_activation_error) + response.getMessage(), Toast.LENGTH_LONG)
                        .show();
                Log.e("ACTIVATION ERROR", response.getMessage());
            }
            else {
                String message = "";

                // Each known status code sets its own text; a code that matches none of them
                // leaves an empty message with icon 0, so the dialog shows the accept icon and no
                // text. For example, "ALREADY_PAIRED" gives the already-paired text with the
                // warning icon.
                if (response.getMessage().equals("NO_LIC_COUNTER"))
                {
                    message = getString(R.string.settings_activity_license_error_no_activation_counter);
                    icon = 1;
                }
                if (response.getMessage().equals("NO_LIC_AVAILABLE"))
                {
                    message = getString(R.string.settings_activity_license_error_no_license_available);
                    icon = 1;
                }
                if (response.getMessage().equals("LIC_COUNTER_ERROR"))
                {
                    message = getString(R.string.settings_activity_license_error_activation_counter_error);
                    icon = 1;
                }
                if (response.getMessage().equals("ALREADY_PAIRED"))
                {
                    message = getString(R.string.settings_activity_license_error_terminal_already_paired);
                    icon = 1;
                }
                if (response.getMessage().equals("PAIRED_TO_DIFF_DEVICEID"))
                {
                    message = getString(R.string.settings_activity_license_error_terminal_id_already_in_use);
                    icon = 1;
                }
                if (response.getMessage().equals("OK"))
                {
                    message = getString(R.string.settings_activity_license_activation_successful);
                    icon = 0;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(_activity)
                        .setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        })
                        .setTitle(getString(R.string.settings_activity_license_activation_response))
                        .setMessage(message);

                // Warning for the five failure codes, accept for "OK" and for unknown codes.
                if (icon != 0) {
                    builder.setIcon(R.drawable.ic_warning);
                }
                else
                    builder.setIcon(R.drawable.ic_action_accept);
                builder.show();
            }
        }
    }


    /**
     * Loads the terminal list and the selected terminal's licence state in doInBackground, then
     * fills and enables the terminal preference in onPostExecute.
     */
    public class AsyncSendDocHelper extends AsyncTask<String, Integer, WebServiceTerminalLicenceResponse> {
        /**
         * This instance field shadows the outer static _activity inside this class; it holds the
         * activity passed to the constructor.
         */
        private Activity _activity;

        public AsyncSendDocHelper(Activity activity) {
            this._activity = activity;
        }

        @Override
        protected WebServiceTerminalLicenceResponse doInBackground(String... strings) {

            try {
                // Shows the footer with a loading message while the requests run.
                statusView.setVisibility(statusView.VISIBLE);
                tvMessage.setText(getString(R.string.settings_activity_license_loading_terminals_text));

                final WebService adWs = new WebService(getApplicationContext());
                // The stored value of this preference is a terminal id as a string, with "-1"
                // meaning no terminal is selected.
                ListPreference activateRoute = (ListPreference) findPreference("terminalIdx");
                // The list of available terminals is fetched first, whether or not a terminal is
                // selected.
                String availableTerminals = adWs.getAvailableTerminals();
                WebServiceTerminalLicenceResponse response = null;
                // getValue() is parsed as an int here, so a missing or non-numeric value throws
                // and is caught below as an error result.
                if(Integer.parseInt(activateRoute.getValue()) != -1) {
                     response = adWs.CheckLicence(Integer.parseInt(activateRoute.getValue()));
                    // An error that carries no terminal list is rethrown and becomes an error
                    // result in the catch below; an error that has a list continues with isError
                    // still true.
                    if(response.isError()) {
                        if (response.getAvailableTerminals() == null) {
                            throw new Exception(response.getMessage());
                        }
                    }
                    // The separately fetched list replaces whatever terminal list the licence
                    // check returned.
                    response.setAvailableTerminals(availableTerminals);
                }
                else
                {
                    // With no terminal selected, a non-error result marked "TERMINAL_NOT_SELECTED"
                    // is built locally, without a licence check.
                    response = new WebServiceTerminalLicenceResponse();
                    response.setError(false);
                    response.setMessage("TERMINAL_NOT_SELECTED");
                    // A reply starting with "ERROR" is treated as no list, so onPostExecute leaves
                    // the terminal preference disabled.
                    if(!availableTerminals.startsWith("ERROR")) {
                        response.setAvailableTerminals(availableTerminals);
                    }
                    else
                    {
                        response.setAvailableTerminals(null);
                    }
                }

                return response;
            } catch (Exception e) {
                // Any failure in the block above ends up here and is returned as an error result
                // carrying the exception message.
                Log.e("Napaka prid terminalov!", e.getMessage());
                WebServiceTerminalLicenceResponse response = new WebServiceTerminalLicenceResponse();
                response.setError(true);
                response.setMessage(e.getMessage());
                return response;
            }
        }


        protected void onProgressUpdate(Integer... progress) {
            int val = progress[0].intValue() * 2;
        }

        /**
         * Runs on cancellation in place of onPostExecute, so the footer stays in its last state.
         */
        protected void onCancelled() {
            super.onCancelled();
            Log.i("WebService", "PREKLICAN");
        }

        /**
         * Runs on the UI thread once doInBackground returns.
         */
        protected void onPostExecute(WebServiceTerminalLicenceResponse result) {
            super.onPostExecute(result);
            // The footer is hidden before the result is handled, whatever the result is.
            statusView.setVisibility(statusView.GONE);
            try {

                if (result != null)
                {
                    // An error result is shown as a toast, and the terminal list stays disabled.
                    if(result.isError())
                    {
                        Toast.makeText(_activity.getBaseContext(), result.getMessage(), Toast.LENGTH_LONG).show();

                        findPreference("terminalIdx").setEnabled(false);
                    }
                    else
                    {
                       // A null or empty list leaves the preference disabled and shows no dialog.
                       if(result.getAvailableTerminals() != null && !result.getAvailableTerminals().equals("")) {
                           findPreference("terminalIdx").setEnabled(true);
                           ListPreference activateRoute = (ListPreference) findPreference("terminalIdx");

                           // The list is parsed as a JSON array of Terminal objects through a
                           // TypeToken for List<Terminal>.
                           Gson gson = new Gson();
                           Type typeCour = new TypeToken<List<Terminal>>() {
                           }.getType();

                           List<Terminal> terminals = gson.fromJson(result.getAvailableTerminals(), typeCour);

                           // the "no terminal selected" entry is only present when no terminal is selected yet
                           CharSequence[] entries = new CharSequence[1];
                           // A one-slot array holds the optional "no terminal" entry.
                           CharSequence[] entryValues = new CharSequence[1];
                           // The "-1" placeholder is offered only while no terminal is selected;
                           // otherwise both slots stay null.
                           if (Integer.parseInt(activateRoute.getValue()) == -1) {
                               entries[0] = (_activity.getString(R.string.settings_activity_no_selected_terminals_title));
                               entryValues[0] = ("-1");
                           }
                           if (terminals != null) {
                               Integer index = 0;
                               // index is the offset for the placeholder: 1 when it is present, 0
                               // when it is not.
                               if (entryValues[0] != null) {
                                   index = 1;
                               }

                               // For example, with the value "-1" and three terminals the arrays
                               // have length 4, with entries [placeholder, t0, t1, t2] and values
                               // ["-1", id0, id1, id2].
                               CharSequence[] newEntries = new CharSequence[terminals.size() + index];
                               CharSequence[] newEntryValues = new CharSequence[terminals.size() + index];

                               if (index == 1) {
                                   newEntries[0] = entries[0];
                                   newEntryValues[0] = entryValues[0];
                               }
                               // Terminal i - index fills slot i, so the terminals keep their JSON
                               // order after the placeholder.
                               for (int i = index; i < terminals.size() + index; i++) {
                                   newEntries[i] = terminals.get(i - index).getTerminalName();
                                   newEntryValues[i] = String.valueOf(terminals.get(i - index).getTerminalId());
                               }
                               entries = newEntries;
                               entryValues = newEntryValues;
                           }
                           // If the JSON parsed to null, these remain the one-slot arrays, holding
                           // null when a terminal is already selected.
                           activateRoute.setEntries(entries);
                           activateRoute.setEntryValues(entryValues);

                           // Binding now lets the summary resolve the stored id to a terminal
                           // name; the value is unchanged, so the listener opens no activation
                           // dialog here.
                           bindPreferenceSummaryToValue(findPreference("terminalIdx"));


                           // "NOT_PAIRED" comes from the licence check of the selected terminal,
                           // and the code below looks up its name by id.
                           if (result.getMessage().equals("NOT_PAIRED")) {
                               String terminalName = "";
                               if (terminals != null) {
                                   for (Terminal t : terminals) {
                                       // Ids are compared as strings against the stored value.
                                       if (activateRoute.getValue() != null && String.valueOf(t.getTerminalId()).equals(activateRoute.getValue())) {
                                           terminalName = t.getTerminalName();
                                           break;
                                       }
                                   }
                               }
                               // A non-empty stored id that matches no listed terminal opens the
                               // not-available dialog; otherwise the user is asked to activate the
                               // found terminal.
                               if (activateRoute.getValue() != null && !activateRoute.getValue().equals("") && terminalName.equals("")) {
                                   Activation a = new Activation();
                                   a.TerminalNotAvailable(terminalName, (ListPreference) activateRoute);
                               } else {
                                   Activation a = new Activation();
                                   a.ActivationAlert(terminalName, (ListPreference) activateRoute);
                               }
                           } else if (result.getMessage().equals("TERMINAL_NOT_SELECTED")) {


                           }
                       }
                    }
                }
            }
            catch (Exception ex)
            {
                // Any exception while filling the list, such as malformed JSON or an unparsable
                // value, is reported as a toast with its message.
                Toast.makeText(_activity,
                        getString(R.string.settings_activity_terminal_lincense_async_error) + ex.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
