/*
 * Supplies rows for a country dropdown, each showing a flag loaded by Glide from the country's
 * image path, its phone code and its name. Two lookup helpers turn a stored country name or phone
 * code into a list position for preselection.
 */
package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evdedor.Models.CountryListAll
import com.evdedor.miandroid.R

class CountryCodeAdapter(
    private val context: Context, // Pass context to inflate layout
    spinnerList: List<CountryListAll>
) : BaseAdapter() {

    private val countries = spinnerList

    override fun getCount(): Int = countries.size

    /**
     * Linear scan where the first exact match wins; a miss returns 0, so it selects the first
     * entry just as a match at index 0 would.
     */
    fun findCountryPosition(item: String): Int{
        for (i in 0 until countries.size){
            if (countries[i].countryName == item)
                return i
        }
        return 0
    }

    /**
     * Matching is exact string equality, so "+34" and "34" are different codes; a miss also
     * returns 0.
     */
    fun findPhoneCodePosition(item: String): Int{
        for (i in 0 until countries.size){
            if (countries[i].phoneCode == item)
                return i
        }
        return 0
    }

    override fun getItem(position: Int): Any = countries[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        // A recycled row is reused as is; a new one is inflated only when none is offered.
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.country_code_dropdown_item, parent, false)
        }

        val imgFlag = view!!.findViewById<ImageView>(R.id.imgFlag)
        val tvCode = view.findViewById<TextView>(R.id.tvCode)
        val tvCountryName = view.findViewById<TextView>(R.id.tvCountryName)

        val country = countries[position]

        // Using the application context ties the image request to the app rather than to a
        // screen's lifecycle.
        Glide.with(context.applicationContext)
            .load(country.imagePath)
            .into(imgFlag)

        tvCode.text = country.phoneCode
        tvCountryName.text = country.countryName

        return view
    }
}
