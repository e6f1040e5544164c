/*
 * Converts one vendor custom parameter between a bit list and typed fields, in the same layout as
 * the area read-lock parameter but with write-lock mask and action arrays. decodeBinarySpecific
 * reads the header, opSpecID, the area group pointer, the two count-prefixed arrays and the
 * password with a running offset, then steps over a reserved block. encodeBinarySpecific emits the
 * same pieces in the same order. This class keeps its own copy of the array-width helper, so a
 * change to the prefix rule has to be made in each class.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

public class MotoFujitsuAreaWriteLock
		extends
			org.weldalia.ltk.generated.parameters.Custom {

	/**
	 * Only the default constructor writes this value into parameterSubtype; decoding keeps
	 * whatever subtype the bits carry.
	 */
	public static final int PARAMETER_SUBTYPE = 481;
	private final static Logger logger = Logger.getLogger(MotoFujitsuAreaWriteLock.class);

	protected UnsignedShort opSpecID;
	protected UnsignedByte areaGroupPointer;
	protected UnsignedShortArray_HEX areaWriteLockMask;
	protected UnsignedShortArray_HEX areaWriteLockAction;
	protected UnsignedInteger areaGroupPassword;
		
	/**
	 * Fixed-width trailing block: encoding emits it and decoding skips it, so only its length
	 * affects the layout.
	 */
	private org.weldalia.ltk.types.BitList reserved = new org.weldalia.ltk.types.BitList(32);

	// Constructor
	public MotoFujitsuAreaWriteLock()
	{
		// Presets the header so that a parameter built with setters encodes with this vendor
		// identifier and subtype.
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(MotoFujitsuAreaWriteLock.PARAMETER_SUBTYPE);
	}
	
	// Constructor
	public MotoFujitsuAreaWriteLock(org.weldalia.ltk.generated.parameters.Custom custom)
	{
		// Re-encodes the generic Custom and decodes those bits, so the typed fields mirror its
		// content.
		decodeBinary(custom.encodeBinary());
	}
	
	// Constructor
	public MotoFujitsuAreaWriteLock(LLRPBitList list)
	{
		decodeBinary(list);
	}
		
	public static Integer length()
	{
		// Returns 0 for every instance; the real encoded width depends on the two array counts and
		// is not computed here.
		int len = 0;
		return len;
	}
		
	@Override
	protected void decodeBinarySpecific(LLRPBitList list) {
		
		int pos;
		pos = 0;
		
		// Reads the header in order; pos advances by each width so the next slice starts where the
		// last one ended.
		vendorIdentifier = new UnsignedInteger(list.subList(pos, org.weldalia.ltk.types.UnsignedInteger.length()));	
		pos += org.weldalia.ltk.types.UnsignedInteger.length();
		
		parameterSubtype = new UnsignedInteger(list.subList(pos, org.weldalia.ltk.types.UnsignedInteger.length()));	
		pos += org.weldalia.ltk.types.UnsignedInteger.length();

		this.opSpecID = new UnsignedShort(list.subList(pos, org.weldalia.ltk.types.UnsignedShort.length()));
		pos += org.weldalia.ltk.types.UnsignedShort.length();

		this.areaGroupPointer = new UnsignedByte(list.subList(pos, org.weldalia.ltk.types.UnsignedByte.length()));
		pos += org.weldalia.ltk.types.UnsignedByte.length();

		// The mask's width is taken from its own count prefix, and that prefix stays inside the
		// slice handed to the array constructor.
		int maskLength = arrayBitLength(list, pos);
		this.areaWriteLockMask = new UnsignedShortArray_HEX(list.subList(pos, maskLength));
		pos += maskLength;

		// The action array follows the mask directly, so its start depends on the mask's count.
		int actionLength = arrayBitLength(list, pos);
		this.areaWriteLockAction = new UnsignedShortArray_HEX(list.subList(pos, actionLength));
		pos += actionLength;

		// The password offset floats with both array counts.
		this.areaGroupPassword = new UnsignedInteger(list.subList(pos, org.weldalia.ltk.types.UnsignedInteger.length()));
		pos += org.weldalia.ltk.types.UnsignedInteger.length();
		
		// Advances past the reserved bits without reading them, so pos marks the end of the
		// layout.
		pos += reserved.length();
	}

	/**
	 * Reads the count word at pos and returns the width of prefix plus elements. For example, a
	 * count of 2 yields three UnsignedShort widths, and a count of 0 yields one.
	 */
	private static int arrayBitLength(LLRPBitList list, int pos) {
		int words = new UnsignedShort(list.subList(pos, UnsignedShort.length())).toInteger();
		return UnsignedShort.length() + words * UnsignedShort.length();
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList finalResult = new LLRPBitList();
		// Eight slots match the eight pieces appended below; adding a field requires enlarging
		// this array.
		LLRPBitList resultArray[] = new LLRPBitList[8];
		int count = 0;
		// Each block logs when its field is unset and then encodes it. The order here must match
		// decodeBinarySpecific exactly.
		if(vendorIdentifier == null)
			logger.warn(" vendorIdentifier not set");
		resultArray[count++] = vendorIdentifier.encodeBinary(); 

		if(parameterSubtype == null)
			logger.warn(" parameterSubtype not set");
		resultArray[count++] = parameterSubtype.encodeBinary(); 

		if(opSpecID == null)
			logger.warn(" opSpecID not set");
		resultArray[count++] = this.opSpecID.encodeBinary();

		if(areaGroupPointer == null)
			logger.warn(" areaGroupPointer not set");
		resultArray[count++] = this.areaGroupPointer.encodeBinary();

		if(areaWriteLockMask == null)
			logger.warn(" areaWriteLockMask not set");
		resultArray[count++] = this.areaWriteLockMask.encodeBinary();

		if(areaWriteLockAction == null)
			logger.warn(" areaWriteLockAction not set");
		resultArray[count++] = this.areaWriteLockAction.encodeBinary();

		if(areaGroupPassword == null)
			logger.warn(" areaGroupPassword not set");
		resultArray[count++] = this.areaGroupPassword.encodeBinary();

		// reserved needs no null check, because its declaration initializes it and nothing
		// reassigns it.
		resultArray[count++] = this.reserved.encodeBinary();
		
		// Joins the pieces in slot order to form the parameter's specific bits.
		for (LLRPBitList b : resultArray)
			finalResult.append(b);
		return finalResult;
	}

	public UnsignedInteger getAreaGroupPassword() {
		return areaGroupPassword;
	}

	public UnsignedByte getAreaGroupPointer() {
		return areaGroupPointer;
	}

	public UnsignedShortArray_HEX getAreaWriteLockAction() {
		return areaWriteLockAction;
	}

	public UnsignedShortArray_HEX getAreaWriteLockMask() {
		return areaWriteLockMask;
	}

	@Override
	public String getName() {
		return "MotoFujitsuAreaWriteLock";
	}

	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public void setAreaGroupPassword(UnsignedInteger areaGroupPassword) {
		this.areaGroupPassword = areaGroupPassword;
	}

	public void setAreaGroupPointer(UnsignedByte areaGroupPointer) {
		this.areaGroupPointer = areaGroupPointer;
	}

	public void setAreaWriteLockAction(UnsignedShortArray_HEX areaWriteLockAction) {
		this.areaWriteLockAction = areaWriteLockAction;
	}

	public void setAreaWriteLockMask(UnsignedShortArray_HEX areaWriteLockMask) {
		this.areaWriteLockMask = areaWriteLockMask;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}
}
