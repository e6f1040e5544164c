/*
 * Models a custom parameter holding a length-prefixed UTF-8 time of day and a 32-bit period after
 * two 32-bit leading values, preset to 161 and 803. a() sizes the string from its count prefix,
 * pads the offset to a byte boundary and then reads the period. encodeBinarySpecific() appends d,
 * e, the string and the period, in that order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UTF8String_UTF_8;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class ZebraTimelapseStart extends Custom{
	
	private final static Logger logger = Logger.getLogger(ZebraTimelapseStart.class);
	public  static final int PARAMETER_SUBTYPE = 803;
	protected UTF8String_UTF_8 timeOfDay;
	protected UnsignedInteger period;


	public ZebraTimelapseStart(){
	super();
		d = new UnsignedInteger(161);
		e = new UnsignedInteger(803);
	}

	public ZebraTimelapseStart(LLRPBitList list) {
		super();
		decodeBinary(list);
	}

	public ZebraTimelapseStart(Custom obj) {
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
		
		// Character count held in the string's first 16 bits. The string slice below also starts
		// here, so the string type reads its own prefix.
		int timeOfDayLen = new UnsignedShort(list.subList(offset, UnsignedShort.length())).toShort();
		// Slice size is the 16-bit prefix plus the count times the per-character bit width
		// reported by UTF8String_UTF_8.length().
		this.timeOfDay = new UTF8String_UTF_8(list.subList(offset, UnsignedShort.length() + timeOfDayLen * UTF8String_UTF_8.length()));
		offset += UnsignedShort.length() + timeOfDayLen * UTF8String_UTF_8.length();
		// if not on a byte boundary then jump some bits
		if(((UnsignedShort.length() + timeOfDayLen * UTF8String_UTF_8.length()) % 8) > 0)
			offset += (8 - ((UnsignedShort.length() + timeOfDayLen * UTF8String_UTF_8.length()) % 8));
		
		this.period = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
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
		
		if (this.timeOfDay == null) {
			logger.warn(" timeOfDay not set");
		}
		list.append(this.timeOfDay.encodeBinary());
		
		if (this.period == null) {
			logger.warn(" period not set");
		}
		list.append(this.period.encodeBinary());
		
		return list;
	}


	public UnsignedInteger getPeriod(){
		return this.period;
	}


	public UTF8String_UTF_8 getTimeOfDay(){
		return this.timeOfDay;
	}


	public void setPeriod(UnsignedInteger period){
		this.period = period;
	}


	public void setTimeOfDay(UTF8String_UTF_8 timeOfDay){
		this.timeOfDay = timeOfDay;
	}


	public String getName() {
		return "ZebraTimelapseStart";
	}
}
