/*
 * Serializable holder for four category text values.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class CategoryFilter implements Serializable {
    
    /**
     * Each level starts as "", so an unset level reads empty rather than null; the setters accept
     * any value, null included.
     */
    private String _categ1 = "";
    private String _categ2 = "";
    private String _categ3 = "";
    private String _categ4 = "";

    public String get_categ1() {
        return _categ1;
    }

    public void set_categ1(String _categ1) {
        this._categ1 = _categ1;
    }

    public String get_categ2() {
        return _categ2;
    }

    public void set_categ2(String _categ2) {
        this._categ2 = _categ2;
    }

    public String get_categ3() {
        return _categ3;
    }

    public void set_categ3(String _categ3) {
        this._categ3 = _categ3;
    }

    public String get_categ4() {
        return _categ4;
    }

    public void set_categ4(String _categ4) {
        this._categ4 = _categ4;
    }
}
