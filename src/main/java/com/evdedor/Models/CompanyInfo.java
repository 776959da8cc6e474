/*
 * Maps one company record between JSON and Java through Gson. Each field is bound to a fixed key
 * by @SerializedName, and several keys land in fields whose names differ from them, such as extra1
 * in planType, street2 in website and selected_language in timeZone. Four fields also accept a
 * second key when parsing. After deserialization the object is read through getters, and status is
 * the only field that can be changed afterwards.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One company of the sync download (table companiesinfo; the server's keys, or the names the upload sends them under). */
public class CompanyInfo {
    @SerializedName("uniqueidentifier") private String companyId;
    /**
     * Gson reads this field from either "names" or "name" but writes it only under "names". If one
     * object carries both keys, the one parsed last sets the value. The currency and logo fields
     * below follow the same rule with their own pairs of keys.
     */
    @SerializedName(value = "names", alternate = "name") private String companyName;
    @SerializedName("company_type") private String companyType;
    @SerializedName("extra1") private String planType;
    @SerializedName("extra2") private String taxRate;
    @SerializedName("address") private String address;
    @SerializedName("city") private String city;
    @SerializedName("country") private String country;
    /**
     * The "extra3" value is kept as the raw string Gson finds, and nothing in this class parses it
     * as JSON.
     */
    @SerializedName("extra3") private String settingsJson;
    @SerializedName("email") private String email;
    @SerializedName("phno") private String phone;
    @SerializedName("street2") private String website;
    @SerializedName("vatno") private String taxNumber;
    @SerializedName(value = "currencylocal", alternate = "currencylocale") private String currency;
    @SerializedName("state") private String state;
    @SerializedName("zip") private String zipCode;
    @SerializedName("fax") private String fax;
    @SerializedName("mobile") private String mobile;
    @SerializedName("street1") private String contactName;
    @SerializedName("paypalemail") private String bankDetails;
    @SerializedName("invoicesnotes") private String footerNote;
    @SerializedName("estimatenotes") private String termsNote;
    @SerializedName(value = "logo_url", alternate = "companylogo") private String logoUrl;
    /**
     * This is a primitive int, so a record with neither "isdeleted" nor "is_delete" reads as 0
     * instead of null. A value Gson can't convert to a number makes the whole parse fail.
     */
    @SerializedName(value = "isdeleted", alternate = "is_delete") private int isDeleted;
    @SerializedName("invoice_prefix") private String invoicePrefix;
    @SerializedName("estimate_prefix") private String estimatePrefix;
    @SerializedName("dateformate") private String dateFormat;
    @SerializedName("selected_language") private String timeZone;
    @SerializedName("created_date") private String createdDate;
    @SerializedName("type") private String status;

    public String getCompanyId() { return companyId; }
    public String getCompanyName() { return companyName; }
    public String getCompanyType() { return companyType; }
    public String getPlanType() { return planType; }
    public String getTaxRate() { return taxRate; }
    public String getAddress() { return address; }
    public String getCity() { return city; }
    public String getCountry() { return country; }
    public String getSettingsJson() { return settingsJson; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public String getWebsite() { return website; }
    public String getTaxNumber() { return taxNumber; }
    public String getCurrency() { return currency; }
    public String getState() { return state; }
    public String getZipCode() { return zipCode; }
    public String getFax() { return fax; }
    public String getMobile() { return mobile; }
    public String getContactName() { return contactName; }
    public String getBankDetails() { return bankDetails; }
    public String getFooterNote() { return footerNote; }
    public String getTermsNote() { return termsNote; }
    public String getLogoUrl() { return logoUrl; }
    public int getIsDeleted() { return isDeleted; }
    public String getInvoicePrefix() { return invoicePrefix; }
    public String getEstimatePrefix() { return estimatePrefix; }
    public String getDateFormat() { return dateFormat; }
    public String getTimeZone() { return timeZone; }
    public String getCreatedDate() { return createdDate; }
    public String getStatus() { return status; }
    /**
     * Accepts any string, null included, and Gson serializes it under the key "type".
     */
    public void setStatus(String status) { this.status = status; }
}
