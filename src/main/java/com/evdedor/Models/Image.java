/*
 * Gson copies the listed keys into the private fields and the getters return them; createdDate
 * alone has a setter. isDeleted is an int, so a missing key leaves 0, while the rest are Strings.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One image record of SyncData's download (table imageinfo; the server's keys). */
public class Image {
    @SerializedName("pk") private String imageId;
    @SerializedName("image_url") private String imageUrl;
    @SerializedName("is_deleted") private int isDeleted;
    @SerializedName("created_date") private String createdDate;
    /**
     * The owning record's id comes from "imagetoinvoice" and its type from "extra2".
     */
    @SerializedName("imagetoinvoice") private String parentId;
    @SerializedName("extra2") private String parentType;
    @SerializedName("file_name") private String fileName;
    @SerializedName("type") private String fileType;
    /**
     * width and height stay as text, so a caller parses them before sizing.
     */
    @SerializedName("width") private String width;
    @SerializedName("height") private String height;
    @SerializedName("title") private String title;
    @SerializedName("extra1") private String description;
    @SerializedName("imagetocompany") private String companyId;
    /**
     * sort_order is also text: compared as strings, "10" sorts before "2".
     */
    @SerializedName("sort_order") private String sortOrder;
    @SerializedName("user_id") private String userId;

    public String getImageId() { return imageId; }
    public String getImageUrl() { return imageUrl; }
    public int getIsDeleted() { return isDeleted; }
    public String getCreatedDate() { return createdDate; }
    public String getParentId() { return parentId; }
    public String getParentType() { return parentType; }
    public String getFileName() { return fileName; }
    public String getFileType() { return fileType; }
    public String getWidth() { return width; }
    public String getHeight() { return height; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getCompanyId() { return companyId; }
    public String getSortOrder() { return sortOrder; }
    public String getUserId() { return userId; }
    /**
     * Replaces the parsed creation date in this object only.
     */
    public void setCreatedDate(String value) { this.createdDate = value; }
}
