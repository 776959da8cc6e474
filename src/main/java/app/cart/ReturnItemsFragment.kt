/*
 * Builds a credit note for items returned from an earlier order. setupViews reads the chosen
 * lines, order key, currency and subtotal from the fragment arguments, adds supplier code, image
 * and snapshot values to each line, and shows them in a list with a payment-type dropdown.
 * CalculateTotalsTask recomputes the refund from the lines and the order's recorded taxes and
 * discounts whenever the list is built, a line is removed or a quantity changes, and stores
 * refundAmount, netAmount and orderDetails in fields. SaveReturnTask, started from the submit
 * layout, reads those same fields to write item lines, used-tax records, a payment line and the
 * credit note under one creditNoteId, then finishes the activity with RESULT_OK. The save
 * therefore depends on a totals run having set orderDetails first.
 */
package app.cart

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PaymentTypeAdapter
import app.adapter.ReturnItemsAdapter
import app.analytics.ApiConstants
import app.billing.BackgroundTask
import app.binding.ReturnOrderFragmentBinding
import constants.AppConstants
import app.db.LocalRepository
import app.db.SyncDataService
import app.decoration.SpacingDecoration
import app.model.CartItem
import app.model.ProductSummary
import com.evdedor.Models.TaxModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.DiscountLoader
import com.evdedor.classes.DiscountRecord
import com.evdedor.classes.InvoiceDetailLoader
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.classes.TaxDetailStore
import com.evdedor.classes.TaxRecord
import com.evdedor.classes.UsedTaxLoader
import com.evdedor.miandroid.R
import java.util.Calendar
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts the return screen and is its own click listener; only the submit layout is registered with
 * it, in setupViews.
 */
class ReturnItemsFragment : Fragment(), View.OnClickListener {

    /**
     * Lines being returned. The list from the arguments replaces the initial empty list, is edited
     * in place during setup and is shrunk by the adapter's remove callback. The adapter is given
     * this list when it is built.
     */
    private var returnItems: ArrayList<CartItem>? = null
    private var adapter: ReturnItemsAdapter? = null

    private var binding: ReturnOrderFragmentBinding? = null

    /**
     * Format keys for prices, quantities and amounts. setupViews takes them by position from the
     * decimal-places setting, and they are passed to the adapter and to the refund formatting.
     */
    private var priceFormat: String = ""
    private var quantityFormat: String = ""
    private var amountFormat: String = ""
    /**
     * Currency from the arguments. getCurrencyDetails turns it into the per-line currency fields
     * and the refund label, with entry 0 used as the symbol and entry 1 as the name.
     */
    private var currency: String? = ""
    private var paymentType: String = ""
    private var orderPk: String? = ""
    /**
     * Key shared by every record the save writes: item lines, used-tax records, the payment line
     * and the credit note. A fresh one is made each time setupViews runs.
     */
    private var creditNoteId: String = ""
    private var decimalPlaces: Array<String> = arrayOf()
    /**
     * Set in setupViews. Both tasks call getGroupTaxes or calculateTaxBreakdown on it, so neither
     * may start before setupViews.
     */
    lateinit var allFunction: AllFunction

    /**
     * Written by CalculateTotalsTask and read by its onPostExecute and by SaveReturnTask, so the
     * save uses whatever the last totals run produced.
     */
    private var refundAmount: Double = 0.0
    private var netAmount: Double = 0.0
    private var subTotal: Double = 0.0
    private var paidAmount: Double = 0.0

    private var popupWindow: PopupWindow? = null
    private var paymentAdapter: PaymentTypeAdapter? = null
    /**
     * Invoice details of the original order, set only by CalculateTotalsTask. SaveReturnTask
     * dereferences it with !!, so a totals run must have finished first.
     */
    var orderDetails: BillingDetails? = null
    /**
     * Every tax record, loaded once in setupViews. Both tasks use it to expand group taxes into
     * their components.
     */
    private var taxList: ArrayList<TaxRecord>? = null
    /**
     * Set in setupViews. Header labels, the cash label, the company id and current_user_id are
     * read from it.
     */
    lateinit var preferences: SharedPreferences


