/*
 * Finishes an inventory or locate that RFIDController marked as aborted after its stop failed. It
 * tries the stop once more only when the reader is still connected and both the running flag and
 * the aborted flag of that operation are set.
 */
package demo.rfid;

import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.OperationFailureException;

/** Clean-up after an inventory or locate whose stop failed. */
public class ConnectionController {

    /**
     * Stops the aborted inventory (or locate) on the reader if it is still connected, then reports
     * success; the caller resets its own flags and screen in onSuccess.
     */
    public static void operationHasAborted(RfidListeners listener) {
        try {
            if (RFIDController.mConnectedReader != null && RFIDController.mConnectedReader.isConnected()) {
                // Inventory is checked first; if both operations were aborted, this call stops
                // only the inventory.
                if (RFIDController.mIsInventoryRunning && RFIDController.isInventoryAborted) {
                    RFIDController.mConnectedReader.Actions.Inventory.stop();
                } else if (RFIDController.isLocatingTag && RFIDController.isLocationingAborted) {
                    RFIDController.mConnectedReader.Actions.TagLocationing.stop();
                }
            }
            // This is reached also when the reader is gone or nothing was aborted, so the caller
            // gets onSuccess unless the repeated stop throws.
            listener.onSuccess(null);
        } catch (InvalidUsageException e) {
            // The two onFailure forms follow RfidListeners: a message when the reader API rejects
            // the call, and the exception itself when the reader refuses.
            listener.onFailure(e.getMessage());
        } catch (OperationFailureException e) {
            listener.onFailure(e);
        }
    }
}
