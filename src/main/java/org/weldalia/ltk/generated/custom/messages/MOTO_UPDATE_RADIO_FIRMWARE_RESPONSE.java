/*
 * Represents the vendor-specific LLRP custom reply whose body is an LLRPStatus parameter, and
 * converts it to and from bits. On the way out, the vendor identifier, the subtype byte and the
 * status encoding are appended in sequence. On the way in, decodeBinarySpecific passes over the
 * vendor identifier, keeps the subtype in messageSubtype, then reads the parameter header to find
 * the status type and bit length before parsing it. The status object links the two directions: it
 * comes from decoding or setLLRPStatus, and encoding cannot run without it.
 */
package org.weldalia.ltk.generated.custom.messages;

import org.weldalia.ltk.exceptions.InvalidLLRPMessageException;
import org.weldalia.ltk.exceptions.MissingParameterException;
import org.weldalia.ltk.generated.parameters.LLRPStatus;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedByte;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedShort;

public class MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE extends org.weldalia.ltk.types.LLRPMessage
{ 
	/**
	 * 
	 *MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE Definition
	 * 
	 *0					       1					   2						      3
     *0 1 2 3  4 5 6 7  8 9 0 1  2 3 4 5  6 7 8 9  0 1 2 3  4 5 6 7  8 9 0 1  2 3 4 5  6 7 8 9  0 1 2 3  4 5 6 7  8 9 0
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|            Ver.         |	   Type	     |  		Length 		   				      |  
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|				 ID 										      Ver.     Vendor = moto
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+ 
     *|   Subtype=0x0B   |                 			   LLRPStatus									  |
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     *|                     	|                   		|
     *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
     */

	public static final String RESPONSETYPE = "";
	
	public static final org.weldalia.ltk.types.UTF8String vendor = new org.weldalia.ltk.types.UTF8String(
			"moto");
	/**
	 * Subtype 11, the constant that encoding writes after the vendor identifier regardless of any
	 * decoded messageSubtype.
	 */
	public static final org.weldalia.ltk.types.UnsignedByte subtype = new org.weldalia.ltk.types.UnsignedByte(
			new Integer(11).byteValue());
	/**
	 * Written at the front of each encoded body; decoding steps over it and never checks its
	 * value.
	 */
	public static final org.weldalia.ltk.types.UnsignedInteger vendorIdentifier = new org.weldalia.ltk.types.UnsignedInteger(
			161);

	/**
	 * Holds the subtype read during decoding; it is never set otherwise and is not used for
	 * encoding.
	 */
	private SignedByte messageSubtype;
	
	/**
	 * Must be non-null before encodeBinarySpecific runs.
	 */
	private LLRPStatus llrpStatusParam;
	private static final org.weldalia.Logger logger = org.weldalia.Logger.getLogger(MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE.class);

	/**
	 * Leaves the status null, so setLLRPStatus has to come before any encoding.
	 */
	public MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE()
	{
	}

	/**
	 * Uses the inherited decodeBinary. decodeBinarySpecific reads the vendor identifier at bit 0
	 * of what it receives.
	 */
	public MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE(byte[] msgbytes) throws InvalidLLRPMessageException
	{
		this.decodeBinary(msgbytes);
	}

	/**
	 * Goes through toByteArray, so this constructor and the byte-array one share one decoding
	 * path.
	 */
	public MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE(LLRPBitList msgbuffer) throws InvalidLLRPMessageException
	{
		this.decodeBinary(msgbuffer.toByteArray());
	}

    /**
     * Each subList call takes a bit start and a bit count. The vendor identifier is never decoded;
     * start merely moves past its UnsignedInteger.length() bits before the subtype byte is read.
     */
    @Override
    public void decodeBinarySpecific(LLRPBitList binary)
    {
        int start = 0, end = 0;
        int length;
        // Decode Vendor ID 
        start = end + org.weldalia.ltk.types.UnsignedInteger.length();
        // Decode Subtype
        messageSubtype = new org.weldalia.ltk.types.SignedByte(
                binary.subList(start, org.weldalia.ltk.types.SignedByte.length()));
        // Encoded status parameter
        start = start + org.weldalia.ltk.types.SignedByte.length();
        org.weldalia.ltk.types.LLRPNumberType type ;
        // A set leading bit marks the short form, where the 7-bit type starts one bit in. A clear
        // leading bit marks the long form, where the 10-bit type starts after 6 reserved bits.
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
        // The long-form length field counts bytes, so a value of 12 gives 96 bits. A short-form
        // parameter has no length field, so the figure computed from those bits is thrown away and
        // the fixed LLRPStatus.length() is used.
        if (binary.get(start) == true) {
            length = org.weldalia.ltk.generated.parameters.LLRPStatus.length();
        }
        if (type.equals(org.weldalia.ltk.generated.parameters.LLRPStatus.TYPENUM)) {
            // The slice includes the parameter header, which LLRPStatus parses for itself.
            llrpStatusParam = new org.weldalia.ltk.generated.parameters.LLRPStatus(binary.subList(start, length));
        } else {
            // A different parameter type ends decoding with this exception. messageSubtype is
            // already set by then, while llrpStatusParam is left unchanged.
            throw new MissingParameterException(
                    "parameter expected: "
                            + "LLRPStatus" + " but recieved " + type);
        }
    }

	/**
	 * Follows the same field order the decoder expects. Encoding throws NullPointerException when
	 * no status has been set.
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
	
		// Encode custom field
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
		return "MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE";
	}
	
	public String getResponseType()
	{
		return RESPONSETYPE;
	}

	/**
	 * Same 1023 as the other message classes here; subtype 11 and the vendor identifier are what
	 * identify this reply.
	 */
	public org.weldalia.ltk.types.SignedShort getTypeNum()
	{
		return new org.weldalia.ltk.types.SignedShort(1023);
	}

	/**
	 * Needed before encoding an instance created with the no-argument constructor.
	 */
	public void setLLRPStatus(LLRPStatus statusParam)
	{
		this.llrpStatusParam = statusParam;
	}
	

}
