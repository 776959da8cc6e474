package app.migration;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import constants.AppConstants;
import app.database.DatabaseHelperBase;
import app.db.ColumnNames;
import com.evdedor.classes.AllFunction;
import com.evdedor.db.AppDatabase;
import java.util.Calendar;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SyncDatabaseHelper extends DatabaseHelperBase {
    private String createCreditNoteTaxTable;
    private String createEstimateLineTable;
    private String createInvoiceInfoTable;
    private String createInvoiceToUsedTaxTable;
    private String createImageInfoTable;
    private String createPaymentInfoTable;
    private String baseSql;
    String cachedValue;
    private String companyKey;
    private String companyId;
    AppDatabase appDatabase;
    private Context context;
    public SQLiteDatabase database;
    public int version = 0;
    public static SharedPreferences preferences;

    public class UpgradeTask extends AsyncTask<Object, Void, Void> {

        public UpgradeTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Object... params) {

            try {
                if (version < 4) {
                    // Table creation runs off the main thread, and every data migration in
                    // onPostExecute relies on these tables, so creation has to finish before them.
                    delegateCreateSyncTables(SyncDatabaseHelper.this, database);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The version blocks are cumulative, not exclusive. A database at version 3 passes
            // through every block from here down to version 28, and their order matters because
            // later steps read rows that earlier steps rewrote.
            if (version < 4) {
                clearCaches();
                // The tax copies and the expense-item taxes come before the migrate steps, and the
                // image migration runs last in this block.
                copyTaskLineTaxes();
                copyItemLineTaxes();
                createTaxesForExpenseItems();
                migrateInvoicePayments();
                migrateTaskLineTaxes();
                migrateItemLineTaxes();
                fixLegacyData();
                migrateImages();
            }
            if (version < 5) {
                migrateCategories();
                processSignatures();
                purgeDeletedInvoices();
                removeDeletedEstimates();
                markDeletedExpenses();
                removeDeletedCreditNotes();
                migrateExpenseCategories();
                linkItemsToCategories();
            }
            if (version < 6) {
                migratePreferences();
            }
            if (version < 8) {
                // The same edit-title update runs again for version below 10 with false, so a
                // database older than 8 goes through it twice, once with each flag value.
                runEditTitleUpdate(SyncDatabaseHelper.this, true);
                runDeferredUpdate(SyncDatabaseHelper.this);
                runImageMigration(SyncDatabaseHelper.this);
                runFinalMigrationStep(SyncDatabaseHelper.this);
            }
            if (version < 9) {
                delegateLoadTimeLogs(SyncDatabaseHelper.this);
            }
            if (version < 10) {
                runEditTitleUpdate(SyncDatabaseHelper.this, false);
            }
            if (version < 28) {
                // The three statements come back from helpers as SQL text and run with no catch,
                // so a failure here throws on the main thread and skips the index and upgrade
                // calls below.
                database.execSQL(getCurrentUserId(SyncDatabaseHelper.this));
                database.execSQL(getCurrentCompanyId(SyncDatabaseHelper.this));
                database.execSQL(getCurrentPeopleId(SyncDatabaseHelper.this));
            }
            // Index creation and the final upgrade call run on every pass, whatever the version.
            // This is sound only because every statement uses IF NOT EXISTS.
            createIndexes(database);
            upgrade(database);
        }
    }

    public class MigrationTask extends AsyncTask<Object, String, String> {
        SQLiteDatabase database;

        public MigrationTask() {
        }

        @Override
        protected String doInBackground(Object... params) {
            // Only the database handle from params[0] is kept, and onPostExecute ignores it when
            // it calls createTables. A call with no parameters throws
            // ArrayIndexOutOfBoundsException.
            database = (SQLiteDatabase) params[0];
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            createTables();
        }
    }

    /**
     * This method renumbers the legacy category ids first and then inserts the default categories
     * for every active company. Running it twice would insert each default set a second time, and
     * the only guard is the version check in UpgradeTask.
     */
    public void migrateCategories() {
        String selectQuery;
        // Older schemas have no isdeleted column, so in that case every category row is
        // renumbered.
        if (!columnExists(database, "categoryinfo", "isdeleted")) {
            selectQuery = "SELECT * FROM categoryinfo";
        } else {
            selectQuery = "SELECT * FROM categoryinfo WHERE isdeleted= 0";
        }

        Cursor cursorNew = database.rawQuery(selectQuery, null);
        if (cursorNew != null) {
            if (cursorNew.moveToFirst()) {
                do {
                    String categoryMainId = cursorNew.getString(cursorNew.getColumnIndexOrThrow("mainid"));

                    // Legacy category ids below 49 are shifted into the new id range
                    if (Integer.parseInt(categoryMainId) < 49) {
                        // Adding 48 moves old ids 1..48 to 49..96, so a row with mainid 10 becomes
                        // 58; ids of 49 and above are left as they are. A mainid that is not an
                        // integer makes parseInt throw, which nothing in this method catches.
                        String categoryMainIdNew = String.valueOf(Integer.parseInt(categoryMainId) + 48);
                        updateCategoryMainId(cursorNew.getString(cursorNew.getColumnIndexOrThrow("pk")), categoryMainIdNew);
                    }
                } while (cursorNew.moveToNext());
            }
            cursorNew.close();
        }

        // Every active company gets the default category set
        String query3 = "SELECT * FROM companiesinfo WHERE isdeleted= 0";
        Cursor cursor2 = database.rawQuery(query3, null);

        if (cursor2 != null) {
            try {
                if (cursor2.moveToFirst()) {
                    // The defaults are loaded once and reused for each company. A company row with
                    // no default entries still reaches the JSON read, and a JSONException stops
                    // the inserts for every company left after it.
                    JSONArray productDataArray = AllFunction.getDefaultCategories(context);
                    int i = 1;
                    do {
                        Log.e("CategoryMigration", "CategoryMigrationStarted" + i);
                        i++;
                        for (int j = 0; j < productDataArray.length(); j++) {
                            JSONObject productDataObj = productDataArray.getJSONObject(j);
                            // The category title is the JSON field named by the selected language
                            // code, with "en" as the fallback. If the entry has no field for that
                            // code, getString throws.
                            String columnTitle = productDataObj.getString(preferences.getString("selected_language", "en"));
                            // Each inserted row gets a new random primary key, so primary keys
                            // never collide between companies. The sync flag is false, which
                            // stores sync_date as 0 and modificationdate as the time of insertion.
                            insertCategory("CAT-" + UUID.randomUUID().toString(), 1, 1, productDataObj.getInt("main_id"),
                                    productDataObj.getInt("parent_id"),
                                    cursor2.getString(cursor2.getColumnIndexOrThrow("pk")), columnTitle, "", "", 0,
                                    preferences.getString("current_user_id", "0"), false, 0L, 0L);
                        }
                    } while (cursor2.moveToNext());
                }

            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }


    /**
     * The created_date argument is stored as given. Only the sync fields use the current clock.
     * The syncId, sync_date and mLastDownloadDate parameters are never written to the row.
     */
    public void insertUsedTax(String pk, String guid, String usedTaxToCompany, String usedTaxToCreditNote, String usedTaxToExpense, String usedTaxToInvoice, String usedTaxToEstimate, String usedTaxToTax, double percentagedec, String names, String taxtype, String type, String uniqueidentifier, String syncId, int userId, long created_date, String sync_date, int isDeleted, boolean checkFromSyncOrNot, String extra2, String extra3, long mDate, long mLastDownloadDate) {
        long created_date1 = Calendar.getInstance().getTimeInMillis();

        ContentValues values = new ContentValues();
        values.put("pk", pk);
        values.put("guid", guid);
        values.put("usedtaxtocompany", usedTaxToCompany);
        values.put("usedtaxtocreditnote", usedTaxToCreditNote);
        values.put("usedtaxtoestimate", usedTaxToEstimate);
        values.put("usedtaxtoexpense", usedTaxToExpense);
        values.put("usedtaxtoinvoice", usedTaxToInvoice);
        values.put("usedtaxtotax", usedTaxToTax);
        values.put("percentagedec", Double.valueOf(percentagedec));
        values.put("names", names);
        values.put("taxtype", taxtype);
        values.put("type", type);
        values.put("uniqueidentifier", uniqueidentifier);
        values.put("user_id", Integer.valueOf(userId));
        values.put("created_date", created_date);
        // Rows that come from sync get the current time as sync_date and keep their own
        // modification date. Local rows get sync_date 0, which marks them as not yet synced, and
        // the current time as modificationdate.
        if (checkFromSyncOrNot) {
            values.put("sync_date", Long.valueOf(created_date1));
            values.put("modificationdate", mDate);
        } else {
            values.put("sync_date", 0);
            values.put("modificationdate", created_date1);
        }
        values.put("isdeleted", Integer.valueOf(isDeleted));
        values.put("extra2", extra2);
        values.put("extra3", extra3);
        try {
            // If the insert fails, the error is only logged, so the caller cannot tell whether the
            // row was written.
            this.database.insert("usedtaxinfo", null, values);
        } catch (Exception e) {
            Log.e("Errro Insert credit", e.toString());
        }


    }

    /**
     * Type 4 image rows hold a signature or template reference. It is turned into the company's
     * selected template and then removed.
     */
    public void migrateImages() {
        try {
            String query = "SELECT * FROM imageinfo WHERE type='4'";
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String imageToCompany = cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany"));
                        String imageSignInfo = cursor.getString(cursor.getColumnIndexOrThrow("signinfo"));
                        String templateName = getTemplateImageName(imageSignInfo);
                        updateSelectedTemplate(imageToCompany, templateName);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // The delete runs even when the cursor is null or empty. If an exception stops the
            // copy loop, control jumps past the delete and the rows stay.
            String DeleteSignInfo = "DELETE FROM imageinfo WHERE type= '4'";
            database.execSQL(DeleteSignInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void insertCategory(String categoryId, int type, int opt, int mainId, int parentId, String categorytocompany, String categoryname, String sync_id, String uniqueIdentifier, int isDeleted, String user_id, boolean checkSyncDataOrNot, long mDate, long mLastDownloadDate) {
        long created_date = Calendar.getInstance().getTimeInMillis();
        ContentValues values = new ContentValues();
        values.put("pk", categoryId);
        values.put("ent", Integer.valueOf(type));
        values.put("opt", Integer.valueOf(opt));
        values.put("mainid", Integer.valueOf(mainId));
        values.put("parentid", Integer.valueOf(parentId));
        values.put("categorytocompany", categorytocompany);
        values.put("name", categoryname);
        values.put("syncid", sync_id);
        values.put("uniqueidentifier", uniqueIdentifier);
        values.put("user_id", user_id);
        values.put("isdeleted", Integer.valueOf(isDeleted));
        // created_date and sync_date come from two separate clock reads, so they can differ by a
        // few milliseconds.
        values.put("created_date", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        if (checkSyncDataOrNot) {
            values.put("sync_date", Long.valueOf(created_date));
            values.put("modificationdate", mDate);
        } else {
            values.put("sync_date", 0);
            values.put("modificationdate", Long.valueOf(created_date));
        }
        this.database.insert("categoryinfo", null, values);
    }

    /**
     * Every index uses IF NOT EXISTS, so calling this again does nothing. Any failure is
     * swallowed, so the indexes after a failing statement are quietly left uncreated.
     */
    public void createIndexes(SQLiteDatabase database2) {
        try {
            database2.isOpen();
            database2.execSQL("CREATE INDEX IF NOT EXISTS company_index ON companiesinfo (names, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS people_index ON people (peopletocompany, status, firstname, lastname, organixation, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS invoice_index ON invoiceinfo (invoicetopeople, state, invoicestatus, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS estimate_index ON estimateinfo (estimatetopeople, estimatestatus, state, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS credit_index ON creditnoteinfo (credittopeople, invoicestatus, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS expense_index ON expenseinfo (expensetopeople, expensestatus, isdeleted, date);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS category_index ON categoryinfo (categorytocompany, name, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS payment_index ON paymentinfo (paymenttoinvoice, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS task_index ON taskinfo (tasktocompany, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS taskline_index ON tasklineinfo (tasklinetotask, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS newitem_index ON newiteminfo (itemtocompany, isdeleted);");
            database2.execSQL("CREATE INDEX IF NOT EXISTS itemline_index ON itemlineinfo (itemlinetoitem, isdeleted);");

            ColumnNames.Companion columns = ColumnNames.Companion;
            String userPermissionTable = columns.getUserPermissionTable();
            // The table and column names come from ColumnNames and are joined into the SQL
            // directly, not bound as parameters.
            database2.execSQL("CREATE INDEX IF NOT EXISTS user_permission_index ON " + userPermissionTable + " (" + columns.getPrimaryIndexColumn() + ", " + columns.getSecondaryIndexColumn() + ", " + columns.getTertiaryIndexColumn() + ");");

            String syncHistoryTable = columns.getSyncHistoryTable();
            database2.execSQL("CREATE INDEX IF NOT EXISTS sync_history_index ON " + syncHistoryTable + " (" + columns.getPrimaryIndexColumn() + ");");
        } catch (Exception e) {
        }
    }


    public void removeDeletedCreditNotes() {
        // Only rows marked 'delete' that are still active are handed to deleteCreditNote. This
        // method itself has no catch, so an exception from that call reaches the caller.
        String query = "SELECT * FROM creditnoteinfo WHERE status='delete' AND isdeleted= " + 0;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    deleteCreditNote(cursor.getString(cursor.getColumnIndexOrThrow("pk")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * An empty input returns an empty string without parsing. A JSON string that fails to parse
     * also returns an empty string, so the original text is lost. A null input throws on
     * equalsIgnoreCase.
     */
    public String addFullPdfPage(String str) {
        String json = "";
        // The string being compared against here is json, which is still empty at this point.
        if (!str.equalsIgnoreCase(json)) {
            try {
                JSONObject jObj = new JSONObject(str);
                jObj.put("FullPDFPage", 2);
                json = jObj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * If no row matches, or the query fails, the result is the empty string. Only the first
     * matching row is used.
     */
    public String getEditTitleKey(String name) {
        String key = "";
        try {
            String query = "SELECT * FROM edittitlesinfo WHERE name=?";
            Cursor cursorKey = database.rawQuery(query, new String[]{name});
            if (cursorKey != null && cursorKey.moveToFirst()) {
                key = cursorKey.getString(cursorKey.getColumnIndexOrThrow("key"));
            }
            if (cursorKey != null) {
                cursorKey.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    public void migratePreferences() {
        // Titles the user edited are read from the "MI_Pref" store, not from the static
        // preferences field.
        SharedPreferences preferencesMigration = context.getSharedPreferences("MI_Pref", 0);
        try {
            try {
                JSONArray description_array_values = AllFunction.getEditTitleDescriptions(context);
                for (int i = 0; i < description_array_values.length(); i++) {
                    JSONObject description_object_values = description_array_values.getJSONObject(i);
                    String key = description_object_values.getString("Key");
                    String value = description_object_values.getString(preferencesMigration.getString("selected_language", "en"));
                    // Default titles are inserted first and the user's saved titles are applied
                    // after them, so the user's values win.
                    insertEditTitle(key, value, value, "", preferencesMigration.getString("selected_language", "en"), "", "", false, AppConstants.DEFAULT_USER_ID, "", 0L, 0L);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String[] newEditArray = context.getResources().getStringArray(com.evdedor.miandroid.R.array.Edit_tiles_Array);
            for (int i2 = 0; i2 < newEditArray.length; i2++) {
                // getString falls back to the key itself, so a title the user never set is still
                // applied with the key as its value. Only empty stored strings are skipped.
                if (!(newEditArray[i2] == null || newEditArray[i2].isEmpty() || preferencesMigration.getString(newEditArray[i2], newEditArray[i2]) == null || preferencesMigration.getString(newEditArray[i2], newEditArray[i2]).isEmpty())) {
                    String key = newEditArray[i2];
                    String value = preferencesMigration.getString(newEditArray[i2], newEditArray[i2]);
                    setEditTitleUser(key, value);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void removeDeletedEstimates() {
        // For estimates the deleted marker sits in the state column. For credit notes it sits in
        // status.
        String query = "SELECT * FROM estimateinfo WHERE state='delete' AND isdeleted= " + 0;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    deleteEstimate(cursor.getString(cursor.getColumnIndexOrThrow("pk")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    public void migrateInvoicePayments() {
        try {
            // Each invoice-to-payment link row is turned into a paymenttoinvoice setting. Any
            // failure stops the loop and leaves the remaining links unmigrated.
            String query = "SELECT * FROM invoicetopayment";
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String invoiceToPayment = cursor.getString(cursor.getColumnIndexOrThrow("invoicetopayment"));
                        String paymentToInvoice = cursor.getString(cursor.getColumnIndexOrThrow("paymenttoinvoice"));
                        setPaymentInvoice(paymentToInvoice, invoiceToPayment);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
