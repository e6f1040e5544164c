/*
 * Shows a list of string pairs as radio-button rows, each labelled with the pair's second value. A
 * tap on either the row container or its radio button hands the whole pair to the listener given
 * through setListeners. The adapter stores no selected item and does not check or uncheck the
 * buttons; it only reports taps. The listener field is read when a tap happens, so it can be set
 * before or after rows are bound.
 */
package si.GARLENO.Adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import si.GARLENO.R;

public class RadioButtonOptionsAdapter extends RecyclerView.Adapter<RadioButtonOptionsAdapter.RadioButtonOptionsViewHolder> {
    private Context mContext;
    /**
     * The first value of each pair is not displayed but reaches the listener with the second. Must
     * not be null, since getItemCount calls size on it directly.
     */
    private List<Pair<String, String>> originalList;
    private RadioButtonOptionsAdapter.OnTargetSelectionChangedListener mSelectListener;

    public class RadioButtonOptionsViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvOptionName;
        protected RadioButton rbOption;
        protected LinearLayout llContainer;

        public RadioButtonOptionsViewHolder(View itemView) {
            super(itemView);
            tvOptionName = itemView.findViewById(R.id.radio_button_options_tv_option);
            rbOption = itemView.findViewById(R.id.radio_button_options_rb_option);
            llContainer = itemView.findViewById(R.id.radio_button_options_ll_container);
        }
    }

    public RadioButtonOptionsAdapter(Context mContext, List<Pair<String, String>> origionalList) {
        this.mContext = mContext;
        this.originalList = origionalList;
    }

    /**
     * Replaces any earlier listener; rows bound before this call also report to the new one, and
     * null silences all taps.
     */
    public void setListeners(RadioButtonOptionsAdapter.OnTargetSelectionChangedListener listener) {
        mSelectListener = listener;
    }

    @Override
    public RadioButtonOptionsAdapter.RadioButtonOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_radio_button_options_element, parent, false);
        return new RadioButtonOptionsAdapter.RadioButtonOptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RadioButtonOptionsAdapter.RadioButtonOptionsViewHolder holder, int position) {
        // Captured for the click handlers, which report the pair from this bind; when a recycled
        // holder is rebound, both handlers are replaced with ones for the new pair.
        Pair<String, String> pair = originalList.get(position);

        holder.tvOptionName.setText(originalList.get(position).second);
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectListener != null) {
                    mSelectListener.onTargetSelectionChanged(pair);
                }
            }
        });

        // The radio button is itself clickable and takes its own taps away from the container, so
        // it needs the same handler for a tap on it to be reported.
        holder.rbOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectListener != null) {
                    mSelectListener.onTargetSelectionChanged(pair);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return originalList.size();
    }

    /**
     * Called on every tap, including repeated taps on the same row.
     */
    public interface OnTargetSelectionChangedListener {
        void onTargetSelectionChanged(Pair<String, String> data);
    }
}
