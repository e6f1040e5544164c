/*
 * Serializable bean holding the fiscal record of one document head. It stores the firm and
 * document type, the business premise and electronic device the head was issued on, its invoice
 * number and issue time, the _zoi and _eor codes, the invoice as a JSON string, and print and
 * tax-number text. It has no logic: each getter returns what its setter stored, so every field
 * stays null, or 0 for the two int fields, until a caller fills it.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.Date;

public class HeadFiscalSi implements Serializable {
	private String _head;
	private int _firm;
	private int _docType;
	private String _businessPremise;
	private String _electronicDevice;
	private String _invoiceNumber;
	private Date _issueDT;
	private String _zoi;
	private String _eor;
	/**
	 * Boxed Boolean, so it has three states; unboxing it into a boolean while it is still unset
	 * throws a NullPointerException.
	 */
	private Boolean _subsequentSubmit;
	/**
	 * Kept as raw text; nothing here parses or checks the JSON, so any string, even an invalid
	 * one, comes back unchanged.
	 */
	private String _invoiceJson;
	private String _printCode;
	private String _companyTaxNumber;
	private String _numberExtraString;

	public String get_head() {
		return _head;
	}
	public void set_head(String head) {
		_head = head;
	}
	public int get_firm() {
		return _firm;
	}
	public void set_firm(int firm) {
		_firm = firm;
	}
	public int get_docType() {
		return _docType;
	}
	public void set_docType(int docType) {
		_docType = docType;
	}
	
	public Date get_issueDT() {
		return _issueDT;
	}
	public void set_issueDT(Date _issueDT) {
		this._issueDT = _issueDT;
	}
	public String get_businessPremise() {
		return _businessPremise;
	}
	public void set_businessPremise(String _businessPremise) {
		this._businessPremise = _businessPremise;
	}
	public String get_electronicDevice() {
		return _electronicDevice;
	}
	public void set_electronicDevice(String _electronicDevice) {
		this._electronicDevice = _electronicDevice;
	}
	public String get_invoiceNumber() {
		return _invoiceNumber;
	}
	public void set_invoiceNumber(String _invoiceNumber) {
		this._invoiceNumber = _invoiceNumber;
	}
	public String get_zoi() {
		return _zoi;
	}
	public void set_zoi(String _zoi) {
		this._zoi = _zoi;
	}
	public String get_eor() {
		return _eor;
	}
	public void set_eor(String _eor) {
		this._eor = _eor;
	}
	public Boolean get_subsequentSubmit() {
		return _subsequentSubmit;
	}
	public void set_subsequentSubmit(Boolean _subsequentSubmit) {
		this._subsequentSubmit = _subsequentSubmit;
	}
	public String get_invoiceJson() {
		return _invoiceJson;
	}
	public void set_invoiceJson(String _invoiceJson) {
		this._invoiceJson = _invoiceJson;
	}
	public String get_printCode() {
		return _printCode;
	}
	public void set_printCode(String _printcode) {
		this._printCode = _printcode;
	}
	public String get_companyTaxNumber() {
		return _companyTaxNumber;
	}
	public void set_companyTaxNumber(String _cpTn) {
		this._companyTaxNumber = _cpTn;
	}
	public String get_numberExtraString() {
		return _numberExtraString;
	}
	public void set_numberExtraString(String _nES) {
		this._numberExtraString = _nES;
	}
}
