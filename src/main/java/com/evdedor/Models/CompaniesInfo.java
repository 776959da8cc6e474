/*
 * Holds one company record as Gson maps it to and from JSON. Each private field is bound to a JSON
 * key by its @SerializedName annotation, and the getters and setters read and replace those fields
 * with no checks or conversion. Gson fills the fields by reflection, so parsing calls no setter
 * and needs no declared constructor. A key missing from the payload leaves its field at the Java
 * default: null for String, 0 for int and 0.0 for double. Most fields are strings, including those
 * named for dates, so any parsing of their contents happens in callers.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Declared final with no constructor, so Gson builds instances through the implicit no-argument
 * constructor, and no subclass can change how the accessors behave.
 */
public final class CompaniesInfo {

    /**
     * The JSON key and the Java field name are independent. Renaming the field keeps the mapping,
     * while editing the annotation string changes which key fills it.
     */
    @SerializedName("address")
    private String address;

    @SerializedName("address2")
    private String address2;

    @SerializedName("archivestatus")
    private String archivestatus;

    @SerializedName("city")
    private String city;

    /**
     * The key is matched exactly as written. A payload whose spelling differs by one letter leaves
     * this field null.
     */
    @SerializedName("comapnytopeople")
    private String comapnytopeople;

    /**
     * Matched character for character like the key above, so this string must stay in step with
     * the payload.
     */
    @SerializedName("comapnytotask")
    private String comapnytotask;

    /**
     * The same exact-match rule applies; changing a letter here silently stops the field from
     * being filled.
     */
    @SerializedName("comapnytousedtax")
    private String comapnytousedtax;

    @SerializedName("companylogo")
    private String companylogo;

    @SerializedName("companytocategory")
    private String companytocategory;

    @SerializedName("companytoimageinfo")
    private String companytoimageinfo;

    @SerializedName("companytoitem")
    private String companytoitem;

    @SerializedName("companytoproject")
    private String companytoproject;

    @SerializedName("companytorecurringexpense")
    private String companytorecurringexpense;

    @SerializedName("companytorecurringinvoice")
    private String companytorecurringinvoice;

    @SerializedName("companytotax")
    private String companytotax;

    @SerializedName("companytotimelog")
    private String companytotimelog;

    @SerializedName("country")
    private String country;

    /**
     * Read from the key creationdate, not from created_date or createdDate. A payload that uses
     * another name leaves this null.
     */
    @SerializedName("creationdate")
    private String createdDate;

    @SerializedName("creditnotes")
    private String creditnotes;

    /**
     * The key is currencylocale, while the field and its accessors use currencylocal, so a search
     * for the key name will not find the accessors.
     */
    @SerializedName("currencylocale")
    private String currencylocal;

    @SerializedName("currentselectedtemplate")
    private String currentselectedtemplate;

    @SerializedName("custsign")
    private String custsign;

    @SerializedName("dateformate")
    private String dateformate;

    /**
     * A JSON null or a missing key both leave 0.0, so a zero rate can't be told apart from an
     * absent one.
     */
    @SerializedName("defaulthourrate")
    private double defaulthourrate;

    /**
     * Stored as int, so a fractional or non-numeric value such as 1.5 or "abc" makes Gson throw
     * JsonSyntaxException and fails the whole object, not just this field.
     */
    @SerializedName("dicountonline")
    private int dicountonline;

    @SerializedName("email")
    private String email;

    @SerializedName("emailbcc")
    private String emailbcc;

    @SerializedName("emailcc")
    private String emailcc;

    /**
     * A JSON null keeps 0 here, because Gson skips assigning null to a primitive field.
     */
    @SerializedName("ent")
    private int ent;

    @SerializedName("estimatenotes")
    private String estimatenotes;

    @SerializedName("extra1")
    private String extra1;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("extra3")
    private String extra3;

    /**
     * Same int rule: a quoted number like "2023" parses, but any text that is not a whole number
     * fails the parse.
     */
    @SerializedName("finacialyear")
    private int finacialyear;

    @SerializedName("invoicesnotes")
    private String invoicesnotes;

    /**
     * Filled from is_delete. The field is an int, not a boolean, so a payload that sends true or
     * false fails to parse instead of mapping to 1 or 0.
     */
    @SerializedName("is_delete")
    private int isdeleted;

    @SerializedName("isselected")
    private int isselected;

    @SerializedName("modificationdate")
    private String modificationdate;

    /**
     * The key name fills the field names, which getNames and setNames expose.
     */
    @SerializedName("name")
    private String names;

