/*
 * Holds one item as Gson builds it from a downloaded JSON object: each field is filled from the
 * key in its @SerializedName, and its getter returns it unchanged. All values stay Strings,
 * including unit cost, buy price, stock quantity and discount, so callers parse them. A missing
 * key leaves the field null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One new item record of SyncData's download (table newiteminfo; the server's keys). */
public class NewItem {
    @SerializedName("uniqueidentifier") private String itemId;
    @SerializedName("unitcost") private String rate;
    @SerializedName("buypricecost") private String cost;
    @SerializedName("itemname") private String name;
    @SerializedName("extra1") private String description;
    @SerializedName("unit") private String unit;
    @SerializedName("itemtocategory") private String categoryId;
    @SerializedName("itemtocompany") private String companyId;
    @SerializedName("itemcode") private String sku;
    @SerializedName("barcode") private String barcode;
    @SerializedName("itemtotax") private String taxId;
    @SerializedName("discount") private String discount;
    /**
     * stockQuantity is filled from the quantity key, so the getter name and the JSON key differ.
     */
    @SerializedName("quantity") private String stockQuantity;
    @SerializedName("itemtype") private String itemType;
    @SerializedName("image_path") private String imagePath;
    /**
     * status comes from isdeleted and is kept as the server's text rather than as a boolean.
     */
    @SerializedName("isdeleted") private String status;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;
    @SerializedName("item_sync_state") private String itemSyncState;

    public String getItemId() { return itemId; }
    public String getRate() { return rate; }
    public String getCost() { return cost; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getUnit() { return unit; }
    public String getCategoryId() { return categoryId; }
    public String getCompanyId() { return companyId; }
    public String getSku() { return sku; }
    public String getBarcode() { return barcode; }
    public String getTaxId() { return taxId; }
    public String getDiscount() { return discount; }
    public String getStockQuantity() { return stockQuantity; }
    public String getItemType() { return itemType; }
    public String getImagePath() { return imagePath; }
    public String getStatus() { return status; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
    public String getItemSyncState() { return itemSyncState; }
    /**
     * The only setter in the class, so itemSyncState is the one field a caller can change after
     * parsing. It starts null when item_sync_state is absent, and the value given, null included,
     * is stored as it is.
     */
    public void setItemSyncState(String value) { this.itemSyncState = value; }
}
