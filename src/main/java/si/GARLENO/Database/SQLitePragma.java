/*
 * Each SQLitePragma pairs a column name with an SQL type string. The static builders return maps
 * from table name to a list of such column entries. Every builder first replaces the shared static
 * map, then fills it through add, which appends to the table's list in call order. A table
 * registered with a null entry still gets a key, with an empty list if it has no columns yet.
 */
package si.GARLENO.Database;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SQLitePragma {

	private String _column;
	private String _columnType;

	public SQLitePragma(String column, String colType) {
		set_column(column);
		set_columnType(colType);
	}

	/**
	 * Shared static map that each builder replaces with a new HashMap. add writes into it, so add
	 * works only after a builder has created it.
	 */
	private static HashMap<String, List<SQLitePragma>> _litePragmas;

	/**
	 * Uses the table's existing list when present, otherwise starts a new CopyOnWriteArrayList. A
	 * null entry still puts the table key in with its list unchanged; for example, add("Position",
	 * null) on a fresh map yields Position -> [].
	 */
	private static void add(String table, SQLitePragma sLitePragma) {
		List<SQLitePragma> tmpList = new CopyOnWriteArrayList<>();

		if (_litePragmas.containsKey(table)) {
			tmpList = _litePragmas.get(table);
		}
		if (sLitePragma != null) {
			tmpList.add(sLitePragma);
		}
		_litePragmas.put(table, tmpList);
	}

	public static HashMap<String, List<SQLitePragma>> getMobosList() {
		// A fresh map on every call, so a map returned earlier is not changed by later calls.
		_litePragmas = new HashMap<>();

		// Add entries for Table Head, columns...
		add("Head", new SQLitePragma("CreditPolicyStatus", "int"));

		// Add entries for Table Products, columns...
		add("Products", new SQLitePragma("CustomField10", "nvarchar(250)"));
		add("Products", new SQLitePragma("CustomField11", "nvarchar(250)"));
		add("Products", new SQLitePragma("CustomField12", "nvarchar(250)"));
		add("Products", new SQLitePragma("CustomField13", "nvarchar(250)"));
		add("Products", new SQLitePragma("PriceMPC", "float"));

		// Add entries for Table Stock, columns...
		add("Stock",
				new SQLitePragma("Note", "nvarchar(250)"));

		// Add entries for Table Users, columns...
		add("Users", new SQLitePragma("TaxNumber", "nvarchar(255)"));

		// Add entries for Table Head...
		add("Head", new SQLitePragma("DeliveryNoteNumber", "nvarchar(50)"));
		// Head ends up with three columns in call order: CreditPolicyStatus, DeliveryNoteNumber,
		// CashRegisterHead.
		add("Head", new SQLitePragma("CashRegisterHead", "nvarchar(50)"));

		// Add entries for Table HeadFiscalSi, columns...
		add("HeadFiscalSi", new SQLitePragma("InvoiceJson", "nvarchar(2000)"));

        // Add entries for Table Stock, columns...
        add("Stock", new SQLitePragma("ErpSIdd", "int"));


		// Tables registered without new columns
		add("Position", null);
		add("DL_SetItemPriceForWrh", null);

		// HeadFiscalSi already holds InvoiceJson, so this null add keeps that one-column list.
		add("HeadFiscalSi", null);

        add("Head_Object", null);

		return _litePragmas;
	}

	public static HashMap<String, List<SQLitePragma>> getAssetManagementList() {
		_litePragmas = new HashMap<>();
		add("ObjectPhoto", null);
		add("InventorySignature", null);
		add("InventorySignatureStockLink", null);
		add("InventorySignatureParameters", null);

		return _litePragmas;
	}

	/**
	 * Returns an empty map, because no tables are registered here.
	 */
	public static HashMap<String, List<SQLitePragma>> getTicketManagementList() {
		_litePragmas = new HashMap<>();

		return _litePragmas;
	}

	public String get_column() {
		return _column;
	}

	public void set_column(String _column) {
		this._column = _column;
	}

	public String get_columnType() {
		return _columnType;
	}

	public void set_columnType(String _columnType) {
		this._columnType = _columnType;
	}
}
