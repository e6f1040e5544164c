/*
 * Represents a vendor custom parameter that carries one radio power-state bit, and converts it to
 * and from bits. decodeBinarySpecific reads the vendor identifier, the subtype and the bit, then
 * steps over seven reserved bits. encodeBinarySpecific writes the same fields in the same order,
 * so the two methods must change together or a round trip breaks.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

public class MotoRadioPowerState extends Custom {
	public static final int PARAMETER_SUBTYPE = 500;
	private static final Logger logger = Logger
			.getLogger(MotoRadioPowerState.class);

	/**
	 * field radioPowerState.
	 */
	protected Bit radioPowerState;

	/**
	 * Seven reserved bits follow the power-state bit. Decoding only advances past them and
	 * encoding appends this list, so their content never comes from input.
	 */
	private BitList reserved = new BitList(7);

	/**
	 * Default Constructor.
	 */
	public MotoRadioPowerState() {
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Rebuilds from a generic Custom by passing its encoded bits to the inherited decodeBinary, so
	 * field values come from that encoding rather than from the defaults.
	 */
	public MotoRadioPowerState(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public MotoRadioPowerState(LLRPBitList bits) {
		decodeBinary(bits);
	}

	/**
	 * static length method
	 * 
	 * @return length
	 */
	public static Integer length() {
		int length = 0;
		return length;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList bits) {
		// Offsets count bits from the start of the given list, which begins at the vendor
		// identifier.
		int offset = 0;
		// set vendor ID
		this.vendorIdentifier = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// set param sub-type
		this.parameterSubtype = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		this.radioPowerState = new Bit(bits.subList(offset, Bit.length()));
		offset += Bit.length();
		// Reserved bits are skipped by length only, and their input values are discarded.
		offset += this.reserved.length();

	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList result = new LLRPBitList();

		// set vendor ID
		if (vendorIdentifier == null) {
			logger.warn(" vendorIdentifier not set");
		} // end if .. else
		result.append(vendorIdentifier.encodeBinary());
		// set param sub-type
		if (parameterSubtype == null) {
			logger.warn(" parameterSubtype not set");
		} // end if .. else
		result.append(parameterSubtype.encodeBinary());

		// param specific

		if (this.radioPowerState == null) {
			logger.warn(" radioPowerState not set");
		} // end if .. else
		result.append(this.radioPowerState.encodeBinary());
		// The reserved list goes after the power-state bit so the layout matches what
		// decodeBinarySpecific reads.
		result.append(this.reserved.encodeBinary());

		return result;
	}

	@Override
	public String getName() {
		return "MotoRadioPowerState";
	}

	/**
	 * getter method for radioPowerState.
	 * 
	 * @return the radioPowerState
	 * 
	 */
	public Bit getRadioPowerState() {
		return this.radioPowerState;
	}

	/**
	 * setter method for radioPowerState.
	 * 
	 * @param radioPowerState
	 *            radioPowerState to be set
	 * 
	 */
	public void setRadioPowerState(Bit radioPowerState) {
		this.radioPowerState = radioPowerState;
	}

}
