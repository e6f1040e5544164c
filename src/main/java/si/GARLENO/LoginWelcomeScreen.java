package si.GARLENO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;

/**
 * First run: no connection set exists yet. Opens EditConnectionActivity for the first set and
 * returns to the login pages once it is saved.
 */
public class LoginWelcomeScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_welcome);

        findViewById(R.id.login_welcome_btn_new_connection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginWelcomeScreen.this, EditConnectionActivity.class);
                intent.putExtra(IFC.EXTRAKEYS.IS_NEW_CONNECTION_SETTINGS, true);
                intent.putExtra(IFC.EXTRAKEYS.SETTINGS_SET_ID, getNewSettingsSetId(LoginWelcomeScreen.this));
                startActivityForResult(intent, IFC.ACTIVITY_RESULT.EDIT_CONNECTION);
            }
        });
    }

    /**
     * The stored sets keep their ids; a new set takes the next one.
     */
    static int getNewSettingsSetId(Context context) {
        int maxId = 0;
        for (ConnectionSettingsValues csv : CommonFunctions.getConnectionSettingsListFromPreference(context)) {
            maxId = Math.max(maxId, csv.get_settingId());
        }
        return maxId + 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditConnectionActivity returns RESULT_OK whether the set was saved or not.
        if (requestCode == IFC.ACTIVITY_RESULT.EDIT_CONNECTION && resultCode == Activity.RESULT_OK
                && !CommonFunctions.getConnectionSettingsListFromPreference(this).isEmpty()) {
            finish();
        }
    }
}
