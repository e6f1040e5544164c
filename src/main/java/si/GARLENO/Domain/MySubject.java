/*
 * A Serializable holder for one picked row: code, firm, type and title plus five custom fields,
 * each set and read through plain accessors. Firm and type are primitive int, so they read 0 until
 * set and can never be null. Copying Location's boxed firm or type into these setters unboxes them
 * and throws on a null Integer.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

/**
 * A picked subject: an inventory item, location, category or owner row, with its title and
 * the five custom fields.
 */
public class MySubject implements Serializable {

    private String _code;
    private int _firm;
    private int _type;
    private String _title;
    /**
     * Custom fields are kept exactly as given and are null until set.
     */
    private String _customField1;
    private String _customField2;
    private String _customField3;
    private String _customField4;
    private String _customField5;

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

    public String get_title() {
        return _title;
    }

    public void set_title(String _title) {
        this._title = _title;
    }

    public String get_customField1() {
        return _customField1;
    }

    public void set_customField1(String _customField1) {
        this._customField1 = _customField1;
    }

    public String get_customField2() {
        return _customField2;
    }

    public void set_customField2(String _customField2) {
        this._customField2 = _customField2;
    }

    public String get_customField3() {
        return _customField3;
    }

    public void set_customField3(String _customField3) {
        this._customField3 = _customField3;
    }

    public String get_customField4() {
        return _customField4;
    }

    public void set_customField4(String _customField4) {
        this._customField4 = _customField4;
    }

    public String get_customField5() {
        return _customField5;
    }

    public void set_customField5(String _customField5) {
        this._customField5 = _customField5;
    }
}
