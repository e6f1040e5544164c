/*
 * Converts one vendor Custom parameter to and from its LLRP bit encoding, holding two
 * unsigned-short arrays for antenna IDs and transmit powers plus an UnsignedLong channel mask. New
 * instances get the fixed vendor identifier and subtype in the no-argument constructor, while the
 * other two constructors fill every field by decoding bits. decodeBinarySpecific walks the bits
 * with one running position, reading vendor identifier, subtype, antenna IDs, transmit powers and
 * channel mask in that order. encodeBinarySpecific appends the same fields in the same order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedLong;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;

/**
 * 
 * ---- MotoPerformVswrCharacterization ---
 */

public class MOTO_PERFORM_VSWR_CHARACTERIZATION extends Custom
{

  /**
   * Matches the subtype set in the no-argument constructor; decoded instances take their subtype
   * from the bits instead.
   */
  public static final int PARAMETER_SUBTYPE = 900;

  private static final Logger log = Logger.getLogger(MOTO_PERFORM_VSWR_CHARACTERIZATION.class);

  /** 
  * Mandatory parameter antennaIDs
  * 
  *
  * List of antennas.
  *
  */
  protected UnsignedShortArray antennaIDs; // ShortArray; 
  /** 
  * Mandatory parameter transmitPowers
  *
  */
  protected UnsignedShortArray transmitPowers; // ShortArray; 
  
  /** 
  * Mandatory parameter channelMask
  *
  */
  protected UnsignedLong channelMask; 
  
  public MOTO_PERFORM_VSWR_CHARACTERIZATION ()
  {
	this.vendorIdentifier = new UnsignedInteger(161);
	this.parameterSubtype = new UnsignedInteger(900);
  }
  
  /**
   * construct MOTO_PERFORM_VSWR_CHARACTERIZATION from a Custom parameter
   * 
   */
  public MOTO_PERFORM_VSWR_CHARACTERIZATION(Custom c){
	// Re-encodes the generic Custom and decodes the result, so the typed fields come from the
	// Custom's own bits.
	this.decodeBinary(c.encodeBinary());
  }
  
  /**
   * MOTO_PERFORM_VSWR_CHARACTERIZATION constructor based on the binary encoding.
   *
   * @param bits  LLRP interface descriptor
   */
  public MOTO_PERFORM_VSWR_CHARACTERIZATION(LLRPBitList bits)
  {
    this.decodeBinary(bits);
  }

  /**
   * Returns 0 because the arrays make the size depend on their counts, so no fixed length is
   * counted here.
   */
  public static Integer length()
  {
    // the length of all the deterministic fields
    int l = 0;
    return l;
  }

  @Override
  protected void decodeBinarySpecific(LLRPBitList rawmsg)
  {
    int position = 0;
	vendorIdentifier = new UnsignedInteger(rawmsg
			.subList(position, UnsignedInteger.length()));
    position += UnsignedInteger.length();

	parameterSubtype = new UnsignedInteger(rawmsg
			.subList(position, UnsignedInteger.length()));
    position += UnsignedInteger.length();

    // Reads the element count without moving position, because the array constructor below is
    // given a slice that starts at this same count field.
    short lengthAntennaIDs = new UnsignedShort(rawmsg
        .subList(position, UnsignedShort.length())).toShort();
    
    // The slice size covers the count field plus every element, so a count of 0 still consumes
    // UnsignedShort.length() bits.
    int lengthAntennaIDs1 = (lengthAntennaIDs * UnsignedShortArray.length()) + UnsignedShort.length();
    antennaIDs = (new UnsignedShortArray(rawmsg.subList(position, lengthAntennaIDs1)));
    position = position + lengthAntennaIDs1;
    
    // Pads the array's own length up to a multiple of 8 bits; a 52-bit array gives 52 % 8 = 4, so
    // 4 more bits are skipped.
    int remainder1 = lengthAntennaIDs1%8;
    if(remainder1 > 0) {
    	position += (8-remainder1) ;
    }
    
    // Transmit powers use the same count-prefixed layout and padding as the antenna IDs, starting
    // after that padding.
    short lengthPower = new UnsignedShort(rawmsg
            .subList(position, UnsignedShort.length())).toShort();
        
        int lengthPower1 = (lengthPower * UnsignedShortArray.length()) + UnsignedShort.length();
        transmitPowers = (new UnsignedShortArray(rawmsg.subList(position, lengthPower1)));
        position = position + lengthPower1;
        
        int remainder2 = lengthPower1%8;
        if(remainder2 > 0) {
        	position += (8-remainder2);
        }
        
    // The channel mask is read last, with no padding after it.
    channelMask =
            (new UnsignedLong(rawmsg.subList(position, UnsignedLong.length())));
        	position += UnsignedLong.length();
    }

  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    LLRPBitList result = new LLRPBitList();
	// A missing field only logs a warning; encoding continues to the append that follows.
	if (vendorIdentifier == null) {
		log.warn(" vendorIdentifier not set");
	}
	
	result.append(vendorIdentifier.encodeBinary());
	if (parameterSubtype == null) {
		log.warn(" parameterSubtype not set");
	}
	
	result.append(parameterSubtype.encodeBinary());
    if (antennaIDs == null)
    {
      log.warn(" antennaIDs not set");
    }
    result.append(antennaIDs.encodeBinary());
    if (transmitPowers == null)
    {
      log.warn(" transmitPowers not set");
    }
    result.append(transmitPowers.encodeBinary());
    if (channelMask == null)
    {
      log.warn(" channelMask not set");
    }
    result.append(channelMask.encodeBinary());
    return result;
  }

  public UnsignedShortArray getAntennaIDs()
  {
	  return antennaIDs;
  }
  public UnsignedLong getChannelMask()
  {
	  return channelMask;
  }
  @Override
  public String getName()
  {
    return "MOTO_PERFORM_VSWR_CHARACTERIZATION";
  }
  
  public UnsignedShortArray getTransmitPowers()
  {
	  return transmitPowers;
  }
  public void setAntennaIDs(UnsignedShortArray value)
  {
	  antennaIDs = value;
  }
  public void setChannelMask(UnsignedLong value)
  {
	  channelMask = value;
  }
  public void setTransmitPowers(UnsignedShortArray value)
  {
	  transmitPowers = value;
  }
  
}
