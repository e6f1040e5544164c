/*
 * Checks an asset's photo screen end to end. setUp installs the database and makes AsyncTasks run
 * at once on the calling thread. It also grants camera and storage permissions and registers a
 * camera activity, so the capture intent resolves. The test plays the camera's part: it writes a
 * JPEG where the capture intent's output URI points and returns RESULT_OK. It then reads the
 * stored row straight from the database, opens the picture and deletes it through the row's
 * context menu.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import si.GARLENO.Database.DbComm;

/** An asset's photos are listed; a camera picture is stored as JPEG, shown, and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewPhotosTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestDatabase.install(app);
        // AsyncTask work then runs inline, so its results are in place when a click or result call
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a camera app, as on the terminal
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Only the intent filter below matters here; it lets the capture intent resolve to this
        // activity.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // An implicit start only matches filters that carry the default category.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    @Test
    public void takesStoresShowsAndDeletesAPhoto() throws Exception {
        // The asset's code OS-0001 is what the stored row must carry.
        Intent intent = new Intent(app, ViewPhotos.class).putExtra("ASSET", EditAssetTest.asset("OS-0001"));
        Activity activity = Robolectric.buildActivity(ViewPhotos.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.search_object_photo_lv_results);
        // A freshly installed database has no photos for this asset.
        assertEquals(0, list.getCount());

        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.action_take_photo);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Only the low 16 bits of the request code are compared, so any bits set above them do not
        // matter.
        assertEquals(38, capture.requestCode & 0xffff);

        // the camera app writes its picture where the FileProvider URI it was handed points
        // (root "pictures" = <externalFilesDir>/Pictures in res/xml/file_paths.xml)
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI is the one handed to the camera; its first path segment is the provider root and
        // its last is the file name.
        assertEquals("si.GARLENO.AssetManagement.provider", output.getAuthority());
        assertEquals("pictures", output.getPathSegments().get(0));
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // A plain fill; the content is never checked, only the JPEG encoding.
        shot.eraseColor(0xFF3366CC);
        // The file is written where that root maps to, so the app finds it under the URI it made.
        File picture = new File(new File(app.getExternalFilesDir(null), "Pictures"), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(picture)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent is returned: when given EXTRA_OUTPUT, the camera leaves the picture in
        // the file.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Runs what the result posted, so the list shows the new row.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getCount());
        // Opened read-only beside the app's own helper, to read the row as stored.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DbComm.getDatabasePath(app), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT BinaryData, Code, UserIdx, TerminalIdx FROM ObjectPhoto", null)) {
            c.moveToFirst();
            byte[] jpeg = c.getBlob(0);
            assertEquals(0xFF, jpeg[0] & 0xFF); // JPEG SOI marker
            assertEquals(0xD8, jpeg[1] & 0xFF);
            assertEquals("OS-0001", c.getString(1));
            assertEquals(1, c.getInt(2));
            // The terminal index comes from the set that install stored.
            assertEquals(TestDatabase.TERMINAL_IDX, c.getInt(3));
        }
        db.close();

        // view: a tap shows the picture in a dialog
        shadowOf(list).performItemClick(0);
        // Tapping the row showed an alert dialog, and its image view holds the decoded picture.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) shown.findViewById(R.id.custom_dialog_image)).getDrawable());
        // Dismissed, so the next latest dialog is the delete confirmation.
        shown.dismiss();

        // delete: the row's context menu, then confirm
        final AdapterView.AdapterContextMenuInfo row = new AdapterView.AdapterContextMenuInfo(list.getChildAt(0), 0, 0);
        RoboMenuItem delete = new RoboMenuItem(1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return row;
            }
        };
        // With the context-menu feature, onMenuItemSelected hands the item to
        // onContextItemSelected, as a long press would.
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The deletion and the list reload finish on the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getCount());
    }
}
