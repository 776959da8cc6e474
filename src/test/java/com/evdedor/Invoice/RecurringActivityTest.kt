/*
 * Builds RecurringActivity under Robolectric with a starting interval, checks that the spinner
 * shows it, picks another entry, presses Done and reads the extras the activity returns as its
 * result.
 */
package com.evdedor.Invoice

import android.app.Activity
import android.content.Intent
import android.widget.Spinner
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * The recurring options of a document: RecurringActivity opens on the interval it is given and hands
 * back the chosen interval, as {count, unit}, with the end date. Waits for StatusBarActivity.
 */
@RunWith(RobolectricTestRunner::class)
class RecurringActivityTest {

    @Test
    fun givenIntervalIsShownAndTheChosenOneReturned() {
        // The interval arrives as a count string plus a unit name, and both dates arrive as epoch
        // milliseconds.
        val intent = Intent(RuntimeEnvironment.getApplication(), RecurringActivity::class.java)
            .putExtra("recurringIntervalInDay", "2").putExtra("recurringIntervalInString", "Week")
            .putExtra("entryDate", 1_704_067_200_000L).putExtra("recurringEndDate", 1_735_603_200_000L)
        val activity = Robolectric.buildActivity(RecurringActivity::class.java, intent).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.spinnerRecurring)!!
        // A count of 2 with the unit Week is expected to select the Fortnightly entry.
        assertEquals("Fortnightly", spinner.selectedItem)

        spinner.setSelection(5)
        // Spinner selection callbacks are posted, so the looper is drained before Done reads the
        // choice.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_done))

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Entry 5 comes back as count 3 with the unit Month, while the end date passes through
        // unchanged.
        assertEquals("3", result.getStringExtra("recurringIntervalInDay"))
        assertEquals("Month", result.getStringExtra("recurringIntervalInString"))
        assertEquals(1_735_603_200_000L, result.getLongExtra("recurringEndDate", 0))
    }
}
