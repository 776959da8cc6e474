/*
 * Carries out one bulk operation on a list of selected expense pks, chosen by an integer mode:
 * trashing or activating (with choices for recurring series), deleting, duplicating, gathering
 * data for a new invoice, and viewing or emailing an expense's stored attachment. The constructor
 * reads the preferences, the number format and the company profile, then immediately starts one
 * ExpenseTask. Its onPreExecute shows a progress dialog, its doInBackground runs the database or
 * file step for the mode, and its onPostExecute shows the next dialog or screen. Results pass from
 * the background step to the UI step through instance fields such as activePks, trashStatusMap,
 * hasRecurrence, expenseData and attachmentCount. Each write path opens its own repository
 * connection and closes it when done, and confirmed changes end with the OnFinishListener.
 */
package com.evdedor.Invoice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;

import androidx.core.content.FileProvider;

import com.evdedor.classes.AllFunction;
import com.evdedor.classes.InvoiceRecord;
import com.evdedor.classes.ImageModel;
import com.evdedor.classes.ItemDetails;
import com.evdedor.classes.UsedTaxDao;
import com.evdedor.classes.PeopleDetail;
import com.evdedor.classes.ExpenseDetailLoader;
import com.evdedor.classes.PeopleDetailStore;
import com.evdedor.classes.ImageInfoLoader;
import com.evdedor.classes.TaxRecord;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.ItemLineDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.db.model.TableImageInfo;
import com.evdedor.db.model.TableItemLineInfo;
import com.evdedor.db.model.TableTaxInfo;
import com.evdedor.db.model.additional.ExpensePeople;
import com.evdedor.miandroid.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics.AnalyticsEvents;
import constants.AppConstants;
import database.ActivityLogType;
import app.db.LocalRepository;
import app.db.SyncDataService;
import share.FileShareHelper;

/**
 * An instance is built for a single bulk action and starts its work from the constructor; the
 * caller keeps only the OnFinishListener to learn when a change has been written.
 */
public class ExpenseActions {

    /**
     * Pks of the selected expenses; every mode walks this list in order, and each dialog's
     * this-only or Yes action applies to it.
     */
    ArrayList<String> expensePks;

    /**
     * Result of the latest ExpenseDetailLoader call; duplicateExpenses and buildExpenseData
     * overwrite it for each pk, so it only holds the row being processed.
     */
    ArrayList<InvoiceRecord> expenses;

    /**
     * Created in onPreExecute for every action except 0, so it stays null in trash mode;
     * dismissProgressDialog checks for that.
     */
    ProgressDialog progressDialog;
    Activity activity;
    public SharedPreferences prefs;

    /**
     * Images of the source expense in duplicateExpenses; only the first one is copied.
     */
    ArrayList<ImageModel> attachments;

    private OnFinishListener listener;

    ExpenseDetailLoader expenseQuery;
    ImageInfoLoader attachmentQuery;
    ArrayList<CompanyProfile> companyList;
    AllFunction functions;

    /**
     * One map per selected expense, built by buildExpenseData and sent to the invoice editor as
     * the expenseData extra; its keys are attachmentPK, expensePk and notes.
     */
    ArrayList<HashMap<String,String>> expenseData;
    /**
     * Number of selected expenses whose first image has more than four bytes; when it is above
     * one, onPostExecute warns that only a single attachment reaches the invoice.
     */
    int attachmentCount = 0;

    /**
     * Tax pks gathered from the source item line in duplicateExpenses; it can hold repeats, as
     * traced there.
     */
    ArrayList<String> taxPks;
    ArrayList<ItemDetails> expenseItems;
    ItemLineDetailLoader itemLineLoader;

    /**
     * Pk of the most recent copy made by duplicateExpenses; it goes into the broadcast only when
     * exactly one expense was duplicated.
     */
    String newExpensePk = "";

    /**
     * The three comma-separated parts of the price format. InvoiceCalculator takes them in the
     * order third, second, first, while AllFunction.formatAmount takes first, third, second.
     */
    String numberFormatFirst="";
    String numberFormatThird="";
    String numberFormatSecond="";

    /**
     * Contact pk to trash state (Ctrash, Vtrash or deleted) for the contacts of the selected
     * expenses. It is filled by collectExpenseStates only in mode 2 and emptied entry by entry
     * when the user agrees to restore those contacts.
     */
    HashMap<String, String> trashStatusMap;
    ArrayList<String> nonRecurringPks;

    /**
     * Set by collectExpenseStates when a selected expense belongs to a recurring series. Nothing
     * in this class sets it back to false, and while it is set the dialogs offer this-only and
     * all-future choices.
     */
    boolean hasRecurrence = false;
    /**
     * Pks changed by the all-future choice and by direct activation: the selected or master pk
     * plus whatever getRecurringExpensePks returns. Only collectExpenseStates fills it.
     */
    ArrayList<String> activePks;
    /**
     * Action code as dispatched in ExpenseTask: 0 trash, 1 delete, 2 activate, 3 duplicate, 4
     * build invoice data, 5 view attachment, 6 email attachment.
     */
    int mode;

