/*
 * Holds one payment record that Gson reads from or writes to JSON. Each @SerializedName annotation
 * binds a field to its JSON key, and Gson sets and reads the private fields directly by
 * reflection, so the getters and setters serve the rest of the program rather than parsing.
 * Values, dates included, are kept as the raw strings, ints or double the JSON carries, with no
 * parsing or checks. A block of accessors at the end returns several of the same fields under
 * other names, so one stored value can be read through two methods.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson instantiates through the implicit no-argument one, and
 * any field whose key is absent from the JSON keeps its Java default: null, 0 or 0.0.
 */
public class PaymentInfo {
    /**
     * Read by both getAmmount and getAmount. A missing amount key and an explicit 0 both end up as
     * 0.0, so this class can't tell the two cases apart.
     */
    @SerializedName("amount")
    private double ammount;
    @SerializedName("archivestatus")
    private String archivestatus;
    /**
     * Kept exactly as the JSON string. Nothing here parses or validates it, so any comparison or
     * sort on this value is textual unless the caller parses it first.
     */
    @SerializedName("created_date")
    private String createdDate;
    @SerializedName("ent")
    private int ent;
    /**
     * Also returned by getPaymentDate, so setEntrydate changes both results.
     */
    @SerializedName("entrydate")
    private String entrydate;
    /**
     * Also returned by getStatus, so a value passed to setExtra1 is what getStatus reports
     * afterwards.
     */
    @SerializedName("extra1")
    private String extra1;
    /**
     * Also returned by getCurrency, which has no field of its own.
     */
    @SerializedName("extra2")
    private String extra2;
    /**
     * Also returned by getPaymentMethodId.
     */
    @SerializedName("extra3")
    private String extra3;
    @SerializedName("imageinfo_id")
    private String imageinfo_id;
    /**
     * The JSON key is is_delete while the field and accessors say isdeleted. Renaming the field
     * leaves parsing unchanged, but editing the annotation string changes which key is read and
     * written.
     */
    @SerializedName("is_delete")
    private int isdeleted;
    @SerializedName("isusingcredits")
    private int isusingcredits;
    @SerializedName("modificationdate")
    private String modificationdate;
    @SerializedName("note")
    private String notes;
    @SerializedName("opt")
    private int opt;
    @SerializedName("paymentnumber")
    private String paymentnumber;
    @SerializedName("paymentnumbervarchar")
    private String paymentnumbervarchar;
    @SerializedName("paymenttocreditnote")
    private String paymenttocreditnote;
    @SerializedName("paymenttoestimate")
    private String paymenttoestimate;
    /**
     * Also returned by getInvoiceId.
     */
    @SerializedName("paymenttoinvoice")
    private String paymenttoinvoice;
    /**
     * Also returned by getPaymentMethod.
     */
    @SerializedName("paymenttype")
    private String paymenttype;
    /**
     * Read by both getPeople_id and getPeopleId.
     */
    @SerializedName("people_id")
    private String people_id;
    @SerializedName("pk")
    private String pk;
    @SerializedName("sync_date")
    private String syncDate;
    @SerializedName("synchid")
    private String synchid;
    @SerializedName("syncid")
    private String syncid;
    /**
     * Also returned by getReference.
     */
    @SerializedName("transaction_id")
    private String transaction_id;
    @SerializedName("type")
    private int type;
    /**
     * Also returned by getPaymentId.
     */
    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;
    /**
     * Bound to the created_user_id key, and held as an int, unlike the string identifiers above. A
     * missing key therefore reads as 0.
     */
    @SerializedName("created_user_id")
    private int userId;

    public double getAmmount() {
        return ammount;
    }

    public String getArchivestatus() {
        return archivestatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getEnt() {
        return ent;
    }

    public String getEntrydate() {
        return entrydate;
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

    public String getImageinfo_id() {
        return imageinfo_id;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public int getIsusingcredits() {
        return isusingcredits;
    }

    public String getModificationdate() {
        return modificationdate;
    }

    public String getNotes() {
        return notes;
    }

    public int getOpt() {
        return opt;
    }

    public String getPaymentnumber() {
        return paymentnumber;
    }

    public String getPaymentnumbervarchar() {
        return paymentnumbervarchar;
    }

    public String getPaymenttocreditnote() {
        return paymenttocreditnote;
    }

    public String getPaymenttoestimate() {
        return paymenttoestimate;
    }

    public String getPaymenttoinvoice() {
        return paymenttoinvoice;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public String getPeople_id() {
        return people_id;
    }

    public String getPk() {
        return pk;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public String getSynchid() {
        return synchid;
    }

    public String getSyncid() {
        return syncid;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public int getType() {
        return type;
    }

    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public int getUserId() {
        return userId;
    }

    public void setAmmount(double ammount) {
        this.ammount = ammount;
    }

    public void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEnt(int ent) {
        this.ent = ent;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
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

    public void setImageinfo_id(String imageinfo_id) {
        this.imageinfo_id = imageinfo_id;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setIsusingcredits(int isusingcredits) {
        this.isusingcredits = isusingcredits;
    }

    public void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPaymentnumber(String paymentnumber) {
        this.paymentnumber = paymentnumber;
    }

    public void setPaymentnumbervarchar(String paymentnumbervarchar) {
        this.paymentnumbervarchar = paymentnumbervarchar;
    }

    public void setPaymenttocreditnote(String paymenttocreditnote) {
        this.paymenttocreditnote = paymenttocreditnote;
    }

    public void setPaymenttoestimate(String paymenttoestimate) {
        this.paymenttoestimate = paymenttoestimate;
    }

    public void setPaymenttoinvoice(String paymenttoinvoice) {
        this.paymenttoinvoice = paymenttoinvoice;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public void setPeople_id(String people_id) {
        this.people_id = people_id;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public void setSynchid(String synchid) {
        this.synchid = synchid;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Declared after the accessors but bound like every other field. This class has no setter for
     * it, so it gets a value only through deserialization and is read through getCompanyId.
     */
    @SerializedName("company_id")
    private String companyId;

    /**
     * From here to the end, each accessor adds no storage and returns an existing field under
     * another name. For example, after setExtra1("x"), getStatus() returns "x". Gson serializes
     * fields, not getters, so these aliases add no keys to the JSON output.
     */
    public double getAmount() { return ammount; }
    public String getCompanyId() { return companyId; }
    public String getCurrency() { return extra2; }
    public String getInvoiceId() { return paymenttoinvoice; }
    public String getPaymentDate() { return entrydate; }
    public String getPaymentId() { return uniqueidentifier; }
    public String getPaymentMethod() { return paymenttype; }
    public String getPaymentMethodId() { return extra3; }
    public String getPeopleId() { return people_id; }
    public String getReference() { return transaction_id; }
    public String getStatus() { return extra1; }
}
