/*
 * Serializable lot line of a position holding a lot code, expected, processed and stock
 * quantities, a due date, a change time, a note and a pack quantity. Several setters also write
 * into the linked Position and its stock, so set_position must be called first for those writes to
 * happen. Setters called while the position is null only change the lot itself.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Lot implements Serializable
{
	private Position _position;
	private String _lot;
	private BigDecimal _expected;		
	private Boolean _isNew;
	private BigDecimal _processed;
	private BigDecimal _stock;
	private Date _dueDate;
	private Date _changeDateTime;
	private String _note;

	private int _packQty;

	public String get_lot() {
		return _lot;
	}

	// Keeps the position's stock serial in sync
	public void set_lot(String _lot) {
		if (this.get_position() != null && this.get_position().get_stock() != null)
			this.get_position().get_stock().set_objectSerial(_lot);
		this._lot = _lot;
	}

	public BigDecimal get_expected() {
		return _expected;
	}

	public void set_expected(BigDecimal _expected) {
		this._expected = _expected;
	}

	public Boolean get_isNew() {
		return _isNew;
	}

	public void set_isNew(Boolean _isNew) {
		this._isNew = _isNew;
	}

	public BigDecimal get_processed() {
		return _processed;
	}

	// Also updates the position's amount (remembering the previous one) and its stock amount
	public void set_processed(BigDecimal _processed) {
		// Each call copies the position's current amount1 into prevAmount1. From amount1 5,
		// set_processed(7) leaves prev 5 and amount1 7; a second set_processed(7) leaves prev 7,
		// so only the last change is remembered.
		if(this.get_position() != null) {
			this.get_position().set_prevAmount1(this.get_position().get_amount1());
			this.get_position().set_amount1(_processed);
			if (this.get_position().get_stock() != null)
				this.get_position().get_stock().set_objectAmount1(_processed);
		}
		this._processed = _processed;
	}

	public BigDecimal get_stock() {
		return _stock;
	}

	public void set_stock(BigDecimal _stock) {
		this._stock = _stock;
	}

	public Position get_position() {
		return _position;
	}

	public void set_position(Position _position) {
		this._position = _position;
	}

	public Date get_dueDate() {
		return _dueDate;
	}

	public void set_dueDate(Date _dueDate) {
		if (this.get_position() != null && this.get_position().get_stock() != null)
			this.get_position().get_stock().set_objectDateTime(_dueDate);
		this._dueDate = _dueDate;
	}

	public Date get_changeDateTime() {
		return _changeDateTime;
	}

	public void set_changeDateTime(Date _changeDateTime) {
		this._changeDateTime = _changeDateTime;
	}
	
	/**
	 * Sets the position before the other values so that the lot, processed amount and due date
	 * reach that shared position. _expected, _changeDateTime, _note and _packQty are not copied.
	 */
	public void cloneLot(Lot lot){
		this.set_position(lot.get_position());
		this.set_lot(lot.get_lot());
		this.set_processed(lot.get_processed());
		this.set_stock(lot.get_stock());
		this.set_dueDate(lot.get_dueDate());
		this.set_isNew(lot.get_isNew());
	}

	public String get_note() {
		return _note;
	}

	public void set_note(String _note) {
		this._note = _note;
	}

	public int get_packQty() {
		return _packQty;
	}

	public void set_packQty(int _packQty) {
		this._packQty = _packQty;
	}
}
