/*
 * Represents a vendor-specific LLRP custom parameter whose payload is a single
 * BrandIDCheckResultType value, and converts it to and from bits. Encoding and decoding use the
 * same field order: vendor identifier, parameter subtype, then the result.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.BrandIDCheckResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

/**
 * Custom parameter carrying the result of a BrandIDCheck command.
 */
public class BrandIDCheckStatus extends Custom
{
    /**
     * Matches the 712 stored by the no-argument constructor.
     */
    public static final int PARAMETER_SUBTYPE = 712;

    private static final Logger logger = Logger.getLogger(BrandIDCheckStatus.class);
    protected BrandIDCheckResultType result; 

    /**
     * Leaves result null; call setResult before encoding.
     */
    public BrandIDCheckStatus()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(712);
    }

    /**
     * Re-reads a generic Custom as this type by encoding it and decoding those bits.
     */
    public BrandIDCheckStatus(Custom msgParm)
    {
        decodeBinary(msgParm.encodeBinary());
    }

    public BrandIDCheckStatus(LLRPBitList list)
    {
        decodeBinary(list);
    }
    /**
     * @return the length of this parameter.
     */
    public static Integer length()
    {
        return 0;
    }

    /**
     * Reads three consecutive fields with the (list, start, length) constructors; the result
     * starts after two UnsignedInteger widths.
     */
    @Override
    protected void decodeBinarySpecific(LLRPBitList binary)
    {
        int start = 0;
        int end = 0;
        vendorIdentifier = new UnsignedInteger(binary, start, UnsignedInteger.length());

        start = end + UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(binary, start, UnsignedInteger.length());

        start = start + UnsignedInteger.length();
        result = new BrandIDCheckResultType(binary, start, BrandIDCheckResultType.length());

        end = start + BrandIDCheckResultType.length();

    }

    public LLRPBitList encodeBinarySpecific()
    {

        LLRPBitList resultBits = new LLRPBitList();

        // Each missing field is logged, but its encodeBinary call still runs, so a null field
        // throws NullPointerException right after the warning.
        if (vendorIdentifier == null)
        {
            logger.warn(" vendorIdentifier not set");
        }
        resultBits.append(vendorIdentifier.encodeBinary());
        if (parameterSubtype == null)
        {
            logger.warn(" parameterSubtype not set");
        }
        resultBits.append(parameterSubtype.encodeBinary());

        if (result == null)
        {
            logger.warn(" result not set");
        }
        resultBits.append(result.encodeBinary());

        return resultBits;
    }

    public String getName()
    {
        return "BrandIDCheckStatus";
    }

    /**
     * @return the result
     */
    public BrandIDCheckResultType getResult()
    {
        return result;
    }

    /**
     * @param value the result to set
     */
    public void setResult(BrandIDCheckResultType value)
    {
        this.result = value;
    }
}
