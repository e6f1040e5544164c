/*
 * Serializable summary of a cash register period: the register head text, amounts per payment
 * type, a final cash amount, a list of document ranges, and open and close dates. Amounts are
 * BigDecimal, so they keep exact decimal values. Accessors keep and return the caller's Map, List
 * and Date objects, so changes made to them by either side show here. Serializing this object also
 * needs the supplied map, list and DocumentRange objects to be serializable.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CashRegisterData implements Serializable {

    private String _cashRegisterHead;
    /**
     * Maps payment type text to its amount; null until set.
     */
    private Map<String, BigDecimal> _paymentTypeBreakdown;
    private BigDecimal _cashRegisterFinalCashAmount;
    /**
     * Null until set; it holds whatever list the setter was given, empty or not.
     */
    private List<DocumentRange> _documentRangeList;
    /**
     * Spelled with a lower-case r in the field and its accessors, unlike the close date's.
     */
    private Date _cashregisterOpenDate;
    private Date _cashRegisterCloseDate;

    public BigDecimal get_cashRegisterFinalCashAmount() {
        return _cashRegisterFinalCashAmount;
    }

    public void set_cashRegisterFinalCashAmount(BigDecimal _cashRegisterFinalCashAmount) {
        this._cashRegisterFinalCashAmount = _cashRegisterFinalCashAmount;
    }

    public List<DocumentRange> get_documentRangeList() {
        return _documentRangeList;
    }

    public void set_documentRangeList(List<DocumentRange> _documentRangeList) {
        this._documentRangeList = _documentRangeList;
    }

    public String get_cashRegisterHead() {
        return _cashRegisterHead;
    }

    public void set_cashRegisterHead(String _cashRegisterHead) {
        this._cashRegisterHead = _cashRegisterHead;
    }

    public Map<String, BigDecimal> get_paymentTypeBreakdown() {
        return _paymentTypeBreakdown;
    }

    public void set_paymentTypeBreakdown(Map<String, BigDecimal> _paymentTypeBreakdown) {
        this._paymentTypeBreakdown = _paymentTypeBreakdown;
    }

    public Date get_cashregisterOpenDate() {
        return _cashregisterOpenDate;
    }

    public void set_cashregisterOpenDate(Date _cashregisterOpenDate) {
        this._cashregisterOpenDate = _cashregisterOpenDate;
    }

    public Date get_cashRegisterCloseDate() {
        return _cashRegisterCloseDate;
    }

    public void set_cashRegisterCloseDate(Date _cashRegisterCloseDate) {
        this._cashRegisterCloseDate = _cashRegisterCloseDate;
    }
}
