package com.evdedor.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ContactSupportSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The drawer's "Contact Support" sheet: the user picks what the mail is about and the host opens
 * the support mail for it. The options are "subIssue", "reportProblem", "feature", "feedback" and
 * "cancelSub"; the title comes in the argument "actionBarTitle".
 */
class ContactSupportSheet(private val listener: OptionListener? = null) : BottomSheetDialogFragment() {

    fun interface OptionListener {
        fun onOptionSelected(option: String)
    }

    private var _binding: ContactSupportSelectionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ContactSupportSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        binding.tvDialogTitle.text = arguments?.getString("actionBarTitle") ?: preferences.getString("ContactSupportKey", "Contact Support")
        binding.tvSubIssue.text = preferences.getString("SubscriptionIssueKey", "Subscription issue")
        binding.tvReportProblem.text = preferences.getString("ReportProblemKey", "Report a problem")
        binding.tvFeature.text = preferences.getString("RequestFeatureKey", "Request a feature")
        binding.tvFeedback.text = preferences.getString("FeedbackKey", "Feedback")
        binding.tvCancelSub.text = preferences.getString("CancelSubscriptionKey", "Cancel subscription")
        binding.layoutSubIssue.setOnClickListener { select("subIssue") }
        binding.layoutReportProblem.setOnClickListener { select("reportProblem") }
        binding.layoutFeature.setOnClickListener { select("feature") }
        binding.layoutFeedback.setOnClickListener { select("feedback") }
        binding.layoutCancelSub.setOnClickListener { select("cancelSub") }
        // Opened whole, so that every topic is in sight on a short or landscape screen.
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun select(option: String) {
        dismiss()
        listener?.onOptionSelected(option)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
