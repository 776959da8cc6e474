package com.evdedor.classes;

import android.database.Cursor;
import androidx.work.Worker;
import com.evdedor.e.SyncCallback;
import com.evdedor.database.DbColumns;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Background sync worker that turns local cursor rows into JSON payloads. Each row serializer also
 * records the row's company id in companyIds, so one instance gathers the set of companies touched
 * during a run.
 */
public class MyWorkManager extends Worker implements SyncCallback {

    String authToken, apiKey, baseUrl;
    String deviceId = "";
    /**
     * Holds distinct company ids in first-seen order, with no duplicates. It is never cleared
     * here, so ids build up across every row serialized by this instance.
     */
    ArrayList<String> companyIds = new ArrayList<>();

    /**
     * Builds the people payload from the cursor's current row. Every column is read by name
     * through getColumnIndexOrThrow, so a missing column throws, lands in the catch below, and the
     * partly filled object is still returned.
     */
    public JSONObject peopleToJson(Cursor cursor) {
        JSONObject peopleJsonObject = new JSONObject();
        try {
            String encodeString = "";
            // A null signature blob becomes an empty string, so the "signature" key is always
            // present.
            if (cursor.getBlob(cursor.getColumnIndexOrThrow("signature")) == null) {
                encodeString = "";
            } else {
                encodeString = AppUtils.encodeToString(cursor.getBlob(cursor.getColumnIndexOrThrow("signature")), 0);
            }

            // When no currency is stored, the value defaults to "en_US" instead of an empty
            // string, unlike every other text field.
            peopleJsonObject.put("selectedcurrency", cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")): "en_US");
            peopleJsonObject.put("vatno",  cursor.getString(cursor.getColumnIndexOrThrow("vatno"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("vatno")): "");
            peopleJsonObject.put("ba_state", cursor.getString(cursor.getColumnIndexOrThrow("ba_state"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("ba_state")): "");
            peopleJsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("extra2")): "");
            // "extra3" is put again further down with the same column and fallback. JSONObject.put
            // replaces the earlier value, so the key appears only once.
            peopleJsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3"))!=null?cursor.getString(cursor.getColumnIndexOrThrow("extra3")):"");
            // The server's uniqueidentifier is taken from the local "pk" column.
            peopleJsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk"))!=null?cursor.getString(cursor.getColumnIndexOrThrow("pk")):"");

            peopleJsonObject.put("mobileno", cursor.getString(cursor.getColumnIndexOrThrow("mobileno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("mobileno")) : "");
            peopleJsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            peopleJsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            // getInt returns 0 for a SQL NULL, so is_delete, created_user_id and the other integer
            // fields send 0 when nothing is stored.
            peopleJsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            peopleJsonObject.put("internalnotes", cursor.getString(cursor.getColumnIndexOrThrow("internalnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("internalnotes")) : "");
            peopleJsonObject.put("ba_zip", cursor.getString(cursor.getColumnIndexOrThrow("ba_zip")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_zip")) : "");

            // A stored "0" is mapped to formatDate(0L), and any other value is parsed as a long. A
            // NULL here throws a NullPointerException, and a non-numeric string throws
            // NumberFormatException. In both cases the rest of the fields are skipped.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                peopleJsonObject.put("sync_date", AppUtils.formatDate(0L));
            } else {
                peopleJsonObject.put("sync_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            peopleJsonObject.put("ba_country", cursor.getString(cursor.getColumnIndexOrThrow("ba_country")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_country")) : "");
            // The JSON key is "from", but it is read from the column spelled "froma". The names do
            // not match.
            peopleJsonObject.put("from", cursor.getString(cursor.getColumnIndexOrThrow("froma")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("froma")) : "");
            peopleJsonObject.put("homeno", cursor.getString(cursor.getColumnIndexOrThrow("homeno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("homeno")) : "");
            // The column "synchid" feeds the key "syncid". The project serializer reads a column
            // literally named "syncid".
            peopleJsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "");
            // The column is spelled "organixation" in the schema this code reads, and it is sent
            // under the key "organization".
            peopleJsonObject.put("organization", cursor.getString(cursor.getColumnIndexOrThrow("organixation")) != null? cursor.getString(cursor.getColumnIndexOrThrow("organixation")) : "");
            peopleJsonObject.put("lastname", cursor.getString(cursor.getColumnIndexOrThrow("lastname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("lastname")) : "");
            peopleJsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.getCreatedUserIdColumn())));
            peopleJsonObject.put("sa_country", cursor.getString(cursor.getColumnIndexOrThrow("sa_country")) != null? cursor.getString(cursor.getColumnIndexOrThrow("sa_country")) : "");

            // The ternary yields the same value either way, so this is just the stored int, or 0
            // when NULL.
            peopleJsonObject.put("defaultterms", cursor.getInt(cursor.getColumnIndexOrThrow("defaultterms")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("defaultterms")) : 0);

            // The same column is sent twice, as "peopletocompany" and as "company_id". The
            // company-id bookkeeping below reads the "company_id" key.
            peopleJsonObject.put("peopletocompany", cursor.getString(cursor.getColumnIndexOrThrow("peopletocompany")) != null? cursor.getString(cursor.getColumnIndexOrThrow("peopletocompany")) : "");
            peopleJsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("peopletocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletocompany")) : "");

            peopleJsonObject.put("peopletoproject", cursor.getString(cursor.getColumnIndexOrThrow("peopletoproject")) != null? cursor.getString(cursor.getColumnIndexOrThrow("peopletoproject")) : "");
            peopleJsonObject.put("status", cursor.getString(cursor.getColumnIndexOrThrow("status")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("status")) : "");

            peopleJsonObject.put("firstname", cursor.getString(cursor.getColumnIndexOrThrow("firstname")) != null? cursor.getString(cursor.getColumnIndexOrThrow("firstname")): "");
            peopleJsonObject.put("signature", encodeString);

            peopleJsonObject.put("fromid", cursor.getInt(cursor.getColumnIndexOrThrow("fromid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("fromid")) : 0);

            peopleJsonObject.put("sa_street1", cursor.getString(cursor.getColumnIndexOrThrow("sa_street1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_street1")) : "");
            peopleJsonObject.put("sa_street2", cursor.getString(cursor.getColumnIndexOrThrow("sa_street2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_street2")) : "");
            peopleJsonObject.put("peopletoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("peopletoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletoinvoice")) : "");
            peopleJsonObject.put("faxno", cursor.getString(cursor.getColumnIndexOrThrow("faxno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("faxno")) : "");
            peopleJsonObject.put("peopletoexpense", cursor.getString(cursor.getColumnIndexOrThrow("peopletoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletoexpense")) : "");
            peopleJsonObject.put("peopletocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("peopletocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletocreditnote")) : "");

            peopleJsonObject.put("peopletoestimate", cursor.getString(cursor.getColumnIndexOrThrow("peopletoestimate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletoestimate")) : "");
            peopleJsonObject.put("email", cursor.getString(cursor.getColumnIndexOrThrow("email")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("email")) : "");
            peopleJsonObject.put("sortingstring", cursor.getString(cursor.getColumnIndexOrThrow("sortingstring")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sortingstring")) : "");
            peopleJsonObject.put("ba_street2", cursor.getString(cursor.getColumnIndexOrThrow("ba_street2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_street2")) : "");
            peopleJsonObject.put("sa_city", cursor.getString(cursor.getColumnIndexOrThrow("sa_city")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_city")) : "");
            peopleJsonObject.put("ba_street1", cursor.getString(cursor.getColumnIndexOrThrow("ba_street1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_street1")) : "");
            peopleJsonObject.put("sa_state", cursor.getString(cursor.getColumnIndexOrThrow("sa_state")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_state")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                peopleJsonObject.put("modificationdate", AppUtils.formatDate(0L));
            } else {
                peopleJsonObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }

            peopleJsonObject.put("peopletoimageinfo", cursor.getString(cursor.getColumnIndexOrThrow("peopletoimageinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletoimageinfo")) : "");
            peopleJsonObject.put("sa_zip", cursor.getString(cursor.getColumnIndexOrThrow("sa_zip")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_zip")) : "");
            peopleJsonObject.put("businessno", cursor.getString(cursor.getColumnIndexOrThrow("businessno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("businessno")) : "");
            peopleJsonObject.put("peopleid", cursor.getInt(cursor.getColumnIndexOrThrow("peopleid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("peopleid")) : 0);
            peopleJsonObject.put("ba_city", cursor.getString(cursor.getColumnIndexOrThrow("ba_city")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_city")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                peopleJsonObject.put("created_date", AppUtils.formatDate(0L));
            } else {
                peopleJsonObject.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            // deviceId defaults to "", so rows serialized before it is set carry an empty
            // device_id.
            peopleJsonObject.put("device_id", deviceId);

            // This check runs only if every put above succeeded. A row that failed part-way does
            // not add its company. An empty company_id is still added as "".
            if(!companyIds.contains(peopleJsonObject.getString("company_id"))){
                companyIds.add(peopleJsonObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return peopleJsonObject;
    }

    /**
     * Builds the project payload from the current row. The rules match peopleToJson: a missing
     * column or a bad date stops filling at that point and returns what was built so far.
     */
    public JSONObject projectToJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.formatDate(0L));
            } else {
                jsonObject.put("sync_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }

            jsonObject.put("projecttopeople", cursor.getString(cursor.getColumnIndexOrThrow("projecttopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projecttopeople")) : "");
            jsonObject.put("projectname", cursor.getString(cursor.getColumnIndexOrThrow("projectname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projectname")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("projecttotaskinfo", cursor.getString(cursor.getColumnIndexOrThrow("projecttotaskinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projecttotaskinfo")) : "");
            // The column name is "projectocompany", with one "t". It is sent both as
            // "projecttocompany" and as "company_id".
            jsonObject.put("projecttocompany", cursor.getString(cursor.getColumnIndexOrThrow("projectocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projectocompany")) : "");
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("projectocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projectocompany")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatDate(0L));
            } else {
                jsonObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("syncid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("syncid")) : "");
            jsonObject.put("projecttotask", cursor.getString(cursor.getColumnIndexOrThrow("projecttotask")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projecttotask")) : "");
            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.getCreatedUserIdColumn())));
            // Unlike the other date fields, created_date has no "0" shortcut. A NULL or
            // non-numeric value throws here, which also skips the device_id and companyIds steps.
            jsonObject.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            jsonObject.put("device_id", deviceId);
            if(!companyIds.contains(jsonObject.getString("company_id"))){
                companyIds.add(jsonObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the settings payload from the current row. The company comes only from
     * "settingstocompany", and setting keys are renamed to snake_case ("settingkey" becomes
     * "setting_key").
     */
    public JSONObject settingToJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("setting_key", cursor.getString(cursor.getColumnIndexOrThrow("settingkey")) != null? cursor.getString(cursor.getColumnIndexOrThrow("settingkey")): "");
            // user_value is read as an int, so a non-integer text value stored in that column is
            // coerced by the cursor and not sent as text.
            jsonObject.put("user_value", cursor.getInt(cursor.getColumnIndexOrThrow("uservalue")));
            jsonObject.put("settings_for", cursor.getInt(cursor.getColumnIndexOrThrow("settingsfor")));
            jsonObject.put("extra1",  cursor.getString(cursor.getColumnIndexOrThrow("extra1"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("extra1")): "");
            jsonObject.put("extra2",  cursor.getString(cursor.getColumnIndexOrThrow("extra2"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("extra2")): "");
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("settingstocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("settingstocompany")) : "");
            // As in the other serializers, a NULL modificationdate throws here. The type,
            // created_user_id, is_delete and device_id fields are then missing, and the company is
            // not recorded.
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatDate(0L));
            } else {
                jsonObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            jsonObject.put("extra3",  cursor.getString(cursor.getColumnIndexOrThrow("extra3"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("extra3")): "");
            jsonObject.put("type", cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.getCreatedUserIdColumn())));
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));

            jsonObject.put("device_id", deviceId);
            if(!companyIds.contains(jsonObject.getString("company_id"))){
                companyIds.add(jsonObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
