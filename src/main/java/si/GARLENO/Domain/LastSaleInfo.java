/*
 * Bean for one sale: its amount, date, document type and type title. It is ordered by sale date,
 * so sorting a list of them puts later sales ahead of earlier ones.
 */
package si.GARLENO.Domain;

import java.math.BigDecimal;
import java.util.Date;

public class LastSaleInfo implements Comparable<LastSaleInfo> {
	private BigDecimal _saleAmount;
	private Date _saleDate;
	private int _docType;
	private String _docTypeTitle;
	
	public BigDecimal get_saleAmount() {
		return _saleAmount;
	}
	public void set_saleAmount(BigDecimal _saleAmount) {
		this._saleAmount = _saleAmount;
	}
	public Date get_saleDate() {
		return _saleDate;
	}
	public void set_saleDate(Date _saleDate) {
		this._saleDate = _saleDate;
	}
	public int get_docType() {
		return _docType;
	}
	public void set_docType(int _docType) {
		this._docType = _docType;
	}
	public String get_docTypeTitle() {
		return _docTypeTitle;
	}
	public void set_docTypeTitle(String _docTypeTitle) {
		this._docTypeTitle = _docTypeTitle;
	}

	// Newest sale first
	@Override
	public int compareTo(LastSaleInfo o) {
		// The operands are swapped from the usual order to reverse the sort; a null sale date on
		// either side throws a NullPointerException.
		return o.get_saleDate().compareTo(this.get_saleDate());
	}
}
