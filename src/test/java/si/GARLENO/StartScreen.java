/*
 * Renders the app's first screen in Robolectric and reports on it. It starts the launcher and
 * follows the one activity the launcher started on its own, if there is one. It then prints every
 * visible non-empty text in the view tree and draws the window into a PNG file. Native graphics
 * mode and the fixed 360 by 640 dp screen give real pixels and a stable size.
 */
package si.GARLENO;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): runs the launcher and shows the first screen, its visible texts on stdout
 * and a PNG screenshot (-Dstart.png, default <tmp>/start.png). -Dstart.database puts the terminal
 * database and its connection set in place first, as a download leaves them (TestDatabase).
 * Not a test: named so that a plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartScreen {

    @Test
    public void start() throws Exception {
        // Only the presence of start.database matters; its value is never read.
        if (System.getProperty("start.database") != null) {
            TestDatabase.install(RuntimeEnvironment.getApplication());
        }
        Activity activity = Robolectric.buildActivity(LoginViewPagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the first run opens the welcome screen over the login pages
        Intent next = shadowOf(activity).getNextStartedActivity();
        // No start means the launcher itself is the first screen.
        if (next != null) {
            // The class is loaded by the name in the intent, so whichever activity the launcher
            // chose is built, with the intent's extras.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        // A toast is not part of the window's view tree, so it is printed on its own.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the configured screen qualifiers
        // fix.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without start.png, the file is start.png in java.io.tmpdir.
        File png = new File(System.getProperty("start.png", new File(System.getProperty("java.io.tmpdir"), "start.png").getPath()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not shown, or has no part on screen, is skipped together with all its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
