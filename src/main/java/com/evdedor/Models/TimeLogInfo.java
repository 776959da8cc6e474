/*
 * Holds one time log record that Gson reads from or writes to JSON, with each field bound to a
 * JSON key by its @SerializedName annotation. The first block of getters and setters reads and
 * writes each field one to one. The block at the end returns the same fields under other names, so
 * a value stored through setNotes is what getDescription returns. Only getDuration computes
 * anything; every other method returns or stores a field unchanged, with no validation or copying,
 * so an instance is a plain mutable holder.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public final class TimeLogInfo {

    /**
     * Several fields are named differently from their keys: created_date fills createdDate,
     * is_delete fills isdeleted, sync_date fills syncDate, created_user_id fills userId and
     * start_time fills startTime. Gson ignores JSON keys it does not recognise, so editing an
     * annotation string breaks that mapping without any error.
     */
    @SerializedName("created_date")
    private String createdDate;

    /**
     * Primitive int fields like this one stay 0 when the key is missing from the JSON, so a stored
     * 0 cannot be told apart from an absent value.
     */
    @SerializedName("ent")
    private int ent;

    @SerializedName("entrydate")
    private String entrydate;

    @SerializedName("extra1")
    private String extra1;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("invoiceid")
    private String invoiceid;

    @SerializedName("iscontinue")
    private int iscontinue;

    @SerializedName("iscreatedinvoice")
    private String iscreatedinvoice;

    @SerializedName("is_delete")
    private int isdeleted;

    @SerializedName("lastcontinuedate")
    private String lastcontinuedate;

    /**
     * A missing key leaves 0.0. Gson also accepts a numeric string such as "12.5" for a double
     * field.
     */
    @SerializedName("lastelapsedtime")
    private double lastelapsedtime;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("notes")
    private String notes;

    @SerializedName("opt")
    private int opt;

    @SerializedName("pk")
    private String pk;

    @SerializedName("second")
    private String second;

    @SerializedName("sync_date")
    private String syncDate;

    @SerializedName("syncid")
    private String syncid;

    @SerializedName("timelogtocompany")
    private String timelogtocompany;

    @SerializedName("timelogtoproject")
    private String timelogtoproject;

    @SerializedName("timelogtotask")
    private String timelogtotask;

    @SerializedName("timelogtotask1")
    private String timelogtotask1;

    @SerializedName("timelogtotaskinfo")
    private String timelogtotaskinfo;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    @SerializedName("created_user_id")
    private int userId;

    @SerializedName("archivestatus")
    private String archivestatus;

    public final String getArchivestatus() {
        return this.archivestatus;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final int getEnt() {
        return this.ent;
    }

    public final String getEntrydate() {
        return this.entrydate;
    }

    public final String getExtra1() {
        return this.extra1;
    }

    public final String getExtra2() {
        return this.extra2;
    }

    public final String getInvoiceid() {
        return this.invoiceid;
    }

    public final int getIscontinue() {
        return this.iscontinue;
    }

    public final String getIscreatedinvoice() {
        return this.iscreatedinvoice;
    }

    public final int getIsdeleted() {
        return this.isdeleted;
    }

    public final String getLastcontinuedate() {
        return this.lastcontinuedate;
    }

    public final double getLastelapsedtime() {
        return this.lastelapsedtime;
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

    public final String getSecond() {
        return this.second;
    }

    public final String getSyncDate() {
        return this.syncDate;
    }

    public final String getSyncid() {
        return this.syncid;
    }

    public final String getTimelogtocompany() {
        return this.timelogtocompany;
    }

    public final String getTimelogtoproject() {
        return this.timelogtoproject;
    }

    public final String getTimelogtotask() {
        return this.timelogtotask;
    }

    public final String getTimelogtotask1() {
        return this.timelogtotask1;
    }

    public final String getTimelogtotaskinfo() {
        return this.timelogtotaskinfo;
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


    public final void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }


    public final void setExtra1(String extra1) {
        this.extra1 = extra1;
    }


    public final void setExtra2(String extra2) {
        this.extra2 = extra2;
    }


    public final void setInvoiceid(String invoiceid) {
        this.invoiceid = invoiceid;
    }

    public final void setIscontinue(int iscontinue) {
        this.iscontinue = iscontinue;
    }


    public final void setIscreatedinvoice(String iscreatedinvoice) {
        this.iscreatedinvoice = iscreatedinvoice;
    }

    public final void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }


    public final void setLastcontinuedate(String lastcontinuedate) {
        this.lastcontinuedate = lastcontinuedate;
    }


    public final void setLastelapsedtime(double lastelapsedtime) {
        this.lastelapsedtime = lastelapsedtime;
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


    public final void setSecond(String second) {
        this.second = second;
    }


    public final void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }


    public final void setSyncid(String syncid) {
        this.syncid = syncid;
    }


    public final void setTimelogtocompany(String timelogtocompany) {
        this.timelogtocompany = timelogtocompany;
    }


    public final void setTimelogtoproject(String timelogtoproject) {
        this.timelogtoproject = timelogtoproject;
    }


    public final void setTimelogtotask(String timelogtotask) {
        this.timelogtotask = timelogtotask;
    }


    public final void setTimelogtotask1(String timelogtotask1) {
        this.timelogtotask1 = timelogtotask1;
    }


    public final void setTimelogtotaskinfo(String timelogtotaskinfo) {
        this.timelogtotaskinfo = timelogtotaskinfo;
    }


    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }


    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * This is the only field with an initializer. Gson builds the object through the implicit
     * no-argument constructor, so when start_time is absent getStartTime returns an empty string
     * rather than null, while an explicit JSON null still overwrites it with null. It has no
     * setter, so only deserialization or reflection changes it.
     */
    @SerializedName("start_time")
    private String startTime = "";

    /**
     * These methods are aliases over fields declared above, not extra storage: getBillable reads
     * iscreatedinvoice, getPeopleId reads extra1, getRate reads extra2 and getEndTime reads
     * lastcontinuedate. Changing one of those fields through its own setter therefore changes the
     * alias too.
     */
    public String getBillable() { return iscreatedinvoice; }
    public String getCompanyId() { return timelogtocompany; }
    public String getDescription() { return notes; }
    /**
     * Returns 0 for a null or empty second and otherwise parses it with Double.parseDouble, which
     * trims surrounding whitespace. For example "90" gives 90.0 and " 12.5 " gives 12.5. Input
     * such as "abc", or a blank "  " (not empty, but empty after trimming), throws
     * NumberFormatException to the caller.
     */
    public double getDuration() { return second == null || second.isEmpty() ? 0 : Double.parseDouble(second); }
    public String getEndTime() { return lastcontinuedate; }
    public String getLogDate() { return entrydate; }
    public String getModifiedDate() { return modificationdate; }
    public String getPeopleId() { return extra1; }
    public String getProjectId() { return timelogtoproject; }
    public String getRate() { return extra2; }
    public String getStartTime() { return startTime; }
    /**
     * Status comes from iscontinue, not from isdeleted or archivestatus, so the three values are
     * read independently.
     */
    public int getStatus() { return iscontinue; }
    public String getTaskId() { return timelogtotask; }
    /**
     * The log id is uniqueidentifier, not pk; the two fields are independent and nothing here
     * keeps them equal.
     */
    public String getTimeLogId() { return uniqueidentifier; }
}
