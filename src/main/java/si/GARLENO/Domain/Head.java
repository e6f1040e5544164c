/*
 * Carries one header record as a mutable serializable bean holding keys, dates, status codes,
 * warehouse references, amounts, customer data and a product list. Almost every member is a plain
 * get_/set_ pair over its own field with no validation. Three methods derive values.
 * get_sourceLocation and get_destinationLocation build a new Location from _firm plus the matching
 * warehouse code and type on each call. getPriceSumValues substitutes an empty PriceSumValues when
 * none was set. Mutable values such as the Date fields, the Customer and the product list are
 * stored and returned by reference, not copied.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Name accessors are grouped here, but the _sourceWarehouseName and _destinationWarehouseName
 * fields are declared further down; Java initialises all fields before any method runs, so that
 * placement changes nothing.
 */
public class Head implements Serializable {

    /**
     * _firm is a primitive int that defaults to 0, and it is the firm copied into both Location
     * objects built below. Unlike Integer fields such as _type or _status, it can never be null.
     */
    private int _firm;
    private String _head;
    /**
     * _docType is also a primitive int, so an unset Head reports 0 here rather than null.
     */
    private int _docType;
    private String _code;
    /**
     * The Integer fields, such as _type, _tIdd, _userIdx, _paymentMethod, _txt, _status,
     * _erpExport, _priorityOrder, _erpStatus and _creditPolicyStatus, read as null until set.
     * Unboxing one of them into int while it is unset throws NullPointerException.
     */
    private Integer _type;
    private Integer _tIdd;
    private Integer _userIdx;
    private Integer _paymentMethod;
    private String _headLink;
    private Integer _txt;
    /**
     * The Date fields hold mutable java.util.Date objects, and the getters return the same
     * reference they store. Calling setTime on a returned Date therefore also changes this Head.
     */
    private Date _dTLastChange;
    private Date _dTLastPrint;
    private Date _dTCreation;
    private Date _dTAdv;
    private Date _dTAdd1;
    /**
     * These four are BigInteger, so they are not limited to a fixed width, and they start as null
     * rather than zero.
     */
    private BigInteger _mRead1, _mRead2, _mWrite1, _mWrite2;
    private String _addParam1, _addParam2, _addParam3, _addParam4;
    private Integer _status;
    /**
     * The BigDecimal fields, _superDiscount, _amount1, _amount2, _amountPaid and _amountReturned,
     * are immutable values, so a returned reference cannot change this Head. None is defaulted, so
     * each reads null until set, and nothing here rounds them or sets a scale.
     */
    private BigDecimal _superDiscount;
    /**
     * get_sourceLocation and get_destinationLocation read only the warehouse code and type pairs.
     * The warehouse name fields are not copied into those Location objects.
     */
    private String _sourceWarehouseCode;
    private Integer _sourceWarehouseType;
    private String _destinationWarehouseCode;
    private Integer _destinationWarehouseType;
    private String _notes;
    private Integer _printedDocType;
    private String _reference;
    private BigDecimal _amount1, _amount2;
    private Integer _erpExport;
    private Integer _priorityOrder;
    private Integer _erpStatus;
    private String _headLinkMobos;
    private String _deliveryName;
    private String _contactPerson;
    /**
     * Longitude and latitude are kept as strings; nothing here parses them as numbers or checks
     * their range.
     */
    private String _longitude;
    private String _latitude;
    private String _linkedCustomer1;
    private String _linkedCustomer2;
    private Integer _creditPolicyStatus;
    private String _reason;
    /**
     * Holds the exact Customer reference given to set_customer. Because it is not copied, changes
     * made through that object are visible from this Head.
     */
    private Customer _customer;
    /**
     * May stay null. The getter hides that case by returning a fresh empty PriceSumValues, and it
     * does not store that object.
     */
    private PriceSumValues priceSumValues;
    /**
     * _nextErpId and _nextId are primitive ints that default to 0; nothing here increments or
     * checks them.
     */
    private int _nextErpId;
    private int _nextId;
    private BigDecimal _amountPaid;
    private BigDecimal _amountReturned;
    private String _deliveryNoteNumber;
    private String _cashRegisterHead;
    private String _paymentMethodName;
    /**
     * Stored as given and may be null. The getter returns the same list, so adding or removing
     * elements through it changes the list this Head holds.
     */
    private List<Product> _fixedAssetList;

    public String get_addParam4() {
        return _addParam4;
    }

