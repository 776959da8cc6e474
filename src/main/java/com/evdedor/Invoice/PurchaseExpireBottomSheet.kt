package com.evdedor.Invoice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.PurchaseExpireBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The plan sheet shown where a plan-limited action (the CSV import) is refused: it names the action
 * and offers the plans or a rewarded video. It passes nothing itself: the caller opens the purchase
 * screens, whose checks stay in force, or shows the ad and judges its answer.
 */
class PurchaseExpireBottomSheet : BottomSheetDialogFragment() {

    private var title = ""
    private var listener: PurchaseExpireListener? = null

    fun setup(title: String, listener: PurchaseExpireListener) {
        this.title = title
        this.listener = listener
    }

    fun showDialog(activity: FragmentActivity, manager: FragmentManager) {
        if (!activity.isFinishing && !isAdded) show(manager, "PurchaseExpireBottomSheet")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PurchaseExpireBinding.inflate(inflater, container, false)
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        binding.txtAppName.text = title
        binding.tvDescription.text = prefs.getString("PlanLimitMsgKey", "Your plan does not include this. Upgrade, or watch a short video to do it once.")
        binding.tvSubscription.text = prefs.getString("UpgradeKey", "Upgrade")
        binding.tvSubscriptionDescription.text = prefs.getString("UpgradeDescriptionKey", "See the plans")
        binding.tvWatchVideo.text = prefs.getString("WatchVideoKey", "Watch Video")
        binding.tvWatchVideoDescription.text = prefs.getString("WatchVideoDescriptionKey", "Watch a video to import this time")
        binding.cvSubscription.setOnClickListener {
            dismiss()
            listener?.onPurchaseClicked()
        }
        binding.cvWatchVideo.setOnClickListener { listener?.onWatchAdClicked() }
        return binding.root
    }

    interface PurchaseExpireListener {
        fun onPurchaseClicked()
        fun onWatchAdClicked()
    }
}
