/*
 * Shows invoices in a RecyclerView. Each row has the invoice number, an editable amount, the
 * remaining balance and a full-payment button, and edits and taps are reported back through
 * OnInvoiceActionListener. Each holder reads the invoice at its current adapter position from the
 * shared invoices list, which setInvoices replaces wholesale. An amount edit reaches the listener
 * only when the field loses focus. Typing arms a 1.5-second timer that clears focus, so pausing
 * while typing also commits the value. Button colour, size and label, and the "Due" suffix, come
 * from the "MI_Pref" preferences and the screen size.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentChildBinding
import com.evdedor.Models.PaymentInvoiceModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentInvoiceAdapter(
    val context: Context,
    invoiceList: ArrayList<PaymentInvoiceModel>,
    val showCurrencySymbol: Boolean,
    getDecimal: String,
    langCode : String,
    langCountry : String,
    callBack: OnInvoiceActionListener
) : RecyclerView.Adapter<PaymentInvoiceAdapter.InvoiceViewHolder>() {

    /**
     * Shared list read by every holder; setInvoices swaps the reference rather than copying the
     * list.
     */
    private var invoices: ArrayList<PaymentInvoiceModel> = invoiceList
    val decimalSetting: String = getDecimal
    val languageCode: String = langCode
    val languageCountry: String = langCountry
    private val listener: OnInvoiceActionListener = callBack

    /**
     * Both callbacks receive adapter positions. onAmountChanged gets the raw field text, not a
     * parsed number.
     */
    interface OnInvoiceActionListener {
        fun onItemClicked(position: Int)
        fun onAmountChanged(value: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val binding = PaymentChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InvoiceViewHolder(binding)
    }

    override fun getItemCount(): Int = invoices.size

    /**
     * Ids equal positions, so an item's id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        // Binding reads the holder's absoluteAdapterPosition instead of the position argument.
        holder.bindItems()
    }

    /**
     * Forces a full rebind of every row.
     */
    fun setInvoices(invoiceList: ArrayList<PaymentInvoiceModel>) {
        this.invoices = invoiceList
        notifyDataSetChanged()
    }

    inner class InvoiceViewHolder(val binding: PaymentChildBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private val prefs: SharedPreferences =
            context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        /**
         * Kept so the next bind can detach this watcher before calling setText. Without that,
         * setting the formatted amount would fire the old watcher, and a recycled row would pile
         * up watchers.
         */
        private var amountWatcher: TextWatcher? = null

        fun bindItems() {

            // Removal must come before setText below, so that programmatic text does not start the
            // focus-clearing timer.
            amountWatcher?.let { binding.edtAmountValue.removeTextChangedListener(it) }

            // Invoice Number
            binding.tvInvoiceNumber.text =
                "#${invoices[absoluteAdapterPosition].name}"

            // Amount Value
            binding.edtAmountValue.setText(
                AllFunction.formatAmount(
                    invoices[absoluteAdapterPosition].amount,
                    decimalSetting, languageCode, languageCountry
                )
            )

            // Remaining Amount
            if (invoices[absoluteAdapterPosition].remainAmount == 0.0) {

                // Exactly 0.0 remaining: the label text is still built, but the view is hidden, so
                // only unsettled invoices show a balance line.
                binding.tvRemainValue.setTextColor(Color.BLACK)

                // Builds the label as the invoice's currency symbol, the formatted zero, a space,
                // and then the "DueKey" preference or "Due" if unset.
                binding.tvRemainValue.text = if (showCurrencySymbol) {
                    invoices[absoluteAdapterPosition].currencySymbol +
                            AllFunction.formatAmount(0.0, decimalSetting, languageCode, languageCountry) +
                            " " + prefs.getString("DueKey", "Due")
                } else {
                    AllFunction.formatAmount(0.0, decimalSetting, languageCode, languageCountry) +
                            " " + prefs.getString("DueKey", "Due")
                }

                binding.tvRemainValue.visibility = View.GONE

            } else {

                // Any non-zero remainder, including a negative one, is shown in red.
                binding.tvRemainValue.setTextColor(Color.RED)

                binding.tvRemainValue.text = if (showCurrencySymbol) {
                    invoices[absoluteAdapterPosition].currencySymbol +
                            AllFunction.formatAmount(
                                invoices[absoluteAdapterPosition].remainAmount,
                                decimalSetting, languageCode, languageCountry
                            ) +
                            " " + prefs.getString("DueKey", "Due")
                } else {
                    AllFunction.formatAmount(
                        invoices[absoluteAdapterPosition].remainAmount,
                        decimalSetting, languageCode, languageCountry
                    ) +
                            " " + prefs.getString("DueKey", "Due")
                }

                binding.tvRemainValue.visibility = View.VISIBLE
            }

            // Button Background
            val shape = GradientDrawable().apply {
                this.shape = GradientDrawable.RECTANGLE
                cornerRadius = 45f
            }

            val width = AllFunction.getScreenSize(context as Activity)

            // When the first value from getScreenSize is 1730 or more, the button background is
            // 230x60; otherwise it is 250x70.
            if (width[0] >= 1730) {
                shape.setSize(230, 60)
            } else {
                shape.setSize(250, 70)
            }

            // The black theme is handled separately: dark mode uses the blackBackground colour
            // resource and light mode uses plain black. Any other stored theme colour is parsed as
            // a colour string, with "#007aff" used when nothing is stored.
            if (prefs.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {

                if (AllFunction.isDarkMode(context)) {
                    shape.setColor(context.resources.getColor(R.color.blackBackground))
                } else {
                    shape.setColor(Color.BLACK)
                }

            } else {
                shape.setColor(
                    Color.parseColor(
                        prefs.getString("themeSelectedColor", "#007aff")
                    )
                )
            }

            binding.tvFullHeader.background = shape

            // Full Payment Button Text
            binding.tvFullHeader.text =
                prefs.getString("FullPaymentKey", "Full Payment")

            // Focus change
            binding.edtAmountValue.setOnFocusChangeListener { _, hasFocus ->

                if (!hasFocus) {

                    // The position is negative once the row is detached or being removed, so
                    // losing focus at that point reports nothing.
                    if (absoluteAdapterPosition >= 0) {

                        listener.onAmountChanged(
                            binding.edtAmountValue.text.toString(),
                            absoluteAdapterPosition
                        )
                    }
                }
            }

            // Debounce typing using TextWatcher
            var job: Job? = null
            // Each text change cancels the pending job and starts a new 1500 ms timer on the main
            // thread. When the timer fires, clearing focus triggers the focus listener above,
            // which reports the amount. For example, typing "1" then "2" within 1.5 s gives one
            // report 1.5 s after the "2".
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    job?.cancel()
                    job = CoroutineScope(Dispatchers.Main).launch {
                        delay(1500L)
                        binding.edtAmountValue.clearFocus()
                    }

                }
            }
            // Stored so the next bindItems call on this holder can remove it.
            amountWatcher = watcher
            binding.edtAmountValue.addTextChangedListener(watcher)

            // Click listener
            binding.tvFullHeader.setOnClickListener {
                // Reports the adapter position at tap time, which may differ from the position
                // used when the row was bound.
                listener.onItemClicked(absoluteAdapterPosition)
            }
        }
    }
}
