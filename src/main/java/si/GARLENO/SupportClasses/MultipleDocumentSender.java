/*
 * Uploads a list of documents to a web service from a background task and marks each accepted one
 * as closed in the local database. The constructor reads the web-service preferences, opens the
 * two database helpers and shows a progress dialog that cannot be cancelled. doInBackground first
 * fiscalises outstanding documents for the terminal and user; sendDocument then walks the list and
 * publishes progress for each document. onPostExecute turns the outcome into an activity result
 * and a broadcast, plus an alert on failure. The counters and _err are set in the background and
 * read on the UI thread after the task ends.
 */
package si.GARLENO.SupportClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import java.text.MessageFormat;
import java.util.LinkedList;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.Document;
import si.GARLENO.FiscalSI.DbCommFiscalSI;
import si.GARLENO.FiscalSI.FiscalSI;
import si.GARLENO.FiscalSI.FiscalSchemaSI;
import si.GARLENO.FiscalSI.SecuritySI;
import si.GARLENO.R;

/**
 * Sends the documents in the list one by one, after first fiscalising any documents that are not
 * yet fiscalised. The result is reported through the si.GARLENO.DocumentsSentSuccessfuly broadcast
 * in both the success and failure cases.
 */
public class MultipleDocumentSender extends AsyncTask<LinkedList<Document>, Integer, Boolean> {

    private ProgressDialog pbUdbWorking = null;
    private boolean _secureWebAccess = false;
    /**
     * Holds either the reject list beginning "REJECTS:" or an error message. onPostExecute puts it
     * under REJECTED on success, and under DOC_ERROR and in the alert on failure.
     */
    private String _err = "";
    private String _currHead = "";
    private Activity activity;
    private String _webUser;
    private String _webPass;
    private DbComm db;
    private DbCommFiscalSI mDbFiscalSi;
    /**
     * Both stay -1 until sendDocument starts, so a failure during fiscalisation is broadcast with
     * -1 for the sent and total counts.
     */
    private int _documentsSent = -1;
    private int _allDocuments = -1;

