package app.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters2.PaymentMethodAdapter
import app.binding.FragmentAcceptedPaymentBinding
import com.evdedor.Models.PaymentMethodModel
import com.evdedor.classes.AllFunction
import org.json.JSONArray

/**
 * The payment step of the company set-up (CompanyStartUpActivity): the built-in payment methods
 * (AllFunction.getPaymentMethodsJson()), those whose db_key the argument "payment_str" lists
 * (comma-separated) checked. The set-up reads the checked methods' db_keys back through
 * collectSelectedDbKeys() and getSelectedPaymentMethodList(). Arguments: "payment_str",
 * "get_paypal" (the PayPal e-mail), "companyPK", "CurrencyCode".
 */
class PaymentMethodFragment : Fragment(), PaymentMethodAdapter.PaymentMethodListener {

    private val methods = ArrayList<PaymentMethodModel>()
    private val selectedDbKeys = ArrayList<String>()
    private lateinit var adapter: PaymentMethodAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAcceptedPaymentBinding.inflate(inflater, container, false)
        val args = arguments ?: Bundle()
        val language = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            .getString("selected_language", "en").orEmpty().ifEmpty { "en" }
        val checked = args.getString("payment_str", "").orEmpty().split(",").map { it.trim() }
        val companyPk = args.getString("companyPK", "").orEmpty()
        if (methods.isEmpty()) {
            val all = JSONArray(AllFunction.getPaymentMethodsJson())
            for (i in 0 until all.length()) {
                val o = all.getJSONObject(i)
                val dbKey = o.getString("db_key")
                methods.add(PaymentMethodModel("", o.optString(language, o.getString("en")), "", companyPk, o.getString("image_name"),
                    "", "", "", 0, 0, "", "", 0, if (dbKey in checked) 1 else 0, o.getString("is_online").toInt(),
                    o.getInt("payment_type"), o.getInt("sort_order"), dbKey, false))
            }
        }
        binding.acceptedRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = PaymentMethodAdapter(parentFragmentManager, requireActivity(), methods,
            args.getString("get_paypal", "").orEmpty(), companyPk, args.getString("CurrencyCode", "").orEmpty(), this, false)
        binding.acceptedRecyclerView.adapter = adapter
        return binding.root
    }

    /** Takes the db_keys of the methods checked now. */
    fun collectSelectedDbKeys() {
        selectedDbKeys.clear()
        methods.filter { it.show_hide == 1 }.mapTo(selectedDbKeys) { it.dbKey }
    }

    fun getSelectedPaymentMethodList(): ArrayList<String> = selectedDbKeys

    /** The checkbox of a method with a payment key (PayPal, Stripe …) comes here (action 3) and is switched, as the row's tap does; the list is not editable. */
    override fun onPaymentMethodAction(model: PaymentMethodModel, action: Int, position: Int) {
        if (action == 3) {
            model.show_hide = if (model.show_hide == adapter.checkedState) 0 else adapter.checkedState
            adapter.notifyItemChanged(position)
        }
    }

    // The set-up's list has no add row: this is not reached.

    override fun onAddNewPaymentClick() {}
}
