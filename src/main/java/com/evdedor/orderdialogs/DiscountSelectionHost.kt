/*
 * Runs a dimmed, dialog-sized screen where one cart item's discount, taxes, quantity and
 * inclusive-tax flag are picked and returned as result extras. onCreate sizes the window and
 * inflates the binding, then init reads the item from the "product_map" extra, labels buttons from
 * shared preferences, preselects the item's discount and shows ProductQuantityFragment. Fragments
 * report choices through toggleDiscount, toggleTax and setQuantity, which update the state held
 * here. Done packs that state into the result, while Cancel leaves one fragment level or ends the
 * screen.
 */
package com.evdedor.orderdialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.binding.ActivityDiscountTaxSelectionBinding
import app.cart.DiscountSelectionFragment
import app.cart.ProductQuantityFragment
import app.model.CartItem
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DiscountLoader
import com.evdedor.classes.ParcelableRecord
import com.evdedor.miandroid.R

class DiscountSelectionHost : StatusBarActivity(), View.OnClickListener {
    lateinit var activityDiscountTaxSelectionBinding: ActivityDiscountTaxSelectionBinding
    private var productMap: CartItem? = null
    /**
     * Created empty in init, so it is null until init has run.
     */
    private var selectedTaxPks: ArrayList<String>? = null
    /** The taxes picked, oldest first, under the name TaxAdapter reads. */
    val selectedTaxKeys: ArrayList<String>? get() = selectedTaxPks
    /**
     * init and toggleDiscount keep this to at most one discount name.
     */
    var selectedDiscounts: ArrayList<String>? = null
    private var currency: String? = ""
    private var quantity = ""

    /**
     * Requires selectedDiscounts to be non-empty; shows the first record loaded for that discount,
     * but only if ProductQuantityFragment is the one in the container and is added.
     */
    private fun updateDiscountFragment(host: DiscountSelectionHost) {
        val discountId = host.selectedDiscounts!![0]
        val tax = DiscountLoader().loadTaxes(host,discountId)
        if(tax.isNotEmpty()) {
            val discountList = tax[0]
            val productQuantity = host.supportFragmentManager.findFragmentById(R.id.frameContainer) as ProductQuantityFragment?
            if (productQuantity != null && productQuantity.isAdded) {
                productQuantity.showDiscountDetails(discountList)
            }
        }
    }

    private fun init() {
        supportActionBar?.hide()
        preferences = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val intent = intent
        productMap = CartItem()
        // Without the extra, an empty CartItem is used and currency stays "".
        if (intent?.getSerializableExtra("product_map") != null) {
            productMap = intent.getSerializableExtra("product_map") as CartItem
            currency = intent.getStringExtra("currency")
        }
        quantity = productMap!!.quantity.toString()
        selectedTaxPks = ArrayList()
        selectedDiscounts = ArrayList()
        activityDiscountTaxSelectionBinding.tvCancel.text = preferences.getString("CancelKey","Cancel")
        activityDiscountTaxSelectionBinding.tvDone.text = preferences.getString("DoneKey","Done")
        activityDiscountTaxSelectionBinding.tvDone.setOnClickListener(this)
        activityDiscountTaxSelectionBinding.tvCancel.setOnClickListener(this)
        val title = if (productMap!!.itemName.equals("", true)) {
            productMap!!.itemNameAlt()
        } else {
            productMap!!.itemName
        }
        activityDiscountTaxSelectionBinding.tvToolBar.text = title
        activityDiscountTaxSelectionBinding.checkInclusive.text = preferences.getString("InclusiveTaxKey", "Inclusive")
        // Tax type "2" means inclusive; Done writes back "2" when checked and "1" otherwise.
        activityDiscountTaxSelectionBinding.checkInclusive.isChecked =  (productMap?.taxType ?: "") == "2"
        if (!productMap!!.discountId().toString().equals("",true)) {
            selectedDiscounts!!.add(productMap!!.discountId().toString())
        }
        replaceFragment(ProductQuantityFragment(), true)
        if (selectedDiscounts!!.size > 0) {
            // Show the preselected discount once the fragment is in place
            val handler = Handler()
            // A fragment commit runs later, so the fragment cannot be found right after
            // replaceFragment; the 200 ms delay lets the transaction run before the lookup.
            handler.postDelayed({ updateDiscountFragment(this@DiscountSelectionHost) }, 200)
        }
    }

    fun getSelectedTaxPks(): ArrayList<String>? {
        return selectedTaxPks
    }

