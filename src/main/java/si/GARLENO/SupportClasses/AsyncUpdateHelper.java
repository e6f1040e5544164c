/*
 * Runs a database update for a terminal: in the background it asks the web service whether program
 * access is blocked, checks the terminal licence and asks the server to prepare a database,
 * returning a string. On the UI thread it dismisses the progress dialog and either shows an alert
 * or toast, or builds the download URL, copies the local database to a backup and starts a
 * ServerFileDownloader. The licence response is stored in a field by doInBackground and read again
 * in onPostExecute. The download path reads the connection settings passed to the three-argument
 * constructor.
 */
package si.GARLENO.SupportClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.Domain.WebServiceResponse;
import si.GARLENO.Domain.WebServiceTerminalLicenceResponse;
import si.GARLENO.R;

/**
 * The String result is either an error text, a text starting with MANDATORY_CHECK, an empty
 * string, or the name appended to the server download path.
 */
public class AsyncUpdateHelper extends AsyncTask<Object, Integer, String> {
    private Activity _activity;
    private ProgressDialog _pbUdbWorking;

    private ConnectionSettingsValues _selectedConnectionSettingsValues;
    /**
     * Stays null when doInBackground returns before the licence check; onPostExecute uses that
     * null to pick its alert.
     */
    WebServiceTerminalLicenceResponse licenceResponse;
    WebServiceResponse isAccessToProgramBlocked;

    public AsyncUpdateHelper(Activity activity) {
        _activity = activity;
    }

    public AsyncUpdateHelper(Activity activity, ConnectionSettingsValues selectedConnectionSettingsValues, ProgressDialog pbUdbWorking) {
        _activity = activity;
        _selectedConnectionSettingsValues = selectedConnectionSettingsValues;
        _pbUdbWorking = pbUdbWorking;
    }

