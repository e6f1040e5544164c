package si.GARLENO.Domain.WSPickingOrder;

import java.io.Serializable;

public class Head implements Serializable{
        //                 PROPERTY NAME       eng. type
        // Primary key
        public java.lang.String          Head;      // I
            public java.lang.Integer         TIdd;      // S
        public java.lang.Integer         Firm;      // I
        /**
         * Head, TIdd, Firm and DocType make up the primary key, so all four must be set to
         * identify a header.
         */
        public java.lang.Integer         DocType;   // S       // Primary values
        // Main data
        public java.lang.Integer         UserIdx;   // S
        public java.lang.String          Code;      // S       // Customer code
        public java.lang.Integer         Status;    // S
        public java.lang.String          HeadLink;  // S
        public java.lang.String          SourceWarehouseCode;     // I
        public java.lang.String          DestinationWarehouseCode;// I
        public java.lang.Integer         SourceWarehouseType;      // I
        /**
         * Export state values per the note: 0 not started, 1 in process, 2 finished.
         */
        public java.lang.Integer         ErpExport; //2 - export zaključen,1 - in process ,0 - export ni začet
    /**
     * Per the note, 1 means in process and 0 means ready for export.
     */
    public java.lang.Integer         ErpStatus; //1 in proces,0 pripravljen za export
        /**
         * Both customer links point to a partner subject, used for example for price lists.
         */
        public java.lang.String          LinkedCustomer1;// link na subjekt uporabljeno v primeru subjekta partnerja (cenik...)
        public java.lang.String          LinkedCustomer2;// link na subjekt uporabljeno v primeru subjekta partnerja (cenik...)
        public java.lang.Integer         txt;       // I
        public java.util.Date DTLastPrInteger;            //S
                // A link to another PRTL table that specifies values for this object
        public java.lang.String          HeadLinkMobos; //               // I
        // Legal and fiscal data
        public java.lang.String          reference; // S
        public java.lang.Integer         Type; //                     // S
        public java.lang.String          DeliveryNoteNumber; // S       // Delivery note number
        public java.lang.Integer         CreditPolicyStatus; // S
        // Legal data (for MASK2/3/4):
        public java.lang.String          DeliveryName; //               // S
        // Date / time data
        public java.util.Date            DTCreation; //                 // I
        public java.util.Date            DTLastChange; // S
        public java.util.Date            DTAdd1; // S
        /**
         * Unlike DTCreation, this holds when the document was created on the mobile side.
         */
        public java.util.Date            DTAdv; // Date when document was created in mobile implementation
        // Modification / users data
        public java.math.BigInteger       MRead1;
        public java.math.BigInteger       MRead2;
        public java.math.BigInteger       MWrite1;
        public java.math.BigInteger       MWrite2;
        // Logistic data:
        public java.lang.Integer         DestinationWarehouseType; // S
        public java.lang.String          Notes; //                   // S
        public java.lang.String          AddParam1; //               // S
        public java.lang.String          AddParam2; //               // S
        public java.lang.String          AddParam3; //               // S
        public java.lang.String          AddParam4; //               // S
        public java.lang.String          ContactPerson; //           // S
        public java.lang.Integer         PriorityOrder; //           // I
    /**
     * Longitude, Latitude and PaymentMethod are marked dummy; Longitude and Latitude are stored as
     * text.
     */
    public java.lang.String          Longitude;                 // Dummy
    public java.lang.String          Latitude;                 // Dummy
    public java.lang.Integer         PaymentMethod;             // Dummy
    /**
     * Applies to the whole document rather than to a single position.
     */
    public java.math.BigDecimal      SuperDiscount;             // Super discount applied to all document
        // Financial figures
        public java.math.BigDecimal      Amount1;
        public java.math.BigDecimal      Amount2;
        public java.math.BigDecimal      AmountPaid;
        public java.math.BigDecimal      AmountReturned;
        public java.lang.Integer         PrIntegeredDocType;               // S
        public java.lang.String  Reason;
}
