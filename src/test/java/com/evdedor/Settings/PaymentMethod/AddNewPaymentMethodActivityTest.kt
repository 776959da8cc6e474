package com.evdedor.Settings.PaymentMethod

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.categories.SettingsFragmentTest.Companion.idle
import com.evdedor.Payment.AcceptedPaymentActivity
import com.evdedor.Payment.NewEditPaymentActivity
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment methods' "Add New Payments" row: a method typed in with an icon from the icon picker
 * is saved for the company, and recording a payment offers it.
 */
@RunWith(RobolectricTestRunner::class)
class AddNewPaymentMethodActivityTest {

    @Test
    fun aMethodAddedWithItsIconIsOfferedWhenRecordingAPayment() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        app.getSharedPreferences("MI_Pref", 0).edit().putString("company_id", "COM-1").commit()
        val accepted = Robolectric.buildActivity(AcceptedPaymentActivity::class.java, Intent(app, AcceptedPaymentActivity::class.java).putExtra("companyPK", "COM-1")).setup().get()
        val methods = accepted.findViewById<RecyclerView>(R.id.acceptedRecyclerView)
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
        shadowOf(add).receiveResult(iconIntent, Activity.RESULT_OK, Intent().putExtra("PAYMENT_METHOD_IMAGE_URL", "till_card.png"))
        idle()
        shadowOf(add).clickMenuItem(R.id.action_done)
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.query("SELECT image_name, company_id FROM paymentmethods WHERE name = 'Till Card'").use { c ->
            c.moveToFirst()
            assertEquals("till_card.png COM-1", c.getString(0) + " " + c.getString(1))
        }

        val payment = Robolectric.buildActivity(NewEditPaymentActivity::class.java, Intent(app, NewEditPaymentActivity::class.java).putExtra("peoplePk", "")).setup().get()
        val offered = payment.findViewById<android.widget.AutoCompleteTextView>(R.id.autoPaymentType).adapter
        assertEquals(listOf("Till Card"), (0 until offered.count).map { offered.getItem(it) })
    }
}
