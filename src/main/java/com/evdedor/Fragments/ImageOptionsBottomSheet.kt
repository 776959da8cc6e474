package com.evdedor.Fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that asks where a picture comes from: camera, gallery, a document (isDocument 1), a
 * preview of the current one (showPreview) or removing it (showRemovePhoto), under the title
 * actionBarTitle. The choice ("camera", "gallery", "document", "preview", "remove") goes to the
 * listener given, or else to the target fragment as the "value" extra of a RESULT_OK result.
 * A cancelled sheet calls cancel() on the DialogInterface its caller handed to onCancel.
 */
class ImageOptionsBottomSheet(private val listener: ImageOptionListener? = null) : BottomSheetDialogFragment() {

    interface ImageOptionListener {
        fun onOptionSelected(option: String?)
    }

    private var cancelListener: DialogInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val args = arguments ?: Bundle()
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(48, 32, 48, 32)
        val options = arrayListOf("camera" to prefs.getString("TakePhotoKey", "Take Photo"), "gallery" to prefs.getString("ChooseExistingPhotoKey", "Choose Existing Photo"))
        if (args.getInt("isDocument", 0) == 1) options.add("document" to prefs.getString("DocumentKey", "Document"))
        if (args.getBoolean("showPreview", false)) options.add("preview" to prefs.getString("PreviewKey", "Preview"))
        if (args.getBoolean("showRemovePhoto", false)) options.add("remove" to prefs.getString("RemovePhotoKey", "Remove Photo"))
        layout.addView(TextView(requireContext()).apply { text = args.getString("actionBarTitle", ""); textSize = 18f; setPadding(0, 16, 0, 16) })
        for ((value, label) in options) {
            layout.addView(TextView(requireContext()).apply {
                text = label
                textSize = 16f
                setPadding(0, 24, 0, 24)
                setOnClickListener { select(value) }
            })
        }
        return layout
    }

    private fun select(value: String) {
        if (listener != null) {
            listener.onOptionSelected(value)
        } else {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("value", value))
        }
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        if (dialog === this.dialog) {
            super.onCancel(dialog)
            cancelListener?.cancel()
        } else {
            cancelListener = dialog
        }
    }
}
