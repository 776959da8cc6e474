package com.evdedor.Service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.evdedor.Models.SettingRecord;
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

public class SyncData extends IntentService {

    DatabaseHelper database;
    SharedPreferences preferences;
    String userToken;

    int pageOffset = 0, batchSize = 50;
    String deviceId = "", accountId = "";
    int imageBatchCount = 0, processedCount = 0, totalBatchCount = 0, completedBatchCount = 0;
    ArrayList<String> idList = new ArrayList<>();
    String contactKey = "", invoiceType = "", estimateFilter = "", estimateKey = "", creditNoteKey = "", estimateType = "";
    String salesFilter = "", timeLogKey = "", itemKey = "", projectKey = "", invoiceFilter = "";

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
    JSONArray imageInfo = new JSONArray();
    JSONArray discountInfo = new JSONArray();
    JSONArray titleInfo = new JSONArray();
    JSONArray taskLineInfo = new JSONArray();
    JSONArray settingInfo = new JSONArray();
    JSONArray taxDetailInfo = new JSONArray();
    JSONArray discountDetailInfo = new JSONArray();
    JSONArray extraInfo = new JSONArray();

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

    boolean isFullSync = false;
    String bearerDate = "";

    public SyncData() {
        super(SyncData.class.getName());
    }

    /**
     * Builds the download request. It sends the page offset, the last stored sync date, the bearer
     * date and the per-module sync dates, then hands them to downloadSyncData.
     */
    private void startDownload(int offset, String bearerDateValue) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        // When no sync has been stored yet, this fixed default date string is sent.
        params.put("sync_date", preferences.getString("last_sync_date", "1970-01-01 04:30:00"));
        params.put("bearer_date", bearerDateValue);
        params.put("initial_download", AppState.initialDownload);

        /* last sync time of every module, in UTC */
        HashMap<String, Object> modules = new HashMap<>();
        // Each module id that matches is sent under its own key, with its date converted to UTC.
        // Ids that match none of these are not sent. If two records share a module, the later one
        // overwrites the earlier.
        for (SettingRecord record : database.getModuleSyncRecords()) {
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
        params.put("modules", modules);
        params.put("invited_data", preferences.getString("invited_data", "0"));

        downloadSyncData(params);
    }


