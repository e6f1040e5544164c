package si.GARLENO.Database;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.InventorySignature;
import si.GARLENO.Domain.SignatureParameters;
import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbComm {

    Context context;
    public static String DATABASE_NAME = "mobos.db";

    public boolean insertSignatureAndStockLink(InventorySignature inventorySignature, List<Integer> siddList, SignatureParameters params, Context c) {

        // The whole signature, every stock link and stock update, and the parameters row share one
        // transaction. Any thrown exception skips setTransactionSuccessful, so endTransaction
        // rolls everything back and no partial signature is left behind.
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        if (db != null) {
            db.beginTransaction();
            try {
                long insertResultId = -1;
                ContentValues insertValues = new ContentValues();
                // An empty signature byte array is treated as a failure and aborts the
                // transaction; the message text does not match this cause.
                if (inventorySignature.get_signature().length > 0) {
                    insertValues.put("BinaryData", inventorySignature.get_signature());
                    insertValues.put("Firm", inventorySignature.get_firm());
                    insertValues.put("UserIdx", inventorySignature.get_userIdx());
                    insertValues.put("Name", inventorySignature.get_name());
                    insertValues.put("Note", inventorySignature.get_note());
                    // The creation time is local device time formatted with Locale.US, so the
                    // digits stay ASCII whatever the device language, e.g. "2024-03-05 14:07:09".
                    insertValues.put("DTCreation", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                    insertValues.putNull("IsSent");
                    insertResultId = db.insert("InventorySignature", null, insertValues);
                    if (insertResultId == -1) {
                        throw new Exception(MessageFormat.format("Error inserting Signature. Result of insert id = '{0}'", insertResultId));
                    }
                }
                else {throw new Exception("Error in insertSignature - db object is null");}
                if (siddList != null && siddList.size() > 0) {
                    // The round id is looked up once per call and written to every linked stock
                    // row; a null result clears InventoryRoundId on those rows rather than leaving
                    // the old value.
                    Integer inventoryRoundId = getInventoryRoundId(inventorySignature.get_firm());
                    for(Integer sidd : siddList){
                        insertValues = new ContentValues();
                        insertValues.put("IdSignature", insertResultId);
                        insertValues.put("Sidd", sidd);
                        insertValues.putNull("IsSent");
                        long linkInsertId = db.insert("InventorySignatureStockLink", null, insertValues);
                        if (linkInsertId == -1) {
                            throw new Exception(MessageFormat.format("Error inserting SignatureStockLink. Result of insert id = '{0}'", linkInsertId));
                        }
                        ContentValues values = new ContentValues();
                        values.put("MWrite2", String.valueOf(1));
                        values.put("UserIdx", String.valueOf(inventorySignature.get_userIdx()));
                        if (inventoryRoundId != null){
                            values.put("InventoryRoundId", inventoryRoundId); // adding round id also to stock
                        }
                        else {
                            values.putNull("InventoryRoundId");
                        }
                        // Each listed Sidd must match at least one Stock row; a Sidd with no stock
                        // row aborts and rolls back the whole signature.
                        int counter = db.update("Stock", values, "SIdd = ?", new String[]{String.valueOf(sidd)});
                        if (counter <= 0) {
                            throw new Exception("Error updating Stock-mWrite2 for Sidd: " + sidd);
                        }
                    }
                }

                // The parameters row always refers to the signature id, so it must be inserted
                // before insertResultId is reused for this insert's own result.
                insertValues = new ContentValues();
                insertValues.put("IdSignature", insertResultId);
                insertValues.put("Firm", params.get_firm());
                insertValues.put("ObjectCode", params.get_objectCode());
                insertValues.put("SubjectCode", params.get_subjectCode());
                insertValues.put("LocationCode", params.get_locationCode());
                insertValues.put("InventoryStatus", params.get_inventoryStatus());
                insertValues.putNull("IsSent");
                insertResultId = db.insert("InventorySignatureParameters", null, insertValues);
                if (insertResultId == -1) {
                    throw new Exception(MessageFormat.format("Error inserting SignatureParameters. Result of insert id = '{0}'", insertResultId));
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Errors are shown to the user in a dialog built on c, so c must be a context that
                // can host a dialog, and this method must run on a thread that may show UI.
                new AlertDialog.Builder(c).setMessage(e.getMessage() + "\n" + e.toString()).setNeutralButton(c.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setTitle(c.getString(R.string.error)).show();
                return false;

            } finally {
                // Runs on both the success and failure paths; the return false in the catch still
                // passes through here first.
                db.endTransaction();
            }

            return true;
        }
        return false;
    }

    /**
     * Stores only the signature row, without stock links or parameters and without a transaction.
     * Returns true only when a non-empty signature was inserted; an empty signature returns false
     * with no dialog.
     */
    public boolean insertSignature(InventorySignature inventorySignature, Context c)
    {
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            if (db != null) {
                long insertResultId = -1;
                ContentValues insertValues = new ContentValues();
                if (inventorySignature.get_signature().length > 0) {
                    insertValues.put("BinaryData", inventorySignature.get_signature());
                    insertValues.put("Firm", inventorySignature.get_firm());
                    insertValues.put("UserIdx", inventorySignature.get_userIdx());
                    insertValues.put("Name", inventorySignature.get_name());
                    insertValues.put("Note", inventorySignature.get_note());
                    insertValues.put("DTCreation", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                    insertValues.putNull("IsSent");
                    insertResultId = db.insert("InventorySignature", null, insertValues);
                    if (insertResultId == -1) {
                        throw new Exception(MessageFormat.format("Error inserting Signature. Result of insert id = '{0}'", insertResultId));
                    }
                    return true;
                }
            }
            else {
                throw new Exception("Error in insertSignature - db object is null");
            }
        }
        catch (Exception e){
            new AlertDialog.Builder(c).setMessage(e.getMessage() + "\n" + e.toString()).setNeutralButton(c.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setTitle(c.getString(R.string.error)).show();
            return false;

        }
        return false;
    }

    public void countUpProcessedCounter(Asset asset){

        Cursor cursor = null;

        try {

            // the processed counter is not kept for inventory type 1022
            if (asset.get_inventory().get_type() != 1022) {

                int currentProcessedCounter = 0;
                SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

                if (db != null) {

                    cursor = db.rawQuery("SELECT COUNT(SIdd) FROM Stock WHERE Sidd = ?", new String[]{String.valueOf(asset.get_sidd())});
                    if(cursor.moveToNext()){

                        if(cursor.getInt(0) == 1){

                            // Reassigning cursor here leaves the first cursor open, since only the
                            // last one is closed in finally. A null ProcessedCounter reads as 0,
                            // so the first increment stores 1.
                            cursor = db.rawQuery("SELECT COALESCE(ProcessedCounter, 0) FROM Stock WHERE Sidd = ?", new String[]{String.valueOf(asset.get_sidd())});
                            if(cursor.moveToNext()){
                                currentProcessedCounter = cursor.getInt(0);
                            }

                            ContentValues values = new ContentValues();
                            // Read and write are separate statements without a transaction, so two
                            // concurrent calls can both read the same value and store the same
                            // count.
                            values.put("ProcessedCounter", currentProcessedCounter + 1);
                            db.update("Stock", values, "SIdd =? ", new String[]{String.valueOf(asset.get_sidd())});
                        }
                    }
                } else {
                    throw new Exception("Failed to open database!");
                }
            }
        }
        catch (Exception ex){

            // Failures are only logged, never rethrown, so callers cannot tell whether the counter
            // was increased.
            CommonFunctions.crashlyticsLog(ex, "addToProcessedCounter");
        }
        finally {

            closeCursor(cursor);
        }
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static DatabaseHelper mInstance = null;
        private Context _context;

        public DatabaseHelper(Context ctx) {
            // The database file lives under the app's external files directory rather than the
            // default internal database folder, and is named by the current DATABASE_NAME at
            // construction time.
            super(ctx, new File(ctx.getExternalFilesDir(null), "databases").getPath() + "/" + File.separator + DATABASE_NAME, null, 1);
            _context = ctx;
        }

        public static DatabaseHelper getInstance(Context ctx) {

            String selectedDb = PreferenceManager.getDefaultSharedPreferences(ctx).getString("selected_database", "");
            // A non-empty stored name that differs, ignoring case, from the current one switches
            // DATABASE_NAME and drops the cached helper, so the next line opens the other file. An
            // empty preference keeps whichever database is current.
            if (!DATABASE_NAME.equalsIgnoreCase(selectedDb) && !selectedDb.equals("")) {
                DATABASE_NAME = selectedDb;
                mInstance = null;
            }
            // Use the application context, which will ensure that you
            // don't accidentally leak an Activity's context.
            if (mInstance == null) {
                mInstance = new DatabaseHelper(ctx.getApplicationContext());
            }
            return mInstance;
        }

        /**
         * Same as getInstance, but an explicit dbFileName takes precedence over the stored
         * preference; passing null falls back to the preference.
         */
        public static DatabaseHelper getInstance_v2(Context ctx, String dbFileName) {

            String selectedDb;
            if (dbFileName == null){
                selectedDb = PreferenceManager.getDefaultSharedPreferences(ctx).getString("selected_database", "");
            }
            else{
                selectedDb = dbFileName;
            }
            if (!DATABASE_NAME.equalsIgnoreCase(selectedDb) && !selectedDb.equals("")) {
                DATABASE_NAME = selectedDb;
                mInstance = null;
            }
            // Use the application context, which will ensure that you
            // don't accidentally leak an Activity's context.
            if (mInstance == null) {
                mInstance = new DatabaseHelper(ctx.getApplicationContext());
            }
            return mInstance;
        }

        // Called when the database is created for the FIRST time.
        // If a database already exists on disk with the same DATABASE_NAME,
        // then this method is NOT called.
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * The schema version is fixed at 1, so this is never called unless that version number is
         * raised.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }
}
