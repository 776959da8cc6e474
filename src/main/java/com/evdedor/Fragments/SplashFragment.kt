/*
 * Shows the splash logo and sets the app's night mode from AllFunction.isDarkMode, using the white
 * logo in dark mode and the main logo otherwise.
 */
package com.evdedor.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import app.binding.LogoFragmentLayoutBinding
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class SplashFragment : QrScannerFragment() {

    private var binding: LogoFragmentLayoutBinding ?= null
    private val getBinding get()= binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LogoFragmentLayoutBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setDefaultNightMode is an app-wide setting, so this choice also applies to activities
        // opened later. The logo is picked in the same branch, so it always matches the mode.
        if (AllFunction.isDarkMode(activity)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            getBinding.ivLogo.setImageDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.splash_screen_white))
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            getBinding.ivLogo.setImageDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.splash_screen_main))
        }
    }


}
