/*
 * Carries the result of a database call as an error flag, an error text and a numeric code.
 * Success is read as the inverse of the flag, so a fresh object, whose _isError is false, reports
 * success.
 */
package si.GARLENO.Domain;

public class DbReturnObject {

    private boolean _isError;

    public boolean is_success() {
        return !_isError;
    }
    public void set_isError(boolean _isError) { this._isError = _isError; }

    private String _errorText;

    public String get_errorText() {
        return _errorText;
    }
    public void set_errorText(String _errorText) {
        this._errorText = _errorText;
    }

    private int _errorInt;

    public int get_errorInt() {
        return _errorInt;
    }
    public void set_errorInt(int _errorInt) {
        this._errorInt = _errorInt;
    }

}
