// Stand-in for org.ksoap2.HeaderProperty (ksoap2-android, not served here): one HTTP header, given
// to HttpTransportSE.call (WebService adds "Authorization: Basic ...") and returned from it for the
// reply's headers. getKey/getValue are for the transport stand-in.
package org.ksoap2;

public class HeaderProperty {

    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
