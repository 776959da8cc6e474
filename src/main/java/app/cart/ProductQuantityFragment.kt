/*
 * Shows one cart line's quantity, discount and taxes and reports each change to the hosting
 * activity, which must implement DiscountSelectionHost. initViews reads the CartItem from the
 * "product_map" argument and takes the step for the plus and minus buttons from the matching
 * product's description. It also marks the line's taxes as selected, toggling each on the host,
 * and fills in the quantity without notifying. After that, every typed or stepped quantity goes to
 * the host through setQuantity, and showDiscountDetails displays a discount passed in from
 * outside.
 */
package app.cart

import app.adapter.TaxAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DiscountItem
import com.evdedor.classes.ProductDetail
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.classes.TaxDetailStore
import com.evdedor.classes.TaxRecord
import com.evdedor.miandroid.R
import constants.AppConstants
import app.binding.DiscountTaxFragmentBinding
import app.db.LocalRepository
import app.db.SyncDataService
import java.util.Locale
import app.model.CartItem
import com.evdedor.orderdialogs.DiscountSelectionHost

class ProductQuantityFragment : QrScannerFragment(), View.OnClickListener, TextWatcher {
    private var binding: DiscountTaxFragmentBinding? = null
    private var adapter: TaxAdapter? = null
    /**
     * The cart line being edited. initViews assumes it was passed in the arguments.
     */
    private var productMap: CartItem? = null
    private var currency: String? = null
    private lateinit var parcelableProductDetailArrayList: ArrayList<ProductDetail>
    private var itemList: ArrayList<TaxRecord> = ArrayList<TaxRecord>()
    /**
     * Set while initViews fills the quantity field from code, so that change does not reach the
     * host.
     */
    private var ignoreTextChange = false
    /**
     * Step for the plus and minus buttons, read from the matching product's description. It stays
     * 0.0 when no product matches, and the buttons then change nothing.
     */
    private var discountValue = 0.0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen adds no options menu.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout via ViewBinding.
        binding = DiscountTaxFragmentBinding.inflate(inflater, container, false)
        return binding!!.root as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding!!.quantityHeader!!.text = preferences.getString("QuantityKey", "Quantity")
        binding!!.discountHeader!!.text = preferences.getString("DiscountKey", "Discount")
        binding!!.taxHeader!!.text = preferences.getString("TaxKey", "Tax")
        val allFunction = AllFunction(getActivity())

        val bundle = this.arguments
        if (bundle != null) {
            if (bundle.getSerializable("product_map") != null) {
                productMap = bundle.getSerializable("product_map") as CartItem?
                currency = bundle.getString("currency")
            }
        }

        val loader = ProductDetailLoader()
        parcelableProductDetailArrayList = ArrayList()

        val syncDataService: LocalRepository = SyncDataService(getActivity())
        syncDataService.ensureInitialized()
        // Every product is loaded only to find the one whose id equals the line's productPk.
        parcelableProductDetailArrayList = loader.loadProducts(this.requireActivity(), "ALL", "position")
        syncDataService.clearCache()

        for (productDetail in parcelableProductDetailArrayList) {
            if (productDetail.productId == productMap?.productPk) {
                discountValue = productDetail.description.toDouble()
            }
        }

        binding!!.subQuantityImage!!.setOnClickListener(this)
        binding!!.addQuantityImage!!.setOnClickListener(this)
        binding!!.discountLayout!!.setOnClickListener(this)
        binding!!.quantityValue!!.addTextChangedListener(this)
        // A 4 px line goes under editLayout with a quarter of the screen width as each side
        // margin, so on a 1080 px screen it spans the middle 540 px. editLayout gets one fifteenth
        // of the width, 72 px there, as side padding.
        val screenWidth = AllFunction.getScreenSize(this.requireActivity())[0]
        val leftMargin = screenWidth / 4
        val rightMargin = leftMargin

        val topMargin = 30
        val bottomMargin = 0

