/*
 * Renders each task or product line of a document as a RecyclerView row. Each row shows a title
 * built from item code, name or notes, then quantity with unit, rate, and a line total adjusted by
 * discount and tax. It also shows return or cancelled counts and a strip of discount, tax, date
 * and code details. The adapter holds the line list, the display settings and the document-level
 * discount and tax values, and each row reads them when it is bound. updateMainDiscount replaces
 * the document-level values and rebinds all rows. The product image loads in a per-holder
 * coroutine that is cancelled on rebind, and tapping the image opens PreviewImage through a shared
 * static bitmap.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailAdapterLayoutBinding
import com.evdedor.Models.TaskProductData
import com.evdedor.Utility.PreviewImage
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ItemDetails
import com.evdedor.db.model.TableImageInfo
import com.evdedor.miandroid.R
import constants.AppConstants
import app.db.LocalRepository
import app.db.SyncDataService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * taskProductList and itemLineDBList are both indexed by the same adapter position. So whenever
 * itemLineDBList is not empty, it must hold at least as many entries as taskProductList. The four
 * main discount and tax vars change only through updateMainDiscount.
 */
class DetailAdapter(
    val context: Context,
    private val taskProductList: ArrayList<TaskProductData>,
    val getDecimal: String,
    val langCode: String,
    val langCountry: String,
    val currencySymbol: String,
    val taskMode: Boolean,
    val documentType: Int,
    val displayMode: Int,
    val taxInclusiveMode: Int,
    val itemLineDBList: ArrayList<ItemDetails>,
    var mainDiscount: Double,
    var mainDiscountAfterBefore: String,
    var mainDiscountType: String,
    var mainTaxRate: Double,
    val taxMode:Int,
) : RecyclerView.Adapter<DetailAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and read during binding for localized labels, so it is always
     * set before any row is bound.
     */
    lateinit var preferences: SharedPreferences

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.detail_adapter_layout, parent, false)
        val binding = DetailAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Reassigned on every holder creation, always to the same private preferences file.
        preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position argument is ignored, and bindItems reads absoluteAdapterPosition itself.
        holder.bindItems()
    }

    override fun getItemCount(): Int {
        return taskProductList.size
    }

    /**
     * These values feed calculateLineTax whenever a row has no stored tax total. Every row's tax
     * and total may therefore change, which is why the whole list is rebound.
     */
    fun updateMainDiscount(mainDiscount: Double, mainDiscountAfterBefore: String, mainDiscountType: String, mainTaxRate: Double){
        this.mainDiscount = mainDiscount
        this.mainDiscountAfterBefore = mainDiscountAfterBefore
        this.mainDiscountType = mainDiscountType
        this.mainTaxRate = mainTaxRate

        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: DetailAdapterLayoutBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Each holder owns its own main-thread scope. imageJob keeps only the latest launch, so a
         * recycled holder can cancel loading for the row it showed before.
         */
        private val scope = CoroutineScope(Dispatchers.Main)
        private var imageJob: Job? = null

        fun bindItems(){
            // The same position indexes itemLineDBList further down, to find the return quantity.
            val data = taskProductList[absoluteAdapterPosition]

            // Rows without a name and item code show their notes as the title
            binding.tvName.visibility = View.VISIBLE
            binding.layoutName.visibility = View.VISIBLE
            binding.tvDefaultTaskName.visibility = View.GONE
            // Only an item code equal to "" counts as missing, so a row with any item code takes
            // the else branch even when it has no name.
            if ((data.name == null || data.name?.isBlank() == true) && data.itemCode == "") {
                if (data.notes.isNullOrBlank()) {
                    binding.layoutNotes.visibility = View.GONE
                    binding.tvName.visibility = View.GONE
                    binding.layoutName.visibility = View.GONE
                } else {
                    binding.tvName.text = data.notes
                    binding.layoutNotes.visibility = View.GONE
                }
            } else {
                // In task mode with displayMode 1, the code prefixes the name, e.g. "A12 -
                // Cleaning". When the name is "", the row shows "A12" followed by the default task
                // title in bold italic. tvDefaultTaskName was hidden above, so recycled rows do
                // not keep it.
                if (taskMode) {
                    if (displayMode == 1) {

                        if (data.itemCode != "") {
                            if (data.name != "") {

                                binding.tvName.text =
                                    data.itemCode + " - " + data.name

                            } else {
                                binding.tvName.text = data.itemCode

                                binding.tvDefaultTaskName.visibility = View.VISIBLE
                                binding.tvDefaultTaskName.text = " - " + preferences.getString("DefaultTaskTitleKey", "Default Task")
                                binding.tvDefaultTaskName.setTypeface(
                                    binding.tvDefaultTaskName.typeface,
                                    Typeface.BOLD_ITALIC
                                )
                            }
                        } else {
                            binding.tvName.text = data.name
                        }
                    } else {
                        binding.tvName.text = data.name
                    }
                } else {
                    binding.tvName.text = data.name
                }

                val db = SyncDataService(context)
                db.open()
                // The inline-notes setting is read from the store on every bind. Notes appear only
                // when they are non-blank and the setting equals 1.
                val inlineMode = db.getIntSetting(documentType, 2, "app_setting_inline_notes")
                db.close()
                if (data.notes.isNullOrBlank() || data.notes?.isBlank() == true || inlineMode != 1) {
                    binding.layoutNotes.visibility = View.GONE
                } else {
                    binding.layoutNotes.visibility = View.VISIBLE
                    binding.tvNotes.text = data.notes
                }
            }


            binding.tvHoursQuantity.text = AllFunction.formatQuantity(data.quantity).toString() + " " + data.unit


           binding.tvRate.text = AllFunction.formatCurrency(data.rate.toString(),
                "", false, true, currencySymbol, true, documentType.toString(), getDecimal, langCode, langCountry)

            var total = 0.0

            // Example with quantity 2 and rate 50. With no discount the total is 100. With
            // discount type "A" and discount 10, the total is 90. Any other discount type is
            // treated as a percent, so a discount of 15 gives 85.
            total = if (data.discount == 0.0) {
                data.quantity*data.rate
            } else {
                if (data.discountType == "A") {
                    (data.quantity*data.rate) - data.discount
                } else {
                    (data.quantity*data.rate) - ((data.quantity*data.rate) * data.discount / 100)
                }
            }


            // Outside task mode, a dcReturnValue of "0" or "0.0" means nothing to show. Other
            // values are parsed and truncated, so "2.5" shows as 2. The label is Cancelled for
            // documentType 3 and Returned otherwise.
            if (!taskMode && itemLineDBList.isNotEmpty() && itemLineDBList[absoluteAdapterPosition].dcReturnValue != "0.0"  && itemLineDBList[absoluteAdapterPosition].dcReturnValue != "0"){
                val qty = itemLineDBList[absoluteAdapterPosition].dcReturnValue.toDouble().toInt()

                binding.tvReturnQty.visibility = View.VISIBLE
                if (documentType==3){
                    binding.tvReturnQty.text = "($qty "+preferences.getString("CancelledKey", "Cancelled")+")"
                } else{
                    binding.tvReturnQty.text = "($qty "+preferences.getString("ReturnedKey", "Returned")+")"
                }
                binding.tvReturnQty.setTextColor(ContextCompat.getColor(context,R.color.red))
            } else {
                binding.tvReturnQty.visibility = View.GONE
            }
            var taxAmount = 0.0
            // With taxMode 1 and a non-empty stored totalTax, that stored amount is parsed and
            // used. Otherwise the tax is recomputed from the line and the document-level discount
            // and rate. That path casts context, so it requires the adapter's context to be an
            // Activity.
            taxAmount = if(taxMode == 1 && data.totalTax.isNotEmpty() && data.totalTax.isNotEmpty() && data.totalTax.length > 0) {
                AllFunction.parseAmount(data.totalTax)
            } else {
                AllFunction(context as Activity).calculateLineTax(data, mainDiscountType, mainDiscountAfterBefore, mainDiscount, mainTaxRate)
            }

            val settingsDb = SyncDataService(context)
            settingsDb.open()
            // When the line_total_tax setting is absent, detailed mode falls back to 0.
            val detailedMode = if (settingsDb.hasSetting(documentType, 2, "line_total_tax", "")) {
                settingsDb.getIntSetting(documentType, 2, "line_total_tax")
            } else 0
            settingsDb.close()

            // Only the first tax entry's type decides the adjustment. Example with total 90 and
            // tax 9: mode 1 with type "1" gives 99, and mode 0 with type "2" gives 81. Every other
            // combination leaves 90.
            if(detailedMode == 1) {
                if(data.tax.size > 0 && data.tax[0].taxType == "1") {
                    total += taxAmount
                }
            } else{
                if(data.tax.size > 0 && data.tax[0].taxType == "2") {
                    total -= taxAmount
                }
            }

            binding.tvTotal.text = AllFunction.formatCurrency(total.toString(),
                "", false, true, currencySymbol, true, documentType.toString(), getDecimal, langCode, langCountry)

            // The blank notes spacer is hidden only when taxInclusiveMode is 1.
            if (taxInclusiveMode == 1){
                binding.tvNotesBlank.visibility = View.GONE
            } else {
                binding.tvNotesBlank.visibility = View.VISIBLE
            }

            // The shortest tax name is kept, and on equal lengths the earlier one wins. The count
            // of the other taxes is then appended, so taxes "VAT" and "City Tax" produce "VAT,
            // (+1)".
            var taxName = ""
            if (data.tax.size > 0) {
                taxName = data.tax[0].taxName
                for (tx in data.tax) {
                    if (tx.taxName.length < taxName.length) {
                        taxName = tx.taxName
                    }
                }
                if(data.tax.size > 1) {
                    taxName += ", (+" + (data.tax.size - 1) + ")"
                }
            }

            // The strip is reset to hidden so a recycled row does not keep it. Each branch below
            // decides whether to show it again.
            binding.layoutOptional.visibility = View.GONE
            // date is a numeric string, and only a non-empty positive value is formatted into
            // tvDate. The discount shows in tvOption1 as an amount for type "A", otherwise as a
            // percent such as "10%".
            if (data.date != "" && data.date.toLong() > 0) {
                binding.tvDate.text = AllFunction.formatDate(data.date.toLong(), 2, 1, 0, false, langCode, langCountry)
                // With both tax and discount, the tax name goes to tvOption2. With a discount
                // alone, only tvOption1 is filled. With tax alone, the tax name goes to tvOption1.
                if (data.tax.size > 0 && data.discount != 0.0){
                    binding.layoutOptional.visibility = View.VISIBLE

                   if (data.discountType == "A") {
                        binding.tvOption1.text = AllFunction.formatCurrency(data.discount.toString(),
                            "", false, true, currencySymbol, true, documentType.toString(), getDecimal, langCode, langCountry)
                   } else {
                        binding.tvOption1.text = AllFunction.formatDecimal(data.discount, getDecimal, langCode, langCountry)+"%"
                   }
                    binding.tvOption2.text = taxName

                } else if (data.discount != 0.0){
                    binding.layoutOptional.visibility = View.VISIBLE

                   if (data.discountType == "A") {
                        binding.tvOption1.text = AllFunction.formatCurrency(data.discount.toString(),
                            "", false, true, currencySymbol, true, documentType.toString(), getDecimal, langCode, langCountry)
                   } else {
                        binding.tvOption1.text = AllFunction.formatDecimal(data.discount, getDecimal, langCode, langCountry)+"%"
                   }

                } else if (data.tax.size > 0){
                    binding.layoutOptional.visibility = View.VISIBLE
                    binding.tvOption1.text = taxName
                }

            } else {
                // Without a date, the details normally go into tvDate. When not in task mode and
                // the item code is set, the item code takes tvDate instead, and the details move
                // to tvOption1.
                val dateView = if (taskMode || data.itemCode == ""){
                    binding.tvDate
                }else{
                    binding.layoutOptional.visibility = View.VISIBLE
                    binding.tvDate.text = data.itemCode
                    binding.tvOption1
                }

                // With both tax and discount, tvOption1 and tvOption2 are written directly, so an
                // item code already placed in tvDate stays. The single-value cases below write to
                // dateView.
                if (data.tax.size > 0 && data.discount != 0.0){
                    binding.layoutOptional.visibility = View.VISIBLE
                    if (data.discountType == "A") {
                        binding.tvOption1.text = AllFunction.formatCurrency(data.discount.toString(),
                            "", false, true, currencySymbol, true, documentType.toString(), getDecimal, langCode, langCountry)
                    } else {
                        binding.tvOption1.text = AllFunction.formatDecimal(data.discount, getDecimal, langCode, langCountry)+"%"
                    }
                    binding.tvOption2.text = taxName

                } else if (data.tax.size > 0){
                    dateView.text = taxName
                } else if (data.discount != 0.0){
                    if (data.discountType == "A") {
                        dateView.text = AllFunction.formatCurrency(data.discount.toString(),
                            "", false, true, currencySymbol, true, documentType.toString(), getDecimal, langCode, langCountry)
                    } else {
                        dateView.text = AllFunction.formatDecimal(data.discount, getDecimal, langCode, langCountry)+"%"
                    }
                }
            }

            // tvOption3 always receives the code. The strip is made visible for it only when no
            // earlier branch showed the strip.
            if (binding.layoutOptional.visibility == View.GONE && data.sac_hsn_code.isNotEmpty() && data.sac_hsn_code.isNotEmpty() && data.sac_hsn_code.length > 0) {
                binding.layoutOptional.visibility = View.VISIBLE
                binding.tvOption3.text = data.sac_hsn_code
            } else {
                binding.tvOption3.text = data.sac_hsn_code
            }

            val syncDataService = SyncDataService(context)
            syncDataService.open()
            // The line_image setting is read for document type 5, whatever this adapter's
            // documentType is.
            val showImage = AllFunction.intToBoolean(syncDataService.getIntSetting(5,2,"line_image"))
            syncDataService.close()
            if (showImage){
                binding.productImgView.visibility = View.VISIBLE
            } else {
                binding.productImgView.visibility = View.GONE
            }

            // On tablets the image column gets a fixed layout weight of 0.07.
            if (AllFunction.isTablet(context)) {
                (binding.productImgView.layoutParams as LinearLayout.LayoutParams).weight = 0.07F
            }

            // Runs on the main dispatcher, so the repository query and decoding happen on the UI
            // thread. The previous coroutine is cancelled and the image cleared on rebind.
            imageJob?.cancel()
            // The click listener is cleared as well, so a recycled row cannot open the previous
            // row's image.
            binding.imgProduct.setImageDrawable(null)
            binding.productImgView.setOnClickListener(null)
            // Attachments are looked up by the line's parentPk, and only the first result is used.
            imageJob = scope.launch() {
                val localRepository = LocalRepository(context)
                localRepository.open()
                try {
                    val imageAttachmentList: List<TableImageInfo> = localRepository.getImagesForDocument(data.parentPk)
                    if (imageAttachmentList.isNotEmpty()) {
                        val item = imageAttachmentList[0]

                        // Only image data longer than two bytes reaches decoding, and it must also
                        // pass a further text check first.
                        if (item.imageData != null && item.imageData!!.size > 2) {
                            if (!item.imageData!!.toString(Charsets.UTF_8).equals("", ignoreCase = true)) {

                                // When the bytes cannot be decoded, the result is null. The view
                                // then stays empty, and openPreview ignores the tap.
                                val bitmap = BitmapFactory.decodeByteArray(
                                    item.imageData!!, 0, item.imageData!!.size
                                )

                                // The image was cleared before launching, so a row without one
                                // shows none.
                                binding.imgProduct.setImageBitmap(bitmap)

                                binding.productImgView.setOnClickListener {

                                    // The outer adapter is passed because openPreview takes its
                                    // context from it.
                                    openPreview(bitmap, this@DetailAdapter, it)

                                }
                            }
                        }
                    }
                }catch (ex: Exception){
                    // Errors from the query or from decoding are logged, and the row stays without
                    // an image.
                    Log.e("DetailAdapter", "Failed to load line image", ex)
                }
                // The repository is closed after the try block, so it is closed on success and
                // also after a caught exception.
                localRepository.close()
            }
        }

        /**
         * The bitmap reaches PreviewImage through the static AppConstants.previewBitmap field
         * rather than the intent, and only the title travels as an extra. A later preview
         * overwrites that field.
         */
        private fun openPreview(bitmap: Bitmap?, adapter: DetailAdapter, view: View) {
            if (bitmap != null) {
                AppConstants.previewBitmap = bitmap
                val intent = Intent(adapter.context, PreviewImage::class.java)
                intent.putExtra("title", "Attachment")
                adapter.context.startActivity(intent)
            }
        }
    }
}
