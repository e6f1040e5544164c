/*
 * Runs an idle countdown in the background while a horizontal progress dialog shows the seconds
 * left. The constructor shows the dialog at once, doInBackground sleeps one second per step and
 * lowers the bar, and onPostExecute closes the dialog and broadcasts the timeout through the
 * activity.
 */
package si.GARLENO.SupportClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import si.GARLENO.R;

/**
 * Counts down _timeOut seconds with a progress dialog, then broadcasts si.GARLENO.TimeoutExpired.
 * The broadcast is sent in onPostExecute even if the dialog was cancelled.
 */
public class IdleWaitJob extends AsyncTask<String, Integer, Boolean>
{

    int _timeOut = 0;
    ProgressDialog pbUdbWorking = null;
    Activity _activity;


    public IdleWaitJob(View v, Activity activity, int timeOut) {
        super();
        _activity = activity;
        _timeOut = timeOut;

        try {
            //prikažemo progres bar
            pbUdbWorking = new ProgressDialog(v.getContext());
            pbUdbWorking.setMessage(activity.getString(R.string.idle_wait_pause_title));
            pbUdbWorking.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pbUdbWorking.setCancelable(true);
            pbUdbWorking.setCanceledOnTouchOutside(true);
            pbUdbWorking.show();
            // Progress and maximum both start at the timeout, so the bar starts full and drains;
            // with 5 it shows 5, 4, 3, 2, 1, 0 over five seconds.
            pbUdbWorking.setProgress(_timeOut);
            pbUdbWorking.setMax(_timeOut);
        } catch (Exception e) {
            Log.e("progress error", e.getMessage());
        }
    }

    //asinhrono čakamo _timeOut sekund
    @Override
    protected Boolean doInBackground(String... strings) {
        while (_timeOut > 0){
            try {
                // An interrupt only ends the current sleep early. It is logged and the count still
                // drops by one, so the loop always runs as many times as the starting timeout.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.e("IdleWaitJob sleep",e.getMessage());
            }
            _timeOut--;
            pbUdbWorking.setProgress(_timeOut);
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        //zapremo progress dialog
        if (pbUdbWorking != null)
            pbUdbWorking.dismiss();

        //posljemo sporočilo
        Intent intent = new Intent();
        intent.setAction("si.GARLENO.TimeoutExpired");
        _activity.sendBroadcast(intent);
    }
}
