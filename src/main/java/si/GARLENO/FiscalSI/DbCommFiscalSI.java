/*
 * Stores and reads fiscal data for invoices in the local SQLite database reached through DbComm's
 * shared helper: HeadFiscalSi rows keyed by Head, Firm and DocType, and per-terminal Settings
 * rows. The fiscal invoice counter is a Settings row of type 10147 whose IValue holds the last
 * number and CValue its year. getNextFiscalSiNumber reads that row through getLastFiscalSiNumber,
 * which may first reset it for a new year, and then writes the advanced number back through
 * updateFiscalSiNumber. The methods that run their own SQL catch every exception, log it with
 * crashlyticsLog and report failure as false, null or -1 instead of throwing.
 */
package si.GARLENO.FiscalSI;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.Document;
import si.GARLENO.Domain.Head;
import si.GARLENO.Domain.HeadFiscalSi;
import si.GARLENO.Domain.User;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbCommFiscalSI {

    /**
     * Used to get the database helper singleton and to build DbComm instances for the delegating
     * methods.
     */
    Context context;

    public DbCommFiscalSI(Context c) {
        context = c;
    }

    /**
     * Is null-safe and skips cursors that are already closed, so finally blocks can call it even
     * when the query never ran or an early return left the cursor null.
     */
    void closeCursor(Cursor cur) {
        if (cur != null) {
            if (!cur.isClosed()) {
                cur.close();
            }
        }
    }

    /**
     * Puts the delimiter only between neighbours, never after the last item, and returns an empty
     * string for an empty list. For example ["Head = ?", "Firm = ?"] with " AND " gives "Head = ?
     * AND Firm = ?".
     */
    private String join(List<String> items, String delimiter) {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iter = items.iterator();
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
     * IssueDT is stored as text in yyyy-MM-dd HH:mm:ss with a US locale, so the stored form does
     * not change with the device locale. Eor, SubsequentSubmit and InvoiceJson are written as
     * explicit NULL when absent, so an update clears values already stored rather than keeping
     * them.
     */
    private ContentValues getHeadFiscalSiContentValues(HeadFiscalSi headFiscalSi) {
        ContentValues cv = new ContentValues();
        cv.put("Head", headFiscalSi.get_head());
        cv.put("Firm", headFiscalSi.get_firm());
        cv.put("DocType", headFiscalSi.get_docType());
        cv.put("IssueDT", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(headFiscalSi.get_issueDT()));
        cv.put("BusinessPremise", headFiscalSi.get_businessPremise());
        cv.put("ElectronicDevice", headFiscalSi.get_electronicDevice());
        cv.put("InvoiceNumber", headFiscalSi.get_invoiceNumber());
        cv.put("Zoi", headFiscalSi.get_zoi());
        if (headFiscalSi.get_eor() != null) {
            cv.put("Eor", headFiscalSi.get_eor());
        } else {
            cv.putNull("Eor");
        }
        if (headFiscalSi.get_subsequentSubmit() != null) {
            cv.put("SubsequentSubmit", headFiscalSi.get_subsequentSubmit());
        } else {
            cv.putNull("SubsequentSubmit");
        }
        if (headFiscalSi.get_invoiceJson() != null) {
            cv.put("InvoiceJson", headFiscalSi.get_invoiceJson());
        } else {
            cv.putNull("InvoiceJson");
        }
        return cv;
    }

    /**
     * Returns true only when a row was inserted. insertOrThrow reports constraint failures by
     * throwing, which the catch turns into false; the -1 check covers a failed insert signalled by
     * the return value.
     */
    public boolean insertHeadFiscalSi(HeadFiscalSi headFiscalSi) {
        boolean success = true;
        try {
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null) {
                throw new Exception("db is null");
            }
            ContentValues cv = getHeadFiscalSiContentValues(headFiscalSi);
            if (cv == null) {
                throw new Exception("ContentValues are null");
            }
            long rowId = db.insertOrThrow("HeadFiscalSi", null, cv);
            if (rowId == -1) {
                throw new Exception("HeadFiscalSi not inserted");
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "insertHeadFiscalSi");
            success = false;
        }
        return success;
    }

    /**
     * Rewrites every column of the row matching Head, Firm and DocType. Success requires exactly
     * one affected row, so both a missing row and several matching rows give false.
     */
    public boolean updateHeadFiscalSi(HeadFiscalSi headFiscalSi) {
        boolean success = true;
        try {
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null) {
                throw new Exception("db is null");
            }
            ContentValues cv = getHeadFiscalSiContentValues(headFiscalSi);
            if (cv == null) {
                throw new Exception("ContentValues are null");
            }
            List<String> args = new LinkedList<>();
            // The LinkedHashMap keeps insertion order, so the array built from its values lines up
            // with the ? placeholders in args in the same order.
            LinkedHashMap<String, String> argsVal = new LinkedHashMap<>();
            args.add("Head = ?");
            argsVal.put("Head", headFiscalSi.get_head());
            args.add("Firm = ?");
            argsVal.put("Firm", String.valueOf(headFiscalSi.get_firm()));
            args.add("DocType = ?");
            argsVal.put("DocType", String.valueOf(headFiscalSi.get_docType()));
            String whereClause = join(args, " AND ");
            String[] whereArgs = argsVal.values().toArray(new String[argsVal.size()]);
            long rowCount = db.update("HeadFiscalSi", cv, whereClause, whereArgs);
            if (rowCount != 1) {
                throw new Exception("HeadFiscalSi not updated");
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "updateHeadFiscalSi");
            success = false;
        }
        return success;
    }

    /**
     * Deleting zero or one row counts as success, so removing a row that does not exist is not an
     * error. Only a count above one returns false, although those rows are already gone by then.
     */
    public boolean deleteHeadFiscalSi(HeadFiscalSi headFiscalSi) {
        boolean success = true;
        try {
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null) {
                throw new Exception("db is null");
            }
            List<String> args = new LinkedList<>();
            LinkedHashMap<String, String> argsVal = new LinkedHashMap<>();
            args.add("Head = ?");
            argsVal.put("Head", headFiscalSi.get_head());
            args.add("Firm = ?");
            argsVal.put("Firm", String.valueOf(headFiscalSi.get_firm()));
            args.add("DocType = ?");
            argsVal.put("DocType", String.valueOf(headFiscalSi.get_docType()));
            String whereClause = join(args, " AND ");
            String[] whereArgs = argsVal.values().toArray(new String[argsVal.size()]);
            long rowCount = db.delete("HeadFiscalSi", whereClause, whereArgs);
            if (rowCount != 0 && rowCount != 1 ) {
                throw new Exception("HeadFiscalSi not deleted");
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "deleteHeadFiscalSi");
            success = false;
        }
        return success;
    }

    /**
     * Returns null for a null head, when no row matches, or on any error. Otherwise it maps the
     * first matching row onto a new HeadFiscalSi through a column-to-Method map built from the
     * cursor.
     */
    public HeadFiscalSi getHeadFiscalSi(Head head) {
        Cursor cur = null;
        HeadFiscalSi headFiscalSi;
        try {
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(context).getReadableDatabase();
            if (db == null) {
                throw new Exception("db is null");
            }
            // The database is already opened before this check; returning here skips logging, and
            // the finally block still runs with a null cursor.
            if (head == null) {
                return null;
            }
            String sql = "SELECT * FROM HeadFiscalSi";
            List<String> args = new LinkedList<>();
            LinkedHashMap<String, String> argsVal = new LinkedHashMap<>();
            args.add("Head = ?");
            argsVal.put("Head", head.get_head());
            args.add("Firm = ?");
            argsVal.put("Firm", String.valueOf(head.get_firm()));
            args.add("DocType = ?");
            argsVal.put("DocType", String.valueOf(head.get_docType()));
            sql += " WHERE " + join(args, " AND ");
            String[] whereArgs = argsVal.values().toArray(new String[argsVal.size()]);
            cur = db.rawQuery(sql, whereArgs);
            if (!cur.moveToFirst()) {
                return null;
            }
            Class<HeadFiscalSi> obj = HeadFiscalSi.class;
            HashMap<String, Method> colMap = CommonFunctions.getTableToClassMapping(cur, obj);
            headFiscalSi = (HeadFiscalSi) CommonFunctions.getClassFromCursor(cur, obj, colMap);
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getHeadFiscalSi");
            return null;
        } finally {
            closeCursor(cur);
        }
        return headFiscalSi;
    }

    /**
     * Reads CValue from the Settings row of type 10131 for this terminal and firm. It returns the
     * first row's value, or null when no row matches, when CValue is NULL, or on error.
     */
    public String getBusinessPremiseForTerminal(int terminalIdx, int firm) {
        Cursor cur = null;
        try {
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(context).getReadableDatabase();
            if (db == null) {
                throw new Exception("db is null");
            }
            String sql = "SELECT CValue FROM Settings";
            List<String> args = new LinkedList<>();
            LinkedHashMap<String, String> argsVal = new LinkedHashMap<>();
            args.add("TerminalIdx = ?");
            argsVal.put("TerminalIdx", String.valueOf(terminalIdx));
            args.add("Sett_Type = ?");
            argsVal.put("Sett_Type", String.valueOf(10131));
            args.add("Firm = ?");
            argsVal.put("Firm", String.valueOf(firm));
            sql += " WHERE " + join(args, " AND ");
            String[] whereArgs = argsVal.values().toArray(new String[argsVal.size()]);
            cur = db.rawQuery(sql, whereArgs);
            if (!cur.moveToFirst()) {
                return null;
            }
            String businessPremise = cur.getString(cur.getColumnIndex("CValue"));
            return businessPremise;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getBusinessPremiseForTerminal");
            return null;
        } finally {
            closeCursor(cur);
        }
    }

    /**
     * A step of 0 only reads the current number and writes nothing. Any other step adds it to the
     * stored number and saves the sum. For example, a stored 41 with step 1 saves and returns 42.
     * The result is null when the read or the write fails.
     */
    public Integer getNextFiscalSiNumber(DocInfo docInfo, int step) {
        Integer nextFiscalNumber = null;
        try {
            int lastFiscalNumber = getLastFiscalSiNumber(docInfo);
            // -1 is the sentinel getLastFiscalSiNumber returns when no row matches, IValue is
            // NULL, or an error occurs.
            if (lastFiscalNumber == -1) {
                return null;
            }
            if (step != 0) {
                nextFiscalNumber = lastFiscalNumber + step;
                if (!updateFiscalSiNumber(docInfo, nextFiscalNumber, null)) {
                    nextFiscalNumber = null;
                }
            } else {
                nextFiscalNumber = lastFiscalNumber;
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getNextFiscalSiNumber");
        }
        return nextFiscalNumber;
    }

    /**
     * Opens the writable database because reading may trigger the yearly reset. It returns the
     * stored IValue, 0 after a reset, or -1 when nothing usable was read.
     */
    private int getLastFiscalSiNumber(DocInfo docInfo) {
        int lastFiscalNumber = -1;
        Cursor cur = null;
        try {
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null) {
                throw new Exception("db is null");
            }
            String sql = "SELECT IValue, CValue FROM Settings";
            List<String> args = new LinkedList<>();
            LinkedHashMap<String, String> argsVal = new LinkedHashMap<>();
            args.add("TerminalIdx = ?");
            argsVal.put("TerminalIdx", String.valueOf(docInfo.get_terminalIdx()));
            args.add("Sett_Type = ?");
            argsVal.put("Sett_Type", String.valueOf(10147));
            args.add("Firm = ?");
            argsVal.put("Firm", String.valueOf(docInfo.get_firm()));
            // ERP 301 keeps a separate counter per ERP document
            if (docInfo.get_ERPId() == 301) {
                args.add("ErpDocIdd = ?");
                argsVal.put("ErpDocIdd", String.valueOf(docInfo.get_erpDocIdd()));
            }
            sql += " WHERE " + join(args, " AND ");
            String[] whereArgs = argsVal.values().toArray(new String[argsVal.size()]);
            cur = db.rawQuery(sql, whereArgs);
            // Both stay null when no row matches or the columns are NULL; a NULL year means the
            // reset check below is skipped.
            Integer last = null;
            Integer lastYear = null;
            if (cur.moveToFirst()) {
                if (!cur.isNull(cur.getColumnIndex("IValue"))) {
                    last = cur.getInt(cur.getColumnIndex("IValue"));
                }
                if (!cur.isNull(cur.getColumnIndex("CValue"))) {
                    // The year sits in the text settings column but is read as an int so it can be
                    // compared with Calendar.YEAR.
                    lastYear = cur.getInt(cur.getColumnIndex("CValue"));
                }
            }
            // numbering restarts at 0 in a new year
            if (lastYear != null) {
                // For example, a stored year one below the current year sets the counter to 0 and
                // the year to the current one. A following getNextFiscalSiNumber call with step 1
                // then yields 1.
                if (lastYear < (Calendar.getInstance().get(Calendar.YEAR))) {
                    last = 0;
                    lastYear = Calendar.getInstance().get(Calendar.YEAR);
                    if (updateFiscalSiNumber(docInfo, last, lastYear)) {
                        lastFiscalNumber = last;
                    }
                }
            }
            // After a reset, last is 0 here, so this assignment also gives the reset value.
            if (last != null) {
                lastFiscalNumber = last;
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getLastFiscalSiNumber");
        } finally {
            closeCursor(cur);
        }
        return lastFiscalNumber;
    }

    /**
     * Writes CValue only when a year is passed, so ordinary increments keep the stored year. The
     * WHERE clause matches getLastFiscalSiNumber, including the per-document filter for ERP 301,
     * so it targets the same row. Success means at least one row changed; when no row exists
     * nothing is created and the result is false.
     */
    private boolean updateFiscalSiNumber(DocInfo docInfo, int nextFiscalNumber, Integer year) {
        boolean success = false;
        try {
            SQLiteDatabase db = DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db == null) {
                throw new Exception("db is null");
            }
            List<String> args = new LinkedList<>();
            LinkedHashMap<String, String> argsVal = new LinkedHashMap<>();
            args.add("TerminalIdx = ?");
            argsVal.put("TerminalIdx", String.valueOf(docInfo.get_terminalIdx()));
            args.add("Sett_Type = ?");
            argsVal.put("Sett_Type", String.valueOf(10147));
            args.add("Firm = ?");
            argsVal.put("Firm", String.valueOf(docInfo.get_firm()));
            if (docInfo.get_ERPId() == 301) {
                args.add("ErpDocIdd = ?");
                argsVal.put("ErpDocIdd", String.valueOf(docInfo.get_erpDocIdd()));
            }
            String whereClause = join(args, " AND ");
            String[] whereArgs = argsVal.values().toArray(new String[argsVal.size()]);
            ContentValues cv = new ContentValues();
            cv.put("IValue", nextFiscalNumber);
            if (year != null) {
                cv.put("CValue", year);
            }
            long updated = db.update("Settings", cv, whereClause, whereArgs);
            if (updated > 0) {
                success = true;
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "updateFiscalSiNumber");
        }
        return success;
    }

    /**
     * Takes the caller's database when one is given, so the query can run on a connection the
     * caller already holds; otherwise it opens the readable one. COALESCE makes an empty table
     * yield 1, and a current maximum of 7 yields 8. Returns null on error.
     */
    public Integer getNextSettIdd(SQLiteDatabase db) {
        Integer newSettIdd = null;
        Cursor cur = null;
        try {
            if (db == null) {
                db = DbComm.DatabaseHelper.getInstance(context).getReadableDatabase();
            }
            if (db == null) {
                throw new Exception("db is null");
            }
            String sql = "SELECT COALESCE(MAX(SettIdd), 0) + 1 AS SettIdd FROM Settings";
            cur = db.rawQuery(sql, null);
            // An aggregate query without GROUP BY returns exactly one row, so this branch is only
            // a guard.
            if (!cur.moveToFirst()) {
                return newSettIdd;
            }
            newSettIdd = cur.getInt(cur.getColumnIndex("SettIdd"));
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getNextSettIdd");
        } finally {
            closeCursor(cur);
        }
        return newSettIdd;
    }

    /**
     * Starts from DbComm's unsent documents, in the order from getDocumentTypeSendingOrder, and
     * filters them in place. It keeps only documents whose head has status 2 and that have a
     * HeadFiscalSi with no Eor. Removal goes through the iterator so the list can shrink during
     * the loop. A null result from DbComm is returned as is.
     */
    public LinkedList<Document> getAllNotFiscaledDocuments(int terminalIdx, int userIdx) {
        DbComm dbComm = new DbComm(context);
        LinkedList<Document> allNotFiscaledDocs = dbComm.getAllUnsentDocuments(CommonFunctions.getDocumentTypeSendingOrder(), terminalIdx, userIdx);
        if (allNotFiscaledDocs != null) {
            Iterator<Document> i = allNotFiscaledDocs.iterator();
            while (i.hasNext()) {
                Document tempDoc = i.next();
                // A document without a head is dropped here, before its status is read.
                if (tempDoc.get_head() == null) {
                    i.remove();
                    continue;
                }
                if (tempDoc.get_head().get_status() == 2) {
                    if (tempDoc.get_headFiscalSi() != null) {
                        if (tempDoc.get_headFiscalSi().get_eor() == null) {
                            continue;
                        }
                    }
                }
                // Every document that did not reach a continue above is removed.
                i.remove();
            }
        }
        return allNotFiscaledDocs;
    }

    /**
     * Delegates to a new DbComm built with this context for each call.
     */
    public User getUser(int userIdx) {
        DbComm dbComm = new DbComm(context);
        return dbComm.getUser(userIdx);
    }

    /**
     * Delegates to a new DbComm in the same way as getUser.
     */
    public Integer getERPId(int firm) {
        DbComm dbComm = new DbComm(context);
        return dbComm.getERPId(firm);
    }

}
