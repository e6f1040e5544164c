/*
 * Models the vendor Custom parameter with subtype 300 that holds a version number and three
 * capability flags, followed by a five-bit reserved block, and converts it to and from an LLRP bit
 * list. Every constructor creates the reserved list, because both directions depend on it:
 * decoding skips as many bits as its length, and encoding appends it after the flags. The field
 * order is vendorIdentifier, parameterSubtype, version, canSaveConfiguration, canSaveTags,
 * canSaveEvents, then reserved. Both methods must keep that order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

public class MotoPersistenceCapabilities extends Custom 
{
	public static final int PARAMETER_SUBTYPE = 300;

	private static final Logger log = Logger.getLogger(MotoPersistenceCapabilities.class);

	protected UnsignedInteger version;
	protected Bit canSaveConfiguration;
	protected Bit canSaveTags;
	protected Bit canSaveEvents;
	/** this is a reserved field */
	private BitList reserved;
	/**
	 * Constructor to manually set 
	 * Can still contain null pointer exceptions
	 */
	public MotoPersistenceCapabilities () {
		vendorIdentifier =  new UnsignedInteger (161);
		parameterSubtype =  new UnsignedInteger (MotoPersistenceCapabilities.PARAMETER_SUBTYPE);
		reserved = new BitList(5);
	}
	
	/**
	 * Re-encodes the generic Custom and decodes the bits into this class. reserved is assigned
	 * first so that its length is known when decoding steps over the reserved bits.
	 */
	public MotoPersistenceCapabilities(Custom custom) {
		super();
		reserved = new BitList(5);
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Constructor to decode object directly to decodeBinary().
	 * @param binary Binary encoded bit array
	 */
	public MotoPersistenceCapabilities(LLRPBitList binary)
	{
		// Set before decodeBinary for the same reason as in the other constructors. Without it,
		// skipping the reserved bits would have no list to measure.
		reserved = new BitList(5);
		decodeBinary(binary);
	}
	
	public static Integer length() {
		return 0;
	}
	
	@Override
	protected void decodeBinarySpecific(LLRPBitList binary)
	{
		/* Used to keep track of the segmentation of the packet */
		int _index = 0;

		/* Parameter specifics */
		vendorIdentifier = new UnsignedInteger( binary.subList(
				_index, UnsignedInteger.length()));
		_index += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger( binary.subList(
				_index, UnsignedInteger.length()));
		_index += UnsignedInteger.length();
		version = new UnsignedInteger( binary.subList(
				_index, UnsignedInteger.length()));
		_index += UnsignedInteger.length();
		canSaveConfiguration = new Bit( binary.subList(
				_index, Bit.length()));
		_index += Bit.length();
		canSaveTags = new Bit( binary.subList(
				_index, Bit.length()));
		_index += Bit.length();
		canSaveEvents = new Bit( binary.subList(
				_index, Bit.length()));
		_index += Bit.length();
		// The reserved bits are stepped over, not stored. A later encode writes this object's own
		// five-bit list rather than the bits that were received.
		_index += reserved.length();
	}

	public LLRPBitList encodeBinarySpecific()
	{
		LLRPBitList result = new LLRPBitList();
		
		if(null == vendorIdentifier) 
		{
			log.warn(" vendorIdentifier not set");
		}
		result.append(vendorIdentifier.encodeBinary());
		

		if(null == parameterSubtype) 
		{
			log.warn(" parameterSubtype not set");
		}
		result.append(parameterSubtype.encodeBinary());
		

		if(null == version) 
		{
			log.warn(" version not set");
		}
		result.append(version.encodeBinary());
		

		if(null == canSaveConfiguration) 
		{
			log.warn(" canSaveConfiguration not set");
		}
		result.append(canSaveConfiguration.encodeBinary());
		

		if(null == canSaveTags) 
		{
			log.warn(" canSaveTags not set");
		}
		result.append(canSaveTags.encodeBinary());
		

		if(null == canSaveEvents) 
		{
			log.warn(" canSaveEvents not set");
		}
		result.append(canSaveEvents.encodeBinary());
		

		// Appended after the three flags with no null check. It relies on every constructor having
		// created the list.
		result.append(reserved.encodeBinary());
		return result;
	}
	
	/* Getters and setters for parameter fields */


	public UnsignedInteger getVersion() {
		return version;
	}

	public void setVersion(UnsignedInteger version) {
		this.version = version;
	}


	public Bit getCanSaveConfiguration() {
		return canSaveConfiguration;
	}

	public void setCanSaveConfiguration(Bit canSaveConfiguration) {
		this.canSaveConfiguration = canSaveConfiguration;
	}


	public Bit getCanSaveTags() {
		return canSaveTags;
	}

	public void setCanSaveTags(Bit canSaveTags) {
		this.canSaveTags = canSaveTags;
	}


	public Bit getCanSaveEvents() {
		return canSaveEvents;
	}

	public void setCanSaveEvents(Bit canSaveEvents) {
		this.canSaveEvents = canSaveEvents;
	}

	public String getName() { return "MotoPersistenceCapabilities"; }

}
