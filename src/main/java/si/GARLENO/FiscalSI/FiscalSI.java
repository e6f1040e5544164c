/*
 * Runs fiscal submissions to a tax web service as Android AsyncTasks, doing the network work in
 * doInBackground and handing the result to a listener on the UI thread. SendBusinessPremise stamps
 * a business premise record with the certificate's tax number and sends it. SendInvoice first
 * resends stored documents that still lack a unique invoice id, then fiscalises the documents
 * passed to execute, singly or as a batch. For each invoice the fiscal number is reconciled
 * between a web service counter and a local database counter, and the invoice is either built or
 * restored from saved JSON. On success the returned id is stored with the document's fiscal
 * header; SendEcho sends a fixed SOAP echo and shows the reply in a toast.
 */
package si.GARLENO.FiscalSI;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;

import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.Document;
import si.GARLENO.Domain.HeadFiscalSi;
import si.GARLENO.Domain.User;
import si.GARLENO.Domain.WebServiceResponse;
import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;

public class FiscalSI {
    public static final int USER_TAX_NUMBER_LENGTH = 8;
    public static final String KOPIJA_STRING = "KOPIJA";
    /**
     * Step amounts passed to the web service and local number counter calls: STEP_NONE is used to
     * read the current number and STEP_UP to raise it by one; setFiscalSiIdentifier also passes a
     * computed difference as the step.
     */
    static final int STEP_NONE = 0;
    static final int STEP_UP = 1;
    static final int STEP_DOWN = -1;

    //region AsyncTasks

