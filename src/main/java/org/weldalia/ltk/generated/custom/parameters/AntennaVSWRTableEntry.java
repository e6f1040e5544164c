/*
 * Represents a custom LLRP parameter that groups, for one antenna, a list of ChannelVSWRTableEntry
 * sub-parameters, and converts it to and from bits. Decoding reads the vendor identifier,
 * parameter subtype and antennaID, then cuts the remaining bits into child entries using each
 * child's own length field. Encoding writes the same three fields and appends each child's
 * encoding in list order. The list is the state both directions share: decoding replaces it, while
 * addToChannelVSWRTableEntryList and the setter change it between calls.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.exceptions.MissingParameterException;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class AntennaVSWRTableEntry extends Custom
{
	/**
	 * Matches the 5000 that the no-argument constructor stores in parameterSubtype.
	 */
	public static final int PARAMETER_SUBTYPE = 5000;

	private static final Logger logger = Logger.getLogger(AntennaVSWRTableEntry.class);
	protected UnsignedShort antennaID; 
	/**
	 * Children are kept in insertion order, which is also the order they are encoded in.
	 */
	private List<ChannelVSWRTableEntry> channelVSWRTableEntryList = new LinkedList<ChannelVSWRTableEntry>();

	/**
	 * Sets both identifiers but not antennaID. setAntennaID must be called before encoding, or
	 * encodeBinarySpecific throws NullPointerException.
	 */
	public AntennaVSWRTableEntry()
	{
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(5000);
	}

	public AntennaVSWRTableEntry(LLRPBitList list)
	{
		decodeBinary(list);
	}

	/**
	 * Converts a generic Custom into this type by encoding it and decoding those bits here.
	 */
	public AntennaVSWRTableEntry(Custom msgParm)
	{
		decodeBinary(msgParm.encodeBinary());
	}
	/**
	 * @return the length of this parameter.
	 */
	public static Integer length()
	{
		return 0;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList binary)
	{
		// Bit offsets; the three fixed fields are read back to back, starting at bit 0.
		int start = 0;
		int end = 0;
		vendorIdentifier = new UnsignedInteger(binary.subList(start, end + UnsignedInteger.length()));

		start = end + UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(binary.subList(start, UnsignedInteger.length()));

		start += UnsignedInteger.length();
		antennaID = new UnsignedShort(binary.subList(start, UnsignedShort.length()));

		// Decode custom subparameter list.
		start += UnsignedShort.length();
		// A fresh list makes decoding replace any earlier children rather than append to them.
		channelVSWRTableEntryList = new LinkedList<ChannelVSWRTableEntry>();
		// Every child is read as a long-form header: the type at start + 6 and a byte length at
		// start + 16. The decoded type is not checked before the child is built.
		while (start < binary.length()) {
			// Decode parameter type number
			SignedShort type = 
					new SignedShort(binary.subList(start + 6, 10));
			// Decode parameter length in bits
			int size = new UnsignedShort(binary.subList(start + 16, 16)).toShort() * 8;
			// A length field of 20 gives 160 bits. The check throws if fewer than 160 bits remain,
			// and it also rejects a zero size, which would stop start from advancing and loop
			// forever.
			if (size <= 0 || size > binary.length() - start) {
				throw new MissingParameterException(
						"invalid ChannelVSWRTableEntry length: " + size);
			}
			// Decode the custom parameter and append to the list.
			channelVSWRTableEntryList.add(new ChannelVSWRTableEntry(binary.subList(start, size)));
			// Moves to the next child header; the loop ends once start reaches the end of binary.
			start = start + size;
		}

	}

	/**
	 * add an element to the list of ChannelVSWRTableEntry
	 */
	public void addToChannelVSWRTableEntryList(ChannelVSWRTableEntry value)
	{
		// The setter can store null, so the list is recreated here before adding.
		if (channelVSWRTableEntryList == null)
		{
			channelVSWRTableEntryList = new LinkedList<ChannelVSWRTableEntry>();
		}
		channelVSWRTableEntryList.add(value);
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

		if (antennaID == null)
		{
			logger.warn(" antennaID not set");
		}
		resultBits.append(antennaID.encodeBinary());
		
		// A null list ends the output after antennaID, giving the same bits as an empty list.
		if (channelVSWRTableEntryList == null)
		{
			logger.info(" channelVSWRTableEntryList not set");
			return resultBits;
		}
		
		Iterator<ChannelVSWRTableEntry> channelVSWRTableEntryIter = channelVSWRTableEntryList.iterator();
		while (channelVSWRTableEntryIter.hasNext())
		{
			ChannelVSWRTableEntry elem = (ChannelVSWRTableEntry) channelVSWRTableEntryIter.next();
			resultBits.append(elem.encodeBinary());
		}

		return resultBits;
	}

	public String getName()
	{
		return "AntennaVSWRTableEntry";
	}

	/**
	 * @return the antennaID
	 */
	public UnsignedShort getAntennaID()
	{
		return antennaID;
	}

	/**
	 * @return the channelVSWRTableEntryList
	 */
	public List<ChannelVSWRTableEntry> getChannelVSWRTableEntryList()
	{
		return channelVSWRTableEntryList;
	}

	/**
	 * @param id the antennaID to set
	 */
	public void setAntennaID(UnsignedShort id)
	{
		this.antennaID = id;
	}

	/**
	 * @param channelVSWRTableEntryList the channelVSWRTableEntryList to set
	 */
	public void setChannelVSWRTableEntryList(List<ChannelVSWRTableEntry> channelVSWRTableEntryList)
	{
		this.channelVSWRTableEntryList = channelVSWRTableEntryList;
	}
}
