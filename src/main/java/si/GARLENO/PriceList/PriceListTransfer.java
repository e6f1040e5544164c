/*
 * Result record of a price calculation: final price, base price, up to three discounts each with a
 * type string, and an error message and number. Its getters normalize "empty" values. A discount
 * equal to BigDecimal.ZERO comes back as null, and so does an empty type string. Callers can
 * therefore test for null alone to find a slot that is not in use. Error fields default to "" and
 * 0, and packing defaults to false.
 */
package si.GARLENO.PriceList;

import java.math.BigDecimal;

public class PriceListTransfer {

    // region Fields
    private BigDecimal _price;
    /**
     * Price, base price and the three discount values have no initializer and read as null until
     * set.
     */
    private BigDecimal _basePrice;
    private BigDecimal _discount1;
    private BigDecimal _discount2;
    private BigDecimal _discount3;
    private String _discountType1;
    private String _discountType2;
    private String _discountType3;
    private String _errorMessage = "";
    /**
     * Zero, the default, is the only error number this class itself gives. Callers decide what
     * other values mean.
     */
    private int _errorNumber = 0;
    private Boolean _packing = false;

    // endregion

    public BigDecimal get_price() {
        return _price;
    }

    public void set_price(BigDecimal price) {
        _price = price;
    }

    public BigDecimal get_basePrice() {
        return _basePrice;
    }

    public void set_basePrice(BigDecimal basePrice) {
        _basePrice = basePrice;
    }

    public BigDecimal get_discount1() {
        // BigDecimal.equals compares scale as well as value. A stored 0 therefore returns null,
        // while a stored 0.00 (scale 2) is not equal to ZERO and is returned as 0.00. The same
        // holds for discounts 2 and 3.
        return BigDecimal.ZERO.equals(_discount1) ? null : _discount1;
    }

    public void set_discount1(BigDecimal discount1) {
        _discount1 = discount1;
    }

    public BigDecimal get_discount2() {
        return BigDecimal.ZERO.equals(_discount2) ? null : _discount2;
    }

    public void set_discount2(BigDecimal discount2) {
        _discount2 = discount2;
    }

    public BigDecimal get_discount3() {
        return BigDecimal.ZERO.equals(_discount3) ? null : _discount3;
    }

    public void set_discount3(BigDecimal discount3) {
        _discount3 = discount3;
    }

    /**
     * Turns an empty type into null. A null type is also returned as null, so both read the same
     * to callers.
     */
    public String get_discountType1() { return "".equals(_discountType1) ? null : _discountType1; }

    public void set_discountType1(String discountType1) {
        _discountType1 = discountType1;
    }

    public String get_discountType2() {
        return "".equals(_discountType2) ? null : _discountType2;
    }

    public void set_discountType2(String discountType2) { _discountType2 = discountType2; }

    public String get_discountType3() {
        return "".equals(_discountType3) ? null : _discountType3;
    }

    public void set_discountType3(String discountType3) { _discountType3 = discountType3; }

    public String get_errorMessage() {
        return _errorMessage;
    }

    public void set_errorMessage(String _errorMessage) {
        this._errorMessage = _errorMessage;
    }

    public int get_errorNumber() {
        return _errorNumber;
    }

    public void set_errorNumber(int _errorNumber) {
        this._errorNumber = _errorNumber;
    }

    /**
     * Returns the boxed flag. It starts as false, but set_packing(null) would make unboxing at the
     * call site throw.
     */
    public Boolean is_packing() {
        return _packing;
    }

    public void set_packing(Boolean _packing) {
        this._packing = _packing;
    }
}
