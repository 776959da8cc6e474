/*
 * Holds one used discount as Gson builds it from a downloaded JSON object. Every field is a String
 * taken from the key in its @SerializedName, and a missing key leaves null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One used discount record of SyncData's download (table useddiscountinfo; the server's keys). */
public class UsedDiscount {
    /**
     * usedDiscountId comes from pk rather than uniqueidentifier, and parentId below from
     * categoryid.
     */
    @SerializedName("pk") private String usedDiscountId;
    @SerializedName("categoryid") private String parentId;
    @SerializedName("useddiscounttodiscount") private String discountId;
    @SerializedName("name") private String discountName;
    @SerializedName("value") private String amount;
    @SerializedName("type") private String discountType;
    @SerializedName("extra2") private String parentType;
    @SerializedName("useddiscounttocompany") private String companyId;
    @SerializedName("isdeleted") private String status;

    public String getUsedDiscountId() { return usedDiscountId; }
    public String getParentId() { return parentId; }
    public String getDiscountId() { return discountId; }
    public String getDiscountName() { return discountName; }
    public String getAmount() { return amount; }
    public String getDiscountType() { return discountType; }
    public String getParentType() { return parentType; }
    public String getCompanyId() { return companyId; }
    /**
     * Returns amount, the value key, exactly as getAmount does.
     */
    public String getValue() { return amount; }
    public String getStatus() { return status; }
}
