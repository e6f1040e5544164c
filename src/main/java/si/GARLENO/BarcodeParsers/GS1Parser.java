/*
 * Parses scanned barcode text into a GS1 domain object in two stages. parse first runs
 * parseCustomPatterns, which peels off prefixes matching the customPatterns regexes. If any text
 * is left over, parse discards that result and runs parseGS1 over the whole original text, using
 * one start-anchored regex per knownAIs row. Both stages pass each matched segment, still carrying
 * its prefix, to putValueToGS1Class. That method strips the prefix, normalises the value, writes
 * it into the shared retGS1 field, and throws Gs1DuplicateException when the field is already set.
 * Because retGS1 is instance state rewritten during every parse, calls on one parser instance must
 * not overlap.
 */
package si.GARLENO.BarcodeParsers;

import android.util.Log;

import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import si.GARLENO.Domain.GS1;

/**
 * The constructor fills knownAIs, customPatterns and delimiters; the accessors below let callers
 * replace or extend them, and every later parse reads them afresh.
 */
public class GS1Parser {

    /**
     * Rows of {AI, title, min length, max length, field type code}; parseGS1 reads indexes 0 to 4,
     * tries rows in list order and restarts at the first row after every match, so an earlier row
     * wins when two patterns fit the same prefix.
     */
    private LinkedList<String[]> knownAIs;
    /**
     * Result under construction; putValueToGS1Class writes only into this object, and each parsing
     * stage replaces it with a fresh GS1 before matching.
     */
    private GS1 retGS1;
    /**
     * Rows of {AI, title, regex}; the AI column picks the switch case in putValueToGS1Class rather
     * than the text prefix, so a "1P" match is stored as the GTIN (case "01") and a "1T" match as
     * the lot (case "10").
     */
    private LinkedList<String[]> customPatterns;
    /**
     * Raw regex fragments, pasted into character classes by constructDelimiterPattern,
     * constructDelimiterEndPattern and removeDelimiters, so each entry must be valid inside square
     * brackets.
     */
    private LinkedList<String> delimiters;
    private DecimalFormatSymbols symbols = new DecimalFormatSymbols();


