/*
 * Small settings holder for pricing with three options: an int that defaults to -1, a
 * contract-rabate-add flag that defaults to false, and a rabate calculation type string that
 * defaults to "". The class has plain accessors and no logic.
 */
package si.GARLENO.PriceList;

public class PriceSettings
{
    // region Fields

    private int _classIfUsed;
    private boolean _contractRabateAdd;
    private String _rabateCalcType;

    // endregion

    public PriceSettings()
    {
        // -1 is the unset value for _classIfUsed, which sets it apart from any id 0 or above that
        // a caller may store.
        set_classIfUsed(-1);
        set_contractRabateAdd(false);
        set_rabateCalcType("");
    }

    public int get_classIfUsed() {
        return _classIfUsed;
    }

    public void set_classIfUsed(int _classIfUsed) {
        this._classIfUsed = _classIfUsed;
    }

    public boolean is_contractRabateAdd() {
        return _contractRabateAdd;
    }

    public void set_contractRabateAdd(boolean _contractRabateAdd) {
        this._contractRabateAdd = _contractRabateAdd;
    }

    public String get_rabateCalcType() {
        return _rabateCalcType;
    }

    public void set_rabateCalcType(String _rabateCalcType) {
        this._rabateCalcType = _rabateCalcType;
    }
}
