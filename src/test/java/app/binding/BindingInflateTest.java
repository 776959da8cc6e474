/*
 * Robolectric tests that inflate the compiled view-binding classes and two data-binding layouts,
 * using an inflater themed with AppTheme. The first test lists target/classes/app/binding and
 * loads each top-level, non-abstract ViewBinding class. It calls that class's static inflate by
 * reflection, collects every failure, and requires no failures and more than 100 inflated
 * bindings. The second test inflates two layouts through DataBindingUtil and checks that views
 * inside their included toolbars are bound.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.evdedor.miandroid.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {
    /**
     * Wraps the application in AppTheme so that layouts reading theme attributes can resolve them;
     * each call builds a fresh inflater.
     */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    /** Every view-binding class in the build inflates its layout and finds each view with its type. */
    @Test
    public void everyBindingInflatesAndBindsItsViews() throws Exception {
        // The path is relative to the working directory, so the test expects to run from the
        // module root; otherwise list() returns null and the assertion below fails, naming the
        // directory.
        File dir = new File("target/classes/app/binding");
        String[] names = dir.list();
        assertNotNull("no compiled bindings in " + dir, names);
        LayoutInflater inflater = inflater();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : names) {
            // Skips files that are not classes, and nested or synthetic classes, whose names
            // contain "$".
            if (!name.endsWith(".class") || name.contains("$")) continue;
            // Strips the 6-character ".class" suffix, so "FooBinding.class" loads
            // app.binding.FooBinding.
            Class<?> c = Class.forName("app.binding." + name.substring(0, name.length() - 6));
            if (!ViewBinding.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) continue;
            Method inflate;
            Object[] args;
            try {
                // Tries the one-argument inflate first, then falls back to the three-argument form
                // with no parent and attachToParent false.
                inflate = c.getMethod("inflate", LayoutInflater.class);
                args = new Object[] {inflater};
            } catch (NoSuchMethodException e) {
                try {
                    inflate = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    args = new Object[] {inflater, null, false};
                } catch (NoSuchMethodException none) {
                    continue; // bound only as an include of another binding
                }
            }
            // Only exceptions thrown inside inflate, which arrive wrapped in
            // InvocationTargetException, are collected, so every failing binding is reported at
            // once; other reflection errors fail the test immediately.
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, args);
                assertNotNull(binding.getRoot());
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Keeps the test from passing when the scan finds almost nothing, such as a stale or empty
        // classes directory.
        assertTrue("only " + bound + " bindings inflated", bound > 100);
    }

    /** The data-binding layouts map to their binding classes, with the toolbar include bound too. */
    @Test
    public void dataBindingLayoutsBindThroughTheMapper() {
        LayoutInflater inflater = inflater();
        // The parent only supplies layout params; attachToParent false leaves each inflated root
        // detached.
        ViewGroup parent = new FrameLayout(inflater.getContext());
        PaymentDeviceListBinding devices = DataBindingUtil.inflate(inflater, R.layout.activity_device_list, parent, false);
        assertNotNull(devices.rvDevice);
        assertNotNull(devices.toolbar.titleText);
        PaymentStatusBinding status = DataBindingUtil.inflate(inflater, R.layout.activity_strip_terminal_payment, parent, false);
        assertNotNull(status.lottieView);
        assertNotNull(status.includedToolbar.imageLeft);
    }
}
