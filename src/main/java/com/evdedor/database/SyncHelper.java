/*
 * Gives the sync worker one handle on the Room database's writable connection, for both the upload
 * and the download side of the sync. The upload side reads rows through changedRows, which sends a
 * row when its modification date is later than both its own sync_date and its module's last upload
 * date in synchistory. The download side sends every insert*, update* and status method through
 * write, which turns column/value pairs into ContentValues and stamps sync_date on records that
 * came from the server. synchistory ties the two sides together: updateSyncInfo stores each
 * module's download date and completeSync copies it into the upload date that changedRows reads
 * next time. Every query and write uses the database field, so open, openDatabase or
 * ensureInitialized must run before any of them.
 */
package com.evdedor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.Models.ModuleSyncInfo;
import com.evdedor.classes.FabricCrashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The sync's helper of the local database (the rows changed since their last upload, the downloaded
 * records' writes, the sync history; also account and settings reads), on the connection
 * of the Room database like DatabaseHelper: open, openDatabase and ensureInitialized take the
 * connection, close, closeDatabase and clearCache let it go.
 */
public class SyncHelper {
    private final Context context;
    /**
     * Null until open runs. close sets it back to null but does not close the connection, which
     * stays with the Room database.
     */
    public SupportSQLiteDatabase database;

    public SyncHelper(Context context) {
        this.context = context;
    }

    public SyncHelper open() {
        // The connection comes from Room's own open helper, so these writes land in the same file
        // that Room's DAOs use. Returning this lets a caller chain open() with a first query.
        database = FabricCrashlytics.Companion.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        return this;
    }

    public void openDatabase() {
        open();
    }

    public void ensureInitialized() {
        // Opens again only when the field was never set, was cleared by close, or Room has closed
        // the connection. Otherwise the connection already held is kept.
        if (database == null || !database.isOpen()) {
            open();
        }
    }

    public void close() {
        // Only the reference is dropped. Any query made after this needs open or ensureInitialized
        // first, or it fails on the null field.
        database = null;
    }

    public void closeDatabase() {
        close();
    }

    public void clearCache() {
        close();
    }

    /**
     * The stored login record (JSON text) sent with the account details. The older database kept
     * it in its user table, which the Room schema has not taken over, so there is none: "".
     */
    public String getLoginData() {
        return "";
    }

    /** A module's setting for an access level and setting type (settingsfor, type, key); 0 when unset. */
    public int getDemoModuleStatus(int accessLevel, int type, String key) {
        // The three values go in as bind arguments. isdeleted=0 skips removed settings. When
        // several live rows share the same triple, ORDER BY pk LIMIT 1 picks the one with the
        // lowest pk.
        try (Cursor cursor = database.query("SELECT uservalue FROM settings WHERE settingsfor=? AND type=? AND settingkey=? AND isdeleted=0 ORDER BY pk LIMIT 1",
                new Object[]{accessLevel, type, key})) {
            // uservalue is read as an int. No matching row gives 0. For example, no live row for
            // settingsfor 3, type 1 and a given key returns 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    // ---------------------------------------------------------------- the sync worker (MyWorkManager)

    /** The modules whose last download and upload dates synchistory keeps. */
    private static int[] syncModules() {
        // Takes the module getters from Codes.Companion in a fixed order of eleven modules.
        // updateSyncInfo expands module id 0 to this list.
        Codes.Companion m = Codes.Companion;
        return new int[]{m.getContactModule(), m.getInvoiceModule(), m.getSalesReceiptModule(), m.getProformaModule(),
                m.getEstimateModule(), m.getCreditNoteModule(), m.getPurchaseOrderModule(), m.getExpenseModule(),
                m.getTimeLogModule(), m.getProductModule(), m.getProjectTaskModule()};
    }

    /** Columns that the schema declares NOT NULL without a default: an insert gives them 0. */
    private static String[] notNullColumns(String table) {
        // Only usedtaxinfo and expenseinfo have such columns. Any other table gets an empty array,
        // so an insert into it adds no zero columns.
        if (table.equals("usedtaxinfo")) return new String[]{"totaltaxamount", "totalontaxamount"};
        if (table.equals("expenseinfo")) return new String[]{"totaltaxamount", "totaldiscountamount", "totalinlinediscountamount", "version"};
        return new String[0];
    }

    /**
     * Writes one downloaded record: column/value pairs into the row whose pk is id, inserted (or
     * replaced) or updated; an inserted row is live (isdeleted 0) unless the pairs say otherwise.
     * A record that comes from the server is marked as synced (sync_date now), so the next upload
     * does not send it back.
     */
    void write(String table, String id, boolean insert, boolean fromServer, Object... pairs) {
        ContentValues values = new ContentValues();
        if (insert) {
            // The zeros go in before the pairs, and ContentValues.put replaces an earlier value
            // for the same key. A pair for the same column therefore wins: insertExpense's
            // totaltaxamount pair overwrites the 0, while version stays 0.
            for (String column : notNullColumns(table)) values.put(column, 0);
            // The default applies to inserts only. Callers that pass an isdeleted pair
            // (insertCompany, insertDiscount, saveActivityLog) overwrite it in the loop below.
            values.put("isdeleted", 0);
            // An update leaves pk out of the values and finds the row through the WHERE clause
            // instead. An insert with CONFLICT_REPLACE uses this pk to replace any existing row.
            values.put("pk", id);
        }
        // pairs must alternate a String column and its value and have an even length. An odd
        // length makes pairs[i + 1] throw ArrayIndexOutOfBoundsException, and a non-String column
        // name throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            String column = (String) pairs[i];
            Object value = pairs[i + 1];
            // null becomes SQL NULL, byte[] becomes a blob and Boolean becomes 1 or 0. Any other
            // value is written as its toString text, so a Double 42.0 is put as "42.0" and an int
            // 3 as "3".
            if (value == null) values.putNull(column);
            else if (value instanceof byte[]) values.put(column, (byte[]) value);
            else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
            else values.put(column, value.toString());
        }
        // paymentmethods and activity are left out because they keep no sync_date, as changedRows
        // also assumes. Putting the column there would make the write name a column those tables
        // lack.
        if (fromServer && !table.equals("paymentmethods") && !table.equals("activity")) {
            // Stamps the current time in milliseconds as text. changedRows sends a row only when
            // its modification date is later than MAX(sync_date, the module date), so a row with
            // modification date 1000 and sync_date 5000 is not sent back. With fromServer false,
            // sync_date is left as it was.
            values.put("sync_date", String.valueOf(System.currentTimeMillis()));
        }
        // With CONFLICT_REPLACE, an insert whose pk already exists deletes the old row and writes
        // a new one, so columns missing from values fall back to their defaults or NULL. An update
        // changes only the listed columns, and when no row has that pk it changes nothing.
        if (insert) database.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values);
        else database.update(table, SQLiteDatabase.CONFLICT_REPLACE, values, "pk=?", new Object[]{id});
    }

    /**
     * Runs a statement with bind arguments and returns no result. It is used for the multi-row
     * UPDATE and DELETE statements that ContentValues helpers can't express.
     */
    private void execute(String sql, Object... args) {
        database.execSQL(sql, args);
    }

