/*
 * Looks up a reader by name among the terminal's bonded Bluetooth devices. A terminal without
 * Bluetooth has no default adapter and gets false.
 */
package demo.reader_connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/** Bluetooth pairing of readers. */
public class BluetoothHandler {

    /** Whether a device of this name is paired with the terminal. */
    public static boolean isDevicePaired(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                // The match is exact and case-sensitive. Calling equals on name means a device
                // with a null name just fails the match.
                if (name.equals(device.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
