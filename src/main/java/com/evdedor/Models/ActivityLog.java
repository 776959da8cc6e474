/*
 * Gson fills the private fields by reflection from the JSON keys named in @SerializedName, and the
 * getters hand them back unchanged; with no setters, every value comes from parsing. A key missing
 * from a record leaves its field null, and all fields are Strings, so numeric ids and dates arrive
 * as text.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One activity log record of SyncData's download (table activity; the server's keys). */
public class ActivityLog {
    /**
     * Read from "log_id", whereas ActivityLogInfo takes its log id from "pk".
     */
    @SerializedName("log_id") private String logId;
    @SerializedName("operation") private String action;
    @SerializedName("module_id") private String module;
    @SerializedName("record_type") private String recordType;
    @SerializedName("user_id") private String userId;
    @SerializedName("name") private String title;
    @SerializedName("info") private String description;
    /**
     * The three generic extra columns carry the old value, the new value and the device name, in
     * that order.
     */
    @SerializedName("extra1") private String oldValue;
    @SerializedName("extra2") private String newValue;
    @SerializedName("extra3") private String deviceName;
    @SerializedName("device_type") private String deviceType;
    @SerializedName("action_pk") private String referenceId;
    @SerializedName("activitytocompany") private String companyId;
    @SerializedName("created_date") private String createdDate;
    /**
     * Holds the raw "isdeleted" flag as text, not a parsed boolean.
     */
    @SerializedName("isdeleted") private String status;

    public String getLogId() { return logId; }
    public String getAction() { return action; }
    public String getModule() { return module; }
    public String getRecordType() { return recordType; }
    public String getUserId() { return userId; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getOldValue() { return oldValue; }
    public String getNewValue() { return newValue; }
    public String getDeviceName() { return deviceName; }
    public String getDeviceType() { return deviceType; }
    public String getReferenceId() { return referenceId; }
    public String getCompanyId() { return companyId; }
    public String getCreatedDate() { return createdDate; }
    public String getStatus() { return status; }
}
