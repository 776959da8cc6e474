/*
 * Shows the checkout cart kept in AppConstants.cartItems, lets the user pick a customer, edit or
 * remove lines, and hands the cart to payment. Updates arrive through PosFragment callbacks
 * (onCartChanged on tablets, notifyResult on phones) or through activity results with request
 * codes 3 (customer), 4 (line edit) and 5 (payment). Each of these paths ends in calculateTotals,
 * which rebuilds the subtotal, tax rows, discount rows and total from scratch. Customer taxes pass
 * as JSON through parseTaxData into taxCodes, are appended to every item by updateItemTaxes, and
 * are tracked in appliedTaxPks so that calculateTotals(true) can strip them again.
 * loadCompanyFromDb must run before parseTaxData, because parsing matches codes against
 * taxRecords.
 */
package app.cart

import app.adapter.CartAdapter
import app.adapter.SummaryAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Models.TaxModel
import com.evdedor.Settings.CompanyActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.DiscountLoader
import com.evdedor.classes.ProductDetail
import com.evdedor.classes.TaxRecord
import com.evdedor.classes.TaxLoader
import com.evdedor.miandroid.R
import constants.AppConstants
import app.binding.CheckoutCartBinding
import app.model.CartItem
import com.evdedor.orderdialogs.DiscountSelectionHost
import com.evdedor.orderdialogs.PaymentActivity2
import org.json.JSONObject
import db.PermissionLevel
import recyclerview.DragCallback
import app.decoration.SpacingDecoration
import java.util.Objects

/**
 * Acts as the click handler for its own views, as PosFragment's cart listener or result notifier
 * (chosen in onCreate), and as the customer dialog's paywall listener.
 */
