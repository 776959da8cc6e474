/*
 * Holds one project record as Gson reads and writes it: each private field is bound to a JSON key
 * by @SerializedName, so Gson fills the fields reflectively and the getters and setters only
 * expose them. Fields whose keys are missing from the JSON stay at their defaults, 0 for the int
 * fields and null for the String fields. The short getters at the end give domain names to the
 * same storage, so a pair such as getProjectId and getUniqueidentifier read one field, and a
 * setter call changes what both return.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public class ProjectInfo {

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

    @SerializedName("projectname")
    private String projectname;

    /**
     * The Java name drops a letter from the JSON key projecttocompany; the annotation, not the
     * field name, decides the key, so renaming the field or its accessors leaves the wire format
     * unchanged while editing the annotation string changes it.
     */
    @SerializedName("projecttocompany")
    private String projectocompany;

    @SerializedName("projecttopeople")
    private String projecttopeople;

    @SerializedName("archivestatus")
    private String archivestatus;

    @SerializedName("projecttotask")
    private String projecttotask;

    @SerializedName("extra1")
    private String extra1;

    /**
     * The keys created_date here, and created_user_id and is_delete below, differ from their field
     * names, so search by key when matching a JSON payload to this class.
     */
    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("created_user_id")
    private int userId;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("is_delete")
    private int isdeleted;

    @SerializedName("extra3")
    private String extra3;

    @SerializedName("selectedcurrency")
    private String selectedcurrency;

    /**
     * rate is read only through getRate and archivestatus only through getStatus; neither has a
     * setter here, so outside code changes them only by deserializing.
     */
    @SerializedName("rate")
    private String rate;

    @SerializedName("projecttotaskinfo")
    private String projecttotaskinfo;


    public String getCreatedDate() {
        return createdDate;
    }

    public int getEnt() {
        return ent;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public String getModificationdate() {
        return modificationdate;
    }

    public int getOpt() {
        return opt;
    }

    public String getPk() {
        return pk;
    }

    public String getProjectname() {
        return projectname;
    }

    public String getProjectocompany() {
        return projectocompany;
    }

    public String getProjecttopeople() {
        return projecttopeople;
    }

    public String getProjecttotask() {
        return projecttotask;
    }

    public String getProjecttotaskinfo() {
        return projecttotaskinfo;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public String getSyncid() {
        return syncid;
    }

    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEnt(int ent) {
        this.ent = ent;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public void setProjectocompany(String projectocompany) {
        this.projectocompany = projectocompany;
    }

    public void setProjecttopeople(String projecttopeople) {
        this.projecttopeople = projecttopeople;
    }

    public void setProjecttotask(String projecttotask) {
        this.projecttotask = projecttotask;
    }

    public void setProjecttotaskinfo(String projecttotaskinfo) {
        this.projecttotaskinfo = projecttotaskinfo;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }



    /**
     * Domain-named aliases: each returns an existing field unchanged, for example getDescription
     * yields extra1, getStartDate extra2 and getEndDate extra3, so date strings come back exactly
     * as stored with no parsing.
     */
    public String getCompanyId() { return projectocompany; }
    public String getDescription() { return extra1; }
    public String getEndDate() { return extra3; }
    public String getName() { return projectname; }
    public String getPeopleId() { return projecttopeople; }
    public String getProjectId() { return uniqueidentifier; }
    public String getRate() { return rate; }
    public String getStartDate() { return extra2; }
    public String getStatus() { return archivestatus; }
}
