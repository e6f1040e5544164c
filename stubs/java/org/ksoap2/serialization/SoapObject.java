// Stand-in for org.ksoap2.serialization.SoapObject (ksoap2-android, not served here), written from
// the app's callers: a request built with addProperty(PropertyInfo) (Database/WebService,
// Database/CheckVatService), and a parsed reply read with getPropertyCount, getProperty(int|String),
// getPropertySafely and getPropertySafelyAsString (WebService, Domain/WebServiceResponse,
// Domain/WebServiceTerminalLicenceResponse, Domain/MandatoryVersion).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    /** A child element read from a reply. */
    void addParsed(String name, Object value) {
        PropertyInfo property = new PropertyInfo();
        property.setName(name);
        property.setValue(value);
        properties.add(property);
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    /** The first property of that name; a missing one throws, as the callers' catch blocks expect. */
    public Object getProperty(String name) {
        PropertyInfo property = find(name);
        if (property == null) {
            throw new RuntimeException("illegal property: " + name);
        }
        return property.getValue();
    }

    /** The property's value, or defaultThing when it is missing or nil. */
    public Object getPropertySafely(String name, Object defaultThing) {
        PropertyInfo property = find(name);
        // A property that is present but nil also gives defaultThing here; ksoap2 returns the
        // default only when no property of that name exists.
        return property == null || property.getValue() == null ? defaultThing : property.getValue();
    }

    /** The property's text, or "" when it is missing or nil. */
    public String getPropertySafelyAsString(String name) {
        return getPropertySafely(name, "").toString();
    }

    private PropertyInfo find(String name) {
        for (PropertyInfo property : properties) {
            if (name.equals(property.name)) {
                return property;
            }
        }
        return null;
    }

    /**
     * An element without content holds no text, so an empty object reads as "" (callers turn
     * properties into strings with toString()). Otherwise: name{child=value; ...}.
     */
    @Override
    public String toString() {
        // An empty object reads as "" here; ksoap2 always writes its name and the braces, so an
        // empty one reads as name{}.
        if (properties.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder(name).append('{');
        for (PropertyInfo property : properties) {
            text.append(property.name).append('=').append(property.getValue()).append("; ");
        }
        return text.append('}').toString();
    }
}
