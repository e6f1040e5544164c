/*
 * Holds one print template row: its id, firm, name, status and template content, with the content
 * kept both as bytes and as a string. It prints as its name.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

//SABLONA ZA TISKANJE

public class PrintTemplates implements Serializable {
	private int _templateIdd ;
	private int _firm ;
	private String _name ;
	private byte[] _content ;
	private int _status ;
	private String _contentString ;
	
	public PrintTemplates() {
		
	}

	@Override
	public String toString() {
		return get_name() ;
	}
	
	public int get_templateIdd() {
		return _templateIdd;
	}

	public void set_templateIdd(int _templateIdd) {
		this._templateIdd = _templateIdd;
	}

	public int get_firm() {
		return _firm;
	}

	public void set_firm(int _firm) {
		this._firm = _firm;
	}

	public String get_name() {
		return _name;
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to it alter this template. The
	 * byte and string forms are set separately and are never converted into each other.
	 */
	@Deprecated
	public byte[] get_content() {
		return _content;
	}

	public void set_content(byte[] _content) {
		this._content = _content;
	}

	public int get_status() {
		return _status;
	}

	public void set_status(int _status) {
		this._status = _status;
	}

	public String get_contentString() {
		return _contentString;
	}

	public void set_contentString(String _contentString) {
		this._contentString = _contentString;
	}
}
