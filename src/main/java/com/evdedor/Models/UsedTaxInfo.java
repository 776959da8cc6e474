/*
 * Holds one record that Gson fills from JSON through the @SerializedName keys, with a plain getter
 * and setter for each annotated field. At the end, alias getters return the same fields under
 * other names, and some names map onto the same field. The amounts are boxed Double values, so
 * they can be null, while the int fields fall back to 0. Nothing here computes, validates or
 * copies values.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public final class UsedTaxInfo {

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("extra1")
    private String extra1;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("extra3")
    private String extra3;

    @SerializedName("pk")
    private String pk;

    @SerializedName("guid")
    private String guid;

    /**
     * Mapped from is_delete; a missing key leaves 0.
     */
    @SerializedName("is_delete")
    private int isdeleted;

    @SerializedName("modificationdate")
    private String modificationdate;

    /**
     * Filled from the name key; getNames and getName both return this field.
     */
    @SerializedName("name")
    private String names;

    /**
     * Unlike the int fields, this Double and the two totals below are null when the key is absent
     * or null. Assigning any of them to a primitive double then unboxes and throws
     * NullPointerException, so check for null first.
     */
    @SerializedName("rate")
    private Double rate;

    @SerializedName("sync_date")
    private String syncDate;

    @SerializedName("taxtype")
    private String taxtype;

    @SerializedName("totalontaxamount")
    private Double totalOnTaxAmount;

    @SerializedName("totaltaxamount")
    private Double totalTaxAmount;

    @SerializedName("type")
    private String type;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    @SerializedName("usedtaxtocompany")
    private String usedtaxtocompany;

    @SerializedName("usedtaxtocreditnote")
    private String usedtaxtocreditnote;

    @SerializedName("usedtaxtoestimate")
    private String usedtaxtoestimate;

    @SerializedName("usedtaxtoexpense")
    private String usedtaxtoexpense;

    @SerializedName("usedtaxtoinvoice")
    private String usedtaxtoinvoice;

    @SerializedName("usedtaxtotax")
    private String usedtaxtotax;

    @SerializedName("created_user_id")
    private int userId;

    /**
     * Declared int, so Gson accepts a JSON number or a numeric string such as "1" but throws
     * JsonSyntaxException on other text; a missing key leaves 0.
     */
    @SerializedName("archivestatus")
    private int archivestatus;

    public final String getCreatedDate() {
        return this.createdDate;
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

    public final String getGuid() {
        return this.guid;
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

    public final String getPk() {
        return this.pk;
    }


    public final Double getRate() {
        return this.rate;
    }

    public final String getSyncDate() {
        return this.syncDate;
    }

    public final String getTaxtype() {
        return this.taxtype;
    }

    public final Double getTotalOnTaxAmount() {
        return this.totalOnTaxAmount;
    }

    public final Double getTotalTaxAmount() {
        return this.totalTaxAmount;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUniqueidentifier() {
        return this.uniqueidentifier;
    }

    public final String getUsedtaxtocompany() {
        return this.usedtaxtocompany;
    }

    public final String getUsedtaxtocreditnote() {
        return this.usedtaxtocreditnote;
    }

    public final String getUsedtaxtoestimate() {
        return this.usedtaxtoestimate;
    }

    public final String getUsedtaxtoexpense() {
        return this.usedtaxtoexpense;
    }

    public final String getUsedtaxtoinvoice() {
        return this.usedtaxtoinvoice;
    }

    public final String getUsedtaxtotax() {
        return this.usedtaxtotax;
    }

    public final int getUserId() {
        return this.userId;
    }


    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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


    public final void setGuid(String guid) {
        this.guid = guid;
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


    public final void setPk(String pk) {
        this.pk = pk;
    }

    public final void setRate(Double rate) {
        this.rate = rate;
    }


    public final void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }


    public final void setTaxtype(String taxtype) {
        this.taxtype = taxtype;
    }

    public final void setTotalOnTaxAmount(Double totalOnTaxAmount) {
        this.totalOnTaxAmount = totalOnTaxAmount;
    }


    public final void setTotalTaxAmount(Double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }


    public final void setType(String type) {
        this.type = type;
    }


    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }


    public final void setUsedtaxtocompany(String usedtaxtocompany) {
        this.usedtaxtocompany = usedtaxtocompany;
    }


    public final void setUsedtaxtocreditnote(String usedtaxtocreditnote) {
        this.usedtaxtocreditnote = usedtaxtocreditnote;
    }


    public final void setUsedtaxtoestimate(String usedtaxtoestimate) {
        this.usedtaxtoestimate = usedtaxtoestimate;
    }


    public final void setUsedtaxtoexpense(String usedtaxtoexpense) {
        this.usedtaxtoexpense = usedtaxtoexpense;
    }


    public final void setUsedtaxtoinvoice(String usedtaxtoinvoice) {
        this.usedtaxtoinvoice = usedtaxtoinvoice;
    }


    public final void setUsedtaxtotax(String usedtaxtotax) {
        this.usedtaxtotax = usedtaxtotax;
    }


    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Has no setter, so only deserialization or reflection fills it; when the tax_number key is
     * missing it stays null.
     */
    @SerializedName("tax_number")
    private String taxNumber;

    /**
     * getAmount returns the boxed totalTaxAmount as is, so it may return null rather than 0.
     */
    public Double getAmount() { return totalTaxAmount; }
    public String getCompanyId() { return usedtaxtocompany; }
    /**
     * getCompound and getTaxType both read taxtype, so the two always return the same value.
     */
    public String getCompound() { return taxtype; }
    public String getDescription() { return extra1; }
    public String getInclusive() { return type; }
    public String getItemLineId() { return extra2; }
    public String getName() { return names; }
    /**
     * Only usedtaxtoinvoice feeds getParentId; the credit note, estimate and expense fields have
     * no alias. getParentType reads extra3 separately, so nothing ties the two together.
     */
    public String getParentId() { return usedtaxtoinvoice; }
    public String getParentType() { return extra3; }
    /**
     * Sort order is the guid string returned as text; if compared as text, "10" sorts before "9".
     */
    public String getSortOrder() { return guid; }
    /**
     * Status reads archivestatus, not isdeleted.
     */
    public int getStatus() { return archivestatus; }
    public String getTaxId() { return usedtaxtotax; }
    public String getTaxNumber() { return taxNumber; }
    public String getTaxType() { return taxtype; }
    /**
     * The used tax id is uniqueidentifier, separate from both pk and guid.
     */
    public String getUsedTaxId() { return uniqueidentifier; }
}
