// Stand-in for org.ksoap2.transport.HttpResponseException (ksoap2-android, not served here): an
// HTTP status of 300 or more. The message is "HTTP request failed, HTTP status: N"; the app looks
// for "status: 401" in it (Database/WebService) and for the code number (MainMenuActivity).
package org.ksoap2.transport;

import java.io.IOException;

public class HttpResponseException extends IOException {

    private final int statusCode;

    public HttpResponseException(String detailMessage, int statusCode) {
        super(detailMessage);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
