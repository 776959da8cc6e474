/*
 * Edits nine default note texts, one per document type. The notes arrive as a JSON string and go
 * back as separate Intent extras. onCreate inflates the binding and calls init, which titles the
 * screen, fills each field from the "VAL" extra, labels sections from saved preferences and
 * attaches a touch handler to each field. The done menu item packs every field's text into a
 * result Intent with RESULT_OK and finishes, while back and the up arrow call no setResult here.
 * The binding and preferences are both assigned during onCreate, before the menu callbacks read
 * them.
 */
package com.evdedor.Settings.DefaultNotes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat

import app.binding.DefaultNotesBinding as ActivityDefaultNotesBinding

import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import org.json.JSONObject

import constants.AppConstants
import utils.CompanyUtils

class DefaultNotesActivity : StatusBarActivity() {
    /**
     * Assigned in onCreate before init runs; because it is lateinit, any read before that throws.
     */
    lateinit var activityDefaultNotesBinding: ActivityDefaultNotesBinding

    // Keeps the parent from intercepting touches while the focused field scrolls; released on ACTION_UP.
    private fun handleInvoiceTouch(activity: DefaultNotesActivity, v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etInvoice && activity.activityDefaultNotesBinding.etInvoice.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking strips the pointer-index bits, so multi-touch variants compare by action
            // code alone; only ACTION_UP hands interception back to the parent.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the event unconsumed, so the field still moves its cursor and
        // scrolls its own text.
        return false
    }

