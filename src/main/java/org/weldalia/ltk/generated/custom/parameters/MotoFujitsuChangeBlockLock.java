package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

/** LLRP custom parameter: MotoFujitsuChangeBlockLock 
 *
 * VALUE DEFINITION:
 *
 *    <b>reserved</b>(32 bits)
 */
public class MotoFujitsuChangeBlockLock extends org.weldalia.ltk.generated.parameters.Custom {

	private static final Logger logger = Logger.getLogger(MotoFujitsuChangeBlockLock.class);

	/**
	 * The empty constructor stores this same value as parameterSubtype. Decoding takes the subtype
	 * from the bits without checking it.
	 */
	public static final int PARAMETER_SUBTYPE = 469; 

	protected UnsignedShort opSpecId;
	protected UnsignedByte blockGroupPointer;
	protected UnsignedShortArray_HEX payloadMask;
	protected UnsignedShortArray_HEX payloadAction;
	protected UnsignedInteger blockGroupPassword;
	// start reserved field 32 bits
	
	private BitList reserved = new BitList(32);
	// end reserved field


	/**
	* empty constructor loads all default values
	*/
	public MotoFujitsuChangeBlockLock (){

		// Only the vendor identifier and the subtype get defaults. The pointer, both payload
		// arrays and the password stay null until set.
		super();
		
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(469);  
  	}


	/**
	* Constructs a new {@link MotoFujitsuChangeBlockLock} object 
	* from another custom parameter object
	* @param custom - another custom parameter
	*/
	public MotoFujitsuChangeBlockLock (org.weldalia.ltk.generated.parameters.Custom custom) {
	
		super();
		// The other parameter is encoded and decoded again, so every field, including the vendor
		// identifier and the subtype, comes from its bits.
		decodeBinary(custom.encodeBinary());
	
	}
	
	
	/**
	* Constructs a new {@link MotoFujitsuChangeBlockLock} object 
	* from an {@link LLRPBitList}
	* @param list - the {@link LLRPBitList} to decode
	*/
	public MotoFujitsuChangeBlockLock (LLRPBitList list) {
	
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
	* decode a MotoFujitsuChangeBlockLock from a LLRPBitList
	* @param bitList - the {@link LLRPBitList} to decode
	*/
	@Override
	protected void decodeBinarySpecific(LLRPBitList bitList)  {
	
		// Fields are read in the order encodeBinarySpecific appends them. The reserved span comes
		// last, after blockGroupPassword.
		int offset = 0; //$NON-NLS-1$

		this.vendorIdentifier = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); 
		offset += UnsignedInteger.length() ;
		this.parameterSubtype = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); 
		offset += UnsignedInteger.length() ;

		this.opSpecId = new UnsignedShort(bitList.subList(offset,UnsignedShort.length())); //$NON-NLS-1$
		offset += UnsignedShort.length() ;

		this.blockGroupPointer = new UnsignedByte(bitList.subList(offset,UnsignedByte.length())); //$NON-NLS-1$
		offset += UnsignedByte.length() ;

		// Each payload array is read as a 16-bit count followed by that many 16-bit entries, and
		// the offset advances past the whole array. payloadAction therefore starts right after it.
		int fieldCount = new UnsignedShort(bitList.subList(offset,UnsignedShort.length())).toShort() & 0xFFFF;
		int tempLength = UnsignedShort.length() * (fieldCount + 1);
		this.payloadMask = new UnsignedShortArray_HEX(bitList.subList(offset,tempLength)); //$NON-NLS-1$
		offset += tempLength ;

		fieldCount = new UnsignedShort(bitList.subList(offset,UnsignedShort.length())).toShort() & 0xFFFF;
		tempLength = UnsignedShort.length() * (fieldCount + 1);
		this.payloadAction = new UnsignedShortArray_HEX(bitList.subList(offset,tempLength)); //$NON-NLS-1$
		offset += tempLength ;

		this.blockGroupPassword = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); //$NON-NLS-1$
		// The 32 reserved bits after the password are skipped and not stored. Encoding writes them
		// from this object's own BitList.
		offset += UnsignedInteger.length() + reserved.length();

	}


	/**
	* encode a MotoFujitsuChangeBlockLock to a LLRPBitList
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

		// check if opSpecId is set
		if(opSpecId == null) {
			logger.warn(" opSpecID not set"); //$NON-NLS-1$
		}
		// encode opSpecId to bits and append to result
		resultBits.append( opSpecId.encodeBinary() );

		// check if blockGroupPointer is set
		if(blockGroupPointer == null) {
			logger.warn(" blockGroupPointer not set"); //$NON-NLS-1$
		}
		// encode blockGroupPointer to bits and append to result
		resultBits.append( blockGroupPointer.encodeBinary() );

		// check if payloadMask is set
		if(payloadMask == null) {
			logger.warn(" payloadMask not set"); //$NON-NLS-1$
		}
		// encode payloadMask to bits and append to result
		resultBits.append( payloadMask.encodeBinary() );

		// check if payloadAction is set
		if(payloadAction == null) {
			logger.warn(" payloadAction not set"); //$NON-NLS-1$
		}
		// encode payloadAction to bits and append to result
		resultBits.append( payloadAction.encodeBinary() );

		// check if blockGroupPassword is set
		if(blockGroupPassword == null) {
			logger.warn(" blockGroupPassword not set"); //$NON-NLS-1$
		}
		// encode blockGroupPassword to bits and append to result
		resultBits.append( blockGroupPassword.encodeBinary() );
		
		// encode reserved
		resultBits.append(reserved.encodeBinary());

		return resultBits;

	}
		
	public UnsignedInteger getBlockGroupPassword(){
		return this.blockGroupPassword;
	}
	
	public UnsignedByte getBlockGroupPointer(){
		return this.blockGroupPointer;
	}
	
	public UnsignedShort getOpSpecID(){
		return this.opSpecId;
	}
	
	public UnsignedShortArray_HEX getPayloadAction(){
		return this.payloadAction;
	}
	
	public UnsignedShortArray_HEX getPayloadMask(){
		return this.payloadMask;
	}
	
	public void setBlockGroupPassword( UnsignedInteger blockGroupPassword) {
		this.blockGroupPassword = blockGroupPassword;
	}
	
	public void setBlockGroupPointer( UnsignedByte blockGroupPointer) {
		this.blockGroupPointer = blockGroupPointer;
	}
	
	public void setOpSpecID( UnsignedShort opSpecId) {
		this.opSpecId = opSpecId;
	}
	
	public void setPayloadAction( UnsignedShortArray_HEX payloadAction) {
		this.payloadAction = payloadAction;
	}
	
	public void setPayloadMask( UnsignedShortArray_HEX payloadMask) {
		this.payloadMask = payloadMask;
	}
	
	/** get the name of this type, in this case "MotoFujitsuChangeBlockLock"
	*/
	@Override 
	public String getName(){
		return "MotoFujitsuChangeBlockLock";
	}

}
