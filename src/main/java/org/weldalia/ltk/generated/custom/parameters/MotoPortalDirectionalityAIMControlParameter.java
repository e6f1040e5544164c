/*
 * Models the vendor Custom parameter with subtype 506 that holds a single confidence threshold,
 * and converts it to and from an LLRP bit list. Because it implements ModeControlParameter, it can
 * be passed wherever that interface is expected. The default constructor presets the vendor
 * identifier and subtype and leaves the threshold for setConfidenceThreshold. The Custom and
 * bit-list constructors fill everything by decoding. Encoding and decoding both use the order
 * vendorIdentifier, parameterSubtype, confidenceThreshold.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.interfaces.ModeControlParameter;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

public class MotoPortalDirectionalityAIMControlParameter extends Custom implements ModeControlParameter 
{
	public static final int PARAMETER_SUBTYPE = 506;

	private static final Logger log = Logger.getLogger(MotoPortalDirectionalityAIMControlParameter.class);

	protected UnsignedInteger confidenceThreshold;

	/**
	 * Constructor to manually set 
	 * Can still contain null pointer exceptions
	 */
	public MotoPortalDirectionalityAIMControlParameter () {
		vendorIdentifier =  new UnsignedInteger (161);
		parameterSubtype =  new UnsignedInteger (MotoPortalDirectionalityAIMControlParameter.PARAMETER_SUBTYPE);
	}
	
	/**
	 * Builds this typed parameter from a generic Custom by encoding the Custom and decoding the
	 * resulting bits with this class's layout.
	 */
	public MotoPortalDirectionalityAIMControlParameter(Custom custom) {
		super();
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Constructor to decode object directly to decodeBinary().
	 * @param binary Binary encoded bit array
	 */
	public MotoPortalDirectionalityAIMControlParameter(LLRPBitList binary)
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
		// The threshold is read as one UnsignedInteger starting after the two header integers,
		// that is, at twice UnsignedInteger.length(). Nothing after it is read.
		confidenceThreshold = new UnsignedInteger( binary.subList(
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
		

		if(null == confidenceThreshold) 
		{
			log.warn(" confidenceThreshold not set");
		}
		result.append(confidenceThreshold.encodeBinary());
		

		return result;
	}
	
	/* Getters and setters for parameter fields */


	public UnsignedInteger getConfidenceThreshold() {
		return confidenceThreshold;
	}

	public void setConfidenceThreshold(UnsignedInteger confidenceThreshold) {
		this.confidenceThreshold = confidenceThreshold;
	}

	public String getName() { return "MotoPortalDirectionalityAIMControlParameter"; }

}
