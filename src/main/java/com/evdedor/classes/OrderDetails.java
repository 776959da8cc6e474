/*
 * Holds one credit note or order record as strings, three Doubles, an Integer and a flag, built
 * either by a long positional constructor or from a Parcel. The full constructor copies its
 * arguments, fills an empty link id with the company's currency and writes it back through
 * LocalRepository, then parses the json argument into the billing and secondary address parts and
 * their selection flags. writeToParcel and the Parcel constructor carry 35 string fields in one
 * fixed order, and CREATOR joins them so the object can pass between Android components. A few
 * getters are aliases that return other fields.
 */
package com.evdedor.classes;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import app.db.LocalRepository;

public class OrderDetails implements Parcelable {
    /**
     * The billing address parts start as empty strings, so their getters return "" rather than
     * null when json has no Billing_Add entry; recordId through fax and currency start as null.
     */
    String recordId,title,email,phone,website,fax,billingStreet1 = "",billingStreet2 = "",billingCity = "",
            billingState = "",billingZip = "",
            billingCountry = "",currency;
    String orderNo;
    String stage;
    String sortKey;
    String memo = "";
    /**
     * Filled only from the Secondary_Add entry of json in the full constructor; every part stays
     * "" otherwise, including after unparcelling.
     */
    String secondaryStreet1 = "",secondaryStreet2 = "", secondaryCity = "",
            secondaryState = "",secondaryZip = "",
            secondaryCountry = "";
    /**
     * Selection flags read from the json keys Billing and Secondary; without those keys the
     * billing flag is "1" and the secondary flag "0".
     */
    String billing = "1",secondary = "0";

    public String getFax() {
        return fax;
    }

