/*
 * Shows the connected reader's name in R.id.sledTitle as "<reader label>: <name>". The title is
 * filled when the view is created and again whenever deviceConnected is called from outside. With
 * no view yet or no connected device the title is left as the layout set it.
 */
package demo.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import demo.rfid.RFIDController;
import si.GARLENO.R;

/** About the reader: names the connected reader. */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceConnected();
    }

    /**
     * Reads RFIDController.mConnectedDevice at call time. AutoConnectDevice sets that field before
     * it connects, so a failed connect still shows the attempted reader's name here.
     */
    public void deviceConnected() {
        if (getView() != null && RFIDController.mConnectedDevice != null) {
            ((TextView) getView().findViewById(R.id.sledTitle)).setText(
                    getString(R.string.reader_reader) + ": " + RFIDController.mConnectedDevice.getName());
        }
    }
}
