package app.migration;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evdedor.classes.AllFunction;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import constants.AppConstants;
import database.BaseDatabaseHelper;

// Migrates and repairs data in the local database: signatures, report settings, payments,
// company currency, line taxes, expenses and edit titles. Members used here but declared
// in other parts of this class:
//   private void buildPdfSettings()
//   public void importSettingsJson(JSONObject object, String key, JSONArray array, JSONArray array1, String userId, int type, String pk)
//   public void importDefaultSettings()
//   public Cursor getCompaniesCursor(String companyId)
//   public void insertSetting(String key, int value, int i1, int i2, String pk, String s1, String s2, int i3, boolean flag, long l, long l1)
//   public void updateCurrencyLocal(String pk, String currency)
//   public void updateExpense(String pk, boolean flag, String categoryPk)
//   public void setSignInfo(String pk, String signInfo)
//   public String convertColorJson(String json)
//   public void setItemLineTax(String pk, String taxes, String s)
//   public void updateTaskLineTax(String pk, String taxes, String s)
//   public String addFullPdfPage(String json)
class SyncDatabaseHelper extends BaseDatabaseHelper {

    private static final int ITEM_LINE_TAX_PK = 0;
    private static final int TASK_LINE_TAX_PK = 0;

    public SQLiteDatabase database;

    private String invoiceKey;
    private String estimateKey;
    private String creditNoteKey;
    private String statementKey;
    private String paymentKey;
    private String taxKey;

    public static SharedPreferences preferences;
    private String currentCompanyId;
    private String currentUserId;
    private String currentPeopleId;


