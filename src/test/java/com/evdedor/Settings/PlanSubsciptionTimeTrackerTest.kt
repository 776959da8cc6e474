/*
 * Starts MainActivity, opens the drawer's trial entry, and checks that the started intent names
 * PlanSubsciptionTimeTracker. The screen built from that intent must show its trial layout, while
 * purchase_found in MI_Pref stays false.
 */
package com.evdedor.Settings

import android.view.View
import app.categories.SettingsFragmentTest.Companion.idle
import app.categories.SettingsFragmentTest.Companion.startMain
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's trial entry, for a user without a purchase: the plan screen opens with its trial button, the purchase still unpaid. */
@RunWith(RobolectricTestRunner::class)
class PlanSubsciptionTimeTrackerTest {

    @Test
    fun trialEntryOpensThePlanScreen() {
        val main = startMain()
        main.navigateToKey("Try&DaysFreeKey", "", "")
        idle()
        // nextStartedActivity takes the intent recorded by navigateToKey; if none was started it
        // is null and the component check throws.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlanSubsciptionTimeTracker::class.java.name, intent.component!!.className)
        val plan = Robolectric.buildActivity(PlanSubsciptionTimeTracker::class.java, intent).setup().get()
        idle()
        assertEquals(View.VISIBLE, plan.findViewById<View>(R.id.layoutTryFF).visibility)
        assertEquals(false, main.getSharedPreferences("MI_Pref", 0).getBoolean("purchase_found", false))
    }
}