    /**
     * Turns a date sent as millisecond text into a long. null, "" and text that does not parse
     * (such as "abc") all give 0, so a caller without a module date reads the table from the
     * beginning.
     */
    private static long millis(String date) {
        try {
            return date == null || date.isEmpty() ? 0 : Long.parseLong(date);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The upload rule: the rows of a table changed since they were last sent, that is modified
     * after their own sync_date (which the app sets to 0 on every edit) and after the last upload
     * date of their module (synchistory). The activity table and the payment methods keep no
     * sync_date; only the module date applies to them. Rows read created_user_id where the table
     * names the creator user_id.
     */
    private Cursor changedRows(String table, long since) {
        // True for the two tables that keep neither a sync_date nor a user_id column to alias. For
        // them only the module or history date limits the rows.
        boolean own = table.equals("paymentmethods") || table.equals("activity");
        // The activity table names the column modification_date, as DbColumns.COLUMNS also lists.
        // Every other table here uses modificationdate.
        String modified = table.equals("activity") ? "modification_date" : "modificationdate";
        // The alias adds a created_user_id column equal to user_id, so the code that reads the
        // cursor finds the creator under one column name whatever the table.
        String user = own ? "" : ", user_id AS created_user_id";
        // For the two own tables the expression is "0", so MAX(0, since) is just the module date.
        String syncDate = own ? "0" : "IFNULL(CAST(sync_date AS INTEGER), 0)";
        // The table name is joined into the SQL text, so callers pass only fixed table names. CAST
        // makes text dates compare as numbers, and a NULL modification date becomes 0, which is
        // never greater than a date of 0 or more. For example, modificationdate "1500", sync_date
        // "0" and since 1000 give 1500 > MAX(0, 1000), so the row is returned. The caller owns the
        // returned Cursor and must close it.
        return database.query("SELECT *" + user + " FROM " + table + " WHERE IFNULL(CAST(" + modified + " AS INTEGER), 0) > MAX(" + syncDate + ", ?)",
                new Object[]{since});
    }

    /** For a table that no module owns: the date of the last completed upload. */
    private Cursor changedRows(String table) {
        // Uses the newest lastuploaddate across all modules. An empty synchistory gives 0, which
        // sends every row with a positive modification date. The try block closes only this inner
        // cursor, not the cursor returned by changedRows.
        try (Cursor cursor = database.query("SELECT IFNULL(MAX(lastuploaddate), 0) FROM synchistory")) {
            return changedRows(table, cursor.moveToFirst() ? cursor.getLong(0) : 0);
        }
    }

    /** A table that holds several modules is read from the oldest of their upload dates. */
    private static long oldest(String... dates) {
        // Starts from Long.MAX_VALUE, so a call with no dates returns it, and then no row
        // qualifies. Any date that is null or does not parse counts as 0 and pulls the read back
        // to the beginning. oldest("2000", "500") returns 500, so rows from the newer module
        // modified between 500 and 2000 are read again rather than missed.
        long min = Long.MAX_VALUE;
        for (String date : dates) min = Math.min(min, millis(date));
        return min;
    }

    /**
     * Methods without a date argument read from synchistory's newest upload date. Methods with one
     * use the caller's module date. The table each one reads is the string passed here, not what
     * the method name suggests: getCompanyDuplicates reads usedtaxinfo, getItemDuplicates reads
     * activity and getDeletedRecords reads paymentmethods.
     */
    public Cursor getCompanies() { return changedRows("companiesinfo"); }
    public Cursor getCategories() { return changedRows("categoryinfo"); }
    public Cursor getCustomers(String since) { return changedRows("people", millis(since)); }
    public Cursor getProjects(String since) { return changedRows("projectinfo", millis(since)); }
    public Cursor getProjectTasks(String since) { return changedRows("taskinfo", millis(since)); }
    public Cursor getInventoryItems(String since) { return changedRows("newiteminfo", millis(since)); }
    public Cursor getPayments() { return changedRows("paymentinfo"); }
    public Cursor getTaxes() { return changedRows("taxinfo"); }
    public Cursor getTimeLogs(String since) { return changedRows("timeloginfo", millis(since)); }
    public Cursor getExpenseCategories() { return changedRows("edittitlesinfo"); }
    public Cursor getCreditNotes(String since) { return changedRows("creditnoteinfo", millis(since)); }
    /**
     * invoiceinfo holds both the invoice module and the sales receipt module, so the older of
     * their two upload dates is used.
     */
    public Cursor getInvoices(String invoiceSince, String receiptSince) { return changedRows("invoiceinfo", oldest(invoiceSince, receiptSince)); }
    public Cursor getPaymentAccounts() { return changedRows("itemlineinfo"); }
    /**
     * estimateinfo holds three modules (estimate, proforma, purchase order), so it is read from
     * the oldest of their three upload dates.
     */
    public Cursor getEstimates(String estimateSince, String proformaSince, String orderSince) { return changedRows("estimateinfo", oldest(estimateSince, proformaSince, orderSince)); }
    public Cursor getExpenses(String since) { return changedRows("expenseinfo", millis(since)); }
    public Cursor getCompanyDuplicates() { return changedRows("usedtaxinfo"); }
    public Cursor getItemDuplicates() { return changedRows("activity"); }
    public Cursor getProjectTaskLines() { return changedRows("tasklineinfo"); }
    public Cursor getSettings() { return changedRows("settings"); }
    public Cursor getSecondarySettings() { return changedRows("discountinfo"); }
    public Cursor getProjectTaskItems() { return changedRows("useddiscountinfo"); }
    public Cursor getDeletedRecords() { return changedRows("paymentmethods"); }
    public Cursor getImageRecords() { return changedRows("imageinfo"); }

    /** The changed images that hold a picture, for the file upload. */
    public Cursor getProductImages() {
        // No module date applies here. A row is returned when its modificationdate is later than
        // its own sync_date, and the inner query first limits the rows to those with image bytes.
        // For example, modificationdate 700 with sync_date 0 is returned, while 700 with sync_date
        // 900 is not.
        return database.query("SELECT * FROM (SELECT *, user_id AS created_user_id FROM imageinfo WHERE imagedata IS NOT NULL) WHERE IFNULL(CAST(modificationdate AS INTEGER), 0) > IFNULL(CAST(sync_date AS INTEGER), 0)");
    }

    /** Per module: its last download date (modifiedDate) and, as value, its last upload date. */
    public List<ModuleSyncInfo> getModuleSyncList() {
        List<ModuleSyncInfo> list = new ArrayList<>();
        // NULL dates come back as 0. ORDER BY pk lists modules in the order their rows were
        // inserted, so updateSyncInfo's order for module 0 gives the order here.
        try (Cursor cursor = database.query("SELECT module_id, IFNULL(lastsyncdate, 0), IFNULL(lastuploaddate, 0) FROM synchistory ORDER BY pk")) {
            while (cursor.moveToNext()) list.add(new ModuleSyncInfo(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2)));
        }
        return list;
    }

    public List<ModuleSyncInfo> getModuleSyncInfoList() {
        // Returns exactly what getModuleSyncList returns.
        return getModuleSyncList();
    }

    /** The pks of a table's rows, to tell a downloaded record to update from one to insert. */
    public ArrayList<String> getIdsForTable(String table) {
        // Reads every pk with no isdeleted filter, so deleted rows still count as present and a
        // downloaded record with that pk goes to an update. The table name is joined into the SQL
        // text.
        ArrayList<String> ids = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT pk FROM " + table)) {
            while (cursor.moveToNext()) ids.add(cursor.getString(0));
        }
        return ids;
    }

