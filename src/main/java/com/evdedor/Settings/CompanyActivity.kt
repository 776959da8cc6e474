package com.evdedor.Settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.CompanyDetailActivityBinding
import app.categories.CompanyDetailFragment
import app.categories.CompanySettingsFragment
import app.db.LocalRepository
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import org.json.JSONObject

/**
 * The company screen that the splash, the drawer's company switcher and the settings open with the
 * extras "PK" (the company, empty for a new one), "isDetail" and "isComingFromSplash".
 * A new company is made by the company set-up (CompanyStartUpActivity: the business details, the
 * PDF template and the payment methods); its result comes back to the caller through this screen.
 * An existing company opens in CompanyDetailFragment with Edit in the bar, which opens this screen
 * again with "isDetail" false: the company's form (CompanySettingsFragment) with Save, which writes
 * the details. The caller gets RESULT_OK when a company was made, looked at or saved, and reloads
 * its companies.
 */
class CompanyActivity : com.evdedor.StatusBarActivity() {

    lateinit var binding: CompanyDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        val companyPk = intent.getStringExtra("PK") ?: ""
        val isDetail = intent.getBooleanExtra("isDetail", true)
        binding.imgBack.setOnClickListener { finishWithResult(Activity.RESULT_OK, null) }
        binding.imgDelete.visibility = View.GONE
        binding.llEditCompany.visibility = if (companyPk.isEmpty()) View.GONE else View.VISIBLE
        if (!isDetail) {
            binding.imgEdit.contentDescription = preferences.getString("SaveKey", "Save")
            binding.imgEdit.setImageResource(R.drawable.ic_done_white)
        }
        binding.imgEdit.setOnClickListener { view ->
            when (val shown = supportFragmentManager.findFragmentById(binding.frameContainer.id)) {
                is CompanyDetailFragment -> shown.openCompanyEdit(view)
                is CompanySettingsFragment -> saveCompany(shown, companyPk)
            }
        }

        if (savedInstanceState != null) return
        if (companyPk.isEmpty()) {
            binding.textToolbarTitle.text = preferences.getString("CompanySetupKey", "Company Setup")
            val setup = Intent(this, CompanyStartUpActivity::class.java)
            setup.putExtra("isComingFromSplash", intent.getBooleanExtra("isComingFromSplash", false))
            @Suppress("DEPRECATION")
            startActivityForResult(setup, SETUP_REQUEST)
        } else if (!isDetail) {
            binding.textToolbarTitle.text = preferences.getString("CompanyKey", "Company")
            val form = CompanySettingsFragment()
            form.arguments = Bundle().apply { putString("PK", companyPk) }
            supportFragmentManager.beginTransaction().replace(binding.frameContainer.id, form).commit()
        } else {
            binding.textToolbarTitle.text = preferences.getString("CompanyKey", "Company")
            val fragment = CompanyDetailFragment()
            val args = Bundle()
            args.putString("PK", companyPk)
            args.putBoolean("isDetail", intent.getBooleanExtra("isDetail", false))
            args.putBoolean("openEmailTemplates", intent.getBooleanExtra("openEmailTemplates", false))
            args.putBoolean("openPayments", intent.getBooleanExtra("openPayments", false))
            fragment.arguments = args
            supportFragmentManager.beginTransaction().replace(binding.frameContainer.id, fragment).commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SETUP_REQUEST) finishWithResult(resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWithResult(Activity.RESULT_OK, null)
    }

    /** Writes the form over the company through its update path (which stamps the change for the next sync). */
    private fun saveCompany(form: CompanySettingsFragment, companyPk: String) {
        form.saveFormFields()
        // A blank name is refused, as the set-up refuses it, and nothing is stored.
        if (form.getCompanyName() == "") {
            allFunction.showAlertDialog(this, preferences.getString("AlertKey", "Alert"), preferences.getString("CompanyNameRequiredKey", "Business Name Required"),
                preferences.getString("OkeyKey", "OK"), "no", false, false, "no", { dialog, _ -> dialog.cancel() }, null, null, false)
            return
        }
        val repository = LocalRepository(this)
        repository.ensureInitialized()
        val dao = repository.database.companyDao()
        val company = dao.getCompanyById(companyPk)
        val settings = JSONObject(company.currencyLocal.takeUnless { it.isNullOrBlank() } ?: "{}")
            .put("Mobile_number", form.getMobile()).put("FaxNo", form.getFax()).put("Buisness_number", form.getRegNo())
        val logo = form.getLogoBitmap()?.let { AllFunction.convertBitmapToByteArray(this, it) } ?: company.companyLogo
        repository.updateCompanyDetails(companyPk, (company.userId ?: 0).toString(), company.ent ?: 1, 0.0, form.getCompanyName(), form.getEmail(), form.getPhone(), form.getFax(),
            form.getCompanyUrl(), form.getStreet1(), form.getCity(), form.getState(), form.getZipCode(), form.getCountry(), logo, false, 0, settings.toString())
        // The second street and the tax ID, which that path does not take.
        dao.updateCompany(dao.getCompanyById(companyPk).apply { street2 = form.getStreet2(); vatNo = form.getVatNo() })
        repository.clearCache()
        AllFunction.refreshAppData(this)
        finishWithResult(Activity.RESULT_OK, null)
    }

    private fun finishWithResult(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }

    companion object {
        private const val SETUP_REQUEST = 5670
    }
}
