/*
 * Carries one invoice record as exchanged in JSON. Gson fills each private field from its
 * annotated key, and plain getters and setters expose the fields one to one. Money amounts such as
 * total, subtotal, paid and due are kept as strings that callers must parse. The three summed
 * totals are doubles, and flags and counters are ints. A block of getters at the end gives second
 * names to many of the same fields, so two getters can return one value and one setter feeds both.
 * That block also maps a few extra keys, which have only getters except the exchange rate.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public class InvoiceInfo {

    /**
     * created_user_id lands in userId. Like every int and double field here, an absent key leaves
     * the Java default of 0 or 0.0.
     */
    @SerializedName("created_user_id")
    private int userId;

    @SerializedName("archivestatus")
    private String archivestatus;

    /**
     * invoicestatus, status and state are three separate keys stored in three fields, so setting
     * one leaves the others unchanged.
     */
    @SerializedName("invoicestatus")
    private String invoicestatus;

    /**
     * total and the other money fields hold strings exactly as sent, so a value like "12.50" must
     * be parsed before any arithmetic. An absent key leaves null.
     */
    @SerializedName("total")
    private String total;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("notes")
    private String notes;

    @SerializedName("version")
    private int version;

    @SerializedName("paymenttypes")
    private String paymenttypes;

    @SerializedName("discountvalue")
    private String discountvalue;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("ispaypalpayment")
    private int ispaypalpayment;

    /**
     * Link fields such as this one, the other invoiceto… keys and expensetoinvoice hold their
     * values as strings exactly as sent. The class never resolves them.
     */
    @SerializedName("invoicetotaskline")
    private String invoicetotaskline;

    /**
     * The key pono is stored in phno. getPhno and getPoNumber both return it, and setPhno is the
     * only setter for it.
     */
    @SerializedName("pono")
    private String phno;

    @SerializedName("type")
    private String type;

    @SerializedName("invoicetorecurringexpense")
    private String invoicetorecurringexpense;

    @SerializedName("discountdec")
    private String discountdec;

    @SerializedName("invoicetousedtax")
    private String invoicetousedtax;

    /**
     * recurringdate, recurringenddate, recurringintervalinday and recurringintervalinstring are
     * all strings taken as sent, and the class does no date or interval parsing.
     */
    @SerializedName("recurringdate")
    private String recurringdate;

    @SerializedName("opt")
    private int opt;

    @SerializedName("sync_date")
    private String syncDate;

    @SerializedName("taxvalue")
    private String taxvalue;

    @SerializedName("shippingcost")
    private String shippingcost;

    @SerializedName("selectedcurrency")
    private String selectedcurrency;

    @SerializedName("invoicetopayment")
    private String invoicetopayment;

    @SerializedName("subtotal")
    private String subtotal;

    @SerializedName("expensetoinvoice")
    private String expensetoinvoice;

    /**
     * invoiceid is an int from the invoiceid key and is distinct from uniqueidentifier.
     * getInvoiceid returns this int, while getInvoiceId, which differs only in case, returns the
     * uniqueidentifier string.
     */
    @SerializedName("invoiceid")
    private int invoiceid;

    @SerializedName("isrecurring")
    private int isrecurring;

    @SerializedName("duedate")
    private String duedate;

    @SerializedName("pk")
    private String pk;

    @SerializedName("recurringintervalinday")
    private String recurringintervalinday;

    /**
     * is_delete lands in isdeleted as an int. A non-numeric value in the JSON makes Gson throw
     * JsonSyntaxException here, as for the other int fields.
     */
    @SerializedName("is_delete")
    private int isdeleted;

    @SerializedName("state")
    private String state;

    @SerializedName("number")
    private String number;

    @SerializedName("dc_id")
    private String dc_id;

    @SerializedName("shippingmethod")
    private String shippingmethod;

    @SerializedName("invoicetoimageinfo")
    private String invoicetoimageinfo;

    @SerializedName("ammountpaid")
    private String ammountpaid;

    @SerializedName("selectedtemplate")
    private String selectedtemplate;

    @SerializedName("invoicetorecurringinvoice")
    private String invoicetorecurringinvoice;

    /**
     * The three summed amounts are doubles, unlike the string amounts elsewhere. A JSON number
     * fills them directly, and an absent key leaves 0.0.
     */
    @SerializedName("totaldiscountamount")
    private double totalDiscountAmount;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    @SerializedName("folder")
    private String folder;

    @SerializedName("totalinlinediscountamount")
    private double totalInlineDiscountAmount;

    @SerializedName("invoicetopeople")
    private String invoicetopeople;

    @SerializedName("synchid")
    private String synchid;

    @SerializedName("invoicetoexpense")
    private String invoicetoexpense;

    @SerializedName("totaltaxamount")
    private double totalTaxAmount;

    @SerializedName("status")
    private String status;

    /**
     * syncid and synchid are two keys in two fields, so getSyncid and getSynchid can return
     * different values.
     */
    @SerializedName("syncid")
    private String syncid;

    @SerializedName("ent")
    private int ent;

    @SerializedName("invoicetoitemline")
    private String invoicetoitemline;

    @SerializedName("discount")
    private String discount;

    @SerializedName("invoiceheader")
    private String invoiceheader;

    @SerializedName("entrydate")
    private String entrydate;

    /**
     * extra1, extra2 and extra3 are reused by the getters at the end as getBillingAddress,
     * getCustomFields and getSignature. setExtra1 to setExtra3 therefore also change those
     * results.
     */
    @SerializedName("extra2")
    private String extra2;

    @SerializedName("extra3")
    private String extra3;

    @SerializedName("extra1")
    private String extra1;

    /**
     * The key ammountdue is stored in ammuntdue, and both getAmmuntdue and getBalance read it.
     */
    @SerializedName("ammountdue")
    private String ammuntdue;

    @SerializedName("recurringenddate")
    private String recurringenddate;

    /**
     * terms is separate from paymenttypes: getTerms returns this field, while getPaymentTerms
     * returns paymenttypes.
     */
    @SerializedName("terms")
    private String terms;

    @SerializedName("recurringintervalinstring")
    private String recurringintervalinstring;

    public String getDiscountvalue() {
        return discountvalue;
    }

    public String getTaxvalue() {
        return taxvalue;
    }

    public String getShippingcost() {
        return shippingcost;
    }

    public String getDc_id() {
        return dc_id;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getTotal() {
        return total;
    }

    public String getAmmountpaid() {
        return ammountpaid;
    }

    public String getAmmuntdue() {
        return ammuntdue;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public String getInvoiceheader() {
        return invoiceheader;
    }

    public String getNumber() {
        return number;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountdec() {
        return discountdec;
    }

    public String getTerms() {
        return terms;
    }

    public String getSyncid() {
        return syncid;
    }

    public String getNotes() {
        return notes;
    }

    public String getShippingmethod() {
        return shippingmethod;
    }

    public String getPhno() {
        return phno;
    }

    public double getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public double getTotalInlineDiscountAmount() {
        return totalInlineDiscountAmount;
    }

    public String getDuedate() {
        return duedate;
    }

    public String getRecurringdate() {
        return recurringdate;
    }

    public String getRecurringenddate() {
        return recurringenddate;
    }

    public String getRecurringintervalinday() {
        return recurringintervalinday;
    }

    public String getRecurringintervalinstring() {
        return recurringintervalinstring;
    }

    public int getIsrecurring() {
        return isrecurring;
    }

    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public int getUserId() {
        return userId;
    }

    public String getState() {
        return state;
    }

    public String getSynchid() {
        return synchid;
    }

    public String getStatus() {
        return status;
    }

    public String getInvoicestatus() {
        return invoicestatus;
    }

    public String getArchivestatus() {
        return archivestatus;
    }

    public String getType() {
        return type;
    }

    public String getSelectedcurrency() {
        return selectedcurrency;
    }

    public String getFolder() {
        return folder;
    }

    public String getSelectedtemplate() {
        return selectedtemplate;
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

    public int getInvoiceid() {
        return invoiceid;
    }

    public String getPaymenttypes() {
        return paymenttypes;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public int getEnt() {
        return ent;
    }

    public int getVersion() {
        return version;
    }

    public int getOpt() {
        return opt;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public String getModificationdate() {
        return modificationdate;
    }

    public String getCreatedDate () {
        return createdDate;
    }

    public String getPk() {
        return pk;
    }

    public int getIspaypalpayment() {
        return ispaypalpayment;
    }

    public String getExpensetoinvoice() {
        return expensetoinvoice;
    }

    public String getInvoicetoexpense() {
        return invoicetoexpense;
    }

    public String getInvoicetoimageinfo() {
        return invoicetoimageinfo;
    }

    public String getInvoicetoitemline() {
        return invoicetoitemline;
    }

    public String getInvoicetopayment() {
        return invoicetopayment;
    }

    public String getInvoicetopeople() {
        return invoicetopeople;
    }

    public String getInvoicetorecurringexpense() {
        return invoicetorecurringexpense;
    }

    public String getInvoicetorecurringinvoice() {
        return invoicetorecurringinvoice;
    }

    public String getInvoicetotaskline() {
        return invoicetotaskline;
    }

    public String getInvoicetousedtax() {
        return invoicetousedtax;
    }

    public void setDiscountvalue(String discountvalue) {
        this.discountvalue = discountvalue;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountdec(String discountdec) {
        this.discountdec = discountdec;
    }

    public void setTaxvalue(String taxvalue) {
        this.taxvalue = taxvalue;
    }

    public void setShippingcost(String shippingcost) {
        this.shippingcost = shippingcost;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setDc_id(String dc_id) {
        this.dc_id = dc_id;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public void setIspaypalpayment(int ispaypalpayment) {
        this.ispaypalpayment = ispaypalpayment;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setAmmountpaid(String ammountpaid) {
        this.ammountpaid = ammountpaid;
    }

    public void setAmmuntdue(String ammuntdue) {
        this.ammuntdue = ammuntdue;
    }

    public void setShippingmethod(String shippingmethod) {
        this.shippingmethod = shippingmethod;
    }

    public void setPhno(String phno) {
        this.phno = phno;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSelectedcurrency(String selectedcurrency) {
        this.selectedcurrency = selectedcurrency;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setInvoiceid(int invoiceid) {
        this.invoiceid = invoiceid;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public void setInvoiceheader(String invoiceheader) {
        this.invoiceheader = invoiceheader;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTotalDiscountAmount(double totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setTotalInlineDiscountAmount(double totalInlineDiscountAmount) {
        this.totalInlineDiscountAmount = totalInlineDiscountAmount;
    }

    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public void setSynchid(String synchid) {
        this.synchid = synchid;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public void setInvoicestatus(String invoicestatus) {
        this.invoicestatus = invoicestatus;
    }

    public void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }

    public void setSelectedtemplate(String selectedtemplate) {
        this.selectedtemplate = selectedtemplate;
    }

    public void setRecurringdate(String recurringdate) {
        this.recurringdate = recurringdate;
    }

    public void setRecurringenddate(String recurringenddate) {
        this.recurringenddate = recurringenddate;
    }

    public void setRecurringintervalinday(String recurringintervalinday) {
        this.recurringintervalinday = recurringintervalinday;
    }

    public void setRecurringintervalinstring(String recurringintervalinstring) {
        this.recurringintervalinstring = recurringintervalinstring;
    }

    public void setIsrecurring(int isrecurring) {
        this.isrecurring = isrecurring;
    }

    public void setEnt(int ent) {
        this.ent = ent;
    }

    public void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setInvoicetopeople(String invoicetopeople) {
        this.invoicetopeople = invoicetopeople;
    }

    public void setPaymenttypes(String paymenttypes) {
        this.paymenttypes = paymenttypes;
    }

    public void setInvoicetopayment(String invoicetopayment) {
        this.invoicetopayment = invoicetopayment;
    }

    public void setExpensetoinvoice(String expensetoinvoice) {
        this.expensetoinvoice = expensetoinvoice;
    }

    public void setInvoicetoexpense(String invoicetoexpense) {
        this.invoicetoexpense = invoicetoexpense;
    }

    public void setInvoicetoitemline(String invoicetoitemline) {
        this.invoicetoitemline = invoicetoitemline;
    }

    public void setInvoicetousedtax(String invoicetousedtax) {
        this.invoicetousedtax = invoicetousedtax;
    }

    public void setInvoicetorecurringexpense(String invoicetorecurringexpense) {
        this.invoicetorecurringexpense = invoicetorecurringexpense;
    }

    public void setInvoicetorecurringinvoice(String invoicetorecurringinvoice) {
        this.invoicetorecurringinvoice = invoicetorecurringinvoice;
    }

    public void setInvoicetoimageinfo(String invoicetoimageinfo) {
        this.invoicetoimageinfo = invoicetoimageinfo;
    }

    public void setInvoicetotaskline(String invoicetotaskline) {
        this.invoicetotaskline = invoicetotaskline;
    }

    /**
     * These six keys have getters only, except exchange_rate, which also has setExchangeRate. In
     * the shown code the other five get values only from deserialization.
     */
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("exchange_rate")
    private String exchangeRate;
    @SerializedName("language")
    private String language;
    @SerializedName("late_fee")
    private String lateFee;
    @SerializedName("project_id")
    private String projectId;

    /**
     * getAmount returns total, the same string as getTotal. The getters below likewise share
     * fields with the earlier accessors, so each such pair always returns the same value.
     */
    public String getAmount() { return total; }
    public String getBalance() { return ammuntdue; }
    /**
     * Reads extra1, so setExtra1 changes what this returns, and getExtra1 returns the same value.
     */
    public String getBillingAddress() { return extra1; }
    public String getCompanyId() { return companyId; }
    public String getCurrency() { return selectedcurrency; }
    public String getCurrencySymbol() { return currencySymbol; }
    public String getCustomFields() { return extra2; }
    public String getDueDate() { return duedate; }
    public String getExchangeRate() { return exchangeRate; }
    /**
     * The only setter in this block, and getExchangeRate reads back what it stores.
     */
    public void setExchangeRate(String value) { this.exchangeRate = value; }
    public String getInvoiceDate() { return entrydate; }
    /**
     * Returns the uniqueidentifier string, not the int invoiceid that getInvoiceid returns.
     */
    public String getInvoiceId() { return uniqueidentifier; }
    public String getInvoiceNumber() { return number; }
    public String getInvoiceType() { return type; }
    public String getLanguage() { return language; }
    public String getLateFee() { return lateFee; }
    public String getModifiedDate() { return modificationdate; }
    public String getPaidAmount() { return ammountpaid; }
    /**
     * Reads paymenttypes, so it matches getPaymenttypes and not getTerms.
     */
    public String getPaymentTerms() { return paymenttypes; }
    /**
     * Returns the invoicetopeople value as stored, the same as getInvoicetopeople.
     */
    public String getPeopleId() { return invoicetopeople; }
    public String getPoNumber() { return phno; }
    public String getProjectId() { return projectId; }
    /**
     * Returns the isrecurring int unchanged. No mapping to a boolean is done here, so callers
     * compare the number themselves.
     */
    public int getRecurring() { return isrecurring; }
    /**
     * Reads recurringintervalinstring, while the day count stays separately in
     * recurringintervalinday.
     */
    public String getRecurringType() { return recurringintervalinstring; }
    /**
     * Reads folder, the same value as getFolder.
     */
    public String getReference() { return folder; }
    public String getShipping() { return shippingcost; }
    /**
     * Reads shippingmethod, the same value getShippingmethod returns, so setShippingmethod changes
     * both.
     */
    public String getShippingAddress() { return shippingmethod; }
    /**
     * Reads extra3, so setExtra3 changes what this returns.
     */
    public String getSignature() { return extra3; }
    public String getSubTotal() { return subtotal; }
    public String getTemplate() { return selectedtemplate; }
    /**
     * Reads invoiceheader, the same value as getInvoiceheader.
     */
    public String getTitle() { return invoiceheader; }
}
