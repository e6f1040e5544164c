package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

/**
 * The getName result below is this class's simple name, used as the parameter's label.
 */
public class MotoFujitsuAreaReadLockOpSpecResult
		extends
			org.weldalia.ltk.generated.parameters.Custom {

	public static final int PARAMETER_SUBTYPE = 480;
	private final static Logger logger = Logger.getLogger(MotoFujitsuAreaReadLockOpSpecResult.class);

	protected org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType result;
	protected UnsignedShort opSpecID;

	// Constructor
	public MotoFujitsuAreaReadLockOpSpecResult()
	{
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(MotoFujitsuAreaReadLockOpSpecResult.PARAMETER_SUBTYPE);
	}
	
	// Constructor
	public MotoFujitsuAreaReadLockOpSpecResult(org.weldalia.ltk.generated.parameters.Custom custom)
	{
		decodeBinary(custom.encodeBinary());
	}
	
	// Constructor
	public MotoFujitsuAreaReadLockOpSpecResult(LLRPBitList list)
	{
		decodeBinary(list);
	}
		
	public static Integer length()
	{
		int len = 0;
		return len;
	}
		
	@Override
	protected void decodeBinarySpecific(LLRPBitList list) {
		
		int pos;
		pos = 0;
		
		vendorIdentifier = new UnsignedInteger(list.subList(pos, org.weldalia.ltk.types.UnsignedInteger.length()));	
		pos += org.weldalia.ltk.types.UnsignedInteger.length();
		
		parameterSubtype = new UnsignedInteger(list.subList(pos, org.weldalia.ltk.types.UnsignedInteger.length()));	
		pos += org.weldalia.ltk.types.UnsignedInteger.length();

		this.result = new org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType(list.subList(pos, org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType.length()));
		pos += org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType.length();

		this.opSpecID = new UnsignedShort(list.subList(pos, org.weldalia.ltk.types.UnsignedShort.length()));
		pos += org.weldalia.ltk.types.UnsignedShort.length();
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList finalResult = new LLRPBitList();
		LLRPBitList resultArray[] = new LLRPBitList[4];
		int count = 0;
		if(vendorIdentifier == null)
			logger.warn(" vendorIdentifier not set");
		resultArray[count++] = vendorIdentifier.encodeBinary(); 

		if(parameterSubtype == null)
			logger.warn(" parameterSubtype not set");
		resultArray[count++] = parameterSubtype.encodeBinary(); 

		if(result == null)
			logger.warn(" result not set");
		resultArray[count++] = this.result.encodeBinary();

		if(opSpecID == null)
			logger.warn(" opSpecID not set");
		resultArray[count++] = this.opSpecID.encodeBinary();
		
		for (LLRPBitList b : resultArray)
			finalResult.append(b);
		return finalResult;
	}

	@Override
	public String getName() {
		return "MotoFujitsuAreaReadLockOpSpecResult";
	}

	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType getResult() {
		return result;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}

	public void setResult(
			org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType result) {
		this.result = result;
	}
}
