package com.evdedor.Settings

import android.os.Bundle

/** The app settings (the settings table's type 2): the same list and saving as the PDF settings, from the app settings template. */
class AppSettingsFragment : PdfSettingsFragment() {

    override val settingsType = 2
    override val headerKey = "AppSettingKey"
    override val headerName = "App Settings"

    companion object {
        fun newInstance(callFrom: Int, settingFor: Int, isComingFrom: String): AppSettingsFragment {
            val fragment = AppSettingsFragment()
            fragment.arguments = Bundle().apply {
                putInt("callFrom", callFrom)
                putInt("settingFor", settingFor)
                putString("isComingFrom", isComingFrom)
            }
            return fragment
        }
    }
}
