/*
 * Serializable DelNote record with public fields and no behaviour; every field is a wrapper or
 * reference type, so any value left unset is null rather than zero.
 */
package si.GARLENO.Domain.WSPickingOrder;

import java.io.Serializable;

public class DelNote implements Serializable {
    public java.lang.String BagMark1;
    public java.lang.String BagMark2;
    public java.lang.String BagSerial;
    public java.util.Date  DTCreation;
    public java.util.Date  DTLastChange;
    public java.lang.String DelNote;
    public java.lang.String DelNoteLink;
    public java.lang.Integer DocType;
    public java.lang.Integer Firm;
    public java.lang.String Head;
    /**
     * The four MRead and MWrite values use BigInteger, the same as the matching fields on the
     * other records in this package.
     */
    public java.math.BigInteger  MRead1;
    public java.math.BigInteger  MRead2;
    public java.math.BigInteger  MWrite1;
    public java.math.BigInteger  MWrite2;
    public java.lang.Integer Status;
    public java.lang.Integer TIdd;
    public java.lang.Integer UserIdx;
    public java.lang.Integer txt;
}
