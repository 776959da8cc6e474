/*
 * Gson reads and writes a category record field by field using the @SerializedName keys, and the
 * setters let the same object be filled by hand. All values are strings except six ints. A key
 * missing from the JSON leaves a String null and an int 0. Beyond the one-to-one accessors, alias
 * getters at the end expose some fields under other names and have no setters of their own.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public final class CategoryInfo {
    @SerializedName("archivestatus")
    private String archivestatus;
    @SerializedName("categorytocompany")
    private String categorytocompany;
    @SerializedName("categorytoexpense")
    private String categorytoexpense;
    @SerializedName("categorytonewitem")
    private String categorytonewitem;
    @SerializedName("company_id")
    private String company_id;
    /**
     * Four fields differ from their JSON keys: createdDate is read from "created_date", isdeleted
     * from "is_delete", userId from "created_user_id" and syncDate from "sync_date". Gson uses
     * only the annotation value, so renaming a Java field keeps its wire name.
     */
    @SerializedName("created_date")
    private String createdDate;
    @SerializedName("expence_id")
    private String expence_id;
    @SerializedName("itemtocategory")
    private String itemtocategory;
    @SerializedName("modificationdate")
    private String modificationdate;
    @SerializedName("name")
    private String name;
    @SerializedName("pk")
    private String pk;
    @SerializedName("syncid")
    private String syncid;
    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;
    @SerializedName("ent")
    private int ent;
    /**
     * Gson needs a JSON number or numeric string here; "is_delete": 1 sets 1, and an absent key
     * leaves 0.
     */
    @SerializedName("is_delete")
    private int isdeleted;
    @SerializedName("mainid")
    private int mainid;
    @SerializedName("opt")
    private int opt;
    @SerializedName("parentid")
    private int parentid;
    @SerializedName("created_user_id")
    private int userId;
    @SerializedName("sync_date")
    private String syncDate;

    public final String getArchivestatus() {
        return this.archivestatus;
    }

    public final String getCategorytocompany() {
        return this.categorytocompany;
    }

    public final String getCategorytoexpense() {
        return this.categorytoexpense;
    }

    public final String getCategorytonewitem() {
        return this.categorytonewitem;
    }

    public final String getCompany_id() {
        return this.company_id;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final int getEnt() {
        return this.ent;
    }

    public final String getExpence_id() {
        return this.expence_id;
    }

    public final int getIsdeleted() {
        return this.isdeleted;
    }

    public final String getItemtocategory() {
        return this.itemtocategory;
    }

    public final int getMainid() {
        return this.mainid;
    }

    public final String getModificationdate() {
        return this.modificationdate;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOpt() {
        return this.opt;
    }

    public final int getParentid() {
        return this.parentid;
    }

    public final String getPk() {
        return this.pk;
    }

    public final String getSyncDate() {
        return this.syncDate;
    }

    public final String getSyncid() {
        return this.syncid;
    }

    public final String getUniqueidentifier() {
        return this.uniqueidentifier;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }

    public final void setCategorytocompany(String categorytocompany) {
        this.categorytocompany = categorytocompany;
    }

    public final void setCategorytoexpense(String categorytoexpense) {
        this.categorytoexpense = categorytoexpense;
    }

    public final void setCategorytonewitem(String categorytonewitem) {
        this.categorytonewitem = categorytonewitem;
    }

    public final void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setEnt(int ent) {
        this.ent = ent;
    }

    public final void setExpence_id(String expence_id) {
        this.expence_id = expence_id;
    }

    public final void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public final void setItemtocategory(String itemtocategory) {
        this.itemtocategory = itemtocategory;
    }

    public final void setMainid(int mainid) {
        this.mainid = mainid;
    }

    public final void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOpt(int opt) {
        this.opt = opt;
    }

    public final void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public final void setPk(String pk) {
        this.pk = pk;
    }

    public final void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public final void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Aliases read other fields: getCategoryId returns uniqueidentifier and getColor returns
     * syncid, so setUniqueidentifier or setSyncid also changes what these report. Gson serializes
     * fields, not getters, so the aliases add no JSON keys.
     */
    public String getCategoryId() { return uniqueidentifier; }
    public String getColor() { return syncid; }
    /**
     * getCompanyId reads categorytocompany rather than company_id, so the two company values can
     * differ; getDescription likewise returns categorytoexpense.
     */
    public String getCompanyId() { return categorytocompany; }
    /**
     * getCreatedBy returns userId, which Gson fills from the "created_user_id" key.
     */
    public int getCreatedBy() { return userId; }
    public String getDescription() { return categorytoexpense; }
    /**
     * getParentId and getParentid return the same field; only the letter case of their names
     * differs.
     */
    public int getParentId() { return parentid; }
    /**
     * getType returns mainid, so a record with no "mainid" key reports type 0.
     */
    public int getType() { return mainid; }
}
