/*
 * Serializable holder that gathers figures for one position code: a running sum of amounts, the
 * largest single amount together with the position id it came from, a serials flag, a list of
 * table ids and a merged Position object. The class has no logic of its own; callers fill and read
 * it through the getters and setters.
 */
package si.GARLENO.PriceList;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import si.GARLENO.Domain.Position;

public class PositionDetails implements Serializable
{
    // region Fields
    private String _code;
    private BigDecimal _sumAmount;
    /**
     * The only field the constructor leaves unset, so get_serials returns null until set_serials
     * is called, and unboxing it in a condition before then throws.
     */
    private Boolean _serials;
    private BigDecimal _maxAmount;
    /**
     * Holds the id of the position whose amount was stored in _maxAmount; it starts at 0 alongside
     * a zero maximum.
     */
    private int _maxAmountPositionId;
    private ArrayList<Integer> _serialsTableIds;
    private Position _mergedPosition;

    // endregion

    public PositionDetails()
    {
        set_code("");
        set_sumAmount(BigDecimal.ZERO);
        set_maxAmount(BigDecimal.ZERO);
        set_maxAmountPositionId(0);
        // Each instance gets its own new list and Position, so two PositionDetails never share
        // them unless a setter passes the same object to both.
        set_serialsTableIds(new ArrayList<Integer>());
        set_mergedPosition(new Position());
    }

    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }



    public BigDecimal get_sumAmount() {
        return _sumAmount;
    }

    public void set_sumAmount(BigDecimal _sumAmount) {
        this._sumAmount = _sumAmount;
    }



    public Boolean get_serials() {
        return _serials;
    }

    public void set_serials(Boolean _serials) {
        this._serials = _serials;
    }



    public BigDecimal get_maxAmount() {
        return _maxAmount;
    }

    public void set_maxAmount(BigDecimal _maxAmount) {
        this._maxAmount = _maxAmount;
    }



    public int get_maxAmountPositionId() {
        return _maxAmountPositionId;
    }

    public void set_maxAmountPositionId(int _maxAmountPositionId) {
        this._maxAmountPositionId = _maxAmountPositionId;
    }



    /**
     * Returns the field itself rather than a copy, so ids a caller adds to it become part of this
     * object.
     */
    public ArrayList<Integer> get_serialsTableIds() {
        return _serialsTableIds;
    }

    public void set_serialsTableIds(ArrayList<Integer> _serialsTableIds) {
        this._serialsTableIds = _serialsTableIds;
    }



    public Position get_mergedPosition() {
        return _mergedPosition;
    }

    public void set_mergedPosition(Position _mergedPosition) {
        this._mergedPosition = _mergedPosition;
    }
}
