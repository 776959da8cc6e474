/*
 * Opens a fresh BillingClient for each query, runs one subscription details request, and always
 * ends the connection before calling onDone. Prices are written to the shared map before onDone
 * runs.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import constants.AppConstants

/**
 * Asks Google Play for the prices of the plans (subscriptions) and keeps each in
 * AppConstants.productPriceMap as "<currency> <amount>", e.g. "USD 9.99", where the plan screens
 * read them; then hands the prices found (none when Play can't be reached) to onDone.
 */
class BillingHelper(private val context: Context) {

    fun queryProductDetails(productIds: ArrayList<*>, onDone: (Map<String, String>) -> Unit) {
        // The builder requires a purchases listener; it is empty because this client only queries.
        val client = BillingClient.newBuilder(context).setListener { _, _ -> }.enablePendingPurchases().build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup or an empty id list finishes at once with an empty map.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productIds.isEmpty()) {
                    client.endConnection()
                    onDone(emptyMap())
                    return
                }
                val products = productIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.toString())
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
                val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
                client.queryProductDetailsAsync(params) { _, productDetailsList ->
                    val prices = HashMap<String, String>()
                    for (details in productDetailsList) {
                        // A product with no offer is skipped. Otherwise the last pricing phase of
                        // the first offer is taken, which is the recurring price after any trial
                        // or intro phase.
                        val phase = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                            ?: continue
                        // For example, 9_990_000 micros gives "USD 9.99", and 10_000_000 gives
                        // "USD 10.0".
                        prices[details.productId] = phase.priceCurrencyCode + " " + phase.priceAmountMicros / 1_000_000.0
                    }
                    // Merged, so prices fetched earlier for other ids stay in the map.
                    AppConstants.productPriceMap.putAll(prices)
                    client.endConnection()
                    onDone(prices)
                }
            }

            // A lost connection also finishes with an empty map.
            override fun onBillingServiceDisconnected() {
                onDone(emptyMap())
            }
        })
    }
}
