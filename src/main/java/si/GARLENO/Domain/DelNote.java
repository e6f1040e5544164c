/*
 * Serializable record for one delivery note. It holds firm, document type, head and delivery-note
 * strings, a link, user and text ids, creation and change dates, four BigInteger counters, a
 * status and bag serial and mark strings. Each member is a plain field with a getter and setter,
 * and no method reads or checks another field. Firm and document type are primitive ints that
 * start at 0, while the rest start null until set.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

public class DelNote implements Serializable {

    /**
     * Kept as an int, so an unset firm reads as 0 instead of null, unlike _tIdd and _userIdx.
     */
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

    private String _head;

    public String get_head() {
        return _head;
    }

    public void set_head(String head) {
        this._head = head;
    }

    private String _delNote;

    public String get_delNote() {
        return _delNote;
    }

    public void set_delNote(String delNote) {
        this._delNote = delNote;
    }

    private Integer _tIdd;

    public Integer get_tIdd() {
        return _tIdd;
    }

    public void set_tIdd(Integer tIdd) {
        this._tIdd = tIdd;
    }

    private Integer _userIdx;

    public Integer get_userIdx() {
        return _userIdx;
    }

    public void set_userIdx(Integer userIdx) {
        this._userIdx = userIdx;
    }

    private String _delNoteLink;

    public String get_delNoteLink() {
        return _delNoteLink;
    }

    public void set_delNoteLink(String delNoteLink) {
        this._delNoteLink = delNoteLink;
    }

    private Integer _txt;

    public Integer get_txt() {
        return _txt;
    }

    public void set_txt(Integer txt) {
        this._txt = txt;
    }

    /**
     * Date is mutable and is stored and returned by reference, so changing the returned object
     * changes this note.
     */
    private Date _dTLastChange;

    public Date get_dTLastChange() {
        return _dTLastChange;
    }

    public void set_dTLastChange(Date dTLastChange) {
        this._dTLastChange = dTLastChange;
    }

    private Date _dTCreation;

    public Date get_dTCreation() {
        return _dTCreation;
    }

    public void set_dTCreation(Date dTCreation) {
        this._dTCreation = dTCreation;
    }

    /**
     * The two read and two write BigInteger fields are independent, and nothing here derives one
     * from another.
     */
    private BigInteger _mRead1;

    public BigInteger get_mRead1() {
        return _mRead1;
    }

    public void set_mRead1(BigInteger mRead1) {
        this._mRead1 = mRead1;
    }

    private BigInteger _mRead2;

    public BigInteger get_mRead2() {
        return _mRead2;
    }

    public void set_mRead2(BigInteger mRead2) {
        this._mRead2 = mRead2;
    }

    private BigInteger _mWrite1;

    public BigInteger get_mWrite1() {
        return _mWrite1;
    }

    public void set_mWrite1(BigInteger mWrite1) {
        this._mWrite1 = mWrite1;
    }

    private BigInteger _mWrite2;

    public BigInteger get_mWrite2() {
        return _mWrite2;
    }

    public void set_mWrite2(BigInteger mWrite2) {
        this._mWrite2 = mWrite2;
    }

    private Integer _status;

    public Integer get_status() {
        return _status;
    }

    public void set_status(Integer status) {
        this._status = status;
    }

    /**
     * Bag serial and marks are free-form strings with no format checks.
     */
    private String _bagSerial;

    public String get_bagSerial()
    {
        return _bagSerial;
    }

    public void set_bagSerial(String _bagSerial)
    {
        this._bagSerial = _bagSerial;
    }

    private String _bagMark1;

    public String get_bagMark1()
    {
        return _bagMark1;
    }

    public void set_bagMark1(String _bagMark1)
    {
        this._bagMark1 = _bagMark1;
    }

    private String _bagMark2;

    public String get_bagMark2()
    {
        return _bagMark2;
    }

    public void set_bagMark2(String _bagMark2)
    {
        this._bagMark2 = _bagMark2;
    }
}
