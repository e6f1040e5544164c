/*
 * Plain bean that ties a head, identified by head code, firm and document type, to a link row with
 * its own _eHIdd and _linkIdd ids, two free text fields and a status. Unlike the inventory beans
 * beside it, it is not Serializable.
 */
package si.GARLENO.Domain;

public class HeadLinkErpHeads {
	private int _eHIdd;
	private String _head;
	private int _firm;
	private int _docType;
	/**
	 * _tIdd and _status are boxed so a missing value stays null, while the int ids default to 0.
	 */
	private Integer _tIdd;
	private String _add1;
	private String _add2;
	private Integer _status;
	private int _linkIdd;
	
	public int get_eHIdd() {
		return _eHIdd;
	}
	public void set_eHIdd(int _eHIdd) {
		this._eHIdd = _eHIdd;
	}
	public String get_head() {
		return _head;
	}
	public void set_head(String _head) {
		this._head = _head;
	}
	public int get_firm() {
		return _firm;
	}
	public void set_firm(int _firm) {
		this._firm = _firm;
	}
	public int get_docType() {
		return _docType;
	}
	public void set_docType(int _docType) {
		this._docType = _docType;
	}
	public Integer get_tIdd() {
		return _tIdd;
	}
	public void set_tIdd(Integer _tIdd) {
		this._tIdd = _tIdd;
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
	public Integer get_status() {
		return _status;
	}
	public void set_status(Integer _status) {
		this._status = _status;
	}
	public int get_linkIdd() {
		return _linkIdd;
	}
	public void set_linkIdd(int _linkIdd) {
		this._linkIdd = _linkIdd;
	}
}