    public void set_addParam4(String _addParam4) {
        this._addParam4 = _addParam4;
    }

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int _firm) {
        this._firm = _firm;
    }

    public String get_head() {
        return _head;
    }

    public void set_head(String _head) {
        this._head = _head;
    }

    public int get_docType() {
        return _docType;
    }

    public void set_docType(int _docType) {
        this._docType = _docType;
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

    public Integer get_paymentMethod() {
        return _paymentMethod;
    }

    public void set_paymentMethod(Integer _paymentMethod) {
        this._paymentMethod = _paymentMethod;
    }

    public String get_headLink() {
        return _headLink;
    }

    public void set_headLink(String _headLink) {
        this._headLink = _headLink;
    }

    public Integer get_txt() {
        return _txt;
    }

    public void set_txt(Integer _txt) {
        this._txt = _txt;
    }

    public Date get_dTLastChange() {
        return _dTLastChange;
    }

    public void set_dTLastChange(Date _dTLastChange) {
        this._dTLastChange = _dTLastChange;
    }

    public Date get_dTLastPrint() {
        return _dTLastPrint;
    }

    public void set_dTLastPrint(Date _dTLastPrint) {
        this._dTLastPrint = _dTLastPrint;
    }

    public Date get_dTCreation() {
        return _dTCreation;
    }

    public void set_dTCreation(Date _dTCreation) {
        this._dTCreation = _dTCreation;
    }

    public Date get_dTAdv() {
        return _dTAdv;
    }

    public void set_dTAdv(Date _dTAdv) {
        this._dTAdv = _dTAdv;
    }

    public Date get_dTAdd1() {
        return _dTAdd1;
    }

    public void set_dTAdd1(Date _dTAdd1) {
        this._dTAdd1 = _dTAdd1;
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

    public String get_addParam3() {
        return _addParam3;
    }

    public void set_addParam3(String _addParam3) {
        this._addParam3 = _addParam3;
    }

    public Integer get_status() {
        return _status;
    }

    public void set_status(Integer _status) {
        this._status = _status;
    }

    public BigDecimal get_superDiscount() {
        return _superDiscount;
    }

    public void set_superDiscount(BigDecimal _superDiscount) {
        this._superDiscount = _superDiscount;
    }

    public String get_sourceWarehouseCode() {
        return _sourceWarehouseCode;
    }

    public void set_sourceWarehouseCode(String _sourceWarehouseCode) {
        this._sourceWarehouseCode = _sourceWarehouseCode;
    }

    public Integer get_sourceWarehouseType() {
        return _sourceWarehouseType;
    }

    public void set_sourceWarehouseType(Integer _sourceWarehouseType) {
        this._sourceWarehouseType = _sourceWarehouseType;
    }

    public String get_destinationWarehouseCode() {
        return _destinationWarehouseCode;
    }

    public void set_destinationWarehouseCode(String _destinationWarehouseCode) {
        this._destinationWarehouseCode = _destinationWarehouseCode;
    }

    public Integer get_destinationWarehouseType() {
        return _destinationWarehouseType;
    }

    public void set_destinationWarehouseType(Integer _destinationWarehouseType) {
        this._destinationWarehouseType = _destinationWarehouseType;
    }

    public String get_notes() {
        return _notes;
    }

    public void set_notes(String _notes) {
        this._notes = _notes;
    }

    public Integer get_printedDocType() {
        return _printedDocType;
    }

    public void set_printedDocType(Integer _printedDocType) {
        this._printedDocType = _printedDocType;
    }

    public String get_reference() {
        return _reference;
    }

    public void set_reference(String _reference) {
        this._reference = _reference;
    }

    public BigDecimal get_amount1() {
        return _amount1;
    }

    public void set_amount1(BigDecimal _amount1) {
        this._amount1 = _amount1;
    }

    public BigDecimal get_amount2() {
        return _amount2;
    }

    public void set_amount2(BigDecimal _amount2) {
        this._amount2 = _amount2;
    }

    public Integer get_erpExport() {
        return _erpExport;
    }

    public void set_erpExport(Integer _erpExport) {
        this._erpExport = _erpExport;
    }

    public Integer get_priorityOrder() {
        return _priorityOrder;
    }

    public void set_priorityOrder(Integer _priorityOrder) {
        this._priorityOrder = _priorityOrder;
    }

    public Integer get_erpStatus() {
        return _erpStatus;
    }

    public void set_erpStatus(Integer _erpStatus) {
        this._erpStatus = _erpStatus;
    }

    public String get_headLinkMobos() {
        return _headLinkMobos;
    }

    public void set_headLinkMobos(String _headLinkMobos) {
        this._headLinkMobos = _headLinkMobos;
    }

    public String get_deliveryName() {
        return _deliveryName;
    }

    public void set_deliveryName(String _deliveryName) {
        this._deliveryName = _deliveryName;
    }

    public String get_contactPerson() {
        return _contactPerson;
    }

    public void set_contactPerson(String _contactPerson) {
        this._contactPerson = _contactPerson;
    }

    public String get_longitude() {
        return _longitude;
    }

    public void set_longitude(String _longitude) {
        this._longitude = _longitude;
    }

    public String get_latitude() {
        return _latitude;
    }

    public void set_latitude(String _latitude) {
        this._latitude = _latitude;
    }

    public String get_linkedCustomer1() {
        return _linkedCustomer1;
    }

    public void set_linkedCustomer1(String _linkedCustomer1) {
        this._linkedCustomer1 = _linkedCustomer1;
    }

    public String get_linkedCustomer2() {
        return _linkedCustomer2;
    }

    public void set_linkedCustomer2(String _linkedCustomer2) {
        this._linkedCustomer2 = _linkedCustomer2;
    }

    public Integer get_creditPolicyStatus() {
        return _creditPolicyStatus;
    }

    public void set_creditPolicyStatus(Integer _creditPolicyStatus) {
        this._creditPolicyStatus = _creditPolicyStatus;
    }

    public String get_reason() {
        return _reason;
    }

    public void set_reason(String _reason) {
        this._reason = _reason;
    }

    public Customer get_customer() {
        return _customer;
    }

    public void set_customer(Customer _customer) {
        this._customer = _customer;
    }

    public String get_sourceWarehouseName() {
        return _sourceWarehouseName;
    }

    public void set_sourceWarehouseName(String _sourceWarehouseName) {
        this._sourceWarehouseName = _sourceWarehouseName;
    }

    public String get_destinationWarehouseName() {
        return _destinationWarehouseName;
    }

    public void set_destinationWarehouseName(String _destinationWarehouseName) {
        this._destinationWarehouseName = _destinationWarehouseName;
    }

    /**
     * Stored only to be read back through the accessors above; no other method here uses them.
     */
    private String _sourceWarehouseName;
    private String _destinationWarehouseName;

    public int get_nextErpId() {
        return _nextErpId;
    }

    public void set_nextErpId(int _nextErpId) {
        this._nextErpId = _nextErpId;
    }

    public int get_nextId() {
        return _nextId;
    }

    public void set_nextId(int _nextId) {
        this._nextId = _nextId;
    }

    public String get_erpDocIdd() {
        return _erpDocIdd;
    }

    public void set_erpDocIdd(String _erpDocIdd) {
        this._erpDocIdd = _erpDocIdd;
    }

    /**
     * Declared after its accessors; like the other reference fields, it is null until
     * set_erpDocIdd is called.
     */
    private String _erpDocIdd;

    /**
     * Builds a new Location on every call from _sourceWarehouseCode, _sourceWarehouseType and
     * _firm. Two calls return distinct objects, and editing the result never writes back into this
     * Head. To change the source, call the Head setters.
     */
    public Location get_sourceLocation() {
        Location location = new Location();
        location.set_code(_sourceWarehouseCode);
        location.set_firm(_firm);
        location.set_type(_sourceWarehouseType);
        return location;
    }

    /**
     * Built the same way as get_sourceLocation but from the destination code and type. Both
     * methods read the one _firm field, so source and destination always carry the same firm.
     */
    public Location get_destinationLocation() {
        Location location = new Location();
        location.set_code(_destinationWarehouseCode);
        location.set_firm(_firm);
        location.set_type(_destinationWarehouseType);
        return location;
    }

    /**
     * Never returns null. When no PriceSumValues was set, each call returns a new object from the
     * no-argument constructor and does not keep it, so changes made to that object are lost. To
     * keep values, pass the object to setPriceSumValues.
     */
    public PriceSumValues getPriceSumValues() {
        return priceSumValues != null ? priceSumValues : new PriceSumValues();
    }

    /**
     * Accepts null, which makes getPriceSumValues go back to returning a fresh empty object on
     * every call.
     */
    public void setPriceSumValues(PriceSumValues sumValues) {
        this.priceSumValues = sumValues;
    }

    public BigDecimal get_amountPaid() {
        return _amountPaid;
    }

    public void set_amountPaid(BigDecimal _amountPaid) {
        this._amountPaid = _amountPaid;
    }

    public BigDecimal get_amountReturned() {
        return _amountReturned;
    }

    /**
     * The parameter name lacks the underscore, but the assignment still writes the _amountReturned
     * field through this.
     */
    public void set_amountReturned(BigDecimal amountReturned) {
        this._amountReturned = amountReturned;
    }

    public String get_deliveryNoteNumber() {
        return _deliveryNoteNumber;
    }

    public void set_deliveryNoteNumber(String _deliveryNoteNumber) {
        this._deliveryNoteNumber = _deliveryNoteNumber;
    }

    public String get_cashRegisterHead() {
        return _cashRegisterHead;
    }

    public void set_cashRegisterHead(String _cashRegisterHead) {
        this._cashRegisterHead = _cashRegisterHead;
    }

    public String get_paymentMethodName() {
        return _paymentMethodName;
    }

    public void set_paymentMethodName(String _paymentMethodName) {
        this._paymentMethodName = _paymentMethodName;
    }

    public List<Product> get_fixedAssetList() {
        return _fixedAssetList;
    }

    public void set_fixedAssetList(List<Product> _fixedAssetList) {
        this._fixedAssetList = _fixedAssetList;
    }
}
