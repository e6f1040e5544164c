package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoBatteryStatus;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

/**
 * custom parameter MotoSledBatteryStatus as a Java Class.
 * 
 */
public class MotoSledBatteryStatus extends Custom {
	/**
	 * Subtype written right after the vendor identifier; it marks this payload as sled battery
	 * status.
	 */
	public static final int PARAMETER_SUBTYPE = 508;
	private static final Logger logger = Logger
			.getLogger(MotoSledBatteryStatus.class);
	/**
	 * field batteryLevel.
	 */
	protected UnsignedInteger batteryLevel;
	/**
	 * field status.
	 */
	protected MotoBatteryStatus status;

	/**
	 * Default Constructor.
	 */
	public MotoSledBatteryStatus() {
		// Presets the header only; battery level and status must be set before encoding.
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoSledBatteryStatus(Custom custom) {
		// Encodes the generic Custom and decodes those bits again, so level and status are parsed
		// out of its payload.
		decodeBinary(custom.encodeBinary());
	}

	public MotoSledBatteryStatus(LLRPBitList bits) {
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
		// Reads the battery level before the status, the same order encodeBinarySpecific writes
		// them.
		int offset = 0;
		// set vendor ID
		this.vendorIdentifier = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// set param sub-type
		this.parameterSubtype = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		// The battery level has the same unsigned integer width as the vendor identifier and
		// subtype before it.
		this.batteryLevel = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// The field width comes from MotoBatteryStatus.length(), and it is read directly after the
		// level.
		this.status = new MotoBatteryStatus(bits.subList(offset,
				MotoBatteryStatus.length()));
		offset += MotoBatteryStatus.length();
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

		// Level is written before status; this order must match decodeBinarySpecific.
		if (this.batteryLevel == null) {
			logger.warn(" batteryLevel not set");
		} // end if .. else
		result.append(this.batteryLevel.encodeBinary());

		if (this.status == null) {
			logger.warn(" status not set");
		} // end if .. else
		result.append(this.status.encodeBinary());

		return result;
	}

	/**
	 * getter method for batteryLevel.
	 * 
	 * @return the batteryLevel
	 * 
	 */
	public UnsignedInteger getBatteryLevel() {
		return this.batteryLevel;
	}

	/**
	 * getter for name.
	 * 
	 * @return the name
	 */
	@Override
	public String getName() {
		return "MotoSledBatteryStatus";
	}

	/**
	 * getter method for status.
	 * 
	 * @return the status
	 * 
	 */
	public MotoBatteryStatus getStatus() {
		return this.status;
	}

	/**
	 * setter method for batteryLevel.
	 * 
	 * @param batteryLevel
	 *            batteryLevel to be set
	 * 
	 */
	public void setBatteryLevel(UnsignedInteger batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	/**
	 * setter method for status.
	 * 
	 * @param status
	 *            status to be set
	 * 
	 */
	public void setStatus(MotoBatteryStatus status) {
		this.status = status;
	}

}
