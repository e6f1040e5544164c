/*
 * Converts one vendor-specific LLRP custom parameter, with vendor identifier 161 and subtype 496,
 * between its bit form and nine typed fields. decodeBinarySpecific walks the bit list with a
 * running index and reads each field at its fixed width. The exception is iChallenge, whose width
 * comes from a leading count and which is followed by padding to a byte boundary.
 * encodeBinarySpecific appends the same fields in the same order. The bit-list and Custom
 * constructors both go through the inherited decodeBinary. The no-argument constructor presets
 * only the vendor and subtype, so every other field stays null until its setter is called.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedIntegerArray;
import org.weldalia.ltk.types.UnsignedShort;

/**
 *
 *    <parameterDefinition vendorIdentifier="161" parameterSubtype="496">
 *        <fieldDefinition type="u16">
 *            <fieldName>OpSpecID</fieldName>
 *        </fieldDefinition>
 *        <fieldDefinition type="u32">
 *            <fieldName>AccessPassword</fieldName>
 *        </fieldDefinition>        
 *        <fieldDefinition type="u8">
 *            <fieldName>KeyID</fieldName>
 *        </fieldDefinition>
 *        <fieldDefinition type="u32v">
 *            <fieldName>iChallenge</fieldName>
 *        </fieldDefinition>
 *        <fieldDefinition type="bit">
 *            <fieldName>CustomData</fieldName>
 *        </fieldDefinition>
 *        <fieldDefinition type="Reserved">
 *            <fieldName>Reserved</fieldName>
 *            <bitCount>7</bitCount>
 *        </fieldDefinition>        
 *        <fieldDefinition type="u8">
 *            <fieldName>Profile</fieldName>
 *        </fieldDefinition>
 *        <fieldDefinition type="u16">
 *            <fieldName>Offset</fieldName>
 *        </fieldDefinition>
 *        <fieldDefinition type="u8">
 *            <fieldName>BlockCount</fieldName>
 *        </fieldDefinition>
 *        <fieldDefinition type="u8">
 *            <fieldName>ProtMode</fieldName>
 *        </fieldDefinition>
 *    </parameterDefinition>      
 */
@SuppressWarnings("unused")
public class MotoC1G2Crypto extends Custom
{
    /**
     * Subtype stored by the no-argument constructor. Decoding reads the subtype from the bits
     * instead, so a decoded object holds whatever value those bits carry.
     */
    public static final int PARAMETER_SUBTYPE = 496;
    
    /**
     * Shared by all instances and used only for the "not set" warnings in encodeBinarySpecific.
     */
    private static final Logger logger = Logger.getLogger(MotoC1G2Crypto.class);

    protected UnsignedShort

        opSpecID;
    protected UnsignedInteger
    
        accessPassword;
    protected UnsignedByte

        keyID;
    /**
     * Variable-length field. On decode it is built from the bits of its count field together with
     * its elements, not from the elements alone.
     */
    protected UnsignedIntegerArray
    
        iChallenge;
    /**
     * A single bit per the definition above, followed on the wire by the 7 reserved bits.
     */
    protected Bit

        customData;
    protected UnsignedByte
    
        profile;
    protected UnsignedShort

        offset;
    protected UnsignedByte
    
        blockCount;
    protected UnsignedByte
    
        protMode;
    
    /**
     * Seven reserved bits held per instance. Encoding appends them after customData, and decoding
     * steps over their length without reading them.
     */
    private BitList reserved = new BitList(7);

