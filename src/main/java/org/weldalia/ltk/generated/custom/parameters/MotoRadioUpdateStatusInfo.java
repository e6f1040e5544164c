package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UTF8String_UTF_8;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

/**
 * custom parameter MotoRadioUpdateStatusInfo as a Java Class.
 * 
 */
public class MotoRadioUpdateStatusInfo extends Custom {
	/**
	 * Subtype written right after the vendor identifier; it marks this payload as radio update
	 * status.
	 */
	public static final int PARAMETER_SUBTYPE = 501;
	private static final Logger logger = Logger
			.getLogger(MotoRadioUpdateStatusInfo.class);
	/**
	 * field percentageComplete.
	 */
	protected UnsignedByte percentageComplete;
	/**
	 * field radioUpdateStatusCode.
	 */
	protected UnsignedByte radioUpdateStatusCode;
	/**
	 * field statusDescription.
	 */
	protected UTF8String_UTF_8 statusDescription;

	/**
	 * Default Constructor.
	 */
	public MotoRadioUpdateStatusInfo() {
		// Presets the header only; percentage, status code and description must all be set before
		// encoding.
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoRadioUpdateStatusInfo(Custom custom) {
		// Encodes the generic Custom and decodes those bits again, so the status fields are parsed
		// out of its payload.
		decodeBinary(custom.encodeBinary());
	}

	public MotoRadioUpdateStatusInfo(LLRPBitList bits) {
		decodeBinary(bits);
	}

	/**
	 * static length method
	 * 
	 * @return length
	 */
	public static Integer length() {
		// Always 0, so callers cannot use it as the encoded size, which varies with the
		// description.
		int length = 0;
		return length;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList bits) {
		// Reads fields in the order encodeBinarySpecific writes them: two single bytes, then the
		// length-prefixed description.
		int offset = 0;
		// set vendor ID
		this.vendorIdentifier = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// set param sub-type
		this.parameterSubtype = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		this.percentageComplete = new UnsignedByte(bits.subList(offset,
				UnsignedByte.length()));
		offset += UnsignedByte.length();
		this.radioUpdateStatusCode = new UnsignedByte(bits.subList(offset,
				UnsignedByte.length()));
		offset += UnsignedByte.length();

		// Reads the string's byte count without advancing the offset, because the string is
		// decoded from its length field onward.
		int size = new UnsignedShort(bits.subList(offset,
				UnsignedShort.length())).toShort();
		// the string is decoded together with its leading length field
		int length = UTF8String_UTF_8.length() * size
				+ UnsignedShort.length();
		// For example, a 5-byte description gives 8 * 5 + 16 = 56 bits, the 16-bit length field
		// included.
		this.statusDescription = new UTF8String_UTF_8(bits.subList(offset,
				length));
		offset += length;
		// With whole bytes and a 16-bit length field the length is a multiple of 8, so this adds
		// 0.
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

		if (this.percentageComplete == null) {
			logger.warn(" percentageComplete not set");
		} // end if .. else
		result.append(this.percentageComplete.encodeBinary());

		if (this.radioUpdateStatusCode == null) {
			logger.warn(" radioUpdateStatusCode not set");
		} // end if .. else
		result.append(this.radioUpdateStatusCode.encodeBinary());

		// The description comes last because its size varies; fixed fields before it keep their
		// offsets.
		if (this.statusDescription == null) {
			logger.warn(" statusDescription not set");
		} // end if .. else
		result.append(this.statusDescription.encodeBinary());

		return result;
	}

	/**
	 * getter for name.
	 * 
	 * @return the name
	 */
	@Override
	public String getName() {
		return "MotoRadioUpdateStatusInfo";
	}

	/**
	 * getter method for percentageComplete.
	 * 
	 * @return the percentageComplete
	 * 
	 */
	public UnsignedByte getPercentageComplete() {
		return this.percentageComplete;
	}

	/**
	 * getter method for radioUpdateStatusCode.
	 * 
	 * @return the radioUpdateStatusCode
	 * 
	 */
	public UnsignedByte getRadioUpdateStatusCode() {
		return this.radioUpdateStatusCode;
	}

	/**
	 * getter method for statusDescription.
	 * 
	 * @return the statusDescription
	 * 
	 */
	public UTF8String_UTF_8 getStatusDescription() {
		return this.statusDescription;
	}

	/**
	 * setter method for percentageComplete.
	 * 
	 * @param percentageComplete
	 *            percentageComplete to be set
	 * 
	 */
	public void setPercentageComplete(UnsignedByte percentageComplete) {
		this.percentageComplete = percentageComplete;
	}

	/**
	 * setter method for radioUpdateStatusCode.
	 * 
	 * @param radioUpdateStatusCode
	 *            radioUpdateStatusCode to be set
	 * 
	 */
	public void setRadioUpdateStatusCode(UnsignedByte radioUpdateStatusCode) {
		this.radioUpdateStatusCode = radioUpdateStatusCode;
	}

	/**
	 * setter method for statusDescription.
	 * 
	 * @param statusDescription
	 *            statusDescription to be set
	 * 
	 */
	public void setStatusDescription(UTF8String_UTF_8 statusDescription) {
		this.statusDescription = statusDescription;
	}

}
