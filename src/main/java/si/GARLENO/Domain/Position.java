/*
 * Holds one document line as mutable state: quantities and prices as BigDecimal, units, discounts
 * with their type codes, identifiers tying it to a firm, a document head and a product,
 * timestamps, lots, serials and an attached Stock. Nearly every member is a plain accessor. The
 * exceptions are set_amount1, which also pushes the quantity into the attached Stock;
 * getPriceCalculatedValues, which falls back to a fresh object; and clone, which makes a shallow
 * copy. Because of set_amount1's behaviour, set_stock must come before set_amount1 if the stock is
 * to receive the amount.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Serializing a Position also serializes the objects it references, such as its Stock, Product,
 * and lot and serial lists.
 */
public class Position implements Serializable, Cloneable{
    /**
     * Object.clone copies each field reference, so the copy shares the original's Stock, Product,
     * lot and serial lists, PriceCalculatedValues and Date objects. BigDecimal and String values
     * are immutable, so sharing them does no harm. Because the class implements Cloneable,
     * super.clone does not throw here, though callers still have to handle the declared exception.
     * For example, calling set_amount1 on a clone that shares a Stock changes that Stock for the
     * original as well.
     */
    @Override
    public Position clone() throws CloneNotSupportedException {
        return (Position) super.clone();
    }

    /**
     * Starts the primary amount at zero rather than null. No Stock is attached yet, so the setter
     * only stores the value. Every other BigDecimal, including _amount2 and both prices, starts as
     * null.
     */
    public Position()
    {
        set_amount1(BigDecimal.ZERO);
    }

    private BigDecimal _amount1;
    private BigDecimal _amount2;
    private BigDecimal _amountInv;
    private BigDecimal _prevAmount1;
    private BigDecimal _prevAmount2;
    private BigDecimal _price1;
    private BigDecimal _price2;

    /**
     * These boxed Integer fields start as null, so unboxing one that was never set, as in int u =
     * get_unit1(), throws NullPointerException.
     */
    private Integer _unitInv;
    private Integer _unit1;
    private Integer _unit2;

    private Integer _overridePositionStep;

    /**
     * These display strings are kept apart from the numeric amounts. set_amount1 and set_amount2
     * do not update them, so they must be refreshed separately.
     */
    private String _amount1_disp;
    private String _amount2_disp;

    private Integer _posWeight;
    private Integer _txt;

    private BigDecimal _printAmountTax;
    private BigDecimal _printAmountDiscount;
    private BigDecimal _discount;
    private BigDecimal _discount2;
    private BigDecimal _discount3;

    private Integer _packQty;
    private String _sAPDiscountType;
    private String _sAPDiscount2Type;
    private String _sAPDiscount3Type;

    private String _notes;

    /**
     * These three are primitives and default to 0, unlike the boxed identifiers further down,
     * which default to null.
     */
    private int _firm;
    private int _docType;
    private String _head;

    private String _delNote;

    private int _position;
    private String _code;
    private Integer _type;
    private Integer _tIdd;
    private Integer _userIdx;

    /**
     * Both Dates are mutable and stored by reference, so changing a Date returned by
     * get_dTCreation also changes this position's value.
     */
    private Date _dTCreation;
    private Date _dTLastChange;

    private BigInteger _mRead1;
    private BigInteger _mRead2;
    private BigInteger _mWrite1;
    private BigInteger _mWrite2;

    private String _oFirm;
    private Integer _oCode;
    private Integer _oType;

    private String _addParam1;
    private String _addParam2;

    private Integer _status;

    private Stock _stock;

    /**
     * Both lists are stored and returned as the same instances the caller passed, so edits made
     * through either side are visible to the other.
     */
    private List<Lot> _lots;
    private List<Serial> _serials;

    private Product _product;
    private boolean _lotMismatch;
    private boolean _onMandatoryAssortment;

    private Integer _positionLink;

    private PriceCalculatedValues priceCalculatedValues;


    private String _sAPPacking;

    private Integer _eHIdd;
    private Integer _changed;

    private BigDecimal _expectedAmount;

    public List<Serial> get_serials() {
        return _serials;
    }

