package app.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import constants.AppConstants;
import app.data.DatabaseMigration;
import app.db.BaseDatabaseHelper;
import app.db.SchemaTables;
import app.upgrade.UpgradeStep;
import com.evdedor.classes.AllFunction;
import com.evdedor.db.AppDatabase;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upgrade helper that adds tables and columns step by step and holds the row update helpers used
 * during migration. database is set in onUpgrade, so the update helpers need onUpgrade to have run
 * first.
 */
class SyncDatabaseHelper extends BaseDatabaseHelper {
    private String companyKey, companyId;
    private String baseSql;
    private String companiesTableSql;
    public SQLiteDatabase database;
    private Context context;
    Executor executor;
    AppDatabase appDatabase;

    private String createCreditNoteTaxTable;
    private String createEstimateTaxTable;
    private String createUserInfoTable;
    private String createPaymentLineTable;
    private String createSettingsInfoTable;
    private String createReminderInfoTable;

    public int version = 0;

    /**
     * Each statement rewrites every row of its table, with no WHERE clause. Running this a second
     * time repeats the overwrite, for example resetting every expense status to Draft again.
     */
    public void fixLegacyData() {

        String query;

        query = "UPDATE invoiceinfo SET discountdec = taxvalue";
        database.execSQL(query);

        query = "UPDATE estimateinfo SET discountdec = taxvalue";
        database.execSQL(query);

        // The current AppConstants.selectedCurrency is concatenated into the SQL at call time, so
        // all expenses take whatever value it holds then.
        query = "UPDATE expenseinfo SET selectedcurrency = '"+ AppConstants.selectedCurrency+"'";
        database.execSQL(query);

        query = "UPDATE expenseinfo SET expensestatus = 'Draft'";
        database.execSQL(query);

        query = "UPDATE timeloginfo SET timelogtotaskinfo = timelogtotask";
        database.execSQL(query);
    }
    /**
     * For a synced record, sync_date receives the device time and modificationdate receives the
     * sync_date argument. Otherwise only modificationdate is set, to the device time. For example,
     * isSynced with sync_date 1000 stores modificationdate 1000 and sync_date set to now.
     */
    public void updateEstimateTax(String estimateId, String estimateToTax, boolean isSynced, long sync_date, long modificationDate) {
        long getMobileTime = Calendar.getInstance().getTimeInMillis();

        ContentValues contentValues = new ContentValues();
        contentValues.put("estimatetousedtax", estimateToTax);
        if (isSynced) {
            contentValues.put("sync_date", getMobileTime);
            contentValues.put("modificationdate", sync_date);
        } else {
            contentValues.put("modificationdate", getMobileTime);
        }

        database.update("estimateinfo", contentValues, "pk==?", new String[]{String.valueOf(estimateId)});
    }

    /**
     * Same timestamp rule as updateEstimateTax, applied to expenseinfo.
     */
    public void updateExpenseTax(String expenseId, String expenseToTax, boolean isSynced, long sync_date, long modificationDate) {
        long getMobileTime = Calendar.getInstance().getTimeInMillis();

        // Square brackets are stripped but spacing is kept, so "[a, b]" is stored as "a, b".
        expenseToTax = expenseToTax.replace("[", "")
                .replace("]", "");

        ContentValues contentValues = new ContentValues();
        contentValues.put("expensetousedtax", expenseToTax);
        if (isSynced) {
            contentValues.put("sync_date", getMobileTime);
            contentValues.put("modificationdate", sync_date);
        } else {
            contentValues.put("modificationdate", getMobileTime);
        }

        database.update("expenseinfo", contentValues, "pk==?", new String[]{String.valueOf(expenseId)});
    }

    public void updateTaskLineTax(String taskLine, String taskLineToTax, String extra3) {
        // Brackets are removed first and the result is trimmed, so "[ 3 ]" becomes "3".
        taskLineToTax = taskLineToTax.replace("[", "")
                .replace("]", "")
                .trim();
        ContentValues contentValues = new ContentValues();
        contentValues.put("tasklinetotax", taskLineToTax);
        contentValues.put("extra3", extra3);
        database.update("tasklineinfo", contentValues, "pk==?", new String[]{String.valueOf(taskLine)});
    }

