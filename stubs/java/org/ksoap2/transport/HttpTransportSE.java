// Stand-in for org.ksoap2.transport.HttpTransportSE (ksoap2-android, not served here), written from
// the app's callers (Database/WebService, Database/CheckVatService): a working SOAP 1.1 client.
// call() writes the envelope (UTF-8), POSTs it with HttpURLConnection (Content-Type text/xml;
// charset=utf-8, a quoted SOAPAction header, the caller's extra headers, the transport's timeout as
// both connect and read timeout; redirects are not followed) and parses the reply into the envelope.
// A status of 300 or more raises HttpResponseException, except a soap:Fault sent with an xml content
// type: that is parsed, so that getResponse() throws it as a SoapFault. An https URL uses whatever
// HttpsURLConnection defaults the caller has set (WebService sets the SSLSocketFactory).
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope)
            throws HttpResponseException, IOException, XmlPullParserException {
        call(soapAction, envelope, null);
    }

    /** Returns the reply's HTTP headers. */
    public List<HeaderProperty> call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers)
            throws HttpResponseException, IOException, XmlPullParserException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        KXmlSerializer xs = new KXmlSerializer();
        xs.setOutput(request, "UTF-8");
        xs.startDocument("UTF-8", null);
        envelope.write(xs);
        xs.endDocument();
        byte[] body = request.toByteArray();

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(false);
        // No User-Agent or Accept-Encoding header is set here; ksoap2 sends its own User-Agent and
        // asks for gzip, which it unpacks.
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // The action is put in quotes here, and a null one becomes "null" in quotes; ksoap2 sends
        // the action as given and sends two quote marks for null.
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        if (headers != null) {
            for (HeaderProperty header : headers) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        connection.setFixedLengthStreamingMode(body.length);
        OutputStream out = connection.getOutputStream();
        try {
            out.write(body);
        } finally {
            out.close();
        }

        int status = connection.getResponseCode();
        List<HeaderProperty> responseHeaders = new ArrayList<HeaderProperty>();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                for (String value : header.getValue()) {
                    responseHeaders.add(new HeaderProperty(header.getKey(), value));
                }
            }
        }
        HttpResponseException failed =
                new HttpResponseException("HTTP request failed, HTTP status: " + status, status);
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String contentType = connection.getContentType();
        boolean xml = contentType != null && contentType.toLowerCase(Locale.ROOT).contains("xml");
        if (status >= 300 && (!xml || in == null)) {
            if (in != null) {
                in.close();
            }
            throw failed;
        }
        try {
            KXmlParser parser = new KXmlParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in, null);
            envelope.parse(parser);
        } catch (XmlPullParserException e) {
            if (status >= 300) {
                throw failed;
            }
            throw e;
        } finally {
            in.close();
        }
        if (status >= 300 && !(envelope.bodyIn instanceof SoapFault)) {
            throw failed;
        }
        return responseHeaders;
    }
}
