/*
 * Wraps a single signed short phase value in a custom parameter. The no-argument constructor puts
 * 161 and 709 into the inherited header fields. encodeBinarySpecific writes those two fields
 * followed by the phase, and a reads the same three fields back at a running offset.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;

public class MotoTagPhase extends Custom
{

    /**
     * Identifier of this parameter
     **/
    public static final int PARAMETER_SUBTYPE = 709;

    private static final Logger logger = Logger.getLogger(MotoTagPhase.class);

    protected SignedShort phase; // 16 bit(s).

    public MotoTagPhase()
    {
        this.d = new UnsignedInteger(161);
        this.e = new UnsignedInteger(709);
    }

    public MotoTagPhase(
        Custom parameter)
    {
        // Converts a generic Custom by re-encoding it and decoding the bits with this layout.
        decodeBinary(parameter.encodeBinary());
    }

    public MotoTagPhase(
        LLRPBitList bitList)
    {
        decodeBinary(bitList);
    }

    /**
     * Decodes the fields of this parameter from the given bit list.
     **/
    @Override
    protected void a(
        LLRPBitList bitList)
    {
        int offset = 0;

        this.d = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        this.e = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // The phase directly follows the two header fields and is the only value after them. The
        // decoded layout is therefore two UnsignedInteger widths plus one SignedShort width.
        this.phase = new SignedShort(bitList.subList(offset, SignedShort.length()));
        offset += SignedShort.length();

    }

    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList bitList = new LLRPBitList();

        if (null == this.d)
        {
            logger.warn(" vendorIdentifier not set");

        }
        bitList.append(this.d.encodeBinary());

        if (null == this.e)
        {
            logger.warn(" parameterSubtype not set");

        }
        bitList.append(this.e.encodeBinary());

        if (null == this.phase)
        {
            logger.warn(" phase not set");

        }
        bitList.append(this.phase.encodeBinary());

        return bitList;
    }

    @Override
    public String getName()
    {
        return "MotoTagPhase";
    }

    public SignedShort getPhase()
    {
        // Returns the stored object itself, which is null on a new instance until setPhase is
        // called or the object is decoded.
        return this.phase;
    }

    public void setPhase(SignedShort value)
    {
        this.phase = value;
    }

    public static Integer length()
    {
        int len = 0;

        return len;
    }

}
