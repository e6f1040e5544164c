/*
 * Models a custom parameter holding qtControl, a length-prefixed array of 16-bit values that
 * follows two 32-bit leading values. The no-argument constructor presets the leading values to 161
 * and 488. a() reads the leading values, then peeks at the array's count to size its slice.
 * encodeBinarySpecific() writes the same three parts in the same order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

public class QTData extends Custom{
	
	private final static Logger logger = Logger.getLogger(QTData.class);
	public  static final int PARAMETER_SUBTYPE = 488;
	protected UnsignedShortArray_HEX qtControl;


	public QTData(){
	super();
		d = new UnsignedInteger(161);
		e = new UnsignedInteger(488);
	}

	public QTData(LLRPBitList list) {
		super();
		decodeBinary(list);
	}

	public QTData(Custom obj) {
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
		// The slice length comes from the array's own element count, held in its first 16 bits.
		int qtControlCount = new UnsignedShort(list.subList(offset, UnsignedShort.length())).toShort() & 0xFFFF;
		// Example: a count of 3 gives 16 + 3 * 16 = 64 bits, covering the count word and three
		// elements.
		int qtControlLength = UnsignedShort.length() + qtControlCount * UnsignedShort.length();
		// The slice starts at the count rather than after it, so the array type decodes its own
		// prefix.
		this.qtControl = new UnsignedShortArray_HEX(list.subList(offset, qtControlLength));
		offset += qtControlLength;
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
		
		if (this.qtControl == null) {
			logger.warn(" qT_Control not set");
		}
		list.append(this.qtControl.encodeBinary());
		
		return list;
	}


	public UnsignedShortArray_HEX getQT_Control(){
		return this.qtControl;
	}


	public void setQT_Control(UnsignedShortArray_HEX qtControl){
		this.qtControl = qtControl;
	}


	public String getName() {
		return "QTData";
	}
}
