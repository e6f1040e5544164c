/*
 * Serializable record holding a binary payload together with its keys: an index, a code, firm and
 * type, a sub code, firm and type, an sIdd, a head with its firm, a document type and a data type.
 * Only the index is a primitive int, defaulting to 0. Every other key is a boxed Integer or a
 * String and stays null until set. All accessors store and return values as given, without checks.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class BData implements Serializable {
    /**
     * Reads 0 when never set, unlike the keys below it, which read null.
     */
    private int _bDataIdx;
	private String _code;
	private Integer _firm;
	private Integer _type;
	private String _sub_Code;
	private Integer _sub_Firm;
	private Integer _sub_Type;
	private Integer _sIdd;
	private String _head;
	private Integer _hea_Firm;
	private Integer _docType;
	private Integer _data_Type;
	/**
	 * The setter keeps the caller's array and the getter returns that same array, so later changes
	 * to it by either side show in this object.
	 */
	private byte[] _binaryData;

	public byte[] get_binaryData() {
		return _binaryData;
	}

	public void set_binaryData(byte[] _binaryData) {
		this._binaryData = _binaryData;
	}

	public int get_bDataIdx() {
		return _bDataIdx;
	}

	public void set_bDataIdx(int _bDataIdx) {
		this._bDataIdx = _bDataIdx;
	}

	public String get_code() {
		return _code;
	}

	public void set_code(String _code) {
		this._code = _code;
	}

	public Integer get_firm() {
		return _firm;
	}

	public void set_firm(Integer _firm) {
		this._firm = _firm;
	}

	public Integer get_type() {
		return _type;
	}

	public void set_type(Integer _type) {
		this._type = _type;
	}

	public String get_sub_Code() {
		return _sub_Code;
	}

	public void set_sub_Code(String _sub_Code) {
		this._sub_Code = _sub_Code;
	}

	public Integer get_sub_Firm() {
		return _sub_Firm;
	}

	public void set_sub_Firm(Integer _sub_Firm) {
		this._sub_Firm = _sub_Firm;
	}

	public Integer get_sub_Type() {
		return _sub_Type;
	}

	public void set_sub_Type(Integer _sub_Type) {
		this._sub_Type = _sub_Type;
	}

	public Integer get_sIdd() {
		return _sIdd;
	}

	public void set_sIdd(Integer _sIdd) {
		this._sIdd = _sIdd;
	}

	public String get_head() {
		return _head;
	}

	public void set_head(String _head) {
		this._head = _head;
	}

	public Integer get_hea_Firm() {
		return _hea_Firm;
	}

	public void set_hea_Firm(Integer _hea_Firm) {
		this._hea_Firm = _hea_Firm;
	}

	public Integer get_docType() {
		return _docType;
	}

	public void set_docType(Integer _docType) {
		this._docType = _docType;
	}

	public Integer get_data_Type() {
		return _data_Type;
	}

	public void set_data_Type(Integer _data_Type) {
		this._data_Type = _data_Type;
	}
}
