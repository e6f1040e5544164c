/*
 * Holds one setting as an integer, a string or a decimal value. Each getter replaces null with a
 * default: 0, an empty string or BigDecimal zero. Callers therefore never receive null, but
 * through the getters they cannot tell an unset value from a stored default.
 */
package si.GARLENO.Domain;

import java.math.BigDecimal;

public class DocSettings {

    public Integer getIValue() {
        return (IValue == null) ? 0 : IValue; }

    public void setIValue(Integer _iValue) { this.IValue = _iValue; }
    private Integer IValue;

    public String getCValue() {
        return (CValue == null) ? "" : CValue;
    }
    public void setCValue(String _cValue) {
        this.CValue = _cValue;
    }
    private String CValue;

    public BigDecimal getFValue() {
        // While the field is null, each call builds a new BigDecimal, so repeated calls return
        // equal but distinct objects.
        return (FValue == null) ? new BigDecimal(0) : FValue;
    }
    public void setFValue(BigDecimal _fValue) {
        this.FValue = _fValue;
    }
    private BigDecimal FValue;

}
