package com.evdedor.Customers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.contacts.ContactDetailFragment
import app.contacts.ContactFormFragment
import com.evdedor.miandroid.R

/**
 * Hosts one contact: its detail ("isDetail" true) or the form that adds it (empty "peoplePk") or
 * edits it. The launch extras go to the fragment as arguments.
 */
class ContactActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        if (savedInstanceState != null) return
        val peoplePk = intent.getStringExtra("peoplePk") ?: ""
        if (intent.getBooleanExtra("isDetail", false)) {
            loadFragment(ContactDetailFragment())
        } else {
            val form = ContactFormFragment()
            form.arguments = Bundle().apply { putBoolean("isEditMode", peoplePk.isNotEmpty()) }
            loadFragment(form)
        }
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
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, fragment, "Contact").commit()
    }
}
