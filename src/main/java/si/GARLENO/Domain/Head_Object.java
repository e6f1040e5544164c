/*
 * Bean linking a head to an object, each side named by a code, a firm and a type. Unlike most
 * beans in this package, it holds the firm and type values as strings, so comparing them with the
 * int fields of other classes needs a conversion.
 */
package si.GARLENO.Domain;

public class Head_Object {
	
	/**
	 * Boxed so that a link not yet given an id can carry null.
	 */
	private Integer _id;
	private String _head;
	private String _head_Firm;
	private String _head_DocType;
	private String _object_Code;
	private String _object_Firm;
	private String _object_Type;
	
	public Integer get_id() {
		return _id;
	}
	public void set_id(Integer _id) {
		this._id = _id;
	}
	public String get_head() {
		return _head;
	}
	public void set_head(String head) {
		this._head = head;
	}
	public String get_head_Firm() {
		return _head_Firm;
	}
	public void set_head_Firm(String head_Firm) {
		this._head_Firm = head_Firm;
	}
	public String get_head_DocType() {
		return _head_DocType;
	}
	public void set_head_DocType(String head_DocType) {
		this._head_DocType = head_DocType;
	}
	public String get_object_Code() {
		return _object_Code;
	}
	public void set_object_Code(String object_Code) {
		this._object_Code = object_Code;
	}
	public String get_object_Firm() {
		return _object_Firm;
	}
	public void set_object_Firm(String object_Firm) {
		this._object_Firm = object_Firm;
	}
	public String get_object_Type() {
		return _object_Type;
	}
	public void set_object_Type(String object_Type) {
		this._object_Type = object_Type;
	}
}
