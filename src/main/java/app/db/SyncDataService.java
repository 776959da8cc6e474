/*
 * Reads and writes the app's on-device data for companies, settings, document titles, payments,
 * credit notes, images and sync bookkeeping. It goes through three paths: DAO calls on `database`,
 * helper calls on `legacyHelper`, and raw SQL or ContentValues on `writableDb`, all provided by
 * LocalRepository. Most rows written here through `stamped` or `insertPayment` get sync columns: a
 * local change gets `sync_date` 0 so it waits for upload, while a row from the server keeps the
 * caller's modification date. The user id for filtering mostly comes from preferences under
 * PrefKeys.USER_ID, falling back to "1". Several methods reopen `writableDb` through
 * `initialize()` when it is null or closed before writing.
 */
package app.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import app.data.TableNamesKt;
import app.prefs.PrefKeys;
import constants.AppConstants;

import com.evdedor.Models.PaymentMethodModel;
import com.evdedor.Models.SyncHistory;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.ParcelableRecord;
import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.TablePaymentInfo;
import com.evdedor.db.model.TableSettings;
import com.evdedor.db.model.TableUsedDiscountInfo;
import com.evdedor.db.model.additional.InvoiceInfoCountPeople;
import com.evdedor.db.model.additional.NewItemInfoTopProduct;
import com.evdedor.db.model.additional.TableInvoiceDuplicateInfo;
import com.evdedor.db.model.additional.TableSettingsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Repository that the sync, settings and document screens call; it adds no state of its own beyond
 * the context and relies on the database handles, preferences and helper set up by
 * LocalRepository.
 */
public class SyncDataService extends LocalRepository {
    /**
     * Context kept only so getInvoiceCount can pass it to AllFunction.reportException when a count
     * query throws.
     */
    Context context3;
    /**
     * The same context goes to LocalRepository, which prepares `database`, `legacyHelper`, `prefs`
     * and `writableDb` before any method here runs.
     */
    public SyncDataService(Context context){
        super(context);
        this.context3=context;
    }

    /**
     * A module permission of a shared company: status 0 adds it, 1 updates it, 2 removes the
     * permissions of the company (tableName), any other value removes them all.
     */
    public void saveSyncRecord(int updateId,int Id, int accessLevel, String tableName, int isTab, int isIphone, String
            company_id, String guid,String columnsData, int status,String userId,int countValue,String header_data,long isPrimaryKey) {
        // Statuses 0 and 1 both go to insertSyncRecord with `status` forwarded unchanged, so any
        // difference between adding and updating is made inside the helper, not here.
        if(status != 0 && status != 1) {
            if(status == 2) {
                legacyHelper.deleteSyncRecords(tableName);
            } else {
                // Passing null instead of a table name widens the delete to every company's
                // permission rows; this branch runs for any status other than 0, 1 or 2, including
                // negative values.
                legacyHelper.deleteSyncRecords(null);
            }
        } else {
            legacyHelper.insertSyncRecord(updateId, Id, accessLevel, tableName, isTab, isIphone, company_id, guid, columnsData, status,userId, countValue,header_data,isPrimaryKey);
        }
    }

    /**
     * Picks one of three count queries from whichever of the two inputs is non-empty; when both
     * are empty no query runs, rowCount stays 0 and the answer is false. Null arguments throw on
     * `isEmpty()`.
     */
    public boolean hasDuplicateName(String columnName, String value) {
        // The "1" default means an unset preference still filters, by user 1, rather than counting
        // every user's invoices.
        String userId = prefs.getString(PrefKeys.USER_ID, "1");
        int rowCount = 0;
        if(!columnName.isEmpty() && !value.isEmpty()) {
            rowCount = database.invoiceDao().countByColumnAndValue(userId, columnName, value);
        } else if(!columnName.isEmpty()) {
            rowCount = database.invoiceDao().countByColumn(userId, columnName);
        } else if(!value.isEmpty()) {
            rowCount = database.invoiceDao().countByValue(userId, value);
        }

        // Any positive count is a duplicate; one matching row is enough, for example rowCount 1
        // returns true.
        if(rowCount > 0) {
            return true;
        }
        return false;
    }

