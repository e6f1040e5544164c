package si.GARLENO.Database;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.BData;
import si.GARLENO.Domain.Barcode;
import si.GARLENO.Domain.Customer;
import si.GARLENO.Domain.DelNote;
import si.GARLENO.Domain.DocInfo;
import si.GARLENO.Domain.Document;
import si.GARLENO.Domain.Documents_Stock_link;
import si.GARLENO.Domain.ErpHeads;
import si.GARLENO.Domain.Head;
import si.GARLENO.Domain.HeadFiscalSi;
import si.GARLENO.Domain.HeadLinkErpHeads;
import si.GARLENO.Domain.Head_Object;
import si.GARLENO.Domain.InventoryDocument;
import si.GARLENO.Domain.Position;
import si.GARLENO.Domain.Product;
import si.GARLENO.Domain.Settings;
import si.GARLENO.Domain.SettingsERPDoc;
import si.GARLENO.Domain.Stock;
import si.GARLENO.Domain.StockProductPair;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbComm {

	Context context;
	
	//////////////// sending documents
	public LinkedList<Document> getAllUnsentDocuments(List<Integer> typ_docTypeList, int terminalIdx, int userIdx) {
		
		LinkedList<Document> returnDocumentList = new LinkedList<Document>();
		Cursor cursor = null;
		
		try {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
				if (db == null)
					throw new Exception("db is null");
				
				// Null entries in the type list are skipped, so an empty or all-null list gives an
				// empty result.
				for (Integer typ_docType : typ_docTypeList) {
					if (typ_docType == null) continue;

				// get head
				cursor = db.rawQuery(" SELECT Head.* FROM Head Head "
						+ " LEFT JOIN Types Types ON Head.DocType = Types.Type "
				+ " WHERE (Head.Status IS NULL OR Head.Status = ? OR Head.Status = ?) AND  Head.DocType = ? "
				+ " ORDER BY Type, DTCreation ASC",
					new String [] { String.valueOf(1), String.valueOf(2),  String.valueOf(typ_docType)});

				// create a document list
				if (cursor.moveToFirst()) {
					HashMap<String, Integer> headHashMap = CommonFunctions.getTableToClassMapping(cursor, Head.class);
					// Heads count as unsent when Status is NULL, 1 or 2. Within a type they come
					// ordered by creation time.
					do {
						Head head = null;
						Document document = new Document();
						
						head = (Head) CommonFunctions.getClassFromCursor(cursor, Head.class, headHashMap);
						
						// heads of doc type 10031 in status 1 are not sent
						if (head != null && !(head.get_docType() == 10031 && head.get_status().intValue() == 1)) {
							// This placeholder customer holds only the key fields (code, firm,
							// type). The lookup below uses them to load the full Customer row, and
							// the placeholder stays if no row matches.
							Customer customer = new Customer();
							customer.set_code(head.get_code());
							customer.set_firm(head.get_firm());
							customer.set_type(head.get_type());
							head.set_customer(customer);

							document.set_head(head);
							
							// add document to the list
							returnDocumentList.add(document);
						}
						
					} while(cursor.moveToNext());
				}
				}
				
				
				// Get Header data for each document
				for (int i = 0; i < returnDocumentList.size(); i++) {
					// get Customer
					LinkedHashMap<String, String> whereClauseHashMap = new LinkedHashMap<String, String>();
					// The LinkedHashMap keeps insertion order, so the values array lines up with
					// the ? placeholders. Reordering the put calls would bind parameters to the
					// wrong columns.
					if (returnDocumentList.get(i).get_head().get_customer() != null) {
						
					whereClauseHashMap.put("Code", returnDocumentList.get(i).get_head().get_customer().get_code());
					whereClauseHashMap.put("Firm", String.valueOf(returnDocumentList.get(i).get_head().get_customer().get_firm()));
					whereClauseHashMap.put("Type", String.valueOf(returnDocumentList.get(i).get_head().get_customer().get_type()));					
					
									
					cursor = db.rawQuery(" SELECT Customer.* FROM Customer " + 
										 " WHERE Customer.Code = ? AND Customer.Firm = ? AND Customer.Type = ? ",
										 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					if (cursor.moveToFirst()) {
						HashMap<String, Integer> customerHashMap = CommonFunctions.getTableToClassMapping(cursor, Customer.class);
						Customer customer = (Customer) CommonFunctions.getClassFromCursor(cursor, Customer.class, customerHashMap);
						if (customer != null) {
							returnDocumentList.get(i).get_head().set_customer(customer);
						}
					}
					
					}
					
					// get ErpHeads & head link erp heads
					whereClauseHashMap = new LinkedHashMap<String, String>();
					// This Head/Firm/DocType map is reused as the parameter array by every later
					// per-document query. Those queries must keep the same placeholder order.
					whereClauseHashMap.put("Head", returnDocumentList.get(i).get_head().get_head());
					whereClauseHashMap.put("Firm", String.valueOf(returnDocumentList.get(i).get_head().get_firm()));
					whereClauseHashMap.put("DocType", String.valueOf(returnDocumentList.get(i).get_head().get_docType()));
					
					cursor = db.rawQuery(" SELECT ErpHeads.*, HL.LinkIdd FROM ERPHeads ERPHeads " + 
										 " JOIN HeadLinkErpHeads HL ON ERPHeads.EHidd = HL.EHidd " + 
										 " WHERE HL.Head = ? AND HL.Firm = ? AND HL.DocType = ? ",
										 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<ErpHeads> returnErpHeadses = new LinkedList<ErpHeads>();
					while (cursor.moveToNext()) {
						HashMap<String, Integer> erpHeadsHashMap = CommonFunctions.getTableToClassMapping(cursor, ErpHeads.class);
						ErpHeads erpHeads = (ErpHeads) CommonFunctions.getClassFromCursor(cursor, ErpHeads.class, erpHeadsHashMap);
						if (erpHeads != null) {
							// The ERP head linked with LinkIdd 1 supplies the document's
							// erpDocIdd. This must run before the Settings query and the DocInfo
							// below, which read that value. If no such link exists, erpDocIdd
							// keeps whatever default Document has.
							if (erpHeads.get_linkIdd() == 1) {
								returnDocumentList.get(i).set_erpDocIdd(erpHeads.get_erpDocIdd());
							}
							returnErpHeadses.add(erpHeads);
						}
					}
					returnDocumentList.get(i).set_erpHeads(returnErpHeadses);
					
					cursor = db.rawQuery(" SELECT HLEH.* FROM HeadLinkErpHeads HLEH " + 
							 " WHERE HLEH.Head = ? AND HLEH.Firm = ? AND HLEH.DocType = ? ",
							 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<HeadLinkErpHeads> returnHeadLinkErpHeadses = new LinkedList<HeadLinkErpHeads>();
					while (cursor.moveToNext()) {
						HashMap<String, Integer> headLinkErpHeadsHashMap = CommonFunctions.getTableToClassMapping(cursor, HeadLinkErpHeads.class);
						HeadLinkErpHeads headLinkErpHeads = (HeadLinkErpHeads) CommonFunctions.getClassFromCursor(cursor, HeadLinkErpHeads.class, headLinkErpHeadsHashMap);
						returnHeadLinkErpHeadses.add(headLinkErpHeads);
					}
					returnDocumentList.get(i).set_headLinkErpHeads(returnHeadLinkErpHeadses);

					// get DelNote
					cursor = db.rawQuery(" SELECT DelNote.* FROM DelNote DelNote " + 
										 " WHERE DelNote.Head = ? AND DelNote.Firm = ? AND DelNote.DocType = ? ",
										 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<DelNote> returnDelNotes = new LinkedList<DelNote>();
					while (cursor.moveToNext()) {
						HashMap<String, Integer> delNoteHashMap = CommonFunctions.getTableToClassMapping(cursor, DelNote.class);
						DelNote delNote = (DelNote) CommonFunctions.getClassFromCursor(cursor, DelNote.class, delNoteHashMap);
						returnDelNotes.add(delNote);
					}
					returnDocumentList.get(i).set_delNote(returnDelNotes);

					
					// Get Position data & create product object for each position line
					cursor = db.rawQuery(" SELECT Position.* FROM Position Position " + 
							 " WHERE Position.Head = ? AND Position.Firm = ? AND Position.DocType = ? ",
							 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<Position> returnPositions = new LinkedList<Position>();
					if (cursor.moveToFirst()) {
						HashMap<String, Integer> positionHashMap = CommonFunctions.getTableToClassMapping(cursor, Position.class);
						do {
							Position position = (Position) CommonFunctions.getClassFromCursor(cursor, Position.class, positionHashMap);
							if (null!=position) {
								position.set_product(new Product());
								// The product on a position carries only the Code and Type columns
								// of the Position row itself. It is not loaded from a product
								// table.
								position.get_product().set_code(cursor.getString(cursor.getColumnIndex("Code")));
								position.get_product().set_type(cursor.getInt(cursor.getColumnIndex("Type")));
								position.set_notes(cursor.getString(cursor.getColumnIndex("Notes")));							
								position.set_changed(cursor.isNull(cursor.getColumnIndex("Changed")) ? null : cursor.getInt(cursor.getColumnIndex("Changed")) );
								returnPositions.add(position);
							}
						} while (cursor.moveToNext());						
					}
					returnDocumentList.get(i).set_positions(returnPositions);
					
					
					//get Stock List
					cursor = db.rawQuery(" SELECT DSL.* FROM Documents_Stock_link DSL " + 
							 " WHERE  DSL.Head = ? AND DSL.Firm = ? AND DSL.DocType = ? ",
							 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<Documents_Stock_link> returnDocuments_Stock_links = new LinkedList<Documents_Stock_link>();
					if (cursor.moveToFirst()) {
						HashMap<String, Integer> documentsStockLInkHashMap = CommonFunctions.getTableToClassMapping(cursor, Documents_Stock_link.class);
						do {
							Documents_Stock_link documents_Stock_link = (Documents_Stock_link) CommonFunctions.getClassFromCursor(cursor, Documents_Stock_link.class, documentsStockLInkHashMap);
							returnDocuments_Stock_links.add(documents_Stock_link);
						} while(cursor.moveToNext());
					}
					returnDocumentList.get(i).set_documentsStocklink(returnDocuments_Stock_links);

					
					cursor = db.rawQuery(" SELECT S.* FROM Documents_Stock_link SL " + 
							 " JOIN Stock S ON S.SIdd = SL.SIdd " +
							 " WHERE SL.Head = ? AND SL.Firm = ? AND SL.DocType = ?",
							 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
					LinkedList<StockProductPair> returnStockProductPairList = new LinkedList<StockProductPair>();
					if (cursor.moveToFirst()) {
						HashMap<String, Integer> stockHashMap = CommonFunctions.getTableToClassMapping(cursor, Stock.class);
						do {
							StockProductPair tempStockProduct = new StockProductPair();
						
							Stock stock = (Stock) CommonFunctions.getClassFromCursor(cursor, Stock.class, stockHashMap);
							// ChangeDateTime must match "yyyy-MM-dd HH:mm:ss". A value that fails
							// to parse throws and makes the whole method return null.
							stock.set_changeDateTime(cursor.getString(cursor.getColumnIndex("ChangeDateTime")) != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(cursor.getString(cursor.getColumnIndex("ChangeDateTime"))) : null);
							
							Product product = new Product();
							// The product here is built from the Stock row's Object* columns,
							// paired with that same Stock row.
							product.set_code(cursor.getString(cursor.getColumnIndex("ObjectCode")));
							product.set_firm(cursor.getInt(cursor.getColumnIndex("ObjectFirm")));
							product.set_type(cursor.getInt(cursor.getColumnIndex("ObjectType")));
							product.set_unitType(cursor.getInt(cursor.getColumnIndex("ObjectUnit1")));
							product.set_status(cursor.getInt(cursor.getColumnIndex("Status")));
							
							tempStockProduct.set_stock(stock);
							tempStockProduct.set_product(product);
							
							returnStockProductPairList.add(tempStockProduct);
						} while (cursor.moveToNext());
					}
					
					// get Barcode data
					cursor = db.rawQuery(" SELECT Barcode.* FROM Documents_Stock_link DSL "
								+ " JOIN Stock S ON DSL.SIdd = S.SIdd "
								+ " JOIN Barcode Barcode ON S.SIdd = Barcode.SIdd "							
								+ " WHERE DSL.Head = ? AND DSL.Firm = ? AND DSL.DocType = ? "
								+ " AND Barcode.SIdd IS NOT NULL ",
									 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
						
						LinkedList<Barcode> returnBarcodeList = new LinkedList<Barcode>();
						while (cursor.moveToNext()) {
							HashMap<String, Integer> barcodeHashMap = CommonFunctions.getTableToClassMapping(cursor, Barcode.class);
							Barcode barcode = (Barcode) CommonFunctions.getClassFromCursor(cursor, Barcode.class, barcodeHashMap);
							returnBarcodeList.add(barcode);
						}
						returnDocumentList.get(i).set_barcode(returnBarcodeList);

						// get DT2_Idd from Settings; with several rows, the one whose doc setting prefix matches the head
						
						cursor = db.rawQuery(" SELECT S.DT2_Idd, D.CValue FROM Settings S "
								+ " LEFT JOIN DocSettings D ON S.DT2_Idd = D.DT2_Idd AND S.Firm = D.Firm AND D.Type = ? "
								+ " WHERE S.UserIdx = ? AND (S.Sett_Type = ? OR S.Sett_Type = ?) AND S.Firm = ? AND S.ErpDocIdd = ?",
								new String [] {String.valueOf(15001), String.valueOf(userIdx), String.valueOf(10101), String.valueOf(10100), 
														String.valueOf(returnDocumentList.get(i).get_head().get_firm()), String.valueOf(returnDocumentList.get(i).get_erpDocIdd())});

						// "-1" remains when no Settings row matches. A row whose DT2_Idd is null
						// or empty yields "0".
						String dt2Idd = "-1";
						// With several rows, the first row whose CValue, minus every "X", is a
						// prefix of the head number wins. For example, CValue "XX25" gives prefix
						// "25", which matches head "25001". Rows with empty CValue are skipped for
						// matching but still overwrite dt2Idd. If nothing matches, the last row's
						// DT2_Idd is used.
						if (cursor.getCount() > 1) {												
							while (cursor.moveToNext()) {
								dt2Idd = cursor.getString(0);
								if (dt2Idd == null || dt2Idd.isEmpty()) {
									dt2Idd = "0";
								}							
								if (cursor.getString(1) == null || cursor.getString(1).isEmpty()) {
									continue;
								}
								// An empty result of replace would match every head, for example a
								// CValue of only "X" characters.
								if (returnDocumentList.get(i).get_head().get_head().startsWith((cursor.getString(1)).replace("X", ""))) {
									break;
								}
							}
						} else {
							if (cursor.moveToFirst()) {
								dt2Idd = cursor.getString(0);
								if (dt2Idd == null || dt2Idd.isEmpty()) {
									dt2Idd = "0";
								}
							} 
						}

						// get BData
						cursor = db.rawQuery(" SELECT BData.* FROM BData BData WHERE BData.Head = ? AND BData.Hea_Firm = ? AND BData.DocType = ?",
								  whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
						
						List<BData> returnBDatas = new ArrayList<BData>();
						if (cursor.moveToFirst()) {
							HashMap<String, Integer> bDataHashMap = CommonFunctions.getTableToClassMapping(cursor, BData.class);
							do {
								BData bData = (BData) CommonFunctions.getClassFromCursor(cursor, BData.class, bDataHashMap);
								if(bData != null) {
									bData.set_binaryData(cursor.isNull(cursor.getColumnIndex("BinaryData")) ? null : cursor.getBlob(cursor.getColumnIndex("BinaryData")));
									returnBDatas.add(bData);
								}
							} while (cursor.moveToNext());
						}
						returnDocumentList.get(i).set_bData(returnBDatas);
						
						// get HeadFiscalSi
						cursor = db.rawQuery(" SELECT HeadFiscalSi.* FROM HeadFiscalSi WHERE Head = ? AND Firm = ? AND DocType = ? ",
										 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
						
						// Only the first HeadFiscalSi row is used. With no row, the document's
						// value is left unset.
						if (cursor.moveToFirst()) {
							HashMap<String, Integer> headFiscalSiHashMap = CommonFunctions.getTableToClassMapping(cursor, HeadFiscalSi.class);
							HeadFiscalSi headFiscalSi = (HeadFiscalSi) CommonFunctions.getClassFromCursor(cursor, HeadFiscalSi.class, headFiscalSiHashMap);
							returnDocumentList.get(i).set_headFiscalSi(headFiscalSi);
						}				
						
						// get Head_Object
						cursor = db.rawQuery(" SELECT * FROM Head_Object WHERE Head = ? AND Head_Firm = ? AND Head_DocType = ?",
												 whereClauseHashMap.values().toArray(new String[whereClauseHashMap.values().size()]));
								
								LinkedList<Head_Object> returnHeadObjectList = new LinkedList<Head_Object>();
								if (cursor.moveToFirst()) {
									HashMap<String, Integer> headObjectHashMap = CommonFunctions.getTableToClassMapping(cursor, Head_Object.class);
									do {
										Head_Object headObject = (Head_Object) CommonFunctions.getClassFromCursor(cursor, Head_Object.class, headObjectHashMap);
										returnHeadObjectList.add(headObject);
									} while(cursor.moveToNext());
								}
								returnDocumentList.get(i).set_headObject(returnHeadObjectList);
								
						returnDocumentList.get(i).setStockProductPairs(returnStockProductPairList);
						
						// create settings data
						DocInfo docInfo = new DocInfo();
						docInfo.set_erpDocIdd(returnDocumentList.get(i).get_erpDocIdd());
						docInfo.set_docType(returnDocumentList.get(i).get_head().get_docType());
						docInfo.set_terminalIdx(terminalIdx);
						docInfo.set_userIdx(userIdx);
						docInfo.set_firm(returnDocumentList.get(i).get_head().get_firm());
						// dt2Idd must be an integer string. Otherwise parseInt throws and the
						// whole list is lost.
						docInfo.set_dt2Idd(Integer.parseInt(dt2Idd));
						
						returnDocumentList.get(i).set_settings(new Settings());
						// The numbering values depend on erpDocIdd and dt2Idd resolved above, so
						// they must stay after those steps.
						returnDocumentList.get(i).get_settings().set_settIdd(getSettIddForDocNumber(docInfo));
						returnDocumentList.get(i).get_settings().set_iValue(getLastUsedDocumentNumber(docInfo));
											
						// create settings ERP data
						returnDocumentList.get(i).set_settingsERPDoc(new SettingsERPDoc());
						returnDocumentList.get(i).get_settingsERPDoc().set_firm(returnDocumentList.get(i).get_head().get_firm());
						returnDocumentList.get(i).get_settingsERPDoc().set_erpDocIdd(returnDocumentList.get(i).get_erpDocIdd());				
						returnDocumentList.get(i).get_settingsERPDoc().set_lastUsedDocumentNumber(getLastUsedERPDocumentNumber(docInfo));
				}
			
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getAllUnsentDocuments");
			return null;
		} finally {
			closeCursor(cursor);
		}
		
		
		return returnDocumentList;
	}
	
	/**
	 * Returns the next free SIdd as MAX(SIdd)+1. For example, a max of 41 gives 42. An empty Stock
	 * table gives 1 through COALESCE, and so does any error.
	 */
	public int getNextSidd() {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			if (db == null) {
				throw new Exception("Error in getNextSidd - db object is null");
			}
			// Two callers running this before either inserts would both get the same value. The id
			// is only reserved once a Stock row is inserted.
			cursor = db.rawQuery(" SELECT COALESCE((MAX(SIdd) + 1), 1) AS SIdd FROM Stock", null);
			if (cursor.moveToFirst()) {
				return cursor.getInt(cursor.getColumnIndex("SIdd"));
			}
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getNextSidd");
		} finally {
			closeCursor(cursor);
		}
		return 1;
	}
	
	/**
	 * Stores a photo for the asset's inventory object in ObjectPhoto. Returns true only when a row
	 * was inserted. Returns false for a null db, asset or inventory, an empty buffer, or any
	 * error, which is logged.
	 */
	public boolean insertPicture(byte[] buffer, Asset asset, int termIdx) {
		boolean returnBool = false;
		SQLiteDatabase db = null;

		try {
			db = DatabaseHelper.getInstance(context).getWritableDatabase();
			if (db == null || asset == null || asset.get_inventory() == null)
				return returnBool;
			// insert picture
			ContentValues contentValues = new ContentValues();
			// An empty buffer inserts nothing and returns false. A null buffer throws here and is
			// caught, also giving false.
			if (buffer.length > 0) {
				contentValues.put("BinaryData", buffer);
				contentValues.put("Code", asset.get_inventory().get_code());
				contentValues.put("Firm", asset.get_inventory().get_firm());
				contentValues.put("Type", asset.get_inventory().get_type());
				contentValues.put("TerminalIdx", termIdx);
				contentValues.put("UserIdx", asset.get_userIdx());
				contentValues.put("DTCreation", new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
				// IsSent is stored as NULL so the new photo counts as not yet sent.
				contentValues.putNull("IsSent");
				long result = db.insert("ObjectPhoto", null, contentValues);
				// SQLiteDatabase.insert returns -1 on failure instead of throwing, so the result
				// is checked here.
				if (result == -1) {
					throw new Exception(MessageFormat.format(
							"Error inserting photo. Result of insert id = '{0}'", result));
				}
				returnBool = true;
			}
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "insertPicture");
		}
		return returnBool;
	}
	
	/**
	 * Collects all pending inventory changes into one InventoryDocument. If the database file is
	 * missing or the Inventory check fails, an empty document is returned, not null. Null comes
	 * back only on an exception.
	 */
	public InventoryDocument getInventoryChanges() {
		InventoryDocument returnData = null;
		
		try {
			returnData = new InventoryDocument();
			
			String dbPath = getDatabasePath(context);

			// The file check comes first so the following queries are not run against a database
			// file that does not exist.
			if(dbPath != null && new File(dbPath).exists() && existsInDatabase("Inventory", null)) {

				returnData.set_invBarCode(getBarcodeChangesList());

				returnData.set_invInventory(getInventoryChangesList());

				returnData.set_invStock(getStockChangesList());

				returnData.set_invObjectPhoto(getAllObjectPhotoList());

				returnData.set_invInventorySignature(getAllInventorySignatureList());

				returnData.set_invSignatureStockLink(getAllSignatureStockLinkList());

				returnData.set_invSignatureParameters(getAllSignatureParametersList());

				returnData.set_invWrongLocationRfid(getWrongLocationsRfidList());

			}
			
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getInventoryChanges");
			return null;
		}
		
		return returnData;
	}

}
