/*
 * A Serializable holder with a getter and setter for each column of a stored signature, so it can
 * be passed whole between screens. set_signature keeps the given array reference rather than a
 * copy, so changing that array afterwards changes this object too.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of the InventorySignature table: the signature image bytes with the signer's name and
 * note, the firm and user it belongs to and when it was made.
 */
public class InventorySignature implements Serializable {

    /**
     * Reads 0 until set_id is called.
     */
    private int _id;
    private byte[] _signature;
    private int _firm;
    private String _name;
    private String _note;
    private int _userIdx;
    /**
     * java.util.Date is mutable and is also kept by reference.
     */
    private Date _dtCreation;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public byte[] get_signature() {
        return _signature;
    }

    public void set_signature(byte[] _signature) {
        this._signature = _signature;
    }

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int _firm) {
        this._firm = _firm;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_note() {
        return _note;
    }

    public void set_note(String _note) {
        this._note = _note;
    }

    public int get_userIdx() {
        return _userIdx;
    }

    public void set_userIdx(int _userIdx) {
        this._userIdx = _userIdx;
    }

    public Date get_dtCreation() {
        return _dtCreation;
    }

    public void set_dtCreation(Date _dtCreation) {
        this._dtCreation = _dtCreation;
    }
}
