/*
 * Holds one contact as Gson builds it from a downloaded JSON object, with each field filled from
 * the key in its @SerializedName. Most getters return their own field, but several pairs read one
 * shared field and so always return the same value: getUserId and getCreatedBy, getFirstName and
 * getName, getLastName and getContactPerson, the plain address getters and the billing ones, and
 * the two shipping street getters. Every field except isDeleted is a String and is not parsed
 * here. A missing key leaves null, or 0 for isDeleted.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One contact of the sync download (table people; the server's keys). */
public class PeopleInfo {
    @SerializedName("uniqueidentifier") private String peopleId;
    @SerializedName("firstname") private String name;
    @SerializedName("organization") private String companyName;
    @SerializedName("email") private String email;
    @SerializedName("businessno") private String phone;
    @SerializedName("ba_street1") private String billingStreet;
    @SerializedName("ba_city") private String billingCity;
    @SerializedName("ba_state") private String billingState;
    @SerializedName("ba_zip") private String billingZip;
    @SerializedName("ba_country") private String billingCountry;
    @SerializedName("sa_street1") private String shippingStreet;
    @SerializedName("sa_city") private String shippingCity;
    @SerializedName("sa_state") private String shippingState;
    @SerializedName("sa_zip") private String shippingZip;
    @SerializedName("sa_country") private String shippingCountry;
    @SerializedName("mobileno") private String mobile;
    @SerializedName("faxno") private String fax;
    /**
     * website is filled from homeno and phone above from businessno, so these names do not follow
     * the JSON keys.
     */
    @SerializedName("homeno") private String website;
    @SerializedName("vatno") private String taxNumber;
    @SerializedName("selectedcurrency") private String currency;
    @SerializedName("internalnotes") private String notes;
    @SerializedName("defaultterms") private String paymentTerms;
    /**
     * The extra1, extra2 and extra3 keys fill discount, language and customFields, and the from
     * key fills peopleType. All of them stay text.
     */
    @SerializedName("extra1") private String discount;
    @SerializedName("from") private String peopleType;
    @SerializedName("lastname") private String contactPerson;
    @SerializedName("peopletocompany") private String ownerCompanyId;
    @SerializedName("extra2") private String language;
    @SerializedName("extra3") private String customFields;
    /**
     * openingBalance and its date are strings, so any arithmetic or date parsing happens in
     * callers.
     */
    @SerializedName("opening_balance") private String openingBalance;
    @SerializedName("opening_balance_date") private String openingBalanceDate;
    @SerializedName("status") private String status;
    /** The upload sends the row's user_id as created_user_id. */
    @SerializedName("created_user_id") private String createdBy;
    /**
     * is_delete is read as an int, unlike the String status field, so a missing key gives 0. A
     * value Gson cannot read as a number fails the parse.
     */
    @SerializedName("is_delete") private int isDeleted;
    @SerializedName("created_date") private String createdDate;
    /**
     * alternateEmail, ccEmail and bccEmail come from sa_street2, ba_street2 and sortingstring.
     * getShippingAddress2 and getAddress2 return the first two, so an address-line getter and an
     * email getter give one value.
     */
    @SerializedName("sa_street2") private String alternateEmail;
    @SerializedName("ba_street2") private String ccEmail;
    @SerializedName("sortingstring") private String bccEmail;
    @SerializedName("display_name") private String displayName;
    @SerializedName("locale") private String locale;
    @SerializedName("tax_id") private String taxId;

    public String getPeopleId() { return peopleId; }
    public String getName() { return name; }
    public String getCompanyName() { return companyName; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public String getBillingStreet() { return billingStreet; }
    public String getBillingCity() { return billingCity; }
    public String getBillingState() { return billingState; }
    public String getBillingZip() { return billingZip; }
    public String getBillingCountry() { return billingCountry; }
    public String getShippingStreet() { return shippingStreet; }
    public String getShippingCity() { return shippingCity; }
    public String getShippingState() { return shippingState; }
    public String getShippingZip() { return shippingZip; }
    public String getShippingCountry() { return shippingCountry; }
    public String getMobile() { return mobile; }
    public String getFax() { return fax; }
    public String getWebsite() { return website; }
    public String getTaxNumber() { return taxNumber; }
    public String getCurrency() { return currency; }
    public String getNotes() { return notes; }
    public String getPaymentTerms() { return paymentTerms; }
    public String getDiscount() { return discount; }
    public String getPeopleType() { return peopleType; }
    public String getContactPerson() { return contactPerson; }
    public String getOwnerCompanyId() { return ownerCompanyId; }
    public String getLanguage() { return language; }
    public String getCustomFields() { return customFields; }
    public String getOpeningBalance() { return openingBalance; }
    public String getOpeningBalanceDate() { return openingBalanceDate; }
    public String getStatus() { return status; }
    /**
     * Reads createdBy, the created_user_id value, exactly as getCreatedBy does.
     */
    public String getUserId() { return createdBy; }
    public int getIsDeleted() { return isDeleted; }
    public String getCreatedBy() { return createdBy; }
    public String getCreatedDate() { return createdDate; }
    public String getAlternateEmail() { return alternateEmail; }
    public String getCcEmail() { return ccEmail; }
    public String getBccEmail() { return bccEmail; }
    /**
     * getFirstName and getLastName read name and contactPerson, which are filled from firstname
     * and lastname.
     */
    public String getFirstName() { return name; }
    public String getLastName() { return contactPerson; }
    public String getAddress1() { return billingStreet; }
    /**
     * Returns ccEmail, the ba_street2 value, which getCcEmail also returns.
     */
    public String getAddress2() { return ccEmail; }
    public String getCity() { return billingCity; }
    public String getState() { return billingState; }
    public String getCountry() { return billingCountry; }
    public String getZipCode() { return billingZip; }
    public String getShippingAddress1() { return shippingStreet; }
    /**
     * Returns alternateEmail, the sa_street2 value, which getAlternateEmail also returns.
     */
    public String getShippingAddress2() { return alternateEmail; }
    public String getDisplayName() { return displayName; }
    public String getLocale() { return locale; }
    public String getTaxId() { return taxId; }
}
