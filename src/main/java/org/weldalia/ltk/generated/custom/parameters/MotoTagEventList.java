package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

public class MotoTagEventList extends Custom
{

    /**
     * Identifier of this parameter
     **/
    public static final int PARAMETER_SUBTYPE = 123;

    private static final Logger logger = Logger.getLogger(MotoTagEventList.class);

    private List<MotoTagEventEntry> motoTagEventEntryList = new LinkedList<MotoTagEventEntry>();

    public MotoTagEventList()
    {
        this.d = new UnsignedInteger(161);
        this.e = new UnsignedInteger(123);
    }

    public MotoTagEventList(
        Custom parameter)
    {
        decodeBinary(parameter.encodeBinary());
    }

    public MotoTagEventList(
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

        // Decoding replaces the list, so any entries added before decoding are discarded.
        this.motoTagEventEntryList = new LinkedList<MotoTagEventEntry>();
        while (offset < bitList.length())
        {
            // parameter type of the entry; the value is not used
            new SignedShort(bitList.subList(offset + 6, 10));

            // Bits 16 to 31 of the entry header hold its length in octets. The mask keeps the
            // value unsigned and the factor 8 converts it to bits, so a stored 18 gives 144 bits.
            int entryLength = (new UnsignedShort(bitList.subList(offset + 16, 16)).toShort() & 0xFFFF) * 8;
            // A length of zero would never move the offset and the loop would never end. A length
            // longer than the remaining bits would cut a slice past the end. Both cases are
            // rejected before any entry is built.
            if (entryLength <= 0 || entryLength > bitList.length() - offset)
            {
                throw new IllegalArgumentException("invalid length " + entryLength
                    + " of MotoTagEventEntry at offset " + offset);
            }
            // The slice starts at the entry's own header and covers its whole declared length,
            // header included.
            MotoTagEventEntry motoTagEventEntry = new MotoTagEventEntry(
                bitList.subList(offset, entryLength));
            this.motoTagEventEntryList.add(motoTagEventEntry);

            offset += entryLength;
        }

    }

    public void addToMotoTagEventEntryList(
        MotoTagEventEntry value)
    {
        // The setter can leave the list null, so the list is recreated before the value is added.
        if (null == this.motoTagEventEntryList)
        {
            this.motoTagEventEntryList = new LinkedList<MotoTagEventEntry>();
        }
        this.motoTagEventEntryList.add(value);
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

        // A null list and an empty list produce the same bits, namely just the two header fields.
        if (null == this.motoTagEventEntryList)
        {
            logger.info(" motoTagEventEntryList not set");
            return bitList;
        }
        for (MotoTagEventEntry motoTagEventEntry : this.motoTagEventEntryList)
        {
            bitList.append(motoTagEventEntry.encodeBinary());
        }

        return bitList;
    }

    public List<MotoTagEventEntry> getMotoTagEventEntryList()
    {
        return this.motoTagEventEntryList;
    }

    @Override
    public String getName()
    {
        return "MotoTagEventList";
    }

    public void setMotoTagEventEntryList(List<MotoTagEventEntry> value)
    {
        this.motoTagEventEntryList = value;
    }

    public static Integer length()
    {
        int len = 0;

        return len;
    }

}
