/*
 * Holds one tax as Gson builds it from a downloaded JSON object. Every field is a String filled
 * from the key in its @SerializedName and returned unchanged, and a missing key leaves null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One tax record of SyncData's download (table taxinfo; the server's keys). */
public class Tax {
    @SerializedName("uniqueidentifier") private String taxId;
    /**
     * rate comes from percentagedec as text, so callers parse it.
     */
    @SerializedName("percentagedec") private String rate;
    @SerializedName("names") private String name;
    @SerializedName("tax_type") private String taxType;
    @SerializedName("isdeleted") private String status;
    @SerializedName("taxtocompany") private String companyId;
    @SerializedName("extra1") private String description;
    /**
     * compound stays as the server's text, not a boolean.
     */
    @SerializedName("compound") private String compound;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;

    public String getTaxId() { return taxId; }
    public String getRate() { return rate; }
    public String getName() { return name; }
    public String getTaxType() { return taxType; }
    public String getStatus() { return status; }
    public String getCompanyId() { return companyId; }
    public String getDescription() { return description; }
    public String getCompound() { return compound; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
}
