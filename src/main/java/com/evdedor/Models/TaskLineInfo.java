/*
 * Holds one task line as Gson builds it from a downloaded JSON object: each field is filled from
 * the key in its @SerializedName, and its getter returns it unchanged. It reads some of the same
 * tasklineinfo keys as TaskLine but assigns them differently. Here extra1 fills currency rather
 * than description, extra3 fills companyId where TaskLine uses company_id, and description comes
 * from timenotes. Every field except isdeleted is a String; a missing key gives null, or 0 for
 * isdeleted.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One task line of the sync download (table tasklineinfo; the server's keys). */
public class TaskLineInfo {
    @SerializedName("uniqueidentifier") private String taskLineId;
    @SerializedName("tasklinetotask") private String taskId;
    @SerializedName("hours") private String hours;
    @SerializedName("rate") private String rate;
    /**
     * amount is filled from the total key and stays text.
     */
    @SerializedName("total") private String amount;
    @SerializedName("timenotes") private String description;
    @SerializedName("extra1") private String currency;
    @SerializedName("invoiceid") private String parentId;
    @SerializedName("extra2") private String parentType;
    @SerializedName("orderindex") private String sortOrder;
    @SerializedName("extra3") private String companyId;
    @SerializedName("discountvalue") private String discount;
    /**
     * discountIds, taxDetails, taxIds and timeLogIds each hold one key's value as a single string,
     * and any structure inside it is read by callers.
     */
    @SerializedName("tasklinetodiscount") private String discountIds;
    @SerializedName("totaltax") private String taxDetails;
    @SerializedName("tasklinetotax") private String taxIds;
    @SerializedName("todoitemid") private String timeLogIds;
    @SerializedName("created_user_id") private String createdBy;
    @SerializedName("taskname") private String name;
    @SerializedName("user_id") private String userId;
    @SerializedName("extra4") private String unit;
    @SerializedName("work_date") private String workDate;
    @SerializedName("created_date") private String createdDate;
    /**
     * is_delete is read as an int, whereas TaskLine keeps isdeleted as a String. A value Gson
     * cannot read as a number fails the parse.
     */
    @SerializedName("is_delete") private int isdeleted;

    public String getTaskLineId() { return taskLineId; }
    public String getTaskId() { return taskId; }
    public String getHours() { return hours; }
    public String getRate() { return rate; }
    public String getAmount() { return amount; }
    public String getDescription() { return description; }
    public String getCurrency() { return currency; }
    public String getParentId() { return parentId; }
    public String getParentType() { return parentType; }
    public String getSortOrder() { return sortOrder; }
    public String getCompanyId() { return companyId; }
    public String getDiscount() { return discount; }
    public String getDiscountIds() { return discountIds; }
    public String getTaxDetails() { return taxDetails; }
    public String getTaxIds() { return taxIds; }
    public String getTimeLogIds() { return timeLogIds; }
    public String getCreatedBy() { return createdBy; }
    public String getName() { return name; }
    public String getUserId() { return userId; }
    public String getUnit() { return unit; }
    public String getWorkDate() { return workDate; }
    public String getCreatedDate() { return createdDate; }
    public int getIsdeleted() { return isdeleted; }
}