    private void migrateReportSettings() {
        Cursor taskNameCursor = getTaskNameCursor();
        String userId = "";
        JSONArray jsonArrayImges = null;
        JSONArray jsonArray = null;

        Cursor companiesCursor1 = getCompaniesCursor(userId);
        // Defaults are written before the per-company values, so a stored value that differs from
        // its default is added on top of them.
        importDefaultSettings();

        // Without a stored task-name row for the current user nothing is imported here, and only
        // the empty-table check below can add defaults.
        if (taskNameCursor != null && taskNameCursor.moveToFirst() && taskNameCursor.getCount() > 0) {
            String getTaskName = taskNameCursor.getString(taskNameCursor.getColumnIndexOrThrow("taskname"));

            try {
                jsonArrayImges = new JSONArray(AllFunction.xa(1));
                jsonArray = new JSONArray(AllFunction.xa(2));

                if (companiesCursor1 != null && companiesCursor1.moveToFirst()) {
                    // An empty or "0" user id is treated as no user, and userId stays "" for every
                    // row written below.
                    if (!preferences.getString("current_user_id", "").equalsIgnoreCase("") && !preferences.getString("current_user_id", "").equalsIgnoreCase("0")) {
                        userId = preferences.getString("current_user_id", "");
                    }
                    do {
                        String curntCompanyid = companiesCursor1.getString(companiesCursor1.getColumnIndexOrThrow("pk"));

                        // The stored task name is parsed once per company, so every company gets
                        // the same set of settings copied under its own pk.
                        JSONObject jsonObjTaskName = new JSONObject(getTaskName);
                        Iterator<String> keyIter = jsonObjTaskName.keys();
                        while (keyIter.hasNext()) {
                            String key = keyIter.next();
                            if (key.equals("ReportType")) {
                                int isDisplayRowTotal = AllFunction.M8(jsonObjTaskName.getString(key));
                                int defValue = getDefaultValue(jsonArray, key);

                                // A setting is stored only when it differs from its default in the
                                // second array, which keeps unchanged values out of the settings
                                // table.
                                if (isDisplayRowTotal != defValue) {
                                    // ReportType is written twice: once with 10 in the third
                                    // argument and scope 0, and once with 0 and the report setting
                                    // scope.
                                    insertSetting(key, isDisplayRowTotal, 10, 2, curntCompanyid, "", userId, 0, false, 0, 0);
                                    insertSetting(key, isDisplayRowTotal, 0, 2, curntCompanyid, "", userId, AppConstants.reportSettingScope, false, 0, 0);
                                }
                            } else if (key.equals("isDisplayStockInProduct")) {
                                int isDisplayRowTotal = AllFunction.M8(jsonObjTaskName.getString(key));
                                int defValue = getDefaultValue(jsonArray, key);

                                if (isDisplayRowTotal != defValue) {
                                    insertSetting(key, isDisplayRowTotal, 5, 2, curntCompanyid, "", userId, 0, false, 0, 0);
                                }
                            } else if (key.equals("PDFSettingsforInvoice")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 1, curntCompanyid);
                            } else if (key.equals("PDFSettingsforPackingSlip")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 9, curntCompanyid);
                            } else if (key.equals("PDFSettingsforEstimate")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 2, curntCompanyid);
                            } else if (key.equals("PDFSettingsforCrediteNotes")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 4, curntCompanyid);
                            } else if (key.equals("PDFSettingsforPO")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 3, curntCompanyid);
                            } else if (key.equals("PDFSettingsforStatement")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 8, curntCompanyid);
                            } else if (key.equals("PDFSettingsforPaymentReceipt")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 7, curntCompanyid);
                            } else if (key.equals("AppSettingsforTimelog")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 6, curntCompanyid);
                            } else if (key.equals("PDFSettingsforAll")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 0, curntCompanyid);
                            } else if (key.equals("AppSettingsforExpense")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 11, curntCompanyid);
                            }
                        }
                    } while (companiesCursor1.moveToNext());
                }
                if (companiesCursor1 != null) {
                    companiesCursor1.close();
                }

            } catch (Exception e) {
            }
        }

        if (taskNameCursor != null) {
            taskNameCursor.close();
        }
        Cursor cursor = null;
        String sql = "select * from settings where isdeleted=0";

        cursor = database.rawQuery(sql, null);

        // Any non-deleted row in settings counts as done, so defaults are imported here only when
        // the table is still empty after the loop above.
        boolean alreadyExecuted = cursor != null && cursor.moveToFirst() && cursor.getCount() > 0;
        if (!alreadyExecuted) {
            importDefaultSettings();
        }
    }

    private void migratePaymentPeople(SQLiteDatabase db) {
        Cursor deviceCursor = null;

        try {
            // The inner join skips payments whose invoice is missing, so their people_id is left
            // as it was.
            String sql = "select paymentinfo.pk,invoiceinfo.invoicetopeople from paymentinfo inner join invoiceinfo on paymentinfo.paymenttoinvoice = invoiceinfo.pk";
            deviceCursor = db.rawQuery(sql, null);

            if (deviceCursor != null) {
                if (deviceCursor.moveToFirst()) {
                    do {
                        String pk = deviceCursor.getString(deviceCursor.getColumnIndexOrThrow("pk"));
                        String peopleId = deviceCursor.getString(deviceCursor.getColumnIndexOrThrow("invoicetopeople"));
                        updatePaymentPeople(pk, peopleId);
                    } while (deviceCursor.moveToNext());
                }
                deviceCursor.close();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    private void updatePaymentPeople(String pk, String peopleId) {
        ContentValues homeObj = new ContentValues();
        homeObj.put("people_id", peopleId);
        // The pk is placed inside the quotes of the where clause, so a pk holding a single quote
        // breaks the statement and the catch block of the caller ends the loop.
        database.update("paymentinfo", homeObj, "pk=='" + pk + "'", null);
    }

    private void migrateCompanyCurrency() {
        try {
            String deviceQuery = "SELECT * FROM companiesinfo WHERE isdeleted='0'";
            Cursor companyCursor = database.rawQuery(deviceQuery, null);

            if (companyCursor != null) {
                if (companyCursor.moveToFirst()) {
                    do {
                        String pk = companyCursor.getString(companyCursor.getColumnIndexOrThrow("pk"));
                        String currencyLocal = companyCursor.getString(companyCursor.getColumnIndexOrThrow("currencylocal"));
                        // The currency value is rewritten for every non-deleted company each time
                        // this runs, so addFullPdfPage should leave an already converted value as
                        // it is.
                        currencyLocal = addFullPdfPage(currencyLocal);
                        updateCurrencyLocal(pk, currencyLocal);
                    } while (companyCursor.moveToNext());
                }
                companyCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void migrateSignatureImages() {
        try {
            Cursor companyCursor = database.rawQuery("SELECT * FROM imageinfo WHERE type='3'", null);
            if (companyCursor != null) {
                if (companyCursor.moveToFirst()) {
                    do {
                        String pk = companyCursor.getString(companyCursor.getColumnIndexOrThrow("pk"));
                        String signInfoForMigration = companyCursor.getString(companyCursor.getColumnIndexOrThrow("signinfo"));
                        signInfoForMigration = convertColorJson(signInfoForMigration);
                        setSignInfo(pk, signInfoForMigration);
                    } while (companyCursor.moveToNext());
                }
                companyCursor.close();
            }
            // Type 4 image rows are deleted after the type 3 signatures are converted; if the
            // conversion throws, the catch block skips this delete.
            database.execSQL("DELETE FROM imageinfo WHERE type= '4'");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns stored signature JSON into the four-field form. Alignment left, center and right
     * become "0", "1" and "2"; any other or missing alignment gives "". The title field is always
     * written empty. Bad JSON yields all three values as "", and "" is returned only when building
     * the output fails.
     */
    public String buildSignatureJson(String signInfo) {
        String signAlignment = "";
        String signName = "";
        String signDate = "";

        try {
            JSONObject jsonObject = new JSONObject(signInfo);
            if (jsonObject.has("IsDateshow")) {
                // The date flag becomes "1" or "0" only when IsDateshow is present; otherwise
                // signDate stays "".
                signDate = (AllFunction.K8(jsonObject.getString("IsDateshow")) ? "1" : "0");
            }
            if (jsonObject.has("signAlignment")) {
                if (jsonObject.getString("signAlignment").equalsIgnoreCase("left")) {
                    signAlignment = "0";
                } else if (jsonObject.getString("signAlignment").equalsIgnoreCase("center")) {
                    signAlignment = "1";
                } else if (jsonObject.getString("signAlignment").equalsIgnoreCase("right")) {
                    signAlignment = "2";
                }
            }
            if (jsonObject.has("signName")) {
                signName = jsonObject.getString("signName");
            }
            // A stored title takes the place of the name
            if (jsonObject.has("signTitle")) {
                signName = jsonObject.getString("signTitle");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("signTitle", "");
            jsonObject.put("signAlignment", signAlignment);
            jsonObject.put("signName", signName);
            jsonObject.put("signDate", signDate);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public void migrateItemLineTaxes() {
        Cursor itemLineCursor;
        Cursor cursor;
        String createTaskLineQuery;
        try {

            itemLineCursor = database.rawQuery("SELECT pk FROM itemlineinfo", null);
            String itemLinePK;
            if (itemLineCursor != null) {
                if (itemLineCursor.moveToFirst()) {
                    do {
                        // Column 0 is pk, the only column selected by the query above.
                        itemLinePK = itemLineCursor.getString(ITEM_LINE_TAX_PK);
                        createTaskLineQuery = "SELECT * FROM itemlinetotax where taxtoitemline = '" + itemLinePK + "'";
                        ArrayList<String> tax = new ArrayList<String>();
                        // This inner cursor is never closed, so one cursor stays open for each
                        // line that is read.
                        cursor = database.rawQuery(createTaskLineQuery, null);
                        if (cursor != null) {
                            // Lines with no tax rows are skipped, so their stored tax value is
                            // left unchanged rather than cleared.
                            if (cursor.moveToFirst()) {

                                do {
                                    String id = cursor.getString(cursor.getColumnIndexOrThrow("itemlinetotax"));
                                    tax.add(id);
                                } while (cursor.moveToNext());
                                // ArrayList.toString gives a bracketed list such as "[3, 7]", with
                                // no quotes around the ids, and that text is what gets stored.
                                String taxjson = tax.toString();
                                setItemLineTax(itemLinePK, taxjson, "");
                            }
                        }
                    } while (itemLineCursor.moveToNext());
                }
                itemLineCursor.close();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    public void migrateTaskLineTaxes() {
        Cursor taskLineCursor;
        Cursor cursor;
        String createTaskLineQuery;
        try {

            taskLineCursor = database.rawQuery("SELECT pk FROM tasklineinfo", null);
            String taskLinePK;
            if (taskLineCursor != null) {
                if (taskLineCursor.moveToFirst()) {
                    do {
                        // Column 0 is pk, the only column selected by the query above.
                        taskLinePK = taskLineCursor.getString(TASK_LINE_TAX_PK);
                        createTaskLineQuery = "SELECT * FROM tasklinetotax where taxtotaskline = '" + taskLinePK + "'";
                        ArrayList<String> tax = new ArrayList<String>();
                        cursor = database.rawQuery(createTaskLineQuery, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {

                                do {
                                    String id = cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotax"));
                                    tax.add(id);
                                } while (cursor.moveToNext());
                                // As for item lines, the ids are stored as a bracketed list like
                                // "[3, 7]", and lines without tax rows are left as they are.
                                String taxjson = tax.toString();
                                updateTaskLineTax(taskLinePK, taxjson, "");
                            }
                        }
                    } while (taskLineCursor.moveToNext());
                }
                taskLineCursor.close();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor c = null;
        try {
            // LIMIT 0 reads no rows, so only the column names of the table are fetched, whatever
            // its size.
            c = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            // getColumnIndexOrThrow throws rather than returning -1 for an unknown column, so a
            // missing column ends in the catch block and the method returns false; the != -1 test
            // never decides the result.
            return c.getColumnIndexOrThrow(columnName) != -1;
        } catch (Exception e) {
            Log.d("existsColumnInTable", "When checking whether a column exists in the table, an error occurred:Table== " + tableName + "=Column=" + columnName + "==" + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return false;
    }
    public void migrateExpenseCategories(){
        Cursor deviceCursor;
        try {
            String deviceQuery = "SELECT * FROM expenseinfo WHERE isdeleted = 0";
            Cursor cursor1 = database.rawQuery(deviceQuery, null);
            if (cursor1 != null) {
                if (cursor1.moveToFirst()) {
                    do {
                        String expenseToPeople = cursor1.getString(cursor1.getColumnIndexOrThrow("expensetopeople"));
                        String peopleQry = "SELECT * FROM people WHERE isdeleted=0 AND pk='"+expenseToPeople+"'";
                        deviceCursor = database.rawQuery(peopleQry,null);
                        if (deviceCursor != null){
                            if (deviceCursor.moveToFirst()){
                                do {
                                    String peopleCmpnId = deviceCursor.getString(deviceCursor.getColumnIndexOrThrow("peopletocompany"));
                                    String categoryQry = "SELECT * FROM categoryinfo WHERE isdeleted=0 AND categorytocompany='"+peopleCmpnId+"' AND name =?";
                                    // The category name is passed as a bound argument, while the
                                    // company id is placed straight into the query text.
                                    Cursor categoryCursor = database.rawQuery(categoryQry,new String[]{String.valueOf(cursor1.getString(cursor1.getColumnIndexOrThrow("category")))});
                                    if (categoryCursor != null){
                                        // Only the first category with a matching name is used; if
                                        // a person row has no matching category, the expense is
                                        // not changed for that row.
                                        if (categoryCursor.moveToFirst()){
                                            String expensePk = cursor1.getString(cursor1.getColumnIndexOrThrow("pk"));
                                            String categoryPk = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("pk"));
                                            updateExpense(expensePk,false,categoryPk);
                                        }
                                    }
                                } while (deviceCursor.moveToNext());
                            }
                        }
                    }while(cursor1.moveToNext());
                }
                cursor1.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // This method will mark deleted the expense who has status 'delete'
    public void markDeletedExpenses() {
        String deletedExpenseQry = "SELECT * FROM expenseinfo WHERE status = 'delete' AND isdeleted = 0";
        Cursor cursor1 = database.rawQuery(deletedExpenseQry,null);
        if (cursor1 != null){
            if (cursor1.moveToFirst()){
                do {
                    String expensePk = cursor1.getString(cursor1.getColumnIndexOrThrow("pk"));
                    updateExpense(expensePk,true,"");
                }while (cursor1.moveToNext());
            }
            cursor1.close();
        }
    }

    public Cursor getTaskNameCursor() {
        // The user id defaults to "0" here, while the migration above treats "" and "0" as no
        // user.
        String query = "select * from tasknameinfo where user_id='" + preferences.getString("current_user_id", "0")
                + "'";


        Cursor taskName_cursor = database.rawQuery(query, null);
        if (taskName_cursor != null) {
            // The cursor is already on its first row when returned; callers still call
            // moveToFirst, which does no harm.
            taskName_cursor.moveToFirst();
        }

        return taskName_cursor;
    }

    /**
     * Returns the defaultValue of the first entry whose DB_Key matches ignoring case, or 0 when no
     * entry matches, the array is malformed or an entry lacks a field; a real default of 0 and a
     * missing key look the same to callers.
     */
    public int getDefaultValue(JSONArray jsonArray, String DB_Key) {
        int dfVal = 0;
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject temp = jsonArray.getJSONObject(j);
                String rDB_Key = temp.getString("DB_Key");
                if (rDB_Key.equalsIgnoreCase(DB_Key)) {
                    dfVal = temp.getInt("defaultValue");
                    break;
                }
            }
        } catch (Exception e) {
        }


        return dfVal;
    }

    /**
     * The static accessors let code outside this class read the private ids and run the private
     * migrations.
     */
    static String getCurrentUserId(SyncDatabaseHelper syncDatabaseHelper) {
        return syncDatabaseHelper.currentUserId;
    }

    static String getCurrentCompanyId(SyncDatabaseHelper syncDatabaseHelper) {
        return syncDatabaseHelper.currentCompanyId;
    }

    static String getCurrentPeopleId(SyncDatabaseHelper syncDatabaseHelper) {
        return syncDatabaseHelper.currentPeopleId;
    }

    /**
     * Renames title keys so that each key in keys becomes the key at the same index in engKeys, so
     * the two arrays must stay the same length and order. A key that has no row is skipped without
     * error.
     */
    private void updateGartaLin(boolean isFirstTime) {
        if (isFirstTime) {
            String[] keys = {"SameAs", "AmountGreaterThanZeroKey", "FillFieldInCompanyKey", "NameCountryEmailRequiredKey", "AmountRequiredKey", "TypeRequiedKey",
                    "NoCreditNoteKey", "FirstSelectProjectKey", "SelectTimelogToInvoiceKey", "FilenameRequierdKey", "SelectRowKey", "EmptyNotAllowed", "Enter_PasswordKey"};

            String[] engKeys = {"SameAsKey", "AmountGreaterZeroKey", "FillAtleastOneKey", "CompanyNameCountryRequiredMsg", "AmountRequired", "TypeRequiredKey",
                    "NoCreditNoteSelectedMsg", "ProjectSelectMsg", "TimeLogToCreateInvoiceMsg", "RequiredFileNameKey", "SelectOneRow", "EmptyNotAllowedMsg",
                    "VerifyMessageKey"};

            for (int i = 0; i < keys.length; i++) {
                ContentValues values = new ContentValues();
                values.put("key", engKeys[i]);
                database.update("edittitlesinfo", values, "key=='" + keys[i] + "'", null);
            }
        } else {
            String[] keys = {"TimeLogKey", "DuplicateTaxNameKey", "ExpenseTitleKey", "SetDefaultEmailFormate", "SearchKey",
                    "SelectCategoryNotDeleteKey", "TaxNotAllowToDeleteKey", "EnterPasswordKey", "Custom"};

            String[] engKeys = {"TimeLogsKey", "DuplicateTaxKey", "ExpenseLabelKey", "EmailTemplatesKey", "Searchkey", "NotAllowedToDeleteMsg",
                    "TaxcannotdeleteKey", "EmptyPasswordKey", "FilterDateRange"};

            for (int i = 0; i < keys.length; i++) {
                ContentValues values = new ContentValues();
                values.put("key", engKeys[i]);
                database.update("edittitlesinfo", values, "key=='" + keys[i] + "'", null);
            }
            // Every edit-title row is marked 'en', not only the renamed ones, and only when this
            // runs with isFirstTime false.
            String updateLangQry = "UPDATE edittitlesinfo SET extra1 = 'en'";
            database.execSQL(updateLangQry);
        }

    }

    static void runDeferredUpdate(SyncDatabaseHelper syncDatabaseHelper) {
            syncDatabaseHelper.buildPdfSettings();
    }

    static void runImageMigration(SyncDatabaseHelper syncDatabaseHelper) {
        syncDatabaseHelper.migrateSignatureImages();
    }

    static void runEditTitleUpdate(SyncDatabaseHelper syncDatabaseHelper, boolean isFirstTime) {
        syncDatabaseHelper.updateGartaLin(isFirstTime);
    }
}
