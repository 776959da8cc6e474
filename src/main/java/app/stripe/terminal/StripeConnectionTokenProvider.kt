/*
 * Gives the Stripe Terminal SDK connection tokens by calling StripeTerminalHelper synchronously
 * and sending the secret to onSuccess.
 */
package app.stripe.terminal

import android.util.Log
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException

class StripeConnectionTokenProvider : ConnectionTokenProvider {
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        try {
            val token = StripeTerminalHelper.createConnectionToken()
            callback.onSuccess(token)
            Log.e("StripeError", "SuccessTokenGenerate")
        } catch (e: Exception) {
            Log.e("StripeError", "Error=" + e.message)
            callback.onFailure(
                ConnectionTokenException(
                    "Failed to fetch connection token",
                    e
                )
            )
        }
    }
}
