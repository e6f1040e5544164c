/*
 * Stores an array of unsigned shorts in the inherited field a and converts it to and from
 * space-separated hexadecimal text, printing each element zero-padded to a multiple of four
 * digits.
 */
package org.weldalia.ltk.types;

/**
 * 	Array of unsigned shorts displayed in HEX format.
 */
public class UnsignedShortArray_HEX extends UnsignedShortArray
{
	public UnsignedShortArray_HEX()
	{
		super();
	}

	public UnsignedShortArray_HEX(int arraylength)
	{
		super(arraylength);
	}

	public UnsignedShortArray_HEX(String values)
	{
		decodeXML(values);
	}
	
	public UnsignedShortArray_HEX(LLRPBitList binaryForm)
	{
		super(binaryForm);
	}
	
	public UnsignedShortArray_HEX(LLRPBitList binaryForm, int offset, int length)
	{
		this(binaryForm.subList(offset, length));
	}

	
	public UnsignedShortArray_HEX(short [] array)
	{
		super();
		a = new UnsignedShort[array.length];
		for (int i=0; i<array.length; i++)
		{
			a[i] = new UnsignedShort(array[i]);
		}
	}

	public void decodeXML(String s) {
		// An empty string gives a zero-length array; split would otherwise return one empty token
		// and leave a single null slot.
		if(s.equals(""))
		{
			a=new UnsignedShort[0];
			return;
		}
		String[] shortSplit=s.split(" ");
		a=new UnsignedShort[shortSplit.length];
		// Empty tokens from doubled spaces leave null slots, which toString skips; for example "a
		// b" splits into three tokens and a[1] stays null.
		for (int i=0; i<shortSplit.length; i++)
			if (!shortSplit[i].equals(""))
				a[i]= new UnsignedShort(Integer.parseInt(shortSplit[i],16));
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		for (UnsignedShort us : a)
		{
			if (us != null)
			{
				sb.append(" ");				
				String str = us.toString(16);
				// Pads to the next multiple of four digits: "1f" has remainder 2, gains two zeros
				// and prints as "001f".
				int remainder = str.length() % 4;
				StringBuffer sb2 = new StringBuffer();
				if (remainder != 0)  
					for (int i = 0; i < (4-remainder); i++)
					sb2.append("0");
				sb.append(sb2.append(str));
			}
		}

		// Each element is prefixed with a space, so only the leading one is removed to leave
		// single separators.
		if (sb.length() > 0 && sb.toString().startsWith(" "))
			sb.deleteCharAt(0);	
			
		return sb.toString();
	}

}
