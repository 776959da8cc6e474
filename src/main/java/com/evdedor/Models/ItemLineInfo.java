/*
 * Holds one item line as a flat record that Gson fills from JSON and writes back, each field bound
 * to its wire key by @SerializedName rather than by its Java name. No field has an initializer, so
 * a key missing from the JSON leaves reference fields null and int fields 0. Quantity, unit cost
 * and totals arrive as Strings, and only the two discount-related amounts are Double, so callers
 * parse the rest themselves. A second set of getters at the end reads the same fields under other
 * names, so both sets always agree.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public class ItemLineInfo {

    @SerializedName("ent")
    private int ent;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    @SerializedName("itemlinetocreditnote")
    private String itemlinetocreditnote;

    @SerializedName("itemlinetotax")
    private String itemlinetotax;

    /**
     * Kept as text, not a number, so a value like "2.5" passes through unchanged and a caller must
     * parse it and handle null.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("sync_date")
    private String syncDate;

    @SerializedName("modificationdate")
    private String modificationdate;

    @SerializedName("itemlinetoestimate")
    private String itemlinetoestimate;

    @SerializedName("itemlinetoexpense")
    private String itemlinetoexpense;

    @SerializedName("itemlinetoimageinfo")
    private String itemlinetoimageinfo;

    @SerializedName("itemlinetype")
    private String itemlinetype;

    /**
     * Boxed Double, so it is null when the key is absent; assigning it to a double without a null
     * check throws NullPointerException.
     */
    @SerializedName("inlinediscountamount")
    private Double inlineDiscountAmount;

    @SerializedName("pk")
    private String pk;

    @SerializedName("discountvalue")
    private String discountvalue;

    @SerializedName("extra4")
    private String extra4;

    @SerializedName("ispercentage")
    private int ispercentage;

    @SerializedName("itemlinetoinvoice")
    private String itemlinetoinvoice;

    /**
     * Follows the same null rule as inlineDiscountAmount: an absent key gives null, and unboxing
     * that null throws.
     */
    @SerializedName("dc_return_value")
    private Double dc_return_value;

    /**
     * The wire key is is_delete while the Java name is isdeleted; renaming the field keeps the
     * JSON shape, but changing the annotation does not.
     */
    @SerializedName("is_delete")
    private int isdeleted;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("itemlinetoitemline")
    private String itemlineToItemline;

    @SerializedName("extra1")
    private String extra1;

    @SerializedName("itemlinetoitem")
    private String itemlinetoitem;

    @SerializedName("extra3")
    private String extra3;

    @SerializedName("orderindex")
    private int orderindex;

    @SerializedName("opt")
    private int opt;

    @SerializedName("itemname")
    private String itemname;

    /**
     * synchid and syncid below are different JSON keys held in separate fields, and setting one
     * never changes the other.
     */
    @SerializedName("synchid")
    private String synchid;

    @SerializedName("unitcost")
    private String unitcost;

    /**
     * Filled from created_user_id; as an int it reads as 0, not null, when the key is missing.
     */
    @SerializedName("created_user_id")
    private int userId;

    @SerializedName("dc_itemline")
    private String dc_itemline;

    @SerializedName("syncid")
    private String syncid;

    @SerializedName("itemnotes")
    private String itemnotes;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("total")
    private String total;

    @SerializedName("totaltax")
    private String totaltax;

    @SerializedName("archivestatus")
    private String archivestatus;

    @SerializedName("itemphoto")
    private String itemphoto;


    /**
     * Getters from here on return the stored value as is, with no parsing or defaulting, so a null
     * from deserialization reaches the caller.
     */
    public String getArchivestatus() {
        return archivestatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDc_itemline() {
        return dc_itemline;
    }

    public Double getDc_return_value() {
        return dc_return_value;
    }

    public String getDiscountvalue() {
        return discountvalue;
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

    public String getExtra4() {
        return extra4;
    }

    public Double getInlineDiscountAmount() {
        return inlineDiscountAmount;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public int getIspercentage() {
        return ispercentage;
    }

    public String getItemlineToItemline() {
        return itemlineToItemline;
    }

    public String getItemlinetocreditnote() {
        return itemlinetocreditnote;
    }

    public String getItemlinetoestimate() {
        return itemlinetoestimate;
    }

    public String getItemlinetoexpense() {
        return itemlinetoexpense;
    }

    public String getItemlinetoimageinfo() {
        return itemlinetoimageinfo;
    }

    public String getItemlinetoinvoice() {
        return itemlinetoinvoice;
    }

    public String getItemlinetoitem() {
        return itemlinetoitem;
    }

    public String getItemlinetotax() {
        return itemlinetotax;
    }

    public String getItemlinetype() {
        return itemlinetype;
    }

    public String getItemname() {
        return itemname;
    }

    public String getItemnotes() {
        return itemnotes;
    }

    public String getItemphoto() {
        return itemphoto;
    }

    public String getModificationdate() {
        return modificationdate;
    }

    public int getOpt() {
        return opt;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public String getPk() {
        return pk;
    }

    public String getQuantity() {
        return quantity;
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

    public String getTotal() {
        return total;
    }

    public String getTotaltax() {
        return totaltax;
    }

    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public String getUnitcost() {
        return unitcost;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Setters assign without checks; a null set here is dropped when Gson serializes with its
     * default settings, which skip null fields.
     */
    public void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDc_itemline(String dc_itemline) {
        this.dc_itemline = dc_itemline;
    }

    public void setDc_return_value(Double dc_return_value) {
        this.dc_return_value = dc_return_value;
    }

    public void setDiscountvalue(String discountvalue) {
        this.discountvalue = discountvalue;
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

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public void setInlineDiscountAmount(Double inlineDiscountAmount) {
        this.inlineDiscountAmount = inlineDiscountAmount;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setIspercentage(int ispercentage) {
        this.ispercentage = ispercentage;
    }

    public void setItemlineToItemline(String itemlineToItemline) {
        this.itemlineToItemline = itemlineToItemline;
    }

    public void setItemlinetocreditnote(String itemlinetocreditnote) {
        this.itemlinetocreditnote = itemlinetocreditnote;
    }

    public void setItemlinetoestimate(String itemlinetoestimate) {
        this.itemlinetoestimate = itemlinetoestimate;
    }

    public void setItemlinetoexpense(String itemlinetoexpense) {
        this.itemlinetoexpense = itemlinetoexpense;
    }

    public void setItemlinetoimageinfo(String itemlinetoimageinfo) {
        this.itemlinetoimageinfo = itemlinetoimageinfo;
    }

    public void setItemlinetoinvoice(String itemlinetoinvoice) {
        this.itemlinetoinvoice = itemlinetoinvoice;
    }

    public void setItemlinetoitem(String itemlinetoitem) {
        this.itemlinetoitem = itemlinetoitem;
    }

    public void setItemlinetotax(String itemlinetotax) {
        this.itemlinetotax = itemlinetotax;
    }

    public void setItemlinetype(String itemlinetype) {
        this.itemlinetype = itemlinetype;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setItemnotes(String itemnotes) {
        this.itemnotes = itemnotes;
    }

    public void setItemphoto(String itemphoto) {
        this.itemphoto = itemphoto;
    }

    public void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotaltax(String totaltax) {
        this.totaltax = totaltax;
    }

    public void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public void setUnitcost(String unitcost) {
        this.unitcost = unitcost;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The only field with neither its own setter nor a same-named getter, so it is set only
     * through deserialization and read only through getDiscountIds.
     */
    @SerializedName("itemlinetodiscount")
    private String itemlinetodiscount;

    /**
     * Alias getters: each returns a field already exposed above, so setTotal("12.50") makes both
     * getTotal() and getAmount() return "12.50"; none of them converts types.
     */
    public String getAmount() { return total; }
    /**
     * The company id is read from extra4, so it changes through setExtra4.
     */
    public String getCompanyId() { return extra4; }
    public int getCreatedBy() { return userId; }
    /**
     * Description is itemnotes, the same value getItemnotes returns.
     */
    public String getDescription() { return itemnotes; }
    public String getDiscount() { return discountvalue; }
    public String getDiscountIds() { return itemlinetodiscount; }
    /**
     * The item id is the itemlinetoitem key, while the line's own id is uniqueidentifier, so
     * getItemId and getItemLineId read different fields.
     */
    public String getItemId() { return itemlinetoitem; }
    public String getItemLineId() { return uniqueidentifier; }
    public String getName() { return itemname; }
    /**
     * The parent id comes from the itemlinetoitemline key and the parent type from itemlinetype.
     */
    public String getParentId() { return itemlineToItemline; }
    public String getParentType() { return itemlinetype; }
    /**
     * Rate is unitcost as text; no parsing happens here.
     */
    public String getRate() { return unitcost; }
    /**
     * Sort order is the int orderindex, which is 0 when the key is absent.
     */
    public int getSortOrder() { return orderindex; }
    /**
     * Tax details read totaltax, while getTaxIds below reads itemlinetotax.
     */
    public String getTaxDetails() { return totaltax; }
    public String getTaxIds() { return itemlinetotax; }
    /**
     * Unit is read from extra1, unlike NewItemInfo, where getUnit reads extra3.
     */
    public String getUnit() { return extra1; }
}
