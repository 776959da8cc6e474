package com.evdedor.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DialogMarginLayoutBinding

/**
 * The page margins of the template screen: shows the four margins it passes and hands the edited
 * ones back to the target fragment as text extras ("top_margin" …); an empty field counts as 0.
 */
class MarginDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogMarginLayoutBinding.inflate(inflater, container, false)
        val preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val fields = mapOf("top_margin" to binding.edtTop, "bottom_margin" to binding.edtBottom,
            "left_margin" to binding.edtLeft, "right_margin" to binding.edtRight)
        binding.tvDialogTitle.text = preferences.getString("MarginTitleKey", "Margin")
        fields.forEach { (key, field) -> field.setText(requireArguments().getInt(key).toString()) }
        binding.actionDone.setOnClickListener {
            val data = Intent()
            fields.forEach { (key, field) -> data.putExtra(key, field.text.toString().toIntOrNull()?.toString() ?: "0") }
            @Suppress("DEPRECATION")
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
            dismiss()
        }
        return binding.root
    }
}
