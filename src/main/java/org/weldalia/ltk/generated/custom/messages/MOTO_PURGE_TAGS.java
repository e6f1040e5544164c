/*
 * Models a command that carries a one-bit flag, seven reserved bits and any number of EPCData
 * parameters. decodeBinarySpecific reads the subtype and the flag and skips the reserved bits. It
 * then consumes EPCData parameters one after another until the bit list is used up, sizing each
 * from its own length field. encodeBinarySpecific writes the vendor identifier, subtype 3, the
 * flag, the reserved bits and every list entry in list order. The list starts empty, so a message
 * with no EPCData is valid, but the flag has no default and must be set before encoding.
 */
package org.weldalia.ltk.generated.custom.messages;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.exceptions.InvalidLLRPMessageException;
import org.weldalia.ltk.exceptions.MissingParameterException;
import org.weldalia.ltk.generated.parameters.EPCData;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPMessage;
import org.weldalia.ltk.types.SignedByte;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UTF8String;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MOTO_PURGE_TAGS extends LLRPMessage{
	
	public static final UTF8String vendor = new UTF8String("moto");
	public static final UnsignedByte subtype = new UnsignedByte(new Integer(3).byteValue());
	public static final UnsignedInteger vendorIdentifier=new UnsignedInteger(161);
	public static final String RESPONSETYPE = "MOTO_PURGE_TAGS_RESPONSE";
	
	private static final Logger logger = Logger.getLogger(MOTO_PURGE_TAGS.class);

	/**
	 * Only decoding sets this field; encoding writes the static subtype instead.
	 */
	private SignedByte messageSubtype;
	
	/** field of name purgeTagEventStateOnly */
	protected Bit purgeTagEventStateOnly;
	
	/** field of name reserved */
	protected BitList reserved = new BitList(7);
	
	/** list of parameters (EPCData) */
	private List<EPCData> epcDataList = new LinkedList<EPCData>();
	
	
	/**
	 * Default constructor.
	 */
	public MOTO_PURGE_TAGS() {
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
	public MOTO_PURGE_TAGS(LLRPBitList binaryMessage) throws InvalidLLRPMessageException {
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
	public MOTO_PURGE_TAGS(byte[] binaryMessage) throws InvalidLLRPMessageException {
		this.decodeBinary(binaryMessage);
	}
	
	/**
	 * Adds a element to the parameter list epcDataList. 
	 * If the list is not yet initialized it will be created. 
	 * 
	 * @param elem
	 *            the EPCData to be added.
	 */
	public void addToEPCDataList(EPCData elem){
		// This null check is needed because setEPCDataList accepts null.
		if (this.epcDataList == null) {
			this.epcDataList = new LinkedList<EPCData>();
		}
		this.epcDataList.add(elem);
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
		
		// decode field purgeTagEventStateOnly
		_decode_length=Bit.length();
		purgeTagEventStateOnly = new Bit(binaryMessage.subList(_decode_index,_decode_length)); 
		// The reserved bits are skipped by their count alone, so whatever they hold on the wire is
		// ignored.
		_decode_index = _decode_index + _decode_length+ reserved.length();
		
		
		// start sequential optional EPCData list
		epcDataList = new LinkedList<EPCData>();
		// The loop ends only when the index reaches the end of the list, so each pass must advance
		// the index.
		while (_decode_index<binaryMessage.length()){
			// the parameter type is read but not checked
			new SignedShort(binaryMessage.subList(_decode_index + 6, 10));
			int ePCData_length = new UnsignedShort(
					binaryMessage.subList(_decode_index + 16, UnsignedShort.length())).toShort() * 8;
			// This check keeps the loop finite and in bounds. A zero length would never advance
			// the index. With 96 bits left, a length field of 12 (96 bits) passes, while 13 (104
			// bits) throws.
			if (ePCData_length <= 0 || ePCData_length > binaryMessage.length() - _decode_index) {
				throw new MissingParameterException("invalid EPCData length: " + ePCData_length);
			}
			// The sublist includes the parameter's own header, which EPCData decodes itself.
			this.epcDataList.add(new EPCData(binaryMessage.subList(_decode_index,
					ePCData_length)));
			_decode_index += ePCData_length;
		}
		// end sequential optional
	
	}

	/* (non-Javadoc)
	 * @see org.weldalia.ltk.types.LLRPMessage#encodeBinarySpecific()
	 */
	@Override
	public LLRPBitList encodeBinarySpecific(){
		LLRPBitList binaryMessage = new LLRPBitList();
		
		binaryMessage.append(vendorIdentifier.encodeBinary());
		binaryMessage.append(subtype.encodeBinary());
		// The order must mirror decodeBinarySpecific: flag, then reserved bits, then parameters.
		binaryMessage.append(purgeTagEventStateOnly.encodeBinary());		
		binaryMessage.append(this.reserved.encodeBinary());
		
		// start sequential optional EPCData list
		for(EPCData epc:epcDataList)
			binaryMessage.append(epc.encodeBinary());
		// end sequential optional 
		
		return binaryMessage;
	}
	
	

	/**
	 * Returns the messageSubtype field of this MOTO_PURGE_TAGS.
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
		return "MOTO_PURGE_TAGS";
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
		// This numeral is shared with the other message classes; subtype 3 is what identifies this
		// command.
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
	 * Returns the field {@link #purgeTagEventStateOnly}
	 * 
	 * @return the field purgeTagEventStateOnly
	 */
	public  Bit getPurgeTagEventStateOnly() {
		return this.purgeTagEventStateOnly;	
	}
	
	public   void setPurgeTagEventStateOnly(Bit purgeTagEventStateOnly) {
		this.purgeTagEventStateOnly=purgeTagEventStateOnly;
	}
	
	/**
	 * Returns the parameter list EPCDataList of this message
	 * 
	 * @return Returns the list containing EPCData.
	 */
	public List<EPCData> getEPCDataList(){
		return epcDataList;
	}
	
	/**
	 * Sets the parameter list EPCData of this message
	 * 
	 * @param epcDataList the list containing EPCData.
	 */
	public void   setEPCDataList(List<EPCData> epcDataList){
		// The given list is stored as it is and null is accepted; addToEPCDataList then recreates
		// the list, but encoding with a null list throws.
		this.epcDataList=epcDataList;
	}

}
