/*
 * Converts a vendor-specific LLRP custom parameter, with vendor identifier 161 and subtype 450,
 * between bits and a single variable-length word array, xPC. decodeBinarySpecific reads vendor and
 * subtype, then peeks at the array's count to work out how many bits belong to xPC.
 * encodeBinarySpecific appends the same three parts in the same order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

/**
 *        <fieldDefinition type="u16v-hex">
 *            <fieldName>XPC</fieldName>
 *        </fieldDefinition>
 */
@SuppressWarnings("unused")
public class MotoC1G2ExtendedPC extends Custom
{
    /**
     * Subtype stored by the no-argument constructor. Decoding takes the value from the bits
     * instead.
     */
    public static final int PARAMETER_SUBTYPE = 450;
    
    private static final Logger logger = Logger.getLogger(MotoC1G2ExtendedPC.class);
    
    /**
     * Variable-length array of 16-bit values per the definition above, decoded from its count
     * field together with its elements.
     */
    protected UnsignedShortArray_HEX

        xPC;


    /**
     * Constructor with no parameters.
     */
    public MotoC1G2ExtendedPC()
    {
        super();

        // Presets what encodeBinarySpecific writes first. xPC stays null until setXPC is called.
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

 
    /**
     * Constructor to create parameter from binary representation.
     *
     * @param llrpBits bits
     */
    public MotoC1G2ExtendedPC(LLRPBitList llrpBits)
    {
        // The inherited decodeBinary is relied on to fill vendor, subtype and xPC from the bits.
        this.decodeBinary(llrpBits);
    }

    /**
     * Length of bits needed to represent this parameter.
     */
    public static Integer length()
    {
        // Returns 0 even though xPC has a real width; use the size of encodeBinarySpecific's
        // result instead.
        return 0;
    }

    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#decodeBinarySpecific(org.weldalia.ltk.types.LLRPBitList)
     */
    @Override
    protected void decodeBinarySpecific(LLRPBitList llrpBits)
    {
        vendorIdentifier = new UnsignedInteger(llrpBits.subList(0, UnsignedInteger.length()));
    
        int currentIndex = UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(llrpBits
                .subList(currentIndex, UnsignedInteger.length()));
        currentIndex += UnsignedInteger.length();

        // Reads the count at the current position without advancing, so the same bits are passed
        // to the array constructor below.
        short xPCWordsLength = (new UnsignedShort(
                llrpBits.subList(currentIndex, UnsignedShort.length()))).toShort();
    
        // the array is decoded together with its leading length field
        int length = UnsignedShort.length() + xPCWordsLength
            * UnsignedShortArray.length();
        // xPC is the only payload field, so no further bits are read after it.
        xPC = new UnsignedShortArray_HEX(llrpBits.subList(currentIndex, length));

        int rest = length % 8;
    }
    
    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#encodeBinarySpecific()
     */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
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

        if (xPC == null)
        {
            logger.warn(" xPC not set");
        }
        
        // Vendor, subtype and then the array, the same order decodeBinarySpecific follows.
        resultBits.append(xPC.encodeBinary());

        return resultBits;
    }
    
    @Override
    public String getName()
    {
        return "MotoC1G2ExtendedPC";
    }
   
    /**
     * @return the XPC
     */
    public UnsignedShortArray_HEX getXPC()
    {
        return this.xPC;
    }
    
    /**
     * @param xPC the xPC to set
     */
    public void setXPC(UnsignedShortArray_HEX xPC)
    {
        this.xPC = xPC;
    }
     
    /**
     * Constructor to create parameter from parameter representation.
     *
     * @param otherParameter parameter
     */
    public MotoC1G2ExtendedPC(Custom otherParameter)
    {
        // Re-encodes the other parameter and decodes those bits here, keeping the vendor and
        // subtype found in them.
        this.decodeBinary(otherParameter.encodeBinary());
    }
}
