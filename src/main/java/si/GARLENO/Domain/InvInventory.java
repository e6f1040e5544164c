/*
 * Serializable bean describing one inventory object, keyed by code, firm and type, with a status,
 * a full name and four flags.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class InvInventory implements Serializable {
	private String _code;
	private int _firm;
	private int _type;
	private int _status;
	private String _nameFull;
	/**
	 * The four flags are boxed Booleans, so each may be null when it was never set. Inventory
	 * keeps the same kinds of flags as primitive booleans and so cannot tell unset from false.
	 * Unboxing a null flag here throws a NullPointerException.
	 */
	private Boolean _byPcs;
	private Boolean _badSticker;
	private Boolean _forRemove;
	private Boolean _newProduct;
	
	public String get_code() {
		return _code;
	}
	public void set_code(String code) {
		this._code = code;
	}
	public int get_firm() {
		return _firm;
	}
	public void set_firm(int firm) {
		this._firm = firm;
	}
	public int get_type() {
		return _type;
	}
	public void set_type(int type) {
		this._type = type;
	}
	public int get_status() {
		return _status;
	}
	public void set_status(int status) {
		this._status = status;
	}
	public String get_nameFull() {
		return _nameFull;
	}
	public void set_nameFull(String nameFull) {
		this._nameFull = nameFull;
	}
	public Boolean get_byPcs() {
		return _byPcs;
	}
	public void set_byPcs(Boolean byPcs) {
		this._byPcs = byPcs;
	}
	public Boolean get_badSticker() {
		return _badSticker;
	}
	public void set_badSticker(Boolean badSticker) {
		this._badSticker = badSticker;
	}
	public Boolean get_forRemove() {
		return _forRemove;
	}
	public void set_forRemove(Boolean forRemove) {
		this._forRemove = forRemove;
	}
	public Boolean get_newProduct() {
		return _newProduct;
	}
	public void set_newProduct(Boolean newProduct) {
		this._newProduct = newProduct;
	}
}