    public GS1Parser()
    {
        String pattern[] = new String[2];
        // A character range over code points 0 to 31, which includes the GS separator (0x1D) used
        // for FNC1 between variable-length GS1 fields.
        pattern[0] = "\0-\u001F";
        // A literal pipe, also accepted as a field separator.
        pattern[1] = "|";
        delimiters = new LinkedList<String>(Arrays.asList(pattern));

        // knownAIs definiton
        // AI | TITLE | AI MIN LENGTH | AI MAX LENGTH | FIELD TYPE | FIXED

        knownAIs = new LinkedList<>(
                Arrays.asList(new String[][]{
                        {"00", "SSCC - Zaporedna koda zabojnika SSCC", "18", "18", FieldType.numeric.getValue(), "false"},
                        {"01", "GTIN - Globalna trgovinska številka izdelka ", "14", "14", FieldType.numeric.getValue(), "false"},
                        {"02", "CONTENT - prodajnih enot, vsebovanih v logistični enoti", "14", "14", FieldType.numeric.getValue(), "false"},
                        {"10", "LOT - Številka serije ali partije ", "1", "20", FieldType.alphanumeric.getValue(), "false"},
                        {"11", "PROD_DATE - Datum proizvodnje (LLMMDD) ", "6", "6", FieldType.numeric.getValue(), "false"},
                        {"12", "DUE_DATE - Datum zapadlosti računa (LLMMDD) ", "6", "6", FieldType.numeric.getValue(), "false"},
                        {"13", "PACK_DATE - Datum pakiranja (LLMMDD) ", "6", "6", FieldType.numeric.getValue(), "false"},
                        {"15", "BEST BEFORE DATE  - Minimalni rok trajanja (kakovost) (LLMMDD) ", "6", "6", FieldType.numeric.getValue(), "false"},
                        {"17", "EXPIRATION DATE  - Maksimalni rok trajanja (varnost) (LLMMDD) ", "6", "6", FieldType.numeric.getValue(), "false"},
                        {"20", "VARIANT  - različica izdelka", "2", "2", FieldType.numeric.getValue(), "false"},
                        {"21", "SERIAL  - Serijska številka", "1", "20", FieldType.alphanumeric.getValue(), "false"},
                        {"240", "ADDITIONAL ID  - Dodatna identifikacija izdelka, ki jo določi proizvajalec", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"250", "SECONDARY SERIAL  -  Sekundarna serijska številka", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"30", "VAR. COUNT - Count of items (variable measure trade item)", "1", "8", FieldType.numeric.getValue(), "false"},
                        {"310", "NET WEIGHT  - Neto teža  ", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"311", "LENGTH  - Dolžina ali 1. dimenzija, trgovsko  ", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"312", "WIDTH  - Širina, premer ali 2. dimenzija, trgovsko  ", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"313", "HEIGHT  - Globina, debelina, višina ali 3. dimenzija, trgovsko  ", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"314", "AREA - Površina, trgovsko", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"315", "NET VOLUME_L - Neto volumen (litri)", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"316", "NET VOLUME_M3 - Neto volumen (kubični metri)", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"330", "GROSS WEIGHT -Bruto teža", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"331", "LENGTH - Dolžina ali 1. dimenzija, logistično", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"332", "WIDTH - Širina, premer ali 2. dimenzija, logistično", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"333", "HEIGHT - Globina, debelina, višina ali 3. dimenzija, logistično", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"334", "AREA - Površina, logistično", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"335", "BRUTO VOLUME_L - Bruto volument (litri)", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"336", "BRUTO VOLUME_M3 - Bruto volument (kubični metri)", "7", "7", FieldType.numeric.getValue(), "false"},
                        {"37", "COUNT - Število prodajnih enot v logistični enoti (uporablja se v kombinaciji z AI 02)", "1", "8", FieldType.numeric.getValue(), "false"},
                        {"400", "ORDER NUMBER - Številka nabavnega naloga (naročilnice) kupca", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"401", "CONSIGNMENT - Številka pošiljke", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"402", "SHIPMENT NO - Identifikacijska številka pošiljke", "17", "17", FieldType.alphanumeric.getValue(), "false"},
                        {"8005", "PRICE PER UNIT - Cena za enoto mere", "6", "6", FieldType.numeric.getValue(), "false"},
                        {"90", "INTERNAL - Interna uporaba", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"91", "INTERNAL_FIRM - Interne informacije podjetja", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"92", "INTERNAL_FIRM - Interne informacije podjetja", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"93", "INTERNAL_FIRM - Interne informacije podjetja", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"94", "INTERNAL_FIRM - Interne informacije podjetja", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"95", "INTERNAL_FIRM - Interne informacije podjetja", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"96", "INTERNAL_FIRM - Interne informacije podjetja", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"97", "INTERNAL_FIRM - Interne informacije podjetja", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"98", "INTERNAL_FIRM - Interne informacije podjetja", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"99", "INTERNAL_FIRM - Interne informacije podjetja", "1", "30", FieldType.alphanumeric.getValue(), "false"},
                        {"1P","Special ANSI  MH10 Product code","1", "13" , FieldType.alphanumeric.getValue(),"false"},
                        {"1T","Special ANSI  MH10 LOT code","1", "30" , FieldType.alphanumeric.getValue(),"false"},

                }));





        // custompatterns definition
        // they only match at the beginning of the string
        customPatterns = new LinkedList<String []>( Arrays.asList(
                new String[][]{
                        {"01","Special ANSI  MH10 Product code","^1P.[^\\s]{1,14}"},
                        {"10","Special ANSI  MH10 LOT code","^1T.[^\\s]{1,30}"}
                }));

    }


    private enum FieldType
    {
        /**
         * Codes are kept as strings because knownAIs rows are String arrays; parseGS1 compares a
         * row against the alphanumeric code and treats any other value as numeric.
         */
        numeric(1), alphanumeric(2);

