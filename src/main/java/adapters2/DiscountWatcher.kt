/*
 * Keeps one product line's discount in step with its edit field. Each text change is parsed at
 * once into item.discount using the adapter's locale, and a debounced coroutine later recalculates
 * the line total. A percent discount over 100 shows an alert whose callback zeroes the discount
 * and clears the field. The shared ignoreChange flag makes onTextChanged skip the change that this
 * clearing causes.
 */
package adapters2

import adapters2.TaskProductAdapter.ProductViewHolder
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import com.evdedor.Models.TaskProductData
import com.evdedor.classes.AllFunction
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiscountWatcher(
    private val adapter: TaskProductAdapter,
    private val holder: ProductViewHolder,
    private val ignoreChange: Ref.BooleanRef,     // set when the alert is shown; skips the next change once
    private val item: TaskProductData,
) : TextWatcher {
    /**
     * Pending recalculation, replaced on every edit, so only the last edit within the delay
     * refreshes the total.
     */
    private var updateJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Skip one change after the over-100% alert, then reset the flag
        if (!ignoreChange.element) {
            // An emptied field is parsed as "0" rather than left at its previous value.
            if (sequence.toString().isEmpty()) {
                item.discount = AllFunction.parseNumber(
                    Locale(adapter.langCode, adapter.langCountry),
                    "0"
                )
            } else {
                item.discount = AllFunction.parseNumber(
                    Locale(adapter.langCode, adapter.langCountry),
                    sequence.toString()

                )
            }

            // Example: with type "P", typing "150" parses to 150.0 and raises the alert, while
            // "100" passes.
            if (item.discountType == "P" && item.discount > 100.0) {
                ignoreChange.element = true

                holder.allFunction.showAlertDialog(
                    adapter.context,
                    holder.sharedPreferences.getString("AlertKey", "Alert")!!,
                    holder.sharedPreferences.getString(
                        "DiscountLessthen100Key",
                        "Discount must be less than or equal to 100%."
                    ),
                    holder.sharedPreferences.getString("OkeyKey", "OK"),
                    "no",
                    false,
                    false,
                    "no",
                    { di, i -> clearDiscount(item, holder, di, i) },
                    null,
                    null,
                    false
                )
            }
        } else {
            ignoreChange.element = false
        }
    }

    private fun clearDiscount(
        item: TaskProductData,
        holder: ProductViewHolder,
        di: DialogInterface,
        i: Int
    ) {
        // The discount is zeroed here directly because the setText("") below is skipped by
        // onTextChanged through the flag set before the alert.
        item.discount = 0.0
        di.cancel()
        holder.edtDiscount.setText("")
    }

    override fun afterTextChanged(s: Editable?) {
        // The delay is adapter.delayMillis when mainDiscountAfterBefore is "Y", else 100 ms;
        // afterTextChanged still runs for skipped changes, so clearing the field also refreshes
        // the total.
        val delayTime = if (adapter.mainDiscountAfterBefore == "Y") adapter.delayMillis else 100L

        // Debounce: drop the pending update and recalculate after the delay
        updateJob?.cancel()
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayTime)


            // When the adapter has refreshPending set, the line total is not recalculated here,
            // though item.discount has already changed.
            if (!adapter.refreshPending) {
                holder.refreshLineTotal(adapter.itemLineArrayList, adapter.langCode, adapter.langCountry, adapter.getDecimal, adapter.currencySymbol, adapter.callBack)
            }
        }


    }
}
