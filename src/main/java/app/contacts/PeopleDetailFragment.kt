/*
 * Shows a read-only summary of one contact's settings, with a single editable switch.
 * loadPeopleDetail runs from onViewCreated once the binding exists. It reads the pk, the contact
 * type and a parcelled PeopleDetail list from the arguments, and fills every row with its label
 * from preferences via setLabels. It then overwrites the values from the first list entry and
 * hides rows with nothing to show. Task and product taxes are turned from stored JSON into
 * comma-separated names, and switch changes are written straight to SyncDataService.
 */
package app.contacts

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ContactViewSettingBinding
import app.common.PeopleData
import constants.AppConstants
import app.db.SyncDataService
import com.evdedor.Fragments.BaseFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.TaxDetailStore
import com.evdedor.miandroid.R
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class PeopleDetailFragment : BaseFragment() {
    /**
     * _binding is non-null only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: ContactViewSettingBinding? = null
    private val binding get() = _binding!!

    private var peoplePk = ""
    private var displayName = ""
    private var selectedContactType = 0
    private var inputColor = 0
    private var darkGreyColor = 0
    private var themeColor = 0
    private var hourlyRate = 0.0
    private lateinit var peopleDetailArrayList: ArrayList<PeopleDetail>
    private var productTaxRaw = ""
    private var firstNamePart = ""
    private var lastNamePart = ""
    private var taxNames = ""
    private var productTaxNames = ""
    private var status = ""
    private var notes = ""
    /**
     * Labels are read from preferences on first use and kept in the same order as paymentTermDays,
     * so index i of one list matches index i of the other.
     */
    private val paymentTermLabels by lazy {
        listOf(
            preferences.getString("DefaultCompanyTitleKey", "Default Company"),
            preferences.getString("NetonreceiptKey", "Net on receipt"),
            preferences.getString("Net7Key", "Net 7"),
            preferences.getString("Net10Key", "Net 10"),
            preferences.getString("Net15Key", "Net 15"),
            preferences.getString("Net20Key", "Net 20"),
            preferences.getString("Net30Key", "Net 30"),
            preferences.getString("Net45Key", "Net 45"),
            preferences.getString("Net50Key", "Net 50"),
            preferences.getString("Net60Key", "Net 60"),
            preferences.getString("Net90Key", "Net 90"),
            preferences.getString("Net120Key", "Net 120"),
            preferences.getString("Net180Key", "Net 180")
        )
    }
    /**
     * Day counts are paired by index with paymentTermLabels. For example, 30 sits at index 6 and
     * picks the Net 30 label, while 1 at index 0 picks the default company label.
     */
    private val paymentTermDays by lazy { listOf(1, 0, 7, 10, 15, 20, 30, 45, 50, 60, 90, 120, 180) }

    /**
     * Must run after onCreateView has set the binding. Rows are first filled with placeholder
     * labels, and only the first PeopleDetail in the list replaces them.
     */
    private fun loadPeopleDetail() {
        try {
            // A missing bundle or list throws here. The catch falls back to an empty list, which
            // leaves only the switch state, the colours and the labels applied.
            val bundle = arguments!!
            peoplePk = bundle.getString("peoplePk", "")
            selectedContactType = bundle.getInt("selectedContactType", 0)
            peopleDetailArrayList = bundle.getParcelableArrayList<PeopleDetail>("peopleDetailArrayList")!!
        } catch (e: Exception) {
            e.printStackTrace()
            peopleDetailArrayList = ArrayList()
        }

        // The switch stays usable unless contact access is the locked or restricted state; when
        // disabled it still shows the stored value.
        binding.switchPayment.isEnabled = PeopleData.userAccess.contact != AppConstants.lockedContactState() &&
                PeopleData.userAccess.contact != AppConstants.restrictedContactState()

        inputColor = ContextCompat.getColor(requireActivity(), R.color.input_color)
        darkGreyColor = ContextCompat.getColor(requireActivity(), R.color.dark_grey)
        themeColor = Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))

        // Labels go in before the data, so a row with no value keeps its label text as a
        // placeholder.
        setLabels()

        // With an empty list nothing below runs, and no switch listener is attached.
        if (peopleDetailArrayList.size > 0) {
            val peopleDetail = peopleDetailArrayList[0]
            productTaxRaw = peopleDetail.referenceNo ?: ""
            val nameFormatter = AllFunction.splitCurrency(productTaxRaw)
            firstNamePart = nameFormatter[0]
            lastNamePart = nameFormatter[1]
            // The format always inserts a space, so two empty parts give a single space, which the
            // trim check further down treats as no name.
            displayName = String.format("%s %s", firstNamePart, lastNamePart)

            // The switch is checked only when extra1 is exactly "1". It is set before the listener
            // is attached, so loading never writes back to the database.
            binding.switchPayment.isChecked = peopleDetail.extra1 == "1"

            // All stored taxes, used to turn the primary keys found in the JSON into display
            // names.
            val taxStore = TaxDetailStore()
            val taxDetailList = taxStore.loadTaxes(
                requireActivity(),
                "ALL",
                "",
                ""
            )

            // taskTax1 takes precedence over taskTaxDic. It is a JSON object whose Tax array holds
            // tax primary keys, resolved against taxDetailList; keys with no match are skipped. If
            // Tax is missing or not an array, taxNames keeps its previous value.
            if (peopleDetail.getTaskTax1() != null && peopleDetail.getTaskTax1() != "") {
                val jsonObject = JSONObject(peopleDetail.getTaskTax1())
                if (jsonObject.has("Tax") && jsonObject.get("Tax") is JSONArray) {
                    taxNames = ""
                    val taxArray = jsonObject.getJSONArray("Tax")
                    if (taxArray != null && taxArray.length() > 0) {
                        val taxArrayLength = taxArray.length()
                        for (k in 0 until taxArrayLength) {
                            val tempPk = taxArray.getString(k)
                            val taxItem = taxDetailList.firstOrNull { it.getPrimaryKey() == tempPk }
                            if (taxItem != null) {
                                // Matched names are joined with a comma and a space; for example,
                                // keys matching taxes named A and B give "A, B".
                                taxNames = if (taxNames == "") taxItem.getName() ?: "" else "$taxNames, ${taxItem.getName()}"
                            }
                        }
                    }
                }
            } else if (peopleDetail.getTaskTaxDic() != null && peopleDetail.getTaskTaxDic() != "") {
                // The dictionary form is read as keys Tax1 to TaxN, where N is the object's size.
                // For example, {"Tax1":"A","Tax2":"B"} yields "A, B".
                val jsonObject = JSONObject(peopleDetail.getTaskTaxDic())
                if (jsonObject.length() > 0) {
                    val jsonObjectLength = jsonObject.length()
                    taxNames = ""
                    for (k in 0 until jsonObjectLength) {
                        taxNames = if (taxNames == "") jsonObject.getString("Tax" + (k + 1)) else taxNames + ", " + jsonObject.getString("Tax" + (k + 1))
                    }
                } else {
                    taxNames = ""
                }
            } else {
                taxNames = ""
            }

            // Product taxes use the same two stored forms, and the same precedence, as task taxes.
            if (peopleDetail.productTax1 != null && peopleDetail.productTax1 != "") {
                val jsonObject = JSONObject(peopleDetail.productTax1)
                if (jsonObject.has("Tax") && jsonObject.get("Tax") is JSONArray) {
                    productTaxNames = ""
                    val taxArray = jsonObject.getJSONArray("Tax")
                    if (taxArray != null && taxArray.length() > 0) {
                        val taxArrayLength = taxArray.length()
                        for (k in 0 until taxArrayLength) {
                            val tempPk = taxArray.getString(k)
                            val taxItem = taxDetailList.firstOrNull { it.getPrimaryKey() == tempPk }
                            if (taxItem != null) {
                                productTaxNames = if (productTaxNames == "") taxItem.getName() ?: "" else "$productTaxNames, ${taxItem.getName()}"
                            }
                        }
                    }
                }
            } else if (peopleDetail.productTaxDic != null && peopleDetail.productTaxDic != "") {
                val jsonObject = JSONObject(peopleDetail.productTaxDic)
                if (jsonObject.length() > 0) {
                    val jsonObjectLength = jsonObject.length()
                    for (k in 0 until jsonObjectLength) {
                        // Here the first key resets the text instead of testing for empty, which
                        // gives the same joined result.
                        productTaxNames = if (k == 0) jsonObject.getString("Tax" + (k + 1)) else productTaxNames + ", " + jsonObject.getString("Tax" + (k + 1))
                    }
                } else {
                    productTaxNames = ""
                }
            } else {
                productTaxNames = ""
            }

            status = peopleDetail.customField6 ?: ""

            // A null or empty currencyCode gives 0.0. Otherwise it is parsed with a Locale built
            // from thirdToken as language and secondToken as country.
            hourlyRate = if (peopleDetail.currencyCode != null && peopleDetail.currencyCode != "") {
                AllFunction.parseAmount(Locale(thirdToken, secondToken), peopleDetail.currencyCode)
            } else {
                0.0
            }

            // Reduces to addressLine5, or an empty string when that is null.
            notes = if (peopleDetail.addressLine5 != null && peopleDetail.addressLine5 != "") {
                peopleDetail.addressLine5 ?: ""
            } else {
                ""
            }

            // A right-to-left name is prefixed with U+200E, the left-to-right mark. A blank name
            // leaves the placeholder label, shown in dark grey.
            if (displayName.trim() != "") {
                if (AllFunction.isRtlText(displayName)) binding.tvCurrencyVal.text = "\u200E${displayName}" else binding.tvCurrencyVal.text = displayName
                binding.tvCurrencyVal.setTextColor(inputColor)
            } else {
                binding.tvCurrencyVal.setTextColor(darkGreyColor)
            }

            // Blank tax text hides the whole row rather than showing the placeholder.
            if (taxNames.trim() != "") {
                binding.layoutTaskTax.visibility = View.VISIBLE
                binding.tvTaskTaxVal.text = taxNames
                binding.tvTaskTaxVal.setTextColor(inputColor)
            } else {
                binding.layoutTaskTax.visibility = View.GONE
            }

            if (productTaxNames.trim() != "") {
                binding.layoutProductTax.visibility = View.VISIBLE
                binding.tvProductTax.text = productTaxNames
                binding.tvProductTax.setTextColor(inputColor)
            } else {
                binding.layoutProductTax.visibility = View.GONE
            }

            // Only exactly 0.0 hides the row, so a zero rate and a missing rate look the same.
            if (hourlyRate == 0.0) {
                binding.layoutHourlyRate.visibility = View.GONE
            } else {
                binding.layoutHourlyRate.visibility = View.VISIBLE
                binding.tvHourlyRateVal.text = AllFunction.formatAmount(hourlyRate.toString(), "", false, true, firstNamePart, true, "", firstToken, thirdToken, secondToken)
                binding.tvHourlyRateVal.setTextColor(inputColor)
            }

            // The opening balance shows only for a positive amount with one of these four
            // customField6 values. The date row also needs a positive timestamp, and both rows
            // hide otherwise.
            if (peopleDetail.amount > 0 &&
                (peopleDetail.customField6 == "Cactive" ||
                        peopleDetail.customField6 == "active" ||
                        peopleDetail.customField6 == "Ctrash" ||
                        peopleDetail.customField6 == "deleted")
            ) {
                binding.layoutOpeningBalance.visibility = View.VISIBLE
                binding.tvOpeningBalanceVal.text = AllFunction.formatAmount(peopleDetail.amount.toString(), "", false, true, firstNamePart, true, "", firstToken, thirdToken, secondToken)
                binding.tvOpeningBalanceVal.setTextColor(inputColor)

                if (peopleDetail.timestamp > 0) {
                    binding.layoutOpeningBalanceDate.visibility = View.VISIBLE
                    binding.tvOpeningBalanceDateVal.text = AllFunction.formatDate(peopleDetail.timestamp, 2, 1, 0, false, thirdToken, secondToken)
                    binding.tvOpeningBalanceDateVal.setTextColor(inputColor)
                } else {
                    binding.layoutOpeningBalanceDate.visibility = View.GONE
                }
            } else {
                binding.layoutOpeningBalance.visibility = View.GONE
                binding.layoutOpeningBalanceDate.visibility = View.GONE
            }

            // A null detailJson hides the payment terms row. JSON without a payment_terms key
            // keeps the row visible, with its layout text in input colour. For example,
            // payment_terms 45 finds index 7 and shows the Net 45 label.
            if (peopleDetail.detailJson != null) {
                try {
                    val detailObject = JSONObject(peopleDetail.detailJson)
                    if (detailObject.has("payment_terms")) {
                        val days = detailObject.getInt("payment_terms")
                        binding.tvPaymentTermsVal.text = paymentTermLabels[paymentTermDays.indexOf(days)]
                    }
                    binding.tvPaymentTermsVal.setTextColor(inputColor)
                } catch (e: Exception) {
                    // Malformed JSON or an unknown payment term leaves the row as it is
                }
            } else {
                binding.layoutPaymentTerms.visibility = View.GONE
            }

            // Blank notes hide the row; otherwise the notes replace the placeholder label.
            if (notes.trim() != "") {
                binding.layoutNotes.visibility = View.VISIBLE
                binding.tvNotes.text = notes
                binding.tvNotes.setTextColor(inputColor)
            } else {
                binding.layoutNotes.visibility = View.GONE
            }

            // Each toggle writes "1" or "0" for this contact's pk. The database is initialised
            // before the update and its cache cleared after it, then AllFunction.notifyDataChanged
            // is called with the activity.
            binding.switchPayment.setOnCheckedChangeListener { _, isChecked ->
                val database = SyncDataService(requireActivity())
                database.ensureInitialized()
                database.updatePeopleValue(peopleDetail.pk, if (isChecked) "1" else "0")
                database.clearCache()

                AllFunction.notifyDataChanged(requireActivity())
            }
        }
    }

    private fun setLabels() {
        binding.tvHeaderCurrency.text = preferences.getString("CurrencyKey", "Currency")
        binding.tvCurrencyVal.text = preferences.getString("CurrencyKey", "Currency")

        binding.tvHeaderTaskTax.text = preferences.getString("TaskTaxKey", "Task Tax")
        binding.tvTaskTaxVal.text = preferences.getString("TaskTaxKey", "Task Tax")

        binding.tvHeaderProductTax.text = preferences.getString("ProductTaxKey", "Product Tax")
        binding.tvProductTax.text = preferences.getString("ProductTaxKey", "Product Tax")

        binding.tvHeaderHourlyRate.text = preferences.getString("HoursRateKey", "Hourly Rate")
        binding.tvHourlyRateVal.text = preferences.getString("HoursRateKey", "Hourly Rate")

        binding.tvHeaderNotes.text = preferences.getString("NotesKey", "Notes")
        binding.tvNotes.text = preferences.getString("NotesKey", "Notes")

        binding.tvPaymentReminder.text = preferences.getString("PaymentReminderKey", "Payment Reminder")
        binding.tvHeaderPaymentTerms.text = preferences.getString("PaymentTermsKey", "Payment Terms")
        binding.tvHeaderOpeningBalance.text = preferences.getString("OpeningBalanceKey", "Opening Balance")
        binding.tvHeaderOpeningBalanceDate.text = preferences.getString("DateKey", "Date")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to container, as the fragment's root view is added by the
        // fragment framework.
        _binding = ContactViewSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView, so the binding is already set when rows are
        // filled.
        loadPeopleDetail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once they are destroyed; binding must not be read after this point.
        _binding = null
    }
}
