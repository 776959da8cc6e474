/*
 * Shows a searchable list of payment method icons fetched from the server, lets the user mark one,
 * and returns its image path to the hosting activity as the activity result. onCreate builds the
 * ApiRequest, onCreateView inflates the binding, and onViewCreated creates the adapter and then
 * sends the list request, so both exist before a reply reaches onResult. Replies are routed by
 * request code: 1000 fills paymentMethods, and 2002 reports on a submitted icon request.
 * paymentMethods is shared by the selection callback, the search reset and the Done action. A link
 * below the list opens a dialog where the user can ask for a missing icon by name.
 */
package com.evdedor.Settings.PaymentMethod

import android.app.Activity
import android.app.AlertDialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import app.analytics.PageCallback
import app.binding.PaymentMethodIconsBinding
import adapters2.PaymentMethodIconAdapter
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Models.PaymentMethodImagesModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * Registers itself as the PageCallback of its own ApiRequest, so every network reply for this
 * screen comes back through onResult.
 */
class SelectPaymentMethodIconFragment : QrScannerFragment(), PageCallback {

    private var _binding: PaymentMethodIconsBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var actionBar: ActionBar? = null
    lateinit var selectIconsAdapter: PaymentMethodIconAdapter
    lateinit var volleyCommon: ApiRequest
    /**
     * Tags the icon list request; onResult compares the returned code against it.
     */
    private val loadRequestCode = 1000
    /**
     * Icons left after the show_in_lib filter. Selection flags live on these items, and clearing
     * the search pushes this list back into the adapter.
     */
    private var paymentMethods = ArrayList<PaymentMethodImagesModel>()
    /**
     * Collects the entries with show_in_lib == 1 before they are copied back into paymentMethods.
     */
    private var shownPaymentMethods = ArrayList<PaymentMethodImagesModel>()
    /**
     * Tags the POST sent from the status 202 alert, so its reply takes the second branch of
     * onResult.
     */
    private val submitRequestCode = 2002

    companion object {
        fun newInstance() = SelectPaymentMethodIconFragment()
    }

