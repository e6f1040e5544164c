/*
 * Holds the connection settings for a web service: a secure-HTTP flag, server and service paths,
 * service name, timeout, optional authentication with user and password, and an integer
 * validSettingsNumber. It has getters and setters only and does no validation.
 */
package si.GARLENO.Domain;

public class ScanSettings {
    /**
     * The two Boolean wrapper fields stay null until set, so unboxing them into a primitive
     * boolean before they are set throws a NullPointerException.
     */
    private Boolean secure_HTTP;
    private String server_path;
    private String ws_path;
    private String ws_name;
    /**
     * Kept as text, so any caller that needs a number has to parse it and deal with empty or
     * non-numeric values.
     */
    private String ws_timeout;
    private Boolean ws_authentication;
    private String ws_user;
    private String ws_password;
    /**
     * Being a primitive int, this is 0 until setValidSettingsNumber is called.
     */
    private int validSettingsNumber;

    public Boolean getSecure_HTTP() {
        return secure_HTTP;
    }

    public void setSecure_HTTP(Boolean secure_HTTP) {
        this.secure_HTTP = secure_HTTP;
    }

    public String getServer_path() {
        return server_path;
    }

    public void setServer_path(String server_path) {
        this.server_path = server_path;
    }

    public String getWs_path() {
        return ws_path;
    }

    public void setWs_path(String ws_path) {
        this.ws_path = ws_path;
    }

    public String getWs_name() {
        return ws_name;
    }

    public void setWs_name(String ws_name) {
        this.ws_name = ws_name;
    }

    public String getWs_timeout() {
        return ws_timeout;
    }

    public void setWs_timeout(String ws_timeout) {
        this.ws_timeout = ws_timeout;
    }

    public Boolean getWs_authentication() {
        return ws_authentication;
    }

    public void setWs_authentication(Boolean ws_authentication) {
        this.ws_authentication = ws_authentication;
    }

    public String getWs_user() {
        return ws_user;
    }

    public void setWs_user(String ws_user) {
        this.ws_user = ws_user;
    }

    public String getWs_password() {
        return ws_password;
    }

    public void setWs_password(String ws_password) {
        this.ws_password = ws_password;
    }

    public int getValidSettingsNumber() {
        return validSettingsNumber;
    }

    public void setValidSettingsNumber(int validSettingsNumber) {
        this.validSettingsNumber = validSettingsNumber;
    }
}
