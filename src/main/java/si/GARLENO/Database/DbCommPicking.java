/*
 * Reads, creates and removes picking documents in the device's SQLite database and builds the
 * position, lot and serial lists a picking screen works with. Every method gets the shared
 * database from DbComm.DatabaseHelper, binds query arguments from a LinkedHashMap whose insertion
 * order must match the order of the ? placeholders, and releases cursors through closeCursor.
 * createPickingDocument writes a received Document into Head, Position, DelNote, Stock and
 * Documents_stock_link, and optionally ErpHeads and HeadLinkErpHeads, inside one transaction,
 * giving stock and link rows new local keys as it goes. deletePickingDocument and
 * deleteOrphanDocuments remove those rows again by first setting Status 999 and then deleting
 * every row that carries it. The read methods rely on the injected DbComm for short titles,
 * delivery notes and sale document positions.
 */
package si.GARLENO.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.Head;
import si.GARLENO.Domain.Lot;
import si.GARLENO.Domain.Position;
import si.GARLENO.Domain.Product;
import si.GARLENO.Domain.Serial;
import si.GARLENO.Domain.Stock;
import si.GARLENO.Domain.WSPickingOrder.DelNote;
import si.GARLENO.Domain.WSPickingOrder.Document;
import si.GARLENO.Domain.WSPickingOrder.Documents_Stock_link;
import si.GARLENO.Domain.WSPickingOrder.ErpHeads;
import si.GARLENO.Domain.WSPickingOrder.HeadLinkErpHeads;
import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.ObjectCloner;

@SuppressWarnings("DuplicatedCode")
public class DbCommPicking {

    /**
     * Android context, used to open the shared database helper and, in createPickingDocument, to
     * read the localized missing-structure error text.
     */
    Context context;
    /**
     * DbComm supplied by the caller and reused for short titles, delivery notes and sale document
     * positions; getPickingDocumentHead builds its own DbComm instead of using this one.
     */
    DbComm dbComm;

    /**
     * Constructor of the class. References the received parameters to the class values
     * @param ctx {@link Context}: activity context
     */
    public DbCommPicking(Context ctx, DbComm dbCommParam){
        // Both references are only stored; no database work happens until a method runs.
        this.context = ctx;
        this.dbComm = dbCommParam;
    }

    /**
     * Safely closes a database cursor
     */
    void closeCursor(Cursor cursor){
        // Null cursors and cursors that are already closed are ignored, so finally blocks can call
        // this whether or not the query ever ran.
        if(cursor != null && !cursor.isClosed()){
            cursor.close();
        }
    }

    /**
     * Helper function that joins a list of strings into a single string
     *
     * @param s         List of strings that need to be joined
     * @param delimiter Delimiter that needs to be added between the elements of the list
     * @return The string representation of joined elements
     */
    private String join(List<String> s, String delimiter) {
        // The delimiter is appended only between elements: [" A = ? ", " B = ? "] joined with "
        // AND " gives " A = ?  AND  B = ? ". A single element comes back without any delimiter,
        // and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        Iterator<String> iter = s.iterator();
        while (iter.hasNext()) {
            builder.append(iter.next());
            if (!iter.hasNext()) {
                break;
            }
            builder.append(delimiter);
        }
        return builder.toString();
    }

    /**
     * Get the positions of the picking document.
     *
     * @param head The picking document
     * @return The positions that meet the search criteria
     */
    public List<Position> getPickingDocPositions(Head head, Head orderHead) {
        // Merges the picking document's own positions with the positions of its order. When either
        // head is null it returns the single-document read for head, which is empty if head itself
        // is null. Otherwise picking positions that point at the same order position
        // (PositionLink) with equal EHIdd collapse into one entry whose Amount1 is their sum. Each
        // order position then either passes its expected amount to the matching entry or is
        // appended as an open line with zero amount.
        List<Position> positionList = new ArrayList<>();
        try{
            if(head == null || orderHead == null){
                positionList = this.getPickingDocPositions(head);
            }
            else{
                List<Position> orderPosList;
                orderPosList = this.getPickingDocPositions(orderHead);
                List<Position> docList = this.getPickingDocPositions(head);
                if(docList != null){
                    // Example: two picking positions with PositionLink 4, the same EHIdd and
                    // Amount1 2 and 3 end up as one entry with Amount1 5. Positions without a
                    // PositionLink are never merged and are added one by one.
                    for(Position currPos : docList){
                        // Each position goes through ObjectCloner.deepCopy before it is added or
                        // summed. The search for a match runs over positionList, the result being
                        // built, and not over docList.
                        Position clonedPos = (Position) ObjectCloner.deepCopy(currPos);
                        boolean doesMatch = false;
                        if(clonedPos.get_positionLink() != null) {
                            for (Position tempPos : positionList) {
                                if (tempPos.get_positionLink() != null &&
                                        (clonedPos.get_positionLink().intValue() == tempPos.get_positionLink().intValue()) && CommonFunctions.equalIntegers(clonedPos.get_eHIdd(), tempPos.get_eHIdd())) {
                                    doesMatch = true;
                                    tempPos.set_amount1(tempPos.get_amount1().add(clonedPos.get_amount1()));
                                    break;
                                }
                            }
                        }
                        if(!doesMatch){
                            positionList.add(clonedPos);
                        }
                    }
                }
                // Second pass: each order position is matched by its own Position number against
                // the PositionLink of the merged entries, again requiring equal EHIdd; only the
                // first match is used.
                if(orderPosList != null){
                    for(Position orderPos : orderPosList){
                        boolean found = false;
                        for(Position pos : positionList){
                            if(pos.get_positionLink() != null && (orderPos.get_position() == pos.get_positionLink()) && CommonFunctions.equalIntegers(orderPos.get_eHIdd(), pos.get_eHIdd())){
                                // The matched entry takes the order's expected amount and is
                                // renumbered to its PositionLink, so after the merge it carries
                                // the order position's number.
                                pos.set_expectedAmount(orderPos.get_expectedAmount());
                                pos.set_position(pos.get_positionLink());
                                found = true;
                                break;
                            }
                        }
                        if(!found){
                            // Order lines with no picked counterpart are moved onto the picking
                            // head, firm, document type and delivery note, with Amount1 zero and
                            // Status 1, so the list also shows lines still to pick. getDelnote
                            // runs once for each such line.
                            orderPos.set_head(head.get_head());
                            orderPos.set_firm(head.get_firm());
                            orderPos.set_docType(head.get_docType());
                            orderPos.set_delNote(this.dbComm.getDelnote(head).get_delNote());
                            orderPos.set_amount1(BigDecimal.ZERO);
                            orderPos.set_status(1);
                            positionList.add(orderPos);
                        }
                    }
                }
            }
        }
       catch(Exception ex){
           // The exception is logged and not rethrown; the caller receives whatever list had been
           // built up to that point.
           CommonFunctions.crashlyticsLog(ex, "getPickingDocPositions");
       }
        return positionList;
    }

