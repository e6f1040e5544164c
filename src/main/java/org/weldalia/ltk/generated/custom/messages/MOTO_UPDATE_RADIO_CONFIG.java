/*
 * Models a command that carries a single count-prefixed UTF-8 string, configFilePath.
 * decodeBinarySpecific reads the subtype byte and builds the string from its count field plus its
 * characters. encodeBinarySpecific writes the vendor identifier, subtype 12 and the string. The
 * path must be set before encoding, because the default constructor leaves it null.
 */
package org.weldalia.ltk.generated.custom.messages;

import org.weldalia.Logger;
import org.weldalia.ltk.exceptions.InvalidLLRPMessageException;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPMessage;
import org.weldalia.ltk.types.SignedByte;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UTF8String;
import org.weldalia.ltk.types.UTF8String_UTF_8;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MOTO_UPDATE_RADIO_CONFIG extends LLRPMessage {

	public static final UTF8String vendor = new UTF8String("moto");
	public static final UnsignedByte subtype = new UnsignedByte(new Integer(12).byteValue());
	public static final UnsignedInteger vendorIdentifier=new UnsignedInteger(161);
	public static final String RESPONSETYPE = "MOTO_UPDATE_RADIO_CONFIG_RESPONSE";

	private static final Logger logger = Logger.getLogger(MOTO_UPDATE_RADIO_CONFIG.class);

	/**
	 * Only decoding sets this field; encodeBinarySpecific writes the static subtype instead.
	 */
	private SignedByte messageSubtype;
	/**
	 * This field is set by decoding or by setConfigFilePath; it is null after the default
	 * constructor.
	 */
	protected UTF8String_UTF_8 configFilePath;
	
	public MOTO_UPDATE_RADIO_CONFIG() {
	}	
	
	public MOTO_UPDATE_RADIO_CONFIG(LLRPBitList binaryMessage) throws InvalidLLRPMessageException {
		this.decodeBinary(binaryMessage.toByteArray());
	}

	public MOTO_UPDATE_RADIO_CONFIG(byte[] binaryMessage) throws InvalidLLRPMessageException {
		this.decodeBinary(binaryMessage);
	}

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
		// The index stays at the count field, so the sublist includes the prefix; a count of 20
		// gives _decode_length UnsignedShort.length() + 20 * UTF8String_UTF_8.length().
		_decode_size=new UnsignedShort(binaryMessage.subList(_decode_index,_decode_length)).toShort()*UTF8String_UTF_8.length();


		_decode_length += _decode_size;

		this.configFilePath = new UTF8String_UTF_8(binaryMessage.subList(_decode_index,_decode_length)); 


		// configFilePathArray
		logger.debug("decoding array of type: UTF8String_UTF_8 with "+ _decode_length+" length");		
		// This branch only logs; no padding bits are consumed and nothing follows the string.
		if ((_decode_length) % 8 > 0) {
			logger.info("padding needed for " + "configFilePath" + " ");
		}

	}

	@Override
	public LLRPBitList encodeBinarySpecific(){
		LLRPBitList binaryMessage = new LLRPBitList();


		binaryMessage.append(vendorIdentifier.encodeBinary());
		binaryMessage.append(subtype.encodeBinary());

		// No padding is added after the string, and a null path throws NullPointerException here.
		binaryMessage.append(configFilePath.encodeBinary());    // configFilePath 

		return binaryMessage;
	}


	/**
	 * Returns the messageSubtype field of this MOTO_UPDATE_RADIO_CONFIG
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
		return "MOTO_UPDATE_RADIO_CONFIG";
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
		// This numeral is shared with the other message classes, so subtype 12 identifies this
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

	public UTF8String_UTF_8 getConfigFilePath(){
		return this.configFilePath;
	}
	
	public   void setConfigFilePath(UTF8String_UTF_8 path){
		this.configFilePath=path;		
	}

	
	
}
