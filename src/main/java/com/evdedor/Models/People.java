/*
 * Holds one contact-like record mapped from JSON by Gson: names, email and phone numbers, two
 * parallel address groups read from keys prefixed ba_ and sa_, an opening balance with its date,
 * several string link fields whose keys begin with peopleto, and sync and identity strings. Gson
 * fills the private fields by reflection through the implicit no-argument constructor, and the
 * final getters and setters read and assign those fields one-to-one for the rest of the program.
 * No method derives one field from another or checks a value, so every field is exactly what the
 * JSON or the last setter call put there.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/**
 * The class and every method are final, so no subclass can change how a field is read or written.
 * A missing JSON key leaves the field at its Java default.
 */
public final class People {
    @SerializedName("archivestatus")
    private String archivestatus;
    /**
     * First of six ba_ address strings: city, country, state, two street lines and zip. The sa_
     * group further down mirrors it key for key. The two groups are stored and set independently,
     * so changing one never touches the other.
     */
    @SerializedName("ba_city")
    private String baCity;
    @SerializedName("ba_country")
    private String baCountry;
    @SerializedName("ba_state")
    private String baState;
    @SerializedName("ba_street1")
    private String baStreet1;
    @SerializedName("ba_street2")
    private String baStreet2;
    @SerializedName("ba_zip")
    private String baZip;
    /**
     * Held as a string, so leading zeros or punctuation in the JSON value come through unchanged.
     */
    @SerializedName("businessno")
    private String businessno;
    @SerializedName("created_date")
    private String createdDate;
    /**
     * An int, so an absent key reads as 0, the same as an explicit zero.
     */
    @SerializedName("defaultterms")
    private int defaultterms;
    @SerializedName("email")
    private String email;
    @SerializedName("ent")
    private int ent;
    /**
     * Unlike the payment model, this class has no alias getters over the extra fields; they are
     * reachable only through getExtra1 to getExtra3.
     */
    @SerializedName("extra1")
    private String extra1;
    @SerializedName("extra2")
    private String extra2;
    @SerializedName("extra3")
    private String extra3;
    /**
     * Fax, home and mobile numbers are all kept as free strings with no format check. A number
     * sent without a leading plus or zero stays that way.
     */
    @SerializedName("faxno")
    private String faxno;
    @SerializedName("firstname")
    private String firstname;
    /**
     * Bound to the JSON key from, while the field and its accessors are named froma. A search for
     * the key text won't find getFroma or setFroma.
     */
    @SerializedName("from")
    private String froma;
    /**
     * An int paired with the string above. A missing key reads as 0.
     */
    @SerializedName("fromid")
    private int fromid;
    @SerializedName("homeno")
    private String homeno;
    @SerializedName("internalnotes")
    private String internalnotes;
    /**
     * Read from is_delete into an int. Because primitives default to 0, an absent key and a sent 0
     * look the same.
     */
    @SerializedName("is_delete")
    private int isdeleted;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("mobileno")
    private String mobileno;
    @SerializedName("modificationdate")
    private String modificationdate;
    /**
     * A double that stays 0.0 when the key is absent. Nothing links it to openingBalanceDate, so
     * either can be set without the other.
     */
    @SerializedName("opening_balance")
    private double openingBalance;
    @SerializedName("opening_balance_date")
    private String openingBalanceDate;
    @SerializedName("opt")
    private int opt;
    /**
     * Bound to the organization key, although the field and its accessors are spelled
     * organixation. Only the annotation string decides which JSON key is used.
     */
    @SerializedName("organization")
    private String organixation;
    /**
     * One of three separate string identifiers here, along with pk and uniqueidentifier. None is
     * computed from another, so each must be set on its own.
     */
    @SerializedName("peopleid")
    private String peopleid;
    /**
     * The seven peopleto fields are plain strings taken straight from the JSON. Nothing in this
     * class checks that they point to an existing record.
     */
    @SerializedName("peopletocompany")
    private String peopletocompany;
    @SerializedName("peopletocreditnote")
    private String peopletocreditnote;
    @SerializedName("peopletoestimate")
    private String peopletoestimate;
    @SerializedName("peopletoexpense")
    private String peopletoexpense;
    @SerializedName("peopletoimageinfo")
    private String peopletoimageinfo;
    @SerializedName("peopletoinvoice")
    private String peopletoinvoice;
    @SerializedName("peopletoproject")
    private String peopletoproject;
    /**
     * Stored and returned as received, independent of peopleid and uniqueidentifier.
     */
    @SerializedName("pk")
    private String pk;
    @SerializedName("sa_city")
    private String saCity;
    @SerializedName("sa_country")
    private String saCountry;
    @SerializedName("sa_state")
    private String saState;
    @SerializedName("sa_street1")
    private String saStreet1;
    @SerializedName("sa_street2")
    private String saStreet2;
    @SerializedName("sa_zip")
    private String saZip;
    /**
     * A free string; no currency list or format is enforced here.
     */
    @SerializedName("selectedcurrency")
    private String selectedcurrency;
    @SerializedName("signature")
    private String signature;
    /**
     * Stored as received. The name setters never recompute it, so after setFirstname, setLastname
     * or setOrganixation it may no longer match the record's names.
     */
    @SerializedName("sortingstring")
    private String sortingstring;
    /**
     * A field of its own bound to the status key, not an alias over an extra field as in the
     * payment model.
     */
    @SerializedName("status")
    private String status;
    /**
     * Three distinct sync keys are used: sync_date, synchid and syncid. Each is a separate field
     * with its own accessors, so setting one leaves the others as they were.
     */
    @SerializedName("sync_date")
    private String syncDate;
    @SerializedName("synchid")
    private String synchid;
    @SerializedName("syncid")
    private String syncid;
    @SerializedName("uniqueidentifier")
    private String uniqueidentifier;
    /**
     * Bound to created_user_id rather than a userId key, and held as an int that reads 0 when
     * absent.
     */
    @SerializedName("created_user_id")
    private int userId;
    @SerializedName("vatno")
    private String vatno;

