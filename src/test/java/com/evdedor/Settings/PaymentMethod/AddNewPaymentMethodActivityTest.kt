/*
 * Follows a new payment method from the accepted-payments list to a payment form. The list's last
 * row starts the add screen. The add screen starts a second copy of itself as the icon picker,
 * marked by IS_FROM 3. The picker's result is handed back by hand with receiveResult. The saved
 * row is then read from the Room database, and a new payment form's type dropdown must offer
 * exactly that name. AppServer runs for the test and is stopped after it, and the MI_Pref
 * company_id matches the companyPK extra so the method is saved for COM-1.
 */
package com.evdedor.Settings.PaymentMethod

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import app.categories.SettingsFragmentTest.Companion.idle
import com.evdedor.Payment.AcceptedPaymentActivity
import com.evdedor.Payment.NewEditPaymentActivity
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment methods' "Add New Payments" row: a method typed in with an icon from the icon picker
 * is saved for the company, and recording a payment offers it. The picker's icons come from the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AddNewPaymentMethodActivityTest {

    /**
     * Runs after each test, even when an assertion fails, so the started server never carries into
     * the next test.
     */
    @After
    fun tearDown() = AppServer.stop()

    /** Lays the list out and returns the row that shows name. */
    private fun row(list: RecyclerView, name: String): View {
        // A RecyclerView creates and binds rows only once it is measured and laid out; 1080 by
        // 1920 gives it a phone-sized viewport. first throws if no bound row shows name.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvIconName).text == name }
    }

    @Test
    fun aMethodAddedWithItsIconIsOfferedWhenRecordingAPayment() {
        val app = RuntimeEnvironment.getApplication()
        AppServer.start()
        app.getSharedPreferences("MI_Pref", 0).edit().putString("company_id", "COM-1").commit()
        val accepted = Robolectric.buildActivity(AcceptedPaymentActivity::class.java, Intent(app, AcceptedPaymentActivity::class.java).putExtra("companyPK", "COM-1")).setup().get()
        val methods = accepted.findViewById<RecyclerView>(R.id.acceptedRecyclerView)
        // The add row is the adapter's last position, so it is scrolled to and the list laid out
        // before findViewHolderForAdapterPosition can return its holder.
        methods.scrollToPosition(methods.adapter!!.itemCount - 1)
        methods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        methods.layout(0, 0, 1080, 1920)
        methods.findViewHolderForAdapterPosition(methods.adapter!!.itemCount - 1)!!.itemView.performClick()
        val addIntent = shadowOf(accepted).nextStartedActivityForResult.intent

        val add = Robolectric.buildActivity(AddNewPaymentMethodActivity::class.java, addIntent).setup().get()
        idle()
        add.findViewById<EditText>(R.id.edtTitle).setText("Till Card")
        add.findViewById<View>(R.id.ivAddPaymentMethodIcon).performClick()
        val iconIntent = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(3, iconIntent.getIntExtra("IS_FROM", 0))
        val picker = Robolectric.buildActivity(AddNewPaymentMethodActivity::class.java, iconIntent).setup().get()
        var icons: RecyclerView? = null
        // The icons arrive asynchronously, so this polls up to 200 times: the real 25 ms sleep
        // lets background threads run, and idleFor delivers what they posted. That is at most 20 s
        // of simulated time.
        for (i in 0 until 200) {
            icons = picker.findViewById(R.id.recyclerviewPaymentMethodIcons)
            if ((icons?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        row(icons!!, "visa").findViewById<View>(R.id.rlMainLayout).performClick()
        shadowOf(picker).clickMenuItem(R.id.action_done)
        // The picker is a separate activity, so its result code and intent are passed back to the
        // add screen as the system would on return.
        shadowOf(add).receiveResult(iconIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        shadowOf(add).clickMenuItem(R.id.action_done)
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.query("SELECT image_name, company_id FROM paymentmethods WHERE name = 'Till Card'").use { c ->
            c.moveToFirst()
            assertEquals("visa.png COM-1", c.getString(0).substringAfterLast('/') + " " + c.getString(1))
        }

        val payment = Robolectric.buildActivity(NewEditPaymentActivity::class.java, Intent(app, NewEditPaymentActivity::class.java).putExtra("peoplePk", "")).setup().get()
        val offered = payment.findViewById<android.widget.AutoCompleteTextView>(R.id.autoPaymentType).adapter
        assertEquals(listOf("Till Card"), (0 until offered.count).map { offered.getItem(it) })
    }
}
