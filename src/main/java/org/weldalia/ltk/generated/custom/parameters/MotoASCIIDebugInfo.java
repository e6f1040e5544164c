/*
 * Converts a vendor Custom parameter carrying one length-prefixed UTF-8 string to and from its
 * LLRP bit encoding. Decoding reads vendor identifier and subtype, then hands the string, prefix
 * included, to UTF8String_UTF_8. Encoding appends the same three fields in that order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UTF8String_UTF_8;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

/**
 * 
 * ---- MotoASCIIDebugInfo ---
 */

public class MotoASCIIDebugInfo extends Custom
{

	public static final int PARAMETER_SUBTYPE = 800;

	private static final Logger log = Logger
			.getLogger(MotoASCIIDebugInfo.class);

	/**
	 * Mandatory parameter aSCIIData
	 * 
	 *
	 */
	protected UTF8String_UTF_8 aSCIIData; // UTF8String;

	public MotoASCIIDebugInfo()
	{
		this.vendorIdentifier = new UnsignedInteger(161);
		// Matches PARAMETER_SUBTYPE; 161 is the same vendor identifier the other constructors in
		// these classes assign.
		this.parameterSubtype = new UnsignedInteger(800);
	}

	/**
	 * construct MotoASCIIDebugInfo from a Custom parameter
	 * 
	 */
	public MotoASCIIDebugInfo(Custom c)
	{
		this.decodeBinary(c.encodeBinary());
	}

	/**
	 * MotoASCIIDebugInfo constructor based on the binary encoding.
	 *
	 * @param bits
	 *            LLRP interface descriptor
	 */
	public MotoASCIIDebugInfo(LLRPBitList bits)
	{
		this.decodeBinary(bits);
	}

	public static Integer length()
	{
		// the length of all the deterministic fields
		int l = 0;
		return l;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList rawmsg)
	{
		int position = 0;
		vendorIdentifier = new UnsignedInteger(
				rawmsg.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(
				rawmsg.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		// Reads the character count without advancing, because the string slice below begins at
		// this count field.
		short lengthASCIIData = new UnsignedShort(
				rawmsg.subList(position, UnsignedShort.length())).toShort();

		// The slice size is the count times the per-character length plus the count field, so an
		// empty string still spans UnsignedShort.length() bits.
		int lengthASCIIData1 = ((UTF8String_UTF_8.length()) * lengthASCIIData)
				+ UnsignedShort.length();
		aSCIIData = (new UTF8String_UTF_8(
				rawmsg.subList(position, lengthASCIIData1)));
		position = position + lengthASCIIData1;
		// Pads to a whole number of bytes: a 60-bit string gives 60 % 8 = 4, so position moves 4
		// more bits to 64.
		int rem = lengthASCIIData1 % 8;
		if (rem > 0)
			{
		position =position + ( 8- rem);
			}
	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		LLRPBitList result = new LLRPBitList();
		if (vendorIdentifier == null)
		{
			log.warn(" vendorIdentifier not set");
		}

		result.append(vendorIdentifier.encodeBinary());
		if (parameterSubtype == null)
		{
			log.warn(" parameterSubtype not set");
		}

		result.append(parameterSubtype.encodeBinary());
		// A null string is only logged; the append after it still runs.
		if (aSCIIData == null)
		{
			log.warn(" aSCIIData not set");
		}
		result.append(aSCIIData.encodeBinary());
		return result;
	}

	public UTF8String_UTF_8 getASCIIData()
	{
		return aSCIIData;
	}

	@Override
	public String getName()
	{
		return "MotoASCIIDebugInfo";
	}

	public void setASCIIData(UTF8String_UTF_8 value)
	{
		aSCIIData = value;
	}
}
