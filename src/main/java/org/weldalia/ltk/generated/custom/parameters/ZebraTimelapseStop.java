/*
 * Models a custom parameter carrying two 32-bit durations, totalDuration then periodicDuration,
 * after two 32-bit leading values preset to 161 and 806. a() reads all four values at fixed 32-bit
 * steps, and encodeBinarySpecific() appends them in the same order, which gives a 128-bit body.
 * ZebraROSpecStopTrigger decodes this class as its optional child.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

public class ZebraTimelapseStop extends Custom{
	
	private final static Logger logger = Logger.getLogger(ZebraTimelapseStop.class);
	public  static final int PARAMETER_SUBTYPE = 806;
	/**
	 * Read from bits 64 to 95, ahead of periodicDuration. Changing the order here or in the
	 * encoding would swap the two values on the wire.
	 */
	protected UnsignedInteger totalDuration;
	/**
	 * Read from bits 96 to 127, the last field of the body.
	 */
	protected UnsignedInteger periodicDuration;


	public ZebraTimelapseStop(){
	super();
		d = new UnsignedInteger(161);
		e = new UnsignedInteger(806);
	}

	public ZebraTimelapseStop(LLRPBitList list) {
		super();
		decodeBinary(list);
	}

	/**
	 * Rebuilds from another Custom's encoded bits, reading them with this class's layout.
	 */
	public ZebraTimelapseStop(Custom obj) {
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
		this.totalDuration = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		this.periodicDuration = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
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
		
		if (this.totalDuration == null) {
			logger.warn(" totalDuration not set");
		}
		list.append(this.totalDuration.encodeBinary());
		
		if (this.periodicDuration == null) {
			logger.warn(" periodicDuration not set");
		}
		// Written last to match a(), which reads it from the final 32 bits.
		list.append(this.periodicDuration.encodeBinary());
		
		return list;
	}


	public UnsignedInteger getPeriodicDuration(){
		return this.periodicDuration;
	}


	public UnsignedInteger getTotalDuration(){
		return this.totalDuration;
	}


	public void setPeriodicDuration(UnsignedInteger periodicDuration){
		this.periodicDuration = periodicDuration;
	}


	public void setTotalDuration(UnsignedInteger totalDuration){
		this.totalDuration = totalDuration;
	}


	public String getName() {
		return "ZebraTimelapseStop";
	}
}
