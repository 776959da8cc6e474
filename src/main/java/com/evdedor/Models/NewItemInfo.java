/*
 * Holds one item record that Gson maps to and from JSON keys through @SerializedName. Unlike
 * ItemLineInfo, almost every field starts with a default: "" for text, 0 for ints and "en_US" for
 * selectedcurrency. As a result, an instance built by hand or from JSON missing those keys has
 * values rather than null. The one exception is itemtodiscount, declared after the methods with no
 * initializer and no setter. A closing set of alias getters exposes the same fields under other
 * names.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so field initializers run
 * first and a key absent from the JSON keeps its initializer value; a key sent as explicit null
 * still replaces a String default with null.
 */
public class NewItemInfo {

    /**
     * Defaults of "" are written out on serialization, because Gson's default settings drop null
     * fields but not empty ones, so an untouched instance still sends every key.
     */
    @SerializedName("buypricecost")
    private String buypricecost = "";

    /**
     * istaxable is an int defaulting to 0, while isstockmanage below is a String defaulting to "",
     * so the two flags need different checks.
     */
    @SerializedName("istaxable")
    private int istaxable = 0;

    @SerializedName("unitcost")
    private String unitcost = "";

    @SerializedName("isstockmanage")
    private String isstockmanage = "";

    @SerializedName("extra2")
    private String extra2 = "";

    @SerializedName("extra3")
    private String extra3 = "";

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier = "";

    @SerializedName("extra1")
    private String extra1 = "";

    /**
     * The wire key is_delete feeds isdeleted; the annotation, not the Java name, fixes the key.
     */
    @SerializedName("is_delete")
    private int isdeleted = 0;

    @SerializedName("itemtocategory")
    private String itemtocategory = "";

    @SerializedName("itemtotax")
    private String itemtotax = "";

    /**
     * sync_date maps to syncDate; all date fields here are plain strings defaulting to "", so no
     * format is enforced.
     */
    @SerializedName("sync_date")
    private String syncDate = "";

    @SerializedName("quantity")
    private String quantity = "";

    @SerializedName("itemname")
    private String itemname = "";

    @SerializedName("itemtocompany")
    private String itemtocompany = "";

    @SerializedName("ent")
    private int ent = 0;

    /**
     * synchid and syncid are separate keys and fields, both defaulting to "".
     */
    @SerializedName("synchid")
    private String synchid = "";

    @SerializedName("modificationdate")
    private String modificationdate = "";

    @SerializedName("itemtoitemline")
    private String itemtoitemline = "";

    @SerializedName("opt")
    private int opt = 0;

    @SerializedName("itemtype")
    private String itemtype = "";

    @SerializedName("itemphoto")
    private String itemphoto = "";

    /**
     * created_user_id maps to userId, which is 0 when absent.
     */
    @SerializedName("created_user_id")
    private int userId = 0;

    @SerializedName("itemcode")
    private String itemcode = "";

    @SerializedName("pk")
    private String pk = "";

    @SerializedName("created_date")
    private String createdDate = "";

    @SerializedName("itemnotes")
    private String itemnotes = "";

    @SerializedName("itemlinetotax")
    private String itemlinetotax = "";

    @SerializedName("syncid")
    private String syncid = "";

    @SerializedName("salepricecost")
    private String salepricecost = "";

    @SerializedName("category")
    private String category = "";

    /**
     * archivestatus is an int here but a String in ItemLineInfo, so the same key carries different
     * Java types in the two models.
     */
    @SerializedName("archivestatus")
    private int archivestatus = 0;

    @SerializedName("code2")
    private String code2 = "";

    @SerializedName("extra4")
    private String extra4 = "";

    /**
     * The only non-empty text default: an item with no selectedcurrency key keeps "en_US".
     */
    @SerializedName("selectedcurrency")
    private String selectedcurrency = "en_US";

    @SerializedName("positemorder")
    private String positemorder = "";

    @SerializedName("hsn_code")
    private String hsn_code = "";

    /**
     * Getters return the stored value without conversion; with the defaults above, a missing text
     * key reads as "" rather than null.
     */
    public int getArchivestatus() {
        return archivestatus;
    }

    public String getBuypricecost() {
        return buypricecost;
    }

    public String getCategory() {
        return category;
    }

