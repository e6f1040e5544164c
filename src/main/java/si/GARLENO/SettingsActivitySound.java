package si.GARLENO;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import si.GARLENO.databinding.ActivitySettingsSoundBinding;

/**
 * Sound settings: the items store their own preferences (notification_status,
 * notification_system_sounds, notification_vibrate and the IFC.SOUND_TYPES ringtones), which
 * CommonFunctions.playDeviceSound reads.
 */
public class SettingsActivitySound extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySettingsSoundBinding.inflate(getLayoutInflater()).getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
