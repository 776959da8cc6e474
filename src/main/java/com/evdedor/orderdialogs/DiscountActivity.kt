package com.evdedor.orderdialogs

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DiscountAdapter
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DiscountLoader
import com.evdedor.miandroid.R

/**
 * The discount on the whole order, picked from the company's discounts: the one given in
 * "discountPK" is marked; a tap hands the chosen discount's key back as "discountPK" (tapping the
 * marked one hands back "", no discount).
 */
class DiscountActivity : StatusBarActivity() {
    @JvmField
    var selectedDiscountKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.discount_selection_fragment_layout)
        selectedDiscountKey = intent.getStringExtra("discountPK") ?: ""
        val settings = AllFunction.getNumberFormatSettings().split(",")
        val list = findViewById<RecyclerView>(R.id.discountRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = DiscountAdapter(this, DiscountLoader().loadTaxes(this, ""), false, true, settings[0], settings[1], settings[2], { discount ->
            selectedDiscountKey = if (selectedDiscountKey == discount.name) "" else discount.name
            setResult(RESULT_OK, Intent().putExtra("discountPK", selectedDiscountKey))
            finish()
        }, null)
    }
}
