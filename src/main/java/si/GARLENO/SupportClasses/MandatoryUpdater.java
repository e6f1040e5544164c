/*
 * IsMandatoryEqualToCurrentVersion compares the stored mandatory version with the installed one,
 * and setDownloadEnvironment fetches the new APK. The download runs as an AsyncTask. onPreExecute
 * disables the given view and shows a spinner on the UI thread, and doInBackground writes the file
 * on a worker thread. onPostExecute, back on the UI thread, re-enables the view and either opens
 * the installer or shows the error text that doInBackground left in _err.
 */
package si.GARLENO.SupportClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import si.GARLENO.R;

/**
 * The mandatory application version. WebService stores the server's mandatory version and the
 * address of its APK (preferences mandatory_version and mandatory_version_uri) with every call;
 * login waits until that version is installed.
 */
public class MandatoryUpdater {

    /**
     * True when no mandatory version is stored or it equals the installed versionName.
     */
    public static boolean IsMandatoryEqualToCurrentVersion(Context context) {
        String mandatoryVersion = CommonFunctions.PreferencesGetString(context, IFC.PREFERENCES.MANDATORY_VERSION, null);
        if (mandatoryVersion == null || mandatoryVersion.isEmpty()) {
            return true;
        }
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The comparison is on exact text, so "1.2" and "1.2.0" count as different. If the
            // package cannot be found, the method answers false.
            return mandatoryVersion.equals(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Downloads the APK at url into the app's Download folder and hands it to the installer. The
     * view (the login button) stays disabled while the download runs.
     */
    public static void setDownloadEnvironment(String url, Activity activity, View view) {
        new AsyncApkDownloader(activity, view).execute(url);
    }

    private static class AsyncApkDownloader extends AsyncTask<String, Integer, File> {
        private Activity _activity;
        private View _view;
        private ProgressDialog pbDownloading;
        /**
         * Stays empty until doInBackground fails; it then holds the exception message that
         * onPostExecute appends to the failure text.
         */
        private String _err = "";

        AsyncApkDownloader(Activity activity, View view) {
            _activity = activity;
            _view = view;
        }

        @Override
        protected void onPreExecute() {
            if (_view != null) {
                _view.setEnabled(false);
            }
            pbDownloading = new ProgressDialog(_activity);
            pbDownloading.setTitle(_activity.getString(R.string.mandatory_updater_software_update));
            pbDownloading.setMessage(_activity.getString(R.string.mandatory_updater_downloading));
            pbDownloading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot dismiss it while the download runs; only
            // onPostExecute closes it.
            pbDownloading.setCancelable(false);
            pbDownloading.show();
        }

        @Override
        protected File doInBackground(String... sUrl) {
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) new URL(sUrl[0]).openConnection();
                // Any status above 299 ends the download as an exception whose message is the code
                // and reason, for example "404 Not Found", and that message becomes the error
                // text.
                if (urlConnection.getResponseCode() > 299) {
                    throw new Exception(urlConnection.getResponseCode() + " " + urlConnection.getResponseMessage());
                }
                // The file name is fixed, so each download overwrites the previous APK in the
                // app's external Download folder. mkdirs creates that folder when it does not
                // exist yet.
                File apk = new File(_activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "MOBOS.APK");
                apk.getParentFile().mkdirs();
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                FileOutputStream out = new FileOutputStream(apk);
                byte[] buffer = new byte[8192];
                int read;
                // Copies in chunks of 8192 bytes until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.close();
                in.close();
                return apk;
            } catch (Exception ex) {
                _err = CommonFunctions.getExceptionMessage(ex);
                // A null result makes onPostExecute show the failure dialog instead of starting
                // the installer.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File apk) {
            if (pbDownloading != null) {
                pbDownloading.dismiss();
            }
            if (_view != null) {
                _view.setEnabled(true);
            }
            if (apk != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // FileProvider turns the file into a content Uri. The authority must be the one
                // declared for the app's provider, or getUriForFile throws.
                intent.setDataAndType(FileProvider.getUriForFile(_activity, "si.GARLENO.AssetManagement.provider", apk), "application/vnd.android.package-archive");
                // The read grant lets the installer open that content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                _activity.startActivity(intent);
            } else {
                new AlertDialog.Builder(_activity)
                        .setTitle(_activity.getString(R.string.mandatory_updater_software_update))
                        .setMessage(_activity.getString(R.string.mandatory_updater_download_failed) + _err)
                        .setPositiveButton(_activity.getString(R.string.ok), null)
                        .show();
            }
        }
    }
}
