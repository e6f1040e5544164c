package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.TwoBitField;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

/** LLRP custom parameter: MotoFujitsuBurstErase 
 *
 * VALUE DEFINITION:
 *
 *    <b>reserved</b>(6 bits)
 */
public class MotoFujitsuBurstErase extends org.weldalia.ltk.generated.parameters.Custom {

	private static final Logger logger = Logger.getLogger(MotoFujitsuBurstErase.class);

	/**
	 * The empty constructor stores this same value as parameterSubtype. Decoding takes the subtype
	 * from the bits and does not compare it with this constant.
	 */
	public static final int PARAMETER_SUBTYPE = 477; 

	protected UnsignedShort opSpecId;
	protected UnsignedInteger accessPassword;
	protected TwoBitField mb;
	// start reserved field 6 bits
	
	private BitList reserved = new BitList(6);
	// end reserved field

	protected UnsignedShort wordPointer;
	protected UnsignedByte wordCount;

	/**
	* empty constructor loads all default values
	*/
	public MotoFujitsuBurstErase (){

		// Only the vendor identifier and the subtype get defaults here. opSpecId, accessPassword,
		// mb, wordPointer and wordCount stay null until their setters are called.
		super();
		
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(477);  
  	}


	/**
	* Constructs a new {@link MotoFujitsuBurstErase} object 
	* from another custom parameter object
	* @param custom - another custom parameter
	*/
	public MotoFujitsuBurstErase (org.weldalia.ltk.generated.parameters.Custom custom) {
	
		super();
		// The other parameter is encoded and then decoded again, so every field here comes from
		// those bits. That includes the vendor identifier and the subtype.
		decodeBinary(custom.encodeBinary());
	
	}
	
	
	/**
	* Constructs a new {@link MotoFujitsuBurstErase} object 
	* from an {@link LLRPBitList}
	* @param list - the {@link LLRPBitList} to decode
	*/
	public MotoFujitsuBurstErase (LLRPBitList list) {
	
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
	* decode a MotoFujitsuBurstErase from a LLRPBitList
	* @param bitList - the {@link LLRPBitList} to decode
	*/
	@Override
	protected void decodeBinarySpecific(LLRPBitList bitList)  {
	
		// Fields are read at running bit offsets in exactly the order encodeBinarySpecific appends
		// them. Reordering one method without the other shifts every later field.
		int offset = 0; //$NON-NLS-1$

		// The vendor identifier and subtype are kept as found in the bits. Nothing here checks
		// them against 161 or PARAMETER_SUBTYPE.
		this.vendorIdentifier = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); 
		offset += UnsignedInteger.length() ;
		this.parameterSubtype = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); 
		offset += UnsignedInteger.length() ;

		this.opSpecId = new UnsignedShort(bitList.subList(offset,UnsignedShort.length())); //$NON-NLS-1$
		offset += UnsignedShort.length() ;

		this.accessPassword = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); //$NON-NLS-1$
		offset += UnsignedInteger.length() ;

		this.mb = new TwoBitField(bitList.subList(offset,TwoBitField.length())); //$NON-NLS-1$
		// The 6 reserved bits after mb are skipped, not stored, so mb and its padding take one
		// byte. With LLRP's 32-bit integers and 16-bit shorts, wordPointer then starts at bit
		// 32+32+16+32+8 = 120.
		offset += TwoBitField.length() + reserved.length();

		this.wordPointer = new UnsignedShort(bitList.subList(offset,UnsignedShort.length())); //$NON-NLS-1$
		offset += UnsignedShort.length() ;

		this.wordCount = new UnsignedByte(bitList.subList(offset,UnsignedByte.length())); //$NON-NLS-1$
		offset += UnsignedByte.length() ;


	}


	/**
	* encode a MotoFujitsuBurstErase to a LLRPBitList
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

		// check if accessPassword is set
		if(accessPassword == null) {
			logger.warn(" accessPassword not set"); //$NON-NLS-1$
		}
		// encode accessPassword to bits and append to result
		resultBits.append( accessPassword.encodeBinary() );

		// check if mB is set
		if(mb == null) {
			logger.warn(" mB not set"); //$NON-NLS-1$
		}
		// encode mb to bits and append to result
		resultBits.append( mb.encodeBinary() );
		
		// encode reserved
		resultBits.append(reserved.encodeBinary());

		// check if wordPointer is set
		if(wordPointer == null) {
			logger.warn(" wordPointer not set"); //$NON-NLS-1$
		}
		// encode wordPointer to bits and append to result
		resultBits.append( wordPointer.encodeBinary() );

		// check if wordCount is set
		if(wordCount == null) {
			logger.warn(" wordCount not set"); //$NON-NLS-1$
		}
		// encode wordCount to bits and append to result
		resultBits.append( wordCount.encodeBinary() );

		return resultBits;

	}
		
	public UnsignedInteger getAccessPassword(){
		return this.accessPassword;
	}
	
	public TwoBitField getMB(){
		return this.mb;
	}
	
	public UnsignedShort getOpSpecID(){
		return this.opSpecId;
	}
	

	public UnsignedByte getWordCount(){
		return this.wordCount;
	}
	
	public UnsignedShort getWordPointer(){
		return this.wordPointer;
	}
	
	public void setAccessPassword( UnsignedInteger accessPassword) {
		this.accessPassword = accessPassword;
	}
	
	public void setMB( TwoBitField mb) {
		this.mb = mb;
	}
	
	public void setOpSpecID( UnsignedShort opSpecId) {
		this.opSpecId = opSpecId;
	}
	
	public void setWordCount( UnsignedByte wordCount) {
		this.wordCount = wordCount;
	}
	
	public void setWordPointer( UnsignedShort wordPointer) {
		this.wordPointer = wordPointer;
	}
	
	/** get the name of this type, in this case "MotoFujitsuBurstErase"
	*/
	@Override 
	public String getName(){
		return "MotoFujitsuBurstErase";
	}

}
