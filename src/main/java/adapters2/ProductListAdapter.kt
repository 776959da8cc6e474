/*
 * Shows a list of product rows in a RecyclerView and narrows that list with a text query. Two list
 * references are kept: originalList is what filtering searches, and displayList is what
 * getItemCount and bind read. updateProducts resets both lists, while the Filter replaces only
 * displayList. Each bind reads theme and label strings from shared preferences and highlights
 * either the row for selectedProductID or, in check mode, the rows listed in
 * AppConstants.selectedProductIds. Clicks go back to the caller through ItemClickListener along
 * with the last highlighted position, and any change to checkMode, selectedProductID or the list
 * rebinds every row.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Activity.TabletActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelableProductDetail
import com.evdedor.miandroid.R
import common.DefaultValues
import constants.AppConstants
import app.db.SyncDataService
import app.binding.ProductAdapterLayoutBinding

/**
 * Only the list and selectedProductID can change after construction. type decides which product
 * field is shown as the amount, and getDecimal, langCode and langCountry are passed unchanged to
 * every formatting call. context is cast to Activity inside each view holder and in bind, so it
 * must be an Activity.
 */
class ProductListAdapter(
    parcelableProductDetailArrayList: ArrayList<ParcelableProductDetail>,
    val context: Context,
    val companyCurreny: String,
    selectedProductID: String,
    val type: String,
    val langCountry: String,
    val langCode: String,
    val getDecimal: String,
    val itemClick: ItemClickListener
) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>(), Filterable {
    /**
     * Position of the most recently bound highlighted row. It is shared by all holders, written
     * during bind and reported on every click, so it holds whichever highlighted row bound last.
     * It stays 0 until some row is highlighted.
     */
    private var selectedPosition = 0
    /**
     * Rebuilt on each bind from the supplier code followed by the item code in parentheses. For
     * example, supplierCode "A12" and itemCode "X" give "A12 (X)", and an empty supplierCode gives
     * " (X)".
     */
    private var displayText: StringBuilder? = null
    /**
     * Unfiltered source that performFiltering searches; from outside, only updateProducts replaces
     * it.
     */
    var originalList: ArrayList<ParcelableProductDetail> = parcelableProductDetailArrayList
        private set

    /**
     * When true, rows show a checkbox and are highlighted by membership in
     * AppConstants.selectedProductIds instead of by selectedProductID.
     */
    private var checkMode = false

    /**
     * Rows currently shown. It starts as the same list object as originalList, and publishResults
     * swaps it for the filtered list.
     */
    var displayList = parcelableProductDetailArrayList
    /**
     * Assigned once in init from a stored setting; it decides whether the stock line is visible in
     * every row.
     */
    val displayStock: Boolean

    /**
     * Receives the product, the shared selectedPosition and the row's own adapter position. Both
     * row taps and user-pressed checkbox changes call it.
     */
    fun interface ItemClickListener {
        fun onItemClick(productDetail: ParcelableProductDetail, selectedPosition: Int, position: Int)
    }

    /**
     * Wraps one inflated row. allFunction and preferences are created once per holder and reused
     * across its binds.
     */
    inner class ProductViewHolder(private val binding: ProductAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created as the holder is constructed, so a non-Activity context fails at that point
         * rather than during bind.
         */
        private val allFunction = AllFunction(context as Activity)
        private val preferences: SharedPreferences =
            context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        /**
         * Reads the product at the holder's current absolute position rather than a passed-in
         * position. When that position is out of range, for example while a row is being removed,
         * only the white background is set. Otherwise it sets the highlight, title, amount,
         * category, notes and stock, then installs the click listeners.
         */
        fun bind() {
            // Reset first because a recycled row may still carry the highlight of the product it
            // showed before.
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

            if (displayList.size > absoluteAdapterPosition && absoluteAdapterPosition >= 0) {
                val productDetail = displayList[absoluteAdapterPosition]

                if (checkMode) {
                    // Theme colour rule: the default theme in dark mode uses the fixed
                    // blackSelected colour, and the default theme otherwise asks AllFunction for
                    // the activity's theme colour. Any other stored value is parsed as a colour
                    // string, with "#007aff" used only if the key is missing.
                    val themeColor = if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME && AllFunction.isDarkMode(context)) {
                        ContextCompat.getColor(context, R.color.blackSelected)
                    } else if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME) {
                        allFunction.getThemeColor(context as Activity)
                    } else {
                        Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
                    }

                    binding.checkBox.visibility = View.VISIBLE
                    binding.mainLayout.setPadding(10, 10, 10, 10)

                    // A checked row is tinted by passing 40 and the theme colour to adjustAlpha,
                    // and its position is recorded in selectedPosition. An unchecked row is reset
                    // to white and unchecked explicitly, so a recycled view does not keep the
                    // state of its previous product.
                    if (AppConstants.selectedProductIds.contains(productDetail.productId)) {
                        itemView.setBackgroundColor(AllFunction.adjustAlpha(40, themeColor))
                        selectedPosition = absoluteAdapterPosition
                        binding.checkBox.isChecked = true
                    } else {
                        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                        binding.checkBox.isChecked = false
                    }
                } else {
                    // Outside check mode the checkbox is hidden and cleared, and highlighting
                    // depends only on selectedProductID.
                    binding.checkBox.visibility = View.GONE
                    binding.checkBox.isChecked = false
                    binding.mainLayout.setPadding(10, 10, 10, 10)

                    // This reads the adapter property, so assigning selectedProductID rebinds and
                    // moves the highlight. selectedPosition is updated whenever the id matches,
                    // even when the layout condition below fails and the row stays white.
                    if (selectedProductID == productDetail.productId) {
                        // The selected row is only highlighted in the landscape tablet layout
                        if ((context is TabletActivity || context.packageName.equals("com.evdedor.posandroid", true))
                            && AllFunction.isTablet(context)
                            && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                            // Same colour rule as in check mode, repeated here for the single
                            // selected row.
                            val themeColor = if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME && AllFunction.isDarkMode(context)) {
                                ContextCompat.getColor(context, R.color.blackSelected)
                            } else if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME) {
                                allFunction.getThemeColor(context as Activity)
                            } else {
                                Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
                            }

                            // With the default theme in night mode, 255 is passed to adjustAlpha
                            // for a strong tint. Every other case passes 40, as check mode does.
                            if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME) {
                                if (AllFunction.isNightMode(context as Activity)) {
                                    itemView.setBackgroundColor(AllFunction.adjustAlpha(255, themeColor))
                                } else {
                                    itemView.setBackgroundColor(AllFunction.adjustAlpha(40, themeColor))
                                }
                            } else {
                                itemView.setBackgroundColor(AllFunction.adjustAlpha(40, themeColor))
                            }
                        } else {
                            itemView.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                        }
                        selectedPosition = absoluteAdapterPosition
                    } else {
                        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                }

                displayText = StringBuilder()
                if (!productDetail.supplierCode.equals("", true)) {
                    displayText!!.append(productDetail.supplierCode)
                }

                if (!productDetail.itemCode.equals("", true)) {
                    displayText!!.append(" (" + productDetail.itemCode + ")")
                }

                // Fall back to the company currency when the product has none
                if (productDetail.location == "") {
                    // This writes into the shared product object, so the fallback stays in both
                    // originalList and displayList after the row has been bound once.
                    productDetail.location = companyCurreny
                }

                // The first element of the split result is stored in imageUrl, and that value is
                // what every formatAmount call below receives.
                val imageURL = AllFunction.splitCurrency(productDetail.location)
                productDetail.imageUrl = imageURL[0]

                binding.tvProductName.text = displayText

                // Amount rule: for the po, bills and debitnotes types the amount comes from
                // unitName, and for any other or empty type it comes from barcode. A "0" in the
                // chosen field is replaced by DefaultValues.DEFAULT_AMOUNT. For example, type
                // equal to the po string with unitName "12.5" formats "12.5", while type "" with
                // barcode "0" formats the default amount. Both description branches make identical
                // calls, so any change must be made in both.
                if (productDetail.description == "0") {
                    if (type != "") {
                        // type is compared with the resource strings' text, so callers must pass
                        // that text and not a resource key.
                        if (type == context.resources.getString(R.string.po) || type == context.resources.getString(R.string.bills) || type == context.resources.getString(
                                R.string.debitnotes
                            )
                        ) {
                            if (productDetail.unitName == "0") {
                                binding.tvProductAmount.setText(
                                    AllFunction.formatAmount(
                                    DefaultValues.DEFAULT_AMOUNT,
                                    "",
                                    false,
                                    false,
                                    productDetail.imageUrl,
                                    true,
                                    "",
                                    getDecimal,
                                    langCode,
                                    langCountry,
                                ))
                            } else {
                                binding.tvProductAmount.setText(
                                    AllFunction.formatAmount(productDetail.unitName,
                                        "",
                                        false,
                                        false,
                                        productDetail.imageUrl,
                                        true,
                                        "",
                                        getDecimal,
                                        langCode,
                                        langCountry))
                            }
                        } else {
                            if (productDetail.barcode == "0") {
                                binding.tvProductAmount.setText(
                                    AllFunction.formatAmount(
                                        DefaultValues.DEFAULT_AMOUNT,
                                        "",
                                        false,
                                        false,
                                        productDetail.imageUrl,
                                        true,
                                        "",
                                        getDecimal,
                                        langCode,
                                        langCountry
                                    ))
                            } else {
                                binding.tvProductAmount.setText(
                                    AllFunction.formatAmount(productDetail.barcode,
                                        "",
                                        false,
                                        false,
                                        productDetail.imageUrl,
                                        true,
                                        "",
                                        getDecimal,
                                        langCode,
                                        langCountry))
                            }
                        }
                    } else {
                        if (productDetail.barcode == "0") {
                            binding.tvProductAmount.setText(
                                AllFunction.formatAmount(
                                DefaultValues.DEFAULT_AMOUNT,
                                "",
                                false,
                                false,
                                productDetail.imageUrl,
                                true,
                                "",
                                getDecimal,
                                langCode,
                                langCountry))
                        } else {
                            binding.tvProductAmount.setText(
                                AllFunction.formatAmount(productDetail.barcode,
                                    "",
                                    false,
                                    false,
                                    productDetail.imageUrl,
                                    true,
                                    "",
                                    getDecimal,
                                    langCode,
                                    langCountry))
                        }
                    }
                } else {
                    // Mirrors the branch above: unitName for the po, bills and debitnotes types,
                    // barcode otherwise, and the default amount for "0".
                    if (type != "") {
                        if (type == context.resources.getString(R.string.po) || type == context.resources.getString(R.string.bills) || type == context.resources.getString(
                                R.string.debitnotes
                            )
                        ) {
                            if (productDetail.unitName == "0") {
                                binding.tvProductAmount.setText(
                                    AllFunction.formatAmount(
                                    DefaultValues.DEFAULT_AMOUNT,
                                    "",
                                    false,
                                    false,
                                    productDetail.imageUrl,
                                    true,
                                    "",
                                    getDecimal,
                                    langCode,
                                    langCountry))
                            } else {
                                binding.tvProductAmount.setText(
                                    AllFunction.formatAmount(productDetail.unitName,
                                        "",
                                        false,
                                        false,
                                        productDetail.imageUrl,
                                        true,
                                        "",
                                        getDecimal,
                                        langCode,
                                        langCountry))
                            }
                        } else {
                            if (productDetail.barcode == "0") {
                                binding.tvProductAmount.setText(
                                    AllFunction.formatAmount(
                                    DefaultValues.DEFAULT_AMOUNT,
                                    "",
                                    false,
                                    false,
                                    productDetail.imageUrl,
                                    true,
                                    "",
                                    getDecimal,
                                    langCode,
                                    langCountry))
                            } else {
                                binding.tvProductAmount.setText(
                                    AllFunction.formatAmount(productDetail.barcode,
                                        "",
                                        false,
                                        false,
                                        productDetail.imageUrl,
                                        true,
                                        "",
                                        getDecimal,
                                        langCode,
                                        langCountry))
                            }
                        }
                    } else {
                        if (productDetail.barcode == "0") {
                            binding.tvProductAmount.setText(
                                AllFunction.formatAmount(
                                DefaultValues.DEFAULT_AMOUNT,
                                "",
                                false,
                                false,
                                productDetail.imageUrl,
                                true,
                                "",
                                getDecimal,
                                langCode,
                                langCountry))
                        } else {
                            binding.tvProductAmount.setText(
                                AllFunction.formatAmount(productDetail.barcode,
                                    "",
                                    false,
                                    false,
                                    productDetail.imageUrl,
                                    true,
                                    "",
                                    getDecimal,
                                    langCode,
                                    langCountry))
                        }
                    }
                }

                // Both branches set the same text colour. A blank typeName shows the stored
                // NoCategoryKey text, or "No Category" when the key is missing.
                if (productDetail.typeName.trim() != "") {
                    binding.tvCategoryName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pos_90_alpha
                        )
                    )
                    binding.tvCategoryName.text = productDetail.typeName
                } else {
                    binding.tvCategoryName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pos_90_alpha
                        )
                    )
                    binding.tvCategoryName.text =
                        preferences.getString("NoCategoryKey", "No Category")
                }

                // tax is shown as the notes line. When it is blank, the stored NoNotesKeyMsg text
                // is used, or "No Notes" when the key is missing.
                if (productDetail.tax.trim() != "") {
                    binding.tvProductNotes.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pos_50_alpha
                        )
                    )
                    binding.tvProductNotes.text = productDetail.tax
                } else {
                    binding.tvProductNotes.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pos_50_alpha
                        )
                    )
                    binding.tvProductNotes.text =
                        preferences.getString("NoNotesKeyMsg", "No Notes")
                }

                // price goes through stringToDouble and back to a string before locale formatting,
                // and the formatted text is parsed again below to choose the colour.
                val stockValue =
                    AllFunction.stringToDouble(productDetail.price).toString()
                val formattedStock = AllFunction.formatNumber(
                    stockValue.toDouble(), getDecimal, langCode, langCountry
                )
                // Both branches set the same text: the stored InStockKey label, or "Stock",
                // followed by the formatted value.
                if (formattedStock != null && AllFunction.stringToDouble(formattedStock) != 0.0) {
                    binding.tvProductStock.setText(
                        preferences.getString(
                            "InStockKey",
                            "Stock"
                        ) + ": " + formattedStock
                    )
                } else {
                    binding.tvProductStock.setText(
                        preferences.getString(
                            "InStockKey",
                            "Stock"
                        ) + ": " + formattedStock
                    )
                }
                // Colour thresholds use the parsed formatted value. Below 1.0 uses
                // white_overdue_due, 1.0 up to just under 6.0 uses white_on_hold, and 6.0 or more
                // uses white_paid. For example, 0.5 gets the overdue colour, 3 the on-hold colour
                // and 10 the paid colour.
                if (AllFunction.stringToDouble(formattedStock) < 1.0) {
                    binding.tvProductStock.setTextColor(
                        context.getResources().getColor(R.color.white_overdue_due)
                    )
                } else if (AllFunction.stringToDouble(formattedStock) > 0.0 && AllFunction.stringToDouble(
                        formattedStock
                    ) < 6.0
                ) {
                    binding.tvProductStock.setTextColor(
                        context.getResources().getColor(R.color.white_on_hold)
                    )
                } else {
                    binding.tvProductStock.setTextColor(
                        context.getResources().getColor(R.color.white_paid)
                    )
                }

                // Visibility is set on every bind so recycled rows always follow the setting.
                if (displayStock) {
                    binding.tvProductStock.visibility = View.VISIBLE
                } else {
                    binding.tvProductStock.visibility = View.GONE
                }

                // The listener is reinstalled on each bind and looks up the position when tapped,
                // so a row that moved since binding reports its current product.
                itemView.setOnClickListener {
                    if (displayList.size > absoluteAdapterPosition && absoluteAdapterPosition >= 0) {
                        itemClick.onItemClick(displayList[absoluteAdapterPosition], selectedPosition, absoluteAdapterPosition)
                    }
                }

                // isPressed limits the callback to user touches. Setting isChecked during a later
                // bind fires the listener left from the previous bind, and this check keeps that
                // programmatic change from being reported as a click.
                binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        if (displayList.size > absoluteAdapterPosition && absoluteAdapterPosition >= 0) {
                            itemClick.onItemClick(displayList[absoluteAdapterPosition], selectedPosition, absoluteAdapterPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * The row is inflated without being attached, leaving the RecyclerView to add it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductAdapterLayoutBinding.inflate(inflater, parent, false)
        return ProductViewHolder(binding)
    }

    /**
     * Every row is rebound because both the checkbox visibility and the highlight rule change with
     * the mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCheckMode(checkMode: Boolean) {
        this.checkMode = checkMode
        notifyDataSetChanged()
    }

    /**
     * Both lists point to the same new object, so any active filter result is dropped until
     * filtering runs again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateProducts(parcelableProductDetailArrayList: ArrayList<ParcelableProductDetail>) {
        displayList = parcelableProductDetailArrayList
        originalList = parcelableProductDetailArrayList
        notifyDataSetChanged()
    }

    /**
     * Declared after the constructor parameter of the same name, and bind reads this property.
     * Each assignment rebinds every row so that the highlight and selectedPosition follow the new
     * id.
     */
    var selectedProductID: String = selectedProductID
        set(selected) {
            field = selected
            notifyDataSetChanged()
        }

    /**
     * Runs after the property initializers above. It opens the sync service only to read the
     * stock-display setting, parses the value with AllFunction.parseBoolean and closes the service
     * again, so displayStock is fixed for the adapter's lifetime.
     */
    init {
        val syncDataService = SyncDataService(context)
        syncDataService.open()
        this.displayStock =
            AllFunction.parseBoolean(syncDataService.getSetting(5, 2, "isDisplayStockInProduct"))
        syncDataService.close()
    }

    /**
     * position is ignored because bind reads absoluteAdapterPosition itself.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The count follows displayList, so it shrinks after filtering and returns after
     * updateProducts.
     */
    override fun getItemCount(): Int {
        return if (displayList.size == -1) 0 else displayList.size
    }

    /**
     * A new Filter object is returned on each call. Android's Filter runs performFiltering on a
     * worker thread and publishResults on the main thread, so displayList is only replaced on the
     * main thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()
                // A query that is blank after trimming characters up to and including space
                // returns originalList itself. Otherwise the filter keeps, in original order, the
                // products where supplierCode, tax, typeName or itemCode contains the query,
                // ignoring case. For example, query "ab" matches supplierCode "XAB1".
                val filteredList: ArrayList<ParcelableProductDetail> = if ("" != constraint.toString().trim { it <= ' ' }) {
                    originalList.mapNotNull { productDetail ->
                        if (productDetail.itemCode.isEmpty()) {
                            productDetail.itemCode = ""
                        }
                        if (productDetail.supplierCode.isEmpty()) {
                            productDetail.supplierCode = ""
                        }
                        if (productDetail.tax.isEmpty()) {
                            productDetail.tax = ""
                        }
                        if (productDetail.typeName.isEmpty()) {
                            productDetail.typeName = ""
                        }

                        // The query is lowercased again for each field of each product, so the
                        // cost grows with list size times four comparisons.
                        if (productDetail.supplierCode.lowercase().contains(constraint.toString().lowercase()) ||
                            productDetail.tax.lowercase().contains(constraint.toString().lowercase()) ||
                            productDetail.typeName.lowercase().contains(constraint.toString().lowercase()) ||
                            productDetail.itemCode.lowercase().contains(constraint.toString().lowercase())
                        ) {
                            productDetail
                        } else null
                    } as ArrayList<ParcelableProductDetail>
                } else {
                    originalList
                }
                // The returned list becomes displayList in publishResults, and originalList is
                // left untouched.
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * Null results leave the current list and row count unchanged.
             */
            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                if (filterResults != null && filterResults.values != null) {
                    @Suppress("UNCHECKED_CAST")
                    displayList = filterResults.values as ArrayList<ParcelableProductDetail>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
