package app.stripe.terminal

import ag.f0_2
import com.evdedor.stripepayment.data.location.LocationResponse
import com.evdedor.stripepayment.data.location.StripeAddress
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import xe.d0_2
import xe.w_2
import xe.z_2

object StripeTerminalHelper {

    var token = ""

    /**
     * One minute is applied to each of the four client timeouts.
     */
    private val timeout = 1L
    private val timeoutUnit = TimeUnit.MINUTES

    private val httpClient = z_2.a_2()
        .a(
            // Only request and response lines are logged
            lf.a_2().apply {
                c(lf.a_2.a_3.BASIC)
            }
        )
        .P(timeout, timeoutUnit)
        .f(timeout, timeoutUnit)
        .d(timeout, timeoutUnit)
        .g0(timeout, timeoutUnit)
        .a(object : w_2 {
            // Every request carries the current token as a Bearer header, read at send time, so
            // changing token affects later calls without rebuilding the client.
            override fun intercept(chain: w_2.a_2): d0_2 {
                val request = chain.request().h()
                    .a("Authorization", "Bearer $token")
                    .b()
                return chain.proceed(request)
            }
        })
        .c()

    private val retrofit = f0_2.b_2()
        .b("https://api.stripe.com/v1/terminal/")
        .f(httpClient)
        .a(bg.a_2.f())
        .d()

    private val stripeApi = retrofit.b(StripeApi::class.java)

    @Throws(ConnectionTokenException::class)
    fun createConnectionToken(): String {
        try {
            val response = stripeApi.createConnectionToken().execute()
            // A non-success status or empty body is reported as the same exception as a network
            // failure.
            if (!response.e() || response.a() == null) {
                throw ConnectionTokenException("Creating connection token failed")
            }

            // Throws if the body holds no secret.
            return response.a()!!.secret!!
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
            val parameters: HashMap<String, Any> = HashMap()
            // Display name is fixed; storeLabel is not sent.
            parameters["display_name"] = "My First Store1"

            // line1, postal code, state, city and country must be non-null or this throws; line2
            // is sent only when non-empty.
            parameters["address[line1]"] = stripeAddress.line1!!
            if (!stripeAddress.line2.isNullOrEmpty())
                parameters["address[line2]"] = stripeAddress.line2!!
            parameters["address[postal_code]"] = stripeAddress.postalCode!!
            parameters["address[state]"] = stripeAddress.state!!.uppercase()
            parameters["address[city]"] = stripeAddress.city!!
            // Country names are matched against the device locale's display names, e.g. "germany"
            // matches "Germany" under an English locale; no match sends an empty code.
            parameters["address[country]"] = getIsoCountryCode(stripeAddress.country!!).uppercase()

            val response = stripeApi.createLocation(parameters).execute()
            if (!response.e() || response.a() == null) {
                throw ConnectionTokenException("Creating connection token failed")
            }
            return response.a()!!
        } catch (e: IOException) {
            throw ConnectionTokenException("Creating connection token failed", e)
        }
    }

    /**
     * Case-insensitive lookup from display name to ISO 3166 two-letter code; returns "" when
     * nothing matches.
     */
    fun getIsoCountryCode(countryName: String): String {
        val countries = Locale.getISOCountries()

        for (code in countries) {
            val country = Locale("", code).displayCountry
            if (countryName.equals(country, ignoreCase = true)) {
                return code
            }
        }

        return ""
    }
}
