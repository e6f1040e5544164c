package si.GARLENO.Database;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.Head;
import si.GARLENO.Domain.InventorySignature;
import si.GARLENO.Domain.ObjectPhoto;
import si.GARLENO.Domain.SignatureParameters;
import si.GARLENO.Domain.SignatureStockLink;
import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Reads unsent rows and head GPS data from the local SQLite database. The _v2 methods open a
 * database chosen by name; otherwise they match their plain counterparts.
 */
public class DbComm {

    Context context;

    /**
     * Counts photos still to send, after first forcing every non-null status other than 1 back to
     * 0. Rows with NULL status are counted but not rewritten. A failure is logged and yields 0, or
     * the count reached before the failure.
     */
    public int getAllToSendPhotoCount() {
        long result = 0;

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {

                // reset every non-null status other than sent to 0 before counting
                ContentValues values = new ContentValues();
                values.put("IsSent", Integer.valueOf(0));
                // Because this update runs before the count, a caller of getObjectPhotoList(0)
                // afterwards also sees rows that had any other non-1 status.
                db.update("ObjectPhoto", values, "IsSent IS NOT NULL AND IsSent <> ? ",
                        new String[]{String.valueOf(1)});
                result = DatabaseUtils.queryNumEntries(db, "ObjectPhoto", "IsSent <> ? OR IsSent IS NULL ",
                        new String[]{String.valueOf(1)});

                // queryNumEntries returns a long, so the count is clamped before the int cast. A
                // raw cast of a count above Integer.MAX_VALUE would wrap to a negative number.
                if (result > Integer.MAX_VALUE) {
                    return Integer.MAX_VALUE;
                }

            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllToSendPhotoCount");
        }

        return (int) result;
    }

