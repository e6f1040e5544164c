/*
 * Carries one settings row as plain stored fields, each with a getter and setter that store and
 * return the value unchanged. Apart from the identifier, which is a primitive int and reads 0 when
 * unset, every numeric field is a nullable Integer or BigDecimal, so callers must allow for null.
 * The three value fields give integer, text and decimal slots side by side, and nothing here
 * checks which of them is filled or validates any value.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class Settings implements Serializable {

    /**
     * Primitive int, so it cannot be null and is 0 on a new instance.
     */
    private int _settIdd;
    /**
     * Nullable reference fields from here on, so unboxing an unset one into an int throws
     * NullPointerException.
     */
    private Integer _userIdx;
    private Integer _terminalIdx;
    private Integer _sett_Type;
    private Integer _firm;
    private Integer _type;
    private String _code;
    /**
     * Shares its name and String type with the identifier in SettingsERPDoc, but nothing in this
     * class links the two.
     */
    private String _erpDocIdd;
    private String _erpVarIdd;
    private Integer _userGroupIdx;
    private Integer _terminalGroupIdx;
    private Integer _menuGroupIdx;
    private Integer _subIdx;
    private Integer _dT2_Idd;
    private Integer _doc_Firm;
    private Integer _doc_Type;
    private Integer _bDataIdx;
    private Integer _tL_Idd;
    private Integer _printTemplateIdd;
    /**
     * Integer, text and decimal value slots; any, all or none of them may be set, and the class
     * gives no rule for which one applies.
     */
    private Integer _iValue;
    private String _cValue;
    /**
     * BigDecimal keeps the decimal value exact, without the rounding a double would introduce.
     */
    private BigDecimal _fValue;

    public int get_settIdd() {
        return _settIdd;
    }

    /**
     * Takes a primitive int, so passing a null Integer here throws on unboxing.
     */
    public void set_settIdd(int _settIdd) {
        this._settIdd = _settIdd;
    }

    public Integer get_userIdx() {
        return _userIdx;
    }

    public void set_userIdx(Integer _userIdx) {
        this._userIdx = _userIdx;
    }

    public Integer get_terminalIdx() {
        return _terminalIdx;
    }

    public void set_terminalIdx(Integer _terminalIdx) {
        this._terminalIdx = _terminalIdx;
    }

    public Integer get_sett_Type() {
        return _sett_Type;
    }

    public void set_sett_Type(Integer _sett_Type) {
        this._sett_Type = _sett_Type;
    }

    public Integer get_firm() {
        return _firm;
    }

    public void set_firm(Integer _firm) {
        this._firm = _firm;
    }

    public Integer get_type() {
        return _type;
    }

    public void set_type(Integer _type) {
        this._type = _type;
    }

    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }

    public String get_erpDocIdd() {
        return _erpDocIdd;
    }

    public void set_erpDocIdd(String _erpDocIdd) {
        this._erpDocIdd = _erpDocIdd;
    }

    public String get_erpVarIdd() {
        return _erpVarIdd;
    }

    public void set_erpVarIdd(String _erpVarIdd) {
        this._erpVarIdd = _erpVarIdd;
    }

    public Integer get_userGroupIdx() {
        return _userGroupIdx;
    }

    public void set_userGroupIdx(Integer _userGroupIdx) {
        this._userGroupIdx = _userGroupIdx;
    }

    public Integer get_terminalGroupIdx() {
        return _terminalGroupIdx;
    }

    public void set_terminalGroupIdx(Integer _terminalGroupIdx) {
        this._terminalGroupIdx = _terminalGroupIdx;
    }

    public Integer get_menuGroupIdx() {
        return _menuGroupIdx;
    }

    public void set_menuGroupIdx(Integer _menuGroupIdx) {
        this._menuGroupIdx = _menuGroupIdx;
    }

    public Integer get_subIdx() {
        return _subIdx;
    }

    public void set_subIdx(Integer _subIdx) {
        this._subIdx = _subIdx;
    }

    public Integer get_dT2_Idd() {
        return _dT2_Idd;
    }

    public void set_dT2_Idd(Integer _dT2_Idd) {
        this._dT2_Idd = _dT2_Idd;
    }

    public Integer get_doc_Firm() {
        return _doc_Firm;
    }

    public void set_doc_Firm(Integer _doc_Firm) {
        this._doc_Firm = _doc_Firm;
    }

    public Integer get_doc_Type() {
        return _doc_Type;
    }

    public void set_doc_Type(Integer _doc_Type) {
        this._doc_Type = _doc_Type;
    }

    public Integer get_bDataIdx() {
        return _bDataIdx;
    }

    public void set_bDataIdx(Integer _bDataIdx) {
        this._bDataIdx = _bDataIdx;
    }

    public Integer get_tL_Idd() {
        return _tL_Idd;
    }

    public void set_tL_Idd(Integer _tL_Idd) {
        this._tL_Idd = _tL_Idd;
    }

    public Integer get_printTemplateIdd() {
        return _printTemplateIdd;
    }

    public void set_printTemplateIdd(Integer _printTemplateIdd) {
        this._printTemplateIdd = _printTemplateIdd;
    }

    public Integer get_iValue() {
        return _iValue;
    }

    public void set_iValue(Integer _iValue) {
        this._iValue = _iValue;
    }

    public String get_cValue() {
        return _cValue;
    }

    public void set_cValue(String _cValue) {
        this._cValue = _cValue;
    }

    public BigDecimal get_fValue() {
        return _fValue;
    }

    public void set_fValue(BigDecimal _fValue) {
        this._fValue = _fValue;

    }

}
