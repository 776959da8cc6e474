/*
 * Holds one expense record for Gson to read from JSON and write back, each private field tied to
 * its JSON key by @SerializedName. Gson assigns the fields directly, so a key missing from the
 * payload leaves its number at 0 or 0.0 and its string at null, and the setters serve code that
 * builds or edits a record. The first part's getters and setters use the field names. The one-line
 * getters at the end give other names to the same fields and keep no state of their own. Amounts
 * are doubles, dates and link fields stay raw strings, and nothing here computes one value from
 * another.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public class ExpenseInfo {

    /**
     * The key is syncid, unlike synchid in EstimateInfo, so the same JSON shape cannot fill both
     * classes.
     */
    @SerializedName("syncid")
    private String syncid;

    /**
     * Filled from created_user_id and returned by both getUserId and getCreatedBy.
     */
    @SerializedName("created_user_id")
    private int userId;

    /**
     * Returned by getExpensecost and getAmount. totalamount is a separate field read by getTotal,
     * and nothing ties the two together.
     */
    @SerializedName("expensecost")
    private double expensecost;


    @SerializedName("discount")
    private String discount;

    @SerializedName("archivestatus")
    private String archivestatus;

    /**
     * Kept as a String and returned by both getCategory_id and getCategoryId.
     */
    @SerializedName("category_id")
    private String category_id;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("date")
    private String date;

    @SerializedName("ent")
    private int ent;

    /**
     * Also returned by getDescription. The free-text notes are in expensenotes, which getNotes
     * returns.
     */
    @SerializedName("category")
    private String category;

    @SerializedName("expensenotes")
    private String expensenotes;

    @SerializedName("expensenumber")
    private String expensenumber;

    @SerializedName("expensestatus")
    private String expensestatus;


    /**
     * This id is a separate key from expensetoimageinfo; getReceipt returns the latter, not this
     * field.
     */
    @SerializedName("imageInfo_id")
    private String imageInfo_id;

    @SerializedName("invoiceInfo_id")
    private String invoiceInfo_id;

    /**
     * Read as an int. A non-numeric value under is_delete makes Gson throw and fail the whole
     * read.
     */
    @SerializedName("is_delete")
    private int isdeleted;

    /**
     * Also returned by getBillable, so both names report this single int.
     */
    @SerializedName("isrecurring")
    private int isrecurring;

    @SerializedName("itemlineInfo_id")
    private String itemlineInfo_id;

    @SerializedName("paymenttype")
    private String paymenttype;

    /**
     * Kept as a String here, whereas EstimateInfo reads peapole_id as an int. getPeopleId returns
     * this field, and getMerchant returns expensetopeople.
     */
    @SerializedName("people_id")
    private String people_id;

    @SerializedName("project_id")
    private String project_id;

    /**
     * Also returned by getDueDate.
     */
    @SerializedName("recurringenddate")
    private String recurringenddate;

    /**
     * The JSON key is recurringintervalday, while the field and accessors say
     * recurringintervalinday. Only the annotation value decides which payload key fills it. The
     * interval text is a separate key.
     */
    @SerializedName("recurringintervalday")
    private int recurringintervalinday;

    @SerializedName("recurringintervalinstring")
    private String recurringintervalinstring;


    /**
     * Separate from expensetousedtax. getTax returns that field, not this one.
     */
    @SerializedName("usedtax_id")
    private String usedtax_id;

    @SerializedName("selectedcurrency")
    private String selectedcurrency;

    @SerializedName("status")
    private String status;

    /**
     * Returned by getTotalamount and getTotal.
     */
    @SerializedName("totalamount")
    private double totalamount;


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


    @SerializedName("expensetoitemline")
    private String expensetoitemline;

    @SerializedName("expensetopeople")
    private String expensetopeople;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    /**
     * Also returned by getReference.
     */
    @SerializedName("expensetoinvoice")
    private String expensetoinvoice;

    @SerializedName("expensetoimageinfo")
    private String expensetoimageinfo;

    @SerializedName("expensetousedtax")
    private String expensetousedtax;

    @SerializedName("expensetorecurringexpense")
    private String  expensetorecurringexpense;

    @SerializedName("totaldiscountamount")
    private double totalDiscountAmount;

    @SerializedName("totalinlinediscountamount")
    private double totalInlineDiscountAmount;

    /**
     * Also returned by getTaxAmount.
     */
    @SerializedName("totaltaxamount")
    private double totalTaxAmount;


    public double getExpensecost() {
        return expensecost;
    }

    public void setExpensecost(double expensecost) {
        this.expensecost = expensecost;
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


    public String getExpensetorecurringexpense() {
        return expensetorecurringexpense;
    }

    public void setExpensetorecurringexpense(String expensetorecurringexpense) {
        this.expensetorecurringexpense = expensetorecurringexpense;
    }

    public String getExpensetousedtax() {
        return expensetousedtax;
    }

    public void setExpensetousedtax(String expensetousedtax) {
        this.expensetousedtax = expensetousedtax;
    }

    public String getExpensetoimageinfo() {
        return expensetoimageinfo;
    }

    public void setExpensetoimageinfo(String expensetoimageinfo) {
        this.expensetoimageinfo = expensetoimageinfo;
    }


    public String getExpensetoinvoice() {
        return expensetoinvoice;
    }

    public void setExpensetoinvoice(String expensetoinvoice) {
        this.expensetoinvoice = expensetoinvoice;
    }



    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }



    public String getExpensetopeople() {
        return expensetopeople;
    }

    public void setExpensetopeople(String expensetopeople) {
        this.expensetopeople = expensetopeople;
    }

    public String getExpensetoitemline() {
        return expensetoitemline;
    }

    public void setExpensetoitemline(String expensetoitemline) {
        this.expensetoitemline = expensetoitemline;
    }



    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }


    public String getModificationdate() {
        return modificationdate;
    }

    public void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }


    public double getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSelectedcurrency() {
        return selectedcurrency;
    }

    public void setSelectedcurrency(String selectedcurrency) {
        this.selectedcurrency = selectedcurrency;
    }

    public String getUsedtax_id() {
        return usedtax_id;
    }

    public void setUsedtax_id(String usedtax_id) {
        this.usedtax_id = usedtax_id;
    }


    public String getRecurringintervalinstring() {
        return recurringintervalinstring;
    }

    public void setRecurringintervalinstring(String recurringintervalinstring) {
        this.recurringintervalinstring = recurringintervalinstring;
    }

    public int getRecurringintervalinday() {
        return recurringintervalinday;
    }

    public void setRecurringintervalinday(int recurringintervalinday) {
        this.recurringintervalinday = recurringintervalinday;
    }


    public String getRecurringenddate() {
        return recurringenddate;
    }

    public void setRecurringenddate(String recurringenddate) {
        this.recurringenddate = recurringenddate;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getPeople_id() {
        return people_id;
    }

    public void setPeople_id(String people_id) {
        this.people_id = people_id;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public String getItemlineInfo_id() {
        return itemlineInfo_id;
    }

    public void setItemlineInfo_id(String itemlineInfo_id) {
        this.itemlineInfo_id = itemlineInfo_id;
    }

    public int getIsrecurring() {
        return isrecurring;
    }

    public void setIsrecurring(int isrecurring) {
        this.isrecurring = isrecurring;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getInvoiceInfo_id() {
        return invoiceInfo_id;
    }

    public void setInvoiceInfo_id(String invoiceInfo_id) {
        this.invoiceInfo_id = invoiceInfo_id;
    }


    public String getImageInfo_id() {
        return imageInfo_id;
    }

    public void setImageInfo_id(String imageInfo_id) {
        this.imageInfo_id = imageInfo_id;
    }






    public String getExpensestatus() {
        return expensestatus;
    }

    public void setExpensestatus(String expensestatus) {
        this.expensestatus = expensestatus;
    }


    public String getExpensenumber() {
        return expensenumber;
    }

    public void setExpensenumber(String expensenumber) {
        this.expensenumber = expensenumber;
    }

    public String getExpensenotes() {
        return expensenotes;
    }

    public void setExpensenotes(String expensenotes) {
        this.expensenotes = expensenotes;
    }


    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getEnt() {
        return ent;
    }

    public void setEnt(int ent) {
        this.ent = ent;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getArchivestatus() {
        return archivestatus;
    }

    public void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }



    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }


     public String getSyncid() {
        return syncid;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    /**
     * These two keys are declared after the methods, which does not affect Gson's mapping. Neither
     * has a setter in this class, so code using this class can only read them.
     */
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("language")
    private String language;

    /**
     * From here down, each getter returns a field declared above and adds no storage. For example,
     * getAmount and getExpensecost both read expensecost, so one change shows through both.
     */
    public double getAmount() { return expensecost; }
    /**
     * Returns the isrecurring int, so it reports whatever that key carries rather than a separate
     * value.
     */
    public int getBillable() { return isrecurring; }
    public String getCategoryId() { return category_id; }
    public String getCompanyId() { return companyId; }
    public int getCreatedBy() { return userId; }
    public String getCurrency() { return selectedcurrency; }
    /**
     * Returns category, not expensenotes.
     */
    public String getDescription() { return category; }
    /**
     * Returns recurringenddate, the same value as getRecurringenddate.
     */
    public String getDueDate() { return recurringenddate; }
    public String getExpenseDate() { return date; }
    /**
     * Returns the uniqueidentifier string, the same value as getUniqueidentifier.
     */
    public String getExpenseId() { return uniqueidentifier; }
    public String getExpenseNumber() { return expensenumber; }
    public String getLanguage() { return language; }
    /**
     * Returns the expensetopeople string, which is a different key from people_id behind
     * getPeopleId.
     */
    public String getMerchant() { return expensetopeople; }
    /**
     * Returns modificationdate, not syncDate.
     */
    public String getModifiedDate() { return modificationdate; }
    public String getNotes() { return expensenotes; }
    public String getPaymentMethod() { return paymenttype; }
    public String getPeopleId() { return people_id; }
    public String getProjectId() { return project_id; }
    /**
     * Returns expensetoimageinfo, not imageInfo_id.
     */
    public String getReceipt() { return expensetoimageinfo; }
    public String getReference() { return expensetoinvoice; }
    /**
     * Returns expensetousedtax, not usedtax_id.
     */
    public String getTax() { return expensetousedtax; }
    public double getTaxAmount() { return totalTaxAmount; }
    /**
     * Returns totalamount, which is independent of the expensecost returned by getAmount.
     */
    public double getTotal() { return totalamount; }
}
