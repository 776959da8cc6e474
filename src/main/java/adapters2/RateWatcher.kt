package adapters2

import adapters2.TaskProductAdapter.ProductViewHolder
import android.text.Editable
import android.text.TextWatcher
import com.evdedor.Models.TaskProductData
import com.evdedor.classes.AllFunction
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Same debounce as the quantity watcher, writing item.rate, with its own update job so a rate edit
 * does not cancel a pending quantity update.
 */
class RateWatcher(
    private val adapter: TaskProductAdapter,
    private val item: TaskProductData,
    private val holder: ProductViewHolder
) : TextWatcher {
    private var updateJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val delayTime = if (adapter.mainDiscountAfterBefore == "Y") adapter.delayMillis else 100L
        val editable = s

        // Debounce: drop the pending update and recalculate after the delay
        updateJob?.cancel()
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayTime)

            // Empty text becomes rate 0.0 and is never handed to the parser.
            if (editable.toString().isNotEmpty()) {
                item.rate = AllFunction.parseNumber(
                    Locale(adapter.langCode, adapter.langCountry),
                    editable.toString()
                )
            } else {
                item.rate = 0.0
            }

            // The rate is saved even when a refresh is pending; only the line total redraw is
            // skipped.
            if (!adapter.refreshPending) {
                holder.refreshLineTotal(adapter.itemLineArrayList, adapter.langCode, adapter.langCountry, adapter.getDecimal, adapter.currencySymbol, adapter.callBack)
            }
        }
    }
}
