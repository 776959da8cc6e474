/*
 * Holds one tax record for Gson: private fields are bound to JSON keys with @SerializedName and
 * exposed through final getters and setters that only read or assign them, followed by
 * domain-named getters that return the same fields under other names. Both percentage and
 * percentagedec are kept as strings, so any rate arithmetic happens in callers after parsing.
 * Missing keys leave int fields at 0 and String fields at null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public final class TaxInfo {

    @SerializedName("ent")
    private int ent;

    @SerializedName("opt")
    private int opt;

    @SerializedName("syncid")
    private String syncid;

    @SerializedName("pk")
    private String pk;

    @SerializedName("sync_date")
    private String syncDate;

    /**
     * synchid and syncid are distinct keys and fields that differ by one letter.
     */
    @SerializedName("synchid")
    private String synchid;

    /**
     * The JSON key is name, but the field and its accessors use names; getName at the end returns
     * this same field.
     */
    @SerializedName("name")
    private String names;

    /**
     * percentage and percentagedec are two independent strings: setting one does not update the
     * other, and getRate returns percentagedec while getTaxNumber returns percentage.
     */
    @SerializedName("percentage")
    private String percentage;

    @SerializedName("percentagedec")
    private String percentagedec;

    @SerializedName("taxtocompany")
    private String taxtocompany;

    @SerializedName("archivestatus")
    private String archivestatus;

    /**
     * taxtoitem, taxtotaskline, taxtoitemline, taxtousedtax and taxtotaskinfo are five separate
     * string fields, with no cross-check between them or against other records.
     */
    @SerializedName("taxtoitem")
    private String taxtoitem;

    @SerializedName("extra1")
    private String extra1;

    @SerializedName("created_date")
    private String createdDate;

    /**
     * userId is an int, so a record without created_user_id reads as 0 rather than null.
     */
    @SerializedName("created_user_id")
    private int userId;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    @SerializedName("taxtotaskline")
    private String taxtotaskline;

    @SerializedName("extra3")
    private String extra3;

    @SerializedName("taxtoitemline")
    private String taxtoitemline;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("taxtousedtax")
    private String taxtousedtax;

    @SerializedName("taxtotaskinfo")
    private String taxtotaskinfo;

    /**
     * is_delete maps to isdeleted and created_user_id above to userId, so for these two the JSON
     * key and the Java name differ.
     */
    @SerializedName("is_delete")
    private int isdeleted;

    public final String getArchivestatus() {
        return this.archivestatus;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final int getEnt() {
        return this.ent;
    }

    public final String getExtra1() {
        return this.extra1;
    }

    public final String getExtra2() {
        return this.extra2;
    }

    public final String getExtra3() {
        return this.extra3;
    }

    public final int getIsdeleted() {
        return this.isdeleted;
    }

    public final String getModificationdate() {
        return this.modificationdate;
    }

    public final String getNames() {
        return this.names;
    }

    public final int getOpt() {
        return this.opt;
    }

    public final String getPercentage() {
        return this.percentage;
    }

    public final String getPercentagedec() {
        return this.percentagedec;
    }

    public final String getPk() {
        return this.pk;
    }

    public final String getSyncDate() {
        return this.syncDate;
    }

    public final String getSynchid() {
        return this.synchid;
    }

    public final String getSyncid() {
        return this.syncid;
    }

    public final String getTaxtocompany() {
        return this.taxtocompany;
    }

    public final String getTaxtoitem() {
        return this.taxtoitem;
    }

    public final String getTaxtoitemline() {
        return this.taxtoitemline;
    }

    public final String getTaxtotaskinfo() {
        return this.taxtotaskinfo;
    }

    public final String getTaxtotaskline() {
        return this.taxtotaskline;
    }

    public final String getTaxtousedtax() {
        return this.taxtousedtax;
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

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setEnt(int ent) {
        this.ent = ent;
    }

    public final void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public final void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public final void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public final void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public final void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public final void setNames(String names) {
        this.names = names;
    }

    public final void setOpt(int opt) {
        this.opt = opt;
    }

    public final void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public final void setPercentagedec(String percentagedec) {
        this.percentagedec = percentagedec;
    }

    public final void setPk(String pk) {
        this.pk = pk;
    }

    public final void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public final void setSynchid(String synchid) {
        this.synchid = synchid;
    }

    public final void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public final void setTaxtocompany(String taxtocompany) {
        this.taxtocompany = taxtocompany;
    }

    public final void setTaxtoitem(String taxtoitem) {
        this.taxtoitem = taxtoitem;
    }

    public final void setTaxtoitemline(String taxtoitemline) {
        this.taxtoitemline = taxtoitemline;
    }

    public final void setTaxtotaskinfo(String taxtotaskinfo) {
        this.taxtotaskinfo = taxtotaskinfo;
    }

    public final void setTaxtotaskline(String taxtotaskline) {
        this.taxtotaskline = taxtotaskline;
    }

    public final void setTaxtousedtax(String taxtousedtax) {
        this.taxtousedtax = taxtousedtax;
    }

    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Aliases that rename stored fields: getCompound returns extra1, getDescription extra2 and
     * getIsDefault extra3, all as strings, so a yes or no check on them compares text, and a null
     * comes back when the key was absent.
     */
    public String getCompanyId() { return taxtocompany; }
    public String getCompound() { return extra1; }
    public String getDescription() { return extra2; }
    public String getIsDefault() { return extra3; }
    public String getName() { return names; }
    public String getRate() { return percentagedec; }
    public String getTaxId() { return uniqueidentifier; }
    public String getTaxNumber() { return percentage; }
    /**
     * getType returns archivestatus, the same string getArchivestatus gives, and getTaxId returns
     * the same string as getUniqueidentifier.
     */
    public String getType() { return archivestatus; }
}
