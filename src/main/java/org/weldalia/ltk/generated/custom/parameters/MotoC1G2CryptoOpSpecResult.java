/*
 * Converts a vendor-specific LLRP custom parameter, with vendor identifier 161 and subtype 497,
 * between bits and three fields: a result value, an opSpecID and a variable-length dataBits array.
 * decodeBinarySpecific reads the fields in order with a running index, sizing dataBits from a
 * leading count. encodeBinarySpecific appends the same fields in the same order. Every constructor
 * except the no-argument one decodes through the inherited decodeBinary.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoC1G2CryptoOpSpecResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.BitArray_HEX;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

/**
 * MotoC1G2CryptoOpSpecResult is a custom parameter
 */
@SuppressWarnings("unused")
public class MotoC1G2CryptoOpSpecResult extends Custom
{
    /**
     * Subtype stored by the no-argument constructor. A decoded object instead holds the subtype
     * read from its bits.
     */
    public static final int PARAMETER_SUBTYPE = 497;
    
    private static final Logger logger = Logger.getLogger(MotoC1G2CryptoOpSpecResult.class);

    /**
     * Its width on the wire comes from MotoC1G2CryptoOpSpecResultType.length(), which decode uses
     * to step to opSpecID.
     */
    protected MotoC1G2CryptoOpSpecResultType

        result;
    protected UnsignedShort
    
        opSpecID;
    /**
     * Variable-length array, decoded from its count field plus its elements.
     */
    protected BitArray_HEX

        dataBits;

    /**
     * Constructor with no parameters.
     */
    public MotoC1G2CryptoOpSpecResult()
    {
        super();

        // Presets the first two fields that encodeBinarySpecific writes. All other fields remain
        // null until set.
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

 
    /**
     * Constructor to create parameter from binary representation.
     *
     * @param llrpBits bits
     */
    public MotoC1G2CryptoOpSpecResult(LLRPBitList llrpBits)
    {
        // Relies on the inherited decodeBinary to set every field, including vendor and subtype,
        // from the bits.
        this.decodeBinary(llrpBits);
    }

    /**
     * Length of bits needed to represent this parameter.
     */
    public static Integer length()
    {
        // Returns 0 regardless of content; the encoded size is the size of encodeBinarySpecific's
        // result.
        return 0;
    }

    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#decodeBinarySpecific(org.weldalia.ltk.types.LLRPBitList)
     */
    @Override
    protected void decodeBinarySpecific(LLRPBitList llrpBits)
    {
        // The list must begin at the vendor identifier. Every later position is the running sum of
        // the widths before it.
        vendorIdentifier = new UnsignedInteger(llrpBits.subList(0, UnsignedInteger.length()));

        int currentIndex = UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(llrpBits
                .subList(currentIndex, UnsignedInteger.length()));

        currentIndex += UnsignedInteger.length();
        result = new MotoC1G2CryptoOpSpecResultType(llrpBits.subList(currentIndex,
                MotoC1G2CryptoOpSpecResultType.length()));

        currentIndex += MotoC1G2CryptoOpSpecResultType.length();
        opSpecID = new UnsignedShort(llrpBits.subList(currentIndex, UnsignedShort.length()));
        currentIndex += UnsignedShort.length();

        // Peeks at the element count without moving currentIndex, since the array is given the
        // count again as its first bits.
        short dataBitsLength = (new UnsignedShort(
                llrpBits.subList(currentIndex, UnsignedShort.length()))).toShort();

        // the array is decoded together with its leading length field
        int length = UnsignedShort.length() + dataBitsLength * BitArray_HEX.length();
        // dataBits is the last field read; nothing after it in the list is examined.
        dataBits = new BitArray_HEX(llrpBits.subList(currentIndex, length));

        int rest = length % 8;
    }
    
    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#encodeBinarySpecific()
     */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        // Appends fields in exactly the order decodeBinarySpecific reads them, so the two methods
        // have to change together.
        LLRPBitList resultBits = new LLRPBitList();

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

        if (opSpecID == null)
        {
            logger.warn(" opSpecID not set");
        }

        resultBits.append(opSpecID.encodeBinary());

        if (dataBits == null)
        {
            logger.warn(" dataBits not set");
        }
      
        // dataBits is the final field; no padding is appended after it.
        resultBits.append(dataBits.encodeBinary());

        return resultBits;
    }
     

    /**
     * @return the dataBits
     */
    public BitArray_HEX getDataBits()
    {
        return this.dataBits;
    }
    
    @Override
    public String getName()
    {
        return "MotoC1G2CryptoOpSpecResult";
    }

    /**
     * @return the opSpecID
     */
    public UnsignedShort getOpSpecID()
    {
        return this.opSpecID;
    }

    /**
     * @return the result
     */
    public MotoC1G2CryptoOpSpecResultType getResult()
    {
        return this.result;
    }
    
    /**
     * @param dataBits the dataBits to set
     */
    public void setDataBits(BitArray_HEX dataBits)
    {
        this.dataBits = dataBits;
    }
    
    /**
     * @param opSpecID the opSpecID to set
     */
    public void setOpSpecID(UnsignedShort opSpecID)
    {
        this.opSpecID = opSpecID;
    }
    
    /**
     * @param result the result to set
     */
    public void setResult(MotoC1G2CryptoOpSpecResultType result)
    {
        this.result = result;
    }

    /**
     * Constructor to create parameter from parameter representation.
     *
     * @param otherParameter parameter
     */
    public MotoC1G2CryptoOpSpecResult(Custom otherParameter)
    {
        // Round-trips the other parameter through its bit form. Vendor and subtype are taken from
        // those bits as they are.
        this.decodeBinary(otherParameter.encodeBinary());
    }

}
