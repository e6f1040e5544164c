/*
 * Bundles everything one print job needs into a single serializable holder: the document heads,
 * its positions, warehouse and payer details, printer settings, the chosen template, and assorted
 * statistics and references. It does no work itself; callers fill the fields they need through
 * setters, and the printing side reads them back. Every getter returns the stored object as is, so
 * changes made through a returned object or list are seen by anyone else holding this instance.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.List;

//PODATKI OB TISKANJU DOKUMENTOV

public class PrintParams implements Serializable
{
	/**
	 * Three separate Head references are kept for the general, issue and receive sides. None is
	 * derived from another, and any of them may be null.
	 */
	private Head _head ;
	private HeadFiscalSi _headFiscalSi;
	private CashRegisterData _cashRegisterData;
	private Head _headIssue ;
	private Head _headReceive ;
	private Head_Object _headObject;
	/**
	 * The list is stored by reference, so a caller that keeps and edits the list it passed in also
	 * changes what this object holds.
	 */
	private List<Position> _positions ;
  /**
   * Source and destination warehouse details use the Customer type, as the payer does, but they
   * are independent fields.
   */
  private Customer _sourceWarehouseInfo ;
  private Customer _destinationWarehouseInfo ;
	private Customer _payerInfo ;
	private String _userTitle ;
	private PrinterInfo _printerInfo ;
	/**
	 * The template text and its numeric id are stored independently; setting one does not update
	 * the other, and the id stays 0 until it is set.
	 */
	private String _printTemplate ;
	private int _printTemplateId ;
	private TicketStat _stats ;
	private ErpHeads _erpHeads ;
	private DocInfo _docInfo ;
	private Product _serviceFixedAsset;
	private String _reference ;
	
	public Head_Object get_headObject() {
		return _headObject;
	}
	public void set_headObject(Head_Object _headObject) {
		this._headObject = _headObject;
	}
	public Product get_serviceFixedAsset() {
		return _serviceFixedAsset;
	}
	public void set_serviceFixedAsset(Product _serviceFixedAsset) {
		this._serviceFixedAsset = _serviceFixedAsset;
	}
	public Head get_headIssue() {
		return _headIssue;
	}
	public void set_headIssue(Head _headIssue) {
		this._headIssue = _headIssue;
	}
	public Head get_headReceive() {
		return _headReceive;
	}
	public void set_headReceive(Head _headReceive) {
		this._headReceive = _headReceive;
	}
	public Head get_head() {
		return _head;
	}
	public void set_head(Head _head) {
		this._head = _head;
	}
	public ErpHeads get_erpHeads() {
		return _erpHeads;
	}
	public void set_erpHeads(ErpHeads _erpHeads) {
		this._erpHeads = _erpHeads;
	}
	public List<Position> get_positions() {
		return _positions;
	}
	public void set_positions(List<Position> _positions) {
		this._positions = _positions;
	}
	public Customer get_payerInfo() {
		return _payerInfo;
	}
	public void set_payerInfo(Customer _payerInfo) {
		this._payerInfo = _payerInfo;
	}
	public PrinterInfo get_printerInfo() {
		return _printerInfo;
	}
	public void set_printerInfo(PrinterInfo _printerInfo) {
		this._printerInfo = _printerInfo;
	}
	public String get_printTemplate() {
		return _printTemplate;
	}
	public void set_printTemplate(String _printTemplate) {
		this._printTemplate = _printTemplate;
	}
	public String get_userTitle() {
		return _userTitle;
	}
	public void set_userTitle(String _userTitle) {
		this._userTitle = _userTitle;
	}
	public TicketStat get_stats() {
		return _stats;
	}
	public void set_stats(TicketStat _stats) {
		this._stats = _stats;
	}
	public int get_printTemplateId() {
		return _printTemplateId;
	}
	public void set_printTemplateId(int _printTemplateId) {
		this._printTemplateId = _printTemplateId;
	}
	public String get_reference() {
		return _reference;
	}
	public void set_reference(String _reference) {
		this._reference = _reference;
	}
	public Customer get_sourceWarehouseInfo() {
		return _sourceWarehouseInfo;
	}
	public void set_sourceWarehouseInfo(Customer _sourceWarehouseInfo) {
		this._sourceWarehouseInfo = _sourceWarehouseInfo;
	}
	public Customer get_destinationWarehouseInfo() {
		return _destinationWarehouseInfo;
	}
	public void set_destinationWarehouseInfo(Customer _destinationWarehouseInfo) {
		this._destinationWarehouseInfo = _destinationWarehouseInfo;
	}
	public DocInfo get_docInfo() {
		return _docInfo;
	}
	public void set_docInfo(DocInfo docInfo) {
		this._docInfo = docInfo;
	}
	public HeadFiscalSi get_headFiscalSi() {
		return _headFiscalSi;
	}
	/**
	 * Fiscal head and cash register data are stored like every other field; nothing here requires
	 * them to be set together.
	 */
	public void set_headFiscalSi(HeadFiscalSi _headFiscalSi) {
		this._headFiscalSi = _headFiscalSi;
	}
	public CashRegisterData get_cashRegisterData() {
		return _cashRegisterData;
	}
	public void set_cashRegisterData(CashRegisterData _cashRegisterData) {
		this._cashRegisterData = _cashRegisterData;
	}
}
