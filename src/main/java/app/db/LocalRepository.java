package app.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AnalyticsEvents;
import com.evdedor.database.DatabaseHelper;
import constants.AppConstants;
import app.data.DocumentRepository;
import legacy.LanguageChecks;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.Models.CompanyListModel;
import com.evdedor.classes.PeopleDetail;
import com.evdedor.Models.RecentActivityDetail;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CompanyItem;
import com.evdedor.classes.CompanyMenuItem;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.DataParcel;
import com.evdedor.classes.DetailItem;
import com.evdedor.classes.EditTitleItem;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.classes.ReportEntry;
import com.evdedor.classes.ReportSummary;
import com.evdedor.classes.SelectionItem;
import com.evdedor.db.AppDatabase;
import com.evdedor.db.model.TableActivity;
import com.evdedor.db.model.TableCategoryInfo;
import com.evdedor.db.model.TableCompaniesInfo;
import com.evdedor.db.model.TableCreditNoteInfo;
import com.evdedor.db.model.TableDiscountInfo;
import com.evdedor.db.model.TableGartaLin;
import com.evdedor.db.model.TableEstimateInfo;
import com.evdedor.db.model.TableExpenseInfo;
import com.evdedor.db.model.TableImageInfo;
import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.TableItemLineInfo;
import com.evdedor.db.model.TableNewItemInfo;
import com.evdedor.db.model.TablePaymentInfo;
import com.evdedor.db.model.TablePaymentMethods;
import com.evdedor.db.model.TablePeople;
import com.evdedor.db.model.TableProjectInfo;
import com.evdedor.db.model.TableSettings;
import com.evdedor.db.model.TableTaskInfo;
import com.evdedor.db.model.TableTaskLineInfo;
import com.evdedor.db.model.TableTaxInfo;
import com.evdedor.db.model.TableTimeLogInfo;
import com.evdedor.db.model.TableUsedDiscountInfo;
import com.evdedor.db.model.TableUsedTaxInfo;
import com.evdedor.db.model.TableUserPermission;
import com.evdedor.db.model.additional.CreditNoteCount;
import com.evdedor.db.model.additional.CreditNotePeople;
import com.evdedor.db.model.additional.ExpensePeople;
import com.evdedor.db.model.additional.InvoiceCountData;
import com.evdedor.db.model.additional.CommonPk;
import com.evdedor.db.model.additional.NewItemInfoItemLineInfoData;
import com.evdedor.db.model.additional.PaymentInfoInvoiceCredintNote;
import com.evdedor.db.model.additional.PaymentTotalSelectedCurrancy;
import com.evdedor.db.model.additional.PeopleCount;
import com.evdedor.db.model.additional.PkRecurringDateData;
import com.evdedor.db.model.additional.TableEstimateInfoPeople;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;
import com.evdedor.db.model.additional.TimeLogProjectTask;
import com.evdedor.miandroid.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalRepository {
    /**
     * Static, so every instance shares one object. Each constructor given a context assigns it
     * again, and clearAllData and deleteAllData fill it when it is still null. The companyPrefKey
     * entry read from it, usually with "1" as the default and "" in a few methods, selects the
     * company that queries and inserts work on.
     */
    static public SharedPreferences prefs;
    /**
     * Built in initialize on writableDb. clearCache sets it to null, and the methods that go
     * through it then fail with a NullPointerException until open, openDatabase or
     * ensureInitialized builds it again.
     */
    public DocumentRepository legacyHelper;

    /** The table operations that the loaders call on the repository, under the names they use. */
    public DocumentRepository getDocumentRepository() {
        return legacyHelper;
    }

    /**
     * Returns the same helper object as getDocumentRepository and getDao; the three getters differ
     * only in name.
     */
    public DocumentRepository getDbHelper() {
        return legacyHelper;
    }

    public DocumentRepository getDao() {
        return legacyHelper;
    }
    /**
     * The writable side of the Room open helper; the raw SQL in this class runs on it. It belongs
     * to the same database the DAOs use, so a raw update and a later DAO read see the same rows.
     */
    public SupportSQLiteDatabase writableDb;
    /**
     * A public counter that starts at 0. Inside this class only clearPendingChanges writes it, and
     * it sets it back to 0.
     */
    public int pendingSyncCount = 0;
    /**
     * Taken from the singleton in initialize and in ensureOpen. It stays null when the constructor
     * gets no context, and clearCache leaves it in place, so DAO-based methods keep working after
     * clearCache.
     */
    public AppDatabase database;

    /**
     * Read once in the constructor. When true, the company lists call getPosCompanies with "2",
     * and invoice numbering for the default type uses the POS queries getLatestPos and
     * getMaxPosNumber.
     */
    private boolean isPosApp = false;

    /**
     * Read once in the constructor. The company lists test it, but its branch runs the same
     * getCompanies query, with the same arguments, as the default branch.
     */
    private boolean isTimeTracker = false;

    /**
     * Used for string resources (paid, trash, open, the financial-year label), analytics events
     * and the DatabaseHelper product writes. openDatabase(Context) can replace it later.
     */
    private Context context;


    /**
     * Without a context nothing is opened: database, writableDb and legacyHelper stay null, and
     * prefs is not assigned here, until openDatabase(Context) sets the context and initializes.
     */
    public LocalRepository(Context context) {
        this.context = context;
        // The two app-kind flags are copied once; a later change in the singleton is not seen by
        // this instance.
        isPosApp = FabricCrashlytics.Companion.getInstance().isPosApp();
        isTimeTracker = FabricCrashlytics.Companion.getInstance().isTimeTracker();
        // prefs is assigned before initialize because both happen only when there is a context to
        // read them from.
        if(context != null){
            prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
            initialize();
        }
    }

    /**
     * The order matters: the writable database must be opened before DocumentRepository is built
     * on it. Calling this again swaps all three handles for fresh ones from the singleton's
     * current database.
     */
    protected void initialize(){
        database = FabricCrashlytics.Companion.getInstance().roomDatabase;
        writableDb = database.getOpenHelper().getWritableDatabase();
        legacyHelper = new DocumentRepository(context, writableDb);
    }

    /**
     * The Room database is shared by the whole app and stays open; an instance takes its handles
     * with ensureInitialized (or open, openDatabase) and lets them go with clearCache (or close,
     * closeDatabase, closeConnection) when a screen is done with it.
     */
    public void ensureInitialized() {
        // Any one of three states forces a rebuild: a handle dropped by clearCache, a database
        // closed after the singleton replaced it, or a missing helper.
        if (writableDb == null || !writableDb.isOpen() || legacyHelper == null) {
            initialize();
        }
    }

    /**
     * Only the references are dropped; the shared database is not closed, since other screens keep
     * using it. database stays set, so DAO calls still work while raw SQL and helper calls need a
     * reopen.
     */
    public void clearCache() {
        writableDb = null;
        legacyHelper = null;
    }

    /**
     * Returns this so a caller can chain a query right after opening.
     */
    public LocalRepository open() {
        ensureInitialized();
        return this;
    }

    /**
     * Same as ensureInitialized; kept beside the other opening names so callers can use any of
     * them.
     */
    public void openDatabase() {
        ensureInitialized();
    }

    /**
     * The context is replaced before initializing, so a repository built without one can be opened
     * later and resources then come from the new context.
     */
    public void openDatabase(Context context) {
        this.context = context;
        ensureInitialized();
    }

    /**
     * close, closeDatabase and closeConnection all call clearCache and nothing more.
     */
    public void close() {
        clearCache();
    }

    public void closeDatabase() {
        clearCache();
    }

    public void closeConnection() {
        clearCache();
    }

    /** Takes the handles of the Room database anew after it was replaced, for example by a restored backup. */
    public void reloadDatabase() {
        // Unlike open, this first has the singleton reset its Room database and only then takes
        // the new handles.
        reinitialize();
    }
    public void updateSyncTimestamp(String pk) {
        long currenttimestamp = Calendar.getInstance().getTimeInMillis();
        // Stamps the tasklineinfo row of this pk with the current time as its sync date through
        // the helper's setSyncDate; updateTaskTimestamp does the same for the modification date.
        legacyHelper.setSyncDate("tasklineinfo", currenttimestamp, pk);
    }

    public List<TableItemLineInfo> getItemLinesByKey(String query) {
        // An empty string skips the quoting and reaches the DAO as "".
        if (!query.equalsIgnoreCase("")) {
            // Worked example: "[a1, b2]" loses its brackets and spaces, giving "a1,b2", and splits
            // into a1 and b2.
            String[] items = query.replace("[", "").replace("]", "").replace(" ", "").split(",");
            ArrayList listTemp = new ArrayList<>();
            for (String string : items) {
                // Each key has its single quotes removed and is wrapped in new ones, so the list
                // holds 'a1' and 'b2'.
                listTemp.add("'" + string.replace("'", "") + "'");
            }
            // The list's toString gives "['a1', 'b2']"; stripping brackets and spaces leaves
            // 'a1','b2', the quoted list the DAO receives.
            query = listTemp.toString().replace("[", "").replace("]", "").replace(" ", "");
        }
        return database.itemLineDao().getByKeys(query);
    }
    public List<TableItemLineInfo> getItemLines(String documentPk) {
        // The same helper call with the itemlineto prefix also backs getInvoiceItemLines,
        // getEstimateItemLines and getCreditNoteItemLines.
        return legacyHelper.getByDocument(TableItemLineInfo.class, "itemlineinfo", "itemlineto", documentPk);
    }
    /** A purchase order (an estimate of type estimateType) as Update Stock saves it, the new stock's document. */
    public void saveStockEstimate(String pk, int ent, int opt, int estimateId, int estimateType, String peoplePk, String date, double subtotal, double discount, double tax, double total, double amountDue, String discountType, String terms, String status, String address, String notes, String number, String extra1, String extra2, String extra3, String extra4, String currency, String userId, int isDeleted, long modificationDate, boolean fromSync, double paidAmount, String taxPk, String discountPk, long createdDate, long syncDate, double shippingCharge, double adjustment, double conversionRate, int taxType) {
        // The company comes from the preferences rather than a parameter, the parent id goes in as
        // 0, and estimateType is passed both as the estimate kind and as the type argument near
        // the end.
        legacyHelper.insertEstimate(pk, ent, opt, estimateId, 0, estimateType, prefs.getString(AppConstants.companyPrefKey, "1"), peoplePk, number, subtotal, discount, tax, shippingCharge, total, date, "", terms, status, notes, currency, extra1, extra2, extra3, extra4, "", "", "", "", "", "", "", "", "", isDeleted, modificationDate, fromSync, createdDate, estimateType, adjustment, conversionRate, paidAmount, taxType);
        // Runs after the insert because insertEstimate receives no amount due and no user id; it
        // writes the discount again as well. The dates the insert set are left as they are.
        writableDb.execSQL("UPDATE estimateinfo SET ammount=?, discount=?, user_id=? WHERE pk=?", new Object[]{amountDue, discount, userId, pk});
    }

    public void updateExpenseSyncDate(String expensePk, String syncToken) {
        // The sync token is stored together with the current time for the expense of this pk.
        database.expenseDao().updateSyncToken(syncToken, Calendar.getInstance().getTimeInMillis(), expensePk);
    }

    /**
     * true calls markSynced and false markUnsynced on the paymentinfo row; the same pattern serves
     * people, projects, tasks, taxes, time logs, settings and the other set*Status methods below.
     */
    public void setPaymentStatus(String paymentPk, boolean value) {
        if (value) {
            legacyHelper.markSynced("paymentinfo", paymentPk);
        } else {
            legacyHelper.markUnsynced("paymentinfo", paymentPk);
        }

    }

    public String nextPaymentNumber() {
        // A count, not the highest number used: with 41 payments the result is the text "42".
        return "" + (database.paymentDao().getPaymentCount() + 1);
    }

    public List<TableExpenseInfo> getRecurringExpenses() {
        // Matches the literal type "Recurring" passed to the DAO.
        return database.expenseDao().getByType("Recurring");
    }
    public void updateTaskTimestamp(String pk) {
        long currenttimestamp = Calendar.getInstance().getTimeInMillis();
        // Touches the modification date; updateSyncTimestamp is the sync-date counterpart for the
        // same table.
        legacyHelper.setModificationDate("tasklineinfo", currenttimestamp, pk);
    }

    public List<TableItemLineInfo> getItemLinesByCodes(String query) {
        // Same quoting as getItemLinesByKey: "[x, y]" becomes 'x','y' before it reaches the DAO.
        if (!query.equalsIgnoreCase("")) {
            String[] items = query.replace("[", "").replace("]", "").replace(" ", "").split(",");
            ArrayList listTemp = new ArrayList<>();
            for (String string : items) {
                listTemp.add("'" + string.replace("'", "") + "'");
            }
            query = listTemp.toString().replace("[", "").replace("]", "").replace(" ", "");
        }
        return database.itemLineDao().getByCodes(query);
    }
    public List<TableTaskLineInfo> getTaskLines(String parentPk) {
        // Task lines of one parent pk, straight from the DAO.
        return database.taskLineDao().getByParent(parentPk);
    }
    public void saveItemLineRecord(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String taskPk, String projectPk, String name, String description, String date, String status, double hours, double rate, String documentPk, String startTime, String endTime, String notes, String extra1, String extra2, String extra3, String extra4, String extra5, String syncId, String uniqueId, int isDeleted, long modificationDate, boolean fromSync, long createdDate, long syncDate, double shippingCharge, double adjustment, double conversionRate, int itemType) {
        // Despite its item-line name it writes through the helper's insertTaskLine; every
        // parameter but syncDate is handed on, in the same order.
        legacyHelper.insertTaskLine(pk, ent, opt, mainId, parentId, companyPk, taskPk, projectPk, name, description, date, status, hours, rate, documentPk, startTime, endTime, notes, extra1, extra2, extra3, extra4, extra5, syncId, uniqueId, isDeleted, modificationDate, fromSync, createdDate, shippingCharge, adjustment, conversionRate, itemType);
    }

    public void updateCurrencyAmounts(String pk, double amountDue, double subtotal, double total) {
        // sync_date 0 marks the invoice for upload again; the selected currency itself is not
        // changed here.
        writableDb.execSQL("UPDATE invoiceinfo SET ammuntdue=?, subtotal=?, total=?, modificationdate=?, sync_date=0 WHERE pk=?", new Object[]{amountDue, subtotal, total, Calendar.getInstance().getTimeInMillis(), pk});
    }

    public void setPeopleStatus(String peoplePk, boolean synced) {
        if (synced) {
            // Same synced or unsynced marking, here on the people table.
            legacyHelper.markSynced("people", peoplePk);
        } else {
            legacyHelper.markUnsynced("people", peoplePk);
        }
    }

    public List<String> getPeopleNames(String peopleType) {
        // Names of the contacts of one people type, as the DAO returns them.
        return database.peopleDao().getNames(peopleType);
    }

    public List<TableInvoiceInfo> getAllInvoices() {
        return legacyHelper.getAll(TableInvoiceInfo.class, "invoiceinfo");
    }

    public void updateTaxStatus(String pk, int isDeleted) {
        // The isdeleted value and the current time go to the helper's setDeleted for the tax of
        // this pk.
        legacyHelper.setDeleted("taxinfo", isDeleted, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableItemLineInfo> getItemLinesLike(String query) {
        // Same quoting as getItemLinesByKey, for the getLike query.
        if (!query.equalsIgnoreCase("")) {
            String[] items = query.replace("[", "").replace("]", "").replace(" ", "").split(",");
            ArrayList listTemp = new ArrayList<>();
            for (String string : items) {
                listTemp.add("'" + string.replace("'", "") + "'");
            }
            query = listTemp.toString().replace("[", "").replace("]", "").replace(" ", "");
        }
        return database.itemLineDao().getLike(query);
    }
    /** Categories as the lists show them: title the pk, note its mainid, code the parent's mainid, extra the name. */
    private ArrayList<DataParcel> toCategories(List<TableCategoryInfo> list) {
        ArrayList<DataParcel> items = new ArrayList<>();
        for (TableCategoryInfo c : list) {
            // A null parentId becomes "0"; ent, mainid and the deleted flag are turned into text,
            // and the name goes in the extra slot, as the Javadoc of this method lays out.
            items.add(new DataParcel(c.getPk(), c.getCategoryToCompany(), String.valueOf(c.getEnt()), String.valueOf(c.getMainId()),
                    c.getParentId() == null ? "0" : String.valueOf(c.getParentId()), String.valueOf(c.isDeleted()), c.getName(), c.getModificationDate(), c.getSyncId()));
        }
        return items;
    }

    public ArrayList<DataParcel> getCurrencyList() {
        // The company filter is read from the preferences, "1" when none is stored; the four other
        // category lists below read it the same way.
        return toCategories(database.categoryDao().getCategoriesByCode(prefs.getString(AppConstants.companyPrefKey, "1")));
    }

    /** The live categories under a parent (its mainid). */
    public ArrayList<DataParcel> getCurrencyByType(int parentId) {
        // parentId is the parent's mainid, not its pk; the rows go through toCategories like the
        // other lists.
        return toCategories(database.categoryDao().getCategoriesByLevel(parentId, prefs.getString(AppConstants.companyPrefKey, "1")));
    }

    /** The top-level categories. */
    public ArrayList<DataParcel> getSettingsList() {
        return toCategories(database.categoryDao().getCategoriesByType(prefs.getString(AppConstants.companyPrefKey, "1")));
    }

    public ArrayList<DataParcel> getListItems(String categoryPk) {
        // Filters by a category pk together with the current company.
        return toCategories(database.categoryDao().getCategoriesByGroup(categoryPk, prefs.getString(AppConstants.companyPrefKey, "1")));
    }

    /** The sub-categories that live expenses use. */
    public ArrayList<DataParcel> getCurrencyFormats() {
        return toCategories(database.categoryDao().getCategoriesByParent(prefs.getString(AppConstants.companyPrefKey, "1")));
    }

    /** The pks of the contacts with this people id. */
    public List<String> getPeopleKeys(String peopleId) {
        // Distinct pk values of the people rows whose peopleid equals the argument.
        return legacyHelper.getDistinctValues("pk", "people", "peopleid", peopleId);
    }

    public List<TableEstimateInfoPeople> getEstimatePeopleByKey(String peoplePk) {
        // Same result as getEstimatesWithPeople for this contact pk.
        return getEstimatesWithPeople(peoplePk);
    }

    public List<TableEstimateInfoPeople> getEstimatePeople(String pk) {
        // Same result as getEstimateWithPeople for this estimate pk.
        return getEstimateWithPeople(pk);
    }

    /** The live invoices of a contact of one type (0 invoice, 1 bill) in the current company. */
    public List<TableInvoiceInfoPeople> getInvoicePeopleByKind(String peoplePk, int invoiceType) {
        // The type is passed as a number, 0 for invoices and 1 for bills per the Javadoc, together
        // with the current company.
        return database.invoiceDao().getByPeopleAndType(peoplePk, invoiceType, prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    /** A contact's active invoices dated from..to (millis), for the statement. */
    public List<TableInvoiceInfoPeople> getInvoicePeople(String peoplePk, long from, long to) {
        // from and to are millisecond times handed straight to the DAO's range query.
        return database.invoiceDao().getPeopleInRange(peoplePk, from, to);
    }

    /** The invoices of a list of pks, of one type. */
    public List<TableInvoiceInfoPeople> getInvoicePeopleByType(String pks, int invoiceType) {
        List<TableInvoiceInfoPeople> list = getInvoicePeopleByUser(pks);
        // A null type counts as 0: with invoiceType 0 such rows stay, with any other type they are
        // removed. removeIf works because getInvoicePeopleByUser returns a fresh ArrayList.
        list.removeIf(invoice -> invoice.getType() == null ? invoiceType != 0 : invoice.getType() != invoiceType);
        return list;
    }

    /** The invoices of a list of pks. */
    public List<TableInvoiceInfoPeople> getInvoicePeopleByUser(String pks) {
        List<TableInvoiceInfoPeople> list = new ArrayList<>();
        // One getInvoicePeople call per matching invoice, so the result follows the order in which
        // getRowsIn returns the invoices.
        for (TableInvoiceInfo invoice : legacyHelper.getRowsIn(TableInvoiceInfo.class, "invoiceinfo", "pk", pks)) {
            list.addAll(legacyHelper.getInvoicePeople(invoice.getPk()));
        }
        return list;
    }

    public List<TableInvoiceInfoPeople> getInvoicePeopleByKey(String pk) {
        // Delegates to getInvoicePeople(String), the helper's invoice-with-contact rows.
        return getInvoicePeople(pk);
    }

    public void updateInvoiceCurrency(String pk, String currency) {
        // Delegates to setInvoiceCurrency, which leaves sync_date untouched.
        setInvoiceCurrency(pk, currency);
    }

    /** Sets the currency of an estimate (CompanyInfo rows are estimates). */
    public void updateCompanyCurrency(String pk, String currency) {
        // Delegates to setEstimateCurrency, the estimate counterpart of setInvoiceCurrency.
        setEstimateCurrency(pk, currency);
    }

    /** Stores a contact's currency (the company's, given to a contact without one). */
    public void updateCurrencyPeople(String pk, String referenceNo) {
        // The modification time is written as text, and sync_date 0 marks the contact for upload.
        writableDb.execSQL("UPDATE people SET selectedcurrency=?, modificationdate=?, sync_date=0 WHERE pk=?", new Object[]{referenceNo, "" + Calendar.getInstance().getTimeInMillis(), pk});
    }

    /** The projects of the current company with isdeleted equal to mode (0 live). */
    public List<TableProjectInfo> getProjects(int mode) {
        // mode is passed as text as the deleted filter, together with the current company.
        return legacyHelper.getByCompany(TableProjectInfo.class, "projectinfo", prefs.getString(AppConstants.companyPrefKey, "1"), String.valueOf(mode));
    }

    /** The live project with this pk, as a list. */
    public List<TableProjectInfo> getProjectsFiltered(String projectPk) {
        // A missing project gives an empty list instead of null, so callers can loop over the
        // result directly.
        TableProjectInfo project = database.projectDao().getProjectById(projectPk);
        List<TableProjectInfo> list = new ArrayList<>();
        if (project != null) {
            list.add(project);
        }
        return list;
    }

    /**
     * The used tax of a tax on a document, as a DetailItem: code the tax pk, notes the used-tax pk,
     * extra4 the name, extra3 the rate, extra1 the tax type, extra2 the type, amount the tax total.
     */
    public ArrayList<DetailItem> getCurrencyEntries(String column, String documentPk, String taxPk) {
        // column is pasted into the SQL text rather than bound, so only names of the form
        // usedtaxto followed by lowercase letters are accepted; anything else throws
        // IllegalArgumentException.
        if (!column.matches("usedtaxto[a-z]+")) {
            throw new IllegalArgumentException("not a used-tax link: " + column);
        }
        ArrayList<DetailItem> items = new ArrayList<>();
        // "(?='' OR usedtaxtotax=?)" turns the tax test off for an empty taxPk, so all live taxes
        // of the document come back; taxPk is bound twice for the two placeholders.
        for (TableUsedTaxInfo t : database.usedTaxDao().getTaxesByQuery(new SimpleSQLiteQuery("SELECT * FROM usedtaxinfo WHERE " + column + "=? AND (?='' OR usedtaxtotax=?) AND isdeleted=0", new Object[]{documentPk, taxPk, taxPk}))) {
            // A null rate becomes 0.0, and the same number goes into the DetailItem both as text
            // and as a double.
            double rate = t.getPercentagedec() == null ? 0.0 : t.getPercentagedec();
            items.add(new DetailItem(t.getUsedtaxtotax(), documentPk, column, "", "", t.getPk(), "", t.getPk(), String.valueOf(rate), t.getName(),
                    t.getTaxtype(), t.getType(), t.getExtra2(), t.getExtra1(), t.getTotalTaxAmount(), rate));
        }
        return items;
    }

    /** A delivery challan's live item lines (TaskProductAdapter: what an invoice made from it may take). */
    public List<TableItemLineInfo> CheckDCProduct(String challanPk) {
        // Only lines whose estimate link is the challan and whose isdeleted is 0.
        return legacyHelper.query(TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetoestimate=? AND isdeleted=0", challanPk);
    }

    /** An invoice's live lines made from delivery-challan lines (dc_itemline set). */
    public List<TableItemLineInfo> GetConvertFromDC(String invoicePk) {
        // IFNULL makes a null dc_itemline count as empty, so only lines that carry a challan-line
        // link match.
        return legacyHelper.query(TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetoinvoice=? AND IFNULL(dc_itemline,'')<>'' AND isdeleted=0", invoicePk);
    }

    /** The quantity of an item that an invoice took from one delivery-challan line. */
    public Double getDcItemQuantity(String invoicePk, String itemPk, String challanLinePk) {
        double total = 0.0;
        // Lines of one invoice, one item and one challan line, all live.
        for (TableItemLineInfo line : legacyHelper.query(TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetoinvoice=? AND itemlinetoitem=? AND dc_itemline=? AND isdeleted=0", invoicePk, itemPk, challanLinePk)) {
            // Null quantities add nothing, and several matching lines are summed: 2.0 and 3.5 give
            // 5.5; no match gives 0.0.
            total += line.getQuantity() == null ? 0.0 : line.getQuantity();
        }
        return total;
    }

    /** The item of this pk if it is of the item type (an item with no type counts as any), with its live category's name (else the name saved with it) as category; ProductDetailLoader's callers pass an item's pk. */
    public List<TableNewItemInfo> getNewItemsByType(String itemPk, String itemType) {
        // The LEFT JOIN keeps items without a live category: the deleted test sits in the ON
        // clause, so a deleted category drops only the join, not the item.
        return legacyHelper.query(TableNewItemInfo.class, "SELECT c.name AS category, n.* FROM newiteminfo n LEFT JOIN categoryinfo c ON c.pk=n.itemtocategory AND c.isdeleted=0"
                + " WHERE n.pk=? AND (IFNULL(n.itemtype,'')='' OR n.itemtype=?)", itemPk, itemType);
    }

    // ---------- Update Stock (StockActivity): the purchase orders or bills that bring an item in ----------

    private static final String STOCK_LINES = "SELECT l.quantity, l.unitcost, l.discountvalue, l.ispercentage, l.pk AS ppk, d.pk AS epk, p.organixation, p.firstname,"
            + " p.lastname, p.pk AS peoplepk FROM itemlineinfo l JOIN ";

    /** The item's lines on live purchase orders, with their vendor. */
    public List<NewItemInfoItemLineInfoData> getPoStock(String itemPk) {
        // STOCK_LINES ends with "JOIN ", so the document table with alias d is appended here;
        // among estimates, type 1 picks purchase orders. LEFT JOIN people keeps a line whose order
        // has no contact, with null vendor fields.
        return database.itemLineDao().getNewItemLineData(new SimpleSQLiteQuery(STOCK_LINES + "estimateinfo d ON d.pk=l.itemlinetoestimate"
                + " LEFT JOIN people p ON p.pk=d.estimatetopeople WHERE l.itemlinetoitem=? AND l.isdeleted=0 AND d.isdeleted=0 AND d.type=1", new Object[]{itemPk}));
    }

    /** The item's lines on live bills, with their vendor. */
    public List<NewItemInfoItemLineInfoData> getBillStock(String itemPk) {
        // Same query shape against invoiceinfo, where type 3 picks bills.
        return database.itemLineDao().getNewItemLineData(new SimpleSQLiteQuery(STOCK_LINES + "invoiceinfo d ON d.pk=l.itemlinetoinvoice"
                + " LEFT JOIN people p ON p.pk=d.invoicetopeople WHERE l.itemlinetoitem=? AND l.isdeleted=0 AND d.isdeleted=0 AND d.type=3", new Object[]{itemPk}));
    }

    /** An item line of a purchase order (estimatePk), bill or sale (invoicePk) or return (creditNotePk), as Update Stock, the POS payment and the return write it. */
    public void saveItemLine(String pk, int ent, int opt, int orderIndex, String isPercentage, String estimatePk, String invoicePk, String itemPk, String discount,
            String quantity, String total, String unitCost, String notes, String creditNotePk, String extra2, String userId, int isDeleted, long modificationDate,
            boolean fromSync, String taxPk, String discountPk, long createdDate, long syncDate, double dcReturnValue, String dcItemLine, String name, double totalTax) {
        // The link columns are all put, so the pk of the document kind not in use goes in as
        // given, typically null or "".
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("orderindex", orderIndex);
        v.put("ispercentage", isPercentage);
        v.put("itemlinetoestimate", estimatePk);
        v.put("itemlinetoinvoice", invoicePk);
        v.put("itemlinetoitem", itemPk);
        v.put("discountvalue", discount);
        v.put("quantity", quantity);
        v.put("total", total);
        v.put("unitcost", unitCost);
        v.put("itemnotes", notes);
        v.put("itemlinetocreditnote", creditNotePk);
        v.put("extra2", extra2);
        v.put("user_id", userId);
        v.put("isdeleted", isDeleted);
        v.put("itemlinetotax", taxPk);
        v.put("itemlinetodiscount", discountPk);
        v.put("itemname", name);
        // A createdDate of 0 means none was given, so the current time is used.
        v.put("created_date", createdDate == 0 ? Calendar.getInstance().getTimeInMillis() : createdDate);
        // A sync write keeps the server's modification time; a local write takes the current time.
        v.put("modificationdate", fromSync ? modificationDate : Calendar.getInstance().getTimeInMillis());
        // With CONFLICT_REPLACE a row that clashes on a unique key is deleted and this one
        // inserted; if pk is such a key, saving an existing line again rewrites the whole row.
        writableDb.insert("itemlineinfo", SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    /** An item line written again at a new rate (the recurring-invoice generator): the line of this pk is updated, or inserted when missing. */
    public void insertItemRecord(String pk, int ent, int opt, int orderIndex, String isPercentage, String estimatePk, String invoicePk, String itemPk, String discount,
            String quantity, String total, String unitCost, String notes, boolean fromSync, String isDeleted, String userId, String name, String extra,
            long modificationDate, long syncDate, double dcReturnValue, String dcItemLine, byte[] itemPhoto, double inlineDiscountAmount) {
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("orderindex", orderIndex);
        v.put("ispercentage", isPercentage);
        v.put("itemlinetoestimate", estimatePk);
        v.put("itemlinetoinvoice", invoicePk);
        v.put("itemlinetoitem", itemPk);
        v.put("discountvalue", discount);
        v.put("quantity", quantity);
        v.put("total", total);
        v.put("unitcost", unitCost);
        v.put("itemnotes", notes);
        v.put("isdeleted", isDeleted);
        v.put("itemname", name);
        v.put("dc_return_value", dcReturnValue);
        v.put("dc_itemline", dcItemLine);
        // The photo is put only when one is given, so an update keeps the photo already stored.
        if (itemPhoto != null) v.put("itemphoto", itemPhoto);
        v.put("inlinediscountamount", inlineDiscountAmount);
        v.put("modificationdate", fromSync ? modificationDate : Calendar.getInstance().getTimeInMillis());
        v.put("sync_date", syncDate);
        // The update comes first; 0 rows changed means no line of this pk exists, and only then is
        // the row inserted.
        if (writableDb.update("itemlineinfo", SQLiteDatabase.CONFLICT_NONE, v, "pk=?", new Object[]{pk}) == 0) {
            // created_date is added just for the insert, so an existing line keeps its original
            // creation time.
            v.put("created_date", Calendar.getInstance().getTimeInMillis());
            writableDb.insert("itemlineinfo", SQLiteDatabase.CONFLICT_NONE, v);
        }
    }

    /** A task line written again at a new rate (the recurring-invoice generator): the line of this pk is updated, or inserted when missing. */
    public void saveTaskLineRecord(String pk, int ent, int opt, int orderIndex, String isPercentage, String estimatePk, String invoicePk, String taskPk, String discount,
            String hours, String rate, String total, String invoiceId, String timeNotes, String todoItemId, String taskName, boolean fromSync, String isDeleted,
            long modificationDate, long syncDate, String dcTaskLine, String totalTax, double inlineDiscountAmount) {
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("orderindex", orderIndex);
        v.put("ispercentage", isPercentage);
        v.put("tasklinetoestimate", estimatePk);
        v.put("tasklinetoinvoice", invoicePk);
        v.put("tasklinetotask", taskPk);
        v.put("discountvalue", discount);
        v.put("hours", hours);
        v.put("rate", rate);
        v.put("total", total);
        v.put("invoiceid", invoiceId);
        v.put("timenotes", timeNotes);
        v.put("todoitemid", todoItemId);
        v.put("taskname", taskName);
        v.put("isdeleted", isDeleted);
        v.put("dc_taskline", dcTaskLine);
        v.put("totaltax", totalTax);
        v.put("inlinediscountamount", inlineDiscountAmount);
        v.put("modificationdate", fromSync ? modificationDate : Calendar.getInstance().getTimeInMillis());
        v.put("sync_date", syncDate);
        // Update first and insert when nothing matched, as in insertItemRecord, but a new task
        // line gets no created_date here.
        if (writableDb.update("tasklineinfo", SQLiteDatabase.CONFLICT_NONE, v, "pk=?", new Object[]{pk}) == 0) writableDb.insert("tasklineinfo", SQLiteDatabase.CONFLICT_NONE, v);
    }

    /** An item line's taxes: their pks, kept comma-joined as the document readers match them (a list's "[a, b]" as "a,b"), and the tax JSON ({"Tax1": [pks]}). */
    public void updateDocumentFields(String itemLinePk, String taxPks, String taxJson) {
        // The character class removes every bracket and space, so "[t1, t2]" is stored as "t1,t2";
        // sync_date 0 marks the line for upload.
        writableDb.execSQL("UPDATE itemlineinfo SET itemlinetotax=?, extra1=?, modificationdate=?, sync_date=0 WHERE pk=?",
                new Object[]{taxPks.replaceAll("[\\[\\] ]", ""), taxJson, Calendar.getInstance().getTimeInMillis(), itemLinePk});
    }

    /** A purchase order's balance, subtotal and total once Update Stock took lines off it. */
    public void updateEstimateCurrency(String pk, String amount, String subtotal, String total) {
        // The amounts arrive as text and are bound as given; modification time is now and
        // sync_date 0.
        writableDb.execSQL("UPDATE estimateinfo SET ammount=?, subtotal=?, total=?, modificationdate=?, sync_date=0 WHERE pk=?",
                new Object[]{amount, subtotal, total, Calendar.getInstance().getTimeInMillis(), pk});
    }

    /** A bill's balance due, subtotal, total and status once Update Stock took lines off it. */
    public void updateInvoiceStatus(String pk, String amountDue, String subtotal, String total, String status) {
        // Amount due, totals and status change together, stamped now and marked for upload.
        writableDb.execSQL("UPDATE invoiceinfo SET ammuntdue=?, subtotal=?, total=?, invoicestatus=?, modificationdate=?, sync_date=0 WHERE pk=?",
                new Object[]{amountDue, subtotal, total, status, Calendar.getInstance().getTimeInMillis(), pk});
    }

    /** Takes an item line off its document (Update Stock's removed entries). */
    public void updateMenuTime(String itemLinePk) {
        // A soft delete: the row stays, with isdeleted 1 and sync_date 0 so the removal is
        // uploaded.
        writableDb.execSQL("UPDATE itemlineinfo SET isdeleted=1, modificationdate=?, sync_date=0 WHERE pk=?", new Object[]{Calendar.getInstance().getTimeInMillis(), itemLinePk});
    }

    /** A tax used on a document: on an estimate (EST- pk) or else an invoice. */
    public void saveTaxRecord(String pk, String guid, String companyPk, String creditNotePk, String expensePk, String itemPk, String documentPk, String taxPk,
            double percentageDec, String name, String percentage, String taxType, String extra1, String createdDate, int userId, long modificationDate,
            String syncDate, int isDeleted, boolean fromSync, String extra2, String extra3, long createdTime, long syncTime, double totalTax, double totalOnTax) {
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("guid", guid);
        v.put("usedtaxtocompany", companyPk);
        // A documentPk starting with "EST-" is linked through usedtaxtoestimate; anything else,
        // null included, through usedtaxtoinvoice.
        v.put(documentPk != null && documentPk.startsWith("EST-") ? "usedtaxtoestimate" : "usedtaxtoinvoice", documentPk);
        v.put("usedtaxtotax", taxPk);
        v.put("percentagedec", percentageDec);
        v.put("names", name);
        // The percentage argument is stored in the type column, where insertUsedTaxRecord keeps
        // the kind of the tax.
        v.put("type", percentage);
        v.put("taxtype", taxType);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("created_date", createdDate);
        v.put("user_id", userId);
        v.put("isdeleted", isDeleted);
        v.put("modificationdate", modificationDate);
        v.put("totaltaxamount", totalTax);
        v.put("totalontaxamount", totalOnTax);
        // sync_date takes syncTime as given; this method has no fromSync test, unlike
        // insertUsedTaxRecord.
        v.put("sync_date", syncTime);
        writableDb.insert("usedtaxinfo", SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    /** An invoice's balance due, amount paid and status after a payment (card reader, POS, online). */
    public void updateAmounts(String invoicePk, double balanceDue, double amountPaid, String status) {
        // Balance, paid amount and status are written together, stamped now and marked for upload.
        writableDb.execSQL("UPDATE invoiceinfo SET ammuntdue=?, ammountpaid=?, invoicestatus=?, modificationdate=?, sync_date=0 WHERE pk=?",
                new Object[]{balanceDue, amountPaid, status, Calendar.getInstance().getTimeInMillis(), invoicePk});
    }

    /** An estimate's list of used taxes (JSON array of usedtaxinfo pks). */
    public void updateHistoryTime(String estimatePk, String usedTaxPks, boolean fromSync, long modificationDate, long syncDate) {
        // modificationdate is set to now and sync_date to 0 whatever fromSync holds; the given
        // dates are not written.
        writableDb.execSQL("UPDATE estimateinfo SET estimatetousedtax=?, modificationdate=?, sync_date=0 WHERE pk=?",
                new Object[]{usedTaxPks, Calendar.getInstance().getTimeInMillis(), estimatePk});
    }

    public List<TableImageInfo> getImagesAll() {
        // The same DAO call with type 0 as getActiveImageList.
        return database.imageDao().getImagesByType(0);
    }

    /** The live images of an expense. */
    public List<TableImageInfo> getImagesByCompany(String expensePk) {
        // The expense pk is passed to the DAO's getImagesByUserId query.
        return database.imageDao().getImagesByUserId(expensePk);
    }

    /** The live images of an item, newest first. */
    public List<TableImageInfo> getImagesSafe(String itemPk) {
        // The item pk is passed to the DAO's getImagesByTask query.
        return database.imageDao().getImagesByTask(itemPk);
    }

    /** The pk of the company's newest live image of this type not linked to a document ("1", "2" signatures, "3" background), or "". */
    public String GetPKforSignImage(String companyId, String type) {
        List<String> pks = database.imageDao().getImageNames(companyId, type);
        // Takes the first pk the DAO returns, "" when the list is empty.
        return pks.isEmpty() ? "" : pks.get(0);
    }

    /** The pk of the first live image linked to a record through column (imagetoexpense, imagetoinvoice …), or "". */
    public String formatNumber(String recordPk, String column, int entity) {
        // column names the link column that getRowsIn matches against recordPk; the first row's pk
        // is returned.
        List<TableImageInfo> images = legacyHelper.getRowsIn(TableImageInfo.class, "imageinfo", column, recordPk);
        return images.isEmpty() ? "" : images.get(0).getPk();
    }

    public List<CreditNotePeople> getCreditNotePeople(String companyPk, String state, String sortColumn, String sortType) {
        // The helper builds the credit-note list of a company in one state, sorted by the given
        // column and direction.
        return legacyHelper.getCreditNotePeople(companyPk, state, sortColumn, sortType);
    }

    public List<CreditNotePeople> getCreditNotesActive(String peoplePk) {
        // The helper's credit notes of one contact.
        return legacyHelper.getCreditNotesOfPeople(peoplePk);
    }

    public List<CreditNotePeople> getCreditNoteEntries(String pk) {
        // Delegates to getCreditNotePeople(String), the helper's rows for this pk.
        return getCreditNotePeople(pk);
    }

    /** Stores the link id generated for a credit note. */
    public void updateCreditNoteCurrency(String pk, String linkId) {
        // Stores the link id in uniqueidentifier, with the modification time as text and sync_date
        // 0.
        writableDb.execSQL("UPDATE creditnoteinfo SET uniqueidentifier=?, modificationdate=?, sync_date=0 WHERE pk=?", new Object[]{linkId, "" + Calendar.getInstance().getTimeInMillis(), pk});
    }

    /** Sets a contact's status: active, Cactive or Vactive, Ctrash or Vtrash, deleted. */
    public void updatePeopleStatus(String peoplePk, String status) {
        // The status text is stored as given; the Javadoc lists the values the callers use.
        writableDb.execSQL("UPDATE people SET status=?, modificationdate=?, sync_date=0 WHERE pk=?", new Object[]{status, "" + Calendar.getInstance().getTimeInMillis(), peoplePk});
    }

    public List<TableItemLineInfo> getItemLinesAll() {
        // The DAO's full item-line list, with no company filter in the call.
        return database.itemLineDao().getAllItemLines();
    }

    /** The top-level lines of the credit notes in a list of ids. */
    public List<TableItemLineInfo> findItemLinesByIds(String ids) {
        // ids is the list text getRowsIn matches against itemlinetocreditnote.
        return legacyHelper.getRowsIn(TableItemLineInfo.class, "itemlineinfo", "itemlinetocreditnote", ids);
    }

    public List<TableItemLineInfo> getItemLinesByName(String invoicePk) {
        // The invoice pk goes to the DAO's getItemLinesByTax query.
        return database.itemLineDao().getItemLinesByTax(invoicePk);
    }

    public List<TableItemLineInfo> getItemLinesByTime(String estimatePk) {
        // The estimate pk goes to the DAO's getItemLinesByKey query.
        return database.itemLineDao().getItemLinesByKey(estimatePk);
    }

    public List<TableItemLineInfo> getItemLinesByCreditNote(String creditNotePk) {
        // Same DAO call as getItemLinesForCompany and getCreditNoteLines.
        return database.itemLineDao().getByCreditNote(creditNotePk);
    }

    public List<TableItemLineInfo> getItemLinesByCode(String pk) {
        // The pk goes to the DAO's getItemLinesByParent query.
        return database.itemLineDao().getItemLinesByParent(pk);
    }

    /** The task lines whose link column (tasklinetoinvoice, tasklinetocreditnote or tasklinetoestimate) is in a list of ids. */
    public List<TableTaskLineInfo> getTasksByIds(String ids, String column) {
        // column is chosen by the caller and matched against the ids list by getRowsIn.
        return legacyHelper.getRowsIn(TableTaskLineInfo.class, "tasklineinfo", column, ids);
    }

    public List<TableTaskLineInfo> getTaskLinesSorted(String invoicePk) {
        // Same DAO call as getTaskLinesForInvoice.
        return database.taskLineDao().getByInvoice(invoicePk);
    }

    public List<TableTaskLineInfo> getTaskLinesLike(String invoicePk) {
        return database.taskLineDao().getLinesByKey(invoicePk);
    }

    public List<TableTaskLineInfo> getTaskLinesFiltered(String creditNotePk) {
        // getTaskLinesFiltered and getTaskLinesByUser run the same getLinesByPk query.
        return database.taskLineDao().getLinesByPk(creditNotePk);
    }

    public List<TableTaskLineInfo> getTaskLinesByUser(String creditNotePk) {
        return database.taskLineDao().getLinesByPk(creditNotePk);
    }

    public List<TableTaskLineInfo> getTaskLinesByKey(String pk) {
        // The pk goes to the DAO's getLinesByProject query.
        return database.taskLineDao().getLinesByProject(pk);
    }

    /** The tax with this pk in the company. */
    public List<TableTaxInfo> getTaxesByKey(String pk, String companyPk) {
        // Filters by tax pk and company together.
        return database.taxDao().getTaxesByUserId(pk, companyPk);
    }

    /** The taxes of a company without the groups, deleted ones included. */
    public List<TableTaxInfo> getTaxesSorted(String companyPk) {
        return database.taxDao().getTaxesByDate(companyPk);
    }

    public List<TableTaxInfo> getTaxesByUser() {
        // Same list as getCompanyTaxList, for the current company.
        return getCompanyTaxList();
    }

    /** The live taxes and tax groups of the current company. */
    public List<TableTaxInfo> getTaxes() {
        // The company is read from the preferences, "1" when none is stored.
        return database.taxDao().getTaxesByRange(prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    /** The live taxes of a company without the groups. */
    public List<TableTaxInfo> getTaxesByCompany(String companyPk) {
        return database.taxDao().getTaxesByPk(companyPk);
    }

    public List<TableTaxInfo> getTaxesByType(String companyPk, int isDeleted) {
        // getTaxesByType and getTaxesByDeleted run the same getTaxesByStatus query.
        return database.taxDao().getTaxesByStatus(companyPk, isDeleted);
    }

    public List<TableTaskLineInfo> getTaskLinesByProject(String projectPk) {
        // Task lines of one project from the DAO's getByProject query.
        return database.taskLineDao().getByProject(projectPk);
    }


    public void saveSettingValue(String settingName, String settingValue, int reportNumber) {
        // The name, value and report number go to the helper's insertSetting.
        legacyHelper.insertSetting(settingName, settingValue, reportNumber);
    }

    // Callers (the image sync, the company's PDF template) hand the sign info and the type as extra3 and extra4, the user as syncId.
    public void saveImage(String pk, int ent, int opt, String companyPk, String documentPk, String name, String type, String path, String extra1, String extra2, String extra3, String extra4, byte[] data, String syncId, String uniqueId, boolean fromSync, int isDeleted, long modificationDate, long syncDate) {
        // extra3 and extra4 are passed twice, once in the name and type positions and once as
        // themselves, and syncId is passed for the user, as the comment above describes.
        legacyHelper.updateImage(pk, ent, opt, companyPk, documentPk, extra3, extra4, path, extra1, extra2, extra3, extra4, data, syncId, uniqueId, fromSync, isDeleted, modificationDate);
    }

    public void setProjectStatus(String projectPk, boolean value) {
        // Same synced or unsynced marking, on the projectinfo row.
        if (value) {
            legacyHelper.markSynced("projectinfo", projectPk);
        } else {
            legacyHelper.markUnsynced("projectinfo", projectPk);
        }
    }

    public List<NewItemInfoItemLineInfoData> getItemsWithLines(String query) {
        // query is passed to the DAO together with the current company.
        return database.newItemDao().getWithLines(query, prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateSelectedCurrency(String pk, String currency, String symbol) {
        // Currency and symbol are written by the helper for this pk.
        legacyHelper.updateSelectedCurrency(pk, currency, symbol);
    }

    public void markTimeLogSynced(String pk) {
        // Stamps the time log of this pk with the current time through updateTimeLogDuration.
        database.timeLogDao().updateTimeLogDuration(1, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableTaskLineInfo> getTaskLinesByKeys(String query, String companyPk) {
        // Same quoting as getItemLinesByKey; the company pk is passed alongside unchanged.
        if (!query.equalsIgnoreCase("")) {
            String[] items = query.replace("[", "").replace("]", "").replace(" ", "").split(",");
            ArrayList listTemp = new ArrayList<>();
            for (String string : items) {
                listTemp.add("'" + string.replace("'", "") + "'");
            }
            query = listTemp.toString().replace("[", "").replace("]", "").replace(" ", "");
        }
        return database.taskLineDao().getByPksAndCompany(query, companyPk);
    }

    public List<TableItemLineInfo> getItemLinesForItem(String itemPk) {
        // Item lines of one item, from the DAO's getByItem query.
        return database.itemLineDao().getByItem(itemPk);
    }

    public void saveImageRecord(String pk, int ent, int opt, String companyPk, String documentPk, String name, String type, String path, String extra1, String extra2, String extra3, String extra4, byte[] data, String syncId, int isDeleted, String uniqueId, String userId, boolean fromSync, long modificationDate, long createdDate) {
        // syncId fills the position that follows uniqueId in the helper's argument list, and
        // extra3 and extra4 appear twice, as in saveImage.
        legacyHelper.insertImage(pk, ent, opt, companyPk, documentPk, extra3, extra4, path, extra1, extra2, extra3, extra4, data, syncId, isDeleted, uniqueId, syncId, fromSync, modificationDate);
    }

    public void updateCreditNoteRecord(String pk, String companyPk, String peoplePk, String number, String date, String status, String notes, double amount, String currency, String reference, String extra1, String extra2, String invoicePk, int type, String syncId, String uniqueId, int isDeleted, boolean fromSync, String extra3, String extra4, long modificationDate, long syncDate, Double conversionRate, Double exchangeAmount) {
        // The helper receives the credit note's fields in its own order; conversionRate and
        // exchangeAmount may be null since they are boxed.
        legacyHelper.updateCreditNote(pk, companyPk, peoplePk, number, date, status, notes, amount, currency, reference, extra1, extra2, syncId, uniqueId, isDeleted, fromSync, extra3, extra4, modificationDate, conversionRate, exchangeAmount);
    }

    public void setTaskStatus(String taskPk, boolean synced) {
        // Same synced or unsynced marking, on the taskinfo row.
        if (synced) {
            legacyHelper.markSynced("taskinfo", taskPk);
        } else {
            legacyHelper.markUnsynced("taskinfo", taskPk);
        }
    }

    public int getTimeLogCount(String projectPk) {
        // Counts time logs of one project in the current company.
        return database.timeLogDao().countTimeLogs(prefs.getString(AppConstants.companyPrefKey, "1"), projectPk);
    }

    public void updateCompanyUnit(String pk, String unit, String symbol) {
        legacyHelper.updateCompanyUnit(pk, unit, symbol);
    }

    public void markUsedTaxSynced(String pk) {
        // Stamps the used tax of this pk with the current time through setSyncFlag.
        database.usedTaxDao().setSyncFlag(1, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableTaskInfo> getTasksForProjects(String[] ids, String companyid) {
        // With showArchivedTasks, "isdeleted !=1" keeps live and archived tasks; otherwise only
        // "isdeleted =0".
        String archive = AppConstants.showArchivedTasks ? "!=1" : "=0";
        String[] quotedIds = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id has its single quotes doubled, as SQL string literals need, because the ids
            // are written into the condition text instead of being bound.
            quotedIds[i] = escapeLiteral(ids[i]);
        }
        // Example: ids {"p1", "o'k"} and company "c" give " tasktoproject IN ('p1', 'o''k') AND
        // tasktocompany='c' AND isdeleted =0" when archived tasks are hidden.
        String query = " tasktoproject IN ('" + TextUtils.join("', '", quotedIds) + "') AND tasktocompany='" + escapeLiteral(companyid) + "' AND isdeleted " + archive;
        return database.taskDao().getByCondition(query);
    }

    private static String escapeLiteral(String value) {
        // null passes through as null; "it's" becomes "it''s".
        return value == null ? null : value.replace("'", "''");
    }


    public List<TableItemLineInfo> getItemLinesFiltered(String query) {
        // query goes to the DAO with the fixed type 0.
        return database.itemLineDao().getItemLinesByType(query, 0);
    }

    public void saveInvoice(String pk, int ent, int opt, int mainId, int parentId, String peoplePk, String date, String dueDate, double balanceDue, double paidAmount, double discount, double subtotal, double total, String discountType, String extra1, String extra2, String status, String notes, String number, String extra3, String state, String extra5, String terms, String currency, String userId, int isDeleted, long modificationDate, boolean fromSync, double shippingCharge, String poNumber, String title, String shippingAddress, String billingAddress, String signature, String templatePk, String recurringPk, String reference, int type, String usedTaxPk, long createdDate, long syncDate, String uniqueId, double adjustment, double conversionRate, double tax, int taxType) {
        // A zero balance due replaces the given status with the localized "paid" label; the test
        // is exact, so 0.0000001 keeps the given status.
        String finalStatus = balanceDue == 0.0 ? context.getResources().getString(R.string.paid) : status;
        // Its figures in the company's decimals, as the editor stores them (a POS sale's priced lines make no exact cent).
        String places = AllFunction.toDecimalPlacesRoundID().split(",")[0];
        // The company comes from the preferences; balance, subtotal, total and paid amount are
        // rounded to the company's places, while discount and tax go in as given.
        legacyHelper.insertInvoice(pk, ent, opt, mainId, parentId, prefs.getString(AppConstants.companyPrefKey, "1"), peoplePk, number, AllFunction.roundToDecimal(balanceDue, places), AllFunction.roundToDecimal(subtotal, places), discount, tax, AllFunction.roundToDecimal(total, places), date, dueDate, terms, finalStatus, notes, currency, extra1, extra2, extra3, state, extra5, "", isDeleted, modificationDate, fromSync, AllFunction.roundToDecimal(paidAmount, places), poNumber, title, shippingAddress, billingAddress, signature, templatePk, recurringPk, reference, type, usedTaxPk, createdDate, uniqueId, shippingCharge, adjustment, conversionRate, taxType);
        // The discount column holds the number that the sync reads; the type flag ("P|N") is kept in discountvalue.
        writableDb.execSQL("UPDATE invoiceinfo SET user_id=?, discount=?, discountvalue=? WHERE pk=?", new Object[]{userId, discount, discountType, pk});
    }

    public void updateInvoice(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String peoplePk, String number, double balanceDue, double subtotal, double discount, double tax, double total, String date, String dueDate, String terms, String status, String notes, String currency, String extra1, String extra2, String extra3, String extra4, String extra5, boolean fromSync, int isDeleted, double paidAmount, String poNumber, String title, String shippingAddress, String billingAddress, String signature, String templatePk, String recurringPk, String reference, int type, String usedTaxPk, long modificationDate, long syncDate, String uniqueId, double shippingCharge, double adjustment, double conversionRate, int taxType) {
        // The helper receives the invoice's fields in its own order; syncDate is the one parameter
        // it doesn't take.
        legacyHelper.updateInvoice(pk, ent, opt, mainId, parentId, companyPk, peoplePk, number, balanceDue, subtotal, discount, tax, total, date, dueDate, terms, status, notes, currency, extra1, extra2, extra3, extra4, extra5, fromSync, isDeleted, paidAmount, poNumber, title, shippingAddress, billingAddress, signature, templatePk, recurringPk, reference, type, usedTaxPk, modificationDate, uniqueId, shippingCharge, adjustment, conversionRate, taxType);
    }

    public void setTaskLineStatus(String taskLinePk, boolean value) {
        // Same synced or unsynced marking, on the tasklineinfo row.
        if (value) {
            legacyHelper.markSynced("tasklineinfo", taskLinePk);
        } else {
            legacyHelper.markUnsynced("tasklineinfo", taskLinePk);
        }
    }

    public String getFormattedNumber(String pk) {
        // The helper formats the number of the record of this pk.
        return legacyHelper.formatNumber(pk);
    }

    public void updateTaskProjects(String taskLinePk, String projects, String companyPk) {
        // Strips the brackets of a list's text: "[p1, p2]" becomes "p1, p2"; trim works on the
        // ends only, so inner spaces stay.
        String substring = projects.replace("[", "").replace("]", "").trim();
        database.taskLineDao().updateProjects(substring, companyPk, taskLinePk);
    }

    public void updateUsedTaxFlag(String pk) {
        // Stamps the used tax of this pk with the current time through setUpdateFlag.
        database.usedTaxDao().setUpdateFlag(1, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TablePeople> getPeople(String pk) {
        // Rows of the people table for this pk, through the helper's getRows.
        return legacyHelper.getRows(TablePeople.class, "people", pk);
    }

    public List<TableTaskLineInfo> getTaskLinesForTask(String taskPk) {
        // Task lines of one task, from the DAO's getByTask query.
        return database.taskLineDao().getByTask(taskPk);
    }

    /** A payment as its callers pass it: the date (millis), amount, notes, type, the user, the currency, the document paid and its contact. */
    public void savePayment(String pk, int ent, int opt, String date, double amount, String notes, String method, String extra, String userId, int isDeleted, long createdDate, boolean fromSync, String currency, String documentPk, String peoplePk, long modificationDate, long syncDate) {
        // The analytics event is logged only for a payment made on this device, not for one
        // written by sync.
        if (!fromSync) {
            AllFunction.logAnalyticsEvent(context, AnalyticsEvents.getPaymentCreated());
        }
        // In the company's decimals, as saveInvoice stores the total (a POS sale's priced lines make no exact cent).
        legacyHelper.insertPayment(pk, ent, opt, documentPk, AllFunction.roundToDecimal(amount, AllFunction.toDecimalPlacesRoundID().split(",")[0]), date, method, notes, "", isDeleted, modificationDate, fromSync, "", "", "", createdDate, 0, "");
        // insertPayment gets an empty company, sync id, unique id and reference, payment type 0,
        // and the amount rounded to the company's places; contact and currency have no slot there,
        // so this follow-up update writes them without touching the dates.
        writableDb.execSQL("UPDATE paymentinfo SET people_id=?, extra1=? WHERE pk=?", new Object[]{peoplePk, currency, pk});
    }

    public void updatePaymentAmounts(String pk, double amount, double exchangeAmount, String currency) {
        // Amount, exchange amount and currency are written by the helper for this payment.
        legacyHelper.updatePaymentAmounts(pk, amount, exchangeAmount, currency);
    }

    public void setTaxStatus(String taxPk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the taxinfo row.
            legacyHelper.markSynced("taxinfo", taxPk);
        } else {
            legacyHelper.markUnsynced("taxinfo", taxPk);
        }
    }

    public String getFormattedAmount(String pk) {
        // The helper formats the amount of the record of this pk.
        return legacyHelper.formatAmount(pk);
    }

    public void updateTaskLineNote(String pk, String note, String value, boolean fromSync, long modificationDate, long syncDate) {
        // The helper writes the note and value; the modification date is used only as fromSync
        // directs.
        legacyHelper.updateTaskLineNote(pk, note, value, fromSync, modificationDate);
    }

    public void updateUsedTaxByType(int type, String pk) {
        // Type codes: 1 sets the invoice flag, 4 the estimate flag, 11 the credit-note flag; any
        // other value, 0 included, sets the other flag.
        if (type == 1) {
            database.usedTaxDao().setInvoiceFlag(1, Calendar.getInstance().getTimeInMillis(), pk);
        } else if (type == 4) {
            database.usedTaxDao().setEstimateFlag(1, Calendar.getInstance().getTimeInMillis(), pk);
        } else if (type == 11) {
            database.usedTaxDao().setCreditNoteFlag(1, Calendar.getInstance().getTimeInMillis(), pk);
        } else {
            database.usedTaxDao().setOtherFlag(1, Calendar.getInstance().getTimeInMillis(), pk);
        }
    }

    public List<TableNewItemInfo> getItemsModifiedSince(String since) {
        // An empty since is replaced by the text "sync_date", which getModifiedSince receives in
        // place of a time; the other *ModifiedSince methods do the same with their own fallback.
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        return legacyHelper.getModifiedSince(TableNewItemInfo.class, "newiteminfo", value);
    }

    public List<TableTaskLineInfo> getTaskLinesForInvoice(String invoicePk) {
        // Same DAO call as getTaskLinesSorted.
        return database.taskLineDao().getByInvoice(invoicePk);
    }

    public void savePaymentWithType(String pk, int ent, int opt, String documentPk, double amount, String date, String method, String notes, String companyPk, int isDeleted, long modificationDate, boolean fromSync, String syncId, String uniqueId, String reference, long createdDate, long syncDate, int paymentType, String extra) {
        if (!fromSync) {
            // Analytics counts only payments created here, as in savePayment.
            AllFunction.logAnalyticsEvent(context, AnalyticsEvents.getPaymentCreated());
        }
        // Unlike savePayment, the amount is stored as given, without rounding, and every field
        // reaches the helper.
        legacyHelper.insertPayment(pk, ent, opt, documentPk, amount, date, method, notes, companyPk, isDeleted, modificationDate, fromSync, syncId, uniqueId, reference, createdDate, paymentType, extra);
    }

    public void updatePeopleRemark(String pk, String remark) {
        // The remark is written by the helper for the contact of this pk.
        legacyHelper.updatePeopleRemark(pk, remark);
    }

    public void setTimeLogStatus(String timeLogPk, boolean value) {
        // Same synced or unsynced marking, on the timeloginfo row.
        if (value) {
            legacyHelper.markSynced("timeloginfo", timeLogPk);
        } else {
            legacyHelper.markUnsynced("timeloginfo", timeLogPk);
        }
    }

    public String getFormattedDate(String pk) {
        // The helper formats the date of the record of this pk.
        return legacyHelper.formatDate(pk);
    }

    public void updateTaskLineDate(String taskLinePk, String value, String date) {
        // A null, empty or "0000-00-00" date stores "" instead of millis; any other date goes
        // through AllFunction.dateStringToMillis and is stored as text.
        String millis = date != null && !date.equalsIgnoreCase("") && !date.equalsIgnoreCase("0000-00-00")
                ? String.valueOf(AllFunction.dateStringToMillis(date)) : "";
        database.taskLineDao().updateDate(value, millis, taskLinePk);
    }

    public void updateUsedTaxByTypeAndDocument(int type, String pk, String documentPk) {
        // Same type codes as updateUsedTaxByType, but the flag is set only on rows of this pk that
        // also match documentPk.
        if (type == 1) {
            database.usedTaxDao().setInvoiceFlagForDocument(1, Calendar.getInstance().getTimeInMillis(), pk, documentPk);
        } else if (type == 4) {
            database.usedTaxDao().setEstimateFlagForDocument(1, Calendar.getInstance().getTimeInMillis(), pk, documentPk);
        } else if (type == 11) {
            database.usedTaxDao().setCreditNoteFlagForDocument(1, Calendar.getInstance().getTimeInMillis(), pk, documentPk);
        } else {
            database.usedTaxDao().setOtherFlagForDocument(1, Calendar.getInstance().getTimeInMillis(), pk, documentPk);
        }
    }

    public String getLastImageValue(String pk) {
        // Walks the whole list and keeps the last value; an empty list gives "".
        Iterator<String> iterator = database.imageDao().getValues(pk).iterator();
        String value = "";
        while (iterator.hasNext()) {
            value = iterator.next();
        }
        return value;
    }

    public int getInvoiceCount() {
        // Invoice count from the DAO, with no company argument.
        return database.invoiceDao().getCount();
    }

    public void savePeople(String pk, int ent, int opt, String companyPk, int mainId, int parentId, String firstName, String lastName, String companyName, String email, String phone, String mobile, String fax, String website, String billingStreet, String billingCity, String billingState, String billingZip, String billingCountry, String shippingStreet, String shippingCity, String shippingState, String shippingZip, String shippingCountry, String notes, String currency, String taxNumber, String extra1, String extra2, String extra3, String extra4, String extra5, int isDeleted, long modificationDate, String syncId, String uniqueId, String peopleType, boolean fromSync, String userId, long createdDate, long syncDate, double openingBalance, long lastActivityDate) {
        if (!fromSync) {
            // Analytics counts only contacts created here.
            AllFunction.logAnalyticsEvent(context, AnalyticsEvents.getPeopleCreated());
        }
        // The helper receives the contact's fields in its own order; syncDate is the one parameter
        // it doesn't take.
        legacyHelper.insertPeople(pk, ent, opt, companyPk, mainId, parentId, firstName, lastName, companyName, email, phone, mobile, fax, website, billingStreet, billingCity, billingState, billingZip, billingCountry, shippingStreet, shippingCity, shippingState, shippingZip, shippingCountry, notes, currency, taxNumber, extra1, extra2, extra3, extra4, extra5, isDeleted, modificationDate, syncId, uniqueId, peopleType, fromSync, userId, createdDate, openingBalance, lastActivityDate);
    }

    public void setInvoiceCurrency(String pk, String currency) {
        String query = "update invoiceinfo set selectedcurrency=?, modificationdate =? where pk=?";
        // The modification time is written as text; sync_date is not reset here.
        writableDb.execSQL(query, new Object[]{currency, "" + Calendar.getInstance().getTimeInMillis(), pk});
    }

    public int countCreditNotesForPeople(String peoplePk) {
        // Credit notes of one contact, counted by the DAO.
        return database.creditNoteDao().countByPeople(peoplePk);
    }

    public List<PkRecurringDateData> getRecurringDates(String pk, boolean forItems) {
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        // forItems picks item-line recurring dates; otherwise task-line ones, both for the current
        // company.
        if (forItems) {
            return database.itemLineDao().getRecurringDates(pk, companyPk);
        }
        return database.taskLineDao().getRecurringDates(pk, companyPk);
    }

    /**
     * Updates extra2 on any named table by pk, using SQLiteDatabase.CONFLICT_REPLACE. The sync
     * date is stamped only for synced writes.
     */
    public void updateExtra2(String pk, String extra2, String table, boolean fromSync) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        ContentValues values = new ContentValues();
        values.put("extra2", extra2);
        if (fromSync) {
            values.put("sync_date", Long.valueOf(timeInMillis));
        }
        // "pk==?" uses SQLite's == equality, the same as =; a missing pk updates nothing.
        writableDb.update(table, SQLiteDatabase.CONFLICT_REPLACE, values, "pk==?", new Object[]{pk});
    }

    public List<TableActivity> getActivitiesModifiedSince(String since) {
        // Activities fall back to "modification_date" instead of "sync_date".
        String value = since.equalsIgnoreCase("") ? "modification_date" : since;
        return legacyHelper.getModifiedSince(TableActivity.class, "activity", value);
    }

    public String getLastImageValueByType(String pk, String type) {
        List<String> list;
        // Types "1" and "2" read through the signature query; every other type through the by-type
        // query.
        if (!type.equalsIgnoreCase("1") && !type.equalsIgnoreCase("2")) {
            list = database.imageDao().getValuesByType(pk, type);
        } else {
            list = database.imageDao().getSignatureValues(pk, type);
        }
        // Like getLastImageValue, the last value of the list wins and an empty list gives "".
        boolean empty = list.isEmpty();
        String value = "";
        if (!empty) {
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                value = iterator.next();
            }
        }
        return value;
    }

    public List<TableTaskInfo> getTasksByStatus(int status, String namedOnly) {
        String statusValue;
        // The status argument is translated before the query: 1 becomes "2", 2 becomes "1",
        // anything else "0".
        if (status == 1) {
            statusValue = "2";
        } else if (status == 2) {
            statusValue = "1";
        } else {
            statusValue = "0";
        }
        String condition;
        // namedOnly "1" adds a condition that leaves out tasks with a null or empty name; any
        // other value adds nothing.
        if (namedOnly.equals("1")) {
            condition = " AND taskinfo.taskname IS NOT NULL AND taskinfo.taskname !=''";
        } else {
            condition = "";
        }
        // status 2 reads through the completed-tasks query, with the translated value "1".
        if (status == 2) {
            return database.taskDao().getCompletedTasks(prefs.getString(AppConstants.companyPrefKey, "1"), statusValue, condition);
        }
        return database.taskDao().getTasksWithStatus(prefs.getString(AppConstants.companyPrefKey, "1"), statusValue, condition);
    }

    public void saveActivity(String pk, String companyPk, String action, int ent, int opt, String title, String description, String extra1, String extra2, String userName, int serverId, int serverUserId, long modificationDate, int isDeleted, boolean fromSync, int operation) {
        // With no Room database the activity is not written; only an error is logged.
        if (database != null) {
            this.legacyHelper.insertActivity(pk, companyPk, action, ent, opt, title, description, extra1, extra2, serverId, serverUserId, modificationDate, isDeleted, fromSync, operation);
        } else {
            Log.e("Database Error", "Room database is not initialized");
        }
    }

    public InvoiceCountData getInvoiceSummary() {
        // Same result as getInvoiceCountData for the current company.
        return getInvoiceCountData();
    }

    public List<TableCompaniesInfo> getCompaniesFiltered() {
        // Same list as getActiveCompanies.
        return getActiveCompanies();
    }

    public void insertCategory(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String name, String syncId, String uniqueId, int isDeleted,
            String userId, boolean fromSync, long modificationDate, long createdDate) {
        // Delegates to saveCategory with the same arguments.
        saveCategory(pk, ent, opt, mainId, parentId, companyPk, name, syncId, uniqueId, isDeleted, userId, fromSync, modificationDate, createdDate);
    }

    public void updateInvoiceOptions(String pk, String value, boolean first, boolean second, String paymentTypes, String shippingMethod, String recurringInterval) {
        // value is not among the arguments handed to the helper; the two flags and the three texts
        // are.
        legacyHelper.updateInvoiceOptions(pk, first, second, paymentTypes, shippingMethod, recurringInterval);
    }

    public int getRecordCount(String pk) {
        // The helper counts with the context this repository holds.
        return legacyHelper.getRecordCount(context, pk);
    }

    public List<TableImageInfo> getActiveImages(String pk) {
        // Images of this pk with status 0 from the DAO.
        return database.imageDao().getImagesByStatus(pk, 0);
    }

    /**
     * Writes a tax used on a document (usedtaxinfo, its columns in order): its company, the credit note, expense,
     * invoice or estimate it is used on, the tax, its rate, name, kind ("P", amount or "G", in type as saveTaxRecord
     * keeps it) and tax type, and the tax amount and the amount it is charged on. A local row is stamped for upload
     * (sync_date 0); the two numbers after extra2 have no column and are not stored.
     */
    public void insertUsedTaxRecord(String pk, String guid, String companyPk, String creditNotePk, String expensePk, String invoicePk, String estimatePk,
            String taxPk, double percentage, String name, String type, String taxType, String uniqueId, String modificationDate, int userId, long createdDate,
            String syncDate, int isDeleted, boolean fromSync, String extra1, String extra2, long unused1, long unused2, double totalTaxAmount, double totalOnTaxAmount) {
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("pk", pk);
        v.put("guid", guid);
        v.put("usedtaxtocompany", companyPk);
        v.put("usedtaxtocreditnote", creditNotePk);
        v.put("usedtaxtoexpense", expensePk);
        v.put("usedtaxtoinvoice", invoicePk);
        v.put("usedtaxtoestimate", estimatePk);
        v.put("usedtaxtotax", taxPk);
        v.put("percentagedec", percentage);
        v.put("names", name);
        v.put("taxtype", taxType);
        v.put("type", type);
        v.put("uniqueidentifier", uniqueId);
        v.put("modificationdate", modificationDate);
        v.put("user_id", userId);
        v.put("created_date", createdDate);
        // A local row gets sync_date "0" so it is uploaded; a synced row keeps the given sync
        // date.
        v.put("sync_date", fromSync ? syncDate : "0");
        v.put("isdeleted", isDeleted);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("totaltaxamount", totalTaxAmount);
        v.put("totalontaxamount", totalOnTaxAmount);
        // With CONFLICT_REPLACE, writing a row that clashes on a unique key replaces it.
        writableDb.insert("usedtaxinfo", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    /**
     * Saves the used tax of this pk again for the current company; its other columns (tax type,
     * totals) stay as they are. Here the company defaults to "" rather than the "1" used elsewhere.
     * With fromSync the row is marked deleted.
     */
    public void saveUsedTax(double rate, String pk, String taxPk, String documentPk, String name, String type, boolean fromSync) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // The company falls back to "" here, as the Javadoc notes.
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "");
        if (fromSync) {
            // The sync path hands the DAO the extra flag 1 before the company; the local path
            // omits it.
            database.usedTaxDao().insertSynced(rate, pk, taxPk, documentPk, timeInMillis, 1, companyPk, name, type);
        } else {
            database.usedTaxDao().insertLocal(rate, pk, taxPk, documentPk, timeInMillis, companyPk, name, type);
        }
    }

    public List<TableTaxInfo> getCompanyTaxes() {
        // Unlike getProjects, no deleted filter is passed; the helper's company query decides
        // which taxes count.
        return legacyHelper.getByCompany(TableTaxInfo.class, "taxinfo", prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public String getLastValue(String pk, String key, int type) {
        // The helper picks the last value of key for this pk and type.
        return legacyHelper.getLastValue(pk, key, type);
    }

    public List<TableTaskInfo> getTasksForProject(String projectPk, int status, boolean billed) {
        // billed selects the billed or unbilled query; status is passed to both.
        return billed ? database.taskDao().getBilledByProject(projectPk, status) : database.taskDao().getUnbilledByProject(projectPk, status);
    }

    public void saveActivityWithExtra(String pk, String companyPk, String action, int ent, int opt, String title, String description, String extra1, String extra2, String userName, int serverId, int serverUserId, long modificationDate, int isDeleted, boolean fromSync, int operation, String extra3) {
        // Same as saveActivity but with extra3 passed on.
        legacyHelper.insertActivityWithExtra(pk, companyPk, action, ent, opt, title, description, extra1, extra2, serverId, serverUserId, modificationDate, isDeleted, fromSync, operation, extra3);
    }

    public void updateNote(String pk, String note, boolean fromSync, long modificationDate, long syncDate) {
        // The helper writes the note; syncDate is the one parameter it doesn't take.
        legacyHelper.updateNote(pk, note, fromSync, modificationDate);
    }

    public void refresh() {}

    public TableNewItemInfo getItemByName(String name, String companyPk) {
        // With showArchivedItems the archive-including query gets 1, otherwise the live query gets
        // 0; searchItems and getItemsByCategory switch the same way.
        if (AppConstants.showArchivedItems) {
            return database.newItemDao().getByNameIncludingArchived(name, companyPk, 1);
        }
        return database.newItemDao().getByName(name, companyPk, 0);
    }

    public List<TableCreditNoteInfo> getCreditNotesAfter(String companyPk, long date) {
        // Credit notes of a company dated after the given time.
        return database.creditNoteDao().getAfter(companyPk, date);
    }

    public List<PaymentInfoInvoiceCredintNote> getAllPaymentDetails() {
        // Same DAO call as getPaymentsWithInvoices.
        return database.paymentDao().getInvoiceAndCreditNotes();
    }

    /** Every live payment (the payment list's "ALL"). */
    public List<PaymentInfoInvoiceCredintNote> getPaymentsWithInvoices() {
        return database.paymentDao().getInvoiceAndCreditNotes();
    }

    /** The live payments made to an invoice. */
    public List<PaymentInfoInvoiceCredintNote> getPaymentsByIdentity(String invoicePk) {
        // The first argument names the column matched; true keeps live payments, false includes
        // deleted ones.
        return legacyHelper.getPaymentRows("paymenttoinvoice", invoicePk, true);
    }

    /** Every payment made to an invoice, deleted ones too. */
    public List<PaymentInfoInvoiceCredintNote> getPaymentsByInvoice(String invoicePk) {
        return legacyHelper.getPaymentRows("paymenttoinvoice", invoicePk, false);
    }

    /** The live payments made with a credit note. */
    public List<PaymentInfoInvoiceCredintNote> getPaymentsByCode(String creditNotePk) {
        return legacyHelper.getPaymentRows("paymenttocreditnote", creditNotePk, true);
    }

    /** The live payments of one payment number (one payment split over several invoices). */
    public List<PaymentInfoInvoiceCredintNote> getPaymentsFiltered(String paymentNumber) {
        return legacyHelper.getPaymentRows("paymentnumber", paymentNumber, true);
    }

    /** The live payment of a pk. */
    public List<PaymentInfoInvoiceCredintNote> getPaymentInfo(String pk) {
        return legacyHelper.getPaymentRows("pk", pk, true);
    }

    /** The other live payments of the current company under the payment number of the payment pk. */
    public List<PaymentInfoInvoiceCredintNote> getPaymentsByUser(String pk, String paymentNumber) {
        // The current company, the payment number and the pk to leave out go to the DAO.
        return database.paymentDao().getOtherPaymentsWithNumber(prefs.getString(AppConstants.companyPrefKey, "1"), paymentNumber, pk);
    }

    public List<TableTaskLineInfo> getTaskLinesForTaskAndCompany(String companyPk, String taskPk) {
        // Note the DAO takes the task pk before the company pk.
        return database.taskLineDao().getByTaskAndCompany(taskPk, companyPk);
    }

    public void saveActivityLocally(String pk, String companyPk, String action, int ent, int opt, String title, String description, String extra1, String extra2, String userName, String extra3, int serverId, int serverUserId, long modificationDate, int isDeleted, boolean fromSync, int operation, long createdDate, long syncDate) {
        Calendar.getInstance().getTimeInMillis();
        ContentValues values = new ContentValues();
        ActivityColumns.Companion columns = ActivityColumns.Companion;
        values.put(columns.getPkColumn(), pk);
        values.put(columns.getCompanyColumn(), companyPk);
        values.put(columns.getActionColumn(), action);
        values.put(columns.getEntColumn(), Integer.valueOf(ent));
        values.put(columns.getOptColumn(), Integer.valueOf(opt));
        values.put(columns.getTitleColumn(), title);
        values.put(columns.getDescriptionColumn(), description);
        values.put(columns.getExtra1Column(), extra1);
        values.put(columns.getExtra2Column(), extra2);
        values.put(columns.getCreatedDateColumn(), Long.valueOf(createdDate));
        values.put(columns.getModificationDateColumn(), Long.valueOf(modificationDate));
        String activityUser;
        // A synced activity keeps the server ids and user name it came with.
        if (fromSync) {
            values.put(columns.getServerIdColumn(), Integer.valueOf(serverId));
            values.put(columns.getServerUserIdColumn(), Integer.valueOf(serverUserId));
            values.put(columns.getUserNameColumn(), userName);
            activityUser = userName;
        } else {
            values.put(columns.getServerIdColumn(), Integer.valueOf(0));
            values.put(columns.getServerUserIdColumn(), Integer.valueOf(0));
            // A local activity takes its user from the preferences: the name when set, else the
            // e-mail, else "".
            if (!prefs.getString("current_user_name", "").equals("")) {
                values.put(columns.getUserNameColumn(), prefs.getString("current_user_name", ""));
                activityUser = prefs.getString("current_user_name", "");
            } else if (!prefs.getString("current_user_email", "").equals("")) {
                values.put(columns.getUserNameColumn(), prefs.getString("current_user_email", ""));
                activityUser = prefs.getString("current_user_email", "");
            } else {
                values.put(columns.getUserNameColumn(), "");
                activityUser = "";
            }
            // Server ids are zeroed for a local activity, so the entity built below carries 0 for
            // both.
            serverId = 0;
            serverUserId = 0;
        }
        values.put(columns.getIsDeletedColumn(), Integer.valueOf(isDeleted));
        values.put(columns.getExtra3Column(), extra3);
        // This TableActivity entity is what the DAO calls below receive, with activityUser and the
        // server ids decided above.
        TableActivity activity = new TableActivity(pk, companyPk, action, Integer.valueOf(ent), Integer.valueOf(opt), title, description, extra1, extra2,
                activityUser, Integer.valueOf(serverId), Integer.valueOf(serverUserId), Long.valueOf(createdDate), Long.valueOf(modificationDate), Integer.valueOf(isDeleted),
                extra3);
        // operation: 0 inserts, 1 updates, 2 deletes by company and entity
        if (operation == 0) {
            database.activityDao().insertActivity(activity);
        } else if (operation == 1) {
            database.activityDao().updateActivity(activity);
        } else if (operation == 2) {
            // operation 2 removes every activity of the company with this ent, not just this pk;
            // an operation other than 0, 1 or 2 writes nothing.
            database.activityDao().deleteByCompanyAndEnt(companyPk, ent);
        }
    }

    public void updateInvoiceNumber(String pk, String status, String invoiceType) {
        if (database != null) {
            // The next number for invoiceType is computed first and then written with the status.
            this.legacyHelper.updateInvoiceNumber(pk, nextInvoiceNumber(invoiceType), status);
        } else {
            Log.e("Database Error", "Room database is not initialized");
        }
    }

    public void updatePeopleDeleted(String pk, int isDeleted) {
        // Same as the other *Deleted setters, on the people table.
        legacyHelper.setDeleted("people", isDeleted, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableGartaLin> getGartaLin(String language, String companyPk, String key) {
        // A blank language, spaces only included, falls back to "en".
        String lang = language.trim().equalsIgnoreCase("") ? "en" : language;
        return database.gartaLinDao().getTitlesFor(lang, companyPk, key);
    }

    public List<TableInvoiceInfoPeople> getInvoicesBetween(String companyPk, long from, long to) {
        // Invoices of a company between two times, with their contacts.
        return database.invoiceDao().getBetween(companyPk, from, to);
    }

    public String getLastImageName(String pk) {
        // As in getLastImageValue, the last name wins and an empty list gives "".
        Iterator<String> iterator = database.imageDao().getNames(pk).iterator();
        String value = "";
        while (iterator.hasNext()) {
            value = iterator.next();
        }
        return value;
    }

    public List<TableTaskInfo> getTasksModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Tasks fall back to the text "sync_date", like the other *ModifiedSince methods.
        return legacyHelper.getModifiedSince(TableTaskInfo.class, "taskinfo", value);
    }

    public void saveCreditNote(String pk, String companyPk, String peoplePk, String number, String date, String status, String notes, String reference, double amount, String currency, String extra1, String extra2, String syncId, String uniqueId, int type, long modificationDate, String userId, int isDeleted, boolean fromSync, String extra3, String extra4, long createdDate, long syncDate, Double conversionRate, Double exchangeAmount) {
        try {
            // The helper receives the credit note's fields in its own order; uniqueId, userId and
            // syncDate are not among them.
            this.legacyHelper.insertCreditNote(pk, companyPk, peoplePk, number, date, status, notes, reference, amount, currency, extra1, extra2, syncId, type, modificationDate, isDeleted, fromSync, extra3, extra4, createdDate, conversionRate, exchangeAmount);
        } catch (Exception e) {
            // Any exception from the insert is logged and swallowed, so the caller cannot tell
            // whether the credit note was written.
            Log.e("Errro Insert credit", e.toString());
        }
    }

    public void updateTerms(String pk, String terms) {
        // The helper writes the terms for this pk.
        legacyHelper.updateTerms(pk, terms);
    }

    public List<String> getActivityPks() {
        // The DAO's activity names list.
        return database.activityDao().getActivityNames();
    }

    public List<TableCompaniesInfo> getCompanyInfoList() {
        return database.companyDao().getCompanyList();
    }

    public List<PaymentTotalSelectedCurrancy> getPaymentTotals(String currency, long date) {
        // Payment totals of the current company in one currency, from a date on.
        return database.paymentDao().getTotalsByCurrency(prefs.getString(AppConstants.companyPrefKey, "1"), currency, date);
    }

    public List<TablePaymentInfo> getPaymentsModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        return legacyHelper.getModifiedSince(TablePaymentInfo.class, "paymentinfo", value);
    }

    public List<TableTaskInfo> getTasksForCompany(String companyPk) {
        if (AppConstants.showArchivedTasks) {
            // Archived tasks included: the DAO query with "1"; otherwise the helper's company
            // query with "0".
            return database.taskDao().getByCompanyIncludingArchived(companyPk, "1");
        }
        return legacyHelper.getByCompany(TableTaskInfo.class, "taskinfo", companyPk, "0");
    }

    public void saveExpense(String pk, int ent, int opt, int mainId, String companyPk, String peoplePk, String number, String date, String category, String notes, String paymentMethod, String status, String reference, String extra1, String extra2, String extra3, int isDeleted, long modificationDate, boolean fromSync, String syncId, String uniqueId, long createdDate, long syncDate, double amount, String currency, String usedTaxPk, double conversionRate) {
        // The helper receives the expense's fields in its own order; syncDate is the one parameter
        // it doesn't take.
        legacyHelper.insertExpense(pk, ent, opt, mainId, companyPk, peoplePk, number, date, category, notes, paymentMethod, status, reference, extra1, extra2, extra3, isDeleted, modificationDate, fromSync, syncId, uniqueId, createdDate, amount, currency, usedTaxPk, conversionRate);
    }

    public void updateFlag(String pk, String value, boolean enabled) {
        legacyHelper.updateFlag(pk, value, enabled);
    }

    /** How many live credit notes of a contact in one currency are in a credit state (Unused, Partial …). */
    public int getCreditCount(String creditStatus, String peoplePk, String currency) {
        // Counts by loading every matching row and taking the list's size.
        return legacyHelper.query(TableCreditNoteInfo.class, "SELECT * FROM creditnoteinfo WHERE credittopeople=? AND invoicestatus=? AND selectedcurrency=? AND isdeleted=0",
                peoplePk, creditStatus, currency).size();
    }

    /** Runs an update whose arguments are a value, the modification time and a pk, stamping the rows for upload. */
    private void updateForSync(String sql, Object value, String pk) {
        // Binds three arguments in order: value, the current time as text, then pk; every
        // statement given here must have its placeholders in that order.
        writableDb.execSQL(sql, new Object[]{value, "" + Calendar.getInstance().getTimeInMillis(), pk});
    }

    /** Sets a contact's isdeleted flag: 0 restores or archives it, 1 deletes it for good. */
    public void updatePeopleFlag(String peoplePk, int flag) {
        updateForSync("UPDATE people SET isdeleted=?, modificationdate=?, sync_date=0 WHERE pk=?", flag, peoplePk);
    }

    /** Moves a customer's invoices (bills aside) to a state: "deleted" to the trash, "active" back. */
    public void updateCustomerRecordsStatus(String peoplePk, String state) {
        // IFNULL(type,0)<>3 keeps rows with no type, which count as invoices, and leaves bills,
        // type 3, alone.
        updateForSync("UPDATE invoiceinfo SET state=?, modificationdate=?, sync_date=0 WHERE invoicetopeople=? AND IFNULL(type,0)<>3", state, peoplePk);
    }

    /** Moves a customer's estimates, delivery challans and the like (purchase orders aside) to a state. */
    public void updateCustomerEntriesStatus(String peoplePk, String state) {
        // The same rule for estimates: untyped rows are included, purchase orders, type 1, are
        // not.
        updateForSync("UPDATE estimateinfo SET state=?, modificationdate=?, sync_date=0 WHERE estimatetopeople=? AND IFNULL(type,0)<>1", state, peoplePk);
    }

    /** Moves a vendor's bills and purchase orders to a state. */
    public void updateVendorRecordsStatus(String peoplePk, String state) {
        // Two statements, each stamped separately: bills in invoiceinfo, then purchase orders in
        // estimateinfo.
        updateForSync("UPDATE invoiceinfo SET state=?, modificationdate=?, sync_date=0 WHERE invoicetopeople=? AND type=3", state, peoplePk);
        updateForSync("UPDATE estimateinfo SET state=?, modificationdate=?, sync_date=0 WHERE estimatetopeople=? AND type=1", state, peoplePk);
    }

    /** Moves a contact's credit notes and expenses to a state. */
    public void updatePeopleRecordsStatus(String peoplePk, String state) {
        // Credit notes and expenses keep their state in the status column, not in state.
        updateForSync("UPDATE creditnoteinfo SET status=?, modificationdate=?, sync_date=0 WHERE credittopeople=?", state, peoplePk);
        updateForSync("UPDATE expenseinfo SET status=?, modificationdate=?, sync_date=0 WHERE expensetopeople=?", state, peoplePk);
    }

    /** Sets an expense's state ("deleted" the trash). */
    public void updateExpenseStatusFlag(String expensePk, String state) {
        // One expense's status, stamped now and marked for upload.
        updateForSync("UPDATE expenseinfo SET status=?, modificationdate=?, sync_date=0 WHERE pk=?", state, expensePk);
    }

    /** Deletes an invoice for good (isdeleted 1, kept for upload). */
    public void deleteInvoiceRecord(String invoicePk) {
        updateForSync("UPDATE invoiceinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE pk=?", 1, invoicePk);
    }

    /** Deletes an estimate (or purchase order, delivery challan …) for good. */
    public void deleteEstimateRecord(String estimatePk) {
        updateForSync("UPDATE estimateinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE pk=?", 1, estimatePk);
    }

    /** Stamps an invoice as changed now, for upload. */
    public void updateInvoiceTime(String invoicePk) {
        // Here the value 0 lands in sync_date, the first placeholder, and the time in
        // modificationdate.
        updateForSync("UPDATE invoiceinfo SET sync_date=?, modificationdate=? WHERE pk=?", 0, invoicePk);
    }

    public void updateInvoicePaymentStatus(String invoicePk, double balanceDue, double paid, String status) {
        // Delegates to updateAmounts.
        updateAmounts(invoicePk, balanceDue, paid, status);
    }

    /** The live lines of an invoice made from a delivery challan (for the quantities already invoiced). */
    public List<TableItemLineInfo> GetDCItemlineQtyOfAll(String invoicePk) {
        // Same DAO call as getInvoiceLines.
        return database.itemLineDao().getByInvoice(invoicePk);
    }

    /**
     * Merges companies into one: the contacts (with their documents), taxes, items, categories, projects, tasks,
     * time logs, images and discounts of the others move to the remaining company, and the others are
     * deleted. False when the merge fails.
     */
    public boolean isCompanyNameUnique(CompanyListModel remaining, List<CompanyListModel> others) {
        // Each listed table has its company link moved from the other company to the remaining one
        // through replaceCompanyId, all with one timestamp.
        String[] tables = {"people", "taxinfo", "newiteminfo", "categoryinfo", "projectinfo", "taskinfo", "timeloginfo", "imageinfo", "usedtaxinfo",
                "useddiscountinfo", "discountinfo"};
        long time = Calendar.getInstance().getTimeInMillis();
        try {
            // updateForSync runs on writableDb inside this transaction, and the helper was built
            // on the same handle.
            writableDb.beginTransaction();
            for (CompanyListModel other : others) {
                for (String table : tables) {
                    legacyHelper.replaceCompanyId(table, remaining.getPk(), other.getPk(), time);
                }
                // The merged-away company is soft-deleted and marked for upload.
                updateForSync("UPDATE companiesinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE pk=?", 1, other.getPk());
            }
            // Reached only when no exception was thrown; without it, endTransaction in finally
            // rolls everything back.
            writableDb.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            Log.e("LocalRepository", "company merge failed", e);
            return false;
        } finally {
            // Runs on success and failure alike, committing or rolling back.
            writableDb.endTransaction();
        }
    }

    /**
     * Merges contacts into one: the documents, expenses, projects and payments of the others move to the selected
     * contact, and the others are deleted. False when the merge fails.
     */
    public boolean isUniqueSettingItem(PeopleDetail selected, List<PeopleDetail> others) {
        // Each entry is "table.column" naming a contact link that is moved to the selected
        // contact.
        String[] links = {"invoiceinfo.invoicetopeople", "estimateinfo.estimatetopeople", "creditnoteinfo.credittopeople", "expenseinfo.expensetopeople",
                "projectinfo.projecttopeople", "paymentinfo.people_id"};
        try {
            writableDb.beginTransaction();
            for (PeopleDetail other : others) {
                for (String link : links) {
                    // The dot is escaped because split takes a regex:
                    // "invoiceinfo.invoicetopeople" gives table invoiceinfo and column
                    // invoicetopeople.
                    String[] part = link.split("\\.");
                    // The column is both set and matched: the value is the selected pk and the pk
                    // argument the other's, so every row linked to the other contact moves over.
                    updateForSync("UPDATE " + part[0] + " SET " + part[1] + "=?, modificationdate=?, sync_date=0 WHERE " + part[1] + "=?", selected.getPk(), other.getPk());
                }
                // The merged-away contact is soft-deleted; the transaction commits only after all
                // contacts are done.
                updateForSync("UPDATE people SET isdeleted=?, modificationdate=?, sync_date=0 WHERE pk=?", 1, other.getPk());
            }
            writableDb.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            Log.e("LocalRepository", "contact merge failed", e);
            return false;
        } finally {
            writableDb.endTransaction();
        }
    }

    public void deleteInvoiceProducts(String invoicePk) {
        // A soft delete of the invoice's item lines, stamped for upload, like the other delete*
        // methods below.
        updateForSync("UPDATE itemlineinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE itemlinetoinvoice=?", 1, invoicePk);
    }

    public void deleteInvoicePayments(String invoicePk) {
        // Payments linked to the invoice are soft-deleted and marked for upload.
        updateForSync("UPDATE paymentinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE paymenttoinvoice=?", 1, invoicePk);
    }

    /** Deletes an invoice's time (task) lines. */
    public void deleteInvoiceChallans(String invoicePk) {
        updateForSync("UPDATE tasklineinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE tasklinetoinvoice=?", 1, invoicePk);
    }

    public void deleteEstimateProducts(String estimatePk) {
        // Soft-deletes the estimate's item lines, stamped for upload.
        updateForSync("UPDATE itemlineinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE itemlinetoestimate=?", 1, estimatePk);
    }

    public void deleteEstimatePayments(String estimatePk) {
        // Payments linked to the estimate are soft-deleted and marked for upload.
        updateForSync("UPDATE paymentinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE paymenttoestimate=?", 1, estimatePk);
    }

    /** Deletes an estimate's time (task) lines. */
    public void deleteEstimateChallans(String estimatePk) {
        updateForSync("UPDATE tasklineinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE tasklinetoestimate=?", 1, estimatePk);
    }

    public boolean hasCreditNotes(String peoplePk, String status, String companyPk, String type) {
        // The period comes from AppConstants.reportStartDate and reportEndDate, passed as text.
        List<CreditNoteCount> list = legacyHelper.getCreditNoteCounts(peoplePk, "" + AppConstants.reportStartDate, "" + AppConstants.reportEndDate, status, type);
        // A null or empty list counts as 0; only the first row's total is read, and above 0 gives
        // true.
        return (list != null && list.size() > 0 ? list.get(0).getTotalCount().intValue() : 0) > 0;
    }

    public int countRecords(String table, String column, String value) {
        // The helper counts rows of table where column equals value.
        return legacyHelper.countRecords(table, column, value);
    }

    public List<TableTaskInfo> getTasksForProjectAndCompany(String projectPk, String companyPk) {
        // Archived tasks included: the DAO gets "1"; otherwise "0".
        if (AppConstants.showArchivedTasks) {
            return database.taskDao().getByProjectIncludingArchived(projectPk, companyPk, "1");
        }
        return database.taskDao().getByProject(projectPk, companyPk, "0");
    }

    public List<String> getPaymentMethodNames(String type) {
        // Payment method names of one type in the current company.
        return database.paymentMethodsDao().getNamesByType(prefs.getString(AppConstants.companyPrefKey, "1"), type);
    }

    public List<TableTaskLineInfo> getAllTaskLines() {
        // The helper's getAll over the whole tasklineinfo table.
        return legacyHelper.getAll(TableTaskLineInfo.class, "tasklineinfo");
    }

    public void saveCategory(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String name, String syncId, String uniqueId, int isDeleted,
            String userId, boolean fromSync, long modificationDate, long createdDate) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        ContentValues values = new ContentValues();
        values.put("pk", pk);
        values.put("ent", Integer.valueOf(ent));
        values.put("opt", Integer.valueOf(opt));
        values.put("mainid", Integer.valueOf(mainId));
        values.put("parentid", Integer.valueOf(parentId));
        values.put("categorytocompany", companyPk);
        values.put("name", name);
        values.put("syncid", syncId);
        values.put("uniqueidentifier", uniqueId);
        values.put("user_id", userId);
        values.put("isdeleted", Integer.valueOf(isDeleted));
        // created_date is set to the current time.
        values.put("created_date", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        String syncDate;
        String modifiedDate;
        // A sync write stamps sync_date now and keeps the server's modification time; a local
        // write sets sync_date 0 and the modification time now. The same values go into the entity
        // as text.
        if (fromSync) {
            values.put("sync_date", Long.valueOf(timeInMillis));
            values.put("modificationdate", Long.valueOf(modificationDate));
            syncDate = "" + timeInMillis;
            modifiedDate = "" + modificationDate;
        } else {
            values.put("sync_date", Integer.valueOf(0));
            values.put("modificationdate", Long.valueOf(timeInMillis));
            modifiedDate = "" + timeInMillis;
            syncDate = "0";
        }
        // This entity, not the ContentValues, is what the DAO inserts; Integer.parseInt needs
        // userId to be a decimal integer and throws otherwise.
        TableCategoryInfo info = new TableCategoryInfo(pk, ent, opt, mainId, parentId, companyPk, null, null, name, syncId, uniqueId, modifiedDate,
                Integer.parseInt(userId), Calendar.getInstance().getTimeInMillis(), syncDate, isDeleted);
        database.categoryDao().insertCategory(info);
    }

    public void updateExpense(String pk, int ent, int opt, int mainId, String companyPk, String peoplePk, String number, String date, String category, String notes,
            String paymentMethod, String status, String extra1, boolean fromSync, int isDeleted, String extra2, String syncId, String uniqueId, long modificationDate, long syncDate,
            double amount, String currency, String usedTaxPk, double conversionRate) {
        // The helper receives the expense's fields in its own order; syncDate is the one parameter
        // it doesn't take.
        legacyHelper.updateExpense(pk, ent, opt, mainId, companyPk, peoplePk, number, date, category, notes, paymentMethod, status, extra1, fromSync, isDeleted, extra2, syncId, uniqueId, modificationDate, amount, currency, usedTaxPk, conversionRate);
    }

    public TableImageInfo getImage(String pk) {
        // One image row by pk through the helper.
        return legacyHelper.getRow(TableImageInfo.class, "imageinfo", pk);
    }

    public String setCompanyLocalCurrency(String pk, String currency) {
        String query = "update companiesinfo set currencylocal=?, modificationdate =? where pk=?";
        // Returns "" after the write; sync_date is not reset here.
        writableDb.execSQL(query, new Object[]{currency, "" + Calendar.getInstance().getTimeInMillis(), pk});
        return "";
    }

    public List<TableCategoryInfo> getCategoriesModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Categories fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableCategoryInfo.class, "categoryinfo", value);
    }

    public List<String> getAllPaymentMethodNames() {
        // The DAO's pk list for the current company's payment methods.
        return database.paymentMethodsDao().getPkListByCompanyID(prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public List<TableTaskLineInfo> getTaskLinesModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Task lines fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableTaskLineInfo.class, "tasklineinfo", value);
    }

    public void saveEditTitle(String pk, String companyPk, String language, String key, String title, int ent, int opt, int mainId, int parentId, String syncId,
            String uniqueId, String extra1, int isDeleted, int sortOrder, String extra2, String extra3, int userId, boolean fromSync) {
        // The helper receives the title's fields in the same order.
        legacyHelper.insertEditTitle(pk, companyPk, language, key, title, ent, opt, mainId, parentId, syncId, uniqueId, extra1, isDeleted, sortOrder, extra2, extra3, userId, fromSync);
    }

    public void updatePayment(String pk, int ent, int opt, String documentPk, double amount, String date, String method, String notes, String companyPk, boolean fromSync,
            int isDeleted, long modificationDate, long syncDate, String extra) {
        // The helper receives the payment's fields; syncDate is the one parameter it doesn't take.
        legacyHelper.updatePayment(pk, ent, opt, documentPk, amount, date, method, notes, companyPk, fromSync, isDeleted, modificationDate, extra);
    }

    public List<NewItemInfoItemLineInfoData> getItemsWithLinesForCompany(String query) {
        // query is passed together with the current company.
        return database.newItemDao().getWithLinesForCompany(query, prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public List<TableUsedTaxInfo> getUsedTaxes(String documentPk) {
        // The helper builds the used-tax link columns from the usedtaxto prefix.
        return legacyHelper.getByDocument(TableUsedTaxInfo.class, "usedtaxinfo", "usedtaxto", documentPk);
    }

    public TableCompaniesInfo getCompany(String pk) {
        // Same helper call as getCompanyByPk.
        return legacyHelper.getRow(TableCompaniesInfo.class, "companiesinfo", pk);
    }

    public List<TablePaymentMethods> getPaymentMethodsModifiedSince(String since) {
        // Payment methods fall back to "0" instead of a column name.
        String value = since.equalsIgnoreCase("") ? "0" : since;
        return legacyHelper.getModifiedSince(TablePaymentMethods.class, "paymentmethods", value);
    }

    public List<TableTaxInfo> getCompanyTaxList() {
        // The current company's tax list from the DAO.
        return database.taxDao().getListByCompany(prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void saveProduct(String pk, int ent, int opt, double price, double cost, String name, String description, String unit, String companyPk, int isDeleted,
            long modificationDate, String syncId, boolean fromSync, String uniqueId, String itemCode, String categoryPk, String taxPk, String extra1, String extra2,
            String extra3, String extra4, String extra5, long createdDate, long syncDate) {
        if (!fromSync) {
            // Analytics counts only products created here, while trackEvent below fires on every
            // call.
            AllFunction.logAnalyticsEvent(context, AnalyticsEvents.getProductCreated());
        }
        legacyHelper.insertProduct(pk, ent, opt, price, cost, name, description, unit, companyPk, isDeleted, modificationDate, syncId, fromSync, uniqueId, itemCode, categoryPk, taxPk, extra1, extra2, extra3, extra4, extra5, createdDate);
        // Fires for synced products too.
        AllFunction.trackEvent("Product", "Create", "");
    }

    public void updateItemValue(String pk, String value) {
        // The helper writes the value for this pk.
        legacyHelper.updateItemValue(pk, value);
    }

    public List<NewItemInfoItemLineInfoData> getActiveItemsWithLines(String query) {
        // The live rows, with deleted flag 0, for the current company.
        return database.newItemDao().getActiveWithLines(query, prefs.getString(AppConstants.companyPrefKey, "1"), 0);
    }

    public List<TableUserPermission> getUserPermissions(int entity, String companyPk) {
        // Permissions of one access level in a company; the next*Number methods read the first
        // row's latest number from this.
        return database.userPermissionDao().getByEntity(entity, companyPk);
    }

    public List<TableCompaniesInfo> getCompaniesModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Companies fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableCompaniesInfo.class, "companiesinfo", value);
    }

    public List<TableProjectInfo> getProjects(String peoplePk, String companyPk) {
        // Projects of a contact in a company.
        return database.projectDao().getByPeople(peoplePk, companyPk);
    }

    public List<TableTaxInfo> getTaxesByDeleted(String companyPk, int isDeleted) {
        return database.taxDao().getTaxesByStatus(companyPk, isDeleted);
    }

    public void saveProject(String pk, int ent, int opt, String companyPk, String peoplePk, String name, String description, String status, String rate, String syncId,
            String uniqueId, String extra1, int isDeleted, long modificationDate, boolean fromSync, long createdDate, long syncDate) {
        if (!fromSync) {
            // Analytics counts only projects created here; trackEvent fires on every call.
            AllFunction.logAnalyticsEvent(context, AnalyticsEvents.getProjectCreated());
        }
        legacyHelper.insertProject(pk, ent, opt, companyPk, peoplePk, name, description, status, rate, syncId, uniqueId, extra1, isDeleted, modificationDate, fromSync, createdDate);
        AllFunction.trackEvent("Projects", "Create", "");
    }

    public void updateEditTitle(String pk, String companyPk, String language, String key, String title, int ent, int opt, int mainId, int parentId, String syncId,
            String uniqueId, String extra1, int isDeleted, int sortOrder, String extra2, String extra3, int userId, boolean fromSync) {
        // The helper receives the title's fields; fromSync is the one parameter it doesn't take.
        legacyHelper.updateEditTitle(pk, companyPk, language, key, title, ent, opt, mainId, parentId, syncId, uniqueId, extra1, isDeleted, sortOrder, extra2, extra3, userId);
    }

    public ArrayList<SelectionItem> getSelectionItems() {
        // The helper's selection list.
        return legacyHelper.getSelectionItems();
    }

    public List<String> getPeoplePks(String type) {
        // Contact pks of one people type.
        return database.peopleDao().getPks(type);
    }

    public List<TableCompaniesInfo> getCompanyInfos(String unused) {
        // Same switch as getActiveCompanies: POS apps query with "2", every other app with "1",
        // both for deleted flag 0.
        return isPosApp ? database.companyDao().getPosCompanies(0, "2") : isTimeTracker ? database.companyDao().getCompanies(0, "1") : database.companyDao().getCompanies(0, "1");
    }

    public List<TablePeople> getPeopleModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Contacts fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TablePeople.class, "people", value);
    }

    public List<TableTaxInfo> getTaxesByName(String name) {
        // Taxes of this name, with no company in the call.
        return database.taxDao().getByName(name);
    }

    public void saveUsedDiscount(String pk, int ent, int opt, int mainId, String companyPk, String discountPk, String documentPk, int isDeleted, boolean fromSync, long modificationDate, long createdDate) {
        // The helper receives the used discount's fields; createdDate is the one parameter it
        // doesn't take.
        legacyHelper.insertUsedDiscount(pk, ent, opt, mainId, companyPk, discountPk, documentPk, isDeleted, fromSync, modificationDate);
    }

    public void updatePeopleStatusFlag(String pk, int status) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Stamps the status change with the current time.
        database.peopleDao().setStatus(timeInMillis, status, pk);
    }

    public List<String> getCategoryNames(String type) {
        // The company falls back to "" here.
        return database.categoryDao().getNames(type, prefs.getString(AppConstants.companyPrefKey, ""));
    }

    public ArrayList<String> getLanguages(String language) {
        // LanguageChecks decides among three sources: the DAO's full language list, the helper's
        // defaults, or the helper's list for one language.
        if (LanguageChecks.isAll(language)) {
            return new ArrayList<>(database.gartaLinDao().getLanguages());
        }
        if (LanguageChecks.isDefault(language)) {
            return legacyHelper.getDefaultLanguages();
        }
        return legacyHelper.getLanguagesFor(language);
    }

    public String getCompanyName(String pk) {
        List<String> list = database.companyDao().getNames(pk);
        // The first name the DAO returns, "" when there is none.
        return !list.isEmpty() ? list.get(0) : "";
    }

    public List<TableItemLineInfo> getItemLinesForDocumentAndType(String documentPk, String type) {
        // Item lines of one document and type.
        return database.itemLineDao().getByDocumentAndType(documentPk, type);
    }

    public List<TableTaxInfo> getTaxesByPk(String pk) {
        // Tax rows for this pk through the helper.
        return legacyHelper.getRows(TableTaxInfo.class, "taxinfo", pk);
    }

    /**
     * Writes a task as the task screen and the CSV import make it: its project ("" none), hours and rate, whether it
     * comes from a time log ("NO"), notes, name, unit (extra1), taxes (their pks, whether it is taxable and their data
     * in extra2) and SAC code. A local write is stamped for upload; one from sync keeps its dates.
     */
    public void insertTask(String pk, int ent, int opt, String projectPk, String hours, String rate, String fromTimeLog, String notes, String name,
            String userId, int isDeleted, long modificationDate, String companyPk, boolean fromSync, String unit, String taxPks, String taxable,
            String taxData, String sacCode, long createdDate, long syncDate) {
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("tasktoproject", projectPk);
        v.put("hours", hours);
        v.put("rate", rate);
        v.put("isfromtimelog", fromTimeLog);
        v.put("notes", notes);
        v.put("taskname", name);
        // user_id and istaxable are parsed to integers by AllFunction.parseIntValue.
        v.put("user_id", AllFunction.parseIntValue(userId));
        v.put("isdeleted", isDeleted);
        v.put("tasktocompany", companyPk);
        v.put("extra1", unit);
        v.put("tasktotax", taxPks);
        v.put("istaxable", AllFunction.parseIntValue(taxable));
        v.put("extra2", taxData);
        v.put("sac_code", sacCode);
        // A createdDate of 0 means none was given, so the current time is used.
        v.put("created_date", createdDate == 0L ? Calendar.getInstance().getTimeInMillis() : createdDate);
        // The dates are stored as text; a local write gets the current time and sync_date "0".
        v.put("modificationdate", "" + (fromSync ? modificationDate : Calendar.getInstance().getTimeInMillis()));
        v.put("sync_date", "" + (fromSync ? syncDate : 0L));
        // With CONFLICT_REPLACE a task whose pk clashes on a unique key is replaced as a whole.
        writableDb.insert("taskinfo", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    public void saveTask(String pk, int ent, int opt, String companyPk, String projectPk, String name, String description, String rate, String status, String extra1,
            int isDeleted, long modificationDate, String syncId, boolean fromSync, String uniqueId, String userId, String extra2, String extra3, String extra4, long createdDate,
            long syncDate) {
        if (!fromSync) {
            // Analytics counts only tasks created here.
            AllFunction.logAnalyticsEvent(context, AnalyticsEvents.getTaskCreated());
        }
        legacyHelper.insertTask(pk, ent, opt, companyPk, projectPk, name, description, rate, status, extra1, isDeleted, modificationDate, syncId, fromSync, uniqueId, userId, extra2, extra3, extra4, createdDate);
    }

    public void updateStatusCode(String pk, int status, boolean fromSync, long modificationDate, long syncDate) {
        // The helper writes the status; syncDate is the one parameter it doesn't take.
        legacyHelper.updateStatusCode(pk, status, fromSync, modificationDate);
    }

    public ArrayList<SelectionItem> getSelectionItemsFor(String key) {
        // The helper's selection list for one key.
        return legacyHelper.getSelectionItemsFor(key);
    }

    /**
     * Returns the number after the given one, keeping its prefix and zero padding: "INV-009" gives
     * "INV-010", "99" gives "100", "5" gives "6". A number ending in a letter gets "1" appended
     * instead: "ABC" gives "ABC1". An empty string gives "0", which the next*Number callers turn
     * into "1".
     */
    public String incrementNumber(String number) {
        // "\d{1}" matches only a single digit, so "12" takes the long path below.
        boolean matches = number.matches("\\d{1}");
        int index = 0;
        String digits;
        String lastDigits;
        String prefix;
        int endsWithLetter;
        // A lone digit is itself the part to increment, with no prefix.
        if (matches) {
            digits = number;
            lastDigits = "";
            prefix = "";
            endsWithLetter = 0;
        } else {
            int length = number.length();
            digits = "";
            prefix = "";
            int digitCount = 0;
            int seenNonDigit = 0;
            endsWithLetter = 0;
            // walk backwards collecting the trailing digits; everything else becomes the prefix
            for (; length > 0; length--) {
                int start = length - 1;
                if (number.substring(start, length).matches("\\d{1}")) {
                    // Digits count only while no non-digit was seen from the right and the number
                    // didn't end in a letter; later digits join the prefix, so "A1B2" increments
                    // only the 2, giving "A1B3".
                    if (seenNonDigit == 0 && endsWithLetter == 0) {
                        digitCount++;
                        digits = number.substring(start, length) + digits;
                    } else {
                        prefix = number.substring(start, length) + prefix;
                    }
                } else {
                    if (number.substring(start, length).matches("^[a-zA-Z]*$")) {
                        // Only the last character takes this branch: the letter plus "1" starts
                        // the prefix, and endsWithLetter makes the method return the prefix alone,
                        // so "A1B" gives "A1B1".
                        if (length == number.length()) {
                            prefix = number.substring(start, length) + prefix + "1";
                            endsWithLetter = 1;
                            continue;
                        }
                        prefix = number.substring(start, length) + prefix;
                    } else {
                        prefix = number.substring(start, length) + prefix;
                    }
                    seenNonDigit = 1;
                }
            }
            // All characters were digits, as in "12": the whole number is the part to increment.
            if (digitCount == number.length()) {
                lastDigits = digits;
                digits = number;
            } else {
                lastDigits = digits;
            }
        }
        int length = digits.length();
        if (length != 0) {
            number.substring(0, number.length() - length);
        }
        StringBuilder builder = new StringBuilder();
        long parseLong;
        long next;
        if (!digits.equals("")) {
            parseLong = Long.parseLong(digits);
            next = parseLong + 1L;
        } else if (lastDigits.equalsIgnoreCase("")) {
            next = 0L;
        } else {
            parseLong = Long.parseLong(lastDigits);
            next = parseLong + 1L;
        }
        // keep the original zero padding
        int padding = length - String.valueOf(next).length();
        // padding is the old digit count minus the new one's: "009" incremented to 10 gives 3 − 2
        // = 1 zero; a negative value, as for "99" to 100, adds none.
        for (; index < padding; index++) {
            builder.append("0");
        }
        String zeros = builder.length() > 0 ? builder.toString() : "";
        // For a number ending in a letter the prefix already carries the appended "1".
        return endsWithLetter == 0 ? prefix + zeros + next : prefix;
    }

    /** A credit note's live lines (ItemLineDetailLoader hands it the credit note's pk). */
    public List<TableItemLineInfo> getItemLinesForCompany(String companyPk) {
        // The DAO's getByCreditNote query, the same one getItemLinesByCreditNote uses.
        return database.itemLineDao().getByCreditNote(companyPk);
    }

    public List<TableProjectInfo> getProjectsByStatus(int status) {
        // The helper's projects of one status.
        return legacyHelper.getProjectsByStatus(status);
    }

    public List<TableTaxInfo> getTaxesModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Taxes fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableTaxInfo.class, "taxinfo", value);
    }

    public void savePurchase(String pk, int ent, int opt, int mainId, String companyPk, String peoplePk, String number, String date, String dueDate, String status,
            String notes, String terms, String reference, String extra1, String extra2, String extra3, String syncId, String uniqueId, int isDeleted,
            long modificationDate, boolean fromSync, long createdDate, long syncDate, String currency, String usedTaxPk, double conversionRate) {
        // The helper receives the purchase's fields; syncDate is the one parameter it doesn't
        // take.
        legacyHelper.insertPurchase(pk, ent, opt, mainId, companyPk, peoplePk, number, date, dueDate, status, notes, terms, reference, extra1, extra2, extra3, syncId, uniqueId, isDeleted, modificationDate, fromSync, createdDate, currency, usedTaxPk, conversionRate);
    }

    public void updatePeople(String pk, int ent, int opt, String companyPk, int mainId, int parentId, String firstName, String lastName, String companyName, String email,
            String phone, String mobile, String fax, String website, String billingStreet, String billingCity, String billingState, String billingZip, String billingCountry,
            String shippingStreet, String shippingCity, String shippingState, String shippingZip, String shippingCountry, String notes, String currency, String taxNumber, String extra1,
            String extra2, String extra3, String extra4, String extra5, boolean fromSync, int isDeleted, String syncId, String uniqueId, String peopleType,
            long modificationDate, long syncDate, double openingBalance, long lastActivityDate) {
        // The helper receives the contact's fields; syncDate is the one parameter it doesn't take.
        legacyHelper.updatePeople(pk, ent, opt, companyPk, mainId, parentId, firstName, lastName, companyName, email, phone, mobile, fax, website, billingStreet, billingCity, billingState, billingZip, billingCountry, shippingStreet,
                shippingCity, shippingState, shippingZip, shippingCountry, notes, currency, taxNumber, extra1, extra2, extra3, extra4, extra5, fromSync, isDeleted, syncId, uniqueId, peopleType, modificationDate, openingBalance, lastActivityDate);
    }

    /** The contact form's fields that savePeople and updatePeople leave out: the home phone and the billing and shipping street 2. */
    public void updatePeopleLines(String pk, String homeNo, String billingStreet2, String shippingStreet2) {
        // The three fields are written without touching modificationdate or sync_date.
        writableDb.execSQL("UPDATE people SET homeno=?, ba_street2=?, sa_street2=? WHERE pk=?", new Object[]{homeNo, billingStreet2, shippingStreet2, pk});
    }

    public ArrayList<SelectionItem> getSelectionItemsByType(int type) {
        // The helper's selection list for one type.
        return legacyHelper.getSelectionItemsByType(type);
    }

    public List<TableTaskLineInfo> getTaskLinesForCompany(String companyPk) {
        // The helper's company query over tasklineinfo, with no deleted filter argument.
        return legacyHelper.getByCompany(TableTaskLineInfo.class, "tasklineinfo", companyPk);
    }

    public List<TableProjectInfo> getProjectsModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Projects fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableProjectInfo.class, "projectinfo", value);
    }

    public String getProjectName(String projectPk) {
        TableProjectInfo info = legacyHelper.getRow(TableProjectInfo.class, "projectinfo", projectPk);
        // A missing project gives "".
        return info != null ? info.getProjectName() : "";
    }

    public void saveTax(String pk, int ent, int opt, double rate, String name, String companyPk, String taxNumber, int isDeleted, long modificationDate, String syncId,
            String uniqueId, boolean fromSync, String extra1, String extra2, long createdDate, long syncDate) {
        if (!fromSync) {
            // Analytics counts only taxes created here; trackEvent fires on every call.
            AllFunction.logAnalyticsEvent(context, AnalyticsEvents.getTaxCreated());
        }
        legacyHelper.insertTax(pk, ent, opt, rate, name, companyPk, taxNumber, isDeleted, modificationDate, syncId, uniqueId, fromSync, extra1, extra2, createdDate);
        AllFunction.trackEvent("Tax", "Create", "");
    }

    public void updatePaymentReference(String pk, String reference) {
        // The reference is stored with the current time.
        database.paymentDao().updateReference(reference, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public int countCategoriesByName(String name) {
        // The name is trimmed, and the company falls back to "".
        return database.categoryDao().countCategories(name.trim(), prefs.getString(AppConstants.companyPrefKey, ""));
    }

    public boolean hasMultipleSettings(String key) {
        // True only when the key has two or more settings rows.
        return database.settingsDao().getByKey(key).size() > 1;
    }

    public boolean hasMultipleSignatures(String key) {
        // Same test as hasMultipleSettings.
        return hasMultipleSettings(key);
    }

    /** A setting of the current user, without a part. */
    public String getSettingValue(int accessLevel, int isTable, String field) {
        // The user id comes from the preferences under PrefKeys.USER_ID, "1" when missing, and the
        // part argument is "".
        return legacyHelper.getSettingValue(isTable, accessLevel, field, "", prefs.getString(app.prefs.PrefKeys.USER_ID, "1"));
    }

    public String getLastRecordValue(String pk, String type) {
        // Same lookup as getLastImageValueByType.
        return getLastImageValueByType(pk, type);
    }

    public List<TableImageInfo> getSpecificImageInfoList(String pk) {
        // Same DAO call as getImages and getImagesByPk.
        return getImagesByPk(pk);
    }

    public List<TableImageInfo> getImages(String pk) {
        return getImagesByPk(pk);
    }

    /** An activity written by a screen: the creation time is now and it is not yet synced. */
    public void insertActivity(String pk, String companyPk, String action, int ent, int opt, String title, String description, String extra1, String extra2, String extra3, int serverId, int serverUserId, long modificationDate, int isDeleted, boolean fromSync, int operation) {
        // userName goes in as "", so a write flagged fromSync stores an empty user, while a local
        // write takes the user from the preferences.
        saveActivityLocally(pk, companyPk, action, ent, opt, title, description, extra1, extra2, "", extra3, serverId, serverUserId, modificationDate, isDeleted, fromSync, operation, Calendar.getInstance().getTimeInMillis(), 0);
    }

    public void insertActivityLog(String pk, String companyPk, String action, int ent, int opt, String title, String description, String extra1, String extra2, String extra3, int serverId, int serverUserId, long modificationDate, int isDeleted, boolean fromSync, int operation) {
        // Delegates to insertActivity with the same arguments.
        insertActivity(pk, companyPk, action, ent, opt, title, description, extra1, extra2, extra3, serverId, serverUserId, modificationDate, isDeleted, fromSync, operation);
    }

    public List<CreditNotePeople> getCreditNotesWithPeople(String status, String from, String to, String companyPk) {
        // The helper's credit notes with contacts in one status between two dates.
        return legacyHelper.getCreditNotesWithPeople(status, from, to, companyPk);
    }

    public ArrayList<RecentActivityDetail> getRecentActivities(int offset, String entities, String type, String user, String filter) {
        // The entities list loses its brackets: "[1, 5]" becomes "1, 5".
        String entityList = !entities.equalsIgnoreCase("") ? entities.replace("[", "").replace("]", "") : entities;
        boolean equalsIgnoreCase = type.equalsIgnoreCase("");
        int byUser = 1;
        int byType;
        // A type other than "" and "0" filters by type.
        if (!equalsIgnoreCase && !type.equalsIgnoreCase("0")) {
            byType = 1;
        } else {
            byType = 0;
        }
        // The user filter applies only with type "1" and filter "10", which also switches the type
        // filter on.
        if (!type.equalsIgnoreCase("1") || !filter.equalsIgnoreCase("10")) {
            byUser = 0;
        }
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        // Picks one of eight DAO queries from the entity, type and user filters, each returning 5
        // rows from offset, so offset 10 gives the third page.
        List<TableActivity> list = !entityList.equalsIgnoreCase("")
                ? byType != 0 ? byUser != 0 ? database.activityDao().getRecentByEntitiesTypeAndUser(companyPk, entityList, type, user, 5, offset) : database.activityDao().getRecentByEntitiesAndType(companyPk, entityList, type, 5, offset)
                : byUser != 0 ? database.activityDao().getRecentByEntitiesAndUser(companyPk, entityList, user, 5, offset) : database.activityDao().getRecentByEntities(companyPk, entityList, 5, offset)
                : byType != 0 ? byUser != 0 ? database.activityDao().getRecentByTypeAndUser(companyPk, type, user, 5, offset) : database.activityDao().getRecentByType(companyPk, type, 5, offset)
                : byUser != 0 ? database.activityDao().getRecentByUser(companyPk, user, 5, offset) : database.activityDao().getActivitiesPage(companyPk, 5, offset);
        // The helper turns the activity rows into RecentActivityDetail items.
        return legacyHelper.toRecentActivities(list);
    }

    public String getProjectExtra(String projectPk) {
        TableProjectInfo info = legacyHelper.getRow(TableProjectInfo.class, "projectinfo", projectPk);
        // A missing project gives "".
        return info != null ? info.getExtra1() : "";
    }

    public void saveTimeLog(String pk, int ent, int opt, String timeLogPk, String companyPk, String projectPk, String taskPk, String date, String startTime, String endTime,
            int mainId, String notes, String status, float hours, String rate, String syncId, String uniqueId, int isDeleted, long modificationDate, boolean fromSync,
            String userId, long createdDate, long syncDate) {
        // Analytics counts only time logs created here.
        if (!fromSync) {
            AllFunction.logAnalyticsEvent(context, AnalyticsEvents.getTimeLogCreated());
        }
        saveTimeLogRecord(pk, ent, opt, timeLogPk, companyPk, projectPk, taskPk, date, startTime, endTime, mainId, notes, status, (long) hours, rate, syncId, uniqueId, isDeleted, modificationDate, fromSync, userId, createdDate, syncDate);
    }

    /** A time log as the CSV import writes it, its values in the order of the timeloginfo table's columns (duration in seconds). */
    public void insertTimeLog(String pk, int ent, int opt, String taskPk, String taskInfoPk, String entryDate, String invoicePk, String isCreatedInvoice,
            String notes, String seconds, int isContinue, String companyPk, String lastContinueDate, long lastElapsedTime, String syncId, String uniqueId,
            String userId, int isDeleted, long createdDate, boolean fromSync, String projectPk, long modificationDate, long syncDate) {
        // The 22 columns are bound in order; modificationdate takes createdDate as text, and
        // sync_date takes syncDate as text.
        writableDb.execSQL("INSERT INTO timeloginfo (pk, ent, opt, timelogtotask, timelogtotaskinfo, entrydate, invoiceid, iscreatedinvoice, notes, second,"
                + " iscontinue, timelogtocompany, lastcontinuedate, lastelapsedtime, syncid, uniqueidentifier, user_id, isdeleted, created_date,"
                + " timelogtoproject, modificationdate, sync_date) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{pk, ent, opt, taskPk, taskInfoPk, entryDate, invoicePk, isCreatedInvoice, notes, seconds, isContinue, companyPk,
                        lastContinueDate, lastElapsedTime, syncId, uniqueId, userId, isDeleted, createdDate, projectPk, String.valueOf(createdDate),
                        String.valueOf(syncDate)});
    }

    /**
     * A time log as the timer and the time-log screens write it: its invoice, task, date, notes, hours, timer state (1 running,
     * 2 paused, 0 stopped), company, the time its timer last started, the elapsed millis, the user and its project.
     */
    public void saveTimeLogRecord(String pk, int ent, int opt, String invoicePk, String taskPk, String date, String unused1, String unused2, String notes, String hours,
            int timerState, String companyPk, String startTime, long elapsedMillis, String unused3, String unused4, String userId, int isDeleted, long modificationDate,
            boolean fromSync, String projectPk, long createdDate, long syncDate) {
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("invoiceid", invoicePk);
        v.put("timelogtotask", taskPk);
        // The task pk goes into both task link columns.
        v.put("timelogtotaskinfo", taskPk);
        // The date text is parsed as a number and cut to a long.
        v.put("entrydate", (long) AllFunction.parseDouble(date));
        v.put("notes", notes);
        // Hours become rounded seconds: "1.5" gives 5400, "0.01" gives 36.
        v.put("second", String.valueOf(Math.round(AllFunction.parseDouble(hours) * 3600)));
        // The timer state is stored as text.
        v.put("iscontinue", String.valueOf(timerState));
        v.put("timelogtocompany", companyPk);
        v.put("lastcontinuedate", startTime);
        v.put("lastelapsedtime", String.valueOf(elapsedMillis));
        v.put("user_id", AllFunction.parseIntValue(userId));
        v.put("isdeleted", isDeleted);
        v.put("timelogtoproject", projectPk);
        // A createdDate of 0 means the current time.
        v.put("created_date", createdDate == 0L ? Calendar.getInstance().getTimeInMillis() : createdDate);
        v.put("modificationdate", "" + (fromSync ? modificationDate : Calendar.getInstance().getTimeInMillis()));
        // sync_date takes syncDate as given, with no fromSync test.
        v.put("sync_date", "" + syncDate);
        writableDb.insert("timeloginfo", SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    /** The timer of a time log set to a state at a time, with its elapsed millis and the hours they make (as seconds). */
    public void updateTimeLogTimer(String timelogPk, int timerState, String time, long elapsedMillis, String hours) {
        // second is elapsedMillis divided by 1000 with integer division: 90500 ms gives 90.
        writableDb.execSQL("UPDATE timeloginfo SET iscontinue=?, lastcontinuedate=?, lastelapsedtime=?, second=?, modificationdate=?, sync_date=0 WHERE pk=?",
                new Object[]{String.valueOf(timerState), time, String.valueOf(elapsedMillis), String.valueOf(elapsedMillis / 1000), Calendar.getInstance().getTimeInMillis(), timelogPk});
    }

    /** A time log's invoice and invoiced flag ("YES"). */
    public void updateTimeLogInvoice(String timelogPk, String invoicePk, String invoiced) {
        // Invoice link and flag are stored as given, stamped now and marked for upload.
        writableDb.execSQL("UPDATE timeloginfo SET invoiceid=?, iscreatedinvoice=?, modificationdate=?, sync_date=0 WHERE pk=?",
                new Object[]{invoicePk, invoiced, Calendar.getInstance().getTimeInMillis(), timelogPk});
    }

    /** A project made from the time-log screen: company, contact, name and hourly rate (extra1). */
    public void saveProjectRecord(String pk, int ent, int opt, String companyPk, String peoplePk, String unused1, String unused2, String unused3, String name, String rate,
            String unused4, String userId, int isDeleted, long modificationDate, boolean fromSync, long createdDate, long syncDate) {
        // The rate is stored both as the rate and as extra1, while description, status, sync id
        // and unique id go in as "".
        saveProject(pk, ent, opt, companyPk, peoplePk, name, "", "", rate, "", "", rate, isDeleted, modificationDate, fromSync, createdDate, syncDate);
    }

    /** A project's tasks (all, or only those with a live time log), for a change of the project's state. */
    public List<TableTaskInfo> getTasksFiltered(String projectPk, int state, boolean withTimeLogs) {
        // The EXISTS test keeps only tasks with at least one live time log.
        return legacyHelper.query(TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktoproject=?" + (withTimeLogs
                ? " AND EXISTS (SELECT 1 FROM timeloginfo WHERE timeloginfo.timelogtotask=taskinfo.pk AND timeloginfo.isdeleted=0)" : ""), projectPk);
    }

    public void setPeopleCurrency(String pk, String currency) {
        String query = "update people set selectedcurrency=?, modificationdate =? where pk=?";
        // The modification time is written as text; sync_date is not reset here.
        writableDb.execSQL(query, new Object[]{currency, "" + Calendar.getInstance().getTimeInMillis(), pk});
    }

    public ArrayList<SelectionItem> getDefaultSelectionItems() {
        return legacyHelper.getDefaultSelectionItems();
    }

    public boolean itemExists(String name, String companyPk, String excludedPk) {
        // An empty excludedPk counts every item of that name; otherwise the item being edited is
        // left out of the count.
        return (!excludedPk.equals("") ? database.newItemDao().countItemsByCompany(name, companyPk, excludedPk) : database.newItemDao().countItemsByName(name, companyPk)) > 0;
    }

    public List<CreditNotePeople> getActiveCreditNotes(String companyPk) {
        // Credit notes in state "active" for a company.
        return database.creditNoteDao().getByStatus("active", companyPk);
    }

    public List<TableSettings> getSettingsModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Settings fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableSettings.class, "settings", value);
    }

    public List<TableTimeLogInfo> getTimeLogs() {
        // The helper's company query over timeloginfo for the current company.
        return legacyHelper.getByCompany(TableTimeLogInfo.class, "timeloginfo", prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void savePermission(String pk, String companyPk, String userId, String module, String access, int ent, String extra1, String extra2, String extra3, int isDeleted,
            boolean fromSync) {
        // The helper receives the permission's fields in the same order.
        legacyHelper.insertPermission(pk, companyPk, userId, module, access, ent, extra1, extra2, extra3, isDeleted, fromSync);
    }

    public void updatePeopleValue(String pk, String value) {
        legacyHelper.updatePeopleValue(pk, value);
    }

    public ArrayList<String> getCompanyNames(List<TableCompaniesInfo> list) {
        // The helper builds the names list from the given rows.
        return legacyHelper.getCompanyNames(list);
    }

    /** The pks of the given companies (the keys of their stored payment settings). */
    public ArrayList<String> getCompanyIds(List<TableCompaniesInfo> list) {
        ArrayList<String> ids = new ArrayList<>();
        for (TableCompaniesInfo info : list) {
            ids.add(info.getPk());
        }
        return ids;
    }

    public List<TableCompaniesInfo> getCompanyList(String unused) {
        // Same list as getActiveCompanies.
        return getActiveCompanies();
    }

    public List<TableCompaniesInfo> getAllCompanies(String unused) {
        // The DAO's full company list.
        return database.companyDao().getAllCompanies();
    }

    /**
     * The profiles of the given companies: the company columns in schema order, the settings JSON
     * (currencylocal), the document terms JSON (estimatenotes, invoicesnotes, ponotes, creditnotes,
     * extra2 for proforma) and the logo as Base64 text.
     */
    public ArrayList<CompanyProfile> getCompanyItems(List<TableCompaniesInfo> list, Activity activity) {
        ArrayList<CompanyProfile> items = new ArrayList<>();
        for (TableCompaniesInfo c : list) {
            byte[] logo = c.getCompanyLogo();
            // A missing logo or one of at most one byte gives ""; Base64.DEFAULT wraps its output
            // with line breaks.
            String logoText = logo == null || logo.length <= 1 ? "" : android.util.Base64.encodeToString(logo, android.util.Base64.DEFAULT);
            // A null financial year becomes 1.
            items.add(new CompanyProfile(c.getPk(), String.valueOf(c.getEnt()), String.valueOf(c.getOpt()), c.getVatNo(), String.valueOf(c.getDicountonLine()),
                    String.valueOf(c.getFinacialYear() == null ? 1 : c.getFinacialYear()), c.getCustSign(), c.getAddress(), c.getCity(), c.getCountry(), c.getCurrencyLocal(),
                    c.getCurrentSelectedTemplate(), c.getEmail(), c.getEstimateNotes(), c.getInvoicesNotes(), c.getNames(), c.getPaypalEmail(), c.getPhNo(), c.getPoNotes(),
                    c.getState(), c.getStreet1(), c.getStreet2(), c.getZip(), logoText, c.getCreditNotes(), c.getExtra1(), c.getExtra2(), c.getEmailBcc(), c.getEmailCc(),
                    c.getExtra3(), activity, c.getSelectedLanguage()));
            // The default hourly rate is cut to an integer: 12.75 gives "12", and null gives "".
            items.get(items.size() - 1).setDefaultHourRate(c.getDefaultHourRate() == null ? "" : String.valueOf(c.getDefaultHourRate().intValue()));
        }
        return items;
    }

    /** The live companies of every user: greater than 0 when the database holds data. */
    public int getRecordCount() {
        // Counts companies of every user; no company filter is used.
        return database.companyDao().countCompanies();
    }

    /** Gives the companies made before sign-in (user_id 0 or none) to the signed-in user. */
    public void syncCurrentUser(Activity activity) {
        // Only rows with no owner are touched; the preference falls back to "0".
        writableDb.execSQL("UPDATE companiesinfo SET user_id=? WHERE user_id IS NULL OR user_id=0", new Object[]{prefs.getString("current_user_id", "0")});
    }

    public boolean containsCompany(CompanyListModel model, List<CompanyListModel> list) {
        // The helper decides whether the list holds the model.
        return legacyHelper.containsCompany(model, list);
    }

    public List<TableCreditNoteInfo> getCreditNotes(String pk) {
        // Credit-note rows for this pk through the helper.
        return legacyHelper.getRows(TableCreditNoteInfo.class, "creditnoteinfo", pk);
    }

    public List<TableNewItemInfo> searchItems(String name, String code, String companyPk) {
        // Single quotes in the name and code are doubled before the DAO gets them.
        String escapedName = name.replace("'", "''");
        String escapedCode = code.replace("'", "''");
        if (AppConstants.showArchivedItems) {
            return database.newItemDao().searchIncludingArchived(companyPk, 1, escapedName, escapedCode);
        }
        return database.newItemDao().search(companyPk, 0, escapedName, escapedCode);
    }

    public List<TimeLogProjectTask> getTimeLogsWithProject(String companyPk, String projectPk, String taskPk, String peoplePk, String from, String to, String status,
            String user, String billed, String sort, String search, int offset) {
        // The helper filters time logs by all the given values and pages from offset.
        return legacyHelper.getTimeLogsWithProject(companyPk, projectPk, taskPk, peoplePk, from, to, status, user, billed, sort, search, offset);
    }

    public void clearAllData(Context context) {
        try {
            // prefs is static and can still be null when no instance got a context.
            if (prefs == null) {
                prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
            }
            // The time-log card flag is set back to true.
            prefs.edit().putBoolean("show_timelog_card", true).apply();
            // The tables are emptied one by one through the helper; an exception stops the
            // remaining deletes and is swallowed.
            legacyHelper.deleteAll("activity");
            legacyHelper.deleteAll("companiesinfo");
            legacyHelper.deleteAll("estimateinfo");
            legacyHelper.deleteAll("invoiceinfo");
            legacyHelper.deleteAll("itemlineinfo");
            legacyHelper.deleteAll("newiteminfo");
            legacyHelper.deleteAll("people");
            legacyHelper.deleteAll("projectinfo");
            legacyHelper.deleteAll("paymentinfo");
            legacyHelper.deleteAll("taskinfo");
            legacyHelper.deleteAll("tasklineinfo");
            legacyHelper.deleteAll("taxinfo");
            legacyHelper.deleteAll("timeloginfo");
            legacyHelper.deleteAll("categoryinfo");
            legacyHelper.deleteAll("expenseinfo");
            legacyHelper.deleteAll("imageinfo");
            legacyHelper.deleteAll("creditnoteinfo");
            legacyHelper.deleteAll("usedtaxinfo");
            legacyHelper.deleteAll("settings");
            legacyHelper.deleteAll("edittitlesinfo");
        } catch (Exception e) {}
    }

    /** A product's fields in the product screen's order (DatabaseHelper.updateProduct, which the CSV import's update calls here). */
    public void updateProduct(String pk, int ent, int opt, double quantity, double price, String itemCode, String name, String notes, String companyPk,
            boolean fromSync, int isDeleted, String categoryPk, String buyPrice, String unit, String currency, String taxPks, String taxable,
            String stockManaged, String taxDetail, String hsn, long modificationDate, long syncDate) {
        // A new DatabaseHelper is opened per call, and the product is written through it rather
        // than through legacyHelper.
        new DatabaseHelper(context).open().updateProduct(pk, ent, opt, quantity, price, itemCode, name, notes, companyPk, fromSync, isDeleted, categoryPk,
                buyPrice, unit, currency, taxPks, taxable, stockManaged, taxDetail, hsn, modificationDate, syncDate);
    }

    /** A new product in the product screen's order (DatabaseHelper.insertProduct), as the CSV import writes it. */
    public void insertProduct(String pk, int ent, int opt, double quantity, double price, String itemCode, String name, String notes, String userId,
            int isDeleted, long createdDate, String companyPk, boolean fromSync, String categoryPk, String buyPrice, String unit, String currency,
            String taxPks, String taxable, String stockManaged, String taxDetail, String hsn, long modificationDate, long syncDate) {
        // Also goes through a fresh DatabaseHelper, with the fields in its order.
        new DatabaseHelper(context).open().insertProduct(pk, ent, opt, quantity, price, itemCode, name, notes, userId, isDeleted, createdDate, companyPk,
                fromSync, categoryPk, buyPrice, unit, currency, taxPks, taxable, stockManaged, taxDetail, hsn, modificationDate, syncDate);
    }

    /**
     * A contact as the CSV import writes it, its values in the order of the people table's columns: tax registration no., billing and
     * shipping address, phones, e-mail, names, status (Cactive/Vactive), currency locale, owner, company, tax JSON (extra2) and opening balance.
     */
    public void insertPeople(String pk, int ent, int opt, String vatNo, int fromId, int peopleId, String defaultTerms, String baCity, String baCountry,
            String baState, String baStreet1, String baStreet2, String baZip, String businessNo, String email, String faxNo, String firstName, String from,
            String homeNo, String notes, String lastName, String mobileNo, String organization, String saCity, String saCountry, String saState,
            String saStreet1, String saStreet2, String saZip, String status, String currency, String userId, int isDeleted, long createdDate,
            String companyPk, String syncId, String taxJson, boolean fromSync, String openingBalance, long modificationDate, long syncDate,
            double amount, long openingBalanceDate) {
        // modificationdate takes createdDate as text; an empty openingBalance uses amount,
        // otherwise its text is parsed as a double, which throws on non-numeric text.
        writableDb.execSQL("INSERT INTO people (pk, ent, opt, vatno, fromid, peopleid, ba_city, ba_country, ba_state, ba_street1, ba_street2, ba_zip,"
                + " businessno, email, faxno, firstname, froma, homeno, internalnotes, lastname, mobileno, organixation, sa_city, sa_country, sa_state,"
                + " sa_street1, sa_street2, sa_zip, status, selectedcurrency, user_id, isdeleted, created_date, modificationdate, peopletocompany, synchid,"
                + " extra2, opening_balance, sync_date) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{pk, ent, opt, vatNo, fromId, peopleId, baCity, baCountry, baState, baStreet1, baStreet2, baZip, businessNo, email, faxNo,
                        firstName, from, homeNo, notes, lastName, mobileNo, organization, saCity, saCountry, saState, saStreet1, saStreet2, saZip, status,
                        currency, userId, isDeleted, createdDate, String.valueOf(createdDate), companyPk, syncId, taxJson,
                        openingBalance.isEmpty() ? amount : Double.parseDouble(openingBalance), String.valueOf(syncDate)});
    }

    public ArrayList<CompanyMenuItem> getCompanyMenuItems(List<TableCompaniesInfo> list, Activity activity) {
        // The helper builds the menu items from the given rows.
        return legacyHelper.getCompanyMenuItems(list, activity);
    }

    public boolean containsCompanyItem(CompanyItem item, List<CompanyItem> list) {
        // The helper decides whether the list holds the item.
        return legacyHelper.containsCompanyItem(item, list);
    }

    public List<TableCreditNoteInfo> getCreditNotesModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Credit notes fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableCreditNoteInfo.class, "creditnoteinfo", value);
    }

    public List<TableTaskInfo> getTasksFiltered(String companyPk, String projectPk, String status) {
        // The helper filters tasks by company, project and status.
        return legacyHelper.getTasksFiltered(companyPk, projectPk, status);
    }

    public List<TableTimeLogInfo> getRunningTimeLogs() {
        // Running time logs of the current company.
        return database.timeLogDao().getRunning(prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void saveSetting(String key, int ent, int opt) {
        // The sync_status preference picks the synced insert, given flag 1 and the current time,
        // or the local one.
        if (prefs.getBoolean("sync_status", false)) {
            database.settingsDao().insertSynced(1, Calendar.getInstance().getTimeInMillis(), key, ent, opt);
        } else {
            database.settingsDao().insertLocal(key, ent, opt);
        }
    }

    public void updateReminder(String pk, String documentPk, String date, boolean fromSync, int isDeleted, String syncId, String uniqueId, long modificationDate, long syncDate) {
        // The helper writes the reminder; syncDate is the one parameter it doesn't take.
        legacyHelper.updateReminder(pk, documentPk, date, fromSync, isDeleted, syncId, uniqueId, modificationDate);
    }

    /** The next credit note number of a type (as nextCreditNoteNumber). */
    public String generateCreditNoteNumber(String type) {
        return nextCreditNoteNumber(type);
    }

    public String nextCreditNoteNumber(String type) {
        SharedPreferences preferences = LocalRepository.prefs;
        String companyKey = AppConstants.companyPrefKey;
        String fallback = "1";
        String companyPk = preferences.getString(companyKey, "1");
        int entity = AccessLevel.creditNote();
        // type must be numeric text; this parse sits outside the try, so bad text throws to the
        // caller. The first row the DAO returns is taken as the latest credit note.
        List<TableCreditNoteInfo> list = database.creditNoteDao().getNotesByCompanyWithLimit(companyPk, Integer.parseInt(type));
        TableCreditNoteInfo info;
        if (!list.isEmpty()) {
            info = list.get(0);
        } else {
            info = null;
        }
        long latestDate = 0L;
        String number = "";
        try {
            latestDate = this.legacyHelper.getLatestModificationDate(null, info, null, null);
            // With no earlier credit note, info is null, so this call throws, the catch below
            // swallows it and number stays "", which ends as "1".
            number = info.getNumber();
            String candidate;
            // A non-numeric number is split before its trailing digits: "CN-0042" gives prefix
            // "CN-" and digits "0042".
            if (!number.matches("[0-9]+")) {
                int index = number.length() - 1;
                while (true) {
                    // The scan stops at the first non-digit from the right and never examines the
                    // first character, so the prefix keeps at least one character.
                    if (index <= 0) {
                        index = 0;
                        break;
                    }
                    if (!Character.isDigit(number.charAt(index))) {
                        break;
                    }
                    index--;
                }
                index++;
                String prefix = number.substring(0, index);
                String digits = number.substring(index, number.length());
                // The DAO's first value is taken as the highest number in use with this prefix.
                List maxNumbers = database.creditNoteDao().getIdsByCompanyAndPk(prefix, companyPk);
                if (!maxNumbers.isEmpty()) {
                    String max = "" + maxNumbers.get(0);
                    // The stored width is kept by taking leading characters from the latest
                    // number: digits "0042" and max 57 give "CN-0057"; a max as wide or wider
                    // replaces them.
                    if (digits.length() > max.length()) {
                        candidate = prefix + digits.substring(0, digits.length() - max.length()) + max;
                    } else {
                        candidate = prefix + max;
                    }
                    number = candidate;
                }
            } else {
                // Plain numbers: "0042" with a highest 57 gives "0057", while a value whose text
                // contains a dot replaces the number as is.
                List maxNumbers = database.creditNoteDao().getIdList(companyPk, Integer.parseInt(type));
                if (!maxNumbers.isEmpty()) {
                    candidate = "" + maxNumbers.get(0);
                    if (!candidate.contains(".") && number.length() > candidate.length()) {
                        number = number.substring(0, number.length() - candidate.length()) + candidate;
                    } else {
                        number = candidate;
                    }
                }
            }
        } catch (Exception e) {}
        // a newer number reserved for a team member takes precedence
        if (AppConstants.currentUser.getOwnerID() != AppConstants.currentUser.getUserID()) {
            List<TableUserPermission> permissions = getUserPermissions(entity, LocalRepository.prefs.getString(AppConstants.companyPrefKey, ""));
            // The permission's number wins only when its date is newer than the latest credit
            // note's modification date, and an empty one is ignored.
            if (permissions != null && !permissions.isEmpty() && permissions.get(0).getLatestNumberDate() > latestDate) {
                String latestNumber = permissions.get(0).getLatestNumber();
                if (latestNumber != null && !latestNumber.equals("")) {
                    number = latestNumber;
                }
            }
        }
        String next = incrementNumber(number);
        // Both "" and "0" from incrementNumber mean no usable number, so "1" is returned.
        return !next.equalsIgnoreCase("") && !next.equalsIgnoreCase("0") ? next : fallback;
    }

    public LocalRepository ensureOpen() {
        // Only the database handles are taken; legacyHelper is not rebuilt here, and nothing
        // happens without a context or while a handle is still set.
        if (writableDb == null && context != null) {
            database = FabricCrashlytics.Companion.getInstance().roomDatabase;
            writableDb = database.getOpenHelper().getWritableDatabase();
        }
        return this;
    }

    public List<TableTaskInfo> getTasksByName(String name, String companyPk) {
        // Tasks of this name in a company.
        return database.taskDao().getByName(name, companyPk);
    }

    public List<PaymentInfoInvoiceCredintNote> getPaymentsForDocument(String documentPk) {
        // Payments linked to one document.
        return database.paymentDao().getByDocument(documentPk);
    }

    public List<TableTimeLogInfo> getTimeLogsModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Time logs fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableTimeLogInfo.class, "timeloginfo", value);
    }

    public void updateCategory(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String name, String syncId, String uniqueId, String userId,
            boolean fromSync, int isDeleted, long modificationDate, long createdDate) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        TableCategoryInfo info = legacyHelper.getRow(TableCategoryInfo.class, "categoryinfo", pk);
        // A missing category is not inserted; the call does nothing.
        if (info != null) {
            info.setEnt(ent);
            info.setOpt(opt);
            info.setMainId(mainId);
            info.setParentId(parentId);
            info.setCategoryToCompany(companyPk);
            info.setName(name);
            info.setSyncId(syncId);
            info.setUniqueIdentifier(uniqueId);
            info.setDeleted(isDeleted);
            // A sync write stamps the sync date now and keeps the server's modification time; a
            // local write only sets the modification time to now.
            if (fromSync) {
                info.setSyncDate("" + timeInMillis);
                info.setModificationDate("" + modificationDate);
            } else {
                info.setModificationDate("" + timeInMillis);
            }
            database.categoryDao().updateCategory(info);
        }
    }

    public void updateUsedDiscount(String pk, int ent, int opt, int mainId, String companyPk, String discountPk, int isDeleted, boolean fromSync, long modificationDate, long syncDate) {
        // The helper receives the used discount's fields; syncDate is the one parameter it doesn't
        // take.
        legacyHelper.updateUsedDiscount(pk, ent, opt, mainId, companyPk, discountPk, isDeleted, fromSync, modificationDate);
    }

    public boolean creditNoteNumberExists(String number, String unused, String excludedPk) {
        StringBuilder builder = new StringBuilder();
        StringBuilder prefixBuilder = new StringBuilder();
        boolean matches = number.matches("[0-9]+");
        boolean exists = true;
        String[] parts;
        if (!matches) {
            // Splits before the trailing digits the same way nextCreditNoteNumber does.
            int index = number.length() - 1;
            while (true) {
                if (index <= 0) {
                    index = 0;
                    break;
                }
                if (!Character.isDigit(number.charAt(index))) {
                    break;
                }
                index--;
            }
            parts = new String[2];
            int split = index + 1;
            parts[0] = number.substring(0, split);
            parts[1] = number.substring(split, number.length());
        } else {
            parts = new String[]{number};
        }
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        if (parts.length == 2) {
            prefixBuilder.insert(0, parts[0]);
            builder.insert(0, parts[1]);
            // start is the 1-based position of the first digit after the prefix: "CN-12" gives
            // prefix "CN-" and start 4.
            int start = prefixBuilder.length() + 1;
            // True when the DAO counts at least one other credit note, excludedPk aside, with that
            // prefix and those digits.
            return database.creditNoteDao().countWithNumber(start, companyPk, prefixBuilder.toString(), builder.toString(), excludedPk) <= 0 ? false : exists;
        }
        // A purely numeric number is looked up by its value as a double, so "0012" is passed as
        // 12.0.
        double parseDouble = Double.parseDouble(parts[0]);
        return !(parts[0].matches("-?\\d+(\\.\\d+)?") ? database.creditNoteDao().getIdsByAmount(companyPk, parseDouble, excludedPk) : database.creditNoteDao().getMarkDeletedCN(companyPk, parts[0], excludedPk))
                .isEmpty();
    }

    public void reinitialize() {
        // The singleton resets its Room database first, then initialize takes the new handles.
        FabricCrashlytics.Companion.getInstance().resetDatabase();
        initialize();
    }

    public List<TableItemLineInfo> getDocumentItemLines(String documentPk) {
        // Item lines of one document.
        return database.itemLineDao().getForDocument(documentPk);
    }

    public Double getItemLineTotal(String documentPk) {
        // The DAO's total for the document's item lines.
        return database.itemLineDao().getTotal(documentPk);
    }

    public TableCompaniesInfo getCompanyByPk(String pk) {
        // Same helper call as getCompany.
        return legacyHelper.getRow(TableCompaniesInfo.class, "companiesinfo", pk);
    }

    public int countCreditNotesByType(int type) {
        // Credit notes of one type in the current company.
        return database.creditNoteDao().countByType(type, prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateCompany(String pk, int ent, int opt, String userId, int mainId, int parentId, double taxRate, String companyName, String email, String phone,
            String fax, String website, String street, String city, String state, String zip, String country, String currency, String currencySymbol, String dateFormat,
            String taxNumber, String notes, String extra1, String extra2, byte[] logo, boolean fromSync, int isDeleted, String syncId,
            String uniqueId, String extra3, String extra4, String extra5, long modificationDate, long syncDate, String currencyLocal) {
        // The helper receives the company's fields; syncDate is the one parameter it doesn't take.
        legacyHelper.updateCompany(pk, ent, opt, userId, mainId, parentId, taxRate, companyName, email, phone, fax, website, street, city, state, zip, country, currency, currencySymbol, dateFormat, taxNumber, notes, extra1, extra2, logo,
                fromSync, isDeleted, syncId, uniqueId, extra3, extra4, extra5, modificationDate, currencyLocal);
    }

    public void setSettingStatus(String settingPk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the settings row.
            legacyHelper.markSynced("settings", settingPk);
        } else {
            legacyHelper.markUnsynced("settings", settingPk);
        }
    }

    public List<Double> getPaymentAmounts(String documentPk) {
        // Payment amounts of one document.
        return database.paymentDao().getAmounts(documentPk);
    }

    public void updateCategoryName(String pk, String name, String parent, String type) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // The DAO receives the new name, a 0 flag, the current time and the pk, parent and type.
        database.categoryDao().updateCategory(name, 0, timeInMillis, pk, parent, type);
    }

    public void deleteAllData(Context context) {
        // Like clearAllData, but it also empties tasknameinfo, expenseimageinfo and
        // paymentmethods, and it logs the exception it catches.
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
            }
            prefs.edit().putBoolean("show_timelog_card", true).apply();
            // An exception from any delete stops the rest, as in clearAllData.
            legacyHelper.deleteAll("activity");
            legacyHelper.deleteAll("companiesinfo");
            legacyHelper.deleteAll("estimateinfo");
            legacyHelper.deleteAll("invoiceinfo");
            legacyHelper.deleteAll("itemlineinfo");
            legacyHelper.deleteAll("newiteminfo");
            legacyHelper.deleteAll("paymentinfo");
            legacyHelper.deleteAll("people");
            legacyHelper.deleteAll("projectinfo");
            legacyHelper.deleteAll("taskinfo");
            legacyHelper.deleteAll("tasklineinfo");
            legacyHelper.deleteAll("tasknameinfo");
            legacyHelper.deleteAll("taxinfo");
            legacyHelper.deleteAll("timeloginfo");
            legacyHelper.deleteAll("categoryinfo");
            legacyHelper.deleteAll("expenseinfo");
            legacyHelper.deleteAll("imageinfo");
            legacyHelper.deleteAll("expenseimageinfo");
            legacyHelper.deleteAll("creditnoteinfo");
            legacyHelper.deleteAll("usedtaxinfo");
            legacyHelper.deleteAll("settings");
            legacyHelper.deleteAll("edittitlesinfo");
            legacyHelper.deleteAll("paymentmethods");
        } catch (Exception e) {
            Log.e("DeleteDataCheck", "Exception=" + e);
        }
    }

    public Double getItemLineTotalBetween(String documentPk, String from, String to) {
        // The DAO's item-line total for the document between two dates given as text.
        return database.itemLineDao().getTotalBetween(documentPk, from, to);
    }

    public List<CreditNotePeople> getCreditNotePeople(String pk) {
        // The helper's credit-note rows for this pk.
        return legacyHelper.getCreditNotePeople(pk);
    }

    public int countEstimatesByType(int type) {
        // Estimates of one type in the current company.
        return database.estimateDao().countByType(type, prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateCompanyDetails(String pk, String userId, int ent, double taxRate, String companyName, String email, String phone, String fax, String website,
            String street, String city, String state, String zip, String country, byte[] logo, boolean fromSync, int isDeleted, String currencyLocal) {
        // The helper writes the company's main details.
        legacyHelper.updateCompanyDetails(pk, userId, ent, taxRate, companyName, email, phone, fax, website, street, city, state, zip, country, logo, fromSync, isDeleted, currencyLocal);
    }

    public void updateTaskReference(String pk, String reference) {
        // The reference is stored with the current time.
        database.taskDao().updateReference(reference, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<String> getDiscountNames() {
        // The DAO's discount names, with no company in the call.
        return database.discountDao().getDiscountNames();
    }

    public void updateCompanyValue(String pk, String value) {
        // The value is stored with no time stamp.
        database.companyDao().updateCompanyValue(value, pk);
    }

    public void deleteActiveCompanies(Context context) {
        try {
            // Walks the companies already marked deleted and passes each to deleteCompany with
            // permanently false; an error fetching the list is swallowed.
            List<TableCompaniesInfo> list = getDeletedCompanies();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    try {
                        // A failure on one company is printed and the loop goes on with the next.
                        deleteCompany(list.get(i).getPk(), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {}
    }

    public List<TableItemLineInfo> getInvoiceLines(String invoicePk) {
        // Same DAO call as GetDCItemlineQtyOfAll.
        return database.itemLineDao().getByInvoice(invoicePk);
    }

    public List<TableImageInfo> getImagesForDocument(String documentPk) {
        // The helper builds the image link columns from the imageto prefix.
        return legacyHelper.getByDocument(TableImageInfo.class, "imageinfo", "imageto", documentPk);
    }

    public int countExpenses() {
        // Expenses counted by the helper for the current company.
        return legacyHelper.countByCompany("expenseinfo", prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateEstimate(String pk, int ent, int opt, int mainId, int parentId, int estimateType, String companyPk, String peoplePk, String number, double subtotal,
            double discount, double tax, double shipping, double total, String date, String expiryDate, String terms, String status, String notes,
            String currency, String extra1, String extra2, String extra3, String extra4, String extra5, String syncId, String uniqueId, String title,
            String poNumber, String signature, String templatePk, String reference, boolean fromSync, int isDeleted, long modificationDate, long syncDate, int type, double adjustment,
            double conversionRate, double paidAmount, int taxType) {
        // The helper receives the estimate's fields; syncDate is the one parameter it doesn't
        // take.
        legacyHelper.updateEstimate(pk, ent, opt, mainId, parentId, estimateType, companyPk, peoplePk, number, subtotal, discount, tax, shipping, total, date, expiryDate, terms, status, notes, currency, extra1, extra2, extra3, extra4, extra5,
                syncId, uniqueId, title, poNumber, signature, templatePk, reference, fromSync, isDeleted, modificationDate, type, adjustment, conversionRate, paidAmount, taxType);
    }

    public void updateItemReference(String pk, String reference) {
        // The reference is stored with the current time.
        database.newItemDao().updateReference(reference, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public String nextEstimateNumber(String type) {
        SharedPreferences preferences = LocalRepository.prefs;
        String companyKey = AppConstants.companyPrefKey;
        String fallback = "1";
        String companyPk = preferences.getString(companyKey, "1");
        // Types "0" and "3" use the estimate access level, "2" the delivery challan's, any other
        // type the purchase order's; the level picks the team permission read below.
        int entity = type.equals("0") ? AccessLevel.estimate() : type.equals("2") ? AccessLevel.deliveryChallan() : type.equals("3") ? AccessLevel.estimate() : AccessLevel.po();
        // The DAO's first row is taken as the latest estimate of this type.
        List<TableEstimateInfo> list = database.estimateDao().getEstimatesByUser(companyPk, type);
        TableEstimateInfo info;
        if (!list.isEmpty()) {
            info = list.get(0);
        } else {
            info = null;
        }
        long latestDate = 0L;
        String number = "";
        // With no estimate of this type, number stays "" and the result is "1" unless a team
        // permission supplies one.
        if (info != null) {
            try {
                latestDate = this.legacyHelper.getLatestModificationDate(null, null, null, info);
                number = info.getNumber();
                try {
                    if (!number.matches("[0-9]+")) {
                        int index = number.length() - 1;
                        while (true) {
                            if (index <= 0) {
                                index = 0;
                                break;
                            }
                            if (!Character.isDigit(number.charAt(index))) {
                                break;
                            }
                            index--;
                        }
                        index++;
                        String prefix = number.substring(0, index);
                        String digits = number.substring(index, number.length());
                        // Trailing digits and prefix are split as in nextCreditNoteNumber:
                        // "EST-007" with a highest 12 gives "EST-012", which incrementNumber turns
                        // into "EST-013".
                        List<Integer> maxNumbers = database.estimateDao().getMaxNumberWithPrefix(prefix, type, companyPk);
                        if (!maxNumbers.isEmpty()) {
                            String max = String.valueOf(maxNumbers.get(0));
                            if (digits.length() > max.length()) {
                                number = prefix + digits.substring(0, digits.length() - max.length()) + max;
                            } else {
                                number = prefix + max;
                            }
                        }
                    } else {
                        List maxNumbers = database.estimateDao().getEstimateUniqueIds(companyPk, type);
                        if (!maxNumbers.isEmpty()) {
                            String max = "" + maxNumbers.get(0);
                            // Plain numbers keep their width: "007" with a highest 12 gives "012".
                            if (!max.contains(".") && number.length() > max.length()) {
                                number = number.substring(0, number.length() - max.length()) + max;
                            } else {
                                number = max;
                            }
                        }
                    }
                } catch (Exception e) {}
            } catch (Exception e) {}
        }
        // A team member whose user id differs from the owner's may take the permission's newer
        // number, as in nextCreditNoteNumber.
        if (AppConstants.currentUser.getOwnerID() != AppConstants.currentUser.getUserID()) {
            List<TableUserPermission> permissions = getUserPermissions(entity, LocalRepository.prefs.getString(AppConstants.companyPrefKey, ""));
            if (permissions != null && !permissions.isEmpty() && permissions.get(0).getLatestNumberDate() > latestDate) {
                String latestNumber = permissions.get(0).getLatestNumber();
                if (latestNumber != null && !latestNumber.equals("")) {
                    number = latestNumber;
                }
            }
        }
        String next = incrementNumber(number);
        // Both "" and "0" fall back to "1".
        return !next.equalsIgnoreCase("") && !next.equalsIgnoreCase("0") ? next : fallback;
    }

    public void updateCompanyValueWithDate(String pk, String value) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // The value is stored with the current time as text.
        database.companyDao().updateValueWithDate(value, "" + timeInMillis, pk);
    }

    public void touchCategories(int unused, int mainId) {
        // The DAO stamps the categories of this mainid in the company with the current time; the
        // company falls back to "".
        database.categoryDao().updateCategoryOrder(Calendar.getInstance().getTimeInMillis(), mainId, prefs.getString(AppConstants.companyPrefKey, ""));
    }

    public Double getItemLineTax(String documentPk) {
        // The DAO's tax total for the document's item lines.
        return database.itemLineDao().getTax(documentPk);
    }

    public List<TableEstimateInfoPeople> getEstimatesWithPeople(String pk) {
        // Estimates with contact data for this pk.
        return database.estimateDao().getWithPeople(pk);
    }

    public int countInvoicesByType(int type) {
        // Invoices of one type in the current company.
        return database.invoiceDao().countByType(type, prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateEstimateAmounts(String pk, double amount, double exchangeAmount, String currency) {
        // The helper writes the estimate's amounts and currency.
        legacyHelper.updateEstimateAmounts(pk, amount, exchangeAmount, currency);
    }

    /** A task written again as the task screens edit it, in insertTask's columns (the company it belongs to stays). */
    public void updateTask(String pk, int ent, int opt, String projectPk, String hours, String rate, String fromTimeLog, String notes, String name, String companyPk,
            boolean fromSync, int isDeleted, String unit, String taxPks, String taxable, String taxData, String sacCode, long modificationDate, long syncDate) {
        // pk, company, user and created_date are not in the values, so they stay as stored.
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("tasktoproject", projectPk);
        v.put("hours", hours);
        v.put("rate", rate);
        v.put("isfromtimelog", fromTimeLog);
        v.put("notes", notes);
        v.put("taskname", name);
        v.put("isdeleted", isDeleted);
        v.put("extra1", unit);
        v.put("tasktotax", taxPks);
        v.put("istaxable", AllFunction.parseIntValue(taxable));
        v.put("extra2", taxData);
        v.put("sac_code", sacCode);
        // A local edit gets the current time and sync_date "0"; a sync write keeps the given
        // dates.
        v.put("modificationdate", "" + (fromSync ? modificationDate : Calendar.getInstance().getTimeInMillis()));
        v.put("sync_date", "" + (fromSync ? syncDate : 0L));
        // CONFLICT_NONE: an update that breaks a constraint fails instead of replacing a row, and
        // a missing pk updates nothing.
        writableDb.update("taskinfo", SQLiteDatabase.CONFLICT_NONE, v, "pk=?", new Object[]{pk});
    }

    public boolean estimateNumberExists(String number, String type, String excludedPk) {
        StringBuilder builder = new StringBuilder();
        StringBuilder prefixBuilder = new StringBuilder();
        String[] parts;
        if (!number.matches("[0-9]+")) {
            int index = number.length() - 1;
            while (true) {
                if (index <= 0) {
                    index = 0;
                    break;
                }
                if (!Character.isDigit(number.charAt(index))) {
                    break;
                }
                index--;
            }
            parts = new String[2];
            int split = index + 1;
            parts[0] = number.substring(0, split);
            parts[1] = number.substring(split, number.length());
        } else {
            parts = new String[]{number};
        }
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        if (parts.length == 2) {
            prefixBuilder.insert(0, parts[0]);
            builder.insert(0, parts[1]);
            // start is the 1-based position of the first digit, as in creditNoteNumberExists; the
            // type narrows the search.
            int start = prefixBuilder.length() + 1;
            return !database.estimateDao().findWithPrefix(start, type, companyPk, prefixBuilder.toString(), builder.toString(), excludedPk).isEmpty();
        }
        boolean matches = parts[0].matches("-?\\d+(\\.\\d+)?");
        if (matches) {
            Double.parseDouble(parts[0]);
        } else {
            String value = parts[0];
        }
        if (matches) {
            // Numeric numbers are matched by value as a double within the type.
            return !database.estimateDao().getEstimateCodesByValue(type, companyPk, Double.parseDouble(parts[0]), excludedPk).isEmpty();
        }
        // Other single-part numbers are matched as text within the type.
        return !database.estimateDao().getEstimateValues(type, companyPk, parts[0], excludedPk).isEmpty();
    }

    public void updateCompanyInfo(String pk, String value) {
        // The DAO takes the pk before the value here.
        database.companyDao().updateCompanyInfo(pk, value);
    }

    public void deleteCompany(String companyPk, boolean permanently) {
        try {
            ContentValues values = new ContentValues();
            values.put("isdeleted", Integer.valueOf(1));
            values.put("modificationdate", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
            // With permanently, the company's rows are removed from each listed table through
            // deleteByCompany, then the company row itself.
            if (permanently) {
                legacyHelper.deleteByCompany("invoiceinfo", companyPk);
                legacyHelper.deleteByCompany("creditnoteinfo", companyPk);
                legacyHelper.deleteByCompany("estimateinfo", companyPk);
                legacyHelper.deleteByCompany("expenseinfo", companyPk);
                legacyHelper.deleteByCompany("itemlineinfo", companyPk);
                legacyHelper.deleteByCompany("tasklineinfo", companyPk);
                legacyHelper.deleteByCompany("taxinfo", companyPk);
                legacyHelper.deleteByCompany("edittitlesinfo", companyPk);
                legacyHelper.deleteByCompany("settings", companyPk);
                legacyHelper.deleteByCompany("newiteminfo", companyPk);
                legacyHelper.deleteByCompany("projectinfo", companyPk);
                legacyHelper.deleteByCompany("taskinfo", companyPk);
                legacyHelper.deleteByCompany("timeloginfo", companyPk);
                legacyHelper.deleteByCompany("categoryinfo", companyPk);
                legacyHelper.deleteByCompany("imageinfo", companyPk);
                legacyHelper.deleteByCompany("people", companyPk);
                legacyHelper.deleteByCompany("usedtaxinfo", companyPk);
                legacyHelper.deleteByCompany("activity", companyPk);
            }
            if (permanently) {
                database.companyDao().deleteByPk(companyPk);
            } else {
                // Otherwise only the company row is marked deleted, with the time as text, and its
                // data stays.
                legacyHelper.markDeleted("companiesinfo", "" + Calendar.getInstance().getTimeInMillis(), companyPk);
            }
        } catch (Exception e) {
            // Any failure is printed; tables already emptied stay empty.
            e.printStackTrace();
        }
    }

    public List<TableDiscountInfo> getDiscountsModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Discounts fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableDiscountInfo.class, "discountinfo", value);
    }

    public List<ExpensePeople> getExpensePeople(String pk) {
        return legacyHelper.getExpensePeople(pk);
    }

    /** The live expenses of a company ("" the current one) in one row state ("" any), dated from..to. */
    public List<ExpensePeople> getExpensePeopleFiltered(String state, String companyPk, String from, String to) {
        // The helper applies the state, company and date filters.
        return legacyHelper.getExpensesByState(state, companyPk, from, to);
    }

    /** The live expenses of a contact, newest first. */
    public List<ExpensePeople> getExpensesByCompany(String peoplePk) {
        // The helper's expense query with descending order on date and only the contact filter
        // set.
        return legacyHelper.getExpensesWithPeople("", "DESC", "date", "", peoplePk, "", "");
    }

    public PeopleCount getPeopleCount() {
        AppDatabase appDatabase = database;
        if (appDatabase != null) {
            // Returns null, not a zero count, when the database was never opened.
            return appDatabase.peopleDao().getCount(prefs.getString(AppConstants.companyPrefKey, "1"));
        }
        Log.e("Database Error", "Room database is not initialized");
        return null;
    }

    public void setCreditNoteCurrency(String pk, String currency) {
        String query = "update creditnoteinfo set selectedcurrency=?, modificationdate =? where pk=?";
        // The modification time is written as text; sync_date is not reset here.
        writableDb.execSQL(query, new Object[]{currency, "" + Calendar.getInstance().getTimeInMillis(), pk});
    }

    public void setTimerStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the tasknameinfo row.
            legacyHelper.markSynced("tasknameinfo", pk);
        } else {
            legacyHelper.markUnsynced("tasknameinfo", pk);
        }
    }

    public List<String> getItemNames(String companyPk) {
        // Item names of a company.
        return database.newItemDao().getNames(companyPk);
    }

    public void updateCompanyField(String pk, String value, boolean fromSync, long modificationDate, long syncDate) {
        // The helper writes the value; syncDate is the one parameter it doesn't take.
        legacyHelper.updateCompanyField(pk, value, fromSync, modificationDate);
    }

    public void updateDiscountSyncDate(String pk) {
        // The sync time goes in as text here, unlike the other setSyncDate calls.
        legacyHelper.setSyncDate("discountinfo", "" + Calendar.getInstance().getTimeInMillis(), pk);
    }

    public ArrayList<EditTitleItem> getEditTitleItems(boolean forCompany) {
        // The user's chosen language, "en" when none is stored.
        String language = prefs.getString("selected_language", "en");
        // forCompany reads the company's own titles; otherwise the default titles for the
        // language.
        List<TableGartaLin> list = forCompany ? database.gartaLinDao().getByTitleAndCompany(language, prefs.getString(AppConstants.companyPrefKey, "1")) : database.gartaLinDao().getDefaultTitles(language);
        return legacyHelper.toEditTitleItems(list);
    }

    public TableInvoiceInfo getInvoice(String pk) {
        // One invoice row by pk through the helper.
        return legacyHelper.getRow(TableInvoiceInfo.class, "invoiceinfo", pk);
    }

    public int getDocumentCount() {
        // The DAO's document count.
        return database.countDao().getDocumentCount();
    }

    public void updateCompanyText(String pk, String value) {
        // The helper writes the text for this pk.
        legacyHelper.updateCompanyText(pk, value);
    }

    public void updatePurchase(String pk, int ent, int opt, int mainId, String companyPk, String peoplePk, String number, String date, String dueDate, String status,
            String notes, String terms, String reference, String extra1, String extra2, String extra3, boolean fromSync, int isDeleted, long modificationDate, long syncDate,
            String currency, String usedTaxPk, double conversionRate) {
        // The helper receives the purchase's fields; syncDate is the one parameter it doesn't
        // take.
        legacyHelper.updatePurchase(pk, ent, opt, mainId, companyPk, peoplePk, number, date, dueDate, status, notes, terms, reference, extra1, extra2, extra3, fromSync, isDeleted, modificationDate, currency, usedTaxPk, conversionRate);
    }

    public ArrayList<SelectionItem> getOtherSelectionItems() {
        // The helper's other selection list.
        return legacyHelper.getOtherSelectionItems();
    }

    public void updateCreditNoteReference(String pk, String reference, String name, boolean referenceOnly) {
        // referenceOnly writes just the reference; otherwise the name changes too, both stamped
        // now.
        if (referenceOnly) {
            database.creditNoteDao().updateReference(reference, Calendar.getInstance().getTimeInMillis(), pk);
        } else {
            database.creditNoteDao().updateReferenceAndName(reference, Calendar.getInstance().getTimeInMillis(), pk, name);
        }
    }

    public void updateImageSyncDate(String pk) {
        // Stamps the image's sync date with the current time.
        legacyHelper.setSyncDate("imageinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableGartaLin> getGartaLinModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Titles fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableGartaLin.class, "edittitlesinfo", value);
    }

    public List<TableInvoiceInfoPeople> getInvoicePeople(String pk) {
        // The helper's invoice-with-contact rows for this pk.
        return legacyHelper.getInvoicePeople(pk);
    }

    public InvoiceCountData getInvoiceCountData() {
        // Invoice counts of the current company.
        return database.countDao().getInvoiceCountData(prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateCreditNoteStatus(String pk, String status, boolean fromSync, long modificationDate, long syncDate) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // A sync write passes the server's modification time along with the current time; a local
        // write only the current time.
        if (fromSync) {
            database.creditNoteDao().updateStatusWithModification(status, timeInMillis, modificationDate, pk);
        } else {
            database.creditNoteDao().updateStatusValue(status, timeInMillis, pk);
        }
    }

    public void updateTaxFlag(String pk, String value, boolean enabled) {
        // The helper writes the tax flag.
        legacyHelper.updateTaxFlag(pk, value, enabled);
    }

    /** The next expense number (as nextExpenseNumber). */
    public String generateExpenseNumber() {
        return nextExpenseNumber();
    }

    public String nextExpenseNumber() {
        SharedPreferences preferences = LocalRepository.prefs;
        String companyKey = AppConstants.companyPrefKey;
        String fallback = "1";
        String companyPk = preferences.getString(companyKey, "1");
        // The expense access level picks the team permission read below.
        int entity = AccessLevel.expense();
        // The DAO's first row is taken as the latest expense of the current company.
        List<TableExpenseInfo> list = database.expenseDao().getLatest(companyPk);
        TableExpenseInfo info;
        if (!list.isEmpty()) {
            info = list.get(0);
        } else {
            info = null;
        }
        long latestDate = 0L;
        String expenseNumber;
        if (info != null) {
            try {
                // For expenses the creation date, not a modification date, is what the team
                // permission's date is compared with.
                latestDate = info.getCreatedDate();
                expenseNumber = info.getExpenseNumber();
                String candidate;
                // The split follows nextCreditNoteNumber: "EXP-0042" gives prefix "EXP-" and
                // digits "0042".
                if (!expenseNumber.matches("[0-9]+")) {
                    int index = expenseNumber.length() - 1;
                    while (true) {
                        if (index <= 0) {
                            index = 0;
                            break;
                        }
                        if (!Character.isDigit(expenseNumber.charAt(index))) {
                            break;
                        }
                        index--;
                    }
                    index++;
                    String prefix = expenseNumber.substring(0, index);
                    String digits = expenseNumber.substring(index, expenseNumber.length());
                    // A null maximum leaves the latest expense number as it is.
                    Object maxValue = database.expenseDao().getMaxNumberWithPrefix(prefix, LocalRepository.prefs.getString(AppConstants.companyPrefKey, "1"));
                    if (maxValue != null) {
                        String max = String.valueOf(maxValue);
                        // The width is kept: digits "0042" with a highest 57 give "EXP-0057".
                        if (digits.length() > max.length()) {
                            candidate = prefix + digits.substring(0, digits.length() - max.length()) + max;
                        } else {
                            candidate = prefix + max;
                        }
                        expenseNumber = candidate;
                    }
                } else {
                    // Plain numbers: "0042" with a highest 57 give "0057"; the long's text has no
                    // dot, so there is no dot test here.
                    List<Long> maxNumbers = database.expenseDao().getMaxNumber(companyPk);
                    if (!maxNumbers.isEmpty()) {
                        long longValue = maxNumbers.get(0).longValue();
                        candidate = String.valueOf(longValue);
                        if (expenseNumber.length() > candidate.length()) {
                            expenseNumber = expenseNumber.substring(0, expenseNumber.length() - candidate.length())
                                    + String.valueOf(longValue);
                        } else {
                            expenseNumber = candidate;
                        }
                    }
                }
            } catch (Exception e) {
                // An error on the way leaves the latest expense number unchanged.
                expenseNumber = info.getExpenseNumber();
            }
        } else {
            expenseNumber = "";
        }
        // A team member may take the permission's newer number, as in the other next*Number
        // methods.
        if (AppConstants.currentUser.getOwnerID() != AppConstants.currentUser.getUserID()) {
            List<TableUserPermission> permissions = getUserPermissions(entity, LocalRepository.prefs.getString(AppConstants.companyPrefKey, ""));
            if (permissions != null && !permissions.isEmpty() && permissions.get(0).getLatestNumberDate() > latestDate) {
                String latestNumber = permissions.get(0).getLatestNumber();
                if (latestNumber != null && !latestNumber.equals("")) {
                    expenseNumber = latestNumber;
                }
            }
        }
        String next = incrementNumber(expenseNumber);
        // Both "" and "0" fall back to "1".
        return !next.equalsIgnoreCase("") && !next.equalsIgnoreCase("0") ? next : fallback;
    }

    public void updateEstimateSignature(String pk, String signature, String name, String date) {
        // Signature, name and date are stored with the current time.
        database.estimateDao().updateSignature(signature, name, date, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public void updateImageModificationDate(String pk) {
        // Stamps the image's modification date with the current time.
        legacyHelper.setModificationDate("imageinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    /**
     * Maps the UI status to a stored state. The localized "open" is treated as "sent", the
     * localized trash label selects "deleted", and everything else selects "active". Type 5 drops
     * the type filter. Types 0, 2 (proformas) and 3 are kept as they are, and any other type is queried as 1.
     */
    public List<TableEstimateInfoPeople> getEstimatesByStatus(int type, String status) {
        if (status.equals(context.getResources().getString(R.string.menu_open))) {
            status = context.getResources().getString(R.string.menu_sent);
        }
        boolean equals = status.equals("");
        String state = "active";
        // Only the localized trash label selects "deleted"; "", "ALL" and any other status keep
        // "active".
        if (!equals && !status.equalsIgnoreCase("ALL") && status.equals(context.getResources().getString(R.string.trash))) {
            state = "deleted";
        }
        int estimateType;
        // Type 0 stays 0, 2 and 3 stay as they are, 5 becomes -1 for no type filter, and anything
        // else becomes 1.
        if (type == 0) {
            estimateType = 0;
        } else if (type == 2 || type == 3) {
            estimateType = type;
        } else if (type == 5) {
            estimateType = -1;
        } else {
            estimateType = 1;
        }
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        // showArchivedEstimates picks the archive-including query for both the typed and the
        // untyped lookup.
        return estimateType >= 0 ? AppConstants.showArchivedEstimates ? database.estimateDao().getByStatusTypeIncludingArchived(state, estimateType, companyPk) : database.estimateDao().getByStatusType(state, estimateType, companyPk)
                : AppConstants.showArchivedEstimates ? database.estimateDao().getByStatusIncludingArchived(state, companyPk) : database.estimateDao().getByStatus(state, companyPk);
    }

    public List<TableItemLineInfo> getInvoiceItemLines(String documentPk) {
        // Same helper call as getItemLines and getEstimateItemLines.
        return legacyHelper.getByDocument(TableItemLineInfo.class, "itemlineinfo", "itemlineto", documentPk);
    }

    public List<TableCompaniesInfo> getActiveCompanies() {
        // POS apps query with "2"; the time tracker and the default both query with "1"; deleted
        // flag 0 in every case.
        return isPosApp ? database.companyDao().getPosCompanies(0, "2") : isTimeTracker ? database.companyDao().getCompanies(0, "1") : database.companyDao().getCompanies(0, "1");
    }

    public void updateCreditNoteState(String pk, String status, String type) {
        // A repository built without a context has no database, so initialize is tried first; if
        // database is still null nothing is written.
        if (database == null) {
            initialize();
        }
        if (database != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (status.equalsIgnoreCase("active")) {
                // Restoring a credit note to "active" gives it a fresh number of its type; other
                // states keep the number.
                database.creditNoteDao().updateStatusWithNumber(nextCreditNoteNumber(type), status, timeInMillis, pk);
            } else {
                database.creditNoteDao().updateStatus(status, timeInMillis, pk);
            }
        }
    }

    public void updateTax(String pk, int ent, int opt, double rate, String name, String companyPk, String taxNumber, boolean fromSync, int isDeleted, String syncId,
            String uniqueId, long modificationDate, long syncDate) {
        // The helper receives the tax's fields; syncDate is the one parameter it doesn't take.
        legacyHelper.updateTax(pk, ent, opt, rate, name, companyPk, taxNumber, fromSync, isDeleted, syncId, uniqueId, modificationDate);
    }

    public boolean expenseNumberExists(String number, String unused, String excludedPk) {
        StringBuilder builder = new StringBuilder();
        StringBuilder prefixBuilder = new StringBuilder();
        boolean matches = number.matches("[0-9]+");
        boolean exists = true;
        String[] parts;
        if (!matches) {
            // Splits before the trailing digits as in nextCreditNoteNumber.
            int index = number.length() - 1;
            while (true) {
                if (index <= 0) {
                    index = 0;
                    break;
                }
                if (!Character.isDigit(number.charAt(index))) {
                    break;
                }
                index--;
            }
            parts = new String[2];
            int split = index + 1;
            parts[0] = number.substring(0, split);
            parts[1] = number.substring(split, number.length());
        } else {
            parts = new String[]{number};
        }
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        if (parts.length == 2) {
            prefixBuilder.insert(0, parts[0]);
            builder.insert(0, parts[1]);
            // start is the 1-based position of the first digit after the prefix, as in
            // creditNoteNumberExists.
            int start = prefixBuilder.length() + 1;
            return database.expenseDao().findWithPrefix(start, companyPk, prefixBuilder.toString(), builder.toString(), excludedPk).size() <= 0 ? false : exists;
        }
        boolean isNumeric = parts[0].matches("-?\\d+(\\.\\d+)?");
        if (isNumeric) {
            Double.parseDouble(parts[0]);
        } else {
            String value = parts[0];
        }
        Double.parseDouble(parts[0]);
        if (isNumeric) {
            // Numeric numbers are matched by value as a double.
            return database.expenseDao().getExpenseCodesByValue(companyPk, Double.parseDouble(parts[0]), excludedPk).size() <= 0 ? false : exists;
        }
        // Other single-part numbers are matched as text.
        return database.expenseDao().findByNumber(companyPk, parts[0], excludedPk).size() <= 0 ? false : exists;
    }

    public void updateEstimateReference(String pk, String reference, String name, boolean referenceOnly) {
        if (referenceOnly) {
            // referenceOnly writes just the reference; otherwise the name changes too.
            database.estimateDao().updateReference(reference, Calendar.getInstance().getTimeInMillis(), pk);
        } else {
            database.estimateDao().updateReferenceAndName(reference, Calendar.getInstance().getTimeInMillis(), pk, name);
        }
    }

    public void purgeCompany(String companyPk, SQLiteDatabase database) {
        try {
            ContentValues values = new ContentValues();
            values.put("isdeleted", Integer.valueOf(1));
            values.put("modificationdate", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
            // The company pk is the one argument of every delete below.
            String[] args = new String[]{companyPk};
            // Documents are found through their contact's company, and item and task lines through
            // their item's or task's company, so these deletes run while the people, newiteminfo
            // and taskinfo rows still exist.
            database.delete("invoiceinfo",
                    "invoicetopeople IN (SELECT invoiceinfo.invoicetopeople FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany=?)", args);
            database.delete("creditnoteinfo",
                    "credittopeople IN (SELECT creditnoteinfo.credittopeople FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE people.peopletocompany=?)", args);
            database.delete("estimateinfo",
                    "estimatetopeople IN (SELECT estimateinfo.estimatetopeople FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE people.peopletocompany=?)", args);
            database.delete("expenseinfo",
                    "expensetopeople IN (SELECT expenseinfo.expensetopeople FROM expenseinfo LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE people.peopletocompany=?)", args);
            database.delete("itemlineinfo",
                    "itemlinetoitem IN (SELECT itemlineinfo.itemlinetoitem FROM itemlineinfo LEFT JOIN newiteminfo ON itemlineinfo.itemlinetoitem=newiteminfo.pk WHERE newiteminfo.itemtocompany=?)", args);
            database.delete("tasklineinfo",
                    "tasklinetotask IN (SELECT tasklineinfo.tasklinetotask FROM tasklineinfo LEFT JOIN taskinfo ON tasklineinfo.tasklinetotask=taskinfo.pk WHERE taskinfo.tasktocompany=?)", args);
            // Then the tables with their own company column are cleared directly; == works as = in
            // SQLite.
            database.delete("taxinfo", "taxtocompany==?", args);
            database.delete("edittitlesinfo", "titletocompany==?", args);
            database.delete("settings", "settingstocompany==?", args);
            database.delete("newiteminfo", "itemtocompany==?", args);
            database.delete("projectinfo", "projectocompany==?", args);
            database.delete("taskinfo", "tasktocompany==?", args);
            database.delete("timeloginfo", "timelogtocompany==?", args);
            database.delete("categoryinfo", "categorytocompany==?", args);
            database.delete("imageinfo", "imagetocompany==?", args);
            database.delete("people", "peopletocompany==?", args);
            database.delete("usedtaxinfo", "usedtaxtocompany==?", args);
            ActivityColumns.Companion columns = ActivityColumns.Companion;
            // The activity table and its company column names come from ActivityColumns.
            database.delete(columns.getTableName(), columns.getCompanyColumn() + "==?", args);
            // The company row goes last; an exception stops the purge where it is and is only
            // printed.
            database.delete("companiesinfo", "pk==?", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<TableEstimateInfo> getEstimates(String companyPk, String type, String status) {
        // The helper filters estimates by company, type and status.
        return legacyHelper.getEstimates(companyPk, type, status);
    }

    public List<TableItemLineInfo> getEstimateItemLines(String documentPk) {
        // Same helper call as getItemLines and getInvoiceItemLines.
        return legacyHelper.getByDocument(TableItemLineInfo.class, "itemlineinfo", "itemlineto", documentPk);
    }

    public List<TableCompaniesInfo> getDeletedCompanies() {
        // Same switch as getActiveCompanies, with deleted flag 1.
        return isPosApp ? database.companyDao().getPosCompanies(1, "2") : isTimeTracker ? database.companyDao().getCompanies(1, "1") : database.companyDao().getCompanies(1, "1");
    }

    public void updateCreditNoteStatusOnly(String pk, String status) {
        // The status is stored with the current time, with no number change.
        database.creditNoteDao().updateStatus(status, Calendar.getInstance().getTimeInMillis(), pk);
    }

    /** A tax's list of used-tax records (taxtousedtax, a JSON array of pks), as Update Stock keeps it. */
    public void updateTaxName(String pk, String usedTaxPks) {
        // Stamped now and marked for upload.
        writableDb.execSQL("UPDATE taxinfo SET taxtousedtax=?, modificationdate=?, sync_date=0 WHERE pk=?", new Object[]{usedTaxPks, Calendar.getInstance().getTimeInMillis(), pk});
    }

    public List<TableExpenseInfo> getExpensesForPeople(String peoplePk) {
        // Expenses of one contact from the DAO's getByPeople.
        return database.expenseDao().getByPeople(peoplePk);
    }

    public void updateExpenseReference(String pk, String reference, String name, boolean referenceOnly) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // referenceOnly writes just the reference; otherwise the name changes too.
        if (referenceOnly) {
            database.expenseDao().updateReference(reference, timeInMillis, pk);
        } else {
            database.expenseDao().updateReferenceAndName(reference, timeInMillis, pk, name);
        }
    }

    public void updateItemLineSyncDate(String pk) {
        // Stamps the item line's sync date with the current time.
        legacyHelper.setSyncDate("itemlineinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    public TableEstimateInfo getEstimate(String pk) {
        // One estimate by pk from the DAO.
        return database.estimateDao().getEstimateById(pk);
    }

    public List<PaymentInfoInvoiceCredintNote> getInvoicePayments(String invoicePk) {
        // Payments of one invoice from the DAO.
        return database.paymentDao().getByInvoice(invoicePk);
    }

    public int countActivities(String entities, String type) {
        // Same filters as getRecentActivities without the user filter: brackets stripped, and a
        // type of "" or "0" means all types.
        if (!entities.equalsIgnoreCase("")) {
            entities = entities.replace("[", "").replace("]", "");
        }
        int byType;
        if (!type.equalsIgnoreCase("") && !type.equalsIgnoreCase("0")) {
            byType = 1;
        } else {
            byType = 0;
        }
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        // Picks one of four count queries from the entity and type filters.
        return !entities.equalsIgnoreCase("") ? byType != 0 ? database.activityDao().countByEntitiesAndType(companyPk, entities, type) : database.activityDao().countByEntities(companyPk, entities)
                : byType != 0 ? database.activityDao().countByType(companyPk, type) : database.activityDao().countActivities(companyPk);
    }

    public void updateSettingValue(String key, int ent, String value, String companyPk, boolean fromSync) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // A sync write stamps sync_date now, a local write sets it to 0.
        long syncDate = fromSync ? timeInMillis : 0L;
        database.settingsDao().updateValue(timeInMillis, companyPk, syncDate, key, ent, value);
    }

    public void updateTimeLog(String pk, int ent, int opt, String timeLogPk, String companyPk, String projectPk, String taskPk, String date, String startTime, String endTime,
            String breakTime, int mainId, String notes, String status, float hours, String rate, String syncId, boolean fromSync, int isDeleted, long modificationDate,
            long syncDate) {
        // The helper receives the time log's fields; timeLogPk and syncDate are not among them.
        legacyHelper.updateTimeLog(pk, ent, opt, companyPk, projectPk, taskPk, date, startTime, endTime, breakTime, mainId, notes, status, hours, rate, syncId, fromSync, isDeleted, modificationDate);
    }

    public List<String> getExpenseValues(String pk, String companyPk, String type) {
        // The DAO takes the company and type before the pk.
        return database.expenseDao().getValues(companyPk, type, pk);
    }

    public void updateExpenseStatus(String pk, String status) {
        // The status is stored with the current time.
        database.expenseDao().updateStatusValue(status, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public void updateItemLineModificationDate(String pk) {
        // Stamps the item line's modification date with the current time.
        legacyHelper.setModificationDate("itemlineinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableEstimateInfoPeople> getEstimateWithPeople(String pk) {
        // The estimate of this pk with its contact data.
        return database.estimateDao().getWithPeopleByPk(pk);
    }

    public List<PaymentInfoInvoiceCredintNote> getCreditNotePayments(String creditNotePk) {
        // Payments made with one credit note.
        return database.paymentDao().getByCreditNote(creditNotePk);
    }

    public int getCompanyCount() {
        // Counts the names the DAO returns.
        return database.companyDao().getCompanyNames().size();
    }

    public void updatePaymentMethod(String pk, String companyPk, String name, String details, String syncId, String uniqueId, int isDeleted, boolean fromSync) {
        // The helper writes the payment method's fields.
        legacyHelper.updatePaymentMethod(pk, companyPk, name, details, syncId, uniqueId, isDeleted, fromSync);
    }

    public void updateSyncRecord(String pk, int status, String value, long modificationDate, String extra) {
        // The helper writes the sync record's values.
        legacyHelper.updateSyncRecord(pk, status, value, modificationDate, extra);
    }

    /**
     * Gives the first day of the financial year as "yyyy-MM-01", using the company's start month
     * (1–12). Calendar.MONTH is 0-based, so it is shifted by one before comparing with the 1-based
     * start month. For example, with an April start, the last financial year begins in April of
     * year-1 when it is currently April or May, and in April of year-2 when it is currently March.
     * Any other period starts in the current year, or the previous one before the start month.
     * With no company row, the result is "".
     */
    public String getFinancialYearStart(String period) {
        // The DAO returns the start month for the current company; an empty list means no company
        // row.
        List<Integer> list = database.companyDao().getCompanyIds(prefs.getString(AppConstants.companyPrefKey, "1"));
        String result;
        if (!list.isEmpty()) {
            // A null start month counts as 1; a one-digit month is zero-padded, so 4 becomes "04".
            String month = String.valueOf(list.get(0) == null ? 1 : list.get(0));
            if (month.length() == 1) {
                month = "0" + month;
            }
            Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR);
            int currentMonth = instance.get(Calendar.MONTH);
            // Example with a July start in year Y: in March (MONTH 2, plus 1 is 3, below 7) the
            // current year began on (Y-1)-07-01 and the last one on (Y-2)-07-01; from July on they
            // began Y-07-01 and (Y-1)-07-01.
            result = period.equalsIgnoreCase(context.getResources().getString(R.string.menu_lastfinancialyear))
                    ? currentMonth + 1 >= Integer.parseInt(month) ? year - 1 + "-" + month + "-01" : year - 2 + "-" + month + "-01"
                    : (currentMonth + 1 >= Integer.parseInt(month) ? year : year - 1) + "-" + month + "-01";
        } else {
            result = "";
        }
        return result;
    }

    public void updateInvoiceSignature(String pk, String signature, String name, String date, String extra) {
        // Signature, name, date and extra are stored with the current time.
        database.invoiceDao().updateSignature(signature, name, date, Calendar.getInstance().getTimeInMillis(), pk, extra);
    }

    public void markItemLineDeleted(String pk) {
        // Soft-deletes the item line with the current time.
        legacyHelper.markDeleted("itemlineinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<ExpensePeople> getExpensesWithPeople(String status, String from, String to, String companyPk) {
        // The helper's expenses with contacts in one status between two dates.
        return legacyHelper.getExpensesWithPeople(status, from, to, companyPk);
    }

    public List<PaymentInfoInvoiceCredintNote> getEstimatePayments(String estimatePk) {
        // Payments of one estimate.
        return database.paymentDao().getByEstimate(estimatePk);
    }

    public int countActiveEstimates() {
        // Counts estimates of type 1 in the current company, the same query as
        // countEstimatesByType(1).
        return database.estimateDao().countByType(1, prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateAllFlag(String pk, boolean enabled) {
        // The helper writes the flag for this pk.
        legacyHelper.updateAllFlag(pk, enabled);
    }

    public void updateExtraFields(String pk, String extra1, String extra2) {
        // The helper writes the two extra fields.
        legacyHelper.updateExtraFields(pk, extra1, extra2);
    }

    /**
     * Gives the last day of the financial year. The end month is the month before the start month,
     * with January mapping to 12. A December end is placed in the calendar year itself: the
     * current year, or the previous one for the last financial year. Other end months fall in the
     * next year, or earlier according to the same 0-based month comparison. The day is the end
     * month's last day.
     */
    public String getFinancialYearEnd(String period) {
        List<Integer> list = database.companyDao().getCompanyIds(prefs.getString(AppConstants.companyPrefKey, "1"));
        String result;
        if (!list.isEmpty()) {
            String endMonth;
            // A start month of 1, or null, makes December the end month; otherwise the end is the
            // month before: start 4 gives "3", padded to "03".
            if (String.valueOf(list.get(0) == null ? 1 : list.get(0)).equalsIgnoreCase("1")) {
                endMonth = "12";
            } else {
                endMonth = String.valueOf(list.get(0).intValue() - 1);
            }
            String paddedMonth;
            if (endMonth.length() == 1) {
                paddedMonth = "0" + endMonth;
            } else {
                paddedMonth = endMonth;
            }
            Calendar instance = Calendar.getInstance();
            // nextYear is the current year plus one; the branches below subtract from it.
            int nextYear = instance.get(Calendar.YEAR) + 1;
            int currentMonth = instance.get(Calendar.MONTH);
            // currentMonth stays 0-based while the end month is 1-based, so currentMonth >= 3
            // holds from April on. Example, start April, now June of year Y: the current year ends
            // in Y+1 and the last one in Y.
            int endYear = period.equalsIgnoreCase(context.getResources().getString(R.string.menu_lastfinancialyear))
                    ? (endMonth.equalsIgnoreCase("12") ? instance.get(Calendar.YEAR) - 1 : currentMonth >= Integer.parseInt(paddedMonth) ? nextYear - 1 : nextYear - 2)
                    : (endMonth.equalsIgnoreCase("12") ? instance.get(Calendar.YEAR) : currentMonth >= Integer.parseInt(paddedMonth) ? nextYear : nextYear - 1);
            Calendar end = Calendar.getInstance();
            end.clear();
            // Calendar months are 0-based, hence the -1; clear() first leaves no leftover fields
            // from the current time.
            end.set(endYear, Integer.parseInt(paddedMonth) - 1, 1);
            // The day is the end month's last, so an April start gives "(Y+1)-03-31" and a March
            // start ends on February 28 or 29 by year.
            result = endYear + "-" + paddedMonth + "-" + end.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            result = "";
        }
        return result;
    }

    public void updateInvoiceReference(String pk, String reference, String name, boolean referenceOnly) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // referenceOnly writes just the reference; otherwise the name changes too.
        if (referenceOnly) {
            database.invoiceDao().updateReference(reference, timeInMillis, pk);
        } else {
            database.invoiceDao().updateReferenceAndName(reference, timeInMillis, pk, name);
        }
    }

    public void updateCreditNoteSyncDate(String pk) {
        // Stamps the credit note's sync date with the current time.
        legacyHelper.setSyncDate("creditnoteinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableExpenseInfo> getExpensesModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Expenses fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableExpenseInfo.class, "expenseinfo", value);
    }

    public List<PaymentInfoInvoiceCredintNote> getExpensePayments(String expensePk) {
        // Payments of one expense.
        return database.paymentDao().getByExpense(expensePk);
    }

    public int countItems() {
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        // Items counted by the helper for the current company.
        return legacyHelper.countByCompany("newiteminfo", companyPk);
    }

    public void setEditTitleStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the edittitlesinfo row.
            legacyHelper.markSynced("edittitlesinfo", pk);
        } else {
            legacyHelper.markUnsynced("edittitlesinfo", pk);
        }
    }

    public void updatePermission(String pk, String companyPk, String userId, String module, String access, int ent, String extra1, String extra2, String extra3, int isDeleted,
            boolean fromSync) {
        // The helper receives the permission's fields in the same order.
        legacyHelper.updatePermission(pk, companyPk, userId, module, access, ent, extra1, extra2, extra3, isDeleted, fromSync);
    }

    public List<TableInvoiceInfoPeople> getInvoicesForPeople(String peoplePk, int type) {
        // Screen type codes map to invoice types: 1 gives 0, 14 keeps 1, 17 gives 3, and any other
        // code gives -1, meaning all types.
        int invoiceType = 1;
        if (type == 1) {
            invoiceType = 0;
        } else if (type != 14) {
            if (type == 17) {
                invoiceType = 3;
            } else {
                invoiceType = -1;
            }
        }
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        // A non-empty contact narrows the query to that contact; an empty one lists the whole
        // company.
        if (!peoplePk.equalsIgnoreCase("")) {
            if (invoiceType == -1) {
                return database.invoiceDao().getByPeople(peoplePk, companyPk);
            }
            return database.invoiceDao().getByPeopleAndType(peoplePk, invoiceType, companyPk);
        }
        if (invoiceType == -1) {
            return database.invoiceDao().getAllWithPeople(companyPk);
        }
        return database.invoiceDao().getByType(invoiceType, companyPk);
    }

    public void updateImageSyncTime(String pk) {
        // The sync time goes in as text.
        database.imageDao().updateSyncTime("" + Calendar.getInstance().getTimeInMillis(), pk);
    }

    public void updateEstimateSyncDate(String pk) {
        // Stamps the estimate's sync date with the current time.
        legacyHelper.setSyncDate("estimateinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableExpenseInfo> getExpensesByPeople(String peoplePk) {
        // Expenses of one contact from the DAO's getByPeoplePk.
        return database.expenseDao().getByPeoplePk(peoplePk);
    }

    public List<PaymentInfoInvoiceCredintNote> getPaymentsForCompany(String documentPk, String type) {
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        // Payments of the current company of one type linked to the document.
        return database.paymentDao().getByCompany(companyPk, type, documentPk);
    }

    public int countEstimates() {
        // Estimates counted by the helper for the current company.
        return legacyHelper.countByCompany("estimateinfo", prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateDocumentSettingValue(String pk, String companyPk, String key, String value) {
        // Nothing is written without an open handle or a non-empty company.
        if (writableDb != null && companyPk != null && !companyPk.isEmpty()) {
            legacyHelper.updateDocumentSettingValue(companyPk, key, value);
        }
    }

    public void setUsedDiscountStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the useddiscountinfo row.
            legacyHelper.markSynced("useddiscountinfo", pk);
        } else {
            legacyHelper.markUnsynced("useddiscountinfo", pk);
        }
    }

    public List<String> getInvoiceValues(String pk, String companyPk, String type) {
        // The DAO takes the company and type before the pk.
        return database.invoiceDao().getValues(companyPk, type, pk);
    }

    public void updateImageDate(String pk) {
        // The date goes in as text.
        database.imageDao().updateDate("" + Calendar.getInstance().getTimeInMillis(), pk);
    }

    public void updateExpenseSyncTime(String pk) {
        // Stamps the expense's sync date with the current time.
        legacyHelper.setSyncDate("expenseinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    public String getExpenseUsedTax(String pk) {
        TableExpenseInfo info = legacyHelper.getRow(TableExpenseInfo.class, "expenseinfo", pk);
        // A missing expense gives "".
        if (info != null) {
            return info.getExpenseToUsedTax();
        }
        return "";
    }

    public List<TableNewItemInfo> getItemsByCategory(String categoryPk, String companyPk) {
        // The same archived-items switch as getItemByName.
        return AppConstants.showArchivedItems ? database.newItemDao().getByCategoryIncludingArchived(categoryPk, companyPk, 1) : database.newItemDao().getByCategory(categoryPk, companyPk, 0);
    }

    public int countProjects() {
        // Projects counted by the helper for the current company.
        return legacyHelper.countByCompany("projectinfo", prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateDocumentSetting(String pk, String companyPk, String key, String value, String type, String extra1, String extra2, boolean fromSync, int isDeleted,
            String syncId, long modificationDate, long syncDate) {
        // value is not among the arguments handed to the helper; syncDate isn't either.
        legacyHelper.updateDocumentSetting(pk, companyPk, key, type, extra1, extra2, fromSync, isDeleted, syncId, modificationDate);
    }

    public void setUsedTaxStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the usedtaxinfo row.
            legacyHelper.markSynced("usedtaxinfo", pk);
        } else {
            legacyHelper.markUnsynced("usedtaxinfo", pk);
        }
    }

    public String nextInvoiceNumber(String type) {
        SharedPreferences preferences = LocalRepository.prefs;
        String companyKey = AppConstants.companyPrefKey;
        String fallback = "1";
        String companyPk = preferences.getString(companyKey, "1");
        int entity;
        List<TableInvoiceInfo> list;
        // Type "1" is read inside a try: a failure in the access level or the query leaves list
        // null and numbering starts over.
        if (type.equals("1")) {
            entity = 4;
            try {
                entity = AccessLevel.sales();
                list = database.invoiceDao().getLatestOfType(companyPk, type);
            } catch (Exception e) {
                e.printStackTrace();
                list = null;
            }
        } else if (type.equals("3")) {
            // Type "3" uses the bill access level and the same latest-of-type query.
            entity = AccessLevel.bill();
            list = database.invoiceDao().getLatestOfType(companyPk, type);
        } else {
            entity = AccessLevel.invoice();
            if (isPosApp) {
                list = database.invoiceDao().getLatestPos(companyPk);
            } else {
                list = database.invoiceDao().getInvoicesByDate(companyPk, type);
            }
        }
        TableInvoiceInfo info;
        // A null or empty list means no earlier invoice.
        if (list != null && !list.isEmpty()) {
            info = list.get(0);
        } else {
            info = null;
        }
        long latestDate = 0L;
        String number = "";
        if (info != null) {
            try {
                // The latest invoice's modification date is compared below with the team
                // permission's number date.
                latestDate = this.legacyHelper.getLatestModificationDate(info, null, null, null);
                number = "";
                try {
                    number = info.getNumber();
                    // Trailing digits are split as in nextCreditNoteNumber: "INV-0042" gives
                    // "INV-" and "0042".
                    if (!number.matches("[0-9]+")) {
                        int length = number.length();
                        int typed = 1;
                        int index = length - 1;
                        while (true) {
                            if (index <= 0) {
                                index = 0;
                                break;
                            }
                            if (!Character.isDigit(number.charAt(index))) {
                                break;
                            }
                            index--;
                        }
                        int split = index + 1;
                        String prefix = number.substring(0, split);
                        String digits = number.substring(split, number.length());
                        // Types "0", "1" and "2" take the highest number for the prefix within
                        // their type; other types take it across types.
                        int byType = !type.equalsIgnoreCase("0") && !type.equalsIgnoreCase("1") && !type.equalsIgnoreCase("2")
                                ? 0 : typed;
                        new ArrayList<>();
                        List<Integer> maxNumbers;
                        if (byType != 0) {
                            maxNumbers = database.invoiceDao().getMaxNumberWithPrefixAndType(prefix, type, companyPk);
                        } else {
                            maxNumbers = database.invoiceDao().getMaxNumberWithPrefix(prefix, companyPk);
                        }
                        if (!maxNumbers.isEmpty()) {
                            String max = String.valueOf(maxNumbers.get(0));
                            // Example: digits "0042" with a highest 57 give "INV-0057", which
                            // incrementNumber turns into "INV-0058".
                            if (digits.length() > max.length()) {
                                number = prefix + digits.substring(0, digits.length() - max.length()) + max;
                            } else {
                                number = prefix + max;
                            }
                        }
                    } else {
                        List<Long> maxNumbers;
                        // A POS app's type "1" reads the POS maximum; every other case the
                        // per-type ids.
                        if (isPosApp && type.equals("1")) {
                            maxNumbers = database.invoiceDao().getMaxPosNumber(companyPk);
                        } else {
                            maxNumbers = database.invoiceDao().getInvoiceIds(companyPk, type);
                        }
                        if (!maxNumbers.isEmpty()) {
                            Long max = maxNumbers.get(0);
                            if (max.longValue() % 1L == 0L) {
                                String maxText = String.valueOf(max);
                                // The width is kept: "0042" with a highest 57 gives "0057".
                                if (number.length() > maxText.length()) {
                                    number = number.substring(0, number.length() - maxText.length()) + max;
                                } else {
                                    number = maxText;
                                }
                            } else {
                                number = String.valueOf(max);
                            }
                        }
                    }
                } catch (Exception e) {}
            } catch (Exception e) {
                // An error here drops the number to "", so the result is "1" unless a permission
                // gives one.
                number = "";
            }
        }
        // A team member may take the permission's newer number, as in the other next*Number
        // methods.
        if (AppConstants.currentUser.getOwnerID() != AppConstants.currentUser.getUserID()) {
            List<TableUserPermission> permissions = getUserPermissions(entity, LocalRepository.prefs.getString(AppConstants.companyPrefKey, ""));
            if (permissions != null && !permissions.isEmpty() && permissions.get(0).getLatestNumberDate() > latestDate) {
                String latestNumber = permissions.get(0).getLatestNumber();
                if (latestNumber != null && !latestNumber.equals("")) {
                    number = latestNumber;
                }
            }
        }
        String next = incrementNumber(number);
        // Both "" and "0" fall back to "1".
        return !next.equalsIgnoreCase("") && !next.equalsIgnoreCase("0") ? next : fallback;
    }

    public void migrateItemCodes() throws JSONException {
        // Only rows with a non-empty item code are read, and just their pk and code.
        List<TableNewItemInfo> list = database.newItemDao()
                .getByQuery(new SimpleSQLiteQuery("SELECT PK,ITEMCODE FROM NEWITEMINFO WHERE (ITEMCODE <> '' AND ITEMCODE IS NOT NULL)"));
        if (list != null && !list.isEmpty()) {
            for (TableNewItemInfo info : list) {
                // item codes stored as JSON objects are flattened to their plain value
                if (info.getItemCode().trim().startsWith("{") && info.getItemCode().trim().endsWith("}")) {
                    // optString gives "" when the object has no itemCode key, so {"itemCode":"A1"}
                    // becomes "A1". Text in braces that isn't valid JSON throws JSONException,
                    // which ends the loop with the earlier rows already updated.
                    String itemCode = new JSONObject(info.getItemCode()).optString("itemCode", "");
                    database.newItemDao().updateItemCode(itemCode, info.getPk());
                }
            }
        }
    }

    public void deleteRecord(String pk) {
        // The helper removes the record of this pk.
        legacyHelper.deleteRecord(pk);
    }

    public List<TableImageInfo> getImagesByPk(String pk) {
        // The DAO's image list for this pk, shared by getImages and getSpecificImageInfoList.
        return database.imageDao().getListByPk(pk);
    }

    public List<TableProjectInfo> getProjectsForPeople(String peoplePk) {
        // The helper's projects of one contact.
        return legacyHelper.getProjectsForPeople(peoplePk);
    }

    public int countTimeLogs() {
        // Time logs counted by the helper for the current company.
        return legacyHelper.countByCompany("timeloginfo", prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateItemLine(String pk, int ent, int opt, int mainId, int parentId, String itemCode, String name, double quantity, double rate, double discount,
            double tax, double total, String description, String unit, String companyPk, String documentPk, String itemPk, String extra1, String extra2,
            String extra3, String extra4, String extra5, String syncId, boolean fromSync, int isDeleted, double sortOrder, String taxPk, String discountPk,
            long modificationDate, long syncDate, double shippingCharge, double adjustment, double conversionRate, int itemType) {
        // The helper receives the line's fields; syncDate is the one parameter it doesn't take.
        legacyHelper.updateItemLine(pk, ent, opt, mainId, parentId, itemCode, name, quantity, rate, discount, tax, total, description, unit, companyPk, documentPk, itemPk, extra1, extra2, extra3, extra4, extra5, syncId, fromSync, isDeleted, sortOrder,
                taxPk, discountPk, modificationDate, shippingCharge, adjustment, conversionRate, itemType);
    }

    public void updateUsedTaxAmounts(String pk, double amount, double exchangeAmount) {
        // Amount and exchange amount are stored with the current time.
        database.usedTaxDao().updateTaxRates(pk, amount, exchangeAmount, Calendar.getInstance().getTimeInMillis());
    }

    public boolean invoiceNumberExists(String number, String type, String excludedPk) {
        StringBuilder builder = new StringBuilder();
        StringBuilder prefixBuilder = new StringBuilder();
        String[] parts;
        // Splits before the trailing digits as in nextCreditNoteNumber.
        if (!number.matches("[0-9]+")) {
            int index = number.length() - 1;
            while (true) {
                if (index <= 0) {
                    index = 0;
                    break;
                }
                if (!Character.isDigit(number.charAt(index))) {
                    break;
                }
                index--;
            }
            parts = new String[2];
            int split = index + 1;
            parts[0] = number.substring(0, split);
            parts[1] = number.substring(split, number.length());
        } else {
            parts = new String[]{number};
        }
        String companyPk = prefs.getString(AppConstants.companyPrefKey, "1");
        if (parts.length == 2) {
            prefixBuilder.insert(0, parts[0]);
            builder.insert(0, parts[1]);
            // start is the 1-based position of the first digit; the type narrows the search.
            int start = prefixBuilder.length() + 1;
            return !database.invoiceDao().findWithPrefix(start, type, companyPk, prefixBuilder.toString(), builder.toString(), excludedPk).isEmpty();
        }
        boolean matches = parts[0].matches("-?\\d+(\\.\\d+)?");
        // parts[0] holds only digits here, so the parse succeeds and the lookup is by numeric
        // value.
        double parseDouble = Double.parseDouble(parts[0]);
        return !(matches ? database.invoiceDao().getNumbersByAmount(companyPk, parseDouble, excludedPk) : database.invoiceDao().findByNumber(companyPk, parts[0], excludedPk)).isEmpty();
    }

    public void updateInvoiceNote(String pk, String note) {
        // The helper writes the note for this invoice.
        legacyHelper.updateInvoiceNote(pk, note);
    }

    public void markItemLineRestored(String pk) {
        // Restores the item line with the current time.
        database.itemLineDao().markRestored(Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableImageInfo> getImagesSafely(String pk) {
        try {
            // Any failure in the query gives an empty list instead of an exception.
            return database.imageDao().getAllByPk(pk);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<TableTaskInfo> getTasksForPeople(String peoplePk, String companyPk) {
        if (AppConstants.showArchivedTasks) {
            return database.taskDao().getByPeopleIncludingArchived(peoplePk, companyPk, "1");
        }
        // Archived tasks included: the DAO gets "1"; otherwise "0".
        return database.taskDao().getByPeople(peoplePk, companyPk, "0");
    }

    public List<TableUsedDiscountInfo> getUsedDiscountsModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Used discounts fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableUsedDiscountInfo.class, "useddiscountinfo", value);
    }

    public void updateEstimateValue(String pk, String value) {
        // The value is stored with the current time.
        database.estimateDao().updateValue(value, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public void deleteActivity(String id, boolean byServerId) {
        try {
            if (byServerId) {
                // The id text is parsed as an int server id or a long row id; a parse failure or a
                // DAO error is swallowed.
                database.activityDao().deleteByServerId(Integer.parseInt(id));
            } else {
                database.activityDao().deleteById(Long.parseLong(id));
            }
        } catch (Exception e) {}
    }

    public List<TableInvoiceInfo> getInvoicesByPk(String pk) {
        // Invoices of this pk from the DAO.
        return database.invoiceDao().getListByPk(pk);
    }

    public void updateInvoiceTotal(String pk, Double total) {
        // The helper writes the total for this invoice.
        legacyHelper.updateInvoiceTotal(pk, total);
    }

    public void updatePaymentSyncDate(String pk) {
        // Stamps the payment's sync date with the current time.
        legacyHelper.setSyncDate("paymentinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableImageInfo> getActiveImageList() {
        // Same DAO call as getImagesAll.
        return database.imageDao().getImagesByType(0);
    }

    public List<TableTaskInfo> getTasksWithFilters(String companyPk, String projectPk, String status, String from, String to, int offset, boolean billed) {
        // The helper filters tasks and pages from offset.
        return legacyHelper.getTasksWithFilters(companyPk, projectPk, status, from, to, offset, billed);
    }

    public ArrayList<ReportEntry> getReportEntries(String companyPk, String from, String to) {
        // The helper builds report entries for a company between two dates.
        return legacyHelper.getReportEntries(companyPk, from, to);
    }

    public void setEstimateCurrency(String pk, String currency) {
        String query = "update estimateinfo set selectedcurrency=?, modificationdate =? where pk=?";
        // The modification time is written as text; sync_date is not reset here.
        writableDb.execSQL(query, new Object[]{currency, "" + Calendar.getInstance().getTimeInMillis(), pk});
    }

    public void setCategoryStatus(String id, boolean value) {
        if (value) {
            // Categories are marked by a numeric id: id must parse as a long, or
            // NumberFormatException is thrown.
            database.categoryDao().markSyncedById(Long.parseLong(id));
        } else {
            database.categoryDao().markUnsyncedById(Long.parseLong(id));
        }
    }

    public List<NewItemInfoItemLineInfoData> getItemsWithLinesByType(String query, int type) {
        // The current company and the type go to the DAO with the query.
        return database.newItemDao().getWithLinesByType(query, prefs.getString(AppConstants.companyPrefKey, "1"), type);
    }

    public void updateInvoiceReferences(String pk, String reference, String value) {
        // The helper writes the references for this invoice.
        legacyHelper.updateInvoiceReferences(pk, reference, value);
    }

    public void updatePaymentModificationDate(String pk) {
        // Stamps the payment's modification date with the current time.
        legacyHelper.setModificationDate("paymentinfo", Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableImageInfo> getImagesModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Images fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableImageInfo.class, "imageinfo", value);
    }

    public List<TableTaskLineInfo> getPendingTaskLines(String taskPk) {
        // Pending task lines of one task.
        return database.taskLineDao().getPending(taskPk);
    }

    public ArrayList<ReportSummary> getReportSummaries(String companyPk, String from, String to) {
        // The helper builds report summaries for a company between two dates.
        return legacyHelper.getReportSummaries(companyPk, from, to);
    }

    public void updateEstimateStatus(String pk, String status, boolean fromSync, long modificationDate, long syncDate) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // A sync write passes the server's modification time along with the current time; a local
        // write only the current time.
        if (fromSync) {
            database.estimateDao().updateStatusWithModification(status, timeInMillis, modificationDate, pk);
        } else {
            database.estimateDao().updateStatusValue(status, timeInMillis, pk);
        }
    }

    public void setCompanyStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the companiesinfo row.
            legacyHelper.markSynced("companiesinfo", pk);
        } else {
            legacyHelper.markUnsynced("companiesinfo", pk);
        }
    }

    public List<TableInvoiceInfoPeople> getInvoicesWithPeople(String peoplePk) {
        // Invoices of a contact in the current company.
        return database.invoiceDao().getWithPeople(peoplePk, prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateSettingDate(String pk, String key, String value, long modificationDate, long syncDate) {
        // The helper writes the value; syncDate is the one parameter it doesn't take.
        legacyHelper.updateSettingDate(pk, key, value, modificationDate);
    }

    public void updatePaymentDetails(String pk, String method, String notes, String date) {
        // Method, notes and date are stored with the current time.
        database.paymentDao().updateDetails(Calendar.getInstance().getTimeInMillis(), pk, method, notes, date);
    }

    public List<String> getInvoiceNumbers(String companyPk, String type) {
        // Invoice numbers of one type in a company.
        return database.invoiceDao().getNumbers(companyPk, type);
    }

    public List<TableTimeLogInfo> getTimeLogsForTask(String taskPk, String companyPk) {
        // Time logs of one task in a company.
        return database.timeLogDao().getByTask(taskPk, companyPk);
    }

    public Boolean isReportAvailable(String companyPk, String type) {
        // The helper decides from the company and type.
        return legacyHelper.isReportAvailable(companyPk, type);
    }

    public void updateEstimateState(String pk, String status, String type) {
        // A repository built without a context gets its database first.
        if (database == null) {
            initialize();
        }
        // Restoring an estimate to "active" gives it a fresh number of its type; other states keep
        // the number.
        if (status.equalsIgnoreCase("active")) {
            database.estimateDao().updateStatusWithNumber(status, nextEstimateNumber(type), Calendar.getInstance().getTimeInMillis(), pk);
        } else {
            database.estimateDao().updateStatus(status, Calendar.getInstance().getTimeInMillis(), pk);
        }
    }

    public void updateRecordFlag(String pk, boolean enabled) {
        // The helper writes the flag for this pk.
        legacyHelper.updateRecordFlag(pk, enabled);
    }

    public TableInvoiceInfo getRecurringInvoice(String pk) {
        // The DAO receives the pk with the texts "Recurring" and "Void".
        return database.invoiceDao().getInvoiceByFilter(pk, "Recurring", "Void");
    }

    public void updateItemReferenceWithName(String pk, String reference, String name, boolean referenceOnly) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // referenceOnly writes just the reference; otherwise the name changes too.
        if (referenceOnly) {
            database.newItemDao().updateReference(reference, timeInMillis, pk);
        } else {
            database.newItemDao().updateReferenceAndName(reference, timeInMillis, pk, name);
        }
    }

    public void updateItemDeleted(String pk, int isDeleted) {
        // Same as the other *Deleted setters, on the newiteminfo table.
        legacyHelper.setDeleted("newiteminfo", isDeleted, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableInvoiceInfo> getInvoicesFor(String companyPk, String type) {
        // The helper's invoices of a company and type.
        return legacyHelper.getInvoicesFor(companyPk, type);
    }

    public List<TableTaxInfo> getTaxesForCompany(String name, String companyPk) {
        // Taxes of this name in a company.
        return database.taxDao().getByNameAndCompany(name, companyPk);
    }

    public List<TableUsedTaxInfo> getUsedTaxesModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Used taxes fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableUsedTaxInfo.class, "usedtaxinfo", value);
    }

    public void updateEstimateNote(String pk, String note) {
        // The note is stored with the current time.
        database.estimateDao().updateNote(note, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public void setEstimateStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the estimateinfo row.
            legacyHelper.markSynced("estimateinfo", pk);
        } else {
            legacyHelper.markUnsynced("estimateinfo", pk);
        }
    }

    public TableInvoiceInfo refreshInvoice(TableInvoiceInfo info) {
        // The helper returns the refreshed row for the given invoice.
        return legacyHelper.refreshInvoice(info);
    }

    public void updatePaymentNotes(String notes, String method, String pk) {
        // Single quotes in the notes are doubled before the DAO gets them.
        String escapedNotes = notes.replace("'", "''");
        database.paymentDao().updateNotes(escapedNotes, method, pk);
    }

    public void updateImageDeleted(String pk, int isDeleted) {
        // Same as the other *Deleted setters, on the imageinfo table.
        legacyHelper.setDeleted("imageinfo", isDeleted, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public TableInvoiceInfo getInvoiceByPk(String pk) {
        // One invoice by pk from the DAO.
        return database.invoiceDao().findByPk(pk);
    }

    public List<TableItemLineInfo> getUnbilledItemLines(String pk) {
        // Unbilled item lines for this pk.
        return database.itemLineDao().getUnbilled(pk);
    }

    public String getSignatureName(String pk, String type) {
        // Type "1" uses one signature query, any other type the by-type one; only the last row's
        // JSON is read.
        Iterator<String> iterator = (type.equalsIgnoreCase("1") ? database.imageDao().getSignatures(pk, type) : database.imageDao().getSignaturesByType(pk, type)).iterator();
        String signName = "";
        String json = "";
        while (iterator.hasNext()) {
            json = iterator.next();
        }
        try {
            // An empty result or one without signName gives ""; bad JSON is printed and ""
            // returned.
            if (!json.equalsIgnoreCase("")) {
                JSONObject object = new JSONObject(json);
                if (object.has("signName")) {
                    signName = object.get("signName").toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signName;
    }

    public void updateTaskLine(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String taskPk, String projectPk, String name, String description,
            String date, String status, double hours, double rate, String documentPk, String startTime, String endTime, String notes, String extra1,
            String extra2, String extra3, String extra4, String extra5, String syncId, boolean fromSync, int isDeleted, long modificationDate, long syncDate, double shippingCharge,
            double adjustment, double conversionRate, int itemType) {
        // The helper receives the line's fields; syncDate is the one parameter it doesn't take.
        legacyHelper.updateTaskLine(pk, ent, opt, mainId, parentId, companyPk, taskPk, projectPk, name, description, date, status, hours, rate, documentPk, startTime, endTime, notes, extra1, extra2, extra3, extra4, extra5, syncId, fromSync,
                isDeleted, modificationDate, shippingCharge, adjustment, conversionRate, itemType);
    }

    public void setExpenseStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the expenseinfo row.
            legacyHelper.markSynced("expenseinfo", pk);
        } else {
            legacyHelper.markUnsynced("expenseinfo", pk);
        }
    }

    public int nextCategoryMainId() {
        // One more than the DAO's count for the company, which falls back to "".
        return database.categoryDao().countCategoriesByName(prefs.getString(AppConstants.companyPrefKey, "")) + 1;
    }

    /** The pks of the current company's live categories of this name, case aside. */
    public List<String> getCategoryIds(String name) {
        List<String> pks = new ArrayList<>();
        // TRIM on both sides and COLLATE NOCASE make " Shop " match "shop"; rows with a null
        // isdeleted count as live.
        for (CommonPk row : legacyHelper.query(CommonPk.class, "SELECT pk FROM categoryinfo WHERE categorytocompany=? AND TRIM(name)=TRIM(?) COLLATE NOCASE AND IFNULL(isdeleted,0)=0",
                prefs.getString(AppConstants.companyPrefKey, "1"), name)) {
            pks.add(row.getPk());
        }
        return pks;
    }

    /** The sequence (mainid) a new category of the current company takes: one after the highest. */
    public int getMaxCategorySequence() {
        // IFNULL makes a company with no categories start at 1; try-with-resources closes the
        // cursor.
        try (android.database.Cursor cursor = writableDb.query("SELECT IFNULL(MAX(mainid),0)+1 FROM categoryinfo WHERE categorytocompany=?",
                new Object[]{prefs.getString(AppConstants.companyPrefKey, "1")})) {
            // A cursor with no row also gives 1.
            return cursor.moveToFirst() ? cursor.getInt(0) : 1;
        }
    }

    /** Whether another live item of a company (excludedPk aside, "" none) already has this item code. */
    public boolean isItemCodeTaken(String itemCode, String companyPk, String excludedPk) {
        try (android.database.Cursor cursor = writableDb.query("SELECT COUNT(*) FROM newiteminfo WHERE itemtocompany=? AND itemcode=? AND pk<>? AND IFNULL(isdeleted,0)=0",
                new Object[]{companyPk, itemCode, excludedPk == null ? "" : excludedPk})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /** How many live categories of the current company have this name, case aside (0 when it is free). */
    public int getLatestSequence(String name) {
        try (android.database.Cursor cursor = writableDb.query("SELECT COUNT(*) FROM categoryinfo WHERE categorytocompany=? AND TRIM(name)=TRIM(?) COLLATE NOCASE AND IFNULL(isdeleted,0)=0",
                new Object[]{prefs.getString(AppConstants.companyPrefKey, "1"), name})) {
            // A cursor with no row gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void updateInvoiceDetails(String pk, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String invoiceHeader) {
        // The helper writes the extra fields and header for this invoice.
        legacyHelper.updateInvoiceDetails(pk, extra1, extra2, extra3, extra4, extra5, extra6, invoiceHeader);
    }

    public void updateProjectDeleted(String pk, int isDeleted) {
        // Same as the other *Deleted setters, on the projectinfo table.
        legacyHelper.setDeleted("projectinfo", isDeleted, Calendar.getInstance().getTimeInMillis(), pk);
    }

    /** Sets a project's state (isdeleted: AppConstants.ActiveProject, ArchiveProject or ProjectDelete), stamped for upload. */
    public void updateProjectState(String projectPk, int state) {
        // The state value goes into isdeleted through updateForSync.
        updateForSync("UPDATE projectinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE pk=?", state, projectPk);
    }

    /** Sets a task's state as its project's (updateProjectState). */
    public void updateTaskState(String taskPk, int state) {
        // The task's state goes into isdeleted the same way.
        updateForSync("UPDATE taskinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE pk=?", state, taskPk);
    }

    public List<TableInvoiceInfoPeople> getInvoicesOfPeople(String peoplePk, int type) {
        // Same type mapping as getInvoicesForPeople, but with no company filter.
        int invoiceType = 1;
        if (type == 1) {
            invoiceType = 0;
        } else if (type != 14) {
            if (type == 17) {
                invoiceType = 3;
            } else {
                invoiceType = -1;
            }
        }
        if (invoiceType == -1) {
            return database.invoiceDao().getAllForPeople(peoplePk);
        }
        return database.invoiceDao().getPeopleByInvoiceType(peoplePk, invoiceType);
    }

    public List<TableItemLineInfo> getCreditNoteItemLines(String documentPk) {
        // Same helper call as getItemLines.
        return legacyHelper.getByDocument(TableItemLineInfo.class, "itemlineinfo", "itemlineto", documentPk);
    }

    public void saveCompany(String pk, int ent, int opt, String userId, int mainId, int parentId, double taxRate, String companyName, String email, String phone,
            String fax, String website, String street, String city, String state, String zip, String country, String currency, String currencySymbol, String dateFormat,
            String taxNumber, String notes, String extra1, String extra2, byte[] logo, String logoName, int isDeleted, long modificationDate,
            boolean fromSync, String syncId, String uniqueId, String extra3, String extra4, String extra5, long createdDate, long syncDate, String currencyLocal) {
        // The helper receives the company's fields; logoName and syncDate are not among them.
        legacyHelper.insertCompany(pk, ent, opt, userId, mainId, parentId, taxRate, companyName, email, phone, fax, website, street, city, state, zip, country, currency, currencySymbol, dateFormat, taxNumber, notes, extra1, extra2, logo,
                isDeleted, modificationDate, fromSync, syncId, uniqueId, extra3, extra4, extra5, createdDate, currencyLocal);
    }

    public void updateExpenseValue(String pk, String value) {
        // The value is stored with the current time.
        database.expenseDao().updateValue(value, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public void setImageStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the imageinfo row.
            legacyHelper.markSynced("imageinfo", pk);
        } else {
            legacyHelper.markUnsynced("imageinfo", pk);
        }
    }

    public String getPaymentReference(String pk) {
        List<String> list = database.paymentDao().getReferences(pk);
        // The first reference the DAO returns, "" when there is none.
        return list.size() > 0 ? list.get(0) : "";
    }

    public void updateRate(String pk, double rate, int type) {
        // The helper writes the rate for this pk and type.
        legacyHelper.updateRate(pk, rate, type);
    }

    public void updateTaskDeleted(String pk, int isDeleted) {
        // Same as the other *Deleted setters, on the taskinfo table.
        legacyHelper.setDeleted("taskinfo", isDeleted, Calendar.getInstance().getTimeInMillis(), pk);
    }

    public List<TableItemLineInfo> getItemLinesModifiedSince(String since) {
        String value = since.equalsIgnoreCase("") ? "sync_date" : since;
        // Item lines fall back to the text "sync_date".
        return legacyHelper.getModifiedSince(TableItemLineInfo.class, "itemlineinfo", value);
    }

    public List<TableTaskLineInfo> getUnbilledTaskLines(String pk) {
        // Unbilled task lines for this pk.
        return database.taskLineDao().getUnbilled(pk);
    }

    public void savePaymentMethod(String pk, String companyPk, String name, String details, String syncId, String uniqueId, int isDeleted, boolean fromSync) {
        // The helper receives the payment method's fields in the same order.
        legacyHelper.insertPaymentMethod(pk, companyPk, name, details, syncId, uniqueId, isDeleted, fromSync);
    }

    public void updateEstimateOptions(String pk, String value, boolean first, boolean second, String folder, String shippingMethod, String discountValue) {
        // value is not among the arguments handed to the helper.
        legacyHelper.updateEstimateOptions(pk, first, second, folder, shippingMethod, discountValue);
    }

    public void setInvoiceStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the invoiceinfo row.
            legacyHelper.markSynced("invoiceinfo", pk);
        } else {
            legacyHelper.markUnsynced("invoiceinfo", pk);
        }
    }

    public int countRunningTimeLogs() {
        // Running time logs counted for the current company.
        return database.timeLogDao().countRunning(prefs.getString(AppConstants.companyPrefKey, "1"));
    }

    public void updateDocumentFields(String pk, String itemNotes, String itemLineToTax, String totalTax) {
        // The helper writes the notes, tax link and total tax of the item line.
        legacyHelper.updateDocumentFields(pk, itemNotes, itemLineToTax, totalTax);
    }

    public void markTaskLineDeleted(String pk) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Soft-deletes the task line with the current time.
        legacyHelper.markDeleted("tasklineinfo", timeInMillis, pk);
    }

    public List<TableItemLineInfo> getEstimateLines(String estimatePk) {
        // Item lines of one estimate.
        return database.itemLineDao().getByEstimate(estimatePk);
    }

    public List<TableTaskLineInfo> getBilledTaskLines(String pk) {
        // Billed task lines for this pk.
        return database.taskLineDao().getBilled(pk);
    }

    public void saveDocumentSetting(String pk, String companyPk, String key, String value, String type, String extra1, String extra2, boolean fromSync, int isDeleted,
            String syncId, long modificationDate, long syncDate) {
        // Nothing is written without an open handle or a non-empty key and company.
        if (writableDb != null && key != null && companyPk != null && !key.isEmpty() && !companyPk.isEmpty()) {
            legacyHelper.insertDocumentSetting(pk, companyPk, key, value, type, extra1, extra2, fromSync, isDeleted, syncId, modificationDate);
        }
    }

    public void updateExpenseStatusWithDate(String pk, String status, boolean fromSync, long modificationDate, long syncDate) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // A sync write passes the server's modification time along with the current time; a local
        // write only the current time.
        if (fromSync) {
            database.expenseDao().updateStatusWithModification(status, timeInMillis, modificationDate, pk);
        } else {
            database.expenseDao().updateStatus(status, timeInMillis, pk);
        }
    }

    public void setItemLineStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the itemlineinfo row.
            legacyHelper.markSynced("itemlineinfo", pk);
        } else {
            legacyHelper.markUnsynced("itemlineinfo", pk);
        }
    }

    public String getDefaultCurrency() {
        // The helper's default currency.
        return legacyHelper.getDefaultCurrency();
    }

    public void updatePeopleReference(String pk, String reference, String name, boolean referenceOnly) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // referenceOnly writes just the reference; otherwise the name changes too.
        if (referenceOnly) {
            database.peopleDao().updateReference(reference, timeInMillis, pk);
        } else {
            database.peopleDao().updateReferenceAndName(reference, timeInMillis, pk, name);
        }
    }

    public void markTaskLineRestored(String pk) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Restores the task line with the current time.
        database.taskLineDao().markRestored(timeInMillis, pk);
    }

    public List<TableItemLineInfo> getAllItemLines() {
        // The helper's getAll over the whole itemlineinfo table.
        return legacyHelper.getAll(TableItemLineInfo.class, "itemlineinfo");
    }

    public List<TableItemLineInfo> getCreditNoteLines(String creditNotePk) {
        // Same DAO call as getItemLinesByCreditNote.
        return database.itemLineDao().getByCreditNote(creditNotePk);
    }

    public void saveEstimate(String pk, int ent, int opt, int mainId, int parentId, int estimateType, String companyPk, String peoplePk, String number, double subtotal,
            double discount, double tax, double shipping, double total, String date, String expiryDate, String terms, String status, String notes,
            String currency, String extra1, String extra2, String extra3, String extra4, String extra5, String syncId, String uniqueId, String title,
            String poNumber, String signature, String templatePk, String reference, String invoicePk, int isDeleted, long modificationDate, boolean fromSync, long createdDate, long syncDate,
            int type, double adjustment, double conversionRate, double paidAmount, int taxType) {
        // The helper receives the estimate's fields; syncDate is the one parameter it doesn't
        // take.
        legacyHelper.insertEstimate(pk, ent, opt, mainId, parentId, estimateType, companyPk, peoplePk, number, subtotal, discount, tax, shipping, total, date, expiryDate, terms, status, notes, currency, extra1, extra2, extra3, extra4, extra5,
                syncId, uniqueId, title, poNumber, signature, templatePk, reference, invoicePk, isDeleted, modificationDate, fromSync, createdDate, type, adjustment, conversionRate, paidAmount, taxType);
    }

    public void updateExpenseState(String pk, String status) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Restoring an expense to "active" gives it a fresh expense number; other states keep the
        // number.
        if (status.equalsIgnoreCase("active")) {
            String number = nextExpenseNumber();
            database.expenseDao().updateStatusWithNumber(number, status, timeInMillis, pk);
        } else {
            database.expenseDao().updateState(status, timeInMillis, pk);
        }
    }

    public void setItemStatus(String pk, boolean value) {
        if (value) {
            // Same synced or unsynced marking, on the newiteminfo row.
            legacyHelper.markSynced("newiteminfo", pk);
        } else {
            legacyHelper.markUnsynced("newiteminfo", pk);
        }
    }

    public String getDefaultLanguage() {
        // The helper's default language.
        return legacyHelper.getDefaultLanguage();
    }

    public void updateDocumentPayment(String pk, String documentPk, String documentType, String status, String paidAmount, String balance) {
        // Only "invoice" and "expense", in any case, are handled; other document types change
        // nothing.
        if (documentType.equalsIgnoreCase("invoice")) {
            legacyHelper.updateInvoicePayment(pk, documentPk, status, paidAmount, balance);
        } else if (documentType.equalsIgnoreCase("expense")) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            database.expenseDao().updatePayment(documentPk, paidAmount, balance, status, timeInMillis, pk);
        }
    }

    // CompanyDetailFragment
    /** Writes the company's notes and terms JSON (invoice, proforma and the other documents, estimate, credit note, PO) and its e-mail bcc and cc. */
    public void updateCompanyNotes(String pk, String invoiceJson, String proformaJson, String estimateJson, String creditJson, String poJson, String emailBcc, String emailCc) {
        // The proforma terms go into extra2; the modification time is written as text while
        // sync_date stays as it is.
        String query = "update companiesinfo set invoicesnotes=?, extra2=?, estimatenotes=?, creditnotes=?, ponotes=?, emailbcc=?, emailcc=?, modificationdate =? where pk=?";
        writableDb.execSQL(query, new Object[]{invoiceJson, proformaJson, estimateJson, creditJson, poJson, emailBcc, emailCc, "" + Calendar.getInstance().getTimeInMillis(), pk});
    }

    // Contact screens (NewEditPaymentActivity)
    /** Links a payment to the contact it was received from or made to. */
    public void setPaymentPeople(String paymentPk, String peoplePk) {
        // Neither the modification time nor sync_date is touched.
        writableDb.execSQL("UPDATE paymentinfo SET people_id=? WHERE pk=?", new Object[]{peoplePk, paymentPk});
    }

    // Settings: the sync reset members that SyncStorageDialog and BackupListActivity call

    /** Seeds the settings table with each template key's default value for every document type it applies to. */
    public void restoreDefaults(Activity activity) {
        // One list per settings template type of name and settingsfor pairs: names at even
        // positions, their id right after.
        String[][] kinds = {{"invoice", "1", "proforma", "13", "estimate", "2", "credit", "4", "po", "3", "payment", "7", "statement", "8", "packing", "9", "delivery", "12", "all", "0"},
                {"invoice", "1", "proforma", "13", "estimate", "2", "credit", "4", "po", "3", "timelogs", "6", "product", "5", "all", "0", "expense", "11", "task", "15"}};
        // Six placeholders: key, default value, settingsfor, type, the deleted flag and the
        // modification time; company, user and extra1 are "" and sync_date "0".
        String sql = "INSERT INTO settings (settingkey, uservalue, settingsfor, type, settingstocompany, user_id, isdeleted, extra1, sync_date, modificationdate) VALUES (?,?,?,?,'','',?,'','0',?)";
        String now = "" + Calendar.getInstance().getTimeInMillis();
        try {
            // type is both the template fetched from AllFunction.getSettingsTemplate and the value
            // of the type column.
            for (int type = 1; type <= 2; type++) {
                org.json.JSONArray rows = new org.json.JSONArray(AllFunction.getSettingsTemplate(type));
                List<String> kind = java.util.Arrays.asList(kinds[type - 1]);
                // As in the first import, an unknown document name keeps the previous one's settingsfor.
                int settingsFor = 0;
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // A row is inserted once for each name in its comma-separated isAvailable
                    // list.
                    for (String on : row.getString("isAvailable").split(",")) {
                        // at % 2 == 0 keeps a match on a name; an entry equal to an id would land
                        // on an odd position and leave settingsFor unchanged. Example for type 1:
                        // "invoice,estimate" writes the key with settingsfor 1, then 2.
                        int at = kind.indexOf(on);
                        if (at >= 0 && at % 2 == 0) settingsFor = Integer.parseInt(kind.get(at + 1));
                        writableDb.execSQL(sql, new Object[]{row.getString("DB_Key"), row.getInt("defaultValue"), settingsFor, type, AppConstants.DEFAULT_IS_DELETED, now});
                    }
                }
            }
            // Two ReportType rows of type 2 with value 1, for settingsfor 10 and 0; a
            // JSONException from the templates skips them.
            writableDb.execSQL(sql, new Object[]{"ReportType", 1, 10, 2, AppConstants.DEFAULT_IS_DELETED, now});
            writableDb.execSQL(sql, new Object[]{"ReportType", 1, 0, 2, AppConstants.DEFAULT_IS_DELETED, now});
        } catch (JSONException e) {
        }
    }

    /** Forgets every module's last download and upload date, so the next sync starts from nothing. */
    public void resetSyncState() {
        // Empties synchistory in one statement.
        writableDb.execSQL("DELETE FROM synchistory");
    }

    /** Drops the last-sync marker, so the next download asks the server for everything (MyWorkManager's fallback date). */
    public void updateSyncState(Activity activity) {
        activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().remove("last_sync_date").apply();
    }

    /** Marks every row as synced as it stands, so nothing restored is uploaded as a local change. */
    public void clearPendingChanges() {
        String[] tables = {"companiesinfo", "estimateinfo", "invoiceinfo", "itemlineinfo", "newiteminfo", "people", "projectinfo", "paymentinfo", "taskinfo",
                "tasklineinfo", "taxinfo", "timeloginfo", "categoryinfo", "expenseinfo", "imageinfo", "creditnoteinfo", "usedtaxinfo", "settings", "edittitlesinfo"};
        for (String table : tables) {
            // Each row's sync_date becomes equal to its modificationdate; the table names are
            // literals from the array above.
            writableDb.execSQL("UPDATE " + table + " SET sync_date=modificationdate");
        }
        // The counter is reset once the tables are done.
        pendingSyncCount = 0;
    }

    // ==================== Contact detail ====================

    /** Moves one invoice to a state ("deleted": the trash, "active" back), for upload. */
    public void updateInvoiceState(String invoicePk, String state) {
        // One invoice's state, stamped now and marked for upload.
        writableDb.execSQL("UPDATE invoiceinfo SET state=?, modificationdate=?, sync_date=0 WHERE pk=?", new Object[]{state, Calendar.getInstance().getTimeInMillis(), invoicePk});
    }

    /** A whole expense row (ExpenseActions' copy of an expense), its values in the table's column order. */
    public void insertExpenseRecord(String pk, int ent, int opt, int isRecurring, int intervalInDay, String toInvoice, String toItemLine, String toPeople,
            String toRecurring, String date, String recurringEndDate, String discount, double cost, double total, String category, String notes,
            String number, String expenseStatus, String paymentType, String intervalInString, String currency, String status, String syncId, String uniqueId,
            String userId, int isDeleted, long modificationDate, boolean fromSync, long createdDate, long syncDate, double totalTax, double totalDiscount,
            double totalInlineDiscount, int version) {
        // INSERT OR REPLACE replaces a row of the same unique key. recurringEndDate must not be
        // null, since isEmpty() is called on it; an empty one is stored as NULL, and sync_date is
        // syncDate only for a sync write, 0 otherwise.
        writableDb.execSQL("INSERT OR REPLACE INTO expenseinfo (pk, ent, opt, isrecurring, recurringintervalinday, expensetoinvoice, expensetoitemline, expensetopeople,"
                + " expensetorecurringexpense, date, recurringenddate, discount, expensecost, totalamount, category, expensenotes, expensenumber, expensestatus, paymenttype,"
                + " recurringintervalinstring, selectedcurrency, status, syncid, uniqueidentifier, user_id, isdeleted, modificationdate, created_date, sync_date,"
                + " totaltaxamount, totaldiscountamount, totalinlinediscountamount, version) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{pk, ent, opt, isRecurring, intervalInDay, toInvoice, toItemLine, toPeople, toRecurring, date, recurringEndDate.isEmpty() ? null : recurringEndDate, discount, cost, total,
                        category, notes, number, expenseStatus, paymentType, intervalInString, currency, status, syncId, uniqueId, userId, isDeleted, modificationDate,
                        createdDate, fromSync ? syncDate : 0, totalTax, totalDiscount, totalInlineDiscount, version});
    }

    /** Links an image (an attachment) to an expense. */
    public void linkImageToExpense(String expensePk, String imagePk, int isDeleted) {
        // The link row is written first, stamped now with sync_date 0.
        writableDb.execSQL("INSERT OR REPLACE INTO expenseimageinfo (imagetoexpense, expensetoimageinfo, isdeleted, created_date, sync_date) VALUES (?, ?, ?, ?, 0)",
                new Object[]{expensePk, imagePk, isDeleted, Calendar.getInstance().getTimeInMillis()});
        // Then the expense points at this image, so the last image linked is the one its column
        // names.
        writableDb.execSQL("UPDATE expenseinfo SET expensetoimageinfo = ? WHERE pk = ?", new Object[]{imagePk, expensePk});
    }

    /** An expense's list of used taxes (a JSON array of pks). */
    public void updateExpenseUsedTaxes(String pk, String usedTaxPks, boolean fromSync, long modificationDate, long syncDate) {
        // A local write takes the current time and sync_date 0; a sync write keeps the given
        // dates.
        writableDb.execSQL("UPDATE expenseinfo SET expensetousedtax = ?, modificationdate = ?, sync_date = ? WHERE pk = ?",
                new Object[]{usedTaxPks, fromSync ? modificationDate : Calendar.getInstance().getTimeInMillis(), fromSync ? syncDate : 0, pk});
    }

    /** Deletes an expense for good, as the lists' delete does. */
    public void deleteExpense(String pk) {
        // A soft delete, stamped now and marked for upload.
        writableDb.execSQL("UPDATE expenseinfo SET isdeleted = 1, modificationdate = ?, sync_date = 0 WHERE pk = ?", new Object[]{Calendar.getInstance().getTimeInMillis(), pk});
    }

    /** The occurrences of a recurring expense dated from one date up to another. */
    public List<String> getRecurringExpensePks(String masterPk, String from, String to) {
        List<String> pks = new ArrayList<>();
        // Both date bounds are inclusive and only live occurrences count; try-with-resources
        // closes the cursor.
        try (android.database.Cursor cursor = writableDb.query("SELECT pk FROM expenseinfo WHERE expensetorecurringexpense = ? AND date >= ? AND date <= ? AND isdeleted = 0",
                new Object[]{masterPk, from, to})) {
            while (cursor.moveToNext()) pks.add(cursor.getString(0));
        }
        return pks;
    }
}
