/*
 * Lets a screen hear how a reader operation ended: onSuccess with a result, or one of two
 * onFailure forms.
 */
package demo.rfid;

/** Result of a reader operation that RFIDController runs for a screen. */
public interface RfidListeners {
    /**
     * RFIDController passes the connected ReaderDevice after a connect and null after its other
     * operations.
     */
    void onSuccess(Object object);

    /** The reader refused: an OperationFailureException (its getResults() tells why). */
    void onFailure(Exception exception);

    /** Any other failure, described. */
    void onFailure(String message);
}
