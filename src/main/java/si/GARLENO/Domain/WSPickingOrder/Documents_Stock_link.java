/*
 * Serializable link record that ties a document to a stock entry: it carries the Head, Position
 * and DelNote keys, each with its own document type field, plus SIdd, a field Stock also has. All
 * fields are public, with no logic.
 */
package si.GARLENO.Domain.WSPickingOrder;

import java.io.Serializable;

public class Documents_Stock_link implements Serializable {
    public java.lang.Integer Del_DocType;
    public java.lang.Integer DIdd;
    public java.lang.String  DelNote;
    public java.lang.Integer DocType;
    public java.lang.Integer Firm;
    public java.lang.Integer Hea_DocType;
    public java.lang.String  Head;
    public java.math.BigInteger  MRead1;
    public java.math.BigInteger  MRead2;
    public java.math.BigInteger  MWrite1;
    public java.math.BigInteger  MWrite2;
    public java.lang.Integer OutSerial;
    public java.lang.Integer Pos_DocType;
    public java.lang.Integer Position;
    public java.lang.Integer SIdd;
    public java.lang.Integer Status;
    public java.util.Date  Change;
}
