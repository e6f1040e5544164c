/*
 * Holds values named after GS1 elements such as SSCC, GTIN, lot, several dates, measures and ten
 * internal slots, each kept as a String exactly as its setter received it. Nothing in the class
 * parses a raw code. Other code fills the fields and records the outcome with setGS1MatchResult,
 * and isGS1 then reports that stored flag. The only derived value is getSerialDueDate, which turns
 * the first non-empty of the due, expiration and best-before strings into a Date.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GS1 implements Serializable {
    /**
     * Every element, numeric ones such as weights, sizes, counts and price included, is stored as
     * unconverted text. Nothing trims or validates it, so a field can hold null, an empty string
     * or any text the caller passed.
     */
    private String sscc;
    private String remnants;
    private String gtin;
    private String content;
    private String lot;
    /**
     * Of the date strings, only dueDate, bestBeforeDate and expirationDate are ever parsed, by
     * getSerialDueDate, which expects the yyMMdd digit order. prodDate and packDate are only
     * stored and returned.
     */
    private String prodDate;
    private String dueDate;
    private String packDate;
    private String bestBeforeDate;
    private String expirationDate;
    private String variant;
    private String serial;

    private String additionalId;
    private String secondarySerial;
    private String netWeight;
    /**
     * The t-prefixed and l-prefixed measures are independent strings with no conversion between
     * them. For example, setting tNetVolumeL leaves tNetVolumeM3 unchanged.
     */
    private String tLength;
    private String tWidth;
    private String tHeight;
    private String tArea;
    private String tNetVolumeL;
    private String tNetVolumeM3;
    private String grossWeight;
    private String lLength;
    private String lWidth;
    private String lHeight;
    private String lArea;
    private String lVolumeL;
    private String lVolumeM3;
    private String count;
    private String orderNumber;
    private String consignment;
    private String shipmentNo;
    private String pricePerUnit;

    /**
     * internal90 and internalFirm91 to internalFirm99 are ten separate string slots; nothing here
     * links them to each other or to any other field.
     */
    private String internal90;
    private String internalFirm91;
    private String internalFirm92;
    private String internalFirm93;
    private String internalFirm94;
    private String internalFirm95;
    private String internalFirm96;
    private String internalFirm97;
    private String internalFirm98;
    private String internalFirm99;

    /**
     * Starts false, so a new instance reports isGS1() as false until setGS1MatchResult(true) is
     * called. The flag is not computed from which fields are filled, so an object with a GTIN set
     * can still report false.
     */
    private boolean gs1Match = false;

    /**
     * Picks one source string in a fixed priority: dueDate first, then expirationDate, then
     * bestBeforeDate, skipping any that is null or empty. It parses that string as yyMMdd with a
     * new SimpleDateFormat on each call, so no formatter instance is shared between calls or
     * threads. Returns null when all three strings are null or empty.
     */
    public Date getSerialDueDate() {
        Date dueDate = null;
        try {
            // Only the first non-empty string is tried. If dueDate is set but does not parse, the
            // ParseException is caught and null is returned, without falling back to
            // expirationDate or bestBeforeDate.
            if (getDueDate() != null && !getDueDate().isEmpty()) {
                // DateFormat.parse(String) reads from the start and ignores trailing characters,
                // and the formatter is lenient by default, so month 13 rolls over into January of
                // the following year instead of failing. A two-digit year is placed within 80
                // years before and 20 years after the moment the formatter is created.
                dueDate = new SimpleDateFormat("yyMMdd", Locale.US).parse(getDueDate());
                return dueDate;
            } else if (getExpirationDate() != null && !getExpirationDate().isEmpty()) {
                dueDate = new SimpleDateFormat("yyMMdd", Locale.US).parse(getExpirationDate());
                return dueDate;
            } else if (getBestBeforeDate() != null && !getBestBeforeDate().isEmpty()) {
                dueDate = new SimpleDateFormat("yyMMdd", Locale.US).parse(getBestBeforeDate());
                return dueDate;
            }
        } catch (ParseException e) {

        }
        // Reached either when no source string was usable or when parsing threw. In both cases the
        // local is still null, because parse fails before the assignment happens.
        return dueDate;
    }

    /**
     * Leaves every string field null and gs1Match false; values arrive only through the setters.
     */
    public GS1() {
    }

    public void setGS1MatchResult(boolean result) {
        gs1Match = result;
    }


    public boolean isGS1() {
        return gs1Match;
    }

    public String getRemnants() {
        return remnants;
    }

    public void setRemnants(String remnants) {
        this.remnants = remnants;
    }

    public String getSscc() {
        return sscc;
    }

    public void setSscc(String sscc) {
        this.sscc = sscc;
    }

    public String getGtin() {
        return gtin;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getProdDate() {
        return prodDate;
    }

    public void setProdDate(String prodDate) {
        this.prodDate = prodDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getPackDate() {
        return packDate;
    }

    public void setPackDate(String packDate) {
        this.packDate = packDate;
    }

    public String getBestBeforeDate() {
        return bestBeforeDate;
    }

    public void setBestBeforeDate(String bestBeforeDate) {
        this.bestBeforeDate = bestBeforeDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getAdditionalId() {
        return additionalId;
    }

    public void setAdditionalId(String additionalId) {
        this.additionalId = additionalId;
    }

    public String getSecondarySerial() {
        return secondarySerial;
    }

    public void setSecondarySerial(String secondarySerial) {
        this.secondarySerial = secondarySerial;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String gettLength() {
        return tLength;
    }

    public void settLength(String tLength) {
        this.tLength = tLength;
    }

    public String gettWidth() {
        return tWidth;
    }

    public void settWidth(String tWidth) {
        this.tWidth = tWidth;
    }

    public String gettHeight() {
        return tHeight;
    }

    public void settHeight(String tHeight) {
        this.tHeight = tHeight;
    }

    public String gettArea() {
        return tArea;
    }

    public void settArea(String tArea) {
        this.tArea = tArea;
    }

    public String gettNetVolumeL() {
        return tNetVolumeL;
    }

    public void settNetVolumeL(String tNetVolumeL) {
        this.tNetVolumeL = tNetVolumeL;
    }

    public String gettNetVolumeM3() {
        return tNetVolumeM3;
    }

    public void settNetVolumeM3(String tNetVolumeM3) {
        this.tNetVolumeM3 = tNetVolumeM3;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }

    public String getlLength() {
        return lLength;
    }

    public void setlLength(String lLength) {
        this.lLength = lLength;
    }

    public String getlWidth() {
        return lWidth;
    }

    public void setlWidth(String lWidth) {
        this.lWidth = lWidth;
    }

    public String getlHeight() {
        return lHeight;
    }

    public void setlHeight(String lHeight) {
        this.lHeight = lHeight;
    }

    public String getlArea() {
        return lArea;
    }

    public void setlArea(String lArea) {
        this.lArea = lArea;
    }

    public String getlVolumeL() {
        return lVolumeL;
    }

    public void setlVolumeL(String lVolumeL) {
        this.lVolumeL = lVolumeL;
    }

    public String getlVolumeM3() {
        return lVolumeM3;
    }

    public void setlVolumeM3(String lVolumeM3) {
        this.lVolumeM3 = lVolumeM3;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getConsignment() {
        return consignment;
    }

    public void setConsignment(String consignment) {
        this.consignment = consignment;
    }

    public String getShipmentNo() {
        return shipmentNo;
    }

    public void setShipmentNo(String shipmentNo) {
        this.shipmentNo = shipmentNo;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public void setPricePerUnit(String pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    public String getInternal90() {
        return internal90;
    }

    public void setInternal90(String internal90) {
        this.internal90 = internal90;
    }

    public String getInternalFirm91() {
        return internalFirm91;
    }

    public void setInternalFirm91(String internalFirm91) {
        this.internalFirm91 = internalFirm91;
    }

    public String getInternalFirm92() {
        return internalFirm92;
    }

    public void setInternalFirm92(String internalFirm92) {
        this.internalFirm92 = internalFirm92;
    }

    public String getInternalFirm93() {
        return internalFirm93;
    }

    public void setInternalFirm93(String internalFirm93) {
        this.internalFirm93 = internalFirm93;
    }

    public String getInternalFirm94() {
        return internalFirm94;
    }

    public void setInternalFirm94(String internalFirm94) {
        this.internalFirm94 = internalFirm94;
    }

    public String getInternalFirm95() {
        return internalFirm95;
    }

    public void setInternalFirm95(String internalFirm95) {
        this.internalFirm95 = internalFirm95;
    }

    public String getInternalFirm96() {
        return internalFirm96;
    }

    public void setInternalFirm96(String internalFirm96) {
        this.internalFirm96 = internalFirm96;
    }

    public String getInternalFirm97() {
        return internalFirm97;
    }

    public void setInternalFirm97(String internalFirm97) {
        this.internalFirm97 = internalFirm97;
    }

    public String getInternalFirm98() {
        return internalFirm98;
    }

    public void setInternalFirm98(String internalFirm98) {
        this.internalFirm98 = internalFirm98;
    }

    public String getInternalFirm99() {
        return internalFirm99;
    }

    public void setInternalFirm99(String internalFirm99) {
        this.internalFirm99 = internalFirm99;
    }
}