    @SerializedName("opt")
    private int opt;

    @SerializedName("paypalemail")
    private String paypalemail;

    @SerializedName("phno")
    private String phno;

    /**
     * A String field also accepts a JSON number and keeps its text, so 42 arrives as "42" and 42.0
     * as "42.0". Comparisons on pk therefore depend on how the server formats it.
     */
    @SerializedName("pk")
    private String pk;

    @SerializedName("ponotes")
    private String ponotes;

    @SerializedName("selected_language")
    private String selected_language;

    @SerializedName("state")
    private String state;

    @SerializedName("street1")
    private String street1;

    @SerializedName("street2")
    private String street2;

    /**
     * Filled from the key sync_date into the camel-case syncDate.
     */
    @SerializedName("sync_date")
    private String syncDate;

    @SerializedName("synchid")
    private String synchid;

    /**
     * Bound to service_type, so getType and setType work on that key even though the field is
     * called type.
     */
    @SerializedName("service_type")
    private String type;

    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;

    /**
     * Filled from user_id as an int. A missing key gives 0, which is also the value an unset
     * object reports.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("vatno")
    private String vatno;

    @SerializedName("zip")
    private String zip;

    /**
     * Each getter returns the stored reference unchanged. String results can be null whenever the
     * payload lacked the key, so callers must handle null.
     */
    public final String getAddress() {
        return this.address;
    }

    public final String getAddress2() {
        return this.address2;
    }

