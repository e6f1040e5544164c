/*
 * Wraps every call this app makes to its SOAP web service, plus two plain-HTTP JSON posting
 * methods. The constructor reads host, path, credentials, timeout and secure-access flags from
 * default shared preferences into fields that every method reuses. Each SOAP method builds a
 * request, an envelope with a SOAP auth header, and a Basic Authorization HTTP header, then sends
 * it over HTTPS or HTTP and parses the reply. Most methods retry up to repeatCount times and
 * return the last failure as a value instead of throwing. Building the default auth header first
 * runs a separate mandatory-version request, so nearly every call makes two round trips.
 */
package si.GARLENO.Database;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.kxml2.kdom.Element;

import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.Domain.Head;
import si.GARLENO.Domain.InventoryDocument;
import si.GARLENO.Domain.MandatoryVersion;
import si.GARLENO.Domain.ObjectPhoto;
import si.GARLENO.Domain.PrintLabel;
import si.GARLENO.Domain.Product;
import si.GARLENO.Domain.ServerTime;
import si.GARLENO.Domain.WebServiceResponse;
import si.GARLENO.Domain.WebServiceTerminalLicenceResponse;
import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;
import si.GARLENO.SupportClasses.MyTrustManagerFactory;
import si.GARLENO.TLSSocketFactory.TrustManager;

/**
 * Instances are not tied to a screen: each method opens its own transport, so one instance can be
 * reused as long as the preference values read at construction are still wanted, since later
 * preference changes are not picked up.
 */
public class WebService {
    /**
     * Every SOAP action is formed as this namespace followed by the server method name, and every
     * request object and header element is created in this namespace, so it must match the
     * server's declared namespace exactly.
     */
    public final String NAMESPACE = "http://garleno.si/MobosWebService/";
    /**
     * GetMandatoryApkVersion may return this marker, and prepareDatabaseForTerminal compares
     * against it to let preparation go ahead when no mandatory version is set.
     */
    public final String NO_MANDATORY = "NO_MANDATORY";
    /**
     * Server marker for an ambiguous mandatory-version setup; prepareDatabaseForTerminal stops
     * when it sees it.
     */
    public final String MORE_THAN_ONE_MANDATORY = "MORE_THAN_ONE_MANDATORY";
    /**
     * Prefix put on every result of prepareDatabaseForTerminal that comes from the version check
     * rather than from the prepare call, so callers can tell the two kinds of result apart with
     * startsWith.
     */
    public final String MANDATORY_CHECK = "MANDATORY_CHECK";

    /**
     * Full endpoint used by the plain-transport branch. It is the protocol, domain, path and name
     * joined together, built in the constructor before the scheme is stripped from _webDomain. It
     * stays empty if the constructor fails before that step.
     */
    public String _unsecureURL = "";
    public String _webProtocol = "";
    public String _webDomain = "";
    /**
     * Always wrapped in slashes by the constructor. An empty path preference gives "//".
     */
    public String _webPath = "";
    public String _webName = "";
    public String _webUser = "";
    public String _webPass = "";
    public String _selectedDatabase="";
    /**
     * Timeout in milliseconds passed to every SOAP transport. The constructor normally replaces
     * this with the preference value, which defaults to 40000. This value of 1000 survives only if
     * parsing that preference fails.
     */
    public int _webServiceRequestTimeOut = 1000;

    /**
     * Chooses HttpsTransportSE on port 443 instead of the plain transport built from _unsecureURL.
     */
    boolean _secureWebAccess = false;
    /**
     * When false, the SOAP auth header is sent with empty user and pass and the mandatory-version
     * path omits the user segment. The HTTP Basic header is still built from _webUser and _webPass
     * either way.
     */
    boolean _passwordProtectedAccess = false;

    private Context _context;

    /**
     * Number of attempts each retrying method makes. It is shared, non-final state, and
     * GetMandatoryApkVersionWithUri sets it back to 3 after each successful reply.
     */
    int repeatCount = 3;

    /**
     * Reads all connection settings once. Later preference changes need a new instance to take
     * effect.
     */
    public WebService(Context context)
    {
        _context = context;
        try
        {
            // The protocol prefix is chosen here but may be cleared below when the domain
            // preference already carries its own scheme.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("secure_webservice_access", false) == true)
            { _webProtocol = "HTTPS://"; }
            else
            { _webProtocol = "HTTP://"; }
            _webDomain = PreferenceManager.getDefaultSharedPreferences(context).getString("web_service_domain", "");
            _webPath = "/" + PreferenceManager.getDefaultSharedPreferences(context).getString("web_service_path", "") + "/";
            _webName = PreferenceManager.getDefaultSharedPreferences(context).getString("web_service_name", "");
            _webUser = PreferenceManager.getDefaultSharedPreferences(context).getString("web_service_user", "");
            _webPass = PreferenceManager.getDefaultSharedPreferences(context).getString("web_service_pass", "");
            _secureWebAccess = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("secure_webservice_access", false);
            // The timeout preference is stored as a string, so a non-numeric value makes parseInt
            // throw. The catch then shows a toast, and every assignment after this line is
            // skipped: password protection, selected database, _unsecureURL and the scheme
            // stripping all keep their earlier values.
            _webServiceRequestTimeOut =Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("web_service_timeout", "40000"));
            _passwordProtectedAccess = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("password_protected_access", false);
            _selectedDatabase=PreferenceManager.getDefaultSharedPreferences(context).getString("selected_database", "");

            if (_webDomain.toUpperCase().startsWith("HTTP"))
            { _webProtocol = ""; }

            _unsecureURL = _webProtocol + _webDomain + _webPath + _webName;
            // Stripping happens after _unsecureURL is built, so the plain URL keeps the scheme
            // while the HTTPS transport gets a bare host. The (?i) flag makes the match ignore
            // case.
            _webDomain = _webDomain.replaceFirst("(?i)^https?://", "");
        }
        catch (Exception e)
        {
            // Failures during setup are reported only as a toast. The object is still created,
            // with whatever fields were set before the exception.
            Toast.makeText(context,context.getString(R.string.web_service_error_at_specifying_url)+e.getMessage(),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Runs the mandatory-version check and, if the installed version may proceed, asks the server
     * to prepare the terminal's data for the given route. It returns the server's reply text.
     * Version problems return MANDATORY_CHECK plus a message, and transport failures return the
     * last exception's toString after repeatCount attempts.
     */
    public String prepareDatabaseForTerminal(int terminalIdx, String route)
    {
        String returnValue = "";
        for (int i = 0; i < repeatCount; i++) {
            // This call runs its own retry loop of up to repeatCount attempts. Because it sits
            // inside this loop, a failing server can see up to 3 × 3 version requests before the
            // outer loop gives up, each also preceded by the auth-header version fetch.
            String s = GetMandatoryApkVersion();

            PackageInfo pInfo;
            try {
                pInfo = _context.getPackageManager()
                        .getPackageInfo(_context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Without package info the installed version cannot be compared, so the method
                // stops instead of retrying.
                return MANDATORY_CHECK + _context.getString(R.string.webservice_prepare_database_for_terminal_package_error);
            }

            if (s.equals(MORE_THAN_ONE_MANDATORY)) {
                return MANDATORY_CHECK + _context.getString(R.string.webservice_prepare_database_for_terminal_multiple_mandatory_found);
            }
            // GetMandatoryApkVersion reports its own failures with an "ERROR:" prefix. They are
            // passed through under MANDATORY_CHECK rather than retried here.
            if (s.startsWith("ERROR:")) {
                return MANDATORY_CHECK + s;
            }
            // Preparation proceeds only when the server says no version is mandatory or when the
            // mandatory version string equals versionName exactly. For example, "1.4" and "1.4.0"
            // do not match, so the else branch returns the mandatory-required message.
            if (s.equals(NO_MANDATORY) || s.equals(pInfo.versionName)) {
                String resultBoolean = "";
                final String METHOD_NAME = "PrepareAllDataForTerminalInternalSQLite";
                String SOAP_ACTION = NAMESPACE + METHOD_NAME;

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

                PropertyInfo pi = new PropertyInfo();
                pi = new PropertyInfo();
                pi.setName("terminalIdx");
                pi.setValue(terminalIdx);
                pi.setType(int.class);
                request.addProperty(pi);

                PropertyInfo pi1 = new PropertyInfo();
                pi1.setName("route");
                pi1.setValue(route);
                pi1.setType(String.class);
                request.addProperty(pi1);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet mode makes ksoap2 write the parameters in the form an ASMX-style .NET
                // service expects. Every SOAP call in this class sets it.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
                // HTTP Basic credentials are "user:pass" in base64. They are added even when
                // password-protected access is off, independent of the SOAP auth header below.
                headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

                envelope.headerOut = new Element[1];
                // buildAuthHeader() with no argument first performs a full
                // GetMandatoryApkVersionWithUri round trip and updates the stored
                // mandatory-version preferences before this request is sent.
                envelope.headerOut[0] = buildAuthHeader();

                try {
                    if (_secureWebAccess) {
                        HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                        // setDefaultSSLSocketFactory changes a process-wide default for all later
                        // HttpsURLConnection instances, not just this transport. The plain branch
                        // sets it too, because _unsecureURL can itself start with https when the
                        // domain preference carries that scheme.
                        HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                        transport.call(SOAP_ACTION, envelope, headerList);
                    } else {

                        HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                        HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                        transport.call(SOAP_ACTION, envelope, headerList);
                    }

                    // The reply must be a simple value; a complex reply makes this cast throw,
                    // which is caught and retried like a network error.
                    resultBoolean = ((SoapPrimitive) envelope.getResponse()).toString();
                    return resultBoolean;
                } catch (Exception exception) {
                    // Only the last exception's text is kept, and it becomes the return value if
                    // every attempt fails.
                    returnValue = exception.toString();
                }
            } else {
                return MANDATORY_CHECK + _context.getString(R.string.webservice_prepare_database_for_terminal_mandatory_required);
            }
        }
        return returnValue;
    }

    /**
     * Fetches the routes available to a terminal as an ordered map from SubjectList to Name_Full.
     * It returns an empty map when the reply has no table rows, and null when all repeatCount
     * attempts fail. Failures are only logged.
     */
    public LinkedHashMap<String, String> getAllRoutesForTerminal(int terminalIdx) {
        for (int i = 0; i < repeatCount; i++) {
            // A fresh map per attempt means rows from a failed, partly parsed attempt never leak
            // into the next one.
            LinkedHashMap<String, String> wsResponseList = new LinkedHashMap<String, String>();
            final String METHOD_NAME = "GetAllRoutesForTerminal";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pi = new PropertyInfo();
            pi = new PropertyInfo();
            pi.setName("terminalIdx");
            pi.setValue(terminalIdx);
            pi.setType(int.class);
            request.addProperty(pi);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {
                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut );
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);

                }

                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                // The routes sit in the reply's second property, whose first child is the row
                // table. A reply with fewer than two properties is treated as "no routes", not as
                // an error.
                if (soapResponse.getPropertyCount() >= 2) {
                    SoapObject response = (SoapObject) soapResponse.getProperty(1);

                    if (response.getPropertyCount() > 0) {
                        SoapObject dataTable = (SoapObject) response.getProperty(0);
                        for (int xi = 0; xi < dataTable.getPropertyCount(); xi++) {
                            SoapObject route = (SoapObject) dataTable.getProperty(xi);
                            // LinkedHashMap keeps the server's row order for display. A repeated
                            // SubjectList value overwrites the earlier name while keeping the
                            // first position.
                            wsResponseList.put(route.getProperty("SubjectList").toString(), route.getProperty("Name_Full").toString());
                        }
                    }
                }
                return wsResponseList;

            } catch (HttpResponseException ex) {
                // Errors are logged and the loop retries. The caller sees only the final null, not
                // the reason.
                Log.e("err", "Napaka: Povezava s strežnikom ni uspela. Preverite povezavo in pot do strežnika." + CommonFunctions.getExceptionMessage(ex));
            } catch (Exception ex) {
                Log.e("err", "Splošna napaka:" + CommonFunctions.getExceptionMessage(ex));
            }
        }
        return null;
    }

