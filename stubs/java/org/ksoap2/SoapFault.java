// Stand-in for org.ksoap2.SoapFault (ksoap2-android, not served here): a soap:Fault in a reply.
// SoapEnvelope.parse stores it as bodyIn and SoapSerializationEnvelope.getResponse() throws it; the
// app's callers catch it as an Exception and show getMessage(), which is the fault string.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    public SoapFault(String faultcode, String faultstring) {
        // Falls back to faultcode when faultstring is empty; ksoap2 keeps both as fields and gives
        // faultstring alone as the message.
        super(faultstring != null && !faultstring.isEmpty() ? faultstring : faultcode);
    }
}
