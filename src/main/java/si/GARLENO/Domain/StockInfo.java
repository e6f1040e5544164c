/*
 * Pairs a source side and a destination side, each made of a stock record and a product record.
 * Every field starts as a new instance, so the getters return non-null objects until a setter
 * replaces one.
 */
package si.GARLENO.Domain;

import java.math.BigDecimal;

public class StockInfo {
    private Stock _sourceStockInfo = new Stock();
    private Product _sourceProductInfo = new Product();

    private Stock _destinationStockInfo = new Stock();
    private Product _destinationProductInfo = new Product();

    public StockInfo() {
        // Both first object amounts start at zero so callers can read or add to them without a
        // null check; replacing a stock object through its setter drops this default.
        _sourceStockInfo.set_objectAmount1(BigDecimal.ZERO);
        _destinationStockInfo.set_objectAmount1(BigDecimal.ZERO);
    }

    public Stock get_sourceStockInfo() {
        return _sourceStockInfo;
    }

    public void set_sourceStockInfo(Stock _sourceStockInfo) {
        this._sourceStockInfo = _sourceStockInfo;
    }

    public Stock get_destinationStockInfo() {
        return _destinationStockInfo;
    }

    public void set_destinationStockInfo(Stock _destinationStockInfo) {
        this._destinationStockInfo = _destinationStockInfo;
    }

    public Product get_sourceProductInfo() {
        return _sourceProductInfo;
    }

    public void set_sourceProductInfo(Product _sourceProductInfo) {
        this._sourceProductInfo = _sourceProductInfo;
    }

    public Product get_destinationProductInfo() {
        return _destinationProductInfo;
    }

    public void set_destinationProductInfo(Product _destinationProductInfo) {
        this._destinationProductInfo = _destinationProductInfo;
    }
}
