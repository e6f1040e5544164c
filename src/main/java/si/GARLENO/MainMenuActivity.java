/*
 * Shows the main menu, built from the User that the previous activity passed under the "USER"
 * extra, and carries out whatever the user picks. The activity only hosts the fragment and handles
 * action-bar items; the fragment does the real work. The fragment's lifecycle sets things up in a
 * fixed order: onCreateView reads the user, onViewCreated finds the list, and onActivityCreated
 * fills the list and attaches the click handler. Five of the six entries open another activity,
 * passing their MyMenu and a filter object as extras. The send entry asks for confirmation and
 * then runs a background task that checks access, uploads the local inventory changes and uploads
 * photos in batches of ten; on success it offers to start a database update. The send task and the
 * update runnable share the fragment's single progress dialog field.
 */
package si.GARLENO;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.InventoryDocument;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.User;
import si.GARLENO.Domain.WebServiceResponse;
import si.GARLENO.SupportClasses.AsyncUpdateHelper;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Hosts the menu fragment in R.id.container and turns the action-bar Up arrow into a back press.
 */
public class MainMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // On recreation the fragment manager restores the existing fragment by itself, so adding
        // one here again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }

        // The Up arrow enabled here has no parent activity to go to; onOptionsItemSelected handles
        // android.R.id.home as a plain back press.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * action_clear is consumed without any action, home is treated as back, and any other id is
     * left to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_clear:
                return true;
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * Assigned in onViewCreated, so it is null until the view exists.
         */
        ListView lvMenu = null;
        /**
         * Set in onCreateView and stays null when the launching intent carried no extras.
         */
        User user;
        /**
         * Created in onActivityCreated, replaced by a new dialog in
         * AsyncSendDocHelper.onPreExecute, and later reused by getDatabaseUpdate, which also hands
         * it to AsyncUpdateHelper.
         */
        ProgressDialog pbUdbWorking;

        /**
         * Holds the most recent update task started by getDatabaseUpdate.
         */
        protected AsyncUpdateHelper _asyncWebService;

        /**
         * The framework recreates fragments through a public no-argument constructor, so this one
         * must stay even though it is empty.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main_menu, container, false);

            //ker je menu aktivnost odvisna od uporabnka, preberem objekt user, ki je bil pripet od prejšnje aktivnosti
            Bundle bundle = getActivity().getIntent().getExtras();
            // Reset first so a recreated view never keeps a user from an earlier intent.
            user = null;
            if(bundle != null) {
                user = (User) bundle.getSerializable("USER");
            }
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            lvMenu = (ListView) view.findViewById(R.id.main_menu_lv_menu);
        }

        /**
         * Runs after onCreateView and onViewCreated, so both user and lvMenu are already set
         * before fillMenuItems and setOnItemClickListener use them.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            pbUdbWorking = new ProgressDialog(getActivity());
            fillMenuItems();
            lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lvMenuClicked(parent, view, position, id);
                }
            });
        }

        /**
         * Chooses the action from the tapped entry's docType: 1, 2, 4, 5 and 6 each start a
         * different activity, 3 asks whether to send, and any other value does nothing. For
         * example, tapping the third row (position 2) gives docType 3 and shows the send
         * confirmation.
         */
        private void lvMenuClicked(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = null;
            // The adapter holds MyMenu objects, so the row item can be cast straight back to the
            // entry that fillMenuItems created.
            MyMenu myMenu = ((MyMenu)lvMenu.getItemAtPosition(position));

            if(myMenu != null) {

                if(myMenu.get_docType() == 1) {
                    intent = new Intent(getActivity(), AutomaticInventory.class);
                    intent.putExtra("MYMENU", myMenu);
                    startActivity(intent);
                }
                else if (myMenu.get_docType() == 2) {
                    intent = new Intent(getActivity(), ManualInventory.class);
                    intent.putExtra("MYMENU", myMenu);
                    startActivity(intent);
                }
                else if (myMenu.get_docType() == 3) {
                    // The dialog uses the clicked row's context. The same view is later passed to
                    // AsyncSendDocHelper, whose progress dialog is built from that context.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(view.getContext());
                    builder1.setTitle(getString(R.string.main_menu_ad_send_title));
                    builder1.setMessage(getString(R.string.main_menu_ad_send_message));
                    builder1.setPositiveButton(getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    new AsyncSendDocHelper(view).execute(0);
                                }
                            });
                    // The No button has an empty handler, so it only closes the dialog.
                    builder1.setNegativeButton(getString(R.string.no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    builder1.setIcon(android.R.drawable.ic_dialog_alert);
                    builder1.show();
                }
                else if (myMenu.get_docType() == 4) {
                    intent = new Intent(getActivity(), NewAsset.class);
                    // Only the firm is filled in on the FilterParameters that NewAsset receives.
                    FilterParameters filterParameters = new FilterParameters();
                    filterParameters.set_firm(myMenu.get_firm());
                    intent.putExtra("FILTERPARAMETERS", filterParameters);
                    intent.putExtra("MYMENU", myMenu);
                    startActivity(intent);
                }
                else if (myMenu.get_docType() == 5) {
                    intent = new Intent(getActivity(), RFID.class);

                    // Position 0 always holds the docType 1 entry because fillMenuItems adds it
                    // first, so the RFID screen also receives the automatic inventory entry.
                    // Reordering the list would change what is passed here.
                    MyMenu automaticInventoryMenu = (MyMenu)lvMenu.getItemAtPosition(0);

                    MyFilter myFilter = new MyFilter();
                    myFilter.set_firm(myMenu.get_firm());
                    // The type and the empty search text are fixed values for this screen; only
                    // the firm comes from the tapped entry.
                    myFilter.set_type(1012);
                    myFilter.set_searchText("");

                    intent.putExtra("MYFILTER", myFilter);
                    intent.putExtra("MYMENU", myMenu);
                    intent.putExtra("AUTOMATIC_INVENTORY_MENU", automaticInventoryMenu);
                    startActivity(intent);
                }
                else if (myMenu.get_docType() == 6) {
                    intent = new Intent(getActivity(), PairingBarcodeWithRFID.class);
                    // Same extras as for NewAsset: a filter that carries only the firm, plus the
                    // tapped entry.
                    FilterParameters filterParameters = new FilterParameters();
                    filterParameters.set_firm(myMenu.get_firm());
                    intent.putExtra("FILTERPARAMETERS", filterParameters);
                    intent.putExtra("MYMENU", myMenu);
                    startActivity(intent);
                }
            }
        }

        /**
         * Builds exactly six entries, with docType 1 to 6 in that order, each carrying the user's
         * index and firm. The order is significant because the docType 5 branch reads position 0.
         * ArrayAdapter shows each item through its toString(), so the text of a row depends on
         * MyMenu.toString() rather than directly on the title set here.
         */
        private void fillMenuItems() {
            List<MyMenu> myMenuList = new ArrayList<MyMenu>();

            MyMenu myDocType = new MyMenu();
            myDocType.set_userIdx(user.get_userIdx());
            myDocType.set_firm(user.get_firm());
            myDocType.set_docType(1);
            myDocType.set_menuTitle(getString(R.string.menu_automatic));
            myMenuList.add(myDocType);

            MyMenu myDocType2 = new MyMenu();
            myDocType2.set_userIdx(user.get_userIdx());
            myDocType2.set_firm(user.get_firm());
            myDocType2.set_docType(2);
            myDocType2.set_menuTitle(getString(R.string.menu_manual));
            myMenuList.add(myDocType2);

            MyMenu myDocType3 = new MyMenu();
            myDocType3.set_userIdx(user.get_userIdx());
            myDocType3.set_firm(user.get_firm());
            myDocType3.set_docType(3);
            myDocType3.set_menuTitle(getString(R.string.menu_send));
            myMenuList.add(myDocType3);

            MyMenu myDocType4 = new MyMenu();
            myDocType4.set_userIdx(user.get_userIdx());
            myDocType4.set_firm(user.get_firm());
            myDocType4.set_docType(4);
            myDocType4.set_menuTitle(getString(R.string.menu_new_asset));
            myMenuList.add(myDocType4);

            MyMenu myDocType5 = new MyMenu();
            myDocType5.set_userIdx(user.get_userIdx());
            myDocType5.set_firm(user.get_firm());
            myDocType5.set_docType(5);
            myDocType5.set_menuTitle(getString(R.string.menu_rfid));
            myMenuList.add(myDocType5);

            MyMenu myDocType6 = new MyMenu();
            myDocType6.set_userIdx(user.get_userIdx());
            myDocType6.set_firm(user.get_firm());
            myDocType6.set_docType(6);
            myDocType6.set_menuTitle(getString(R.string.menu_pairing));
            myMenuList.add(myDocType6);

            // getActivity() returns null once the fragment is detached; in that case no adapter is
            // set and the list stays empty.
            if(getActivity() != null) {
                ArrayAdapter<MyMenu> adapter = new ArrayAdapter<MyMenu>(getActivity(), android.R.layout.simple_list_item_1, myMenuList);
                lvMenu.setAdapter(adapter);
            }
        }

        /**
         * An inner, non-static class, so it calls the fragment's getActivity(), getString() and
         * isAdded() and writes the shared pbUdbWorking. A spinner is shown before the background
         * work and is dismissed in onPostExecute, or in onCancelled if the task is cancelled.
         */
        public class AsyncSendDocHelper extends AsyncTask<Integer, Integer, WebServiceResponse> {
            private View contextView;

            public AsyncSendDocHelper(View contextView) {
                this.contextView = contextView;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is not cancelable, so the user cannot interrupt the upload with the
                // back key.
                pbUdbWorking = new ProgressDialog(contextView.getContext());
                pbUdbWorking.setMessage(getString(R.string.main_menu_async_pb_sending));
                pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pbUdbWorking.setCancelable(false);
                pbUdbWorking.show();
            }

            /**
             * Returns the access-check response if that check failed, an error if the local
             * inventory changes are incomplete, and otherwise the send response. The one
             * exception: when the send succeeds but the photo upload reports an error, the photo
             * error is returned instead.
             */
            @Override
            protected WebServiceResponse doInBackground(Integer... params) {

                //v tej metodi poteka vsa komunikacija, ki zahteva dostop do interneta (ali intranata);
                //nemogoče je do objektov grafičnega vmesnika dostopati iz te metode

                WebService webServiceCommunication = new WebService(getActivity());

                WebServiceResponse checkResponse = webServiceCommunication.CheckIfAccessToProgramIsBlocked();

                if (!checkResponse.is_error()) {

                    DbComm dbComm = new DbComm(getActivity());
                    InventoryDocument inventoryDocument = dbComm.getInventoryChanges();
                    // Eight checks: the document itself and each of its seven parts must be
                    // non-null before anything is sent.
                    if(inventoryDocument == null
                            || inventoryDocument.get_invBarCode() == null
                            || inventoryDocument.get_invStock() == null
                            || inventoryDocument.get_invInventory() == null
                            || inventoryDocument.get_invObjectPhoto() == null
                            || inventoryDocument.get_invInventorySignature() == null
                            || inventoryDocument.get_invSignatureStockLink() == null
                            || inventoryDocument.get_invSignatureParameters() == null ) {

                        return WebServiceResponse.newInstanceWithErrorMessage(getString(R.string.main_menu_toast_error_inventory_changes));
                    }
                    else {

                        WebServiceResponse sendChangesResponse = webServiceCommunication.invOSSendChanges(inventoryDocument);

                        // A null from the service becomes an error response, so the is_error()
                        // call below always has an object to work on.
                        if(sendChangesResponse == null) {
                            sendChangesResponse = WebServiceResponse.newInstanceWithErrorMessage("No response");
                        }

                        if(!sendChangesResponse.is_error()) {
                            //mark all changes as preformed
                            dbComm.updateChangesAfterSuccessfulInvOSSending();
                            dbComm.deleteAllWrongLocationRfid();
                            WebServiceResponse sendObjectPhotoResponse = sendObjectPhoto();
                            if(sendObjectPhotoResponse.is_error()) {
                                return sendObjectPhotoResponse;
                            }
                        }
                        // Returned both when the send failed and when it and the photo upload both
                        // succeeded.
                        return sendChangesResponse;
                    }
                }
                else {
                    return checkResponse;
                }
            }

            //te tri ne potrebujem uporabiati
            @Override
            protected void onProgressUpdate(Integer... values) {
                Integer temp = values[0] * 2;
            }

            @Override
            protected void onCancelled() {
                // Android calls onCancelled instead of onPostExecute for a cancelled task, so
                // without this the non-cancelable spinner would stay on screen.
                super.onCancelled();
                pbUdbWorking.dismiss();
                Log.i("WebService", "PREKLICAN");
            }

            /**
             * Sends photos in batches of at most ten. Each batch is prepared under its own list
             * index, starting at 100, and the loop runs count/10 + 1 times. For example, 23 photos
             * give 3 rounds with indices 100, 101 and 102. A batch that fails is marked as failed
             * and the loop goes on to the next batch. A round whose prepared list is empty stops
             * the loop, and a round where preparation returns false is skipped.
             */
            private WebServiceResponse sendObjectPhoto() {
                DbComm dbComm = new DbComm(getActivity());
                // The default result, a non-error response, is what is returned when every counted
                // photo was sent, including the case of zero photos.
                WebServiceResponse sendObjectPhotoResponse = WebServiceResponse.newInstanceWithResponseString("No pictures");
                int allToSendPhotoCount = dbComm.getAllToSendPhotoCount();
                int packageCount = (allToSendPhotoCount / 10) + 1;
                int listIdx = 99;
                int sendPhotoCount = 0;
                String sendPhotoErrorMessage = "";
                for (int i = 0; i < packageCount; i++) {
                    listIdx++;
                    if (dbComm.prepareNewObjectPhotoList(10, listIdx)) {
                        //preberemo maksimalno 10 slik
                        List invObjectPhotos = dbComm.getObjectPhotoList(listIdx);
                        if(invObjectPhotos != null && invObjectPhotos.size() > 0) {
                            WebService webServiceCommunication = new WebService(getActivity());
                            WebServiceResponse response = webServiceCommunication.invOSSendObjectPhotoChanges(invObjectPhotos);
                            if(!response.is_error()) {
                                sendPhotoCount += invObjectPhotos.size();
                                //mark all changes as preformed
                                dbComm.successfulSendObjectPhoto(listIdx);
                            }
                            else {
                                // Only the message of the last failing batch is kept. When that
                                // message is empty, the response string is used instead.
                                sendPhotoErrorMessage = response.get_error_message();
                                if(sendPhotoErrorMessage == null || sendPhotoErrorMessage.isEmpty()) {
                                    sendPhotoErrorMessage = response.get_response_string();
                                }
                                dbComm.failSendObjectPhoto(listIdx);
                            }
                        }
                        else {
                            break;
                        }
                    }
                }
                // For example, with 23 photos where the second batch fails, 13 are sent, and the
                // error is formatted with 13, 23 and the last failure message.
                if(sendPhotoCount < allToSendPhotoCount) {
                    sendObjectPhotoResponse = WebServiceResponse.newInstanceWithErrorMessage(
                            String.format(getString(R.string.send_object_photo_incomplete), sendPhotoCount, allToSendPhotoCount, sendPhotoErrorMessage));
                }
                return sendObjectPhotoResponse;
            }

            @Override
            protected void onPostExecute(WebServiceResponse result) {
                // The spinner is dismissed before any result dialog is shown, whatever the
                // outcome.
                super.onPostExecute(result);
                if (pbUdbWorking != null && pbUdbWorking.isShowing()) {
                    pbUdbWorking.dismiss();
                }


                // A null result is treated as a generic error, so the checks below always have a
                // response to read.
                if(result == null) {
                    result = WebServiceResponse.newInstanceWithErrorMessage("No response");
                }


                // The blocked-access case is recognised by exact equality with that marker string
                // and gets its own warning instead of the generic failure dialog.
                if (result.is_error() && result.get_error_message().equals("ACCESS_TO_PROGRAM_IS_BLOCKED")) {
                    // isAdded() guards each dialog, because the fragment may have been detached
                    // while the upload ran, and getActivity() would then be null.
                    if (isAdded()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                                .setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setTitle(getString(R.string.attention))
                                .setMessage(getString(R.string.update_db_access_to_database_is_blocked_message));
                        builder.setIcon(R.drawable.ic_warning);
                        builder.show();
                    }
                }
                else if (result.is_error()) {
                    // The raw error is converted into user-facing text by getErrorMessage before
                    // it is shown.
                    String errorMessage = getErrorMessage(result.get_error_message());
                    if (isAdded()) {
                        new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.transfer_unsuccessful))
                                .setMessage(errorMessage)
                                .setNeutralButton(getString(R.string.ok), null)
                                .show();
                    }
                }
                else {
                    if (isAdded()) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.main_menu_async_post_ad_successful_title))
                                .setMessage(getString(R.string.main_menu_async_post_ad_message_continue_with_update))
                                .setPositiveButton(
                                        getString(R.string.yes),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Choosing Yes runs the update runnable directly on
                                                // the UI thread, which reuses the spinner this task
                                                // has just dismissed.
                                                getDatabaseUpdate.run();
                                            }
                                        })
                                .setNegativeButton(
                                        getString(R.string.no),
                                        null);

                        builder.show();
                    }
                }
            }

            /**
             * Looks for HTTP status numbers as substrings and checks them in a fixed order, so the
             * first match wins. For example, "HTTP 401" gets the 401/403 text, and a message
             * containing both "500" and "400" gets the 400 text. The chosen text, or the raw
             * message when nothing matches, is passed to MessageFormat as argument 0 of
             * transfer_unsuccessful_message.
             */
            private String getErrorMessage(String errorMessage) {
                String errorMessageText = errorMessage;

                String responseMessage = getString(R.string.transfer_unsuccessful_message);

                if (errorMessage.contains("400")) {
                    return MessageFormat.format(responseMessage, getString(R.string.ws_error_400));
                } else if (errorMessage.contains("401") || errorMessage.contains("403")) {
                    return MessageFormat.format(responseMessage, getString(R.string.ws_error_401_403));
                } else if (errorMessage.contains("404")) {
                    return MessageFormat.format(responseMessage, getString(R.string.ws_error_404));
                } else if (errorMessage.contains("408")) {
                    return MessageFormat.format(responseMessage, getString(R.string.ws_error_408));
                } else if (errorMessage.contains("500")) {
                    return MessageFormat.format(responseMessage, getString(R.string.ws_error_500));
                } else {
                    return MessageFormat.format(responseMessage, errorMessageText);
                }
            }
        }

        /**
         * Does nothing when the package name is empty. If
         * CommonFunctions.getInventoryChangesStatus allows it, the runnable sets up the shared
         * spinner and starts AsyncUpdateHelper; otherwise it only warns that changes must be sent
         * before updating.
         */
        Runnable getDatabaseUpdate = new Runnable() {
            public void run() {
                String packageName = getActivity().getPackageName();
                ConnectionSettingsValues connectionSettings = CommonFunctions.getSelectedConnectionPreferences(getActivity());
                if (packageName != null && !packageName.isEmpty()) {

                    if (CommonFunctions.getInventoryChangesStatus(getActivity())) {
                        // Reuses whichever dialog pbUdbWorking currently holds, which after a send
                        // is the one created in onPreExecute; the same dialog is then handed to
                        // the helper.
                        pbUdbWorking.setMessage(getString(R.string.update_db_updating_progress_bar));
                        pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        pbUdbWorking.setCancelable(false);
                        pbUdbWorking.setCanceledOnTouchOutside(false);
                        pbUdbWorking.show();
                        //executamo AsyncTask
                        _asyncWebService = new AsyncUpdateHelper(getActivity(), connectionSettings, pbUdbWorking);
                        // The terminal index from the selected connection settings is the first
                        // argument, and null is passed as the second.
                        _asyncWebService.execute(connectionSettings.get_terminalIdx(), null);
                    }
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.warning)
                                .setMessage(R.string.update_db_send_before_update_warning)
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.setIcon(R.drawable.ic_warning);
                        builder.show();
                    }
                }
            }
        };

    }
}
