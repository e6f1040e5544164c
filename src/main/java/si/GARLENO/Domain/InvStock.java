/*
 * Serializable bean for one stock record: an object, named by code, firm and type, held at a
 * location and by an owner, each of which is also a code, firm and type triple. It also carries
 * two decimal amounts, a serial, insert and change times, a user index, a status, a note, a
 * processed counter and an inventory round id. All accessors are plain, so no field is checked or
 * derived here.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InvStock implements Serializable {
	/**
	 * Primitive id, so a record built without one reads 0 rather than null.
	 */
	private int _sidd;
	/**
	 * Nothing here ties the location, owner and object triples together, so any combination of the
	 * three can be stored in one record.
	 */
	private String _locCode;
	private int _locFirm;
	private int _locType;
	private String _ownCode;
	private int _ownFirm;
	private int _ownType;
	/**
	 * BigDecimal keeps exact decimal quantities; both amounts stay null until set, so arithmetic
	 * on them must handle null first.
	 */
	private BigDecimal _objectAmount1;
	private BigDecimal _objectAmount2;
	private String _objectSerial;
	private int _mWrite1;
	/**
	 * The change and insert timestamps are set independently, and nothing here keeps one at or
	 * after the other.
	 */
	private Date _changeDateTime;
	private String _objectCode;
	private int _objectFirm;
	private int _objectType;
	private Date _insertDateTime;
	private int _userIdx;
	private int _status;
	private String _note;
	/**
	 * Plain int with no increment helper; a caller changes it by reading the value, adding to it
	 * and setting it back.
	 */
	private int _processedCounter;
	private int _inventoryRoundId;

	public int get_sidd() {
		return _sidd;
	}
	public void set_sidd(int sidd) {
		this._sidd = sidd;
	}
	public String get_locCode() {
		return _locCode;
	}
	public void set_locCode(String locCode) {
		this._locCode = locCode;
	}
	public int get_locFirm() {
		return _locFirm;
	}
	public void set_locFirm(int locFirm) {
		this._locFirm = locFirm;
	}
	public int get_locType() {
		return _locType;
	}
	public void set_locType(int locType) {
		this._locType = locType;
	}
	public String get_ownCode() {
		return _ownCode;
	}
	public void set_ownCode(String ownCode) {
		this._ownCode = ownCode;
	}
	public int get_ownFirm() {
		return _ownFirm;
	}
	public void set_ownFirm(int ownFirm) {
		this._ownFirm = ownFirm;
	}
	public int get_ownType() {
		return _ownType;
	}
	public void set_ownType(int ownType) {
		this._ownType = ownType;
	}
	public BigDecimal get_objectAmount1() {
		return _objectAmount1;
	}
	public void set_objectAmount1(BigDecimal objectAmount1) {
		this._objectAmount1 = objectAmount1;
	}
	public BigDecimal get_objectAmount2() {
		return _objectAmount2;
	}
	public void set_objectAmount2(BigDecimal objectAmount2) {
		this._objectAmount2 = objectAmount2;
	}
	public String get_objectSerial() {
		return _objectSerial;
	}
	public void set_objectSerial(String objectSerial) {
		this._objectSerial = objectSerial;
	}
	public int get_mWrite1() {
		return _mWrite1;
	}
	public void set_mWrite1(int mWrite1) {
		this._mWrite1 = mWrite1;
	}
	public Date get_changeDateTime() {
		return _changeDateTime;
	}
	public void set_changeDateTime(Date changeDateTime) {
		this._changeDateTime = changeDateTime;
	}
	public String get_objectCode() {
		return _objectCode;
	}
	public void set_objectCode(String objectCode) {
		this._objectCode = objectCode;
	}
	public int get_objectFirm() {
		return _objectFirm;
	}
	public void set_objectFirm(int objectFirm) {
		this._objectFirm = objectFirm;
	}
	public int get_objectType() {
		return _objectType;
	}
	public void set_objectType(int objectType) {
		this._objectType = objectType;
	}
	public Date get_insertDateTime() {
		return _insertDateTime;
	}
	public void set_insertDateTime(Date insertDateTime) {
		this._insertDateTime = insertDateTime;
	}
	public int get_userIdx() {
		return _userIdx;
	}
	public void set_userIdx(int userIdx) {
		this._userIdx = userIdx;
	}
	public int get_status() {
		return _status;
	}
	public void set_status(int status) {
		this._status = status;
	}
	public String get_note() {
		return _note;
	}
	public void set_note(String note) {
		this._note = note;
	}
	public int get_processedCounter() {
		return _processedCounter;
	}
	public void set_processedCounter(int processedCounter) {
		this._processedCounter = processedCounter;
	}
	public int get_inventoryRoundId() {
		return _inventoryRoundId;
	}
	public void set_inventoryRoundId(int inventoryRoundId) {
		this._inventoryRoundId = inventoryRoundId;
	}
}
