/*
 * Reads and updates cash register state kept in the SQLite Head table, getting the database from
 * the DbComm.DatabaseHelper singleton on each call. One Head row with DocType 10031 and Status 1
 * marks the open register. DocType 10009 heads belong to it through CashRegisterHead, either after
 * updateDocumentHeadsWithCashRegisterHead stamps them or through queries that also accept rows
 * whose CashRegisterHead is still NULL. closeCashRegister moves the register row to Status 2,
 * after which the Status 1 lookups no longer find it. The query and update methods catch their own
 * exceptions, log them through CommonFunctions and return null, false or an empty result instead
 * of throwing.
 */
package si.GARLENO.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Pair;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import si.GARLENO.Domain.DocumentRange;
import si.GARLENO.Domain.PrintParams;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbCommCashRegister {
    /**
     * Used only to get the DatabaseHelper singleton in each method.
     */
    Context context;
    DbComm dbComm;

    public DbCommCashRegister(Context ctx, DbComm dbCommParam){
        context = ctx;
        dbComm = dbCommParam;
    }


    /**
     * Returns the open register's Head id together with its own AmountPaid plus the net total of
     * its DocType 10009 heads. For example, an opening AmountPaid of 50 with two documents of 20-0
     * and 35-5 gives 50 + 50 = 100. When no register is open the result is ("", 0), and on any
     * error it is null.
     */
    public Pair<String,BigDecimal> getCurrentCashRegisterState(){

        SQLiteDatabase db = null;
        Cursor c = null;

        try{
            db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null)
                throw new Exception("db object is null");

            String sql = "SELECT Head, COALESCE(AmountPaid, 0) AmountPaid FROM Head WHERE DocType = ? And Status = ?";

            // The map keys are only labels; its insertion order is the order of the ?
            // placeholders, so the values must be put in the same order as they appear in the SQL.
            LinkedHashMap<String, String> whereCond = new LinkedHashMap<String, String>();
            whereCond.put("DocType", String.valueOf(10031));
            whereCond.put("Status", String.valueOf(1));
            String[] whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);
            c = db.rawQuery(sql,whereCondVals);
            Pair<String,BigDecimal> retPair;
            if (c.moveToFirst()){

                // COALESCE turns a NULL AmountPaid into 0, so the BigDecimal constructor does not
                // get a null string.
                BigDecimal bdAmountTotal = new BigDecimal(c.getString(c.getColumnIndex("AmountPaid")));

                retPair = new Pair<String, BigDecimal>(c.getString(c.getColumnIndex("Head")), bdAmountTotal);

                // Unlike later queries, this one counts only heads already stamped with this
                // register's Head, not those with a NULL CashRegisterHead; COALESCE gives 0 when
                // there are none.
                sql = " SELECT COALESCE(SUM(AmountPaid-AmountReturned), 0) AmountPaid FROM Head  WHERE DocType = ? AND  CashRegisterHead = ? ";

                whereCond.clear();
                whereCond.put("DocType", String.valueOf(10009));
                whereCond.put("CashRegisterHead", retPair.first);
                whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);
                // The first cursor is closed before the variable is reused, because the finally
                // block closes only the last cursor assigned.
                closeCursor(c);
                c = db.rawQuery(sql,whereCondVals);
                if (c.moveToFirst()){
                    bdAmountTotal = new BigDecimal(c.getString(c.getColumnIndex("AmountPaid")));

                    retPair = new Pair<String, BigDecimal>(retPair.first, retPair.second.add(bdAmountTotal));
                }
            }
            else{
                return new Pair<String, BigDecimal>("", BigDecimal.ZERO);
            }
            return retPair;
        }
        catch(Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getCurrentCashRegisterState");
            return null;
        }
        finally {
            closeCursor(c);
        }
    }

    /**
     * Returns the Head id of the first row with DocType 10031 and Status 1, or null when there is
     * none, when its Head is NULL, or on error.
     */
    public String getCurrentCashRegisterHead(){

        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null)
                throw new Exception("db object is null");


            LinkedHashMap<String, String> whereCond = new LinkedHashMap<String, String>();
            whereCond.put("DocType", String.valueOf(10031));
            whereCond.put("Status", String.valueOf(1));
            String[] whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);

            c = db.query("Head",  new String[]{"Head"},
                                "DocType = ? AND Status = ?",
                                    whereCondVals, null, null, null);

            if (c.moveToFirst() && !c.isNull(c.getColumnIndex("Head"))){
                return c.getString(c.getColumnIndex("Head"));
            }

        }
        catch(Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getCurrentCashRegisterHead");
        }finally {
            closeCursor(c);
        }

        return null;
    }

    //Vrne True, kadar je blagajna odprta
    //in false v vseh ostalih primerih
    public boolean isCashRegisterOpened(){

        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null)
                throw new Exception("db object is null");

            String sql = "SELECT COUNT(*) FROM Head WHERE DocType = ? And Status = ?";
            LinkedHashMap<String, String> whereCond = new LinkedHashMap<String, String>();
            whereCond.put("DocType", String.valueOf(10031));
            whereCond.put("Status", String.valueOf(1));
            String[] whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);

            c = db.rawQuery(sql, whereCondVals);

            // A count of 1 gives true and 0 gives false. A count above 1 throws, and because the
            // catch below logs it and falls through, the method then also returns false.
            if (c.moveToFirst()) {
                int retCount = c.getInt(0);
                if (retCount == 1)
                    return true;
                else if (retCount == 0)
                    return false;
                else
                    throw new Exception("Odprta je več kot ena blagajna - to je prepovedano stanje");
            }
        }
        catch(Exception ex){
            CommonFunctions.crashlyticsLog(ex, "isCashRegisterOpened");
        }finally {
            closeCursor(c);
        }

        return false;
    }

    /**
     * Assigns currCashRegister to every DocType 10009 head that has no register yet; heads already
     * assigned to another register keep theirs. It returns true even when no rows match.
     */
    public boolean updateDocumentHeadsWithCashRegisterHead(String currCashRegister) {

        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null){
                return false;
            }


            ContentValues cvUpdt = new ContentValues();
            cvUpdt.put("CashRegisterHead", currCashRegister);
            db.update("Head",cvUpdt, "DocType = ? AND CashRegisterHead IS NULL",
                    new String[]{String.valueOf(10009)});
            return true;
        }
        catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "updateDocumentHeadsWithCashRegisterHead");
            return false;
        }finally {
            closeCursor(c);
        }
    }

    /**
     * Closes the register row with the given Head by setting Status 2, DTLastChange to the current
     * local time and AmountReturned. It returns true only if exactly one row was updated; any
     * other count throws inside the try and yields false.
     */
    public boolean closeCashRegister(String currCashRegister, BigDecimal amountReturned) {
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null){
                return false;
            }

            ContentValues cvUpdt = new ContentValues();
            cvUpdt.put("Status", 2);
            // This pattern matches the one getCashRegisterOpenAndCloseDate uses to parse
            // DTLastChange back.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String currDate = formatter.format(new Date());
            cvUpdt.put("DTLastChange", currDate);
            // toPlainString keeps the stored text free of exponent notation, so a BigDecimal of
            // 1E+2 is stored as "100".
            cvUpdt.put("AmountReturned", amountReturned.toPlainString());
            int updateCount = db.update("Head",cvUpdt, "Head = ?", new String[]{currCashRegister});
            if (updateCount != 1)
                throw new Exception(String.format("Zapiranje blagajne ni uspelo, ker je update glave blagajne vplival na %s vrstic, moral pa bi na točno 1",
                                                            updateCount));

            return true;
        }
        catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "updateDocumentHeadsWithCashRegisterHead");
            return false;
        }finally {
            closeCursor(c);
        }
    }

    /**
     * Null-safe and harmless on a cursor that is already closed, so the finally blocks can call it
     * after an earlier explicit close.
     */
    void closeCursor(Cursor c){
        if (c != null && !c.isClosed())
            c.close();
    }


    /**
     * True when at least one head of the given docType has Status 1; false when none exist or on
     * error.
     */
    public boolean isAnyDocumentOpened(int docType) {

        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null) {
                throw new Exception("db object is null");
            }

            String sql = "SELECT COUNT(*) FROM Head WHERE DocType = ? And Status = ?";
            LinkedHashMap<String, String> whereCond = new LinkedHashMap<String, String>();
            whereCond.put("DocType", String.valueOf(docType));
            whereCond.put("Status", String.valueOf(1));
            String[] whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);

            c = db.rawQuery(sql, whereCondVals);

            if (c.moveToFirst()) {
                int retCount = c.getInt(0);
                if (retCount > 0)
                    return true;
                else
                    return false;
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "isAnyDocumentOpened");
        }finally {
            closeCursor(c);
        }

        return false;
    }

    /**
     * Builds, for each ErpDocIdd, the fiscal labels of the first and last heads of the given
     * docType that belong to the register or have none. Each label is
     * "BusinessPremise-ElectronicDevice-InvoiceNumber". For example, ErpDocIdd "X" with heads
     * P1-D1-5 created first and P1-D1-9 created last gives the range P1-D1-5 to P1-D1-9. The
     * result is an empty list when nothing matches and null on error.
     */
    public List<DocumentRange> getRangesOfDocumentsByERPType(int docType, String cashRegisterHead) {

        SQLiteDatabase db = null;
        Cursor c = null;
        LinkedHashMap<String, String> whereCond = null;
        List<DocumentRange> retList = new ArrayList<>();

        try {
            db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null) {
                throw new Exception("db object is null");
            }

            // The subquery finds the earliest DTCreation for each ErpDocIdd. The outer query then
            // matches heads by that timestamp, ERP type, doc type and register, so only heads of the
            // same group created in the same instant can match, and the last row read wins in the map.
            String sql = "SELECT HF.BusinessPremise, HF.ElectronicDevice, HF.InvoiceNumber , EH.ErpDocIdd, H.DocType FROM Head H JOIN ( "+
                    "\tSELECT EH.ErpDocIdd, MIN(DTCreation) DTCreation  FROM Head H " +
                    "\tJOIN HeadLinkErpHeads HLEH ON H.Head = HLEH.Head " +
                    "\tJOIN ErpHeads EH on HLEH.EHIdd = EH.EHIdd " +
                    "\tWHERE  "+
                    "\tH.DocType = ? AND " +
                    "\t(CashRegisterHead = ? OR CashRegisterHead IS NULL) " +
                    "\tGROUP BY EH.ErpDocIdd ) AS s ON s.DTCreation = H.DTCreation JOIN HeadLinkErpHeads HLEH ON H.Head = HLEH.Head " +
                    "JOIN ErpHeads EH on HLEH.EHIdd = EH.EHIdd JOIN HeadFiscalSi HF ON HF.Head = H. HEAD " +
                    "WHERE EH.ErpDocIdd = s.ErpDocIdd AND H.DocType = ? AND (H.CashRegisterHead = ? OR H.CashRegisterHead IS NULL) ";

            // The query has four placeholders, two in the subquery and two in the outer WHERE, so
            // docType and cashRegisterHead are each bound twice, in that order.
            whereCond = new LinkedHashMap<String, String>();
            whereCond.put("DocType", String.valueOf(docType));
            whereCond.put("CashRegisterHead", cashRegisterHead);
            whereCond.put("OuterDocType", String.valueOf(docType));
            whereCond.put("OuterCashRegisterHead", cashRegisterHead);
            String[] whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);

            c = db.rawQuery(sql, whereCondVals);

            // Keyed by ErpDocIdd, so a later row with the same key replaces an earlier one.
            Map<String,DocumentRange> hmMinHeads = new HashMap<String, DocumentRange>();

            if (c.moveToFirst()) {
                do {
                    DocumentRange drMin = new DocumentRange();
                    drMin.set_ERPDocType(c.getString(c.getColumnIndex("ErpDocIdd")));
                    drMin.set_docType(c.getInt(c.getColumnIndex("DocType")));
                    drMin.set_firstDocHead(c.getString(c.getColumnIndex("BusinessPremise"))+"-"+
                                            c.getString(c.getColumnIndex("ElectronicDevice"))+"-"+
                                            c.getString(c.getColumnIndex("InvoiceNumber")));
                    hmMinHeads.put(drMin.get_ERPDocType(), drMin);
                } while (c.moveToNext());
            }

            // Same query as above except MAX instead of MIN, so it picks the most recently created
            // head of each group.
            sql = "SELECT HF.BusinessPremise, HF.ElectronicDevice, HF.InvoiceNumber, EH.ErpDocIdd, H.DocType FROM Head H JOIN ( "+
                    "\tSELECT EH.ErpDocIdd, MAX(DTCreation) DTCreation  FROM Head H " +
                    "\tJOIN HeadLinkErpHeads HLEH ON H.Head = HLEH.Head " +
                    "\tJOIN ErpHeads EH on HLEH.EHIdd = EH.EHIdd " +
                    "\tWHERE  "+
                    "\tH.DocType = ? AND " +
                    "\t(CashRegisterHead = ? OR CashRegisterHead IS NULL) " +
                    "\tGROUP BY EH.ErpDocIdd ) AS s ON s.DTCreation = H.DTCreation JOIN HeadLinkErpHeads HLEH ON H.Head = HLEH.Head " +
                    "JOIN ErpHeads EH on HLEH.EHIdd = EH.EHIdd JOIN HeadFiscalSi HF ON HF.Head = H. HEAD " +
                    "WHERE EH.ErpDocIdd = s.ErpDocIdd AND H.DocType = ? AND (H.CashRegisterHead = ? OR H.CashRegisterHead IS NULL) ";

            // The values are rebuilt the same way, since the second query takes the same four
            // parameters in the same order.
            whereCond.clear();
            whereCond.put("DocType", String.valueOf(docType));
            whereCond.put("CashRegisterHead", cashRegisterHead);
            whereCond.put("OuterDocType", String.valueOf(docType));
            whereCond.put("OuterCashRegisterHead", cashRegisterHead);
            whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);

            // The first cursor is closed here because the variable is about to be replaced.
            closeCursor(c);
            c = db.rawQuery(sql, whereCondVals);

            Map<String,DocumentRange> hmMaxHeads = new HashMap<String, DocumentRange>();

            if (c.moveToFirst()) {
                do {
                    DocumentRange drMax = new DocumentRange();
                    drMax.set_ERPDocType(c.getString(c.getColumnIndex("ErpDocIdd")));
                    drMax.set_docType(c.getInt(c.getColumnIndex("DocType")));
                    drMax.set_lastDocHead(c.getString(c.getColumnIndex("BusinessPremise"))+"-"+
                            c.getString(c.getColumnIndex("ElectronicDevice"))+"-"+
                            c.getString(c.getColumnIndex("InvoiceNumber")));
                    hmMaxHeads.put(drMax.get_ERPDocType(), drMax);
                } while (c.moveToNext());
            }

            // The keys come from the first-head map; ERP type and docType are taken from the first
            // head, and only the last label comes from the second map.
            for (String key : hmMinHeads.keySet()){
                DocumentRange dr = new DocumentRange();
                dr.set_ERPDocType(hmMinHeads.get(key).get_ERPDocType());
                dr.set_docType(hmMinHeads.get(key).get_docType());
                dr.set_firstDocHead(hmMinHeads.get(key).get_firstDocHead());
                dr.set_lastDocHead(hmMaxHeads.get(key).get_lastDocHead());
                retList.add(dr);
            }

        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getRangesOfDocumentsByERPType");
            return null;
        }finally {
            closeCursor(c);
        }

        return retList;
    }

    /**
     * Sums AmountPaid minus AmountReturned over DocType 10009 heads of the given register or with
     * no register, grouped by PaymentMethod and labelled with the Types.DocumentTitle. Two payment
     * methods with the same title share one map key, so the later row replaces the earlier one. No
     * rows give an empty map, and an error gives null.
     */
    public Map<String, BigDecimal> getPaymentTypeBreakdown(String currCashRegisterHead) {
        SQLiteDatabase db = null;
        Cursor c = null;
        LinkedHashMap<String, String> whereCond = null;
        Map<String, BigDecimal> retMap = new HashMap<>();
        try{
            db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null)
                throw new Exception("db object is null");

            String sql = " SELECT T.DocumentTitle, SUM(H.AmountPaid-H.AmountReturned) AS AmountByType " +
                    " FROM Head H JOIN Types T on T.Type = H.PaymentMethod " +
                    " WHERE H.DocType = ? " +
                    " AND (H.CashRegisterHead = ? OR H.CashRegisterHead IS NULL) " +
                    " GROUP BY H.PaymentMethod ";

            whereCond = new LinkedHashMap<String, String>();
            whereCond.put("DocType", String.valueOf(10009));
            whereCond.put("currCashRegisterHead", currCashRegisterHead);
            String[] whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);

            c = db.rawQuery(sql,whereCondVals);

            if (c.moveToFirst()){
               do{
                   // Column 1 is the AmountByType sum, read as text so the BigDecimal keeps the
                   // exact value.
                   retMap.put(c.getString(c.getColumnIndex("DocumentTitle")),
                            new BigDecimal(c.getString(1)));
                } while (c.moveToNext());
            }
        }
        catch(Exception ex){
            CommonFunctions.crashlyticsLog(ex, "getPaymentTypeBreakdown");
            return null;
        }finally {
            closeCursor(c);
        }

        return retMap;
    }

    /**
     * Returns the DTCreation and DTLastChange of the given Head, parsed as yyyy-MM-dd HH:mm:ss. A
     * NULL column becomes a null element of the pair. When no row matches, or a value does not
     * parse, the result is null.
     */
    public Pair<Date,Date> getCashRegisterOpenAndCloseDate(String currCashRegisterHead){
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            db= DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null)
                throw new Exception("db object is null");

            String sql = "SELECT DTCreation, DTLastChange FROM head WHERE Head = ?";

            LinkedHashMap<String, String> whereCond = new LinkedHashMap<String, String>();
            whereCond.put("Head", currCashRegisterHead);
            String[] whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);
            c = db.rawQuery(sql, whereCondVals);

            if (c.moveToFirst()) {
                Date dDTCreation = null, dDTLastChange = null;

                if (!c.isNull(c.getColumnIndex("DTCreation"))) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    dDTCreation = formatter.parse(c.getString(c.getColumnIndex("DTCreation")));
                }
                if (!c.isNull(c.getColumnIndex("DTLastChange"))) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    dDTLastChange = formatter.parse(c.getString(c.getColumnIndex("DTLastChange")));
                }

                return new Pair<>(dDTCreation, dDTLastChange);
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getCashRegisterOpenAndCloseDate");
        } finally {
            closeCursor(c);
        }

        return null;
    }

    /**
     * Loads the most recent stored print parameters for DocType 10031: the row is Base64 text,
     * decoded without line wrapping, read as UTF-8 JSON and mapped with Gson onto PrintParams. The
     * result is null when no row exists, BinaryData is NULL, or decoding or parsing fails.
     */
    public PrintParams getLastClosedCashRegisterPrintParams(){
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            db= DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db == null)
                throw new Exception("db object is null");

            // Ordering by BDataIdx descending with LIMIT 1 picks the row with the highest index.
            String sql = "SELECT BinaryData FROM bdata WHERE data_type = ?  AND DocType = ? order by BDataIdx desc LIMIT 1";
            LinkedHashMap<String, String> whereCond = new LinkedHashMap<String, String>();
            whereCond.put("data_type", String.valueOf(26004));
            // The key name differs from the column name, but only the order of the values matters
            // for binding.
            whereCond.put("doc_type", String.valueOf(10031));
            String[] whereCondVals = whereCond.values().toArray(new String[whereCond.values().size()]);

            c = db.rawQuery(sql, whereCondVals);

            if (c.moveToFirst()) {
                if (!c.isNull(c.getColumnIndex("BinaryData"))) {

                    try {
                        String jsonBinData = new String(Base64.decode(c.getString(c.getColumnIndex("BinaryData")), Base64.NO_WRAP), "UTF-8");

                        Gson gsonPrintParams = new Gson();
                        return gsonPrintParams.fromJson(jsonBinData, PrintParams.class);

                    } catch (UnsupportedEncodingException e) {
                        CommonFunctions.crashlyticsLog(e, "getLastClosedCashRegisterPrintParams");
                    }
                }
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getCashRegisterOpenAndCloseDate");
        } finally {
            closeCursor(c);
        }
        return null;
    }
}
