/*
 * Loads and shows rewarded ads for one activity. loadAd can preload an ad into rewardedAd. showAd
 * either shows that cached ad or, when none is cached, requests one through loadAdWithCallback
 * behind a blocking progress dialog and then calls itself again. The caller learns through
 * onCompleteAd whether a reward was earned before the ad closed. Dialog and toast texts come from
 * the "MI_Pref" preferences, with built-in fallbacks when a key is missing.
 */
package app.ads

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Keeps at most one loaded rewarded ad; it is cleared once it is closed or fails to show, so each ad
 * is shown once.
 */
class AdManager(private val activity: Activity) {
    private val prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    private var rewardedAd: RewardedAd? =null
        /**
         * Only loadAd sets this flag, and it stays true until that request's callback runs;
         * loadAdWithCallback leaves it unchanged.
         */
        private var loading = false

        /**
         * Preloads an ad for a later showAd; on failure no ad is cached.
         */
        fun loadAd() {
        loading = true
            val adRequest = AdRequest.Builder().build()

            val adUnitRewarded = "YOUR_REWARDED_AD_UNIT_ID"

            RewardedAd.load(activity, adUnitRewarded, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(adRewarded: RewardedAd) {
                   loading = false
                    this@AdManager.rewardedAd = adRewarded
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    loading = false
                    rewardedAd = null
                }
            })
    }

    /**
     * Same request as loadAd, but it reports success or failure to the caller instead of using the
     * loading flag.
     */
    fun loadAdWithCallback(onCompleteAd: (Boolean) -> Unit) {
        val adRequest = AdRequest.Builder().build()

        val adUnitRewarded = "YOUR_REWARDED_AD_UNIT_ID"
        RewardedAd.load(activity, adUnitRewarded, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(adRewarded: RewardedAd) {
                rewardedAd = adRewarded
                onCompleteAd(true)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                rewardedAd = null
                onCompleteAd(false)
            }
        })
    }

    private fun showNotLoadedToast() {
        val toast = Toast.makeText(activity, prefs.getString("AdsNotLoaded", "Failed to show ads, please try again")!!, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * onCompleteAd gets true only when the reward callback fired before dismissal. It gets false
     * when the ad is closed without a reward or fails to show. onShowingAd runs when the reward is
     * granted.
     */
    fun showAd(onCompleteAd: (Boolean) -> Unit, onShowingAd: () -> Unit) {
        if (rewardedAd != null) {
            // Both the reward callback and the dismissal callback see this local, so the dismissal
            // can report whether a reward was earned.
            var isRewarded = false
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    rewardedAd = null
                    if (isRewarded) {
                        onCompleteAd(true)
                    } else {
                        onCompleteAd(false)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    rewardedAd = null
                    onCompleteAd(false)
                }
            }

            rewardedAd!!.show(activity) { rewardItem ->
                isRewarded = true
                // The reward handler clears the cached ad at once, so no second show can start
                // while this one is on screen.
                rewardedAd = null
                onShowingAd()
            }
        } else {
            // Rewarded ad is not loaded
            val loadingDialog = ProgressDialog(activity)
            loadingDialog.setMessage(prefs.getString("PleaseWaitMsg", "Please wait..."))
            loadingDialog.setCancelable(false)
            loadingDialog.show()

            // If a loadAd request is still in flight, no second request is made. The dialog closes
            // right away and the failure toast is shown.
            if (loading) {
                loadingDialog.dismiss()
                showNotLoadedToast()
            } else {
                loadAdWithCallback { isLoaded ->
                    loadingDialog.dismiss()
                    if (isLoaded) {
                        // The ad is now cached, so this call takes the first branch and shows it.
                        showAd(onCompleteAd, onShowingAd)
                    } else {
                        showNotLoadedToast()
                    }
                }
            }
        }
    }

    /**
     * Wraps MobileAds.initialize so the SDK can be started from an activity without an AdManager
     * instance.
     */
    companion object AdsInitializer {
        fun initialize(context: Activity) {
            MobileAds.initialize(context) { }
        }
    }
}
