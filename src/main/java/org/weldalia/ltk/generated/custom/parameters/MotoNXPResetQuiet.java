/*
 * Models a vendor Custom parameter with subtype 459 that carries an OpSpec ID and an access
 * password, and converts it to and from an LLRP bit list. A manually built instance starts with
 * its vendor identifier and subtype preset, and opSpecID and accessPassword are filled through the
 * setters. The Custom and bit-list constructors fill every field by decoding bits instead.
 * decodeBinarySpecific reads, and encodeBinarySpecific writes, the same order: vendorIdentifier,
 * parameterSubtype, opSpecID, accessPassword. A change to one method has to be mirrored in the
 * other or a round trip will misplace fields.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MotoNXPResetQuiet extends Custom 
{
	public static final int PARAMETER_SUBTYPE = 459;

	private static final Logger log = Logger.getLogger(MotoNXPResetQuiet.class);

	protected UnsignedShort opSpecID;
	protected UnsignedInteger accessPassword;
	/**
	 * Constructor to manually set 
	 * Can still contain null pointer exceptions
	 */
	public MotoNXPResetQuiet () {
		vendorIdentifier =  new UnsignedInteger (161);
		parameterSubtype =  new UnsignedInteger (MotoNXPResetQuiet.PARAMETER_SUBTYPE);
	}
	
	/**
	 * Converts a generic Custom into this typed form by encoding it to bits and decoding those
	 * bits here. The fields therefore come from the Custom's wire form, not from its Java objects.
	 */
	public MotoNXPResetQuiet(Custom custom) {
		super();
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Constructor to decode object directly to decodeBinary().
	 * @param binary Binary encoded bit array
	 */
	public MotoNXPResetQuiet(LLRPBitList binary)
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
		// Each read starts where the previous one ended. opSpecID begins after two UnsignedInteger
		// widths, and accessPassword begins after those two widths plus one UnsignedShort width.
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

	public String getName() { return "MotoNXPResetQuiet"; }

}