    public void set_serials(List<Serial> _serials) {
        this._serials = _serials;
    }

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int _firm) {
        this._firm = _firm;
    }

    public int get_docType() {
        return _docType;
    }

    public void set_docType(int _docType) {
        this._docType = _docType;
    }

    public String get_head() {
        return _head;
    }

    public void set_head(String _head) {
        this._head = _head;
    }

    public String get_delNote() {
        return _delNote;
    }

    public void set_delNote(String _delNote) {
        this._delNote = _delNote;
    }

    public int get_position() {
        return _position;
    }

    public void set_position(int _position) {
        this._position = _position;
    }

    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }

    public Integer get_type() {
        return _type;
    }

    public void set_type(Integer _type) {
        this._type = _type;
    }

    public Integer get_tIdd() {
        return _tIdd;
    }

    public void set_tIdd(Integer _tIdd) {
        this._tIdd = _tIdd;
    }

    public Integer get_userIdx() {
        return _userIdx;
    }

    public void set_userIdx(Integer _userIdx) {
        this._userIdx = _userIdx;
    }

    public Integer get_positionLink() {
        return _positionLink;
    }

    public void set_positionLink(Integer _positionLink) {
        this._positionLink = _positionLink;
    }

    public Integer get_txt() {
        return _txt;
    }

    public void set_txt(Integer _txt) {
        this._txt = _txt;
    }

    public Date get_dTCreation() {
        return _dTCreation;
    }

    public void set_dTCreation(Date _dTCreation) {
        this._dTCreation = _dTCreation;
    }

    public Date get_dTLastChange() {
        return _dTLastChange;
    }

    public void set_dTLastChange(Date _dTLastChange) {
        this._dTLastChange = _dTLastChange;
    }

    public BigInteger get_mRead1() {
        return _mRead1;
    }

    public void set_mRead1(BigInteger _mRead1) {
        this._mRead1 = _mRead1;
    }

    public BigInteger get_mRead2() {
        return _mRead2;
    }

    public void set_mRead2(BigInteger _mRead2) {
        this._mRead2 = _mRead2;
    }

    public BigInteger get_mWrite1() {
        return _mWrite1;
    }

    public void set_mWrite1(BigInteger _mWrite1) {
        this._mWrite1 = _mWrite1;
    }

    public BigInteger get_mWrite2() {
        return _mWrite2;
    }

    public void set_mWrite2(BigInteger _mWrite2) {
        this._mWrite2 = _mWrite2;
    }

    public String get_oFirm() {
        return _oFirm;
    }

    public void set_oFirm(String _oFirm) {
        this._oFirm = _oFirm;
    }

    public Integer get_oCode() {
        return _oCode;
    }

    public void set_oCode(Integer _oCode) {
        this._oCode = _oCode;
    }

    public Integer get_oType() {
        return _oType;
    }

    public void set_oType(Integer _oType) {
        this._oType = _oType;
    }

    public BigDecimal get_amountInv() {
        return _amountInv;
    }

    public void set_amountInv(BigDecimal _amountInv) {
        this._amountInv = _amountInv;
    }

    public BigDecimal get_amount1() {
        return _amount1;
    }

    /**
     * Mirrors the new amount into the attached Stock before storing it here, passing null through
     * as well, so the two stay equal while this setter is the only writer. Attaching a Stock later
     * does not copy the current amount across. For a Stock S, set_amount1(5) followed by
     * set_stock(S) leaves S unchanged, whereas set_stock(S) followed by set_amount1(5) sets S's
     * object amount to 5.
     */
    public void set_amount1(BigDecimal _amount1) {
        if (get_stock() != null)
        {
            get_stock().set_objectAmount1(_amount1);
        }
        this._amount1 = _amount1;
    }

    public BigDecimal get_amount2() {
        return _amount2;
    }

    /**
     * Unlike set_amount1, this only stores the value and does not touch the attached Stock.
     */
    public void set_amount2(BigDecimal _amount2) {
        this._amount2 = _amount2;
    }

    public BigDecimal get_price1() {
        return _price1;
    }

    public void set_price1(BigDecimal _price1) {
        this._price1 = _price1;
    }

    public BigDecimal get_price2() {
        return _price2;
    }

    public void set_price2(BigDecimal _price2) {
        this._price2 = _price2;
    }

    public String get_addParam1() {
        return _addParam1;
    }

    public void set_addParam1(String _addParam1) {
        this._addParam1 = _addParam1;
    }

    public String get_addParam2() {
        return _addParam2;
    }

    public void set_addParam2(String _addParam2) {
        this._addParam2 = _addParam2;
    }

    public Integer get_unitInv() {
        return _unitInv;
    }

    public void set_unitInv(Integer _unitInv) {
        this._unitInv = _unitInv;
    }

    public Integer get_unit1() {
        return _unit1;
    }

    public void set_unit1(Integer _unit1) {
        this._unit1 = _unit1;
    }

    public Integer get_unit2() {
        return _unit2;
    }

    public void set_unit2(Integer _unit2) {
        this._unit2 = _unit2;
    }

    public Integer get_status() {
        return _status;
    }

    public void set_status(Integer _status) {
        this._status = _status;
    }

    public String get_amount1_disp() {
        return _amount1_disp;
    }

    public void set_amount1_disp(String _amount1_disp) {
        this._amount1_disp = _amount1_disp;
    }

    public String get_amount2_disp() {
        return _amount2_disp;
    }

    public void set_amount2_disp(String _amount2_disp) {
        this._amount2_disp = _amount2_disp;
    }

    public BigDecimal get_discount() {
        return _discount;
    }

    public void set_discount(BigDecimal _discount) {
        this._discount = _discount;
    }

    public BigDecimal get_discount2() {
        return _discount2;
    }

    public void set_discount2(BigDecimal _discount2) {
        this._discount2 = _discount2;
    }

    public String get_notes() {
        return _notes;
    }

    public void set_notes(String _notes) {
        this._notes = _notes;
    }

    public String get_sAPDiscountType() {
        return _sAPDiscountType;
    }

    public void set_sAPDiscountType(String _sAPDiscountType) {
        this._sAPDiscountType = _sAPDiscountType;
    }

    public String get_sAPDiscount2Type() {
        return _sAPDiscount2Type;
    }

    public void set_sAPDiscount2Type(String _sAPDiscount2Type) {
        this._sAPDiscount2Type = _sAPDiscount2Type;
    }

    public BigDecimal get_discount3() {
        return _discount3;
    }

    public void set_discount3(BigDecimal _discount3) {
        this._discount3 = _discount3;
    }

    public String get_sAPDiscount3Type() {
        return _sAPDiscount3Type;
    }

    public void set_sAPDiscount3Type(String _sAPDiscount3Type) {
        this._sAPDiscount3Type = _sAPDiscount3Type;
    }

    public String get_sAPPacking() {
        return _sAPPacking;
    }

    public void set_sAPPacking(String _sAPPacking) {
        this._sAPPacking = _sAPPacking;
    }

    public Integer get_eHIdd() {
        return _eHIdd;
    }

    public void set_eHIdd(Integer _eHIdd) {
        this._eHIdd = _eHIdd;
    }

    public Integer get_changed() {
        return _changed;
    }

    public void set_changed(Integer _changed) {
        this._changed = _changed;
    }

    public Integer get_posWeight() {
        return _posWeight;
    }

    public void set_posWeight(Integer _posWeight) {
        this._posWeight = _posWeight;
    }

    public BigDecimal get_printAmountTax() {
        return _printAmountTax;
    }

    public void set_printAmountTax(BigDecimal _printAmountTax) {
        this._printAmountTax = _printAmountTax;
    }

    public BigDecimal get_printAmountDiscount() {
        return _printAmountDiscount;
    }

    public void set_printAmountDiscount(BigDecimal _printAmountDiscount) {
        this._printAmountDiscount = _printAmountDiscount;
    }

    public Product get_product() {
        return _product;
    }

    public void set_product(Product _product) {
        this._product = _product;
    }

    public boolean is_lotMismatch() {
        return _lotMismatch;
    }

    public void set_lotMismatch(boolean _lotMismatch) {
        this._lotMismatch = _lotMismatch;
    }

    public boolean is_onMandatoryAssortment() {
        return _onMandatoryAssortment;
    }

    public void set_onMandatoryAssortment(boolean _onMandatoryAssortment) {
        this._onMandatoryAssortment = _onMandatoryAssortment;
    }

    public BigDecimal get_prevAmount1() {
        return _prevAmount1;
    }

    public void set_prevAmount1(BigDecimal _prevAmount1) {
        this._prevAmount1 = _prevAmount1;
    }

    public Integer get_overridePositionStep() {
        return _overridePositionStep;
    }

    public void set_overridePositionStep(Integer _overridePositionStep) {
        this._overridePositionStep = _overridePositionStep;
    }

    /**
     * When none has been set, this returns a new PriceCalculatedValues on each call without
     * storing it. Callers never get null, but changes made to that returned object are lost, so
     * setPriceCalculatedValues must be called to keep one. Two calls on an unset position return
     * two different objects.
     */
    public PriceCalculatedValues getPriceCalculatedValues() {
        if(priceCalculatedValues==null)return new PriceCalculatedValues();
        return priceCalculatedValues;
    }

    public void setPriceCalculatedValues(PriceCalculatedValues priceCalculatedValues) {
        this.priceCalculatedValues = priceCalculatedValues;
    }

    public BigDecimal get_prevAmount2() {
        return _prevAmount2;
    }

    public void set_prevAmount2(BigDecimal _prevAmount2) {
        this._prevAmount2 = _prevAmount2;
    }

    public List<Lot> get_lots() {
        return _lots;
    }

    public void set_lots(List<Lot> _lots) {
        this._lots = _lots;
    }

    public BigDecimal get_expectedAmount() {
        return _expectedAmount;
    }

    public void set_expectedAmount(BigDecimal _expectedAmount) {
        this._expectedAmount = _expectedAmount;
    }

    public Stock get_stock() {
        return _stock;
    }

    /**
     * Only stores the reference and neither reads nor writes amounts, so the Stock's object amount
     * stays as it was until the next set_amount1.
     */
    public void set_stock(Stock _stock) {
        this._stock = _stock;
    }

    public Integer get_packQty() {
        return _packQty;
    }

    public void set_packQty(Integer _packQty) {
        this._packQty = _packQty;
    }
}
