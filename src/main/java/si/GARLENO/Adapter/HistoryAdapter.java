/*
 * Shows a list of InventoryHistory entries in a RecyclerView, one row per entry inflated from
 * lv_history, with the entry's inventory code and name. The list passed to the constructor is kept
 * by reference and read each time a row is bound, so later changes to it appear only after the
 * adapter is notified.
 */
package si.GARLENO.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import si.GARLENO.Domain.InventoryHistory;
import si.GARLENO.R;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<InventoryHistory> mOriginalList;

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvCode;
        protected TextView tvInvName;
        protected LinearLayout llContainer;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            tvCode = (TextView) itemView.findViewById(R.id.inv_os_history_tv_code);
            tvInvName = (TextView) itemView.findViewById(R.id.inv_os_history_tv_inv_name);
            llContainer = (LinearLayout) itemView.findViewById(R.id.inv_os_history_ll_container);
        }
    }

    public HistoryAdapter(List<InventoryHistory> list) {
        mOriginalList = list;
    }
    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_history, parent, false);
        return new HistoryViewHolder(view);
    }
    @Override
    public void onBindViewHolder(HistoryAdapter.HistoryViewHolder holder, int position) {
        InventoryHistory historyElement = mOriginalList.get(position);

        holder.tvCode.setText(historyElement.inventoryCode);
        holder.tvInvName.setText(historyElement.inventoryName);
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return mOriginalList != null ? mOriginalList.size() : 0;
    }
}
