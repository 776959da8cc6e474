/*
 * Holds one JSON record of eleven String fields, each bound to a key by @SerializedName, with a
 * getter and a setter for each. Several field names differ from their keys: defaulttitle fills
 * name, edittitle fills userName, keys fills key, and titlestocompany fills editTitleToCOmpany.
 * Callers must therefore match the getters to the keys rather than to the field names.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

public final class GartaLinInfo {

    /**
     * Held as a String, although EstimateInfo and ExpenseInfo read the same created_user_id key as
     * an int. Here a numeric JSON value is kept as text.
     */
    @SerializedName("created_user_id")
    private String user_id;

    @SerializedName("defaulttitle")
    private String name;

    @SerializedName("edittitle")
    private String userName;

    @SerializedName("titlestocompany")
    private String editTitleToCOmpany;

    @SerializedName("keys")
    private String key;

    @SerializedName("modificationdate")
    private String modificationDate;

    @SerializedName("sync_date")
    private String syncDate;

    /**
     * Held as a String, unlike the int is_delete in the other models. Its accessors are
     * is_delete() and set_delete rather than the usual getX and setX pattern; Gson is unaffected
     * because it reads and writes the field itself.
     */
    @SerializedName("is_delete")
    private String is_delete;

    @SerializedName("extra1")
    private String extra1;

    @SerializedName("extra2")
    private String extra2;

    @SerializedName("extra3")
    private String extra3;

    public String getEditTitleToCOmpany() {
        return editTitleToCOmpany;
    }

    public void setEditTitleToCOmpany(String editTitleToCOmpany) {
        this.editTitleToCOmpany = editTitleToCOmpany;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(String modificationDate) {
        this.modificationDate = modificationDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String is_delete() {
        return is_delete;
    }

    public void set_delete(String is_delete) {
        this.is_delete = is_delete;
    }
}
