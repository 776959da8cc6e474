package com.evdedor.Invoice

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import app.callback.InvoiceActionListener
import app.callback.PopupMenuHelper
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import constants.AppConstants

/**
 * Hosts the document editor (NewEditFragment) and hands it the launch extras (PK, category,
 * comingFrom, peoplePk, isDetail, ...) as its arguments. Callers start it for a result and reload
 * on RESULT_OK. For the invoice table's documents its menu adds Send (the save menu: Save & Preview,
 * Save & Print, Save & Send) and WhatsApp, each saving the document and handing it to InvoiceExporter.
 */
class InvoiceActivity : StatusBarActivity(), InvoiceActionListener {

    /** Once an export has saved the document, what Save hands back (saveNew false), which Back then hands back too. */
    private var saved: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Titled with the type of document it edits; a debit note (18) is no module of its own.
        val category = intent.getIntExtra("category", 1)
        title = if (category == 18) getString(R.string.debitnote_one) else AllFunction.moduleName(category)
        if (savedInstanceState == null) {
            val fragment = NewEditFragment()
            fragment.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction().replace(R.id.frameContainer, fragment, "NewEdit").commit()
        }
    }

    override fun onBackPressed() {
        // The result is set before finishing so that it reaches the caller.
        setResult(RESULT_OK, saved)
        AllFunction.onActivityBack(this@InvoiceActivity)
        finish()
    }

    private fun editor() = supportFragmentManager.findFragmentByTag("NewEdit") as NewEditFragment?

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (editor()?.table() == "invoiceinfo") {
            menu.add(Menu.NONE, R.id.menu_email, Menu.NONE, preferences.getString("SendKey", "Send"))
            if (!AllFunction.isWhatsAppRestricted(this)) menu.add(Menu.NONE, R.id.menu_whatsapp, Menu.NONE, preferences.getString("WhatsAppTitleKey", "WhatsApp"))
        }
        return super.onCreateOptionsMenu(menu)
    }

    /** Saved as the editor saves it (or refused as it refuses), then exported in the mode. */
    private fun export(mode: Int) {
        val editor = editor() ?: return
        if (!editor.save()) return
        saved = Intent().putExtra("saveNew", false)
        setResult(RESULT_OK, saved)
        InvoiceExporter(this, mode, editor.type(), arrayListOf(editor.pk)) {
            if (AppConstants.primaryStatus.isNotEmpty()) runOnUiThread {
                Toast.makeText(this, AppConstants.primaryStatus, Toast.LENGTH_SHORT).show()
                AppConstants.primaryStatus = ""
            }
        }
    }

    override fun onInvoicePreview() = export(2)
    override fun onSaveAndPrint() = export(10)
    override fun onSaveAndContinue() = export(1)
    override fun onShareWhatsApp() = export(4)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.menu_email) {
            // From the overflow it drops below the bar, with room for its three rows.
            PopupMenuHelper.showEstimateSaveMenu(this, findViewById(R.id.menu_email) ?: findViewById(androidx.appcompat.R.id.action_bar) ?: findViewById(R.id.frameContainer), this, true)
            return true
        }
        if (item.itemId == R.id.menu_whatsapp) {
            onShareWhatsApp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
