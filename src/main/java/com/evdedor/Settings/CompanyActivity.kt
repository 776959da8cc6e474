package com.evdedor.Settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.CompanyDetailActivityBinding
import app.categories.CompanyDetailFragment

/**
 * The company screen that the splash, the drawer's company switcher and the settings open with the
 * extras "PK" (the company, empty for a new one), "isDetail" and "isComingFromSplash".
 * A new company is made by the company set-up (CompanyStartUpActivity: the business details, the
 * PDF template and the payment methods); its result comes back to the caller through this screen.
 * An existing company opens in CompanyDetailFragment. The caller gets RESULT_OK when a company was
 * made or looked at, and reloads its companies.
 */
class CompanyActivity : com.evdedor.StatusBarActivity() {

    lateinit var binding: CompanyDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        val companyPk = intent.getStringExtra("PK") ?: ""
        binding.imgBack.setOnClickListener { finishWithResult(Activity.RESULT_OK, null) }
        binding.imgEdit.visibility = View.GONE
        binding.imgDelete.visibility = View.GONE
        binding.llEditCompany.visibility = View.GONE

        if (savedInstanceState != null) return
        if (companyPk.isEmpty()) {
            binding.textToolbarTitle.text = preferences.getString("CompanySetupKey", "Company Setup")
            val setup = Intent(this, CompanyStartUpActivity::class.java)
            setup.putExtra("isComingFromSplash", intent.getBooleanExtra("isComingFromSplash", false))
            @Suppress("DEPRECATION")
            startActivityForResult(setup, SETUP_REQUEST)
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

    private fun finishWithResult(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }

    companion object {
        private const val SETUP_REQUEST = 5670
    }
}
