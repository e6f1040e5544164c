/*
 * Holds a signature id together with a firm, object, location and subject code and an inventory
 * status, each stored and returned as given. The int fields default to 0 and the codes to null, so
 * an unset instance cannot be told apart from one set to 0.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class SignatureParameters implements Serializable {

    private int _idSignature;
    private int _firm;
    private String _objectCode;
    private String _locationCode;
    private String _subjectCode;
    /**
     * Plain int with no range check, so any value is accepted.
     */
    private int _inventoryStatus;

    public int get_idSignature() {
        return _idSignature;
    }

    public void set_idSignature(int value) {
        this._idSignature = value;
    }

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int value) {
        this._firm = value;
    }

    public String get_objectCode() {
        return _objectCode;
    }

    public void set_objectCode(String value) {
        this._objectCode = value;
    }

    public String get_locationCode() {
        return _locationCode;
    }

    public void set_locationCode(String value) {
        this._locationCode = value;
    }

    public String get_subjectCode() {
        return _subjectCode;
    }

    public void set_subjectCode(String value) {
        this._subjectCode = value;
    }

    public int get_inventoryStatus() {
        return _inventoryStatus;
    }

    public void set_inventoryStatus(int value) {
        this._inventoryStatus = value;
    }
}
