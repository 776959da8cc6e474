/*
 * Shows the OrderFragment full screen for the order id from the "selectedOrderID" extra, and
 * always closes with RESULT_OK on back.
 */
package com.evdedor.orderdialogs

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cart.OrderFragment
import com.evdedor.StatusBarActivity
import com.evdedor.miandroid.R

class ItemSelectActivity : StatusBarActivity() {
    private var selectedOrderId = ""
    private var isDetail = false

    private fun init() {
        // isDetail defaults to true when absent and is not read elsewhere here.
        isDetail = intent.getBooleanExtra("isDetail",true)
        // Without the extra the id stays "", and the fragment still receives it.
        if (intent.getStringExtra("selectedOrderID") != null) {
            selectedOrderId = intent.getStringExtra("selectedOrderID")!!
        }
        supportActionBar?.hide()
        val orderDetailFragment = OrderFragment()
        val b = Bundle()
        b.putString("selectedOrderID", selectedOrderId)
        orderDetailFragment.arguments = b
        showFragment(orderDetailFragment)
    }

    fun showFragment(fragment: Fragment) {
        // Replacing without a back-stack entry means back goes straight to onBackPressed.
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, fragment, "OrderDetail").commit()
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.activity_contact)
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle ActionBar Back button
        if (item.itemId == android.R.id.home) {
            // Home finishes through onBackPressed, and the item still goes on to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
