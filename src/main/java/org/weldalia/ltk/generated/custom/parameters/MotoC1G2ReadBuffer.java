/*
 * Converts a vendor-specific LLRP custom parameter, with vendor identifier 161 and subtype 492,
 * between bits and four fields: an opSpecID, an access password and two variable-length word
 * arrays. decodeBinarySpecific reads the fixed fields, then sizes each array by peeking at its
 * count before slicing it out. The second array's position therefore depends on the first one's
 * count. encodeBinarySpecific appends the fields in the same order, and the non-default
 * constructors decode through the inherited decodeBinary.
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
 *
 *        <fieldDefinition type="u16v-hex">
 *            <fieldName>BitCount</fieldName>
 *        </fieldDefinition>
 */
@SuppressWarnings("unused")
public class MotoC1G2ReadBuffer extends Custom
{
    /**
     * Subtype preset by the no-argument constructor. Decoding replaces it with the value found in
     * the bits.
     */
    public static final int PARAMETER_SUBTYPE = 492;
    
    private static final Logger logger = Logger.getLogger(MotoC1G2ReadBuffer.class);

    protected UnsignedShort
    
        opSpecID;
    protected UnsignedInteger
    
        accessPassword;
    /**
     * Variable-length array. Its bit width, count field included, decides where bitCount begins.
     */
    protected UnsignedShortArray_HEX

        wordPtr;
    /**
     * Second variable-length array, read from wherever wordPtr ends.
     */
    protected UnsignedShortArray_HEX

        bitCount;
    
   /**
     * Constructor with no parameters.
     */
    public MotoC1G2ReadBuffer()
    {
        super();

        // Presets vendor and subtype, the first fields written by encodeBinarySpecific; the four
        // payload fields stay null until set.
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

 
    /**
     * Constructor to create parameter from binary representation.
     *
     * @param llrpBits bits
     */
    public MotoC1G2ReadBuffer(LLRPBitList llrpBits)
    {
        // Relies on the inherited decodeBinary to fill every field from the bits.
        this.decodeBinary(llrpBits);
    }

    /**
     * Length of bits needed to represent this parameter.
     */
    public static Integer length()
    {
        // Returns 0 regardless of the array sizes; the real size is that of encodeBinarySpecific's
        // result.
        return 0;
    }

    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#decodeBinarySpecific(org.weldalia.ltk.types.LLRPBitList)
     */
    @Override
    protected void decodeBinarySpecific(LLRPBitList llrpBits)
    {
        // The list must start at the vendor identifier. Every later offset is the sum of the
        // widths before it.
        vendorIdentifier = new UnsignedInteger(llrpBits.subList(0, UnsignedInteger.length()));
        
        int currentIndex = UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(llrpBits
                .subList(currentIndex, UnsignedInteger.length()));

        currentIndex += UnsignedInteger.length();
        opSpecID = new UnsignedShort(llrpBits.subList(currentIndex, UnsignedShort.length()));

        currentIndex += UnsignedShort.length();
        accessPassword = new UnsignedInteger(llrpBits
                .subList(currentIndex, UnsignedInteger.length()));

        currentIndex += UnsignedInteger.length();
        // The element count is peeked first. wordPtr is read over its count field plus its
        // elements, and bitCount starts right after that width.
        int tempLength = UnsignedShortArray.length() + new UnsignedShort(llrpBits
                .subList(currentIndex, UnsignedShort.length())).toShort() * UnsignedShort.length();
        wordPtr = new UnsignedShortArray_HEX(llrpBits
                .subList(currentIndex, tempLength));

        // Moves to the first bit after wordPtr. If UnsignedShortArray.length() and
        // UnsignedShort.length() were both 16, a wordPtr count of 2 would span 16 + 2*16 = 48
        // bits, so bitCount's count would be read 48 bits further on.
        currentIndex += tempLength;
        tempLength = UnsignedShortArray.length() + new UnsignedShort(llrpBits
                .subList(currentIndex, UnsignedShort.length())).toShort() * UnsignedShort.length();
        bitCount = new UnsignedShortArray_HEX(llrpBits
                .subList(currentIndex, tempLength));

        // bitCount is the last field read; bits beyond it are not examined.
        currentIndex += tempLength;
    }
    
    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#encodeBinarySpecific()
     */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        // Appends fields in decode order. The two arrays must stay in this order, because decode
        // finds bitCount only by measuring wordPtr first.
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
        
        if (opSpecID == null)
        {
            logger.warn(" opSpecID not set");
        }
        
        resultBits.append(opSpecID.encodeBinary());
        
        if (accessPassword == null)
        {
            logger.warn(" accessPassword not set");
        }
        
        resultBits.append(accessPassword.encodeBinary());
        
        if (wordPtr == null)
        {
            logger.warn(" wordPtr not set");
        }
       
        // Written before bitCount, so the count it encodes determines where a decoder looks for
        // bitCount.
        resultBits.append(wordPtr.encodeBinary());
        
        if (bitCount == null)
        {
            logger.warn(" bitCount not set");
        }
          
        resultBits.append(bitCount.encodeBinary());

        return resultBits;
    }

    /**
     * @return the accessPassword
     */
    public UnsignedInteger getAccessPassword()  
    {
        return this.accessPassword;
    }
      
    /**
     * @return the bitCount
     */
    public UnsignedShortArray_HEX getBitCount()
    {
        return this.bitCount;
    }
    
    @Override
    public String getName()
    {
        return "MotoC1G2ReadBuffer";
    }
    
    /**
     * @return the opSpecID
     */
    public UnsignedShort getOpSpecID()  
    {
        return this.opSpecID;
    }
       
    /**
     * @return the wordPtr
     */
    public UnsignedShortArray_HEX getWordPtr()  
    {
        return this.wordPtr;
    }

    /**
     * @param accessPassword the accessPassword to set
     */
    public void setAccessPassword(UnsignedInteger accessPassword)  
    {
        this.accessPassword = accessPassword;
    }
    
    /**
     * @param bitCount the bitCount to set
     */
    public void setBitCount(UnsignedShortArray_HEX bitCount)
    {
        this.bitCount = bitCount;
    }
    
    /**
     * @param opSpecID the opSpecID to set
     */
    public void setOpSpecID(UnsignedShort opSpecID)  
    {
        this.opSpecID = opSpecID;
    }
        
    /**
     * @param wordPtr the wordPtr to set
     */
    public void setWordPtr(UnsignedShortArray_HEX wordPtr)
    {
        this.wordPtr = wordPtr;
    }

    /**
     * Constructor to create parameter from parameter representation.
     *
     * @param otherParameter parameter
     */
    public MotoC1G2ReadBuffer(Custom otherParameter)
    {
        // Re-encodes the other parameter and decodes those bits into this object, keeping the
        // vendor and subtype found there.
        this.decodeBinary(otherParameter.encodeBinary());
    }

}
