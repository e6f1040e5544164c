/*
 * Serializable barcode row: an index, code, firm and type keys, the barcode text, a status, an
 * sIdd, a barcode type and a customer code. _bIdd, _type and _status are primitive ints that read
 * 0 when unset. _firm, _sIdd and _bcType are boxed and can be null.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class Barcode implements Serializable {
	private int _bIdd;
	private Integer _firm;
	private String _code;
	private int _type;
	/**
	 * Independent of _code; no member here fills one from the other.
	 */
	private String _barCode;
	private int _status;
	private Integer _sIdd;
	/**
	 * Boxed, unlike _type, so a barcode type can be absent.
	 */
	private Integer _bcType;
	private String _customerCode;

	public int get_bIdd() {
		return _bIdd;
	}

	public void set_bIdd(int _bIdd) {
		this._bIdd = _bIdd;
	}

	public Integer get_firm() {
		return _firm;
	}

	public void set_firm(Integer _firm) {
		this._firm = _firm;
	}

	public String get_code() {
		return _code;
	}

	public void set_code(String _code) {
		this._code = _code;
	}

	public int get_type() {
		return _type;
	}

	public void set_type(int _type) {
		this._type = _type;
	}

	public String get_barCode() {
		return _barCode;
	}

	public void set_barCode(String _barCode) {
		this._barCode = _barCode;
	}

	public int get_status() {
		return _status;
	}

	public void set_status(int _status) {
		this._status = _status;
	}

	public Integer get_sIdd() {
		return _sIdd;
	}

	public void set_sIdd(Integer _sIdd) {
		this._sIdd = _sIdd;
	}

	public Integer get_bcType() {
		return _bcType;
	}

	public void set_bcType(Integer _bcType) {
		this._bcType = _bcType;
	}

    public String get_customerCode() {
        return _customerCode;
    }

    public void set_customerCode(String _customerCode) {
        this._customerCode = _customerCode;
    }

}
