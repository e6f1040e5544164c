package si.GARLENO.Database;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import java.io.File;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import si.GARLENO.Domain.Customer;
import si.GARLENO.Domain.DocInfo;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbComm {

	/**
	 * Ime baze
	 */
	public static String DATABASE_NAME = "mobos.db";

	Context context;


	/**
	 * Returns the customer named by linkToUpper, with the same firm and type, as the payer.
	 * Returns item itself when item is null, has no link, links to its own code, or the payer row
	 * is missing.
	 */
	public Customer getPayerForCustomer(Customer item) {
		Cursor cursor = null;
		Customer payer = null;
		// A customer whose link equals its own code is its own payer, so no lookup is done.
		if (item != null && item.get_linkToUpper() != null && !item.get_linkToUpper().isEmpty() && !item.get_linkToUpper().equals(item.get_code())) {
			SQLiteDatabase db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getReadableDatabase();
			if (db != null) {
				cursor = db.query("Customer",
						new String[]{"Name_full", "Address",
								"City", "Country",
								"TaxNumber",
								"DueDuration"},
						" Code = ? AND Firm = ? AND Type = ? ",
						new String[]{String.valueOf(item.get_linkToUpper()), String
								.valueOf(item.get_firm()), String
								.valueOf(item.get_type())}, null, null, null, null);

				//stranka je v tabeli
				if (cursor.moveToFirst()) {
					// Only the six selected columns are filled. Firm, code and type are copied
					// from item because the query already filters on them.
					payer = new Customer();
					payer.set_firm(item.get_firm());
					payer.set_code(item.get_linkToUpper());
					payer.set_type(item.get_type());
					payer.set_name_full(cursor.getString(cursor.getColumnIndex("Name_full")));
					payer.set_address(cursor.getString(cursor.getColumnIndex("Address")));
					payer.set_city(cursor.getString(cursor.getColumnIndex("City")));
					payer.set_country(cursor.getString(cursor.getColumnIndex("Country")));
					payer.set_taxNumber(cursor.getString(cursor.getColumnIndex("TaxNumber")));
					payer.set_dueDuration(cursor.getInt(cursor.getColumnIndex("DueDuration")));

				}
				cursor.close();
			}

		}
		if(payer != null)
			return payer;
		else
			return item;
	}


	/**
	 * Metoda vrne ID XML predloge za tiskanje
	 * @param document
	 * @return
	 */
	public String getPrintTemplateId(DocInfo document, Context context){
		// Returns an empty string when no Settings row matches, when the database is null, or when
		// the query throws.
		String template = "";
		try {
			String sql;

			SQLiteDatabase db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();

			if (db != null) {
				// prioriteta userIdx
				sql = " SELECT Settings.PrintTemplateIdd AS PrintTemplateIdd, " +
						"COALESCE(Settings.UserIdx, -999999) AS UserIdx " +
						"FROM Settings " +
						" WHERE Settings.PrintTemplateIdd IS NOT NULL " +
						"AND Settings.ErpDocIdd = ? " +
						"AND (Settings.UserIdx = " + String.valueOf(document.get_userIdx()) + " OR Settings.UserIdx IS NULL)" +
						" AND Settings.Sett_Type = " + String.valueOf(18003);

				Cursor c = db.rawQuery(
						sql,
						new String[]{String.valueOf(document.get_erpDocIdd())});

				// Rows arrive in no fixed order; a row whose UserIdx equals the document's user
				// stops the loop, so it wins. Otherwise the last non-null template read is kept,
				// which may come from a shared row with UserIdx NULL.
				boolean cont = true;  // kontrolira prehod na naslednji zapis v While zanki
				if (c.moveToFirst()) {
					do {
						if(!c.isNull(c.getColumnIndex("PrintTemplateIdd"))) {
							template = c.getString(c.getColumnIndex("PrintTemplateIdd"));

							if(!c.isNull(c.getColumnIndex("UserIdx"))) {
								if(c.getInt(c.getColumnIndex("UserIdx")) == document.get_userIdx()) {
									cont = false;
								}
							}
						}
					} while (cont && c.moveToNext());
				}
				c.close();
			}

		} catch (Exception err) {
			//todo: posreduj napako
			Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT).show();
		}
		return template;
	}

	/**
	 * Metoda vrne VSEBINO xml predloge
	 * @param document
	 * @return
	 */
	public String getPrintTemplate(DocInfo document, Context context){
		String sql = "";
		String template = "";
		try {

			SQLiteDatabase db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();

			if (db != null) {
				// prioriteta userIdx
				sql = " SELECT hex(PrintTemplates.Content) AS Content, " +
						"COALESCE(Settings.UserIdx, -999999) AS UserIdx " +
						"FROM Settings " +
						" LEFT JOIN PrintTemplates ON PrintTemplates.TemplateIdd = Settings.PrintTemplateIdd AND PrintTemplates.Firm = Settings.Firm" +
						" WHERE Settings.PrintTemplateIdd IS NOT NULL " +
						"AND Settings.ErpDocIdd = ? " +
						"AND (Settings.UserIdx = " + String.valueOf(document.get_userIdx()) + " OR Settings.UserIdx IS NULL)" +
						" AND Settings.Sett_Type = " + String.valueOf(18003);

				Cursor c = db.rawQuery(
						sql,
						new String[]{String.valueOf(document.get_erpDocIdd())});

				// Same rule as getPrintTemplateId: a row for the document's own user ends the
				// loop. Without one, the last row read wins.
				boolean cont = true;  // kontrolira prehod na naslednji zapis v While zanki
				if (c.moveToFirst()) {
					do {

						// The LEFT JOIN can leave Content NULL when no PrintTemplates row matches,
						// and such a row still overwrites template.
						template = c.getString(c.getColumnIndex("Content"));

						// UserIdx is COALESCEd to -999999, so a shared row compares as -999999 and
						// only ends the loop if the document's user index is that value.
						if(c.getInt(c.getColumnIndex("UserIdx")) == document.get_userIdx()) {
							cont = false;
						}

					} while (cont && c.moveToNext());
				}
				c.close();
			}

		} catch (Exception err) {
			//todo: posreduj napako
			Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT).show();
		}

		return template;
	}


	/**
	 * Joins the items with delim placed only between them. For ["a","b","c"] and "," the result is
	 * "a,b,c". An empty list gives "".
	 */
	static String join(List<String> list, String delim) {
		StringBuilder buf = new StringBuilder();
		Iterator<String> iter = list.iterator();
		while (iter.hasNext()) {
			buf.append(iter.next());
			if (!iter.hasNext()) {
				break;
			}
			buf.append(delim);
		}
		return buf.toString();
	}

	/**
	 * Metoda preveri ali ima odstranjevalec izbrano opcijo za google cloud messaging
	 * @return
	 */
	public boolean isGoogleCloudMessagingEnabled() {
		// Only IValue 1 counts as enabled. A missing row, a missing Settings table, a null IValue
		// (COALESCEd to 0) and any exception all give false.
		int ret = 0;
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			if (this.existsInDatabase("Settings", null)) {
				db = DatabaseHelper.getInstance(context).getReadableDatabase();
				if (db != null) {
					LinkedHashMap<String, String> whereClause = new LinkedHashMap();
					whereClause.clear();
					whereClause.put("Sett_Type", String.valueOf(10141));

					cursor = db.rawQuery(
							" SELECT COALESCE(IValue,0) IValue FROM Settings WHERE Sett_Type = ?",
							whereClause
									.values()
									.toArray(
											new String[whereClause.values()
													.size()]));

					if (cursor.moveToFirst()) {
						ret = cursor.getInt(cursor
								.getColumnIndex("IValue"));
						if (ret == 1)
							return true;
						else
							return false;
					} else
						return false;

				}
			} else
				return false;
		} catch (Exception ex) {
			CommonFunctions.crashlyticsLog(ex, "isGooCloudMessEnabled");
			return false;

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return false;
	}

	/**
	 * Metoda vrne šifro podjetja iz parametrov
	 * 
	 * @param firm
	 * @return int
	 */
	public int getCompanyID(int firm) {
		// Returns the IValue of the Sett_Type 202 row for this firm, -1 when the table, row or
		// value is missing, and -2 when the database is null or the query fails.
		int settingsIvalue = -2;
		SQLiteDatabase db = null;
		String[] whereclauseArray = {};
		Cursor cursor = null;
		try {
			if (!this.existsInDatabase("Settings", null)) {
				return -1;
			}

			db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context)
					.getReadableDatabase();

			if (db == null) {
				throw new Exception("db object is null");
			}

			LinkedHashMap<String, String> whereClause = new LinkedHashMap();
			whereClause.put("Firm", String.valueOf(firm));
			// The map keeps insertion order, so the values line up with the "Firm = ? AND
			// Sett_Type = ?" placeholders. Reordering the puts swaps the bindings.
			whereClause.put("Sett_type","202");
			whereclauseArray = whereClause.values().toArray(
					new String[whereClause.values().size()]);

			cursor = null;
			String col_name  = "IValue";


			cursor = db.query("Settings", new String[] {"IValue"},
					"Firm = ? AND Sett_Type = ?",
					whereclauseArray, null, null, null);
			if (cursor.moveToFirst()) {
				if (!cursor.isNull(cursor.getColumnIndex(col_name)))
					settingsIvalue = cursor.getInt(cursor.getColumnIndex(col_name));
				else
					settingsIvalue = -1;
			}
			else
				settingsIvalue = -1;

		} catch (Exception ex) {
			CommonFunctions.crashlyticsLog(ex, "getCompanyID");
			settingsIvalue = -2;
		} finally {

			closeCursor(cursor);
		}
		return settingsIvalue;
	}

	/**
	 * Metoda vrne zadnjo uporabljeno stevilko dokumenta
	 * 
	 * @param header
	 * @return int
	 */
	public int getLastUsedDocumentNumber(DocInfo header) {
		// Derived from the next number, so a next number of 15 means 14 was the last used.
		int max = getNextDocNumber(header);
		return max - 1;
	}

	public int getLastUsedERPDocumentNumber(DocInfo header){
		int max = getNextErpDocNumber(header);
		return max - 1;
	}

	/**
	 * Metoda vrne SettIdd iz Settings tabele glede na sifro ERP dokumenta
	 * 
	 * @param header
	 * @return int
	 */
	public int getSettIddForDocNumber(DocInfo header) {
		// Looks up the Sett_Type 10106 row for the terminal first. Only if none exists does it
		// fall back to a 10101 or 10100 row for the user, firm and DT2_Idd. It returns -1 when
		// nothing is found or on error.
		int settIdd = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
			
			
			if (db != null) {

				cursor = db.query("Settings",
						new String[] {"SettIdd"},
						"Doc_Type = ? AND ERPDocIdd = ? AND TerminalIdx = ? AND Sett_Type = ? ",
						new String[] { String.valueOf(header.get_docType()), String.valueOf(header.get_erpDocIdd()), String.valueOf(header.get_terminalIdx()), String.valueOf(10106)},
						null, null, null, null);
				
				// A found row whose SettIdd is null or empty leaves settIdd at 0, not -1, so that
				// case is not logged below.
				if(cursor.moveToFirst()){
					String settiddString = cursor.getString(0);
					if(settiddString != null && !settiddString.equals(""))
						settIdd = Integer.parseInt(settiddString);
				}else {
					// This reassigns cursor without closing the first query's cursor. Only the
					// second cursor is closed in finally.
					cursor = db.query("Settings",
							new String[]{"SettIdd"},
							"(Sett_Type = ? OR Sett_Type = ?) AND ErpDocIdd = ? AND UserIdx = ? AND Firm = ? AND DT2_Idd = ?",
							new String[]{String.valueOf(10101),String.valueOf(10100), String.valueOf(header.get_erpDocIdd()), String.valueOf(header.get_userIdx()), String.valueOf(header.get_firm()), String.valueOf(header.get_dt2Idd())},
							null, null, null, null);

					if (cursor.moveToFirst()) {

						String settiddString = cursor.getString(0);
						if (settiddString != null && !settiddString.equals(""))
							settIdd = Integer.parseInt(settiddString);
					} else {
						settIdd = -1;
					}
				}
			} else {
				settIdd = -1;
			}
		} catch (Exception err) {
			settIdd = -1;
			CommonFunctions.crashlyticsLog(err, "getSettIddForDocNumber");
		} finally {
			closeCursor(cursor);
		}


		// The -1 outcomes are logged here, after the cursor is closed, with the keys used in the
		// fallback lookup.
		if (settIdd == -1) {
			CommonFunctions.crashlyticsLog(new Exception(
					"Napaka pri pridobivanju nove vrednosti " + "SettIdd"
							+ " v tabeli " + "Settings" + "! "
							+ "(Ne najdem primarnega ključa: " + "ERPDOCIDD"
							+ " = '" + header.get_erpDocIdd() + "'; "
							+ "FIRM" + " = '" + header.get_firm() + "'; "
							+ "USERIDX" + " = '" + header.get_userIdx()
							+ "')"), "getSettIddForDocNumber");
		}
		return settIdd;
	}

	/**
	 * Returns (IValue, year) from the Variable row with Firm -1 and Type 1. It falls back to (0,
	 * current calendar year) when the table or row is missing, either value is null, CValue is not
	 * all digits, or an error occurs.
	 */
	public Pair<Integer, Integer> getCurrentYear() {

		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getReadableDatabase();
			if (db != null) {
				if (this.existsInDatabase("Variable", null)) {
					String[] whereclauseArray = {};
					String queryText = "";
					LinkedHashMap<String, String> whereClause = new LinkedHashMap();

					whereClause.put("Firm", String.valueOf(-1));
					whereClause.put("Type", String.valueOf(1));
					whereclauseArray = whereClause.values().toArray(
							new String[whereClause.values().size()]);
					queryText = " SELECT IValue, CValue FROM Variable WHERE ";
					queryText += "Firm = ? AND Type = ? ";
					cursor = db.rawQuery(queryText, whereclauseArray);

					if (cursor.moveToFirst()) {

						int pos0=0, pos1=0;
						if (!cursor.isNull(cursor.getColumnIndex("IValue")) && !cursor.isNull(cursor.getColumnIndex("CValue"))){
							pos0 = cursor.getColumnIndex("IValue");
							pos1 = cursor.getColumnIndex("CValue");
						} else {
							return Pair.create(0,Calendar.getInstance().get(Calendar.YEAR));
						}

						int iValue = cursor.getInt(pos0);
						String sValue = cursor.getString(pos1);
						// isDigitsOnly is true for an empty string, and parseInt then throws. The
						// catch turns that into the fallback pair.
						if(TextUtils.isDigitsOnly(sValue))
							return Pair.create(iValue, Integer.parseInt(sValue));
						else
							return Pair.create(0, Calendar.getInstance().get(Calendar.YEAR));

					}
				} else {
					return Pair.create(0,Calendar.getInstance().get(Calendar.YEAR));
				}
			}
		} catch (Exception ex) {
			CommonFunctions.crashlyticsLog(ex, "getCurrentYear");
		} finally {
			closeCursor(cursor);
		}
		return Pair.create(0,Calendar.getInstance().get(Calendar.YEAR));
	}

	/**
	 * Lists unsent document heads, those with Status NULL, 1 or 2, as "ident: head Status:n". It
	 * returns an empty list when the database file or the Head table is missing, and null on
	 * error.
	 */
	public List<String> getAllUnsentHeadsHumanReadable(List<Integer> docTypes, Activity activity) {
		List<String> headers = new LinkedList<String>();

		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			File database = new File(context.getExternalFilesDir(null), "databases");
			String dbName = DATABASE_NAME;

			// The path comes out as ".../databases//mobos.db", with a doubled separator, under the
			// external files directory.
			File check = new File(database + "/" + File.separator + dbName);

			if (!check.exists()) {
				Log.i("Ni baze", "OK");
				return headers;
			}


			db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
			if (db == null) {
				throw new Exception("Instanca baze SQLite je NULL v funkciji getAllUnsentHeads");
			}



			// Checks first that the Head table exists, so a fresh database gives an empty list
			// instead of a query error.
			cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type=\'table\' AND name='Head'",
					new String[0]);

			if(cursor.moveToFirst()){
			
			StringBuffer buffer = new StringBuffer();
			
			
			String typesString = "";
			
			
			if(docTypes != null){
				
				
				for(int i = 0; i < docTypes.size(); i++){
					buffer.append(String.valueOf(docTypes.get(i)));
					buffer.append(",");
				}
				
				typesString = buffer.toString();
				// Strips the trailing comma, so [3,7] gives "3,7". A null or empty list adds no
				// DocType filter at all, so every type is listed.
				typesString = typesString.replaceAll(",$", "");
			}
			
			
			

				// With the LEFT JOIN, a head without a Types row makes the whole concatenation
				// NULL in SQLite. A NULL Status does the same.
				String query = " SELECT (Types.DocumentIdent || \": \" || Head.Head || \" Status:\" || Head.Status) as Head FROM Head Head "
					+ " LEFT JOIN Types Types ON Head.DocType = Types.Type WHERE (Head.Status IS NULL OR Head.Status = ? OR Head.Status = ?) "
					+ (!typesString.equals("") ? " AND Head.DocType IN (" + typesString + ")" : "");
					query += " ORDER BY Head.Type, Head.DTCreation ASC";

			cursor = db.rawQuery(query, new String[] { String.valueOf(1), String.valueOf(2) });

				if (cursor.moveToFirst()) {
					do {
						headers.add(cursor.getString(cursor.getColumnIndex("Head")));
					} while(cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getAllUnsentHeads");
			return null;
		} finally {
			closeCursor(cursor);
		}

		return headers;
	}

		public List<String> getAllUnsentHeadsHumanReadable_v2(List<Integer> docTypes, Activity activity) {
			List<String> headers = new LinkedList<String>();

			SQLiteDatabase db = null;
			Cursor cursor = null;

			try {
				// The only difference from the method above is that the file checked is the
				// database name stored in preferences, falling back to "mobos.db". The query
				// itself still goes through DatabaseHelper.
				String dbName = PreferenceManager.getDefaultSharedPreferences(activity).getString("selected_database", "");


				if(dbName.equals("")) {
					dbName = "mobos.db";
				}


				File database = new File(context.getExternalFilesDir(null), "databases");

				File check = new File(database + "/" + File.separator + dbName);

				if (!check.exists()) {
					Log.i("Ni baze", "OK");
					return headers;
				}


				db = si.GARLENO.Database.DbComm.DatabaseHelper.getInstance(context).getWritableDatabase();
				if (db == null) {
					throw new Exception("Instanca baze SQLite je NULL v funkciji getAllUnsentHeads");
				}


				cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type=\'table\' AND name='Head'",
                        new String[0]);

				if(cursor.moveToFirst()){

					StringBuffer buffer = new StringBuffer();


					String typesString = "";


					if(docTypes != null){


						for(int i = 0; i < docTypes.size(); i++){
							buffer.append(String.valueOf(docTypes.get(i)));
							buffer.append(",");
						}

						typesString = buffer.toString();
						typesString = typesString.replaceAll(",$", "");
					}





					String query = " SELECT (Types.DocumentIdent || \": \" || Head.Head || \" Status:\" || Head.Status) as Head FROM Head Head "
							+ " LEFT JOIN Types Types ON Head.DocType = Types.Type WHERE (Head.Status IS NULL OR Head.Status = ? OR Head.Status = ?) "
							+ (!typesString.equals("") ? " AND Head.DocType IN (" + typesString + ")" : "");
					query += " ORDER BY Head.Type, Head.DTCreation ASC";

					cursor = db.rawQuery(query, new String[] { String.valueOf(1), String.valueOf(2) });

					if (cursor.moveToFirst()) {
						do {
							headers.add(cursor.getString(cursor.getColumnIndex("Head")));
						} while(cursor.moveToNext());
					}

				}
			} catch (Exception e) {
				CommonFunctions.crashlyticsLog(e, "getAllUnsentHeads");
				return null;
			} finally {
				closeCursor(cursor);
			}

			return headers;


	}



}
