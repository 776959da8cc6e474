package com.evdedor.Invoice

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import app.analytics.PageCallback
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import constants.AppConstants
import com.evdedor.miandroid.R
import java.io.File

/**
 * The e-mail form that the PDF senders open ("Moon Mail Server"): To, Cc, Subject and Body come
 * filled from the extras To, emailcc, Subject and Body, with the file of "path" (or the files of
 * "filesURI") attached. Send posts the message to the app's mail server.
 */
class CustomEmail : StatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_email)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<EditText>(R.id.edtEmailTo).setText(intent.getStringExtra("To") ?: "")
        findViewById<EditText>(R.id.edtEmailCc).setText(intent.getStringExtra("emailcc") ?: "")
        findViewById<EditText>(R.id.edtEmailSubject).setText(intent.getStringExtra("Subject") ?: "")
        findViewById<EditText>(R.id.edtEmailBody).setText(intent.getStringExtra("Body") ?: "")
        findViewById<TextView>(R.id.tvEmailAttachment).text = files().joinToString("\n") { it.name }
    }

    /** The attached files: "filesURI" (their paths), else "path". */
    fun files(): List<File> {
        val paths = intent.getStringArrayListExtra("filesURI") ?: arrayListOf(intent.getStringExtra("path") ?: "")
        return paths.filter { it.isNotEmpty() }.map { File(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, SEND, Menu.NONE, preferences.getString("SendKey", "Send")).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            SEND -> send()
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Sends through the app's mail server: the form's fields with the files, as the PDF senders'
     * server route posts them. The server's message is shown; the form closes once it is sent.
     */
    private fun send() {
        if (!AllFunction.isNetworkAvailable(this)) {
            Toast.makeText(this, preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), Toast.LENGTH_LONG).show()
            return
        }
        val text = { id: Int -> findViewById<EditText>(id).text.toString().trim() }
        if (text(R.id.edtEmailTo).isEmpty()) {
            Toast.makeText(this, preferences.getString("ValidEmailKey", "Please enter a valid email."), Toast.LENGTH_SHORT).show()
            return
        }
        val from = preferences.getString("getFromEmail", "").orEmpty().ifEmpty { preferences.getString("current_user_email", "").orEmpty() }
        preferences.edit().putString("getFromEmail", from).apply()
        val form = hashMapOf("from" to from, "to" to text(R.id.edtEmailTo), "cc" to text(R.id.edtEmailCc), "bcc" to (intent.getStringExtra("emailbcc") ?: ""),
            "subject" to text(R.id.edtEmailSubject), "body" to text(R.id.edtEmailBody), "platform" to "Android", "app_signature" to "1",
            "type" to (intent.getStringExtra("selection") ?: ""), "company_id" to preferences.getString(AppConstants.companyIdKey, "").orEmpty(),
            "message_type" to (intent.getStringExtra("paymentSelection") ?: ""), "uniqueidentifier" to (intent.getStringExtra("uniqueidentifier") ?: ""))
        ApiRequest(this, PageCallback { result, _ ->
            if (InvoiceExporter.showAnswer(this, result)) {
                setResult(RESULT_OK)
                finish()
            }
        }, true).uploadWithFiles(form, ArrayList(files()), 1, ApiConstants.emailSendUrl, true)
    }

    companion object {
        private const val SEND = 1
    }
}
