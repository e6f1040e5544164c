/*
 * Reports which tag-event features are available: a version number and three single-bit flags,
 * followed by five reserved bits. The no-argument constructor puts 161 and 120 into the inherited
 * header fields. encodeBinarySpecific writes those two fields, the version, the three flags and
 * the reserved bits, and a reads the same layout back with a running offset. The reserved bits are
 * never read into the object: decoding only steps past them, and encoding writes the object's own
 * reserved BitList.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

public class MotoTagEventsGenerationCapabilities extends Custom
{

    /**
     * Identifier of this parameter
     **/
    public static final int PARAMETER_SUBTYPE = 120;

    private static final Logger logger = Logger.getLogger(MotoTagEventsGenerationCapabilities.class);

    protected UnsignedInteger version; // UnsignedIntegerField

    /**
     * Each flag is one Bit read from a slice of Bit.length() bits. The flags come in the order tag
     * events, reporting format, moving event.
     */
    protected Bit canSelectTagEvents; // Bit

    protected Bit canSelectTagReportingFormat; // Bit

    protected Bit canSelectMovingEvent; // Bit

    /**
     * Reserved bits, skipped when decoding.
     **/
    private BitList reservedBits = new BitList(5); // BitList // 5 BITs.

    public MotoTagEventsGenerationCapabilities()
    {
        this.d = new UnsignedInteger(161);
        this.e = new UnsignedInteger(120);
    }

    public MotoTagEventsGenerationCapabilities(
        Custom parameter)
    {
        // Re-encodes the generic parameter and decodes those bits with this layout.
        decodeBinary(parameter.encodeBinary());
    }

    public MotoTagEventsGenerationCapabilities(
        LLRPBitList bitList)
    {
        decodeBinary(bitList);
    }

    /**
     * Decodes the fields of this parameter from the given bit list.
     **/
    @Override
    protected void a(
        LLRPBitList bitList)
    {
        int offset = 0;

        this.d = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        this.e = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // The version comes right after the two header fields and has the same UnsignedInteger
        // width as they do.
        this.version = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        this.canSelectTagEvents = new Bit(bitList.subList(offset, Bit.length()));
        offset += Bit.length();

        this.canSelectTagReportingFormat = new Bit(bitList.subList(offset, Bit.length()));
        offset += Bit.length();

        this.canSelectMovingEvent = new Bit(bitList.subList(offset, Bit.length()));
        offset += Bit.length();

        // Only the offset moves here, so the incoming reserved bits are dropped.
        offset += this.reservedBits.length();

    }

    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList bitList = new LLRPBitList();

        if (null == this.d)
        {
            logger.warn(" vendorIdentifier not set");

        }
        bitList.append(this.d.encodeBinary());

        if (null == this.e)
        {
            logger.warn(" parameterSubtype not set");

        }
        bitList.append(this.e.encodeBinary());

        if (null == this.version)
        {
            logger.warn(" version not set");

        }
        bitList.append(this.version.encodeBinary());

        if (null == this.canSelectTagEvents)
        {
            logger.warn(" canSelectTagEvents not set");

        }
        bitList.append(this.canSelectTagEvents.encodeBinary());

        if (null == this.canSelectTagReportingFormat)
        {
            logger.warn(" canSelectTagReportingFormat not set");

        }
        bitList.append(this.canSelectTagReportingFormat.encodeBinary());

        if (null == this.canSelectMovingEvent)
        {
            logger.warn(" canSelectMovingEvent not set");

        }
        bitList.append(this.canSelectMovingEvent.encodeBinary());

        // This append has no null check because the field is set at construction and no code here
        // reassigns it.
        bitList.append(this.reservedBits.encodeBinary());

        return bitList;
    }

    public Bit getCanSelectMovingEvent()
    {
        return this.canSelectMovingEvent;
    }

    public Bit getCanSelectTagEvents()
    {
        return this.canSelectTagEvents;
    }

    public Bit getCanSelectTagReportingFormat()
    {
        return this.canSelectTagReportingFormat;
    }

    @Override
    public String getName()
    {
        return "MotoTagEventsGenerationCapabilities";
    }

    /**
     * Returns the stored object itself. On a new instance it is null until set or decoded.
     */
    public UnsignedInteger getVersion()
    {
        return this.version;
    }

    /**
     * @param value the canSelectMovingEvent to set
     */
    public void setCanSelectMovingEvent(Bit value)
    {
        this.canSelectMovingEvent = value;
    }

    /**
     * @param value the canSelectTagEvents to set
     */
    public void setCanSelectTagEvents(Bit value)
    {
        this.canSelectTagEvents = value;
    }

    /**
     * @param value the canSelectTagReportingFormat to set
     */
    public void setCanSelectTagReportingFormat(Bit value)
    {
        this.canSelectTagReportingFormat = value;
    }

    public void setVersion(UnsignedInteger value)
    {
        this.version = value;
    }

    public static Integer length()
    {
        int len = 0;

        return len;
    }

}
