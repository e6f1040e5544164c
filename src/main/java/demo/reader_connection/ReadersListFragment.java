/*
 * Lists the names of the readers the reader API reports and builds a new adapter each time
 * loadUIData runs, which happens on view creation and on ReaderDeviceConnected. Each row is
 * checked when its name equals that of RFIDController.mConnectedDevice at bind time, so the check
 * follows the connection. getInstance hands out one shared instance.
 */
package demo.reader_connection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.ReaderDevice;

import java.util.ArrayList;

import demo.rfid.RFIDController;
import si.GARLENO.R;

/** The readers the terminal can reach, the connected one checked. */
public class ReadersListFragment extends Fragment {
    private static ReadersListFragment instance;

    public static ReadersListFragment getInstance() {
        if (instance == null) {
            instance = new ReadersListFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_readers_list, container, false);
        ((ListView) root.findViewById(R.id.bondedReadersList)).setEmptyView(root.findViewById(R.id.empty));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadUIData();
    }

    /** Lists the readers again. */
    public void loadUIData() {
        // Calls made before the view exists, or after it is gone, do nothing; onViewCreated loads
        // the list later.
        if (getView() == null) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        try {
            // readers is null before it is set and after RFIDController.reset, which gives an
            // empty list.
            if (RFIDController.readers != null) {
                for (ReaderDevice device : RFIDController.readers.GetAvailableRFIDReaderList()) {
                    names.add(device.getName());
                }
            }
        } catch (InvalidUsageException e) {
            // A refused lookup shows an empty list rather than the old one, because a new adapter
            // is set below in either case.
            e.printStackTrace();
        }
        ((ListView) getView().findViewById(R.id.bondedReadersList)).setAdapter(
                new ArrayAdapter<String>(requireContext(), R.layout.readers_list_item, R.id.reader_checkedtextview, names) {
                    @NonNull
                    @Override
                    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                        View row = super.getView(position, convertView, parent);
                        ((CheckedTextView) row.findViewById(R.id.reader_checkedtextview)).setChecked(
                                RFIDController.mConnectedDevice != null && RFIDController.mConnectedDevice.getName().equals(getItem(position)));
                        return row;
                    }
                });
    }

    /**
     * Rereads the whole list from RFIDController rather than adding device to it.
     */
    public void ReaderDeviceConnected(ReaderDevice device) {
        loadUIData();
    }
}
