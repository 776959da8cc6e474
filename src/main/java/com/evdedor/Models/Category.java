/*
 * Gson copies the listed JSON keys into the private fields and the getters return them; nothing is
 * computed or changed after parsing.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One category record of SyncData's download (table categoryinfo; the server's keys). */
public class Category {
    @SerializedName("uniqueidentifier") private String categoryId;
    @SerializedName("name") private String name;
    /**
     * type is read from "mainid" and color from "syncid", so these fields follow the key mapping,
     * not the keys' wording.
     */
    @SerializedName("mainid") private String type;
    @SerializedName("syncid") private String color;
    @SerializedName("description") private String description;
    @SerializedName("parentid") private String parentId;
    @SerializedName("categorytocompany") private String companyId;
    @SerializedName("user_id") private String userId;

    public String getCategoryId() { return categoryId; }
    public String getName() { return name; }
    public String getType() { return type; }
    public String getColor() { return color; }
    public String getDescription() { return description; }
    public String getParentId() { return parentId; }
    public String getCompanyId() { return companyId; }
    public String getUserId() { return userId; }
}
