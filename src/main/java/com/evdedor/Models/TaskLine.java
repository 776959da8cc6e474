/*
 * Holds one task line as Gson builds it from a downloaded JSON object: each String field is filled
 * from the key in its @SerializedName and returned unchanged, and getHours and getQuantity both
 * read the hours value. TaskLineInfo maps the same table but assigns some keys to other fields;
 * for example, extra1 is description here and currency there. What a value means therefore depends
 * on which class parsed the record.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One task line record of SyncData's download (table tasklineinfo; the server's keys). */
public class TaskLine {
    @SerializedName("uniqueidentifier") private String taskLineId;
    /**
     * parentId is filled from invoiceid, and parentType below from extra2.
     */
    @SerializedName("invoiceid") private String parentId;
    /**
     * quantity is filled from hours, and getHours returns this same field, so the two getters
     * always agree.
     */
    @SerializedName("hours") private String quantity;
    @SerializedName("taskname") private String taskName;
    @SerializedName("extra1") private String description;
    @SerializedName("tasklinetotax") private String taxId;
    @SerializedName("rate") private String rate;
    @SerializedName("discountvalue") private String discount;
    @SerializedName("extra2") private String parentType;
    @SerializedName("total") private String total;
    @SerializedName("tasklinetotask") private String taskId;
    @SerializedName("todoitemid") private String timeLogId;
    @SerializedName("orderindex") private String sortOrder;
    @SerializedName("company_id") private String companyId;
    @SerializedName("isdeleted") private String status;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;
    @SerializedName("due_date") private String dueDate;
    @SerializedName("task_status") private String taskStatus;
    /**
     * taxInfo and discountInfo hold totaltax and tasklinetodiscount as single strings for callers
     * to parse.
     */
    @SerializedName("totaltax") private String taxInfo;
    @SerializedName("tasklinetodiscount") private String discountInfo;

    public String getTaskLineId() { return taskLineId; }
    public String getParentId() { return parentId; }
    public String getQuantity() { return quantity; }
    public String getTaskName() { return taskName; }
    public String getDescription() { return description; }
    public String getTaxId() { return taxId; }
    public String getRate() { return rate; }
    public String getDiscount() { return discount; }
    public String getParentType() { return parentType; }
    public String getTotal() { return total; }
    public String getHours() { return quantity; }
    public String getTaskId() { return taskId; }
    public String getTimeLogId() { return timeLogId; }
    public String getSortOrder() { return sortOrder; }
    public String getCompanyId() { return companyId; }
    public String getStatus() { return status; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
    public String getDueDate() { return dueDate; }
    public String getTaskStatus() { return taskStatus; }
    public String getTaxInfo() { return taxInfo; }
    public String getDiscountInfo() { return discountInfo; }
}
