/*
 * Gson maps each JSON key named in @SerializedName onto the private field beside it, and the
 * getters return the parsed values; nothing here changes them after parsing. Keys absent from a
 * row leave their fields null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One activity-log row of the sync download (table activity; the server's keys). */
public class ActivityLogInfo {
    /**
     * The id comes from "pk", unlike ActivityLog's "log_id".
     */
    @SerializedName("pk") private String logId;
    @SerializedName("operation") private String action;
    @SerializedName("module_id") private String module;
    @SerializedName("record_type") private String recordType;
    /**
     * The user id is read from "created_user_id", while the person link "activitytopeople" lands
     * in userName.
     */
    @SerializedName("created_user_id") private String userId;
    @SerializedName("action_pk") private String recordId;
    @SerializedName("name") private String title;
    @SerializedName("info") private String description;
    @SerializedName("extra1") private String oldValue;
    @SerializedName("extra2") private String newValue;
    @SerializedName("extra3") private String deviceName;
    /**
     * Takes "platform" where ActivityLog takes "device_type", so the two classes do not read the
     * same JSON the same way.
     */
    @SerializedName("platform") private String platform;
    @SerializedName("activitytocompany") private String companyId;
    @SerializedName("activitytopeople") private String userName;
    @SerializedName("created_date") private String createdDate;

    public String getLogId() { return logId; }
    public String getAction() { return action; }
    public String getModule() { return module; }
    public String getRecordType() { return recordType; }
    public String getUserId() { return userId; }
    public String getRecordId() { return recordId; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getOldValue() { return oldValue; }
    public String getNewValue() { return newValue; }
    public String getDeviceName() { return deviceName; }
    public String getPlatform() { return platform; }
    public String getCompanyId() { return companyId; }
    public String getUserName() { return userName; }
    public String getCreatedDate() { return createdDate; }
}