    /**
     * With isReplace true, the fragment gets product_map and currency as arguments and replaces
     * the container without a back-stack entry. With false, it is added on top and recorded on the
     * back stack under its class name, which Cancel and toggleDiscount pop. The inclusive checkbox
     * is hidden only for DiscountSelectionFragment.
     */
    fun replaceFragment(fragment: Fragment, isReplace: Boolean) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        if (fragment is DiscountSelectionFragment) {
            activityDiscountTaxSelectionBinding.checkInclusive.visibility = View.GONE
        } else {
            activityDiscountTaxSelectionBinding.checkInclusive.visibility = View.VISIBLE
        }
        if (isReplace) {
            val bundle = Bundle()
            bundle.putSerializable("product_map", productMap)
            bundle.putString("currency", currency)
            fragment.arguments = bundle
            ft.replace(R.id.frameContainer, fragment)
        } else {
            ft.addToBackStack(fragment.javaClass.name)
            ft.add(R.id.frameContainer, fragment)
        }
        ft.commit()
    }

    /**
     * Picking the selected name clears it and picking another replaces index 0. The top back-stack
     * entry is then popped at once, so the ProductQuantityFragment beneath is current again before
     * it receives the record.
     */
    fun toggleDiscount(parcelableDiscountDetails: ParcelableRecord) {
        if (selectedDiscounts!!.contains(parcelableDiscountDetails.name)) {
            selectedDiscounts!!.remove(parcelableDiscountDetails.name)
        } else {
            if (selectedDiscounts!!.size > 0) {
                selectedDiscounts!![0] = parcelableDiscountDetails.name
            } else {
                selectedDiscounts!!.add(parcelableDiscountDetails.name)
            }
        }
        supportFragmentManager.popBackStackImmediate()
        activityDiscountTaxSelectionBinding.checkInclusive.visibility = View.VISIBLE
        val productQuantity = supportFragmentManager.findFragmentById(R.id.frameContainer) as ProductQuantityFragment?
        if (productQuantity != null && productQuantity.isAdded) {
            productQuantity.showDiscountDetails(parcelableDiscountDetails)
        }
    }

    fun setQuantity(qty: String) {
        this.quantity = qty
    }

    /**
     * Removing and re-adding a key moves it to the end of the list.
     */
    fun toggleTax(pk: String) {
        if (selectedTaxPks!!.contains(pk)) {
            selectedTaxPks!!.remove(pk)
        } else {
            selectedTaxPks!!.add(pk)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // With an empty back stack Cancel ends the screen as cancelled; otherwise it only pops
            // the top fragment and shows the checkbox again.
            R.id.tvCancel -> if (supportFragmentManager.getBackStackEntryCount() == 0) {
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
            } else {
                activityDiscountTaxSelectionBinding.checkInclusive.visibility = View.VISIBLE
                supportFragmentManager.popBackStack()
            }

            R.id.tvDone -> {
                val intent = Intent()
                // Brackets are stripped from the list text, so keys 3 and 7 are sent as "3, 7" and
                // an empty list as "".
                intent.putExtra("taxPK", selectedTaxPks.toString().replace("[", "").replace("]", ""))
                intent.putExtra("itemPK", productMap!!.itemPK)
                intent.putExtra("qty", quantity)
                intent.putExtra("discount", selectedDiscounts.toString().replace("[", "").replace("]", ""))
                intent.putExtra(
                    "taxType",
                    if (activityDiscountTaxSelectionBinding.checkInclusive.isChecked) "2" else "1"
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyAppSettings(this)
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR)
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val pxHeight = dm.heightPixels
        var pxWeight = dm.widthPixels
        val params = window.attributes
        params.alpha = 1.0f
        params.dimAmount = 0.5f
        // Tablets get half the width and three quarters of the height; on a 1080 by 1920 phone the
        // window is 920 by 1280 pixels.
        if (AllFunction.isTablet(this)) {
            params.width = pxWeight - pxWeight / 2
            params.height = pxHeight - pxHeight / 4
        } else {
            pxWeight -= 160
            params.width = pxWeight
            params.height = pxHeight - pxHeight / 3
        }
        params.y = -(AllFunction.getStatusBarHeight(this) / 2)
        window.attributes = params
        window.setLayout(params.width, params.height)
        activityDiscountTaxSelectionBinding = ActivityDiscountTaxSelectionBinding.inflate(layoutInflater)
        setContentView(activityDiscountTaxSelectionBinding.root)
        init()
    }
}
