/*
 * Holds one task line record for Gson: each private field is bound to its JSON key with
 * @SerializedName and exposed through a final getter and setter that only read or assign it, with
 * no validation or conversion. Unlike TaskInfo and ProjectInfo it offers no domain-named aliases,
 * so callers use the raw accessor names. Money and time figures such as rate, hours, total,
 * discountvalue and totaltax are held as the received strings, while inlinediscountamount alone is
 * a boxed Double. Absent keys leave int fields at 0 and object fields at null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public final class TaskLIneInfo {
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
     * synchid is bound to its own key, separate from syncid above; the two differ by one letter
     * and nothing here copies one into the other.
     */
    @SerializedName("synchid")
    private String synchid;

    @SerializedName("taskname")
    private String taskname;

    @SerializedName("archivestatus")
    private String archivestatus;

    /**
     * The fields whose names start with tasklineto each hold one string value; nothing in this
     * class checks them against other records or against each other.
     */
    @SerializedName("tasklinetoproject")
    private String tasklinetoproject;

    @SerializedName("extra1")
    private String extra1;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    @SerializedName("rate")
    private String rate;

    @SerializedName("hours")
    private String hours;

    /**
     * ispercentage is an int flag with no range check; a missing key gives 0, and the class stores
     * whatever integer arrives.
     */
    @SerializedName("ispercentage")
    private int ispercentage;

    @SerializedName("extra3")
    private String extra3;

    @SerializedName("tasklinetoestimate")
    private String tasklinetoestimate;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("tasklinetoinvoice")
    private String tasklinetoinvoice;

    @SerializedName("tasklinetocreditnote")
    private String tasklinetocreditnote;

    /**
     * timenotes holds free text exactly as received; its length and content are not limited here.
     */
    @SerializedName("timenotes")
    private String timenotes;

    @SerializedName("tasklinetotask")
    private String tasklinetotask;

    @SerializedName("tasklinetotax")
    private String tasklinetotax;

    /**
     * invoiceid is a separate key from tasklinetoinvoice; both are plain strings, and setting one
     * leaves the other unchanged.
     */
    @SerializedName("invoiceid")
    private String invoiceid;

    @SerializedName("extra4")
    private String extra4;

    /**
     * total, discountvalue and totaltax are strings, so summing lines means parsing each one;
     * Double.parseDouble throws NumberFormatException on an empty string, so callers need to
     * handle that case.
     */
    @SerializedName("total")
    private String total;

    @SerializedName("discountvalue")
    private String discountvalue;

    @SerializedName("totaltax")
    private String totaltax;

    @SerializedName("is_delete")
    private int isdeleted;

    /**
     * created_user_id is stored under the Java name userId and is_delete above under isdeleted;
     * the annotation string, not the field name, decides the JSON key.
     */
    @SerializedName("created_user_id")
    private int userId;

    /**
     * Boxed Double rather than double, so a missing key or JSON null leaves it null, and unboxing
     * the value returned by getInlineDiscountAmount into a double then throws
     * NullPointerException.
     */
    @SerializedName("inlinediscountamount")
    private Double inlineDiscountAmount;

    @SerializedName("dc_taskline")
    private String dc_taskline;

    /**
     * orderindex is an int, so a line without the key reads as 0 and cannot be told apart from one
     * whose index really is 0; nothing here stops two lines from sharing an index.
     */
    @SerializedName("orderindex")
    private int orderindex;

    @SerializedName("todoitemid")
    private String todoitemid;

    public final String getArchivestatus() {
        return this.archivestatus;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getDc_taskline() {
        return this.dc_taskline;
    }

    public final String getDiscountvalue() {
        return this.discountvalue;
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

    public final String getExtra4() {
        return this.extra4;
    }

    public final String getHours() {
        return this.hours;
    }

    public final Double getInlineDiscountAmount() {
        return this.inlineDiscountAmount;
    }

    public final String getInvoiceid() {
        return this.invoiceid;
    }

    public final int getIsdeleted() {
        return this.isdeleted;
    }

    public final int getIspercentage() {
        return this.ispercentage;
    }

    public final String getModificationdate() {
        return this.modificationdate;
    }

    public final int getOpt() {
        return this.opt;
    }

    public final int getOrderindex() {
        return this.orderindex;
    }

    public final String getPk() {
        return this.pk;
    }

    public final String getRate() {
        return this.rate;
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

    public final String getTasklinetocreditnote() {
        return this.tasklinetocreditnote;
    }

    public final String getTasklinetoestimate() {
        return this.tasklinetoestimate;
    }

    public final String getTasklinetoinvoice() {
        return this.tasklinetoinvoice;
    }

    public final String getTasklinetoproject() {
        return this.tasklinetoproject;
    }

    public final String getTasklinetotask() {
        return this.tasklinetotask;
    }

    public final String getTasklinetotax() {
        return this.tasklinetotax;
    }

    public final String getTaskname() {
        return this.taskname;
    }

    public final String getTimenotes() {
        return this.timenotes;
    }

    public final String getTodoitemid() {
        return this.todoitemid;
    }

    public final String getTotal() {
        return this.total;
    }

    public final String getTotaltax() {
        return this.totaltax;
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

    public final void setDc_taskline(String dc_taskline) {
        this.dc_taskline = dc_taskline;
    }

    public final void setDiscountvalue(String discountvalue) {
        this.discountvalue = discountvalue;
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

    public final void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public final void setHours(String hours) {
        this.hours = hours;
    }

    /**
     * Accepts null, which restores the state of a record deserialized without the key.
     */
    public final void setInlineDiscountAmount(Double inlineDiscountAmount) {
        this.inlineDiscountAmount = inlineDiscountAmount;
    }

    public final void setInvoiceid(String invoiceid) {
        this.invoiceid = invoiceid;
    }

    public final void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public final void setIspercentage(int ispercentage) {
        this.ispercentage = ispercentage;
    }

    public final void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public final void setOpt(int opt) {
        this.opt = opt;
    }

    /**
     * Stores any int, negatives included, and does not reorder other lines.
     */
    public final void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public final void setPk(String pk) {
        this.pk = pk;
    }

    public final void setRate(String rate) {
        this.rate = rate;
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

    public final void setTasklinetocreditnote(String tasklinetocreditnote) {
        this.tasklinetocreditnote = tasklinetocreditnote;
    }

    public final void setTasklinetoestimate(String tasklinetoestimate) {
        this.tasklinetoestimate = tasklinetoestimate;
    }

    public final void setTasklinetoinvoice(String tasklinetoinvoice) {
        this.tasklinetoinvoice = tasklinetoinvoice;
    }

    public final void setTasklinetoproject(String tasklinetoproject) {
        this.tasklinetoproject = tasklinetoproject;
    }

    public final void setTasklinetotask(String tasklinetotask) {
        this.tasklinetotask = tasklinetotask;
    }

    public final void setTasklinetotax(String tasklinetotax) {
        this.tasklinetotax = tasklinetotax;
    }

    public final void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public final void setTimenotes(String timenotes) {
        this.timenotes = timenotes;
    }

    public final void setTodoitemid(String todoitemid) {
        this.todoitemid = todoitemid;
    }

    public final void setTotal(String total) {
        this.total = total;
    }

    public final void setTotaltax(String totaltax) {
        this.totaltax = totaltax;
    }

    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
