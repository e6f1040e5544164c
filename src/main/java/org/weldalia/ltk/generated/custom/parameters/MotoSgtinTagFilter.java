package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoSgtinFilterValue;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

/**
 * custom parameter MotoSgtinTagFilter as a Java Class.
 * 
 */
public class MotoSgtinTagFilter extends Custom {
	/**
	 * Subtype written right after the vendor identifier; it marks this payload as the SGTIN tag
	 * filter.
	 */
	public static final int PARAMETER_SUBTYPE = 1019;
	private static final Logger logger = Logger
			.getLogger(MotoSgtinTagFilter.class);
	/**
	 * field enable.
	 */
	protected Bit enable;

	/**
	 * Seven bits, so that with the one-bit enable flag the filter value starts on a byte boundary:
	 * 1 + 7 = 8.
	 */
	private BitList reserved = new BitList(7);

	/**
	 * field filterValue.
	 */
	protected MotoSgtinFilterValue filterValue;

	/**
	 * Default Constructor.
	 */
	public MotoSgtinTagFilter() {
		// Presets the header only; enable and filterValue must be set before encoding.
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	public MotoSgtinTagFilter(Custom custom) {
		// Encodes the generic Custom and decodes those bits again, so the filter fields are parsed
		// out of its payload.
		decodeBinary(custom.encodeBinary());
	}

	public MotoSgtinTagFilter(LLRPBitList bits) {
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

		// param specific

		this.enable = new Bit(bits.subList(offset, Bit.length()));
		offset += Bit.length();
		// Skips the reserved bits without storing them; the filter value is read right after.
		offset += this.reserved.length();

		// The field width comes from MotoSgtinFilterValue.length().
		this.filterValue = new MotoSgtinFilterValue(bits.subList(offset,
				MotoSgtinFilterValue.length()));
		offset += MotoSgtinFilterValue.length();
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

		if (this.enable == null) {
			logger.warn(" enable not set");
		} // end if .. else
		result.append(this.enable.encodeBinary());

		// Must sit between the enable bit and the filter value, or decoding reads the filter value
		// from the wrong offset.
		result.append(this.reserved.encodeBinary());

		if (this.filterValue == null) {
			logger.warn(" filterValue not set");
		} // end if .. else
		result.append(this.filterValue.encodeBinary());

		return result;
	}

	/**
	 * getter method for enable.
	 * 
	 * @return the enable
	 * 
	 */
	public Bit getEnable() {
		return this.enable;
	}

	/**
	 * getter method for filterValue.
	 * 
	 * @return the filterValue
	 * 
	 */
	public MotoSgtinFilterValue getFilterValue() {
		return this.filterValue;
	}

	/**
	 * getter for name.
	 * 
	 * @return the name
	 */
	@Override
	public String getName() {
		return "MotoSgtinTagFilter";
	}

	/**
	 * setter method for enable.
	 * 
	 * @param enable
	 *            enable to be set
	 * 
	 */
	public void setEnable(Bit enable) {
		this.enable = enable;
	}

	/**
	 * setter method for filterValue.
	 * 
	 * @param filterValue
	 *            filterValue to be set
	 * 
	 */
	public void setFilterValue(MotoSgtinFilterValue filterValue) {
		this.filterValue = filterValue;
	}

}
