/*
 * Aggregates one document. It holds a head, settings, ERP document settings and a fiscal record,
 * together with lists of delivery notes, ERP heads, positions, stock-product pairs, stock links,
 * barcodes, BData entries, head-to-ERP-head links and head objects. The lists are stored and
 * returned by reference, so callers share them and change them directly. The only logic is the
 * get_erpHeads overload, which narrows the ERP heads to one entry by link index.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class Document implements Serializable {

    public Head get_head() {
        return _head;
    }

    public void set_head(Head _head) {
        this._head = _head;
    }

    private Head _head;

    public List<DelNote> get_delNote() {
        return _delNote;
    }

    public void set_delNote(List<DelNote> _delNote) { this._delNote = _delNote; }

    private List<DelNote> _delNote;

    public List<ErpHeads> get_erpHeads() {
        return _erpHeads;
    }

    /**
     * A null index returns the full list. Otherwise the first head whose get_linkIdd equals the
     * index is wrapped in a new one-element list. With no match the full list comes back, so the
     * result alone does not separate a miss from a null index. For example, with heads whose link
     * ids are 3 and 5, index 5 gives a list holding only the second head, and index 7 gives both.
     */
    public List<ErpHeads> get_erpHeads(Integer _linkIdx) {
        if (_linkIdx == null) return _erpHeads;
        // A null _erpHeads list throws NullPointerException here for any non-null index.
        for (ErpHeads head : _erpHeads)
        {
            if (head.get_linkIdd() == _linkIdx)
            {
                // A fresh LinkedList, so adding to this result leaves _erpHeads unchanged. The
                // fallback return hands out the field itself, so changes to that result do change
                // this document.
                List<ErpHeads> retVal = new LinkedList<>();
                retVal.add(head);
                return retVal;
            }
        }
        return _erpHeads;
    }


    public void set_erpHeads(List<ErpHeads> _erpHeads) { this._erpHeads = _erpHeads; }

    private List<ErpHeads> _erpHeads;

    public String get_erpDocIdd() {
        return _erpDocIdd;
    }

    public void set_erpDocIdd(String _erpDocIdd) {
        this._erpDocIdd = _erpDocIdd;
    }

    private String _erpDocIdd;

    public List<Position> get_positions() {
        return _positions;
    }

    public void set_positions(List<Position> _positions) { this._positions = _positions; }

    private List<Position> _positions;

    public Settings get_settings() {
        return _settings;
    }

    public void set_settings(Settings _settings) {
        this._settings = _settings;
    }

    private Settings _settings;

    public SettingsERPDoc get_settingsERPDoc() {
        return _settingsERPDoc;
    }

    public void set_settingsERPDoc(SettingsERPDoc _settingsERPDoc) {
        this._settingsERPDoc = _settingsERPDoc;
    }

    private SettingsERPDoc _settingsERPDoc;

    public List<StockProductPair> getStockProductPairs() {
        return stockProductPairs;
    }

    public void setStockProductPairs(List<StockProductPair> stockProductPairs) {
        this.stockProductPairs = stockProductPairs;
    }

    private List<StockProductPair> stockProductPairs;

    public List<Documents_Stock_link> get_documentsStocklink() {
        return _documentsStocklink;
    }

    public void set_documentsStocklink(List<Documents_Stock_link> _documentsStocklink) {
        this._documentsStocklink = _documentsStocklink;
    }

    private List<Documents_Stock_link> _documentsStocklink;

    public List<Barcode> get_barcode() {
        return _barcode;
    }

    public void set_barcode(List<Barcode> _barcode) {
        this._barcode = _barcode;
    }

    private List<Barcode> _barcode;

    public List<BData> get_bData() {
        return _bData;
    }

    public void set_bData(List<BData> _bData) {
        this._bData = _bData;
    }

    private List<BData> _bData;

    public List<HeadLinkErpHeads> get_headLinkErpHeads() {
        return _headLinkErpHeads;
    }

    public void set_headLinkErpHeads(List<HeadLinkErpHeads> headLinkErpHeads) {
        this._headLinkErpHeads = headLinkErpHeads;
    }

    private List<HeadLinkErpHeads> _headLinkErpHeads;

    public HeadFiscalSi get_headFiscalSi() {
        return _headFiscalSi;
    }

    public void set_headFiscalSi(HeadFiscalSi headFiscalSi) {
        this._headFiscalSi = headFiscalSi;
    }

    private HeadFiscalSi _headFiscalSi;

    public List<Head_Object> get_headObject()
    {
        return _headObject;
    }

    public void set_headObject(final List<Head_Object> _headObject)
    {
        this._headObject = _headObject;
    }

    private List<Head_Object> _headObject;
}
