/*
 * Shows a one-row RecyclerView whose row, labelled with the region string, opens
 * SettingsDetailActivity with settingItemId set to R.id.regulatory. The row's enabled state comes
 * from the connection state read at bind time. settingsListUpdated must therefore be called after
 * a connect or disconnect for the row to change.
 */
package demo.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import demo.rfid.RFIDController;
import si.GARLENO.R;

/** The reader's settings list: its one item, the region, opens only while a reader is connected. */
public class AdvancedOptionItemFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of the layout must be the RecyclerView itself, because settingsListUpdated
        // casts getView() back to it.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_advancedoptionitem_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
                // row needs no extra fields.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_advancedoptionitem, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.content)).setText(R.string.reader_region);
                // A disabled view does not perform clicks, so the listener below starts the
                // activity only if the reader was connected at the last bind.
                holder.itemView.setEnabled(RFIDController.mConnectedReader != null && RFIDController.mConnectedReader.isConnected());
                // startActivity goes through the fragment, which must still be attached when the
                // row is clicked.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), SettingsDetailActivity.class)
                        .putExtra("settingItemId", R.id.regulatory)));
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        return list;
    }

    /** The reader was connected or lost: the items follow. */
    public void settingsListUpdated() {
        // Does nothing before the view exists. Otherwise the row is bound again and reads the
        // connection state anew.
        if (getView() != null) {
            ((RecyclerView) getView()).getAdapter().notifyDataSetChanged();
        }
    }
}
