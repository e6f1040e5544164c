/*
 * Represents a product record: identity (code, firm, type), names, categories, prices, packaging,
 * barcodes and free-form custom fields, mostly as plain getters and setters. A few accessors do
 * derive a value. set_name_full expands substrings using the shortTitles map supplied at
 * construction. get_pack turns a null or zero pack size into one. The traceability and bookkeeping
 * getters map stored strings to IFC enum constants. equals compares products by code (ignoring
 * case), firm and type.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import si.GARLENO.SupportClasses.IFC;

/**
 * For serialization to succeed, every non-transient field, including the Serial list elements and
 * the GS1 result, must itself be serializable at runtime.
 */
public class Product implements Serializable {

    private String _code;
    private int _firm;
    private int _type;
    private Integer _task;
    private Integer _tIdd;
    private Date _change;
    private String _name_full;
    private String _fixedAssetSerial;
    private String _categ1;
    private String _categ2;
    private String _addParam1;
    private String _addParam2;
    private String _addParam3;
    private String _addParam4;
    private int _status;
    private Integer _packUnitType;
    private Integer _unitType;
    private int _fixedAsset;
    private BigDecimal _price1;
    private BigDecimal _price2;
    private BigDecimal _price3;
    private BigDecimal _priceMpc;
    private BigDecimal _tax;
    private BigDecimal _pack;
    private String _proClass;
    private String _proGroup1;
    private String _proGroup2;
    private String _proGroup3;
    private String _proGroup4;
    private BigDecimal _priceSuggMin;
    private BigDecimal _priceSuggMax;
    private String _count;
    private String _categ3;
    private String _categ4;
    private String _categ5;
    private BigDecimal _discount;
    private String _customField1;
    private String _customField2;
    private String _customField3;
    private String _customField4;
    private String _customField5;
    private String _customField6;
    private String _customField7;
    private String _customField8;
    private String _customField9;
    private String _bookkeepingType;
    private String _customField10;
    private String _customField11;
    private String _customField12;
    private String _customField13;
    private String _unitTitle;
    private String _packUnitTitle;
    private String _defaultBarcode;
    private String _defaultPackageBarcode;
    private String _customerBarcode;
    private String _externalSupllierCode;
    /**
     * Stays null until set_serials is called; nothing in this class creates the list.
     */
    private ArrayList<Serial> _serials;
    /**
     * The getters for the two IFC enum types do not read these fields. They derive their results
     * from _bookkeepingType and _addParam1 on each call.
     */
    private IFC.BOOKKEEPING_TYPE _product_bookkeeping_type;
    private IFC.PRODUCT_TRACEABILITY_TYPE _product_traceability_type;

    private boolean _xtraInfo_isSerial;
    private String _xtraInfo_serial;


    /**
     * A substitution table of search text to replacement. It is only applied while set_name_full
     * runs. A null table means names are stored unchanged.
     */
    private HashMap<String, String> _shortTitles;

    private GS1 _gs1Result;

    public GS1 get_gs1Result() {
        return _gs1Result;
    }

    public void set_gs1Result(GS1 _gs1Result) {
        this._gs1Result = _gs1Result;
    }

