package si.GARLENO.Database;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import si.GARLENO.Domain.BarcodeScanInfo;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.Domain.ObjectPhoto;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbComm {
  Context context;

  //region "Input:"
  public List<BarcodeScanInfo> getInputCodeInfo(String barcode, Integer processType, MyMenu menu) {
    Cursor cursor = null;
    try {
      List<BarcodeScanInfo> returnValue = new ArrayList<>();

      SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (db == null) return returnValue;

      // COALESCE lets a barcode resolve to either an Inventory or a Locations row, whichever
      // joined. Status defaults to 1 when there is no stock row.
      String query = " SELECT DISTINCT COALESCE(I.Type, L.Type) AS AssetType, COALESCE(I.Name_Full, L.Name_Full) AS Name_full, " +
          "COALESCE(I.by_pcs, 0) AS by_pcs , COALESCE(B.Code, S.ObjectCode) AS Code, B.Firm, B.Type, B.BarCode, S.Sidd, COALESCE(S.Status,1) AS Status, S.MWrite1, I.for_remove, I.bad_sticker, T.Txt, " +
          //primary barcode
          " B2.BarCode PrimaryBarcode, " +
          //Lokacija:
          "L.CustomField1 AS '21011', " +
          "L.CustomField2 AS '21012', " +
          "L.CustomField3 AS '21013', " +
          "L.CustomField4 AS '21014', " +
          "L.CustomField5 AS '21015' ";

      query += " FROM Barcode B ";
      query += " LEFT JOIN Stock S ON S.ObjectCode = B.Code AND S.ObjectFirm = B.Firm AND S.ObjectType = B.Type ";
      query += " LEFT JOIN Txt T ON T.Tidd = S.Tidd ";
      query += " LEFT JOIN Inventory I ON I.Code = B.Code AND I.Firm = B.Firm AND I.Type = B.Type ";
      query += " LEFT JOIN Locations L ON L.Code = B.Code AND L.Firm = B.Firm AND L.Type = B.Type ";
      // This LEFT JOIN can match several barcodes per object, and DISTINCT only removes exact
      // duplicate rows, so one scan may still yield more than one result.
      query += " LEFT JOIN Barcode B2 ON B2.Code = S.ObjectCode AND B2.Firm = S.ObjectFirm AND B2.Type = S.ObjectType AND B2.BcType = 10116";
      query += " WHERE B.Barcode = ? AND B.Firm = ? AND B.Type IN (?, ?, ?, ?) ";
      // Only barcodes of types 1012, 1013, 1002 and 1006 are matched; the four values must line up
      // with the four placeholders in the IN list.
      String[] args = new String[]{barcode, String.valueOf(menu.get_firm()), String.valueOf(1012), String.valueOf(1013), String.valueOf(1002), String.valueOf(1006)};

      cursor = db.rawQuery(query, args);

      while (cursor.moveToNext()) {
        BarcodeScanInfo info = new BarcodeScanInfo();

        info.set_assetType(cursor.getInt(cursor.getColumnIndex("AssetType")));
        info.set_nameFull(cursor.getString(cursor.getColumnIndex("Name_full")));
        info.set_code(cursor.getString(cursor.getColumnIndex("Code")));
        info.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
        info.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
        boolean primaryBarcodeIsNull = cursor.isNull(cursor.getColumnIndex("PrimaryBarcode"));
        // The primary barcode, the one with BcType 10116 on the same stock object, is preferred
        // over the scanned one; the scanned barcode is used only when no primary row joined.
        info.set_barCode(primaryBarcodeIsNull ? cursor.getString(cursor.getColumnIndex("BarCode")) : cursor.getString(cursor.getColumnIndex("PrimaryBarcode")));
        // The column is selected as S.Sidd but read as "SIdd". This works because SQLite column
        // names compare case-insensitively.
        info.set_sidd(cursor.getInt(cursor.getColumnIndex("SIdd")));
        info.set_status(cursor.getInt(cursor.getColumnIndex("Status")));
        info.set_processType(processType);
        info.set_byPcs(cursor.getInt(cursor.getColumnIndex("by_pcs")) == 1);
        info.set_badSticker(cursor.getInt(cursor.getColumnIndex("bad_sticker")) == 1);
        info.set_forRemove(cursor.getInt(cursor.getColumnIndex("for_remove")) == 1);
        info.set_note(cursor.getString(cursor.getColumnIndex("Txt")));

        //Lokacija:
        info.set_customField1(cursor.getString(cursor.getColumnIndex("21011")));
        info.set_customField2(cursor.getString(cursor.getColumnIndex("21012")));
        info.set_customField3(cursor.getString(cursor.getColumnIndex("21013")));
        info.set_customField4(cursor.getString(cursor.getColumnIndex("21014")));
        info.set_customField5(cursor.getString(cursor.getColumnIndex("21015")));

        returnValue.add(info);
      }
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getInputCodeInfo");
      return null;
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Same return rules as getInputCodeInfo; only barcode type 1022 is matched.
   */
  public List<BarcodeScanInfo> getInputSmallAssetInfo(String barcode, Integer processType, MyMenu menu, Location additionalLocationParam) {
    Cursor cursor = null;
    try {
      List<BarcodeScanInfo> returnValue = new ArrayList<>();

      SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (db == null) return returnValue;

      String query = " SELECT DISTINCT I.Type AS AssetType, I.Name_Full, COALESCE(I.by_pcs, 0) AS by_pcs , COALESCE(B.Code, S.ObjectCode) AS Code, B.Firm, B.Type, B.BarCode, " +
          "COALESCE(S.Sidd, -1) AS SIdd, COALESCE(S.Status,1) AS Status, S.MWrite1 ";

      query += " FROM Barcode B ";
      query += " LEFT JOIN Stock S ON S.ObjectCode = B.Code AND S.ObjectFirm = B.Firm AND S.ObjectType = B.Type ";
      // The location filter sits in the LEFT JOIN, not the WHERE, so a barcode with no stock at
      // that location still returns a row, with SIdd -1 and Status 1 from the COALESCE defaults.
      query += (additionalLocationParam != null && additionalLocationParam.get_code() != null ? " AND S.LocCode = ? " : "");

      query += " LEFT JOIN Inventory I ON I.Code = B.Code AND I.Firm = B.Firm AND I.Type = B.Type ";
      query += " WHERE B.Barcode = ? AND B.Firm = ? AND B.Type IN (?) ";

      //Dodamo parametre z lokacijo:
      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      // This condition must match the one that adds "AND S.LocCode = ?" to the query; if they
      // differ, the number of bound values no longer matches the placeholders and rawQuery fails.
      if (additionalLocationParam != null && additionalLocationParam.get_code() != null)
        params.put("LocCode", additionalLocationParam.get_code());

      params.put("BarCode", barcode);
      params.put("Firm", String.valueOf(menu.get_firm()));
      params.put("Type", String.valueOf(1022));

      // The order of put calls fixes the bind order: LocCode must come first because its
      // placeholder sits in the JOIN, before the WHERE placeholders for BarCode, Firm and Type.
      // Reordering these or the query text silently binds values to the wrong columns.
      cursor = db.rawQuery(query, params.values().toArray(new String[params.values().size()]));

      while (cursor.moveToNext()) {
        BarcodeScanInfo info = new BarcodeScanInfo();

        info.set_assetType(cursor.getInt(cursor.getColumnIndex("AssetType")));
        info.set_nameFull(cursor.getString(cursor.getColumnIndex("Name_full")));
        info.set_code(cursor.getString(cursor.getColumnIndex("Code")));
        info.set_firm(cursor.getInt(cursor.getColumnIndex("Firm")));
        info.set_type(cursor.getInt(cursor.getColumnIndex("Type")));
        info.set_barCode(cursor.getString(cursor.getColumnIndex("BarCode")));
        info.set_sidd(cursor.getInt(cursor.getColumnIndex("SIdd")));
        info.set_status(cursor.getInt(cursor.getColumnIndex("Status")));
        // MWrite1 is the stored process type, and NULL becomes 2. It is kept only when status is
        // 2; for any other status the caller's processType replaces it.
        info.set_processType(cursor.isNull(cursor.getColumnIndex("MWrite1")) ? 2 : cursor.getInt(cursor.getColumnIndex("MWrite1")));
        if (info.get_status().intValue() != 2) {
          info.set_processType(processType);
        }
        info.set_byPcs(cursor.getInt(cursor.getColumnIndex("by_pcs")) == 1);

        returnValue.add(info);
      }

      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getInputSmallAssetInfo");
      return null;
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Returns null both when no stock row exists and when the stock row's location has no Locations
   * row, because of the inner JOIN.
   */
  public Location getLocationForStockSidd(int sidd) {
    Cursor cursor = null;
    try {
      Location returnValue = null;

      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getWritableDatabase();
      // Unlike the list queries, a missing database goes through the catch block and returns null
      // rather than an empty result.
      if (myWritableDb == null) throw new Exception("Failed to open database!");

      String query = " SELECT S.LocCode, S.LocFirm, S.LocType, L.Name_full, " +
          "L.CustomField1 AS '21011', " +
          "L.CustomField2 AS '21012', " +
          "L.CustomField3 AS '21013', " +
          "L.CustomField4 AS '21014', " +
          "L.CustomField5 AS '21015' ";

      query += " FROM stock S ";
      query += " JOIN Locations L ON L.Code = S.LocCode AND L.Firm = S.LocFirm AND L.Type = S.LocType ";
      query += " WHERE S.SIdd = ?";

      cursor = myWritableDb.rawQuery(query, new String[]{String.valueOf(sidd)});

      if (cursor.moveToFirst()) {
        returnValue = new Location();
        returnValue.set_code(cursor.getString(cursor.getColumnIndex("LocCode")));
        returnValue.set_firm(cursor.getInt(cursor.getColumnIndex("LocFirm")));
        returnValue.set_type(cursor.getInt(cursor.getColumnIndex("LocType")));
        returnValue.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));

        //Lokacija:
        returnValue.set_customField1(cursor.getString(cursor.getColumnIndex("21011")));
        returnValue.set_customField2(cursor.getString(cursor.getColumnIndex("21012")));
        returnValue.set_customField3(cursor.getString(cursor.getColumnIndex("21013")));
        returnValue.set_customField4(cursor.getString(cursor.getColumnIndex("21014")));
        returnValue.set_customField5(cursor.getString(cursor.getColumnIndex("21015")));
      }
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getLocationForStockSidd");
      return null;
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Never returns null on a normal run: with no owner row it returns an empty subject with type
   * 1005.
   */
  public MySubject getCategoryForStockSidd(int sidd) {
    Cursor cursor = null;
    try {
      MySubject returnValue = null;

      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (myWritableDb == null) throw new Exception("Failed to open database!");

      String query = " SELECT S.OwnCode, S.OwnFirm, S.OwnType, C.Name_full";

      query += " FROM Stock S ";
      query += " JOIN Customer C ON C.Code = S.OwnCode AND C.Firm = S.OwnFirm AND C.Type = S.OwnType ";
      query += " WHERE S.SIdd = ?";

      cursor = myWritableDb.rawQuery(query, new String[]{String.valueOf(sidd)});

      if (cursor.moveToFirst()) {
        returnValue = new MySubject();
        returnValue.set_code(cursor.getString(cursor.getColumnIndex("OwnCode")));
        returnValue.set_firm(cursor.getInt(cursor.getColumnIndex("OwnFirm")));
        returnValue.set_type(cursor.getInt(cursor.getColumnIndex("OwnType")));
        returnValue.set_title(cursor.getString(cursor.getColumnIndex("Name_full")));
      } else { //No category:
        returnValue = new MySubject();
        returnValue.set_type(1005);
      }
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getCategoryForStockSidd");
      return null;
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Collects the non-empty CValue texts of active (Status 1) variables of type 10134 for the
   * filter's firm.
   */
  public List<String> getNotesFromVariable(MyFilter filter) {
    List<String> returnValue = new ArrayList<>();

    try {
      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getReadableDatabase();
      if (myWritableDb == null) return returnValue;

      Cursor cursor;
      cursor = myWritableDb.rawQuery("SELECT Name, CValue" +
              " FROM Variable" +
              " WHERE Firm = ? AND Type = ?" +
              " AND Status = ?",
          new String[]{String.valueOf(filter.get_firm()), String.valueOf(10134), String.valueOf(1)});

      while (cursor.moveToNext()) {
        String cValue = cursor.getString(cursor.getColumnIndex("CValue"));
        if (cValue != null && !cValue.isEmpty()) {
          returnValue.add(cValue);
        }
      }
      // The cursor is closed only on success; if reading throws, it stays open, because there is
      // no finally here.
      closeCursor(cursor);
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getNotesFromVariable");
    }
    return returnValue;
  }
//endregion

  //region "Inventory:"
  public List<Integer> getInventoryAssetCounter(int myFirm, Location location) {
    List<Integer> returnValue = new ArrayList<>(); //total, checked, remaining
    int total = 0, checked = 0, remaining = 0;
    Cursor cursor = null;

    try {
      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getReadableDatabase();
      if (myWritableDb != null) {
        // An empty or null location code counts over every location instead of one.
        if (location != null && location.get_code() != null && !location.get_code().isEmpty()) {
          cursor = myWritableDb.rawQuery("SELECT COUNT(SIdd) FROM Stock " +
                  " WHERE ObjectFirm = ? AND ObjectType IN (?, ?) " +
                  " AND LocCode = ? AND LocFirm = ? AND LocType = ?",
              new String[]{String.valueOf(myFirm), String.valueOf(1012), String.valueOf(1022),
                  location.get_code(), String.valueOf(location.get_firm()), String.valueOf(location.get_type())});
          if (cursor.moveToNext()) {
            total = cursor.getInt(0);
          }
          closeCursor(cursor);

          cursor = myWritableDb.rawQuery("SELECT COUNT(SIdd) FROM Stock " +
                  " WHERE ObjectFirm = ? AND ObjectType IN (?, ?) " +
                  " AND LocCode = ? AND LocFirm = ? AND LocType = ? AND Status = ?",
              new String[]{String.valueOf(myFirm), String.valueOf(1012), String.valueOf(1022),
                  location.get_code(), String.valueOf(location.get_firm()), String.valueOf(location.get_type()), String.valueOf(2)});
          if (cursor.moveToNext()) {
            checked = cursor.getInt(0);
          }
        } else {
          cursor = myWritableDb.rawQuery("SELECT COUNT(SIdd) FROM Stock WHERE ObjectFirm = ? AND ObjectType IN (?, ?)", new String[]{String.valueOf(myFirm), String.valueOf(1012), String.valueOf(1022)});
          if (cursor.moveToNext()) {
            total = cursor.getInt(0);
          }
          closeCursor(cursor);

          cursor = myWritableDb.rawQuery("SELECT COUNT(SIdd) FROM Stock WHERE ObjectFirm = ? AND ObjectType IN (?, ?) AND Status = ?", new String[]{String.valueOf(myFirm), String.valueOf(1012), String.valueOf(1022), String.valueOf(2)});
          if (cursor.moveToNext()) {
            checked = cursor.getInt(0);
          }
        }
        // Checked means Status 2, a subset of total, so remaining can't go negative; for example
        // 40 total with 15 checked gives 25.
        remaining = total - checked;
      }
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "getInventoryAssetCounter");
    } finally {
      closeCursor(cursor);
    }

    returnValue.add(total);
    returnValue.add(checked);
    returnValue.add(remaining);
    return returnValue;
  }

  public ArrayList<ObjectPhoto> getObjectPhotoList(String code, int firm, int type) {
    Cursor cursor = null;
    ArrayList<ObjectPhoto> returnValue = new ArrayList<>();
    new ArrayList<>();

    try {
      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getWritableDatabase();
      // A null code returns an empty list without querying.
      if (myWritableDb == null || code == null) return returnValue;

      // rowid is aliased as ID so that deleteObjectPhoto can address the row later. The newest
      // photos come first.
      cursor = myWritableDb.rawQuery("SELECT rowid AS ID, * FROM ObjectPhoto WHERE Code = ? AND Firm = ? AND Type = ? ORDER BY DTCreation DESC",
          new String[]{String.valueOf(code), String.valueOf(firm), String.valueOf(type)});

      while (cursor.moveToNext()) {
        ObjectPhoto row = new ObjectPhoto();
        row.set_id(cursor.getInt(cursor.getColumnIndex("ID")));

        //Nastavimo datum:
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // DTCreation must be stored as "yyyy-MM-dd HH:mm:ss"; a row in any other format makes
        // parse throw, and the whole method then returns null.
        row.set_dtCreation(sdf.parse(cursor.getString(cursor.getColumnIndex("DTCreation"))));
        //Nastavimo sliko
        row.set_photo(cursor.getBlob(cursor.getColumnIndex("BinaryData")));

        returnValue.add(row);
      }
    } catch (Exception e) {
      CommonFunctions.crashlyticsLog(e, "getObjectPhotoList");
      return null;
    } finally {
      closeCursor(cursor);
    }

    return returnValue;
  }

  public boolean deleteObjectPhoto(int idRow) {
    SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
    if (db == null)
      return false;

    try {
      boolean returnValue;

      db.beginTransaction();

      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      params.put("rowid", String.valueOf(idRow));

      //Izbris:
      String whereClause = "rowid = ? ";
      long affects = db.delete("ObjectPhoto", whereClause, params.values().toArray(new String[params.values().size()]));
      // Throwing here skips setTransactionSuccessful, so endTransaction rolls the delete back and
      // the method returns false when no row, or more than one, matched.
      if (affects != 1) throw new Exception(MessageFormat.format("Rows affected for ObjectPhoto {0}.\nQuery should affect exactly 1", affects));

      db.setTransactionSuccessful();
      returnValue = true;
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "deleteObjectPhoto");
    } finally {
      db.endTransaction();
    }
    return false;
  }

  /**
   * Marks up to insertRowCount unsent photos, those with IsSent 0 or NULL, taking the oldest rowid
   * first, with isSentValue. It returns true even when no rows changed.
   */
  public boolean prepareNewObjectPhotoList(int insertRowCount, int isSentValue) {
    try {
      boolean returnValue;

      SQLiteDatabase myWritableDb = DatabaseHelper.getInstance(context).getWritableDatabase();
      if (myWritableDb == null) return false;

      ContentValues updateArguments = new ContentValues();
      updateArguments.put("IsSent", isSentValue);

      // The LIMIT is applied in a subquery because SQLite's UPDATE accepts LIMIT only when built
      // with a special compile option.
      String whereClause = "rowid IN (SELECT rowid FROM ObjectPhoto WHERE IsSent = ? OR IsSent IS NULL ORDER BY rowid ASC LIMIT ?)";
      String[] whereArgs = {String.valueOf(0), String.valueOf(insertRowCount)};

      myWritableDb.update("ObjectPhoto", updateArguments, whereClause, whereArgs);
      returnValue = true;
      return returnValue;
    } catch (Exception ex) {
      CommonFunctions.crashlyticsLog(ex, "prepareNewObjectPhotoList");
    }
    return false;
  }
//endregion
}
