/*
 * Serializable warehouse description: a code, firm number, type number and full name, read and
 * written through getters and setters. No constructor sets them, so firm and type default to zero
 * and the strings to null.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class Warehouse implements Serializable {
    //region Private Properties
    private String _code;
    private int _firm;
    private int _type;
    private String _nameFull;
    //endregion

    //region Getters and Setters
    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int _firm) {
        this._firm = _firm;
    }

    public int get_type() {
        return _type;
    }

    public void set_type(int _type) {
        this._type = _type;
    }

    public String get_nameFull() {
        return _nameFull;
    }

    public void set_nameFull(String _nameFull) {
        this._nameFull = _nameFull;
    }
    //endregion
}
