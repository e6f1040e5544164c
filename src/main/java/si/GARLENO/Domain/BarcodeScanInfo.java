/*
 * Holds the details gathered for one scanned barcode: a full name, code, firm and type keys, asset
 * type, sidd, status, process type, three flags, a new-inventory number, a note and five custom
 * text fields. Unlike Asset and Barcode, it does not implement Serializable. Every member is a
 * plain getter or setter without checks. Boxed fields and strings start null, the flags start
 * false and the new-inventory number starts at 0.
 */
package si.GARLENO.Domain;

public class BarcodeScanInfo {
	private String _nameFull;
	private String _code;
	private Integer _firm;
	private Integer _type;
	private Integer _assetType;
	private String _barCode;
	private Integer _sidd;
	private Integer _status;

	/**
	 * Boxed, so a process type can be absent (null) rather than 0.
	 */
	private Integer _processType;
	/**
	 * The three flags start false and are read through is_ getters rather than get_ ones.
	 */
	private boolean _byPcs;
	private boolean _badSticker;
	private boolean _forRemove;
	/**
	 * Primitive int that reads 0 when never set.
	 */
	private int _newInventory;

    /**
     * Starts null, unlike Asset, whose note starts as an empty string.
     */
    private String _note;

	/**
	 * The five custom fields are free text that stay null until set.
	 */
	private String _customField1;
	private String _customField2;
	private String _customField3;
	private String _customField4;
	private String _customField5;

    public String get_note() {
        return _note;
    }

    public void set_note(String _note) {
        this._note = _note;
    }

    public Integer get_assetType() {
		return _assetType;
	}

	public void set_assetType(Integer _assetType) {
		this._assetType = _assetType;
	}

	public String get_nameFull() {
		return _nameFull;
	}

	public void set_nameFull(String _nameFull) {
		this._nameFull = _nameFull;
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

	public String get_barCode() {
		return _barCode;
	}

	public void set_barCode(String _barCode) {
		this._barCode = _barCode;
	}

	public Integer get_sidd() {
		return _sidd;
	}

	public void set_sidd(Integer _sidd) {
		this._sidd = _sidd;
	}

	public Integer get_status() {
		return _status;
	}

	public void set_status(Integer _status) {
		this._status = _status;
	}

	public Integer get_processType() {
		return _processType;
	}

	public void set_processType(Integer _processType) {
        this._processType = _processType;
	}

	public boolean is_byPcs() {
		return _byPcs;
	}

	public void set_byPcs(boolean _byPcs) {
		this._byPcs = _byPcs;
	}

	public int get_newInventory() {
		return _newInventory;
	}

	public void set_newInventory(int _newInventory) {
		this._newInventory = _newInventory;
	}

	public boolean is_badSticker() {
		return _badSticker;
	}

	public void set_badSticker(boolean _badSticker) {
		this._badSticker = _badSticker;
	}

	public boolean is_forRemove() {
		return _forRemove;
	}

	public void set_forRemove(boolean _forRemove) {
		this._forRemove = _forRemove;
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
