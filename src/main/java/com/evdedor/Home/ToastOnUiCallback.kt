/*
 * On completion, posts a short toast of AppConstants.primaryStatus to the UI thread and then
 * empties it. requireActivity throws if the fragment is detached.
 */
package com.evdedor.Home

import android.widget.Toast
import androidx.fragment.app.Fragment
import constants.AppConstants

class ToastOnUiCallback(private val fragment: Fragment) : ReportGenerator.ResultCallback2 {
    override fun onFinished() {
        fragment.requireActivity().runOnUiThread {
            Toast.makeText(
                fragment.requireActivity(),
                AppConstants.primaryStatus!!,
                Toast.LENGTH_SHORT
            ).show()
            AppConstants.primaryStatus = ""
        }
    }
}
