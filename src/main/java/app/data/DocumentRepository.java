package app.data;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.Models.CompanyListModel;
import com.evdedor.Models.DBPermission;
import com.evdedor.Models.PaymentMethodModel;
import com.evdedor.Models.RecentActivityDetail;
import com.evdedor.Models.SyncHistory;
import com.evdedor.classes.AllFunction;
import constants.AppConstants;
import com.evdedor.classes.BillingDetails;
import com.evdedor.classes.CompanyItem;
import com.evdedor.classes.CompanyMenuItem;
import com.evdedor.classes.EditTitleItem;
import com.evdedor.classes.InvoiceRecord;
import com.evdedor.classes.LineExtras;
import com.evdedor.classes.OrderDetails;
import com.evdedor.classes.ParcelableRecord;
import com.evdedor.classes.PaymentRecord;
import com.evdedor.classes.ReportEntry;
import com.evdedor.classes.ReportSummary;
import com.evdedor.classes.SelectionItem;
import com.evdedor.db.model.TableActivity;
import com.evdedor.db.model.TableCompaniesInfo;
import com.evdedor.db.model.TableCreditNoteInfo;
import com.evdedor.db.model.TableEstimateInfo;
import com.evdedor.db.model.TableExpenseInfo;
import com.evdedor.db.model.TableGartaLin;
import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.TableNewItemInfo;
import com.evdedor.db.model.TableTaxInfo;
import com.evdedor.db.model.TableProjectInfo;
import com.evdedor.db.model.TableTaskInfo;
import com.evdedor.db.model.additional.CommonPk;
import com.evdedor.db.model.additional.CreditNoteCount;
import com.evdedor.db.model.additional.CreditNotePeople;
import com.evdedor.db.model.additional.ExpensePeople;
import com.evdedor.db.model.additional.InvoiceInfoCountPeople;
import com.evdedor.db.model.additional.PaymentInfoInvoiceCredintNote;
import com.evdedor.db.model.additional.PeopleDue;
import com.evdedor.db.model.additional.ProjectPeople;
import com.evdedor.db.model.additional.TableEstimateInfoPeople;
import com.evdedor.db.model.additional.TableInvoiceDuplicateInfo;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;
import com.evdedor.db.model.additional.TimeLogProjectTask;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The row-level writes and reads behind LocalRepository and SyncDataService, done with SQL on the
 * Room database's own connection (MoonBook2.db, the schema of AppDatabase_Impl). Every value goes
 * into the SQL as a bound argument. A write stamps the sync columns the way the older helper did:
 * a row that comes from sync keeps its modification date and gets sync_date now; a local change
 * gets modificationdate now and sync_date 0, which marks it for upload. Arguments that have no
 * column in the table are accepted and not stored. Rows are read into the Table* and projection
 * classes by matching each column to the field of the same name, case and underscores aside
 * (invoicetopeople fills invoiceToPeople, user_id fills userId).
 */
public class DocumentRepository {
    /** estimateinfo.type of a purchase order (0 estimate, 1 purchase order, 2 delivery challan). */
    static final int PURCHASE_ORDER_TYPE = 1;
    /**
     * One instance is shared by every call to query; Gson sets fields by their declared Java
     * names, which is why query looks up each Field's own name before it adds a property to the
     * row.
     */
    private static final Gson gson = new Gson();

    /**
     * Read for the "MI_Pref" preferences that hold the current company, and tested in
     * settingsCompanyPk to see whether the company set-up screen is the caller.
     */
    private final Context context;
    /**
     * Every statement runs on this connection; the class neither opens nor closes it, and it
     * starts no transactions of its own, so a multi-step caller has to wrap its steps itself.
     */
    private final SupportSQLiteDatabase db;

    /** db is the writable connection of the Room database that the caller holds. */
    public DocumentRepository(Context context, SupportSQLiteDatabase db) {
        this.context = context;
        this.db = db;
    }

    // ---------- helpers ----------