    public final String getArchivestatus() {
        return this.archivestatus;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getComapnytopeople() {
        return this.comapnytopeople;
    }

    public final String getComapnytotask() {
        return this.comapnytotask;
    }

    public final String getComapnytousedtax() {
        return this.comapnytousedtax;
    }

    public final String getCompanylogo() {
        return this.companylogo;
    }

    public final String getCompanytocategory() {
        return this.companytocategory;
    }

    public final String getCompanytoimageinfo() {
        return this.companytoimageinfo;
    }

    public final String getCompanytoitem() {
        return this.companytoitem;
    }

    public final String getCompanytoproject() {
        return this.companytoproject;
    }

    public final String getCompanytorecurringexpense() {
        return this.companytorecurringexpense;
    }

    public final String getCompanytorecurringinvoice() {
        return this.companytorecurringinvoice;
    }

    public final String getCompanytotax() {
        return this.companytotax;
    }

    public final String getCompanytotimelog() {
        return this.companytotimelog;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getCreditnotes() {
        return this.creditnotes;
    }

    public final String getCurrencylocal() {
        return this.currencylocal;
    }

    public final String getCurrentselectedtemplate() {
        return this.currentselectedtemplate;
    }

    public final String getCustsign() {
        return this.custsign;
    }

    public final String getDateformate() {
        return this.dateformate;
    }

    /**
     * Returns the raw double. Any rounding or currency formatting is left to the caller.
     */
    public final double getDefaulthourrate() {
        return this.defaulthourrate;
    }

    public final int getDicountonline() {
        return this.dicountonline;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEmailbcc() {
        return this.emailbcc;
    }

    public final String getEmailcc() {
        return this.emailcc;
    }

    public final int getEnt() {
        return this.ent;
    }

    public final String getEstimatenotes() {
        return this.estimatenotes;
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

    public final int getFinacialyear() {
        return this.finacialyear;
    }

    public final String getInvoicesnotes() {
        return this.invoicesnotes;
    }

    /**
     * Returns the int read from is_delete, 0 when the key was absent or null.
     */
    public final int getIsdeleted() {
        return this.isdeleted;
    }

    public final int getIsselected() {
        return this.isselected;
    }

    public final String getModificationdate() {
        return this.modificationdate;
    }

    public final String getNames() {
        return this.names;
    }

    public final int getOpt() {
        return this.opt;
    }

    public final String getPaypalemail() {
        return this.paypalemail;
    }

    public final String getPhno() {
        return this.phno;
    }

    public final String getPk() {
        return this.pk;
    }

    public final String getPonotes() {
        return this.ponotes;
    }

    public final String getSelected_language() {
        return this.selected_language;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStreet1() {
        return this.street1;
    }

    public final String getStreet2() {
        return this.street2;
    }

    public final String getSyncDate() {
        return this.syncDate;
    }

    public final String getSynchid() {
        return this.synchid;
    }

    /**
     * Returns the value read from service_type, not from a key called type.
     */
    public final String getType() {
        return this.type;
    }

    public final String getUniqueidentifier() {
        return this.uniqueidentifier;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getVatno() {
        return this.vatno;
    }

    public final String getZip() {
        return this.zip;
    }

    /**
     * Each setter stores its argument without validation, null included. Under Gson's default
     * settings a null String field is left out when the object is serialized again, while int and
     * double fields are always written.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddress2(String address2) {
        this.address2 = address2;
    }

    public final void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setComapnytopeople(String comapnytopeople) {
        this.comapnytopeople = comapnytopeople;
    }

    public final void setComapnytotask(String comapnytotask) {
        this.comapnytotask = comapnytotask;
    }

    public final void setComapnytousedtax(String comapnytousedtax) {
        this.comapnytousedtax = comapnytousedtax;
    }

    public final void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public final void setCompanytocategory(String companytocategory) {
        this.companytocategory = companytocategory;
    }

    public final void setCompanytoimageinfo(String companytoimageinfo) {
        this.companytoimageinfo = companytoimageinfo;
    }

    public final void setCompanytoitem(String companytoitem) {
        this.companytoitem = companytoitem;
    }

    public final void setCompanytoproject(String companytoproject) {
        this.companytoproject = companytoproject;
    }

    public final void setCompanytorecurringexpense(String companytorecurringexpense) {
        this.companytorecurringexpense = companytorecurringexpense;
    }

    public final void setCompanytorecurringinvoice(String companytorecurringinvoice) {
        this.companytorecurringinvoice = companytorecurringinvoice;
    }

    public final void setCompanytotax(String companytotax) {
        this.companytotax = companytotax;
    }

    public final void setCompanytotimelog(String companytotimelog) {
        this.companytotimelog = companytotimelog;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setCreditnotes(String creditnotes) {
        this.creditnotes = creditnotes;
    }

    public final void setCurrencylocal(String currencylocal) {
        this.currencylocal = currencylocal;
    }

    public final void setCurrentselectedtemplate(String currentselectedtemplate) {
        this.currentselectedtemplate = currentselectedtemplate;
    }

    public final void setCustsign(String custsign) {
        this.custsign = custsign;
    }

    public final void setDateformate(String dateformate) {
        this.dateformate = dateformate;
    }

    /**
     * Accepts any double, including negatives and NaN. Gson's default serializer refuses NaN and
     * infinities when writing the object back to JSON.
     */
    public final void setDefaulthourrate(double defaulthourrate) {
        this.defaulthourrate = defaulthourrate;
    }

    public final void setDicountonline(int dicountonline) {
        this.dicountonline = dicountonline;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmailbcc(String emailbcc) {
        this.emailbcc = emailbcc;
    }

    public final void setEmailcc(String emailcc) {
        this.emailcc = emailcc;
    }

    public final void setEnt(int ent) {
        this.ent = ent;
    }

    public final void setEstimatenotes(String estimatenotes) {
        this.estimatenotes = estimatenotes;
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

    public final void setFinacialyear(int finacialyear) {
        this.finacialyear = finacialyear;
    }

    public final void setInvoicesnotes(String invoicesnotes) {
        this.invoicesnotes = invoicesnotes;
    }

    /**
     * Any int is stored. Nothing here limits the value to 0 or 1.
     */
    public final void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public final void setIsselected(int isselected) {
        this.isselected = isselected;
    }

    public final void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public final void setNames(String names) {
        this.names = names;
    }

    public final void setOpt(int opt) {
        this.opt = opt;
    }

    public final void setPaypalemail(String paypalemail) {
        this.paypalemail = paypalemail;
    }

    public final void setPhno(String phno) {
        this.phno = phno;
    }

    public final void setPk(String pk) {
        this.pk = pk;
    }

    public final void setPonotes(String ponotes) {
        this.ponotes = ponotes;
    }

    public final void setSelected_language(String selected_language) {
        this.selected_language = selected_language;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setStreet1(String street1) {
        this.street1 = street1;
    }

    public final void setStreet2(String street2) {
        this.street2 = street2;
    }

    public final void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public final void setSynchid(String synchid) {
        this.synchid = synchid;
    }

    /**
     * Sets the value that serializes under service_type.
     */
    public final void setType(String type) {
        this.type = type;
    }

    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    /**
     * The value written here serializes under user_id.
     */
    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setVatno(String vatno) {
        this.vatno = vatno;
    }

    /**
     * Last setter. Like the others it only replaces the field and returns nothing, so no change is
     * reported anywhere.
     */
    public final void setZip(String zip) {
        this.zip = zip;
    }

}
