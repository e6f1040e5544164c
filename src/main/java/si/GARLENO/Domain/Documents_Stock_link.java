/*
 * Serializable row that links a document to stock. It holds the firm, head, delivery-note and
 * position document types, a separate document type, dIdd and sIdd ids, head and delivery-note
 * strings, a position, an output serial, a change date, four BigInteger counters and a status.
 * Each member is an independent getter and setter pair with no checks. Every field except _dIdd is
 * boxed or a reference and starts null; _dIdd is an int and starts at 0.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

public class Documents_Stock_link implements Serializable {

    public Integer get_firm() {
        return _firm;
    }

    public void set_firm(Integer _firm) {
        this._firm = _firm;
    }

    private Integer _firm;

    public Integer get_hea_DocType() {
        return _hea_DocType;
    }

    public void set_hea_DocType(Integer _hea_DocType) {
        this._hea_DocType = _hea_DocType;
    }

    private Integer _hea_DocType;

    public Integer get_del_DocType() {
        return _del_DocType;
    }

    public void set_del_DocType(Integer _del_DocType) {
        this._del_DocType = _del_DocType;
    }

    private Integer _del_DocType;

    public Integer get_pos_DocType() {
        return _pos_DocType;
    }

    public void set_pos_DocType(Integer _pos_DocType) {
        this._pos_DocType = _pos_DocType;
    }

    private Integer _pos_DocType;

    public Integer get_docType() {
        return _docType;
    }

    /**
     * Sets the separate _docType field. The head, delivery-note and position document types are
     * kept apart, and none is derived from another.
     */
    public void set_docType(Integer _DocType) {
        this._docType = _DocType;
    }

    private Integer _docType;

    /**
     * Returns an int while get_sIdd returns an Integer, so an unset dIdd reads 0 but an unset sIdd
     * reads null.
     */
    public int get_dIdd() {
        return _dIdd;
    }

    public void set_dIdd(int _dIdd) {
        this._dIdd = _dIdd;
    }

    private int _dIdd;

    public Integer get_sIdd() {
        return _sIdd;
    }

    public void set_sIdd(Integer _sIdd) {
        this._sIdd = _sIdd;
    }

    private Integer _sIdd;

    public String get_head() {
        return _head;
    }

    public void set_head(String _head) {
        this._head = _head;
    }

    private String _head;

    public String get_delNote() {
        return _delNote;
    }

    public void set_delNote(String _delNote) {
        this._delNote = _delNote;
    }

    private String _delNote;

    public Integer get_position() {
        return _position;
    }

    public void set_position(Integer _position) {
        this._position = _position;
    }

    private Integer _position;

    public Integer get_outSerial() {
        return _outSerial;
    }

    public void set_outSerial(Integer _outSerial) {
        this._outSerial = _outSerial;
    }

    private Integer _outSerial;

    /**
     * Date is stored and returned by reference, so changing the returned object changes this link.
     */
    public Date get_change() {
        return _change;
    }

    public void set_change(Date _change) {
        this._change = _change;
    }

    private Date _change;

    /**
     * These four BigInteger counters parallel those in DelNote, and nothing here copies values
     * between the two classes.
     */
    public BigInteger get_mRead1() {
        return _mRead1;
    }

    public void set_mRead1(BigInteger _mRead1) {
        this._mRead1 = _mRead1;
    }

    private BigInteger _mRead1;

    public BigInteger get_mRead2() {
        return _mRead2;
    }

    public void set_mRead2(BigInteger _mRead2) {
        this._mRead2 = _mRead2;
    }

    private BigInteger _mRead2;

    public BigInteger get_mWrite1() {
        return _mWrite1;
    }

    public void set_mWrite1(BigInteger _mWrite1) {
        this._mWrite1 = _mWrite1;
    }

    private BigInteger _mWrite1;

    public BigInteger get_mWrite2() {
        return _mWrite2;
    }

    public void set_mWrite2(BigInteger _mWrite2) {
        this._mWrite2 = _mWrite2;
    }

    private BigInteger _mWrite2;

    public Integer get_status() {
        return _status;
    }

    public void set_status(Integer _status) {
        this._status = _status;
    }

    private Integer _status;
}
