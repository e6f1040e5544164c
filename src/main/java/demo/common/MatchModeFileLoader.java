/*
 * Reads the match-mode tag list on a new thread and replaces the contents of
 * Application.tagsListCSV and tagListMap, then sets UNIQUE_TAGS_CSV to the list's size. The
 * volatile importTaskRunning flag stops a second load from starting while one runs. Callers can
 * poll isImportTaskRunning to learn when the lists are complete.
 */
package demo.common;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import demo.application.Application;
import demo.inventory.InventoryListItem;

/**
 * Loads the tag list of match mode, the file rfid/taglist.csv in external storage (lines
 * "tag id,name"), into Application.tagsListCSV and tagListMap, in the background.
 */
public class MatchModeFileLoader {
    private static MatchModeFileLoader instance;
    private volatile boolean importTaskRunning;

    public static MatchModeFileLoader getInstance() {
        if (instance == null) {
            instance = new MatchModeFileLoader();
        }
        return instance;
    }

    /** Does nothing unless match mode is on. */
    public void LoadMatchModeCSV() {
        if (!Application.TAG_LIST_MATCH_MODE || importTaskRunning) {
            return;
        }
        importTaskRunning = true;
        new Thread(() -> {
            File file = new File(Environment.getExternalStorageDirectory(), "rfid/taglist.csv");
            // Both collections are emptied before reading, so a missing or unreadable file leaves
            // them empty and UNIQUE_TAGS_CSV at 0.
            Application.tagsListCSV.clear();
            Application.tagListMap.clear();
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Splitting at most once keeps commas inside the name: "T1,Box, large" gives
                    // id "T1" and name "Box, large".
                    String[] fields = line.split(",", 2);
                    // Lines with a blank id are skipped, and a line with no comma gets an empty
                    // name. A duplicate id adds a second list item but overwrites its map entry,
                    // so the list can be longer than the map.
                    if (!fields[0].trim().isEmpty()) {
                        String name = fields.length > 1 ? fields[1].trim() : "";
                        InventoryListItem item = new InventoryListItem(fields[0].trim(), 0, null, null, null, null, null, null);
                        item.setTagDetails(name);
                        Application.tagsListCSV.add(item);
                        Application.tagListMap.put(item.getTagID(), name);
                    }
                }
            } catch (IOException e) {
                // A read error keeps the lines loaded before it.
                e.printStackTrace();
            }
            Application.UNIQUE_TAGS_CSV = Application.tagsListCSV.size();
            // The flag is cleared after the count is set, so a caller that reads false through the
            // volatile flag also sees the final count.
            importTaskRunning = false;
        }).start();
    }

    public boolean isImportTaskRunning() {
        return importTaskRunning;
    }
}
