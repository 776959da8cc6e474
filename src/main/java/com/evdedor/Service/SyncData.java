/*
 * Pushes locally changed rows to a sync server and pulls server changes back into the local
 * database. An UPLOAD intent turns each table cursor into JSON, cuts each table into batches of at
 * most 100 rows and posts them one request at a time, with each answer triggering the next
 * request. Images follow in batches of 8. When no image batch is left, a paged download starts:
 * requestLogin posts per-module sync dates, SyncTask upserts each decrypted page, and paging
 * continues by offset until a page brings no rows, when finishSync stores the new sync date.
 * Progress is shared through AppState fields and package-local broadcasts.
 */
package com.evdedor.Service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.evdedor.Models.ModuleSyncInfo;
import com.evdedor.database.ModuleIds;
import com.evdedor.database.DatabaseHelper;
import com.evdedor.config.AppState;
import com.evdedor.classes.AppUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.database.SyncColumns;
import constants.AppConstants;
import com.evdedor.network.CryptoUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Map;
import org.json.JSONException;
import android.util.Base64;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import com.evdedor.database.DatabaseAccess;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.evdedor.Models.Image;
import app.billing.BackgroundTask;
import com.evdedor.db.AppDatabase;
import android.graphics.Bitmap;
import android.view.View;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evdedor.Models.ActivityLog;
import com.evdedor.Models.AppSettingInfo;
import com.evdedor.Models.Category;
import com.evdedor.Models.Company;
import com.evdedor.Models.CreditNote;
import com.evdedor.Models.Discount;
import com.evdedor.Models.Estimate;
import com.evdedor.Models.Expense;
import com.evdedor.Models.Invoice;
import com.evdedor.Models.ItemLine;
import com.evdedor.Models.NewItem;
import com.evdedor.Models.PeopleInfo;
import com.evdedor.Models.Payment;
import com.evdedor.Models.Project;
import com.evdedor.Models.Task;
import com.evdedor.Models.TaskLine;
import com.evdedor.Models.Tax;
import com.evdedor.Models.TimeLog;
import com.evdedor.Models.TitleInfo;
import com.evdedor.Models.UsedDiscount;
import com.evdedor.Models.UsedTax;
import com.evdedor.network.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.io.ByteArrayOutputStream;

public class SyncData extends IntentService {

    /**
     * The DatabaseHelper created in onHandleIntent. Every cursor read in the upload path, every
     * company lookup in the converters and every write in SyncTask goes through this instance. The
     * field db points to the same object, and SyncTask uses that name, so both are assigned in one
     * statement before any other method of the sync runs.
     */
    DatabaseHelper database;
    /**
     * The "MI_Pref" preferences, assigned at the top of onHandleIntent before either sync path
     * starts. The sync reads sync_status, last_sync_date, invited_data, current_user_id, the
     * selected language and the current company key from here. finishSync writes last_sync_date
     * back, and SyncTask stages downloaded titles into it.
     */
    SharedPreferences preferences;
    String userToken;
    int pageOffset = 0;
    /**
     * Doubles as the download progress percentage. It starts at 50, and each successful page in
     * SyncTask adds 5 until it reaches 80, then 2, capped at 98. Successive pages therefore show
     * 55, 60, 65, 70, 75, 80, 82, 84 and so on up to 98. Nothing in this class lowers it again.
     */
    int batchSize = 50;
    /**
     * Sent as device_id in every uploaded JSON object. Only the UPLOAD branch of onHandleIntent
     * sets it, and it does so before uploadChanges converts any row, so every object of one upload
     * carries the same value.
     */
    String deviceId = "";
    /**
     * Overwritten with the encrypted request body in getParams of both requestLogin and
     * sendSyncRequest, so after a request has been built it holds the last ciphertext sent.
     */
    String accountId = "";
    /**
     * Number of image batches for the current upload. uploadChanges resets it to 0, and
     * queueBatches sets it only while it is still 0, so a later queueBatches call in the same
     * upload keeps the first count.
     */
    int imageBatchCount = 0;
    int processedCount = 0;
    /**
     * Count of table batches queued at the start of a full upload, summed over all 21 batch lists
     * in uploadChanges. uploadNextBatch divides by it to map progress onto the 0 to 40 percent
     * range, and it skips the percentage broadcast while this is 0.
     */
    int totalBatchCount = 0;
    /**
     * Batches already answered. uploadNextBatch recomputes it each call as totalBatchCount minus
     * the batches still queued, counting the ones it is about to send.
     */
    int completedBatchCount = 0;
    ArrayList<String> idList = new ArrayList<>();
    /**
     * These filter strings are reset to empty and then filled in onHandleIntent from setting
     * records matched by type id. uploadChanges passes them unchanged to the matching cursor
     * queries, and a type with no record leaves the empty string.
     */
    String contactKey = "";
    String invoiceType = "";
    String estimateFilter = "";
    String estimateKey = "";
    String creditNoteKey = "";
    String estimateType = "";
    String salesFilter = "";
    String timeLogKey = "";
    String itemKey = "";
    String projectKey = "";
    String invoiceFilter = "";
    /**
     * One array per table, rebuilt in uploadChanges with one JSON object per cursor row.
     * findPendingJson(1) tests them, and a full upload slices them into the batch lists below.
     * Slicing copies references into new arrays and leaves these arrays filled.
     */
    JSONArray companiesInfo = new JSONArray();
    JSONArray categoryInfo = new JSONArray();
    JSONArray creditNoteInfo = new JSONArray();
    JSONArray estimateInfo = new JSONArray();
    JSONArray expenseInfo = new JSONArray();
    JSONArray invoiceInfo = new JSONArray();
    JSONArray peopleInfo = new JSONArray();
    JSONArray accountInfo = new JSONArray();
    JSONArray projectInfo = new JSONArray();
    JSONArray taskInfo = new JSONArray();
    JSONArray timeLogInfo = new JSONArray();
    JSONArray itemLineInfo = new JSONArray();
    JSONArray itemInfo = new JSONArray();
    JSONArray paymentInfo = new JSONArray();
    JSONArray taxInfo = new JSONArray();
    /**
     * Image rows read by queueBatches, one JSON object per row. It is also one of the arrays
     * findPendingJson(1) tests.
     */
    JSONArray imageInfo = new JSONArray();
    JSONArray discountInfo = new JSONArray();
    JSONArray titleInfo = new JSONArray();
    JSONArray taskLineInfo = new JSONArray();
    JSONArray settingInfo = new JSONArray();
    JSONArray taxDetailInfo = new JSONArray();
    JSONArray discountDetailInfo = new JSONArray();
    /**
     * Nothing in this class adds to this array, so every table request built by uploadNextBatch
     * carries an empty imageinfo list. Images travel only in the separate type 2 requests built by
     * sendProgressAndBatch.
     */
    JSONArray extraInfo = new JSONArray();
    /**
     * Each list holds consecutive slices of at most 100 rows of one table, filled in row order by
     * uploadChanges. uploadNextBatch takes and removes the slice at index 0 of every non-empty
     * list for each request, so the number of table requests equals the length of the longest
     * list.
     */
    ArrayList<JSONArray> companyBatches = new ArrayList<>();
    ArrayList<JSONArray> categoryBatches = new ArrayList<>();
    ArrayList<JSONArray> imageBatches = new ArrayList<>();
    ArrayList<JSONArray> creditNoteBatches = new ArrayList<>();
    ArrayList<JSONArray> estimateBatches = new ArrayList<>();
    ArrayList<JSONArray> expenseBatches = new ArrayList<>();
    ArrayList<JSONArray> invoiceBatches = new ArrayList<>();
    ArrayList<JSONArray> peopleBatches = new ArrayList<>();
    ArrayList<JSONArray> accountBatches = new ArrayList<>();
    ArrayList<JSONArray> projectBatches = new ArrayList<>();
    ArrayList<JSONArray> taskBatches = new ArrayList<>();
    ArrayList<JSONArray> timeLogBatches = new ArrayList<>();
    ArrayList<JSONArray> itemLineBatches = new ArrayList<>();
    ArrayList<JSONArray> itemBatches = new ArrayList<>();
    ArrayList<JSONArray> paymentBatches = new ArrayList<>();
    ArrayList<JSONArray> taxBatches = new ArrayList<>();
    ArrayList<JSONArray> discountBatches = new ArrayList<>();
    ArrayList<JSONArray> titleBatches = new ArrayList<>();
    ArrayList<JSONArray> taskLineBatches = new ArrayList<>();
    ArrayList<JSONArray> settingBatches = new ArrayList<>();
    ArrayList<JSONArray> taxDetailBatches = new ArrayList<>();
    ArrayList<JSONArray> discountDetailBatches = new ArrayList<>();
    /**
     * Set when uploadChanges finds pending table rows. sendProgressAndBatch then treats the image
     * requests as the 40 to 50 percent stretch of the same sync instead of restarting the display
     * at 25 percent. Nothing in this class sets it back to false.
     */
    boolean isFullSync = false;
    /**
     * Server time from the last download page that carried bearer_date. onPostExecute passes it
     * with the next page request, and finishSync saves it as last_sync_date. When no page supplied
     * one, finishSync substitutes the current local time before saving.
     */
    String bearerDate = "";
    /**
     * Denominator for the image-upload progress in sendProgressAndBatch. The percentage broadcast
     * there is skipped while this is 0.
     */
    int itemCount = 0;
    /**
     * Holds the number of image batches already sent, as computed in sendProgressAndBatch from
     * itemCount and the slices still queued.
     */
    int itemLineCount = 0;
    int paymentCount = 0;
    /**
     * Company ids gathered while rows are converted. Every converter except companyToJson appends
     * the object's company_id once, skipping duplicates. sendSyncRequest sends the whole list in
     * the company_ids header. Nothing in this class clears it between requests, so each request
     * also lists companies seen in earlier batches of the same upload.
     */
    ArrayList<String> companyIds = new ArrayList<>();
    String eighthKeyValue = "";
    String ninthKeyValue = "";
    String tenthKeyValue = "";
    String eleventhKeyValue = "";
    /**
     * Several of the arrays declared from here are tested by findPendingJson(1), and pendingItems
     * by findPendingJson(2). The upload path in this class converts rows into the per-table arrays
     * above, not into these.
     */
    JSONArray settings = new JSONArray();
    JSONArray customers = new JSONArray();
    JSONArray people = new JSONArray();
    JSONArray actions = new JSONArray();
    JSONArray changeActions = new JSONArray();
    /**
     * Passed for every unused slot of buildSyncPayload in sendProgressAndBatch. Nothing in this
     * class adds to it, so all those keys go out as empty lists.
     */
    JSONArray extras = new JSONArray();
    /**
     * Queue of image batches for the current upload. queueBatches points it at the same list as
     * imageBatches, and sendProgressAndBatch sends and removes index 0 per request. Its size
     * decides the is_notify value and, once 0 in a type 2 response, starts the download.
     */
    ArrayList<JSONArray> pendingBatches = new ArrayList<>();
    ArrayList<JSONArray> productBatches = new ArrayList<>();
    /**
         * batchCount is the offset of the next download page; each download chain starts it at 0.
         */
    int batchCount = 0;
    int remainingItems = 0;
    String lastError = "";
    String invoiceStatus = "";
    String fourthKeyValue = "";
    /**
     * One of the arrays findPendingJson(1) tests.
     */
    JSONArray newItemInfo = new JSONArray();
    ArrayList<JSONArray> proformaBatches = new ArrayList<>();
    AppDatabase obj_db;
    JSONArray creditNotes = new JSONArray();
    JSONArray timelogs = new JSONArray();
    /**
     * The only array findPendingJson(2) tests.
     */
    JSONArray pendingItems = new JSONArray();
    JSONArray teams = new JSONArray();
    JSONArray salesReceipts = new JSONArray();
    JSONArray deliveryNotes = new JSONArray();
    JSONArray proformas = new JSONArray();
    JSONArray notes = new JSONArray();
    JSONArray accounts = new JSONArray();
    /**
     * These lists are tested by findJsonPendingList(1) together with the table batch lists, and a
     * non-empty one keeps uploadNextBatch running.
     */
    ArrayList<JSONArray> contactBatches = new ArrayList<>();
    ArrayList<JSONArray> categoryRows = new ArrayList<>();
    ArrayList<JSONArray> creditNoteRows = new ArrayList<>();
    ArrayList<JSONArray> estimateRows = new ArrayList<>();
    ArrayList<JSONArray> customerBatches = new ArrayList<>();
    ArrayList<JSONArray> vendorBatches = new ArrayList<>();
    ArrayList<JSONArray> invoiceRows = new ArrayList<>();
    ArrayList<JSONArray> itemLineRows = new ArrayList<>();
    ArrayList<JSONArray> salesReceiptBatches = new ArrayList<>();
    ArrayList<JSONArray> deliveryNoteBatches = new ArrayList<>();
    ArrayList<JSONArray> noteBatches = new ArrayList<>();
    /**
     * Same DatabaseHelper instance as database. It is assigned in the same statement in
     * onHandleIntent and used under this name inside SyncTask.
     */
    DatabaseHelper db;
    /**
     * Holds the user_id taken from each successful download page.
     */
    String token;
    String requestBody = "";
    String responseBody = "";
    int syncedCount = 0;
    int pendingCount = 0;
    int retryCount = 0;
    int pageCount = 0;
    ArrayList<String> syncedIds = new ArrayList<>();
    String companyData = "";
    String categoryData = "";
    String creditNoteData = "";
    String estimateData = "";
    String expenseData = "";
    String imageData = "";
    String itemLineData = "";
    String invoiceData = "";
    String newItemData = "";
    String peopleData = "";
    String projectData = "";
    JSONArray pendingCompanies = new JSONArray();
    JSONArray pendingCategories = new JSONArray();
    JSONArray pendingCreditNotes = new JSONArray();
    JSONArray pendingEstimates = new JSONArray();
    JSONArray pendingExpenses = new JSONArray();
    JSONArray pendingImages = new JSONArray();
    JSONArray pendingItemLines = new JSONArray();
    JSONArray pendingInvoices = new JSONArray();
    JSONArray pendingNewItems = new JSONArray();
    JSONArray pendingPeople = new JSONArray();
    JSONArray pendingProjects = new JSONArray();
    JSONArray pendingTasks = new JSONArray();


    /**
     * IntentService needs a name for its worker thread, and the class name is used. onHandleIntent
     * runs on that thread once for each queued intent.
     */
    public SyncData() {
        super(SyncData.class.getName());
    }



    /**
     * Builds the request for one download page and posts it through requestLogin. offset is how
     * many records earlier pages already covered, 0 for the first page. bearerDateValue is empty
     * on the first page and afterwards the bearer_date the previous page returned, so later pages
     * of one download are asked against the server time the earlier pages reported.
     */
    private void startDownload(int offset, String bearerDateValue) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        // The date finishSync stored after the last completed sync. The default is sent until one
        // has been stored.
        params.put("sync_date", preferences.getString("last_sync_date", "1970-01-01 04:30:00"));
        params.put("bearer_date", bearerDateValue);
        // AppState.initialDownload is sent as it stands. This class never changes it.
        params.put("initial_download", AppState.initialDownload);

