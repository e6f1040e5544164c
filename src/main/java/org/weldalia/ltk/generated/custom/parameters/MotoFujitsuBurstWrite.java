package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.TwoBitField;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

/** LLRP custom parameter: MotoFujitsuBurstWrite 
 *
 * VALUE DEFINITION:
 *
 *    <b>reserved1</b>(14 bits)
 *    <b>reserved2</b>(16 bits)
 */
public class MotoFujitsuBurstWrite extends org.weldalia.ltk.generated.parameters.Custom {

	private static final Logger logger = Logger.getLogger(MotoFujitsuBurstWrite.class);

	/**
	 * The empty constructor stores this same value as parameterSubtype. Decoding takes the subtype
	 * from the bits without comparing it to this constant.
	 */
	public static final int PARAMETER_SUBTYPE = 475; 

	protected UnsignedShort opSpecId;
	protected UnsignedInteger accessPassword;
	protected TwoBitField mb;
	// start reserved field 14 bits
	
	private BitList reservedBits14 = new BitList(14);
	// end reserved field

	protected UnsignedShort wordPointer;
	// start reserved field 16 bits
	
	private BitList reservedBits16 = new BitList(16);
	// end reserved field

	protected UnsignedShortArray_HEX burstWriteData;

	/**
	* empty constructor loads all default values
	*/
	public MotoFujitsuBurstWrite (){

		// Only the vendor identifier and the subtype get defaults here. burstWriteData and the
		// other fields stay null until set.
		super();
		
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(475);  
  	}


	/**
	* Constructs a new {@link MotoFujitsuBurstWrite} object 
	* from another custom parameter object
	* @param custom - another custom parameter
	*/
	public MotoFujitsuBurstWrite (org.weldalia.ltk.generated.parameters.Custom custom) {
	
		super();
		// The other parameter is encoded and decoded again, so every field, including the vendor
		// identifier and the subtype, comes from its bits.
		decodeBinary(custom.encodeBinary());
	
	}
	
	
	/**
	* Constructs a new {@link MotoFujitsuBurstWrite} object 
	* from an {@link LLRPBitList}
	* @param list - the {@link LLRPBitList} to decode
	*/
	public MotoFujitsuBurstWrite (LLRPBitList list) {
	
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
	* decode a MotoFujitsuBurstWrite from a LLRPBitList
	* @param bitList - the {@link LLRPBitList} to decode
	*/
	@Override
	protected void decodeBinarySpecific(LLRPBitList bitList)  {
	
		// Fields are read in the order encodeBinarySpecific appends them, and the reserved spans
		// are skipped at the same positions. Changing one method alone misaligns everything after
		// the change.
		int offset = 0; //$NON-NLS-1$

		this.vendorIdentifier = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); 
		offset += UnsignedInteger.length() ;
		this.parameterSubtype = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); 
		offset += UnsignedInteger.length() ;

		this.opSpecId = new UnsignedShort(bitList.subList(offset,UnsignedShort.length())); //$NON-NLS-1$
		offset += UnsignedShort.length() ;

		this.accessPassword = new UnsignedInteger(bitList.subList(offset,UnsignedInteger.length())); //$NON-NLS-1$
		offset += UnsignedInteger.length() ;

		this.mb = new TwoBitField(bitList.subList(offset,TwoBitField.length())); //$NON-NLS-1$
		// The 14 reserved bits after mb are skipped, so mb plus padding spans 16 bits. With 32-bit
		// integers and 16-bit shorts, wordPointer starts at bit 32+32+16+32+16 = 128.
		offset += TwoBitField.length() + reservedBits14.length();

		this.wordPointer = new UnsignedShort(bitList.subList(offset,UnsignedShort.length())); //$NON-NLS-1$
		// wordPointer is followed by 16 reserved bits, which are skipped here. The count prefix
		// therefore starts at bit 128+16+16 = 160.
		offset += UnsignedShort.length() + reservedBits16.length();

		// the array is prefixed by its element count, which is part of the decoded span
		UnsignedShort burstWriteCount = new UnsignedShort(bitList.subList(offset,UnsignedShort.length())); //$NON-NLS-1$		
		// Example: a count of 3 gives 3 * UnsignedShortArray.length() + 16 bits. If each element
		// is 16 bits, that is 64 bits in all.
		int length = burstWriteCount.toShort() * UnsignedShortArray.length()+ UnsignedShort.length(); 
		this.burstWriteData = new UnsignedShortArray_HEX(bitList.subList(offset,length)); //$NON-NLS-1$
		int padding = length % 8;


	}


	/**
	* encode a MotoFujitsuBurstWrite to a LLRPBitList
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
		resultBits.append(reservedBits14.encodeBinary());

		// check if wordPointer is set
		if(wordPointer == null) {
			logger.warn(" wordPointer not set"); //$NON-NLS-1$
		}
		// encode wordPointer to bits and append to result
		resultBits.append( wordPointer.encodeBinary() );
		// encode reserved
		resultBits.append(reservedBits16.encodeBinary());

		// check if burstWriteData is set
		if(burstWriteData == null) {
			logger.warn(" burstWriteData not set"); //$NON-NLS-1$
		}
		// encode burstWriteData to bits and append to result
		resultBits.append( burstWriteData.encodeBinary() );
		
		return resultBits;

	}
		
	public UnsignedInteger getAccessPassword(){
		return this.accessPassword;
	}
	
	public UnsignedShortArray_HEX getBurstWriteData(){
		return this.burstWriteData;
	}
	
	public TwoBitField getMB(){
		return this.mb;
	}
	
	public UnsignedShort getOpSpecID(){
		return this.opSpecId;
	}
	
	public UnsignedShort getWordPointer(){
		return this.wordPointer;
	}
	
	public void setAccessPassword( UnsignedInteger accessPassword) {
		this.accessPassword = accessPassword;
	}
	
	public void setBurstWriteData( UnsignedShortArray_HEX burstWriteData) {
		this.burstWriteData = burstWriteData;
	}
	
	public void setMB( TwoBitField mb) {
		this.mb = mb;
	}
	
	public void setOpSpecID( UnsignedShort opSpecId) {
		this.opSpecId = opSpecId;
	}
	
	public void setWordPointer( UnsignedShort wordPointer) {
		this.wordPointer = wordPointer;
	}
	
	/** get the name of this type, in this case "MotoFujitsuBurstWrite"
	*/
	@Override 
	public String getName(){
		return "MotoFujitsuBurstWrite";
	}

}
