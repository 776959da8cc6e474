/*
 * Reads and writes the app's tables through one SupportSQLiteDatabase taken from the Room instance
 * that FabricCrashlytics holds. open must run before any method that uses that connection, and
 * those methods fail with NullPointerException after close. Product, picture and category SQL is
 * built here, while stock, activity, category-order and recurring lookups each go to a new
 * LocalRepository. Every sync member goes through a lazily made SyncHelper. Upload members return
 * its cursors, and download members hand write a table, the row id, an insert flag, fromServer and
 * column/value pairs. Local writes set modificationdate to now and sync_date to 0, while sync
 * writes keep the given date and set sync_date to now.
 */
package com.evdedor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.LocalRepository;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.db.model.TableImageInfo;
import com.evdedor.db.model.additional.PkRecurringDateData;

import java.util.List;

/**
 * The older helper of the local database, kept for the screens and services that still open it.
 * It works on the connection of the Room database (MoonBook2.db), which holds the data since the
 * older MoonBook1.db was migrated: open takes the connection, close lets it go.
 */
public class DatabaseHelper {
    /**
     * Used by the LocalRepository instances built per call and by SyncHelper. The connection
     * itself comes from the shared Room instance, not from this context.
     */
    private final Context context;
    /**
     * Null until open and again after close. Every method that runs SQL here reads this field
     * directly, so a call outside that window throws NullPointerException.
     */
    private SupportSQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Fetches the writable connection from the shared Room database's open helper on each call.
     * Returning this lets callers write new DatabaseHelper(context).open() in one expression.
     */
    public DatabaseHelper open() {
        database = FabricCrashlytics.Companion.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        return this;
    }

    /**
     * Drops only this helper's reference. No close call is made on the Room database, so other
     * users of the shared instance keep working, and the SyncHelper made by sync() stays in its
     * field.
     */
    public void close() {
        database = null;
    }

    // ---------- the product screen's rows: products (newiteminfo), their pictures, categories and activity ----------

    /** An item's stock, as the product list counts it (DocumentRepository.getItemStock). */
    public final StockQueries dao = new StockQueries();

    /**
     * An inner class rather than a static one, so it can read the outer helper's context. Each
     * call builds a new LocalRepository and returns the legacy helper's stock text unchanged, with
     * isDeleted and countMode passed straight through.
     */
    public class StockQueries {
        public String getStockQuantity(String itemPk, int isDeleted, int countMode) {
            return new LocalRepository(context).legacyHelper.getItemStock(itemPk, isDeleted, countMode);
        }
    }

    /** A new product row; see updateProduct for the columns. */
    public void insertProduct(String pk, int ent, int opt, double quantity, double price, String itemCode, String name, String notes, String userId,
            int isDeleted, long createdDate, String companyPk, boolean fromSync, String categoryPk, String buyPrice, String unit, String currency,
            String taxPks, String taxable, String stockManaged, String taxDetail, String hsn, long modificationDate, long syncDate) {
        // Two steps: a REPLACE insert creates the row with only its key, owner and creation date,
        // then updateProduct fills every other column. With CONFLICT_REPLACE, an existing pk is
        // deleted and inserted anew, so any column that neither step writes returns to its
        // default.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        // Null or empty becomes 0; otherwise the text is parsed. "12" stores 12, and a non-numeric
        // id throws NumberFormatException before anything is inserted.
        v.put("user_id", userId == null || userId.isEmpty() ? 0 : Integer.parseInt(userId));  // an integer column
        v.put("created_date", createdDate);
        database.insert("newiteminfo", SQLiteDatabase.CONFLICT_REPLACE, v);
        updateProduct(pk, ent, opt, quantity, price, itemCode, name, notes, companyPk, fromSync, isDeleted, categoryPk, buyPrice, unit, currency,
                taxPks, taxable, stockManaged, taxDetail, hsn, modificationDate, syncDate);
    }

    /**
     * A product's fields: quantity is its default quantity, unitcost its sale price, the tax detail JSON (Tax1/Tax2) goes in extra1,
     * the unit in extra2, the currency locale in extra3 and the category's name in category.
     */
    public void updateProduct(String pk, int ent, int opt, double quantity, double price, String itemCode, String name, String notes, String companyPk,
            boolean fromSync, int isDeleted, String categoryPk, String buyPrice, String unit, String currency, String taxPks, String taxable,
            String stockManaged, String taxDetail, String hsn, long modificationDate, long syncDate) {
        // One clock reading serves both timestamp branches of the statement below, so
        // modificationdate and sync_date never differ within one call.
        long now = System.currentTimeMillis();
        // The 22 placeholders bind by position. categoryPk appears twice: once for itemtocategory
        // and once for the subquery that copies the category's name, which yields NULL when no
        // categoryinfo row has that pk. With fromSync, modificationdate keeps the given date and
        // sync_date becomes now; a local edit takes now as modificationdate and 0 as sync_date. A
        // new column needs its ? and its value at the same place in both lists.
        database.execSQL("UPDATE newiteminfo SET ent=?, opt=?, quantity=?, unitcost=?, itemcode=?, itemname=?, itemnotes=?, itemtocompany=?, isdeleted=?,"
                + " itemtocategory=?, category=(SELECT name FROM categoryinfo WHERE pk=?), buypricecost=?, extra2=?, extra3=?, itemtotax=?, istaxable=?,"
                + " isstockmanage=?, extra1=?, hsn_code=?, modificationdate=?, sync_date=? WHERE pk=?",
                new Object[]{ent, opt, quantity, price, itemCode, name, notes, companyPk, isDeleted, categoryPk, categoryPk, buyPrice, unit, currency, taxPks,
                        taxable, stockManaged, taxDetail, hsn, fromSync ? modificationDate : now, fromSync ? now : 0, pk});
    }

    /** Whether another live product of the company has this SKU. */
    public boolean isSkuExists(String itemCode, String companyPk, String exceptPk) {
        // pk<>? leaves out the product being edited, so it never matches its own SKU, and deleted
        // products never count. Any SQL comparison with NULL is not true, so a null itemCode,
        // companyPk or exceptPk makes the query return no row and the method return false.
        try (Cursor c = database.query("SELECT 1 FROM newiteminfo WHERE itemcode=? AND itemtocompany=? AND pk<>? AND isdeleted=0 LIMIT 1",
                new Object[]{itemCode, companyPk, exceptPk})) {
            // moveToFirst is true exactly when a row came back. try-with-resources closes the
            // cursor whether the method returns or throws.
            return c.moveToFirst();
        }
    }

    /** Turns stock tracking of a product on ("1") or off ("0"). */
    public void updateStockStatus(String itemPk, String stockManaged) {
        // Marks the change the way a local edit in updateProduct does: modificationdate becomes
        // now and sync_date becomes 0. The text is stored as given, with no check that it is "0"
        // or "1".
        database.execSQL("UPDATE newiteminfo SET isstockmanage=?, modificationdate=?, sync_date=0 WHERE pk=?", new Object[]{stockManaged, System.currentTimeMillis(), itemPk});
    }

