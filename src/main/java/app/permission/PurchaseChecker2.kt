package app.permission

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.d_2

/**
 * Only connectBillingClient and connectForSubscriptions start work; the constructor just stores
 * state.
 */
class PurchaseChecker2 {
    lateinit var context: Context
    lateinit var preferences: SharedPreferences
    var callback: PurchaseCallback? = null
    constructor(context:Context, response: PurchaseCallback) : this() {
        this.preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        this.context = context
        this.callback = response
    }
    constructor()
    fun connectBillingClient(){
        val billingClient = a_2.e(context)
            .b().d { billingResult, purchaseList ->
                onInitialPurchases(billingResult, purchaseList)
            }.a()
        // SubsQueryListener reports the first subscription's order details once, then clears the
        // callback.
        billingClient.h(SubsQueryListener(billingClient,this@PurchaseChecker2))
    }
    fun connectForSubscriptions(){
        val billingClient = a_2.e(context).b().d { billingResult, purchaseList ->
            onSubscriptionPurchases(billingResult, purchaseList)
        }.a()
        // SubsRestoreListener reports the product of the last acknowledged subscription.
        billingClient.h(SubsRestoreListener(billingClient,this@PurchaseChecker2))
    }
    // Purchase updates are not handled here
    private fun onInitialPurchases(billingResult: d_2, purchaseList: List<Purchase>?) {
    }
    // Purchase updates are not handled here
    private fun onSubscriptionPurchases(billingResult: d_2, purchaseList: List<Purchase>?) {
    }
    class SubsQueryListener(private val client: a_2, val checker: PurchaseChecker2) :
        p4.f_2 {
        override fun a(billingResult: d_2) {
            // 0 is treated as success; any other code is reported as "error".
            if (billingResult.b() == 0) {
                // Query the "subs" purchases
                val params = p4.l_2.a().b("subs").a()
                client.g(params) { billingResult, purchaseList ->
                    if (purchaseList.size>0){
                        // Reports values from the first purchase only, and the first product id of
                        // that purchase; a purchase with no product ids throws here.
                        checker.callback?.onPurchaseResult(purchaseList[0].e(),
                            purchaseList[0].c()[0],purchaseList[0].a()?:"")
                    } else {
                        checker.callback?.onPurchaseResult("","","")
                    }
                    // Cleared so later results from the same client cannot trigger a second
                    // report.
                    checker.callback = null
                }
            } else {
                checker.callback?.onPurchaseResult("error","","")
                checker.callback = null
            }
        }

        override fun b() {
        }
    }
    class SubsRestoreListener(private val client: a_2, val checker: PurchaseChecker2) :
        p4.f_2 {
        override fun a(billingResult: d_2) {
            if (billingResult.b() == 0) {
                // Query the "subs" purchases
                val params = p4.l_2.a().b("subs").a()
                client.g(params) { billingResult, purchaseList ->
                    if (purchaseList.size>0){
                        // Stays "" when no purchase passes r.h(); with several that do, the last
                        // one wins.
                        var productId=""
                        for (r in purchaseList) {
                            if (r.h()) {
                                productId=r.c()[0]
                            }
                        }
                        checker.callback?.onPurchaseResult("",productId,"")
                    } else {
                        checker.callback?.onPurchaseResult("","","")
                    }
                    checker.callback = null
                }
            } else {
                // Unlike SubsQueryListener, a failed connection reports all empty strings rather
                // than "error".
                checker.callback?.onPurchaseResult("","","")
                checker.callback = null
            }
        }
        override fun b() {
        }
    }
    interface PurchaseCallback {
        fun onPurchaseResult(moonSync: String, productId: String,orderID: String)
    }
}
