package si.GARLENO;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import si.GARLENO.SettingsViews.SettingsRadioButtonListItem;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * General settings of the user: the language of the screens (pref_language).
 */
public class SettingsActivityGeneralUser extends AppCompatActivity {

    @BindView(R.id.settings_general_rb_language)
    SettingsRadioButtonListItem ssiGeneralSettingsLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_general_user);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ssiGeneralSettingsLanguage.setSelectListener(selected -> {
            // The item stores the key only after its listeners have run, so it is stored here first
            // for setScreenLanguage to read. The app and this screen take the language, and the
            // screen is built again in it.
            CommonFunctions.PreferencesPutString(this, "pref_language", selected.first);
            CommonFunctions.setScreenLanguage(getApplicationContext());
            CommonFunctions.setScreenLanguage(this);
            recreate();
        });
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
