/*
 * Holds the task lines, formatting values and state used by text watchers that turn edits to a
 * line's quantity, rate, discount and notes into model updates and a recalculated line total.
 * Quantity, rate and discount watchers all restart one shared job, selectedTasks, so a burst of
 * edits in any field produces one recalculation after a delay. The delay is animationDurationMs
 * when discountPosition is "Y", otherwise 100 ms, and isAnimateNewItem suppresses the update when
 * the job runs. The holder's lateinit fields must be filled before any of its watchers fire. A tax
 * popup callback and a comparator by entry date sit alongside.
 */
package adapters2

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.PopupWindow

import com.evdedor.Models.TaskProductData
import com.evdedor.classes.AllFunction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Locale

import kotlin.jvm.internal.Ref

import constants.AppConstants

/**
 * languageCode and languageCountry form the Locale used for every number parse in the watchers.
 */
class TaskLineAdapter(
    val context: Context,
    private val taskLines: ArrayList<TaskProductData>,
    val decimalPoint: String,
    val currencySymbol: String,
    private val callback: LineItemCallback,
    val languageCode: String,
    val languageCountry: String
) {
    /** Told the line total each time a line's quantity, rate or discount changes. */
    interface LineItemCallback {
        fun onTotalPriceChanged(total: Double)
    }

    companion object {
        /**
         * Rate times quantity, less the discount: a percentage of it for discount type "P", else
         * the discount as an amount. The locale is the one the inputs were parsed with.
         */
        fun calculateProductTotal(locale: Locale, rate: Double, quantity: Double, discount: Double, discountType: String): Double {
            // Example: rate 20, quantity 3 gives gross 60; a discount of 10 with type "P" leaves
            // 54, with any other type 50. Nothing clamps the result, so an amount discount of 80
            // on gross 60 yields -20.
            val gross = rate * quantity
            return if (discountType == "P") gross - gross * discount / 100.0 else gross - discount
        }
    }

    /**
     * Takes a Ref.ObjectRef so the popup can be assigned after this callback exists. Tax changes
     * are ignored; an add-tax request clears the showing flag and dismisses the popup if it is
     * open.
     */
    class PopupCallback(private val popup:Ref.ObjectRef<PopupWindow>):TaxSelectionAdapter.TaxSelectionListener{
        override fun onTaxesChanged(position: Int, taxes: ArrayList<HashMap<String, String>>) {}
        override fun onAddTaxRequested() {

            if(popup.element.isShowing){
                AppConstants.taxPopupShowing = false

                popup.element.dismiss()
            }

        }
    }

    /**
     * One pending recalculation shared by every watcher using this adapter, so an edit in any
     * field cancels the job started by the previous edit.
     */
    private var selectedTasks: Job? = null
    var animationDurationMs = 600L
    var discountPosition  = "Y"
    /**
     * While true, jobs still wait out their delay but skip the total update.
     */
    var isAnimateNewItem = false

    /**
     * Plain holder, not a RecyclerView one; its watchers read productForDialog, the edit texts,
     * allFunction and preferences, so using them before assignment throws
     * UninitializedPropertyAccessException.
     */
    class TaskLineViewHolder {
        lateinit var productForDialog: TaskProductData
        lateinit var quantityEdit: EditText
        lateinit var rateEdit: EditText
        lateinit var discountEdit: EditText
        lateinit var allFunction: AllFunction
        lateinit var preferences: SharedPreferences

        /**
         * Computes the total for this holder's product only, taking quantity and rate from the
         * edit texts and discount and type from the model.
         */
        private fun updateTotalFor(
            lines: List<TaskProductData>,
            lang: String,
            country: String,
            decimalPoint: String,
            currencySymbol: String,
            callback: LineItemCallback
        ) {
            val locale = Locale(lang, country)

            // Read quantity/rate safely (return 0.0 if empty or invalid)
            val qtyDouble = try { AllFunction.parseLocalized(locale, quantityEdit.text?.toString().orEmpty()) } catch (e: Exception) { 0.0 }
            val rateDouble = try { AllFunction.parseLocalized(locale, rateEdit.text?.toString().orEmpty()) } catch (e: Exception) { 0.0 }

            // Current because DiscountWatcher writes the model on each change, before the delayed
            // job reads it.
            val discountValue =  productForDialog.discount
            val discountTypeValue = productForDialog.discountType

            // Rate and quantity come from the edit texts, not from the model, so the total matches
            // what is on screen.
            val productTotal = calculateProductTotal(locale, rateDouble, qtyDouble, discountValue, discountTypeValue)

            // Report the new line total
            callback.onTotalPriceChanged(productTotal)
        }

        /**
         * Parses the discount on every change in onTextChanged and schedules the recalculation in
         * afterTextChanged. skipNextChange is a Ref so the flag persists between calls and can be
         * shared.
         */
        inner class DiscountWatcher(
            private val adapter: TaskLineAdapter,
            private val skipNextChange: Ref.BooleanRef,
            private val taskLine: TaskProductData
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!skipNextChange.element) {
                    if (s.toString().isEmpty()){
                        taskLine.discount = AllFunction.parseLocalized(Locale(adapter.languageCode, adapter.languageCountry), "0")
                    } else {
                        taskLine.discount = try { AllFunction.parseLocalized(Locale(adapter.languageCode, adapter.languageCountry), s.toString()) } catch (e: Exception) { 0.0 }
                    }
                    // Only percentage discounts are capped; an amount discount of any size is
                    // accepted. Typing "150" with type "P" keeps 150 in the model until the
                    // dialog's OK sets it to 0.
                    if (taskLine.discountType == "P" && taskLine.discount > 100.0) {
                        // The reset below changes the text again; that change must not be parsed
                        skipNextChange.element = true
                        allFunction.showAlertDialog(
                            adapter.context,
                            preferences.getString("AlertKey", "Alert")!!,
                            preferences.getString("DiscountLessthen100Key", "Discount must be less than or equal to 100%."),
                            preferences.getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            DialogInterface.OnClickListener { dialog, _ ->
                                taskLine.discount = 0.0
                                dialog.cancel()
                                discountEdit.setText("")
                            },
                            null,
                            null,
                            false
                        )
                    }
                } else {
                    // Clearing the flag means exactly one change is skipped.
                    skipNextChange.element = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Restart the pending recalculation so that only the last edit triggers it
                if (adapter.selectedTasks?.isActive == true) {
                    adapter.selectedTasks?.cancel()
                }
                // With discountPosition "Y" and the default 600, the wait is 600 ms; any other
                // value gives 100 ms.
                val delayMs = if (adapter.discountPosition.equals("Y")) adapter.animationDurationMs else 100L
                // Runs on the main thread, so the job may read the edit texts and call back into
                // UI code.
                adapter.selectedTasks = CoroutineScope(Dispatchers.Main).launch {
                    delay(delayMs)
                    // Checked when the job runs, not when the edit happened.
                    if (!adapter.isAnimateNewItem) {
                        updateTotalFor(adapter.taskLines, adapter.languageCode, adapter.languageCountry, adapter.decimalPoint, adapter.currencySymbol, adapter.callback)
                    }
                }
            }
        }

        /**
         * Nested rather than inner, so it needs only the line; it stores the text on every edit
         * and triggers no recalculation.
         */
        class NotesWatcher(private val taskLine: TaskProductData) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()){
                    taskLine.notes = s.toString()
                } else {
                    taskLine.notes = ""
                }
            }
        }

        /**
         * Writes quantity to the model immediately and schedules the shared recalculation.
         */
        inner class QuantityWatcher(
            private val adapter: TaskLineAdapter,
            private val taskLine: TaskProductData
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Restart the pending recalculation so that only the last edit triggers it
                if (adapter.selectedTasks?.isActive == true) {
                    adapter.selectedTasks?.cancel()
                }
                val delayMs = if (adapter.discountPosition.equals("Y")) adapter.animationDurationMs else 100L
                // The quantity is written to the model at once, so a cancelled job only skips
                // the delayed total update.
                if (s.toString().isNotEmpty()){
                    // Text that fails to parse, such as "abc", stores 0.0.
                    taskLine.quantity = try { AllFunction.parseLocalized(Locale(adapter.languageCode, adapter.languageCountry), s.toString()) } catch (e: Exception) { 0.0 }
                } else {
                    taskLine.quantity = 0.0
                }
                adapter.selectedTasks = CoroutineScope(Dispatchers.Main).launch {
                    delay(delayMs)
                    if (!adapter.isAnimateNewItem) {
                        updateTotalFor(adapter.taskLines, adapter.languageCode, adapter.languageCountry, adapter.decimalPoint, adapter.currencySymbol, adapter.callback)
                    }
                }
            }
        }

        /**
         * Same flow as QuantityWatcher, applied to the rate.
         */
        inner class RateWatcher(
            private val adapter: TaskLineAdapter,
            private val taskLine: TaskProductData
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Restart the pending recalculation so that only the last edit triggers it
                if (adapter.selectedTasks?.isActive == true) {
                    adapter.selectedTasks?.cancel()
                }
                val delayMs = if (adapter.discountPosition.equals("Y")) adapter.animationDurationMs else 100L
                // Like quantity, the rate reaches the model at once. An
                // empty field stores 0.0.
                if (s.toString().isNotEmpty()){
                    // Text that fails to parse also stores 0.0.
                    taskLine.rate = try { AllFunction.parseLocalized(Locale(adapter.languageCode, adapter.languageCountry), s.toString()) } catch (e: Exception) { 0.0 }
                } else {
                    taskLine.rate = 0.0
                }
                adapter.selectedTasks = CoroutineScope(Dispatchers.Main).launch {
                    delay(delayMs)
                    if (!adapter.isAnimateNewItem) {
                        updateTotalFor(adapter.taskLines, adapter.languageCode, adapter.languageCountry, adapter.decimalPoint, adapter.currencySymbol, adapter.callback)
                    }
                }
            }
        }
    }

    /**
     * Orders maps by ENTRYDATE as a number, ascending, so "5" sorts before "12", unlike string
     * order. A missing key throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    object EntryDateComparator : (HashMap<String, String>, HashMap<String, String>) -> Int {
        override fun invoke(m1: HashMap<String, String>, m2: HashMap<String, String>): Int {
            val entryDateOne = m1["ENTRYDATE"]!!.toLong()
            val entryDateTwo = m2["ENTRYDATE"]!!.toLong()

            return entryDateOne.compareTo(entryDateTwo)
        }
    }

}
