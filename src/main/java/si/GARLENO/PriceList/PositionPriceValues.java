/*
 * Serializable record of price values for one item code, plus an amount and a tax. Four named
 * components (PR00, ZAP4, ZAP and ZK01) and the tax each have a single value and a matching Sum
 * field, and ZAP also carries a type string. The class computes nothing. Whatever builds it must
 * fill each value and its Sum separately, because setting one never updates the other.
 */
package si.GARLENO.PriceList;

import java.io.Serializable;
import java.math.BigDecimal;

public class PositionPriceValues implements Serializable {

    // region Fields
    private String _code;
    /**
     * Every value field from here down has a Sum partner. Neither setter touches the partner, so a
     * caller that changes one and not the other leaves the pair out of step.
     */
    private BigDecimal _PR00;
    private BigDecimal _PR00Sum;
    private BigDecimal _ZAP4;
    private BigDecimal _ZAP4Sum;
    private BigDecimal _ZAP;
    private BigDecimal _ZAPSum;
    /**
     * Type text kept with the ZAP pair. It is a String rather than a number, and it defaults to
     * the empty string, not null.
     */
    private String _ZAPType;
    private BigDecimal _ZK01;
    private BigDecimal _ZK01Sum;
    private BigDecimal _tax;
    private BigDecimal _taxSum;
    /**
     * Amount the values apply to. Only the constructor gives it a value, ZERO, and it has no Sum
     * partner.
     */
    private BigDecimal _amount;

    // endregion

    public PositionPriceValues(){

        // Every field is seeded with ZERO or "", so the getters of a fresh instance never return
        // null. Only a setter called with null can make them do so.
        set_code("");
        set_amount(BigDecimal.ZERO);
        set_PR00(BigDecimal.ZERO);
        set_PR00Sum(BigDecimal.ZERO);
        set_ZAP4(BigDecimal.ZERO);
        set_ZAP4Sum(BigDecimal.ZERO);
        set_ZAP(BigDecimal.ZERO);
        set_ZAPSum(BigDecimal.ZERO);
        set_ZAPType("");
        set_ZK01(BigDecimal.ZERO);
        set_ZK01Sum(BigDecimal.ZERO);
        set_tax(BigDecimal.ZERO);
        set_taxSum(BigDecimal.ZERO);

    }

    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }



    public BigDecimal get_amount() {
        return _amount;
    }

    public void set_amount(BigDecimal _amount) {
        this._amount = _amount;
    }



    public BigDecimal get_PR00() {
        return _PR00;
    }

    public void set_PR00(BigDecimal _PR00) {
        this._PR00 = _PR00;
    }



    public BigDecimal get_PR00Sum() {
        return _PR00Sum;
    }

    public void set_PR00Sum(BigDecimal _PR00Sum) {
        this._PR00Sum = _PR00Sum;
    }



    public BigDecimal get_ZAP4() {
        return _ZAP4;
    }

    public void set_ZAP4(BigDecimal _ZAP4) {
        this._ZAP4 = _ZAP4;
    }



    public BigDecimal get_ZAP4Sum() {
        return _ZAP4Sum;
    }

    public void set_ZAP4Sum(BigDecimal _ZAP4Sum) {
        this._ZAP4Sum = _ZAP4Sum;
    }



    public BigDecimal get_ZAP() {
        return _ZAP;
    }

    public void set_ZAP(BigDecimal _ZAP) {
        this._ZAP = _ZAP;
    }



    public BigDecimal get_ZAPSum() {
        return _ZAPSum;
    }

    public void set_ZAPSum(BigDecimal _ZAPSum) {
        this._ZAPSum = _ZAPSum;
    }



    public String get_ZAPType() {
        return _ZAPType;
    }

    public void set_ZAPType(String _ZAPType) {
        this._ZAPType = _ZAPType;
    }



    public BigDecimal get_ZK01() {
        return _ZK01;
    }

    public void set_ZK01(BigDecimal _ZK01) {
        this._ZK01 = _ZK01;
    }



    public BigDecimal get_ZK01Sum() {
        return _ZK01Sum;
    }

    public void set_ZK01Sum(BigDecimal _ZK01Sum) {
        this._ZK01Sum = _ZK01Sum;
    }



    public BigDecimal get_tax() {
        return _tax;
    }

    public void set_tax(BigDecimal _tax) {
        this._tax = _tax;
    }




    public BigDecimal get_taxSum() {
        return _taxSum;
    }

    public void set_taxSum(BigDecimal _taxSum) {
        this._taxSum = _taxSum;
    }
}
