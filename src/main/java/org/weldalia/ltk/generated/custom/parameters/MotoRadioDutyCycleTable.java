package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;

/**
 * custom parameter MotoRadioDutyCycleTable as a Java Class.
 */
public class MotoRadioDutyCycleTable extends Custom {
	/**
	 * Subtype written right after the vendor identifier; it marks this payload as the duty cycle
	 * table.
	 */
	public static final int PARAMETER_SUBTYPE = 503;
	private static final Logger logger = Logger
			.getLogger(MotoRadioDutyCycleTable.class);
	/**
	 * field dutyCyclePercentage.
	 */
	protected UnsignedShortArray dutyCyclePercentage;

	/**
	 * Presets the header only; the percentage array must be set before encoding.
	 */
	public MotoRadioDutyCycleTable() {
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Encodes the generic Custom and decodes those bits again, so the table is parsed out of its
	 * payload.
	 */
	public MotoRadioDutyCycleTable(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public MotoRadioDutyCycleTable(LLRPBitList bits) {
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
		// Reads fields in the order encodeBinarySpecific writes them.
		int offset = 0;
		// set vendor ID
		this.vendorIdentifier = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// set param sub-type
		this.parameterSubtype = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		// Reads the leading element count without advancing the offset, because the array is
		// decoded from the count onward.
		int size = new UnsignedShort(bits.subList(offset,
				UnsignedShort.length())).toShort();
		// the array is decoded together with its leading element count
		int length = UnsignedShortArray.length() * size
				+ UnsignedShort.length();
		// For example, 3 entries of 16 bits plus the 16-bit count give 16 * 3 + 16 = 64 bits.
		this.dutyCyclePercentage = new UnsignedShortArray(bits.subList(offset,
				length));
		offset += length;
		// With 16-bit entries and a 16-bit count the length is a multiple of 8, so this adds 0.
		int padding = length % 8;
		offset += padding;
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

		if (this.dutyCyclePercentage == null) {
			logger.warn(" dutyCyclePercentage not set");
		} // end if .. else
		result.append(this.dutyCyclePercentage.encodeBinary());

		return result;
	}

	public UnsignedShortArray getDutyCyclePercentage() {
		return this.dutyCyclePercentage;
	}

	/**
	 * getter for name.
	 * 
	 * @return the name
	 */
	@Override
	public String getName() {
		return "MotoRadioDutyCycleTable";
	}

	/**
	 * setter method for dutyCyclePercentage.
	 * 
	 * @param dutyCyclePercentage
	 *            dutyCyclePercentage to be set
	 */
	public void setDutyCyclePercentage(
			UnsignedShortArray dutyCyclePercentage) {
		this.dutyCyclePercentage = dutyCyclePercentage;
	}

}