    /**
     * Same pattern as the invoice handler, for the bill field. The id and focus check mean an
     * unfocused field never blocks the parent from scrolling.
     */
    private fun handleBillTouch(activity: DefaultNotesActivity, v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etBill && activity.activityDefaultNotesBinding.etBill.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun handleSalesTouch(activity: DefaultNotesActivity, v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etSales && activity.activityDefaultNotesBinding.etSales.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun handleProformaTouch(activity: DefaultNotesActivity, v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etProforma && activity.activityDefaultNotesBinding.etProforma.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun handleEstimateTouch(activity: DefaultNotesActivity, v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etEstimate && activity.activityDefaultNotesBinding.etEstimate.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * The delivery challan field is etDC, so that is the id and the binding field this handler
     * checks.
     */
    private fun handleDeliveryChallanTouch(activity: DefaultNotesActivity, v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etDC && activity.activityDefaultNotesBinding.etDC.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun handlePurchaseOrderTouch(activity: DefaultNotesActivity, v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etPO && activity.activityDefaultNotesBinding.etPO.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun handleCreditNoteTouch(activity: DefaultNotesActivity, v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etCN && activity.activityDefaultNotesBinding.etCN.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun handleDebitNoteTouch(activity: DefaultNotesActivity, v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etDN && activity.activityDefaultNotesBinding.etDN.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun init() {
        // The same NAME string becomes both the action bar title and the hint of every note field.
        val title = intent.getStringExtra("NAME")

        supportActionBar?.apply {
            setTitle(title)

            setDisplayHomeAsUpEnabled(true)
        }

        preferences = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        activityDefaultNotesBinding.etInvoice.hint = title
        activityDefaultNotesBinding.etBill.hint = title
        activityDefaultNotesBinding.etSales.hint = title
        activityDefaultNotesBinding.etProforma.hint = title
        activityDefaultNotesBinding.etEstimate.hint = title
        activityDefaultNotesBinding.etDC.hint = title
        activityDefaultNotesBinding.etPO.hint = title
        activityDefaultNotesBinding.etCN.hint = title
        activityDefaultNotesBinding.etDN.hint = title

        // When appType is 2, only the proforma and estimate sections are hidden; their fields are
        // still filled from VAL and still returned on done.
        if(appType==2){
            activityDefaultNotesBinding.mainLayoutProforma.visibility= View.GONE
            activityDefaultNotesBinding.mainLayoutEstimate.visibility= View.GONE
        }

        val value = intent.getStringExtra("VAL")
        // Fields are filled in a fixed order. JSONObject.get throws on a missing key, so the first
        // absent key stops the sequence: earlier fields keep their text and later ones stay empty.
        // The empty catch also swallows a string that does not parse at all.
        if(value != "") {
            try {
                val jsonObject = JSONObject(value)
                activityDefaultNotesBinding.etInvoice.setText(jsonObject.get("get_invoice").toString())
                activityDefaultNotesBinding.etBill.setText(jsonObject.get("get_bill").toString())
                activityDefaultNotesBinding.etSales.setText(jsonObject.get("get_sales").toString())
                activityDefaultNotesBinding.etProforma.setText(jsonObject.get("get_proforma").toString())
                activityDefaultNotesBinding.etEstimate.setText(jsonObject.get("get_estimate").toString())
                activityDefaultNotesBinding.etDC.setText(jsonObject.get("get_dc").toString())
                activityDefaultNotesBinding.etPO.setText(jsonObject.get("get_po").toString())
                activityDefaultNotesBinding.etCN.setText(jsonObject.get("get_credit_notes").toString())
                activityDefaultNotesBinding.etDN.setText(jsonObject.get("get_dn").toString())
            } catch (_: Exception) {
            }
        }

        // Section labels come from preferences saved elsewhere, falling back to the built-in
        // English names when a key was never written.
        activityDefaultNotesBinding.txtInvoice.text = preferences.getString("InvoicesKey","Invoices")
        activityDefaultNotesBinding.txtSales.text = preferences.getString("SalesReceiptsKey","Sales Receipts")
        activityDefaultNotesBinding.txtProforma.text = preferences.getString("ProformaInvoicesKey","Proforma Invoices")
        activityDefaultNotesBinding.txtEstimate.text = preferences.getString("EstimatesKey","Estimates")
        activityDefaultNotesBinding.txtDC.text = preferences.getString("DCsTitleKey","Delivery Challans")
        activityDefaultNotesBinding.txtPo.text = preferences.getString("PurchaseKey","Purchase Orders")
        activityDefaultNotesBinding.txtCredit.text = preferences.getString("CreditNotesKey","Credit Notes")

        // Each handler receives the activity so it can check that its own field holds focus.
        val activity = this

        // One listener per field; each handler re-checks the view id, so a handler attached to the
        // wrong field would do nothing.
        activityDefaultNotesBinding.etInvoice.setOnTouchListener { v, event -> handleInvoiceTouch(activity, v, event) }

        activityDefaultNotesBinding.etBill.setOnTouchListener { v, event -> handleBillTouch(activity, v, event) }

        activityDefaultNotesBinding.etSales.setOnTouchListener { v, event -> handleSalesTouch(activity, v, event) }

        activityDefaultNotesBinding.etProforma.setOnTouchListener { v, event -> handleProformaTouch(activity, v, event) }

        activityDefaultNotesBinding.etEstimate.setOnTouchListener { v, event -> handleEstimateTouch(activity, v, event) }

        activityDefaultNotesBinding.etDC.setOnTouchListener { v, event -> handleDeliveryChallanTouch(activity, v, event) }

        activityDefaultNotesBinding.etPO.setOnTouchListener { v, event -> handlePurchaseOrderTouch(activity, v, event) }

        activityDefaultNotesBinding.etCN.setOnTouchListener { v, event -> handleCreditNoteTouch(activity, v, event) }

        activityDefaultNotesBinding.etDN.setOnTouchListener { v, event -> handleDebitNoteTouch(activity, v, event) }
    }

    /**
     * Called from both the back path and the done path, so each way out is logged through
     * AllFunction.logExit.
     */
    fun recordExit() {
        AllFunction.logExit(this)
    }

    /**
     * Logging runs after super.onBackPressed, and finish then closes the screen without any
     * setResult call here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        recordExit()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate, before any view is created for this screen.
        AllFunction.applyTheme(this)

        super.onCreate(savedInstanceState)

        if (AllFunction.isNightMode(this)) {
            AllFunction.applyNightMode(this)
        }

        // The binding must exist before init, which reads every field through it.
        activityDefaultNotesBinding = ActivityDefaultNotesBinding.inflate(layoutInflater)
        setContentView(activityDefaultNotesBinding.root)

        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // For the read-only company the done item is hidden, leaving back or up as the only exits,
        // and neither sets a result here.
        menu.findItem(R.id.action_done).isVisible = (AppConstants.companyDetails.company != CompanyUtils.getReadOnlyCompany())

        // When the saved theme colour matches AllFunction.themeColor, the done icon is tinted
        // black and the up arrow is swapped for ic_arrow_back.
        if (preferences.getString("themeSelectedColor","") == AllFunction.themeColor){
            val color = AppCompatResources.getColorStateList(this, R.color.black)

            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_done), color)
            // supportActionBar!! throws if this activity has no action bar.
            supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(this@DefaultNotesActivity, R.drawable.ic_arrow_back))
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // The exit is logged before the result is built, as on the back path.
                recordExit()
                val i = Intent()
                // Each field's current text goes out as its own string extra, so the caller reads
                // the notes from extras rather than from a JSON string.
                i.putExtra("get_invoice", activityDefaultNotesBinding.etInvoice.text.toString())
                i.putExtra("get_bill", activityDefaultNotesBinding.etBill.text.toString())
                i.putExtra("get_sales", activityDefaultNotesBinding.etSales.text.toString())
                i.putExtra("get_proforma", activityDefaultNotesBinding.etProforma.text.toString())
                i.putExtra("get_estimate", activityDefaultNotesBinding.etEstimate.text.toString())
                i.putExtra("get_dc", activityDefaultNotesBinding.etDC.text.toString())
                i.putExtra("get_dn", activityDefaultNotesBinding.etDN.text.toString())
                i.putExtra("get_po", activityDefaultNotesBinding.etPO.text.toString())
                i.putExtra("get_creditNote", activityDefaultNotesBinding.etCN.text.toString())
                // setResult comes before finish so that the caller receives RESULT_OK together
                // with these extras.
                setResult(RESULT_OK, i)
                finish()
            }

            // The up arrow reuses the back path, so it logs the exit and finishes without a
            // result.
            android.R.id.home -> onBackPressed()
        }
        // Both handled items still fall through to the superclass, and its return value is what
        // this method returns.
        return super.onOptionsItemSelected(item)
    }
}
