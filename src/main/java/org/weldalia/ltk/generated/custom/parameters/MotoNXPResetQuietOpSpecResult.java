/*
 * Models the vendor Custom parameter with subtype 460 that reports a result code together with the
 * OpSpec ID it belongs to, and converts it to and from an LLRP bit list. The no-argument
 * constructor presets the vendor identifier and subtype and leaves result and opSpecID for the
 * setters. The other two constructors fill all fields by decoding. Both directions share one field
 * order: the two header integers, then result, then opSpecID. The decode and encode methods have
 * to be changed together.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoNXPOpSpecResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MotoNXPResetQuietOpSpecResult extends Custom 
{
	public static final int PARAMETER_SUBTYPE = 460;

	private static final Logger log = Logger.getLogger(MotoNXPResetQuietOpSpecResult.class);

	protected MotoNXPOpSpecResultType result;
	protected UnsignedShort opSpecID;
	/**
	 * Constructor to manually set 
	 * Can still contain null pointer exceptions
	 */
	public MotoNXPResetQuietOpSpecResult () {
		vendorIdentifier =  new UnsignedInteger (161);
		parameterSubtype =  new UnsignedInteger (MotoNXPResetQuietOpSpecResult.PARAMETER_SUBTYPE);
	}
	
	/**
	 * Turns a generic Custom into this class by encoding it to bits and decoding them with this
	 * class's field layout.
	 */
	public MotoNXPResetQuietOpSpecResult(Custom custom) {
		super();
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Constructor to decode object directly to decodeBinary().
	 * @param binary Binary encoded bit array
	 */
	public MotoNXPResetQuietOpSpecResult(LLRPBitList binary)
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
		// The result code is read with whatever width MotoNXPOpSpecResultType.length() reports,
		// and opSpecID starts immediately after it. A change in that width shifts where opSpecID
		// is read.
		result = new MotoNXPOpSpecResultType( binary.subList(
				_index, MotoNXPOpSpecResultType.length()));
		_index += MotoNXPOpSpecResultType.length();
		opSpecID = new UnsignedShort( binary.subList(
				_index, UnsignedShort.length()));
		_index += UnsignedShort.length();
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
		

		// The local list named result shadows the field. Here this.result means the stored result
		// code, and plain result means the bit list being built.
		if(null == this.result) 
		{
			log.warn(" result not set");
		}
		result.append(this.result.encodeBinary());
		

		if(null == opSpecID) 
		{
			log.warn(" opSpecID not set");
		}
		result.append(opSpecID.encodeBinary());
		

		return result;
	}
	
	/* Getters and setters for parameter fields */


	public MotoNXPOpSpecResultType getResult() {
		return result;
	}

	public void setResult(MotoNXPOpSpecResultType result) {
		this.result = result;
	}


	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}

	public String getName() { return "MotoNXPResetQuietOpSpecResult"; }

}
