/*
 * Carries one picture record as exchanged in JSON. Gson fills each private field from the key in
 * its SerializedName annotation, and the getters and setters read and write those fields one to
 * one. A second set of getters near the end exposes the same stored values under other names, so
 * one field can be reached two ways, and a change through either setter shows in both. The
 * record's owner is worked out on each call from six link fields checked in a fixed order, with
 * the invoice link as the fallback. Nothing is cached, so the answer follows the current field
 * values.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public class ImageInfo {

    /**
     * Gson matches the JSON key, not the field name. Renaming a field keeps the wire format, while
     * changing the annotation string changes which key is read and written.
     */
    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("imagetocompany")
    private String imagetocompany;


    @SerializedName("archivestatus")
    private String archivestatus;

    /**
     * The key created_user_id lands in userId. If the key is absent the field stays 0, so 0 cannot
     * be told apart from a missing value.
     */
    @SerializedName("created_user_id")
    private int userId;

    @SerializedName("signinfo")
    private String signinfo;

    @SerializedName("imagetoitem")
    private String imageToItem;

    @SerializedName("sync_date")
    private String syncDate;

    @SerializedName("type")
    private String type;

    @SerializedName("imagetocreditnote")
    private String imagetocreditnote;

    @SerializedName("imagedata")
    private String imagedata;


    @SerializedName("datevalue")
    private String datevalue;

    @SerializedName("opt")
    private int opt;

    @SerializedName("ent")
    private int ent;

    @SerializedName("imagetoestimate")
    private String imagetoestimate;

    @SerializedName("imagetoexpense")
    private String imagetoexpense;

    @SerializedName("imagetoinvoice")
    private String imagetoinvoice;

    @SerializedName("imagetoitemline")
    private String imagetoitemline;

    @SerializedName("imagetopeople")
    private String imagetopeople;

    @SerializedName("itemlinetoimageinfo")
    private String itemlinetoimageinfo;

    @SerializedName("itemlinetotax")
    private String itemlinetotax;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("pk")
    private String pk;

    @SerializedName("payment_id")
    private String paymentId;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    /**
     * Read from is_delete as a plain int. As with the other int fields, Gson throws a
     * JsonSyntaxException if the JSON holds a non-numeric string here.
     */
    @SerializedName("is_delete")
    private int isdeleted;

    public String getArchivestatus() {
        return archivestatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDatevalue() {
        return datevalue;
    }

    public int getEnt() {
        return ent;
    }

    public String getImageToItem() {
        return imageToItem;
    }

    public String getImagedata() {
        return imagedata;
    }

    public String getImagetocompany() {
        return imagetocompany;
    }

    public String getImagetocreditnote() {
        return imagetocreditnote;
    }

    public String getImagetoestimate() {
        return imagetoestimate;
    }

    public String getImagetoexpense() {
        return imagetoexpense;
    }

    public String getImagetoinvoice() {
        return imagetoinvoice;
    }

    public String getImagetoitemline() {
        return imagetoitemline;
    }

    public String getImagetopeople() {
        return imagetopeople;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public String getItemlinetoimageinfo() {
        return itemlinetoimageinfo;
    }

    public String getItemlinetotax() {
        return itemlinetotax;
    }

    public String getModificationdate() {
        return modificationdate;
    }

    public int getOpt() {
        return opt;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPk() {
        return pk;
    }

    public String getSigninfo() {
        return signinfo;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public String getType() {
        return type;
    }

    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public int getUserId() {
        return userId;
    }

    public void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDatevalue(String datevalue) {
        this.datevalue = datevalue;
    }

    public void setEnt(int ent) {
        this.ent = ent;
    }

    public void setImageToItem(String imageToItem) {
        this.imageToItem = imageToItem;
    }

    public void setImagedata(String imagedata) {
        this.imagedata = imagedata;
    }

    public void setImagetocompany(String imagetocompany) {
        this.imagetocompany = imagetocompany;
    }

    public void setImagetocreditnote(String imagetocreditnote) {
        this.imagetocreditnote = imagetocreditnote;
    }

    public void setImagetoestimate(String imagetoestimate) {
        this.imagetoestimate = imagetoestimate;
    }

    public void setImagetoexpense(String imagetoexpense) {
        this.imagetoexpense = imagetoexpense;
    }

    public void setImagetoinvoice(String imagetoinvoice) {
        this.imagetoinvoice = imagetoinvoice;
    }

    public void setImagetoitemline(String imagetoitemline) {
        this.imagetoitemline = imagetoitemline;
    }

    public void setImagetopeople(String imagetopeople) {
        this.imagetopeople = imagetopeople;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setItemlinetoimageinfo(String itemlinetoimageinfo) {
        this.itemlinetoimageinfo = itemlinetoimageinfo;
    }

    public void setItemlinetotax(String itemlinetotax) {
        this.itemlinetotax = itemlinetotax;
    }

    public void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setSigninfo(String signinfo) {
        this.signinfo = signinfo;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * These keys are mapped like the others but have no setters, so in the shown code they get
     * values only from deserialization.
     */
    @SerializedName("description")
    private String description;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("file_size")
    private String fileSize;
    @SerializedName("image_type")
    private int imageType;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("parent_type")
    private String parentType;
    @SerializedName("sort_order")
    private String sortOrder;

    /**
     * getAddedDate and setAddedDate share datevalue with getDatevalue and setDatevalue, so a value
     * written through one pair is read back by the other.
     */
    public String getAddedDate() { return datevalue; }
    public void setAddedDate(String value) { this.datevalue = value; }
    /**
     * getCaption reads signinfo and getCompanyId reads imagetocompany. These are extra names for
     * existing fields, not separate storage.
     */
    public String getCaption() { return signinfo; }
    public String getCompanyId() { return imagetocompany; }
    public String getDescription() { return description; }
    public String getFileName() { return fileName; }
    public String getFileSize() { return fileSize; }
    /**
     * getFileType returns type and getImageId returns uniqueidentifier, the same values as getType
     * and getUniqueidentifier.
     */
    public String getFileType() { return type; }
    public String getImageId() { return uniqueidentifier; }
    public int getImageType() { return imageType; }
    /** The picture's address: the upload sends it in imagedata. */
    public String getImageUrl() { return imagedata; }
    /**
     * Same value as getModificationdate.
     */
    public String getModifiedDate() { return modificationdate; }
    /** The record the picture belongs to (a product, a document, a contact …), and the column of its link (getParentType). */
    public String getParentId() { return parentLink()[1]; }
    /**
     * Returns the JSON key of the chosen link, such as imagetoestimate, not a stored field. Each
     * call reruns parentLink, so getParentId and getParentType agree only if no link field changes
     * between the two calls.
     */
    public String getParentType() { return parentLink()[0]; }
    /**
     * Walks six links in a fixed order and returns the first {key, value} pair whose value is
     * non-null and non-empty. Example: with imageToItem null, imagetoestimate "E7" and
     * imagetopeople "P2", the result is {"imagetoestimate", "E7"}, because the estimate link is
     * checked before the people link. An empty string counts the same as null and is skipped.
     */
    private String[] parentLink() {
        String[][] links = {{"imagetoitem", imageToItem}, {"imagetoestimate", imagetoestimate}, {"imagetocreditnote", imagetocreditnote}, {"imagetoexpense", imagetoexpense}, {"imagetopeople", imagetopeople}, {"imagetoitemline", imagetoitemline}};
        for (String[] link : links) if (link[1] != null && !link[1].isEmpty()) return link;
        // Reached when all six values are null or empty. The invoice link is returned without any
        // check, so its value may itself be null or empty, and imagetocompany is never consulted.
        return new String[]{"imagetoinvoice", imagetoinvoice};
    }
    public String getSortOrder() { return sortOrder; }
}
