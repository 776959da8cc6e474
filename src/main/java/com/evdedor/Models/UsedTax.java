/*
 * Holds one used tax as Gson builds it from a downloaded JSON object. Every field is a String
 * filled from the key in its @SerializedName and returned unchanged, so rates and amounts are
 * parsed by callers, and a missing key leaves null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One used tax record of SyncData's download (table usedtaxinfo; the server's keys). */
public class UsedTax {
    @SerializedName("uniqueidentifier") private String usedTaxId;
    /**
     * parentId is filled from usedtaxtoinvoice and parentType from extra2, while itemLineId has
     * its own item_line_id key.
     */
    @SerializedName("usedtaxtoinvoice") private String parentId;
    @SerializedName("usedtaxtotax") private String taxId;
    @SerializedName("names") private String taxName;
    @SerializedName("percentagedec") private String taxRate;
    @SerializedName("totaltaxamount") private String taxAmount;
    @SerializedName("taxtype") private String taxType;
    @SerializedName("extra2") private String parentType;
    @SerializedName("item_line_id") private String itemLineId;
    /**
     * compound comes from extra1 and sortOrder from guid, so these names do not follow the keys.
     */
    @SerializedName("extra1") private String compound;
    @SerializedName("guid") private String sortOrder;
    @SerializedName("usedtaxtocompany") private String companyId;
    @SerializedName("created_date") private String createdDate;
    @SerializedName("isdeleted") private String status;
    /**
     * baseAmount is filled from totalontaxamount and taxAmount above from totaltaxamount; the two
     * keys differ only by "on".
     */
    @SerializedName("totalontaxamount") private String baseAmount;
    @SerializedName("tax_label") private String taxLabel;
    @SerializedName("currency") private String currency;
    @SerializedName("user_id") private String userId;

    public String getUsedTaxId() { return usedTaxId; }
    public String getParentId() { return parentId; }
    public String getTaxId() { return taxId; }
    public String getTaxName() { return taxName; }
    public String getTaxRate() { return taxRate; }
    public String getTaxAmount() { return taxAmount; }
    public String getTaxType() { return taxType; }
    public String getParentType() { return parentType; }
    public String getItemLineId() { return itemLineId; }
    public String getCompound() { return compound; }
    public String getSortOrder() { return sortOrder; }
    public String getCompanyId() { return companyId; }
    public String getCreatedDate() { return createdDate; }
    public String getStatus() { return status; }
    public String getBaseAmount() { return baseAmount; }
    public String getTaxLabel() { return taxLabel; }
    public String getCurrency() { return currency; }
    public String getUserId() { return userId; }
}