    /**
     * Constructor with no parameters.
     */
    public MotoC1G2Crypto()
    {
        super();

        // These inherited fields are written first by encodeBinarySpecific, so presetting them
        // here makes a new object encode with this vendor and subtype.
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

 
    /**
     * Constructor to create parameter from binary representation.
     *
     * @param llrpBits bits
     */
    public MotoC1G2Crypto(LLRPBitList llrpBits)
    {
        // Nothing is preset here. The inherited decodeBinary is relied on to fill every field,
        // including vendor and subtype, from the given bits.
        this.decodeBinary(llrpBits);
    }

    /**
     * Length of bits needed to represent this parameter.
     */
    public static Integer length()
    {
        // Returns 0 whatever the fields hold. The real encoded size has to be taken from the
        // result of encodeBinarySpecific.
        return 0;
    }

    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#decodeBinarySpecific(org.weldalia.ltk.types.LLRPBitList)
     */
    @Override
    protected void decodeBinarySpecific(LLRPBitList llrpBits)
    {
        // Reading starts at index 0, so the list must begin at the vendor identifier. Each later
        // field is found only by adding up the widths of the fields before it, so the read order
        // must match the encode order exactly.
        vendorIdentifier = new UnsignedInteger(llrpBits.subList(0, UnsignedInteger.length()));
                
        int currentIndex = UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(llrpBits
                .subList(currentIndex, UnsignedInteger.length()));
        
        currentIndex += UnsignedInteger.length();
        opSpecID = new UnsignedShort(llrpBits
                .subList(currentIndex, UnsignedShort.length()));

        currentIndex += UnsignedShort.length();
        accessPassword = new UnsignedInteger(llrpBits
                .subList(currentIndex, UnsignedInteger.length()));

        currentIndex += UnsignedInteger.length();
        keyID = new UnsignedByte(llrpBits
                .subList(currentIndex, UnsignedByte.length()));

        currentIndex += UnsignedByte.length();

        // Peeks at the element count without advancing currentIndex, because the array constructor
        // below is given the count field again along with its elements.
        short iChallengeLength = (new UnsignedShort(
                llrpBits.subList(currentIndex, UnsignedShort.length())))
                .toShort();

        // Width of the whole array field, count included. If UnsignedShort.length() were 16 and
        // UnsignedIntegerArray.length() were 32, a count of 3 would give 16 + 3*32 = 112 bits.
        int length = UnsignedShort.length() + iChallengeLength
                * UnsignedIntegerArray.length();
        iChallenge = new UnsignedIntegerArray(
                llrpBits.subList(currentIndex, length));

        currentIndex += length;
        // Rounds the index up by the array width's remainder modulo 8. For example, length 13
        // gives rest 5, so 3 more bits are skipped; a length that is already a multiple of 8 skips
        // nothing.
        int rest = length % 8;

        if (rest > 0)
        {
            currentIndex += 8 - rest;
        }

        // Read after any padding, so it starts where the rounded index points.
        customData = new Bit(llrpBits.subList(currentIndex, Bit.length()));

        // Skips customData and the reserved bits in one step. The reserved bits are never read, so
        // their values have no effect on decoding.
        currentIndex += Bit.length() + reserved.length();
        profile = new UnsignedByte(llrpBits.subList(currentIndex, UnsignedByte.length()));

        currentIndex += UnsignedByte.length();
        offset = new UnsignedShort(llrpBits.subList(currentIndex, UnsignedShort.length()));

        currentIndex += UnsignedShort.length();
        blockCount = new UnsignedByte(llrpBits.subList(currentIndex, UnsignedByte.length()));

        currentIndex += UnsignedByte.length();
        // protMode is the last field read; any bits after it in the list are not examined by this
        // method.
        protMode = new UnsignedByte(llrpBits.subList(currentIndex, UnsignedByte.length()));

        currentIndex += UnsignedByte.length();
    }
    
    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#encodeBinarySpecific()
     */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        // Appends fields in the same order decodeBinarySpecific reads them. Reordering one side
        // without the other would shift every later field.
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

        if (keyID == null)
        {
            logger.warn(" keyID not set");
        }

        resultBits.append(keyID.encodeBinary());

        if (iChallenge == null)
        {
            logger.warn(" iChallenge not set");
        }

        resultBits.append(iChallenge.encodeBinary());

        if (customData == null)
        {
            logger.warn(" customData not set");
        }

        resultBits.append(customData.encodeBinary());

        // Reserved bits go directly after customData, matching the single combined skip in
        // decodeBinarySpecific.
        resultBits.append(reserved.encodeBinary());

        if (profile == null)
        {
            logger.warn(" profile not set");
        }

        resultBits.append(profile.encodeBinary());

        if (offset == null)
        {
            logger.warn(" offset not set");
        }

        resultBits.append(offset.encodeBinary());

        if (blockCount == null)
        {
            logger.warn(" blockCount not set");
        }

        resultBits.append(blockCount.encodeBinary());

        if (protMode == null)
        {
            logger.warn(" protMode not set");
        }

        resultBits.append(protMode.encodeBinary());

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
     * @return the blockCount
     */
    public UnsignedByte getBlockCount()
    {
        return this.blockCount;
    }
    

    /**
     * @return the customData
     */
    public Bit getCustomData()
    {
        return this.customData;
    }
    
    /**
     * @return the iChallenge
     */
    public UnsignedIntegerArray getIChallenge()
    {
        return this.iChallenge;
    }
    
    /**
     * @return the keyID
     */
    public UnsignedByte getKeyID()
    {
        return this.keyID;
    }
    
    @Override
    public String getName()
    {
        // Fixed literal; it does not depend on the subtype value held in the object.
        return "MotoC1G2Crypto";
    }

    /**
     * @return the offset
     */
    public UnsignedShort getOffset()
    {
        return this.offset;
    }
    
    /**
     * @return the opSpecID
     */
    public UnsignedShort getOpSpecID()
    {
        return this.opSpecID;
    }
    
    /**
     * @return the profile
     */
    public UnsignedByte getProfile()
    {
        return this.profile;
    }
    
    /**
     * @return the protMode
     */
    public UnsignedByte getProtMode()
    {
        return this.protMode;
    }
    
    /**
     * @param accessPassword the accessPassword to set
     */
    public void setAccessPassword(UnsignedInteger accessPassword)
    {
        // Keeps the reference passed in, with no copy or range check. The same holds for every
        // setter in this class.
        this.accessPassword = accessPassword;
    }
    
    /**
     * @param blockCount the blockCount to set
     */
    public void setBlockCount(UnsignedByte blockCount)
    {
        this.blockCount = blockCount;
    }
    
    /**
     * @param customData the customData to set
     */
    public void setCustomData(Bit customData)
    {
        this.customData = customData;
    }

    /**
     * @param challenge the iChallenge to set
     */
    public void setIChallenge(UnsignedIntegerArray challenge)
    {
        this.iChallenge = challenge;
    }
    
    /**
     * @param keyID the keyID to set
     */
    public void setKeyID(UnsignedByte keyID)
    {
        this.keyID = keyID;
    }
    
    /**
     * @param offset the offset to set
     */
    public void setOffset(UnsignedShort offset)
    {
        this.offset = offset;
    }
    
    /**
     * @param opSpecID the opSpecID to set
     */
    public void setOpSpecID(UnsignedShort opSpecID)
    {
        this.opSpecID = opSpecID;
    }
    
    /**
     * @param profile the profile to set
     */
    public void setProfile(UnsignedByte profile)
    {
        this.profile = profile;
    }
    
    /**
     * @param protMode the protMode to set
     */
    public void setProtMode(UnsignedByte protMode)
    {
        this.protMode = protMode;
    }

  /**
     * Constructor to create parameter from parameter representation.
     *
     * @param otherParameter parameter
     */
    public MotoC1G2Crypto(Custom otherParameter)
    {
        // Re-encodes the other parameter and decodes those bits into this object. vendorIdentifier
        // and parameterSubtype are taken from the bits as they are.
        this.decodeBinary(otherParameter.encodeBinary());
    }
}
