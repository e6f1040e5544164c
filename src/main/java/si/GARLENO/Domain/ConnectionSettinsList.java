/*
 * Serializable wrapper that carries a list of ConnectionSettingsValues.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.List;

public class ConnectionSettinsList implements Serializable {
    /**
     * Null until set; the setter keeps the caller's list and the getter returns that same list
     * without copying it.
     */
    private List<ConnectionSettingsValues> _connectionSettingsList;

	public List<ConnectionSettingsValues> get_connectionSettingsList() {
		return _connectionSettingsList;
	}

	public void set_connectionSettingsList(List<ConnectionSettingsValues> _connectionSettingsList) {
		this._connectionSettingsList = _connectionSettingsList;
	}

}
