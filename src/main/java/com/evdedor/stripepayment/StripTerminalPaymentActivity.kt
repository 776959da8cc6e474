/*
 * Takes one card-present payment for an invoice or POS order through the Stripe Terminal SDK,
 * shows its progress, and records invoice payments in the local database. onCreate fills the
 * labels, installs the observer and terminal listener, then starts a chain of steps:
 * createPaymentIntent, then collectPaymentMethod, then confirmPaymentIntent, where each success
 * callback starts the next step. Each outcome is posted into paymentState on the main thread. The
 * observer turns that state into UI: Success plays a reveal and a Lottie animation, records the
 * payment for non-POS data and finishes with RESULT_OK, while Failure shows a toast and finishes
 * with RESULT_CANCELED. A companion-level slot tracks which instance's listener is installed, so
 * onDestroy clears only its own.
 */
package com.evdedor.stripepayment

import android.animation.Animator
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.binding.LottieLayoutBinding
import app.db.DocumentKind
import app.db.LocalRepository
import app.db.SyncDataService
import constants.AppConstants
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.InvoiceDetailLoader
import com.evdedor.miandroid.R
import com.evdedor.stripepayment.data.StripeInvoiceData
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.CaptureMethod
import com.stripe.stripeterminal.external.models.CardPresentParameters
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.TerminalException
import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Launched for a result through start; the caller gets RESULT_OK only after the success animation
 * ends.
 */
class StripTerminalPaymentActivity : StatusBarActivity() {
    private lateinit var binding: LottieLayoutBinding
    /**
     * Set as soon as card collection begins and never cleared here. While it is non-null,
     * onBackPressed cancels the collection instead of simply finishing.
     */
    private var cancelable: Cancelable? = null
    /**
     * Compared by identity with the shared activeListener in onDestroy to decide whether this
     * instance may reset the Terminal listener.
     */
    private var terminalListener: TerminalListener? = null

    /**
     * Read again from the intent on every access. The !! throws if the extra stored by start is
     * absent, so the activity needs that extra to open.
     */
    private val stripeInvoiceData: StripeInvoiceData
        get() = intent.getParcelableExtra("EXTRA_STRIPE_INVOICE")!!

    /**
     * Single source of UI state, starting as Idle. It is written only through updatePaymentStatus,
     * so SDK callbacks never assign it directly.
     */
    private val paymentState = MutableLiveData<PaymentState>(PaymentState.Idle)
    /**
     * lateinit, so it is usable only after updateDecimalFormat has matched a known preference
     * value.
     */
    private lateinit var df: DecimalFormat

    /**
     * Rendered by the observer in initObserver. Success carries the confirmed intent so the
     * observer can record it, and Failure carries the SDK message, which may be null.
     */
    sealed class PaymentState {
        object Idle : PaymentState()
        object Ready : PaymentState()
        data class Success(val paymentIntent: PaymentIntent) : PaymentState()
        data class Failure(val reason: String?) : PaymentState()
    }

    /**
     * Turns true once the reader reports PROCESSING and is never reset here; from then on,
     * onBackPressed refuses to leave.
     */
    var isProcessing = false
    /**
     * Maps DECIMAL_BTN, a count of decimal places from 0 to 4 with 2 as the default, to a pattern.
     * For example, "3" gives #0.000, so 12.5 formats as 12.500. Any other value leaves df
     * unchanged.
     */
    private fun updateDecimalFormat() {
        when (preferences.getString("DECIMAL_BTN", "2")) {
            "0" -> df = DecimalFormat("#0")
            "1" -> df = DecimalFormat("#0.0")
            "2" -> df = DecimalFormat("#0.00")
            "3" -> df = DecimalFormat("#0.000")
            "4" -> df = DecimalFormat("#0.0000")
        }
    }

    private fun noOp() {}

