/*
 * Links a Head record to an ErpHeads record through the Head, DocType, TIdd and Firm keys plus
 * EHIdd; it does not implement Serializable.
 */
package si.GARLENO.Domain.WSPickingOrder;

public class HeadLinkErpHeads {
    public Integer LinkIdd;
    public Integer DocType;
    public String Head;
    public Integer TIdd;
    public Integer Firm;
    public Integer EHIdd;
    public String Add1;
    public String Add2;
    public Integer Status;
}