    public void insertActivity(String pk, String companyPk, String recordPk, int module, int action, String title, String description, String extra1, String extra2,
            String extra3, int serverId, int serverUserId, long modificationDate, int isDeleted, boolean fromSync, int operation) {
        // Every argument passes unchanged to a new LocalRepository, so the activity row is written
        // there and not through this helper's connection.
        new LocalRepository(context).insertActivity(pk, companyPk, recordPk, module, action, title, description, extra1, extra2, extra3, serverId, serverUserId,
                modificationDate, isDeleted, fromSync, operation);
    }

    /** A picture of a record: of a product when itemPk is given (type "5"). */
    public void insertImageInfo(String pk, int ent, int opt, String companyPk, String creditNotePk, String estimatePk, String invoicePk, String itemLinePk,
            String peoplePk, String signInfo, String extra1, String type, byte[] data, String userId, int isDeleted, String extra2, String itemPk,
            boolean fromSync, long modificationDate, long createdDate) {
        // Same two-step shape as insertProduct: the REPLACE insert sets key, owner and creation
        // date, and updateImageInfo writes the rest. Here user_id is stored as the given text,
        // with no integer parsing.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("user_id", userId);
        // A createdDate of 0 stands for "no date given", so the current time is stored in its
        // place.
        v.put("created_date", createdDate == 0 ? System.currentTimeMillis() : createdDate);
        database.insert("imageinfo", SQLiteDatabase.CONFLICT_REPLACE, v);
        updateImageInfo(pk, ent, opt, companyPk, creditNotePk, estimatePk, invoicePk, itemLinePk, peoplePk, signInfo, extra1, type, data, extra2, itemPk,
                fromSync, isDeleted, modificationDate, createdDate);
    }

    public void updateImageInfo(String pk, int ent, int opt, String companyPk, String creditNotePk, String estimatePk, String invoicePk, String itemLinePk,
            String peoplePk, String signInfo, String extra1, String type, byte[] data, String extra2, String itemPk, boolean fromSync, int isDeleted,
            long modificationDate, long syncDate) {
        long now = System.currentTimeMillis();
        // The 18 placeholders bind by position, and imagedata takes the byte array as a blob. Each
        // link column (company, credit note, estimate, invoice, item line, people, item) receives
        // the value given, null included. modificationdate and sync_date follow the same fromSync
        // rule as updateProduct.
        database.execSQL("UPDATE imageinfo SET ent=?, opt=?, imagetocompany=?, imagetocreditnote=?, imagetoestimate=?, imagetoinvoice=?, imagetoitemline=?,"
                + " imagetopeople=?, signinfo=?, extra1=?, type=?, imagedata=?, extra2=?, imagetoitem=?, isdeleted=?, modificationdate=?, sync_date=? WHERE pk=?",
                new Object[]{ent, opt, companyPk, creditNotePk, estimatePk, invoicePk, itemLinePk, peoplePk, signInfo, extra1, type, data, extra2, itemPk,
                        isDeleted, fromSync ? modificationDate : now, fromSync ? now : 0, pk});
    }

    /** The live pictures of a product. */
    public List<TableImageInfo> getImageInfo(String itemPk) {
        // The legacy helper runs the query and maps each row into TableImageInfo. Pictures marked
        // deleted are left out.
        return new LocalRepository(context).legacyHelper.query(TableImageInfo.class, "SELECT * FROM imageinfo WHERE imagetoitem=? AND isdeleted=0", itemPk);
    }

    public int getNextCategoryOrder() {
        // The next order value is computed by LocalRepository.nextCategoryMainId, not from this
        // helper's connection.
        return new LocalRepository(context).nextCategoryMainId();
    }

