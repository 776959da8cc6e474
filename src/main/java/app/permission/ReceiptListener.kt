/*
 * Carries PurchaseChecker2's answer back to PurchaseManager, launching the saved product's
 * purchase with that receipt as the old token.
 */
package app.permission

import com.android.billingclient.api.ProductDetails

class ReceiptListener(private val purchaseManager:PurchaseManager, private val productDetails: List<ProductDetails>):
    PurchaseChecker2.PurchaseCallback {

    override fun onPurchaseResult(receipt: String, productID: String, orderID: String) {
        purchaseManager.launchPurchaseFlow(productDetails, receipt)
    }
}
