// Stand-in for org.ksoap2.serialization.PropertyInfo (ksoap2-android, not served here): one named
// parameter of a SOAP request (Database/WebService, Database/CheckVatService), also used by
// ViewPhotos as a plain value holder. The type (int.class, Integer, String, byte[]) picks the
// xsi:type that SoapSerializationEnvelope writes.
package org.ksoap2.serialization;

public class PropertyInfo {

    public static final Class<Integer> INTEGER_CLASS = Integer.class;
    public static final Class<String> STRING_CLASS = String.class;

    String name;
    Object value;
    Object type;

    public PropertyInfo() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }
}
