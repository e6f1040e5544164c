/*
 * Keeps one shared timer. Starting it writes the current time into RFIDController.mRRStartedTime.
 * RFIDController.reset checks its running flag before stopping it, and performInventory and
 * stopInventory start and stop it.
 */
package demo.common;

import android.app.Activity;

import demo.rfid.RFIDController;

/** Times the running inventory: its start goes to RFIDController.mRRStartedTime. */
public class Inventorytimer {
    private static Inventorytimer instance;
    private boolean running;

    public static Inventorytimer getInstance() {
        if (instance == null) {
            instance = new Inventorytimer();
        }
        return instance;
    }

    /** The screen the inventory runs on. No screen of this app shows the time, so it is not kept. */
    public void setActivity(Activity activity) {
    }

    public void startTimer() {
        // The start time lives in RFIDController rather than here, so clearInventoryData can zero
        // it and the export can read it.
        RFIDController.mRRStartedTime = System.currentTimeMillis();
        running = true;
    }

    public boolean isTimerRunning() {
        return running;
    }

    public void stopTimer() {
        // Leaves mRRStartedTime as it was; only clearInventoryData zeroes it.
        running = false;
    }
}
