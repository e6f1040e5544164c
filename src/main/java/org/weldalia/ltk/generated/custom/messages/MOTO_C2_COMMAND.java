/*
 * Models a vendor-specific command message that carries one text payload, c2Command, and converts
 * it to and from LLRP bits. The binary constructors pass the bytes to the inherited decodeBinary.
 * decodeBinarySpecific then reads the subtype byte and a count-prefixed string that follow the
 * vendor identifier. encodeBinarySpecific writes the vendor identifier, the subtype constant and
 * c2Command, in that order. A message built with the default constructor has no c2Command until
 * setC2Command is called, so encoding before that throws NullPointerException.
 */
package org.weldalia.ltk.generated.custom.messages;

import org.weldalia.Logger;
import org.weldalia.ltk.exceptions.InvalidLLRPMessageException;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPMessage;
import org.weldalia.ltk.types.SignedByte;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UTF8String;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MOTO_C2_COMMAND extends LLRPMessage{
	
	public static final UTF8String vendor = new UTF8String("moto");
	/**
	 * encodeBinarySpecific writes subtype 16 right after the vendor identifier, and the reply
	 * class uses 17; because getTypeNum returns the same numeral for both, this byte is what tells
	 * them apart.
	 */
	public static final UnsignedByte subtype = new UnsignedByte(new Integer(16).byteValue());
	public static final UnsignedInteger vendorIdentifier=new UnsignedInteger(161);
	/**
	 * getResponseType returns this name, which matches what getName returns in the reply class.
	 */
	public static final String RESPONSETYPE = "MOTO_C2_COMMAND_RESPONSE";
	
	private static final Logger logger = Logger.getLogger(MOTO_C2_COMMAND.class);

	/**
	 * Only decoding sets this field; encoding never reads it and writes the static subtype
	 * constant instead.
	 */
	private SignedByte messageSubtype;
	protected UTF8String c2Command;
	/**
	 * Default constructor.
	 */
	public MOTO_C2_COMMAND() {
	}	
	/**
	 * Constructor for a binary encoded LLRPMessage.
	 * 
	 * @param binaryMessage
	 *            the LLRP message in binary representation.
	 * @throws InvalidLLRPMessageException
	 *             if the binary messages is not valid (wrong message version
	 *             etc).
	 */
	public MOTO_C2_COMMAND(LLRPBitList binaryMessage) throws InvalidLLRPMessageException {
		this.decodeBinary(binaryMessage.toByteArray());
	}

	/**
	 * Constructor for a binary encoded LLRPMessage.
	 * 
	 * @param binaryMessage
	 *            the LLRP message in binary representation.
	 * @throws InvalidLLRPMessageException
	 *             if the binary messages is not valid (wrong message version
	 *             etc).
	 */
	public MOTO_C2_COMMAND(byte[] binaryMessage) throws InvalidLLRPMessageException {
		this.decodeBinary(binaryMessage);
	}
	
	/* (non-Javadoc)
	 * @see org.weldalia.ltk.types.LLRPMessage#decodeBinarySpecific(org.weldalia.ltk.types.LLRPBitList)
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList binaryMessage){
		int _decode_index=0;
		int _decode_length=0;
		int _decode_size=0;
		
		// vendor identifier is already decoded
		_decode_index=UnsignedInteger.length();
		_decode_length=SignedByte.length();
		messageSubtype=new SignedByte(
				binaryMessage.subList(
						_decode_index,
						_decode_length));
		_decode_index+=_decode_length;
		
		_decode_length=UnsignedShort.length();
		// The count field is read but _decode_index is not moved, so the string sublist below
		// starts at the count; a count of 5 makes _decode_length UnsignedShort.length() + 5 *
		// UTF8String.length().
		_decode_size=new UnsignedShort(binaryMessage.subList(_decode_index,_decode_length)).toShort()*UTF8String.length();
		
		
		_decode_length += _decode_size;

		 // The sublist spans the count field plus its characters, so the UTF8String constructor
		 // receives the prefixed form.
		 this.c2Command = new UTF8String(binaryMessage.subList(_decode_index,_decode_length)); 

		 
		// c2CommandArray
		logger.debug("decoding array of type: UTF8String with "+ _decode_length+" length");		
		// This branch only logs when the string's bit length is not a multiple of 8; no padding
		// bits are skipped, and nothing is decoded after the string.
		if ((_decode_length) % 8 > 0) {
			logger.info("padding needed for " + "c2Command" + " ");
		}
		
	}

	/* (non-Javadoc)
	 * @see org.weldalia.ltk.types.LLRPMessage#encodeBinarySpecific()
	 */
	@Override
	public LLRPBitList encodeBinarySpecific(){
		LLRPBitList binaryMessage = new LLRPBitList();
		

		binaryMessage.append(vendorIdentifier.encodeBinary());
		binaryMessage.append(subtype.encodeBinary());
	
		// No padding is appended after the string, so the output ends exactly where c2Command's
		// encoding ends.
		binaryMessage.append(c2Command.encodeBinary());    // c2Command 

		return binaryMessage;
	}
	
	

	/**
	 * Returns the messageSubtype field of this MOTO_C2_COMMAND.
	 * 
	 * @return Returns the messageSubtype.
	 */
	public SignedByte getMessageSubtype() {
		return this.messageSubtype;
	}

	/* (non-Javadoc)
	 * @see org.weldalia.ltk.types.LLRPMessage#getName()
	 */
	@Override
	public String getName(){
		return "MOTO_C2_COMMAND";
	}
	/**
	 * Returns the type numeral of this LLRPMessage.
	 * 
	 * @return the SignedShort identifying the type of this
	 *         LLRPMessage.
	 * 
	 * @see org.weldalia.ltk.types.LLRPMessage
	 */
	@Override
	public SignedShort getTypeNum() {
		// Every message class in this package returns this same numeral, so only the subtype
		// constant distinguishes them.
		return new SignedShort(1023);
	}

	/*  (non-Javadoc)
	 * @see org.weldalia.ltk.types.LLRPMessage#getResponseType()
	 */
	@Override
	public String getResponseType() {		
		return RESPONSETYPE;
	}

	/**
	 * Returns the field {@link #c2Command}
	 * 
	 * @return the field c2Command
	 */
	public UTF8String getc2Command() {
		return this.c2Command;	
	}
	
	public   void setC2Command(UTF8String c2Command) {
		this.c2Command=c2Command;
	}
	
}
