/*
 * Represents a custom LLRP request message that carries a firmware file path string, and converts
 * it between objects and bits. Encoding writes the vendor identifier, the subtype byte and then
 * the path. The decoder expects the path to start with an UnsignedShort character count.
 * decodeBinarySpecific walks the same layout: it skips the vendor identifier, keeps the subtype in
 * messageSubtype and slices the path from its count onward. firmwareFilePath is the shared state:
 * decoding or setFirmwareFilePath fills it, and encoding dereferences it.
 */
package org.weldalia.ltk.generated.custom.messages;

import org.weldalia.ltk.exceptions.InvalidLLRPMessageException;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedByte;
import org.weldalia.ltk.types.UTF8String_UTF_8;
import org.weldalia.ltk.types.UnsignedShort;

public class MOTO_UPDATE_RADIO_FIRMWARE extends org.weldalia.ltk.types.LLRPMessage
{	
    /**
     * 
     *MOTO_UPDATE_RADIO_FIRMWARE Definition
     * 
     *0					       1					   2						      3
     *0 1 2 3  4 5 6 7  8 9 0 1  2 3 4 5  6 7 8 9  0 1 2 3  4 5 6 7  8 9 0 1  2 3 4 5  6 7 8 9  0 1 2 3  4 5 6 7  8 9 0
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|            Ver.      |    Type=1023    |      Length     |
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|                ID                |  Ver.|   SubType = 0x0A         |
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|              FirmwareFilePath length        |    
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|                               FirmwareFilePath  byte array
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     */

	public static final String RESPONSETYPE = "MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE";
	
	public static final org.weldalia.ltk.types.UTF8String vendor = new org.weldalia.ltk.types.UTF8String(
			"moto");
	/**
	 * Subtype 10. Encoding always writes this constant; the decoded value is kept separately in
	 * messageSubtype.
	 */
	public static final org.weldalia.ltk.types.UnsignedByte subtype = new org.weldalia.ltk.types.UnsignedByte(
			new Integer(10).byteValue());
	public static final org.weldalia.ltk.types.UnsignedInteger vendorIdentifier = new org.weldalia.ltk.types.UnsignedInteger(
			161);

	private static final org.weldalia.Logger logger = org.weldalia.Logger
			.getLogger(MOTO_UPDATE_RADIO_FIRMWARE.class);

	/**
	 * Set only by decoding; null on an instance built with the no-argument constructor.
	 */
	private org.weldalia.ltk.types.SignedByte messageSubtype; 

	/**
	 * Must be non-null when encodeBinarySpecific runs, since its encoding is appended without a
	 * check.
	 */
	protected org.weldalia.ltk.types.UTF8String_UTF_8 firmwareFilePath;

	/**
	 * Leaves firmwareFilePath null; call setFirmwareFilePath before encoding.
	 */
	public MOTO_UPDATE_RADIO_FIRMWARE()
	{
	}

	public MOTO_UPDATE_RADIO_FIRMWARE(byte[] msgbytes) throws InvalidLLRPMessageException
	{
		this.decodeBinary(msgbytes);
	}

	/**
	 * Converts the bit list to bytes so that decoding follows the same path as the byte-array
	 * constructor.
	 */
	public MOTO_UPDATE_RADIO_FIRMWARE(LLRPBitList msgbuffer) throws InvalidLLRPMessageException
	{
		this.decodeBinary(msgbuffer.toByteArray());
	}

	@Override
	public void decodeBinarySpecific(LLRPBitList binary) {

		// Bit offsets into binary. Because end stays 0, the first start is only the width of the
		// vendor identifier, which is skipped rather than decoded.
		int start = 0;
		int end = 0;

		// Decode Vendor ID
		start = end + org.weldalia.ltk.types.UnsignedInteger.length();

		// Decode Subtype
		messageSubtype = new org.weldalia.ltk.types.SignedByte(binary.subList(
				start, org.weldalia.ltk.types.SignedByte.length()));

		//
		// Start decoding firmwareFilePath array parameter.
		//
		start = start + org.weldalia.ltk.types.SignedByte.length();

		//
		// Determine the count.
		//
		Short count_FirmwareFilePathArray = new UnsignedShort(binary.subList(
				start, UnsignedShort.length())).toShort();

		//
		// Bit length of the string: its characters plus the count field.
		//
		int length = UTF8String_UTF_8.length() * count_FirmwareFilePathArray + UnsignedShort.length();
		// The slice begins at the count field, not after it, so UTF8String_UTF_8 receives the
		// count together with the characters. For a count of 12, the slice is 12 ×
		// UTF8String_UTF_8.length() + UnsignedShort.length() bits long.
		firmwareFilePath = new org.weldalia.ltk.types.UTF8String_UTF_8(
				binary.subList(start, length));

		logger.debug("decoding array of type: UTF8String_UTF_8"
				+ " with "+length+" length");
		// Only logs when the string's bit length is not a whole number of bytes; no padding bits
		// are read or skipped here.
		if( length % 8 > 0)
			logger.info("padding needed for firmwareFilePath ");
	}

	/**
	 * Appends the fields in the order the decoder reads them. A null firmwareFilePath throws
	 * NullPointerException at the last append.
	 */
	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		LLRPBitList resultBits = new LLRPBitList();
		// Encode Vendor ID
		resultBits.append(MOTO_UPDATE_RADIO_FIRMWARE.vendorIdentifier
				.encodeBinary());

		// Encode Subtype
		resultBits.append(MOTO_UPDATE_RADIO_FIRMWARE.subtype.encodeBinary());


		// Encode custom field
		resultBits.append(this.firmwareFilePath.encodeBinary());
			

		return resultBits;
	}

	public UTF8String_UTF_8 getFirmwareFilePath()
	{
		return firmwareFilePath;
	}

	public SignedByte getMessageSubtype()
	{
		return messageSubtype;
	}

	public String getName()
	{
		return "MOTO_UPDATE_RADIO_FIRMWARE";
	}
	
	/**
	 * RESPONSETYPE equals the name returned by MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE.getName, which
	 * links this request to that reply class.
	 */
	public String getResponseType()
	{
		return RESPONSETYPE;
	}

	/**
	 * Shares type number 1023 with the other messages here; vendor identifier and subtype 10
	 * distinguish this one.
	 */
	public org.weldalia.ltk.types.SignedShort getTypeNum()
	{
		return new org.weldalia.ltk.types.SignedShort(1023);
	}
	public void setFirmwareFilePath(UTF8String_UTF_8 _firmwareFilePath)
	{
		firmwareFilePath = _firmwareFilePath;
	}

}
