// Stand-in for org.ksoap2.SoapEnvelope (ksoap2-android, not served here), written from the app's
// callers (Database/WebService, Database/CheckVatService). It writes a SOAP 1.1 envelope
// (prefixes soap, xsi, xsd) with a Header holding the headerOut elements (the app's AuthHeader) and
// a Body, and reads a reply envelope: a soap:Fault becomes a SoapFault in bodyIn, any other first
// Body child is left to SoapSerializationEnvelope. write/parse are called by HttpTransportSE.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope {

    /** SOAP 1.1, the only version the app asks for (and the only one written here). */
    public static final int VER11 = 110;

    protected static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    protected static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    protected static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** Elements written into soap:Header. */
    public Element[] headerOut;
    /** The reply's body: a SoapFault, or what the subclass reads (a SoapObject). */
    public Object bodyIn;
    /** The request's body, written by the subclass. */
    public Object bodyOut;

    /**
     * The version is ignored, so every envelope is SOAP 1.1; ksoap2 keeps it and picks the
     * envelope and schema namespaces from it.
     */
    public SoapEnvelope(int version) {
    }

    public void write(XmlSerializer xs) throws IOException {
        // ksoap2 declares the prefixes i, d, c and v here instead.
        xs.setPrefix("soap", ENV);
        xs.setPrefix("xsi", XSI);
        xs.setPrefix("xsd", XSD);
        xs.startTag(ENV, "Envelope");
        // An empty Header is left out here; ksoap2 always writes the Header element.
        if (headerOut != null && headerOut.length > 0) {
            xs.startTag(ENV, "Header");
            for (Element element : headerOut) {
                if (element != null) {
                    writeElement(xs, element);
                }
            }
            xs.endTag(ENV, "Header");
        }
        xs.startTag(ENV, "Body");
        writeBody(xs);
        xs.endTag(ENV, "Body");
        xs.endTag(ENV, "Envelope");
    }

    /** Writes bodyOut; the serialization envelope does that. */
    protected void writeBody(XmlSerializer xs) throws IOException {
    }

    /** A header element in its own namespace, declared as the default one; null texts are left out. */
    private static void writeElement(XmlSerializer xs, Element element) throws IOException {
        String ns = element.getNamespace() == null ? "" : element.getNamespace();
        xs.setPrefix("", ns);
        xs.startTag(ns, element.getName());
        for (int i = 0; i < element.getAttributeCount(); i++) {
            xs.attribute(element.getAttributeNamespace(i), element.getAttributeName(i),
                    element.getAttributeValue(i));
        }
        for (int i = 0; i < element.getChildCount(); i++) {
            if (element.getType(i) == Node.ELEMENT) {
                writeElement(xs, element.getElement(i));
            } else if (element.getText(i) != null) {
                xs.text(element.getText(i));
            }
        }
        xs.endTag(ns, element.getName());
    }

    /** Reads a whole reply envelope (the parser must process namespaces); the Header is skipped. */
    public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        bodyIn = null;
        p.nextTag();
        p.require(XmlPullParser.START_TAG, ENV, "Envelope");
        while (p.nextTag() == XmlPullParser.START_TAG) {
            if (ENV.equals(p.getNamespace()) && "Body".equals(p.getName())) {
                while (p.nextTag() == XmlPullParser.START_TAG) {
                    if (bodyIn != null) {
                        skip(p);
                    } else if (ENV.equals(p.getNamespace()) && "Fault".equals(p.getName())) {
                        bodyIn = readFault(p);
                    } else {
                        parseBody(p);
                    }
                }
            } else {
                // The Header's elements are dropped here; ksoap2 keeps them in headerIn.
                skip(p);
            }
        }
    }

    /** Reads the first Body child (the parser is on its start tag) into bodyIn, up to its end tag. */
    protected void parseBody(XmlPullParser p) throws IOException, XmlPullParserException {
        // The element is skipped without keeping anything here; ksoap2's base envelope reads it
        // into a kdom Node stored as bodyIn.
        skip(p);
    }

    private static SoapFault readFault(XmlPullParser p) throws IOException, XmlPullParserException {
        String faultcode = null;
        String faultstring = null;
        while (p.nextTag() == XmlPullParser.START_TAG) {
            if ("faultcode".equals(p.getName())) {
                faultcode = p.nextText();
            } else if ("faultstring".equals(p.getName())) {
                faultstring = p.nextText();
            } else {
                skip(p);
            }
        }
        return new SoapFault(faultcode, faultstring);
    }

    private static void skip(XmlPullParser p) throws IOException, XmlPullParserException {
        for (int depth = 1; depth > 0; ) {
            int event = p.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of the SOAP reply");
            }
        }
    }
}
