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
 * Holds one line's quantity field in sync with its item; each watcher keeps its own update job, so
 * typing in another field does not cancel this one's pending recalculation.
 */
class QuantityWatcher(
    private val adapter: TaskProductAdapter,
    private val item: TaskProductData,
    private val holder: ProductViewHolder
) : TextWatcher {
    private var updateJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // When mainDiscountPosition is "Y" the adapter's delayMillis is used, otherwise a fixed
        // 100 ms.
        val delayTime = if (adapter.mainDiscountAfterBefore == "Y") adapter.delayMillis else 100L
        val editable = s

        // Debounce: drop the pending update and recalculate after the delay
        updateJob?.cancel()
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayTime)

            // An empty field stores 0.0 instead of parsing, so clearing the box zeroes the
            // quantity.
            if (editable.toString().isNotEmpty()) {
                item.quantity = AllFunction.parseNumber(
                    Locale(adapter.langCode, adapter.langCountry),
                    editable.toString()
                )
            } else {
                item.quantity = 0.0
            }

            // While a refresh is pending the quantity is still stored but the line total is not
            // redrawn.
            if (!adapter.refreshPending) {
                holder.refreshLineTotal(adapter.itemLineArrayList, adapter.langCode, adapter.langCountry, adapter.getDecimal, adapter.currencySymbol, adapter.callBack)
            }
        }
    }
}
