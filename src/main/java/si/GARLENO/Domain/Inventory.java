/*
 * Serializable bean for an inventory object with code, firm, type, change time, full name and
 * three flags; its only logic forces counting by pieces for type 1022.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.Date;

public class Inventory  implements Serializable {
	private String _code;
	private int _firm;
	private int _type;
	private Date _change;
	private String _nameFull;
	/**
	 * An int rather than a boolean like the flags below, so it can carry more than two states.
	 */
	private int _newInventory;
	private boolean _badSticker;
	private boolean _forRemove;
	private boolean _byPcs;

	public String get_code() {
		return _code;
	}

	public void set_code(String _code) {
		this._code = _code;
	}

	public int get_firm() {
		return _firm;
	}

	public void set_firm(int _firm) {
		this._firm = _firm;
	}

	public int get_type() {
		return _type;
	}

	public void set_type(int _type) {
		this._type = _type;
	}

	public Date get_change() {
		return _change;
	}

	public void set_change(Date _change) {
		this._change = _change;
	}

	public String get_nameFull() {
		return _nameFull;
	}

	public void set_nameFull(String _nameFull) {
		this._nameFull = _nameFull;
	}

	public int get_newInventory() {
		return _newInventory;
	}

	public void set_newInventory(int _newInventory) {
		this._newInventory = _newInventory;
	}

	public boolean is_badSticker() {
		return _badSticker;
	}

	public void set_badSticker(boolean _badSticker) {
		this._badSticker = _badSticker;
	}

	public boolean is_forRemove() {
		return _forRemove;
	}

	public void set_forRemove(boolean _forRemove) {
		this._forRemove = _forRemove;
	}

	// Type 1022 is always counted by pieces
	public boolean is_byPcs() {
		if(this.get_type() == 1022)
			return true;
		else
			return _byPcs;
	}

	/**
	 * Both the setter and the getter check the type, so the rule holds whatever order the setters
	 * run in. With type 1022, set_byPcs(false) stores true. With type 5, set_byPcs(false) followed
	 * by set_type(1022) still reads true through the getter. Changing the type away from 1022
	 * afterwards leaves any stored true in place.
	 */
	public void set_byPcs(boolean _byPcs) {
		if(this.get_type() == 1022)
			this._byPcs = true;
		else
			this._byPcs = _byPcs;
	}
}