    /** The titles' reset: a company's (tempPK) titles in a language (companyId) go back to their defaults, stamped for the sync. */
    public void setLastModified(String companyId,String tempPK) {
        // The timestamp is stored as text (String.valueOf) in `modificationdate`, so a later
        // string or number comparison on that column sees millis such as "1700000000000".
        long syncDate = Calendar.getInstance().getTimeInMillis();
        // `name = username` copies the default title kept in `username` by insertTitle back over
        // the shown name; rows with `isdeleted` other than 0 are left as they are.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE edittitlesinfo SET name = username, modificationdate = ? WHERE extra1 = ? AND titletocompany = ? AND isdeleted = 0",
                new Object[]{String.valueOf(syncDate), companyId, tempPK});
    }

    /**
     * The history text and a millis timestamp, turned into a string by concatenation with "", are
     * written onto the company row matched by `companyName`.
     */
    public void addCompanyHistory(String companyHistory, String companyName) {
        long timeStamp = Calendar.getInstance().getTimeInMillis();
        database.companyDao().updateHistory(companyName, "" + timeStamp, companyHistory);

    }

    /**
     * Thin pass-through: every argument goes to the helper's saveSetting unchanged, in the same
     * order.
     */
    public void saveSetting(String tempPK, int accessLevel,boolean isFirstCompany,long invoiceNumber,long asmaNu) {
        legacyHelper.saveSetting(tempPK, accessLevel, isFirstCompany, invoiceNumber, asmaNu);
    }

    /**
     * Gives every company a fresh "COM-" id and rewrites that id in every table that refers to it.
     * This changes primary and foreign keys in place, so it has to run before any of those rows
     * are uploaded under the old id.
     */
    public void createSyncRecords(Activity context) {
        // One timestamp is taken before the loop, so every table touched for every company gets
        // the same modification time.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The loader is asked for "ALL" companies with an empty filter; an empty list makes the
        // loop do nothing.
        ArrayList<CompanyProfile> companyList = new CompanyDetailLoader().getCompanyDetails(context, "", "ALL");
        for (int i = 0; i < companyList.size(); i++) {
            CompanyProfile companyModel = companyList.get(i);
            String company_id = companyModel.getCompanyId();
            // A random UUID makes each new id distinct, for example "COM-" followed by a
            // 36-character UUID such as "COM-3f2a…".
            String newCompanyId = "COM-" + UUID.randomUUID().toString();
            // Tables passed with `currentTime` use the four-argument overload, which also takes
            // the timestamp; the others use the three-argument overload, which has no time
            // argument, so what those calls do with modification dates is decided inside the
            // helper.
            legacyHelper.replaceCompanyId("discountinfo", newCompanyId,company_id,currentTime);
            legacyHelper.replaceCompanyId("customfields", newCompanyId,company_id);
            legacyHelper.replaceCompanyId("edittitlesinfo", newCompanyId,company_id);
            legacyHelper.replaceCompanyId("imageinfo", newCompanyId,company_id,currentTime);
            legacyHelper.replaceCompanyId("newiteminfo", newCompanyId,company_id,currentTime);
            legacyHelper.replaceCompanyId("people", newCompanyId,company_id,currentTime);
            legacyHelper.replaceCompanyId("projectinfo", newCompanyId,company_id,currentTime);
            legacyHelper.replaceCompanyId("settings", newCompanyId,company_id);
            legacyHelper.replaceCompanyId("taskinfo", newCompanyId,company_id,currentTime);
            legacyHelper.replaceCompanyId("taxinfo", newCompanyId,company_id,currentTime);
            legacyHelper.replaceCompanyId("timeloginfo", newCompanyId,company_id,currentTime);
            legacyHelper.replaceCompanyId("useddiscountinfo", newCompanyId,company_id);
            legacyHelper.replaceCompanyId("usedtaxinfo", newCompanyId,company_id,currentTime);
            // The company row itself is rewritten among the last tables, after the tables that
            // point to it, in this loop's order.
            legacyHelper.replaceCompanyId("companiesinfo", newCompanyId,company_id);
            legacyHelper.replaceCompanyId("paymentmethods", newCompanyId,company_id);
        }
    }

    /**
     * Argument order flips here: the DAO takes the id first and the new name second.
     */
    public void renameCompany(String textCompany, String companyId) {
        database.companyDao().rename(companyId,textCompany);
    }

    /**
     * Updates the existing payment-method row matched by the model's pk, setting name, notes,
     * image, visibility and the current millis as its modification time under `uniqueCompanyId`;
     * despite the name, it adds no row.
     */
    public void addPaymentMethod(String uniqueCompanyId, PaymentMethodModel addDefaultModel) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        database.paymentMethodsDao().update(addDefaultModel.getName(),addDefaultModel.getNotes(),addDefaultModel.getImage_name(),
                addDefaultModel.getShow_hide(),currentTime,uniqueCompanyId,addDefaultModel.getPk());
    }

    public void updateSyncDate() {
        // The handle is reopened first because `legacyHelper.updateSyncDate` writes through it,
        // and a closed database would make that write fail.
        if(writableDb == null || !writableDb.isOpen()) {
            initialize();
        }
        long syncDate = Calendar.getInstance().getTimeInMillis();
        legacyHelper.updateSyncDate(syncDate);
    }

    /**
     * Any exception from the DAO is logged and swallowed, so callers get an empty list rather than
     * an error when the query fails.
     */
    public ArrayList<String> getDetails(String userId) {
        ArrayList<String> _KeyValue = new ArrayList<>();
        try {
            List<String> details = database.paymentDao().getDetails(userId);
            _KeyValue.addAll(details);
        } catch (Exception e) {
            Log.e("Error","Add_Detail "+e.toString());
        }
        return _KeyValue;
    }

    public void updateDetail(String companyId, String pk) {
        database.paymentDao().updateCompany(pk,companyId);
    }

    /**
     * The first id in DAO order is used; with no settings rows for the user the answer is ""
     * rather than null.
     */
    public String getFirstCompanyId() {
        List<String> listCompany = database.settingsDao().getCompanyIds(prefs.getString(PrefKeys.USER_ID, "1"));
        return listCompany.isEmpty() ? "" : listCompany.get(0);
    }

    /**
     * True when the helper counts at least one sync record for this user, device kind (`isTab` as
     * text) and table.
     */
    public boolean hasRecords(String userId,String isTab,String tableName) {
        return legacyHelper.countSyncRecords(userId, isTab, tableName) > 0;
    }

    /** A document title of a company: the title shown and the default it replaces. */
    public void insertTitle(String key, String name, String userName, String userId, String language, String extra2, String extra3,
                            boolean fromSync, int status, String companyId, long modificationDate, long syncDate) {
        // The helper receives an empty pk, the language in two argument positions, and the user id
        // converted by AllFunction.toInt; what the zero arguments mean is decided in the helper.
        legacyHelper.insertEditTitle("", companyId, language, key, name, 0, 0, 0, 0, "", "", language, status, 0, extra2, extra3,
                AllFunction.toInt(userId), fromSync);
        // After insertion the default title (`userName`) is written into `username` on every row
        // with the same key, language and company, which setLastModified later copies back into
        // `name` to reset the title.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE edittitlesinfo SET username=? WHERE key=? AND extra1=? AND titletocompany=?",
                new Object[]{userName, key, language, companyId});
    }

    /**
     * Matches on key and company only, with no language filter, so the same name and default are
     * written to that key in every language; the time is stored as text millis.
     */
    public void updateTitle(String name, String userName, String key, String companyId) {
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE edittitlesinfo SET name=?, username=?, modificationdate=? WHERE key=? AND titletocompany=?",
                new Object[]{name, userName, String.valueOf(System.currentTimeMillis()), key, companyId});
    }

    /**
     * Wraps the helper's ids in a new ArrayList, so callers can change the result without touching
     * the helper's list.
     */
    public ArrayList<String> getSelectedIds() {
        return new ArrayList<>(legacyHelper.getSyncRecordIds());
    }

    public TableInvoiceInfo getInvoiceInfo(String headerpk) {
        TableInvoiceInfo invoiceInfo = null;
        // An empty pk means "any invoice": the DAO's first row is returned instead. A null pk
        // throws here, and either branch may return null when nothing matches.
        if(!headerpk.equalsIgnoreCase("")) {
            invoiceInfo = legacyHelper.getRow(TableInvoiceInfo.class, "invoiceinfo", headerpk);
        } else {
            invoiceInfo = database.invoiceDao().getFirst();
        }
        return invoiceInfo;
    }

    /** How many payments a card or online transaction has recorded (0 when it is new). */
    public int getPaymentCountForTransaction(String transactionId) {
        // Callers check this before recording an incoming payment; 0 means the transaction id has
        // not been saved on any payment row yet.
        return legacyHelper.countRecords("paymentinfo", "transaction_id", transactionId);
    }

    /** Ties a recorded payment to its transaction, so a repeated notice of it is not recorded twice. */
    public void saveTransactionId(String paymentPk, String transactionId) {
        // Goes straight to `writableDb`, so the row's modification and sync dates stay unchanged
        // and this link alone does not queue the payment for upload.
        writableDb.execSQL("UPDATE paymentinfo SET transaction_id=? WHERE pk=?", new Object[]{transactionId, paymentPk});
    }

    /**
     * Records a payment (or, with a credit note's pk, the refund paid out of it) on a document: its date (millis or
     * yyyy-MM-dd), amount, notes, method, user and contact. The device type and the currency (the document's) are
     * not stored. A local payment is stamped for upload.
     */
    public void insertPayment(String pk, int ent, int opt, String date, double amount, String notes, String method, String creditNotePk, String userId,
            int deviceType, long modificationDate, boolean fromSync, String currency, String documentPk, String peoplePk, long createdDate, long syncDate) {
        // Each column is set by name, so order here does not matter; a change of column name in
        // the schema has to be mirrored in these strings.
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        // The date text goes through DocumentRepository.toMillis, so both accepted forms end up as
        // millis in `entrydate`.
        v.put("entrydate", app.data.DocumentRepository.toMillis(date));
        v.put("ammount", amount);
        v.put("notes", notes);
        v.put("paymenttype", method);
        v.put("paymenttocreditnote", creditNotePk);
        // Example: creditNotePk "CN-1" gives 1 (paid from credits), while null or "" gives 0.
        v.put("isusingcredits", creditNotePk == null || creditNotePk.isEmpty() ? 0 : 1);
        // The document pk picks the column: "EST-7" goes to `paymenttoestimate`, anything else,
        // null included, goes to `paymenttoinvoice`; only one of the two is set.
        v.put(documentPk != null && documentPk.startsWith("EST-") ? "paymenttoestimate" : "paymenttoinvoice", documentPk);
        v.put("people_id", peoplePk);
        // The user id text is parsed with AllFunction.parseIntValue before it is stored.
        v.put("user_id", AllFunction.parseIntValue(userId));
        v.put("isdeleted", 0);
        // A created date of 0 falls back to the modification date, so a row never stores 0 here
        // from this method.
        v.put("created_date", createdDate == 0L ? modificationDate : createdDate);
        // Stored as text; a synced row keeps the server's time, while a local one gets now, for
        // example fromSync false at 1700000000000 stores "1700000000000".
        v.put("modificationdate", "" + (fromSync ? modificationDate : Calendar.getInstance().getTimeInMillis()));
        // A sync date of 0 marks a local payment for upload; a synced payment keeps the date
        // passed in.
        v.put("sync_date", fromSync ? syncDate : 0L);
        // CONFLICT_REPLACE means a second call with a pk already in the table replaces that row
        // rather than failing.
        writableDb.insert("paymentinfo", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    /** The refund line of a credit note (a payment out of it), as insertPayment. */
    public void saveCreditNoteLine(String pk, int ent, int opt, String date, double amount, String notes, String method, String creditNotePk, String userId,
            int deviceType, long modificationDate, boolean fromSync, String currency, String documentPk, String peoplePk, long createdDate, long syncDate) {
        // Every argument is forwarded unchanged, so a refund line is stored exactly like a
        // payment; the credit note's pk in `creditNotePk` is what sets `isusingcredits` to 1.
        insertPayment(pk, ent, opt, date, amount, notes, method, creditNotePk, userId, deviceType, modificationDate, fromSync, currency, documentPk, peoplePk, createdDate, syncDate);
    }

    /** The symbol of the current company's currency. */
    public String getCurrencySymbol() {
        // Takes element 1 of the currency details array for the company's currency; the array's
        // layout is defined by AllFunction.
        return AllFunction.getCurrencyDetails(AllFunction.getCurrencyFromCompany())[1];
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public String getCurrentDate() {
        // Locale.US keeps the digits and separators in ASCII whatever the device language is, so
        // the text can be parsed back with the same pattern.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(Calendar.getInstance().getTime());
    }

    /** The pk of the invoice with this unique id (as the server names it), or "". */
    public String getInvoicePk(String uniqueInvoiceId) {
        // Only the first distinct pk is used; with no match the result is "" rather than null.
        List<String> pks = legacyHelper.getDistinctValues("pk", "invoiceinfo", "uniqueidentifier", uniqueInvoiceId);
        return pks.isEmpty() ? "" : pks.get(0);
    }

    /**
     * Same result as getInvoicePk, kept under a second name.
     */
    public String getInvoiceId(String uniqueInvoiceId) {
        return getInvoicePk(uniqueInvoiceId);
    }

    /**
     * Counts the DAO's payments for the invoice pk; whether deleted payments are counted is
     * decided in the DAO query.
     */
    public int getPaymentCount(String invoicepk) {
        return database.paymentDao().countForInvoice(invoicepk);
    }

    /**
     * An empty value asks only whether any settings row exists for the column; a non-empty one
     * also requires that value. Either way a non-empty result list means true.
     */
    public boolean hasEntries(String userId,int isTab,int accessLevel,String column,String columnValue) {
        if(!columnValue.equals("")) {
            return !database.settingsDao().findWithValue(userId,isTab,accessLevel,column,columnValue).isEmpty();
        } else {
            return !database.settingsDao().find(userId,isTab,accessLevel,column).isEmpty();
        }

    }

    /**
     * Returns whatever the DAO finds for the number, which may be null when no invoice has it.
     */
    public TableInvoiceInfo getInvoiceByNumber(String invoiceNumber) {
        return database.invoiceDao().getByNumber(invoiceNumber);
    }

    /**
     * Pass-through: argument order is kept exactly as the helper expects it.
     */
    public ArrayList<String> getDistinctValues(String tablePK, String tableName, String tocompany, String tablename) {
        return legacyHelper.getDistinctValues(tablePK, tableName, tocompany, tablename);
    }

    /**
     * Returns the sync history, creating missing per-type rows first. Each seeded row has zeroed
     * ids, empty names and status 1, which saveRecord treats as insert-if-absent, otherwise
     * update.
     */
    public ArrayList<SyncHistory> getSyncHistory() {
        ArrayList<SyncHistory> syncHistories = new ArrayList<>();
        ArrayList<Integer> accessLevels = new ArrayList<>();

        // Both lists are read before any seeding, so the contains checks below test the state from
        // before this call.
        syncHistories = legacyHelper.getSyncHistories();
        accessLevels = legacyHelper.getSyncHistoryTypes();
        // An empty history table is filled with one row for each of the 27 types listed below,
        // then read again so the returned rows are those now in the database.
        if(syncHistories.size() <= 0) {
            saveRecord(AppConstants.accessLevel.getCompany(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getSettings(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getContact(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getProduct(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getTask(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getInvoice(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getPayment(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getPurchaseInvoice(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getEstimate(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getProformaInvoice(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getPurchaseOrder(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getExpense(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getCreditNote(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getTimeLog(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getProject(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getTax(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getPaymentMethod(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getItemLine(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getTaskLine(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getImage(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getUsedTax(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getUsedDiscount(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getAttachment(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getDiscount(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getCustomField(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getTemplate(),0,0,"","","",1);
            saveRecord(AppConstants.accessLevel.getUser(),0,0,"","","",1);
            // Reading again after seeding picks up the rows saveRecord just wrote, with whatever
            // fields the helper fills in.
            syncHistories = legacyHelper.getSyncHistories();
        } else {
            // The else-if chain adds at most one missing type per call, the first missing one in
            // this order. For example, with Company and Settings both missing, this call adds
            // Company and a later call adds Settings.
            if(!accessLevels.contains(AppConstants.accessLevel.getCompany())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getCompany(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getCompany(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getSettings())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getSettings(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getSettings(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getContact())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getContact(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getContact(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getProduct())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getProduct(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getProduct(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getTask())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getTask(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getTask(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getInvoice())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getInvoice(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getInvoice(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getPayment())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getPayment(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getPayment(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getPurchaseInvoice())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getPurchaseInvoice(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getPurchaseInvoice(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getEstimate())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getEstimate(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getEstimate(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getProformaInvoice())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getProformaInvoice(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getProformaInvoice(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getPurchaseOrder())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getPurchaseOrder(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getPurchaseOrder(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getExpense())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getExpense(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getExpense(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getCreditNote())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getCreditNote(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getCreditNote(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getTimeLog())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getTimeLog(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getTimeLog(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getProject())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getProject(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getProject(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getTax())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getTax(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getTax(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getPaymentMethod())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getPaymentMethod(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getPaymentMethod(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getItemLine())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getItemLine(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getItemLine(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getTaskLine())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getTaskLine(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getTaskLine(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getImage())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getImage(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getImage(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getUsedTax())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getUsedTax(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getUsedTax(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getUsedDiscount())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getUsedDiscount(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getUsedDiscount(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getAttachment())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getAttachment(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getAttachment(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getDiscount())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getDiscount(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getDiscount(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getCustomField())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getCustomField(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getCustomField(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getTemplate())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getTemplate(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getTemplate(),0,0,"","","",1);
            } else if(!accessLevels.contains(AppConstants.accessLevel.getUser())) {
                syncHistories.add(new SyncHistory(AppConstants.accessLevel.getUser(),0,0,"","",""));
                saveRecord(AppConstants.accessLevel.getUser(),0,0,"","","",1);
            }
            // The list is replaced by a fresh read, so the entry appended in the chain above is
            // only returned if the database now holds it.
            syncHistories = legacyHelper.getSyncHistories();
        }
        return syncHistories;
    }

    /**
     * Both arguments go to the task-line DAO; what `dashboardClicked` selects is decided in that
     * query.
     */
    public List<NewItemInfoTopProduct> getTopProducts(String headerCompanyId, String dashboardClicked) {

        return database.taskLineDao().getTopProducts(headerCompanyId,dashboardClicked);
    }

    /**
     * Uses the same DAO query and arguments as getTopProducts, so both return the same rows.
     */
    public List<NewItemInfoTopProduct> getTopProductsByPeriod(String headerCompanyId, String dashboardClicked) {

        return database.taskLineDao().getTopProducts(headerCompanyId,dashboardClicked);
    }

    /**
     * Copies the DAO's ids into a new ArrayList so the caller owns the list.
     */
    public ArrayList<String> getCompanyIdList() {

        return new ArrayList<>(database.companyDao().getCompanyIds());
    }

    /**
     * Builds the dashboard counters and theme colour as one JSON text.
     */
    public String getCountsJson() {
        // The stored colour loses its "#", so the default "#007aff" is sent as "007aff".
        String color = prefs.getString(
            "themeSelectedColor",
            "#007aff"
        ).replace("#", "");

        JSONObject counts = new JSONObject();

        // A failure in any count stops the puts at that key and the exception is ignored, so the
        // JSON then holds only the keys put before it; the colour key is kept only if the failure
        // comes after it.
        try {
            counts.put("estimateCount", database.estimateDao().countEstimates());
            // This count is put as a string, by concatenation with "", while the others are put as
            // numbers.
            counts.put("compniesCount", "" + legacyHelper.count("companiesinfo"));
            counts.put("timelogCount", legacyHelper.count("timeloginfo", 0));
            counts.put("poCount", database.estimateDao().countPurchaseOrders());
            counts.put("expenseCount", legacyHelper.count("expenseinfo"));
            counts.put("creditnoteCount", database.creditNoteDao().countCreditNotes());
            counts.put("debitnoteCount", database.creditNoteDao().countDebitNotes());
            counts.put("selectedColor", color);
            counts.put("invoiceCount", database.invoiceDao().countByStatus(0, 0, "active"));
            counts.put("billCount", database.invoiceDao().countBills());
            counts.put("projectCount", legacyHelper.count("projectinfo"));
            counts.put("taskCount", legacyHelper.count("taskinfo"));
            counts.put("productCount", legacyHelper.count("newiteminfo", 0));
            counts.put("taxCount", legacyHelper.count("taxinfo"));
            counts.put("contactCount", legacyHelper.count("people"));
            counts.put("paymentCount", legacyHelper.count("paymentinfo"));
            counts.put("P_M", database.paymentDao().countPaymentMethods());
            counts.put("S_R", database.invoiceDao().countSalesReceipts());
            counts.put("P_I", database.estimateDao().countProformaInvoices());
            counts.put("deliveryChallanCount", database.estimateDao().countDeliveryChallans());
        } catch (Exception ignored) {}

        // JSONObject.toString gives the compact form with no spaces, for example
        // {"estimateCount":3,"selectedColor":"007aff"}.
        return counts.toString();
    }

    /**
     * Same check as hasValueWithKey with no design type.
     */
    public boolean hasValue(int type, int accessLevel, String key) {
        return hasValueWithKey(type, accessLevel, key, "");
    }

    public boolean hasValueWithKey(
        int type,
        int accessLevel,
        String key,
        String designType
    ) {
        // Reads the stored value for the access level, scope, key and design type for the current
        // user from preferences.
        String data = legacyHelper.getSettingValue(
            accessLevel,
            type,
            key,
            designType,
            prefs.getString(PrefKeys.USER_ID, "1")
        );
        // A missing row gives false; a stored value of 0 or above gives true, for example "0" is
        // true and "-1" is false. Non-numeric text makes parseInt throw NumberFormatException.
        return data != null && Integer.parseInt(data) >= 0;
    }

    /**
     * Only the modification time of the payment method with the model's pk is touched; its name
     * and other fields are not written.
     */
    public void updatePaymentMethod(String userId, PaymentMethodModel addDefaultModel) {
        long currentTime = Calendar.getInstance().getTimeInMillis();

        database.paymentMethodsDao().updateDate(currentTime,userId,addDefaultModel.getPk());

    }

    /**
     * Deletes the rows of `table` that belong to the company, together with their related rows.
     * @param isOwnData  1 = keep the current user's rows, any other value = no extra filter
     */
    public void buildTableQuery(String table, String subString, String companyId, int isOwnData){
        // Only the value 1 turns on the filter; for 0, 2 or any other value rows are deleted for
        // every user.
        boolean excludeUser = isOwnData == 1;
        // This reads the "current_user_id" preference, not PrefKeys.USER_ID; when it is unset the
        // filter compares against "".
        String currentUserId = prefs.getString("current_user_id", "");
        // The clause is appended after each WHERE, so the user id has to be the last bound
        // argument, which whereArgs does by putting it at the end.
        String userIdExclusion = !excludeUser ? "" :
                " AND " + ColumnNames.schemaTables.getUserColumn() + "!=? ";

        // Each empty where string means "skip that table"; the deletes at the end run only for the
        // strings set by the matching branch.
        String linesWhere = "", stringWhere = "", taskLinesWhere = "", invoiceImagesWhere = "",
                taxLinesWhere = "", schemaWhere = "", paymentWhere = "";
        String[] linesArgs = null, stringArgs = null, taskLinesArgs = null, invoiceImagesArgs = null,
                taxLinesArgs = null, schemaArgs = null, paymentArgs = null;

        // Expense rows are found through their contact's company, because the expense table is
        // reached here only through `expensetopeople` and `people.peopletocompany`.
        if(table.equalsIgnoreCase("expenseinfo")) {
            stringWhere = "expensetopeople IN (SELECT expenseinfo.expensetopeople FROM expenseinfo " +
                    "LEFT JOIN people ON expenseinfo.expensetopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            stringArgs = whereArgs(excludeUser, currentUserId, companyId);
            invoiceImagesWhere = "imagetoexpense IN (SELECT expenseinfo.pk FROM expenseinfo " +
                    "LEFT JOIN people ON expenseinfo.expensetopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            invoiceImagesArgs = whereArgs(excludeUser, currentUserId, companyId);

            linesWhere = "itemlineinfo.pk IN (SELECT expenseinfo.expensetoitemline FROM expenseinfo " +
                    "LEFT JOIN itemlineinfo ON expenseinfo.expensetoitemline=itemlineinfo.pk " +
                    "LEFT JOIN people ON expenseinfo.expensetopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            linesArgs = whereArgs(excludeUser, currentUserId, companyId);

            // Tax lines are matched by company and a non-empty link to an expense, not by the
            // individual expenses found above.
            taxLinesWhere = "usedtaxtoexpense!='' AND usedtaxtocompany=?" + userIdExclusion;
            taxLinesArgs = whereArgs(excludeUser, currentUserId, companyId);

            // The type filter is put into the SQL text as a number, so only the company id (and
            // the user id when excluding) is bound.
            schemaWhere = ColumnNames.schemaTables.getCompanyColumn() + "=? and " +
                    ColumnNames.schemaTables.getTypeColumn() + "=" +
                    AppConstants.accessLevel.getExpense() + userIdExclusion;
            schemaArgs = whereArgs(excludeUser, currentUserId, companyId);
        }

        else if(!subString.equalsIgnoreCase("") && table.equalsIgnoreCase("invoiceinfo")) {
            // Needs a non-empty type (`subString`), bound as the first argument of the main
            // delete. An empty type falls through the later branches, since none of them handles
            // `invoiceinfo`.
            stringWhere = "invoicetopeople IN (SELECT invoiceinfo.invoicetopeople FROM invoiceinfo " +
                    "LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk" +
                    " WHERE invoiceinfo.type=? AND people.peopletocompany=?)" + userIdExclusion;
            stringArgs = whereArgs(excludeUser, currentUserId, subString, companyId);

            invoiceImagesWhere = "imagetoinvoice IN (SELECT invoiceinfo.pk FROM invoiceinfo " +
                    "LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            invoiceImagesArgs = whereArgs(excludeUser, currentUserId, companyId);
            linesWhere = "itemlinetoinvoice IN (SELECT invoiceinfo.pk FROM invoiceinfo " +
                    "LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            linesArgs = whereArgs(excludeUser, currentUserId, companyId);

            taskLinesWhere = "tasklinetoinvoice IN (SELECT invoiceinfo.pk FROM invoiceinfo " +
                    "LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            taskLinesArgs = whereArgs(excludeUser, currentUserId, companyId);

            taxLinesWhere = "usedtaxtoinvoice!='' AND usedtaxtocompany=?" + userIdExclusion;
            taxLinesArgs = whereArgs(excludeUser, currentUserId, companyId);

            paymentWhere = "paymenttoinvoice IN (SELECT invoiceinfo.pk FROM invoiceinfo " +
                    "LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            paymentArgs = whereArgs(excludeUser, currentUserId, companyId);

            // Type "1" removes the purchase-invoice schema rows; any other type removes the
            // invoice schema rows.
            if(subString.equalsIgnoreCase("1")) {
                schemaWhere = ColumnNames.schemaTables.getCompanyColumn() + "=? and " +
                        ColumnNames.schemaTables.getTypeColumn() + "=" +
                        AppConstants.accessLevel.getPurchaseInvoice() + userIdExclusion;
            } else {
                schemaWhere = ColumnNames.schemaTables.getCompanyColumn() + "=? and " +
                        ColumnNames.schemaTables.getTypeColumn() + "=" +
                        AppConstants.accessLevel.getInvoice() + userIdExclusion;
            }
            schemaArgs = whereArgs(excludeUser, currentUserId, companyId);
        }

        else if(!subString.equalsIgnoreCase("") && table.equalsIgnoreCase("estimateinfo")) {
            // Unlike the invoice branch, the image, item-line and task-line deletes for estimates
            // also filter by type, so their argument arrays carry `subString` before the company
            // id.
            stringWhere = "estimatetopeople IN (SELECT estimateinfo.estimatetopeople FROM estimateinfo " +
                    "LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk" +
                    " WHERE estimateinfo.type=? AND people.peopletocompany=?)" + userIdExclusion;
            stringArgs = whereArgs(excludeUser, currentUserId, subString, companyId);

            invoiceImagesWhere = "imagetoestimate IN (SELECT estimateinfo.pk FROM estimateinfo " +
                    "LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk" +
                    " WHERE estimateinfo.type=? AND people.peopletocompany=?)" + userIdExclusion;
            invoiceImagesArgs = whereArgs(excludeUser, currentUserId, subString, companyId);

            linesWhere = "itemlinetoestimate IN (SELECT estimateinfo.pk FROM estimateinfo " +
                    "LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk" +
                    " WHERE estimateinfo.type=? AND people.peopletocompany=?)" + userIdExclusion;
            linesArgs = whereArgs(excludeUser, currentUserId, subString, companyId);

            taxLinesWhere = "usedtaxtoestimate!='' AND usedtaxtocompany=?" + userIdExclusion;
            taxLinesArgs = whereArgs(excludeUser, currentUserId, companyId);

            taskLinesWhere = "tasklinetoestimate IN (SELECT estimateinfo.pk FROM estimateinfo " +
                    "LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk" +
                    " WHERE estimateinfo.type=? AND people.peopletocompany=?)" + userIdExclusion;
            taskLinesArgs = whereArgs(excludeUser, currentUserId, subString, companyId);

            // Example of the type mapping: "0" estimate, "1" purchase order, "3" delivery challan,
            // and any other value, "2" included, is taken as proforma invoice.
            if(subString.equalsIgnoreCase("0")) {
                schemaWhere = ColumnNames.schemaTables.getCompanyColumn() + "=? and " +
                        ColumnNames.schemaTables.getTypeColumn() + "=" +
                        AppConstants.accessLevel.getEstimate() + userIdExclusion;
            } else if(subString.equalsIgnoreCase("1")) {
                schemaWhere = ColumnNames.schemaTables.getCompanyColumn() + "=? and " +
                        ColumnNames.schemaTables.getTypeColumn() + "=" +
                        AppConstants.accessLevel.getPurchaseOrder() + userIdExclusion;
            } else if(subString.equalsIgnoreCase("3")) {
                schemaWhere = ColumnNames.schemaTables.getCompanyColumn() + "=? and " +
                        ColumnNames.schemaTables.getTypeColumn() + "=" +
                        AppConstants.accessLevel.getDeliveryChallan() + userIdExclusion;
            } else {
                schemaWhere = ColumnNames.schemaTables.getCompanyColumn() + "=? and " +
                        ColumnNames.schemaTables.getTypeColumn() + "=" +
                        AppConstants.accessLevel.getProformaInvoice() + userIdExclusion;
            }
            schemaArgs = whereArgs(excludeUser, currentUserId, companyId);
        }

        else if(table.equalsIgnoreCase("creditnoteinfo")) {
            // Credit notes take no type: only the company id, plus the user id when excluding, is
            // bound.
            stringWhere = "credittopeople IN (SELECT creditnoteinfo.credittopeople FROM creditnoteinfo " +
                    "LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            stringArgs = whereArgs(excludeUser, currentUserId, companyId);

            invoiceImagesWhere = "imagetocreditnote IN (SELECT creditnoteinfo.pk FROM creditnoteinfo " +
                    "LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            invoiceImagesArgs = whereArgs(excludeUser, currentUserId, companyId);

            linesWhere = "itemlinetocreditnote IN (SELECT creditnoteinfo.pk FROM creditnoteinfo " +
                    "LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            linesArgs = whereArgs(excludeUser, currentUserId, companyId);

            taskLinesWhere = "tasklinetocreditnote IN (SELECT creditnoteinfo.pk FROM creditnoteinfo " +
                    "LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk" +
                    " WHERE people.peopletocompany=?)" + userIdExclusion;
            taskLinesArgs = whereArgs(excludeUser, currentUserId, companyId);

            taxLinesWhere = "usedtaxtocreditnote!='' AND usedtaxtocompany=?" + userIdExclusion;
            taxLinesArgs = whereArgs(excludeUser, currentUserId, companyId);

            schemaWhere = ColumnNames.schemaTables.getCompanyColumn() + "=? and " +
                    ColumnNames.schemaTables.getTypeColumn() + "=" +
                    AppConstants.accessLevel.getCreditNote() + userIdExclusion;
            schemaArgs = whereArgs(excludeUser, currentUserId, companyId);
        }

        else if(table.equalsIgnoreCase("people")) {
            // Contacts, projects, products and tasks match on their company column directly and
            // have no related-row deletes.
            stringWhere = "peopletocompany IN (?)"+ userIdExclusion;
            stringArgs = whereArgs(excludeUser, currentUserId, companyId);
        }

        else if(table.equalsIgnoreCase("projectinfo")) {
            stringWhere = "projectocompany IN (?)"+ userIdExclusion;
            stringArgs = whereArgs(excludeUser, currentUserId, companyId);
        }

        else if(table.equalsIgnoreCase("newiteminfo")) {
            stringWhere = "itemtocompany IN (?)"+ userIdExclusion;
            stringArgs = whereArgs(excludeUser, currentUserId, companyId);
        }

        else if (table.equalsIgnoreCase("taskinfo")) {
            stringWhere = "tasktocompany IN (?)"+ userIdExclusion;
            stringArgs = whereArgs(excludeUser, currentUserId, companyId);
        }

        else if (table.equalsIgnoreCase("timeloginfo")) {
            // For time logs, `subString` is the column name put into the SQL text, and the company
            // id is the value compared with it.
            stringWhere =  subString+"==?" + userIdExclusion;
            stringArgs = whereArgs(excludeUser, currentUserId, companyId);

            schemaWhere = ColumnNames.schemaTables.getCompanyColumn() + "=? and " +
                    ColumnNames.schemaTables.getTypeColumn() + "=" +
                    AppConstants.accessLevel.getTimeLog() + userIdExclusion;
            schemaArgs = whereArgs(excludeUser, currentUserId, companyId);
        }
        // The main table is deleted first. If no branch matched, `stringWhere` is still "" and the
        // delete runs with no WHERE clause, so the whole table is cleared.
        writableDb.delete(table, stringWhere, stringArgs);

        // Related deletes run only for the where strings the branch set, in this order: item
        // lines, tax lines, task lines, payments, schema rows, images.
        if (!linesWhere.equalsIgnoreCase("")) {
            writableDb.delete("itemlineinfo", linesWhere, linesArgs);
        }

        if (!taxLinesWhere.equalsIgnoreCase("")) {
            writableDb.delete("usedtaxinfo", taxLinesWhere, taxLinesArgs);
        }

        if (!taskLinesWhere.equalsIgnoreCase("")) {
            writableDb.delete("tasklineinfo", taskLinesWhere, taskLinesArgs);
        }

        if (!paymentWhere.equalsIgnoreCase("")) {
            writableDb.delete("paymentinfo", paymentWhere, paymentArgs);
        }

        // The schema table's name comes from ColumnNames.schemaTables, like its company and type
        // columns above.
        if (!schemaWhere.equalsIgnoreCase("")) {
            writableDb.delete(ColumnNames.schemaTables.getTableName(), schemaWhere, schemaArgs);
        }

        if (!invoiceImagesWhere.equalsIgnoreCase("")) {
            writableDb.delete("imageinfo", invoiceImagesWhere, invoiceImagesArgs);
        }
    }

    /**
     * Builds bind arguments in placeholder order, adding the user id last when the exclusion
     * clause is present.
     */
    private static String[] whereArgs(boolean excludeUser, String userId, String... values) {
        // Example: values ("1", "C1") with excludeUser true gives {"1", "C1", "u"}, where "u" is
        // the user id; with false it stays {"1", "C1"}.
        String[] args = Arrays.copyOf(values, excludeUser ? values.length + 1 : values.length);
        if (excludeUser) {
            args[values.length] = userId;
        }
        return args;
    }

    /**
     * An empty key returns every settings row for the user and tablet id; otherwise only rows with
     * that key. A null key throws on equals.
     */
    public List<TableSettings> getSettings(int tabletid, String  settingsKey) {
        List<TableSettings> itemList = new ArrayList<>();
           if (settingsKey.equals("")) {
               itemList = database.settingsDao().getAll(prefs.getString(PrefKeys.USER_ID,"1"),tabletid);
           } else {
               itemList = database.settingsDao().getByKey(prefs.getString(PrefKeys.USER_ID,"1"),tabletid,settingsKey);
           }
        return itemList;
    }

    /**
     * Finds the company a row belongs to by following its parent. The table name picks task lines,
     * item lines, payments or, for any other table, contacts; `isTable` picks the parent document
     * kind.
     */
    public String getCompanyId(String tablename, String tableColumn, int isTable) {
        String companyId = "";
        // For task lines: 0 reads through the invoice, 1 through the estimate, and any other value
        // uses the DAO's generic lookup.
        if (TableNamesKt.isTaskLineTable(tablename)) {
            if(isTable == 0) {
                companyId = database.taskLineDao().getInvoiceCompanyId(tableColumn);
            } else if(isTable == 1) {
                companyId = database.taskLineDao().getEstimateCompanyId(tableColumn);
            } else {
                companyId = database.taskLineDao().getCompanyId(tableColumn);
            }

            // Null from the DAO becomes "" here; the item-line branch does the same, and the check
            // further down covers the payment and contact lookups.
            companyId = companyId == null ? "" : companyId;
        } else if (!TableNamesKt.isItemLineTable(tablename)) {
            if(TableNamesKt.isPaymentTable(tablename)) {
                companyId = database.paymentDao().getCompanyId(tableColumn);
            } else {
                companyId = database.peopleDao().getCompanyId(tableColumn);
            }
        } else {
            // For item lines: 0 invoice, 1 estimate, 2 credit note, and any other value the
            // generic lookup.
            if(isTable == 0) {
                companyId = database.itemLineDao().getInvoiceCompanyId(tableColumn);
            } else if(isTable == 1) {
                companyId = database.itemLineDao().getEstimateCompanyId(tableColumn);
            } else if(isTable == 2) {
                companyId = database.itemLineDao().getCreditNoteCompanyId(tableColumn);
            } else {
                companyId = database.itemLineDao().getCompanyId(tableColumn);
            }

            companyId = companyId == null ? "" : companyId;
        }

        // The handle is reopened after the lookups, which run through `database`, so the caller
        // gets an open `writableDb` for what follows.
        if (writableDb == null || !writableDb.isOpen()) {
            initialize();
        }
        // Only the payment and contact lookups can still be null here; the table, column and kind
        // are logged before falling back to "".
        if (companyId == null) {
            Log.e("DBException", "ChekcingCompanyIdException=getCompanyID=" + tablename + "="+tableColumn+"="+isTable);
            companyId = "";
        }
        return companyId;
    }

    /**
     * Pass-through to the helper's company list.
     */
    public ArrayList<ParcelableRecord> getCompanyList() {

        return legacyHelper.getCompanyList();
    }

    /**
     * An empty company id counts across all companies for the user; `enableSetting` is passed to
     * both queries unchanged.
     */
    public int getInvoiceCount(String formatCompanyId, int enableSetting) {
        try {
            String userId = prefs.getString(PrefKeys.USER_ID, "1");
            if (!formatCompanyId.equalsIgnoreCase("")) {
                return database.invoiceDao().countForCompany(enableSetting,formatCompanyId,userId);
            } else {
                return database.invoiceDao().countAll(enableSetting,userId);
            }
        } catch (Exception e) {
            // A query failure is reported with the kept context and the count falls back to 0, the
            // same as no invoices.
            AllFunction.reportException(e, context3);
        }
        return 0;
    }

    /**
     * The line id goes to the invoice DAO, which returns the item names it finds for it.
     */
    public List<String> getItemNames(String line_id) {
        return database.invoiceDao().getItemNames(line_id);
    }

    /**
     * Same mapping as the item-line branch of getCompanyId: 0 invoice, 1 estimate, 2 credit note,
     * any other value the generic lookup.
     */
    public String getItemLineCompanyId(String item_line_id, int isTable) {

        String companyId = "";
        if(isTable == 0) {
            companyId = database.itemLineDao().getInvoiceCompanyId(item_line_id);
        } else if(isTable == 1) {
            companyId = database.itemLineDao().getEstimateCompanyId(item_line_id);
        } else if(isTable == 2) {
            companyId = database.itemLineDao().getCreditNoteCompanyId(item_line_id);
        } else {
            companyId = database.itemLineDao().getCompanyId(item_line_id);
        }

        // A null lookup is logged and turned into "", so callers never receive null.
        if (companyId == null) {
            Log.e("DBException", "ChekcingCompanyIdException=getItemLineInfoCompanyID==" + item_line_id + "="+isTable);
            companyId = "";
        }
        return companyId;
    }

    /** The sync columns of a row written here: a local change waits for upload (sync_date 0), a synced one keeps its date. */
    private static ContentValues stamped(boolean fromSync, long modificationDate) {
        // Every insert or update that starts from these values carries the two sync columns;
        // callers add their own columns afterwards.
        ContentValues v = new ContentValues();
        // `now` is read once, so in a local write the modification time and, in a synced write,
        // the sync date both come from this same reading.
        long now = Calendar.getInstance().getTimeInMillis();
        // Example: fromSync true with 1700000000000 keeps that value; fromSync false stores the
        // current millis instead.
        v.put("modificationdate", fromSync ? modificationDate : now);
        // A synced row records when it arrived (now); a local row gets 0, the marker for a pending
        // upload.
        v.put("sync_date", fromSync ? now : 0);
        return v;
    }

    /** Adds a settings row: a value (uservalue) of a key for a document type (settingsfor) and scope (type). */
    public void insertSetting(String key, int userValue, int settingsFor, int type, String companyPk, String extra1, String userId, int syncMode,
            boolean fromSync, int isDeleted, long modificationDate) {
        // `syncMode` is not written; the row has only the columns put here plus the two sync
        // columns.
        ContentValues v = stamped(fromSync, modificationDate);
        v.put("settingkey", key);
        v.put("uservalue", userValue);
        v.put("settingsfor", settingsFor);
        v.put("type", type);
        v.put("settingstocompany", companyPk);
        v.put("extra1", extra1);
        v.put("user_id", userId);
        v.put("isdeleted", isDeleted);
        // CONFLICT_NONE lets a constraint violation fail the insert rather than replace a row, so
        // callers check settingExists first when a row may already be there.
        writableDb.insert("settings", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, v);
    }

    /**
     * IFNULL makes a NULL `extra1` match "", so callers pass "" in place of null and both kinds of
     * row are found.
     */
    private static final String SETTING_ROW = "settingkey=? AND type=? AND settingsfor=? AND settingstocompany=? AND IFNULL(extra1,'')=?";

    public boolean settingExists(String key, int type, int settingsFor, String companyPk, String extra1) {
        // Counts only rows not deleted; the five arguments fill the five placeholders of
        // SETTING_ROW in order.
        return !legacyHelper.query(TableSettings.class,
                "SELECT * FROM settings WHERE isdeleted=0 AND " + SETTING_ROW, key, type, settingsFor, companyPk, extra1 == null ? "" : extra1).isEmpty();
    }

    /**
     * Same check as settingExists under another name.
     */
    public boolean isSettingExists(String key, int type, int settingsFor, String companyPk, String extra1) {
        return settingExists(key, type, settingsFor, companyPk, extra1);
    }

    public void updateSetting(String key, int userValue, int settingsFor, int type, String companyPk, String extra1, int syncMode,
            boolean fromSync, int isDeleted, long modificationDate) {
        // Only the value, the deleted flag and the sync columns change; key, scope and company
        // stay as matched.
        ContentValues v = stamped(fromSync, modificationDate);
        v.put("uservalue", userValue);
        v.put("isdeleted", isDeleted);
        // The match has no `isdeleted` filter, so a row deleted earlier is also updated, and can
        // be restored by passing isDeleted 0.
        writableDb.update("settings", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, v, SETTING_ROW,
                new Object[]{key, type, settingsFor, companyPk, extra1 == null ? "" : extra1});
    }

    /**
     * Adds the company that the start-up screen collects, column by column in the schema's order:
     * the settings JSON goes to currencylocal, the documents' terms JSON to estimatenotes, invoicesnotes,
     * creditnotes, ponotes and (proforma) extra2, the website to extra1 and the bank-details flag to extra3.
     */
    public void insertCompany(String pk, int ent, int opt, String vatNo, int discountOnLine, int financialYear, int dueDays, String address,
            String city, String country, String settingsJson, String template, String email, String estimateTerms, String invoiceTerms,
            String creditTerms, String name, String paymentMethods, String phone, String poTerms, String state, String street1, String street2,
            String zip, byte[] logo, String userId, int isDeleted, long createdDate, boolean fromSync, String website, String proformaTerms,
            String signature, String dateFormat, String bankDetails, int isSelected, long modificationDate, String language) {
        // The sync columns are set first; none of the names in `columns` overwrite them.
        ContentValues v = stamped(fromSync, modificationDate);
        // Values must stay in the same order as `columns` below; both arrays have 34 entries, one
        // value per column.
        Object[] values = {pk, ent, opt, vatNo, discountOnLine, financialYear, dueDays, address, city, country, settingsJson, template, email,
                estimateTerms, invoiceTerms, creditTerms, name, paymentMethods, phone, poTerms, state, street1, street2, zip, userId, isDeleted,
                createdDate, website, proformaTerms, signature, dateFormat, bankDetails, isSelected, language};
        // Some columns hold other data than their names suggest, for example `dueDays` goes to
        // `defaulthourrate` and `paymentMethods` to `paypalemail`.
        String[] columns = {"pk", "ent", "opt", "vatno", "dicountonline", "finacialyear", "defaulthourrate", "address", "city", "country",
                "currencylocal", "currentselectedtemplate", "email", "estimatenotes", "invoicesnotes", "creditnotes", "names", "paypalemail", "phno",
                "ponotes", "state", "street1", "street2", "zip", "user_id", "isdeleted", "created_date", "extra1", "extra2", "custsign",
                "dateformate", "extra3", "isselected", "selected_language"};
        // Every value, numbers included, is stored as its toString text, for example financialYear
        // 4 as "4"; null stays null.
        for (int i = 0; i < columns.length; i++) {
            v.put(columns[i], values[i] == null ? null : values[i].toString());
        }
        // The logo bytes are stored as a blob apart from the text loop so they are not turned into
        // text.
        v.put("companylogo", logo);
        // CONFLICT_REPLACE replaces any conflicting row rather than failing, so saving the same
        // company again overwrites it.
        writableDb.insert("companiesinfo", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    /** Marks which app a company belongs to (companiesinfo.type: "1" invoicing and time tracking, "2" point of sale). */
    public void insertAppType(String companyPk, String appType, boolean fromSync, int isDeleted, long modificationDate) {
        // The sync columns are written with the type, so a local change of app type also queues
        // the company for upload.
        ContentValues v = stamped(fromSync, modificationDate);
        v.put("type", appType);
        // Updates by pk; when no company has that pk, nothing changes and no row is added.
        writableDb.update("companiesinfo", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, v, "pk=?", new Object[]{companyPk});
    }

    /** Adds an image row (a logo, signature or template picture, or an attachment), its links in the schema's order. */
    public void insertImageInfo(String pk, int ent, int opt, String toCompany, String toCreditNote, String toItem, String toEstimate, String toInvoice,
            String toItemLine, String toPeople, String signInfo, String type, byte[] data, String userId, int isDeleted, String toExpense,
            String extra1, boolean fromSync, long dateValue, long modificationDate) {
        // The 13 text links are put from two matching arrays; the index i of a column must be the
        // index of its value.
        ContentValues v = stamped(fromSync, modificationDate);
        // Column order matches the values array below, for example index 4 `imagetoestimate` takes
        // `toEstimate`.
        String[] columns = {"pk", "imagetocompany", "imagetocreditnote", "imagetoitem", "imagetoestimate", "imagetoinvoice", "imagetoitemline",
                "imagetopeople", "signinfo", "type", "user_id", "imagetoexpense", "extra1"};
        String[] values = {pk, toCompany, toCreditNote, toItem, toEstimate, toInvoice, toItemLine, toPeople, signInfo, type, userId, toExpense, extra1};
        for (int i = 0; i < columns.length; i++) {
            v.put(columns[i], values[i]);
        }
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("isdeleted", isDeleted);
        v.put("datevalue", dateValue);
        // The creation time is now even for a synced image, unlike the modification time, which
        // follows `stamped`.
        v.put("created_date", Calendar.getInstance().getTimeInMillis());
        v.put("imagedata", data);
        // CONFLICT_REPLACE replaces any row the new one conflicts with, such as one with the same
        // pk, rather than failing.
        writableDb.insert("imageinfo", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    /** The number of live records of each kind, as JSON text for the device report ("" on error). */
    public String getObjectCount() {
        // Each of the 11 tables is a key in the JSON, for example {"people":12,"paymentinfo":40}.
        JSONObject counts = new JSONObject();
        try {
            // The helper's count is called with 0 as its second argument for every table.
            for (String table : new String[]{"companiesinfo", "people", "invoiceinfo", "estimateinfo", "creditnoteinfo", "expenseinfo", "newiteminfo", "projectinfo", "taskinfo", "timeloginfo", "paymentinfo"}) {
                counts.put(table, legacyHelper.count(table, 0));
            }
        } catch (Exception e) {
            // A failure on any table discards the partial counts and returns "", so callers cannot
            // mistake a half-filled object for the full report.
            return "";
        }
        return counts.toString();
    }

    public String getDefaultCurrency() {
        // The value comes from the helper's getStringValue for this fixed key.
        return legacyHelper.getStringValue(111);
    }

    /**
     * The access levels are joined into one value by AllFunction.joinValues before reaching the
     * DAO, together with the current user.
     */
    public List<TableSettingsData> getSettingsData(int[] accessLevel, int invoiceCategory, String companyId) {
        return database.settingsDao().findSettingsData(invoiceCategory,AllFunction.joinValues(accessLevel),
                prefs.getString(PrefKeys.USER_ID,"1"),companyId);
    }

    /** A company's payments between two dates; with "ONE" for the company, the payment whose pk is date1 (PaymentQuery's single payment). */
    public List<TablePaymentInfo> getPayments(String companyId, String date1, String date2) {
        // "ONE" is checked first, so a company id of "ONE" never reaches the date-range query;
        // `date2` is ignored in that case.
        if ("ONE".equals(companyId)) {
            return database.paymentDao().getPaymentsByQuery(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM paymentinfo WHERE pk=?", new Object[]{date1}));
        }

        // Both dates go to the DAO unchanged; their format and whether the range is inclusive are
        // decided in that query.
        return database.paymentDao().getInRange(companyId,date1,date2);

    }

    /**
     * Returns the DAO's payment rows for the invoice pk.
     */
    public List<TablePaymentInfo> getPaymentRowsByInvoice(String pk) {
        return database.paymentDao().getForInvoice(pk);
    }

    /**
     * Note the DAO takes status first and pk second.
     */
    public List<Double> getPaymentAmounts(String pk, String status) {
        return database.paymentDao().getAmounts(status,pk);
    }

    /**
     * An empty company id drops the company filter; otherwise the DAO filters by company, user and
     * the joined access levels.
     */
    public List<TableSettingsData> getSettingsDataFiltered(int[] accessLevel, int invoiceCategory, String companyId) {
        if (companyId.equals("")) {
            return database.settingsDao().findSettingsDataList(invoiceCategory,AllFunction.joinValues(accessLevel), prefs.getString(PrefKeys.USER_ID,"1"));
        } else {
            return database.settingsDao().findSettingsDataByType(invoiceCategory,AllFunction.joinValues(accessLevel),
                    prefs.getString(PrefKeys.USER_ID,"1"),companyId);
        }
    }

    /** A setting's value as text (as getIntSetting reads it, with its defaults). */
    public String getSetting(int isTable, int accessLevel, String field) {
        // The int is turned into text, for example 1 becomes "1"; a missing setting therefore
        // reads as "1" or "0" according to getIntSettingWithPart's default.
        return String.valueOf(getIntSetting(isTable, accessLevel, field));
    }

    /**
     * No part: only the general setting row is read.
     */
    public int getIntSetting(int isTable, int accessLevel, String field) {
        return getIntSettingWithPart(isTable, accessLevel, field, "");
    }

    public int getIntSettingWithPart(
        int isTable,
        int accessLevel,
        String field,
        String part
    ) {
        // The default is 1, except for Show_Currency_Code at access level 2 with isTable 0, where
        // it is 0. Example: ("Show_Currency_Code", 2, 0) gives 0, while the same field at level 3
        // gives 1.
        int result = ((!field.equals("Show_Currency_Code")) || (accessLevel != 2) || (isTable != 0)) ? 1 : 0;
        String data = "";
        // With a part, the part-specific row is read first; the general row is only read below
        // when that gives null.
        if (!part.equals("")) {
            data = this.legacyHelper.getPartSettingValue(accessLevel, isTable, field,part, prefs.getString(PrefKeys.USER_ID, "1"));
        } else {
            data = this.legacyHelper.getSettingValue(accessLevel, isTable, field,part, prefs.getString(PrefKeys.USER_ID, "1"));
        }
        // With no `writableDb`, no stored value is parsed and the default from above is returned.
        if (writableDb != null) {
            try {
                int value = 0;
                // Order with a part: the part value, then the general value, then the default. For
                // "line_image" a missing value gives 0 instead of the default.
                if (!part.equals("")) {
                    if (data != null) {
                        value = Integer.parseInt(data);
                    } else {
                        // The fallback passes `part` into getSettingValue again; which rows it
                        // reads then is decided by the helper.
                        String generalValue = this.legacyHelper.getSettingValue(accessLevel, isTable, field,part, prefs.getString(PrefKeys.USER_ID, "1"));
                        if (generalValue != null) {
                            value = Integer.parseInt(generalValue);
                        } else if (!field.equals("line_image")) {
                            value = result;
                        }
                    }
                } else if (data != null) {
                    value = Integer.parseInt(data);
                } else {
                    value = result;
                }
                result = value;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getIntSettingOrDefault(
            int isTable,
            int accessLevel,
            String field,
            String userId
    ) {
        // An empty user id means "the current user"; a null one throws on isEmpty.
        if (userId.isEmpty()) {
            userId = prefs.getString(PrefKeys.USER_ID, "1");
        }

        String data = legacyHelper.getSettingValue(accessLevel,isTable, field, "", userId);
        // A missing row gives 1; a stored value that is not a number makes parseInt throw
        // NumberFormatException, since nothing here catches it.
        return data != null ? Integer.parseInt(data) : 1;
    }

    public boolean hasSetting(int isTable, int accessLevel, String field, String part) {
        ArrayList<String> settingsData = new ArrayList<>();

        // The user comes from the "current_user_id" preference, with "" when it is unset; one
        // matching row is enough for true.
        settingsData = legacyHelper.getSettingRows(accessLevel, isTable, field, prefs.getString("current_user_id",""),part);
        return settingsData.size() > 0 ? true : false;
    }

    /**
     * Pass-through to the helper's company list for the given user.
     */
    public ArrayList<ParcelableRecord> getCompanies(String user_id) {

        return legacyHelper.getCompanies(user_id);
    }

    /**
     * Reads the used discounts of a document and company for the current user from preferences.
     */
    public List<TableUsedDiscountInfo> getDiscounts(String headerpk, String companyId) {
        return database.usedDiscountDao().getDiscounts(headerpk,companyId,prefs.getString(PrefKeys.USER_ID,"1"));
    }

    /**
     * All five arguments go to the helper unchanged.
     */
    public List<TableInvoiceDuplicateInfo> getDuplicateInvoices(String pk, String companyId, String date1, String date2, int isDolumentDuplicate) {
        return legacyHelper.getDuplicateInvoices(pk,companyId,date1,date2,isDolumentDuplicate);
    }

    /**
     * Same helper family as getDuplicateInvoices, without the duplicate flag.
     */
    public List<TableInvoiceDuplicateInfo> getDuplicateInvoicesByDate(String pk, String companyId, String date1, String date2) {
        return legacyHelper.getDuplicateInvoicesByDate(pk,companyId,date1,date2);
    }

    /**
     * The ordering name is passed through to the helper.
     */
    public List<InvoiceInfoCountPeople> getInvoiceCountPeople(String pk, String companyId, String date1, String date2, String orderByName) {
        return legacyHelper.getInvoiceCountPeople(pk,companyId,date1,date2,orderByName);

    }


    /**
     * Same mapping as the task-line branch of getCompanyId: 0 invoice, 1 estimate, any other value
     * the generic lookup.
     */
    public String getTaskLineCompanyId(String item_line_id, int isTable) {
        String companyId = "";
        if(isTable == 0) {
            companyId = database.taskLineDao().getInvoiceCompanyId(item_line_id);
        } else if(isTable == 1) {
            companyId = database.taskLineDao().getEstimateCompanyId(item_line_id);
        } else {
            companyId = database.taskLineDao().getCompanyId(item_line_id);
        }

        // Null is logged and replaced by "", so the caller gets a string in every case.
        if (companyId == null) {
            Log.e("DBException", "ChekcingCompanyIdException=getTaskLineInfoCompanyID==" + item_line_id + "="+isTable);
            companyId = "";
        }
        return companyId;
    }

    /**
     * Pass-through: company, contact and invoice type go to the helper unchanged.
     */
    public List<InvoiceInfoCountPeople> getInvoiceCountPeopleByType(String companyId, String contactId, int invoiceType) {
        return legacyHelper.getInvoiceCountPeopleByType(companyId,contactId,invoiceType);

    }

    public void savePaymentMethod(String companyId, PaymentMethodModel model) {
        // The current count of payment methods is read first and passed to the helper with the
        // model.
        legacyHelper.savePaymentMethod(companyId,model,legacyHelper.getPaymentMethodCount());
    }

    /**
     * Writes or removes sync-history rows: statuses 0 and 1 write, 2 to 5 delete or mark, and any
     * other status does nothing.
     */
    public void saveRecord(int accessLevel, long updateId, long insertId, String tableName, String columnsName, String columnsValues, int status) {

        // Reopens the handle before any helper or DAO write so a closed database does not make the
        // call fail.
        if(writableDb == null || !writableDb.isOpen()) {
            initialize();
        }

        if(status != 0 && status != 1) {
            if(status == 2) {
                // Removes every history row of this access level.
                database.syncHistoryDao().deleteByType(accessLevel);
            } else if (status == 3){
                // Status 3 clears the whole synchistory table, whatever the other arguments are.
                legacyHelper.deleteAll("synchistory");
            } else if (status == 4){
                // `updateId` is cast to int for the DAO; a value above Integer.MAX_VALUE wraps and
                // would match another id.
                database.syncHistoryDao().deleteById((int) updateId);
            } else if (status == 5){
                // Marks rather than deletes, by `insertId` and access level.
                database.syncHistoryDao().markDeleted(insertId,accessLevel);
            }
        } else {
            // 0 always inserts; 1 inserts only when no history exists for this type, otherwise updates it
            if (status == 0) {
                legacyHelper.insertSyncHistory(accessLevel, updateId, insertId, tableName, columnsName, columnsValues);
            } else {
                // The access level is passed as text, for example 5 as "5"; an empty result means
                // no row for the type yet.
                if (database.syncHistoryDao().findByType(""+accessLevel).isEmpty()) {
                    legacyHelper.insertSyncHistory(accessLevel, updateId, insertId, tableName, columnsName, columnsValues);
                } else {
                    legacyHelper.updateSyncHistory(accessLevel, updateId, insertId, tableName, columnsName, columnsValues);
                }
            }
        }
    }

    /** A discount used on a document (level 1: the order, 7: one of its lines), with its name, value and kind ("1" a percentage) as they were then. */
    public void saveSettingDetail(String pk, String name, String value, String type, String documentPk, int level, String discountPk, String companyPk, String userId, int userRole, boolean fromSync) {
        // Each column is set by name; `type` and `value` are stored as given, as text.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("name", name);
        v.put("value", value);
        v.put("type", type);
        v.put("extra1", documentPk);
        // The level is stored as text in `categoryid`, for example 7 becomes "7".
        v.put("categoryid", String.valueOf(level));
        v.put("useddiscounttodiscount", discountPk);
        v.put("useddiscounttocompany", companyPk);
        // The user id comes from preferences (default "1").
        v.put("user_id", prefs.getString(PrefKeys.USER_ID, "1"));
        v.put("isdeleted", 0);
        v.put("created_date", System.currentTimeMillis());
        v.put("modificationdate", String.valueOf(System.currentTimeMillis()));
        // No `sync_date` is put here, so the row gets whatever the table gives a missing column;
        // CONFLICT_REPLACE overwrites a row with the same pk.
        writableDb.insert("useddiscountinfo", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    /** A payment's kind: 0 received for a sale, 1 paid back for a return, which comes off its order's amount paid. */
    public void updateActivityState(String paymentPk, int type, boolean fromSync, long modificationDate, long syncDate) {
        // The type is stored as text and matched by pk; for type 0 nothing else changes.
        writableDb.execSQL("UPDATE paymentinfo SET type=? WHERE pk=?", new Object[]{String.valueOf(type), paymentPk});
        // Only a refund (1) changes the order's total paid.
        if (type == 1) {
            // Subtracts the payment's amount from the invoice it points to, treating NULLs as 0,
            // and marks the invoice for upload with sync_date 0. Example: paid 100 and refund 30
            // gives 70; each further call with 1 subtracts again.
            writableDb.execSQL("UPDATE invoiceinfo SET ammountpaid=IFNULL(ammountpaid, 0)-(SELECT IFNULL(ammount, 0) FROM paymentinfo WHERE pk=?), modificationdate=?, sync_date=0"
                    + " WHERE pk=(SELECT paymenttoinvoice FROM paymentinfo WHERE pk=?)", new Object[]{paymentPk, Calendar.getInstance().getTimeInMillis(), paymentPk});
        }
    }

    /** A used-tax record that a document of the type (1 invoice, 11 credit note) takes over. */
    public void updateActivity(int type, String usedTaxPk, String documentPk) {
        // The call is made with the type and the used-tax pk; `documentPk` is not passed on.
        updateUsedTaxByType(type, usedTaxPk);
    }

    /** The discount that a line of a sale or of its return carries (the POS payment and the return link it so). */
    public void updateSettingValue(String itemLinePk, String discountPk) {
        // Sets the discount link on the item line directly, with no change to its sync columns.
        writableDb.execSQL("UPDATE itemlineinfo SET itemlinetodiscount=? WHERE pk=?", new Object[]{discountPk, itemLinePk});
    }

    /** The quantities of a product returned from an order: its lines on the credit notes that the order's refunds pay out of. */
    public List<Double> getReturnQty(String itemPk, String orderPk) {
        List<Double> quantities = new ArrayList<>();
        // The subquery gathers the credit notes that the order's refunds (type 1, not deleted) pay
        // out of; the outer query keeps this product's live lines on those notes. One quantity is
        // returned per line, so the caller adds them up, for example [2.0, 1.0] for a total of 3.
        for (com.evdedor.db.model.TableItemLineInfo line : legacyHelper.query(com.evdedor.db.model.TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetoitem=? AND isdeleted=0"
                + " AND itemlinetocreditnote IN (SELECT paymenttocreditnote FROM paymentinfo WHERE paymenttoinvoice=? AND type=1 AND isdeleted=0)", itemPk, orderPk)) {
            quantities.add(line.getQuantity());
        }
        return quantities;
    }

    /** The refunds of an order's returns (payments of type 1). */
    public List<TablePaymentInfo> getReturnPayment(String orderPk) {
        // Only rows not deleted are returned, with no ordering.
        return legacyHelper.query(TablePaymentInfo.class, "SELECT * FROM paymentinfo WHERE paymenttoinvoice=? AND type=1 AND isdeleted=0", orderPk);
    }

    /** The payments received for an invoice, oldest first. */
    public List<TablePaymentInfo> GetSpecificPayment(String invoicePk) {
        // IFNULL makes a payment with no type count as received, so older rows without a type are
        // included; `entrydate` ordering puts the oldest first.
        return legacyHelper.query(TablePaymentInfo.class, "SELECT * FROM paymentinfo WHERE paymenttoinvoice=? AND IFNULL(type, 0)=0 AND isdeleted=0 ORDER BY entrydate", invoicePk);
    }

    /** A credit note with its amounts, in the order of its columns (the return of an order's items), as saveCreditNote stores it. */
    public void saveCreditNote(String pk, int ent, int opt, int creditNoteId, int isPaypal, int isRecurring, String peoplePk, String dueDate, String entryDate,
            double amountDue, double amountPaid, double discountDec, double subtotal, double total, String header, String discount, String discountValue,
            String extra1, String extra2, String extra3, String folder, String invoiceStatus, String notes, String number, String poNo, String currency,
            String template, String status, String syncId, String taxValue, String terms, String uniqueId, String userId, int isDeleted, long modificationDate,
            boolean fromSync, long createdDate, long syncDate, int type, double totalTax, double totalDiscount, double totalInlineDiscount, int version) {
        // The row is first written through the other saveCreditNote overload, which gets `total`
        // twice and placeholders for the fields it does not take.
        saveCreditNote(pk, "", peoplePk, number, entryDate, status, notes, poNo, total, currency, extra1, extra2, syncId, uniqueId, type, modificationDate,
                userId, isDeleted, fromSync, extra3, "", createdDate, syncDate, 1.0, total);
        // The status, paid, due, subtotal and folder values are then written by pk, since the
        // first write does not store them; the column name `ammuntdue` is spelled as in the
        // schema.
        writableDb.execSQL("UPDATE creditnoteinfo SET invoicestatus=?, ammountpaid=?, ammuntdue=?, subtotal=?, folder=? WHERE pk=?", new Object[]{invoiceStatus, amountPaid, amountDue, subtotal, folder, pk});
    }
}
