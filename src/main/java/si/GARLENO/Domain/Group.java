/*
 * Holds one selectable group entry: its code, its display name, a selected flag and a flag marking
 * the selection as not changeable.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class Group implements Serializable {
	private String _group ;
	private boolean _selected ;
	private boolean _changeDisabled ;
	private String _groupName ;

	public String get_group() {
		return _group;
	}
	public void set_group(String _group) {
		this._group = _group;
	}
	public boolean get_selected() {
		return _selected;
	}
	public void set_selected(boolean _selected) {
		this._selected = _selected;
	}
	public boolean is_changeDisabled() {
		return _changeDisabled;
	}
	/**
	 * This flag is only stored; nothing in this class stops set_selected from changing the
	 * selection when it is true.
	 */
	public void set_changeDisabled(boolean _changeDisabled) {
		this._changeDisabled = _changeDisabled;
	}
	public String get_groupName() {
		return _groupName;
	}
	public void set_groupName(String _groupName) {
		this._groupName = _groupName;
	}
}
