package com.evdedor.Fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import com.evdedor.Settings.UpgradeSettings
import com.evdedor.classes.AllFunction
import constants.AppConstants

/**
 * Base for the app's dialog fragments; it sets up the shared preferences and the rounding tokens
 * in onCreate.
 */
open class BaseFragment : DialogFragment() {

    lateinit var preferences: SharedPreferences
    lateinit var allFunction: AllFunction
    var firstToken = ""
    var thirdToken = ""
    var secondToken = ""
    var category = 1


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        preferences = activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        allFunction = AllFunction(requireActivity())

        // The string is split on commas and must hold at least three tokens; a shorter string
        // makes the indexing below throw.
        val numberFormat = AllFunction.toDecimalPlacesRoundID()


        val tokens: Array<String> =
            numberFormat.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        firstToken = tokens[0]
        thirdToken= tokens.get(2)
        secondToken = tokens[1]

        // Category of the running app, chosen by its package name
        category = when(activity!!.packageName){
            "com.evdedor.posandroid" -> 2
            "com.evdedor.timetracker" -> 3
            else -> 1
        }

    }



    /** The language and the country of the app's locale (getLocaleInfo: symbol, country, language), as the date formatter takes them. */
    fun dateFormatPattern(): String = AllFunction.getLocaleInfo().split(",").getOrElse(2) { "" }
    fun timeFormatPattern(): String = AllFunction.getLocaleInfo().split(",").getOrElse(1) { "" }

    /** The plan-limit alert, whose button opens the plans. */
    fun showUpgradeAlert() = showPlanAlert(AppConstants.upgradeMessage.ifEmpty {
        preferences.getString("DataExceedMessageKey", "You've exceeded your current plan limit, kindly delete extra data or upgrade the plan required for the data to continue.")!!
    })

    fun showUnverifiedAccountAlert() = (activity as? com.evdedor.StatusBarActivity)?.showUnverifiedAccountAlert()

    fun showFreeTrialPopup(name: String) =
        showPlanAlert(preferences.getString("ContactUpgradeForGroup5", "Please start your 7 day free trial to add your first %@")!!.replace("%@", name))

    /** Opens the plans (the upgrade screen), as the plan alert's button does. */
    fun openPurchaseScreen() = startActivity(Intent(requireActivity(), UpgradeSettings::class.java).putExtra("isFor", 1))

    /** Runs the block each time the view is resumed (once at once when it already is); call it after the view exists. */
    fun runWhenResumed(onResumed: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { onResumed() } }
    }

    private fun showPlanAlert(message: String) {
        allFunction.showAlertDialog(requireActivity(), preferences.getString("UpgradeKey", "Upgrade"), message, preferences.getString("UpgradeKey", "Upgrade"),
            preferences.getString("CancelKey", "Cancel"), false, true, "no",
            { _, _ -> startActivity(Intent(requireActivity(), UpgradeSettings::class.java).putExtra("isFor", 1)) },
            { dialog, _ -> dialog.cancel() }, null, false)
    }
}
