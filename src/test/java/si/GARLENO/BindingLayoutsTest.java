/*
 * Finds every generated view binding class on the test class path and inflates its layout with a
 * themed inflater. Every failure is collected before the assertion, so one run names all broken
 * layouts.
 */
package si.GARLENO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding class inflates its layout: a missing view, id or wrong view type fails bind(). */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is set so that theme attributes in the layouts can resolve during
        // inflation.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Lists the compiled classes of the binding package as files, so the package must be on
        // the class path as a folder.
        File folder = new File(getClass().getClassLoader().getResource("si/GARLENO/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : folder.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("si.GARLENO.databinding." + name.replace(".class", ""));
            count++;
            try {
                ViewBinding result;
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                    result = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // Layouts whose root is a merge tag only get inflate(LayoutInflater,
                    // ViewGroup), so a FrameLayout parent is passed instead.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    result = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                assertNotNull(result.getRoot());
            } catch (Exception e) {
                // Reflection wraps the inflation error in an InvocationTargetException, so its
                // cause is the message worth reporting.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Pins the number of binding classes, so adding or removing a layout with a binding means
        // changing this count.
        assertEquals(100, count);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
