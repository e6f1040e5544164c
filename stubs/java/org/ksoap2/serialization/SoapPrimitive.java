// Stand-in for org.ksoap2.serialization.SoapPrimitive (ksoap2-android, not served here): the text
// of a reply element that holds text only. The app reads it with toString() and getValue()
// (Database/WebService).
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String value;

    SoapPrimitive(String value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
