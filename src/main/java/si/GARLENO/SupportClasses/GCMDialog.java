/*
 * Shows a message from the launching intent's bundle as a dialog that only its button can close;
 * pressing the button starts RetrieveFeedTask with the message index and closes the activity.
 */
package si.GARLENO.SupportClasses;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import si.GARLENO.R;

public class GCMDialog extends AppCompatActivity {
	private String TAG = "GCMDialog";
    
    @Override
    public void onCreate (Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	try{
    		Intent newIntent = getIntent();
    		Bundle extras = newIntent.getBundleExtra("EXTRAS_IN_BUNDLE");
    		newIntent.getStringExtra("STATUS");

	    	if (extras != null){
	    		// Going through toString accepts the index whether it is stored as a number or as
	    		// text; a missing key throws and ends in the catch below.
	    		final Integer messageIdx = Integer.parseInt(extras.get("messageIdx").toString());
	    		final String message = extras.get("message").toString();
	    		final String contentTitle = extras.get("contentTitle").toString();
	    		
	    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    		// the index is appended to the title unless it is -1
	    		builder.setTitle(contentTitle + ((messageIdx != -1) ? "("+ messageIdx +")" : "")) 
	    			 .setMessage(message)
	    			 .setIcon(R.drawable.ic_action_about)
	    			 .setNeutralButton(getString(R.string.understand), new DialogInterface.OnClickListener() {
	    			 	@Override
	    			 	public void onClick(DialogInterface dialog, int whichButton) {
	    			 		// The application context is passed because this activity finishes
	    			 		// right after.
	    			 		new RetrieveFeedTask().execute(getApplicationContext(), messageIdx);
	    				 	finish();
	    				 }
	    			 }).setCancelable(false).show();
	    	}else 
	    		Log.e(TAG, "Google Cloud Messaging Bundle is EMPTY!");	
        }catch (Exception e){ 
        	// A non-numeric index or a missing key ends here, and no dialog is shown.
        	Log.e(TAG, "Google Cloud Messaging total failure :/" + e.getMessage());
        }
    }
}
