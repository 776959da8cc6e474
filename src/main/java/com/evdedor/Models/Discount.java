/*
 * Gson fills the fields from the listed keys and the getters return them unchanged; nothing is
 * computed here.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One discount record of SyncData's download (table discountinfo; the server's keys). */
public class Discount {
    @SerializedName("pk") private String discountId;
    @SerializedName("name") private String name;
    /**
     * value stays text; discountType, from "type", is the second string a caller needs to use it.
     */
    @SerializedName("value") private String value;
    @SerializedName("type") private String discountType;
    @SerializedName("discounttocompany") private String companyId;
    @SerializedName("extra1") private String description;
    /**
     * status holds the raw "isdeleted" text.
     */
    @SerializedName("isdeleted") private String status;

    public String getDiscountId() { return discountId; }
    public String getName() { return name; }
    public String getValue() { return value; }
    public String getDiscountType() { return discountType; }
    public String getCompanyId() { return companyId; }
    public String getDescription() { return description; }
    public String getStatus() { return status; }
}
