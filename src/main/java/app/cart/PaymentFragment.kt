package app.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import adapters2.PaymentMethodIconAdapter
import app.analytics.ApiConstants
import app.binding.PaymentFragmentBinding
import com.evdedor.Models.PaymentMethodImagesModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import com.evdedor.orderdialogs.PaymentActivity2
import com.evdedor.stripepayment.PaymentDevicesActivity
import com.evdedor.stripepayment.data.StripeInvoiceData

/**
 * The payment step of PaymentActivity2: the order's total, the amount the customer hands over and
 * the payment type. Cash may exceed the total (the change is shown); the card reader opens
 * PaymentDevicesActivity; the online types go to the activity's online payment.
 */
class PaymentFragment : Fragment() {

    private var binding: PaymentFragmentBinding? = null
    private var total = 0.0
    private var currency = ""
    private var paymentType = "Cash"
    private lateinit var types: ArrayList<PaymentMethodImagesModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val b = binding!!
        total = arguments?.getDouble("total") ?: 0.0
        currency = AllFunction.getCurrencyArray(arguments?.getString("selectedCurrency") ?: "")[0]
        b.tvTotalHeader.text = prefs.getString("TotalKey", "Total")
        b.tvTotalValue.text = currency + AllFunction.formatAmount(total)
        b.tvPaymentTypeHeader.text = prefs.getString("PaymentTypeKey", "Payment Type")
        b.tvPayNow.text = prefs.getString("PayKey", "Pay")
        // Cash first, then the card reader, then the online payment types.
        types = arrayListOf(PaymentMethodImagesModel(prefs.getString("CashPaymentKey", "Cash")!!, 0, "", 0, 0, true),
            PaymentMethodImagesModel(prefs.getString("CardReaderKey", "Card")!!, 1, "", 0, 0, false))
        resources.getStringArray(R.array.payment_types).forEachIndexed { i, name -> types.add(PaymentMethodImagesModel(name, i + 2, "", ApiConstants.PAYMENT_IMAGES[i], 0, false)) }
        b.paymentTypeRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        b.paymentTypeRecyclerView.adapter = PaymentMethodIconAdapter(requireActivity(), types, object : PaymentMethodIconAdapter.PaymentMethodCallBack {
            override fun onPaymentMethodSelected(paymentId: Int, position: Int) {
                paymentType = when (paymentId) { 0 -> "Cash"; 1 -> "stripe"; else -> types[position].name }
                b.paymentTypeRecyclerView.adapter?.notifyDataSetChanged()
            }
            override fun onPaymentMethodsChanged(paymentMethods: ArrayList<PaymentMethodImagesModel>) {}
        })
        b.edtQuantityValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showRemainder()
        })
        updateAmount(AllFunction.formatAmount(total))
        b.tvConfirmPay?.setOnClickListener { pay() }
        b.tvPayNow.setOnClickListener { pay() }
    }

    /** What the customer hands over; "" clears the field. */
    fun updateAmount(amount: String) {
        binding?.edtQuantityValue?.setText(amount)
    }

    /** Back to cash, the first type. */
    fun resetPaymentSelection() {
        paymentType = "Cash"
        for (i in types.indices) types[i].isSelected = i == 0
        binding?.paymentTypeRecyclerView?.adapter?.notifyDataSetChanged()
    }

    /** What is typed, read with the company's separators (as formatAmount wrote it). */
    private fun tendered() = AllFunction.toDecimalPlacesRoundID().split(",").let { AllFunction.parseNumber(java.util.Locale(it[2], it[1]), binding!!.edtQuantityValue.text.toString()) }

    /** What is handed over less the total, in the company's decimals (the total of priced lines is no exact cent). */
    private fun rest() = AllFunction.roundToDecimal(tendered() - total, AllFunction.toDecimalPlacesRoundID().split(",")[0])

    /** The change to give back (cash over the total), or what is still due. */
    private fun showRemainder() {
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val rest = rest()
        binding?.tvRemainTotal?.text = if (rest >= 0) prefs.getString("ChangeKey", "Change") + " " + currency + AllFunction.formatAmount(rest)
        else prefs.getString("BalanceDueKey", "Balance Due") + " " + currency + AllFunction.formatAmount(-rest)
    }

    private fun pay() {
        val host = activity as PaymentActivity2
        val paid = tendered()
        if (paid <= 0.0) {
            Toast.makeText(activity, "Amount is required.", Toast.LENGTH_SHORT).show()
            return
        }
        // processPayment takes what is still due after this payment.
        val due = if (rest() >= 0) 0.0 else total - paid
        when (paymentType) {
            "Cash" -> host.processPayment(due, paymentType, false, "")
            "stripe" -> startActivityForResult(Intent(activity, PaymentDevicesActivity::class.java)
                .putExtra(PaymentDevicesActivity.invoiceKey, StripeInvoiceData(AllFunction.getAmount(total - due, AllFunction.toDecimalPlacesRoundID().split(",")[0]),
                    AllFunction.getCurrencyArray(arguments?.getString("selectedCurrency") ?: "")[1].lowercase(), currency, "", "", "", "", true)), 123)
            else -> host.startOnlinePayment(due, paymentType, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The card reader took the payment.
        if (requestCode == 123 && resultCode == android.app.Activity.RESULT_OK) (activity as PaymentActivity2).processPayment(if (rest() >= 0) 0.0 else total - tendered(), "stripe", false, "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
