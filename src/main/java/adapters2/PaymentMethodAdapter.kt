/*
 * Drives a RecyclerView of payment methods in which each PaymentMethodModel's viewType selects
 * either a selectable row or an add-new footer. onBindViewHolder fills each row's logo, label,
 * setup icon and check state from the model and from SharedPreferences. It then wires taps that
 * either flip the model's show_hide flag through toggleSelection or pass the model to the
 * PaymentMethodListener with an action code. PayPal rows (payment_type 2) also get an email
 * dialog, and the saved address is kept in the instance's paypalEmail and the companion's
 * lastPaypalEmail. The constructor stores the caller's ArrayList itself, so show_hide changes made
 * here are visible to the caller.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdedor.Models.PaymentMethodModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import androidx.appcompat.content.res.AppCompatResources
import login.LoginDialogFragment
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.util.Locale

/**
 * The constructor parameter named activity is the FragmentManager and the one named context is the
 * Activity. The init block assigns each to the matching field. When editable is false, the edit
 * and delete controls of every row are hidden.
 */
class PaymentMethodAdapter(
    activity: FragmentManager,
    context: Activity,
    selectedPaymentMethodList: ArrayList<PaymentMethodModel>,
    paypalEmail: String,
    companyPK: String,
    currencyCode: String,
    paymentMethodEditDeleteListner: PaymentMethodListener,
    private val editable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * This value is shared by every adapter instance and survives the adapter itself. It is
         * written only by the Save button of the PayPal email dialog, with the trimmed text,
         * whether that text is empty, valid or invalid.
         */
        private var lastPaypalEmail: String = ""

        fun getLastEmailValue(): String = lastPaypalEmail
    }

    /**
     * The action codes this adapter sends are 0 (edit of an unconfigured, non-PayPal method), 1
     * (delete) and 3 (edit or checkbox tap on a method whose key is set up). position is the
     * adapter position captured when the row was bound.
     */
    interface PaymentMethodListener {
        fun onPaymentMethodAction(model: PaymentMethodModel, action: Int, position: Int)
        fun onAddNewPaymentClick()
    }

    /**
     * These are the two values stored in PaymentMethodModel.show_hide. The check state of every
     * row is derived from them.
     */
    private val uncheckedState = 0
    val checkedState = 1
    /**
     * This is compared with PaymentMethodModel.is_online. Only online PayPal methods get the
     * email-dependent selection rules in toggleSelection.
     */
    private val onlineType = 1
    /**
     * getItemViewType returns the model's viewType. Rows with 0 get PaymentViewHolder, and any
     * other value gets FooterViewHolder in onCreateViewHolder. onBindViewHolder, however, only
     * handles 0 and 1.
     */
    private val acceptedViewType = 0

    val activity: Activity
    val prefs: SharedPreferences
    private val fragmentManager: FragmentManager
    private val allFunction: AllFunction
    private val companyPK: String
    private val currencyCode: String
    private var paypalEmail: String
    var selectedPaymentMethodList: ArrayList<PaymentMethodModel>
    private val listener: PaymentMethodListener

    init {
        this.activity = context
        // Every label, theme colour and setup flag below is read from this private preference
        // file, each with a fallback default when the key is absent.
        this.prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        this.fragmentManager = activity
        this.allFunction = AllFunction(context)
        this.companyPK = companyPK
        this.currencyCode = currencyCode
        this.paypalEmail = paypalEmail
        this.selectedPaymentMethodList = selectedPaymentMethodList
        this.listener = paymentMethodEditDeleteListner
    }

    // Checks whether the stored setup flag for the key is "N"
    private fun isSetupNotDone(companyKey: String): Boolean {
        // A missing key reads as "", so only an explicit "N" counts as not set up. Any other
        // stored value, including "", means set up.
        val value = prefs.getString(companyKey, "") ?: ""
        return value == "N"
    }

    /**
     * Callers pass the lowercased method name. When getPaymentKey returns "", the lookup is made
     * under the empty key.
     */
    private fun isPaymentNotConfigured(pmName: String): Boolean {
        val companyKey = getPaymentKey(pmName)
        return isSetupNotDone(companyKey)
    }

    // Maps a payment method name to its preference key; the name is matched as a part of the key
    private fun getPaymentKey(name: String): String {
        // These words are used only in the fallback loop below.
        val installedPaymentMethod = name.split(" ")

        var companyKey = ""
        // contains() works in the reverse direction here: the whole name must be a substring of
        // the key. For example, "paypal" maps to "paypal_payments". "paypal payments" does not
        // match, because of the space, and falls through to the loop. An empty name matches the
        // first test and yields "stripe_payments", since every string contains "".
        if ("stripe_payments".contains(name)) {
            companyKey = "stripe_payments"
        } else if ("paypal_payments".contains(name)) {
            companyKey = "paypal_payments"
        } else if ("square_payments".contains(name)) {
            companyKey = "square_payments"
        } else if ("apple_pay".contains(name) || "apple pay".contains(name)) {
            companyKey = "apple_pay"
        } else if ("google_pay".contains(name) || "google pay".contains(name)) {
            companyKey = "google_pay"
        } else if ("braintree_payments".contains(name)) {
            companyKey = "braintree_payments"
        } else {
            // Each word is tested the same reversed way, and the first word found inside
            // "credit_debit_card" wins. "credit card" gives "credit_debit_card" on its first word.
            // "paypal payments" leaves every word unmatched, so the method returns "". Callers
            // treat "" as not configured.
            for (value in installedPaymentMethod) {
                if ("credit_debit_card".contains(value)) {
                    companyKey = "credit_debit_card"
                    break
                }
                companyKey = ""
            }
        }

        return companyKey
    }

    /**
     * viewholder must be the row bound at position, because both Save outcomes write to its
     * checkbox and label. The dialog is built from R.layout.layout_dialog_multilinetext, and its
     * heading and hint come from preferences.
     */
    fun showPaypalEmailDialog(position: Int, viewholder: PaymentViewHolder) {
        val li = LayoutInflater.from(activity)
        @SuppressLint("InflateParams") val promptsView = li.inflate(R.layout.layout_dialog_multilinetext, null)
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setView(promptsView)
        val editText: EditText
        val textHeaderView: TextView = promptsView.findViewById(R.id.textViewheading)
        textHeaderView.text = prefs.getString("PaypalEmailKey", "PayPal Email")
        editText = promptsView.findViewById(R.id.editTextDialogUserInput)
        editText.hint = prefs.getString("PaypalEmailKey", "Paypal Email")
        editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The field is prefilled with the current address, and the cursor is placed at its end so
        // the user can edit it in place.
        editText.setText(paypalEmail)
        editText.setSelection(paypalEmail.length)
        alertDialogBuilder.setPositiveButton(prefs.getString("SaveKey", "Save")) { _, _ ->
            lastPaypalEmail = editText.text.toString().trim { it <= ' ' }
            // Empty input clears the stored address, deselects the row and restores the plain
            // PayPal label. The error alert then reopens this dialog.
            if (lastPaypalEmail == "") {
                paypalEmail = lastPaypalEmail
                selectedPaymentMethodList[position].show_hide = uncheckedState
                viewholder.checkBox.isChecked = false
                viewholder.paypalEmailView.text = prefs.getString("PayPalKey", "PayPal")
                showErrorAlert(activity, position, viewholder, prefs.getString("EnterEmailPlaceholder", "Enter Email"))
            } else if (AllFunction.isValidEmail(lastPaypalEmail)) {
                paypalEmail = lastPaypalEmail
                selectedPaymentMethodList[position].show_hide = checkedState
                viewholder.checkBox.isChecked = true
                viewholder.paypalEmailView.text = paypalEmail
            } else {
                // An invalid address leaves paypalEmail, show_hide and the checkbox unchanged. It
                // only shows the alert, which reopens the dialog.
                showErrorAlert(activity, position, viewholder, prefs.getString("InvalidEmailKey", "Email has the invalid format."))
            }
        }
            .setNegativeButton(prefs.getString("CancelKey", "Cancel")) { dialog, _ ->
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden explicitly before dismissing, so it does not stay open
                // over the list.
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                dialog.dismiss()
            }
        // The dialog is not cancelable, so it can only be closed with Save or Cancel.
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
        // The buttons are fetched after show(), because an AlertDialog creates its buttons only
        // when it is shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
    }

    /**
     * This helper is used only by the email dialog. Its OK handler reopens the dialog for the same
     * position and holder, so the user stays in a loop until a valid address is saved or Cancel is
     * pressed.
     */
    private fun showErrorAlert(
        activity: Context,
        position: Int,
        holder: PaymentViewHolder,
        errorMessage: String?
    ) {
        allFunction.showAlertDialog(
            activity,
            prefs.getString("AlertKey", "Alert"),
            errorMessage,
            prefs.getString("OkeyKey", "OK"),
            "no",
            false,
            false,
            "no",
            { dialog, _ ->
                dialog.cancel()
                // The dialog is recreated with the current paypalEmail. After an invalid entry it
                // therefore shows the previous address, not the text that was rejected.
                showPaypalEmailDialog(position, holder)
            },
            null,
            null,
            false
        )
    }

    /**
     * The caller must already have removed the item from selectedPaymentMethodList, because
     * itemCount reads the list size. All remaining rows are then rebound from 0. The click
     * listeners capture position at bind time, so rows that shifted up would otherwise act on
     * stale indexes.
     */
    fun onItemRemoved(position: Int) {
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount(): Int = selectedPaymentMethodList.size

    override fun getItemViewType(position: Int): Int {
        return selectedPaymentMethodList[position].viewType
    }

    /**
     * This holder only caches the footer's label and icon. onBindViewHolder colours them and makes
     * the whole footer open the add-new flow.
     */
    protected class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var addText: TextView
            private set
        var addIcon: ImageView
            private set

        init {
            addIcon = itemView.findViewById(R.id.ivAddPaymentMethod)
            addText = itemView.findViewById(R.id.tvAddPaymentMethod)
        }
    }

    /**
     * The holder is an inner class so that it can read the adapter's prefs and activity when
     * choosing checkbox colours.
     */
    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoView: ImageView
            private set

        var editView: ImageView
            private set

        var deleteView: ImageView
            private set

        var setupView: ImageView
            private set

        var checkBox: AppCompatCheckBox
            private set

        var editDeleteLayout: LinearLayout
            private set

        var paypalEmailView: TextView
            private set
        var bottomView: View
            private set
        var itemRoot: View
            private set

        init {
            logoView = itemView.findViewById(R.id.paymentLogo)
            editView = itemView.findViewById(R.id.ivEdit)
            deleteView = itemView.findViewById(R.id.ivDelete)
            setupView = itemView.findViewById(R.id.ivSetup)
            checkBox = itemView.findViewById(R.id.appCompactCheckBox)
            editDeleteLayout = itemView.findViewById(R.id.layoutEditDelete)
            paypalEmailView = itemView.findViewById(R.id.textview_paypalEmail)
            bottomView = itemView.findViewById(R.id.viewBottom)
            itemRoot = itemView

            // This sets the checkbox's initial look from its state right after inflation. Rows
            // bound later get their look through the change listener below.
            if (checkBox.isChecked) {
                // In the black theme a black tint from resources is used. Otherwise the stored
                // theme colour is parsed, with #007aff when the key is absent. The stored string
                // must be a format accepted by Color.parseColor, which throws
                // IllegalArgumentException otherwise.
                val iconColor: ColorStateList = if (prefs.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                    AppCompatResources.getColorStateList(activity, R.color.black)
                } else {
                    ColorStateList.valueOf(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
                }
                CompoundButtonCompat.setButtonTintList(checkBox, iconColor)
                checkBox.setButtonDrawable(R.drawable.ic_checked_circle)
            } else {
                val iconColor = AppCompatResources.getColorStateList(activity, R.color.pos_50_alpha)
                CompoundButtonCompat.setButtonTintList(checkBox, iconColor)
                checkBox.setButtonDrawable(R.drawable.ic_circle)
            }

            // This listener fires on every isChecked change, including the programmatic ones from
            // onBindViewHolder, toggleSelection and the email dialog. That keeps the drawable and
            // tint in step with the state no matter who changed it.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val iconColor: ColorStateList = if (prefs.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                        AppCompatResources.getColorStateList(activity, R.color.black)
                    } else {
                        ColorStateList.valueOf(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
                    }
                    CompoundButtonCompat.setButtonTintList(checkBox, iconColor)
                    checkBox.setButtonDrawable(R.drawable.ic_checked_circle)
                } else {
                    val iconColor = AppCompatResources.getColorStateList(activity, R.color.pos_50_alpha)
                    CompoundButtonCompat.setButtonTintList(checkBox, iconColor)
                    checkBox.setButtonDrawable(R.drawable.ic_circle)
                }
            }

            val myGrad = GradientDrawable()
            myGrad.setShape(GradientDrawable.RECTANGLE)
            myGrad.cornerRadius = 45f
            if (AllFunction.isDarkMode(activity)) {
                myGrad.setColor(ContextCompat.getColor(activity, R.color.blue))
            } else if (prefs.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                myGrad.setColor(Color.BLACK)
            } else {
                myGrad.setColor(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
            }
        }
    }

    /**
     * With isNeededShowPlan the alert offers Yes and No, and Yes opens the login dialog flagged as
     * coming from a purchase. Without it, only the OK text is set as the positive label and the
     * handler does nothing beyond closing the dialog.
     */
    fun showAlert(msg: String?, isNeededShowPlan: Boolean) {
        val yesString: String?
        val noString: String?
        val isCancel: Boolean
        yesString = if (isNeededShowPlan) prefs.getString("YesKey", "Yes") else prefs.getString("OkeyKey", "OK")
        if (isNeededShowPlan) {
            noString = prefs.getString("NoKey", "No")
            isCancel = true
        } else {
            noString = "no"
            isCancel = false
        }

        allFunction.showAlertDialog(
            activity,
            prefs.getString("AlertKey", "Alert"),
            msg,
            yesString,
            noString,
            false,
            isCancel,
            "no",
            { dialog, _ ->
                dialog.cancel()
                if (isNeededShowPlan) {
                    val loginDialog = LoginDialogFragment()
                    val args = Bundle()
                    args.putBoolean("isComingFromPurchase", true)
                    loginDialog.setArguments(args)
                    if (!loginDialog.isAdded) {
                        loginDialog.show(fragmentManager, "LoginDialog")
                    }
                }
            },
            { dialog, _ ->
                dialog.cancel()
            },
            null,
            false
        )
    }

    private fun toggleSelection(position: Int, viewholder: PaymentViewHolder) {
        prefs.getString("SetupOnlinePaymentTitleKey", "Kindly setup online payment first to proceed.")
        // Only online PayPal methods (is_online 1, payment_type 2) depend on the stored email and
        // currency. Every other method simply inverts show_hide, and the checkbox follows it.
        val model = selectedPaymentMethodList[position]
        if (model.is_online == onlineType) {
            if (model.payment_type == Integer.parseInt("2")) {
                // With no email yet, the model copies the checkbox instead of changing it. A
                // direct checkbox tap has already flipped the box, so the new state is kept. A tap
                // on the row body leaves the box untouched, so nothing changes.
                if (paypalEmail == "") {
                    model.show_hide = if (viewholder.checkBox.isChecked) checkedState else uncheckedState
                } else if (model.show_hide == uncheckedState) {
                    // Selecting PayPal requires a currency that AllFunction accepts for PayPal.
                    // Otherwise the row is forced off and an OK-only alert explains why.
                    if (AllFunction.isPayPalSupportedCurrency(currencyCode)) {
                        viewholder.checkBox.isChecked = true
                        viewholder.paypalEmailView.text = paypalEmail
                        model.show_hide = checkedState
                    } else {
                        viewholder.checkBox.isChecked = false
                        model.show_hide = uncheckedState
                        showAlert(prefs.getString("PayNowAlertDialogKey", "This currency is not supported by PayPal."), false)
                    }
                } else {
                    viewholder.checkBox.isChecked = false
                    model.show_hide = uncheckedState
                }
            } else {
                // This inverts the stored state rather than the checkbox, so a row tap and a
                // checkbox tap end in the same place. For example, show_hide 0 gives a checked
                // box, which then writes show_hide 1.
                viewholder.checkBox.isChecked = (model.show_hide == checkedState).not()
                model.show_hide = if (viewholder.checkBox.isChecked) checkedState else uncheckedState
            }
        } else {
            viewholder.checkBox.isChecked = (model.show_hide == checkedState).not()
            model.show_hide = if (viewholder.checkBox.isChecked) checkedState else uncheckedState
        }
        selectedPaymentMethodList[position] = model
    }

    /**
     * Only viewType 0 inflates a payment row. Every other type inflates the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == acceptedViewType) {
            val itemLayoutView = LayoutInflater.from(activity)
                .inflate(R.layout.custom_accepted_payment_type_layout, parent, false)
            PaymentViewHolder(itemLayoutView)
        } else {
            val footerView = LayoutInflater.from(activity)
                .inflate(R.layout.custom_accepted_payment_type_footer_layout, parent, false)
            FooterViewHolder(footerView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The model is read before the type switch, so footer entries must also exist in the list
        // at their position.
        val model = selectedPaymentMethodList[position]

        when (holder.getItemViewType()) {
            acceptedViewType -> {
                val viewholder = holder as PaymentViewHolder
                viewholder.editDeleteLayout.visibility = if (editable) View.VISIBLE else View.GONE
                viewholder.checkBox.visibility = View.VISIBLE

                // Bottom view visibility
                if (position == itemCount - 1) {
                    viewholder.bottomView.visibility = View.GONE
                } else {
                    viewholder.bottomView.visibility = View.VISIBLE
                }

                // CheckBox default: check the actual show_hide state
                if (model.payment_type == Integer.parseInt("2")) {
                    viewholder.checkBox.isChecked = model.show_hide == checkedState
                } else {
                    viewholder.checkBox.isChecked = model.show_hide == checkedState
                }

                // Payment icon / logo
                if (model.payment_type != Integer.parseInt("6")) {
                    if (model.image_name.isNotEmpty()) {
                        viewholder.logoView.visibility = View.VISIBLE
                        // A file named image_name inside AllFunction's image folder takes priority
                        // over a bundled drawable of the same name.
                        val file = File(AllFunction.getImageFolderPath(activity) + model.image_name)
                        if (file.exists()) {
                            viewholder.logoView.setImageURI(Uri.fromFile(file))
                        } else {
                            var imageName = model.image_name
                            // The drawable is looked up by name without the extension, so
                            // "card.png" resolves to drawable "card". getIdentifier returns 0 when
                            // no such drawable exists, and the logo is hidden in that case.
                            imageName = imageName.replace(".png", "")

                            val resId = activity.getResources().getIdentifier(
                                imageName,
                                "drawable",
                                activity.getPackageName()
                            )
                            viewholder.logoView.setImageResource(resId)

                            if (resId <= 0) {
                                viewholder.logoView.visibility = View.GONE
                            } else {
                                viewholder.logoView.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        viewholder.logoView.visibility = View.GONE
                    }

                    // PayPal email display
                    if (model.payment_type == Integer.parseInt("2")) {
                        // A PayPal row shows the saved address once one exists, and the method
                        // name until then.
                        if (paypalEmail == "") {
                            viewholder.paypalEmailView.text = model.name
                        } else {
                            viewholder.paypalEmailView.text = paypalEmail
                        }
                    } else {
                        viewholder.paypalEmailView.text = model.name
                    }

                    // Setup icon visibility
                    if (model.payment_type == Integer.parseInt("10") || model.payment_type == Integer.parseInt("17")) {
                        if (!prefs.getString(companyPK + "_" + Integer.parseInt("10"), "").equals("", ignoreCase = true)) {
                            viewholder.setupView.visibility = View.VISIBLE
                        } else {
                            viewholder.setupView.visibility = View.GONE
                        }
                    } else if (model.payment_type == Integer.parseInt("5") ||
                        model.payment_type == Integer.parseInt("3") ||
                        model.payment_type == Integer.parseInt("8") ||
                        model.payment_type == Integer.parseInt("9")) {
                        if (!prefs.getString(companyPK + "_" + Integer.parseInt("5"), "").equals("", ignoreCase = true)) {
                            viewholder.setupView.visibility = View.VISIBLE
                        } else {
                            viewholder.setupView.visibility = View.GONE
                        }
                    } else {
                        if (!prefs.getString(companyPK + "_" + model.payment_type, "").equals("", ignoreCase = true)) {
                            viewholder.setupView.visibility = View.VISIBLE
                        } else {
                            viewholder.setupView.visibility = View.GONE
                        }
                    }

                } else {
                    // Payment type 6: stored image or bundled drawable
                    if (prefs.getString(companyPK + "_${6}" + "_" + "IMG", "").equals("", ignoreCase = true)) {
                        val imageName = model.image_name.replace(".png", "")
                        val resId = activity.getResources().getIdentifier(
                            imageName,
                            "drawable",
                            activity.getPackageName()
                        )
                        viewholder.logoView.setImageResource(resId)
                    } else {
                        // The bundled mipmap aec is decoded only for its width and height, which
                        // set the size Glide loads the stored image at.
                        val bitmap: Bitmap = BitmapFactory.decodeResource(
                            activity.getResources(),
                            R.mipmap.aec
                        )
                        // The preference string is Base64-decoded and passed through
                        // AllFunction.decodeImageBytes. Glide then loads the result asynchronously
                        // into the logo.
                        Glide.with(activity).load(
                            AllFunction.decodeImageBytes(
                                Base64.decode(
                                    prefs.getString(companyPK + "_${6}" + "_" + "IMG", "")!!.toByteArray(),
                                    Base64.DEFAULT
                                )
                            )
                        )
                            .apply(
                                RequestOptions().override(
                                    bitmap.width,
                                    bitmap.height
                                )
                            ).into(viewholder.logoView)
                    }

                    // Visibility depends only on image_name, so a type-6 row whose image_name is
                    // empty hides even a stored image.
                    if (model.image_name.isNotEmpty()) {
                        viewholder.logoView.visibility = View.VISIBLE
                    } else {
                        viewholder.logoView.visibility = View.GONE
                    }

                    viewholder.paypalEmailView.text = model.name

                    // Setup icon visibility
                    if (!prefs.getString(companyPK + "_" + model.payment_type, "").equals("", ignoreCase = true)) {
                        viewholder.setupView.visibility = View.VISIBLE
                    } else {
                        viewholder.setupView.visibility = View.GONE
                    }
                }

                // Click listeners
                viewholder.itemRoot.setOnClickListener {
                    // Both listeners capture the position from this bind, which is why
                    // onItemRemoved rebinds every row after a removal.
                    toggleSelection(position, viewholder)
                }

                viewholder.editView.setOnClickListener {
                    // The model is re-read at click time, so the listener acts on the list's
                    // current entry at the captured position.
                    val model = selectedPaymentMethodList[position]

                    // A method counts as unconfigured if its key holds "N" or if its name maps to
                    // no key at all. For example, "paypal payments" maps to "", so it takes this
                    // branch.
                    if (isPaymentNotConfigured(model.name.lowercase(Locale.ROOT)) ||
                            getPaymentKey(model.name.lowercase(Locale.ROOT)) == "") {

                        if (model.payment_type == Integer.parseInt("2")) {
                            // The PayPal email dialog requires a non-empty companyPK and a
                            // PayPal-supported currency. Each failed precondition shows its own
                            // OK-only alert instead.
                            if (companyPK != "") {
                                if (AllFunction.isPayPalSupportedCurrency(currencyCode)) {
                                    showPaypalEmailDialog(position, viewholder)
                                } else {
                                    showAlert(prefs.getString("PayNowAlertDialogKey", "This currency is not supported by PayPal."), false)
                                }
                            } else {
                                showAlert(prefs.getString("FillAndSaveCompanyDetailMsg", "Please fill and save Company details first."), false)
                            }
                        } else {
                            listener.onPaymentMethodAction(model, 0, position)
                        }
                    } else {
                        listener.onPaymentMethodAction(model, 3, position)
                    }
                }

                viewholder.deleteView.setOnClickListener {
                    // Unlike edit and checkbox taps, delete passes the model captured when the row
                    // was bound, not a fresh read from the list.
                    listener.onPaymentMethodAction(model, 1, position)
                }

                viewholder.checkBox.setOnClickListener {
                    // A tap has already toggled the box by the time this listener runs.
                    // toggleSelection then settles the final state from show_hide.
                    val model = selectedPaymentMethodList[position]

                    if (isPaymentNotConfigured(model.name.lowercase(Locale.ROOT)) ||
                            getPaymentKey(model.name.lowercase(Locale.ROOT)) == "") {
                        toggleSelection(position, viewholder)
                    } else {
                        // For a configured method, the listener receives action 3 and only the
                        // checkbox's look is reset to the unchecked circle. isChecked and
                        // show_hide are left as they are.
                        listener.onPaymentMethodAction(model, 3, position)
                        val iconColor = AppCompatResources.getColorStateList(activity, R.color.pos_50_alpha)
                        CompoundButtonCompat.setButtonTintList(viewholder.checkBox, iconColor)
                        viewholder.checkBox.setButtonDrawable(R.drawable.ic_circle)
                    }
                }

                // This theme check reads AllFunction.sharedPreferences, not this adapter's prefs.
                // In the black theme both the edit and setup icons turn blue, while otherwise only
                // the setup icon takes the theme colour.
                if (AllFunction.sharedPreferences.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                    viewholder.editView.setColorFilter(ContextCompat.getColor(activity, R.color.blue))
                    viewholder.setupView.setColorFilter(ContextCompat.getColor(activity, R.color.blue))
                } else {
                    viewholder.setupView.setColorFilter(Color.parseColor(AllFunction.sharedPreferences.getString("themeSelectedColor", "#007aff")))
                }
            }

            1 -> {
                val viewholder = holder as FooterViewHolder
                // The footer label comes from preferences, with a default text when the key is
                // absent.
                viewholder.addText.text = prefs.getString("AddNewPaymentKey", "Add New Payments")

                // The footer label and icon use black in the black theme and the parsed theme
                // colour otherwise, following the same parse rule as the checkbox tint.
                if (prefs.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                    viewholder.addText.setTextColor(ContextCompat.getColor(activity, R.color.black))
                    viewholder.addIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black))
                } else {
                    val themeColor = Color.parseColor(AllFunction.sharedPreferences.getString("themeSelectedColor", "#007aff"))
                    viewholder.addText.setTextColor(themeColor)
                    viewholder.addIcon.setColorFilter(themeColor)
                }

                // The whole footer is clickable, and the adapter only forwards the tap to the
                // listener.
                viewholder.itemView.setOnClickListener {
                    listener.onAddNewPaymentClick()
                }
            }
        }
    }
}
