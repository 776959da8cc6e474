/*
 * Feeds a push payload through the messaging service's onMessageReceived, then checks the database
 * and the notification manager. The test first seeds one contact and one open invoice of 100, then
 * reports the app's process as cached, and finally builds a RemoteMessage whose single "data"
 * entry is the JSON payload. The rows and the process list must exist before the message is
 * handled, and the main looper is drained before anything is read.
 */
package com.evdedor.Notification

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A "payment received" push handed to the messaging service as Firebase hands it, with the app in
 * the background: the payment is recorded against its invoice and the notification is shown.
 */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun aPaymentReceivedPushRecordsThePaymentAndShowsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        // Writing through Room's open helper skips the DAOs, so every column name must match the
        // schema exactly as spelled, including organixation, ammountpaid and ammuntdue.
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, status, isdeleted) VALUES ('P-1', 'Acme Ltd', 'COM-1', 'Cactive', 0)")
        // The invoice starts with nothing paid and all 100 due; extra2 holds a JSON object with
        // isroundoff set to "0".
        db.execSQL("INSERT INTO invoiceinfo (pk, uniqueidentifier, invoicetopeople, number, total, ammountpaid, ammuntdue, entrydate, duedate, state, invoicestatus, type, extra2, isdeleted)"
            + " VALUES ('I-1', 'I-1', 'P-1', '7', 100.0, 0.0, 100.0, 0, 0, 'active', 'Sent', 0, '{\"isroundoff\": \"0\"}', 0)")
        val background = ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            pkgList = arrayOf(app.packageName)
            // IMPORTANCE_CACHED makes the shadow ActivityManager report the app's own process as
            // out of the foreground.
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(background))

        val push = """{"title": "Payment received", "message": "Acme Ltd paid 40.00 on invoice 7", "pn_type": "payment_received",
            "is_silent": "0", "is_callback": "no", "transaction_id": "T-1", "payment_type": "1",
            "invoice_details": [{"amount": 40.0, "uniqueinvoiceid": "I-1"}]}"""
        // The whole payload travels as one string under the "data" key; invoice_details ties the
        // amount 40.0 to invoice I-1 through its uniqueinvoiceid.
        val message = RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf("data" to push)).build()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message)
        // Anything the service posted to the main looper runs here, before the checks read their
        // results.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the first paymentinfo row is read, and it must hold the 40.0 from invoice_details.
        db.query("SELECT ammount FROM paymentinfo").use { assertTrue(it.moveToFirst()); assertEquals(40.0, it.getDouble(0), 0.001) }
        db.query("SELECT ammountpaid, ammuntdue FROM invoiceinfo WHERE pk='I-1'").use {
            assertTrue(it.moveToFirst())
            assertEquals(40.0, it.getDouble(0), 0.001)
            // The total of 100 minus the 40 paid leaves 60 due; each comparison allows 0.001 for
            // double rounding.
            assertEquals(60.0, it.getDouble(1), 0.001)
        }
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Exactly one notification is expected, carrying the push's title and message as its title
        // and text extras.
        assertEquals(1, shown.size)
        assertEquals("Payment received", shown[0].extras.getString("android.title"))
        assertEquals("Acme Ltd paid 40.00 on invoice 7", shown[0].extras.getString("android.text"))
    }
}