        val params = RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 4)
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)

        params.addRule(RelativeLayout.BELOW, R.id.editLayout)
        binding!!.manualView!!.setLayoutParams(params)


        val newWidth = screenWidth / 15
        val leftPaddingToSet = newWidth
        val rightPaddingToSet = newWidth
        binding!!.editLayout!!.setPadding(leftPaddingToSet, 0, rightPaddingToSet, 0)

        val taxDetailStore = TaxDetailStore()
        // Every tax is listed. Those in the line's taxIds start selected and are toggled on the
        // host, so the host's selection begins with the line's own taxes. With taxIds null, no
        // flag is changed.
        itemList = taxDetailStore.loadTaxes(this.requireActivity(), "ALL", "","")
        if (productMap!!.taxIds != null) {
            val selectedTax = AllFunction.splitToList(productMap!!.taxIds)
            for (i in itemList.indices) {
                if (selectedTax.contains(itemList.get(i).primaryKey)) {
                    itemList.get(i).isSelected = true

                    (this.activity as DiscountSelectionHost?)!!.toggleTax(itemList.get(i).primaryKey ?: "")
                } else itemList.get(i).isSelected = false
            }
        }

        // A tap on a tax passes its primary key to the host's toggleTax.
        adapter = TaxAdapter(this.requireActivity(), itemList, primaryTitle, secondaryTitle, tertiaryTitle, object : TaxAdapter.ItemClickListener {
            override fun onItemClick(primaryKey: String?) {
                (activity as DiscountSelectionHost?)!!.toggleTax(primaryKey!!)
            }
        })

        binding!!.taxRecycler!!.setLayoutManager(LinearLayoutManager(activity))
        binding!!.taxRecycler!!.addItemDecoration(DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL))
        binding!!.taxRecycler!!.adapter = adapter


        if (itemList.size > 0) {
            binding!!.taxHeader!!.visibility = View.VISIBLE
            binding!!.thirdDivider!!.visibility = View.VISIBLE
        } else {
            binding!!.taxHeader!!.visibility = View.GONE
            binding!!.thirdDivider!!.visibility = View.GONE
        }


        // Suppress quantity callbacks while the initial value is set.
        ignoreTextChange = true

        // If the quantity cannot be parsed or formatted, the field stays as it was and no error is
        // shown.
        try {
            binding!!.quantityValue!!.setText(AllFunction.formatDecimal(productMap!!.quantity!!.toDouble(), primaryTitle, secondaryTitle, tertiaryTitle))
        } catch (e: Exception) {
        }
        ignoreTextChange = false


        binding!!.quantityValue!!.clearFocus()
    }

    fun showDiscountDetails(parcelableDiscountDetails: DiscountItem) {
        if ((activity as DiscountSelectionHost?)!!.selectedDiscounts!!.size == 0) {
            binding!!.discountName!!.text = preferences.getString("AddItemDiscountKey", "Add item discount")

            binding!!.discountValue!!.text = ""
            binding!!.discountValue!!.visibility = View.GONE
        } else {
            binding!!.discountName!!.text = parcelableDiscountDetails.value
            binding!!.discountValue!!.visibility = View.VISIBLE


            if (parcelableDiscountDetails.note.equals(
                    "1", ignoreCase = true)
            ) {
                binding!!.discountValue!!.text = AllFunction.formatNumber(parcelableDiscountDetails.subtitle, primaryTitle, secondaryTitle, tertiaryTitle) + "%"
            } else {
                binding!!.discountValue!!.text = String.format("-%s",
                    AllFunction.formatAmount(parcelableDiscountDetails.subtitle, "", false, false, AppConstants.DISCOUNT_FORMAT, true, "", primaryTitle, secondaryTitle, tertiaryTitle))
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgSubQuantity -> {
                val priceFormat = Locale(secondaryTitle, tertiaryTitle)
                // The field text is parsed in the locale built from secondaryTitle and
                // tertiaryTitle.
                val totalValue = AllFunction.parseLocalizedNumber(priceFormat, binding!!.quantityValue!!.text.toString())


                // Subtracts one step. The result stops at zero, so a quantity of 1 with a step
                // of 2 becomes 0.
                val newQuantity = maxOf(totalValue - discountValue, 0.0)
                // setText also triggers onTextChanged, which passes the parsed value to the host.
                // The call below then sends newQuantity as Double text, such as "3.0".
                binding!!.quantityValue!!.setText(AllFunction.formatDecimal(
                    newQuantity, primaryTitle, secondaryTitle, tertiaryTitle))
                binding!!.quantityValue!!.setSelection(binding!!.quantityValue!!.text.length)

                (activity as DiscountSelectionHost?)!!.setQuantity(newQuantity.toString())
            }

            R.id.imgAddQuantity -> {
                val priceFormat = Locale(secondaryTitle, tertiaryTitle)
                val totalValue = AllFunction.parseLocalizedNumber(priceFormat, binding!!.quantityValue!!.text.toString())


                // Adds one step, so 2 with a step of 1.5 becomes 3.5. The host receives it both
                // through onTextChanged and directly below.
                binding!!.quantityValue!!.setText(AllFunction.formatDecimal(
                    discountValue + totalValue, primaryTitle, secondaryTitle, tertiaryTitle))
                binding!!.quantityValue!!.setSelection(binding!!.quantityValue!!.text.length)

                (activity as DiscountSelectionHost?)!!.setQuantity((totalValue + discountValue).toString())
            }

            // The host shows the discount picker in place of this fragment.
            R.id.layoutDiscount -> (activity as DiscountSelectionHost?)!!.replaceFragment(DiscountSelectionFragment(), false)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (ignoreTextChange) return

        // An emptied field is set to "0". That setText runs this method again with "0", so the
        // host first gets the parsed zero and then the plain "0" below.
        if (s.toString().equals("", ignoreCase = true)) {
            binding!!.quantityValue!!.setText("0")
            binding!!.quantityValue!!.setSelection(binding!!.quantityValue!!.text.length)
            (activity as DiscountSelectionHost?)!!.setQuantity("0")
        } else {
            // Any other text is parsed in the locale and passed on as Double text.
            val amountValue = Locale(secondaryTitle, tertiaryTitle)
            (activity as DiscountSelectionHost?)!!.setQuantity(AllFunction.parseLocalizedNumber(amountValue, s.toString()).toString())
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
    private fun getBinding(): DiscountTaxFragmentBinding = binding!!

}
