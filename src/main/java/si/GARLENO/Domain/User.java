/*
 * Holds a user's index, firm, type, name, password and tax number, and uses the name as the text
 * form.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class User implements Serializable {

    private int _userIdx;
    private int _firm;
    private int _type;
    private String _userName;
    private String _password;
    private String _taxNumber;

    /**
     * Leaves the int fields at 0 and the strings null until they are set.
     */
    public User() {
    }

    /**
     * Sets only the index, name and password; firm and type stay 0 and the tax number stays null.
     */
    public User(int idx, String username, String password) {
        this._userIdx = idx;
        this._userName = username;
        this._password = password;
    }

    public int get_userIdx() {
        return _userIdx;
    }

    public void set_userIdx(int value) {
        this._userIdx = value;
    }

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int value) {
        this._firm = value;
    }

    public int get_type() {
        return _type;
    }

    public void set_type(int value) {
        this._type = value;
    }

    public String get_userName() {
        return _userName;
    }

    public void set_userName(String _userName) {
        this._userName = _userName;
    }

    public String get_password() {
        return _password;
    }

    public void set_password(String _password) {
        this._password = _password;
    }

    public String get_taxNumber() {
        return _taxNumber;
    }

    public void set_taxNumber(String value) {
        this._taxNumber = value;
    }

    @Override
    public String toString() {
        // Returns the user name as it is, so this returns null when no name is set.
        return this.get_userName();
    }
}