    /**
     * The company of a record, through its contact: for invoices, estimates, credit notes and
     * expenses key is the contact's pk; for a payment, the payment's pk; for an item or task line,
     * the line's pk and its owner (0 invoice, 1 estimate, 2 credit note). null when none is found.
     */
    public String getCompanyId(String table, String key, int type) {
        // The default case, used by invoices, estimates, credit notes and expenses, treats key as
        // a people pk and reads that contact's company directly.
        String sql = "SELECT peopletocompany FROM people WHERE pk=?";
        if (table.equals("paymentinfo")) {
            // For a payment, key is the payment's pk, and the contact is reached through its
            // people_id column.
            sql = "SELECT p.peopletocompany FROM paymentinfo x JOIN people p ON p.pk=x.people_id WHERE x.pk=?";
        } else if (table.endsWith("lineinfo")) {
            // type selects an owner from the three-entry arrays below. Values above 2 return null
            // here, and a negative type would make the array index throw.
            if (type > 2) return null;
            // Cutting the trailing "info" leaves the link prefix: "itemlineinfo" becomes
            // "itemline". With type 1 the query joins estimateinfo on d.pk = l.itemlinetoestimate,
            // then people on p.pk = d.estimatetopeople.
            String line = table.substring(0, table.length() - 4);
            String owner = new String[]{"invoice", "estimate", "creditnote"}[type];
            String contact = new String[]{"invoicetopeople", "estimatetopeople", "credittopeople"}[type];
            sql = "SELECT p.peopletocompany FROM " + table + " l JOIN " + owner + "info d ON d.pk=l." + line + "to" + owner
                    + " JOIN people p ON p.pk=d." + contact + " WHERE l.pk=?";
        }
        try (Cursor cursor = database.query(sql, new Object[]{key})) {
            // Returns the first match as text. null comes back when the record, its document or
            // its contact is missing, because the inner joins then yield no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * All three names return exactly what getCompanyId returns for the same arguments.
     */
    public String findCompanyId(String table, String key, int type) { return getCompanyId(table, key, type); }
    public String getCompanyIdFor(String table, String key, int type) { return getCompanyId(table, key, type); }
    public String getCompanyIdForRecord(String table, String key, int type) { return getCompanyId(table, key, type); }

    /**
     * Records the download date of a module (0: of every module), adding the module's row when it
     * has none. The state (4: finished) is not kept: the schema has no column for it.
     */
    public void updateSyncInfo(int moduleId, long lastSyncDate, long lastUploadDate, String extra1, String extra2, String extra3, int state) {
        // Module id 0 expands to the eleven ids from syncModules, and any other id is handled
        // alone. For example, updateSyncInfo(0, 9000, ...) sets lastsyncdate 9000 on all eleven
        // rows.
        for (int module : moduleId == 0 ? syncModules() : new int[]{moduleId}) {
            ContentValues values = new ContentValues();
            values.put("lastsyncdate", lastSyncDate);
            values.put("extra1", extra1);
            values.put("extra2", extra2);
            values.put("extra3", extra3);
            // The update comes first, and only a module with no row is inserted. lastUploadDate is
            // written only on that insert, so a module that already has a row keeps its upload
            // date until completeSync moves it.
            if (database.update("synchistory", SQLiteDatabase.CONFLICT_NONE, values, "module_id=?", new Object[]{module}) == 0) {
                values.put("module_id", module);
                values.put("lastuploaddate", lastUploadDate);
                database.insert("synchistory", SQLiteDatabase.CONFLICT_NONE, values);
            }
        }
    }

    /** A finished sync: everything changed up to its download date counts as uploaded. */
    public void completeSync() {
        // Every module's upload date becomes its stored download date. For example, lastsyncdate
        // 9000 makes changedRows skip a row modified at 8000 and send one modified at 9500.
        // updateSyncInfo must run before this call, or the previous download date is copied.
        execute("UPDATE synchistory SET lastuploaddate=lastsyncdate");
    }

    /** Lets Room's observers (the lists on screen) see what the sync wrote through this connection. */
    public void notifyDataChanged(Context context) {
        // Rows written through the raw connection are invisible to Room's DAOs until the
        // invalidation tracker rechecks its tables. refreshVersionsAsync runs that check in the
        // background, so observers update after this returns.
        FabricCrashlytics.Companion.getInstance().roomDatabase.getInvalidationTracker().refreshVersionsAsync();
    }

    /**
     * Each status method is one update through write. fromServer decides whether sync_date is
     * stamped, and modificationdate is not touched here.
     */
    public void updateInvoiceStatus(String id, String status, boolean fromServer) { write("invoiceinfo", id, false, fromServer, "state", status); }
    public void updateEstimateStatus(String id, String status, boolean fromServer) { write("estimateinfo", id, false, fromServer, "state", status); }
    public void updateCreditNoteStatus(String id, String status, boolean fromServer) { write("creditnoteinfo", id, false, fromServer, "status", status); }
    public void updateExpenseStatus(String id, String status, boolean fromServer) { write("expenseinfo", id, false, fromServer, "status", status); }
    public void updatePaymentStatus(String id, String status, boolean fromServer) { write("paymentinfo", id, false, fromServer, "extra1", status); }
    public void updateCompanyStatus(String id, String status, boolean fromServer) { write("companiesinfo", id, false, fromServer, "type", status); }
    /**
     * The int quantity is stored as its text, for example 5 as "5".
     */
    public void updateItemQuantity(String id, int quantity, boolean fromServer) { write("newiteminfo", id, false, fromServer, "quantity", quantity); }
    /**
     * Both of these pass fromServer true, so the row is stamped as synced after the link or taxes
     * change.
     */
    public void updatePaymentMethodLink(String id, String paymentMethodId) { write("paymentinfo", id, false, true, "extra3", paymentMethodId); }
    public void updateItemLineTaxes(String id, String taxIds, String discountIds) { write("itemlineinfo", id, false, true, "itemlinetotax", taxIds, "itemlinetodiscount", discountIds); }

    /** A downloaded used tax's rate, the amount it was taken on, whether it was taken off its document, and its estimate or credit note. */
    public void updateUsedTaxAmounts(String id, Double rate, Double onAmount, int isDeleted, String estimateId, String creditNoteId) {
        // A null onAmount becomes 0, which keeps totalontaxamount from being written as NULL. A
        // null rate, estimateId or creditNoteId is written as NULL.
        write("usedtaxinfo", id, false, true, "percentagedec", rate, "totalontaxamount", onAmount == null ? 0 : onAmount, "isdeleted", isDeleted,
                "usedtaxtoestimate", estimateId, "usedtaxtocreditnote", creditNoteId);
    }

    /**
     * The document that a downloaded line belongs to, under the link that the upload sends for it, whether it was taken off it,
     * and its discount's kind (1 percent, 0 amount) and amount.
     */
    public void updateItemLineDocument(String id, String invoiceId, String estimateId, String creditNoteId, int isDeleted, int isPercentage, Double inlineDiscountAmount) {
        // A null inlineDiscountAmount clears the column to NULL. isDeleted and isPercentage go in
        // as their int text.
        write("itemlineinfo", id, false, true, "itemlinetoinvoice", invoiceId, "itemlinetoestimate", estimateId, "itemlinetocreditnote", creditNoteId, "isdeleted", isDeleted,
                "ispercentage", isPercentage, "inlinediscountamount", inlineDiscountAmount);
    }

    /** A downloaded invoice's status, discount (its number and its P|N type flag), taxes, whether it was deleted and its recurring end date and interval in days, in the columns the upload sends them from. */
    public void updateInvoiceAmounts(String id, String invoiceStatus, String discountType, String discount, String taxValue, double totalTax, int isDeleted, String recurringEnd, String recurringDays) {
        // discountType goes to discountvalue and the discount number to discountdec. totalTax is
        // written as the text of a double, for example 12.5 as "12.5".
        write("invoiceinfo", id, false, true, "invoicestatus", invoiceStatus, "discountvalue", discountType, "discountdec", discount, "taxvalue", taxValue,
                "totaltaxamount", totalTax, "isdeleted", isDeleted, "recurringenddate", recurringEnd, "recurringintervalinday", recurringDays);
    }

    /** A downloaded estimate's or credit note's status (under the column its upload sends it from), discount, taxes, tax total, paid amount and options (folder). */
    public void updateDocumentAmounts(String table, String id, String statusColumn, String status, double discount, String taxValue, double totalTax, double paid, String folder) {
        // statusColumn is used as a column name, so the caller picks the column by table: a column
        // that the table lacks makes the update fail.
        write(table, id, false, true, statusColumn, status, "discountdec", discount, "taxvalue", taxValue, "totaltaxamount", totalTax, "ammountpaid", paid, "folder", folder);
    }

    /** Whether a downloaded record was deleted (its upload's is_delete). */
    public void updateDeleted(String table, String id, int isDeleted) {
        // Works on any table that has isdeleted and sync_date, and marks the row as synced.
        write(table, id, false, true, "isdeleted", isDeleted);
    }

    /** A downloaded record's kind (its upload's type), which its list reads. */
    public void updateType(String table, String id, int type) {
        // Writes the int type as text and marks the row as synced.
        write(table, id, false, true, "type", type);
    }
    /**
     * fromServer is passed on, so a local call leaves sync_date as it was.
     */
    public void updateTaskLineTaxes(String id, String taxIds, String discountIds, boolean fromServer) { write("tasklineinfo", id, false, fromServer, "tasklinetotax", taxIds, "tasklinetodiscount", discountIds); }
    public void updateTaskLineTimeLogs(String id, String timeLogIds, String date) { write("tasklineinfo", id, false, true, "todoitemid", timeLogIds, "extra4", date); }
    /** The item lines an estimate links to. */
    public void updateLinkedRecords(String id, String linkedIds, String table, boolean fromServer) { write(table, id, false, fromServer, "estimatetoitemline", linkedIds); }

    /** A company that the server reports deleted is removed from the device. */
    public void deleteCompany(String id, boolean fromServer) {
        // The row is deleted outright, not flagged through isdeleted, so changedRows can no longer
        // return it.
        execute("DELETE FROM companiesinfo WHERE pk=?", id);
    }

    public boolean appSettingExists(String key, String module, String settingId, String companyId) {
        // A row matches on key, module and company. A null company is compared as '' on both
        // sides, so a null argument matches rows whose settingstocompany is NULL or ''.
        try (Cursor cursor = database.query("SELECT 1 FROM settings WHERE settingkey=? AND settingsfor=? AND IFNULL(settingstocompany,'')=IFNULL(?,'')",
                new Object[]{key, module, companyId})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * The insert sets only the four identifying columns. updateAppSetting then finds the new row
     * by the same key, module and company triple and fills in the rest. A constraint failure on
     * the insert throws, and the update is then never reached.
     */
    public void insertAppSetting(String settingId, String value, String key, String module, String companyId, String type, String userId, int status, boolean fromServer) {
        ContentValues values = new ContentValues();
        values.put("settingkey", key);
        values.put("settingsfor", module);
        values.put("settingstocompany", companyId);
        values.put("user_id", userId);
        database.insert("settings", SQLiteDatabase.CONFLICT_NONE, values);
        updateAppSetting(settingId, value, key, module, companyId, type, status, fromServer);
    }

    public void updateAppSetting(String settingId, String value, String key, String module, String companyId, String type, int status, boolean fromServer) {
        // The update changes every row with the matching triple. Local edits get sync_date "0", so
        // changedRows sends them. Server writes stamp sync_date after modificationdate, and since
        // the later stamp is at least as large, the row is not sent back.
        execute("UPDATE settings SET uservalue=?, type=?, isdeleted=?, modificationdate=?, sync_date=? WHERE settingkey=? AND settingsfor=? AND IFNULL(settingstocompany,'')=IFNULL(?,'')",
                value, type, status, String.valueOf(System.currentTimeMillis()), fromServer ? String.valueOf(System.currentTimeMillis()) : "0", key, module, companyId);
    }

    /** The edited titles of a company under one key (every language: extra1 holds it). */
    public Cursor getTitleCursor(String table, String language, String key, String companyId) {
        // table is joined into the SQL text, and only the key and the company, with null compared
        // as '', filter the rows.
        return database.query("SELECT * FROM " + table + " WHERE key=? AND IFNULL(titletocompany,'')=IFNULL(?,'')", new Object[]{key, companyId});
    }

    /**
     * The same two steps as insertAppSetting. The insert writes key, language (extra1) and
     * company, and updateTitle then matches the new row by those three values.
     */
    public void insertTitle(String key, String type, String value, String userId, String language, String module, String defaultValue, boolean fromServer, int sortOrder, String companyId) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("extra1", language);
        values.put("titletocompany", companyId);
        database.insert("edittitlesinfo", SQLiteDatabase.CONFLICT_NONE, values);
        updateTitle(key, type, value, userId, language, module, defaultValue, fromServer, sortOrder, companyId);
    }

    public void updateTitle(String key, String type, String value, String userId, String language, String module, String defaultValue, boolean fromServer, int sortOrder, String companyId) {
        // Unlike getTitleCursor, this matches the language in extra1 too. Setting isdeleted to 0
        // brings back a title that had been removed, and a local edit sets sync_date "0".
        execute("UPDATE edittitlesinfo SET name=?, username=?, user_id=?, extra2=?, extra3=?, isdeleted=0, sync_date=? WHERE key=? AND extra1=? AND IFNULL(titletocompany,'')=IFNULL(?,'')",
                value, defaultValue, userId, type, module, fromServer ? String.valueOf(System.currentTimeMillis()) : "0", key, language, companyId);
    }

    /** One activity-log record from the server, inserted or replaced by its pk. */
    public void saveActivityLog(String id, String action, String module, int recordType, int userId, String recordId, String title, String description,
                                String oldValue, String newValue, String deviceName, String platform, String companyId, long createdDate, String userName,
                                boolean fromServer, int exists) {
        // exists 0 inserts or replaces the row, and any other value updates it. userId fills both
        // created_user_id and user_id. write leaves the activity table without a sync_date, and
        // the long createdDate is stored as its text.
        write("activity", id, exists == 0, fromServer, "operation", action, "module_id", module, "created_user_id", userId, "user_id", userId,
                "action_pk", recordId, "name", title, "info", description, "extra1", oldValue, "extra2", newValue, "extra3", deviceName,
                "activitytocompany", companyId, "created_date", createdDate, "activitytopeople", userName, "isdeleted", 0);
    }

    /**
     * A plain insert through write, so an existing pk is replaced. The column names differ from
     * the parameters: type goes to mainid, color to syncid and description to categorytoexpense.
     */
    public void insertCategory(String id, int ent, int opt, String name, int type, String color, String description, int parentId, String categoryId, String companyId, String createdBy, boolean fromServer) {
        write("categoryinfo", id, true, fromServer, "ent", ent, "opt", opt, "name", name, "mainid", type, "syncid", color, "categorytoexpense", description, "parentid", parentId, "uniqueidentifier", categoryId, "categorytocompany", companyId, "user_id", createdBy);
    }

    public void insertCompany(String id, int ent, int opt, String companyName, String companyType, String planType, String taxRate, String address, String city, String country, String settingsJson, String email, String phone, String website, String taxNumber, String currency, String state, String zipCode, String fax, String mobile, String contactName, String bankDetails, String footerNote, String termsNote, byte[] image, String userId, int isDeleted, long instance, boolean fromServer, String invoicePrefix, String estimatePrefix, String dateFormat, String timeZone, String createdDate) {
        // The image bytes go to companylogo as a blob, settingsJson to extra3 and timeZone to
        // selected_language. isDeleted overwrites write's default of 0.
        write("companiesinfo", id, true, fromServer, "ent", ent, "opt", opt, "names", companyName, "extra1", planType, "extra2", taxRate, "address", address, "city", city, "country", country, "extra3", settingsJson, "email", email, "phno", phone, "street2", website, "vatno", taxNumber, "currencylocal", currency, "state", state, "zip", zipCode, "street1", contactName, "paypalemail", bankDetails, "invoicesnotes", footerNote, "estimatenotes", termsNote, "user_id", userId, "isdeleted", isDeleted, "dateformate", dateFormat, "selected_language", timeZone, "created_date", createdDate, "companylogo", image);
    }

    public void insertCreditNote(String id, int ent, int opt, String creditNumber, String peopleId, String projectId, String currency, String instance, String creditDate, String dueDate, double amount, double adjustment, String discount, double subTotal, double total, double balance, String notes, String terms, String shippingAddress, String billingAddress, String reference, String taxDetails, String discountDetails, String template, String title, String footer, String customFields, String attachment, String signature, String companyId, int createdBy, String modifiedBy, String creditNoteId, String userId, String language, long createdDate, boolean fromServer) {
        // adjustment is stored in discountdec, balance in ammuntdue and billingAddress in extra1.
        // The int createdBy goes to user_id.
        write("creditnoteinfo", id, true, fromServer, "ent", ent, "opt", opt, "number", creditNumber, "credittopeople", peopleId, "selectedcurrency", currency, "entrydate", creditDate, "duedate", dueDate, "total", amount, "discountdec", adjustment, "discount", discount, "subtotal", subTotal, "ammuntdue", balance, "notes", notes, "terms", terms, "extra1", billingAddress, "pono", reference, "taxvalue", taxDetails, "discountvalue", discountDetails, "selectedtemplate", template, "creditheader", title, "extra2", customFields, "extra3", signature, "user_id", createdBy, "uniqueidentifier", creditNoteId, "created_date", createdDate);
    }

    public void insertEstimate(String id, int ent, int opt, String estimateNumber, int estimateType, String peopleId, String estimateDate, double amount, String discount, double subTotal, double total, double taxTotal, String notes, String terms, String currency, String reference, String shippingAddress, String billingAddress, String template, String title, String customFields, String signature, String companyId, String userId, String language, long createdDate, boolean fromServer, double exchangeRate, String currencySymbol, String expiryDate) {
        // estimateType is stored in type, billingAddress in extra1 and signature in extra3.
        write("estimateinfo", id, true, fromServer, "ent", ent, "opt", opt, "number", estimateNumber, "type", estimateType, "estimatetopeople", peopleId, "entrydate", estimateDate, "ammount", amount, "discount", discount, "subtotal", subTotal, "total", total, "totaltaxamount", taxTotal, "notes", notes, "terms", terms, "selectedcurrency", currency, "pono", reference, "shippingmethod", shippingAddress, "extra1", billingAddress, "selectedtemplate", template, "estimateheader", title, "extra2", customFields, "extra3", signature, "user_id", userId, "created_date", createdDate);
    }

    public void insertExpense(String id, int ent, int opt, String expenseNumber, String peopleId, String categoryId, String projectId, double amount, String currency, String modifiedDate, String expenseDue, String tax, double taxAmount, double total, String description, String notes, String merchant, String paymentMethod, String reference, String companyId, String receipt, int billable, int createdBy, String expenseId, String userId, String language, long expenseDate, boolean fromServer) {
        // expenseinfo is one of the tables that notNullColumns covers, so an insert puts 0 in
        // totaltaxamount, totaldiscountamount, totalinlinediscountamount and version. taxAmount
        // then overwrites the first of these. The long expenseDate is stored in date.
        write("expenseinfo", id, true, fromServer, "ent", ent, "opt", opt, "expensenumber", expenseNumber, "project_id", projectId, "expensecost", amount, "selectedcurrency", currency, "modificationdate", modifiedDate, "expensetousedtax", tax, "totaltaxamount", taxAmount, "totalamount", total, "category", categoryId, "expensenotes", notes, "expensetopeople", peopleId, "paymenttype", paymentMethod, "expensetoinvoice", reference, "expensetoimageinfo", receipt, "isrecurring", billable, "user_id", createdBy, "uniqueidentifier", expenseId, "date", expenseDate);
    }

    public void insertImage(String id, int ent, int opt, String parentId, String parentType, String fileName, String fileType, String fileSize, String description, String addedDate, String companyId, String sortOrder, byte[] image, String userId, int imageType, String modifiedDate, String caption, boolean fromServer) {
        // parentType is used as the column name that receives parentId. addedDate must not be
        // null, because isEmpty is called on it, and "" is stored as NULL. The bytes go to
        // imagedata, which getProductImages requires.
        write("imageinfo", id, true, fromServer, "ent", ent, "opt", opt, parentType, parentId, "type", fileType, "datevalue", addedDate.isEmpty() ? null : addedDate, "imagetocompany", companyId, "user_id", userId, "modificationdate", modifiedDate, "signinfo", caption, "imagedata", image);
    }

    public void insertInvoice(String id, int ent, int opt, String invoiceNumber, String peopleId, String projectId, String invoiceDate, String modifiedDate, Double amount, Double discount, Double subTotal, Double total, Double balance, String notes, String terms, String currency, String reference, String shippingAddress, String billingAddress, String template, String title, String customFields, String signature, String companyId, String userId, String language, long createdDate, boolean fromServer, Double exchangeRate, String currencySymbol, String paymentTerms, String poNumber, String recurring, String recurringType, String invoiceDue, String lateFee, String paidAmount, int invoiceType, String shipping) {
        // The amounts are Double objects, so a null one is written as NULL. invoiceType goes to
        // type and paidAmount to ammountpaid.
        write("invoiceinfo", id, true, fromServer, "ent", ent, "opt", opt, "number", invoiceNumber, "invoicetopeople", peopleId, "entrydate", invoiceDate, "modificationdate", modifiedDate, "total", amount, "discount", discount, "subtotal", subTotal, "ammuntdue", balance, "notes", notes, "terms", terms, "selectedcurrency", currency, "folder", reference, "shippingmethod", shippingAddress, "extra1", billingAddress, "selectedtemplate", template, "invoiceheader", title, "extra2", customFields, "extra3", signature, "user_id", userId, "created_date", createdDate, "paymenttypes", paymentTerms, "phno", poNumber, "isrecurring", recurring, "recurringintervalinstring", recurringType, "duedate", invoiceDue, "ammountpaid", paidAmount, "type", invoiceType, "shippingcost", shipping);
    }

    public void insertItem(String id, int ent, int opt, Double price, Double cost, String name, String description, String unit, String userId, String categoryId, long createdDate, String companyId, boolean fromServer, String sku, String barcode, String taxIds, String discountIds, String itemType, String stockAlert, String image, String notes, String trackInventory) {
        // price goes to unitcost and cost to buypricecost, and the Doubles are stored as their
        // text. trackInventory goes to isstockmanage.
        write("newiteminfo", id, true, fromServer, "ent", ent, "opt", opt, "unitcost", price, "buypricecost", cost, "itemname", name, "itemnotes", description, "extra3", unit, "user_id", userId, "itemtocategory", categoryId, "created_date", createdDate, "itemtocompany", companyId, "itemcode", sku, "itemtotax", taxIds, "itemtodiscount", discountIds, "itemtype", itemType, "extra2", stockAlert, "extra1", notes, "isstockmanage", trackInventory);
    }

    public void insertItemLine(String id, int ent, int opt, String itemId, String quantity, String rate, String description, String unit, String amount, String parentId, String parentType, int sortOrder, String companyId, int createdBy, String name, String userId, String discount, long createdDate, boolean fromServer, String taxDetails) {
        // parentId goes to itemlinetoitemline and parentType to itemlinetype. The int createdBy
        // goes to user_id.
        write("itemlineinfo", id, true, fromServer, "ent", ent, "opt", opt, "itemlinetoitem", itemId, "quantity", quantity, "unitcost", rate, "itemnotes", description, "extra1", unit, "total", amount, "itemlinetoitemline", parentId, "itemlinetype", parentType, "orderindex", sortOrder, "user_id", createdBy, "itemname", name, "discountvalue", discount, "created_date", createdDate, "totaltax", taxDetails);
    }

    public void insertPayment(String id, int ent, int opt, String paymentDate, double amount, String invoiceId, String paymentMethod, String notes, String userId, String reference, long createdDate, boolean fromServer, String currency, String peopleId, String companyId) {
        // invoiceId goes to paymenttoinvoice, currency to extra2 and peopleId to people_id, which
        // getCompanyId joins on.
        write("paymentinfo", id, true, fromServer, "ent", ent, "opt", opt, "entrydate", paymentDate, "ammount", amount, "paymenttoinvoice", invoiceId, "paymenttype", paymentMethod, "notes", notes, "user_id", userId, "transaction_id", reference, "created_date", createdDate, "extra2", currency, "people_id", peopleId);
    }

    public void insertPaymentMethod(String id, String name, String type, String accountName, String accountNumber, String bankName, String branch, String swiftCode, String iban, String description, String email, String instructions, String sortOrder, String companyId, String isDefault, String createdDate, String status, boolean fromServer) {
        // The columns match DbColumns.PaymentMethodColumns: instructions goes to image_name,
        // isDefault to is_online and status to show_hide. write adds no sync_date for this table.
        write("paymentmethods", id, true, fromServer, "name", name, "payment_type", type, "notes", description, "image_name", instructions, "sort_order", sortOrder, "company_id", companyId, "is_online", isDefault, "created_date", createdDate, "show_hide", status);
    }

    public void insertPeople(String id, int ent, int opt, String name, String companyName, String email, String phone, String billingStreet, String billingCity, String billingState, String billingZip, String billingCountry, String shippingStreet, String shippingCity, String shippingState, String shippingZip, String shippingCountry, String mobile, String fax, String website, String taxNumber, String currency, String notes, String paymentTerms, String discount, String peopleType, String contactPerson, String ownerCompanyId, String language, String customFields, String openingBalance, long openingBalanceDate, String userId, String createdBy, long createdDate, String status, String alternateEmail, String ccEmail, boolean fromServer, String bccEmail) {
        // Many fields go into columns with other names: phone to businessno, website to homeno,
        // alternateEmail to sa_street2, ccEmail to ba_street2 and bccEmail to sortingstring.
        // ownerCompanyId fills peopletocompany, which getCompanyId reads.
        write("people", id, true, fromServer, "ent", ent, "opt", opt, "firstname", name, "organixation", companyName, "email", email, "businessno", phone, "ba_street1", billingStreet, "ba_city", billingCity, "ba_state", billingState, "ba_zip", billingZip, "ba_country", billingCountry, "sa_street1", shippingStreet, "sa_city", shippingCity, "sa_state", shippingState, "sa_zip", shippingZip, "sa_country", shippingCountry, "mobileno", mobile, "faxno", fax, "homeno", website, "vatno", taxNumber, "selectedcurrency", currency, "internalnotes", notes, "defaultterms", paymentTerms, "extra1", discount, "froma", peopleType, "lastname", contactPerson, "peopletocompany", ownerCompanyId, "extra2", language, "extra3", customFields, "opening_balance", openingBalance, "opening_balance_date", openingBalanceDate, "user_id", userId, "created_date", createdDate, "status", status, "sa_street2", alternateEmail, "ba_street2", ccEmail, "sortingstring", bccEmail);
    }

    public void insertProject(String id, int ent, int opt, String peopleId, String status, String description, String startDate, String endDate, String name, String rate, String projectId, String userId, String companyId, long createdDate, boolean fromServer) {
        // description, startDate and endDate go to extra1, extra2 and extra3. The company goes to
        // projectocompany.
        write("projectinfo", id, true, fromServer, "ent", ent, "opt", opt, "projecttopeople", peopleId, "extra1", description, "extra2", startDate, "extra3", endDate, "projectname", name, "uniqueidentifier", projectId, "user_id", userId, "projectocompany", companyId, "created_date", createdDate);
    }

    public void insertTask(String id, int ent, int opt, String name, String description, String rate, String currency, String projectId, String peopleId, String userId, String duration, long createdDate, String companyId, boolean fromServer, String status, String taxIds, String billable, String unit, String notes) {
        // currency goes to extra1, peopleId to extra2 and unit to extra3. status goes to tasktype.
        write("taskinfo", id, true, fromServer, "ent", ent, "opt", opt, "taskname", name, "notes", description, "rate", rate, "extra1", currency, "tasktoproject", projectId, "extra2", peopleId, "user_id", userId, "hours", duration, "created_date", createdDate, "tasktocompany", companyId, "tasktype", status, "tasktotax", taxIds, "istaxable", billable, "extra3", unit);
    }

    public void insertTaskLine(String id, int ent, int opt, String taskId, String hours, String rate, String amount, String description, String currency, String parentId, String parentType, String sortOrder, String companyId, String discount, String taxDetails, String createdBy, String name, String userId, String unit, long createdDate, boolean fromServer) {
        // The parent document goes to invoiceid, its type to extra2 and the company to extra3.
        // unit goes to extra4.
        write("tasklineinfo", id, true, fromServer, "ent", ent, "opt", opt, "tasklinetotask", taskId, "hours", hours, "rate", rate, "total", amount, "timenotes", description, "extra1", currency, "invoiceid", parentId, "extra2", parentType, "orderindex", sortOrder, "extra3", companyId, "discountvalue", discount, "totaltax", taxDetails, "taskname", name, "user_id", userId, "extra4", unit, "created_date", createdDate);
    }

    public void insertTax(String id, int ent, int opt, Double rate, String name, String type, String userId, String description, long createdDate, String companyId, String compound, boolean fromServer, String isDefault, String taxNumber) {
        // rate goes to percentagedec and taxNumber to percentage. compound goes to extra1 and
        // isDefault to extra3.
        write("taxinfo", id, true, fromServer, "ent", ent, "opt", opt, "percentagedec", rate, "names", name, "user_id", userId, "extra2", description, "created_date", createdDate, "taxtocompany", companyId, "extra1", compound, "extra3", isDefault, "percentage", taxNumber);
    }

    public void insertTimeLog(String id, int ent, int opt, String startTime, String startTime2, String logDate, String projectId, String peopleId, String description, String rate, String companyId, int status, String modifiedDate, float timeValue, String billable, String timeLogId, String userId, String notes, long createdDate, boolean fromServer, String taskId) {
        // timeValue is taken in milliseconds and stored as whole seconds. For example, 90500f /
        // 1000 = 90.5 and Math.round gives 91.
        write("timeloginfo", id, true, fromServer, "ent", ent, "opt", opt, "entrydate", logDate, "second", Math.round(timeValue / 1000), "timelogtoproject", projectId, "notes", description, "timelogtocompany", companyId, "iscontinue", status, "modificationdate", modifiedDate, "iscreatedinvoice", billable, "uniqueidentifier", timeLogId, "user_id", userId, "created_date", createdDate, "timelogtotask", taskId);
    }

    public void insertUsedTax(String id, String taxId, String parentId, String parentType, String name, Double rate, int status, Double amount, String compound, String companyId, String itemLineId, String sortOrder, String usedTaxId, String description, int userId, long createdDate, String taxType, String taxNumber, boolean fromServer, String inclusive, String value) {
        // usedtaxinfo gets 0 in totaltaxamount and totalontaxamount on insert. amount, or 0 when
        // it is null, then overwrites totaltaxamount, and totalontaxamount stays 0 until
        // updateUsedTaxAmounts sets it.
        write("usedtaxinfo", id, true, fromServer, "usedtaxtotax", taxId, "usedtaxtoinvoice", parentId, "extra3", parentType, "names", name, "totaltaxamount", amount == null ? 0 : amount, "taxtype", compound, "usedtaxtocompany", companyId, "extra2", itemLineId, "guid", sortOrder, "uniqueidentifier", usedTaxId, "extra1", description, "user_id", userId, "created_date", createdDate, "type", inclusive);
    }

    public void updateCategory(String id, int ent, int opt, String name, int type, String color, String description, int parentId, String categoryId, String userId, boolean fromServer, String companyId) {
        // The update* methods below write only the columns they list, with no NOT NULL zeros, pk
        // or isdeleted default. A pk that no row has changes nothing.
        write("categoryinfo", id, false, fromServer, "ent", ent, "opt", opt, "name", name, "mainid", type, "syncid", color, "categorytoexpense", description, "parentid", parentId, "uniqueidentifier", categoryId, "user_id", userId, "categorytocompany", companyId);
    }

    public void updateCompany(String id, int ent, int opt, String companyName, String companyType, String planType, String taxRate, String address, String city, String country, String settingsJson, String email, String phone, String website, String taxNumber, String currency, String state, String zipCode, String fax, String mobile, String contactName, String bankDetails, String footerNote, String termsNote, byte[] image, boolean fromServer, int isDeleted, String invoicePrefix, String estimatePrefix, String dateFormat, String timeZone, String createdDate) {
        // isDeleted is written here, so a company the server marks as removed is flagged instead
        // of deleted.
        write("companiesinfo", id, false, fromServer, "ent", ent, "opt", opt, "names", companyName, "extra1", planType, "extra2", taxRate, "address", address, "city", city, "country", country, "extra3", settingsJson, "email", email, "phno", phone, "street2", website, "vatno", taxNumber, "currencylocal", currency, "state", state, "zip", zipCode, "street1", contactName, "paypalemail", bankDetails, "invoicesnotes", footerNote, "estimatenotes", termsNote, "isdeleted", isDeleted, "dateformate", dateFormat, "selected_language", timeZone, "created_date", createdDate, "companylogo", image);
    }

    public void updateCreditNote(String id, int ent, int opt, String creditNumber, String peopleId, String projectId, String currency, String modifiedDate, String creditDate, String dueDate, double amount, double adjustment, String discount, double subTotal, double total, double balance, String notes, String terms, String shippingAddress, String billingAddress, String reference, String taxDetails, String discountDetails, String template, String title, String footer, String customFields, String attachment, String signature, String companyId, int createdBy, String modifiedBy, String creditNoteId, boolean fromServer, String language) {
        // modifiedDate fills modificationdate, so the server's date is kept and the sync_date
        // stamp now is later than it.
        write("creditnoteinfo", id, false, fromServer, "ent", ent, "opt", opt, "number", creditNumber, "credittopeople", peopleId, "selectedcurrency", currency, "modificationdate", modifiedDate, "entrydate", creditDate, "duedate", dueDate, "total", amount, "discountdec", adjustment, "discount", discount, "subtotal", subTotal, "ammuntdue", balance, "notes", notes, "terms", terms, "extra1", billingAddress, "pono", reference, "taxvalue", taxDetails, "discountvalue", discountDetails, "selectedtemplate", template, "creditheader", title, "extra2", customFields, "extra3", signature, "user_id", createdBy, "uniqueidentifier", creditNoteId);
    }

    public void updateEstimate(String id, int ent, int opt, String estimateNumber, int estimateType, String peopleId, String estimateDate, double amount, String discount, double subTotal, double total, double taxTotal, String notes, String terms, String currency, String reference, String shippingAddress, String billingAddress, String template, String title, String customFields, String signature, String companyId, boolean fromServer, String language, double exchangeRate, String currencySymbol, String expiryDate) {
        // user_id and created_date are not among the updated columns, so the creator and creation
        // date of the row stay as they were.
        write("estimateinfo", id, false, fromServer, "ent", ent, "opt", opt, "number", estimateNumber, "type", estimateType, "estimatetopeople", peopleId, "entrydate", estimateDate, "ammount", amount, "discount", discount, "subtotal", subTotal, "total", total, "totaltaxamount", taxTotal, "notes", notes, "terms", terms, "selectedcurrency", currency, "pono", reference, "shippingmethod", shippingAddress, "extra1", billingAddress, "selectedtemplate", template, "estimateheader", title, "extra2", customFields, "extra3", signature);
    }

    public void updateExpense(String id, int ent, int opt, String expenseNumber, String peopleId, String categoryId, String projectId, double amount, String currency, String modifiedDate, String expenseDue, String tax, double taxAmount, double total, String description, String notes, String merchant, String paymentMethod, String reference, String companyId, String receipt, int billable, int createdBy, String expenseId, boolean fromServer, String language, long expenseDate) {
        // Writes the same columns as insertExpense, except that no zero defaults are added.
        write("expenseinfo", id, false, fromServer, "ent", ent, "opt", opt, "expensenumber", expenseNumber, "project_id", projectId, "expensecost", amount, "selectedcurrency", currency, "modificationdate", modifiedDate, "expensetousedtax", tax, "totaltaxamount", taxAmount, "totalamount", total, "category", categoryId, "expensenotes", notes, "expensetopeople", peopleId, "paymenttype", paymentMethod, "expensetoinvoice", reference, "expensetoimageinfo", receipt, "isrecurring", billable, "user_id", createdBy, "uniqueidentifier", expenseId, "date", expenseDate);
    }

    public void updateImage(String id, int ent, int opt, String parentId, String parentType, String fileName, String fileType, String fileSize, String description, String addedDate, String companyId, String sortOrder, byte[] image, String modifiedDate, String caption, boolean fromServer, int imageType) {
        // As in insertImage, parentType names the column for parentId, and addedDate must not be
        // null.
        write("imageinfo", id, false, fromServer, "ent", ent, "opt", opt, parentType, parentId, "type", fileType, "datevalue", addedDate.isEmpty() ? null : addedDate, "imagetocompany", companyId, "modificationdate", modifiedDate, "signinfo", caption, "imagedata", image);
    }

    public void updateInvoice(String id, int ent, int opt, String invoiceNumber, String peopleId, String projectId, String invoiceDate, String modifiedDate, Double amount, Double discount, Double subTotal, Double total, Double balance, String notes, String terms, String currency, String reference, String shippingAddress, String billingAddress, String template, String title, String customFields, String signature, String companyId, boolean fromServer, String language, Double exchangeRate, String currencySymbol, String paymentTerms, String poNumber, String recurring, String recurringType, String invoiceDue, String lateFee, String paidAmount, int invoiceType, String shipping) {
        // The same columns as insertInvoice, except for user_id and created_date.
        write("invoiceinfo", id, false, fromServer, "ent", ent, "opt", opt, "number", invoiceNumber, "invoicetopeople", peopleId, "entrydate", invoiceDate, "modificationdate", modifiedDate, "total", amount, "discount", discount, "subtotal", subTotal, "ammuntdue", balance, "notes", notes, "terms", terms, "selectedcurrency", currency, "folder", reference, "shippingmethod", shippingAddress, "extra1", billingAddress, "selectedtemplate", template, "invoiceheader", title, "extra2", customFields, "extra3", signature, "paymenttypes", paymentTerms, "phno", poNumber, "isrecurring", recurring, "recurringintervalinstring", recurringType, "duedate", invoiceDue, "ammountpaid", paidAmount, "type", invoiceType, "shippingcost", shipping);
    }

    public void updateItem(String id, int ent, int opt, Double price, Double cost, String name, String description, String unit, String companyId, boolean fromServer, String categoryId, String sku, String barcode, String taxIds, String discountIds, String itemType, String stockAlert, String image, String notes, String trackInventory) {
        // Writes the same item columns as insertItem, except for user_id and created_date.
        write("newiteminfo", id, false, fromServer, "ent", ent, "opt", opt, "unitcost", price, "buypricecost", cost, "itemname", name, "itemnotes", description, "extra3", unit, "itemtocompany", companyId, "itemtocategory", categoryId, "itemcode", sku, "itemtotax", taxIds, "itemtodiscount", discountIds, "itemtype", itemType, "extra2", stockAlert, "extra1", notes, "isstockmanage", trackInventory);
    }

    public void updateItemLine(String id, int ent, int opt, String itemId, String quantity, String rate, String description, String unit, String amount, String parentId, String parentType, int sortOrder, String companyId, boolean fromServer, String discount, String taxDetails, String name) {
        // Writes the same line columns as insertItemLine, except for user_id and created_date.
        write("itemlineinfo", id, false, fromServer, "ent", ent, "opt", opt, "itemlinetoitem", itemId, "quantity", quantity, "unitcost", rate, "itemnotes", description, "extra1", unit, "total", amount, "itemlinetoitemline", parentId, "itemlinetype", parentType, "orderindex", sortOrder, "discountvalue", discount, "totaltax", taxDetails, "itemname", name);
    }

    public void updatePayment(String id, int ent, int opt, String paymentDate, double amount, String invoiceId, String paymentMethod, String notes, String companyId, boolean fromServer, String reference) {
        // Rewrites the date, amount, invoice link, method, notes and reference. The rest of the
        // payment stays as it was.
        write("paymentinfo", id, false, fromServer, "ent", ent, "opt", opt, "entrydate", paymentDate, "ammount", amount, "paymenttoinvoice", invoiceId, "paymenttype", paymentMethod, "notes", notes, "transaction_id", reference);
    }

    public void updatePaymentMethod(String id, String name, String type, String accountName, String accountNumber, String bankName, String branch, String swiftCode, String iban, String description, String email, String instructions, String sortOrder, String companyId, String isDefault, String createdDate, String status, boolean fromServer) {
        // The same column mapping as insertPaymentMethod, and write again adds no sync_date here.
        write("paymentmethods", id, false, fromServer, "name", name, "payment_type", type, "notes", description, "image_name", instructions, "sort_order", sortOrder, "company_id", companyId, "is_online", isDefault, "created_date", createdDate, "show_hide", status);
    }

    public void updatePeople(String id, int ent, int opt, String name, String companyName, String email, String phone, String billingStreet, String billingCity, String billingState, String billingZip, String billingCountry, String shippingStreet, String shippingCity, String shippingState, String shippingZip, String shippingCountry, String mobile, String fax, String website, String taxNumber, String currency, String notes, String paymentTerms, String discount, String peopleType, String contactPerson, String ownerCompanyId, String language, String customFields, String openingBalance, long openingBalanceDate, String status, boolean fromServer, String createdBy, String alternateEmail, String ccEmail, String bccEmail) {
        // The same column mapping as insertPeople, except for user_id and created_date.
        write("people", id, false, fromServer, "ent", ent, "opt", opt, "firstname", name, "organixation", companyName, "email", email, "businessno", phone, "ba_street1", billingStreet, "ba_city", billingCity, "ba_state", billingState, "ba_zip", billingZip, "ba_country", billingCountry, "sa_street1", shippingStreet, "sa_city", shippingCity, "sa_state", shippingState, "sa_zip", shippingZip, "sa_country", shippingCountry, "mobileno", mobile, "faxno", fax, "homeno", website, "vatno", taxNumber, "selectedcurrency", currency, "internalnotes", notes, "defaultterms", paymentTerms, "extra1", discount, "froma", peopleType, "lastname", contactPerson, "peopletocompany", ownerCompanyId, "extra2", language, "extra3", customFields, "opening_balance", openingBalance, "opening_balance_date", openingBalanceDate, "status", status, "sa_street2", alternateEmail, "ba_street2", ccEmail, "sortingstring", bccEmail);
    }

    public void updateProject(String id, String name, String peopleId, boolean fromServer, String companyId, String status, String description) {
        // Only the name, contact, company and description are updated.
        write("projectinfo", id, false, fromServer, "projectname", name, "projecttopeople", peopleId, "projectocompany", companyId, "extra1", description);
    }

    public void updateTask(String id, int ent, int opt, String name, String description, String rate, String currency, String projectId, String peopleId, String companyId, boolean fromServer, String duration, String status, String taxIds, String billable, String unit, String notes) {
        // The same column mapping as insertTask, except for user_id and created_date.
        write("taskinfo", id, false, fromServer, "ent", ent, "opt", opt, "taskname", name, "notes", description, "rate", rate, "extra1", currency, "tasktoproject", projectId, "extra2", peopleId, "tasktocompany", companyId, "hours", duration, "tasktype", status, "tasktotax", taxIds, "istaxable", billable, "extra3", unit);
    }

    public void updateTaskLine(String id, int ent, int opt, String taskId, String hours, String rate, String amount, String description, String currency, String parentId, String parentType, String sortOrder, String companyId, String discount, String taxDetails, String name, boolean fromServer, String unit) {
        // The same column mapping as insertTaskLine, except for user_id and created_date.
        write("tasklineinfo", id, false, fromServer, "ent", ent, "opt", opt, "tasklinetotask", taskId, "hours", hours, "rate", rate, "total", amount, "timenotes", description, "extra1", currency, "invoiceid", parentId, "extra2", parentType, "orderindex", sortOrder, "extra3", companyId, "discountvalue", discount, "totaltax", taxDetails, "taskname", name, "extra4", unit);
    }

    public void updateTax(String id, int ent, int opt, Double rate, String name, String type, String companyId, boolean fromServer, String description, String compound, String isDefault) {
        // rate goes to percentagedec, and taxNumber is not among the updated columns.
        write("taxinfo", id, false, fromServer, "ent", ent, "opt", opt, "percentagedec", rate, "names", name, "taxtocompany", companyId, "extra2", description, "extra1", compound, "extra3", isDefault);
    }

    public void updateTimeLog(String id, int ent, int opt, String startTime, String startTime2, String taskId, String logDate, String projectId, String peopleId, String description, String rate, String companyId, int status, String modifiedDate, float timeValue, String billable, String timeLogId, boolean fromServer, String notes) {
        // The time is converted from milliseconds to rounded seconds, the same way as in
        // insertTimeLog.
        write("timeloginfo", id, false, fromServer, "ent", ent, "opt", opt, "timelogtotask", taskId, "entrydate", logDate, "second", Math.round(timeValue / 1000), "timelogtoproject", projectId, "notes", description, "timelogtocompany", companyId, "iscontinue", status, "modificationdate", modifiedDate, "iscreatedinvoice", billable, "uniqueidentifier", timeLogId);
    }

    public void updateUsedTax(String id, String taxId, String parentId, String parentType, String name, Double rate, Double amount, String compound, String companyId, String itemLineId, String sortOrder, String usedTaxId, String description, int userId, String createdDate, String taxType, String taxNumber, boolean fromServer, int status, String inclusive) {
        // A null amount becomes 0, and createdDate is taken as text here.
        write("usedtaxinfo", id, false, fromServer, "usedtaxtotax", taxId, "usedtaxtoinvoice", parentId, "extra3", parentType, "names", name, "totaltaxamount", amount == null ? 0 : amount, "taxtype", compound, "usedtaxtocompany", companyId, "extra2", itemLineId, "guid", sortOrder, "uniqueidentifier", usedTaxId, "extra1", description, "user_id", userId, "created_date", createdDate, "type", inclusive);
    }

    public void insertDiscount(String id, String name, String value, String type, String companyId, String description, int status, boolean fromServer) {
        // status goes to isdeleted and overwrites the insert's default of 0.
        write("discountinfo", id, true, fromServer, "name", name, "value", value, "type", type, "discounttocompany", companyId, "extra1", description, "isdeleted", status);
    }

    public void updateDiscount(String id, String name, String value, String type, String companyId, String description, int status, boolean fromServer) {
        // Updates the same columns as insertDiscount.
        write("discountinfo", id, false, fromServer, "name", name, "value", value, "type", type, "discounttocompany", companyId, "extra1", description, "isdeleted", status);
    }

    /** amount and parentType repeat value and type (the server sends both). */
    public void insertUsedDiscount(String id, String discountId, String parentId, String name, String amount, int parentType, String value, String companyId, String type, int status, boolean fromServer) {
        // parentId goes to categoryid. amount and parentType are not written, so value and type
        // carry those values.
        write("useddiscountinfo", id, true, fromServer, "useddiscounttodiscount", discountId, "categoryid", parentId, "name", name, "value", value, "type", type, "useddiscounttocompany", companyId, "isdeleted", status);
    }

    public void updateUsedDiscount(String id, String discountId, String parentId, String name, String amount, int parentType, String value, String companyId, String type, int status, boolean fromServer) {
        // Updates the same columns as insertUsedDiscount.
        write("useddiscountinfo", id, false, fromServer, "useddiscounttodiscount", discountId, "categoryid", parentId, "name", name, "value", value, "type", type, "useddiscounttocompany", companyId, "isdeleted", status);
    }
}
