/*
 * Fills rows that pair a tax label with a formatted total, using locale and currency settings
 * fixed at construction. The caller controls column widths through setWeights, which stores both
 * weights and rebinds every row. In detailed mode the label shows the rate, or a fixed amount for
 * non-"P" taxes, plus an optional base amount. Otherwise the label is just the tax name. All
 * number text comes from AllFunction.formatNumber and formatAmount.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaxSummaryAdapterLayoutBinding
import com.evdedor.Models.TaxModel
import com.evdedor.classes.AllFunction
import java.util.ArrayList

class TaxSummaryAdapter(
    private val activity: Activity,
    val taxList: ArrayList<TaxModel>,
    val getDecimal: String,
    val langCode: String,
    val langCountry: String,
    val decimalPlaces: Int,
    val currencySymbol: String,
    val currencyCode: String,
    val detailed: Boolean
) : RecyclerView.Adapter<TaxSummaryAdapter.TaxViewHolder>() {

    /**
     * Both weights start at 0 until setWeights is called. Each bind gives the two text views a
     * width of 0 plus these weights, so the ratio splits the space LinearLayout hands out by
     * weight. For example, 2f and 1f give the name twice the amount's share.
     */
    var nameWeight = 0f
        private set
    var amountWeight = 0f
        private set

    fun setWeights(nameWeight: Float, amountWeight: Float) {
        this.nameWeight = nameWeight
        this.amountWeight = amountWeight
        // A full refresh is used because the weights change the layout of every visible row, not
        // one item.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TaxSummaryAdapterLayoutBinding.inflate(inflater, parent, false)
        return TaxViewHolder(activity, binding)
    }

    override fun onBindViewHolder(holder: TaxViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = taxList.size

    inner class TaxViewHolder(
        activity: Activity,
        private val binding: TaxSummaryAdapterLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var helper: AllFunction = AllFunction(activity)
        private var lastText = ""

        @SuppressLint("SetTextI18n")
        fun bind() {
            // The row comes from absoluteAdapterPosition at bind time, not from the position
            // argument of onBindViewHolder.
            val taxModel = taxList[absoluteAdapterPosition]

            // New LayoutParams are set on every bind, so recycled rows pick up weights changed
            // since they were last bound.
            binding.tvTaxName.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, nameWeight)
            binding.tvTaxValue.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, amountWeight)

            if (detailed) {
                // With percentage "P", percentageDec is shown as a rate followed by "%". Any other
                // code shows it as an amount prefixed by currencySymbol. A taxOnAmount exactly
                // equal to 0.0 omits the part that starts " on ". Any nonzero value appends the
                // formatted base amount, for example "<name> <rate>% on <amount>".
                lastText = when (taxModel.percentage) {
                    "P" -> {
                        if (taxModel.taxOnAmount == 0.toDouble())
                            "${taxModel.taxName} ${AllFunction.formatNumber(taxModel.percentageDec, getDecimal, langCode, langCountry)}%"
                        else
                            "${taxModel.taxName} ${AllFunction.formatNumber(taxModel.percentageDec, getDecimal, langCode, langCountry)}% on ${AllFunction.formatAmount(taxModel.taxOnAmount.toString(), currencyCode, false, true, currencySymbol, true, decimalPlaces.toString(), getDecimal, langCode, langCountry)}"

                    }
                    else -> {
                        if (taxModel.taxOnAmount == 0.toDouble())
                            "${taxModel.taxName} $currencySymbol${AllFunction.formatNumber(taxModel.percentageDec, getDecimal, langCode, langCountry)}"
                        else
                            "${taxModel.taxName} $currencySymbol${AllFunction.formatNumber(taxModel.percentageDec, getDecimal, langCode, langCountry)} on ${AllFunction.formatAmount(taxModel.taxOnAmount.toString(), currencyCode, false, true, currencySymbol, true, decimalPlaces.toString(), getDecimal, langCode, langCountry)}"
                    }
                }

                binding.tvTaxName.text = lastText
                // The detailed total passes currencyCode and true in the third and sixth
                // arguments. The plain branch below passes an empty code and false for both.
                binding.tvTaxValue.text = AllFunction.formatAmount(taxModel.total.toString(), currencyCode, true, true, currencySymbol, true, decimalPlaces.toString(), getDecimal, langCode, langCountry)
            } else {
                binding.tvTaxName.text = taxModel.taxName
                binding.tvTaxValue.text = AllFunction.formatAmount(taxModel.total.toString(), "", false, true, currencySymbol, false, decimalPlaces.toString(), getDecimal, langCode, langCountry)
            }
        }

    }
}
