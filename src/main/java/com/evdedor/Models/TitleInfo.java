package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One edited title of the sync download (table edittitlesinfo; the server's keys). */
public class TitleInfo {
    @SerializedName("key") private String key;
    @SerializedName("extra2") private String titleType;
    @SerializedName("name") private String value;
    @SerializedName("user_id") private String userId;
    @SerializedName("extra1") private String language;
    @SerializedName("extra3") private String module;
    @SerializedName("username") private String defaultValue;
    @SerializedName("sort_order") private String sortOrder;
    @SerializedName("titletocompany") private String companyId;
    @SerializedName("default_title") private String defaultTitle;
    @SerializedName("section") private String section;
    @SerializedName("isdeleted") private String status;

    public String getKey() { return key; }
    public String getTitleType() { return titleType; }
    public String getValue() { return value; }
    public String getUserId() { return userId; }
    public String getLanguage() { return language; }
    public String getModule() { return module; }
    public String getDefaultValue() { return defaultValue; }
    public String getSortOrder() { return sortOrder; }
    public String getCompanyId() { return companyId; }
    public String getDefaultTitle() { return defaultTitle; }
    public String getTitle() { return value; }
    public String getSection() { return section; }
    public String getStatus() { return status; }
}
