package si.GARLENO.Database;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Every method fetches the database through DatabaseHelper.getInstance(context), so context must
 * be set before any call. Each method logs its failures and returns false or null rather than
 * throwing.
 */
public class DbComm
{
    Context context;

    /**
     * METHOD WILL UPDATE STATUS OF INPUT PHOTO BACK ON FAIL
     */
    public boolean failSendObjectPhoto(int objectPhotoIdd)
    {
        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null)
            {
                ContentValues cv = new ContentValues();
                cv.putNull("IsSent");

                String args[] = new String[1];
                args[0] = String.valueOf(objectPhotoIdd);

                // The number of affected rows is ignored, so zero matches still reports success.
                db.update("ObjectPhoto", cv, "IsSent = ? ", args);

                return true;
            }
            else
            {
                throw new Exception("db is null");
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "failSendObjectPhoto");
            return false;
        }
    }

    /**
     * METHOD WILL CHECK IF LOCATION EXISTS IN DATABASE
     */
    public boolean checkLocation(String whCode, MyMenu firm)
    {
        boolean retValue = false;
        Cursor cursor = null;
        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null)
            {
                String sqlQuery = " SELECT * FROM Locations WHERE Code = ? AND Firm = ? AND Type = ?";

                String args[] = new String[3];
                args[0] = whCode;
                args[1] = String.valueOf(firm.get_firm());
                args[2] = String.valueOf(1002);

                cursor = db.rawQuery(sqlQuery, args);

                if (cursor.moveToFirst())
                {
                    retValue = true;
                }
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "checkLocation");
        }
        finally
        {
            closeCursor(cursor);
        }

        return retValue;
    }

    /**
     * METHOD WILL UPDATE ASSET LOCATION
     */
    public boolean updateAssetLocationAndStatus(Asset asset)
    {
        Cursor cursor = null;
        // -1 means no Txt row is written. It changes only when the note is non-empty and the query
        // returns a row.
        Integer maxTid = -1;
        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            // This runs before the null check on db and opens its own connection. It gives null
            // when the firm has no round with Status 1, and that null is stored as NULL below.
            asset.set_inventoryRoundId(getInventoryRoundId(asset.get_inventory().get_firm()));

            if (db != null)
            {
                if (asset.get_note() != null && asset.get_note().length() > 0)
                {
                    // Next Txt id is the highest id plus one, and 1 when Txt is empty. For
                    // example, a highest TIdd of 41 gives 42.
                    cursor = db.rawQuery("SELECT COALESCE(MAX(TIdd),0) + 1  as maxTidd FROM Txt", new String[]{});

                    if (cursor.moveToFirst())
                    {
                        // input tid
                        maxTid = cursor.getInt(0);
                    }
                }

                ContentValues values = new ContentValues();
                if (maxTid != -1)
                {
                    // insert TXT
                    values.put("Txt", asset.get_note());
                    values.put("Tidd", maxTid);
                    // The US locale keeps digits and separators fixed whatever the device locale.
                    // The same holds for every timestamp below.
                    values.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("Status", 1);

                    // The Txt insert is not in a transaction with the Stock write and its result
                    // is not checked. A failed Stock write therefore leaves the Txt row in place.
                    db.insert("Txt", null, values);
                }

                // A new Stock row is inserted only for inventory type 1022 with SIdd -1. Every
                // other case updates the existing row matched by SIdd.
                if (asset.get_inventory().get_type() == 1022 && asset.get_sidd() == -1)
                {
                    // values still holds the Txt columns, and clearing them keeps those keys out
                    // of the Stock row.
                    values.clear();

                    //INSERT NEW ASSET
                    asset.set_sidd(getNextSidd());

                    values.put("SIdd", asset.get_sidd());
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    values.put("OwnCode", asset.get_owner().get_code());
                    // Owner firm and type are stored only together with an owner code. With no
                    // code, all three columns are NULL.
                    values.put("OwnFirm", (asset.get_owner().get_code() == null) ? null : asset.get_owner().get_firm());
                    values.put("OwnType", (asset.get_owner().get_code() == null) ? null : asset.get_owner().get_type());
                    values.put("ObjectCode", asset.get_inventory().get_code());
                    values.put("ObjectFirm", asset.get_inventory().get_firm());
                    values.put("ObjectType", asset.get_inventory().get_type());
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());
                    // A null process type falls back to 2.
                    values.put("MWrite1", (asset.get_processType() == null) ? 2 : asset.get_processType());
                    values.put("MWrite2", 1);
                    values.put("Status", 2);
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("InsertDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("UserIdx", asset.get_userIdx());
                    // A Stock row gets a Tidd only when a Txt row was written just above.
                    values.put("Tidd", (maxTid == -1)? null : maxTid);
                    if (asset.get_inventoryRoundId() != null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");


                    // insertOrThrow sends a failed insert to the catch block, which returns false.
                    return (db.insertOrThrow("Stock", null, values) > 0);
                }
                else
                {
                    values.clear();
                    // UPDATE LOCATION
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("MWrite2", 1);

                    values.put("MWrite1", (asset.get_processType() == null) ? 2 : asset.get_processType());
                    // This checks only for null, so a non-null empty note stores -1 as Tidd.
                    if (asset.get_note() != null)
                        values.put("Tidd", maxTid);
                    values.put("UserIdx", asset.get_userIdx());
                    values.put("Status", 2);
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());

                    if (asset.get_inventoryRoundId() != null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");


                    String strFilter = "SIdd = ?";
                    String args[] = new String[1];
                    args[0] = String.valueOf(asset.get_sidd());

                    // True only if some Stock row has this SIdd. Zero matches return false.
                    return (db.update("Stock", values, strFilter, args) > 0);
                }
            }
            else
            {
                throw new Exception("Failed to open database!");
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "updateAssetLocationAndS");
        }
        finally
        {
            // The cursor is still null here unless the Txt id query ran.
            closeCursor(cursor);
        }

        return false;
    }

    /**
     * Same steps as updateAssetLocationAndStatus, except for the MWrite1 default. When process
     * type is null, a green or yellow asset gets 4 and any other asset gets 2.
     */
    public boolean updateAssetLocationAndStatusRFID(Asset asset)
    {
        Cursor cursor = null;
        Integer maxTid = -1;
        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            // This runs before the null check on db and opens its own connection. It gives null
            // when the firm has no round with Status 1, and that null is stored as NULL below.
            asset.set_inventoryRoundId(getInventoryRoundId(asset.get_inventory().get_firm()));

            if (db != null)
            {
                if (asset.get_note() != null && asset.get_note().length() > 0)
                {
                    // Next Txt id is the highest id plus one, and 1 when Txt is empty. For
                    // example, a highest TIdd of 41 gives 42.
                    cursor = db.rawQuery("SELECT COALESCE(MAX(TIdd),0) + 1  as maxTidd FROM Txt", new String[]{});

                    if (cursor.moveToFirst())
                    {
                        // input tid
                        maxTid = cursor.getInt(0);
                    }
                }

                ContentValues values = new ContentValues();
                if (maxTid != -1)
                {
                    // insert TXT
                    values.put("Txt", asset.get_note());
                    values.put("Tidd", maxTid);
                    values.put("Change", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("Status", 1);

                    // The Txt insert is not in a transaction with the Stock write and its result
                    // is not checked.
                    db.insert("Txt", null, values);
                }

                if (asset.get_inventory().get_type() == 1022 && asset.get_sidd() == -1)
                {
                    // values still holds the Txt columns, and clearing them keeps those keys out
                    // of the Stock row.
                    values.clear();

                    //INSERT NEW ASSET
                    asset.set_sidd(getNextSidd());

                    values.put("SIdd", asset.get_sidd());
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    values.put("OwnCode", asset.get_owner().get_code());
                    values.put("OwnFirm", (asset.get_owner().get_code() == null) ? null : asset.get_owner().get_firm());
                    values.put("OwnType", (asset.get_owner().get_code() == null) ? null : asset.get_owner().get_type());
                    values.put("ObjectCode", asset.get_inventory().get_code());
                    values.put("ObjectFirm", asset.get_inventory().get_firm());
                    values.put("ObjectType", asset.get_inventory().get_type());
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());

                    // An explicit process type always wins. The green or yellow flag only picks
                    // the fallback.
                    if (asset.get_green() || asset.get_yellow())
                    {
                        values.put("MWrite1", (asset.get_processType() == null) ? 4 : asset.get_processType());

                    }
                    else
                    {
                        values.put("MWrite1", (asset.get_processType() == null) ? 2 : asset.get_processType());
                    }

                    values.put("MWrite2", 1);
                    values.put("Status", 2);
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("InsertDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("UserIdx", asset.get_userIdx());
                    // A Stock row gets a Tidd only when a Txt row was written just above.
                    values.put("Tidd", (maxTid == -1)? null : maxTid);
                    if (asset.get_inventoryRoundId() != null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");


                    return (db.insertOrThrow("Stock", null, values) > 0);
                }
                else
                {
                    values.clear();
                    // UPDATE LOCATION
                    values.put("LocCode", asset.get_location().get_code());
                    values.put("LocFirm", asset.get_location().get_firm());
                    values.put("LocType", asset.get_location().get_type());
                    values.put("ChangeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                    values.put("MWrite2", 1);

                    if (asset.get_green() || asset.get_yellow())
                    {
                        values.put("MWrite1", (asset.get_processType() == null) ? 4 : asset.get_processType());
                    }
                    else
                    {
                        values.put("MWrite1", (asset.get_processType() == null) ? 2 : asset.get_processType());
                    }

                    // This checks only for null, so a non-null empty note stores -1 as Tidd.
                    if (asset.get_note() != null)
                        values.put("Tidd", maxTid);
                    values.put("UserIdx", asset.get_userIdx());
                    values.put("Status", 2);
                    values.put("ObjectAmount1", asset.get_amount());
                    values.put("ObjectAmount2", asset.get_forRemoveAmount());

                    if (asset.get_inventoryRoundId() != null)
                        values.put("InventoryRoundId", asset.get_inventoryRoundId());
                    else
                        values.putNull("InventoryRoundId");


                    String strFilter = "SIdd = ?";
                    String args[] = new String[1];
                    args[0] = String.valueOf(asset.get_sidd());

                    // True only if some Stock row has this SIdd. Zero matches return false.
                    return (db.update("Stock", values, strFilter, args) > 0);
                }
            }
            else
            {
                throw new Exception("Failed to open database!");
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "updateAssetLocationAndS");
        }
        finally
        {
            closeCursor(cursor);
        }

        return false;
    }

    /**
     * RETURNS ID OF THE NEWEST ACTIVE INVENTORY ROUND FOR FIRM, OR NULL
     */
    private Integer getInventoryRoundId(int firm)
    {
        Cursor cursor = null;

        try
        {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            if (db != null)
            {
                // Among rounds with Status 1 for the firm, the highest Id comes first. Only that
                // first row is read.
                String sqlQuery = " SELECT Id FROM InventoryRound WHERE Firm = ? AND Status = ? ORDER BY Id DESC ";

                String args[] = new String[2];
                args[0] = String.valueOf(firm);
                args[1] = String.valueOf(1);

                cursor = db.rawQuery(sqlQuery, args);

                if (cursor.moveToFirst())
                {
                    // A NULL Id yields null, the same as when no row or an error occurs.
                    if (!cursor.isNull(cursor.getColumnIndex("Id")))
                        return cursor.getInt(cursor.getColumnIndex("Id"));
                    else
                        return null;
                }
            }
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "getInventoryRoundId");
        }
        finally
        {
            closeCursor(cursor);
        }

        return null;
    }

}
