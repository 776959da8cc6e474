package com.evdedor.Payment

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.webkit.WebView
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gateway's pay page in its WebView. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewTest {

    /** The gateway sends the payer on to the Cash App's link, with the Cash App installed: the app is opened with it. */
    @Test
    fun theCashAppLinkOpensTheCashApp() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.squareup.cash" })
        val pay = Robolectric.buildActivity(PaymentView::class.java, Intent(context, PaymentView::class.java).putExtra("url", "https://pay.example.com/1")).setup().get()
        val web = pay.findViewById<WebView>(R.id.webViewPayment)
        val link = "cashme://cash.app/pay/1"
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        val opened = shadowOf(pay).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(link), opened.data)
    }
}
