/*
 * Represents one credit note as Gson reads and writes it. Annotated private fields are bound to
 * JSON keys, a first block of getters and setters reads and replaces them directly, and a later
 * group of extra getters returns the same fields under other names. Those alias getters hold no
 * state of their own, so a change made through an original setter also shows up in its alias. Four
 * fields declared near the end (company, language, modifier and project) have getters but no
 * setters, so only Gson fills them. Money totals are doubles, while discount and tax details are
 * strings.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public final class CreditNoteInfo {

    /**
     * Filled from ammountpaid. A missing or null key leaves 0.0, the same value as a real zero
     * payment.
     */
    @SerializedName("ammountpaid")
    private double ammountpaid;

    /**
     * The key is ammountdue, but the field drops a letter. getAmmuntdue and getBalance both return
     * this one value.
     */
    @SerializedName("ammountdue")
    private double ammuntdue;

    @SerializedName("archivestatus")
    private String archivestatus;

    /**
     * The key here is created_date, while the company model reads creationdate. The two classes
     * therefore cannot share one date key in a payload.
     */
    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("creditheader")
    private String creditheader;

    /**
     * An int id, separate from the uniqueidentifier string. getCreditnoteid returns this field,
     * while getCreditNoteId returns the string.
     */
    @SerializedName("creditnoteid")
    private int creditnoteid;

    @SerializedName("credittoimageinfo")
    private String credittoimageinfo;

    @SerializedName("credittoitemline")
    private String credittoitemline;

    @SerializedName("credittopayment")
    private String credittopayment;

    @SerializedName("credittopeople")
    private String credittopeople;

    @SerializedName("credittotaskline")
    private String credittotaskline;

    @SerializedName("credittousedtax")
    private String credittousedtax;

    /**
     * Three discount fields come from distinct keys: discount and discountvalue are strings,
     * discountdec is a double. Nothing in this class keeps them consistent with each other.
     */
    @SerializedName("discount")
    private String discount;

    /**
     * Also returned by getAdjustment, so setDiscountdec changes both getters at once.
     */
    @SerializedName("discountdec")
    private double discountdec;

    /**
     * Also returned by getDiscountDetails.
     */
    @SerializedName("discountvalue")
    private String discountvalue;

    @SerializedName("duedate")
    private String duedate;

    @SerializedName("ent")
    private int ent;

    @SerializedName("entrydate")
    private String entrydate;

    @SerializedName("extra1")
    private String extra1;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("extra3")
    private String extra3;

    @SerializedName("folder")
    private String folder;

    @SerializedName("invoicestatus")
    private String invoicestatus;

    /**
     * Filled from is_delete as an int. A boolean true or false in the payload fails the parse.
     */
    @SerializedName("is_delete")
    private int isdeleted;

    @SerializedName("ispaypalpayment")
    private int ispaypalpayment;

    @SerializedName("isrecurring")
    private int isrecurring;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("notes")
    private String notes;

    @SerializedName("number")
    private String number;

    @SerializedName("opt")
    private int opt;

    /**
     * A separate key from credittopeople. getPeople_id reads this field, but getPeopleId reads the
     * other one.
     */
    @SerializedName("people_id")
    private String people_id;

    @SerializedName("pk")
    private String pk;

    @SerializedName("pono")
    private String pono;

    @SerializedName("sectionrange")
    private String sectionrange;

    @SerializedName("selectedcurrency")
    private String selectedcurrency;

    @SerializedName("selectedtemplate")
    private String selectedtemplate;

    @SerializedName("status")
    private String status;

    @SerializedName("subtotal")
    private double subtotal;

    @SerializedName("sync_date")
    private String syncDate;

    @SerializedName("synid")
    private String synid;

    @SerializedName("taxvalue")
    private String taxvalue;

    @SerializedName("terms")
    private String terms;

    /**
     * Also returned by getAmount. A missing key gives 0.0 for both getters.
     */
    @SerializedName("total")
    private double total;

    /**
     * Like the other totals, Gson stores what the payload sends. Nothing here recomputes these
     * from the subtotal or discounts.
     */
    @SerializedName("totaldiscountamount")
    private double totalDiscountAmount;

    @SerializedName("totalinlinediscountamount")
    private double totalInlineDiscountAmount;

    @SerializedName("totaltaxamount")
    private double totalTaxAmount;

    /**
     * An int in this class. A quoted number parses, but other text makes the parse fail.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    @SerializedName("usedtaxinfo_id")
    private String usedtaxinfo_id;

    /**
     * Filled from created_user_id, and exposed both as getUserId and as getCreatedBy.
     */
    @SerializedName("created_user_id")
    private int userId;

    /**
     * Stored as sent. Nothing in this class checks it or increments it on change.
     */
    @SerializedName("version")
    private int version;

    /**
     * The getters below return fields unchanged. String results are null when the key was absent.
     */
    public final double getAmmountpaid() {
        return this.ammountpaid;
    }

    public final double getAmmuntdue() {
        return this.ammuntdue;
    }

    public final String getArchivestatus() {
        return this.archivestatus;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getCreditheader() {
        return this.creditheader;
    }

    public final int getCreditnoteid() {
        return this.creditnoteid;
    }

    public final String getCredittoimageinfo() {
        return this.credittoimageinfo;
    }

    public final String getCredittoitemline() {
        return this.credittoitemline;
    }

    public final String getCredittopayment() {
        return this.credittopayment;
    }

    public final String getCredittopeople() {
        return this.credittopeople;
    }

    public final String getCredittotaskline() {
        return this.credittotaskline;
    }

    public final String getCredittousedtax() {
        return this.credittousedtax;
    }

    public final String getDiscount() {
        return this.discount;
    }

    public final double getDiscountdec() {
        return this.discountdec;
    }

    public final String getDiscountvalue() {
        return this.discountvalue;
    }

    public final String getDuedate() {
        return this.duedate;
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

    public final String getExtra3() {
        return this.extra3;
    }

    public final String getFolder() {
        return this.folder;
    }

    public final String getInvoicestatus() {
        return this.invoicestatus;
    }

    public final int getIsdeleted() {
        return this.isdeleted;
    }

    public final int getIspaypalpayment() {
        return this.ispaypalpayment;
    }

    public final int getIsrecurring() {
        return this.isrecurring;
    }

    public final String getModificationdate() {
        return this.modificationdate;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final String getNumber() {
        return this.number;
    }

    public final int getOpt() {
        return this.opt;
    }

    public final String getPeople_id() {
        return this.people_id;
    }

    public final String getPk() {
        return this.pk;
    }

    public final String getPono() {
        return this.pono;
    }

    public final String getSectionrange() {
        return this.sectionrange;
    }

    public final String getSelectedcurrency() {
        return this.selectedcurrency;
    }

    public final String getSelectedtemplate() {
        return this.selectedtemplate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final double getSubtotal() {
        return this.subtotal;
    }

    public final String getSyncDate() {
        return this.syncDate;
    }

    public final String getSynid() {
        return this.synid;
    }

    public final String getTaxvalue() {
        return this.taxvalue;
    }

    public final String getTerms() {
        return this.terms;
    }

    public final double getTotal() {
        return this.total;
    }

    public final double getTotalDiscountAmount() {
        return this.totalDiscountAmount;
    }

    public final double getTotalInlineDiscountAmount() {
        return this.totalInlineDiscountAmount;
    }

    public final double getTotalTaxAmount() {
        return this.totalTaxAmount;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUniqueidentifier() {
        return this.uniqueidentifier;
    }

    public final String getUsedtaxinfo_id() {
        return this.usedtaxinfo_id;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setAmmountpaid(double ammountpaid) {
        this.ammountpaid = ammountpaid;
    }

    public final void setAmmuntdue(double ammuntdue) {
        this.ammuntdue = ammuntdue;
    }

    public final void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setCreditheader(String creditheader) {
        this.creditheader = creditheader;
    }

    public final void setCreditnoteid(int creditnoteid) {
        this.creditnoteid = creditnoteid;
    }

    public final void setCredittoimageinfo(String credittoimageinfo) {
        this.credittoimageinfo = credittoimageinfo;
    }

    public final void setCredittoitemline(String credittoitemline) {
        this.credittoitemline = credittoitemline;
    }

    public final void setCredittopayment(String credittopayment) {
        this.credittopayment = credittopayment;
    }

    public final void setCredittopeople(String credittopeople) {
        this.credittopeople = credittopeople;
    }

    public final void setCredittotaskline(String credittotaskline) {
        this.credittotaskline = credittotaskline;
    }

    public final void setCredittousedtax(String credittousedtax) {
        this.credittousedtax = credittousedtax;
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Also changes what getAdjustment returns, since both read discountdec.
     */
    public final void setDiscountdec(double discountdec) {
        this.discountdec = discountdec;
    }

    public final void setDiscountvalue(String discountvalue) {
        this.discountvalue = discountvalue;
    }

    public final void setDuedate(String duedate) {
        this.duedate = duedate;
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

    public final void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public final void setFolder(String folder) {
        this.folder = folder;
    }

    public final void setInvoicestatus(String invoicestatus) {
        this.invoicestatus = invoicestatus;
    }

    public final void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public final void setIspaypalpayment(int ispaypalpayment) {
        this.ispaypalpayment = ispaypalpayment;
    }

    public final void setIsrecurring(int isrecurring) {
        this.isrecurring = isrecurring;
    }

    public final void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setOpt(int opt) {
        this.opt = opt;
    }

    public final void setPeople_id(String people_id) {
        this.people_id = people_id;
    }

    public final void setPk(String pk) {
        this.pk = pk;
    }

    public final void setPono(String pono) {
        this.pono = pono;
    }

    public final void setSectionrange(String sectionrange) {
        this.sectionrange = sectionrange;
    }

    public final void setSelectedcurrency(String selectedcurrency) {
        this.selectedcurrency = selectedcurrency;
    }

    public final void setSelectedtemplate(String selectedtemplate) {
        this.selectedtemplate = selectedtemplate;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public final void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public final void setSynid(String synid) {
        this.synid = synid;
    }

    public final void setTaxvalue(String taxvalue) {
        this.taxvalue = taxvalue;
    }

    public final void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * The new value is also what getAmount reports.
     */
    public final void setTotal(double total) {
        this.total = total;
    }

    public final void setTotalDiscountAmount(double totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public final void setTotalInlineDiscountAmount(double totalInlineDiscountAmount) {
        this.totalInlineDiscountAmount = totalInlineDiscountAmount;
    }

    public final void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Replaces the value that getCreditNoteId returns; the int creditnoteid is unaffected.
     */
    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public final void setUsedtaxinfo_id(String usedtaxinfo_id) {
        this.usedtaxinfo_id = usedtaxinfo_id;
    }

    /**
     * Changes both getUserId and getCreatedBy, which share this field.
     */
    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Any int is stored. No ordering between versions is enforced here.
     */
    public final void setVersion(int version) {
        this.version = version;
    }


    /**
     * Declared after the methods, but Gson binds by annotation, not position, so these fill like
     * the others. With no setters, they stay null outside Gson unless the payload carries the
     * keys.
     */
    @SerializedName("company_id")
    private String companyId;
    /**
     * Read from the key language. Left null when that key is missing.
     */
    @SerializedName("language")
    private String language;
    /**
     * A String, unlike the int created_user_id, so the creator and modifier ids take different
     * types.
     */
    @SerializedName("modified_by")
    private String modifiedBy;
    @SerializedName("project_id")
    private String projectId;

    /**
     * Gson serializes fields, not getters, so none of these aliases adds a key to the JSON output.
     * Each one simply returns an existing field under a different name.
     */
    public double getAdjustment() { return discountdec; }
    public double getAmount() { return total; }
    public String getAttachment() { return credittoimageinfo; }
    public double getBalance() { return ammuntdue; }
    /**
     * The billing, custom-field and signature meanings of extra1, extra2 and extra3 exist only in
     * these three getters, not in the JSON keys.
     */
    public String getBillingAddress() { return extra1; }
    public String getCompanyId() { return companyId; }
    /**
     * Returns the int from created_user_id, so an absent creator shows as 0.
     */
    public int getCreatedBy() { return userId; }
    public String getCreditDate() { return entrydate; }
    /**
     * Returns the uniqueidentifier string, not the int field. For a payload with creditnoteid 7
     * and uniqueidentifier "abc", getCreditnoteid gives 7 while this returns "abc".
     */
    public String getCreditNoteId() { return uniqueidentifier; }
    public String getCreditNumber() { return number; }
    public String getCurrency() { return selectedcurrency; }
    public String getCustomFields() { return extra2; }
    public String getDiscountDetails() { return discountvalue; }
    public String getFooter() { return terms; }
    public String getLanguage() { return language; }
    public String getModifiedBy() { return modifiedBy; }
    public String getModifiedDate() { return modificationdate; }
    /**
     * Returns credittopeople, not people_id. If the payload carries both keys with different
     * values, this getter and getPeople_id disagree.
     */
    public String getPeopleId() { return credittopeople; }
    public String getProjectId() { return projectId; }
    public String getReference() { return pono; }
    /**
     * Returns the value read from sectionrange.
     */
    public String getShippingAddress() { return sectionrange; }
    public String getSignature() { return extra3; }
    /**
     * Same value as getSubtotal. The two getters differ only in capitalization.
     */
    public double getSubTotal() { return subtotal; }
    public String getTaxDetails() { return taxvalue; }
    public String getTemplate() { return selectedtemplate; }
    /**
     * Returns creditheader, the last alias; like the others it has no matching setter of its own.
     */
    public String getTitle() { return creditheader; }
}
