package com.evdedor.Invoice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.evdedor.StatusBarActivity
import com.evdedor.miandroid.R
import java.io.File

/**
 * The e-mail form that the PDF senders open ("Moon Mail Server"): To, Cc, Subject and Body come
 * filled from the extras To, emailcc, Subject and Body, with the file of "path" (or the files of
 * "filesURI") attached. Send hands the message to the device's mail app.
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

    private fun send() {
        val text = { id: Int -> findViewById<EditText>(id).text.toString().trim() }
        val uris = ArrayList<Uri>(files().map { FileProvider.getUriForFile(this, "com.evdedor.miandroid.provider", it) })
        val mail = Intent(Intent.ACTION_SEND_MULTIPLE).setType("message/rfc822")
            .putExtra(Intent.EXTRA_EMAIL, text(R.id.edtEmailTo).split(",").map { it.trim() }.toTypedArray())
            .putExtra(Intent.EXTRA_CC, text(R.id.edtEmailCc).split(",").map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, text(R.id.edtEmailSubject))
            .putExtra(Intent.EXTRA_TEXT, text(R.id.edtEmailBody))
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(mail, text(R.id.edtEmailSubject)))
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val SEND = 1
    }
}