    /**
     * Throws a NullPointerException if called before onCreateView has set the binding.
     */
    private fun requireBinding(): ReturnOrderFragmentBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {

        binding = ReturnOrderFragmentBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onDetach() {

        // Dismissing here keeps the dropdown from staying on screen after the fragment leaves its
        // activity.
        if (popupWindow != null) {
            if (popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
        }

        super.onDetach()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

    }

    private fun setupViews() {
        allFunction = AllFunction(activity)
        // The setting is split on commas and read by position: 0 is the amount format, 1 the price
        // format and 2 the quantity format. It needs at least three entries, or indexing throws.
        decimalPlaces = AllFunction.toDecimalPlacesRoundID().split(",").toTypedArray()
        amountFormat = decimalPlaces[0]
        quantityFormat = decimalPlaces[2]
        priceFormat = decimalPlaces[1]


        preferences = activity!!.getSharedPreferences(
            "MI_Pref", Context.MODE_PRIVATE
        )

        // Side padding is one fifteenth of the first entry from getScreenSize, by integer
        // division. For 1080 this gives 72 on each side.
        val deviceWidth = AllFunction.getScreenSize(requireActivity())
        var padding = deviceWidth[0]
        padding /= 15

        requireBinding().returnItemMainLayout.setPadding(padding, 0, padding, 0)
        // Header texts come from preferences, with fixed English defaults when a key is unset.
        requireBinding().tvReturnItemsHeader.text =
            preferences.getString("ReturnItemsTitleKey", "Returns Items")
        requireBinding().tvRefundAmountHeader.text =
            preferences.getString("RefundAmountTitleKey", "Return Amount")
        requireBinding().tvNotesHeader.text =
            preferences.getString("NotesKey", "Notes")
        requireBinding().tvReturnItems.text =
            preferences.getString("ReturnItemsTitleKey", "Returns Items")

        // Cash is preselected before the user opens the dropdown.
        paymentType = "Cash"
        requireBinding().tvPaymentType.text =
            preferences.getString("CashPaymentKey", "Cash")

        requireBinding().imgCard.setImageResource(R.mipmap.cash)

        requireBinding().returnItemsLayout.setOnClickListener(this)


        returnItems = ArrayList()
        val bundle = arguments
        // Currency, order key, subtotal and paid amount are read only when the item list is
        // present. Otherwise the list stays empty and those fields keep their initial values.
        if (bundle != null) {
            if (bundle.getSerializable("returnItemList") != null) {
                returnItems =
                    bundle.getSerializable("returnItemList") as ArrayList<CartItem>
                currency = bundle.getString("selectedCurrency")
                orderPk = bundle.getString("orderPK")
                subTotal = bundle.getDouble("subTotal")
                paidAmount = bundle.getDouble("paidAmount")
            }
        }

        creditNoteId = "CRE-" + UUID.randomUUID()

        val currencyFormat = AllFunction.getCurrencyDetails(currency)

        // Loading with "ALL" fills taxList for the group-tax lookups that both tasks do later.
        taxList = TaxDetailStore().loadTaxes(requireActivity(), "ALL", "", "")

        val localRepo = LocalRepository(activity)
        // The repository is initialized before the image lookups below, and its cache is cleared
        // once the loop is done.
        localRepo.ensureInitialized()

        val loader = ProductDetailLoader()

        if (returnItems != null) {
            // Attach product details and images to every return item
            for (index in returnItems!!.indices) {
                val product = returnItems!![index]
                // Products are looked up by the line's product key, using an empty key when it is
                // null. Only the first match supplies the supplier code and the image.
                val products =
                    loader.loadProducts(requireActivity(), "", product.getProductPk() ?: "")

                product.setOriginalDetail(product.getDetail())
                if (products.size > 0) {
                    product.setSupplierCode(products[0].supplierCode)
                    val imagesList = localRepo.getImagesSafe(products[0].productId)
                    if (imagesList.isNotEmpty()) {
                        val imageInfo = imagesList[0]

                        // The first image is decoded only when its data has more than two bytes.
                        // Shorter data, null data or no image at all leaves the line without an
                        // image.
                        if (imageInfo.imageData != null && imageInfo.imageData!!.size > 2 && !String(
                                imageInfo.imageData!!
                            ).equals(
                                "",
                                true
                            )
                        ) {
                            product.setImage(AllFunction.decodeImage(imageInfo.imageData!!))
                        } else product.setImage(null)

                    } else product.setImage(null)

                } else {
                    // Products without details have no image
                    product.setSupplierCode("")
                    product.setImage(null)
                }
                // These snapshots, like the original detail above, record each line as it arrived,
                // before any quantity change or removal through the list.
                product.setOriginalQuantity(product.getQuantity())
                product.setOriginalSalePrice(product.getSalePrice())
                product.setOriginalDiscountPk(product.getDiscountPk())
                product.setOriginalDescription(product.getDescription())
                product.setOriginalTaxCodes(product.getTaxCodes())
                product.setCurrency(currency)
                product.setCurrencyName(currencyFormat[1])
                product.setCurrencySymbol(currencyFormat[0])
                // Update the list with the modified item
                returnItems!![index] = product
            }
        }

        // This runs before the adapter exists, so adapter?.hasRefusedQuantity() is null and only
        // an empty list can disable submitting at this point.
        updateSubmitState()

        localRepo.clearCache()


        // The remove and quantity callbacks below are how list edits reach the submit state and
        // the refund total.
        adapter = ReturnItemsAdapter(
            returnItems,
            priceFormat,
            quantityFormat,
            amountFormat,
            activity,
            object : ReturnItemsAdapter.OnItemRemoveListener {
                override fun onItemRemove(pk: String?, position: Int) {
                    // The position comes from the adapter. The list is shrunk first, then the view
                    // is refreshed, the submit state re-evaluated and the refund recomputed from
                    // the remaining lines.
                    returnItems!!.removeAt(position)
                    adapter!!.notifyDataSetChanged()
                    updateSubmitState()
                    CalculateTotalsTask().execute()

                    // The removed line's pk is broadcast under the action UPDATE_RETURN_ORDER.
                    // activity!! throws if the fragment is detached at that moment.
                    val intent = Intent("UPDATE_RETURN_ORDER")
                    intent.putExtra("pk", pk)
                    activity!!.sendBroadcast(intent)
                }

                // A changed quantity changes the refund.
                override fun onQuantityChange(position: Int) {
                    updateSubmitState()
                    CalculateTotalsTask().execute()
                }
            },
        )

        requireBinding().returnOrderRecyclerView.layoutManager = LinearLayoutManager(activity)
        requireBinding().returnOrderRecyclerView.addItemDecoration(SpacingDecoration(activity, true))


        requireBinding().returnOrderRecyclerView.adapter = adapter

        // Let the notes field scroll inside the scrolling parent
        requireBinding().edtNotes.setOnTouchListener { v, event ->

            if (v.id == R.id.edtNotes) {
                // While a finger is on the notes field, the parent is asked not to intercept the
                // gesture; on ACTION_UP interception is allowed again. Returning false leaves the
                // event for the field itself, so typing and cursor placement still work.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            false
        }

        // add payment type list
        val dashboardArrayList: ArrayList<ProductSummary> = ArrayList()
        // Display labels in a fixed order. Index 0 is cash, and each later index i pairs with
        // entry i - 1 of payment_types and of PAYMENT_IMAGES, so both must list the same methods
        // in this order after cash.
        val paymentArray: ArrayList<String> = ArrayList()

        paymentArray.add(resources.getString(R.string.cash))
        paymentArray.add(resources.getString(R.string.paypal_type))
        paymentArray.add(resources.getString(R.string.visa))
        paymentArray.add(resources.getString(R.string.discover))
        paymentArray.add(resources.getString(R.string.americanexpress))
        paymentArray.add(resources.getString(R.string.mastercard))
        paymentArray.add(resources.getString(R.string.maestro))
        paymentArray.add(resources.getString(R.string.SNC))
        paymentArray.add(resources.getString(R.string.paypalcheckout))
        paymentArray.add(resources.getString(R.string.braintree))
        paymentArray.add(resources.getString(R.string.stripe))
        paymentArray.add(resources.getString(R.string.venmo))
        paymentArray.add(resources.getString(R.string.upi))
        paymentArray.add(resources.getString(R.string.custom))
        paymentArray.add(resources.getString(R.string.google_pay))
        paymentArray.add(resources.getString(R.string.apple_pay))
        paymentArray.add(resources.getString(R.string.square))
        paymentArray.add(resources.getString(R.string.cash_app))
        paymentArray.add(resources.getString(R.string.knet))
        paymentArray.add(resources.getString(R.string.m_pesa))
        paymentArray.add(resources.getString(R.string.dbs_paylah))
        paymentArray.add(resources.getString(R.string.i_zettle))
        paymentArray.add(resources.getString(R.string.zelle))
        paymentArray.add(resources.getString(R.string.facebook_pay))
        paymentArray.add(resources.getString(R.string.sumup))
        paymentArray.add(resources.getString(R.string.razorpay))


        val paymentImage = ApiConstants.PAYMENT_IMAGES

        val staticPaymentArray = resources.getStringArray(R.array.payment_types)

        // Each ProductSummary serves as a menu row: name holds the key matched in
        // onPaymentTypeSelected, quantity holds the icon resource id and code holds the label
        // shown.
        for (i in paymentArray.indices) {
            val paymentType = ProductSummary()

            // Cash is built separately, with its own icon and a label that preferences can
            // override.
            if (i == 0) {
                paymentType.name = "Cash"
                paymentType.quantity = R.mipmap.cash
                paymentType.code =
                    preferences.getString("CashPaymentKey", "Cash")
                dashboardArrayList.add(paymentType)

            } else {

                // A Custom entry is listed only when a name is stored under the company id
                // followed by _6. With no such name, the entry is left out of the menu.
                if (staticPaymentArray[i - 1].equals(
                        "Custom",
                        ignoreCase = true
                    )
                ) {

                    val customModuleName = preferences.getString(AppConstants.COMPANY_ID_KEY, "")

                    val customPaymentName = preferences.getString(customModuleName + "_6", "")

                    if (!customPaymentName.equals("", true)) {
                        paymentType.name = staticPaymentArray[i - 1]
                        paymentType.quantity = paymentImage[i - 1]
                        paymentType.code = paymentArray[i]
                        dashboardArrayList.add(paymentType)
                    }

                } else {
                    paymentType.name = staticPaymentArray[i - 1]
                    paymentType.quantity = paymentImage[i - 1]
                    paymentType.code = paymentArray[i]
                    dashboardArrayList.add(paymentType)
                }

            }
        }

        // The adapter is built once from the filtered rows and reused by every popup.
        paymentAdapter = PaymentTypeAdapter(
            activity,
            R.layout.return_spinner_adapter_layout,
            R.id.textView,
            dashboardArrayList
        )

        requireBinding().layoutSpinner.setOnClickListener { view ->
            showPaymentPopup(dashboardArrayList, view)
        }

        // Calculate the refund total
        CalculateTotalsTask().execute()
    }

    /**
     * Submitting is disabled and dimmed to half opacity while there are no return items or a line's
     * quantity is refused, so neither an empty credit note nor a refused quantity is saved here.
     */
    private fun updateSubmitState() {
        if (returnItems == null || returnItems!!.size == 0 || adapter?.hasRefusedQuantity() == true) {
            requireBinding().returnItemsLayout.isEnabled = false
            requireBinding().returnItemsLayout.alpha = 0.5f
        } else {
            requireBinding().returnItemsLayout.isEnabled = true
            requireBinding().returnItemsLayout.alpha = 1f
        }
    }

    /**
     * Recomputes the refund from scratch on each run. For each line it adds price times quantity
     * to netAmount, adds the line's tax to invoiceTaxAmount and its discounts to
     * invoiceDiscountAmount, then sets refundAmount; onPostExecute shows the result.
     */
    inner class CalculateTotalsTask :
        BackgroundTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {

            // The totals are reset because each run starts over from the current list instead of
            // adjusting earlier results.
            refundAmount = 0.0
            netAmount = 0.0

            val productDiscounts: ArrayList<DiscountRecord>?

            var invoiceDiscountAmount = 0.0
            var invoiceTaxAmount = 0.0

            var productTaxAmount: Double
            var discountAmount: Double
            var taxAmount: Double

            val discountLoader = DiscountLoader()
            val taxLoader = UsedTaxLoader()
            val productDetailLoader = InvoiceDetailLoader()

            // Discounts recorded on the original order; only the first record is consulted for
            // each line below.
            productDiscounts = discountLoader.loadUsedDiscounts(activity, "1", orderPk)

            // The order's invoice details are loaded and the first entry is kept, so an empty
            // result makes [0] throw. The same object feeds the fallback discount and the save.
            val billingDetails =
                productDetailLoader.loadInvoiceDetails(activity, orderPk, "ONE", "", "", "", "", 0)

            orderDetails = billingDetails[0]

            // returnItems must be non-null here; setupViews assigns a list before starting any
            // run.
            val returnItemList = returnItems!!

            for (position in returnItemList.indices) {

                taxAmount = 0.0
                productTaxAmount = 0.0
                discountAmount = 0.0
                val productPrice = returnItemList[position].getSalePrice().toString()
                    .toDouble() * returnItemList[position].getQuantity().toString()
                    .toDouble()

                val price = returnItemList[position].getPrice().toString()
                // netAmount sums price times quantity; for example, price 12.5 and quantity 2 add
                // 25.
                netAmount += (price.toDouble() * returnItemList[position].getQuantity().toString()
                    .toDouble())

                val productTaxCode = returnItemList[position].getTaxCodes().toString()
                val taxArr: ArrayList<TaxModel> = ArrayList()

                // Lines without tax codes skip the tax block and contribute only to netAmount and
                // the discounts.
                if (!productTaxCode.equals(
                        "",
                        true
                    )
                ) {

                    val taxCodeList = AllFunction.splitTaxIds(productTaxCode)

                    val usedTaxList: ArrayList<TaxModel> = ArrayList()

                    for (taxID in taxCodeList.indices) {
                        // Each code is looked up among the taxes recorded on the original invoice.
                        // Only the first match is used, and codes with no match are dropped.
                        val usedTaxes = taxLoader.loadUsedTaxes(
                            requireActivity(), orderPk, "usedtaxtoinvoice", taxCodeList[taxID]
                        )
                        if (usedTaxes.size > 0) {
                            val tax = usedTaxes[0]
                            var model: TaxModel

                            model = TaxModel(
                                tax.getParentPK() ?: "",
                                tax.getTaxPK() ?: "",
                                tax.extraFour ?: "",
                                tax.extraThree?.toDouble() ?: 0.0,
                                tax.extraOne ?: "",
                                tax.extraTwo ?: "",
                                0.0,
                                0.0,
                                tax.extraFive ?: "",
                                null,
                                false,
                            )

                            usedTaxList.add(model)
                        }


                    }

                    // Group taxes are expanded into their component taxes
                    for (i in usedTaxList.indices) {

                        // A percentage of "G" marks a group tax, whose components come from
                        // getGroupTaxes using extra2 and taxList. A group whose extra2 is empty
                        // adds nothing.
                        if (usedTaxList[i].getPercentage() != "G") taxArr.add(usedTaxList[i])
                        else {

                            if (usedTaxList[i].getExtra2() != ""
                            ) {
                                val compTaxList = allFunction.getGroupTaxes(
                                    usedTaxList[i].getExtra2(),
                                    taxList,
                                    usedTaxList[i].getTaxType()
                                )
                                taxArr.addAll(compTaxList)
                            }
                        }
                    }

                    val jArr: ArrayList<TaxModel> = ArrayList()
                    for (i in taxArr.indices) {
                        if (taxArr[i].getTaxType() == "2" && taxArr[i].getTaxType() != "") jArr.add(
                            taxArr[i]
                        )
                    }

                    // kArr holds the taxes of type "2". Comparing its size with taxArr's picks one
                    // of the three methods below.
                    val kArr: java.util.ArrayList<TaxModel> = ArrayList()
                    for (i in taxArr.indices) {
                        if (taxArr[i].getTaxType() == "2" && taxArr[i].getTaxType() != "") kArr.add(
                            taxArr[i]
                        )
                    }


                    // First method: every tax is of type "2". This also covers a line with no
                    // matched taxes, since both sizes are then zero. Compound taxes (extra2 "1")
                    // take their percentage of the first value from calculateTaxBreakdown, the
                    // others take it of the line amount, and non-percentage taxes count as a flat
                    // amount; the results add up in taxAmount.
                    if (kArr.size == taxArr.size) {

                        discountAmount =
                            returnItemList[position].getPrice().toString().toDouble()*returnItemList[position].getQuantity().toString()
                                .toDouble()
                        val priceTaxDetail = allFunction.calculateTaxBreakdown(taxArr)
                        val priceTax = priceTaxDetail[0]
                        val baseAmount = priceTaxDetail[1]

                        for (index in taxArr.indices) {

                            if (taxArr[index].getExtra2() == "1") {
                                if (taxArr[index].getPercentage() == "P") {
                                    productTaxAmount =
                                        priceTax * taxArr[index].getPercentageDec() / 100
                                } else {
                                    productTaxAmount = taxArr[index].getPercentageDec()
                                }
                            } else {
                                if (taxArr[index].getPercentage() == "P") {
                                    productTaxAmount =
                                        discountAmount * taxArr[index].getPercentageDec() / 100
                                } else {
                                    productTaxAmount = taxArr[index].getPercentageDec()
                                }
                            }

                            taxAmount += productTaxAmount
                        }

                    } else if (taxArr.size - kArr.size == taxArr.size) {

                        // Second method, for when at least one tax exists and none is of type "2".
                        // Taxes apply in list order to the line amount, and a compound tax also
                        // covers the tax just computed. For a 20 line with 10 percent and then a
                        // compound 5 percent, the taxes are 2 and (20 + 2) * 5 / 100 = 1.1, so 3.1
                        // is added to invoiceTaxAmount.
                        discountAmount =
                            returnItemList[position].getPrice().toString().toDouble() * returnItemList[position].getQuantity().toString().toDouble()
                        var lastTaxAmount = 0.0

                        for (index1 in taxArr.indices) {
                            // Compound taxes apply on top of the previous tax amount
                            val baseAmount = if (taxArr[index1].getExtra2() == "1") {
                                discountAmount + lastTaxAmount
                            } else discountAmount

                            // An empty or "P" percentage is a rate; any other value is a flat
                            // amount taken as it is.
                            if (taxArr[index1].getPercentage() == "" || taxArr[index1].getPercentage() == "P") {
                                lastTaxAmount =
                                    baseAmount * taxArr[index1].getPercentageDec() / 100
                            } else {
                                lastTaxAmount = taxArr[index1].getPercentageDec()
                            }

                            invoiceTaxAmount += lastTaxAmount
                        }
                    } else {

                        // Third method, for a mix of type "2" and other taxes. A null price
                        // becomes "" and fails to parse, which throws NumberFormatException.
                        discountAmount =
                            (returnItemList[position].getPrice()
                                ?: "").toDouble()*returnItemList[position].getQuantity().toString()
                                .toDouble()
                        val basePrice = discountAmount
                        val taxRates = taxArr.filter {
                            it.getPercentage() == "P"
                        }
                            .map { it.getPercentageDec() }
                        val totalTaxRate = taxRates.sum() // Sum of tax rates
                        // The percentage rates are treated as already included in the line amount.
                        // For a 110 line with one 10 percent rate, this gives 110 * 10 / 110 = 10.
                        taxAmount = basePrice * totalTaxRate / (100 + totalTaxRate)
                        val taxRateList = taxArr.filter {
                            it.getPercentage() == "P"
                        }
                            .map { it.getPercentageDec() }
                        val taxRateSum = taxRateList.sum() // Sum of tax rates
                        taxAmount += taxRateSum

                        for (i in taxArr.indices) {
                            if (taxArr[i].getTaxType() == "2" && taxArr[i].getTaxType() != "") {
                                if (taxArr[i].getPercentage() == "P") {
                                    productTaxAmount =
                                        taxArr[i].getPercentageDec()
                                } else {
                                    productTaxAmount = taxArr[i].getPercentageDec()
                                }
                            }
                        }

                        //tax amount exclusive
                        val exclusivePrice: Double = discountAmount - taxAmount
                        // Only taxes of type "1" or with an empty type are charged here. Each is
                        // charged on exclusivePrice, which is the line amount less taxAmount, and
                        // non-percentage values count as flat amounts.
                        for (i in taxArr.indices) {

                            if (taxArr[i].getTaxType() != "1" && taxArr[i].getTaxType() != "") continue

                            if (taxArr[i].getPercentage() != "" && taxArr[i].getPercentage() != "P") {
                                productTaxAmount = taxArr[i].getPercentageDec()
                            } else {
                                productTaxAmount =
                                    taxArr[i].getPercentageDec() * exclusivePrice / 100
                            }

                            invoiceTaxAmount += productTaxAmount
                        }
                    }
                }

                // The line's discount key is resolved through DiscountLoader.loadTaxes; a null or
                // empty key means the line has no discount of its own.
                val productTax = returnItemList[position].getDiscountPk()

                if (productTax != null) {

                    if (!productTax.equals("", true)) {

                        var taxPer = 0.0

                        // Indexing with [0] requires at least one record for a non-empty key, or
                        // it throws.
                        val orderTax = discountLoader.loadTaxes(activity, productTax)[0]

                        // A note of "1" makes subtitle a percentage of price times quantity, so 5
                        // on a 40 line gives 2. Otherwise a non-null subtitle is taken as a flat
                        // amount.
                        taxPer = if (orderTax.note.equals("1", true)) {

                            val rate = if (orderTax.subtitle != null) orderTax.subtitle!!.toDouble() else 0.0
                            returnItemList[position].getPrice().toString().toDouble() * returnItemList[position].getQuantity().toString()
                                .toDouble() * rate / 100
                        } else {
                            if (orderTax.subtitle != null) orderTax.subtitle!!.toDouble()
                            else returnItemList[position].getPrice().toDouble() * (returnItemList[position].getQuantity().toString()).toDouble() * 0.0 / productPrice
                        }

                        invoiceDiscountAmount += taxPer


                    }
                }

                val itemAmount = returnItemList[position].getPrice().toString()
                    .toDouble() * returnItemList[position].getQuantity().toString().toDouble()

                var discount_value: Double

                if (productDiscounts.size > 0) {
                    val productDiscount = productDiscounts[0]
                    if (productDiscount.discountType.equals(
                            "1",
                            true
                        )
                    ) // % based
                        discount_value =
                            itemAmount * (productDiscount.discountValue?.toDouble()
                                ?: 0.0) / 100
                    else  // $ amount
                        discount_value =
                            (productDiscount.discountValue?.toDouble()
                                ?: 0.0) * itemAmount / subTotal
                } else {

                    // Without a recorded discount, the invoice's own fields are used. layout must
                    // be non-null, and a first character of "P" means percent; notes holds the
                    // input number, and empty or null notes give 0.
                    val discountType = orderDetails!!.layout!!
                    var inputAmount = 0.0
                    if (orderDetails!!.notes != null) {
                        inputAmount =
                            (if (!orderDetails!!.notes.equals(
                                    "",
                                    true
                                )
                            ) orderDetails!!.notes!!.toDouble() else 0.0)
                    }

                    // An empty layout keeps the input amount as it is, a flat discount added for
                    // each line.
                    discount_value = inputAmount

                    if (discountType.length > 0) {
                        if (discountType[0].toString() == "P") {
                            discount_value = itemAmount * inputAmount / 100
                        } else {
                            discount_value = inputAmount * itemAmount / subTotal
                        }
                    }
                }

                // Zero and negative discount values are not added.
                if (discount_value > 0.0) invoiceDiscountAmount += discount_value


            }

            netAmount = netAmount - invoiceDiscountAmount
            // As an example, two lines worth 60 and 40 with a 10 percent discount give net 90, and
            // 9 of invoice tax makes the refund 99, rounded to the amount's decimals as it is paid out.
            refundAmount = AllFunction.getAmount(netAmount + invoiceTaxAmount, amountFormat).toDouble()


            return null
        }

        /**
         * Runs after doInBackground and writes the formatted refund, with the currency symbol,
         * into tvAmountPaid.
         */
        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)

            val currencyFormat = AllFunction.getCurrencyDetails(currency)
            val unitAmount = AllFunction.formatAmount(
                refundAmount.toString(),
                "",
                false,
                false,
                currencyFormat[0],
                true,
                "",
                amountFormat,
                quantityFormat,
                priceFormat
            )

            requireBinding().tvAmountPaid.text =
                unitAmount
        }
    }


