/*
 * Holds item, location and category codes and titles, three optional flags and a firm number, each
 * reached only through its own get_/set_ pair. No method here applies these values, checks that a
 * code agrees with its title, or trims text, so whatever reads the object decides how null or
 * empty values count. An unset field keeps the Java default: null for the String and Boolean
 * fields, 0 for the int.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class FilterParameters implements Serializable {
    private String _itemCode;
    private String _itemTitle;
    private String _locationCode;
    private String _locationTitle;
    private String _categoryCode;
    private String _categoryTitle;
    /**
     * The three flags are Boolean rather than boolean, so each has three states: true, false or
     * null. Code that unboxes a getter result, for example in an if condition, throws
     * NullPointerException when the flag was never set.
     */
    private Boolean _include_sub_categories;
    private Boolean _include_sub_locations;
    private Boolean _obdelano;
    /**
     * _firm is a primitive int, so an unset value reads as 0 rather than null. Every other field
     * here is a reference type and starts as null.
     */
    private int _firm;

    public String get_itemCode() {
        return _itemCode;
    }

    public void set_itemCode(String _itemCode) {
        this._itemCode = _itemCode;
    }

    public String get_itemTitle() {
        return _itemTitle;
    }

    public void set_itemTitle(String _itemTitle) {
        this._itemTitle = _itemTitle;
    }

    public String get_locationCode() {
        return _locationCode;
    }

    public void set_locationCode(String _locationCode) {
        this._locationCode = _locationCode;
    }

    public String get_locationTitle() {
        return _locationTitle;
    }

    public void set_locationTitle(String _locationTitle) {
        this._locationTitle = _locationTitle;
    }

    public String get_categoryCode() {
        return _categoryCode;
    }

    public void set_categoryCode(String _categoryCode) {
        this._categoryCode = _categoryCode;
    }

    public String get_categoryTitle() {
        return _categoryTitle;
    }

    public void set_categoryTitle(String _categoryTitle) {
        this._categoryTitle = _categoryTitle;
    }

    public Boolean get_obdelano() {
        return _obdelano;
    }

    public void set_obdelano(Boolean _obdelano) {
        this._obdelano = _obdelano;
    }

    public Boolean get_include_sub_locations() {
        return _include_sub_locations;
    }

    public void set_include_sub_locations(Boolean _include_sub_locations) {
        this._include_sub_locations = _include_sub_locations;
    }

    public Boolean get_include_sub_categories() {
        return _include_sub_categories;
    }

    public void set_include_sub_categories(Boolean _include_sub_categories) {
        this._include_sub_categories = _include_sub_categories;
    }

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int _firm) {
        this._firm = _firm;
    }
}
