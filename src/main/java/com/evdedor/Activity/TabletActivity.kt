package com.evdedor.Activity

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import app.binding.TabletActivityBinding
import com.evdedor.API.ApiRequest
import com.evdedor.Home.DashboardFragment
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import app.permission.ProductListLoader
import app.permission.PurchaseChecker
import app.permission.PurchaseChecker2
import app.permission.SettingsSyncer
import app.permission.SubscriptionStatusChecker

class TabletActivity : StatusBarActivity() {
    lateinit var binding: TabletActivityBinding

    /**
     * The tablet shell: the screens open in containerOne and their details beside them in
     * containerTwo. It starts on the dashboard and, when online, checks the Play purchases again
     * the way the splash does (PurchaseCallback).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabletActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.containerOne.id, DashboardFragment(), "MainNavigation")
                .commit()
        }
        if (AllFunction.isNetworkAvailable(this)) {
            PurchaseChecker2(applicationContext, PurchaseCallback(this)).connectBillingClient()
        }
    }

    fun showSecondaryFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(binding.containerTwo.id, fragment).commit()
    }

    class PurchaseCallback(private val activity: TabletActivity) :
        PurchaseChecker2.PurchaseCallback {
        override fun onPurchaseResult(receipt: String, productID: String, orderID: String) {
            PurchaseChecker(
                activity.applicationContext,
                receipt,
                productID,
                orderID,
                "true",
                false
            ) { result, message, error ->
                when (result) {
                    // 200 reloads the product list directly. 202 first runs the subscription
                    // status check and reloads once it completes. Any other code is ignored, and
                    // the loaded list is never used.
                    200 -> {
                        // Only the application context is passed to the checkers and loaders, not
                        // the activity itself.
                        val context = activity.applicationContext
                        ProductListLoader(context, false) { list ->
                        }
                    }

                    202 -> {
                        // Reload the product list once the subscription status check is done
                        SubscriptionStatusChecker(
                            activity.applicationContext,
                            false,
                            object :
                                SubscriptionStatusChecker.StatusCallback {
                                override fun onComplete() {
                                    ProductListLoader(activity.applicationContext, false) { list ->
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * An empty implementation, since ApiCallback declares no methods.
     */
    private class TabletResponseCallback : ApiRequest.ApiCallback {

    }

    /**
     * Discards the synced response.
     */
    private class EmptyCallback : SettingsSyncer.SettingsCallback {
        override fun onSettingsSynced(response: String) {
        }
    }

    /**
     * Logs the response at error level under the tag SetDefault.
     */
    private class LogCallback : SettingsSyncer.SettingsCallback {
        override fun onSettingsSynced(response: String) {
            Log.e("SetDefault", "response: " + response)
        }
    }

    /**
     * Also discards the response, the same as EmptyCallback.
     */
    private class EmptyStringCallback : SettingsSyncer.SettingsCallback {
        override fun onSettingsSynced(response: String) {
        }
    }

}
