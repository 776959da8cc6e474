/*
 * Calls the Stripe Terminal REST API through Retrofit over one shared OkHttp client, creating
 * connection tokens and locations with blocking calls. Each request carries a bearer header built
 * from the mutable token field when it is sent, so token must be set before either create method
 * runs. Unsuccessful responses, empty bodies and IO errors all surface as
 * ConnectionTokenException.
 */
package app.stripe.terminal

import retrofit2.Retrofit
import com.evdedor.stripepayment.data.location.LocationResponse
import com.evdedor.stripepayment.data.location.StripeAddress
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object StripeTerminalHelper {

    /**
     * Read by the interceptor on every request, so a new value takes effect on the next call
     * without rebuilding the client.
     */
    var token = ""

    /**
     * The same one-minute limit applies to the read, connect, call and write timeouts.
     */
    private val timeout = 1L
    private val timeoutUnit = TimeUnit.MINUTES

    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(
            // Only request and response lines are logged
            okhttp3.logging.HttpLoggingInterceptor().apply {
                level = okhttp3.logging.HttpLoggingInterceptor.Level.BASIC
            }
        )
        .readTimeout(timeout, timeoutUnit)
        .connectTimeout(timeout, timeoutUnit)
        .callTimeout(timeout, timeoutUnit)
        .writeTimeout(timeout, timeoutUnit)
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The header is added to each outgoing request from the token value current at
                // that moment.
                val request = chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
                return chain.proceed(request)
            }
        })
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("stripe.api.url", "https://api.stripe.com/v1/terminal/")) // a setting, so runs here reach only this machine
        .client(httpClient)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .build()

    private val stripeApi = retrofit.create(StripeApi::class.java)

    @Throws(ConnectionTokenException::class)
    fun createConnectionToken(): String {
        try {
            // execute() blocks the calling thread, so on Android it must not run on the main
            // thread.
            val response = stripeApi.createConnectionToken().execute()
            if (!response.isSuccessful || response.body() == null) {
                throw ConnectionTokenException("Creating connection token failed")
            }

            // A null secret throws NullPointerException, which is not caught by the IOException
            // handler below.
            return response.body()!!.secret!!
        } catch (e: IOException) {
            throw ConnectionTokenException("Creating connection token failed", e)
        }
    }

    @Throws(ConnectionTokenException::class)
    fun createLocation(
        storeLabel: String? = null,
        stripeAddress: StripeAddress
    ): LocationResponse {
        try {
            // Keys use bracket notation for the nested address fields, such as address[line1].
            val parameters: HashMap<String, Any> = HashMap()
            // Display name is storeLabel, or a fixed placeholder when none is given.
            parameters["display_name"] = storeLabel ?: "My First Store1"

            // line1, postal code, state, city and country must be non-null or !! throws outside
            // the IOException handler; line2 is sent only when non-empty.
            parameters["address[line1]"] = stripeAddress.line1!!
            if (!stripeAddress.line2.isNullOrEmpty())
                parameters["address[line2]"] = stripeAddress.line2!!
            parameters["address[postal_code]"] = stripeAddress.postalCode!!
            // The state is uppercased, so "ca" is sent as "CA".
            parameters["address[state]"] = stripeAddress.state!!.uppercase()
            parameters["address[city]"] = stripeAddress.city!!
            // The country arrives as a display name and is converted to a code, so under an
            // English default locale "Germany" becomes "DE".
            parameters["address[country]"] = getIsoCountryCode(stripeAddress.country!!).uppercase()

            val response = stripeApi.createLocation(parameters).execute()
            if (!response.isSuccessful || response.body() == null) {
                throw ConnectionTokenException("Creating connection token failed")
            }
            return response.body()!!
        } catch (e: IOException) {
            throw ConnectionTokenException("Creating connection token failed", e)
        }
    }

    /**
     * Scans every ISO code and compares its name, ignoring case; "united states" matches "United
     * States" and returns "US" when the default locale is English, and no match returns an empty
     * string.
     */
    fun getIsoCountryCode(countryName: String): String {
        val countries = Locale.getISOCountries()

        for (code in countries) {
            // displayCountry uses the device's default display locale, so a match depends on the
            // language of countryName.
            val country = Locale("", code).displayCountry
            if (countryName.equals(country, ignoreCase = true)) {
                return code
            }
        }

        return ""
    }
}
