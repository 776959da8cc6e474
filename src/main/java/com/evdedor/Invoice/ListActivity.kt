/*
 * Hosts an invoice list screen. On creation it reads the launching intent and copies into fields
 * only the extras that match its comingFrom and category pair, then shows an InvoiceListFragment
 * in frameContainer. showFragment builds a Bundle from those fields and forwards only the keys
 * each pair expects. It also passes the DashBoard and date-filter extras straight from the intent.
 * init must fill the fields before showFragment runs, since they otherwise stay empty strings or
 * zero. Back navigation, including the toolbar home button, returns RESULT_OK and finishes the
 * activity.
 */
package com.evdedor.Invoice

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class ListActivity : StatusBarActivity() {

    /**
     * When the intent lacks them, init sets category and comingFrom to 1; together these two
     * values decide which extras are read and forwarded.
     */
    private var category = 0
    private var isFilterVisible = false
    private var comingFrom = 0
    private var status = ""
    private var statusVal = ""
    private var peoplePk = ""
    private var invoicePk = ""
    private var state = ""
    private var selectedCurrency = ""
    private var selectedInvoice = ""
    private var dbInvoicesList = ""
    private var creditNotePk = ""
    /**
     * The Alt fields hold the credit-note keys for category 18 apart from the category 4 values,
     * and showFragment picks the pair that matches category.
     */
    private var creditNotePkAlt = ""
    private var dbCreditNotePk = ""
    private var dbCreditNotePkAlt = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.activity_invoice)
        init()
    }

    private fun init() {

        category = intent.getIntExtra("category", 1)
        isFilterVisible = intent.getBooleanExtra("isFilterVisible", false)
        comingFrom = intent.getIntExtra("comingFrom", 1)

        // A matching theme color swaps in a different back arrow drawable; supportActionBar must
        // exist here or the !! throws.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.backArrowThemeColor) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        if (intent.getStringExtra("peoplePk") != null) {
            peoplePk = intent.getStringExtra("peoplePk")!!
        }
        // If the extra is missing, toString gives the text "null" instead of throwing, unlike the
        // !! reads below.
        if (comingFrom == 4 && category == 4) {
            invoicePk = intent.getStringExtra("invoicePk").toString()
        }

        if (comingFrom == 18 && category == 18) {
            invoicePk = intent.getStringExtra("invoicePk").toString()
        }
        // When comingFrom is 15, the Status and StatusVal extras must be present, otherwise !!
        // throws.
        if (comingFrom == 15) {
            status = intent.getStringExtra("Status")!!
            statusVal = intent.getStringExtra("StatusVal")!!
        }
        // When comingFrom is 7 and category is 4, the selectedCurrency, creditNotePk and
        // dbCreditNotePk extras must all be present.
        if (comingFrom == 7 && category == 4) {
            selectedCurrency = intent.getStringExtra("selectedCurrency")!!
            creditNotePk = intent.getStringExtra("creditNotePk")!!
            dbCreditNotePk = intent.getStringExtra("dbCreditNotePk")!!

        }

        if (comingFrom == 7 && category == 18) {
            selectedCurrency = intent.getStringExtra("selectedCurrency")!!
            creditNotePkAlt = intent.getStringExtra("creditNotePk")!!
            dbCreditNotePkAlt = intent.getStringExtra("dbCreditNotePk")!!

        }

        // Every extra here is optional, and a missing key leaves its empty-string default in
        // place.
        if (comingFrom == 7 && (category == 1 || category == 17)) {
            if (intent.getStringExtra("selectedInvoice") != null) {
                selectedInvoice = intent.getStringExtra("selectedInvoice")!!
            }

            if (intent.getStringExtra("dbInvoicesList") != null) {
                dbInvoicesList = intent.getStringExtra("dbInvoicesList")!!
            }

            if (intent.getStringExtra("selectedCurrency") != null) {
                selectedCurrency = intent.getStringExtra("selectedCurrency")!!
            }
            if (intent.getStringExtra("state") != null) {
                state = intent.getStringExtra("state")!!
            }
        }
        supportActionBar!!.show()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        showFragment(InvoiceListFragment())
    }

    fun showFragment(fragment: Fragment) {
        val bundle = Bundle()
        bundle.putInt("category", category)
        bundle.putBoolean("isFilterVisible", isFilterVisible)
        bundle.putInt("comingFrom", comingFrom)
        bundle.putString("peoplePk", peoplePk)
        // These two keys are always forwarded, but they stay empty unless init read them for
        // comingFrom 7 with category 1 or 17.
        bundle.putString("selectedInvoice", selectedInvoice)
        bundle.putString("dbInvoicesList", dbInvoicesList)

        if (comingFrom == 7 && (category == 4 || category == 18)) {
            bundle.putString("selectedCurrency", selectedCurrency)
            // For example, with category 18 the creditNotePkAlt value is sent under the plain
            // creditNotePk key, so the fragment reads one key name for both categories.
            bundle.putString("creditNotePk", if (category == 18) creditNotePkAlt else creditNotePk)
            bundle.putString("dbCreditNotePk", if (category == 18) dbCreditNotePkAlt else dbCreditNotePk)

        }

        if (comingFrom == 4 && category == 4) {
            bundle.putString("invoicePk", invoicePk)
        }

        if (comingFrom == 18 && category == 18) {
            bundle.putString("invoicePk", invoicePk)
        }

        if (comingFrom == 7 && category == 1) {
            bundle.putString("selectedCurrency", selectedCurrency)
            bundle.putString("state", state)
        }

        // DashBoard is copied only when present, so the fragment can tell a missing flag from
        // false.
        if (intent.hasExtra("DashBoard")) {
            bundle.putBoolean("DashBoard", intent.getBooleanExtra("DashBoard", false))
        }

        if (comingFrom == 15) {
            bundle.putString("Status", status)
            bundle.putString("StatusVal", statusVal)
            // Each date-filter extra is copied from the intent only when it is present.
            if (intent.hasExtra("dateFilterValue")) {
                bundle.putString("dateFilterValue", intent.getStringExtra("dateFilterValue"))
            }
            if (intent.hasExtra("fromDate")) {
                bundle.putLong("fromDate", intent.getLongExtra("fromDate", 0))
            }
            if (intent.hasExtra("toDate")) {
                bundle.putLong("toDate", intent.getLongExtra("toDate", 0))
            }
        }

        fragment.arguments = bundle
        // replace removes any fragment already in frameContainer, so a later call shows the new
        // fragment with a freshly built bundle.
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, fragment, "InvoiceList").commit()
    }

    override fun onBackPressed() {
        // RESULT_OK is set before the base back handling finishes the activity, so it reaches the
        // caller; it is returned even on plain back navigation.
        setResult(RESULT_OK)
        super.onBackPressed()
        AllFunction.onActivityBack(this@ListActivity)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow reuses the back path, so it also returns RESULT_OK, and super's
            // result is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
