/*
 * Starts the local AppServer and signs up an owner and a member through its sign-in endpoint. It
 * stores the member's permission on company COM-1: level 3 on each listed module and -1 on
 * invoice. The test then poses as the member through preferences and a companiesinfo row, and runs
 * PermissionSync until its callback reports a code. Finally it starts MainActivity as the splash
 * does and checks that invoices are blocked while estimates stay open. The server is stopped after
 * each test.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.os.Looper
import appserver.AppServer
import com.evdedor.MainActivity
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.network.ApiUrls
import constants.AppConstants
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The team: the owner hides the invoices from a member on the server (as the team page does);
 * the member's permission sync applies it, and the main screen no longer opens the invoice list.
 */
@RunWith(RobolectricTestRunner::class)
class TeamPermissionTest {

    @After
    fun tearDown() = AppServer.stop()

    /**
     * Posts a form-encoded signup to user/sign_in and returns data.user_id from the JSON reply.
     * doOutput turns the request into a POST, and reading the input stream sends it. An error
     * status makes that read throw, which fails the test.
     */
    private fun signUp(email: String): String {
        val connection = URL(ApiUrls.baseUrl + "user/sign_in").openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.outputStream.use { it.write("type=signup&password=pw&email=$email".toByteArray()) }
        return JSONObject(connection.inputStream.readBytes().toString(Charsets.UTF_8)).getJSONObject("data").getString("user_id")
    }

    @Test
    fun hiddenInvoicesAreNotOpened() {
        val server = AppServer.start()
        // The owner's account is created so the permission below has an owner; its id is not
        // needed.
        signUp("owner@shop.test")
        val member = signUp("member@shop.test")
        val modules = JSONObject()
        for (key in listOf("company", "pdf_app_settings", "contact", "bill", "salesreceipt", "po", "proforma", "estimate",
                "deliverychallan", "creditnote", "timelog", "expense", "titles", "product", "project_task", "dashboard", "reports")) {
            modules.put(key, 3)
        }
        // Only invoice gets -1, the value under test; every other module keeps 3.
        modules.put("invoice", -1)
        server.setPermission("owner@shop.test", "member@shop.test", "COM-1", modules)

        val context = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so PermissionSync and MainActivity read the member id and
        // company at once.
        context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("current_user_id", member)
            .putString(AppConstants.companyIdKey, "COM-1").commit()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        // The row for COM-1 gives the company the preferences point to, with currency and language
        // settings in its currencylocal JSON.
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES (?, ?, ?, 0)", arrayOf<Any>("COM-1", "North Bakery", "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}"))

        var applied = 0
        PermissionSync(context, false, object : PermissionSync.ResponseCallback {
            override fun onResponseResult(code: Int, response: String) { applied = code }
        })
        // Polls up to 100 rounds of 20 ms (about 2 s), idling the main looper so the sync's result
        // can reach the callback. Any non-zero code ends the wait. The test carries on even if no
        // code arrives, and the asserts then decide.
        for (i in 0 until 100) {
            if (applied != 0) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val intent = Intent(context, MainActivity::class.java).putExtra("isComingFrom", "Splash")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // ownerPlan is set after the activity and its two seconds of idling, so the checks run
        // with this value whatever start-up assigned.
        AppConstants.userPlan = AppConstants.userPlan.copy(ownerPlan = 1)
        assertFalse(main.canAccessScreen("InvoicesKey"))
        // Estimates is the control: same member, same sync, level 3, so only the invoice
        // permission separates the two results.
        assertTrue(main.canAccessScreen("EstimatesKey"))
    }
}
