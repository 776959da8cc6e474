/*
 * Gson maps each listed key onto the private field beside it and the getters return the parsed
 * values; shippingCharge alone has a setter and can be replaced after parsing. All values are
 * Strings, so sums and dates remain text for callers to convert.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One estimate record of SyncData's download (table estimateinfo; the server's keys). */
public class Estimate {
    @SerializedName("uniqueidentifier") private String estimateId;
    /**
     * Read from "shippingcost"; setShippingCharge at the end of the class overwrites it.
     */
    @SerializedName("shippingcost") private String shippingCharge;
    @SerializedName("estimatetopeople") private String customerId;
    @SerializedName("number") private String estimateNumber;
    @SerializedName("estimateheader") private String title;
    @SerializedName("entrydate") private String estimateDate;
    /**
     * Here the amount key is "ammount", not the "ammountpaid" used by Invoice and CreditNote.
     */
    @SerializedName("ammount") private String amount;
    /**
     * adjustment reads "discountdec", kept apart from the "discount" value below.
     */
    @SerializedName("discountdec") private String adjustment;
    @SerializedName("discount") private String discount;
    @SerializedName("subtotal") private String subTotal;
    @SerializedName("total") private String total;
    @SerializedName("selectedcurrency") private String currency;
    /**
     * "type" fills discountType, as in Invoice.
     */
    @SerializedName("type") private String discountType;
    @SerializedName("notes") private String notes;
    @SerializedName("terms") private String terms;
    @SerializedName("folder") private String reference;
    /**
     * The shipping address is read from "shippingmethod", while billing uses "billing_address".
     */
    @SerializedName("shippingmethod") private String shippingAddress;
    @SerializedName("billing_address") private String billingAddress;
    @SerializedName("selectedtemplate") private String template;
    @SerializedName("language") private String language;
    @SerializedName("locale") private String locale;
    /**
     * The status key is "estimatestatus", unlike CreditNote's "status".
     */
    @SerializedName("estimatestatus") private String status;
    @SerializedName("company_id") private String companyId;
    @SerializedName("project_id") private String projectId;
    @SerializedName("expiry_date") private String expiryDate;
    @SerializedName("change_flag") private String changeFlag;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;
    /**
     * linked_document is read as one string; no link to another record is resolved here.
     */
    @SerializedName("linked_document") private String linkedDocument;

    public String getEstimateId() { return estimateId; }
    public String getShippingCharge() { return shippingCharge; }
    public String getCustomerId() { return customerId; }
    public String getEstimateNumber() { return estimateNumber; }
    public String getTitle() { return title; }
    public String getEstimateDate() { return estimateDate; }
    public String getAmount() { return amount; }
    public String getAdjustment() { return adjustment; }
    public String getDiscount() { return discount; }
    public String getSubTotal() { return subTotal; }
    public String getTotal() { return total; }
    public String getCurrency() { return currency; }
    public String getDiscountType() { return discountType; }
    public String getNotes() { return notes; }
    public String getTerms() { return terms; }
    public String getReference() { return reference; }
    public String getShippingAddress() { return shippingAddress; }
    public String getBillingAddress() { return billingAddress; }
    public String getTemplate() { return template; }
    public String getLanguage() { return language; }
    public String getLocale() { return locale; }
    public String getStatus() { return status; }
    public String getCompanyId() { return companyId; }
    public String getProjectId() { return projectId; }
    public String getExpiryDate() { return expiryDate; }
    public String getChangeFlag() { return changeFlag; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
    public String getLinkedDocument() { return linkedDocument; }
    /**
     * Replaces the parsed shipping charge in this object only.
     */
    public void setShippingCharge(String value) { this.shippingCharge = value; }
}
