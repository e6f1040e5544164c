/*
 * Converts a vendor-specific LLRP custom parameter, with vendor identifier 161 and subtype 400,
 * between bits and a version number followed by seven one-bit capability flags and one reserved
 * bit. Every field has a fixed width, so decodeBinarySpecific steps a running index by each type's
 * length in the same order that encodeBinarySpecific appends them. Getters and setters expose each
 * field directly, and all constructors except the no-argument one decode through the inherited
 * decodeBinary.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

/**
 * MotoC1G2LLRPCapabilities is a custom parameter
 */
@SuppressWarnings("unused")
public class MotoC1G2LLRPCapabilities extends Custom
{
    /**
     * Subtype preset by the no-argument constructor. Decoded objects hold the subtype found in
     * their bits.
     */
    public static final int PARAMETER_SUBTYPE = 400;
    
    private static final Logger logger = Logger.getLogger(MotoC1G2LLRPCapabilities.class);

    /**
     * Read directly after the subtype and before any flag, so its width sets where the first flag
     * starts.
     */
    protected UnsignedInteger

        version;
    /**
     * Seven flags, each one Bit. Decode and encode both handle them in the declaration order shown
     * here, which is also their wire order.
     */
    protected Bit
       
        canSupportBlockPermalock,
        canSupportRecommissioning,
        canWriteUMI,
        canSupportNXPCustomCommands,
        canSupportFujitsuCustomCommands,
        canSupportImpinjCustomCommands,
        canSupportG2V2Commands;
    
    /**
     * One reserved bit after the seven flags. Encoding appends it last, and decoding only steps
     * past it without reading it.
     */
    private BitList reserved = new BitList(1);

    /**
     * Constructor with no parameters.
     */
    public MotoC1G2LLRPCapabilities()
    {
        super();

        // Presets the first two fields written by encodeBinarySpecific; version and the flags stay
        // null until set.
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

 
    /**
     * Constructor to create parameter from binary representation.
     *
     * @param llrpBits bits
     */
    public MotoC1G2LLRPCapabilities(LLRPBitList llrpBits)
    {
        // Relies on the inherited decodeBinary to fill every field from the bits, vendor and
        // subtype included.
        this.decodeBinary(llrpBits);
    }

    /**
     * Length of bits needed to represent this parameter.
     */
    public static Integer length()
    {
        // Returns 0 regardless of content; the encoded size has to be taken from
        // encodeBinarySpecific's result.
        return 0;
    }

    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#decodeBinarySpecific(org.weldalia.ltk.types.LLRPBitList)
     */
    @Override
    protected void decodeBinarySpecific(LLRPBitList llrpBits)
    {
        // The list must begin at the vendor identifier, because every position is computed from
        // index 0 by adding up the preceding widths.
        vendorIdentifier = new UnsignedInteger(llrpBits.subList(0, UnsignedInteger.length()));
          
        int currentIndex = UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(llrpBits
                .subList(currentIndex, UnsignedInteger.length()));
        
        currentIndex += UnsignedInteger.length();
        // Read at the offset just past the two header fields. Each flag below then advances the
        // index by Bit.length().
        version = new UnsignedInteger(llrpBits
                .subList(currentIndex, UnsignedInteger.length()));
        
        currentIndex += UnsignedInteger.length();
        // The flags are read one after another with no padding between them. Swapping two reads
        // would silently exchange their meanings.
        canSupportBlockPermalock = new Bit(llrpBits
                .subList(currentIndex, Bit.length()));
        
        currentIndex += Bit.length();
        canSupportRecommissioning = new Bit(llrpBits
                .subList(currentIndex, Bit.length()));
        
        currentIndex += Bit.length();
        canWriteUMI = new Bit(llrpBits
                .subList(currentIndex, Bit.length()));
        
        currentIndex += Bit.length();
        canSupportNXPCustomCommands = new Bit(llrpBits
                .subList(currentIndex, Bit.length()));
        
        currentIndex += Bit.length();
        canSupportFujitsuCustomCommands = new Bit(llrpBits
                .subList(currentIndex, Bit.length()));

        currentIndex += Bit.length();
        canSupportImpinjCustomCommands = new Bit(llrpBits
                .subList(currentIndex, Bit.length()));

        currentIndex += Bit.length();       
        canSupportG2V2Commands = new Bit(llrpBits
                .subList(currentIndex, Bit.length()));
        
        // Moves past the last flag and the reserved bit together. The index is not used
        // afterwards, so trailing bits in the list are ignored.
        currentIndex +=  Bit.length() + reserved.length();

    }
    
    /* (non-Javadoc)
     * @see org.weldalia.ltk.generated.parameters.Custom#encodeBinarySpecific()
     */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        // Appends every field in decode order: vendor, subtype, version, the seven flags in
        // declaration order, then the reserved bit.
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
                
        if (version == null)
        {
            logger.warn(" version not set");
        }
            
        resultBits.append(version.encodeBinary());             

        if (canSupportBlockPermalock == null)
        {
            logger.warn(" canSupportBlockPermalock not set");
        }
            
        // Flags are appended in the same sequence decodeBinarySpecific reads them. Changing this
        // order without changing decode would assign bits to the wrong flags.
        resultBits.append(canSupportBlockPermalock.encodeBinary());

        if (canSupportRecommissioning == null)
        {
            logger.warn(" canSupportRecommissioning not set");
        }
           
        resultBits.append(canSupportRecommissioning.encodeBinary());
            
        if (canWriteUMI == null)
        {
            logger.warn(" canWriteUMI not set");
        }
            
        resultBits.append(canWriteUMI.encodeBinary());
        
        if (canSupportNXPCustomCommands == null)
        {
            logger.warn(" canSupportNXPCustomCommands not set");
        }
            
        resultBits.append(canSupportNXPCustomCommands.encodeBinary());

        if (canSupportFujitsuCustomCommands == null)
        {
            logger.warn(" canSupportFujitsuCustomCommands not set");
        }

        resultBits.append(canSupportFujitsuCustomCommands.encodeBinary());

        if (canSupportImpinjCustomCommands == null)
        {
            logger.warn(" canSupportImpinjCustomCommands not set");
        }

        resultBits.append(canSupportImpinjCustomCommands.encodeBinary());

        if (canSupportG2V2Commands == null)
        {
            logger.warn(" canSupportG2V2Commands not set");
        }

        resultBits.append(canSupportG2V2Commands.encodeBinary());
        
        // Reserved bit last, mirroring the combined skip at the end of decodeBinarySpecific.
        resultBits.append(reserved.encodeBinary());

        return resultBits;
    }
  
