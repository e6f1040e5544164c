/*
 * Models a custom parameter holding one 32-bit value after two 32-bit leading values. The
 * no-argument constructor presets the leading values to 161 and 804. a() and
 * encodeBinarySpecific() handle the fields in the same fixed order, which gives a 96-bit body.
 * ZebraROSpecStartTrigger decodes this class as its optional second child.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

public class ZebraDistance extends Custom{
	
	private final static Logger logger = Logger.getLogger(ZebraDistance.class);
	public  static final int PARAMETER_SUBTYPE = 804;
	/**
	 * Unsigned 32-bit value read from bits 64 to 95 of the list handed to a().
	 */
	protected UnsignedInteger value;


	public ZebraDistance(){
	super();
		d = new UnsignedInteger(161);
		e = new UnsignedInteger(804);
	}

	public ZebraDistance(LLRPBitList list) {
		super();
		decodeBinary(list);
	}

	public ZebraDistance(Custom obj) {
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
		this.value = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
	}
	
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList list = new LLRPBitList();
		
		if (this.d == null) {
			logger.warn(" vendorIdentifier not set");
		}
		list.append(this.d.encodeBinary());
		
		if (this.e == null) {
			logger.warn(" parameterSubtype not set");
		}
		list.append(this.e.encodeBinary());
		
		if (this.value == null) {
			logger.warn(" value not set");
		}
		// Appended last to match its position in a(), so a reader finds it right after the
		// subtype.
		list.append(this.value.encodeBinary());
		
		return list;
	}


	public UnsignedInteger getValue(){
		return this.value;
	}


	public void setValue(UnsignedInteger value){
		this.value = value;
	}


	public String getName() {
		return "ZebraDistance";
	}
}
