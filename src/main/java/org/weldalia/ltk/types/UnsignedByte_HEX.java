/*
 * Holds a byte as a non-negative int in the inherited field a and renders it in hexadecimal; the
 * numeric and string constructors all funnel into the int constructor, which shifts negative
 * inputs up by 256 before the inherited range check.
 */
package org.weldalia.ltk.types;

import java.math.BigInteger;

/**
 *	Unsigned Byte type displayed in HEX format.
 *
 */
public class UnsignedByte_HEX extends UnsignedByte
{

	public UnsignedByte_HEX()
	{
		a=0;
	}

	public UnsignedByte_HEX(byte  b) {
		this((int) b);
	}
	
	
	public UnsignedByte_HEX(int a)
	{
		super();
		//do something to allow for signed ints:
		if (a < 0)
			this.a = (a + 256);
		else
			this.a=a;
		if(!inRange(this.a))
			throw new IllegalArgumentException("value " + a + " not in range allowed for UnsignedByte_HEX");
	}
	
	public UnsignedByte_HEX(String a)
	{
		this(Integer.parseInt(a, 16));
		if (!inRange(this.a))
			throw new IllegalArgumentException("value " + a + " not in range");
	}
	
	public UnsignedByte_HEX(String value, int radix)
	{
		// BigInteger.intValue keeps only the low 32 bits, so a larger number wraps before the int
		// constructor checks it.
		this(new BigInteger(value, radix).intValue());
	}
	
	public UnsignedByte_HEX(LLRPBitList binaryBlock)
	{
		decodeBinary(binaryBlock);
	}
	
	public UnsignedByte_HEX(LLRPBitList binaryBlock, int offset, int length)
	{
		this(binaryBlock.subList(offset, length));
	}
	

	public String toString()
	{
		return toString(16);
	}
	
	public String toString(int radix)
	{
		return Integer.toString(a, radix).replace("-", "");
	}
}
