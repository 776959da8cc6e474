/*
 * Shows one of two screens in R.id.frameContainer, chosen by the IS_FROM extra that init reads.
 * Values 1 and 2 show AddPaymentMethodFragment, filled with the model, position and selected list
 * from the intent. Any other value opens SelectPaymentMethodIconFragment after a 280 ms delay. If
 * fragment state is already saved when that delayed open fires, a flag is set and onPostResume
 * opens the picker instead. onDestroy cancels a pending post, and successful activity results are
 * passed down to the form fragment.
 */
package com.evdedor.Settings.PaymentMethod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.evdedor.Models.PaymentMethodModel
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class AddNewPaymentMethodActivity : StatusBarActivity() {

    /**
     * Defaults to 1 when IS_FROM is absent, so a plain launch shows the form for a new method.
     */
    private var isFrom = 1
    lateinit var paymentMethodModel: PaymentMethodModel
    private var paymentMethodPosition = 0
    lateinit var selectedPaymentMethodList: ArrayList<PaymentMethodModel>
    private val iconPickerHandler = Handler(Looper.getMainLooper())
    private var iconPickerPending = false
    private val openIconRunnable = Runnable {
        // Committing a fragment after state is saved throws an exception, so the open is deferred
        // to onPostResume through the flag.
        if (supportFragmentManager.isStateSaved) iconPickerPending = true else openIconFragment()
    }

    private fun init(){

        if (intent.hasExtra("IS_FROM"))
            isFrom = intent.getIntExtra("IS_FROM", 1)
        // A new method is titled as the list's add row that opens it, an edited one as the list.
        title = if (isFrom == 1) preferences.getString("AddNewPaymentKey", "Add New Payments") else preferences.getString("PaymentMethodsKey", "Payment Methods")

        // Both extras are needed; if only one is present, a blank model with position 0 is used.
        if (intent.hasExtra("PAYMENT_METHOD_MODEL")
            && intent.hasExtra("PAYMENT_METHOD_POSITION")){

            paymentMethodModel = intent.getSerializableExtra("PAYMENT_METHOD_MODEL") as PaymentMethodModel
            paymentMethodPosition = intent.getIntExtra("PAYMENT_METHOD_POSITION",0)
        } else
            paymentMethodModel = PaymentMethodModel()

        selectedPaymentMethodList = ArrayList()
        // Without this extra the list stays empty rather than uninitialized, because the fragment
        // receives it either way.
        if (intent.getSerializableExtra("selectedPaymentMethodList") != null)
            selectedPaymentMethodList = intent.getSerializableExtra("selectedPaymentMethodList") as ArrayList<PaymentMethodModel>

        // A form restored after recreation keeps what was typed in it.
        when(isFrom){
            1 -> {
                if (supportFragmentManager.findFragmentById(R.id.frameContainer) == null)
                    replaceFragment(AddPaymentMethodFragment.newInstance(
                        isFrom, paymentMethodModel,
                        paymentMethodPosition, selectedPaymentMethodList
                    ))
            }

            2 -> {
                if (supportFragmentManager.findFragmentById(R.id.frameContainer) == null)
                    replaceFragment(AddPaymentMethodFragment.newInstance(
                        isFrom, paymentMethodModel,
                        paymentMethodPosition, selectedPaymentMethodList
                    ))
            }

            else -> {

                AllFunction.prepareForIconPicker(this)
                // Opens the icon picker after a short delay
                if (supportFragmentManager.findFragmentById(R.id.frameContainer) == null)
                    // The null check stops a second picker from being queued when a recreated
                    // activity has already restored one.
                    iconPickerHandler.postDelayed(openIconRunnable, 280)

            }
        }
    }

    private fun replaceFragment(fragment: Fragment?) {
        if (fragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            // Mode 3 adds the picker over whatever the container holds, and every other mode
            // replaces it. For example, IS_FROM 5 also opens the picker, but through replace.
            if (isFrom == 3) {
                ft.add(R.id.frameContainer, fragment)
            } else {
                ft.replace(R.id.frameContainer, fragment)
            }
            ft.commit()
        }
    }

    private fun openIconFragment(){
        replaceFragment(SelectPaymentMethodIconFragment.newInstance())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped here, and only a form fragment in the container
        // receives the rest.
        if (resultCode == Activity.RESULT_OK) {
            val f = supportFragmentManager.findFragmentById(R.id.frameContainer)
            if (f is AddPaymentMethodFragment) {
                f.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPostResume() {
        super.onPostResume()
        if (iconPickerPending) {
            iconPickerPending = false
            openIconFragment()
        }
    }

    override fun onDestroy() {
        // Removing the runnable keeps a delayed open from touching the fragment manager of a
        // destroyed activity.
        iconPickerHandler.removeCallbacks(openIconRunnable)
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is applied before super.onCreate so that the views created afterwards pick it
        // up.
        AllFunction.applyActivityTheme(this@AddNewPaymentMethodActivity)
        super.onCreate(savedInstanceState)

        if (AllFunction.shouldConfigureActivity(this@AddNewPaymentMethodActivity)) AllFunction.configureActivity(this@AddNewPaymentMethodActivity)

        setContentView(R.layout.activity_add_new_payment_method)

        // init runs after setContentView because it needs R.id.frameContainer to exist.
        init()
    }
}
