/*
 * Represents a vendor-specific LLRP custom message whose body carries one LLRPStatus parameter,
 * and converts it between objects and bits. Encoding writes the vendor identifier, the one-byte
 * subtype and the encoded status, in that order. decodeBinarySpecific reads the same layout back:
 * it skips the vendor identifier, stores the subtype in messageSubtype and parses the status that
 * follows. llrpStatusParam is the state both directions share: decoding or setLLRPStatus fills it,
 * and encoding dereferences it, so it must be set before encoding.
 */
package org.weldalia.ltk.generated.custom.messages;

import org.weldalia.ltk.exceptions.InvalidLLRPMessageException;
import org.weldalia.ltk.exceptions.MissingParameterException;
import org.weldalia.ltk.generated.parameters.LLRPStatus;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedByte;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedShort;

public class MOTO_UPDATE_RADIO_CONFIG_RESPONSE extends org.weldalia.ltk.types.LLRPMessage
{

    /**
     * 
     *MOTO_UPDATE_RADIO_CONFIG_RESPONSE Definition
     * 
     *0					       1					   2						      3
     *0 1 2 3  4 5 6 7  8 9 0 1  2 3 4 5  6 7 8 9  0 1 2 3  4 5 6 7  8 9 0 1  2 3 4 5  6 7 8 9  0 1 2 3  4 5 6 7  8 9 0
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|               Ver.         |	    Type	     |  		Length 		   			  |  
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|				 ID 										  Ver.          Vendor = moto
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+ 
     *|   Subtype=0D     |                 			   LLRPStatus									  |
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|                     	|                   		|
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     */

	public static final String RESPONSETYPE = "";

	public static final org.weldalia.ltk.types.UTF8String vendor = new org.weldalia.ltk.types.UTF8String("moto");
	/**
	 * Subtype 13, written as a single byte right after the vendor identifier. Encoding always
	 * writes this constant, never the decoded messageSubtype.
	 */
	public static final org.weldalia.ltk.types.UnsignedByte subtype = new org.weldalia.ltk.types.UnsignedByte(
			new Integer(13).byteValue());
	/**
	 * Written first in every encoded body; the decoder skips over it without comparing it.
	 */
	public static final org.weldalia.ltk.types.UnsignedInteger vendorIdentifier = new org.weldalia.ltk.types.UnsignedInteger(161);

	/**
	 * Subtype as read from incoming bits. Only decodeBinarySpecific assigns it, so it stays null
	 * on an instance built with the no-argument constructor.
	 */
	private org.weldalia.ltk.types.SignedByte messageSubtype; 
    
	/**
	 * Filled by decoding or by setLLRPStatus; encodeBinarySpecific needs it non-null.
	 */
	private LLRPStatus llrpStatusParam;
	private static final org.weldalia.Logger logger = org.weldalia.Logger.getLogger(MOTO_UPDATE_RADIO_CONFIG_RESPONSE.class);

	/**
	 * Leaves llrpStatusParam null; call setLLRPStatus before encoding.
	 */
	public MOTO_UPDATE_RADIO_CONFIG_RESPONSE()
	{
	}

	/**
	 * Decodes through the inherited decodeBinary. decodeBinarySpecific treats bit 0 of its input
	 * as the start of the vendor identifier.
	 */
	public MOTO_UPDATE_RADIO_CONFIG_RESPONSE(byte[] msgbytes) throws InvalidLLRPMessageException
	{
		this.decodeBinary(msgbytes);
	}

	/**
	 * Turns the bit list into bytes and decodes those, so both decoding constructors take the same
	 * path.
	 */
	public MOTO_UPDATE_RADIO_CONFIG_RESPONSE(LLRPBitList msgbuffer) throws InvalidLLRPMessageException
	{
		this.decodeBinary(msgbuffer.toByteArray());
	}

    /**
     * Offsets are bit positions, and each subList call passes a start and a bit count. With end at
     * 0, the first start is just the width of the vendor identifier, which is passed over and
     * never stored.
     */
    @Override
    public void decodeBinarySpecific(LLRPBitList binary)
    {
        int start = 0, end = 0;
        int length;
        org.weldalia.ltk.types.LLRPNumberType type ;

        // Decode Vendor ID     
        start = end + org.weldalia.ltk.types.UnsignedInteger.length();

        // Decode Subtype
        messageSubtype = new org.weldalia.ltk.types.SignedByte(
                binary.subList(start, org.weldalia.ltk.types.SignedByte.length()));

        // Encoded status parameter
        start = start + org.weldalia.ltk.types.SignedByte.length();

        // The first header bit tells the two parameter encodings apart. When it is set (short
        // form), a 7-bit type follows the flag. When it is clear (long form), the 10-bit type sits
        // after 6 reserved bits, at start + 6.
        if (binary.get(start) == true) {
            // Short form. Determine parameter type.
            type = new SignedShort(
                    binary.subList(start + 1, 7));
        } else {
            // Long form. Determine parameter type.
            type = new SignedShort(
                    binary.subList(start + 6, 10));
        }
        // Parameter length in bits; the short form has a fixed length.
        length = new UnsignedShort(
                binary.subList(start + 16, UnsignedShort.length())).toShort() * 8;
        // A length field of 8 bytes becomes 64 bits. In the short form the value read above came
        // from bits that are not a length field, so it is overwritten here.
        if (binary.get(start) == true) {
            length = org.weldalia.ltk.generated.parameters.LLRPStatus.length();
        }
        // Check parameter type.
        if (type.equals(org.weldalia.ltk.generated.parameters.LLRPStatus.TYPENUM)) {
            // The slice starts at the parameter's first header bit, so LLRPStatus receives its own
            // header along with its body.
            llrpStatusParam = new org.weldalia.ltk.generated.parameters.LLRPStatus(binary.subList(start, length));
        } else {
            // A body whose first parameter is not LLRPStatus is rejected here. messageSubtype has
            // already been assigned by this point, and llrpStatusParam keeps whatever it held
            // before.
            throw new MissingParameterException(
                    "parameter expected: "
                            + "LLRPStatus" + " but recieved " + type);
        }
    }

	/**
	 * Appends the fields in the order decodeBinarySpecific reads them. A null llrpStatusParam
	 * makes the last append throw NullPointerException.
	 */
	@Override
	public LLRPBitList encodeBinarySpecific()
	{

		LLRPBitList resultBits = new LLRPBitList();
		/*
		* vendorIdentifier
		*/
		resultBits.append(vendorIdentifier.encodeBinary());

		/*
		 * subtype (custom identifier)
		 */
		resultBits.append(subtype.encodeBinary());

		/*
		 * encode the inner parameter binary and append to resultBits
		 */
		resultBits.append(llrpStatusParam.encodeBinary());

		return resultBits;
    }	    

	public LLRPStatus getLLRPStatus()
	{
		return llrpStatusParam;
	}

	public SignedByte getMessageSubtype() {
		return messageSubtype;
	}

	public String getName()
	{
		return "MOTO_UPDATE_RADIO_CONFIG_RESPONSE";
	}
	
	public String getResponseType()
	{
		return RESPONSETYPE;
	}

	/**
	 * Returns 1023, as every message class in this document does; these messages are told apart by
	 * vendor identifier and subtype, not by type number.
	 */
	public org.weldalia.ltk.types.SignedShort getTypeNum()
	{
		return new org.weldalia.ltk.types.SignedShort(1023);
	}

	/**
	 * Required before encoding an instance made with the no-argument constructor.
	 */
	public void setLLRPStatus(LLRPStatus statusParam)
	{
		this.llrpStatusParam = statusParam;
	}
	

}
