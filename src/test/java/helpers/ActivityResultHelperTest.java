/*
 * Checks that ActivityResultHelper, created on an already started ComponentActivity, starts the
 * given intent for a result. It also checks that the helper passes the result code and data to its
 * callback exactly once.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityResultHelperTest {

    @Test
    public void theStartedActivitysResultReachesTheCallbackOnce() {
        // made after the activity has started, as the screens do on a click
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // One-element arrays let the lambda change the count and the received text, since it can
        // capture only effectively final locals.
        int[] calls = {0};
        String[] got = new String[1];
        new ActivityResultHelper(activity).launch(104, new Intent("pick"), (resultCode, data) -> {
            calls[0]++;
            got[0] = resultCode + " " + data.getStringExtra("name");
        });

        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals("pick", started.getAction());
        // receiveResult plays the result back as if the started screen had finished with it.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("name", "Ann"));
        assertEquals(Activity.RESULT_OK + " Ann", got[0]);
        // A count of 1 shows the callback did not fire twice for the one result.
        assertEquals(1, calls[0]);
    }
}
