/*
 * Carries the outcome of a blockade check as a plain mutable holder: a success flag, blockade
 * flags with a message, and the debt, limit and saldo amounts. It has no logic of its own; whoever
 * fills it sets each value through its setter, and readers get the same values back unchanged.
 */
package si.GARLENO.Domain;

import java.math.BigDecimal;

public class BlockadeInfo {
	private boolean _success;
	private boolean _generalBlockade;
	/**
	 * The three amounts start as null, not zero, so a reader must handle null until their setters
	 * have run.
	 */
	private BigDecimal _debt;
	private BigDecimal _limit;
	private BigDecimal _saldo;
	private boolean _blocked;
	private String _blockedMessage;
	private boolean _onlineCheck;
	
	public boolean is_success() {
		return _success;
	}
	public void set_success(boolean _success) {
		this._success = _success;
	}
	public boolean is_generalBlockade() {
		return _generalBlockade;
	}
	public void set_generalBlockade(boolean _generalBlockade) {
		this._generalBlockade = _generalBlockade;
	}
	public BigDecimal get_debt() {
		return _debt;
	}
	public void set_debt(BigDecimal _debt) {
		this._debt = _debt;
	}
	public BigDecimal get_limit() {
		return _limit;
	}
	public void set_limit(BigDecimal _limit) {
		this._limit = _limit;
	}
	public BigDecimal get_saldo() {
		return _saldo;
	}
	public void set_saldo(BigDecimal _saldo) {
		this._saldo = _saldo;
	}
	public boolean is_blocked() {
		return _blocked;
	}
	public void set_blocked(boolean _blocked) {
		this._blocked = _blocked;
	}
	public String get_blockedMessage() {
		return _blockedMessage;
	}
	public void set_blockedMessage(String _blockedMessage) {
		this._blockedMessage = _blockedMessage;
	}
	public boolean is_onlineCheck() {
		return _onlineCheck;
	}
	public void set_onlineCheck(boolean _onlineCheck) {
		this._onlineCheck = _onlineCheck;
	}
}
