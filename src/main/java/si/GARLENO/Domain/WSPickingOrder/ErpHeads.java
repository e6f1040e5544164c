/*
 * Serializable ERP header record with public fields only: a document id, firm, status, TIdd, free
 * PartA to PartD and Add1, Add2 strings, and EHIdd, which Position and HeadLinkErpHeads also
 * carry.
 */
package si.GARLENO.Domain.WSPickingOrder;

import java.io.Serializable;

public class ErpHeads implements Serializable {
            public java.lang.String ErpDocIdd;
    public java.lang.String Add1;
    public java.lang.String Add2;
    public java.lang.Integer Firm;
    public java.lang.String PartA;
    public java.lang.String PartB;
    public java.lang.String PartC;
    public java.lang.String PartD;
    public java.lang.Integer Status;
    public java.lang.Integer TIdd;
    public java.lang.Integer EHIdd;

}
