/*
 * Holds a parsed barcode as a map of content fields, a map of mismatch errors and the leftover
 * text. The error map starts empty and has no setter, so callers fill it through the reference
 * returned by get_missmatchedErrors.
 */
package si.GARLENO.Domain;

import java.util.HashMap;

public class CustomBarcode {
    public HashMap<String, String> get_content()
    {
        return _content;
    }

    public void set_content(final HashMap<String, String> _content)
    {
        this._content = _content;
    }

    private HashMap<String, String> _content;

    /**
     * Returns the live map, not a copy, so entries put into the result change this object.
     */
    public HashMap<String, String> get_missmatchedErrors()
    {
        return _missmatcheErrors;
    }

    private HashMap<String, String> _missmatcheErrors = new HashMap<>();

    public String get_remnants()
    {
        return _remnants;
    }

    public void set_remnants(final String _remnants)
    {
        this._remnants = _remnants;
    }

    private String _remnants;
}
