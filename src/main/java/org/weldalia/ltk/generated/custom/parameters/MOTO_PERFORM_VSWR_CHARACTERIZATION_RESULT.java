package org.weldalia.ltk.generated.custom.parameters;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.generated.parameters.LLRPStatus;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

/**
 * 
 * ---- MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT---
 */

public class MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT	extends Custom
{

  public static final int PARAMETER_SUBTYPE = 19;

  private static final Logger log = Logger.getLogger(MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT.class);

  /** 
  * List of AntennaVSWRTableEntry parameters
  *
  */
  private java.util.List<AntennaVSWRTableEntry> antennaVSWRTableEntryList = new LinkedList<AntennaVSWRTableEntry>();
  
  /** 
   * LLRPStatus object with <code>1..1</code> cardinality
   * 
   */
  private LLRPStatus llrpStatus;

  public MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT ()
  {
	  this.vendorIdentifier = new UnsignedInteger(161);
	  this.parameterSubtype = new UnsignedInteger(19);
  }
  
  /**
   * construct MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT from a Custom parameter
   * 
   */
  public MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT(Custom c){
	this.decodeBinary(c.encodeBinary());
  }
  
  /**
   * MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT constructor based on the binary encoding.
   *
   * @param bits  LLRP interface descriptor
   */
  public MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT(LLRPBitList bits)
  {
    this.decodeBinary(bits);
  }

  public static Integer length()
  {
    // the length of all the deterministic fields
    int l = 0;
    return l;
  }

  /**
   * Parses entries as consecutive TLVs until an LLRPStatus type or the end of the bits, then looks
   * for an LLRPStatus at the resulting position.
   */
  @Override
  protected void decodeBinarySpecific(LLRPBitList rawmsg)
  {
    int position = 0;
    // l holds the current sub-parameter length in bits and is reused for the status.
    int l = 0;
    
	vendorIdentifier = new UnsignedInteger(rawmsg
			.subList(position, UnsignedInteger.length()));
    position += UnsignedInteger.length();

	parameterSubtype = new UnsignedInteger(rawmsg
			.subList(position, UnsignedInteger.length()));
    position += UnsignedInteger.length();
    
    // LList contains AntennaVSWRTableEntry
    antennaVSWRTableEntryList = new LinkedList<AntennaVSWRTableEntry>();
    // Every TLV up to the LLRPStatus or the end of rawmsg is taken as an entry.
    while (position < rawmsg.length())
    {
      AntennaVSWRTableEntry f;
      
      // type field of the TLV header, the entries end at the LLRPStatus
      if (new SignedShort(rawmsg.subList(position + 6, 10)).equals(LLRPStatus.TYPENUM))
      {
        break;
      }
      
      // TLV encoded
      // get the actual length from the length field in the TLV
      l =
          (new UnsignedShort(rawmsg.subList(position + 16, 16)))
              .toShort()
              * 8;
      // The TLV length field at bit 16 counts bytes, hence the *8, so 12 bytes give 96 bits. A
      // zero length would never advance position. A negative length comes from values above 32767
      // passing through toShort. A length beyond the remaining bits would overrun. All three are
      // rejected.
      if (l <= 0 || l > rawmsg.length() - position)
      {
        throw new IllegalArgumentException("invalid AntennaVSWRTableEntry length " + l);
      }
      f = new AntennaVSWRTableEntry(rawmsg.subList(position, l));
      position = position + l;
      antennaVSWRTableEntryList.add(f);
    }
    // check if there is a LLRPStatus after LList
      LLRPNumberType type;
      // The first bit selects the encoding. A 1 means TV, with a 7-bit type after the flag. A 0
      // means TLV, with a 10-bit type after 6 reserved bits and the byte length at bit 16.
      if (rawmsg.get(position))
      {
        // TV encoded
        type = new SignedShort(rawmsg.subList(position + 1, 7));
      }
      else
      {
        // TLV encoded
        type = new SignedShort(rawmsg.subList(position + 6, 10));
        // get the actual length from the length field in the TLV
        l =
            (new UnsignedShort(rawmsg.subList(position + 16,
                UnsignedShort.length()))).toShort()
                * 8;
      }

    if (type.equals(LLRPStatus.TYPENUM))
    {
      // A TV status has no length field, so its fixed length comes from LLRPStatus.length(). A TLV
      // status uses the length read above.
      if (rawmsg.get(position))
      {
        // TV encoded
        l = LLRPStatus.length().intValue();
      }

      llrpStatus = new LLRPStatus(rawmsg.subList(position, l));
    }
    else log.warn("parameter " + llrpStatus + " not set but it is not optional");
  }

  /**
   * adds AntennaVSWRTableEntry as an element to list-field AntennaVSWRTableEntry
   *
   * @param value element to add
   */
  public void addToAntennaVSWRTableEntryList(AntennaVSWRTableEntry value)
  {
    // The list can be null after setAntennaVSWRTableEntryList(null), and adding recreates it.
    if (this.antennaVSWRTableEntryList == null)
    {
      antennaVSWRTableEntryList = new LinkedList<AntennaVSWRTableEntry>();
    }
    this.antennaVSWRTableEntryList.add(value);
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    LLRPBitList result = new LLRPBitList();
	if (vendorIdentifier == null) {
		log.warn(" vendorIdentifier not set");
	}
	
	result.append(vendorIdentifier.encodeBinary());
	if (parameterSubtype == null) {
		log.warn(" parameterSubtype not set");
	}
	
	result.append(parameterSubtype.encodeBinary());
    // A null or an empty list encodes no entries. Only the status is mandatory.
    if (antennaVSWRTableEntryList == null)
    {
      log.info(" antennaVSWRTableEntryList not set");
    }
    else
    {
      Iterator <AntennaVSWRTableEntry> iterator_antennaVSWRTableEntryList =
          antennaVSWRTableEntryList.iterator();
      while (iterator_antennaVSWRTableEntryList.hasNext())
      {
        result.append(((AntennaVSWRTableEntry) iterator_antennaVSWRTableEntryList.next())
            .encodeBinary());
      }
    }
    // A missing status is only logged. The append then dereferences it, so it must be set before
    // encoding.
    if (llrpStatus == null)
    {
      log.warn(" lLRPStatus not set");
    }
    result.append(llrpStatus.encodeBinary());
    return result;
  }

  /**
   * get the list of AntennaVSWRTableEntry
   *
   * @return List of <code>AntennaVSWRTableEntry</code>
   */
  public java.util.List<AntennaVSWRTableEntry> getAntennaVSWRTableEntryList()
  {
    // Returns the internal list itself, so changes made through it are encoded.
    return antennaVSWRTableEntryList;
  }

  /**
   * get the LLRPStatus
   *
   * @return LLRPStatus of type <code>LLRPStatus</code>
   */
  public LLRPStatus getLLRPStatus()
  {
    return llrpStatus;
  }

  @Override
  public String getName()
  {
    return "MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT";
  }

  /**
   * set the list of AntennaVSWRTableEntry
   *
   * @param value List of <code>AntennaVSWRTableEntry</code>
   */
  public void setAntennaVSWRTableEntryList(
      java.util.List<AntennaVSWRTableEntry> value)
  {
    // Stores the given list, not a copy. Null is accepted and encodes no entries.
    antennaVSWRTableEntryList = value;
  }

  /**
   * set the LLRPStatus
   *
   * @param value LLRPStatus of type <code>LLRPStatus</code>
   */
  public void setLLRPStatus(LLRPStatus value)
  {
    llrpStatus = value;
  }
}
