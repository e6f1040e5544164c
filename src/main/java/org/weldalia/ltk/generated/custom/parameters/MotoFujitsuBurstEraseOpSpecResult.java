package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

/** LLRP custom parameter: MotoFujitsuBurstEraseOpSpecResult 
 */
public class MotoFujitsuBurstEraseOpSpecResult extends org.weldalia.ltk.generated.parameters.Custom {

	private static final Logger logger = Logger.getLogger(MotoFujitsuBurstEraseOpSpecResult.class);

	/**
	 * The empty constructor stores this same value as parameterSubtype. A decoded object keeps
	 * whatever subtype its bits carry.
	 */
	public static final int PARAMETER_SUBTYPE = 478; 

	protected org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType result;
	protected UnsignedShort opSpecId;
	protected UnsignedByte wordsNotErased;

	/**
	* empty constructor loads all default values
	*/
	public MotoFujitsuBurstEraseOpSpecResult (){

		// Only the vendor identifier and the subtype get defaults. result, opSpecId and
		// wordsNotErased stay null until set.
		super();
		
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(478);  
  	}


	/**
	* Constructs a new {@link MotoFujitsuBurstEraseOpSpecResult} object 
	* from another custom parameter object
	* @param custom - another custom parameter
	*/
	public MotoFujitsuBurstEraseOpSpecResult (org.weldalia.ltk.generated.parameters.Custom custom) {
	
		super();
		// The other parameter's encoding is decoded in full, so all fields, including the vendor
		// identifier and the subtype, are replaced.
		decodeBinary(custom.encodeBinary());
	
	}
	
	
	/**
	* Constructs a new {@link MotoFujitsuBurstEraseOpSpecResult} object 
	* from an {@link LLRPBitList}
	* @param list - the {@link LLRPBitList} to decode
	*/
	public MotoFujitsuBurstEraseOpSpecResult (LLRPBitList list) {
	
		super();
		decodeBinary(list);
	
	}

	/**
	* Return the length of this parameter.
	*/
	public static java.lang.Integer length (){
		return 0;
	}
	
	/**
	* decode a MotoFujitsuBurstEraseOpSpecResult from a LLRPBitList
	* @param bitList - the {@link LLRPBitList} to decode
	*/
	@Override
	protected void decodeBinarySpecific(LLRPBitList bitList)  {
	
		// The read order is vendor identifier, subtype, result, opSpecId, wordsNotErased. This is
		// the order encodeBinarySpecific appends them in, and this parameter has no reserved bits
		// to skip.
		int offset = 0; //$NON-NLS-1$

		this.vendorIdentifier = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); 
		offset += UnsignedInteger.length() ;
		this.parameterSubtype = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); 
		offset += UnsignedInteger.length() ;

		// The width of result is whatever MotoFujitsuOpSpecResultType.length() reports. The
		// offsets of opSpecId and wordsNotErased depend on it.
		this.result = new org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType(bitList.subList(offset,org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType.length())); //$NON-NLS-1$
		offset += org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType.length() ;

		this.opSpecId = new UnsignedShort(bitList.subList(offset,UnsignedShort.length())); //$NON-NLS-1$
		offset += UnsignedShort.length() ;

		this.wordsNotErased = new UnsignedByte(bitList.subList(offset,UnsignedByte.length())); //$NON-NLS-1$
		offset += UnsignedByte.length() ;


	}


	/**
	* encode a MotoFujitsuBurstEraseOpSpecResult to a LLRPBitList
	* @return a {@link LLRPBitList} containing this object's bits
	*/
	@Override
	public LLRPBitList encodeBinarySpecific()  {

		LLRPBitList resultBits = new LLRPBitList(); 

		// check if vendorIdentifier is set
		if(vendorIdentifier == null) {
			logger.warn(" vendorIdentifier not set"); //$NON-NLS-1$
		}
		// encode vendorIdentifier to bits and append to result
		resultBits.append( vendorIdentifier.encodeBinary() );
		// check if parameterSubtype is set
		if(parameterSubtype == null) {
			logger.warn(" parameterSubtype not set"); //$NON-NLS-1$
		}
		// encode parameterSubtype to bits and append to result
		resultBits.append( parameterSubtype.encodeBinary() );

		// check if result is set
		if(result == null) {
			logger.warn(" result not set"); //$NON-NLS-1$
		}
		// encode result to bits and append to result
		resultBits.append( result.encodeBinary() );

		// check if opSpecId is set
		if(opSpecId == null) {
			logger.warn(" opSpecID not set"); //$NON-NLS-1$
		}
		// encode opSpecId to bits and append to result
		resultBits.append( opSpecId.encodeBinary() );

		// check if wordsNotErased is set
		if(wordsNotErased == null) {
			logger.warn(" wordsNotErased not set"); //$NON-NLS-1$
		}
		// encode wordsNotErased to bits and append to result
		resultBits.append( wordsNotErased.encodeBinary() );

		return resultBits;

	}
		


	public UnsignedShort getOpSpecID(){
		return this.opSpecId;
	}
	
	public org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType getResult(){
		return this.result;
	}
	
	public UnsignedByte getWordsNotErased(){
		return this.wordsNotErased;
	}
	
	public void setOpSpecID( UnsignedShort opSpecId) {
		this.opSpecId = opSpecId;
	}
	
	public void setResult( org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType result) {
		this.result = result;
	}
	
	public void setWordsNotErased( UnsignedByte wordsNotErased) {
		this.wordsNotErased = wordsNotErased;
	}
	
	/** get the name of this type, in this case "MotoFujitsuBurstEraseOpSpecResult"
	*/
	@Override 
	public String getName(){
		return "MotoFujitsuBurstEraseOpSpecResult";
	}

}
