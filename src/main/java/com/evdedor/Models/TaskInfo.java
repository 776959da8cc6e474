/*
 * Holds one task record mapped to JSON by Gson through @SerializedName, with a plain final getter
 * and setter per field and a trailing set of domain-named getters that return those same fields.
 * The class is final, so no subclass can change how a field is exposed. Amounts and times such as
 * rate and hours are kept as the raw strings received. Int fields default to 0 and String fields
 * to null when their keys are absent from the JSON.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public final class TaskInfo {
    @SerializedName("ent")
    private int ent;

    @SerializedName("opt")
    private int opt;

    /**
     * Two separate keys, syncid here and synchid below, are bound to two distinct fields that
     * differ by one letter, so a setter called on the wrong one leaves the other untouched.
     */
    @SerializedName("syncid")
    private String syncid;

    @SerializedName("pk")
    private String pk;

    @SerializedName("sync_date")
    private String syncDate;

    @SerializedName("synchid")
    private String synchid;

    /**
     * taskname is returned both by getTaskname and by the alias getName, so a change through
     * setTaskname shows up in both.
     */
    @SerializedName("taskname")
    private String taskname;

    @SerializedName("tasktocompany")
    private String tasktocompany;

    @SerializedName("tasktoproject")
    private String tasktoproject;

    @SerializedName("archivestatus")
    private String archivestatus;

    @SerializedName("tasktotaskline")
    private String tasktotaskline;

    @SerializedName("extra1")
    private String extra1;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("created_user_id")
    private int userId;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("tasktype")
    private String tasktype;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    /**
     * rate and hours stay strings, so any arithmetic needs the caller to parse them; getDuration
     * returns hours in that raw form.
     */
    @SerializedName("rate")
    private String rate;

    @SerializedName("hours")
    private String hours;

    /**
     * istaxable is an int that getBillable returns as is, so a record without the key reads as 0.
     */
    @SerializedName("istaxable")
    private int istaxable;

    @SerializedName("extra3")
    private String extra3;

    @SerializedName("sac_code")
    private String sac_code;

    @SerializedName("extra2")
    private String extra2;

    /**
     * isfromtimelog is a String, unlike the int flags istaxable and is_delete, so checks on it
     * compare text rather than numbers.
     */
    @SerializedName("isfromtimelog")
    private String isfromtimelog;

    /**
     * taskdate is kept as received text; no date parsing or format check happens in this class.
     */
    @SerializedName("taskdate")
    private String taskdate;

    @SerializedName("tasktotimelog")
    private String tasktotimelog;

    @SerializedName("notes")
    private String notes;

    @SerializedName("tasktotax")
    private String tasktotax;

    /**
     * is_delete is stored as isdeleted and created_user_id above as userId; the annotation fixes
     * the JSON key, so these fields can be renamed in Java without changing the payload.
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

    public final String getHours() {
        return this.hours;
    }

    public final int getIsdeleted() {
        return this.isdeleted;
    }

    public final String getIsfromtimelog() {
        return this.isfromtimelog;
    }

    public final int getIstaxable() {
        return this.istaxable;
    }

    public final String getModificationdate() {
        return this.modificationdate;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final int getOpt() {
        return this.opt;
    }

    public final String getPk() {
        return this.pk;
    }

    public final String getRate() {
        return this.rate;
    }

    public final String getSac_code() {
        return this.sac_code;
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

    public final String getTaskdate() {
        return this.taskdate;
    }

    public final String getTaskname() {
        return this.taskname;
    }

    public final String getTasktocompany() {
        return this.tasktocompany;
    }

    public final String getTasktoproject() {
        return this.tasktoproject;
    }

    public final String getTasktotaskline() {
        return this.tasktotaskline;
    }

    public final String getTasktotax() {
        return this.tasktotax;
    }

    public final String getTasktotimelog() {
        return this.tasktotimelog;
    }

    public final String getTasktype() {
        return this.tasktype;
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

    public final void setHours(String hours) {
        this.hours = hours;
    }

    public final void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public final void setIsfromtimelog(String isfromtimelog) {
        this.isfromtimelog = isfromtimelog;
    }

    public final void setIstaxable(int istaxable) {
        this.istaxable = istaxable;
    }

    public final void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setOpt(int opt) {
        this.opt = opt;
    }

    public final void setPk(String pk) {
        this.pk = pk;
    }

    public final void setRate(String rate) {
        this.rate = rate;
    }

    public final void setSac_code(String sac_code) {
        this.sac_code = sac_code;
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

    public final void setTaskdate(String taskdate) {
        this.taskdate = taskdate;
    }

    public final void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public final void setTasktocompany(String tasktocompany) {
        this.tasktocompany = tasktocompany;
    }

    public final void setTasktoproject(String tasktoproject) {
        this.tasktoproject = tasktoproject;
    }

    public final void setTasktotaskline(String tasktotaskline) {
        this.tasktotaskline = tasktotaskline;
    }

    public final void setTasktotax(String tasktotax) {
        this.tasktotax = tasktotax;
    }

    public final void setTasktotimelog(String tasktotimelog) {
        this.tasktotimelog = tasktotimelog;
    }

    public final void setTasktype(String tasktype) {
        this.tasktype = tasktype;
    }

    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Domain-named aliases over the stored fields: getStatus reads tasktype while archivestatus
     * keeps its own getter, getCurrency reads extra1, getPeopleId extra2 and getUnit extra3, so
     * writing through setExtra1, setExtra2 or setExtra3 changes what these aliases return.
     */
    public int getBillable() { return istaxable; }
    public String getCompanyId() { return tasktocompany; }
    public String getCurrency() { return extra1; }
    public String getDescription() { return notes; }
    public String getDuration() { return hours; }
    public String getName() { return taskname; }
    public String getPeopleId() { return extra2; }
    public String getProjectId() { return tasktoproject; }
    public String getStatus() { return tasktype; }
    /**
     * getTaskId and getUniqueidentifier return the same string, and getTaxIds returns tasktotax as
     * one string exactly as received.
     */
    public String getTaskId() { return uniqueidentifier; }
    public String getTaxIds() { return tasktotax; }
    public String getUnit() { return extra3; }
}