    @Override
    protected String doInBackground(Object... params) {
        // params[0] must parse as an int terminal index, or parseInt throws; params[1] is the
        // database name and may be null. With fewer than two params the result is "".
        if(params.length > 1) {
            int terminalIdx = Integer.parseInt(params[0].toString());
            String databaseName = params[1] != null ? params[1].toString() : null;
            WebService webService = new WebService(_activity);

            // Any error here becomes the result, so the licence is never checked and
            // licenceResponse stays null.
            isAccessToProgramBlocked = webService.CheckIfAccessToProgramIsBlocked();
            if(isAccessToProgramBlocked.is_error()) {
                if (isAccessToProgramBlocked.get_error_message().equals("ACCESS_TO_PROGRAM_IS_BLOCKED"))
                    return "ACCESS_TO_PROGRAM_IS_BLOCKED";
                return isAccessToProgramBlocked.get_error_message();
            }

            licenceResponse = webService.CheckLicence(terminalIdx);

            // Preparation runs only when the licence check succeeded and its message equals the
            // selected terminal index, e.g. index 7 needs message "7"; otherwise "" is returned
            // with licenceResponse set.
            if (!licenceResponse.isError() && licenceResponse.getMessage().equals(String.valueOf(_selectedConnectionSettingsValues.get_terminalIdx())) ) {
                // Pripravi serversko bazo za prenos
                return webService.prepareDatabaseForTerminal(terminalIdx, databaseName);
            }
        }
        return "";
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Log.i("makemachine", "onCancelled()");
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The progress dialog is closed before any outcome is shown.
        if(_pbUdbWorking != null) {
            _pbUdbWorking.dismiss();
        }

        if(result.equals("ACCESS_TO_PROGRAM_IS_BLOCKED")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_activity)
                    .setNeutralButton(_activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                        }
                    })
                    .setTitle(_activity.getString(R.string.attention))
                    .setMessage(_activity.getString(R.string.update_db_access_to_database_is_blocked_message));
            builder.setIcon(R.drawable.ic_warning);

            builder.show();
        } else {
            // The marker is stripped and the rest shown, e.g. "MANDATORY_CHECKUpdate" toasts
            // "Update". This is tested before the licence match, so it wins even for a licensed
            // terminal.
            if(result.startsWith("MANDATORY_CHECK")) {
                Toast.makeText(_activity, result.replace("MANDATORY_CHECK", ""), Toast.LENGTH_LONG).show();
            } else if(licenceResponse != null && licenceResponse.getMessage().equals(String.valueOf(_selectedConnectionSettingsValues.get_terminalIdx())) ) {
                // Null domain or path count as empty, and each gets a trailing slash.
                String httpUrl = "";
                String baseUrl = _selectedConnectionSettingsValues.get_webServiceDomain() != null ? _selectedConnectionSettingsValues.get_webServiceDomain() : "";
                baseUrl += "/";
                String servicePath = _selectedConnectionSettingsValues.get_webServicePath() != null ? _selectedConnectionSettingsValues.get_webServicePath() : "";
                servicePath += "/";
                boolean PWprotection = _selectedConnectionSettingsValues.is_accessWithPassword();
                String username = _selectedConnectionSettingsValues.get_userName();
                String userFolder = "";

                //Preveri če je v url prevzet http ali https
                if (!baseUrl.toUpperCase().startsWith ("HTTP")) {
                    //if secureConnection is true - do secure connections - otherwise don't.
                    if (!_selectedConnectionSettingsValues.is_secureConnection()) {
                        httpUrl = "HTTP://";
                    } else {
                        httpUrl = "HTTPS://";
                    }
                } else {
                    httpUrl = "";
                }

                if (PWprotection)
                    userFolder = username + "/";

                // Local databases live in a "databases" folder under the app's external files
                // directory.
                File dbFile = new File(_activity.getExternalFilesDir(null), "databases");
                String serverFile = httpUrl + baseUrl + servicePath + "transfer/" + userFolder + _activity.getPackageName() + '/' + result;
                // The live database is named after the setting, and its backup adds "_old" before
                // ".db".
                String sourceFile = dbFile.getPath() + "/" + _selectedConnectionSettingsValues.get_settingName() + ".db";
                String backupFile = dbFile.getPath() + "/" + _selectedConnectionSettingsValues.get_settingName() + "_old.db";

                // Naredi kopijo uporabnikove baze
                try {
                    File source = new File(sourceFile);
                    File backup = new File(backupFile);

                    // A copy is made only if the database exists. Any failure only shows a toast,
                    // and the download below still starts.
                    if (source.exists()) {
                        FileChannel src = new FileInputStream(source).getChannel();
                        FileChannel dst = new FileOutputStream(backup).getChannel();
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();
                    }
                } catch (Exception ex) {
                    Toast.makeText(_activity, _activity.getString(R.string.update_db_backup_failure), Toast.LENGTH_LONG).show();
                }

                // Poskuši prekopirati bazo
                ServerFileDownloader task = new ServerFileDownloader(_activity, sourceFile, backupFile);
                // The downloader gets both local paths along with the server URL.
                task.execute(serverFile);
            } else {
                // Reached when the licence never matched: a null response means the check never
                // ran, for example after a non-blocking access-check error.
                if (licenceResponse == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(_activity)
                            .setNeutralButton(_activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                }
                            })
                            .setTitle(_activity.getString(R.string.update_db_license_check_error_is_null))
                            .setMessage(_activity.getString(R.string.update_db_failed_to_check_license_is_null));
                    builder.setIcon(R.drawable.ic_warning);

                    builder.show();
                } else {
                    // A response exists but reported an error or a different terminal index.
                    licenceReposnseAlertBuilder(licenceResponse);
                }
            }
        }
    }

    /**
     * Builds an alert for a failed licence check and displays it to the user.<br>
     * The alert differs depending on whether the response reports an error or an unlicensed terminal.
     * @param response
     *            response of the licence check
     */
    public void licenceReposnseAlertBuilder(WebServiceTerminalLicenceResponse response) {
        // An error response gets the failure text plus its message. Any other response, such as
        // one whose message differs from the terminal index, gets the not-licensed text plus that
        // message.
        String message;
        if(response.isError()) {
            message = _activity.getString(R.string.update_db_failed_to_check_license) + response.getMessage();
            AlertDialog.Builder builder = new AlertDialog.Builder(_activity)
                    .setNeutralButton(_activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        // The empty listener makes the button only close the dialog.
                        public void onClick(DialogInterface dialog, int i) {
                        }
                    })
                    .setTitle(_activity.getString(R.string.update_db_license_check_error))
                    .setMessage(message);
            builder.setIcon(R.drawable.ic_warning);

            builder.show();
        } else {
            message = _activity.getApplicationContext().getString(R.string.update_db_license_terminal_not_licensed) + response.getMessage();
            AlertDialog.Builder builder = new AlertDialog.Builder(_activity)
                    .setNeutralButton(_activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                        }
                    })
                    .setTitle(_activity.getApplicationContext().getString(R.string.update_db_license_check_failed))
                    .setMessage(message);
            builder.setIcon(R.drawable.ic_warning);

            builder.show();
        }

    }

    /**
     * Progress is never published, so this stays empty.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
    }
}