    /** The live categories of the current company with this name. */
    public int getCategoryCount(String name) {
        // The company key comes from shared preferences under AppConstants.companyPrefKey, and "1"
        // is used when none is stored. The name must match exactly as bound.
        try (Cursor c = database.query("SELECT COUNT(*) FROM categoryinfo WHERE name=? AND categorytocompany=? AND isdeleted=0",
                new Object[]{name, LocalRepository.prefs.getString(constants.AppConstants.companyPrefKey, "1")})) {
            // COUNT(*) yields one row even when nothing matches, so the fallback of 0 only covers
            // a cursor that has no row at all.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void insertCategory(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String name, String syncId, String uniqueId, int isDeleted,
            String userId, boolean fromSync, long modificationDate, long createdDate) {
        // This overload takes mainId and parentId as ints and goes to LocalRepository. The
        // String-typed insertCategory further down writes through SyncHelper instead, and Java
        // chooses between them by argument types.
        new LocalRepository(context).insertCategory(pk, ent, opt, mainId, parentId, companyPk, name, syncId, uniqueId, isDeleted, userId, fromSync, modificationDate, createdDate);
    }

    /** The recurring invoices (or, with forItems false, task lines) that use an item. */
    public List<PkRecurringDateData> getRecurringItems(String itemPk, boolean forItems) {
        // forItems passes through unchanged, and the query itself runs in
        // LocalRepository.getRecurringDates.
        return new LocalRepository(context).getRecurringDates(itemPk, forItems);
    }

    /**
     * The pks of the live business records (invoices, estimates, contacts, products and expenses),
     * of one user or, for "", of every user; no row means the database holds no data yet. The
     * caller closes the cursor.
     */
    public Cursor queryPks(String userId) {
        String sql = "";
        // Two slots per table: args[2*i] and args[2*i+1] both hold userId, so the array must grow
        // by two for each table added to the list.
        Object[] args = new Object[10];
        // Only these constant names are concatenated into the SQL; the user id always goes in as a
        // bound argument.
        String[] tables = {"invoiceinfo", "estimateinfo", "people", "newiteminfo", "expenseinfo"};
        for (int i = 0; i < tables.length; i++) {
            // With userId "7", each branch keeps the rows of user 7. With "", the first test holds
            // and every live row passes. A null userId makes both tests unknown, so no row comes
            // back. UNION ALL keeps every pk, repeats across tables included.
            sql += (i == 0 ? "" : " UNION ALL ") + "SELECT pk FROM " + tables[i] + " WHERE isdeleted=0 AND (?='' OR user_id=?)";
            args[2 * i] = userId;
            args[2 * i + 1] = userId;
        }
        return database.query(sql, args);
    }

    // sync members (MyWorkManager, SyncData)

    /** The tables whose records a delete request purges. */
    private static final String[] SYNC_TABLES = {"companiesinfo", "categoryinfo", "people", "projectinfo", "taskinfo", "tasklineinfo",
            "newiteminfo", "paymentinfo", "taxinfo", "timeloginfo", "creditnoteinfo", "invoiceinfo", "itemlineinfo", "estimateinfo",
            "expenseinfo", "usedtaxinfo", "discountinfo", "useddiscountinfo", "edittitlesinfo", "settings", "paymentmethods", "activity"};

    /** Before the records that the user deleted are purged: their pictures go first. */
    public void prepareDelete(Context context) {
        // Runs before deleteRecords. imageinfo is not in SYNC_TABLES, so its rows marked deleted
        // are purged here and nowhere in the loop.
        database.execSQL("DELETE FROM imageinfo WHERE isdeleted=1");
    }

    /** Purges the records that the user deleted (isdeleted 1) from every synced table. */
    public void deleteRecords() {
        // Each table gets its own DELETE. If the caller holds no transaction, an exception on one
        // table stops the loop with the earlier tables already purged. Rows with isdeleted 0 are
        // never touched.
        for (String table : SYNC_TABLES) {
            // The table name is concatenated into the SQL, which is why names come only from the
            // constant array.
            database.execSQL("DELETE FROM " + table + " WHERE isdeleted=1");
        }
    }

    /**
     * Made by sync() on first use and kept for the life of this helper; close does not clear it.
     */
    private SyncHelper syncHelper;

    /** The sync members of SyncHelper, on the same Room connection. */
    private SyncHelper sync() {
        // Lazy: the first sync member builds and opens a SyncHelper with this helper's context,
        // and later calls reuse that same instance.
        if (syncHelper == null) syncHelper = new SyncHelper(context).open();
        return syncHelper;
    }

    /**
     * Gives callers the raw connection; it is null before open or after close.
     */
    public SupportSQLiteDatabase sqLiteDatabase() { return database; }

    // SyncData's upload: the rows changed since the last upload of their module (SyncHelper.changedRows)
    public Cursor getCompanyCursor() { return sync().getCompanies(); }
    public Cursor getCategoryCursor() { return sync().getCategories(); }
    /**
     * Cursors whose module has an upload date take since and pass it on unchanged as text; those
     * without one leave the choice of rows to SyncHelper. This helper never closes the cursors it
     * returns.
     */
    public Cursor getContactCursor(String since) { return sync().getCustomers(since); }
    public Cursor getProjectCursor(String since) { return sync().getProjects(since); }
    public Cursor getTaskCursor(String since) { return sync().getProjectTasks(since); }
    public Cursor getItemCursor(String since) { return sync().getInventoryItems(since); }
    public Cursor getPaymentCursor() { return sync().getPayments(); }
    public Cursor getTaxCursor() { return sync().getTaxes(); }
    public Cursor getTimeLogCursor(String since) { return sync().getTimeLogs(since); }
    public Cursor getTitleCursor() { return sync().getExpenseCategories(); }
    public Cursor getCreditNoteCursor(String since) { return sync().getCreditNotes(since); }
    /**
     * Two dates, one per module the call covers: invoiceSince for invoices and receiptSince for
     * sales receipts, each passed through as given.
     */
    public Cursor getInvoiceCursor(String invoiceSince, String receiptSince) { return sync().getInvoices(invoiceSince, receiptSince); }
    public Cursor getItemLineCursor() { return sync().getPaymentAccounts(); }
    /**
     * Three dates in the same way: the estimate, proforma and purchase-order modules each pass
     * their own.
     */
    public Cursor getEstimateCursor(String estimateSince, String proformaSince, String orderSince) { return sync().getEstimates(estimateSince, proformaSince, orderSince); }
    public Cursor getExpenseCursor(String since) { return sync().getExpenses(since); }
    /**
     * In these members, the SyncHelper method called on the right, not the name on the left,
     * decides which rows the cursor holds.
     */
    public Cursor getDiscountCursor() { return sync().getSecondarySettings(); }
    public Cursor getDiscountDetailCursor() { return sync().getProjectTaskItems(); }
    public Cursor getAccountCursor() { return sync().getItemDuplicates(); }
    public Cursor getTaskLineCursor() { return sync().getProjectTaskLines(); }
    public Cursor getSettingCursor() { return sync().getSettings(); }
    public Cursor getTaxDetailCursor() { return sync().getCompanyDuplicates(); }
    public Cursor getImageCursor() { return sync().getImageRecords(); }

    public java.util.List<com.evdedor.Models.ModuleSyncInfo> getModuleSyncRecords() { return sync().getModuleSyncList(); }
    /**
     * Returns the same SyncHelper list as getModuleSyncRecords, under a second name.
     */
    public java.util.List<com.evdedor.Models.ModuleSyncInfo> getSettings() { return sync().getModuleSyncList(); }
    public java.util.ArrayList<String> getStoredIds(String table) { return sync().getIdsForTable(table); }
    public String getCompanyId(String table, String key, int type) { return sync().getCompanyId(table, key, type); }
    /**
     * getCompanyId, generateCompanyId and resolveCompanyId make the same SyncHelper call with the
     * same arguments, so they behave alike.
     */
    public String generateCompanyId(String table, String key, int type) { return sync().getCompanyId(table, key, type); }
    public String resolveCompanyId(String table, String key, int type) { return sync().getCompanyId(table, key, type); }
    /**
     * The seven arguments keep their order: module id, lastSyncDate, lastUploadDate, three extras
     * and state. Their order must match SyncHelper.updateSyncInfo, since all are positional.
     */
    public void updateSyncInfo(int moduleId, long lastSyncDate, long lastUploadDate, String extra1, String extra2, String extra3, int state) { sync().updateSyncInfo(moduleId, lastSyncDate, lastUploadDate, extra1, extra2, extra3, state); }
    public void updateSyncState() { sync().completeSync(); }
    public void commitChanges() { sync().notifyDataChanged(context); }

    // SyncData's download
    public void updateInvoiceChangeFlag(String id, String flag, boolean fromServer) { sync().updateInvoiceStatus(id, flag, fromServer); }
    /**
     * Each ChangeFlag member hands the id, the flag text and fromServer to SyncHelper's matching
     * status method unchanged.
     */
    public void updateEstimateChangeFlag(String id, String flag, boolean fromServer) { sync().updateEstimateStatus(id, flag, fromServer); }
    public void updateCreditNoteChangeFlag(String id, String flag, boolean fromServer) { sync().updateCreditNoteStatus(id, flag, fromServer); }
    public void updateExpenseChangeFlag(String id, String flag, boolean fromServer) { sync().updateExpenseStatus(id, flag, fromServer); }
    public void updatePaymentChangeFlag(String id, String flag, boolean fromServer) { sync().updatePaymentStatus(id, flag, fromServer); }
    /**
     * No fromServer here: only the payment id and its payment method id go to SyncHelper.
     */
    public void updatePaymentNewFlag(String id, String paymentMethodId) { sync().updatePaymentMethodLink(id, paymentMethodId); }
    public void updateCompanyAccess(String id, String access, boolean fromServer) { sync().updateCompanyStatus(id, access, fromServer); }
    /**
     * The quantity is an int on this path, while updateProduct binds the product quantity as a
     * double.
     */
    public void updateItemSyncState(String id, int quantity, boolean fromServer) { sync().updateItemQuantity(id, quantity, fromServer); }
    /**
     * table names the table SyncHelper updates, and linkedIds goes through as one piece of text.
     */
    public void updateLinkedDocument(String id, String linkedIds, String table, boolean fromServer) { sync().updateLinkedRecords(id, linkedIds, table, fromServer); }
    public void updateItemLineTaxDiscount(String id, String taxIds, String discountIds) { sync().updateItemLineTaxes(id, taxIds, discountIds); }
    public void updateTaskLineTaxDiscount(String id, String taxIds, String discountIds, boolean fromServer) { sync().updateTaskLineTaxes(id, taxIds, discountIds, fromServer); }
    public void updateTaskLineDueDate(String id, String timeLogIds, String date) { sync().updateTaskLineTimeLogs(id, timeLogIds, date); }
    public void deleteCompany(String id, boolean fromServer) { sync().deleteCompany(id, fromServer); }
    /**
     * Pairs with the two members below: insertAppSetting takes a userId, and updateAppSetting does
     * not.
     */
    public boolean hasAppSetting(String key, String module, String settingId, String companyId) { return sync().appSettingExists(key, module, settingId, companyId); }
    public void insertAppSetting(String settingId, String value, String key, String module, String companyId, String type, String userId, int status, boolean fromServer) { sync().insertAppSetting(settingId, value, key, module, companyId, type, userId, status, fromServer); }
    public void updateAppSetting(String settingId, String value, String key, String module, String companyId, String type, int status, boolean fromServer) { sync().updateAppSetting(settingId, value, key, module, companyId, type, status, fromServer); }
    /**
     * An overload of the no-argument getTitleCursor used for upload. This one filters by table,
     * language, key and company.
     */
    public Cursor getTitleCursor(String table, String language, String key, String companyId) { return sync().getTitleCursor(table, language, key, companyId); }
    public void insertTitle(String key, String type, String value, String userId, String language, String module, String defaultValue, boolean fromServer, int sortOrder, String companyId) { sync().insertTitle(key, type, value, userId, language, module, defaultValue, fromServer, sortOrder, companyId); }
    /**
     * insertTitle and updateTitle take the same ten arguments in the same order; they differ only
     * in the SyncHelper method they call.
     */
    public void updateTitle(String key, String type, String value, String userId, String language, String module, String defaultValue, boolean fromServer, int sortOrder, String companyId) { sync().updateTitle(key, type, value, userId, language, module, defaultValue, fromServer, sortOrder, companyId); }
    public void saveActivityLog(String id, String action, String module, int recordType, int userId, String recordId, String title, String description, String oldValue, String newValue,
                                String deviceName, String platform, String companyId, long createdDate, String userName, boolean fromServer, int exists) {
        // All 17 values pass through in order, including exists as an int and createdDate as a
        // long.
        sync().saveActivityLog(id, action, module, recordType, userId, recordId, title, description, oldValue, newValue, deviceName, platform, companyId, createdDate, userName, fromServer, exists);
    }

    public void insertCategory(String id, int ent, int opt, String name, String type, String color, String description, String parentId, String categoryId, String companyId, String userId, boolean fromServer) {
        // write takes the table, the row id, true here (false in the update members), fromServer,
        // then column names and values in pairs, so each value must follow its column name. type
        // is stored in mainid and color in syncid, and only arguments paired with a column reach
        // the row.
        sync().write("categoryinfo", id, true, fromServer, "ent", ent, "opt", opt, "name", name, "mainid", type, "syncid", color, "parentid", parentId, "uniqueidentifier", categoryId, "categorytocompany", companyId, "user_id", userId);
    }

    public void insertCompany(String id, int ent, int opt, String companyName, String companyType, String companyStatus, String openingBalance, String address, String city, String state, String settings, String country, String zipCode, String phone, String email, String fax, String website, String taxNumber, String currency, String currencySymbol, String dateFormat, String notes, String terms, String signature, byte[] image, String userId, int isDeleted, long instance, boolean fromServer, String businessNumber, String mobileNumber, String language, String locale, String timeZone) {
        // names takes the company name, extra3 the settings text, vatno the tax number,
        // currencylocal the currency, dateformate the date format and companylogo the image bytes.
        sync().write("companiesinfo", id, true, fromServer, "ent", ent, "opt", opt, "names", companyName, "type", companyType, "address", address, "city", city, "state", state, "extra3", settings, "country", country, "zip", zipCode, "phno", phone, "email", email, "vatno", taxNumber, "currencylocal", currency, "dateformate", dateFormat, "custsign", signature, "user_id", userId, "selected_language", language, "companylogo", image);
    }

    public void insertCreditNote(String id, int ent, int opt, String customerId, String creditNoteNumber, String title, String currency, String instance, String updatedDate, String amount, String adjustment, String discount, String subTotal, String total, String balance, String discountType, String documentType, String notes, String terms, String reference, String shippingAddress, String billingAddress, String taxLabel, String taxAmount, String taxType, String template, String language, String locale, String status, String sentStatus, String projectId, String creditNoteId, String userId, String companyId, long createdDate, boolean fromServer) {
        // modificationdate takes updatedDate as text, ammountpaid the amount, ammuntdue the
        // balance, type the discount type and folder the reference. This insert writes no
        // entrydate; updateCreditNote sets it from issueDate.
        sync().write("creditnoteinfo", id, true, fromServer, "ent", ent, "opt", opt, "credittopeople", customerId, "number", creditNoteNumber, "creditheader", title, "selectedcurrency", currency, "modificationdate", updatedDate, "ammountpaid", amount, "discountdec", adjustment, "discount", discount, "subtotal", subTotal, "total", total, "ammuntdue", balance, "type", discountType, "notes", notes, "terms", terms, "folder", reference, "totaltaxamount", taxAmount, "selectedtemplate", template, "status", status, "uniqueidentifier", creditNoteId, "user_id", userId, "created_date", createdDate);
    }

    public void insertDiscount(String id, String name, String value, String discountType, String companyId, String description, int status, boolean fromServer) {
        // status is stored in isdeleted and description in extra1. Discount rows get no ent or opt
        // pair.
        sync().write("discountinfo", id, true, fromServer, "name", name, "value", value, "type", discountType, "discounttocompany", companyId, "extra1", description, "isdeleted", status);
    }

    public void insertEstimate(String id, int ent, int opt, String customerId, String estimateNumber, String title, String estimateDate, String amount, String adjustment, String discount, String subTotal, String total, String currency, String discountType, String notes, String terms, String reference, String shippingAddress, String billingAddress, String template, String language, String locale, String status, String userId, String companyId, long createdDate, boolean fromServer, double shippingCharge, String projectId, String expiryDate) {
        // ammount holds the amount, shippingmethod the shipping address and estimatestatus the
        // status. shippingCharge is a primitive double, so shippingcost is never null from this
        // member.
        sync().write("estimateinfo", id, true, fromServer, "ent", ent, "opt", opt, "estimatetopeople", customerId, "number", estimateNumber, "estimateheader", title, "entrydate", estimateDate, "ammount", amount, "discountdec", adjustment, "discount", discount, "subtotal", subTotal, "total", total, "selectedcurrency", currency, "type", discountType, "notes", notes, "terms", terms, "folder", reference, "shippingmethod", shippingAddress, "selectedtemplate", template, "estimatestatus", status, "user_id", userId, "created_date", createdDate, "shippingcost", shippingCharge);
    }

    public void insertExpense(String id, int ent, int opt, String categoryId, String title, String amount, String merchant, String paymentMethod, String currency, String expenseDate, String java_expense_date, String customerId, String projectId, String taxAmount, String notes, String receiptPath, String reference, String status, String billable, String taxId, String taxRate, String taxLabel, String taxType, String expenseId, String userId, String companyId, long expenseCreateDate, boolean fromServer) {
        // expensetopeople takes the merchant, isrecurring the billable flag, date the expense date
        // text and expensetousedtax the tax id.
        sync().write("expenseinfo", id, true, fromServer, "ent", ent, "opt", opt, "expensecost", amount, "expensetopeople", merchant, "paymenttype", paymentMethod, "selectedcurrency", currency, "date", expenseDate, "project_id", projectId, "totaltaxamount", taxAmount, "expensenotes", notes, "status", status, "isrecurring", billable, "expensetousedtax", taxId, "uniqueidentifier", expenseId, "user_id", userId);
    }

    public void insertImage(String id, int ent, int opt, String parentId, String parentType, String fileName, String fileType, String width, String height, String createdDate, String title, String description, byte[] image, String userId, int isDeleted, String companyId, String sortOrder, boolean fromServer) {
        // The parent id always goes into imagetoinvoice, and the parent type goes into extra2.
        // created_date takes the given text.
        sync().write("imageinfo", id, true, fromServer, "ent", ent, "opt", opt, "imagetoinvoice", parentId, "extra2", parentType, "type", fileType, "created_date", createdDate, "extra1", description, "user_id", userId, "imagetocompany", companyId, "imagedata", image);
    }

    public void insertInvoice(String id, int ent, int opt, String customerId, String invoiceNumber, String title, String invoiceDate, String paidDate, Double amount, Double adjustment, Double discount, Double subTotal, Double total, String currency, String discountType, String notes, String terms, String reference, String shippingAddress, String billingAddress, String template, String language, String locale, String status, String userId, String companyId, long createdDate, boolean fromServer, Double shippingCharge, String projectId, String paymentTerms, String poNumber, String invoiceType, String recurringInfo, String java_invoice_due_dat, String sentStatus, String orderNumber, int documentKind) {
        // The boxed Double arguments can be null and reach write as null. phno holds the PO
        // number, paymenttypes the payment terms and ammountpaid the amount.
        sync().write("invoiceinfo", id, true, fromServer, "ent", ent, "opt", opt, "invoicetopeople", customerId, "number", invoiceNumber, "invoiceheader", title, "entrydate", invoiceDate, "ammountpaid", amount, "discountdec", adjustment, "discount", discount, "subtotal", subTotal, "total", total, "selectedcurrency", currency, "type", discountType, "notes", notes, "terms", terms, "folder", reference, "shippingmethod", shippingAddress, "selectedtemplate", template, "invoicestatus", status, "user_id", userId, "created_date", createdDate, "shippingcost", shippingCharge, "paymenttypes", paymentTerms, "phno", poNumber);
    }

    public void insertItemLine(String id, int ent, int opt, String parentId, String quantity, String itemName, String description, String unit, String rate, String taxId, String discount, String total, String parentType, String status, String itemId, String userId, String companyId, long createdDate, boolean fromServer, String sortOrder) {
        // itemlinetoitemline holds the parent document id and itemlinetype its kind. status goes
        // into isdeleted and sortOrder into orderindex.
        sync().write("itemlineinfo", id, true, fromServer, "ent", ent, "opt", opt, "itemlinetoitemline", parentId, "quantity", quantity, "itemname", itemName, "extra1", description, "unitcost", rate, "itemlinetotax", taxId, "discountvalue", discount, "total", total, "itemlinetype", parentType, "isdeleted", status, "itemlinetoitem", itemId, "user_id", userId, "created_date", createdDate, "orderindex", sortOrder);
    }

    public void insertNewItem(String id, int ent, int opt, Double rate, Double cost, String name, String description, String unit, String userId, String companyId, long createdDate, String categoryId, boolean fromServer, String sku, String barcode, String taxId, String discount, String stockQuantity, String itemType, String imagePath, String status) {
        // rate and cost are boxed Doubles bound to unitcost and buypricecost. itemcode takes the
        // SKU, quantity the stock quantity text, extra1 the description and isdeleted the status.
        sync().write("newiteminfo", id, true, fromServer, "ent", ent, "opt", opt, "unitcost", rate, "buypricecost", cost, "itemname", name, "extra1", description, "user_id", userId, "itemtocompany", companyId, "created_date", createdDate, "itemtocategory", categoryId, "itemcode", sku, "itemtotax", taxId, "quantity", stockQuantity, "itemtype", itemType, "isdeleted", status);
    }

    public void insertPayment(String id, int ent, int opt, String paymentDate, String amount, String invoiceId, String paymentMethod, String notes, String userId, String companyId, long createdDate, boolean fromServer, String customerId, String currency, String reference) {
        // paymenttoinvoice takes the invoice id, people_id the customer and transaction_id the
        // reference.
        sync().write("paymentinfo", id, true, fromServer, "ent", ent, "opt", opt, "entrydate", paymentDate, "ammount", amount, "paymenttoinvoice", invoiceId, "paymenttype", paymentMethod, "notes", notes, "user_id", userId, "created_date", createdDate, "people_id", customerId, "transaction_id", reference);
    }

    public void insertPeople(String id, int ent, int opt, String peopleType, String companyName, String firstName, String lastName, String address1, String address2, String city, String state, String country, String zipCode, String phone, String email, String fax, String mobile, String website, String notes, String shippingAddress1, String shippingAddress2, String shippingCity, String shippingState, String shippingCountry, String shippingZip, String taxNumber, String currency, String paymentTerms, String openingBalance, String status, String displayName, String userId, String customFields, long createdDate, String ownerCompanyId, String language, String locale, boolean fromServer, String taxId) {
        // froma holds the contact type, organixation the company name, businessno the phone,
        // homeno the website and peopletocompany the owning company. The ba_ columns take the
        // billing address and the sa_ columns the shipping address.
        sync().write("people", id, true, fromServer, "ent", ent, "opt", opt, "froma", peopleType, "organixation", companyName, "firstname", firstName, "lastname", lastName, "ba_street1", address1, "ba_street2", address2, "ba_city", city, "ba_state", state, "ba_country", country, "ba_zip", zipCode, "businessno", phone, "email", email, "faxno", fax, "mobileno", mobile, "homeno", website, "internalnotes", notes, "sa_street1", shippingAddress1, "sa_street2", shippingAddress2, "sa_city", shippingCity, "sa_state", shippingState, "sa_country", shippingCountry, "sa_zip", shippingZip, "vatno", taxNumber, "selectedcurrency", currency, "defaultterms", paymentTerms, "opening_balance", openingBalance, "status", status, "user_id", userId, "created_date", createdDate, "peopletocompany", ownerCompanyId);
    }

    public void insertProject(String id, int ent, int opt, String name, String customerId, String budget, String startDate, String endDate, String status, String description, String projectId, String userId, String companyId, long createdDate, boolean fromServer) {
        // extra1, extra2 and extra3 hold the description, start date and budget, and status goes
        // into isdeleted.
        sync().write("projectinfo", id, true, fromServer, "ent", ent, "opt", opt, "projectname", name, "projecttopeople", customerId, "extra3", budget, "extra2", startDate, "isdeleted", status, "extra1", description, "uniqueidentifier", projectId, "user_id", userId, "projectocompany", companyId, "created_date", createdDate);
    }

    public void insertTask(String id, int ent, int opt, String name, String description, String rate, String categoryId, String projectId, String status, String userId, String companyId, long createdDate, String duration, boolean fromServer, String taxId, String unit, String taskType, String billable) {
        // hours takes the duration, istaxable the billable flag and tasktotax the tax id, and
        // status goes into isdeleted.
        sync().write("taskinfo", id, true, fromServer, "ent", ent, "opt", opt, "taskname", name, "extra1", description, "rate", rate, "category_id", categoryId, "tasktoproject", projectId, "isdeleted", status, "user_id", userId, "tasktocompany", companyId, "created_date", createdDate, "hours", duration, "tasktotax", taxId, "tasktype", taskType, "istaxable", billable);
    }

    public void insertTaskLine(String id, int ent, int opt, String parentId, String quantity, String taskName, String description, String taxId, String rate, String discount, String parentType, String total, String hours, String taskId, String timeLogId, String status, String sortOrder, String userId, String companyId, long createdDate, boolean fromServer) {
        sync().write("tasklineinfo", id, true, fromServer, "ent", ent, "opt", opt, "invoiceid", parentId, "hours", quantity, "taskname", taskName, "extra1", description, "tasklinetotax", taxId, "rate", rate, "discountvalue", discount, "extra2", parentType, "total", total, "tasklinetotask", taskId, "todoitemid", timeLogId, "isdeleted", status, "orderindex", sortOrder, "user_id", userId, "created_date", createdDate);
    }

    public void insertTax(String id, int ent, int opt, Double rate, String name, String taxType, String userId, String companyId, long createdDate, String status, String description, boolean fromServer, String compound) {
        // rate is a boxed Double bound to percentagedec. status goes into isdeleted and
        // description into extra1.
        sync().write("taxinfo", id, true, fromServer, "ent", ent, "opt", opt, "percentagedec", rate, "names", name, "user_id", userId, "taxtocompany", companyId, "created_date", createdDate, "isdeleted", status, "extra1", description);
    }

    public void insertTimeLog(String id, int ent, int opt, String notes, String notes2, String startDate, String projectId, String taskId, String rate, String status, String customerId, String taskLineId, String endDate, float diffInHr, String billable, String timeLogId, String userId, String companyId, long createdDate, boolean fromServer) {
        // entrydate takes the start date, lastcontinuedate the end date and iscreatedinvoice the
        // billable argument.
        sync().write("timeloginfo", id, true, fromServer, "ent", ent, "opt", opt, "notes", notes, "entrydate", startDate, "timelogtoproject", projectId, "timelogtotask", taskId, "isdeleted", status, "lastcontinuedate", endDate, "iscreatedinvoice", billable, "uniqueidentifier", timeLogId, "user_id", userId, "timelogtocompany", companyId, "created_date", createdDate);
    }

    public void insertUsedDiscount(String id, String parentId, String discountId, String discountName, String amount, int discountType, String parentType, String companyId, String value, int status, boolean fromServer) {
        // categoryid holds the parent document, and value takes the amount argument. discountType
        // is an int, so type is bound as a number.
        sync().write("useddiscountinfo", id, true, fromServer, "categoryid", parentId, "useddiscounttodiscount", discountId, "name", discountName, "value", amount, "type", discountType, "extra2", parentType, "useddiscounttocompany", companyId, "isdeleted", status);
    }

    public void insertUsedTax(String id, String parentId, String taxId, String taxName, String taxRate, String taxAmount, String taxLabel, String taxType, String parentType, String itemLineId, String compound, String sortOrder, String usedTaxId, String companyId, String userId, long createdDate, String status, String baseAmount, boolean fromServer, String currency) {
        // A null taxAmount is written as "0". The parent id goes into usedtaxtoinvoice whatever
        // its type, the type goes into extra2, guid takes the sort order and totalontaxamount the
        // base amount.
        sync().write("usedtaxinfo", id, true, fromServer, "usedtaxtoinvoice", parentId, "usedtaxtotax", taxId, "names", taxName, "percentagedec", taxRate, "totaltaxamount", taxAmount == null ? "0" : taxAmount, "taxtype", taxType, "extra2", parentType, "extra1", compound, "guid", sortOrder, "uniqueidentifier", usedTaxId, "usedtaxtocompany", companyId, "user_id", userId, "created_date", createdDate, "isdeleted", status, "totalontaxamount", baseAmount);
    }

    public void updateCategory(String id, int ent, int opt, String name, String type, String color, String description, String parentId, String categoryId, String userId, boolean fromServer, String companyId) {
        // Same pairs as the String-typed insertCategory, with false as the insert flag; companyId
        // comes last in this signature.
        sync().write("categoryinfo", id, false, fromServer, "ent", ent, "opt", opt, "name", name, "mainid", type, "syncid", color, "parentid", parentId, "uniqueidentifier", categoryId, "user_id", userId, "categorytocompany", companyId);
    }

    public void updateCompany(String id, int ent, int opt, String companyName, String companyType, String companyStatus, String openingBalance, String address, String city, String state, String settings, String country, String zipCode, String phone, String email, String fax, String website, String taxNumber, String currency, String currencySymbol, String dateFormat, String notes, String terms, String signature, byte[] image, boolean fromServer, int isDeleted, String businessNumber, String mobileNumber, String language, String locale, String timeZone) {
        // The pairs of insertCompany without user_id. isDeleted sits between fromServer and the
        // business number in this order.
        sync().write("companiesinfo", id, false, fromServer, "ent", ent, "opt", opt, "names", companyName, "type", companyType, "address", address, "city", city, "state", state, "extra3", settings, "country", country, "zip", zipCode, "phno", phone, "email", email, "vatno", taxNumber, "currencylocal", currency, "dateformate", dateFormat, "custsign", signature, "selected_language", language, "companylogo", image);
    }

    public void updateCreditNote(String id, int ent, int opt, String customerId, String creditNoteNumber, String title, String currency, String issueDate, String updatedDate, String amount, String adjustment, String discount, String subTotal, String total, String balance, String discountType, String documentType, String notes, String terms, String reference, String shippingAddress, String billingAddress, String taxLabel, String taxAmount, String taxType, String template, String language, String locale, String status, String sentStatus, String projectId, String creditNoteId, boolean fromServer, String companyId) {
        // The pairs of insertCreditNote without user_id and created_date, plus entrydate taken
        // from issueDate.
        sync().write("creditnoteinfo", id, false, fromServer, "ent", ent, "opt", opt, "credittopeople", customerId, "number", creditNoteNumber, "creditheader", title, "selectedcurrency", currency, "entrydate", issueDate, "modificationdate", updatedDate, "ammountpaid", amount, "discountdec", adjustment, "discount", discount, "subtotal", subTotal, "total", total, "ammuntdue", balance, "type", discountType, "notes", notes, "terms", terms, "folder", reference, "totaltaxamount", taxAmount, "selectedtemplate", template, "status", status, "uniqueidentifier", creditNoteId);
    }

    public void updateDiscount(String id, String name, String value, String discountType, String companyId, String description, int status, boolean fromServer) {
        // The same pairs as insertDiscount; only the insert flag differs.
        sync().write("discountinfo", id, false, fromServer, "name", name, "value", value, "type", discountType, "discounttocompany", companyId, "extra1", description, "isdeleted", status);
    }

    public void updateEstimate(String id, int ent, int opt, String customerId, String estimateNumber, String title, String estimateDate, String amount, String adjustment, String discount, String subTotal, String total, String currency, String discountType, String notes, String terms, String reference, String shippingAddress, String billingAddress, String template, String language, String locale, String status, boolean fromServer, String companyId, double shippingCharge, String projectId, String expiryDate) {
        // The pairs of insertEstimate without user_id and created_date; shippingCharge is again a
        // primitive double.
        sync().write("estimateinfo", id, false, fromServer, "ent", ent, "opt", opt, "estimatetopeople", customerId, "number", estimateNumber, "estimateheader", title, "entrydate", estimateDate, "ammount", amount, "discountdec", adjustment, "discount", discount, "subtotal", subTotal, "total", total, "selectedcurrency", currency, "type", discountType, "notes", notes, "terms", terms, "folder", reference, "shippingmethod", shippingAddress, "selectedtemplate", template, "estimatestatus", status, "shippingcost", shippingCharge);
    }

    public void updateExpense(String id, int ent, int opt, String categoryId, String title, String amount, String merchant, String paymentMethod, String currency, String expenseDate, String java_expense_date, String customerId, String projectId, String taxAmount, String notes, String receiptPath, String reference, String status, String billable, String taxId, String taxRate, String taxLabel, String taxType, String expenseId, boolean fromServer, String companyId) {
        // The pairs of insertExpense without user_id.
        sync().write("expenseinfo", id, false, fromServer, "ent", ent, "opt", opt, "expensecost", amount, "expensetopeople", merchant, "paymenttype", paymentMethod, "selectedcurrency", currency, "date", expenseDate, "project_id", projectId, "totaltaxamount", taxAmount, "expensenotes", notes, "status", status, "isrecurring", billable, "expensetousedtax", taxId, "uniqueidentifier", expenseId);
    }

    public void updateImage(String id, int ent, int opt, String parentId, String parentType, String fileName, String fileType, String width, String height, String createdDate, String title, String description, byte[] image, String companyId, String sortOrder, boolean fromServer, int isDeleted) {
        // created_date is written from the given text on update too, as in insertImage.
        sync().write("imageinfo", id, false, fromServer, "ent", ent, "opt", opt, "imagetoinvoice", parentId, "extra2", parentType, "type", fileType, "created_date", createdDate, "extra1", description, "imagetocompany", companyId, "imagedata", image);
    }

    public void updateInvoice(String id, int ent, int opt, String customerId, String invoiceNumber, String title, String invoiceDate, String paidDate, Double amount, Double adjustment, Double discount, Double subTotal, Double total, String currency, String discountType, String notes, String terms, String reference, String shippingAddress, String billingAddress, String template, String language, String locale, String status, boolean fromServer, String companyId, Double shippingCharge, String projectId, String paymentTerms, String poNumber, String invoiceType, String recurringInfo, String java_invoice_due_dat, String sentStatus, String orderNumber, int documentKind) {
        // The pairs of insertInvoice without user_id and created_date, with the same nullable
        // Double amounts.
        sync().write("invoiceinfo", id, false, fromServer, "ent", ent, "opt", opt, "invoicetopeople", customerId, "number", invoiceNumber, "invoiceheader", title, "entrydate", invoiceDate, "ammountpaid", amount, "discountdec", adjustment, "discount", discount, "subtotal", subTotal, "total", total, "selectedcurrency", currency, "type", discountType, "notes", notes, "terms", terms, "folder", reference, "shippingmethod", shippingAddress, "selectedtemplate", template, "invoicestatus", status, "shippingcost", shippingCharge, "paymenttypes", paymentTerms, "phno", poNumber);
    }

    public void updateItemLine(String id, int ent, int opt, String parentId, String quantity, String itemName, String description, String unit, String rate, String taxId, String discount, String total, String parentType, boolean fromServer, String companyId, String sortOrder, String itemId) {
        // Unlike insertItemLine, there is no isdeleted pair here, and itemlinetoitem comes last.
        sync().write("itemlineinfo", id, false, fromServer, "ent", ent, "opt", opt, "itemlinetoitemline", parentId, "quantity", quantity, "itemname", itemName, "extra1", description, "unitcost", rate, "itemlinetotax", taxId, "discountvalue", discount, "total", total, "itemlinetype", parentType, "orderindex", sortOrder, "itemlinetoitem", itemId);
    }

    public void updateNewItem(String id, int ent, int opt, Double rate, Double cost, String name, String description, String unit, String categoryId, boolean fromServer, String companyId, String sku, String barcode, String taxId, String discount, String stockQuantity, String itemType, String imagePath, String status) {
        // The pairs of insertNewItem without user_id and created_date; isdeleted is still written
        // from status.
        sync().write("newiteminfo", id, false, fromServer, "ent", ent, "opt", opt, "unitcost", rate, "buypricecost", cost, "itemname", name, "extra1", description, "itemtocategory", categoryId, "itemtocompany", companyId, "itemcode", sku, "itemtotax", taxId, "quantity", stockQuantity, "itemtype", itemType, "isdeleted", status);
    }

    public void updatePayment(String id, int ent, int opt, String paymentDate, String amount, String invoiceId, String paymentMethod, String notes, String reference, boolean fromServer, String companyId) {
        // The pairs of insertPayment without people_id, user_id and created_date.
        sync().write("paymentinfo", id, false, fromServer, "ent", ent, "opt", opt, "entrydate", paymentDate, "ammount", amount, "paymenttoinvoice", invoiceId, "paymenttype", paymentMethod, "notes", notes, "transaction_id", reference);
    }

    public void updatePeople(String id, int ent, int opt, String peopleType, String companyName, String firstName, String lastName, String address1, String address2, String city, String state, String country, String zipCode, String phone, String email, String fax, String mobile, String website, String notes, String shippingAddress1, String shippingAddress2, String shippingCity, String shippingState, String shippingCountry, String shippingZip, String taxNumber, String currency, String paymentTerms, String openingBalance, String status, String displayName, String ownerCompanyId, boolean fromServer, String customFields, String language, String locale, String taxId) {
        sync().write("people", id, false, fromServer, "ent", ent, "opt", opt, "froma", peopleType, "organixation", companyName, "firstname", firstName, "lastname", lastName, "ba_street1", address1, "ba_street2", address2, "ba_city", city, "ba_state", state, "ba_country", country, "ba_zip", zipCode, "businessno", phone, "email", email, "faxno", fax, "mobileno", mobile, "homeno", website, "internalnotes", notes, "sa_street1", shippingAddress1, "sa_street2", shippingAddress2, "sa_city", shippingCity, "sa_state", shippingState, "sa_country", shippingCountry, "sa_zip", shippingZip, "vatno", taxNumber, "selectedcurrency", currency, "defaultterms", paymentTerms, "opening_balance", openingBalance, "status", status, "peopletocompany", ownerCompanyId);
    }

    public void updateProject(String id, String status, String name, boolean fromServer, String companyId, String customerId, String budget) {
        // Narrower than insertProject: only status, name, company, customer and budget are
        // written.
        sync().write("projectinfo", id, false, fromServer, "isdeleted", status, "projectname", name, "projectocompany", companyId, "projecttopeople", customerId, "extra3", budget);
    }

    public void updateTask(String id, int ent, int opt, String name, String description, String rate, String categoryId, String projectId, String status, String duration, boolean fromServer, String companyId, String taxId, String unit, String taskType, String billable) {
        // The pairs of insertTask without user_id and created_date; status still goes into
        // isdeleted.
        sync().write("taskinfo", id, false, fromServer, "ent", ent, "opt", opt, "taskname", name, "extra1", description, "rate", rate, "category_id", categoryId, "tasktoproject", projectId, "isdeleted", status, "hours", duration, "tasktocompany", companyId, "tasktotax", taxId, "tasktype", taskType, "istaxable", billable);
    }

    public void updateTaskLine(String id, int ent, int opt, String parentId, String quantity, String taskName, String description, String taxId, String rate, String discount, String parentType, String total, String hours, String taskId, String timeLogId, String sortOrder, boolean fromServer, String companyId) {
        // The pairs of insertTaskLine without isdeleted, user_id and created_date.
        sync().write("tasklineinfo", id, false, fromServer, "ent", ent, "opt", opt, "invoiceid", parentId, "hours", quantity, "taskname", taskName, "extra1", description, "tasklinetotax", taxId, "rate", rate, "discountvalue", discount, "extra2", parentType, "total", total, "tasklinetotask", taskId, "todoitemid", timeLogId, "orderindex", sortOrder);
    }

    public void updateTax(String id, int ent, int opt, Double rate, String name, String taxType, String status, boolean fromServer, String companyId, String description, String compound) {
        // The pairs of insertTax without user_id and created_date.
        sync().write("taxinfo", id, false, fromServer, "ent", ent, "opt", opt, "percentagedec", rate, "names", name, "isdeleted", status, "taxtocompany", companyId, "extra1", description);
    }

    public void updateTimeLog(String id, int ent, int opt, String notes, String notes2, String startDate, String projectId, String taskId, String rate, String status, String customerId, String taskLineId, String endDate, float diffInHr, String billable, String timeLogId, boolean fromServer, String companyId) {
        // The pairs of insertTimeLog without user_id and created_date.
        sync().write("timeloginfo", id, false, fromServer, "ent", ent, "opt", opt, "notes", notes, "entrydate", startDate, "timelogtoproject", projectId, "timelogtotask", taskId, "isdeleted", status, "lastcontinuedate", endDate, "iscreatedinvoice", billable, "uniqueidentifier", timeLogId, "timelogtocompany", companyId);
    }

    public void updateUsedDiscount(String id, String parentId, String discountId, String discountName, String amount, int discountType, String parentType, String companyId, String value, int status, boolean fromServer) {
        // The same pairs as insertUsedDiscount; only the insert flag differs.
        sync().write("useddiscountinfo", id, false, fromServer, "categoryid", parentId, "useddiscounttodiscount", discountId, "name", discountName, "value", amount, "type", discountType, "extra2", parentType, "useddiscounttocompany", companyId, "isdeleted", status);
    }

    public void updateUsedTax(String id, String parentId, String taxId, String taxName, String taxRate, String taxAmount, String taxType, String parentType, String itemLineId, String compound, String sortOrder, String usedTaxId, String companyId, int userId, String createdDate, String status, String baseAmount, boolean fromServer, String taxLabel, String currency) {
        // Here userId arrives as an int and createdDate as text, where insertUsedTax takes a
        // String and a long. A null taxAmount again becomes "0".
        sync().write("usedtaxinfo", id, false, fromServer, "usedtaxtoinvoice", parentId, "usedtaxtotax", taxId, "names", taxName, "percentagedec", taxRate, "totaltaxamount", taxAmount == null ? "0" : taxAmount, "taxtype", taxType, "extra2", parentType, "extra1", compound, "guid", sortOrder, "uniqueidentifier", usedTaxId, "usedtaxtocompany", companyId, "user_id", userId, "created_date", createdDate, "isdeleted", status, "totalontaxamount", baseAmount);
    }
}
