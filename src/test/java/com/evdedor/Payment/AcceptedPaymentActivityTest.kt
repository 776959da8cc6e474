/*
 * Opens AcceptedPaymentActivity with one visible, selected payment method, presses the done action
 * and reads the result it sets. The extras are a company key, a currency code, an empty get_paypal
 * and the selected method list.
 */
package com.evdedor.Payment

import android.app.Activity
import android.content.Intent
import com.evdedor.Models.PaymentMethodModel
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The accepted payments as the company screen opens them: the methods it accepts come back as "paymentType". */
@RunWith(RobolectricTestRunner::class)
class AcceptedPaymentActivityTest {
    @Test
    fun returnsTheAcceptedMethodsDbKeys() {
        // dbKey "visa" is the value the result must carry back as paymentType.
        val visa = PaymentMethodModel().apply { payment_type = 1; show_hide = 1; dbKey = "visa" }
        val intent = Intent().putExtra("companyPK", "COMP-1").putExtra("CurrencyCode", "USD").putExtra("get_paypal", "")
            .putExtra("selectedPaymentMethodList", arrayListOf(visa))
        val activity = Robolectric.buildActivity(AcceptedPaymentActivity::class.java, intent).setup().get()
        // The done action is dispatched directly through a RoboMenuItem that carries only its id,
        // without inflating the menu.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("visa", shadowOf(activity).resultIntent.getStringExtra("paymentType"))
    }
}
