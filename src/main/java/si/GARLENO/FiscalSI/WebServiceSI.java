/*
 * Sends business premise, invoice and invoice batch requests to the fiscal service over HTTPS and
 * turns the replies into schema response objects. Each public send method gets a signed token from
 * UtilFiscalSI and posts it through sendSoapMessage. It then reads the "token" field from the JSON
 * reply, checks and extracts the payload with SecuritySI.getPayload, and deserializes it with
 * Gson. Every failure on the way becomes a response whose Error holds the message, so callers
 * check Error instead of catching exceptions. The base URL and mode are fetched from WebService on
 * every send, and the stored Context serves both that lookup and the SSL setup.
 */
package si.GARLENO.FiscalSI;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import si.GARLENO.Database.WebService;
import si.GARLENO.Domain.WebServiceResponse;
import si.GARLENO.SupportClasses.CommonFunctions;

public class WebServiceSI {

    private Context mContext;

    public WebServiceSI(Context context) {

        this.mContext = context;
    }

    /**
     * ECHO is used only by sendEcho and, unlike the others, has no typed response.
     */
    public enum MessageType {INVOICE, INVOICE_BATCH, BUSINESS_PREMISE, ECHO }

    /**
     * A reply that is not JSON or has no "token" field is rethrown with the raw reply as its
     * message, which also covers the plain error text sendSoapMessage returns. A null payload from
     * getPayload is reported as an invalid signature.
     */
    public FiscalSchemaSI.BusinessPremiseResponse sendBusinessPremise(FiscalSchemaSI.BusinessPremiseType premise, FiscalSchemaSI.CertData certData) {

        FiscalSchemaSI.BusinessPremiseResponse businessPremiseResponse;

        try {
            String message = UtilFiscalSI.getJsonTokenForPremise(premise, certData);

            if (message == null) throw new Exception("Couldn't create request token for business premise.");

            String response = sendSoapMessage(message, MessageType.BUSINESS_PREMISE);

            String responsePayloadEnc = null;

            try {
                JSONObject jObjectResponse = new JSONObject(response);
                responsePayloadEnc = jObjectResponse.getString("token");
            } catch (JSONException e) {
                throw new Exception(response);
            }

            String payload = SecuritySI.getPayload(responsePayloadEnc);

            if (payload != null) {

                Gson gson = new Gson();

                businessPremiseResponse = gson.fromJson(payload, FiscalSchemaSI.BusinessPremiseResponseToken.class).BusinessPremiseResponse;
            } else throw new Exception("Response signature is not valid");

        } catch (Exception e) {

            businessPremiseResponse = new FiscalSchemaSI.BusinessPremiseResponse();
            businessPremiseResponse.Error = new FiscalSchemaSI.ErrorType(CommonFunctions.getExceptionMessage(e));
        }

        return businessPremiseResponse;
    }

    /**
     * Follows the same steps as sendBusinessPremise, with the invoice token and
     * InvoiceResponseToken.
     */
    public FiscalSchemaSI.InvoiceResponse sendInvoice(FiscalSchemaSI.InvoiceType invoice, FiscalSchemaSI.CertData certData) {

        FiscalSchemaSI.InvoiceResponse invoiceResponse;

        try {

            String message = UtilFiscalSI.getJsonTokenForInvoice(invoice, certData);

            if (message == null) throw new Exception("Couldn't create request token for invoice.");

            String response = sendSoapMessage(message, MessageType.INVOICE);

            String responsePayloadEnc = null;

            try {
                JSONObject jObjectResponse = new JSONObject(response);
                responsePayloadEnc = jObjectResponse.getString("token");
            } catch (JSONException e) {
                throw new Exception(response);
            }

            String payload = SecuritySI.getPayload(responsePayloadEnc);

            if (payload != null) {

                Gson gson = new Gson();

                invoiceResponse = gson.fromJson(payload, FiscalSchemaSI.InvoiceResponseToken.class).InvoiceResponse;
            } else throw new Exception("Response signature is not valid");

        } catch (Exception e) {

            invoiceResponse = new FiscalSchemaSI.InvoiceResponse();
            invoiceResponse.Error = new FiscalSchemaSI.ErrorType(CommonFunctions.getExceptionMessage(e));
        }

        return invoiceResponse;
    }

