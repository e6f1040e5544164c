/*
 * Mutable input bundle for a price lookup. It names a customer and a product, each by code, type
 * and firm, and adds a date-time, an amount and a packing flag. Callers create it, set the fields
 * relevant to the query and pass it on. The constructor seeds only the date and the packing flag.
 * The codes and the amount stay null and the numeric ids stay 0 until set.
 */
package si.GARLENO.PriceList;

import android.util.Log;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

import si.GARLENO.SupportClasses.IFC;

public class PriceListIncomeParams {

    // region Fields

    private String _customerCode = null;
    private int _customerType = 0;
    private int _customerFirm = 0;
    private String _productCode = null;
    private int _productType = 0;
    private int _productFirm = 0;

    private Date _dateTime;

    /**
     * Has no default and stays null until set_amount is called, unlike the BigDecimal fields in
     * the other price classes.
     */
    private BigDecimal _amount;

    private Boolean _packing;

    // endregion

    public PriceListIncomeParams()
    {
        try {
            // Parses a fixed year-0, midnight value with IFC.DATE_MASK_SQL, so _dateTime is
            // non-null from the start. If that parse throws ParseException, the error is only
            // logged and _dateTime stays null.
            _dateTime = IFC.DATE_MASK_SQL.parse("0000-01-01 00:00:00");
        } catch (ParseException e) {
            Log.e("PriceListIncomeParams", "ParseException" + e.getMessage());
        }
        // Packing starts as an explicit false, so get_packing returns false rather than null on a
        // fresh instance.
        _packing = false;
    }

    public String get_customerCode() {
        return _customerCode;
    }

    public void set_customerCode(String _customerCode) {
        this._customerCode = _customerCode;
    }



    public int get_customerType() {
        return _customerType;
    }

    public void set_customerType(int _customerType) {
        this._customerType = _customerType;
    }



    public int get_customerFirm() {
        return _customerFirm;
    }

    public void set_customerFirm(int _customerFirm) {
        this._customerFirm = _customerFirm;
    }



    public String get_productCode() {
        return _productCode;
    }

    public void set_productCode(String _productCode) {
        this._productCode = _productCode;
    }



    public int get_productType() {
        return _productType;
    }

    public void set_productType(int _productType) {
        this._productType = _productType;
    }



    public int get_productFirm() {
        return _productFirm;
    }

    public void set_productFirm(int _productFirm) {
        this._productFirm = _productFirm;
    }

    public Date get_dateTime() {
        return _dateTime;
    }

    public void set_dateTime(Date _dateTime) {
        this._dateTime = _dateTime;
    }

    public BigDecimal get_amount() {
        return _amount;
    }

    public void set_amount(BigDecimal _amount) {
        this._amount = _amount;
    }

    public Boolean get_packing() {
        return _packing;
    }

    public void set_packing(Boolean _packing) {
        this._packing = _packing;
    }
}
