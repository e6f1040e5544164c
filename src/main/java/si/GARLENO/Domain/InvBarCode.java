/*
 * Serializable bean holding one bar code, _cBarcode, for the object named by code, firm and type,
 * with its own _bidd id.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class InvBarCode implements Serializable {
	private int _bidd;
	private String _code;
	private int _firm;
	private int _type;
	private String _cBarcode;
	/**
	 * Boxed, unlike the other numeric fields, so a bar code without a _bcType reads back as null
	 * rather than 0.
	 */
	private Integer _bcType;

	public int get_bidd() {
		return _bidd;
	}
	public void set_bidd(int bidd) {
		this._bidd = bidd;
	}
	public String get_code() {
		return _code;
	}
	public void set_code(String code) {
		this._code = code;
	}
	public int get_firm() {
		return _firm;
	}
	public void set_firm(int firm) {
		this._firm = firm;
	}
	public int get_type() {
		return _type;
	}
	public void set_type(int type) {
		this._type = type;
	}
	public String get_cBarcode() {
		return _cBarcode;
	}
	public void set_cBarcode(String cBarcode) {
		this._cBarcode = cBarcode;
	}
	public Integer get_bcType() {
		return _bcType;
	}
	public void set_bcType(Integer bcType) {
		this._bcType = bcType;
	}
}
