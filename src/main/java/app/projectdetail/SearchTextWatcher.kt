/*
 * Reacts to each edit of a customer search field by comparing the whole text, ignoring case,
 * against the owner fragment's customerList. The outcome is recorded in shared Ref holders:
 * emptyFlagRef, hiddenFlagRef, and selectionRef, which gets the matched customer's pk. A match
 * with a currency code also writes a formatted amount into searchInput.
 */
package app.projectdetail

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evdedor.classes.AllFunction
import java.util.Locale
import kotlin.jvm.internal.Ref

class SearchTextWatcher internal constructor(
    private val suggestionView: TextView,
    private val emptyFlagRef: Ref.BooleanRef,
    private val hiddenFlagRef: Ref.BooleanRef,
    private val owner: ProjectListFragment,
    private val selectionRef: Ref.ObjectRef<String>,
    private val searchInput: EditText
) : TextWatcher {
    /**
     * Empty text hides the view and sets both flags true. A match hides the view, clears both
     * flags and stores the first match's pk, or "" when it is null. No match, or an empty
     * customerList, leaves the view visible with emptyFlagRef true and hiddenFlagRef false.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        suggestionView.visibility = View.VISIBLE
        if (s.toString() == "") {
            emptyFlagRef.element = true
            suggestionView.visibility = View.GONE
            hiddenFlagRef.element = true
        } else if (owner.customerList.size > 0) {
            val suggest = owner.customerList.filter {
                it.displayName.equals(s.toString(), true)
            }

            if (suggest.isNotEmpty()) {
                suggestionView.visibility = View.GONE
                hiddenFlagRef.element = false
                emptyFlagRef.element = false
                selectionRef.element = suggest[0].pk ?: ""

                // A non-blank currencyCode is parsed as a double, formatted with the owner's
                // symbol and locale, parsed back and formatted again. For example, a code of
                // "12.5" turns into the owner's formatted text for 12.5.
                if (suggest[0].currencyCode != null && !suggest[0].currencyCode.equals("", true)) {
                    val currencyFloat = AllFunction.parseAmount(
                        Locale(owner.languageCode(), owner.countryCode()),
                        AllFunction.formatCurrency(
                            suggest[0].currencyCode?.toDouble() ?: 0.0,
                            owner.currencySymbol(),
                            owner.languageCode(),
                            owner.countryCode()
                        )
                    ).toString().toDouble()
                    val currentCurrencyStringCart =
                        AllFunction.formatCurrency(
                            currencyFloat,
                            owner.currencySymbol(),
                            owner.languageCode(),
                            owner.countryCode()
                        )
                    searchInput.setText(currentCurrencyStringCart)
                }

            } else {
                emptyFlagRef.element = true
                hiddenFlagRef.element = false
            }
        } else {
            emptyFlagRef.element = true
            hiddenFlagRef.element = false
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(editable: Editable) {
    }

}