    /**
     * Returns the server's terminal list as one raw string on success. On failure it returns a
     * message starting "ERROR:", chosen by whether the last failure was an HTTP 401, another HTTP
     * failure, or any other exception.
     */
    public String getAvailableTerminals() {
        String errMesasge="";
        for (int i = 0; i < repeatCount; i++) {
            final String METHOD_NAME = "GetAvailableTerminals";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            envelope.dotNet = true;
            // With implicitTypes off, ksoap2 writes explicit xsi type attributes on the
            // parameters; this request has none, but the setting matches the other calls that use
            // it.
            envelope.implicitTypes = false;

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {
                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);

                }

                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                return response.toString();

            } catch (HttpResponseException ex) {
                // Authentication failure is detected only by looking for the text "status: 401" in
                // the exception message, not by reading a status code.
                if (CommonFunctions.getExceptionMessage(ex).contains("status: 401")) {
                    errMesasge = "ERROR: Avtentikacija uporabnika na strežniku ni uspela!";
                } else {
                    errMesasge = "ERROR: " + "Povezava s strežnikom ni uspela. Preverite povezavo in pot do strežnika.";
                }
            } catch (Exception ex) {
                errMesasge = "ERROR: " + "pridobivanje terminalov ni uspelo: " + CommonFunctions.getExceptionMessage(ex);
            }
        }
        return errMesasge;
    }

    /**
     * Asks the server whether the terminal's licence is valid and maps the reply's "error" and
     * "errorMessage" fields into a response object. After repeatCount failed attempts it returns
     * an error response built from the last failure.
     */
    public WebServiceTerminalLicenceResponse CheckLicence(Integer terminalIdx) {
    // Starts as a blank response, so with zero attempts the caller would get an object with
    // default fields.
    WebServiceTerminalLicenceResponse wSLicence= new WebServiceTerminalLicenceResponse();
        for (int i = 0; i < repeatCount; i++) {
            final String METHOD_NAME = "CheckLicence";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pi = new PropertyInfo();
            pi = new PropertyInfo();
            pi.setName("terminalIdx");
            pi.setValue(terminalIdx);
            pi.setType(int.class);
            request.addProperty(pi);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {
                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);

                }

                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                WebServiceTerminalLicenceResponse service = new WebServiceTerminalLicenceResponse();
                // Boolean.parseBoolean yields true only for "true" in any case; any other text,
                // such as "1", counts as no error.
                service.setError(Boolean.parseBoolean(soapResponse.getProperty("error").toString()));
                service.setMessage(soapResponse.getProperty("errorMessage").toString());
                return service;

            } catch (EOFException eofe) {
                wSLicence= WebServiceTerminalLicenceResponse.newInstanceWithErrorMessage("Connectivity error - set up your server settings");
                Log.e("CLic",wSLicence.getMessage());
                try {
                    // A 300 ms pause between attempts. It also runs after the final attempt, so a
                    // complete failure takes at least 900 ms plus transport time.
                    Thread.sleep(300);
                } catch (InterruptedException e) {

                    // An interrupt only cuts the pause short and is logged. The loop carries on,
                    // and the thread's interrupt flag is not restored.
                    Log.e("CLicEOF",CommonFunctions.getExceptionMessage(e));

                }
            } catch (Exception ex) {
                wSLicence= WebServiceTerminalLicenceResponse.newInstanceWithErrorMessage("Could not connect: "+CommonFunctions.getExceptionMessage(ex));
                Log.e("CLicE",wSLicence.getMessage());
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Log.e("CLicE",CommonFunctions.getExceptionMessage(e));
                }
            }
        }
        return wSLicence;
    }

    /**
     * Asks the server to record a licence for the terminal. On success it returns the parsed
     * reply. After repeatCount failures it returns an error response from the last exception, with
     * no pause between attempts, unlike CheckLicence.
     */
    public WebServiceTerminalLicenceResponse WriteLicence(Integer terminalIdx) {
        WebServiceTerminalLicenceResponse response=null;
        for (int i = 0; i < repeatCount; i++) {
            final String METHOD_NAME = "WriteLicence";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pi = new PropertyInfo();
            pi = new PropertyInfo();
            pi.setName("terminalIdx");
            pi.setValue(terminalIdx);
            pi.setType(int.class);
            request.addProperty(pi);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {

                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);

                }

                SoapObject soapResponse = (SoapObject) envelope.getResponse();

                // newInstanceFromResponse fills the object from the reply, then error and message
                // are set again from the same fields, so those two always reflect the raw reply
                // values.
                WebServiceTerminalLicenceResponse service = WebServiceTerminalLicenceResponse.newInstanceFromResponse(soapResponse);
                service.setError(Boolean.parseBoolean(soapResponse.getProperty("error").toString()));
                service.setMessage(soapResponse.getProperty("errorMessage").toString());
                return service;
            } catch(EOFException exception) {
                response = WebServiceTerminalLicenceResponse.newInstanceWithErrorMessage("Connectivity error:"+CommonFunctions.getExceptionMessage(exception));
            } catch (Exception ex) {
                response =WebServiceTerminalLicenceResponse.newInstanceWithErrorMessage("Internal error:"+CommonFunctions.getExceptionMessage(ex));
            }
        }
        return response;
    }

    /**
     * Serializes an inventory document into one JSON string and sends it with the terminal index
     * from preferences. Only the network send is retried; the JSON, request and envelope are built
     * once and reused for every attempt. Any send failure comes back as an error response rather
     * than an exception.
     */
    public WebServiceResponse invOSSendChanges(InventoryDocument invOS) {
        WebServiceResponse response=WebServiceResponse.newInstanceWithErrorMessage("No response");
        // When no network is reported, the method returns at once with a localized message and
        // makes no request, not even the mandatory-version fetch.
        if ((!CommonFunctions.isNetworkAvailable(_context)) && (_context != null)) {
            return WebServiceResponse.newInstanceWithErrorMessage(_context.getString(R.string.web_service_network_not_available));
        }
        String METHOD_NAME = "SendJSONInventoryToPC";
        String SOAP_ACTION = NAMESPACE + METHOD_NAME;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        JSONObject json = new JSONObject();
        JSONArray jsonBarCode= new JSONArray();
        JSONArray jsonInventory= new JSONArray();
        JSONArray jsonStock= new JSONArray();
        JSONArray jsonInventorySignature= new JSONArray();
        JSONArray jsonSignatureStockLink= new JSONArray();
        JSONArray jsonSignatureParameters= new JSONArray();
        JSONArray jsonWrongLocationRfid= new JSONArray();
        JSONObject tempJsonObject;
        try {
            // Bar codes, inventory, stock, signatures, signature-stock links and signature
            // parameters are expected to be non-null lists. Only the wrong-location RFID list is
            // checked for null below.
            for (int i = 0; i < invOS.get_invBarCode().size(); i++) {

                tempJsonObject = new JSONObject();
                tempJsonObject.put("BIdd",invOS.get_invBarCode().get(i).get_bidd());
                tempJsonObject.put("Code",invOS.get_invBarCode().get(i).get_code());
                tempJsonObject.put("Firm",invOS.get_invBarCode().get(i).get_firm());
                tempJsonObject.put("Type",invOS.get_invBarCode().get(i).get_type());
                tempJsonObject.put("CBarcode",invOS.get_invBarCode().get(i).get_cBarcode());
                tempJsonObject.put("BcType",invOS.get_invBarCode().get(i).get_bcType());
                jsonBarCode.put(tempJsonObject);
            }

            for (int i = 0; i < invOS.get_invInventory().size(); i++) {
                tempJsonObject = new JSONObject();
                tempJsonObject.put("Code",invOS.get_invInventory().get(i).get_code());
                tempJsonObject.put("Firm",invOS.get_invInventory().get(i).get_firm());
                tempJsonObject.put("Type",invOS.get_invInventory().get(i).get_type());
                tempJsonObject.put("Status",invOS.get_invInventory().get(i).get_status());
                tempJsonObject.put("NameFull",invOS.get_invInventory().get(i).get_nameFull());
                tempJsonObject.put("ByPcs",invOS.get_invInventory().get(i).get_byPcs());
                tempJsonObject.put("BadSticker",invOS.get_invInventory().get(i).get_badSticker());
                tempJsonObject.put("ForRemove",invOS.get_invInventory().get(i).get_forRemove());
                tempJsonObject.put("NewProduct",invOS.get_invInventory().get(i).get_newProduct());
                jsonInventory.put(tempJsonObject);
            }

            for (int i = 0; i < invOS.get_invStock().size(); i++) {
                tempJsonObject = new JSONObject();
                tempJsonObject.put("Sidd",invOS.get_invStock().get(i).get_sidd());
                tempJsonObject.put("ObjectCode",invOS.get_invStock().get(i).get_objectCode());
                tempJsonObject.put("ObjectFirm",invOS.get_invStock().get(i).get_objectFirm());
                tempJsonObject.put("ObjectType",invOS.get_invStock().get(i).get_objectType());
                tempJsonObject.put("LocCode",invOS.get_invStock().get(i).get_locCode());
                tempJsonObject.put("LocFirm",invOS.get_invStock().get(i).get_locFirm());
                tempJsonObject.put("LocType",invOS.get_invStock().get(i).get_locType());
                tempJsonObject.put("OwnCode",invOS.get_invStock().get(i).get_ownCode());
                tempJsonObject.put("OwnFirm",invOS.get_invStock().get(i).get_ownFirm());
                tempJsonObject.put("OwnType",invOS.get_invStock().get(i).get_ownType());
                tempJsonObject.put("ObjectAmount1",invOS.get_invStock().get(i).get_objectAmount1());
                tempJsonObject.put("ObjectAmount2",invOS.get_invStock().get(i).get_objectAmount2());
                tempJsonObject.put("ObjectSerial", invOS.get_invStock().get(i).get_objectSerial());
                tempJsonObject.put("MWrite1",invOS.get_invStock().get(i).get_mWrite1());
                // Dates are sent as text in IFC.DATE_MASK_SQL format. For a null date the value is
                // null, and org.json's put with a null value removes the key, so the field is left
                // out of that row instead of being sent as JSON null.
                tempJsonObject.put("ChangeDateTime",(invOS.get_invStock().get(i).get_changeDateTime()==null?null:IFC.DATE_MASK_SQL.format(invOS.get_invStock().get(i).get_changeDateTime())));
                tempJsonObject.put("InsertDateTime",(invOS.get_invStock().get(i).get_insertDateTime()==null?null:IFC.DATE_MASK_SQL.format(invOS.get_invStock().get(i).get_insertDateTime())));
                tempJsonObject.put("UserIdx",invOS.get_invStock().get(i).get_userIdx());
                tempJsonObject.put("Status",invOS.get_invStock().get(i).get_status());
                tempJsonObject.put("Note",invOS.get_invStock().get(i).get_note());
                tempJsonObject.put("ProcessedCounter",invOS.get_invStock().get(i).get_processedCounter());
                tempJsonObject.put("InventoryRoundId",invOS.get_invStock().get(i).get_inventoryRoundId());
                jsonStock.put(tempJsonObject);
            }
            for (int i = 0; i < invOS.get_invInventorySignature().size(); i++) {
                tempJsonObject = new JSONObject();
                tempJsonObject.put("Id",invOS.get_invInventorySignature().get(i).get_id());
                // The signature bytes are base64-encoded with NO_WRAP so the value has no line
                // breaks inside the JSON string.
                tempJsonObject.put("Signature",Base64.encodeToString(invOS.get_invInventorySignature().get(i).get_signature(),Base64.NO_WRAP));
                tempJsonObject.put("Firm",invOS.get_invInventorySignature().get(i).get_firm());
                tempJsonObject.put("Name",invOS.get_invInventorySignature().get(i).get_name());
                tempJsonObject.put("Note",invOS.get_invInventorySignature().get(i).get_note());
                tempJsonObject.put("UserIdx",invOS.get_invInventorySignature().get(i).get_userIdx());
                tempJsonObject.put("DTCreation",(invOS.get_invInventorySignature().get(i).get_dtCreation()==null?null:IFC.DATE_MASK_SQL.format(invOS.get_invInventorySignature().get(i).get_dtCreation())));
                jsonInventorySignature.put(tempJsonObject);
            }

            for (int i = 0; i < invOS.get_invSignatureStockLink().size(); i++) {
                tempJsonObject = new JSONObject();
                tempJsonObject.put("IdSignature",invOS.get_invSignatureStockLink().get(i).get_idSignature());
                tempJsonObject.put("Sidd",invOS.get_invSignatureStockLink().get(i).get_sidd());
                jsonSignatureStockLink.put(tempJsonObject);
            }

            for (int i = 0; i < invOS.get_invSignatureParameters().size(); i++) {
                tempJsonObject = new JSONObject();
                tempJsonObject.put("IdSignature",invOS.get_invSignatureParameters().get(i).get_idSignature());
                tempJsonObject.put("Firm",invOS.get_invSignatureParameters().get(i).get_firm());
                tempJsonObject.put("ObjectCode",invOS.get_invSignatureParameters().get(i).get_objectCode());
                tempJsonObject.put("LocationCode",invOS.get_invSignatureParameters().get(i).get_locationCode());
                tempJsonObject.put("SubjectCode",invOS.get_invSignatureParameters().get(i).get_subjectCode());
                tempJsonObject.put("InventoryStatus",invOS.get_invSignatureParameters().get(i).get_inventoryStatus());
                jsonSignatureParameters.put(tempJsonObject);
            }

            // A null wrong-location list still produces an empty "wrongLocationRfid" array below,
            // so the server always receives that key.
            if (invOS.get_invWrongLocationRfid() != null) {
                for (int i = 0; i < invOS.get_invWrongLocationRfid().size(); i++) {
                    tempJsonObject = new JSONObject();
                    tempJsonObject.put("Code",invOS.get_invWrongLocationRfid().get(i).get_code());
                    tempJsonObject.put("Firm",invOS.get_invWrongLocationRfid().get(i).get_firm());
                    tempJsonObject.put("Type",invOS.get_invWrongLocationRfid().get(i).get_type());
                    tempJsonObject.put("LocCode",invOS.get_invWrongLocationRfid().get(i).get_locCode());
                    tempJsonObject.put("LocFirm",invOS.get_invWrongLocationRfid().get(i).get_locFirm());
                    tempJsonObject.put("LocType",invOS.get_invWrongLocationRfid().get(i).get_locType());
                    tempJsonObject.put("Rssi",invOS.get_invWrongLocationRfid().get(i).get_rssi());
                    tempJsonObject.put("UserIdx",invOS.get_invWrongLocationRfid().get(i).get_userIdx());
                    tempJsonObject.put("Timestamp",invOS.get_invWrongLocationRfid().get(i).get_timestamp());
                    jsonWrongLocationRfid.put(tempJsonObject);
                }
            }
            // The top-level keys are added only after all rows are built. If a JSONException is
            // thrown earlier, these puts are skipped and the document sent below is an empty JSON
            // object.
            json.put("barCode",jsonBarCode);
            json.put("inventory",jsonInventory);
            json.put("stock",jsonStock);
            json.put("inventorySignature", jsonInventorySignature);
            json.put("signatureStockLink", jsonSignatureStockLink);
            json.put("signatureParameters", jsonSignatureParameters);
            json.put("wrongLocationRfid", jsonWrongLocationRfid);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        PropertyInfo pi = new PropertyInfo();
        pi.setName("InventoryDocument");
        pi.setValue(json.toString());
        pi.setType(String.class);
        request.addProperty(pi);

        pi=new PropertyInfo();
        pi.setName("terminalIdx");
        // The terminal index is read from a string preference with default "-1". A non-numeric
        // stored value makes parseInt throw here, outside any catch, so the exception reaches the
        // caller.
        pi.setValue(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(_context).getString("terminalIdx", "-1")));
        pi.setType(PropertyInfo.INTEGER_CLASS);
        request.addProperty(pi);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.implicitTypes = false;
        envelope.setOutputSoapObject(request);
        List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
        headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

        envelope.headerOut = new Element[1];
        // Built once before the retry loop, so the mandatory-version fetch inside buildAuthHeader
        // runs only once however many send attempts follow.
        envelope.headerOut[0] = buildAuthHeader();

        for (int i = 0; i < repeatCount; i++) {
            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {
                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                }
                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                WebServiceResponse webService = WebServiceResponse.newInstanceFromResponse(soapResponse);
                return webService;

            } catch (Exception ex) {
                // WebServiceException.getMessage turns the failure into readable text and logs
                // unexpected kinds to the crash log under this method's tag.
                response= WebServiceResponse.newInstanceWithErrorMessage(WebServiceException.getMessage(ex,"invOSSendChanges"));
            }
        }
        return response;
    }

    /**
     * Sends object photos through the same server method as invOSSendChanges. The JSON carries
     * empty barCode, inventory and stock arrays next to an objectPhoto array. Building and
     * retrying work the same way: the payload is built once and only the send is repeated.
     */
    public WebServiceResponse invOSSendObjectPhotoChanges(List<ObjectPhoto> objectPhotoList){
        WebServiceResponse response=WebServiceResponse.newInstanceWithErrorMessage("No response");
        if ((!CommonFunctions.isNetworkAvailable(_context)) && (_context != null))
        { return WebServiceResponse.newInstanceWithErrorMessage(_context.getString(R.string.web_service_network_not_available)); }
        String METHOD_NAME = "SendJSONInventoryToPC";
        String SOAP_ACTION = NAMESPACE + METHOD_NAME;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        JSONObject json = new JSONObject();
        JSONArray jsonBarCode= new JSONArray();
        JSONArray jsonInventory= new JSONArray();
        JSONArray jsonStock= new JSONArray();
        JSONObject tempJsonObject;
        JSONArray jsonObjectPhoto=new JSONArray();
        try {
            for (int i = 0; i < objectPhotoList.size(); i++) {
                tempJsonObject = new JSONObject();
                // Photo bytes become a single-line base64 string. A null photo array would throw
                // before any JSON exception handling.
                tempJsonObject.put("Photo",Base64.encodeToString(objectPhotoList.get(i).get_photo(),Base64.NO_WRAP));
                tempJsonObject.put("Code",objectPhotoList.get(i).get_code());
                tempJsonObject.put("Firm",objectPhotoList.get(i).get_firm());
                tempJsonObject.put("Type",objectPhotoList.get(i).get_type());
                tempJsonObject.put("UserIdx",objectPhotoList.get(i).get_userIdx());
                tempJsonObject.put("TerminalIdx",objectPhotoList.get(i).get_terminalIdx());
                tempJsonObject.put("DTCreation",(objectPhotoList.get(i).get_dtCreation()==null?null:IFC.DATE_MASK_SQL.format(objectPhotoList.get(i).get_dtCreation())));
                jsonObjectPhoto.put(tempJsonObject);
            }

            // The empty arrays are sent so the document has the same top-level keys the inventory
            // upload uses.
            json.put("barCode",jsonBarCode);
            json.put("inventory",jsonInventory);
            json.put("stock",jsonStock);
            json.put("objectPhoto", jsonObjectPhoto);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        PropertyInfo pi = new PropertyInfo();
        pi.setName("InventoryDocument");
        pi.setValue(json.toString());
        pi.setType(String.class);
        request.addProperty(pi);

        pi=new PropertyInfo();
        pi.setName("terminalIdx");
        pi.setValue(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(_context).getString("terminalIdx", "-1")));
        pi.setType(PropertyInfo.INTEGER_CLASS);
        request.addProperty(pi);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.implicitTypes = false;
        envelope.setOutputSoapObject(request);

        List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
        headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

        envelope.headerOut = new Element[1];
        envelope.headerOut[0] = buildAuthHeader();

        for (int i = 0; i < repeatCount; i++) {
            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {
                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                }
                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                WebServiceResponse webService = WebServiceResponse.newInstanceFromResponse(soapResponse);
                return webService;

            } catch (Exception ex) {
                // Failures are tagged with "invOSSendChanges", the same tag as the inventory
                // upload, so crash-log entries from both methods share one name.
                response= WebServiceResponse.newInstanceWithErrorMessage(WebServiceException.getMessage(ex,"invOSSendChanges"));
            }
        }
        return response;
    }

    /**
     * Asks the server for the mandatory app version. It returns the server's text, which
     * prepareDatabaseForTerminal compares with NO_MANDATORY, MORE_THAN_ONE_MANDATORY and the
     * installed versionName, or a message starting "ERROR:" after repeatCount failures.
     */
    public String GetMandatoryApkVersion() {
        String errMesasge="";
        for (int i = 0; i < repeatCount; i++) {

            // The lookup path includes the user only when password-protected access is on. For
            // example, package "a.b" without protection gives "transfer//a.b/", and with user "u"
            // gives "transfer/u/a.b/".
            String path = "transfer/" + (_passwordProtectedAccess ? _webUser : "") + "/" + _context.getPackageName() + "/";

            String SOAP_ACTION = "http://garleno.si/MobosWebService/GetMandatoryApkVersion";
            String METHOD_NAME = "GetMandatoryApkVersion";

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo pi = new PropertyInfo();
            pi.setName("path");
            pi.setValue(path);
            pi.setType(String.class);
            request.addProperty(pi);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            envelope.dotNet = true;
            envelope.implicitTypes = false;

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            // This request's own header still goes through buildAuthHeader(), so every call here
            // first runs GetMandatoryApkVersionWithUri as well.
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {

                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                }
                SoapPrimitive soapResponse = (SoapPrimitive) envelope.getResponse();
                return soapResponse.toString();

            } catch (HttpResponseException ex) {
                if (CommonFunctions.getExceptionMessage(ex).contains("status: 401")
                        ) {
                    errMesasge="ERROR: Pridobivanje mandatory verzije ni uspelo!";
                } else {
                    errMesasge="ERROR: " + "Povezava s strežnikom ni uspela. Preverite povezavo in pot do strežnika.";
                }
            } catch (Exception ex) {
                errMesasge = "ERROR: " + "Pridobivanje mandatory verzije ni uspelo: " + CommonFunctions.getExceptionMessage(ex);
            }
        }
        return errMesasge;
    }

    /**
     * Fetches the mandatory version and its download URI and stores both in preferences under
     * "mandatory_version" and "mandatory_version_uri", or removes both keys. It makes a single
     * attempt, returns nothing, and sends any failure to the crash log instead of throwing.
     */
    public void GetMandatoryApkVersionWithUri() {
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            // Passing true skips the nested version fetch. buildAuthHeader(false) calls this
            // method, so passing false here would make it call itself without end.
            envelope.headerOut[0] = buildAuthHeader(true);

            // The envelope carries only the auth header; no request object is set, so nothing but
            // the SOAP action identifies the call.
            String SOAP_ACTION = "http://garleno.si/MobosWebService/GetInvOSMandatoryApkVersionWithUri";

            MandatoryVersion mVersion ;
            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {

                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                }
                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                mVersion=MandatoryVersion.newInstanceFromResponse(soapResponse);
                // After each successful reply the shared retry count goes back to 3, which affects
                // every later retrying call on this instance.
                repeatCount=3;

            } catch (HttpResponseException ex) {
                mVersion=new MandatoryVersion();
                if (CommonFunctions.getExceptionMessage(ex).contains("status: 401")
                        ) {
                    mVersion.set_error("ERROR: Pridobivanje mandatory verzije ni uspelo!");
                } else {
                    mVersion.set_error("ERROR: " + "Povezava s strežnikom ni uspela. Preverite povezavo in pot do strežnika.");
                }
            } catch (Exception ex) {
                mVersion=new MandatoryVersion();
                mVersion.set_error("ERROR: " + "Pridobivanje mandatory verzije ni uspelo: " + CommonFunctions.getExceptionMessage(ex));
            }
            // Both values are stored only when there is no error and both version and URI are
            // non-empty. In every other case, including a failed request, both keys are removed,
            // so a failed check clears an earlier stored mandatory version instead of keeping it.
            if(mVersion!=null && (mVersion.get_error()==null || mVersion.get_error().isEmpty()))
            {
                if(mVersion.get_version()!=null &&  !mVersion.get_version().isEmpty() &&
                        mVersion.get_uri()!=null && !mVersion.get_uri().isEmpty())
                {
                    CommonFunctions.PreferencesPutString(_context,"mandatory_version_uri",mVersion.get_uri());
                    CommonFunctions.PreferencesPutString(_context,"mandatory_version",mVersion.get_version());
                }else
                {
                    CommonFunctions.PreferencesRemoveKey(_context,"mandatory_version_uri");
                    CommonFunctions.PreferencesRemoveKey(_context,"mandatory_version");
                }
            }else
            {
                CommonFunctions.PreferencesRemoveKey(_context,"mandatory_version_uri");
                CommonFunctions.PreferencesRemoveKey(_context,"mandatory_version");
            }
            if(mVersion!=null){
                // Errors are written as warnings tagged MANDATORY_CHECK, after the preferences
                // have already been cleared.
                if(mVersion.get_error()!=null && !mVersion.get_error().trim().isEmpty())
                {
                    CommonFunctions.crashlyticsLogWarning("MANDATORY_CHECK",mVersion.get_error().trim());
                }
            }

        }catch (Exception ex){
            // Anything thrown outside the inner handler, such as a preference write failing, ends
            // up here and is only logged.
            CommonFunctions.crashlyticsLog(ex, "MandatoryApkVersionWith");
        }
    }

    /**
     * Registers the device ID and the GCMRegistrationID for a terminal on the server and returns
     * the reply's error flag and message. With no network it returns at once. After repeatCount
     * failures it returns a response built from the last exception's message.
     */
    public WebServiceResponse StoreGoogleCloudMessagingDeviceID(Integer terminalIdx,String deviceID,String GCMRegistrationID){
        if ((!CommonFunctions.isNetworkAvailable(_context)) && (_context != null))
        { return WebServiceResponse.newInstanceWithErrorMessage(_context.getString(R.string.web_service_network_not_available)); }

        WebServiceResponse result=null;
        for (int i = 0; i < repeatCount; i++) {
            final String METHOD_NAME = "StoreGoogleCloudMessagingDeviceID";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            // Declared per attempt and created only after a successful reply, so a failed attempt
            // never returns a half-filled object.
            WebServiceResponse service;

            PropertyInfo pi = new PropertyInfo();
            pi = new PropertyInfo();
            pi.setName("terminalIdx");
            pi.setValue(terminalIdx);
            pi.setType(int.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("deviceID");
            pi.setValue(deviceID);
            pi.setType(String.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("GCMRegistrationID");
            pi.setValue(GCMRegistrationID);
            pi.setType(String.class);
            request.addProperty(pi);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            envelope.dotNet = true;
            envelope.implicitTypes = false;

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {

                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                }

                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                service = new WebServiceResponse();

                service.set_error(Boolean.parseBoolean(soapResponse.getProperty("error").toString()));
                service.set_error_message(soapResponse.getProperty("errorMessage").toString());
                return service;

            } catch (HttpResponseException ex) {
                if (CommonFunctions.getExceptionMessage(ex).contains("status: 401")
                        ) {
                    result = WebServiceResponse.newInstanceWithErrorMessage("Avtentikacija uporabnika na strežniku ni uspela!" + CommonFunctions.getExceptionMessage(ex));
                } else {
                    result = WebServiceResponse.newInstanceWithErrorMessage("Povezava s strežnikom ni uspela. Preverite povezavo in pot do strežnika." + CommonFunctions.getExceptionMessage(ex));
                }
            } catch (Exception ex) {

                result = WebServiceResponse.newInstanceWithErrorMessage("Shranjevanje GCM registracije na strežniku ni uspelo" + CommonFunctions.getExceptionMessage(ex));
            }
        }
        return result;
    }

    /**
     * Reports that a message was read by calling the server method "sendGCMConfirmation" with the
     * message index. Results and failures are shaped as WebServiceResponse objects with the error
     * flag set, and the last failure is returned after repeatCount attempts.
     */
    public WebServiceResponse SendMessageReadConfirmation(Integer messageIdx) {
        if ((!CommonFunctions.isNetworkAvailable(_context)) && (_context != null))
        { return WebServiceResponse.newInstanceWithErrorMessage(_context.getString(R.string.web_service_network_not_available)); }
        WebServiceResponse result=null;
        for (int i = 0; i < repeatCount; i++) {
            final String METHOD_NAME = "sendGCMConfirmation";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            // A new response object is created for each attempt and filled only on success.
            WebServiceResponse service = new WebServiceResponse();
            PropertyInfo pi = new PropertyInfo();
            pi = new PropertyInfo();
            pi.setName("messageIdx");
            pi.setValue(messageIdx);
            pi.setType(int.class);
            request.addProperty(pi);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            envelope.dotNet = true;
            envelope.implicitTypes = false;

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));
            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {

                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                }
                SoapObject soapResponse = (SoapObject) envelope.getResponse();

                service.set_error(Boolean.parseBoolean(soapResponse.getProperty("error").toString()));
                service.set_error_message(soapResponse.getProperty("errorMessage").toString());
                return service;
            } catch (HttpResponseException ex) {

                // This method uses ex.getMessage() directly rather than the CommonFunctions helper
                // used elsewhere, so the appended text may differ from the other methods'
                // messages.
                if (ex.getMessage().contains("status: 401")
                        ) {
                    result = new WebServiceResponse();
                    result.set_error(true);
                    result.set_error_message("ERROR: Avtentikacija uporabnika na strežniku ni uspela!" + ex.getMessage());
                } else {
                    result = new WebServiceResponse();
                    result.set_error(true);
                    result.set_error_message("ERROR: " + "Povezava s strežnikom ni uspela. Preverite povezavo in pot do strežnika." + ex.getMessage());
                }
            } catch (Exception ex) {
                result = new WebServiceResponse();
                result.set_error(true);
                result.set_error_message("ERROR: zapis potrdila branja sporočila na strežniku ni uspel: " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * Uploads the whole selected database file in one request under the fixed name "mobos.db" and
     * returns the server's boolean reply. It makes one attempt only, and returns false on any
     * exception, including a failed file read.
     */
    public boolean SendFileToWebService() {
        try {
            DbComm db=new DbComm(_context);
            // The file comes from _selectedDatabase, which the constructor read from preferences.
            File file = new File(db.getDatabasePath_v2(_context,_selectedDatabase)); //path of the file

            // The buffer is sized to the full file length cast to int, so the whole database is
            // held in memory at once.
            byte[] b = new byte[(int) file.length()];

            final String METHOD_NAME = "SaveDatabaseToServer";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            SoapSerializationEnvelope envelope;
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // A single read call fills the buffer; the bytes it returns are what gets sent.
                fileInputStream.read(b);
            } catch (Exception exFile) {
                exFile.printStackTrace();
                return false;
            }

            PropertyInfo pi = new PropertyInfo();
            pi = new PropertyInfo();
            pi.setName("fileBinArray");
            pi.setValue(b);
            pi.setType(byte[].class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("fileName");
            pi.setValue("mobos.db");
            pi.setType(String.class);
            request.addProperty(pi);

            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            MarshalBase64 marshal = new MarshalBase64();
            // Registering MarshalBase64 lets the envelope serialize the byte[] parameter as base64
            // text; without it ksoap2 cannot write the byte array.
            marshal.register(envelope);
            envelope.setOutputSoapObject(request);
            envelope.dotNet = true;
            envelope.implicitTypes = false;
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;
            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            if (_secureWebAccess) {
                HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                transport.call(SOAP_ACTION, envelope, headerList);
            } else {
                HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                transport.call(SOAP_ACTION, envelope, headerList);
            }
            SoapPrimitive soapResponse = (SoapPrimitive) envelope.getResponse();
            // The reply text must be "true", in any case, for the upload to count as successful.
            boolean val = Boolean.parseBoolean(soapResponse.getValue().toString());
            return val;
        } catch (Exception ex)
        {
            return false;
        }
    }

    /**
     * Reads the server clock, returning its "miliseconds" and "timeOffSet" fields as longs in a
     * ServerTime object, or null after repeatCount failed attempts. A reply with non-numeric
     * values makes parseLong throw, and that is treated as a failed attempt.
     */
    public ServerTime getServerTimeInMiliseconds(int terminalIdx) {
        for (int i = 0; i < repeatCount; i++) {
            final String METHOD_NAME = "GetServerMillis";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pi = new PropertyInfo();
            pi = new PropertyInfo();
            pi.setName("terminalIdx");
            pi.setValue(terminalIdx);
            pi.setType(int.class);
            request.addProperty(pi);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {
                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);

                }

                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                ServerTime returnValue = new ServerTime();

                returnValue.set_miliseconds(Long.parseLong(soapResponse.getProperty("miliseconds").toString()));
                returnValue.set_timeOffset(Long.parseLong(soapResponse.getProperty("timeOffSet").toString()));

                return returnValue;


            } catch (HttpResponseException ex) {
                Log.e("err", "Napaka: Povezava s strežnikom ni uspela. Preverite povezavo in pot do strežnika." + ex.getMessage());
            } catch (Exception ex) {
                Log.e("err", "Splošna napaka:" + ex.getMessage());
            }
        }
        return null;
    }

    /**
     * Asks the server for print labels that already exist for one document head and product. The
     * parameters are the head text, firm, document type, product code and product type. It returns
     * the parsed reply, or the last failure as an error response.
     */
    public WebServiceResponse getExistingPrintLabels(Head head,Product product){
        WebServiceResponse response=WebServiceResponse.newInstanceWithErrorMessage("No response");
        if ((!CommonFunctions.isNetworkAvailable(_context)) && (_context != null))
        { return WebServiceResponse.newInstanceWithErrorMessage(_context.getString(R.string.web_service_network_not_available)); }

        for (int i = 0; i < repeatCount; i++) {
            String METHOD_NAME = "GetExistingPrintLabels";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pi = new PropertyInfo();
            pi.setName("head");
            pi.setValue(head.get_head());
            pi.setType(String.class);
            request.addProperty(pi);

            pi=new PropertyInfo();
            pi.setName("firm");
            pi.setValue(head.get_firm());
            // firm, docType and productType are declared as int so the typed parameters match the
            // server's signature while implicitTypes is off.
            pi.setType(int.class);
            request.addProperty(pi);

            pi=new PropertyInfo();
            pi.setName("docType");
            pi.setValue(head.get_docType());
            pi.setType(int.class);
            request.addProperty(pi);

            pi = new PropertyInfo();
            pi.setName("productCode");
            pi.setValue(product.get_code());
            pi.setType(String.class);
            request.addProperty(pi);

            pi=new PropertyInfo();
            pi.setName("productType");
            pi.setValue(product.get_type());
            pi.setType(int.class);
            request.addProperty(pi);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            envelope.dotNet = true;
            envelope.implicitTypes = false;

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);

                } else {
                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                }
                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                WebServiceResponse webService = WebServiceResponse.newInstanceFromResponse(soapResponse);
                return webService;

            } catch (Exception ex) {

                response= WebServiceResponse.newInstanceWithErrorMessage(WebServiceException.getMessage(ex,"getExistingPrintLabels"));
            }
        }
        return response;
    }

    /**
     * Sends one print label, serialized to JSON by Gson, to the server method MergePrintLabel, and
     * returns the parsed reply or the last failure as an error response.
     */
    public WebServiceResponse mergePrintLabel(PrintLabel printLabel){
        WebServiceResponse response=WebServiceResponse.newInstanceWithErrorMessage("No response");
        if ((!CommonFunctions.isNetworkAvailable(_context)) && (_context != null))
        { return WebServiceResponse.newInstanceWithErrorMessage(_context.getString(R.string.web_service_network_not_available)); }

        for (int i = 0; i < repeatCount; i++) {
            String METHOD_NAME = "MergePrintLabel";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pi = new PropertyInfo();
            pi = new PropertyInfo();
            pi.setName("labelsJson");
            // Gson writes every non-transient field of PrintLabel, so the field names in that
            // class form the JSON keys the server receives.
            pi.setValue(new Gson().toJson(printLabel));
            pi.setType(String.class);
            request.addProperty(pi);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            envelope.dotNet = true;
            envelope.implicitTypes = false;

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);

                } else {
                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                }
                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                WebServiceResponse webService = WebServiceResponse.newInstanceFromResponse(soapResponse);
                return webService;

            } catch (Exception ex) {

                // The failure tag is "getExistingPrintLabels", so crash-log entries from this
                // method appear under that name.
                response= WebServiceResponse.newInstanceWithErrorMessage(WebServiceException.getMessage(ex,"getExistingPrintLabels"));
            }
        }
        return response;
    }

    /**
     * Builds a string of the given length by drawing each character uniformly from the
     * 36-character alphabet with java.util.Random. Length 0 gives an empty string.
     */
    private static String getRandomString(int length) {
        Random r = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; ++i) {
            sb.append(ALLOWED_CHARACTERS.charAt(r.nextInt(ALLOWED_CHARACTERS.length())));
        }
        return sb.toString();
    }
    /**
     * Used by getRandomString. As a static final field it is set up when the class is initialized,
     * before the instance field below calls that method.
     */
    private static final String ALLOWED_CHARACTERS ="0123456789qwertyuiopasdfghjklzxcvbnm";
    /**
     * A 500-character random string made once per instance while the object is being constructed,
     * and reused as the body of SendAndRetrieveSmallDataFromWCF.
     */
    String payload=getRandomString(500);

    /**
     * Posts a JSON object with a fresh 1,000,000-character random payload to a fixed endpoint and
     * reads the reply line by line. It returns "Processed..." followed by the number of characters
     * read, counting one newline per line. A non-200 reply or an I/O or JSON failure gives a count
     * of 0.
     */
    public String SendAndRetrieveLargeDataFromWCF(){
        HttpURLConnection urlConnection=null;
        StringBuilder response = new StringBuilder();

        try {

            URL url = new URL("http://10.103.154.200/Android/WCFDemo/RestServiceImpl.svc/JSONData");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setUseCaches(false);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestProperty("Content-Type","application/json");
            // The Host header is set by hand, so the server sees this host name instead of the one
            // in the URL.
            urlConnection.setRequestProperty("Host", "wcf-demo.example");
            // connect() opens the connection before the body is written. getOutputStream below
            // then uses that same connection for the POST body.
            urlConnection.connect();
            //Create JSONObject here
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("details", "JIHAAAA!");
            // A new million-character string is generated on every call, separate from the smaller
            // per-instance payload field.
            jsonParam.put("payload", getRandomString(1000000));
            OutputStreamWriter out = new OutputStreamWriter(urlConnection.getOutputStream());
            out.write(jsonParam.toString());
            out.close();

            // getResponseCode completes the request and waits for the status, using up to the
            // 10-second read timeout.
            int responseCode=urlConnection.getResponseCode();

            if(responseCode == HttpURLConnection.HTTP_OK){
                BufferedReader in=new BufferedReader(
                        new InputStreamReader(
                                urlConnection.getInputStream(),"utf-8"));
                String responseLine = null;
                while ((responseLine = in.readLine()) != null) {
                    response.append(responseLine).append("\n");
                }
                in.close();

                System.out.println(""+response.toString());

            }else{
                // For a non-200 status only the status message is printed; the response count
                // stays 0.
                System.out.println(urlConnection.getResponseMessage());
            }

        } catch(JSONException | IOException e) {
            e.printStackTrace();
        }finally{
            if(urlConnection!=null)
                urlConnection.disconnect();
        }
        return "Processed..."+String.valueOf(response.length());
    }
    /**
     * Posts a small JSON object carrying the instance's 500-character payload to a fixed endpoint.
     * It returns "OK" plus the length of the reply read, "ERROR:" plus the status code for a
     * non-200 reply, or an empty string if an I/O or JSON exception occurs.
     */
    public String SendAndRetrieveSmallDataFromWCF(){
        HttpURLConnection urlConnection=null;

        try {
            URL url = new URL("http://10.103.154.200/Android/WCFDemo/RestServiceImpl.svc/FastData");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setUseCaches(false);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestProperty("Content-Type","application/json");
            urlConnection.setRequestProperty("Host", "wcf-demo.example");
            urlConnection.connect();
            //Create JSONObject here
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("details", "JIHAAAA!");
            jsonParam.put("payload", payload);

            OutputStreamWriter out = new OutputStreamWriter(urlConnection.getOutputStream());
            out.write(jsonParam.toString());
            out.close();

            int responseCode=urlConnection.getResponseCode();

            if(responseCode == HttpURLConnection.HTTP_OK){
                BufferedReader in=new BufferedReader(
                        new InputStreamReader(
                                urlConnection.getInputStream(),"utf-8"));
                StringBuilder response = new StringBuilder();
                String responseLine = null;
                while ((responseLine = in.readLine()) != null) {
                    response.append(responseLine).append("\n");
                }
                in.close();

                // The length counts one added newline per line read, so a two-line reply "ab" and
                // "c" gives "OK5".
                return "OK"+String.valueOf(response.length());

            }else{
                return"ERROR:"+String.valueOf(responseCode);
            }

        } catch(JSONException | IOException e) {
            e.printStackTrace();
        }finally{
            if(urlConnection!=null)
                urlConnection.disconnect();
        }
        return "";
    }

    /**
     * The default header, which first refreshes the mandatory-version preferences through a
     * separate request. Every retrying method calls this once per attempt, so each attempt adds
     * one extra round trip.
     */
    private Element buildAuthHeader()
    {

        return buildAuthHeader(false);

    }

    /**
     * Builds the AuthHeader element with user, pass, applicationID (the package name), deviceID
     * (the ANDROID_ID secure setting) and appVersion. User and pass are filled only when
     * password-protected access is on; otherwise they are empty text elements, so the server
     * always receives all five children.
     */
    private Element buildAuthHeader(boolean skipMandatoryVersionLoad)
    {
        if (!skipMandatoryVersionLoad)
        { GetMandatoryApkVersionWithUri(); }

        String abroid_app_id = android.provider.Settings.Secure.getString(_context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        Element h = new Element().createElement("http://garleno.si/MobosWebService/", "AuthHeader");
        Element cus = new Element().createElement("http://garleno.si/MobosWebService/", "user");
        cus.addChild(Element.TEXT,_passwordProtectedAccess ? _webUser : "");
        h.addChild(Element.ELEMENT, cus);
        cus = new Element().createElement("http://garleno.si/MobosWebService/", "pass");
        cus.addChild(Element.TEXT,_passwordProtectedAccess ? _webPass : "");
        h.addChild(Element.ELEMENT, cus);
        Element cus1 = new Element().createElement("http://garleno.si/MobosWebService/", "applicationID");
        cus1.addChild(Element.TEXT,_context.getPackageName());
        h.addChild(Element.ELEMENT, cus1);
        cus1 = new Element().createElement("http://garleno.si/MobosWebService/", "deviceID");
        cus1.addChild(Element.TEXT, abroid_app_id);
        h.addChild(Element.ELEMENT, cus1);
        cus1 = new Element().createElement("http://garleno.si/MobosWebService/", "appVersion");
        // appVersion is "v" plus versionName, or a fallback text from getAppVersion when that
        // cannot be read.
        cus1.addChild(Element.TEXT, getAppVersion());
        h.addChild(Element.ELEMENT, cus1);
        return h;
    }

    /**
     * Same header layout, but user and pass come from the given settings object instead of the
     * preference fields. Whether they are filled still depends on this instance's
     * _passwordProtectedAccess, and the version fetch still uses this instance's own connection
     * settings.
     */
    private Element buildAuthHeader(boolean skipMandatoryVersionLoad, ConnectionSettingsValues cs)
    {

        if (!skipMandatoryVersionLoad)
        { GetMandatoryApkVersionWithUri(); }

        String abroid_app_id = android.provider.Settings.Secure.getString(_context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        Element h = new Element().createElement("http://garleno.si/MobosWebService/", "AuthHeader");
        Element cus = new Element().createElement("http://garleno.si/MobosWebService/", "user");
        cus.addChild(Element.TEXT, _passwordProtectedAccess ? cs.get_userName() : "");
        h.addChild(Element.ELEMENT, cus);
        cus = new Element().createElement("http://garleno.si/MobosWebService/", "pass");
        cus.addChild(Element.TEXT, _passwordProtectedAccess ? cs.get_userPassword() : "");
        h.addChild(Element.ELEMENT, cus);
        Element cus1 = new Element().createElement("http://garleno.si/MobosWebService/", "applicationID");
        cus1.addChild(Element.TEXT, _context.getPackageName());
        h.addChild(Element.ELEMENT, cus1);
        cus1 = new Element().createElement("http://garleno.si/MobosWebService/", "deviceID");
        cus1.addChild(Element.TEXT, abroid_app_id);
        h.addChild(Element.ELEMENT, cus1);
        cus1 = new Element().createElement("http://garleno.si/MobosWebService/", "appVersion");
        cus1.addChild(Element.TEXT, getAppVersion());
        h.addChild(Element.ELEMENT, cus1);
        return h;
    }

    /**
     * Returns "v" followed by the installed versionName. When the package manager is unavailable
     * or the package is not found, it returns a fixed fallback text instead, so the header always
     * gets a non-empty value.
     */
    private String getAppVersion() {
        PackageInfo pInfo;
        String pkName;
        String version = "";

        try {
            PackageManager pm = _context.getPackageManager();
            pkName = _context.getPackageName();
            if (pm != null) {
                pInfo = pm.getPackageInfo(pkName, 0);
                version = "v" + pInfo.versionName;
            } else {
                version = "Ni podatka";
            }
        } catch (PackageManager.NameNotFoundException ex) {
            version = "NameNotFoundException";
        }

        return version;
    }

    /**
     * Asks the server whether use of the program is blocked and maps the reply's "error" and
     * "errorMessage" fields into a WebServiceResponse. Retries and the 300 ms pauses follow the
     * same pattern as CheckLicence, and after repeatCount failures the last error response is
     * returned.
     */
    public WebServiceResponse CheckIfAccessToProgramIsBlocked() {
        // Starts as an empty response, so with zero attempts the caller gets default fields rather
        // than null.
        WebServiceResponse wSResponse = new WebServiceResponse();
        for (int i = 0; i < repeatCount; i++) {
            final String METHOD_NAME = "CheckIfAccessToProgramIsBlocked";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
            headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((_webUser + ":" + _webPass).getBytes())));

            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = buildAuthHeader();

            try {
                if (_secureWebAccess) {
                    HttpsTransportSE transport = new HttpsTransportSE(_webDomain, 443, _webPath + _webName, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                } else {
                    HttpTransportSE transport = new HttpTransportSE(_unsecureURL, _webServiceRequestTimeOut);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);
                }

                SoapObject soapResponse = (SoapObject) envelope.getResponse();
                WebServiceResponse service = new WebServiceResponse();
                service.set_error(Boolean.parseBoolean(soapResponse.getProperty("error").toString()));
                service.set_error_message(soapResponse.getProperty("errorMessage").toString());
                return service;

            } catch (EOFException eofe) {
                wSResponse = WebServiceResponse.newInstanceWithErrorMessage("Connectivity error - set up your server settings");
                Log.e("CLic", wSResponse.get_error_message());
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Log.e("CLicEOF", CommonFunctions.getExceptionMessage(e));
                }
            } catch (Exception ex) {
                wSResponse = WebServiceResponse.newInstanceWithErrorMessage("Could not connect: " + CommonFunctions.getExceptionMessage(ex));
                Log.e("CLicE", wSResponse.get_error_message());
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Log.e("CLicE", CommonFunctions.getExceptionMessage(e));
                }
            }
        }
        return wSResponse;
    }

    /**
     * Not an exception type: a static helper that turns any caught exception into a message string
     * for WebServiceResponse. Unexpected exception kinds are also sent to the crash log under the
     * caller's method tag.
     */
    public static class WebServiceException {
        public static String getMessage(Exception ex,String methodName){
            // A null tag is replaced so the crash-log call always gets a non-null name.
            if(methodName==null)
            {methodName="NO TAG";}
            String msg="";
            if (ex==null){
                msg = "Exception not available";
            }else {
                if(ex instanceof HttpResponseException) {
                    msg=CommonFunctions.getExceptionMessage(ex);
                    // As elsewhere, a 401 is recognized only by the "status: 401" text in the
                    // message. Either way the helper's message is appended after the prefix.
                    if (msg.contains("status: 401"))
                    { msg = "Couldn't authenticate user on server." + CommonFunctions.getExceptionMessage(ex); }
                    else
                    { msg="Couldn't connect to server. Check connection and try again." + CommonFunctions.getExceptionMessage(ex); }
                }
                else if (ex instanceof ConnectException
                        || ex instanceof SocketTimeoutException
                        || ex instanceof UnknownHostException
                        || ex instanceof SocketException)
                {
                    msg = CommonFunctions.getExceptionMessage(ex);
                }else{
                    // Only exception kinds not listed above reach the crash log.
                    CommonFunctions.crashlyticsLog(ex,methodName);
                    msg = CommonFunctions.getExceptionMessage(ex);
                }
            }
            return msg;
        }
    }

    /**
     * Uploads a database file in 512000-byte parts, one SOAP request per part, using the
     * connection details and credentials in cs instead of this instance's fields. It returns true
     * only if every part is accepted. The first rejected or failed part ends the upload and
     * returns false; parts already sent are not withdrawn.
     */
    public boolean SendFileToWebServiceInChunks(String databaseName,ConnectionSettingsValues cs){
        try{

            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault());
            // One timestamp is taken before the loop, so every part of one upload shares the same
            // name stem and differs only in its part number.
            String date = df.format(new java.util.Date());

            File file = new File(DbComm.getDatabasePath_v2(_context,databaseName));
            long fLength=file.length();
            FileInputStream fileInputStream = new FileInputStream(DbComm.getDatabasePath_v2(_context,databaseName));

            int chunks=0;
            // Counts whole 512000-byte parts and adds one for any remainder. For example,
            // 1,200,000 bytes gives 2 whole parts, then 3; exactly 1,024,000 gives 2; and an empty
            // file gives 0, so no request is sent and the method returns true.
            chunks=(int)((double)file.length()/512000);

            if((chunks*512000)<fLength) chunks++;

            int i=0;
            while (chunks>0){
                i=i+1;
                byte[] b;
                // Part i is full-size while i × 512000 still fits in the file. With 1,200,000
                // bytes, parts 1 and 2 are 512000 bytes each and part 3 gets the 176,000-byte
                // remainder from the last branch.
                if((i*512000)<= fLength&& fLength>=512000) {
                    b = new byte[512000];
                }
                else if(i==1)  {
                    b = new byte[(int) fLength];
                }
                else {
                    b = new byte[(int) (fLength - (i - 1) * 512000)];
                }
                // Parts are read one after another from the same stream, so each read continues
                // where the previous part ended.
                fileInputStream.read(b, 0, b.length);

                final String METHOD_NAME = "SaveDatabaseToServer";
                String SOAP_ACTION = NAMESPACE + METHOD_NAME;

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

                PropertyInfo pi = new PropertyInfo();
                pi.setName("fileBinArray");
                pi.setValue(b);
                pi.setType(byte[].class);
                request.addProperty(pi);

                PropertyInfo pi1 = new PropertyInfo();
                pi1.setName("fileName");
                // Part numbers start at 0 because i was already incremented. The first part of
                // "db" is named db_TS_<timestamp>_part_0.
                pi1.setValue(databaseName+"_TS_"+date+"_part_"+String.valueOf(i-1));
                pi1.setType(String.class);
                request.addProperty(pi1);

                PropertyInfo pi2 = new PropertyInfo();
                pi2.setName("terminalIdx");
                pi2.setValue(cs.get_terminalIdx());
                pi2.setType(PropertyInfo.INTEGER_CLASS);
                request.addProperty(pi2);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                MarshalBase64 marshal = new MarshalBase64();
                marshal.register(envelope);

                envelope.setOutputSoapObject(request);

                envelope.dotNet = true;
                envelope.implicitTypes = false;

                List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();

                // The Basic credentials come from cs for every part, whatever this instance's own
                // user preferences say.
                headerList.add(new HeaderProperty("Authorization", "Basic " + org.kobjects.base64.Base64.encode((cs.get_userName() + ":" + cs.get_userPassword()).getBytes())));

                envelope.headerOut = new Element[1];

                // Passing false means each part first triggers GetMandatoryApkVersionWithUri, so
                // every chunk costs an extra round trip made with this instance's own settings.
                envelope.headerOut[0] = buildAuthHeader(false, cs);

                try {
                    String url=(cs.get_webServiceDomain().toUpperCase().startsWith("HTTP") ? "" : cs.is_secureConnection() ? "HTTPS://" : "HTTP://")+cs.get_webServiceDomain()+"/"+cs.get_webServicePath()+"/"+cs.get_webServiceName();
                    int timeout=cs.get_webServiceTimeout();
                    HttpTransportSE transport = new HttpTransportSE(url, timeout);
                    HttpsURLConnection.setDefaultSSLSocketFactory(new MyTrustManagerFactory().getSSLSocketFactory(_context));
                    transport.call(SOAP_ACTION, envelope, headerList);

                    SoapPrimitive soapResponse = (SoapPrimitive) envelope.getResponse();

                    boolean val = Boolean.parseBoolean(soapResponse.getValue().toString());
                    if(!val){
                        // A false reply for any part becomes an exception, so the upload stops at
                        // that part.
                        throw new Exception(String.format("Failed to send part %s",i-1));
                    }
                }catch(Exception ex){

                    // Rethrowing ends the while loop, and the outer catch turns the failure into
                    // false.
                    throw new Exception(ex);
                }
                // The loop ends once every part counted above has been sent and accepted.
                chunks--;
            }



            return true;
        }catch (Exception e){
            return false;
        }
    }

}
