package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoMLTReaderType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

/**
 * Custom parameter carrying a single reader type value after the vendor identifier and subtype.
 */
public class MotoReaderTypeParams extends Custom {
	/**
	 * Subtype written right after the vendor identifier; it marks this payload as reader type
	 * parameters.
	 */
	public static final int PARAMETER_SUBTYPE = 920;
	private static final Logger logger = Logger
			.getLogger(MotoReaderTypeParams.class);

	// field readerType

	protected MotoMLTReaderType readerType;

	/**
	 * Default Constructor.
	 */
	public MotoReaderTypeParams() {
		// Presets the header only; the reader type must be set before encoding.
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoReaderTypeParams(Custom custom) {
		// Encodes the generic Custom and decodes those bits again, so the reader type is parsed
		// out of its payload.
		decodeBinary(custom.encodeBinary());
	}

	public MotoReaderTypeParams(LLRPBitList bits) {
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
		int offset = 0;
		// set vendor ID
		this.vendorIdentifier = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// set param sub-type
		this.parameterSubtype = new UnsignedInteger(bits.subList(offset,
				UnsignedInteger.length()));
		offset += UnsignedInteger.length();

		// The field width comes from MotoMLTReaderType.length(); it is the only field after the
		// header.
		this.readerType = new MotoMLTReaderType(bits.subList(offset,
				MotoMLTReaderType.length()));
		offset += MotoMLTReaderType.length();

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

		if (this.readerType == null) {
			logger.warn(" readerType not set");
		} // end if .. else
		result.append(this.readerType.encodeBinary());

		return result;
	}

	@Override
	public String getName() {
		return "MotoReaderTypeParams";
	}

	/**
	 * getter method for readerType.
	 * 
	 * @return the readerType
	 * 
	 */
	public MotoMLTReaderType getReaderType() {
		return this.readerType;
	}

	/**
	 * setter method for readerType.
	 * 
	 * @param readerType
	 *            readerType to be set
	 * 
	 */
	public void setReaderType(MotoMLTReaderType readerType) {
		this.readerType = readerType;
	}

}