    /**
     * Ends a sync run. It records the sync info, commits, stores the next sync date, clears the
     * state flags and notifies the app by broadcasts.
     */
    private void finishSync(){

        // The sync info is written and committed before last_sync_date is stored. If a step fails
        // partway, the stored date has not yet moved forward.
        database.updateSyncInfo(0 , Calendar.getInstance().getTimeInMillis() , 0L , "" , "" , "" , 4);
        database.updateSyncState();
        database.commitChanges();

        SharedPreferences.Editor editor = preferences.edit();
        // When no bearer date was set, the current local time is stored in the same yyyy-MM-dd
        // HH:mm:ss form that startDownload sends back as sync_date.
        if (bearerDate.equalsIgnoreCase("")) {

            bearerDate = AppUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
        }
        editor.putString("last_sync_date", bearerDate).apply();

        AppUtils.onSyncComplete(getApplicationContext());
        // A failure while switching off write-ahead logging is only printed, and the rest of the
        // shutdown still runs.
        try {
            SQLiteDatabase db = database.sqLiteDatabase;
            if (db != null) {
                db.disableWriteAheadLogging();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        AppState.isUploading = false;
        AppState.syncPercentage = 0;

        AppState.isSyncRunning = false;


        // Every broadcast is limited to this package, so only this app's receivers get it.
        Intent stop = new Intent("REFRESH_DATA");
        stop.setPackage(getApplication().getPackageName());
        stop.putExtra("Animation", "stop");
        sendBroadcast(stop);


        Intent intent = new Intent("UPDATE_DATA");
        intent.setPackage(getApplication().getPackageName());
        sendBroadcast(intent);

        /* for updating permission */
        Intent permissionIntent = new Intent("PERMISSION_BROADCAST");
        permissionIntent.setPackage(getApplication().getPackageName());
        sendBroadcast(permissionIntent);


        // isSyncFinished is set last, after the flags are cleared and the broadcasts are sent.
        setStage(8);
        AppState.isSyncFinished = true;

    }

    /**
     * Reads every table through its cursor into JSON arrays and splits them into batches of 100.
     * It then starts the batch uploads, or moves on to images when there is nothing to send.
     */
    private void uploadChanges(){

        try {

            Log.e("zxczxc" , "Upload Start");

            // These counters are reset on every upload pass. The reset also lets queueBatches take
            // a fresh imageBatchCount.
            imageBatchCount = 0;
            processedCount = 0;
            totalBatchCount = 0;
            completedBatchCount = 0;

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


            if (cursorCompany.moveToFirst()) {

                do {

                    // Only company rows are converted one at a time inside their own try. A
                    // failure in any other converter ends the whole method in the outer catch,
                    // with the remaining cursors still open.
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
                    titleInfo.put(buildTitleJson(cursorTitle));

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

            // Only the invoice and estimate cursors are checked for null here.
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


                    discountInfo.put(buildDiscountJson(cursorDiscount));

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


                    accountInfo.put(accountToJson(cursorAccount));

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


                    taxDetailInfo.put(buildTaxJson(cursorTaxDetail));

                } while (cursorTaxDetail.moveToNext());
            }

            cursorTaxDetail.close();



            // Batching and the progress broadcasts happen only when at least one table has rows to
            // send. Otherwise the method goes straight to the image stage.
            if (hasPendingJsonArrays(1)) {
                isFullSync = true;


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


                // This list and infoTwo below are matched by index. Entry i of one is split into
                // entry i of the other, so both must keep the same order and length.
                List<JSONArray> info = Arrays.asList(companiesInfo, categoryInfo, creditNoteInfo, estimateInfo, expenseInfo, invoiceInfo, peopleInfo,
                        accountInfo, timeLogInfo, itemLineInfo, itemInfo, paymentInfo, taxInfo, discountInfo, titleInfo, taskLineInfo, settingInfo,
                        taxDetailInfo, discountDetailInfo, projectInfo, taskInfo);

                List<ArrayList<JSONArray>> infoTwo = Arrays.asList(companyBatches, categoryBatches, creditNoteBatches, estimateBatches, expenseBatches,
                        invoiceBatches, peopleBatches, accountBatches, timeLogBatches, itemLineBatches, itemBatches, paymentBatches, taxBatches,
                        discountBatches, titleBatches, taskLineBatches, settingBatches, taxDetailBatches, discountDetailBatches, projectBatches, taskBatches);

                /* split every list into batches of at most 100 rows */
                for (int i = 0; i < info.size(); i++) {

                    JSONArray objj = new JSONArray();


                    for (int j = 0; j < info.get(i).length(); j++) {


                        // A full batch is stored before the current row starts a new one. That is
                        // why a row is never dropped at the 100 boundary.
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

                // This is the number of requests' worth of batches across all tables. It is the
                // denominator for the progress percentage in uploadNextBatch.
                totalBatchCount = 0;
                for (int i = 0; i < infoTwo.size(); i++) {

                    totalBatchCount += infoTwo.get(i).size();

                }


                // isUploading and a progress of 1 are set before the progress broadcasts, so
                // receivers see the upload already started.
                Intent startIntent = new Intent("REFRESH_DATA");
                startIntent.setPackage(getApplication().getPackageName());
                startIntent.putExtra("Animation", "start");
                AppState.isUploading = true;
                AppState.syncPercentage = 1;
                setStage(0);

                Intent intent = new Intent("SHOW_PROGRESS");
                intent.setPackage(getApplication().getPackageName());
                intent.putExtra("syncStatus", true);
                intent.putExtra("isUpdateSync", true);
                sendBroadcast(intent);

                sendBroadcast(startIntent);
                // The upload loop starts here with the first request. Each later request advances
                // it by one batch per table.
                uploadNextBatch();


            } else {

                queueBatches();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects the image rows and splits them into batches of 8. When neither table data nor
     * images are pending, it sets stage 8 and returns without dispatching.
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

            if (!hasPendingJsonArrays(1) && !hasPendingJsonArrays(2)) {

                setStage(8);
                return;
            }

            imageBatches = new ArrayList<>();

            JSONArray objj = new JSONArray();

            /* images go in batches of at most 8 */
            for (int j = 0; j < imageInfo.length(); j++) {


                // A full batch is stored before the current image starts a new one.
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

            // imageBatchCount is kept from the first pass after uploadChanges resets it to 0. A
            // later call to this method does not overwrite it.
            if (imageBatchCount == 0) {

                imageBatchCount = imageBatches.size();
            }
            dispatchBatches();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one request built from the head of every batch list and updates the progress. It is
     * called again for the next request until the lists are empty.
     */
    private void uploadNextBatch() {

        // Once every batch list is drained, control passes to queueBatches for the images.
        if (hasPendingJsonLists(1)) {

            try {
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



                // Holds the batches queued across all tables before this request's removals. It
                // drives the progress figure below.
                int size = 0;

                // Each request takes at most the front batch of every table, so one request
                // carries up to 21 batches of up to 100 rows each. Tables that are already drained
                // send an empty array.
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
                    // Guards the division when nothing was counted, for example when
                    // uploadNextBatch runs without uploadChanges having filled totalBatchCount.
                    if (totalBatchCount != 0) {

                        // size is summed before each remove, so it counts the batches still queued
                        // including the ones sent in this request. completedBatchCount is
                        // therefore the number of batches already sent before this call. With 5
                        // batches in all, the first call gives 5 - 5 = 0 done.
                        completedBatchCount = totalBatchCount - size;
                        // The first 40 points of progress cover the upload, with 1 added so it
                        // never shows 0. For example, 2 of 5 batches done gives round(40 * 2 / 5)
                        // + 1 = 17, and the last request of 5 shows round(40 * 4 / 5) + 1 = 33.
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

                JSONObject delete = new JSONObject();
                delete.put("is_notify", "false");
                delete.put("data" , buildSyncPayload(
                        companyObj,
                        categoryObj,
                        creditNoteObj,
                        estimateObj,
                        expenseObj,
                        invoiceObj,
                        peopleObj,
                        accountObj,
                        projectObj,
                        taskObj,
                        timeLogObj,
                        itemLineObj,
                        itemObj,
                        paymentObj,
                        taxObj,
                        extraInfo,
                        discountObj,
                        titleObj,
                        taskLineObj,
                        settingObj,
                        taxDetailObj,
                        discountDetailObj
                ));

                JSONObject jsonObject=new JSONObject();
                jsonObject.put("data",delete);

                // The 1 passed here is the same selector that hasPendingJsonLists and
                // hasPendingJsonArrays are given for the table data.
                sendSyncRequest(jsonObject, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            queueBatches();

        }
    }

}
