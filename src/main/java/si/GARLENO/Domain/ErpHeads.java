/*
 * A plain serializable data holder whose fields are read and written only through their own
 * get_/set_ pair. No member validates, copies or derives a value, so each getter returns exactly
 * what the matching setter last stored, or the Java default when nothing was set.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class ErpHeads implements Serializable {

    /**
     * _eHIdd and _linkIdd are primitive int, so an unset value reads as 0. _tIdd, _firm and
     * _status are Integer and read as null until set, so callers that unbox those three into int
     * must handle null first.
     */
    private int _eHIdd ;
    private Integer _tIdd;
    private Integer _firm;
    private String _erpDocIdd;
    private Integer _status;
    private String _add1;
    private String _add2;
    private int _linkIdd;
    /**
     * The four _part fields are declared in one statement and each has its own getter and setter;
     * nothing combines, orders or checks them against each other.
     */
    private String _partA,_partB,_partC,_partD;

    public String get_partD() {
        return _partD;
    }

    public void set_partD(String _partD) {
        this._partD = _partD;
    }

    public String get_partC() {
        return _partC;
    }

    public void set_partC(String _partC) {
        this._partC = _partC;
    }

    public String get_partB() {
        return _partB;
    }

    public void set_partB(String _partB) {
        this._partB = _partB;
    }

    public String get_partA() {
        return _partA;
    }

    public void set_partA(String _partA) {
        this._partA = _partA;
    }

    public int get_eHIdd() {
        return _eHIdd;
    }

    public void set_eHIdd(int _eHIdd) {
        this._eHIdd = _eHIdd;
    }

    public Integer get_tIdd() {
        return _tIdd;
    }

    public void set_tIdd(Integer _tIdd) {
        this._tIdd = _tIdd;
    }

    public Integer get_firm() {
        return _firm;
    }

    public void set_firm(Integer _firm) {
        this._firm = _firm;
    }

    public String get_erpDocIdd() {
        return _erpDocIdd;
    }

    public void set_erpDocIdd(String _erpDocIdd) {
        this._erpDocIdd = _erpDocIdd;
    }

    public Integer get_status() {
        return _status;
    }

    public void set_status(Integer _status) {
        this._status = _status;
    }

    public String get_add1() {
        return _add1;
    }

    public void set_add1(String _add1) {
        this._add1 = _add1;
    }

    public String get_add2() {
        return _add2;
    }

    public void set_add2(String _add2) {
        this._add2 = _add2;
    }

    public int get_linkIdd() {
        return _linkIdd;
    }

    public void set_linkIdd(int _linkIdd) {
        this._linkIdd = _linkIdd;
    }
}
