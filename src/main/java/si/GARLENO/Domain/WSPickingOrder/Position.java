package si.GARLENO.Domain.WSPickingOrder;

import java.io.Serializable;

/**
 * Document line keyed by Head, Firm, DocType and Position; Cloneable without an override, so clone
 * from Object gives a shallow copy that shares the BigDecimal and Date references.
 */
public class Position implements Serializable, Cloneable{
	        //                 PROPERTY NAME         eng. type
	// Primary key
	public  java.lang.String        Head;         // I
    public	java.lang.Integer       Firm; 			// I
    public	java.lang.Integer       DocType; 		// I
		public  java.lang.Integer       Position; 		// I

    // Main data
        public  java.lang.String        Code;					// I
        public  java.lang.Integer       OCode; 				// S
        public  java.lang.String        OFirm; 				// S
        public  java.lang.Integer       OType; 				// S
        public  java.lang.Integer       UserIdx; 			// S
        public  java.lang.Integer       Status; 				// I
        /**
         * Transaction id of the accounting document this line belongs to.
         */
        public  java.lang.Integer       TIdd;  				// I Accounting document transaction Idd
        /**
         * Names the document this line was derived from.
         */
        public  java.lang.String        DelNote;     // I Document from witch it is derrived

        public  java.lang.String        Notes; 				// S
        /**
         * Identifies the order type through the ERP head id.
         */
        public  java.lang.Integer       EHIdd;               // I // To identify order type
        public  java.math.BigInteger MRead1;
        public  java.math.BigInteger MRead2;
        public  java.math.BigInteger MWrite1;
        public  java.math.BigInteger MWrite2;
    public	java.lang.Integer       txt;
    public	java.lang.Integer       Changed;

    // Logistic data:
        public  java.lang.String ExpectedAmount;
        // Financial figures - including TAX mask
        public  java.math.BigDecimal Amount1;
        public  java.math.BigDecimal Amount2;
        /**
         * Fields marked SAP exception are handled differently in SAP.
         */
        public  java.math.BigDecimal AmountInv; 	// I - SAP exception
        public  java.math.BigDecimal Price1;
        public  java.math.BigDecimal Price2;
        public  java.math.BigDecimal PrIntegerAmountDiscount; // I - SAP exception
        public  java.math.BigDecimal Discount;
        public  java.lang.String SAPDiscountType;
        public  java.math.BigDecimal Discount2;
        public  java.lang.String SAPDiscount2Type;
        public  java.math.BigDecimal Discount3; //   // S - SAP exception
        public  java.lang.String SAPDiscount3Type; //             // S
    public	java.lang.String SAPPacking;
        // Calculated values
        public  java.math.BigDecimal PrIntegerAmountTax;  // I - SAP exception
        /**
         * Integer weight; the tag notes that under SAP there is no scale.
         */
        public  java.lang.Integer PosWeight; //                // I - exception(SAP - no (scale))
        public  java.lang.Integer Type;
        public  java.lang.Integer Unit1;
        public  java.lang.Integer Unit2;
        public  java.math.BigDecimal PackQty;
        public  java.lang.Integer UnitInv;
        public  java.lang.Integer PositionLink;
    	/**
    	 * Text forms of Amount1 and Amount2 for display; nothing here keeps them in step with the
    	 * numbers.
    	 */
    	public  java.lang.String Amount1_disp;
    public	java.lang.String Amount2_disp;
    public	java.util.Date DTCreation;
    public	java.util.Date DTLastChange;
    public	java.lang.String AddParam1;
    public	java.lang.String AddParam2;
}
