package app.cart

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evdedor.Models.CountryListAll
import kotlin.jvm.internal.Ref

class OrderFragment() : Fragment() {


    // Country Code Dropdown Implementation
    class CountrySelectListener(private val countryCodeRef: Ref.ObjectRef<String>, private val fragment: OrderFragment, private val flagView: ImageView, private val phoneText: TextView) : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast throws if the adapter holds anything other than CountryListAll or
                // parent is null.
                val selectedCountry = parent?.getItemAtPosition(position) as CountryListAll
                countryCodeRef.element = selectedCountry.phoneCode
                // Requires the fragment to be attached; a detached fragment makes this throw.
                Glide.with(fragment.activity!!).load(selectedCountry.imagePath).into(flagView)
                phoneText.text = selectedCountry.phoneCode
            }
        }
}
