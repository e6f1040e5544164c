/*
 * Serializable set of stock search criteria: a search text, a stock number and a flag for summing,
 * each read and written through a getter and a setter.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class StockFilter implements Serializable {

    //region Private fields
    private String _searchText;
    private String _stockNum;
    private boolean _sum;
    //endregion

    //region Constructors
    public StockFilter(){
        // Both strings start empty and the flag false, so a new filter holds no nulls until a
        // setter passes one in.
        set_searchText("");
        set_stockNum("");
        set_sum(false);
    }
    //endregion

    //region Getters and Setter
    public String get_searchText() {
        return _searchText;
    }

    public void set_searchText(String _searchText) {
        this._searchText = _searchText;
    }

    public String get_stockNum() {
        return _stockNum;
    }

    public void set_stockNum(String _stockNum) {
        this._stockNum = _stockNum;
    }

    public boolean is_sum() {
        return _sum;
    }

    public void set_sum(boolean _sum) {
        this._sum = _sum;
    }
    //endregion
}
