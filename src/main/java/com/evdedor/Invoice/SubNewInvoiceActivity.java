/*
 * Serves several small editing screens for an invoice-type record from one activity, picked by the
 * NAME extra: a customer or vendor list, billing and shipping address forms, a discount entry and
 * a credit note number entry. onCreate stores the extras and sets pageType before init binds the
 * views and shapes the form. It then runs the page-specific setup and fillFromIntent to show the
 * values passed in. The Done item or a list tap packs the edited values into a result Intent and
 * finishes. Importing a device contact writes its fields into static AppConstants fields, then
 * opens ContactActivity.
 */
package com.evdedor.Invoice;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.billing.EmptyStateListener;

import adapters2.CustomerArrayAdapter;

import com.evdedor.Customers.ContactActivity;
import com.evdedor.FloatingActionButton.FloatingActionButton;
import com.evdedor.FloatingActionButton.FloatingActionsMenu;
import com.evdedor.StatusBarActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.PeopleDetail;
import com.evdedor.classes.PeopleDetailStore;
import com.evdedor.classes.TaxDetailStore;
import com.evdedor.classes.TaxRecord;
import com.evdedor.miandroid.R;

import constants.AppConstants;

import helpers.ActivityResultHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Handles clicks for the fab actions and the Same as label, changes of the update-contact switch,
 * and the empty-state callback. The same instance is handed to CustomerArrayAdapter as its
 * EmptyStateListener, and updateEmptyState switches between the list card and the no-records text.
 */
public class SubNewInvoiceActivity extends StatusBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EmptyStateListener {
    EditText firstEditText, street2EditText, cityEditText, stateEditText, zipEditText, countryEditText, beforeDiscountEditText;
    ListView listView;
    TextView setDateTextView, sameAsTextView, totalTextView, dateTitleTextView, updateContactTextView;
    FloatingActionButton importContactsButton, newVendorButton;
    PeopleDetailStore invoiceLoader;
    ArrayList<PeopleDetail> invoiceItems;
    ScrollView scrollView;
    RelativeLayout listLayout, updateContactLayout;
    /**
     * pageType holds the NAME extra and is compared with string resources throughout to pick the
     * screen. recordType is read from TYPE only on the customer page. On every other page it stays
     * empty, so the po and expenses checks fall through to the customer wording and the New
     * Contact title.
     */
    String pageType, recordType = "", projectRowId, taskRowId = "";
    LinearLayout mainLinear, bottomLayout, totalRowLayout;
    Activity activity;
    Context context;
    Bundle extras;
    AllFunction allFunction;
    ActionBar actionBar;
    FrameLayout overlayFrame, mainFrame;
    public SearchView searchView;
    SwitchCompat percentSwitch;
    FloatingActionsMenu fabMenu;
    Locale locale;
    /**
     * Filled in onCreate from the comma-separated string returned by AllFunction.getLocaleData,
     * with a three-part default when that string has fewer parts.
     */
    String[] localeParts = new String[0];
    String localeCountry = "", localeLanguage = "", localeFirstPart = "";
    CompanyDetailLoader addressLoader;
    ArrayList<CompanyProfile> addressItems;
    private TextView noRecordsTextView;
    private SharedPreferences prefs;
    public Uri contactUri;
    public String contactId;
    private final int contactPermissionRequestCode = 123;
    /**
     * Created in onCreate before init. Each contact picker launch goes through it with request
     * code 1 and a callback into handleContactResult.
     */
    ActivityResultHelper activityResultHelper;

    TaxDetailStore contactLoader;
    ArrayList<TaxRecord> contactItems;
    CustomerArrayAdapter contactAdapter;

    /**
     * updateContactFlag is kept as the text "1" or "0" to mirror the update switch and is returned
     * under updateCustomerSwitch. billVal, shipVal, nameVal, peoplePk and currency hold the values
     * that go back to the caller from their page.
     */
    public String pendingCount = "0",selectedCount = "0",selectedTotal = "0",billVal="",shipVal="",peoplePk="",updateContactFlag = "0";
    /**
     * Address parts read from the STREET2, CITY, STATE, ZIP and COUNTRY extras in onCreate, shown
     * by fillFromIntent and read back from the fields when Done is pressed.
     */
    public String billStreet2="",billCity="",billState="",billZip="",billCountry="",shipStreet2="",shipCity="";
    public String shipState = "", shipZip = "", shipCountry = "", nameVal = "", creditNoteVal = "", currency = "";
    /**
     * The sameAs values come from TVAL and the T-prefixed extras on the shipping page and are
     * copied into the form when the Same as label is tapped. discountVal starts as "0" and is
     * replaced by the VAL extra on the discount page.
     */
    public String discountVal = "0", sameAsValue="", sameAsStreet2 = "", sameAsCity="", sameAsState = "";
    public String sameAsZip = "", sameAsCountry="";
    boolean isPercent = true;
    CardView cardView;
    Switch updateContactSwitch;
    String logTag = "SubNewInvoiceActivity";
    String activityMenu = "";
    String customerNotes = "";
    /**
     * Either "P" for percentage or "A" for amount. The percent switch listener sets it, and the
     * discount Done path returns it under temp_disSwitch.
     */
    String discountType = "P";
    /**
     * Set to the action_add view just before showAddMenu runs from that menu item, so the popup
     * opens beside it.
     */
    View anchorView;

