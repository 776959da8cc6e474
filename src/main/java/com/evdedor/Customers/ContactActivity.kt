package com.evdedor.Customers

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.billing.FragmentTabAdapter
import app.binding.NewEditContactBinding
import app.contacts.ContactDetailFragment
import app.contacts.ContactFormFragment
import app.contacts.ContactFormDetailsFragment
import app.db.LocalRepository
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.miandroid.R
import constants.AppConstants
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

/**
 * Hosts one contact: its detail ("isDetail" true) or the form that adds it (empty "peoplePk") or
 * edits it, with Save in the options menu. The launch extras go to the fragment as arguments.
 */
class ContactActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        // the form (the detail's Edit's too) comes back with its pages, which its pager finds again
        if (savedInstanceState?.getBoolean("form") ?: !intent.getBooleanExtra("isDetail", false)) loadForm()
        else if (savedInstanceState == null) {
            // the detail draws its own toolbar with the contact's name
            supportActionBar?.hide()
            loadFragment(ContactDetailFragment())
        }
    }

    /** The form is shown: no fragment (the detail) in frameContainer. */
    private val showsForm get() = supportFragmentManager.findFragmentById(R.id.frameContainer) == null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("form", showsForm)
    }

    /**
     * The form (new_edit_contact): its Details page (ContactFormDetailsFragment) and Settings page (ContactFormFragment) under
     * a tab each, empty for a new contact, else in edit mode on the contact of "peoplePk" (the detail's Edit opens it too).
     */
    fun loadForm() {
        supportActionBar?.show()
        supportFragmentManager.findFragmentById(R.id.frameContainer)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        val peoplePk = intent.getStringExtra("peoplePk") ?: ""
        val form = Bundle().apply {
            putBoolean("isEditMode", peoplePk.isNotEmpty())
            if (peoplePk.isNotEmpty()) putParcelableArrayList("peopleDetailArrayList", PeopleDetailStore().loadPeopleDetails(this@ContactActivity, peoplePk, "ONE", "no"))
        }
        val pages = NewEditContactBinding.inflate(layoutInflater, null, false)
        setContentView(pages.root)
        val prefs = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        val adapter = FragmentTabAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapter.addFragment(withArguments(ContactFormDetailsFragment(), form), prefs.getString("DetailsKey", "Details")!!)
        adapter.addFragment(withArguments(ContactFormFragment(), form), prefs.getString("SettingsKey", "Settings")!!)
        pages.viewPager.adapter = adapter
        pages.tabLayout.setupWithViewPager(pages.viewPager)
        invalidateOptionsMenu()
    }

    /** fragment with the launch extras and extra as its arguments. */
    private fun withArguments(fragment: Fragment, extra: Bundle = Bundle()): Fragment {
        val arguments = Bundle(intent.extras ?: Bundle())
        // Callers pass the type as an int, or as a string ("0"/"1").
        val type = intent.extras?.get("selectedContactType")
        arguments.putInt("selectedContactType", (type as? Int) ?: type?.toString()?.toIntOrNull() ?: 0)
        arguments.putString("peoplePk", intent.getStringExtra("peoplePk") ?: "")
        arguments.putAll(extra)
        fragment.arguments = arguments
        return fragment
    }

    /** Shows fragment in place of the current one, with the launch extras as its arguments. */
    fun loadFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, withArguments(fragment), "Contact").commitNow()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showsForm) {
            menu.add(0, R.id.action_done, 0, getSharedPreferences("MI_Pref", MODE_PRIVATE).getString("SaveKey", "Save"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) saveContact()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the form: a contact needs a company or a first or last name; the Settings page gives its
     * customer/vendor status, currency, taxes, payment terms (in the fax column's JSON), hourly rate,
     * notes and opening balance with its date, in the columns PeopleDetail reads them from.
     */
    private fun saveContact() {
        val form = supportFragmentManager.fragments.filterIsInstance<ContactFormDetailsFragment>().firstOrNull() ?: return
        val settings = supportFragmentManager.fragments.filterIsInstance<ContactFormFragment>().first()
        val prefs = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        form.saveFormValues()
        settings.readFormFields()
        if (form.getCompanyName() == "" && form.getFirstName() == "" && form.getLastName() == "") {
            AllFunction(this).showAlertDialog(this, prefs.getString("AlertKey", "Alert"), prefs.getString("nameRequiredKey", "Name is required."),
                prefs.getString("OkeyKey", "OK"), "no", false, false, "no", DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }, null, null, false)
            return
        }
        val repository = LocalRepository(this)
        repository.ensureInitialized()
        val companyPk = prefs.getString(AppConstants.companyIdKey, "1")
        val now = System.currentTimeMillis()
        var peoplePk = intent.getStringExtra("peoplePk") ?: ""
        // The fax column holds the JSON that PeopleDetail reads: the fax, the Reg. No and the payment terms in days.
        val fax = JSONObject().put("FaxNo", form.getFax()).put("RegNo", form.getRegistrationNumber()).put("payment_terms", settings.selectedPaymentTermDays).toString()
        // extra2: the task and product taxes' keys (Tax1) and names (TaxDic); Tax1 only once there are keys, as PeopleDetail reads it first.
        val taxes = JSONObject().put("TaxDic", JSONObject().put("Task", "${settings.taskTaxNamesJson ?: ""}").put("Product", "${settings.productTaxNamesJson ?: ""}"))
        if (settings.taskTaxJson != null || settings.productTaxJson != null)
            taxes.put("Tax1", JSONObject().put("Task", "${settings.taskTaxJson ?: ""}").put("Product", "${settings.productTaxJson ?: ""}"))
        // extra3: the hourly rate as a plain number, as the time logs and the project screens read it.
        val rate = if (settings.amountText == "") "" else AllFunction.parseLocalizedNumber(Locale(settings.secondaryTitle, settings.tertiaryTitle), settings.amountText).toString()
        if (peoplePk.isEmpty()) {
            peoplePk = "PEO-" + UUID.randomUUID()
            repository.savePeople(peoplePk, 1, 1, companyPk, 1, 1, form.getFirstName(), form.getLastName(), form.getCompanyName(),
                form.getEmail(), form.getBusinessPhone(), form.getMobile(), fax, "", form.getBillingStreet1(), form.getBillingCity(),
                form.getBillingState(), form.getBillingZip(), form.getBillingCountry(), form.getShippingStreet1(), form.getShippingCity(),
                form.getShippingState(), form.getShippingZip(), form.getShippingCountry(), settings.notes, settings.currency, form.getVatNo(),
                "", taxes.toString(), rate, "", "", 0, now, "", null, settings.activeState, false, prefs.getString("current_user_id", "")!!.ifEmpty { "0" }, now, 0L, settings.amount, settings.dateMillis)
        } else {
            repository.updatePeople(peoplePk, 1, 1, companyPk, 1, 1, form.getFirstName(), form.getLastName(), form.getCompanyName(),
                form.getEmail(), form.getBusinessPhone(), form.getMobile(), fax, "", form.getBillingStreet1(), form.getBillingCity(),
                form.getBillingState(), form.getBillingZip(), form.getBillingCountry(), form.getShippingStreet1(), form.getShippingCity(),
                form.getShippingState(), form.getShippingZip(), form.getShippingCountry(), settings.notes, settings.currency, form.getVatNo(),
                form.peopleDetailArrayList[0].extra1, taxes.toString(), rate, "", "", false, 0, "", null, settings.activeState, now, 0L, settings.amount, settings.dateMillis)
        }
        repository.updatePeopleLines(peoplePk, form.getHomePhone(), form.getBillingStreet2(), form.getShippingStreet2())
        setResult(RESULT_OK)
        finish()
    }
}