    /**
     * @return the canSupportBlockPermalock
     */
    public Bit getCanSupportBlockPermalock()
    {
        return this.canSupportBlockPermalock;
    }

    /**
     * @return the canSupportFujitsuCustomCommands
     */
    public Bit getCanSupportFujitsuCustomCommands()
    {
        return this.canSupportFujitsuCustomCommands;
    }
    
    /**
     * @return the canSupportG2V2Commands
     */
    public Bit getCanSupportG2V2Commands()
    {
        return this.canSupportG2V2Commands;
    }
    
    /**
     * @return the canSupportImpinjCustomCommands
     */
    public Bit getCanSupportImpinjCustomCommands()
    {
        return this.canSupportImpinjCustomCommands;
    }
    
    /**
     * @return the canSupportNXPCustomCommands
     */
    public Bit getCanSupportNXPCustomCommands()
    {
        return this.canSupportNXPCustomCommands;
    }

    /**
     * @return the canSupportRecommissioning
     */
    public Bit getCanSupportRecommissioning()
    {
        return this.canSupportRecommissioning;
    }
    
    /**
     * @return the canWriteUMI
     */
    public Bit getCanWriteUMI()
    {
        return this.canWriteUMI;
    }

    @Override
    public String getName()
    {
        // Fixed literal, independent of the subtype held.
        return "MotoC1G2LLRPCapabilities";
    }
 
    /**
     * @return the version
     */
    public UnsignedInteger getVersion()
    {
        return this.version;
    }
    
    /**
     * @param canSupportBlockPermalock the canSupportBlockPermalock to set
     */
    public void setCanSupportBlockPermalock(Bit canSupportBlockPermalock)
    {
        // Stores the given reference unchanged, with no copy or check. Every setter in this class
        // behaves the same way.
        this.canSupportBlockPermalock = canSupportBlockPermalock;
    }
    
    /**
     * @param canSupportFujitsuCustomCommands the canSupportFujitsuCustomCommands to set
     */
    public void setCanSupportFujitsuCustomCommands(Bit canSupportFujitsuCustomCommands)
    {
        this.canSupportFujitsuCustomCommands = canSupportFujitsuCustomCommands;
    }
    
    /**
     * @param canSupportG2V2Commands the canSupportG2V2Commands to set
     */
    public void setCanSupportG2V2Commands(Bit canSupportG2V2Commands)
    {
        this.canSupportG2V2Commands = canSupportG2V2Commands;
    }
   
    /**
     * @param canSupportImpinjCustomCommands the canSupportImpinjCustomCommands to set
     */
    public void setCanSupportImpinjCustomCommands(Bit canSupportImpinjCustomCommands)
    {
        this.canSupportImpinjCustomCommands = canSupportImpinjCustomCommands;
    }
    
    /**
     * @param canSupportNXPCustomCommands the canSupportNXPCustomCommands to set
     */
    public void setCanSupportNXPCustomCommands(Bit canSupportNXPCustomCommands)
    {
        this.canSupportNXPCustomCommands = canSupportNXPCustomCommands;
    }
    
    /**
     * @param canSupportRecommissioning the canSupportRecommissioning to set
     */
    public void setCanSupportRecommissioning(Bit canSupportRecommissioning)
    {
        this.canSupportRecommissioning = canSupportRecommissioning;
    }
    
    /**
     * @param canWriteUMI the canWriteUMI to set
     */
    public void setCanWriteUMI(Bit canWriteUMI)
    {
        this.canWriteUMI = canWriteUMI;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(UnsignedInteger version)
    {
        this.version = version;
    }

    /**
     * Constructor to create parameter from parameter representation.
     *
     * @param otherParameter parameter
     */
    public MotoC1G2LLRPCapabilities(Custom otherParameter)
    {
        // Round-trips the other parameter through its encoded bits. Vendor and subtype are taken
        // from those bits as they are.
        this.decodeBinary(otherParameter.encodeBinary());
    }

}