    public String getStage() {
        return stage;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getEmail() {
        return email;
    }

    public String getMemo() {
        return memo;
    }

    public String getSecondaryCity() {
        return secondaryCity;
    }

    public String getSecondaryCountry() {
        return secondaryCountry;
    }

    public String getSecondaryState() {
        return secondaryState;
    }

    public String getSecondaryStreet1() {
        return secondaryStreet1;
    }

    public String getSecondaryStreet2() {
        return secondaryStreet2;
    }

    public String getSecondaryZip() {
        return secondaryZip;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Changes only the currency field; linkId, which the full constructor fills with the company's
     * currency when it is empty, is left as it is.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getBillingStreet1() {
        return billingStreet1;
    }

    public String getBillingStreet2() {
        return billingStreet2;
    }

    public String getBillingZip() {
        return billingZip;
    }

    String mobile,notes,code,category;

    public String getLabel() {
        return label;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getType() {
        return type;
    }

    /**
     * Copied as given by the full constructor; flagI is set there but is not written to the
     * Parcel, so an unparcelled copy has it null.
     */
    String address, contact,reference,label,region,type,description,language, linkId, source, json, locale,flagA,flagC,
            deadline,endDate,flagI,expiry,dueDate,shipDate,extraInfo;
    /**
     * The zero defaults hold only for the no-argument constructors and for unparcelled copies,
     * since none of these, itemCount or verified go through the Parcel; the full constructor
     * overwrites them with its arguments, which may be null.
     */
    Double balance = 0.0, taxAmount = 0.0, discount = 0.0;
    Integer itemCount = 0;
    boolean verified = false;

    public String getRecordId() {
        return recordId;
    }

    public String getNotes() {
        return notes;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getShipDate() {
        return shipDate;
    }

    public String getReference() {
        return reference;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getBalance() {
        return balance;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public String getCategory() {
        return category;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * No constructor sets verified, so it is false until this is called.
     */
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    /**
     * Not null after the full constructor, which turns a null language into ""; the no-argument
     * constructors leave it null.
     */
    public String getLanguage() {
        return language;
    }

    public String getJson() {
        return json;
    }

    public String getLocale() {
        return locale;
    }

    public String getBilling() {
        return billing;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getWebsite() {
        return website;
    }

    // The credit note row's key, contact names and state, in the slots CreditNoteLoader fills with them.
    public String getPk() { return recordId; }
    public String getPaymentPk() { return recordId; }
    /**
     * These share their fields with getExpiry, getDueDate, getShipDate and getOrderNo, so whatever
     * fills one of those slots is also what the matching alias returns.
     */
    public String getFirstName() { return expiry; }
    public String getLastName() { return dueDate; }
    public String getCompanyName() { return shipDate; }
    public String getRecordState() { return orderNo; }

    public String getPrimaryName() {
        return primaryName;
    }

    String primaryName;
    /**
     * The full constructor uses its hostActivity parameter, not this field; the field is set only
     * by the one-argument constructor and is not written to the Parcel.
     */
    Activity hostActivity;

    /**
     * Leaves every field at its declared default: null for most strings, "" for address parts and
     * memo, flags "1" and "0", zero amounts.
     */
    public OrderDetails(){ }

    /**
     * Keeps the Activity but sets no record data and runs neither the currency step nor the json
     * step.
     */
    public OrderDetails(Activity hostActivity){
        this.hostActivity = hostActivity;
    }

    /**
     * The arguments are positional and most are Strings, so two swapped at a call site still
     * compile. The body runs in three steps: copy the fields, resolve the link id currency, then
     * parse json.
     */
    public OrderDetails(Activity hostActivity, String recordId, String title, String email, String phone, String website, String fax, String mobile, String notes,
                        String code, String category, String currency, String address, String contact,
                        String reference, String label, String region, String type, String description,
                        String language, String source, String json, String locale, String stage, String sortKey, String primaryName, String linkId,
                        String flagA, String orderNo, String flagC, String deadline, String endDate, String flagI,
                        String expiry, String dueDate, String shipDate, String extraInfo, String memo, Double balance, Double taxAmount,
                        Double discount, Integer itemCount) {

        this.recordId = recordId;
        this.title = title;
        this.email = email;
        this.phone = phone;
        this.website = website;
        this.fax = fax;
        this.mobile = mobile;
        this.notes = notes;
        this.code = code;
        this.category = category;
        this.currency = currency;
        this.address = address;
        this.contact = contact;
        this.reference = reference;
        this.label = label;
        this.region = region;
        this.type = type;
        this.description = description;
        // In the copy step language is the only argument with a null guard; the others are stored
        // as given.
        this.language = language != null ? language: "";
        this.source = source;
        this.json = json;
        this.locale = locale;
        this.stage = stage;
        this.sortKey = sortKey;
        this.primaryName = primaryName;
        this.linkId = linkId;
        this.flagA = flagA;
        this.orderNo = orderNo;
        this.flagC = flagC;
        this.deadline = deadline;
        this.endDate = endDate;
        this.flagI = flagI;
        this.expiry = expiry;
        this.dueDate = dueDate;
        this.shipDate = shipDate;
        this.extraInfo = extraInfo;
        this.memo = memo;
        this.balance = balance;
        this.taxAmount = taxAmount;
        this.discount = discount;
        this.itemCount = itemCount;

        // without a currency (the link id slot), the company's currency is taken and stored for this record
        LocalRepository localRepository = null;
        // A null and an empty link id take the same path: the company's currency is stored
        // against recordId, so the in-memory object and the database agree on it.
        if (linkId == null) {
            // On this path a LocalRepository is built from hostActivity and initialized before the
            // write. A non-empty link id never touches the repository, and hostActivity then goes
            // unused.
            this.linkId = AllFunction.getCurrencyFromCompany();
            localRepository = new LocalRepository(hostActivity);
            localRepository.ensureInitialized();
            localRepository.setCreditNoteCurrency(recordId, this.linkId);
            localRepository.clearCache();
        } else if (linkId.equals("")) {
            this.linkId = AllFunction.getCurrencyFromCompany();
            localRepository = new LocalRepository(hostActivity);
            localRepository.ensureInitialized();
            localRepository.setCreditNoteCurrency(recordId, this.linkId);
            localRepository.clearCache();
        }

        // the json field holds the address selection and the billing and secondary addresses
        if (json != null && !json.equalsIgnoreCase("")) {
            // Any parse failure jumps to the empty catch and stops parsing there. Fields set
            // before it keep their new values and later ones keep their defaults, so a bad
            // Secondary_Add also leaves Billing_Add unread.
            try {
                // Example: json
                // {"Billing":"0","Secondary":"1","Billing_Add":"{\"City\":\"Lyon\"}"} sets billing
                // to "0", secondary to "1" and billingCity to "Lyon", and leaves the other billing
                // parts and all secondary parts as "".
                JSONObject JSON = new JSONObject(json);

                if (JSON.has("Billing"))
                    this.billing = JSON.getString("Billing");
                if (JSON.has("Secondary"))
                    this.secondary = JSON.getString("Secondary");

                if (JSON.has("Secondary_Add")) {
                    // The nested entry is fetched as a string and parsed again; each part key is
                    // read only when present, and missing parts keep "".
                    JSONObject secondary = new JSONObject(JSON.getString("Secondary_Add"));

                    if (secondary.has("Street1"))
                        this.secondaryStreet1 = secondary.getString("Street1");
                    if (secondary.has("Street2"))
                        this.secondaryStreet2 = secondary.getString("Street2");
                    if (secondary.has("City"))
                        this.secondaryCity = secondary.getString("City");
                    if (secondary.has("State"))
                        this.secondaryState = secondary.getString("State");
                    if (secondary.has("Country"))
                        this.secondaryCountry = secondary.getString("Country");
                    if (secondary.has("Zip"))
                        this.secondaryZip = secondary.getString("Zip");
                }

                if (JSON.has("Billing_Add")) {
                    JSONObject billing = new JSONObject(JSON.getString("Billing_Add"));

                    if (billing.has("Street1"))
                        this.billingStreet1 = billing.getString("Street1");
                    if (billing.has("Street2"))
                        this.billingStreet2 = billing.getString("Street2");
                    if (billing.has("City"))
                        this.billingCity = billing.getString("City");
                    if (billing.has("State"))
                        this.billingState = billing.getString("State");
                    if (billing.has("Country"))
                        this.billingCountry = billing.getString("Country");
                    if (billing.has("Zip"))
                        this.billingZip = billing.getString("Zip");
                }


            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Reads the 35 strings in exactly the order writeToParcel writes them; a field added on one
     * side must go in at the same position on the other, or every later field shifts. Neither the
     * currency step nor the json parsing runs here, so the address parts and flags stay at their
     * defaults even though json is carried across.
     */
    protected OrderDetails(Parcel in) {
        recordId = in.readString();
        title = in.readString();
        email = in.readString();
        this.phone = in.readString();
        website = in.readString();
        fax = in.readString();
        mobile = in.readString();
        notes = in.readString();
        code = in.readString();
        category = in.readString();
        currency = in.readString();
        address = in.readString();
        contact = in.readString();
        reference = in.readString();
        label = in.readString();
        region = in.readString();
        type = in.readString();
        description = in.readString();
        language = in.readString();
        source = in.readString();
        json = in.readString();
        locale = in.readString();
        stage = in.readString();
        sortKey = in.readString();
        primaryName = in.readString();
        linkId = in.readString();
        flagA = in.readString();
        orderNo = in.readString();
        flagC = in.readString();
        deadline = in.readString();
        endDate = in.readString();
        expiry = in.readString();
        dueDate = in.readString();
        shipDate = in.readString();
        extraInfo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these strings are written; memo, flagI, the numeric fields, verified and the parsed
        // address fields are not, and read back as their declared defaults or null.
        dest.writeString(recordId);
        dest.writeString(title);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(website);
        dest.writeString(fax);
        dest.writeString(mobile);
        dest.writeString(notes);
        dest.writeString(code);
        dest.writeString(category);
        dest.writeString(currency);
        dest.writeString(address);
        dest.writeString(contact);
        dest.writeString(reference);
        dest.writeString(label);
        dest.writeString(region);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(language);
        dest.writeString(source);
        dest.writeString(json);
        dest.writeString(locale);
        dest.writeString(stage);
        dest.writeString(sortKey);
        dest.writeString(primaryName);
        dest.writeString(linkId);
        dest.writeString(flagA);
        dest.writeString(orderNo);
        dest.writeString(flagC);
        dest.writeString(deadline);
        dest.writeString(endDate);
        dest.writeString(expiry);
        dest.writeString(dueDate);
        dest.writeString(shipDate);
        dest.writeString(extraInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel in) {
            return new OrderDetails(in);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };
}
