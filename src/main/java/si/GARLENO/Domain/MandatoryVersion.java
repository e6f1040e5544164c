/*
 * Holds a version string, an error text and a URI taken from a SOAP response;
 * newInstanceFromResponse builds one by reading each value by property name.
 */
package si.GARLENO.Domain;

import org.ksoap2.serialization.SoapObject;

public class MandatoryVersion {
	private String _version;
	private String _error;
	private String _uri;
	
	public String get_version() {
		return _version;
	}

	public void set_version(String _version) {
		this._version = _version;
	}

	public String get_error() {
		return _error;
	}

	public void set_error(String _error) {
		this._error = _error;
	}

	public String get_uri() {
		return _uri;
	}

	public void set_uri(String _uri) {
		this._uri = _uri;
	}

	/**
	 * Returns null for a null response; otherwise it reads the three fields with ksoap2's safe
	 * string accessor.
	 */
	public static MandatoryVersion newInstanceFromResponse(SoapObject response){
		if(response == null) return null;

		MandatoryVersion mv = new MandatoryVersion();

		mv.set_version(response.getPropertySafelyAsString("Version"));
		mv.set_uri(response.getPropertySafelyAsString("Uri"));
		mv.set_error(response.getPropertySafelyAsString("Error"));

		return mv;
	}
}