    //Pick contact
    @TargetApi(Build.VERSION_CODES.M)
    private void pickContact() {

        // From API 23, READ_CONTACTS must be granted at runtime. Without it, the request is sent
        // with code 123 and nothing else happens here; onRequestPermissionsResult opens the picker
        // once the user grants it. With it, the picker opens at once. An exception is printed and
        // the tap has no further effect.
        try {
            if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 123);
            }else{

                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                // Request code 1 is given to the helper and passed on to handleContactResult,
                // which acts only when the code is 1.
                activityResultHelper.launch(1, contactPickerIntent, (resultCode, data) -> {
                    handleContactResult(1, resultCode, data);

                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the picker returns. A cancelled pick or a missing Intent leaves everything
     * unchanged. Otherwise the loaders read the chosen contact's name, phones, email and postal
     * address into AppConstants in that order, the contactPicked flag is raised, and
     * ContactActivity opens.
     */
    private void handleContactResult(int CONTACT_PICKER_REQUEST, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            if (CONTACT_PICKER_REQUEST == 1) {
                contactUri = data.getData();
                loadContactName();
                retrieveContactNumber();
                loadContactEmail();
                loadContactAddress();

                // Raised after all four loaders have run, so the flag is set only once the
                // AppConstants contact fields have been filled.
                AppConstants.contactPicked = true;

                // Purchase orders and expenses open ContactActivity with the vendor flag; every
                // other record type opens it with the customer flag. That includes the empty
                // recordType of the form pages.
                if(recordType.equals(getResources().getString(R.string.po)) || recordType.equals(getResources().getString(R.string.expenses)))
                    openContactList(false);
                else
                    openContactList(true);
            }
        }
    }

    private void loadContactName() {
        // Each loader clears contactId and looks it up again from contactUri, so a lookup that
        // finds no row does not reuse the ID from an earlier step or an earlier pick.
        contactId = null;
        String mName = "";
        if (contactUri != null) {
            Cursor cursor = activity.getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                cursor.close();
            }

            // The two placeholders are bound in order: the first to the structured-name MIME type,
            // the second to the contact ID. Only name rows of this contact are returned.
            String where = ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?";
            String[] params = new String[]{
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    contactId
            };

            Cursor cur = activity.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    null,
                    where,
                    params,
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME
            );

            // Every name row overwrites the same AppConstants fields, so with several rows the
            // last one in GIVEN_NAME order wins. Null parts are stored as empty strings.
            while (cur.moveToNext()) {
                String firstName = cur.getString(
                        cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                );
                String lastName = cur.getString(
                        cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                );
                String namePrefix = cur.getString(
                        cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.PREFIX)
                );

                // Only the prefix goes into contactName and the log. For a row with prefix Dr,
                // given name Ann and family name Lee, contactName becomes Dr, contactGivenName Ann
                // and contactFamilyName Lee. With no prefix, contactName is empty.
                mName = namePrefix != null ? namePrefix : "";
                AppConstants.contactName = mName;
                AppConstants.contactGivenName = firstName != null ? firstName : "";
                AppConstants.contactFamilyName = lastName != null ? lastName : "";
            }
            cur.close();
        }