    /**
     * chech if define product is equal to current class
     *
     * @param product - define object to compare
     * @return true if equal
     */
    public boolean equals(Product product) {
        //if parameter is null return false
        if (product == null) {
            // This method overloads equals(Object) rather than overriding it, and hashCode is not
            // overridden. Collections that call equals(Object), such as contains or map lookups,
            // therefore still compare by identity.
            return false;
        }
        // When the argument has no code, the two products count as equal exactly when this one has
        // no code either. Firm and type are not compared in that case.
        if (product.get_code() == null) {
            if (this.get_code() == null) {
                return true;
            } else {
                return false;
            }
        } else { //_code is not null for define product
            // From here on the argument's code is non-null, so a null code on this product always
            // gives false.
            if (this.get_code() == null) {
                if (product.get_code() == null) {
                    return true;
                } else {
                    return false;
                }
            }

            //check equal of code, firm and type of item
            if ((product.get_code() != null && this.get_code() != null && this.get_code().equalsIgnoreCase(product.get_code())) && (this.get_firm() == product.get_firm()) && (this.get_type() == product.get_type())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The map is only read when set_name_full is called, so it must be in place before the name is
     * set. Replacing the map later does not rewrite a name already stored.
     */
    public Product(HashMap<String, String> shortTitles) {
        set_shortTitles(shortTitles);
    }

    /**
     * With no table, set_name_full stores names exactly as given.
     */
    public Product() {
        set_shortTitles(null);
    }

    public int get_fixedAsset() {
        return _fixedAsset;
    }

    public void set_fixedAsset(int fixedAsset) {
        this._fixedAsset = fixedAsset;
    }

    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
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

    public Integer get_task() {
        return _task;
    }

    public void set_task(Integer task) {
        this._task = task;
    }

    public Integer get_tIdd() {
        return _tIdd;
    }

    public void set_tIdd(Integer _tIdd) {
        this._tIdd = _tIdd;
    }

    public Date get_change() {
        return _change;
    }

    public void set_change(Date _change) {
        this._change = _change;
    }

    public String get_name_full() {
        return _name_full;
    }

    public void set_name_full(String name) {
        // Translation only runs for a non-null name and a non-empty table. A null name is stored
        // as null.
        if ((name != null) && (_shortTitles != null) && (_shortTitles.size() > 0)) {
            //we check if there are any chars that should be translated to full string
            for (String search : _shortTitles.keySet()) {
                String translate = _shortTitles.get(search);

                //if there is such char
                if (name.contains(search)) {
                    name = name.replace(search, translate);
                }
            }
        }

        this._name_full = name;
    }

    public String get_fixedAssetSerial() {
        return _fixedAssetSerial;
    }

    public void set_fixedAssetSerial(String _fixedAssetSerial) {
        this._fixedAssetSerial = _fixedAssetSerial;
    }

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

    public String get_addParam1() {
        return _addParam1;
    }

    public void set_addParam1(String _addParam1) {
        this._addParam1 = _addParam1;
    }

    public String get_addParam2() {
        return _addParam2;
    }

    public void set_addParam2(String _addParam2) {
        this._addParam2 = _addParam2;
    }

    public String get_addParam3() {
        return _addParam3;
    }

    public void set_addParam3(String _addParam3) {
        this._addParam3 = _addParam3;
    }

    public String get_addParam4() {
        return _addParam4;
    }

    public void set_addParam4(String _addParam4) {
        this._addParam4 = _addParam4;
    }

    public Integer get_unitType() {
        return _unitType;
    }

    public void set_unitType(Integer _unitType) {
        this._unitType = _unitType;
    }

    public Integer get_packUnitType() {
        return _packUnitType;
    }

    public void set_packUnitType(Integer _packUnitType) {
        this._packUnitType = _packUnitType;
    }

    public int get_status() {
        return _status;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public BigDecimal get_price1() {
        return _price1;
    }

    public void set_price1(BigDecimal _price1) {
        this._price1 = _price1;
    }

    public BigDecimal get_price2() {
        return _price2;
    }

    public void set_price2(BigDecimal _price2) {
        this._price2 = _price2;
    }

    public BigDecimal get_price3() {
        return _price3;
    }

    public void set_price3(BigDecimal _price3) {
        this._price3 = _price3;
    }

    public BigDecimal get_priceMpc() {
        return _priceMpc;
    }

    public void set_priceMpc(BigDecimal _priceMpc) {
        this._priceMpc = _priceMpc;
    }

    public BigDecimal get_tax() {
        return _tax;
    }

    public void set_tax(BigDecimal _tax) {
        this._tax = _tax;
    }

    public BigDecimal get_pack() {
        // Uses compareTo, so 0, 0.00 and null all give ONE, while a stored 12 is returned as 12.
        // Callers therefore never receive null or zero from this getter, even though set_pack
        // accepts both.
        if ((_pack == null) || (_pack.compareTo(BigDecimal.ZERO) == 0)) {
            return BigDecimal.ONE;
        }

        return _pack;
    }

    public void set_pack(BigDecimal _pack) {
        this._pack = _pack;
    }

    public String get_proClass() {
        return _proClass;
    }

    public void set_proClass(String _proClass) {
        this._proClass = _proClass;
    }

    public String get_proGroup1() {
        return _proGroup1;
    }

    public void set_proGroup1(String _proGroup1) {
        this._proGroup1 = _proGroup1;
    }

    public String get_proGroup2() {
        return _proGroup2;
    }

    public void set_proGroup2(String _proGroup2) {
        this._proGroup2 = _proGroup2;
    }

    public String get_proGroup3() {
        return _proGroup3;
    }

    public void set_proGroup3(String _proGroup3) {
        this._proGroup3 = _proGroup3;
    }

    public String get_proGroup4() {
        return _proGroup4;
    }

    public void set_proGroup4(String _proGroup4) {
        this._proGroup4 = _proGroup4;
    }

    public BigDecimal get_priceSuggMin() {
        return _priceSuggMin;
    }

    public void set_priceSuggMin(BigDecimal _priceSuggMin) {
        this._priceSuggMin = _priceSuggMin;
    }

    public BigDecimal get_priceSuggMax() {
        return _priceSuggMax;
    }

    public void set_priceSuggMax(BigDecimal _priceSuggMax) {
        this._priceSuggMax = _priceSuggMax;
    }

    public String get_count() {
        return _count;
    }

    public void set_count(String _count) {
        this._count = _count;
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

    public String get_categ5() {
        return _categ5;
    }

    public void set_categ5(String _categ5) {
        this._categ5 = _categ5;
    }

    public BigDecimal get_discount() {
        return _discount;
    }

    public void set_discount(BigDecimal _discount) {
        this._discount = _discount;
    }

    public String get_customField1() {
        return _customField1;
    }

    public void set_customField1(String _customField1) {
        this._customField1 = _customField1;
    }

    public String get_customField2() {
        return _customField2;
    }

    public void set_customField2(String _customField2) {
        this._customField2 = _customField2;
    }

    public String get_customField3() {
        return _customField3;
    }

    public void set_customField3(String _customField3) {
        this._customField3 = _customField3;
    }

    public String get_customField4() {
        return _customField4;
    }

    public void set_customField4(String _customField4) {
        this._customField4 = _customField4;
    }

    public String get_customField5() {
        return _customField5;
    }

    public void set_customField5(String _customField5) {
        this._customField5 = _customField5;
    }

    public String get_customField6() {
        return _customField6;
    }

    public void set_customField6(String _customField6) {
        this._customField6 = _customField6;
    }

    public String get_customField7() {
        return _customField7;
    }

    public void set_customField7(String _customField7) {
        this._customField7 = _customField7;
    }

    public String get_customField8() {
        return _customField8;
    }

    public void set_customField8(String _customField8) {
        this._customField8 = _customField8;
    }

    public String get_customField9() {
        return _customField9;
    }

    public void set_customField9(String _customField9) {
        this._customField9 = _customField9;
    }

    public String get_bookkeepingType() {
        return _bookkeepingType;
    }

    public void set_bookkeepingType(String _bookkeepingType) {
        this._bookkeepingType = _bookkeepingType;
    }

    public String get_customField10() {
        return _customField10;
    }

    public void set_customField10(String _customField10) {
        this._customField10 = _customField10;
    }

    public String get_customField11() {
        return _customField11;
    }

    public void set_customField11(String _customField11) {
        this._customField11 = _customField11;
    }

    public String get_customField12() {
        return _customField12;
    }

    public void set_customField12(String _customField12) {
        this._customField12 = _customField12;
    }

    public String get_customField13() {
        return _customField13;
    }

    public void set_customField13(String _customField13) {
        this._customField13 = _customField13;
    }

    public String get_unitTitle() {
        return _unitTitle;
    }

    public void set_unitTitle(String _unitTitle) {
        this._unitTitle = _unitTitle;
    }

    public String get_packUnitTitle() {
        return _packUnitTitle;
    }

    public void set_packUnitTitle(String _packUnitTitle) {
        this._packUnitTitle = _packUnitTitle;
    }


    public String get_defaultBarcode() {
        return _defaultBarcode;
    }

    public void set_defaultBarcode(String _defaultBarcode) {
        this._defaultBarcode = _defaultBarcode;
    }

    public String get_defaultPackageBarcode() {
        return _defaultPackageBarcode;
    }

    public void set_defaultPackageBarcode(String _defaultPackageBarcode) {
        this._defaultPackageBarcode = _defaultPackageBarcode;
    }

    public String get_customerBarcode() {
        return _customerBarcode;
    }

    public void set_customerBarcode(String _customerBarcode) {
        this._customerBarcode = _customerBarcode;
    }

    public String get_externalSupllierCode() {
        return _externalSupllierCode;
    }

    public void set_externalSupllierCode(String _externalSupllierCode) {
        this._externalSupllierCode = _externalSupllierCode;
    }




    public IFC.PRODUCT_TRACEABILITY_TYPE get_product_traceability_type() {

        // Derived from addParam1 on every call. The text is compared, ignoring case, with the
        // toString of the LOT and SERIAL constants. trim is used only for the blank check, so "
        // lot " with spaces matches neither constant. Null, blank or unmatched text all give NONE.
        String type = get_addParam1();
        if (type == null || type.trim().isEmpty())
            return IFC.PRODUCT_TRACEABILITY_TYPE.NONE;

        if (type.equalsIgnoreCase(IFC.PRODUCT_TRACEABILITY_TYPE.LOT.toString()))
            return IFC.PRODUCT_TRACEABILITY_TYPE.LOT;

        if (type.equalsIgnoreCase(IFC.PRODUCT_TRACEABILITY_TYPE.SERIAL.toString()))
            return IFC.PRODUCT_TRACEABILITY_TYPE.SERIAL;

        //if none or other
        return IFC.PRODUCT_TRACEABILITY_TYPE.NONE;
    }

    public IFC.BOOKKEEPING_TYPE  get_product_bookkeeping_type()
    {

        // Derived from the stored bookkeeping string in the same way. A case-insensitive match
        // against the toString of GOOD, PACKAGE or SERVICE returns that constant. Null, blank or
        // any other text returns NAN.
        String type = get_bookkeepingType();
        if (type == null || type.trim().isEmpty())
            return IFC.BOOKKEEPING_TYPE.NAN;
        if (type.equalsIgnoreCase(IFC.BOOKKEEPING_TYPE.GOOD.toString()))
            return IFC.BOOKKEEPING_TYPE.GOOD;
        if (type.equalsIgnoreCase(IFC.BOOKKEEPING_TYPE.PACKAGE.toString()))
            return IFC.BOOKKEEPING_TYPE.PACKAGE;
        if (type.equalsIgnoreCase(IFC.BOOKKEEPING_TYPE.SERVICE.toString()))
            return IFC.BOOKKEEPING_TYPE.SERVICE;

        return IFC.BOOKKEEPING_TYPE.NAN;
    }


    public ArrayList<Serial> get_serials() {
        return _serials;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * through get_serials.
     */
    public void set_serials(ArrayList<Serial> _serials) {
        this._serials = _serials;

    }


    public boolean is_xtraInfo_isSerial() {
        return _xtraInfo_isSerial;
    }

    public void set_xtraInfo_isSerial(boolean _xtraInfo_isSerial) {
        this._xtraInfo_isSerial = _xtraInfo_isSerial;
    }

    public String get_xtraInfo_serial() {
        return _xtraInfo_serial;
    }

    public void set_xtraInfo_serial(String _xtraInfo_serial) {
        this._xtraInfo_serial = _xtraInfo_serial;
    }

    public HashMap<String, String> get_shortTitles() {
        return _shortTitles;
    }

    public void set_shortTitles(HashMap<String, String> _shortTitles) {
        this._shortTitles = _shortTitles;
    }
}