    /**
     * Registers a lifecycle-bound observer on paymentState and installs this instance's Terminal
     * listener. The listener is recorded both in the field and in the shared companion slot.
     */
    private fun initObserver() {

        paymentState.observe(this) {
            when (it) {
                // Starting look: the button is not clickable and the spinner shows while the
                // reader waits for a card.
                PaymentState.Idle -> {
                    binding.loadingLayout.isClickable = false
                    binding.loadingLayout.setBackgroundResource(R.drawable.bg_payment_button)
                    binding.textView12.text = preferences.getString(
                        "WaitingForPaymentTitleKey",
                        "Waiting for Payment"
                    )
                    binding.progressBar.visibility = View.VISIBLE
                }

                // Same title as Idle, but the button is clickable, has the success background and
                // the spinner is hidden.
                PaymentState.Ready -> {
                    binding.loadingLayout.isClickable = true
                    binding.loadingLayout.setBackgroundResource(
                        R.drawable.bg_payment_button_success
                    )
                    binding.textView12.text = preferences.getString(
                        "WaitingForPaymentTitleKey",
                        "Waiting for Payment"
                    )
                    binding.progressBar.visibility = View.GONE
                }

                is PaymentState.Success -> {
                    // Title and spinner are cleared before the header reveal, so no text shows
                    // during the circle animation.
                    binding.textView12.text = ""
                    binding.progressBar.visibility = View.GONE

                    // The rest runs only after the reveal finishes; revealView calls back on both
                    // end and cancel, so it is never skipped.
                    revealView(binding.headerLayout) { _ ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.loadingLayout.setBackgroundResource(R.drawable.bg_payment_button_success)
                            binding.textView12.text = preferences.getString(
                                "PaymentReceivedTitleKey",
                                "Payment Received"
                            )
                        }
                        // POS orders skip the local record. Invoice payments are saved before the
                        // Lottie animation starts, and the end of that animation finishes the
                        // activity.
                        lifecycleScope.launch {
                            if (stripeInvoiceData.isPOS == true) {
                                showSuccessAnimation()
                            } else {
                                // it here still refers to the observer's Success value, because
                                // the launch block has a receiver rather than a parameter.
                                recordPayment(it.paymentIntent)
                                showSuccessAnimation()
                            }
                        }
                    }
                }

                is PaymentState.Failure -> {
                    // Uses a generic text when the SDK exception has no message. A failure in any
                    // step of the chain closes the screen.
                    val message = it.reason ?: "Failed payment"
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }

        // The Terminal holds a single global listener, so this replaces whatever was set before.
        // Only PROCESSING is acted on, and it locks the back button.
        Terminal.getInstance().setTerminalListener(object : TerminalListener {
            override fun onPaymentStatusChange(status: PaymentStatus) {
                super.onPaymentStatusChange(status)
                if (status == PaymentStatus.PROCESSING) {
                    isProcessing = true
                }
                Log.e("PaymnetStatusChange", "CHangeStatus=${status}")
            }
        }.also { terminalListener = it; activeListener = it })
    }

    /**
     * Needs a connected reader: the device line reads connectedReader with !!, so opening this
     * screen without one throws. Labels come from preferences, with English text as fallback.
     */
    private fun setupViews() {

        supportActionBar!!.hide()
        binding.includedToolbar.imageLeft.setOnClickListener {
            onBackPressed()
        }

        binding.textView2.text = preferences.getString(
            "InvoiceDetailsKey", "Invoice Details"
        )

        binding.textView4.text = preferences.getString(
            "NameKey", "Name"
        )

        binding.textView3.text = preferences.getString(
            "InvoiceKey", "Invoice #"
        )

        binding.textView1.text = preferences.getString(
            "DateKey", "Date"
        )

        binding.textView5.text = preferences.getString(
            "PaymentDetailsTitleKey", "Payment Details"
        )

        binding.textView7.text = preferences.getString(
            "DeviceTitleKey", "Device"
        )

        binding.textView6.text = preferences.getString(
            "TotalAmountKey", "Total Amount"
        )

        binding.includedToolbar.titleText.text = preferences.getString("PaymentKey", "Payment")

        // The toolbar is tinted black only for the light theme colour. Every other value,
        // including an unset preference, gives white.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            binding.includedToolbar.titleText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.includedToolbar.imageLeft.setColorFilter(ContextCompat.getColor(this, R.color.black))
            binding.includedToolbar.imageRight.setColorFilter(ContextCompat.getColor(this,R.color.black))
        } else {
            binding.includedToolbar.titleText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.includedToolbar.imageLeft.setColorFilter(ContextCompat.getColor(this,R.color.white))
            binding.includedToolbar.imageRight.setColorFilter(ContextCompat.getColor(this,R.color.white))
        }

        val data = stripeInvoiceData

        binding.textView10.text = data.invoiceName
        binding.textView13.text = Terminal.getInstance().connectedReader!!.deviceType.toString()
        // The price is shown as stored text directly after the symbol, with no formatting; for
        // example, symbol $ and price 12.5 show $12.5.
        binding.textView11.text = data.currencySymbol + data.price

        // POS orders relabel the header, hide the name row and fill the number and date here. The
        // early return below then keeps the invoice-only lines from running.
        if (data.isPOS == true){
            binding.textView2.text = "Order Details"
            binding.textView4.visibility = View.GONE
            binding.textView10.visibility = View.GONE
            binding.textView3.text = "Order#"
            binding.textView9.text = data.invoiceNumber
            // dueDate must be a whole number in text form; a null or non-numeric value throws
            // here.
            binding.textView8.text = AllFunction.formatDate(data.dueDate!!.toLong(), 2, 1, 3, false, thirdPart, secondPart)
        }

        if (data.isPOS == true){
            return
        }

        binding.textView9.text = data.invoiceNumber
        binding.textView8.text =
            AllFunction.formatDate(data.dueDate!!.toLong(), 2, 1, 3, false, thirdPart, secondPart)

    }

