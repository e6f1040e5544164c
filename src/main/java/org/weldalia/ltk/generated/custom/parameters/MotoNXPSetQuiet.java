/*
 * Models the vendor Custom parameter with subtype 457 that holds an OpSpec ID and an access
 * password, and converts it to and from an LLRP bit list. Its layout matches the subtype 459
 * parameter; only the preset subtype differs. The default constructor fixes the vendor identifier
 * and subtype, and the setters supply the two payload fields. Decoding and encoding walk
 * vendorIdentifier, parameterSubtype, opSpecID and accessPassword in the same order, so these
 * methods must stay aligned.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MotoNXPSetQuiet extends Custom 
{
	public static final int PARAMETER_SUBTYPE = 457;

	private static final Logger log = Logger.getLogger(MotoNXPSetQuiet.class);

	protected UnsignedShort opSpecID;
	protected UnsignedInteger accessPassword;
	/**
	 * Constructor to manually set 
	 * Can still contain null pointer exceptions
	 */
	public MotoNXPSetQuiet () {
		vendorIdentifier =  new UnsignedInteger (161);
		parameterSubtype =  new UnsignedInteger (MotoNXPSetQuiet.PARAMETER_SUBTYPE);
	}
	
	/**
	 * Rebuilds this typed parameter from a generic Custom by round-tripping it through its bit
	 * encoding.
	 */
	public MotoNXPSetQuiet(Custom custom) {
		super();
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Constructor to decode object directly to decodeBinary().
	 * @param binary Binary encoded bit array
	 */
	public MotoNXPSetQuiet(LLRPBitList binary)
	{
		decodeBinary(binary);
	}
	
	public static Integer length() {
		return 0;
	}
	
	@Override
	protected void decodeBinarySpecific(LLRPBitList binary)
	{
		/* Used to keep track of the segmentation of the packet */
		int _index = 0;

		/* Parameter specifics */
		vendorIdentifier = new UnsignedInteger( binary.subList(
				_index, UnsignedInteger.length()));
		_index += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger( binary.subList(
				_index, UnsignedInteger.length()));
		_index += UnsignedInteger.length();
		// Offsets accumulate: opSpecID sits after two UnsignedInteger widths, and accessPassword
		// after those plus one UnsignedShort width. Reordering these reads changes which bits each
		// field gets.
		opSpecID = new UnsignedShort( binary.subList(
				_index, UnsignedShort.length()));
		_index += UnsignedShort.length();
		accessPassword = new UnsignedInteger( binary.subList(
				_index, UnsignedInteger.length()));
		_index += UnsignedInteger.length();
	}

	public LLRPBitList encodeBinarySpecific()
	{
		LLRPBitList result = new LLRPBitList();
		
		if(null == vendorIdentifier) 
		{
			log.warn(" vendorIdentifier not set");
		}
		result.append(vendorIdentifier.encodeBinary());
		

		if(null == parameterSubtype) 
		{
			log.warn(" parameterSubtype not set");
		}
		result.append(parameterSubtype.encodeBinary());
		

		if(null == opSpecID) 
		{
			log.warn(" opSpecID not set");
		}
		result.append(opSpecID.encodeBinary());
		

		if(null == accessPassword) 
		{
			log.warn(" accessPassword not set");
		}
		result.append(accessPassword.encodeBinary());
		

		return result;
	}
	
	/* Getters and setters for parameter fields */


	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}


	public UnsignedInteger getAccessPassword() {
		return accessPassword;
	}

	public void setAccessPassword(UnsignedInteger accessPassword) {
		this.accessPassword = accessPassword;
	}

	public String getName() { return "MotoNXPSetQuiet"; }

}
