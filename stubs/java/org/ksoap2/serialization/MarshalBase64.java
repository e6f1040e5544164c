// Stand-in for org.ksoap2.serialization.MarshalBase64 (ksoap2-android, not served here). WebService
// registers it before sending a byte[] parameter; SoapSerializationEnvelope here always writes
// byte[] values as base64 (xsd:base64Binary), so register has nothing to add.
package org.ksoap2.serialization;

public class MarshalBase64 {

    public MarshalBase64() {
    }

    public void register(SoapSerializationEnvelope envelope) {
    }
}
