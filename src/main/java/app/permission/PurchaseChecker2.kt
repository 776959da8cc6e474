/*
 * Queries Google Play Billing for the user's existing subscription purchases and reports one
 * result through PurchaseCallback. Each connect method builds a fresh BillingClient and starts its
 * connection with a listener that holds this checker. Once setup finishes, the listener queries
 * "subs" purchases and calls the checker's callback. connectBillingClient reports the first
 * purchase's token, product and order id, while connectForSubscriptions reports only a product id
 * taken from acknowledged purchases. Both listeners clear the callback after reporting, so later
 * reports on the same checker are dropped.
 */
package app.permission

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

class PurchaseChecker2 {
    lateinit var context: Context
    lateinit var preferences: SharedPreferences
    var callback: PurchaseCallback? = null
    /**
     * Use this constructor before calling either connect method; the no-argument one leaves the
     * lateinit context unset, so building a client would throw.
     */
    constructor(context:Context, response: PurchaseCallback) : this() {
        this.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        this.context = context
        this.callback = response
    }
    constructor()
    fun connectBillingClient(){
        val billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases().setListener { billingResult, purchaseList ->
                onInitialPurchases(billingResult, purchaseList)
            }.build()
        billingClient.startConnection(SubsQueryListener(billingClient,this@PurchaseChecker2))
    }
    fun connectForSubscriptions(){
        val billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener { billingResult, purchaseList ->
            onSubscriptionPurchases(billingResult, purchaseList)
        }.build()
        billingClient.startConnection(SubsRestoreListener(billingClient,this@PurchaseChecker2))
    }
    // Purchase updates are not handled here
    private fun onInitialPurchases(billingResult: BillingResult, purchaseList: List<Purchase>?) {
    }
    // Purchase updates are not handled here
    private fun onSubscriptionPurchases(billingResult: BillingResult, purchaseList: List<Purchase>?) {
    }
    class SubsQueryListener(private val client: BillingClient, val checker: PurchaseChecker2) :
        com.android.billingclient.api.BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // 0 is the billing library's OK response code; any other setup result is reported as
            // "error" in the first argument.
            if (billingResult.responseCode == 0) {
                // Query the "subs" purchases
                val params = com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("subs").build()
                client.queryPurchasesAsync(params) { billingResult, purchaseList ->
                    if (purchaseList.size>0){
                        // Only the first purchase is reported, with its first product, and with an
                        // empty order id when orderId is null.
                        checker.callback?.onPurchaseResult(purchaseList[0].purchaseToken,
                            purchaseList[0].products[0],purchaseList[0].orderId?:"")
                    } else {
                        checker.callback?.onPurchaseResult("","","")
                    }
                    // Cleared so this checker reports only once; later calls find null and do
                    // nothing through the safe call.
                    checker.callback = null
                }
            } else {
                checker.callback?.onPurchaseResult("error","","")
                checker.callback = null
            }
        }

        /**
         * A disconnect triggers neither a retry nor a callback.
         */
        override fun onBillingServiceDisconnected() {
        }
    }
    class SubsRestoreListener(private val client: BillingClient, val checker: PurchaseChecker2) :
        com.android.billingclient.api.BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Unlike SubsQueryListener, a failed setup is reported here as three empty strings,
            // not "error", so a failure and having no purchases look the same to the caller.
            if (billingResult.responseCode == 0) {
                // Query the "subs" purchases
                val params = com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("subs").build()
                client.queryPurchasesAsync(params) { billingResult, purchaseList ->
                    if (purchaseList.size>0){
                        // Stays "" when no purchase passes r.isAcknowledged; with several that do, the last
                        // one wins.
                        var productId=""
                        for (r in purchaseList) {
                            if (r.isAcknowledged) {
                                productId=r.products[0]
                            }
                        }
                        // Token and order id are left empty. For example, if purchase A is
                        // unacknowledged and purchase B is acknowledged, B's first product is
                        // reported.
                        checker.callback?.onPurchaseResult("",productId,"")
                    } else {
                        checker.callback?.onPurchaseResult("","","")
                    }
                    checker.callback = null
                }
            } else {
                checker.callback?.onPurchaseResult("","","")
                checker.callback = null
            }
        }
        override fun onBillingServiceDisconnected() {
        }
    }
    interface PurchaseCallback {
        fun onPurchaseResult(moonSync: String, productId: String,orderID: String)
    }
}