    public static class SendBusinessPremise extends AsyncTask<FiscalSchemaSI.BusinessPremiseType, Void,
            FiscalSchemaSI.BusinessPremiseResponse> {

        private Context mContext;
        private SendBusinessPremiseListener mSendBusinessPremiseListener;
        /**
         * Optional progress dialog; when null, onPreExecute and onPostExecute skip showing and
         * dismissing it.
         */
        private ProgressDialog dialog;

        public SendBusinessPremise(Context context, SendBusinessPremiseListener listener, ProgressDialog progressDialog) {
            mContext = context;
            mSendBusinessPremiseListener = listener;
            dialog = progressDialog;
        }

        @Override
        protected void onPreExecute() {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        protected FiscalSchemaSI.BusinessPremiseResponse doInBackground(FiscalSchemaSI.BusinessPremiseType... params) {
            FiscalSchemaSI.BusinessPremiseResponse response = null;
            try {
                if (params != null) {
                    if (params.length == 1) {
                        FiscalSchemaSI.BusinessPremiseType businessPremise = params[0];
                        FiscalSchemaSI.CertData certData = SecuritySI.getCertData(mContext);
                        if (certData == null) {
                            response = new FiscalSchemaSI.BusinessPremiseResponse();
                            response.Error = new FiscalSchemaSI.ErrorType(mContext.getString(R.string.fiscal_si_send_business_premise_no_cert_data_message));
                            Log.e("SendSloBP DIB", "Send not successful. CertData is null");
                        } else {
                            businessPremise.TaxNumber = certData.get_tax_number();
                            WebServiceSI webServiceSI = new WebServiceSI(mContext);
                            response = webServiceSI.sendBusinessPremise(businessPremise, certData);

                            if (response != null) {
                                if (response.Error != null) {
                                    Log.e("SendSloBP DIB", response.Error.ErrorMessage);
                                } else {
                                    Log.i("SendSloBP DIB", "Business premise open/close successful");
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                response = new FiscalSchemaSI.BusinessPremiseResponse();
                response.Error = new FiscalSchemaSI.ErrorType(ex.getMessage() != null ? ex.getMessage() : ex.toString());
                CommonFunctions.crashlyticsLog(ex, "SendSloBP DIB");
            }
            if (response == null) {
                response = new FiscalSchemaSI.BusinessPremiseResponse();
                response.Error = new FiscalSchemaSI.ErrorType("Web service response is null");
                Log.e("SendSloBP DIB", "Send not successful. Response is null.");
            }
            return response;
        }

        @Override
        protected void onPostExecute(FiscalSchemaSI.BusinessPremiseResponse businessPremiseResponse) {
            super.onPostExecute(businessPremiseResponse);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (mSendBusinessPremiseListener != null) {
                mSendBusinessPremiseListener.onSendBusinessPremiseFinish(businessPremiseResponse);
            }
        }

        //region SendBusinessPremiseListener
        public interface SendBusinessPremiseListener {
            void onSendBusinessPremiseFinish(FiscalSchemaSI.BusinessPremiseResponse response);
        }
        //endregion
    }

    /**
     * Fiscalises invoices in the background. setUser and setOfflineMode must be called before
     * execute, because doInBackground and the helpers read mUser and mOfflineMode. The DocInfo
     * given to the constructor supplies the terminal and user used to find the backlog of
     * unfiscalised documents and the terminal index used as device id.
     */
    public static class SendInvoice extends AsyncTask<Document, Void, FiscalSchemaSI.InvoiceResponse> {

        /**
         * When true and the web service number lookup fails, the local counter supplies the number
         * and the invoice is only stored locally, not sent. setFiscalSiIdentifier clears it
         * whenever that fallback is not taken, and sendBatchInvoices clears it for the rest of the
         * task.
         */
        private boolean mOfflineMode = false;
        private Context mContext;
        private SendInvoiceListener mSendInvoiceListener;
        private ProgressDialog mDialog;
        /**
         * Fallback user for documents whose user index is null or not found in the database; stays
         * null if setUser was never called.
         */
        private User mUser;
        private DbCommFiscalSI mDbFiscalSi;
        private DocInfo mDocInfo;

        public SendInvoice(Context context, SendInvoiceListener sendInvoiceListener, DocInfo docInfo, ProgressDialog dialog) {
            mContext = context;
            mSendInvoiceListener = sendInvoiceListener;
            mDialog = dialog;
            mDocInfo = docInfo;
            mDbFiscalSi = new DbCommFiscalSI(mContext);
        }

        public void setUser(User user) {
            this.mUser = user;
        }

        public void setOfflineMode(boolean offlineMode) {
            this.mOfflineMode = offlineMode;
        }

        @Override
        protected void onPreExecute() {
            if (mDialog != null) {
                mDialog.show();
            }
        }

        @Override
        protected FiscalSchemaSI.InvoiceResponse doInBackground(Document... params) {
            FiscalSchemaSI.InvoiceResponse response = null;
            try {
                if (params != null) {
                    FiscalSchemaSI.CertData certData = SecuritySI.getCertData(mContext);
                    if (certData == null) {
                        response = new FiscalSchemaSI.InvoiceResponse();
                        response.Error = new FiscalSchemaSI.ErrorType(mContext.getString(R.string.fiscal_si_send_invoice_fiscal_no_cert_data_message));
                        Log.e("SendSloInvoice DIB", "Send not successful. CertData is null.");
                    } else {
                        LinkedList<Document> documentList = mDbFiscalSi.getAllNotFiscaledDocuments(mDocInfo.get_terminalIdx(), mDocInfo.get_userIdx());
                        FiscalSchemaSI.InvoiceResponse sndNotFiscResponse = sendNotFiscaledClosedDocuments(documentList, certData);
                        if (sndNotFiscResponse.Error != null || params.length > 0) {
                            if (params.length == 1) {
                                Document document = params[0];
                                response = sendSingleInvoice(document, certData);
                            } else if (params.length > 1) {
                                // sendBatchInvoices takes a LinkedList and maps reply record
                                // numbers back to list positions, so the array order is kept.
                                LinkedList<Document> tempDocumentList = new LinkedList<>(Arrays.asList(params));
                                FiscalSchemaSI.InvoiceListResponse responseList = sendBatchInvoices(tempDocumentList, certData);
                                // The batch reply is reduced to a single InvoiceResponse that
                                // carries only the error, if any; per-document ids are stored by
                                // sendBatchInvoices itself.
                                if (responseList.Error == null) {
                                    response = new FiscalSchemaSI.InvoiceResponse();
                                } else {
                                    response = new FiscalSchemaSI.InvoiceResponse();
                                    response.Error = responseList.Error;
                                }
                            }
                        } else {
                            response = new FiscalSchemaSI.InvoiceResponse();
                        }
                    }
                }
            } catch (Exception ex) {
                response = new FiscalSchemaSI.InvoiceResponse();
                response.Error = new FiscalSchemaSI.ErrorType(ex.getMessage() != null ? ex.getMessage() : ex.toString());
                CommonFunctions.crashlyticsLog(ex, "SendSloInvoice DIB");
            }
            // Guarantees the listener a non-null response even when no branch above assigned one.
            if (response == null) {
                response = new FiscalSchemaSI.InvoiceResponse();
                response.Error = new FiscalSchemaSI.ErrorType("Web service response is null");
                Log.e("SendSloInvoice DIB", "Send not successful. Response is null.");
            }
            return response;
        }

        @Override
        protected void onPostExecute(FiscalSchemaSI.InvoiceResponse response) {
            super.onPostExecute(response);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (mSendInvoiceListener != null) {
                mSendInvoiceListener.onSendInvoiceFinish(response);
            }
        }

        /**
         * Looks the user up by index; a null index or a missing row falls back to mUser.
         */
        private User getCurrentDocUser(Integer userIdx) {
            User user = userIdx == null ? null : mDbFiscalSi.getUser(userIdx);
            if (user == null) {
                user = mUser;
            }
            return user;
        }

        /**
         * Builds a per-document DocInfo: terminal index from the task's DocInfo, everything else
         * from the document and its head, with the ERP id looked up by firm. setFiscalSiIdentifier
         * and the number counters use it to pick which counter to read or raise.
         */
        private DocInfo createCurrentDocInfo(Document document) {
            DocInfo currDocInfo = new DocInfo();
            currDocInfo.set_erpDocIdd(document.get_erpDocIdd());
            currDocInfo.set_docType(document.get_head().get_docType());
            currDocInfo.set_terminalIdx(mDocInfo.get_terminalIdx());
            currDocInfo.set_userIdx(document.get_head().get_userIdx());
            currDocInfo.set_firm(document.get_head().get_firm());
            currDocInfo.set_ERPId(mDbFiscalSi.getERPId(document.get_head().get_firm()));
            return currDocInfo;
        }

        /**
         * Three cases. With no stored header, a new one is created, stamped with the current time
         * and given the identifier already on the document head. With a stored header that has no
         * unique invoice id, the head's identifier is rebuilt from the stored values so a
         * resubmission keeps its original number, and the header is flagged as a subsequent
         * submit. A stored header with an id is attached unchanged.
         */
        private void setFiscalSiData(Document document) {
            HeadFiscalSi headFiscalSi = mDbFiscalSi.getHeadFiscalSi(document.get_head()); //check if already created
            if (headFiscalSi == null) {
                headFiscalSi = new HeadFiscalSi();
                headFiscalSi.set_head(document.get_head().get_head());
                headFiscalSi.set_firm(document.get_head().get_firm());
                headFiscalSi.set_docType(document.get_head().get_docType());
                // Issue time is the moment the header is first built; later resubmissions reuse
                // the stored header and keep this time.
                headFiscalSi.set_issueDT(Calendar.getInstance().getTime());
                if (document.get_head().get_fiscal_si_identifier() != null) {
                    headFiscalSi.set_businessPremise(document.get_head().get_fiscal_si_identifier().BusinessPremiseID);
                    headFiscalSi.set_electronicDevice(document.get_head().get_fiscal_si_identifier().ElectronicDeviceID);
                    headFiscalSi.set_invoiceNumber(document.get_head().get_fiscal_si_identifier().InvoiceNumber);
                }
            } else if (headFiscalSi.get_eor() == null) {
                FiscalSchemaSI.IdentifierType fiscalSiIdentifier = new FiscalSchemaSI.IdentifierType();
                fiscalSiIdentifier.BusinessPremiseID = headFiscalSi.get_businessPremise();
                fiscalSiIdentifier.ElectronicDeviceID = headFiscalSi.get_electronicDevice();
                fiscalSiIdentifier.InvoiceNumber = headFiscalSi.get_invoiceNumber();
                document.get_head().set_fiscal_si_identifier(fiscalSiIdentifier);
                headFiscalSi.set_subsequentSubmit(true);
            }
            document.set_headFiscalSi(headFiscalSi);
        }

        /**
         * Reads both counters, brings the lower one up to the higher, then uses the result as the
         * last issued number. For example, web service 41 and local 44 raises the web service
         * counter by 44 - 41 = 3; web service 44 and local 41 raises the local counter by 3. Any
         * exception becomes an error WebServiceResponse, so callers only need to check is_error.
         */
        private WebServiceResponse setFiscalSiIdentifier(Document document, DocInfo currentDocInfo) {
            WebServiceResponse lastNumberWsRess;
            try {
                WebService service = new WebService(mContext);
                lastNumberWsRess = service.getFiscalSiLastDocumentNumber(currentDocInfo, STEP_NONE);
                Integer offlineLastNum = mDbFiscalSi.getNextFiscalSiNumber(currentDocInfo, STEP_NONE);
                if (!lastNumberWsRess.is_error() && offlineLastNum != null) {
                    if (offlineLastNum > lastNumberWsRess.get_response_int()) {
                        //Offline number is ahead: raise the web service number by the difference
                        lastNumberWsRess = service.getFiscalSiLastDocumentNumber(currentDocInfo, offlineLastNum - lastNumberWsRess.get_response_int());
                    } else if (lastNumberWsRess.get_response_int() != offlineLastNum){
                        //Offline number is behind: raise the offline number by the difference
                        offlineLastNum = mDbFiscalSi.getNextFiscalSiNumber(currentDocInfo, lastNumberWsRess.get_response_int() - offlineLastNum);
                    }
                }

                // In offline mode a failed web service lookup is masked with the local number when
                // one exists. In every other case offline mode is switched off, so later documents
                // in the same task are sent online.
                if (lastNumberWsRess.is_error() && mOfflineMode) {
                    if (offlineLastNum != null) {
                        lastNumberWsRess.set_error(false);
                        lastNumberWsRess.set_response_int(offlineLastNum);
                    }
                } else {
                    mOfflineMode = false;
                }

                // A new identifier is built only for documents with no stored fiscal header;
                // documents that already have one get their identifier from the header in
                // setFiscalSiData.
                if (!lastNumberWsRess.is_error() && document.get_headFiscalSi() == null) {
                    FiscalSchemaSI.IdentifierType fiscalSiIdentifier = new FiscalSchemaSI.IdentifierType();
                    fiscalSiIdentifier.BusinessPremiseID = UtilFiscalSI.getBusinessPremiseId(mContext);
                    // With ERP id 301 the device id is the first three characters of the ERP
                    // document id; a shorter id throws, which the catch below turns into an error
                    // response. Otherwise the terminal index is used.
                    if(currentDocInfo.get_ERPId() == 301) {
                        fiscalSiIdentifier.ElectronicDeviceID = String.valueOf(currentDocInfo.get_erpDocIdd().substring(0, 3));
                    } else {
                        fiscalSiIdentifier.ElectronicDeviceID = String.valueOf(currentDocInfo.get_terminalIdx());
                    }
                    // The next invoice number is the last issued number plus one, e.g. 45 when the
                    // counter reports 44.
                    fiscalSiIdentifier.InvoiceNumber = String.valueOf(lastNumberWsRess.get_response_int() + 1);
                    document.get_head().set_fiscal_si_identifier(fiscalSiIdentifier);
                }
            } catch (Exception ex) {
                lastNumberWsRess = WebServiceResponse.newInstanceWithErrorMessage(CommonFunctions.getExceptionMessage(ex));
            }
            return lastNumberWsRess;
        }

        @NonNull
        private WebServiceResponse raiseFiscalSiIdentifier(DocInfo currentDocInfo) {
            WebServiceResponse lastNumberWsRess;
            WebService service = new WebService(mContext);
            lastNumberWsRess = service.getFiscalSiLastDocumentNumber(currentDocInfo, STEP_UP);
            if (!lastNumberWsRess.is_error()) {
                //Raise offline document number
                mDbFiscalSi.getNextFiscalSiNumber(currentDocInfo, STEP_UP);
            }
            return lastNumberWsRess;
        }

        /**
         * Inserts or updates the document's fiscal header depending on whether a row already
         * exists for its head.
         */
        private void mergeHeadFiscalSi(Document document) {
            HeadFiscalSi headFiscalSi = mDbFiscalSi.getHeadFiscalSi(document.get_head());
            if (headFiscalSi == null) {
                mDbFiscalSi.insertHeadFiscalSi(document.get_headFiscalSi());
            } else {
                mDbFiscalSi.updateHeadFiscalSi(document.get_headFiscalSi());
            }
        }

        /**
         * Sends the stored backlog online: offline mode is forced off for the duration and
         * restored in the finally block, even if an exception escapes. A null list returns a "No
         * documents" error, an empty list an empty success response, one document goes through
         * sendSingleInvoice and several through sendBatchInvoices.
         */
        public FiscalSchemaSI.InvoiceResponse sendNotFiscaledClosedDocuments(LinkedList<Document> documentList, FiscalSchemaSI.CertData certData) {
            boolean prevOfflineMode = mOfflineMode;
            FiscalSchemaSI.InvoiceResponse response;
            try {
                if (documentList != null) {
                    if (documentList.size() == 0) {
                        response = new FiscalSchemaSI.InvoiceResponse();
                    } else {
                        mOfflineMode = false;
                        if (documentList.size() == 1) {
                            response = sendSingleInvoice(documentList.get(0), certData);
                        } else if (documentList.size() > 1) {
                            FiscalSchemaSI.InvoiceListResponse responseList = sendBatchInvoices(documentList, certData);
                            if (responseList.Error == null) {
                                response = new FiscalSchemaSI.InvoiceResponse();
                            } else {
                                response = new FiscalSchemaSI.InvoiceResponse();
                                response.Error = responseList.Error;
                            }
                        } else {
                            response = new FiscalSchemaSI.InvoiceResponse();
                            response.Error = new FiscalSchemaSI.ErrorType("No documents");
                        }
                    }
                } else {
                    response = new FiscalSchemaSI.InvoiceResponse();
                    response.Error = new FiscalSchemaSI.ErrorType("No documents");
                }
            } finally {
                mOfflineMode = prevOfflineMode;
            }
            return response;
        }

        /**
         * The stored header is loaded before setFiscalSiIdentifier so a document that was
         * fiscalised or built before keeps its number instead of getting a new one. A document
         * that already has a unique invoice id returns that id without sending. One with saved
         * invoice JSON is resent as a subsequent submit and does not raise the counters; otherwise
         * a new invoice is built from the document.
         */
        private FiscalSchemaSI.InvoiceResponse sendSingleInvoice(Document document, FiscalSchemaSI.CertData certData) {
            FiscalSchemaSI.InvoiceResponse response;
            try {
                User currentDocUser = getCurrentDocUser(document.get_head().get_userIdx());
                DocInfo currentDocInfo = createCurrentDocInfo(document);
                document.set_headFiscalSi(mDbFiscalSi.getHeadFiscalSi(document.get_head()));
                WebServiceResponse lastNumberWsRess = setFiscalSiIdentifier(document, currentDocInfo);

                if (lastNumberWsRess == null || lastNumberWsRess.is_error()) {
                    response = new FiscalSchemaSI.InvoiceResponse();
                    response.Error = new FiscalSchemaSI.ErrorType(
                            lastNumberWsRess == null
                                    ? "Document number not received"
                                    : lastNumberWsRess.get_error_message());
                    Log.e("SendSloInvoice DIB", String.format("Send not successful. LastDocNumber not received: %s",
                            response.Error));
                } else if (document.get_headFiscalSi() != null && document.get_headFiscalSi().get_eor() != null) {
                    response = new FiscalSchemaSI.InvoiceResponse();
                    response.UniqueInvoiceID = document.get_headFiscalSi().get_eor();
                } else {
                    boolean newDocument = false;
                    FiscalSchemaSI.InvoiceType invoice = null;
                    if (document.get_headFiscalSi() != null && document.get_headFiscalSi().get_invoiceJson() != null) {
                        newDocument = false;
                        invoice = new Gson().fromJson(document.get_headFiscalSi().get_invoiceJson(), FiscalSchemaSI.InvoiceType.class);
                        document.get_headFiscalSi().set_subsequentSubmit(true);
                        invoice.SubsequentSubmit = document.get_headFiscalSi().get_subsequentSubmit();
                    }

                    if (invoice == null) {
                        newDocument = true;
                        setFiscalSiData(document);
                        invoice = UtilFiscalSI.getInvoiceType(document, currentDocUser, certData);
                        if (invoice != null) {
                            // The built invoice is kept as JSON on the header so that, once the
                            // header is stored, a later attempt resends identical content.
                            document.get_headFiscalSi().set_invoiceJson(new Gson().toJson(invoice));
                        }
                    }
                    // The print code is set on every attempt, including resubmissions and offline
                    // mode.
                    UtilFiscalSI.setPrintCode(document.get_headFiscalSi(), certData, mContext);
                    // Offline: only the local counter is raised and the header is stored; the
                    // returned response has no unique invoice id, so the document stays in the
                    // backlog for a later online send.
                    if (mOfflineMode) {
                        Integer number = mDbFiscalSi.getNextFiscalSiNumber(currentDocInfo, STEP_UP);
                        if (number != null) {
                            mergeHeadFiscalSi(document);
                            response = new FiscalSchemaSI.InvoiceResponse();
                        } else {
                            response = new FiscalSchemaSI.InvoiceResponse();
                            response.Error = new FiscalSchemaSI.ErrorType("Last offline number not raised");
                            Log.e("SendSloInvoice DIB", "Last offline number not raised");
                        }
                    } else {
                        // Online: on an error reply the invoice JSON is logged with the message;
                        // on success a new document raises both counters before its id is stored.
                        WebServiceSI webServiceSI = new WebServiceSI(mContext);
                        response = webServiceSI.sendInvoice(invoice, certData);
                        if (response != null) {
                            if (response.Error != null) {
                                Log.e("SendSloInvoice DIB", response.Error.ErrorMessage);
                                if (invoice != null) {
                                    CommonFunctions.crashlyticsLog(
                                            new Exception(String.format("%s: %s",
                                                    response.Error.ErrorMessage,
                                                    new Gson().toJson(invoice))),
                                            "FiscalSi Response");
                                }
                            } else {
                                Log.i("SendSloInvoice DIB", "Invoice fiscal successful");
                                if (newDocument) {
                                    WebServiceResponse raiseDocNumberWsRess = raiseFiscalSiIdentifier(currentDocInfo);
                                    if (raiseDocNumberWsRess.is_error()) {
                                        response = new FiscalSchemaSI.InvoiceResponse();
                                        response.Error = new FiscalSchemaSI.ErrorType(raiseDocNumberWsRess.get_error_message());
                                        Log.e("SendSloInvoice DIB", String.format("Send not successful. LastDocNumber not raised: %s",
                                                response.Error));
                                        // Returns before the unique invoice id is stored and
                                        // before the header is written.
                                        return response;
                                    }
                                }

                                // Storing the id marks the document as fiscalised, so
                                // getAllNotFiscaledDocuments no longer returns it.
                                document.get_headFiscalSi().set_eor(response.UniqueInvoiceID);
                                mergeHeadFiscalSi(document);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                response = new FiscalSchemaSI.InvoiceResponse();
                response.Error = new FiscalSchemaSI.ErrorType(ex.getMessage() != null ? ex.getMessage() : ex.toString());
                CommonFunctions.crashlyticsLog(ex, "SendSloInvoice DIB");
            }
            if (response == null) {
                response = new FiscalSchemaSI.InvoiceResponse();
                response.Error = new FiscalSchemaSI.ErrorType("Web service response is null");
                Log.e("SendSloInvoice DIB", "Send not successful. Response is null.");
            }
            return response;
        }

        /**
         * Offline mode is switched off and stays off for the rest of the task. Each document gets
         * its number first, and any failure to get or raise a number aborts the whole batch before
         * anything is sent. New invoices raise the counters and have their header stored before
         * sending, so a failed batch leaves them with saved JSON for a later resubmission.
         */
        private FiscalSchemaSI.InvoiceListResponse sendBatchInvoices(LinkedList<Document> documentList, FiscalSchemaSI.CertData certData) {
            FiscalSchemaSI.InvoiceListResponse response;
            try {
                mOfflineMode = false;
                FiscalSchemaSI.InvoiceList invoiceList = new FiscalSchemaSI.InvoiceList();
                if (invoiceList.RecordInfo == null) {
                    invoiceList.RecordInfo = new LinkedList<>();
                }
                for (int i = 0; i < documentList.size(); i++) {
                    Document document = documentList.get(i);
                    User currentDocUser = getCurrentDocUser(document.get_head().get_userIdx());
                    DocInfo currentDocInfo = createCurrentDocInfo(document);
                    document.set_headFiscalSi(mDbFiscalSi.getHeadFiscalSi(document.get_head()));
                    WebServiceResponse lastNumberWsRess = setFiscalSiIdentifier(document, currentDocInfo);

                    if (lastNumberWsRess == null || lastNumberWsRess.is_error()) {
                        response = new FiscalSchemaSI.InvoiceListResponse();
                        response.Error = new FiscalSchemaSI.ErrorType(
                                lastNumberWsRess == null
                                        ? "Document number not received"
                                        : lastNumberWsRess.get_error_message());
                        Log.e("SendSloInvoice DIB", String.format("Send not successful. LastDocNumber not received: %s",
                                response.Error));
                        return response;
                    }

                    // Documents that already have a unique invoice id are left out of the list, so
                    // record numbers follow list positions and can have gaps.
                    if (document.get_headFiscalSi() == null || document.get_headFiscalSi().get_eor() == null) {

                        FiscalSchemaSI.InvoiceType invoice = null;
                        if (document.get_headFiscalSi() != null && document.get_headFiscalSi().get_invoiceJson() != null) {
                            invoice = new Gson().fromJson(document.get_headFiscalSi().get_invoiceJson(), FiscalSchemaSI.InvoiceType.class);
                            document.get_headFiscalSi().set_subsequentSubmit(true);
                            invoice.SubsequentSubmit = document.get_headFiscalSi().get_subsequentSubmit();
                        }

                        if (invoice == null) {
                            setFiscalSiData(document);
                            invoice = UtilFiscalSI.getInvoiceType(document, currentDocUser, certData);
                            if (invoice != null) {
                                // The fiscal number counters are raised for each newly built
                                // invoice, so the next document in the batch gets the next number.
                                document.get_headFiscalSi().set_invoiceJson(new Gson().toJson(invoice));
                                WebServiceResponse raiseDocNumberWsRess = raiseFiscalSiIdentifier(currentDocInfo);
                                if (raiseDocNumberWsRess.is_error()) {
                                    response = new FiscalSchemaSI.InvoiceListResponse();
                                    response.Error = new FiscalSchemaSI.ErrorType(raiseDocNumberWsRess.get_error_message());
                                    Log.e("SendSloInvoice DIB", String.format("Send not successful. LastDocNumber not raised: %s",
                                            response.Error));
                                    return response;
                                }
                                mergeHeadFiscalSi(document);
                            }
                        }

                        // Record numbers are one-based positions in documentList, which the reply
                        // handling below depends on.
                        FiscalSchemaSI.RecordInfo recordInfo = new FiscalSchemaSI.RecordInfo(i + 1, invoice);
                        invoiceList.RecordInfo.add(recordInfo);
                    }
                }
                WebServiceSI webServiceSI = new WebServiceSI(mContext);
                response = webServiceSI.sendInvoiceBatch(invoiceList, certData);
                if (response != null) {
                    if (response.Error != null) {
                        Log.e("SendSloBatchInv DIB", response.Error.ErrorMessage);
                        CommonFunctions.crashlyticsLog(
                                new Exception(String.format("%s: %s",
                                        response.Error.ErrorMessage,
                                        new Gson().toJson(invoiceList))),
                                "FiscalSi Response");
                    } else {
                        // Each reply is matched by record number, e.g. RecordNumber 3 maps to
                        // documentList.get(2). If that document's protected id differs from the
                        // reply's, the list is searched by protected id instead; a reply that
                        // matches nothing is ignored.
                        for (FiscalSchemaSI.RecordReply reply : response.RecordReply) {
                            Document document = documentList.get(reply.RecordNumber - 1);
                            if (!document.get_headFiscalSi().get_zoi().equals(reply.ProtectedID)) {
                                boolean found = false;
                                for (int i = 0; i < documentList.size(); i++) {
                                    Document tempDocument = documentList.get(i);
                                    if (tempDocument.get_headFiscalSi().get_zoi().equals(reply.ProtectedID)) {
                                        document = tempDocument;
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    document = null;
                                }
                            }

                            if (document != null) {
                                document.get_headFiscalSi().set_eor(reply.UniqueInvoiceID);
                                mergeHeadFiscalSi(document);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                response = new FiscalSchemaSI.InvoiceListResponse();
                response.Error = new FiscalSchemaSI.ErrorType(ex.getMessage() != null ? ex.getMessage() : ex.toString());
                CommonFunctions.crashlyticsLog(ex, "SendSloBatchInv DIB");
            }
            if (response == null) {
                response = new FiscalSchemaSI.InvoiceListResponse();
                response.Error = new FiscalSchemaSI.ErrorType("Web service response is null");
                Log.e("SendSloBatchInv DIB", "Send not successful. Response is null.");
            }
            return response;
        }

        //region SendInvoiceListener
        public interface SendInvoiceListener {
            void onSendInvoiceFinish(FiscalSchemaSI.InvoiceResponse response);
        }
        //endregion
    }

    /**
     * Sends a fixed echo request to the web service and shows the reply text; the execute
     * parameters are not used.
     */
    public static class SendEcho extends AsyncTask<String, Void, String> {

        private Context mContext;

        public SendEcho(Context context) {
            mContext = context;
        }

        @Override
        protected String doInBackground(String... params) {
            WebServiceSI webServiceSI = new WebServiceSI(mContext);
            // Fixed SOAP envelope whose body is an EchoRequest with a constant text.
            String input = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/" +
                    "envelope/\" xmlns:fu=\"http://www.fu.gov.si/\" " +
                    "xmlns:xd=\"http://www.w3.org/2000/09/xmldsig#\">" +
                    "  <soapenv:Body>" +
                    "   <fu:EchoRequest>test</fu:EchoRequest>   " +
                    "     </soapenv:Body> </soapenv:Envelope> ";
            return webServiceSI.sendEcho(input);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {
                Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
            }
        }
    }

    //endregion
}
