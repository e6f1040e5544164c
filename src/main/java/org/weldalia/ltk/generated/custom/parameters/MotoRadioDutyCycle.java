package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;

/**
 * custom parameter MotoRadioDutyCycle as a Java Class.
 */
public class MotoRadioDutyCycle extends Custom {
	/**
	 * Subtype written right after the vendor identifier; the pair tells this parameter apart from
	 * other Custom parameters.
	 */
	public static final int PARAMETER_SUBTYPE = 502;
	private static final Logger logger = Logger
			.getLogger(MotoRadioDutyCycle.class);
	/**
	 * field dutyCycleIndex.
	 */
	protected UnsignedByte dutyCycleIndex;

	/**
	 * Presets the header so a new instance encodes as this parameter; the duty cycle index must
	 * still be set before encoding.
	 */
	public MotoRadioDutyCycle() {
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Encodes the generic Custom and decodes those bits again, so the index is parsed out of its
	 * payload.
	 */
	public MotoRadioDutyCycle(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public MotoRadioDutyCycle(LLRPBitList bits) {
		decodeBinary(bits);
	}

	/**
	 * static length method
	 * 
	 * @return length
	 */
	public static Integer length() {
		// Always 0, so callers cannot use it as the encoded size.
		int length = 0;
		return length;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList bits) {
		// Reads fields in the order encodeBinarySpecific writes them: vendor identifier, subtype,
		// then the one-byte index.
		int offset = 0;
		// set vendor ID
		this.vendorIdentifier = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// set param sub-type
		this.parameterSubtype = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		this.dutyCycleIndex = new UnsignedByte(bits.subList(offset,
				UnsignedByte.length()));
		offset += UnsignedByte.length();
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

		if (this.dutyCycleIndex == null) {
			logger.warn(" dutyCycleIndex not set");
		} // end if .. else
		result.append(this.dutyCycleIndex.encodeBinary());

		return result;
	}

	public UnsignedByte getDutyCycleIndex() {
		return this.dutyCycleIndex;
	}

	/**
	 * getter for name.
	 * 
	 * @return the name
	 */
	@Override
	public String getName() {
		return "MotoRadioDutyCycle";
	}

	/**
	 * setter method for dutyCycleIndex.
	 * 
	 * @param dutyCycleIndex
	 *            dutyCycleIndex to be set
	 */
	public void setDutyCycleIndex(UnsignedByte dutyCycleIndex) {
		this.dutyCycleIndex = dutyCycleIndex;
	}

}
