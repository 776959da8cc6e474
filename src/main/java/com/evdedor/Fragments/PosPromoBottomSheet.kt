package com.evdedor.Fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PosPromoBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import constants.AppConstants

/**
 * The sheet that offers the point-of-sale app. MainActivity shows it once, a second after the
 * dashboard opens, and the drawer's "Try Moon POS" entry shows it on request. Redeeming opens the
 * store page of the POS app and takes the drawer entry away; the host hears onRefreshNavigation so
 * that the drawer is redrawn. Either way the automatic promo is not shown again.
 */
class PosPromoBottomSheet : BottomSheetDialogFragment() {

    interface ActionListener {
        fun onRefreshNavigation()
    }

    private var _binding: PosPromoBottomSheetBinding? = null
    private val binding get() = _binding!!
    private lateinit var preferences: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PosPromoBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        binding.txtMainTitle.text = preferences.getString("TryMoonPOSTitleKey", "Try Moon POS for free")
        binding.txt1.text = preferences.getString("PosPromoPoint1Key", "Sell from a fast checkout screen")
        binding.txt2.text = preferences.getString("PosPromoPoint2Key", "Scan barcodes and keep stock up to date")
        binding.txt3.text = preferences.getString("PosPromoPoint3Key", "Take card, cash and split payments")
        binding.txt4.text = preferences.getString("PosPromoPoint4Key", "Print or e-mail receipts")
        binding.txt5.text = preferences.getString("PosPromoPoint5Key", "Uses the same account and data")
        binding.btnRedeem.text = preferences.getString("TryMoonPOSNowMsgKey", "Try Moon POS Free Now")
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnRedeem.setOnClickListener { redeem() }
    }

    private fun redeem() {
        val posPackage = "com.evdedor.posandroid"
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$posPackage")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$posPackage")))
        }
        preferences.edit().putBoolean(AppConstants.SHOW_TRY_MOON_POS_KEY, false).apply()
        (activity as? ActionListener)?.onRefreshNavigation()
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::preferences.isInitialized) preferences.edit().putBoolean(AppConstants.posPromoKey, false).apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
