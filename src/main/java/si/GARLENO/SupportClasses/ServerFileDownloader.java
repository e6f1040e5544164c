/*
 * Downloads one file from a URL on a background thread into a device path, showing a progress
 * dialog, and then either reports success or offers to restore a backup copy. The constructor
 * reads the secure-access flag and web-service credentials from default shared preferences and
 * builds the dialog. execute passes the URL, doInBackground hands it to downloadFile, which
 * streams the body into _devDestinationFile and publishes progress every 20 KB, and onPostExecute
 * acts on the boolean result on the UI thread. _err carries the failure message from the worker to
 * the error dialog, and _backupDestinationFile is deleted on success or copied back over the
 * destination on failure.
 */
package si.GARLENO.SupportClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import si.GARLENO.MainMenuActivity;
import si.GARLENO.R;
import si.GARLENO.TLSSocketFactory.TrustManager;

public class ServerFileDownloader extends AsyncTask <String, Integer, Boolean>
{
	/**
	 * Created in the constructor and left null if the activity was null or dialog setup threw;
	 * downloadFile may switch it to spinner style before the first progress update shows it.
	 */
	ProgressDialog pbUdbWorking = null;
	boolean _secureWebAccess = false;
	/**
	 * Message of the exception that ended downloadFile, used as the body of the failure dialog; it
	 * stays empty when the download failed without an exception, such as a file that could not be
	 * created.
	 */
	private String _err = "";
	private String _devDestinationFile = "";
	/**
	 * Optional path of a copy of the previous file; null turns off both the delete on success and
	 * the restore on failure.
	 */
	private String _backupDestinationFile = null;
	private Activity activity = null;
	private String _webUser;
	private String _webPass;
	
	
	
	/**
	 * Paths and preferences are stored only for a non-null activity; for a null one the thrown
	 * exception is caught and logged, leaving every field at its default.
	 */
	public ServerFileDownloader (Activity activity, String devDestinationFile, String backupDestinationFile)
	{
		try {
			if (activity != null) {
				this.activity = activity;
				_devDestinationFile = devDestinationFile;
				_backupDestinationFile = backupDestinationFile;

				// check preferences to find out is user opted in for secure web access
				_secureWebAccess =  PreferenceManager.getDefaultSharedPreferences(activity)
						.getBoolean("secure_webservice_access", false);

				_webUser = PreferenceManager.getDefaultSharedPreferences(this.activity).
						getString("web_service_user", "");

				_webPass = PreferenceManager.getDefaultSharedPreferences(this.activity).
						getString("web_service_pass", "");

                /*
                 * create progress bar for long transfers
                 */
				try {
					pbUdbWorking = new ProgressDialog(this.activity);
					pbUdbWorking.setMessage(this.activity.getString(R.string.update_db_transfer_progress_bar));
					pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
					pbUdbWorking.setCancelable(false);
					pbUdbWorking.setCanceledOnTouchOutside(false);
				} catch (Exception e) {
					Log.e ("progress error", e.getMessage());
				}
			} else {
				throw new Exception ("Activity in ServerFileDownloader is null");
			}
		} catch (Exception ex) {
			Log.e("ServerFileDownloader", ex.getMessage());
		}
	}