    /**
     * Circular reveal from the view's centre, with a radius growing from 0 to half the larger
     * side; a 400 by 200 header ends at radius 200. The listener is added right after start,
     * before any frame ends the animation. End and cancel both report true, so the caller proceeds
     * even if the animation is interrupted.
     */
    private fun revealView(view: View, onReveal: (Boolean) -> Unit) {
        val animator = ViewAnimationUtils.createCircularReveal(
            view,
            view.measuredWidth / 2,
            view.measuredHeight / 2,
            0f,
            (Math.max(view.width, view.height) / 2).toFloat()
        )
        // The view is made visible before start, so the growing circle is drawn.
        view.visibility = View.VISIBLE
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onReveal(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                onReveal(true)
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Attaches listeners, then plays the Lottie view once. When the animation ends it hides the
     * header and the animation, returns RESULT_OK and finishes. A cancelled animation does
     * nothing, so the activity stays open. The update listener only logs progress.
     */
    private fun showSuccessAnimation() {

        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                Log.e("AnimationUpdate", "End")
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.headerLayout.visibility = View.GONE
                    binding.lottieView.visibility = View.GONE
                    setResult(RESULT_OK)
                    finish()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        binding.lottieView.addAnimatorUpdateListener { animation ->
            Log.e("AnimationUpdate", "Update=" + animation.animatedValue)
            Log.e("AnimationUpdate", "Update=" + animation.animatedFraction)
            Log.e("AnimationUpdate", "Update=" + animation.currentPlayTime)
            Log.e("AnimationUpdate", "Update===============================")
        }
        binding.lottieView.playAnimation()
    }

    private fun showStatus(message: String) {
        runOnUiThread {
        }
    }

    /**
     * Only logs under StripeLogs; the user sees failures through updatePaymentStatus instead.
     */
    private fun logError(message: String, error: TerminalException) {
        runOnUiThread {
            Log.e("StripeLogs", "$message==$error")
        }
    }

    /**
     * LiveData.value must be set on the main thread, and SDK callbacks may arrive elsewhere, so
     * the assignment is posted through a Main coroutine in the activity's lifecycle scope.
     */
    private fun updatePaymentStatus(state: PaymentState) {
        lifecycleScope.launch(Dispatchers.Main) {
            paymentState.value = state
        }
    }

    /**
     * Records the payment only if none exists for this payment intent id, so a repeated Success
     * does not save it twice. The order is: save a payment with a new PAY- id for the invoice
     * price, link it to the intent id, recompute the invoice totals, then add an ACT- activity
     * entry. The analytics event is logged in either case.
     */
    private fun recordPayment(paymentIntent: PaymentIntent) {
        var appRepository: SyncDataService = SyncDataService(applicationContext)
        appRepository.open()
        // GMT does not change timeInMillis, which is the same instant in every zone; it is used
        // both as the payment date text and as its numeric time.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val longdate = calendar.timeInMillis
        val currency = appRepository.defaultCurrency
        val paymentIntentId = paymentIntent.id
        val user_id = AllFunction.getUserId("1")
        val entryType = 1
        val exist = appRepository.getPaymentCount(paymentIntentId)
        val data = stripeInvoiceData
        val get_amt = data.price!!.toDouble()
        val invoiceId = data.invoiceUniqueId

        if (exist == 0) {
            val creditID = "PAY-" + UUID.randomUUID()
            // Amount already paid on the invoice before this payment. It is passed to
            // updateInvoiceToDB as get_amt.
            val amt = appRepository.getRecurringInvoice(invoiceId).ammountPaid
            // invoices[0] is read below, so an invoice id that loads no rows throws here.
            val invoices = InvoiceDetailLoader().loadInvoiceDetails(
                applicationContext, invoiceId, "ONE",
                "", "no", "", "", entryType
            )

            appRepository.savePayment(
                creditID,
                entryType,
                1,
                "" + longdate.toString(),
                get_amt,
                "",
                user_id,
                "",
                preferences.getString("current_user_id", "0"),
                0,
                longdate,
                false,
                currency,
                invoiceId,
                invoices[0].address,
                0L,
                0L
            )

            appRepository.updateDetail(creditID, paymentIntentId)
            updateInvoiceToDB(invoiceId, amt.toString())

            val activityID = ("ACT-" + UUID.randomUUID())

            appRepository.insertActivity(
                activityID,
                preferences.getString(AppConstants.USER_PREF_KEY, "1"),
                creditID,
                DocumentKind.typeCode,
                DocumentKind.accessCode,
                currency,
                invoices[0].address,
                invoices[0].prefix,
                "",
                "",
                0,
                0,
                Calendar.getInstance().timeInMillis,
                0,
                false,
                0
            )
        }
        AllFunction.logEvent(this, Analytics.paymentCompleteEvent)
    }

    /**
     * Second step: waits for the card on the reader. Storing the Cancelable lets onBackPressed
     * abort this wait. Success moves on to processPayment, and failure ends the screen through
     * Failure.
     */
    fun collectPayment(paymentIntent: PaymentIntent) {
        showStatus("Starting Collection payment method...")
        cancelable = Terminal.getInstance().collectPaymentMethod(paymentIntent,
            object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) {
                    showStatus("Collection payment method completed successfully")
                    processPayment(paymentIntent)

                }

                override fun onFailure(exception: TerminalException) {
                    logError("Collection payment error ", exception)
                    updatePaymentStatus(PaymentState.Failure(exception.message))
                }
            })
    }

