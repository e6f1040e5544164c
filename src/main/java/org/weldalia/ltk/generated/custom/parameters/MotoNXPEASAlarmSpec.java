package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;

/**
 * Custom parameter holding a counted array of antenna IDs; its body is the vendor identifier, the
 * subtype, then the array with its own count in front.
 */
public class MotoNXPEASAlarmSpec extends Custom 
{
	public static final int PARAMETER_SUBTYPE = 463;

	private static final Logger log = Logger.getLogger(MotoNXPEASAlarmSpec.class);

	protected UnsignedShortArray antennaIDs;
	/**
	 * Constructor to manually set 
	 * Can still contain null pointer exceptions
	 */
	public MotoNXPEASAlarmSpec () {
		vendorIdentifier =  new UnsignedInteger (161);
		parameterSubtype =  new UnsignedInteger (MotoNXPEASAlarmSpec.PARAMETER_SUBTYPE);
	}
	
	public MotoNXPEASAlarmSpec(Custom custom) {
		super();
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Constructor to decode object directly to decodeBinary().
	 * @param binary Binary encoded bit array
	 */
	public MotoNXPEASAlarmSpec(LLRPBitList binary)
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
		
		// The count is only peeked at to size the array; _index is not advanced because the array
		// decoder reads the count field itself.
		UnsignedShort count = new UnsignedShort( binary.subList(
				_index, UnsignedShort.length()));
		
		// Bits covered by the array, count included: if entries and count are 16 bits each, 3 IDs
		// give 3*16+16 = 64, and an empty array still takes 16.
		int complete_array_size = (count.toShort() * UnsignedShortArray.length())	//Array Size
				+ UnsignedShort.length();	//The size of the 'count' field itself
		int modulo = complete_array_size % 8;
		
		/* The array is decoded starting at its 'count' field */
		antennaIDs = new UnsignedShortArray( binary.subList(
				_index, complete_array_size));
	}

	/**
	 * Fields go out in decode order; the array writes its own count, so none is appended here.
	 */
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
		

		if(null == antennaIDs) 
		{
			log.warn(" antennaIDs not set");
		}
		result.append(antennaIDs.encodeBinary());
		

		return result;
	}
	
	/* Getters and setters for parameter fields */


	public UnsignedShortArray getAntennaIDs() {
		return antennaIDs;
	}

	public void setAntennaIDs(UnsignedShortArray antennaIDs) {
		this.antennaIDs = antennaIDs;
	}

	public String getName() { return "MotoNXPEASAlarmSpec"; }

}
