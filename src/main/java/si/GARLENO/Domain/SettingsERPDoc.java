/*
 * Holds a set of document settings as stored fields: a firm and text identifier, a document type,
 * long and short names, issue and receive warehouse codes each with a matching type, a general
 * type and status, an inner document type and the last used document number. Every accessor stores
 * or returns its value unchanged, with no validation or derived logic.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class SettingsERPDoc implements Serializable {

    /**
     * Primitive int, the only field here that reads 0 rather than null when unset.
     */
    private int _firm;
    private String _erpDocIdd;
    private Integer _docType;
    private String _docName;
    private String _shortDocName;

    /**
     * The issue and receive sides each pair a text code with an Integer type held in a separate
     * field further down; setting one does not touch the other.
     */
    private String _issueWarehouseCode;
    private String _receiveWarehouseCode;
    private Integer _type;
    private Integer _status;
    private Integer _issueWarehouseType;
    private Integer _receiveWarehouseType;

    private Integer _inDocType;

    /**
     * Only stored and returned; nothing in this class increments it, so producing the next number
     * is up to the caller, and it is null until first set.
     */
    private Integer _lastUsedDocumentNumber;

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int value) {
        this._firm = value;
    }

    public String get_erpDocIdd() {
        return _erpDocIdd;
    }

    public void set_erpDocIdd(String value) {
        this._erpDocIdd = value;
    }

    public Integer get_docType() {
        return _docType;
    }

    public void set_docType(Integer value) {
        this._docType = value;
    }

    public String get_docName() {
        return _docName;
    }

    public void set_docName(String value) {
        this._docName = value;
    }

    public String get_shortDocName() {
        return _shortDocName;
    }

    public void set_shortDocName(String value) {
        this._shortDocName = value;
    }

    public String get_issueWarehouseCode() {
        return _issueWarehouseCode;
    }

    public void set_issueWarehouseCode(String value) {
        this._issueWarehouseCode = value;
    }

    public String get_receiveWarehouseCode() {
        return _receiveWarehouseCode;
    }

    public void set_receiveWarehouseCode(String value) {
        this._receiveWarehouseCode = value;
    }

    public Integer get_type() {
        return _type;
    }

    public void set_type(Integer value) {
        this._type = value;
    }

    public Integer get_lastUsedDocumentNumber() {
        return _lastUsedDocumentNumber;
    }

    public void set_lastUsedDocumentNumber(Integer _lastUsedDocumentNumber) {
        this._lastUsedDocumentNumber = _lastUsedDocumentNumber;
    }

    public Integer get_status() {
        return _status;
    }

    public void set_status(Integer value) {
        this._status = value;
    }

    public Integer get_issueWarehouseType() {
        return _issueWarehouseType;
    }

    public void set_issueWarehouseType(Integer value) {
        this._issueWarehouseType = value;
    }

    public Integer get_receiveWarehouseType() {
        return _receiveWarehouseType;
    }

    public void set_receiveWarehouseType(Integer value) {
        this._receiveWarehouseType = value;
    }

    public Integer get_inDocType() {
        return _inDocType;
    }

    public void set_inDocType(Integer value) {
        this._inDocType = value;
    }
}
