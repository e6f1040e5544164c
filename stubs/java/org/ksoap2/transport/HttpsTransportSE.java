// Stand-in for org.ksoap2.transport.HttpsTransportSE (ksoap2-android, not served here): the same
// client as HttpTransportSE for https://host:port/file, as WebService builds it when
// secure_webservice_access is set.
package org.ksoap2.transport;

public class HttpsTransportSE extends HttpTransportSE {

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + file, timeout);
    }
}
