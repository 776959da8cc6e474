package app.stripe.terminal

import com.evdedor.stripepayment.data.ConnectionToken
import com.evdedor.stripepayment.data.location.LocationResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The card-reader server calls of StripeTerminalHelper, relative to its base URL; its client adds
 * the Bearer header.
 */
interface StripeApi {
    @POST("connection_tokens")
    fun createConnectionToken(): Call<ConnectionToken>

    @FormUrlEncoded
    @POST("locations")
    fun createLocation(@FieldMap parameters: Map<String, @JvmSuppressWildcards Any>): Call<LocationResponse>
}
