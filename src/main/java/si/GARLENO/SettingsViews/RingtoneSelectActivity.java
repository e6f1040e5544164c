/*
 * Collects every regular file of the three folders into _sounds and, in the same order, its title
 * into the list adapter, so a list position indexes _sounds directly. A tap replies with that
 * file's Uri and finishes the screen. Any other way out finishes without a pick, and onDestroy
 * then sends the empty reply. The _replied flag is the state both paths share, so the opener gets
 * exactly one SELECTED_FROM_LIST per visit.
 */
package si.GARLENO.SettingsViews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import si.GARLENO.R;
import si.GARLENO.SupportClasses.IFC;

/**
 * Lists the notification sound files of the device; the chosen one goes back to the
 * SettingsRingtoneItem that opened this screen as the broadcast SELECTED_FROM_LIST with its file
 * Uri (the item stores the path, which CommonFunctions.playDeviceSound plays), or without it
 * when the screen is left without a pick.
 */
public class RingtoneSelectActivity extends AppCompatActivity {

    ListView lvSounds;
    private final List<File> _sounds = new ArrayList<>();
    private boolean _replied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_list);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The system's sounds (in /product on newer devices) and the user's.
        File[] folders = {new File(Environment.getRootDirectory(), "media/audio/notifications"),
                new File("/product/media/audio/notifications"),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS)};
        List<String> titles = new ArrayList<>();
        for (File folder : folders) {
            // listFiles gives null for a folder that is missing or unreadable, so such a folder
            // adds nothing. Sorting is done per folder by path, so the folders keep their order,
            // and a name found in two folders appears twice.
            File[] files = folder.listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    if (file.isFile()) {
                        _sounds.add(file);
                        // Drops only the last extension: "Ping.ogg" becomes "Ping", "a.b.ogg"
                        // becomes "a.b", and a name without a dot stays whole.
                        titles.add(file.getName().replaceFirst("\\.[^.]*$", ""));
                    }
                }
            }
        }

        lvSounds = findViewById(R.id.settings_lv_list);
        lvSounds.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        lvSounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                reply(Uri.fromFile(_sounds.get(position)));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Left without a pick: the item still gets its one reply, without SELECTED_URI.
        if (isFinishing() && !_replied) {
            // isFinishing is false when the screen is only being recreated, as on rotation, so
            // that teardown sends nothing. After a tap, _replied is already set, so no second
            // reply follows.
            reply(null);
        }
        super.onDestroy();
    }

    private void reply(Uri selected) {
        Intent intent = new Intent(IFC.LOCALBROADCASTS.SELECTED_FROM_LIST);
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        if (selected != null) {
            intent.putExtra(IFC.EXTRAKEYS.SELECTED_URI, selected);
        }
        sendBroadcast(intent);
        _replied = true;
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
