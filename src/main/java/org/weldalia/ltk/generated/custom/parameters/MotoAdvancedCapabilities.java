/*
 * Converts a vendor Custom parameter that reports reader capabilities to and from its LLRP bit
 * encoding: an UnsignedInteger version, seven single-flag Bit fields and a reserved padding list.
 * The no-argument constructor sets only the fixed vendor identifier and subtype, so callers set
 * every other field before encoding; the other constructors decode bits. decodeBinarySpecific and
 * encodeBinarySpecific share one field order, version first and then the flags in a fixed
 * sequence. Moving a line in one without the other would swap flags between fields.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

/**
 * 
 * ---- MotoAdvancedCapabilities ---
 */

public class MotoAdvancedCapabilities extends Custom
{

	/**
	 * Matches the subtype the no-argument constructor assigns; decoded instances read theirs from
	 * the bits.
	 */
	public static final int PARAMETER_SUBTYPE = 110;

	private static final Logger log = Logger.getLogger(MotoAdvancedCapabilities.class);

	/**
	 * Mandatory parameter version
	 * 
	 *
	 */
	protected UnsignedInteger version; // UnsignedInt;

	/**
	 * Mandatory parameter canReportPhase
	 * 
	 *
	 */
	protected Bit canReportPhase; // Bit;

	/**
	 * Mandatory parameter canSupportZone
	 * 
	 *
	 */
	protected Bit canSupportZone; // Bit;

	/**
	 * Mandatory parameter canSupportAntennaRFConfig
	 * 
	 *
	 */
	protected Bit canSupportAntennaRFConfig; // Bit;

	/**
	 * Mandatory parameter canSupportPeriodicTagReports
	 * 
	 *
	 */
	protected Bit canSupportPeriodicTagReports; // Bit;

	/**
	 * Mandatory parameter canSupportSledBatteryStatus
	 * 
	 *
	 */
	protected Bit canSupportSledBatteryStatus; // Bit;

	/**
	 * Mandatory parameter canSupportLogicalAntenna
	 * 
	 *
	 */
	protected Bit canSupportLogicalAntenna; // Bit;

	/**
	 * Mandatory parameter canReportGPS
	 * 
	 *
	 */
	protected Bit canReportGPS; // Bit;

	/**
	 * Reserved padding bit
	 * 
	 *
	 */
	private BitList reservedBits = new BitList(1);

	public MotoAdvancedCapabilities()
	{
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(110);
	}

	/**
	 * construct MotoAdvancedCapabilities from a Custom parameter
	 * 
	 */
	public MotoAdvancedCapabilities(Custom c)
	{
		// Re-encodes the generic Custom and decodes it, giving typed fields from the same bits.
		this.decodeBinary(c.encodeBinary());
	}

	/**
	 * MotoAdvancedCapabilities constructor based on the binary encoding.
	 *
	 * @param bits
	 *            LLRP interface descriptor
	 */
	public MotoAdvancedCapabilities(LLRPBitList bits)
	{
		this.decodeBinary(bits);
	}

