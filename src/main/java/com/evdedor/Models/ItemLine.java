/*
 * Holds one item line as Gson builds it from a downloaded JSON object. Gson fills each private
 * field from the key named in its @SerializedName, and each getter returns one field unchanged.
 * Every field is a String, so quantity, unit cost, discount and total reach callers as text, and
 * any number parsing or checking is up to them. A key the record lacks leaves its field null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One item line record of SyncData's download (table itemlineinfo; the server's keys). */
public class ItemLine {
    @SerializedName("uniqueidentifier") private String itemLineId;
    /**
     * parentId (itemlinetoitemline) and itemId (itemlinetoitem) come from different keys than the
     * line's own id. A caller linking lines to other records must use the getter for the key it
     * needs.
     */
    @SerializedName("itemlinetoitemline") private String parentId;
    @SerializedName("quantity") private String quantity;
    @SerializedName("itemname") private String itemName;
    @SerializedName("extra1") private String description;
    @SerializedName("unit") private String unit;
    @SerializedName("unitcost") private String rate;
    @SerializedName("itemlinetotax") private String taxId;
    @SerializedName("discountvalue") private String discount;
    @SerializedName("total") private String total;
    @SerializedName("itemlinetype") private String parentType;
    @SerializedName("company_id") private String companyId;
    @SerializedName("orderindex") private String sortOrder;
    @SerializedName("itemlinetoitem") private String itemId;
    @SerializedName("isdeleted") private String status;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;
    /**
     * totaltax and itemlinetodiscount each arrive as a single string, and any structure inside
     * them is read by callers, not here.
     */
    @SerializedName("totaltax") private String taxInfo;
    @SerializedName("itemlinetodiscount") private String discountInfo;

    public String getItemLineId() { return itemLineId; }
    public String getParentId() { return parentId; }
    public String getQuantity() { return quantity; }
    public String getItemName() { return itemName; }
    public String getDescription() { return description; }
    public String getUnit() { return unit; }
    public String getRate() { return rate; }
    public String getTaxId() { return taxId; }
    public String getDiscount() { return discount; }
    public String getTotal() { return total; }
    public String getParentType() { return parentType; }
    public String getCompanyId() { return companyId; }
    public String getSortOrder() { return sortOrder; }
    public String getItemId() { return itemId; }
    public String getStatus() { return status; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
    public String getTaxInfo() { return taxInfo; }
    public String getDiscountInfo() { return discountInfo; }
}
