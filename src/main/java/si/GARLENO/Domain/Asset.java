/*
 * Serializable record of one asset: its location, inventory, owner, barcode, amounts, status,
 * process type, inventory round, four colour flags and a note. Only set_status has logic. It
 * stamps _lastChangeDate with the current time on the first status change made while an inventory
 * is attached, and later changes keep that first time. Every other member stores or returns its
 * field as given. Serializing an Asset also serializes the Location, Inventory and MySubject it
 * references.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.Date;

public class Asset implements Serializable {

    private Location _location;
	private int _sidd;
	private int _userIdx;
	private Inventory _inventory;
	private MySubject _owner;
	private String _barcode;
	private int _amount;
	private int _forRemoveAmount;
	private int _status;
    /**
     * Null until the first status change made under an inventory, unless it is set directly.
     */
    private Date _lastChangeDate;
    /**
     * Boxed, like _inventoryRoundId, so it can be null, meaning not set.
     */
    private Integer _processType;
    private Integer _inventoryRoundId;

	//status barvanja
	private boolean _green;
	private boolean _yellow;
	private boolean _red;
	private boolean _purple;

    /**
     * Starts as an empty string rather than null, so readers get "" before any note is set.
     */
    private String _note = "";


    public Location get_location() {
        return _location;
    }

    public void set_location(Location _location) {
        this._location = _location;
    }

    public String get_note() {
        return _note;
    }

    public void set_note(String _note) {
        this._note = _note;
    }

    public int get_sidd() {
        return _sidd;
    }

    public void set_sidd(int _sidd) {
        this._sidd = _sidd;
    }
	
	public int get_userIdx() {
		return _userIdx;
	}
	
	public void set_userIdx(int _userIdx) {
		this._userIdx = _userIdx;
	}
	
	public Inventory get_inventory() {
		return _inventory;
	}
	
	public void set_inventory(Inventory _inventory) {
		this._inventory = _inventory;
	}
	
	public MySubject get_owner() {
		return _owner;
	}
	
	public void set_owner(MySubject _owner) {
		this._owner = _owner;
	}
	
	public String get_barcode() {
		return _barcode;
	}
	
	public void set_barcode(String _barcode) {
		this._barcode = _barcode;
	}
	
	public int get_amount() {
		return _amount;
	}
	
	public void set_amount(int _amount) {
		this._amount = _amount;
	}
	
	public int get_forRemoveAmount() {
		return _forRemoveAmount;
	}
	
	public void set_forRemoveAmount(int _forRemoveAmount) {
		this._forRemoveAmount = _forRemoveAmount;
	}
	
	public int get_status() {
		return _status;
	}
	
	public void set_status(int _status) {
        // Example: with an inventory attached and no date yet, changing status 0 to 2 stamps the
        // current time. A later change from 2 to 3 keeps that first time, and setting 2 again
        // while it is already 2 stamps nothing.
        if (this._status != _status) {
            // first status change during an inventory records the change time
            if (this._inventory != null && this._lastChangeDate == null) {
                this._lastChangeDate = new Date();
            }
        }
		// Stored in every case, whether or not a date was stamped.
		this._status = _status;
	}

    public Integer get_processType() {
        return _processType;
    }

	public void set_processType(Integer _processType) {
        this._processType = _processType;
	}

    public Integer get_inventoryRoundId() {
        return _inventoryRoundId;
    }

    public void set_inventoryRoundId(Integer _inventoryRoundId) {
        this._inventoryRoundId = _inventoryRoundId;
    }
	
	public boolean get_green() {
		return _green;
	}
	
	public void set_green(boolean _green) {
		this._green = _green;
	}
	
	public boolean get_yellow() {
		return _yellow;
	}
	
	public void set_yellow(boolean _yellow) {
		this._yellow = _yellow;
	}
	
	public boolean get_red() {
		return _red;
	}
	
	public void set_red(boolean _red) {
		this._red = _red;
	}
	
	public void set_purple(boolean _purple) {
		this._purple = _purple;
	}
	
	public boolean get_purple() {
		return _purple;
	}

    public Date get_lastChangeDate() {
        return _lastChangeDate;
    }

    /**
     * Can overwrite or clear the stamp; after it is set to null, the next status change under an
     * inventory stamps again.
     */
    public void set_lastChangeDate(Date _updateDate) {
        this._lastChangeDate = _updateDate;
    }
}