    public final String getArchivestatus() {
        return this.archivestatus;
    }

    public final String getBaCity() {
        return this.baCity;
    }

    public final String getBaCountry() {
        return this.baCountry;
    }

    public final String getBaState() {
        return this.baState;
    }

    public final String getBaStreet1() {
        return this.baStreet1;
    }

    public final String getBaStreet2() {
        return this.baStreet2;
    }

    public final String getBaZip() {
        return this.baZip;
    }

    public final String getBusinessno() {
        return this.businessno;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final int getDefaultterms() {
        return this.defaultterms;
    }

    public final String getEmail() {
        return this.email;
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

    public final String getFaxno() {
        return this.faxno;
    }

    public final String getFirstname() {
        return this.firstname;
    }

    /**
     * Returns the value read from the JSON key from.
     */
    public final String getFroma() {
        return this.froma;
    }

    public final int getFromid() {
        return this.fromid;
    }

    public final String getHomeno() {
        return this.homeno;
    }

    public final String getInternalnotes() {
        return this.internalnotes;
    }

    public final int getIsdeleted() {
        return this.isdeleted;
    }

    public final String getLastname() {
        return this.lastname;
    }

    public final String getMobileno() {
        return this.mobileno;
    }

    public final String getModificationdate() {
        return this.modificationdate;
    }

    public final double getOpeningBalance() {
        return this.openingBalance;
    }

    public final String getOpeningBalanceDate() {
        return this.openingBalanceDate;
    }

    public final int getOpt() {
        return this.opt;
    }

    /**
     * Returns the value read from the JSON key organization.
     */
    public final String getOrganixation() {
        return this.organixation;
    }

    public final String getPeopleid() {
        return this.peopleid;
    }

    public final String getPeopletocompany() {
        return this.peopletocompany;
    }

    public final String getPeopletocreditnote() {
        return this.peopletocreditnote;
    }

    public final String getPeopletoestimate() {
        return this.peopletoestimate;
    }

    public final String getPeopletoexpense() {
        return this.peopletoexpense;
    }

    public final String getPeopletoimageinfo() {
        return this.peopletoimageinfo;
    }

    public final String getPeopletoinvoice() {
        return this.peopletoinvoice;
    }

    public final String getPeopletoproject() {
        return this.peopletoproject;
    }

    public final String getPk() {
        return this.pk;
    }

    public final String getSaCity() {
        return this.saCity;
    }

    public final String getSaCountry() {
        return this.saCountry;
    }

    public final String getSaState() {
        return this.saState;
    }

    public final String getSaStreet1() {
        return this.saStreet1;
    }

    public final String getSaStreet2() {
        return this.saStreet2;
    }

    public final String getSaZip() {
        return this.saZip;
    }

    public final String getSelectedcurrency() {
        return this.selectedcurrency;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getSortingstring() {
        return this.sortingstring;
    }

    public final String getStatus() {
        return this.status;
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

    public final String getUniqueidentifier() {
        return this.uniqueidentifier;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getVatno() {
        return this.vatno;
    }

    /**
     * The setters from here on assign without validation. A null argument is stored as null, and
     * Gson by default leaves null fields out of its JSON output.
     */
    public final void setArchivestatus(String archivestatus) {
        this.archivestatus = archivestatus;
    }

    public final void setBaCity(String baCity) {
        this.baCity = baCity;
    }

    public final void setBaCountry(String baCountry) {
        this.baCountry = baCountry;
    }

    public final void setBaState(String baState) {
        this.baState = baState;
    }

    public final void setBaStreet1(String baStreet1) {
        this.baStreet1 = baStreet1;
    }

    public final void setBaStreet2(String baStreet2) {
        this.baStreet2 = baStreet2;
    }

    public final void setBaZip(String baZip) {
        this.baZip = baZip;
    }

    public final void setBusinessno(String businessno) {
        this.businessno = businessno;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setDefaultterms(int defaultterms) {
        this.defaultterms = defaultterms;
    }

    public final void setEmail(String email) {
        this.email = email;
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

    public final void setFaxno(String faxno) {
        this.faxno = faxno;
    }

    public final void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public final void setFroma(String froma) {
        this.froma = froma;
    }

    public final void setFromid(int fromid) {
        this.fromid = fromid;
    }

    public final void setHomeno(String homeno) {
        this.homeno = homeno;
    }

    public final void setInternalnotes(String internalnotes) {
        this.internalnotes = internalnotes;
    }

    public final void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public final void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public final void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public final void setModificationdate(String modificationdate) {
        this.modificationdate = modificationdate;
    }

    public final void setOpeningBalance(double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public final void setOpeningBalanceDate(String openingBalanceDate) {
        this.openingBalanceDate = openingBalanceDate;
    }

    public final void setOpt(int opt) {
        this.opt = opt;
    }

    /**
     * Writes the field that Gson serializes under the key organization.
     */
    public final void setOrganixation(String organixation) {
        this.organixation = organixation;
    }

    public final void setPeopleid(String peopleid) {
        this.peopleid = peopleid;
    }

    public final void setPeopletocompany(String peopletocompany) {
        this.peopletocompany = peopletocompany;
    }

    public final void setPeopletocreditnote(String peopletocreditnote) {
        this.peopletocreditnote = peopletocreditnote;
    }

    public final void setPeopletoestimate(String peopletoestimate) {
        this.peopletoestimate = peopletoestimate;
    }

    public final void setPeopletoexpense(String peopletoexpense) {
        this.peopletoexpense = peopletoexpense;
    }

    public final void setPeopletoimageinfo(String peopletoimageinfo) {
        this.peopletoimageinfo = peopletoimageinfo;
    }

    public final void setPeopletoinvoice(String peopletoinvoice) {
        this.peopletoinvoice = peopletoinvoice;
    }

    public final void setPeopletoproject(String peopletoproject) {
        this.peopletoproject = peopletoproject;
    }

    public final void setPk(String pk) {
        this.pk = pk;
    }

    public final void setSaCity(String saCity) {
        this.saCity = saCity;
    }

    public final void setSaCountry(String saCountry) {
        this.saCountry = saCountry;
    }

    public final void setSaState(String saState) {
        this.saState = saState;
    }

    public final void setSaStreet1(String saStreet1) {
        this.saStreet1 = saStreet1;
    }

    public final void setSaStreet2(String saStreet2) {
        this.saStreet2 = saStreet2;
    }

    public final void setSaZip(String saZip) {
        this.saZip = saZip;
    }

    public final void setSelectedcurrency(String selectedcurrency) {
        this.selectedcurrency = selectedcurrency;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Overwrites the stored sort text only; no other field is touched.
     */
    public final void setSortingstring(String sortingstring) {
        this.sortingstring = sortingstring;
    }

    public final void setStatus(String status) {
        this.status = status;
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

    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Last of the setters. Like the rest, it replaces the field outright and returns nothing.
     */
    public final void setVatno(String vatno) {
        this.vatno = vatno;
    }
}
