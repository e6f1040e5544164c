/*
 * Models a custom spec parameter, preset to 161 and 801, that may carry a ZebraROSpecStartTrigger
 * followed by a ZebraROSpecStopTrigger. a() reads the two 32-bit leading values. Then, for each
 * child in turn, it reads the header at the running offset and checks the type, plus the subtype
 * for the start trigger. It slices the child out by its declared length and advances past it.
 * encodeBinarySpecific() appends the set children in that same order; the decoder depends on this,
 * because a start trigger placed after a stop trigger is never matched by the first block.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.interfaces.SpecParameter;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class ZebraROTriggerSpec extends Custom implements SpecParameter{
	
	private final static Logger logger = Logger.getLogger(ZebraROTriggerSpec.class);
	public  static final int PARAMETER_SUBTYPE = 801;
	private ZebraROSpecStartTrigger zebraROSpecStartTrigger;
	private ZebraROSpecStopTrigger zebraROSpecStopTrigger;


	public ZebraROTriggerSpec(){
	super();
		d = new UnsignedInteger(161);
		e = new UnsignedInteger(801);
	}

	public ZebraROTriggerSpec(LLRPBitList list) {
		super();
		decodeBinary(list);
	}

	public ZebraROTriggerSpec(Custom obj) {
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
		// Length in bits of the current child, converted from the byte count in its header.
		int binaryLength = 0;
		
		this.d = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		this.e = new UnsignedInteger(list.subList(offset, UnsignedInteger.length()));
		offset += UnsignedInteger.length();
		
		{
			LLRPNumberType tmpType;
			
			// Checking the remaining length first lets a spec with no children decode with both
			// triggers left null.
			if (offset < list.length()){
				if (list.get(offset)) {
					// A set first bit selects the short header, whose 7-bit type follows that bit.
					// The long form has 6 leading bits, a 10-bit type at offset + 6 and a 16-bit
					// byte length at offset + 16.
					tmpType = new SignedShort(list.subList(offset + 1, 7));
				} else {
					tmpType = new SignedShort(list.subList(offset + 6, 10));
					// Example: a start trigger whose header declares 28 bytes gives 28 * 8 = 224
					// bits, and the offset then jumps past all of them.
					binaryLength = new UnsignedShort(list.subList(offset + 6 + 10, UnsignedShort.length())).toShort() * 8; // number of bytes to number of
																							// bits
				}
				// A mismatched type or subtype leaves offset unchanged so the stop-trigger block
				// reexamines the same header.
				if (tmpType.equals(TYPENUM) && new UnsignedInteger(list.subList(offset + 64, UnsignedInteger.length())).equals(new UnsignedInteger(ZebraROSpecStartTrigger.PARAMETER_SUBTYPE))) {
					if (list.get(offset)) {
						binaryLength = ZebraROSpecStartTrigger.length();
					}
					// The start trigger decodes its own nested children from this slice, so the
					// declared length must cover them as well.
					this.zebraROSpecStartTrigger = new ZebraROSpecStartTrigger(list.subList(offset, binaryLength));
					offset += binaryLength;
				}	else {
					logger.info("parameter " + zebraROSpecStartTrigger + " not set");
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
				// Only the type is checked, so whatever Custom follows the start trigger, or comes
				// first when there is none, becomes the stop trigger.
				if (tmpType.equals(TYPENUM)) {
					if (list.get(offset)) {
						binaryLength = ZebraROSpecStopTrigger.length();
					}
					this.zebraROSpecStopTrigger = new ZebraROSpecStopTrigger(list.subList(offset, binaryLength));
					offset += binaryLength;
				}	else {
					logger.info("parameter " + zebraROSpecStopTrigger + " not set");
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
		
		if (this.zebraROSpecStartTrigger == null) {
			logger.info(" zebraROSpecStartTrigger not set");
		} else {
		list.append(this.zebraROSpecStartTrigger.encodeBinary());
		}
		
		if (this.zebraROSpecStopTrigger == null) {
			logger.info(" zebraROSpecStopTrigger not set");
		} else {
		list.append(this.zebraROSpecStopTrigger.encodeBinary());
		}
		
		return list;
	}


	public ZebraROSpecStartTrigger getZebraROSpecStartTrigger(){
		return this.zebraROSpecStartTrigger;
	}


	public ZebraROSpecStopTrigger getZebraROSpecStopTrigger(){
		return this.zebraROSpecStopTrigger;
	}


	public void setZebraROSpecStartTrigger(ZebraROSpecStartTrigger zebraROSpecStartTrigger){
		this.zebraROSpecStartTrigger = zebraROSpecStartTrigger;
	}


	public void setZebraROSpecStopTrigger(ZebraROSpecStopTrigger zebraROSpecStopTrigger){
		this.zebraROSpecStopTrigger = zebraROSpecStopTrigger;
	}


	public String getName() {
		return "ZebraROTriggerSpec";
	}
}
