/*
 * Carries three report settings, each paired with an unsigned short timeout: one pair for new tag
 * events, one for tags becoming invisible and one for visibility changes. The no-argument
 * constructor puts 161 and 121 into the inherited header fields, and callers then set the six
 * values through the setters. encodeBinarySpecific writes the six values after the header fields
 * as report, timeout, report, timeout, report, timeout. a reads the same six fields at a running
 * offset in exactly that order, so the two methods and the field order must always change
 * together.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoTagEventSelectorReportNewTagEvent;
import org.weldalia.ltk.generated.custom.enumerations.MotoTagEventSelectorReportTagInvisibleEvent;
import org.weldalia.ltk.generated.custom.enumerations.MotoTagEventSelectorReportTagVisibilityChangeEvent;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MotoTagEventSelector extends Custom
{

    /**
     * Identifier of this parameter
     **/
    public static final int PARAMETER_SUBTYPE = 121;

    private static final Logger logger = Logger.getLogger(MotoTagEventSelector.class);

    /**
     * Each report setting is an enumeration read from its own slice. The width of that slice comes
     * from the enumeration type's length().
     */
    protected MotoTagEventSelectorReportNewTagEvent reportNewTagEvent; // EnumeratedValueField

    /**
     * The timeout directly after a report setting is carried as a raw unsigned short. This class
     * attaches no unit to it.
     */
    protected UnsignedShort newTagEventModeratedTimeout; // UnsignedShortField

    /**
     * The second pair is the invisible-tag setting and its timeout, written third and fourth after
     * the header fields.
     */
    protected MotoTagEventSelectorReportTagInvisibleEvent reportTagInvisibleEvent; // EnumeratedValueField

    protected UnsignedShort tagInvisibleEventModeratedTimeout; // UnsignedShortField

    /**
     * The third pair is the visibility-change setting and its timeout, written last.
     */
    protected MotoTagEventSelectorReportTagVisibilityChangeEvent reportTagVisibilityChangeEvent; // EnumeratedValueField

    protected UnsignedShort tagVisibilityChangeEventModeratedTimeout; // UnsignedShortField

    public MotoTagEventSelector()
    {
        // A new instance gets 161 and 121 in the inherited header fields. The value 121 equals
        // PARAMETER_SUBTYPE.
        this.d = new UnsignedInteger(161);
        this.e = new UnsignedInteger(121);
    }

    public MotoTagEventSelector(
        Custom parameter)
    {
        // Re-encodes the generic parameter and decodes those bits with this layout.
        decodeBinary(parameter.encodeBinary());
    }

    public MotoTagEventSelector(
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
        // The offset starts at 0 and moves forward by each field's fixed width. No field is
        // optional, so every decode reads all six values after the two header fields.
        int offset = 0;

        this.d = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        this.e = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // The slice width comes from the enumeration type itself. If that type's width changes,
        // every later field moves.
        this.reportNewTagEvent = new MotoTagEventSelectorReportNewTagEvent(
            bitList.subList(offset, MotoTagEventSelectorReportNewTagEvent.length()));
        offset += MotoTagEventSelectorReportNewTagEvent.length();

        // Each timeout takes UnsignedShort.length() bits.
        this.newTagEventModeratedTimeout = new UnsignedShort(
            bitList.subList(offset, UnsignedShort.length()));
        offset += UnsignedShort.length();

        this.reportTagInvisibleEvent = new MotoTagEventSelectorReportTagInvisibleEvent(
            bitList.subList(offset, MotoTagEventSelectorReportTagInvisibleEvent.length()));
        offset += MotoTagEventSelectorReportTagInvisibleEvent.length();

        this.tagInvisibleEventModeratedTimeout = new UnsignedShort(
            bitList.subList(offset, UnsignedShort.length()));
        offset += UnsignedShort.length();

        this.reportTagVisibilityChangeEvent = new MotoTagEventSelectorReportTagVisibilityChangeEvent(
            bitList.subList(offset, MotoTagEventSelectorReportTagVisibilityChangeEvent.length()));
        offset += MotoTagEventSelectorReportTagVisibilityChangeEvent.length();

        this.tagVisibilityChangeEventModeratedTimeout = new UnsignedShort(
            bitList.subList(offset, UnsignedShort.length()));
        offset += UnsignedShort.length();

    }

    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        // The appends below follow the decode order in a exactly. Swapping any two of them would
        // make a read values into the wrong fields.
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

        if (null == this.reportNewTagEvent)
        {
            logger.warn(" reportNewTagEvent not set");

        }
        bitList.append(this.reportNewTagEvent.encodeBinary());

        if (null == this.newTagEventModeratedTimeout)
        {
            logger.warn(" newTagEventModeratedTimeout not set");

        }
        bitList.append(this.newTagEventModeratedTimeout.encodeBinary());

        if (null == this.reportTagInvisibleEvent)
        {
            logger.warn(" reportTagInvisibleEvent not set");

        }
        bitList.append(this.reportTagInvisibleEvent.encodeBinary());

        if (null == this.tagInvisibleEventModeratedTimeout)
        {
            logger.warn(" tagInvisibleEventModeratedTimeout not set");

        }
        bitList.append(this.tagInvisibleEventModeratedTimeout.encodeBinary());

        if (null == this.reportTagVisibilityChangeEvent)
        {
            logger.warn(" reportTagVisibilityChangeEvent not set");

        }
        bitList.append(this.reportTagVisibilityChangeEvent.encodeBinary());

        if (null == this.tagVisibilityChangeEventModeratedTimeout)
        {
            logger.warn(" tagVisibilityChangeEventModeratedTimeout not set");

        }
        bitList.append(this.tagVisibilityChangeEventModeratedTimeout.encodeBinary());

        return bitList;
    }

    @Override
    public String getName()
    {
        return "MotoTagEventSelector";
    }

    /**
     * @return the newTagEventModeratedTimeout
     */
    public UnsignedShort getNewTagEventModeratedTimeout()
    {
        return this.newTagEventModeratedTimeout;
    }

    /**
     * Each getter returns the stored object itself. On a new instance these are null until set or
     * decoded.
     */
    public MotoTagEventSelectorReportNewTagEvent getReportNewTagEvent()
    {
        return this.reportNewTagEvent;
    }

    /**
     * @return the reportTagInvisibleEvent
     */
    public MotoTagEventSelectorReportTagInvisibleEvent getReportTagInvisibleEvent()
    {
        return this.reportTagInvisibleEvent;
    }

    /**
     * @return the reportTagVisibilityChangeEvent
     */
    public MotoTagEventSelectorReportTagVisibilityChangeEvent getReportTagVisibilityChangeEvent()
    {
        return this.reportTagVisibilityChangeEvent;
    }

    /**
     * @return the tagInvisibleEventModeratedTimeout
     */
    public UnsignedShort getTagInvisibleEventModeratedTimeout()
    {
        return this.tagInvisibleEventModeratedTimeout;
    }

    /**
     * @return the tagVisibilityChangeEventModeratedTimeout
     */
    public UnsignedShort getTagVisibilityChangeEventModeratedTimeout()
    {
        return this.tagVisibilityChangeEventModeratedTimeout;
    }

    /**
     * @param value the newTagEventModeratedTimeout to set
     */
    public void setNewTagEventModeratedTimeout(UnsignedShort value)
    {
        this.newTagEventModeratedTimeout = value;
    }

    /**
     * Each setter stores the given object as is, with no range or null check.
     */
    public void setReportNewTagEvent(MotoTagEventSelectorReportNewTagEvent value)
    {
        this.reportNewTagEvent = value;
    }

    /**
     * @param value the reportTagInvisibleEvent to set
     */
    public void setReportTagInvisibleEvent(MotoTagEventSelectorReportTagInvisibleEvent value)
    {
        this.reportTagInvisibleEvent = value;
    }

    /**
     * @param value the reportTagVisibilityChangeEvent to set
     */
    public void setReportTagVisibilityChangeEvent(
        MotoTagEventSelectorReportTagVisibilityChangeEvent value)
    {
        this.reportTagVisibilityChangeEvent = value;
    }

    /**
     * @param value the tagInvisibleEventModeratedTimeout to set
     */
    public void setTagInvisibleEventModeratedTimeout(UnsignedShort value)
    {
        this.tagInvisibleEventModeratedTimeout = value;
    }

    /**
     * @param value the tagVisibilityChangeEventModeratedTimeout to set
     */
    public void setTagVisibilityChangeEventModeratedTimeout(UnsignedShort value)
    {
        this.tagVisibilityChangeEventModeratedTimeout = value;
    }

    public static Integer length()
    {
        int len = 0;

        return len;
    }

}