	/**
	 * Returns 0; the fixed-size fields are not summed here.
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
		// position counts bits from the start of rawmsg, where the vendor identifier begins.
		int position = 0;

		vendorIdentifier = new UnsignedInteger(rawmsg.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(rawmsg.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		// The version follows the subtype directly and is read with the same UnsignedInteger
		// width.
		version = new UnsignedInteger(rawmsg.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		// Each flag is read at the running position and advances it by Bit.length(); the reading
		// order here is the wire order.
		canReportPhase = new Bit(rawmsg.subList(position, Bit.length()));
		position += Bit.length();

		canSupportZone = new Bit(rawmsg.subList(position, Bit.length()));
		position += Bit.length();

		canSupportAntennaRFConfig = new Bit(rawmsg.subList(position, Bit.length()));
		position += Bit.length();

		canSupportPeriodicTagReports = new Bit(rawmsg.subList(position, Bit.length()));
		position += Bit.length();

		canSupportSledBatteryStatus = new Bit(rawmsg.subList(position, Bit.length()));
		position += Bit.length();

		canSupportLogicalAntenna = new Bit(rawmsg.subList(position, Bit.length()));
		position += Bit.length();

		// canReportGPS is the last flag; only the reserved padding follows it.
		canReportGPS = new Bit(rawmsg.subList(position, Bit.length()));
		position += Bit.length();

		// the reserved padding is skipped, not decoded
		position += reservedBits.length();

	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		// Encoding mirrors decoding field for field, so a value that is decoded and then
		// re-encoded keeps the same flag positions.
		LLRPBitList result = new LLRPBitList();
		if (vendorIdentifier == null)
		{
			log.warn(" vendorIdentifier not set");
		}

		result.append(vendorIdentifier.encodeBinary());
		if (parameterSubtype == null)
		{
			log.warn(" parameterSubtype not set");
		}

		result.append(parameterSubtype.encodeBinary());
		// Missing fields only log a warning; the append after each check still runs.
		if (version == null)
		{
			log.warn(" version not set");
		}

		result.append(version.encodeBinary());
		if (canReportPhase == null)
		{
			log.warn(" canReportPhase not set");
		}
		result.append(canReportPhase.encodeBinary());
		if (canSupportZone == null)
		{
			log.warn(" canSupportZone not set");
		}
		result.append(canSupportZone.encodeBinary());
		if (canSupportAntennaRFConfig == null)
		{
			log.warn(" canSupportAntennaRFConfig not set");
		}
		result.append(canSupportAntennaRFConfig.encodeBinary());
		if (canSupportPeriodicTagReports == null)
		{
			log.warn(" canSupportPeriodicTagReports not set");
		}
		result.append(canSupportPeriodicTagReports.encodeBinary());
		if (canSupportSledBatteryStatus == null)
		{
			log.warn(" canSupportSledBatteryStatus not set");
		}
		result.append(canSupportSledBatteryStatus.encodeBinary());
		if (canSupportLogicalAntenna == null)
		{
			log.warn(" canSupportLogicalAntenna not set");
		}
		result.append(canSupportLogicalAntenna.encodeBinary());
		if (canReportGPS == null)
		{
			log.warn(" canReportGPS not set");
		}
		result.append(canReportGPS.encodeBinary());
		// Decoding never overwrites reservedBits, so this always writes the list built at
		// construction, not any reserved bits that were received.
		result.append(reservedBits.encodeBinary());
		return result;
	}

	/**
	 * Getters return the stored objects themselves, which are null until set or decoded.
	 */
	public Bit getCanReportGPS()
	{
		return canReportGPS;
	}

	public Bit getCanReportPhase()
	{
		return canReportPhase;
	}

	public Bit getCanSupportAntennaRFConfig()
	{
		return canSupportAntennaRFConfig;
	}

	public Bit getCanSupportLogicalAntenna()
	{
		return canSupportLogicalAntenna;
	}

	public Bit getCanSupportPeriodicTagReports()
	{
		return canSupportPeriodicTagReports;
	}

	public Bit getCanSupportSledBatteryStatus()
	{
		return canSupportSledBatteryStatus;
	}

	public Bit getCanSupportZone()
	{
		return canSupportZone;
	}

	@Override
	public String getName()
	{
		return "MotoAdvancedCapabilities";
	}

	public UnsignedInteger getVersion()
	{
		return version;
	}

	/**
	 * Setters store the given reference as is, with no check for null; a null shows up as a
	 * warning when encoding.
	 */
	public void setCanReportGPS(Bit value)
	{
		canReportGPS = value;
	}

	public void setCanReportPhase(Bit value)
	{
		canReportPhase = value;
	}

	public void setCanSupportAntennaRFConfig(Bit value)
	{
		canSupportAntennaRFConfig = value;
	}

	public void setCanSupportLogicalAntenna(Bit value)
	{
		canSupportLogicalAntenna = value;
	}

	public void setCanSupportPeriodicTagReports(Bit value)
	{
		canSupportPeriodicTagReports = value;
	}

	public void setCanSupportSledBatteryStatus(Bit value)
	{
		canSupportSledBatteryStatus = value;
	}

	public void setCanSupportZone(Bit value)
	{
		canSupportZone = value;
	}

	public void setVersion(UnsignedInteger value)
	{
		version = value;
	}
}
