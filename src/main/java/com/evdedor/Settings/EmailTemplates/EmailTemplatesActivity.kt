/*
 * Lets the user edit the email subject and body of each document type, plus the email settings,
 * and collects every value in one result Intent that Done returns. onCreate seeds that Intent from
 * the launching Intent. It renames each template's incoming extras to the names it sends back and
 * adds the font and copy-address extras under their outgoing names; a saved bundle then overwrites
 * these seeds. Edits from the template dialog and results from EmailSettingsActivity write into
 * the same Intent, so the latest value of each key wins until Done returns it.
 */
package com.evdedor.Settings.EmailTemplates

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView

import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

/**
 * The company's email templates: one row per document type, whose subject and body are edited in a
 * dialog, and a last row that opens the email settings (font, sender, BCC and CC). Done hands every
 * template back to the company screen under the names it reads; the per-document cc, bcc and
 * file-name extras go back as given.
 */
class EmailTemplatesActivity : StatusBarActivity() {

    // The name shown, then the extras in (body, subject) and out (body, subject).
    private val templates = arrayOf(
        arrayOf("Invoice", "bodyinvoices", "subinvoices", "invoicebody", "invoicesub"),
        arrayOf("Bill", "bodybills", "subbills", "billbody", "billsub"),
        arrayOf("Payment Made", "bodypaymentmades", "subpaymentmades", "paymentmadebody", "paymentmadesub"),
        arrayOf("Sales Receipt", "bodysales", "subsales", "salesbody", "salessub"),
        arrayOf("Proforma Invoice", "bodyproforma", "subproforma", "proformabody", "proformasub"),
        arrayOf("Estimate", "bodyestimates", "subestimates", "estimatebody", "estimatesub"),
        arrayOf("Delivery Challan", "bodydeliverychallan", "subdeliverychallan", "deliverychallanbody", "deliverychallansub"),
        arrayOf("Credit Note", "bodycredit", "subcredit", "creditbody", "creditsub"),
        arrayOf("Debit Note", "bodydebit", "subdebit", "debitbody", "debitsub"),
        arrayOf("Purchase Order", "bodyPO", "subPO", "PObody", "POsub"),
        arrayOf("Statement", "bodystatements", "substatements", "statementbody", "statementsub"),
        arrayOf("Payment Receipt", "bodypayments", "subpayments", "paymentbody", "paymentsub"),
        arrayOf("Payment Reminder", "bodypaymentReminder", "subpaymentReminderSub", "paymentReminderBody", "paymentReminderSub"),
        arrayOf("Signature Request", "bodySignatureReminder", "subSignatureReminderSub", "signatureReminderBody", "signatureReminderSub")
    )
    /**
     * Holds every outgoing value between the dialog, the settings screen and Done. It is the only
     * store of edits, so onSaveInstanceState saves it and onCreate restores it.
     */
    private val result = Intent()
    /**
     * Request code for EmailSettingsActivity; onActivityResult reads only results that carry it.
     */
    private val settingsRequestCode = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)
        val preferences = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = preferences.getString("EmailTemplatesKey", "Email Templates")
        // Copies all incoming extras first, so every extra the caller sent, including those this
        // screen never edits, is returned as given; the loop below then adds the renamed copies.
        result.putExtras(intent)
        for (t in templates) {
            // t[1] in becomes t[3] out; for Invoice, 'bodyinvoices' is returned as 'invoicebody'.
            // A missing extra becomes an empty string, so the dialog never shows null.
            result.putExtra(t[3], intent.getStringExtra(t[1]) ?: "")
            result.putExtra(t[4], intent.getStringExtra(t[2]) ?: "")
        }
        // The font and copy-address extras are also renamed; for bcc and cc this is lower case to
        // camel case.
        result.putExtra("fontsize", intent.getStringExtra("font_size") ?: "")
        result.putExtra("fontstyle", intent.getStringExtra("font_style") ?: "")
        result.putExtra("emailBcc", intent.getStringExtra("emailbcc") ?: "")
        result.putExtra("emailCc", intent.getStringExtra("emailcc") ?: "")
        // Restores edits made before the activity was recreated; putExtras overwrites the seeded
        // values key by key.
        savedInstanceState?.getBundle("result")?.let { result.putExtras(it) }

        // The settings row is appended last, so any position at or past templates.size opens the
        // settings; with 14 templates that is position 14.
        val rows = templates.map { it[0] } + preferences.getString("SettingsKey", "Settings")!!
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        list.setOnItemClickListener { _, _, position, _ ->
            if (position < templates.size) editTemplate(templates[position]) else openSettings()
        }
        setContentView(list)
    }

    private fun openSettings() {
        val settings = Intent(this, EmailSettingsActivity::class.java)
        // The settings screen receives bcc and cc under the incoming names, read back from the
        // camel-case keys of the result.
        settings.putExtra("emailbcc", result.getStringExtra("emailBcc"))
        settings.putExtra("emailcc", result.getStringExtra("emailCc"))
        startActivityForResult(settings, settingsRequestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or data-less result leaves the values untouched; a field missing from an
        // accepted result clears that value to an empty string.
        if (requestCode == settingsRequestCode && resultCode == RESULT_OK && data != null) {
            result.putExtra("fontsize", data.getStringExtra("fontsize") ?: "")
            result.putExtra("fontstyle", data.getStringExtra("fontstyle") ?: "")
            result.putExtra("emailBcc", data.getStringExtra("emailbcc") ?: "")
            result.putExtra("emailCc", data.getStringExtra("emailcc") ?: "")
        }
    }

    private fun editTemplate(template: Array<String>) {
        // Both fields start from the result, so reopening a row shows its last accepted edit
        // rather than the original extra.
        val subject = EditText(this).apply { setText(result.getStringExtra(template[4])) }
        val body = EditText(this).apply { setText(result.getStringExtra(template[3])) }
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(subject); addView(body) }
        // The dialog writes back only on OK, the subject to index 4 and the body to index 3;
        // Cancel leaves the result as it was.
        AlertDialog.Builder(this).setTitle(template[0]).setView(form)
            .setPositiveButton("OK") { _, _ ->
                result.putExtra(template[4], subject.text.toString())
                result.putExtra(template[3], body.text.toString())
            }
            .setNegativeButton("Cancel", null).show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves every value collected so far, which onCreate merges back over the seeds.
        outState.putBundle("result", result.extras)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Keeps only the Done item of the shared main menu visible.
        for (i in 0 until menu.size()) menu.getItem(i).isVisible = menu.getItem(i).itemId == R.id.action_done
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // Done returns the whole result with RESULT_OK.
                setResult(RESULT_OK, result)
                finish()
            }
            // Up finishes without setting a result, so the edits are not returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
