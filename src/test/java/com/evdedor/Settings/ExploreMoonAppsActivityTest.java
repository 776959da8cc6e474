/*
 * Builds the explore screen from an explicit intent with Robolectric's full setup, clicks its
 * close image, and reads through the activity's shadow that it is finishing with RESULT_OK.
 */
package com.evdedor.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdedor.miandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The explore-apps screen MainActivity opens on a first launch: its close button ends it with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class ExploreMoonAppsActivityTest {

    @Test
    public void closeEndsTheScreenWithOk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreMoonAppsActivity.class);
        ExploreMoonAppsActivity explore = Robolectric.buildActivity(ExploreMoonAppsActivity.class, intent).setup().get();
        // performClick runs the listener at once, so the finishing state and result code can be
        // checked straight after.
        explore.findViewById(R.id.imgCloseEMA).performClick();
        assertTrue(explore.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(explore).getResultCode());
    }
}
