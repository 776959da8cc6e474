/*
 * Drives the main screen into the Companies drawer screen with the owner plan raised. It checks
 * that the add button starts CompanyActivity with an empty key, then seeds a second company and
 * one customer for each company straight into the Room database. After the list is reloaded,
 * tapping the COM-2 row makes it the current company in MI_Pref and its info button opens its
 * details. The Customers screen then lists only the customer tied to COM-2. The plan is put back
 * in a finally block because AppConstants.userPlan outlives the test.
 */
package configuration

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.categories.SettingsFragmentTest.Companion.idle
import app.categories.SettingsFragmentTest.Companion.startMain
import com.evdedor.Settings.CompanyActivity
import com.evdedor.Utility.WordDrawable
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's Companies on a paid plan: a second company added, chosen, and the customer list showing its records. */
@RunWith(RobolectricTestRunner::class)
class CompaniesFragmentTest {

    @Test
    fun addsChoosesACompanyAndTheListsShowItsRecords() {
        val main = startMain()
        val saved = AppConstants.userPlan
        // copy keeps every other plan field and changes only ownerPlan, setting it to 1.
        AppConstants.userPlan = saved.copy(ownerPlan = 1)
        try {
            // A limit of 5 leaves room for a second company. apply() updates the in-memory
            // preferences at once, so the fragment sees the limit when it opens.
            main.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("company_limit", "5").apply()
            main.navigateToKey("CompaniesKey", "", "")
            idle()
            val companies = main.supportFragmentManager.findFragmentById(R.id.container_body) as CompaniesFragment
            // The test relies on the root's child order: the add button is child 0 and the company
            // list is child 1.
            val root = companies.requireView() as ViewGroup
            (root.getChildAt(0) as Button).performClick()
            val add = shadowOf(main).nextStartedActivity
            assertEquals(CompanyActivity::class.java.name, add.component!!.className)
            // An empty PK extra asks the details screen for a new company, unlike the info button
            // below, which passes COM-2.
            assertEquals("", add.getStringExtra("PK"))

            // What the set-up saves for the new company, with a customer of each company
            val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
            // currencylocal holds the company's locale and decimal settings as JSON, and isdeleted
            // 0 keeps the row live.
            db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES (?, ?, ?, 0)", arrayOf<Any>("COM-2", "South Deli", "{\"payment_terms\":\"0\",\"currency_locale\":\"de_DE\",\"lang_locale2\":\"de_DE\",\"DecimalPoints\":\"2\"}"))
            // peopletocompany ties each customer to one company key, so the Customers check at the
            // end can tell the two customers apart.
            db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, status, isdeleted) VALUES (?, ?, ?, 'Cactive', 0)", arrayOf<Any>("P-1", "Acme Ltd", "COM-1"))
            db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, status, isdeleted) VALUES (?, ?, ?, 'Cactive', 0)", arrayOf<Any>("P-2", "Zeta GmbH", "COM-2"))
            // The rows were written straight to the database behind the fragment, so the list is
            // reloaded by hand before its rows are counted.
            companies.loadList()
            idle()
            val rows = root.getChildAt(1) as RecyclerView
            // Each row becomes the list of all its texts, so the company's row is found by name
            // wherever the name sits inside it.
            val names = (0 until rows.childCount).map { texts(rows.getChildAt(it)) }
            val south = names.indexOfFirst { it.contains("South Deli") }
            // The list holds two rows, the company already present plus the inserted one. The
            // message prints every row's texts if the count differs.
            assertEquals(names.toString(), 2, names.size)
            rows.getChildAt(south).performClick()
            // Choosing a row stores that company's pk under the current-company key.
            assertEquals("COM-2", main.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString(AppConstants.currentCompanyKey, ""))
            // Its info button opens that company.
            idle()
            rows.getChildAt(south).findViewById<View>(R.id.imgInfo).performClick()
            val info = shadowOf(main).nextStartedActivity
            assertEquals(listOf(CompanyActivity::class.java.name, "COM-2"), listOf(info.component!!.className, info.getStringExtra("PK")))
            // Its details show Back as a word, and Back closes them.
            val details = Robolectric.buildActivity(CompanyActivity::class.java, info).setup().get()
            val back = details.findViewById<ImageView>(R.id.imgBack)
            assertTrue(back.drawable is WordDrawable)
            back.performClick()
            assertTrue(details.isFinishing)

            main.navigateToKey("CustomersKey", "", "")
            idle()
            val list = main.supportFragmentManager.findFragmentById(R.id.container_body)!!.requireView().findViewById<RecyclerView>(R.id.recyclerviewContactList)
            // Robolectric does not lay views out by itself. Measuring at 1080 wide and at most
            // 4000 high, then laying out, makes the adapter bind its rows as children.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            val customers = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
            assertTrue(customers.toString(), customers.contains("Zeta GmbH"))
            // The COM-1 customer must be absent, because the customer list follows the company
            // chosen above.
            assertFalse(customers.toString(), customers.contains("Acme Ltd"))
        } finally {
            AppConstants.userPlan = saved
        }
    }

    /**
     * Walks the view tree depth first and collects each TextView's text in order, while any other
     * leaf adds nothing. Button extends TextView, so button labels are collected too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
