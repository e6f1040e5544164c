/*
 * Accumulates totals for a whole document. Five running sums start at BigDecimal.ZERO. Three
 * insertion-ordered maps, all keyed by a BigDecimal, start empty and hold per-key tax amounts,
 * gross amounts and tax bases. The class does no arithmetic; callers add to the sums and fill the
 * maps.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashMap;

public class PriceSumValues implements Serializable{
	
	private BigDecimal _sumTaxBase;
	private BigDecimal _sumPriceForPay;
	private BigDecimal _sumTax;
	private BigDecimal _sumBrutPrice;
	private BigDecimal _sumDiscount;
	
	/**
	 * Keys are matched with BigDecimal.equals, which compares scale as well as value. A key of 22
	 * and a key of 22.0 are therefore two separate entries, so callers should use one scale for
	 * their keys. LinkedHashMap keeps the entries in the order they were first put.
	 */
	private LinkedHashMap<BigDecimal,BigDecimal> _taxValues;
	private LinkedHashMap<BigDecimal,BigDecimal> _taxBrutValues;
	private LinkedHashMap<BigDecimal,BigDecimal> _taxBaseValues;
	
	/**
	 * Because every sum starts at zero and every map starts empty, callers can add to them
	 * straight away without null checks.
	 */
	public PriceSumValues ()
	{
		set_sumTaxBase(BigDecimal.ZERO);
		set_sumPriceForPay(BigDecimal.ZERO);
		set_sumTax(BigDecimal.ZERO);
		set_sumDiscount(BigDecimal.ZERO);		
		set_sumBrutPrice(BigDecimal.ZERO);
		set_taxValues(new LinkedHashMap<BigDecimal,BigDecimal>());	
		set_taxBaseValues(new LinkedHashMap<BigDecimal,BigDecimal>());
		set_taxBrutValues(new LinkedHashMap<BigDecimal,BigDecimal>());
	}

	public BigDecimal get_sumTaxBase() {
		return _sumTaxBase;
	}

	public void set_sumTaxBase(BigDecimal _sumTaxBase) {
		this._sumTaxBase = _sumTaxBase;
	}

	public BigDecimal get_sumPriceForPay() {
		return _sumPriceForPay;
	}

	public void set_sumPriceForPay(BigDecimal _sumPriceForPay) {
		this._sumPriceForPay = _sumPriceForPay;
	}

	public BigDecimal get_sumTax() {
		return _sumTax;
	}

	public void set_sumTax(BigDecimal _sumTax) {
		this._sumTax = _sumTax;
	}

	public BigDecimal get_sumDiscount() {
		return _sumDiscount;
	}

	public void set_sumDiscount(BigDecimal _sumDiscount) {
		this._sumDiscount = _sumDiscount;
	}

	/**
	 * The getters return the live maps rather than copies, so a caller that puts entries into a
	 * returned map changes this object directly.
	 */
	public LinkedHashMap<BigDecimal, BigDecimal> get_taxValues() {
		return _taxValues;
	}

	public void set_taxValues(LinkedHashMap<BigDecimal, BigDecimal> _taxValues) {
		this._taxValues = _taxValues;
	}

	public LinkedHashMap<BigDecimal, BigDecimal> get_taxBaseValues() {
		return _taxBaseValues;
	}

	public void set_taxBaseValues(LinkedHashMap<BigDecimal, BigDecimal> _taxBaseValues) {
		this._taxBaseValues = _taxBaseValues;
	}

	public BigDecimal get_sumBrutPrice() {
		return _sumBrutPrice;
	}

	public void set_sumBrutPrice(BigDecimal _brutPrice) {
		this._sumBrutPrice = _brutPrice;
	}

	public LinkedHashMap<BigDecimal, BigDecimal> get_taxBrutValues() {
		return _taxBrutValues;
	}

	public void set_taxBrutValues(LinkedHashMap<BigDecimal, BigDecimal> _taxBrutValues) {
		this._taxBrutValues = _taxBrutValues;
	}


}
