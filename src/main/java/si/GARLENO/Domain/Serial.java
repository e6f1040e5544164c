/*
 * Links a serial value and its amounts to a position and keeps that position in step. Setting the
 * serial or the object amount writes the same value through to the position and, where there is
 * one, to the position's stock. The position must therefore be set before those setters for the
 * write-through to happen, and cloneSerial depends on that order. The remaining fields are plain
 * stored values.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Serial implements Serializable {

    private String _serial;
    private BigDecimal _expected;
    private Boolean _processed;
    private BigDecimal _objectAmount;
    private BigDecimal _stock;
    private Position _position;
    private Date _changeDateTime;

    public String get_serial() {
        return _serial;
    }

    public void set_serial(String value) {
        // The nested checks skip the write-through when there is no position or the position has
        // no stock; the serial is stored either way.
        if (get_position() != null)
            if (get_position().get_stock() != null)
                get_position().get_stock().set_objectSerial(value);
        _serial = value;
    }

    public BigDecimal get_expected() {
        return _expected;
    }

    public void set_expected(BigDecimal value) {
        _expected = value;
    }

    public Boolean get_processed() {
        return _processed;
    }

    public void set_processed(Boolean value) {
        _processed = value;
    }

    public BigDecimal get_objectAmount() {
        return _objectAmount;
    }

    public void set_objectAmount(BigDecimal value) {
        if (get_position() != null) {
            // Saves the position's current amount1 as its previous amount before overwriting it,
            // so passing 5 when amount1 is 3 leaves previous 3 and amount1 5.
            get_position().set_prevAmount1(get_position().get_amount1());
            get_position().set_amount1(value);
            if (get_position().get_stock() != null)
                get_position().get_stock().set_objectAmount1(value);
        }
        _objectAmount = value;
    }

    public BigDecimal get_stock() {
        return _stock;
    }

    public void set_stock(BigDecimal value) {
        _stock = value;
    }

    public Position get_position() {
        return _position;
    }

    public void set_position(Position position) {
        _position = position;
    }

    public Date get_changeDateTime() {
        return _changeDateTime;
    }

    public void set_changeDateTime(Date _changeDateTime) {
        this._changeDateTime = _changeDateTime;
    }

    public void cloneSerial(Serial serial) {
        // Position is set first so the serial and amount setters that follow write through to it;
        // expected and change time are not copied.
        this.set_position(serial.get_position());
        this.set_serial(serial.get_serial());
        this.set_objectAmount(serial.get_objectAmount());
        this.set_processed(serial.get_processed());
        this.set_stock(serial.get_stock());
    }
}
