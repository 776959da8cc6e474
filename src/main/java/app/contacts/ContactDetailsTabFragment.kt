/*
 * Shows one contact's saved details, taken from the first PeopleDetail in the fragment's
 * arguments, in a company block, a collapsible main-contact block and a collapsible address block.
 * onViewCreated runs populateViews once: it reads the arguments, writes the translated labels,
 * collapses both blocks, then copies each non-empty field into its row and hides the rows left
 * empty. Billing and shipping addresses are composed by buildAddress and open a map when tapped,
 * while onClick starts the dialler or mail app for phone and email rows. Each block's rotation
 * field records whether it is collapsed (180) or expanded (0), and the toggles flip it.
 */
package app.contacts

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.binding.ContactViewDetailBinding
import com.evdedor.Fragments.BaseFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetail
import com.evdedor.miandroid.R
import android.text.TextUtils

/** The contact's details tab: it shows the contact of the "peoplePk" argument. */
class ContactDetailsTabFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and read through getBinding; it is not cleared anywhere in this class.
     */
    private var binding: ContactViewDetailBinding? = null
    private var selectedContactType = 0
    /**
     * The three colours are resolved in populateViews before any row is filled, so the row code
     * can use them directly.
     */
    private var inputTextColor = 0
    private var darkGreyColor = 0
    private var themeColor = 0
    /**
     * 0f means the address block is expanded, 180f collapsed; it is also the angle the header
     * arrow is turned to.
     */
    private var addressArrowRotation = 0f
    /**
     * Same meaning as addressArrowRotation, for the main-contact block.
     */
    private var contactArrowRotation = 0f
    private var peoplePk: String = ""
    /**
     * The raw values below are filled from the first PeopleDetail, with null stored as "", so each
     * visibility test only has to compare against "".
     */
    private var companyName = ""
    private var businessPhone = ""
    private var fax = ""
    private var registrationNumber = ""
    private var vatNumber = ""
    private var firstName = ""
    private var lastName = ""
    private var email = ""
    private var mobile = ""
    private var home = ""
    private var billingLine1 = ""
    private var billingLine2 = ""
    private var billingCity = ""
    private var billingState = ""
    private var billingZip = ""
    private var billingCountry = ""
    private var shippingLine1 = ""
    private var shippingLine2 = ""
    private var shippingCity = ""
    private var shippingState = ""
    private var shippingZip = ""
    private var shippingCountry = ""
    /**
     * The composed addresses are kept in fields because the tap listeners read them when tapped,
     * not when set.
     */
    private var billingAddress = ""
    private var shippingAddress = ""
    /**
     * Assigned in populateViews to the argument list, or to an empty list when reading the
     * arguments fails, so it is initialised before it is read there.
     */
    lateinit var peopleDetailArrayList: ArrayList<PeopleDetail>

    // Joins the parts into up to three lines: street, city/state and zip/country.
    private fun buildAddress(
        line1: String,
        line2: String,
        city: String,
        state: String,
        zip: String,
        country: String
    ): String {
        // Example: "1 Main St", "", "Leeds", "", "LS1", "UK" gives "1 Main St\nLeeds\nLS1 UK";
        // with all six blank the result is "".
        var addr = line1
        var cityStr = city
        val stateStr = state
        var zipStr = zip
        val countryStr = country

        // A second street part is joined after the first with ", ", or stands alone when the first
        // is blank.
        if (line2.trim() != "") {
            addr = if (addr.trim() != "") "$addr, $line2" else line2
        }
        // A whitespace-only street is cleared so it neither shows nor makes the city line start
        // after a blank line.
        if (addr.trim() == "") addr = ""

        // State is joined after city the same way: "Leeds" and "Yorks" give "Leeds, Yorks"; a
        // blank city leaves just "Yorks".
        if (stateStr.trim() != "") {
            cityStr = if (cityStr.trim() != "") "$cityStr, $stateStr" else stateStr
        }
        if (cityStr.trim() != "") {
            // The city line starts a new line only when a street line is already there.
            addr = if (addr.trim() == "") cityStr else "$addr\n$cityStr"
        }

        if (countryStr.trim() != "") {
            // Country follows the zip after a single space, or stands alone when the zip is blank.
            zipStr = if (zipStr.trim() != "") "$zipStr $countryStr" else countryStr
        }
        // This test is on the trimmed string, so a whitespace-only zip with a blank country adds
        // no line.
        if (zipStr.trim() != "") {
            addr = if (addr.trim() == "") zipStr else "$addr\n$zipStr"
        }

        return addr
    }

    /**
     * Throws a NullPointerException if used before onCreateView has set binding.
     */
    private fun getBinding(): ContactViewDetailBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the returned root is added to the container by the fragment
        // manager.
        binding = ContactViewDetailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so the view exists for every getBinding call that
        // populateViews makes.
        populateViews()
    }

    private fun populateViews() {
        // If the arguments or the list are missing, the exception is caught and the list becomes
        // empty; the labels, collapsed blocks and click listeners are still set up, but no rows
        // are filled.
        try {
            val bundle = arguments
            peoplePk = bundle!!.getString("peoplePk", "")
            selectedContactType = bundle.getInt("selectedContactType", 0)
            peopleDetailArrayList = bundle.getParcelableArrayList<PeopleDetail>("peopleDetailArrayList")!!
        } catch (e: Exception) {
            e.printStackTrace()
            peopleDetailArrayList = arrayListOf()
        }

        inputTextColor = ContextCompat.getColor(requireActivity(), R.color.input_color)
        darkGreyColor = ContextCompat.getColor(requireActivity(), R.color.dark_grey)
        // The stored theme colour string, "#007aff" when none is saved, is used for the tappable
        // rows below.
        themeColor = Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))

        // Labels go first: each value view starts with its label text and is overwritten below
        // only when the contact has that field.
        setLabels()
        // With both rotations at 0, each toggle sets 180, shows the header view and hides the
        // details, so both blocks start collapsed.
        toggleMainContactSection(false)
        toggleAddressSection(false)

        // Only the first entry is shown; any further entries in the list are not read.
        if (peopleDetailArrayList.isNotEmpty()) {
            val item = peopleDetailArrayList[0]

            // Each display field is taken from the PeopleDetail property assigned to it here,
            // whatever that property's name.
            companyName = item.street ?: ""
            businessPhone = item.notes ?: ""
            fax = item.faxNo ?: ""
            registrationNumber = item.regNo ?: ""
            vatNumber = item.title ?: ""
            firstName = item.addressLine2 ?: ""
            lastName = item.district ?: ""
            email = item.taxNumber ?: ""
            mobile = item.region ?: ""
            home = item.addressLine4 ?: ""
            billingLine1 = item.country ?: ""
            billingLine2 = item.phone ?: ""
            billingCity = item.city ?: ""
            billingState = item.zipCode ?: ""
            billingZip = item.website ?: ""
            billingCountry = item.state ?: ""
            shippingLine1 = item.customField3 ?: ""
            shippingLine2 = item.customField4 ?: ""
            shippingCity = item.postalCode ?: ""
            shippingState = item.customField2 ?: ""
            shippingZip = item.customField5 ?: ""
            shippingCountry = item.customField1 ?: ""

            // The pattern for every row below: shown with the value when non-empty, otherwise its
            // whole layout is GONE.
            if (companyName != "") {
                getBinding().companyLayout.visibility = View.VISIBLE
                getBinding().companyValueText.setTextColor(inputTextColor)
                getBinding().companyValueText.text = companyName
            } else {
                getBinding().companyLayout.visibility = View.GONE
            }

            if (businessPhone != "") {
                getBinding().businessLayout.visibility = View.VISIBLE
                // Tappable rows (business, fax, email, mobile, home) get the blue resource when
                // the stored theme equals AllFunction.defaultThemeColor, and the parsed theme
                // colour otherwise.
                if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    getBinding().businessValueText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                } else {
                    getBinding().businessValueText.setTextColor(themeColor)
                }
                getBinding().businessValueText.text = businessPhone
            } else {
                getBinding().businessLayout.visibility = View.GONE
            }

            if (fax != "") {
                getBinding().faxLayout.visibility = View.VISIBLE
                if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    getBinding().faxValueText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                } else {
                    getBinding().faxValueText.setTextColor(themeColor)
                }
                getBinding().faxValueText.text = fax
            } else {
                getBinding().faxLayout.visibility = View.GONE
            }

            if (registrationNumber != "") {
                getBinding().regNoLayout.visibility = View.VISIBLE
                getBinding().regNoValueText.setTextColor(inputTextColor)
                getBinding().regNoValueText.text = registrationNumber
            } else {
                getBinding().regNoLayout.visibility = View.GONE
            }

            if (vatNumber != "") {
                getBinding().taxLayout.visibility = View.VISIBLE
                getBinding().taxIdValueText.setTextColor(inputTextColor)
                getBinding().taxIdValueText.text = vatNumber
            } else {
                getBinding().taxLayout.visibility = View.GONE
            }

            // Becomes true when any of first name, last name, email, mobile or home is set; it
            // decides whether the main-contact header shows at all.
            var mainContactVisible = false
            if (firstName != "") {
                getBinding().firstNameLayout.visibility = View.VISIBLE
                getBinding().firstNameValueText.setTextColor(inputTextColor)
                getBinding().firstNameValueText.text = firstName
                mainContactVisible = true
            } else {
                getBinding().firstNameLayout.visibility = View.GONE
            }

            if (lastName != "") {
                getBinding().lastNameLayout.visibility = View.VISIBLE
                getBinding().lastNameValueText.setTextColor(inputTextColor)
                getBinding().lastNameValueText.text = lastName
                mainContactVisible = true
            } else {
                getBinding().lastNameLayout.visibility = View.GONE
            }

            if (email != "") {
                getBinding().emailLayout.visibility = View.VISIBLE
                if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    getBinding().emailValueText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                } else {
                    getBinding().emailValueText.setTextColor(themeColor)
                }
                getBinding().emailValueText.text = email
                mainContactVisible = true
            } else {
                getBinding().emailLayout.visibility = View.GONE
            }

            if (mobile != "") {
                getBinding().mobileLayout.visibility = View.VISIBLE
                if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    getBinding().mobileValueText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                } else {
                    getBinding().mobileValueText.setTextColor(themeColor)
                }
                getBinding().mobileValueText.text = mobile
                mainContactVisible = true
            } else {
                getBinding().mobileLayout.visibility = View.GONE
            }

            if (home != "") {
                getBinding().homeLayout.visibility = View.VISIBLE
                if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    getBinding().homeValueText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                } else {
                    getBinding().homeValueText.setTextColor(themeColor)
                }
                getBinding().homeValueText.text = home
                mainContactVisible = true
            } else {
                getBinding().homeLayout.visibility = View.GONE
            }

            // With none of the five set, both the header and its divider view are hidden, so the
            // empty block leaves no trace.
            if (mainContactVisible) {
                getBinding().mainContactHeaderLayout.visibility = View.VISIBLE
                getBinding().mainContactHeaderView.visibility = View.VISIBLE
            } else {
                getBinding().mainContactHeaderLayout.visibility = View.GONE
                getBinding().mainContactHeaderView.visibility = View.GONE
            }

            // Becomes true when either composed address is non-blank, and controls the address
            // header the same way.
            var addressVisible = false

            billingAddress = buildAddress(
                billingLine1, billingLine2, billingCity,
                billingState, billingZip, billingCountry
            )
            if (billingAddress.trim() != "") {
                getBinding().billingLayout.visibility = View.VISIBLE
                getBinding().billingText.setTextColor(inputTextColor)
                getBinding().billingText.text = billingAddress
                // The listener reads the billingAddress field when tapped and passes it to
                // openMap.
                getBinding().billingText.setOnClickListener {
                    if (!TextUtils.isEmpty(billingAddress) && billingAddress.isNotEmpty()) {
                        openMap(billingAddress)
                    }
                }
                addressVisible = true
            } else {
                getBinding().billingLayout.visibility = View.GONE
            }

            shippingAddress = buildAddress(
                shippingLine1, shippingLine2, shippingCity,
                shippingState, shippingZip, shippingCountry
            )
            if (shippingAddress.trim() != "") {
                getBinding().shippingLayout.visibility = View.VISIBLE
                getBinding().shippingValueText.setTextColor(inputTextColor)
                getBinding().shippingValueText.text = shippingAddress
                // Shipping follows the billing pattern, with its own field and view.
                getBinding().shippingValueText.setOnClickListener {
                    if (!TextUtils.isEmpty(shippingAddress) && shippingAddress.isNotEmpty()) {
                        openMap(shippingAddress)
                    }
                }
                addressVisible = true
            } else {
                getBinding().shippingLayout.visibility = View.GONE
            }

            if (addressVisible) {
                getBinding().addressHeaderLayout.visibility = View.VISIBLE
                getBinding().addressHeaderView.visibility = View.VISIBLE
            } else {
                getBinding().addressHeaderLayout.visibility = View.GONE
                getBinding().addressHeaderView.visibility = View.GONE
            }
        }

        // Listeners are set after the data and outside the isNotEmpty block, so they are attached
        // even when the list is empty; onClick routes them by view id.
        getBinding().addressHeaderImage.setOnClickListener(this)
        getBinding().addressHeaderLayout.setOnClickListener(this)
        getBinding().mainContactHeaderImage.setOnClickListener(this)
        getBinding().mainContactHeaderLayout.setOnClickListener(this)
        getBinding().businessValueText.setOnClickListener(this)
        getBinding().emailValueText.setOnClickListener(this)
        getBinding().homeValueText.setOnClickListener(this)
        getBinding().mobileValueText.setOnClickListener(this)
    }

    /**
     * Looks the address up with allFunction.getLatLongFromAddress and opens a geo: URI, so any app
     * that handles map intents can show it.
     */
    private fun openMap(addressMap: String) {
        val latlng = allFunction.getLatLongFromAddress(activity!!, addressMap)
        // Index 0 of the returned array is used as latitude and index 1 as longitude.
        val latitude = latlng[0]
        val longitude = latlng[1]
        val encodedAddress = Uri.encode(addressMap)
        // Uri.encode escapes the text for the query, so "1 Main St" becomes q=1%20Main%20St, after
        // the coordinates.
        val geoUri = "geo:$latitude,$longitude?q=$encodedAddress"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)))
    }

    /**
     * Each header and its value view get the same stored label, with the English text as the
     * default when no translation is stored.
     */
    private fun setLabels() {
        getBinding().businessHeaderText.text = preferences.getString("BusinessPhoneKey", "Business Phone")
        getBinding().businessValueText.text = preferences.getString("BusinessPhoneKey", "Business Phone")
        getBinding().faxHeaderText.text = preferences.getString("FaxKey", "Fax")
        getBinding().faxValueText.text = preferences.getString("FaxKey", "Fax")
        getBinding().regNoHeaderText.text = preferences.getString("RegistrationNumberKeyForCompany", "Reg. No")
        getBinding().regNoValueText.text = preferences.getString("RegistrationNumberKeyForCompany", "Reg. No")
        getBinding().taxIdHeaderText.text = preferences.getString("VatNoKey", "Tax ID")
        getBinding().taxIdValueText.text = preferences.getString("VatNoKey", "Tax ID")
        getBinding().mainContactHeaderText.text = preferences.getString("MainContactKey", "Main Contact")
        getBinding().firstNameHeaderText.text = preferences.getString("EnterFirstNameKey", "First Name")
        getBinding().firstNameValueText.text = preferences.getString("EnterFirstNameKey", "First Name")
        getBinding().lastNameHeaderText.text = preferences.getString("EnterLastNameKey", "Last Name")
        getBinding().lastNameValueText.text = preferences.getString("EnterLastNameKey", "Last Name")
        getBinding().emailHeaderText.text = preferences.getString("EmailKey", "Email")
        getBinding().emailValueText.text = preferences.getString("EmailKey", "Email")
        getBinding().mobileHeaderText.text = preferences.getString("MobileKey", "Mobile")
        getBinding().mobileValueText.text = preferences.getString("MobileKey", "Mobile")
        getBinding().homeHeaderText.text = preferences.getString("HomeKey", "Home")
        getBinding().homeValueText.text = preferences.getString("HomeKey", "Home")
        getBinding().addressHeaderText.text = preferences.getString("AddressKey", "Address")
        getBinding().billingHeaderText.text = preferences.getString("BillingKey", "Billing")
        getBinding().billingText.text = preferences.getString("BillingKey", "Billing")
        getBinding().shippingHeaderText.text = preferences.getString("SecondaryKey", "Shipping")
        getBinding().shippingValueText.text = preferences.getString("SecondaryKey", "Shipping")
        getBinding().companyText.text = preferences.getString("CompanyCustKey", "Company")
        getBinding().companyValueText.text = preferences.getString("CompanyCustKey", "Company")
    }

    /**
     * Flips the address block with a 250 ms arrow turn. Collapsing (0 to 180) hides the details at
     * once; expanding (180 to 0) shows them 300 ms later, after the arrow has turned.
     */
    private fun toggleAddressSection(fromSetData: Boolean = false) {
        val transition = AutoTransition()
        transition.setDuration(250)
        // The 250 ms AutoTransition animates the layout changes made on containerLayout after this
        // call.
        TransitionManager.beginDelayedTransition(getBinding().containerLayout, transition)
        // With fromSetData the block is set to match the current rotation without changing it;
        // without it the rotation is flipped first.
        if (fromSetData) {
            if (addressArrowRotation == 0f) {
                // The no-argument Handler posts to the calling thread's looper, the main thread
                // here, so the delayed change can touch the views.
                val handler = Handler()
                handler.postDelayed({
                    getBinding().addressHeaderView.visibility = View.GONE
                    getBinding().addressDetailsLayout.visibility = View.VISIBLE
                }, 300)
            } else {
                getBinding().addressHeaderView.visibility = View.VISIBLE
                getBinding().addressDetailsLayout.visibility = View.GONE
            }
        } else {
            if (addressArrowRotation == 0f) {
                addressArrowRotation = 180f
                getBinding().addressHeaderView.visibility = View.VISIBLE
                getBinding().addressDetailsLayout.visibility = View.GONE
            } else {
                addressArrowRotation = 0f
                val handler = Handler()
                handler.postDelayed({
                    getBinding().addressHeaderView.visibility = View.GONE
                    getBinding().addressDetailsLayout.visibility = View.VISIBLE
                }, 300)
            }
        }
        // The arrow turns to the rotation just set, so it always matches whether the block is
        // collapsed or expanded.
        getBinding().addressHeaderImage.animate().rotation(addressArrowRotation).setDuration(250).start()
    }

    /**
     * Same logic as toggleAddressSection for the main-contact block, which also shows or hides its
     * two divider views along with the details.
     */
    private fun toggleMainContactSection(fromSetData: Boolean = false) {
        val transition = AutoTransition()
        transition.setDuration(250)
        TransitionManager.beginDelayedTransition(getBinding().containerLayout, transition)
        if (fromSetData) {
            if (contactArrowRotation == 0f) {
                val handler = Handler()
                handler.postDelayed({
                    getBinding().mainContactHeaderView.visibility = View.GONE
                    getBinding().mainContactDetailsLayout.visibility = View.VISIBLE
                    getBinding().mainDetailView1.visibility = View.VISIBLE
                    getBinding().mainDetailView2.visibility = View.VISIBLE
                }, 300)
            } else {
                getBinding().mainContactHeaderView.visibility = View.VISIBLE
                getBinding().mainContactDetailsLayout.visibility = View.GONE
                getBinding().mainDetailView1.visibility = View.GONE
                getBinding().mainDetailView2.visibility = View.GONE
            }
        } else {
            if (contactArrowRotation == 0f) {
                contactArrowRotation = 180f
                getBinding().mainContactHeaderView.visibility = View.VISIBLE
                getBinding().mainContactDetailsLayout.visibility = View.GONE
                getBinding().mainDetailView1.visibility = View.GONE
                getBinding().mainDetailView2.visibility = View.GONE
            } else {
                contactArrowRotation = 0f
                val handler = Handler()
                handler.postDelayed({
                    getBinding().mainContactHeaderView.visibility = View.GONE
                    getBinding().mainContactDetailsLayout.visibility = View.VISIBLE
                    getBinding().mainDetailView1.visibility = View.VISIBLE
                    getBinding().mainDetailView2.visibility = View.VISIBLE
                }, 300)
            }
        }
        getBinding().mainContactHeaderImage.animate().rotation(contactArrowRotation).setDuration(250).start()
    }

    /**
     * Header image or header layout toggles its block; a tapped phone row opens the dialler and
     * the email row the mail app, each with the row's trimmed text; a blank row does nothing.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.imgMainContactHeader, R.id.layoutMainContactHeader -> toggleMainContactSection()
            R.id.imgAddressHeader, R.id.layoutAddressHeader -> toggleAddressSection()
            R.id.tvBusinessVal -> {
                if (getBinding().businessValueText.text.toString().trim() != "") {
                    val call = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only fills in the number, e.g. " 0123 " becomes "tel:0123"; the
                    // user still places the call.
                    call.data = Uri.parse("tel:" + getBinding().businessValueText.text.toString().trim())
                    startActivity(call)
                }
            }
            R.id.tvEmailVal -> {
                // The mail intent is only started when AllFunction.canSendEmail allows it for this
                // activity.
                if (AllFunction.canSendEmail(activity)) {
                    if (getBinding().emailValueText.text.toString().trim() != "") {
                        startActivity(
                            Intent(
                                Intent.ACTION_SENDTO,
                                Uri.parse("mailto:" + getBinding().emailValueText.text.toString().trim())
                            )
                        )
                    }
                }
            }
            R.id.tvHomeVal -> {
                if (getBinding().homeValueText.text.toString().trim() != "") {
                    // Home and mobile repeat the business phone logic with their own value views.
                    val home = Intent(Intent.ACTION_DIAL)
                    home.data = Uri.parse("tel:" + getBinding().homeValueText.text.toString().trim())
                    startActivity(home)
                }
            }
            R.id.tvMobileVal -> {
                if (getBinding().mobileValueText.text.toString().trim() != "") {
                    val mobile = Intent(Intent.ACTION_DIAL)
                    mobile.data = Uri.parse("tel:" + getBinding().mobileValueText.text.toString().trim())
                    startActivity(mobile)
                }
            }
        }
    }
}
