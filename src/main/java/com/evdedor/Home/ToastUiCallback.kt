/*
 * Once generation finishes, shows AppConstants.primaryStatus as a short toast on the UI thread and
 * then clears it. A detached ReportWebFragment makes requireActivity throw.
 */
package com.evdedor.Home

import android.widget.Toast
import constants.AppConstants

class ToastUiCallback(private val fragment: ReportWebFragment) : ReportGenerator.ResultCallback2 {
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
