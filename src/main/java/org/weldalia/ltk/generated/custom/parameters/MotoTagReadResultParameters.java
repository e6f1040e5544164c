/*
 * Holds three read results: a count of reads during a trigger window, a timestamp and a confidence
 * value. The no-argument constructor puts 161 and 912 into the inherited header fields.
 * encodeBinarySpecific writes those two fields, then the count, the timestamp and the confidence,
 * and a decodes the same sequence with a running offset. The timestamp sits between two unsigned
 * integers, so its width, UnsignedLong_DATETIME.length(), decides where the confidence value
 * starts.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedLong_DATETIME;

public class MotoTagReadResultParameters extends Custom
{

    /**
     * Identifier of this parameter
     **/
    public static final int PARAMETER_SUBTYPE = 912;

    private static final Logger logger = Logger.getLogger(MotoTagReadResultParameters.class);

    /**
     * The read count is the first value written and read after the header fields.
     */
    protected UnsignedInteger readsDuringTriggerWindow; // UnsignedIntegerField

    protected UnsignedLong_DATETIME readTimeStamp; // UnsignedLong_DATETIMEField

    /**
     * The confidence is last on the wire and has the same unsigned integer width as the count.
     */
    protected UnsignedInteger confidence; // UnsignedIntegerField

    public MotoTagReadResultParameters()
    {
        this.d = new UnsignedInteger(161);
        this.e = new UnsignedInteger(912);
    }

    public MotoTagReadResultParameters(
        Custom parameter)
    {
        // Re-encodes the generic parameter and reads it back with this layout.
        decodeBinary(parameter.encodeBinary());
    }

    public MotoTagReadResultParameters(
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

        // Every field has a fixed width, so the layout is header fields, count, timestamp,
        // confidence, with no gaps and no optional parts.
        this.readsDuringTriggerWindow = new UnsignedInteger(
            bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        this.readTimeStamp = new UnsignedLong_DATETIME(
            bitList.subList(offset, UnsignedLong_DATETIME.length()));
        offset += UnsignedLong_DATETIME.length();

        this.confidence = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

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

        // The appends follow the same order as the decode. Moving any one of them shifts every
        // later field for the reader.
        if (null == this.readsDuringTriggerWindow)
        {
            logger.warn(" readsDuringTriggerWindow not set");

        }
        bitList.append(this.readsDuringTriggerWindow.encodeBinary());

        if (null == this.readTimeStamp)
        {
            logger.warn(" readTimeStamp not set");

        }
        bitList.append(this.readTimeStamp.encodeBinary());

        if (null == this.confidence)
        {
            logger.warn(" confidence not set");

        }
        bitList.append(this.confidence.encodeBinary());

        return bitList;
    }

    /**
     * @return the confidence
     */
    public UnsignedInteger getConfidence()
    {
        return this.confidence;
    }

    @Override
    public String getName()
    {
        return "MotoTagReadResultParameters";
    }

    /**
     * @return the readTimeStamp
     */
    public UnsignedLong_DATETIME getReadTimeStamp()
    {
        return this.readTimeStamp;
    }

    /**
     * @return the readsDuringTriggerWindow
     */
    public UnsignedInteger getReadsDuringTriggerWindow()
    {
        return this.readsDuringTriggerWindow;
    }

    public void setConfidence(UnsignedInteger value)
    {
        // Each setter keeps the given object as is, with no range check on the count or the
        // confidence.
        this.confidence = value;
    }

    /**
     * @param value the readTimeStamp to set
     */
    public void setReadTimeStamp(UnsignedLong_DATETIME value)
    {
        this.readTimeStamp = value;
    }

    /**
     * @param value the readsDuringTriggerWindow to set
     */
    public void setReadsDuringTriggerWindow(UnsignedInteger value)
    {
        this.readsDuringTriggerWindow = value;
    }

    public static Integer length()
    {
        int len = 0;

        return len;
    }

}
