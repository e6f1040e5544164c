/*
 * Builds the fixed list of three read profiles from string resources and marks the first as the
 * reader's active profile. ITEMS is static and shared by every instance, so each
 * LoadDefaultProfiles call replaces the list contents for everyone who reads it.
 */
package demo.settings;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import demo.rfid.RFIDController;
import si.GARLENO.R;

/** The reader's read profiles; the first, "1", is the active one. */
public class ProfileContent {
    public static final List<ProfilesItem> ITEMS = new ArrayList<>();
    private final Context context;

    public ProfileContent(Context context) {
        this.context = context;
    }

    public void LoadDefaultProfiles() {
        // Clearing first keeps a second call from doubling the list to six entries.
        ITEMS.clear();
        ITEMS.add(new ProfilesItem("1", context.getString(R.string.rfid_profile_fastest_read)));
        ITEMS.add(new ProfilesItem("2", context.getString(R.string.rfid_profile_cycle_count)));
        ITEMS.add(new ProfilesItem("3", context.getString(R.string.rfid_profile_user_defined)));
        // Must come after the adds, since get(0) on an empty list would throw.
        RFIDController.ActiveProfile = ITEMS.get(0);
    }

    public static class ProfilesItem {
        public final String id;
        public final String content;

        public ProfilesItem(String id, String content) {
            this.id = id;
            this.content = content;
        }
    }
}
