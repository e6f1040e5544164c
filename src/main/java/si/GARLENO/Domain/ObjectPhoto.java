/*
 * Holds one stored photo as raw bytes together with its id, firm, code, creation date, type
 * number, and user and terminal numbers. Only the implicit default constructor exists, so every
 * field starts at 0 or null until its setter is called.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.Date;

public class ObjectPhoto  implements Serializable {

    private int _id;
    private int _firm;
    private String _code;
    private byte[] _photo;
    private Date _dtCreation;
    private int _type;

    private int _userIdx;
    private int _terminalIdx;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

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

    /**
     * Returns and stores the byte array itself, not a copy, so writing into the returned array
     * changes this object's photo.
     */
    public byte[] get_photo() {
        return _photo;
    }

    public void set_photo(byte[] _photo) {
        this._photo = _photo;
    }

    /**
     * The Date is mutable and shared the same way, not copied.
     */
    public Date get_dtCreation() {
        return _dtCreation;
    }

    public void set_dtCreation(Date _dtCreation) {
        this._dtCreation = _dtCreation;
    }

    public int get_type() {
        return _type;
    }

    public void set_type(int _type) {
        this._type = _type;
    }

    public int get_userIdx() {
        return _userIdx;
    }

    public void set_userIdx(int _userIdx) {
        this._userIdx = _userIdx;
    }

    public int get_terminalIdx() {
        return _terminalIdx;
    }

    public void set_terminalIdx(int _terminalIdx) {
        this._terminalIdx = _terminalIdx;
    }
}
