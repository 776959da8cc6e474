/*
 * Shows a title-less, fixed-width dialog where the user edits one address (street 1 and 2, city,
 * state, country, zip) and returns it to the target fragment. onCreateDialog and
 * onConfigurationChanged size the window from the display metrics, and onCreateView inflates the
 * binding. onViewCreated then runs setupViews, which labels the fields from preferences and calls
 * loadArguments to fill them from the arguments bundle. For a shipping address, a "same as
 * billing" row copies the billing values passed in the arguments into the fields. Cancel and Done
 * both go through finishWithResult to sendResult, which dismisses the dialog and hands every field
 * and checkbox state to targetFragment.onActivityResult.
 */
package com.evdedor.Fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import app.binding.BillingShippingDialogFragmentBinding
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class AddressDialogFragment : BaseFragment(), View.OnClickListener {

    private var binding : BillingShippingDialogFragmentBinding?= null
    /**
     * Throws if read before onCreateView has set binding.
     */
    private val getBinding get() = binding!!
    private lateinit var myDialog : Dialog

    /**
     * Start state of the update checkbox, read from the "updateToCustomer" argument.
     */
    private var updateToCustomer = false
    /**
     * True for a shipping address, from the "type" argument; it decides whether billing values are
     * read and whether the same-as row shows.
     */
    private var isShipping = false

    private var street1 : String? = ""
    private var street2 : String? = ""
    private var city : String? = ""
    private var country : String? = ""
    private var state : String? = ""
    private var zip : String? = ""

    /**
     * Billing address used by the same-as copy; these stay empty for a billing dialog because
     * loadArguments fills them only when isShipping is true.
     */
    private var billingStreet1 : String? = ""
    private var billingStreet2 : String? = ""
    private var billingCity : String? = ""
    private var billingState : String? = ""
    private var billingCountry : String? = ""
    private var billingZip : String? = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val rootLayout = RelativeLayout(activity)
        rootLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        val lParams = rootLayout.layoutParams

        val mScreenDensity = DisplayMetrics()
        activity!!.windowManager.defaultDisplay
            .getMetrics(mScreenDensity)

        // A tablet gets half the screen width, rounding up: 1201 px gives 1201 - 600 = 601. A
        // phone loses a fixed 120 px, so 1080 gives 960.
        if (AllFunction.isTablet(activity)) {
            val mWidth = mScreenDensity.widthPixels
            lParams.width = mWidth - (mWidth / 2)
        } else {
            lParams.width = mScreenDensity.widthPixels - 120
        }
        // lParams still points at the earlier params object, so the width computed above survives
        // after the root layout gets new params.
        rootLayout.layoutParams = ViewGroup.LayoutParams(lParams.width,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        myDialog = Dialog(activity!!)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(rootLayout)
        // With back-press cancel and outside-touch cancel both off, Cancel and Done are the ways
        // out, and each one sends a result.
        isCancelable = false
        myDialog.setCanceledOnTouchOutside(false)
        myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the width is fixed; the height wraps the content.
        myDialog.window!!.setLayout(lParams.width, WindowManager.LayoutParams.WRAP_CONTENT)

        return myDialog
    }

    /**
     * Recomputes the width after a configuration change; myDialog is lateinit, so onCreateDialog
     * must have run first.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val sizingLayout = RelativeLayout(activity)
        sizingLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        val lParams = sizingLayout.layoutParams

        val mScreenDensity = DisplayMetrics()
        activity!!.windowManager.defaultDisplay
                .getMetrics(mScreenDensity)


        val mHeight = mScreenDensity.heightPixels
        val mWidth = mScreenDensity.widthPixels
        if (AllFunction.isTablet(activity)) {
            lParams.width = mWidth - (mWidth / 2)
            lParams.height = mHeight - (mHeight / 2)
        } else {
            // Phone margins depend on orientation: a 2340 px landscape width gives 1840, and a
            // 1080 px portrait width gives 1020. Any other orientation value leaves the width at
            // MATCH_PARENT.
            when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> lParams.width = mWidth - 500
                Configuration.ORIENTATION_PORTRAIT -> lParams.width = mWidth - 60
            }
            lParams.height = mHeight - (mHeight / 2.5).toInt()
        }

        myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // As in onCreateDialog, the window height stays WRAP_CONTENT.
        myDialog.window!!.setLayout((lParams.width), WindowManager.LayoutParams.WRAP_CONTENT)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BillingShippingDialogFragmentBinding.inflate(inflater,container,false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        // A missing category falls back to 1; only 3 changes the checkbox label below.
        val cat = arguments!!.getInt("category", 1);
        isShipping = arguments!!.getBoolean("type")

        getBinding.tvCancel.text = preferences.getString("CancelKey","Cancel")
        getBinding.tvDone.text = preferences.getString("DoneKey","Done")

        getBinding.tvCancel.setOnClickListener(this)
        getBinding.tvDone.setOnClickListener(this)
        getBinding.layoutUpdateToCustomer.setOnClickListener(this)
        getBinding.layoutSameAs.setOnClickListener(this)

        getBinding.tvSameAs.text = preferences.getString("SameAsKey","Same as")+" "+preferences.getString("BillingKey","Billing")

        getBinding.layoutSameAs.visibility = if(isShipping) View.VISIBLE else View.GONE
        getBinding.viewSameAs.visibility = if(isShipping) View.VISIBLE else View.GONE

        getBinding.tvMainHeader.text = if(isShipping) preferences.getString("ShippingAddressKey", "Shipping Address") else preferences.getString("BillingAddKey", "Billing Address")

        // Category 3 is the vendor category
        val keyAddress = if(cat == 3) "UpdateVendorKey" else "UpdateContactKey"
        val defaultValue = if(cat == 3) "Update to vendor" else "Update to customer"
        getBinding.tvBillingHeader.text = preferences.getString(keyAddress, defaultValue)

        getBinding.tvStreet1.text = preferences.getString("EnterStreet1Key", "Street 1")
        getBinding.edtStreet1.hint = preferences.getString("EnterStreet1Key", "Street 1")
        getBinding.tvStreet2.text = preferences.getString("EnterStreet2Key", "Street 2")
        getBinding.edtStreet2.hint = preferences.getString("EnterStreet2Key", "Street 2")
        getBinding.tvCity.text = preferences.getString("EnterCityKey", "City")
        getBinding.edtCity.hint = preferences.getString("EnterCityKey", "City")
        getBinding.tvState.text = preferences.getString("EnterStateKey", "State")
        getBinding.edtState.hint = preferences.getString("EnterStateKey", "State")
        getBinding.tvCountry.text = preferences.getString("CountryKey", "Country")
        getBinding.edtCountry.hint = preferences.getString("CountryKey", "Country")
        getBinding.tvZip.text = preferences.getString("EnterZipKey", "Zip")
        getBinding.edtZip.hint = preferences.getString("EnterZipKey", "Zip")

        // This must run after isShipping is set above, because that flag decides whether billing
        // values are read.
        loadArguments()

        getBinding.edtStreet1.requestFocus()


        // isPressed is true only when the user taps the checkbox itself. Programmatic changes,
        // such as loadArguments clearing the box or onClick toggling it, do not copy anything
        // here; the row click calls applyBillingAddress itself.
        getBinding.checkSameAs.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isPressed) {
                applyBillingAddress()
            }
        }

        // The light theme gets black header and button text. With no saved theme the value is an
        // empty string, and the colors stay as laid out.
        val isTheme=preferences.getString("themeSelectedColor","")
        if (isTheme.equals(AllFunction.lightThemeColor)){
            getBinding.tvMainHeader.setTextColor(resources.getColor(R.color.black))
            getBinding.tvCancel.setTextColor(resources.getColor(R.color.black))
            getBinding.tvDone.setTextColor(resources.getColor(R.color.black))
        }


    }

    private fun loadArguments() {
        val args = arguments
        if (args != null) {
            // A key missing from the bundle yields null, which setText shows as an empty field.
            street1 = args.getString("street1")
            street2 = args.getString("street2")
            city = args.getString("city")
            state = args.getString("state")
            country = args.getString("country")
            zip = args.getString("zip")
            updateToCustomer = args.getBoolean("updateToCustomer")

            if (isShipping) {
                billingStreet1 = args.getString("billingStreet1")
                billingStreet2 = args.getString("billingStreet2")
                billingCity = args.getString("billingCity")
                billingState = args.getString("billingState")
                billingCountry = args.getString("billingCountry")
                billingZip = args.getString("billingZip")
            }

            getBinding.edtStreet1.setText(street1)
            getBinding.edtStreet2.setText(street2)
            getBinding.edtCity.setText(city)
            getBinding.edtCountry.setText(country)
            getBinding.edtState.setText(state)
            getBinding.edtZip.setText(zip)

            getBinding.checkBoxUpdateToCustomer.isChecked = updateToCustomer
            // The same-as box always starts unchecked, so the fields show the passed address until
            // the user opts in.
            getBinding.checkSameAs.isChecked = false


        }
    }

    private fun sendResult(code: Int) {
        // dismiss comes first; the extras below are still read from the binding, which this class
        // never clears.
        dismiss()
        val intent = Intent()
        // Cancel builds the same extras as Done, so only the result code tells them apart.
        intent.putExtra("updateToCustomer",getBinding.checkBoxUpdateToCustomer.isChecked)
        intent.putExtra("sameAsBilling",getBinding.checkSameAs.isChecked)
        intent.putExtra("street1",getBinding.edtStreet1.text.toString())
        intent.putExtra("street2",getBinding.edtStreet2.text.toString())
        intent.putExtra("city",getBinding.edtCity.text.toString())
        intent.putExtra("state",getBinding.edtState.text.toString())
        intent.putExtra("country",getBinding.edtCountry.text.toString())
        intent.putExtra("zip",getBinding.edtZip.text.toString())
        intent.putExtra("type", isShipping)
        // Without a target fragment the result is dropped.
        if (targetFragment != null) {
            targetFragment!!.onActivityResult(targetRequestCode, code, intent)
        }

    }

    private fun applyBillingAddress() {
        // Copies only when the box is checked; unchecking leaves the billing values in the fields.
        // After each setText the cursor moves to the end, so "Main St" gets selection 7.
        if (getBinding.checkSameAs.isChecked) {
            getBinding.edtStreet1.setText(billingStreet1)
            getBinding.edtStreet1.setSelection(getBinding.edtStreet1.text.toString().length)
            getBinding.edtStreet2.setText(billingStreet2)
            getBinding.edtStreet2.setSelection(getBinding.edtStreet2.text.toString().length)
            getBinding.edtCity.setText(billingCity)
            getBinding.edtCity.setSelection(getBinding.edtCity.text.toString().length)
            getBinding.edtCountry.setText(billingCountry)
            getBinding.edtCountry.setSelection(getBinding.edtCountry.text.toString().length)
            getBinding.edtState.setText(billingState)
            getBinding.edtState.setSelection(getBinding.edtState.text.toString().length)
            getBinding.edtZip.setText(billingZip)
            getBinding.edtZip.setSelection(getBinding.edtZip.text.toString().length)
        }
    }


    private fun finishWithResult(cancel : Boolean) {
        if(cancel) sendResult(Activity.RESULT_CANCELED) else sendResult(Activity.RESULT_OK)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.tvCancel -> finishWithResult(true)
            R.id.tvDone -> finishWithResult(false)
            // Tapping anywhere on the row flips the checkbox.
            R.id.layoutUpdateToCustomer -> getBinding.checkBoxUpdateToCustomer.isChecked = !getBinding.checkBoxUpdateToCustomer.isChecked
            R.id.layoutSameAs -> {
                // The checkbox is flipped first so that applyBillingAddress sees the new state.
                getBinding.checkSameAs.isChecked = !getBinding.checkSameAs.isChecked
                applyBillingAddress()
            }
        }
    }


}
