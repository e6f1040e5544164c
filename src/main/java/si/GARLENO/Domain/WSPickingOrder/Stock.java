/*
 * Serializable stock record: a location and a micro-location, each with code, type and firm, the
 * object held there with serial, two amounts, units and date, an owner, and audit fields. Fields
 * are public and there is no logic, so unset values are null.
 */
package si.GARLENO.Domain.WSPickingOrder;

import java.io.Serializable;

public class Stock implements Serializable {
    //                 PROPERTY NAME           eng. type
    public  java.lang.Integer         SIdd;                   // I
    public  java.lang.Integer         TIdd;                   // S
    public  java.lang.Integer         TL_Idd;                 // S
    public  java.lang.String          LocCode;                // I
    public  java.lang.Integer         LocType;                // I
    public  java.lang.Integer         LocFirm;                // I
    public  java.lang.String          MicroLocCode;           // I
    public  java.lang.Integer         MicroLocType;           // I
    public  java.lang.Integer         MicroLocFirm;           // I
    public  java.lang.String          SourceMicroLocCode;     // I - From witch position we receive
    public  java.lang.String          ObjectCode;             // S // code - (article code)
    public  java.lang.Integer         ObjectType;             // S
    public  java.lang.Integer         ObjectFirm;             // S // firm (for object)
    public  java.lang.String          ObjectSerial;           // S
    /**
     * ObjectAmount1 and ObjectAmount2 are BigDecimal and pair with the integer ObjectUnit1 and
     * ObjectUnit2, so each amount has its own unit code.
     */
    public  java.math.BigDecimal      ObjectAmount1;          // I
    public  java.math.BigDecimal      ObjectAmount2;          // I
    public  java.lang.Integer         ObjectUnit1;            // I
    public  java.lang.Integer         ObjectUnit2;            // I
    /**
     * PackQty is an Integer here while Position.PackQty is a BigDecimal, so copying a value
     * between the two needs a conversion.
     */
    public  java.lang.Integer         PackQty;                // S - qty in package (box)
    public  java.lang.Integer         NewInventory;           // S
    public  java.util.Date            ObjectDate;             // I
    public  java.lang.String          OwnCode;                // S
    public  java.lang.Integer         OwnType;                // S
    public  java.lang.Integer         OwnFirm;                // S
    public  java.math.BigInteger         MRead1;
    public  java.math.BigInteger         MRead2;
    public  java.math.BigInteger         MWrite1;
    public  java.math.BigInteger         MWrite2;
    public  java.lang.Integer         Status;
    public  java.lang.Integer         Sub_Type;
    public  java.lang.Integer         UserIdx ;
    public  java.lang.Integer         SettIdd ;
    /**
     * InsertDate and ChangeDate are the timestamps of this record, named differently from
     * DTCreation and DTLastChange on Head and Position.
     */
    public  java.util.Date   InsertDate;
    public  java.util.Date   ChangeDate;
    public  java.lang.String          Note;
}