    private static long now() {
        // Wall-clock millis from the default Calendar; every sync_date, modificationdate and
        // created_date this class writes on its own comes from here, so two writes in the same
        // millisecond get equal stamps.
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * ContentValues keeps the last value put for a key, so these two stamps hold unless a caller
     * puts sync_date or modificationdate after the call. The modificationDate argument is read
     * only when fromSync is true, which is why the local single-column updates below pass 0.
     */
    private static void stampSync(ContentValues v, boolean fromSync, long modificationDate) {
        // The clock is read once, so the branch below writes a single instant into whichever
        // column gets now.
        long time = now();
        // A row from the server: with server date 1000 and now 5000 the row stores
        // modificationdate 1000 and sync_date 5000, so getModifiedSince(..., "sync_date") tests
        // 1000 > 5000, finds it false and does not send the row back.
        if (fromSync) {
            v.put("sync_date", time);
            v.put("modificationdate", modificationDate);
        } else {
            // A local change: sync_date 0 and modificationdate now, say 5000, so 5000 > 0 holds
            // and getModifiedSince(..., "sync_date") returns the row until markSynced gives it a
            // sync date at or after 5000.
            v.put("sync_date", 0);
            v.put("modificationdate", time);
        }
    }

    /**
     * CONFLICT_REPLACE deletes a row that clashes on pk (or another unique key) and writes the new
     * one, so an insert for a key that is already stored overwrites it instead of failing; columns
     * not put in v take their defaults, not the old row's values.
     */
    private void insert(String table, ContentValues v) {
        db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    /**
     * Only the columns present in v change, on the row whose pk matches; an unknown pk updates
     * nothing and raises no error. CONFLICT_NONE adds no conflict clause to the UPDATE.
     */
    private void update(String table, ContentValues v, String pk) {
        db.update(table, SQLiteDatabase.CONFLICT_NONE, v, "pk=?", new Object[]{pk});
    }

    /** Millis of a date given as millis, "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"; 0 for none. */
    public static long toMillis(String date) {
        // Null, blank and strings that begin "0000" (a zero date in the "0000-00-00" form) give 0,
        // the value the list filters below read as an open bound through their "?=0 OR ..."
        // clauses.
        if (date == null || date.trim().isEmpty() || date.startsWith("0000")) {
            return 0L;
        }
        // Trimmed first so that surrounding spaces neither break the digit test nor the date
        // patterns.
        String value = date.trim();
        // A string of digits with an optional minus is taken as millis already: "123456" returns
        // 123456 without any parsing.
        if (value.matches("-?[0-9]+")) {
            return Long.parseLong(value);
        }
        // The longer pattern is tried first because SimpleDateFormat.parse stops at the end of
        // what the pattern needs and ignores the rest, so trying "yyyy-MM-dd" first would accept a
        // value with a time of day and drop the time. Neither pattern sets a zone, so both parse
        // in the device's default time zone, and Locale.US keeps the digits ASCII.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(value).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        // Text that is neither a number nor readable by either pattern becomes 0, the same as no
        // date, so a bad date is stored as 0 rather than failing the write.
        return 0L;
    }

    /**
     * The column that links a line, payment or image to its document, chosen by the document's
     * key prefix: EST- estimate, CRE- credit note, EXP- expense (where the table has one), any
     * other an invoice. For example documentLink("itemlineto", "EST-1", true) is itemlinetoestimate.
     */
    static String documentLink(String base, String documentPk, boolean hasExpense) {
        // A null key is treated as "" and so falls through every prefix test to the invoice
        // column.
        String pk = documentPk == null ? "" : documentPk;
        if (pk.startsWith("EST-")) {
            return base + "estimate";
        } else if (pk.startsWith("CRE-")) {
            return base + "creditnote";
        } else if (pk.startsWith("EXP-") && hasExpense) {
            // Reached only when the caller says its table has an expense link; for payments and
            // task lines (hasExpense false) an EXP- key goes on to the invoice column below, so
            // documentLink("paymentto", "EXP-7", false) is paymenttoinvoice.
            return base + "expense";
        }
        // Any key without a known prefix, "" and null included, links as an invoice.
        return base + "invoice";
    }

    /**
     * Parses a trimmed whole number; null, blank or other text (including "1.5") gives 0, so a bad
     * value stores 0 instead of throwing out of the write.
     */
    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Makes column and field names comparable by dropping underscores and lower-casing: "user_id",
     * "userId" and "USERID" all become "userid".
     */
    private static String normalize(String name) {
        return name.replace("_", "").toLowerCase(Locale.US);
    }

    /** Rows of a query as objects of type, each column set on the field of the same name. */
    public <T> List<T> query(Class<T> type, String sql, Object... args) {
        // The class and then each superclass are walked so that inherited fields map too; because
        // the subclass is read first, putIfAbsent keeps its field when a parent declares one with
        // the same normalized name.
        Map<String, Field> fields = new HashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                fields.putIfAbsent(normalize(field.getName()), field);
            }
        }
        // An empty result gives an empty list, never null.
        List<T> list = new ArrayList<>();
        // try-with-resources closes the cursor even when Gson throws part way through the rows.
        try (Cursor cursor = db.query(sql, args)) {
            while (cursor.moveToNext()) {
                // Each row is staged as JSON so that Gson can set private fields and convert the
                // stored numbers to the field's own type (a long into an int, a double or a String
                // field).
                JsonObject row = new JsonObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The cursor's column name is normalized the same way as the field names, so
                    // "invoicetopeople" finds the field invoiceToPeople.
                    Field target = fields.get(normalize(cursor.getColumnName(i)));
                    // A column with no field is skipped, and so is a later column that maps to a
                    // field already filled, so the first column of a name wins: in PAYMENT_ROWS
                    // "people.pk AS people_id" comes before paymentinfo.*, so the peopleId field
                    // takes the joined contact's pk rather than the payment's own people_id.
                    if (target == null || row.has(target.getName())) {
                        continue;
                    }
                    String field = target.getName();
                    // SQLite's storage class of this value in this row, not the declared column
                    // type, decides how it is added, so the same column can arrive as a number in
                    // one row and as text in another.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integers are added as long; Gson narrows or widens them to the
                            // field's numeric type, and a String field receives the digits as
                            // text.
                            row.addProperty(field, cursor.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            // Floating values are added as double, for REAL columns such as total
                            // or quantity.
                            row.addProperty(field, cursor.getDouble(i));
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            // A blank text in a number's column (a user_id written '' when not signed in) reads as none
                            if (!cursor.getString(i).trim().isEmpty() || !(target.getType().isPrimitive() || Number.class.isAssignableFrom(target.getType()))) {
                                // Blank text is dropped only for numeric fields, so such a field
                                // keeps the value the object gets on construction instead of Gson
                                // failing to read ""; String fields receive blank text as it is.
                                row.addProperty(field, cursor.getString(i));
                            }
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            // Blobs such as imagedata or companylogo become a JSON array of signed
                            // byte values, which Gson reads back into a byte[] field.
                            JsonArray bytes = new JsonArray();
                            for (byte b : cursor.getBlob(i)) {
                                bytes.add(b);
                            }
                            row.add(field, bytes);
                            break;
                        // A NULL value adds nothing, so the field keeps the value the object gets
                        // when Gson creates it (null for object fields, 0 or false for
                        // primitives).
                        default:
                            break;
                    }
                }
                // One object per row, in cursor order, so the list keeps the SQL's ORDER BY.
                list.add(gson.fromJson(row, type));
            }
        }
        // The cursor is closed by the time the list is returned, so the objects hold no reference
        // to it.
        return list;
    }

    /**
     * First column of the first row as text, or null when there is no row or the value is SQL
     * NULL; the callers turn that null into their own default ("" or "en").
     */
    private String queryString(String sql, Object... args) {
        try (Cursor cursor = db.query(sql, args)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        }
    }

    /**
     * First column of the first row, with 0 both for no row and for a NULL value; COUNT(*) always
     * yields one row, so the counts below come back exact.
     */
    private int queryInt(String sql, Object... args) {
        try (Cursor cursor = db.query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * First column of every row in order, with SQL NULLs kept as null entries of the list.
     */
    private ArrayList<String> queryStrings(String sql, Object... args) {
        ArrayList<String> list = new ArrayList<>();
        try (Cursor cursor = db.query(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    /**
     * Names that have to be spliced into the SQL text (tables, columns, sort keys) cannot be bound
     * arguments, so each must look like a plain identifier: "invoiceinfo" and "user_id" pass,
     * while "name DESC", "people.pk" or null throw IllegalArgumentException before any SQL runs.
     */
    private static String identifier(String name) {
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new IllegalArgumentException("not a table or column name: " + name);
        }
        return name;
    }

    // ---------- inserts and updates of whole rows ----------

    public void insertInvoice(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String peoplePk, String number, double balanceDue, double subtotal, double discount, double tax, double total, String date, String dueDate, String terms, String finalStatus, String notes, String currency, String extra1, String extra2, String extra3, String state, String extra5, String syncId, int isDeleted, long modificationDate, boolean fromSync, double paidAmount, String poNumber, String title, String shippingAddress, String billingAddress, String signature, String templatePk, String recurringPk, String reference, int type, String usedTaxPk, long createdDate, String uniqueId, double shippingCharge, double adjustment, double conversionRate, int taxType) {
        // Maps an invoice onto invoiceinfo: mainId to invoiceid, balanceDue to ammuntdue,
        // paidAmount to ammountpaid, title to invoiceheader, reference to dc_id and the status
        // argument finalStatus to invoicestatus, while state fills the state column that the list
        // queries filter on.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("invoiceid", mainId);
        v.put("invoicetopeople", peoplePk);
        v.put("number", number);
        v.put("ammuntdue", balanceDue);
        v.put("subtotal", subtotal);
        v.put("discountdec", discount);
        // The tax total is stored as text, its Java string form, so 12.5 stores "12.5" and 0
        // stores "0.0".
        v.put("taxvalue", String.valueOf(tax));
        v.put("total", total);
        // Both document dates are stored as millis; "" or a date toMillis cannot read stores 0,
        // which the list filters read as no date.
        v.put("entrydate", toMillis(date));
        v.put("duedate", toMillis(dueDate));
        v.put("terms", terms);
        v.put("invoicestatus", finalStatus);
        v.put("notes", notes);
        v.put("selectedcurrency", currency);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("state", state);
        v.put("extra5", extra5);
        // The invoice table spells its sync id column synchid; other tables below use syncid or
        // synid, so the column name has to follow the table.
        v.put("synchid", syncId);
        v.put("isdeleted", isDeleted);
        v.put("ammountpaid", paidAmount);
        v.put("invoiceheader", title);
        v.put("selectedtemplate", templatePk);
        v.put("invoicetorecurringexpense", recurringPk);
        v.put("dc_id", reference);
        v.put("type", type);
        v.put("invoicetousedtax", usedTaxPk);
        v.put("created_date", createdDate);
        v.put("uniqueidentifier", uniqueId);
        v.put("shippingcost", shippingCharge);
        // version is set to 1 only by the inserts; updateInvoice leaves the stored value as it is.
        v.put("version", 1);
        // fromSync decides whether modificationDate is kept as the row's date or replaced by now.
        stampSync(v, fromSync, modificationDate);
        // Because insert replaces a row with the same pk, calling this for a stored invoice resets
        // every column not put above (extra4 among them) to its default.
        insert("invoiceinfo", v);
    }

    public void updateInvoice(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String peoplePk, String number, double balanceDue, double subtotal, double discount, double tax, double total, String date, String dueDate, String terms, String status, String notes, String currency, String extra1, String extra2, String extra3, String extra4, String extra5, boolean fromSync, int isDeleted, double paidAmount, String poNumber, String title, String shippingAddress, String billingAddress, String signature, String templatePk, String recurringPk, String reference, int type, String usedTaxPk, long modificationDate, String uniqueId, double shippingCharge, double adjustment, double conversionRate, int taxType) {
        // Same mapping as insertInvoice without pk, version, created_date and synchid, which keep
        // their stored values; this method writes extra4 and leaves the state column alone, while
        // the insert does the reverse.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("invoiceid", mainId);
        v.put("invoicetopeople", peoplePk);
        v.put("number", number);
        v.put("ammuntdue", balanceDue);
        v.put("subtotal", subtotal);
        v.put("discountdec", discount);
        v.put("taxvalue", String.valueOf(tax));
        v.put("total", total);
        v.put("entrydate", toMillis(date));
        v.put("duedate", toMillis(dueDate));
        v.put("terms", terms);
        v.put("invoicestatus", status);
        v.put("notes", notes);
        v.put("selectedcurrency", currency);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("extra4", extra4);
        v.put("extra5", extra5);
        v.put("isdeleted", isDeleted);
        v.put("ammountpaid", paidAmount);
        v.put("invoiceheader", title);
        v.put("selectedtemplate", templatePk);
        v.put("invoicetorecurringexpense", recurringPk);
        v.put("dc_id", reference);
        v.put("type", type);
        v.put("invoicetousedtax", usedTaxPk);
        v.put("uniqueidentifier", uniqueId);
        v.put("shippingcost", shippingCharge);
        stampSync(v, fromSync, modificationDate);
        // If no row has this pk the call writes nothing; an update never creates the invoice.
        update("invoiceinfo", v, pk);
    }

    public void insertEstimate(String pk, int ent, int opt, int mainId, int parentId, int estimateType, String companyPk, String peoplePk, String number, double subtotal, double discount, double tax, double shipping, double total, String date, String expiryDate, String terms, String status, String notes, String currency, String extra1, String extra2, String extra3, String extra4, String extra5, String syncId, String uniqueId, String title, String poNumber, String signature, String templatePk, String reference, String invoicePk, int isDeleted, long modificationDate, boolean fromSync, long createdDate, int type, double adjustment, double conversionRate, double paidAmount, int taxType) {
        // estimateType is the value stored in the type column (0 estimate, 1 purchase order, 2
        // delivery challan, as PURCHASE_ORDER_TYPE's comment lists them); the second type argument
        // has no column here.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("estimateid", mainId);
        v.put("type", estimateType);
        v.put("estimatetopeople", peoplePk);
        v.put("number", number);
        v.put("subtotal", subtotal);
        v.put("discountdec", discount);
        v.put("taxvalue", String.valueOf(tax));
        // An estimate keeps its shipping as a column of its own, shippingcost, with the same name
        // the invoice uses.
        v.put("shippingcost", shipping);
        v.put("total", total);
        // entrydate in millis, as for invoices; the expiry date has no column in estimateinfo.
        v.put("entrydate", toMillis(date));
        v.put("terms", terms);
        v.put("estimatestatus", status);
        v.put("notes", notes);
        v.put("selectedcurrency", currency);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("estimateheader", title);
        v.put("pono", poNumber);
        v.put("selectedtemplate", templatePk);
        v.put("isdeleted", isDeleted);
        v.put("created_date", createdDate);
        v.put("ammountpaid", paidAmount);
        // New rows start at version 1; updateEstimate does not change it.
        v.put("version", 1);
        stampSync(v, fromSync, modificationDate);
        insert("estimateinfo", v);
    }

    public void updateEstimate(String pk, int ent, int opt, int mainId, int parentId, int estimateType, String companyPk, String peoplePk, String number, double subtotal, double discount, double tax, double shipping, double total, String date, String expiryDate, String terms, String status, String notes, String currency, String extra1, String extra2, String extra3, String extra4, String extra5, String syncId, String uniqueId, String title, String poNumber, String signature, String templatePk, String reference, boolean fromSync, int isDeleted, long modificationDate, int type, double adjustment, double conversionRate, double paidAmount, int taxType) {
        // Same columns as insertEstimate without pk, created_date and version; unlike
        // updateInvoice, synchid and uniqueidentifier are rewritten here.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("estimateid", mainId);
        v.put("type", estimateType);
        v.put("estimatetopeople", peoplePk);
        v.put("number", number);
        v.put("subtotal", subtotal);
        v.put("discountdec", discount);
        v.put("taxvalue", String.valueOf(tax));
        v.put("shippingcost", shipping);
        v.put("total", total);
        v.put("entrydate", toMillis(date));
        v.put("terms", terms);
        v.put("estimatestatus", status);
        v.put("notes", notes);
        v.put("selectedcurrency", currency);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("estimateheader", title);
        v.put("pono", poNumber);
        v.put("selectedtemplate", templatePk);
        v.put("isdeleted", isDeleted);
        v.put("ammountpaid", paidAmount);
        stampSync(v, fromSync, modificationDate);
        // The estimate row is matched by pk alone, whatever its type, so the same method updates
        // purchase orders and delivery challans kept in estimateinfo.
        update("estimateinfo", v, pk);
    }

    public void insertPurchase(String pk, int ent, int opt, int mainId, String companyPk, String peoplePk, String number, String date, String dueDate, String status, String notes, String terms, String reference, String extra1, String extra2, String extra3, String syncId, String uniqueId, int isDeleted, long modificationDate, boolean fromSync, long createdDate, String currency, String usedTaxPk, double conversionRate) {
        // A purchase order is kept in estimateinfo: reference goes to pono and the tax link to
        // estimatetousedtax, and no amount columns are put, so the order's totals stay at their
        // defaults.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("estimateid", mainId);
        v.put("estimatetopeople", peoplePk);
        v.put("number", number);
        v.put("entrydate", toMillis(date));
        v.put("estimatestatus", status);
        v.put("notes", notes);
        v.put("terms", terms);
        v.put("pono", reference);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("isdeleted", isDeleted);
        v.put("created_date", createdDate);
        v.put("selectedcurrency", currency);
        v.put("estimatetousedtax", usedTaxPk);
        // The type is fixed here rather than taken from the caller; that value is what
        // getItemStock with countMode 1 and searchEstimates with type 1 look for.
        v.put("type", PURCHASE_ORDER_TYPE);
        v.put("version", 1);
        stampSync(v, fromSync, modificationDate);
        insert("estimateinfo", v);
    }

    public void updatePurchase(String pk, int ent, int opt, int mainId, String companyPk, String peoplePk, String number, String date, String dueDate, String status, String notes, String terms, String reference, String extra1, String extra2, String extra3, boolean fromSync, int isDeleted, long modificationDate, String currency, String usedTaxPk, double conversionRate) {
        // type is not put, so the row keeps whatever type it already has, normally the
        // purchase-order type set by insertPurchase.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("estimateid", mainId);
        v.put("estimatetopeople", peoplePk);
        v.put("number", number);
        v.put("entrydate", toMillis(date));
        v.put("estimatestatus", status);
        v.put("notes", notes);
        v.put("terms", terms);
        v.put("pono", reference);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("isdeleted", isDeleted);
        v.put("selectedcurrency", currency);
        v.put("estimatetousedtax", usedTaxPk);
        stampSync(v, fromSync, modificationDate);
        update("estimateinfo", v, pk);
    }

    public void insertCreditNote(String pk, String companyPk, String peoplePk, String number, String date, String status, String notes, String reference, double amount, String currency, String extra1, String extra2, String syncId, int type, long modificationDate, int isDeleted, boolean fromSync, String extra3, String extra4, long createdDate, Double conversionRate, Double exchangeAmount) {
        // amount is stored as the credit note's total and syncId in synid; type 0 (or NULL) marks
        // a credit note as the one getCreditNotes lists, while other types are left out there.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("credittopeople", peoplePk);
        v.put("number", number);
        v.put("entrydate", toMillis(date));
        v.put("status", status);
        v.put("notes", notes);
        v.put("pono", reference);
        v.put("total", amount);
        v.put("selectedcurrency", currency);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("synid", syncId);
        v.put("type", type);
        v.put("isdeleted", isDeleted);
        v.put("extra3", extra3);
        v.put("created_date", createdDate);
        v.put("version", 1);
        stampSync(v, fromSync, modificationDate);
        insert("creditnoteinfo", v);
    }

    public void updateCreditNote(String pk, String companyPk, String peoplePk, String number, String date, String status, String notes, double amount, String currency, String reference, String extra1, String extra2, String syncId, String uniqueId, int isDeleted, boolean fromSync, String extra3, String extra4, long modificationDate, Double conversionRate, Double exchangeAmount) {
        // Unlike insertCreditNote this writes uniqueidentifier; created_date, version and type
        // keep their stored values.
        ContentValues v = new ContentValues();
        v.put("credittopeople", peoplePk);
        v.put("number", number);
        v.put("entrydate", toMillis(date));
        v.put("status", status);
        v.put("notes", notes);
        v.put("total", amount);
        v.put("selectedcurrency", currency);
        v.put("pono", reference);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("synid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("isdeleted", isDeleted);
        v.put("extra3", extra3);
        stampSync(v, fromSync, modificationDate);
        update("creditnoteinfo", v, pk);
    }

    public void insertExpense(String pk, int ent, int opt, int mainId, String companyPk, String peoplePk, String number, String date, String category, String notes, String paymentMethod, String status, String reference, String extra1, String extra2, String extra3, int isDeleted, long modificationDate, boolean fromSync, String syncId, String uniqueId, long createdDate, double amount, String currency, String usedTaxPk, double conversionRate) {
        // The expense's date goes to date, not entrydate, which is the column every expense query
        // below filters and sorts on; number, notes and status go to expensenumber, expensenotes
        // and expensestatus.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("expensetopeople", peoplePk);
        v.put("expensenumber", number);
        v.put("date", toMillis(date));
        v.put("category", category);
        v.put("expensenotes", notes);
        v.put("paymenttype", paymentMethod);
        v.put("expensestatus", status);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("isdeleted", isDeleted);
        v.put("syncid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("created_date", createdDate);
        v.put("totalamount", amount);
        v.put("selectedcurrency", currency);
        v.put("expensetousedtax", usedTaxPk);
        // The tax, discount and inline-discount totals start at zero; updateExpense does not write
        // them, so they stay as set here unless another write changes them.
        v.put("totaltaxamount", 0);
        v.put("totaldiscountamount", 0);
        v.put("totalinlinediscountamount", 0);
        v.put("version", 1);
        stampSync(v, fromSync, modificationDate);
        insert("expenseinfo", v);
    }

    public void updateExpense(String pk, int ent, int opt, int mainId, String companyPk, String peoplePk, String number, String date, String category, String notes, String paymentMethod, String status, String extra1, boolean fromSync, int isDeleted, String extra2, String syncId, String uniqueId, long modificationDate, double amount, String currency, String usedTaxPk, double conversionRate) {
        // Rewrites the contact, number, date, category, notes, method, status, ids, amount,
        // currency and tax link; the three totals started by insertExpense are not touched.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("expensetopeople", peoplePk);
        v.put("expensenumber", number);
        v.put("date", toMillis(date));
        v.put("category", category);
        v.put("expensenotes", notes);
        v.put("paymenttype", paymentMethod);
        v.put("expensestatus", status);
        v.put("extra1", extra1);
        v.put("isdeleted", isDeleted);
        v.put("extra2", extra2);
        v.put("syncid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("totalamount", amount);
        v.put("selectedcurrency", currency);
        v.put("expensetousedtax", usedTaxPk);
        stampSync(v, fromSync, modificationDate);
        update("expenseinfo", v, pk);
    }

    public void insertItemLine(String pk, int ent, int opt, int mainId, int parentId, String itemCode, String name, double quantity, double rate, double discount, double tax, double total, String description, String unit, String companyPk, String documentPk, String itemPk, String extra1, String extra2, String extra3, String extra4, String extra5, String syncId, String uniqueId, int isDeleted, long modificationDate, boolean fromSync, double sortOrder, String taxPk, String discountPk, long createdDate, double shippingCharge, double adjustment, double conversionRate, int itemType) {
        // The link column is picked by documentLink with expenses allowed, so a line of "EXP-3"
        // lands in itemlinetoexpense, one of "CRE-3" in itemlinetocreditnote and one of "INV-3" or
        // "3" in itemlinetoinvoice; getItemStock and companyCondition follow those same columns.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("itemname", name);
        v.put("quantity", quantity);
        v.put("unitcost", rate);
        v.put("discountvalue", discount);
        v.put("totaltax", String.valueOf(tax));
        v.put("total", total);
        v.put("itemnotes", description);
        // Only the one link column is set; the other itemlineto* columns keep their defaults.
        v.put(documentLink("itemlineto", documentPk, true), documentPk);
        v.put("itemlinetoitem", itemPk);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("isdeleted", isDeleted);
        // The cast truncates toward zero: sortOrder 2.9 stores 2 and -0.5 stores 0.
        v.put("orderindex", (int) sortOrder);
        v.put("itemlinetotax", taxPk);
        v.put("itemlinetodiscount", discountPk);
        v.put("created_date", createdDate);
        // The line type is stored as text, so 3 stores "3".
        v.put("itemlinetype", String.valueOf(itemType));
        stampSync(v, fromSync, modificationDate);
        insert("itemlineinfo", v);
    }

    public void updateItemLine(String pk, int ent, int opt, int mainId, int parentId, String itemCode, String name, double quantity, double rate, double discount, double tax, double total, String description, String unit, String companyPk, String documentPk, String itemPk, String extra1, String extra2, String extra3, String extra4, String extra5, String syncId, boolean fromSync, int isDeleted, double sortOrder, String taxPk, String discountPk, long modificationDate, double shippingCharge, double adjustment, double conversionRate, int itemType) {
        // Same mapping as insertItemLine without pk, uniqueidentifier and created_date; the link
        // column is picked afresh from documentPk.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("itemname", name);
        v.put("quantity", quantity);
        v.put("unitcost", rate);
        v.put("discountvalue", discount);
        v.put("totaltax", String.valueOf(tax));
        v.put("total", total);
        v.put("itemnotes", description);
        v.put(documentLink("itemlineto", documentPk, true), documentPk);
        v.put("itemlinetoitem", itemPk);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("synchid", syncId);
        v.put("isdeleted", isDeleted);
        v.put("orderindex", (int) sortOrder);
        v.put("itemlinetotax", taxPk);
        v.put("itemlinetodiscount", discountPk);
        v.put("itemlinetype", String.valueOf(itemType));
        stampSync(v, fromSync, modificationDate);
        update("itemlineinfo", v, pk);
    }

    public void insertTaskLine(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String taskPk, String projectPk, String name, String description, String date, String status, double hours, double rate, String documentPk, String startTime, String endTime, String notes, String extra1, String extra2, String extra3, String extra4, String extra5, String syncId, String uniqueId, int isDeleted, long modificationDate, boolean fromSync, long createdDate, double shippingCharge, double adjustment, double conversionRate, int itemType) {
        // Task lines never take the expense link (hasExpense false), so an EXP- key is stored in
        // tasklinetoinvoice; taskPk and projectPk fill tasklinetotask and tasklinetoproject.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("tasklinetotask", taskPk);
        v.put("tasklinetoproject", projectPk);
        v.put("taskname", name);
        v.put("timenotes", description);
        v.put("hours", hours);
        v.put("rate", rate);
        v.put(documentLink("tasklineto", documentPk, false), documentPk);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("extra4", extra4);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("isdeleted", isDeleted);
        v.put("created_date", createdDate);
        // The total is derived here rather than taken from the caller: 2.5 hours at rate 40 stores
        // 100.0.
        v.put("total", hours * rate);
        stampSync(v, fromSync, modificationDate);
        insert("tasklineinfo", v);
    }

    public void updateTaskLine(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String taskPk, String projectPk, String name, String description, String date, String status, double hours, double rate, String documentPk, String startTime, String endTime, String notes, String extra1, String extra2, String extra3, String extra4, String extra5, String syncId, boolean fromSync, int isDeleted, long modificationDate, double shippingCharge, double adjustment, double conversionRate, int itemType) {
        // Same columns as insertTaskLine without pk, uniqueidentifier and created_date.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("tasklinetotask", taskPk);
        v.put("tasklinetoproject", projectPk);
        v.put("taskname", name);
        v.put("timenotes", description);
        v.put("hours", hours);
        v.put("rate", rate);
        v.put(documentLink("tasklineto", documentPk, false), documentPk);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("extra4", extra4);
        v.put("synchid", syncId);
        v.put("isdeleted", isDeleted);
        // Recomputed from the new hours and rate, so a caller never passes the total itself.
        v.put("total", hours * rate);
        stampSync(v, fromSync, modificationDate);
        update("tasklineinfo", v, pk);
    }

    public void insertPeople(String pk, int ent, int opt, String companyPk, int mainId, int parentId, String firstName, String lastName, String companyName, String email, String phone, String mobile, String fax, String website, String billingStreet, String billingCity, String billingState, String billingZip, String billingCountry, String shippingStreet, String shippingCity, String shippingState, String shippingZip, String shippingCountry, String notes, String currency, String taxNumber, String extra1, String extra2, String extra3, String extra4, String extra5, int isDeleted, long modificationDate, String syncId, String uniqueId, String peopleType, boolean fromSync, String userId, long createdDate, double openingBalance, long lastActivityDate) {
        // Maps a contact onto people: companyName to organixation, phone to businessno, mobile to
        // mobileno, taxNumber to vatno, notes to internalnotes and peopleType to status, the value
        // contactArgs and peopleDues match (for example "Cactive").
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("peopletocompany", companyPk);
        v.put("firstname", firstName);
        v.put("lastname", lastName);
        v.put("organixation", companyName);
        v.put("email", email);
        v.put("businessno", phone);
        v.put("mobileno", mobile);
        v.put("faxno", fax);
        v.put("ba_street1", billingStreet);
        v.put("ba_city", billingCity);
        v.put("ba_state", billingState);
        v.put("ba_zip", billingZip);
        v.put("ba_country", billingCountry);
        v.put("sa_street1", shippingStreet);
        v.put("sa_city", shippingCity);
        v.put("sa_state", shippingState);
        v.put("sa_zip", shippingZip);
        v.put("sa_country", shippingCountry);
        v.put("internalnotes", notes);
        v.put("selectedcurrency", currency);
        v.put("vatno", taxNumber);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("status", peopleType);
        v.put("user_id", userId);
        v.put("created_date", createdDate);
        // The opening balance is part of what PEOPLE_DUE adds to a contact's due.
        v.put("opening_balance", openingBalance);
        // the callers' last date is the opening balance's (people has no other date for it)
        v.put("opening_balance_date", lastActivityDate);
        stampSync(v, fromSync, modificationDate);
        // A contact with an existing pk is replaced as a whole, so columns not put here reset to
        // their defaults.
        insert("people", v);
    }

    public void updatePeople(String pk, int ent, int opt, String companyPk, int mainId, int parentId, String firstName, String lastName, String companyName, String email, String phone, String mobile, String fax, String website, String billingStreet, String billingCity, String billingState, String billingZip, String billingCountry, String shippingStreet, String shippingCity, String shippingState, String shippingZip, String shippingCountry, String notes, String currency, String taxNumber, String extra1, String extra2, String extra3, String extra4, String extra5, boolean fromSync, int isDeleted, String syncId, String uniqueId, String peopleType, long modificationDate, double openingBalance, long lastActivityDate) {
        // Same columns as insertPeople without pk, user_id and created_date.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("peopletocompany", companyPk);
        v.put("firstname", firstName);
        v.put("lastname", lastName);
        v.put("organixation", companyName);
        v.put("email", email);
        v.put("businessno", phone);
        v.put("mobileno", mobile);
        v.put("faxno", fax);
        v.put("ba_street1", billingStreet);
        v.put("ba_city", billingCity);
        v.put("ba_state", billingState);
        v.put("ba_zip", billingZip);
        v.put("ba_country", billingCountry);
        v.put("sa_street1", shippingStreet);
        v.put("sa_city", shippingCity);
        v.put("sa_state", shippingState);
        v.put("sa_zip", shippingZip);
        v.put("sa_country", shippingCountry);
        v.put("internalnotes", notes);
        v.put("selectedcurrency", currency);
        v.put("vatno", taxNumber);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        // A null uniqueId leaves the stored value alone; the other columns put here are
        // overwritten even when the argument is null.
        if (uniqueId != null) v.put("uniqueidentifier", uniqueId);
        v.put("status", peopleType);
        v.put("opening_balance", openingBalance);
        v.put("opening_balance_date", lastActivityDate);
        stampSync(v, fromSync, modificationDate);
        update("people", v, pk);
    }

    public void insertProduct(String pk, int ent, int opt, double price, double cost, String name, String description, String unit, String companyPk, int isDeleted, long modificationDate, String syncId, boolean fromSync, String uniqueId, String itemCode, String categoryPk, String taxPk, String extra1, String extra2, String extra3, String extra4, String extra5, long createdDate) {
        // price is the sale price (unitcost) and cost the purchase price (buypricecost), the same
        // pair updateRate chooses between by type.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("unitcost", price);
        v.put("buypricecost", cost);
        v.put("itemname", name);
        v.put("itemnotes", description);
        v.put("itemtocompany", companyPk);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("itemcode", itemCode);
        v.put("itemtocategory", categoryPk);
        v.put("itemtotax", taxPk);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("created_date", createdDate);
        stampSync(v, fromSync, modificationDate);
        insert("newiteminfo", v);
    }

    public void updateProduct(String pk, int ent, int opt, double price, double cost, String name, String description, String unit, String companyPk, boolean fromSync, int isDeleted, String syncId, String uniqueId, String itemCode, String categoryPk, String taxPk, String extra1, String extra2, String extra3, String extra4, long modificationDate) {
        // Same columns as insertProduct without pk and created_date.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("unitcost", price);
        v.put("buypricecost", cost);
        v.put("itemname", name);
        v.put("itemnotes", description);
        v.put("itemtocompany", companyPk);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("itemcode", itemCode);
        v.put("itemtocategory", categoryPk);
        v.put("itemtotax", taxPk);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        stampSync(v, fromSync, modificationDate);
        update("newiteminfo", v, pk);
    }

    public void insertProject(String pk, int ent, int opt, String companyPk, String peoplePk, String name, String description, String status, String rate, String syncId, String uniqueId, String extra1, int isDeleted, long modificationDate, boolean fromSync, long createdDate) {
        // Only the links, the name, the ids and extra1 are stored; the project's contact link,
        // projecttopeople, is what getProjectsForPeople and getTimeLogsWithProject's contact
        // filter read.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("projectocompany", companyPk);
        v.put("projecttopeople", peoplePk);
        v.put("projectname", name);
        v.put("syncid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("extra1", extra1);
        v.put("isdeleted", isDeleted);
        v.put("created_date", createdDate);
        stampSync(v, fromSync, modificationDate);
        insert("projectinfo", v);
    }

    public void insertTask(String pk, int ent, int opt, String companyPk, String projectPk, String name, String description, String rate, String status, String extra1, int isDeleted, long modificationDate, String syncId, boolean fromSync, String uniqueId, String userId, String extra2, String extra3, String extra4, long createdDate) {
        // status goes to tasktype, the column getTasksFiltered and getTasksWithFilters match their
        // status filter against, and rate is kept as the text given.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("tasktocompany", companyPk);
        v.put("tasktoproject", projectPk);
        v.put("taskname", name);
        v.put("notes", description);
        v.put("rate", rate);
        v.put("tasktype", status);
        v.put("extra1", extra1);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("user_id", userId);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("created_date", createdDate);
        stampSync(v, fromSync, modificationDate);
        insert("taskinfo", v);
    }

    public void updateTask(String pk, int ent, int opt, String companyPk, String projectPk, String name, String description, String rate, String status, String extra1, boolean fromSync, int isDeleted, String syncId, String uniqueId, String extra2, String extra3, String extra4, long modificationDate) {
        // Same columns as insertTask without pk, user_id and created_date.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("tasktocompany", companyPk);
        v.put("tasktoproject", projectPk);
        v.put("taskname", name);
        v.put("notes", description);
        v.put("rate", rate);
        v.put("tasktype", status);
        v.put("extra1", extra1);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        stampSync(v, fromSync, modificationDate);
        update("taskinfo", v, pk);
    }

    public void insertTax(String pk, int ent, int opt, double rate, String name, String companyPk, String taxNumber, int isDeleted, long modificationDate, String syncId, String uniqueId, boolean fromSync, String extra1, String extra2, long createdDate) {
        // The rate is stored twice, as a number in percentagedec and as text in percentage, so 7.5
        // stores 7.5 and "7.5"; the name goes to names.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("percentagedec", rate);
        v.put("names", name);
        v.put("taxtocompany", companyPk);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("created_date", createdDate);
        v.put("percentage", String.valueOf(rate));
        stampSync(v, fromSync, modificationDate);
        insert("taxinfo", v);
    }

    public void updateTax(String pk, int ent, int opt, double rate, String name, String companyPk, String taxNumber, boolean fromSync, int isDeleted, String syncId, String uniqueId, long modificationDate) {
        // Writes both rate columns again so the number and the text stay equal.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("percentagedec", rate);
        v.put("names", name);
        v.put("taxtocompany", companyPk);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("percentage", String.valueOf(rate));
        stampSync(v, fromSync, modificationDate);
        update("taxinfo", v, pk);
    }

    public void insertTimeLog(String pk, int ent, int opt, String companyPk, String projectPk, String taskPk, String date, String startTime, String endTime, int mainId, String notes, String status, float hours, String rate, String syncId, String uniqueId, int isDeleted, long modificationDate, boolean fromSync, String userId, long createdDate) {
        // startTime goes to lastcontinuedate and status to iscreatedinvoice, the column
        // getTimeLogsWithProject reads as billed "1" or unbilled "0".
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("timelogtocompany", companyPk);
        v.put("timelogtoproject", projectPk);
        v.put("timelogtotask", taskPk);
        v.put("entrydate", toMillis(date));
        v.put("lastcontinuedate", startTime);
        v.put("notes", notes);
        v.put("iscreatedinvoice", status);
        // Math.round on a float gives an int, so the length is stored in whole seconds as text:
        // 1.5 hours stores "5400" and 0.0001 hours (0.36 s) stores "0".
        v.put("second", String.valueOf(Math.round(hours * 3600)));
        v.put("syncid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("isdeleted", isDeleted);
        v.put("user_id", userId);
        v.put("created_date", createdDate);
        // The same task pk fills a second link column, timelogtotaskinfo, alongside timelogtotask.
        v.put("timelogtotaskinfo", taskPk);
        stampSync(v, fromSync, modificationDate);
        insert("timeloginfo", v);
    }

    public void updateTimeLog(String pk, int ent, int opt, String companyPk, String projectPk, String taskPk, String date, String startTime, String endTime, String breakTime, int mainId, String notes, String status, float hours, String rate, String syncId, boolean fromSync, int isDeleted, long modificationDate) {
        // Same columns as insertTimeLog without pk, uniqueidentifier, user_id and created_date.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("timelogtocompany", companyPk);
        v.put("timelogtoproject", projectPk);
        v.put("timelogtotask", taskPk);
        v.put("entrydate", toMillis(date));
        v.put("lastcontinuedate", startTime);
        v.put("notes", notes);
        v.put("iscreatedinvoice", status);
        v.put("second", String.valueOf(Math.round(hours * 3600)));
        v.put("syncid", syncId);
        v.put("isdeleted", isDeleted);
        v.put("timelogtotaskinfo", taskPk);
        stampSync(v, fromSync, modificationDate);
        update("timeloginfo", v, pk);
    }

    public void insertUsedDiscount(String pk, int ent, int opt, int mainId, String companyPk, String discountPk, String documentPk, int isDeleted, boolean fromSync, long modificationDate) {
        // The document the discount is used on is stored in categoryid; created_date is always now
        // rather than a value from the caller.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("useddiscounttocompany", companyPk);
        v.put("useddiscounttodiscount", discountPk);
        v.put("categoryid", documentPk);
        v.put("isdeleted", isDeleted);
        stampSync(v, fromSync, modificationDate);
        v.put("created_date", now());
        insert("useddiscountinfo", v);
    }

    public void updateUsedDiscount(String pk, int ent, int opt, int mainId, String companyPk, String discountPk, int isDeleted, boolean fromSync, long modificationDate) {
        // Changes the company, the discount link and the deleted flag; the document link in
        // categoryid stays.
        ContentValues v = new ContentValues();
        v.put("useddiscounttocompany", companyPk);
        v.put("useddiscounttodiscount", discountPk);
        v.put("isdeleted", isDeleted);
        stampSync(v, fromSync, modificationDate);
        update("useddiscountinfo", v, pk);
    }

    public void insertPayment(String pk, int ent, int opt, String documentPk, double amount, String date, String method, String notes, String companyPk, int isDeleted, long modificationDate, boolean fromSync, String syncId, String uniqueId, String reference, long createdDate, int paymentType, String extra) {
        // The link column comes from documentLink without expenses: a CRE- key fills
        // paymenttocreditnote, EST- paymenttoestimate and any other key paymenttoinvoice; the
        // method goes to paymenttype and the payment's reference to paymentnumber.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put(documentLink("paymentto", documentPk, false), documentPk);
        v.put("ammount", amount);
        v.put("entrydate", toMillis(date));
        v.put("paymenttype", method);
        v.put("notes", notes);
        v.put("isdeleted", isDeleted);
        v.put("syncid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("paymentnumber", reference);
        v.put("created_date", createdDate);
        // Stored as text, so 2 stores "2", which is the form getPaymentListByFilter and
        // getPaymentsForPeople bind when they filter on type.
        v.put("type", String.valueOf(paymentType));
        // extra is kept in transaction_id.
        v.put("transaction_id", extra);
        stampSync(v, fromSync, modificationDate);
        insert("paymentinfo", v);
    }

    public void updatePayment(String pk, int ent, int opt, String documentPk, double amount, String date, String method, String notes, String companyPk, boolean fromSync, int isDeleted, long modificationDate, String extra) {
        // Rewrites the link, amount, date, method, notes, deleted flag and transaction_id;
        // paymentnumber, type and the ids keep their stored values.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put(documentLink("paymentto", documentPk, false), documentPk);
        v.put("ammount", amount);
        v.put("entrydate", toMillis(date));
        v.put("paymenttype", method);
        v.put("notes", notes);
        v.put("isdeleted", isDeleted);
        v.put("transaction_id", extra);
        stampSync(v, fromSync, modificationDate);
        update("paymentinfo", v, pk);
    }

    public void insertPaymentMethod(String pk, String companyPk, String name, String details, String syncId, String uniqueId, int isDeleted, boolean fromSync) {
        // The method's details go to notes and its company to company_id; no sync_date is put, and
        // the row gets now as both modificationdate and created_date.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("company_id", companyPk);
        v.put("name", name);
        v.put("notes", details);
        v.put("isdeleted", isDeleted);
        v.put("modificationdate", fromSync ? now() : now());
        v.put("created_date", now());
        insert("paymentmethods", v);
    }

    public void updatePaymentMethod(String pk, String companyPk, String name, String details, String syncId, String uniqueId, int isDeleted, boolean fromSync) {
        // Rewrites the company, name, notes and deleted flag, with now as the modification date.
        ContentValues v = new ContentValues();
        v.put("company_id", companyPk);
        v.put("name", name);
        v.put("notes", details);
        v.put("isdeleted", isDeleted);
        v.put("modificationdate", fromSync ? now() : now());
        update("paymentmethods", v, pk);
    }

    public void insertImage(String pk, int ent, int opt, String companyPk, String documentPk, String name, String type, String path, String extra1, String extra2, String extra3, String extra4, byte[] data, String syncId, int isDeleted, String uniqueId, String userId, boolean fromSync, long modificationDate) {
        // The image bytes are stored as a blob in imagedata and the name in signinfo; the link
        // column follows documentLink with expenses allowed, and created_date is now.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("imagetocompany", companyPk);
        v.put(documentLink("imageto", documentPk, true), documentPk);
        v.put("signinfo", name);
        v.put("type", type);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("imagedata", data);
        v.put("isdeleted", isDeleted);
        v.put("user_id", userId);
        stampSync(v, fromSync, modificationDate);
        v.put("created_date", now());
        insert("imageinfo", v);
    }

    public void updateImage(String pk, int ent, int opt, String companyPk, String documentPk, String name, String type, String path, String extra1, String extra2, String extra3, String extra4, byte[] data, String syncId, String uniqueId, boolean fromSync, int isDeleted, long modificationDate) {
        // Rewrites the bytes and the link as well, so a null data argument clears the stored
        // image.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("imagetocompany", companyPk);
        v.put(documentLink("imageto", documentPk, true), documentPk);
        v.put("signinfo", name);
        v.put("type", type);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("imagedata", data);
        v.put("isdeleted", isDeleted);
        stampSync(v, fromSync, modificationDate);
        update("imageinfo", v, pk);
    }

    public void insertCompany(String pk, int ent, int opt, String userId, int mainId, int parentId, double taxRate, String companyName, String email, String phone, String fax, String website, String street, String city, String state, String zip, String country, String currency, String currencySymbol, String dateFormat, String taxNumber, String notes, String extra1, String extra2, byte[] logo, int isDeleted, long modificationDate, boolean fromSync, String syncId, String uniqueId, String extra3, String extra4, String extra5, long createdDate, String currencyLocal) {
        // currencyLocal holds the company's currency settings, which getDefaultCurrency reads back
        // through AllFunction.getCompanyCurrency; the logo is a blob in companylogo and the phone
        // goes to phno.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("user_id", userId);
        v.put("names", companyName);
        v.put("email", email);
        v.put("phno", phone);
        v.put("street1", street);
        v.put("city", city);
        v.put("state", state);
        v.put("zip", zip);
        v.put("country", country);
        v.put("dateformate", dateFormat);
        v.put("vatno", taxNumber);
        v.put("invoicesnotes", notes);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("companylogo", logo);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("extra3", extra3);
        v.put("created_date", createdDate);
        v.put("currencylocal", currencyLocal);
        stampSync(v, fromSync, modificationDate);
        insert("companiesinfo", v);
    }

    public void updateCompany(String pk, int ent, int opt, String userId, int mainId, int parentId, double taxRate, String companyName, String email, String phone, String fax, String website, String street, String city, String state, String zip, String country, String currency, String currencySymbol, String dateFormat, String taxNumber, String notes, String extra1, String extra2, byte[] logo, boolean fromSync, int isDeleted, String syncId, String uniqueId, String extra3, String extra4, String extra5, long modificationDate, String currencyLocal) {
        // Same columns as insertCompany without pk and created_date.
        ContentValues v = new ContentValues();
        v.put("ent", ent);
        v.put("opt", opt);
        v.put("user_id", userId);
        v.put("names", companyName);
        v.put("email", email);
        v.put("phno", phone);
        v.put("street1", street);
        v.put("city", city);
        v.put("state", state);
        v.put("zip", zip);
        v.put("country", country);
        v.put("dateformate", dateFormat);
        v.put("vatno", taxNumber);
        v.put("invoicesnotes", notes);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("companylogo", logo);
        v.put("isdeleted", isDeleted);
        v.put("synchid", syncId);
        v.put("uniqueidentifier", uniqueId);
        v.put("extra3", extra3);
        v.put("currencylocal", currencyLocal);
        stampSync(v, fromSync, modificationDate);
        update("companiesinfo", v, pk);
    }

    public void updateCompanyDetails(String pk, String userId, int ent, double taxRate, String companyName, String email, String phone, String fax, String website, String street, String city, String state, String zip, String country, byte[] logo, boolean fromSync, int isDeleted, String currencyLocal) {
        // The profile screen's write: website goes to extra1 and the logo and currency settings
        // are rewritten.
        ContentValues v = new ContentValues();
        v.put("user_id", userId);
        v.put("ent", ent);
        v.put("names", companyName);
        v.put("email", email);
        v.put("phno", phone);
        v.put("extra1", website);
        v.put("street1", street);
        v.put("city", city);
        v.put("state", state);
        v.put("zip", zip);
        v.put("country", country);
        v.put("companylogo", logo);
        v.put("isdeleted", isDeleted);
        v.put("currencylocal", currencyLocal);
        // now() is taken just before stampSync reads the clock again, so a synced write stores a
        // modificationdate not greater than its sync_date and getModifiedSince(..., "sync_date")
        // passes over it, while a local write gets sync_date 0 and is listed.
        stampSync(v, fromSync, now());
        update("companiesinfo", v, pk);
    }

    public void insertActivity(String pk, String companyPk, String action, int ent, int opt, String title, String description, String extra1, String extra2, int serverId, int serverUserId, long modificationDate, int isDeleted, boolean fromSync, int operation) {
        // Activity rows keep their date in modification_date and have no sync_date: a synced row
        // keeps the server's date, a local one gets now. ent goes to module_id, serverId to
        // user_id and serverUserId to created_user_id.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("activitytocompany", companyPk);
        v.put("action_pk", action);
        v.put("module_id", ent);
        v.put("name", title);
        v.put("info", description);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("user_id", serverId);
        v.put("created_user_id", serverUserId);
        v.put("isdeleted", isDeleted);
        v.put("operation", operation);
        v.put("modification_date", fromSync ? modificationDate : now());
        v.put("created_date", now());
        insert("activity", v);
    }

    public void insertActivityWithExtra(String pk, String companyPk, String action, int ent, int opt, String title, String description, String extra1, String extra2, int serverId, int serverUserId, long modificationDate, int isDeleted, boolean fromSync, int operation, String extra3) {
        // As insertActivity, with extra3 written as well.
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("activitytocompany", companyPk);
        v.put("action_pk", action);
        v.put("module_id", ent);
        v.put("name", title);
        v.put("info", description);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("user_id", serverId);
        v.put("created_user_id", serverUserId);
        v.put("isdeleted", isDeleted);
        v.put("operation", operation);
        v.put("extra3", extra3);
        v.put("modification_date", fromSync ? modificationDate : now());
        v.put("created_date", now());
        insert("activity", v);
    }

    public void insertPermission(String pk, String companyPk, String userId, String module, String access, int ent, String extra1, String extra2, String extra3, int isDeleted, boolean fromSync) {
        // user, module and access arrive as text and are stored as integers through toInt, so "12"
        // stores 12 and "" stores 0; no pk is put, so the table's default decides the row's key.
        ContentValues v = new ContentValues();
        v.put("company_id", companyPk);
        v.put("user_id", toInt(userId));
        v.put("module_id", toInt(module));
        v.put("module_permission", toInt(access));
        v.put("shared_permission", ent);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        insert("userpermission", v);
    }

    /** The stored module permissions of a company, or of every company for "". */
    public ArrayList<DBPermission> getCompanyByPk(String companyId) {
        // The company id is bound twice so one statement covers both cases: with "" the ?='' test
        // holds for every row, otherwise only rows whose company_id equals it match.
        return new ArrayList<>(query(DBPermission.class, "SELECT * FROM userpermission WHERE ?='' OR company_id=? ORDER BY pk", companyId, companyId));
    }

    public void updatePermission(String pk, String companyPk, String userId, String module, String access, int ent, String extra1, String extra2, String extra3, int isDeleted, boolean fromSync) {
        // Same mapping as insertPermission, applied to the row whose pk matches.
        ContentValues v = new ContentValues();
        v.put("company_id", companyPk);
        v.put("user_id", toInt(userId));
        v.put("module_id", toInt(module));
        v.put("module_permission", toInt(access));
        v.put("shared_permission", ent);
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        update("userpermission", v, pk);
    }

    public void insertEditTitle(String pk, String companyPk, String language, String key, String title, int ent, int opt, int mainId, int parentId, String syncId, String uniqueId, String extra1, int isDeleted, int sortOrder, String extra2, String extra3, int userId, boolean fromSync) {
        // The title is written to both name and username, and getTitles reads username as the
        // default title, so a new row's default starts equal to its title; the user id is stored
        // as text.
        ContentValues v = new ContentValues();
        v.put("titletocompany", companyPk);
        v.put("extra1", language);
        v.put("key", key);
        v.put("name", title);
        v.put("extra1", extra1);
        v.put("isdeleted", isDeleted);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("user_id", String.valueOf(userId));
        v.put("username", title);
        // Passes now as the date, so a synced row's modificationdate is not greater than its
        // sync_date, the same trace as in updateCompanyDetails.
        stampSync(v, fromSync, now());
        insert("edittitlesinfo", v);
    }

    public void updateEditTitle(String pk, String companyPk, String language, String key, String title, int ent, int opt, int mainId, int parentId, String syncId, String uniqueId, String extra1, int isDeleted, int sortOrder, String extra2, String extra3, int userId) {
        // Writes no sync columns at all, so the row's upload state stays as it was.
        ContentValues v = new ContentValues();
        v.put("titletocompany", companyPk);
        v.put("extra1", language);
        v.put("key", key);
        v.put("name", title);
        v.put("extra1", extra1);
        v.put("isdeleted", isDeleted);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("user_id", String.valueOf(userId));
        v.put("username", title);
        update("edittitlesinfo", v, pk);
    }

    public void insertDocumentSetting(String pk, String companyPk, String key, String value, String type, String extra1, String extra2, boolean fromSync, int isDeleted, String syncId, long modificationDate) {
        // uservalue and type are stored as integers through toInt, so "2" stores 2 and text such
        // as "A4" stores 0.
        ContentValues v = new ContentValues();
        v.put("settingstocompany", companyPk);
        v.put("settingkey", key);
        v.put("uservalue", toInt(value));
        v.put("type", toInt(type));
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("isdeleted", isDeleted);
        stampSync(v, fromSync, modificationDate);
        insert("settings", v);
    }

    public void updateDocumentSetting(String pk, String companyPk, String key, String type, String extra1, String extra2, boolean fromSync, int isDeleted, String syncId, long modificationDate) {
        // uservalue is not written here; updateDocumentSettingValue and updateSettingDate set that
        // column.
        ContentValues v = new ContentValues();
        v.put("settingstocompany", companyPk);
        v.put("settingkey", key);
        v.put("type", toInt(type));
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("isdeleted", isDeleted);
        stampSync(v, fromSync, modificationDate);
        update("settings", v, pk);
    }

    // ---------- single-column updates ----------

    public void updateItemLineAmounts(String pk, double currencyValue, double exchangeAmount, double profit) {
        // Converts a line to another currency: unitcost and total take the converted amounts and
        // the profit goes to dc_return_value; the line is marked for upload.
        ContentValues v = new ContentValues();
        v.put("unitcost", currencyValue);
        v.put("total", exchangeAmount);
        v.put("dc_return_value", profit);
        stampSync(v, false, 0);
        update("itemlineinfo", v, pk);
    }

    public void insertSetting(String settingName, String settingValue, int reportNumber) {
        ContentValues v = new ContentValues();
        v.put("settingkey", settingName);
        // The value is parsed by toInt, so only whole numbers survive; "12" stores 12 and "1.5"
        // stores 0.
        v.put("uservalue", toInt(settingValue));
        // reportNumber fills settingsfor, the access level that getSettingValue filters on; no
        // company is put.
        v.put("settingsfor", reportNumber);
        v.put("isdeleted", 0);
        stampSync(v, false, 0);
        insert("settings", v);
    }

    public void updateSelectedCurrency(String pk, String currency, String symbol) {
        // Only the contact's currency code is stored; the row is marked for upload like every
        // local change here.
        ContentValues v = new ContentValues();
        v.put("selectedcurrency", currency);
        stampSync(v, false, 0);
        update("people", v, pk);
    }

    public void updateCompanyUnit(String pk, String unit, String symbol) {
        // Replaces the company's whole currency settings text in currencylocal.
        ContentValues v = new ContentValues();
        v.put("currencylocal", unit);
        stampSync(v, false, 0);
        update("companiesinfo", v, pk);
    }

    public void updatePaymentAmounts(String pk, double amount, double exchangeAmount, String currency) {
        // amount replaces ammount, and the converted amount and its currency are kept as text in
        // extra2 and extra3, so 12.5 stores "12.5".
        ContentValues v = new ContentValues();
        v.put("ammount", amount);
        v.put("extra2", String.valueOf(exchangeAmount));
        v.put("extra3", currency);
        stampSync(v, false, 0);
        update("paymentinfo", v, pk);
    }

    public void updateEstimateAmounts(String pk, double amount, double exchangeAmount, String currency) {
        // total takes the amount and ammount the converted one, next to the new currency.
        ContentValues v = new ContentValues();
        v.put("total", amount);
        v.put("ammount", exchangeAmount);
        v.put("selectedcurrency", currency);
        stampSync(v, false, 0);
        update("estimateinfo", v, pk);
    }

    public void updateTaskLineNote(String pk, String note, String value, boolean fromSync, long modificationDate) {
        // Keeps the caller's sync choice, unlike the other single-column updates, which always
        // mark the row for upload.
        ContentValues v = new ContentValues();
        v.put("timenotes", note);
        v.put("extra1", value);
        stampSync(v, fromSync, modificationDate);
        update("tasklineinfo", v, pk);
    }

    public void updatePeopleRemark(String pk, String remark) {
        // The remark replaces the contact's internal notes.
        ContentValues v = new ContentValues();
        v.put("internalnotes", remark);
        stampSync(v, false, 0);
        update("people", v, pk);
    }

    public void updatePeopleValue(String pk, String value) {
        // Writes extra1 of the contact and marks it for upload.
        ContentValues v = new ContentValues();
        v.put("extra1", value);
        stampSync(v, false, 0);
        update("people", v, pk);
    }

    public void updateInvoiceOptions(String pk, boolean first, boolean second, String paymentTypes, String shippingMethod, String recurringInterval) {
        // The booleans go in as 1 or 0: first to ispaypalpayment and second to isrecurring.
        ContentValues v = new ContentValues();
        v.put("ispaypalpayment", first ? 1 : 0);
        v.put("isrecurring", second ? 1 : 0);
        v.put("paymenttypes", paymentTypes);
        v.put("shippingmethod", shippingMethod);
        v.put("recurringintervalinstring", recurringInterval);
        stampSync(v, false, 0);
        update("invoiceinfo", v, pk);
    }

    public void updateEstimateOptions(String pk, boolean first, boolean second, String folder, String shippingMethod, String discountValue) {
        ContentValues v = new ContentValues();
        v.put("shippingmethod", shippingMethod);
        v.put("folder", folder);
        v.put("discountvalue", discountValue);
        // Both flags become one digit: first false gives "0" whatever second is, first true with
        // second false gives "1", both true give "2".
        v.put("discount", first ? (second ? "2" : "1") : "0");
        stampSync(v, false, 0);
        update("estimateinfo", v, pk);
    }

    public void updateNote(String pk, String note, boolean fromSync, long modificationDate) {
        // Always writes invoiceinfo, whatever the pk's prefix.
        ContentValues v = new ContentValues();
        v.put("notes", note);
        stampSync(v, fromSync, modificationDate);
        update("invoiceinfo", v, pk);
    }

    public void updateInvoiceNote(String pk, String note) {
        // A local change: fromSync false, so the date 0 is ignored and the note is marked for
        // upload.
        updateNote(pk, note, false, 0);
    }

    public void updateInvoiceNumber(String pk, String number, String status) {
        // The number and status change together in one statement.
        ContentValues v = new ContentValues();
        v.put("number", number);
        v.put("invoicestatus", status);
        stampSync(v, false, 0);
        update("invoiceinfo", v, pk);
    }

    public void updateTerms(String pk, String terms) {
        // terms of the invoice; the contact overview's list rows read a different field called
        // terms, filled from the amount paid.
        ContentValues v = new ContentValues();
        v.put("terms", terms);
        stampSync(v, false, 0);
        update("invoiceinfo", v, pk);
    }

    public void updateInvoiceTotal(String pk, Double total) {
        // A null total stores SQL NULL.
        ContentValues v = new ContentValues();
        v.put("total", total);
        stampSync(v, false, 0);
        update("invoiceinfo", v, pk);
    }

    public void updateInvoiceReferences(String pk, String reference, String value) {
        // reference goes to dc_id (the link getInvoiceCounts follows) and value to
        // invoicetoexpense.
        ContentValues v = new ContentValues();
        v.put("dc_id", reference);
        v.put("invoicetoexpense", value);
        stampSync(v, false, 0);
        update("invoiceinfo", v, pk);
    }

    public void updateInvoiceDetails(String pk, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String invoiceHeader) {
        // Rewrites extra1 to extra6 and the header at once; a null argument clears its column.
        ContentValues v = new ContentValues();
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        v.put("extra3", extra3);
        v.put("extra4", extra4);
        v.put("extra5", extra5);
        v.put("extra6", extra6);
        v.put("invoiceheader", invoiceHeader);
        stampSync(v, false, 0);
        update("invoiceinfo", v, pk);
    }

    /**
     * Records a payment on an invoice: the invoice's status, paid amount and balance due, and the
     * payment's link to the invoice.
     */
    public void updateInvoicePayment(String pk, String documentPk, String status, String paidAmount, String balance) {
        // paidAmount and balance arrive as text; Double.parseDouble throws on null or non-numeric
        // text before either row is written.
        ContentValues v = new ContentValues();
        v.put("invoicestatus", status);
        v.put("ammountpaid", Double.parseDouble(paidAmount));
        v.put("ammuntdue", Double.parseDouble(balance));
        stampSync(v, false, 0);
        // pk names the payment and documentPk the invoice, and the invoice row is updated first.
        update("invoiceinfo", v, documentPk);
        ContentValues payment = new ContentValues();
        // The payment's link is set without stampSync, so the payment's own sync columns stay as
        // they were.
        payment.put("paymenttoinvoice", documentPk);
        update("paymentinfo", payment, pk);
    }

    public void updateFlag(String pk, String value, boolean enabled) {
        // The flag goes in as 1 or 0 next to the payment types text.
        ContentValues v = new ContentValues();
        v.put("ispaypalpayment", enabled ? 1 : 0);
        v.put("paymenttypes", value);
        stampSync(v, false, 0);
        update("invoiceinfo", v, pk);
    }

    public void updateTaxFlag(String pk, String value, boolean enabled) {
        // Marks an item taxable (1 or 0) and sets its tax link in the same write.
        ContentValues v = new ContentValues();
        v.put("istaxable", enabled ? 1 : 0);
        v.put("itemtotax", value);
        stampSync(v, false, 0);
        update("newiteminfo", v, pk);
    }

    public void updateAllFlag(String pk, boolean enabled) {
        // The item's stock-management flag, the column countNewItems filters on when stockOnly is
        // set.
        ContentValues v = new ContentValues();
        v.put("isstockmanage", enabled ? 1 : 0);
        stampSync(v, false, 0);
        update("newiteminfo", v, pk);
    }

    public void updateRecordFlag(String pk, boolean enabled) {
        // isselected is what getDefaultCurrency and getDefaultLanguage sort first, so setting it
        // changes which company they read.
        ContentValues v = new ContentValues();
        v.put("isselected", enabled ? 1 : 0);
        stampSync(v, false, 0);
        update("companiesinfo", v, pk);
    }

    public void updateItemValue(String pk, String value) {
        // Parsed from text: "3.5" stores 3.5, and "" throws NumberFormatException before the
        // write.
        ContentValues v = new ContentValues();
        v.put("quantity", Double.parseDouble(value));
        stampSync(v, false, 0);
        update("newiteminfo", v, pk);
    }

    /** type 1 sets the sale price of an item, any other type its purchase price. */
    public void updateRate(String pk, double rate, int type) {
        ContentValues v = new ContentValues();
        // Example: type 2 with rate 8 sets buypricecost to 8 and leaves unitcost.
        v.put(type == 1 ? "unitcost" : "buypricecost", rate);
        stampSync(v, false, 0);
        update("newiteminfo", v, pk);
    }

    public void updateStatusCode(String pk, int status, boolean fromSync, long modificationDate) {
        // Stored as text, so 1 stores "1", the form getTimeLogsWithProject compares its status
        // filter with.
        ContentValues v = new ContentValues();
        v.put("iscreatedinvoice", String.valueOf(status));
        stampSync(v, fromSync, modificationDate);
        update("timeloginfo", v, pk);
    }

    public void updateReminder(String pk, String documentPk, String date, boolean fromSync, int isDeleted, String syncId, String uniqueId, long modificationDate) {
        // Writes to the invoice named by documentPk: the reminder date becomes recurringdate in
        // millis, and isDeleted is written to that invoice row.
        ContentValues v = new ContentValues();
        v.put("recurringdate", toMillis(date));
        v.put("isdeleted", isDeleted);
        stampSync(v, fromSync, modificationDate);
        update("invoiceinfo", v, documentPk);
    }

    public void updateCompanyField(String pk, String value, boolean fromSync, long modificationDate) {
        // The company's selected template, with the caller's sync choice.
        ContentValues v = new ContentValues();
        v.put("currentselectedtemplate", value);
        stampSync(v, fromSync, modificationDate);
        update("companiesinfo", v, pk);
    }

    public void updateCompanyText(String pk, String value) {
        // The company's estimate notes text.
        ContentValues v = new ContentValues();
        v.put("estimatenotes", value);
        stampSync(v, false, 0);
        update("companiesinfo", v, pk);
    }

    public void updateExtraFields(String pk, String extra1, String extra2) {
        // Writes the company's extra1 and extra2, the column updateCompanyDetails uses for the
        // website among them.
        ContentValues v = new ContentValues();
        v.put("extra1", extra1);
        v.put("extra2", extra2);
        stampSync(v, false, 0);
        update("companiesinfo", v, pk);
    }

    public void updateDocumentFields(String pk, String itemNotes, String itemLineToTax, String totalTax) {
        // Rewrites a line's notes, tax link and tax total (as text) and marks the line for upload.
        ContentValues v = new ContentValues();
        v.put("itemnotes", itemNotes);
        v.put("itemlinetotax", itemLineToTax);
        v.put("totaltax", totalTax);
        stampSync(v, false, 0);
        update("itemlineinfo", v, pk);
    }

    public void updateDocumentSettingValue(String companyPk, String key, String value) {
        // Updates every settings row of that company and key whatever its settingsfor or type; the
        // value goes through toInt and the rows are marked for upload by hand, as this path does
        // not use stampSync.
        db.execSQL("UPDATE settings SET uservalue=?, modificationdate=?, sync_date=0 WHERE settingstocompany=? AND settingkey=?",
                new Object[]{toInt(value), now(), companyPk, key});
    }

    public void updateSettingDate(String pk, String key, String value, long modificationDate) {
        // Same match as updateDocumentSettingValue, but takes the caller's date and leaves
        // sync_date alone, so whether the rows count as changed depends on that date against each
        // row's sync_date.
        db.execSQL("UPDATE settings SET uservalue=?, modificationdate=? WHERE settingstocompany=? AND settingkey=?",
                new Object[]{toInt(value), modificationDate, pk, key});
    }

    /** Marks a record deleted, in whichever document table holds its pk. */
    public void deleteRecord(String pk) {
        // Tries all seven tables in turn with the same pk; tables without that pk change nothing,
        // and a pk found in several of them is marked deleted in each.
        for (String table : new String[]{"invoiceinfo", "estimateinfo", "creditnoteinfo", "expenseinfo", "paymentinfo", "itemlineinfo", "tasklineinfo"}) {
            ContentValues v = new ContentValues();
            v.put("isdeleted", 1);
            stampSync(v, false, 0);
            update(table, v, pk);
        }
    }

    // ---------- sync bookkeeping ----------

    /** Rows waiting for upload; the Room schema has no table for them, so it is made on first use. */
    /**
     * A module permission of a shared company (userpermission), as PermissionSync saves it: status 0
     * adds the row, 1 updates the company's row of that module.
     */
    public void insertSyncRecord(int updateId, int id, int accessLevel, String tableName, int isTab, int isIphone, String companyId, String guid, String columnsData, int status, String userId, int countValue, String headerData, long isPrimaryKey) {
        // The arguments fill userpermission by position: updateId is module_id, id
        // module_permission, accessLevel shared_permission, tableName company_id, isTab user_id,
        // isIphone owner_id, companyId extra1, guid extra2, columnsData extra3, userId
        // owner_email, countValue owner_plan, headerData latest_number and isPrimaryKey
        // latest_number_date.
        if (status == 1) {
            // Status 1 rewrites every row of that company and module; when none exists nothing is
            // added.
            db.execSQL("UPDATE userpermission SET module_permission=?, shared_permission=?, user_id=?, owner_id=?, extra1=?, extra2=?, extra3=?, owner_email=?, owner_plan=?, latest_number=?, latest_number_date=? WHERE company_id=? AND module_id=?",
                    new Object[]{id, accessLevel, isTab, isIphone, companyId, guid, columnsData, userId, countValue, headerData, isPrimaryKey, tableName, updateId});
        } else {
            // Any status other than 1 adds a row, so calling twice with status 0 leaves two rows
            // unless a unique key in the table stops it.
            db.execSQL("INSERT INTO userpermission (module_id, module_permission, shared_permission, company_id, user_id, owner_id, extra1, extra2, extra3, owner_email, owner_plan, latest_number, latest_number_date) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{updateId, id, accessLevel, tableName, isTab, isIphone, companyId, guid, columnsData, userId, countValue, headerData, isPrimaryKey});
        }
    }

    /** The permissions of a shared company, or all of them for a null company, are removed. */
    public void deleteSyncRecords(String tableName) {
        // A null argument makes "? IS NULL" true for every row and empties the table; "" is not
        // null and deletes only rows whose company_id is "".
        db.execSQL("DELETE FROM userpermission WHERE ? IS NULL OR company_id=?", new Object[]{tableName, tableName});
    }

    /** The stored titles of a key in a language for a company (edittitlesinfo). */
    public int countSyncRecords(String userId, String isTab, String tableName) {
        // The arguments bind by position: userId is the title key, isTab the language kept in
        // extra1 and tableName the company.
        return queryInt("SELECT COUNT(*) FROM edittitlesinfo WHERE key=? AND extra1=? AND titletocompany=? AND isdeleted=0", userId, isTab, tableName);
    }

    /** A company's stored titles in a language: key, title, default title, company, language. */
    public ArrayList<String[]> getTitles(String companyPk, String language) {
        ArrayList<String[]> titles = new ArrayList<>();
        // Rows come in the table's own order; a NULL in any of the five columns comes back as a
        // null entry of its array.
        try (android.database.Cursor c = db.query("SELECT key, name, username, titletocompany, extra1 FROM edittitlesinfo WHERE titletocompany=? AND extra1=? AND isdeleted=0",
                new Object[]{companyPk, language})) {
            while (c.moveToNext()) titles.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)});
        }
        return titles;
    }

    /** The companies shared with this user (those with module permissions). */
    public ArrayList<String> getSyncRecordIds() {
        // DISTINCT gives each shared company once, however many module rows it has.
        return queryStrings("SELECT DISTINCT company_id FROM userpermission");
    }

    private void createSyncQueue() {
        // IF NOT EXISTS makes a second call do nothing, so it can run before each use.
        db.execSQL("CREATE TABLE IF NOT EXISTS syncqueue (update_id INTEGER, record_id INTEGER, module_id INTEGER, table_name TEXT, is_tab INTEGER, is_iphone INTEGER, company_id TEXT, guid TEXT, columns_data TEXT, status INTEGER, user_id TEXT, count_value INTEGER, header_data TEXT, primary_key INTEGER, created_date INTEGER)");
    }

    public void insertSyncHistory(int accessLevel, long updateId, long insertId, String tableName, String columnsName, String columnsValues) {
        // One row per module: accessLevel is the module_id that updateSyncHistory later matches,
        // updateId the last sync time and insertId the last upload time; the other three texts go
        // to extra1 to extra3.
        ContentValues v = new ContentValues();
        v.put("module_id", accessLevel);
        v.put("lastsyncdate", updateId);
        v.put("lastuploaddate", insertId);
        v.put("extra1", tableName);
        v.put("extra2", columnsName);
        v.put("extra3", columnsValues);
        insert("synchistory", v);
    }

    public void updateSyncHistory(int accessLevel, long updateId, long insertId, String tableName, String columnsName, String columnsValues) {
        // Rewrites every synchistory row of that module; an unknown module changes nothing, so a
        // module needs insertSyncHistory first.
        ContentValues v = new ContentValues();
        v.put("lastsyncdate", updateId);
        v.put("lastuploaddate", insertId);
        v.put("extra1", tableName);
        v.put("extra2", columnsName);
        v.put("extra3", columnsValues);
        db.update("synchistory", SQLiteDatabase.CONFLICT_NONE, v, "module_id=?", new Object[]{accessLevel});
    }

    public void updateSyncDate(long syncDate) {
        // No WHERE clause: every module's lastsyncdate becomes syncDate.
        db.execSQL("UPDATE synchistory SET lastsyncdate=?", new Object[]{syncDate});
    }

    public ArrayList<SyncHistory> getSyncHistories() {
        ArrayList<SyncHistory> list = new ArrayList<>();
        // Ordered by pk, so the list follows the order the modules were first recorded.
        try (Cursor c = db.query("SELECT module_id, lastsyncdate, lastuploaddate, extra1, extra2, extra3 FROM synchistory ORDER BY pk")) {
            while (c.moveToNext()) {
                // NULL texts become "" so the SyncHistory objects never carry null extras.
                list.add(new SyncHistory(c.getInt(0), c.getLong(1), c.getLong(2), nonNull(c.getString(3)), nonNull(c.getString(4)), nonNull(c.getString(5))));
            }
        }
        return list;
    }

    public ArrayList<Integer> getSyncHistoryTypes() {
        ArrayList<Integer> list = new ArrayList<>();
        // Each module id once, smallest first.
        try (Cursor c = db.query("SELECT DISTINCT module_id FROM synchistory ORDER BY module_id")) {
            while (c.moveToNext()) {
                list.add(c.getInt(0));
            }
        }
        return list;
    }

    private static String nonNull(String value) {
        // Turns a NULL read into "" for the models that expect text.
        return value == null ? "" : value;
    }

    public void updateSyncRecord(String pk, int status, String value, long modificationDate, String extra) {
        // Updates an activity row: status goes to operation, value to info and extra to extra3,
        // and modification_date takes the caller's time, the same column insertActivity sets.
        ContentValues v = new ContentValues();
        v.put("operation", status);
        v.put("info", value);
        v.put("extra3", extra);
        v.put("modification_date", modificationDate);
        update("activity", v, pk);
    }

    // ---------- settings ----------

    /** The newest settings row of a type, access level (settingsfor) and key among the user's, as SyncDataService passes it, and those written signed out (user '' or '0', as the company set-up writes them), of the current company (the one being set up, read from its set-up) or of all (''): the pick made last; null if none. */
    public String getSettingValue(int type, int settingsFor, String field, String part, String userId) {
        // Rows of the caller's user, of '' and of '0' all qualify, and the newest
        // CAST(modificationdate) wins, with the higher pk breaking a tie: a row of user '' dated
        // 100 holding 1 and one of the caller dated 200 holding 3 give "3". The cast makes text
        // and numeric dates compare as integers.
        return queryString("SELECT uservalue FROM settings WHERE settingsfor=? AND type=? AND settingkey=? AND user_id IN (?, '', '0') AND IFNULL(settingstocompany,'') IN (?, '') AND isdeleted=0 ORDER BY CAST(modificationdate AS INTEGER) DESC, pk DESC LIMIT 1",
                settingsFor, type, field, userId, settingsCompanyPk());
    }

    /** As getSettingValue, for the design part kept in extra1. */
    public String getPartSettingValue(int type, int settingsFor, String field, String part, String userId) {
        // As getSettingValue, with extra1 also equal to part; a NULL extra1 never equals a text,
        // so rows without a part are not found here.
        return queryString("SELECT uservalue FROM settings WHERE settingsfor=? AND type=? AND settingkey=? AND user_id IN (?, '', '0') AND extra1=? AND IFNULL(settingstocompany,'') IN (?, '') AND isdeleted=0 ORDER BY CAST(modificationdate AS INTEGER) DESC, pk DESC LIMIT 1",
                settingsFor, type, field, userId, part, settingsCompanyPk());
    }

    /** As getSettingValue, the newer of a document kind's row and the one for all documents (settingsfor 0), as PDF Settings saves them: the pick made last on either. */
    public String getDocumentSettingValue(int type, int settingsFor, String field, String userId) {
        // settingsfor IN (?, 0) lets the all-documents row compete: with settingsFor 3, a kind-3
        // row dated 100 and an all-documents row dated 150, the all-documents value is returned.
        return queryString("SELECT uservalue FROM settings WHERE settingsfor IN (?, 0) AND type=? AND settingkey=? AND user_id IN (?, '', '0') AND IFNULL(settingstocompany,'') IN (?, '') AND isdeleted=0 ORDER BY CAST(modificationdate AS INTEGER) DESC, pk DESC LIMIT 1",
                settingsFor, type, field, userId, settingsCompanyPk());
    }

    public ArrayList<String> getSettingRows(int accessLevel, int isTable, String field, String userId, String part) {
        // Exact user match with no '' or '0' fallback, every matching row rather than the newest,
        // and a NULL extra1 counting as "" so part "" finds rows with no part.
        return queryStrings("SELECT uservalue FROM settings WHERE settingsfor=? AND type=? AND settingkey=? AND user_id=? AND IFNULL(extra1,'')=? AND isdeleted=0",
                accessLevel, isTable, field, userId, part);
    }

    /** Seeds the numbering settings of a new company: the next invoice and estimate numbers. */
    public void saveSetting(String companyPk, int accessLevel, boolean isFirstCompany, long invoiceNumber, long estimateNumber) {
        // Two rows are written, one per key, each with the company, the access level in
        // settingsfor and type 1 for the first company or 0 for any other.
        String[] keys = {"Invoice_Number", "Estimate_Number"};
        long[] values = {invoiceNumber, estimateNumber};
        for (int i = 0; i < keys.length; i++) {
            ContentValues v = new ContentValues();
            v.put("settingkey", keys[i]);
            // The counter goes in as a long, not through toInt, so large numbers keep their value.
            v.put("uservalue", values[i]);
            v.put("settingsfor", accessLevel);
            v.put("type", isFirstCompany ? 1 : 0);
            v.put("settingstocompany", companyPk);
            v.put("isdeleted", 0);
            stampSync(v, false, 0);
            insert("settings", v);
        }
    }

    public String getLastValue(String pk, String key, int type) {
        // The highest pk wins, not the newest modificationdate; no row gives "".
        String value = queryString("SELECT uservalue FROM settings WHERE settingstocompany=? AND settingkey=? AND settingsfor=? AND isdeleted=0 ORDER BY pk DESC LIMIT 1", pk, key, type);
        return value == null ? "" : value;
    }

    /** A settings value by its settings key number, "" if none. */
    public String getStringValue(int key) {
        // The key number is bound as text, so 5 matches settingkey "5"; the lowest pk wins, across
        // every company.
        String value = queryString("SELECT uservalue FROM settings WHERE settingkey=? AND isdeleted=0 ORDER BY pk LIMIT 1", String.valueOf(key));
        return value == null ? "" : value;
    }

    /** The currency ("€ EUR") of the settings JSON that the default company keeps in currencylocal. */
    public String getDefaultCurrency() {
        // Among live companies the selected one comes first and then the oldest by created_date;
        // the result joins the first two parts the currency helper returns with one space.
        String[] currency = AllFunction.getCompanyCurrency(queryString("SELECT currencylocal FROM companiesinfo WHERE isdeleted=0 ORDER BY isselected DESC, created_date LIMIT 1"));
        return currency[0] + " " + currency[1];
    }

    public String getDefaultLanguage() {
        // Companies without a language are skipped, the selected one first; with none left the
        // result is "en".
        String language = queryString("SELECT selected_language FROM companiesinfo WHERE isdeleted=0 AND IFNULL(selected_language,'')<>'' ORDER BY isselected DESC, created_date LIMIT 1");
        return language == null ? "en" : language;
    }

    // ---------- reads ----------

    public String formatNumber(String pk) {
        // Reads invoiceinfo only; an unknown pk gives "".
        return nonNull(queryString("SELECT number FROM invoiceinfo WHERE pk=?", pk));
    }

    public String formatAmount(String pk) {
        try (Cursor c = db.query("SELECT total FROM invoiceinfo WHERE pk=?", new Object[]{pk})) {
            // Always two decimals with a dot whatever the device locale: 7.5 gives "7.50"; an
            // unknown pk gives "".
            return c.moveToFirst() ? String.format(Locale.US, "%.2f", c.getDouble(0)) : "";
        }
    }

    public String formatDate(String pk) {
        try (Cursor c = db.query("SELECT entrydate FROM invoiceinfo WHERE pk=?", new Object[]{pk})) {
            // entrydate millis shown as yyyy-MM-dd in the device's time zone; a NULL date or an
            // unknown pk gives "".
            return c.moveToFirst() && !c.isNull(0) ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getLong(0)) : "";
        }
    }

    /** The live companies of a user. */
    public int getRecordCount(Context context, String pk) {
        // Counts live companies whose user_id equals pk.
        return queryInt("SELECT COUNT(*) FROM companiesinfo WHERE isdeleted=0 AND user_id=?", pk);
    }

    public int countRecords(String table, String column, String value) {
        // table and column pass identifier because they are spliced in, and only the value is
        // bound; deleted rows are counted too.
        return queryInt("SELECT COUNT(*) FROM " + identifier(table) + " WHERE " + identifier(column) + "=?", value);
    }

    public ArrayList<String> getDistinctValues(String tablePK, String tableName, String tocompany, String companyPk) {
        // Each distinct value of one column among a company's rows; all three names are checked by
        // identifier.
        return queryStrings("SELECT DISTINCT " + identifier(tablePK) + " FROM " + identifier(tableName) + " WHERE " + identifier(tocompany) + "=?", companyPk);
    }

    public int countNewItems(int isDeleted, String category, int offset, int stockOnly, String search) {
        // Each optional filter binds twice, so "" or 0 turns its clause off: category "" counts
        // every category, stockOnly 1 counts only items with isstockmanage=1, search "pen" counts
        // names holding "pen".
        return queryInt("SELECT COUNT(*) FROM newiteminfo WHERE isdeleted=? AND (?='' OR itemtocategory=?) AND (?=0 OR isstockmanage=1) AND (?='' OR itemname LIKE '%' || ? || '%')",
                isDeleted, category, category, stockOnly, search, search);
    }

    /** The creation (or last modification) time of whichever document is given. */
    public long getLatestModificationDate(TableInvoiceInfo invoice, TableCreditNoteInfo creditNote, TableExpenseInfo expense, TableEstimateInfo estimate) {
        // The first non-null document in the order invoice, credit note, expense, estimate
        // decides; its created date wins when above 0.
        Long created = invoice != null ? invoice.getCreatedDate() : creditNote != null ? creditNote.getCreatedDate()
                : expense != null ? expense.getCreatedDate() : estimate != null ? estimate.getCreatedDate() : null;
        if (created != null && created > 0) {
            return created;
        }
        // With no positive created date the same document's modification date is used through
        // toMillis, and with all four documents null that gives 0.
        String modified = invoice != null ? invoice.getModificationDate() : creditNote != null ? creditNote.getModificationDate()
                : expense != null ? expense.getModificationDate() : estimate != null ? estimate.getModificationDate() : null;
        return toMillis(modified);
    }

    public TableInvoiceInfo refreshInvoice(TableInvoiceInfo info) {
        // Rereads the row with the same pk; if it is gone, the object passed in is returned as it
        // was.
        List<TableInvoiceInfo> list = query(TableInvoiceInfo.class, "SELECT * FROM invoiceinfo WHERE pk=?", info.getPk());
        return list.isEmpty() ? info : list.get(0);
    }

    public List<TableInvoiceInfo> getInvoicesFor(String companyPk, String type) {
        // Company membership goes through the contact, so an invoice whose contact is missing or
        // belongs to another company is not listed; type is parsed by toInt, so "" asks for type
        // 0.
        return query(TableInvoiceInfo.class, "SELECT invoiceinfo.* FROM invoiceinfo JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE people.peopletocompany=? AND invoiceinfo.type=? AND invoiceinfo.isdeleted=0 ORDER BY invoiceinfo.entrydate DESC",
                companyPk, toInt(type));
    }

    public List<TableInvoiceInfoPeople> getInvoicePeople(String pk) {
        // LEFT JOIN keeps the invoice when its contact row is missing, with the name fields null.
        return query(TableInvoiceInfoPeople.class, "SELECT invoiceinfo.*, people.firstname AS firstName, people.lastname AS lastName, people.organixation AS organization, people.selectedcurrency AS peoplecurrency FROM invoiceinfo LEFT JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE invoiceinfo.pk=?", pk);
    }

    public List<TableInvoiceDuplicateInfo> getDuplicateInvoices(String pk, String companyId, String date1, String date2, int isDocumentDuplicate) {
        // BETWEEN includes both ends, and a "yyyy-MM-dd" end date reads as that day's midnight, so
        // invoices later on the end day fall outside.
        return query(TableInvoiceDuplicateInfo.class, "SELECT invoiceinfo.* FROM invoiceinfo JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE people.peopletocompany=? AND invoiceinfo.invoicetopeople=? AND invoiceinfo.entrydate BETWEEN ? AND ? AND invoiceinfo.type=? AND invoiceinfo.isdeleted=0 ORDER BY invoiceinfo.entrydate",
                companyId, pk, toMillis(date1), toMillis(date2), isDocumentDuplicate);
    }

    public List<TableInvoiceDuplicateInfo> getDuplicateInvoicesByDate(String pk, String companyId, String date1, String date2) {
        // Binding pk twice with ?='' lets "" stand for every contact of the company.
        return query(TableInvoiceDuplicateInfo.class, "SELECT invoiceinfo.* FROM invoiceinfo JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE people.peopletocompany=? AND (?='' OR invoiceinfo.invoicetopeople=?) AND invoiceinfo.entrydate BETWEEN ? AND ? AND invoiceinfo.isdeleted=0 ORDER BY invoiceinfo.entrydate",
                companyId, pk, pk, toMillis(date1), toMillis(date2));
    }

    /** Per customer: the sum and count of their live invoices between two dates, by name or by total. */
    public List<InvoiceInfoCountPeople> getInvoiceCountPeople(String pk, String companyId, String date1, String date2, String orderByName) {
        // orderByName "1" or "true" (any case) sorts by organixation then first name; anything
        // else puts the largest total first.
        String order = "1".equals(orderByName) || "true".equalsIgnoreCase(orderByName) ? "people.organixation, people.firstname" : "totalsum DESC";
        return query(InvoiceInfoCountPeople.class, "SELECT people.pk AS pk, SUM(invoiceinfo.total) AS totalsum, COUNT(invoiceinfo.pk) AS count, people.organixation AS organization, people.firstname AS firstName, people.lastname AS lastName, people.selectedcurrency AS selectedcurrency FROM invoiceinfo JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE people.peopletocompany=? AND (?='' OR people.pk=?) AND invoiceinfo.entrydate BETWEEN ? AND ? AND invoiceinfo.isdeleted=0 GROUP BY people.pk ORDER BY " + order,
                companyId, pk, pk, toMillis(date1), toMillis(date2));
    }

    public List<InvoiceInfoCountPeople> getInvoiceCountPeopleByType(String companyId, String contactId, int invoiceType) {
        // One row at most, as the WHERE pins a single contact before grouping by it.
        return query(InvoiceInfoCountPeople.class, "SELECT people.pk AS pk, SUM(invoiceinfo.total) AS totalsum, COUNT(invoiceinfo.pk) AS count, people.organixation AS organization, people.firstname AS firstName, people.lastname AS lastName, people.selectedcurrency AS selectedcurrency FROM invoiceinfo JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE people.peopletocompany=? AND people.pk=? AND invoiceinfo.type=? AND invoiceinfo.isdeleted=0 GROUP BY people.pk",
                companyId, contactId, invoiceType);
    }

    public List<TableEstimateInfo> getEstimates(String companyPk, String type, String status) {
        // status "" lists every status; type is parsed by toInt.
        return query(TableEstimateInfo.class, "SELECT estimateinfo.* FROM estimateinfo JOIN people ON people.pk=estimateinfo.estimatetopeople WHERE people.peopletocompany=? AND estimateinfo.type=? AND (?='' OR estimateinfo.estimatestatus=?) AND estimateinfo.isdeleted=0 ORDER BY estimateinfo.entrydate DESC",
                companyPk, toInt(type), status, status);
    }

    public List<CreditNoteCount> getCreditNoteCounts(String peoplePk, String from, String to, String status, String type) {
        // One row per currency among the contact's matching credit notes: amount and total are
        // both SUM(total) and totalCount the number of notes.
        return query(CreditNoteCount.class, "SELECT selectedcurrency AS selectedCurrency, SUM(total) AS amount, COUNT(*) AS totalCount, SUM(discountdec) AS discountdec, folder, SUM(total) AS total FROM creditnoteinfo WHERE credittopeople=? AND entrydate BETWEEN ? AND ? AND (?='' OR status=?) AND type=? AND isdeleted=0 GROUP BY selectedcurrency",
                peoplePk, toMillis(from), toMillis(to), status, status, toInt(type));
    }

    public List<CreditNotePeople> getCreditNotePeople(String pk) {
        // LEFT JOIN keeps the credit note when its contact is missing.
        return query(CreditNotePeople.class, "SELECT creditnoteinfo.*, people.firstname, people.lastname, people.organixation FROM creditnoteinfo LEFT JOIN people ON people.pk=creditnoteinfo.credittopeople WHERE creditnoteinfo.pk=?", pk);
    }

    /**
     * The live credit notes of a company ("" for the current one) with their contact, in one state ("" for
     * any), sorted by a column of the row and "ASC" or "DESC".
     */
    public List<CreditNotePeople> getCreditNotePeople(String companyPk, String state, String sortColumn, String sortType) {
        // An empty or null company falls back to the current one from preferences.
        String company = companyPk == null || companyPk.isEmpty() ? companyPk() : companyPk;
        // Only the sort column is spliced in, after identifier; any direction but "DESC" (any
        // case) sorts ascending.
        return query(CreditNotePeople.class, "SELECT creditnoteinfo.*, people.firstname, people.lastname, people.organixation FROM creditnoteinfo JOIN people ON people.pk=creditnoteinfo.credittopeople"
                + " WHERE people.peopletocompany=? AND (?='' OR creditnoteinfo.status=?) AND creditnoteinfo.isdeleted=0 ORDER BY " + identifier(sortColumn)
                + ("DESC".equalsIgnoreCase(sortType) ? " DESC" : " ASC"), company, state, state);
    }

    /** The live credit notes of a contact, newest first. */
    public List<CreditNotePeople> getCreditNotesOfPeople(String peoplePk) {
        // Reads by contact alone, with no company test, newest entry date first.
        return query(CreditNotePeople.class, "SELECT creditnoteinfo.*, people.firstname, people.lastname, people.organixation FROM creditnoteinfo LEFT JOIN people ON people.pk=creditnoteinfo.credittopeople"
                + " WHERE creditnoteinfo.credittopeople=? AND creditnoteinfo.isdeleted=0 ORDER BY creditnoteinfo.entrydate DESC", peoplePk);
    }

    public List<CreditNotePeople> getCreditNotesWithPeople(String status, String from, String to, String companyPk) {
        // Both dates go through toMillis and BETWEEN, so "" makes that bound 0.
        return query(CreditNotePeople.class, "SELECT creditnoteinfo.*, people.firstname, people.lastname, people.organixation FROM creditnoteinfo JOIN people ON people.pk=creditnoteinfo.credittopeople WHERE people.peopletocompany=? AND (?='' OR creditnoteinfo.status=?) AND creditnoteinfo.entrydate BETWEEN ? AND ? AND creditnoteinfo.isdeleted=0 ORDER BY creditnoteinfo.entrydate DESC",
                companyPk, status, status, toMillis(from), toMillis(to));
    }

    public List<ExpensePeople> getExpensePeople(String pk) {
        // LEFT JOIN keeps an expense whose contact is missing, with null names.
        return query(ExpensePeople.class, "SELECT expenseinfo.*, people.firstname, people.lastname, people.organixation FROM expenseinfo LEFT JOIN people ON people.pk=expenseinfo.expensetopeople WHERE expenseinfo.pk=?", pk);
    }

    public List<ExpensePeople> getExpensesWithPeople(String status, String from, String to, String companyPk) {
        // Expenses with no contact (NULL or '') are kept for every company, having no people row
        // to test; a date that toMillis reads as 0 leaves that side open.
        return query(ExpensePeople.class, "SELECT expenseinfo.*, people.firstname, people.lastname, people.organixation FROM expenseinfo LEFT JOIN people ON people.pk=expenseinfo.expensetopeople WHERE (people.peopletocompany=? OR expenseinfo.expensetopeople IS NULL OR expenseinfo.expensetopeople='') AND (?='' OR expenseinfo.expensestatus=?) AND (?=0 OR expenseinfo.date>=?) AND (?=0 OR expenseinfo.date<=?) AND expenseinfo.isdeleted=0 ORDER BY expenseinfo.date DESC",
                companyPk, status, status, toMillis(from), toMillis(from), toMillis(to), toMillis(to));
    }

    /** A list's sort column: a contact's name on people, "date" or none the entry date, else a column of table. */
    private static String sortColumn(String table, String sort, String dateColumn) {
        // sortColumn("invoiceinfo", "lastname", "entrydate") gives people.lastname,
        // ("invoiceinfo", "total", ...) gives invoiceinfo.total, and "Date", "" or null give
        // invoiceinfo.entrydate; a sort such as "total DESC" throws in identifier.
        if (sort == null || sort.isEmpty() || sort.equalsIgnoreCase("date")) {
            return table + "." + dateColumn;
        }
        String column = identifier(sort).toLowerCase(Locale.US);
        return column.equals("firstname") || column.equals("lastname") || column.equals("organixation") ? "people." + column : table + "." + column;
    }

    private static String direction(String orderBy) {
        // Anything but "DESC" (any case), null included, sorts ascending.
        return "DESC".equalsIgnoreCase(orderBy) ? " DESC" : " ASC";
    }

    /**
     * An inner join, so a credit note without a matching contact row is left out of every list
     * built on this.
     */
    private static final String CREDIT_PEOPLE = "SELECT creditnoteinfo.*, people.firstname, people.lastname, people.organixation FROM creditnoteinfo JOIN people ON people.pk=creditnoteinfo.credittopeople";

    /**
     * The current company's live credit notes (not its debit notes) holding search in the number or the contact's names, entered from..to
     * (either open when not a date), of the contacts in customers (the customer list's filter as stored, "[a, b]";
     * "" any), sorted and paged (limit 0 for all). toDate, which the customer list hands after it, is not read.
     */
    public List<CreditNotePeople> getCreditNotes(String search, String sortBy, String orderBy, String from, String to, String customers, String toDate,
            String unused, int offset, int limit) {
        // A null search behaves as "", which turns the search clause off.
        String word = search == null ? "" : search;
        // The stored filter "[a, b]" becomes "a,b"; the LIKE below wraps both sides in commas, so
        // pk "a" matches ",a,b," while pk "ab" does not.
        String people = customers == null ? "" : customers.replace("[", "").replace("]", "").replace(" ", "");
        // Either date that toMillis reads as 0 leaves that side of the range open.
        long start = toMillis(from), end = toMillis(to);
        // A limit of 0 or less binds -1, which SQLite reads as no limit, and a negative offset
        // becomes 0.
        return query(CreditNotePeople.class, CREDIT_PEOPLE + " WHERE people.peopletocompany=? AND creditnoteinfo.isdeleted=0 AND IFNULL(creditnoteinfo.type,0)=0"
                        + " AND (?='' OR creditnoteinfo.number LIKE '%' || ? || '%' OR IFNULL(people.organixation,'') || ' ' || IFNULL(people.firstname,'') || ' ' || IFNULL(people.lastname,'') LIKE '%' || ? || '%')"
                        + " AND (?=0 OR creditnoteinfo.entrydate>=?) AND (?=0 OR creditnoteinfo.entrydate<=?)"
                        + " AND (?='' OR ',' || ? || ',' LIKE '%,' || creditnoteinfo.credittopeople || ',%') ORDER BY " + sortColumn("creditnoteinfo", sortBy, "entrydate") + direction(orderBy)
                        + " LIMIT ? OFFSET ?",
                companyPk(), word, word, word, start, start, end, end, people, people, limit <= 0 ? -1 : limit, Math.max(offset, 0));
    }

    /**
     * A company's ("" the current one) live credit notes entered from..to, in status ("" any), of type ("" any),
     * whose number holds number ("" any), of one contact ("" any), sorted and paged (limit 0 for all).
     */
    public List<CreditNotePeople> searchCreditNotes(String companyPk, String sortBy, String orderBy, String from, String to, String status, String type,
            String number, int offset, String peoplePk, int isDeleted, int limit) {
        // An empty or null company falls back to the current one.
        String company = companyPk == null || companyPk.isEmpty() ? companyPk() : companyPk;
        // Nulls in the filters become "", which switches each of their clauses off.
        String state = status == null ? "" : status, kind = type == null ? "" : type, no = number == null ? "" : number, people = peoplePk == null ? "" : peoplePk;
        long start = toMillis(from), end = toMillis(to);
        // status matches either status or invoicestatus, so one filter covers both columns;
        // isDeleted is compared exactly, so 1 lists the deleted notes instead of the live ones.
        return query(CreditNotePeople.class, CREDIT_PEOPLE + " WHERE people.peopletocompany=? AND creditnoteinfo.isdeleted=? AND (?=0 OR creditnoteinfo.entrydate>=?)"
                        + " AND (?=0 OR creditnoteinfo.entrydate<=?) AND (?='' OR creditnoteinfo.status=? OR creditnoteinfo.invoicestatus=?) AND (?='' OR creditnoteinfo.type=?)"
                        + " AND (?='' OR creditnoteinfo.number LIKE '%' || ? || '%') AND (?='' OR creditnoteinfo.credittopeople=?) ORDER BY "
                        + sortColumn("creditnoteinfo", sortBy, "entrydate") + direction(orderBy) + " LIMIT ? OFFSET ?",
                company, isDeleted, start, start, end, end, state, state, state, kind, kind, no, no, people, people, limit <= 0 ? -1 : limit, Math.max(offset, 0));
    }

    /**
     * A company's ("" the current one) live credit notes with the amount paid out of each (amount, the sum of its
     * live payments), whose number holds number ("" any), of one contact ("" any) and whose contact's phone or
     * mobile holds phone ("" any), 50 a page.
     */
    public List<CreditNotePeople> getCreditNotePeople(String companyPk, String sortBy, String orderBy, String number, String peoplePk, int offset, String phone) {
        // An empty or null company falls back to the current one.
        String company = companyPk == null || companyPk.isEmpty() ? companyPk() : companyPk;
        String no = number == null ? "" : number, people = peoplePk == null ? "" : peoplePk, ph = phone == null ? "" : phone;
        // The correlated subquery sums the live payments linked through paymenttocreditnote, and
        // IFNULL makes a note with no payments read 0 rather than NULL; phone matches the mobile
        // and business numbers joined by a space.
        return query(CreditNotePeople.class, "SELECT creditnoteinfo.*, people.firstname, people.lastname, people.organixation, IFNULL((SELECT SUM(paymentinfo.ammount) FROM paymentinfo"
                        + " WHERE paymentinfo.paymenttocreditnote=creditnoteinfo.pk AND paymentinfo.isdeleted=0),0) AS amount FROM creditnoteinfo JOIN people ON people.pk=creditnoteinfo.credittopeople"
                        + " WHERE people.peopletocompany=? AND creditnoteinfo.isdeleted=0 AND (?='' OR creditnoteinfo.number LIKE '%' || ? || '%') AND (?='' OR creditnoteinfo.credittopeople=?)"
                        + " AND (?='' OR IFNULL(people.mobileno,'') || ' ' || IFNULL(people.businessno,'') LIKE '%' || ? || '%') ORDER BY " + sortColumn("creditnoteinfo", sortBy, "entrydate")
                        + direction(orderBy) + " LIMIT 50 OFFSET ?",
                company, no, no, people, people, ph, ph, Math.max(offset, 0));
    }

    /** Credit notes as the credit-note list's rows (the OrderDetails that CreditNoteLoader builds). */
    public ArrayList<OrderDetails> toCreditNoteViewModels(Activity activity, List<CreditNotePeople> creditNotes) {
        // withAmount false: the row's amount slot is "".
        return creditNoteRows(activity, creditNotes, false);
    }

    /** As toCreditNoteViewModels, with the amount paid out of each in the row's memo. */
    public ArrayList<OrderDetails> toCreditNoteViewModelsWithAmount(Activity activity, List<CreditNotePeople> creditNotes) {
        return creditNoteRows(activity, creditNotes, true);
    }

    /**
     * Each credit note fills OrderDetails in its constructor's positional order; where a getter
     * returns a boxed null, String.valueOf gives the text "null".
     */
    private static ArrayList<OrderDetails> creditNoteRows(Activity activity, List<CreditNotePeople> list, boolean withAmount) {
        ArrayList<OrderDetails> rows = new ArrayList<>();
        for (CreditNotePeople c : list) {
            rows.add(new OrderDetails(activity, c.getPk(), String.valueOf(c.getEnt()), String.valueOf(c.getOpt()), String.valueOf(c.getCreditNoteId()),
                    String.valueOf(c.isPaypalPayment()), String.valueOf(c.isRecurring()), c.getCreditToPeople(), String.valueOf(c.getDueDate()),
                    String.valueOf(c.getEntryDate()), String.valueOf(c.getAmountDue()), String.valueOf(c.getAmmountPaid()), String.valueOf(c.getDiscountDec()),
                    String.valueOf(c.getSubTotal()), String.valueOf(c.getTotal()), c.getCreditHeader(), c.getDiscount(), c.getDiscountValue(), c.getExtra1(),
                    c.getExtra2(), c.getExtra3(), c.getFolder(), c.getInvoiceStatus(), c.getNotes(), c.getNumber(), c.getPoNo(), c.getSelectedCurrency(),
                    c.getSelectedTemplate(), c.getStatus(), c.getSynId(), c.getTaxValue(), c.getTerms(), c.getUniqueIdentifier(), c.getFirstname(),
                    c.getLastname(), c.getOrganixation(), c.getCreditToUsedTax(), withAmount ? nonNull(c.getAmount()) : "", c.getTotalTaxAmount(),
                    c.getTotalDiscountAmount(), c.getTotalInlineDiscountAmount(), c.getVersion()));
        }
        return rows;
    }

    /**
     * LEFT JOIN, unlike CREDIT_PEOPLE, so expenses without a contact stay in the lists built on
     * it.
     */
    private static final String EXPENSE_PEOPLE = "SELECT expenseinfo.*, people.firstname, people.lastname, people.organixation FROM expenseinfo LEFT JOIN people ON people.pk=expenseinfo.expensetopeople";

    /** The live expenses of a company ("" the current one) in one row state ("" any), dated from..to (either open). */
    public List<ExpensePeople> getExpensesByState(String state, String companyPk, String from, String to) {
        // An empty or null company falls back to the current one, and a null state becomes "".
        String company = companyPk == null || companyPk.isEmpty() ? companyPk() : companyPk, st = state == null ? "" : state;
        long start = toMillis(from), end = toMillis(to);
        // The state filter tests expenseinfo.status, while the payment-status text lives in
        // expensestatus.
        return query(ExpensePeople.class, EXPENSE_PEOPLE + " WHERE (people.peopletocompany=? OR IFNULL(expenseinfo.expensetopeople,'')='') AND (?='' OR expenseinfo.status=?)"
                + " AND (?=0 OR expenseinfo.date>=?) AND (?=0 OR expenseinfo.date<=?) AND expenseinfo.isdeleted=0 ORDER BY expenseinfo.date DESC", company, st, st, start, start, end, end);
    }

    /**
     * A page of 50 of the current company's live expenses, sorted by a column ("" or "date" the date) and "ASC"
     * or descending, narrowed by the filters that are not empty: a text in the number, notes, category or contact's
     * names, a contact, a date range and a payment method.
     */
    public List<ExpensePeople> searchExpensePeople(String companyPk, String orderBy, String sortBy, String search, String peoplePk, String from, String to,
            String paymentMethod, int page) {
        // page is zero-based: page 2 skips 100 rows and reads the next 50, and a negative page
        // reads the first.
        return expenses(companyPk, orderBy, sortBy, search, peoplePk, from, to, paymentMethod, "LIMIT 50 OFFSET " + Math.max(page, 0) * 50);
    }

    /** As searchExpensePeople, every matching expense of the contact. */
    public List<ExpensePeople> getExpensesWithPeople(String companyPk, String orderBy, String sortBy, String search, String peoplePk, String from, String to) {
        // Empty method and page text: no payment-method filter and no LIMIT.
        return expenses(companyPk, orderBy, sortBy, search, peoplePk, from, to, "", "");
    }

    /**
     * page is appended as raw SQL after ORDER BY; the two callers build it from an int or pass "".
     */
    private List<ExpensePeople> expenses(String companyPk, String orderBy, String sortBy, String search, String peoplePk, String from, String to, String paymentMethod, String page) {
        String company = companyPk == null || companyPk.isEmpty() ? companyPk() : companyPk;
        String word = search == null ? "" : search, people = peoplePk == null ? "" : peoplePk, method = paymentMethod == null ? "" : paymentMethod;
        long start = toMillis(from), end = toMillis(to);
        // The search word binds five times, once for the ?='' test and once for each of the
        // number, notes, category and joined-name LIKEs; the remaining filters bind twice each.
        return query(ExpensePeople.class, EXPENSE_PEOPLE + " WHERE (people.peopletocompany=? OR IFNULL(expenseinfo.expensetopeople,'')='') AND expenseinfo.isdeleted=0"
                        + " AND (?='' OR expenseinfo.expensenumber LIKE '%' || ? || '%' OR expenseinfo.expensenotes LIKE '%' || ? || '%' OR expenseinfo.category LIKE '%' || ? || '%'"
                        + " OR IFNULL(people.organixation,'') || ' ' || IFNULL(people.firstname,'') || ' ' || IFNULL(people.lastname,'') LIKE '%' || ? || '%')"
                        + " AND (?='' OR expenseinfo.expensetopeople=?) AND (?=0 OR expenseinfo.date>=?) AND (?=0 OR expenseinfo.date<=?) AND (?='' OR expenseinfo.paymenttype=?)"
                        + " ORDER BY " + sortColumn("expenseinfo", sortBy, "date") + direction(orderBy) + " " + page,
                company, word, word, word, word, word, people, people, start, start, end, end, method, method);
    }

    /** Expenses as the expense list's rows (InvoiceRecord, in the order ExpenseDetailLoader passes them). */
    public ArrayList<InvoiceRecord> convertExpensePeople(Activity activity, List<ExpensePeople> list) {
        // Each expense fills InvoiceRecord in its constructor's positional order; amounts go
        // through amount(), dates through String.valueOf.
        ArrayList<InvoiceRecord> rows = new ArrayList<>();
        for (ExpensePeople e : list) {
            rows.add(new InvoiceRecord(activity, e.getPk(), String.valueOf(e.getEnt()), String.valueOf(e.getOpt()), String.valueOf(e.isRecurring()),
                    String.valueOf(e.getRecurringIntervalInDay()), e.getExpenseToInvoice(), e.getExpenseToItemLine(), e.getExpenseToPeople(),
                    e.getExpenseToRecurringExpense(), String.valueOf(e.getDate()), String.valueOf(e.getRecurringEndDate()), amount(e.getDiscount()),
                    amount(e.getExpenseCost()), amount(e.getTotalAmount()), e.getCategory() == null ? "" : e.getCategory(), e.getExpenseNotes(),
                    e.getExpenseNumber(), e.getExpenseStatus(), e.getPaymentType(), e.getRecurringIntervalInString(), e.getSelectedCurrency(), e.getStatus(),
                    e.getSyncId(), e.getUniqueIdentifier(), e.getFirstname(), e.getLastname(), e.getOrganixation(), e.getExpenseToUsedTax(),
                    e.getTotalTaxAmount(), e.getTotalDiscountAmount(), e.getTotalInlineDiscountAmount(), e.getVersion()));
        }
        return rows;
    }

    /** As convertExpensePeople (a contact's expenses). */
    public ArrayList<InvoiceRecord> convertExpenses(Activity activity, List<ExpensePeople> list) {
        // Kept as a second name for the same mapping; a contact's list and the full list produce
        // identical rows.
        return convertExpensePeople(activity, list);
    }

    private static String amount(Double value) {
        // BigDecimal.valueOf then toPlainString avoids exponent form: 1.0E7 gives "10000000", 0.5
        // gives "0.5" and null gives "0.0".
        return java.math.BigDecimal.valueOf(value == null ? 0.0 : value).toPlainString();
    }

    /**
     * A page of the current company's projects (archived ones too when asked) with their contact's names:
     * those whose column filterType holds filter ("" for all), ordered by the column orderBy, at most pageSize.
     */
    public List<ProjectPeople> getProjectsList(String type, String filterType, String filter, String orderBy, int pageSize, boolean archived) {
        // filterType and filter must both be non-empty for the extra clause; archived true lets
        // isdeleted 0 and 1 through (isdeleted<=1).
        boolean filtered = filter != null && !filter.isEmpty() && filterType != null && !filterType.isEmpty();
        String sql = "SELECT projectinfo.*, people.firstname AS firstName, people.lastname AS lastName, people.organixation AS organization, people.pk AS peoplePk"
                + " FROM projectinfo LEFT JOIN people ON people.pk=projectinfo.projecttopeople WHERE projectinfo.projectocompany=? AND projectinfo.isdeleted<=?"
                + (filtered ? " AND projectinfo." + identifier(filterType) + "=?" : "") + " ORDER BY projectinfo." + identifier(orderBy.isEmpty() ? "projectname" : orderBy) + " LIMIT ?";
        // The filtered case binds filter between the deleted flag and the page size, matching the
        // order of ? marks in the SQL.
        return filtered ? query(ProjectPeople.class, sql, companyPk(), archived ? 1 : 0, filter, pageSize) : query(ProjectPeople.class, sql, companyPk(), archived ? 1 : 0, pageSize);
    }

    public List<TableProjectInfo> getProjectsByStatus(int status) {
        // status is compared with isdeleted, so 0 lists live projects and 1 archived ones.
        return query(TableProjectInfo.class, "SELECT * FROM projectinfo WHERE isdeleted=? ORDER BY projectname", status);
    }

    public List<TableProjectInfo> getProjectsForPeople(String peoplePk) {
        // Live projects of one contact, by name.
        return query(TableProjectInfo.class, "SELECT * FROM projectinfo WHERE projecttopeople=? AND isdeleted=0 ORDER BY projectname", peoplePk);
    }

    public List<TableTaskInfo> getTasksFiltered(String companyPk, String projectPk, String status) {
        // Each filter binds twice so that "" switches it off; status is matched against tasktype.
        return query(TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktocompany=? AND (?='' OR tasktoproject=?) AND (?='' OR tasktype=?) AND isdeleted=0 ORDER BY taskname",
                companyPk, projectPk, projectPk, status, status);
    }

    /** Tasks of a company and project dated between from and to, 20 a page; billed picks the tasks already on an invoice. */
    public List<TableTaskInfo> getTasksWithFilters(String companyPk, String projectPk, String status, String from, String to, int offset, boolean billed) {
        // (IFNULL(isfromtimelog,'')<>'') yields 1 or 0 and is compared with billed, so true keeps
        // tasks whose isfromtimelog is set and false those where it is NULL or empty; "" dates
        // become 0 through toMillis.
        return query(TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktocompany=? AND (?='' OR tasktoproject=?) AND (?='' OR tasktype=?) AND taskdate BETWEEN ? AND ? AND (IFNULL(isfromtimelog,'')<>'') = ? AND isdeleted=0 ORDER BY taskdate DESC LIMIT 20 OFFSET ?",
                companyPk, projectPk, projectPk, status, status, toMillis(from), toMillis(to), billed ? 1 : 0, offset);
    }

    /**
     * Time logs of a company with their project and task names, filtered by the non-empty filters
     * (status "1" billed, "0" unbilled), newest first unless sort is "asc", 20 a page.
     */
    public List<TimeLogProjectTask> getTimeLogsWithProject(String companyPk, String projectPk, String taskPk, String peoplePk, String from, String to, String status, String user, String billed, String sort, String search, int offset) {
        // Any sort but "asc" (any case) lists newest first.
        String order = "asc".equalsIgnoreCase(sort) ? "ASC" : "DESC";
        // An empty or null to means no upper bound (Long.MAX_VALUE) while an empty from becomes 0;
        // billed is only tested for being non-empty, and any such text keeps the logs that have an
        // invoiceid.
        return query(TimeLogProjectTask.class, "SELECT timeloginfo.*, projectinfo.projectname AS projectname, taskinfo.taskname AS taskname FROM timeloginfo LEFT JOIN projectinfo ON projectinfo.pk=timeloginfo.timelogtoproject LEFT JOIN taskinfo ON taskinfo.pk=timeloginfo.timelogtotask"
                        + " WHERE timeloginfo.timelogtocompany=? AND (?='' OR timeloginfo.timelogtoproject=?) AND (?='' OR timeloginfo.timelogtotask=?) AND (?='' OR projectinfo.projecttopeople=?)"
                        + " AND timeloginfo.entrydate BETWEEN ? AND ? AND (?='' OR IFNULL(timeloginfo.iscreatedinvoice,'0')=?) AND (?='' OR timeloginfo.user_id=?) AND (?='' OR IFNULL(timeloginfo.invoiceid,'')<>'')"
                        + " AND (?='' OR timeloginfo.notes LIKE '%' || ? || '%' OR taskinfo.taskname LIKE '%' || ? || '%') AND timeloginfo.isdeleted=0 ORDER BY timeloginfo.entrydate " + order + " LIMIT 20 OFFSET ?",
                companyPk, projectPk, projectPk, taskPk, taskPk, peoplePk, peoplePk, toMillis(from), to == null || to.isEmpty() ? Long.MAX_VALUE : toMillis(to),
                status, status, user, user, billed, search, search, search, offset);
    }

    /** The live invoices of a company between two dates, each with its customer. */
    public ArrayList<ReportEntry> getReportEntries(String companyPk, String from, String to) {
        ArrayList<ReportEntry> list = new ArrayList<>();
        // IFNULL uses the first name only when organixation is NULL, so an empty organixation is
        // shown as empty.
        try (Cursor c = db.query("SELECT invoiceinfo.pk, invoiceinfo.number, IFNULL(people.organixation, people.firstname), invoiceinfo.entrydate, invoiceinfo.total, invoiceinfo.ammountpaid, invoiceinfo.ammuntdue FROM invoiceinfo JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE people.peopletocompany=? AND invoiceinfo.entrydate BETWEEN ? AND ? AND invoiceinfo.isdeleted=0 ORDER BY invoiceinfo.entrydate",
                new Object[]{companyPk, toMillis(from), toMillis(to)})) {
            while (c.moveToNext()) {
                // Seven columns by position: pk, number, name, entry date, total, amount paid and
                // balance due.
                list.add(new ReportEntry(c.getString(0), c.getString(1), c.getString(2), c.getLong(3), c.getDouble(4), c.getDouble(5), c.getDouble(6)));
            }
        }
        return list;
    }

    /** Per customer of a company: how many invoices between two dates and their total, paid and due. */
    public ArrayList<ReportSummary> getReportSummaries(String companyPk, String from, String to) {
        ArrayList<ReportSummary> list = new ArrayList<>();
        // Contacts with no invoice in the range do not appear, as the join starts from
        // invoiceinfo; the largest total comes first.
        try (Cursor c = db.query("SELECT people.pk, IFNULL(people.organixation, people.firstname), COUNT(invoiceinfo.pk), SUM(invoiceinfo.total), SUM(invoiceinfo.ammountpaid), SUM(invoiceinfo.ammuntdue) FROM invoiceinfo JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE people.peopletocompany=? AND invoiceinfo.entrydate BETWEEN ? AND ? AND invoiceinfo.isdeleted=0 GROUP BY people.pk ORDER BY SUM(invoiceinfo.total) DESC",
                new Object[]{companyPk, toMillis(from), toMillis(to)})) {
            while (c.moveToNext()) {
                // SUM over a group with rows never yields NULL here unless every value is NULL,
                // which getDouble reads as 0.
                list.add(new ReportSummary(c.getString(0), c.getString(1), c.getInt(2), c.getDouble(3), c.getDouble(4), c.getDouble(5)));
            }
        }
        return list;
    }

    public Boolean isReportAvailable(String companyPk, String type) {
        // type is parsed by toInt, so "" checks type 0.
        return queryInt("SELECT COUNT(*) FROM invoiceinfo JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE people.peopletocompany=? AND invoiceinfo.type=? AND invoiceinfo.isdeleted=0",
                companyPk, toInt(type)) > 0;
    }

    // ---------- lists the loaders show ----------

    /** The current company, as the screens keep it in the "MI_Pref" preferences (AppConstants.companyPrefKey). */
    private String companyPk() {
        // "1" when no company has been chosen yet.
        return context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("company_id", "1");
    }

    /** The company whose settings are read: the one being set up, read from its set-up (whose PDF step shows what it will get), else the current one. */
    private String settingsCompanyPk() {
        // While the company set-up screen is the context, its company id is used, so its PDF step
        // reads the settings of the company being created.
        return context instanceof com.evdedor.Settings.CompanyStartUpActivity ? ((com.evdedor.Settings.CompanyStartUpActivity) context).getCompanyId() : companyPk();
    }

    private double queryDouble(String sql, Object... args) {
        // First column of the first row, 0.0 when there is no row; the SUMs in getItemStock are
        // wrapped in IFNULL, so they never return NULL.
        try (Cursor cursor = db.query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getDouble(0) : 0.0;
        }
    }

    /**
     * An item's stock: the quantities bought (bill lines, or purchase-order lines when countMode is 1)
     * less those sold (invoice and receipt lines), over live documents that are not drafts, void or recurring, plus those
     * returned (credit note lines).
     */
    public String getItemStock(String itemPk, int isDeleted, int countMode) {
        // Stock is bought minus sold plus returned: 10 bought on bills, 4 sold on invoices and 1
        // returned give "7.0", the Java text of the double.
        String lines = "SELECT IFNULL(SUM(l.quantity),0) FROM itemlineinfo l JOIN ";
        // Drafts, void and recurring invoices are left out of both sales and bills; purchase
        // orders and credit notes are tested only on isdeleted.
        String live = " AND d.isdeleted=0 AND IFNULL(d.invoicestatus,'') NOT IN ('Draft','Void','Recurring')";
        // Invoice types 0, 1 and 2 (NULL counted as 0) are sales.
        String sold = lines + "invoiceinfo d ON d.pk=l.itemlinetoinvoice WHERE l.itemlinetoitem=? AND l.isdeleted=? AND IFNULL(d.type,0) IN (0,1,2)" + live;
        // With countMode 1 purchase-order lines count as bought; any other mode counts lines of
        // invoice type 3 instead.
        String bought = countMode == 1
                ? lines + "estimateinfo d ON d.pk=l.itemlinetoestimate WHERE l.itemlinetoitem=? AND l.isdeleted=? AND d.isdeleted=0 AND d.type=" + PURCHASE_ORDER_TYPE
                : lines + "invoiceinfo d ON d.pk=l.itemlinetoinvoice WHERE l.itemlinetoitem=? AND l.isdeleted=? AND d.type=3" + live;
        // Credit notes of type 0 or NULL add back; debit notes do not.
        String returned = lines + "creditnoteinfo d ON d.pk=l.itemlinetocreditnote WHERE l.itemlinetoitem=? AND l.isdeleted=? AND d.isdeleted=0 AND IFNULL(d.type,0)=0";
        // Each SUM binds the item and the line's deleted flag, so isDeleted 1 totals the deleted
        // lines instead.
        return String.valueOf(queryDouble(bought, itemPk, isDeleted) - queryDouble(sold, itemPk, isDeleted) + queryDouble(returned, itemPk, isDeleted));
    }

    /** The live items of the current company, ordered by "position" (POS order), "date" (newest first) or name. */
    public List<TableNewItemInfo> getNewItemInfos(String sortBy) {
        // "position" sorts by positemorder, "date" newest created first, anything else by name
        // ignoring case.
        String order = "position".equals(sortBy) ? "positemorder" : "date".equals(sortBy) ? "created_date DESC" : "itemname COLLATE NOCASE";
        return query(TableNewItemInfo.class, "SELECT * FROM newiteminfo WHERE itemtocompany=? AND isdeleted=0 ORDER BY " + order, companyPk());
    }

    /** A page of 50 live items of the current company in a category ("" any) whose name or code holds search. */
    public List<TableNewItemInfo> getNewItemsPage(int itemLocationId, String category, int offset, int limit, String search, int pageOffset) {
        // 50 rows a page from pageOffset; category "" and search "" switch their filters off.
        return query(TableNewItemInfo.class, "SELECT * FROM newiteminfo WHERE itemtocompany=? AND isdeleted=0 AND (?='' OR itemtocategory=?)"
                + " AND (?='' OR itemname LIKE '%' || ? || '%' OR itemcode LIKE '%' || ? || '%') ORDER BY itemname COLLATE NOCASE LIMIT 50 OFFSET ?",
                companyPk(), category, category, search, search, search, pageOffset);
    }

    /**
     * The live estimates of one type (0 estimate, 1 purchase order, 2 delivery challan …) of the current
     * company with their contact, filtered by status ("" or "All" for any), contacts (a list of pks, "" any),
     * entry dates from..to (either "" for open) and a keyword on the number or the contact's name.
     */
    public List<TableEstimateInfoPeople> getEstimatePeople(int type, String companyCode, String orderBy, String sortBy, String status,
            String customers, String from, String to, String keyword) {
        // Forwards to searchEstimates with limit -1 (no limit); the result is sorted newest first
        // whatever orderBy and sortBy hold.
        return searchEstimates(type, from, to, companyCode, customers, status, keyword, "", "", -1, "");
    }

    /** As getEstimatePeople, newest first, at most limit rows (-1 for all). */
    public List<TableEstimateInfoPeople> searchEstimates(int type, String from, String to, String companyCode, String customers, String status,
            String keyword, String posDetail, String executionId, int limit, String unused) {
        // status null or "All" (any case) switches the filter off; a given status matches
        // estimatestatus or state.
        String state = status == null || status.equalsIgnoreCase("All") ? "" : status;
        // The stored customer list "[a, b]" becomes "a,b" for the comma-wrapped LIKE below.
        String people = customers == null ? "" : customers.replace("[", "").replace("]", "").replace(" ", "");
        String word = keyword == null ? "" : keyword;
        // A date toMillis reads as 0 leaves that side open.
        long start = toMillis(from), end = toMillis(to);
        return query(TableEstimateInfoPeople.class, "SELECT estimateinfo.*, people.firstname AS firstName, people.lastname AS lastName, people.organixation AS organization"
                + " FROM estimateinfo JOIN people ON people.pk=estimateinfo.estimatetopeople WHERE people.peopletocompany=? AND estimateinfo.type=? AND estimateinfo.isdeleted=0"
                + " AND (?='' OR estimateinfo.estimatestatus=? OR estimateinfo.state=?) AND (?='' OR ',' || ? || ',' LIKE '%,' || estimateinfo.estimatetopeople || ',%')"
                + " AND (?=0 OR estimateinfo.entrydate>=?) AND (?=0 OR estimateinfo.entrydate<=?)"
                + " AND (?='' OR estimateinfo.number LIKE '%' || ? || '%' OR IFNULL(people.organixation,'') || ' ' || IFNULL(people.firstname,'') || ' ' || IFNULL(people.lastname,'') LIKE '%' || ? || '%')"
                + " ORDER BY estimateinfo.entrydate DESC LIMIT ?",
                companyPk(), type, state, state, state, people, people, start, start, end, end, word, word, word, limit);
    }

    /**
     * Shared tail of findCustomers and getContactCount; its fourteen ? marks are filled by
     * contactArgs in order: company, two status values, the deleted flag, then the chosen
     * contacts, e-mail, phone, organixation and name, each twice.
     */
    private static final String CONTACTS = " FROM people WHERE people.peopletocompany=? AND people.status IN (?, ?) AND people.isdeleted=?"
            + " AND (?='' OR ',' || ? || ',' LIKE '%,' || people.pk || ',%')"
            + " AND (?='' OR people.email LIKE '%' || ? || '%') AND (?='' OR IFNULL(people.mobileno,'') || IFNULL(people.businessno,'') LIKE '%' || ? || '%')"
            + " AND (?='' OR people.organixation LIKE '%' || ? || '%') AND (?='' OR IFNULL(people.organixation,'') || ' ' || IFNULL(people.firstname,'') || ' ' || IFNULL(people.lastname,'') LIKE '%' || ? || '%')";

    /**
     * A page of 50 contacts of one kind ("1" customers, "2" vendors) of the current company in the list's status (its
     * "Customer_Status"/"Vendor_Status" setting: Active, Archive or Trash), with what each owes, among the chosen
     * contacts (party, their pks as "[a, b]", "" for all), filtered by e-mail, phone, organisation and a search of the
     * organisation and names (each "" for any) and ordered by the list's sort setting (name, first or last name, due, ascending or descending).
     */
    public List<PeopleDue> findCustomers(Activity activity, String kind, String email, String dateFilter, String party, String fromDate,
            String dateOption, String organization, String phone, String name, int offset) {
        // Sort and status come from the list's saved preferences, keyed through
        // AllFunction.getPreferenceKey with the "Customer_" or "Vendor_" prefix.
        SharedPreferences prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        // Kind "2" is vendors; any other value reads the customer settings.
        String type = "2".equals(kind) ? "Vendor_" : "Customer_";
        String sort = prefs.getString(AllFunction.getPreferenceKey(activity, type + "SortBy"), "");
        // An unknown or missing sort falls back to organixation, or to the first name when
        // organixation is NULL or ''.
        String column = AppConstants.SORT_FIRST_NAME.equals(sort) ? "people.firstname" : AppConstants.SORT_LAST_NAME.equals(sort) ? "people.lastname"
                : AppConstants.SORT_DUE.equals(sort) ? "due" : "IFNULL(NULLIF(people.organixation, ''), people.firstname)";
        // Only the saved value AppConstants.ORDERBY_DESC sorts descending.
        String order = AppConstants.ORDERBY_DESC.equals(prefs.getString(AllFunction.getPreferenceKey(activity, type + "SortOrder"), "")) ? " DESC" : " ASC";
        // due is the opening balance plus the balance due of the contact's live invoices; the
        // fifteenth argument from contactArgs fills OFFSET.
        return query(PeopleDue.class, "SELECT people.*, people.organixation AS organization, IFNULL(people.opening_balance,0) + IFNULL((SELECT SUM(invoiceinfo.ammuntdue) FROM invoiceinfo"
                + " WHERE invoiceinfo.invoicetopeople=people.pk AND invoiceinfo.isdeleted=0),0) AS due" + CONTACTS
                + " ORDER BY " + column + " COLLATE NOCASE" + order + " LIMIT 50 OFFSET ?",
                contactArgs(kind, prefs.getString(AllFunction.getPreferenceKey(activity, type + "Status"), ""), party, email, phone, organization, name, offset));
    }

    /** How many contacts of one kind match a search on the name ("" for all). */
    public int getContactCount(Activity activity, String kind, String search, String dateFilter, String party, String toDate,
            String fromDate, String status, String sortBy, String unused) {
        // Arrays.copyOf to 14 drops the offset, the fifteenth argument, because this count has no
        // OFFSET; only the name search reaches the filters.
        return queryInt("SELECT COUNT(*)" + CONTACTS, Arrays.copyOf(contactArgs(kind, status, party, "", "", "", search, 0), 14));
    }

    /** The query's arguments; status "Trash" takes the trashed contacts, "Archive" the archived (flag 2), any other the live ones. */
    private Object[] contactArgs(String kind, String status, String party, String email, String phone, String organization, String name, int offset) {
        // Nulls become "", which switches off each filter's clause.
        String e = email == null ? "" : email, p = phone == null ? "" : phone, o = organization == null ? "" : organization, n = name == null ? "" : name;
        // The kind-specific status: customers "Cactive" or "Ctrash", vendors "Vactive" or
        // "Vtrash".
        String own = ("2".equals(kind) ? "V" : "C") + ("Trash".equals(status) ? "trash" : "active");
        // "[a, b]" becomes "a,b" for the comma-wrapped LIKE in CONTACTS.
        String chosen = party == null ? "" : party.replace("[", "").replace("]", "").replace(" ", "");
        // The second status value is "deleted" in Trash and "active" otherwise, so Active
        // customers match people.status "active" or "Cactive"; Archive asks for isdeleted 2, every
        // other status for 0.
        return new Object[]{companyPk(), "Trash".equals(status) ? "deleted" : "active", own, "Archive".equals(status) ? 2 : 0, chosen, chosen, e, e, p, p, o, o, n, n, offset};
    }

    /**
     * An inner join, so invoices whose contact row is missing are not listed by the queries built
     * on it.
     */
    private static final String INVOICE_PEOPLE = "SELECT invoiceinfo.*, people.firstname AS firstName, people.lastname AS lastName, people.organixation AS organization, people.selectedcurrency AS peoplecurrency FROM invoiceinfo JOIN people ON people.pk=invoiceinfo.invoicetopeople";

    /** The current company's invoices of one type, in one state ("" for any), oldest first. */
    public List<TableInvoiceInfoPeople> getInvoicesByStatus(String state, int invoiceType) {
        // state "" lists every state; oldest entry date first.
        return query(TableInvoiceInfoPeople.class, INVOICE_PEOPLE + " WHERE people.peopletocompany=? AND invoiceinfo.type=? AND (?='' OR invoiceinfo.state=?) AND invoiceinfo.isdeleted=0 ORDER BY invoiceinfo.entrydate",
                companyPk(), invoiceType, state, state);
    }

    /**
     * The current company's invoices of one type sorted by a column ("date" the entry date, a contact's name on
     * people; orderBy "DESC" or ascending),
     * narrowed by the filters that are not empty: state, a text in the number or the customer's
     * names, the customers (one pk, or the customer filter's list as stored, "[a, b]"), a date range and one
     * entry date; limit rows (0 all).
     */
    public List<TableInvoiceInfoPeople> getInvoicesWithPeople(Context context, String state, String sortBy, String orderBy, String stringToSearch, String invoiceToId,
                                                              String startDate, String endDate, String entryDate, int invoiceType, int limit) {
        // Anything but "DESC" (any case) sorts ascending here.
        String order = "DESC".equalsIgnoreCase(orderBy) ? " DESC" : " ASC";
        // The single-day filter; 0 when entryDate is empty or unreadable.
        long day = toMillis(entryDate);
        // "[a, b]" or a single pk becomes a comma list for the LIKE below.
        String people = invoiceToId == null ? "" : invoiceToId.replace("[", "").replace("]", "").replace(" ", "");
        // The contact list passes its date filter here, "All" for every date: no text to search.
        if ("All".equals(stringToSearch)) stringToSearch = "";
        // startDate and endDate bound each side when they read as dates; entryDate picks a whole
        // day, from day to day + 86,399,999 ms, one millisecond short of 24 hours; a limit of 0 or
        // less binds -1, no limit.
        return query(TableInvoiceInfoPeople.class, INVOICE_PEOPLE + " WHERE people.peopletocompany=? AND invoiceinfo.type=? AND (?='' OR invoiceinfo.state=?)"
                        + " AND (?='' OR invoiceinfo.number LIKE '%' || ? || '%' OR people.firstname LIKE '%' || ? || '%' OR people.lastname LIKE '%' || ? || '%' OR people.organixation LIKE '%' || ? || '%')"
                        + " AND (?='' OR ',' || ? || ',' LIKE '%,' || invoiceinfo.invoicetopeople || ',%') AND (?=0 OR invoiceinfo.entrydate>=?) AND (?=0 OR invoiceinfo.entrydate<=?) AND (?=0 OR invoiceinfo.entrydate BETWEEN ? AND ?)"
                        + " AND invoiceinfo.isdeleted=0 ORDER BY " + sortColumn("invoiceinfo", sortBy, "entrydate") + order + " LIMIT ?",
                companyPk(), invoiceType, state, state, stringToSearch, stringToSearch, stringToSearch, stringToSearch, stringToSearch,
                people, people, toMillis(startDate), toMillis(startDate), toMillis(endDate), toMillis(endDate), day, day, day + 86_399_999L, limit <= 0 ? -1 : limit);
    }

    /**
     * A page of the current company's invoices of one type for the list search: in one state ("" any), with one
     * status (lastStatus, "" any), of the contacts in customerList (comma-separated pks, "" any) and holding key in
     * the number or the contact's names ("" any), sorted by a column ("" entry date) and "ASC" or descending.
     */
    public List<TableInvoiceInfoPeople> searchInvoices(Activity activity, String state, String sortBy, String orderBy, String flag, String filter,
            String customerList, String key, String lastStatus, String appSettings, int limit, int offset, int invoiceType) {
        // Nulls become "", turning each filter off; unlike getInvoicesWithPeople, anything but
        // "ASC" sorts descending.
        String st = state == null ? "" : state, status = lastStatus == null ? "" : lastStatus, word = key == null ? "" : key;
        String people = customerList == null ? "" : customerList.replace("[", "").replace("]", "").replace(" ", "");
        // Both the state and status filters bind twice, and the key binds three times for the ?=''
        // test, the number and the joined names.
        return query(TableInvoiceInfoPeople.class, INVOICE_PEOPLE + " WHERE people.peopletocompany=? AND invoiceinfo.type=? AND (?='' OR invoiceinfo.state=?)"
                        + " AND (?='' OR invoiceinfo.invoicestatus=?) AND (?='' OR ',' || ? || ',' LIKE '%,' || invoiceinfo.invoicetopeople || ',%')"
                        + " AND (?='' OR invoiceinfo.number LIKE '%' || ? || '%' OR IFNULL(people.organixation,'') || ' ' || IFNULL(people.firstname,'') || ' ' || IFNULL(people.lastname,'') LIKE '%' || ? || '%')"
                        + " AND invoiceinfo.isdeleted=0 ORDER BY " + sortColumn("invoiceinfo", sortBy, "entrydate") + ("ASC".equalsIgnoreCase(orderBy) ? " ASC" : " DESC") + " LIMIT ? OFFSET ?",
                companyPk(), invoiceType, st, st, status, status, people, people, word, word, word, limit <= 0 ? -1 : limit, Math.max(offset, 0));
    }

    /** The invoice list's rows: each invoice in its own currency, or the company's where it has none. */
    public ArrayList<BillingDetails> buildInvoiceItems(Activity activity, List<TableInvoiceInfoPeople> invoices) {
        // contactCurrency false: an invoice without a currency takes the company's.
        return invoiceItems(invoices, false);
    }

    /** As buildInvoiceItems, an invoice without a currency taking its contact's before the company's. */
    public ArrayList<BillingDetails> buildInvoiceItemsWithCurrency(Activity activity, List<TableInvoiceInfoPeople> invoices) {
        // contactCurrency true: the contact's currency comes between the invoice's and the
        // company's.
        return invoiceItems(invoices, true);
    }

    /**
     * An invoice as the list row reads it (InvoiceListAdapter): name the pk, the contact's names, zip the entry
     * date, city the due date, prefix the number, numberPrefix the status, dateFormat the state, headerText the
     * total, terms the amount paid, extraJson the folder (its options), tagline the notes, swift the recurring
     * interval and account the recurring flag.
     */
    private ArrayList<BillingDetails> invoiceItems(List<TableInvoiceInfoPeople> invoices, boolean contactCurrency) {
        // One BillingDetails per invoice, in the order given, reusing the row's fields for invoice
        // values as the javadoc lists.
        ArrayList<BillingDetails> items = new ArrayList<>();
        for (TableInvoiceInfoPeople invoice : invoices) {
            BillingDetails item = new BillingDetails();
            item.name = invoice.getPk();
            item.setAddress(invoice.getInvoiceToPeople());
            // The deleted flag as text, "0" when missing.
            item.setCustomField(String.valueOf(invoice.isDeleted() == null ? 0 : invoice.isDeleted()));
            item.displayName = nonNull(invoice.getOrganization());
            item.setFirstName(nonNull(invoice.getFirstName()));
            item.lastName = nonNull(invoice.getLastName());
            // Dates are passed as millis text; a missing one is "0".
            item.zip = String.valueOf(invoice.getEntryDate() == null ? 0L : invoice.getEntryDate());
            item.city = String.valueOf(invoice.getDueDate() == null ? 0L : invoice.getDueDate());
            item.prefix = nonNull(invoice.getNumber());
            item.numberPrefix = nonNull(invoice.getInvoiceStatus());
            item.dateFormat = nonNull(invoice.getState());
            item.headerText = String.valueOf(invoice.getTotal() == null ? 0.0 : invoice.getTotal());
            item.terms = String.valueOf(invoice.getAmmountPaid() == null ? 0.0 : invoice.getAmmountPaid());
            item.extraJson = nonNull(invoice.getFolder());
            item.tagline = nonNull(invoice.getNotes());
            item.swift = nonNull(invoice.getRecurringIntervalInString());
            item.setAccount(String.valueOf(invoice.isRecurring() == null ? 0 : invoice.isRecurring()));
            // Currency falls back in order: the invoice's own, then the contact's when
            // contactCurrency is set, then the company's.
            String currency = nonNull(invoice.getSelectedCurrency());
            if (currency.isEmpty() && contactCurrency) {
                currency = nonNull(invoice.getPeoplecurrency());
            }
            item.currency = currency.isEmpty() ? nonNull(AllFunction.getCurrencyFromCompany()) : currency;
            items.add(item);
        }
        return items;
    }

    /**
     * The contact is the payment's own people_id when not empty, else the invoice's or the credit
     * note's contact; the currency is the invoice's, then the credit note's (each when not empty),
     * then the contact's, else ''.
     */
    private static final String PAYMENT_ROWS = "SELECT people.pk AS people_id, paymentinfo.*, invoiceinfo.number AS invoicenumber, invoiceinfo.type AS invoiceType, creditnoteinfo.number AS cnNumber,"
            + " paymentinfo.paymentnumber AS number, paymentinfo.pk AS rawId, COALESCE(NULLIF(invoiceinfo.selectedcurrency,''), NULLIF(creditnoteinfo.selectedcurrency,''), people.selectedcurrency, '') AS selectedcurrency"
            + " FROM paymentinfo LEFT JOIN invoiceinfo ON invoiceinfo.pk=paymentinfo.paymenttoinvoice LEFT JOIN creditnoteinfo ON creditnoteinfo.pk=paymentinfo.paymenttocreditnote"
            + " LEFT JOIN people ON people.pk=COALESCE(NULLIF(paymentinfo.people_id,''), invoiceinfo.invoicetopeople, creditnoteinfo.credittopeople)";

    /**
     * The live payments of a company ("" the current one) with entry dates from..to (either open when it is not a
     * date), paid by method ("" any), in currency ("" any) and of one type (111 any), each as a PaymentRecord.
     */
    public ArrayList<PaymentRecord> getPaymentListByFilter(String companyPk, String from, String to, String search, String method, String currency, int type) {
        // An empty or null company falls back to the current one.
        String company = companyPk == null || companyPk.isEmpty() ? companyPk() : companyPk;
        String m = method == null ? "" : method, c = currency == null ? "" : currency;
        long start = toMillis(from), end = toMillis(to);
        // type 111 switches the type filter off; any other number is compared with the text form
        // of the type column; search is not part of the query.
        return paymentRecords(query(PaymentInfoInvoiceCredintNote.class, PAYMENT_ROWS + " WHERE people.peopletocompany=? AND paymentinfo.isdeleted=0"
                        + " AND (?=0 OR paymentinfo.entrydate>=?) AND (?=0 OR paymentinfo.entrydate<=?) AND (?='' OR paymentinfo.paymenttype=?)"
                        + " AND (?='' OR COALESCE(invoiceinfo.selectedcurrency, creditnoteinfo.selectedcurrency, people.selectedcurrency)=?) AND (?=111 OR paymentinfo.type=?)",
                company, start, start, end, end, m, m, c, c, type, String.valueOf(type)));
    }

    /** The live payments of a contact of one type ("" any), as PaymentRecords, for its statement. */
    public ArrayList<PaymentRecord> getPaymentsForPeople(String peoplePk, String type) {
        String t = type == null ? "" : type;
        // Rows are matched by the joined contact, so a payment reaches the statement through its
        // own people_id or its document's contact; oldest first.
        return paymentRecords(query(PaymentInfoInvoiceCredintNote.class, PAYMENT_ROWS + " WHERE people.pk=? AND paymentinfo.isdeleted=0 AND (?='' OR paymentinfo.type=?) ORDER BY paymentinfo.entrydate",
                peoplePk, t, t));
    }

    /**
     * The live payments of a company ("" the current one) and of one contact ("" any), entered from..to (either
     * open when it is not a date), oldest first.
     */
    public List<PaymentInfoInvoiceCredintNote> getPaymentsByPeople(String companyPk, String to, String peoplePk, String from) {
        // An empty or null company falls back to the current one, and a null contact becomes "",
        // which lists every contact.
        String company = companyPk == null || companyPk.isEmpty() ? companyPk() : companyPk;
        String people = peoplePk == null ? "" : peoplePk;
        long start = toMillis(from), end = toMillis(to);
        // Dates that read as 0 leave their side open; oldest entry first.
        return query(PaymentInfoInvoiceCredintNote.class, PAYMENT_ROWS + " WHERE people.peopletocompany=? AND (?='' OR people.pk=?) AND paymentinfo.isdeleted=0"
                + " AND (?=0 OR paymentinfo.entrydate>=?) AND (?=0 OR paymentinfo.entrydate<=?) ORDER BY paymentinfo.entrydate", company, people, people, start, start, end, end);
    }

    /**
     * Payments as PaymentRecords: id the pk, date the entry date, method and paymentType the method, status the
     * type, number, description the invoice number, invoicePks the invoice, memo the notes, currency.
     */
    private static ArrayList<PaymentRecord> paymentRecords(List<PaymentInfoInvoiceCredintNote> payments) {
        // The same getPaymentType value fills both method slots; the "" slots are fields these
        // rows do not carry.
        ArrayList<PaymentRecord> records = new ArrayList<>();
        for (PaymentInfoInvoiceCredintNote p : payments) {
            long date = p.getEntryDate() == null ? 0L : p.getEntryDate();
            records.add(new PaymentRecord(p.getPk(), String.valueOf(date), String.valueOf(p.getAmmount() == null ? 0.0 : p.getAmmount()), nonNull(p.getPaymentType()),
                    nonNull(p.getPaymentType()), nonNull(p.getExtra1()), nonNull(p.getPaymentNumber()), nonNull(p.getType()), "", "", nonNull(p.getInvoicenumber()),
                    nonNull(p.getPaymentToInvoice()), nonNull(p.getNotes()), nonNull(p.getSelectedcurrency()), date, "", ""));
        }
        return records;
    }

    /** The payments whose column holds value (live ones only when asked), each with its contact and currency. */
    public List<PaymentInfoInvoiceCredintNote> getPaymentRows(String column, String value, boolean liveOnly) {
        // The column is checked by identifier; liveOnly false also returns deleted payments.
        return query(PaymentInfoInvoiceCredintNote.class, PAYMENT_ROWS + " WHERE paymentinfo." + identifier(column) + "=?" + (liveOnly ? " AND paymentinfo.isdeleted=0" : "")
                + " ORDER BY paymentinfo.entrydate", value);
    }

    /** The payment notes of a list of payments (the same rows whichever flag chose them). */
    public ArrayList<LineExtras> buildPaymentNotes(List<PaymentInfoInvoiceCredintNote> payments, String flag) {
        // The rows come from toPaymentViewModels unchanged.
        return toPaymentViewModels(payments);
    }

    /**
     * Payments as LineExtras, as the statement and the payment screens read them: name the pk, city the date, state
     * the method, country the invoice, zip the amount, fax the credit note's number, mobile the invoice's number,
     * notes, taxId the payment number, vat the credit note used or else the invoice paid (empty for money received on
     * account, which the contact list takes off the contact's invoices' due), website the type, phone the currency (the
     * company's where the document and contact have none, as the invoice list keys it), region the contact, timestamp
     * the entry date, description the invoice's number.
     */
    public ArrayList<LineExtras> toPaymentViewModels(List<PaymentInfoInvoiceCredintNote> payments) {
        // One LineExtras per payment, in the order given, with a missing date or amount read as 0.
        ArrayList<LineExtras> list = new ArrayList<>();
        for (PaymentInfoInvoiceCredintNote p : payments) {
            long date = p.getEntryDate() == null ? 0L : p.getEntryDate();
            LineExtras line = new LineExtras(p.getPk(), String.valueOf(date), nonNull(p.getPaymentType()), p.getPaymentToInvoice(),
                    String.valueOf(p.getAmmount() == null ? 0.0 : p.getAmmount()), p.getCnNumber(), p.getInvoicenumber(), p.getNotes(), p.getPaymentNumber(),
                    nonNull(p.getPaymentToCreditNote()).isEmpty() ? p.getPaymentToInvoice() : p.getPaymentToCreditNote(), date, p.getInvoicenumber(), p.getPeopleId());
            // The payment's type text becomes website.
            line.setWebsite(nonNull(p.getType()));
            // A payment without a currency of its own, its document's or its contact's takes the
            // company's.
            line.setPhone(nonNull(p.getSelectedcurrency()).isEmpty() ? nonNull(AllFunction.getCurrencyFromCompany()) : p.getSelectedcurrency());
            list.add(line);
        }
        return list;
    }

    /** The live taxes of a company with this name. */
    public List<TableTaxInfo> getTaxesByName(String name, String companyPk) {
        // The extra alias gives a field called name the tax's names value alongside the * columns.
        return query(TableTaxInfo.class, "SELECT *, names AS name FROM taxinfo WHERE names=? AND taxtocompany=? AND isdeleted=0", name, companyPk);
    }

    /** The live invoices made from a delivery challan (their dc_id is its pk). */
    public List<CommonPk> getInvoiceCounts(String challanPk) {
        // Each live invoice whose dc_id is the challan's pk, as a pk only; the size of the list is
        // the count.
        return query(CommonPk.class, "SELECT pk FROM invoiceinfo WHERE dc_id=? AND isdeleted=0", challanPk);
    }

    /**
     * The current company's contacts of one kind ("1" customers, any other vendors; "both" or "" for
     * every kind), each with what it owes: its opening balance and the balance due of its live
     * invoices, less the contact keyed leaveOut or leaveOut_<company>. sortIndex "2" puts the largest due first, any other sorts by name.
     */
    private List<PeopleDue> peopleDues(String kind, String sortIndex, String leaveOut) {
        // Kind "" or "both" switches the status test off; otherwise status must be the kind's
        // active value or plain "active".
        String all = kind == null || kind.isEmpty() || kind.equalsIgnoreCase("both") ? "" : "1".equals(kind) ? "Cactive" : "Vactive";
        // sortIndex "2" puts the largest due first; anything else sorts by organixation, then
        // first name when it is NULL.
        String order = "2".equals(sortIndex) ? "due DESC" : "IFNULL(people.organixation, people.firstname)";
        // leaveOut is excluded both as given and with "_" and the company pk appended, so
        // "unknowncustomer" in company "5" leaves out "unknowncustomer" and "unknowncustomer_5".
        return query(PeopleDue.class, PEOPLE_DUE + " FROM people WHERE people.peopletocompany=? AND (?='' OR people.status IN (?, 'active')) AND people.isdeleted=0"
                + " AND people.pk NOT IN (?, ? || '_' || people.peopletocompany) ORDER BY " + order, companyPk(), all, all, leaveOut, leaveOut);
    }

    /**
     * What a contact owes: its opening balance plus the balance due of its live invoices, each
     * NULL counting as 0, so opening 50 with invoices due 20 and 30 gives 100.
     */
    private static final String PEOPLE_DUE = "SELECT people.*, people.organixation AS organization, IFNULL(people.opening_balance,0) + IFNULL((SELECT SUM(invoiceinfo.ammuntdue)"
            + " FROM invoiceinfo WHERE invoiceinfo.invoicetopeople=people.pk AND invoiceinfo.isdeleted=0),0) AS due";

    /** The contacts whose pk is one of the comma-joined keys (the POS's shared unknown customer), with what they owe. */
    public List<PeopleDue> getPeopleDues(String peoplePk, String sortIndex) {
        // instr tests membership in a comma-wrapped list: keys "a,b" match pks "a" and "b" but not
        // "ab"; no status, company or deleted test applies.
        return query(PeopleDue.class, PEOPLE_DUE + " FROM people WHERE instr(',' || ? || ',', ',' || people.pk || ',') > 0", peoplePk);
    }

    /** As getPeopleDues sorted by name; with filter "yes" only the contacts that owe something, any other leaves out the contact it keys (the POS's "unknowncustomer"). */
    public List<PeopleDue> getCustomerDues(String kind, String flag, String filter) {
        // Always sorted by name (sortIndex "1"), and the filter text is the key left out.
        List<PeopleDue> list = peopleDues(kind, "1", filter == null ? "" : filter);
        // With filter "yes" (spaces trimmed) only the contacts that owe more than 0 are kept.
        if ("yes".equals(filter == null ? "" : filter.trim())) {
            List<PeopleDue> owing = new ArrayList<>();
            for (PeopleDue people : list) {
                // A null due is treated as owing nothing.
                if (people.getDue() != null && people.getDue() > 0) {
                    owing.add(people);
                }
            }
            return owing;
        }
        return list;
    }

    /** One contact (its pk), with what it owes, as peopleDues reads the contacts. */
    public List<PeopleDue> getPersonDues(String peoplePk) {
        // Same due as PEOPLE_DUE for one pk, with no status, company or deleted test.
        return query(PeopleDue.class, "SELECT people.*, people.organixation AS organization, IFNULL(people.opening_balance,0) + IFNULL((SELECT SUM(invoiceinfo.ammuntdue) FROM invoiceinfo"
                + " WHERE invoiceinfo.invoicetopeople=people.pk AND invoiceinfo.isdeleted=0),0) AS due FROM people WHERE people.pk=?", peoplePk);
    }

    public List<PeopleDue> getAllPeopleDues(String sortIndex) {
        // Every kind and no key left out; sortIndex "2" gives the largest due first.
        return peopleDues("", sortIndex, "");
    }

    // ---------- whole-table operations that LocalRepository applies to every kind of record ----------

    /**
     * The condition that picks a table's rows of one company, with one ? per company pk it holds.
     * Documents belong to a company through their contact, lines through their document, task
     * lines through their project.
     */
    private static String companyCondition(String table) {
        // Each people subquery adds one ?, so itemlineinfo's condition holds three; callers count
        // the ? marks to size their argument arrays.
        String people = "(SELECT pk FROM people WHERE peopletocompany=?)";
        switch (table) {
            case "companiesinfo": return "pk=?";
            case "people": return "peopletocompany=?";
            case "invoiceinfo": return "invoicetopeople IN " + people;
            case "estimateinfo": return "estimatetopeople IN " + people;
            case "creditnoteinfo": return "credittopeople IN " + people;
            case "expenseinfo": return "expensetopeople IN " + people;
            // Payments belong to a company only through paymenttoinvoice; a payment linked solely
            // to a credit note is not matched.
            case "paymentinfo": return "paymenttoinvoice IN (SELECT pk FROM invoiceinfo WHERE invoicetopeople IN " + people + ")";
            case "itemlineinfo": return "(itemlinetoinvoice IN (SELECT pk FROM invoiceinfo WHERE invoicetopeople IN " + people + ") OR itemlinetoestimate IN (SELECT pk FROM estimateinfo WHERE estimatetopeople IN " + people + ") OR itemlinetocreditnote IN (SELECT pk FROM creditnoteinfo WHERE credittopeople IN " + people + "))";
            // Task lines follow their project's company column.
            case "tasklineinfo": return "tasklinetoproject IN (SELECT pk FROM projectinfo WHERE projectocompany=?)";
            // Any other table uses its own company column; a table companyColumn does not know
            // throws IllegalArgumentException.
            default: return identifier(companyColumn(table)) + "=?";
        }
    }

    /** The column that holds a company's pk in the tables that have one. */
    private static String companyColumn(String table) {
        // Only tables with a direct company column are listed; documents and lines, tied through
        // their contact, throw here.
        switch (table) {
            case "taxinfo": return "taxtocompany";
            case "edittitlesinfo": return "titletocompany";
            case "settings": return "settingstocompany";
            case "newiteminfo": return "itemtocompany";
            case "projectinfo": return "projectocompany";
            case "taskinfo": return "tasktocompany";
            case "timeloginfo": return "timelogtocompany";
            case "categoryinfo": return "categorytocompany";
            case "imageinfo": return "imagetocompany";
            case "usedtaxinfo": return "usedtaxtocompany";
            case "useddiscountinfo": return "useddiscounttocompany";
            case "discountinfo": return "discounttocompany";
            case "activity": return "activitytocompany";
            case "paymentmethods": case "customfields": return "company_id";
            case "people": return "peopletocompany";
            case "companiesinfo": return "pk";
            default: throw new IllegalArgumentException("no company column in " + table);
        }
    }

    /** A record counts as uploaded: its sync date becomes now. */
    public void markSynced(String table, String pk) {
        // sync_date now puts it at or after the row's modification date, which takes it out of
        // getModifiedSince(..., "sync_date") until it changes again.
        db.execSQL("UPDATE " + identifier(table) + " SET sync_date=? WHERE pk=?", new Object[]{now(), pk});
    }

    /** A record waits for upload again: sync date 0. */
    public void markUnsynced(String table, String pk) {
        // With sync_date 0 any positive modification date exceeds it, so the row is listed for
        // upload.
        db.execSQL("UPDATE " + identifier(table) + " SET sync_date=0 WHERE pk=?", new Object[]{pk});
    }

    public void deleteAll(String table) {
        // Removes the rows outright, not through the isdeleted flag.
        db.execSQL("DELETE FROM " + identifier(table));
    }

    public void deleteByCompany(String table, String companyPk) {
        String condition = companyCondition(table);
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
        // the number of ? marks: "pk=?" splits into "pk=" and "", giving one argument.
        Object[] args = new Object[condition.split("\\?", -1).length - 1];
        // Every ? of the condition is the same company pk, including the three in itemlineinfo's.
        java.util.Arrays.fill(args, companyPk);
        db.execSQL("DELETE FROM " + identifier(table) + " WHERE " + condition, args);
    }

    /** Moves a table's rows from one company pk to another, as when the server assigns the company its pk. */
    public void replaceCompanyId(String table, String newCompanyPk, String oldCompanyPk) {
        // Only tables with a company column can move; documents and lines, tied to the company
        // through their contact, are not touched by this call.
        String column = identifier(companyColumn(table));
        db.execSQL("UPDATE " + identifier(table) + " SET " + column + "=? WHERE " + column + "=?", new Object[]{newCompanyPk, oldCompanyPk});
    }

    /** As replaceCompanyId, also stamping the rows' modification date. */
    public void replaceCompanyId(String table, String newCompanyPk, String oldCompanyPk, long modificationDate) {
        String column = identifier(companyColumn(table));
        // Stamps modificationdate but leaves sync_date, so whether the moved rows upload depends
        // on the date given against each row's sync_date.
        db.execSQL("UPDATE " + identifier(table) + " SET " + column + "=?, modificationdate=? WHERE " + column + "=?", new Object[]{newCompanyPk, modificationDate, oldCompanyPk});
    }

    /**
     * The rows changed after a time (millis), or, for the column name "sync_date", the rows changed
     * after their own last upload.
     */
    public <T> List<T> getModifiedSince(Class<T> type, String table, String since) {
        // The table is checked before it is spliced in.
        String t = identifier(table);
        if ("sync_date".equals(since)) {
            // Both sides are cast to INTEGER, so dates stored as text compare as numbers: "900"
            // against "1000" is 900 < 1000, not a text comparison.
            return query(type, "SELECT * FROM " + t + " WHERE CAST(modificationdate AS INTEGER) > CAST(IFNULL(sync_date, 0) AS INTEGER)");
        }
        // since is bound and cast, so "0" lists every row with a positive modification date.
        return query(type, "SELECT * FROM " + t + " WHERE CAST(modificationdate AS INTEGER) > CAST(? AS INTEGER)", since);
    }

    public <T> List<T> getRows(Class<T> type, String table, String pk) {
        // All rows with that pk, deleted ones included.
        return query(type, "SELECT * FROM " + identifier(table) + " WHERE pk=?", pk);
    }

    /** The row with this pk, or null. */
    public <T> T getRow(Class<T> type, String table, String pk) {
        // The first row when a pk matches more than one, else null.
        List<T> rows = getRows(type, table, pk);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void setDeleted(String table, int isDeleted, long modificationDate, String pk) {
        // sync_date is left as it is, so the caller's date decides whether the row uploads.
        db.execSQL("UPDATE " + identifier(table) + " SET isdeleted=?, modificationdate=? WHERE pk=?", new Object[]{isDeleted, modificationDate, pk});
    }

    /** Marks a row deleted (isdeleted 1) at a modification time given as millis or as their text. */
    public void markDeleted(String table, Object modificationDate, String pk) {
        // sync_date is left as it is; the date is stored as given, long or text.
        db.execSQL("UPDATE " + identifier(table) + " SET isdeleted=1, modificationdate=? WHERE pk=?", new Object[]{modificationDate, pk});
    }

    /** The sync date of one row, given as millis or as their text. */
    public void setSyncDate(String table, Object syncDate, String pk) {
        // The value is bound as given, long or text.
        db.execSQL("UPDATE " + identifier(table) + " SET sync_date=? WHERE pk=?", new Object[]{syncDate, pk});
    }

    public void setModificationDate(String table, long modificationDate, String pk) {
        // Only modificationdate changes; sync_date stays.
        db.execSQL("UPDATE " + identifier(table) + " SET modificationdate=? WHERE pk=?", new Object[]{modificationDate, pk});
    }

    public <T> List<T> getAll(Class<T> type, String table) {
        // Every row, deleted ones included.
        return query(type, "SELECT * FROM " + identifier(table));
    }

    /** The live rows of a company. */
    public <T> List<T> getByCompany(Class<T> type, String table, String companyPk) {
        // "0" asks for live rows only.
        return getByCompany(type, table, companyPk, "0");
    }

    public <T> List<T> getByCompany(Class<T> type, String table, String companyPk, String isDeleted) {
        String condition = companyCondition(table);
        // Here the full piece count is used: one slot per ? of the condition plus one more, and
        // the last slot is set to isDeleted for the trailing "isdeleted=?"; for "people" that
        // gives {companyPk, isDeleted}.
        Object[] args = new Object[condition.split("\\?", -1).length];
        java.util.Arrays.fill(args, companyPk);
        args[args.length - 1] = isDeleted;
        // isDeleted is compared exactly, so "1" lists the deleted rows of the company.
        return query(type, "SELECT * FROM " + identifier(table) + " WHERE " + condition + " AND isdeleted=?", args);
    }

    public int countByCompany(String table, String companyPk) {
        String condition = companyCondition(table);
        // Minus one, as the trailing isdeleted=0 is written into the SQL rather than bound.
        Object[] args = new Object[condition.split("\\?", -1).length - 1];
        java.util.Arrays.fill(args, companyPk);
        return queryInt("SELECT COUNT(*) FROM " + identifier(table) + " WHERE " + condition + " AND isdeleted=0", args);
    }

    /** The live rows whose column holds one of the ids of a list such as "[a, b]" or "a,b". */
    public <T> List<T> getRowsIn(Class<T> type, String table, String column, String ids) {
        // Brackets, quotes and spaces are stripped before splitting on commas: "[a, 'b']" gives a
        // and b, and an empty list still gives one "" id.
        String[] values = (ids == null ? "" : ids).replace("[", "").replace("]", "").replace("'", "").replace(" ", "").split(",");
        // One ? per id, joined by commas.
        String marks = android.text.TextUtils.join(",", java.util.Collections.nCopies(values.length, "?"));
        // The cast passes the array as the varargs themselves rather than as a single argument.
        return query(type, "SELECT * FROM " + identifier(table) + " WHERE " + identifier(column) + " IN (" + marks + ") AND isdeleted=0", (Object[]) values);
    }

    /** The live rows that belong to a document, through the link column its key prefix picks (see documentLink). */
    public <T> List<T> getByDocument(Class<T> type, String table, String linkBase, String documentPk) {
        // The link column comes from documentLink with expenses allowed, so an EXP- key searches
        // the base plus "expense"; the result is checked by identifier.
        return query(type, "SELECT * FROM " + identifier(table) + " WHERE " + identifier(documentLink(linkBase, documentPk, true)) + "=? AND isdeleted=0", documentPk);
    }

    /** How many live rows a table holds. */
    public int count(String table) {
        // isdeleted 0 only.
        return count(table, 0);
    }

    public int count(String table, int isDeleted) {
        // Counts rows whose isdeleted equals the value given, so 1 counts deleted rows.
        return queryInt("SELECT COUNT(*) FROM " + identifier(table) + " WHERE isdeleted=?", isDeleted);
    }

    // ---------- companies ----------

    public ArrayList<String> getCompanyNames(List<TableCompaniesInfo> list) {
        // One name per company in the list's order, "" for a missing name.
        ArrayList<String> names = new ArrayList<>();
        for (TableCompaniesInfo info : list) {
            names.add(nonNull(info.getNames()));
        }
        return names;
    }

    /**
     * Matches by pk only, so two entries with the same pk and different names count as the same
     * company.
     */
    public boolean containsCompany(CompanyListModel model, List<CompanyListModel> list) {
        for (CompanyListModel item : list) {
            if (item.getPk().equals(model.getPk())) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<CompanyMenuItem> getCompanyMenuItems(List<TableCompaniesInfo> list, Activity activity) {
        ArrayList<CompanyMenuItem> items = new ArrayList<>();
        for (TableCompaniesInfo info : list) {
            // The logo is passed as stored; a missing name becomes "".
            items.add(new CompanyMenuItem(info.getPk(), nonNull(info.getNames()), info.getCompanyLogo()));
        }
        return items;
    }

    /**
     * Matches by pk only, as containsCompany does.
     */
    public boolean containsCompanyItem(CompanyItem item, List<CompanyItem> list) {
        for (CompanyItem other : list) {
            if (other.getPk().equals(item.getPk())) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<ParcelableRecord> getCompanyList() {
        // Every live company, by name.
        return companyRecords("SELECT pk, names, email, created_date, currencylocal FROM companiesinfo WHERE isdeleted=0 ORDER BY names");
    }

    public ArrayList<ParcelableRecord> getCompanies(String userId) {
        // Only the live companies of one user, by name.
        return companyRecords("SELECT pk, names, email, created_date, currencylocal FROM companiesinfo WHERE isdeleted=0 AND user_id=? ORDER BY names", userId);
    }

    /** A company as a record: its name, pk as subtitle, e-mail as note, created date as value, currency as extra. */
    private ArrayList<ParcelableRecord> companyRecords(String sql, Object... args) {
        // Fills each record from the SELECT's columns 1, 0, 2, 3 and 4: name, pk, e-mail, created
        // date and currency.
        ArrayList<ParcelableRecord> list = new ArrayList<>();
        try (Cursor c = db.query(sql, args)) {
            while (c.moveToNext()) {
                list.add(new ParcelableRecord(c.getString(1), c.getString(0), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return list;
    }

    // ---------- payment methods ----------

    public int getPaymentMethodCount() {
        // Live methods of every company.
        return queryInt("SELECT COUNT(*) FROM paymentmethods WHERE isdeleted=0");
    }

    /** Stores a payment method of a company, placed after the methods counted so far. */
    public void savePaymentMethod(String companyId, PaymentMethodModel model, int count) {
        ContentValues v = new ContentValues();
        // A model with an empty pk gets a new "PM-" key from a random UUID; a given pk replaces
        // any stored row with that key.
        v.put("pk", model.getPk().isEmpty() ? "PM-" + UUID.randomUUID() : model.getPk());
        v.put("name", model.getName());
        v.put("notes", model.getNotes());
        v.put("company_id", companyId);
        v.put("image_name", model.getImage_name());
        v.put("show_hide", model.getShow_hide());
        v.put("payment_type", model.getPayment_type());
        v.put("is_online", model.is_online());
        // Placed after the methods already counted: with 3 counted the new one gets sort_order 4.
        v.put("sort_order", count + 1);
        v.put("extra1", model.getExtra1());
        v.put("extra2", model.getExtra2());
        v.put("extra3", model.getExtra3());
        v.put("user_id", model.getUser_id());
        v.put("created_user_id", model.getCreated_user_id());
        v.put("modificationdate", now());
        v.put("created_date", now());
        v.put("isdeleted", 0);
        insert("paymentmethods", v);
    }

    /** The live payment methods of a company, of one payment type, in their order. */
    public List<PaymentMethodModel> loadPaymentMethods(String companyPk, int paymentType) {
        List<PaymentMethodModel> list = new ArrayList<>();
        // Live methods of one company and payment type, in sort_order.
        try (Cursor c = db.query("SELECT pk, name, notes, company_id, image_name, extra1, extra2, extra3, user_id, created_user_id, modificationdate, created_date, isdeleted, show_hide, is_online, payment_type, sort_order FROM paymentmethods WHERE company_id=? AND payment_type=? AND isdeleted=0 ORDER BY sort_order",
                new Object[]{companyPk, paymentType})) {
            while (c.moveToNext()) {
                // Positional mapping; the last two constructor arguments are a fixed "" and false,
                // and NULL texts become "".
                list.add(new PaymentMethodModel(c.getString(0), nonNull(c.getString(1)), nonNull(c.getString(2)), nonNull(c.getString(3)), nonNull(c.getString(4)),
                        nonNull(c.getString(5)), nonNull(c.getString(6)), nonNull(c.getString(7)), c.getInt(8), c.getInt(9), nonNull(c.getString(10)), nonNull(c.getString(11)),
                        c.getInt(12), c.getInt(13), c.getInt(14), c.getInt(15), c.getInt(16), "", false));
            }
        }
        return list;
    }

    // ---------- titles, languages, activity ----------

    public ArrayList<EditTitleItem> toEditTitleItems(List<TableGartaLin> list) {
        // One item per title, with a missing names value as "".
        ArrayList<EditTitleItem> items = new ArrayList<>();
        for (TableGartaLin title : list) {
            items.add(new EditTitleItem(title.getKey(), nonNull(title.getNames())));
        }
        return items;
    }

    public ArrayList<String> getDefaultLanguages() {
        // Languages that have titles with no company, each once, in order.
        return queryStrings("SELECT DISTINCT extra1 FROM edittitlesinfo WHERE IFNULL(titletocompany,'')='' AND IFNULL(extra1,'')<>'' AND isdeleted=0 ORDER BY extra1");
    }

    public ArrayList<String> getLanguagesFor(String language) {
        // The asked language plus every language of the company-less titles.
        return queryStrings("SELECT DISTINCT extra1 FROM edittitlesinfo WHERE (extra1=? OR IFNULL(titletocompany,'')='') AND IFNULL(extra1,'')<>'' AND isdeleted=0 ORDER BY extra1", language);
    }

    public ArrayList<RecentActivityDetail> toRecentActivities(List<TableActivity> list) {
        ArrayList<RecentActivityDetail> items = new ArrayList<>();
        for (TableActivity a : list) {
            // Boxed ids and the deleted flag become 0 when null, while the text fields built with
            // String.valueOf show "null" for a missing value.
            items.add(new RecentActivityDetail(a.getPk(), nonNull(a.getActivityToCompany()), nonNull(a.getActionPk()), String.valueOf(a.getModuleId()),
                    String.valueOf(a.getOperation()), nonNull(a.getName()), a.getActivityToPeople(), a.getExtra1(), a.getExtra2(), a.getExtra3(),
                    String.valueOf(a.getUserId()), String.valueOf(a.getCreatedDate()), String.valueOf(a.getModificationDate()), "",
                    a.getUserId() == null ? 0 : a.getUserId(), a.getCreatedUserId() == null ? 0 : a.getCreatedUserId(),
                    a.isDeleted() == null ? 0 : a.isDeleted(), a.getInfo()));
        }
        return items;
    }

    // ---------- custom fields as selection items ----------

    public ArrayList<SelectionItem> getSelectionItems() {
        // Live custom fields of every company, by name.
        return selectionItems("SELECT pk, name, module_id, active FROM customfields WHERE is_delete=0 ORDER BY name");
    }

    public ArrayList<SelectionItem> getSelectionItemsFor(String companyPk) {
        // Live custom fields of one company.
        return selectionItems("SELECT pk, name, module_id, active FROM customfields WHERE company_id=? AND is_delete=0 ORDER BY name", companyPk);
    }

    public ArrayList<SelectionItem> getSelectionItemsByType(int moduleId) {
        // Live custom fields of one module.
        return selectionItems("SELECT pk, name, module_id, active FROM customfields WHERE module_id=? AND is_delete=0 ORDER BY name", moduleId);
    }

    public ArrayList<SelectionItem> getDefaultSelectionItems() {
        // Only the fields marked required=1.
        return selectionItems("SELECT pk, name, module_id, active FROM customfields WHERE required=1 AND is_delete=0 ORDER BY name");
    }

    public ArrayList<SelectionItem> getOtherSelectionItems() {
        // Fields with required 0 or NULL.
        return selectionItems("SELECT pk, name, module_id, active FROM customfields WHERE IFNULL(required,0)=0 AND is_delete=0 ORDER BY name");
    }

    private ArrayList<SelectionItem> selectionItems(String sql, Object... args) {
        ArrayList<SelectionItem> list = new ArrayList<>();
        try (Cursor c = db.query(sql, args)) {
            while (c.moveToNext()) {
                // active counts as true only when it is 1; any other value, NULL included, reads
                // as false.
                list.add(new SelectionItem(c.getString(0), nonNull(c.getString(1)), c.getInt(2), c.getInt(3) == 1));
            }
        }
        return list;
    }
}
