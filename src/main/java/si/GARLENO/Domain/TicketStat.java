/*
 * Collects ticket statistics: a list of text lines, a cash sum, the last head and a list of
 * positions, each exposed through a getter and a setter.
 */
package si.GARLENO.Domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TicketStat {
    private List<String> _statistic;
    private BigDecimal _cashSum;
    private Head _lastHead;
    private List<Position> _positions;

    /**
     * The lists start empty and the sum at zero so callers can append and add at once; only the
     * last head starts null, so readers must check it before use.
     */
    public TicketStat() {
        _statistic = new ArrayList<>();
        _cashSum = BigDecimal.ZERO;
        _lastHead = null;
        _positions = new ArrayList<>();
    }

    public List<String> get_statistic() {
        return _statistic;
    }

    public void set_statistic(List<String> _statistic) {
        this._statistic = _statistic;
    }

    public BigDecimal get_cashSum() {
        return _cashSum;
    }

    public void set_cashSum(BigDecimal _cashSum) {
        this._cashSum = _cashSum;
    }

    public Head get_lastHead() {
        return _lastHead;
    }

    public void set_lastHead(Head _lastHead) {
        this._lastHead = _lastHead;
    }

    public List<Position> get_positions() {
        return _positions;
    }

    public void set_positions(List<Position> _positions) {
        this._positions = _positions;
    }
}
