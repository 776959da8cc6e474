/*
 * Gson fills the fields from the keys in @SerializedName and the getters return them; accessLevel
 * alone has a setter, so it is the only value code here can replace after parsing. All fields but
 * isDeleted are Strings, so amounts such as the opening balance stay text until a caller parses
 * them.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One company record of SyncData's download (table companiesinfo; the server's keys). */
public class Company {
    @SerializedName("uniqueidentifier") private String companyId;
    /**
     * An int, so a missing key leaves 0, a value like 1 or "1" parses, and non-numeric text makes
     * Gson throw during parsing.
     */
    @SerializedName("is_deleted") private int isDeleted;
    @SerializedName("logo_url") private String logoUrl;
    /**
     * The display name comes from the plural key "names".
     */
    @SerializedName("names") private String companyName;
    @SerializedName("type") private String companyType;
    @SerializedName("company_status") private String companyStatus;
    @SerializedName("opening_balance") private String openingBalance;
    @SerializedName("address") private String address;
    @SerializedName("city") private String city;
    @SerializedName("state") private String state;
    /**
     * The generic "extra3" column is exposed as settings, kept as one unparsed string.
     */
    @SerializedName("extra3") private String settings;
    @SerializedName("country") private String country;
    @SerializedName("zip") private String zipCode;
    /**
     * "phno" here is the phone number; Invoice maps the same key to poNumber.
     */
    @SerializedName("phno") private String phone;
    @SerializedName("email") private String email;
    @SerializedName("fax") private String fax;
    @SerializedName("website") private String website;
    @SerializedName("vatno") private String taxNumber;
    @SerializedName("currencylocal") private String currency;
    @SerializedName("currency_symbol") private String currencySymbol;
    /**
     * The key is spelled "dateformate"; the field holds the format text as sent.
     */
    @SerializedName("dateformate") private String dateFormat;
    @SerializedName("notes") private String notes;
    @SerializedName("terms") private String terms;
    @SerializedName("custsign") private String signature;
    @SerializedName("business_number") private String businessNumber;
    @SerializedName("mobile_number") private String mobileNumber;
    @SerializedName("selected_language") private String language;
    @SerializedName("locale") private String locale;
    @SerializedName("time_zone") private String timeZone;
    @SerializedName("access_level") private String accessLevel;

    public String getCompanyId() { return companyId; }
    public int getIsDeleted() { return isDeleted; }
    public String getLogoUrl() { return logoUrl; }
    public String getCompanyName() { return companyName; }
    public String getCompanyType() { return companyType; }
    public String getCompanyStatus() { return companyStatus; }
    public String getOpeningBalance() { return openingBalance; }
    public String getAddress() { return address; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getSettings() { return settings; }
    public String getCountry() { return country; }
    public String getZipCode() { return zipCode; }
    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getFax() { return fax; }
    public String getWebsite() { return website; }
    public String getTaxNumber() { return taxNumber; }
    public String getCurrency() { return currency; }
    public String getCurrencySymbol() { return currencySymbol; }
    public String getDateFormat() { return dateFormat; }
    public String getNotes() { return notes; }
    public String getTerms() { return terms; }
    public String getSignature() { return signature; }
    public String getBusinessNumber() { return businessNumber; }
    public String getMobileNumber() { return mobileNumber; }
    public String getLanguage() { return language; }
    public String getLocale() { return locale; }
    public String getTimeZone() { return timeZone; }
    public String getAccessLevel() { return accessLevel; }
    /**
     * Replaces the parsed value in this object only; it is the sole setter in the class.
     */
    public void setAccessLevel(String value) { this.accessLevel = value; }
}