    /**
     * Follows the same steps with the invoice list types; the batch URL is built differently in
     * createUrlConnection.
     */
    public FiscalSchemaSI.InvoiceListResponse sendInvoiceBatch(FiscalSchemaSI.InvoiceList invoiceList, FiscalSchemaSI.CertData certData) {

        FiscalSchemaSI.InvoiceListResponse invoiceListResponse;

        try {

            String message = UtilFiscalSI.getJsonTokenForInvoiceBatch(invoiceList, certData);

            if (message == null) throw new Exception("Couldn't create request token for invoice list.");

            String response = sendSoapMessage(message, MessageType.INVOICE_BATCH);

            String responsePayloadEnc = null;

            try {
                JSONObject jObjectResponse = new JSONObject(response);
                responsePayloadEnc = jObjectResponse.getString("token");
            } catch (JSONException e) {
                throw new Exception(response);
            }

            String payload = SecuritySI.getPayload(responsePayloadEnc);

            if (payload != null) {

                Gson gson = new Gson();

                invoiceListResponse = gson.fromJson(payload, FiscalSchemaSI.InvoiceListResponseToken.class).InvoiceListResponse;
            } else throw new Exception("Response signature is not valid");

        } catch (Exception e) {

            invoiceListResponse = new FiscalSchemaSI.InvoiceListResponse();
            invoiceListResponse.Error = new FiscalSchemaSI.ErrorType(CommonFunctions.getExceptionMessage(e));
        }

        return invoiceListResponse;
    }

    /**
     * Never throws. It returns either the response body or an error text, either from the URL
     * lookup or from an exception, and callers tell them apart only when JSON parsing fails.
     */
    private String sendSoapMessage(String message, MessageType messageType) {

        WebService mWebService;
        WebServiceResponse response;

        try {
            mWebService = new WebService(mContext);

            response = mWebService.getSIFiscalURL();

            if (!response.is_error()) {

                HttpsURLConnection httpCon = createUrlConnection(messageType, response.get_response_string(), response.get_response_int());

                // The writer is closed before the input stream is read, so the whole body has been
                // sent before the reply is awaited.
                OutputStream os = httpCon.getOutputStream();

                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(message);

                writer.close();

                StringBuilder result = new StringBuilder();

                // For an HTTP error status getInputStream throws, and the exception message is
                // returned instead of a body.
                BufferedReader br = new BufferedReader(new InputStreamReader(httpCon.getInputStream(), "UTF-8"));

                String line;

                // Lines are joined without separators, which is harmless for a single JSON object
                // but drops any line breaks inside it.
                while ((line = br.readLine()) != null) {
                    result.append(line);
                }

                return result.toString();
            }

            return response.get_error_message();

        } catch (Exception e) {

            return CommonFunctions.getExceptionMessage(e);
        }
    }

    /**
     * Appends a path to the base URL for each message type. The batch case appends
     * "_batch/invoices" with no leading slash, so it extends the last segment of the base URL
     * rather than adding a new one.
     */
    private HttpsURLConnection createUrlConnection(MessageType messageType, String url, int prod_mode) throws Exception {

        HttpsURLConnection result;

        switch (messageType) {
            case INVOICE:

                url = url + "/invoices";
                break;

            case INVOICE_BATCH:

                url = url + "_batch/invoices";
                break;

            case BUSINESS_PREMISE:

                url = url + "/invoices/register";
                break;

            case ECHO:

                url = url + "/echo";
                break;
        }

        URL myurl = new URL(url);

        result = (HttpsURLConnection) myurl.openConnection();

        // prod_mode comes from the URL lookup and selects the SSL setup. When no factory is
        // returned, the connection keeps the platform default.
        SSLSocketFactory sslSocketFactory = SecuritySI.getSslSocketFactory(mContext, prod_mode);

        if (sslSocketFactory != null) result.setSSLSocketFactory(sslSocketFactory);

        result.setDoOutput(true);
        result.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        result.setRequestProperty("Accept", "application/json");
        result.setRequestMethod("POST");

        return result;
    }

    /**
     * Returns the raw reply or error text unparsed, since an echo has no signed token to check.
     */
    public String sendEcho(String textToSend) {

        String echoResponse = null;

        try {

            echoResponse = sendSoapMessage(textToSend, MessageType.ECHO);

        } catch (Exception e) {

            echoResponse = e.toString();
        }

        return echoResponse;
    }
}
