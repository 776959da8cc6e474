/*
 * Shows the product list in a full-window activity. init sets up the action bar, copies four
 * optional string extras and one boolean into fields, and passes them to a ProductListFragment as
 * arguments. The Up button is routed to the back press.
 */
package com.evdedor.Product

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import products.ProductListFragment

class ProductListActivity : StatusBarActivity() {
    /**
     * Every string field starts empty and stays empty when its extra is missing or empty, so the
     * fragment always receives a non-null value for each key.
     */
    private var isDeleteMode = false
    private var comingFrom = ""
    private var peoplePk = ""
    private var productPosition = ""
    private var type = ""

    private fun init() {
        supportActionBar!!.show()
        supportActionBar!!.setDisplayHomeAsUpEnabled (true)
        supportActionBar!!.setTitle (preferences.getString("ProductsKey", "Products"))
        // The custom back arrow is used only when the stored theme colour equals the light theme
        // colour; a missing preference compares as "" and keeps the default arrow.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor)
            supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back))
        isDeleteMode = intent.getBooleanExtra("isDeleteMode", false)
        if (intent.getStringExtra("comingFrom") != null && intent.getStringExtra("comingFrom") != "") {
            // toString runs on a value already checked to be non-null, so the field receives the
            // extra's text unchanged.
            comingFrom = intent.getStringExtra("comingFrom").toString()
        }
        if (intent.getStringExtra("peoplePk") != null && intent.getStringExtra("peoplePk") != "") {
            peoplePk = intent.getStringExtra("peoplePk").toString()
        }
        if (intent.getStringExtra("productPosition") != null && intent.getStringExtra("productPosition") != "") {
            productPosition = intent.getStringExtra("productPosition").toString()
        }
        if (intent.getStringExtra("TYPE") != null && intent.getStringExtra("TYPE") != "")
            type = intent.getStringExtra("TYPE").toString()

        val productListFragment = ProductListFragment()
        val bundle = Bundle()
        bundle.putString("peoplePk",peoplePk)
        bundle.putString("comingFrom",comingFrom)
        bundle.putString("productPosition",productPosition)
        bundle.putString("TYPE",type)
        bundle.putBoolean("isDeleteMode",isDeleteMode)
        productListFragment.arguments = bundle
        // The fragment is added only when none tagged "ProductList" exists. After recreation, the
        // restored fragment and its earlier arguments are kept, and the newly built one is
        // discarded.
        if (supportFragmentManager.findFragmentByTag("ProductList") == null)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.frameContainer, productListFragment, "ProductList").commit()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // This layout must provide frameContainer, which the transaction in init targets.
        setContentView(R.layout.activity_new_edit_payment)
        init()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Even after handling Up, the call falls through to super and returns its result.
        return super.onOptionsItemSelected(item)
    }
}