        private int numVal;

        FieldType(int numVal) {
            this.numVal = numVal;
        }

        public String getValue() { return String.valueOf(numVal);
        }
    }
    /**
     * Value is the whole matched segment including its prefix, so each case drops the first 2, 3
     * or 4 characters to match the AI length before storing. Each case refuses to overwrite a
     * field that is already set, and both parsing stages turn that exception into an empty GS1.
     * AIs with no case, such as the "1P" and "1T" rows of knownAIs, fall through the switch: the
     * caller still removes their text, but nothing is stored.
     */
    private void putValueToGS1Class(String AI, String Value) throws Gs1DuplicateException{
        switch(AI) {

            case "00":
                if (retGS1.getSscc()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setSscc(Value.substring(2));
                break;
            case "01":
                if (retGS1.getGtin()!=null) throw new Gs1DuplicateException("duplicate AI");
                // A "0" right after the AI is dropped: for "0104012345678901" the 14 digits after
                // "01" start with 0, so the GTIN becomes "4012345678901". Custom "1P" matches get
                // the same check on the character after "1P".
                if (Value.length()>2 && Value.substring(2,3).equals("0")  ) retGS1.setGtin(Value.substring(3));
                else retGS1.setGtin(Value.substring(2));
                break;
            case "02":
                // The check is on the GTIN, not the content, so a code carrying both 01 and 02 is
                // rejected as a duplicate.
                if (retGS1.getGtin()!=null) throw new Gs1DuplicateException("duplicate AI");
                // Same leading-zero rule as AI 01, with the result copied into both GTIN and
                // content.
                if (Value.length()>2 && Value.substring(2,3).equals("0")  )
                {   retGS1.setGtin(Value.substring(3));
                    retGS1.setContent(Value.substring(3));}
                else
                {   retGS1.setGtin(Value.substring(2));
                    retGS1.setContent(Value.substring(2));}
                break;
            case "10":
                if (retGS1.getLot()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setLot(removeDelimiters(Value.substring(2))); // remove prepended AI
                break;
            case "11":
                if (retGS1.getProdDate()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setProdDate(Value.substring(2));
                break;
            case "12":
                if (retGS1.getDueDate()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setDueDate(Value.substring(2));
                break;
            case "13":
                if (retGS1.getPackDate()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setPackDate(Value.substring(2));
                break;
            case "15":
                if (retGS1.getBestBeforeDate()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setBestBeforeDate(Value.substring(2));
                break;
            case "17":
                if (retGS1.getExpirationDate()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setExpirationDate(Value.substring(2));
                break;
            case "20":
                if (retGS1.getVariant()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setVariant(Value.substring(2));
                break;
            case "21":
                if (retGS1.getSerial()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setSerial(removeDelimiters(Value.substring(2)));
                break;
            case "240":
                if (retGS1.getAdditionalId()!=null) throw new Gs1DuplicateException("duplicate AI");
                // AI 240 is stored only as the additional id and leaves the GTIN untouched.
                retGS1.setAdditionalId((removeDelimiters( Value.substring(3))));
                break;
            case "250":
                if (retGS1.getSecondarySerial()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setSecondarySerial(removeDelimiters( Value.substring(3)));
                break;
            case "30":
                if (retGS1.getCount()!=null) throw new Gs1DuplicateException("duplicate AI");
                // Example: "3000012" loses the AI to give "00012", and then the zeros to give
                // "12".
                retGS1.setCount( removeLeadingZeroes(removeDelimiters( Value.substring(2))));
                break;
            case "310":
                if (retGS1.getNetWeight()!=null) throw new Gs1DuplicateException("duplicate AI");
                // Stripping the three-digit AI leaves the decimal indicator digit followed by the
                // digits; setDecimalPoint turns this into a decimal string.
                retGS1.setNetWeight(setDecimalPoint(Value.substring(3)));
                break;
            case "311":
                if (retGS1.gettLength()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.settLength(setDecimalPoint(Value.substring(3)));
                break;
            case "312":
                if (retGS1.gettWidth()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.settWidth(setDecimalPoint(Value.substring(3)));
                break;
            case "313":
                if (retGS1.gettHeight()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.settHeight(setDecimalPoint(Value.substring(3)));
                break;
            case "314":
                if (retGS1.gettArea()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.settArea(setDecimalPoint(Value.substring(3)));
                break;
            case "315":
                if (retGS1.gettNetVolumeL()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.settNetVolumeL(setDecimalPoint(Value.substring(3)));
                break;
            case "316":
                if (retGS1.gettNetVolumeM3()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.settNetVolumeM3(setDecimalPoint(Value.substring(3)));
                break;
            case "330":
                if (retGS1.getGrossWeight()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setGrossWeight(setDecimalPoint(Value.substring(3)));
                break;
            case "331":
                if (retGS1.getlLength()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setlLength(setDecimalPoint(Value.substring(3)));
                break;
            case "332":
                if (retGS1.getlWidth()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setlWidth(setDecimalPoint(Value.substring(3)));
                break;
            case "333":
                if (retGS1.getlHeight()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setlHeight(setDecimalPoint(Value.substring(3)));
                break;
            case "334":
                if (retGS1.getlArea()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setlArea(setDecimalPoint(Value.substring(3)));
                break;
            case "335":
                if (retGS1.getlVolumeL()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setlVolumeL(setDecimalPoint(Value.substring(3)));
                break;
            case "336":
                if (retGS1.getlVolumeM3()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setlVolumeM3(setDecimalPoint(Value.substring(3)));
                break;
            case "37":
                // AIs 30 and 37 share the count field, so a code containing both is rejected as a
                // duplicate.
                if (retGS1.getCount()!=null) throw new Gs1DuplicateException("duplicate AI");

                retGS1.setCount(removeLeadingZeroes(removeDelimiters( Value.substring(2))));
                break;
            case "400":
                if (retGS1.getOrderNumber()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setOrderNumber((removeDelimiters( Value.substring(3))));
                break;
            case "401":
                if (retGS1.getConsignment()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setConsignment(removeDelimiters( Value.substring(3)));
                break;
            case "402":
                if (retGS1.getShipmentNo()!=null) throw new Gs1DuplicateException("duplicate AI");
                // Fixed-length field: its pattern never consumes a delimiter, so no delimiter
                // removal is done here.
                retGS1.setShipmentNo( Value.substring(3));
                break;
            case "8005":
                if (retGS1.getPricePerUnit()!=null) throw new Gs1DuplicateException("duplicate AI");
                // AI 8005 is four characters long, hence substring(4); only leading zeros are
                // removed and no decimal point is inserted.
                retGS1.setPricePerUnit(removeLeadingZeroes(Value.substring(4)));
                break;
            case "90":
                if (retGS1.getInternal90()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternal90(removeDelimiters(Value.substring(2)));
                break;
            case "91":
                if (retGS1.getInternalFirm91()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternalFirm91(removeDelimiters(Value.substring(2)));
                break;
            case "92":
                if (retGS1.getInternalFirm92()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternalFirm92(removeDelimiters(Value.substring(2)));
                break;
            case "93":
                if (retGS1.getInternalFirm93()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternalFirm93(removeDelimiters(Value.substring(2)));
                break;
            case "94":
                if (retGS1.getInternalFirm94()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternalFirm94(removeDelimiters(Value.substring(2)));
                break;
            case "95":
                if (retGS1.getInternalFirm95()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternalFirm95(removeDelimiters(Value.substring(2)));
                break;
            case "96":
                if (retGS1.getInternalFirm96()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternalFirm96(removeDelimiters(Value.substring(2)));
                break;
            case "97":
                if (retGS1.getInternalFirm97()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternalFirm97(removeDelimiters(Value.substring(2)));
                break;
            case "98":
                if (retGS1.getInternalFirm98()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternalFirm98(removeDelimiters(Value.substring(2)));
                break;
            case "99":
                if (retGS1.getInternalFirm99()!=null) throw new Gs1DuplicateException("duplicate AI");
                retGS1.setInternalFirm99(removeDelimiters(Value.substring(2)));
                break;
        }

    }
    /**
     * Set decimal point to string; the first digit tells how many digits follow the decimal point
     */
    private String setDecimalPoint(String Value){
        // Value begins with the indicator digit. Example: "2001234" gives decPoint 2, integer part
        // substring(1,5) = "0012" and fraction "34", joined as "0012.34" and trimmed to "12.34".
        // The numeric patterns guarantee a digit here. With a seven-character value, an indicator
        // above 6 makes the end index fall below 1, so substring throws
        // StringIndexOutOfBoundsException. An indicator of 6 gives ".001234", which
        // removeLeadingZeroes turns into "0.001234".
        Integer decPoint = Integer.parseInt(Value.substring(0,1));
        return removeLeadingZeroes(Value.substring(1,Value.length()-decPoint)+ "."+Value.substring(Value.length()-decPoint)) ;
    }

    /**
     * removes leading zeroes from a number
     * @param number to remove leading zeroes from
     * @return string representing number without leading zeroes
     */
    private String removeLeadingZeroes(String number)
    {
        // The lookahead (?!$) keeps the match from eating the whole string, so "000" becomes "0"
        // while "0120" becomes "120".
        String firstTry = number.replaceFirst ("^0+(?!$)", "");
        // If the zeros ran up to the decimal point, a single zero is kept before the dot.
        if (firstTry.startsWith(".")) return "0" + firstTry;
        return firstTry;
    }

    private String removeDelimiters(String textCode)
    {
        // Arrays.toString wraps the delimiter entries in square brackets, and the resulting text
        // is used as one regex character class; every matching character anywhere in the value is
        // removed, not only at the ends.
        return textCode.replaceAll(Arrays.toString(delimiters.toArray()),"");
    }

    private String constructDelimiterPattern()
    {
        // Builds "[^" plus the entries plus "]", meaning any non-delimiter character; with the
        // defaults this excludes code points 0 to 31 and the pipe.
        Iterator<String> iterator = delimiters.iterator();
        String withCharclass = new String("[^");
        while (iterator.hasNext() )
            withCharclass=withCharclass.concat(iterator.next());
        return withCharclass.concat("]");
    }
    private String constructDelimiterEndPattern()
    {
        // Builds "[" plus the entries plus "]{0,1}", so a variable-length field may swallow one
        // trailing delimiter; trim and removeDelimiters later keep it out of the stored value.
        Iterator<String> iterator = delimiters.iterator();
        String withCharclass = new String("[");
        while (iterator.hasNext() )
            withCharclass=withCharclass.concat(iterator.next());
        return withCharclass.concat("]{0,1}");
    }


    /**
     * This method gets the text after scan
     * @param barcodeText text which has already been scanned
     * @return parsed GS1 object; unparsed text is stored in its remnants
     */
    public GS1 parse (String barcodeText)
    {
        // parseCustomPatterns resets retGS1 itself and returns it, so the fresh GS1 assigned here
        // (and on the stage 2 branch) is overwritten at once.
        retGS1 = new GS1();
        retGS1 = parseCustomPatterns(barcodeText);
        // Stage 2 reparses the original text rather than the stage 1 remnants, so any custom
        // matches are discarded. Empty remnants mean stage 1 consumed everything, and its result
        // is returned.
        if (retGS1.getRemnants()!=null && retGS1.getRemnants().length()>0 ) {
            retGS1 = new GS1();
            retGS1 = parseGS1(barcodeText);
        }
        return retGS1;
    }

    public LinkedList<String> getDelimiters() {
        // Returns the live list; changes to it affect the next parse.
        return delimiters;
    }

    public void setDelimiters(LinkedList<String> delimiters) {
        // Replaces the fragments used for every later pattern build and delimiter removal.
        this.delimiters = delimiters;
    }

    public LinkedList<String[]> getKnownAIs() {
        // Returns the live table; parseGS1 re-reads it on every pass.
        return knownAIs;
    }

    public LinkedList<String[]> getCustomPatterns() {
        return customPatterns;
    }
    /**
     * Appends at the end, so the new pattern is tried after the built-in ones on every pass. AI
     * must be a case of putValueToGS1Class, and that case strips the AI's length from the front,
     * so the pattern's prefix should be the same length.
     */
    public void addCustomPattern(String AI, String TITLE, String PATTERN) {
        customPatterns.add(new String[]{AI,TITLE,PATTERN});
    }

    public void setKnownAIs(LinkedList<String[]> knownAIs) {
        // Replacement rows must follow the knownAIs layout with integer strings at indexes 2 and
        // 3, or parseGS1 throws NumberFormatException.
        this.knownAIs = knownAIs;
    }
    private GS1 parseCustomPatterns(String barcodeText)
    {
        retGS1 = new GS1();
        // remnants shrinks as patterns match, while barcodeText stays whole for the duplicate
        // case.
        String remnants = barcodeText;
        String ai = "";
        String title = "";
        Pattern p;
        Matcher m;
        for (int patternCounter=0; patternCounter<getCustomPatterns().size(); patternCounter++)
        {
            ai = getCustomPatterns().get(patternCounter)[0];
            title = getCustomPatterns().get(patternCounter)[1];
            p = Pattern.compile(getCustomPatterns().get(patternCounter)[2]);
            m = p.matcher(remnants);
            // Example: for "1PABC123 1TLOT5", the first pattern matches "1PABC123", stopping at
            // the space, and stores GTIN "ABC123". The leftover " 1TLOT5" is trimmed, the loop
            // restarts, and the second pattern stores lot "LOT5", leaving nothing. A match that
            // does not start at index 0 is skipped unless the same text also begins the string.
            if (m.find()  && remnants.indexOf(m.group(0))==0 )  // matches findings only on beginning of a string
            {
                Log.e("CUSTOM Regex", "Found value for TITLE: " +title+  "  VALUE:" + m.group(0)+ " START INDEX:"+remnants.indexOf(m.group(0)));
                try {
                    // String.trim drops leading and trailing characters up to U+0020, which covers
                    // the default control-character delimiters.
                    putValueToGS1Class(ai, (m.group(0).trim()));
                } catch (Gs1DuplicateException ex) {
                    retGS1.setRemnants(barcodeText);
                    retGS1.setGS1MatchResult(false);
                    return  new GS1();
                //REMNANTS, which are initialized to null by default in GS1 object, now won't be  --> passed to stage 2
                }
                // String.replace removes every occurrence of the matched text, not only the
                // prefix.
                remnants=remnants.replace(m.group(0),"");
                remnants=remnants.replaceAll("^[\\s]+","");  // removes whitespace character before the start of found pattern
                retGS1.setGS1MatchResult(true);
                // After the increment the loop resumes at index 0; it ends when a full pass finds
                // no match or nothing is left.
                patternCounter=-1;  // to start searching from the beginning after each pattern change
            }
            if (remnants.isEmpty()) break;
        }
        // If no pattern matched, the remnants are the whole text, which sends parse on to stage 2.
        retGS1.setRemnants(remnants);
            return retGS1; // will be used in stage 2.
    }

    private GS1 parseGS1(String barcodeText)
    {
        String remnants = barcodeText;
        retGS1 = new GS1();

        // Text starting with "]" must have at least three characters, and text starting with "C"
        // at least two, or substring throws. A leading "C" drops two characters.
        if (barcodeText.startsWith("]")) remnants = barcodeText.substring(3); // remove leading symbology identifier such as ]C1
        else
            if (barcodeText.startsWith("C"))
                remnants = barcodeText.substring(2);


        int startLength = remnants.length();
        int endLength = remnants.length();
        String ai = "";
        String title = "";
        int AILength;
        int AIMaxLength;
        Pattern p;
        Matcher m;
        String patternLine = "";

        for (int patternCounter=0; patternCounter<getKnownAIs().size(); patternCounter++) {
            ai = getKnownAIs().get(patternCounter)[0];
            title = getKnownAIs().get(patternCounter)[1];
            AILength = Integer.parseInt(getKnownAIs().get(patternCounter)[2]);
            AIMaxLength = Integer.parseInt(getKnownAIs().get(patternCounter)[3]);
            String fieldType = getKnownAIs().get(patternCounter)[4];
            // For numeric fixed-length rows the length quantifier lands on this \d, giving exactly
            // n digits. For numeric variable-length rows only the first character after the AI
            // must be a digit, and the rest may be any non-delimiter. For 31x and 33x, that first
            // digit is the indicator read by setDecimalPoint.
            if (FieldType.alphanumeric.getValue().equals(fieldType)) patternLine = "^"+ai+".";  //  alfanumric
            else  patternLine = "^"+ai+"\\d";  //  numeric
            // Example for AI 10: the pattern is "^10." plus non-delimiters {1,20} plus an optional
            // delimiter. On "10LOT7" followed by GS, it takes "10LOT7" and the GS, and trim leaves
            // the lot "LOT7".
            if (AILength!=AIMaxLength)
                patternLine = patternLine.concat(constructDelimiterPattern()
                        .concat(String.format(Locale.US,"{%d,%d}",AILength,AIMaxLength))
                        .concat(constructDelimiterEndPattern()));  // concatenate patterns together
            else   patternLine = patternLine.concat(String.format(Locale.US,"{%d,%d}",AILength,AIMaxLength));  // concatenate patterns together
            p = Pattern.compile(patternLine);
            m = p.matcher(remnants);

            // Without the MULTILINE flag, "^" anchors at the start of remnants, so only the
            // current prefix can match.
            if (m.find() && m.group(0)!=null && !m.group(0).isEmpty()) {
                Log.e("STAGE1: GS1", "Found value: AI:"+ai+ " TITLE: " + title + "  VALUE:" + m.group(0) + " START INDEX:" + remnants.indexOf(m.group(0)));
                try {
                    putValueToGS1Class(ai, (m.group(0).trim()));
                } catch (Gs1DuplicateException ex) {
                    retGS1.setRemnants(barcodeText);
                    retGS1.setGS1MatchResult(false);
                    return  new GS1();
                }
                // Unlike stage 1, no whitespace is trimmed after removal, so a leading space
                // leaves remnants that no AI pattern matches.
                remnants = remnants.replace(m.group(0), "");
                retGS1.setGS1MatchResult(true);
                patternCounter = -1;  // to start searching from the beginning after each pattern change
            }
            if (remnants.isEmpty()) break;
        }

        // Any unmatched text marks the whole result as failed, but the fields already filled are
        // kept for the caller.
        if (!remnants.isEmpty()) {
              retGS1.setRemnants(remnants);
              retGS1.setGS1MatchResult(false);
        return retGS1;
    }
        // A serial number (AI 21) without a GTIN fails the result; the early return skips the lot
        // check.
        if ( retGS1.getSerial()!=null && !retGS1.getSerial().isEmpty())
            if (retGS1.getGtin()== null || (retGS1.getGtin()!=null && retGS1.getGtin().isEmpty()))
            {
            retGS1.setRemnants(remnants);
            retGS1.setGS1MatchResult(false);
            return retGS1;
            }

        // A lot without a GTIN also fails the result; otherwise the match flag stays as set by the
        // last successful match.
        if ( retGS1.getLot()!=null && !retGS1.getLot().isEmpty())
            if (retGS1.getGtin()== null || (retGS1.getGtin()!=null && retGS1.getGtin().isEmpty())) {
                retGS1.setRemnants(remnants);
                retGS1.setGS1MatchResult(false);
            }
        return retGS1;


    }

} // class GS1Parser
