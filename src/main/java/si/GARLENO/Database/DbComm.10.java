package si.GARLENO.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbComm {
    Context context;

    /**
     * Applies the edits between prevAsset and asset in one transaction. Returns true only when it
     * commits; any failure is logged and gives false, with nothing written.
     */
    public boolean updateAssetData(Asset asset, Asset prevAsset) {
        Cursor cursor = null;

        try {
            // Get db
            SQLiteDatabase dbw = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (dbw == null) {
                return false;
            }

            dbw.beginTransaction();

            try {
                ContentValues m_ContentValues = new ContentValues();

                if(asset.get_barcode() == null)
                {
                    //When the RFID tag is removed, delete the stored one
                    String val[] = new String[]{String.valueOf(asset.get_inventory().get_code()), String.valueOf(asset.get_inventory().get_firm()), String.valueOf(asset.get_inventory().get_type()), String.valueOf(10116)};
                    // A null barcode removes this item's stored row of BcType 10116, keyed by
                    // Code, Firm and Type. Rows of other BcTypes stay.
                    dbw.delete("Barcode", "Code = ? AND Firm = ? AND Type = ? AND BcType = ? ", val);
                }
                else if(!asset.get_barcode().equals(prevAsset.get_barcode()))
                {
                    // Delete before insert, so this path leaves at most one BcType 10116 row per
                    // Code/Firm/Type.
                    String val[] = new String[]{String.valueOf(asset.get_inventory().get_code()), String.valueOf(asset.get_inventory().get_firm()), String.valueOf(asset.get_inventory().get_type()), String.valueOf(10116)};
                    dbw.delete("Barcode", "Code = ? AND Firm = ? AND Type = ? AND BcType = ? ", val);

                    // Next key is MAX+1, or 0 on an empty table; a table whose highest Bidd is 41
                    // yields 42. It is read inside the write transaction, so the read and the
                    // insert below act as one step.
                    String querry = "SELECT COALESCE((MAX(Bidd) + 1), 0) AS NextBidd FROM BarCode";
                    cursor = dbw.rawQuery(querry, new String[]{});

                    //Get BIDD value
                    int bidd = -1;
                    if(cursor.moveToFirst()) {
                        bidd = cursor.getInt(cursor.getColumnIndex("NextBidd"));
                    }

                    // The aggregate always returns one row, so -1 remains only if moveToFirst
                    // fails. That aborts the transaction rather than inserting a bad key.
                    if (bidd == -1) {
                        throw new Exception("Error getting new bidd value for BarCode");
                    }

                    //Insert barcode row
                    m_ContentValues.clear();
                    m_ContentValues.put("BIdd", bidd);
                    m_ContentValues.put("Firm", asset.get_inventory().get_firm());
                    m_ContentValues.put("Code", asset.get_inventory().get_code());
                    m_ContentValues.put("Type", asset.get_inventory().get_type());
                    m_ContentValues.put("BcType", 10116);
                    m_ContentValues.put("BarCode", asset.get_barcode());
                    m_ContentValues.put("Status", 2);
                    dbw.insertOrThrow("Barcode", null, m_ContentValues);
                }

                //Update inventory row
                if (asset.get_inventory().is_byPcs() != prevAsset.get_inventory().is_byPcs()
                        || asset.get_inventory().is_forRemove() != prevAsset.get_inventory().is_forRemove()
                        || asset.get_inventory().is_badSticker() != prevAsset.get_inventory().is_badSticker()) {
                    m_ContentValues.clear();
                    m_ContentValues.put("bad_sticker", asset.get_inventory().is_badSticker() ? 1 : 0);
                    m_ContentValues.put("for_remove", asset.get_inventory().is_forRemove() ? 1 : 0);
                    m_ContentValues.put("by_pcs", asset.get_inventory().is_byPcs() ? 1 : 0);
                    m_ContentValues.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    // An update touching zero rows means no Inventory row has this key. The
                    // exception rolls back the barcode changes made above.
                    if (dbw.update("Inventory",
                            m_ContentValues,
                            "Code = ? AND Firm = ? AND Type = ? ",
                            new String[]{
                                    String.valueOf(asset.get_inventory().get_code()),
                                    String.valueOf(asset.get_inventory().get_firm()),
                                    String.valueOf(asset.get_inventory().get_type()),
                            }) <= 0) {
                        throw new Exception("Inventory row not found");
                    }
                }

                // Must run before the Stock values are built, since the round id is written there.
                // A null id stores NULL.
                asset.set_inventoryRoundId(getInventoryRoundId(asset.get_inventory().get_firm()));

                //Update or create txt row
                int tidd = -1;
                // A new Txt row is made only for a non-empty note that differs from the previous
                // one. In every other case tidd stays -1 and is never written.
                if (asset.get_note() != null && !asset.get_note().isEmpty() && !asset.get_note().equals(prevAsset.get_note())) {
                    String querry = "SELECT "
                            + "COALESCE((MAX(Tidd) + 1), 0) AS "
                            + "NextTidd FROM Txt";
                    cursor = dbw.rawQuery(querry, new String[]{});
                    if(cursor.moveToFirst()) {
                        tidd = cursor.getInt(cursor.getColumnIndex("NextTidd"));
                    }
                    if (tidd == -1) {
                        throw new Exception("Error getting new tidd value for Txt");
                    }
                    m_ContentValues.clear();
                    m_ContentValues.put("Txt", asset.get_note());
                    m_ContentValues.put("Tidd", tidd);
                    m_ContentValues.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    m_ContentValues.put("Status", 1);
                    dbw.insertOrThrow("Txt", null, m_ContentValues);
                }

                //Update asset
                m_ContentValues.clear();
                // A null location clears all three location columns.
                if (asset.get_location() != null) {
                    m_ContentValues.put("LocCode", asset.get_location().get_code());
                    // Firm and Type are stored only alongside a code, so a null code leaves no
                    // partial key.
                    m_ContentValues.put("LocFirm", asset.get_location().get_code() == null ? null : asset.get_location().get_firm());
                    m_ContentValues.put("LocType", asset.get_location().get_code() == null ? null : asset.get_location().get_type());
                }
                else {
                    m_ContentValues.putNull("LocCode");
                    m_ContentValues.putNull("LocFirm");
                    m_ContentValues.putNull("LocType");
                }
                // Owner columns follow the same rule as location: all NULL when there is no owner,
                // and Firm/Type NULL when the code is null.
                if (asset.get_owner() != null) {
                    m_ContentValues.put("OwnCode", asset.get_owner().get_code());
                    m_ContentValues.put("OwnFirm", asset.get_owner().get_code() == null ? null : asset.get_owner().get_firm());
                    m_ContentValues.put("OwnType", asset.get_owner().get_code() == null ? null : asset.get_owner().get_type());
                }
                else {
                    m_ContentValues.putNull("OwnCode");
                    m_ContentValues.putNull("OwnFirm");
                    m_ContentValues.putNull("OwnType");
                }
                m_ContentValues.put("ObjectCode", asset.get_inventory().get_code());
                m_ContentValues.put("ObjectFirm", asset.get_inventory().get_firm());
                m_ContentValues.put("ObjectType", asset.get_inventory().get_type());
                m_ContentValues.put("ObjectAmount1", asset.get_amount());
                m_ContentValues.put("ObjectAmount2", asset.get_forRemoveAmount());
                // A missing process type is stored as 2.
                m_ContentValues.put("MWrite1", (asset.get_processType() != null ? asset.get_processType() : 2));
                m_ContentValues.put("MWrite2", 1);
                m_ContentValues.put("Status", asset.get_status());
                m_ContentValues.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                m_ContentValues.put("UserIdx", asset.get_userIdx());
                if (asset.get_inventoryRoundId() != null) {
                    m_ContentValues.put("InventoryRoundId", asset.get_inventoryRoundId());
                }
                else {
                    m_ContentValues.putNull("InventoryRoundId");
                }
                // An unchanged non-empty note leaves the Tidd column as it is, keeping the
                // existing link. A null or empty note clears the link.
                if (asset.get_note() != null && !asset.get_note().isEmpty()) {
                    if (!asset.get_note().equals(prevAsset.get_note())) {
                        m_ContentValues.put("Tidd", tidd);
                    }
                }
                else {
                    m_ContentValues.putNull("Tidd");
                }
                // SIdd selects the Stock row. A zero-row update aborts and rolls back the Barcode,
                // Inventory and Txt changes too.
                if (dbw.update("Stock",
                        m_ContentValues,
                        "SIdd = ? ",
                        new String[]{
                                String.valueOf(asset.get_sidd()),
                        }) <= 0)
                {
                    throw new Exception("Inventory row not found");
                }

                // Only reached when every step above succeeded. Any throw before this point undoes
                // the whole batch, including the Barcode and Txt inserts.
                dbw.setTransactionSuccessful();
            } catch (Exception e) {
                // Rethrowing skips setTransactionSuccessful, so the finally below rolls back every
                // delete, insert and update made so far.
                throw new Exception("Error in updating asset transaction:" + e.getMessage());
            } finally {
                dbw.endTransaction();
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "updateAssetData");
            return false;
        } finally {
            closeCursor(cursor);
        }

        return true;
    }

    /**
     * Returns the full name of the first location joined through Stock to the inventory code.
     * Gives null when nothing matches or the query fails.
     */
    public String getLocationFromInventory(String code){
        MySubject item = new MySubject();
        //Get db
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            Cursor cursor = null;
            String whereClause = " WHERE i.Code = ?";
            //Get location name of the item
            String query = "SELECT l.Name_full"
                    + " from Locations l "
                    + "inner join Stock s "
                    + "on l.Code = s.LocCode"
                    + " inner join Inventory i "
                    + "on s.ObjectCode = i.Code"
                    + whereClause;

            cursor = db.rawQuery(query, new String[]{String.valueOf(code)});

            if (cursor.moveToFirst()) {
                item.set_title(cursor.getString(0));
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return item.get_title();
    }

    /**
     * kind is "inventory" or "location". At most one row, the first in sort order, is returned as
     * a subject. An error gives an empty list.
     */
    public ArrayList<MySubject> getItemData(MyFilter filter, String kindValue, String kind) {
        ArrayList<MySubject> subjects = new ArrayList<MySubject>();

        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(db != null) {
                Cursor cursor = null;
                String query = "";
                String[] args = null;
                //Get inventoried items
                if(kind.equals("inventory")){
                    String whereClause = " WHERE i.Code = ?";
                    query = "SELECT Code, Name_full,"
                            + "Firm, Type"
                            + " FROM Inventory i" + whereClause
                            + String.format(" ORDER BY i.Code ASC");
                    args = new String[]{String.valueOf(kindValue)};
                }else{
                    if(kind.equals("location")){
                        String whereClause = " WHERE s.ObjectCode = ?";
                        query = "SELECT S.LocCode, L.Name_full, "
                                + "S.LocFirm, S.LocType FROM "
                                + "stock S JOIN "
                                + "Locations L ON "
                                + "L.Code = S.LocCode AND "
                                + "L.Firm = S.LocFirm"
                                + " AND L.Type = S.LocType"
                                + whereClause
                                + String.format(" ORDER BY S.ObjectCode ASC");
                        args = new String[]{String.valueOf(kindValue)};
                    }
                }

                cursor = db.rawQuery(query, args);

                // Each branch checks kind, so an inventory query never fills the location fields
                // and the reverse.
                if(cursor.moveToFirst() && kind.equals("inventory")){
                    MySubject item = new MySubject();
                    if (cursor.getColumnIndex("Code") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    }
                    if (cursor.getColumnIndex("Name_full") > -1) {
                        item.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));
                    }
                    if (cursor.getColumnIndex("Firm") > -1) {
                        // Firm and Type are read as text and parsed. A non-numeric value throws,
                        // is caught below, and gives an empty list.
                        item.set_firm(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Firm"))));
                    }
                    if (cursor.getColumnIndex("Type") > -1) {
                        item.set_type(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Type"))));
                    }
                    subjects.add(item);
                } else  if(cursor.moveToFirst() && kind.equals("location")){
                    MySubject item = new MySubject();
                    if (cursor.getColumnIndex("LocCode") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("LocCode")));
                    }
                    if (cursor.getColumnIndex("Name_full") > -1) {
                        item.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));
                    }
                    if (cursor.getColumnIndex("LocFirm") > -1) {
                        item.set_firm(Integer.valueOf(cursor.getString(cursor.getColumnIndex("LocFirm"))));
                    }
                    if (cursor.getColumnIndex("LocType") > -1) {
                        item.set_type(Integer.valueOf(cursor.getString(cursor.getColumnIndex("LocType"))));
                    }
                    subjects.add(item);
                }
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return subjects;
    }

    /**
     * Returns the first BcType 2 barcode for the code as a subject's code, or an empty list when
     * there is none.
     */
    public ArrayList<MySubject> getItemDataBarcode(MyFilter filter, String kindValue) {
        ArrayList<MySubject> subjects = new ArrayList<MySubject>();

        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(db != null) {
                Cursor cursor = null;
                String query = "";
                //Get the item's barcode
                String whereClause = " WHERE Code = ?" + " AND BcType = 2";
                query = "SELECT Barcode"
                        + " FROM Barcode" + whereClause
                        + String.format(" ORDER BY Code ASC");

                cursor = db.rawQuery(query, new String[]{String.valueOf(kindValue)});
                if(cursor.moveToFirst()){
                    MySubject item = new MySubject();
                    if (cursor.getColumnIndex("BarCode") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("BarCode")));
                    }
                    subjects.add(item);
                }
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return subjects;
    }

    /**
     * True when any Barcode row holds this value, whatever its BcType or Code. False when none
     * does or the query fails.
     */
    public boolean checkIfRFIDExists(String kindValue) {
        Cursor cursor = null;
        boolean exsist = false;

        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                String query = "";
                //Look up the barcode
                String whereClause = " WHERE BarCode = ? ";
                query = "SELECT Barcode"
                        + " FROM Barcode" + whereClause ;
                cursor = db.rawQuery(query, new String[]{String.valueOf(kindValue)});
                if (cursor.moveToFirst()) {
                    exsist = true;
                }
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return exsist;
    }

    /**
     * Rewrites the barcode of this code's rows whose BcType is 2 or NULL, and sets NULL types to
     * 2. Other BcTypes are not touched.
     */
    public void updateBarcode(String code,String barCode){
        Cursor cursor = null;
        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(db != null) {
                String query = "";
                //Set the item's barcode
                String whereClause = " WHERE Code = ?" + " AND "
                        + "(BcType = 2 or " +
                        "bctype is null" + ")";
                query = "UPDATE Barcode SET "
                        + "BarCode = ?, Status = 2, " +
                        "BcType = 2 "
                        + whereClause ;
                cursor = db.rawQuery(query, new String[]{String.valueOf(barCode), String.valueOf(code)});

                // Moving the cursor runs the statement
                cursor.moveToFirst();
                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
    }

    /**
     * Finds the Code that owns the given barcode, then that code's Inventory name. The name lookup
     * runs even when no barcode matched.
     */
    public MySubject getCurrentCodeWithRfid(String code){
        MySubject item = new MySubject();
        Cursor cursor = null;
        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if(db != null) {
                String query = "";
                String whereClause = " WHERE Barcode = ?";
                query = "SELECT Code"
                        + " FROM Barcode" + whereClause;

                cursor = db.rawQuery(query, new String[]{String.valueOf(code)});

                if(cursor.moveToFirst()) {
                    if(cursor.getColumnIndex("Code") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    }
                }
                whereClause = " WHERE Code = ?";
                query = "SELECT Name_full"
                        + " FROM Inventory" + whereClause;
                Cursor cursor2 = db.rawQuery(query, new String[]{String.valueOf(item.get_code())});
                if(cursor2.moveToFirst()) {
                    if(cursor2.getColumnIndex("Name_full") > -1) {
                        item.set_title(cursor2.getString(cursor2.getColumnIndex("Name_full")));
                    }
                }
                closeCursor(cursor2);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
        return item;
    }

    /**
     * When rfid is already stored, code is replaced by the code that owns it. Its BcType 2 or NULL
     * rows are then rewritten.
     */
    public void switchRfidTags(String code, String rfid) {
        Cursor cursor = null;
        MySubject item = new MySubject();
        try {
            //Get db
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                String query = "";
                String whereClause = " WHERE Barcode = ?";
                query = "SELECT Code"
                        + " FROM Barcode" + whereClause;

                cursor = db.rawQuery(query, new String[]{String.valueOf(rfid)});

                if (cursor.moveToFirst()) {
                    if (cursor.getColumnIndex("Code") > -1) {
                        item.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    }
                    // From here on, code refers to the owner of the scanned tag, not to the value
                    // the caller passed.
                    code= item.get_code();
                }
                //Update the barcode row of the code
                String whereClause2 = " WHERE Code = ?" + " AND "
                        + "(BcType = 2 OR " +
                        "BcType IS NULL" + ")";
                String query2 = "UPDATE Barcode SET "
                        + "Barcode = ?, Status = 2, " +
                        "BcType = 2 "
                        + whereClause2;
                Cursor cursor2 = db.rawQuery(query2, new String[]{String.valueOf(code), String.valueOf(code)});

                // Moving the cursor runs the statement
                cursor2.moveToFirst();
                closeCursor(cursor2);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getSubjectList");
        }
    }
}
