/*
 * Gson fills the fields from the keys in @SerializedName and accepts on read either the main name
 * or its alternate, so a downloaded row and an upload-style row both parse; the getters only
 * return the values.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One app setting of the sync download (table settings; the server's keys, or the names the upload sends them under). */
public class AppSettingInfo {
    @SerializedName("pk") private String settingId;
    /**
     * For example, {"user_value":"1"} sets value to "1" just as {"uservalue":"1"} does; when Gson
     * writes this class it uses the main name, "uservalue".
     */
    @SerializedName(value = "uservalue", alternate = "user_value") private String value;
    @SerializedName(value = "settingkey", alternate = "setting_key") private String key;
    @SerializedName(value = "settingsfor", alternate = "settings_for") private String module;
    @SerializedName(value = "settingstocompany", alternate = "company_id") private String companyId;
    @SerializedName("type") private String type;
    @SerializedName(value = "user_id", alternate = "created_user_id") private String userId;
    /**
     * status keeps the raw flag text from "isdeleted" or "is_delete".
     */
    @SerializedName(value = "isdeleted", alternate = "is_delete") private String status;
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
