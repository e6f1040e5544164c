/*
 * Groups callback interfaces; this one reports a boolean when a task finishes.
 */
package si.GARLENO.SupportClasses;

public class AsyncInterfaces {

    /*
    Asynchronous interfaces
     */
    public interface AsyncResponseBoolean {
        void taskFinished(boolean result);
    }
}
