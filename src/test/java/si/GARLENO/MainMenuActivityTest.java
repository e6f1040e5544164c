/*
 * Opens MainMenuActivity for the first user of the test terminal and checks the list's titles in
 * order. It then clicks each entry and inspects the started intent: its class name, a docType
 * equal to the position plus one, and the extras only some entries add. Each click's intent is
 * consumed before the next, so entries are checked one by one.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.User;

/** The main menu of a logged-in user: its six entries, and the screen and extras each opens (send: SyncServerTest). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @Test
    public void listsItsSixEntriesAndEachOpensItsScreen() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The test database must be installed before DbComm reads the terminal's users.
        TestDatabase.install(ctx);
        User anna = new DbComm(ctx).getAllUsersForTerminal(TestDatabase.TERMINAL_IDX).get(0);
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class,
                new Intent(ctx, MainMenuActivity.class).putExtra("USER", anna)).setup().get();
        ListView menu = activity.findViewById(R.id.main_menu_lv_menu);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getCount(); i++) {
            MyMenu item = (MyMenu) menu.getItemAtPosition(i);
            // Every menu entry carries the logged-in user's index.
            assertEquals(anna.get_userIdx(), item.get_userIdx());
            titles.add(item.get_menuTitle());
        }
        assertEquals(List.of(ctx.getString(R.string.menu_automatic), ctx.getString(R.string.menu_manual), ctx.getString(R.string.menu_send),
                ctx.getString(R.string.menu_new_asset), ctx.getString(R.string.menu_rfid), ctx.getString(R.string.menu_pairing)), titles);

        // Indexed like the menu list; a null entry is skipped because it has no screen to check
        // here.
        String[] screens = {"AutomaticInventory", "ManualInventory", null, "NewAsset", "RFID", "PairingBarcodeWithRFID"};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) continue;
            // The click is made with a null view, and position and id are both i.
            menu.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals("si.GARLENO." + screens[i], started.getComponent().getClassName());
            // docType is the position plus one; for example, the RFID entry at index 4 has docType
            // 5.
            assertEquals(i + 1, ((MyMenu) started.getSerializableExtra("MYMENU")).get_docType());
            // The new-asset (3) and pairing (5) entries also pass FilterParameters carrying the
            // user's firm.
            if (i == 3 || i == 5) {
                assertEquals(anna.get_firm(), ((FilterParameters) started.getSerializableExtra("FILTERPARAMETERS")).get_firm());
            }
            if (i == 4) {
                // The RFID entry passes a MyFilter for type 1012 with empty search text, plus a
                // second MyMenu whose docType 1 is that of the automatic inventory entry.
                MyFilter filter = (MyFilter) started.getSerializableExtra("MYFILTER");
                assertEquals(List.of(anna.get_firm(), 1012, ""), List.of(filter.get_firm(), filter.get_type(), filter.get_searchText()));
                assertEquals(1, ((MyMenu) started.getSerializableExtra("AUTOMATIC_INVENTORY_MENU")).get_docType());
            }
        }
    }
}