    private List<Position> getPickingDocPositions(Head head){
        // Reads every position of one document (DocType, Firm and Head taken from head) with its
        // product, unit title, mandatory-assortment flag and default barcode. Returns an empty
        // list when head or its Head number is null, when no database is available, or on any
        // exception.
        Cursor cursor = null;
        List<Position> positionList = new ArrayList<>();
        //The linked hash map preserves the order the parameters were inserted in
        List<String> conditionsList = new ArrayList<>();
        if ((null != head) && (null != head.get_head())) {
            try {
                // The firm's short titles are handed to every Product created in the loop below.
                HashMap<String, String> _shortTitles = this.dbComm.getShortTitleHashMap(head.get_firm());
                SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(this.context).getWritableDatabase();
                if (null != db)
                {
                    //The customer's mandatory assortment, if available, is added as parameters
                    String selectQuery = " SELECT COALESCE(Position.Amount1_disp,0) AS Amount1_disp, Position.DocType, Position.Firm, Position.DelNote, Position.Position, Position.Code, " +
                            " Position.PositionLink, Position.EHIdd, Position.Amount1, Position.Amount2, Position.ExpectedAmount, Products.Name_Full, Position.type, Position.Notes, " +
                            "COALESCE(Products.Pack, 1) as Pack, " +
                            " Products.Unit1, COALESCE(Types.DocumentTitle, '') as DocumentTitle, Position.Price1, Position.Price2, " +
                            " Position.Discount, Position.Discount2, Position.Discount3, Position.SAPDiscountType, Position.SAPDiscount2Type, Position.SAPDiscount3Type, Position.SAPPacking, " +
                            " Products.AddParam1, Products.Tax, Products.Categ1, Products.Categ2, Products.Categ3, Products.BookkeepingType, Products.FixedAsset, Products.FixedAssetSerial, " +
                            " Object_Interconnections.Curr_Code, " +
                            " b.barcode FROM Position " +
                            " LEFT JOIN Products ON Products.Code = Position.Code " +
                            " AND Products.Firm = Position.Firm " +
                            " AND Products.Type = Position.Type " +
                            " LEFT JOIN Types ON Types.Type = Products.Unit1 " +
                            " LEFT JOIN Object_Interconnections ON Object_Interconnections.Curr_Code = Position.Code " +
                            " AND Object_Interconnections.Curr_Firm = Position.Firm and Object_Interconnections.Curr_Type = Position.Type " +
                            " AND Object_Interconnections.Code = ? and Object_Interconnections.Firm = ? AND Object_Interconnections.Type = ? " +
                            " LEFT JOIN Barcode b ON b.code = Products.Code " +
                            " AND b.Firm = Products.firm " +
                            " AND b.Status = ? " +
                            " AND b.sidd IS NULL " +
                            " AND b.BcType = ? ";
                    // Bind values must be added in the order their placeholders appear in the
                    // finished SQL: three for the Object_Interconnections join, two for the
                    // Barcode join, then DocType, Firm and Head for the WHERE clause. Keys must
                    // also be distinct: putting an existing key again replaces its value in its
                    // old place, and one argument would go missing.
                    LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
                    if ((head.get_customer() != null)
                            && (head.get_customer().get_mandatoryAssortment() != null)
                            && (head.get_customer().get_mandatoryAssortment().get_code() != null)) {
                        parameters.put("AssortmentCode", head.get_customer().get_mandatoryAssortment().get_code());
                        parameters.put("AssortmentFirm", String.valueOf(head.get_customer().get_mandatoryAssortment().get_firm()));
                        parameters.put("AssortmentType", String.valueOf(head.get_customer().get_mandatoryAssortment().get_type()));
                    }
                    else{
                        // Without a mandatory assortment, -1 is bound as code, firm and type, so
                        // the Object_Interconnections join finds only rows stored under those -1
                        // values.
                        parameters.put("AssortmentCode", "-1");
                        parameters.put("AssortmentFirm", "-1");
                        parameters.put("AssortmentType", "-1");
                    }

                    // Only barcodes with Status 1, BcType 10115 and no sidd can become the
                    // product's default barcode.
                    parameters.put("Barcode.Status", String.valueOf(1));
                    parameters.put("Barcode.BcType", String.valueOf(10115));

                    //Handle parameters
                    conditionsList.add(" Position.DocType = ? ");
                    conditionsList.add(" Position.Firm = ? ");
                    conditionsList.add(" Position.Head = ? ");

                    parameters.put("DocType", String.valueOf(head.get_docType()));
                    parameters.put("Firm", String.valueOf(head.get_firm()));
                    parameters.put("Head", head.get_head());

                    //Add WHERE statement if any parameters
                    if(conditionsList.size() > 0){
                        String filterConditions = " WHERE " + this.join(conditionsList, " AND ");
                        selectQuery += filterConditions;
                    }

                    //Run the query
                    String[] whereArgs = parameters.values().toArray(new String[parameters.values().size()]);
                    cursor = db.rawQuery(selectQuery, whereArgs);
                    //Parse the result
                    if (cursor.moveToFirst()) {
                        do {
                            Position position = new Position();
                            position.set_head(head.get_head());
                            // Firm and Position come from the row, while Head and DocType are
                            // copied from the requested head; the WHERE clause makes them equal.
                            position.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                            position.set_position(cursor.getInt(cursor.getColumnIndex("Position")));
                            position.set_docType(head.get_docType());
                            position.set_delNote(cursor.getString(cursor.getColumnIndex("DelNote")));
                            // Nullable integer columns are checked with isNull first because
                            // getInt returns 0 for NULL, which would hide the difference between
                            // no link and link 0.
                            position.set_positionLink(cursor.isNull(cursor.getColumnIndex("PositionLink")) ? null : cursor.getInt(cursor.getColumnIndex("PositionLink")));
                            position.set_eHIdd(cursor.isNull(cursor.getColumnIndex("EHIdd")) ? null : cursor.getInt(cursor.getColumnIndex("EHIdd")));
                            // NULL amounts become 0. prevAmount1 and prevAmount2 start equal to
                            // the loaded Amount1 and Amount2.
                            position.set_amount1(CommonFunctions.newBigDecimal(cursor.isNull(cursor.getColumnIndex("Amount1")) ? "0" : cursor.getString(cursor.getColumnIndex("Amount1"))));
                            position.set_amount2(CommonFunctions.newBigDecimal(cursor.isNull(cursor.getColumnIndex("Amount2")) ? "0" : cursor.getString(cursor.getColumnIndex("Amount2"))));
                            position.set_expectedAmount(CommonFunctions.newBigDecimal(cursor.isNull(cursor.getColumnIndex("ExpectedAmount")) ? "0" : cursor.getString(cursor.getColumnIndex("ExpectedAmount"))));
                            position.set_prevAmount1(position.get_amount1());
                            position.set_prevAmount2(position.get_amount2());
                            position.set_notes(cursor.getString(cursor.getColumnIndex("Notes")));
                            position.set_price1(cursor.isNull(cursor.getColumnIndex("Price1")) ? null : CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("Price1"))));
                            position.set_price2(cursor.isNull(cursor.getColumnIndex("Price2")) ? null : CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("Price2"))));
                            //Determines if the article is on a mandatory assortment
                            position.set_onMandatoryAssortment(!(cursor.isNull(cursor.getColumnIndex("Curr_Code"))) && (null != cursor.getString(cursor.getColumnIndex("Curr_Code"))) && (!cursor.getString(cursor.getColumnIndex("Curr_Code")).isEmpty()));

                            position.set_discount(cursor.isNull(cursor.getColumnIndex("Discount")) ? null : CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("Discount"))));
                            position.set_discount2(cursor.isNull(cursor.getColumnIndex("Discount2")) ? null : CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("Discount2"))));
                            position.set_discount3(cursor.isNull(cursor.getColumnIndex("Discount3")) ? null : CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("Discount3"))));

                            position.set_sAPDiscountType(cursor.isNull(cursor.getColumnIndex("SAPDiscountType")) ? null : cursor.getString(cursor.getColumnIndex("SAPDiscountType")));
                            position.set_sAPDiscount2Type(cursor.isNull(cursor.getColumnIndex("SAPDiscount2Type")) ? null : cursor.getString(cursor.getColumnIndex("SAPDiscount2Type")));
                            position.set_sAPDiscount3Type(cursor.isNull(cursor.getColumnIndex("SAPDiscount3Type")) ? null : cursor.getString(cursor.getColumnIndex("SAPDiscount3Type")));
                            position.set_sAPPacking(cursor.getString(cursor.getColumnIndex("SAPPacking")));

                            // The product's code, firm and type come from the Position row. Pack
                            // falls back to 1 and Tax to 0 when the column is NULL, and every
                            // product shares the short-title map.
                            Product product = new Product(_shortTitles);
                            product.set_name_full(cursor.getString(cursor.getColumnIndex("Name_full")));
                            product.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                            product.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                            product.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
                            product.set_pack(CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("Pack")) == null ? "1" : cursor.getString(cursor.getColumnIndex("Pack"))));
                            product.set_unitTitle(cursor.getString(cursor.getColumnIndex("DocumentTitle")));
                            product.set_addParam1(cursor.getString(cursor.getColumnIndex("AddParam1")));
                            product.set_tax(CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("Tax")) == null ? "0" : cursor.getString(cursor.getColumnIndex("Tax"))));
                            product.set_categ1(cursor.getString(cursor.getColumnIndex("Categ1")));
                            product.set_categ2(cursor.getString(cursor.getColumnIndex("Categ2")));
                            product.set_categ3(cursor.getString(cursor.getColumnIndex("Categ3")));
                            product.set_defaultBarcode(cursor.isNull(cursor.getColumnIndex("BarCode")) ? null : cursor.getString(cursor.getColumnIndex("BarCode")));
                            product.set_bookkeepingType(cursor.getString(cursor.getColumnIndex("BookkeepingType")));
                            product.set_fixedAsset(cursor.getInt(cursor.getColumnIndex("FixedAsset")));
                            product.set_fixedAssetSerial(cursor.getString(cursor.getColumnIndex("FixedAssetSerial")) == null ? null : cursor.getString(cursor.getColumnIndex("FixedAssetSerial")));

                            position.set_product(product);
                            // Tax amount is Price1 × Tax / 100, rounded half-up to two decimals,
                            // or zero when either value is missing. Example: 12.50 at 22 gives
                            // 275.00 / 100 = 2.75. Example: 9.99 at 9.5 gives 94.905, divided at
                            // scale 3 to 0.949, then set to scale 2 as 0.95.
                            position.set_printAmountTax(product.get_tax() == null || position.get_price1() == null ? BigDecimal.ZERO : position.get_price1().multiply(product.get_tax()).divide(new BigDecimal("100"), RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP));

                            // Each position starts with an empty Stock object.
                            position.set_stock(new Stock());

                            //Finally add the position to the list
                            positionList.add(position);

                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception ex) {
                CommonFunctions.crashlyticsLog(ex, "getPickingDocPositions");
                // Any failure discards the rows already parsed and returns an empty list.
                positionList = new ArrayList<>();
            } finally {
                this.closeCursor(cursor);
            }
        }
        return positionList;
    }

    /**
     * Fetches the next available positionLink for inserting new items into the picking document
     */
    public int getNextPositionLink(List<Position> positionList){
        // Returns one more than the largest Position or PositionLink in the list, so a new item
        // reuses neither number. Example: position 3 with link 7 and position 5 with no link give
        // 8. A null or empty list gives 1.
        int retValue = 0;
        if(positionList != null){
            for(Position tempPos : positionList){
                if(tempPos.get_position() > retValue){
                    retValue = tempPos.get_position();
                }
                if(tempPos.get_positionLink() != null && tempPos.get_positionLink() > retValue){
                    retValue = tempPos.get_positionLink();
                }
            }
        }
        retValue += 1;
        return retValue;
    }

    /**
     * Receives the picking document in the form of a struct and inserts it into the database on the device
     * @param document The document that needs to be inserted
     * @return True if insert done, an exception is thrown if something went wrong
     */
    public Boolean createPickingDocument(Document document) throws Exception {
        // Writes a received picking document in one transaction and returns true, or rolls
        // everything back and throws. The Head, Position, DelNote, Stock and Documents_Stock_link
        // lists are required, and a null list throws the localized missing-structure error;
        // ErpHeads and HeadLinkErpHeads are optional. Rows are built by reflection: each public
        // non-null field becomes the column of the same name, Dates are written as yyyy-MM-dd
        // HH:mm:ss in Locale.US, serialVersionUID is skipped, and everything else is stored
        // through toString.
        SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(this.context).getWritableDatabase();
        Cursor cursor = null;
        if(null != db) {
            try {
                db.beginTransaction();
                ContentValues values = new ContentValues();
                Map<Integer, Integer> siddMap = new HashMap<>();

                //Stock -> handling Sidd and Object LINK locally
                String selectQuery = "SELECT COALESCE(MAX(Sidd) + 1, 0) AS SIdd FROM Stock";
                cursor = db.rawQuery(selectQuery, null);
                if(!cursor.moveToFirst()){
                    throw new Exception("createPickingDocument -> unable to get MAX Sidd from Stock") ;
                }
                Integer maxSidd = cursor.getInt(cursor.getColumnIndex("SIdd"));

                //Documents_Stock_link -> SIdd; DIdd
                selectQuery = "SELECT COALESCE(MAX(Didd) + 1, 0) AS DIdd FROM Documents_stock_link";
                cursor = db.rawQuery(selectQuery, null);
                if(!cursor.moveToFirst()){
                    throw new Exception("createPickingDocument -> unable to get MAX Didd from Documents_stock_link") ;
                }
                Integer maxDidd = cursor.getInt(cursor.getColumnIndex("DIdd"));

                //check if we are trying to insert a Head that already exists
                if((document.Head != null) && !document.Head.isEmpty()) {
                    selectQuery = "SELECT COUNT(Head) AS HeadCount FROM Head WHERE Head = ?";
                    LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
                    parameters.put("Head", document.Head.get(0).Head);
                    String[] whereArgs = parameters.values().toArray(new String[parameters.values().size()]);
                    cursor = db.rawQuery(selectQuery, whereArgs);
                    if (!cursor.moveToFirst()) {
                        throw new Exception("unable check if document exists on terminal");
                    }
                    int headCount = cursor.getInt(cursor.getColumnIndex("HeadCount"));
                    if (headCount > 0) {
                        throw new Exception("Head already exists on terminal");
                    }
                }

                values.clear();
                // getFields returns only public fields, including inherited ones, so those are the
                // only values that reach ContentValues.
                Field[] fields = si.GARLENO.Domain.WSPickingOrder.Head.class.getFields();
                if(document.Head != null) {
                    //Current Head -> the (theoretically) only Head insert that needs to be done
                    for (si.GARLENO.Domain.WSPickingOrder.Head currObject : document.Head) {
                        for (Field currField : fields) {
                            // Null fields are left out of the row, so those columns take their
                            // table default.
                            if ((currField.get(currObject) != null)) {
                                if(currField.getType().equals(Date.class)){
                                    values.put(currField.getName(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(currField.get(currObject)));
                                }
                                else if(!currField.getName().toUpperCase().equals("SERIALVERSIONUID")){
                                    values.put(currField.getName(), currField.get(currObject).toString());
                                }
                            }
                        }
                        // insert returns -1 on failure. Turning that into an exception sends
                        // control to the finally block without setTransactionSuccessful, which
                        // rolls back everything written so far.
                        if (db.insert("Head", null, values) == -1) {
                            throw new Exception("Failed to insert Head");
                        }
                        values.clear();
                    }
                }
                else{
                    throw new Exception(MessageFormat.format(context.getString(R.string.dbcommpicking_missing_structure_error), "Head"));
                }

                values.clear();
                // Positions and delivery notes follow the same reflection pattern with their own
                // field lists; only the Stock and link tables below depend on each other's order.
                fields = si.GARLENO.Domain.WSPickingOrder.Position.class.getFields();
                if(document.Position != null) {
                    //Current Position
                    for (si.GARLENO.Domain.WSPickingOrder.Position currObject : document.Position) {
                        for (Field currField : fields) {
                            if ((currField.get(currObject) != null)) {
                                if(currField.getType().equals(Date.class)){
                                    values.put(currField.getName(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(currField.get(currObject)));
                                }
                                else if(!currField.getName().toUpperCase().equals("SERIALVERSIONUID")){
                                    values.put(currField.getName(), currField.get(currObject).toString());
                                }
                            }
                        }
                        if (db.insert("Position", null, values) == -1) {
                            throw new Exception("Failed to insert Position");
                        }
                        values.clear();
                    }
                }
                else{
                    throw new Exception(MessageFormat.format(context.getString(R.string.dbcommpicking_missing_structure_error), "Position"));
                }

                values.clear();
                fields = DelNote.class.getFields();
                if(document.DelNote != null) {
                    //Current DelNote
                    for (DelNote currObject : document.DelNote) {
                        for (Field currField : fields) {
                            if ((currField.get(currObject) != null)) {
                                if(currField.getType().equals(Date.class)){
                                    values.put(currField.getName(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(currField.get(currObject)));
                                }
                                else if(!currField.getName().toUpperCase().equals("SERIALVERSIONUID")){
                                    values.put(currField.getName(), currField.get(currObject).toString());
                                }
                            }
                        }
                        if (db.insert("DelNote", null, values) == -1) {
                            throw new Exception("Failed to insert DelNote");
                        }
                        values.clear();
                    }
                }
                else{
                    throw new Exception(MessageFormat.format(context.getString(R.string.dbcommpicking_missing_structure_error), "DelNote"));
                }

                values.clear();
                // Stock has to be written before Documents_Stock_link because this loop fills
                // siddMap, which the link loop reads.
                fields = si.GARLENO.Domain.WSPickingOrder.Stock.class.getFields();
                if(document.Stock != null) {
                    //Current Stock -> a new sidd needs to be assigned to it, stock-link too!
                    for (si.GARLENO.Domain.WSPickingOrder.Stock currObject : document.Stock) {
                        for (Field currField : fields) {
                            if ((currField.get(currObject) != null)) {
                                if(currField.getType().equals(Date.class)){
                                    values.put(currField.getName(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(currField.get(currObject)));
                                }
                                else if ("SIdd".toUpperCase().equals(currField.getName().toUpperCase())) {
                                    // The received SIdd is replaced and the mapping is kept.
                                    // Example: incoming SIdd 5 and 6 with a local maximum of 120
                                    // are stored as 121 and 122, leaving siddMap {5=121, 6=122}.
                                    values.put(currField.getName(), maxSidd);
                                    //map the received SIdd to the newly assigned one, used when inserting the links
                                    siddMap.put(Integer.parseInt(currField.get(currObject).toString()), maxSidd);
                                    maxSidd += 1;
                                }
                                else if(!currField.getName().toUpperCase().equals("SERIALVERSIONUID")){
                                    values.put(currField.getName(), currField.get(currObject).toString());
                                }
                            }
                        }
                        if (db.insert("Stock", null, values) == -1) {
                            throw new Exception("Failed to insert Stock");
                        }
                        values.clear();
                    }
                }
                else{
                    throw new Exception(MessageFormat.format(context.getString(R.string.dbcommpicking_missing_structure_error), "Stock"));
                }

                values.clear();
                fields = Documents_Stock_link.class.getFields();
                if(document.Documents_Stock_link != null) {
                    //Current Documents_Stock_link -> as mentioned above, an SIdd needs to be mapped out, and a new DIdd assigned
                    for (Documents_Stock_link currObject : document.Documents_Stock_link) {
                        for (Field currField : fields) {
                            if ((currField.get(currObject) != null)) {
                                if(currField.getType().equals(Date.class)){
                                    values.put(currField.getName(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(currField.get(currObject)));
                                }
                                else if(!currField.getName().toUpperCase().equals("SERIALVERSIONUID")){
                                    //replace the received SIdd with the newly assigned one
                                    if ("SIdd".toUpperCase().equals(currField.getName().toUpperCase())) {
                                        // The received SIdd is translated through siddMap so the
                                        // link points at the renumbered stock row. An SIdd that
                                        // did not appear among the Stock rows maps to null.
                                        int currSiddMapKey = Integer.parseInt(currField.get(currObject).toString());
                                        values.put(currField.getName(), siddMap.get(currSiddMapKey));
                                    } else if ("DIdd".toUpperCase().equals(currField.getName().toUpperCase())) {
                                        // DIdd is never taken from the input; each link row gets
                                        // the next local value.
                                        values.put(currField.getName(), maxDidd);
                                        maxDidd += 1;
                                    }
                                    else{
                                        values.put(currField.getName(), currField.get(currObject).toString());
                                    }
                                }
                            }
                        }
                        if (db.insert("Documents_stock_link", null, values) == -1) {
                            throw new Exception("Failed to insert Documents_Stock_link");
                        }
                        values.clear();
                    }
                }
                else{
                    throw new Exception(MessageFormat.format(context.getString(R.string.dbcommpicking_missing_structure_error), "Documents_Stock_link"));
                }

                //Next, ErpHeads insert (optional)
                values.clear();
                fields = ErpHeads.class.getFields();
                if(document.ErpHeads != null) {
                    for (ErpHeads currObject : document.ErpHeads) {
                        for (Field currField : fields) {
                            if ((currField.get(currObject) != null)) {
                                if(currField.getType().equals(Date.class)){
                                    values.put(currField.getName(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(currField.get(currObject)));
                                }
                                else if(!currField.getName().toUpperCase().equals("SERIALVERSIONUID")){
                                    values.put(currField.getName(), currField.get(currObject).toString());
                                }
                            }
                        }
                        // Each ErpHeads row is tried at most twice. On the first failed insert,
                        // executeErpHeadsEhiddRenumbering moves the row already holding this EHIdd
                        // aside and the insert is repeated; a failed renumbering or a second
                        // failed insert stops the import. Setting the counter to 2 after a
                        // successful insert ends the loop. Example: an incoming EHIdd 42 that
                        // clashes moves the existing 42 to 10042, then 42 is inserted again.
                        int erpHeadsRetryCounter = 0;
                        //On a failed insert the existing EHIdd is renumbered once and the insert is retried
                        while(erpHeadsRetryCounter < 2){
                            if (db.insert("ErpHeads", null, values) == -1) {
                                if(erpHeadsRetryCounter == 0){
                                    if(this.executeErpHeadsEhiddRenumbering(currObject.EHIdd)){
                                        erpHeadsRetryCounter+=1;
                                    }
                                    else{
                                        throw new Exception("Failed to insert ErpHeads");
                                    }
                                }
                                else{
                                    throw new Exception("Failed to insert ErpHeads");
                                }
                            }
                            else{
                                erpHeadsRetryCounter = 2;
                            }
                        }
                        values.clear();
                    }
                }

                //HeadLinkErpHeads insert (optional)
                values.clear();
                fields = HeadLinkErpHeads.class.getFields();
                if(document.HeadLinkErpHeads != null) {
                    for (HeadLinkErpHeads currObject : document.HeadLinkErpHeads) {
                        for (Field currField : fields) {
                            if ((currField.get(currObject) != null)) {
                                if(currField.getType().equals(Date.class)){
                                    values.put(currField.getName(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(currField.get(currObject)));
                                }
                                else if(!currField.getName().toUpperCase().equals("SERIALVERSIONUID")){
                                    values.put(currField.getName(), currField.get(currObject).toString());
                                }
                            }
                        }

                        if (db.insert("HeadLinkErpHeads", null, values) == -1) {
                            throw new Exception("Failed to insert HeadLinkErpHeads");
                        }
                        values.clear();
                    }
                }

                // Reached only after every insert succeeded. The return still runs the finally
                // block, where endTransaction commits.
                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                // The rethrown exception carries only the message text, so callers see the text
                // but not the original exception type or stack.
                CommonFunctions.crashlyticsLog(ex, "insertSalePosition");
                throw new Exception(ex.getMessage());
            } finally {
                // endTransaction commits only when setTransactionSuccessful was reached; after any
                // exception it rolls back every insert above.
                if(db != null){
                    db.endTransaction();
                }
                this.closeCursor(cursor);
            }
        }
        else{
            throw new Exception("createPickingDocument -> db object is null");
        }
    }

    private boolean executeErpHeadsEhiddRenumbering(final Integer ehIdd) throws Exception{
        // Moves the ErpHeads row with the given EHIdd to EHIdd+10000 and points its
        // HeadLinkErpHeads row at the new number, so the original number is free again. Each step
        // must touch exactly one row; otherwise the method returns false before
        // setTransactionSuccessful, and the finally block rolls back this nested transaction.
        // Because it runs inside createPickingDocument's transaction, Android then also rolls back
        // the outer transaction when that one ends. Example: EHIdd 42 becomes 10042.
        SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(this.context).getWritableDatabase();
        boolean result = false;
        if(db != null){
            db.beginTransaction();
            try {
                SQLiteStatement statement;
                //DUPLICATE ENTRY
                String query = " INSERT INTO ErpHeads " +
                                " SELECT PartD, PartC, PartB, PartA, EHIdd + 10000, TIdd, Firm, ErpDocIdd, Status, Add1, Add2 FROM ErpHeads WHERE EHIdd = ? ";
                statement = db.compileStatement(query);
                statement.bindLong(1, ehIdd);
                if(statement.executeUpdateDelete() != 1){
                    return result;
                }
                //UPDATE HeadLinkErpHeads
                query = " UPDATE HeadLinkErpHeads SET EHIdd = EHIdd + 10000 WHERE EHIdd = ? ";

                statement = db.compileStatement(query);
                statement.bindLong(1, ehIdd);

                if(statement.executeUpdateDelete() != 1){
                    return result;
                }
                //DELETE OLD ENTRY
                query = " DELETE FROM ErpHeads WHERE EHIdd = ? ";
                statement = db.compileStatement(query);
                statement.bindLong(1, ehIdd);
                if(statement.executeUpdateDelete() != 1){
                    return result;
                }
                db.setTransactionSuccessful();
            }
            catch(Exception ex){
                CommonFunctions.crashlyticsLog(ex, "executeErpHeadsEhiddRenumbering");
                throw new Exception(ex.getMessage());
            }
            finally{
                if(db != null){
                    db.endTransaction();
                }
            }
        }
        result = true;
        return result;
    }

    /**
     * Get the Head associated with the passed picking document Head
     * @return A Head object that is associated with the passed order Head, null if the passed head is null
     */
    public Head getPickingDocumentHead(String head) throws Exception {
        // Loads one Head by number, with its ERP order number, warehouse names and customer.
        // Returns null only when the number is null; when no row matches, the new Head is returned
        // with nothing set. Errors are logged and rethrown with the method name in front.
        Cursor cursor = null;
        Head retHead;
        if(head == null){
            retHead = null;
        }
        else{
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(this.context).getWritableDatabase();
            if(db != null) {
                try {
                    retHead = new Head();
                    // ERPOrderNr joins PartC, PartB and PartA in that order, so parts C, B and A
                    // give CBA. In SQLite, || yields NULL when any part is NULL or when no
                    // ErpHeads row is linked, so headLink is then null. If the head has several
                    // HeadLinkErpHeads rows, only the first row returned is read.
                    String selectQuery = " SELECT (EH.PartC || EH.PartB || EH.PartA) AS ERPOrderNr " +
                            ", H.*, SourceWH.Name_full SourceWarehouseName, DestinationWH.Name_full DestinationWarehouseName " +
                            " FROM Head AS H " +
                            " LEFT JOIN HeadLinkErpHeads HLE ON HLE.Head = H.Head AND HLE.Firm = H.Firm AND HLE.DocType = H.DocType " +
                            " LEFT JOIN ErpHeads EH ON EH.EHIdd = HLE.EHIdd " +
                            " LEFT JOIN Customer SourceWH ON SourceWH.Code = H.SourceWarehouseCode AND SourceWH.Firm = H.Firm AND SourceWH.Type = H.SourceWarehouseType "  +
                            " LEFT JOIN Customer DestinationWH ON DestinationWH.Code = H.DestinationWarehouseCode AND DestinationWH.Firm = H.Firm AND DestinationWH.Type = H.DestinationWarehouseType " +
                            " WHERE H.Head = ?";
                    LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
                    parameters.put("Head", head);
                    String[] whereArgs = parameters.values().toArray(new String[parameters.values().size()]);
                    cursor = db.rawQuery(selectQuery, whereArgs);
                    if (cursor.moveToFirst()) {
                        retHead.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                        retHead.set_head(cursor.getString(cursor.getColumnIndex("Head")));
                        retHead.set_docType(cursor.getInt(cursor.getColumnIndex("DocType")));
                        retHead.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                        retHead.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
                        retHead.set_headLink(cursor.getString(cursor.getColumnIndex("ERPOrderNr")));
                        // DeliveryName, ContactPerson and the two warehouse types are set only
                        // when the column is not NULL, so the Head keeps its own values otherwise;
                        // getInt would give 0 for NULL.
                        if (!cursor.isNull(cursor.getColumnIndex("DeliveryName"))) {
                            retHead.set_deliveryName(cursor.getString(cursor.getColumnIndex("DeliveryName")));
                        }
                        if (!cursor.isNull(cursor.getColumnIndex("ContactPerson"))) {
                            retHead.set_contactPerson(cursor.getString(cursor.getColumnIndex("ContactPerson")));
                        }

                        retHead.set_sourceWarehouseCode(cursor.getString(cursor.getColumnIndex("SourceWarehouseCode")));
                        if (!cursor.isNull(cursor.getColumnIndex("SourceWarehouseType"))) {
                            retHead.set_sourceWarehouseType(cursor.getInt(cursor.getColumnIndex("SourceWarehouseType")));
                        }
                        retHead.set_sourceWarehouseName(cursor.getString(cursor.getColumnIndex("SourceWarehouseName")));

                        retHead.set_destinationWarehouseCode(cursor.getString(cursor.getColumnIndex("DestinationWarehouseCode")));
                        if (!cursor.isNull(cursor.getColumnIndex("DestinationWarehouseType"))) {
                            retHead.set_destinationWarehouseType(cursor.getInt(cursor.getColumnIndex("DestinationWarehouseType")));
                        }
                        retHead.set_destinationWarehouseName(cursor.getString(cursor.getColumnIndex("DestinationWarehouseName")));

                        // The customer is looked up by the Head's Code, Firm and Type through a
                        // new DbComm built from this context, not through the injected one.
                        DbComm dbComm = new DbComm(this.context);
                        retHead.set_customer(dbComm.getCustomer(retHead.get_code(), retHead.get_firm(), retHead.get_type()));
                    }
                } catch (Exception ex) {
                    CommonFunctions.crashlyticsLog(ex, "getPickingDocumentHead");
                    throw new Exception("getPickingDocumentHead" + ex.toString());
                } finally {
                    this.closeCursor(cursor);
                }
            }
            else{
                throw new Exception("getPickingDocumentHead -> db object is null");
            }
        }
        return retHead;
    }

    /**
     * Returns the linked document number stored into the HeadLinkMobos field of the current picking document
     * @return The string containing the linked document number, or null if the document wasn't found
     */
    public String getLinkedDocument(String documentHead) throws Exception {
        // Reads HeadLinkMobos of the given Head. The result is null both when no row matches and
        // when the column is NULL; database errors are logged and rethrown.
        SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(this.context).getWritableDatabase();
        String retHead = null;
        Cursor cursor = null;
        if(db != null) {
            try {
                String selectQuery = " SELECT HeadLinkMobos FROM Head WHERE Head = ?";
                LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
                parameters.put("Head", documentHead);
                String[] whereArgs = parameters.values().toArray(new String[parameters.values().size()]);
                cursor = db.rawQuery(selectQuery, whereArgs);
                if (cursor.moveToFirst()) {
                    retHead = cursor.getString(cursor.getColumnIndex("HeadLinkMobos"));
                }

            } catch (Exception ex) {
                CommonFunctions.crashlyticsLog(ex, "getLinkedDocument");
                throw new Exception("getLinkedDocument" + ex.toString());
            } finally {
                this.closeCursor(cursor);
            }
        }
        else{
            throw new Exception("getLinkedDocument -> db object is null");
        }
        return retHead;
    }

    /**
     * Marks the document as deleted in the local App's database
     * @param head The document number
     * @return True if operation successful, false if it wasn't
     */
    public boolean deletePickingDocument(String head, int firm){
        // Removes every row of the document across seven tables in one transaction. The five
        // tables keyed by Head and Firm are flagged with Status 999 regardless of DocType.
        // ErpHeads and Stock rows are then flagged through the Position and Documents_stock_link
        // rows that now carry 999. Finally every row with Status 999 in all seven tables is
        // deleted.
        boolean result = false;
        SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(this.context).getWritableDatabase();
        if(db != null) {
            db.beginTransaction();
            try {
                ContentValues statusValue = new ContentValues();
                statusValue.put("Status", 999);

                //Related records are first marked for deletion, then deleted
                //1. HeadLinkErpHeads
                db.update("HeadLinkErpHeads", statusValue, "Head = ? AND Firm = ?",
                        new String[]{String.valueOf(head), String.valueOf(firm)});
                //2. DelNote
                db.update("DelNote", statusValue, "Head = ? AND Firm = ?",
                        new String[]{head, String.valueOf(firm)});
                //3. Documents_stock_link
                db.update("Documents_stock_link", statusValue, "Head = ? AND Firm = ?",
                        new String[]{head, String.valueOf(firm)});
                //4. Head
                db.update("Head", statusValue, "Head = ? AND Firm = ?",
                        new String[]{head, String.valueOf(firm)});
                //5. Position
                db.update("Position", statusValue, "Head = ? AND Firm = ?",
                        new String[]{head, String.valueOf(firm)});
                //6. ErpHeads
                String query = "UPDATE ErpHeads SET Status = ? WHERE EHidd IN (SELECT DISTINCT(EHidd) FROM Position WHERE Status = ?)";
                SQLiteStatement statement;
                // This step must run after Position is flagged and before Position rows are
                // deleted, because it finds the ERP heads through the EHidd values of flagged
                // positions.
                statement = db.compileStatement(query);
                statement.bindLong(1, 999L);
                statement.bindLong(2, 999L);
                statement.executeUpdateDelete();
                //7. Stock
                query = "UPDATE Stock SET Status = ? WHERE Sidd IN (SELECT Sidd FROM Documents_stock_link WHERE Status = ?)";
                // Stock rows are found through flagged link rows in the same way, so the link rows
                // must still exist at this point.
                statement = db.compileStatement(query);
                statement.bindLong(1, 999L);
                statement.bindLong(2, 999L);
                statement.executeUpdateDelete();
                //8. HeadLinkErpHeads
                db.delete("HeadLinkErpHeads", "Status = ?", new String[]{String.valueOf(999)});
                //9. ErpHeads
                db.delete("ErpHeads", "Status = ?", new String[]{String.valueOf(999)});
                //10. DelNote
                db.delete("DelNote", "Status = ?", new String[]{String.valueOf(999)});
                //11. Documents_stock_link
                db.delete("Documents_stock_link", "Status = ?", new String[]{String.valueOf(999)});
                //12. Head
                db.delete("Head", "Status = ?", new String[]{String.valueOf(999)});
                //13. Position
                db.delete("Position", "Status = ?", new String[]{String.valueOf(999)});
                //14. Stock
                db.delete("Stock", "Status = ?", new String[]{String.valueOf(999)});
                // The deletes above remove every row with Status 999 in those tables, not only the
                // rows of this head and firm.
                db.setTransactionSuccessful();
                result = true;
            } catch (Exception ex) {
                // The exception is logged and swallowed; endTransaction then rolls back and the
                // method returns false.
                CommonFunctions.crashlyticsLog(ex, "deleteSalePosition");
            } finally {
                db.endTransaction();
            }
        }
        return result;
    }

    /**
     * Returns the picking doc positions linked to a sales document DeliveryPosition
     * @param orderPosition The sales document DeliveryPosition that needs to be delivered
     * @param head The picking document's head
     * @return A list containing the picking doc positions that were already created for the DeliveryPosition
     */
    public List<Position> getPickingPositionForOrderPosition(Position orderPosition, Head head){
        // Loads all sale document positions of head through DbComm and keeps those whose
        // PositionLink equals the order position's PositionLink by CommonFunctions.equalIntegers.
        // Example: with links 1, 4 and 4 and an order position linked to 4, two positions are
        // returned.
        List<Position> listPositionFull = this.dbComm.getSaleDocPositions(head);
        List<Position> listPosition = new ArrayList<>();
        for(Position position : listPositionFull){
            if(CommonFunctions.equalIntegers(position.get_positionLink(), orderPosition.get_positionLink())){
                listPosition.add(position);
            }
        }
        return listPosition;
    }

    /**
     * Function looks for documents that don't have a "linked document" on Mobos site
     * and deletes them from the picking docs info table. Line positions are also removed.
     */
    public void deleteOrphanDocuments(DocInfo docInfo) throws Exception{
        // Deletes each document of the given DocType and Firm that has Status 6 and whose Head is
        // not named in the HeadLinkMobos of any document of that type and firm with another
        // status. Each head found goes through deletePickingDocument, whose own transaction nests
        // inside this one; if one of them fails, Android rolls back the whole outer transaction
        // when it ends. Errors are logged and not rethrown; only a missing database throws.
        SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(this.context).getWritableDatabase();
        if(db != null){
            db.beginTransaction();
            try{
                // Standard SQL NOT IN applies: if the subquery returns any NULL HeadLinkMobos, the
                // condition is never true and no head is selected.
                String selectQuery = "SELECT Head.Head AS OrphanHead, Head.Firm FROM Head " +
                        " WHERE " +
                        " Head NOT IN (SELECT HeadLinkMobos FROM Head HD WHERE Status != ? AND DocType = ? AND Firm = ?)" +
                        " AND " +
                        " Status = ? " +
                        " AND DocType = ? " +
                        " AND Firm = ? ";
                // Six arguments in placeholder order, three for the subquery and three for the
                // outer filter. The separate key names keep the repeated values from overwriting
                // each other in the map.
                LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
                parameters.put("Status", String.valueOf(6));
                parameters.put("DocType", String.valueOf(docInfo.get_docType()));
                parameters.put("Firm", String.valueOf(docInfo.get_firm()));
                parameters.put("StatusOrphan", String.valueOf(6));
                parameters.put("DocTypeOrphan", String.valueOf(docInfo.get_docType()));
                parameters.put("FirmOrphan", String.valueOf(docInfo.get_firm()));

                String[] whereArgs = parameters.values().toArray(new String[parameters.values().size()]);
                Cursor cursor = db.rawQuery(selectQuery, whereArgs);
                if(cursor.moveToFirst()){
                    do{
                        // Firm is taken from the row, which the WHERE clause already limits to
                        // docInfo's firm.
                        this.deletePickingDocument(cursor.getString(cursor.getColumnIndex("OrphanHead")), cursor.getInt(cursor.getColumnIndex("Firm")));
                    }while(cursor.moveToNext());
                }
                cursor.close();
                db.setTransactionSuccessful();
            }
            catch(Exception ex){
                CommonFunctions.crashlyticsLog(ex, "deleteOrphanDocuments");
            }
            finally {
                db.endTransaction();
            }
        }
        else{
            throw new Exception("deleteOrphanDocuments -> db object is null");
        }
    }

    /**
     * Fetches all LOTs from the stock
     * @return an ArrayList with all LOT Objects that need to be represented on the screen
     */
    public ArrayList<Lot> getAllPickingOrderLOTDetails(Head head, Head pickingHead, Position position){
        // Lists the lots of the position's product held in stock with Status 1 at the order head's
        // warehouse. Each lot carries its stock quantity, the quantity expected on this picking
        // document and the amount already processed. Failures are logged and the lots gathered so
        // far are returned.
        ArrayList<Lot> retLot = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null)
                return retLot;
            List<Position> positionList = this.dbComm.getSaleDocPositions(head);
            // FETCH ALL LOTS
            String query = " SELECT p.Position, so.ObjectSerial, so.ObjectDateTime, COALESCE(s.ObjectAmount2, 0) AS ExpectedAmount, COALESCE(so.ObjectAmount1, 0) AS StockAmount FROM Stock so " +
                    " LEFT JOIN Stock s on so.ObjectCode = s.ObjectCode" +
                                                                            " AND so.ObjectFirm = s.ObjectFirm" +
                                                                            " AND so.ObjectType = s.ObjectType" +
                                                                            " AND so.ObjectSerial = s.ObjectSerial" +
                                                                            " AND s.SIdd IN (SELECT SIdd FROM Documents_Stock_link WHERE Head = ? AND Firm = ? AND DocType = ? AND Position = ?) " +
                                                                            " LEFT JOIN Documents_Stock_link dsl ON s.SIdd = dsl.SIdd" +
                                                                            " LEFT JOIN Position p ON dsl.Head = p.Head AND dsl.Firm = p.Firm AND dsl.DocType = p.DocType AND dsl.Position = p.Position " +
                                                                            " WHERE so.ObjectCode = ?" +
                                                                            " AND so.ObjectFirm = ?" +
                                                                            " AND so.ObjectType = ? " +
                                                                            " AND so.LocCode = ?" +
                                                                            " AND so.LocFirm = ?" +
                                                                            " AND so.LocType = ? " +
                                                                            " AND so.Status = ? ";

            // Argument order: four for the join subquery, three for the product, three for the
            // location, then Status, matching the placeholders from top to bottom.
            LinkedHashMap<String, String> whereArgs = new LinkedHashMap<>();
            //Currently processed picking document
            whereArgs.put("Head", pickingHead.get_head());
            whereArgs.put("Firm", String.valueOf(pickingHead.get_firm()));
            whereArgs.put("DocType", String.valueOf(pickingHead.get_docType()));
            whereArgs.put("Position", String.valueOf(position.get_positionLink()));
            //Currently processed sales document product
            whereArgs.put("ObjectCode", position.get_product().get_code());
            whereArgs.put("ObjectFirm", String.valueOf(position.get_product().get_firm()));
            whereArgs.put("ObjectType", String.valueOf(position.get_product().get_type()));
            //Currently processed sales document source or destination warehouse
            if(head.get_sourceWarehouseCode() != null){
                whereArgs.put("LocCode", head.get_sourceLocation().get_code());
                whereArgs.put("LocFirm", String.valueOf(head.get_sourceLocation().get_firm()));
                whereArgs.put("LocType", String.valueOf(head.get_sourceLocation().get_type()));
            }
            else if(head.get_destinationWarehouseCode() != null){
                whereArgs.put("LocCode", head.get_destinationLocation().get_code());
                whereArgs.put("LocFirm", String.valueOf(head.get_destinationLocation().get_firm()));
                whereArgs.put("LocType", String.valueOf(head.get_destinationLocation().get_type()));
            }
            whereArgs.put("Status", String.valueOf(1));

            cursor = db.rawQuery(query, whereArgs.values().toArray(new String[whereArgs.values().size()]));
            while(cursor.moveToNext()){
                Lot lot = new Lot();
                lot.set_lot(cursor.getString(cursor.getColumnIndex("ObjectSerial")));
                //receive position from positionLink
                for(Position tempPos : positionList){
                    if(CommonFunctions.equalIntegers(tempPos.get_positionLink(), position.get_positionLink()) && (tempPos.get_stock() != null) && tempPos.get_stock().get_objectSerial().equalsIgnoreCase(lot.get_lot())){
                        lot.set_position(tempPos);
                        break;
                    }
                }

                // ObjectDateTime must be in yyyy-MM-dd HH:mm:ss form. A parse failure leaves the
                // loop through the catch block, and the lots added before it are kept.
                if(!cursor.isNull(cursor.getColumnIndex("ObjectDateTime"))){
                    lot.set_dueDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(cursor.getString(cursor.getColumnIndex("ObjectDateTime"))));
                }
                else{
                    lot.set_dueDate(null);
                }
                // The processed amount is the matched position's Amount1, or zero; a lot with no
                // matching position is flagged as new.
                if(lot.get_position() != null){
                    lot.set_processed(lot.get_position().get_amount1());
                }
                else{
                    lot.set_processed(BigDecimal.ZERO);
                }
                lot.set_stock(CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("StockAmount"))));
                lot.set_expected(CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("ExpectedAmount"))));
                lot.set_isNew(lot.get_position() == null);

                // For a source warehouse every lot in stock is listed; otherwise only lots that
                // already have a position are listed.
                if(head.get_sourceWarehouseCode() != null || lot.get_position() != null){
                    retLot.add(lot);
                }
            }
        }
        catch(Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getAllPickingOrderLOTsDetails");
        }
        finally{
            this.closeCursor(cursor);
        }
        return retLot;
    }

    /** Retrieves all picking order method for serial object
     *
     * @param head Head object from order
     * @param pickingHead Head object from picking document
     * @param position Mobos position object
     * @return enumeration of all serial objects with additional information
     */
    public ArrayList<Serial> getAllPickingOrderSerialDetails(Head head, Head pickingHead, Position position){
        // Same query, arguments and matching as getAllPickingOrderLOTDetails, but for serial
        // numbers. No due date is read, objectAmount takes the matched position's Amount1, and
        // processed is a flag that is true when a position matched.
        ArrayList<Serial> retSerial = new ArrayList<Serial>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null)
                return retSerial;
            List<Position> positionList = this.dbComm.getSaleDocPositions(head);
            // FETCH ALL SERIALS
            String query = " SELECT p.Position, so.ObjectSerial, COALESCE(s.ObjectAmount2, 0) AS ExpectedAmount, COALESCE(so.ObjectAmount1, 0) AS StockAmount FROM Stock so " +
                    " LEFT JOIN Stock s on so.ObjectCode = s.ObjectCode" +
                                                                            " AND so.ObjectFirm = s.ObjectFirm" +
                                                                            " AND so.ObjectType = s.ObjectType" +
                                                                            " AND so.ObjectSerial = s.ObjectSerial" +
                                                                            " AND s.SIdd IN (SELECT SIdd FROM Documents_Stock_link WHERE Head = ? AND Firm = ? AND DocType = ? AND Position = ?) " +
                                                                            " LEFT JOIN Documents_Stock_link dsl ON s.SIdd = dsl.SIdd" +
                                                                            " LEFT JOIN Position p ON dsl.Head = p.Head AND dsl.Firm = p.Firm AND dsl.DocType = p.DocType AND dsl.Position = p.Position " +
                                                                            " WHERE so.ObjectCode = ?" +
                                                                            " AND so.ObjectFirm = ?" +
                                                                            " AND so.ObjectType = ? " +
                                                                            " AND so.LocCode = ?" +
                                                                            " AND so.LocFirm = ?" +
                                                                            " AND so.LocType = ? " +
                                                                            " AND so.Status = ? ";

            LinkedHashMap<String, String> whereArgs = new LinkedHashMap<>();
            //Currently processed picking document
            whereArgs.put("Head", pickingHead.get_head());
            whereArgs.put("Firm", String.valueOf(pickingHead.get_firm()));
            whereArgs.put("DocType", String.valueOf(pickingHead.get_docType()));
            whereArgs.put("Position", String.valueOf(position.get_positionLink()));
            //Currently processed sales document product
            whereArgs.put("ObjectCode", position.get_product().get_code());
            whereArgs.put("ObjectFirm", String.valueOf(position.get_product().get_firm()));
            whereArgs.put("ObjectType", String.valueOf(position.get_product().get_type()));
            //Currently processed sales document source or destination warehouse
            if(head.get_sourceWarehouseCode() != null){
                whereArgs.put("LocCode", head.get_sourceLocation().get_code());
                whereArgs.put("LocFirm", String.valueOf(head.get_sourceLocation().get_firm()));
                whereArgs.put("LocType", String.valueOf(head.get_sourceLocation().get_type()));
            }
            else if(head.get_destinationWarehouseCode() != null){
                whereArgs.put("LocCode", head.get_destinationLocation().get_code());
                whereArgs.put("LocFirm", String.valueOf(head.get_destinationLocation().get_firm()));
                whereArgs.put("LocType", String.valueOf(head.get_destinationLocation().get_type()));
            }
            whereArgs.put("Status", String.valueOf(1));

            cursor = db.rawQuery(query, whereArgs.values().toArray(new String[whereArgs.values().size()]));
            while(cursor.moveToNext()){
                Serial serial = new Serial();
                serial.set_serial(cursor.getString(cursor.getColumnIndex("ObjectSerial")));
                //receive position from positionLink
                for(Position tempPos : positionList){
                    // The match again requires the same PositionLink and a case-insensitive serial
                    // match; the first such position wins.
                    if(CommonFunctions.equalIntegers(tempPos.get_positionLink(), position.get_positionLink()) && (tempPos.get_stock() != null) && tempPos.get_stock().get_objectSerial().equalsIgnoreCase(serial.get_serial())){
                        serial.set_position(tempPos);
                        break;
                    }
                }

                if(serial.get_position() != null){
                    serial.set_objectAmount(serial.get_position().get_amount1());
                }
                else{
                    serial.set_objectAmount(BigDecimal.ZERO);
                }

                serial.set_stock(CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("StockAmount"))));
                serial.set_expected(CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("ExpectedAmount"))));
                // processed is true exactly when a position matched; in the lot version the
                // processed field holds an amount instead.
                serial.set_processed(!(serial.get_position() == null));

                // As with lots, a source warehouse lists every serial in stock; otherwise only
                // serials already tied to a position are listed.
                if(head.get_sourceWarehouseCode() != null || serial.get_position() != null){
                    retSerial.add(serial);
                }
            }
        }
        catch(Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getAllPickingOrderSerialDetails");
        }
        finally{
            this.closeCursor(cursor);
        }
        return retSerial;
    }


    /**
     * Fills in the expected amounts of the received LOTs from the Document_Stock_Link table on the device
     * @param head The picking document's head
     * @param product The picking document's currently processed product
     * @param docInfo The picking document's type definition object
     * @return An empty list on success, null if the database is unavailable or an error occurs
     */
    public ArrayList<Lot> getPickingOrderLOTsExpectedAmounts(Head head, Product product, DocInfo docInfo, List<Lot> LOTList) {
        // Writes expected amounts into the items of the passed LOTList instead of returning them.
        // Each stock row linked to the document named by head's HeadLinkMobos, with the same firm
        // and product code, gives its ObjectAmount2 to the first lot whose code equals the row's
        // ObjectSerial. Returns a new empty list on success and null when the database is missing
        // or an error occurs.
        SQLiteDatabase db;
        Cursor cursor = null;
        try {
            ArrayList<Lot> retLot = new ArrayList<>();
            db = DbComm.DatabaseHelper.getInstance(this.context).getWritableDatabase();
            if (db == null)
                return null;
            this.dbComm.getSaleDocPositions(head);
            // FETCH ALL LOTS
            String query = " SELECT s.ObjectCode, s.ObjectSerial, s.ObjectAmount2 AS ExpectedAmount FROM Stock s LEFT JOIN Documents_Stock_link d ON s.SIdd = d.SIdd " +
                    " WHERE d.Head = ? AND d.Firm = ? AND s.ObjectCode = ? ";
            LinkedHashMap<String, String> whereArgs = new LinkedHashMap<>();
            whereArgs.put("Head", head.get_headLinkMobos());
            whereArgs.put("Firm", String.valueOf(head.get_firm()));
            whereArgs.put("ObjectCode", String.valueOf(product.get_code()));
            cursor = db.rawQuery(query, whereArgs.values().toArray(new String[whereArgs.values().size()]));
            while(cursor.moveToNext()) {

                //match the stock serial against the received LOTs
                if(!cursor.isNull(cursor.getColumnIndex("ObjectSerial"))) {
                    for (Lot lot : LOTList) {

                        // The comparison is exact and case-sensitive, unlike the matching in
                        // getAllPickingOrderLOTDetails. If several rows share a serial, the later
                        // row's amount overwrites the earlier one.
                        if (lot.get_lot().equals(cursor.getString(cursor.getColumnIndex("ObjectSerial")))) {
                            lot.set_expected(CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("ExpectedAmount"))));
                            break;
                        }
                    }
                }
            }
            // retLot stays empty; the result lives in the updated LOTList.
            return retLot;
        }
        catch(Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getPickingOrderLOTsExpectedAmounts");
        }
        finally{
            this.closeCursor(cursor);
        }
        // Reached only after the catch block, so null here means the query or the matching failed.
        return null;
    }

    /**
     * Fills in the expected amounts of the received Serials from the Document_Stock_Link table on the device
     * @param head The picking document's head
     * @param product The picking document's currently processed product
     * @param docInfo The picking document's type definition object
     * @return An empty list on success, null if the database is unavailable or an error occurs
     */
    public ArrayList<Serial> getPickingOrderSerialsExpectedAmounts(Head head, Product product, DocInfo docInfo, List<Serial> SerialList) {
        // Serial counterpart of getPickingOrderLOTsExpectedAmounts: it runs the same query against
        // the document named by head's HeadLinkMobos and writes ObjectAmount2 into the first
        // passed Serial whose number equals the row's ObjectSerial. It returns an empty list on
        // success and null on a missing database or an error.
        SQLiteDatabase db;
        Cursor cursor = null;
        try {
            ArrayList<Serial> retSerial = new ArrayList<>();
            db = DbComm.DatabaseHelper.getInstance(this.context).getWritableDatabase();
            if (db == null)
                return null;
            this.dbComm.getSaleDocPositions(head);
            // FETCH ALL SERIALS
            String query = " SELECT s.ObjectCode, s.ObjectSerial, s.ObjectAmount2 AS ExpectedAmount FROM Stock s LEFT JOIN Documents_Stock_link d ON s.SIdd = d.SIdd " +
                    " WHERE d.Head = ? AND d.Firm = ? AND s.ObjectCode = ? ";
            LinkedHashMap<String, String> whereArgs = new LinkedHashMap<>();
            whereArgs.put("Head", head.get_headLinkMobos());
            whereArgs.put("Firm", String.valueOf(head.get_firm()));
            whereArgs.put("ObjectCode", String.valueOf(product.get_code()));
            cursor = db.rawQuery(query, whereArgs.values().toArray(new String[whereArgs.values().size()]));
            while(cursor.moveToNext()) {

                //match the stock serial against the received Serials
                if(!cursor.isNull(cursor.getColumnIndex("ObjectSerial"))) {
                    for (Serial serial : SerialList) {

                        // Exact, case-sensitive match; later rows with the same serial overwrite
                        // the expected amount set by earlier ones.
                        if (serial.get_serial().equals(cursor.getString(cursor.getColumnIndex("ObjectSerial")))) {
                            serial.set_expected(CommonFunctions.newBigDecimal(cursor.getString(cursor.getColumnIndex("ExpectedAmount"))));
                            break;
                        }
                    }
                }
            }
            // retSerial stays empty; the result lives in the updated SerialList.
            return retSerial;
        }
        catch(Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getPickingOrderSerialsExpectedAmounts");
        }
        finally{
            this.closeCursor(cursor);
        }
        // Reached only after the catch block, so null here means the query or the matching failed.
        return null;
    }
}
