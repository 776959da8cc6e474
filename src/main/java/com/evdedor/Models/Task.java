/*
 * Holds one task as Gson builds it from a downloaded JSON object: each String field is filled from
 * the key in its @SerializedName, and each getter returns its field unchanged. Rate and hours are
 * not parsed here, and a missing key leaves null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One task record of SyncData's download (table taskinfo; the server's keys). */
public class Task {
    @SerializedName("uniqueidentifier") private String taskId;
    @SerializedName("taskname") private String name;
    @SerializedName("extra1") private String description;
    @SerializedName("rate") private String rate;
    @SerializedName("category_id") private String categoryId;
    @SerializedName("tasktoproject") private String projectId;
    /**
     * status comes from isdeleted and is kept as text.
     */
    @SerializedName("isdeleted") private String status;
    /**
     * duration is filled from the hours key.
     */
    @SerializedName("hours") private String duration;
    @SerializedName("tasktocompany") private String companyId;
    @SerializedName("tasktotax") private String taxId;
    @SerializedName("unit") private String unit;
    @SerializedName("tasktype") private String taskType;
    /**
     * billable is filled from istaxable, so the getter name does not follow the JSON key, and the
     * value stays text.
     */
    @SerializedName("istaxable") private String billable;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;

    public String getTaskId() { return taskId; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getRate() { return rate; }
    public String getCategoryId() { return categoryId; }
    public String getProjectId() { return projectId; }
    public String getStatus() { return status; }
    public String getDuration() { return duration; }
    public String getCompanyId() { return companyId; }
    public String getTaxId() { return taxId; }
    public String getUnit() { return unit; }
    public String getTaskType() { return taskType; }
    public String getBillable() { return billable; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
}
