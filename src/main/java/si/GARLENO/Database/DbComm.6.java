package si.GARLENO.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import si.GARLENO.Domain.InvBarCode;
import si.GARLENO.Domain.InvInventory;
import si.GARLENO.Domain.InvStock;
import si.GARLENO.Domain.InvWrongLocationRfid;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Reads pending local changes from the SQLite database and clears them after a send. Every reader
 * returns null on any failure, and an empty list when the query matches no rows, so callers must
 * tell these two apart.
 */
public class DbComm {
    Context context;
    public List<String> getWrongLocation() {
        Cursor c = null;
        try {
            List<String> list = new ArrayList();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                // Only the Code column is read from each row.
                c = db.rawQuery("SELECT * FROM WrongLocationRfid", new String[0]);
                // moveToFirst is false on an empty table, and then the empty list is returned.
                if (c.moveToFirst()){
                    do {
                        new InvBarCode();
                        list.add(c.getString(c.getColumnIndex("Code")));
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return list;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "GetBarcodeChangesList_v2");
            return null;
        } finally {
            // c is still null if the failure came before the query, so closeCursor gets null in
            // that case.
            closeCursor(c);
        }
    }
    public List<InvWrongLocationRfid> getWrongLocationsRfidList() {
        Cursor c = null;
        try {
            List<InvWrongLocationRfid> list = new ArrayList();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                // Column names here must match the getColumnIndex names below. A missing name
                // gives index -1, and the read then throws into the catch.
                c = db.rawQuery("SELECT Code, Firm, Type, LocCode, LocFirm, LocType, Rssi, UserIdx, Timestamp from WrongLocationRfid", new String[0]);
                if (c.moveToFirst()) {
                    do {
                        InvWrongLocationRfid wrongLocationRfid = new InvWrongLocationRfid();
                        // Code, LocCode and Timestamp are read as strings. The other columns are
                        // read as ints, where NULL becomes 0.
                        wrongLocationRfid.set_code(c.getString(c.getColumnIndex("Code")));
                        wrongLocationRfid.set_firm(c.getInt(c.getColumnIndex("Firm")));
                        wrongLocationRfid.set_type(c.getInt(c.getColumnIndex("Type")));
                        wrongLocationRfid.set_locCode(c.getString(c.getColumnIndex("LocCode")));
                        wrongLocationRfid.set_locFirm(c.getInt(c.getColumnIndex("LocFirm")));
                        wrongLocationRfid.set_locType(c.getInt(c.getColumnIndex("LocType")));
                        wrongLocationRfid.set_rssi(c.getInt(c.getColumnIndex("Rssi")));
                        wrongLocationRfid.set_userIdx(c.getInt(c.getColumnIndex("UserIdx")));
                        wrongLocationRfid.set_timestamp(c.getString(c.getColumnIndex("Timestamp")));
                        list.add(wrongLocationRfid);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return list;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getInventoryChangesList");
            return null;
        } finally {
            // Runs on every path, including the early throw.
            closeCursor(c);
        }
    }
    public List<InvInventory> getInventoryChangesList() {
        Cursor c = null;
        try {
            List<InvInventory> inventoryChangesList = new ArrayList<>();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                // COALESCE turns NULL flags into 0, so each flag reads as false instead of failing
                // or being guessed. The alias New is the name read back below. Only rows whose
                // Change is set are returned, matching the reset in
                // updateChangesAfterSuccessfulInvOSSending.
                c = db.rawQuery("SELECT Code, Firm, Type, Status, Name_full, COALESCE(by_pcs ,0) as by_pcs, COALESCE(bad_sticker,0) AS bad_sticker, COALESCE(for_remove, 0) as for_remove, COALESCE(new,0) AS New  FROM Inventory WHERE Change IS NOT NULL", new String[0]);
                if (c.moveToFirst()) {
                    do {
                        InvInventory inv = new InvInventory();
                        inv.set_code(c.getString(c.getColumnIndex("Code")));
                        inv.set_firm(c.getInt(c.getColumnIndex("Firm")));
                        inv.set_type(c.getInt(c.getColumnIndex("Type")));
                        inv.set_status(c.getInt(c.getColumnIndex("Status")));
                        inv.set_nameFull(c.getString(c.getColumnIndex("Name_full")));
                        // Any nonzero stored value counts as true.
                        inv.set_byPcs(c.getInt(c.getColumnIndex("by_pcs")) != 0);
                        inv.set_badSticker(c.getInt(c.getColumnIndex("bad_sticker")) != 0);
                        inv.set_forRemove(c.getInt(c.getColumnIndex("for_remove")) != 0);
                        inv.set_newProduct(c.getInt(c.getColumnIndex("New")) != 0);
                        inventoryChangesList.add(inv);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return inventoryChangesList;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getInventoryChangesList");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    public List<InvInventory> getInventoryChangesList_v2(String dbName) {
        Cursor c = null;
        try {
            List<InvInventory> inventoryChangesList = new ArrayList<>();
            // Opens the database named by dbName. The query and mapping below are the same as
            // getInventoryChangesList.
            SQLiteDatabase db = DatabaseHelper.getInstance_v2(context, dbName).getWritableDatabase();
            if (db != null) {
                c = db.rawQuery("SELECT Code, Firm, Type, Status, Name_full, COALESCE(by_pcs ,0) as by_pcs, COALESCE(bad_sticker,0) AS bad_sticker, COALESCE(for_remove, 0) as for_remove, COALESCE(new,0) AS New  FROM Inventory WHERE Change IS NOT NULL", new String[0]);
                if (c.moveToFirst()) {
                    do {
                        InvInventory inv = new InvInventory();
                        inv.set_code(c.getString(c.getColumnIndex("Code")));
                        inv.set_firm(c.getInt(c.getColumnIndex("Firm")));
                        inv.set_type(c.getInt(c.getColumnIndex("Type")));
                        inv.set_status(c.getInt(c.getColumnIndex("Status")));
                        inv.set_nameFull(c.getString(c.getColumnIndex("Name_full")));
                        inv.set_byPcs(c.getInt(c.getColumnIndex("by_pcs")) != 0);
                        inv.set_badSticker(c.getInt(c.getColumnIndex("bad_sticker")) != 0);
                        inv.set_forRemove(c.getInt(c.getColumnIndex("for_remove")) != 0);
                        inv.set_newProduct(c.getInt(c.getColumnIndex("New")) != 0);
                        inventoryChangesList.add(inv);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return inventoryChangesList;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getInventoryChangesList_v2");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    public List<InvStock> getStockChangesList() {
        Cursor c = null;
        try {
            List<InvStock> stockChangesList = new ArrayList<>();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                // The LEFT JOIN keeps stock rows that have no matching Txt row, and their note is
                // then null. Only rows with MWrite2 equal to 1 are returned. These are the rows
                // updateChangesAfterSuccessfulInvOSSending later clears.
                c = db.rawQuery("SELECT " +
                                "S.Sidd, " +
                                "S.LocCode, " +
                                "S.LocFirm, " +
                                "S.LocType, " +
                                "S.OwnCode, " +
                                "S.OwnFirm, " +
                                "S.OwnType, " +
                                "S.ObjectCode, " +
                                "S.ObjectFirm, " +
                                "S.ObjectType, " +
                                " T.Txt, "  +
                                "S.UserIdx, " +
                                "S.ObjectAmount1, " +
                                "S.ObjectAmount2, " +
                                "S.ObjectSerial, " +
                                "S.MWrite1, " +
                                "S.InsertDateTime, " +
                                "S.Status, " +
                                "S.ChangeDateTime, " +
                                "S.ProcessedCounter, " +
                                "S.InventoryRoundId " +
                                " FROM Stock S " +
                                "LEFT JOIN Txt T ON S.TIdd = T.TIdd " +
                                " WHERE S.MWrite2 = ?", new String[]{"1"});


                if (c.moveToFirst()) {
                    do {
                        InvStock inv = new InvStock();
                        // Each getColumnIndex name must match a selected column. A name that is
                        // not found gives -1, the read throws, and the method returns null.
                        inv.set_sidd(c.getInt(c.getColumnIndex("SIdd")));
                        inv.set_locCode(c.getString(c.getColumnIndex("LocCode")));
                        inv.set_locFirm(c.getInt(c.getColumnIndex("LocFirm")));
                        inv.set_locType(c.getInt(c.getColumnIndex("LocType")));
                        inv.set_ownCode(c.getString(c.getColumnIndex("OwnCode")));
                        inv.set_ownFirm(c.getInt(c.getColumnIndex("OwnFirm")));
                        inv.set_ownType(c.getInt(c.getColumnIndex("OwnType")));
                        inv.set_objectCode(c.getString(c.getColumnIndex("ObjectCode")));
                        inv.set_objectFirm(c.getInt(c.getColumnIndex("ObjectFirm")));
                        inv.set_objectType(c.getInt(c.getColumnIndex("ObjectType")));
                        // Null when the row has no matching Txt row.
                        inv.set_note(c.getString(c.getColumnIndex("Txt")));
                        inv.set_userIdx(c.getInt(c.getColumnIndex("UserIdx")));

                        // Amounts are read as text and passed to CommonFunctions.newBigDecimal, so
                        // the stored decimal text is not first turned into a floating-point
                        // double.
                        inv.set_objectAmount1(CommonFunctions.newBigDecimal(c.getString(c.getColumnIndex("ObjectAmount1"))));
                        inv.set_objectAmount2(CommonFunctions.newBigDecimal(c.getString(c.getColumnIndex("ObjectAmount2"))));

                        inv.set_objectSerial(c.getString(c.getColumnIndex("ObjectSerial")));
                        // getInt returns 0 for a NULL column, so getString is checked first. This
                        // way NULL becomes 2 and stays distinct from a stored 0.
                        inv.set_mWrite1(c.getString(c.getColumnIndex("MWrite1")) == null ? 2 : c.getInt(c.getColumnIndex("MWrite1"))); // If is null, we are setting to 2
                        // Locale.US keeps the pattern's digits and separators the same on every
                        // device locale. A value not in "yyyy-MM-dd HH:mm:ss" form, for example
                        // "2020-01-05", throws ParseException. The catch then drops the whole list
                        // and returns null.
                        inv.set_insertDateTime(c.getString(c.getColumnIndex("InsertDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(c.getString(c.getColumnIndex("InsertDateTime"))) : null);

                        // Same parsing rule as InsertDateTime. A NULL column gives a null date
                        // instead of an exception.
                        inv.set_changeDateTime(c.getString(c.getColumnIndex("ChangeDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(c.getString(c.getColumnIndex("ChangeDateTime"))) : null);
                        inv.set_status(c.getInt(c.getColumnIndex("Status")));
                        // A NULL ProcessedCounter, as left by the reset after sending, reads as 0.
                        inv.set_processedCounter(c.getInt(c.getColumnIndex("ProcessedCounter")));
                        inv.set_inventoryRoundId(c.getInt(c.getColumnIndex("InventoryRoundId")));

                        stockChangesList.add(inv);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return stockChangesList;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getStockChangesList");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    public List<InvStock> getStockChangesList_v2(String dbName) {
        Cursor c = null;
        try {
            List<InvStock> stockChangesList = new ArrayList<>();
            // Opens the database named by dbName instead of the default one, so the same query can
            // run against another inventory file.
            SQLiteDatabase db = DatabaseHelper.getInstance_v2(context, dbName).getWritableDatabase();
            if (db != null) {
                // This query selects no ProcessedCounter or InventoryRoundId, so their setters are
                // not called below. Those fields keep whatever InvStock starts with.
                c = db.rawQuery("SELECT " +
                        "S.Sidd, " +
                        "S.LocCode, " +
                        "S.LocFirm, " +
                        "S.LocType, " +
                        "S.OwnCode, " +
                        "S.OwnFirm, " +
                        "S.OwnType, " +
                        "S.ObjectCode, " +
                        "S.ObjectFirm, " +
                        "S.ObjectType, " +
                        " T.Txt, "  +
                        "S.UserIdx, " +
                        "S.ObjectAmount1, " +
                        "S.ObjectAmount2, " +
                        "S.ObjectSerial, " +
                        "S.MWrite1, " +
                        "S.InsertDateTime, " +
                        "S.Status, " +
                        "S.ChangeDateTime " +
                        " FROM Stock S " +
                        "LEFT JOIN Txt T ON S.TIdd = T.TIdd " +
                        " WHERE S.MWrite2 = ?", new String[]{"1"});


                if (c.moveToFirst()) {
                    do {
                        InvStock inv = new InvStock();
                        inv.set_sidd(c.getInt(c.getColumnIndex("SIdd")));
                        inv.set_locCode(c.getString(c.getColumnIndex("LocCode")));
                        inv.set_locFirm(c.getInt(c.getColumnIndex("LocFirm")));
                        inv.set_locType(c.getInt(c.getColumnIndex("LocType")));
                        inv.set_ownCode(c.getString(c.getColumnIndex("OwnCode")));
                        inv.set_ownFirm(c.getInt(c.getColumnIndex("OwnFirm")));
                        inv.set_ownType(c.getInt(c.getColumnIndex("OwnType")));
                        inv.set_objectCode(c.getString(c.getColumnIndex("ObjectCode")));
                        inv.set_objectFirm(c.getInt(c.getColumnIndex("ObjectFirm")));
                        inv.set_objectType(c.getInt(c.getColumnIndex("ObjectType")));
                        inv.set_note(c.getString(c.getColumnIndex("Txt")));
                        inv.set_userIdx(c.getInt(c.getColumnIndex("UserIdx")));

                        inv.set_objectAmount1(CommonFunctions.newBigDecimal(c.getString(c.getColumnIndex("ObjectAmount1"))));
                        inv.set_objectAmount2(CommonFunctions.newBigDecimal(c.getString(c.getColumnIndex("ObjectAmount2"))));

                        inv.set_objectSerial(c.getString(c.getColumnIndex("ObjectSerial")));
                        inv.set_mWrite1(c.getString(c.getColumnIndex("MWrite1")) == null ? 2 : c.getInt(c.getColumnIndex("MWrite1"))); // If is null, we are setting to 2
                        inv.set_insertDateTime(c.getString(c.getColumnIndex("InsertDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(c.getString(c.getColumnIndex("InsertDateTime"))) : null);

                        inv.set_changeDateTime(c.getString(c.getColumnIndex("ChangeDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(c.getString(c.getColumnIndex("ChangeDateTime"))) : null);
                        inv.set_status(c.getInt(c.getColumnIndex("Status")));

                        stockChangesList.add(inv);
                    } while (c.moveToNext());
                }
            } else {
                throw new Exception("db is null");
            }
            return stockChangesList;
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "getStockChangesList_v2");
            return null;
        } finally {
            closeCursor(c);
        }
    }
    /**
     * Clears every pending-change marker once a send has succeeded. The updates run one by one
     * with no enclosing transaction. If one throws, the earlier ones stay applied and the method
     * returns false.
     */
    public boolean updateChangesAfterSuccessfulInvOSSending() {
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                //reset barcode
                ContentValues valuesBarcode = new ContentValues();
                valuesBarcode.put("Status", 1);
                // Barcodes in status 2 are put back to status 1. Rows in any other status are left
                // alone.
                db.update("Barcode", valuesBarcode, "Status = ?", new String[]{String.valueOf(2)});

                //reset inventory
                ContentValues valuesInventory = new ContentValues();
                valuesInventory.putNull("Change");
                // Clearing Change removes the rows from the getInventoryChangesList results.
                db.update("Inventory", valuesInventory, "Change IS NOT NULL", null);

                //reset stock
                ContentValues valuesStock = new ContentValues();
                valuesStock.putNull("MWrite2");
                // Setting MWrite2 to NULL removes the rows from the MWrite2 = 1 filter in
                // getStockChangesList, so they are not returned again.
                db.update("Stock", valuesStock, "MWrite2 = ?", new String[]{String.valueOf(1)});

                //reset Processed counter
                ContentValues valuesStock2 = new ContentValues();
                valuesStock2.putNull("ProcessedCounter");
                // With no where clause, ProcessedCounter is cleared on every Stock row, not only
                // on the rows just sent.
                db.update("Stock", valuesStock2, null, null);

                //mark inventory signatures as sent
                ContentValues valuesInventorySignature = new ContentValues();
                valuesInventorySignature.put("IsSent", 1);
                // No where clause, so every signature row is marked as sent.
                db.update("InventorySignature", valuesInventorySignature, null, null);

                //mark stock links as sent
                ContentValues valuesInventorySignatureStockLink = new ContentValues();
                valuesInventorySignatureStockLink.put("IsSent", 1);
                // No where clause, so every link row is marked as sent.
                db.update("InventorySignatureStockLink", valuesInventorySignatureStockLink, null, null);

                //mark parameters as sent
                ContentValues valuesInventorySignatureParameters = new ContentValues();
                valuesInventorySignatureParameters.put("IsSent", 1);
                // No where clause, so every parameter row is marked as sent.
                db.update("InventorySignatureParameters", valuesInventorySignatureParameters, null, null);


                return true;
            } else {
                throw new Exception("db is null");
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "updateChangesAfterSendi");
            return false;
        }
    }
    /**
     * Returns true when the update ran and false when any exception was logged.
     */
    public boolean successfulSendObjectPhoto(int fileId) {
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                ContentValues values = new ContentValues();
                values.put("IsSent", 1);
                // The rows updated are those whose IsSent value equals fileId. Returns true even
                // when no row matches.
                db.update("ObjectPhoto", values, "IsSent = ? ", new String[]{String.valueOf(fileId)});
                return true;
            } else {
                throw new Exception("db is null");
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "successSendObjectPhoto");
            return false;
        }
    }
}
