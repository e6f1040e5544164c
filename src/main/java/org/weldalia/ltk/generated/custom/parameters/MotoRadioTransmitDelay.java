package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoTransmitDelayType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;

/**
 * custom parameter MotoRadioTransmitDelay as a Java Class.
 * 
 */
public class MotoRadioTransmitDelay extends Custom {
	/**
	 * Subtype written right after the vendor identifier; it marks this payload as a transmit
	 * delay.
	 */
	public static final int PARAMETER_SUBTYPE = 511;
	private static final Logger logger = Logger
			.getLogger(MotoRadioTransmitDelay.class);
	/**
	 * field type.
	 */
	protected MotoTransmitDelayType type;
	/**
	 * field time.
	 */
	protected UnsignedByte time;

	/**
	 * Default Constructor
	 */
	public MotoRadioTransmitDelay() {
		// Presets the header only; both type and time must be set before encoding.
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoRadioTransmitDelay(Custom custom) {
		// Encodes the generic Custom and decodes those bits again, so type and time are parsed out
		// of its payload.
		decodeBinary(custom.encodeBinary());
	}

	public MotoRadioTransmitDelay(LLRPBitList bits) {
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
		// Reads type before time, the same order encodeBinarySpecific writes them; reordering
		// either side makes round trips disagree.
		int offset = 0;
		// set vendor ID
		this.vendorIdentifier = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// set param sub-type
		this.parameterSubtype = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		// param specific

		this.type = new MotoTransmitDelayType(bits.subList(offset,
				MotoTransmitDelayType.length()));
		// The type field's width comes from MotoTransmitDelayType.length(), so the time field
		// starts right after it.
		offset += MotoTransmitDelayType.length();
		this.time = new UnsignedByte(bits.subList(offset,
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

		// Type is written before time; this order must match decodeBinarySpecific.
		if (this.type == null) {
			logger.warn(" type not set");
		} // end if .. else
		result.append(this.type.encodeBinary());

		if (this.time == null) {
			logger.warn(" time not set");
		} // end if .. else
		result.append(this.time.encodeBinary());

		return result;
	}

	/**
	 * getter for name.
	 * 
	 * @return the name
	 */
	@Override
	public String getName() {
		return "MotoRadioTransmitDelay";
	}

	/**
	 * getter method for time.
	 * 
	 * @return the time
	 * 
	 */
	public UnsignedByte getTime() {
		return this.time;
	}

	/**
	 * getter method for type.
	 * 
	 * @return the type
	 * 
	 */
	public MotoTransmitDelayType getType() {
		return this.type;
	}

	/**
	 * setter method for time.
	 * 
	 * @param time
	 *            time to be set
	 * 
	 */
	public void setTime(UnsignedByte time) {
		this.time = time;
	}

	/**
	 * setter method for type.
	 * 
	 * @param type
	 *            type to be set
	 * 
	 */
	public void setType(MotoTransmitDelayType type) {
		this.type = type;
	}

}
