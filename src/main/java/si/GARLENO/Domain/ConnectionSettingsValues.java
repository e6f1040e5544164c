/*
 * Serializable bundle of values for one connection setting. It holds an id, name and title; the
 * web service domain, path, name and timeout; a secure-connection flag; a password-access flag
 * with a user name and password; and a terminal index and name. Apart from toString, every member
 * is a plain getter or setter without checks. toString builds a short label from the title, id and
 * name and leaves out every other value, credentials included.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class ConnectionSettingsValues implements Serializable {

	private int _settingId;
	private String _settingName;
	private String _settingTitle;

	private boolean _secureConnection;
	private String _webServiceDomain;
	private String _webServicePath;
	private String _webServiceName;
	/**
	 * Plain int that reads 0 when never set.
	 */
	private int _webServiceTimeout;

	/**
	 * The user name and password are stored and returned as set, whatever this flag holds.
	 */
	private boolean _accessWithPassword;
	private String _userName;
	private String _userPassword;

	//terminal
	private int _terminalIdx = -1;
	private String _terminalName;

	@Override
	public String toString() {
		// Example: title "Main", id 3 and name "srv" give "Main (3 srv)". A null title gives " (3
		// srv)", and a null name prints as "null".
		return (get_settingTitle() == null ? " (" : get_settingTitle() + " (") +
				get_settingId() + " " +
				get_settingName() + ")";
	}
	
	public int get_settingId() {
		return _settingId;
	}
	
	public void set_settingId(int _settingId) {
		this._settingId = _settingId;
	}
	
	public String get_settingName() {
		return _settingName;
	}
	
	public void set_settingName(String _settingName) {
		this._settingName = _settingName;
	}

	public String get_settingTitle() {
		return _settingTitle;
	}

	public void set_settingTitle(String _settingTitle) {
		this._settingTitle = _settingTitle;
	}

	// secure connection is reported as the stored value
	public boolean is_secureConnection() {
		return _secureConnection;
	}
	
	public void set_secureConnection(boolean _secureConnection) {
		this._secureConnection = _secureConnection;
	}

	public String get_webServiceDomain() {
		return _webServiceDomain;
	}
	
	public void set_webServiceDomain(String _webServiceDomain) {
		this._webServiceDomain = _webServiceDomain;
	}
	
	public String get_webServicePath() {
		return _webServicePath;
	}
	
	public void set_webServicePath(String _webServicePath) {
		this._webServicePath = _webServicePath;
	}
	
	public String get_webServiceName() {
		return _webServiceName;
	}
	
	public void set_webServiceName(String _webServiceName) {
		this._webServiceName = _webServiceName;
	}
	
	public int get_webServiceTimeout() {
		return _webServiceTimeout;
	}
	
	public void set_webServiceTimeout(int _webServiceTimeout) {
		this._webServiceTimeout = _webServiceTimeout;
	}
	
	public boolean is_accessWithPassword() {
		return _accessWithPassword;
	}
	
	public void set_accessWithPassword(boolean _accessWithPassword) {
		this._accessWithPassword = _accessWithPassword;
	}
	
	public String get_userName() {
		return _userName;
	}
	
	public void set_userName(String _userName) {
		this._userName = _userName;
	}
	
	public String get_userPassword() {
		return _userPassword;
	}
	
	public void set_userPassword(String _userPassword) {
		this._userPassword = _userPassword;
	}

	/**
	 * Returns -1, the field's start value, until an index is set.
	 */
	public int get_terminalIdx() {
		return _terminalIdx;
	}

	public void set_terminalIdx(int _terminalIdx) {
		this._terminalIdx = _terminalIdx;
	}

	public String get_terminalName() {
		return _terminalName;
	}

	public void set_terminalName(String _terminalName) {
		this._terminalName = _terminalName;
	}
}
