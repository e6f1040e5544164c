/*
 * Represents one entry of a label print request: a serial with its due date, how many labels to
 * print for it, and a checked flag that starts as false.
 */
package si.GARLENO.Domain;

import java.util.Date;

public class RequestPrintLabel {
    public String serial;
    public Date serialDueDate;
    public int labelAmount;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