class CartFragment : QrScannerFragment(), View.OnClickListener,
    PosFragment.CartListener, PosFragment.ResultNotifier,
    CustomerSelectionDialog.PaywallListener {

    private var _binding: CheckoutCartBinding? = null
    /**
     * Valid only after onCreateView has set _binding. Reading it earlier throws.
     */
    private val binding get() = _binding!!

    private var cartAdapter: CartAdapter? = null

    /**
     * An empty customerPk means no customer is selected. updateCustomerView then shows the
     * "Unknown Customer" label.
     */
    private var customerPk = ""
    private var customerName = ""
    /**
     * Holds comma-separated tax primary keys after parseTaxData runs, but raw JSON before that.
     * defaultTaxCodes keeps the company's JSON so the customer taxes can be reset to it.
     */
    private var taxCodes = ""
    private var defaultTaxCodes = ""

    /**
     * Every tax row loaded with the "ALL" filter. parseTaxData and the group-tax expansion in
     * calculateTotals look codes up here.
     */
    private var taxRecords: ArrayList<TaxRecord>? = null
    private var companyInfos: ArrayList<CompanyProfile>? = null
    /** The currency the cart's products set on the grid (PosFragment), else the company's. */
    private val cartCurrency get() = AppConstants.cartCurrency.ifEmpty { companyInfos?.firstOrNull()?.localeName ?: "" }

    private var total = 0.0
    private var subtotal = 0.0
    private var totalQty = 0.0
    /**
     * Read only when setupCartAdapter builds the adapter. notifyResult sets it before that call,
     * while onCartChanged leaves it as it is.
     */
    private var currencyCode = ""

    /**
     * Replaced with a new list on every calculateTotals call. One entry per parent tax, with
     * amounts summed across items.
     */
    private var taxModels = ArrayList<TaxModel>()
    /**
     * Tax keys that a picked customer added to the items. calculateTotals(true) removes these keys
     * from each item and then clears the list.
     */
    private var appliedTaxPks = ArrayList<String>()

    /**
     * Both branches have the same effect. With no customer, or on delete of a set customer, they
     * reset the customer, restore the company's default taxes, re-append them to the items and
     * show the unknown label. Otherwise they show the customer's name with the delete icon
     * enabled. The closing calculateTotals(isDeleteAction) strips appliedTaxPks from the items
     * only on delete.
     */
    private fun updateCustomerView(isDeleteAction: Boolean) {
        when {
            isDeleteAction -> {
                if (!customerPk.equals("", true)) {
                    customerPk = ""; customerName = ""
                    // parseTaxData turns the default JSON back into a key list, so updateItemTaxes
                    // appends keys rather than JSON.
                    taxCodes = defaultTaxCodes; parseTaxData(taxCodes)
                    // In this branch updateItemTaxes runs once, only when taxCodes is non-empty.
                    cartAdapter!!.notifyDataSetChanged()
                    if (!taxCodes.equals("", true)) updateItemTaxes()
                    binding.imgDeleteCustomer.visibility      = View.INVISIBLE
                    binding.tvCustomerName.text               = preferences.getString("UnknowCustomerKey", "Unknown Customer")
                    binding.imgDeleteCustomer.isEnabled       = false
                } else {
                    binding.imgDeleteCustomer.visibility      = View.VISIBLE
                    binding.tvCustomerName.text               = customerName
                    binding.imgDeleteCustomer.isEnabled       = true
                }
            }
            else -> {
                if (customerPk.equals("", true)) {
                    customerPk = ""; customerName = ""
                    taxCodes = defaultTaxCodes; parseTaxData(taxCodes)
                    cartAdapter!!.notifyDataSetChanged()
                    if (!taxCodes.equals("", true)) updateItemTaxes()
                    binding.imgDeleteCustomer.visibility = View.INVISIBLE
                    binding.tvCustomerName.text          = preferences.getString("UnknowCustomerKey", "Unknown Customer")
                    binding.imgDeleteCustomer.isEnabled  = false
                } else {
                    binding.imgDeleteCustomer.visibility = View.VISIBLE
                    binding.tvCustomerName.text          = customerName
                    binding.imgDeleteCustomer.isEnabled  = true
                }
            }
        }
        calculateTotals(isDeleteAction)
    }

    /**
     * Takes productTax from the first company row as both the working and the default tax codes.
     * The company key falls back to "1". Any failure is only logged, which can leave companyInfos
     * or taxRecords null.
     */
    private fun loadCompanyFromDb() {
        val companyLoader = CompanyDetailLoader()
        val taxLoader = TaxLoader()
        try {
            companyInfos = companyLoader.getCompanyDetails(activity, preferences.getString(AppConstants.selectedCompanyKey, "1"), "")
            if (companyInfos != null && companyInfos!!.size > 0) {
                taxCodes = companyInfos!![0].productTax
                defaultTaxCodes = companyInfos!![0].productTax
            }
            // Must be loaded before parseTaxData below, which reads taxRecords with a non-null
            // assertion.
            taxRecords = taxLoader.loadTaxes(requireActivity(), "ALL", "", "")
            parseTaxData(taxCodes)
        } catch (e: Exception) {
            Log.e("Tab3", "getCompanyFromDB()$e")
        }
    }

    /**
     * Reads the codes under Tax1, Tax2 and Tax3 and every entry of the Tax array. It keeps the
     * primary key of each tax record whose name or key matches one of them. The result overwrites
     * the taxCodes field whatever string was passed in. Example: codes that match records with
     * keys 5 and 7 give "[5, 7]", which becomes "5, 7". Null or empty input gives "". A null
     * taxRecords or bad JSON is caught and only printed.
     */
    private fun parseTaxData(taxPks: String?, isCustomer: Boolean = false) {
        try {
            val taxCodesList = ArrayList<String?>()
            val tempTaxPks = ArrayList<String>()
            if (taxPks != null && !taxPks.equals("", true)) {
                val j = JSONObject(taxPks)
                if (j.has("Tax1")) taxCodesList.add(j.getString("Tax1"))
                if (j.has("Tax2")) taxCodesList.add(j.getString("Tax2"))
                if (j.has("Tax3")) taxCodesList.add(j.getString("Tax3"))
                if (j.has("Tax")) {
                    // This first call's result is unused. It only fails early when "Tax" is not an
                    // array.
                    j.getJSONArray("Tax")
                    val jArr = j.getJSONArray("Tax")
                    if (jArr != null && jArr.length() > 0) {
                        for (i in 0 until jArr.length()) {
                            val v = jArr.getString(i)
                            taxCodesList.add(v)
                            // appliedTaxPks records only the taxes of a picked customer (or the
                            // defaults it falls back to); calculateTotals(true) clears it.
                            if (isCustomer) appliedTaxPks.add(v)
                        }
                    }
                }
            }
            // Checks each record against the collected codes, so one key appears at most once per
            // record. The output keeps the order of taxRecords, not the order of the JSON.
            for (i in taxRecords!!.indices) {
                if (taxCodesList.contains(taxRecords!![i].getName()) ||
                    taxCodesList.contains(taxRecords!![i].getPrimaryKey() ?: "")) {
                    tempTaxPks.add(taxRecords!![i].getPrimaryKey() ?: "")
                }
            }
            taxCodes = tempTaxPks.toString().replace("[", "").replace("]", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── Cart helpers ─────────────────────────────────────────────────────────

    private fun updateCartBadge() {
        // The pay area is enabled only when the cart has items and the role's invoice permission
        // is not none. In the other case the cart discount and cart currency are reset as well, so
        // the next cart starts clean.
        if (!AppConstants.cartItems.isNullOrEmpty() && AppConstants.rolePermissions.invoice != PermissionLevel.none()) {
            binding.totalLayout.isEnabled = true
            binding.totalLayout.alpha     = 1f
            binding.layoutCount.visibility = View.VISIBLE
        } else {
            binding.totalLayout.isEnabled = false
            binding.totalLayout.alpha     = 0.4f
            CheckoutState.discountPK  = ""
            AppConstants.cartCurrency = ""
            binding.layoutCount.visibility = View.INVISIBLE
        }
        // The badge caps at "99+". For example, 100 items show "99+" and 12.0 shows "12".
        if (totalQty > 99.0) binding.tvCartCount.text = "99+"
        else                 binding.tvCartCount.text = formatAmount(totalQty)
    }

    fun formatAmount(value: Double): String {
        val longValue = value.toLong()
        return if (value == longValue.toDouble()) longValue.toString() else value.toString()
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    private fun setupViews() {
        binding.tvCart.text     = preferences.getString("CartTitleKey", "Cart")
        binding.tvSubTotal.text = preferences.getString("SubTotalKey", "Sub Total")

        // Sets the placeholder label only while the view has no text, so an already shown customer
        // name stays.
        if (binding.tvCustomerName.text == "")
            binding.tvCustomerName.text = preferences.getString("UnknowCustomerKey", "Unknown Customer")

        binding.imgDeleteCustomer.setOnClickListener(this)
        binding.imgAddCustomer.setOnClickListener(this)
        binding.imgDeleteCart.setOnClickListener(this)
        binding.totalLayout.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)

        if (AllFunction.isTablet(requireActivity())) binding.imgBack.visibility = View.GONE
        else                                         binding.imgBack.visibility = View.VISIBLE

        updateInvoiceVisibility()
        // Loads taxRecords before any calculateTotals call so that group taxes and parsing have
        // data.
        loadCompanyFromDb()

        // A user id of "0" (the default when none is stored) starts with an empty cart.
        if (preferences.getString("current_user_id", "0") == "0") AppConstants.cartItems = ArrayList()

        // Tablets build the list and totals at once. Phones wait for notifyResult to deliver the
        // cart.
        if (AllFunction.isTablet(requireActivity())) {
            setupCartAdapter()
            calculateTotals()
        }
    }

    // ── Navigation to PaymentActivity2 ────────────────────────────────────────

    private fun openCartActivity() {
        // An empty or missing cart opens nothing.
        if (AppConstants.cartItems.isNullOrEmpty()) return

        val intent = Intent(activity, PaymentActivity2::class.java).apply {
            putExtra("cartOrderList",    AppConstants.cartItems)
            putExtra("total",            total)
            putExtra("subtotal",         subtotal)
            putExtra("mainDiscount",     CheckoutState.discountPK)
            putExtra("selectedCurrency", cartCurrency)
            putExtra("selectedCustomerPK", customerPk)
        }

        // Request code 5. A RESULT_OK reply clears the cart in onActivityResult.
        startActivityForResult(intent, 5)
    }

    // ────────────────────────────────────────────────────────────────────────
    // CartListener callbacks
    // ────────────────────────────────────────────────────────────────────────

    override fun onCartChanged(updatedList: ArrayList<CartItem>?) {
        // Stores a copy of the list, so later changes to the caller's list do not reach the cart.
        // A null list throws.
        AppConstants.cartItems = ArrayList(updatedList!!)
        // Builds the adapter on first delivery and only swaps its items afterwards.
        if (cartAdapter != null) cartAdapter!!.setItems(AppConstants.cartItems) else setupCartAdapter()
        calculateTotals()
    }

    override fun onItemAdded(item: ProductDetail, showAnimation: Boolean) {
        cartAdapter?.notifyDataSetChanged()
        calculateTotals()
    }

    // ── ResultNotifier callbacks ──────────────────────────────────────────────

    override fun notifyResult(updatedList: ArrayList<CartItem>?) {
        AppConstants.cartItems = ArrayList(updatedList!!)
        // Takes the first entry of the currency array for cartCurrency. The same index is used as
        // the display symbol in calculateTotals.
        currencyCode = AllFunction.getCurrencyArray(cartCurrency)[0]
        if (cartAdapter != null) cartAdapter!!.setItems(AppConstants.cartItems) else setupCartAdapter()
        calculateTotals()
    }

    // ── Activity results ──────────────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Customer picked in CustomerSelectionDialog. The order matters. calculateTotals(true)
            // first strips the previous customer's taxes from the items and clears appliedTaxPks.
            // parseTaxData with isCustomer then records the new customer's Tax array.
            // updateItemTaxes appends the resulting keys to every item. updateCustomerView(false)
            // shows the name and recalculates.
            3 -> if (resultCode == Activity.RESULT_OK && data != null) {
                customerName  = data.getStringExtra("selectedCustomerName")!!
                customerPk    = data.getStringExtra("selectedCustomerPK")!!
                calculateTotals(true)
                // A missing or empty customer tax falls back to the company's default JSON.
                taxCodes      = data.getStringExtra("selectedCustomerTax")?.takeIf { !it.equals("", true) } ?: defaultTaxCodes
                parseTaxData(taxCodes, true)
                cartAdapter!!.notifyDataSetChanged()
                if (!taxCodes.equals("", true)) updateItemTaxes()
                updateCustomerView(false)
            }
            // A line edited in DiscountSelectionHost. A quantity of zero means remove the matching
            // item. Any other quantity overwrites that item's tax, discount, quantity and tax
            // type.
            4 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val taxPk    = data.getStringExtra("taxPK")
                val itemPk   = data.getStringExtra("itemPK")
                val discount = data.getStringExtra("discount")
                val qty      = data.getStringExtra("qty")
                val taxType  = data.getStringExtra("taxType")
                // Stays 0 unless an item with the returned itemPK is found.
                var ignoreIndex = 0
                for (i in AppConstants.cartItems!!.indices) {
                    if (qty!!.toDouble() == 0.0) {
                        if (AppConstants.cartItems!![i].itemPK == itemPk) ignoreIndex = i
                    } else {
                        if (AppConstants.cartItems!![i].itemPK == itemPk) {
                            AppConstants.cartItems!![i].tax = taxPk
                            AppConstants.cartItems!![i].discount = discount
                            AppConstants.cartItems!![i].quantity = formatAmount(qty.toDouble()) // plain: calculateTotals and CartAdapter parse it
                            AppConstants.cartItems!![i].taxType = taxType!!
                            // Posted to the RecyclerView so the notify runs after the current
                            // layout pass.
                            binding.cartRecyclerView.post { cartAdapter!!.notifyItemChanged(i) }
                        }
                    }
                }
                if (qty!!.toDouble() == 0.0) {
                    AppConstants.cartItems!!.removeAt(ignoreIndex)
                    // Notifying the changed range after the removal lets the positions below the
                    // removed row rebind.
                    cartAdapter!!.notifyItemRemoved(ignoreIndex)
                    cartAdapter!!.notifyItemRangeChanged(ignoreIndex, cartAdapter!!.items.size)
                }
                calculateTotals()
            }
            // Payment finished. The order discount and all items are cleared. Tablets stay and
            // redraw an empty cart. Phones return RESULT_OK to the host activity and finish it.
            5 -> if (resultCode == Activity.RESULT_OK) {
                CheckoutState.discountPK = ""
                if (!AppConstants.cartItems.isNullOrEmpty()) AppConstants.cartItems!!.clear()
                if (AllFunction.isTablet(requireActivity())) {
                    AppConstants.cartCurrency = ""
                    cartAdapter!!.notifyDataSetChanged()
                    calculateTotals()
                } else {
                    val responseIntent = Intent()
                    if (AllFunction.isTablet(requireActivity())) {
                        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, responseIntent)
                        requireActivity().supportFragmentManager.beginTransaction().remove(this@CartFragment).commitAllowingStateLoss()
                    } else {
                        requireActivity().setResult(Activity.RESULT_OK, responseIntent)
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The dialog targets this fragment with request code 3, so its choice comes back
            // through onActivityResult.
            R.id.imgAddCustomer -> {
                val customerDialog = CustomerSelectionDialog()
                val bundle = Bundle()
                bundle.putString("selectedCustomerPK", customerPk)
                customerDialog.arguments = bundle
                customerDialog.setTargetFragment(this, 3)
                customerDialog.show(requireActivity().supportFragmentManager, "Customers")
            }
            R.id.imgBack -> {
                val intent = Intent()
                // Strips the customer's applied taxes from the items before leaving. On tablets
                // the target fragment is told directly and this fragment is removed. On phones the
                // host activity finishes with RESULT_OK.
                calculateTotals(true)
                if (AllFunction.isTablet(requireActivity())) {
                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    requireActivity().supportFragmentManager.beginTransaction().remove(this@CartFragment).commitAllowingStateLoss()
                } else {
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            }
            R.id.imgDeleteCart -> {
                // The confirm dialog appears only when there is something to delete. Yes runs
                // clearCartAndExit and No only dismisses.
                if (AppConstants.cartItems != null && AppConstants.cartItems!!.size > 0) {
                    allFunction.showAlertDialog(activity,
                        preferences.getString("AlertKey", "Alert")!!,
                        preferences.getString("DeleteInvoiceKey", "Are you sure you want to delete order?"),
                        "Yes", "No", false, true, "",
                        { di, which -> clearCartAndExit(di, which) },
                        { di, which -> dismissDialog(di, which) },
                        null, false)
                }
            }
            R.id.imgDeleteCustomer -> updateCustomerView(true)
            R.id.totalLayout -> {
                // Reloads the company each time before checking it, so a company set up since the
                // last load is found.
                loadCompanyFromDb()
                if (companyInfos == null || companyInfos!!.size == 0) {
                    allFunction.showAlertDialog(requireActivity(),
                        preferences.getString("AlertKey", "Alert"),
                        preferences.getString("SetupCompanyKey", "Kindly first setup company info"),
                        preferences.getString("SetupKey", "Setup"),
                        "no", false, false, "no",
                        { di, which -> openCompanySetup(di, which) }, null, null, false)
                } else {
                    // Payment opens only with a purchase, a taken trial or an active subscription.
                    // Within that, going over the limit blocks only trial users, who see the
                    // upgrade alert. Anyone else goes on to payment. With none of the three, the
                    // free-trial popup appears with the lowercased invoice label.
                    if (preferences.getBoolean("purchase_found", false) ||
                        preferences.getBoolean("trial_taken", false) ||
                        AllFunction.isSubscribed()) {
                        // The limit key depends on which app flavour is installed
                        if (AllFunction.isWithinLimit(requireActivity(), 0, 0,
                                if (activity?.packageName.equals("com.evdedor.posandroid"))
                                    "order_limit" else "invoice_limit")) {
                            openCartActivity()
                        } else {
                            if (preferences.getBoolean("trial_taken", false))
                                showUpgradeAlert()
                            else openCartActivity()
                        }
                    } else {
                        val msgType = (preferences.getString("InvoiceStrKey", "Order")!!).lowercase()
                        showFreeTrialPopup(msgType)
                    }
                }
            }
        }
    }

    /**
     * The customer dialog calls this to show the same upgrade alert.
     */
    override fun onAddCustomerBlocked() { showUpgradeAlert() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Registers on PosFragment's static fields. On tablets the POS grid pushes cart changes
        // through onCartChanged, and on phones through notifyResult.
        if (AllFunction.isTablet(requireActivity())) PosFragment.cartListener    = this
        else                                         PosFragment.resultNotifier = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CheckoutCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on each resume, so a permission change made elsewhere shows when the user
        // returns.
        updateInvoiceVisibility()
    }

    fun updateInvoiceVisibility() {
        if (AppConstants.rolePermissions.invoice == PermissionLevel.none()) binding.layoutTotal.visibility = View.GONE
        else                                                                 binding.layoutTotal.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Creates the adapter over the shared cart list. Row removals call back into onItemRemoved,
     * which clears the cart currency once the cart is empty. Row clicks open DiscountSelectionHost
     * with request code 4, whose reply is handled in onActivityResult.
     */
    fun setupCartAdapter() {
        binding.cartRecyclerView.layoutManager = LinearLayoutManager(activity)
        cartAdapter = CartAdapter(
            requireActivity(), AppConstants.cartItems, currencyCode,
            tertiaryTitle, secondaryTitle, primaryTitle,
            object : CartAdapter.CartListener {
                override fun onItemRemoved() {
                    if (AppConstants.cartItems != null) { if (AppConstants.cartItems!!.size <= 0) AppConstants.cartCurrency = "" }
                    else            AppConstants.cartCurrency = ""
                    calculateTotals()
                }
                override fun onItemClick(item: CartItem) {
                    val intent = Intent(activity, DiscountSelectionHost::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("product_map", item)
                    intent.putExtra("currency", cartCurrency)
                    startActivityForResult(intent, 4)
                }
            }
        )
        val itemAnimator = binding.cartRecyclerView.itemAnimator
        // Fails fast when the RecyclerView has no item animator, before the cast below.
        Objects.requireNonNull(itemAnimator)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.cartRecyclerView.addItemDecoration(SpacingDecoration(requireActivity(), false))
        binding.cartRecyclerView.adapter = cartAdapter
        // Attaches an ItemTouchHelper driven by a DragCallback built on the adapter.
        val dragCallback = DragCallback(cartAdapter)
        ItemTouchHelper(dragCallback).attachToRecyclerView(binding.cartRecyclerView)
    }

    /**
     * Appends the current taxCodes to each item's tax string. For example, "3" becomes "3,5, 7"
     * when taxCodes is "5, 7", and an empty tax becomes ",5, 7". It asserts that the adapter and
     * the cart exist.
     */
    private fun updateItemTaxes() {
        for (i in AppConstants.cartItems!!.indices) AppConstants.cartItems!![i].tax = AppConstants.cartItems!![i].tax + "," + taxCodes
        cartAdapter!!.notifyDataSetChanged()
    }

    /**
     * Recomputes everything from the items on each call and keeps no running totals. The first
     * pass sums quantity and quantity times price. The second builds per-item tax and discount
     * amounts, merged by key. After that comes the order discount, then the rows and labels. With
     * isQty true, each item first loses the keys in appliedTaxPks.
     */
    fun calculateTotals(isQty: Boolean = false) {
        total     = 0.0; subtotal  = 0.0; totalQty = 0.0
        // A dimmed delete icon marks an empty cart. A null cart throws here.
        if (AppConstants.cartItems!!.size <= 0) binding.imgDeleteCart.alpha = 0.5f
        else                                     binding.imgDeleteCart.alpha = 1f
        val discountLoader = DiscountLoader()
        val taxLoader      = TaxLoader()
        val duplicateTaxes = ArrayList<HashMap<String, String>>()
        val duplicateDiscounts = ArrayList<HashMap<String, String>>()
        val currencyarray  = AllFunction.getCurrencyArray(cartCurrency)
        taxModels = ArrayList()

        for (item in AppConstants.cartItems!!) {
            try {
                // An item with an unparsable quantity or price is skipped. Items before and after
                // it are still added.
                val itemQty   = item.quantity!!.toDouble()
                // For example, a quantity of 2 at a price of 50 adds 2 to totalQty and 100 to
                // subtotal.
                val itemTotal = item.quantity.toString().toDouble() * item.price.toString().toDouble()
                totalQty += itemQty
                subtotal += itemTotal
            } catch (e: Exception) {
                e.printStackTrace(); Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }

        var discountPrice = 0.0; var taxPrice = 0.0
        for (item in AppConstants.cartItems!!) {
            val list = ArrayList<TaxModel>()
            if (!item.tax.toString().equals("", true)) {
                val parts = AllFunction.stringToList(item.tax.toString())
                // Removes the customer's keys from this item's tax list before the list is written
                // back to item.tax.
                if (isQty) for (m in appliedTaxPks) if (parts.contains(m)) parts.remove(m)
                item.tax = parts.toString()
                val tempList = ArrayList<TaxModel>()
                for (n in parts.indices) {
                    // Looks up each key one at a time. Keys with no matching record are dropped
                    // from the calculation.
                    val taxList = taxLoader.loadTaxes(requireActivity(), "", parts[n], "")
                    if (taxList.size > 0) tempList.add(TaxModel(taxList[0].primaryKey ?: "", "", taxList[0].name ?: "", taxList[0].percentage.toDouble(), taxList[0].type, item.taxType, 0.0, 0.0, taxList[0].extra2 ?: ""))
                }
                for (k in tempList.indices) {
                    // A type code of "G" marks a tax that is replaced by the list getGroupTaxes
                    // returns for its extra2 field. The full taxRecords list is reloaded first. A
                    // "G" tax with an empty extra2 adds nothing.
                    if (tempList[k].percentage != "G") list.add(tempList[k])
                    else if (tempList[k].extra2 != "") {
                        taxRecords = taxLoader.loadTaxes(requireActivity(), "ALL", "", "")
                        list.addAll(allFunction.getGroupTaxes(tempList[k].extra2, taxRecords, tempList[k].taxType))
                    }
                }
                val taxFiltering = ArrayList<TaxModel>()
                for (k in list.indices) if (list[k].taxType == "2" && list[k].taxType != "") taxFiltering.add(list[k])
                val checkCount = ArrayList<TaxModel>()
                for (k in list.indices) if (list[k].taxType == "2" && list[k].taxType != "") checkCount.add(list[k])
                // Type "2" counts as inclusive. An item whose list is empty also takes this
                // branch, because 0 equals 0, and its inner loop does nothing.
                if (checkCount.size == list.size) {
                    // Every tax is inclusive (type "2")
                    val price = item.quantity.toString().toDouble() * item.price.toString().toDouble()
                    val calc  = allFunction.calculateTaxTotals(list)
                    // calc[0] and calc[1] come from calculateTaxTotals over this item's taxes.
                    // Each tax's base, taxCalTax, is price minus this value.
                    val basePrice = price * calc[0] / (calc[0] + 100.0) + calc[1]
                    for (k in list.indices) {
                        val t = list[k]
                        val taxCalTax = price - basePrice
                        // A "P" tax takes its rate from the base, and any other tax uses its
                        // amount as is. Inclusive amounts are stored in taxModels but never added
                        // to taxPrice, so they do not change total.
                        val perPrice = if (t.percentage == "P") (taxCalTax * t.percentageDec) / 100.0 else t.percentageDec
                        val dupeList = taxModels.filter { it.parentTaxPk == t.parentTaxPk }
                        val dupe = if (dupeList.size == 1) dupeList[0] else null
                        // An existing entry is updated only when exactly one entry has the same
                        // non-empty parent key. Otherwise a new row is added.
                        if (dupe != null && dupe.parentTaxPk.length > 0) {
                            val index = taxModels.indexOfFirst { it.parentTaxPk == t.parentTaxPk }
                            dupe.total += perPrice; dupe.taxOnAmount += taxCalTax; taxModels[index] = dupe
                        } else taxModels.add(TaxModel(t.parentTaxPk, t.taxPk, t.taxName, t.percentageDec, t.percentage, t.taxType, perPrice, taxCalTax, t.extra2))
                    }
                } else {
                    // True only when no inclusive taxes are present, that is, when checkCount is
                    // empty.
                    if (list.size - checkCount.size == list.size) {
                        // No inclusive taxes
                        val price = item.quantity.toString().toDouble() * item.price.toString().toDouble()
                        for (k in list.indices) {
                            val t = list[k]
                            // For example, a price of 100 with a "P" 10 tax gives 10. A flat tax
                            // of 5 adds 5 no matter the price. Both amounts go into taxPrice and
                            // so into total.
                            val perPrice = if (t.percentage == "" || t.percentage == "P") (price * t.percentageDec) / 100.0 else t.percentageDec
                            taxPrice += perPrice
                            val dupeList = taxModels.filter { it.parentTaxPk == t.parentTaxPk }
                            val dupe = if (dupeList.size == 1) dupeList[0] else null
                            if (dupe != null && dupe.parentTaxPk.length > 0) {
                                val index = taxModels.indexOfFirst { it.parentTaxPk == t.parentTaxPk }
                                dupe.total += perPrice; dupe.taxOnAmount += price; taxModels[index] = dupe
                            } else taxModels.add(TaxModel(t.parentTaxPk, t.taxPk, t.taxName, t.percentageDec, t.percentage, t.taxType, perPrice, price, t.extra2))
                        }
                    } else {
                        // Mixed inclusive and exclusive taxes
                        val price = item.quantity.toString().toDouble() * item.price.toString().toDouble()
                        val perTax = list.filter { it.taxType == "2" && it.percentage == "P" }.sumOf { it.percentageDec }
                        val pTax   = list.filter { it.taxType == "2" && it.percentage != "P" }.sumOf { it.percentageDec }
                        // In the mixed case, amountDisc is the inclusive share of price, built
                        // from the inclusive taxes. perTax sums their "P" rates and pTax their
                        // flat amounts.
                        val amountDisc = (price * perTax / (perTax + 100.0)) + pTax
                        for (k in list.indices) {
                            val t = list[k]
                            if (t.taxType == "2" && t.taxType != "") {
                                // Example: a price of 110 with one inclusive "P" 10 tax gives
                                // perTax 10 and pTax 0. amountDisc is then 110*10/110 = 10, and
                                // taxCalTax is 100, so the inclusive tax records 100*10/100 = 10.
                                val taxCalTax = price - amountDisc
                                val perPrice = if (t.percentage == "P") (taxCalTax * t.percentageDec) / 100.0 else t.percentageDec
                                val dupeList = taxModels.filter { it.parentTaxPk == t.parentTaxPk }
                                val dupe = if (dupeList.size == 1) dupeList[0] else null
                                if (dupe != null && dupe.parentTaxPk.length > 0) {
                                    val idx = taxModels.indexOfFirst { it.parentTaxPk == t.parentTaxPk }
                                    dupe.total += perPrice; dupe.taxOnAmount += taxCalTax; taxModels[idx] = dupe
                                } else taxModels.add(TaxModel(t.parentTaxPk, t.taxPk, t.taxName, t.percentageDec, t.percentage, t.taxType, perPrice, taxCalTax, t.extra2))
                            }
                        }
                        // Exclusive taxes in the mixed case are charged on the price minus
                        // amountDisc. In the example above, afterTax is 100, so an exclusive "P" 5
                        // tax adds 5 to taxPrice.
                        val afterTax = price - amountDisc
                        for (k in list.indices) {
                            val t = list[k]
                            if (t.taxType == "1" || t.taxType == "") {
                                val perPrice = if (t.percentage == "" || t.percentage == "P") (afterTax * t.percentageDec) / 100.0 else t.percentageDec
                                taxPrice += perPrice
                                val dupeList = taxModels.filter { it.parentTaxPk == t.parentTaxPk }
                                val dupe = if (dupeList.size == 1) dupeList[0] else null
                                if (dupe != null && dupe.parentTaxPk.length > 0) {
                                    val idx = taxModels.indexOfFirst { it.parentTaxPk == t.parentTaxPk }
                                    dupe.total += perPrice; dupe.taxOnAmount += afterTax; taxModels[idx] = dupe
                                } else taxModels.add(TaxModel(t.parentTaxPk, t.taxPk, t.taxName, t.percentageDec, t.percentage, t.taxType, perPrice, afterTax, t.extra2))
                            }
                        }
                    }
                }
            }

            // Per-item discounts: a note of "1" means a percentage of quantity times price, and
            // anything else a flat amount. For example, 2 × 50 at 10 percent gives 10. Rows with
            // the same discount key, compared ignoring case, are summed into one entry.
            if (!item.discount.toString().equals("", true)) {
                // Only the first match for the discount key is used. An empty result skips the
                // discount for this item.
                val discObj = discountLoader.loadTaxes(activity, item.discount.toString()).firstOrNull() ?: continue
                val discAmount = if (discObj.note.equals("1", true))
                    (item.quantity.toString().toDouble() * item.price.toString().toDouble() * (discObj.subtitle?.toDouble() ?: 0.0)) / 100.0
                else
                    discObj.subtitle?.toDouble() ?: 0.0
                discountPrice += discAmount
                var isDuplicateDisc = false; var dindex = 0
                for (d in duplicateDiscounts.indices) {
                    if (duplicateDiscounts[d]["DISCOUNT_PK"].toString().equals(discObj.name, true)) { isDuplicateDisc = true; dindex = d; break }
                }
                val discName = if (discObj.note.equals("1", true))
                    "${discObj.value} ${AllFunction.formatNumber(discObj.subtitle?.toDouble() ?: 0.0, primaryTitle, secondaryTitle, tertiaryTitle)}%"
                else
                    "${discObj.value} ${currencyarray[0]}${AllFunction.formatNumber(discObj.subtitle?.toDouble() ?: 0.0, primaryTitle, secondaryTitle, tertiaryTitle)}"
                if (isDuplicateDisc) {
                    duplicateDiscounts[dindex]["DISCOUNT_AMOUNT"] = (duplicateDiscounts[dindex]["DISCOUNT_AMOUNT"].toString().toDouble() + discAmount).toString()
                } else {
                    val disData = HashMap<String, String>()
                    disData["DISCOUNT_PK"]     = discObj.name
                    disData["DISCOUNT_NAME"]   = discName
                    disData["DISCOUNT_AMOUNT"] = discAmount.toString()
                    duplicateDiscounts.add(disData)
                }
            }
        }

        // Cleared only after every item has been stripped, so each item loses the same keys.
        if (isQty) appliedTaxPks.clear()

        // Turns the merged tax models into display rows. The name shows the numeric rate followed
        // by "%", even for flat taxes.
        for (t in taxModels) {
            val rowData = HashMap<String, String>()
            rowData["TAX_PK"]       = t.parentTaxPk
            rowData["TAX_NAME"]     = "${t.taxName} ${t.percentageDec}%"
            rowData["TAX_AMOUNT"]   = t.total.toString()
            // TaxType "1" and empty are shown as exclusive; any other value is labelled
            // inclusive.
            rowData["IS_INCLUSIVE"] = if (t.taxType == "1" || t.taxType == "") "N" else "Y"
            duplicateTaxes.add(rowData)
        }

        // The order-level discount applies to the whole subtotal. For example, a subtotal of 200
        // at 5 percent gives 10. It merges with a per-item row that has the same key.
        if (!CheckoutState.discountPK.isNullOrEmpty()) {
            val discObj = discountLoader.loadTaxes(activity, CheckoutState.discountPK!!)
            if (discObj.size > 0) {
                val disc = discObj[0]
                val discAmount = if (disc.note.equals("1", true))
                    (subtotal * (disc.subtitle?.toDouble() ?: 0.0)) / 100.0
                else
                    disc.subtitle?.toDouble() ?: 0.0
                discountPrice += discAmount
                var isDuplicateDisc = false; var dindex = 0
                for (d in duplicateDiscounts.indices) {
                    if (duplicateDiscounts[d]["DISCOUNT_PK"].toString().equals(disc.name, true)) { isDuplicateDisc = true; dindex = d; break }
                }
                val discName = if (disc.note.equals("1", true))
                    "${disc.value} ${AllFunction.formatNumber(disc.subtitle?.toDouble() ?: 0.0, primaryTitle, secondaryTitle, tertiaryTitle)}%"
                else
                    "${disc.value} ${currencyarray[0]}${AllFunction.formatNumber(disc.subtitle?.toDouble() ?: 0.0, primaryTitle, secondaryTitle, tertiaryTitle)}"
                if (isDuplicateDisc) {
                    duplicateDiscounts[dindex]["DISCOUNT_AMOUNT"] = (duplicateDiscounts[dindex]["DISCOUNT_AMOUNT"].toString().toDouble() + discAmount).toString()
                } else {
                    val disData = HashMap<String, String>()
                    disData["DISCOUNT_PK"]     = disc.name
                    disData["DISCOUNT_NAME"]   = discName
                    disData["DISCOUNT_AMOUNT"] = discAmount.toString()
                    duplicateDiscounts.add(disData)
                }
            }
        }

        // Both summary adapters get the same rows and differ only in their eighth argument, one
        // for the discount list and one for the tax list.
        val discountAdapter = SummaryAdapter(activity, duplicateTaxes, duplicateDiscounts, primaryTitle, secondaryTitle, tertiaryTitle, currencyarray[0], false, true)
        val taxAdapter = SummaryAdapter(activity, duplicateTaxes, duplicateDiscounts, primaryTitle, secondaryTitle, tertiaryTitle, currencyarray[0], true,  true)
        binding.discountRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.discountRecyclerView.adapter       = discountAdapter
        binding.taxRecyclerView.layoutManager      = LinearLayoutManager(activity)
        binding.taxRecyclerView.adapter            = taxAdapter
        binding.discountRecyclerView.visibility    = if (duplicateDiscounts.size == 0) View.GONE else View.VISIBLE
        binding.taxRecyclerView.visibility         = if (duplicateTaxes.size == 0)     View.GONE else View.VISIBLE
        // The summary section hides when the subtotal is zero or negative. This includes a cart
        // whose quantities all failed to parse.
        if (subtotal <= 0) { binding.summaryLayout.visibility = View.GONE; binding.viewSummary.visibility = View.GONE }
        else               { binding.summaryLayout.visibility = View.VISIBLE; binding.viewSummary.visibility = View.VISIBLE }
        binding.tvSubTotalValue.text = AllFunction.formatCurrency(subtotal.toString(), "", false, false, currencyarray[0], true, "", primaryTitle, secondaryTitle, tertiaryTitle)
        // Example: a subtotal of 200 with 15 of exclusive tax and 10 of discounts gives 205.
        // Inclusive taxes are not added here.
        total = subtotal + taxPrice - discountPrice
        binding.tvTotalHeader.text = preferences.getString("PayTitleKey", "Pay")
        binding.tvTotalValue.text  = AllFunction.formatCurrency(total.toString(), "", false, false, currencyarray[0], true, "", primaryTitle, secondaryTitle, tertiaryTitle)
        // Runs last because it reads the totalQty that was just computed.
        updateCartBadge()
    }

    // ── Dialog helpers ────────────────────────────────────────────────────────

    private fun clearCartAndExit(di: DialogInterface, x: Int) {
        di.dismiss()
        // The count is taken before clearing so that the range-removed notify covers the old rows.
        val totalCount = AppConstants.cartItems!!.size
        AppConstants.cartItems!!.clear(); AppConstants.cartCurrency = ""
        val intent = Intent(); intent.putExtra("list", AppConstants.cartItems)
        cartAdapter?.notifyItemRangeRemoved(0, totalCount)
        calculateTotals()
        // Tablets stay on the empty cart. Phones return the now-empty list under "list" and
        // finish.
        if (!AllFunction.isTablet(requireActivity())) { requireActivity().setResult(Activity.RESULT_OK, intent); requireActivity().finish() }
    }

    private fun dismissDialog(di: DialogInterface, x: Int) { di.dismiss() }

    private fun openCompanySetup(di: DialogInterface, x: Int) {
        val intent = Intent(requireActivity(), CompanyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("PK", ""); intent.putExtra("isDetail", false)
        // Starts the company setup screen 50 ms later through a Handler on the current thread's
        // looper. An empty PK with isDetail false are the extras it receives.
        Handler().postDelayed({ startIntentDelayed(intent) }, 50L)
    }

    private fun startIntentDelayed(intent: Intent) { startActivity(intent) }
}
