package com.evdedor.orderdialogs

import android.os.Bundle
import android.view.ViewGroup
import app.cart.ReturnItemsFragment
import app.model.CartItem
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

/**
 * The return of an order's items (OrderFragment's Return): ReturnItemsFragment with the order's lines that have
 * a quantity left to return, each offered in full; the fragment saves the return and finishes this screen with
 * RESULT_OK.
 */
class ReturnOrderActivity : StatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.activity_contact)
        supportActionBar?.hide()
        if (savedInstanceState != null) return
        // OrderFragment's bundle: the order's lines, its currency, subtotal, pk and paid amount.
        val extras = intent.getBundleExtra("bundle") ?: Bundle()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val lines = extras.getSerializable("orderItemList") as? ArrayList<CartItem> ?: ArrayList()
        val returnable = ArrayList<CartItem>()
        for (line in lines) {
            val left = AllFunction.stringToDouble(line.getQuantity()) - line.getReturnQuantity()
            if (left > 0.0) returnable.add(line.apply { setQuantity(left.toString()) })
        }
        val arguments = Bundle(extras)
        arguments.putSerializable("returnItemList", returnable)
        val fragment = ReturnItemsFragment()
        fragment.arguments = arguments
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, fragment, "ReturnItems").commit()
    }
}
