/*
 * Describes one purchasable product or plan as Gson reads it from JSON. Prices, dates and ordering
 * are all kept as strings, alongside a nested limit object. Five fields carry no annotation:
 * otherPlatformStatus, otherPlatformName, planGroupPos, selectedPos and position. They are set
 * through setters, but because they are not transient, Gson still binds them under their own field
 * names on input and output. Every accessor reads or assigns one field directly.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson uses the implicit one. The field initializers below
 * therefore run first, and a missing key leaves their values in place.
 */
public class ProductListModel {


    @SerializedName("desc")
    private String desc;
    @SerializedName("discount_price")
    private String discountPrice;
    /**
     * The annotation string must match the JSON key exactly as spelled, durartion, or the field
     * stays null.
     */
    @SerializedName("durartion")
    private String durartion;
    @SerializedName("expire_date")
    private String expire_date;
    /**
     * A nested object deserialized into LimitModel, and null when the key is absent. getLimit
     * returns this same reference, so changes made through it show up in this model.
     */
    @SerializedName("limit")
    private LimitModel limit;
    /**
     * A string, so sorting on it without parsing is lexicographic: "10" sorts before "9".
     */
    @SerializedName("list_order")
    private String list_order;
    @SerializedName("plan_group")
    private String planGroup;
    @SerializedName("platform")
    private String platform;
    /**
     * Price, discountPrice and monthlyEffectivePrice are all independent strings. None is computed
     * from another, so callers must parse them to do any arithmetic.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("monthly_effective_price")
    private String monthlyEffectivePrice;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("purchase_date")
    private String purchase_date;
    @SerializedName("name")
    private String name;
    @SerializedName("show_on_iap")
    private String showOnIap;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    /**
     * Starts as "" rather than null, as do the next two fields. They keep "" unless a setter runs
     * or the JSON carries a key with the exact field name.
     */
    private String otherPlatformStatus = "";
    private String otherPlatformName = "";
    private String planGroupPos = "";
    /**
     * Package-private, unlike the other fields, so classes in this package can assign it directly
     * without calling setSelectedPos.
     */
    int selectedPos = 0;
    /**
     * Defaults to 0, like selectedPos, so a 0 does not show whether setPosition was ever called.
     */
    private int position;

    public String getDesc() {
        return desc;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDurartion() {
        return durartion;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public LimitModel getLimit() {
        return limit;
    }

    public String getList_order() {
        return list_order;
    }

    public String getMonthlyEffectivePrice() {
        return monthlyEffectivePrice;
    }

    public String getName() {
        return name;
    }

    public String getOtherPlatformName() {
        return otherPlatformName;
    }

    public String getOtherPlatformStatus() {
        return otherPlatformStatus;
    }

    public String getPlanGroup() {
        return planGroup;
    }

    public String getPlanGroupPos() {
        return planGroupPos;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public String getShowOnIap() {
        return showOnIap;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDurartion(String durartion) {
        this.durartion = durartion;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setLimit(LimitModel limit) {
        this.limit = limit;
    }

    public void setList_order(String list_order) {
        this.list_order = list_order;
    }

    public void setMonthlyEffectivePrice(String monthlyEffectivePrice) {
        this.monthlyEffectivePrice = monthlyEffectivePrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherPlatformName(String otherPlatformName) {
        this.otherPlatformName = otherPlatformName;
    }

    public void setOtherPlatformStatus(String otherPlatformStatus) {
        this.otherPlatformStatus = otherPlatformStatus;
    }

    public void setPlanGroup(String planGroup) {
        this.planGroup = planGroup;
    }

    public void setPlanGroupPos(String planGroupPos) {
        this.planGroupPos = planGroupPos;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public void setShowOnIap(String showOnIap) {
        this.showOnIap = showOnIap;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
