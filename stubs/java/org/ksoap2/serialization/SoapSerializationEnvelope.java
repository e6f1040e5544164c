// Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2-android, not served
// here), written from the app's callers (Database/WebService, Database/CheckVatService).
// Request: bodyOut (a SoapObject) becomes the method element in the request namespace with one
// child element a property. dotNet = true declares that namespace as the default one, so the
// parameters are in it too (as .NET services expect); dotNet = false gives the method element a
// prefix and leaves the parameters unqualified. Unless implicitTypes is set, each parameter carries
// xsi:type (xsd:int, xsd:string, xsd:base64Binary); a null value is written as xsi:nil="true";
// byte[] is written as base64; a SoapObject value as nested elements.
// Reply: the first Body child becomes bodyIn, a SoapObject whose children are SoapPrimitive (an
// element holding text), SoapObject (an element holding elements, or an empty element) or null
// (xsi:nil / xsi:null). getResponse() returns its single child, or a Vector when it has several.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Vector;

import org.kobjects.base64.Base64;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;
    public boolean implicitTypes;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The content of the reply's response element: null when it is empty, its one child (a
     * SoapPrimitive or a SoapObject) when it has one, else a Vector of all children in order.
     * A soap:Fault reply is thrown.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject)) {
            return null;
        }
        SoapObject response = (SoapObject) bodyIn;
        if (response.getPropertyCount() == 0) {
            return null;
        }
        if (response.getPropertyCount() == 1) {
            return response.getProperty(0);
        }
        Vector<Object> all = new Vector<Object>();
        for (int i = 0; i < response.getPropertyCount(); i++) {
            all.add(response.getProperty(i));
        }
        return all;
    }

    @Override
    protected void writeBody(XmlSerializer xs) throws IOException {
        if (!(bodyOut instanceof SoapObject)) {
            return;
        }
        SoapObject request = (SoapObject) bodyOut;
        String ns = request.namespace == null ? "" : request.namespace;
        if (!ns.isEmpty()) {
            xs.setPrefix(dotNet ? "" : "n0", ns);
        }
        // ksoap2 also puts id="o0" and an encoding root="1" attribute on this element while
        // addAdornments is on, which is its default; this stub writes neither.
        xs.startTag(ns, request.name);
        writeProperties(xs, request, dotNet ? ns : "");
        xs.endTag(ns, request.name);
    }

    private void writeProperties(XmlSerializer xs, SoapObject object, String ns) throws IOException {
        for (PropertyInfo property : object.properties) {
            Object value = property.value;
            xs.startTag(ns, property.name);
            if (value == null) {
                xs.attribute(XSI, "nil", "true");
            } else if (value instanceof SoapObject) {
                writeProperties(xs, (SoapObject) value, ns);
            } else {
                String type = xsdType(property.type != null ? property.type : value.getClass());
                if (!implicitTypes && type != null) {
                    xs.attribute(XSI, "type", type);
                }
                // byte[] is written as base64 here even when MarshalBase64 was never registered;
                // ksoap2 cannot serialize a byte[] without it.
                xs.text(value instanceof byte[] ? Base64.encode((byte[]) value) : value.toString());
            }
            xs.endTag(ns, property.name);
        }
    }

    /** The xsd types of the parameter types the app declares. */
    private static String xsdType(Object type) {
        if (type == int.class || type == Integer.class) {
            return "xsd:int";
        }
        if (type == String.class) {
            return "xsd:string";
        }
        if (type == byte[].class) {
            return "xsd:base64Binary";
        }
        // Other types get no xsi:type here; ksoap2 also types Long as xsd:long and Boolean as
        // xsd:boolean.
        return null;
    }

    @Override
    protected void parseBody(XmlPullParser p) throws IOException, XmlPullParserException {
        String ns = p.getNamespace();
        String name = p.getName();
        Object value = readValue(p);
        if (value instanceof SoapObject) {
            bodyIn = value;
        } else {
            SoapObject response = new SoapObject(ns, name);
            if (value != null) {
                response.addParsed(name, value);
            }
            bodyIn = response;
        }
    }

    /** Reads the element whose start tag the parser is on, up to its end tag. */
    private static Object readValue(XmlPullParser p) throws IOException, XmlPullParserException {
        String ns = p.getNamespace();
        String name = p.getName();
        boolean nil = false;
        for (int i = 0; i < p.getAttributeCount(); i++) {
            String attribute = p.getAttributeName(i);
            if (("nil".equals(attribute) || "null".equals(attribute))
                    && ("true".equals(p.getAttributeValue(i)) || "1".equals(p.getAttributeValue(i)))) {
                nil = true;
            }
        }
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        for (int event = p.next(); event != XmlPullParser.END_TAG; event = p.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(ns, name);
                }
                String childName = p.getName();
                object.addParsed(childName, readValue(p));
            } else if (event == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of the SOAP reply");
            }
        }
        if (nil) {
            return null;
        }
        // Text mixed with child elements is dropped here; ksoap2 rejects non-blank mixed content
        // with an exception.
        if (object != null) {
            return object;
        }
        if (text.length() > 0) {
            return new SoapPrimitive(text.toString());
        }
        return new SoapObject(ns, name);
    }
}
