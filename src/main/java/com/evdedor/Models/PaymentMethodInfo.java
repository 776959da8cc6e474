/*
 * Holds one payment method as Gson builds it from a downloaded JSON object: each field is filled
 * from the key in its @SerializedName, and its getter returns it unchanged. All fields are Strings
 * except isdeleted, which is an int. A missing key gives null for the Strings and 0 for isdeleted.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One payment method of the sync download (table paymentmethods; the server's keys). */
public class PaymentMethodInfo {
    @SerializedName("uniqueidentifier") private String paymentMethodId;
    @SerializedName("name") private String name;
    @SerializedName("payment_type") private String type;
    @SerializedName("account_name") private String accountName;
    @SerializedName("account_number") private String accountNumber;
    @SerializedName("bank_name") private String bankName;
    @SerializedName("branch") private String branch;
    @SerializedName("swift_code") private String swiftCode;
    @SerializedName("iban") private String iban;
    @SerializedName("notes") private String description;
    @SerializedName("email") private String email;
    /**
     * instructions is filled from image_name, and isDefault below from is_online, so these getter
     * names do not follow the JSON keys.
     */
    @SerializedName("image_name") private String instructions;
    @SerializedName("sort_order") private String sortOrder;
    @SerializedName("company_id") private String companyId;
    @SerializedName("is_online") private String isDefault;
    /**
     * status comes from show_hide and is kept as text.
     */
    @SerializedName("show_hide") private String status;
    @SerializedName("created_date") private String createdDate;
    /**
     * Gson reads is_delete as an int, so a missing key leaves 0. A value it cannot read as a
     * number makes parsing of the record fail.
     */
    @SerializedName("is_delete") private int isdeleted;

    public String getPaymentMethodId() { return paymentMethodId; }
    public String getName() { return name; }
    public String getType() { return type; }
    public String getAccountName() { return accountName; }
    public String getAccountNumber() { return accountNumber; }
    public String getBankName() { return bankName; }
    public String getBranch() { return branch; }
    public String getSwiftCode() { return swiftCode; }
    public String getIban() { return iban; }
    public String getDescription() { return description; }
    public String getEmail() { return email; }
    public String getInstructions() { return instructions; }
    public String getSortOrder() { return sortOrder; }
    public String getCompanyId() { return companyId; }
    public String getIsDefault() { return isDefault; }
    public String getStatus() { return status; }
    public String getCreatedDate() { return createdDate; }
    public int getIsdeleted() { return isdeleted; }
}
