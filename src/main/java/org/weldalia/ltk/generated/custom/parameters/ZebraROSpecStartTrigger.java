/*
 * Models a custom parameter that, after two 32-bit leading values (preset to 161 and 802), may
 * carry a ZebraTimelapseStart child and then a ZebraDistance child. a() walks the list with a
 * running offset. At each step it reads the child's header to learn its type and length before
 * slicing the child out. encodeBinarySpecific() appends whichever children are set, in the same
 * order. Each decode block only examines the bits where the previous one stopped.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class ZebraROSpecStartTrigger extends Custom{
	
	private final static Logger logger = Logger.getLogger(ZebraROSpecStartTrigger.class);
	public  static final int PARAMETER_SUBTYPE = 802;
	private ZebraTimelapseStart zebraTimelapseStart;
	private ZebraDistance zebraDistance;


	public ZebraROSpecStartTrigger(){
	super();
		d = new UnsignedInteger(161);
		e = new UnsignedInteger(802);
	}

	public ZebraROSpecStartTrigger(LLRPBitList list) {
		super();
		decodeBinary(list);
	}

	public ZebraROSpecStartTrigger(Custom obj) {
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
		// Bit length of the current child, converted from the byte count in its header.
		int binaryLength = 0;
		
		this.d = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		this.e = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		
		{
			LLRPNumberType tmpType;
			
			// A child is looked for only if bits remain, so a parameter with no children decodes
			// with both fields null.
			if (offset < list.length()){
				// A set first bit marks the short header, whose type sits in the next 7 bits.
				// Otherwise the header has 6 leading bits, a 10-bit type at offset + 6 and a
				// 16-bit byte length at offset + 16.
				if (list.get(offset)) {
					tmpType = new SignedShort(list.subList(offset + 1, 7));
				} else {
					tmpType = new SignedShort(list.subList(offset + 6, 10));
					// Example: a child whose header declares 16 bytes gives 16 * 8 = 128 bits.
					binaryLength = new UnsignedShort(list.subList(offset + 6 + 10, UnsignedShort.length())).toShort() * 8; // number of bytes to number of
																							// bits
				}
				// On a type or subtype mismatch offset is not advanced, so the next block reads
				// the same bits.
				if (tmpType.equals(TYPENUM) && new UnsignedInteger(list.subList(offset + 64, UnsignedInteger.length())).equals(new UnsignedInteger(ZebraTimelapseStart.PARAMETER_SUBTYPE))) {
					if (list.get(offset)) {
						binaryLength = ZebraTimelapseStart.length();
					}
					this.zebraTimelapseStart = new ZebraTimelapseStart(list.subList(offset, binaryLength));
					offset += binaryLength;
				}	else {
					logger.info("parameter " + zebraTimelapseStart + " not set");
				}
			}
		}
		
		{
			LLRPNumberType tmpType;
			
			if (offset < list.length()){
				if (list.get(offset)) {
					tmpType = new SignedShort(list.subList(offset + 1, 7));
				} else {
					tmpType = new SignedShort(list.subList(offset + 6, 10));
					binaryLength = new UnsignedShort(list.subList(offset + 6 + 10, UnsignedShort.length())).toShort() * 8; // number of bytes to number of
																							// bits
				}
				// Only the type number is checked here, so any Custom header left at this offset
				// is decoded as a ZebraDistance.
				if (tmpType.equals(TYPENUM)) {
					if (list.get(offset)) {
						binaryLength = ZebraDistance.length();
					}
					this.zebraDistance = new ZebraDistance(list.subList(offset, binaryLength));
					offset += binaryLength;
				}	else {
					logger.info("parameter " + zebraDistance + " not set");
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
		
		if (this.zebraTimelapseStart == null) {
			logger.info(" zebraTimelapseStart not set");
		} else {
		list.append(this.zebraTimelapseStart.encodeBinary());
		}
		
		if (this.zebraDistance == null) {
			logger.info(" zebraDistance not set");
		} else {
		list.append(this.zebraDistance.encodeBinary());
		}
		
		return list;
	}


	public ZebraDistance getZebraDistance(){
		return this.zebraDistance;
	}


	public ZebraTimelapseStart getZebraTimelapseStart(){
		return this.zebraTimelapseStart;
	}


	public void setZebraDistance(ZebraDistance zebraDistance){
		this.zebraDistance = zebraDistance;
	}


	public void setZebraTimelapseStart(ZebraTimelapseStart zebraTimelapseStart){
		this.zebraTimelapseStart = zebraTimelapseStart;
	}


	public String getName() {
		return "ZebraROSpecStartTrigger";
	}
}