    /**
     * Returns photos whose IsSent equals the given status exactly. Rows with NULL status never
     * match.
     */
    public ArrayList<ObjectPhoto> getObjectPhotoList(int i_sentStatus) {
        ArrayList<ObjectPhoto> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                Cursor cursor = db.rawQuery(" SELECT * FROM ObjectPhoto WHERE IsSent = ? ",
                        new String[]{String.valueOf(i_sentStatus)});

                while (cursor.moveToNext()) {
                    ObjectPhoto objectPhoto = new ObjectPhoto();

                    // A new formatter is made per row because SimpleDateFormat keeps mutable
                    // state. A DTCreation value not in this pattern throws ParseException.
                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    objectPhoto.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    objectPhoto.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    objectPhoto.set_terminalIdx(cursor.getInt(cursor.getColumnIndex("TerminalIdx")));
                    objectPhoto.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    objectPhoto.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    objectPhoto.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
                    objectPhoto.set_photo(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(objectPhoto);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            // Unlike the getAll methods, a failure here returns the rows read so far rather than
            // null.
            CommonFunctions.crashlyticsLog(e, "getObjectPhotoList");
        }

        return result;
    }

    /**
     * Returns at most one unsent photo, possibly an empty list. It returns null when reading
     * fails, so callers must tell null (error) from empty (nothing to send).
     */
    public ArrayList<ObjectPhoto> getAllObjectPhotoList() {
        ArrayList<ObjectPhoto> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM ObjectPhoto WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                // only the first matching photo is read
                if (cursor.moveToNext()) {
                    ObjectPhoto objectPhoto = new ObjectPhoto();

                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    objectPhoto.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    objectPhoto.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    objectPhoto.set_terminalIdx(cursor.getInt(cursor.getColumnIndex("TerminalIdx")));
                    objectPhoto.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    objectPhoto.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    objectPhoto.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
                    objectPhoto.set_photo(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(objectPhoto);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllObjectPhotoList");
            // Null marks a failure, distinct from an empty list meaning nothing is pending.
            result = null;
        }

        return result;
    }

    /**
     * Same as getAllObjectPhotoList, but against the database named by databaseName.
     */
    public ArrayList<ObjectPhoto> getAllObjectPhotoList_v2(String databaseName) {
        ArrayList<ObjectPhoto> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance_v2(context, databaseName);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM ObjectPhoto WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                // only the first matching photo is read
                if (cursor.moveToNext()) {
                    ObjectPhoto objectPhoto = new ObjectPhoto();

                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    objectPhoto.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    objectPhoto.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    objectPhoto.set_terminalIdx(cursor.getInt(cursor.getColumnIndex("TerminalIdx")));
                    objectPhoto.set_code(cursor.getString(cursor.getColumnIndex("Code")));
                    objectPhoto.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    objectPhoto.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
                    objectPhoto.set_photo(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(objectPhoto);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllObjectPhotoList_v2");
            result = null;
        }

        return result;
    }

    /**
     * Returns all unsent signatures, with NULL status treated as unsent. Returns null on any
     * failure, including a bad DTCreation.
     */
    public ArrayList<InventorySignature> getAllInventorySignatureList() {
        ArrayList<InventorySignature> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                // The rowid is exposed as ID so each signature carries the key its stock links and
                // parameters refer to through IdSignature.
                String sql =  "SELECT rowid AS ID, * FROM InventorySignature WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    InventorySignature inventorySignature = new InventorySignature();

                    inventorySignature.set_id(cursor.getInt(cursor.getColumnIndex("ID")));

                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    inventorySignature.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    inventorySignature.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    // Note and Name may be NULL in the table and stay null on the object.
                    inventorySignature.set_note(cursor.getString(cursor.getColumnIndex("Note")) != null ? cursor.getString(cursor.getColumnIndex("Note")) : null);
                    inventorySignature.set_name(cursor.getString(cursor.getColumnIndex("Name")) != null ? cursor.getString(cursor.getColumnIndex("Name")) : null);
                    inventorySignature.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));

                    inventorySignature.set_signature(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(inventorySignature);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllInventorySignatureList");
            result = null;
        }

        return result;
    }

    /**
     * Same as getAllInventorySignatureList, against the named database.
     */
    public ArrayList<InventorySignature> getAllInventorySignatureList_v2(String databaseName) {
        ArrayList<InventorySignature> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance_v2(context, databaseName);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT rowid AS ID, * FROM InventorySignature WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    InventorySignature inventorySignature = new InventorySignature();

                    inventorySignature.set_id(cursor.getInt(cursor.getColumnIndex("ID")));

                    SimpleDateFormat sdditemindb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    inventorySignature.set_dtCreation(sdditemindb.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));

                    inventorySignature.set_userIdx(cursor.getInt(cursor.getColumnIndex("UserIdx")));
                    inventorySignature.set_note(cursor.getString(cursor.getColumnIndex("Note")) != null ? cursor.getString(cursor.getColumnIndex("Note")) : null);
                    inventorySignature.set_name(cursor.getString(cursor.getColumnIndex("Name")) != null ? cursor.getString(cursor.getColumnIndex("Name")) : null);
                    inventorySignature.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));

                    inventorySignature.set_signature(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

                    result.add(inventorySignature);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllInventorySignatureList_v2");
            result = null;
        }

        return result;
    }

    /**
     * Returns unsent signature-to-stock links, or null on failure.
     */
    public ArrayList<SignatureStockLink> getAllSignatureStockLinkList() {
        ArrayList<SignatureStockLink> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM InventorySignatureStockLink WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    SignatureStockLink signatureStockLink = new SignatureStockLink();

                    signatureStockLink.set_idSignature(cursor.getInt(cursor.getColumnIndex("IdSignature")));

                    signatureStockLink.set_sidd(cursor.getInt(cursor.getColumnIndex("Sidd")));

                    result.add(signatureStockLink);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllSignatureStockLinkList");
            result = null;
        }

        return result;
    }

    /**
     * Same as getAllSignatureStockLinkList, against the named database.
     */
    public ArrayList<SignatureStockLink> getAllSignatureStockLinkList_v2(String databaseName) {
        ArrayList<SignatureStockLink> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance_v2(context, databaseName);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM InventorySignatureStockLink WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    SignatureStockLink signatureStockLink = new SignatureStockLink();

                    signatureStockLink.set_idSignature(cursor.getInt(cursor.getColumnIndex("IdSignature")));

                    signatureStockLink.set_sidd(cursor.getInt(cursor.getColumnIndex("Sidd")));

                    result.add(signatureStockLink);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllSignatureStockLinkList_v2");
            result = null;
        }

        return result;
    }

    /**
     * Returns unsent signature parameters, or null on failure.
     */
    public ArrayList<SignatureParameters> getAllSignatureParametersList() {
        ArrayList<SignatureParameters> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM InventorySignatureParameters WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    SignatureParameters signatureParameters = new SignatureParameters();

                    signatureParameters.set_idSignature(cursor.getInt(cursor.getColumnIndex("IdSignature")));
                    signatureParameters.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    signatureParameters.set_objectCode(cursor.getString(cursor.getColumnIndex("ObjectCode")));
                    signatureParameters.set_locationCode(cursor.getString(cursor.getColumnIndex("LocationCode")));
                    signatureParameters.set_subjectCode(cursor.getString(cursor.getColumnIndex("SubjectCode")));
                    signatureParameters.set_inventoryStatus(cursor.getInt(cursor.getColumnIndex("InventoryStatus")));

                    result.add(signatureParameters);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllSignatureParametersList");
            result = null;
        }

        return result;
    }

    /**
     * Same as getAllSignatureParametersList, against the named database.
     */
    public ArrayList<SignatureParameters> getAllSignatureParametersList_v2(String databaseName) {
        ArrayList<SignatureParameters> result = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance_v2(context, databaseName);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String sql =  "SELECT * FROM InventorySignatureParameters WHERE IsSent <> ? OR IsSent IS NULL";
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});

                while (cursor.moveToNext()) {
                    SignatureParameters signatureParameters = new SignatureParameters();

                    signatureParameters.set_idSignature(cursor.getInt(cursor.getColumnIndex("IdSignature")));
                    signatureParameters.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
                    signatureParameters.set_objectCode(cursor.getString(cursor.getColumnIndex("ObjectCode")));
                    signatureParameters.set_locationCode(cursor.getString(cursor.getColumnIndex("LocationCode")));
                    signatureParameters.set_subjectCode(cursor.getString(cursor.getColumnIndex("SubjectCode")));
                    signatureParameters.set_inventoryStatus(cursor.getInt(cursor.getColumnIndex("InventoryStatus")));

                    result.add(signatureParameters);
                }

                closeCursor(cursor);
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "getAllSignatureParametersList_v2");
            result = null;
        }

        return result;
    }

    /**
     * Returns true when the head may proceed without a GPS fix, or when its Head row already holds
     * both coordinates.
     */
    public boolean checkHeadForGPSFix(Head head, DocInfo docInfo, Context context) {
        boolean result = false;
        Cursor cursor = null;

        try {
            // A head without a customer fails the check quietly, without showing the dialog.
            if (head.get_customer() == null)
                return false;

            // The database comes from this object's context field. Settings and the error dialog
            // use the context parameter.
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(this.context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // a GPS fix is only required when document setting 15136 is enabled
            if (new DbComm(context).getDocSetting(15136, docInfo).getIValue().intValue() == 1) {
                if (db != null) {
                    Map<String, String> whereArgs = new LinkedHashMap<>();
                    whereArgs.put("Head", head.get_head());
                    whereArgs.put("Code", head.get_customer().get_code());
                    whereArgs.put("Firm", String.valueOf(head.get_customer().get_firm()));
                    whereArgs.put("Type", String.valueOf(head.get_customer().get_type()));

                    // COALESCE turns a missing coordinate into the text '-1', so getString below
                    // never returns null. Stored coordinates come from String.valueOf(double), so
                    // a real value of -1 is stored as "-1.0" and is not mistaken for the missing
                    // marker.
                    String sql = " SELECT COALESCE(Longitude, '-1') Longitude, COALESCE(Latitude, '-1') Latitude FROM Head  WHERE Head.Head = ? AND Head.Code = ? AND Head.Firm = ? AND  Head.Type = ? ";

                    // LinkedHashMap keeps insertion order, so the values line up with the four
                    // placeholders in Head, Code, Firm, Type order. An unordered map would bind
                    // them to the wrong columns.
                    cursor = db.rawQuery(sql, whereArgs.values().toArray(new String[whereArgs.values().size()]));

                    // No matching Head row, or either coordinate missing, leaves the result false.
                    if (cursor.moveToFirst() && !cursor.getString(cursor.getColumnIndex("Latitude")).equals("-1") &&
                            !cursor.getString(cursor.getColumnIndex("Longitude")).equals("-1")) {
                        result = true;

                    }
                } else {
                    throw new Exception("Error in checkHeadForGPSFix - db object is null");
                }
            } else {
                // When the setting is off, every head with a customer passes.
                result = true;
            }
        } catch (Exception e) {
            // Any failure, including a null database or a missing setting, is shown to the user
            // and turns the result into false.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
            alertDialogBuilder.setTitle(context.getString(R.string.error));
            alertDialogBuilder.setMessage("Head GPS check Error: " + e.getMessage() + "\n" + e.toString());
            alertDialogBuilder.setNeutralButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            result = false;
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    /**
     * Writes the location onto the single Head row keyed by head, firm and document type. Returns
     * true only when exactly one row changed. Failures are logged, not shown.
     */
    public boolean updateHeadWithGPSFix(Head head, android.location.Location location, Context context) {
        boolean result = false;

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(this.context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if (db != null) {
                String whereClause = "Head = ? " +
                        "AND Firm = ? " +
                        "AND DocType = ? ";

                ContentValues contentValues = new ContentValues();

                // Coordinates are stored as text. For example, a longitude of 14.5 becomes "14.5",
                // which checkHeadForGPSFix compares with "-1".
                contentValues.put("Longitude", String.valueOf(location.getLongitude()));
                contentValues.put("Latitude", String.valueOf(location.getLatitude()));

                int count = db.update("Head", contentValues, whereClause, new String[]{head.get_head(), String.valueOf(head.get_firm()), String.valueOf(head.get_docType())});
                // Zero changed rows means no such head. More than one means the key matched
                // several rows, and all of them were already updated before this check.
                if (count == 1) {
                    result = true;
                } else {
                    // The message pattern receives the changed-row count as argument {0}.
                    throw new Exception(MessageFormat.format(context.getString(R.string.update_head_with_gps_fix_update_error_message), count));
                }
            } else {
                throw new Exception("Error in updateHeadWithGPSFix - db object is null");
            }
        } catch (Exception e) {
            CommonFunctions.crashlyticsLog(e, "GPS Head update");
        }

        return result;
    }
}