    public MultipleDocumentSender(View v, Activity act) {
        super();
        try {
            activity = act;
            // A missing activity throws here and is caught below, leaving the task with no
            // preferences, database helpers or dialog.
            if(activity == null || activity.getApplicationContext() == null)
                throw new Exception("View in ServerFileDownloader is null");

            //preberemo parametre
            _secureWebAccess = PreferenceManager.getDefaultSharedPreferences(v.getContext()).getBoolean("secure_webservice_access", false);
            _webUser = PreferenceManager.getDefaultSharedPreferences(v.getContext()).getString("web_service_user", "");
            _webPass = PreferenceManager.getDefaultSharedPreferences(v.getContext()).getString("web_service_pass","");
            db = new DbComm(act);
            mDbFiscalSi = new DbCommFiscalSI(act);

            try {
                //prikažemo progres bar
                pbUdbWorking = new ProgressDialog(v.getContext());
                pbUdbWorking.setTitle(v.getContext().getString(R.string.document_transfer_progress_bar));
                pbUdbWorking.setMessage(v.getContext().getString(R.string.multiple_document_sender_waiting_message));
                pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pbUdbWorking.setCancelable(false);
                pbUdbWorking.setCanceledOnTouchOutside(false);
                pbUdbWorking.show();
            } catch (Exception e) {
                Log.e("progress error", e.getMessage());
            }

        } catch (Exception e) {
            Log.e("ServerFileDownloader", e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        //zapremo progress dialog
        if (pbUdbWorking != null) {
            try {
                pbUdbWorking.dismiss();
            } catch (Exception e) {
                Log.e("progress dismiss error", e.getMessage());
            }
        }
        if (aBoolean) {
            Intent intent = new Intent();
            intent.setAction("si.GARLENO.DocumentsSentSuccessfuly");
            intent.putExtra("DOCUMENTS_SENT_NUMBER", _documentsSent);
            intent.putExtra("DOCUMENTS_NUMBER", _allDocuments);
            intent.putExtra("REJECTED", _err);
            intent.putExtra("DOC_ERROR", "");
            // RESULT_OK is set even when some documents were rejected, because rejects still count
            // as success.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.sendBroadcast(intent);
        } else {
            //prikažemo alert
            AlertDialog.Builder alrt = new AlertDialog.Builder(activity);
            alrt.setTitle("ERROR");
            alrt.setMessage(_err);
            alrt.setCancelable(true);
            alrt.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            alrt.create().show();
            Intent intent = new Intent();
            intent.setAction("si.GARLENO.DocumentsSentSuccessfuly");
            intent.putExtra("DOCUMENTS_SENT_NUMBER", _documentsSent);
            intent.putExtra("DOCUMENTS_NUMBER", _allDocuments);
            intent.putExtra("REJECTED", "");
            intent.putExtra("DOC_ERROR", _err);
            activity.setResult(Activity.RESULT_CANCELED, new Intent());
            activity.sendBroadcast(intent);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Runs on the UI thread after each publishProgress. _currHead was set in the background
        // just before, so the message shows the head of the latest document and the bar shows how
        // many have been tried.
        pbUdbWorking.setMessage(_currHead);
        pbUdbWorking.setProgress(values[0]);
    }

    @Override
    protected Boolean doInBackground(LinkedList<Document>... documents) {
        Boolean b;
        try {
            if (documents != null && documents.length > 0) {
                //first send fiscal SI documents
                DocInfo docInfo = new DocInfo();
                // The terminal index comes from preferences as a string, default "1", and the user
                // comes from the first document's head. An empty first list therefore throws here,
                // and the catch returns false.
                docInfo.set_terminalIdx(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(activity).getString("terminalIdx", "1")));
                docInfo.set_userIdx(documents[0].get(0).get_head().get_userIdx());
                // Documents of this terminal and user that still await fiscalisation are sent
                // first, even ones that are not in the list being uploaded.
                LinkedList<Document> toFiscalDocuments = mDbFiscalSi.getAllNotFiscaledDocuments(docInfo.get_terminalIdx(), docInfo.get_userIdx());
                if (toFiscalDocuments != null && toFiscalDocuments.size() > 0) {
                    FiscalSchemaSI.CertData certData = SecuritySI.getCertData(activity);
                    // Without certificate data nothing is fiscalised or uploaded.
                    if (certData == null) {
                        _err = activity.getString(R.string.fiscal_si_send_invoice_fiscal_no_cert_data_message);
                        return false;
                    }
                    FiscalSI.SendInvoice fiscalSi = new FiscalSI.SendInvoice(activity, null, docInfo, pbUdbWorking);
                    FiscalSchemaSI.InvoiceResponse response = fiscalSi.sendNotFiscaledClosedDocuments(toFiscalDocuments, certData);
                    if (response.Error != null) {
                        _err = response.Error.ErrorMessage;
                        return false;
                    }
                    //if some fiscal data have been updated
                    for (Document tempDoc : documents[0]) {
                        if (tempDoc.get_headFiscalSi() != null) {
                            tempDoc.set_headFiscalSi(mDbFiscalSi.getHeadFiscalSi(tempDoc.get_head()));
                        }
                    }
                }
                String result;
                pbUdbWorking.setMax(documents[0].size());
                result = sendDocument(documents[0], activity);
                // There are three outcomes. An empty string means all were accepted. A string with
                // REJECTS means all were closed but some were rejected, which is still success,
                // with the list kept in _err. Anything else is an error message and fails the
                // task.
                if ("".equals(result)) {
                    b = true;
                } else if (result.contains("REJECTS")) {
                    _err = result;
                    b = true;
                } else {
                    _err = result;
                    b = false;
                }
            } else
                b = false;
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    private String sendDocument(LinkedList<Document> documents, Activity context) {
        String s;
        try {
            // The counters are reset for this run. _documentsSent is raised before each upload, so
            // after a failure on the second of three documents it is 2 and _allDocuments is 3.
            _documentsSent = 0;
            _allDocuments = documents.size();
            String rejectDocs = "";
            for (Document document : documents) {
                //------------posiljanje dokumentov postrezniku------------
                //priprava spremenljivk za posiljanje dokumentov
                WebService webService = new WebService(context);
                _documentsSent++;
                _currHead = document.get_head().get_head();
                String retMessage = webService.sendDocument(document);
                publishProgress(_documentsSent);
                //uspesno posiljanje dokumenta
                if (retMessage != null && ("".equals(retMessage) || retMessage.contains("ERRCODE:2") || retMessage.contains("ERRCODE:3"))) {
                    // Among accepted replies, only those with an error code other than ERRCODE:2
                    // add the head to the reject list, e.g. heads A1 and B2 answered with
                    // ERRCODE:3 give "A1,B2,".
                    if (retMessage.contains("ERRCODE") && !retMessage.contains("ERRCODE:2")) {
                        rejectDocs = rejectDocs.concat(_currHead + ",");
                    }
                    //nastavimo glavo v status 5
                    document.get_head().set_status(5);
                    // Status 5 is saved only after the service accepted the document, and the
                    // update must change exactly one row or the run stops.
                    if (db.updateHead(document.get_head()) != 1) {
                        throw new Exception(MessageFormat.format(context.getString(R.string.multiple_document_sender_unsuccessful_document_close), document.get_head().get_head()));
                    }
                }
                //Napaka med posiljanjem
                else {
                    // The first failing document throws and ends the loop: documents before it
                    // stay at status 5, and later ones are not sent.
                    if (retMessage == null)
                        retMessage = context.getString(R.string.multiple_document_sender_unsuccessful_transfer_unknown_error_message);
                    throw new Exception(MessageFormat.format(context.getString(R.string.multiple_document_sender_unsuccessful_transfer_message), document.get_head().get_head()) + ":\n" + retMessage);
                }

            }
            // With rejects the result becomes "REJECTS:" followed by the comma-ended list, which
            // doInBackground recognises as success.
            s = (rejectDocs.length() > 0 ? "REJECTS:" + rejectDocs : "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including those thrown above, becomes both _err and the return value,
            // so doInBackground treats it as an error.
            _err = e.getMessage();
            s = _err;
        }
        return s;
    }

}
