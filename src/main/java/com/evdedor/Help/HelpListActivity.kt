package com.evdedor.Help

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.RecordRows
import com.evdedor.classes.AllFunction

/**
 * The drawer's "Get Help" screen: the support topics; each opens the support mail for it, as the
 * drawer's Contact Support sheet does.
 */
class HelpListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        title = prefs.getString("GetHelpKey", "Get Help")
        val list = RecordRows.newList(this)
        setContentView(list)
        // topic key, shown name and the reason code of AllFunction.openSupportMail
        val topics = listOf(
            Triple("SubscriptionIssueKey", "Subscription issue", 5),
            Triple("ReportProblemKey", "Report a problem", 3),
            Triple("RequestFeatureKey", "Request a feature", 4),
            Triple("FeedbackKey", "Feedback", 2),
            Triple("CancelSubscriptionKey", "Cancel subscription", 6)
        )
        val rows = topics.map { RecordRow(it.third.toString(), prefs.getString(it.first, it.second) ?: it.second, "") }
        RecordRows.show(list, rows, null) { row ->
            AllFunction(this).openSupportMail(this, prefs, row.pk.toInt())
        }
    }
}
