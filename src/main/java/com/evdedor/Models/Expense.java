/*
 * Gson fills the private fields from the listed keys and the getters hand them back; there are no
 * setters, so values stay as parsed, all as Strings.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One expense record of SyncData's download (table expenseinfo; the server's keys). */
public class Expense {
    @SerializedName("uniqueidentifier") private String expenseId;
    /**
     * dueDate is read from "recurringenddate".
     */
    @SerializedName("recurringenddate") private String dueDate;
    @SerializedName("created_date") private String createdDate;
    @SerializedName("category_id") private String categoryId;
    @SerializedName("title") private String title;
    @SerializedName("expensecost") private String amount;
    /**
     * "expensetopeople" fills merchant, which both getMerchant and getCustomerId return.
     */
    @SerializedName("expensetopeople") private String merchant;
    @SerializedName("paymenttype") private String paymentMethod;
    @SerializedName("selectedcurrency") private String currency;
    @SerializedName("date") private String expenseDate;
    @SerializedName("project_id") private String projectId;
    /**
     * taxAmount reads "totaltaxamount", the key the invoice types use too.
     */
    @SerializedName("totaltaxamount") private String taxAmount;
    /**
     * Notes come from "expensenotes", not the plain "notes" key the invoice types use.
     */
    @SerializedName("expensenotes") private String notes;
    /**
     * receipt_path is kept as the text sent; nothing here checks or loads it.
     */
    @SerializedName("receipt_path") private String receiptPath;
    @SerializedName("reference") private String reference;
    @SerializedName("status") private String status;
    /**
     * billable is read from "isrecurring", so it holds that flag's raw text.
     */
    @SerializedName("isrecurring") private String billable;
    /**
     * taxId comes from "expensetousedtax"; tax_rate, tax_label and tax_type beside it stay as
     * text.
     */
    @SerializedName("expensetousedtax") private String taxId;
    @SerializedName("tax_rate") private String taxRate;
    @SerializedName("tax_label") private String taxLabel;
    @SerializedName("tax_type") private String taxType;
    @SerializedName("company_id") private String companyId;
    @SerializedName("change_flag") private String changeFlag;
    @SerializedName("user_id") private String userId;

    public String getExpenseId() { return expenseId; }
    public String getDueDate() { return dueDate; }
    public String getCreatedDate() { return createdDate; }
    public String getCategoryId() { return categoryId; }
    public String getTitle() { return title; }
    public String getAmount() { return amount; }
    public String getMerchant() { return merchant; }
    public String getPaymentMethod() { return paymentMethod; }
    public String getCurrency() { return currency; }
    public String getExpenseDate() { return expenseDate; }
    /**
     * Returns merchant, the same value as getMerchant; there is no separate customer field.
     */
    public String getCustomerId() { return merchant; }
    public String getProjectId() { return projectId; }
    public String getTaxAmount() { return taxAmount; }
    public String getNotes() { return notes; }
    public String getReceiptPath() { return receiptPath; }
    public String getReference() { return reference; }
    public String getStatus() { return status; }
    public String getBillable() { return billable; }
    public String getTaxId() { return taxId; }
    public String getTaxRate() { return taxRate; }
    public String getTaxLabel() { return taxLabel; }
    public String getTaxType() { return taxType; }
    public String getCompanyId() { return companyId; }
    public String getChangeFlag() { return changeFlag; }
    public String getUserId() { return userId; }
}
