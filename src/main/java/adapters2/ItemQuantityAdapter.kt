/*
 * Shows one row per task product with its ordered quantity, the quantity already recorded against
 * it in local item lines, and an editable field prefilled with the remainder. Each bind reads the
 * repository afresh: it collects the item lines for mainPK and totals their quantities per line
 * key in adapter-level collections that every holder resets and shares. From those totals it
 * derives the row's remaining amount. Remaining amounts go into two maps keyed by product pk and
 * are pushed to the QuantityListener. Later edits update only the remaining map and report the
 * typed value with its position. The preferences field is set in onCreateViewHolder, which
 * RecyclerView runs before any bind reads it.
 */
package adapters2

import android.content.Context
import android.content.SharedPreferences
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowReturnItemLayoutBinding
import app.db.LocalRepository
import com.evdedor.Models.TaskProductData
import com.evdedor.classes.AllFunction
import com.evdedor.db.model.TableItemLineInfo
import com.evdedor.db.model.additional.TableInvoiceCount
import java.util.Locale

class ItemQuantityAdapter(
    val context: Context,
    private val keyBoardType: Int,
    val langCountry: String,
    val langCode: String,
    val getDecimal: String,
    private val currencySymbol: String,
    val mainPK: String,
    private val itemLineDetailList: ArrayList<TaskProductData>,
    var listener: QuantityListener
) : RecyclerView.Adapter<ItemQuantityAdapter.QuantityViewHolder>() {

    /**
     * Last computed quantity: the ordered amount minus every recorded line quantity for mainPK,
     * then overwritten by whatever the user types in any row.
     */
    var qty: Double = 0.0
    lateinit var preferences : SharedPreferences
    private var dcItemLinePkArray: ArrayList<String> = arrayListOf()
    private var qtyArray: ArrayList<Double> = arrayListOf()
    var qtyStr: String = ""
    /**
     * Remaining amount per product pk as computed at bind time; typed edits never change it.
     */
    val dcUseQuantityDict: HashMap<String, Double> = HashMap()
    /**
     * Recorded quantity summed per item line key, rebuilt from scratch on every bind so it only
     * reflects the latest lookup.
     */
    var qtyDict: HashMap<String, Double> = HashMap()
    /**
     * Remaining amount per product pk, first the computed default and then the user's typed value;
     * the whole map is sent to onRemainingChanged after each change.
     */
    val useQuantityDict: HashMap<String, Double> = HashMap()


    override fun onBindViewHolder(holder: QuantityViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuantityViewHolder {
        val binding = RowReturnItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        return QuantityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemLineDetailList.size
    }

    inner class QuantityViewHolder(private val binding: RowReturnItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var qtyWatcher: TextWatcher? = null

        fun bind() {
            val data = itemLineDetailList[absoluteAdapterPosition]
            // The shared lists and map are reset here, so totals from a previously bound row do
            // not carry into this one.
            dcItemLinePkArray = arrayListOf()
            qtyArray = arrayListOf()
            qtyDict = hashMapOf()
            var temp: List<TableInvoiceCount>
            val localRepository: LocalRepository = LocalRepository(context)
            localRepository.open()

            temp = localRepository.database.getItemLinesByCompanyCode(mainPK)
            if (temp.isNotEmpty()){
                for (data in temp){ dcItemLinePkArray.add(data.pk ?: "") }
            }

            for (data in dcItemLinePkArray){
                // Each quantity is both kept in the flat list for the overall total and summed by
                // its dcItemLine key through addQuantity.
                val tempItem : List<TableItemLineInfo> = localRepository.GetDCItemlineQtyOfAll(data)
                if (tempItem.isNotEmpty()){
                    for (item in tempItem){
                        qtyArray.add(item.quantity ?: 0.0)
                        addQuantity(keyVal = item.dcItemLine ?: "", value = item.quantity ?: 0.0)
                    }
                }
            }
            localRepository.close()
            if (!data.name.isNullOrEmpty()) {
                binding.tvItemsName.text = data.name
            }

            // get String value of quantity from Double value
            qtyStr = AllFunction.formatDouble(data.quantity, getDecimal, langCode, langCountry)

            binding.tvOrderedQty.text = AllFunction.formatNumber(data.quantity)
            if (data.unit.isNullOrEmpty()) {
                // Without a unit, the label falls back to the QtyKey preference, or "Qty" when
                // that is unset.
                binding.tvOrderedType.text = preferences.getString("QtyKey", "Qty")
                binding.tvInvoicedType.text = preferences.getString("QtyKey", "Qty")
            } else {
                binding.tvOrderedType.text = data.unit
                binding.tvInvoicedType.text = data.unit
            }
            binding.inputLayoutReturnQty.hint = preferences.getString("QuantityKey", "Quantity")

            // Sums every recorded quantity across all of mainPK's item lines, not just this row's.
            var invoicedAmount = 0.0
            for (item in qtyArray){
                invoicedAmount += item
            }

            // get balance quantity
            qty = AllFunction.parseLocaleDouble(Locale(langCode, langCountry), qtyStr) - invoicedAmount

            // get invoiced quantity
            var invoiceAmount = 0.0
            // Picks this row's own recorded total, e.g. lines of 3.0 and 2.0 under the row's pk
            // give 5.0; with no matching key it stays 0.0.
            for ((key, value) in qtyDict) {
                if(key == itemLineDetailList[absoluteAdapterPosition].pk) invoiceAmount = value
            }

            // set invoice quantity
            if (invoiceAmount != 0.0) {
                binding.tvInvoicedQty.text = AllFunction.formatNumber(invoiceAmount)
            } else {
                binding.tvInvoicedQty.text = AllFunction.formatNumber(0.0)
            }
            // The previous watcher is detached before setText, otherwise prefilling a recycled
            // holder would fire it and write this text into the earlier row's pk entry.
            qtyWatcher?.let { binding.edtReturnQty.removeTextChangedListener(it) }
            // Prefills the ordered amount minus this row's recorded amount, e.g. ordered 10 and
            // recorded 5 shows 5.
            binding.edtReturnQty.setText(
                AllFunction.formatNumber(
                    AllFunction.parseLocaleDouble(Locale(langCode, langCountry), qtyStr) - invoiceAmount
                )
            )

            // Both maps get the same remaining value, and both listener callbacks fire on every
            // bind, including rebinds after scrolling.
            dcUseQuantityDict[data.pk] = AllFunction.parseLocaleDouble(Locale(langCode, langCountry), qtyStr) - invoiceAmount

            useQuantityDict[data.pk] = AllFunction.parseLocaleDouble(Locale(langCode, langCountry), qtyStr) - invoiceAmount
            listener.onRemainingChanged(useQuantityDict)

            listener.onDcQuantitiesChanged(dcUseQuantityDict)
            // set quantity
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Runs after each edit, parsing the text in the configured locale, reporting it
                // with the current position and storing it under this row's pk in useQuantityDict
                // only.
                override fun afterTextChanged(s: Editable?) {
                    qty = AllFunction.parseLocaleDouble(Locale(langCode, langCountry), s.toString())
                    listener.onQuantityChanged(qty, absoluteAdapterPosition)

                    useQuantityDict[data.pk] = qty
                    listener.onRemainingChanged(useQuantityDict)
                }
            }
            qtyWatcher = watcher
            binding.edtReturnQty.addTextChangedListener(watcher)
        }

        /**
         * Accumulates per key: adding 2.0 then 3.0 under one key leaves 5.0, while a new key
         * starts at its first value.
         */
        fun addQuantity(keyVal : String,value : Double){
            if (qtyDict.containsKey(keyVal)){
                qtyDict[keyVal] = (qtyDict[keyVal] ?: 0.0) + value
            }else{
                qtyDict[keyVal] = value
            }
        }
    }

    /**
     * Callbacks the host receives: typed quantities with their row position, and the full maps of
     * remaining amounts per product pk.
     */
    interface QuantityListener {
        fun onQuantityChanged(quantity: Double, position: Int)
        fun onDcQuantitiesChanged(dictionary : HashMap<String,Double>)
        fun onRemainingChanged(dictionary : HashMap<String, Double>)
    }
}