    /**
     * First step of the chain, called from onCreate. The text price becomes minor units by
     * multiplying by 100 and rounding. For example, 19.99 times 100 is 1998.9999999999998 as a
     * double, and rounding gives 1999. Automatic capture means the confirm step completes the
     * charge with no separate capture call. currencyCode must be non-null.
     */
    fun startPayment() {
        showStatus("Starting payment...")
        CardPresentParameters.Builder().setRequestExtendedAuthorization(true)
        val data = stripeInvoiceData
        val currency = data.currencyCode!!


        // amount is sent in the currency's smallest unit
        val paymentIntentParameters =
            PaymentIntentParameters.Builder().setAmount(
                Math.round(data.price!!.toDouble() * 100)
            )
                .setCurrency(currency)
                .setCaptureMethod(CaptureMethod.Automatic)
                .build()

        // On success, the new intent goes straight to collectPayment; on failure, the screen ends
        // through Failure.
        Terminal.getInstance().createPaymentIntent(paymentIntentParameters,
            object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) {
                    showStatus("Create payment intent successfully")
                    collectPayment(paymentIntent)
                }

                override fun onFailure(exception: TerminalException) {
                    Log.e("Eerrpr", "er$exception")
                    logError("Create payment intent failed", exception)
                    updatePaymentStatus(PaymentState.Failure(exception.message))
                }
            })
    }

    /**
     * Final step: confirms the collected intent. Success is posted as Success, which drives the UI
     * and the local record.
     */
    fun processPayment(paymentIntent: PaymentIntent) {
        showStatus("Starting Processing payment...")
        Terminal.getInstance().confirmPaymentIntent(paymentIntent,
            object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) {
                    updatePaymentStatus(PaymentState.Success(paymentIntent))
                    showStatus("Process payment completed successfully...PaymentId==" + paymentIntent.id)


                }

                override fun onFailure(exception: TerminalException) {
                    logError("Process payment Failure ", exception)
                    updatePaymentStatus(PaymentState.Failure(exception.message))
                }
            })
    }

    /**
     * Recomputes the paid total, balance and status of the invoice and writes them through
     * LocalRepository. Any exception, such as a number parse error or an empty load, stops the
     * update and is only logged.
     */
    fun updateInvoiceToDB(invoiceId: String?, get_amt: String) {
        try {
            val appRepository: LocalRepository = LocalRepository(this)
            appRepository.open()

            val newInvoice = InvoiceDetailLoader().loadInvoiceDetails(this, invoiceId, "", "", "multiple", "", "", 0)

            val json = newInvoice[0].extraJson

            // The invoice's round-off flag in its extra JSON is passed to AllFunction before any
            // amount is formatted. Empty or null JSON skips this step.
            if(json != null && !json.equals("",true)){
                val jobj = JSONObject(json)

                if(jobj.has("isroundoff")){
                    AllFunction.checkRoundOff(jobj.getString("isroundoff"))
                }
            }


            // df must be set before the format calls below.
            updateDecimalFormat()
            var stramt = ""
            val get_amt = get_amt.replace(",",".")
            val trucated_ps = newInvoice[0].headerText


            // The invoice total is parsed from the headerText field of the loaded row.
            val invoiceTotal = AllFunction.stringToDouble(trucated_ps)
            val formattedTotal =
                df.format(invoiceTotal)
            val amountPaid = newInvoice[0].terms!!.toDouble()
            val grandtotal = formattedTotal.toDouble() - (amountPaid + get_amt.toDouble())
            stramt =
                df.format(grandtotal)
            val data = stripeInvoiceData
            var amt = data.price!!.toDouble()

            var get_total = formattedTotal.replace(",",".")

            // New paid total is this payment's price plus the amount paid before, formatted to the
            // preference's places. For example, a price of 20 plus 40 already paid gives 60.00;
            // with a total of 100.00, the balance is 40 and the status is partial.
            var gettotal = df.format(amt + get_amt.toDouble())
            stramt = stramt.replace(",",".")
            get_total=get_total.replace(",",".")
            gettotal=gettotal.replace(",",".")

            // Balance left = invoice total − amount paid, this payment included. For example, 100.00 − 40.00 = 60.00
            // gives partial, 0.00 gives paid, and a negative result gives draft.
            val balance = get_total.toDouble() - gettotal.toDouble()
            val status: String
            if (balance > 0.0) {
                status = resources.getString(R.string.menu_partial)
            } else if (balance == 0.0) {
                status = resources.getString(R.string.menu_paid)
            } else {
                status = resources.getString(R.string.menu_draft)
            }
            // Stores the remaining balance, the new paid total and the status label, keyed by the
            // row's name field.
            appRepository.updateAmounts(
                newInvoice[0].name,
                balance,
                gettotal.toDouble(),
                status
            )
            appRepository.clearCache()
        } catch (e: Exception) {
            Log.e("Newpayment", "updateInvoiceToDB()->$e")
        }
    }

    /**
     * Three cases. After PROCESSING, a back press only shows a toast. Once collection has started,
     * it asks the SDK to cancel behind a dialog that cannot be dismissed, and finishes only if the
     * cancel succeeds. Otherwise it finishes at once. No result is set here, so the caller gets
     * the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (isProcessing) {
            Toast.makeText(this,"Payment under process, Please wait while finish the transaction.",Toast.LENGTH_LONG).show()
            return
        }

        if (cancelable != null) {
            val dialog = ProgressDialog(this@StripTerminalPaymentActivity)
            dialog.setMessage(preferences.getString("PleaseWaitMsg", "Please Wait..."))
            dialog.isIndeterminate = false
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            // Both callbacks switch to the UI thread before touching the dialog or finishing. A
            // failed cancel keeps the screen open.
            cancelable?.cancel(object : Callback {
                override fun onSuccess() {
                    runOnUiThread {
                        Toast.makeText(
                            this@StripTerminalPaymentActivity,
                            preferences.getString("MSGPaymentCancelledKey", "Payment has been cancelled."),
                            Toast.LENGTH_LONG
                        ).show()
                        dialog.dismiss()
                        finish()
                    }
                }

                override fun onFailure(e: TerminalException) {
                    runOnUiThread {
                        dialog.dismiss()
                        Toast.makeText(this@StripTerminalPaymentActivity, "Failed to cancel proccess", Toast.LENGTH_LONG).show()
                    }
                }

            })
        }else{
            finish()
        }

    }

    /**
     * Order matters: the binding must exist before setupViews and the observer, and the listener
     * is installed before startPayment so this payment's status changes are seen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AllFunction.needsScreenSetup(this)) {
            AllFunction.setupScreen(this)
        }
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_strip_terminal_payment)

        setupViews()
        noOp()
        initObserver()
        startPayment()
    }

    override fun onDestroy() {
        // A payment screen opened before this one is destroyed has set its own listener, which stays.
        if (activeListener === terminalListener) {
            // An empty listener replaces this one, so the Terminal no longer holds an object that
            // refers to this activity.
            Terminal.getInstance().setTerminalListener(object : TerminalListener {})
            activeListener = null
        }
        super.onDestroy()
    }

    /**
     * Sends the home arrow through onBackPressed so the same processing and cancel rules apply;
     * the super call still runs afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {   //click on back button arrow
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    companion object {
        /**
         * Shared by all instances: the listener most recently installed on the Terminal by any
         * instance of this screen, or null once that instance has cleared it.
         */
        private var activeListener: TerminalListener? = null

        /**
         * Stores the data under the extra key that stripeInvoiceData reads and starts for a
         * result, so the calling activity receives requestCode with the outcome.
         */
        fun start(context: FragmentActivity, requestCode: Int, stripeInvoiceData: StripeInvoiceData) {
            val intent = Intent(context, StripTerminalPaymentActivity::class.java)
            intent.putExtra("EXTRA_STRIPE_INVOICE", stripeInvoiceData)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
