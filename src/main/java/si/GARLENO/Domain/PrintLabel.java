/*
 * Describes a label print job for one product as public mutable fields. labelList starts as an
 * empty list, so callers can add requests straight away.
 */
package si.GARLENO.Domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PrintLabel {
    public Integer firm;
    public Integer type;
    public String code;
    public String name;
    public String barcode;
    public Integer docType;
    public String head;
    public BigDecimal amountInPack;
    public List<RequestPrintLabel> labelList = new ArrayList<>();
}
