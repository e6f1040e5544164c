/*
 * Lets a terminal download a fresh database from the web service, either for a chosen route or
 * without one, and offers app package downloads from a web page shown in a WebView. The activity
 * stores the terminal index in a static field, and the retained fragment's background tasks all
 * read it. Each update first checks that no documents are still unsent, then checks the terminal
 * licence, backs up the current database and starts the file download. Loading routes fills a
 * spinner and a parallel list of route IDs, and most update actions also compare server time with
 * device time.
 */
package si.GARLENO;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.kobjects.base64.Base64;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.InventoryDocument;
import si.GARLENO.Domain.ServerTime;
import si.GARLENO.Domain.WebServiceTerminalLicenceResponse;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;
import si.GARLENO.SupportClasses.ServerFileDownloader;

public class UpdateDbActivity extends AppCompatActivity {

	/**
	 * Static so the fragment and its inner tasks can read it without a reference to the activity;
	 * it keeps its last value when an intent carries no extras.
	 */
	public static int terminalIdx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_db);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		//GET TERMINAL IDX FROM FORMER ACTIVITY

		Bundle extras = getIntent().getExtras();
		if(extras!=null)
		{
			// getInt returns 0 when the key is missing from non-null extras.
			terminalIdx = extras.getInt("TERMINALIDX");
		}


		// On recreation the fragment manager restores the existing tagged fragment, so adding
		// another here would stack a second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment(), "UPDATE_DB")
					.commit();
		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.update_db, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate is handled like the system back button.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		/**
		 * Holds the most recently started database update task; each click replaces it with a new
		 * instance.
		 */
		protected AsyncUpdateDbHelper _asyncWebService;
		protected Boolean _flagCancelled;


		//INICIALIZACIJA KOMPONENT
		Spinner spnRoutes;
		Button btnUpdate, btnRefreshRoutes, btnUdbUpdateNoRoute;

		ProgressDialog pbUdbWorking;
		AlertDialog.Builder alrt;

		/**
		 * Set only by the route-loading task; while false, the route update button stays disabled
		 * and a click reloads routes instead of updating.
		 */
		boolean routeFound;

		/**
		 * Route IDs in the same order as the spinner items, so a spinner position indexes straight
		 * into this list.
		 */
		LinkedList<String> allRoutes;

		WebView wwDownload;

		private long fileId = -1;

		String _webAccessProtocol = "HTTP";
		String _webDomain = "";
		private String _webUser;
		private String _webPass;
		boolean _secureWebAccess = false;
		boolean _passwordProtectedAccess = false;
		private Long serverTime = -1L;

		String fileName;

		public PlaceholderFragment() {
		}

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// Retaining the instance keeps routes, flags and running tasks alive across
			// configuration changes instead of rebuilding them.
			setRetainInstance(true);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_update_db, container, false);

			//ACTIONS
			btnUpdate = (Button) rootView.findViewById(R.id.btnUdbUpdate);
			// An empty adapter is set at once so that selection calls on the spinner do not fail
			// before routes have loaded.
			spnRoutes = (Spinner)rootView.findViewById(R.id.spnUdbRoutes);

			//Postavimo adapter spinnerju, da ne pride do NullPointer ob updatu
			spnRoutes.setAdapter(new ArrayAdapter(rootView.getContext(),R.layout.lv_search_routes,new ArrayList<String>()));
			btnRefreshRoutes = (Button)rootView.findViewById(R.id.btnUdbRefreshRoutes);

			pbUdbWorking = new ProgressDialog(rootView.getContext());
			pbUdbWorking.setMessage(getString(R.string.update_db_updating_progress_bar));
			pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pbUdbWorking.setCancelable(false);
			pbUdbWorking.setCanceledOnTouchOutside(false);

			alrt = new AlertDialog.Builder(getActivity());

			btnUdbUpdateNoRoute = (Button)rootView.findViewById(R.id.btnUdbUpdateNoRoute);

			wwDownload = (WebView)rootView.findViewById(R.id.fragment_update_db_wwDownload);

			// Runs after every view lookup above, because it hides some of those views depending
			// on the update type.
			manageUpdatePermissions(rootView);

			return rootView;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			btnUpdate.setOnClickListener(onUpdateClick);
			btnRefreshRoutes.setOnClickListener(onRefreshRoutesClick);
			btnUdbUpdateNoRoute.setOnClickListener(onUpdateNoRouteClick);

			// On first display nothing is loaded yet; routes are fetched only while the route
			// button is visible, so update type 3, which hides it, never requests routes.
			if(!routeFound){
				btnUpdate.setEnabled(false);

				if(btnUpdate.getVisibility()!= View.GONE) btnRefreshRoutes.performClick();
			}

			wwDownload.clearCache(true);

			// The protocol prefix and the secure flag both come from the same preference; the
			// prefix is used only when the domain does not already start with "http".
			_webAccessProtocol = new CommonFunctions().PreferencesGetCheckBoxState(getActivity(), "secure_webservice_access", false) ? "HTTPS://" : "HTTP://";
			_secureWebAccess = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("secure_webservice_access", false);
			_webDomain = new CommonFunctions().PreferencesGetString(getActivity(), "web_service_domain", "");
			_webUser = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("web_service_user", "");
			_webPass = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("web_service_pass", "");
			_passwordProtectedAccess = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("password_protected_access", false);
			String _webServicePath = (_webDomain.toUpperCase().startsWith("HTTP") ? "" : _webAccessProtocol) + _webDomain + "/" + new CommonFunctions().PreferencesGetString(getActivity(), "web_service_path", "");
			_webServicePath = _webServicePath.endsWith("/") ? _webServicePath : _webServicePath + "/";
			Map<String, String> map = new HashMap<String, String>();
			if (_secureWebAccess)
			{
				//// SSL ////
				wwDownload.setWebViewClient(new SSLTolerantWebViewClient()
				{
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url)
					{
						Map<String, String> map = new HashMap<String, String>();
						map.put("Authorization", "Basic " + Base64.encode((_webUser + ":" + _webPass).getBytes()));
						view.loadUrl(url, map);
						return true;
					}
				});
				// The first page load receives the same header through this map; without secure
				// access null is passed and no header is sent.
				map.put("Authorization", "Basic " + Base64.encode((_webUser + ":" + _webPass).getBytes()));
			}
			else
			{
				wwDownload.setWebViewClient(new WebViewClient());
			}
			// The user name forms a path segment only under password-protected access; otherwise
			// that segment is left empty.
			wwDownload.loadUrl(_webServicePath + "transfer/" + (_passwordProtectedAccess ? _webUser : "") + "/" + getActivity().getPackageName() + "/updates/" + "updates.aspx", !_secureWebAccess ? null : map);

			wwDownload.setDownloadListener(new DownloadListener() {
				@Override
				public void onDownloadStart(String url, String userAgent,
											String contentDisposition, String mimetype,
											long contentLength) {

					// Downloads start only when no documents are waiting to be sent; otherwise
					// checkDocumentsStatus shows its dialog and the download is ignored.
					if(checkDocumentsStatus()){
						url = Uri.parse(url).toString();

						String fileLocation = Environment.getExternalStorageDirectory()+File.separator+
								Environment.DIRECTORY_DOWNLOADS+File.separator+"MOBOS.APK";

						new ServerFileDownloader(getActivity(),
								fileLocation, null).execute(url);
						// The receiver is registered for every accepted download and removes
						// itself on the first broadcast it handles.
						getActivity().registerReceiver(onComplete,
								new IntentFilter("si.GARLENO.FileDownloadedSuccessfuly"));
					}
				}
			});
		}

		private void manageUpdatePermissions(View rootView)
		{
			String strRoute = getActivity().getPackageName();
			if (strRoute != null && !strRoute.isEmpty())
			{
				// This package always forces update type 3, overwriting any stored preference
				// before it is read below.
				if (strRoute.equals("si.GARLENO.AssetManagement"))
				{
					CommonFunctions.PreferencesPutString(getActivity(), "db_update_type", "3");
				}
			}
			// Type 3 hides the whole route section, type 2 hides the no-route section, and the
			// default 1 or any other number leaves both visible; a non-numeric stored value makes
			// parseInt throw.
			int dbUpdateType = Integer.parseInt(new CommonFunctions().PreferencesGetString(getActivity(), "db_update_type", "1"));
			switch (dbUpdateType)
			{
				case 3:
					rootView.findViewById(R.id.fragment_update_db_tvUpdateRoute).setVisibility(View.GONE);
					rootView.findViewById(R.id.fragment_update_db_tvUpdateRouteHint).setVisibility(View.GONE);
					rootView.findViewById(R.id.fragment_update_db_rlUpdateRoute).setVisibility(View.GONE);
					rootView.findViewById(R.id.fragment_update_db_verticalLine).setVisibility(View.GONE);
					btnRefreshRoutes.setVisibility(View.GONE);
					btnUpdate.setVisibility(View.GONE);
					spnRoutes.setVisibility(View.GONE);
					break;
				case 2:
					rootView.findViewById(R.id.fragment_update_db_tvUpdateNoRoute).setVisibility(View.GONE);
					rootView.findViewById(R.id.fragment_update_db_tvUpdateNoRouteHint).setVisibility(View.GONE);
					btnUdbUpdateNoRoute.setVisibility(View.GONE);
					break;
			}
		}

		public View.OnClickListener onUpdateClick = new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				// The unsent-documents check comes first; when it fails, the dialog it opened is
				// the only feedback and no update starts.
				if(checkDocumentsStatus())
				{
					if(!routeFound) //Poskusi osveziti route
					{
						fillSpinnerWithRoutes();
						Toast.makeText(v.getContext(),
								getString(R.string.update_db_choose_route_before_update),
								Toast.LENGTH_LONG).show();
					}
					else
					{
						String strRoute;
						String strRouteName;
						// Position -1 means nothing is selected; null is then stored for both
						// preferences and passed to the task as the route.
						if(spnRoutes.getSelectedItemPosition() == -1)
							strRoute = null;
						else
							strRoute = allRoutes.get(spnRoutes.getSelectedItemPosition());
						if(spnRoutes.getSelectedItemPosition() == -1)
							strRouteName = null;
						else
							strRouteName = spnRoutes.getSelectedItem().toString();
						// The chosen route and its display text are saved before the task starts,
						// so they persist whatever the update outcome.
						CommonFunctions.PreferencesPutString(getActivity(), "selected_route", strRoute);
						CommonFunctions.PreferencesPutString(getActivity(), "selected_route_name", strRouteName);
						pbUdbWorking.show();
						_asyncWebService = new AsyncUpdateDbHelper(getActivity());
						// The task receives the static terminal index and the route ID; the
						// progress dialog shown just before is dismissed in its onPostExecute.
						_asyncWebService.execute(terminalIdx, strRoute);
					}
				}
				// Runs on every click, whether or not an update was started.
				getServerTime();   //Pridobitev cas s strezniku za primerjavo
			}
		};

		/**
		 * Returns true when there is nothing pending: either no change data or a required list is
		 * null, or all seven change lists are empty; any non-empty list returns false.
		 */
		private boolean getInventoryChangesStatus() {
			DbComm dbc = new DbComm(getActivity());
			InventoryDocument headInv = dbc.getInventoryChanges();
			if(headInv != null && headInv.get_invBarCode() != null && headInv.get_invInventory() != null && headInv.get_invStock() != null && headInv.get_invObjectPhoto() != null){
				if(headInv.get_invBarCode().size() > 0
						|| headInv.get_invStock().size() > 0
						|| headInv.get_invInventory().size() > 0
						|| headInv.get_invObjectPhoto().size() > 0
						|| headInv.get_invSignatureParameters().size() > 0
						|| headInv.get_invSignatureStockLink().size() > 0
						|| headInv.get_invInventorySignature().size() > 0
						)
					return false;
				else
					return true;
			}
			return true;
		}

		public View.OnClickListener onUpdateNoRouteClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String packageName = getActivity().getPackageName();
				if (packageName != null && !packageName.isEmpty())
				{
					// This package checks pending inventory changes instead of unsent documents
					// and shows a warning toast when some exist.
					if (packageName.equals("si.GARLENO.AssetManagement"))
					{
						if (getInventoryChangesStatus())
						{
							pbUdbWorking.show();
							_asyncWebService = new AsyncUpdateDbHelper(getActivity());
							// A null route asks the service to prepare the database without a
							// route filter.
							_asyncWebService.execute(terminalIdx, null);
						}
						else
						{
							Toast.makeText(getActivity(),
									getString(R.string.update_db_send_before_update_warning), Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						if(checkDocumentsStatus())
						{
							// The stored route is cleared so later steps do not reuse an earlier
							// route choice; the inventory branch above leaves it untouched.
							CommonFunctions.PreferencesPutString(getActivity(), "selected_route", null);
							pbUdbWorking.show();
							_asyncWebService = new AsyncUpdateDbHelper(getActivity());
							_asyncWebService.execute(terminalIdx, null);
						}
					}
				}
			}
		};

		public View.OnClickListener onRefreshRoutesClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both calls only start background tasks and return at once; their results arrive
				// in the tasks' onPostExecute.
				fillSpinnerWithRoutes();
				getServerTime(); //Pridobitev cas s strezniku za primerjavo
			}
		};

		/**
		 * Returns true only when the unsent list exists and is empty; in the other cases it shows
		 * a dialog and returns false at once, without waiting for the user.
		 */
		public boolean checkDocumentsStatus(){
			DbComm dbc = new DbComm(getActivity());
			List<String> unsentDocs = dbc.getAllUnsentHeadsHumanReadable(null,getActivity());
			if(unsentDocs != null && unsentDocs.size() == 0) return true;
			else if(unsentDocs!= null)
			{
				// The positive button opens a second dialog that lists the unsent documents as
				// returned by the database helper.
				new AlertDialog.Builder(getActivity())
						.setTitle(getString(R.string.attention))
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).setPositiveButton(getString(R.string.update_db_show_open_documents), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// The outer dialog can outlive the fragment's attachment, so the list
						// dialog is built only while an activity is still present.
						if (getActivity() != null)
						{
							try
							{
								AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
								builder.setTitle(getString(R.string.update_db_unsent_documents));
								builder.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
									}
								});
								builder.setAdapter(
										new ArrayAdapter<String>(getActivity(), R.layout.documents_list, unsentDocs),
										new DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(DialogInterface dialog, int which)
											{

											}
										});
								builder.show();
							} catch (Exception e)
							{
								Log.e(getString(R.string.error), e.getMessage());
							}
						}
					}
				})
						.setMessage(getString(R.string.update_db_unsent_documents_preventing_update_message))
						.show();
			}
			else
			{
				// A null list means the unsent documents could not be read, which also blocks the
				// update.
				new AlertDialog.Builder(getActivity()).
						setTitle(getString(R.string.error)).
						setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).setMessage(getString(R.string.update_db_unable_to_check_unsent_documents)).show();
			}
			return false;
		}

		private void getServerTime()
		{
			AsyncGetServerTime asyncGetServerTill = new AsyncGetServerTime(getActivity());
			// The time check needs the terminal index, taken from the static field set by the
			// activity.
			asyncGetServerTill.execute(terminalIdx);
		}

		private void fillSpinnerWithRoutes(){
			AsyncGetRoutesHelper asyncGetRoutes = new AsyncGetRoutesHelper(getActivity());
			asyncGetRoutes.execute(terminalIdx);
		}

		/**
		 * Overrides the SSL error callback only to pass it to the default WebViewClient handling.
		 */
		public class SSLTolerantWebViewClient extends WebViewClient
		{
			@Override
			public void onReceivedSslError(WebView view,
										   SslErrorHandler handler, SslError error)
			{
				super.onReceivedSslError(view, handler, error);
			}
		}

		BroadcastReceiver onComplete=new BroadcastReceiver() {
			@Override
			public void onReceive(Context ctxt, Intent intent)
			{
				// Unregistering first keeps one registration from handling more than one
				// broadcast.
				getActivity().unregisterReceiver(onComplete);
				try {
					Bundle bundle = intent.getExtras();
					// The downloaded file path comes from the broadcast's FILE_NAME extra; with no
					// extras an empty path is used.
					String strFile = bundle != null ? bundle.getString("FILE_NAME") : "";

					Intent install = new Intent(Intent.ACTION_VIEW);
					// A file URI with the package-archive MIME type makes the system offer to
					// install the downloaded file.
					install.setDataAndType( Uri.parse("file://" + strFile),
							"application/vnd.android.package-archive" );
					// A new-task flag lets the install screen start as its own task.
					install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					getActivity().startActivity(install);
				} catch (Exception ee) {
					// Any failure to build or launch the install intent is shown to the user as a
					// toast with the exception message.
					Toast toast = Toast.makeText(getActivity(), ee.getMessage(), Toast.LENGTH_LONG);
					toast.show();
				}
			}

		};

		/**
		 * WebView client that loads every requested url in the same view.
		 */
		private class MyClient extends WebViewClient {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL in this view and returning true keeps link navigation inside the
				// WebView instead of an external browser.
				view.loadUrl(url);
				return true;
			}
		}

		/**
		 * Shows an error page unless the loaded page title is the updates page.
		 */
		private class MyChromeClient extends WebChromeClient {
			@Override
			public void onReceivedTitle(WebView view, String title)
			{
				super.onReceivedTitle(view, title);
				// A page whose title lacks the expected marker text is stopped and replaced with
				// an error page built from three string resources; a matching page switches the
				// view to MyClient.
				if(!title.contains("MOBOS UPDATE"))
				{
					view.stopLoading();
					view.clearFormData();
					// The error page needs string resources, so it is shown only while the
					// fragment is attached.
					if(getActivity() != null)
					{
						view.loadData(
								String.format("%s%s%s",
										getActivity().getString(R.string.update_db_error_root_html),
										getActivity().getString(R.string.update_db_error_page),
										getActivity().getString(R.string.update_db_error_end_html)),
								"text/html",
								"");
					}
				}
				else
				{
					view.setWebViewClient(new MyClient());
				}
			}
		}


		/**
		 * Async Task
		 */
		public class AsyncUpdateDbHelper extends AsyncTask<Object, Integer, String> //Vhod, sprememba progressbar-a, return type
		{
			private Activity _activity;
			WebServiceTerminalLicenceResponse lr;
			public AsyncUpdateDbHelper(Activity insAct)
			{
				_activity = insAct;
			}

			@Override
			protected String doInBackground(Object... params)
			{
				
				// Needs both parameters: the terminal index and the route ID, which may be null;
				// when the fragment is detached or a parameter is missing, the licence is not
				// checked and an empty string is returned.
				if(isAdded() && params.length > 1)
				{
					int terminalIdx = Integer.parseInt(params[0].toString());

					String selSubParts;
					if(params[1] ==null)
						selSubParts = null;
					else selSubParts = params[1].toString();

					WebService ws = new WebService(_activity);
					lr = ws.CheckLicence(terminalIdx);//PREVERJANJE LICENCE TERMINALA
					// The licence passes only when there is no error and the returned message
					// equals the static terminal index, for example "12" for index 12.
					if (lr.isError()==false && lr.getMessage().equals(String.valueOf(UpdateDbActivity.terminalIdx)))
					{
						// The service prepares the database for the terminal and optional route;
						// the returned string is used later as the file name in the download URL
						// or as a MANDATORY_CHECK message.
						String returnString = ws.prepareDatabaseForTerminal(terminalIdx, selSubParts);
						return returnString;
					}
				}
				return "";
			}

			@Override
			protected void onProgressUpdate(Integer... values)
			{
				super.onProgressUpdate(values);
			}

			@Override
			protected void onCancelled() {
				super.onCancelled();
				Log.i("makemachine", "onCancelled()");
			}

			@Override
			protected void onPostExecute(String result)
			{
				super.onPostExecute(result);

				if(isAdded())
				{
					if(pbUdbWorking != null){pbUdbWorking.dismiss();}
					// A result starting with MANDATORY_CHECK carries a message after that prefix,
					// which is shown in a toast instead of downloading.
					if (result.startsWith("MANDATORY_CHECK"))
						Toast.makeText(_activity, result.replace("MANDATORY_CHECK", ""), Toast.LENGTH_LONG).show();
					else
					{
						// The licence message is compared with the static terminal index again; an
						// empty result from a failed check leads to the licence alert below.
						if (lr.getMessage().equals(String.valueOf(terminalIdx)))
						{
							//get settings for server
							String _webAccessProtocol = (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("secure_webservice_access", false) ? "HTTPS://" : "HTTP://");
							String _webDomain = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("web_service_domain", "") + "/";
							String _webServicePath = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("web_service_path", "") + "/";
							boolean _webPassProtection = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("password_protected_access", false);
							String downloadUrl = (_webDomain.toUpperCase().startsWith("HTTP") ? "" : _webAccessProtocol) + _webDomain + _webServicePath + "transfer/" + (_webPassProtection ? _webUser + "/" : "") + _activity.getPackageName() + '/' + result;
							String sourceDBPath = Environment.getExternalStorageDirectory() + File.separator + "/Android/data/" +
									_activity.getPackageName() + "/databases/" + "mobos.db";
							String destinationDBPath = Environment.getExternalStorageDirectory() + File.separator + "/Android/data/" +
									_activity.getPackageName() + "/databases/" + "mobos_old.db";

							try
							{
								final File sourceDBFile = new File(sourceDBPath);
								final File destinationDBFile = new File(destinationDBPath);

								// The current database is copied to the backup file first; if it
								// does not exist, nothing is copied and the download still goes
								// ahead.
								if (sourceDBFile.exists())
								{
									FileChannel src = new FileInputStream(sourceDBFile).getChannel();
									FileChannel dst = new FileOutputStream(destinationDBFile).getChannel();
									// Copies the whole source channel into the backup file,
									// starting at offset 0.
									dst.transferFrom(src, 0, src.size());
									src.close();
									dst.close();
								}
							} catch (Exception e)
							{
								// A failed backup only shows a toast; the download below still
								// starts.
								Toast.makeText(_activity, getString(R.string.update_db_backup_failure), Toast.LENGTH_LONG).show();
							}
							
							// Both the database path and the backup path go to the downloader,
							// which fetches the prepared file from the built URL.
							new ServerFileDownloader(_activity, sourceDBPath, destinationDBPath).execute(downloadUrl);
						}
						else
							licenceReposnseAlertBuilder(lr);
					}
				}
			}

			public void licenceReposnseAlertBuilder(WebServiceTerminalLicenceResponse lr)
			{
				// An error flag means the licence could not be checked; without it the terminal
				// was checked and found not licensed, and both dialogs append the service message.
				if (lr.isError())
				{
					String message = getString(R.string.update_db_failed_to_check_license)+lr.getMessage();
					AlertDialog.Builder builder =
							new AlertDialog.Builder(_activity)
									.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int which)
										{//ok
										}
									})
									.setTitle(getString(R.string.update_db_license_check_error))
									.setMessage(message);
					builder.setIcon(R.drawable.ic_warning);
					builder.show();
				}
				else
				{
					String message = getActivity().getString(R.string.update_db_license_terminal_not_licensed)+lr.getMessage();
					AlertDialog.Builder builder =
							new AlertDialog.Builder(_activity)
									.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int which)
										{//ok
										}
									})
									.setTitle(getActivity().getString(R.string.update_db_license_check_failed))
									.setMessage(message);
					builder.setIcon(R.drawable.ic_warning);
					builder.show();
				}
			}
		}

		/**
		 * Asinhrono preverjanje casa strezniku
		 */
		public class AsyncGetServerTime extends AsyncTask<Integer, Integer, ServerTime>
		{
			private Activity _activity;
			WebServiceTerminalLicenceResponse lr;

			public AsyncGetServerTime(Activity insAct)
			{
				_activity = insAct;
			}

			@Override
			protected ServerTime doInBackground(Integer... params)
			{
				// A fresh ServerTime is returned when the fragment is detached or no index is
				// given, so the service call happens only with a valid parameter.
				ServerTime st=new ServerTime();
				if(isAdded() && params.length > 0)
				{
					int terminalIdx = Integer.parseInt(params[0].toString());
					WebService ws = new WebService(_activity);
					st = ws.getServerTimeInMiliseconds(terminalIdx);
				}
				return st;
			}

			@Override
			protected void onProgressUpdate(Integer... values)
			{
				super.onProgressUpdate(values);
			}

			@Override
			protected void onCancelled() {
				super.onCancelled();
				Log.i("makemachine", "onCancelled()");
			}

			@Override
			protected void onPostExecute(ServerTime result)
			{
				super.onPostExecute(result);

				if(isAdded())
				{
					Long now =  System.currentTimeMillis();
					// The threshold is 30 × 60 × 1000 = 1,800,000 ms; a device at 10:00 against a
					// server at 10:45 differs by 2,700,000 ms, so the warning shows; a null result
					// shows the error dialog instead.
					if (result == null || Math.abs(now - result.get_miliseconds()) > 30 * 60 * 1000)  //30 minut
					{
						timeSettingsMessageBuilder(result, now);
					}
				}
			}

			public void timeSettingsMessageBuilder(ServerTime st, Long now)
			{
				if (st != null)
				{
					String message;
					// Fills the warning text with the server time and device time, both formatted
					// with the shared UI date-time mask.
					message = MessageFormat.format(getString(R.string.update_db_activity_change_time_warning_message),
							IFC.DATE_TIME_MASK_UI.format(st.get_miliseconds()),
							IFC.DATE_TIME_MASK_UI.format(new Date(now)));

					AlertDialog.Builder builder =
							new AlertDialog.Builder(_activity)
									.setTitle(R.string.update_db_activity_change_time_warning_title)
									.setMessage(message)
									.setPositiveButton(getString(R.string.update_db_activity_change_time_warning_change), new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int which)
										{
											// Opens the system date and time settings so the user
											// can correct the clock.
											startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
										}
									});
					builder.setIcon(R.drawable.ic_warning);
					builder.show();
				}
				else
				{ 
					// A null result means the server time could not be read, so only an error
					// message with an OK button is shown.
					String message = getString(R.string.update_db_activity_change_time_error_message);
					AlertDialog.Builder builder =
							new AlertDialog.Builder(_activity)
									.setTitle(getString(R.string.update_db_activity_change_time_error_message_title))
									.setMessage(message)
									.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int which)
										{	//OK
										}
									});
					builder.setIcon(R.drawable.ic_warning);
					builder.show();

				}
			}
		}
		
		/**
		 * Asinhrono pridobivanje rut s streznika
		 */
		public class AsyncGetRoutesHelper extends AsyncTask<Integer, Integer, LinkedHashMap<String,String>>
		{
			private Activity _activity;
			ProgressDialog pdRoutWorking;

			public AsyncGetRoutesHelper(Activity insAct)
			{
				_activity = insAct;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Created on the UI thread before the background work starts, and dismissed in
				// onPostExecute or onCancelled.
				pdRoutWorking = new ProgressDialog(_activity);
				pdRoutWorking.setMessage(getString(R.string.update_db_getting_routes));
				pdRoutWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pdRoutWorking.setCancelable(false);
				pdRoutWorking.setCanceledOnTouchOutside(false);
				pdRoutWorking.show();
			}

			@Override
			protected void onProgressUpdate(Integer... values)
			{

				int valueCalc;

				valueCalc = (values[0].intValue() * 2);
			}

			@Override
			protected void onCancelled() {
				super.onCancelled();
				pdRoutWorking.dismiss();
				Toast.makeText(_activity,
						getString(R.string.update_db_getting_routes_error),
						Toast.LENGTH_LONG).show();
				Log.i("WebService", "PREKLICAN");
			}

			@Override
			protected LinkedHashMap<String,String> doInBackground(Integer... params)
			{
				LinkedHashMap<String, String> returnList=null;
				// Stays null when the fragment is detached or no index was passed, which
				// onPostExecute treats like a server access error.
				if(isAdded() && params.length > 0)
				{
					int terminalIdx = Integer.parseInt(params[0].toString());
					WebService ws = new WebService(_activity);
					returnList = ws.getAllRoutesForTerminal(terminalIdx);
				}
				return returnList;
			}

			@Override
			protected void onPostExecute(LinkedHashMap<String,String> result)
			{
				super.onPostExecute(result);

				if(isAdded())
				{
					// Both lists are rebuilt on every result, so a failed load leaves the spinner
					// empty rather than holding stale routes.
					allRoutes = new LinkedList<String>(); //rabimo ID za nadaljnje delo
					LinkedList<String> lsRoutes = new LinkedList<String>();

					if(result == null){ //v primeru, da pride do napake pri dostopu do strežnika
						routeFound = false;
						Toast.makeText(_activity,
								getString(R.string.update_db_getting_routes_check_connection_error),
								Toast.LENGTH_LONG).show();
					}
					else
					{
						// Key order from the LinkedHashMap matches the loop below, so spinner
						// position n and allRoutes index n refer to the same route.
						allRoutes.addAll(result.keySet());

						for (Map.Entry<String, String> entry : result.entrySet())
						{
							// Each spinner item shows the route ID and name, for example "12:
							// North".
							lsRoutes.add( entry.getKey() + ": " + entry.getValue());
						}

						// Only a successful load enables the update button; a failed one leaves
						// its enabled state unchanged.
						routeFound = true;
						btnUpdate.setEnabled(true);
					}

					// The adapter is replaced in both cases, so the spinner always reflects the
					// latest attempt.
					ArrayAdapter<String> aa = new ArrayAdapter<String>(_activity,R.layout.lv_search_routes,lsRoutes);
					spnRoutes.setAdapter(aa);

					if(pdRoutWorking != null)
						pdRoutWorking.dismiss();
				}
			}
		}

		/**
		 * Pridobi obvezno verzijo APKja s streznika
		 */

		public class AsyncGetMandatoryApkVersionHelper extends AsyncTask<String, Integer, String>
		{
			private Activity _activity;
			ProgressDialog pdRoutWorking;

			public AsyncGetMandatoryApkVersionHelper(Activity insAct)
			{
				_activity = insAct;
			}

			@Override
			protected void onPreExecute()
			{
				super.onPreExecute();
				pdRoutWorking = new ProgressDialog(_activity);
				pdRoutWorking.setMessage(getString(R.string.update_db_checking_apk_version));
				pdRoutWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pdRoutWorking.setCancelable(false);
				pdRoutWorking.setCanceledOnTouchOutside(false);
				pdRoutWorking.show();
			}

			@Override
			protected void onProgressUpdate(Integer... values)
			{

				int valueCalc;
				valueCalc = (values[0].intValue() * 2);
			}


			@Override
			protected void onCancelled()
			{
				super.onCancelled();
				pdRoutWorking.dismiss();
				Toast.makeText(_activity,
						getString(R.string.update_db_checking_apk_version_error),
						Toast.LENGTH_LONG).show();
				Log.i("WebService", "PREKLICAN MANDATORY CHECK");
			}

			@Override
			protected String doInBackground(String ... params) {
				String returnStr=null;
				// The parameter contents are not read, but at least one must be passed for the
				// service to be called; otherwise null is returned.
				if (isAdded() && params != null && params.length>0)
				{
					WebService ws = new WebService(_activity);
					returnStr = ws.GetMandatoryApkVersion();
				}
				return returnStr;

			}

			@Override
			protected void onPostExecute(String result)
			{
				super.onPostExecute(result);

				// The returned version string is not used here; the result only dismisses the
				// progress dialog.
				if (isAdded())
				{
					if (pdRoutWorking != null)
					{
						pdRoutWorking.dismiss();
					}
				}
			}
		}
	}

}
