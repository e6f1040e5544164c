/*
 * Carries a position as three signed integers: longitude, latitude and altitude. The no-argument
 * constructor puts 161 and 1000 into the inherited header fields. encodeBinarySpecific appends
 * those two fields and then longitude, latitude and altitude, and a reads them back in that order
 * at a running offset. The class stores the three values as given and applies no unit or scaling
 * of its own.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedInteger;
import org.weldalia.ltk.types.UnsignedInteger;

public class MotoTagGPS extends Custom
{

    /**
     * Identifier of this parameter
     **/
    public static final int PARAMETER_SUBTYPE = 1000;

    private static final Logger logger = Logger.getLogger(MotoTagGPS.class);

    /**
     * On the wire, longitude comes first, latitude second and altitude third. This wire order, not
     * the order of fields or accessors, must match in both the encode and decode methods.
     */
    protected SignedInteger longitude; // SignedIntegerField

    protected SignedInteger latitude; // SignedIntegerField

    protected SignedInteger altitude; // SignedIntegerField

    public MotoTagGPS()
    {
        this.d = new UnsignedInteger(161);
        this.e = new UnsignedInteger(1000);
    }

    public MotoTagGPS(
        Custom parameter)
    {
        // Re-encodes the generic parameter and decodes those bits with this layout.
        decodeBinary(parameter.encodeBinary());
    }

    public MotoTagGPS(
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

        // The two header fields come first, each UnsignedInteger.length() bits wide.
        this.d = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        this.e = new UnsignedInteger(bitList.subList(offset, UnsignedInteger.length()));
        offset += UnsignedInteger.length();

        // The three coordinates share SignedInteger's fixed width, so each one starts where the
        // previous one ended.
        this.longitude = new SignedInteger(bitList.subList(offset, SignedInteger.length()));
        offset += SignedInteger.length();

        this.latitude = new SignedInteger(bitList.subList(offset, SignedInteger.length()));
        offset += SignedInteger.length();

        this.altitude = new SignedInteger(bitList.subList(offset, SignedInteger.length()));
        offset += SignedInteger.length();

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

        if (null == this.longitude)
        {
            logger.warn(" longitude not set");

        }
        bitList.append(this.longitude.encodeBinary());

        if (null == this.latitude)
        {
            logger.warn(" latitude not set");

        }
        bitList.append(this.latitude.encodeBinary());

        if (null == this.altitude)
        {
            logger.warn(" altitude not set");

        }
        bitList.append(this.altitude.encodeBinary());

        return bitList;
    }

    @Override
    public String getName()
    {
        return "MotoTagGPS";
    }

    /**
     * @return the altitude
     */
    public SignedInteger getaltitude()
    {
        // Each accessor returns or stores the SignedInteger object itself; nothing is copied.
        return this.altitude;
    }

    /**
     * @return the latitude
     */
    public SignedInteger getlatitude()
    {
        return this.latitude;
    }

    /**
     * @return the longitude
     */
    public SignedInteger getlongitude()
    {
        return this.longitude;
    }

    /**
     * @param value the altitude to set
     */
    public void setaltitude(SignedInteger value)
    {
        this.altitude = value;
    }

    /**
     * @param value the latitude to set
     */
    public void setlatitude(SignedInteger value)
    {
        this.latitude = value;
    }

    /**
     * @param value the longitude to set
     */
    public void setlongitude(SignedInteger value)
    {
        this.longitude = value;
    }

    public static Integer length()
    {
        int len = 0;

        return len;
    }

}
