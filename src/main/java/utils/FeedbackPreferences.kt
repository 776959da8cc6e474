package utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The two stored flags of the cancellation feedback dialog: whether it was shown today (the day
 * it was marked shown is stored, so the flag lapses at midnight) and whether its counter was reset.
 */
object FeedbackPreferences {
    private const val SHOWN_DAY = "feedback_shown_day"
    private const val COUNTER_RESET = "feedback_counter_reset"

    private fun prefs(context: Context) = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    @JvmStatic fun isShownToday(context: Context) = prefs(context).getString(SHOWN_DAY, "") == today()

    @JvmStatic fun setShownToday(context: Context, shown: Boolean) {
        prefs(context).edit().putString(SHOWN_DAY, if (shown) today() else "").apply()
    }

    @JvmStatic fun isCounterReset(context: Context) = prefs(context).getBoolean(COUNTER_RESET, false)

    @JvmStatic fun setCounterReset(context: Context, reset: Boolean) {
        prefs(context).edit().putBoolean(COUNTER_RESET, reset).apply()
    }
}
