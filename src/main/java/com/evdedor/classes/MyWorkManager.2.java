package com.evdedor.classes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import androidx.work.Worker;
import java.util.ArrayList;

import com.evdedor.Models.ModuleSyncInfo;
import constants.AppConstants;
import com.evdedor.database.Codes;
import com.evdedor.database.DatabaseHelper;
import com.evdedor.database.DatabaseHelper2;
import com.evdedor.e.SyncCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWorkManager extends Worker implements SyncCallback{
    SharedPreferences prefs;
    DatabaseHelper2 dbHelper;
    String deviceId = "";

    int batchIndex = 0,failedCount=0,totalCount = 0,recordsRemaining = 0;
    ArrayList<String> companyIds = new ArrayList<>();

    String accountId,fromDate,deviceToken;
    String apiUrl,companyName,lastModified,authToken;
    String baseUrl, apiKey, appVersionName, toDate;

    JSONArray companyRecords,paymentRecords,deletedRecords,allRecords,pendingItems,emptyArray,pendingLogs;

    ArrayList<JSONArray> batchListA;
    ArrayList<JSONArray> batchListB;
    ArrayList<JSONArray> batchListK;
    ArrayList<JSONArray> batchListC;
    ArrayList<JSONArray> batchListD;
    ArrayList<JSONArray> batchListE;
    ArrayList<JSONArray> batchListF;
    ArrayList<JSONArray> batchListG;
    ArrayList<JSONArray> batchListH;
    ArrayList<JSONArray> batchListI;
    ArrayList<JSONArray> batchListJ;
    ArrayList<JSONArray> batchListL;
    ArrayList<JSONArray> batchListM;
    ArrayList<JSONArray> batchListN;
    ArrayList<JSONArray> batchListO;
    ArrayList<JSONArray> batchListP;
    ArrayList<JSONArray> batchListQ;
    ArrayList<JSONArray> batchListR;
    ArrayList<JSONArray> batchListS;
    ArrayList<JSONArray> batchListT;
    ArrayList<JSONArray> batchListU;
    ArrayList<JSONArray> batchListV;
    ArrayList<JSONArray> batchListW;

    boolean isSyncRunning;
    Context context;


    /**
     * Reads every image row into allRecords and splits it into batches of at most 8 for
     * batchListK. Batching happens only if hasPendingData(1) or hasPendingData(2) is true;
     * otherwise updateProgress(8) runs and no batch is sent. Any exception, including one while
     * reading the cursor, is caught and printed, so the caller gets no failure signal.
     */
    private void loadAndBatchRecords() {
        try {
            //load all records from sqlite and convert each row to json...
            Cursor cursor = dbHelper.getImageRecords();
            // A fresh array is made on every call so rows from an earlier pass are never sent
            // twice.
            allRecords = new JSONArray();

            if (cursor.moveToFirst()) {
                do {
                    allRecords.put(imageToJson(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();

            // Batch records into groups of 8
            //check if need to sync with database or not then display progress loader
            if(hasPendingData(1) || hasPendingData(2)){
                batchListK = new ArrayList<>();
                JSONArray batch = new JSONArray();
                // Batches fill in row order. A batch is stored when it already holds 8 and another
                // row arrives, or when the last row is placed. For example, 19 rows give batches
                // of 8, 8 and 3. With zero rows, batchListK stays empty, and sendBatchProgress
                // then sends an empty payload.
                for (int i = 0; i < allRecords.length(); i++) {
                    if(batch.length() < 8) {
                        batch.put(allRecords.get(i));
                        // This check stores the final, possibly partial, batch. Without it, the
                        // last 1 to 8 rows would never be added.
                        if((allRecords.length() - 1) == i){
                            batchListK.add(batch);
                            batch = new JSONArray();
                        }
                    } else {
                        batchListK.add(batch);
                        batch = new JSONArray();
                        batch.put(allRecords.get(i));
                    }
                }
                // batchIndex is set only while it is still 0. It keeps the batch count from the
                // first pass so that sendBatchProgress can measure how many batches are done. If
                // it were reset on each reload, the percentage would jump back.
                if (batchIndex == 0) {
                    batchIndex = batchListK.size();
                }

                sendBatchProgress();
            } else {
                updateProgress(8);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        /**
         * Sends one batch from each of the lists A to W (all except K) in a single request of type
         * 1. Each list's head is removed before sending, so every call moves the queues forward.
         * Once hasPending(1) is false, control passes to the image batches through
         * loadAndBatchRecords.
         */
        private void sendNextBatch() {
        if (hasPending(1)) {
            try {
                int recordCount = 0;
                // recordCount adds each list's size before its head is removed. That size is the
                // number of batches still queued, not the rows in the batch being sent. A list
                // that is already empty adds nothing and sends an empty array in its place.
                JSONArray currentBatchListA = new JSONArray(); if (batchListA.size() > 0) { currentBatchListA = batchListA.get(0); recordCount += batchListA.size(); batchListA.remove(0); }
                JSONArray currentBatchListB = new JSONArray(); if (batchListB.size() > 0) { currentBatchListB = batchListB.get(0); recordCount += batchListB.size(); batchListB.remove(0); }
                JSONArray currentBatchListC = new JSONArray(); if (batchListC.size() > 0) { currentBatchListC = batchListC.get(0); recordCount += batchListC.size(); batchListC.remove(0); }
                JSONArray currentBatchListD = new JSONArray(); if (batchListD.size() > 0) { currentBatchListD = batchListD.get(0); recordCount += batchListD.size(); batchListD.remove(0); }
                JSONArray currentBatchListE = new JSONArray(); if (batchListE.size() > 0) { currentBatchListE = batchListE.get(0); recordCount += batchListE.size(); batchListE.remove(0); }
                JSONArray currentBatchListF = new JSONArray(); if (batchListF.size() > 0) { currentBatchListF = batchListF.get(0); recordCount += batchListF.size(); batchListF.remove(0); }
                JSONArray currentBatchListG = new JSONArray(); if (batchListG.size() > 0) { currentBatchListG = batchListG.get(0); recordCount += batchListG.size(); batchListG.remove(0); }
                JSONArray currentBatchListH = new JSONArray(); if (batchListH.size() > 0) { currentBatchListH = batchListH.get(0); recordCount += batchListH.size(); batchListH.remove(0); }
                JSONArray currentBatchListI = new JSONArray(); if (batchListI.size() > 0) { currentBatchListI = batchListI.get(0); recordCount += batchListI.size(); batchListI.remove(0); }
                JSONArray currentBatchListJ = new JSONArray(); if (batchListJ.size() > 0) { currentBatchListJ = batchListJ.get(0); recordCount += batchListJ.size(); batchListJ.remove(0); }
                JSONArray currentBatchListL = new JSONArray(); if (batchListL.size() > 0) { currentBatchListL = batchListL.get(0); recordCount += batchListL.size(); batchListL.remove(0); }
                JSONArray currentBatchListM = new JSONArray(); if (batchListM.size() > 0) { currentBatchListM = batchListM.get(0); recordCount += batchListM.size(); batchListM.remove(0); }
                JSONArray currentBatchListN = new JSONArray(); if (batchListN.size() > 0) { currentBatchListN = batchListN.get(0); recordCount += batchListN.size(); batchListN.remove(0); }
                JSONArray currentBatchListO = new JSONArray(); if (batchListO.size() > 0) { currentBatchListO = batchListO.get(0); recordCount += batchListO.size(); batchListO.remove(0); }
                JSONArray currentBatchListP = new JSONArray(); if (batchListP.size() > 0) { currentBatchListP = batchListP.get(0); recordCount += batchListP.size(); batchListP.remove(0); }
                JSONArray currentBatchListQ = new JSONArray(); if (batchListQ.size() > 0) { currentBatchListQ = batchListQ.get(0); recordCount += batchListQ.size(); batchListQ.remove(0); }
                JSONArray currentBatchListR = new JSONArray(); if (batchListR.size() > 0) { currentBatchListR = batchListR.get(0); recordCount += batchListR.size(); batchListR.remove(0); }
                JSONArray currentBatchListS = new JSONArray(); if (batchListS.size() > 0) { currentBatchListS = batchListS.get(0); recordCount += batchListS.size(); batchListS.remove(0); }
                JSONArray currentBatchListT = new JSONArray(); if (batchListT.size() > 0) { currentBatchListT = batchListT.get(0); recordCount += batchListT.size(); batchListT.remove(0); }
                JSONArray currentBatchListU = new JSONArray(); if (batchListU.size() > 0) { currentBatchListU = batchListU.get(0); recordCount += batchListU.size(); batchListU.remove(0); }
                JSONArray currentBatchListV = new JSONArray(); if (batchListV.size() > 0) { currentBatchListV = batchListV.get(0); recordCount += batchListV.size(); batchListV.remove(0); }
                JSONArray currentBatchListW = new JSONArray(); if (batchListW.size() > 0) { currentBatchListW = batchListW.get(0); recordCount += batchListW.size(); batchListW.remove(0); }

                //set animation and percentage in immediate sync view...
                try {
                    // A zero totalCount would make the division meaningless, so no percentage is
                    // broadcast in that case.
                    if (totalCount != 0) {
                        recordsRemaining = totalCount - recordCount;
                        // Maps the remaining share onto the first part of the bar, offset by 1.
                        // For example, totalCount 100 and recordCount 30 give 70 remaining, so
                        // round(70*40/100) = 28 and the progress is 29%. While recordCount stays
                        // between 0 and totalCount, the result lies between 1 and 41.
                        int percentage = (int) (Math.round((recordsRemaining * 40.0) / totalCount));
                        AppConstants.syncProgress = 1 + percentage;
                        Intent intent1 = new Intent("REFRESH_DATA");
                        intent1.setPackage(getApplicationContext().getPackageName());
                        intent1.putExtra("Percentage", AppConstants.syncProgress + "%");
                        context.sendBroadcast(intent1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //to show animation in bell icon in toolbar...
                Intent intent = new Intent("SHOW_PROGRESS");
                intent.setPackage(getApplicationContext().getPackageName());
                intent.putExtra("syncStatus", true);
                intent.putExtra("isUpdateSync", true);
                context.sendBroadcast(intent);

                String is_notify = "false";

                //create object and pass all params in it....
                JSONObject data = new JSONObject();
                data.put("is_notify",is_notify);
                // The argument order of buildData decides which array goes where. The sixteenth
                // slot is the one sendBatchProgress fills with the image batch, so here it
                // receives emptyArray. Keep the 23 positions aligned in both callers.
                data.put("data",buildData(currentBatchListA,currentBatchListB,currentBatchListC,currentBatchListD,
                        currentBatchListE,currentBatchListF,currentBatchListG,currentBatchListH,currentBatchListI,currentBatchListJ,currentBatchListL,currentBatchListM,currentBatchListN,
                        currentBatchListO,currentBatchListP,emptyArray,currentBatchListQ,currentBatchListR,currentBatchListS,currentBatchListT,currentBatchListU,currentBatchListV,currentBatchListW));

                JSONObject mainJson = new JSONObject();
                mainJson.put("data", data);

                sendResponse(mainJson, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadAndBatchRecords();
        }
        }

        /**
         * Sends the next image batch as a request of type 2. The first branch starts the sync
         * animation and sets progress to 25. Otherwise the percentage for the image phase is
         * broadcast instead.
         */
        private void sendBatchProgress(){
                //check if any sync start then no need to give progress until another sync not completed...
                if(!isSyncRunning){
                    Intent resultIntent = new Intent("REFRESH_DATA");
                    resultIntent.setPackage(getApplicationContext().getPackageName());
                    resultIntent.putExtra("Animation","start");
                    Log.d(":::::::::::::::", "sendImageInfoData: +++++++++++");
                    // onSyncStarted is called only on the change from not started to started, so
                    // repeated entries do not fire it again.
                    if(!AppConstants.syncStarted){
                        AppUtils.onSyncStarted(getApplicationContext());
                    }
                    AppConstants.syncStarted = true;
                    AppConstants.syncProgress = 25;
                    updateProgress(0);
                    Intent intent = new Intent("SHOW_PROGRESS");
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra("syncStatus", true);
                    intent.putExtra("isUpdateSync", true);
                    context.sendBroadcast(intent);
                    context.sendBroadcast(resultIntent);

                } else {

                    try {
                        //set animation and percentage in immediate sync view...
                        if (batchIndex != 0) {
                            failedCount = batchIndex - batchListK.size();
                            // Completed batches fill the range from 40 to 50 percent. For example,
                            // batchIndex 3 with 1 batch still queued gives failedCount 2 and
                            // round(20/3.0) = 7, so the progress is 47%.
                            int perc = (int) (Math.round((10 * failedCount) / (double) batchIndex));
                            AppConstants.syncProgress = (40 + perc);
                            Intent intent1 = new Intent("REFRESH_DATA");
                            intent1.setPackage(getApplicationContext().getPackageName());
                            intent1.putExtra("Percentage", AppConstants.syncProgress + "%");
                            context.sendBroadcast(intent1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //to show animation in bell icon in toolbar...
                    Intent intent = new Intent("SHOW_PROGRESS");
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra("syncStatus", true);
                    intent.putExtra("isUpdateSync", true);
                    context.sendBroadcast(intent);
                }

                JSONObject data = new JSONObject();
                try {
                    // is_notify is "true" only when this is the last batch or there are none left.
                    // Every earlier batch is sent with "false".
                    if (batchListK.size() > 1) {
                        data.put("is_notify","false");
                    } else {
                        data.put("is_notify","true");
                    }

                    //pass all params and sent to sync to the server....
                    if (batchListK.size() > 0) {
                        JSONArray currentBatchListK = batchListK.get(0);
                        // The image batch goes in the sixteenth slot of buildData and every other
                        // slot is empty. The batch is removed only after it has been put into the
                        // payload. If put throws, the same batch is still at the head for the next
                        // try.
                        data.put("data", buildData(emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,
                                emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,currentBatchListK,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray));

                        batchListK.remove(0);
                    } else {
                        // Even with no batches left, a request with all slots empty is still sent
                        // through sendResponse.
                        data.put("data", buildData(emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,
                                emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray));
                    }


                    JSONObject mainJson = new JSONObject();
                    mainJson.put("data", data);

                    sendResponse(mainJson, 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }

            /**
             * Runs only when AppUtils.canSync allows it, and each action also needs the stored
             * sync_status flag to be true. An action that is null or not recognised does nothing.
             * Exceptions from the whole block are reduced to a single log line.
             */
            private void handleSyncAction(String action, int value) {
            if (AppUtils.canSync(getApplicationContext())) {
                prefs = getApplicationContext().getSharedPreferences("MI_Pref", 0);
                //open connection of sqlite...
                dbHelper = new DatabaseHelper2(getApplicationContext());
                try {
                    if (action != null && action.equals("UPLOAD")) {
                        if (prefs.contains("sync_status") && prefs.getBoolean("sync_status", false)) {
                            //open connection of sqlite...
                            dbHelper.open();

                            // Get device data
                            deviceId = AppUtils.getDeviceId(getApplicationContext());

                            try {
                                // Every sync field is reset before it is read, so a value left
                                // over from an earlier run cannot leak into this upload. A type
                                // that has no row stays as "".
                                accountId = ""; fromDate = ""; toDate = ""; deviceToken = "";
                                apiUrl = ""; companyName = ""; lastModified = ""; authToken= "";
                                baseUrl = ""; apiKey = ""; appVersionName = "";

                                //get sync data from database to save into global variable..
                                for (ModuleSyncInfo info : dbHelper.getModuleSyncList()) {
                                    // Each row is checked against every type, so a row matches at
                                    // most one field. If two rows share a type, the later one
                                    // wins.
                                    int type = info.getType();
                                    Codes.Status status = Codes.STATUS;
                                    if (type == status.accountIdType()) accountId = String.valueOf(info.getValue());
                                    if (info.getType() == status.fromDateType()) fromDate = String.valueOf(info.getValue());
                                    if (info.getType() == status.toDateType()) toDate = String.valueOf(info.getValue());
                                    if (info.getType() == status.apiUrlType()) apiUrl = String.valueOf(info.getValue());
                                    if (info.getType() == status.deviceTokenType()) deviceToken = String.valueOf(info.getValue());
                                    if (info.getType() == status.companyNameType()) companyName = String.valueOf(info.getValue());
                                    if (info.getType() == status.lastModifiedType()) lastModified = String.valueOf(info.getValue());
                                    if (info.getType() == status.authTokenType()) authToken = String.valueOf(info.getValue());
                                    if (info.getType() == status.baseUrlType()) baseUrl = String.valueOf(info.getValue());
                                    if (info.getType() == status.apiKeyType()) apiKey = String.valueOf(info.getValue());
                                    if (info.getType() == status.appVersionNameType()) appVersionName = String.valueOf(info.getValue());
                                }

                                //start uploading pending data...
                                uploadFiles();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (action != null && action.equals("DOWNLOAD")){
                        if (prefs.contains("sync_status") && prefs.getBoolean("sync_status", false)) {
                                // Same rule as in sendBatchProgress: onSyncStarted fires only on
                                // the change to started.
                                if(!AppConstants.syncStarted){
                                    AppUtils.onSyncStarted(getApplicationContext());
                                }
                                AppConstants.syncStarted = true;

                                //open connection of sqlite...
                                dbHelper.open();
                                SQLiteDatabase db = dbHelper.database;
                                if (db != null) {
                                    //write ahead logging lets reads and writes run without locking each other...
                                    db.enableWriteAheadLogging();
                                }

                                //calling update progress method...
                                updateProgress(0);
                                //set animation and percentage in immediate sync view..
                                Intent resultIntent = new Intent("REFRESH_DATA");
                                resultIntent.setPackage(getApplicationContext().getPackageName());
                                resultIntent.putExtra("ISUPDATE",false);
                                resultIntent.putExtra("Animation","start");
                                // Progress is set to 25 before the broadcasts, so listeners that
                                // read AppConstants.syncProgress see the starting value.
                                AppConstants.syncProgress = 25;
                                Intent intent = new Intent("SHOW_PROGRESS");
                                intent.setPackage(getApplicationContext().getPackageName());
                                intent.putExtra("syncStatus", true);
                                intent.putExtra("isUpdateSync", true);
                                context.sendBroadcast(resultIntent);
                                context.sendBroadcast(intent);

                                // The download begins from the first step with an empty argument.
                                buildSyncParams(0,"");
                        }
                        } else if (action != null && action.equals("DELETE")) {
                        if (prefs.contains("sync_status") && prefs.getBoolean("sync_status", false)) {
                                Intent resultIntent = new Intent("REFRESH_DATA");
                                resultIntent.setPackage(getApplicationContext().getPackageName());
                                resultIntent.putExtra("Animation","start");
                                context.sendBroadcast(resultIntent);
                                updateProgress(0);
                                //open connection of sqlite...
                                DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
                                dbHelper.open();
                                // prepareDelete runs before deleteRecords. The stop animation and
                                // updateProgress(8) follow only if both succeed. If one of them
                                // throws, the start animation is left running.
                                dbHelper.prepareDelete(getApplicationContext());

                                dbHelper.deleteRecords();
                                Intent resultIntent2 = new Intent("REFRESH_DATA");
                                resultIntent2.setPackage(getApplicationContext().getPackageName());
                                resultIntent2.putExtra("Animation","stop");
                                context.sendBroadcast(resultIntent2);
                                updateProgress(8);

                        }
                    }
                } catch (Exception e) {
                    Log.e("Error", "error");
                }
            }
        }
}
