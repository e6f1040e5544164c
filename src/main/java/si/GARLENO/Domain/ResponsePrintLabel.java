/*
 * Reports the outcome for one serial: an id, the serial text and whether its label was printed.
 */
package si.GARLENO.Domain;

public class ResponsePrintLabel {
    public int id;
    public String serial;
    public boolean isPrinted;
}
