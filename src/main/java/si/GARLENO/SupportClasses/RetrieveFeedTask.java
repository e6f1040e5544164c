/*
 * Sends a web-service read confirmation off the main thread: doInBackground builds a WebService
 * from the Context argument and passes it the parsed id, returning "" on success or null on any
 * exception; onPostExecute ignores the result.
 */
package si.GARLENO.SupportClasses;

import android.content.Context;
import android.os.AsyncTask;

import si.GARLENO.Database.WebService;

  class RetrieveFeedTask extends AsyncTask<Object, Void, String> {

    // Arguments: the Context, then the numeric id passed to the read confirmation
    @Override
    protected String doInBackground(Object... terminalIdxs) {
        try {
            WebService WebService = new WebService((Context) terminalIdxs[0]);
            WebService.SendMessageReadConfirmation(Integer.parseInt(terminalIdxs[1].toString()));
            return "";
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String feed) {

    }
}
