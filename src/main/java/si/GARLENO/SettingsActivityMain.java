package si.GARLENO;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import si.GARLENO.databinding.SettingListBinding;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.IFC;

/**
 * The settings list, opened from the launcher's options menu: connections, database refresh,
 * general settings and sounds.
 */
public class SettingsActivityMain extends AppCompatActivity {

    // Row titles and icons, by position.
    private static final Integer[] ROW_TITLES = {R.string.settings_main_connections, R.string.settings_main_update, R.string.settings_main_general, R.string.settings_main_sounds};
    private static final int[] ROW_ICONS = {android.R.drawable.ic_menu_share, android.R.drawable.ic_menu_rotate, android.R.drawable.ic_menu_preferences, R.drawable.ic_action_volume_on};

    ListView lvSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_list);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        lvSettings = findViewById(R.id.settings_lv_list);
        lvSettings.setAdapter(new ArrayAdapter<Integer>(this, R.layout.setting_list, ROW_TITLES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SettingListBinding row = convertView != null ? SettingListBinding.bind(convertView) : SettingListBinding.inflate(getLayoutInflater(), parent, false);
                row.firstLine.setText(getItem(position));
                row.icon.setImageResource(ROW_ICONS[position]);
                return row.getRoot();
            }
        });
        lvSettings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvSettingsClicked(position);
            }
        });
    }

    private void lvSettingsClicked(int position) {
        Intent intent;
        switch (ROW_TITLES[position]) {
            case R.string.settings_main_connections:
                startActivityForResult(new Intent(this, SettingsActivityConnectionList.class), IFC.ACTIVITY_RESULT.CONNECTION_LIST_SETTINGS);
                break;
            case R.string.settings_main_update:
                // UpdateActivity preselects this set: the one chosen on the launcher's selection page.
                intent = new Intent(this, UpdateActivity.class);
                intent.putExtra(IFC.EXTRAKEYS.SETTINGS_SET_ID, CommonFunctions.PreferencesGetInt(this, "selected_connection_settings_id", 0));
                startActivityForResult(intent, IFC.ACTIVITY_RESULT.UPDATE_SETTINGS);
                break;
            case R.string.settings_main_general:
                startActivityForResult(new Intent(this, SettingsActivityGeneralUser.class), IFC.ACTIVITY_RESULT.GENERAL_SETTINGS);
                break;
            case R.string.settings_main_sounds:
                startActivity(new Intent(this, SettingsActivitySound.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The language may have changed: the rows are shown again in it.
        if (requestCode == IFC.ACTIVITY_RESULT.GENERAL_SETTINGS) {
            recreate();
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
