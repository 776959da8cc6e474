/*
 * Gson maps each listed JSON key to the private field beside it and the getters return those
 * values; there are no setters, so a credit note is read-only once parsed. Every field is a
 * String, so totals, discounts and dates stay text until a caller converts them. Several keys are
 * shared with Invoice and Estimate ("discountdec", "folder", "type", "selectedtemplate") and fill
 * fields of the same names there.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One credit note record of SyncData's download (table creditnoteinfo; the server's keys). */
public class CreditNote {
    @SerializedName("uniqueidentifier") private String creditNoteId;
    /**
     * The customer link comes from "credittopeople".
     */
    @SerializedName("credittopeople") private String customerId;
    @SerializedName("number") private String creditNoteNumber;
    @SerializedName("creditheader") private String title;
    @SerializedName("selectedcurrency") private String currency;
    @SerializedName("entrydate") private String issueDate;
    /**
     * updatedDate comes from "modificationdate", issueDate from "entrydate" above.
     */
    @SerializedName("modificationdate") private String updatedDate;
    /**
     * amount reads "ammountpaid" and balance reads "ammuntdue"; the key spellings must stay
     * exactly as they are for Gson to match them.
     */
    @SerializedName("ammountpaid") private String amount;
    /**
     * "discountdec" fills adjustment, separate from the plain "discount" field below.
     */
    @SerializedName("discountdec") private String adjustment;
    @SerializedName("discount") private String discount;
    @SerializedName("subtotal") private String subTotal;
    @SerializedName("total") private String total;
    @SerializedName("ammuntdue") private String balance;
    /**
     * "type" here is the discount type, not the document type, which comes from "document_type".
     */
    @SerializedName("type") private String discountType;
    @SerializedName("document_type") private String documentType;
    @SerializedName("notes") private String notes;
    @SerializedName("terms") private String terms;
    /**
     * The reference text is read from "folder".
     */
    @SerializedName("folder") private String reference;
    @SerializedName("shipping_address") private String shippingAddress;
    @SerializedName("billing_address") private String billingAddress;
    @SerializedName("tax_label") private String taxLabel;
    /**
     * taxAmount reads "totaltaxamount"; tax_label and tax_type carry its label and kind as text.
     */
    @SerializedName("totaltaxamount") private String taxAmount;
    @SerializedName("tax_type") private String taxType;
    @SerializedName("selectedtemplate") private String template;
    @SerializedName("language") private String language;
    @SerializedName("locale") private String locale;
    @SerializedName("status") private String status;
    /**
     * sent_status is kept apart from status, so the note's sending state and its status are two
     * separate strings.
     */
    @SerializedName("sent_status") private String sentStatus;
    @SerializedName("project_id") private String projectId;
    @SerializedName("company_id") private String companyId;
    @SerializedName("change_flag") private String changeFlag;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;

    public String getCreditNoteId() { return creditNoteId; }
    public String getCustomerId() { return customerId; }
    public String getCreditNoteNumber() { return creditNoteNumber; }
    public String getTitle() { return title; }
    public String getCurrency() { return currency; }
    public String getIssueDate() { return issueDate; }
    public String getUpdatedDate() { return updatedDate; }
    public String getAmount() { return amount; }
    public String getAdjustment() { return adjustment; }
    public String getDiscount() { return discount; }
    public String getSubTotal() { return subTotal; }
    public String getTotal() { return total; }
    public String getBalance() { return balance; }
    public String getDiscountType() { return discountType; }
    public String getDocumentType() { return documentType; }
    public String getNotes() { return notes; }
    public String getTerms() { return terms; }
    public String getReference() { return reference; }
    public String getShippingAddress() { return shippingAddress; }
    public String getBillingAddress() { return billingAddress; }
    public String getTaxLabel() { return taxLabel; }
    public String getTaxAmount() { return taxAmount; }
    public String getTaxType() { return taxType; }
    public String getTemplate() { return template; }
    public String getLanguage() { return language; }
    public String getLocale() { return locale; }
    public String getStatus() { return status; }
    public String getSentStatus() { return sentStatus; }
    public String getProjectId() { return projectId; }
    public String getCompanyId() { return companyId; }
    public String getChangeFlag() { return changeFlag; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
}
