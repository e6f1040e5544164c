/*
 * Holds one menu entry: its id, title, ordering number, owning user, document type, document
 * identifiers and firm. toString returns the title, so anything that renders the object through
 * toString shows that title.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class MyMenu  implements Serializable {


    private int _menuIdx;
    private String _menuTitle;
    private int _menuOrder;
    private int _userIdx;
    private String _userName;
    private int _docType;
    private String _erpDocIdd;
    private int _firm;
    private int _dt2Idd;


    public MyMenu() {
    }

    /**
     * Sets only the title and document type. The ids, order, user and firm stay 0, and the other
     * strings stay null.
     */
    public MyMenu(String menuTitle, int docType) {
        this._menuTitle = menuTitle;
        this._docType = docType;
    }

    public int get_menuIdx() {
        return _menuIdx;
    }

    public void set_menuIdx(int _menuIdx) {
        this._menuIdx = _menuIdx;
    }

    public String get_menuTitle() {
        return _menuTitle;
    }

    public void set_menuTitle(String _menuTitle) {
        this._menuTitle = _menuTitle;
    }

    public int get_menuOrder() {
        return _menuOrder;
    }

    public void set_menuOrder(int _menuOrder) {
        this._menuOrder = _menuOrder;
    }

    public int get_userIdx() {
        return _userIdx;
    }

    public void set_userIdx(int _userIdx) {
        this._userIdx = _userIdx;
    }

    /**
     * Returns the raw title, which is null for an entry built with the no-argument constructor
     * until set_menuTitle is called.
     */
    @Override
    public String toString() {
        return _menuTitle;
    }

    public int get_docType() {
        return _docType;
    }

    public void set_docType(int _docType) {
        this._docType = _docType;
    }

    public String get_erpDocIdd() {
        return _erpDocIdd;
    }

    public void set_erpDocIdd(String _erpDocIdd) {
        this._erpDocIdd = _erpDocIdd;
    }

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int _firm) {
        this._firm = _firm;
    }

    public int get_dt2Idd() {
        return _dt2Idd;
    }

    public void set_dt2Idd(int _dt2Idd) {
        this._dt2Idd = _dt2Idd;
    }

    public String get_userName() {
        return _userName;
    }

    public void set_userName(String _userName) {
        this._userName = _userName;
    }
}
