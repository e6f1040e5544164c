/*
 * Carries search, sort, scope and paging settings as plain mutable fields with getters and
 * setters, and applies none of them itself, so the code that reads it decides what each value
 * means. The two constructors start from different states, so which one is used changes the
 * defaults a reader sees. Because it is Serializable, writing it out also writes the category
 * filter, assortment and traceability list it references.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.List;

import si.GARLENO.SupportClasses.IFC;

public class MyFilter implements Serializable {
    private String _searchText;
    private String _stockNum;
    private boolean _sum;
    private boolean _showOnlyPositiveAmounts;
    private SortValue _columnOrder;
    private SortValue _ascDescOrder;
    private int _firm;
    private int _type;

    private CategoryFilter _categFilter;

    private Assortment _assortment;

    private IFC.CUSTOMER_FILTER_OPTION _customer_filter_option;

    private List<IFC.PRODUCT_TRACEABILITY_TYPE> _product_traceability_types;

    /**
     * Boxed Integers start as null rather than 0, so a reader must check for null before unboxing
     * a limit or offset that was never set.
     */
    private Integer _limitResult;
    private Integer _offsetResult;

    //When true only return fixed assets(osnovna sredstva)
    private boolean _fixedAssetsOnly;

    /**
     * Starts search text and stock number as empty strings instead of null, with summing off and
     * only positive amounts shown. Firm and type stay 0, and the remaining references stay null.
     */
    public MyFilter() {
        set_searchText("");
        set_stockNum("");
        set_sum(false);
        set_showOnlyPositiveAmounts(true);

        _categFilter = null;
    }

    /**
     * Copies only firm and type. Every other field keeps its Java default rather than the defaults
     * of the no-argument constructor. For example, is_showOnlyPositiveAmounts() returns false on
     * such a copy but true on new MyFilter(), and get_searchText() returns null instead of an
     * empty string.
     */
    public MyFilter(MyFilter myFilter) {
        set_firm(myFilter.get_firm());
        set_type(myFilter.get_type());
    }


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

    public boolean is_showOnlyPositiveAmounts() {
        return _showOnlyPositiveAmounts;
    }

    public void set_showOnlyPositiveAmounts(boolean _showOnlyPositiveAmounts) {
        this._showOnlyPositiveAmounts = _showOnlyPositiveAmounts;
    }

    public SortValue get_columnOrder() {
        return _columnOrder;
    }

    public void set_columnOrder(SortValue _columnOrder) {
        this._columnOrder = _columnOrder;
    }

    public SortValue get_ascDescOrder() {
        return _ascDescOrder;
    }

    public void set_ascDescOrder(SortValue _ascDescOrder) {
        this._ascDescOrder = _ascDescOrder;
    }

    public int get_firm() {
        return _firm;
    }

    public void set_firm(int _firm) {
        this._firm = _firm;
    }

    public int get_type() {
        return _type;
    }

    public void set_type(int _type) {
        this._type = _type;
    }

    public CategoryFilter get_categFilter() {
        return _categFilter;
    }

    public void set_categFilter(CategoryFilter _categFilter) {
        this._categFilter = _categFilter;
    }

    public Assortment get_assortment() {
        return _assortment;
    }

    public void set_assortment(Assortment _assortment) {
        this._assortment = _assortment;
    }

    public IFC.CUSTOMER_FILTER_OPTION get_customer_filter_option() {
        return _customer_filter_option;
    }

    public void set_customer_filter_option(IFC.CUSTOMER_FILTER_OPTION _customer_filter_option) {
        this._customer_filter_option = _customer_filter_option;
    }

    public List<IFC.PRODUCT_TRACEABILITY_TYPE> get_product_traceability_types() {
        return _product_traceability_types;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this filter.
     */
    public void set_product_traceability_types(List<IFC.PRODUCT_TRACEABILITY_TYPE> _product_traceability_types) {
        this._product_traceability_types = _product_traceability_types;
    }

    public Integer get_limitResult() {
        return _limitResult;
    }

    public void set_limitResult(Integer _limitResult) {
        this._limitResult = _limitResult;
    }

    public Integer get_offsetResult() {
        return _offsetResult;
    }

    public void set_offsetResult(Integer _offsetResult) {
        this._offsetResult = _offsetResult;
    }

    public boolean is_fixedAssetsOnly() {
        return _fixedAssetsOnly;
    }

    public void set_fixedAssetsOnly(boolean _fixedAssetsOnly) {
        this._fixedAssetsOnly = _fixedAssetsOnly;
    }
}
