/*
 * Runs as an AsyncTask. The constructor copies the tag list and counts, doInBackground writes the
 * file off the UI thread, and onPostExecute shows a toast with either the file's path or the
 * failure text. Because the list is copied at construction, the inventory list can be cleared or
 * can grow while the file is written.
 */
package demo.data_export;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import demo.inventory.InventoryListItem;
import si.GARLENO.R;

/**
 * Writes the tags of an inventory to a CSV file in the app's external files folder, named after the
 * reader and the inventory's start: a line with the totals, then "tag id,count" for each tag.
 */
public class DataExportTask extends AsyncTask<Void, Void, File> {
    private final Context context;
    private final ArrayList<InventoryListItem> tags;
    private final String hostName;
    private final int totalTags;
    private final int uniqueTags;
    private final long startedTime;

    public DataExportTask(Context context, ArrayList<InventoryListItem> tags, String hostName, int totalTags, int uniqueTags, long startedTime) {
        this.context = context;
        this.tags = new ArrayList<>(tags);
        this.hostName = hostName;
        this.totalTags = totalTags;
        this.uniqueTags = uniqueTags;
        this.startedTime = startedTime;
    }

    @Override
    protected File doInBackground(Void... voids) {
        // Locale.US keeps the stamp in ASCII digits whatever the device language. A start time of
        // 0, which clearInventoryData sets, stamps the epoch in local time.
        String started = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(startedTime));
        // The same reader and start time give the same name, and FileWriter truncates an existing
        // file, so a second export of one inventory replaces the first.
        File file = new File(context.getExternalFilesDir(null), hostName + "_" + started + ".csv");
        try (FileWriter writer = new FileWriter(file)) {
            // The header line holds reader, start stamp, total reads and unique tags, e.g.
            // "R1,<stamp>,57,12"; no column names are written.
            writer.write(hostName + "," + started + "," + totalTags + "," + uniqueTags + "\n");
            for (InventoryListItem tag : tags) {
                writer.write(tag.getTagID() + "," + tag.getCount() + "\n");
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // null tells onPostExecute to show the failure text instead of a path.
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // rfid_export_done is used as a MessageFormat pattern, and the file path fills its {0}
        // placeholder.
        Toast.makeText(context, file != null ? MessageFormat.format(context.getString(R.string.rfid_export_done), file.getPath())
                : context.getString(R.string.rfid_export_failed), Toast.LENGTH_LONG).show();
    }
}
