/*
 * Holds one time log as Gson builds it from a downloaded JSON object, with each String field
 * filled from the key in its @SerializedName. Only getDurationHours converts its value; every
 * other getter returns its field unchanged, and a missing key leaves null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One time log record of SyncData's download (table timeloginfo; the server's keys). */
public class TimeLog {
    @SerializedName("uniqueidentifier") private String timeLogId;
    /**
     * durationHours holds the text of the second key, and the getter below parses it with no unit
     * conversion.
     */
    @SerializedName("second") private String durationHours;
    @SerializedName("notes") private String notes;
    @SerializedName("entrydate") private String startDate;
    @SerializedName("timelogtoproject") private String projectId;
    @SerializedName("timelogtotask") private String taskId;
    @SerializedName("rate") private String rate;
    @SerializedName("isdeleted") private String status;
    @SerializedName("customer_id") private String customerId;
    @SerializedName("task_line_id") private String taskLineId;
    /**
     * endDate comes from lastcontinuedate and billable below from iscreatedinvoice, so these names
     * do not follow the keys.
     */
    @SerializedName("lastcontinuedate") private String endDate;
    @SerializedName("iscreatedinvoice") private String billable;
    @SerializedName("timelogtocompany") private String companyId;
    @SerializedName("description") private String description;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;

    public String getTimeLogId() { return timeLogId; }
    /**
     * Returns 0 when the value is null or empty, otherwise Double.parseDouble of it; for example,
     * "1.5" gives 1.5. Text that is not a number throws NumberFormatException to the caller.
     */
    public double getDurationHours() { return durationHours == null || durationHours.isEmpty() ? 0 : Double.parseDouble(durationHours); }
    public String getNotes() { return notes; }
    public String getStartDate() { return startDate; }
    public String getProjectId() { return projectId; }
    public String getTaskId() { return taskId; }
    public String getRate() { return rate; }
    public String getStatus() { return status; }
    public String getCustomerId() { return customerId; }
    public String getTaskLineId() { return taskLineId; }
    public String getEndDate() { return endDate; }
    public String getBillable() { return billable; }
    public String getCompanyId() { return companyId; }
    public String getDescription() { return description; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
}
