/*
 * Models the vendor Custom parameter with subtype 350 that carries three save flags
 * (configuration, tag data and tag event data), followed by a five-bit reserved block. It converts
 * this parameter to and from an LLRP bit list. Unlike the capabilities parameter, it carries no
 * version field: the flags follow the two header integers directly. Each constructor creates the
 * reserved list, because decoding skips by its length and encoding appends it last. Decoding and
 * encoding use the same order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

public class MotoPersistenceSaveParams extends Custom 
{
	public static final int PARAMETER_SUBTYPE = 350;

	private static final Logger log = Logger.getLogger(MotoPersistenceSaveParams.class);

	protected Bit saveConfiguration;
	protected Bit saveTagData;
	protected Bit saveTagEventData;
	/** this is a reserved field */
	private BitList reserved;
	/**
	 * Constructor to manually set 
	 * Can still contain null pointer exceptions
	 */
	public MotoPersistenceSaveParams () {
		vendorIdentifier =  new UnsignedInteger (161);
		parameterSubtype =  new UnsignedInteger (MotoPersistenceSaveParams.PARAMETER_SUBTYPE);
		reserved = new BitList(5);
	}
	
	/**
	 * Converts a generic Custom into this class through its bit encoding. reserved is created
	 * before decoding so that its length is available for the skip.
	 */
	public MotoPersistenceSaveParams(Custom custom) {
		super();
		reserved = new BitList(5);
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Constructor to decode object directly to decodeBinary().
	 * @param binary Binary encoded bit array
	 */
	public MotoPersistenceSaveParams(LLRPBitList binary)
	{
		// Must come before decodeBinary, because the decode step measures this list to skip the
		// reserved bits.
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
		saveConfiguration = new Bit( binary.subList(
				_index, Bit.length()));
		_index += Bit.length();
		saveTagData = new Bit( binary.subList(
				_index, Bit.length()));
		_index += Bit.length();
		saveTagEventData = new Bit( binary.subList(
				_index, Bit.length()));
		_index += Bit.length();
		// The reserved bits are skipped and discarded. Re-encoding therefore writes the
		// constructor's reserved list instead of the received bits.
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
		

		if(null == saveConfiguration) 
		{
			log.warn(" saveConfiguration not set");
		}
		result.append(saveConfiguration.encodeBinary());
		

		if(null == saveTagData) 
		{
			log.warn(" saveTagData not set");
		}
		result.append(saveTagData.encodeBinary());
		

		if(null == saveTagEventData) 
		{
			log.warn(" saveTagEventData not set");
		}
		result.append(saveTagEventData.encodeBinary());
		

		// Written last with no null check, relying on the constructors having created reserved.
		result.append(reserved.encodeBinary());
		return result;
	}
	
	/* Getters and setters for parameter fields */


	public Bit getSaveConfiguration() {
		return saveConfiguration;
	}

	public void setSaveConfiguration(Bit saveConfiguration) {
		this.saveConfiguration = saveConfiguration;
	}


	public Bit getSaveTagData() {
		return saveTagData;
	}

	public void setSaveTagData(Bit saveTagData) {
		this.saveTagData = saveTagData;
	}


	public Bit getSaveTagEventData() {
		return saveTagEventData;
	}

	public void setSaveTagEventData(Bit saveTagEventData) {
		this.saveTagEventData = saveTagEventData;
	}

	public String getName() { return "MotoPersistenceSaveParams"; }

}
