/*
 * Turns a SOAP reply object into an error flag, message, string and int. It can also build the
 * same result directly, either for a local error or for a plain string result. Each factory sets
 * only the fields it needs, so the rest keep false, null or 0.
 */
package si.GARLENO.Domain;

import org.ksoap2.serialization.SoapObject;

public class WebServiceResponse {

    public static WebServiceResponse newInstanceFromResponse(SoapObject response) {
        // A null reply yields null rather than an error instance, so callers must check for null
        // as well as is_error.
        if (response == null)
            return null;

        WebServiceResponse webServiceResponse = new WebServiceResponse();
        // Boolean.parseBoolean gives true only for the text true in any letter case; anything
        // else, such as 1 or yes, reads as false.
        webServiceResponse.set_error(Boolean.parseBoolean(response.getProperty("error").toString()));
        webServiceResponse.set_error_message(response.getPropertySafelyAsString("errorMessage"));
        webServiceResponse.set_response_string(response.getPropertySafelyAsString("stringValue"));
        // Integer.parseInt throws NumberFormatException if the intValue text is not a whole number
        // within int range, so a reply without a valid number fails here.
        webServiceResponse.set_response_int(Integer.parseInt(response.getProperty("intValue").toString()));

        return webServiceResponse;
    }

    public static WebServiceResponse newInstanceWithErrorMessage(String errorMessage) {
        // Sets the error flag and the message; the string stays null and the int stays 0.
        WebServiceResponse webServiceResponse = new WebServiceResponse();
        webServiceResponse.set_error(true);
        webServiceResponse.set_error_message(errorMessage);

        return webServiceResponse;
    }

    public static WebServiceResponse newInstanceWithResponseString(String responseString) {
        // Clears the error flag; the message stays null and the int stays 0.
        WebServiceResponse webServiceResponse = new WebServiceResponse();
        webServiceResponse.set_error(false);
        webServiceResponse.set_response_string(responseString);

        return webServiceResponse;
    }

    private boolean _error;
    private String _error_message;
    private String _response_string;
    private int _response_int;

    public WebServiceResponse() {

    }

    public boolean is_error() {
        return _error;
    }

    public void set_error(boolean _error) {
        this._error = _error;
    }

    public String get_error_message() {
        return _error_message;
    }

    public void set_error_message(String _error_message) {
        this._error_message = _error_message;
    }

    public String get_response_string() {
        return _response_string;
    }

    public void set_response_string(String _response_string) {
        this._response_string = _response_string;
    }

    public int get_response_int() {
        return _response_int;
    }

    public void set_response_int(int _response_int) {
        this._response_int = _response_int;
    }
}
