/*
 * Lets the user create or edit one stored set of web-service connection settings. Each set is kept
 * as a JSON string inside a preference string set and, for an existing set, is loaded into the
 * bound views on start. The Runnables handed to the settings views all set unsavedFlag, and
 * leaving by Back or the home arrow asks whether to save before returning RESULT_OK with the
 * new-set flag. The terminal list's Runnable runs AsyncGetTerminals, which writes the entered
 * connection into the active connection preferences, fetches terminals and checks the licence;
 * Activation dialogs then start WriteLicence for a chosen terminal. Scanned text, from the scan
 * service or gathered from key events, can fill the connection fields.
 */
package si.GARLENO;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.Domain.ScanSettings;
import si.GARLENO.Domain.Terminal;
import si.GARLENO.Domain.WebServiceTerminalLicenceResponse;
import si.GARLENO.Services.BarcodeScanService;
import si.GARLENO.SettingsViews.SettingsCheckBoxItem;
import si.GARLENO.SettingsViews.SettingsInputItem;
import si.GARLENO.SettingsViews.SettingsRadioButtonListItem;
import si.GARLENO.SettingsViews.SettingsSelectionItem;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;
import si.GARLENO.SupportClasses.SettingsParser;

public class EditConnectionActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these view fields in bind() during onCreate, so they are null before that
     * call; every listener and task below relies on them being bound.
     */
    @BindView(R.id.settings_connection_ii_settings_name)
    SettingsInputItem iiSettingName;
    @BindView(R.id.settings_connection_cb_secure_access)
    SettingsCheckBoxItem cbSecureAccess;
    @BindView(R.id.settings_connection_ii_webservice_domain_value)
    SettingsInputItem iiDomainName;
    @BindView(R.id.settings_connection_ii_webservice_path)
    SettingsInputItem iiWebServicePath;
    @BindView(R.id.settings_connection_ii_webservice_name)
    SettingsInputItem iiWebServiceName;
    @BindView(R.id.settings_connection_ii_webservice_timeout)
    SettingsInputItem iiWebServiceTimeout;
    @BindView(R.id.settings_connection_cb_password_protected)
    SettingsCheckBoxItem cbPasswordProtected;
    @BindView(R.id.settings_connection_ii_webservice_username)
    SettingsInputItem iiWebServiceUsername;
    @BindView(R.id.settings_connection_ii_webservice_password)
    SettingsInputItem iiWebServicePassword;
    @BindView(R.id.settings_connection_rb_select_terminal)
    SettingsRadioButtonListItem rbTerminal;
    @BindView(R.id.settings_connection_ssi_database_operations)
    SettingsSelectionItem ssiDatabaseOperations;

    /**
     * Set to this in onCreate so the inner task classes and anonymous listeners can use the
     * activity as a Context for dialogs, toasts and WebService.
     */
    Activity mActivity;
    Intent barcodeScanService;
    /**
     * Characters gathered from key-down events by dispatchKeyEvent until an Enter key-up hands
     * them to barcodeScannerFired. It starts empty and is reset to empty after each hand-off.
     */
    String _scanBuffer = "";
    SettingsParser settingsParser = new SettingsParser();
    /**
     * Set by every view Runnable and by an accepted scan; backPressedEvent reads it to decide
     * whether to ask about saving. Nothing in this class sets it back to false.
     */
    boolean unsavedFlag = false;
    /**
     * True when the caller is creating a set. It skips loading stored values in onCreate, chooses
     * append instead of in-place update in addOrUpdateSettings, and is sent back in the result
     * intent.
     */
    boolean _isNewSetting;
    /**
     * Stays -1 unless the intent has extras. It is the key used to find the stored set and also
     * forms the default set name, e.g. id 3 gives "MOBOS3".
     */
    private int _settingsSetId = -1;

    /**
     * Modal spinner shown before each web-service task starts and dismissed in that task's
     * onPostExecute.
     */
    private ProgressDialog pbUdbWorking;

    @Override
    protected void onResume() {
        super.onResume();
        // Registers barcodeScannerFired with the scan service only while the activity is in the
        // foreground; onPause stops it, so scans never reach a paused screen.
        BarcodeScanService.start(this, this::barcodeScannerFired);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BarcodeScanService.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_edit_connection);

        mActivity = this;

        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Without extras both values keep their defaults (false and -1). When extras exist but
        // lack a key, Bundle returns false or 0 for it.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            _isNewSetting = b.getBoolean("IS_NEW_CONNECTION_SETTINGS");
            _settingsSetId = b.getInt("SETTINGS_SET_ID");
        }

        // SPINNER
        pbUdbWorking = new ProgressDialog(this);
        pbUdbWorking.setMessage(getString(R.string.waiting_for_server_message));
        pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Neither Back nor an outside touch closes the spinner, so it stays up until a task's
        // onPostExecute dismisses it.
        pbUdbWorking.setCancelable(false);
        pbUdbWorking.setCanceledOnTouchOutside(false);

        // The plain fields only set unsavedFlag. The password checkbox also shows or hides the
        // credential fields, and the terminal list also fetches terminals from the server.
        iiSettingName.setRunnableMethod(setUnsavedFlag);
        cbSecureAccess.setRunnableMethod(setUnsavedFlag);
        iiDomainName.setRunnableMethod(setUnsavedFlag);
        iiWebServicePath.setRunnableMethod(setUnsavedFlag);
        iiWebServiceName.setRunnableMethod(setUnsavedFlag);
        iiWebServiceTimeout.setRunnableMethod(setUnsavedFlag);
        cbPasswordProtected.setRunnableMethod(setUsernameAndPassVisibility);
        iiWebServiceUsername.setRunnableMethod(setUnsavedFlag);
        iiWebServicePassword.setRunnableMethod(setUnsavedFlag);
        rbTerminal.setRunnableMethod(getAvailableTerminals);

        // Set "Adjust Pan" property of the Soft Keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Refresh type options
        List<Pair<String, String>> refreshTypes = new ArrayList<>();
        refreshTypes.add(
                new Pair<>(
                        "NO_RESTRICTION",
                        getString(R.string.settings_edit_connection_spn_refresh_type_full_update)
                )
        );
        refreshTypes.add(
                new Pair<>(
                        "WITH_ROUTES",
                        getString(R.string.settings_edit_connection_spn_refresh_type_with_routes)
                )
        );
        refreshTypes.add(
                new Pair<>(
                        "WITHOUT_ROUTES",
                        getString(R.string.settings_edit_connection_spn_refresh_type_without_routes)
                )
        );

        // Ignores a null pair, an empty key and the "-1" key. Any other pick is stored as key and
        // label, and then offered for licence activation.
        rbTerminal.setSelectListener(pairValue -> {
            if (pairValue != null) {
                if (!pairValue.first.isEmpty()) {
                    if(!pairValue.first.equals("-1")){
                        rbTerminal.setKey(pairValue.first);
                        rbTerminal.setValue(pairValue.second);

                        // tryParseInt turns the text key back into the terminal id that the
                        // activation dialog passes to WriteLicence.
                        new Activation().ActivationAlert(pairValue.second, CommonFunctions.tryParseInt(pairValue.first));
                    }
                }
            }
        });

        // Existing sets are loaded from preferences; a new set starts with whatever values the
        // layout gives the views.
        if (!_isNewSetting) {
            updateScreenWithSelectedSetOfSettings(_settingsSetId, getAllSettingsSets());
        }

        ssiDatabaseOperations.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, SettingsDatabaseOperations.class);
            // Passes a snapshot of the current, possibly unsaved, view values as an extra, so
            // ConnectionSettingsValues must be Serializable or Parcelable for putExtra to accept
            // it.
            intent.putExtra("CONNECTION_SETTINGS_VALUES", collectSettingsFromViews());
            startActivity(intent);
        });
    }

    /**
     * Linear search by id over the decoded sets; the first match fills every view. When no set has
     * the id, an error dialog finishes the activity on OK, without setting a result.
     */
    private void updateScreenWithSelectedSetOfSettings(int currentSelectedSettingsId, List<ConnectionSettingsValues> allSettingsSets) {

        boolean settingsFound = false;
        ConnectionSettingsValues selectedSettingsSet = null;
        for (ConnectionSettingsValues csv : allSettingsSets) {
            if (currentSelectedSettingsId == csv.get_settingId()) {
                settingsFound = true;
                selectedSettingsSet = csv;
                break;
            }
        }

        if (!settingsFound) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(getString(R.string.error))
                    .setMessage(getString(R.string.settings_set_not_found_message))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
        } else {
            iiSettingName.setValue(selectedSettingsSet.get_settingTitle());
            cbSecureAccess.setChecked(selectedSettingsSet.is_secureConnection());
            iiDomainName.setValue(selectedSettingsSet.get_webServiceDomain());
            iiWebServicePath.setValue(selectedSettingsSet.get_webServicePath());
            iiWebServiceName.setValue(selectedSettingsSet.get_webServiceName());
            // The timeout is stored as an int and shown as text; collectSettingsFromViews parses
            // it back with tryParseInt.
            iiWebServiceTimeout.setValue(String.valueOf(selectedSettingsSet.get_webServiceTimeout()));
            cbPasswordProtected.setChecked(selectedSettingsSet.is_accessWithPassword());
            iiWebServiceUsername.setValue(selectedSettingsSet.get_userName());
            iiWebServicePassword.setValue(selectedSettingsSet.get_userPassword());
            rbTerminal.setValue(String.valueOf(selectedSettingsSet.get_terminalName()));
            // The terminal key and label are restored together, so saving without touching the
            // list writes both back unchanged.
            rbTerminal.setKey(String.valueOf(selectedSettingsSet.get_terminalIdx()));
        }
    }

    /**
     * Shared change callback for the plain input fields and the secure-access checkbox.
     */
    Runnable setUnsavedFlag = new Runnable() {
        @Override
        public void run() {
            unsavedFlag = true;
        }
    };

    /**
     * Shows the spinner, runs AsyncGetTerminals and waits for its result through get(). On a
     * non-error reply it fills the terminal list with id/name pairs decoded from the reply's JSON.
     */
    Runnable getAvailableTerminals = new Runnable() {
        @Override
        public void run() {
            unsavedFlag = true;
            AsyncGetTerminals db = new AsyncGetTerminals(mActivity);
            try {
                pbUdbWorking.show();
                // get() hands back doInBackground's result directly; onPostExecute still runs
                // afterwards on the main thread and shows any dialogs for the same reply.
                WebServiceTerminalLicenceResponse wResponse = db.execute().get();

                // On an error reply the list keeps its previous options; onPostExecute reports the
                // error.
                if (wResponse.isError() == false) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Terminal>>() {
                    }.getType();

                    // Gson returns null for null or empty JSON: that reply lists no terminals. The
                    // web service is expected to hand back a JSON array of Terminal objects.
                    List<Terminal> terminalArray = gson.fromJson(wResponse.getAvailableTerminals(), listType);
                    if (terminalArray == null) {
                        terminalArray = new ArrayList<>();
                    }

                    // Pairs are (terminal id as text, terminal name), e.g. id 7 named "Van"
                    // becomes ("7", "Van"), which is the key/label shape the select listener
                    // reads.
                    List<Pair<String, String>> terminalListPair = new ArrayList<>();
                    for (Terminal tr : terminalArray) {
                        terminalListPair.add(new Pair<>(String.valueOf(tr.getTerminalId()), tr.getTerminalName()));
                    }
                    rbTerminal.setOptions(terminalListPair);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the username and password fields when the box is checked. Otherwise it fades the
     * password field out and hides both fields once that fade ends.
     */
    Runnable setUsernameAndPassVisibility = new Runnable() {
        @Override
        public void run() {
            unsavedFlag = true;
            if (cbPasswordProtected.getChecked()) {
                // Alpha is restored to 1 before the views become visible, so fields hidden after
                // an earlier fade reappear opaque.
                iiWebServiceUsername.animate().alpha(1.0f);
                iiWebServicePassword.animate().alpha(1.0f);
                iiWebServiceUsername.setVisibility(View.VISIBLE);
                iiWebServicePassword.setVisibility(View.VISIBLE);
            } else {
                iiWebServicePassword.animate().alpha(0.0f);
                // The animator keeps its listener for later animations on this view, so
                // onAnimationEnd clears it; otherwise a later fade-in would end by hiding both
                // fields again.
                iiWebServicePassword.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The username field is hidden at the end of the password fade, without a
                        // fade of its own.
                        iiWebServicePassword.setVisibility(View.GONE);
                        iiWebServiceUsername.setVisibility(View.GONE);
                        iiWebServicePassword.animate().setListener(null);
                    }
                });
            }
        }
    };

    /**
     * Validates the entered address parts, makes them the active connection preferences, then asks
     * the server for terminals and, when a terminal is already chosen, for its licence state.
     * Every failure is caught and returned as an error response, so the result is never null.
     */
    public class AsyncGetTerminals extends AsyncTask<String, Integer, WebServiceTerminalLicenceResponse> {

        private Activity _activity;

        public AsyncGetTerminals(Activity act) {
            _activity = act;
        }

        @Override
        protected WebServiceTerminalLicenceResponse doInBackground(String... params) {
            try {
                ConnectionSettingsValues collectedValues = collectSettingsFromViews();
                // Domain, name and path must all be non-empty; otherwise the localized prompt
                // becomes the error message of the returned response.
                if (collectedValues.get_webServiceDomain().isEmpty() || collectedValues.get_webServiceName().isEmpty() || collectedValues.get_webServicePath().isEmpty()) {
                    throw new Exception(getString(R.string.web_service_fill_missing_values));
                } else {
                    // The entered values become the active connection preferences before the
                    // WebService is created, and they stay written even if the request that
                    // follows fails.
                    updateConnectionPreferences(mActivity, collectedValues);
                    WebService webService = new WebService(mActivity);

                    String terminalList = webService.getAvailableTerminals();

                    // An empty JSON array means no terminal licence is available: the reply is an
                    // error tagged NO_LIC_AVAILABLE, which onPostExecute maps to its own localized
                    // dialog.
                    if(terminalList.equals("[]")){
                        WebServiceTerminalLicenceResponse response = new WebServiceTerminalLicenceResponse();
                        response.setError(true);
                        response.setMessage("NO_LIC_AVAILABLE");

                        if (terminalList.toUpperCase().contains("ERROR")) {
                            response.setAvailableTerminals(null);
                            throw new Exception(terminalList);
                        } else {
                            response.setAvailableTerminals(terminalList);

                            return response;
                        }
                    } else if(collectedValues.get_terminalIdx() == -1){
                        WebServiceTerminalLicenceResponse response = new WebServiceTerminalLicenceResponse();
                        response.setError(false);
                        response.setMessage("TERMINAL_NOT_SELECTED");

                        if (terminalList.toUpperCase().contains("ERROR")) {
                            response.setAvailableTerminals(null);
                            throw new Exception(terminalList);
                        } else {
                            response.setAvailableTerminals(terminalList);

                            return response;
                        }
                    } else {
                        // Otherwise the chosen terminal's licence is checked. An error reply
                        // carrying no terminal list is rethrown and becomes an error response in
                        // the catch; any other reply gets the full terminal list attached so the
                        // selector can still be filled.
                        WebServiceTerminalLicenceResponse result = webService.CheckLicence(collectedValues.get_terminalIdx());
                        if (result.isError() && result.getAvailableTerminals() == null) {
                            throw new Exception(result.getMessage());
                        } else {
                            result.setAvailableTerminals(terminalList);
                        }

                        return result;
                    }
                }
            } catch (Exception ex) {
                // Any failure, including the exceptions thrown above and runtime errors from the
                // web service, ends as an error response carrying the exception message, which
                // onPostExecute shows in a dialog.
                WebServiceTerminalLicenceResponse response = new WebServiceTerminalLicenceResponse();
                response.setError(true);
                response.setMessage(ex.getMessage());
                return response;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Integer progress = values[0] * 2;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Log.i("WebService", "PREKLICAN");
        }

        /**
         * Dismisses the spinner, then shows an error dialog for error replies or, for a NOT_PAIRED
         * reply, offers activation of the selected terminal or reports it as unavailable.
         */
        @Override
        protected void onPostExecute(WebServiceTerminalLicenceResponse aBoolean) {
            super.onPostExecute(aBoolean);

            if (pbUdbWorking != null) {
                pbUdbWorking.dismiss();
            }

            if (aBoolean != null) {
                try {
                    if (aBoolean.isError()) {
                        // NO_LIC_AVAILABLE gets a localized message; every other error shows the
                        // raw message text from the response.
                        if (aBoolean.getMessage().equals("NO_LIC_AVAILABLE")) {
                            new AlertDialog.Builder(mActivity)
                                    .setTitle(getString(R.string.error))
                                    .setMessage(getString(R.string.settings_activity_license_error_no_license_available))
                                    .setPositiveButton(getString(R.string.ok), null)
                                    .show();
                        } else {
                            new AlertDialog.Builder(mActivity)
                                    .setTitle(getString(R.string.error))
                                    .setMessage(aBoolean.getMessage())
                                    .setPositiveButton(getString(R.string.ok), null)
                                    .show();
                        }
                    } else {
                        // Only a non-error reply with a non-empty terminal list goes on to the
                        // pairing checks; a missing or empty list shows nothing.
                        if(aBoolean.getAvailableTerminals() != null && !aBoolean.getAvailableTerminals().equals("")) {

                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<Terminal>>() {
                            }.getType();
                            List<Terminal> terminalArray = gson.fromJson(aBoolean.getAvailableTerminals(), listType);
                            if (terminalArray == null) {
                                terminalArray = new ArrayList<>();
                            }

                            // A placeholder terminal with id -1 is put at the head of this local
                            // list, e.g. [A(5)] becomes [placeholder(-1), A(5)]; the list is only
                            // used here for the name lookup.
                            Terminal emptyTerminal = new Terminal();
                            emptyTerminal.setTerminalId(-1);
                            emptyTerminal.setTerminalName(mActivity.getString(R.string.settings_edit_connection_terminal_list_empty_terminal));

                            terminalArray.add(0, emptyTerminal);

                            if (aBoolean.getMessage().equals("NOT_PAIRED")) {

                                String terminalName = "";

                                if (terminalArray != null) {
                                    for (Terminal tr : terminalArray) {
                                        if (rbTerminal.getValue().equals("-1")) {
                                            if (String.valueOf(tr.getTerminalId()).equals(rbTerminal.getValue())) {
                                                terminalName = tr.getTerminalName();
                                                break;
                                            }
                                        }
                                    }
                                }
                                if(rbTerminal.getValue().equals("-1")){
                                    if(terminalName.equals("")){
                                        Terminal currentTerminal = new Terminal();
                                        currentTerminal.setTerminalId(CommonFunctions.tryParseInt(rbTerminal.getValue()));

                                        new Activation().TerminalNotAvailable(
                                                terminalName,
                                                currentTerminal.getTerminalId()
                                        );
                                    } else {
                                        Terminal currentTerminal = new Terminal();
                                        currentTerminal.setTerminalId(CommonFunctions.tryParseInt(rbTerminal.getValue()));

                                        // Negative ids, such as the -1 placeholder, are never
                                        // offered for activation.
                                        if(currentTerminal.getTerminalId() >= 0) {
                                            new Activation().ActivationAlert(
                                                    terminalName,
                                                    currentTerminal.getTerminalId()
                                            );
                                        }
                                    }
                                } else {
                                    Terminal currentTerminal = new Terminal();
                                    currentTerminal.setTerminalId(CommonFunctions.tryParseInt(rbTerminal.getValue()));

                                    // Same rule as above: only an id of 0 or more leads to the
                                    // activation dialog.
                                    if(currentTerminal.getTerminalId() >= 0) {
                                        new Activation().ActivationAlert(
                                                terminalName,
                                                currentTerminal.getTerminalId()
                                        );
                                    }
                                }

                            } else if (aBoolean.getMessage().equals("TERMINAL_NOT_SELECTED")) {
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while decoding the terminals or building the dialogs, such as
                    // the JsonSyntaxException Gson throws for malformed JSON, is shown in a long
                    // toast after the localized prefix.
                    Toast.makeText(mActivity, getString(R.string.settings_activity_terminal_lincense_async_error) + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Two licence dialogs for a terminal; only ActivationAlert can start WriteLicence.
     */
    public class Activation{
        public void ActivationAlert(String terminalName, int actTerminalID){
            // Confirming shows the spinner and starts WriteLicence for the given id; declining
            // just closes the dialog. The terminal name fills the localized message through
            // String.format.
            AlertDialog alert = new AlertDialog.Builder(mActivity)
                    .setTitle(getString(R.string.settings_activity_license_alert_title))
                    .setMessage(String.format(getString(R.string.settings_activity_license_alert_message), terminalName))
                    .setPositiveButton(
                            getString(R.string.settings_activity_license_alert_positive_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    pbUdbWorking.show();
                                    new WriteLicence().execute(actTerminalID);
                                }
                            })
                    .setNegativeButton(
                            getString(R.string.settings_activity_license_alert_negative_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                    .show();

            // An AlertDialog's message view exists only after the dialog is shown, which is why
            // the builder's show() comes before this lookup; the text is then centred.
            TextView message = (TextView) alert.findViewById(android.R.id.message);
            message.setGravity(Gravity.CENTER);
            alert.show();
        }

        public void TerminalNotAvailable(String terminalName, int terminalID){
            // Informational only: the terminal id, not the name, goes into the message, and OK
            // just closes the dialog.
            AlertDialog alert = new AlertDialog.Builder(mActivity)
                    .setTitle(getString(R.string.settings_activity_license_alert_title))
                    .setMessage(
                            String.format(
                                    getString(R.string.settings_activity_license_alert_message_not_available),
                                    String.valueOf(terminalID)
                            )
                    )
                    .setPositiveButton(
                            getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                    .show();

            TextView message = (TextView) alert.findViewById(android.R.id.message);
            message.setGravity(Gravity.CENTER);
            alert.show();
        }
    }

    /**
     * Activates the licence for the terminal id passed as the first parameter. A failure is kept
     * in a field and signalled by a null result, which onPostExecute turns into a toast.
     */
    public class WriteLicence extends AsyncTask<Integer, Integer, WebServiceTerminalLicenceResponse> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs those two in order,
         * so the main thread sees the stored value.
         */
        private Exception exception;

        @Override
        protected WebServiceTerminalLicenceResponse doInBackground(Integer... integers) {
            try {
                ConnectionSettingsValues collectedValues = collectSettingsFromViews();
                // Same address check as in AsyncGetTerminals, but unlike that task this one does
                // not write the connection preferences first.
                if (collectedValues.get_webServiceDomain().isEmpty() || collectedValues.get_webServiceName().isEmpty() || collectedValues.get_webServicePath().isEmpty()) {
                    throw new Exception(mActivity.getString(R.string.web_service_fill_missing_values));
                } else {
                    WebService webService = new WebService(mActivity);
                    // integers[0] is required; calling execute with no argument throws inside the
                    // try and ends as a null result.
                    WebServiceTerminalLicenceResponse result = webService.WriteLicence(integers[0]);

                    return result;
                }
            } catch (Exception ex) {
                exception = ex;
                return null;
            }
        }

        @Override
        protected void onPostExecute(WebServiceTerminalLicenceResponse response) {
            if (pbUdbWorking != null) {
                pbUdbWorking.dismiss();
            }

            // doInBackground failed; report the stored exception instead
            if (response == null) {
                Toast.makeText(
                        mActivity.getBaseContext(),
                        getString(R.string.settings_activity_license_error_activation_error) + (exception != null ? exception.getMessage() : ""),
                        Toast.LENGTH_LONG
                ).show();
                return;
            }

            // Error replies get a long toast with the server message, which is also logged.
            if (response.isError()) {
                Toast.makeText(
                        mActivity.getBaseContext(),
                        getString(R.string.settings_activity_license_error_activation_error) + response.getMessage(),
                        Toast.LENGTH_LONG
                ).show();

                Log.e("ACTIVATION ERROR", response.getMessage());
            } else {

                // Known status codes choose the dialog text; each code other than OK gets the
                // warning icon. An unknown code shows a dialog with an empty message and the
                // accept icon.
                String alertMessage = "";
                boolean alertEnable = false;

                // The codes are distinct, so at most one of these checks matches the message.
                if (response.getMessage().equals("NO_LIC_COUNTER")) {
                    alertMessage = getString(R.string.settings_activity_license_error_no_activation_counter);
                    alertEnable = true;
                }

                if (response.getMessage().equals("NO_LIC_AVAILABLE")) {
                    alertMessage = getString(R.string.settings_activity_license_error_no_license_available);
                    alertEnable = true;
                }

                if (response.getMessage().equals("LIC_COUNTER_ERROR")) {
                    alertMessage = getString(R.string.settings_activity_license_error_activation_counter_error);
                    alertEnable = true;
                }

                if (response.getMessage().equals("ALREADY_PAIRED")) {
                    alertMessage = getString(R.string.settings_activity_license_error_terminal_already_paired);
                    alertEnable = true;
                }

                if (response.getMessage().equals("PAIRED_TO_DIFF_DEVICEID")) {
                    alertMessage = getString(R.string.settings_activity_license_error_terminal_id_already_in_use);
                    alertEnable = true;
                }

                if (response.getMessage().equals("OK")) {
                    alertMessage = getString(R.string.settings_activity_license_activation_successful);
                    alertEnable = false;
                }

                // The neutral button only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                        .setNeutralButton(getString(R.string.ok), (dialog, which) -> {
                        })
                        .setTitle(getString(R.string.settings_activity_license_activation_response))
                        .setMessage(alertMessage);
                if (alertEnable) {
                    builder.setIcon(R.drawable.ic_warning);
                } else {
                    builder.setIcon(R.drawable.ic_action_accept);
                }
                builder.show();
            }
        }
    }

    /**
     * With unsaved changes, offers save, leave without saving, or cancel, which keeps the screen
     * open. Each leaving path goes through onBackPressed, so the result intent is always set.
     */
    private void backPressedEvent() {
        if (unsavedFlag) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.alert_box_connection_settings_save_message_title))
                    .setPositiveButton(getString(R.string.action_save), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saving runs before onBackPressed, so the stored list is already
                            // updated when the caller receives the result.
                            addOrUpdateSettings(collectSettingsFromViews());
                            onBackPressed();
                        }
                    })
                    .setNeutralButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null);

            AlertDialog dialog = builder.create();
            builder.show();
        } else {
            onBackPressed();
        }
    }

    /**
     * Builds a settings object from the current view state. tryParseInt handles non-numeric
     * timeout and terminal key text, whatever that method returns for such input. The id is always
     * taken from the intent, or -1 when no extras came with it. The name is the stored set's, or
     * the one a new set gets when it is saved.
     */
    private ConnectionSettingsValues collectSettingsFromViews() {
        ConnectionSettingsValues csValues = new ConnectionSettingsValues();
        csValues.set_settingTitle(iiSettingName.getValue());
        csValues.set_secureConnection(cbSecureAccess.getChecked());
        csValues.set_webServiceDomain(iiDomainName.getValue());
        csValues.set_webServicePath(iiWebServicePath.getValue());
        csValues.set_webServiceName(iiWebServiceName.getValue());
        csValues.set_webServiceTimeout(CommonFunctions.tryParseInt(iiWebServiceTimeout.getValue()));
        csValues.set_accessWithPassword(cbPasswordProtected.getChecked());
        csValues.set_userName(iiWebServiceUsername.getValue());
        csValues.set_userPassword(iiWebServicePassword.getValue());
        csValues.set_terminalIdx(CommonFunctions.tryParseInt(rbTerminal.getKey()));
        csValues.set_terminalName(rbTerminal.getValue());
        csValues.set_settingId(_settingsSetId);
        csValues.set_settingName("MOBOS" + String.valueOf(_settingsSetId));
        // The loop has no break, so if ids repeat the last matching stored set supplies the name.
        for (ConnectionSettingsValues csv : getAllSettingsSets()) {
            if (csv.get_settingId() == _settingsSetId) {
                csValues.set_settingName(csv.get_settingName());
            }
        }

        return csValues;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow leads to the same save prompt as the hardware Back key.
        if (item.getItemId() == android.R.id.home) {
            backPressedEvent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Build.VERSION.SDK is the API level as text. Above level 5, the first Back press, not its
        // auto-repeats, goes to the save prompt and is consumed, so the default back handling does
        // not run.
        if (Integer.parseInt(Build.VERSION.SDK) > 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backPressedEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads all stored sets, edits the matching one in place or appends the new one, and writes
     * the whole list back to preferences.
     */
    private void addOrUpdateSettings(ConnectionSettingsValues values) {

        boolean settingsFound = false;

        List<ConnectionSettingsValues> allSettingsSets = getAllSettingsSets();

        if (!_isNewSetting) {
            for (ConnectionSettingsValues csv : allSettingsSets) {
                if (values.get_settingId() == csv.get_settingId()) {
                    settingsFound = true;
                    // A stored name that is not "MOBOS" in any letter case is replaced by "MOBOS"
                    // plus the id, e.g. id 3 gives "MOBOS3"; a name equal to "mobos" ignoring case
                    // is kept.
                    if(!csv.get_settingName().toUpperCase().equals("mobos".toUpperCase())) {
                        csv.set_settingName("MOBOS"+String.valueOf(_settingsSetId));
                    }
                    // Every editable field is copied from the views; the set's id is left as it
                    // was.
                    csv.set_settingTitle(values.get_settingTitle());
                    csv.set_secureConnection(values.is_secureConnection());
                    csv.set_webServiceDomain(values.get_webServiceDomain());
                    csv.set_webServicePath(values.get_webServicePath());
                    csv.set_webServiceName(values.get_webServiceName());
                    csv.set_webServiceTimeout(values.get_webServiceTimeout());
                    csv.set_accessWithPassword(values.is_accessWithPassword());
                    csv.set_userName(values.get_userName());
                    csv.set_userPassword(values.get_userPassword());
                    csv.set_terminalIdx(values.get_terminalIdx());
                    csv.set_terminalName(values.get_terminalName());

                    break;
                }
            }

            // When the set is gone, an error dialog appears and the list is written back
            // unchanged, so the edited values are not stored.
            if(!settingsFound){
                new AlertDialog.Builder(mActivity)
                        .setTitle(getString(R.string.error))
                        .setMessage(getString(R.string.settings_set_not_found_message))
                        .setPositiveButton(getString(R.string.ok), null)
                        .show();
                updateSettingsListToPreference(allSettingsSets);
                return;
            }

        } else {
            // A new set's name comes from the current id; with no extras in the intent that gives
            // "MOBOS-1".
            values.set_settingName("MOBOS"+String.valueOf(_settingsSetId));
            allSettingsSets.add(values);
        }

        updateSettingsListToPreference(allSettingsSets);
    }

    private List<ConnectionSettingsValues> getAllSettingsSets() {
        // Each string in the preference set is one Gson-serialized ConnectionSettingsValues. A
        // missing preference gives an empty list, and the order follows the returned Set's
        // iteration order.
        Set<String> settingsSets = new CommonFunctions().PreferencesGetStringSet(this, "connection_settings_list", null);
        List<ConnectionSettingsValues> returnSettingsList = new ArrayList<>();
        if (settingsSets != null) {
            for (String jsonSettingsSet : settingsSets) {
                returnSettingsList.add(new Gson().fromJson(jsonSettingsSet, ConnectionSettingsValues.class));
            }
        }

        return returnSettingsList;
    }

    private void updateSettingsListToPreference(List<ConnectionSettingsValues> allSettingsSets) {
        Gson gson = new Gson();
        // Because this is a HashSet, two sets that serialize to identical JSON collapse into a
        // single stored entry.
        Set<String> newAllSettings = new HashSet<>();
        if (allSettingsSets != null) {

            for (ConnectionSettingsValues newList : allSettingsSets) {
                String listedVariants = gson.toJson(newList);
                newAllSettings.add(listedVariants);
            }
        }

        // The new string set replaces the stored one as a whole.
        CommonFunctions.PreferencesPutStringSet(this, "connection_settings_list", newAllSettings);
    }

    private void updateConnectionPreferences(Activity mActivity, ConnectionSettingsValues values) {
        // Copies one set into the flat preference keys that describe the active connection; a null
        // set writes nothing.
        if (values != null) {
            CommonFunctions.PreferencesPutBoolean(mActivity, "secure_webservice_access", values.is_secureConnection());
            CommonFunctions.PreferencesPutString(mActivity, "web_service_domain", values.get_webServiceDomain());
            CommonFunctions.PreferencesPutString(mActivity, "web_service_path", values.get_webServicePath());
            CommonFunctions.PreferencesPutString(mActivity, "web_service_name", values.get_webServiceName());
            CommonFunctions.PreferencesPutString(mActivity, "web_service_timeout", String.valueOf(values.get_webServiceTimeout()));
            CommonFunctions.PreferencesPutBoolean(mActivity, "password_protected_access", values.is_accessWithPassword());
            CommonFunctions.PreferencesPutString(mActivity, "web_service_user", values.get_userName());
            CommonFunctions.PreferencesPutString(mActivity, "web_service_pass", values.get_userPassword());
            // The database file name comes from the set name plus ".db", for example "MOBOS3.db".
            CommonFunctions.PreferencesPutString(mActivity, "selected_database", (values.get_settingName() + ".db"));
        }
    }

    //Override the onBackPressed to pass some info back to our Activity
    @Override
    public void onBackPressed() {
        // RESULT_OK is returned on every exit through here, whether or not anything was saved; the
        // caller only learns whether the set was new.
        Intent intent = new Intent();
        intent.putExtra("IS_NEW_CONNECTION_SETTINGS", _isNewSetting);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When IFC.scanDispatchHookEnabled is true, key input is treated as scanner output: keys
        // A, 1, then Enter give barcodeScannerFired("A1"). Only Enter events are consumed, so
        // printable key-downs still reach the focused view as well. With the flag false, or with
        // an empty buffer at Enter, events go through normal dispatch.
        if (IFC.scanDispatchHookEnabled) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {//only if button is down, otherwise our thing is going to fire twice for every scan!
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    //check if previous is "empty" - in that case pass it to other fragments
                    if (!_scanBuffer.isEmpty()) {
                        return true;//prevent enter from being dispatched to any other views - we know we have scan buffer ready here
                    }
                } else {
                    // getUnicodeChar returns 0 for keys with no character, such as Shift, so those
                    // keys add nothing to the buffer.
                    if (event.getUnicodeChar(event.getMetaState()) != 0) {
                        _scanBuffer += (char) event.getUnicodeChar(event.getMetaState());
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (!_scanBuffer.isEmpty()) {
                    barcodeScannerFired(_scanBuffer);
                    _scanBuffer = "";
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Parses the scanned text with SettingsParser. When the result reports at least one valid
     * setting, each non-null value overwrites its view and a toast shows the count; a null result
     * or a count of 0 leaves the screen as it is. The set name and the terminal are never changed
     * by a scan.
     */
    public void barcodeScannerFired(String scannedData) {

        ScanSettings sSetting = settingsParser.parse(scannedData);

        if (sSetting != null) {

            if (sSetting.getValidSettingsNumber() > 0) {

                // The screen is marked unsaved before the fields change, so the Back prompt will
                // offer to store the scanned values.
                unsavedFlag = true;

                if (sSetting.getSecure_HTTP() != null) {
                    cbSecureAccess.setChecked(sSetting.getSecure_HTTP());
                }

                if (sSetting.getServer_path() != null) {
                    iiDomainName.setValue(sSetting.getServer_path());
                }

                if (sSetting.getWs_path() != null) {
                    iiWebServicePath.setValue(sSetting.getWs_path());
                }

                if (sSetting.getWs_name() != null) {
                    iiWebServiceName.setValue(sSetting.getWs_name());
                }

                if (sSetting.getWs_timeout() != null) {
                    iiWebServiceTimeout.setValue(sSetting.getWs_timeout());
                }

                if (sSetting.getWs_authentication() != null) {
                    cbPasswordProtected.setChecked(sSetting.getWs_authentication());
                }

                if (sSetting.getWs_user() != null) {
                    iiWebServiceUsername.setValue(sSetting.getWs_user());
                }

                if (sSetting.getWs_password() != null) {
                    iiWebServicePassword.setValue(sSetting.getWs_password());
                }

                Toast.makeText(
                        this,
                        String.format(
                                getString(R.string.login_activity_settings_code_success_message),
                                String.valueOf(sSetting.getValidSettingsNumber())
                        ),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }
}
