/*
 * Groups one Stock with one Product, both null until set and held by reference, so changes made
 * through either getter show on the shared objects.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class StockProductPair implements Serializable {

    private Stock _stock;
    private Product _product;

    public Stock get_stock() {
        return _stock;
    }

    public void set_stock(Stock _stock) {
        this._stock = _stock;
    }

    public Product get_product() {
        return _product;
    }

    public void set_product(Product _product) {
        this._product = _product;
    }

}
