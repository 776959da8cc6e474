package com.evdedor.Invoice

import android.os.Bundle
import android.view.MenuItem
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

/**
 * Hosts the document editor (NewEditFragment) and hands it the launch extras (PK, category,
 * comingFrom, peoplePk, isDetail, ...) as its arguments. Callers start it for a result and reload
 * on RESULT_OK.
 */
class InvoiceActivity : StatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            val fragment = NewEditFragment()
            fragment.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction().replace(R.id.frameContainer, fragment, "NewEdit").commit()
        }
    }

    override fun onBackPressed() {
        // The result is set before finishing so that it reaches the caller.
        setResult(RESULT_OK)
        AllFunction.onActivityBack(this@InvoiceActivity)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