    /**
     * Must be called on the UI thread, because executeOnExecutor runs onPreExecute there and that
     * shows a dialog. The price format must split into at least three parts, or reading mFormat[2]
     * throws. The work starts at once, so the caller does nothing more to launch it.
     */
    public ExpenseActions(Activity act,int mode, ArrayList<String> expensePks, OnFinishListener listener) {
        this.activity = act;
        this.expensePks = expensePks;
        this.listener = listener;
        this.mode = mode;
        activePks = new ArrayList<>();
        expenses = new ArrayList<>();
        expenseQuery = new ExpenseDetailLoader();
        nonRecurringPks = new ArrayList<>();
        String[] mFormat = AllFunction.getPriceFormat().split(",");
        numberFormatFirst = mFormat[0];
        numberFormatThird = mFormat[2];
        numberFormatSecond = mFormat[1];

        companyList = new ArrayList<>();
        prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        // Company profile for the stored company id, which defaults to "1". emailExpensePdf reads
        // its first entry for the locale, the address, cc, bcc and fonts, so the list must not be
        // empty when emailing.
        companyList = new CompanyDetailLoader().getCompanyDetails(activity,prefs.getString(AppConstants.companyIdKey, "1"),"ONE");
        functions = new AllFunction(activity);

        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing behind them on the serial default executor.
        new ExpenseTask(mode,expensePks).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the background thread. For each selected pk it reads the source expense and writes a
     * copy: a new EXP- pk, the next expense number, draft status, one copied item line, the first
     * image and one used-tax row per linked tax. All new pks are random UUIDs, so copying the same
     * expense twice gives two separate records.
     */
    private void duplicateExpenses() {
        try {
            SyncDataService localRepo = new SyncDataService(activity);
            // The one connection opened here serves every pk and is closed once after the loop.
            localRepo.ensureInitialized();
            for(int i=0; i<expensePks.size(); i++) {
                expenses = expenseQuery.loadExpenses(activity, expensePks.get(i), "ONE", "", "no", "", "");
                if (expenses.size() > 0) {
                    String maxInvId;
                    String autoNum = localRepo.generateExpenseNumber();
                    if (autoNum == null || autoNum.equalsIgnoreCase("")) {
                        maxInvId = "1";
                    } else {
                        maxInvId = autoNum;
                    }

                    // Country and zip code are later passed through Double.parseDouble, which
                    // throws on an empty string. Setting them to "0.0" makes an empty value copy
                    // as 0.0 instead of sending the whole loop into the outer catch.
                    if (expenses.get(0).getCountry() == null || expenses.get(0).getCountry().equalsIgnoreCase("")) {
                        expenses.get(0).setCountry("0.0");
                    }

                    if (expenses.get(0).getZipCode() == null || expenses.get(0).getZipCode().equalsIgnoreCase("")) {
                        expenses.get(0).setZipCode("0.0");
                    }

                    // getUnit on the expense holds the pk of its item line, and the same value
                    // selects the raw itemlineinfo row read below for taxes.
                    String itemLinePk = expenses.get(0).getUnit();

                    expenseItems = new ArrayList<>();
                    itemLineLoader = new ItemLineDetailLoader();
                    // Only element 0 of this list is copied, under the localized expense label.
                    expenseItems = itemLineLoader.loadItemLineDetails(activity,"one",itemLinePk,activity.getResources().getString(R.string.expense));
                    String IPk = "";
                    String expenseId = "EXP-" + UUID.randomUUID().toString();
                    // Recorded before the inserts so the broadcast can name the copy; with several
                    // pks it ends up holding the last copy's pk.
                    newExpensePk = expenseId;
                    if (expenseItems != null && expenseItems.size()>0) {
                        // IPk stays empty when there is no line, and the expense row is then
                        // inserted with an empty item-line reference.
                        IPk = "ITEM-" + UUID.randomUUID().toString();
                        // The line's fields as ItemLineDetailLoader hands them: taxName is ispercentage,
                        // notes the item, imageUrl the discount, unit the quantity, barcode the total,
                        // category the unit cost, color the notes, size the taxes, comment extra3.
                        ItemDetails line = expenseItems.get(0);
                        localRepo.insertItemRecord(IPk, 1, 1, 1, line.getTaxName(), "", "", line.getNotes(), line.getImageUrl(),
                                line.getUnit(), line.getBarcode(), line.getCategory(), line.getColor(), false, "0",
                                prefs.getString("current_user_id", "0"), line.getItemName(), "",
                                Calendar.getInstance().getTimeInMillis(), 0L, 0.0, "", null, line.getDiscountRate());
                        // insertItemRecord takes no expense link and no extra3, so raw SQL sets
                        // both right after; the values are bound as parameters, not pasted into
                        // the SQL text.
                        localRepo.writableDb.execSQL("UPDATE itemlineinfo SET itemlinetoexpense = ?, extra3 = ? WHERE pk = ?", new Object[]{expenseId, line.getComment(), IPk});

                        // The line's taxes value is written only when present, so an untaxed line
                        // keeps whatever itemlinetotax insertItemRecord set.
                        if (line.getSize() != null && !line.getSize().equalsIgnoreCase("")) {
                            localRepo.writableDb.execSQL("UPDATE itemlineinfo SET itemlinetotax = ? WHERE pk = ?", new Object[]{line.getSize(), IPk});
                        }
                    }

                    // One timestamp is shared by the two created/updated arguments so they match
                    // exactly; the other time arguments call Calendar again and may differ by a
                    // few milliseconds.
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    // No expense row is written when the category is empty, yet the item line
                    // above and the image and used taxes below are still created against
                    // expenseId.
                    if (expenses.get(0).getCategory() != null && !expenses.get(0).getCategory().isEmpty()) {
                        localRepo.insertExpenseRecord(expenseId,
                                1, 1, 0, 0,
                                "", IPk, expenses.get(0).getContact(), "",
                                String.valueOf(Calendar.getInstance().getTimeInMillis()), "",
                                expenses.get(0).getState(), Double.parseDouble(expenses.get(0).getZipCode()),
                                Double.parseDouble(expenses.get(0).getCountry()),
                                expenses.get(0).getCategory(), expenses.get(0).getFirstLine(),
                                maxInvId, activity.getResources().getString(R.string.draft), expenses.get(0).getQuantity(), "0",
                                expenses.get(0).getTax(), "active",
                                expenses.get(0).getDiscount(), "", prefs.getString("current_user_id", "0"), 0,
                                Calendar.getInstance().getTimeInMillis(), false, currentTimeMillis, currentTimeMillis,
                                expenses.get(0).getLatitude(), expenses.get(0).getLongitude(), expenses.get(0).getAltitude(), expenses.get(0).getPageCount());
                    }

                    taxPks = new ArrayList<>();
                    // Reads the raw row rather than the ItemDetails mapping, because the tax links
                    // are kept in its extra3 JSON and itemlinetotax columns.
                    List<TableItemLineInfo> itemLineInfoList = localRepo.legacyHelper.getRowsIn(TableItemLineInfo.class, "itemlineinfo", "pk", itemLinePk);

                    String taxType = "1";
                    if(!itemLineInfoList.isEmpty()){
                        TableItemLineInfo info = itemLineInfoList.get(0);
                        if(info.getExtra3() !=null && !info.getExtra3().equalsIgnoreCase("")){
                            try {
                                JSONObject jsonObject = new JSONObject(info.getExtra3());
                                // taxType defaults to "1" when the key is absent. A JSON parse
                                // failure leaves it at "1" or at the value already read, and keeps
                                // any pks already added.
                                taxType = jsonObject.has("taxType") ? String.valueOf(jsonObject.get("taxType")) : "1";

                                // Example: extra3 {"taxType":2,"Tax1":["T1","T2"]} with
                                // itemlinetotax "T2, T3" gives taxType "2" and taxPks [T1, T2, T2,
                                // T3]. The comma list below is split, trimmed and appended without
                                // the contains check used here.
                                if(jsonObject.has("Tax1")) {
                                    JSONArray taxArray = jsonObject.getJSONArray("Tax1");
                                    for (int m = 0; m < taxArray.length(); m++) {
                                        if (!taxPks.contains(taxArray.getString(m))) {
                                            taxPks.add(taxArray.getString(m));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (info.getItemLineToTax() != null && !info.getItemLineToTax().equalsIgnoreCase("")) {
                            ArrayList<String> tempArray = new ArrayList<>(Arrays.asList(info.getItemLineToTax().trim().split(",")));
                            for (int k = 0; k < tempArray.size(); k++) {
                                taxPks.add(tempArray.get(k).trim());
                            }
                        }

                    }

                    attachments = new ArrayList<>();
                    attachmentQuery = new ImageInfoLoader();
                    // Images are looked up by the source pk, not by the new expenseId.
                    attachments = attachmentQuery.loadImagesForExpense(activity, expensePks.get(i));

                    if(attachments.size()>0){
                        String imagePK = "IMGINFO-" + UUID.randomUUID().toString();
                        // The first image's blob and metadata go into a new IMGINFO- row owned by
                        // expenseId, which linkImageToExpense then ties to the copy, so the copy
                        // gets its own image row.
                        localRepo.insertImageInfo(imagePK,1,1,
                                attachments.get(0).imageName, attachments.get(0).imageType,
                                attachments.get(0).imagePath, attachments.get(0).imageWidth,
                                attachments.get(0).imageHeight, attachments.get(0).imageSize,
                                attachments.get(0).caption, attachments.get(0).createdAt,
                                attachments.get(0).updatedAt, attachments.get(0).getImageData(),
                                prefs.getString("current_user_id", "0"), 0,
                                expenseId, "", false,
                                0, 0);

                        localRepo.linkImageToExpense(expenseId, imagePK,0);
                    }

                    ArrayList<TaxRecord> taxDetailsArray;
                    ArrayList<String> taxPkArray = new ArrayList<>();
                    UsedTaxDao usedTaxDao = new UsedTaxDao();
                    for (int j = 0; j < taxPks.size(); j++) {
                        // A tax pk with no used-tax row for the source expense is skipped; the
                        // first row of each other one is copied.
                        taxDetailsArray = usedTaxDao.loadUsedTaxes(activity,"usedtaxtoexpense", expensePks.get(i),taxPks.get(j));
                        if (taxDetailsArray.isEmpty()) continue;
                        // The tax's own list of used-tax pks (taxtousedtax); the new used-tax pk is
                        // appended to it.
                        TableTaxInfo taxInfo = localRepo.legacyHelper.getRow(TableTaxInfo.class, "taxinfo", taxPks.get(j));
                        String value = taxInfo != null ? taxInfo.getTaxtousedtax() : "";
                        // Passes the tax's current taxtousedtax list, or an empty string when the
                        // tax row is missing, so addTaxToExpense can append the new used-tax pk.
                        // Name, percentage, type and amounts come from the source's first used-tax
                        // row, and taxType comes from the item line's extra3.
                        addTaxToExpense(localRepo,taxDetailsArray.get(0).name,true,expenseId,taxPks.get(j),Double.valueOf(taxDetailsArray.get(0).percentage),value,taxDetailsArray.get(0).type,taxType,taxDetailsArray.get(0).getTotalTaxAmount(),taxDetailsArray.get(0).getTotalOnTaxAmount());
                    }

                }
            }

            // Reached only when every pk was copied without an exception; otherwise the empty
            // catch skips this close and the broadcast, and only onTaskFinished runs.
            localRepo.closeConnection();
            // The broadcast tells receivers that expenses were duplicated.
            // SINGLE_ITEM_DUPLICATE_PK is added only for a single selection, since newExpensePk
            // names just one copy.
            Intent localIntent = new Intent("DUPLICATE_ITEM_RECEIVER");
            localIntent.putExtra("IS_FROM", "IS_FROM_EXPENSE");
            if (expensePks.size() == 1) {
                localIntent.putExtra("SINGLE_ITEM_DUPLICATE_PK", newExpensePk);
            }
            activity.sendBroadcast(localIntent);
        } catch (Exception ignore) {
        }
        AllFunction.onTaskFinished(activity);
    }

    /**
     * Shown during activation when some selected expenses belong to contacts in trash. Yes
     * restores those contacts and then activates. No activates the expenses and leaves the
     * contacts as they are.
     */
    private void showMoveClientsDialog() {
        functions.showAlertDialog(activity,
                prefs.getString("AlertKey", "Alert"),
                prefs.getString("MoveClientToActive", "Do you want to move related Customer/Vendor to active?"),
                prefs.getString("YesKey", "Yes"),
                prefs.getString("NoKey", "No"),
                false, true, "no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        LocalRepository localRepository = new LocalRepository(activity);
                        localRepository.ensureInitialized();
                        // An explicit iterator lets each entry be removed during the walk, so the
                        // map is empty afterwards.
                        Iterator<Map.Entry<String, String>> iterator = trashStatusMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            // Each trash state maps back to its own active state: Ctrash to
                            // Cactive, Vtrash to Vactive, deleted to active. Any other value is
                            // only removed.
                            if (entry.getValue().equals("Ctrash")) {
                                localRepository.updatePeopleStatus(entry.getKey(), "Cactive");
                            } else if (entry.getValue().equals("Vtrash")) {
                                localRepository.updatePeopleStatus(entry.getKey(), "Vactive");
                            } else if (entry.getValue().equals("deleted")) {
                                localRepository.updatePeopleStatus(entry.getKey(), "active");
                            }

                            iterator.remove();
                        }

                        // With recurrence the user still has to choose this-only or all-future, so
                        // the expense update is left to showTrashOrActivateDialog; otherwise every
                        // selected pk is activated here.
                        if (hasRecurrence) showTrashOrActivateDialog();
                        else {
                            for (int i = 0; i < expensePks.size(); i++) {

                                localRepository.updateExpenseStatus(expensePks.get(i), "active");
                                // The expense is read back after the status change to take its
                                // number (getSecondLine) and contact for the activity log; a pk
                                // that no longer loads gets no log entry.
                                ArrayList<InvoiceRecord> loadedExpenses = expenseQuery.loadExpenses(activity, expensePks.get(i), "ONE", "", "no", "", "");

                                if (loadedExpenses.size() > 0) {
                                    String eventId = "ACT-" + UUID.randomUUID().toString();
                                    localRepository.insertActivityLog(eventId,prefs.getString(AppConstants.companyIdKey, "1"),expensePks.get(i),
                                            ActivityLogType.Companion.getExpenseModule(),ActivityLogType.Companion.getActivateAction(), loadedExpenses.get(0).getSecondLine(),
                                            loadedExpenses.get(0).getContact(),"","","",0,
                                            0,Calendar.getInstance().getTimeInMillis(),0,false,0);
                                }
                            }
                        }

                        localRepository.closeConnection();

                        dialog.cancel();
                        listener.onComplete();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Declining only skips the contact restore. The selected expenses are
                        // still activated and logged, without the recurrence choice.
                        dialog.cancel();
                        LocalRepository localRepository = new LocalRepository(activity);
                        localRepository.ensureInitialized();
                        for (int i = 0; i < expensePks.size(); i++) {

                            localRepository.updateExpenseStatus(expensePks.get(i), "active");
                            ArrayList<InvoiceRecord> loadedExpenses = expenseQuery.loadExpenses(activity, expensePks.get(i), "ONE", "", "no", "", "");

                            if (loadedExpenses.size() > 0) {
                                String eventId = "ACT-" + UUID.randomUUID().toString();
                                localRepository.insertActivityLog(eventId,prefs.getString(AppConstants.companyIdKey, "1"),expensePks.get(i),
                                        ActivityLogType.Companion.getExpenseModule(),ActivityLogType.Companion.getActivateAction(), loadedExpenses.get(0).getSecondLine(),
                                        loadedExpenses.get(0).getContact(),"","","",0,
                                        0,Calendar.getInstance().getTimeInMillis(),0,false,0);
                            }
                        }

                        localRepository.closeConnection();
                        listener.onComplete();
                    }
                }, null, true);
    }

    /**
     * Asks before deleting every selected expense. Yes deletes each one, logs it and notifies the
     * listener. No only closes the dialog, so the listener is not called.
     */
    private void showDeleteExpensesDialog() {
        functions.showAlertDialog(activity,
                prefs.getString("AlertKey", "Alert"),
                prefs.getString("DeleteSelExpensesMsg", "Are you sure you want to delete selected Expenses?"),
                prefs.getString("YesKey", "Yes"),
                prefs.getString("NoKey", "No"),
                false, true, "no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LocalRepository localRepository = new LocalRepository(activity);
                        localRepository.ensureInitialized();
                        for (int i = 0; i < expensePks.size(); i++) {
                            localRepository.deleteExpense(expensePks.get(i));
                            // The row is read after deleteExpense, so the log entry is written
                            // only if the loader still returns it, and its number and contact come
                            // from that read.
                            ArrayList<InvoiceRecord> loadedExpenses = expenseQuery.loadExpenses(activity, expensePks.get(i), "ONE", "", "no", "", "");

                            if (loadedExpenses.size() > 0) {
                                String eventId = "ACT-" + UUID.randomUUID().toString();
                                localRepository.insertActivityLog(eventId,prefs.getString(AppConstants.companyIdKey, "1"),expensePks.get(i),
                                        ActivityLogType.Companion.getExpenseModule(),ActivityLogType.Companion.getDeleteAction(), loadedExpenses.get(0).getSecondLine(),
                                        loadedExpenses.get(0).getContact(),"","","",0,
                                        0,Calendar.getInstance().getTimeInMillis(),0,false,0);
                            }
                        }

                        localRepository.closeConnection();

                        listener.onComplete();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }, null, false);
    }

    /**
     * Covers action 0, where no dialog exists, and a dialog already closed. Dismissal is skipped
     * on a destroyed activity because its window is gone.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!activity.isDestroyed()) progressDialog.dismiss();
        }
    }

    /**
     * Background step for modes 5 and 6. For each selected expense it finds the image linked
     * through imagetoexpense and writes it under the MI folder: as a PNG when it decodes as a
     * bitmap, as a PDF otherwise. It then shows the file (mode 5) or emails it (mode 6).
     * onPostExecute leaves the progress dialog to this method, and each branch at the end
     * dismisses it, either directly or through the method it calls.
     */
    private void exportExpenseAttachment() {
        boolean isInPDF = false;
        File attachment = null;
        ArrayList<InvoiceRecord> expense = new ArrayList<>();
        ExpenseDetailLoader loader = new ExpenseDetailLoader();
        for (int i = 0; i < expensePks.size(); i++) {

            // Loaded with empty filter arguments, unlike the "ONE"/"no" reads elsewhere in this
            // file.
            expense = loader.loadExpenses(activity, expensePks.get(i), "", "", "", "", "");
            attachment = null;

            if (expense != null && expense.size() > 0) {

                LocalRepository localRepository = new LocalRepository(activity);
                localRepository.ensureInitialized();
                List<TableImageInfo> records;
                // formatNumber is given the expense code, the imagetoexpense link and 1, and its
                // result is used as the image pk; an empty result means there is no linked image.
                String pk = localRepository.formatNumber(expense.get(0).getCode(),"imagetoexpense",1);
                if(!pk.equalsIgnoreCase("")){
                    records = localRepository.getImagesByPk(pk);
                }else{
                    records = new ArrayList<>();
                }

                if (!records.isEmpty()) {
                    byte[] imgByteArray = records.get(0).getImageData();

                    // A blob of two bytes or fewer counts as no attachment.
                    if (imgByteArray != null && imgByteArray.length > 2) {

                        // BitmapFactory returns null for bytes it cannot decode as an image, and
                        // that null is what sends the blob to the PDF branch.
                        Bitmap blobToBitmap = BitmapFactory.decodeByteArray(imgByteArray, 0, imgByteArray.length);

                        try {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            File f = new File(AllFunction.getMiFolderPath(activity));
                            if (!f.exists()) {
                                // mkdir creates only the last folder level, so the parent of the
                                // MI folder must already exist.
                                f.mkdir();
                            }
                            if (blobToBitmap == null) {
                                isInPDF = true;
                                // Example: expense number 12 gives "Expense #12.pdf" in the MI
                                // folder under the base path, and the raw blob is written
                                // unchanged.
                                attachment = new File(AllFunction.getBaseFolderPath(activity) + File.separator + "MI" +
                                        File.separator + "Expense #" + expense.get(0).getSecondLine() + ".pdf");
                                isInPDF = true;
                            } else {
                                attachment = new File(AllFunction.getBaseFolderPath(activity) + File.separator + "MI" +
                                        File.separator + "Expense #" + expense.get(0).getSecondLine() + ".png");
                                // The decoded image is re-encoded as PNG and those bytes replace
                                // the blob, so the .png file holds PNG data whatever format was
                                // stored.
                                blobToBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
                                byte[] bitmapdata = bos.toByteArray();
                                imgByteArray = bitmapdata;
                                isInPDF = false;
                            }
                            // An old file with the same name is deleted and recreated, so a repeat
                            // export replaces it rather than adding to it.
                            if (!attachment.exists()) {
                                attachment.createNewFile();
                            } else {
                                attachment.delete();
                                attachment.createNewFile();
                            }

                            // Opened with append false, which truncates the file. A failure here
                            // is only printed, and attachment still points at the file path.
                            FileOutputStream fos = new FileOutputStream(attachment, false);
                            fos.write(imgByteArray);
                            fos.flush();
                            fos.close();

                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    }
                }

                // attachment is cleared at the start of each pass, so an expense without an
                // image has none. The log entry uses this expense's pk.
                if (mode == 5 && attachment != null) {
                    String eventId = "ACT-" + UUID.randomUUID().toString();
                    localRepository.insertActivityLog(eventId,prefs.getString(AppConstants.companyIdKey, "1"),expensePks.get(i),
                            ActivityLogType.Companion.getExpenseModule(),ActivityLogType.Companion.getExportAction(),
                            expense.get(0).getSecondLine(), expense.get(0).getContact(),
                            "","","",0,0,Calendar.getInstance().getTimeInMillis(),0,false,0);
                    shareExpenseImage(attachment, isInPDF);
                } else if (mode == 6) {
                    // Mode 6 emails even when attachment is null; emailExpensePdf then sends
                    // without a file.
                    emailExpensePdf(attachment, expense.get(0));
                } else {
                    // Reached in mode 5 when no file was written; it closes the progress dialog
                    // without opening a viewer.
                    dismissProgressDialog();
                }

                localRepository.closeConnection();
                // Called once per expense found, inside the loop.
                AllFunction.onTaskFinished(activity);
            }
        }
    }

    private void openInvoiceEditor() {
        // Open the invoice editor prefilled with the selected expenses
        final Intent intent = new Intent(activity, InvoiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // expenseData is an ArrayList of HashMaps, both Serializable, so it travels as a
        // Serializable extra.
        intent.putExtra("PK", "");
        intent.putExtra("category", 1);
        intent.putExtra("comingFrom", 11);
        intent.putExtra("expenseData", expenseData);
        intent.putExtra("isDetail", false);
        // The start is posted 100 ms later on the current thread's Looper, which must exist. Both
        // callers, onPostExecute and a dialog click, run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Request code 127 identifies this launch in the calling activity's
                // onActivityResult.
                activity.startActivityForResult(intent, 127);
            }
        }, 100);
    }

    /**
     * Called from the background loop in mode 5. PDFs go to FileShareHelper.openPdf and images go
     * to an external viewer.
     */
    private void shareExpenseImage(File expenseAttachment, boolean isInPDF) {
        dismissProgressDialog();
        if (isInPDF) {
            new FileShareHelper(activity).openPdf(expenseAttachment, "");
        } else {
            // The authority must match the app's declared FileProvider and the file must lie in a
            // path it exposes, or getUriForFile throws IllegalArgumentException.
            Uri resolvedUri = FileProvider.getUriForFile(activity, "com.evdedor.miandroid.provider", expenseAttachment);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(resolvedUri, "image/*");
            // Without the read grant, the viewer app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }

    /**
     * Creates one used-tax record linking taxPK to expense id, then appends its new pk to two JSON
     * lists: the tax's own and the expense's. Example: usedTaxtoitem ["UTAX-a"] becomes
     * ["UTAX-a","UTAX-n"], where UTAX-n is the new pk; a null or empty list becomes ["UTAX-n"].
     */
    public void addTaxToExpense(LocalRepository localRepository, String catName, boolean isChecked, String id, String taxPK,
                                 Double taxP, String usedTaxtoitem, String cat, String taxtype,
                                 Double totalTaxAmt, Double totalOnTaxAmt) {

        String usedTaxtoexpense, pk;
        // The same UTAX- value is both the record pk and the entry appended to each list.
        pk = usedTaxtoexpense = "UTAX-" + UUID.randomUUID().toString();

        // The user id preference goes through Integer.parseInt, so a non-numeric value throws
        // NumberFormatException before either list changes.
        localRepository.insertUsedTaxRecord(usedTaxtoexpense,"",
                prefs.getString(AppConstants.companyIdKey, "1"),"", id, "","",taxPK, taxP, catName, cat, taxtype,"",
                String.valueOf(Calendar.getInstance().getTimeInMillis()), Integer.parseInt(prefs.getString("current_user_id", "0")),
                Calendar.getInstance().getTimeInMillis(),
                String.valueOf(Calendar.getInstance().getTimeInMillis()),0,false,"","",0,0,
                totalTaxAmt,totalOnTaxAmt);


        String taxUsedTaxes = "";
        if (usedTaxtoitem != null && !usedTaxtoitem.equals("")) {
            // If the stored list is not valid JSON, the parse fails, the trace is printed and an
            // empty string is passed to updateTaxName.
            try {
                JSONArray taxUsedTaxArray = new JSONArray(usedTaxtoitem);
                taxUsedTaxArray.put(usedTaxtoexpense);
                taxUsedTaxes = taxUsedTaxArray.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            JSONArray taxUsedTaxArray = new JSONArray();
            taxUsedTaxArray.put(usedTaxtoexpense);
            taxUsedTaxes = taxUsedTaxArray.toString();
        }

        localRepository.updateTaxName(taxPK, taxUsedTaxes);


        // An empty id skips the expense side, so only the tax's list is updated.
        if (!id.equals("")) {
            // The expense's current used-tax list gets the same append rule as the tax's list
            // above, including the empty-string result on invalid JSON.
            String usedTaxtoExpense =  localRepository.getExpenseUsedTax(id);
            String expenseUsedTaxes = "";
            if (usedTaxtoExpense != null && !usedTaxtoExpense.equals("")) {
                try {
                    JSONArray expenseUsedTaxArray = new JSONArray(usedTaxtoExpense);
                    expenseUsedTaxArray.put(usedTaxtoexpense);
                    expenseUsedTaxes = expenseUsedTaxArray.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JSONArray expenseUsedTaxArray = new JSONArray();
                expenseUsedTaxArray.put(usedTaxtoexpense);
                expenseUsedTaxes = expenseUsedTaxArray.toString();
            }

            if(!id.equals("")) localRepository.updateExpenseUsedTaxes(id, expenseUsedTaxes,false,0,0);
        }
    }

    /**
     * Lets the caller refresh after a change is written; this class calls it from dialog clicks
     * and onPostExecute, all on the UI thread.
     */
    public interface OnFinishListener {
        void onComplete();
    }

    /**
     * Background step for mode 4. Every pk must load an expense, since expenses.get(0) is read
     * unchecked; an empty result throws IndexOutOfBoundsException on the worker thread.
     */
    public void buildExpenseData() {
        expenseData = new ArrayList<>();
        attachmentCount = 0;
        for (int i = 0; i < expensePks.size(); i++) {

            attachmentQuery = new ImageInfoLoader();
            expenses = expenseQuery.loadExpenses(activity, expensePks.get(i), "ONE", "", "no", "", "");

            // Only the first image linked through imagetoexpense counts; its pk is passed on when
            // its data has more than four bytes.
            ArrayList<ImageModel> attachments = attachmentQuery.loadSpecificImages(activity,
                    expenses.get(0).getCode(),"imagetoexpense", 1);

            boolean hasImage;
            if (!attachments.isEmpty() && attachments.get(0).getImageData() != null &&
                    attachments.get(0).getImageData().length > 4) {
                hasImage = true;
                attachmentCount++;
            } else {
                hasImage = false;
            }


            HashMap<String, String> hashMap = new HashMap<>();
            // The date stored in getAddress is formatted by AllFunction.formatDate and put in
            // brackets.
            String exp_mode = "[" + AllFunction.formatDate(expenses.get(0).getAddress()) + "]";
            String exp_num = "[Expense#" + expenses.get(0).getSecondLine() + "]";
            String exp_notes = "[" + expenses.get(0).getFirstLine() + "]";

            if (hasImage) {
                hashMap.put("attachmentPK", attachments.get(0).pk);
            } else {
                hashMap.put("attachmentPK", "");
            }

            hashMap.put("expensePk", expensePks.get(i));

            // Notes are left out when the first line is empty. Example: number 12 with first line
            // Fuel gives "[<date>]  [Expense#12] [Fuel]", and an empty first line gives "[<date>]
            // [Expense#12]". A null first line becomes "[null]", which is not "[]", so it is kept.
            if (!exp_notes.equalsIgnoreCase("[]")) {
                hashMap.put("notes", exp_mode + "  " + exp_num + " " + exp_notes);
            } else {
                hashMap.put("notes", exp_mode + "  " + exp_num);
            }

            expenseData.add(hashMap);
        }

        AllFunction.onTaskFinished(activity);
    }

    /**
     * Builds the subject and body from fixed templates, then sends the expense's attachment
     * through the in-app CustomEmail screen or the system share sheet. The contact's people record
     * and the company list are both read at index 0, so each must have a row. attachment may be
     * null, and then no file is attached.
     */
    public void emailExpensePdf(File attachment, InvoiceRecord expense) {

        AllFunction.logEvent(activity, AnalyticsEvents.Companion.getExpenseEmailEvent());

        PeopleDetailStore peopleDetailStore = new PeopleDetailStore();
        LocalRepository localRepository = new LocalRepository(activity);
        localRepository.ensureInitialized();

        // suppressLoad is raised only around this people load and lowered right after, as
        // collectExpenseStates also does.
        AppConstants.suppressLoad = true;
        ArrayList<PeopleDetail> peopleDetails = peopleDetailStore.loadPeopleDetails(activity,
                String.valueOf(expense.getContact()), "ONE","no");
        AppConstants.suppressLoad = false;

        String expense_num = expense.getSecondLine();

        // The recipient address is read from getTaxNumber of the contact record.
        String exp_email = peopleDetails.get(0).getTaxNumber();
        String address_line1 = "";

        // The street is used if present. Otherwise, when addressLine2 is present, it is joined
        // with the district if there is one, or replaced by the district value if not. Example:
        // street empty, addressLine2 "Unit 4", district "North" gives "Unit 4 North".
        if (peopleDetails.get(0).getStreet() != null && !peopleDetails.get(0).getStreet().equalsIgnoreCase(""))
            address_line1 = peopleDetails.get(0).getStreet();
        else if (peopleDetails.get(0).getAddressLine2() != null && !peopleDetails.get(0).getAddressLine2().equalsIgnoreCase(""))
            address_line1 = peopleDetails.get(0).getDistrict() != null && !peopleDetails.get(0).getDistrict().equalsIgnoreCase("") ?
                    peopleDetails.get(0).getAddressLine2() + " " + peopleDetails.get(0).getDistrict() : peopleDetails.get(0).getDistrict();
        else
            address_line1 = peopleDetails.get(0).getDistrict();

        String getLocaleNameStr;
        // The expense's own getTax value picks the currency locale, and an empty one falls back to
        // the company's locale name.
        if (expense.getTax() != null && !expense.getTax().equalsIgnoreCase("")) {
            getLocaleNameStr = expense.getTax();
        } else {
            getLocaleNameStr = companyList.get(0).getLocaleName();
        }

        // getCurrencyInfo gives the position at index 0 and the currency selection at index 1, and
        // both are passed to formatAmount.
        String[] currentString = AllFunction.getCurrencyInfo(getLocaleNameStr);

        String mCurrencyPosition = currentString[0];
        String mCurrencySelection = currentString[1];

        // The grand total is recomputed from the expense code, with mode 11 and the three
        // number-format parts in InvoiceCalculator's third, second, first order.
        InvoiceCalculator invoiceCalculator = new InvoiceCalculator(activity,11,expense.getCode(),
                                                    numberFormatThird,numberFormatSecond,numberFormatFirst);
        double expenseTotal = invoiceCalculator.calculateTotals().getGrandTotal();

        /* Fill the email body template */
        String emailTemplate = "Dear <vendor> \n\nExpense#: <expense#> \nExpense Total Amount: <total> \n\n<pdf_file>";
        // The split only sizes the loop: one pass per '<' plus one. Each pass finds the next '<'
        // and the next '>' from startIndex and moves startIndex past that '>'. Once no '<' is
        // left, start is -1 and the pass does nothing.
        String[] split = emailTemplate.split("<");
        int startIndex = 0;
        String vendor_str = "", fileStr = "", expenseStr = "", totalStr = "", companyNameStr = "";
        for (int i = 0; i < split.length; i++) {
            int start = emailTemplate.indexOf("<", startIndex);
            startIndex = emailTemplate.indexOf(">", startIndex);
            startIndex = startIndex + 1;

            // Example for the body: the first pass cuts "<vendor>", with start at its '<' and
            // startIndex one past its '>'. The next passes cut "<expense#>", "<total>" and
            // "<pdf_file>", and the fifth pass finds no '<'.
            if (startIndex > start && start != -1 && startIndex != -1) {
                String subString = emailTemplate.substring(start, startIndex);
                if (subString.equalsIgnoreCase("<vendor>")) {
                    // Because subString is exactly the token, replace returns the replacement
                    // value itself, here address_line1.
                    vendor_str = subString.replace("<vendor>", address_line1);
                } else if (subString.equalsIgnoreCase("<expense#>")) {
                    expenseStr = subString.replace("<expense#>", expense_num);
                } else if (subString.equalsIgnoreCase("<total>")) {
                    totalStr = AllFunction.formatAmount(
                            String.valueOf(expenseTotal),
                            mCurrencySelection,
                            false,true, mCurrencyPosition,
                            true, "",
                            numberFormatFirst, numberFormatThird, numberFormatSecond);
                } else if (subString.equalsIgnoreCase("<pdf_file>")) {
                    // <pdf_file> becomes empty text; the file itself is sent as an attachment.
                    fileStr = subString.replace("<pdf_file>", "");
                } else if (subString.equalsIgnoreCase("<company>")) {
                    // The body template has no <company> token, so this branch never runs for it
                    // and companyNameStr stays empty.
                    companyNameStr = subString.replace("<company>", companyList.get(0).getCompanyAddress());
                }
            }
        }

        /* Fill the email subject template */
        String emailsubject = "Expense #: <expense#> From: <company>";
        // The same token scan runs on the subject. Example: number 12 and company address "Main
        // St" give "Expense #: 12 From: Main St".
        String[] sublist = emailsubject.split("<");
        int subindex = 0;
        String subvendor = "", subfile = "", subexpense = "", subtotal = "", subinvoice = "";
        for (int i = 0; i < sublist.length; i++) {
            int start = emailsubject.indexOf("<", subindex);
            subindex = emailsubject.indexOf(">", subindex);
            subindex = subindex + 1;

            if (subindex > start && start != -1 && subindex != -1) {
                String subString = emailsubject.substring(start, subindex);
                if (subString.equalsIgnoreCase("<vendor>")) {
                    subvendor = subString.replace("<vendor>", address_line1);
                } else if (subString.equalsIgnoreCase("<expense#>")) {
                    subexpense = subString.replace("<expense#>", expense_num);
                } else if (subString.equalsIgnoreCase("<total>")) {
                    subtotal = AllFunction.formatAmount(
                            String.valueOf(expenseTotal),
                            mCurrencySelection, false,true, mCurrencyPosition,
                            true, "",
                            numberFormatFirst, numberFormatThird, numberFormatSecond);
                } else if (subString.equalsIgnoreCase("<company>")) {
                    subinvoice = subString.replace("<company>", companyList.get(0).getCompanyAddress());
                } else if (subString.equalsIgnoreCase("<pdf_file>")) {
                    subfile = subString.replace("<pdf_file>", "");
                }
            }
        }


        // Each token is replaced in full by its computed value; a token missing from a template
        // leaves that template unchanged.
        emailTemplate = emailTemplate.replace("<vendor>", vendor_str);
        emailsubject = emailsubject.replace("<vendor>", subvendor);
        emailTemplate = emailTemplate.replace("<pdf_file>", fileStr);
        emailsubject = emailsubject.replace("<pdf_file>", subfile);
        emailTemplate = emailTemplate.replace("<expense#>", expenseStr);
        emailsubject = emailsubject.replace("<expense#>", subexpense);

        emailTemplate = emailTemplate.replace("<total>", totalStr);
        emailsubject = emailsubject.replace("<total>", subtotal);

        emailTemplate = emailTemplate.replace("<company>", companyNameStr);
        emailsubject = emailsubject.replace("<company>", subinvoice);
        dismissProgressDialog();

        // The mail-server preference falls back to the DefaultKey text, which itself defaults to
        // "System Default". Only the exact server name checked below routes to CustomEmail.
        String mail_server = prefs.getString("email_server", prefs.getString("DefaultKey", "System Default"));
        ArrayList<Uri> uris = null;
        boolean attachmentAvailable = false;

        if (attachment != null) {
            uris = new ArrayList<>();
            // A content URI from the app's FileProvider, so the receiving mail app can read the
            // file.
            Uri resolvedUri = FileProvider.getUriForFile(activity, "com.evdedor.miandroid.provider", attachment);
            uris.add(resolvedUri);
            attachmentAvailable = true;
        }

        // In-app path: CustomEmail receives the recipient, subject, body, attachment URI and path,
        // company cc, bcc and fonts, and selection "5".
        if (mail_server.equals("Moon Mail Server")) {
            Intent i = new Intent(activity, CustomEmail.class);
            i.putExtra("To", exp_email);
            i.putExtra("Subject", emailsubject);
            i.putExtra("Body", emailTemplate);

            // filesURI is put in both branches, empty when there is no attachment, so CustomEmail
            // always gets the key.
            ArrayList<String> attachmentsPath = new ArrayList<>();
            if (attachmentAvailable) {
                i.putExtra("Uri", uris.get(0));
                i.putExtra("path", attachment.getAbsolutePath());
                attachmentsPath.add(attachment.getAbsolutePath());
                i.putExtra("filesURI", attachmentsPath);
            } else {
                i.putExtra("Uri", "");
                i.putExtra("path", "");
                i.putExtra("filesURI", attachmentsPath);
            }

            // Example: expense number 12 gives the file name "expense12.pdf".
            i.putExtra("FileName", "expense" + expense_num + ".pdf");
            i.putExtra("FileType", "PDF");
            i.putExtra("state",  expense_num);
            // CC comes from the company's getFooter and BCC from getPhoneAlt, as on the
            // system-mail path below.
            i.putExtra("emailcc", companyList.get(0).getFooter());
            i.putExtra("emailbcc", companyList.get(0).getPhoneAlt());
            i.putExtra("font_size", companyList.get(0).getEmailFontSize());
            i.putExtra("font_style", companyList.get(0).getEmailFontName());

            if (exp_email != null && !AppConstants.pendingEmailTo.equalsIgnoreCase("")) {
                i.putExtra("To", exp_email);
            }

            i.putExtra("selection", "5");
            activity.startActivity(i);
        } else {
            // System path: a multiple-send intent typed application/pdf, offered through a
            // chooser.
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            emailIntent.setType("application/pdf");

            if(emailTemplate != null && !emailTemplate.equalsIgnoreCase("")){
                // Newlines become <br> before Html.fromHtml, which would otherwise fold them into
                // spaces, so the body keeps its line breaks.
                emailTemplate = emailTemplate.replace("\n","<br>");
            }

            emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html><body>" + emailTemplate + "</body></html>"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailsubject);
            // On this path the recipient comes only from AppConstants.pendingEmailTo, which is
            // cleared after use so it applies to one email; exp_email is not used here.
            if (!AppConstants.pendingEmailTo.equalsIgnoreCase("")) {
                String[] arrr = new String[1];
                arrr[0] = AppConstants.pendingEmailTo;
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrr);
                AppConstants.pendingEmailTo = "";
            }


            if (companyList.get(0).getPhoneAlt() != null && !companyList.get(0).getPhoneAlt().equalsIgnoreCase("")) {
                String[] arrrr = new String[1];
                arrrr[0] = companyList.get(0).getPhoneAlt();
                emailIntent.putExtra(Intent.EXTRA_BCC, arrrr);
            }

            if (companyList.get(0).getFooter() != null && !companyList.get(0).getFooter().equalsIgnoreCase("")) {
                String[] arrrr = new String[1];
                arrrr[0] = companyList.get(0).getFooter();
                emailIntent.putExtra(Intent.EXTRA_CC, arrrr);
            }

            // uris is null when there is no attachment, so EXTRA_STREAM then carries no file.
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            final PackageManager pm = activity.getPackageManager();
            // resolveActivity returns null when no app handles the intent, and the in-app
            // CustomEmail screen then takes over with selection "1".
            final ResolveInfo matches = pm.resolveActivity(emailIntent, 0);
            if (matches == null) {
                final Intent i = new Intent(activity, CustomEmail.class);
                i.putExtra("To", exp_email);
                i.putExtra("Subject", emailsubject);
                i.putExtra("Body", emailTemplate);

                ArrayList<String> attachmentsPath = new ArrayList<>();
                if (attachmentAvailable) {
                    i.putExtra("Uri", uris.get(0));
                    i.putExtra("path", attachment.getAbsolutePath());
                    attachmentsPath.add(attachment.getAbsolutePath());
                    i.putExtra("filesURI", attachmentsPath);
                } else {
                    i.putExtra("Uri", "");
                    i.putExtra("path", "");
                    i.putExtra("filesURI", attachmentsPath);
                }
                i.putExtra("FileName", "expense" + expense_num + ".pdf");
                i.putExtra("FileType", "PDF");
                i.putExtra("state", expense_num);
                i.putExtra("emailcc", companyList.get(0).getFooter());
                i.putExtra("emailbcc", companyList.get(0).getPhoneAlt());
                i.putExtra("font_size", companyList.get(0).getEmailFontSize());
                i.putExtra("font_style", companyList.get(0).getEmailFontName());
                if (!exp_email.equalsIgnoreCase("")) {
                    i.putExtra("To", exp_email);
                }
                i.putExtra("selection", "1");
                activity.startActivity(i);
            } else
                activity.startActivity(Intent.createChooser(emailIntent, prefs.getString("ChooseKey", "Choose")));
        }
    }

    /**
     * Confirmation for trash (mode 0) or activation (any other mode). Without recurrence it is a
     * Yes/No question and only Yes acts. With recurrence it has three buttons: this-only applies
     * to the selected pks, all-future applies to activePks from collectExpenseStates, and Cancel
     * closes.
     */
    public void showTrashOrActivateDialog() {
        String message, negativeButton, positiveButton, neutralButton = "no";
        boolean hasNeutral = false;
        if (mode == 0)
            message = prefs.getString("MoveToTrashExpenseKey", "Are you sure you want to move to trash selected Expense?");
        else
            message = prefs.getString("ActiveExpencesAlertMsg", "Do you want to active this and all future occurrences of this Expense?");

        if (hasRecurrence) {
            neutralButton = prefs.getString("CancelKey", "Cancel");
            hasNeutral = true;
        }

        if (hasRecurrence) {
            if (mode == 0) {
                positiveButton = prefs.getString("TrashThisExpesneKey", "Trash Only This Expense");
                negativeButton = prefs.getString("TrashAllFutureExpenseKey", "Trash All Future Expense");
            } else {
                positiveButton = prefs.getString("ActiveThisExpenseKey", "Active Only This Expense");
                negativeButton = prefs.getString("ActiveAllFutureExpensesKey", "Active All Future Expenses");
            }
        } else {
            positiveButton = prefs.getString("YesKey", "Yes");
            negativeButton = prefs.getString("NoKey", "No");
        }
        functions.showAlertDialog(activity,
                prefs.getString("AlertKey", "Alert"),
                message,
                positiveButton,
                negativeButton,
                hasNeutral, true, neutralButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LocalRepository localRepository = new LocalRepository(activity);
                        localRepository.ensureInitialized();

                        String moveTo = "active";
                        // Trash sets the status to "deleted"; activation sets it to "active".
                        if(mode == 0) moveTo = "deleted";

                        for (int i = 0; i < expensePks.size(); i++) {

                            localRepository.updateExpenseStatus(expensePks.get(i), moveTo);
                            ArrayList<InvoiceRecord> loadedExpenses = expenseQuery.loadExpenses(activity, expensePks.get(i), "ONE", "", "no", "", "");

                            // Unlike the other loops, this one does not check that loadedExpenses is
                            // non-empty before writing the log.
                            if(mode == 0) {
                                String eventId = "ACT-" + UUID.randomUUID().toString();
                                localRepository.insertActivityLog(eventId,prefs.getString(AppConstants.companyIdKey, "1"),expensePks.get(i),
                                        ActivityLogType.Companion.getExpenseModule(),ActivityLogType.Companion.getTrashAction(),
                                        loadedExpenses.get(0).getSecondLine(), loadedExpenses.get(0).getContact(),
                                        "","","",0,0,Calendar.getInstance().getTimeInMillis(),0,false,0);
                            } else{
                                String eventId = "ACT-" + UUID.randomUUID().toString();
                                localRepository.insertActivityLog(eventId,prefs.getString(AppConstants.companyIdKey, "1"),expensePks.get(i),
                                        ActivityLogType.Companion.getExpenseModule(),ActivityLogType.Companion.getActivateAction(),
                                        loadedExpenses.get(0).getSecondLine(), loadedExpenses.get(0).getContact(),
                                        "","","",0,0,Calendar.getInstance().getTimeInMillis(),0,false,0);
                            }
                        }

                        localRepository.closeConnection();

                        dialog.cancel();
                        listener.onComplete();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The negative button means all-future only when hasRecurrence is set;
                        // otherwise it is No and just closes the dialog.
                        if (hasRecurrence) {
                            LocalRepository localRepository = new LocalRepository(activity);
                            localRepository.ensureInitialized();

                            String moveTo = "active";
                            if(mode == 0) moveTo = "deleted";

                            // activePks holds the pks gathered by collectExpenseStates, including
                            // those returned by getRecurringExpensePks, so the series changes
                            // together with the chosen expense.
                            for (int i = 0; i < activePks.size(); i++) {
                                localRepository.updateExpenseStatus(activePks.get(i), moveTo);
                                ArrayList<InvoiceRecord> loadedExpenses = expenseQuery.loadExpenses(activity, activePks.get(i), "ONE", "", "no", "", "");

                                if (loadedExpenses.size() > 0) {
                                    if(mode == 0) {
                                        String eventId = "ACT-" + UUID.randomUUID().toString();
                                        localRepository.insertActivityLog(eventId,prefs.getString(AppConstants.companyIdKey, "1"),activePks.get(i),
                                                ActivityLogType.Companion.getExpenseModule(),ActivityLogType.Companion.getTrashAction(),
                                                loadedExpenses.get(0).getSecondLine(), loadedExpenses.get(0).getContact(),
                                                "","","",0,0,Calendar.getInstance().getTimeInMillis(),0,false,0);
                                    } else{
                                        String eventId = "ACT-" + UUID.randomUUID().toString();
                                        localRepository.insertActivityLog(eventId,prefs.getString(AppConstants.companyIdKey, "1"),activePks.get(i),
                                                ActivityLogType.Companion.getExpenseModule(),ActivityLogType.Companion.getActivateAction(),
                                                loadedExpenses.get(0).getSecondLine(), loadedExpenses.get(0).getContact(),
                                                "","","",0,0,Calendar.getInstance().getTimeInMillis(),0,false,0);
                                    }
                                }
                            }

                            localRepository.closeConnection();

                            dialog.cancel();
                            listener.onComplete();
                        } else {
                            dialog.cancel();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }, false);
    }

    /**
     * Background step for modes 0 and 2. For each selected pk it records a trashed contact (mode 2
     * only), works out whether the expense belongs to a recurring series, and fills activePks with
     * the pks an all-future choice must change. Every pk must load an expense and, in mode 2, a
     * contact row, since index 0 is read unchecked.
     */
    public void collectExpenseStates() {
        ExpenseDetailLoader loader = new ExpenseDetailLoader();
        ArrayList<InvoiceRecord> expense = new ArrayList<>();
        trashStatusMap = new HashMap<>();
        PeopleDetailStore peopleDetailStore = new PeopleDetailStore();
        nonRecurringPks = new ArrayList<>();
        LocalRepository localRepo = new SyncDataService(activity);
        localRepo.ensureInitialized();
        for (int i = 0; i < expensePks.size(); i++) {
            expense = loader.loadExpenses(activity, expensePks.get(i), "ONE", "", "no", "", "");

            if (mode == 2) {
                AppConstants.suppressLoad = true;
                // The contact's customField6 holds its trash state, and each contact is recorded
                // once however many selected expenses point to it.
                ArrayList<PeopleDetail> peopleDetails = peopleDetailStore.loadPeopleDetails(activity,
                        String.valueOf(expense.get(0).getContact()), "ONE","no");
                AppConstants.suppressLoad = false;
                String peopleTrashStatus = peopleDetails.get(0).getCustomField6();
                if (peopleTrashStatus.equals("Ctrash") || peopleTrashStatus.equals("Vtrash") || peopleTrashStatus.equals("deleted"))
                    if (!trashStatusMap.containsKey(peopleDetails.get(0).getPk()))
                        trashStatusMap.put(peopleDetails.get(0).getPk(), peopleDetails.get(0).getCustomField6());
            }

            // masterDate is the recurring master's date, expenseDate the date passed on as range start
            String masterPk = "", masterDate = "", expenseDate = "", masterEndDate = "", hasRecurring = "0";
            boolean recordFound = false;

            // An expense with an empty price and a non-empty email other than "0" is handled as
            // part of a series whose master pk is getEmail. The master's end date, recurring flag
            // and date come from getExpensePeople. If that returns no rows, masterPk stays empty
            // and hasRecurring stays "0".
            if (!expense.isEmpty() && expense.get(0).getPrice() != null && expense.get(0).getEmail() != null &&
                    !expense.get(0).getEmail().equalsIgnoreCase("") && expense.get(0).getPrice().equalsIgnoreCase("") &&
                    !expense.get(0).getEmail().equalsIgnoreCase("0")) {
                List<ExpensePeople> expensePeopleList = localRepo.getExpensePeople(expense.get(0).getEmail());
                hasRecurrence = true;
                if(expensePeopleList.size()>0) {
                    masterEndDate = expensePeopleList.get(0).getRecurringEndDate() != null ?
                            String.valueOf(expensePeopleList.get(0).getRecurringEndDate()) : "";
                    if (expensePeopleList.get(0).isRecurring() != null) {
                        hasRecurring = String.valueOf(expensePeopleList.get(0).isRecurring());
                    }
                    masterDate = expensePeopleList.get(0).getDate() != null ?
                            String.valueOf(expensePeopleList.get(0).getDate()) : "";
                    masterPk = expense.get(0).getEmail();
                    expenseDate = expense.get(0).getAddress();
                }
                recordFound = true;
            }

            // Otherwise the expense itself is the master: getDate equal to "1" marks it recurring,
            // and getCity holds its end date.
            if (!recordFound) {
                if (expense.get(0).getPrice() != null &&
                        expense.get(0).getEmail() != null && expense.get(0).getDate() != null && expense.get(0).getDate().equalsIgnoreCase("1")) {
                    masterEndDate = expense.get(0).getCity() != null ? expense.get(0).getCity() : "";
                    hasRecurrence = true;
                } else {
                    masterEndDate = "";
                }
                masterPk = expensePks.get(i);
                hasRecurring = expense.get(0).getDate();
                masterDate = expense.get(0).getAddress();
                expenseDate = expense.get(0).getAddress();
            }

            // Recurring: the selected pk goes into activePks when it is the master. For another
            // member of the series, the master is added only if the master's date is after the
            // selected date. Both dates go through Long.parseLong as epoch milliseconds, so
            // non-numeric dates throw NumberFormatException.
            if (hasRecurring.equalsIgnoreCase("1")) {
                if (masterPk.equals(expensePks.get(i))) {
                    activePks.add(masterPk);
                    nonRecurringPks.add(masterPk);
                } else {
                    Calendar expStart = Calendar.getInstance();
                    Calendar expEnd = Calendar.getInstance();
                    expStart.setTimeInMillis(Long.parseLong(masterDate));
                    expEnd.setTimeInMillis(Long.parseLong(expenseDate));

                    // Example: a master dated later than the selected expense is added; a master
                    // dated earlier is not, leaving only the pks fetched below.
                    if (expStart.after(expEnd)) {
                        activePks.add(masterPk);
                        nonRecurringPks.add(masterPk);
                    }
                }

                // With an end date, whatever getRecurringExpensePks returns for masterPk between
                // expenseDate and masterEndDate is added; with no end date nothing more is added.
                if (!masterEndDate.trim().equalsIgnoreCase("")) {
                    activePks.addAll(localRepo.getRecurringExpensePks(masterPk, expenseDate, masterEndDate));
                }
            } else {
                // Not recurring: masterPk is added. This is the selected pk unless it was taken
                // from getEmail above.
                activePks.add(masterPk);
                nonRecurringPks.add(masterPk);
            }
        }
        AppConstants.suppressLoad = false;
        localRepo.closeConnection();
        AllFunction.onTaskFinished(activity);
    }

    /**
     * Runs one action. onPreExecute shows the progress dialog on the UI thread, doInBackground
     * does the database or file work, and onPostExecute shows the next dialog or screen. Action
     * values match mode.
     */
    public class ExpenseTask extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the same list the constructor received; the outer methods read the outer
         * expensePks field.
         */
        ArrayList<String> expensePks;

        int action;
        public ExpenseTask(int action, ArrayList<String> expensePks) {
            this.expensePks = expensePks;
            this.action = action;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            switch (action) {
                case 0:
                    collectExpenseStates();
                    break;
                case 1:
                    // Delete has no background work: the confirmation is posted to the UI thread
                    // and the task finishes right away.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDeleteExpensesDialog();
                        }
                    });

                    break;
                case 2:
                    // Modes 0 and 2 share the same collection step, and collectExpenseStates
                    // checks mode itself for the contact lookup.
                    collectExpenseStates();
                    break;
                case 3:
                    duplicateExpenses();
                    break;
                case 4:
                    buildExpenseData();
                    break;
                case 5:
                    exportExpenseAttachment();
                    break;
                // Modes 5 and 6 share the export, and exportExpenseAttachment picks viewing or
                // emailing from mode.
                case 6:
                    exportExpenseAttachment();
                    break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Modes 5 and 6 dismiss the dialog themselves, before opening the viewer or the mail
            // screen.
            if (action != 5 && action != 6)
                dismissProgressDialog();

            if (action == 0)
                showTrashOrActivateDialog();
            else if (action == 2) {
                // With no trashed contacts and a recurring series, the user picks this-only or
                // all-future. With neither, every pk in activePks is activated and logged here
                // without another prompt. With trashed contacts, the contact-restore dialog comes
                // first.
                if (trashStatusMap.size() == 0) {
                    if (hasRecurrence) showTrashOrActivateDialog();
                    else {
                        LocalRepository localRepository = new LocalRepository(activity);
                        localRepository.ensureInitialized();
                        for (int i = 0; i < activePks.size(); i++) {

                            localRepository.updateExpenseStatus(activePks.get(i), "active");
                            ArrayList<InvoiceRecord> loadedExpenses = expenseQuery.loadExpenses(activity, activePks.get(i), "ONE", "", "no", "", "");

                            if (loadedExpenses.size() > 0) {
                                String eventId = "ACT-" + UUID.randomUUID().toString();
                                localRepository.insertActivityLog(eventId,prefs.getString(AppConstants.companyIdKey, "1"),activePks.get(i),
                                        ActivityLogType.Companion.getExpenseModule(),ActivityLogType.Companion.getActivateAction(),
                                        loadedExpenses.get(0).getSecondLine(), loadedExpenses.get(0).getContact(),
                                        "","","",0,0,Calendar.getInstance().getTimeInMillis(),0,false,0);
                            }
                        }

                        localRepository.closeConnection();

                        listener.onComplete();
                    }
                } else
                    showMoveClientsDialog();
            } else if(action == 3){
                // Duplicate needs no prompt; the listener is notified once, after all copies.
                listener.onComplete();
            } else if (action == 4) {

                // More than one selected expense with an image triggers a warning first. Continue
                // opens the editor; Cancel only closes the dialog and does not notify the
                // listener.
                if (attachmentCount > 1) {
                    functions.showAlertDialog(
                            activity,
                            prefs.getString("AlertKey", "Alert"),
                            prefs.getString("CopyExpenseAttachmentKey", "Multiple attachments are not supported, only a single attachment will be added to the invoice."),
                            prefs.getString("ContinueKey", "Continue"),
                            prefs.getString("CancelKey", "Cancel"),
                            false, true, "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openInvoiceEditor();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null, false
                    );
                } else
                    openInvoiceEditor();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Action 0 shows no progress dialog, which is why progressDialog can be null later.
            if(action != 0) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(prefs.getString("PleaseWaitMsg", "Please wait..."));
                // Not cancellable, so it stays until dismissProgressDialog runs.
                progressDialog.setCancelable(false);
                progressDialog.show();
                AllFunction.styleProgressDialog(activity,progressDialog);
            }
        }
    }

}
