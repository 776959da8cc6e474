package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaxSummaryAdapterLayoutBinding
import com.evdedor.classes.AllFunction

/**
 * The summary lines of a POS cart or order: one row a tax (TAX_NAME, TAX_AMOUNT) when showTaxes,
 * else one row a discount (DISCOUNT_NAME, DISCOUNT_AMOUNT), the amount in the order's currency.
 * The cart and the order screen both pass fromCart; the rows are the same.
 */
class SummaryAdapter(
    activity: Activity?,
    private val taxes: ArrayList<HashMap<String, String>>,
    private val discounts: ArrayList<HashMap<String, String>>,
    private val decimal: String?,
    private val language: String?,
    private val country: String?,
    private val currencySymbol: String,
    private val showTaxes: Boolean,
    fromCart: Boolean
) : RecyclerView.Adapter<SummaryAdapter.RowHolder>() {

    class RowHolder(val binding: TaxSummaryAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private val rows get() = if (showTaxes) taxes else discounts

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(TaxSummaryAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        val key = if (showTaxes) "TAX" else "DISCOUNT"
        holder.binding.tvTaxName.text = row["${key}_NAME"] ?: ""
        holder.binding.tvTaxValue.text = AllFunction.formatCurrency(row["${key}_AMOUNT"] ?: "0", "", false, false, currencySymbol, true, "", decimal, language, country)
    }
}