    public String getCode2() {
        return code2;
    }

    public String getCreatedDate() {
        return createdDate;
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

    public String getHsn_code() {
        return hsn_code;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public String getIsstockmanage() {
        return isstockmanage;
    }

    public int getIstaxable() {
        return istaxable;
    }

    public String getItemcode() {
        return itemcode;
    }

    public String getItemlinetotax() {
        return itemlinetotax;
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

    public String getItemtocategory() {
        return itemtocategory;
    }

    public String getItemtocompany() {
        return itemtocompany;
    }

    public String getItemtoitemline() {
        return itemtoitemline;
    }

    public String getItemtotax() {
        return itemtotax;
    }

    public String getItemtype() {
        return itemtype;
    }

    public String getModificationdate() {
        return modificationdate;
    }

    public int getOpt() {
        return opt;
    }

    public String getPk() {
        return pk;
    }

    public String getPositemorder() {
        return positemorder;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSalepricecost() {
        return salepricecost;
    }

    public String getSelectedcurrency() {
        return selectedcurrency;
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
     * Setters assign as given with no checks; passing null replaces the "" default, and Gson then
     * omits that key when serializing.
     */
    public void setArchivestatus(int archivestatus) {
        this.archivestatus = archivestatus;
    }

    public void setBuypricecost(String buypricecost) {
        this.buypricecost = buypricecost;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public void setHsn_code(String hsn_code) {
        this.hsn_code = hsn_code;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setIsstockmanage(String isstockmanage) {
        this.isstockmanage = isstockmanage;
    }

    public void setIstaxable(int istaxable) {
        this.istaxable = istaxable;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public void setItemlinetotax(String itemlinetotax) {
        this.itemlinetotax = itemlinetotax;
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

    public void setItemtocategory(String itemtocategory) {
        this.itemtocategory = itemtocategory;
    }

    public void setItemtocompany(String itemtocompany) {
        this.itemtocompany = itemtocompany;
    }

    public void setItemtoitemline(String itemtoitemline) {
        this.itemtoitemline = itemtoitemline;
    }

    public void setItemtotax(String itemtotax) {
        this.itemtotax = itemtotax;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setPositemorder(String positemorder) {
        this.positemorder = positemorder;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSalepricecost(String salepricecost) {
        this.salepricecost = salepricecost;
    }

    public void setSelectedcurrency(String selectedcurrency) {
        this.selectedcurrency = selectedcurrency;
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
     * Has no initializer and no setter, so it stays null unless the JSON carries itemtodiscount,
     * and it is read only through getDiscountIds.
     */
    @SerializedName("itemtodiscount")
    private String itemtodiscount;

    /**
     * Alias getters each return a field already exposed above; for example, setCode2("A1") makes
     * getBarcode() return "A1".
     */
    public String getBarcode() { return code2; }
    public String getCategoryId() { return itemtocategory; }
    /**
     * The company id reads itemtocompany here, while ItemLineInfo takes it from extra4.
     */
    public String getCompanyId() { return itemtocompany; }
    /**
     * Cost reads buypricecost, while getPrice below reads unitcost, not salepricecost.
     */
    public String getCost() { return buypricecost; }
    public String getDescription() { return itemnotes; }
    public String getDiscountIds() { return itemtodiscount; }
    public String getImage() { return itemphoto; }
    /**
     * The item id is uniqueidentifier here, whereas in ItemLineInfo getItemId reads
     * itemlinetoitem.
     */
    public String getItemId() { return uniqueidentifier; }
    public String getItemType() { return itemtype; }
    public String getName() { return itemname; }
    /**
     * Notes come from extra1 and the description from itemnotes, so getNotes and getDescription
     * return different fields.
     */
    public String getNotes() { return extra1; }
    public String getPrice() { return unitcost; }
    /**
     * SKU is itemcode, while code2 is what getBarcode returns.
     */
    public String getSku() { return itemcode; }
    /**
     * Stock alert is extra2, and track inventory is the String isstockmanage; neither is parsed.
     */
    public String getStockAlert() { return extra2; }
    public String getTaxIds() { return itemtotax; }
    public String getTrackInventory() { return isstockmanage; }
    /**
     * Unit reads extra3, not extra1 as in ItemLineInfo.
     */
    public String getUnit() { return extra3; }
}
