/*
 * Builds, without showing, an AlertDialog from a custom layout with a message, an optional
 * RecyclerView list and positive and negative buttons. Each button dismisses the dialog and then
 * runs its callback if one was given; the caller must call show() on the returned dialog.
 */
package si.GARLENO.SupportClasses;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import si.GARLENO.R;

public class AlertDialogWithAdapter {

    public AlertDialog getAlertWithMessage(String message, Activity activity, CommonFunctions.AlertDialogMessageInterface action, CommonFunctions.AlertDialogMessageInterface cancel, int alertType, RecyclerView.Adapter adapter) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The activity's root view only supplies layout parameters; attachToRoot is false, so
        // setView places the view.
        View view = inflater.inflate(R.layout.alert_message_with_adapter, (ViewGroup) activity.findViewById(R.id.alert_message_only_root), false);

        // The click listeners below reach the dialog through this final one-element array.
        final AlertDialog[] alertDialog = {new AlertDialog.Builder(activity).setView(view).create()};

        if (alertDialog[0].getWindow() != null) {
            alertDialog[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        TextView tvMessage = view.findViewById(R.id.alert_message_only_tv_message);
        Button btnPositive = view.findViewById(R.id.alert_message_btn_positive);
        Button btnNegative = view.findViewById(R.id.alert_message_btn_negative);
        RelativeLayout alertRoot = view.findViewById(R.id.alert_message_only_root);
        RecyclerView rvAdditionalData = view.findViewById(R.id.alert_message_only_rv_additional_data);

        // The list is shown only when an adapter is passed and the layout has the RecyclerView;
        // otherwise it keeps its layout visibility.
        if(adapter != null && rvAdditionalData != null) {
            rvAdditionalData.setLayoutManager(new LinearLayoutManager(activity));
            rvAdditionalData.setVisibility(View.VISIBLE);
            rvAdditionalData.setAdapter(adapter);
        }

        tvMessage.setText(message);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback runs with the dialog already closed;
                // callbacks always receive null.
                alertDialog[0].dismiss();
                if (action != null)
                    action.onAlertDialogMessageClick(null);
            }
        });


        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog[0].dismiss();
                if (cancel != null)
                    cancel.onAlertDialogMessageClick(null);
            }
        });

        // Without an action the positive button is hidden; the negative button is always shown and
        // only closes the dialog when cancel is null.
        if( action == null) {
            btnPositive.setVisibility(View.GONE);
        } else {
            btnPositive.setVisibility(View.VISIBLE);
        }
        btnNegative.setVisibility(View.VISIBLE);

        // Touching outside cancels the dialog without calling either callback.
        alertDialog[0].setCanceledOnTouchOutside(true);

        return alertDialog[0];

    }
}
