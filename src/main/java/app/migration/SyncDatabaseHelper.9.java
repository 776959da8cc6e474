package app.migration;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.base.BaseDatabaseHelper;
import com.evdedor.classes.AllFunction;
import java.util.Calendar;
import org.json.JSONObject;

/**
 * Runs the schema and data steps needed to bring an older database up to the current layout, using
 * the stored version.
 */
class SyncDatabaseHelper extends BaseDatabaseHelper {

    public static SharedPreferences preferences;
    public int version = 0;
    public SQLiteDatabase database;

    private String companyKey;
    private Context context;

    private String baseSql;

    private String createCreditNoteLineTable;

    private String createCreditNoteTaxTable;

    private String createInvoiceTaxTable;

    /**
     * Each block runs when the stored version is below its threshold. A database at version 14
     * runs every block in order, so later blocks may rely on tables and columns added by earlier
     * ones. Every statement shares the outer try, so the first exception ends the whole upgrade
     * and any later blocks are not run.
     */
    public void upgrade(SQLiteDatabase db) {
        try {
            db.isOpen();

            // These ALTERs have no column-existence check. If any column is already present, the
            // exception jumps to the outer catch and every block after this one is skipped.
            if (version < 15) {
                String q = "ALTER TABLE paymentinfo ADD transaction_id varchar DEFAULT '';";
                db.execSQL(q);
                q = "ALTER TABLE paymentinfo ADD extra1 varchar DEFAULT '';";
                db.execSQL(q);
                q = "ALTER TABLE paymentinfo ADD extra2 varchar DEFAULT '';";
                db.execSQL(q);
                q = "ALTER TABLE paymentinfo ADD extra3 varchar DEFAULT '';";
                db.execSQL(q);
            }

            if (version < 16) {
                // The same table creation runs again in the version-26 block, so a database below
                // 16 executes it twice. The statement must tolerate an existing table, or the
                // second run ends the upgrade.
                db.execSQL(createInvoiceTaxTable);
                String query = "ALTER TABLE edittitlesinfo ADD isdeleted varchar DEFAULT '0';";
                db.execSQL(query);

                query = "ALTER TABLE edittitlesinfo ADD titletocompany varchar DEFAULT '';";
                db.execSQL(query);

                query = "ALTER TABLE paymentinfo ADD type varchar DEFAULT '';";
                db.execSQL(query);

                query = "ALTER TABLE paymentinfo ADD paymenttoestimate varchar DEFAULT '';";
                db.execSQL(query);

                query = "ALTER TABLE expenseinfo ADD extra1 varchar DEFAULT '';";
                db.execSQL(query);

                query = "ALTER TABLE expenseinfo ADD extra2 varchar DEFAULT '';";
                db.execSQL(query);

                query = "ALTER TABLE expenseinfo ADD extra3 varchar DEFAULT '';";
                db.execSQL(query);

                query = "ALTER TABLE imageinfo ADD extra1 varchar DEFAULT '';";
                db.execSQL(query);

                query = "ALTER TABLE imageinfo ADD extra2 varchar DEFAULT '';";
                db.execSQL(query);

                query = "ALTER TABLE imageinfo ADD extra3 varchar DEFAULT '';";
                db.execSQL(query);

                // Runs after the new edittitlesinfo columns exist, since the rebuild may read or
                // write them.
                migrateReportSettings();

                rebuildGartaLin(db);
            }

            if (version < 26) {
                db.execSQL(createCreditNoteLineTable);
                db.execSQL(createCreditNoteTaxTable);

                // From here on, each column is added only when it is missing. That lets this block
                // run on a database where some of these columns already exist without aborting the
                // upgrade.
                if (!columnExists(db, "newiteminfo", "itemtodiscount")) {
                    String query = "ALTER TABLE newiteminfo ADD itemtodiscount varchar DEFAULT '';";
                    db.execSQL(query);
                }
                if (!columnExists(db, "itemlineinfo", "itemlinetodiscount")) {
                    String query = "ALTER TABLE itemlineinfo ADD itemlinetodiscount varchar DEFAULT '';";
                    db.execSQL(query);
                }
                if (!columnExists(db, "taskinfo", "tasktodiscount")) {
                    String query = "ALTER TABLE taskinfo ADD tasktodiscount varchar DEFAULT '';";
                    db.execSQL(query);
                }
                if (!columnExists(db, "tasklineinfo", "tasklinetodiscount")) {
                    String query = "ALTER TABLE tasklineinfo ADD tasklinetodiscount varchar DEFAULT '';";
                    db.execSQL(query);
                }

                // Renames old title keys to their new names
                String[] oldKeys = {
                        "MarkAsApprovedKey", "MarkasCancelled", "MarkasClosed", "MarkAsDisputedKey",
                        "InvoiedPlaceHolderString", "MarkAsOnHoldKey", "BusinessRegistrationNumberKey",
                        "ActiveAllExpenseKey", "OverDueKey", "PaymentReceiptkey", "Monthlykey", "BiMonthlykey",
                        "Quarterlykey", "Annuallykey", "SortBykey"
                };
                // Pairs with oldKeys by index. Both arrays must keep the same order and length,
                // because the loop below is fixed at 15 entries.
                String[] newKeys = {
                        "ApprovedKey", "CancelledKey", "ClosedKey", "DisputedKey",
                        "InvoicedKey", "OnHoldKey", "RegistrationNumberKeyForCompany",
                        "ActiveAllFutureExpensesKey", "OverdueKey", "PaymentReceiptKey",
                        "MonthlyKey", "BiMonthlyKey", "QuarterlyKey", "AnnuallyKey", "SortByKey"
                };

                // The key is concatenated into the where clause inside single quotes, so a key
                // containing a quote would break the statement. Rows whose key matches no old name
                // are left untouched.
                for (int i = 0; i < 15; i++) {
                    ContentValues cv = new ContentValues();
                    cv.put("key", newKeys[i]);
                    db.update("edittitlesinfo", cv, "key=='" + oldKeys[i] + "'", null);
                }

                if (!columnExists(db, "companiesinfo", "type")) {
                    String query = "ALTER TABLE companiesinfo ADD type varchar DEFAULT '';";
                    db.execSQL(query);
                }
                if (!columnExists(db, "newiteminfo", "posItemOrder")) {
                    String query = "ALTER TABLE newiteminfo ADD posItemOrder integer DEFAULT 0;";
                    db.execSQL(query);
                }
                if (!columnExists(db, "itemlineinfo", "itemlinetoitemline")) {
                    String query = "ALTER TABLE itemlineinfo ADD itemlinetoitemline varchar DEFAULT '';";
                    db.execSQL(query);
                }
                if (!columnExists(db, "tasklineinfo", "tasklinetotaskline")) {
                    String query = "ALTER TABLE tasklineinfo ADD tasklinetotaskline varchar DEFAULT '';";
                    db.execSQL(query);
                }
                if (!columnExists(db, "imageinfo", "imagetoitem")) {
                    String query = "ALTER TABLE imageinfo ADD imagetoitem varchar DEFAULT '';";
                    db.execSQL(query);
                }
                if (!columnExists(db, "useddiscountinfo", "categoryid")) {
                    String query = "ALTER TABLE useddiscountinfo ADD categoryid integer;";
                    db.execSQL(query);
                }

                // Stored as datetime, unlike the varchar defaults above. Rows that already exist
                // get NULL here.
                if (!columnExists(db, "tasklineinfo", "extra4")) {
                    String query = "ALTER TABLE tasklineinfo " +
                            "ADD COLUMN extra4 datetime;";
                    db.execSQL(query);
                }

                db.execSQL(createInvoiceTaxTable);

            }

            // Re-stores amounts for documents with round-off turned on, one document type at a
            // time, using the type numbers passed to getCursorForType.
            if (version < 27) {
                // INVOICE - 1
                Cursor cursor = getCursorForType(1);
                // A continue inside this do-while still reaches moveToNext(), so a skipped row
                // does not stop the loop. The per-row try means one bad row is skipped without
                // aborting the other rows.
                if (cursor.moveToFirst()) {
                    do {

                        String folder = cursor.getString(cursor.getColumnIndexOrThrow("folder"));
                        if (folder == null || folder.equals(""))
                            continue;

                        try {
                            JSONObject jsonObject = new JSONObject(folder);
                            // A missing "isroundoff" counts as 0. Only rows where it equals 1 are
                            // rewritten.
                            int isRounded = jsonObject.has("isroundoff") ? AllFunction.toInt(jsonObject.getString("isroundoff")) : 0;
                            if (isRounded != 1)
                                continue;

                            // Invoices and credit notes read the due amount from "ammuntdue",
                            // while estimates and purchases use "ammount". The column names must
                            // match the table exactly, or getColumnIndexOrThrow throws and the row
                            // is skipped.
                            String ammountDue = cursor.getString(cursor.getColumnIndexOrThrow("ammuntdue"));
                            String total = cursor.getString(cursor.getColumnIndexOrThrow("total"));

                            String[] amountAndAmountWithSymbol = AllFunction.getRoundOffAmounts(context, "", ammountDue, isRounded);
                            String[] totalAndTotalWithSymbol = AllFunction.getRoundOffAmounts(context, "", total, isRounded);

                            if (jsonObject.has("rounded_amount")) {
                                jsonObject.remove("rounded_amount");
                            }
                            // Element [1] is parsed as a double and stored in en-US format. If the
                            // parse fails, the row is abandoned before any update, through the
                            // row's catch.
                            jsonObject.put("rounded_amount", AllFunction.formatAmount(Double.parseDouble(totalAndTotalWithSymbol[1]), "", "en", "US"));
                            // The database is written only when both rounded values are numeric.
                            // Otherwise the JSON change above is discarded.
                            if (AllFunction.isNumeric(amountAndAmountWithSymbol[0]) && AllFunction.isNumeric(totalAndTotalWithSymbol[0])) {
                                String pk = cursor.getString(cursor.getColumnIndexOrThrow("pk"));
                                String folderNewJSON = jsonObject.toString();
                                double amount = Double.parseDouble(amountAndAmountWithSymbol[0]);
                                double total1 = Double.parseDouble(totalAndTotalWithSymbol[0]);
                                try {
                                    updateInvoiceTotals(pk, folderNewJSON, amount, total1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (cursor.moveToNext());
                }
                cursor.close();

                // Estimate  - 2
                cursor = getCursorForType(2);
                if (cursor.moveToFirst()) {
                    do {

                        String folder = cursor.getString(cursor.getColumnIndexOrThrow("folder"));
                        if (folder == null || folder.equals(""))
                            continue;

                        try {
                            JSONObject jsonObject = new JSONObject(folder);
                            int isRounded = jsonObject.has("isroundoff") ? AllFunction.toInt(jsonObject.getString("isroundoff")) : 0;

                            if (isRounded != 1)
                                continue;

                            String ammountDue = cursor.getString(cursor.getColumnIndexOrThrow("ammount"));
                            String total = cursor.getString(cursor.getColumnIndexOrThrow("total"));

                            String[] amountAndAmountWithSymbol = AllFunction.getRoundOffAmounts(context, "", ammountDue, isRounded);
                            String[] totalAndTotalWithSymbol = AllFunction.getRoundOffAmounts(context, "", total, isRounded);
                            if (jsonObject.has("rounded_amount")){
                                jsonObject.remove("rounded_amount");
                            }
                            jsonObject.put("rounded_amount", AllFunction.formatAmount(Double.parseDouble(totalAndTotalWithSymbol[1]), "", "en", "US"));
                            if (AllFunction.isNumeric(amountAndAmountWithSymbol[0]) && AllFunction.isNumeric(totalAndTotalWithSymbol[0])) {
                                String pk = cursor.getString(cursor.getColumnIndexOrThrow("pk"));
                                String folderNewJSON = jsonObject.toString();

                                double amount = Double.parseDouble(amountAndAmountWithSymbol[0]);
                                double total1 = Double.parseDouble(totalAndTotalWithSymbol[0]);
                                try {
                                    // The second argument is 0 for estimates here and 1 for
                                    // purchases below. That flag is the only difference between
                                    // the two updates.
                                    updateEstimateTotals(pk, 0, folderNewJSON, amount, total1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();

                // Purchases  - 3
                cursor = getCursorForType(3);
                if (cursor.moveToFirst()) {
                    do {

                        String folder = cursor.getString(cursor.getColumnIndexOrThrow("folder"));
                        if (folder == null || folder.equals(""))
                            continue;

                        try {
                            JSONObject jsonObject = new JSONObject(folder);
                            int isRounded = jsonObject.has("isroundoff") ? AllFunction.toInt(jsonObject.getString("isroundoff")) : 0;

                            if (isRounded != 1)
                                continue;

                            String ammountDue = cursor.getString(cursor.getColumnIndexOrThrow("ammount"));
                            String total = cursor.getString(cursor.getColumnIndexOrThrow("total"));

                            String[] amountAndAmountWithSymbol = AllFunction.getRoundOffAmounts(context, "", ammountDue, isRounded);
                            String[] totalAndTotalWithSymbol = AllFunction.getRoundOffAmounts(context, "", total, isRounded);

                            if (jsonObject.has("rounded_amount")){
                                jsonObject.remove("rounded_amount");
                            }
                            jsonObject.put("rounded_amount", AllFunction.formatAmount(Double.parseDouble(totalAndTotalWithSymbol[1]), "", "en", "US"));
                            if (AllFunction.isNumeric(amountAndAmountWithSymbol[0]) && AllFunction.isNumeric(totalAndTotalWithSymbol[0])) {
                                String pk = cursor.getString(cursor.getColumnIndexOrThrow("pk"));
                                String folderNewJSON = jsonObject.toString();

                                double amount = Double.parseDouble(amountAndAmountWithSymbol[0]);
                                double total1 = Double.parseDouble(totalAndTotalWithSymbol[0]);
                                try {
                                    updateEstimateTotals(pk, 1, folderNewJSON, amount, total1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();

                // Credit Note  - 4
                cursor = getCursorForType(4);
                if (cursor.moveToFirst()) {
                    do {

                        String folder = cursor.getString(cursor.getColumnIndexOrThrow("folder"));
                        if (folder == null || folder.equals(""))
                            continue;

                        try {
                            JSONObject jsonObject = new JSONObject(folder);
                            int isRounded = jsonObject.has("isroundoff") ? AllFunction.toInt(jsonObject.getString("isroundoff")) : 0;

                            if (isRounded != 1)
                                continue;

                            String ammountDue = cursor.getString(cursor.getColumnIndexOrThrow("ammuntdue"));
                            String total = cursor.getString(cursor.getColumnIndexOrThrow("total"));

                            String[] amountAndAmountWithSymbol = AllFunction.getRoundOffAmounts(context, "", ammountDue, isRounded);
                            String[] totalAndTotalWithSymbol = AllFunction.getRoundOffAmounts(context, "", total, isRounded);

                            if (jsonObject.has("rounded_amount")) {
                                jsonObject.remove("rounded_amount");
                            }
                            jsonObject.put("rounded_amount", AllFunction.formatAmount(Double.parseDouble(totalAndTotalWithSymbol[1]), "", "en", "US"));

                            if (AllFunction.isNumeric(amountAndAmountWithSymbol[0]) && AllFunction.isNumeric(totalAndTotalWithSymbol[0])) {
                                String pk = cursor.getString(cursor.getColumnIndexOrThrow("pk"));
                                String folderNewJSON = jsonObject.toString();

                                double amount = Double.parseDouble(amountAndAmountWithSymbol[0]);
                                double total1 = Double.parseDouble(totalAndTotalWithSymbol[0]);
                                try {
                                    updateCreditNote(pk, folderNewJSON, amount, total1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();

                // Expense - 11
                cursor = getCursorForType(11);
                if (cursor.moveToFirst()) {
                    do {

                        // For expenses and time logs the settings JSON is read from the "syncid"
                        // column, not from "folder".
                        String syncId = cursor.getString(cursor.getColumnIndexOrThrow("syncid"));
                        if (syncId == null || syncId.equals(""))
                            continue;

                        try {
                            JSONObject jsonObject = new JSONObject(syncId);
                            int isRounded = jsonObject.has("isroundoff") ? AllFunction.toInt(jsonObject.getString("isroundoff")) : 0;

                            if (isRounded != 1)
                                continue;

                            String totalAmount = cursor.getString(cursor.getColumnIndexOrThrow("totalamount"));

                            String[] totalAndTotalWithSymbol = AllFunction.getRoundOffAmounts(context, "", totalAmount, isRounded);

                            if (jsonObject.has("rounded_amount")) {
                                jsonObject.remove("rounded_amount");
                            }
                            jsonObject.put("rounded_amount", AllFunction.formatAmount(Double.parseDouble(totalAndTotalWithSymbol[1]), "", "en", "US"));

                            if (AllFunction.isNumeric(totalAndTotalWithSymbol[0])) {
                                String pk = cursor.getString(cursor.getColumnIndexOrThrow("pk"));
                                String syncJson = jsonObject.toString();

                                double total = Double.parseDouble(totalAndTotalWithSymbol[0]);

                                // Unlike the other types, this update has no inner try. A failure
                                // here is still caught per row by the surrounding catch.
                                updateExpenseTotal(pk, syncJson, total);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();

                // TimeLog - 6
                cursor = getCursorForType(6);
                if (cursor.moveToFirst()) {
                    do {

                        String syncId = cursor.getString(cursor.getColumnIndexOrThrow("syncid"));
                        if (syncId == null || syncId.equals(""))
                            continue;

                        try {
                            JSONObject jsonObject = new JSONObject(syncId);

                            // Rows without "roundoffVal" are left unchanged, so running this block
                            // again does nothing to rows that lack the key.
                            if (!jsonObject.has("roundoffVal"))
                                continue;

                            // Maps the stored minute value to its option index
                            String currentRoundOffValue = jsonObject.get("roundoffVal").toString();
                            jsonObject.remove("roundoffVal");
                            String newRoundOffValue = "0";
                            // Maps the minute values 0, 5, 6, 10, 15 and 30 to the indexes 0 to 5.
                            // For example, "15" becomes "4". Any other value becomes "0". Because
                            // old values overlap new indexes (0 to 5), running this on
                            // already-converted data would remap them again; for example, "5"
                            // would become "1".
                            switch (currentRoundOffValue) {
                                case "0":
                                    newRoundOffValue = "0";
                                    break;
                                case "5":
                                    newRoundOffValue = "1";
                                    break;
                                case "6":
                                    newRoundOffValue = "2";
                                    break;
                                case "10":
                                    newRoundOffValue = "3";
                                    break;
                                case "15":
                                    newRoundOffValue = "4";
                                    break;
                                case "30":
                                    newRoundOffValue = "5";
                                    break;
                            }
                            jsonObject.put("roundoffVal", newRoundOffValue);
                            // Uses the first column of the cursor as the row identifier, so the
                            // time-log query must select that column first.
                            updateTimeLog(cursor.getString(0), jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();


            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Deleted invoices are excluded. The cursor is already moved to the first row, so callers must
     * check the count or the result of moveToFirst before reading. A null pk is turned into the
     * string "null" and matches no row.
     */
    public Cursor getInvoiceByPk(String invoicePk) {

        String str = "SELECT * FROM invoiceinfo where  pk=? AND isdeleted = 0";
        Cursor c = database.rawQuery(str, new String[]{String.valueOf(invoicePk)});
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    /**
     * Inserts one title row. Nothing is written, and no error is raised, when the database is null
     * or when syncid or name is null or empty.
     */
    public void insertEditTitle(String key, String name, String syncid, String userId, String extra1, String extra2,
                                String extra3, boolean issync, int isDeleted, String titleToCompany, long lastSyncDate, long modificationDate) {

        long dateTime = Calendar.getInstance().getTimeInMillis();

        ContentValues values = new ContentValues();
        values.put("key", key);
        // The syncid argument is stored in the "username" column.
        values.put("username", syncid);
        values.put("name", name);
        values.put("user_id", userId);
        values.put("extra1", extra1);
        values.put("extra2", extra2);
        values.put("extra3", extra3);
        values.put("isdeleted", isDeleted);
        values.put("titletocompany", titleToCompany);

        // A synced row keeps the incoming modification time and stamps sync_date with now. A local
        // row has sync_date 0 and modification time now. For example, with issync true, now=1000
        // and lastSyncDate=900, the row gets sync_date=1000 and modificationdate=900.
        if (issync) {
            values.put("sync_date", dateTime);
            values.put("modificationdate", lastSyncDate);

        } else {
            values.put("sync_date", 0);
            values.put("modificationdate", dateTime);
        }

        if (database != null && syncid != null && name != null && !syncid.isEmpty() && !name.isEmpty()) {
            database.insert("edittitlesinfo", null, values);
        }
    }

}
