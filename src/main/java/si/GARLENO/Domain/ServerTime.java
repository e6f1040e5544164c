/*
 * Holds a millisecond count and a time offset as two independent longs, both 0 until set, with no
 * conversion or link between them.
 */
package si.GARLENO.Domain;

public class ServerTime {

    private long _miliseconds;

    private long _timeOffset;

    public long get_miliseconds() {
        return _miliseconds;
    }

    public void set_miliseconds(long value) {
        this._miliseconds = value;
    }

    public long get_timeOffset() {
        return _timeOffset;
    }

    public void set_timeOffset(long value) {
        this._timeOffset = value;
    }

}
