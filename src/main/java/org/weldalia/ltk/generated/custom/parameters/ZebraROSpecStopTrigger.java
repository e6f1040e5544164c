/*
 * Models a custom parameter that, after two 32-bit leading values (preset to 161 and 805), may
 * hold a single ZebraTimelapseStop child. a() reads the leading values. If bits remain, it reads
 * the child's header for its type and bit length and hands that slice to ZebraTimelapseStop.
 * encodeBinarySpecific() appends the child only when it is set. ZebraROTriggerSpec decodes this
 * class as its second child.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class ZebraROSpecStopTrigger extends Custom{
	
	private final static Logger logger = Logger.getLogger(ZebraROSpecStopTrigger.class);
	public  static final int PARAMETER_SUBTYPE = 805;
	private ZebraTimelapseStop zebraTimelapseStop;


	public ZebraROSpecStopTrigger(){
	super();
		d = new UnsignedInteger(161);
		e = new UnsignedInteger(805);
	}

	public ZebraROSpecStopTrigger(LLRPBitList list) {
		super();
		decodeBinary(list);
	}

	public ZebraROSpecStopTrigger(Custom obj) {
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
		int binaryLength = 0;
		
		this.d = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		this.e = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		
		{
			LLRPNumberType tmpType;
			
			// If no bits follow the 64 leading bits, the child stays null and nothing is logged.
			if (offset < list.length()){
				if (list.get(offset)) {
					tmpType = new SignedShort(list.subList(offset + 1, 7));
				} else {
					tmpType = new SignedShort(list.subList(offset + 6, 10));
					// Example: a child whose header declares 20 bytes yields 20 * 8 = 160 bits,
					// enough for its header and four 32-bit values.
					binaryLength = new UnsignedShort(list.subList(offset + 6 + 10, UnsignedShort.length())).toShort() * 8; // number of bytes to number of
																							// bits
				}
				// Only the type number is compared, not the subtype, so any Custom at this
				// position is taken as a ZebraTimelapseStop.
				if (tmpType.equals(TYPENUM)) {
					if (list.get(offset)) {
						binaryLength = ZebraTimelapseStop.length();
					}
					this.zebraTimelapseStop = new ZebraTimelapseStop(list.subList(offset, binaryLength));
					offset += binaryLength;
				}	else {
					logger.info("parameter " + zebraTimelapseStop + " not set");
				}
			}
		}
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
		
		// A missing child is logged at info level and skipped, leaving an encoding of only the 64
		// leading bits.
		if (this.zebraTimelapseStop == null) {
			logger.info(" zebraTimelapseStop not set");
		} else {
		list.append(this.zebraTimelapseStop.encodeBinary());
		}
		
		return list;
	}


	public ZebraTimelapseStop getZebraTimelapseStop(){
		return this.zebraTimelapseStop;
	}


	public void setZebraTimelapseStop(ZebraTimelapseStop zebraTimelapseStop){
		this.zebraTimelapseStop = zebraTimelapseStop;
	}


	public String getName() {
		return "ZebraROSpecStopTrigger";
	}
}