    /**
     * syncid, totalamount and modificationdate are written together, so the row is always marked
     * as modified when its total changes.
     */
    public void updateExpenseTotal(String expenseId, String syncId, double totalAmount) {
        long getMobileTime = Calendar.getInstance().getTimeInMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put("syncid", syncId);
        contentValues.put("totalamount", totalAmount);
        contentValues.put("modificationdate", getMobileTime);
        // An update failure is logged and swallowed, so callers cannot tell that the row was not
        // written.
        try {
            database.update("expenseinfo", contentValues, "pk==?", new String[]{String.valueOf(expenseId)});
        } catch (Exception e) {
            Log.e("Data:EXPENSE", "dataUpdated.." + e.toString());
        }
    }

    public void touchTimeLog(String pk) {
        long getMobileTime = Calendar.getInstance().getTimeInMillis();
        ContentValues cv = new ContentValues();
        // Unlike the other update helpers, this stores the timestamp as a string.
        cv.put("modificationdate", String.valueOf(getMobileTime));
        database.update("timeloginfo", cv, "pk==?", new String[]{String.valueOf(pk)});
    }

    /**
     * The input must be JSON with an integer TEMPLATE key. For example, {"TEMPLATE":4} gives
     * "Template4.png" and 0 gives "Custom". Invalid JSON or a missing key returns an empty string.
     */
    public String getTemplateImageName(String templateType) {
        String image = "";
        try {
            JSONObject jsonObject = new JSONObject(templateType);
            int type = jsonObject.getInt("TEMPLATE");
            image = type != 0 ? "Template" + type + ".png" : "Custom";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Column names such as ammuntdue are used exactly as they are spelled in the table.
     */
    public void updateInvoiceTotals(String pk, String folder, double amountDue, double total) {
        long getMobileTime = Calendar.getInstance().getTimeInMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ammuntdue", amountDue);
        contentValues.put("total", total);
        contentValues.put("folder", folder);
        contentValues.put("modificationdate", getMobileTime);
        database.update("invoiceinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
    }

    /**
     * amountDue is written to the ammount column, and folderType to type.
     */
    public void updateEstimateTotals(String pk, int folderType, String folder, double amountDue, double total) {
        long getMobileTime = Calendar.getInstance().getTimeInMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put("type", folderType);
        contentValues.put("folder", folder);
        contentValues.put("ammount", amountDue);
        contentValues.put("total", total);
        contentValues.put("modificationdate", getMobileTime);
        database.update("estimateinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, UpgradeStep upgradeStep, int oldVersion, int newVersion) {
        // When the version does not increase, no schema step runs; only the call below is made.
        if (newVersion > oldVersion) {
            database = db;
            // Every package gate below compares against this stored old version, never against
            // newVersion.
            version = oldVersion;
            try {
                // The names come from SchemaTables, so renaming a column there changes what new
                // installs and upgrades create. Existing tables keep their old columns because of
                // "if not exists".
                createCreditNoteTaxTable = "create table if not exists " + SchemaTables.companion.creditNoteTaxTable()
                        + "(" + SchemaTables.companion.referenceColumn() + " int,"
                        + SchemaTables.companion.referenceTypeColumn() + " int,"
                        + SchemaTables.companion.statusColumn() + " int,"
                        + SchemaTables.companion.nameColumn() + " varchar,"
                        + SchemaTables.companion.deletedColumn() + " int,"
                        + SchemaTables.companion.positionColumn() + " int,"
                        + SchemaTables.companion.sequenceColumn() + " int,"
                        + SchemaTables.companion.valueColumn() + " varchar,"
                        + SchemaTables.companion.descriptionColumn() + " varchar,"
                        + SchemaTables.companion.entryDateColumn() + " datetime,"
                        + SchemaTables.companion.extra1Column() + " varchar,"
                        + SchemaTables.companion.extra2Column() + " varchar,"
                        + SchemaTables.companion.extra3Column() + " varchar);";

                createEstimateTaxTable = "create table if not exists " + SchemaTables.companion.estimateTaxTable()
                        + "(" + SchemaTables.companion.referenceColumn() + " int,"
                        + SchemaTables.companion.startDateColumn() + " datetime,"
                        + SchemaTables.companion.endDateColumn() + " datetime,"
                        + SchemaTables.companion.extra1Column() + " varchar,"
                        + SchemaTables.companion.extra2Column() + " varchar,"
                        + SchemaTables.companion.extra3Column() + " varchar);";

                createUserInfoTable = "create table if not exists " + SchemaTables.companion.userInfoTable()
                        + "(" + SchemaTables.companion.pkColumn() + " varchar primary key not null,"
                        + SchemaTables.companion.nameColumn() + " varchar,"
                        + SchemaTables.companion.referenceColumn() + " varchar,"
                        + SchemaTables.companion.typeColumn() + " varchar,"
                        + SchemaTables.companion.activeColumn() + " int,"
                        + SchemaTables.companion.optionColumn() + " int,"
                        + SchemaTables.companion.levelColumn() + " int,"
                        + SchemaTables.companion.countColumn() + " int,"
                        + SchemaTables.companion.accessColumn() + " int,"
                        + SchemaTables.companion.extra1Column() + " varchar,"
                        + SchemaTables.companion.extra2Column() + " varchar,"
                        + SchemaTables.companion.extra3Column() + " varchar,"
                        + SchemaTables.companion.deletedColumn() + " integer,"
                        + SchemaTables.companion.syncStatusColumn() + " integer,"
                        + SchemaTables.companion.creationDateColumn() + " datetime,"
                        + SchemaTables.companion.modificationDateColumn() + " datetime,"
                        + SchemaTables.companion.revisionColumn() + " integer);";

                createPaymentLineTable = "create table if not exists " + SchemaTables.companion.paymentLineTable()
                        + "(" + SchemaTables.companion.pkColumn() + " varchar primary key not null,"
                        + SchemaTables.companion.parentColumn() + " varchar,"
                        + SchemaTables.companion.lineTypeColumn() + " varchar,"
                        + SchemaTables.companion.referenceColumn() + " varchar,"
                        + SchemaTables.companion.extra1Column() + " varchar,"
                        + SchemaTables.companion.extra2Column() + " varchar,"
                        + SchemaTables.companion.extra3Column() + " varchar,"
                        + SchemaTables.companion.deletedColumn() + " integer,"
                        + SchemaTables.companion.creationDateColumn() + " datetime,"
                        + SchemaTables.companion.modificationDateColumn() + " datetime,"
                        + SchemaTables.companion.revisionColumn() + " integer);";

                // The null checks let a missing database object skip table creation instead of
                // throwing.
                if (db != null && createCreditNoteTaxTable != null) {
                    db.execSQL(createCreditNoteTaxTable);
                }

                if (db != null && createEstimateTaxTable != null) {
                    db.execSQL(createEstimateTaxTable);
                }

                // Creating the table unconditionally first means the later DROP inside the version
                // gate always finds a table to remove.
                if (db != null && createUserInfoTable != null) {
                    db.execSQL(createUserInfoTable);
                }

                if (db != null && createPaymentLineTable != null) {
                    db.execSQL(createPaymentLineTable);
                }


                // Each ALTER is guarded by columnExists, so rerunning the upgrade on a partly
                // upgraded schema does not fail on a duplicate column.
                if (!columnExists(db, "usedtaxinfo", "extra1")) {
                    db.execSQL("ALTER TABLE usedtaxinfo ADD extra1 varchar DEFAULT '';");
                }

                if (!columnExists(db, "usedtaxinfo", "extra2")) {
                    db.execSQL("ALTER TABLE usedtaxinfo ADD extra2 varchar DEFAULT '';");
                }

                if (!columnExists(db, "usedtaxinfo", "extra3")) {
                    db.execSQL("ALTER TABLE usedtaxinfo ADD extra3 varchar DEFAULT '';");
                }

                if (!columnExists(db, "expenseinfo", "project_id")) {
                    db.execSQL("ALTER TABLE expenseinfo ADD project_id varchar DEFAULT '';");
                }

                if (!columnExists(db, "paymentinfo", "people_id")) {
                    db.execSQL("ALTER TABLE paymentinfo ADD people_id varchar DEFAULT '';");
                    // The people data is migrated only in the same step that adds the column. If
                    // the upgrade runs again, the column already exists and the migration is not
                    // repeated.
                    migratePaymentPeople(db);
                }

                if (!columnExists(db, "timeloginfo", "timelogtoproject")) {
                    db.execSQL("ALTER TABLE timeloginfo ADD timelogtoproject varchar DEFAULT '';");
                }

                if (!columnExists(db, "tasklineinfo", "tasklinetoproject")) {
                    db.execSQL("ALTER TABLE tasklineinfo ADD tasklinetoproject varchar DEFAULT '';");
                }

                // This column must exist before the gated UPDATE below writes type = 2 into it.
                if (!columnExists(db, "invoiceinfo", "type")) {
                    db.execSQL("ALTER TABLE invoiceinfo ADD type int DEFAULT 0;");
                }

                String getMobileTime = String.valueOf(Calendar.getInstance().getTimeInMillis());

                if (!columnExists(db, "tasklineinfo", "taskname")) {
                    db.execSQL("ALTER TABLE tasklineinfo ADD taskname varchar DEFAULT '';");
                }

                if (!columnExists(db, "itemlineinfo", "itemname")) {
                    db.execSQL("ALTER TABLE itemlineinfo ADD itemname varchar DEFAULT '';");
                }

                // Each app package numbers its versions in its own range, so every gate checks all three.
                if ((version < 1002 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2002 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3002 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {
                    // Existing settings rows whose settingsfor is 14 are renumbered to 13. Rows
                    // already at 13 are left as they are.
                    db.execSQL("UPDATE settings SET settingsfor = 13 where settingsfor = 14");
                }

                // This gate applies to one package only, and it overwrites type on every invoice
                // row with no WHERE clause.
                if (version < 2004 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")){
                    String query = "UPDATE invoiceinfo SET type = 2";
                    db.execSQL(query);
                }

                // Both tables are dropped and rebuilt with the new column lists, so any rows they
                // held are discarded. DROP TABLE has no IF EXISTS, so it relies on both tables
                // having been created earlier in this method.
                if ((version < 1005 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2005 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3005 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {

                    db.execSQL("DROP TABLE " + SchemaTables.companion.userInfoTable());
                    db.execSQL("DROP TABLE " + SchemaTables.companion.paymentLineTable());

                    // This column list differs from the first definition: reference becomes int
                    // and role is added. Only databases that pass through this gate get it.
                    createUserInfoTable = "create table if not exists " + SchemaTables.companion.userInfoTable()
                            + "(" + SchemaTables.companion.pkColumn() + " varchar primary key not null,"
                            + SchemaTables.companion.nameColumn() + " varchar,"
                            + SchemaTables.companion.referenceColumn() + " int,"
                            + SchemaTables.companion.typeColumn() + " varchar,"
                            + SchemaTables.companion.activeColumn() + " int,"
                            + SchemaTables.companion.optionColumn() + " int,"
                            + SchemaTables.companion.levelColumn() + " int,"
                            + SchemaTables.companion.countColumn() + " int,"
                            + SchemaTables.companion.accessColumn() + " int,"
                            + SchemaTables.companion.roleColumn() + " varchar,"
                            + SchemaTables.companion.extra1Column() + " varchar,"
                            + SchemaTables.companion.extra2Column() + " varchar,"
                            + SchemaTables.companion.extra3Column() + " varchar,"
                            + SchemaTables.companion.deletedColumn() + " integer,"
                            + SchemaTables.companion.syncStatusColumn() + " integer,"
                            + SchemaTables.companion.creationDateColumn() + " datetime,"
                            + SchemaTables.companion.modificationDateColumn() + " datetime,"
                            + SchemaTables.companion.revisionColumn() + " integer);";

                    // The rebuilt payment line table replaces reference with amount (decimal) and
                    // note.
                    createPaymentLineTable = "create table if not exists " + SchemaTables.companion.paymentLineTable()
                            + "(" + SchemaTables.companion.pkColumn() + " varchar primary key not null,"
                            + SchemaTables.companion.parentColumn() + " varchar,"
                            + SchemaTables.companion.lineTypeColumn() + " varchar,"
                            + SchemaTables.companion.amountColumn() + " decimal,"
                            + SchemaTables.companion.noteColumn() + " varchar,"
                            + SchemaTables.companion.extra1Column() + " varchar,"
                            + SchemaTables.companion.extra2Column() + " varchar,"
                            + SchemaTables.companion.extra3Column() + " varchar,"
                            + SchemaTables.companion.deletedColumn() + " integer,"
                            + SchemaTables.companion.creationDateColumn() + " datetime,"
                            + SchemaTables.companion.modificationDateColumn() + " datetime,"
                            + SchemaTables.companion.revisionColumn() + " integer);";

                    db.execSQL(createUserInfoTable);
                    db.execSQL(createPaymentLineTable);
                }

                db.execSQL(createReminderInfoTable);

                if ((version < 1007 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2007 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3007 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {
                    if (!columnExists(db, SchemaTables.companion.legacyUpgradeTable(), SchemaTables.companion.legacyUpgradeColumn())) {
                        db.execSQL("ALTER TABLE " + SchemaTables.companion.legacyUpgradeTable() + " ADD " +
                                SchemaTables.companion.legacyUpgradeColumn() + " varchar DEFAULT '';");
                    }
                }



                // Invoice columns and the settings table are added together in one gate. Once the
                // old version passes the threshold, neither step runs again.
                if ((version < 1009 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2009 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3009 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {

                    if (!columnExists(db, "invoiceinfo", SchemaTables.companion.invoiceReferenceColumn())) {
                        db.execSQL("ALTER TABLE invoiceinfo ADD " + SchemaTables.companion.invoiceReferenceColumn() + " varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "invoiceinfo", SchemaTables.companion.invoiceAddressColumn())) {
                        db.execSQL("ALTER TABLE invoiceinfo ADD " + SchemaTables.companion.invoiceAddressColumn() + " varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "invoiceinfo", SchemaTables.companion.invoiceContactColumn())) {
                        db.execSQL("ALTER TABLE invoiceinfo ADD " + SchemaTables.companion.invoiceContactColumn() + " varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "invoiceinfo", SchemaTables.companion.invoiceNotesColumn())) {
                        db.execSQL("ALTER TABLE invoiceinfo ADD " + SchemaTables.companion.invoiceNotesColumn() + " varchar DEFAULT '';");
                    }

                    createSettingsInfoTable = "create table if not exists " + SchemaTables.companion.settingsInfoTable()
                            + "(" + SchemaTables.companion.pkColumn() + " varchar primary key not null,"
                            + SchemaTables.companion.typeColumn() + " varchar,"
                            + SchemaTables.companion.labelColumn() + " varchar,"
                            + SchemaTables.companion.nameColumn() + " varchar,"
                            + SchemaTables.companion.keyColumn() + " varchar,"
                            + SchemaTables.companion.sortOrderColumn() + " integer,"
                            + SchemaTables.companion.methodIdColumn() + " integer,"
                            + SchemaTables.companion.enabledColumn() + " integer,"
                            + SchemaTables.companion.displayOrderColumn() + " integer,"
                            + SchemaTables.companion.extra1Column() + " varchar,"
                            + SchemaTables.companion.extra2Column() + " varchar,"
                            + SchemaTables.companion.extra3Column() + " varchar,"
                            + SchemaTables.companion.deletedColumn() + " integer,"
                            + SchemaTables.companion.syncStatusColumn() + " integer,"
                            + SchemaTables.companion.creationDateColumn() + " datetime,"
                            + SchemaTables.companion.modificationDateColumn() + " datetime,"
                            + SchemaTables.companion.settingsRevisionColumn() + " integer);";

                    db.execSQL(createSettingsInfoTable);
                }


                // This uses the same thresholds as the block above, so both blocks run together
                // for the same old versions.
                if ((version < 1009 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2009 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3009 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {
                    if (!columnExists(db, "taskinfo", SchemaTables.companion.taskRateColumn())) {
                        db.execSQL("ALTER TABLE taskinfo ADD " + SchemaTables.companion.taskRateColumn() + " decimal DEFAULT '0';");
                    }

                    if (!columnExists(db, "taskinfo", SchemaTables.companion.taskUnitColumn())) {
                        db.execSQL("ALTER TABLE taskinfo ADD " + SchemaTables.companion.taskUnitColumn() + " varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "taskinfo", SchemaTables.companion.taskCategoryColumn())) {
                        db.execSQL("ALTER TABLE taskinfo ADD " + SchemaTables.companion.taskCategoryColumn() + " varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "taskinfo", SchemaTables.companion.taskCodeColumn())) {
                        db.execSQL("ALTER TABLE taskinfo ADD " + SchemaTables.companion.taskCodeColumn() + " varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "taskinfo", SchemaTables.companion.taskTaxColumn())) {
                        db.execSQL("ALTER TABLE taskinfo ADD " + SchemaTables.companion.taskTaxColumn() + " varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "newiteminfo", SchemaTables.companion.itemUnitColumn())) {
                        db.execSQL("ALTER TABLE newiteminfo ADD " + SchemaTables.companion.itemUnitColumn() + " varchar DEFAULT '';");
                    }
                }

                if ((version < 1010 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2010 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3010 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {
                    if (!columnExists(db, "paymentmethods", SchemaTables.companion.enabledColumn())) {
                        String query = "UPDATE paymentmethods SET " + SchemaTables.companion.enabledColumn() + "=1,  WHERE " + SchemaTables.companion.methodIdColumn() + "=17";
                        db.execSQL(query);
                    }
                }

                if ((version < 1011 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2011 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3011 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {

                    if (!columnExists(db, "invoiceinfo", SchemaTables.companion.invoiceDcColumn())) {
                        db.execSQL("ALTER TABLE invoiceinfo ADD " + SchemaTables.companion.invoiceDcColumn() + " varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "itemlineinfo", "dc_return_value")) {
                        db.execSQL("ALTER TABLE itemlineinfo ADD dc_return_value varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "itemlineinfo", "dc_itemline")) {
                        db.execSQL("ALTER TABLE itemlineinfo ADD dc_itemline varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "tasklineinfo", "dc_taskline")) {
                        db.execSQL("ALTER TABLE tasklineinfo ADD dc_taskline varchar DEFAULT '';");
                    }
                }

                // Unlike the other gates, this step checks a single package.
                if (version < 1012 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) {
                    if (!columnExists(db, "creditnoteinfo", SchemaTables.companion.optionColumn())) {
                        db.execSQL("ALTER TABLE creditnoteinfo ADD " + SchemaTables.companion.optionColumn() + " varchar DEFAULT '';");
                    }
                }

                // The three thresholds are not aligned here: 1013, 2012 and 3012. Each package
                // numbered this step differently.
                if ((version < 1013 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2012 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3012 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {
                    if (!columnExists(db, "paymentinfo", "imageinfo_id")) {
                        db.execSQL("ALTER TABLE paymentinfo ADD imageinfo_id varchar DEFAULT '';");
                    }

                    if (!columnExists(db, "companiesinfo", "selected_language")) {
                        db.execSQL("ALTER TABLE companiesinfo ADD selected_language varchar DEFAULT '';");
                    }
                }


                // get() blocks the upgrade thread only until doInBackground returns.
                // onPostExecute, and so createTables(), is posted to the main thread afterwards.
                // If onUpgrade itself runs on the main thread, the tables are built only after
                // this method returns.
                new MigrationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, db).get();

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else {
            try {
                AllFunction.Dc(context, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This runs on both branches and receives the original oldVersion, not the field version.
        // Steps here stay independent of the gates above.
        DatabaseMigration migration = DatabaseMigration.Companion.getInstance(executor, appDatabase, context);
        migration.migrate(db, oldVersion);
    }

    // Takes the database on a background thread, then rebuilds the tables once it finishes.
    public class MigrationTask extends AsyncTask<Object, String, String> {

        SQLiteDatabase database;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... params) {

            // Only the database reference is kept here. No work is done off the main thread
            // besides this assignment.
            database = (SQLiteDatabase) params[0];

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // This runs on the main thread after doInBackground returns.
            createTables();

        }

    }

}
