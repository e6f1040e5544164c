/*
 * Serializable summary of one document. It holds the firm, the type, the ERP document id and
 * title, the user and terminal with their names, and an optional product-lookup override. All
 * members are independent accessors. The numeric ids are primitive ints that read 0 when unset,
 * except the override, which is an Integer and stays null until set, so an absent override can be
 * told apart from 0.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class DocInfo implements Serializable {

    private int _firm;

    public int get_firm()
    {
        return _firm;
    }

    public void set_firm(final int _firm)
    {
        this._firm = _firm;
    }

    private int _docType;

    public int get_docType()
    {
        return _docType;
    }

    public void set_docType(final int _docType)
    {
        this._docType = _docType;
    }

    /**
     * Kept as a string, unlike the int _ERPId below.
     */
    private String _erpDocIdd;

    public String get_erpDocIdd() {
        return _erpDocIdd;
    }

    public void set_erpDocIdd(String _erpDocIdd) {
        this._erpDocIdd = _erpDocIdd;
    }

    private String _docTitle;

    public String get_docTitle() {
        return _docTitle;
    }

    public void set_docTitle(String _docTitle) {
        this._docTitle = _docTitle;
    }

    private int _dt2Idd;

    public int get_dt2Idd() {
        return _dt2Idd;
    }

    public void set_dt2Idd(int _dt2Idd) {
        this._dt2Idd = _dt2Idd;
    }

    private int _userIdx;

    public int get_userIdx() {
        return _userIdx;
    }

    public void set_userIdx(int _userIdx) {
        this._userIdx = _userIdx;
    }

    private int _terminalIdx;

    public int get_terminalIdx() {
        return _terminalIdx;
    }

    public void set_terminalIdx(int _terminalIdx) {
        this._terminalIdx = _terminalIdx;
    }

    private String _userName;

    public String get_userName() {
        return _userName;
    }

    public void set_userName(String _userName) {
        this._userName = _userName;
    }

    private String _terminalName;

    public String get_terminalName() {
        return _terminalName;
    }

    public void set_terminalName(String _terminalName) {
        this._terminalName = _terminalName;
    }


    private int _ERPId;

    public int get_ERPId() {
        return _ERPId;
    }

    public void set_ERPId(int _ERPId) {
        this._ERPId = _ERPId;
    }

    /**
     * Returns null when never set. Unboxing the result into an int at the call site would then
     * throw NullPointerException.
     */
    public Integer get_overrideProductDetailLookup()
    {
        return _overrideProductDetailLookup;
    }

    public void set_overrideProductDetailLookup(final Integer _overrideProductDetailLookup)
    {
        this._overrideProductDetailLookup = _overrideProductDetailLookup;
    }

    private Integer _overrideProductDetailLookup;

}
