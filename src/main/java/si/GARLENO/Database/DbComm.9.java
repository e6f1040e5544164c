package si.GARLENO.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.DbReturnObject;
import si.GARLENO.Domain.Location;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbComm {

    Context context;

    // Insert row for WronglLocationRfid
    public DbReturnObject insertWrongLocationRfid(Asset asset, int userIdx, Location wrongLocation, short rssi){
        // On success this method returns null and only a failure produces a DbReturnObject, so
        // callers must treat null as success. When the database is null nothing is written and
        // null is returned as well.
        SQLiteDatabase myDB = null;
        DbReturnObject returnObject = null;
        ContentValues values = new ContentValues();

        try{
            myDB = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(myDB != null){
                myDB.beginTransaction();
                try{
                    values.clear();
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Type", asset.get_inventory().get_type());
                    values.put("LocCode", wrongLocation.get_code());
                    values.put("LocFirm", wrongLocation.get_firm());
                    values.put("LocType", wrongLocation.get_type());
                    values.put("Rssi", rssi);
                    values.put("UserIdx", userIdx);
                    // This timestamp is formatted with the default locale, while insertNewAsset
                    // formats its timestamps with Locale.US.
                    values.put("Timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

                    myDB.insertOrThrow("WrongLocationRfid", null, values);
                    // Without this call endTransaction rolls the insert back; a failed
                    // insertOrThrow skips it.
                    myDB.setTransactionSuccessful();
                } catch (Exception ex){
                    // Rethrown so the outer catch logs the error and builds the error result,
                    // after the inner finally has ended the transaction.
                    throw new Exception("Error in insert new WronglLocationRfid:" + ex.getMessage());
                } finally {
                    myDB.endTransaction();
                }
            }
        } catch (Exception ex) {
            CommonFunctions.crashlyticsLog(ex, "insertWrongLocationRfid");
            returnObject = new DbReturnObject();
            returnObject.set_isError(true);
            returnObject.set_errorText("Error while inserting new WronglLocationRfid" + ex.getMessage());
            return returnObject;
        } finally{
            // Nothing is queried in this method, so there is no cursor to pass here.
            closeCursor(null);
        }

        return null;
    }

    // Insert row for new asset
    public DbReturnObject insertNewAsset(Asset asset) {
        SQLiteDatabase myDB = null;
        DbReturnObject returnObject = null;

        Cursor cursor = null;
        ContentValues values = new ContentValues();
        values.clear();
        try {

            myDB = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (myDB != null) {
                myDB.beginTransaction();
                try {
                    // Object exists (with same code), no new inventory
                    values.clear();
                    cursor = myDB.rawQuery("SELECT COUNT(*) FROM Inventory WHERE Code = ? AND Firm = ? AND Type IN (?, ?)",
                            new String[] {String.valueOf(asset.get_inventory().get_code()), String.valueOf(asset.get_inventory().get_firm()),
                                    String.valueOf(1012), String.valueOf(1022)});
                    // A match among inventory types 1012 or 1022 returns "SAMECODE" before
                    // anything is written; the early return still runs endTransaction without
                    // setTransactionSuccessful, so the open transaction is rolled back and nothing
                    // is committed.
                    if(cursor.moveToFirst() && cursor.getInt(0)>0){
                        returnObject = new DbReturnObject();
                        returnObject.set_isError(true);
                        returnObject.set_errorText("SAMECODE");
                        return returnObject;
                    }

                    // Object exists (with same barcode), no new inventory
                    cursor = myDB.rawQuery("SELECT COUNT(*) FROM Barcode WHERE Barcode = ? AND Firm = ? AND Type IN (?, ?)",
                            new String[] {String.valueOf(asset.get_barcode()), String.valueOf(asset.get_inventory().get_firm()),
                                    String.valueOf(1012), String.valueOf(1022)});
                    // This check runs only after the code check passes, so an asset that clashes
                    // on both code and barcode is reported as "SAMECODE". The cursor from the
                    // first query is replaced here without being closed; only the last cursor
                    // assigned reaches closeCursor.
                    if(cursor.moveToFirst() && cursor.getInt(0)>0){
                        returnObject = new DbReturnObject();
                        returnObject.set_isError(true);
                        returnObject.set_errorText("SAMEBARCODE");
                        return returnObject;
                    }

                    // Insert text in Txt table if needed
                    int tidd = -1;
                    if(asset.get_note()!=null && !asset.get_note().equals("")){
                        // Next id is MAX + 1, or 0 on an empty table, read inside this transaction
                        // so the following insert sees the same state. For example, a highest Tidd
                        // of 41 gives 42.
                        cursor = myDB.rawQuery("SELECT COALESCE((MAX(Tidd) + 1), 0) AS NextTidd FROM Txt", new String[]{});
                        if (cursor.moveToFirst())
                            tidd = cursor.getInt(cursor.getColumnIndex("NextTidd"));
                        // Because COALESCE yields 0 on an empty table, -1 here means only that the
                        // query returned no row.
                        if(tidd == -1)
                            throw new Exception("Error getting new tidd value for Txt");

                        values.clear();
                        values.put("Txt", asset.get_note());
                        values.put("Tidd", tidd);
                        values.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                        values.put("Status", 1);
                        myDB.insertOrThrow("Txt", null, values);
                    }

                    // Insert in Object table
                    values.clear();
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Type", asset.get_inventory().get_type());
                    values.put("Name", asset.get_inventory().get_nameFull());
                    values.put("Name_ASCII", asset.get_inventory().get_nameFull());
                    values.put("Status", 1);
                    myDB.insertOrThrow("Object", null, values);

                    // Insert in Inventory table
                    values.clear();
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Type", asset.get_inventory().get_type());
                    values.put("by_pcs", asset.get_inventory().is_byPcs() ? 1 : 0);
                    values.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("Name_full", asset.get_inventory().get_nameFull());
                    values.put("bad_sticker", asset.get_inventory().is_badSticker() ? 1 : 0);
                    values.put("for_remove", asset.get_inventory().is_forRemove() ? 1 : 0);
                    values.put("Status", 1);
                    values.put("New", asset.get_inventory().get_newInventory());
                    myDB.insertOrThrow("Inventory", null, values);

                    // Generate bidd for Barcode table
                    int newBidd = -1;
                    values.clear();
                    // The two Barcode rows take newBidd and newBidd + 1, so both ids come from
                    // this single MAX read. For example, a highest Bidd of 9 gives rows 10 and 11.
                    cursor = myDB.rawQuery("SELECT COALESCE((MAX(Bidd) + 1), 0) AS NextBidd FROM BarCode", new String[]{});
                    if (cursor.moveToFirst())
                        newBidd = cursor.getInt(cursor.getColumnIndex("NextBidd"));
                    if(newBidd == -1)
                        throw new Exception("Error getting new bidd value for BarCode");

                    // Insert in BarCode table (internal code)
                    values.clear();
                    values.put("BIdd", newBidd);
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Type", asset.get_inventory().get_type());
                    values.put("BarCode", asset.get_inventory().get_code());
                    values.put("Status", 2);
                    myDB.insertOrThrow("Barcode", null, values);

                    // Insert in BarCode table (barcoded code)
                    values.clear();
                    // This row stores the scanned barcode with BcType 10116, while the row above
                    // stores the inventory code itself as its barcode and sets no BcType.
                    values.put("BIdd", newBidd + 1);
                    values.put("Firm", asset.get_inventory().get_firm());
                    values.put("Code", asset.get_inventory().get_code());
                    values.put("Type", asset.get_inventory().get_type());
                    values.put("BarCode", asset.get_barcode());
                    values.put("BcType", 10116);
                    values.put("Status", 2);
                    myDB.insertOrThrow("Barcode", null, values);
                    
                    //prejmemo id zadnjega popisa
                    asset.set_inventoryRoundId(getInventoryRoundId(asset.get_inventory().get_firm()));

                    // Generate sidd for Stock
                    int newSidd = -1;
                    values.clear();
                    cursor = myDB.rawQuery("SELECT COALESCE((MAX(Sidd) + 1), 0) AS NextSidd FROM Stock", new String[]{});
                    if (cursor.moveToFirst())
                        newSidd = cursor.getInt(cursor.getColumnIndex("NextSidd"));
                    if(newSidd == -1)
                        throw new Exception("Error getting new Sidd value for Stock");

                    values.clear();
                    values.put("SIdd", newSidd);
                    // Location
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    // Owner
                    values.put("OwnCode", asset.get_owner().get_code());
                    // OwnFirm and OwnType are written only when the owner has a code, so a Stock
                    // row never carries an owner firm or type without an owner code.
                    values.put("OwnFirm", asset.get_owner().get_code()==null ? null : asset.get_owner().get_firm());
                    values.put("OwnType", asset.get_owner().get_code()==null ? null : asset.get_owner().get_type());
                    // INVENTORY MAIN OBJECTS
                    values.put("ObjectCode", asset.get_inventory().get_code());
                    values.put("ObjectFirm", asset.get_inventory().get_firm());
                    values.put("ObjectType", asset.get_inventory().get_type());
                    // amounts
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());
                    // Others
                    values.put("MWrite2", 1);
                    values.put("Status", asset.get_status());
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("InsertDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("UserIdx", asset.get_userIdx());
                    // Tidd stays -1 when the note is null or empty, and that is stored as NULL, so
                    // a Stock row points to a Txt row only when one was inserted above.
                    values.put("Tidd", tidd==-1 ? null : tidd);
                    if(asset.get_inventoryRoundId()!=null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");
                    myDB.insertOrThrow("Stock", null, values);

                    // The transaction is marked successful only after every insert has succeeded;
                    // any exception before this leaves endTransaction to roll back the Txt,
                    // Object, Inventory, Barcode and Stock rows together.
                    myDB.setTransactionSuccessful();

                } catch (Exception ex) {
                    // The exception is wrapped with its message and rethrown to the outer catch,
                    // which turns it into an error result; this method never lets an exception
                    // escape.
                    throw new Exception("Error in insert new asset transaction:" + ex.getMessage());
                } finally {
                    myDB.endTransaction();
                }

                // Reached only after a commit, because the duplicate checks return from inside the
                // inner try and failures jump to the outer catch.
                returnObject = new DbReturnObject();
                returnObject.set_isError(false);
                returnObject.set_errorText("");

            } else {
                returnObject = new DbReturnObject();
                returnObject.set_isError(true);
                returnObject.set_errorText("db object is null");
            }
        } catch (Exception ex){
            CommonFunctions.crashlyticsLog(ex, "insertNewAsset");
            returnObject = new DbReturnObject();
            returnObject.set_isError(true);
            returnObject.set_errorText("Error while inserting new Asset" + ex.getMessage());
        } finally {
            closeCursor(cursor);
        }

        // Returns a non-null result on every path: success, duplicate, null database or exception.
        return returnObject;
    }
}