    /**
     * Writes the credit note in doInBackground while a progress dialog is shown, then closes the
     * screen in onPostExecute.
     */
    inner class SaveReturnTask :
        BackgroundTask<Void?, Void?, Void?>() {
        private var progressDialog: ProgressDialog? = null
        /**
         * The dialog is not cancelable, so the back key cannot dismiss it while records are being
         * written.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(activity)
            progressDialog!!.setMessage("Please Wait...")
            progressDialog!!.setTitle("")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()


            AllFunction.styleProgressDialog(activity, progressDialog)
        }

        override fun doInBackground(vararg params: Void?): Void? {


            // The service is initialized before any write, and its cache is cleared after the last
            // one.
            val syncDataService = SyncDataService(activity)
            syncDataService.ensureInitialized()

            var productTaxType: String
            var productTaxPercent: String
            val discountLoader = DiscountLoader()

            // One timestamp is shared by every item line, the payment line and the credit note, so
            // all records of one save carry the same time.
            val timeStamp = Calendar.getInstance().timeInMillis.toString()
            // Each return line becomes one item line under a new ITEM- key, followed by its used
            // taxes, its tax details and its discount key.
            val returnItemList = returnItems!!
            for (i in returnItemList.indices) {

                val itemId = "ITEM-" + UUID.randomUUID()

                val productTaxId = returnItemList[i].getDiscountPk()

                // The discount key decides the item line's type and percent. A note of "1" gives
                // type "1" and any other note gives "0"; an empty subtitle becomes "0", and a null
                // one becomes "" through ?:. A null or empty key, or no record for it, falls back
                // to type "1" and percent "0".
                if (productTaxId != null) {

                    if (!productTaxId.equals("", true)) {

                        val productTax = discountLoader.loadTaxes(activity, productTaxId)

                        if (productTax.size > 0) {
                            val productTaxModel = productTax[0]

                            productTaxType =
                                if (productTaxModel.note.equals("1", true)) "1" else "0"
                            productTaxPercent =
                                if (productTaxModel.subtitle.equals("", true)) {
                                    "0"
                                } else productTaxModel.subtitle ?: ""


                        } else {

                            productTaxType = "1"
                            productTaxPercent = "0"

                        }

                    } else {

                        productTaxType = "1"
                        productTaxPercent = "0"

                    }
                } else {

                    productTaxType = "1"
                    productTaxPercent = "0"

                }

                // getQuantity() must be non-null, and price and quantity must parse as numbers.
                // For example, 12.5 and 2 give 25.0, which is sent as text.
                val lineTotal =
                    returnItemList[i].getPrice().toDouble() * returnItemList[i].getQuantity()!!.toDouble()

                // The line's index i, product key, quantity, price, description and name are
                // written together with the credit note key and the current user.
                syncDataService.saveItemLine(
                    itemId,
                    1,
                    1,
                    i,
                    productTaxType,
                    "",
                    "",
                    returnItemList[i].getProductPk(),
                    productTaxPercent,
                    returnItemList[i].getQuantity(),
                    lineTotal.toString(),
                    returnItemList[i].getPrice().toString(),
                    returnItemList[i].getDescription(),
                    creditNoteId,
                    returnItemList[i].getItemName(),
                    preferences.getString("current_user_id", ""),
                    AppConstants.DEVICE_TYPE,
                    timeStamp.toLong(),
                    false,
                    "",
                    "",
                    0,
                    0,
                    0.0,
                    "",
                    "",
                    0.0
                )

                // Tax codes are resolved against the original invoice again, with the same lookup
                // as in CalculateTotalsTask, because the totals run keeps no per-line tax list.
                val taxCodeList = AllFunction.splitTaxIds(
                    returnItemList[i].getTaxCodes().toString()
                )

                val taxLoader = UsedTaxLoader()

                val usedTaxList = ArrayList<TaxModel>()

                for (taxID in taxCodeList.indices) {

                    val usedTaxes = taxLoader.loadUsedTaxes(
                        requireActivity(), orderPk, "usedtaxtoinvoice", taxCodeList[taxID]
                    )
                    if (usedTaxes.size > 0) {
                        val tax = usedTaxes[0]
                        var model: TaxModel

                        model = TaxModel(
                            tax.getParentPK() ?: "",
                            tax.getTaxPK() ?: "",
                            tax.extraFour ?: "",
                            tax.extraThree?.toDouble() ?: 0.0,
                            tax.extraOne ?: "",
                            tax.extraTwo ?: "",
                            0.0,
                            0.0,
                            tax.extraFive ?: "",
                            null,
                            false,
                        )

                        usedTaxList.add(model)
                    }
                }

                val taxPkList: ArrayList<String> = ArrayList()

                val selectedTaxCodeArray = JSONArray()


                // This i shadows the line index; inside this loop it indexes usedTaxList. Every
                // used tax's parent key goes into selectedTaxCodeArray, while taxPkList gets
                // either that key or, for a group tax, the keys of its components.
                for (i in usedTaxList.indices) {

                    selectedTaxCodeArray.put(usedTaxList[i].getParentTaxPk())

                    if (usedTaxList[i].getPercentage() != "G") taxPkList.add(usedTaxList[i].getParentTaxPk())
                    else {

                        // Components are expanded only when extra2 is non-empty and longer than
                        // five characters. taxList!! requires the load done in setupViews.
                        if (usedTaxList[i].getExtra2() != "" && usedTaxList[i].getExtra2().length > 5) {
                            val compTaxList = allFunction.getGroupTaxes(
                                usedTaxList[i].getExtra2(),
                                taxList!!,
                                usedTaxList[i].getTaxType()
                            )!!

                            // Store every component of a group tax
                            compTaxList.forEach { tax ->
                                taxPkList.add(tax.getParentTaxPk())

                                // Each component gets its own UTAX- record on the credit note.
                                // current_user_id must hold a number, because toInt() throws on
                                // any other text.
                                syncDataService.insertUsedTaxRecord(
                                    "UTAX-" + UUID.randomUUID(),
                                    "",
                                    preferences.getString(AppConstants.COMPANY_ID_KEY, "1"),
                                    creditNoteId,
                                    "",
                                    "",
                                    "",
                                    tax.getParentTaxPk(),
                                    tax.getPercentageDec(),
                                    tax.getTaxName(),
                                    tax.getPercentage(),
                                    tax.getTaxType(),
                                    "",
                                    Calendar.getInstance().timeInMillis.toString(),
                                    preferences.getString("current_user_id", "0")!!
                                        .toInt(),
                                    Calendar.getInstance().timeInMillis,
                                    Calendar.getInstance().timeInMillis.toString(),
                                    0,
                                    false,
                                    "",
                                    "",
                                    0,
                                    0,
                                    tax.getTotal(),
                                    tax.getTaxOnAmount()
                                )
                            }

                        }
                    }

                    // A used tax that already has a key is first passed to updateActivity with 4
                    // and the credit note key. It then gets a fresh UTAX- key, so the record
                    // inserted below never reuses the original invoice's key.
                    if (usedTaxList[i].getTaxPk() != "") {
                        syncDataService.updateActivity(
                            4,
                            usedTaxList[i].getTaxPk(),
                            creditNoteId
                        )
                        usedTaxList.get(i).setTaxPk("")
                    }
                    usedTaxList[i].setTaxPk("UTAX-" + UUID.randomUUID())

                    // The used tax itself is recorded even when it is a group, after its
                    // components, and it keeps its extra2 value.
                    syncDataService.insertUsedTaxRecord(
                        usedTaxList[i].getTaxPk(),
                        "",
                        preferences.getString(AppConstants.COMPANY_ID_KEY, "1"),
                        creditNoteId,
                        "",
                        "",
                        "",
                        usedTaxList[i].getParentTaxPk(),
                        usedTaxList[i].getPercentageDec(),
                        usedTaxList[i].getTaxName(),
                        usedTaxList[i].getPercentage(),
                        usedTaxList[i].getTaxType(),
                        "",
                        Calendar.getInstance().timeInMillis.toString(),
                        preferences.getString("current_user_id", "0")!!
                            .toInt(),
                        Calendar.getInstance().timeInMillis,
                        Calendar.getInstance().timeInMillis.toString(),
                        0,
                        false,
                        usedTaxList[i].getExtra2(),
                        "",
                        0,
                        0,
                        usedTaxList[i].getTotal(), usedTaxList[i].getTaxOnAmount()
                    )
                }
                // update tax details to credit note item

                val taxDetails = JSONObject()
                var taxInfo = ""

                // With no matched taxes, taxInfo stays empty. Otherwise it holds the parent keys
                // under Tax1 and the type of the first used tax.
                if (selectedTaxCodeArray.length() > 0) {
                    taxDetails.put("Tax1", selectedTaxCodeArray)
                    taxDetails.put("taxType", usedTaxList[0].getTaxType())
                    taxInfo = taxDetails.toString()
                }

                // taxPkList goes as its toString() form; updateDocumentFields keeps it comma-joined ("a,b").
                syncDataService.updateDocumentFields(
                    itemId, taxPkList.toString(),
                    taxInfo
                )

                // The discount key is attached to the item line only when it is non-empty.
                if (productTaxId != null) {
                    if (!productTaxId.equals("", true)) {
                        syncDataService.updateSettingValue(
                            itemId,
                            productTaxId
                        )
                    }
                }

            }

            // After all lines, one payment line records the refund against the credit note.
            val paymentsPk = "PAY-" + UUID.randomUUID()

            // These locals shadow the fields of the same names. The payment line uses the
            // service's default currency and the last computed refund, while the credit note below
            // uses the order's currency.
            val currency = syncDataService.defaultCurrency
            val paidAmount = refundAmount

            // binding!! requires the view to still exist when the save runs. The trimmed notes
            // text becomes the payment line's note.
            val note = binding!!.edtNotes.text.toString().trim()

            syncDataService.saveCreditNoteLine(
                paymentsPk,
                1,
                1,
                timeStamp,
                paidAmount,
                note,
                "Credit Notes",
                creditNoteId,
                preferences.getString("current_user_id", ""),
                AppConstants.DEVICE_TYPE,
                timeStamp.toLong(),
                false,
                currency,
                orderPk,
                orderDetails!!.address, 0, 0
            )

            syncDataService.updateActivityState(paymentsPk, 1, false, 0, 0)

            // The credit note number is generated after the payment line is stored and is passed
            // to saveCreditNote.
            val paymentId = syncDataService.generateCreditNoteNumber("0")

            val timeInMillis = Calendar.getInstance().timeInMillis

            // The header repeats refundAmount in several amount slots and also stores netAmount,
            // the order's address, extraJson and currency, the applied status string and "active".
            syncDataService.saveCreditNote(
                creditNoteId,
                1,
                1,
                1,
                1,
                0,
                orderDetails!!.address,
                "",
                timeStamp,
                refundAmount,
                refundAmount,
                0.toDouble(),
                netAmount,
                refundAmount,
                "",
                "",
                "", "", "", "",
                orderDetails!!.extraJson,
                resources.getString(R.string.applied),
                "", paymentId, "",
                orderDetails!!.currency,
                "",
                "active",
                "",
                "",
                "", "",
                preferences.getString("current_user_id", ""),
                AppConstants.DEVICE_TYPE,
                timeStamp.toLong(), false, timeInMillis, timeInMillis, 0, 0.0, 0.0, 0.0, 0
            )

            syncDataService.clearCache()

            return null
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)

            // After the save, the dialog is closed, the keyboard hidden and the host activity
            // finished with RESULT_OK and an empty intent, so the caller receives that result.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }

            AllFunction.hideKeyboard(activity)
            activity!!.setResult(Activity.RESULT_OK, Intent())
            activity!!.finish()
        }
    }


    private fun showPaymentPopup(dashboardArrayList: ArrayList<ProductSummary>, view: View) {
        // Returns early while a popup is showing, so repeated taps do not stack windows.
        if (popupWindow != null && popupWindow!!.isShowing) return

        val inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.stock_vendor_list_popup, null)
        val vendorList = popupView.findViewById<ListView>(R.id.vendorList)

        vendorList.adapter = paymentAdapter

        // Calculate the maximum width based on content
        val listAdapter = vendorList.adapter
        var maxWidth = 0

        // Each row is measured with unspecified width and height to find the widest one, and the
        // popup is made exactly that wide so no label is clipped.
        for (i in 0 until dashboardArrayList.size) {
            val listItem = listAdapter.getView(i, null, vendorList)
            listItem.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED,
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            if (listItem.measuredWidth > maxWidth) {
                maxWidth = listItem.measuredWidth
            }
        }

        // Each call replaces the field with a new PopupWindow, so onDetach and
        // onPaymentTypeSelected act on the latest one.
        popupWindow = PopupWindow(
            popupView,
            maxWidth,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )

        popupWindow!!.elevation = 15f
        popupWindow!!.isOutsideTouchable = true

        vendorList.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onPaymentTypeSelected(parent, view, position, id)
            }

        // It drops below layoutSpinner, the same view whose click opens it.
        popupWindow!!.showAsDropDown(binding!!.layoutSpinner)
    }

    private fun onPaymentTypeSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        // The row's name is matched exactly, case included, against fixed keys, and each match
        // sets paymentType, the card icon and the label. A name with no branch, such as the Custom
        // entry, changes nothing, but the popup is still dismissed.
        val selectedDashboardItem = parent.getItemAtPosition(position) as
                ProductSummary
        val itemId = selectedDashboardItem.name
        when (itemId) {
            "apple pay" -> {
                paymentType = resources.getString(R.string.apple_pay)
                requireBinding().imgCard.setImageResource(R.drawable.apple_pay)
                requireBinding().tvPaymentType.text = resources.getString(R.string.apple_pay)
            }

            "mastercard" -> {
                paymentType = resources.getString(R.string.mastercard)
                requireBinding().imgCard.setImageResource(R.drawable.mastercard)
                requireBinding().tvPaymentType.text = resources.getString(R.string.mastercard)
            }

            "google pay" -> {
                paymentType = resources.getString(R.string.google_pay)
                requireBinding().imgCard.setImageResource(R.drawable.google_pay)
                requireBinding().tvPaymentType.text = resources.getString(R.string.google_pay)
            }

            "m_pesa" -> {
                paymentType = resources.getString(R.string.m_pesa)
                requireBinding().imgCard.setImageResource(R.drawable.m_pesa)
                requireBinding().tvPaymentType.text = resources.getString(R.string.m_pesa)
            }

            "paypal" -> {
                paymentType = resources.getString(R.string.paypal_type)
                requireBinding().imgCard.setImageResource(R.drawable.paypal)
                requireBinding().tvPaymentType.text = resources.getString(R.string.paypal_type)
            }

            "braintree" -> {
                paymentType = resources.getString(R.string.braintree)
                requireBinding().imgCard.setImageResource(R.drawable.braintree)
                requireBinding().tvPaymentType.text = resources.getString(R.string.braintree)
            }

            "square" -> {
                paymentType = resources.getString(R.string.square)
                requireBinding().imgCard.setImageResource(R.drawable.square)
                requireBinding().tvPaymentType.text = resources.getString(R.string.square)
            }

            "stripe" -> {
                paymentType = resources.getString(R.string.stripe)
                requireBinding().imgCard.setImageResource(R.drawable.stripe)
                requireBinding().tvPaymentType.text = resources.getString(R.string.stripe)
            }

            "americanexpress" -> {
                paymentType = resources.getString(R.string.americanexpress)
                requireBinding().imgCard.setImageResource(R.drawable.aec)
                requireBinding().tvPaymentType.text = resources.getString(R.string.americanexpress)
            }

            "facebook_pay" -> {
                paymentType = resources.getString(R.string.facebook_pay)
                requireBinding().imgCard.setImageResource(R.drawable.zelle)
                requireBinding().tvPaymentType.text = resources.getString(R.string.facebook_pay)
            }

            "SNC" -> {
                paymentType = resources.getString(R.string.SNC)
                requireBinding().imgCard.setImageResource(R.drawable.snc)
                requireBinding().tvPaymentType.text = resources.getString(R.string.SNC)
            }

            "upi" -> {
                paymentType = resources.getString(R.string.upi)
                requireBinding().imgCard.setImageResource(R.drawable.upi)
                requireBinding().tvPaymentType.text = resources.getString(R.string.upi)
            }

            "Cash" -> {
                paymentType = resources.getString(R.string.cash)
                requireBinding().imgCard.setImageResource(R.drawable.cash)
                requireBinding().tvPaymentType.text = resources.getString(R.string.cash)
            }

            "knet" -> {
                paymentType = resources.getString(R.string.knet)
                requireBinding().imgCard.setImageResource(R.drawable.knet)
                requireBinding().tvPaymentType.text = resources.getString(R.string.knet)
            }

            "visa" -> {
                paymentType = resources.getString(R.string.visa)
                requireBinding().imgCard.setImageResource(R.drawable.visa)
                requireBinding().tvPaymentType.text = resources.getString(R.string.visa)
            }


            "cash_app" -> {
                paymentType = resources.getString(R.string.cash_app)
                requireBinding().imgCard.setImageResource(R.drawable.cash_app)
                requireBinding().tvPaymentType.text = resources.getString(R.string.cash_app)
            }

            "sumup" -> {
                paymentType = resources.getString(R.string.sumup)
                requireBinding().imgCard.setImageResource(R.drawable.zelle)
                requireBinding().tvPaymentType.text = resources.getString(R.string.sumup)
            }

            "venmo" -> {
                paymentType = resources.getString(R.string.venmo)
                requireBinding().imgCard.setImageResource(R.drawable.venmo)
                requireBinding().tvPaymentType.text = resources.getString(R.string.venmo)
            }

            "zelle" -> {
                paymentType = resources.getString(R.string.zelle)
                requireBinding().imgCard.setImageResource(R.drawable.zelle)
                requireBinding().tvPaymentType.text = resources.getString(R.string.zelle)
            }

            "discover" -> {
                paymentType = resources.getString(R.string.discover)
                requireBinding().imgCard.setImageResource(R.drawable.discover)
                requireBinding().tvPaymentType.text = resources.getString(R.string.discover)
            }

            "i_zettle" -> {
                paymentType = resources.getString(R.string.i_zettle)
                requireBinding().imgCard.setImageResource(R.drawable.zelle)
                requireBinding().tvPaymentType.text = resources.getString(R.string.i_zettle)
            }

            "razorpay" -> {
                paymentType = resources.getString(R.string.razorpay)
                requireBinding().imgCard.setImageResource(R.drawable.zelle)
                requireBinding().tvPaymentType.text = resources.getString(R.string.razorpay)
            }

            "maestro" -> {
                paymentType = resources.getString(R.string.maestro)
                requireBinding().imgCard.setImageResource(R.drawable.maestro)
                requireBinding().tvPaymentType.text = resources.getString(R.string.maestro)
            }


            "dbs_paylah" -> {
                paymentType = resources.getString(R.string.dbs_paylah)
                requireBinding().imgCard.setImageResource(R.drawable.zelle)
                requireBinding().tvPaymentType.text = resources.getString(R.string.dbs_paylah)
            }

            "paypalcheckout" -> {
                paymentType = resources.getString(R.string.paypalcheckout)
                requireBinding().imgCard.setImageResource(R.drawable.paypalcheckout)
                requireBinding().tvPaymentType.text = resources.getString(R.string.paypalcheckout)
            }
        }
        popupWindow!!.dismiss()

    }

    override fun onClick(v: View) {
        if (v.id == R.id.returnItemsLayout && v.isEnabled) {
            // The save runs only from the submit layout, which updateSubmitState keeps disabled
            // while the list is empty or a line's quantity is refused.
            SaveReturnTask().execute()
        }
    }
}
