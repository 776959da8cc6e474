package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One app setting of the sync download (table settings; the server's keys). */
public class AppSettingInfo {
    @SerializedName("pk") private String settingId;
    @SerializedName("uservalue") private String value;
    @SerializedName("settingkey") private String key;
    @SerializedName("settingsfor") private String module;
    @SerializedName("settingstocompany") private String companyId;
    @SerializedName("type") private String type;
    @SerializedName("user_id") private String userId;
    @SerializedName("isdeleted") private String status;
    @SerializedName("platform") private String platform;
    @SerializedName("extra1") private String description;

    public String getSettingId() { return settingId; }
    public String getValue() { return value; }
    public String getKey() { return key; }
    public String getModule() { return module; }
    public String getCompanyId() { return companyId; }
    public String getType() { return type; }
    public String getUserId() { return userId; }
    public String getStatus() { return status; }
    public String getPlatform() { return platform; }
    public String getDescription() { return description; }
}
