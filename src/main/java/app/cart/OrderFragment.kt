/*
 * Shows one saved invoice or order in detail and offers pay, return and receipt-sending actions
 * for it. setupViews picks the order key from the arguments or SearchState, loads tax groups and
 * company details, wires the buttons and ends in initItemList. initItemList builds the item
 * adapter and calls loadOrder, which fills cartItems from the invoice lines and hands off to
 * loadOrderTotals. loadOrderTotals rebuilds taxList, the discount rows and the subTotal,
 * paidAmount, returnAmount and dueAmount fields, and those fields then drive
 * updateActionVisibility, the options menu and the extras passed to the payment and return
 * screens. Results from those screens come back through onActivityResult and trigger a reload, and
 * on tablets the fragment also reloads when OrderSelection reports a new selection.
 */
package app.cart

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.OrderDetailAdapter
import app.adapter.SummaryAdapter
import app.analytics.ApiConstants
import app.binding.OrderDetailBinding
import constants.AppConstants
import app.db.DocumentTypes
import app.db.SyncDataService
import app.decoration.SpacingDecoration
import app.model.CartItem
import com.evdedor.orderdialogs.PaymentActivity2
import com.evdedor.orderdialogs.ReturnOrderActivity
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.evdedor.Fragments.BaseFragment
import com.evdedor.Invoice.ActionConfirmDialog
import com.evdedor.Models.CountryListAll
import com.evdedor.Models.TaxModel
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.DetailItem
import com.evdedor.classes.DiscountLoader
import com.evdedor.classes.DiscountRecord
import com.evdedor.classes.InvoiceDetailLoader
import com.evdedor.classes.ItemDetails
import com.evdedor.classes.ItemLineDetailLoader
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.classes.TaxDetailStore
import com.evdedor.classes.TaxRecord
import com.evdedor.classes.UsedTaxLoader
import com.evdedor.db.model.TableImageInfo
import com.evdedor.miandroid.R
import adapters2.CountryCodeAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

class OrderFragment : BaseFragment(), View.OnClickListener, OrderSelection.OrderListListener {

    /**
     * Backing field for binding; it is set in onCreateView, so binding throws if read before the
     * view is inflated.
     */
    private var _binding: OrderDetailBinding? = null
    private val binding: OrderDetailBinding
        get() = _binding!!
    /**
     * Created by initItemList over an empty list; loadOrder later replaces its items and currency
     * symbols.
     */
    private var itemAdapter: OrderDetailAdapter? = null
    private lateinit var summaryAdapter: SummaryAdapter
    private lateinit var taxAdapter: SummaryAdapter
    /**
     * Lines of the current order as built by loadOrder; loadOrderTotals sums them, and they travel
     * as extras to the payment and return screens.
     */
    private var cartItems: ArrayList<CartItem>? = null

    /**
     * People records for the order's customer; the first one supplies the displayed name and
     * pre-fills the WhatsApp dialog's number and country.
     */
    private var customerList: ArrayList<PeopleDetail> = arrayListOf()
    /**
     * Sum of the absolute amounts of return payments recorded against orderPK, set in
     * loadOrderTotals.
     */
    private var returnAmount = 0.0
    /**
     * Sum of quantity times price over all cart lines, before exclusive tax and discounts;
     * percentage order discounts are taken from it.
     */
    private var subTotal = 0.0
    /**
     * Amount already paid, read from the billing record's terms field in loadOrderTotals.
     */
    private var paidAmount = 0.0
    /**
     * First holds the order total (sub total plus exclusive tax minus discounts), then, once
     * loadOrderTotals finishes, that total less returnAmount, floored at zero;
     * updateActionVisibility and openPaymentActivity read the later value.
     */
    private var dueAmount = 0.0

    /**
     * Working total of returned quantity for the line loadOrder is processing; it is reset to zero
     * for each line.
     */
    private var returnedQty = 0.0

    /**
     * Combined currency string from the billing record; AllFunction.splitCurrency splits it, and
     * part 0 is placed in front of amounts as the symbol.
     */
    private var currency: String = ""

    private var customerPK = ""

    /**
     * Company profile for the selected company, loaded in setupViews; the WhatsApp dialog falls
     * back to its country when the customer has no state.
     */
    lateinit var parcelableCompanyDetailArrayList: ArrayList<CompanyProfile>

    /**
     * Per-tax totals built by loadOrderTotals, one entry per parentTaxPk, each holding the tax
     * amount in total and the taxed base in taxOnAmount.
     */
    private lateinit var taxList: ArrayList<TaxModel>
    /**
     * All tax records, loaded in setupViews; loadOrderTotals needs them to expand tax groups, so
     * setupViews must run before any load.
     */
    private lateinit var taxGroups: ArrayList<TaxRecord>
    /**
     * Key of the shown invoice; loadOrderTotals uses this field, not the key passed to loadOrder,
     * for used-tax, order-discount and return-payment lookups, so both must name the same invoice.
     */
    private var orderPK: String = ""
    /**
     * Set while the WhatsApp number dialog is open so a second tap does not stack another dialog;
     * both dialog buttons clear it.
     */
    private var whatsappDialogShown = false

