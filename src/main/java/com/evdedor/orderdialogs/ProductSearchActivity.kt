/*
 * Shows CartFragment full screen and, on back, returns AppConstants.cartList under "list" with
 * RESULT_OK, so the caller gets the cart as it stands at that moment.
 */
package com.evdedor.orderdialogs

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cart.CartFragment
import com.evdedor.StatusBarActivity
import com.evdedor.miandroid.R
import constants.AppConstants

class ProductSearchActivity : StatusBarActivity() {
    /**
     * Created when the activity object is constructed, before onCreate runs.
     */
    private var cartFragment = CartFragment()
    private var isDetail = false

    private fun init() {
        isDetail = intent.getBooleanExtra("isDetail",true)
        supportActionBar?.hide()
        showFragment(cartFragment)
    }

    fun showFragment(fragment: Fragment) {
        // Replaces the container's content under tag "CheckoutCart" with no back-stack entry, so
        // back ends the screen.
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, fragment, "CheckoutCart").commit()
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("list", AppConstants.cartList)
        setResult(RESULT_OK, intent)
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
            // Home finishes through onBackPressed; super still receives the item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
