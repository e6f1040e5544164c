/*
 * Reads an error flag and message from a SOAP reply, or builds a failure result directly from a
 * message. Neither factory sets the available terminals text, so it stays null unless it is set
 * later.
 */
package si.GARLENO.Domain;

import org.ksoap2.serialization.SoapObject;

public class WebServiceTerminalLicenceResponse
{
    public static WebServiceTerminalLicenceResponse newInstanceFromResponse(SoapObject response) {
        if (response == null)
            return null;

        WebServiceTerminalLicenceResponse webServiceResponse = new WebServiceTerminalLicenceResponse();
        // Only the text true, in any letter case, gives true; any other text reads as false.
        webServiceResponse.setError(Boolean.parseBoolean(response.getProperty("error").toString()));
        // The empty-string default means a missing message reads as empty text rather than null.
        webServiceResponse.setMessage(response.getPropertySafely("errorMessage", "").toString());

        return webServiceResponse;
    }

    public static WebServiceTerminalLicenceResponse newInstanceWithErrorMessage(String errorMessage) {
        WebServiceTerminalLicenceResponse webServiceResponse = new WebServiceTerminalLicenceResponse();
        webServiceResponse.setError(true);
        webServiceResponse.setMessage(errorMessage);

        return webServiceResponse;
    }

    /**
     * Has no access modifier, so code in the same package can read and write it directly, not only
     * through the accessors.
     */
    boolean error;
    private String message;
    private String availableTerminals;

    public WebServiceTerminalLicenceResponse() { }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAvailableTerminals() {
        return availableTerminals;
    }

    public void setAvailableTerminals(String availableTerminals) {
        this.availableTerminals = availableTerminals;
    }
}
