/*
 * Pairs a column with a display title, both set by the constructor and changeable afterwards.
 */
package si.GARLENO.Domain;

public class SortValue {

    public SortValue(String column, String title) {
        set_column(column);
        set_title(title);
    }

    private String _column;
    private String _title;

    public String get_column() {
        return _column;
    }

    public void set_column(String _column) {
        this._column = _column;
    }

    public String get_title() {
        return _title;
    }

    public void set_title(String _title) {
        this._title = _title;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null title into the text null instead of throwing.
        return String.valueOf(get_title());
    }
}
