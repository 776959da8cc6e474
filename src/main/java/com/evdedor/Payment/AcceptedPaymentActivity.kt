/*
 * Builds the list of payment methods a company can accept and lets the user tick them, returning
 * the ticked ones as text. Each built-in method from the JSON becomes a row, ticked when the
 * incoming list holds an active method of the same payment_type. The company's own methods that
 * match no built-in key or type follow, and the add row always comes last. Action 3 from the
 * adapter flips a row's show_hide, and rows added in AddNewPaymentMethodActivity are inserted
 * above the add row. Done joins the db_keys of every row whose show_hide equals the adapter's
 * checkedState.
 */
package com.evdedor.Payment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import adapters2.PaymentMethodAdapter
import app.binding.FragmentAcceptedPaymentBinding
import com.evdedor.Models.PaymentMethodModel
import com.evdedor.Settings.PaymentMethod.AddNewPaymentMethodActivity
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import org.json.JSONArray

/**
 * The payment methods a company accepts: every built-in method (AllFunction.getPaymentMethodsJson),
 * those the company already accepts checked. Done hands back "paymentType", the checked methods'
 * db_keys joined by commas, which the company screen saves as its "payment_str".
 */
class AcceptedPaymentActivity : StatusBarActivity(), PaymentMethodAdapter.PaymentMethodListener {

    /**
     * Set in onCreate before any callback can arrive.
     */
    private lateinit var binding: FragmentAcceptedPaymentBinding
    private lateinit var adapter: PaymentMethodAdapter
    /**
     * Method rows first and the add row last, a layout that onActivityResult relies on.
     */
    private val methods = ArrayList<PaymentMethodModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so that the views inflated below pick up the theme.
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = FragmentAcceptedPaymentBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        val preferences = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = preferences.getString("AcceptedPaymentsKey", "Accepted Payments")

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val accepted = intent.getSerializableExtra("selectedPaymentMethodList") as? ArrayList<PaymentMethodModel> ?: ArrayList()
        // A stored but empty language falls back to "en" too, because each method's display name
        // is looked up by that key.
        val language = preferences.getString("selected_language", "en").orEmpty().ifEmpty { "en" }
        // A missing or non-numeric stored id becomes 0.
        val userId = preferences.getString("current_user_id", "0")?.toIntOrNull() ?: 0
        val companyPk = intent.getStringExtra("companyPK") ?: ""
        val builtIn = JSONArray(AllFunction.getPaymentMethodsJson())
        for (i in 0 until builtIn.length()) {
            val m = builtIn.getJSONObject(i)
            val type = m.getInt("payment_type")
            // For example, an accepted method of type 4 with show_hide 1 ticks built-in type 4,
            // while one with show_hide 0 leaves it unticked.
            val shown = if (accepted.any { it.payment_type == type && it.show_hide != 0 }) 1 else 0
            methods.add(PaymentMethodModel("", m.optString(language, m.getString("en")), "", companyPk, m.getString("image_name"), "", "", "",
                userId, userId, "", "", 0, shown, m.getString("is_online").toInt(), type, m.getInt("sort_order"), m.getString("db_key"), false))
        }
        // The company's own methods that are not built in (with a key of their own) stay in the list as they came.
        methods.addAll(accepted.filter { a -> a.dbKey.isNotEmpty() && methods.none { it.dbKey == a.dbKey || it.payment_type == a.payment_type } })
        // viewType 0 marks a method row for the adapter.
        methods.forEach { it.viewType = 0 }
        methods.add(PaymentMethodModel().apply { viewType = 1 })  // the "Add New Payments" row

        binding.tvMissingPayment.visibility = View.GONE
        // The adapter works on methods itself, so later edits to it show after a notify call.
        adapter = PaymentMethodAdapter(supportFragmentManager, this, methods, intent.getStringExtra("get_paypal") ?: "", companyPk,
            intent.getStringExtra("CurrencyCode") ?: "", this, false)
        binding.acceptedRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.acceptedRecyclerView.adapter = adapter
    }

    /** A configured method (action 3) is switched here; the screen neither edits nor deletes methods. */
    override fun onPaymentMethodAction(model: PaymentMethodModel, action: Int, position: Int) {
        if (action == 3) {
            // Toggles between 0 and the adapter's checked value: any other value, including 0,
            // becomes checkedState, and checkedState becomes 0.
            model.show_hide = if (model.show_hide == adapter.checkedState) 0 else adapter.checkedState
            adapter.notifyItemChanged(position)
        }
    }

    /** The add row opens a new method of the company's own (AddNewPaymentMethodActivity); it comes back shown. */
    override fun onAddNewPaymentClick() {
        // Only method rows are sent, wrapped in an ArrayList so that the extra is Serializable.
        startActivityForResult(Intent(this, AddNewPaymentMethodActivity::class.java).putExtra("IS_FROM", 1)
            .putExtra("selectedPaymentMethodList", ArrayList(methods.filter { it.viewType == 0 })), ADD_METHOD)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION")
        val added = data?.getSerializableExtra("PAYMENT_METHOD_MODEL") as? PaymentMethodModel
        if (requestCode == ADD_METHOD && resultCode == RESULT_OK && added != null) {
            // Inserted at size - 1, just above the add row, so the add row stays last.
            methods.add(methods.size - 1, added)
            // The whole list is redrawn because the add row's position has shifted.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // The shared main menu is inflated, and every item but Done is hidden.
        for (i in 0 until menu.size()) menu.getItem(i).isVisible = menu.getItem(i).itemId == R.id.action_done
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // Keys follow list order. For example, ticked "cash" and "card" give "cash,card",
                // and no ticks give an empty string.
                val chosen = methods.filter { it.show_hide == adapter.checkedState }.joinToString(",") { it.dbKey }
                setResult(RESULT_OK, Intent().putExtra("paymentType", chosen))
                finish()
            }
            // Leaving with no setResult call hands the caller RESULT_CANCELED.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Matched in onActivityResult.
         */
        private const val ADD_METHOD = 302
    }
}
