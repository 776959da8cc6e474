package com.evdedor.Customers

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.contacts.ContactDetailFragment
import app.contacts.PeopleDetailFragment2
import app.db.LocalRepository
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.miandroid.R
import constants.AppConstants
import org.json.JSONObject
import java.util.UUID

/**
 * Hosts one contact: its detail ("isDetail" true) or the form that adds it (empty "peoplePk") or
 * edits it, with Save in the options menu. The launch extras go to the fragment as arguments.
 */
class ContactActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        if (savedInstanceState != null) return
        if (intent.getBooleanExtra("isDetail", false)) {
            // the detail draws its own toolbar with the contact's name
            supportActionBar?.hide()
            loadFragment(ContactDetailFragment())
        } else loadForm()
    }

    /** The form: empty for a new contact, else in edit mode on the contact of "peoplePk" (the detail's Edit opens it too). */
    fun loadForm() {
        supportActionBar?.show()
        val peoplePk = intent.getStringExtra("peoplePk") ?: ""
        val form = PeopleDetailFragment2()
        form.arguments = Bundle().apply {
            putBoolean("isEditMode", peoplePk.isNotEmpty())
            if (peoplePk.isNotEmpty()) putParcelableArrayList("peopleDetailArrayList", PeopleDetailStore().loadPeopleDetails(this@ContactActivity, peoplePk, "ONE", "no"))
        }
        loadFragment(form)
    }

    /** Shows fragment in place of the current one, with the launch extras as its arguments. */
    fun loadFragment(fragment: Fragment) {
        val arguments = Bundle(intent.extras ?: Bundle())
        // Callers pass the type as an int, or as a string ("0"/"1").
        val type = intent.extras?.get("selectedContactType")
        arguments.putInt("selectedContactType", (type as? Int) ?: type?.toString()?.toIntOrNull() ?: 0)
        arguments.putString("peoplePk", intent.getStringExtra("peoplePk") ?: "")
        fragment.arguments?.let { arguments.putAll(it) }
        fragment.arguments = arguments
        // Now, so that the menu rebuilt below sees the new fragment (the form's Save).
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, fragment, "Contact").commitNow()
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val shown = supportFragmentManager.findFragmentById(R.id.frameContainer)
        if (shown is PeopleDetailFragment2 || shown == null && !intent.getBooleanExtra("isDetail", false)) {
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
     * Saves the form: a contact needs a company or a first or last name; a new one is a customer
     * (type 0) or a vendor (type 1) of the chosen company, an edited one keeps its type and the
     * fields the form does not show.
     */
    private fun saveContact() {
        val form = supportFragmentManager.findFragmentById(R.id.frameContainer) as? PeopleDetailFragment2 ?: return
        val prefs = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        form.saveFormValues()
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
        // The fax column holds the fax alone, or with the Reg. No the JSON that PeopleDetail reads (as the CSV import writes it).
        val fax = if (form.getRegistrationNumber() == "") form.getFax() else JSONObject().put("FaxNo", form.getFax()).put("RegNo", form.getRegistrationNumber()).toString()
        if (peoplePk.isEmpty()) {
            peoplePk = "PEO-" + UUID.randomUUID()
            val status = if (form.requireArguments().getInt("selectedContactType", 0) == 1) "Vactive" else "Cactive"
            repository.savePeople(peoplePk, 1, 1, companyPk, 1, 1, form.getFirstName(), form.getLastName(), form.getCompanyName(),
                form.getEmail(), form.getBusinessPhone(), form.getMobile(), fax, "", form.getBillingStreet1(), form.getBillingCity(),
                form.getBillingState(), form.getBillingZip(), form.getBillingCountry(), form.getShippingStreet1(), form.getShippingCity(),
                form.getShippingState(), form.getShippingZip(), form.getShippingCountry(), "", AllFunction.getCurrencyFromCompany(), form.getVatNo(),
                "", "", "", "", "", 0, now, "", null, status, false, prefs.getString("current_user_id", "")!!.ifEmpty { "0" }, now, 0L, 0.0, now)
        } else {
            val old = form.peopleDetailArrayList[0]
            repository.updatePeople(peoplePk, 1, 1, companyPk, 1, 1, form.getFirstName(), form.getLastName(), form.getCompanyName(),
                form.getEmail(), form.getBusinessPhone(), form.getMobile(), fax, "", form.getBillingStreet1(), form.getBillingCity(),
                form.getBillingState(), form.getBillingZip(), form.getBillingCountry(), form.getShippingStreet1(), form.getShippingCity(),
                form.getShippingState(), form.getShippingZip(), form.getShippingCountry(), old.note, old.referenceNo, form.getVatNo(),
                old.extra1, old.taxJson, old.currencyCode, "", "", false, 0, "", null, old.customField6, now, 0L, old.amount, now)
        }
        repository.updatePeopleLines(peoplePk, form.getHomePhone(), form.getBillingStreet2(), form.getShippingStreet2())
        setResult(RESULT_OK)
        finish()
    }
}
