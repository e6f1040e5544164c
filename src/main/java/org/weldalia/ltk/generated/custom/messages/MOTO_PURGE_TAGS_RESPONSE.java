/*
 * Models the reply to the purge command, which holds only the subtype and one LLRPStatus
 * parameter. decodeBinarySpecific skips the vendor identifier and reads the subtype byte. It then
 * reads the status header to pick the TV or TLV form and the size before building the LLRPStatus.
 * A different type aborts with MissingParameterException. encodeBinarySpecific writes the vendor
 * identifier, subtype 4 and the status, so a status must be set before encoding.
 */
package org.weldalia.ltk.generated.custom.messages;

import org.weldalia.Logger;
import org.weldalia.ltk.exceptions.InvalidLLRPMessageException;
import org.weldalia.ltk.exceptions.MissingParameterException;
import org.weldalia.ltk.generated.parameters.LLRPStatus;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPMessage;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedByte;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UTF8String;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MOTO_PURGE_TAGS_RESPONSE extends LLRPMessage{
	
	public static final UTF8String vendor = new UTF8String("moto");
	/**
	 * Subtype 4 follows the purge command's 3 and is the only field that distinguishes this reply,
	 * since getTypeNum is shared.
	 */
	public static final UnsignedByte subtype = new UnsignedByte(new Integer(4).byteValue());
	public static final UnsignedInteger vendorIdentifier=new UnsignedInteger(161);
	public static final String RESPONSETYPE = "";
	
	private static final Logger logger = Logger.getLogger(MOTO_PURGE_TAGS_RESPONSE.class);

	/**
	 * This stays null until it is decoded or set; encodeBinarySpecific requires it.
	 */
	private LLRPStatus llrpStatus;
	/**
	 * Only decoding sets this field; encoding always writes the subtype constant.
	 */
	private SignedByte messageSubtype;
	
	/**
	 * Default constructor.
	 */
	public MOTO_PURGE_TAGS_RESPONSE() {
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
	public MOTO_PURGE_TAGS_RESPONSE(LLRPBitList binaryMessage) throws InvalidLLRPMessageException {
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
	public MOTO_PURGE_TAGS_RESPONSE(byte[] binaryMessage) throws InvalidLLRPMessageException {
		this.decodeBinary(binaryMessage);
	}
	
	/* (non-Javadoc)
	 * @see org.weldalia.ltk.types.LLRPMessage#decodeBinarySpecific(org.weldalia.ltk.types.LLRPBitList)
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList binaryMessage){
		int _decode_index=0;
		int _decode_length=0;
		
		// vendor identifier is already decoded
		_decode_index=UnsignedInteger.length();
		_decode_length=SignedByte.length();
		messageSubtype=new SignedByte(
				binaryMessage.subList(
						_decode_index,
						_decode_length));
		_decode_index+=_decode_length;
		
		// Start Sequential Choice LLRPStatus
		// a set first bit marks a TV parameter (7-bit type, fixed length),
		// otherwise a TLV parameter (10-bit type, length field at +16)
		LLRPNumberType lLRPStatus_type;
		if (binaryMessage.get(_decode_index)){
			lLRPStatus_type = new SignedShort(binaryMessage
					.subList(_decode_index + 1, 7));
		} else {
			lLRPStatus_type = new SignedShort(binaryMessage
					.subList(_decode_index + 6, 10));
		}
		// The length field counts bytes, so a value of 10 gives 80 bits; this value is overwritten
		// below for the TV form.
		int lLRPStatus_length = new UnsignedShort(binaryMessage.subList(
				_decode_index + 16, UnsignedShort.length())).toShort()
				* 8;

		if (binaryMessage.get(_decode_index)) {
			// The TV form has no length field, so the fixed LLRPStatus length is used.
			lLRPStatus_length = LLRPStatus.length();
		}
		// The sublist passed on starts at the parameter header, so LLRPStatus decodes its own type
		// and length.
		if (lLRPStatus_type.equals(LLRPStatus.TYPENUM)) {
			this.llrpStatus = new LLRPStatus(binaryMessage.subList(_decode_index, lLRPStatus_length));
		} else {			
			// The exception message includes the type that was actually received, which makes a
			// mismatch visible.
			throw new MissingParameterException("parameter expected: LLRPStatus" + " but recieved " + lLRPStatus_type);
		}
		// END Sequential Choice LLRPStatus		
		
	
	}

	/* (non-Javadoc)
	 * @see org.weldalia.ltk.types.LLRPMessage#encodeBinarySpecific()
	 */
	@Override
	public LLRPBitList encodeBinarySpecific(){
		LLRPBitList binaryMessage = new LLRPBitList();
		

		binaryMessage.append(vendorIdentifier.encodeBinary());
		binaryMessage.append(subtype.encodeBinary());

		// This throws NullPointerException if no status was set or decoded.
		binaryMessage.append(this.llrpStatus.encodeBinary());
		
		
		return binaryMessage;
	}
	
	

	/**
	 * Returns the messageSubtype field of this MOTO_PURGE_TAGS_RESPONSE.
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
		return "MOTO_PURGE_TAGS_RESPONSE";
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
		// This numeral is shared with the command, so the subtype byte carries the distinction.
		return new SignedShort(1023);
	}

	/*  (non-Javadoc)
	 * @see org.weldalia.ltk.types.LLRPMessage#getResponseType()
	 */
	@Override
	public String getResponseType() {		
		return RESPONSETYPE;
	}

	public   void setLLRPStatus(LLRPStatus status){
		this.llrpStatus=status;		
	}
	
	public   LLRPStatus getLLRPStatus(){
		return this.llrpStatus;		
	}
}
