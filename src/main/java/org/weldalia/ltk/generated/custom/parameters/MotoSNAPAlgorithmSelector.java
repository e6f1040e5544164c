/*
 * Represents a vendor custom parameter holding one unsigned-short bit mask, and converts it to and
 * from bits. Decoding reads the vendor identifier, the subtype and the mask in that order from
 * offset zero. Encoding appends them in the same order, so the two methods must stay aligned. The
 * no-argument constructor presets the vendor identifier and subtype and leaves the mask for the
 * caller to set before encoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MotoSNAPAlgorithmSelector extends Custom {
	public static final int PARAMETER_SUBTYPE = 1005;
	private static final Logger logger = Logger
			.getLogger(MotoSNAPAlgorithmSelector.class);

	// field motoSNAPAlgorithmBitMask

	protected UnsignedShort motoSNAPAlgorithmBitMask;

	/**
	 * Default Constructor.
	 */
	public MotoSNAPAlgorithmSelector() {
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Rebuilds from a generic Custom by re-decoding its encoded bits, so all three fields come
	 * from that encoding.
	 */
	public MotoSNAPAlgorithmSelector(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public MotoSNAPAlgorithmSelector(LLRPBitList bits) {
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
		// Each field advances the offset by its type's length, so the next subList starts right
		// after the previous field.
		int offset = 0;
		// set vendor ID
		this.vendorIdentifier = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// set param sub-type
		this.parameterSubtype = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		// The mask is kept as a whole UnsignedShort, and no single bit of it is interpreted here.
		this.motoSNAPAlgorithmBitMask = new UnsignedShort(bits.subList(offset,
				UnsignedShort.length()));
		offset += UnsignedShort.length();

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

		// A missing mask is only reported through the logger before its encoding is appended.
		if (this.motoSNAPAlgorithmBitMask == null) {
			logger.warn(" motoSNAPAlgorithmBitMask not set");
		}
		// The mask is the last field, and nothing is padded after it.
		result.append(this.motoSNAPAlgorithmBitMask.encodeBinary());

		return result;
	}

	/**
	 * getter method for motoSNAPAlgorithmBitMask.
	 * 
	 * @return the motoSNAPAlgorithmBitMask
	 * 
	 */
	public UnsignedShort getMotoSNAPAlgorithmBitMask() {
		return this.motoSNAPAlgorithmBitMask;
	}

	/**
	 * getter for name.
	 * 
	 * @return the name
	 */
	@Override
	public String getName() {
		return "MotoSNAPAlgorithmSelector";
	}

	/**
	 * setter method for motoSNAPAlgorithmBitMask.
	 * 
	 * @param motoSNAPAlgorithmBitMask
	 *            motoSNAPAlgorithmBitMask to be set
	 * 
	 */
	public void setMotoSNAPAlgorithmBitMask(UnsignedShort motoSNAPAlgorithmBitMask) {
		this.motoSNAPAlgorithmBitMask = motoSNAPAlgorithmBitMask;
	}

}