    private fun setupViews() {
        // Title and all other labels come from preferences keys, with the English text used when a
        // key is absent.
        actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.title = preferences.getString("SelectIconTitleKey", "Select Icon")
        }
        // The light theme gets a dark back arrow so it stays visible on a light toolbar.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            actionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewPaymentMethodIcons.layoutManager = linearLayoutManager
        selectIconsAdapter = PaymentMethodIconAdapter(requireActivity(), this.paymentMethods,
            object : PaymentMethodIconAdapter.PaymentMethodCallBack {
                override fun onPaymentMethodsChanged(items: ArrayList<PaymentMethodImagesModel>) {
                    // Shows the empty-state label whenever the adapter reports an empty list, for
                    // example after a search matches nothing.
                    if (items.size == 0) {
                        binding.tvNoActivityRecordFound.visibility = View.VISIBLE
                    } else {
                        binding.tvNoActivityRecordFound.visibility = View.GONE
                    }
                }

                override fun onPaymentMethodSelected(paymentId: Int, position: Int) {
                    // Keeps a single selection: every flag is cleared, then the first item with
                    // the tapped payment_id is marked. With ids 3, 5 and 7, tapping 5 leaves only
                    // that item selected.
                    paymentMethods.forEach {
                        it.isSelected = false
                    }
                    val payIcons = paymentMethods.filter { it.payment_id == paymentId }
                    payIcons[0].isSelected = true
                    // The whole list is handed back so the adapter can redraw the changed flags.
                    selectIconsAdapter.selectPaymentMethod(paymentMethods)
                }
            })
        binding.recyclerviewPaymentMethodIcons.adapter = selectIconsAdapter
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            binding.tvMissingPaymentIcon.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
        }
        binding.tvMissingPaymentIcon.text =
            preferences.getString("MissingPaymentMethodIconKey", "Missing Your Payment Method Icon?")
        // Tapping the missing-icon text opens the request dialog.
        binding.tvMissingPaymentIcon.setOnClickListener {
            showMissingIconDialog()
        }
    }

    /**
     * Handles both request codes; any other code is ignored. An empty result in either branch
     * produces no alert.
     */
    override fun onResult(result: String?, requestcode: Int) {
        if(requestcode == loadRequestCode) {
            if (result!!.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(result)
                    if (jsonObject.has("status")) {
                        if (jsonObject.getInt("status") == 200) {
                            val gson = Gson()
                            val type: Type =
                                object : TypeToken<ArrayList<PaymentMethodImagesModel>>() {}.type
                            // The TypeToken keeps the element type
                            // ArrayList<PaymentMethodImagesModel> so Gson builds model objects
                            // from data.payment_method.
                            this.paymentMethods = gson.fromJson(
                                jsonObject.getJSONObject("data").getJSONArray("payment_method").toString(),
                                type
                            )
                            // Keep only the icons flagged to be shown in the library
                            shownPaymentMethods.addAll(paymentMethods.filter { it.show_in_lib == 1 })
                            // paymentMethods is cleared and refilled so that it holds only the
                            // shown entries. If the server sends three icons with show_in_lib 1, 0
                            // and 1, two remain.
                            paymentMethods.clear()
                            paymentMethods.addAll(shownPaymentMethods)
                            // The adapter receives the filtered list only after this step, so the
                            // search reset and Done both work on the same items.
                            selectIconsAdapter.updatePaymentMethods(paymentMethods)
                        } else if (jsonObject.getInt("status") == 202) {
                            // Status 202 shows the server message. Its OK button sends a POST to
                            // PAYMENT_ICON_REQUEST tagged with submitRequestCode.
                            allFunction.showAlertDialog(
                                requireActivity(),
                                preferences.getString("AlertKey", "Alert"),
                                jsonObject.getString("msg"),
                                preferences.getString("OkeyKey", "OK"),
                                "no",
                                false,
                                false,
                                "no",
                                { dialog, _ ->
                                    dialog.cancel()
                                    volleyCommon.sendRequest(
                                        AllFunction.getRequestParams(),
                                        submitRequestCode,
                                        ApiConstants.PAYMENT_ICON_REQUEST,
                                        true,
                                        "POST"
                                    )
                                },
                                null, null, false
                            )
                        } else {
                            // Any other status shows the server's msg with a plain OK button.
                            allFunction.showAlertDialog(
                                requireActivity(),
                                preferences.getString("AlertKey", "Alert"),
                                jsonObject.getString("msg"),
                                preferences.getString("OkeyKey", "OK"),
                                "no",
                                false,
                                false,
                                "no",
                                { dialog, _ ->
                                    dialog.cancel()
                                },
                                null, null,
                                false
                            )
                        }

                    } else {

                        // A reply without a status key gets the generic retry message.
                        allFunction.showAlertDialog(
                            requireActivity(),
                            preferences.getString("AlertKey", "Alert"),
                            "Please try again after some time.",
                            preferences.getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { dialog, _ ->
                                dialog.cancel()
                            },
                            null, null,
                            false
                        )
                    }

                } catch (e:Exception) {
                    // Invalid JSON and missing data, payment_method or msg keys throw
                    // JSONException and end up here with the generic message.
                    e.printStackTrace()
                    allFunction.showAlertDialog(
                        requireActivity(),
                        preferences.getString("AlertKey", "Alert"),
                        "Please try again after some time.",
                        preferences.getString("OkeyKey", "OK"),
                        "no",
                        false,
                        false,
                        "no",
                        { dialog, _ ->
                            dialog.cancel()
                        },
                        null, null,
                        false
                    )
                }
            }

        } else if (submitRequestCode == requestcode) {
            // Only a status of 200 calls AllFunction.onRequestSuccess. Any other status or a parse
            // failure passes silently.
            if (result!!.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(result)
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 200) {
                        AllFunction.onRequestSuccess()
                    }
                } catch (e:Exception) {
                    // A malformed response is ignored
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        // Created here so it exists before onViewCreated sends the first request.
        volleyCommon = ApiRequest(requireActivity(), this@SelectPaymentMethodIconFragment)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        requireActivity().menuInflater.inflate(R.menu.main, menu)
        // The shared main menu is inflated, and only the done and search actions are made visible
        // here.
        menu.findItem(R.id.action_done).isVisible = true
        menu.findItem(R.id.action_search).isVisible = true
        // Light theme tints both action icons black.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            val menuItemColorState = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_done), menuItemColorState)
            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_search), menuItemColorState)
        }
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        // Lets the expanded search field use the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        val searchEditText =
            searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            searchEditText.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.gray))
            searchEditText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            val searchImage =
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
            searchImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_search
                )
            )
            val closeImage =
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            closeImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
        } else {
            searchEditText.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.white_fab))
            searchEditText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            val closeImage =
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            closeImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
            val searchImage =
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
            searchImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
        }


        // The edit frame fills the search view. Its margins are -10 on the left and 8 on the
        // right.
        val searchPlate =
            searchView.findViewById<LinearLayout>(androidx.appcompat.R.id.search_edit_frame)
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.setMargins(-10, 0, 8, 0)
        searchPlate.layoutParams = params
        searchView.queryHint = preferences.getString("Searchkey", "Search")
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        // Keeps the keyboard from switching to full-screen entry in landscape and shows a search
        // key.
        searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEARCH

        searchView.setIconifiedByDefault(true)


        searchView.setOnCloseListener {
            // Guards against the menu being built before setupViews has assigned the lateinit
            // adapter, which would throw UninitializedPropertyAccessException.
            if(this::selectIconsAdapter.isInitialized) {
                selectIconsAdapter.updatePaymentMethods(paymentMethods)
            }
            // Returning false keeps the default close behaviour, which clears the text and
            // collapses the view.
            false
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                AllFunction.hideKeyboard(requireActivity())
                // Returning true marks the submit as handled, so SearchView does not launch its
                // default search intent.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if(this@SelectPaymentMethodIconFragment::selectIconsAdapter.isInitialized) {
                    // Empty text restores the full list rather than running the filter with an
                    // empty query.
                    if (newText == "") {
                        selectIconsAdapter.updatePaymentMethods(this@SelectPaymentMethodIconFragment.paymentMethods)
                    } else {
                        // Filtering is delegated to the adapter's filter, and paymentMethods
                        // itself stays unchanged.
                        selectIconsAdapter.getFilter().filter(newText)
                    }
                }
                return true
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = PaymentMethodIconsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow acts like the back button.
            android.R.id.home -> {
                requireActivity().onBackPressed()
            }
            R.id.action_done -> {
                // Picks the image_path of the first selected item, or an empty string when nothing
                // is selected. The host reads it under PAYMENT_METHOD_IMAGE_URL.
                val selectedIcon = paymentMethods.filter { it.isSelected}.run {
                    if(isNotEmpty()) this[0].image_path else ""
                }
                val intent = Intent()
                intent.putExtra("PAYMENT_METHOD_IMAGE_URL", selectedIcon)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                // The result is set before finish so the calling activity receives RESULT_OK with
                // the extra.
                requireActivity().finish()
            }
        }
        // The super result is returned for every item, including the handled ones.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the request is sent, because a status 200 reply calls
        // selectIconsAdapter.updatePaymentMethods.
        setupViews()
        AllFunction.hideKeyboard(requireActivity())
        // With no network, no request is sent and the list stays empty behind the alert.
        if (AllFunction.isNetworkAvailable(requireActivity())) {
            volleyCommon.sendRequest(
                HashMap(),
                loadRequestCode,
                ApiConstants.PAYMENT_ICON_LIST,
                true,
                "POST"
            )
        } else {
            allFunction.showAlertDialog(
                requireActivity(),
                preferences.getString("AlertKey", "Alert"),
                preferences.getString(
                    "NetworkErrorKeyMessage",
                    "The Internet connection not available."
                ),
                preferences.getString("OkeyKey", "OK"),
                "no",
                false,
                false,
                "no",
                { dialog, _ ->
                    dialog.cancel()
                },
                null, null,
                false
            )
        }

    }

    /**
     * Builds a fresh dialog on every call, so it can reopen itself after an invalid submit.
     */
    fun showMissingIconDialog() {
        val dialogBox = AlertDialog.Builder(activity)
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_missing_payment_icon, null)
        val headerText = dialogView.findViewById<TextView>(R.id.txtDialogHeader)
        val outerText = dialogView.findViewById<TextInputLayout>(R.id.edtPaymentMethodOuter)
        val edtPaymentMethodName = dialogView.findViewById<EditText>(R.id.edtPaymentMethod)
        headerText.text = preferences.getString("PaymentMethodIconRequestKey", "Payment Method Icon Request")
        outerText.hint = preferences.getString("PaymentMethodsKey", "Payment Method")
        dialogBox.setView(dialogView)
        dialogBox.setPositiveButton(
            preferences.getString("SubmitKey", "Submit"), DialogInterface.OnClickListener { dialog, whichButton ->
                if (edtPaymentMethodName.text.trim().isNotEmpty()) {
                    // The entered name is sent as typed, without trimming, together with the
                    // constant 10 and a true flag.
                    allFunction.submitUserRequest(
                        activity,
                        preferences,
                        10,
                        true,
                        edtPaymentMethodName.text.toString()
                    )
                    dialog?.dismiss()
                } else {
                    Toast.makeText(
                        context,
                        preferences.getString("PleaseEnterNameKey", "Please Enter Name"),
                        Toast.LENGTH_LONG
                    ).show()
                    // The positive button has already closed the dialog, so a new one is shown
                    // after the toast to let the user retry.
                    showMissingIconDialog()
                }
            })

        dialogBox.setNegativeButton(
            preferences.getString("CancelKey", "Cancel"), DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
            })
        val alertDialog = dialogBox.create()
        // Light theme uses a black header on the dialog's light background.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            dialogView.findViewById<TextView>(R.id.txtDialogHeader).setTextColor(resources.getColor(R.color.black))
        }
        alertDialog.show()
        // The buttons are fetched after show(), because the dialog builds them only when it is
        // first shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
        // After this the dialog closes only through its buttons, not through back or an outside
        // touch.
        alertDialog.setCancelable(false)
    }

}
