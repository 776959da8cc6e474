/*
 * Holds one edited title as Gson builds it, with each String field filled from the key in its
 * @SerializedName. The last four getters read fields that earlier getters already return, under
 * second names.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One edited title of the sync download (table edittitlesinfo), under the keys that the title upload writes. */
public class TitleInfo {
    @SerializedName("keys") private String key;
    @SerializedName("extra2") private String titleType;
    @SerializedName("defaulttitle") private String value;
    @SerializedName("created_user_id") private String userId;
    @SerializedName("extra1") private String language;
    @SerializedName("extra3") private String module;
    @SerializedName("edittitle") private String defaultValue;
    /**
     * sortOrder is filled from is_delete, and getStatus returns this same field.
     */
    @SerializedName("is_delete") private String sortOrder;
    @SerializedName("titlestocompany") private String companyId;

    public String getKey() { return key; }
    public String getTitleType() { return titleType; }
    public String getValue() { return value; }
    public String getUserId() { return userId; }
    public String getLanguage() { return language; }
    public String getModule() { return module; }
    public String getDefaultValue() { return defaultValue; }
    public String getSortOrder() { return sortOrder; }
    public String getCompanyId() { return companyId; }
    /**
     * getDefaultTitle reads titleType (extra2), getTitle reads value (defaulttitle) and getSection
     * reads defaultValue (edittitle), each matching an earlier getter.
     */
    public String getDefaultTitle() { return titleType; }
    public String getTitle() { return value; }
    public String getSection() { return defaultValue; }
    public String getStatus() { return sortOrder; }
}
