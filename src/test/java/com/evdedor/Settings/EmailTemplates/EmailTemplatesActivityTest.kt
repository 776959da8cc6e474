/*
 * Drives EmailTemplatesActivity and the screens it opens. The first test edits the invoice body in
 * a dialog and presses Done, checking that each template returns under its result key, which
 * differs from the key it came in under. The other tests carry an address from
 * EmailSettingsActivity or VarificationEmail back to the screen that opened it. Robolectric does
 * not deliver results between separately built activities, so each test replays the child's result
 * code and intent into the opener with receiveResult.
 */
package com.evdedor.Settings.EmailTemplates

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.RuntimeEnvironment
import app.projectdetail.DrawerScreens
import com.evdedor.Invoice.VarificationEmail
import com.evdedor.StartApp

/** The email templates as the company screen opens them: an edited template comes back under the names it reads. */
@RunWith(RobolectricTestRunner::class)
class EmailTemplatesActivityTest {
    @Test
    fun returnsTheEditedInvoiceTemplateAndOpensTheEmailSettings() {
        // The extras use the names the activity reads on entry; the assertions below use the
        // renamed keys of its result, such as bodyinvoices becoming invoicebody.
        val intent = Intent().putExtra("bodyinvoices", "Dear <customer>").putExtra("subinvoices", "Invoice").putExtra("bodybills", "Bill body")
            .putExtra("font_size", "12").putExtra("ccInvoice", arrayListOf("a@example.com"))
        val activity = Robolectric.buildActivity(EmailTemplatesActivity::class.java, intent).setup().get()
        // The list has no id here, so it is found as the first child of the content view.
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Row 0 opens the invoice template's dialog, as the changed invoicebody in the result
        // shows.
        list.performItemClick(null, 0, 0)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        ((shadowOf(dialog).view as LinearLayout).getChildAt(1) as EditText).setText("Hello <customer>")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs work posted by the positive button before the next row is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The last row opens the email settings, and nextStartedActivity reports which activity
        // was launched.
        list.performItemClick(null, list.count - 1, 0)
        assertEquals(EmailSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Hello <customer>", result.getStringExtra("invoicebody"))
        assertEquals("Invoice", result.getStringExtra("invoicesub"))
        assertEquals("Bill body", result.getStringExtra("billbody"))
        assertEquals("12", result.getStringExtra("fontsize"))
        // The CC list is the one extra returned under the same key it was passed in with.
        assertEquals(arrayListOf("a@example.com"), result.getStringArrayListExtra("ccInvoice"))
    }

    /** A BCC typed in the email settings, opened from the templates' last row, goes back to the company screen with the templates. */
    @Test
    fun aBccTypedInTheEmailSettingsComesBackWithTheTemplates() {
        StartApp.offline(RuntimeEnvironment.getApplication())
        val templates = Robolectric.buildActivity(EmailTemplatesActivity::class.java, Intent().putExtra("emailbcc", "old@example.com")).setup().get()
        val list = templates.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Selecting the last position brings it on screen, so the list's last laid-out child is
        // that row.
        list.setSelection(list.count - 1)
        DrawerScreens.phone(templates)
        DrawerScreens.touch(list.getChildAt(list.childCount - 1))
        val open = shadowOf(templates).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(EmailSettingsActivity::class.java, open.intent).setup().get()
        DrawerScreens.idle()
        val bcc = settings.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputEmailBcc).editText!!
        assertEquals("old@example.com", bcc.text.toString())
        bcc.setText("boss@example.com")
        shadowOf(settings).clickMenuItem(R.id.action_done)
        shadowOf(templates).receiveResult(open.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        shadowOf(templates).clickMenuItem(R.id.action_done)
        // The BCC enters as "emailbcc" and returns as "emailBcc"; the value is the one typed in
        // the settings screen, not the old one.
        assertEquals("boss@example.com", shadowOf(templates).resultIntent.getStringExtra("emailBcc"))
    }

    /** The email settings' edit icon, touched, opens the sender screen; an address typed there and Done is offered in the From list. */
    @Test
    fun aSenderAddressAddedOnTheVerificationScreenIsOfferedInTheFromList() {
        StartApp.offline(RuntimeEnvironment.getApplication())
        // The signed-in user's email is the first entry of the From list asserted below.
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).edit().putString("current_user_email", "me@example.com").commit()
        val settings = Robolectric.buildActivity(EmailSettingsActivity::class.java).setup().get()
        DrawerScreens.idle()
        DrawerScreens.touch(settings.findViewById(R.id.img_edit))
        val pick = shadowOf(settings).nextStartedActivityForResult.intent
        val senders = Robolectric.buildActivity(VarificationEmail::class.java, pick).setup().get()
        DrawerScreens.idle()
        val root = senders.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (root.getChildAt(1) as EditText).setText("sales@example.com")
        DrawerScreens.touch(root.getChildAt(2))
        shadowOf(settings).receiveResult(pick, shadowOf(senders).resultCode, shadowOf(senders).resultIntent)
        // Three seconds of main-looper time let any delayed reload of the From list finish before
        // the spinner is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val from = settings.findViewById<android.widget.Spinner>(R.id.spnFromList)
        assertEquals(listOf("me@example.com", "sales@example.com"), (0 until from.adapter.count).map { from.adapter.getItem(it) })
        // The new address is appended after the user's own and becomes the selected sender.
        assertEquals("sales@example.com", from.selectedItem)
    }

    /** A synced sender (a from_email setting of the company): the edit icon opens the sender screen with that address as the default. */
    @Test
    fun theSyncedSenderIsTheDefaultOfTheSenderScreen() {
        StartApp.offline(RuntimeEnvironment.getApplication())
        // company_id COM-1 matches the settingstocompany value of the row inserted next, so the
        // settings screen reads that row.
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).edit().putString("current_user_email", "me@example.com").putString("company_id", "COM-1").commit()
        // The from_email setting row holds the sender address in extra1.
        com.evdedor.classes.FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("INSERT INTO settings (settingkey, uservalue, settingsfor, type, settingstocompany, user_id, extra1, modificationdate, isdeleted)"
            + " VALUES ('from_email', 1, 0, 2, 'COM-1', '1', 'sales@example.com', '1', 0)")
        val settings = Robolectric.buildActivity(EmailSettingsActivity::class.java).setup().get()
        DrawerScreens.idle()
        DrawerScreens.touch(settings.findViewById(R.id.img_edit))
        // The synced address reaches the sender screen through the "default" extra of the
        // launching intent.
        assertEquals("sales@example.com", shadowOf(settings).nextStartedActivityForResult.intent.getStringExtra("default"))
    }
}
