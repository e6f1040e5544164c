/*
 * Describes one payment method by index, name and whether it affects the cash register, and prints
 * as its name.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class PaymentMethod implements Serializable {
	private int _methodIdx ;
	private String _methodName ;
	/**
	 * A boxed Boolean, so it can be null; a caller that unboxes it into a boolean would then get a
	 * NullPointerException.
	 */
	private Boolean _cashRegisterImpact ;

	public PaymentMethod() {
		
	}
	
	public PaymentMethod(int methodIdx, String methodName, Boolean cashRegisterImpact) {
		set_methodIdx(methodIdx);
		set_methodName(methodName);
		set_cashRegisterImpact(cashRegisterImpact);
	}

	/**
	 * Returns the name alone, so it returns null when no name is set.
	 */
	@Override
	public String toString() {
		return get_methodName();
	}

	public int get_methodIdx() {
		return _methodIdx;
	}

	public void set_methodIdx(int _methodIdx) {
		this._methodIdx = _methodIdx;
	}

	public String get_methodName() {
		return _methodName;
	}

	public void set_methodName(String _methodName) {
		this._methodName = _methodName;
	}

	public Boolean get_cashRegisterImpact() {
		return _cashRegisterImpact;
	}

	public void set_cashRegisterImpact(Boolean _cashRegisterImpact) {
		this._cashRegisterImpact = _cashRegisterImpact;
	}
}
