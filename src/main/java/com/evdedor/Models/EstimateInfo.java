/*
 * Holds one estimate record as Gson reads it from JSON and writes it back, with each private field
 * bound to a fixed JSON key by @SerializedName. Gson sets the fields directly by reflection, so
 * the setters serve code that builds or edits a record, and any key missing from the payload
 * leaves its field at 0, 0.0 or null. The first block of getters and setters reads and writes each
 * field under its own name. The one-line getters at the end give other names to the same fields
 * and hold no state of their own. Amounts and totals are doubles, while dates, discounts, tax
 * values and link fields stay raw strings that nothing here parses.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public  class EstimateInfo {


    /**
     * The JSON key is spelled synchid, but ExpenseInfo uses syncid, so one payload shape cannot
     * fill this field in both classes.
     */
    @SerializedName("synchid")
    private String synchid;

    /**
     * The key created_user_id fills userId. Renaming the Java field does not change the JSON key;
     * only the annotation value does.
     */
    @SerializedName("created_user_id")
    private int userId;

    /**
     * Filled from the key estimateId as an int and read through getEstimateid. getEstimateId near
     * the end of the class differs only in letter case and returns the uniqueidentifier string
     * instead, so the two must not be mixed up.
     */
    @SerializedName("estimateId")
    private int estimateid;

    @SerializedName("ent")
    private int ent;

    /**
     * Both getAmmount and getAmount return this value, so setting it changes what both report.
     */
    @SerializedName("amount")
    private double ammount;

    /**
     * The key is spelled amointpaid and must match the payload exactly, while the field and its
     * accessors use ammountpaid. If the payload uses any other spelling, the field stays at 0.0
     * and no error is raised.
     */
    @SerializedName("amointpaid")
    private double ammountpaid;

    /**
     * The discount is kept as text, next to the numeric discountdec and the text discountvalue.
     * Nothing in this class converts between them or checks that they agree.
     */
    @SerializedName("discount")
    private String discount;

    @SerializedName("archivestatus")
    private String archivestatus;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("discountdec")
    private double discountdec;

    @SerializedName("discountvalue")
    private String discountvalue;

    @SerializedName("entrydate")
    private String entrydate;

    @SerializedName("estimateheader")
    private String estimateheader;

    @SerializedName("number")
    private String number;


    /**
     * Read from the key peapole_id as an int. getPeopleId below does not return it; it returns the
     * estimatetopeople string.
     */
    @SerializedName("peapole_id")
    private int peapole_id;

    /**
     * Also returned by getReference, so both getters report this one value.
     */
    @SerializedName("pono")
    private String pono;

    @SerializedName("section_range")
    private String section_range;

    @SerializedName("state")
    private String state;

    @SerializedName("status")
    private String status;

    /**
     * getSubtotal and getSubTotal both return this field.
     */
    @SerializedName("subtotal")
    private double subtotal;

    @SerializedName("taxvalue")
    private String taxvalue;

    @SerializedName("terms")
    private String terms;

    /**
     * Stored exactly as given. The class never derives it from subtotal, discounts or tax, so
     * keeping those values consistent is left to whoever sets them.
     */
    @SerializedName("total")
    private double total;

    @SerializedName("totaldiscountamount")
    private double totalDiscountAmount;

    @SerializedName("totalinlinediscountamount")
    private double totalInlineDiscountAmount;

    /**
     * Also returned by getTaxTotal. The text taxvalue is a separate field and does not feed into
     * it.
     */
    @SerializedName("totaltaxamount")
    private double totalTaxAmount;

    /**
     * Also returned by getEstimateType.
     */
    @SerializedName("type")
    private int type;


    @SerializedName("version")
    private int version;

    @SerializedName("opt")
    private int opt;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("sync_date")
    private String syncDate;

    @SerializedName("pk")
    private String pk;

    /**
     * The key is_delete is read into an int here, while GartaLinInfo keeps the same key as a
     * String. A non-numeric value under this key makes Gson throw and fail the whole read.
     */
    @SerializedName("is_delete")
    private int isdeleted;

    /**
     * Also returned by getLinkedIds, which exposes only this link string and not the payment,
     * people, task or image links.
     */
    @SerializedName("estimatetoitemline")
    private String estimatetoitemline;

    @SerializedName("estimatetopayment")
    private String estimatetopayment;

    /**
     * Also returned by getPeopleId, so that getter yields this string rather than the int
     * peapole_id.
     */
    @SerializedName("estimatetopeople")
    private String estimatetopeople;

    /**
     * Also returned by getCurrency. The currency symbol and the exchange rate live in separate
     * fields declared further down.
     */
    @SerializedName("selectedcurrency")
    private String selectedcurrency;

    @SerializedName("selectedtemplate")
    private String selectedtemplate;

    @SerializedName("notes")
    private String notes;

    @SerializedName("estimatetotaskline")
    private String estimatetotaskline;

    @SerializedName("estimatestatus")
    private String estimatestatus;

    @SerializedName("estimatetoimageinfo")
    private String estimatetoimageinfo;

    /**
     * Also returned by getEstimateId. If the payload lacks this key, that getter returns null even
     * when estimateId was present.
     */
    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    /**
     * extra1, extra2 and extra3 are also exposed as getBillingAddress, getCustomFields and
     * getSignature, so setExtra1 through setExtra3 change what those getters return.
     */
    @SerializedName("extra1")
    private String extra1;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("extra3")
    private String extra3;

    @SerializedName("folder")
    private String folder;

    @SerializedName("usedtaxinfo")
    private String usedtaxinfo;

    /**
     * getShippingAddress returns this same field, so both getters always match.
     */
    @SerializedName("shippingmethod")
    private String shippingmethod;

    /**
     * Kept as text and not added into total or subtotal anywhere in this class.
     */
    @SerializedName("shippingcost")
    private String shippingcost;

    @SerializedName("estimatetousedtax")
    private String estimatetousedtax;

    public String getEstimatetousedtax() {
        return estimatetousedtax;
    }

    public void setEstimatetousedtax(String estimatetousedtax) {
        this.estimatetousedtax = estimatetousedtax;
    }

    public String getUsedtaxinfo() {
        return usedtaxinfo;
    }

    public void setUsedtaxinfo(String usedtaxinfo) {
        this.usedtaxinfo = usedtaxinfo;
    }

    public String getShippingmethod() {
        return shippingmethod;
    }

    public void setShippingmethod(String shippingmethod) {
        this.shippingmethod = shippingmethod;
    }

    public String getShippingcost() {
        return shippingcost;
    }

    public void setShippingcost(String shippingcost) {
        this.shippingcost = shippingcost;
    }


    public double getAmmount() {
        return ammount;
    }

    public void setAmmount(double ammount) {
        this.ammount = ammount;
    }

    public double getAmmountpaid() {
        return ammountpaid;
    }

    public void setAmmountpaid(double ammountpaid) {
        this.ammountpaid = ammountpaid;
    }

    public String getArchivestatus() {
        return archivestatus;
    }

    public void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public double getDiscountdec() {
        return discountdec;
    }

    public void setDiscountdec(double discountdec) {
        this.discountdec = discountdec;
    }

    public String getDiscountvalue() {
        return discountvalue;
    }

    public void setDiscountvalue(String discountvalue) {
        this.discountvalue = discountvalue;
    }

    public int getEnt() {
        return ent;
    }

    public void setEnt(int ent) {
        this.ent = ent;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getEstimateheader() {
        return estimateheader;
    }

    public void setEstimateheader(String estimateheader) {
        this.estimateheader = estimateheader;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    public int getPeapole_id() {
        return peapole_id;
    }

    public void setPeapole_id(int peapole_id) {
        this.peapole_id = peapole_id;
    }

    public String getPono() {
        return pono;
    }

    public void setPono(String pono) {
        this.pono = pono;
    }

    public String getSection_range() {
        return section_range;
    }

    public void setSection_range(String section_range) {
        this.section_range = section_range;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public String getTaxvalue() {
        return taxvalue;
    }

    public void setTaxvalue(String taxvalue) {
        this.taxvalue = taxvalue;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(double totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public double getTotalInlineDiscountAmount() {
        return totalInlineDiscountAmount;
    }

    public void setTotalInlineDiscountAmount(double totalInlineDiscountAmount) {
        this.totalInlineDiscountAmount = totalInlineDiscountAmount;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public String getModificationdate() {
        return modificationdate;
    }

    public void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }


    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }


    public String getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }


    public String getEstimatetoitemline() {
        return estimatetoitemline;
    }

    public void setEstimatetoitemline(String estimatetoitemline) {
        this.estimatetoitemline = estimatetoitemline;
    }

    public String getEstimatetopayment() {
        return estimatetopayment;
    }

    public void setEstimatetopayment(String estimatetopayment) {
        this.estimatetopayment = estimatetopayment;
    }

    public String getEstimatetopeople() {
        return estimatetopeople;
    }

    public void setEstimatetopeople(String estimatetopeople) {
        this.estimatetopeople = estimatetopeople;
    }

    public String getSelectedcurrency() {
        return selectedcurrency;
    }

    public void setSelectedcurrency(String selectedcurrency) {
        this.selectedcurrency = selectedcurrency;
    }

    public String getSelectedtemplate() {
        return selectedtemplate;
    }

    public void setSelectedtemplate(String selectedtemplate) {
        this.selectedtemplate = selectedtemplate;
    }


    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }


    public String getEstimatetotaskline() {
        return estimatetotaskline;
    }

    public void setEstimatetotaskline(String estimatetotaskline) {
        this.estimatetotaskline = estimatetotaskline;
    }


    public String getEstimatestatus() {
        return estimatestatus;
    }

    public void setEstimatestatus(String estimatestatus) {
        this.estimatestatus = estimatestatus;
    }

    public String getEstimatetoimageinfo() {
        return estimatetoimageinfo;
    }

    public void setEstimatetoimageinfo(String estimatetoimageinfo) {
        this.estimatetoimageinfo = estimatetoimageinfo;
    }


    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }


    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }


    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getSynchid() {
        return synchid;
    }

    public void setSynchid(String synchid) {
        this.synchid = synchid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEstimateid() {
        return estimateid;
    }

    public void setEstimateid(int estimateid) {
        this.estimateid = estimateid;
    }


    /**
     * These five keys are declared after the accessors, which does not change how Gson maps them.
     * Only exchangeRate has a setter here; companyId, currencySymbol, expiryDate and language can
     * only be read through this class.
     */
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("exchange_rate")
    private String exchangeRate;
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("language")
    private String language;

    /**
     * From here down, the getters are alternate names over fields declared above and add no
     * storage. For example, getAmount returns the same ammount as getAmmount, so changing a field
     * changes every getter that reads it.
     */
    public double getAmount() { return ammount; }
    /**
     * Returns extra1, the same value as getExtra1.
     */
    public String getBillingAddress() { return extra1; }
    public String getCompanyId() { return companyId; }
    public String getCurrency() { return selectedcurrency; }
    public String getCurrencySymbol() { return currencySymbol; }
    public String getCustomFields() { return extra2; }
    /**
     * Returns entrydate, not createdDate; the two dates are separate keys.
     */
    public String getEstimateDate() { return entrydate; }
    /**
     * Returns the uniqueidentifier string, not the int estimateid behind getEstimateid.
     */
    public String getEstimateId() { return uniqueidentifier; }
    public String getEstimateNumber() { return number; }
    public int getEstimateType() { return type; }
    public String getExchangeRate() { return exchangeRate; }
    public void setExchangeRate(String value) { this.exchangeRate = value; }
    public String getExpiryDate() { return expiryDate; }
    public String getLanguage() { return language; }
    /**
     * Returns estimatetoitemline only.
     */
    public String getLinkedIds() { return estimatetoitemline; }
    public String getPeopleId() { return estimatetopeople; }
    public String getReference() { return pono; }
    /**
     * Returns shippingmethod, the same value as getShippingmethod; shippingcost is not part of it.
     */
    public String getShippingAddress() { return shippingmethod; }
    public String getSignature() { return extra3; }
    public double getSubTotal() { return subtotal; }
    /**
     * Returns totalTaxAmount, the same value as getTotalTaxAmount.
     */
    public double getTaxTotal() { return totalTaxAmount; }
    public String getTemplate() { return selectedtemplate; }
    /**
     * Returns estimateheader, the same value as getEstimateheader.
     */
    public String getTitle() { return estimateheader; }
}
