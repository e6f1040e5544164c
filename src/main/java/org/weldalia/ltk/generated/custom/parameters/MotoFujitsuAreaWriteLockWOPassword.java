/*
 * Converts one vendor custom parameter between a bit list and typed fields. The layout is shorter
 * than the write-lock one: after the header, opSpecID and area group pointer it holds a single
 * count-prefixed action array and no password, followed by a reserved block. decodeBinarySpecific
 * reads these with a running offset, and encodeBinarySpecific emits them in the same order.
 * Because only one array varies in size, the reserved block's position depends on that array's
 * count alone.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

public class MotoFujitsuAreaWriteLockWOPassword
		extends
			org.weldalia.ltk.generated.parameters.Custom {

	/**
	 * Written into parameterSubtype only by the default constructor; decoded objects keep the
	 * subtype from their bits.
	 */
	public static final int PARAMETER_SUBTYPE = 483;
	private final static Logger logger = Logger.getLogger(MotoFujitsuAreaWriteLockWOPassword.class);

	protected UnsignedShort opSpecID;
	protected UnsignedByte areaGroupPointer;
	protected UnsignedShortArray_HEX areaWriteLockWOPasswordAction;
		
	/**
	 * Trailing fixed-width block that encoding appends and decoding skips unread.
	 */
	private org.weldalia.ltk.types.BitList reserved = new org.weldalia.ltk.types.BitList(32);

	// Constructor
	public MotoFujitsuAreaWriteLockWOPassword()
	{
		// Presets the header for objects assembled through setters.
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(MotoFujitsuAreaWriteLockWOPassword.PARAMETER_SUBTYPE);
	}
	
	// Constructor
	public MotoFujitsuAreaWriteLockWOPassword(org.weldalia.ltk.generated.parameters.Custom custom)
	{
		// Decodes the re-encoded bits of the generic Custom so that the typed fields match it.
		decodeBinary(custom.encodeBinary());
	}
	
	// Constructor
	public MotoFujitsuAreaWriteLockWOPassword(LLRPBitList list)
	{
		decodeBinary(list);
	}
		
	public static Integer length()
	{
		// Returns 0 for every instance; the width varies with the action array's count and is not
		// computed here.
		int len = 0;
		return len;
	}
		
	@Override
	protected void decodeBinarySpecific(LLRPBitList list) {
		
		int pos;
		pos = 0;
		
		// pos moves forward by each field's width after its slice is read, so the order of these
		// reads is the layout.
		vendorIdentifier = new UnsignedInteger(list.subList(pos, org.weldalia.ltk.types.UnsignedInteger.length()));	
		pos += org.weldalia.ltk.types.UnsignedInteger.length();
		
		parameterSubtype = new UnsignedInteger(list.subList(pos, org.weldalia.ltk.types.UnsignedInteger.length()));	
		pos += org.weldalia.ltk.types.UnsignedInteger.length();

		this.opSpecID = new UnsignedShort(list.subList(pos, org.weldalia.ltk.types.UnsignedShort.length()));
		pos += org.weldalia.ltk.types.UnsignedShort.length();

		this.areaGroupPointer = new UnsignedByte(list.subList(pos, org.weldalia.ltk.types.UnsignedByte.length()));
		pos += org.weldalia.ltk.types.UnsignedByte.length();

		// The width is read from the count prefix at pos; the slice passed on includes that prefix
		// together with the words.
		int actionLength = arrayBitLength(list, pos);
		this.areaWriteLockWOPasswordAction = new UnsignedShortArray_HEX(list.subList(pos, actionLength));
		pos += actionLength;
		
		// Steps over the reserved bits so that pos ends past the whole layout.
		pos += reserved.length();
	}

	/**
	 * Reads the count at pos and returns the prefix width plus one UnsignedShort width per
	 * element. A count of 5 gives six widths, and a count of 0 gives only the prefix.
	 */
	private static int arrayBitLength(LLRPBitList list, int pos) {
		int words = new UnsignedShort(list.subList(pos, UnsignedShort.length())).toInteger();
		return UnsignedShort.length() + words * UnsignedShort.length();
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList finalResult = new LLRPBitList();
		// Six slots match the six pieces appended below, one for each field.
		LLRPBitList resultArray[] = new LLRPBitList[6];
		int count = 0;
		// Fields are encoded in decode order; any reordering shifts every later offset.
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

		if(areaWriteLockWOPasswordAction == null)
			logger.warn(" areaWriteLockWOPasswordAction not set");
		resultArray[count++] = this.areaWriteLockWOPasswordAction.encodeBinary();

		// No null check is needed, because reserved is initialized at its declaration and never
		// reassigned.
		resultArray[count++] = this.reserved.encodeBinary();
		
		// Joins the six pieces in order into the result.
		for (LLRPBitList b : resultArray)
			finalResult.append(b);
		return finalResult;
	}

	public UnsignedByte getAreaGroupPointer() {
		return areaGroupPointer;
	}

	public UnsignedShortArray_HEX getAreaWriteLockWOPasswordAction() {
		return areaWriteLockWOPasswordAction;
	}

	@Override
	public String getName() {
		return "MotoFujitsuAreaWriteLockWOPassword";
	}

	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public void setAreaGroupPointer(UnsignedByte areaGroupPointer) {
		this.areaGroupPointer = areaGroupPointer;
	}

	public void setAreaWriteLockWOPasswordAction(UnsignedShortArray_HEX areaWriteLockWOPasswordAction) {
		this.areaWriteLockWOPasswordAction = areaWriteLockWOPasswordAction;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}
}
