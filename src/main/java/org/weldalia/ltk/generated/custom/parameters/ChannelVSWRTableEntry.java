/*
 * Represents a custom LLRP parameter describing one channel: its frequency, forward and reverse
 * power, a VSWR figure and an optional UTCTimestamp. It converts this data to and from bits. The
 * fixed fields are read and written in a set order. After them, the decoder treats any leftover
 * bits as a possible timestamp sub-parameter, and the encoder appends the timestamp only when one
 * is set, so an entry without a timestamp ends right after vSWR. AntennaVSWRTableEntry builds
 * these entries from slices sized by each entry's header length.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.generated.parameters.UTCTimestamp;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class ChannelVSWRTableEntry extends org.weldalia.ltk.generated.parameters.Custom
{
	/**
	 * Matches the 5001 stored by the no-argument constructor.
	 */
	public final static int PARAMETER_SUBTYPE = 5001;

	private static final org.weldalia.Logger logger = org.weldalia.Logger.getLogger(ChannelVSWRTableEntry.class);
	protected UnsignedInteger channelFrequency;
	protected UnsignedShort forwardPower;
	protected SignedShort reversePower;
	protected UnsignedInteger vSWR;
	/**
	 * Optional; null means no timestamp is encoded.
	 */
	private UTCTimestamp uTCTimestamp;

	/**
	 * Leaves every measurement field null. Each one except uTCTimestamp must be set before
	 * encoding, or encodeBinarySpecific throws NullPointerException.
	 */
	public ChannelVSWRTableEntry()
	{
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(5001);
	}

	public ChannelVSWRTableEntry(LLRPBitList list)
	{
		decodeBinary(list);
	}

	/**
	 * Converts a generic Custom into this type by round-tripping it through its bits.
	 */
	public ChannelVSWRTableEntry(Custom msgParm)
	{
		decodeBinary(msgParm.encodeBinary());
	}
	/**
	 * @return the length of this parameter.
	 */
	public static java.lang.Integer length()
	{
		return 0;
	}

	@Override
	protected void decodeBinarySpecific(org.weldalia.ltk.types.LLRPBitList binary)
	{
		// length stays 0 unless a long-form header is found after the fixed fields.
		int start = 0;
		int end = 0;
		int length = 0;
		// The fixed fields are read back to back at bit offsets: two UnsignedIntegers,
		// channelFrequency, forwardPower, reversePower and vSWR.
		vendorIdentifier = new UnsignedInteger(binary.subList(start, end + UnsignedInteger.length()));

		start = end + UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(binary.subList(start, UnsignedInteger.length()));

		start += UnsignedInteger.length();
		channelFrequency = new UnsignedInteger(binary.subList(start, UnsignedInteger.length()));

		start += UnsignedInteger.length();
		forwardPower = new UnsignedShort(binary.subList(start, UnsignedShort.length()));

		start += UnsignedShort.length();
		reversePower = new SignedShort(binary.subList(start, SignedShort.length()));

		start += SignedShort.length();
		vSWR = new UnsignedInteger(binary.subList(start, UnsignedInteger.length()));

		// Check if we reached end of parameter.
		start = start + UnsignedInteger.length();

		// Leftover bits after vSWR are the only sign that a sub-parameter is present; with none,
		// uTCTimestamp is not touched.
		if (start < binary.length()) {
			LLRPNumberType type;
			// A set first bit means the short form, with a 7-bit type after the flag. A clear
			// first bit means the long form, with a 10-bit type after 6 reserved bits and a 16-bit
			// byte length at start + 16.
			if (binary.get(start) == true) {
				// Short form. Determine parameter type.
				type = new org.weldalia.ltk.types.SignedShort(binary.subList(start + 1, 7));
			} else {
				// LongForm. Determine parameter type and length.
				type = new org.weldalia.ltk.types.SignedShort(binary.subList(start + 6, 10));
				// The length field counts bytes, so a value of 12 becomes 96 bits.
				length = new UnsignedShort(binary.subList(start + 16, UnsignedShort.length())).toShort() * 8;
			}

			if (type.equals(UTCTimestamp.TYPENUM))
			{
				// In the short form length is still 0, so the fixed UTCTimestamp.length() is used;
				// in the long form the header's length is used.
				int timestampLength = binary.get(start) ? UTCTimestamp.length().intValue() : length;
				uTCTimestamp = new UTCTimestamp(binary.subList(start, timestampLength));
			}
			else
			{
				// Any other trailing parameter is skipped without parsing, and uTCTimestamp keeps
				// its earlier value.
				logger.info("parameter " + uTCTimestamp + " not set");
			}
		}
	}

	public LLRPBitList encodeBinarySpecific()
	{

		LLRPBitList resultBits = new LLRPBitList();

		if (vendorIdentifier == null)
		{
			logger.warn(" vendorIdentifier not set");
		}
		resultBits.append(vendorIdentifier.encodeBinary());
		if (parameterSubtype == null)
		{
			logger.warn(" parameterSubtype not set");
		}
		resultBits.append(parameterSubtype.encodeBinary());

		if (channelFrequency == null)
		{
			logger.warn(" channelFrequency not set");
		}
		resultBits.append(channelFrequency.encodeBinary());

		if (forwardPower == null)
		{
			logger.warn(" forwardPower not set");
		}
		resultBits.append(forwardPower.encodeBinary());

		if (reversePower == null)
		{
			logger.warn(" reversePower not set");
		}
		resultBits.append(reversePower.encodeBinary());

		if (vSWR == null)
		{
			logger.warn(" vSWR not set");
		}
		resultBits.append(vSWR.encodeBinary());

		// The timestamp is optional.
		if (uTCTimestamp == null)
		{
			logger.info(" uTCTimestamp not set");
		}
		else
		{
			// Appending only a timestamp that is set matches the decoder, which looks for one only
			// when bits remain after vSWR.
			resultBits.append(uTCTimestamp.encodeBinary());
		}

		return resultBits;
	}

	/**
	 * @return the channelFrequency
	 */
	public UnsignedInteger getChannelFrequency()
	{
		return channelFrequency;
	}

	/**
	 * @return the forwardPower
	 */
	public UnsignedShort getForwardPower()
	{
		return forwardPower;
	}

	public String getName()
	{
		return "ChannelVSWRTableEntry";
	}

	/**
	 * @return the reversePower
	 */
	public SignedShort getReversePower()
	{
		return reversePower;
	}

	public UTCTimestamp getUTCTimestamp()
	{
		return uTCTimestamp;
	}

	/**
	 * @return the VSWR
	 */
	public UnsignedInteger getVSWR()
	{
		return vSWR;
	}

	/**
	 * @param value the channelFrequency to set
	 */
	public void setChannelFrequency(UnsignedInteger value)
	{
		this.channelFrequency = value;
	}


	/**
	 * @param value the forwardPower to set
	 */
	public void setForwardPower(UnsignedShort value)
	{
		this.forwardPower = value;
	}

	/**
	 * @param value the reversePower to set
	 */
	public void setReversePower(SignedShort value)
	{
		this.reversePower = value;
	}

	public void setUTCTimestamp(UTCTimestamp uTCTimestamp)
	{
		this.uTCTimestamp = uTCTimestamp;
	}

	/**
	 * @param value the VSWR to set
	 */
	public void setVSWR(UnsignedInteger value)
	{
		this.vSWR = value;
	}
}
