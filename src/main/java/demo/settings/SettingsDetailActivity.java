/*
 * Hosts one settings detail screen. On first creation it adds the region fragment to
 * R.id.container only when the intent's settingItemId extra equals R.id.regulatory. It always
 * titles the action bar with the reader-region string and enables the up arrow, which
 * onOptionsItemSelected maps to back.
 */
package demo.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import si.GARLENO.R;

/**
 * One reader setting, the one named by the int extra settingItemId: R.id.regulatory shows the region
 * screen. The stand-in reader comes with its region set, so the screen offers no regions to choose.
 */
public class SettingsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_detail);
        // A null savedInstanceState limits the add to first creation; after a rotation the
        // fragment manager restores the fragment itself, and adding it again would stack a second
        // copy. A missing extra reads as 0, which never matches a resource id, so nothing is
        // shown.
        if (savedInstanceState == null && getIntent().getIntExtra("settingItemId", 0) == R.id.regulatory) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new PlaceholderFragment()).commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.reader_region);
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

    public static class PlaceholderFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_regulatory_settings, container, false);
        }
    }
}