        /* last sync time of every module, in UTC */
        HashMap<String, Object> modules = new HashMap<>();
        // Each record is tested against every module id with separate ifs, so it lands under the
        // key of whichever id it equals, and a later record with the same module id overwrites the
        // earlier one. For example, a record carrying the invoice module id becomes "invoice"
        // mapped to its sync date after AppUtils.convertToTimeZone converts it to UTC. Modules
        // without a record are absent from the map.
        for (ModuleSyncInfo record : database.getModuleSyncRecords()) {
            int moduleId = record.getModuleId();
            ModuleIds.Companion moduleIds = ModuleIds.Companion;
            if (moduleId == moduleIds.getContactModule()) {
                modules.put("contact", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getInvoiceModule()) {
                modules.put("invoice", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getSalesReceiptModule()) {
                modules.put("salesreceipt", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getProformaModule()) {
                modules.put("proforma", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getEstimateModule()) {
                modules.put("estimate", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getCreditNoteModule()) {
                modules.put("creditnote", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getPurchaseOrderModule()) {
                modules.put("po", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getExpenseModule()) {
                modules.put("expense", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getTimeLogModule()) {
                modules.put("timelog", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getProductModule()) {
                modules.put("product", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
            if (record.getModuleId() == moduleIds.getProjectTaskModule()) {
                modules.put("project_task", AppUtils.convertToTimeZone(record.getSyncDate(), "UTC"));
            }
        }
        // The modules map is nested as one value. requestLogin serializes the whole parameter map
        // with new JSONObject before encrypting it, so modules arrives as a JSON object keyed by
        // module name.
        params.put("modules", modules);
        // Falls back to "0" when the preference was never written.
        params.put("invited_data", preferences.getString("invited_data", "0"));

        // requestLogin posts these parameters encrypted. Its response listener hands the page to a
        // new SyncTask, whose onPostExecute either calls startDownload again with a larger offset
        // or calls finishSync, so download pages go out strictly one after another.
        requestLogin(params);
    }




    /**
     * Ends a successful download. It records the sync time in the database and preferences,
     * switches write-ahead logging off again, clears the AppState sync flags and tells the app's
     * receivers that the animation stops, the data changed and permissions should be reread.
     */
    private void finishSync(){

        // The database updates and commit run before any broadcast, so receivers reacting to
        // UPDATE_DATA below read the finished state.
        database.updateSyncInfo(0 , Calendar.getInstance().getTimeInMillis() , 0L , "" , "" , "" , 4);
        database.updateSyncState();
        database.commitChanges();

        SharedPreferences.Editor editor = preferences.edit();
        // If no download page carried bearer_date, this is still empty. The current local time in
        // yyyy-MM-dd HH:mm:ss form is stored instead, so the next startDownload still has a
        // sync_date to send.
        if (bearerDate.equalsIgnoreCase("")) {

            bearerDate = AppUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
        }
        // apply writes asynchronously. The value is read back as sync_date by the next
        // startDownload.
        editor.putString("last_sync_date", bearerDate).apply();

        AppUtils.onSyncComplete(getApplicationContext());
        try {
            // Write-ahead logging is switched on in the DOWNLOAD branch of onHandleIntent and off
            // here. A failure only prints its stack trace, so the flag reset and broadcasts below
            // still run.
            androidx.sqlite.db.SupportSQLiteDatabase db = database.sqLiteDatabase();
            if (db != null) {
                db.disableWriteAheadLogging();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // These AppState flags are cleared before the broadcasts go out, so a receiver that checks
        // them on receipt already sees the sync as ended.
        AppState.isUploading = false;
        AppState.syncPercentage = 0;

        AppState.isSyncRunning = false;


        // setPackage restricts delivery to this app's own receivers, as for every broadcast here.
        // The "stop" extra ends the refresh animation that the upload or download path started.
        Intent stop = new Intent("REFRESH_DATA");
        stop.setPackage(getApplication().getPackageName());
        stop.putExtra("Animation", "stop");
        sendBroadcast(stop);


        // UPDATE_DATA carries no extras. It only signals that local data changed.
        Intent intent = new Intent("UPDATE_DATA");
        intent.setPackage(getApplication().getPackageName());
        sendBroadcast(intent);

        /* for updating permission */
        Intent permissionIntent = new Intent("PERMISSION_BROADCAST");
        permissionIntent.setPackage(getApplication().getPackageName());
        sendBroadcast(permissionIntent);


        // updateProgress(View.GONE) clears AppState.isSyncing and sends SHOW_PROGRESS with
        // syncStatus false. isSyncFinished is set only after that.
        updateProgress(View.GONE);
        AppState.isSyncFinished = true;

    }



    /**
     * Reads the 21 table cursors and converts each row with the matching converter. It then either
     * starts the batched table upload or, when no table row is pending, goes straight to
     * queueBatches for images. The whole body sits in one try, so an exception before the final
     * call is only printed and no request goes out for that run.
     */
    private void uploadChanges(){

        try {

            Log.e("zxczxc" , "Upload Start");

            // Counters left by a previous run on the same service instance are reset before new
            // batches are counted.
            imageBatchCount = 0;
            processedCount = 0;
            totalBatchCount = 0;
            completedBatchCount = 0;

            // All cursors are opened up front, and each is closed right after its own loop. The
            // filter strings loaded in onHandleIntent are passed to the contact, project, task,
            // item, time log, credit note, invoice, estimate and expense queries.
            Cursor cursorCompany = database.getCompanyCursor();
            Cursor cursorCategory = database.getCategoryCursor();
            Cursor cursorContact = database.getContactCursor(contactKey);
            Cursor cursorProject = database.getProjectCursor(projectKey);
            Cursor cursorTask = database.getTaskCursor(projectKey);
            Cursor cursorItem = database.getItemCursor(itemKey);
            Cursor cursorPayment = database.getPaymentCursor();
            Cursor cursorTax = database.getTaxCursor();
            Cursor cursorTimeLog = database.getTimeLogCursor(timeLogKey);
            Cursor cursorTitle = database.getTitleCursor();
            Cursor cursorCreditNote = database.getCreditNoteCursor(creditNoteKey);
            Cursor cursorInvoice = database.getInvoiceCursor(invoiceType, invoiceFilter);
            Cursor cursorItemLine = database.getItemLineCursor();
            Cursor cursorEstimate = database.getEstimateCursor(estimateKey, estimateFilter, estimateType);
            Cursor cursorExpense = database.getExpenseCursor(salesFilter);
            Cursor cursorDiscount = database.getDiscountCursor();
            Cursor cursorDiscountDetail = database.getDiscountDetailCursor();
            Cursor cursorAccount = database.getAccountCursor();
            Cursor taskLineCursor = database.getTaskLineCursor();
            Cursor cursorSetting = database.getSettingCursor();
            Cursor cursorTaxDetail = database.getTaxDetailCursor();


            // Fresh arrays, so rows converted in an earlier run on this instance are not collected
            // twice.
            companiesInfo = new JSONArray();
            categoryInfo = new JSONArray();
            peopleInfo = new JSONArray();
            projectInfo = new JSONArray();
            taskInfo = new JSONArray();
            itemInfo = new JSONArray();
            paymentInfo = new JSONArray();
            taxInfo = new JSONArray();
            timeLogInfo = new JSONArray();
            titleInfo = new JSONArray();
            creditNoteInfo = new JSONArray();
            invoiceInfo = new JSONArray();
            itemLineInfo = new JSONArray();
            estimateInfo = new JSONArray();
            expenseInfo = new JSONArray();
            discountInfo = new JSONArray();
            discountDetailInfo = new JSONArray();
            accountInfo = new JSONArray();
            taskLineInfo = new JSONArray();
            taxDetailInfo = new JSONArray();
            settingInfo = new JSONArray();


            // Only the company loop wraps each row in its own try. Every converter already catches
            // its own exceptions and returns the fields it managed to set, so a bad row in any
            // table yields a partial object rather than stopping the loop.
            if (cursorCompany.moveToFirst()) {

                do {

                    try {

                        companiesInfo.put(companyToJson(cursorCompany));

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } while (cursorCompany.moveToNext());
            }

            cursorCompany.close();

            if (cursorCategory.moveToFirst()) {

                do {

                    JSONObject categoryData = categoryToJson(cursorCategory);

                    categoryInfo.put(categoryData);

                } while (cursorCategory.moveToNext());
            }

            cursorCategory.close();


            if (cursorContact.moveToFirst()) {

                do {
                    peopleInfo.put(personToJson(cursorContact));

                } while (cursorContact.moveToNext());
            }

            cursorContact.close();


            if (cursorProject.moveToFirst()) {

                do {

                    projectInfo.put(projectToJson(cursorProject));

                } while (cursorProject.moveToNext());
            }

            cursorProject.close();


            if (cursorTask.moveToFirst()) {

                do {
                    taskInfo.put(taskToJson(cursorTask));

                } while (cursorTask.moveToNext());
            }

            cursorTask.close();

            if (cursorItem.moveToFirst()) {

                do {

                    itemInfo.put(itemToJson(cursorItem));
                } while (cursorItem.moveToNext());
            }

            cursorItem.close();


            if (cursorPayment.moveToFirst()) {

                do {

                    paymentInfo.put(paymentToJson(cursorPayment));

                } while (cursorPayment.moveToNext());
            }

            cursorPayment.close();


            if (cursorTax.moveToFirst()) {
                do {

                    taxInfo.put(taxToJson(cursorTax));
                } while (cursorTax.moveToNext());
            }

            cursorTax.close();


            if (cursorTimeLog.moveToFirst()) {
                do {

                    JSONObject timeLogData = timeLogToJson(cursorTimeLog);


                    timeLogInfo.put(timeLogData);

                } while (cursorTimeLog.moveToNext());
            }

            cursorTimeLog.close();

            if (cursorTitle.moveToFirst()) {

                do {
                    titleInfo.put(addTitle(cursorTitle));

                } while (cursorTitle.moveToNext());
            }

            cursorTitle.close();


            if (cursorCreditNote.moveToFirst()) {

                do {
                    JSONObject creditNoteData = creditNoteToJson(cursorCreditNote);
                    creditNoteInfo.put(creditNoteData);
                } while (cursorCreditNote.moveToNext());
            }

            cursorCreditNote.close();

            // Only the invoice and estimate cursors are null-checked. A null cursor leaves its
            // array empty.
            if (cursorInvoice != null) {
                if (cursorInvoice.moveToFirst()) {
                    do {
                        invoiceInfo.put(invoiceToJson(cursorInvoice));

                    } while (cursorInvoice.moveToNext());
                }

                cursorInvoice.close();
            }


            if (cursorItemLine.moveToFirst()) {
                do {

                    JSONObject itemLineData = itemLineToJson(cursorItemLine);
                    itemLineInfo.put(itemLineData);
                } while (cursorItemLine.moveToNext());
            }

            cursorItemLine.close();


            if (cursorEstimate != null) {

                if (cursorEstimate.moveToFirst()) {
                    do {

                        JSONObject estimateData = estimateToJson(cursorEstimate);
                        estimateInfo.put(estimateData);
                    } while (cursorEstimate.moveToNext());
                }

                cursorEstimate.close();
            }


            if (cursorExpense.moveToFirst()) {
                do {


                    expenseInfo.put(expenseToJson(cursorExpense));


                } while (cursorExpense.moveToNext());
            }

            cursorExpense.close();


            if (cursorDiscount.moveToFirst()) {
                do {


                    // Rows from getDiscountCursor go through addDiscount and travel under
                    // useddiscountinfo. Rows from getDiscountDetailCursor below go through
                    // discountToJson and travel under discountinfo, as fixed by the argument order
                    // in uploadNextBatch.
                    discountInfo.put(addDiscount(cursorDiscount));

                } while (cursorDiscount.moveToNext());
            }

            cursorDiscount.close();


            if (cursorDiscountDetail.moveToFirst()) {
                do {


                    discountDetailInfo.put(discountToJson(cursorDiscountDetail));

                } while (cursorDiscountDetail.moveToNext());
            }

            cursorDiscountDetail.close();


            if (cursorAccount.moveToFirst()) {
                do {


                    // Account cursor rows are converted by actionToJson and sent under the
                    // activity_log key of the payload.
                    accountInfo.put(actionToJson(cursorAccount));

                } while (cursorAccount.moveToNext());
            }

            cursorAccount.close();


            if (taskLineCursor.moveToFirst()) {
                do {

                    JSONObject taskLineData = taskLineToJson(taskLineCursor);
                    taskLineInfo.put(taskLineData);
                } while (taskLineCursor.moveToNext());
            }

            taskLineCursor.close();


            if (cursorSetting.moveToFirst()) {
                do {

                    settingInfo.put(settingToJson(cursorSetting));
                } while (cursorSetting.moveToNext());
            }

            cursorSetting.close();


            if (cursorTaxDetail.moveToFirst()) {
                do {


                    // Tax-detail rows go through addTax and are sent under usedtaxinfo.
                    taxDetailInfo.put(addTax(cursorTaxDetail));

                } while (cursorTaxDetail.moveToNext());
            }

            cursorTaxDetail.close();



            // findPendingJson(1) is true when any table array just filled, or any other array it
            // lists, holds a row. imageInfo is among them, but at this point it still holds
            // whatever a previous queueBatches call read, which is empty on a fresh instance.
            if (findPendingJson(1)) {
                // From here on, sendProgressAndBatch treats the later image requests as part of
                // this full sync.
                isFullSync = true;


                // New lists are created, so no slice left from an earlier run is resent. The two
                // Arrays.asList views below wrap these new objects, so adding through a view fills
                // the fields themselves.
                companyBatches = new ArrayList<>();
                categoryBatches = new ArrayList<>();
                creditNoteBatches = new ArrayList<>();
                estimateBatches = new ArrayList<>();
                expenseBatches = new ArrayList<>();
                invoiceBatches = new ArrayList<>();
                peopleBatches = new ArrayList<>();
                accountBatches = new ArrayList<>();
                projectBatches = new ArrayList<>();
                taskBatches = new ArrayList<>();
                timeLogBatches = new ArrayList<>();
                itemLineBatches = new ArrayList<>();
                itemBatches = new ArrayList<>();
                paymentBatches = new ArrayList<>();
                taxBatches = new ArrayList<>();
                discountBatches = new ArrayList<>();
                titleBatches = new ArrayList<>();
                taskLineBatches = new ArrayList<>();
                settingBatches = new ArrayList<>();
                taxDetailBatches = new ArrayList<>();
                discountDetailBatches = new ArrayList<>();


                // The two lists are parallel: entry i of info is sliced into entry i of infoTwo,
                // so both must name the tables in the same order. Arrays.asList keeps the field
                // references, which is why filling infoTwo fills the batch fields that
                // uploadNextBatch and findJsonPendingList later read.
                List<JSONArray> info = Arrays.asList(companiesInfo, categoryInfo, creditNoteInfo, estimateInfo, expenseInfo, invoiceInfo, peopleInfo,
                        accountInfo, timeLogInfo, itemLineInfo, itemInfo, paymentInfo, taxInfo, discountInfo, titleInfo, taskLineInfo, settingInfo,
                        taxDetailInfo, discountDetailInfo, projectInfo, taskInfo);

                List<ArrayList<JSONArray>> infoTwo = Arrays.asList(companyBatches, categoryBatches, creditNoteBatches, estimateBatches, expenseBatches,
                        invoiceBatches, peopleBatches, accountBatches, timeLogBatches, itemLineBatches, itemBatches, paymentBatches, taxBatches,
                        discountBatches, titleBatches, taskLineBatches, settingBatches, taxDetailBatches, discountDetailBatches, projectBatches, taskBatches);

                /* split every list into batches of at most 100 rows */
                for (int i = 0; i < info.size(); i++) {

                    // Slice under construction. It is added to the batch list either when it
                    // already holds 100 rows or at the table's last row. For 250 rows the loop
                    // yields slices of 100, 100 and 50. Exactly 100 rows yield one slice, and an
                    // empty table yields none.
                    JSONArray objj = new JSONArray();


                    for (int j = 0; j < info.get(i).length(); j++) {


                        // A full slice is stored first, and the current row then starts a new one,
                        // so no slice ever exceeds 100 rows. The last-row check is repeated in
                        // this branch because a table whose final row opens a new slice would
                        // otherwise never store that slice.
                        if (objj.length() >= 100) {
                            infoTwo.get(i).add(objj);
                            objj = new JSONArray();

                            objj.put(info.get(i).get(j));

                            /*add the batch if this is the last row*/
                            if ((info.get(i).length() - 1) == (j)) {

                                infoTwo.get(i).add(objj);
                                objj = new JSONArray();
                            }
                        } else {

                            objj.put(info.get(i).get(j));

                            /*add the batch if this is the last row*/
                            if ((info.get(i).length() - 1) == (j)) {

                                infoTwo.get(i).add(objj);
                                objj = new JSONArray();

                            }
                        }
                    }
                }

                // Sum of slices over all 21 tables. For example, 3 company slices and 1 category
                // slice give 4. uploadNextBatch uses this as the denominator for the 0 to 40
                // percent range.
                totalBatchCount = 0;
                for (int i = 0; i < infoTwo.size(); i++) {

                    totalBatchCount += infoTwo.get(i).size();

                }


                // The start-animation intent is prepared here but sent only after SHOW_PROGRESS
                // below.
                Intent startIntent = new Intent("REFRESH_DATA");
                startIntent.setPackage(getApplication().getPackageName());
                startIntent.putExtra("Animation", "start");
                AppState.isUploading = true;
                // 1 is the first value of the upload range. uploadNextBatch raises it as batches
                // are answered.
                AppState.syncPercentage = 1;
                // With View.VISIBLE, updateProgress sets AppState.isSyncing and broadcasts the
                // visibility without sending SHOW_PROGRESS. SHOW_PROGRESS is sent separately just
                // below.
                updateProgress(View.VISIBLE);

                Intent intent = new Intent("SHOW_PROGRESS");
                intent.setPackage(getApplication().getPackageName());
                intent.putExtra("syncStatus", true);
                intent.putExtra("isUpdateSync", true);
                sendBroadcast(intent);

                sendBroadcast(startIntent);
                // Sends the first request. Every later table request is sent from the type 1
                // response listener in sendSyncRequest, so only one table request is in flight at
                // a time.
                uploadNextBatch();


            } else {

                // No table row is pending, so images are queued next. That path also starts the
                // download once its last request is answered.
                queueBatches();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Reads the image table, slices it into batches of at most 8 and starts the image requests
     * through sendProgressAndBatch. It runs after the last table request is answered, from
     * uploadNextBatch when no slice is left, or directly from uploadChanges when no table row was
     * pending.
     */
    private void queueBatches() {

        try {

            Cursor cursorImage = database.getImageCursor();
            imageInfo = new JSONArray();

            if (cursorImage.moveToFirst()) {
                do {
                    imageInfo.put(imageToJson(cursorImage));
                } while (cursorImage.moveToNext());
            }

            cursorImage.close();

            // findPendingJson(1) also tests the table arrays, which keep their rows after a full
            // table upload. After such an upload this check therefore passes even with no images,
            // and the run goes on to send an empty image request whose answer starts the download.
            // When nothing at all is pending, the run stops here with progress hidden and no
            // download.
            if (!findPendingJson(1) && !findPendingJson(2)) {

                updateProgress(View.GONE);
                return;
            }

            imageBatches = new ArrayList<>();
            // Both names refer to the same list, so sendProgressAndBatch removing from
            // pendingBatches empties imageBatches too.
            pendingBatches = imageBatches;

            // Slice under construction. With 20 images the loop yields slices of 8, 8 and 4.
            // Without images, imageBatches stays empty.
            JSONArray objj = new JSONArray();

            /* images go in batches of at most 8 */
            for (int j = 0; j < imageInfo.length(); j++) {


                if (objj.length() >= 8) {
                    imageBatches.add(objj);
                    objj = new JSONArray();

                    objj.put(imageInfo.get(j));

                    /*add the batch if this is the last row*/
                    if ((imageInfo.length() - 1) == (j)) {
                        imageBatches.add(objj);
                        objj = new JSONArray();
                    }

                } else {

                    objj.put(imageInfo.get(j));

                    /*add the batch if this is the last row*/
                    if ((imageInfo.length() - 1) == (j)) {
                        imageBatches.add(objj);
                        objj = new JSONArray();

                    }
                }
            }

            // Only the first call after uploadChanges reset the count records it, for example 3
            // for 20 images.
            if (imageBatchCount == 0) {

                imageBatchCount = imageBatches.size();
            }
            // Sends the first image slice, or an empty request when there is none. Each type 2
            // answer then either sends the next slice or, once the queue is empty, starts the
            // download.
            sendProgressAndBatch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Sends one table request holding the first remaining slice of every table, or hands over to
     * queueBatches when findJsonPendingList(1) finds nothing left. It is called first from
     * uploadChanges and then from each type 1 response, so the slices go out one request after
     * another.
     */
    private void uploadNextBatch() {

        if (findJsonPendingList(1)) {

            try {
                // Empty defaults, so a table without slices left still sends its key with an empty
                // list.
                JSONArray companyObj = new JSONArray();
                JSONArray categoryObj = new JSONArray();
                JSONArray creditNoteObj = new JSONArray();
                JSONArray estimateObj = new JSONArray();
                JSONArray expenseObj = new JSONArray();
                JSONArray invoiceObj = new JSONArray();
                JSONArray peopleObj = new JSONArray();
                JSONArray accountObj = new JSONArray();
                JSONArray projectObj = new JSONArray();
                JSONArray taskObj = new JSONArray();
                JSONArray timeLogObj = new JSONArray();
                JSONArray itemLineObj = new JSONArray();
                JSONArray itemObj = new JSONArray();
                JSONArray paymentObj = new JSONArray();
                JSONArray taxObj = new JSONArray();
                JSONArray discountObj = new JSONArray();
                JSONArray titleObj = new JSONArray();
                JSONArray taskLineObj = new JSONArray();
                JSONArray settingObj = new JSONArray();
                JSONArray taxDetailObj = new JSONArray();
                JSONArray discountDetailObj = new JSONArray();



                // Sum of the slices each table still had before its head was taken, that is, the
                // slices not yet answered including the ones in this request. With 3 company
                // slices and 1 category slice, the first call gives 4, the second 2 and the third
                // 1.
                int size = 0;

                // Index 0 is taken and then removed, so the next call sees the following slice.
                // Each table below is handled the same way.
                if (companyBatches.size() > 0) {
                    companyObj = companyBatches.get(0);
                    size += companyBatches.size();
                    companyBatches.remove(0);
                }

                if (categoryBatches.size() > 0) {
                    categoryObj = categoryBatches.get(0);
                    size += categoryBatches.size();
                    categoryBatches.remove(0);
                }

                if (creditNoteBatches.size() > 0) {
                    creditNoteObj = creditNoteBatches.get(0);
                    size += creditNoteBatches.size();
                    creditNoteBatches.remove(0);
                }

                if (estimateBatches.size() > 0) {
                    estimateObj = estimateBatches.get(0);
                    size += estimateBatches.size();
                    estimateBatches.remove(0);
                }

                if (expenseBatches.size() > 0) {
                    expenseObj = expenseBatches.get(0);
                    size += expenseBatches.size();
                    expenseBatches.remove(0);
                }

                if (invoiceBatches.size() > 0) {
                    invoiceObj = invoiceBatches.get(0);
                    size += invoiceBatches.size();
                    invoiceBatches.remove(0);
                }

                if (peopleBatches.size() > 0) {
                    peopleObj = peopleBatches.get(0);
                    size += peopleBatches.size();
                    peopleBatches.remove(0);
                }

                if (accountBatches.size() > 0) {
                    accountObj = accountBatches.get(0);
                    size += accountBatches.size();
                    accountBatches.remove(0);
                }

                if (projectBatches.size() > 0) {
                    projectObj = projectBatches.get(0);
                    size += projectBatches.size();
                    projectBatches.remove(0);
                }

                if (taskBatches.size() > 0) {
                    taskObj = taskBatches.get(0);
                    size += taskBatches.size();
                    taskBatches.remove(0);
                }

                if (timeLogBatches.size() > 0) {
                    timeLogObj = timeLogBatches.get(0);
                    size += timeLogBatches.size();
                    timeLogBatches.remove(0);
                }

                if (itemLineBatches.size() > 0) {
                    itemLineObj = itemLineBatches.get(0);
                    size += itemLineBatches.size();
                    itemLineBatches.remove(0);
                }

                if (itemBatches.size() > 0) {
                    itemObj = itemBatches.get(0);
                    size += itemBatches.size();
                    itemBatches.remove(0);
                }

                if (paymentBatches.size() > 0) {
                    paymentObj = paymentBatches.get(0);
                    size += paymentBatches.size();
                    paymentBatches.remove(0);
                }

                if (taxBatches.size() > 0) {
                    taxObj = taxBatches.get(0);
                    size += taxBatches.size();
                    taxBatches.remove(0);
                }

                if (discountBatches.size() > 0) {
                    discountObj = discountBatches.get(0);
                    size += discountBatches.size();
                    discountBatches.remove(0);
                }

                if (titleBatches.size() > 0) {
                    titleObj = titleBatches.get(0);
                    size += titleBatches.size();
                    titleBatches.remove(0);
                }

                if (taskLineBatches.size() > 0) {
                    taskLineObj = taskLineBatches.get(0);
                    size += taskLineBatches.size();
                    taskLineBatches.remove(0);
                }

                if (settingBatches.size() > 0) {
                    settingObj = settingBatches.get(0);
                    size += settingBatches.size();
                    settingBatches.remove(0);
                }

                if (taxDetailBatches.size() > 0) {
                    taxDetailObj = taxDetailBatches.get(0);
                    size += taxDetailBatches.size();
                    taxDetailBatches.remove(0);
                }

                if (discountDetailBatches.size() > 0) {
                    discountDetailObj = discountDetailBatches.get(0);
                    size += discountDetailBatches.size();
                    discountDetailBatches.remove(0);
                }



                /* the upload part of the progress runs up to 40 percent */
                try {
                    if (totalBatchCount != 0) {

                        // Example with 4 slices in total: the first call gives 0 done and 1
                        // percent. The second gives 2 done and round(80.0 / 4) + 1 = 21 percent.
                        // The third gives 3 done and 31 percent. Because at least one slice is
                        // always counted as outstanding, the value never exceeds 41 during the
                        // table upload.
                        completedBatchCount = totalBatchCount - size;
                        AppState.syncPercentage = (int) (Math.round((((double) 40 * (double) (completedBatchCount)) / (double) (totalBatchCount))) + 1);
                        Intent intent = new Intent("REFRESH_DATA");
                        intent.setPackage(getApplication().getPackageName());
                        intent.putExtra("Percentage", AppState.syncPercentage + "%");
                        sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Intent intent = new Intent("SHOW_PROGRESS");
                intent.setPackage(getApplication().getPackageName());
                intent.putExtra("syncStatus", true);
                intent.putExtra("isUpdateSync", true);

                sendBroadcast(intent);

                // The inner object carries is_notify "false" for every table request plus the
                // payload. It is wrapped once more under "data", giving
                // {"data":{"is_notify":"false","data":{...}}} as the text that sendSyncRequest
                // encrypts.
                JSONObject delete = new JSONObject();
                delete.put("is_notify", "false");
                // buildSyncPayload is positional. taskLineObj fills the tasklineinfo slot, itemObj
                // fills newiteminfo and extraInfo fills imageinfo. taxDetailObj fills usedtaxinfo,
                // settingObj app_settings, discountDetailObj discountinfo, discountObj
                // useddiscountinfo and accountObj activity_log. Reordering these arguments would
                // send a table under another table's key.
                delete.put("data" , buildSyncPayload(
                        companyObj,
                        categoryObj,
                        creditNoteObj,
                        estimateObj,
                        expenseObj,
                        invoiceObj,
                        peopleObj,
                        taskLineObj,
                        projectObj,
                        taskObj,
                        timeLogObj,
                        itemLineObj,
                        itemObj,
                        paymentObj,
                        taxObj,
                        extraInfo,
                        taxDetailObj,
                        titleObj,
                        settingObj,
                        discountDetailObj,
                        discountObj,
                        accountObj
                ));

                JSONObject jsonObject=new JSONObject();
                jsonObject.put("data",delete);

                // The 1 passed here is the same selector that findJsonPendingList and
                // findPendingJson are given for the table data.
                sendSyncRequest(jsonObject, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // No table slice is left, so the image requests follow.
            queueBatches();

        }
    }



	/**
	 * Sends the next image slice, or an empty image request when none is left, as a type 2 request
	 * after updating the progress display. The type 2 response listener calls this again until the
	 * queue is empty.
	 */
	private void sendProgressAndBatch() {
		// Outside a full sync, progress jumps straight to 25 and updateProgress(View.VISIBLE) marks syncing
		// as started. The "start" animation broadcast goes out after SHOW_PROGRESS.
		if (!isFullSync) {
			Intent countIntent = new Intent("REFRESH_DATA");
			countIntent.setPackage(getApplication().getPackageName());
			countIntent.putExtra("Animation", "start");
			AppState.isSyncing = true;
			AppState.syncProgress = 25;
			updateProgress(View.VISIBLE);
			Intent progressIntent = new Intent("SHOW_PROGRESS");
			progressIntent.setPackage(getApplication().getPackageName());
			progressIntent.putExtra("syncStatus", true);
			progressIntent.putExtra("isUpdateSync", true);
			sendBroadcast(progressIntent);
			
			sendBroadcast(countIntent);
		} else {
			try {
				// Counts image slices done as itemCount minus the slices still queued and maps
				// them onto 40 to 50 percent. With itemCount 5 and 2 slices left, 3 are done, and
				// round(30.0 / 5) + 40 gives 46.
				if(itemCount != 0) {
					itemLineCount	= itemCount - pendingBatches.size();
					AppState.syncProgress = (int) (Math.round(itemLineCount * 10.0 / itemCount) + 40L);

					Intent countIntent = new Intent("REFRESH_DATA");
					countIntent.setPackage(getApplication().getPackageName());
					countIntent.putExtra("Percentage", AppState.syncProgress + "%");

					sendBroadcast(countIntent);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			Intent progressIntent = new Intent("SHOW_PROGRESS");
			progressIntent.setPackage(getApplication().getPackageName());
			progressIntent.putExtra("syncStatus", true);
			progressIntent.putExtra("isUpdateSync", true);
			sendBroadcast(progressIntent);
		}

		JSONObject jsonObject = new JSONObject();
		
		try {
			// is_notify is "false" while more than one slice is queued, counting the one being
			// sent. It is "true" for the last slice or for an empty request. With 3 slices, the
			// requests carry false, false, true.
			if (pendingBatches.size() > 1) {
				jsonObject.put("is_notify", "false");
			} else {
				jsonObject.put("is_notify", "true");
			}
			
			// Only the sixteenth payload slot carries the next pending batch; the others stay empty
			if (pendingBatches.size() > 0) {
				// The sixteenth parameter is the imageinfo key. The slice is removed only after it
				// is placed, so the type 2 response sees just the slices still unsent.
				jsonObject.put("data", buildSyncPayload(extras, extras, extras, extras, extras, extras, extras, extras, extras, extras,
						extras, extras, extras, extras, extras, pendingBatches.get(0), extras, extras, extras, extras, extras, extras));
				pendingBatches.remove(0);
			} else {
				// An empty request is still sent so that its response, finding no slice queued,
				// starts the download.
				jsonObject.put("data", buildSyncPayload(extras, extras, extras, extras, extras, extras, extras, extras, extras, extras,
						extras, extras, extras, extras, extras, extras, extras, extras, extras, extras, extras, extras));
			}
			
			JSONObject request = new JSONObject();
			request.put("data", jsonObject);
			// Type 2 routes the response to the image branch of sendSyncRequest.
			sendSyncRequest(request, 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}




	/**
	 * Returns the array stored under key, or a new empty array when the key is missing or its
	 * value is not an array. Any exception from getJSONArray is swallowed and the empty default is
	 * returned.
	 */
	public JSONArray										getArrayOrEmpty(JSONObject json,
																								String key) {
		JSONArray result = new JSONArray();
		try {
			if (json.has(key))
				result = json.getJSONArray(key);
		} catch (Exception e) {
		}
		return result;
	}




	/**
	 * Posts one download request: the parameter map is serialized to JSON, encrypted and sent as
	 * the request form field. On success, the body's response field is decrypted and passed to a
	 * new SyncTask. On failure, the error goes to AppUtils and the progress display is stopped.
	 */
	public void requestLogin(final HashMap<String, Object> finalData) {
		// Download requests use AppConstants.SYNC_URL. Upload requests in sendSyncRequest use
		// AppConstants.syncUrl.
		String url= AppConstants.SYNC_URL;

		AppUtils.log("calling",url);

		final long startTime = System.currentTimeMillis();
		// This flag is cleared again in both the success and the error listener.
		AppState.isRequestRunning = true;
		SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss.SSS");
		final String startTimeLabel = f.format(Long.valueOf(startTime));

		// Method 1 is Volley's Request.Method.POST.
		Request<String> request = new com.android.volley.toolbox.StringRequest(1,
				url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						AppState.isRequestRunning = false;
						
						// If parsing or decryption fails, data stays empty. SyncTask then fails to
						// parse it, keeps isResponseValid false, and its onPostExecute reports the
						// sync error and stops the animation.
						String data ="";
						try {
							JSONObject inp = new JSONObject(response);
							try {
								// The body must be a JSON object whose response field holds the
								// encrypted payload. A missing field throws JSONException, which
								// the outer catch only prints.
								data=CryptoUtils.decrypt("YOUR_ENCRYPTION_KEY", inp.getString("response"));
								
							} catch (GeneralSecurityException e) {
								e.printStackTrace();
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// A new SyncTask is created per page. Its doInBackground stores the page,
						// and its onPostExecute chooses between requesting the next page and
						// finishSync.
						SyncTask syncTask = new SyncTask();
						syncTask.execute(data);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the animation is stopped and updateProgress(View.GONE) is called, which
				// clears isSyncing and hides the progress display.
				AppState.isRequestRunning = false;

				// Lets AppUtils handle the Volley error, then reports the sync error. The chain of
				// download pages ends here because nothing calls startDownload again.
				AppUtils.handleVolleyError(error, getApplicationContext());
				AppUtils.onSyncError(getApplicationContext());
				Intent progressIntent = new Intent("REFRESH_DATA");
				progressIntent
						.setPackage(getApplication().getPackageName());
				progressIntent.putExtra("Animation", "stop");
				sendBroadcast(progressIntent);

				updateProgress(View.GONE);
			}
		}) {
			@Override
			public Map<String, String> getHeaders() {
				// Headers are built once for the log and once more for the return value.
				try {
					AppUtils.log("calling","\n"+new JSONObject(AppUtils
							.getRequestHeaders(getApplicationContext())).toString(2));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				return AppUtils.getRequestHeaders(getApplicationContext());
			}
			
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				try {
					// The whole parameter map, including the nested modules map, is encrypted as
					// one JSON string. If encryption fails, the map is returned empty and the
					// request goes out without the request field.
					String encrData = CryptoUtils.encrypt("YOUR_ENCRYPTION_KEY",
							new JSONObject(finalData).toString());
					accountId = encrData;
					params.put("request", encrData);
					AppUtils.log("calling","\n"+new JSONObject(finalData).toString(2)+"\n"+new JSONObject(
							params).toString(2));
				} catch (Exception e) {

				}
				return params;
			}
		};
		// Caching is off, so each page is fetched from the server.
		request.setShouldCache(false);
		// Initial timeout of 400000 ms (400 seconds), at most one retry and a backoff multiplier
		// of 1.0. sendSyncRequest uses the same policy.
		request
				.setRetryPolicy(new DefaultRetryPolicy(400000, 1,
						1.0f));
		// Queued on the shared queue from FabricCrashlytics.getInstance() under the tag
		// "req_login". Upload requests use the same tag.
		FabricCrashlytics.getInstance().addToRequestQueue(request,"req_login");
	}

	
	/** The array under key, or an empty one when the key is missing or holds no array. */
	public JSONArray getArrayFromJson(JSONObject object, String key) {
		JSONArray array;
		try {
			// has covers a missing key. A present key whose value is not an array makes
			// getJSONArray throw, and the catch then supplies the empty array.
			array = object.has(key) ? object.getJSONArray(key) : new JSONArray();
		} catch (Exception e) {
			array = new JSONArray();
		}
		return array;
	}

	/**
	 * Broadcasts the progress bar's visibility, then decides whether syncing continues.
	 */
	public void updateProgress(int visibility) {
		// UPDATE_PROGRESS is sent on every call and carries the raw visibility value, for example
		// View.VISIBLE (0) or View.GONE (8).
		Intent progressIntent = new Intent("UPDATE_PROGRESS");
		progressIntent.setPackage(getApplication().getPackageName());
		
		progressIntent.putExtra("updateProgress", visibility);
		
		sendBroadcast(progressIntent);

		progressIntent = new Intent("SHOW_PROGRESS");
		progressIntent.setPackage(getApplication().getPackageName());

		// View.VISIBLE means a sync is starting: the flag is set and no SHOW_PROGRESS is sent. Any
		// other value ends the sync and sends syncStatus false.
		if (visibility == View.VISIBLE) {
			AppState.isSyncing = true;
		} else {
			AppState.isSyncing = false;
			progressIntent.putExtra("syncStatus", false);
			sendBroadcast(progressIntent);
		}
	}



	/**
	 * Converts one activity row from the account cursor. Text columns that read null become empty
	 * strings. The created date falls back to the current time when it is null or "0". A NULL
	 * modification date makes equals throw, and the catch then returns the object without the
	 * fields that follow, including device_id, and without recording the company id.
	 */
	public JSONObject actionToJson(final Cursor cursor){
		JSONObject object = new JSONObject();
		try {
			// uniqueidentifier is the row's pk column. Every converter in this class uses the same
			// mapping.
			object.put("uniqueidentifier", cursor
					.getString(cursor.getColumnIndex("pk")) != null ? cursor.getString(cursor
					.getColumnIndex("pk")) : "");
			object.put(
					"company_id",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.companyIdColumn())) != null ? cursor
							.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.companyIdColumn()))
							: "");

			object.put(
					"action_uniqueidentifier",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.actionUniqueIdColumn())) != null ? cursor
							.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.actionUniqueIdColumn()))
							: "");
			// module and operation are sent as integers read straight from the cursor.
			object.put(
					"module",
					cursor.getInt(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.moduleColumn())));
			object.put(
					"operation",
					cursor.getInt(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.operationColumn())));
			object.put(
					"extra1",
					cursor.getString(cursor
							.getColumnIndex("extra1")) != null ? cursor
							.getString(cursor.getColumnIndex("extra1"))
							: "");
			object.put(
					"extra2",
					cursor.getString(cursor
							.getColumnIndex("extra2")) != null ? cursor
							.getString(cursor.getColumnIndex("extra2"))
							: "");
			
			object.put(
					"extra3",
					cursor.getString(cursor
							.getColumnIndex("extra3")) != null ? cursor
							.getString(cursor.getColumnIndex("extra3"))
							: "");
			
			object.put(
					"name",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.nameColumn())) != null ? cursor
							.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.nameColumn()))
							: "");
			
			object.put(
					"people_id",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.peopleIdColumn())) != null ? cursor
							.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.peopleIdColumn()))
							: "");
			
			object.put(
					"is_delete",
					cursor.getInt(cursor
							.getColumnIndex("isdeleted")));
			
			// info is sent as read, without the empty-string fallback used for the other text
			// columns.
			object.put(
					"info",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.infoColumn())));
			
			// The null and "0" test reads the column named by createdDateColumn(), while the
			// formatted value is read from the column literally named created_date, so both must
			// name the same column. A non-numeric value makes parseLong throw, and the object is
			// returned without the remaining fields.
			String actionDate = cursor.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.createdDateColumn()));
			if (actionDate != null && !actionDate.equals("0")) {
				object.put(
						"created_date",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.
																	getColumnIndex("created_date")))));
			}
			else {
				object.put("created_date",
						   AppUtils.formatDate(Calendar.getInstance().getTimeInMillis()));
			}
			
			// A stored "0" is still formatted through AppUtils.formatDate as epoch 0 rather than
			// left empty.
			if(cursor.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.modificationDateColumn())).equals("0")) {
				object.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong("0")));		
			} else { 
				object.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex(SyncColumns.ActionColumnsInstance.modificationDateColumn())))));
			}
			object.put("device_id", deviceId);
			// Each distinct company id is kept once. The list is sent in the company_ids header of
			// every upload request that follows.
			if(!companyIds.contains(object.getString("company_id"))){
				companyIds.add(object.getString("company_id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	
	/**
	 * Converts one category row. Every exception is swallowed silently, so a NULL in any date
	 * column returns the fields set so far without device_id and without adding the company to
	 * companyIds.
	 */
	public JSONObject categoryToJson(final Cursor cursor){
		JSONObject object = new JSONObject();
		try {
			
			// A stored "0" maps to epoch 0. Any other value must parse as a long.
			if(cursor.getString(cursor.getColumnIndex("sync_date")).equals("0")) {
				object.put(
						"sync_date",
						AppUtils.formatDate(Long.parseLong("0")));
			} else {
				object.put(
						"sync_date",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex("sync_date")))));
			}
			
			object.put(
					"categorytonewitem",
					cursor.getString(cursor
							.getColumnIndex("categorytonewitem")) != null ? cursor
							.getString(cursor.getColumnIndex("categorytonewitem"))
							: "");
			
			object.put(
					"uniqueidentifier",
					cursor.getString(cursor
							.getColumnIndex("pk")) != null ? cursor
							.getString(cursor.getColumnIndex("pk"))
							: "");
			
			if(cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0")) {
				object.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong("0")));	
			} else {
				
				object.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex("modificationdate")))));
			}
			
			object.put(
					"is_delete",
					cursor.getInt(cursor
							.getColumnIndex("isdeleted")));
			
			// Both branches of the ternary yield the stored int, so parentid is sent as read.
			// mainid below works the same way.
			object.put(
					"parentid",
					( cursor.getInt(cursor
							.getColumnIndex("parentid")) != 0 ? cursor.getInt(cursor
							.getColumnIndex("parentid"))
							: 0
							));
			
			object.put(
					"categorytoexpense",
					cursor.getString(cursor
							.getColumnIndex("categorytoexpense")) != null ? cursor
							.getString(cursor.getColumnIndex("categorytoexpense"))
							: "");
			
			object.put(
					"name",
					cursor.getString(cursor
							.getColumnIndex("name")) != null ? cursor
							.getString(cursor.getColumnIndex("name"))
							: "");
			
			if(cursor.getString(cursor.getColumnIndex("created_date")).equals("0")) {
				object.put(
						"created_date",
						AppUtils.formatDate(Long.parseLong("0")));				
			} else {
				object.put(
						"created_date",
						AppUtils.formatDate((Long.parseLong(cursor.getString(cursor
								.getColumnIndex("created_date"))))));				
			}
			
			object.put(
					"mainid",
					( cursor.getInt(cursor
							.getColumnIndex("mainid")) != 0 ? cursor.getInt(cursor
							.getColumnIndex("mainid"))
							: 0));
			
			object.put(
					"categorytocompany",
					cursor.getString(cursor
							.getColumnIndex("categorytocompany")) != null ? cursor
							.getString(cursor.getColumnIndex("categorytocompany"))
							: "");
			
			// categorytocompany is sent twice: once under its own key and once as company_id,
			// which the companyIds list is built from.
			object.put(
					"company_id",
					cursor.getString(cursor
							.getColumnIndex("categorytocompany")) != null ? cursor
							.getString(cursor.getColumnIndex("categorytocompany"))
							: "");

			if(!companyIds.contains(object.getString("company_id"))){
				companyIds.add(object.getString("company_id"));
			}
			object.put("device_id", deviceId);
		} catch (Exception e) {}
		return object;
	}

	
	/**
	 * Converts one company row. Unlike the other converters, it adds nothing to companyIds. Any
	 * exception, such as a NULL date column, is printed, and the fields set so far are returned.
	 */
	public JSONObject companyToJson(final Cursor cursor) {
		JSONObject companyJsonObject = new JSONObject();
		try {
			
			companyJsonObject.put(
					"country",
					cursor.getString(cursor
							.getColumnIndex("country")) != null ? cursor
							.getString(cursor.getColumnIndex("country"))
							: "");
									
			companyJsonObject.put(
					"paypalemail",
					cursor.getString(cursor
							.getColumnIndex("paypalemail")) != null ? cursor
							.getString(cursor.getColumnIndex("paypalemail"))
							: "");
			
			companyJsonObject.put(
					"vatno",
					cursor.getString(cursor
							.getColumnIndex("vatno")) != null ? cursor
							.getString(cursor.getColumnIndex("vatno"))
							: "");
			
			companyJsonObject.put(
					"extra2",
					cursor.getString(cursor
							.getColumnIndex("extra2")) != null ? cursor
							.getString(cursor.getColumnIndex("extra2"))
							: "");
			
			companyJsonObject.put(
					"extra3",
					cursor.getString(cursor
							.getColumnIndex("extra3")) != null ? cursor
							.getString(cursor.getColumnIndex("extra3"))
							: "");
			
			companyJsonObject.put(
					"uniqueidentifier",
					cursor.getString(cursor
							.getColumnIndex("pk")) != null ? cursor
							.getString(cursor.getColumnIndex("pk"))
							: "");
			
			companyJsonObject.put(
					"extra1",
					cursor.getString(cursor
							.getColumnIndex("extra1")) != null ? cursor
							.getString(cursor.getColumnIndex("extra1"))
							: "");
			
			companyJsonObject.put(
					"phno",
					cursor.getString(cursor
							.getColumnIndex("phno")) != null ? cursor
							.getString(cursor.getColumnIndex("phno"))
							: "");
			
			companyJsonObject.put(
					"is_delete",
					cursor.getInt(cursor
							.getColumnIndex("isdeleted")));
			
			// A non-null logo blob is sent as Base64 text through AppUtils.encodeBase64 with flag
			// 0. A NULL blob becomes an empty string.
			companyJsonObject.put(
					"companylogo",
					cursor.getBlob(cursor
							.getColumnIndex("companylogo")) != null && !cursor.getBlob(cursor
							.getColumnIndex("companylogo")).equals("") ? AppUtils
							.encodeBase64(cursor
									.getBlob(cursor.getColumnIndex("companylogo")),
									0) : "");
			
			companyJsonObject.put(
					"state",
					cursor.getString(cursor
							.getColumnIndex("state")) != null ? cursor
							.getString(cursor.getColumnIndex("state"))
							: "");
			
			companyJsonObject.put(
					"zip",
					cursor.getString(cursor
							.getColumnIndex("zip")) != null ? cursor
							.getString(cursor.getColumnIndex("zip"))
							: "");
			
			if(cursor.getString(cursor.getColumnIndex("sync_date")).equals("0")) {
				companyJsonObject.put(
						"sync_date",
						AppUtils.formatDate(Long.parseLong("0")));				
			} else {
				companyJsonObject.put(
						"sync_date",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex("sync_date")))));				
			}
			
			companyJsonObject.put(
					"emailcc",
					cursor.getString(cursor
							.getColumnIndex("emailcc")) != null ? cursor
							.getString(cursor.getColumnIndex("emailcc"))
							: "");
			
			companyJsonObject.put(
					"isselected",
					( cursor.getInt(cursor
							.getColumnIndex("isselected")) != 0 ? cursor.getInt(cursor
							.getColumnIndex("isselected"))
							: 0));
			
			companyJsonObject.put(
					"dicountonline",
					( cursor.getInt(cursor
							.getColumnIndex("dicountonline")) != 0 ? cursor.getInt(cursor
							.getColumnIndex("dicountonline"))
							: 0));
			
			// The JSON key is currencylocale, but the column read is currencylocal.
			companyJsonObject.put(
					"currencylocale",
					cursor.getString(cursor
							.getColumnIndex("currencylocal")) != null ? cursor
							.getString(cursor.getColumnIndex("currencylocal"))
							: "");
			
			// AppUtils.isInvalidNumber decides whether the stored rate is replaced by 0.
			companyJsonObject.put(
					"defaulthourrate",
					  AppUtils.isInvalidNumber(cursor
							.getDouble(cursor.getColumnIndex("defaulthourrate"))) ? 0 : cursor.getDouble(cursor
							.getColumnIndex("defaulthourrate")));
			
			// custsign falls back to "0" rather than the empty string used for the other text
			// columns.
			companyJsonObject.put(
					"custsign",
					cursor.getString(cursor
							.getColumnIndex("custsign")) != null ? cursor
							.getString(cursor.getColumnIndex("custsign"))
							: "0");
			
			companyJsonObject.put(
					"estimatenotes",
					cursor.getString(cursor
							.getColumnIndex("estimatenotes")) != null ? cursor
							.getString(cursor.getColumnIndex("estimatenotes"))
							: "");
			
			companyJsonObject.put(
					"finacialyear",
					 ( cursor.getInt(cursor.getColumnIndex("finacialyear")) != 0 ? cursor.getInt(cursor.getColumnIndex("finacialyear"))
							: 0));
			
			companyJsonObject.put(
					"dateformate",
					cursor.getString(cursor
							.getColumnIndex("dateformate")) != null ? cursor
							.getString(cursor.getColumnIndex("dateformate"))
							: "");
			
			companyJsonObject.put(
					"ponotes",
					cursor.getString(cursor
							.getColumnIndex("ponotes")) != null ? cursor
							.getString(cursor.getColumnIndex("ponotes"))
							: "");
						
			companyJsonObject.put(
					"city",
					cursor.getString(cursor
							.getColumnIndex("city")) != null ? cursor
							.getString(cursor.getColumnIndex("city"))
							: "");
			
			companyJsonObject.put(
					"invoicesnotes",
					cursor.getString(cursor
							.getColumnIndex("invoicesnotes")) != null ? cursor
							.getString(cursor.getColumnIndex("invoicesnotes"))
							: "");
			
			companyJsonObject.put(
					"creditnotes",
					cursor.getString(cursor
							.getColumnIndex("creditnotes")) != null ? cursor
							.getString(cursor.getColumnIndex("creditnotes"))
							: "");
			
			companyJsonObject.put(
					"street1",
					cursor.getString(cursor
							.getColumnIndex("street1")) != null ? cursor
							.getString(cursor.getColumnIndex("street1"))
							: "");
			
			companyJsonObject.put(
					"street2",
					cursor.getString(cursor
							.getColumnIndex("street2")) != null ? cursor
							.getString(cursor.getColumnIndex("street2"))
							: "");
			
			companyJsonObject.put(
					"email",
					cursor.getString(cursor
							.getColumnIndex("email")) != null ? cursor
							.getString(cursor.getColumnIndex("email"))
							: "");
			
			companyJsonObject.put(
					"address",
					cursor.getString(cursor
							.getColumnIndex("address")) != null ? cursor
							.getString(cursor.getColumnIndex("address"))
							: "");
			
			if(cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0")) {
				companyJsonObject.put(
					"modificationdate",
						AppUtils.formatDate(Long.parseLong("0")));				
			} else {
				companyJsonObject.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex("modificationdate")))));
			}
			
			// The company name comes from the names column.
			companyJsonObject.put(
					"name",
					cursor.getString(cursor
							.getColumnIndex("names")) != null ? cursor
							.getString(cursor.getColumnIndex("names"))
							: "");
			
			companyJsonObject.put(
					"currentselectedtemplate",
					cursor.getString(cursor
							.getColumnIndex("currentselectedtemplate")) != null ? cursor
							.getString(cursor.getColumnIndex("currentselectedtemplate"))
							: "");
					
			companyJsonObject.put(
					"emailbcc",
					cursor.getString(cursor
							.getColumnIndex("emailbcc")) != null ? cursor
							.getString(cursor.getColumnIndex("emailbcc"))
							: "");
			
			// created_date is parsed without a "0" or null check, so a NULL value throws here and
			// device_id is left out. The null test applies to the formatted string, not to the
			// column.
			companyJsonObject.put(
					"creationdate",
					(AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date"))))) != null ?
							(AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date")))))
							: "0");
			
			companyJsonObject.put("device_id", deviceId);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return companyJsonObject;
		
	}



    /**
     * Converts one credit note row. Amounts flagged by AppUtils.isEmptyAmount become 0.0.
     * Timestamps go through formatTimestamp, and entrydate goes through formatDateInZone in UTC.
     * company_id is looked up from the linked person in credittopeople. Exceptions are swallowed
     * silently, returning the fields set so far.
     */
    public JSONObject creditNoteToJson(Cursor creditnoteCursor) {
        JSONObject creditNoteJsonObject = new JSONObject();
        try {
            String discountValue = "";
            creditNoteJsonObject.put("discountvalue", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("discountvalue")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("discountvalue")) : discountValue));
            creditNoteJsonObject.put("invoicestatus", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("invoicestatus")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("invoicestatus")) : ""));
            creditNoteJsonObject.put("notes", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("notes")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("notes")) : ""));
            // The currency falls back to en_US when the column is NULL.
            creditNoteJsonObject.put("selectedcurrency", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("selectedcurrency")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("selectedcurrency")) : "en_US"));
            creditNoteJsonObject.put("extra2", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra2")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra2")) : ""));
            creditNoteJsonObject.put("selectedtemplate", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("selectedtemplate")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("selectedtemplate")) : ""));
            creditNoteJsonObject.put("discount", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("discount")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("discount")) : ""));
            creditNoteJsonObject.put("extra3", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra3")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra3")) : ""));
            creditNoteJsonObject.put("uniqueidentifier", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("pk")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("pk")) : ""));
            creditNoteJsonObject.put("extra1", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra1")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra1")) : ""));

            creditNoteJsonObject.put("ispaypalpayment", ((creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("ispaypalpayment")) != 0) ? creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("ispaypalpayment")) : 0));

            creditNoteJsonObject.put("is_delete", (creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("isdeleted"))));
            creditNoteJsonObject.put("ammountpaid", ((!AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("ammountpaid")))) ? creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("ammountpaid")) : 0.0));
            creditNoteJsonObject.put("taxvalue", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("taxvalue")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("taxvalue")) : ""));
            creditNoteJsonObject.put("number", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("number")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("number")) : ""));
            creditNoteJsonObject.put("total", ((AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("total")))) ? 0.0 : creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("total"))));

            // entrydate is parsed without a null check. A NULL value makes parseLong throw, and
            // the catch returns what was set so far.
            creditNoteJsonObject.put("entrydate", ((AppUtils.formatDateInZone(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("entrydate"))), "UTC") != null) ? AppUtils.formatDateInZone(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("entrydate"))), "UTC") : "0"));
            creditNoteJsonObject.put("terms", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("terms")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("terms")) : ""));
            // The column read is ammuntdue, while the key is ammountdue.
            creditNoteJsonObject.put("ammountdue", ((AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("ammuntdue")))) ? 0.0 : creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("ammuntdue"))));
            if (creditnoteCursor.getString(creditnoteCursor.getColumnIndex("sync_date")).equals("0")) {
                creditNoteJsonObject.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                creditNoteJsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("sync_date")))));
            }
            creditNoteJsonObject.put("creditheader", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("creditheader")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("creditheader")) : ""));
            creditNoteJsonObject.put("discountdec", ((AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("discountdec")))) ? 0.0 : creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("discountdec"))));
            creditNoteJsonObject.put("credittousedtax", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("credittousedtax")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("credittousedtax")) : ""));
            creditNoteJsonObject.put("credittopeople", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("credittopeople")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("credittopeople")) : ""));
            if (creditnoteCursor.getString(creditnoteCursor.getColumnIndex("modificationdate")).equals("0")) {
                creditNoteJsonObject.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                creditNoteJsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("modificationdate")))));
            }
            creditNoteJsonObject.put("creditnoteid", ((creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("creditnoteid")) != 0) ? creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("creditnoteid")) : 0));
            creditNoteJsonObject.put("folder", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("folder")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("folder")) : ""));
            creditNoteJsonObject.put("isrecurring", ((creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("isrecurring")) != 0) ? creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("isrecurring")) : 0));
            creditNoteJsonObject.put("pono", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("pono")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("pono")) : ""));
            creditNoteJsonObject.put("duedate", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("duedate")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("duedate")) : ""));
            creditNoteJsonObject.put("subtotal", ((!AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("subtotal")))) ? creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("subtotal")) : 0.0));

            creditNoteJsonObject.put("created_date", ((AppUtils.formatTimestamp(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("created_date")))) != null) ? AppUtils.formatTimestamp(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("created_date")))) : "0"));
            creditNoteJsonObject.put("status", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("status")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("status")) : ""));
            // database.getCompanyId resolves the company from the table name and the
            // credittopeople value, with 0 as the third argument as in the other document
            // converters.
            creditNoteJsonObject.put("company_id", database.getCompanyId("creditnoteinfo", creditNoteJsonObject.getString("credittopeople"), 0));
            if (!companyIds.contains(creditNoteJsonObject.getString("company_id")))
                companyIds.add(creditNoteJsonObject.getString("company_id"));
            creditNoteJsonObject.put("device_id", deviceId);
        } catch (Exception e) {
        }
        return creditNoteJsonObject;
    }



    /**
     * Wraps 22 arrays under fixed keys in parameter order. Callers pass them positionally, so the
     * position of each argument, not the variable name at the call site, decides the key an array
     * goes out under. JSONObject.put only throws for a null key here, so the catch is not reached
     * with these constant keys.
     */
    public JSONObject buildSyncPayload(JSONArray companiesjson, JSONArray categeoryjson,
                                       JSONArray creditNoteJsonArray, JSONArray estimateJsonArray,
                                       JSONArray expensejson, JSONArray invoicejson,
                                       JSONArray peoplejson, JSONArray taskLinejson,
                                       JSONArray projectjson, JSONArray taskjson,
                                       JSONArray timeLinejson, JSONArray itemlineJsonArray,
                                       JSONArray newiteminfoJsonArray, JSONArray paymentinfoJsonArray,
                                       JSONArray taxInfoJsonArray, JSONArray imageinfoJsonArray,
                                       JSONArray usedtaxinfoJsonArray, JSONArray titleinfoJsonArray,
                                       JSONArray appSettingsArray, JSONArray discountinfoJsonArray,
                                       JSONArray usedDiscountInfoJsonArray,
                                       JSONArray activityLogJsonArray) {
        JSONObject creditNoteJsonObject = new JSONObject();
        try {
            creditNoteJsonObject.put("companiesinfo", companiesjson);
            creditNoteJsonObject.put("categoryinfo", categeoryjson);
            creditNoteJsonObject.put("creditnoteinfo", creditNoteJsonArray);
            creditNoteJsonObject.put("estimateinfo", estimateJsonArray);
            creditNoteJsonObject.put("expenseinfo", expensejson);
            creditNoteJsonObject.put("invoiceinfo", invoicejson);
            creditNoteJsonObject.put("people", peoplejson);
            creditNoteJsonObject.put("tasklineinfo", taskLinejson);
            creditNoteJsonObject.put("projectinfo", projectjson);
            creditNoteJsonObject.put("taskinfo", taskjson);
            creditNoteJsonObject.put("timeloginfo", timeLinejson);
            creditNoteJsonObject.put("itemlineinfo", itemlineJsonArray);
            creditNoteJsonObject.put("newiteminfo", newiteminfoJsonArray);
            creditNoteJsonObject.put("paymentinfo", paymentinfoJsonArray);
            creditNoteJsonObject.put("taxinfo", taxInfoJsonArray);
            creditNoteJsonObject.put("imageinfo", imageinfoJsonArray);
            creditNoteJsonObject.put("usedtaxinfo", usedtaxinfoJsonArray);
            creditNoteJsonObject.put("titleinfo", titleinfoJsonArray);
            creditNoteJsonObject.put("app_settings", appSettingsArray);
            creditNoteJsonObject.put("discountinfo", discountinfoJsonArray);
            creditNoteJsonObject.put("useddiscountinfo", usedDiscountInfoJsonArray);
            creditNoteJsonObject.put("activity_log", activityLogJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return creditNoteJsonObject;
    }



    /**
     * Converts one discount row. Timestamps use formatTimestamp, and a stored "0" maps to epoch 0.
     * discounttocompany is also sent as company_id.
     */
    public JSONObject discountToJson(Cursor discountCursor) {
        JSONObject discountJsonObject = new JSONObject();

        try {
            discountJsonObject.put("uniqueidentifier", ((discountCursor.getString(discountCursor.getColumnIndex("pk")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("pk")) : ""));
            discountJsonObject.put("name", ((discountCursor.getString(discountCursor.getColumnIndex("name")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("name")) : ""));
            discountJsonObject.put("value", ((discountCursor.getString(discountCursor.getColumnIndex("value")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("value")) : ""));
            discountJsonObject.put("type", ((discountCursor.getString(discountCursor.getColumnIndex("type")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("type")) : ""));
            discountJsonObject.put("extra1", ((discountCursor.getString(discountCursor.getColumnIndex("extra1")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("extra1")) : ""));
            discountJsonObject.put("extra2", ((discountCursor.getString(discountCursor.getColumnIndex("extra2")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("extra2")) : ""));
            discountJsonObject.put("extra3", ((discountCursor.getString(discountCursor.getColumnIndex("extra3")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("extra3")) : ""));
            discountJsonObject.put("discounttocompany", ((discountCursor.getString(discountCursor.getColumnIndex("discounttocompany")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("discounttocompany")) : ""));
            discountJsonObject.put("company_id", ((discountCursor.getString(discountCursor.getColumnIndex("discounttocompany")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("discounttocompany")) : ""));
            // A NULL modification date makes equals throw, and the catch returns the partial
            // object.
            if (discountCursor.getString(discountCursor.getColumnIndex("modificationdate")).equals("0")) {
                discountJsonObject.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                discountJsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(discountCursor.getString(discountCursor.getColumnIndex("modificationdate")))));
            }
            String creDate = discountCursor.getString(discountCursor.getColumnIndex("created_date"));
            if ((creDate != null)&&(!creDate.equals("0"))) {
                discountJsonObject.put("created_date",AppUtils.formatTimestamp(Long.parseLong(discountCursor.getString(discountCursor.getColumnIndex("created_date")))));
            }else{
                // Without a stored creation date, the modification date is used instead.
                discountJsonObject.put("created_date", AppUtils.formatTimestamp(Long.parseLong(discountCursor.getString(discountCursor.getColumnIndex("modificationdate")))));
            }

            if (discountCursor.getString(discountCursor.getColumnIndex("sync_date")).equals("0")) {
                discountJsonObject.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                discountJsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(discountCursor.getString(discountCursor.getColumnIndex("sync_date")))));
            }
            discountJsonObject.put("is_delete", (discountCursor.getInt(discountCursor.getColumnIndex("isdeleted"))));
            discountJsonObject.put("device_id", deviceId);
            if (!companyIds.contains(discountJsonObject.getString("company_id")))
                companyIds.add(discountJsonObject.getString("company_id"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return discountJsonObject;
    }



    /**
     * Converts one estimate row. Several keys differ from their columns: status comes from state,
     * amointpaid from ammountpaid, amount from ammount and estimateId from estimateid.
     * discountvalue falls back to "0" instead of empty.
     */
    public JSONObject estimateToJson(Cursor estimatecursor) {
        JSONObject estimateJsonObject = new JSONObject();
        try {
            estimateJsonObject.put("discountvalue", ((estimatecursor.getString(estimatecursor.getColumnIndex("discountvalue")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("discountvalue")) : "0"));
            estimateJsonObject.put("notes", ((estimatecursor.getString(estimatecursor.getColumnIndex("notes")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("notes")) : ""));
            estimateJsonObject.put("selectedcurrency", ((estimatecursor.getString(estimatecursor.getColumnIndex("selectedcurrency")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("selectedcurrency")) : "en_US"));
            estimateJsonObject.put("estimatetoitemline", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetoitemline")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetoitemline")) : ""));
            estimateJsonObject.put("selectedtemplate", ((estimatecursor.getString(estimatecursor.getColumnIndex("selectedtemplate")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("selectedtemplate")) : ""));

            estimateJsonObject.put("extra2", ((estimatecursor.getString(estimatecursor.getColumnIndex("extra2")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("extra2")) : ""));
            estimateJsonObject.put("discount", ((estimatecursor.getString(estimatecursor.getColumnIndex("discount")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("discount")) : ""));
            estimateJsonObject.put("extra3", ((estimatecursor.getString(estimatecursor.getColumnIndex("extra3")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("extra3")) : ""));
            estimateJsonObject.put("uniqueidentifier", ((estimatecursor.getString(estimatecursor.getColumnIndex("pk")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("pk")) : ""));
            estimateJsonObject.put("extra1", ((estimatecursor.getString(estimatecursor.getColumnIndex("extra1")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("extra1")) : ""));
            // type is sent as the stored int.
            estimateJsonObject.put("type", ((estimatecursor.getInt(estimatecursor.getColumnIndex("type")) != 0) ? estimatecursor.getInt(estimatecursor.getColumnIndex("type")) : 0));
            estimateJsonObject.put("is_delete", (estimatecursor.getInt(estimatecursor.getColumnIndex("isdeleted"))));

            estimateJsonObject.put("amointpaid", ((AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("ammountpaid")))) ? 0.0 : estimatecursor.getDouble(estimatecursor.getColumnIndex("ammountpaid"))));
            estimateJsonObject.put("taxvalue", ((estimatecursor.getString(estimatecursor.getColumnIndex("taxvalue")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("taxvalue")) : ""));
            estimateJsonObject.put("number", ((estimatecursor.getString(estimatecursor.getColumnIndex("number")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("number")) : ""));
            estimateJsonObject.put("estimatetotaskline", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetotaskline")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetotaskline")) : ""));

            estimateJsonObject.put("total", ((AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("total")))) ? 0.0 : estimatecursor.getDouble(estimatecursor.getColumnIndex("total"))));
            estimateJsonObject.put("entrydate", ((AppUtils.formatDateInZone(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("entrydate"))), "UTC") != null) ? AppUtils.formatDateInZone(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("entrydate"))), "UTC") : "0"));
            estimateJsonObject.put("terms", ((estimatecursor.getString(estimatecursor.getColumnIndex("terms")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("terms")) : ""));
            estimateJsonObject.put("estimatetopeople", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetopeople")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetopeople")) : ""));
            estimateJsonObject.put("status", ((estimatecursor.getString(estimatecursor.getColumnIndex("state")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("state")) : ""));
            estimateJsonObject.put("estimateheader", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimateheader")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimateheader")) : ""));
            estimateJsonObject.put("amount", (AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("ammount")))) ? 0.0 : estimatecursor.getDouble(estimatecursor.getColumnIndex("ammount")));
            estimateJsonObject.put("estimatestatus", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatestatus")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatestatus")) : ""));

            if (estimatecursor.getString(estimatecursor.getColumnIndex("sync_date")).equals("0")) {
                estimateJsonObject.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                estimateJsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("sync_date")))));
            }
            estimateJsonObject.put("estimatetoimageinfo", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetoimageinfo")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetoimageinfo")) : ""));
            estimateJsonObject.put("discountdec", ((AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("discountdec")))) ? 0.0 : estimatecursor.getDouble(estimatecursor.getColumnIndex("discountdec"))));
            estimateJsonObject.put("estimatetousedtax", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetousedtax")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetousedtax")) : ""));
            estimateJsonObject.put("shippingmethod", ((estimatecursor.getString(estimatecursor.getColumnIndex("shippingmethod")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("shippingmethod")) : ""));
            if (estimatecursor.getString(estimatecursor.getColumnIndex("modificationdate")).equals("0")) {
                estimateJsonObject.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                estimateJsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("modificationdate")))));
            }
            estimateJsonObject.put("folder", ((estimatecursor.getString(estimatecursor.getColumnIndex("folder")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("folder")) : ""));
            estimateJsonObject.put("pono", ((estimatecursor.getString(estimatecursor.getColumnIndex("pono")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("pono")) : ""));
            estimateJsonObject.put("subtotal", ((!AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("subtotal")))) ? estimatecursor.getDouble(estimatecursor.getColumnIndex("subtotal")) : 0.0));

            // estimatetousedtax is put a second time with the same value, which replaces the first
            // entry.
            estimateJsonObject.put("estimatetousedtax", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetousedtax")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetousedtax")) : ""));
            estimateJsonObject.put("estimateId", ((estimatecursor.getInt(estimatecursor.getColumnIndex("estimateid")) != 0) ? estimatecursor.getInt(estimatecursor.getColumnIndex("estimateid")) : 0));
            if (estimatecursor.getString(estimatecursor.getColumnIndex("created_date")).equals("0")) {
                estimateJsonObject.put("created_date", AppUtils.formatTimestamp(0L));
            } else {
                estimateJsonObject.put("created_date", AppUtils.formatTimestamp(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("created_date")))));
            }
            estimateJsonObject.put("shippingcost", ((!AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("shippingcost")))) ? estimatecursor.getDouble(estimatecursor.getColumnIndex("shippingcost")) : 0.0));
            // The company is resolved from the linked person in estimatetopeople.
            estimateJsonObject.put("company_id", database.getCompanyId("estimateinfo", estimateJsonObject.getString("estimatetopeople"), 0));
            if (!companyIds.contains(estimateJsonObject.getString("company_id")))
                companyIds.add(estimateJsonObject.getString("company_id"));
            estimateJsonObject.put("device_id", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return estimateJsonObject;
    }



    /**
     * Converts one expense row. date and recurringenddate are formatted in UTC, and the timestamps
     * with formatDateTime. company_id is looked up from the linked person.
     */
    public JSONObject expenseToJson(Cursor cursor) {
        JSONObject expense = new JSONObject();

        try {
            // An empty date string maps to epoch 0 in UTC. A NULL one makes equals throw and ends
            // the object early.
            if (cursor.getString(cursor.getColumnIndex("date")).equals(""))
                expense.put("date", AppUtils.formatDate(0L, "UTC"));
            else
                expense.put("date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("date"))), "UTC"));
            expense.put("selectedcurrency", cursor.getString(cursor.getColumnIndex("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndex("selectedcurrency")) : "en_US");
            expense.put("discount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("discount"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndex("discount")));
            expense.put("uniqueidentifier", cursor.getString(cursor.getColumnIndex("pk")) != null ? cursor.getString(cursor.getColumnIndex("pk")) : "");
            expense.put("is_delete", cursor.getInt(cursor.getColumnIndex("isdeleted")));
            expense.put("people_id", cursor.getString(cursor.getColumnIndex("expensetopeople")) != null ? cursor.getString(cursor.getColumnIndex("expensetopeople")) : "");
            // The linked invoice id is sent only when it is longer than 5 characters: "abc123"
            // passes, while "12345" is sent as an empty string.
            expense.put("invoiceInfo_id", cursor.getString(cursor.getColumnIndex("expensetoinvoice")) != null && cursor.getString(cursor.getColumnIndex("expensetoinvoice")).length() > 5 ? cursor.getString(cursor.getColumnIndex("expensetoinvoice")) : "");
            expense.put("expensenotes", cursor.getString(cursor.getColumnIndex("expensenotes")) != null ? cursor.getString(cursor.getColumnIndex("expensenotes")) : "");
            expense.put("expensenumber", cursor.getString(cursor.getColumnIndex("expensenumber")) != null ? cursor.getString(cursor.getColumnIndex("expensenumber")) : "");
            // sync_date and created_date are parsed without a "0" check. "0" itself still parses
            // to epoch 0.
            expense.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("sync_date")))));
            expense.put("expensetousedtax", cursor.getString(cursor.getColumnIndex("expensetousedtax")) != null ? cursor.getString(cursor.getColumnIndex("expensetousedtax")) : "");

            if (cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0"))
                expense.put("modificationdate", AppUtils.formatDateTime(0L));
            else
                expense.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("modificationdate")))));

            expense.put("recurringintervalinstring", cursor.getString(cursor.getColumnIndex("recurringintervalinstring")) != null ? cursor.getString(cursor.getColumnIndex("recurringintervalinstring")) : "");
            expense.put("expensecost", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("expensecost"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndex("expensecost")));
            expense.put("isrecurring", cursor.getInt(cursor.getColumnIndex("isrecurring")));
            expense.put("expensetorecurringexpense", cursor.getString(cursor.getColumnIndex("expensetorecurringexpense")) != null ? cursor.getString(cursor.getColumnIndex("expensetorecurringexpense")) : "");
            expense.put("totalamount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("totalamount"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndex("totalamount")));

            if (cursor.getString(cursor.getColumnIndex("recurringenddate")).equals(""))
                expense.put("recurringenddate", AppUtils.formatDate(0L, "UTC"));
            else
                expense.put("recurringenddate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("recurringenddate"))), "UTC"));

            // The column recurringintervalinday goes out under recurringintervalday.
            expense.put("recurringintervalday", cursor.getInt(cursor.getColumnIndex("recurringintervalinday")) );
            expense.put("expensestatus", cursor.getString(cursor.getColumnIndex("expensestatus")) != null ? cursor.getString(cursor.getColumnIndex("expensestatus")) : "");
            expense.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date")))));
            expense.put("itemlineInfo_id", cursor.getString(cursor.getColumnIndex("expensetoitemline")) != null ? cursor.getString(cursor.getColumnIndex("expensetoitemline")) : "");
            expense.put("category_id", cursor.getString(cursor.getColumnIndex("category")) != null ? cursor.getString(cursor.getColumnIndex("category")) : "");
            expense.put("paymenttype", cursor.getString(cursor.getColumnIndex("paymenttype")) != null ? cursor.getString(cursor.getColumnIndex("paymenttype")) : "");
            expense.put("status", cursor.getString(cursor.getColumnIndex("status")) != null ? cursor.getString(cursor.getColumnIndex("status")) : "");
            expense.put("extra1", cursor.getString(cursor.getColumnIndex("extra1")) != null ? cursor.getString(cursor.getColumnIndex("extra1")) : "");
            expense.put("extra2", cursor.getString(cursor.getColumnIndex("extra2")) != null ? cursor.getString(cursor.getColumnIndex("extra2")) : "");
            expense.put("extra3", cursor.getString(cursor.getColumnIndex("extra3")) != null ? cursor.getString(cursor.getColumnIndex("extra3")) : "");
            expense.put("syncid", cursor.getString(cursor.getColumnIndex("syncid")) != null ? cursor.getString(cursor.getColumnIndex("syncid")) : "");
            // The company is resolved from people_id, which holds the expensetopeople value.
            expense.put("company_id", database.getCompanyId("expenseinfo", expense.getString("people_id"), 0));
            if (!companyIds.contains(expense.getString("company_id"))) companyIds.add(expense.getString("company_id"));
            expense.put("device_id", deviceId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return expense;
    }



    /**
     * Converts one image row, including its bytes as Base64 text, with imagetocompany doubling as
     * company_id.
     */
    public JSONObject imageToJson(Cursor cursor) {
        JSONObject image = new JSONObject();

        try {
            if (cursor.getString(cursor.getColumnIndex("sync_date")).equals("0"))
                image.put("sync_date", AppUtils.formatDateTime(0L));
            else
                image.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("sync_date")))));
            // An empty datevalue stays empty. Otherwise it is formatted in UTC.
            if (cursor.getString(cursor.getColumnIndex("datevalue")).equals(""))
                image.put("datevalue", "");
            else
                image.put("datevalue", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("datevalue"))), "UTC"));
            image.put("imagetoitemline", cursor.getString(cursor.getColumnIndex("imagetoitemline")) != null ? cursor.getString(cursor.getColumnIndex("imagetoitemline")) : "");
            image.put("uniqueidentifier", cursor.getString(cursor.getColumnIndex("pk")) != null ? cursor.getString(cursor.getColumnIndex("pk")) : "");
            // String.valueOf on a NULL blob yields "null", so this is a null test. A present blob
            // is encoded with Base64.DEFAULT through AppUtils.encodeBase64.
            if (String.valueOf(cursor.getBlob(cursor.getColumnIndex("imagedata"))).equals("null"))
                image.put("imagedata", "");
            else
                image.put("imagedata", AppUtils.encodeBase64(cursor.getBlob(cursor.getColumnIndex("imagedata")), Base64.DEFAULT));
            image.put("imagetocreditnote", cursor.getString(cursor.getColumnIndex("imagetocreditnote")) != null ? cursor.getString(cursor.getColumnIndex("imagetocreditnote")) : "");
            image.put("type", cursor.getString(cursor.getColumnIndex("type")) != null ? cursor.getString(cursor.getColumnIndex("type")) : "");

            if (cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0"))
                image.put("modificationdate", AppUtils.formatDateTime(0L));
            else
                image.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("modificationdate")))));

            image.put("is_delete", cursor.getInt(cursor.getColumnIndex("isdeleted")));
            image.put("signinfo", cursor.getString(cursor.getColumnIndex("signinfo")) != null ? cursor.getString(cursor.getColumnIndex("signinfo")) : "");
            image.put("imagetoestimate", cursor.getString(cursor.getColumnIndex("imagetoestimate")) != null ? cursor.getString(cursor.getColumnIndex("imagetoestimate")) : "");
            image.put("imagetoexpense", cursor.getString(cursor.getColumnIndex("imagetoexpense")) != null ? cursor.getString(cursor.getColumnIndex("imagetoexpense")) : "");
            image.put("imagetoinvoice", cursor.getString(cursor.getColumnIndex("imagetoinvoice")) != null ? cursor.getString(cursor.getColumnIndex("imagetoinvoice")) : "");
            image.put("imagetopeople", cursor.getString(cursor.getColumnIndex("imagetopeople")) != null ? cursor.getString(cursor.getColumnIndex("imagetopeople")) : "");
            if (cursor.getString(cursor.getColumnIndex("created_date")).equals("0"))
                image.put("created_date", AppUtils.formatDateTime(0L));
            else
                image.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date")))));
            image.put("imagetocompany", cursor.getString(cursor.getColumnIndex("imagetocompany")) != null ? cursor.getString(cursor.getColumnIndex("imagetocompany")) : "");
            image.put("company_id", cursor.getString(cursor.getColumnIndex("imagetocompany")) != null ? cursor.getString(cursor.getColumnIndex("imagetocompany")) : "");
            image.put("imagetoitem", cursor.getString(cursor.getColumnIndex("imagetoitem")) != null ? cursor.getString(cursor.getColumnIndex("imagetoitem")) : "");
            image.put("device_id", deviceId);
            image.put("extra1", cursor.getString(cursor.getColumnIndex("extra1")) != null ? cursor.getString(cursor.getColumnIndex("extra1")) : "");
            image.put("extra2", cursor.getString(cursor.getColumnIndex("extra2")) != null ? cursor.getString(cursor.getColumnIndex("extra2")) : "");
            image.put("extra3", cursor.getString(cursor.getColumnIndex("extra3")) != null ? cursor.getString(cursor.getColumnIndex("extra3")) : "");

            if (!companyIds.contains(image.getString("company_id")))
                companyIds.add(image.getString("company_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }



    /**
     * Converts one invoice row. Amounts flagged by AppUtils.isInvalidNumber become 0.0. entrydate,
     * duedate and created_date are parsed without checks, so a NULL in any of them ends the object
     * at that point.
     */
    public JSONObject invoiceToJson(Cursor cursor) {
        JSONObject invoice = new JSONObject();

        try {
            invoice.put("discountvalue", cursor.getString(cursor.getColumnIndex("discountvalue"))  != null ? cursor.getString(cursor.getColumnIndex("discountvalue")) : "0");
            invoice.put("notes", cursor.getString(cursor.getColumnIndex("notes"))  != null ? cursor.getString(cursor.getColumnIndex("notes")) : "");
            invoice.put("selectedcurrency", cursor.getString(cursor.getColumnIndex("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndex("selectedcurrency")) : "en_US");
            invoice.put("selectedtemplate", cursor.getString(cursor.getColumnIndex("selectedtemplate")) != null ? cursor.getString(cursor.getColumnIndex("selectedtemplate")) : "");
            invoice.put("extra2", cursor.getString(cursor.getColumnIndex("extra2")) != null ? cursor.getString(cursor.getColumnIndex("extra2")) : "");
            invoice.put("discount", cursor.getString(cursor.getColumnIndex("discount")) != null ? cursor.getString(cursor.getColumnIndex("discount")) : "");
            invoice.put("extra3", cursor.getString(cursor.getColumnIndex("extra3")) != null ? cursor.getString(cursor.getColumnIndex("extra3")) : "");
            invoice.put("uniqueidentifier", cursor.getString(cursor.getColumnIndex("pk")) != null ? cursor.getString(cursor.getColumnIndex("pk")) : "");
            invoice.put("extra1", cursor.getString(cursor.getColumnIndex("extra1")) != null ? cursor.getString(cursor.getColumnIndex("extra1")) : "");
            // pono is read from the phno column.
            invoice.put("pono", cursor.getString(cursor.getColumnIndex("phno")) != null ? cursor.getString(cursor.getColumnIndex("phno")) : "");
            invoice.put("is_delete", cursor.getInt(cursor.getColumnIndex("isdeleted")));
            invoice.put("ammountpaid", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("ammountpaid"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndex("ammountpaid")));
            invoice.put("taxvalue", cursor.getString(cursor.getColumnIndex("taxvalue")) != null ? cursor.getString(cursor.getColumnIndex("taxvalue")) : "");
            invoice.put("invoicetoitemline", cursor.getString(cursor.getColumnIndex("invoicetoitemline")) != null ? cursor.getString(cursor.getColumnIndex("invoicetoitemline")) : "");
            invoice.put("number", cursor.getString(cursor.getColumnIndex("number")) != null ? cursor.getString(cursor.getColumnIndex("number")) : "");
            invoice.put("terms", cursor.getString(cursor.getColumnIndex("terms")) != null ? cursor.getString(cursor.getColumnIndex("terms")) : "");
            invoice.put("invoicetorecurringexpense", cursor.getString(cursor.getColumnIndex("invoicetorecurringexpense")) != null ? cursor.getString(cursor.getColumnIndex("invoicetorecurringexpense")) : "");
            invoice.put("status", cursor.getString(cursor.getColumnIndex("state")) != null ? cursor.getString(cursor.getColumnIndex("state")) : "");
            if (cursor.getString(cursor.getColumnIndex("sync_date")).equals("0"))
                invoice.put("sync_date", AppUtils.formatDateTime(0L));
            else
                invoice.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("sync_date")))));

            invoice.put("invoicetousedtax", cursor.getString(cursor.getColumnIndex("invoicetousedtax")) != null ? cursor.getString(cursor.getColumnIndex("invoicetousedtax")) : "");
            invoice.put("discountdec", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("discountdec"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndex("discountdec")));
            // syncid reads the synchid column.
            invoice.put("syncid", cursor.getString(cursor.getColumnIndex("synchid")) != null ? cursor.getString(cursor.getColumnIndex("synchid")) : "");
            invoice.put("shippingmethod", cursor.getString(cursor.getColumnIndex("shippingmethod")) != null ? cursor.getString(cursor.getColumnIndex("shippingmethod")) : "");
            invoice.put("recurringintervalinstring", cursor.getString(cursor.getColumnIndex("recurringintervalinstring")) != null ? cursor.getString(cursor.getColumnIndex("recurringintervalinstring")) : "");
            invoice.put("invoicetopayment", cursor.getString(cursor.getColumnIndex("invoicetopayment")) != null ? cursor.getString(cursor.getColumnIndex("invoicetopayment")) : "");
            invoice.put("folder", cursor.getString(cursor.getColumnIndex("folder")) != null ? cursor.getString(cursor.getColumnIndex("folder")) : "");
            invoice.put("isrecurring", cursor.getInt(cursor.getColumnIndex("isrecurring")));
            invoice.put("subtotal", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("subtotal"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndex("subtotal")));
            // The interval is sent as a string, so 30 becomes "30".
            invoice.put("recurringintervalinday", String.valueOf(cursor.getInt(cursor.getColumnIndex("recurringintervalinday"))));
            invoice.put("invoicetoimageinfo", cursor.getString(cursor.getColumnIndex("invoicetoimageinfo")) != null ? cursor.getString(cursor.getColumnIndex("invoicetoimageinfo")) : "");
            invoice.put("shippingcost", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("shippingcost"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndex("shippingcost")));
            invoice.put("invoicestatus", cursor.getString(cursor.getColumnIndex("invoicestatus")) != null ? cursor.getString(cursor.getColumnIndex("invoicestatus")) : "");
            invoice.put("ispaypalpayment", cursor.getInt(cursor.getColumnIndex("ispaypalpayment")));
            invoice.put("total", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("total"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndex("total")));
            invoice.put("entrydate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("entrydate"))), "UTC"));
            invoice.put("invoiceid", cursor.getInt(cursor.getColumnIndex("invoiceid")));
            invoice.put("ammountdue", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("ammuntdue"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndex("ammuntdue")));
            invoice.put("invoicetopeople", cursor.getString(cursor.getColumnIndex("invoicetopeople")) != null ? cursor.getString(cursor.getColumnIndex("invoicetopeople")) : "");
            if (cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0"))
                invoice.put("modificationdate", AppUtils.formatDateTime(0L));
            else
                invoice.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("modificationdate")))));
            invoice.put("duedate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("duedate"))), "UTC"));
            String recurring_date = cursor.getString(cursor.getColumnIndex("recurringenddate"));
            // Both NULL and empty end dates map to epoch 0 in UTC.
            if (recurring_date == null || recurring_date.equalsIgnoreCase("")) {
                invoice.put("recurringenddate", AppUtils.formatDate(0L, "UTC"));
            } else {
                invoice.put("recurringenddate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("recurringenddate"))), "UTC"));
            }

            invoice.put("invoicetoexpense", cursor.getString(cursor.getColumnIndex("invoicetoexpense")) != null ? cursor.getString(cursor.getColumnIndex("invoicetoexpense")) : "");
            invoice.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date")))));
            invoice.put("invoiceheader", cursor.getString(cursor.getColumnIndex("invoiceheader")) != null ? cursor.getString(cursor.getColumnIndex("invoiceheader")) : "");
            // invoicetorecurringinvoice is read from the recurringdate column.
            invoice.put("invoicetorecurringinvoice", cursor.getString(cursor.getColumnIndex("recurringdate")) != null ? cursor.getString(cursor.getColumnIndex("recurringdate")) : "");
            // The company is resolved from invoicetopeople. device_id and type are added after it,
            // so if the lookup throws, both are left out.
            invoice.put("company_id", database.getCompanyId("invoiceinfo", invoice.getString("invoicetopeople"), 0));
            if (!companyIds.contains(invoice.getString("company_id")))
                companyIds.add(invoice.getString("company_id"));
            invoice.put("device_id", deviceId);
            invoice.put("type", cursor.getInt(cursor.getColumnIndex("type")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return invoice;
    }



    /**
     * Converts one item line. Amounts flagged by AppUtils.isInvalidAmount become 0.0, and the
     * photo blob is encoded with AppUtils.encodeBytes. The company is resolved through
     * database.generateCompanyId from the line's own id and the kind of document it belongs to.
     */
    public JSONObject itemLineToJson(Cursor crs) {
        JSONObject itemLineJson = new JSONObject();
        try {
            itemLineJson.put("discountvalue", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("discountvalue"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("discountvalue")));
            itemLineJson.put("itemlinetype", crs.getString(crs.getColumnIndex("itemlinetype")) != null ? crs.getString(crs.getColumnIndex("itemlinetype")) : "");
            itemLineJson.put("unitcost", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("unitcost"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("unitcost")));
            itemLineJson.put("extra2", crs.getString(crs.getColumnIndex("extra2")) != null ? crs.getString(crs.getColumnIndex("extra2")) : "");
            itemLineJson.put("extra3", crs.getString(crs.getColumnIndex("extra3")) != null ? crs.getString(crs.getColumnIndex("extra3")) : "");
            itemLineJson.put("uniqueidentifier", crs.getString(crs.getColumnIndex("pk")) != null ? crs.getString(crs.getColumnIndex("pk")) : "");
            itemLineJson.put("itemlinetoinvoice", crs.getString(crs.getColumnIndex("itemlinetoinvoice")) != null ? crs.getString(crs.getColumnIndex("itemlinetoinvoice")) : "");
            itemLineJson.put("extra1", crs.getString(crs.getColumnIndex("extra1")) != null ? crs.getString(crs.getColumnIndex("extra1")) : "");
            itemLineJson.put("is_delete", crs.getInt(crs.getColumnIndex("isdeleted")));
            itemLineJson.put("total", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("total"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("total")));
            if (crs.getString(crs.getColumnIndex("sync_date")).equals("0")) {
                itemLineJson.put("sync_date", AppUtils.formatDate(0));
            } else {
                itemLineJson.put("sync_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("sync_date")))));
            }
            itemLineJson.put("itemlinetoestimate", crs.getString(crs.getColumnIndex("itemlinetoestimate")) != null ? crs.getString(crs.getColumnIndex("itemlinetoestimate")) : "");
            itemLineJson.put("ispercentage", crs.getInt(crs.getColumnIndex("ispercentage")) != 0 ? crs.getInt(crs.getColumnIndex("ispercentage")) : 0);
            itemLineJson.put("quantity", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("quantity"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("quantity")));
            itemLineJson.put("itemlinetocreditnote", crs.getString(crs.getColumnIndex("itemlinetocreditnote")) != null ? crs.getString(crs.getColumnIndex("itemlinetocreditnote")) : "");
            itemLineJson.put("orderindex", crs.getInt(crs.getColumnIndex("orderindex")) != 0 ? crs.getInt(crs.getColumnIndex("orderindex")) : 0);
            itemLineJson.put("itemlinetoitem", crs.getString(crs.getColumnIndex("itemlinetoitem")) != null ? crs.getString(crs.getColumnIndex("itemlinetoitem")) : "");
            itemLineJson.put("itemlinetoexpense", crs.getString(crs.getColumnIndex("itemlinetoexpense")) != null ? crs.getString(crs.getColumnIndex("itemlinetoexpense")) : "");
            itemLineJson.put("itemlinetotax", crs.getString(crs.getColumnIndex("itemlinetotax")) != null ? crs.getString(crs.getColumnIndex("itemlinetotax")) : "");
            itemLineJson.put("itemname", crs.getString(crs.getColumnIndex("itemname")) != null ? crs.getString(crs.getColumnIndex("itemname")) : "");
            // syncid falls back to "0" here instead of an empty string.
            itemLineJson.put("syncid", crs.getString(crs.getColumnIndex("synchid")) != null ? crs.getString(crs.getColumnIndex("synchid")) : "0");
            if (crs.getString(crs.getColumnIndex("modificationdate")).equals("0")) {
                itemLineJson.put("modificationdate", AppUtils.formatDate(0));
            } else {
                itemLineJson.put("modificationdate", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("modificationdate")))));
            }
            itemLineJson.put("itemlinetoimageinfo", crs.getString(crs.getColumnIndex("itemlinetoimageinfo")) != null ? crs.getString(crs.getColumnIndex("itemlinetoimageinfo")) : "");
            // String.valueOf on a NULL blob yields "null", so a missing photo is sent as an empty
            // string.
            if (String.valueOf(crs.getBlob(crs.getColumnIndex("itemphoto"))).equals("null")) {
                itemLineJson.put("itemphoto", "");
            } else {
                byte[] data = crs.getBlob(crs.getColumnIndex("itemphoto"));
                itemLineJson.put("itemphoto", AppUtils.encodeBytes(data, 0));
            }
            if (crs.getString(crs.getColumnIndex("created_date")).equals("0")) {
                itemLineJson.put("created_date", AppUtils.formatDate(0));
            } else {
                itemLineJson.put("created_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("created_date")))));
            }
            itemLineJson.put("itemnotes", crs.getString(crs.getColumnIndex("itemnotes")) != null ? crs.getString(crs.getColumnIndex("itemnotes")) : "");
            itemLineJson.put("itemlinetodiscount", crs.getString(crs.getColumnIndex("itemlinetodiscount")) != null ? crs.getString(crs.getColumnIndex("itemlinetodiscount")) : "");
            itemLineJson.put("itemlinetoitemline", crs.getString(crs.getColumnIndex("itemlinetoitemline")) != null ? crs.getString(crs.getColumnIndex("itemlinetoitemline")) : "");

            // 0: invoice, 1: estimate, 2: credit note, 3: none of these
            int doc_type = 0;
            // The invoice link wins: a line linked to an invoice stays 0 even if an estimate link
            // is also set. Otherwise an estimate link gives 1, a credit note link gives 2, and a
            // line with none of the three gives 3.
            if (itemLineJson.getString("itemlinetoinvoice").equalsIgnoreCase("")) {
                if (!itemLineJson.getString("itemlinetoestimate").equalsIgnoreCase("")) {
                    doc_type = 1;
                } else if (!itemLineJson.getString("itemlinetocreditnote").equalsIgnoreCase("")) {
                    doc_type = 2;
                } else {
                    doc_type = 3;
                }
            }

            // generateCompanyId receives the table name, this line's uniqueidentifier and
            // doc_type.
            itemLineJson.put("company_id", database.generateCompanyId("itemlineinfo", itemLineJson.getString("uniqueidentifier"), doc_type));
            itemLineJson.put("device_id", deviceId);

            if (!companyIds.contains(itemLineJson.getString("company_id"))) {
                companyIds.add(itemLineJson.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemLineJson;
    }



    /**
     * Converts one item row. itemtocompany doubles as company_id, and the photo blob is encoded
     * like an item line's.
     */
    public JSONObject itemToJson(Cursor crs) {

        JSONObject itemJson = new JSONObject();
        try {
            itemJson.put("istaxable", crs.getInt(crs.getColumnIndex("istaxable")));
            itemJson.put("unitcost", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("unitcost"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("unitcost")));
            itemJson.put("isstockmanage", crs.getInt(crs.getColumnIndex("isstockmanage")));
            itemJson.put("extra2", crs.getString(crs.getColumnIndex("extra2")) != null ? crs.getString(crs.getColumnIndex("extra2")) : "");
            itemJson.put("extra3", crs.getString(crs.getColumnIndex("extra3")) != null ? crs.getString(crs.getColumnIndex("extra3")) : "");
            itemJson.put("uniqueidentifier", crs.getString(crs.getColumnIndex("pk")) != null ? crs.getString(crs.getColumnIndex("pk")) : "");
            itemJson.put("extra1", crs.getString(crs.getColumnIndex("extra1")) != null ? crs.getString(crs.getColumnIndex("extra1")) : "");
            itemJson.put("is_delete", crs.getInt(crs.getColumnIndex("isdeleted")));
            // The column posItemOrder goes out as positemorder.
            itemJson.put("positemorder", crs.getInt(crs.getColumnIndex("posItemOrder")));
            if (crs.getString(crs.getColumnIndex("sync_date")).equals("0")) {
                itemJson.put("sync_date", AppUtils.formatDate(0));
            } else {
                itemJson.put("sync_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("sync_date")))));
            }
            itemJson.put("quantity", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("quantity"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("quantity")));
            itemJson.put("itemname", crs.getString(crs.getColumnIndex("itemname")) != null ? crs.getString(crs.getColumnIndex("itemname")) : "");
            itemJson.put("itemtocompany", crs.getString(crs.getColumnIndex("itemtocompany")) != null ? crs.getString(crs.getColumnIndex("itemtocompany")) : "");
            itemJson.put("company_id", crs.getString(crs.getColumnIndex("itemtocompany")) != null ? crs.getString(crs.getColumnIndex("itemtocompany")) : "");
            itemJson.put("syncid", crs.getString(crs.getColumnIndex("synchid")) != null ? crs.getString(crs.getColumnIndex("synchid")) : "");
            if (crs.getString(crs.getColumnIndex("modificationdate")).equals("0")) {
                itemJson.put("modificationdate", AppUtils.formatDate(0));
            } else {
                itemJson.put("modificationdate", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("modificationdate")))));
            }
            itemJson.put("itemtoitemline", crs.getString(crs.getColumnIndex("itemtoitemline")) != null ? crs.getString(crs.getColumnIndex("itemtoitemline")) : "");
            // The itemtotax column is sent under itemlinetotax.
            itemJson.put("itemlinetotax", crs.getString(crs.getColumnIndex("itemtotax")) != null ? crs.getString(crs.getColumnIndex("itemtotax")) : "");
            itemJson.put("itemtype", crs.getString(crs.getColumnIndex("itemtype")) != null ? crs.getString(crs.getColumnIndex("itemtype")) : "");
            itemJson.put("buypricecost", crs.getString(crs.getColumnIndex("buypricecost")) != null ? crs.getString(crs.getColumnIndex("buypricecost")) : "");

            if (String.valueOf(crs.getBlob(crs.getColumnIndex("itemphoto"))).equals("null")) {
                itemJson.put("itemphoto", "");
            } else {
                byte[] data = crs.getBlob(crs.getColumnIndex("itemphoto"));
                itemJson.put("itemphoto", AppUtils.encodeBytes(data, 0));
            }

            itemJson.put("itemcode", crs.getString(crs.getColumnIndex("itemcode")) != null ? crs.getString(crs.getColumnIndex("itemcode")) : "");
            if (crs.getString(crs.getColumnIndex("created_date")).equals("0")) {
                itemJson.put("created_date", AppUtils.formatDate(0));
            } else {
                itemJson.put("created_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("created_date")))));
            }

            itemJson.put("itemnotes", crs.getString(crs.getColumnIndex("itemnotes")) != null ? crs.getString(crs.getColumnIndex("itemnotes")) : "");
            // itemtocategory is read from the category column.
            itemJson.put("itemtocategory", crs.getString(crs.getColumnIndex("category")) != null ? crs.getString(crs.getColumnIndex("category")) : "");
            itemJson.put("itemtodiscount", crs.getString(crs.getColumnIndex("itemtodiscount")) != null ? crs.getString(crs.getColumnIndex("itemtodiscount")) : "");

            itemJson.put("device_id", deviceId);

            if (!companyIds.contains(itemJson.getString("company_id"))) {
                companyIds.add(itemJson.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemJson;
    }



    /**
     * Converts one payment row. Dates stored as "0" map to epoch 0, and entrydate is formatted in
     * UTC.
     */
    public JSONObject paymentToJson(Cursor crs) {
        JSONObject paymentJson = new JSONObject();
        try {
            if (crs.getString(crs.getColumnIndex("sync_date")).equals("0")) {
                paymentJson.put("sync_date", AppUtils.formatDate(0));
            } else {
                paymentJson.put("sync_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("sync_date")))));
            }

            // The notes column goes out as note.
            paymentJson.put("note", crs.getString(crs.getColumnIndex("notes")) != null ? crs.getString(crs.getColumnIndex("notes")) : "");

            paymentJson.put("paymenttoinvoice", crs.getString(crs.getColumnIndex("paymenttoinvoice")) != null ? crs.getString(crs.getColumnIndex("paymenttoinvoice")) : "");
            paymentJson.put("paymentnumber", crs.getString(crs.getColumnIndex("paymentnumber")) != null ? crs.getString(crs.getColumnIndex("paymentnumber")) : "");
            paymentJson.put("paymenttocreditnote", crs.getString(crs.getColumnIndex("paymenttocreditnote")) != null ? crs.getString(crs.getColumnIndex("paymenttocreditnote")) : "");
            paymentJson.put("uniqueidentifier", crs.getString(crs.getColumnIndex("pk")) != null ? crs.getString(crs.getColumnIndex("pk")) : "");
            paymentJson.put("transaction_id", crs.getString(crs.getColumnIndex("transaction_id")) != null ? crs.getString(crs.getColumnIndex("transaction_id")) : "");
            paymentJson.put("extra1", crs.getString(crs.getColumnIndex("extra1")) != null ? crs.getString(crs.getColumnIndex("extra1")) : "");
            paymentJson.put("extra2", crs.getString(crs.getColumnIndex("extra2")) != null ? crs.getString(crs.getColumnIndex("extra2")) : "");
            paymentJson.put("extra3", crs.getString(crs.getColumnIndex("extra3")) != null ? crs.getString(crs.getColumnIndex("extra3")) : "");
            if (crs.getString(crs.getColumnIndex("modificationdate")).equals("0")) {
                paymentJson.put("modificationdate", AppUtils.formatDate(0));
            } else {
                paymentJson.put("modificationdate", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("modificationdate")))));
            }

            paymentJson.put("is_delete", crs.getInt(crs.getColumnIndex("isdeleted")));
            paymentJson.put("syncid", crs.getString(crs.getColumnIndex("syncid")) != null ? crs.getString(crs.getColumnIndex("syncid")) : "");
            paymentJson.put("isusingcredits", crs.getInt(crs.getColumnIndex("isusingcredits")) != 0 ? crs.getInt(crs.getColumnIndex("isusingcredits")) : 0);
            if (crs.getString(crs.getColumnIndex("entrydate")).equals("0")) {
                paymentJson.put("entrydate", AppUtils.formatDateInZone(0, "UTC"));
            } else {
                paymentJson.put("entrydate", AppUtils.formatDateInZone(Long.parseLong(crs.getString(crs.getColumnIndex("entrydate"))), "UTC"));
            }

            if (crs.getString(crs.getColumnIndex("created_date")).equals("0")) {
                paymentJson.put("created_date", AppUtils.formatDate(0));
            } else {
                paymentJson.put("created_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("created_date")))));
            }

            paymentJson.put("amount", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("ammount"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("ammount")));
            paymentJson.put("paymenttype", crs.getString(crs.getColumnIndex("paymenttype")) != null ? crs.getString(crs.getColumnIndex("paymenttype")) : "");
            paymentJson.put("type", crs.getString(crs.getColumnIndex("type")) != null ? crs.getString(crs.getColumnIndex("type")) : "");

            // The company is resolved through generateCompanyId from the payment's own id.
            // people_id is added after device_id, so it is also lost if the lookup throws.
            paymentJson.put("company_id", database.generateCompanyId("paymentinfo", paymentJson.getString("uniqueidentifier"), 0));
            paymentJson.put("device_id", deviceId);

            paymentJson.put("people_id", crs.getString(crs.getColumnIndex("people_id")) != null ? crs.getString(crs.getColumnIndex("people_id")) : "");

            if (!companyIds.contains(paymentJson.getString("company_id"))) {
                companyIds.add(paymentJson.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentJson;
    }



	/**
	 * Converts one contact row. The signature blob is Base64 encoded first, and a NULL blob leaves
	 * an empty string. peopletocompany doubles as company_id.
	 */
	public JSONObject personToJson(Cursor oCursor) {

		JSONObject json = new JSONObject();

		try {

			String signature = "";

			if(oCursor.getBlob(oCursor.getColumnIndex("signature")) != null){
				signature = AppUtils.encodeBase64(oCursor.getBlob(oCursor.getColumnIndex("signature")), 0);

			}

			json.put("selectedcurrency",oCursor.getString(oCursor.getColumnIndex("selectedcurrency"))!= null ? oCursor.getString(oCursor.getColumnIndex("selectedcurrency")): "en_US");
			json.put("vatno",oCursor.getString(oCursor.getColumnIndex("vatno"))!= null ? oCursor.getString(oCursor.getColumnIndex("vatno")): "");
			json.put("ba_state",oCursor.getString(oCursor.getColumnIndex("ba_state"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_state")): "");
			json.put("extra2",oCursor.getString(oCursor.getColumnIndex("extra2"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra2")): "");
			json.put("extra3",oCursor.getString(oCursor.getColumnIndex("extra3"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra3")): "");
			json.put("uniqueidentifier",oCursor.getString(oCursor.getColumnIndex("pk"))!= null ? oCursor.getString(oCursor.getColumnIndex("pk")): "");
			json.put("mobileno",oCursor.getString(oCursor.getColumnIndex("mobileno"))!= null ? oCursor.getString(oCursor.getColumnIndex("mobileno")): "");
			json.put("extra1",oCursor.getString(oCursor.getColumnIndex("extra1"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra1")): "");
			// extra3 is put again with the same value.
			json.put("extra3",oCursor.getString(oCursor.getColumnIndex("extra3"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra3")): "");
			json.put("is_delete",oCursor.getInt(oCursor.getColumnIndex("isdeleted")));
			json.put("internalnotes",oCursor.getString(oCursor.getColumnIndex("internalnotes"))!= null ? oCursor.getString(oCursor.getColumnIndex("internalnotes")): "");
			json.put("ba_zip",oCursor.getString(oCursor.getColumnIndex("ba_zip"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_zip")): "");

			if(oCursor.getString(oCursor.getColumnIndex("sync_date")).equals("0")) {
				json.put("sync_date", AppUtils.formatDate(0));
			} else {
				json.put("sync_date", AppUtils.formatDate(Long
                        .parseLong(oCursor.getString(oCursor.getColumnIndex("sync_date")))));
			}
			json.put("ba_country",oCursor.getString(oCursor.getColumnIndex("ba_country"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_country")): "");
			// from reads the froma column, and organization below reads the organixation column.
			json.put("from",oCursor.getString(oCursor.getColumnIndex("froma"))!= null ? oCursor.getString(oCursor.getColumnIndex("froma")): "");
			json.put("homeno",oCursor.getString(oCursor.getColumnIndex("homeno"))!= null ? oCursor.getString(oCursor.getColumnIndex("homeno")): "");
			json.put("syncid",oCursor.getString(oCursor.getColumnIndex("synchid"))!= null ? oCursor.getString(oCursor.getColumnIndex("synchid")): "");
			json.put("organization",oCursor.getString(oCursor.getColumnIndex("organixation"))!= null ? oCursor.getString(oCursor.getColumnIndex("organixation")): "");
			json.put("lastname",oCursor.getString(oCursor.getColumnIndex("lastname"))!= null ? oCursor.getString(oCursor.getColumnIndex("lastname")): "");
			json.put("sa_country",oCursor.getString(oCursor.getColumnIndex("sa_country"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_country")): "");
			json.put("defaultterms",oCursor.getInt(oCursor.getColumnIndex("defaultterms"))!=0 ? oCursor.getInt(oCursor.getColumnIndex("defaultterms")): 0);
			json.put("peopletocompany",oCursor.getString(oCursor.getColumnIndex("peopletocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletocompany")) : "");
			json.put("company_id",oCursor.getString(oCursor.getColumnIndex("peopletocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletocompany")) : "");
			json.put("peopletoproject",oCursor.getString(oCursor.getColumnIndex("peopletoproject"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoproject")) : "");
			json.put("status",oCursor.getString(oCursor.getColumnIndex("status"))!= null ? oCursor.getString(oCursor.getColumnIndex("status")): "");
			json.put("firstname",oCursor.getString(oCursor.getColumnIndex("firstname"))!= null ? oCursor.getString(oCursor.getColumnIndex("firstname")): "");
			json.put("signature",signature);
			json.put("fromid",oCursor.getInt(oCursor.getColumnIndex("fromid"))!= 0 ? oCursor.getInt(oCursor.getColumnIndex("fromid")): 0);
			json.put("sa_street1",oCursor.getString(oCursor.getColumnIndex("sa_street1"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_street1")): "");
			json.put("sa_street2",oCursor.getString(oCursor.getColumnIndex("sa_street2"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_street2")): "");
			json.put("peopletoinvoice",oCursor.getString(oCursor.getColumnIndex("peopletoinvoice"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoinvoice")): "");
			json.put("faxno",oCursor.getString(oCursor.getColumnIndex("faxno"))!= null ? oCursor.getString(oCursor.getColumnIndex("faxno")): "");
			json.put("peopletoexpense",oCursor.getString(oCursor.getColumnIndex("peopletoexpense"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoexpense")): "");
			json.put("peopletocreditnote",oCursor.getString(oCursor.getColumnIndex("peopletocreditnote"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletocreditnote")): "");
			json.put("peopletoestimate",oCursor.getString(oCursor.getColumnIndex("peopletoestimate"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoestimate")): "");
			json.put("email",oCursor.getString(oCursor.getColumnIndex("email"))!= null ? oCursor.getString(oCursor.getColumnIndex("email")): "");
			json.put("sortingstring",oCursor.getString(oCursor.getColumnIndex("sortingstring"))!= null ? oCursor.getString(oCursor.getColumnIndex("sortingstring")): "");
			json.put("ba_street2",oCursor.getString(oCursor.getColumnIndex("ba_street2"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_street2")): "");
			json.put("sa_city",oCursor.getString(oCursor.getColumnIndex("sa_city"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_city")): "");
			json.put("ba_street1",oCursor.getString(oCursor.getColumnIndex("ba_street1"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_street1")): "");
			json.put("sa_state",oCursor.getString(oCursor.getColumnIndex("sa_state"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_state")): "");

			if(oCursor.getString(oCursor.getColumnIndex("modificationdate")).equals("0")) {
				json.put("modificationdate", AppUtils.formatDate(0));
			} else {
				json.put("modificationdate", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("modificationdate")))));
			}
			json.put("peopletoimageinfo",oCursor.getString(oCursor.getColumnIndex("peopletoimageinfo"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoimageinfo")): "");
			json.put("sa_zip",oCursor.getString(oCursor.getColumnIndex("sa_zip"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_zip")): "");
			json.put("businessno",oCursor.getString(oCursor.getColumnIndex("businessno"))!= null ? oCursor.getString(oCursor.getColumnIndex("businessno")): "");
			json.put("peopleid",oCursor.getInt(oCursor.getColumnIndex("peopleid"))!=0 ? oCursor.getInt(oCursor.getColumnIndex("peopleid")): 0);
			json.put("ba_city",oCursor.getString(oCursor.getColumnIndex("ba_city"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_city")): "");
			
			// A NULL creation date makes equals throw, and device_id and the company registration
			// are then skipped.
			if(oCursor.getString(oCursor.getColumnIndex("created_date")).equals("0")) {
				json.put("created_date", AppUtils.formatDate(0));
			} else {
				json.put("created_date", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("created_date")))));
			}
			json.put("device_id",deviceId);

			if(!companyIds.contains(json.getString("company_id"))) {
				companyIds.add(json.getString("company_id"));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return json;
	}



	/**
	 * Converts one project row. projectocompany supplies both projecttocompany and company_id.
	 */
	public JSONObject projectToJson(Cursor oCursor) {

		JSONObject json = new JSONObject();

		try {

			if(oCursor.getString(oCursor.getColumnIndex("sync_date")).equals("0")) {
				json.put("sync_date", AppUtils.formatDate(0));
			} else {
				json.put("sync_date", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("sync_date")))));
			}
			json.put("projecttopeople",oCursor.getString(oCursor.getColumnIndex("projecttopeople"))!= null ? oCursor.getString(oCursor.getColumnIndex("projecttopeople")): "");
			json.put("projectname",oCursor.getString(oCursor.getColumnIndex("projectname"))!= null ? oCursor.getString(oCursor.getColumnIndex("projectname")): "");
			json.put("extra2",oCursor.getString(oCursor.getColumnIndex("extra2"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra2")): "");
			json.put("extra3",oCursor.getString(oCursor.getColumnIndex("extra3"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra3")): "");			
			json.put("uniqueidentifier",oCursor.getString(oCursor.getColumnIndex("pk"))!= null ? oCursor.getString(oCursor.getColumnIndex("pk")): "");
			json.put("projecttotaskinfo",oCursor.getString(oCursor.getColumnIndex("projecttotaskinfo"))!= null ? oCursor.getString(oCursor.getColumnIndex("projecttotaskinfo")): "");
			// The column read is projectocompany.
			json.put("projecttocompany",oCursor.getString(oCursor.getColumnIndex("projectocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("projectocompany")): "");
			json.put("company_id",oCursor.getString(oCursor.getColumnIndex("projectocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("projectocompany")): "");
			json.put("extra1",oCursor.getString(oCursor.getColumnIndex("extra1"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra1")): "");
			if(oCursor.getString(oCursor.getColumnIndex("modificationdate")).equals("0")) {
				json.put("modificationdate", AppUtils.formatDate(0));
			} else {
				json.put("modificationdate", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("modificationdate")))));
			}
			json.put("is_delete",oCursor.getInt(oCursor.getColumnIndex("isdeleted")));
			json.put("syncid",oCursor.getString(oCursor.getColumnIndex("syncid"))!= null ? oCursor.getString(oCursor.getColumnIndex("syncid")): "");
			json.put("projecttotask",oCursor.getString(oCursor.getColumnIndex("projecttotask"))!= null ? oCursor.getString(oCursor.getColumnIndex("projecttotask")): "");
			// created_date has no "0" check. "0" parses to epoch 0, while NULL throws and leaves
			// out device_id.
			json.put("created_date", AppUtils.formatDate(Long
					.parseLong(oCursor.getString(oCursor.getColumnIndex("created_date")))));
			json.put("device_id", deviceId);

			if(!companyIds.contains(json.getString("company_id"))) {
				companyIds.add(json.getString("company_id"));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return json;
	}



	/**
	 * Converts one setting row. uservalue and settingsfor go out as ints, and settingstocompany
	 * goes out as company_id. A NULL modification date ends the object before extra3, type and
	 * is_delete.
	 */
	public JSONObject settingToJson(Cursor oCursor) {

		JSONObject json = new JSONObject();

		try {
			
			json.put("setting_key",oCursor.getString(oCursor.getColumnIndex("settingkey"))!= null ? oCursor.getString(oCursor.getColumnIndex("settingkey")): "");
			json.put("user_value",oCursor.getInt(oCursor.getColumnIndex("uservalue")));
			json.put("settings_for",oCursor.getInt(oCursor.getColumnIndex("settingsfor")));
			json.put("extra1",oCursor.getString(oCursor.getColumnIndex("extra1"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra1")): "");
			json.put("extra2",oCursor.getString(oCursor.getColumnIndex("extra2"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra2")): "");
			json.put("company_id",oCursor.getString(oCursor.getColumnIndex("settingstocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("settingstocompany")): "");
			if(oCursor.getString(oCursor.getColumnIndex("modificationdate")).equals("0")) {
				json.put("modificationdate", AppUtils.formatDate(0));
			} else {
				json.put("modificationdate", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("modificationdate")))));
			}
			json.put("extra3",oCursor.getString(oCursor.getColumnIndex("extra3"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra3")): "");
			json.put("type",oCursor.getInt(oCursor.getColumnIndex("type")));
			json.put("is_delete",oCursor.getInt(oCursor.getColumnIndex("isdeleted")));
			json.put("device_id", deviceId);

			if(!companyIds.contains(json.getString("company_id"))) {
				companyIds.add(json.getString("company_id"));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return json;
	}



	/**
	 * On API 26 and later, the service enters the foreground with a blank notification, id 1, on
	 * channel my_channel_01. Below that it runs as an ordinary started service. Creating a channel
	 * that already exists does not add a second one.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String NOTIFICATION_CHANNEL_ID = "my_channel_01";
			String channelName = "Channel human readable title";

			NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(chan);

			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
			Notification notification = notificationBuilder.setContentTitle("").setContentText("").build();
			startForeground(1, notification);
		}
	}



	/**
	 * Reads the url extra and runs one of three jobs: UPLOAD converts and sends local changes,
	 * DOWNLOAD pulls server pages, and DELETE clears local data. Each job needs the sync_status
	 * preference to be true. The upload and download jobs only start requests; their later steps
	 * run in the Volley listeners and SyncTask after this method returns.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
        // When AppUtils.isSyncAllowed refuses, nothing runs, not even preference or database
        // setup.
        if(!AppUtils.isSyncAllowed( getApplicationContext()) )
            return;
        preferences = getApplicationContext().getSharedPreferences(
				"MI_Pref", MODE_PRIVATE);
		// db and database are set to the same new DatabaseHelper.
		db = database = new DatabaseHelper(getApplicationContext());

		if (intent != null) {

			// An intent without a url extra, or with any other value, does nothing beyond the
			// setup above.
			if (intent.getStringExtra("url") != null
					&& intent.getStringExtra("url").equals("UPLOAD")) {

				// contains guards against a missing key, so the false default of getBoolean is
				// never the deciding value.
				if ((preferences.contains("sync_status") && preferences
						.getBoolean("sync_status", false))) {
					// AppUtils.prepareSync runs before the database is opened. deviceId is set
					// before uploadChanges converts rows.
					AppUtils.prepareSync(getApplicationContext());
					database.open();
                    deviceId = AppUtils.getDeviceId(getApplicationContext());
					try {
						// Filters are reset first, so a filter without a setting record is the
						// empty string rather than a value from an earlier intent.
						contactKey = "";
						invoiceFilter = "";
						creditNoteKey = "";
						estimateType = "";
						estimateKey = "";
						estimateFilter = "";
						invoiceType = "";
						salesFilter = "";
						timeLogKey = "";
						itemKey = "";
						projectKey = "";
						List<ModuleSyncInfo> list = database.getSettings();
						// Each record is compared with every type id separately, and its value is
						// turned into a string with String.valueOf. A later record of the same
						// type overwrites an earlier one.
						for (ModuleSyncInfo record : list) {
							if (record.getType() == ModuleIds.Companion.getContactKeyId()) {
								contactKey = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getLastErrorId()) {
								invoiceFilter = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getEleventhKeyId()) {
								creditNoteKey = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getFourthKeyId()) {
								estimateKey = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getInvoiceStatusId()) {
								estimateType = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getEstimateFilterId()) {
								estimateFilter = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getInvoiceTypeId()) {
								invoiceType = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getSalesFilterId()) {
								salesFilter = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getEighthKeyId()) {
								timeLogKey = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getNinthKeyId()) {
								itemKey = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getTenthKeyId()) {
								projectKey = String.valueOf(record.getValue());
							}

						}
						// Starts the upload chain. The download follows only after the last image
						// request is answered.
						uploadChanges();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} else if (intent.getStringExtra("url") != null
					&& intent.getStringExtra("url").equals("DOWNLOAD")) {

				if ((preferences.contains("sync_status") && preferences
						.getBoolean("sync_status", false))) {
					AppUtils.prepareSync(getApplicationContext());
					database.open();
					androidx.sqlite.db.SupportSQLiteDatabase db = database.sqLiteDatabase();
					// Write-ahead logging is enabled for the download and disabled again in
					// finishSync.
					if(db!=null) db.enableWriteAheadLogging();

					// Sets isSyncing and broadcasts the visibility before the start animation.
					updateProgress(View.VISIBLE);
					Intent i = new Intent("REFRESH_DATA");
					i.setPackage(getApplication().getPackageName());
					i.putExtra("ISUPDATE", false);
					i.putExtra("Animation", "start");

					// Download progress starts at 25 percent.
					AppState.syncProgress = 25;
					Intent j = new Intent("SHOW_PROGRESS");
					j.setPackage(getApplication().getPackageName());
					j.putExtra("syncStatus", true);
					j.putExtra("isUpdateSync", true);
					sendBroadcast(i);
					sendBroadcast(j);
					// Resets the page offset so paging starts from the first page.
					batchCount = 0;
					startDownload(0, "");
				}

			}else if(intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("DELETE")){
				if ((preferences.contains("sync_status") && preferences
						.getBoolean("sync_status", false))) {
					Intent br = new Intent("REFRESH_DATA");
					br.setPackage(getApplication().getPackageName());
					br.putExtra("Animation", "start");
					sendBroadcast(br);

					updateProgress(View.VISIBLE);
					// DELETE works synchronously through a separate DatabaseAccess instance,
					// opened, cleared and closed within this intent. The animation starts before
					// the clear and stops after it.
					DatabaseAccess accessData = new DatabaseAccess(getApplicationContext());
					accessData.open();
					accessData.clearData(getApplicationContext());
					accessData.close();

					Intent brStop = new Intent("REFRESH_DATA");
					brStop.setPackage(getApplication().getPackageName());
					brStop.putExtra("Animation", "stop");
					sendBroadcast(brStop);

					updateProgress(View.GONE);
				}
			}
		}
	}



    /**
     * Converts one task row. Timestamps go through formatSyncDate, except taskdate, which is
     * formatted in UTC with a NULL read as "0".
     */
    public JSONObject taskToJson(Cursor csr) {
        JSONObject quantityinfo = new JSONObject();
        try {
            quantityinfo.put("istaxable", csr.getInt(csr.getColumnIndex("istaxable")) != 0 ? csr.getInt(csr.getColumnIndex("istaxable")) : 0);
            quantityinfo.put("notes", csr.getString(csr.getColumnIndex("notes")) != null ? csr.getString(csr.getColumnIndex("notes")) : "");
            quantityinfo.put("tasktotax", csr.getString(csr.getColumnIndex("tasktotax")) != null ? csr.getString(csr.getColumnIndex("tasktotax")) : "");
            quantityinfo.put("extra2", csr.getString(csr.getColumnIndex("extra2")) != null ? csr.getString(csr.getColumnIndex("extra2")) : "");
            quantityinfo.put("taskname", csr.getString(csr.getColumnIndex("taskname")) != null ? csr.getString(csr.getColumnIndex("taskname")) : "");
            quantityinfo.put("extra3", csr.getString(csr.getColumnIndex("extra3")) != null ? csr.getString(csr.getColumnIndex("extra3")) : "");
            quantityinfo.put("uniqueidentifier", csr.getString(csr.getColumnIndex("pk")) != null ? csr.getString(csr.getColumnIndex("pk")) : "");
            quantityinfo.put("tasktoproject", csr.getString(csr.getColumnIndex("tasktoproject")) != null ? csr.getString(csr.getColumnIndex("tasktoproject")) : "");
            quantityinfo.put("extra1", csr.getString(csr.getColumnIndex("extra1")) != null ? csr.getString(csr.getColumnIndex("extra1")) : "");
            // is_delete is sent here as the column's string, not as an int as in the other
            // converters.
            quantityinfo.put("is_delete", csr.getString(csr.getColumnIndex("isdeleted")) != null ? csr.getString(csr.getColumnIndex("isdeleted")) : "");
            quantityinfo.put("tasktocompany", csr.getString(csr.getColumnIndex("tasktocompany")) != null ? csr.getString(csr.getColumnIndex("tasktocompany")) : "");
            quantityinfo.put("company_id", csr.getString(csr.getColumnIndex("tasktocompany")) != null ? csr.getString(csr.getColumnIndex("tasktocompany")) : "");
            quantityinfo.put("rate", csr.getString(csr.getColumnIndex("rate")) != null ? csr.getString(csr.getColumnIndex("rate")) : "");
            quantityinfo.put("isfromtimelog", csr.getString(csr.getColumnIndex("isfromtimelog")) != null ? csr.getString(csr.getColumnIndex("isfromtimelog")) : "");
            if (csr.getString(csr.getColumnIndex("sync_date")).equals("0")) {
                quantityinfo.put("sync_date", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("sync_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("sync_date")))));
            }
            quantityinfo.put("hours", csr.getString(csr.getColumnIndex("hours")) != null ? csr.getString(csr.getColumnIndex("hours")) : "");
            quantityinfo.put("tasktype", csr.getString(csr.getColumnIndex("tasktype")) != null ? csr.getString(csr.getColumnIndex("tasktype")) : "");
            quantityinfo.put("tasktotimelog", csr.getString(csr.getColumnIndex("tasktotimelog")) != null ? csr.getString(csr.getColumnIndex("tasktotimelog")) : "");
            // A NULL taskdate falls back to "0", that is, epoch 0 in UTC.
            quantityinfo.put("taskdate", AppUtils.formatDate(Long.parseLong(csr.getString(csr.getColumnIndex("taskdate")) != null ? csr.getString(csr.getColumnIndex("taskdate")) : "0"), "UTC"));
            quantityinfo.put("syncid", csr.getString(csr.getColumnIndex("synchid")) != null ? csr.getString(csr.getColumnIndex("synchid")) : "0");
            if (csr.getString(csr.getColumnIndex("modificationdate")).equals("0")) {
                quantityinfo.put("modificationdate", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("modificationdate", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("modificationdate")))));
            }
            quantityinfo.put("tasktotaskline", csr.getString(csr.getColumnIndex("tasktotaskline")) != null ? csr.getString(csr.getColumnIndex("tasktotaskline")) : "");
            quantityinfo.put("tasktodiscount", csr.getString(csr.getColumnIndex("tasktodiscount")) != null ? csr.getString(csr.getColumnIndex("tasktodiscount")) : "");
            // postaskorder is always sent empty.
            quantityinfo.put("postaskorder", "");
            if (csr.getString(csr.getColumnIndex("created_date")).equals("0")) {
                quantityinfo.put("created_date", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("created_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("created_date")))));
            }
            quantityinfo.put("device_id", deviceId);
            if (!companyIds.contains(quantityinfo.getString("company_id"))) {
                companyIds.add(quantityinfo.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return quantityinfo;
    }



    /**
     * Converts one task line. Amounts flagged by AppUtils.isInvalidDouble become 0.0, and the
     * company is resolved from the line's own id and its parent type.
     */
    public JSONObject taskLineToJson(Cursor csr) {
        JSONObject quantityinfo = new JSONObject();
        try {
            quantityinfo.put("discountvalue", AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("discountvalue"))) ? 0.0 : csr.getDouble(csr.getColumnIndex("discountvalue")));
            quantityinfo.put("tasklinetotask", csr.getString(csr.getColumnIndex("tasklinetotask")) != null ? csr.getString(csr.getColumnIndex("tasklinetotask")) : "");
            quantityinfo.put("tasklinetodiscount", csr.getString(csr.getColumnIndex("tasklinetodiscount")) != null ? csr.getString(csr.getColumnIndex("tasklinetodiscount")) : "");
            quantityinfo.put("tasklinetotaskline", csr.getString(csr.getColumnIndex("tasklinetotaskline")) != null ? csr.getString(csr.getColumnIndex("tasklinetotaskline")) : "");
            quantityinfo.put("extra2", csr.getString(csr.getColumnIndex("extra2")) != null ? csr.getString(csr.getColumnIndex("extra2")) : "");
            quantityinfo.put("extra3", csr.getString(csr.getColumnIndex("extra3")) != null ? csr.getString(csr.getColumnIndex("extra3")) : "");
            quantityinfo.put("uniqueidentifier", csr.getString(csr.getColumnIndex("pk")) != null ? csr.getString(csr.getColumnIndex("pk")) : "");
            quantityinfo.put("extra1", csr.getString(csr.getColumnIndex("extra1")) != null ? csr.getString(csr.getColumnIndex("extra1")) : "");
            quantityinfo.put("is_delete", csr.getInt(csr.getColumnIndex("isdeleted")));
            quantityinfo.put("todoitemid", csr.getString(csr.getColumnIndex("todoitemid")) != null ? csr.getString(csr.getColumnIndex("todoitemid")) : "");
            quantityinfo.put("total", AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("total"))) ? 0.0 : csr.getDouble(csr.getColumnIndex("total")));
            quantityinfo.put("timenotes", csr.getString(csr.getColumnIndex("timenotes")) != null ? csr.getString(csr.getColumnIndex("timenotes")) : "");
            quantityinfo.put("rate", AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("rate"))) ? 0.0 : csr.getDouble(csr.getColumnIndex("rate")));
            quantityinfo.put("invoiceid", csr.getString(csr.getColumnIndex("invoiceid")) != null ? csr.getString(csr.getColumnIndex("invoiceid")) : "");
            quantityinfo.put("tasklinetocreditnote", csr.getString(csr.getColumnIndex("tasklinetocreditnote")) != null ? csr.getString(csr.getColumnIndex("tasklinetocreditnote")) : "");
            if (csr.getString(csr.getColumnIndex("sync_date")).equals("0")) {
                quantityinfo.put("sync_date", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("sync_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("sync_date")))));
            }
            // hours uses the negated test but maps the same way: invalid values become 0.0.
            quantityinfo.put("hours", !AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("hours"))) ? csr.getDouble(csr.getColumnIndex("hours")) : 0.0);
            quantityinfo.put("ispercentage", csr.getInt(csr.getColumnIndex("ispercentage")) != 0 ? csr.getInt(csr.getColumnIndex("ispercentage")) : 0);
            quantityinfo.put("orderindex", csr.getInt(csr.getColumnIndex("orderindex")) != 0 ? csr.getInt(csr.getColumnIndex("orderindex")) : 0);
            quantityinfo.put("tasklinetoinvoice", csr.getString(csr.getColumnIndex("tasklinetoinvoice")) != null ? csr.getString(csr.getColumnIndex("tasklinetoinvoice")) : "");
            quantityinfo.put("tasklinetotax", csr.getString(csr.getColumnIndex("tasklinetotax")) != null ? csr.getString(csr.getColumnIndex("tasklinetotax")) : "");
            quantityinfo.put("tasklinetoestimate", csr.getString(csr.getColumnIndex("tasklinetoestimate")) != null ? csr.getString(csr.getColumnIndex("tasklinetoestimate")) : "");
            quantityinfo.put("taskname", csr.getString(csr.getColumnIndex("taskname")) != null ? csr.getString(csr.getColumnIndex("taskname")) : "");
            quantityinfo.put("syncid", csr.getString(csr.getColumnIndex("synchid")) != null ? csr.getString(csr.getColumnIndex("synchid")) : "0");
            if (csr.getString(csr.getColumnIndex("modificationdate")).equals("0")) {
                quantityinfo.put("modificationdate", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("modificationdate", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("modificationdate")))));
            }
            if (csr.getString(csr.getColumnIndex("created_date")).equals("0")) {
                quantityinfo.put("created_date", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("created_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("created_date")))));
            }
            // A non-empty extra4 is parsed as a number and formatted with formatSyncDate. Empty or
            // NULL is sent as an empty string.
            String extra4 = csr.getString(csr.getColumnIndex("extra4"));
            if (extra4 != null && !extra4.equalsIgnoreCase("")) {
                quantityinfo.put("extra4",
                        AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr
                                .getColumnIndex("extra4")))));
            } else {
                quantityinfo.put("extra4", "");
            }

            // Parent type for the company lookup: 2 for a credit note, 1 for an estimate, else 0.
            int tasklineParentType = 0;
            // A credit note link wins over an estimate link. A line with both links set gets 2,
            // one with only an estimate link gets 1, and one with neither gets 0.
            if (!quantityinfo.getString("tasklinetocreditnote").equalsIgnoreCase("")) {
                tasklineParentType = 2;
            } else if (!quantityinfo.getString("tasklinetoestimate").equalsIgnoreCase("")) {
                tasklineParentType = 1;
            }
            // resolveCompanyId receives the table name, this line's uniqueidentifier and the
            // parent type.
            quantityinfo.put("company_id", database.resolveCompanyId("tasklineinfo",
                    quantityinfo.getString("uniqueidentifier"), tasklineParentType));
            quantityinfo.put("device_id", deviceId);
            if (!companyIds.contains(quantityinfo.getString("company_id"))) {
                companyIds.add(quantityinfo.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return quantityinfo;
    }



    /**
     * Converts one tax row. taxtocompany doubles as company_id, and the name comes from the names
     * column.
     */
    public JSONObject taxToJson(Cursor csr) {
        JSONObject tax = new JSONObject();
        try {
            if (csr.getString(csr.getColumnIndex("sync_date")).equals("0")) {
                tax.put("sync_date", AppUtils.formatSyncDate(0L));
            } else {
                tax.put("sync_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("sync_date")))));
            }
            tax.put("taxtousedtax", csr.getString(csr.getColumnIndex("taxtousedtax")) != null ? csr.getString(csr.getColumnIndex("taxtousedtax")) : "");
            tax.put("taxtoitem", csr.getString(csr.getColumnIndex("taxtoitem")) != null ? csr.getString(csr.getColumnIndex("taxtoitem")) : "");
            tax.put("taxtocompany", csr.getString(csr.getColumnIndex("taxtocompany")) != null ? csr.getString(csr.getColumnIndex("taxtocompany")) : "");
            tax.put("company_id", csr.getString(csr.getColumnIndex("taxtocompany")) != null ? csr.getString(csr.getColumnIndex("taxtocompany")) : "");
            tax.put("extra2", csr.getString(csr.getColumnIndex("extra2")) != null ? csr.getString(csr.getColumnIndex("extra2")) : "");
            tax.put("extra3", csr.getString(csr.getColumnIndex("extra3")) != null ? csr.getString(csr.getColumnIndex("extra3")) : "");
            tax.put("uniqueidentifier", csr.getString(csr.getColumnIndex("pk")) != null ? csr.getString(csr.getColumnIndex("pk")) : "");
            tax.put("extra1", csr.getString(csr.getColumnIndex("extra1")) != null ? csr.getString(csr.getColumnIndex("extra1")) : "");
            tax.put("syncid", csr.getString(csr.getColumnIndex("synchid")) != null ? csr.getString(csr.getColumnIndex("synchid")) : "");
            if (csr.getString(csr.getColumnIndex("modificationdate")).equals("0")) {
                tax.put("modificationdate", AppUtils.formatSyncDate(0L));
            } else {
                tax.put("modificationdate", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("modificationdate")))));
            }
            tax.put("is_delete", csr.getInt(csr.getColumnIndex("isdeleted")));
            tax.put("taxtotaskline", csr.getString(csr.getColumnIndex("taxtotaskline")) != null ? csr.getString(csr.getColumnIndex("taxtotaskline")) : "");
            tax.put("name", csr.getString(csr.getColumnIndex("names")) != null ? csr.getString(csr.getColumnIndex("names")) : "");
            tax.put("percentagedec", AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("percentagedec"))) ? 0.0 : csr.getDouble(csr.getColumnIndex("percentagedec")));
            tax.put("taxtotaskinfo", csr.getString(csr.getColumnIndex("taxtotaskinfo")) != null ? csr.getString(csr.getColumnIndex("taxtotaskinfo")) : "");
            tax.put("percentage", csr.getString(csr.getColumnIndex("percentage")) != null ? csr.getString(csr.getColumnIndex("percentage")) : "");
            // created_date is parsed without a "0" check, so a NULL value drops taxtoitemline and
            // device_id.
            tax.put("created_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("created_date")))));
            tax.put("taxtoitemline", csr.getString(csr.getColumnIndex("taxtoitemline")) != null ? csr.getString(csr.getColumnIndex("taxtoitemline")) : "");
            tax.put("device_id", deviceId);
            if (!companyIds.contains(tax.getString("company_id"))) {
                companyIds.add(tax.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tax;
    }



    /**
     * Converts one time-log row. timelogtocompany doubles as company_id.
     */
    public JSONObject timeLogToJson(Cursor csr) {
        JSONObject taskLine = new JSONObject();
        try {
            taskLine.put("timelogtocompany", csr.getString(csr.getColumnIndex("timelogtocompany")) != null ? csr.getString(csr.getColumnIndex("timelogtocompany")) : "");
            taskLine.put("company_id", csr.getString(csr.getColumnIndex("timelogtocompany")) != null ? csr.getString(csr.getColumnIndex("timelogtocompany")) : "");
            if (csr.getString(csr.getColumnIndex("sync_date")).equals("0")) {
                taskLine.put("sync_date", AppUtils.formatSyncDate(0L));
            } else {
                taskLine.put("sync_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("sync_date")))));
            }
            taskLine.put("notes", csr.getString(csr.getColumnIndex("notes")) != null ? csr.getString(csr.getColumnIndex("notes")) : "");
            // lastcontinuedate and entrydate are parsed without checks. NULL makes parseLong throw
            // and ends the object early.
            taskLine.put("lastcontinuedate", AppUtils.formatDate(Long.parseLong(csr.getString(csr.getColumnIndex("lastcontinuedate"))), "UTC"));
            // A non-zero lastelapsedtime is divided by 1000, so 90000 becomes 90.0. Zero is sent
            // as 0.0.
            taskLine.put("lastelapsedtime", csr.getFloat(csr.getColumnIndex("lastelapsedtime")) != 0.0F ? csr.getFloat(csr.getColumnIndex("lastelapsedtime")) / 1000.0F : 0.0);
            taskLine.put("uniqueidentifier", csr.getString(csr.getColumnIndex("pk")) != null ? csr.getString(csr.getColumnIndex("pk")) : "");
            taskLine.put("timelogtotask", csr.getString(csr.getColumnIndex("timelogtotask")) != null ? csr.getString(csr.getColumnIndex("timelogtotask")) : "");
            if (csr.getString(csr.getColumnIndex("modificationdate")).equals("0")) {
                taskLine.put("modificationdate", AppUtils.formatSyncDate(0L));
            } else {
                taskLine.put("modificationdate", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("modificationdate")))));
            }
            taskLine.put("is_delete", csr.getInt(csr.getColumnIndex("isdeleted")));
            taskLine.put("second", csr.getString(csr.getColumnIndex("second")) != null ? csr.getString(csr.getColumnIndex("second")) : "");
            taskLine.put("syncid", csr.getString(csr.getColumnIndex("syncid")) != null ? csr.getString(csr.getColumnIndex("syncid")) : "");
            taskLine.put("timelogtotaskinfo", csr.getString(csr.getColumnIndex("timelogtotaskinfo")) != null ? csr.getString(csr.getColumnIndex("timelogtotaskinfo")) : "");
            taskLine.put("entrydate", AppUtils.formatDate(Long.parseLong(csr.getString(csr.getColumnIndex("entrydate"))), "UTC"));
            taskLine.put("invoiceid", csr.getString(csr.getColumnIndex("invoiceid")) != null ? csr.getString(csr.getColumnIndex("invoiceid")) : "");
            taskLine.put("created_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("created_date")))));
            taskLine.put("iscreatedinvoice", csr.getString(csr.getColumnIndex("iscreatedinvoice")) != null ? csr.getString(csr.getColumnIndex("iscreatedinvoice")) : "");
            taskLine.put("iscontinue", csr.getInt(csr.getColumnIndex("iscontinue")) != 0 ? csr.getInt(csr.getColumnIndex("iscontinue")) : 0);
            taskLine.put("device_id", deviceId);
            if (!companyIds.contains(taskLine.getString("company_id"))) {
                companyIds.add(taskLine.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskLine;
    }



    /**
     * Processes one download page. It parses the decrypted text, upserts each table's rows into
     * the local database, and then decides in onPostExecute whether to request the next page. Its
     * fields carry state from doInBackground to onPostExecute, and requestLogin creates a new
     * instance for every page.
     */
    class SyncTask extends BackgroundTask<String, String, String> {
        String jsonResponse;
        /**
         * Image bytes shared by all image records of the page. Each ImageLoader callback
         * overwrites this before its own write.
         */
        byte[] imageBitArr;
        /**
         * Ids already present in the table currently being processed. It is reassigned for each
         * table and fetched again inside image callbacks.
         */
        ArrayList<String> storedIds;
        /**
         * Set from the page's offsetsize. hasoffset records whether the page had one, and without
         * it the download ends after this page.
         */
        int offsetSize = 0;
        /**
         * True when any table of this page had rows. onPostExecute continues paging only then.
         */
        boolean isDataAvailable = false;
        boolean hasoffset = false;
        /**
         * Set only after the page's status, user_id and inner data object were read. onPostExecute
         * treats false as a failed sync.
         */
        boolean isResponseValid = false;
        ArrayList<Image> finalImgArr = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... uri)
        {
            jsonResponse = uri[0];
            try
            {
                // Expected shape:
                // {"status":200,"data":{"bearer_date":...,"user_id":...,"offsetsize":...,"data":{tables}}}.
                // A response without status does nothing here and leaves isResponseValid false.
                JSONObject jsonObj = new JSONObject(jsonResponse);
                if (jsonObj.has("status"))
                {
                    int status = jsonObj.getInt("status");
                    if (status == 200)
                    {
                        // Steps the download percentage: below 80 it grows by 5, from 80 by 2, and
                        // it is capped at 98. From 75 it reaches 80, from 80 it reaches 82, from
                        // 96 it reaches 98, and 98 stays 98.
                        if(batchSize >= 80)
                        {
                            batchSize+=2;
                        }
                        else
                        {
                            batchSize+=5;
                        }

                        if(batchSize > 98)
                        {
                            batchSize=98;
                        }

                        JSONObject dataObj = jsonObj.getJSONObject("data");
                        // Once syncPercentage has reached 98, later pages broadcast no further
                        // progress.
                        if (AppState.syncPercentage != 98)
                        {
                            AppState.syncPercentage = batchSize;
                            AppState.isSyncing = true;
                            Intent intent = new Intent("REFRESH_DATA");
                            intent.setPackage(getApplication().getPackageName());
                            intent.putExtra("Percentage", batchSize+"%");

                            Intent showProgressIntent = new Intent("SHOW_PROGRESS");
                            showProgressIntent.setPackage(getApplication().getPackageName());
                            showProgressIntent.putExtra("syncStatus",true);
                            showProgressIntent.putExtra("isUpdateSync",true);
                            sendBroadcast(intent);
                            sendBroadcast(showProgressIntent);
                            updateProgress(View.VISIBLE);
                        }

                        if(dataObj.has("bearer_date"))
                        {
                            // Kept in the outer field, so onPostExecute passes it to the next page
                            // and finishSync stores it.
                            bearerDate=dataObj.getString("bearer_date");
                        }

                        // user_id is required. A missing one throws JSONException, caught at the
                        // end, before isResponseValid is set.
                        token = dataObj.getString("user_id");
                        if (dataObj.has("offsetsize"))
                        {
                            offsetSize = dataObj.getInt("offsetsize");
                            hasoffset=true;
                        }
                        JSONObject jsobject = dataObj.getJSONObject("data");
                        isResponseValid = true;
                        // Missing keys give empty arrays, so a table absent from the page is
                        // skipped.
                        JSONArray companiesArr = getArrayFromJson(jsobject, "companiesinfo");
                        JSONArray categoryArr = getArrayFromJson(jsobject, "categoryinfo");
                        JSONArray creditArr = getArrayFromJson(jsobject, "creditnoteinfo");
                        JSONArray estimateArr = getArrayFromJson(jsobject, "estimateinfo");
                        JSONArray expenseArr = getArrayFromJson(jsobject, "expenseinfo");
                        JSONArray imageArr = getArrayFromJson(jsobject, "imageinfo");
                        JSONArray itemArr = getArrayFromJson(jsobject, "itemlineinfo");
                        JSONArray invoiceArr = getArrayFromJson(jsobject, "invoiceinfo");
                        JSONArray newItemArr = getArrayFromJson(jsobject, "newiteminfo");
                        JSONArray paymentArr = getArrayFromJson(jsobject, "paymentinfo");
                        JSONArray peopleArr = getArrayFromJson(jsobject, "people");
                        JSONArray projectArr = getArrayFromJson(jsobject, "projectinfo");
                        JSONArray taskArr = getArrayFromJson(jsobject, "taskinfo");
                        JSONArray tasklineArr = getArrayFromJson(jsobject, "tasklineinfo");
                        JSONArray taxArr = getArrayFromJson(jsobject, "taxinfo");
                        JSONArray timeLogArr = getArrayFromJson(jsobject, "timeloginfo");
                        JSONArray usedTaxArr = getArrayFromJson(jsobject, "usedtaxinfo");
                        JSONArray titleArr = getArrayFromJson(jsobject, "titleinfo");
                        JSONArray appSettingArr = getArrayFromJson(jsobject, "app_settings");
                        JSONArray discountArr = getArrayFromJson(jsobject, "discountinfo");
                        JSONArray usediscInfoArr = getArrayFromJson(jsobject, "useddiscountinfo");
                        JSONArray activityLogArr = getArrayFromJson(jsobject, "activity_log");

                        // An exception escaping a whole table block lands in the catch at the end,
                        // which stops the animation. The tables after it are skipped, but
                        // isResponseValid is already true, so onPostExecute still continues or
                        // finishes normally.
                        try
                        {
                            //add data in local company table
                            if (companiesArr.length() != 0)
                            {
                                // The ids already in the local table decide between update and
                                // insert for each row of this page.
                                storedIds = db.getStoredIds("companiesinfo");
                                isDataAvailable = true;
                                for (int i = 0; i < companiesArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = companiesArr.getString(i);
                                        Gson gson = new Gson();
                                        // Gson maps each row's JSON text to the model class. A row
                                        // that fails to map or store is printed, and the loop
                                        // moves on.
                                        Company companyInfo = gson.fromJson(response, Company.class);
                                        String companyId = companyInfo.getCompanyId();

                                        // Live companies are upserted. Deleted ones are removed
                                        // only when stored locally, and a deleted company that was
                                        // never stored is ignored.
                                        if (companyInfo.getIsDeleted() == 0)
                                        {
                                            byte[] readImage;
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            if (!companyInfo.getLogoUrl().equals(""))
                                            {
                                                try
                                                {
                                                    // Glide loads the logo synchronously: get() blocks
                                                    // until a 400 by 400 bitmap arrives, with disk and
                                                    // memory caching skipped. The bitmap is re-encoded
                                                    // as PNG, and any failure leaves an empty byte
                                                    // array.
                                                    Bitmap myBitmap = Glide.with(getApplicationContext()).asBitmap()
                                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                                            .load(companyInfo.getLogoUrl())
                                                            .submit(400, 400).get();
                                                    myBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                    readImage = stream.toByteArray();
                                                }
                                                catch (Exception ex)
                                                {
                                                    readImage = new byte[0];
                                                }
                                            }
                                            else
                                            {
                                                readImage = new byte[0];
                                            }

                                            if (storedIds.contains(companyId))
                                            {
                                                db.updateCompany(companyId, 1, 1, companyInfo.getCompanyName(), companyInfo.getCompanyType(), companyInfo.getCompanyStatus(), companyInfo.getOpeningBalance(), companyInfo.getAddress(), companyInfo.getCity(), companyInfo.getState(),
                                                        companyInfo.getSettings(), companyInfo.getCountry(), companyInfo.getZipCode(), companyInfo.getPhone(), companyInfo.getEmail(), companyInfo.getFax(), companyInfo.getWebsite(),
                                                        companyInfo.getTaxNumber(), companyInfo.getCurrency(), companyInfo.getCurrencySymbol(), companyInfo.getDateFormat(), companyInfo.getNotes(), companyInfo.getTerms(), companyInfo.getSignature(), readImage, true, companyInfo.getIsDeleted(), companyInfo.getBusinessNumber(),
                                                        companyInfo.getMobileNumber(), companyInfo.getLanguage(), companyInfo.getLocale(), companyInfo.getTimeZone());

                                                // A missing access level defaults to "1" before
                                                // updateCompanyAccess.
                                                if (companyInfo.getAccessLevel() == null || companyInfo.getAccessLevel().equalsIgnoreCase(""))
                                                {
                                                    companyInfo.setAccessLevel(String.valueOf(1));
                                                }
                                                db.updateCompanyAccess(companyInfo.getCompanyId(), companyInfo.getAccessLevel(), true);
                                            }
                                            else
                                            {
                                                // A new company with null, "null" or empty settings
                                                // gets the built-in default settings JSON. The
                                                // inserting user is current_user_id, defaulting to
                                                // "0", and the current time is passed as a
                                                // timestamp.
                                                db.insertCompany(companyId, 1, 1, companyInfo.getCompanyName(), companyInfo.getCompanyType(), companyInfo.getCompanyStatus(), companyInfo.getOpeningBalance(), companyInfo.getAddress(), companyInfo.getCity(), companyInfo.getState(),
                                                        companyInfo.getSettings() == null || companyInfo.getSettings().equals("null") || companyInfo.getSettings().isEmpty() ?
                                                                "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"Buisness_number\":\"\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\",\"Mobile_number\":\"\",\"FaxNo\":\"\",\"payment_str\":\"\",\"Saclling_Dic\":{\"Scalling\":\"2\",\"Horizontal\":\"2\",\"Vertical\":\"2\"},\"TaxDic\":{\"Product\":\"\",\"Task\":\"\"},\"Paper_Size\":\"2\",\"FullPDFPage\":\"2\",\"email_font_Size\":\"12\",\"email_Font_Name\":\"Arial\",\"Font_Name\":\"Arial\",\"Font_Size\":\"Medium\",\"Email_SubjectFrmt_Dic\":{\"CreditEmailFormate\":\"Credit Note #: <credit note#> From: <company>\",\"PurchaseEmailFormate\":\"P.O #:<p.o#> From: <company>\",\"EstimateEmailFormate\":\"Estimate #: <estimate#> From: <company>\",\"ProformaEmailFormate\":\"Proforma Invoice #: <proforma_invoice#> From: <company>\",\"StatementEmailFormate\":\"Statement <customer> from <from> to <to>\",\"PaymentReceiptEmailFormate\":\"Payment Receipt\",\"InvoiceEmailFormate\":\"Invoice #: <invoice#> From: <company>\"},\"Email_Formate_Dic\":{\"CreditEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nCredit Note #: <credit note#> \\nCredit Note Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"PurchaseEmailFormate\":\"Dear <vendor> \\n\\n<notes> \\n\\nP.O. #: <p.o#> \\nPurchase Order Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"EstimateEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nEstimate #: <estimate#> \\nEstimate Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"ProformaEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nProforma Invoice #: <proforma_invoice#> \\nProforma Invoice Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"StatementEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nStatement Total Amount: <total> \\nStatement Total Paid Amount: <paid> \\n\\n<pdf_file>\",\"PaymentReceiptEmailFormate\":\"Dear <customer> \\n\\nPayment#: <payment#> \\n\\n<notes> \\n\\nPayment Total Amount: <total>\",\"InvoiceEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nInvoice #: <invoice#> \\nInvoice Total Amount: <total> \\n\\n<paypal>\\n<terms>\\n<pdf_file>\\n<attachment>\"}}"
                                                                : companyInfo.getSettings(),
                                                        companyInfo.getCountry(),
                                                        companyInfo.getZipCode(),
                                                        companyInfo.getPhone(),
                                                        companyInfo.getEmail(),
                                                        companyInfo.getFax(),
                                                        companyInfo.getWebsite(),
                                                        companyInfo.getTaxNumber(),
                                                        companyInfo.getCurrency(),
                                                        companyInfo.getCurrencySymbol(),
                                                        companyInfo.getDateFormat(),
                                                        companyInfo.getNotes(),
                                                        companyInfo.getTerms(),
                                                        companyInfo.getSignature(),
                                                        readImage,
                                                        preferences.getString("current_user_id", "0"),
                                                        companyInfo.getIsDeleted(),
                                                        Calendar.getInstance().getTimeInMillis(), true, companyInfo.getBusinessNumber(), companyInfo.getMobileNumber(),
                                                        companyInfo.getLanguage(), companyInfo.getLocale(), companyInfo.getTimeZone());

                                                if (companyInfo.getAccessLevel() == null || companyInfo.getAccessLevel().equalsIgnoreCase(""))
                                                {
                                                    companyInfo.setAccessLevel(String.valueOf(1));
                                                }
                                                db.updateCompanyAccess(companyInfo.getCompanyId(), companyInfo.getAccessLevel(), true);
                                            }
                                        }
                                        else if (storedIds.contains(companyId))
                                        {
                                            db.deleteCompany(companyId, true);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local category table
                            storedIds = new ArrayList<>();
                            if (categoryArr.length() != 0)
                            {
                                storedIds = db.getStoredIds("categoryinfo");
                                isDataAvailable = true;
                                for (int i = 0; i < categoryArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = categoryArr.getString(i);
                                        Gson gson = new Gson();
                                        Category category = gson.fromJson(response, Category.class);
                                        String category_id = category.getCategoryId();
                                        // The update passes current_user_id, while the insert
                                        // passes the category's own user id.
                                        if (storedIds.contains(category_id)) {
                                            db.updateCategory(category_id, 1, 1, category.getName(), category.getType(), category.getColor(), category.getDescription(), category.getParentId(), category.getCategoryId(),
                                                    preferences.getString("current_user_id", "0"), true, category.getCompanyId());

                                        } else {
                                            db.insertCategory(category_id, 1, 1, category.getName(), category.getType(), category.getColor(), category.getDescription(), category.getParentId(), category.getCategoryId(), category.getCompanyId(), String.valueOf(category.getUserId()), true);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local ActivityLog table
                            storedIds = new ArrayList<>();
                            if (activityLogArr.length() != 0)
                            {
                                storedIds = db.getStoredIds(SyncColumns.ActionColumnsInstance.getActivityLogTable());
                                isDataAvailable = true;
                                for (int i = 0; i < activityLogArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = activityLogArr.getString(i);
                                        Gson gson = new Gson();
                                        ActivityLog activityLog = gson.fromJson(response, ActivityLog.class);
                                        String key_id = activityLog.getLogId();

                                        // Both branches call saveActivityLog, and only the last
                                        // argument differs: 1 for a stored log, 0 for a new one.
                                        // recordType and userId are parsed as ints, so a
                                        // non-numeric value skips the row.
                                        if (storedIds.contains(key_id))
                                        {
                                            db.saveActivityLog(key_id, activityLog.getAction(), activityLog.getModule(),Integer.parseInt(activityLog.getRecordType()),
                                                    Integer.parseInt(activityLog.getUserId()),activityLog.getTitle(),activityLog.getDescription(),activityLog.getOldValue(),
                                                    activityLog.getNewValue(),activityLog.getDeviceName(),activityLog.getDeviceType(),activityLog.getReferenceId(),activityLog.getCompanyId(),
                                                    AppUtils.parseDateToMillis(activityLog.getCreatedDate()), activityLog.getStatus(), true,1);
                                        }
                                        else
                                        {
                                            db.saveActivityLog(key_id, activityLog.getAction(), activityLog.getModule(),Integer.parseInt(activityLog.getRecordType()),
                                                    Integer.parseInt(activityLog.getUserId()),activityLog.getTitle(),activityLog.getDescription(),activityLog.getOldValue(),
                                                    activityLog.getNewValue(),activityLog.getDeviceName(),activityLog.getDeviceType(),activityLog.getReferenceId(),activityLog.getCompanyId(),
                                                    AppUtils.parseDateToMillis(activityLog.getCreatedDate()), activityLog.getStatus(),true,0);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local creditnote table
                            storedIds = new ArrayList<>();
                            if (creditArr.length() != 0)
                            {
                                storedIds = db.getStoredIds("creditnoteinfo");
                                isDataAvailable = true;
                                for (int i = 0; i < creditArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = creditArr.getString(i);
                                        Gson gson = new Gson();
                                        CreditNote creditNote = gson.fromJson(response, CreditNote.class);
                                        String creditNoteId = creditNote.getCreditNoteId();
                                        // An update passes the parsed issue date, while an insert
                                        // passes the current time in that position. The change
                                        // flag is written after either.
                                        if (storedIds.contains(creditNoteId)) {
                                            db.updateCreditNote(creditNoteId, 1, 1, creditNote.getCustomerId(), creditNote.getCreditNoteNumber(),
                                                    creditNote.getTitle(), creditNote.getCurrency(), String.valueOf(AppUtils.parseDateToMillis(creditNote.getIssueDate())), String.valueOf(AppUtils.parseDateToMillis(creditNote.getUpdatedDate()))
                                                    , creditNote.getAmount(), creditNote.getAdjustment(), creditNote.getDiscount(), creditNote.getSubTotal(),
                                                    creditNote.getTotal(), creditNote.getBalance(), creditNote.getDiscountType(), creditNote.getDocumentType(),
                                                    creditNote.getNotes(), creditNote.getTerms(), creditNote.getReference(),
                                                    creditNote.getShippingAddress(), creditNote.getBillingAddress(),
                                                    creditNote.getTaxLabel(), creditNote.getTaxAmount(),
                                                    creditNote.getTaxType(), creditNote.getTemplate(), creditNote.getLanguage(),
                                                    creditNote.getLocale(), creditNote.getStatus(), creditNote.getSentStatus(),
                                                    creditNote.getProjectId(), creditNote.getCreditNoteId(),
                                                    true, creditNote.getCompanyId());

                                            db.updateCreditNoteChangeFlag(creditNote.getCreditNoteId(), creditNote.getChangeFlag(), true);
                                        } else {
                                            db.insertCreditNote(creditNoteId, 1, 1, creditNote.getCustomerId(), creditNote.getCreditNoteNumber(),
                                                    creditNote.getTitle(), creditNote.getCurrency(), String.valueOf(Calendar.getInstance().getTimeInMillis()), String.valueOf(AppUtils.parseDateToMillis(creditNote.getUpdatedDate()))
                                                    , creditNote.getAmount(), creditNote.getAdjustment(), creditNote.getDiscount(), creditNote.getSubTotal(),
                                                    creditNote.getTotal(), creditNote.getBalance(), creditNote.getDiscountType(), creditNote.getDocumentType(),
                                                    creditNote.getNotes(), creditNote.getTerms(), creditNote.getReference(),
                                                    creditNote.getShippingAddress(), creditNote.getBillingAddress(),
                                                    creditNote.getTaxLabel(), creditNote.getTaxAmount(),
                                                    creditNote.getTaxType(), creditNote.getTemplate(), creditNote.getLanguage(),
                                                    creditNote.getLocale(), creditNote.getStatus(), creditNote.getSentStatus(),
                                                    creditNote.getProjectId(), creditNote.getCreditNoteId(),
                                                    String.valueOf(creditNote.getUserId()), creditNote.getCompanyId(), AppUtils.parseDateToMillis(creditNote.getCreatedDate()), true);
                                            db.updateCreditNoteChangeFlag(creditNote.getCreditNoteId(), creditNote.getChangeFlag(), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local estimate table
                            storedIds = new ArrayList<>();
                            if (estimateArr.length() != 0)
                            {
                                storedIds = db.getStoredIds("estimateinfo");
                                isDataAvailable = true;
                                for (int i = 0; i < estimateArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = estimateArr.getString(i);
                                        Gson gson = new Gson();
                                        Estimate estimate = gson.fromJson(response, Estimate.class);
                                        String estimate_id = estimate.getEstimateId();

                                        // A missing shipping charge becomes "0.0" so
                                        // Double.parseDouble below does not fail.
                                        if (estimate.getShippingCharge() == null || estimate.getShippingCharge().equalsIgnoreCase(""))
                                        {
                                            estimate.setShippingCharge("0.0");
                                        }
                                        if (storedIds.contains(estimate_id)) {
                                            db.updateEstimate(estimate_id, 1, 1, estimate.getCustomerId(), estimate.getEstimateNumber(), estimate.getTitle(),
                                                    String.valueOf(AppUtils.parseDateToMillis(estimate.getEstimateDate())), estimate.getAmount(), estimate.getAdjustment(), estimate.getDiscount(), estimate.getSubTotal(),
                                                    estimate.getTotal(), estimate.getCurrency(), estimate.getDiscountType(), estimate.getNotes(), estimate.getTerms(), estimate.getReference(),
                                                    estimate.getShippingAddress(), estimate.getBillingAddress(), estimate.getTemplate(), estimate.getLanguage(), estimate.getLocale(), estimate.getStatus(), true, estimate.getCompanyId(), Double.parseDouble(estimate.getShippingCharge()),
                                                    estimate.getProjectId(), estimate.getExpiryDate());
                                            db.updateEstimateChangeFlag(estimate.getEstimateId(), estimate.getChangeFlag(), true);
                                        } else {
                                            db.insertEstimate(estimate_id, 1, 1, estimate.getCustomerId(), estimate.getEstimateNumber(), estimate.getTitle(),
                                                    String.valueOf(AppUtils.parseDateToMillis(estimate.getEstimateDate())), estimate.getAmount(), estimate.getAdjustment(), estimate.getDiscount(), estimate.getSubTotal(),
                                                    estimate.getTotal(), estimate.getCurrency(), estimate.getDiscountType(), estimate.getNotes(), estimate.getTerms(), estimate.getReference(),
                                                    estimate.getShippingAddress(), estimate.getBillingAddress(), estimate.getTemplate(), estimate.getLanguage(), estimate.getLocale(), estimate.getStatus(), String.valueOf(estimate.getUserId()), estimate.getCompanyId(), AppUtils.parseDateToMillis(estimate.getCreatedDate()), true, Double.parseDouble(estimate.getShippingCharge()), estimate.getProjectId(), estimate.getExpiryDate());
                                            db.updateEstimateChangeFlag(estimate.getEstimateId(), estimate.getChangeFlag(), true);
                                        }

                                        // The linked document is written for inserts and updates
                                        // alike.
                                        db.updateLinkedDocument(estimate.getEstimateId(), estimate.getLinkedDocument(), "estimateinfo", true);
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local expense table
                            storedIds = new ArrayList<>();
                            if (expenseArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("expenseinfo");
                                for (int i = 0; i < expenseArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = expenseArr.getString(i);
                                        Gson gson = new Gson();
                                        Expense expense = gson.fromJson(response, Expense.class);
                                        String expense_id = expense.getExpenseId();
                                        String java_expense_date = "";
                                        // An empty or all-zero due date is stored as an empty
                                        // string. Any other value is stored as milliseconds text.
                                        if (!expense.getDueDate().equalsIgnoreCase("") && !expense.getDueDate().equalsIgnoreCase("0000-00-00 00:00:00"))
                                        {
                                            java_expense_date = String.valueOf(AppUtils.parseDateToMillis(expense.getDueDate()));
                                        }
                                        long expenseCreateDate;
                                        // The creation date falls back to the current time when it
                                        // is empty or all zeros.
                                        if (!expense.getCreatedDate().equalsIgnoreCase("") && !expense.getCreatedDate().equalsIgnoreCase("0000-00-00 00:00:00"))
                                        {
                                            expenseCreateDate = AppUtils.parseDateToMillis(expense.getCreatedDate());
                                        }
                                        else
                                        {
                                            expenseCreateDate = System.currentTimeMillis();
                                        }

                                        if (storedIds.contains(expense_id)) {
                                            db.updateExpense(expense_id, 1, 1, expense.getCategoryId(), expense.getTitle(), expense.getAmount(), expense.getMerchant(),
                                                    expense.getPaymentMethod(), expense.getCurrency(), String.valueOf(AppUtils.parseDateToMillis(expense.getExpenseDate())), java_expense_date, expense.getCustomerId(), expense.getProjectId(),
                                                    expense.getTaxAmount(), expense.getNotes(), expense.getReceiptPath(), expense.getReference(), expense.getStatus(),
                                                    expense.getBillable(), expense.getTaxId(), expense.getTaxRate(), expense.getTaxLabel(), expense.getTaxType(),
                                                    expense.getExpenseId(), true, expense.getCompanyId());
                                            db.updateExpenseChangeFlag(expense.getExpenseId(), expense.getChangeFlag(), true);

                                        } else {
                                            db.insertExpense(expense_id, 1, 1, expense.getCategoryId(), expense.getTitle(), expense.getAmount(), expense.getMerchant(),
                                                    expense.getPaymentMethod(), expense.getCurrency(), String.valueOf(AppUtils.parseDateToMillis(expense.getExpenseDate())), java_expense_date, expense.getCustomerId(), expense.getProjectId(),
                                                    expense.getTaxAmount(), expense.getNotes(), expense.getReceiptPath(), expense.getReference(), expense.getStatus(),
                                                    expense.getBillable(), expense.getTaxId(), expense.getTaxRate(), expense.getTaxLabel(), expense.getTaxType(),
                                                    expense.getExpenseId(), String.valueOf(expense.getUserId()), expense.getCompanyId(), expenseCreateDate, true);
                                            db.updateExpenseChangeFlag(expense.getExpenseId(), expense.getChangeFlag(), true);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local image table
                            storedIds = new ArrayList<>();
                            if (imageArr.length() != 0)
                            {
                                // Image records are split two ways. Those with no URL, or marked
                                // deleted, are written immediately with empty image bytes. All
                                // others are written from ImageLoader's callback once the
                                // bytes are available.
                                isDataAvailable = true;
                                for (int i = 0; i < imageArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = imageArr.getString(i);
                                        Gson gson = new Gson();
                                        Image img = gson.fromJson(response, Image.class);
                                        String imageIds = img.getImageId();
                                        // Records with no URL, or marked deleted, are written now
                                        // with empty bytes. On this path the stored ids are
                                        // fetched per record.
                                        if (img.getImageUrl().equals("") || img.getIsDeleted() == 1)
                                        {
                                            storedIds = db.getStoredIds("imageinfo");
                                            imageBitArr = new byte[0];
                                            if (storedIds.contains(imageIds))
                                            {
                                                // createdDate becomes a milliseconds string when
                                                // present, otherwise an empty string.
                                                if (img.getCreatedDate() != null && !img.getCreatedDate().equalsIgnoreCase(""))
                                                {
                                                    img.setCreatedDate(String.valueOf(AppUtils.parseDateToMillis(img.getCreatedDate())));
                                                }
                                                else
                                                {
                                                    img.setCreatedDate("");
                                                }

                                                db.updateImage(imageIds, 1, 1, img.getParentId(), img.getParentType(), img.getFileName(), img.getFileType(), img.getWidth(), img.getHeight(), img.getCreatedDate(), img.getTitle(), img.getDescription(), imageBitArr, img.getCompanyId(), img.getSortOrder(), true, img.getIsDeleted());
                                            }
                                            else
                                            {
                                                if (img.getCreatedDate() != null && !img.getCreatedDate().equalsIgnoreCase(""))
                                                {
                                                    img.setCreatedDate(String.valueOf(AppUtils.parseDateToMillis(img.getCreatedDate())));
                                                }
                                                else
                                                {
                                                    img.setCreatedDate("");
                                                }
                                                db.insertImage(img.getImageId(), 1, 1, img.getParentId(), img.getParentType(), img.getFileName(), img.getFileType(), img.getWidth(), img.getHeight(), img.getCreatedDate(), img.getTitle(), img.getDescription(), imageBitArr, String.valueOf(img.getUserId()), img.getIsDeleted(), img.getCompanyId(), img.getSortOrder(), true);
                                            }
                                        }
                                        else
                                        {
                                            // The write happens in the callback after the bytes
                                            // arrive, possibly after the rest of this page has
                                            // been processed. storedIds is fetched again inside
                                            // the callback because later tables reassign it.
                                            new ImageLoader(getApplicationContext(), img.getImageUrl(), new ImageLoader.ImageLoadCallback() {
                                                @Override
                                                public void onImageLoaded(byte[] decodedString, String path)
                                                {
                                                    storedIds = db.getStoredIds("imageinfo");
                                                    Log.e("BYTE_BYTE", String.valueOf(decodedString.length));
                                                    imageBitArr = decodedString;

                                                    if (storedIds.contains(imageIds))
                                                    {
                                                        if (img.getCreatedDate() != null && !img.getCreatedDate().equalsIgnoreCase(""))
                                                        {
                                                            img.setCreatedDate(String.valueOf(AppUtils.parseDateToMillis(img.getCreatedDate())));
                                                        }
                                                        else
                                                        {
                                                            img.setCreatedDate("");
                                                        }
                                                        db.updateImage(img.getImageId(), 1, 1, img.getParentId(), img.getParentType(), img.getFileName(), img.getFileType(), img.getWidth(), img.getHeight(), img.getCreatedDate(), img.getTitle(), img.getDescription(), imageBitArr, img.getCompanyId(), img.getSortOrder(), true, img.getIsDeleted());

                                                    }
                                                    else
                                                    {
                                                        if (img.getCreatedDate() != null && !img.getCreatedDate().equalsIgnoreCase(""))
                                                        {
                                                            img.setCreatedDate(String.valueOf(AppUtils.parseDateToMillis(img.getCreatedDate())));
                                                        }
                                                        else
                                                        {
                                                            img.setCreatedDate("");
                                                        }
                                                        db.insertImage(img.getImageId(), 1, 1, img.getParentId(), img.getParentType(), img.getFileName(), img.getFileType(), img.getWidth(), img.getHeight(), img.getCreatedDate(), img.getTitle(), img.getDescription(), imageBitArr, String.valueOf(img.getUserId()), img.getIsDeleted(), img.getCompanyId(), img.getSortOrder(), true);
                                                    }
                                                }

                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local itemline table
                            storedIds = new ArrayList<>();
                            if (itemArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("itemlineinfo");
                                for (int i = 0; i < itemArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = itemArr.getString(i);
                                        Gson gson = new Gson();
                                        ItemLine itemline = gson.fromJson(response, ItemLine.class);
                                        String itemline_id = itemline.getItemLineId();

                                        if (storedIds.contains(itemline_id))
                                        {
                                            db.updateItemLine(itemline_id, 1, 1, itemline.getParentId(), String.valueOf(itemline.getQuantity()), itemline.getItemName(), itemline.getDescription(), itemline.getUnit(), String.valueOf(itemline.getRate()),
                                                    itemline.getTaxId(), itemline.getDiscount(), itemline.getTotal(), itemline.getParentType(), true, itemline.getCompanyId(), itemline.getSortOrder(), itemline.getItemId());
                                        }
                                        else
                                        {
                                            db.insertItemLine(itemline_id, 1, 1, itemline.getParentId(), String.valueOf(itemline.getQuantity()), itemline.getItemName(), itemline.getDescription(), itemline.getUnit(), String.valueOf(itemline.getRate()),
                                                    itemline.getTaxId(), itemline.getDiscount(), itemline.getTotal(), itemline.getParentType(), itemline.getStatus(), itemline.getItemId(), String.valueOf(itemline.getUserId()), itemline.getCompanyId(), AppUtils.parseDateToMillis(itemline.getCreatedDate()), true, itemline.getSortOrder());
                                        }
                                        // Tax and discount info are written for every line after
                                        // the upsert.
                                        db.updateItemLineTaxDiscount(itemline.getItemLineId(), itemline.getTaxInfo(), itemline.getDiscountInfo());
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            //add data in local invoice table
                            storedIds = new ArrayList<>();
                            if (invoiceArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("invoiceinfo");
                                new ArrayList<>();
                                for (int i = 0; i < invoiceArr.length(); i++) {
                                    try {
                                        String response = invoiceArr.getString(i);
                                        Gson gson = new Gson();
                                        Invoice invoice = gson.fromJson(response, Invoice.class);
                                        String invoice_id = invoice.getInvoiceId();
                                        String java_invoice_due_date = "";
                                        // Empty or all-zero due dates stay empty.
                                        if (!invoice.getDueDate().equalsIgnoreCase("") && !invoice.getDueDate().equalsIgnoreCase("0000-00-00 00:00:00"))
                                        {
                                            java_invoice_due_date = String.valueOf(AppUtils.parseDateToMillis(invoice.getDueDate()));
                                        }
                                        // A missing shipping charge becomes "0.0" before
                                        // Double.valueOf.
                                        if (invoice.getShippingCharge() == null || invoice.getShippingCharge().equalsIgnoreCase(""))
                                        {
                                            invoice.setShippingCharge("0.0");
                                        }
                                        if (storedIds.contains(invoice_id))
                                        {
                                            // Amounts are parsed with Double.valueOf and
                                            // documentKind with Integer.parseInt. A value that
                                            // does not parse skips this invoice.
                                            db.updateInvoice(invoice_id, 1, 1, invoice.getCustomerId(), invoice.getInvoiceNumber(), invoice.getTitle(), String.valueOf(AppUtils.parseDateToMillis(invoice.getInvoiceDate())), String.valueOf(AppUtils.parseDateToMillis(invoice.getPaidDate())), Double.valueOf(invoice.getAmount()),
                                                    Double.valueOf(invoice.getAdjustment()), Double.valueOf(invoice.getDiscount()), Double.valueOf(invoice.getSubTotal()), Double.valueOf(invoice.getTotal()),
                                                    invoice.getCurrency(),
                                                    invoice.getDiscountType(),
                                                    invoice.getNotes(), invoice.getTerms(), invoice.getReference(), invoice.getShippingAddress(), invoice.getBillingAddress(),
                                                    invoice.getTemplate(), invoice.getLanguage(), invoice.getLocale(), invoice.getStatus(), true, invoice.getCompanyId(), Double.valueOf(invoice.getShippingCharge()),
                                                    invoice.getProjectId(), invoice.getPaymentTerms(), invoice.getPoNumber(), String.valueOf(invoice.getInvoiceType()), invoice.getRecurringInfo(), java_invoice_due_date, invoice.getSentStatus(), invoice.getOrderNumber(), Integer.parseInt(invoice.getDocumentKind()));

                                            db.updateInvoiceChangeFlag(invoice.getInvoiceId(), invoice.getChangeFlag(), true);
                                        }
                                        else
                                        {
                                            db.insertInvoice(invoice_id, 1, 1, invoice.getCustomerId(), invoice.getInvoiceNumber(), invoice.getTitle(), String.valueOf(AppUtils.parseDateToMillis(invoice.getInvoiceDate())), String.valueOf(AppUtils.parseDateToMillis(invoice.getPaidDate())), Double.valueOf(invoice.getAmount()),
                                                    Double.valueOf(invoice.getAdjustment()), Double.valueOf(invoice.getDiscount()), Double.valueOf(invoice.getSubTotal()), Double.valueOf(invoice.getTotal()), invoice.getCurrency(), invoice.getDiscountType(), invoice.getNotes(), invoice.getTerms(), invoice.getReference(), invoice.getShippingAddress(), invoice.getBillingAddress(), invoice.getTemplate(),
                                                    invoice.getLanguage(), invoice.getLocale(), invoice.getStatus(), String.valueOf(invoice.getUserId()), invoice.getCompanyId(), AppUtils.parseDateToMillis(invoice.getCreatedDate()), true, Double.valueOf(invoice.getShippingCharge()), invoice.getProjectId(), invoice.getPaymentTerms(), invoice.getPoNumber(),
                                                    String.valueOf(invoice.getInvoiceType()), invoice.getRecurringInfo(), java_invoice_due_date, invoice.getSentStatus(), invoice.getOrderNumber(), Integer.parseInt(invoice.getDocumentKind()));
                                            db.updateInvoiceChangeFlag(invoice.getInvoiceId(), invoice.getChangeFlag(), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local newitem table
                            storedIds = new ArrayList<>();

                            if (newItemArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("newiteminfo");
                                for (int i = 0; i < newItemArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = newItemArr.getString(i);
                                        Gson gson = new Gson();
                                        NewItem newItem = gson.fromJson(response, NewItem.class);

                                        String newItem_id = newItem.getItemId();

                                        if (storedIds.contains(newItem_id))
                                        {
                                            db.updateNewItem(newItem_id, 1, 1, Double.valueOf(newItem.getRate()), Double.valueOf(newItem.getCost()), newItem.getName(), newItem.getDescription(), newItem.getUnit(), newItem.getCategoryId(), true, newItem.getCompanyId(), newItem.getSku(), newItem.getBarcode(), newItem.getTaxId(), newItem.getDiscount(), newItem.getStockQuantity(), String.valueOf(newItem.getItemType()), newItem.getImagePath(), newItem.getStatus());
                                        }
                                        else
                                        {
                                            db.insertNewItem(newItem_id, 1, 1, Double.valueOf(newItem.getRate()), Double.valueOf(newItem.getCost()), newItem.getName(), newItem.getDescription(), newItem.getUnit(), String.valueOf(newItem.getUserId()), newItem.getCompanyId(), AppUtils.parseDateToMillis(newItem.getCreatedDate()), newItem.getCategoryId(), true, newItem.getSku(), newItem.getBarcode(), newItem.getTaxId(), newItem.getDiscount(), newItem.getStockQuantity(), String.valueOf(newItem.getItemType()), newItem.getImagePath(), newItem.getStatus());
                                        }
                                        // A missing sync state defaults to "0" before
                                        // Integer.parseInt.
                                        if (newItem.getItemSyncState() == null || newItem.getItemSyncState().equalsIgnoreCase(""))
                                        {
                                            newItem.setItemSyncState("0");
                                        }
                                        db.updateItemSyncState(newItem.getItemId(), Integer.parseInt(newItem.getItemSyncState()), true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local people table
                            storedIds = new ArrayList<>();
                            if (peopleArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("people");
                                for (int i = 0; i < peopleArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = peopleArr.getString(i);
                                        Gson gson = new Gson();
                                        PeopleInfo people = gson.fromJson(response, PeopleInfo.class);
                                        String people_id = people.getPeopleId();

                                        if (storedIds.contains(people_id))
                                        {
                                            db.updatePeople(people_id, 1, 1, people.getPeopleType(), people.getCompanyName(), people.getFirstName(), people.getLastName(), people.getAddress1(), people.getAddress2(), people.getCity(), people.getState(), people.getCountry(), people.getZipCode(), people.getPhone(), people.getEmail(),
                                                    people.getFax(), people.getMobile(), people.getWebsite(), people.getNotes(), people.getShippingAddress1(), people.getShippingAddress2(), people.getShippingCity(), people.getShippingState(), people.getShippingCountry(), people.getShippingZip(), people.getTaxNumber(), people.getCurrency(),
                                                    people.getPaymentTerms(), people.getOpeningBalance(), people.getStatus(), people.getDisplayName(), people.getOwnerCompanyId(), true, people.getCustomFields(), people.getLanguage(), people.getLocale(), people.getTaxId());
                                        }
                                        else
                                        {
                                            db.insertPeople(people_id, 1, 1, people.getPeopleType(), people.getCompanyName(), people.getFirstName(), people.getLastName(), people.getAddress1(), people.getAddress2(), people.getCity(), people.getState(), people.getCountry(), people.getZipCode(), people.getPhone(), people.getEmail(),
                                                    people.getFax(), people.getMobile(), people.getWebsite(), people.getNotes(), people.getShippingAddress1(), people.getShippingAddress2(), people.getShippingCity(), people.getShippingState(), people.getShippingCountry(), people.getShippingZip(), people.getTaxNumber(), people.getCurrency(),
                                                    people.getPaymentTerms(), people.getOpeningBalance(), people.getStatus(), people.getDisplayName(), String.valueOf(people.getUserId()), people.getCustomFields(), AppUtils.parseDateToMillis(people.getCreatedDate()), people.getOwnerCompanyId(), people.getLanguage(), people.getLocale(), true, people.getTaxId());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local project table
                            storedIds = new ArrayList<>();
                            if (projectArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("projectinfo");
                                for (int i = 0; i < projectArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = projectArr.getString(i);
                                        Gson gson = new Gson();
                                        Project project = gson.fromJson(response, Project.class);
                                        String project_id = project.getProjectId();

                                        if (storedIds.contains(project_id))
                                        {
                                            // A project update writes only status, name, company,
                                            // customer and budget. An insert writes all fields.
                                            db.updateProject(project_id, project.getStatus(), project.getName(), true, project.getCompanyId(), project.getCustomerId(), project.getBudget());
                                        }
                                        else
                                        {
                                            db.insertProject(project_id, 1, 1, project.getName(), project.getCustomerId(), project.getBudget(), project.getStartDate(), project.getEndDate(), project.getStatus(), project.getDescription(), project.getProjectId(), String.valueOf(project.getUserId()), project.getCompanyId(), AppUtils.parseDateToMillis(project.getCreatedDate()), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local task table
                            storedIds = new ArrayList<>();
                            if (taskArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("taskinfo");
                                for (int i = 0; i < taskArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = taskArr.getString(i);
                                        Gson gson = new Gson();
                                        Task task = gson.fromJson(response, Task.class);
                                        String task_id = task.getTaskId();

                                        if (storedIds.contains(task_id))
                                        {
                                            db.updateTask(task_id, 1, 1, task.getName(), task.getDescription(), task.getRate(), task.getCategoryId(), task.getProjectId(), task.getStatus(), task.getDuration(), true, task.getCompanyId(), task.getTaxId(), task.getUnit(), String.valueOf(task.getTaskType()), task.getBillable());
                                        }
                                        else
                                        {
                                            db.insertTask(task_id, 1, 1, task.getName(), task.getDescription(), task.getRate(), task.getCategoryId(), task.getProjectId(), task.getStatus(), String.valueOf(task.getUserId()), task.getCompanyId(), AppUtils.parseDateToMillis(task.getCreatedDate()), task.getDuration(), true, task.getTaxId(), task.getUnit(), String.valueOf(task.getTaskType()), task.getBillable());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local taskline table
                            storedIds = new ArrayList<>();
                            if (tasklineArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("tasklineinfo");
                                for (int i = 0; i < tasklineArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = tasklineArr.getString(i);
                                        Gson gson = new Gson();
                                        TaskLine taskLine = gson.fromJson(response, TaskLine.class);
                                        String taskLine_id = taskLine.getTaskLineId();

                                        if (storedIds.contains(taskLine_id))
                                        {
                                            db.updateTaskLine(taskLine_id, 1, 1, taskLine.getParentId(), String.valueOf(taskLine.getQuantity()), taskLine.getTaskName(), taskLine.getDescription(), taskLine.getTaxId(), taskLine.getRate(), taskLine.getDiscount()
                                                    , taskLine.getParentType(), taskLine.getTotal(), taskLine.getHours(), taskLine.getTaskId(), taskLine.getTimeLogId(), taskLine.getSortOrder(), true, taskLine.getCompanyId());
                                        }
                                        else
                                        {
                                            db.insertTaskLine(taskLine_id, 1, 1, taskLine.getParentId(), String.valueOf(taskLine.getQuantity()), taskLine.getTaskName(), taskLine.getDescription(), taskLine.getTaxId(), taskLine.getRate(), taskLine.getDiscount()
                                                    , taskLine.getParentType(), taskLine.getTotal(), taskLine.getHours(), taskLine.getTaskId(), taskLine.getTimeLogId(), taskLine.getStatus(), taskLine.getSortOrder(), String.valueOf(taskLine.getUserId()), taskLine.getCompanyId(), AppUtils.parseDateToMillis(taskLine.getCreatedDate()), true);
                                        }
                                        long taskLineDuDate = 0;

                                        // Empty, NULL or "0000-00-00" due dates are stored as "0".
                                        // The due date and the tax and discount info are written
                                        // after either branch.
                                        if (taskLine.getDueDate() != null && (!taskLine.getDueDate().equals("") && !taskLine.getDueDate().equals("0000-00-00")))
                                        {
                                            taskLineDuDate = AppUtils.parseDateToMillis(taskLine.getDueDate());
                                        }

                                        db.updateTaskLineDueDate(taskLine.getTaskLineId(), taskLine.getTaskStatus(), String.valueOf(taskLineDuDate));
                                        db.updateTaskLineTaxDiscount(taskLine.getTaskLineId(), taskLine.getTaxInfo(), taskLine.getDiscountInfo(), true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local timeLog table
                            storedIds = new ArrayList<>();
                            if (timeLogArr.length() != 0) {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("timeloginfo");
                                for (int i = 0; i < timeLogArr.length(); i++) {
                                    try {
                                        String response = timeLogArr.getString(i);
                                        Gson gson = new Gson();
                                        TimeLog timeLog = gson.fromJson(response, TimeLog.class);
                                        String timeLog_id = timeLog.getTimeLogId();
                                        float diffInHr = 0;
                                        // Duration is multiplied by 1000, so 1.5 becomes 1500.0.
                                        // Zero stays 0.
                                        if (timeLog.getDurationHours() != 0)
                                        {
                                            Float floatDiffInHr = Float.valueOf(String.valueOf(timeLog.getDurationHours()));
                                            diffInHr = floatDiffInHr * 1000;
                                        }

                                        if (storedIds.contains(timeLog_id))
                                        {
                                            // Notes longer than 5 characters are passed for both
                                            // text fields. Otherwise the description is passed as
                                            // the second, so "Call" (4 characters) stores notes
                                            // and description separately.
                                            if (!timeLog.getNotes().equalsIgnoreCase("") && timeLog.getNotes().length()>5)
                                            {
                                                db.updateTimeLog(timeLog_id, 1, 1, timeLog.getNotes(), timeLog.getNotes(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getStartDate())), timeLog.getProjectId(), timeLog.getTaskId(), timeLog.getRate(), timeLog.getStatus(), timeLog.getCustomerId(),
                                                        timeLog.getTaskLineId(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getEndDate())), diffInHr, timeLog.getBillable(), timeLog.getTimeLogId(),true, timeLog.getCompanyId());
                                            }
                                            else
                                            {
                                                db.updateTimeLog(timeLog_id, 1, 1, timeLog.getNotes(), timeLog.getDescription(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getStartDate())), timeLog.getProjectId(), timeLog.getTaskId(), timeLog.getRate(), timeLog.getStatus(), timeLog.getCustomerId(),
                                                        timeLog.getTaskLineId(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getEndDate())), diffInHr, timeLog.getBillable(), timeLog.getTimeLogId(),true, timeLog.getCompanyId());
                                            }
                                        }
                                        else
                                        {
                                            if (!timeLog.getNotes().equalsIgnoreCase("") && timeLog.getNotes().length()>5)
                                            {
                                                db.insertTimeLog(timeLog_id, 1, 1, timeLog.getNotes(), timeLog.getNotes(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getStartDate())), timeLog.getProjectId(), timeLog.getTaskId(), timeLog.getRate(), timeLog.getStatus(), timeLog.getCustomerId(), timeLog.getTaskLineId(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getEndDate())), diffInHr, timeLog.getBillable(), timeLog.getTimeLogId(), String.valueOf(timeLog.getUserId()), timeLog.getCompanyId(), AppUtils.parseDateToMillis(timeLog.getCreatedDate()), true);
                                            }
                                            else
                                            {
                                                db.insertTimeLog(timeLog_id, 1, 1, timeLog.getNotes(), timeLog.getDescription(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getStartDate())), timeLog.getProjectId(), timeLog.getTaskId(), timeLog.getRate(), timeLog.getStatus(), timeLog.getCustomerId(), timeLog.getTaskLineId(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getEndDate())), diffInHr, timeLog.getBillable(), timeLog.getTimeLogId(), String.valueOf(timeLog.getUserId()), timeLog.getCompanyId(), AppUtils.parseDateToMillis(timeLog.getCreatedDate()), true);

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local tax table
                            storedIds = new ArrayList<>();
                            if (taxArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("taxinfo");
                                for (int i = 0; i < taxArr.length(); i++) {
                                    try
                                    {
                                        String response = taxArr.getString(i);
                                        Gson gson = new Gson();
                                        Tax tax = gson.fromJson(response, Tax.class);

                                        String tax_id = tax.getTaxId();
                                        if (storedIds.contains(tax_id))
                                        {
                                            db.updateTax(tax_id, 1, 1, Double.valueOf(tax.getRate()), tax.getName(), tax.getTaxType(), tax.getStatus(), true, tax.getCompanyId(), tax.getDescription(), tax.getCompound());
                                        }
                                        else
                                        {
                                            db.insertTax(tax_id, 1, 1, Double.valueOf(tax.getRate()), tax.getName(), tax.getTaxType(), String.valueOf(tax.getUserId()), tax.getCompanyId(), AppUtils.parseDateToMillis(tax.getCreatedDate()), tax.getStatus(), tax.getDescription(), true, tax.getCompound());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local payment table
                            storedIds = new ArrayList<>();
                            if (paymentArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("paymentinfo");
                                for (int i = 0; i < paymentArr.length(); i++) {
                                    try
                                    {
                                        String response = paymentArr.getString(i);
                                        Gson gson = new Gson();
                                        Payment payment = gson.fromJson(response, Payment.class);

                                        String payment_id = payment.getPaymentId();
                                        if (storedIds.contains(payment_id)) {
                                            db.updatePayment(payment_id, 1, 1, String.valueOf(AppUtils.parseDateToMillis(payment.getPaymentDate())), payment.getAmount(), payment.getInvoiceId(), payment.getPaymentMethod(), payment.getNotes(),
                                                    payment.getReference(), true, payment.getCompanyId());
                                        } else {
                                            db.insertPayment(payment_id, 1, 1, String.valueOf(AppUtils.parseDateToMillis(payment.getPaymentDate())), payment.getAmount(), payment.getInvoiceId(), payment.getPaymentMethod(), payment.getNotes(),
                                                    String.valueOf(payment.getUserId()), payment.getCompanyId(), AppUtils.parseDateToMillis(payment.getCreatedDate()), true, payment.getCustomerId(),payment.getCurrency(), payment.getReference());
                                        }

                                        // The new flag and change flag are written after either
                                        // insert or update.
                                        db.updatePaymentNewFlag(payment.getPaymentId(), payment.getNewFlag());

                                        db.updatePaymentChangeFlag(payment.getPaymentId(), payment.getChangeFlag(), true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local usedtax table
                            storedIds = new ArrayList<>();
                            if (usedTaxArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("usedtaxinfo");
                                for (int i = 0; i < usedTaxArr.length(); i++) {
                                    try
                                    {
                                        String response = usedTaxArr.getString(i);
                                        Gson gson = new Gson();
                                        UsedTax usedTax = gson.fromJson(response, UsedTax.class);

                                        String usedtax_id = usedTax.getUsedTaxId();
                                        if (storedIds.contains(usedtax_id)) {
                                            // The update uses current_user_id parsed as an int.
                                            db.updateUsedTax(usedTax.getUsedTaxId(), usedTax.getParentId(), usedTax.getTaxId(), usedTax.getTaxName(), usedTax.getTaxRate(), usedTax.getTaxAmount(), usedTax.getTaxType(), usedTax.getParentType(),
                                                    usedTax.getItemLineId(), usedTax.getCompound(), usedTax.getSortOrder(), usedTax.getUsedTaxId(), usedTax.getCompanyId(), Integer.parseInt(preferences.getString("current_user_id", "0"))
                                                    , String.valueOf(AppUtils.parseDateToMillis(usedTax.getCreatedDate())), usedTax.getStatus(), usedTax.getBaseAmount(), true, usedTax.getTaxLabel(), usedTax.getCurrency());
                                        } else {
                                            db.insertUsedTax(usedtax_id, usedTax.getParentId(), usedTax.getTaxId(), usedTax.getTaxName(), usedTax.getTaxRate(), usedTax.getTaxAmount(), usedTax.getTaxLabel(), usedTax.getTaxType(), usedTax.getParentType(), usedTax.getItemLineId(),
                                                    usedTax.getCompound(), usedTax.getSortOrder(), usedTax.getUsedTaxId(), usedTax.getCompanyId(), usedTax.getUserId(), AppUtils.parseDateToMillis(usedTax.getCreatedDate()), usedTax.getStatus(), usedTax.getBaseAmount(), true, usedTax.getCurrency());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in gartalin table
                            storedIds = new ArrayList<>();
                            if (titleArr.length() != 0)
                            {
                                isDataAvailable = true;
                                // Titles are staged in one editor, applied once after the loop.
                                SharedPreferences.Editor editor = preferences.edit();
                                for (int i = 0; i < titleArr.length(); i++) {
                                    Cursor cursor = null;
                                    try
                                    {
                                        String response = titleArr.getString(i);
                                        Gson gson = new Gson();
                                        TitleInfo titleInfo = gson.fromJson(response, TitleInfo.class);

                                        String titleInfo_id = titleInfo.getKey();

                                        // Rows for this key, language and company are fetched.
                                        // Each row matching both key and extra1 language is
                                        // updated, and each row that does not gives an insert. No
                                        // row at all also gives one insert.
                                        cursor = db.getTitleCursor("edittitlesinfo", titleInfo.getLanguage(), titleInfo_id, titleInfo.getCompanyId());
                                        if (cursor != null && cursor.moveToFirst())
                                        {
                                            do
                                            {
                                                String key = cursor.getString(cursor.getColumnIndex("key"));
                                                String locale_lang = cursor.getString(cursor.getColumnIndex("extra1"));
                                                if (key.equals(titleInfo_id) && locale_lang.equals(titleInfo.getLanguage()))
                                                {
                                                    db.updateTitle(titleInfo.getKey(), titleInfo.getDefaultTitle(), titleInfo.getTitle(),
                                                            preferences.getString("current_user_id", "0"),
                                                            titleInfo.getLanguage(), titleInfo.getTitleType(), titleInfo.getSection(), true, Integer.parseInt(titleInfo.getStatus()), titleInfo.getCompanyId());
                                                    // The title is cached in preferences under its key
                                                    // only for the selected language (default en) and
                                                    // the current company (default "1").
                                                    if (preferences.getString("selected_language", "en").equalsIgnoreCase(titleInfo.getLanguage()) && preferences.getString(AppState.currentCompanyKey, "1").equals(titleInfo.getCompanyId()))
                                                    {
                                                        editor.putString(titleInfo.getKey(), titleInfo.getTitle());
                                                    }
                                                }
                                                else
                                                {
                                                    db.insertTitle(titleInfo.getKey(), titleInfo.getDefaultTitle(), titleInfo.getTitle(), titleInfo.getUserId(), titleInfo.getLanguage(), titleInfo.getTitleType(),
                                                            titleInfo.getSection(), true, Integer.parseInt(titleInfo.getStatus()),titleInfo.getCompanyId());

                                                    if (preferences.getString("selected_language", "en").equalsIgnoreCase(titleInfo.getLanguage()) && preferences.getString(AppState.currentCompanyKey, "1").equals(titleInfo.getCompanyId()))
                                                    {
                                                        editor.putString(titleInfo.getKey(), titleInfo.getTitle());
                                                    }
                                                }
                                            }
                                            while (cursor.moveToNext());
                                        }
                                        else
                                        {
                                            db.insertTitle(titleInfo.getKey(), titleInfo.getDefaultTitle(), titleInfo.getTitle(), titleInfo.getUserId(), titleInfo.getLanguage(), titleInfo.getTitleType(), titleInfo.getSection(), true,
                                                    Integer.parseInt(titleInfo.getStatus()), titleInfo.getCompanyId());

                                            if (preferences.getString("selected_language", "en").equalsIgnoreCase(titleInfo.getLanguage()) && preferences.getString(AppState.currentCompanyKey, "1").equals(titleInfo.getCompanyId()))
                                            {
                                                editor.putString(titleInfo.getKey(), titleInfo.getTitle());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        // The cursor is closed in finally, so an exception inside
                                        // the loop does not leave it open.
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                }
                                editor.apply();
                            }

                            //add data in local appsetting table
                            storedIds = new ArrayList<>();
                            if (appSettingArr.length() != 0) {
                                isDataAvailable = true;

                                for (int i = 0; i < appSettingArr.length(); i++) {
                                    try
                                    {
                                        String response = appSettingArr.getString(i);
                                        Gson gson = new Gson();
                                        AppSettingInfo appSetting = gson.fromJson(response, AppSettingInfo.class);

                                        // hasAppSetting checks by key, platform, setting id and
                                        // company.
                                        if (db.hasAppSetting(appSetting.getKey(), appSetting.getPlatform(), appSetting.getSettingId(), appSetting.getCompanyId()))
                                        {
                                            db.updateAppSetting(appSetting.getSettingId(), appSetting.getValue(), appSetting.getKey(), appSetting.getPlatform(), appSetting.getCompanyId(), appSetting.getDescription(), Integer.parseInt(appSetting.getStatus()), true);
                                        }
                                        else
                                        {
                                            db.insertAppSetting(appSetting.getSettingId(), appSetting.getValue(), appSetting.getKey(), appSetting.getPlatform(), appSetting.getCompanyId(), appSetting.getDescription(), appSetting.getUserId(), Integer.parseInt(appSetting.getStatus()), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local discount table
                            storedIds = new ArrayList<>();
                            if (discountArr.length() != 0) {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("discountinfo");
                                for (int i = 0; i < discountArr.length(); i++) {
                                    try
                                    {
                                        String response = discountArr.getString(i);
                                        Gson gson = new Gson();
                                        Discount discount = gson.fromJson(response, Discount.class);

                                        String discount_id = discount.getDiscountId();
                                        if (storedIds.contains(discount_id)) {
                                            // Status is parsed as an int, so a non-numeric value
                                            // skips the row.
                                            db.updateDiscount(discount_id, discount.getName(), discount.getValue(), discount.getDiscountType(), discount.getCompanyId(), discount.getDescription(), Integer.parseInt(discount.getStatus()), true);
                                        } else {
                                            db.insertDiscount(discount.getDiscountId(), discount.getName(), discount.getValue(), discount.getDiscountType(), discount.getCompanyId(), discount.getDescription(), Integer.parseInt(discount.getStatus()), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local useddiscountinfo table
                            storedIds = new ArrayList<>();
                            if (usediscInfoArr.length() != 0) {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("useddiscountinfo");
                                for (int i = 0; i < usediscInfoArr.length(); i++) {
                                    try
                                    {
                                        String response = usediscInfoArr.getString(i);
                                        Gson gson = new Gson();
                                        UsedDiscount usedDiscount = gson.fromJson(response, UsedDiscount.class);

                                        String usedDiscount_id = usedDiscount.getUsedDiscountId();
                                        if (storedIds.contains(usedDiscount_id)) {
                                            // Discount type and status are parsed as ints, so a
                                            // non-numeric value skips the row.
                                            db.updateUsedDiscount(usedDiscount.getUsedDiscountId(), usedDiscount.getParentId(), usedDiscount.getDiscountId(), usedDiscount.getDiscountName(), usedDiscount.getAmount(), Integer.parseInt(usedDiscount.getDiscountType()), usedDiscount.getParentType(), usedDiscount.getCompanyId(), usedDiscount.getValue(), Integer.parseInt(usedDiscount.getStatus()), true);
                                        } else {
                                            db.insertUsedDiscount(usedDiscount.getUsedDiscountId(), usedDiscount.getParentId(), usedDiscount.getDiscountId(), usedDiscount.getDiscountName(), usedDiscount.getAmount(), Integer.parseInt(usedDiscount.getDiscountType()), usedDiscount.getParentType(), usedDiscount.getCompanyId(), usedDiscount.getValue(), Integer.parseInt(usedDiscount.getStatus()), true);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            // A failure outside the per-row catches stops the animation and hides
                            // progress.
                            Intent intent = new Intent("REFRESH_DATA");
                            intent.setPackage(getApplication().getPackageName());
                            intent.putExtra("Animation", "stop");
                            sendBroadcast(intent);
                            updateProgress(View.GONE);
                            Log.e("BYTE_BYTE", "exception" + e.getMessage());
                        }
                    }
                    else
                    {
                        // Any status other than 200 or 401 is ignored. Because isResponseValid
                        // stays false in that case, onPostExecute then ends the sync as failed.
                        if (jsonObj.getInt("status") == 401)
                        {
                            Intent checkIntent = new Intent("REFRESH_DATA");
                            checkIntent.putExtra("Animation", "stop");
                            sendBroadcast(checkIntent);
                            updateProgress(View.GONE);
                            Intent intentF = new Intent("FORCE_LOGIN_BROADCAST");
                            intentF.setPackage(getApplication().getPackageName());
                            intentF.putExtra("errorMsg",jsonObj.getString("msg"));
                            intentF.putExtra("errorEmail",jsonObj.getString("email"));
                            sendBroadcast(intentF);

                        }
                    }
                }
            } catch (JSONException e)
            {
                // Catches unparsable text, including the empty string passed when decryption
                // failed.
                e.printStackTrace();
                Intent intent = new Intent("REFRESH_DATA");
                intent.setPackage(getApplication().getPackageName());
                intent.putExtra("Animation", "stop");
                sendBroadcast(intent);
                updateProgress(View.GONE);
                Log.e("BYTE_BYTE", "exception" + e.getMessage());
            }
            // The result value is not used by onPostExecute.
            return null;
        }

        /**
         * An invalid page reports the error and stops. A valid page advances the offset by
         * offsetsize while pages bring data. With offsetsize 500, pages are requested at 0, 500
         * and 1000; if the page at 1000 is empty, finishSync runs.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!isResponseValid)
            {
                AppUtils.onSyncError(getApplicationContext());
                Intent stopIntent = new Intent("REFRESH_DATA");
                stopIntent.setPackage(getApplication().getPackageName());
                stopIntent.putExtra("Animation", "stop");
                sendBroadcast(stopIntent);
                updateProgress(View.GONE);
                return;
            }
            if(hasoffset)
            {
                if (isDataAvailable)
                {
                    // batchCount accumulates across pages of one download and is reset to 0 only
                    // when a new download starts.
                    batchCount = batchCount + offsetSize;
                    startDownload(batchCount, bearerDate);
                }
                else
                {
                    finishSync();
                }
            }
            else
            {
                finishSync();
            }
        }
    }



    /**
     * Converts one title row. key goes out as keys, name as defaulttitle and username as
     * edittitle. is_delete is always the string "0", and sync_date is formatted in UTC.
     */
    public JSONObject addTitle(Cursor temp) {
        JSONObject titles = new JSONObject();
        try {

            if (temp.getString(temp.getColumnIndex("sync_date")).equals("0")) {
                titles.put("sync_date", AppUtils.formatDateInZone(0, "UTC"));
            } else {
                titles.put("sync_date", AppUtils.formatDateInZone(Long.parseLong(temp.getString(temp.getColumnIndex("sync_date"))), "UTC"));
            }

            titles.put("keys", temp.getString(temp.getColumnIndex("key")) != null ? temp.getString((temp.getColumnIndex("key"))) : "");

            titles.put("defaulttitle", temp.getString(temp.getColumnIndex("name")) != null ? temp.getString((temp.getColumnIndex("name"))) : "");

            titles.put("edittitle", temp.getString(temp.getColumnIndex("username")) != null ? temp.getString((temp.getColumnIndex("username"))) : "");

            titles.put("extra1", temp.getString(temp.getColumnIndex("extra1")) != null ? temp.getString((temp.getColumnIndex("extra1"))) : "");

            titles.put("extra2", temp.getString(temp.getColumnIndex("extra2")) != null ? temp.getString((temp.getColumnIndex("extra2"))) : "");

            titles.put("titlestocompany", temp.getString(temp.getColumnIndex("titletocompany")) != null ? temp.getString((temp.getColumnIndex("titletocompany"))) : "");

            titles.put("company_id", temp.getString(temp.getColumnIndex("titletocompany")) != null ? temp.getString((temp.getColumnIndex("titletocompany"))) : "");

            if (temp.getString(temp.getColumnIndex("modificationdate")).equals("0")) {
                titles.put("modificationdate", AppUtils.formatDate(0));
            } else {
                titles.put("modificationdate", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("modificationdate")))));
            }

            titles.put("extra3", temp.getString(temp.getColumnIndex("extra3")) != null ? temp.getString((temp.getColumnIndex("extra3"))) : "");

            titles.put("is_delete", "0");

            titles.put("device_id", deviceId);

            if (!companyIds.contains(titles.getString("company_id"))) {
                companyIds.add(titles.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return titles;

    }



    /**
     * Converts one used-discount row. useddiscounttocompany doubles as company_id.
     */
    public JSONObject addDiscount(Cursor temp) {
        JSONObject discounts = new JSONObject();

        try {
            discounts.put("uniqueidentifier", temp.getString(temp.getColumnIndex("pk")) != null ? temp.getString(temp.getColumnIndex("pk")) : "");

            discounts.put("name", temp.getString(temp.getColumnIndex("name")) != null ? temp.getString(temp.getColumnIndex("name")) : "");

            discounts.put("value", temp.getString(temp.getColumnIndex("value")) != null ? temp.getString(temp.getColumnIndex("value")) : "");

            discounts.put("type", temp.getString(temp.getColumnIndex("type")) != null ? temp.getString(temp.getColumnIndex("type")) : "");

            discounts.put("extra1", temp.getString(temp.getColumnIndex("extra1")) != null ? temp.getString(temp.getColumnIndex("extra1")) : "");

            discounts.put("extra2", temp.getString(temp.getColumnIndex("extra2")) != null ? temp.getString(temp.getColumnIndex("extra2")) : "");

            discounts.put("extra3", temp.getString(temp.getColumnIndex("extra3")) != null ? temp.getString(temp.getColumnIndex("extra3")) : "");

            discounts.put("useddiscounttocompany", temp.getString(temp.getColumnIndex("useddiscounttocompany")) != null ? temp.getString((temp.getColumnIndex("useddiscounttocompany"))) : "");

            discounts.put("company_id", temp.getString(temp.getColumnIndex("useddiscounttocompany")) != null ? temp.getString((temp.getColumnIndex("useddiscounttocompany"))) : "");

            discounts.put("useddiscounttodiscount", temp.getString(temp.getColumnIndex("useddiscounttodiscount")) != null ? temp.getString(temp.getColumnIndex("useddiscounttodiscount")) : "");

            discounts.put("categoryid", temp.getString(temp.getColumnIndex("categoryid")) != null ? temp.getString(temp.getColumnIndex("categoryid")) : "");

            if (temp.getString(temp.getColumnIndex("modificationdate")).equals("0")) {
                discounts.put("modificationdate", AppUtils.formatDate(0));
            } else {
                discounts.put("modificationdate", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("modificationdate")))));
            }

            String created_date = temp.getString(temp.getColumnIndex("created_date"));
            if (created_date != null && !created_date.equals("0")) {
                discounts.put("created_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("created_date")))));
            } else {
                // Without a creation date, the modification date is used. If that is "0", it
                // parses to epoch 0.
                discounts.put("created_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("modificationdate")))));
            }

            if (temp.getString(temp.getColumnIndex("sync_date")).equals("0")) {
                discounts.put("sync_date", AppUtils.formatDate(0));
            } else {
                discounts.put("sync_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("sync_date")))));
            }

            discounts.put("is_delete", temp.getInt(temp.getColumnIndex("isdeleted")));

            discounts.put("device_id", deviceId);

            if (!companyIds.contains(discounts.getString("company_id"))) {
                companyIds.add(discounts.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return discounts;
    }



    /**
     * Converts one used-tax row. rate comes from percentagedec, and useddtaxtocompany doubles as
     * company_id.
     */
    public JSONObject addTax(Cursor temp) {
        JSONObject taxes = new JSONObject();

        try {

            taxes.put("uniqueidentifier", temp.getString(temp.getColumnIndex("pk")) != null ? temp.getString(temp.getColumnIndex("pk")) : "");

            taxes.put("usedtaxtocompany", temp.getString(temp.getColumnIndex("usedtaxtocompany")) != null ? temp.getString((temp.getColumnIndex("usedtaxtocompany"))) : "");

            taxes.put("company_id", temp.getString(temp.getColumnIndex("usedtaxtocompany")) != null ? temp.getString((temp.getColumnIndex("usedtaxtocompany"))) : "");

            taxes.put("usedtaxtocreditnote", temp.getString(temp.getColumnIndex("usedtaxtocreditnote")) != null ? temp.getString(temp.getColumnIndex("usedtaxtocreditnote")) : "");

            taxes.put("usedtaxtoexpense", temp.getString(temp.getColumnIndex("usedtaxtoexpense")) != null ? temp.getString(temp.getColumnIndex("usedtaxtoexpense")) : "");

            taxes.put("usedtaxtoinvoice", temp.getString(temp.getColumnIndex("usedtaxtoinvoice")) != null ? temp.getString(temp.getColumnIndex("usedtaxtoinvoice")) : "");

            taxes.put("usedtaxtoestimate", temp.getString(temp.getColumnIndex("usedtaxtoestimate")) != null ? temp.getString(temp.getColumnIndex("usedtaxtoestimate")) : "");

            taxes.put("usedtaxtotax", temp.getString(temp.getColumnIndex("usedtaxtotax")) != null ? temp.getString(temp.getColumnIndex("usedtaxtotax")) : "");

            taxes.put("rate", AppUtils.isInvalidDouble(temp.getDouble(temp.getColumnIndex("percentagedec"))) ? 0.0 : temp.getDouble(temp.getColumnIndex("percentagedec")));

            taxes.put("name", temp.getString(temp.getColumnIndex("names")) != null ? temp.getString(temp.getColumnIndex("names")) : "");

            taxes.put("taxtype", temp.getString(temp.getColumnIndex("taxtype")) != null ? temp.getString(temp.getColumnIndex("taxtype")) : "");

            taxes.put("type", temp.getString(temp.getColumnIndex("type")) != null ? temp.getString(temp.getColumnIndex("type")) : "");

            taxes.put("extra1", temp.getString(temp.getColumnIndex("extra1")) != null ? temp.getString(temp.getColumnIndex("extra1")) : "");

            taxes.put("extra2", temp.getString(temp.getColumnIndex("extra2")) != null ? temp.getString(temp.getColumnIndex("extra2")) : "");

            taxes.put("extra3", temp.getString(temp.getColumnIndex("extra3")) != null ? temp.getString(temp.getColumnIndex("extra3")) : "");

            if (temp.getString(temp.getColumnIndex("modificationdate")).equals("0")) {
                taxes.put("modificationdate", AppUtils.formatDate(0));
            } else {
                taxes.put("modificationdate", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("modificationdate")))));
            }


            if (temp.getString(temp.getColumnIndex("created_date")).equals("0")) {
                taxes.put("created_date", AppUtils.formatDate(0));
            } else {
                taxes.put("created_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("created_date")))));
            }


            if (temp.getString(temp.getColumnIndex("sync_date")).equals("0")) {
                taxes.put("sync_date", AppUtils.formatDate(0));
            } else {
                taxes.put("sync_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("sync_date")))));
            }

            taxes.put("is_delete", temp.getInt(temp.getColumnIndex("isdeleted")));

            taxes.put("device_id", deviceId);

            if (!companyIds.contains(taxes.getString("company_id"))) {
                companyIds.add(taxes.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return taxes;
    }



    /**
     * Type 1 is true when any listed array is non-null and non-empty. Type 2 tests only
     * pendingItems, and any other type gives false. The order of tests only decides which one
     * returns first.
     */
    public boolean findPendingJson(int type) {
        if (type == 1) {
            if (companiesInfo != null && companiesInfo.length() > 0) {
                return true;
            } else if (categoryInfo != null && categoryInfo.length() > 0) {
                return true;
            } else if (itemLineInfo != null && itemLineInfo.length() > 0) {
                return true;
            } else if (newItemInfo != null && newItemInfo.length() > 0) {
                return true;
            } else if (paymentInfo != null && paymentInfo.length() > 0) {
                return true;
            } else if (customers != null && customers.length() > 0) {
                return true;
            } else if (projectInfo != null && projectInfo.length() > 0) {
                return true;
            } else if (timelogs != null && timelogs.length() > 0) {
                return true;
            } else if (peopleInfo != null && peopleInfo.length() > 0) {
                return true;
            } else if (salesReceipts != null && salesReceipts.length() > 0) {
                return true;
            } else if (creditNoteInfo != null && creditNoteInfo.length() > 0) {
                return true;
            } else if (imageInfo != null && imageInfo.length() > 0) {
                return true;
            } else if (settings != null && settings.length() > 0) {
                return true;
            } else if (creditNotes != null && creditNotes.length() > 0) {
                return true;
            } else if (expenseInfo != null && expenseInfo.length() > 0) {
                return true;
            } else if (teams != null && teams.length() > 0) {
                return true;
            } else if (accounts != null && accounts.length() > 0) {
                return true;
            } else if (invoiceInfo != null && invoiceInfo.length() > 0) {
                return true;
            } else if (deliveryNotes != null && deliveryNotes.length() > 0) {
                return true;
            } else if (proformas != null && proformas.length() > 0) {
                return true;
            } else if (notes != null && notes.length() > 0) {
                return true;
            } else if (estimateInfo != null && estimateInfo.length() > 0) {
                return true;
            } else if (taskInfo != null && taskInfo.length() > 0) {
                return true;
            } else if (itemInfo != null && itemInfo.length() > 0) {
                return true;
            } else if (taxInfo != null && taxInfo.length() > 0) {
                return true;
            } else if (timeLogInfo != null && timeLogInfo.length() > 0) {
                return true;
            } else if (titleInfo != null && titleInfo.length() > 0) {
                return true;
            } else if (discountInfo != null && discountInfo.length() > 0) {
                return true;
            } else if (discountDetailInfo != null && discountDetailInfo.length() > 0) {
                return true;
            } else if (accountInfo != null && accountInfo.length() > 0) {
                return true;
            } else if (taskLineInfo != null && taskLineInfo.length() > 0) {
                return true;
            } else if (settingInfo != null && settingInfo.length() > 0) {
                return true;
            } else if (taxDetailInfo != null && taxDetailInfo.length() > 0) {
                return true;
            }
        } else if (type == 2) {
            if (pendingItems != null && pendingItems.length() > 0) {
                return true;
            }
        }
        return false;
    }



    /**
     * Type 1 is true when any listed batch or row list still holds a slice. Type 2 tests only
     * pendingBatches.
     */
    public boolean findJsonPendingList(int type) {
        if (type == 1) {
            if (contactBatches != null && contactBatches.size() > 0) {
                return true;
            } else if (invoiceBatches != null && invoiceBatches.size() > 0) {
                return true;
            } else if (creditNoteRows != null && creditNoteRows.size() > 0) {
                return true;
            } else if (productBatches != null && productBatches.size() > 0) {
                return true;
            } else if (estimateRows != null && estimateRows.size() > 0) {
                return true;
            } else if (customerBatches != null && customerBatches.size() > 0) {
                return true;
            } else if (vendorBatches != null && vendorBatches.size() > 0) {
                return true;
            } else if (invoiceRows != null && invoiceRows.size() > 0) {
                return true;
            } else if (taskBatches != null && taskBatches.size() > 0) {
                return true;
            } else if (salesReceiptBatches != null && salesReceiptBatches.size() > 0) {
                return true;
            } else if (estimateBatches != null && estimateBatches.size() > 0) {
                return true;
            } else if (paymentBatches != null && paymentBatches.size() > 0) {
                return true;
            } else if (settingBatches != null && settingBatches.size() > 0) {
                return true;
            } else if (creditNoteBatches != null && creditNoteBatches.size() > 0) {
                return true;
            } else if (categoryRows != null && categoryRows.size() > 0) {
                return true;
            } else if (itemLineRows != null && itemLineRows.size() > 0) {
                return true;
            } else if (accountBatches != null && accountBatches.size() > 0) {
                return true;
            } else if (taxBatches != null && taxBatches.size() > 0) {
                return true;
            } else if (deliveryNoteBatches != null && deliveryNoteBatches.size() > 0) {
                return true;
            } else if (proformaBatches != null && proformaBatches.size() > 0) {
                return true;
            } else if (noteBatches != null && noteBatches.size() > 0) {
                return true;
            } else if (companyBatches != null && companyBatches.size() > 0) {
                return true;
            } else if (categoryBatches != null && categoryBatches.size() > 0) {
                return true;
            } else if (expenseBatches != null && expenseBatches.size() > 0) {
                return true;
            } else if (peopleBatches != null && peopleBatches.size() > 0) {
                return true;
            } else if (projectBatches != null && projectBatches.size() > 0) {
                return true;
            } else if (timeLogBatches != null && timeLogBatches.size() > 0) {
                return true;
            } else if (itemLineBatches != null && itemLineBatches.size() > 0) {
                return true;
            } else if (itemBatches != null && itemBatches.size() > 0) {
                return true;
            } else if (discountBatches != null && discountBatches.size() > 0) {
                return true;
            } else if (titleBatches != null && titleBatches.size() > 0) {
                return true;
            } else if (taskLineBatches != null && taskLineBatches.size() > 0) {
                return true;
            } else if (taxDetailBatches != null && taxDetailBatches.size() > 0) {
                return true;
            } else if (discountDetailBatches != null && discountDetailBatches.size() > 0) {
                return true;
            }
        } else if (type == 2) {
            if (pendingBatches != null && pendingBatches.size() > 0) {
                return true;
            }
        }
        return false;
    }



    /**
     * Posts one encrypted upload request and, on success, continues the chain chosen by type: 1
     * for table batches, 2 for image batches. On failure the error is reported and the chain
     * stops.
     */
    public void sendSyncRequest(JSONObject jsonObject, int type) {

        String postUrl = AppConstants.syncUrl;

        final Gson gson = new Gson();

        long startTime = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");

        String timeString = sdf.format(System.currentTimeMillis());

        Request<String> reqPost = new StringRequest(Request.Method.POST, postUrl,
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {

                        try {

                            // The decrypted response is only parsed. A parse or decryption failure
                            // is printed, and the chain continues as if the request had succeeded.
                            JSONObject object = new JSONObject(response);

                            String decryptedRes = CryptoUtils.decrypt("YOUR_ENCRYPTION_KEY", object.getString("response"));

                            JSONObject successJson = new JSONObject(decryptedRes);

                        } catch (JSONException | GeneralSecurityException e) {
                            e.printStackTrace();
                        }

                        // Type 1 sends the next table request while slices remain and then moves
                        // to images.
                        if (type == 1) {

                            if (findJsonPendingList(1)) {
                                uploadNextBatch();
                            } else {
                                queueBatches();
                            }

                        } else if (type == 2) {

                            // The last image slice has been answered: progress is set to 50, the
                            // upload is marked complete, and the download starts from offset 0.
                            if (pendingBatches.size() == 0) {

                                AppState.syncPercentage = 50;


                                final Intent returnIntent = new Intent("REFRESH_DATA");
                                returnIntent.setPackage(getApplication().getPackageName());
                                returnIntent.putExtra("Percentage", AppState.syncPercentage + "%");
                                final Intent returnIntent1 = new Intent("SHOW_PROGRESS");
                                returnIntent1.setPackage(getApplication().getPackageName());
                                returnIntent1.putExtra("syncStatus", true);
                                returnIntent1.putExtra("isUpdateSync", true);
                                sendBroadcast(returnIntent);
                                sendBroadcast(returnIntent1);

                                AppUtils.markUploadComplete(getApplicationContext());
                                Log.e("zxczxc", "Upload Done");

                                batchCount = 0;
                                startDownload(0, "");

                            } else {
                                sendProgressAndBatch();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request reports the error, marks the sync failed and hides progress. No
                // further batch is sent.
                AppUtils.handleVolleyError(error, getApplicationContext());
                AppUtils.markSyncFailed(getApplicationContext());
                Intent returnIntent = new Intent("REFRESH_DATA");
                returnIntent.setPackage(getApplication().getPackageName());
                returnIntent.putExtra("Animation", "stop");
                sendBroadcast(returnIntent);
                updateProgress(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = AppUtils.getRequestHeaders(getApplicationContext());
                // For example, ["c1", "c2"] becomes "c1,c2".
                params.put("company_ids", companyIds.toString().replace("[", "").replace("]", "").replace(" ", ""));
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                try {
                    // The whole request object is encrypted. On failure the params are empty.
                    accountId = CryptoUtils.encrypt("YOUR_ENCRYPTION_KEY", jsonObject.toString());
                    params.put("request", accountId);
                } catch (Exception ex) {
                }
                return params;
            }
        };
        reqPost.setShouldCache(false);


        // Same retry policy as the download request.
        reqPost.setRetryPolicy(new DefaultRetryPolicy(400000, 1, 1f));


        // Uses the same "req_login" tag as requestLogin.
        FabricCrashlytics.getInstance().addToRequestQueue(reqPost, "req_login");

    }

}
