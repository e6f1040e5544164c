/*
 * Models a custom parameter made of two 32-bit leading values followed by a 16-bit brand ID. The
 * no-argument constructor presets the leading values to 161 and 711. a() reads the three fields in
 * order from bit 0, and encodeBinarySpecific() appends them in that same order, so a change to one
 * method must be mirrored in the other.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class NXPBrandIDCheckConfig extends Custom{
	
	private final static Logger logger = Logger.getLogger(NXPBrandIDCheckConfig.class);
	public  static final int PARAMETER_SUBTYPE = 711;
	/**
	 * Sixteen-bit value read straight after the 64 bits taken by d and e.
	 */
	protected UnsignedShort brandID;


	public NXPBrandIDCheckConfig(){
	super();
		d = new UnsignedInteger(161);
		e = new UnsignedInteger(711);
	}

	public NXPBrandIDCheckConfig(LLRPBitList list) {
		super();
		decodeBinary(list);
	}

	/**
	 * Builds from another Custom by encoding it and then decoding those bits with this class's
	 * layout.
	 */
	public NXPBrandIDCheckConfig(Custom obj) {
		super();
		decodeBinary(obj.encodeBinary());
	}
	
	/**
	 * Method for getting the total length in bits
	 * 
	 * @return length in bits
	 */
	public static Integer length(){
		int length = 0;
		return length;
		
	}
	

	@Override
	protected void a(LLRPBitList list) {
		int offset = 0;
		
		this.d = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		this.e = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		// The brand ID starts at bit 64, because d and e each take one UnsignedInteger width, 32
		// bits, before it.
		this.brandID = new UnsignedShort(list.subList(offset, UnsignedShort.length()));
		offset += UnsignedShort.length();
	}
	
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList list = new LLRPBitList();
		
		if (this.d == null) {
			logger.warn(" vendorIdentifier not set");
		}
		// Appends d, then e, then the brand ID, which is the order a() expects; together they make
		// an 80-bit body.
		list.append(this.d.encodeBinary());
		
		if (this.e == null) {
			logger.warn(" parameterSubtype not set");
		}
		list.append(this.e.encodeBinary());
		
		if (this.brandID == null) {
			logger.warn(" brandID not set");
		}
		list.append(this.brandID.encodeBinary());
		
		return list;
	}


	public UnsignedShort getBrandID(){
		return this.brandID;
	}


	public void setBrandID(UnsignedShort brandID){
		this.brandID = brandID;
	}


	public String getName() {
		return "NXPBrandIDCheckConfig";
	}
}