        Log.d(logTag, "Contact Name: " + mName);
    }

    private void retrieveContactNumber() {
        // Unlike the other loaders, any failure here, including one inside loadPhoneNumbers, is
        // caught and logged. The email and address loaders that follow still run.
        try {
            contactId = null;
            if (contactUri != null) {
                Cursor cursor = activity.getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID},
                        null, null, null);

                if (cursor.moveToFirst()) {
                    contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                }
                cursor.close();
                Log.e(logTag, "Contact ID: " + contactId);
                loadPhoneNumbers(contactId);
            }
        } catch (Exception e) {
            Log.e(logTag, "retrieveContactNumber()----->" + e.toString());
        }

    }

    private void loadContactAddress() {
        contactId = null;
        if (contactUri != null) {
            Cursor cursor = activity.getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
            if (cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            }
            cursor.close();

            // Each postal row resets all five parts, turns nulls into empty strings and writes
            // them to AppConstants, so the last address row wins. When the contact has no postal
            // rows, the AppConstants address fields keep whatever they held before.
            String street_data = "";
            String city_data = "";
            String country_data = "";
            String zip_data = "";
            String state_data = "";
            Uri PostalCONTENT_URI = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI;
            Cursor postalCur = activity.getContentResolver().query(PostalCONTENT_URI, null,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + "=" + contactId.toString(), null, null);
            while (postalCur.moveToNext()) {
                street_data = postalCur.getString(postalCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                city_data = postalCur.getString(postalCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                country_data = postalCur.getString(postalCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
                state_data = postalCur.getString(postalCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
                zip_data = postalCur.getString(postalCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
                if (street_data == null) {
                    street_data = "";
                }
                if (city_data == null) {
                    city_data = "";
                }
                if (country_data == null) {
                    country_data = "";
                }
                if (zip_data == null) {
                    zip_data = "";
                }
                if (state_data == null) {
                    state_data = "";
                }
                AppConstants.contactStreet = street_data;
                AppConstants.contactCity = city_data;
                AppConstants.contactState = state_data;
                AppConstants.contactZip = zip_data;
                AppConstants.contactCountry = country_data;
            }
            postalCur.close();
        }
    }

    private void loadContactEmail() {
        contactId = null;
        if (contactUri != null) {
            // Uses the activity's own resolver. After init, activity points to this same instance,
            // so the result matches the resolver the other loaders use.
            Cursor cursor = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                cursor.close();
            }


            // Every email row replaces contactEmail, so the last row is kept, and a null address
            // is stored as an empty string. With no email rows, contactEmail is left as it was.
            String mail_add = "";
            Cursor emailCur = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);

            if (emailCur != null) {

                if (emailCur.moveToFirst()) {
                    do {
                        String email = emailCur.getString(emailCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
                        if (email == null) {
                            email = "";
                        }
                        mail_add = email;
                        AppConstants.contactEmail = mail_add;
                    } while (emailCur.moveToNext());
                }
                emailCur.close();
            }
        }

    }


    /**
     * Binds the views, sets hints from preferences and shapes the form for pageType, so it must
     * run after onCreate has set pageType and extras. The whole body sits in one try block: an
     * exception stops the remaining setup at that point and is only printed.
     */
    private void init() {

        try{
            actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);

            activity = this;
            context=this;

            // MI_Pref supplies both the translated labels, looked up by key with English
            // fallbacks, and settings such as the selected branch and the theme colour.
            prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);

            invoiceItems = new ArrayList<>();
            invoiceLoader = new PeopleDetailStore();

            mainLinear = findViewById(R.id.sub_new_invoice_mainlinear);

            // Full screen frame layout
            overlayFrame = findViewById(R.id.frame_layout);
            // The overlay starts fully transparent and is dimmed only while the fab menu is open.
            overlayFrame.getBackground().setAlpha(0);

            // Looked up with the same id as overlayFrame, so both fields refer to one view. Hiding
            // mainFrame on the form pages and the alpha changes on overlayFrame act on the same
            // frame.
            mainFrame = findViewById(R.id.frame_layout);

            // Multiple fab menu
            fabMenu = findViewById(R.id.multiple_actions);

            contactItems = new ArrayList<>();
            contactLoader = new TaxDetailStore();
            contactItems = contactLoader.loadTaxes(activity, "ALL","","");

            addressItems = new ArrayList<>();
            addressLoader = new CompanyDetailLoader();
            addressItems = addressLoader.getCompanyDetails(activity,prefs.getString(AppConstants.selectedBranchKey,"1"),"ONE");

            fabMenu.setIcon(R.mipmap.icn_plus_activity);
            fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.MenuUpdateListener() {
                @Override
                public void onMenuCollapsed() {

                    overlayFrame.getBackground().setAlpha(0);
                    overlayFrame.setOnTouchListener(null);
                }

                @Override
                public void onMenuExpanded() {
                    // When isFeatureAllowed refuses the contact feature, the menu closes at once
                    // and showPlanLimitDialog runs instead of the screen being dimmed.
                    if(!AllFunction.isFeatureAllowed(activity, 0, 0, "contact")){
                        fabMenu.collapseImmediately();
                        showPlanLimitDialog();
                    } else {
                        // Alpha 240 of 255 nearly hides the content behind the menu. The touch
                        // listener returns true for each event, so touches on the overlay never
                        // reach the views below, and any touch closes the menu. onMenuCollapsed
                        // then removes the listener and clears the dimming.
                        overlayFrame.getBackground().setAlpha(240);
                        overlayFrame.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                fabMenu.collapse();
                                return true;
                            }
                        });
                    }
                }
            });


            importContactsButton = findViewById(R.id.action_import_contacts);
            newVendorButton = findViewById(R.id.action_new_vendor);

            // Button titles come from preferences with English defaults. newVendorButton's title
            // is set again in onCreate once recordType is known.
            importContactsButton.setTitle(prefs.getString("ImportFromContactsKey","Import From Contacts"));
            newVendorButton.setTitle(prefs.getString("NewVendorKey","New Vendor"));

            importContactsButton.setOnClickListener(this);
            newVendorButton.setOnClickListener(this);

            firstEditText = findViewById(R.id.first_editText);
            street2EditText = findViewById(R.id.street2_editText);
            cityEditText = findViewById(R.id.city_editText);
            stateEditText = findViewById(R.id.state_editText);
            zipEditText = findViewById(R.id.zip_editText);
            countryEditText = findViewById(R.id.counrty_editText);
            setDateTextView = findViewById(R.id.setdate_textview);
            dateTitleTextView = findViewById(R.id.datetitle_textview);
            sameAsTextView = findViewById(R.id.sameas_textview);

            scrollView = findViewById(R.id.scroll_first);
            bottomLayout = findViewById(R.id.bottom_linear);
            listLayout = findViewById(R.id.list_linear);
            listView = findViewById(R.id.subinvoice_listView);

            beforeDiscountEditText = findViewById(R.id.beforediscount_editText);

            cardView = findViewById(R.id.mainCardView);
            totalTextView = findViewById(R.id.total_row_subinvoice_textview);
            totalRowLayout = findViewById(R.id.relative_total_row);

            percentSwitch = findViewById(R.id.switch_percent_amount);

            updateContactTextView = findViewById(R.id.textview_update_contact);
            updateContactLayout = findViewById(R.id.relative_update_contact);
            updateContactSwitch = findViewById(R.id.switch_update_contact);

            noRecordsTextView = findViewById(R.id.tvNoRecord);

            street2EditText.setHint(prefs.getString("EnterStreet2Key","Street 2"));
            cityEditText.setHint(prefs.getString("EnterCityKey","City"));
            stateEditText.setHint(prefs.getString("EnterStateKey","State"));
            zipEditText.setHint(prefs.getString("EnterZipKey","Zip"));
            countryEditText.setHint(prefs.getString("CountryKey","Country"));

            sameAsTextView.setOnClickListener(this);
            // Passing null still leaves the layout clickable, so taps on its empty area stop
            // there.
            mainLinear.setOnClickListener(null);

            // Routes the update switch to onCheckedChanged, which keeps updateContactFlag in step
            // with it.
            updateContactSwitch.setOnCheckedChangeListener(this);

            // Billing and shipping show all six address fields and the update switch. Any other
            // page keeps only the first field, whose hint becomes the pageType text and whose
            // keyboard action becomes Done.
            if (pageType.equals(getResources().getString(R.string.hint_bill_address))) {

                firstEditText.setHint(prefs.getString("EnterStreet1Key","Street 1"));
                street2EditText.setVisibility(View.VISIBLE);
                cityEditText.setVisibility(View.VISIBLE);
                stateEditText.setVisibility(View.VISIBLE);
                zipEditText.setVisibility(View.VISIBLE);
                countryEditText.setVisibility(View.VISIBLE);
                updateContactLayout.setVisibility(View.VISIBLE);
                // A CONTACT extra equal to customer, ignoring case, labels the switch for
                // customers. Any other value, or none, labels it for vendors.
                if(extras.getString("CONTACT") != null && extras.getString("CONTACT").equalsIgnoreCase("customer")){
                    updateContactTextView.setText(prefs.getString("UpdateContactKey","Update to customer"));
                } else {
                    updateContactTextView.setText(prefs.getString("UpdateVendorKey","Update to vendor"));
                }

            } else if (pageType.equals(getResources().getString(R.string.hint_ship_address))) {

                firstEditText.setHint(prefs.getString("EnterStreet1Key","Street 1"));
                street2EditText.setVisibility(View.VISIBLE);
                cityEditText.setVisibility(View.VISIBLE);
                stateEditText.setVisibility(View.VISIBLE);
                zipEditText.setVisibility(View.VISIBLE);
                countryEditText.setVisibility(View.VISIBLE);
                updateContactLayout.setVisibility(View.VISIBLE);
                if(extras.getString("CONTACT") != null && extras.getString("CONTACT").equalsIgnoreCase("customer")){
                    updateContactTextView.setText(prefs.getString("UpdateContactKey","Update to customer"));
                } else {
                    updateContactTextView.setText(prefs.getString("UpdateVendorKey","Update to vendor"));
                }

            } else {

                firstEditText.setHint(pageType);
                street2EditText.setVisibility(View.GONE);
                cityEditText.setVisibility(View.GONE);
                stateEditText.setVisibility(View.GONE);
                zipEditText.setVisibility(View.GONE);
                countryEditText.setVisibility(View.GONE);

                firstEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                updateContactLayout.setVisibility(View.GONE);
            }

            // Notes and terms pages get a five-line field that wraps instead of a single line.
            if (pageType.equals(getResources().getString(R.string.hint_notes)) || pageType.equals(getResources().getString(R.string.terms))) {

                firstEditText.setLines(5);
                firstEditText.setSingleLine(false);
            }

            // Unchecked means amount (A) and checked means percentage (P). The choice is also
            // written to AppConstants.discountTypeSetting, which fillFromIntent reads to restore
            // the switch the next time the discount page opens.
            percentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (!isChecked) {

                        discountType ="A";
                        AppConstants.discountTypeSetting ="A";
                        percentSwitch.setText(prefs.getString("AmountKey","Amount"));
                    } else {

                        discountType ="P";
                        AppConstants.discountTypeSetting ="P";
                        percentSwitch.setText(prefs.getString("percentageLblKey","Percentage"));
                    }

                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Opens ContactActivity with startActivity, so nothing comes back through a result. Type 0 is
     * sent from the new customer item and 1 from the new vendor item. On the customer page
     * onResume reloads the list on return, which is how a newly added contact appears.
     */
    public void openContactList(boolean flag){
        Intent contactActivity = new Intent(this, ContactActivity.class);
        contactActivity.putExtra("peoplePk", "");
        if(flag)
            contactActivity.putExtra("selectedContactType", 0);
        else
            contactActivity.putExtra("selectedContactType", 1);

        contactActivity.putExtra("statusFilter", "");
        contactActivity.putExtra("isDetail", false);

        startActivity(contactActivity);
    }


    public void dismissKeyboard() {
        AllFunction.hideKeyboard(activity);
    }

    /**
     * Reads every phone row of the contact and stores numbers in AppConstants by type. Home and
     * mobile numbers each overwrite their field, so the last of each type is kept. Types outside
     * the five named ones map to Other and are not stored.
     */
    public void loadPhoneNumbers(String contactId) {

        new ArrayList<String>();
        ContentResolver cr = activity.getContentResolver();
        // Get all phone numbers of the contact.
        Cursor phones = cr.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                        + " = ?",
                new String[]{
                        contactId
                }, null);
        while (phones.moveToNext()) {

            String phoneNumber = "";
            int type = phones
                    .getInt(phones
                            .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE));
            // The label only chooses the branch below. For example, a TYPE_MOBILE row maps to
            // Mobile and its NUMBER goes into contactMobile. A TYPE_FAX_HOME row maps to Home Fax
            // and reaches the fax branch.
            switch (type) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                    phoneNumber = "Home";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    phoneNumber = "Mobile";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    phoneNumber = "Work";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                    phoneNumber = "Work Fax";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                    phoneNumber = "Home Fax";
                    break;
                default:
                    phoneNumber = "Other";
            }
            if (phoneNumber.equals("Home")) {
                String mHomePhoneNumber = phones
                        .getString(phones
                                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                AppConstants.contactHomePhone = mHomePhoneNumber;
            } else if (phoneNumber.equals("Mobile")) {
                String mMobilePhoneNumber = phones
                        .getString(phones
                                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                AppConstants.contactMobile = mMobilePhoneNumber;

            } else if (phoneNumber.equals("Work")) {
                phones.getString(phones
                        .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

            } else if (phoneNumber.equals("Work Fax")
                    || phoneNumber.equals("Home Fax")) {
                String mWorkFax = phones
                        .getString(phones
                                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

                // Only the first fax number found is kept
                if (AppConstants.contactFaxPhone
                        .equalsIgnoreCase("")) {
                    AppConstants.contactFaxPhone = mWorkFax;
                }
            }

        }
        phones.close();

    }

    /**
     * Called at the end of onCreate, after the page setup, to put the VAL extra and the stored
     * parts into the visible fields. An exception, such as one from a missing VAL, is logged and
     * the rest of the filling is skipped.
     */
    public void fillFromIntent() {

        try {

            if (pageType.equals(getResources().getString(R.string.customer))) {

                nameVal = extras.getString("VAL");

                if (!nameVal.equals(""))
                    firstEditText.setText(nameVal);

            } else if (pageType.equals(getResources().getString(R.string.hint_bill_address))) {

                billVal = extras.getString("VAL");

                // Both branches set the same six fields, so an empty VAL still clears the first
                // field and fills the others from the stored billing parts.
                if (!billVal.equals("")) {

                    firstEditText.setText(billVal);
                    stateEditText.setText(billState);
                    street2EditText.setText(billStreet2);
                    zipEditText.setText(billZip);
                    countryEditText.setText(billCountry);
                    cityEditText.setText(billCity);

                } else {

                    firstEditText.setText(billVal);
                    stateEditText.setText(billState);
                    street2EditText.setText(billStreet2);
                    zipEditText.setText(billZip);
                    countryEditText.setText(billCountry);
                    cityEditText.setText(billCity);

                }
            } else if (pageType.equals(getResources().getString(R.string.hint_ship_address))) {

                shipVal = extras.getString("VAL");

                // As with billing, the fields are filled the same way whether or not VAL is empty.
                if (!shipVal.equals("")) {

                    firstEditText.setText(shipVal);
                    stateEditText.setText(shipState);
                    street2EditText.setText(shipStreet2);
                    zipEditText.setText(shipZip);
                    countryEditText.setText(shipCountry);
                    cityEditText.setText(shipCity);

                } else {

                    firstEditText.setText(shipVal);
                    stateEditText.setText(shipState);
                    street2EditText.setText(shipStreet2);
                    zipEditText.setText(shipZip);
                    countryEditText.setText(shipCountry);
                    cityEditText.setText(shipCity);

                }
            } else if (pageType.equals(getResources().getString(R.string.disbefore))) {

                discountVal = extras.getString("VAL");

                Log.e("get_tax_Val",""+discountVal);

                // The VAL extra is parsed only when it is not empty. A missing VAL throws into the
                // catch at the end, and the switch setup after it is skipped.
                boolean isZeroAmount = !discountVal.equals("") && AllFunction.isZeroValue(Double.parseDouble(discountVal));


                // A VAL that is empty or "0" leaves the field blank. Otherwise, a value that
                // isZeroValue treats as zero, such as "0.00", also leaves it blank. Any other
                // value is shown through formatAmount; for example "12.5" is passed in as 12.5.
                if (!discountVal.equals("") && !discountVal.equals("0")) {

                    if(isZeroAmount)
                        beforeDiscountEditText.setText("");
                    else
                        beforeDiscountEditText.setText(AllFunction.formatAmount(Double.parseDouble(discountVal)));
                } else
                    beforeDiscountEditText.setText("");

                percentSwitch.setVisibility(View.VISIBLE);

                // init has already attached the switch listener, so setChecked runs it whenever
                // the state actually changes, which updates discountType and the label. The else
                // branch also sets both directly, which covers a switch that was already
                // unchecked.
                if (AppConstants.discountTypeSetting.equals("P")) {

                    percentSwitch.setChecked(true);
                } else {

                    percentSwitch.setChecked(false);
                    discountType ="A";
                    percentSwitch.setText("Amount");
                }
            }else if (pageType.equals(getResources().getString(R.string.creditnotes))) {

                // The credit note number is shown only when VAL is not empty; otherwise the field
                // keeps its hint.
                creditNoteVal = extras.getString("VAL");

                if(!creditNoteVal.equals("")){
                    firstEditText.setText(creditNoteVal);
                }
            }
        } catch (Exception e) {
            Log.e("Error in", "getVal()->" + e.toString());
        }
    }

    /**
     * Rebuilds the people list for recordType. Record types whose count reads Customer load with
     * "1", and those whose count reads Vendor load with "0". A recordType matching none of them
     * leaves an empty list and the no-records text. Called from onCreate and again from each
     * onResume on the customer page.
     */
    public void loadListItems() {

        invoiceItems = new ArrayList<>();

        if (recordType.equals("Invoices")) {

            invoiceItems = invoiceLoader.loadPeopleDetails(activity, "1", "ALL","no");

        } else if (recordType.equals("Estimates") || recordType.equals("Proforma Invoices")) {

            invoiceItems = invoiceLoader.loadPeopleDetails(activity, "1", "ALL","no");

        } else if (recordType.equals("Purchase Orders")) {

            invoiceItems = invoiceLoader.loadPeopleDetails(activity, "0", "ALL","no");

        } else if (recordType.equals(getResources().getString(R.string.creditnotes))) {

            invoiceItems = invoiceLoader.loadPeopleDetails(activity, "1", "ALL","no");

        }
        else if (recordType.equals(getResources().getString(R.string.expenses))) {

            invoiceItems = invoiceLoader.loadPeopleDetails(activity, "0", "ALL","no");

        }

        // The adapter also receives this activity as its EmptyStateListener. Its filter is the one
        // the search box drives.
        contactAdapter = new CustomerArrayAdapter(activity, 0, invoiceItems,this);
        listView.setAdapter(contactAdapter);

        // The count text picks singular or plural from the size. For example, one purchase-order
        // vendor shows 1 Vendor, and three invoice customers show 3 Customers.
        if(invoiceItems.size() == 0){
            updateEmptyState(invoiceItems.size());
        } else {
            cardView.setVisibility(View.VISIBLE);

            if (recordType.equals("Invoices")) {

                if (invoiceItems.size() == 1) {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("CustomerKey", "Customer"));
                } else {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("CustomersKey", "Customers"));
                }

            } else if (recordType.equals("Estimates") || recordType.equals("Proforma Invoices")) {

                if (invoiceItems.size() == 1) {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("CustomerKey", "Customer"));
                } else {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("CustomersKey", "Customers"));
                }

            } else if (recordType.equals("Purchase Orders")) {

                if (invoiceItems.size() == 1) {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("VendorKey", "Vendor"));
                } else {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("VendorsKey", "Vendors"));
                }

            }
            else if (recordType.equals(getResources().getString(R.string.creditnotes))) {

                if (invoiceItems.size() == 1) {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("CustomerKey", "Customer"));
                } else {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("CustomersKey", "Customers"));
                }

            }else if (recordType.equals(getResources().getString(R.string.expenses))) {

                if (invoiceItems.size() == 1) {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("VendorKey", "Vendor"));
                } else {

                    totalTextView.setText(invoiceItems.size() + " " + prefs.getString("VendorsKey", "Vendors"));
                }

            }

            updateEmptyState(invoiceItems.size());
        }


        // A tap returns the chosen row and closes the page. get_name_val carries the row's street
        // when that is not blank after trimming, otherwise the row's name. peoplePK and
        // get_currency_val carry its key and currency code.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (invoiceItems.get(position).getStreet().trim().equals("")) {

                    nameVal = invoiceItems.get(position).name;
                    peoplePk = invoiceItems.get(position).getPk();
                    currency = invoiceItems.get(position).getCurrencyCode();
                } else {
                    nameVal = invoiceItems
                            .get(position).getStreet();
                    peoplePk = invoiceItems.get(position).getPk();
                    currency = invoiceItems.get(position).getCurrencyCode();
                }

                // Notes are copied only when present and non-empty; otherwise custNotes carries
                // the field's initial empty string.
                if (invoiceItems.get(position).getNote() != null) {

                    if (!invoiceItems.get(position).getNote().equalsIgnoreCase("")) {

                        customerNotes = invoiceItems.get(position).getNote();
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("custNotes", customerNotes);
                intent.putExtra("peoplePK", peoplePk);
                intent.putExtra("get_name_val", nameVal);
                intent.putExtra("get_currency_val", currency);
                // The caller reads the chosen person from peoplePK, get_name_val,
                // get_currency_val and custNotes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    /**
     * Purchase orders and expenses get the vendor-only menu, and every other record type gets the
     * combined one. The click listener is attached after show, which still works because clicks
     * arrive later.
     */
    public void showAddMenu(Context context) {

        PopupMenu popupMenu = new PopupMenu(context, anchorView);
        if(recordType.equals(getResources().getString(R.string.po)) || recordType.equals(getResources().getString(R.string.expenses)))
            popupMenu.getMenuInflater().inflate(R.menu.add_vendor_menu, popupMenu.getMenu());
        else
            popupMenu.getMenuInflater().inflate(R.menu.add_cust_vend_menu, popupMenu.getMenu());

        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.menu_import_customer:

                        // Below API 23, contact access is granted at install, so the picker opens
                        // directly. From 23 on, pickContact checks the runtime permission first.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            activityResultHelper.launch(1, contactPickerIntent, (resultCode, data) -> {
                                handleContactResult(1, resultCode, data);

                            });
                        } else {

                            pickContact();
                        }
                        break;
                    case R.id.menu_new_cust:
                        openContactList(true);
                        break;

                    case R.id.new_vendor:
                        openContactList(false);
                        break;

                }
                return true;
            }
        });
    }

    /**
     * Called by loadListItems with the list size; the parameter hides the pendingCount field. Zero
     * hides the card and total row and shows the No Records text, and any other count reverses
     * that.
     */
    @Override
    public void updateEmptyState(int pendingCount) {

        if (pendingCount == 0) {
            cardView.setVisibility(View.GONE);
            noRecordsTextView.setVisibility(View.VISIBLE);
            noRecordsTextView.setText(prefs.getString("NoRecordsKey","No Records"));
            totalRowLayout.setVisibility(View.GONE);
        } else {
            noRecordsTextView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            totalRowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the update switch reaches here; the percent switch has its own listener set in init.
     * The flag is kept as text because it is returned as a string extra.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        if (id == R.id.switch_update_contact){

            if(isChecked)
                updateContactFlag = "1";
            else
                updateContactFlag = "0";
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Both fab actions collapse the menu after starting their action.
            case R.id.action_import_contacts:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    activityResultHelper.launch(1, contactPickerIntent, (resultCode, data) -> {
                        handleContactResult(1, resultCode, data);

                    });
                } else {

                    pickContact();
                }
                fabMenu.collapse();
                break;

            case R.id.action_new_vendor:

                if(recordType.equals(getResources().getString(R.string.po)) || recordType.equals(getResources().getString(R.string.expenses)))
                    openContactList(false);
                else
                    openContactList(true);

                fabMenu.collapse();
                break;
            // Copies the billing values passed as TVAL and the T-prefixed extras into the shipping
            // fields, replacing whatever was typed.
            case R.id.sameas_textview:

                firstEditText.setText(sameAsValue);
                stateEditText.setText(sameAsState);
                street2EditText.setText(sameAsStreet2);
                zipEditText.setText(sameAsZip);
                countryEditText.setText(sameAsCountry);
                cityEditText.setText(sameAsCity);

                break;

            default:
                break;
        }
    }

    /**
     * Order matters here. Extras and the result helper are set first, and pageType must be known
     * before init. The page-specific setup and fillFromIntent need the views that init binds. The
     * customer page shows the list; the other pages show the form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_new_invoice_layout);

        // The starting Intent must carry extras, including NAME, since they are read below without
        // checks.
        extras = getIntent().getExtras();

        activityResultHelper = new ActivityResultHelper(this);
        
        if (((extras.getString("NAME")) != null)
                && (!extras.getString("NAME").equalsIgnoreCase(""))) {

            pageType = extras.getString("NAME");
        }

        if(((extras.getString("ACTIVITY_MENU")) != null) && (!extras.getString("ACTIVITY_MENU").equalsIgnoreCase(""))){

            activityMenu = extras.getString("ACTIVITY_MENU");

        }

        if(((extras.getString("TASKROWID")) != null) && (!extras.getString("TASKROWID").equalsIgnoreCase("")))
            taskRowId = extras.getString("TASKROWID");

        if(((extras.getString("PROROWID")) != null) && (!extras.getString("PROROWID").equalsIgnoreCase("")))
            projectRowId = extras.getString("PROROWID");

        isPercent = extras.getBoolean("isPer", true);

        //get locale
        allFunction = new AllFunction(this);

        // The locale string splits into three comma-separated parts: part 1 is the country and
        // part 2 is the language. With fewer parts the default format is used.
        String tempVal = AllFunction.getLocaleData();
        localeParts = tempVal.split(",");
        // For example, "1,IN,hi" gives localeFirstPart 1, country IN and language hi, so locale
        // becomes hi_IN. A string with only two parts falls back to 2, US and en.
        if (localeParts.length < 3) localeParts = new String[]{"2", "US", "en"};
        localeFirstPart = localeParts[0];
        localeLanguage = localeParts[2];
        localeCountry = localeParts[1];
        locale = new Locale(localeLanguage, localeCountry);

        // init branches on pageType, so it has to come after the NAME extra is read.
        init();

        // The customer page becomes a searchable list. TYPE sets recordType, and the title reads
        // Vendors for purchase orders and expenses and Customers otherwise. The form is hidden and
        // the list is loaded.
        if (pageType.equals(getResources().getString(R.string.customer))) {

            nameVal = extras.getString("VAL");
            recordType = extras.getString("TYPE");
            if(recordType.equals(activity.getResources().getString(R.string.po)) || recordType.equals(getResources().getString(R.string.expenses)))
                actionBar.setTitle(prefs.getString("VendorsKey", "Vendors"));
            else
                actionBar.setTitle(prefs.getString("CustomersKey", "Customers"));
            listLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            mainFrame.setVisibility(View.VISIBLE);
            loadListItems();

        } else if (pageType.equals(getResources().getString(R.string.hint_bill_address))) {

            billVal = extras.getString("VAL");
            updateContactFlag = extras.getString("UPDATE_CONTACT_BILLING");

            // The listener is detached while the extra's state is applied, so this programmatic
            // change does not run onCheckedChanged. It is reattached for the user's taps.
            if(updateContactFlag.equalsIgnoreCase("1")){
                updateContactSwitch.setOnCheckedChangeListener(null);
                updateContactSwitch.setChecked(true);
                updateContactSwitch.setOnCheckedChangeListener(this);
            } else {
                updateContactSwitch.setOnCheckedChangeListener(null);
                updateContactSwitch.setChecked(false);
                updateContactSwitch.setOnCheckedChangeListener(this);
            }

            billStreet2 = extras.getString("STREET2");
            billCity = extras.getString("CITY");
            billState = extras.getString("STATE");
            billZip = extras.getString("ZIP");
            billCountry = extras.getString("COUNTRY");


            firstEditText.setVisibility(View.VISIBLE);
            beforeDiscountEditText.setVisibility(View.GONE);

            // Next moves focus through street 1, street 2, city, state, zip and country, and the
            // last field shows Done.
            firstEditText.setNextFocusDownId(R.id.street2_editText);
            street2EditText.setNextFocusDownId(R.id.city_editText);
            cityEditText.setNextFocusDownId(R.id.state_editText);
            stateEditText.setNextFocusDownId(R.id.zip_editText);
            zipEditText.setNextFocusDownId(R.id.counrty_editText);
            countryEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);


            mainFrame.setVisibility(View.GONE);
            actionBar.setTitle(prefs.getString("BillingAddKey","Billing Address"));


        } else if (pageType.equals(getResources().getString(R.string.hint_ship_address))) {

            // Only the shipping page offers the Same as Billing shortcut.
            sameAsTextView.setVisibility(View.VISIBLE);
            sameAsTextView.setText(prefs.getString("SameAsKey","Same as")+" "+prefs.getString("BillingKey","Billing"));
            shipVal = extras.getString("VAL");
            updateContactFlag = extras.getString("UPDATE_CONTACT_SHIPPING");

            shipStreet2 = extras.getString("STREET2");
            shipCity = extras.getString("CITY");
            shipState = extras.getString("STATE");
            shipZip = extras.getString("ZIP");
            shipCountry = extras.getString("COUNTRY");

            sameAsStreet2 = extras.getString("TSTREET2");
            sameAsCity = extras.getString("TCITY");
            sameAsCountry = extras.getString("TCOUNTRY");
            sameAsState = extras.getString("TSTATE");
            sameAsZip = extras.getString("TZIP");
            sameAsValue = extras.getString("TVAL");

            firstEditText.setVisibility(View.VISIBLE);
            beforeDiscountEditText.setVisibility(View.GONE);

            actionBar.setTitle(prefs.getString("ShippingAddressKey","Shipping Address"));

            firstEditText.setNextFocusDownId(R.id.street2_editText);
            street2EditText.setNextFocusDownId(R.id.city_editText);
            cityEditText.setNextFocusDownId(R.id.state_editText);
            stateEditText.setNextFocusDownId(R.id.zip_editText);
            zipEditText.setNextFocusDownId(R.id.counrty_editText);
            countryEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

            mainFrame.setVisibility(View.GONE);

            // Same switch handling as billing, driven by UPDATE_CONTACT_SHIPPING.
            if(updateContactFlag.equalsIgnoreCase("1")){
                updateContactSwitch.setOnCheckedChangeListener(null);
                updateContactSwitch.setChecked(true);
                updateContactSwitch.setOnCheckedChangeListener(this);
            } else {
                updateContactSwitch.setOnCheckedChangeListener(null);
                updateContactSwitch.setChecked(false);
                updateContactSwitch.setOnCheckedChangeListener(this);
            }

        } else if (pageType.equals(getResources().getString(R.string.disbefore))) {

            // The discount page swaps the text field for beforeDiscountEditText. fillFromIntent
            // later fills it and sets the percent switch.
            discountVal = extras.getString("VAL");

            firstEditText.setVisibility(View.GONE);
            beforeDiscountEditText.setVisibility(View.VISIBLE);

            mainFrame.setVisibility(View.GONE);
            actionBar.setTitle(prefs.getString("DiscountKey","Discount"));
            beforeDiscountEditText.setHint(prefs.getString("DiscountKey","Discount"));

        } else if (pageType.equals(getResources().getString(R.string.creditnotes))) {

            creditNoteVal = extras.getString("VAL");

            // The credit note page keeps the single text field, titled and hinted with the credit
            // note label.
            firstEditText.setVisibility(View.VISIBLE);
            beforeDiscountEditText.setVisibility(View.GONE);

            mainFrame.setVisibility(View.GONE);
            actionBar.setTitle(prefs.getString("CreditNoteKey","Credit Note #"));
            firstEditText.setHint(prefs.getString("CreditNoteKey","Credit Note #"));

        }

        // Runs for every page. With recordType empty outside the list page, the button reads New
        // Contact.
        if(recordType.equals(getResources().getString(R.string.po)) || recordType.equals(getResources().getString(R.string.expenses)))
            newVendorButton.setTitle(prefs.getString("NewVendorKey","New Vendor"));
        else
            newVendorButton.setTitle(prefs.getString("NewContactKey","New Contact"));

        fillFromIntent();
        // Moves the cursor to the end of the filled text so typing continues after it.
        Editable etext = firstEditText.getText();
        int position = etext.length();
        Selection.setSelection(etext, position);

        // When the stored theme colour equals AllFunction.themeColor, the up arrow switches to
        // ic_arrow_back and the total text turns black, in line with the search styling in
        // onCreateOptionsMenu.
        if (prefs.getString("themeSelectedColor","").equals(AllFunction.themeColor)) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back));

            totalTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);

        // Done is hidden and search shown only on the customer page; the other pages get Done and
        // no search. The SearchView below is set up on every page, even when hidden.
        if (pageType.equals(getResources().getString(R.string.customer))) {

            menu.findItem(R.id.action_done).setVisible(false);

        } else {

            menu.findItem(R.id.action_done).setVisible(true);
        }

        if (pageType.equals(getResources().getString(R.string.customer))) {

            menu.findItem(R.id.action_search).setVisible(true);

        } else {

            menu.findItem(R.id.action_search).setVisible(false);
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint(prefs.getString("Searchkey", "Search"));
        searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);

        // Removing the width limit lets the expanded search box take the whole bar, and the edit
        // frame is stretched to fill its parent.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);

        LinearLayout ll = searchView.findViewById(androidx.appcompat.R.id.search_edit_frame);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll.setLayoutParams(layoutparams);
        final SearchView.SearchAutoComplete searchTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        if (prefs.getString("themeSelectedColor","").equals(AllFunction.themeColor)) {

            searchTextView.setHintTextColor(getResources().getColor(R.color.gray));
            searchTextView.setTextColor(getResources().getColor(android.R.color.black));
            ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_button);
            searchIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_search));

            ImageView closeIcon = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            closeIcon.setColorFilter(getResources().getColor(R.color.black));
        } else {
            // Without the matching theme, the search text, hint and both icons are tinted white.
            searchTextView.setHintTextColor(ContextCompat.getColor(this, R.color.white_fab));
            searchTextView.setTextColor(ContextCompat.getColor(this,R.color.white));

            ImageView closeIcon = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            closeIcon.setColorFilter(getResources().getColor(R.color.white));

            ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_button);
            searchIcon.setColorFilter(getResources().getColor(R.color.white));
        }

        SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard; filtering has already happened as the text
                // changed.
                dismissKeyboard();

                System.out.println("on query submit: " + query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    fabMenu.collapse();
                    // contactAdapter exists only after loadListItems, so on the form pages this
                    // call throws and the catch swallows it.
                    contactAdapter.getFilter().filter(newText);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        };

        searchView.setOnQueryTextListener(searchQueryListener);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // The first press of Back ends the page without setResult, so the caller receives a
        // cancelled result.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            // Up clears the dimming, closes the fab menu and finishes without a result, like Back.
            case android.R.id.home:
                mainFrame.getBackground().setAlpha(0);
                fabMenu.collapse();
                finish();
                break;
            case R.id.action_add:
                // Saves the toolbar add view as the popup's anchor before the add menu is shown.
                anchorView = findViewById(R.id.action_add);
                showAddMenu(activity);
                break;
            case R.id.action_done:

                // On the customer page this item opens the add menu rather than returning a value.
                if (pageType.equals(getResources().getString(R.string.customer))) {
                    showAddMenu(activity);
                }
                else if (pageType.equals(getResources().getString(R.string.hint_bill_address))) {

                    // The six fields are read back into the billing values and returned under the
                    // get_billing keys together with the update switch state.
                    billVal = firstEditText.getText().toString();
                    billStreet2 = street2EditText.getText().toString();
                    billCity = cityEditText.getText().toString();
                    billState = stateEditText.getText().toString();
                    billZip = zipEditText.getText().toString();
                    billCountry = countryEditText.getText().toString();

                    Intent intent = new Intent();
                    intent.putExtra("updateCustomerSwitch", updateContactFlag);
                    intent.putExtra("get_bill_val", billVal);
                    intent.putExtra("get_billing_street2_editText", billStreet2);
                    intent.putExtra("get_billing_city_editText", billCity);
                    intent.putExtra("get_billing_state_editText", billState);
                    intent.putExtra("get_billing_zip_editText", billZip);
                    intent.putExtra("get_billing_counrty_editText", billCountry);
                    // Billing returns result code 1100 and shipping returns 1101, so one caller
                    // callback can tell the two address screens apart. The customer and discount
                    // screens return RESULT_OK.
                    setResult(1100, intent);
                    finish();

                } else if (pageType.equals(getResources().getString(R.string.hint_ship_address))) {

                    // Mirrors the billing branch with the get_shipping keys and result code 1101.
                    shipVal = firstEditText.getText().toString();
                    shipStreet2 = street2EditText.getText().toString();
                    shipCity = cityEditText.getText().toString();
                    shipState = stateEditText.getText().toString();
                    shipZip = zipEditText.getText().toString();
                    shipCountry = countryEditText.getText().toString();

                    Intent intent = new Intent();
                    intent.putExtra("updateCustomerSwitch", updateContactFlag);
                    intent.putExtra("get_ship_val", shipVal);
                    intent.putExtra("get_shipping_street2_editText", shipStreet2);
                    intent.putExtra("get_shipping_city_editText", shipCity);
                    intent.putExtra("get_shipping_state_editText", shipState);
                    intent.putExtra("get_shipping_zip_editText", shipZip);
                    intent.putExtra("get_shipping_counrty_editText", shipCountry);
                    setResult(1101, intent);
                    finish();

                } else if (pageType.equals(getResources().getString(R.string.disbefore))) {

                    // TOTAL is the limit the discount is checked against in amount mode; getDouble
                    // gives 0.0 when it is missing.
                    double amountGrandTotal = extras.getDouble("TOTAL");


                    // Percentage mode. A decimal comma is accepted by swapping it for a dot, so
                    // "12,5" reads as 12.5. Zero is returned as "0.0" unformatted, and a value
                    // above 100 shows an alert and keeps the page open. Any other value goes back
                    // through formatAmountText; for example "15" becomes 15.0 before formatting.
                    if (percentSwitch.isChecked()) {

                        if (!beforeDiscountEditText.getText().toString().trim().equalsIgnoreCase("")) {

                            if (Double.parseDouble(beforeDiscountEditText.getText().toString().replace(",",".")) == 0) {

                                discountVal = String.valueOf(Double.parseDouble(beforeDiscountEditText.getText().toString().replace(",",".")));

                                Intent intent = new Intent();
                                intent.putExtra("get_fax_val", discountVal);
                                intent.putExtra("temp_disSwitch", discountType);
                                setResult(RESULT_OK, intent);
                                finish();

                            } else if (Double.parseDouble(beforeDiscountEditText.getText().toString().replace(",",".")) > 100) {

                                allFunction.showAlertDialog(activity, prefs.getString("AlertKey", "Alert"), prefs.getString("DiscountLessthen100Key", "Discount must be less than or equal to 100%."),
                                        prefs.getString("OkeyKey", "OK"), "no",false,false,"no",  new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                // Dismissing the alert also resets
                                                // AppConstants.discountAlertState to 0.
                                                AppConstants.discountAlertState = 0;
                                            }
                                        }, null,null,false);

                            } else {

                                discountVal = String.valueOf(Double.parseDouble(beforeDiscountEditText.getText().toString().replace(",",".")));

                                if (discountVal.equals("")) {
                                    discountVal = "0.0";
                                }

                                discountVal = AllFunction.formatAmountText(String.valueOf(Double.parseDouble(discountVal)));

                                Intent intent = new Intent();
                                intent.putExtra("get_fax_val", discountVal);
                                intent.putExtra("temp_disSwitch", discountType);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } else {

                            // A blank entry in percentage mode returns "0.0", and the type sent
                            // back is still P.
                            discountVal = "0.0";

                            Intent intent = new Intent();
                            intent.putExtra("get_fax_val", discountVal);
                            intent.putExtra("temp_disSwitch", discountType);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {

                        // Amount mode follows the same steps but checks against TOTAL, and each of
                        // its returns also stores A in AppConstants.discountTypeSetting. With
                        // TOTAL 200, an entry of 250 raises the alert, while 150 is returned as
                        // the formatted 150.0.
                        if (!beforeDiscountEditText.getText().toString().trim().equalsIgnoreCase("")) {

                            if (Double.parseDouble(beforeDiscountEditText.getText().toString().replace(",",".")) == 0) {

                                discountVal = String.valueOf(Double.parseDouble(beforeDiscountEditText.getText().toString().replace(",",".")));
                                AppConstants.discountTypeSetting = discountType;

                                Intent intent = new Intent();
                                intent.putExtra("get_fax_val", discountVal);
                                intent.putExtra("temp_disSwitch", discountType);
                                setResult(RESULT_OK, intent);
                                finish();

                            } else if (Double.parseDouble(beforeDiscountEditText.getText().toString().replace(",",".")) > amountGrandTotal) {

                                allFunction.showAlertDialog(activity, prefs.getString("AlertKey", "Alert"), prefs.getString("TotalGreaterThenZeroAmountKey", "Discount should be less than or equal to the Total amount."),
                                        prefs.getString("OkeyKey", "OK"), "no",false,false,"no",  new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }, null,null,false);

                            } else {

                                discountVal = String.valueOf(Double.parseDouble(beforeDiscountEditText.getText().toString().replace(",",".")));

                                if (discountVal.equals("")) {
                                    discountVal = "0.0";
                                }

                                discountVal = AllFunction.formatAmountText(String.valueOf(Double.parseDouble(discountVal)));

                                AppConstants.discountTypeSetting = discountType;
                                Intent intent = new Intent();
                                intent.putExtra("get_fax_val", discountVal);
                                intent.putExtra("temp_disSwitch", discountType);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } else {

                            discountVal = "0.0";
                            AppConstants.discountTypeSetting = discountType;
                            Intent intent = new Intent();
                            intent.putExtra("get_fax_val", discountVal);
                            intent.putExtra("temp_disSwitch", discountType);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                }

                else if(pageType.equals(getResources().getString(R.string.creditnotes))){

                    // Only a completely empty field is rejected. The text is not trimmed, so
                    // spaces pass and are returned as typed under get_creditnote_val.
                    if(firstEditText.getText().toString().equals("")){

                        allFunction.showAlertDialog(activity, prefs.getString("AlertKey", "Alert"), prefs.getString("EmptyNotAllowedMsg","Empty can not allowed."),
                                prefs.getString("OkeyKey", "OK"), "no",false,false,"no",  new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }, null,null,false);

                    } else {

                        creditNoteVal = firstEditText.getText().toString();
                        Intent intent = new Intent();
                        intent.putExtra("get_creditnote_val", creditNoteVal);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
        // The superclass still sees every item, including ones that have already finished the
        // activity.
        return super.onOptionsItemSelected(item);
    }

    // Contact Read Permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 123 is the one pickContact uses. When granted, the picker opens at once through the
        // same helper and callback; a denial ends silently. Other codes go to the superclass.
        switch (requestCode) {

            case 123: {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        activityResultHelper.launch(1, contactPickerIntent, (resultCode, data) -> {
                            handleContactResult(1, resultCode, data);

                        });
                    }

                return;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The customer list is rebuilt on each resume, including the first one straight after
        // onCreate, so contacts added in ContactActivity appear on return.
        if (pageType.equals(getResources().getString(R.string.customer)))
            loadListItems();

        // searchView is null until the options menu has been created. Otherwise the query is
        // cleared without submitting, the box collapses to its icon and its focus is dropped.
        if(searchView != null){
            searchView.setQuery("",false);
            searchView.setIconified(true);
            searchView.clearFocus();
        }

        allFunction.refreshLayout(activity, mainFrame, totalTextView);
    }
}
