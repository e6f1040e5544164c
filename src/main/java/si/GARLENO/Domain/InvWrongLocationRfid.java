/*
 * Serializable bean recording one RFID read of an object, named by code, firm and type. It stores
 * the location of the read as its own code, firm and type, together with the signal strength, the
 * user index and a timestamp.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class InvWrongLocationRfid implements Serializable {
	private String _code;
	private int _firm;
	private int _type;
	private String _locCode;
	private int _locFirm;
	private int _locType;
	/**
	 * Signal strength stored as an int with no range check.
	 */
	private int _rssi;
	private int _userIdx;
	/**
	 * Held as text rather than Date, so its format is whatever the producer wrote, and nothing
	 * here parses it.
	 */
	private String _timestamp;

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
	
	public int get_rssi() {
		return _rssi;
	}
	public void set_rssi(int rssi) {
		this._rssi = rssi;
	}
	public int get_userIdx() {
		return _userIdx;
	}
	public void set_userIdx(int userIdx) {
		this._userIdx = userIdx;
	}
	public String get_timestamp() {
		return _timestamp;
	}
	public void set_timestamp(String _timestamp) {
		this._timestamp = _timestamp;
	}
}
