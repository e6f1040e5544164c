/*
 * Holds one stock record as stored fields, with getter and setter pairs that store and return
 * values unchanged. Location, owner, object and micro-location are each described by a code with a
 * firm and a type, and the object also has two amount and unit pairs. The record further carries a
 * serial, dates, four BigInteger values, a status, a note, a pack quantity and a second
 * identifier. No field is derived from another and nothing is validated: primitive int fields read
 * 0 when unset, while the Integer, BigDecimal, BigInteger, Date and String fields read null.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class Stock implements Serializable {

    /**
     * Primitive int, so a new record reads 0 here; the same holds for _status and _packQty.
     */
    private int _sIdd;
    /**
     * Location as a code, firm and type, each set separately.
     */
    private String _locCode;
    private Integer _locFirm;
    private Integer _locType;
    private String _ownCode;
    private Integer _ownFirm;
    private Integer _ownType;
    private String _objectCode;
    private Integer _objectFirm;
    private Integer _objectType;
    /**
     * First amount and unit pair; BigDecimal keeps the amount exact, and the unit is a separate
     * nullable Integer that is not checked against the amount.
     */
    private BigDecimal _objectAmount1;
    private Integer _objectUnit1;
    /**
     * Second amount and unit pair, stored independently of the first, so setting one pair never
     * changes the other.
     */
    private BigDecimal _objectAmount2;
    private Integer _objectUnit2;
    private Integer _microLocType;
    private String _microLocCode;
    private Integer _microLocFirm;
    /**
     * _sub_Type, _tIdd, _tL_Idd, _userIdx and _settIdd are nullable Integers, so unboxing any of
     * them into an int while unset throws NullPointerException.
     */
    private Integer _sub_Type;
    private Integer _tIdd;
    private Integer _tL_Idd;
    private Integer _userIdx;
    /**
     * Object serial as free text; this class sets no format or length.
     */
    private String _objectSerial;
    /**
     * Dates are stored by reference, so a caller that later changes a passed Date also changes the
     * value read back here.
     */
    private Date _insertDateTime;
    private Date _objectDateTime;
    /**
     * These BigInteger fields accept whole numbers of any size and are null until set.
     */
    private BigInteger _mRead1;
    private BigInteger _mRead2;
    private BigInteger _mWrite1;
    private BigInteger _mWrite2;
    private int _status;
    private Date _changeDateTime;
    /**
     * Text code kept apart from _microLocCode; setting one leaves the other as it was.
     */
    private String _sourceMicroLocCode;
    private Integer _settIdd;
    /**
     * Untyped, so any object can be stored here; because the class is Serializable, serializing a
     * Stock whose value here is not Serializable throws NotSerializableException.
     */
    private Object _change;
    private String _note;
    /**
     * Primitive int, so it reads 0 when unset; nothing here checks that it is positive.
     */
    private int _packQty;
    /**
     * Nullable Integer, unlike the primitive _sIdd, so it can stay unset while _sIdd reads 0.
     */
    private Integer _erpSIdd;

    public int get_sIdd() {
        return _sIdd;
    }

    public void set_sIdd(int _sIdd) {
        this._sIdd = _sIdd;
    }

    public String get_locCode() {
        return _locCode;
    }

    public void set_locCode(String _locCode) {
        this._locCode = _locCode;
    }

    public Integer get_locFirm() {
        return _locFirm;
    }

    public void set_locFirm(Integer _locFirm) {
        this._locFirm = _locFirm;
    }

    public Integer get_locType() {
        return _locType;
    }

    public void set_locType(Integer _locType) {
        this._locType = _locType;
    }

    public String get_ownCode() {
        return _ownCode;
    }

    public void set_ownCode(String _ownCode) {
        this._ownCode = _ownCode;
    }

    public Integer get_ownFirm() {
        return _ownFirm;
    }

    public void set_ownFirm(Integer _ownFirm) {
        this._ownFirm = _ownFirm;
    }

    public Integer get_ownType() {
        return _ownType;
    }

    public void set_ownType(Integer _ownType) {
        this._ownType = _ownType;
    }

    public String get_objectCode() {
        return _objectCode;
    }

    public void set_objectCode(String _objectCode) {
        this._objectCode = _objectCode;
    }

    public Integer get_objectFirm() {
        return _objectFirm;
    }

    public void set_objectFirm(Integer _objectFirm) {
        this._objectFirm = _objectFirm;
    }

    public Integer get_objectType() {
        return _objectType;
    }

    public void set_objectType(Integer _objectType) {
        this._objectType = _objectType;
    }

    public BigDecimal get_objectAmount1() {
        return _objectAmount1;
    }

    public void set_objectAmount1(BigDecimal _objectAmount1) {
        this._objectAmount1 = _objectAmount1;
    }

    public Integer get_objectUnit1() {
        return _objectUnit1;
    }

    public void set_objectUnit1(Integer _objectUnit1) {
        this._objectUnit1 = _objectUnit1;
    }

    public BigDecimal get_objectAmount2() {
        return _objectAmount2;
    }

    public void set_objectAmount2(BigDecimal _objectAmount2) {
        this._objectAmount2 = _objectAmount2;
    }

    public Integer get_objectUnit2() {
        return _objectUnit2;
    }

    public void set_objectUnit2(Integer _objectUnit2) {
        this._objectUnit2 = _objectUnit2;
    }

    public Integer get_microLocType() {
        return _microLocType;
    }

    public void set_microLocType(Integer _microLocType) {
        this._microLocType = _microLocType;
    }

    public String get_microLocCode() {
        return _microLocCode;
    }

    public void set_microLocCode(String _microLocCode) {
        this._microLocCode = _microLocCode;
    }

    public Integer get_microLocFirm() {
        return _microLocFirm;
    }

    public void set_microLocFirm(Integer _microLocFirm) {
        this._microLocFirm = _microLocFirm;
    }

    public Integer get_sub_Type() {
        return _sub_Type;
    }

    public void set_sub_Type(Integer _sub_Type) {
        this._sub_Type = _sub_Type;
    }

    public Integer get_tIdd() {
        return _tIdd;
    }

    public void set_tIdd(Integer _tIdd) {
        this._tIdd = _tIdd;
    }

    public Integer get_tL_Idd() {
        return _tL_Idd;
    }

    public void set_tL_Idd(Integer _tL_Idd) {
        this._tL_Idd = _tL_Idd;
    }

    public Integer get_userIdx() {
        return _userIdx;
    }

    public void set_userIdx(Integer _userIdx) {
        this._userIdx = _userIdx;
    }

    public String get_objectSerial() {
        return _objectSerial;
    }

    public void set_objectSerial(String _objectSerial) {
        this._objectSerial = _objectSerial;
    }

    public Date get_insertDateTime() {
        return _insertDateTime;
    }

    public void set_insertDateTime(Date _insertDateTime) {
        this._insertDateTime = _insertDateTime;
    }

    public Date get_objectDateTime() {
        return _objectDateTime;
    }

    public void set_objectDateTime(Date _objectDateTime) {
        this._objectDateTime = _objectDateTime;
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

    public int get_status() {
        return _status;
    }

    /**
     * Any int is stored; no status values are checked here.
     */
    public void set_status(int _status) {
        this._status = _status;
    }

    public Date get_changeDateTime() {
        return _changeDateTime;
    }

    public void set_changeDateTime(Date _changeDateTime) {
        this._changeDateTime = _changeDateTime;
    }

    public String get_sourceMicroLocCode() {
        return _sourceMicroLocCode;
    }

    public void set_sourceMicroLocCode(String _sourceMicroLocCode) {
        this._sourceMicroLocCode = _sourceMicroLocCode;
    }

    public Integer get_settIdd() {
        return _settIdd;
    }

    public void set_settIdd(Integer _settIdd) {
        this._settIdd = _settIdd;
    }

    public Object get_change() {
        return _change;
    }

    public void set_change(Object value) {
        this._change = value;
    }

    public String get_note() {
        return _note;
    }

    public void set_note(String value) {
        this._note = value;
    }

    public int get_packQty() {
        return _packQty;
    }

    /**
     * Zero and negative quantities are stored as given.
     */
    public void set_packQty(int value) {
        this._packQty = value;
    }

    public Integer get_erpSIdd() {
        return _erpSIdd;
    }

    public void set_erpSIdd(Integer value) {
        this._erpSIdd = value;
    }
}
