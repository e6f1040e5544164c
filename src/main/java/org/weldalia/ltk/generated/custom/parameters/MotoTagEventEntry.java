/*
 * Represents one tag event as a custom parameter holding an event type and a timestamp. The
 * no-argument constructor puts 161 and 124 into the two inherited header fields, and callers fill
 * the other two fields through the setters. encodeBinarySpecific writes the two header fields, the
 * event type and the timestamp in that order, and a reads them back in the same order using a
 * running bit offset. The Custom and LLRPBitList constructors both hand their bits to
 * decodeBinary. MotoTagEventList uses the LLRPBitList constructor to build each entry from its own
 * slice of the list's bits.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoTagEventTypeEnum;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedLong_DATETIME;

public class MotoTagEventEntry extends Custom
{

    /**
     * Identifier of this parameter
     **/
    public static final int PARAMETER_SUBTYPE = 124;

    private static final Logger logger = Logger.getLogger(MotoTagEventEntry.class);

    /**
     * Type of the reported tag event.
     **/
    protected MotoTagEventTypeEnum eventType; // EnumeratedValueField

    /**
     * Timestamp of the event.
     **/
    protected UnsignedLong_DATETIME microseconds; // UnsignedLong_DATETIMEField

    public MotoTagEventEntry()
    {
        // A new instance carries 161 and 124 in the inherited header fields. An instance built
        // from bits takes whatever values the bits hold instead.
        this.d = new UnsignedInteger(161);
        this.e = new UnsignedInteger(124);
    }

    public MotoTagEventEntry(
        Custom parameter)
    {
        // Re-encodes the generic parameter and decodes those bits with this type's layout, which
        // turns an untyped Custom into this typed view.
        decodeBinary(parameter.encodeBinary());
    }

    public MotoTagEventEntry(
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
        // Each field is cut out at the running offset, and the offset then moves forward by that
        // field's fixed width. A field added here must be added at the same position in
        // encodeBinarySpecific, or every later field is read from the wrong bits.
        int offset = 0;

        this.d = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        this.e = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        this.eventType = new MotoTagEventTypeEnum(
            bitList.subList(offset, MotoTagEventTypeEnum.length()));
        offset += MotoTagEventTypeEnum.length();

        this.microseconds = new UnsignedLong_DATETIME(
            bitList.subList(offset, UnsignedLong_DATETIME.length()));
        offset += UnsignedLong_DATETIME.length();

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

        if (null == this.eventType)
        {
            logger.warn(" eventType not set");

        }
        bitList.append(this.eventType.encodeBinary());

        if (null == this.microseconds)
        {
            logger.warn(" microseconds not set");

        }
        bitList.append(this.microseconds.encodeBinary());

        return bitList;
    }

    /**
     * Returns the stored object itself, so changes to it show up in the next encoding. On a new
     * instance it is null until set or decoded.
     */
    public MotoTagEventTypeEnum getEventType()
    {
        return this.eventType;
    }

    /**
     * @return the microseconds
     */
    public UnsignedLong_DATETIME getMicroseconds()
    {
        return this.microseconds;
    }

    @Override
    public String getName()
    {
        return "MotoTagEventEntry";
    }

    public void setEventType(MotoTagEventTypeEnum value)
    {
        this.eventType = value;
    }

    /**
     * @param value the microseconds to set
     */
    public void setMicroseconds(UnsignedLong_DATETIME value)
    {
        this.microseconds = value;
    }

    public static Integer length()
    {
        int len = 0;

        return len;
    }

}
