/*
 * Runs one Google Play subscription purchase from start to finish. Construction logs a start
 * event, builds a billing client and connects it, and on a good setup ProductQueryListener queries
 * the subscription's details. productDetailsListener then either launches a plain purchase or, for
 * an upgrade or downgrade with an old product ID, hands off to PurchaseChecker2 with a
 * ReceiptListener, whose answer calls launchPurchaseFlow with that receipt as the old token. Play
 * reports back through onPurchasesUpdated, which acknowledges the purchase, logs a success event
 * and reports token, product and order ID to the PurchaseCallback; failures put a response code or
 * empty string in the orderId slot.
 */
package app.permission

import android.app.Activity
import android.content.SharedPreferences
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.evdedor.classes.AllFunction
import app.analytics.AnalyticsEvents as EventNames
import java.util.Objects

class PurchaseManager(
    context: Activity,
    productID: String,
    purchase: String,
    isUpgradeDowngrade: String,
    oldProductID: String,
    planType: Int,
    response: PurchaseCallback
) : PurchasesUpdatedListener {

    /**
     * Created in startConnection during init; the !! uses in handlePurchase, launchPurchaseFlow
     * and ProductQueryListener depend on that having happened first.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set from the constructor in startConnection, then read by the details listener and
     * launchPurchaseFlow to choose between a fresh purchase and a subscription replacement.
     */
    private var upgradeType: String? = null
    private var oldProductId: String? = null
    /**
     * "1" (any case) selects the welcome-variant success events in handlePurchase; any other value
     * logs the repeat-purchase event.
     */
    private var purchaseFlag = ""
    private var planType = 1
    private var message = ""

    /**
     * Declared above the lateinit fields it reads, which works because it only runs after init has
     * set them and a product query has returned.
     */
    val productDetailsListener: ProductDetailsResponseListener =
        ProductDetailsResponseListener { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.size > 0) {
                // Both labels come from preferences with defaults "Downgrade" and "Upgrade" and
                // are compared ignoring case; e.g. upgradeType "upgrade" with oldProductId
                // "monthly" takes the replacement path, while an empty oldProductId falls through
                // to a plain purchase.
                if ((upgradeType.equals(preferences.getString("DowngradeKey", "Downgrade"), true)
                            || upgradeType.equals(preferences.getString("UpgradeKey", "Upgrade"), true))
                    && !oldProductId.equals("")) {
                    // A replacement needs the old subscription's token, so launching waits until
                    // PurchaseChecker2 answers through ReceiptListener.
                    PurchaseChecker2(this.context, ReceiptListener(this, productDetailsList)).connectBillingClient()
                } else {
                    // An empty receipt tells launchPurchaseFlow to build a purchase without
                    // subscription update params.
                    launchPurchaseFlow(productDetailsList, "")
                }
            } else {
                // A non-OK code or an empty list ends the flow here, with the code reported as
                // text in the orderId position.
                this.response.onPurchaseResult("", "", billingResult.responseCode.toString(), false)
            }
        }

    private lateinit var context: Activity
    private lateinit var preferences: SharedPreferences
    private lateinit var response: PurchaseCallback

    /**
     * context and preferences must be assigned before startConnection, which logs events with both
     * and builds the client from context.
     */
    init {
        this.context = context
        preferences = context.getSharedPreferences("MI_Pref", 0)
        this.response = response
        purchaseFlag = purchase
        this.planType = planType
        startConnection(productID, purchase, isUpgradeDowngrade, oldProductID)
    }

    /**
     * Only PURCHASED counts; pending or other states report all-empty strings. An unacknowledged
     * purchase is reported only after Play confirms the acknowledgement, while an already
     * acknowledged one is reported at once with no success event logged.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient!!.acknowledgePurchase(acknowledgeParams) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        message = if (planType == 0) {
                            EventNames.firstPlanEvent()
                        } else {
                            EventNames.otherPlanEvent()
                        }

                        // The success event depends on the stored welcome_user_android value: "1"
                        // and "2" log the same event, "3" its own, "4" a literal event name, and
                        // any other value logs nothing.
                        if (purchaseFlag.equals("1", true)) {
                            if (Objects.requireNonNull(preferences.getString("welcome_user_android", "")).equals("1", true)) {
                                AllFunction.logEvent(context, EventNames.purchaseSuccessEvent())
                            } else if (Objects.requireNonNull(preferences.getString("welcome_user_android", "")).equals("2", true)) {
                                AllFunction.logEvent(context, EventNames.purchaseSuccessEvent())
                            } else if (Objects.requireNonNull(preferences.getString("welcome_user_android", "")).equals("3", true)) {
                                AllFunction.logEvent(context, EventNames.thirdWelcomePurchaseSuccessEvent())
                            } else if (Objects.requireNonNull(preferences.getString("welcome_user_android", "")).equals("4", true)) {
                                AllFunction.logEvent(context, "no_purchase_trial_new")
                            }
                        } else {
                            AllFunction.logEvent(context, EventNames.repeatPurchaseSuccessEvent())
                        }

                        // Only the first product of the purchase is reported.
                        response.onPurchaseResult(purchase.purchaseToken, purchase.products[0], purchase.orderId, false)
                    } else {
                        response.onPurchaseResult("", "", billingResult.responseCode.toString(), false)
                    }
                }
            } else {
                response.onPurchaseResult(purchase.purchaseToken, purchase.products[0], purchase.orderId, false)
            }
        } else {
            response.onPurchaseResult("", "", "", false)
        }
    }

    /**
     * Only the first purchase in the list is handled; an OK result with a null list is reported as
     * a failure carrying the OK code.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchase(purchases[0])
        } else {
            response.onPurchaseResult("", "", billingResult.responseCode.toString(), false)
        }
    }

    /**
     * Uses the first product and its first subscription offer; the !! throws if that product has
     * no subscription offers. A non-empty receipt turns the flow into a replacement of that old
     * purchase.
     */
    fun launchPurchaseFlow(productDetailsList: List<ProductDetails>, receipt: String) {
        val offerToken = productDetailsList[0].subscriptionOfferDetails?.get(0)!!.offerToken
        // Replacement mode for the old subscription: 2 when upgrading, 3 otherwise
        val prorationMode =
            if (upgradeType.equals(preferences.getString("UpgradeKey", "Upgrade"), true)) {
                2
            } else {
                3
            }

        // Both branches set the same product and offer token; only the replacement branch adds the
        // old purchase token and replacement mode.
        val flowParams = if (receipt != "") {
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsList[0])
                            .setOfferToken(offerToken)
                            .build()
                    )
                )
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(receipt)
                        .setReplaceProrationMode(prorationMode)
                        .build()
                ).build()
        } else {
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsList[0])
                            .setOfferToken(offerToken)
                            .build()
                    )
                )
                .build()
        }

        // The outcome comes back asynchronously to onPurchasesUpdated, since this manager is the
        // client's purchases listener.
        billingClient!!.launchBillingFlow(context, flowParams)
    }

    /**
     * Stores the upgrade inputs before connecting so they are in place when the details listener
     * fires.
     */
    private fun startConnection(productID: String, purchase: String, isUpgradeDowngrade: String, oldProductID: String) {
        upgradeType = isUpgradeDowngrade
        oldProductId = oldProductID
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        message = if (planType == 0) {
            EventNames.firstPlanEvent()
        } else {
            EventNames.otherPlanEvent()
        }

        // Start events follow the same welcome_user_android mapping as the success events in
        // handlePurchase.
        if (purchase.equals("1", true)) {
            if (preferences.getString("welcome_user_android", "").equals("1", true)) {
                AllFunction.logEvent(context, EventNames.purchaseStartEvent())
            } else if (preferences.getString("welcome_user_android", "").equals("2", true)) {
                AllFunction.logEvent(context, EventNames.purchaseStartEvent())
            } else if (preferences.getString("welcome_user_android", "").equals("3", true)) {
                AllFunction.logEvent(context, EventNames.thirdWelcomePurchaseStartEvent())
            } else if (preferences.getString("welcome_user_android", "").equals("4", true)) {
                AllFunction.logEvent(context, "no_purchase_trial_new")
            }
        } else {
            AllFunction.logEvent(context, EventNames.repeatPurchaseStartEvent())
        }

        // Connecting is asynchronous; the product query continues in ProductQueryListener.
        billingClient!!.startConnection(ProductQueryListener(productID, this))
    }

    /**
     * Reads the manager's private billingClient and details listener, which a nested class is
     * allowed to do.
     */
    class ProductQueryListener(private val productID: String, private val purchaseManager: PurchaseManager) :
        BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // A failed setup or an empty product ID stops here without calling the purchase
            // callback.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productID != "") {
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productID)
                                .setProductType(BillingClient.SkuType.SUBS)
                                .build()
                        )
                    )

                // Query the product details
                purchaseManager.billingClient!!.queryProductDetailsAsync(queryProductDetailsParams.build(), purchaseManager.productDetailsListener)
            }
        }

        override fun onBillingServiceDisconnected() {
        }
    }

    /**
     * Success passes the token, first product ID and order ID; failures pass empty token and
     * product. isRestore is false in every call made here.
     */
    interface PurchaseCallback {
        fun onPurchaseResult(purchaseToken: String, productID: String, orderId: String, isRestore: Boolean)
    }
}