	/**
	 * Runs on the UI thread after doInBackground; if the activity is already finishing it returns
	 * before dismissing the dialog or touching any file.
	 */
	@Override
	protected void onPostExecute(Boolean result)
	{
		super.onPostExecute(result);

		// if caller activity is finishing don't launch any toast messages
		if (activity != null && activity.isFinishing())
			return;

		if (pbUdbWorking != null)
			pbUdbWorking.dismiss ();
		//close if file downloaded successfully
		if (result) {
			// After a successful download the backup is no longer needed, so it is removed; the
			// boolean result of delete is ignored.
			if (_backupDestinationFile != null) {
				// delete old file
				File fileToDelete = new File(_backupDestinationFile);
				if (fileToDelete.exists()) {
					fileToDelete.delete ();
				}
			}

			// if called from Main menu, just go back
			if (activity instanceof MainMenuActivity) {
				// From the main menu the download only returns to the previous screen, with no
				// broadcast and no result code.
				activity.onBackPressed();
			} else {
				// broadcast event of successful file transfer
				Intent intent = new Intent();
				// Listeners learn the downloaded path from the FILE_NAME extra; the result code
				// then reaches whoever started this activity, before finish closes it.
				intent.setAction("si.GARLENO.FileDownloadedSuccessfuly");
				intent.putExtra("FILE_NAME", _devDestinationFile);
				activity.sendBroadcast(intent);

				activity.setResult(android.app.Activity.RESULT_OK, new Intent());
				// close activity
				activity.finish();
			}
		} else {
			//error message if file not successfully downloaded
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(activity.getString(R.string.server_file_downloader_unsuccessful_refresh_title));
			builder.setMessage(_err);
			builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// OK
					//restore file
					if (_backupDestinationFile != null) {
						// Copies the backup over the destination with a channel transfer from
						// position 0 for the backup's full size, then removes the backup; any I/O
						// error only shows a toast, and the activity is finished either way.
						try {
							File destination = null;
							destination = new File(_devDestinationFile);
							File original = null;
							original = new File(_backupDestinationFile);

							if (original.exists()) {
                                /* First input stream */
								FileChannel sourceChannel=null;
								sourceChannel = new FileInputStream(original).getChannel();
                                /* Second output stream. */
								FileChannel destinationChannel = new FileOutputStream(destination).getChannel();
                                /* Transfer the entire file. */
								destinationChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
                                /* Close channels after transfer. */
								sourceChannel.close();
								destinationChannel.close();

								// delete backup
								original.delete ();
							}
						} catch (Exception ex) {
							Toast.makeText(activity, activity.getString(R.string.server_file_downloader_unsuccessful_restore), Toast.LENGTH_LONG).show();
						}
					}
					activity.finish();
				}
			});
			// Cancelling with back only dismisses the dialog, without restoring the backup or
			// finishing the activity.
			builder.setCancelable(true);
			AlertDialog alert = builder.create ();
			alert.show();

			// The result code is set at once while the dialog is still showing; the activity is
			// finished only from the OK button.
			activity.setResult(android.app.Activity.RESULT_CANCELED, new Intent());
		}
	}

	/**
	 * Receives kilobytes transferred so far; the dialog is shown on the first update, which comes
	 * at 20480 bytes as 20, so a download shorter than 20 KB never shows it.
	 */
	@Override
	protected void onProgressUpdate(Integer... values)
	{
		if (!pbUdbWorking.isShowing()) {
			pbUdbWorking.show ();
		}
		super.onProgressUpdate(values);
		pbUdbWorking.setProgress (values [0]);
	}

	/**
	 * Only the first URL argument is used; an exception escaping downloadFile is logged and
	 * reported as false.
	 */
	@Override
	protected Boolean doInBackground (String... sUrl)
	{
		try
		{
			return downloadFile (sUrl [0], activity);
		}
		catch (Exception e)
		{
			Log.e("Async DB update err", e.getMessage());
		}
		return false;
	}

	/**
	 * Returns true only when a response below 300 was streamed completely to _devDestinationFile;
	 * both branches set up the connection and progress dialog the same way and differ in
	 * connection type, socket factory and the Basic authorization header.
	 */
	private boolean downloadFile (String sourceFileUrl, Activity activity) {
		InputStream inputStream = null;
		try {
			URL url = new URL(sourceFileUrl);
			// if secure web access enabled in preferences create HTTPSConnection
			if (_secureWebAccess) {
				// With an http URL this cast throws, and the outer catch turns that into false
				// with the exception's message in _err.
				HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
				urlConnection.setRequestProperty ("content-type", "binary/data");
				urlConnection.setSSLSocketFactory (new MyTrustManagerFactory().getSSLSocketFactory (activity));

				//WS authentication
				String userAndPassword = _webUser+":"+_webPass;

				// NO_WRAP keeps the encoded user:pass on one line, as a header value needs.
				urlConnection.setRequestProperty("Authorization",
						"Basic " + Base64.encodeToString(userAndPassword.getBytes(), Base64.NO_WRAP));

				int fileSize = 0;
				long fileSizeLong = 0;
				boolean isNumeric = false;

				//Find out actual file size and set max value to PorgressBar
				String contentLength = urlConnection.getHeaderField("Content-Length");
				// A missing Content-Length leaves fileSizeLong at 0 and a non-number sets
				// isNumeric, so both cases end in the spinner style.
				if (contentLength != null) {
					try {
						//if exception thrown here, set flag isNumeric to indicate that we can't set MAX PB value
						fileSizeLong = Long.parseLong (contentLength);
					} catch (NumberFormatException nfe) {
						isNumeric = true;
					}
				}

				//fileSize in KB
				try {
					// Maximum in whole kilobytes, truncated: Content-Length 1500000 gives 1464,
					// matching the KB values publishProgress sends; a body under 1024 bytes gives
					// 0 and so the spinner.
					fileSize = (int) (fileSizeLong / 1024);
				} catch (NumberFormatException nfe) {
					isNumeric = true;
				}

				if (!isNumeric && (fileSize > 0)) {
					//if file size is numeric and above 0, set max value of PB
					pbUdbWorking.setProgressNumberFormat("%1d/%2d KB");
					pbUdbWorking.setMax (fileSize);
				} else {
					//if file size is not numeric (not returned by HTTP request) set PB style to SPINNER
					pbUdbWorking.setProgressStyle (ProgressDialog.STYLE_SPINNER);
				}

				// expect HTTP 200 OK, so we don't mistakenly save error report
				// instead of the file
				if (urlConnection.getResponseCode() > 299) {
					String responseMsg = urlConnection.getResponseCode() + " " + urlConnection.getResponseMessage();

					// The status line goes only to the log; the user sees the fixed resource
					// message through _err.
					Log.e("downloadFile", "Server response: " + responseMsg);
					throw new Exception(activity.getString(R.string.server_file_downloader_socket_timeout_exception_message));
				}

				inputStream = urlConnection.getInputStream ();
				if (urlConnection.getResponseCode() > 299) {
					String responseMsg = urlConnection.getResponseCode() + " " + urlConnection.getResponseMessage();
					Log.e("downloadFile", "Server response: " + responseMsg);
					throw new Exception(activity.getString(R.string.server_file_downloader_socket_timeout_exception_message));
				}
			} else {
				// set WILDCARD SSL certificate allowed for HTTPS on this connection only
				SSLSocketFactory defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
				// The process-wide socket factory and hostname verifier are saved before
				// allowWildcardSSL and put back in the finally block as soon as openConnection
				// returns or throws, so the changed defaults are in place only while the
				// connection object is created.
				HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
				TrustManager.WildcardX509TrustManager.allowWildcardSSL();
				// open non-HTTPS connection
				HttpURLConnection urlConnection;
				try {
					// HttpsURLConnection is a subclass of HttpURLConnection, so this cast holds
					// for both http and https URLs.
					urlConnection = (HttpURLConnection) url.openConnection();
				} finally {
					// restore the previous process-wide defaults for other connections
					HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
					HttpsURLConnection.setDefaultHostnameVerifier(defaultHostnameVerifier);
				}
				urlConnection.setRequestProperty ("content-type", "binary/data");

				int fileSize = 0;
				long fileSizeLong = 0;
				boolean isNumeric = false;

				//Find out actual file size and set max value to ProgressBar
				String contentLength = urlConnection.getHeaderField("Content-Length");
				if (contentLength != null) {
					try {
						//if exception thrown here, set flag isNumberic to indicate that we can't set MAX PB value
						fileSizeLong = Long.parseLong(contentLength);
					} catch (NumberFormatException nfe) {
						isNumeric = true;
					}
				}

				//fileSize in KB
				try {
					fileSize = (int) (fileSizeLong / (1024));
				} catch (NumberFormatException nfe) {
					isNumeric = true;
				}

				if (!isNumeric && (fileSize > 0)) {
					//if file size is numeric and above 0, set max value of PB
					pbUdbWorking.setProgressNumberFormat("%1d/%2d KB");
					pbUdbWorking.setMax(fileSize);
				} else {
					//if file size is not numeric (not returned by HTTP request) set PB style to SPINNER
					pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				}

				// expect HTTP 200 OK, so we don't mistakenly save error report
				// instead of the file
				if (urlConnection.getResponseCode() > 299) {
					String responseMsg = urlConnection.getResponseCode() + " " + urlConnection.getResponseMessage();

					Log.e("downloadFile", "Server response: " + responseMsg);
					throw new Exception(activity.getString(R.string.server_file_downloader_socket_timeout_exception_message));
				}

				inputStream = urlConnection.getInputStream ();
				if (urlConnection.getResponseCode() > 299) {
					String responseMsg = urlConnection.getResponseCode() + " " + urlConnection.getResponseMessage();

					Log.e("downloadFile", "Server response: " + responseMsg);
					throw new Exception(activity.getString(R.string.server_file_downloader_socket_timeout_exception_message));
				}
			}

			// getInputStream returns a stream or throws, so the else branch is reached only if it
			// returned null.
			if (inputStream != null) {
				File fileNameReceived = new File (_devDestinationFile);
				BufferedInputStream in = new BufferedInputStream(inputStream);
				// Opening the FileOutputStream already creates or truncates the file, so the
				// exists check below normally finds it present.
				FileOutputStream fout = new FileOutputStream(fileNameReceived);
				BufferedOutputStream bout = new BufferedOutputStream(fout);

				if (!fileNameReceived.exists())
				{
					if (!fileNameReceived.createNewFile ())
					{
						return false;
					}
				}

				int i = 0;
				long totalBytes = 0;

				// Copies one byte per read through the buffered streams; every 20480 bytes it
				// publishes the kilobyte count, e.g. 20, 40, 60, so a final partial 20 KB is never
				// reported.
				while ((i = in.read()) != -1)
				{
					bout.write(i);
					totalBytes++;

					if (totalBytes % (20 * 1024) == 0)
					{
						//refresh progress bar everytime when 20 KB of data transfered
						publishProgress ((int)(totalBytes / 1024));
					}
				}

				// The explicit flush is needed because only fout, beneath the buffer, is closed.
				bout.flush();
				fout.close();
			} else {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure, including the status checks above, ends here; a partly written
			// destination file stays in place for onPostExecute to overwrite from the backup.
			_err = ex.getMessage();
			return false;
		}

		return true;
	}
}