    /**
     * Registered in onResume and removed in onPause; each PERMISSION_BROADCAST re-evaluates the
     * pay and return buttons from the current amounts.
     */
    private var permissionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateActionVisibility()
        }
    }


    /**
     * Inflates the view binding; every later view access goes through binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OrderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupViews runs here, not in onCreate, because it writes to views straight away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets register this fragment with OrderSelection so a pick in the order list calls
        // onOrderListChanged; on phones no listener is registered.
        setHasOptionsMenu(false)
        if (AllFunction.isTablet(requireActivity())) {
            OrderSelection.setOrderListListener(this)
        }
    }


    /**
     * Reads the order key, loads company and tax data, wires the click listeners, sets labels from
     * stored translations and finishes by calling initItemList, which loads the order.
     */
    private fun setupViews() {
        val extras = arguments
        // The argument wins; a missing argument falls back to SearchState.selectedOrderID through
        // getString's default, and a null result leaves the key empty.
        orderPK = if (extras != null && extras.getString("selectedOrderID", SearchState.selectedOrderID) != null) {
            extras.getString("selectedOrderID", SearchState.selectedOrderID)!!
        } else {
            ""
        }
        parcelableCompanyDetailArrayList = arrayListOf()
        val companyDetailLoader = CompanyDetailLoader()

        // Loads details for the company key stored under SELECTED_COMPANY, using "1" when none is
        // stored.
        parcelableCompanyDetailArrayList = companyDetailLoader.getCompanyDetails(activity, preferences.getString(AppConstants.SELECTED_COMPANY, "1"), "ONE")
        binding.layoutPayAmount.setOnClickListener(this)
        binding.layoutPayAmountPhone.setOnClickListener(this)
        binding.layoutReturn.setOnClickListener(this)
        binding.layoutReturnPhone.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.imgFilterAction.setOnClickListener(this)
        binding.layoutSendReceipt.setOnClickListener(this)
        binding.layoutSendReceiptPhone.setOnClickListener(this)
        binding.layoutSendReceiptWp.setOnClickListener(this)
        binding.layoutSendReceiptWpTab.setOnClickListener(this)


        // Labels come from SharedPreferences with English defaults. Where a view is written twice,
        // the later write is what shows; the pay labels end up with the PayNowKey text set further
        // down.
        binding.txtItemTitle.text = preferences.getString("ItemsTitleKey", "Items")
        binding.txtReturnTitle.text = preferences.getString("ReturnOrderTitleKey", "Return Order")
        binding.textViewReturnOrder.text = preferences.getString("ReturnOrderTitleKey", "Return Order")

        binding.txtPayTitle.text = preferences.getString("PayAmountTitleKey", "Pay Amount")
        binding.textViewPayAmount.text = preferences.getString("PayAmountTitleKey", "Pay Amount")
        binding.textViewPayAmount.text = preferences.getString("PayTitleKey", "Pay")
        binding.txtPayTitle.text = preferences.getString("PayTitleKey", "Pay")

        binding.txtSendTitle.text = preferences.getString("SendReceiptKey", "Send Receipt")
        binding.textViewSendReceipt.text = preferences.getString("SendReceiptKey", "Send Receipt")

        binding.TotalTitle.text = preferences.getString("TotalKey", "Total")
        binding.SummaryTitle.text = preferences.getString("SummaryTitleKey", "Summary")
        binding.SubTotalTitle.text = preferences.getString("SubTotalKey", "Sub Total")

        // Loaded before initItemList so group taxes can be expanded when the totals are computed.
        taxGroups = TaxDetailStore().loadTaxes(requireActivity(), "ALL", "", "")

        // Covers an arguments bundle whose value was empty rather than missing.
        if (orderPK == "") {
            orderPK = SearchState.selectedOrderID
        }

        orderPK == ""

        // When WhatsApp is supported and the feature is not restricted, the send button is shown
        // if the stored whatsapp preference trims to "N" and the whatsapp setting is enabled, and
        // hidden otherwise; view1 gets a width of 20 or 0 pixels to match. In any other case the
        // layout's own visibility stays.
        if (AllFunction.isWhatsAppSupported()) {
            if (!AllFunction.isFeatureRestricted(context as Activity)) {
                val whatsappStatus = preferences.getString("whatsapp", "")
                if (whatsappStatus!!.trim() == "N") {
                    // The service is initialised before the read and its cache cleared afterwards,
                    // the pattern used wherever this fragment queries SyncDataService.
                    val mSyncDataService = SyncDataService(context)
                    mSyncDataService.ensureInitialized()
                    binding.layoutSendReceiptWp.visibility = if (AllFunction.isSettingEnabled(mSyncDataService.getIntSetting(0, 2, "whatsapp"))) View.VISIBLE else View.GONE
                    if (AllFunction.isSettingEnabled(mSyncDataService.getIntSetting(0, 2, "whatsapp"))) {
                        val params = binding.view1.layoutParams
                        params.width = 20
                        binding.view1.layoutParams = params
                    } else {
                        val params = binding.view1.layoutParams
                        params.width = 0
                        binding.view1.layoutParams = params
                    }
                    mSyncDataService.clearCache()
                } else {
                    binding.layoutSendReceiptWp.visibility = View.GONE
                    val params = binding.view1.layoutParams
                    params.width = 0
                    binding.view1.layoutParams = params
                }
            }
        }


        binding.textViewReturnOrder.text = preferences.getString("ReturnOrderTitleKey", "Return Order")
        binding.txtReturnTitle.text = preferences.getString("ReturnOrderTitleKey", "Return Order")

        binding.textViewSendReceipt.text = preferences.getString("SendReceiptKey", "Send Receipt")
        binding.txtSendTitle.text = preferences.getString("SendReceiptKey", "Send Receipt")

        binding.textViewMessage.text = preferences.getString("SendWhatsappTitleKey", "Send Whatsapp")
        binding.txtWpTitle.text = preferences.getString("SendWhatsappTitleKey", "Send Whatsapp")

        binding.textViewPayAmount.text = preferences.getString("PayNowKey", "Pay Now")
        binding.txtPayTitle.text = preferences.getString("PayNowKey", "Pay Now")

        // Must stay last: initItemList loads the order, which needs taxGroups and the listeners
        // set above.
        initItemList()
    }


    /**
     * Tablet and phone layouts carry separate copies of each action, so each branch handles both
     * ids.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // On a tablet the detail pane is removed from the activity; on a phone the hosting
            // activity finishes with RESULT_OK.
            android.R.id.home, R.id.imgBack -> {
                if (AllFunction.isTablet(requireActivity())) {
                    val fm = requireActivity().supportFragmentManager
                    fm.beginTransaction().remove(this).commit()
                } else {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
            R.id.imgFilterAction -> showOptionsMenu()
            R.id.layoutPayAmount, R.id.layoutPayAmountPhone -> openPaymentActivity()
            R.id.layoutReturn, R.id.layoutReturnPhone -> {
                // Returns are allowed with plan access or when no trial has been taken; otherwise
                // the upgrade prompt is shown.
                if (AllFunction.hasPlanAccess(requireActivity(), 0, 0, "limit") || !preferences.getBoolean("trial_taken", false)) {
                    openReturnActivity()
                } else {
                    showUpgradeAlert()
                }
            }
            // Sending a receipt goes through the permission screen first; its RESULT_OK on request
            // 9999 opens the send screen in onActivityResult.
            R.id.layoutSendReceipt, R.id.layoutSendReceiptPhone -> requestStoragePermission()
            R.id.layoutSendReceiptWp, R.id.layoutSendReceiptWpTab -> {
                // WhatsApp sending needs a verified e-mail; when nothing is stored,
                // ApiConstants.DEFAULT_VERIFY_EMAIL decides.
                if (!preferences.getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                    showUnverifiedAccountAlert()
                } else {
                    sendWhatsapp()
                }
            }
        }
    }

    /**
     * Switches between the tablet and phone item lists, builds a fresh adapter over an empty
     * cartItems, and loads the order only when orderPK is set; with no key the whole scroll view
     * stays hidden.
     */
    fun initItemList() {
        cartItems = ArrayList()
        if (AllFunction.isTablet(requireActivity())) {
            binding.rcvItemList.visibility = View.GONE
            binding.imgBack.visibility = View.GONE
            binding.cardItemsTablet.visibility = View.VISIBLE
        } else {
            binding.rcvItemList.visibility = View.VISIBLE
            binding.imgBack.visibility = View.VISIBLE
            binding.cardItemsTablet.visibility = View.GONE
        }
        // Runs with the amounts left from any previous load, or zeros on first entry;
        // loadOrderTotals sets the buttons again once the order is read.
        updateActionVisibility()

        binding.listItems.layoutManager = LinearLayoutManager(activity)
        // loadOrder replaces the "$" symbol with the invoice's own currency through setSymbols.
        itemAdapter = OrderDetailAdapter(
            cartItems,
            secondToken, thirdToken, firstToken,
            "$",
            requireActivity(),
            object : OrderDetailAdapter.OrderDetailCallback {
                override fun setQueryValue(brand: String?) {}
            }
        )
        binding.listItems.addItemDecoration(SpacingDecoration(requireActivity(), false))
        binding.listItems.adapter = itemAdapter

        if (!orderPK.equals("", ignoreCase = true)) {
            loadOrder(orderPK)
            binding.scrollView.visibility = View.VISIBLE
        } else {
            binding.scrollView.visibility = View.GONE
        }
    }

    // Shows or hides the pay and return actions depending on the invoice mode and the open amount.
    private fun updateActionVisibility() {
        // A restricted invoice type hides both actions and the divider views, whatever the
        // amounts.
        if (AppConstants.invoiceSettings.invoice == DocumentTypes.getRestrictedType()) {
            binding.layoutPayAmount.visibility = View.GONE
            binding.layoutPayAmountPhone.visibility = View.GONE
            binding.layoutReturnPhone.visibility = View.GONE
            binding.layoutReturn.visibility = View.GONE
            binding.view1.visibility = View.GONE
            binding.view2.visibility = View.GONE
        } else {
            // Both sides go through AllFunction.getAmount before the compare. Pay shows while
            // dueAmount exceeds paidAmount; since loadOrderTotals has already taken returns off
            // dueAmount, a total of 100 with 60 paid and 40 returned leaves 60 against 60 and
            // hides pay. Tablets keep the gap (INVISIBLE), phones remove it (GONE).
            if (AllFunction.getAmount(dueAmount, firstToken).toDouble() <= AllFunction.getAmount(paidAmount, firstToken).toDouble()) {
                if (AllFunction.isTablet(requireActivity())) {
                    binding.layoutPayAmount.visibility = View.INVISIBLE
                    binding.layoutPayAmount.isEnabled = false
                } else {
                    binding.layoutPayAmountPhone.visibility = View.GONE
                    binding.layoutPayAmountPhone.isEnabled = false
                }
            } else {
                if (AllFunction.isTablet(requireActivity())) {
                    binding.layoutPayAmount.visibility = View.VISIBLE
                    binding.layoutPayAmount.isEnabled = true
                } else {
                    binding.layoutPayAmountPhone.visibility = View.VISIBLE
                    binding.layoutPayAmountPhone.isEnabled = true
                }
            }
            binding.view1.visibility = View.VISIBLE
            binding.view2.visibility = View.VISIBLE
            // Return stays visible but is disabled and drawn at half opacity once nothing is left
            // after returns; showOptionsMenu reads isEnabled to decide the return menu item.
            if (dueAmount <= 0.0) {
                if (AllFunction.isTablet(requireActivity())) {
                    binding.layoutReturn.visibility = View.VISIBLE
                    binding.layoutReturn.isEnabled = false
                    binding.layoutReturn.alpha = 0.5f
                } else {
                    binding.layoutReturnPhone.visibility = View.VISIBLE
                    binding.layoutReturnPhone.isEnabled = false
                    binding.layoutReturnPhone.alpha = 0.5f
                }
            } else {
                if (AllFunction.isTablet(requireActivity())) {
                    binding.layoutReturn.visibility = View.VISIBLE
                    binding.layoutReturn.isEnabled = true
                    binding.layoutReturn.alpha = 1f
                } else {
                    binding.layoutReturnPhone.visibility = View.VISIBLE
                    binding.layoutReturnPhone.isEnabled = true
                    binding.layoutReturnPhone.alpha = 1f
                }
            }
        }
    }


    /**
     * Reads the invoice, fills the header, customer, payment type and cart lines, then calls
     * loadOrderTotals. It takes the first record from loadInvoiceDetails, so the key must match an
     * existing invoice.
     */
    fun loadOrder(invoicePK: String?) {
        binding.scrollView.smoothScrollTo(0, 0)
        val billingDetailLoader = InvoiceDetailLoader()
        val billingDetails = billingDetailLoader.loadInvoiceDetails(activity, invoicePK, "ONE", "", "", "", "", 1)
        val billingDetail = billingDetails[0]
        customerPK = billingDetail.customerPK
        var orderDate = billingDetail.createdDate

        // An empty creation date is replaced by a value built from today's year, month and day, so
        // the toLong calls below have a number to parse.
        if (orderDate.equals("", ignoreCase = true)) {
            val calendar = Calendar.getInstance()
            val date = calendar.time
            calendar.time = date
            orderDate = AllFunction.convertDatetoMillisForTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }

        // Today's orders show the stored "Today" label plus a time in the device's 12- or 24-hour
        // style, using a Locale with thirdToken as language and secondToken as country; older
        // orders show the full date.
        if (DateUtils.isToday(orderDate.toLong())) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = orderDate.toLong()
            val pattern: String = if (DateFormat.is24HourFormat(requireActivity())) {
                "HH:mm"
            } else {
                "hh:mm a"
            }
            val dateFormat: SimpleDateFormat = SimpleDateFormat(pattern, Locale(thirdToken, secondToken))
            binding.txtDate.text = preferences.getString("TodayKey", "Today") + " " + dateFormat.format(calendar.time)
        } else {
            if (DateFormat.is24HourFormat(activity)) {
                binding.txtDate.text = AllFunction.formatDate(orderDate, "MMM dd, yyyy HH:mm")
            } else {
                binding.txtDate.text = AllFunction.formatDate(orderDate, "MMM dd, yyyy hh:mm a")
            }
        }

        // Both the receipt label and the top number show the invoice number; the top amount is the
        // stored invoice total, not the recomputed due.
        binding.tvReceiptNumberOrder.text = preferences.getString("ReceiptNoKey", "Receipt #") + billingDetail.number
        binding.tvInvoiceNumberTop.text = "#" + billingDetail.number
        currency = billingDetail.currency
        // Part 0 is the display symbol; both parts go to formatAmount here and to the adapter
        // below.
        val currencies = AllFunction.splitCurrency(currency)
        binding.tvInvoiceAmountTop.text = AllFunction.formatAmount(billingDetail.totalAmount, currencies[1], true, true, currencies[0], true, "Invoices", firstToken, thirdToken, secondToken)

        val peopleDetailStore = PeopleDetailStore()
        customerList = peopleDetailStore.loadPeopleDetails(requireActivity(), billingDetail.customerPK, "ONE", "")
        if (customerList.isNotEmpty()) {
            binding.tvCustomer.text = customerList[0].displayName
        }

        // Payment type of the first payment stored for this invoice, empty when there is none.
        val paymentType = getPaymentType(billingDetail.billingDetailPK)

        if (!paymentType.equals("", ignoreCase = true)) {
            binding.txtPayBy.text = preferences.getString("PayByTitleKey", "Pay by") + " " + paymentType
        } else {
            binding.txtPayBy.text = ""
        }

        // A new list, so repeated loads such as after a payment do not append to the old lines.
        cartItems = ArrayList()
        // Adapter symbols switch to the invoice currency before the new lines are set.
        itemAdapter!!.setSymbols(currencies[0], currencies[1])
        var cartItem: CartItem

        val productDetailLoader = ProductDetailLoader()
        val itemDetails = getInvoiceItems(invoicePK)
        val mSyncDataService = SyncDataService(activity)
        mSyncDataService.ensureInitialized()
        if (itemDetails != null) {
            for (i in itemDetails.indices) {
                returnedQty = 0.0
                val itemDetail = itemDetails[i]
                // Each returned quantity recorded for this line's item key on this invoice adds to
                // returnedQty; null entries are skipped.
                val PaymentInfoAmountList = mSyncDataService.getReturnQty(itemDetail.notes, invoicePK)
                for (j in PaymentInfoAmountList.indices) {
                    val amount: Double? = PaymentInfoAmountList[j]
                    if (amount != null) {
                        if (!amount.toString().equals("", ignoreCase = true)) {
                            returnedQty += amount
                        }
                    }

                }

                // The product matching the line's item key supplies the supplier code and, by its
                // productId, the first image; without a match both stay empty.
                val products = productDetailLoader.loadProducts(requireActivity(), "", itemDetail.notes)
                cartItem = CartItem()
                cartItem.setName(itemDetail.description)

                if (products.size > 0) {
                    cartItem.setSupplierCode(products[0].supplierCode)

                    val tableImageInfoList = mSyncDataService.getImagesSafe(products[0].productId)

                    if (tableImageInfoList.isNotEmpty()) {
                        val imageInfo: TableImageInfo = tableImageInfoList[0]
                        // Image bytes are decoded only when there are more than two and they do
                        // not read as an empty string; otherwise the line has no image.
                        if (imageInfo.imageData != null && imageInfo.imageData!!.size > 2 && !String(imageInfo.imageData!!, Charsets.UTF_8).equals("", ignoreCase = true)) {
                            cartItem.setImage(AllFunction.decodeImage(imageInfo.imageData!!))
                        } else {
                            cartItem.setImage(null)
                        }
                    } else {
                        cartItem.setImage(null)
                    }
                } else {
                    cartItem.setSupplierCode("")
                    cartItem.setImage(null)
                }


                val taxArray = ArrayList<String>()
                var taxJsonArray = JSONArray()
                var TaxJsonObject: JSONObject?

                val comment = itemDetail.comment
                // A non-empty comment must be a JSON object, since JSONObject throws on anything
                // else; its "Tax1" array of tax keys becomes a comma list. For ["a1", " b2"] the
                // list prints as "[a1, b2]" and becomes "a1,b2" once brackets and spaces are
                // stripped. Without a comment, the size field supplies the tax keys when set.
                if (comment != null && comment != "") {
                    TaxJsonObject = JSONObject(itemDetail.comment)
                    if (TaxJsonObject.has("Tax1")) {
                        taxJsonArray = TaxJsonObject.getJSONArray("Tax1")
                    }
                    if (taxJsonArray.length() > 0) {
                        for (k in 0 until taxJsonArray.length()) {
                            val `object` = taxJsonArray.getString(k)
                            taxArray.add(`object`.trim())
                        }
                    }
                    var title = taxArray.toString()
                    title = title.replace("[", "")
                    title = title.replace("]", "")
                    title = title.replace(" ", "")
                    cartItem.setTaxes(title)
                } else {
                    if (itemDetail.size != null) {
                        cartItem.setTaxes(itemDetail.size)
                    }
                }


                // ItemLineDetailLoader hands the line's unit cost over as category, its quantity as unit,
                // its discount as sku and its notes as color.
                cartItem.setPrice(itemDetail.category)
                cartItem.setQuantity(itemDetail.unit)

                cartItem.setDiscount(itemDetail.sku)

                cartItem.setNotes(itemDetail.color)
                // The item key feeds the return and product lookups above; the description is both
                // the name and the primary key, and loadOrderTotals looks up item discounts by
                // that primary key.
                cartItem.setItemPK(itemDetail.notes)
                cartItem.setPrimaryKey(itemDetail.description)

                // The line carries how much was already returned, and travels with cartItems to
                // the return screen.
                cartItem.setReturnQty(returnedQty)


                cartItems!!.add(cartItem)
            }
        }
        // Cleared only after the loop, since one service served every line.
        mSyncDataService.clearCache()
        itemAdapter!!.setItems(cartItems)
        // Totals are computed from the finished cartItems; calling this earlier would sum an empty
        // list.
        loadOrderTotals(billingDetail.currency, billingDetail)
    }


    /**
     * Recomputes sub total, taxes, discounts, returns, paid and due amounts from cartItems and the
     * billing record, fills both summary lists and sets the action buttons. It resets subTotal,
     * dueAmount and taxList first, so it can run again on the same fragment.
     */
    private fun loadOrderTotals(currency: String?, billingDetails: BillingDetails) {
        dueAmount = 0.0
        subTotal = 0.0
        taxList = arrayListOf()
        val mDiscountLoader = DiscountLoader()
        val taxAmountList = arrayListOf<HashMap<String, String>>()
        val discountList = arrayListOf<HashMap<String, String>>()

        val mUsedTaxLoader = UsedTaxLoader()

        val currencies = AllFunction.splitCurrency(currency)

        var totalDiscount = 0.0
        var totalTaxAmount = 0.0

        // Per line: add quantity times price to subTotal, work its taxes into taxList and
        // totalTaxAmount, then add any item discount.
        cartItems!!.forEach { cartItem ->
            val amount = cartItem.getQuantity().toString().toDouble() * cartItem.getPrice().toString().toDouble()
            subTotal += amount

            val allTaxFromItem = arrayListOf<TaxModel>()
            if (!cartItem.getTaxes().toString().equals("", ignoreCase = true)) {
                // Each tax key of the line is resolved through the taxes saved against orderPK;
                // keys with no saved record are dropped.
                val mCartItemTaxArray = AllFunction.splitTaxPKs(cartItem.getTaxes().toString())

                val usedTaxModelList = arrayListOf<TaxModel>()
                for (k in mCartItemTaxArray.indices) {
                    val usedTaxList: ArrayList<DetailItem> = mUsedTaxLoader.loadUsedTaxes(requireActivity(), orderPK, "usedtaxtoinvoice", mCartItemTaxArray[k])
                    if (usedTaxList.size > 0) {
                        val usedTax = usedTaxList[0]
                        usedTaxModelList.add(
                            TaxModel(
                                usedTax.getParentPK() ?: "",
                                usedTax.getTaxPK() ?: "",
                                usedTax.extraFour ?: "",
                                usedTax.extraThree?.toDouble() ?: 0.0,
                                usedTax.extraOne ?: "",
                                (usedTax.extraTwo ?: ""),
                                extra2 = usedTax.extraFive ?: ""
                            )
                        )
                    }
                }

                // Tax groups ("G") are expanded into their member taxes.
                for (fl in usedTaxModelList) {
                    if (fl.percentage != "G") {
                        allTaxFromItem.add(fl)
                    } else {
                        // A group with an empty extra2 contributes no taxes.
                        if (fl.extra2 != "") {
                            val mTaxAllDList = allFunction.getGroupTaxes(fl.extra2, taxGroups, fl.taxType)
                            allTaxFromItem.addAll(mTaxAllDList)
                        }
                    }
                }

                // Declared per line, so the exclusive branch below starts each line with no
                // previous tax.
                var mTotalTax = 0.0

                val mTaxAdvance = ArrayList<TaxModel>()
                allTaxFromItem.forEach { mOBj ->
                    if (mOBj.taxType == "2" && mOBj.taxType != "") {
                        mTaxAdvance.add(mOBj)
                    }
                }
                // Also true for a line with no resolved taxes, where the loop below adds nothing.
                // Inclusive tax is carved out of the line amount, so none of it goes into
                // totalTaxAmount.
                val mTaxAdvanceArray = allTaxFromItem.filter { it.taxType == "2" && it.taxType != "" }
                if (mTaxAdvanceArray.size == allTaxFromItem.size) {
                    /* all taxes inclusive */
                    val mTotalBothTestPer = allFunction.getTaxTotals(allTaxFromItem)
                    // With a first value of 10 and a second of 0, an amount of 110 gives
                    // 110*10/110 = 10, leaving a base of 100.
                    mTotalTax = (amount * mTotalBothTestPer[0]) / (100 + mTotalBothTestPer[0]) + mTotalBothTestPer[1]

                    var mNewTax = 0.0

                    for (ab in allTaxFromItem) {
                        // A tax flagged extra2 "1" is taken on the base plus the tax computed just
                        // before it in this loop; others use the base alone. "P" taxes are a
                        // percentage of that base, any other kind is its stored value.
                        val mAmount = if (ab.extra2 == "1") {
                            amount - mTotalTax + mNewTax
                        } else {
                            amount - mTotalTax
                        }
                        val mtax = if (ab.percentage == "P") {
                            (ab.percentageDec * mAmount) / 100
                        } else {
                            ab.percentageDec
                        }

                        // Taxes with the same parentTaxPk merge into one taxList entry by adding
                        // tax and base; a key seen for the first time gets a new entry. The same
                        // merge repeats in each branch below.
                        val mTaxNewArray = taxList.filter { it.parentTaxPk == ab.parentTaxPk }
                        var mNewModel = if (mTaxNewArray.size == 1) {
                            mTaxNewArray[0]
                        } else {
                            null
                        }

                        mNewTax = mtax

                        if (mNewModel != null && mNewModel.parentTaxPk.isNotEmpty()) {
                            val index = taxList.indexOfFirst { it.parentTaxPk == ab.parentTaxPk }
                            mNewModel.total = mNewModel.total + mtax
                            mNewModel.taxOnAmount = mNewModel.taxOnAmount + mAmount
                            taxList.set(index, mNewModel)
                        } else {
                            taxList.add(TaxModel(ab.parentTaxPk, ab.taxPk, ab.taxName, ab.percentageDec, ab.percentage, ab.taxType, mtax, mAmount, ab.extra2))
                        }
                    }
                } else {
                    // mTaxInclude counts the non-inclusive taxes; equal to the list size means no
                    // tax is inclusive.
                    val mTaxInclude = allTaxFromItem.size - mTaxAdvance.size
                    if (mTaxInclude == allTaxFromItem.size) {
                        /*Exclude tax*/
                        var mFinalAmount = 0.0
                        for (a in allTaxFromItem) {
                            // A tax flagged extra2 "1" is taken on the amount plus the tax just
                            // before it. For 100 with 10 percent then a flagged 5 percent, the
                            // first is 10 and the second 5 percent of 110 = 5.5, adding 15.5 to
                            // totalTaxAmount. An empty percentage kind counts as a percentage
                            // here.
                            mFinalAmount = if (a.extra2 == "1") {
                                mTotalTax + amount
                            } else {
                                amount
                            }

                            mTotalTax = if (a.percentage == "" || a.percentage == "P") {
                                (a.percentageDec * mFinalAmount) / 100
                            } else {
                                a.percentageDec
                            }

                            totalTaxAmount += mTotalTax

                            val mTaxNewArray = taxList.filter { it.parentTaxPk == a.parentTaxPk }
                            var mNewModel = if (mTaxNewArray.size == 1) {
                                mTaxNewArray[0]
                            } else {
                                null
                            }

                            if (mNewModel != null && mNewModel.parentTaxPk.isNotEmpty()) {
                                val index = taxList.indexOfFirst { tax -> tax.parentTaxPk == a.parentTaxPk }
                                mNewModel.total = mNewModel.total + mTotalTax
                                mNewModel.taxOnAmount = mNewModel.taxOnAmount + mFinalAmount
                                taxList.set(index, mNewModel)
                            } else {
                                taxList.add(TaxModel(a.parentTaxPk, a.taxPk, a.taxName, a.percentageDec, a.percentage, a.taxType, mTotalTax, mFinalAmount, a.extra2))
                            }
                        }
                    } else {
                        // Mixed case: inclusive taxes are split out of the gross first, then
                        // exclusive taxes apply to what remains. Percentage and fixed inclusive
                        // taxes are summed separately.
                        val mTaxIncludeFind = ArrayList<TaxModel>()
                        allTaxFromItem.forEach { mOBj ->
                            if (mOBj.taxType == "2" && mOBj.percentage == "P") {
                                mTaxIncludeFind.add(mOBj)
                            }
                        }
                        var mTotalPercentage = 0.0
                        mTaxIncludeFind.forEach {
                            mTotalPercentage += it.percentageDec
                        }

                        val mTaxIncludeFindOTher = ArrayList<TaxModel>()
                        allTaxFromItem.forEach { mOBj ->
                            if (mOBj.taxType == "2" && mOBj.percentage != "P") {
                                mTaxIncludeFindOTher.add(mOBj)
                            }
                        }

                        var mTotalAmountValue = 0.0
                        mTaxIncludeFindOTher.forEach {
                            mTotalAmountValue += it.percentageDec
                        }

                        var mTotalTax = 0.0
                        // With 118 gross, an 18 percent inclusive and a 5 percent exclusive tax:
                        // the inclusive tax is 118*18/118 = 18 on a base of 100, the exclusive tax
                        // is 5 percent of 100 = 5, and only that 5 goes to totalTaxAmount.
                        mTotalTax += (amount * mTotalPercentage) / (100 + mTotalPercentage) + mTotalAmountValue

                        val mAdvanceTax = allTaxFromItem.filter { it.taxType == "2" && it.taxType != "" }

                        mAdvanceTax.forEach { a ->
                            val mPerAF = amount - mTotalTax
                            val mFinalAF = if (a.percentage == "P") {
                                (a.percentageDec * mPerAF) / 100
                            } else {
                                a.percentageDec
                            }

                            val mTaxNewArray = taxList.filter { it.parentTaxPk == a.parentTaxPk }
                            var mNewModel = if (mTaxNewArray.size == 1) {
                                mTaxNewArray[0]
                            } else {
                                null
                            }

                            if (mNewModel != null && mNewModel.parentTaxPk.isNotEmpty()) {
                                val index = taxList.indexOfFirst { it.parentTaxPk == a.parentTaxPk }
                                mNewModel.total = mNewModel.total + mFinalAF
                                mNewModel.taxOnAmount = mNewModel.taxOnAmount + mPerAF
                                taxList.set(index, mNewModel)
                            } else {
                                taxList.add(TaxModel(a.parentTaxPk, a.taxPk, a.taxName, a.percentageDec, a.percentage, a.taxType, mFinalAF, mPerAF, a.extra2))
                            }
                        }

                        val mRestAmount = amount - mTotalTax
                        // Type "1" and untyped taxes count as exclusive here; all of them use the
                        // same remaining base, without extra2 chaining.
                        val mTaxExcInclude = allTaxFromItem.filter { it.taxType == "1" || it.taxType == "" }
                        mTaxExcInclude.forEach { fl ->
                            val mFinalTax = if (fl.percentage == "" || fl.percentage == "P") {
                                (fl.percentageDec * mRestAmount) / 100
                            } else {
                                fl.percentageDec
                            }

                            totalTaxAmount += mFinalTax

                            val mTaxNewArray = taxList.filter { it.parentTaxPk == fl.parentTaxPk }
                            var mNewModel = if (mTaxNewArray.size == 1) {
                                mTaxNewArray[0]
                            } else {
                                null
                            }

                            if (mNewModel != null && mNewModel.parentTaxPk.isNotEmpty()) {
                                val index = taxList.indexOfFirst { it.parentTaxPk == fl.parentTaxPk }
                                mNewModel.total = mNewModel.total + mFinalTax
                                mNewModel.taxOnAmount = mNewModel.taxOnAmount + mRestAmount
                                taxList.set(index, mNewModel)
                            } else {
                                taxList.add(TaxModel(fl.parentTaxPk, fl.taxPk, fl.taxName, fl.percentageDec, fl.percentage, fl.taxType, mFinalTax, mRestAmount, fl.extra2))
                            }
                        }
                    }
                }
            }

            // Discount attached to the item ("7"), kept under the line's key as the POS payment saves it.
            val itemDiscountList: ArrayList<DiscountRecord>? = mDiscountLoader.loadUsedDiscounts(activity, "7", cartItem.getPrimaryKey())
            // Only the first saved discount for the line counts. Type "1" is a percentage of the
            // line amount (10 on 250 gives 25); any other type is a fixed amount.
            if (itemDiscountList != null && itemDiscountList.size > 0) {
                val itemDiscount = itemDiscountList[0]


                var discountAmount = 0.0
                if (itemDiscount.type.equals("1", ignoreCase = true)) {
                    discountAmount = amount * (itemDiscount.value?.toDouble() ?: 0.0) / 100
                } else {
                    discountAmount = itemDiscount.value?.toDouble() ?: 0.0
                }

                val displayPK = itemDiscount.getDiscountPK()
                val displayDiscount = if (itemDiscount.type.equals("1", ignoreCase = true)) {
                    (itemDiscount.getName() + " " + AllFunction.formatNumber((itemDiscount.value?.toDouble()
                        ?: 0.0), firstToken, thirdToken, secondToken) + "%")
                } else {
                    (itemDiscount.getName() + " " + currencies[0] + AllFunction.formatNumber((itemDiscount.value?.toDouble()
                        ?: 0.0), firstToken, thirdToken, secondToken))
                }

                totalDiscount += discountAmount
                // Discounts sharing a key combine into one summary row by adding amounts; the
                // first label is kept.
                val index = discountList.indexOfFirst { it["DISCOUNT_PK"].toString().equals(displayPK, ignoreCase = true) }
                if (index >= 0) {
                    val itemTax = discountList[index]
                    val previousValue = itemTax["DISCOUNT_AMOUNT"].toString().toDouble()
                    itemTax["DISCOUNT_AMOUNT"] = (previousValue + discountAmount).toString()
                    discountList[index] = itemTax
                } else {
                    val itemTax = HashMap<String, String>()
                    itemTax["DISCOUNT_PK"] = displayPK ?: ""
                    itemTax["DISCOUNT_NAME"] = displayDiscount
                    itemTax["DISCOUNT_AMOUNT"] = (discountAmount).toString()
                    discountList.add(itemTax)
                }
            }
        }

        // Each taxList entry becomes a summary row. For exclusive (type "1") the label's base is
        // the taxed amount, otherwise tax plus base, so an inclusive 18 on 100 reads as on 118.
        taxList.forEach {
            val mTaxTempModel = HashMap<String, String>()
            mTaxTempModel["TAX_PK"] = it.parentTaxPk
            mTaxTempModel["TAX_NAME"] = it.taxName + " " + it.percentageDec + "% " + preferences.getString("OnKey", "On") + " " + AllFunction.formatAmount(
                (if (it.taxType == "1") {
                    it.taxOnAmount
                } else {
                    it.total + it.taxOnAmount
                }).toString(), "", false, false, currencies[0], true, "", firstToken, thirdToken, secondToken
            )
            // IS_INCLUSIVE is "Y" only for type "2"; amounts are stored as plain Double strings.
            mTaxTempModel["TAX_AMOUNT"] = it.total.toString()
            mTaxTempModel["IS_INCLUSIVE"] = if (it.taxType == "2") "Y" else "N"
            taxAmountList.add(mTaxTempModel)
        }


        var mDiscountTotal = 0.0
        var mDiscountLabel: String

        // Discount attached to the whole order ("1"); falls back to the discount stored on the billing record.
        val orderDiscountList = mDiscountLoader.loadUsedDiscounts(activity, "1", orderPK)
        var displayPK = ""
        if (orderDiscountList.size > 0) {
            val orderDiscount = orderDiscountList[0]
            orderDiscount.getDiscountPK()?.let { displayPK = it }
            mDiscountTotal = if (orderDiscount.type.equals("1", ignoreCase = true)) {
                subTotal * (orderDiscount.value?.toDouble() ?: 0.0) / 100
            } else {
                orderDiscount.value?.toDouble() ?: 0.0
            }
            mDiscountLabel = if (orderDiscount.type.equals("1", ignoreCase = true)) {
                (orderDiscount.getName() + " " + AllFunction.formatNumber((orderDiscount.value?.toDouble()
                    ?: 0.0), firstToken, thirdToken, secondToken) + "%")
            } else {
                (orderDiscount.getName() + " " + currencies[0] + AllFunction.formatNumber((orderDiscount.value?.toDouble()
                    ?: 0.0), firstToken, thirdToken, secondToken))
            }
        } else {
            // Without a saved order discount, the billing record's notes hold the value and a
            // layout starting with "P" makes it a percentage of subTotal: notes "10", layout "P"
            // and subTotal 200 give the label "10%" and a discount of 20. The row key is then
            // "discountPK".
            val gdigType: String = billingDetails.layout ?: ""
            displayPK = "discountPK"

            val discountString: String? = billingDetails.notes

            mDiscountTotal = if (discountString != null && !discountString.equals("", ignoreCase = true)) {
                billingDetails.notes!!.toDouble()
            } else {
                0.0
            }

            // The label defaults to a fixed amount with the currency symbol in front.
            mDiscountLabel = (currencies[0] + AllFunction.formatNumber(mDiscountTotal, firstToken, thirdToken, secondToken))

            if (gdigType.isNotEmpty() && gdigType[0].toString() == "P") {
                mDiscountLabel = AllFunction.formatNumber(mDiscountTotal, firstToken, thirdToken, secondToken) + "%"
                mDiscountTotal = subTotal * mDiscountTotal / 100
            }
        }

        // A zero or negative order discount adds no row and does not change totalDiscount.
        if (mDiscountTotal > 0) {
            totalDiscount += mDiscountTotal
            val index = discountList.indexOfFirst { it["DISCOUNT_PK"].toString().equals(displayPK, ignoreCase = true) }
            if (index >= 0) {
                val itemTax = discountList[index]
                val previousValue = itemTax["DISCOUNT_AMOUNT"].toString().toDouble()
                itemTax["DISCOUNT_AMOUNT"] = (previousValue + mDiscountTotal).toString()
                discountList[index] = itemTax
            } else {
                val itemTax = HashMap<String, String>()
                itemTax["DISCOUNT_PK"] = displayPK
                itemTax["DISCOUNT_NAME"] = mDiscountLabel
                itemTax["DISCOUNT_AMOUNT"] = mDiscountTotal.toString()
                discountList.add(itemTax)
            }
        }

        // Two SummaryAdapters over the same tax and discount lists, differing in one flag, back
        // rcvItemTaxAmount and rcvItemTax; rcvItemTaxAmount hides when there are no discounts,
        // rcvItemTax when there are no taxes.
        summaryAdapter = SummaryAdapter(activity, taxAmountList, discountList, firstToken, thirdToken, secondToken, currencies[0], false, false)
        binding.rcvItemTaxAmount.layoutManager = LinearLayoutManager(activity)
        binding.rcvItemTaxAmount.adapter = summaryAdapter

        taxAdapter = SummaryAdapter(activity, taxAmountList, discountList, firstToken, thirdToken, secondToken, currencies[0], true, false)
        binding.rcvItemTax.layoutManager = LinearLayoutManager(activity)
        binding.rcvItemTax.adapter = taxAdapter

        if (discountList.size == 0) {
            binding.rcvItemTaxAmount.visibility = View.GONE
        } else {
            binding.rcvItemTaxAmount.visibility = View.VISIBLE
        }

        if (taxAmountList.size == 0) {
            binding.rcvItemTax.visibility = View.GONE
        } else {
            binding.rcvItemTax.visibility = View.VISIBLE
        }

        // Sub total rows hide for orders summing to zero or less.
        if (subTotal <= 0.0) {
            binding.linearLayout6.visibility = View.GONE
            binding.llSubTotal.visibility = View.GONE
        } else {
            binding.linearLayout6.visibility = View.VISIBLE
            binding.llSubTotal.visibility = View.VISIBLE
        }

        // Receipt sending and, on tablets, the menu button appear only when the order has lines.
        if (cartItems != null && cartItems!!.size > 0) {
            if (AllFunction.isTablet(requireActivity())) {
                binding.layoutSendReceipt.visibility = View.VISIBLE
                binding.imgFilterAction.visibility = View.VISIBLE
            } else {
                binding.layoutSendReceiptPhone.visibility = View.VISIBLE
            }
        } else {
            if (AllFunction.isTablet(requireActivity())) {
                binding.layoutSendReceipt.visibility = View.GONE
                binding.imgFilterAction.visibility = View.INVISIBLE
            } else {
                binding.layoutSendReceiptPhone.visibility = View.GONE
            }
        }

        val mSyncDataService = SyncDataService(activity)
        mSyncDataService.ensureInitialized()
        // abs counts each return payment by size regardless of its sign, and the running sum is
        // rounded through getAmount after every addition.
        val PaymentInfoList = mSyncDataService.getReturnPayment(orderPK)
        returnAmount = AllFunction.getAmount(0.0, firstToken).toDouble()
        if (PaymentInfoList.isNotEmpty()) {
            for (i in PaymentInfoList.indices) {
                returnAmount = AllFunction.getAmount(returnAmount + abs(PaymentInfoList[i].ammount!!), firstToken).toDouble()
            }
        }
        mSyncDataService.clearCache()

        binding.txtSubTotalAmount.text = AllFunction.formatAmount(subTotal.toString(), currencies[1], true, false, currencies[0], true, "", firstToken, thirdToken, secondToken)
        // Inclusive taxes already sit inside subTotal, so only exclusive tax is added. paidAmount
        // comes from the billing record's terms field, which must be set and numeric.
        dueAmount = AllFunction.getAmount(subTotal + (totalTaxAmount - totalDiscount), firstToken).toDouble()
        paidAmount = AllFunction.getAmount(billingDetails.terms!!.toDouble(), firstToken).toDouble()

        if (AppConstants.invoiceSettings.invoice != DocumentTypes.getRestrictedType()) {
            // Pay hides once paid plus returned covers the total; dueAmount does not yet exclude
            // returns at this point.
            if (AllFunction.getAmount(dueAmount, firstToken).toDouble() <= AllFunction.getAmount(paidAmount + returnAmount, firstToken).toDouble()) {
                if (AllFunction.isTablet(requireActivity())) {
                    binding.layoutPayAmount.visibility = View.INVISIBLE
                    binding.layoutPayAmount.isEnabled = false
                } else {
                    binding.layoutPayAmountPhone.visibility = View.GONE
                    binding.layoutPayAmountPhone.isEnabled = false
                }
            } else {
                if (AllFunction.isTablet(requireActivity())) {
                    binding.layoutPayAmount.visibility = View.VISIBLE
                    binding.layoutPayAmount.isEnabled = true
                } else {
                    binding.layoutPayAmountPhone.visibility = View.VISIBLE
                    binding.layoutPayAmountPhone.isEnabled = true
                }
            }
        }

        binding.linearLayout8.visibility = View.VISIBLE

        binding.textViewDue.text = preferences.getString("DueKey", "Due")
        // The shown due is total less paid and returned, floored at zero: total 110, paid 50 and
        // returned 20 show 40.
        val dueAmountValue = (dueAmount) - (paidAmount) - (returnAmount)
        binding.txtDueAmount.text = AllFunction.formatAmount((if (dueAmountValue < 0) 0.0 else
            dueAmountValue).toString(), currencies[1], true, false, currencies[0], true, "", firstToken, thirdToken, secondToken)

        // From here dueAmount excludes returns: 110 becomes 90 in that example, and
        // openPaymentActivity asks for 90 - 50 = 40.
        dueAmount = (dueAmount) - (returnAmount)
        if (dueAmount < 0) {
            dueAmount = 0.0
        }

        if (returnAmount > 0) {
            binding.linearLayout7.visibility = View.VISIBLE
            binding.textViewReturnTitle.text = preferences.getString("ReturnOrderTitleKey", "Return Order")
            binding.txtReturn.text = String.format("%s", AllFunction.formatAmount(returnAmount.toString(), "", false, true, currencies[0], true, "Invoices", firstToken, thirdToken, secondToken))
        } else {
            binding.linearLayout7.visibility = View.GONE
        }

        if (paidAmount > 0) {
            binding.layoutPaid.visibility = View.VISIBLE
            binding.layoutPaid.isEnabled = true
            binding.textViewPaid.text = preferences.getString("PaidKey", "Paid")
            binding.txtPaid.text = AllFunction.formatAmount(paidAmount.toString(), currencies[1], true, false, currencies[0], true, "", firstToken, thirdToken, secondToken)
        } else {
            binding.layoutPaid.visibility = View.GONE
            binding.layoutPaid.isEnabled = false
        }

        // Tablet and phone show the same remaining amount in different views.
        if (AllFunction.isTablet(requireActivity())) {
            binding.txtDueTabAmount.text = AllFunction.formatAmount((dueAmount - paidAmount).toString(), currencies[1], true, false, currencies[0], true, "", firstToken, thirdToken, secondToken)
        } else {
            binding.txtDueTabAmountTotal1.text = AllFunction.formatAmount((dueAmount - paidAmount).toString(), currencies[1], true, false, currencies[0], true, "", firstToken, thirdToken, secondToken)
        }

        // The displayed total is the return-adjusted dueAmount.
        binding.txtTotalAmount.text = AllFunction.formatAmount(dueAmount.toString(), currencies[1], true, false, currencies[0], true, "", firstToken, thirdToken, secondToken)

        // Same rule as updateActionVisibility: return is dimmed and disabled when nothing remains
        // after returns.
        if (AppConstants.invoiceSettings.invoice != DocumentTypes.getRestrictedType()) {
            if (dueAmount <= 0.0) {

                if (AllFunction.isTablet(requireActivity())) {
                    binding.layoutReturn.visibility = View.VISIBLE
                    binding.layoutReturn.isEnabled = false
                    binding.layoutReturn.alpha = 0.5f
                } else {
                    binding.layoutReturnPhone.visibility = View.VISIBLE
                    binding.layoutReturnPhone.isEnabled = false
                    binding.layoutReturnPhone.alpha = 0.5f
                }
            }

            else {
                if (AllFunction.isTablet(requireActivity())) {
                    binding.layoutReturn.visibility = View.VISIBLE
                    binding.layoutReturn.isEnabled = true
                    binding.layoutReturn.alpha = 1f
                } else {
                    binding.layoutReturnPhone.visibility = View.VISIBLE
                    binding.layoutReturnPhone.isEnabled = true
                    binding.layoutReturnPhone.alpha = 1f
                }
            }
        }


        // Bottom margins in pixels keep 20 below the last visible block: with no taxes the
        // discount list gets it, and with neither list the total row gets it too.
        if (binding.rcvItemTax.visibility == View.GONE) {
            val params = binding.rcvItemTaxAmount.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 20)
            binding.rcvItemTaxAmount.layoutParams = params

            if (binding.rcvItemTaxAmount.visibility == View.GONE) {
                val paramstop = binding.layoutTotal.layoutParams as ViewGroup.MarginLayoutParams
                paramstop.setMargins(0, 0, 0, 20)
                binding.layoutTotal.layoutParams = paramstop
            } else {
                val paramstop = binding.layoutTotal.layoutParams as ViewGroup.MarginLayoutParams
                paramstop.setMargins(0, 0, 0, 0)
                binding.layoutTotal.layoutParams = paramstop
            }
        } else {
            val paramstop = binding.layoutTotal.layoutParams as ViewGroup.MarginLayoutParams
            paramstop.setMargins(0, 0, 0, 0)
            binding.layoutTotal.layoutParams = paramstop

            val params = binding.rcvItemTaxAmount.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            binding.rcvItemTaxAmount.layoutParams = params
        }
    }

    /**
     * Opens the payment screen for the remaining balance, dueAmount minus paidAmount, with request
     * code 5 so a successful payment reloads the order.
     */
    private fun openPaymentActivity() {
        val paymentIntent = Intent(activity, PaymentActivity2::class.java)
        paymentIntent.putExtra("cartOrderList", cartItems)
        paymentIntent.putExtra("total", (dueAmount) - (paidAmount))
        paymentIntent.putExtra("orderPK", orderPK)
        paymentIntent.putExtra("subtotal", 0)
        paymentIntent.putExtra("from", "OrderFragment")
        paymentIntent.putExtra("mainDiscount", "")
        paymentIntent.putExtra("openSendReceipt", false)
        paymentIntent.putExtra("selectedCurrency", currency)
        paymentIntent.putExtra("selectedCustomerPK", customerPK)
        startActivityForResult(paymentIntent, 5)
    }

    /**
     * Hands this order's key and the entered number to ActionConfirmDialog, which sends the
     * receipt.
     */
    private fun sendWhatsappReceipt(mobileNumber: String, phoneCode: String) {
        val idList = ArrayList<String>()
        idList.add(orderPK)
        ActionConfirmDialog(requireActivity(), 16, 0, idList, mobileNumber, 0) {

        }
    }

    /**
     * Opens the same payment screen with openSendReceipt true and the paid amount as total; no
     * result is expected back.
     */
    private fun openSendReceipt() {
        val paymentIntent = Intent(activity, PaymentActivity2::class.java)
        paymentIntent.putExtra("cartOrderList", cartItems)
        paymentIntent.putExtra("total", paidAmount)
        paymentIntent.putExtra("orderPK", orderPK)
        paymentIntent.putExtra("subtotal", 0)
        paymentIntent.putExtra("from", "OrderFragment")
        paymentIntent.putExtra("mainDiscount", "")
        paymentIntent.putExtra("openSendReceipt", true)
        paymentIntent.putExtra("selectedCurrency", currency)
        paymentIntent.putExtra("selectedCustomerPK", customerPK)
        startActivity(paymentIntent)
    }

    private fun sendWhatsapp() {
        showWhatsappDialog()
    }

    /**
     * Called by OrderSelection on tablets; the current key stays when SearchState holds none, and
     * the order reloads either way.
     */
    override fun onOrderListChanged() {
        val orderPKCurrent = SearchState.selectedOrderID
        if (orderPKCurrent.isNotEmpty()) {
            orderPK = SearchState.selectedOrderID
        }
        loadOrder(orderPK)
    }

    /**
     * Parses with no default region, so only numbers in international form with a leading "+"
     * succeed; "+14155550100" gives code "1" and number "4155550100". A number that cannot be
     * parsed yields an empty map.
     */
    fun splitPhoneNumber(number: String): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            val phoneNumberObj: Phonenumber.PhoneNumber = phoneUtil.parse(number, "")
            val countryCode = phoneNumberObj.countryCode
            val nationalNumber = phoneNumberObj.nationalNumber
            hashMap["code"] = countryCode.toString()
            hashMap["number"] = nationalNumber.toString()
        } catch (npe: NumberParseException) {

        }
        return hashMap
    }


    // Loads the line items of the given invoice.
    fun getInvoiceItems(billingDetailPK: String?): ArrayList<ItemDetails>? {
        // The result may be null, in which case loadOrder shows no lines.
        val itemLineDetailLoader = ItemLineDetailLoader()
        return itemLineDetailLoader.loadItemLineDetails(activity, "one", billingDetailPK, resources.getString(R.string.invoices))
    }


    /**
     * Returns the payment type of the first payment found for the invoice, or an empty string.
     */
    fun getPaymentType(InvoicePK: String?): String {
        val mSyncDataService = SyncDataService(activity)
        mSyncDataService.ensureInitialized()
        val PaymentInfoList = mSyncDataService.GetSpecificPayment(InvoicePK)
        mSyncDataService.clearCache()
        return if (PaymentInfoList.isNotEmpty()) {
            PaymentInfoList[0].paymentType ?: ""
        } else {
            ""
        }
    }

    /**
     * Request 1 comes from the return screen and 5 from the payment screen, and both reload the
     * order; 9999 is the permission screen, after which the send screen opens. Any result other
     * than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1, 5 -> {
                    loadOrder(orderPK)
                }
                9999 -> {
                    openSendReceipt()
                }
            }
        }
    }

    /**
     * Passes the lines, currency, subTotal, orderPK and paidAmount in a bundle; request code 1
     * reloads the order when the return screen finishes with RESULT_OK. SINGLE_TOP with CLEAR_TOP
     * reuses an instance of that screen already on the stack.
     */
    private fun openReturnActivity() {
        val returnIntent = Intent(activity, ReturnOrderActivity::class.java)
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val mBundle = Bundle()
        mBundle.putSerializable("orderItemList", cartItems)
        mBundle.putString("selectedCurrency", currency)
        mBundle.putDouble("subTotal", subTotal)
        mBundle.putString("from", "OrderFragment")
        mBundle.putString("orderPK", orderPK)
        mBundle.putDouble("paidAmount", paidAmount)
        returnIntent.putExtra("bundle", mBundle)
        startActivityForResult(returnIntent, 1)
    }

    /**
     * Button state is recomputed first, because each menu item mirrors its button: pay and receipt
     * show when visible, return when enabled.
     */
    private fun showOptionsMenu() {
        updateActionVisibility()
        val popup = PopupMenu(activity!!, binding.imgFilterAction)
        popup.menuInflater.inflate(R.menu.order_fragment_menu, popup.menu)

        if (AllFunction.isTablet(requireActivity())) {
            popup.menu.findItem(R.id.navReturnOrder).title = preferences.getString("ReturnOrderTitleKey", "Return Order")
            popup.menu.findItem(R.id.navReturnOrder).isVisible = binding.layoutReturn.isEnabled

            popup.menu.findItem(R.id.navPayment).title = preferences.getString("PayAmountTitleKey", "Pay Amount")
            popup.menu.findItem(R.id.navPayment).isVisible = binding.layoutPayAmount.visibility == View.VISIBLE

            popup.menu.findItem(R.id.navSendReceipt).title = preferences.getString("SendReceiptKey", "Send Receipt")
            popup.menu.findItem(R.id.navSendReceipt).isVisible = binding.layoutSendReceipt.visibility == View.VISIBLE
        } else {
            popup.menu.findItem(R.id.navPayment).title = preferences.getString("PayAmountTitleKey", "Pay Amount")
            popup.menu.findItem(R.id.navPayment).isVisible = binding.layoutPayAmountPhone.visibility == View.VISIBLE

            popup.menu.findItem(R.id.navReturnOrder).title = preferences.getString("ReturnOrderTitleKey", "Return Order")
            popup.menu.findItem(R.id.navReturnOrder).isVisible = binding.layoutReturnPhone.isEnabled

            popup.menu.findItem(R.id.navSendReceipt).title = preferences.getString("SendReceiptKey", "Send Receipt")
            popup.menu.findItem(R.id.navSendReceipt).isVisible = binding.layoutSendReceiptPhone.visibility == View.VISIBLE
        }

        // The WhatsApp item follows the same checks as the WhatsApp button in setupViews.
        if (AllFunction.isWhatsAppSupported()) {
            if (!AllFunction.isFeatureRestricted(context as Activity)) {
                val whatsappStatus = preferences.getString("whatsapp", "")
                if (whatsappStatus!!.trim() == "N") {
                    popup.menu.findItem(R.id.menu_whatsapp).isVisible = true
                    val mSyncDataService = SyncDataService(context)
                    mSyncDataService.ensureInitialized()
                    popup.menu.findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp)
                    popup.menu.findItem(R.id.menu_whatsapp).title = preferences.getString("WhatsAppTitleKey", "WhatsApp")
                    popup.menu.findItem(R.id.menu_whatsapp).isVisible = AllFunction.isSettingEnabled(mSyncDataService.getIntSetting(0, 2, "whatsapp"))
                    mSyncDataService.clearCache()
                } else {
                    popup.menu.findItem(R.id.menu_whatsapp).isVisible = false
                }
            }
        }
        popup.show()

        // Clicks go through onOptionsItemSelected, which repeats onClick's checks for each action.
        popup.setOnMenuItemClickListener { item -> onOptionsItemSelected(this, item) }
    }

    /**
     * Asks PermissionChecker for storage read and write; onActivityResult opens the send screen on
     * RESULT_OK for 9999.
     */
    private fun requestStoragePermission() {
        val intent = Intent(activity, PermissionChecker::class.java)
        intent.putExtra("requestPermission", arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
        startActivityForResult(intent, 9999)
    }

    /**
     * Builds the WhatsApp number dialog with a country spinner, a number pre-filled from the
     * customer, and Send and Cancel buttons. phoneCode follows the spinner selection and is put in
     * front of the number on Send.
     */
    fun showWhatsappDialog() {
        if (whatsappDialogShown) return
        whatsappDialogShown = true
        val builder = AlertDialog.Builder(activity)
        var phoneCode = ""

        val customLayout = layoutInflater.inflate(R.layout.whatsapp_mobile_custom, null)
        customLayout.findViewById<TextView>(R.id.headerDB).text = preferences.getString("WhatsAppTitleKey", "WhatsApp")
        customLayout.findViewById<TextView>(R.id.tvWpNum).text = preferences.getString("WhatsAppNumberTitleKey", "WhatsApp Number")
        customLayout.findViewById<EditText>(R.id.wpMobileNum).hint = preferences.getString("WhatsAppNumberTitleKey", "WhatsApp Number")
        builder.setView(customLayout)

        val imgFlag: ImageView = customLayout.findViewById(R.id.imgFlagSpinner)
        val txtCode: TextView = customLayout.findViewById(R.id.txtCodeSpinner)

        // Send clears the guard and sends when text was entered; empty text only shows a toast as
        // the dialog closes.
        builder.setPositiveButton(preferences.getString("SendKey", "Send")) { _, _ ->
            whatsappDialogShown = false
            val mobileNum = customLayout.findViewById<EditText>(R.id.wpMobileNum)
            if (mobileNum.text.toString().isNotEmpty()) {
                if (mobileNum.text.toString().isEmpty()) {
                    Toast.makeText(activity, "Please enter valid number.", Toast.LENGTH_LONG).show()
                    showWhatsappDialog()
                } else {
                    sendWhatsappReceipt("" + phoneCode + mobileNum.text, phoneCode)
                }
            } else {
                Toast.makeText(activity, "Please enter valid number", Toast.LENGTH_SHORT).show()
            }
        }

        builder.setNegativeButton(preferences.getString("CancelKey", "Cancel")) { dialog, _ ->
            dialog?.dismiss()
            whatsappDialogShown = false
        }

        val alertDialog: AlertDialog = builder.create()

        val countryList: ArrayList<CountryListAll> = AppConstants.COUNTRY_LIST_All
        val countryCodeAdapter = CountryCodeAdapter(requireActivity(), countryList)

        // Tapping the flag or the code text opens the spinner's picker.
        val spinner = customLayout.findViewById<Spinner>(R.id.actCountryCode)
        imgFlag.setOnClickListener {
            spinner.performClick()
        }
        txtCode.setOnClickListener {
            spinner.performClick()
        }
        spinner.adapter = countryCodeAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedCountry: CountryListAll = parent.selectedItem as CountryListAll
                selectedCountry.countryCode.let {
                    // Looks for a drawable named "ic_" plus the lower-case country code; when
                    // there is none (id 0) the code is shown as text instead of a flag.
                    val drawableId = resources.getIdentifier("ic_" + it.lowercase(Locale.ROOT), "drawable", requireContext().packageName)

                    if (drawableId == 0) {
                        imgFlag.visibility = View.GONE
                        txtCode.visibility = View.VISIBLE
                        txtCode.text = selectedCountry.countryCode
                    } else {
                        txtCode.visibility = View.GONE
                        imgFlag.visibility = View.VISIBLE
                        imgFlag.setImageResource(drawableId)
                    }
                }

                phoneCode = selectedCountry.phoneCode
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // The number is pre-filled from the customer's region, then addressLine4, then notes; the
        // country comes from the customer's state, else from the company's country.
        if (customerList.size > 0 || parcelableCompanyDetailArrayList.size > 0) {
            if ((customerList.isNotEmpty() && !customerList[0].region.isNullOrEmpty())) {
                customLayout.findViewById<EditText>(R.id.wpMobileNum).setText(customerList[0].region)
            } else if ((customerList.isNotEmpty() && !customerList[0].addressLine4.isNullOrEmpty()))
                customLayout.findViewById<EditText>(R.id.wpMobileNum).setText(customerList[0].addressLine4)
            else if ((customerList.isNotEmpty() && !customerList[0].notes.isNullOrEmpty())) {
                customLayout.findViewById<EditText>(R.id.wpMobileNum).setText(customerList[0].notes)
            }

            if (customerList.isNotEmpty() && !customerList[0].state.isNullOrEmpty()) {
                spinner.setSelection(countryCodeAdapter.findCountryPosition(customerList[0].state.toString()))
            } else {
                if (parcelableCompanyDetailArrayList.size > 0 && parcelableCompanyDetailArrayList[0].getBa_country().isNotEmpty()) {
                    val countryName = parcelableCompanyDetailArrayList[0].getBa_country()
                    spinner.setSelection(countryCodeAdapter.findCountryPosition(countryName))
                }
            }

        }

        val mobileNumberField = customLayout.findViewById<EditText>(R.id.wpMobileNum)
        // A pre-filled international number is split so the field keeps the national part and the
        // spinner moves to the matching "+code", replacing the country chosen above.
        if (mobileNumberField.text.startsWith("+")) {
            val mStringHashMap = splitPhoneNumber(customLayout.findViewById<EditText>(R.id.wpMobileNum).text.toString())
            if (mStringHashMap.isNotEmpty()) {
                if (mStringHashMap["number"].toString().isNotEmpty()) {
                    customLayout.findViewById<EditText>(R.id.wpMobileNum).setText(mStringHashMap["number"].toString())
                }

                if (mStringHashMap["code"].toString().isNotEmpty()) {
                    spinner.setSelection(countryCodeAdapter.findPhoneCodePosition("+" + mStringHashMap["code"]))
                }
            }
        }


        // The buttons exist only after show, so their settings follow it. The dialog cannot be
        // cancelled by back or outside taps, so only its buttons reset whatsappDialogShown.
        alertDialog.show()
        val mPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        mPositive.isAllCaps = false
        val mNegativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        mNegativeButton.isAllCaps = false
        alertDialog.setCancelable(false)
        val displayMetrics = resources.displayMetrics
        // Width is 70 percent of the screen on tablets and 85 percent on phones; a 1080-pixel-wide
        // phone gets 918 pixels, also used for the spinner drop-down.
        val dialogWidthRatio = if (AllFunction.isTablet(activity)) {
            .70
        } else {
            0.85
        }
        val dialogWidth = (displayMetrics.widthPixels * dialogWidthRatio).toInt()
        spinner.dropDownWidth = dialogWidth
        val window = alertDialog.window
        if (window != null) {
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    override fun onResume() {
        super.onResume()

        // Pairs with onPause, so the receiver is registered only while the fragment is resumed.
        val filter = IntentFilter("PERMISSION_BROADCAST")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, on every Android
        // version.
        ContextCompat.registerReceiver(requireActivity(), permissionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        // Must match the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        activity?.unregisterReceiver(permissionReceiver)
    }

    /** OPTION MENU **/
    private fun onOptionsItemSelected(fragment: OrderFragment, item: MenuItem): Boolean {
        // Always reports the click as handled. Return and WhatsApp keep the same plan, trial and
        // e-mail checks as onClick.
        when (item.itemId) {
            // Handling menu item selection
            R.id.menu_whatsapp -> {
                if (!fragment.preferences.getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                    fragment.showUnverifiedAccountAlert()
                }

                else {
                    fragment.showWhatsappDialog()
                }
            }

            R.id.navPayment -> {
                fragment.openPaymentActivity()
            }

            R.id.navReturnOrder -> {
                if (AllFunction.hasPlanAccess(fragment.requireActivity(), 0, 0, "limit") || !fragment.preferences.getBoolean("trial_taken", false)) {
                    fragment.openReturnActivity()
                } else {
                    fragment.showUpgradeAlert()
                }
            }

            R.id.navSendReceipt -> {
                fragment.requestStoragePermission()
            }
        }

        return true
    }

    // Country Code Dropdown Implementation
    class CountrySelectListener(private val countryCodeRef: Ref.ObjectRef<String>, private val fragment: OrderFragment, private val flagView: ImageView, private val phoneText: TextView) : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            /**
             * Stores the chosen country's phone code in the shared reference, loads its imagePath
             * into the flag view with Glide and shows the code as text; the fragment must still be
             * attached, since activity is read with !!.
             */
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedCountry = parent?.getItemAtPosition(position) as CountryListAll
                countryCodeRef.element = selectedCountry.phoneCode
                Glide.with(fragment.activity!!).load(selectedCountry.imagePath).into(flagView)
                phoneText.text = selectedCountry.phoneCode
            }
        }
}
